/*
 * Collects a star rating and a comment and hands them to an e-mail app as a prefilled message.
 * Submit runs sendFeedback, which rejects a blank comment and builds the subject from the app name
 * and version. The body holds the rating, the comment and the signed-in user's name and id. It
 * then opens a mailto chooser and closes this screen.
 */
package com.selvitia.toolyt.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.utilities.Config;
import com.selvitia.toolyt.utilities.Utils;

/**
 * Feedback form from the profile tab: a star rating and a comment, sent to the support address by
 * the user's e-mail app (the server has no feedback endpoint).
 */
public class FeedbackActivity extends BaseActivity {

    private static final String SUPPORT_EMAIL = "support@helpdesk.example";

    RatingBar ratingBar;
    EditText etComment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.feedback));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        ratingBar = (RatingBar) findViewById(R.id.rating_feedback);
        etComment = (EditText) findViewById(R.id.et_feedback);
        Button btnSubmit = (Button) findViewById(R.id.btn_submit);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendFeedback();
            }
        });
    }

    private void sendFeedback() {
        String comment = etComment.getText().toString().trim();
        // The comment is trimmed first, so whitespace alone counts as empty. The error shows on
        // the field and nothing is sent.
        if (TextUtils.isEmpty(comment)) {
            etComment.setError(getString(R.string.please_enter_comment));
            return;
        }
        String subject = getString(R.string.feedback) + " - " + Config.getAppName(this) + " " + Utils.getVersionName(this);
        // The int cast drops the fraction, so 3.5 stars on a 5-star bar reads "3/5" after the
        // rating label.
        String body = getString(R.string.rating) + ": " + (int) ratingBar.getRating() + "/" + ratingBar.getNumStars()
                + "\n\n" + comment
                + "\n\n" + RealmController.getUserName() + " (" + RealmController.getUserId() + ")";
        // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle mailto.
        // EXTRA_EMAIL repeats the address for apps that read it from the extra.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", SUPPORT_EMAIL, null));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{SUPPORT_EMAIL});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        try {
            startActivity(Intent.createChooser(intent, getString(R.string.feedback)));
            // Closes as soon as the chooser starts, before any mail is sent. If no activity can be
            // started, the screen stays open and shows a toast.
            finish();
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, getString(R.string.no_email_app), Toast.LENGTH_SHORT).show();
        }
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
