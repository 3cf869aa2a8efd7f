/*
 * Drives the forgot-password flow end to end against the backend that setUp starts. The login
 * screen's link opens ForgotPasswordActivity, the code is read back from the backend's users table
 * and typed in, and NewPasswordActivity is built from the intent that step starts. Each screen is
 * built from the intent the previous one started, so the steps must run in order.
 * TestBackend.settle follows every click that reaches the server, before its result is checked.
 */
package com.selvitia.toolyt.activities;

import android.content.Intent;
import android.widget.EditText;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.SignIn;
import com.selvitia.toolyt.TestBackend;
import com.selvitia.toolyt.realmDB.RealmController;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Forgot password: the one-time code for the user name, then a new password that signs in. */
@RunWith(RobolectricTestRunner.class)
public class PasswordRecoveryTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // Starting the backend first gives each test fresh tables; readyDevice then prepares the
        // device state the screens expect.
        backend = TestBackend.start();
        SignIn.readyDevice();
    }

    @Test
    public void newPasswordReplacesTheOldOne() {
        // Signing in first lets the test check at the end that the old password no longer works.
        SignIn.signIn(SignIn.USER, SignIn.PASSWORD);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.forgotPassword).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class, next).setup().get();
        ((EditText) forgot.findViewById(R.id.editTextEmailOrMobile)).setText(SignIn.USER);
        forgot.findViewById(R.id.send_otp).performClick();
        // Settling lets the send request reach the backend, which writes reset_otp into the first
        // users row read below.
        TestBackend.settle();
        // The code the server sent by SMS.
        String otp = backend.table("users").get(0).getAsJsonObject().get("reset_otp").getAsString();
        ((EditText) forgot.findViewById(R.id.editTextOtp)).setText(otp);
        forgot.findViewById(R.id.submit_button).performClick();

        next = shadowOf(forgot).getNextStartedActivity();
        // The code step passes the matched user's id on, and the test expects "101" for
        // SignIn.USER.
        assertEquals("101", next.getStringExtra("team_user_id"));
        NewPasswordActivity newPassword = Robolectric.buildActivity(NewPasswordActivity.class, next).setup().get();
        EditText password = newPassword.findViewById(R.id.editTextNewPassword);
        password.setText("weakpass");
        newPassword.findViewById(R.id.submit_button).performClick();
        TestBackend.settle();
        // "weakpass" is rejected: the screen stays open and the toast states the password rule, so
        // the screen only finishes after a stronger password is submitted.
        assertFalse(newPassword.isFinishing());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Password should have"));
        password.setText("Fresh#Start9");
        newPassword.findViewById(R.id.submit_button).performClick();
        TestBackend.settle();
        assertTrue(newPassword.isFinishing());
        // A successful reset is expected to leave the saved password empty.
        assertEquals("", RealmController.getSavedPassword());

        // signIn returns null for the old password, while the new one leads to HomeActivity.
        assertNull(SignIn.signIn(SignIn.USER, SignIn.PASSWORD));
        assertEquals(HomeActivity.class.getName(), SignIn.signIn(SignIn.USER, "Fresh#Start9").getComponent().getClassName());
    }

    @Test
    public void aCodeTypedWithASpaceIsRefused() {
        // Built without an intent, so this test starts directly on the forgot-password screen.
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        ((EditText) forgot.findViewById(R.id.editTextEmailOrMobile)).setText(SignIn.USER);
        forgot.findViewById(R.id.send_otp).performClick();
        TestBackend.settle();
        String otp = backend.table("users").get(0).getAsJsonObject().get("reset_otp").getAsString();
        ((EditText) forgot.findViewById(R.id.editTextOtp)).setText(otp.substring(0, 3) + " " + otp.substring(3));
        forgot.findViewById(R.id.submit_button).performClick();

        assertEquals(forgot.getString(R.string.not_valid_otp), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(forgot).getNextStartedActivity());
    }
}
