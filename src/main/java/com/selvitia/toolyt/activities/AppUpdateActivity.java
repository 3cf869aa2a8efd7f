package com.selvitia.toolyt.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.service.AppUpdateService;

/**
 * Update prompt opened by AppUpdateService when the server has a newer version. 'Update' opens the
 * store page of this package. With AppUpdateService.IS_FORCE the prompt cannot be dismissed: there
 * is no 'Later', and Back or Update closes the app.
 */
public class AppUpdateActivity extends AppCompatActivity {

    boolean isForce;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_update);
        isForce = getIntent().getBooleanExtra(AppUpdateService.IS_FORCE, false);
        setFinishOnTouchOutside(!isForce);

        TextView tvMessage = (TextView) findViewById(R.id.tv_update_message);
        Button btnUpdate = (Button) findViewById(R.id.btn_update);
        Button btnLater = (Button) findViewById(R.id.btn_later);
        tvMessage.setText(getString(R.string.update_available1));
        btnLater.setVisibility(isForce ? View.GONE : View.VISIBLE);

        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStore();
                if (isForce)
                    finishAffinity();
                else
                    finish();
            }
        });
        btnLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * The Play Store app first, the store web page when it is missing.
     */
    private void openStore() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e1) {
                Toast.makeText(this, getString(R.string.could_not_open_android_market), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // A forced update leaves no way into the app.
        if (isForce)
            finishAffinity();
        else
            super.onBackPressed();
    }
}
