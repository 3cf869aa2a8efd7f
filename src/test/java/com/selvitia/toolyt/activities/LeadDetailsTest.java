/*
 * Exercises the lead details screen for the lead opened by tapping "Priya Shah" in the lead list,
 * and the screens and dialogs it starts. openLead builds LeadDetailsActivity from the intent that
 * tap starts. open does the same for each following screen after checking its class. texts
 * flattens a view tree's strings so rows can be matched by content. row builds one RecyclerView
 * row without layout. Tests change backend tables before opening where needed, act on views,
 * settle after each request, then check both the screen and the stored rows.
 */
package com.selvitia.toolyt.activities;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.TestBackend;

import backend.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Lead list → Priya Shah's lead (id 2): header, digest, profile, activities, notes, status form, quick actions. */
@RunWith(RobolectricTestRunner.class)
public class LeadDetailsTest {

    /**
     * Started in setUp for each test; tests seed its tables before openLead and read them after
     * saves.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
    }

    /**
     * Also used by other tests; the settle after setup lets the lead's data arrive before anything
     * is read.
     */
    static LeadDetailsActivity openLead() {
        LeadListReDesign list = LeadListTest.openLeads();
        LeadListTest.clickRow((RecyclerView) list.findViewById(R.id.leadRecyclerView), "Priya Shah");
        LeadDetailsActivity details = Robolectric.buildActivity(LeadDetailsActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        TestBackend.settle();
        return details;
    }

    /** Every text shown under view, joined by '|'. */
    static String texts(View view) {
        // A TextView, which includes EditText and Button, gives its text plus '|', without looking
        // further down.
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder all = new StringBuilder();
        // A group joins its children's results in child order, and any other view adds nothing.
        // For a row showing "A" then "B" the result is "A|B|". That is why tests match with
        // startsWith or contains, or with label + '|' for a single-text cell.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    /**
     * getAdapter returns a raw adapter, so the typed assignment is unchecked.
     */
    @SuppressWarnings("unchecked")
    static View row(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        // createViewHolder and bindViewHolder also record the holder's view type and position,
        // which onCreateViewHolder and onBindViewHolder called directly do not.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String text(android.app.Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static <T extends android.app.Activity> T open(android.app.Activity from, Class<T> type) {
        // Each call takes one intent off the activity's started queue, so calls must follow their
        // clicks in order. The class check fails early if a click opened some other screen.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        TestBackend.settle();
        return screen;
    }

    @Test
    public void headerDigestProfileAndDealsShowTheLead() {
        LeadDetailsActivity lead = openLead();
        assertEquals("72", text(lead, R.id.tv_score_count));
        assertEquals("Qualified", text(lead, R.id.btn_card_status));
        assertEquals("Asked for samples of the cotton range", text(lead, R.id.leads_notes_content));
        // The badge shows a list dialog. Choosing its first item must store lead_classification 1
        // on the leads row at index 1, this lead.
        lead.findViewById(R.id.lead_classification_badge).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        TestBackend.settle();
        assertEquals(1, backend.table("leads").get(1).getAsJsonObject().get("lead_classification").getAsInt());

        lead.findViewById(R.id.btn_leads_profile_arrow).performClick();
        // The profile is opened from the arrow; the GST-style number is checked anywhere in
        // profile_layout's texts rather than in one view.
        LeadDetailsProfile profile = open(lead, LeadDetailsProfile.class);
        assertEquals("9845012345", text(profile, R.id.mobile));
        assertEquals("Asha Menon", text(profile, R.id.assigned_to));
        assertTrue(texts(profile.findViewById(R.id.profile_layout)).contains("29ABCDE1234F1Z5"));

        lead.findViewById(R.id.leads_deals_more).performClick();
        android.widget.ListView deals = open(lead, LeadDetailsOpportunities.class).findViewById(R.id.opportunities_list);
        // getView builds deal row 0 with no recycled view. Both close date and order value must be
        // visible and carry their labels.
        View deal = deals.getAdapter().getView(0, null, deals);
        assertEquals(View.VISIBLE, deal.findViewById(R.id.close_date).getVisibility());
        assertEquals("Close date: 2026-11-30", text(deal.findViewById(R.id.close_date)));
        assertEquals(View.VISIBLE, deal.findViewById(R.id.order_value).getVisibility());
        assertEquals("Rs 40,000", text(deal.findViewById(R.id.order_value)));
    }

    @Test
    public void activityHistoryListsWhatHappenedNewestFirst() {
        LeadDetailsActivity lead = openLead();
        RecyclerView digest = lead.findViewById(R.id.rv_leads_activities);
        // The digest holds three entries; the more button on the third opens the full history.
        assertEquals(3, digest.getAdapter().getItemCount());
        row(digest, 2).findViewById(R.id.activity_more).performClick();

        LeadDetailsActivities history = open(lead, LeadDetailsActivities.class);
        RecyclerView rows = history.findViewById(R.id.leadsActivityListView);
        // The full history has two rows, newest first, so row 0 starts with the status change.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertTrue(texts(row(rows, 0)).startsWith("Status changed to Qualified|"));
    }

    @Test
    public void aNoteIsAddedAndTheServersListReplacesTheShownNotes() {
        LeadDetailsActivity lead = openLead();
        lead.findViewById(R.id.leads_notes_more).performClick();
        LeadDetailsNotes notes = open(lead, LeadDetailsNotes.class);
        RecyclerView list = notes.findViewById(R.id.notes_list);
        // One note exists before the add.
        assertEquals(1, list.getAdapter().getItemCount());

        ((EditText) notes.findViewById(R.id.note)).setText("Samples sent");
        notes.findViewById(R.id.add_note).performClick();
        TestBackend.settle();

        // The shown list is replaced by the server's, so the new note is row 0 with its author.
        // The add is also logged as lead_activities row 2.
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(texts(row(list, 0)).startsWith("Samples sent|Asha Menon"));
        assertEquals("Asha Menon added a note", backend.table("lead_activities").get(2).getAsJsonObject().get("activity_content").getAsString());
    }

    @Test
    public void theStatusFormChecksRequiredFieldsThenSavesTheNewStatus() throws Exception {
        // A required photo, picked from the gallery.
        JsonObject photo = backend.table("lead_status_fields").get(1).getAsJsonObject().deepCopy();
        // Only name, type, variable and picker flag are changed; every other property, such as
        // whether the field is required, comes from the copied row 1.
        photo.addProperty("field_name", "Shop photo");
        photo.addProperty("field_type", 9);
        photo.addProperty("variable_name", "shop_photo");
        photo.addProperty("pickerStatusFlag", 2);
        backend.table("lead_status_fields").add(photo);
        LeadDetailsActivity lead = openLead();
        lead.findViewById(R.id.btn_card_status).performClick();
        TestBackend.settle();
        ViewGroup fields = lead.findViewById(R.id.custom_fields);
        com.selvitia.toolyt.ui.spinner.CustomSpinner status = (com.selvitia.toolyt.ui.spinner.CustomSpinner) fields.getChildAt(0);
        // Selects the status whose adapter item id is 1 at whatever position it sits; if several
        // matched, the last would stay selected.
        for (int i = 0; i < status.getAdapter().getCount(); i++) {
            if (status.getAdapter().getItemId(i) == 1) {
                status.setSelection(i);
            }
        }
        // With Remarks empty, the first submit must stop at a "please enter" toast and leave
        // lead_status_id at 2.
        lead.findViewById(R.id.submit_button).performClick();
        TestBackend.settle();
        assertEquals(lead.getString(R.string.please_enter) + "Remarks", ShadowToast.getTextOfLatestToast());
        // priya is the same JsonObject the backend updates, so the later assert reads the saved
        // value without fetching it again.
        JsonObject priya = backend.table("leads").get(1).getAsJsonObject();
        assertEquals(2, priya.get("lead_status_id").getAsInt());

        ((EditText) fields.getChildAt(1).findViewById(R.id.selectedText)).setText("Budget not approved yet");
        // A real 64×48 JPEG is written to the cache dir so the picked URI points to a readable
        // image.
        java.io.File picture = new java.io.File(lead.getCacheDir(), "shop.jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The photo field's selfie button starts a picker. Its result is faked as RESULT_OK with a
        // file URI to that JPEG.
        fields.getChildAt(2).findViewById(R.id.selfie).performClick();
        shadowOf(lead).receiveResult(shadowOf(lead).getNextStartedActivity(), android.app.Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.fromFile(picture)));
        lead.findViewById(R.id.submit_button).performClick();
        TestBackend.settle();
        assertEquals("Status updated", ShadowToast.getTextOfLatestToast());
        assertEquals(1, priya.get("lead_status_id").getAsInt());
        // The photo is checked only by the start of the text stored under shop_photo in
        // lead_profiles.
        assertTrue(backend.table("lead_profiles").toString().contains("shop_photo\":\"/9j/"));
        ((com.google.android.material.tabs.TabLayout) lead.findViewById(R.id.tab_layout)).getTabAt(0).select();
        TestBackend.settle();
        assertEquals("New", text(lead, R.id.btn_card_status));
    }

    @Test
    public void theStatusFormOpensWithACountryFieldBeforeCountriesAreStored() {
        // A country field with empty value and value_id, added before any countries are stored.
        JsonObject country = new JsonObject();
        country.addProperty("id", 602);
        country.addProperty("company_id", 83);
        country.addProperty("field_name", "Country");
        country.addProperty("field_type", 15);
        country.addProperty("status", 1);
        country.addProperty("variable_name", "country_id");
        country.addProperty("value", "");
        country.addProperty("value_id", "");
        country.addProperty("custom_static", 0);
        backend.table("lead_status_fields").add(country);

        LeadDetailsActivity lead = openLead();
        lead.findViewById(R.id.btn_card_status).performClick();
        TestBackend.settle();
        ViewGroup fields = lead.findViewById(R.id.custom_fields);
        // The form must still build all three fields and show submit rather than stop on the
        // missing countries.
        assertEquals(3, fields.getChildCount());
        assertEquals(View.VISIBLE, lead.findViewById(R.id.submit_button).getVisibility());
    }

    /** Opens the lead's quick actions (the add action) and taps the cell with that label. */
    static void tapCell(LeadDetailsActivity lead, String label) {
        // The menu handler is called directly with a fake item. executePendingTransactions makes
        // the "add" dialog fragment exist before its grid is read.
        lead.onOptionsItemSelected(new RoboMenuItem(R.id.action_add));
        lead.getSupportFragmentManager().executePendingTransactions();
        GridView cells = ((androidx.fragment.app.DialogFragment) lead.getSupportFragmentManager().findFragmentByTag("add")).getDialog().findViewById(R.id.module_list);
        // Cells are built by getView and matched when their only text equals the label.
        // performItemClick then goes through the grid's item listener. If nothing matches, no cell
        // is clicked and the caller's own assert fails.
        for (int i = 0; i < cells.getAdapter().getCount(); i++) {
            View cell = cells.getAdapter().getView(i, null, cells);
            if (texts(cell).equals(label + "|")) {
                cells.performItemClick(cell, i, i);
                return;
            }
        }
    }

    @Test
    public void theAddActionOffersFollowUpsThatOpenTheirScreens() {
        LeadDetailsActivity lead = openLead();
        tapCell(lead, lead.getString(R.string.notes));
        // The notes cell must start LeadDetailsNotes.
        assertEquals(LeadDetailsNotes.class.getName(), shadowOf(lead).getNextStartedActivity().getComponent().getClassName());
    }

    /** Opens the add-quote form and fills amount, deal and assignee (Priya Shah's deal). */
    private static android.app.Dialog quoteForm(LeadDetailsActivity lead) {
        // Opening the form is a request, settled before the dialog is read. Item 1 is picked in
        // both the deal and assignee spinners.
        lead.findViewById(R.id.add_quote).performClick();
        TestBackend.settle();
        android.app.Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.amount)).setText("25000");
        ((android.widget.Spinner) form.findViewById(R.id.opportunity)).setSelection(1);
        ((android.widget.Spinner) form.findViewById(R.id.assigned_to)).setSelection(1);
        return form;
    }

