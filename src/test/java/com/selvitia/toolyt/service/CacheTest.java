/*
 * Checks, under Robolectric, what the app stores in Realm after sign-in: the logout form and side
 * menus fetched by DownloadOfflineForms, and the contacts fetched by ContactsListService. Each
 * test seeds or edits tables in the Backend that TestBackend.start returns and signs in. It then
 * pulls the service start the app queued from the application shadow and drives it with
 * Robolectric.buildService. TestBackend.settle follows each start so the service's server calls
 * finish before Realm is read.
 */
package com.selvitia.toolyt.service;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.JsonObject;
import com.selvitia.toolyt.SignIn;
import com.selvitia.toolyt.TestBackend;
import com.selvitia.toolyt.activities.ContactListActivity;
import com.selvitia.toolyt.models.SideMenuMoreOptionRealm;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.realmDB.tables.ContactsRealm;
import com.selvitia.toolyt.realmDB.tables.CustomFormsRealm;
import com.selvitia.toolyt.realmDB.tables.ListCountsRealm;

import io.realm.Realm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.List;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reference data kept on the device: the logout form and server menus after sign-in, the whole contact book. */
@RunWith(RobolectricTestRunner.class)
public class CacheTest {

    /**
     * Robolectric's application, whose shadow records every service start the app requests so the
     * tests can replay them.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // Kept so a test can add or change server rows before the app asks for them.
        backend = TestBackend.start();
        SignIn.readyDevice();
    }

    /** The next start of that service the app asked for. */
    private Intent nextStart(Class<? extends android.app.Service> type) {
        // Each pass takes one start off the shadow's queue, so starts of other services ahead of
        // the wanted one are used up. Unlike TrackingTest.nextStart this loop does not stop on
        // null, so the caller must know the start was requested.
        Intent start;
        do {
            start = shadowOf(app).getNextStartedService();
        } while (!start.getComponent().getClassName().equals(type.getName()));
        return start;
    }

    /** Runs the next start of that service the app asked for, as the system would. */
    private void runStarted(Class<? extends android.app.Service> type) {
        // Flags 0 and start id 1 stand for a first, ordinary start. The settle that follows lets
        // the service's server round trips finish before anything is asserted.
        Robolectric.buildService(type, nextStart(type)).create().startCommand(0, 1);
        TestBackend.settle();
    }

    @Test
    public void signingInStoresTheLogoutFormAndMenus() {
        SignIn.signIn(SignIn.USER, SignIn.PASSWORD);
        // Signing in is what queues the DownloadOfflineForms start run here.
        runStarted(DownloadOfflineForms.class);

        Realm realm = Realm.getDefaultInstance();
        CustomFormsRealm form = realm.where(CustomFormsRealm.class).equalTo("formName", "LogoutForm").findFirst();
        assertTrue(form.getFormFields().contains("Orders taken today"));
        // copyFromRealm detaches the rows so the list can still be read after the realm is closed
        // on the next line.
        List<SideMenuMoreOptionRealm> menus = realm.copyFromRealm(realm.where(SideMenuMoreOptionRealm.class).findAll());
        realm.close();
        assertEquals(2, menus.size());
        assertEquals("Price list", menus.get(0).getMenuName());
    }

    @Test
    public void theContactBookIsCachedPageByPage() {
        // Adds ids 3 to 250, 248 rows. The even ids 4 to 250 (124 of them) get company 83 and the
        // odd ids 3 to 249 (124) get 84, so only half of the added rows match one company.
        for (int i = 3; i <= 250; i++) {
            JsonObject contact = new JsonObject();
            contact.addProperty("contact_id", i);
            contact.addProperty("company_id", i % 2 == 0 ? 83 : 84);
            contact.addProperty("contact_name", "Contact " + i);
            backend.table("contacts").add(contact);
        }
        // A one-element array lets the anonymous receiver change the count from inside onReceive.
        final int[] pages = {0};
        // Counts "contact_update" local broadcasts, which the asserts below expect once per page
        // stored.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                pages[0]++;
            }
        }, new IntentFilter("contact_update"));
        SignIn.signIn(SignIn.USER, SignIn.PASSWORD);
        // Opening the contact list is what queues the ContactsListService start run below.
        Robolectric.buildActivity(ContactListActivity.class).setup();
        TestBackend.settle();
        runStarted(ContactsListService.class);

        // 2 seeded + 124 added of the user's company, in pages of 100.
        assertEquals(126, RealmController.getAllContacts().size());
        assertEquals("Meera Pillai", RealmController.getContact(1).getName());
        // 126 rows in pages of 100 make two pages: page 0 holds 100 rows and page 1 holds 26, so
        // two broadcasts.
        assertEquals(2, pages[0]);
        Realm realm = Realm.getDefaultInstance();
        // The progress row is keyed by the simple class name of the contacts table. Its page
        // number ends at 1, the zero-based index of the last page.
        ListCountsRealm progress = realm.where(ListCountsRealm.class).equalTo("tableName", ContactsRealm.class.getSimpleName()).findFirst();
        assertEquals(126, progress.getTotalItemCount());
        assertEquals(1, progress.getPageNumber());
        realm.close();
    }

    @Test
    public void theContactBookIsRefreshedWholeWhenTheServiceIsStartedAgain() {
        // Stepping by 2 adds the 124 odd ids 3 to 249, all of company 83, so contact 249 is the
        // last row the server holds.
        for (int i = 3; i <= 250; i += 2) {
            JsonObject contact = new JsonObject();
            contact.addProperty("contact_id", i);
            contact.addProperty("company_id", 83);
            contact.addProperty("contact_name", "Contact " + i);
            backend.table("contacts").add(contact);
        }
        SignIn.signIn(SignIn.USER, SignIn.PASSWORD);
        Robolectric.buildActivity(ContactListActivity.class).setup();
        // The controller is kept so that the same service instance, not a new one, handles the
        // second start below.
        ServiceController<ContactsListService> contacts = Robolectric.buildService(ContactsListService.class, nextStart(ContactsListService.class)).create().startCommand(0, 1);
        TestBackend.settle();
        assertEquals("Contact 249", RealmController.getContact(249).getName());

        // Renamed on the server; the second page holds it. The contacts screen is opened again.
        backend.table("contacts").get(backend.table("contacts").size() - 1).getAsJsonObject().addProperty("contact_name", "Contact 249 renamed");
        Robolectric.buildActivity(ContactListActivity.class).setup();
        // withIntent gives the existing service the newly queued intent, and start id 2 marks this
        // as its second start. The renamed name is expected back only if the whole book is fetched
        // again.
        contacts.withIntent(nextStart(ContactsListService.class)).startCommand(0, 2);
        TestBackend.settle();
        assertEquals("Contact 249 renamed", RealmController.getContact(249).getName());
    }
}
