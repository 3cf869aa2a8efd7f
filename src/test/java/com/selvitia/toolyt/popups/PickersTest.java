/*
 * Checks four pickers: LeadCustomersSpinner, LeadsCustomersPopup, AccountPopup and
 * AccountCustomersPopup. setUp starts the backend, readies the device and signs in, so the pickers
 * load data for that user. start points the given intent at the picker class, builds the picker
 * and settles the backend. pick checks the list's row count, clicks a row, asserts RESULT_OK and
 * returns the result intent. LeadsCustomersPopup works differently: its RecyclerView rows can be
 * ticked, and the chosen ids are read from the static BaseActivity.selectedCustomerIds, so those
 * tests clear that set first.
 */
package com.selvitia.toolyt.popups;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.SignIn;
import com.selvitia.toolyt.TestBackend;
import com.selvitia.toolyt.activities.BaseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The custom-field pickers nothing in the app starts, started for a result as the host
 * would: each lists what the server holds for the signed-in user and hands the chosen row back.
 */
@RunWith(RobolectricTestRunner.class)
public class PickersTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        SignIn.readyDevice();
        // The intent signIn returns is not used here; only the stored session matters.
        SignIn.signIn(SignIn.USER, SignIn.PASSWORD);
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setClass keeps the caller's extras while pointing the intent at the picker, as a host
        // starting it for a result would.
        T picker = Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
        TestBackend.settle();
        return picker;
    }

    /** Taps row position of the picker's list; returns the result it finished with. */
    private static Intent pick(Activity picker, int count, int position) {
        ListView rows = picker.findViewById(R.id.country_list);
        assertEquals(count, rows.getAdapter().getCount());
        // The position is passed as the row id as well, so either value gives the same row.
        rows.performItemClick(null, position, position);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        return shadowOf(picker).getResultIntent();
    }

    @Test
    public void aFormSectionsPickerReturnsTheChosenLead() {
        // With STATUS_TYPE "0" and TITLE "Lead" the list has two rows. Picking position 1 returns
        // the second entry, whose id is 2.
        Intent chosen = pick(start(LeadCustomersSpinner.class, new Intent().putExtra("STATUS_TYPE", "0").putExtra("TITLE", "Lead")), 2, 1);
        assertEquals("Priya Shah", chosen.getStringExtra(LeadCustomersSpinner.CUSTOMER_NAME));
        assertEquals(2L, chosen.getLongExtra(LeadCustomersSpinner.CUSTOMER_ID, 0));
    }

    @Test
    public void typingInTheLeadFilterLoadsTheFirstPageOfThatSearch() {
        LeadCustomersSpinner picker = start(LeadCustomersSpinner.class, new Intent().putExtra("STATUS_TYPE", "0").putExtra("TITLE", "Lead"));
        ((EditText) picker.findViewById(R.id.filter_text)).setText("Priya");
        TestBackend.settle();
        assertEquals("Priya Shah", pick(picker, 1, 0).getStringExtra(LeadCustomersSpinner.CUSTOMER_NAME));
    }

    @Test
    public void leadsAndCustomersAreTickedAndFinished() {
        // The selection set is static and outlives a test, so it is cleared before the popup
        // starts.
        BaseActivity.selectedCustomerIds.clear();
        LeadsCustomersPopup popup = start(LeadsCustomersPopup.class, new Intent());
        RecyclerView rows = popup.findViewById(R.id.country_list);
        assertEquals(3, rows.getAdapter().getItemCount());
        // The adapter's create and bind methods are called directly, and one holder is rebound to
        // different rows, as recycling would do.
        RecyclerView.ViewHolder row = rows.getAdapter().onCreateViewHolder(rows, 0);
        rows.getAdapter().onBindViewHolder(row, 2);
        // Ticking the row at position 2 and finishing leaves that row's id, 4, as the only
        // selection.
        row.itemView.findViewById(R.id.tag_item_container).performClick();
        popup.findViewById(R.id.btn_leads_finish).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(popup).getResultCode());
        assertEquals("[4]", BaseActivity.selectedCustomerIds.toString());
    }

    @Test
    public void tickedAndUntickedRowsKeepTheirStateWhenBoundAgain() {
        BaseActivity.selectedCustomerIds.clear();
        // Preselecting id "1" makes row 0 start out ticked.
        BaseActivity.selectedCustomerIds.add("1");
        LeadsCustomersPopup popup = start(LeadsCustomersPopup.class, new Intent());
        RecyclerView rows = popup.findViewById(R.id.country_list);
        RecyclerView.ViewHolder row = rows.getAdapter().onCreateViewHolder(rows, 0);
        // Nikhil Rao, ticked earlier, is unticked and Leela Pillai ticked.
        rows.getAdapter().onBindViewHolder(row, 0);
        row.itemView.findViewById(R.id.tag_item_container).performClick();
        rows.getAdapter().onBindViewHolder(row, 2);
        row.itemView.findViewById(R.id.tag_item_container).performClick();
        // Scrolling back binds both rows again.
        rows.getAdapter().onBindViewHolder(row, 0);
        rows.getAdapter().onBindViewHolder(row, 2);
        popup.findViewById(R.id.btn_leads_finish).performClick();
        assertEquals("[4]", BaseActivity.selectedCustomerIds.toString());
    }

    @Test
    public void anAccountIsPicked() {
        Intent account = pick(start(AccountPopup.class, new Intent()), 2, 1);
        assertEquals("Rao Traders South", account.getStringExtra(AccountPopup.ACCOUNT_NAME));
        assertEquals(2L, account.getLongExtra(AccountPopup.ACCOUNT_ID, 0));
    }

    @Test
    public void aCustomerOfTheChosenAccountIsPicked() {
        // ACCOUNT_ID is passed as a long. Account 1 has one customer, whose id is 4.
        Intent customer = pick(start(AccountCustomersPopup.class, new Intent().putExtra(AccountPopup.ACCOUNT_ID, 1L)), 1, 0);
        assertEquals("Leela Pillai", customer.getStringExtra(AccountCustomersPopup.CUSTOMER_NAME));
        assertEquals(4L, customer.getLongExtra(AccountCustomersPopup.CUSTOMER_ID, 0));
    }
}