    private static void pickTemplate(LeadDetailsActivity lead, android.app.Dialog form) {
        // The template picker's result is faked with only a FileName extra; no file is written.
        form.findViewById(R.id.upload_template).performClick();
        shadowOf(lead).receiveResult(shadowOf(lead).getNextStartedActivity(), android.app.Activity.RESULT_OK,
                new Intent().putExtra(com.selvitia.toolyt.utilities.Config.FileName, "quote.pdf"));
    }

    @Test
    public void aQuoteIsAddedFromTheQuickActions() {
        LeadDetailsActivity lead = openLead();
        tapCell(lead, lead.getString(R.string.quotes));
        TestBackend.settle();
        // No quotes exist yet, so the empty view shows.
        assertEquals(View.VISIBLE, lead.findViewById(R.id.no_quotes).getVisibility());
        android.app.Dialog form = quoteForm(lead);
        // The first quote's series is "1".
        assertEquals("1", text(form.findViewById(R.id.quote_series)));
        form.findViewById(R.id.add_button).performClick();
        // Without a template, the add is refused with a toast and nothing is sent.
        assertEquals("Please select template", ShadowToast.getTextOfLatestToast());
        pickTemplate(lead, form);
        form.findViewById(R.id.add_button).performClick();
        TestBackend.settle();
        assertEquals("Quote added", ShadowToast.getTextOfLatestToast());
        // The list now shows one quote. The backend attaches it to the opportunities row at index
        // 2.
        assertEquals(1, ((android.widget.ListView) lead.findViewById(R.id.quotes_list)).getAdapter().getCount());
        // Priya Shah's deal, the one chosen.
        assertEquals(1, backend.table("opportunities").get(2).getAsJsonObject().getAsJsonArray("quotes").size());
    }

