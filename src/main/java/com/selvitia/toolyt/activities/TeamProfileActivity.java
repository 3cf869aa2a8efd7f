/*
 * Shows one board member's name and phone number and turns that number into two actions: a dial
 * screen and a text message. Both come from the launching intent, and the number is kept in a
 * field because the click listeners read it when tapped, not when built. When the number is null
 * or empty, both action icons are hidden, so neither listener can run with an empty number.
 */
package com.selvitia.toolyt.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.utilities.Utils;

/**
 * A board member's profile, opened from BoardDetailsActivity with the extras MEMBER_NAME and
 * MEMBER_PHNO: shows the name and phone, and calls or messages the member.
 */
public class TeamProfileActivity extends BaseActivity {

    /**
     * Intent extra keys the opening screen must use. A missing extra gives null, which shows as
     * empty text.
     */
    public static final String MEMBER_NAME = "MEMBER_NAME";
    public static final String MEMBER_PHNO = "MEMBER_PHNO";

    /**
     * Read by both click listeners; set once in onCreate.
     */
    String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_profile);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.view_profile));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        TextView tvName = (TextView) findViewById(R.id.tv_member_name);
        TextView tvPhone = (TextView) findViewById(R.id.tv_member_phone);
        ImageView ivCall = (ImageView) findViewById(R.id.iv_call);
        ImageView ivMessage = (ImageView) findViewById(R.id.iv_message);

        String name = getIntent().getStringExtra(MEMBER_NAME);
        // Empty or null here hides the call and message icons below.
        phone = getIntent().getStringExtra(MEMBER_PHNO);
        tvName.setText(name);
        tvPhone.setText(phone);
        // Without a number there is nobody to call or message.
        int actions = TextUtils.isEmpty(phone) ? View.GONE : View.VISIBLE;
        ivCall.setVisibility(actions);
        ivMessage.setVisibility(actions);

        ivCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in; the user still has
                // to place the call, so no call permission is needed.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
            }
        });
        ivMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The message text passed is empty, so the user writes it.
                Utils.sendSMS(TeamProfileActivity.this, phone, "");
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts like the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
