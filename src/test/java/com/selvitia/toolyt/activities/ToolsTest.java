/*
 * Drives the add-ons loan calculator, its interest input and two scanner flows end to end under
 * Robolectric, against a seeded TestBackend. Each test moves from screen to screen by building the
 * next activity from the intent the previous one started, so every step depends on the step before
 * having launched something. Scanner results are handed back by hand through receiveResult,
 * because activities built one by one are not wired to each other. Backend tables are edited
 * before the screens that read them open, and saved records are checked in those same tables
 * afterwards.
 */
package com.selvitia.toolyt.activities;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.SignIn;
import com.selvitia.toolyt.TestBackend;
import com.selvitia.toolyt.popups.ProductCodePopUp;
import com.selvitia.toolyt.ui.BarcodeScanner;
import com.selvitia.toolyt.ui.CodeScanner;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Misc tools: the loan EMI calculator from the profile's add-ons, the barcode and code scanners. */
@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    /**
     * Reassigned before every test by setUp; tests read and edit its tables directly as the
     * server's data, both to seed cases and to check what was saved.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
    }

    @Test
    public void theAddOnsCalculatorShowsTheEmiAndItsSchedule() {
        // Walks the first company's moduleDetails and sets module_status to 2 on the entry with id
        // 34; this runs before sign-in and before any screen is built.
        for (JsonElement module : backend.table("companies").get(0).getAsJsonObject().getAsJsonArray("moduleDetails")) {
            if (((JsonObject) module).get("id").getAsInt() == 34) {
                ((JsonObject) module).addProperty("module_status", 2);
            }
        }
        SignIn.readyDevice();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, SignIn.signIn(SignIn.USER, SignIn.PASSWORD)).setup().get();
        // Switches the bottom bar to index 4; settle lets the queued backend calls finish before
        // the list below is read.
        home.setCurrentBottomItem(4);
        TestBackend.settle();
        RecyclerView more = home.findViewById(R.id.recyclerview_moreoption);
        // Creates and binds one view holder by hand for the last item of the more-options list
        // instead of waiting for layout, then clicks its expandable child, which must start
        // AddonsActivity.
        RecyclerView.ViewHolder row = more.getAdapter().onCreateViewHolder(more, 0);
        more.getAdapter().onBindViewHolder(row, more.getAdapter().getItemCount() - 1);
        row.itemView.findViewById(R.id.textview_expandable_child).performClick();
        AddonsActivity addons = Robolectric.buildActivity(AddonsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();

        addons.findViewById(R.id.iv_calculator_logo).performClick();
        // The amount and yearly rate are typed, and the tenure is left as the screen has it.
        LoanActivity loan = Robolectric.buildActivity(LoanActivity.class, shadowOf(addons).getNextStartedActivity()).setup().get();
        ((EditText) loan.findViewById(R.id.etTotalAmount)).setText("100000");
        ((EditText) loan.findViewById(R.id.etInterest)).setText("12");
        ((TextView) loan.findViewById(R.id.showDate)).setText("01/07/2026");
        loan.findViewById(R.id.btncalculate).performClick();
        EMIDetailsActivity emi = Robolectric.buildActivity(EMIDetailsActivity.class, shadowOf(loan).getNextStartedActivity()).setup().get();
        // The expected figures fit twelve monthly payments at 1% a month: 100000 × 0.01 × 1.01^12
        // / (1.01^12 − 1) ≈ 8884.88, and 12 × 8884.88 − 100000 leaves about 6618.5 of interest.
        assertEquals("8884.88", ((TextView) emi.findViewById(R.id.textTotalEMI)).getText().toString());
        assertEquals("6618.53", ((TextView) emi.findViewById(R.id.totalInterest)).getText().toString());

        emi.findViewById(R.id.btnStatistics).performClick();
        StatisticsActivity schedule = Robolectric.buildActivity(StatisticsActivity.class, shadowOf(emi).getNextStartedActivity()).setup().get();
        ViewGroup tables = schedule.findViewById(R.id.customlayout);
        // The schedule container holds one group per table with one row group per month; the
        // fourth cell of the final row of the final table must read 0.0.
        ViewGroup lastYear = (ViewGroup) tables.getChildAt(tables.getChildCount() - 1);
        ViewGroup lastMonth = (ViewGroup) lastYear.getChildAt(lastYear.getChildCount() - 1);
        assertEquals("0.0", ((TextView) lastMonth.getChildAt(3)).getText().toString());

        schedule.findViewById(R.id.yearly).performClick();
        // The yearly view rebuilds the tables, so the container's last child is read again rather
        // than reusing lastYear.
        ViewGroup years = (ViewGroup) tables.getChildAt(tables.getChildCount() - 1);
        assertEquals(2, years.getChildCount());
        assertEquals("0.0", ((TextView) ((ViewGroup) years.getChildAt(1)).getChildAt(3)).getText().toString());
        schedule.findViewById(R.id.iv_back).performClick();
        assertTrue(schedule.isFinishing());
    }

    @Test
    public void anInterestTypedFromADecimalPointIsCalculated() {
        SignIn.readyDevice();
        LoanActivity loan = Robolectric.buildActivity(LoanActivity.class).setup().get();
        ((EditText) loan.findViewById(R.id.etTotalAmount)).setText("100000");
        EditText interest = loan.findViewById(R.id.etInterest);
        // A lone "." is typed first, an input the field must tolerate; replacing it with ".5" must
        // still parse to 0.5 and reach the EMI intent under LoanActivity.INTEREST_RATE.
        interest.setText(".");
        interest.setText(".5");
        loan.findViewById(R.id.btncalculate).performClick();
        Intent emi = shadowOf(loan).getNextStartedActivity();
        assertEquals(0.5, emi.getDoubleExtra(LoanActivity.INTEREST_RATE, 0), 0);
    }

    @Test
    public void aScannedBarcodeIsConfirmedAndCheckedByTheCodePicker() {
        ProductPopUp picker = ProductsTest.leelasProductPicker();
        ExpandableListView list = picker.findViewById(R.id.product_category_list);
        // Clicking the second child of the first category in ProductsTest's picker starts
        // ProductCodePopUp.
        list.getExpandableListAdapter().getChildView(0, 1, false, null, list).performClick();
        ProductCodePopUp codes = Robolectric.buildActivity(ProductCodePopUp.class, shadowOf(picker).getNextStartedActivity()).setup().get();
        TestBackend.settle();

        // After settling, ProductCodePopUp has itself started the scanner, so its next started
        // intent is the one the scanner is built from.
        Intent scan = shadowOf(codes).getNextStartedActivity();
        BarcodeScanner scanner = Robolectric.buildActivity(BarcodeScanner.class, scan).setup().get();
        // A CODE_128 result is fed in directly; the dialog it raises shows the value prefixed with
        // "Code:", and confirming finishes the scanner.
        scanner.handleResult(new Result("CW25-0009", null, null, BarcodeFormat.CODE_128));
        Dialog shown = ShadowDialog.getLatestDialog();
        assertEquals("Code:CW25-0009", ((TextView) shown.findViewById(R.id.code)).getText().toString());
        shown.findViewById(R.id.confirm).performClick();
        assertTrue(scanner.isFinishing());
        // The scanner's result code and intent go back under the same intent that started it; the
        // popup then lists exactly one entry.
        shadowOf(codes).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        TestBackend.settle();
        ListView listed = codes.findViewById(R.id.country_list);
        assertEquals(1, listed.getAdapter().getCount());
    }

    @Test
    public void aBarcodeFieldIsFilledByTheCodeScannerAndSaved() {
        JsonObject serial = new JsonObject();
        serial.addProperty("id", 703);
        serial.addProperty("field_name", "Serial number");
        serial.addProperty("field_type", 42);
        serial.addProperty("status", 2);
        serial.addProperty("variable_name", "serial_no");
        // Appends field 703, of field_type 42 and variable serial_no, to the first lead form's
        // viewFormLabelOrder before the leads screen opens.
        backend.table("lead_forms").get(0).getAsJsonObject().getAsJsonArray("viewFormLabelOrder").add(serial);
        SignIn.readyDevice();
        LeadListReDesign list = LeadListTest.openLeads();
        list.findViewById(R.id.fab_add_lead).performClick();
        AddLeadActivity add = Robolectric.buildActivity(AddLeadActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        TestBackend.settle();
        LinearLayout fields = add.findViewById(R.id.custom_fields);
        ((EditText) fields.getChildAt(0).findViewById(R.id.selectedText)).setText("Kiran Bose");
        // The second child of the third field row is the text that starts CodeScanner when clicked
        // and later shows the scanned codes.
        TextView codes = (TextView) ((LinearLayout) fields.getChildAt(2)).getChildAt(1);
        codes.performClick();

        Intent scan = shadowOf(add).getNextStartedActivity();
        CodeScanner scanner = Robolectric.buildActivity(CodeScanner.class, scan).setup().get();
        scanner.handleResult(new Result("8901234567890", null, null, BarcodeFormat.EAN_13));
        // confirm_and_retake keeps the first code and leaves the scanner open for another; confirm
        // on the second code ends scanning.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_and_retake).performClick();
        scanner.handleResult(new Result("8900000000017", null, null, BarcodeFormat.EAN_13));
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        // The result intent is passed as null, and the field still shows both codes joined by ", "
        // in scan order, so they reach it without that intent.
        shadowOf(add).receiveResult(scan, shadowOf(scanner).getResultCode(), null);
        assertEquals("8901234567890, 8900000000017", codes.getText().toString());

        shadowOf(add).clickMenuItem(R.id.action_add);
        TestBackend.settle();
        // The new lead is expected as the sixth entry of the leads table, index 5, with serial_no
        // holding the same joined text.
        assertEquals("8901234567890, 8900000000017", backend.table("leads").get(5).getAsJsonObject().get("serial_no").getAsString());
    }
}
