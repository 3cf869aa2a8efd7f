package com.selvitia.toolyt;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.selvitia.toolyt.activities.LoginActivity;

import io.realm.Realm;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Signs in through the real LoginActivity against the backend stand-in (call TestBackend.start()
 * first): fills the user name and password, taps Sign in and lets the answer arrive. The seeded
 * users and their flags are described under "_users_notes" in stubs/server/seed.json.
 */
public final class SignIn {

    /** The seeded user with no sign-in steps: lands on home. */
    public static final String USER = "asha";
    public static final String PASSWORD = "Asha@1234";

    private SignIn() {
    }

    /** A fresh install: the app's Realm tables are empty (the in-memory Realm outlives a test). */
    public static void clearAppData() {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> r.deleteAll());
        realm.close();
    }

    /**
     * A device past the first start and nobody signed in: no app data, language chosen (as
     * ChooseLanguageActivity stores it) and the runtime permissions granted.
     */
    public static void readyDevice() {
        clearAppData();
        RuntimeEnvironment.getApplication().getSharedPreferences("toolyt_data", Context.MODE_PRIVATE).edit()
                .putBoolean("language_shown", true).commit();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
    }

    /** The screen the app opens after signing in (Utils.openNextPage of the server's next_page), or null if refused. */
    public static Intent signIn(String user, String password) {
        return shadowOf(submit(user, password)).getNextStartedActivity();
    }

    /** LoginActivity after Sign in was tapped with these credentials and the server's answer was handled. */
    public static LoginActivity submit(String user, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.editTextUsername)).setText(user);
        ((EditText) login.findViewById(R.id.editTextPassword)).setText(password);
        login.findViewById(R.id.sign_in).performClick();
        TestBackend.settle();
        return login;
    }
}
