/*
 * Checks the leave-only login reached from the login screen's markLeave button. leaveLogin builds
 * LoginActivity, opens LeaveLogin from the intent the tap started, signs in there and returns
 * whatever screen that starts. A good sign-in opens AddLeaveRequest, which
 * LeaveManagementTest.apply fills and submits; the test then checks that no saved password and no
 * sign-in row were left. A wrong password starts nothing and shows a toast.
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
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Login screen → Mark leave: a leave-only login (no attendance sign-in) that opens the leave form. */
@RunWith(RobolectricTestRunner.class)
public class LeaveLoginTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        SignIn.readyDevice();
    }

    /** Taps Mark leave on the login screen and signs in there; returns the screen it opens, or null. */
    private Intent leaveLogin(String user, String password) {
        // Built without an intent, as the app's own launch of the login screen would be.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.markLeave).performClick();
        LeaveLogin screen = Robolectric.buildActivity(LeaveLogin.class, shadowOf(login).getNextStartedActivity()).setup().get();
        ((EditText) screen.findViewById(R.id.editTextUsername)).setText(user);
        ((EditText) screen.findViewById(R.id.editTextPassword)).setText(password);
        screen.findViewById(R.id.sign_in).performClick();
        TestBackend.settle();
        // Null when the sign-in is refused, which the wrong-password test asserts.
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void leaveIsAppliedWithoutSigningInForTheDay() {
        Intent next = leaveLogin(SignIn.USER, SignIn.PASSWORD);
        assertEquals(AddLeaveRequest.class.getName(), next.getComponent().getClassName());
        // The leave form receives an "id" extra of 2.
        assertEquals(2, next.getIntExtra("id", 0));
        // The leave-only sign-in leaves no saved password behind.
        assertEquals("", RealmController.getSavedPassword());

        AddLeaveRequest form = LeaveManagementTest.apply(next, 0, "2027-02-01", "2027-02-01", "Bank work");
        // After the leave is sent, the form goes back to the login screen rather than home.
        assertEquals(LoginActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        // Index 2 is the third leave row; the backend starts with two, as LeaveManagementTest
        // shows.
        assertEquals("Bank work", backend.table("leave_requests").get(2).getAsJsonObject().get("leave_reason").getAsString());
        // Applying leave this way records no attendance sign-in.
        assertEquals(0, backend.table("sign_ins").size());
    }

    @Test
    public void aWrongPasswordIsRefused() {
        assertNull(leaveLogin(SignIn.USER, "wrong"));
        // A refused sign-in shows this toast and starts no screen.
        assertEquals("Invalid user name or password", ShadowToast.getTextOfLatestToast());
    }
}
