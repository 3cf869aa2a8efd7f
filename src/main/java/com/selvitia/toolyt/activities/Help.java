package com.selvitia.toolyt.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.freshchat.consumer.sdk.Freshchat;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.utilities.Config;

/**
 * Help and support from the profile tab: 'FAQ' opens the help pages in SideMenuWebViewActivity,
 * 'Contact us' offers the same support channels as the login screen (call, e-mail, chat).
 */
public class Help extends BaseActivity {

    private static final String FAQ_URL = "https://docs.example/docs/faq/";
    private static final String SUPPORT_PHONE = "+1 555 0100";
    private static final String SUPPORT_EMAIL = "support@helpdesk.example";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.contact_us)
    TextView contactUs;
    @BindView(R.id.faq)
    TextView Faq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.help));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        Faq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Help.this, SideMenuWebViewActivity.class);
                intent.putExtra(Config.KEY_LABEL, getString(R.string.faq));
                intent.putExtra(Config.KEY_URL, FAQ_URL);
                startActivity(intent);
            }
        });
        contactUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showContactOptions();
            }
        });
    }

    private void showContactOptions() {
        String[] options = new String[]{getString(R.string.call), getString(R.string.email), getString(R.string.chat)};
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.contact_us))
                .setItems(options, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + SUPPORT_PHONE)));
                        } else if (which == 1) {
                            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", SUPPORT_EMAIL, null));
                            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{SUPPORT_EMAIL});
                            startActivity(Intent.createChooser(intent, getString(R.string.email)));
                        } else {
                            Freshchat.showConversations(getApplicationContext());
                        }
                    }
                })
                .show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
