/*
 * Tests the onboarding form shown to a user whose sign-in leaves onboarding pending. It first
 * submits with the mandatory field empty, which must send nothing and stay on the form. It then
 * fills that field and submits again. The test checks that home opens, the local pending flag
 * clears, and the backend stores both the value and the user's onboarding state.
 */
package com.selvitia.toolyt.activities;

import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.gson.JsonObject;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.SignIn;
import com.selvitia.toolyt.TestBackend;
import com.selvitia.toolyt.realmDB.RealmController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The onboarding form shown after the first sign-in of a user with onboarding pending (divya). */
@RunWith(RobolectricTestRunner.class)
public class OnBoardingActivityTest {

    @Test
    public void theFormIsSentOnceItsMandatoryFieldIsFilledThenHomeOpens() throws Exception {
        Backend backend = TestBackend.start();
        Intent next = SignIn.signIn("divya", "Divya@1234");
        assertEquals(OnBoardingActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(RealmController.getOnBoardingStatus());
        OnBoardingActivity screen = Robolectric.buildActivity(OnBoardingActivity.class, next).setup().get();
        TestBackend.settle();
        LinearLayout form = screen.findViewById(R.id.custom_fields);
        // The form is built from two custom fields, and the first is the mandatory one filled
        // below.
        assertEquals(2, form.getChildCount());

        shadowOf(screen).clickMenuItem(R.id.action_add);
        TestBackend.settle();
        // An empty mandatory field blocks the submit: no screen starts and no onboarding_values
        // row is added.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(0, backend.table("onboarding_values").size());

        ((EditText) form.getChildAt(0).findViewById(R.id.selectedText)).setText("+1 555 0199");
        shadowOf(screen).clickMenuItem(R.id.action_add);
        TestBackend.settle();

        assertEquals(HomeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // After sending, the local pending flag is false and the fifth users row has
        // onboarding_enable 1.
        assertFalse(RealmController.getOnBoardingStatus());
        JsonObject sent = backend.table("onboarding_values").get(0).getAsJsonObject();
        assertEquals("+1 555 0199", sent.get("emergency_contact").getAsString());
        assertEquals(1, backend.table("users").get(4).getAsJsonObject().get("onboarding_enable").getAsInt());
    }
}
