package com.selvitia.toolyt.activities;

import android.content.Context;
import android.content.Intent;

import com.selvitia.toolyt.utilities.SessionManager;

/**
 * Ends the app after a forced logout that happened while the app was not in the foreground: the
 * session is cleared and every screen of the task is dropped, leaving only the login screen.
 */
public class ForceLogOut {

    /**
     * Callers have already cleared the Realm session; the preferences are cleared again here so
     * this also holds when it is the only step taken.
     */
    public static void exitApplication(Context context) {
        try {
            new SessionManager(context).logout();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }
}
