package com.selvitia.toolyt.utilities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.LoginActivity;
import com.selvitia.toolyt.realmDB.RealmController;

/**
 * Dialogs shared by the API client and screens: a plain message, and the session-expired dialog
 * that ends the session when the server answers 401.
 */
public class CustomDialog {

    /**
     * Several requests can fail with 401 at once; only one session-expired dialog is shown.
     */
    private static AlertDialog sessionExpiredDialog;

    /**
     * Message dialog with a single button that closes it. Posted to the UI thread, so callers on a
     * network thread may use it. Nothing is shown for a finishing activity.
     */
    public static void commonDialog(final Activity activity, final String title, final String message, final String buttonText) {
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity.isFinishing()) {
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(title);
                builder.setMessage(message);
                builder.setPositiveButton(buttonText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            }
        });
    }

    /**
     * The access token is no longer accepted. The dialog cannot be cancelled; its OK signs the user
     * out (the login row is closed and the session preferences cleared) and opens LoginActivity on
     * a fresh task, so no screen of the old session stays reachable.
     */
    public static void displaySessionExpired(final Activity activity) {
        if (activity == null || activity.isFinishing()
                || (sessionExpiredDialog != null && sessionExpiredDialog.isShowing())) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(false);
        builder.setTitle(activity.getString(R.string.session_expired));
        builder.setMessage(activity.getString(R.string.session_expired_message));
        builder.setPositiveButton(activity.getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                try {
                    RealmController.logout(0d, 0d, true, 0d);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                new SessionManager(activity).logout();
                sessionExpiredDialog = null;
                Intent intent = new Intent(activity, LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.finish();
            }
        });
        sessionExpiredDialog = builder.show();
    }
}
