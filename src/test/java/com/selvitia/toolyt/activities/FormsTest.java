/*
 * Robolectric tests drive the forms and approvals screens against an in-process backend, then
 * check both what the screens show and what rows the backend's tables hold. Each test builds a
 * screen from an intent made by HomeMenus or SignIn and follows navigation by reading the next
 * started activity from the shadow. It calls TestBackend.settle() after steps that call the
 * backend, so responses arrive before any assertion. The shared helpers open a form from such an
 * intent, fill its fields by position and save it, so tests keep the order open, fill, save,
 * assert. productsSentTo installs its route handler before a screen opens, which lets it capture
 * the body of a later save.
 */
package com.selvitia.toolyt.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.SignIn;
import com.selvitia.toolyt.TestBackend;
import com.selvitia.toolyt.fragments.FormsFilterDialog;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Forms and approvals: fill a company form, raise and track approvals, discuss one. */
@RunWith(RobolectricTestRunner.class)
public class FormsTest {

    /**
     * Set in setUp before every test; tests seed or read its tables directly, and route overrides
     * let a test capture or fail one request.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so every test reads tables from the backend this call returns
        // rather than from a previous test's instance.
        backend = TestBackend.start();
    }

    /**
     * Fields are found by position: each child of form_tab_layout is one field row holding an
     * EditText with id selectedText, so callers must know the order of the open section's fields.
     */
    private static EditText field(AddFormActivity form, int index) {
        LinearLayout fields = form.findViewById(R.id.form_tab_layout);
        return fields.getChildAt(index).findViewById(R.id.selectedText);
    }

    /** Taps Save on the open section, lets the delayed save reach the server and the saving dialog's 5 s go by. */
    private static void save(AddFormActivity form) {
        shadowOf(form).clickMenuItem(R.id.action_add);
        // The first idle lets the delayed save post its request and settle delivers the answer;
        // asserting before the 6 s idle would still see the 5 s saving dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestBackend.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
    }

    private static AddFormActivity open(Class<? extends AddFormActivity> screen, Intent intent) {
        // Checking the intent's target class makes a test fail at the tap that started the wrong
        // screen, not at a later lookup.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // setup() drives the activity through create, start and resume, and the settle that
        // follows delivers the data the form loads.
        AddFormActivity form = Robolectric.buildActivity(screen, intent).setup().get();
        TestBackend.settle();
        return form;
    }

    /** Holds the added_product_details of the last save that reaches route. */
    private String[] productsSentTo(String route) {
        // A one-element array lets the lambda store the field while the caller keeps the
        // reference; sent[0] stays null until a save reaches the route, and each later save
        // overwrites it.
        String[] sent = new String[1];
        backend.route(route, request -> {
            sent[0] = request.field("added_product_details");
            return new JsonObject();
        });
        return sent;
    }

    /** Opens the first form on the approvals screen and fills its two fields. */
    private static AddFormActivity filledApproval(ApprovalActivity approvals) {
        GridView forms = approvals.findViewById(R.id.expGridOptions);
        // getView builds the first cell outside any layout pass, and performClick fires its
        // listener, which is expected to start the approval form read next.
        forms.getAdapter().getView(0, null, forms).performClick();
        AddFormActivity form = open(AddApprovalFormActivity.class, shadowOf(approvals).getNextStartedActivity());
        // Values go in by position; the raise test later reads "12" back from the saved approval
        // under section "411" and field discount.
        field(form, 0).setText("Kiran Stores");
        field(form, 1).setText("12");
        return form;
    }

    @Test
    public void aCompanyFormFromQuickAddIsFilledAndSaved() {
        GeneralAllFormsActivity list = Robolectric.buildActivity(GeneralAllFormsActivity.class, HomeMenus.quickAdd(14)).setup().get();
        TestBackend.settle();
        // Before any category filter the list is expected to count two forms from the backend's
        // data.
        assertEquals("2 Forms", ((TextView) list.findViewById(R.id.tv_list_count)).getText().toString());

        AddFormActivity form = open(AddFormActivity.class, HomeMenus.tapRow(list, list.findViewById(R.id.rv_forms), 0));
        field(form, 0).setText("Aluva yard");
        field(form, 1).setText("Needs a gate");
        save(form);

        assertTrue(form.isFinishing());
        // The save is expected to append a second row to form_values at index 1, with values
        // nested first under section key "311" and then under field name.
        JsonObject saved = backend.table("form_values").get(1).getAsJsonObject();
        assertEquals(101, saved.get("user_id").getAsInt());
        assertEquals("Aluva yard", saved.getAsJsonObject("values").getAsJsonObject("311").get("site_name").getAsString());
    }

