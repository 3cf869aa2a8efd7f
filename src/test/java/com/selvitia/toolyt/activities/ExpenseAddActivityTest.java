/*
 * Checks the New expense form reached from the expense list's add menu. One test supplies a camera
 * photo and every field, then expects the stored row and a Pending list entry; the other enters a
 * zero amount and expects a refusal. addFromList and today are package-level helpers that the
 * mileage test reuses. Photo capture is simulated by writing a JPEG into the file the activity
 * chose, then delivering the camera result.
 */
package com.selvitia.toolyt.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Expense list → add (+) → New expense: the form from the server, a bill photo, submit. */
@RunWith(RobolectricTestRunner.class)
public class ExpenseAddActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        SignIn.readyDevice();
    }

    /** Taps the list's add button and the given entry of its menu; returns the screen opened. */
    static Intent addFromList(ExpenseListActivity list, int entry) {
        list.findViewById(R.id.iv_add).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's listener is called directly instead of clicking a rendered menu row. If the
        // entry starts nothing, the returned intent is null.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(entry));
        return shadowOf(list).getNextStartedActivity();
    }

    static String today() {
        // The yyyy-MM-dd pattern pads month and day to two digits, for example the ninth becomes
        // 09. Locale.ENGLISH keeps the digits ASCII whatever the device locale is.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
    }

    @Test
    public void aBillWithPhotoAndFieldsIsStoredAndListedAsPending() throws Exception {
        // Declares a camera on the simulated device before the form is built, because the photo
        // chooser below is expected to start a camera intent.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        ActivityController<ExpenseListActivity> list = ExpenseListActivityTest.openList();
        Intent next = addFromList(list.get(), R.id.action_add_expense);
        ExpenseAddActivity add = Robolectric.buildActivity(ExpenseAddActivity.class, next).setup().get();
        TestBackend.settle();

        // The bill photo: the camera leaves a picture in the file the app named; it is compressed and kept.
        ((LinearLayout) add.findViewById(R.id.image_layout)).findViewById(R.id.selfie).performClick();
        // The chooser's first entry is expected to start the camera for a result; that intent is
        // captured so it can be answered later.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent camera = shadowOf(add).getNextStartedActivityForResult().intent;
        // A 64 by 48 solid red bitmap is written as a JPEG at quality 90 into mPhotoFile, the path
        // the activity prepared, so a real image is there when the activity handles RESULT_OK.
        Bitmap photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(add.mPhotoFile)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(add).receiveResult(camera, android.app.Activity.RESULT_OK, new Intent());

        ((TextView) ((LinearLayout) add.findViewById(R.id.expense_date_layout)).getChildAt(1)).setText(today());
        ((CustomSpinner) add.findViewById(R.id.purpose)).setSelection(1);
        ((EditText) ((LinearLayout) add.findViewById(R.id.comments_layout)).getChildAt(1)).setText("Cab to Zenith");
        ((EditText) add.findViewById(R.id.amount_layout).findViewById(R.id.selectedText)).setText("640");
        ((CustomSpinner) add.findViewById(R.id.mode_of_pay)).setSelection(2);
        // The first custom field is the bill number, stored under values.bill_number.
        LinearLayout fields = add.findViewById(R.id.custom_fields);
        ((EditText) fields.getChildAt(0).findViewById(R.id.selectedText)).setText("CB-301");
        shadowOf(add).clickMenuItem(R.id.action_add);
        TestBackend.settle();

        assertTrue(add.isFinishing());
        // The new expense is the table's last row, appended after the seeded ones.
        JsonObject stored = backend.table("expenses").get(backend.table("expenses").size() - 1).getAsJsonObject();
        assertEquals(640, stored.get("amount").getAsInt());
        // Spinner position 1 is expected to store purpose_id 1 and position 2 pay_mode_id 2; the
        // list later shows purpose 1 as Travel.
        assertEquals(1, stored.get("purpose_id").getAsInt());
        assertEquals(2, stored.get("pay_mode_id").getAsInt());
        assertEquals("CB-301", stored.getAsJsonObject("values").get("bill_number").getAsString());
        // Only the non-emptiness of invoice_image is checked, not the image it holds.
        assertFalse(stored.get("invoice_image").getAsString().isEmpty());

        // Pausing and resuming the list is expected to reload it. The entered 640 then shows as
        // 640.00 with status Pending.
        list.pause().resume();
        TestBackend.settle();
        assertTrue(ExpenseListActivityTest.rows(list.get()).contains("Travel | 640.00 | Pending\n"));
    }

    @Test
    public void aZeroAmountIsRefusedAndNothingIsStored() {
        ActivityController<ExpenseListActivity> list = ExpenseListActivityTest.openList();
        ExpenseAddActivity add = Robolectric.buildActivity(ExpenseAddActivity.class, addFromList(list.get(), R.id.action_add_expense)).setup().get();
        TestBackend.settle();
        ((TextView) ((LinearLayout) add.findViewById(R.id.expense_date_layout)).getChildAt(1)).setText(today());
        ((CustomSpinner) add.findViewById(R.id.purpose)).setSelection(2);
        ((EditText) ((LinearLayout) add.findViewById(R.id.comments_layout)).getChildAt(1)).setText("Tea");
        ((EditText) add.findViewById(R.id.amount_layout).findViewById(R.id.selectedText)).setText("0");
        ((CustomSpinner) add.findViewById(R.id.mode_of_pay)).setSelection(1);
        ((EditText) ((LinearLayout) add.findViewById(R.id.custom_fields)).getChildAt(0).findViewById(R.id.selectedText)).setText("T-1");
        shadowOf(add).clickMenuItem(R.id.action_add);
        TestBackend.settle();

        assertFalse(add.isFinishing());
        // Three is the number of seeded expenses, so an unchanged count means nothing was stored.
        assertEquals(3, backend.table("expenses").size());
        // Every other field is filled, so this toast comes only from the zero amount.
        assertEquals("Please add the amount", ShadowToast.getTextOfLatestToast());
    }
}
