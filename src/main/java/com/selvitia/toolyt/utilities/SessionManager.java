/*
 * Keeps session data in one private SharedPreferences file and runs the logout flows. The stored
 * data covers the intro and location-sync flags, the base URL, the FCM id, tracking status, the
 * last location, the activity and the geofence state. logout clears that file, Realm visit drafts,
 * notifications, the cache and the tracking service, but writes the intro flag back so the intro
 * is not shown again. forceLogout either does that cleanup locally right away, or first posts the
 * current location to the server and cleans up only after a successful response. After local
 * cleanup the user is sent to LoginActivity if the app is in the foreground, and the app is exited
 * otherwise.
 */
package com.selvitia.toolyt.utilities;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;
import com.selvitia.toolyt.activities.ForceLogOut;
import com.selvitia.toolyt.activities.LoginActivity;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.apiResponseModels.StatusModel;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.realmDB.tables.VisitListRealm;
import com.selvitia.toolyt.service.TrackingService;

import io.realm.Realm;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SessionManager {
    private static final String KEY_BASE_URL = "base_url";
    /**
     * Name of the preferences file that every getter and setter reads and writes, and that logout
     * wipes entirely.
     */
    private static final String KEY_USER_PREF = "toolyt_data";
    private static final String KEY_LATITUDE = "lattitude";
    private static final String KEY_LOCATION = "location";
    private static final String KEY_LONGITUDE = "longitude";
    private static final String KEY_PREVIOUS_LAT = "previous_latitude";
    private static final String KEY_PREVIOUS_LONG = "previous_longitude";
    private static final String KEY_PREVIOUS_TIME = "previous_time";
    private static final String KEY_INTRO_SHOWN = "intro_shown";
    private static final String KEY_ACTIVITY = "activity";
    private static final String KEY_ENTERED = "geofence_entered";
    private static final String KEY_TRACKING_STATUS = "tracking_status";
    private static final String KEY_LANGUAGE_SHOWN = "language_shown";
    private static final String KEY_LOCATION_SYNCED = "location_synced";
    private String KEY_FCM_ID = "fcm_id";
    private Context mContext;
    /**
     * Held only for the length of one commitDraftData call and closed before that call returns.
     */
    Realm realm;

    public SessionManager(Context context) {
        this.mContext = context;
    }

    /**
     * This method will  clear all the values in the shared preference
     */

    public void logout() {
        // Any exception stops the remaining steps and is only printed, so a partial logout is
        // possible.
        try {
            // Unsubscribes from the per-user topic before the user id is reset, since the topic
            // name is built from that id.
            FirebaseMessaging.getInstance().unsubscribeFromTopic("user" + RealmController.getUserId());

            // Drafts are reset before the preferences are cleared.
            clearVisitDrafts();
            NotificationManager notificationManager = ((NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE));
            notificationManager.cancelAll();
            SharedPreferences sharedPreference = mContext.getSharedPreferences(KEY_USER_PREF, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreference.edit();
            editor.clear();
            editor.apply();
            // Runs after clear() so the intro flag survives logout.
            setIntroShown();
            RealmController.setLocationDetails("");
            RealmController.setTotalDistance(0);

            if (mContext != null) {
                Utils.deleteCache(mContext);
                // The tracking service is told to stop through a broadcast with action "stop", and
                // only when it is found running.
                if (Config.isMyServiceRunning(mContext, TrackingService.class)) {
                    Intent stopIntent = new Intent();
                    stopIntent.setAction("stop");
                    stopIntent.putExtra("Action", "stop");
                    mContext.sendBroadcast(stopIntent);
                }
                Config.clearVisitUpdateTime(mContext);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Local logout with no location upload.
     */
    public void forceLogout(Context context) {
        forceLogout(context, false);
    }

    /**
     * Without a location, even a backend logout takes the local path.
     */
    public void forceLogout(Context context, boolean isBackendLogout) {
        forceLogout(context, isBackendLogout, null);
    }


    /**
     * This method will  clear all the values in the shared preference
     */

    public void forceLogout(Context context, boolean isBackendLogout, Location location) {
        try {

            clearVisitDrafts();
            Log.d("IS_BACKEND", "" + isBackendLogout);
            // The local path is taken when this is not a backend logout or no location is
            // available. The server call below runs only for a backend logout that has a location.
            if (!isBackendLogout || location == null) {
                Log.e("logging", "out2");
                try {

                    // A failure here is caught separately, so the navigation or exit below still
                    // happens.
                    RealmController.logout(0d, 0d, true, 0d);
                    logout();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Log.e("logging", "out3");
                // Foreground check: a visible app is sent to a fresh LoginActivity task, while a
                // background app is shut down through ForceLogOut.
                if (isAppRunning(context)) {
                    logout();
                    Map<String, String> param = new HashMap<>();
                    param.put("force logout", "force logged out");
                    param.put("isAppRunning", "true");
                    param.put("isBackendLogout", " : " + isBackendLogout);


                    Log.e("logging", "out4");
                    Intent i = new Intent(context, LoginActivity.class);
                    // These flags start LoginActivity as the root of a new task and clear the
                    // existing one, so Back cannot return to screens from the old session.
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(i);
                } else {
                    logout();
                    Map<String, String> param = new HashMap<>();
                    param.put("force logout", "force logged out");
                    param.put("isAppRunning", "false");
                    param.put("isBackendLogout", " : " + isBackendLogout);

                    ForceLogOut.exitApplication(context);
                    Log.e("logging", "out5");
                }

            } else {

                Log.e("logging", "out1");
                // The address is looked up before the request is built, and the upload uses ids
                // read from Realm before any of them are cleared.
                String currentAddress = CurrentLocationFetcher.getLocationName(context, location);
                Map<String, String> params = new HashMap<>();
                params.put("company_id", RealmController.getCompanyId());
                params.put("user_id", RealmController.getUserId());
                params.put("sign_in_id", RealmController.getSignInId());
                params.put("latitude", String.valueOf(location.getLatitude()));
                params.put("longitude", String.valueOf(location.getLongitude()));
                params.put("location_name", String.valueOf(currentAddress));
                // The call runs asynchronously, so forceLogout returns before any cleanup happens
                // on this path.
                RestClient.getInstance(context).addLocation(params).enqueue(new Callback<StatusModel>() {
                    @Override
                    public void onResponse(Call<StatusModel> call, Response<StatusModel> response) {
                        // Cleanup happens only on a successful HTTP response. An unsuccessful
                        // response or a failure (onFailure is empty) leaves the session untouched.
                        if (response.isSuccessful()) {
                            try {

                                RealmController.logout(0d, 0d, true, 0d);
                                RealmController.setLocationDetails("");
                                RealmController.setTotalDistance(0);
                                logout();

                                if (isAppRunning(context)) {
                                    Map<String, String> param = new HashMap<>();
                                    param.put("force logout", "force logged out");
                                    param.put("isAppRunning", "true");
                                    param.put("isBackendLogout", " : " + isBackendLogout);


                                    Intent i = new Intent(context, LoginActivity.class);
                                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    context.startActivity(i);
                                } else {
                                    Map<String, String> param = new HashMap<>();
                                    param.put("force logout", "force logged out");
                                    param.put("isAppRunning", "false");
                                    param.put("isBackendLogout", " : " + isBackendLogout);

                                    ForceLogOut.exitApplication(context);

                                }
                                // Runs after navigation or exit, so the preference wipe is
                                // repeated here.
                                logout();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<StatusModel> call, Throwable t) {
                    }
                });

            }

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Goes through every installed app but skips system apps and every package except this app's
     * own. So killBackgroundProcesses is called at most once, and only for this app.
     */
    public void killApp(Context context) {
        List<ApplicationInfo> packages;
        PackageManager pm;
        pm = context.getPackageManager();
        //get a list of installed apps.
        packages = pm.getInstalledApplications(0);

        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        String myPackage = context.getApplicationContext().getPackageName();

        for (ApplicationInfo packageInfo : packages) {
            if ((packageInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 1) continue;
            if (!packageInfo.packageName.equals(myPackage)) continue;
            mActivityManager.killBackgroundProcesses(packageInfo.packageName);
        }
    }

    /**
     * Returns true only if a process named after this package is at foreground importance. A null
     * process list counts as not running.
     */
    public boolean isAppRunning(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> procInfos = activityManager.getRunningAppProcesses();
        if (procInfos == null)
            return false;
        final String packageName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo processInfo : procInfos) {
            if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && processInfo.processName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each draft is reloaded by id, its check-in and check-out flags are set to 0 and its times
     * are emptied, and then it is saved. An empty list does nothing, and an exception skips any
     * drafts that remain.
     */
    public void clearVisitDrafts() {
        try {
            List<VisitListRealm> tempVisit = RealmController.getVisitDrafts();
            if (tempVisit.size() > 0) {
                for (int i = 0; i < tempVisit.size(); i++) {
                    VisitListRealm visitData = RealmController.getCheckOutVisit(tempVisit.get(i).getId());
                    visitData.setCheckInEnabled(0);
                    visitData.setCheckOutEnabled(0);
                    visitData.setCheckInTime("");
                    visitData.setCheckOutTime("");
                    commitDraftData(visitData);
                }
            }

        } catch (Exception e) {

            e.printStackTrace();
        }

    }

    /**
     * Opens a fresh default Realm for every call, after closing any leftover instance, so no
     * instance stays open between calls.
     */
    private void commitDraftData(final VisitListRealm visit) {

        try {
            if (realm != null) {
                realm.close();
                realm = null;
            }


            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {

                    // insertOrUpdate creates the row if the id is absent and overwrites it if
                    // present.
                    realm.insertOrUpdate(visit);

                }
            });


            if (realm != null) {
                realm.close();
                realm = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns false until setIntroShown has been called; logout sets it again right after clearing
     * the file.
     */
    public boolean isIntroShown() {
        SharedPreferences sharedPreference = mContext.getSharedPreferences(KEY_USER_PREF, Context.MODE_PRIVATE);
        return sharedPreference.getBoolean(KEY_INTRO_SHOWN, false);
    }

    /**
     * commit() writes to disk synchronously; apply() then queues the same edit.
     */
    public void setIntroShown() {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(KEY_USER_PREF, 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(KEY_INTRO_SHOWN, true);
        editor.commit();
        editor.apply();

    }

    public boolean isLocationSynced() {
        SharedPreferences sharedPreference = mContext.getSharedPreferences(KEY_USER_PREF, Context.MODE_PRIVATE);
        return sharedPreference.getBoolean(KEY_LOCATION_SYNCED, false);
    }

    public void setLocationSynced(boolean isSynced) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(KEY_USER_PREF, 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(KEY_LOCATION_SYNCED, isSynced);
        editor.commit();
        editor.apply();

    }
    public void setBaseUrl(String url) {
        SharedPreferences userPref = mContext.getSharedPreferences(KEY_USER_PREF, 0);
        SharedPreferences.Editor editor = userPref.edit();
        editor.putString(KEY_BASE_URL,"https://"+ url);
        editor.commit();
        editor.apply();
    }

    /**
     * Falls back to the built-in default address when no URL has been stored, for example after
     * logout clears the file.
     */
    public String getBaseUrl() {
        SharedPreferences userPref = mContext.getSharedPreferences(KEY_USER_PREF, 0);
        return userPref.getString(KEY_BASE_URL, "https://services.app.example/");

    }
    public void saveFcmId(String fcmId) {
        SharedPreferences userPref = mContext.getSharedPreferences(KEY_USER_PREF, 0);
        SharedPreferences.Editor editor = userPref.edit();
        editor.putString(this.KEY_FCM_ID, fcmId);
        editor.commit();
        editor.apply();
    }

    /**
     * Returns an empty string when no id has been saved, so callers cannot tell a missing id from
     * a cleared one.
     */
    public String getFcmId() {
        SharedPreferences userPref = mContext.getSharedPreferences(KEY_USER_PREF, 0);
        return userPref.getString(this.KEY_FCM_ID, "");

    }

    /**
     * Stores an empty string instead of removing the key, so getFcmId returns an empty string
     * either way.
     */
    public void clearFcmId() {
        SharedPreferences userPref = mContext.getSharedPreferences(KEY_USER_PREF, 0);
        SharedPreferences.Editor editor = userPref.edit();
        editor.putString(this.KEY_FCM_ID, "");
        editor.commit();
        editor.apply();
    }



    /**
     * Saved under KEY_TRACKING_STATUS, the key getTrackingStatus reads.
     */
    public void setLiveTracingStatus(boolean status) {
        SharedPreferences userPref = mContext.getSharedPreferences(KEY_USER_PREF, 0);
        SharedPreferences.Editor editor = userPref.edit();
        editor.putBoolean(KEY_TRACKING_STATUS, status);
        editor.commit();
        editor.apply();
    }

    /**
     * Returns true when nothing has been stored, including right after logout.
     */
    public boolean getTrackingStatus() {
        SharedPreferences userPref = mContext.getSharedPreferences(KEY_USER_PREF, 0);
        return userPref.getBoolean(KEY_TRACKING_STATUS, true);

    }

    /**
     * A null location throws before commit, so nothing is saved; the exception is caught and
     * printed.
     */
    public void setCurrentLocation(Location location, String currentAddress) {
        try {
            SharedPreferences userPref = mContext.getSharedPreferences(KEY_USER_PREF, 0);
            SharedPreferences.Editor editor = userPref.edit();
            editor.putString(this.KEY_LOCATION, currentAddress);
            // Coordinates are stored as their String.valueOf text; the getters return them as
            // strings and an empty string when unset.
            editor.putString(this.KEY_LATITUDE, String.valueOf(location.getLatitude()));
            editor.putString(this.KEY_LONGITUDE, String.valueOf(location.getLongitude()));

            editor.commit();
            editor.apply();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getLattitude() {
        SharedPreferences userPref = mContext.getSharedPreferences(KEY_USER_PREF, 0);
        return userPref.getString(KEY_LATITUDE, "");

    }

    public String getLongitude() {
        SharedPreferences userPref = mContext.getSharedPreferences(KEY_USER_PREF, 0);
        return userPref.getString(KEY_LONGITUDE, "");

    }

    public String getLocation() {
        SharedPreferences userPref = mContext.getSharedPreferences(KEY_USER_PREF, 0);
        return userPref.getString(KEY_LOCATION, "");

    }

    /**
     * Uses only apply(), so the write goes to disk asynchronously, unlike most other setters here.
     */
    public void setActivity(String activity) {
        SharedPreferences userPref = mContext.getSharedPreferences(KEY_USER_PREF, 0);
        SharedPreferences.Editor editor = userPref.edit();
        editor.putString(KEY_ACTIVITY, activity);
        editor.apply();
    }

    public String getActivity() {
        SharedPreferences userPref = mContext.getSharedPreferences(KEY_USER_PREF, 0);
        return userPref.getString(KEY_ACTIVITY, "");

    }
    /**
     * Uses only apply(), like setActivity; isGeoEntered returns false until a value has been
     * stored.
     */
    public void setGeofenceEntered(boolean entered) {

        SharedPreferences userPref = mContext.getSharedPreferences(KEY_USER_PREF, 0);
        SharedPreferences.Editor editor = userPref.edit();
        editor.putBoolean(KEY_ENTERED, entered);
        editor.apply();

    }

    public boolean isGeoEntered() {
        SharedPreferences userPref = mContext.getSharedPreferences(KEY_USER_PREF, 0);
        return userPref.getBoolean(KEY_ENTERED, false);

    }


}
