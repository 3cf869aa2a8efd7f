/*
 * Exercises the sub-records of a single lead: contacts, call logs, tagged colleagues and hashtags,
 * products, documents and photos. setUp opens the lead list through LeadListTest.openLeads, taps
 * one lead and keeps the built LeadDetailsActivity in lead; each test then reaches its screen
 * through open, tab or LeadDetailsTest.tapCell. The dialog helpers dialogView, type and positive
 * always act on the latest dialog shown, so each call must come after the action that opens its
 * dialog. Assertions check both the screen's adapters and the rows the backend stored, read
 * through backend.table.
 */
package com.selvitia.toolyt.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.dpizarro.autolabel.library.AutoLabelUI;
import com.google.gson.JsonObject;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.SignIn;
import com.selvitia.toolyt.TestBackend;
import com.selvitia.toolyt.models.ProductCategoryModel;
import com.selvitia.toolyt.realmDB.RealmController;

import backend.Backend;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A lead's sub-records, each screen opened from the lead's details as the app opens it. */
@RunWith(RobolectricTestRunner.class)
public class LeadRecordsTest {

    /**
     * The handle TestBackend.start returns, used to seed and read tables and to replace a route's
     * reply.
     */
    private Backend backend;
    /**
     * The lead's details screen; reopen and pickFirstProduct replace it with a freshly built one.
     */
    private LeadDetailsActivity lead;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        SignIn.readyDevice();
        LeadListReDesign list = LeadListTest.openLeads();
        LeadListTest.clickRow((RecyclerView) list.findViewById(R.id.leadRecyclerView), "Priya Shah");
        // Built from the intent the row tap started, so it carries the lead that row selected.
        lead = Robolectric.buildActivity(LeadDetailsActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        TestBackend.settle();
    }

