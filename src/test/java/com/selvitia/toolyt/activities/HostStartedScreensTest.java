/*
 * Starts two screens straight from intents, as the host would, against the backend
 * TestBackend.start() runs, then checks the rows that backend stored or what the screen lists.
 * setUp starts the backend, readies the device and signs in before every test.
 * TestBackend.settle() follows each step that sends a request, so the asserts only see finished
 * calls. The feedback test fills the dialog AddCallLog opens and reads the new call_logs row. The
 * forms test seeds form_values rows, narrows the list by category and taps a row through
 * HomeMenus.tapRow to get the intent it would start.
 */
package com.selvitia.toolyt.activities;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.SignIn;
import com.selvitia.toolyt.TestBackend;
import com.selvitia.toolyt.service.ContactsListService;
import com.selvitia.toolyt.utilities.Config;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Screens nothing in the app starts, started by intent as the host would: the after-call feedback and the filled general forms. */
@RunWith(RobolectricTestRunner.class)
public class HostStartedScreensTest {

    /**
     * Tests seed this backend's tables through table(name) before opening a screen and read them
     * again after saving; the arrays are changed in place.
     */
    private Backend backend;

    /**
     * The backend starts before the device is readied and the user signed in. The intent signIn
     * returns is ignored here because each test builds its own intent.
     */
    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        SignIn.readyDevice();
        SignIn.signIn(SignIn.USER, SignIn.PASSWORD);
    }

    @Test
    public void feedbackAfterACallWithACustomersContactIsStoredOnTheCustomer() {
        // The contact book the app keeps on the device, as the contacts screen caches it.
        Robolectric.buildService(ContactsListService.class).create().startCommand(0, 1);
        // Lets the contacts service's work finish so the cached book is in place before AddCallLog
        // starts.
        TestBackend.settle();
        // AddCallLog gets only the dialled number; the asserts expect that number to match
        // customer_id 4, "Meera Pillai".
        AddCallLog log = Robolectric.buildActivity(AddCallLog.class, new Intent(RuntimeEnvironment.getApplication(), AddCallLog.class)
                .putExtra(AddCallLog.NUMBER, "+1 555 0201")).setup().get();
        // The feedback form is read as the latest dialog, so no other dialog may open after it
        // during setup.
        Dialog feedback = ShadowDialog.getLatestDialog();
        ((EditText) feedback.findViewById(R.id.comment)).setText("Wants a demo");
        feedback.findViewById(R.id.add_button).performClick();
        // The save is a request, so the backend must settle before call_logs is read.
        TestBackend.settle();

        assertTrue(log.isFinishing());
        // The new call is expected as the first row of call_logs.
        JsonObject call = backend.table("call_logs").get(0).getAsJsonObject();
        assertEquals(4, call.get("customer_id").getAsInt());
        assertEquals("Meera Pillai", call.get("name").getAsString());
        assertEquals("Wants a demo", call.get("comment").getAsString());
    }

    @Test
    public void myFilledFormsOfTheChosenCategoryAreListed() {
        // Each seeded row is a deep copy of the first form_values row, so the fields not set below
        // keep that row's values.
        JsonArray values = backend.table("form_values");
        // Two copies, for forms 31 and 32, get form_value_id 601 and 602 (570 + form) and user_id
        // 101.
        for (int form = 31; form <= 32; form++) {
            JsonObject mine = values.get(0).getAsJsonObject().deepCopy();
            mine.addProperty("form_value_id", 570 + form);
            mine.addProperty("form_id", form);
            mine.addProperty("user_id", 101);
            values.add(mine);
        }
        GeneralAddedFormsList list = Robolectric.buildActivity(GeneralAddedFormsList.class,
                new Intent(RuntimeEnvironment.getApplication(), GeneralAddedFormsList.class)).setup().get();
        TestBackend.settle();
        RecyclerView forms = list.findViewById(R.id.rv_forms);
        // Before a category is picked, both seeded forms are listed.
        assertEquals(2, forms.getAdapter().getItemCount());
        // "Audits" picked from the category spinner, reported once as on a device (Robolectric's setSelection reports it early and again).
        Spinner category = list.findViewById(R.id.spinner_category);
        category.getOnItemSelectedListener().onItemSelected(category, null, 2, 2);
        TestBackend.settle();

        // Only one of the two forms is in the picked category; tapping it must open
        // AddFormActivity with form_value_id 602, the copy made for form 32.
        assertEquals(1, forms.getAdapter().getItemCount());
        Intent open = HomeMenus.tapRow(list, forms, 0);
        assertEquals(AddFormActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(602, open.getIntExtra(Config.FORM_VALUE_ID, 0));
    }
}
