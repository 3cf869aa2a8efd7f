/*
 * Turns incoming push data messages into notifications, popups, local contact updates, delivery
 * reports or app launches. onMessageReceived routes each message: a "flag" of "message" goes to
 * showMessageNotification, which builds a chat or deep-link notification and may then open a
 * meeting app. Messages the Freshchat SDK claims are handed to it, and the rest are parsed for a
 * numeric "type" and passed to showNotification, which picks a target activity and posts on the
 * "push_notifications" channel. Type 1 does not post directly; it may trigger a forced logout
 * after an asynchronous location lookup. That lookup's callbacks reuse the mNotificationManager
 * and mBuilder fields that showNotification sets.
 */
package com.selvitia.toolyt.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.freshchat.consumer.sdk.Freshchat;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.google.gson.Gson;
import com.selvitia.toolyt.ChatFolder.activities.ChatActivity;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.ApprovalActivity;
import com.selvitia.toolyt.activities.ApprovalCommentActivity;
import com.selvitia.toolyt.activities.ApprovalDetailsActivity;
import com.selvitia.toolyt.activities.BroadcastDetailsActivity;
import com.selvitia.toolyt.activities.DealDetailsDashboardActivity;
import com.selvitia.toolyt.activities.ExpenseDetailsNew;
import com.selvitia.toolyt.activities.GeneralFormsActivity;
import com.selvitia.toolyt.activities.HomeActivity;
import com.selvitia.toolyt.activities.JobActivity;
import com.selvitia.toolyt.activities.LeadDetailsActivity;
import com.selvitia.toolyt.activities.LeadListReDesign;
import com.selvitia.toolyt.activities.LeaveManagement;
import com.selvitia.toolyt.activities.LeaveRequestsActivity;
import com.selvitia.toolyt.activities.LoginActivity;
import com.selvitia.toolyt.activities.SplashScreen;
import com.selvitia.toolyt.activities.TaskActivity;
import com.selvitia.toolyt.activities.VisitsActivity;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.apiResponseModels.StatusModel;
import com.selvitia.toolyt.popups.NotificationPopup;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.realmDB.tables.ContactsRealm;
import com.selvitia.toolyt.tracking.newTracker.LocationUpdateCallback;
import com.selvitia.toolyt.tracking.newTracker.StayedLocation;
import com.selvitia.toolyt.utilities.Config;
import com.selvitia.toolyt.tracking.customLocation.CurrentLocationListener;
import com.selvitia.toolyt.utilities.SessionManager;
import com.selvitia.toolyt.utilities.Utils;

import io.realm.Realm;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives push data messages and routes them by key. Messages with "flag" go to chat handling,
 * messages the Freshchat SDK recognises go to that SDK, and everything else is shown by numeric
 * "type". Any message without "flag" is also checked for a "tldot_type" popup. A refreshed token is
 * saved by FireBaseInstanceIdService's onNewToken, as this is the one service Firebase delivers to.
 */
public class NotificationService extends FireBaseInstanceIdService {

    int type;
    public static int notification = -1;
    /**
     * Channel id used by the chat builder in showMessageNotification; setupChannels creates the
     * channel on O and later.
     */
    private final String ADMIN_CHANNEL_ID = "admin_channel";
    /**
     * Assigned in showMessageNotification from the chat-visibility preferences file before the
     * open chat is read from it.
     */
    private SharedPreferences sharedPreferences;
    /**
     * Channel for the static showNotificationMessage, which creates it on O and later before
     * posting with the fixed id 111.
     */
    private static final String CHANNEL_ID = "my_channel_01";


    /**
     * Set at the start of each showNotification call and read again inside the type 1 location
     * callbacks.
     */
    NotificationManager mNotificationManager;
    /**
     * Builder of the latest showNotification call; the force-logout callbacks build and post from
     * this field after the lookup finishes.
     */
    Notification.Builder mBuilder;
    /**
     * Static and post-incremented once per chat notification, so each chat PendingIntent gets its
     * own request code and FLAG_UPDATE_CURRENT does not overwrite the extras of earlier chat
     * notifications. It starts again at 10 in a new process.
     */
    private static int UNIQUE_REQUEST_CODE = 10;

