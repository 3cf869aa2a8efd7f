/*
 * Tests sign-in through the login screen against the test backend. A correct password stores the
 * session locally and moves on. A wrong one is refused and counted, and a high enough count locks
 * the account even for the right password. Remember-me refills both fields next time. Assertions
 * compare what the app keeps in its Realm store with the users and sign_ins rows the backend
 * holds.
 */
package com.selvitia.toolyt.activities;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.SignIn;
import com.selvitia.toolyt.TestBackend;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.realmDB.tables.LoginDetailsRealm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Signing in with user name and password (app/verify-user). */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        SignIn.readyDevice();
    }

    @Test
    public void signInStoresTheSessionAndOpensTheServersNextPage() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        TestBackend.settle();
        // With the device readied, the splash screen must route to the login screen before any
        // sign-in.
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // SignIn.signIn returns the intent of the screen opened after signing in, here home, or
        // null when sign-in is refused.
        Intent next = SignIn.signIn(SignIn.USER, SignIn.PASSWORD);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        JsonObject user = backend.table("users").get(0).getAsJsonObject();
        LoginDetailsRealm login = RealmController.getLoginDetails();
        // The stored login must match the backend: the current page, the id of the first sign_ins
        // row and the user's access token.
        assertEquals("home", login.getCurrentPage());
        assertEquals(backend.table("sign_ins").get(0).getAsJsonObject().get("id").getAsInt(), login.getSignInId());
        assertEquals(user.get("access_token").getAsString(), RealmController.getAccessToken());
        assertEquals("Asha Menon", RealmController.getUserDetails().getUserFullName());
        assertEquals("Stores", RealmController.getLabel(24));
        // A sign-in made this way leaves the saved password empty.
        assertEquals("", RealmController.getSavedPassword());
    }

    @Test
    public void wrongPasswordIsRefusedAndCountedUntilLocked() {
        LoginActivity login = SignIn.submit(SignIn.USER, "wrong");
        login.findViewById(R.id.sign_in).performClick();
        TestBackend.settle();
        assertEquals("Invalid user name or password", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        JsonObject user = backend.table("users").get(0).getAsJsonObject();
        // After the refused attempt the backend's users row counts 2 failed attempts.
        assertEquals(2, user.get("failed_attempts").getAsInt());

        // Raising the counter to 5 in the backend makes even the correct password fail, with the
        // lock message instead of the invalid-password one.
        user.addProperty("failed_attempts", 5);
        assertNull(SignIn.signIn(SignIn.USER, SignIn.PASSWORD));
        assertEquals("Account locked after too many failed attempts. Contact your admin.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rememberMeFillsInTheNextLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.editTextUsername)).setText(SignIn.USER);
        ((EditText) login.findViewById(R.id.editTextPassword)).setText(SignIn.PASSWORD);
        ((CheckBox) login.findViewById(R.id.remember_me)).setChecked(true);
        login.findViewById(R.id.sign_in).performClick();
        TestBackend.settle();

        // A second login screen, built after the checked sign-in, must read the remembered user
        // name and password back into its fields.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(SignIn.USER, ((EditText) again.findViewById(R.id.editTextUsername)).getText().toString());
        assertEquals(SignIn.PASSWORD, ((EditText) again.findViewById(R.id.editTextPassword)).getText().toString());
    }
}
