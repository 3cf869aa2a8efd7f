/*
 * Robolectric tests of the deals screens against a fresh TestBackend: the deal list and its status
 * filter, the add and edit forms, and a deal's dashboard with its tabs, add menu, products,
 * quotes, stage and won marking. The helpers open the list from the profile menu and build the
 * first deal's dashboard from the intent the list starts. They then select a tab, or drive the add
 * menu's grid and answer its file chooser. Each screen action is followed by TestBackend.settle.
 * Assertions read both the shown views and the stored opportunities rows, which the stored helper
 * returns.
 */
package com.selvitia.toolyt.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.android.material.tabs.TabLayout;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.TestBackend;
import com.selvitia.toolyt.fileExplorer.FileExplorer;
import com.selvitia.toolyt.models.DocumentModel;
import com.selvitia.toolyt.popups.CustomersPopup;
import com.selvitia.toolyt.utilities.Config;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Deals: the list and its filter, a new deal, a deal's dashboard with its tabs and add menu, an edit, its stage and won/lost. */
@RunWith(RobolectricTestRunner.class)
public class DealsTest {

    /**
     * Created fresh for each test. Tests edit fixture rows before opening a screen and read the
     * opportunities table back afterwards.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * The index-th custom-field row of a form, reduced to its text input.
     */
    private static EditText field(Activity form, int index) {
        return ((LinearLayout) form.findViewById(R.id.custom_fields)).getChildAt(index).findViewById(R.id.selectedText);
    }

    /**
     * Builds the row's view straight from the adapter with no recycled view, so it works whether
     * or not the list has been laid out.
     */
    private static String dealName(ListView rows, int position) {
        return ((TextView) rows.getAdapter().getView(position, null, rows).findViewById(R.id.opportunity_name)).getText().toString();
    }

    /** Row position of a list, bound as the list binds it. */
    @SuppressWarnings("unchecked")
    private static View row(RecyclerView list, int position) {
        // Creates a holder of the view type at that position and binds it, so one row can be
        // checked without a layout pass. The cast is unchecked because getAdapter returns a
        // wildcard type.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static OpportunityList openList() {
        // Profile menu entry 2 opens the deal list.
        OpportunityList list = Robolectric.buildActivity(OpportunityList.class, HomeMenus.profileMenu(2)).setup().get();
        TestBackend.settle();
        return list;
    }

    /** The dashboard of the list's first deal, on the tab at that position. */
    private static ActivityController<DealDetailsDashboardActivity> openDeal(int tab) {
        // Taps the first row and builds the dashboard from the intent the list starts. The
        // controller is returned so a test can pause and resume it. By what the tests find there,
        // tabs 1–4 show documents, notes, activities and quotes.
        OpportunityList list = openList();
        ((ListView) list.findViewById(R.id.opportunity_list)).performItemClick(null, 0, 0);
        ActivityController<DealDetailsDashboardActivity> deal = Robolectric.buildActivity(DealDetailsDashboardActivity.class,
                shadowOf(list).getNextStartedActivity()).setup();
        TestBackend.settle();
        ((TabLayout) deal.get().findViewById(R.id.tab_layout)).getTabAt(tab).select();
        TestBackend.settle();
        return deal;
    }

    /** Taps the add button and the add menu's entry with that id. */
    private static void addMenu(DealDetailsDashboardActivity deal, int id) {
        // The add button shows a dialog fragment tagged "deal_add". Its grid item is tapped at
        // that position, with the id equal to the position; the tests use 1 for a product, 2 for a
        // document and 3 for a quote.
        deal.findViewById(R.id.fab_add).performClick();
        TestBackend.settle();
        DialogFragment menu = (DialogFragment) deal.getSupportFragmentManager().findFragmentByTag("deal_add");
        ((GridView) menu.getView().findViewById(R.id.module_list)).performItemClick(null, id, id);
        TestBackend.settle();
    }

