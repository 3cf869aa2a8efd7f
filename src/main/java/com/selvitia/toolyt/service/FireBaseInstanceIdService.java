/*
 * Receives each new Firebase Cloud Messaging token, stores it in the session and registers it with
 * Freshchat for push messages.
 */
package com.selvitia.toolyt.service;

import android.util.Log;

import androidx.annotation.NonNull;

import com.freshchat.consumer.sdk.Freshchat;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.selvitia.toolyt.utilities.SessionManager;

public class FireBaseInstanceIdService extends FirebaseMessagingService {

    /**
     * Recreated on every token callback.
     */
    SessionManager sessionManager;

    @Override
    public void onNewToken(@NonNull String s) {
        super.onNewToken(s);

        sessionManager = new SessionManager(FireBaseInstanceIdService.this);
        // Uses the token passed in as the parameter s, and acts only when
        // that token is non-null.
        String refreshedToken = s;
        if(refreshedToken!=null){
            // The text "null" is saved as an empty id, yet it is still passed unchanged to
            // Freshchat and the log.
            sessionManager.saveFcmId(refreshedToken.equals("null") ? "" : refreshedToken);
            Freshchat.getInstance(FireBaseInstanceIdService.this).setPushRegistrationToken(refreshedToken);
            Log.d("token", refreshedToken);
        }
    }

}
