// Stand-in for the Freshchat SDK (not served here): support chat is not rebuilt; it keeps the push token and messages it is given and logs the calls.
package com.freshchat.consumer.sdk;

import android.content.Context;
import android.util.Log;

import com.google.firebase.messaging.RemoteMessage;

public class Freshchat {

    private static final String TAG = "Freshchat";
    private static Freshchat instance;

    private String pushRegistrationToken;
    private RemoteMessage lastMessage;

    private Freshchat() {
    }

    public static synchronized Freshchat getInstance(Context context) {
        if (instance == null) instance = new Freshchat();
        return instance;
    }

    /** Freshchat pushes carry source=freshchat_user in their data. */
    public static boolean isFreshchatNotification(RemoteMessage remoteMessage) {
        return "freshchat_user".equals(remoteMessage.getData().get("source"));
    }

    public static void showConversations(Context context) {
        Log.i(TAG, "showConversations: the support chat is not available here");
    }

    public synchronized void handleFcmMessage(RemoteMessage remoteMessage) {
        lastMessage = remoteMessage;
        Log.i(TAG, "handleFcmMessage " + remoteMessage.getData());
    }

    public synchronized void setPushRegistrationToken(String token) {
        pushRegistrationToken = token;
        Log.i(TAG, "setPushRegistrationToken " + token);
    }
}