    /** Answers the file chooser the screen opened as FileExplorer does, with a picked file. */
    private static void pickFile(DealDetailsDashboardActivity deal, String name) {
        // Only the file name travels in the result intent. The content goes through the static
        // FileExplorer.base64String, so the static must be set before the result is delivered.
        ShadowActivity.IntentForResult pick = shadowOf(deal).getNextStartedActivityForResult();
        FileExplorer.base64String = "JVBERi0=";
        shadowOf(deal).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra(Config.FileName, name));
        TestBackend.settle();
    }

    private JsonObject stored(int deal) {
        return backend.table("opportunities").get(deal).getAsJsonObject();
    }

    @Test
    public void theListShowsMyOpenDealsAndTheStatusFilterNarrowsIt() {
        OpportunityList list = openList();
        // The table holds four deals (see the mandatory-customer test), but only two are counted
        // in the list.
        assertEquals("2 Deals", text(list, R.id.tv_list_count));
        ListView rows = list.findViewById(R.id.opportunity_list);
        assertEquals("Pillai annual supply", dealName(rows, 0));

        shadowOf(list).clickMenuItem(R.id.filter);
        TestBackend.settle();
        // The filter dialog is the only fragment. Choosing the Status category, then "Won", then
        // the toolbar's add action applies the filter.
        View filter = ((DialogFragment) list.getSupportFragmentManager().getFragments().get(0)).getView();
        LeadListTest.clickRow(filter.findViewById(R.id.recycler_view), list.getString(R.string.status));
        LeadListTest.clickRow(filter.findViewById(R.id.content_list), "Won");
        ((Toolbar) filter.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_add, 0);
        TestBackend.settle();
        assertEquals("1 Deals", text(list, R.id.tv_list_count));
        assertEquals("Shah uniforms", dealName(rows, 0));
    }

    @Test
    public void aDealAddedFromQuickAddIsSavedForTheChosenCustomer() {
        // Quick-add entry 4 is the deal form. Field 0 is the name and field 2 the value.
        OpportunityAdd add = Robolectric.buildActivity(OpportunityAdd.class, HomeMenus.quickAdd(4)).setup().get();
        TestBackend.settle();
        field(add, 0).setText("Pillai cold room");
        add.chooseCustomer.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
        CustomersPopup popup = Robolectric.buildActivity(CustomersPopup.class, pick.intent).setup().get();
        TestBackend.settle();
        ((ListView) popup.findViewById(R.id.country_list)).performItemClick(null, 2, 2);
        shadowOf(add).receiveResult(pick.intent, shadowOf(popup).getResultCode(), shadowOf(popup).getResultIntent());
        field(add, 2).setText("120000");
        shadowOf(add).clickMenuItem(R.id.action_add);
        TestBackend.settle();

        assertTrue(add.isFinishing());
        // Four deals are stored already, so the new one lands at index 4. Its name is read under
        // the key oppurtunity_name.
        assertEquals("Pillai cold room", stored(4).get("oppurtunity_name").getAsString());
        assertEquals("4", stored(4).get("customer_id").getAsString());
        assertEquals("120000", stored(4).get("opportunity_value").getAsString());
    }

    @Test
    public void aDealWithoutItsMandatoryCustomerIsNotSaved() {
        OpportunityAdd add = Robolectric.buildActivity(OpportunityAdd.class, HomeMenus.quickAdd(4)).setup().get();
        TestBackend.settle();
        field(add, 0).setText("No customer");
        shadowOf(add).clickMenuItem(R.id.action_add);
        TestBackend.settle();
        // The toast joins the please_select string and the field name with no space. The table
        // must stay at four rows.
        assertEquals(add.getString(R.string.please_select) + "Customer", ShadowToast.getTextOfLatestToast());
        assertEquals(4, backend.table("opportunities").size());
    }

    @Test
    public void theDashboardShowsTheDealAndItsActivities() {
        // Opens the dashboard on tab 3, whose list must show the deal's two stored activities, and
        // checks the header fields.
        DealDetailsDashboardActivity deal = openDeal(3).get();
        assertEquals("Pillai annual supply", text(deal, R.id.tv_deal_name));
        assertEquals("Pillai Stores", text(deal, R.id.tv_customer_name));
        assertEquals("Proposal", text(deal, R.id.tv_deal_stage));
        assertEquals(5, ((TabLayout) deal.findViewById(R.id.tab_layout)).getTabCount());
        assertEquals(2, ((RecyclerView) deal.findViewById(R.id.rvFragmentActivityLead)).getAdapter().getItemCount());
    }

    @Test
    public void anEditedDealIsShownOnTheDashboard() {
        ActivityController<DealDetailsDashboardActivity> dashboard = openDeal(0);
        // The edit action starts OpportunityEdit, which is built from that intent with the current
        // name prefilled.
        shadowOf(dashboard.get()).clickMenuItem(R.id.action_edit);
        OpportunityEdit edit = Robolectric.buildActivity(OpportunityEdit.class, shadowOf(dashboard.get()).getNextStartedActivity()).setup().get();
        TestBackend.settle();
        assertEquals("Pillai annual supply", field(edit, 0).getText().toString());
        field(edit, 0).setText("Pillai two-year supply");
        assertTrue(((Toolbar) edit.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_add).isVisible());
        shadowOf(edit).clickMenuItem(R.id.action_add);
        TestBackend.settle();
        assertTrue(edit.isFinishing());
        // The dashboard is not rebuilt; pausing and resuming it must be enough for it to show the
        // edited name.
        dashboard.pause().resume();
        TestBackend.settle();
        assertEquals("Pillai two-year supply", text(dashboard.get(), R.id.tv_deal_name));
    }

    @Test
    public void aNoteTypedOnTheNotesTabComesFirst() {
        DealDetailsDashboardActivity deal = openDeal(2).get();
        ((EditText) deal.findViewById(R.id.note)).setText("Send the revised price");
        deal.findViewById(R.id.add_note).performClick();
        TestBackend.settle();
        // One stored note plus the new one gives two. The new note must be stored first in the
        // notes array.
        assertEquals(2, ((RecyclerView) deal.findViewById(R.id.notes_list)).getAdapter().getItemCount());
        assertEquals("Send the revised price", stored(0).getAsJsonArray("notes").get(0).getAsJsonObject().get("note").getAsString());
    }

    @Test
    public void scrollingToTheEndOfTheNotesLoadsTheNextPage() {
        // Ten copies of the first note plus the original make 11 stored notes. The first page
        // shows 10.
        for (int i = 0; i < 10; i++) {
            stored(0).getAsJsonArray("notes").add(stored(0).getAsJsonArray("notes").get(0).deepCopy());
        }
        RecyclerView notes = openDeal(2).get().findViewById(R.id.notes_list);
        assertEquals(10, notes.getAdapter().getItemCount());
        notes.scrollToPosition(9);
        // Measuring and laying out the list after scrolling to row 9 lets it see its end and load
        // the eleventh note.
        notes.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        notes.layout(0, 0, 1080, 1920);
        TestBackend.settle();
        assertEquals(11, notes.getAdapter().getItemCount());
    }

    @Test
    public void aDocumentPickedFromTheAddMenuIsUploadedAndShown() {
        DealDetailsDashboardActivity deal = openDeal(1).get();
        GridView documents = deal.findViewById(R.id.documents_list);
        assertEquals(2, documents.getAdapter().getCount()); // the document and the add cell
        // Entry 2 of the add menu opens a file chooser, which pickFile answers.
        addMenu(deal, 2);
        pickFile(deal, "price-list.pdf");
        // The grid is looked up again before counting. The new document must sit at adapter
        // position 1.
        documents = deal.findViewById(R.id.documents_list);
        assertEquals(3, documents.getAdapter().getCount());
        assertEquals("price-list.pdf", ((DocumentModel) documents.getAdapter().getItem(1)).getDocName());
    }

    @Test
    public void changingAndRemovingProductsUpdatesTheDealValue() {
        // The currency symbol is set before the dashboard loads so it prefixes the value. Worked
        // numbers: the total is 130000. Setting product 1's quantity to 100 gives 115000, so that
        // product went from 30000 to 15000. Removing product 0 leaves 15000, so product 0 counted
        // 100000.
        backend.table("product_settings").get(0).getAsJsonObject().addProperty("company_currency_symbol", "SGD");
        DealDetailsDashboardActivity deal = openDeal(0).get();
        assertEquals("SGD 130000", text(deal, R.id.tv_deal_value));
        RecyclerView products = deal.findViewById(R.id.recycler_grid_leads_product);
        row(products, 1).findViewById(R.id.lead_product_cardView).performClick();
        Dialog line = ShadowDialog.getLatestDialog();
        ((EditText) line.findViewById(R.id.et_quantity)).setText("100");
        line.findViewById(R.id.button_update).performClick();
        TestBackend.settle();
        assertEquals("SGD 115000", text(deal, R.id.tv_deal_value));

        row(products, 0).findViewById(R.id.lead_product_cardView).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_reject).performClick();
        TestBackend.settle();
        assertEquals("SGD 15000", text(deal, R.id.tv_deal_value));
        assertEquals(1, ((RecyclerView) deal.findViewById(R.id.recycler_grid_leads_product)).getAdapter().getItemCount());
    }

    @Test
    public void aProductPickedFromTheAddMenuIsAddedToTheDealsValue() {
        DealDetailsDashboardActivity deal = openDeal(0).get();
        addMenu(deal, 1);
        // Entry 1 of the add menu starts ProductPopUpNew for a result. Ticking the first product
        // of the first category and pressing add picks one product.
        ShadowActivity.IntentForResult pick = shadowOf(deal).getNextStartedActivityForResult();
        ProductPopUpNew picker = Robolectric.buildActivity(ProductPopUpNew.class, pick.intent).setup().get();
        TestBackend.settle();
        ExpandableListView choices = picker.findViewById(R.id.product_category_list);
        choices.getExpandableListAdapter().getChildView(0, 0, false, null, choices).findViewById(R.id.product_check).performClick();
        shadowOf(picker).clickMenuItem(R.id.action_add);
        // No data comes back with the result. After settle the dashboard must show the new
        // product: the value rises by 13 to 130013 under the "Rs" prefix, a third product row
        // appears, and product 301 is stored at index 2.
        shadowOf(deal).receiveResult(pick.intent, Activity.RESULT_OK, null);
        TestBackend.settle();
        assertEquals("Rs 130013", text(deal, R.id.tv_deal_value));
        assertEquals(3, ((RecyclerView) deal.findViewById(R.id.recycler_grid_leads_product)).getAdapter().getItemCount());
        assertEquals(301, stored(0).getAsJsonArray("products").get(2).getAsJsonObject().get("product_id").getAsInt());
    }

    @Test
    public void aQuoteAddedFromTheAddMenuIsListedWithTheNextNumber() {
        // The "$" symbol is set before the dashboard loads so the quote amount shows it. The first
        // quote of this deal is numbered "1".
        backend.table("product_settings").get(0).getAsJsonObject().addProperty("company_currency_symbol", "$");
        DealDetailsDashboardActivity deal = openDeal(4).get();
        addMenu(deal, 3);
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("1", ((EditText) popup.findViewById(R.id.quote_series)).getText().toString());
        ((EditText) popup.findViewById(R.id.amount)).setText("125000");
        popup.findViewById(R.id.assigned_to).performClick();
        TestBackend.settle();
        ListView assignees = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The user and their team are offered and none is preselected; a team member is picked.
        assertEquals("Asha Menon", text(assignees.getChildAt(1), R.id.text1));
        assertEquals("Divya Nair", text(assignees.getChildAt(2), R.id.text1));
        // Row 2 of the assignee list carries id 105, which is stored as the quote's assigned_to.
        assignees.performItemClick(assignees.getChildAt(2), 2, 105);
        // Without a template the quote is refused with a toast. The template comes from the same
        // file chooser that pickFile answers.
        popup.findViewById(R.id.add_button).performClick();
        assertEquals("Please select template", ShadowToast.getTextOfLatestToast());
        popup.findViewById(R.id.upload_template).performClick();
        pickFile(deal, "quote.pdf");
        popup.findViewById(R.id.add_button).performClick();
        TestBackend.settle();
        ListView quotes = deal.findViewById(R.id.quotes_list);
        assertEquals(1, quotes.getAdapter().getCount());
        View quote = quotes.getAdapter().getView(0, null, quotes);
        assertEquals("$ 125000", ((TextView) quote.findViewById(R.id.amount)).getText().toString());
        // The assignee label ends in a space after the name.
        assertEquals("Assigned to Divya Nair ", ((TextView) quote.findViewById(R.id.assigned_to)).getText().toString());
        assertEquals("125000", stored(0).getAsJsonArray("quotes").get(0).getAsJsonObject().get("amount").getAsString());
        assertEquals(105, stored(0).getAsJsonArray("quotes").get(0).getAsJsonObject().get("assigned_to").getAsInt());
    }

    @Test
    public void aStageChosenOnTheDashboardAndMarkingTheDealWonAreStored() {
        DealDetailsDashboardActivity deal = openDeal(0).get();
        ((Spinner) deal.findViewById(R.id.sp_deal_stage)).setSelection(2);
        TestBackend.settle();
        assertEquals(3, stored(0).get("last_stage_id").getAsInt());
        assertEquals("Negotiation", text(deal, R.id.tv_deal_stage));
        assertEquals(3, stored(0).getAsJsonArray("activities").size()); // one pick, one line
        ((TabLayout) deal.findViewById(R.id.tab_layout)).getTabAt(3).select();
        TestBackend.settle();
        // Row 0 of the activities tab is the stage change, with a timestamp in yyyy-MM-dd HH:mm:ss
        // form.
        View line = row(deal.findViewById(R.id.rvFragmentActivityLead), 0);
        assertEquals("Stage changed to Negotiation By Asha Menon ", text(line, R.id.activity_content));
        assertTrue(text(line, R.id.activity_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertTrue(((Toolbar) deal.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_won).isVisible());
        // Marking the deal won stores lost_won_status 1. The stage label then reads "Won " plus
        // the stored date, and the stage spinner is hidden.
        shadowOf(deal).clickMenuItem(R.id.action_won);
        TestBackend.settle();
        assertEquals(1, stored(0).get("lost_won_status").getAsInt());
        assertEquals("Won " + stored(0).get("lost_won_date").getAsString(), text(deal, R.id.tv_deal_stage));
        assertFalse(deal.findViewById(R.id.sp_deal_stage).isShown());
    }
}
