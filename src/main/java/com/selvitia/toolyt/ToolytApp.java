package com.selvitia.toolyt;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.selvitia.toolyt.activities.SplashScreen;
import com.selvitia.toolyt.realmDB.RealmMigration;
import com.selvitia.toolyt.realmDB.tables.CustomersListRealm;

import org.joda.time.LocalDateTime;

import java.util.List;

import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * The Application: opens the local Realm database (schema version 23, migrated from older
 * versions by RealmMigration), starts Firebase when the build carries its configuration, and keeps
 * a few app-wide values.
 */
public class ToolytApp extends Application {

    /**
     * Latest schema version; RealmMigration upgrades stores from versions 18 to 22.
     */
    private static final long REALM_SCHEMA_VERSION = 23;
    /**
     * Same preferences file as SessionManager, so logout clears the saved customers too.
     */
    private static final String KEY_USER_PREF = "toolyt_data";
    private static final String KEY_CUSTOMERS = "customers_location";
    private static final String EXTRA_MESSAGE = "message";

    private static ToolytApp instance;
    /**
     * The week start the horizontal calendar last chose.
     */
    private LocalDateTime date;

    public static ToolytApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        Realm.init(this);
        RealmConfiguration configuration = new RealmConfiguration.Builder()
                .schemaVersion(REALM_SCHEMA_VERSION)
                .migration(new RealmMigration())
                .build();
        Realm.setDefaultConfiguration(configuration);

        // Returns null (and logs) when the build has no google-services values, so push and chat
        // simply stay off then.
        if (FirebaseApp.getApps(this).isEmpty()) {
            FirebaseApp.initializeApp(this);
        }
    }

    public void setDate(LocalDateTime date) {
        this.date = date;
    }

    /**
     * Intent behind a notification tap: the app's entry screen, which runs the start checks and
     * then opens the user's current page. The notification text rides along as "message".
     */
    public static Intent makeNotificationIntent(Context context, String msg) {
        Intent intent = new Intent(context, SplashScreen.class);
        intent.putExtra(EXTRA_MESSAGE, msg);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    /**
     * Keeps the customers with their locations (app/get-customer-location) as JSON in the session
     * preferences. A null list clears them.
     */
    public static void saveCustomersInSharedPreferences(Context context, List<CustomersListRealm> customers) {
        SharedPreferences preferences = context.getSharedPreferences(KEY_USER_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        if (customers == null) {
            editor.remove(KEY_CUSTOMERS);
        } else {
            editor.putString(KEY_CUSTOMERS, new Gson().toJson(customers));
        }
        editor.apply();
    }
}
