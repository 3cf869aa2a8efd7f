// Stand-in for Firebase Instance ID (firebase-iid's tokens come from the Play services app, not here): one id and token for this installation, made on first ask; a new token delivered to the messaging service becomes the current one.
package com.google.firebase.iid;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseInstanceId {

    private static FirebaseInstanceId instance;

    private final String id = UUID.randomUUID().toString();
    private volatile String token = id + ":" + UUID.randomUUID();

    private FirebaseInstanceId() {
    }

    @NonNull
    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) instance = new FirebaseInstanceId();
        return instance;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    /** Stand-in only: FirebaseMessagingService calls this with a delivered new token before onNewToken, as Firebase has stored it by then. */
    public void tokenRefreshed(@NonNull String newToken) {
        token = newToken;
    }

    @NonNull
    public Task<InstanceIdResult> getInstanceId() {
        return Tasks.forResult(new InstanceIdResult() {
            @Override
            public String getId() {
                return id;
            }

            @Override
            public String getToken() {
                return token;
            }
        });
    }
}
