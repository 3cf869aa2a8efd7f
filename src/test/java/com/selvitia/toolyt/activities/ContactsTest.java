/*
 * Robolectric tests of the contact book against a fresh TestBackend whose contacts table starts
 * with two rows. They cover listing and opening a contact, notes and favourite, editing through
 * the details dialog, the quick-add form with its mandatory name, privilege gating of the add
 * buttons, search and paging. Each screen is built from an intent produced by a HomeMenus helper
 * or by a tap on another screen. Every action is followed by TestBackend.settle so backend replies
 * land before the assertions. The helpers add and scrollToEnd cover the form fill and the layout
 * pass that asks for the next page.
 */
package com.selvitia.toolyt.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The contact book: browse from the profile menu, open a contact (note, favourite, edit), add one from the quick-add grid. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

    /**
     * Created fresh for each test. Tests edit its tables before building a screen and read them
     * back afterwards.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
    }

    @Test
    public void theBookListsContactsAndOpensOne() {
        // Profile menu entry 19 opens the contact list. The two stored contacts must both be
        // listed and the no-data view must stay hidden.
        ContactListActivity list = Robolectric.buildActivity(ContactListActivity.class, HomeMenus.profileMenu(19)).setup().get();
        TestBackend.settle();
        RecyclerView contacts = list.findViewById(R.id.contactsRecyclerView);
        assertEquals(2, contacts.getAdapter().getItemCount());
        assertFalse(list.findViewById(R.id.tv_no_data).isShown());

        // tapRow turns a tap on row 0 into the intent the list starts, and that intent is used to
        // build the details screen.
        ContactDetailsActivity details = Robolectric.buildActivity(ContactDetailsActivity.class,
                HomeMenus.tapRow(list, contacts, 0)).setup().get();
        TestBackend.settle();
        assertEquals("Meera Pillai", ((TextView) details.findViewById(R.id.contact_name)).getText().toString());

        ((EditText) details.findViewById(R.id.et_note)).setText("Prefers calls after 4 pm");
        details.findViewById(R.id.btn_add_note).performClick();
        // Note and favourite are sent together before one settle. The note list must then hold one
        // entry.
        details.findViewById(R.id.iv_favourite).performClick();
        TestBackend.settle();
        assertEquals(1, ((RecyclerView) details.findViewById(R.id.rv_notes)).getAdapter().getItemCount());
        // A single tap on the star must leave the stored is_favourite flag of the first contact at
        // 0.
        assertEquals(0, backend.table("contacts").get(0).getAsJsonObject().get("is_favourite").getAsInt());
    }

    @Test
    public void withoutTheAddPrivilegeTheAddButtonsOpenNothing() {
        // Turns off contacts_menu_add on the first role of the first company. It is set before the
        // list is built so the screen sees it when it loads.
        backend.table("companies").get(0).getAsJsonObject().getAsJsonArray("roles").get(0).getAsJsonObject()
                .getAsJsonObject("privilege").addProperty("contacts_menu_add", 0);
        ContactListActivity list = Robolectric.buildActivity(ContactListActivity.class, HomeMenus.profileMenu(19)).setup().get();
        TestBackend.settle();
        list.findViewById(R.id.fab_add_contact).performClick();
        list.findViewById(R.id.add_record).performClick();
        // Neither the floating button nor add_record may start any activity.
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void aContactIsEditedFromItsDetails() {
        ContactListActivity list = Robolectric.buildActivity(ContactListActivity.class, HomeMenus.profileMenu(19)).setup().get();
        TestBackend.settle();
        ContactDetailsActivity details = Robolectric.buildActivity(ContactDetailsActivity.class,
                HomeMenus.tapRow(list, list.findViewById(R.id.contactsRecyclerView), 1)).setup().get();
        TestBackend.settle();
        // The edit action opens a dialog of custom fields whose first row holds the contact's
        // name.
        shadowOf(details).clickMenuItem(R.id.action_edit);
        TestBackend.settle();
        EditText name = details.customFieldsLayout.getChildAt(0).findViewById(R.id.selectedText);
        assertEquals("Vikram Rao", name.getText().toString());
        name.setText("Vikram S. Rao");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestBackend.settle();

        // After the save, the new name must appear in three places: the stored row, the details
        // header and the list. The list is checked by binding row 1 again into a fresh view-type-0
        // holder, because the list is not laid out.
        assertEquals("Vikram S. Rao", backend.table("contacts").get(1).getAsJsonObject().get("contact_name").getAsString());
        assertEquals("Vikram S. Rao", ((TextView) details.findViewById(R.id.contact_name)).getText().toString());
        RecyclerView book = list.findViewById(R.id.contactsRecyclerView);
        RecyclerView.ViewHolder row = book.getAdapter().createViewHolder(book, 0);
        book.getAdapter().bindViewHolder(row, 1);
        assertEquals("Vikram S. Rao", ((TextView) row.itemView.findViewById(R.id.companyName)).getText().toString());
    }

    /** Fills the quick-add contact form (name, phone) and taps Save. */
    private AddContactActivity add(String name, String phone) {
        // Quick-add entry 2 is the add-contact form. Its first two custom-field rows are name and
        // phone.
        AddContactActivity add = Robolectric.buildActivity(AddContactActivity.class, HomeMenus.quickAdd(2)).setup().get();
        TestBackend.settle();
        LinearLayout fields = add.findViewById(R.id.custom_fields);
        ((EditText) fields.getChildAt(0).findViewById(R.id.selectedText)).setText(name);
        ((EditText) fields.getChildAt(1).findViewById(R.id.selectedText)).setText(phone);
        // The form saves through its action_add menu item, and a successful save finishes the
        // activity.
        shadowOf(add).clickMenuItem(R.id.action_add);
        TestBackend.settle();
        return add;
    }

    @Test
    public void aNewContactJoinsTheBook() {
        assertTrue(add("Kiran Shah", "+1 555 0203").isFinishing());
        // The two stored contacts come first, so the new one lands at index 2.
        assertEquals("Kiran Shah", backend.table("contacts").get(2).getAsJsonObject().get("contact_name").getAsString());
    }

    @Test
    public void aContactWithoutItsMandatoryNameIsRefused() {
        // An empty name keeps the form open, shows the mandatory-field toast and leaves the table
        // at two rows.
        assertFalse(add("", "+1 555 0203").isFinishing());
        assertEquals("Please enter Name", ShadowToast.getTextOfLatestToast());
        assertEquals(2, backend.table("contacts").size());
    }

    @Test
    public void aSearchWithNoMatchEmptiesTheList() {
        ContactListActivity list = Robolectric.buildActivity(ContactListActivity.class, HomeMenus.profileMenu(19)).setup().get();
        TestBackend.settle();
        // The search is submitted. The count label reads "<count> <contacts string>", so a search
        // with no match shows "0 " plus that string together with the no-records layout.
        list.searchView.setQuery("Nobody", true);
        TestBackend.settle();
        assertEquals("0 " + list.getString(R.string.contacts), ((TextView) list.findViewById(R.id.tv_list_count)).getText().toString());
        assertTrue(list.findViewById(R.id.layout_no_records).isShown());
    }

    /** Lays the list out as the screen's next draw does, after scrolling it to its last row. */
    private static void scrollToEnd(RecyclerView list) {
        // Scrolling alone does not run layout under Robolectric. An exact 1080×1920 measure and
        // layout places the last row on screen, so the list's scroll handling can ask for the next
        // page, and settle lets that page arrive.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        TestBackend.settle();
    }

    @Test
    public void clearingTheSearchAfterPagingReloadsTheBookFromItsFirstPage() {
        // Adds 23 copies of the first contact, each with its own id and a "Zoya" name, so the
        // table holds 2 + 23 = 25 rows.
        for (int i = 0; i < 23; i++) {
            JsonObject contact = backend.table("contacts").get(0).getAsJsonObject().deepCopy();
            contact.addProperty("contact_id", 100 + i);
            contact.addProperty("contact_name", "Zoya " + i);
            backend.table("contacts").add(contact);
        }
        ContactListActivity list = Robolectric.buildActivity(ContactListActivity.class, HomeMenus.profileMenu(19)).setup().get();
        TestBackend.settle();
        RecyclerView book = list.findViewById(R.id.contactsRecyclerView);
        scrollToEnd(book);
        // The first page shows 20 rows, as checked after the reload below. Reaching the end loads
        // the remaining 5, for 25.
        assertEquals(25, book.getAdapter().getItemCount());

        // The search is typed and then cleared without submitting. The book must then reload from
        // its first page, 20 rows, and not keep the 25 it had paged in.
        list.searchView.setQuery("Zoya", false);
        list.searchView.setQuery("", false);
        TestBackend.settle();
        assertEquals(20, book.getAdapter().getItemCount());
        scrollToEnd(book);
        // Paging after the reload must work again and reach 25 rows.
        assertEquals(25, book.getAdapter().getItemCount());

        // The stand-in answers nothing while its lock is held: the list is scrolled while a submitted search loads.
        synchronized (backend) {
            list.searchView.setQuery("Zoya", true);
            book.scrollBy(0, 3000);
        }
        TestBackend.settle();
        assertEquals(20, book.getAdapter().getItemCount());
    }

    @Test
    public void keepingFromTheBackPromptThenTappingSaveAddsTheContactOnce() {
        AddContactActivity add = Robolectric.buildActivity(AddContactActivity.class, HomeMenus.quickAdd(2)).setup().get();
        TestBackend.settle();
        LinearLayout fields = add.findViewById(R.id.custom_fields);
        ((EditText) fields.getChildAt(0).findViewById(R.id.selectedText)).setText("Kiran Shah");
        ((EditText) fields.getChildAt(1).findViewById(R.id.selectedText)).setText("+1 555 0203");
        // Back on a filled form shows a prompt. Its positive button keeps the user on the form,
        // and Save must then add the contact exactly once, for 3 rows.
        add.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(add).clickMenuItem(R.id.action_add);
        TestBackend.settle();

        assertTrue(add.isFinishing());
        assertEquals(3, backend.table("contacts").size());
    }
}