    @Test
    public void aServerErrorOnSavingLeavesTheFormUsable() {
        // Both submit routes answer 503, so the company form and the approval form each meet a
        // server error when saved.
        backend.route("app/submit-form-section-element-details", request -> {
            request.status = 503;
            return new JsonObject();
        });
        backend.route("app/submit-approval-form-section-element-details", request -> {
            request.status = 503;
            return new JsonObject();
        });
        GeneralAllFormsActivity list = Robolectric.buildActivity(GeneralAllFormsActivity.class, HomeMenus.quickAdd(14)).setup().get();
        TestBackend.settle();
        AddFormActivity form = open(AddFormActivity.class, HomeMenus.tapRow(list, list.findViewById(R.id.rv_forms), 0));
        field(form, 0).setText("Aluva yard");
        field(form, 1).setText("Needs a gate");
        save(form);
        // After the failure the saving dialog must be closed and FLAG_NOT_TOUCHABLE cleared;
        // masking the flags with that bit and comparing to 0 checks only that bit, whatever other
        // flags are set.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, form.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        ApprovalActivity approvals = Robolectric.buildActivity(ApprovalActivity.class, HomeMenus.quickAdd(18)).setup().get();
        TestBackend.settle();
        // The approval form's save goes to the second failing route, and the same two checks
        // follow.
        AddFormActivity approval = filledApproval(approvals);
        save(approval);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, approval.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    @Test
    public void aCategoryPickedInTheCompanyFormsIsUndoneByAll() {
        GeneralAllFormsActivity list = Robolectric.buildActivity(GeneralAllFormsActivity.class, HomeMenus.quickAdd(14)).setup().get();
        TestBackend.settle();
        Spinner categories = list.findViewById(R.id.spinner_category);
        TextView count = list.findViewById(R.id.tv_list_count);
        // Position 2 narrows the list to one form; position 0 is the all entry and must bring the
        // count back to two.
        categories.setSelection(2);
        TestBackend.settle();
        assertEquals("1 Forms", count.getText().toString());

        categories.setSelection(0);
        TestBackend.settle();
        assertEquals("2 Forms", count.getText().toString());
    }

    @Test
    public void anApprovalIsRaisedFromQuickAddAndListedAsPending() {
        ApprovalActivity approvals = Robolectric.buildActivity(ApprovalActivity.class, HomeMenus.quickAdd(18)).setup().get();
        TestBackend.settle();
        AddFormActivity form = filledApproval(approvals);
        save(form);
        assertTrue(form.isFinishing());

        // Position 0 opens the list this test reads as sent requests, while receivedRequest uses
        // position 1.
        approvals.onItemClick(0);
        ApprovalHeaderFormsActivity sent = Robolectric.buildActivity(ApprovalHeaderFormsActivity.class,
                shadowOf(approvals).getNextStartedActivity()).setup().get();
        TestBackend.settle();
        assertEquals(1, ((RecyclerView) sent.findViewById(R.id.rv_forms)).getAdapter().getItemCount());
        // The one who raised it cannot decide it.
        HomeMenus.tapRow(sent, sent.findViewById(R.id.rv_forms), 0);
        // The dialog opened from the requester's own row must hide its approve button.
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.btn_approve).getVisibility());
        // The new approval sits at index 1 after the seeded one, keeps status 0 and stores
        // discount "12" under section "411".
        JsonObject raised = backend.table("approvals").get(1).getAsJsonObject();
        assertEquals(0, raised.get("status").getAsInt());
        assertEquals("12", raised.getAsJsonObject("values").getAsJsonObject("411").get("discount").getAsString());
    }

    @Test
    public void aFormsApprovalListIsSwitchedByStatus() {
        // Copying the first seeded approval keeps its other fields valid; the copies differ by
        // form_value_id, and one has status 2 and the other status 0.
        JsonObject mine = backend.table("approvals").get(0).getAsJsonObject().deepCopy();
        mine.addProperty("form_value_id", 702);
        mine.addProperty("form_id", 41);
        mine.addProperty("user_id", 101);
        mine.addProperty("status", 2);
        backend.table("approvals").add(mine);
        JsonObject undecided = mine.deepCopy();
        undecided.addProperty("form_value_id", 703);
        undecided.addProperty("status", 0);
        backend.table("approvals").add(undecided);
        ApprovalActivity approvals = Robolectric.buildActivity(ApprovalActivity.class, HomeMenus.profileMenu(21)).setup().get();
        TestBackend.settle();
        GridView forms = approvals.findViewById(R.id.expGridOptions);
        forms.getAdapter().getView(0, null, forms).performClick();
        ApprovalListActivity list = Robolectric.buildActivity(ApprovalListActivity.class, shadowOf(approvals).getNextStartedActivity()).setup().get();
        TestBackend.settle();
        RecyclerView rows = list.findViewById(R.id.approvalList);
        // All shows both copies; then pending shows the status-0 row, rejected none, and approved
        // the status-2 row, which ties status 2 to the approved tab.
        assertEquals(2, rows.getAdapter().getItemCount());
        BottomNavigationViewEx tabs = list.findViewById(R.id.bnve_no_text);
        // Selecting a tab fires its listener, so each switch is settled before the count is read.
        tabs.setSelectedItemId(R.id.pending);
        TestBackend.settle();
        assertEquals(1, rows.getAdapter().getItemCount());
        tabs.setSelectedItemId(R.id.rejected);
        TestBackend.settle();
        assertEquals(0, rows.getAdapter().getItemCount());
        tabs.setSelectedItemId(R.id.approved);
        TestBackend.settle();
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    /** The approver's received requests, with the first one's details opened. */
    private static ApprovalHeaderFormsActivity receivedRequest() {
        // The chain is profile menu entry 21, then the received list at position 1, then a tap on
        // its first row; callers fetch the details dialog this leaves open with getLatestDialog.
        ApprovalActivity approvals = Robolectric.buildActivity(ApprovalActivity.class, HomeMenus.profileMenu(21)).setup().get();
        TestBackend.settle();
        approvals.onItemClick(1);
        ApprovalHeaderFormsActivity received = Robolectric.buildActivity(ApprovalHeaderFormsActivity.class,
                shadowOf(approvals).getNextStartedActivity()).setup().get();
        TestBackend.settle();
        HomeMenus.tapRow(received, received.findViewById(R.id.rv_forms), 0);
        return received;
    }

    @Test
    public void theApproverApprovesAReceivedRequest() {
        ApprovalHeaderFormsActivity received = receivedRequest();
        Dialog details = ShadowDialog.getLatestDialog();
        // The details dialog names the requester in tv_status_changed_by before the approver acts.
        assertEquals("Requested by : Ravi Kumar", ((TextView) details.findViewById(R.id.tv_status_changed_by)).getText().toString());
        details.findViewById(R.id.btn_approve).performClick();

        AddFormActivity form = open(AddApprovalFormActivity.class, shadowOf(received).getNextStartedActivity());
        // Approving opens the approval form prefilled with the request's values, so its first
        // field already holds "Chennai" without any typing.
        assertEquals("Chennai", field(form, 0).getText().toString());
        save(form);
        assertTrue(form.isFinishing());
        // Saving the approver's form sets the seeded approval at index 0 to status 2, the value
        // the approved tab lists.
        assertEquals(2, backend.table("approvals").get(0).getAsJsonObject().get("status").getAsInt());
    }

    @Test
    public void aRequestsSavedProductsAreSentBackWhenThePickerIsNotOpened() {
        // The second approval form gets product_enable_status 2, and the first request gets one
        // saved product and one category, so the save has products to send though the picker is
        // never opened.
        backend.table("approval_forms").get(1).getAsJsonObject().addProperty("product_enable_status", 2);
        JsonObject request = backend.table("approvals").get(0).getAsJsonObject();
        request.add("selected_product_details", JsonParser.parseString("[{\"id\": 301, \"product_id\": 301, \"product_name\": \"Steel Bolt\", \"product_icon\": \"\", \"quantity\": 4}]"));
        request.add("selected_category_details", JsonParser.parseString("[{\"id\": 1}]"));
        String[] sent = productsSentTo("app/submit-approval-form-section-element-details");
        ApprovalHeaderFormsActivity received = receivedRequest();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_approve).performClick();
        save(open(AddApprovalFormActivity.class, shadowOf(received).getNextStartedActivity()));
        // The body is five arrays with one entry each: category id 1, product id 301, quantity 4,
        // then "0" and an empty string.
        assertEquals("[[\"1\"],[\"301\"],[\"4\"],[\"0\"],[\"\"]]", sent[0]);
    }

    @Test
    public void productsPickedForOneCompanyFormAreNotSentWithTheNext() {
        String[] sent = productsSentTo("app/submit-form-section-element-details");
        GeneralAllFormsActivity list = Robolectric.buildActivity(GeneralAllFormsActivity.class, HomeMenus.quickAdd(14)).setup().get();
        TestBackend.settle();
        AddFormActivity first = open(AddFormActivity.class, HomeMenus.tapRow(list, list.findViewById(R.id.rv_forms), 0));
        // The first form opens the picker; checking the first product of the first category and
        // pressing add picks a product for that form alone.
        first.findViewById(R.id.add_product_layout).performClick();
        ProductPopUpNew picker = Robolectric.buildActivity(ProductPopUpNew.class, shadowOf(first).getNextStartedActivity()).setup().get();
        TestBackend.settle();
        ExpandableListView products = picker.findViewById(R.id.product_category_list);
        ((CheckBox) products.getExpandableListAdapter().getChildView(0, 0, false, null, products).findViewById(R.id.product_check)).setChecked(true);
        shadowOf(picker).clickMenuItem(R.id.action_add);

        // The second form is opened from the same list without touching products, so all five
        // arrays it sends must be empty; a product list kept from the first form would show here.
        AddFormActivity next = open(AddFormActivity.class, HomeMenus.tapRow(list, list.findViewById(R.id.rv_forms), 0));
        field(next, 0).setText("Aluva yard");
        field(next, 1).setText("Needs a gate");
        save(next);
        assertEquals("[[],[],[],[],[]]", sent[0]);
    }

    @Test
    public void aCommentIsAddedFromItsNotification() {
        // The notification's extra_datas point at form value 701, so tapping it is expected to
        // open that approval's comment thread.
        JsonObject push = new JsonObject();
        push.addProperty("id", 990);
        push.addProperty("user_id", 101);
        push.addProperty("type", 38);
        push.addProperty("title", "New comment");
        push.addProperty("content", "Ravi commented on Travel advance");
        push.addProperty("created_at", "2026-12-15 09:00");
        push.addProperty("read_required_status", 1);
        push.addProperty("read_status", 0);
        push.addProperty("deeplink_status", 1);
        push.addProperty("extra_datas", "{\"form_value_id\":\"701\"}");
        backend.table("notifications").add(push);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, SignIn.signIn(SignIn.USER, SignIn.PASSWORD)).setup().get();
        TestBackend.settle();
        shadowOf(home).clickMenuItem(R.id.action_notification);
        NotificationListActivity list = Robolectric.buildActivity(NotificationListActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        TestBackend.settle();
        RecyclerView items = list.findViewById(R.id.recyclerView);
        // Measuring and laying out at 480x1600 makes the RecyclerView create holders; without a
        // layout, findViewHolderForAdapterPosition(0) finds none.
        items.measure(0, 0);
        items.layout(0, 0, 480, 1600);
        items.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_notification_item).performClick();
        TestBackend.settle();

        ApprovalCommentActivity thread = Robolectric.buildActivity(ApprovalCommentActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        TestBackend.settle();
        ListView comments = thread.findViewById(R.id.listMessages);
        // The thread starts with one comment; sending adds a second and a row at index 1 of
        // approval_notes with commented_by 101.
        assertEquals(1, comments.getAdapter().getCount());
        ((EditText) thread.findViewById(R.id.et_add_comment)).setText("Approved once the ticket is booked");
        thread.findViewById(R.id.btn_send_comment).performClick();
        TestBackend.settle();
        assertEquals(2, comments.getAdapter().getCount());
        assertEquals(101, backend.table("approval_notes").get(1).getAsJsonObject().get("commented_by").getAsInt());
    }

    /** Taps a row's approve badge, enters the comment and taps the given dialog button. */
    private static void decide(View row, String comment, int button) {
        // The approve badge opens a dialog with a comment box; the button argument picks approve
        // or reject, and the settle delivers the update before callers read the table.
        row.findViewById(R.id.relativeLayoutApprove).performClick();
        Dialog decide = ShadowDialog.getLatestDialog();
        ((EditText) decide.findViewById(R.id.etComment)).setText(comment);
        decide.findViewById(button).performClick();
        TestBackend.settle();
    }

    @Test
    public void theApproverRejectsAndApprovesTeamMembersFormsFromTheFormsMenu() {
        // A copy of the first form_values row under form_value_id 602 gives the list two entries
        // to decide on.
        JsonObject second = backend.table("form_values").get(0).getAsJsonObject().deepCopy();
        second.addProperty("form_value_id", 602);
        backend.table("form_values").add(second);
        GeneralFormsActivity forms = Robolectric.buildActivity(GeneralFormsActivity.class, HomeMenus.profileMenu(14)).setup().get();
        TestBackend.settle();
        shadowOf(forms).clickMenuItem(R.id.filter);
        TestBackend.settle();
        FormsFilterDialog filter = null;
        // The filter dialog is found by type among the attached fragments; if none is attached,
        // filter stays null.
        for (Fragment fragment : forms.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FormsFilterDialog) {
                filter = (FormsFilterDialog) fragment;
            }
        }
        // Row 1 in each filter list is tapped, then the toolbar's action_add applies the choice.
        HomeMenus.tapRow(forms, filter.getView().findViewById(R.id.recycler_view), 1);
        HomeMenus.tapRow(forms, filter.getView().findViewById(R.id.content_list), 1);
        ((Toolbar) filter.getView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_add, 0);
        TestBackend.settle();

        RecyclerView list = forms.getSupportFragmentManager().findFragmentById(R.id.forms_fragment_holder).getView().findViewById(R.id.rv_forms);
        // One holder is created and rebound, first to position 1 and then to 0, so each decide
        // acts on that row's data; row 1 maps to the table's first entry, rejected with status 2,
        // and row 0 to the copy, approved with status 1.
        RecyclerView.ViewHolder row = list.getAdapter().onCreateViewHolder(list, 0);
        list.getAdapter().onBindViewHolder(row, 1);
        decide(row.itemView, "Photos missing", R.id.button_reject);
        list.getAdapter().onBindViewHolder(row, 0);
        decide(row.itemView, "Site checked", R.id.button_approve);
        JsonObject entry = backend.table("form_values").get(0).getAsJsonObject();
        assertEquals(2, entry.get("approve_reject_status").getAsInt());
        assertEquals("Photos missing", entry.get("approve_reject_reason").getAsString());
        JsonObject approved = backend.table("form_values").get(1).getAsJsonObject();
        assertEquals(1, approved.get("approve_reject_status").getAsInt());
        assertEquals("Site checked", approved.get("approve_reject_reason").getAsString());
    }

    @Test
    public void aFormIsFilledForALeadFromItsFormsTab() {
        // The test sets formStatus 2 on the first lead_detail_settings row before opening the
        // lead, since it needs the Forms tab and its add button.
        backend.table("lead_detail_settings").get(0).getAsJsonObject().addProperty("formStatus", 2);
        LeadListReDesign leads = LeadListTest.openLeads();
        LeadListTest.clickRow(leads.findViewById(R.id.leadRecyclerView), "Priya Shah");
        ActivityController<LeadDetailsActivity> lead = Robolectric.buildActivity(LeadDetailsActivity.class,
                shadowOf(leads).getNextStartedActivity()).setup();
        TestBackend.settle();
        TabLayout tabs = lead.get().findViewById(R.id.tab_layout);
        // The Forms tab is found by its text, so the test does not depend on its position.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if ("Forms".equals(String.valueOf(tabs.getTabAt(i).getText()))) {
                tabs.getTabAt(i).select();
            }
        }
        TestBackend.settle();
        lead.get().findViewById(R.id.add_new_form_layout).performClick();
        FormsList forms = Robolectric.buildActivity(FormsList.class, shadowOf(lead.get()).getNextStartedActivity()).setup().get();
        TestBackend.settle();
        AddFormActivity form = open(AddFormActivity.class, HomeMenus.tapRow(forms, forms.findViewById(R.id.forms_list), 0));
        field(form, 0).setText("Shah Textiles");
        save(form);

        // Pausing and resuming the lead screen is expected to reload its forms list, which must
        // now hold the saved entry.
        lead.pause().resume();
        TestBackend.settle();
        ListView entries = lead.get().findViewById(R.id.forms_list);
        assertEquals(1, entries.getAdapter().getCount());
        TextView date = entries.getAdapter().getView(0, null, entries).findViewById(R.id.updated_at);
        // The row must show the save day, formatted as dd-MM-yyyy from the test's own clock.
        assertEquals("Updated at " + new SimpleDateFormat("dd-MM-yyyy").format(new Date()), date.getText().toString());
        JsonObject saved = backend.table("form_values").get(1).getAsJsonObject();
        // The saved entry links to the lead through element_type 0 and element_id equal to
        // LeadDetailsActivity.id.
        assertEquals(0, saved.get("element_type").getAsInt());
        assertEquals(LeadDetailsActivity.id, saved.get("element_id").getAsLong());

        // The decision is taken from the lead's forms list, whose rows carry the same approve
        // badge as the forms menu.
        decide(entries.getAdapter().getView(0, null, entries), "Matches the site", R.id.button_approve);
        // saved was read from the table before decide, so these checks pass only if the backend
        // updates that same object in place rather than replacing it.
        assertEquals(1, saved.get("approve_reject_status").getAsInt());
        assertEquals("Matches the site", saved.get("approve_reject_reason").getAsString());
    }
}