    /** The screen the digest's 'more' link with this id opens. */
    private <T extends Activity> T open(int more, Class<T> type) {
        // Tapping the 'more' view starts the next screen; the assertion fails with both class
        // names if another screen was started.
        lead.findViewById(more).performClick();
        Intent next = shadowOf(lead).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, next).setup().get();
        TestBackend.settle();
        return screen;
    }

    private static View dialogView(int id) {
        // Searches only the most recently shown dialog.
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    /** Taps the positive button of the latest dialog (platform or appcompat). */
    private static void positive() {
        // Both the platform and the appcompat AlertDialog are handled, since the screens here show
        // either kind.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof AlertDialog) {
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        // Settling after the tap lets any request the positive action sent get its reply before
        // the caller asserts.
        TestBackend.settle();
    }

    private static void type(int id, String text) {
        ((EditText) dialogView(id)).setText(text);
    }

    /**
     * Binds the row at that position into a new holder of its view type, the same way clickRow
     * does.
     */
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(holder, position);
        return holder;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Adds a contact to the lead through the contacts screen's dialog. */
    private LeadDetailsContacts addContact(String name, String phone) {
        LeadDetailsContacts contacts = open(R.id.leads_contact_more, LeadDetailsContacts.class);
        // This tap opens the add dialog, which type and dialogView then fill in.
        contacts.findViewById(R.id.add_more_contacts_layout).performClick();
        type(R.id.name, name);
        type(R.id.phone, phone);
        dialogView(R.id.add_button).performClick();
        // Settled so the add's reply reaches the list that the caller counts.
        TestBackend.settle();
        return contacts;
    }

    @Test
    public void contactsAreAddedEditedAndDeleted() {
        LeadDetailsContacts contacts = addContact("Anita Shah", "9876543210");
        RecyclerView list = contacts.findViewById(R.id.contacts_list);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Anita Shah", text(row(list, 0).itemView, R.id.name));

        // A fresh bind of row 0 gives a holder whose edit button has its listener, and the tap
        // opens the edit dialog.
        row(list, 0).itemView.findViewById(R.id.edit).performClick();
        type(R.id.name, "Anita Mehta");
        type(R.id.email, "not-an-email");
        dialogView(R.id.add_button).performClick();
        // An invalid email is refused with a toast before anything is sent, so no settle is needed
        // here.
        assertEquals(contacts.getString(R.string.enter_valid_email), ShadowToast.getTextOfLatestToast());
        type(R.id.email, "anita@shah.example");
        dialogView(R.id.add_button).performClick();
        TestBackend.settle();
        assertEquals("Anita Mehta", text(row(list, 0).itemView, R.id.name));
        // Index 2 is the third contacts row: the backend already holds two, as the size of 2 left
        // after the delete shows.
        assertEquals("Anita Mehta", backend.table("contacts").get(2).getAsJsonObject().get("contact_name").getAsString());

        row(list, 0).itemView.findViewById(R.id.delete).performClick();
        positive();
        assertEquals(0, list.getAdapter().getItemCount());
        // The delete removes only the contact this test added and keeps the two that were there.
        assertEquals(2, backend.table("contacts").size());
    }

    @Test
    public void aContactTheServerFailsToAddIsReported() {
        // The add route now answers 503 with an empty body, and the screen reports it with the
        // generic error toast.
        backend.route("app/add_customer_contacts", request -> {
            request.status = 503;
            return new JsonObject();
        });
        LeadDetailsContacts contacts = addContact("Anita Shah", "9876543210");
        assertEquals(contacts.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast());
    }

    /** The lead's details opened again (its dashboard read again). */
    private LeadDetailsActivity reopen() {
        // The same intent reopens the same lead, so its dashboard is fetched again with the new
        // data.
        LeadDetailsActivity again = Robolectric.buildActivity(LeadDetailsActivity.class, lead.getIntent()).setup().get();
        TestBackend.settle();
        return again;
    }

    @Test
    public void aCallWithAContactOfTheDashboardIsLoggedListedAndCounted() {
        JsonObject anita = new JsonObject();
        anita.addProperty("contact_id", 3);
        anita.addProperty("customer_id", 2);
        anita.addProperty("contact_name", "Anita Shah");
        anita.addProperty("phone", "9876543210");
        // A contact for customer 2 seeded before reopening so the dashboard lists it in the call
        // form's contact picker.
        backend.table("contacts").add(anita);
        lead = reopen();
        LeadDetailsCallLog calls = open(R.id.lead_calllog_more, LeadDetailsCallLog.class);
        // no_forms is shown while the lead has no call logs.
        assertEquals(View.VISIBLE, calls.findViewById(R.id.no_forms).getVisibility());

        calls.findViewById(R.id.add_new_form_layout).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        ((Spinner) form.findViewById(R.id.data_type)).setSelection(2);
        ((Spinner) form.findViewById(R.id.choose_contact)).setSelection(1);
        type(R.id.duration, "4 min");
        type(R.id.comment, "Asked for a quote");
        TestBackend.settle();
        form.findViewById(R.id.add_button).performClick();
        // Without a date and time the form refuses to send and shows this toast.
        assertEquals(calls.getString(R.string.please_select_date_time), ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.date).performClick();
        // Two positive taps follow the date tap before the form accepts the call.
        positive();
        positive();
        form.findViewById(R.id.add_button).performClick();
        TestBackend.settle();

        ListView list = calls.findViewById(R.id.forms_list);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Asked for a quote", text(row, R.id.comment));
        // The typed "4 min" is shown as "4 min 0 sec".
        assertEquals("4 min 0 sec", text(row, R.id.duration));
        assertEquals("Anita Shah", backend.table("call_logs").get(0).getAsJsonObject().get("name").getAsString());
        // The reopened dashboard counts the new call, giving "1".
        assertEquals("1", ((TextView) reopen().findViewById(R.id.tv_calls_count)).getText().toString());
    }

    @Test
    public void colleaguesAndHashtagsAreTaggedAndRemoved() {
        lead.findViewById(R.id.iv_select_user).performClick();
        // The controller is kept so the screen can be paused and resumed once the tag has been
        // applied.
        ActivityController<TaggedUsersActivity> tagged = Robolectric.buildActivity(TaggedUsersActivity.class, shadowOf(lead).getNextStartedActivity()).setup();
        TestBackend.settle();
        tagged.get().findViewById(R.id.tv_add_tag).performClick();
        TagUserActivity tag = Robolectric.buildActivity(TagUserActivity.class, shadowOf(tagged.get()).getNextStartedActivity()).setup().get();
        TestBackend.settle();
        RecyclerView candidates = tag.findViewById(R.id.rv_users);
        // Five colleagues are offered as candidates.
        assertEquals(5, candidates.getAdapter().getItemCount());
        View ravi = row(candidates, 0).itemView;
        ((CompoundButton) ravi.findViewById(R.id.tag_check)).performClick();
        tag.onOptionsItemSelected(new RoboMenuItem(R.id.apply));
        TestBackend.settle();
        // Applying the selection finishes the picker.
        assertTrue(tag.isFinishing());

        // Pausing and resuming makes the screen show its tags again after the picker closes.
        tagged.pause().resume();
        TestBackend.settle();
        AutoLabelUI labels = tagged.get().findViewById(R.id.tag_list);
        assertEquals(text(ravi, R.id.tag_title), labels.getLabels().get(0).getTag().toString().trim());
        // Child 1 of a label is its remove control; tapping it removes the tag, leaving
        // customer_tags empty.
        labels.getLabels().get(0).getChildAt(1).performClick();
        TestBackend.settle();
        assertEquals(0, backend.table("customer_tags").size());

        lead.findViewById(R.id.tv_tag_label).performClick();
        TaggedUsersActivity hashtags = Robolectric.buildActivity(TaggedUsersActivity.class, shadowOf(lead).getNextStartedActivity()).setup().get();
        TestBackend.settle();
        hashtags.findViewById(R.id.tv_add_hash_tag).performClick();
        type(R.id.comments, "big sale");
        dialogView(R.id.submit).performClick();
        TestBackend.settle();
        labels = hashtags.findViewById(R.id.hashtag_list);
        // The typed "big sale" is shown as one camel-cased tag, "#bigSale".
        assertEquals("#bigSale", labels.getLabels().get(0).getTag().toString().trim());
        labels.getLabels().get(0).getChildAt(1).performClick();
        TestBackend.settle();
        assertEquals(0, backend.table("customer_hashtags").size());
    }

    /** Opens the lead's tab with that title. */
    private void tab(String title) {
        // Selects every tab whose text equals the title; if none matches, no tab changes, but the
        // settle still runs.
        TabLayout tabs = lead.findViewById(R.id.tab_layout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (title.equals(String.valueOf(tabs.getTabAt(i).getText()))) {
                tabs.getTabAt(i).select();
            }
        }
        TestBackend.settle();
    }

    @Test
    public void aCategoryOfTheLeadsProductsIsRemoved() {
        tab(RealmController.getLabel(11));
        ExpandableListView categories = lead.findViewById(R.id.category_list);
        assertEquals(2, categories.getExpandableListAdapter().getGroupCount());
        // Checking a category's check-all box marks every product in it for the delete that
        // follows.
        categories.getExpandableListAdapter().getGroupView(0, false, null, categories).findViewById(R.id.product_check_all).performClick();
        lead.findViewById(R.id.iv_delete_products).performClick();
        TestBackend.settle();
        assertEquals(1, categories.getExpandableListAdapter().getGroupCount());
        // Only the second category, "Cables", is left.
        assertEquals("Cables", ((ProductCategoryModel) categories.getExpandableListAdapter().getGroup(0)).getProductCategory());
    }

    /** From a lead without products, picks the first product in the quick actions' picker; the add is then sent. */
    private void pickFirstProduct() {
        // Index 1 is removed first, because removing index 0 first would shift the second row down
        // and leave index 1 past the end of a two-row table.
        backend.table("customer_products").remove(1);
        backend.table("customer_products").remove(0);
        lead = reopen();
        LeadDetailsTest.tapCell(lead, RealmController.getLabel(11));
        Intent pick = shadowOf(lead).getNextStartedActivity();
        ProductPopUp picker = Robolectric.buildActivity(ProductPopUp.class, pick).setup().get();
        ExpandableListView choices = picker.findViewById(R.id.product_category_list);
        // Checks the first product of the first category in the picker.
        choices.getExpandableListAdapter().getChildView(0, 0, false, null, choices).findViewById(R.id.product_check).performClick();
        shadowOf(picker).clickMenuItem(R.id.action_add);
        // Hands RESULT_OK back to lead for the picker's intent; callers settle afterwards, which
        // lets one of them remove the fragment before the add's reply arrives.
        shadowOf(lead).receiveResult(pick, Activity.RESULT_OK, null);
    }

    @Test
    public void productsPickedFromTheQuickActionsAreAdded() {
        pickFirstProduct();
        TestBackend.settle();
        assertEquals(1, ((RecyclerView) lead.findViewById(R.id.recycler_grid_leads_product)).getAdapter().getItemCount());
        // The stored row carries the picked product's id, 301.
        assertEquals(301, backend.table("customer_products").get(0).getAsJsonObject().get("product_id").getAsInt());
    }

    @Test
    public void leavingBeforeTheProductsAddReplyDoesNotCrash() {
        pickFirstProduct();
        // commitNow removes the fragment at once, before settling delivers the add's reply.
        lead.getSupportFragmentManager().beginTransaction().remove(lead.getSupportFragmentManager().findFragmentById(R.id.lead_details_holder)).commitNow();
        TestBackend.settle();
        // The add still reached the backend, storing one row.
        assertEquals(1, backend.table("customer_products").size());
    }

    @Test
    public void aProductRowOfTheQuickActionsIsRemoved() {
        LeadDetailsTest.tapCell(lead, RealmController.getLabel(11));
        TestBackend.settle();
        RecyclerView products = lead.findViewById(R.id.recycler_grid_leads_product);
        assertEquals(2, products.getAdapter().getItemCount());
        row(products, 0).itemView.findViewById(R.id.lead_product_cardView).performClick();
        // Tapping a product card opens a dialog whose reject button removes that product.
        dialogView(R.id.button_reject).performClick();
        TestBackend.settle();
        assertEquals(1, products.getAdapter().getItemCount());
        assertEquals(1, backend.table("customer_products").size());
        // The second product, 302, is the one left.
        assertEquals(302, backend.table("customer_products").get(0).getAsJsonObject().get("product_id").getAsInt());
    }

    @Test
    public void aDocumentIsAddedFromTheQuickActions() {
        LeadDetailsTest.tapCell(lead, lead.getString(R.string.documents));
        TestBackend.settle();
        lead.findViewById(R.id.add_document).performClick();
        // The screen takes the file content from this static field, so it must be set before the
        // result is delivered.
        com.selvitia.toolyt.fileExplorer.FileExplorer.base64String = "JVBERi0xLjQK";
        // The picked file's name travels in the Config.FileName extra.
        shadowOf(lead).receiveResult(shadowOf(lead).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra(com.selvitia.toolyt.utilities.Config.FileName, "price-list.pdf"));
        TestBackend.settle();
        // The grid shows two cells once the document is added.
        assertEquals(2, ((GridView) lead.findViewById(R.id.documents_list)).getAdapter().getCount());
        // The stored file keeps the name from the extra.
        assertEquals("price-list.pdf", backend.table("customer_files").get(0).getAsJsonObject().get("name").getAsString());
    }

    /** Picks picture from the gallery in the photo chooser just opened. */
    private void pickFromGallery(File picture) {
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // List item 1 of the chooser starts the picker whose result is delivered next.
        TestBackend.settle();
        shadowOf(lead).receiveResult(shadowOf(lead).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        TestBackend.settle();
    }

    @Test
    public void photosArePickedUploadedAndRemoved() throws Exception {
        tab(lead.getString(R.string.photos));
        // Writes a small 64 by 48 JPEG to the cache directory so the picked Uri points at a real
        // image.
        File picture = new File(lead.getCacheDir(), "shop.jpg");
        FileOutputStream out = new FileOutputStream(picture);
        Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        // With no photos yet, this view opens the photo chooser.
        lead.findViewById(R.id.no_products).performClick();
        pickFromGallery(picture);

        GridView grid = lead.findViewById(R.id.photos_list);
        assertEquals(View.VISIBLE, grid.getVisibility());
        // The cell after the photos adds one more.
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        pickFromGallery(picture);
        // Two photos plus the cell that adds more make three cells, matching the two stored files.
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals(2, backend.table("customer_files").size());
        // Removing the first photo asks to confirm first; positive() confirms, leaving one stored
        // file.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.remove_button).performClick();
        positive();
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(1, backend.table("customer_files").size());
    }

    @Test
    public void aFirstDocumentIsAddedToALeadWithNone() throws Exception {
        LeadDetailsDocuments documents = open(R.id.leads_docs_more, LeadDetailsDocuments.class);
        File picture = new File(documents.getCacheDir(), "quote.jpg");
        FileOutputStream out = new FileOutputStream(picture);
        Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();

        GridView grid = documents.findViewById(R.id.photos_list);
        assertEquals(View.VISIBLE, grid.getVisibility());
        // The only cell is the one that adds.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        shadowOf(documents).receiveResult(shadowOf(documents).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        TestBackend.settle();
        // The uploaded document plus the adding cell make two cells.
        assertEquals(2, grid.getAdapter().getCount());
        // A file added from this screen is stored with kind "document".
        assertEquals("document", backend.table("customer_files").get(0).getAsJsonObject().get("kind").getAsString());
    }

    @Test
    public void aDocumentIsListedAndOnlyItsUploaderRemovesIt() {
        JsonObject mine = new JsonObject();
        mine.addProperty("id", 1);
        mine.addProperty("customer_id", 2);
        mine.addProperty("user_id", 101);
        mine.addProperty("kind", "document");
        mine.addProperty("name", "price-list.pdf");
        // deepCopy keeps the second file from changing the first; it differs only in id, uploader
        // and name.
        JsonObject ravis = mine.deepCopy();
        ravis.addProperty("id", 2);
        ravis.addProperty("user_id", 102);
        ravis.addProperty("name", "visit-report.pdf");
        backend.table("customer_files").add(mine);
        backend.table("customer_files").add(ravis);

        GridView grid = open(R.id.leads_docs_more, LeadDetailsDocuments.class).findViewById(R.id.photos_list);
        // Two documents plus the adding cell make three cells.
        assertEquals(3, grid.getAdapter().getCount());
        // The remove button is hidden on the file uploaded by user 102, which the test expects the
        // signed-in user cannot remove.
        assertEquals(View.GONE, grid.getAdapter().getView(1, null, grid).findViewById(R.id.remove_button).getVisibility());
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.remove_button).performClick();
        positive();
        assertEquals(2, grid.getAdapter().getCount());
        // The file left is the one the signed-in user did not upload.
        assertEquals("visit-report.pdf", backend.table("customer_files").get(0).getAsJsonObject().get("name").getAsString());
    }
}
