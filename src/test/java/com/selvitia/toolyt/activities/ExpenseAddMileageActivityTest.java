/*
 * Adds a car mileage expense from the expense list's add menu, then checks the amount computed on
 * the form, the stored row, and how the row appears under the list's Mileage filter. It reuses the
 * list and add-menu helpers from the other expense tests.
 */
package com.selvitia.toolyt.activities;

import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.SignIn;
import com.selvitia.toolyt.TestBackend;
import com.selvitia.toolyt.ui.spinner.CustomSpinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Expense list → add (+) → Mileage: the amount is the distance at the company's rate. */
@RunWith(RobolectricTestRunner.class)
public class ExpenseAddMileageActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        SignIn.readyDevice();
    }

    @Test
    public void aCarTripIsPricedAtTheCarRateAndListedUnderMileage() {
        ActivityController<ExpenseListActivity> list = ExpenseListActivityTest.openList();
        ExpenseAddMileageActivity add = Robolectric.buildActivity(ExpenseAddMileageActivity.class,
                ExpenseAddActivityTest.addFromList(list.get(), R.id.action_add_mileage)).setup().get();
        TestBackend.settle();
        ((CustomSpinner) add.findViewById(R.id.purpose)).setSelection(1);
        ((RadioButton) add.findViewById(R.id.vehicle_car)).setChecked(true);
        ((EditText) add.findViewById(R.id.start_reading)).setText("1200");
        ((EditText) add.findViewById(R.id.end_reading)).setText("1230");
        ((TextView) add.findViewById(R.id.expense_date)).setText(ExpenseAddActivityTest.today());
        // Readings 1200 to 1230 give a distance of 30; the expected 270.00 works out to 9.00 per
        // unit at the car rate. The amount is already shown before submitting.
        assertEquals("270.00", ((TextView) add.findViewById(R.id.amount)).getText().toString());
        shadowOf(add).clickMenuItem(R.id.action_add);
        TestBackend.settle();

        assertTrue(add.isFinishing());
        // Index 3 is the first row after the three seeded expenses.
        JsonObject stored = backend.table("expenses").get(3).getAsJsonObject();
        assertEquals(2, stored.get("type").getAsInt());
        // The amount is stored as a number and compared as a double, allowing 0.001 of difference.
        assertEquals(270.0, stored.get("amount").getAsDouble(), 0.001);
        list.pause().resume();
        TestBackend.settle();
        ((RadioButton) list.get().findViewById(R.id.type_mileage)).setChecked(true);
        TestBackend.settle();
        // Under the Mileage filter only this trip is listed; none of the seeded expenses appear.
        assertEquals("Travel | 270.00 | Pending\n", ExpenseListActivityTest.rows(list.get()));
    }
}
