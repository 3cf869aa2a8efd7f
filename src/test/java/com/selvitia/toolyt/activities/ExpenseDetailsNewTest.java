/*
 * Opens expense details from rows of the expense list and checks what the signed-in user may do.
 * The user can edit their own pending expense, approve another user's pending one, and claim their
 * own approved one. The user is refused when approving their own expense. Outcomes are read both
 * from the screen and, through status, from the server's expenses table.
 */
package com.selvitia.toolyt.activities;

import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.SignIn;
import com.selvitia.toolyt.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Expense row → details: the owner edits a pending expense and claims an approved one; the team lead approves. */
@RunWith(RobolectricTestRunner.class)
public class ExpenseDetailsNewTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        SignIn.readyDevice();
    }

    private ExpenseDetailsNew open(ExpenseListActivity list, String purpose, String amount) {
        // Rows are matched on both purpose and amount, since two rows can share the purpose Food.
        Intent next = ExpenseListActivityTest.tapRow(list, purpose, amount);
        assertEquals(ExpenseDetailsNew.class.getName(), next.getComponent().getClassName());
        ExpenseDetailsNew details = Robolectric.buildActivity(ExpenseDetailsNew.class, next).setup().get();
        TestBackend.settle();
        return details;
    }

    /**
     * Scans the expenses table for the id and returns its expense_status; -1 means no row has that
     * id.
     */
    private int status(int expenseId) {
        for (int i = 0; i < backend.table("expenses").size(); i++) {
            if (backend.table("expenses").get(i).getAsJsonObject().get("expense_id").getAsInt() == expenseId) {
                return backend.table("expenses").get(i).getAsJsonObject().get("expense_status").getAsInt();
            }
        }
        return -1;
    }

    @Test
    public void theOwnerSeesAndEditsAPendingExpense() {
        ExpenseListActivity list = ExpenseListActivityTest.openList().get();
        ExpenseDetailsNew details = open(list, "Travel", "450.00");
        EditText amount = details.findViewById(R.id.amount_layout).findViewById(R.id.selectedText);
        // The stored amount shows without decimals in the field, while the list shows 450.00.
        assertEquals("450", amount.getText().toString());
        assertEquals("Taxi to Acme", details.comments.getText().toString());
        assertEquals("Travel", ((com.selvitia.toolyt.realmDB.tables.ExpensesPurposeRealm) details.spinnerPurpose.getSelectedItem()).getPurposeType());
        LinearLayout fields = details.findViewById(R.id.custom_fields);
        assertEquals("TX-88", ((TextView) fields.getChildAt(0).findViewById(R.id.selectedText)).getText().toString());

        // editExpense is clicked twice around the change: the amount is set between the clicks and
        // is stored only after the second one.
        details.editExpense.performClick();
        amount.setText("480");
        details.editExpense.performClick();
        TestBackend.settle();

        // Row 0 of the table is the Travel expense that was 450.
        assertEquals(480, backend.table("expenses").get(0).getAsJsonObject().get("amount").getAsInt());
        assertEquals("480", amount.getText().toString());
    }

    @Test
    public void theTeamLeadApprovesAndTheOwnerClaims() {
        ExpenseListActivity list = ExpenseListActivityTest.openList().get();
        // Widening the Users filter to All adds another user's expenses, including the 220.00 Food
        // one with id 7003.
        ExpenseListActivityTest.filter(list, list.getString(R.string.users), list.getString(R.string.all));
        ExpenseDetailsNew kavyas = open(list, "Food", "220.00");
        kavyas.btnApprove.performClick();
        TestBackend.settle();
        assertEquals("Expense approved", ShadowToast.getTextOfLatestToast());
        // Approval stores status 1, after which the reject button reads Claim.
        assertEquals(1, status(7003));
        assertEquals(list.getString(R.string.claim), kavyas.btnReject.getText().toString());

        ExpenseDetailsNew own = open(list, "Food", "300.00");
        // On an approved expense of the owner's, btnReject is the claim button. Claiming moves
        // 7002 to status 2 and relabels the button Claimed.
        own.btnReject.performClick();
        TestBackend.settle();
        assertEquals(2, status(7002));
        assertEquals(list.getString(R.string.claimed), own.btnReject.getText().toString());
    }

    @Test
    public void nobodyApprovesTheirOwnExpense() {
        ExpenseListActivity list = ExpenseListActivityTest.openList().get();
        ExpenseDetailsNew own = open(list, "Travel", "450.00");
        own.btnApprove.performClick();
        TestBackend.settle();

        assertEquals("You cannot approve this expense", ShadowToast.getTextOfLatestToast());
        // Expense 7001, the owner's pending one, keeps status 0.
        assertEquals(0, status(7001));
    }
}