    RemoteMessage remoteMessage;
    List<String> data;


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // A message carrying "flag" is handled only as chat: any other flag value is dropped here,
        // and such messages skip the Freshchat, type and dot checks below.
        if (remoteMessage.getData().containsKey("flag")) {
            if (remoteMessage.getData().get("flag").equals("message")) {
                showMessageNotification(remoteMessage);
            }
        } else {

            // Only messages without "flag" reach the SDK check; messages the SDK recognises are
            // handed over and are not shown by type.
            if (Freshchat.isFreshchatNotification(remoteMessage)) {
                Freshchat.getInstance(this).handleFcmMessage(remoteMessage);
            } else {

                // sessionManager is set before showNotification because the type 1 path and its
                // location callbacks call forceLogout on it.
                sessionManager = new SessionManager(this);

                try {
                    if (remoteMessage.getData() != null) {

                        // A missing or non-numeric "type" makes parseInt throw; the catch below
                        // only logs it, so nothing is posted, but the dot check after it still
                        // runs.
                        showNotification(remoteMessage, Integer.parseInt(remoteMessage.getData().get("type")));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            try {

                // Runs for SDK messages and typed messages alike. When "tldot_type" is absent the
                // value is null, equalsIgnoreCase throws, and the empty catch turns that into a
                // silent no-op.
                String tldotType = remoteMessage.getData().get("tldot_type");
                Log.d("NOTI", tldotType + "");

                if (tldotType.equalsIgnoreCase("toolytDotNotification")) {

                    final String fieldType = remoteMessage.getData().get("field_type");
                    final String callLogId = remoteMessage.getData().get("call_log_id");

                    // A missing or non-numeric field_type also throws into the empty catch, so no
                    // popup opens.
                    showDotPopup(Integer.parseInt(fieldType));
                }
            } catch (Exception e){


            }


        }


    }


    /**
     * Chooses a target Intent from the numeric type and posts it as a notification. Types 12 and
     * 29 leave intent null, so they post nothing, and type 1 is diverted to the forced-logout
     * logic near the end instead of a normal post. For example, type 36 with expense_id "58" opens
     * ExpenseDetailsNew with the extra expenseId 58.
     */
    @SuppressLint("NewApi")
    private void showNotification(final RemoteMessage remoteMessage, int type) {


        final Map<String, String> map = remoteMessage.getData();

        final String title = map.get("title");
        final String message = map.get("body");

        mNotificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        Log.v("Response", remoteMessage.getData() + "");
        Intent intent = null;
        if (type == 29) {
            // Shown as a popup right away, no notification is posted
            Intent popupIntent = new Intent(getBaseContext(), NotificationPopup.class);
            popupIntent.putExtra("title", title);
            popupIntent.putExtra("content", message);
            popupIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            startActivity(popupIntent);
        } else {
            // Both checks must pass before the type is looked at; if either fails, a tap opens
            // SplashScreen whatever the type.
            if (RealmController.selfieStoredOrNot()) {
                if (RealmController.isLoggedIn()) {

                    switch (type) {
                        case 2:
                            intent = new Intent(getBaseContext(), TaskActivity.class);
                            break;
                        case 3:
                            intent = new Intent(getBaseContext(), LeadListReDesign.class);
                            break;
                        case 4:
                            intent = new Intent(getBaseContext(), LeadListReDesign.class);
                            break;
                        case 6:
                            intent = new Intent(getBaseContext(), VisitsActivity.class);
                            break;
                        case 7: {
                            // parseInt throws if broadcast_id is missing; the exception leaves
                            // showNotification and is caught in onMessageReceived, so nothing is
                            // posted and no delivery is reported.
                            int broadCastId = Integer.parseInt(map.get("broadcast_id"));
                            // Delivery is reported to the server as soon as the message arrives,
                            // before the notification is built or tapped.
                            updateDelivered(broadCastId);
                            intent = new Intent(getBaseContext(), BroadcastDetailsActivity.class);
                            intent.putExtra("IsBroadCast", true);
                            intent.putExtra("BroadCastId", broadCastId);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            break;
                        }
                        case 25:
                            intent = new Intent(getBaseContext(), LeaveRequestsActivity.class);
                            break;
                        case 9:
                            intent = new Intent(getBaseContext(), JobActivity.class);
                            break;
                        case 10: {
                            intent = new Intent(getBaseContext(), LeadDetailsActivity.class);
                            // customer_status 1 means a customer; any other value opens the record
                            // as a lead, so status 2 gives isLead true.
                            long customerId = Long.parseLong(map.get("customer_id"));
                            int customerStatus = Integer.parseInt(map.get("customer_status"));
                            boolean isLead = customerStatus != 1;
                            intent.putExtra("isLead", isLead);
                            intent.putExtra("customer_id", customerId);
                            break;
                        }

                        case 11:
                            intent = new Intent(getBaseContext(), DealDetailsDashboardActivity.class);
                            // The opportunity id travels under the extra key "id", the key
                            // DealDetailsDashboardActivity is given in both places it is opened
                            // here.
                            intent.putExtra("id", Integer.parseInt(map.get("opportunity_id")));
                            break;

                        case 12: {
                            // Stores the pushed contact locally; no notification is posted
                            String contactDetails = "";
                            // A missing key keeps contactDetails empty, which skips the store step
                            // entirely.
                            if (map.containsKey("contact_details")) {
                                contactDetails = map.get("contact_details");
                            }
                            if (!contactDetails.isEmpty()) {
                                String jsonString = "" + contactDetails;
                                Gson gson = new Gson();
                                // The pushed JSON is mapped onto ContactsRealm, and department,
                                // designation, updated date and email are then blanked, so any
                                // pushed values for those four fields are not kept.
                                final ContactsRealm contact = gson.fromJson(jsonString, ContactsRealm.class);
                                contact.setDepartment("");
                                contact.setDesignation("");
                                contact.setUpdatedDate("");
                                contact.setEmail("");
                                Realm realm = null;
                                try {
                                    realm = Realm.getDefaultInstance();
                                    realm.executeTransaction(new Realm.Transaction() {
                                        @Override
                                        public void execute(Realm realm) {
                                            // copyToRealmOrUpdate inserts or replaces by primary
                                            // key, so a repeated push for the same contact
                                            // overwrites the stored row instead of adding a second
                                            // one.
                                            realm.copyToRealmOrUpdate(contact);
                                        }
                                    });
                                } finally {
                                    // The instance is closed even when parsing or the transaction
                                    // throws; the exception still propagates out to
                                    // onMessageReceived.
                                    if (realm != null) {
                                        realm.close();
                                    }
                                }
                            }
                            break;
                        }

                        case 26:
                            intent = new Intent(getBaseContext(), LeaveManagement.class);
                            break;
                        case 29: {
                            Intent popupIntent = new Intent(getBaseContext(), NotificationPopup.class);
                            popupIntent.putExtra("title", title);
                            popupIntent.putExtra("content", message);
                            popupIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                            startActivity(popupIntent);
                            break;
                        }
                        case 30:

                            // Type 30 builds an Intent with no component: its target comes only
                            // from the "action" URI, and each optional key present adds one extra.
                            intent = new Intent();

                            if (map.containsKey("action")) {
                                intent.setData(Uri.parse(map.get("action")));
                            }
                            if (map.containsKey("customer_id")) {
                                intent.putExtra("customer_id", Integer.parseInt(map.get("customer_id")));
                            }
                            if (map.containsKey("customer_status")) {
                                int customerStatus = Integer.parseInt(map.get("customer_status"));
                                boolean isLead = customerStatus != 1;

                                intent.putExtra("isLead", isLead);
                            }
                            if (map.containsKey("product_id")) {
                                intent.putExtra("product_id", Integer.parseInt(map.get("product_id")));
                            }
                            if (map.containsKey("expence_details")) {
                                // The incoming key and the extra key differ: "expence_details"
                                // arrives and is passed on as "Expenses_details".
                                intent.putExtra("Expenses_details", map.get("expence_details"));
                            }
                            if (map.containsKey("customer_name")) {
                                String customerName = map.get("customer_name");
                                intent.putExtra(Config.CUSTOMER_NAME, customerName);
                            }
                            if (map.containsKey("order_id")) {
                                intent.putExtra("order_id", Integer.parseInt(map.get("order_id")));
                            }
                            if (map.containsKey("job_id")) {
                                intent.putExtra("job_id", Integer.parseInt(map.get("job_id")));
                            }
                            if (map.containsKey("opportunity_id")) {
                                intent.putExtra("id", Integer.parseInt(map.get("opportunity_id")));
                            }
                            if (map.containsKey("form_id")) {
                                int formId = Integer.parseInt(map.get("form_id"));
                                intent.putExtra(Config.FORM_ID, formId);
                            }
                            if (map.containsKey("element_type")) {
                                int elementType = Integer.parseInt(map.get("element_type"));
                                intent.putExtra(Config.TYPE, elementType);
                            }
                            if (map.containsKey("element_id")) {
                                // This also writes "id"; when both opportunity_id and element_id
                                // are present, element_id is written last and wins.
                                intent.putExtra("id", Integer.parseInt(map.get("element_id")));
                            }
                            if (map.containsKey("form_value_id")) {
                                int formValueId = Integer.parseInt(map.get("form_value_id"));
                                intent.putExtra(Config.FORM_VALUE_ID, formValueId);
                            }

                            break;
                        case 35:
                            intent = new Intent(getBaseContext(), GeneralFormsActivity.class);
                            break;
                        case 36:
                            intent = new Intent(getBaseContext(), ExpenseDetailsNew.class);
                            intent.putExtra("expenseId", Integer.parseInt(map.get("expense_id")));
                            break;
                        case 37:
                            // If any of the three ids is missing or non-numeric, the catch
                            // replaces the Intent with one for ApprovalActivity carrying no
                            // extras.
                            try {
                                intent = new Intent(getBaseContext(), ApprovalDetailsActivity.class);
                                long elementId = Long.parseLong(map.get("element_id"));
                                int elementType = Integer.parseInt(map.get("element_type"));
                                long formValueId = Long.parseLong(map.get("form_value_id"));
                                intent.putExtra("element_id", elementId);
                                intent.putExtra("element_type", elementType);
                                intent.putExtra("form_value_id", formValueId);
                            } catch (Exception e) {
                                intent = new Intent(getBaseContext(), ApprovalActivity.class);
                                e.printStackTrace();
                            }
                            break;
                        case 38:
                            try {
                                // A missing or non-numeric form_value_id falls back the same way,
                                // to ApprovalActivity with no extras.
                                intent = new Intent(getBaseContext(), ApprovalCommentActivity.class);
                                long formValueId = Long.parseLong(map.get("form_value_id"));
                                intent.putExtra("form_value_id", formValueId);
                            } catch (Exception e) {
                                intent = new Intent(getBaseContext(), ApprovalActivity.class);
                                e.printStackTrace();
                            }
                            break;
                        // Every unlisted type, including 1, opens HomeActivity here; type 1 is
                        // handled separately when posting.
                        default:
                            intent = new Intent(getBaseContext(), HomeActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            break;
                    }

                } else {
                    intent = new Intent(getBaseContext(), SplashScreen.class);
                }
            } else {
                intent = new Intent(getBaseContext(), SplashScreen.class);
            }
        }
        String packName = getApplicationContext().getPackageName();

        int notificationIcon;

        // Picks a launcher drawable by application id for the bitmap decoded below; any id not
        // listed falls back to ic_launcher.
        if (packName.equalsIgnoreCase("com.toolyt.sfa")) {
            notificationIcon = R.drawable.ic_launcher;
        } else if (packName.equalsIgnoreCase("com.toolyt.ion")) {
            notificationIcon = R.drawable.ic_launcher_ion;
        } else if (packName.equalsIgnoreCase("com.selvitia.toolyt")) {
            notificationIcon = R.drawable.ic_launcher_selvitia;
        } else if (packName.equalsIgnoreCase("com.toolyt.teamroll")) {
            notificationIcon = R.drawable.ic_launcher_teamroll;
        } else if (packName.equalsIgnoreCase("com.toolyt.priyanka")) {
            notificationIcon = R.drawable.ic_launcher_priyanka;
        } else {
            notificationIcon = R.drawable.ic_launcher;
        }
        // intent is null only for types 12 and 29, so neither posts a notification.
        if (intent != null) {
            final Random rand = new Random();
            // One random int serves as the notification id and the PendingIntent request code.
            // Distinct request codes keep FLAG_UPDATE_CURRENT from
            // overwriting the extras of earlier pending intents. Collisions are unlikely but not
            // ruled out.
            final int notificationId = rand.nextInt();
            final PendingIntent pIntent;
            // Login is checked again here: the Intent chosen above is used only when logged in,
            // otherwise a tap opens LoginActivity.
            if (RealmController.isLoggedIn()) {
                pIntent = PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            } else {
                pIntent = PendingIntent.getActivity(this, notificationId, new Intent(getBaseContext(), LoginActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
            }
            final Bitmap bm = BitmapFactory.decodeResource(getResources(), notificationIcon);


            // A new builder per call, shared through the field with the type 1 callbacks below.
            mBuilder = new Notification.Builder(this);
            mBuilder.setSmallIcon(getNotificationIcon());

            // Ticker, title, colour, priority, defaults and the expanded body are set only from
            // Lollipop on; earlier versions get just the small icon.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mBuilder.setSmallIcon(getNotificationIcon())
                        .setTicker(title)
                        .setColor(getResources().getColor(R.color.colorPrimary))
                        .setContentTitle(title)
                        .setPriority(Notification.PRIORITY_MAX)
                        .setDefaults(Notification.DEFAULT_LIGHTS | Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
                // The body appears only through BigTextStyle; no separate content text is set.
                mBuilder.setStyle(new Notification.BigTextStyle().bigText(message));
            }
            // On O and later, these notifications share one high-importance channel, named from
            // app_name.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                CharSequence name = getApplicationContext().getResources().getString(R.string.app_name);
                int importance = NotificationManager.IMPORTANCE_HIGH;
                String pushChannelId = "push_notifications";
                // Creating a channel whose id already exists does not change its importance,
                // lights or badge, so edits to these settings reach only devices where the channel
                // is new.
                NotificationChannel mChannel = new NotificationChannel(pushChannelId, name + " Notifications", importance);
                mChannel.enableLights(true);
                mChannel.setLightColor(Color.RED);
                mChannel.setShowBadge(true);
                mBuilder.setChannelId(pushChannelId);
                mNotificationManager.createNotificationChannel(mChannel);
            }

            if (type == 7) {

                // String.valueOf turns a missing key into the text "null", which is not empty, so
                // a download is still attempted; it fails as a malformed URL, getBitmapFromURL
                // returns null, and the text style stays.
                String broadcastPic = String.valueOf(map.get("broadcast_image"));
                if (!broadcastPic.isEmpty()) {

                    // The image is fetched synchronously, so posting waits until the download
                    // finishes or fails.
                    Bitmap image = getBitmapFromURL(broadcastPic);
                    if (image != null) {

                        mBuilder.setStyle(new Notification.BigPictureStyle().bigPicture(image).bigLargeIcon(image));
                    }
                }
            }

            // Every type except 1 posts at once with the tap intent; type 1 posts only when it
            // goes on to log the user out.
            if (type != 1) {
                mBuilder.setContentIntent(pIntent);
                mBuilder.setAutoCancel(true);
                mBuilder.getNotification().flags |= Notification.FLAG_AUTO_CANCEL;
                mNotificationManager.notify(notificationId, mBuilder.build());
            } else {
                // A type 1 message for a logged-out user, or for a same-day login without the
                // force flag, posts nothing and changes nothing.
                if (RealmController.isLoggedIn()) {
                    boolean isForceLogout = false;
                    if (map.containsKey("force_logout_from_web")) {
                        // Only the value 1 forces a logout; "0" or "2" leave the flag false, and a
                        // non-numeric value throws out of showNotification.
                        int forceLogoutStatus = Integer.parseInt(map.get("force_logout_from_web"));
                        isForceLogout = forceLogoutStatus == 1;
                    }
                    // A sign-in from another day, for example logged in on the 3rd and now the
                    // 4th, logs out even without the force flag.
                    if (isForceLogout || RealmController.isLoginFromAnotherDay()) {


                        try {
                            // The lookup is asynchronous; the notification is posted and the
                            // logout done from whichever callback fires, onLocation with a fix or
                            // onError without one.
                            new CurrentLocationListener(this).getLocation(new LocationUpdateCallback() {
                                @Override
                                public void onLocation(Location location) {
                                    mBuilder.setAutoCancel(true);
                                    mBuilder.getNotification().flags |= Notification.FLAG_AUTO_CANCEL;
                                    mNotificationManager.notify(notificationId, mBuilder.build());
                                    // The fix is passed with true; the error and exception paths
                                    // call the two-argument form with false.
                                    sessionManager.forceLogout(getApplicationContext(), true, location);
                                }

                                @Override
                                public void onLocation(StayedLocation stayedLocation) {

                                }

                                @Override
                                public void onVisitUpdate(Location locationData, long stayCount, int type) {

                                }

                                @Override
                                public void onAddress(String address) {

                                }

                                @SuppressLint("NewApi")
                                @Override
                                public void onError(String location) {
                                    mBuilder.setAutoCancel(true);
                                    mBuilder.getNotification().flags |= Notification.FLAG_AUTO_CANCEL;
                                    mNotificationManager.notify(notificationId, mBuilder.build());
                                    sessionManager.forceLogout(getApplicationContext(), false);
                                }
                            });

                        } catch (Exception e) {
                            // If starting the lookup itself throws, the notification is still
                            // posted and the logout still runs, without a location.
                            mBuilder.setAutoCancel(true);
                            mBuilder.getNotification().flags |= Notification.FLAG_AUTO_CANCEL;
                            mNotificationManager.notify(notificationId, mBuilder.build());
                            sessionManager.forceLogout(getApplicationContext(), false);
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends a delivery report with status 1 for the broadcast and the current user id. It is
     * asynchronous and both the response and a failure are ignored, so a failed report is not
     * retried.
     */
    private void updateDelivered(int broadcastId) {

        Map<String, String> map = new HashMap<>();
        map.put("user_id",
                RealmController.getUserId());
        map.put("broadcast_id",
                String.valueOf(broadcastId));
        map.put("status",
                String.valueOf(1));
        RestClient.getInstance(this).updateDelivered(map).enqueue(new Callback<StatusModel>() {
            @Override
            public void onResponse(Call<StatusModel> call, Response<StatusModel> response) {
                if (response.isSuccessful()) {

                }
            }

            @Override
            public void onFailure(Call<StatusModel> call, Throwable t) {


            }
        });

    }


    /**
     * Chooses the small icon by application id. Two ids get a dedicated notification drawable from
     * Lollipop on and their launcher icon before it; the other ids use their launcher icon on
     * every version, and unknown ids use ic_launcher.
     */
    private int getNotificationIcon() {

        String packName = getApplicationContext().getPackageName();
        int notificationIcon;

        if (packName.equalsIgnoreCase("com.toolyt.sfa")) {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                notificationIcon = R.drawable.toolyt_notification_icon;
            } else {
                notificationIcon = R.drawable.ic_launcher;
            }
        } else if (packName.equalsIgnoreCase("com.toolyt.ion")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                notificationIcon = R.drawable.ion_notification_icon;
            } else {
                notificationIcon = R.drawable.ic_launcher_ion;
            }
        } else if (packName.equalsIgnoreCase("com.selvitia.toolyt")) {
            notificationIcon = R.drawable.ic_launcher_selvitia;
        } else if (packName.equalsIgnoreCase("com.toolyt.teamroll")) {
            notificationIcon = R.drawable.ic_launcher_teamroll;
        } else if (packName.equalsIgnoreCase("com.toolyt.priyanka")) {
            notificationIcon = R.drawable.ic_launcher_priyanka;
        } else {
            notificationIcon = R.drawable.ic_launcher;
        }

        return notificationIcon;
    }

    /**
     * Starts an activity in another package by explicit class name, passing the field type as a
     * string such as "3". Nothing happens when Utils.isDotAvailable reports false, and a failure
     * to start, for example when the activity is not found, is caught and logged.
     */
    private void showDotPopup(int notificationType) {

        try {


            if (Utils.isDotAvailable(getApplicationContext())) {

                Intent intent = new Intent(Intent.ACTION_MAIN);

                intent.setClassName("com.dot.toolyt",
                        "com.dot.toolyt.configurationClasses.TLDotNotificationActivity");
                intent.putExtra("NotificationType", String.valueOf(notificationType));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);

            }
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    /**
     * Static helper that posts a plain notification from any Context. A null or empty message
     * returns before anything is built or played. It always posts with id 111, so each call
     * replaces the previous one.
     */
    public static void showNotificationMessage(final Context context, String title, String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(title)
                .setAutoCancel(true);

        Uri ringtoneUri = Uri.parse("android.resource://" + context.getPackageName() + "/raw/notification");

        // The raw sound is played directly through a Ringtone, separately from the notification
        // itself.
        playNotificationSound(context);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Created on every call; an existing channel with this id keeps its importance and
            // vibration settings.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "my_channel", NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("This is my channel");
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.enableVibration(true);
            channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            channel.setShowBadge(false);

            notificationManager.createNotificationChannel(channel);
        }

        builder.setContentText(message);
        builder.build().flags |= Notification.FLAG_AUTO_CANCEL;
        notificationManager.notify(111, builder.build());
    }

    /**
     * Plays res/raw/notification as a Ringtone. If getRingtone returns null, the
     * NullPointerException from play is caught and logged.
     */
    public static void playNotificationSound(final Context context) {
        try {
            Uri alarmSound = Uri.parse("android.resource://" + context.getPackageName() + "/raw/notification");
            Ringtone r = RingtoneManager.getRingtone(context, alarmSound);
            r.play();

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Builds a chat or deep-link notification for a message with flag "message", then checks the
     * same message for a meeting request. Any exception, such as a missing senderId, type or
     * message, is caught at the end and only logged.
     */
    public void showMessageNotification(RemoteMessage remoteMessage) {
        try {
            sharedPreferences = getBaseContext().getSharedPreferences(Config.ChatVisible, MODE_PRIVATE);
            if (remoteMessage.getData() != null) {
                // Id of the chat screen currently in focus, or "0" when none; a message from that
                // sender is not notified, since the open chat shows it already.
                String chatScreen = sharedPreferences.getString(Config.isChatFocused, "0");
                if (!remoteMessage.getData().get("senderId").equals(chatScreen)) {

                    Intent intent;

                    // A missing "type" makes equals throw, so nothing is posted and the meeting
                    // check is skipped too.
                    if (remoteMessage.getData().get("type").equals("dpLink")) {

                        String dpLinkId = remoteMessage.getData().get("dp_link_id");
                        String dpLinkType = remoteMessage.getData().get("dp_link_type");

                        // "deals" opens the deal dashboard and "user" opens a chat; any other link
                        // type opens LeadDetailsActivity, with isLead true only for "lead", so
                        // "customer" gives false.
                        if (dpLinkType.equals("deals")) {
                            intent = new Intent(this, DealDetailsDashboardActivity.class);
                            intent.putExtra("id", Integer.parseInt(dpLinkId));
                        } else if (dpLinkType.equals("user")) {
                            intent = new Intent(this, ChatActivity.class);
                            intent.putExtra("customer_id", remoteMessage.getData().get("senderId"));
                            intent.putExtra("Flag", remoteMessage.getData().get("isGroup"));
                            intent.putExtra("customerName", remoteMessage.getData().get("senderName"));
                            intent.putExtra("FriendImage", remoteMessage.getData().get("senderImage"));

                            intent.putExtra("about", remoteMessage.getData().get("about"));
                        } else {
                            boolean isLead = dpLinkType.equals("lead");
                            intent = new Intent(this, LeadDetailsActivity.class);
                            intent.putExtra("customer_id", Long.parseLong(dpLinkId));
                            intent.putExtra("isLead", isLead);
                            intent.putExtra("module", Integer.parseInt("0"));
                            intent.putExtra("customerName", "");
                            intent.putExtra("companyName", "");
                        }
                    } else {
                        intent = new Intent(this, ChatActivity.class);
                        intent.putExtra("customer_id", remoteMessage.getData().get("senderId"));
                        intent.putExtra("Flag", remoteMessage.getData().get("isGroup"));
                        intent.putExtra("customerName", remoteMessage.getData().get("senderName"));
                        intent.putExtra("FriendImage", remoteMessage.getData().get("senderImage"));

                        intent.putExtra("about", remoteMessage.getData().get("about"));
                    }

                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    // senderId is a user id or a group key. One notification id per sender means a
                    // newer message from the same sender replaces the older one.
                    int notification_id = remoteMessage.getData().get("senderId").hashCode();
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                        setupChannels(notificationManager);
                    }
                    // The request code comes from the static counter, so chat PendingIntents do
                    // not share extras.
                    PendingIntent pIntent = PendingIntent.getActivity(this, UNIQUE_REQUEST_CODE++, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
                    Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                    Log.e("title", remoteMessage.getData().get("title"));
                    Log.e("data", remoteMessage.getData() + "");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        NotificationChannel mChannel = new NotificationChannel("Promotional", "Promotional Notification", NotificationManager.IMPORTANCE_HIGH);
                        mChannel.setDescription(remoteMessage.getData().get("message"));
                        mChannel.enableLights(true);
                        mChannel.setLightColor(Color.RED);
                        mChannel.enableVibration(false);
                        mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                        notificationManager.createNotificationChannel(mChannel);
                    }

                    // Posts on ADMIN_CHANNEL_ID, which setupChannels created above on O and later.
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(this, ADMIN_CHANNEL_ID);

                    // On O and later the channel's sound settings apply, so setSound affects only
                    // earlier versions.
                    builder = builder
                            .setSmallIcon(R.drawable.notification_icon_toolyt_new)
                            .setLargeIcon(bm)
                            .setContentTitle(remoteMessage.getData().get("title"))
                            .setContentText(remoteMessage.getData().get("message"))
                            .setAutoCancel(true)
                            .setSound(soundUri)
                            .setContentIntent(pIntent);

                    // Set Notification ID
                        notificationManager.notify(notification_id, builder.build());


                }

                // This runs whether or not a notification was shown. A message without ':' throws
                // and is swallowed. Only a call request (type "meet") opens a meeting: a first
                // part of "AUDIO" does nothing, any other first part uses the second part as the
                // room; for example, "VIDEO:r42" opens room "r42" with room type 1.
                String[] subString = remoteMessage.getData().get("message").split(":");

                String callFlag = subString[0];

                String roomId = subString[1];

                if (callFlag.equals("AUDIO")) {

                } else if ("meet".equals(remoteMessage.getData().get("type"))) {
                    // Room type 1 is passed on to openToolytMeet, which sends it as the string
                    // "1".
                    openToolytMeet(roomId,1);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Creates the high-importance channel used for chat notifications. A null NotificationManager
     * skips creation without error.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void setupChannels(NotificationManager notificationManager) {
        CharSequence adminChannelName = "New notification";
        String adminChannelDescription = "Device to devie notification";
        NotificationChannel adminChannel;
        adminChannel = new NotificationChannel(ADMIN_CHANNEL_ID, adminChannelName, NotificationManager.IMPORTANCE_HIGH);
        adminChannel.setDescription(adminChannelDescription);
        adminChannel.enableLights(true);
        adminChannel.setLightColor(Color.RED);
        adminChannel.enableVibration(true);
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(adminChannel);
        }
    }

    /**
     * Downloads and decodes an image synchronously through a connection instrumented by Firebase
     * Performance. Any IOException, including a malformed URL, is logged and returns null, and
     * decodeStream also returns null for data it cannot decode. The stream is closed and then the
     * connection disconnected, even when decoding throws.
     */
    public Bitmap getBitmapFromURL(String strURL) {
        try {
            URL url = new URL(strURL);
            HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            try {
                connection.setDoInput(true);
                connection.connect();
                InputStream input = connection.getInputStream();
                try {
                    return BitmapFactory.decodeStream(input);
                } finally {
                    try {
                        input.close();
                    } catch (IOException ignored) {
                    }
                }
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private void openToolytMeet(String channelName, int roomType) {




        Intent intent = getPackageManager().getLaunchIntentForPackage("com.toolyt.meet");
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("channel", channelName);
            intent.putExtra("room_type", String.valueOf(roomType));
            intent.putExtra("is_incoming", true);
            startActivity(intent);
        } else {
            Intent notifyIntent = new Intent(Intent.ACTION_VIEW);
            notifyIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            notifyIntent.putExtra("is_incoming", true);
            notifyIntent.setData(Uri.parse("market://details?id=com.toolyt.meet"));
            startActivity(notifyIntent);
        }


    }

}
