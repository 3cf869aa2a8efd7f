/*
 * Drives the account screens in Robolectric against the local Backend server. Each test builds one
 * screen, waits with TestBackend.settle for its replies to reach the main looper, then checks
 * views or the server's "accounts" table. When a screen starts another, the test builds the next
 * activity itself, from the Intent the shadow recorded or the one HomeMenus.tapRow returns.
 * Results handed back, such as the parent picker's, are fed in with receiveResult. The reset table
 * holds two accounts; moreAccounts grows it past one page of 20 for the paging tests.
 */
package com.selvitia.toolyt.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.SignIn;
import com.selvitia.toolyt.TestBackend;
import com.selvitia.toolyt.popups.ParentAccountPopup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Accounts: the list from the profile menu, an account's details, a new account under a parent, an edit. */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // Resets the server's tables and the app's shared statics, so edits made to the table by a
        // test do not leak into the next one.
        backend = TestBackend.start();
    }

    /**
     * Reads the EditText with id selectedText inside the index-th row of the custom_fields layout.
     * The details and edit screens lay out their form rows there, so index 0 is the name row.
     */
    private static String field(Activity screen, int index) {
        LinearLayout fields = screen.findViewById(R.id.custom_fields);
        return ((EditText) fields.getChildAt(index).findViewById(R.id.selectedText)).getText().toString();
    }

    @Test
    public void theListOpensAnAccountWithItsChildren() {
        Intent accounts = HomeMenus.profileMenu(16);
        AccountsListActivity list;
        // The stand-in answers nothing while its lock is held: the menu is built first, as on a device.
        synchronized (backend) {
            list = Robolectric.buildActivity(AccountsListActivity.class, accounts).setup().get();
            // Runs only main-looper work, up to one second ahead, while the server cannot answer;
            // settle after the block is what lets the replies through.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        TestBackend.settle();
        // "2 Accounts" matches the two accounts the reset table holds.
        assertEquals("2 Accounts", ((TextView) list.findViewById(R.id.tv_list_count)).getText().toString());
        assertTrue(((Toolbar) list.findViewById(R.id.toolbar)).getMenu().findItem(R.id.filter).isVisible());

        Intent open = HomeMenus.tapRow(list, list.findViewById(R.id.accountsRecyclerView), 0);
        // Row 0 is Rao Group. Its details list two child accounts, and tapping child 1 opens the
        // lead details screen for customer 4.
        AccountDetailsActivity details = Robolectric.buildActivity(AccountDetailsActivity.class, open).setup().get();
        TestBackend.settle();
        assertEquals("Rao Group", field(details, 0));
        RecyclerView children = details.findViewById(R.id.rv_child_accounts);
        assertEquals(2, children.getAdapter().getItemCount());
        Intent customer = HomeMenus.tapRow(details, children, 1);
        assertEquals(LeadDetailsActivity.class.getName(), customer.getComponent().getClassName());
        // The default of 0 makes a missing extra fail the assertion instead of passing unnoticed.
        assertEquals(4L, customer.getLongExtra("customer_id", 0));
    }

    /** 23 more accounts (ids 3 to 25), copies of the first: more than one page of 20. */
    private void moreAccounts() {
        for (int id = 3; id <= 25; id++) {
            // deepCopy is needed: without it, addProperty would change account 1's id and the same
            // object would be added 23 times. The result is 2 + 23 = 25 accounts, so the first
            // page of 20 leaves 5 for a second page.
            JsonObject account = backend.table("accounts").get(0).getAsJsonObject().deepCopy();
            account.addProperty("id", id);
            backend.table("accounts").add(account);
        }
    }

    @Test
    public void scrollingWhileAPullToRefreshReloadsKeepsTheList() {
        moreAccounts();
        AccountsListActivity list = Robolectric.buildActivity(AccountsListActivity.class, HomeMenus.profileMenu(16)).setup().get();
        TestBackend.settle();
        RecyclerView rows = list.findViewById(R.id.accountsRecyclerView);
        // The stand-in answers nothing while its lock is held: the list is scrolled while the refresh loads.
        synchronized (backend) {
            list.onRefresh();
            // Two seconds of main-looper time let the refresh start its request and any queued
            // work run; the scroll then happens before the reply arrives.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            rows.scrollBy(0, 3000);
        }
        TestBackend.settle();
        // Out of 25 accounts, exactly one page of 20 rows must remain once the refresh and any
        // scroll-triggered load have both answered.
        assertEquals(20, rows.getAdapter().getItemCount());
    }

    @Test
    public void aNewAccountIsSavedUnderTheChosenParent() {
        AddAccountActivity add = Robolectric.buildActivity(AddAccountActivity.class, HomeMenus.quickAdd(3)).setup().get();
        TestBackend.settle();
        ((EditText) ((LinearLayout) add.findViewById(R.id.custom_fields)).getChildAt(0).findViewById(R.id.selectedText)).setText("Pillai Holdings");
        add.findViewById(R.id.choose_parent_account).performClick();
        // Robolectric only records started activities, so the popup is built from the recorded
        // Intent.
        Intent pick = shadowOf(add).getNextStartedActivity();
        ParentAccountPopup popup = Robolectric.buildActivity(ParentAccountPopup.class, pick).setup().get();
        TestBackend.settle();
        ListView accounts = popup.findViewById(R.id.account_list);
        // Position 0 is Rao Group (id 1). receiveResult then hands the popup's result code and
        // Intent to the add screen, as the system would.
        accounts.performItemClick(null, 0, 0);
        shadowOf(add).receiveResult(pick, shadowOf(popup).getResultCode(), shadowOf(popup).getResultIntent());
        assertEquals("Rao Group", ((TextView) add.findViewById(R.id.choose_parent_account)).getText().toString());

        shadowOf(add).clickMenuItem(R.id.action_add);
        TestBackend.settle();

        assertTrue(add.isFinishing());
        // Index 2 is the row appended after the two seeded accounts. Its parent_account_id of 1
        // shows the picked parent was sent.
        JsonObject saved = backend.table("accounts").get(2).getAsJsonObject();
        assertEquals("Pillai Holdings", saved.get("account_name").getAsString());
        assertEquals(1, saved.get("parent_account_id").getAsInt());
    }

    private static ParentAccountPopup parentPicker(int selectionType) {
        SignIn.readyDevice();
        SignIn.signIn(SignIn.USER, SignIn.PASSWORD);
        // selectionType is a static and TestBackend.start does not reset it, so it is set before
        // the popup is built. In these tests 0 gives the ListView account_list and 1 gives the
        // RecyclerView rv_account_list.
        ParentAccountPopup.selectionType = selectionType;
        ParentAccountPopup popup = Robolectric.buildActivity(ParentAccountPopup.class).setup().get();
        TestBackend.settle();
        return popup;
    }

    @Test
    public void theParentPickerLoadsTheNextPageAtTheEndOfTheList() {
        moreAccounts();
        ListView accounts = parentPicker(0).findViewById(R.id.account_list);
        assertEquals(20, accounts.getAdapter().getCount());
        // Selecting row 19 and laying the list out at 1080×1920 brings the last of the 20 rows
        // into view. That is what must trigger the second page, giving a count above 20.
        accounts.setSelection(19);
        accounts.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        accounts.layout(0, 0, 1080, 1920);
        TestBackend.settle();
        assertTrue(accounts.getAdapter().getCount() > 20);
    }

    @Test
    public void aTickedParentAccountStaysTickedWhenBoundAgain() {
        // A static list that survives between tests, cleared so that only this test's tick is
        // counted.
        BaseActivity.selectedAccountIds.clear();
        RecyclerView accounts = parentPicker(1).findViewById(R.id.rv_account_list);
        RecyclerView.ViewHolder row = accounts.getAdapter().onCreateViewHolder(accounts, 0);
        // One holder is bound to position 0, clicked, then bound again. The list must hold account
        // 1 exactly once afterwards: neither dropped nor added twice by the second bind.
        accounts.getAdapter().onBindViewHolder(row, 0);
        row.itemView.findViewById(R.id.tag_item_container).performClick();
        accounts.getAdapter().onBindViewHolder(row, 0);
        // Put back to the default so later tests in the same JVM get the ListView picker.
        ParentAccountPopup.selectionType = 0;
        assertEquals("[1]", BaseActivity.selectedAccountIds.toString());
    }

    @Test
    public void anAccountIsEditedFromItsDetails() {
        AccountsListActivity list = Robolectric.buildActivity(AccountsListActivity.class, HomeMenus.profileMenu(16)).setup().get();
        TestBackend.settle();
        AccountDetailsActivity details = Robolectric.buildActivity(AccountDetailsActivity.class,
                HomeMenus.tapRow(list, list.findViewById(R.id.accountsRecyclerView), 0)).setup().get();
        details.findViewById(R.id.btn_edit_account).performClick();
        AddAccountActivity edit = Robolectric.buildActivity(AddAccountActivity.class, shadowOf(details).getNextStartedActivity()).setup().get();
        TestBackend.settle();
        // Row 1 of the form is the description. "Holding account" is loaded from account 1, and
        // after saving, the new text must be in row 0 of the table.
        assertEquals("Holding account", field(edit, 1));
        ((EditText) ((LinearLayout) edit.findViewById(R.id.custom_fields)).getChildAt(1).findViewById(R.id.selectedText)).setText("Group holding");
        shadowOf(edit).clickMenuItem(R.id.action_add);
        TestBackend.settle();

        assertTrue(edit.isFinishing());
        assertEquals("Group holding", backend.table("accounts").get(0).getAsJsonObject().get("description").getAsString());
    }
}
