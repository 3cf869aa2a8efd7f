package com.selvitia.toolyt;

import android.content.Intent;
import android.widget.EditText;

import com.selvitia.toolyt.activities.LoginActivity;

import org.robolectric.Robolectric;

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
