/*
 * Checks how the app handles Firebase data messages. It covers the notification posted for each
 * push type and the screen its tap opens, what changes when nobody is signed in, chat pushes, a
 * logout push and a token refresh. push finds the messaging service the manifest declares, fills
 * an intent with key/value extras and starts it. start then waits until that service calls
 * stopSelf for the start id used. tap takes the single notification posted and returns the intent
 * its PendingIntent would launch, which the tests open as an activity or inspect. Every test but
 * the chat one and the logged-out one signs in first.
 */
package com.selvitia.toolyt.service;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;
import com.selvitia.toolyt.ChatFolder.activities.ChatActivity;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.SignIn;
import com.selvitia.toolyt.TestBackend;
import com.selvitia.toolyt.activities.ApprovalDetailsActivity;
import com.selvitia.toolyt.activities.BroadcastDetailsActivity;
import com.selvitia.toolyt.activities.ExpenseDetailsNew;
import com.selvitia.toolyt.activities.HomeActivity;
import com.selvitia.toolyt.activities.LeadDetailsActivity;
import com.selvitia.toolyt.activities.LeaveRequestsActivity;
import com.selvitia.toolyt.activities.LoginActivity;
import com.selvitia.toolyt.popups.NotificationPopup;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.realmDB.tables.LoginDetailsRealm;
import com.selvitia.toolyt.utilities.SessionManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import backend.Backend;
import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A push: its notification opens the screen of its type; logged out it opens login; type 29 pops up at once. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Its shadow records every notification posted, which tap and the emptiness checks read.
     */
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        SignIn.readyDevice();
    }

    /** Delivers a data message as Firebase does (the manifest's MESSAGING_EVENT service, started) and waits until handled. */
    private void push(String... data) throws Exception {
        // Clearing first means the checks after each push see only what that push posted, which
        // tap's one-notification assert relies on.
        notifications.cancelAll();
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        // PackageManager resolves the intent against the manifest within the app's package.
        // serviceInfo.name is the class loaded by reflection below.
        String name = app.getPackageManager().resolveService(event, 0).serviceInfo.name;
        // Arguments come in key/value pairs, so their count must be even. All values are passed as
        // strings, as in a data message.
        for (int i = 0; i < data.length; i += 2) {
            event.putExtra(data[i], data[i + 1]);
        }
        // asSubclass fails with ClassCastException if the resolved class is not a Service.
        start(Class.forName(name).asSubclass(Service.class), event);
    }

    /** Starts that service with the intent as the host does and waits until it has handled it. */
    private static void start(Class<? extends Service> type, Intent intent) throws Exception {
        // Start id 7 labels this start so the loop below can tell when the service has stopped
        // itself for it.
        Service service = Robolectric.buildService(type, intent).create().startCommand(0, 7).get();
        // The handling can finish after startCommand returns, so this polls every 10 ms for up to
        // 300 tries, about 3 s. If the service never stops, the test goes on after that anyway.
        for (int i = 0; i < 300 && shadowOf(service).getStopSelfResultId() != 7; i++) {
            Thread.sleep(10);
        }
        TestBackend.settle();
    }

    /** The screen a tap on the one notification posted opens. */
    private Intent tap() {
        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        assertEquals(1, posted.size());
        // The shadow of the notification's PendingIntent gives back the Intent a tap would launch.
        return shadowOf(posted.get(0).contentIntent).getSavedIntent();
    }

    @Test
    public void eachTypeOpensItsScreen() throws Exception {
        SignIn.signIn(SignIn.USER, SignIn.PASSWORD);

        push("type", "7", "title", "North team meet", "body", "Meet on Friday at 10.", "broadcast_id", "2");
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("North team meet", shown.extras.getString(Notification.EXTRA_TITLE));
        BroadcastDetailsActivity broadcast = Robolectric.buildActivity(BroadcastDetailsActivity.class, tap()).setup().get();
        TestBackend.settle();
        assertEquals("North team meet", ((TextView) broadcast.findViewById(R.id.feeds_title)).getText().toString());
        // Opening the broadcast screen is what writes the delivery: the row at index 1 must then
        // list 101 in delivered_to.
        JsonArray delivered = backend.table("broadcasts").get(1).getAsJsonObject().getAsJsonArray("delivered_to");
        assertTrue(delivered.contains(new JsonPrimitive(101)));

        push("type", "10", "title", "Lead assigned", "body", "Nikhil Rao", "customer_id", "1", "customer_status", "3");
        Intent lead = tap();
        assertEquals(LeadDetailsActivity.class.getName(), lead.getComponent().getClassName());
        // The push sent customer_id as the string "1"; the tap intent must carry it as a long.
        assertEquals(1L, lead.getLongExtra("customer_id", 0));
        assertTrue(lead.getBooleanExtra("isLead", false));

        push("type", "25", "title", "Leave request", "body", "Ravi applied for leave");
        assertEquals(LeaveRequestsActivity.class.getName(), tap().getComponent().getClassName());
        // Type 99 has no screen of its own, so its tap falls back to HomeActivity.
        push("type", "99", "title", "Hello", "body", "Anything else");
        assertEquals(HomeActivity.class.getName(), tap().getComponent().getClassName());

        // Type 12 only stores the pushed contact.
        push("type", "12", "contact_details", "{\"contact_id\": 9, \"contact_name\": \"Anil Das\", \"phone\": \"+1 555 0209\"}");
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
        assertEquals("Anil Das", RealmController.getContact(9).getName());
    }

    @Test
    public void anApprovalPushOpensTheRequestWithItsHistory() throws Exception {
        SignIn.signIn(SignIn.USER, SignIn.PASSWORD);
        // Approval type 37 carries the element and form value ids the details screen loads. The
        // asserts read the fields it fills from the server.
        push("type", "37", "title", "Approval requested", "body", "Travel advance", "element_id", "0", "element_type", "7", "form_value_id", "701");
        ApprovalDetailsActivity details = Robolectric.buildActivity(ApprovalDetailsActivity.class, tap()).setup().get();
        TestBackend.settle();
        assertEquals("Travel advance", ((TextView) details.findViewById(R.id.tv_form_name)).getText().toString());
        assertEquals("Requested by : Ravi Kumar", ((TextView) details.findViewById(R.id.tv_status_changed_by)).getText().toString());
        assertEquals("Asha Menon", ((TextView) details.findViewById(R.id.et_approvar_name)).getText().toString());
        assertEquals(View.VISIBLE, details.findViewById(R.id.btn_approve).getVisibility());
        TabLayout tabs = details.findViewById(R.id.tabLayout);
        // Selecting the second tab triggers the history load; settle lets it finish before the
        // list is counted.
        tabs.getTabAt(1).select();
        TestBackend.settle();
        assertEquals(1, ((RecyclerView) details.findViewById(R.id.recyclerViewHistory)).getAdapter().getItemCount());
    }

    @Test
    public void anExpensePushOpensThatExpense() throws Exception {
        SignIn.signIn(SignIn.USER, SignIn.PASSWORD);
        push("type", "36", "title", "Expense approved", "body", "Client lunch", "expense_id", "7002");
        ExpenseDetailsNew details = Robolectric.buildActivity(ExpenseDetailsNew.class, tap()).setup().get();
        TestBackend.settle();
        assertEquals("300", ((EditText) details.findViewById(R.id.amount_layout).findViewById(R.id.selectedText)).getText().toString());
    }

    @Test
    public void loggedOutAPushOpensLoginButAPopupStillShows() throws Exception {
        // Nobody is signed in here, so the tap leads to login, and broadcast row 0 gains no
        // delivered_to because the details screen never opened.
        push("type", "7", "title", "Quarterly targets", "body", "Targets are out.", "broadcast_id", "1");
        assertEquals(LoginActivity.class.getName(), tap().getComponent().getClassName());
        assertFalse(backend.table("broadcasts").get(0).getAsJsonObject().has("delivered_to"));

        // Type 29 posts no notification; the app starts NotificationPopup directly, which is then
        // built from that intent.
        push("type", "29", "title", "Holiday", "body", "Office closed on Monday");
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
        NotificationPopup popup = Robolectric.buildActivity(NotificationPopup.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals("Office closed on Monday", ((TextView) popup.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void aGroupChatPushIsShownAndOnlyACallRequestOpensTheMeetingApp() throws Exception {
        // A group text message: its notification must open ChatActivity, and nothing may be
        // started directly.
        push("flag", "message", "type", "text", "senderId", "-1734480000000000000", "isGroup", "true", "senderName", "Launch crew", "title", "Launch crew", "message", "Lunch at 1:30?");
        assertEquals(ChatActivity.class.getName(), tap().getComponent().getClassName());
        assertNull(shadowOf(app).getNextStartedActivity());

        // Only the "meet" type starts an activity at once; the assert checks the data string of
        // that activity.
        push("flag", "message", "type", "meet", "senderId", "102", "senderName", "Ravi Kumar", "title", "Ravi Kumar", "message", "VIDEO:r42");
        assertEquals("market://details?id=com.toolyt.meet", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void aLogoutPushEndsASessionFromTheSameDayOfAnEarlierMonth() throws Exception {
        SignIn.signIn(SignIn.USER, SignIn.PASSWORD);
        Calendar signedIn = Calendar.getInstance();
        // Exactly one year back gives the same day and month but a different year. The stored date
        // is a "dd-MM-yyyy HH:mm:ss" string.
        signedIn.add(Calendar.YEAR, -1);
        LoginDetailsRealm login = RealmController.getLoginDetails();
        login.setCreatedDate(new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(signedIn.getTime()));
        Realm realm = Realm.getDefaultInstance();
        // Writes the changed login row back, so the logout push meets a sign-in dated a year
        // earlier.
        realm.executeTransaction(r -> r.insertOrUpdate(login));
        realm.close();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(12.9716);
        here.setLongitude(77.5946);
        here.setTime(System.currentTimeMillis());
        // Gives the app a current position fix before the logout push arrives.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);

        push("type", "1", "title", "Signed out", "body", "Please sign in again");
        assertFalse(RealmController.isLoggedIn());
    }

    @Test
    public void theTokenGoesWithTheSignInAndARefreshedOneIsSaved() throws Exception {
        SignIn.signIn(SignIn.USER, SignIn.PASSWORD);
        // Sign-in must have sent a non-empty messaging token to the server's users row.
        String token = backend.table("users").get(0).getAsJsonObject().get("fcm_id").getAsString();
        assertFalse(token.isEmpty());

        // Firebase sends a refreshed token to the one service the manifest routes its messaging events to.
        String refreshed = token + "-refreshed";
        // The token refresh goes straight to NotificationService. The assert checks that
        // SessionManager then holds the new value.
        start(NotificationService.class, new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", refreshed));
        assertEquals(refreshed, new SessionManager(app).getFcmId());
        // The Freshchat stand-in logs each token it is given.
        List<ShadowLog.LogItem> freshchat = ShadowLog.getLogsForTag("Freshchat");
        // The last line logged under that tag must name the refreshed token.
        assertEquals("setPushRegistrationToken " + refreshed, freshchat.get(freshchat.size() - 1).msg);
    }
}