    /** Shows the list's last row, as scrolling to the end does, and lets a page it asks for arrive. */
    private static void toTheEnd(android.widget.ListView list) {
        // setSelection alone does not bind rows. Measuring and laying out at 1080×1920 makes the
        // list build them up to the last, and settling lets any page request that triggers finish.
        list.setSelection(list.getAdapter().getCount() - 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        TestBackend.settle();
    }

    @Test
    public void aQuoteAddedAfterScrollingPagesOnThroughTheRecordsQuotes() {
        // A second deal of Priya Shah's with 12 quotes: the record has more than a page of 10.
        JsonObject deal = backend.table("opportunities").get(2).getAsJsonObject().deepCopy();
        com.google.gson.JsonArray quotes = new com.google.gson.JsonArray();
        // Twelve quotes, Q1 to Q12, so the deal has more than a page of 10.
        for (int i = 1; i <= 12; i++) {
            JsonObject quote = new JsonObject();
            quote.addProperty("quote_series_no", "Q" + i);
            quotes.add(quote);
        }
        // Id 5 makes the copy a separate deal from the one it was copied from.
        deal.addProperty("id", 5);
        deal.add("quotes", quotes);
        backend.table("opportunities").add(deal);
        LeadDetailsActivity lead = openLead();
        tapCell(lead, lead.getString(R.string.quotes));
        TestBackend.settle();
        android.widget.ListView list = lead.findViewById(R.id.quotes_list);
        toTheEnd(list);
        // All 12 are shown only if the page after the first 10 arrived during the scroll.
        assertEquals(12, list.getAdapter().getCount());

        android.app.Dialog form = quoteForm(lead);
        pickTemplate(lead, form);
        form.findViewById(R.id.add_button).performClick();
        TestBackend.settle();
        toTheEnd(list);
        // After the add and another scroll, the list holds 13, so the new quote joins the full
        // list and not just the first page.
        assertEquals(13, list.getAdapter().getCount());
    }

    @Test
    public void theJobsTabListsTheLeadsJobs() {
        // Turns on jobEnableStatus in the first lead_detail_settings row before the lead opens;
        // the asserts expect a jobs tab last.
        backend.table("lead_detail_settings").get(0).getAsJsonObject().addProperty("jobEnableStatus", 1);
        LeadListReDesign list = LeadListTest.openLeads();
        // This test opens "Nikhil Rao" instead, whose lead has a job.
        LeadListTest.clickRow((RecyclerView) list.findViewById(R.id.leadRecyclerView), "Nikhil Rao");
        LeadDetailsActivity lead = open(list, LeadDetailsActivity.class);
        com.google.android.material.tabs.TabLayout tabs = lead.findViewById(R.id.tab_layout);
        assertEquals(lead.getString(R.string.jobs), tabs.getTabAt(tabs.getTabCount() - 1).getText().toString());
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        TestBackend.settle();
        // The selected tab loads the lead's jobs; one row is expected, matched by its details
        // text.
        RecyclerView jobs = lead.findViewById(R.id.reports_list);
        assertEquals(1, jobs.getAdapter().getItemCount());
        assertTrue(texts(row(jobs, 0)).contains("Fit two display racks"));
    }
}
