/*
 * Robolectric tests of the Customer/Lead picker on the add-customer form. The form is opened from
 * the Customers list, and its chooser starts CustomersPopup for a result. The popup's result
 * intent is handed back to the form by hand, because the activities are built separately. One test
 * follows a pick through to the stored lead after saving, and the other checks that the popup's
 * text filter narrows its rows.
 */
package com.selvitia.toolyt.activities;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.SignIn;
import com.selvitia.toolyt.TestBackend;
import com.selvitia.toolyt.popups.CustomersPopup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Profile menu → Customers → add: the server's form has a Customer/Lead field (custom field type 19)
 * whose picker, CustomersPopup, lists my leads and customers and hands the chosen one back to the form.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomersPopupTest {

    /**
     * Created fresh for each test. Its leads table is read back after the form is saved.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        // Runs after the backend starts, so each test begins with the device prepared by
        // SignIn.readyDevice().
        SignIn.readyDevice();
    }

    /** Opens the add-customer form from the Customers list's add button. */
    private static AddCustomerActivity addCustomer() {
        LeadListReDesign list = Robolectric.buildActivity(LeadListReDesign.class,
                LeadListTest.openFromProfile("Customers")).setup().get();
        TestBackend.settle();
        // The list's add button starts the add-customer form, and that intent is used to build it.
        list.findViewById(R.id.fab_add_lead).performClick();
        AddCustomerActivity add = Robolectric.buildActivity(AddCustomerActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        TestBackend.settle();
        return add;
    }

    @Test
    public void theChosenLeadOrCustomerIsReturnedToTheFormAndSent() {
        AddCustomerActivity add = addCustomer();
        LinearLayout fields = add.findViewById(R.id.custom_fields);
        ((EditText) fields.getChildAt(0).findViewById(R.id.selectedText)).setText("Dev Anand");
        add.chooseCustomer.performClick();

        // The chooser opens CustomersPopup for a result, so the request comes from the for-result
        // queue, and its intent is reused to deliver the answer.
        ShadowActivity.IntentForResult request = shadowOf(add).getNextStartedActivityForResult();
        CustomersPopup popup = Robolectric.buildActivity(CustomersPopup.class, request.intent).setup().get();
        TestBackend.settle();
        ListView rows = popup.findViewById(R.id.country_list);
        // The popup is expected to list three rows. Row 2 is the one whose name is then checked in
        // the result.
        assertEquals(3, rows.getAdapter().getCount());
        rows.performItemClick(null, 2, 2);
        assertEquals(Activity.RESULT_OK, shadowOf(popup).getResultCode());
        Intent chosen = shadowOf(popup).getResultIntent();
        assertEquals("Leela Pillai", chosen.getStringExtra(CustomersPopup.CUSTOMER_NAME));

        // The result intent is passed back unchanged, and the chooser button must show the picked
        // name.
        shadowOf(add).receiveResult(request.intent, Activity.RESULT_OK, chosen);
        assertEquals("Leela Pillai", add.chooseCustomer.getText().toString());
        shadowOf(add).clickMenuItem(R.id.action_add);
        TestBackend.settle();
        // The stored leads come first, so the new customer lands at index 5. It is stored with
        // status_type 1 and the picked row's id as referred_by "4".
        JsonObject added = backend.table("leads").get(5).getAsJsonObject();
        assertEquals(1, added.get("status_type").getAsInt());
        assertEquals("4", added.get("referred_by").getAsString());
    }

    @Test
    public void typingInThePickersFilterListsOnlyTheMatchingRows() {
        AddCustomerActivity add = addCustomer();
        add.chooseCustomer.performClick();
        CustomersPopup popup = Robolectric.buildActivity(CustomersPopup.class,
                shadowOf(add).getNextStartedActivityForResult().intent).setup().get();
        TestBackend.settle();

        ((EditText) popup.findViewById(R.id.filter_text)).setText("Leela");
        TestBackend.settle();
        ListView rows = popup.findViewById(R.id.country_list);
        assertEquals(1, rows.getAdapter().getCount());
        rows.performItemClick(null, 0, 0);
        assertEquals("Leela Pillai", shadowOf(popup).getResultIntent().getStringExtra(CustomersPopup.CUSTOMER_NAME));
    }
}
