/*
 * Replays attendance sign-ins and sign-outs that were stored locally while offline, sending each
 * one to the server through RestClient. On each start command, startOfflineSync walks the login
 * records returned by RealmController.getUnsyncLoginDetails. A record whose sign-in is not synced
 * goes to signIn. A record whose sign-in is synced but whose sign-out is not goes to
 * logoutOffline, or first to sendLogoutForm when a logout form is enabled and its stored values
 * are unsynced. Every request is asynchronous, and a sync flag changes only in a response callback
 * that reports status 1, so a failed call leaves the record as it was for a later pass. The
 * sign-in id issued by the server links a sign-in to its later logout and form calls.
 */
package com.selvitia.toolyt.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.HomeActivity;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.apiResponseModels.StatusModel;
import com.selvitia.toolyt.models.OfflineSignInResponse;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.realmDB.tables.CustomFormValuesRealm;
import com.selvitia.toolyt.realmDB.tables.LoginDetailsRealm;
import com.selvitia.toolyt.realmDB.tables.UserDetailsRealm;
import com.selvitia.toolyt.utilities.CurrentLocationFetcher;
import com.selvitia.toolyt.utilities.Utils;

import io.realm.Realm;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Started service only: onBind returns null, and each start command triggers a full sync pass.
 */
public class OfflineDataService extends Service {

