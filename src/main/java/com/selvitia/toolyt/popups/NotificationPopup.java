package com.selvitia.toolyt.popups;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.selvitia.toolyt.R;

/**
 * Pop-up message for push type 29, started by NotificationService (with NEW_TASK, also while
 * logged out) with the extras "title" and "content". OK closes it.
 */
public class NotificationPopup extends AppCompatActivity {

    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_CONTENT = "content";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_notification);
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvContent = findViewById(R.id.tv_content);
        TextView tvOk = findViewById(R.id.tv_ok);
        tvTitle.setText(getIntent().getStringExtra(EXTRA_TITLE));
        tvContent.setText(getIntent().getStringExtra(EXTRA_CONTENT));
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