    /**
     * Used only as the request code of the PendingIntent built in getNotification.
     */
    private static final int NOTIFICATION_ID = 103;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        startOfflineSync();
        // START_STICKY asks the system to recreate the service after it is killed, and the new
        // start command runs another sync pass.
        return START_STICKY;
    }

    @Override
    public void onLowMemory() {
        Runtime.getRuntime().gc();
        super.onLowMemory();
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    Realm realm1;

    /**
     * Only dispatches requests; the results arrive later on Retrofit callbacks, so returning from
     * here does not mean anything has synced. An exception on any record ends the whole loop, is
     * printed, and leaves the remaining records for the next start.
     */
    private synchronized void startOfflineSync() {
        try {
            List<LoginDetailsRealm> loginDetailsRealmList = RealmController.getUnsyncLoginDetails();
            for (int i = 0; i < loginDetailsRealmList.size(); i++) {

                final LoginDetailsRealm loginDetails = loginDetailsRealmList.get(i);

                if (!loginDetailsRealmList.get(i).isLoginSynced()) {

                    // A record marked unsynced but with no login time is skipped, because signIn
                    // needs that time for the signin_time field.
                    if (loginDetails.getLoginTime() != null) {
                        signIn(loginDetailsRealmList.get(i));
                    }

                } else {

                    if (!loginDetailsRealmList.get(i).isLogoutSynced()) {

                        if (loginDetails.getLogoutTime() != null) {
                            // When the logout form is enabled, the form has to reach the server
                            // first, and sendLogoutForm then calls logoutOffline itself once the
                            // form is accepted. An already synced form lets the logout go straight
                            // out. If no form values are stored, nothing is sent for this record.
                            if (RealmController.getLogoutFormStatus()) {
                                CustomFormValuesRealm customFormValuesRealm = RealmController.getLogoutFormValues(loginDetails);
                                if (customFormValuesRealm != null) {
                                    if (!customFormValuesRealm.isSynced()) {
                                        // Uses the sign-in id saved on the record by an earlier
                                        // successful signIn.
                                        sendLogoutForm(loginDetails.getSignInId(), loginDetails, customFormValuesRealm);
                                    } else if (!loginDetails.isLogoutSynced()) {
                                        logoutOffline(loginDetails.getSignInId(), loginDetails);
                                    }
                                }
                            } else {
                                if (!loginDetails.isLogoutSynced()) {
                                    logoutOffline(loginDetails.getSignInId(), loginDetails);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            System.out.println("Offline sync exception " + e.getMessage() + ", " + e.getCause());
        }
    }

    /**
     * Picks the large icon by comparing the application package name, ignoring case, against a
     * fixed list of package names. The first entry and any package not in the list both keep
     * ic_launcher; the small icon comes from getNotificationIcon.
     */
    private Notification getNotification() {
        int iconResource = R.drawable.ic_launcher;
        String packageName = getApplicationContext().getPackageName();
        if (packageName.equalsIgnoreCase("com.toolyt.sfa")) {
            // keeps the default launcher icon
        } else if (packageName.equalsIgnoreCase("com.toolyt.ion")) {
            iconResource = R.drawable.ic_launcher_ion;
        } else if (packageName.equalsIgnoreCase("com.selvitia.toolyt")) {
            iconResource = R.drawable.ic_launcher_selvitia;
        } else if (packageName.equalsIgnoreCase("com.toolyt.teamroll")) {
            iconResource = R.drawable.ic_launcher_teamroll;
        } else if (packageName.equalsIgnoreCase("com.toolyt.priyanka")) {
            iconResource = R.drawable.ic_launcher_priyanka;
        }

        Intent notificationIntent = new Intent(getBaseContext(), HomeActivity.class);
        PendingIntent.getActivity(this, NOTIFICATION_ID, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        Bitmap largeIcon = BitmapFactory.decodeResource(getResources(), iconResource);

        return new NotificationCompat.Builder(this)
                .setSmallIcon(getNotificationIcon())
                .setLargeIcon(largeIcon)
                .setColor(getResources().getColor(R.color.colorPrimary))
                .setContentTitle(getString(R.string.app_name))
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setTicker(getString(R.string.you_are_online))
                .setContentText(getString(R.string.sync_with_server))
                .setContentTitle(getString(R.string.app_name))
                .setStyle(new NotificationCompat.BigTextStyle()
                        .setBigContentTitle(getString(R.string.app_name))
                        .bigText(getString(R.string.you_are_online)))
                .build();
    }

    /**
     * Uses the same package-to-icon mapping as getNotification, but on API 21 and above it returns
     * R.drawable.default_icon instead. The mapped launcher icon is therefore used only on older
     * releases.
     */
    private int getNotificationIcon() {
        int iconResource = R.drawable.ic_launcher;
        String packageName = getApplicationContext().getPackageName();
        if (packageName.equalsIgnoreCase("com.toolyt.sfa")) {
            // keeps the default launcher icon
        } else if (packageName.equalsIgnoreCase("com.toolyt.ion")) {
            iconResource = R.drawable.ic_launcher_ion;
        } else if (packageName.equalsIgnoreCase("com.selvitia.toolyt")) {
            iconResource = R.drawable.ic_launcher_selvitia;
        } else if (packageName.equalsIgnoreCase("com.toolyt.teamroll")) {
            iconResource = R.drawable.ic_launcher_teamroll;
        } else if (packageName.equalsIgnoreCase("com.toolyt.priyanka")) {
            iconResource = R.drawable.ic_launcher_priyanka;
        }

        boolean useWhiteIcon = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
        return useWhiteIcon ? R.drawable.default_icon : iconResource;
    }

    /**
     * Sends one stored sign-in with its coordinates, an address looked up now from those
     * coordinates, the user and company of the last logged-in user, and the device's current
     * statistics. The date comes from the record's created date and the time from its login time.
     */
    private synchronized void signIn(final LoginDetailsRealm loginDetailsRealm) {

        Location location = new Location("location");
        location.setLatitude(loginDetailsRealm.getLoginLatitude());
        location.setLongitude(loginDetailsRealm.getLoginLongitude());
        String address = CurrentLocationFetcher.getLocationName(this, location);

        // The user and company come from the most recent login, not from the record being
        // replayed.
        UserDetailsRealm userDetailsRealm = RealmController.getLastUserLogin();

        Map<String, String> map = new HashMap<>();
        map.put("user_id", String.valueOf(userDetailsRealm.getUserId()));
        map.put("company_id", String.valueOf(userDetailsRealm.getCompanyId()));
        map.put("date", Utils.getDateFromDateTime(loginDetailsRealm.getCreatedDate()));
        map.put("signin_time", Utils.getTimeFromDateTime(loginDetailsRealm.getLoginTime()));
        map.put("logged_in", "1");
        map.put("latitude", String.valueOf(loginDetailsRealm.getLoginLatitude()));
        map.put("longitude", String.valueOf(loginDetailsRealm.getLoginLongitude()));
        map.put("location_name", address);
        map.put("store_id", loginDetailsRealm.getSelectedStoreId() + "");
        map.put("store_or_location", loginDetailsRealm.getSelectedStoreStatus() + "");
        map.put("image", loginDetailsRealm.getSelfieImage());
        map.put("fcm_id", Utils.getFcmId(this));
        map.put("device_id", Utils.getDeviceId(this));
        map.put("ios_android", "Android");
        map.put("os_version", android.os.Build.VERSION.RELEASE);
        map.put("device_model", android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL);

        // Memory, storage, battery and version values are read at send time, so they describe the
        // device when the sync runs, not when the user signed in.
        map.put("device_memory", String.valueOf(Utils.freeRamMemorySize(this)));
        map.put("total_device_memory", String.valueOf(Utils.totalRamMemorySize(this)));
        map.put("total_internal_memory", String.valueOf(Utils.getTotalInternalMemorySize()));
        map.put("free_internal_memory", String.valueOf(Utils.getAvailableInternalMemorySize()));
        map.put("device_battery", String.valueOf(Utils.getBatteryLevel(this)));
        map.put("internet_speed", "");
        map.put("android_version", String.valueOf(Utils.getVersionCode(this)));

        RestClient.getInstance(this).signOffline(map).enqueue(new Callback<OfflineSignInResponse>() {
            @Override
            public void onResponse(Call<OfflineSignInResponse> call, final Response<OfflineSignInResponse> response) {
                if (response.isSuccessful()) {
                    try {
                        // The server's sign-in id is set on the record before the status check.
                        // The insertOrUpdate below writes the record only on status 1.
                        loginDetailsRealm.setSignInId(response.body().getSign_in_id());

                        // The status arrives as a string; a non-numeric value makes parseInt
                        // throw, the catch below prints it, and nothing is marked synced.
                        if (Integer.parseInt(response.body().getStatus()) == 1) {

                            // Kept in a local so the OnSuccess and OnError callbacks close the
                            // instance opened for this response when the async transaction ends.
                            final Realm asyncRealm = Realm.getDefaultInstance();

                            // Runs on Realm's background thread. It marks the login as synced,
                            // chains any pending logout, then flags the image as updated and
                            // writes the record through the transaction's realm.
                            asyncRealm.executeTransactionAsync(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {

                                    try {
                                        RealmController.updateOfflineSyncStatusLogin(loginDetailsRealm);

                                        // If the session already ended offline, the logout is sent
                                        // in the same pass using the sign-in id from this
                                        // response. Sign-in and sign-out then both sync without
                                        // waiting for the next start.
                                        if (loginDetailsRealm.getLogoutTime() != null) {
                                            if (!loginDetailsRealm.isLogoutSynced()) {
                                                if (RealmController.getLogoutFormStatus()) {
                                                    CustomFormValuesRealm customFormValuesRealm = RealmController.getLogoutFormValues(loginDetailsRealm);
                                                    if (customFormValuesRealm != null) {
                                                        if (!customFormValuesRealm.isSynced()) {
                                                            sendLogoutForm(response.body().getSign_in_id(), loginDetailsRealm, customFormValuesRealm);
                                                        } else if (!loginDetailsRealm.isLogoutSynced()) {
                                                            logoutOffline(response.body().getSign_in_id(), loginDetailsRealm);
                                                        }
                                                    }
                                                } else {
                                                    if (!loginDetailsRealm.isLogoutSynced()) {
                                                        logoutOffline(response.body().getSign_in_id(), loginDetailsRealm);
                                                    }
                                                }
                                            }
                                        }

                                        loginDetailsRealm.setImageUpdated(true);
                                        realm.insertOrUpdate(loginDetailsRealm);

                                    } catch (Exception e) {
                                        // Catching here lets the transaction commit whatever was
                                        // written before the exception, and OnSuccess still runs
                                        // and closes the instance.
                                        e.printStackTrace();
                                    }
                                }
                            }, new Realm.Transaction.OnSuccess() {
                                @Override
                                public void onSuccess() {
                                    if (!asyncRealm.isClosed()) {
                                        asyncRealm.close();
                                    }
                                }
                            }, new Realm.Transaction.OnError() {
                                @Override
                                public void onError(Throwable error) {
                                    if (!asyncRealm.isClosed()) {
                                        asyncRealm.close();
                                    }
                                    error.printStackTrace();
                                }
                            });
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<OfflineSignInResponse> call, Throwable t) {
                // Nothing is marked synced, so the record's sign-in stays pending for a later
                // pass.
                t.printStackTrace();
            }
        });

    }

    /**
     * Sends the sign-out to the same signOffline endpoint as signIn, told apart by logged_in set
     * to 0 and by the server's sign_in_id. Date and time both come from the logout time, and the
     * time goes under the signin_time key.
     */
    private synchronized void logoutOffline(int signInId, final LoginDetailsRealm loginDetailsRealm) {

        UserDetailsRealm userDetailsRealm = RealmController.getLastUserLogin();

        Location location = new Location("location");
        location.setLatitude(loginDetailsRealm.getLogoutLatitude());
        location.setLongitude(loginDetailsRealm.getLogoutLongitude());
        String address = CurrentLocationFetcher.getLocationName(this, location);

        Map<String, String> map = new HashMap<>();
        map.put("sign_in_id", String.valueOf(signInId));
        map.put("user_id", String.valueOf(userDetailsRealm.getUserId()));
        map.put("company_id", String.valueOf(userDetailsRealm.getCompanyId()));
        map.put("date", Utils.getDateFromDateTime(loginDetailsRealm.getLogoutTime()));
        map.put("signin_time", Utils.getTimeFromDateTime(loginDetailsRealm.getLogoutTime()));

        System.out.println("sign id " + signInId + " - logout time " + Utils.getTimeFromDateTime(loginDetailsRealm.getLogoutTime()));

        map.put("logged_in", "0");
        map.put("latitude", String.valueOf(location.getLatitude()));
        map.put("longitude", String.valueOf(location.getLongitude()));
        map.put("device_battery", String.valueOf(Utils.getBatteryLevel(this)));

        // A logout address stored on the record takes precedence. Only when it is null is the
        // address looked up from the stored logout coordinates.
        if (loginDetailsRealm.getLogoutAddress() == null) {
            map.put("location_name", address);
        } else {
            map.put("location_name", loginDetailsRealm.getLogoutAddress());
        }


        map.put("store_id", loginDetailsRealm.getSelectedStoreId() + "");
        map.put("store_or_location", loginDetailsRealm.getSelectedStoreStatus() + "");

        try {
            // The distance is sent only when both static geofence locations held by
            // GeofenceTrasitionService are set. Location.distanceTo gives meters, and any
            // exception simply leaves the distance field out.
            if (GeofenceTrasitionService.enterLocation != null && GeofenceTrasitionService.exitLocation != null) {
                map.put("distance", String.valueOf(GeofenceTrasitionService.enterLocation.distanceTo(GeofenceTrasitionService.exitLocation)));
            }
        } catch (Exception e) {
            System.out.println("distance exception " + e.getMessage());
        }

        RestClient.getInstance(this).signOffline(map).enqueue(new Callback<OfflineSignInResponse>() {
            @Override
            public void onResponse(Call<OfflineSignInResponse> call, Response<OfflineSignInResponse> response) {
                if (response.isSuccessful()) {
                    try {
                        if (Integer.parseInt(response.body().getStatus()) == 1) {
                            // The logout is marked synced only on status 1. A failed call or
                            // another status leaves it pending, and onFailure does nothing.
                            RealmController.updateOfflineSyncStatusLogout(loginDetailsRealm);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<OfflineSignInResponse> call, Throwable t) {
            }
        });
    }


    /**
     * Posts the stored logout form values, and only after the server returns status 1 does it send
     * the logout. This keeps the form ahead of the logout for the same sign-in id.
     */
    private void sendLogoutForm(final int signInId, final LoginDetailsRealm loginDetailsRealm, CustomFormValuesRealm customFormValuesRealm) {
        try {
            Location location = new Location("location");
            location.setLatitude(loginDetailsRealm.getLogoutLatitude());
            location.setLongitude(loginDetailsRealm.getLogoutLongitude());
            String address = CurrentLocationFetcher.getLocationName(this, location);

            Map<String, String> map = new HashMap<>();
            // The company and user ids come from RealmController directly, not from the last user
            // login as in signIn and logoutOffline.
            map.put("company_id", RealmController.getCompanyId());
            map.put("user_id", RealmController.getUserId());
            map.put("sign_in_id", String.valueOf(signInId));
            map.put("form_id", String.valueOf(customFormValuesRealm.getFormId()));
            map.put("latitude", String.valueOf(location.getLatitude()));
            map.put("longitude", String.valueOf(location.getLongitude()));

            System.out.println("form " + customFormValuesRealm.getFormValues());

            // The form values are stored as a JSON object string, and its entries are merged after
            // the fixed keys. A form field named "latitude" would therefore replace the coordinate
            // put above, while location_name is put afterwards and keeps the address. Invalid JSON
            // throws, is caught below, and nothing is sent.
            map.putAll(Utils.jsonStringToMap(new JSONObject(customFormValuesRealm.getFormValues())));

            map.put("location_name", address);

            RestClient.getInstance(this).sendLogoutForm(map).enqueue(new Callback<StatusModel>() {
                @Override
                public void onResponse(Call<StatusModel> call, Response<StatusModel> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getStatus() == 1) {
                            // Skips the logout if another path already synced it.
                            if (!loginDetailsRealm.isLogoutSynced()) {
                                logoutOffline(signInId, loginDetailsRealm);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<StatusModel> call, Throwable t) {

                }
            });
        } catch (Exception e) {
            System.out.println("Logout form exception " + e.getMessage());
        }
    }
}
