/*
 * Runs the sign-in screen. It checks the typed credentials, gathers device details, posts them to
 * the login endpoint and, when the server accepts them, replaces the stored user and login records
 * in Realm before opening the screen the server names. onCreate prepares the screen, resets
 * tracking state, picks a logo by package name and fetches a push token in the background. The
 * sign-in handler validates the fields and hands off to newAPILogin. The isAPICalling flag is
 * shared by the button handler and the network callbacks so that only one login request runs at a
 * time. A floating support menu offers call, mail and chat, and whether it is open decides what
 * the back button does.
 */
package com.selvitia.toolyt.activities;

import android.Manifest;
import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.freshchat.consumer.sdk.Freshchat;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.ToolytApp;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.models.CustomersResponse;
import com.selvitia.toolyt.models.newLoginFlow.NewLoginResponse;
import com.selvitia.toolyt.models.newLoginFlow.SaveLoginDetails;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.realmDB.tables.LoginDetailsRealm;
import com.selvitia.toolyt.realmDB.tables.UserDetailsRealm;
import com.selvitia.toolyt.service.DownloadOfflineForms;
import com.selvitia.toolyt.service.TrackingService;
import com.selvitia.toolyt.utilities.Config;
import com.selvitia.toolyt.utilities.GPSService;
import com.selvitia.toolyt.utilities.Utils;

import io.realm.Realm;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The annotated view fields are bound by ButterKnife, so they can only be used after
 * ButterKnife.bind runs in onCreate.
 */
public class LoginActivity extends BaseActivity {


    @BindView(R.id.editTextUsername)
    EditText editTextUsername;

    @BindView(R.id.editTextPassword)
    EditText editTextPassword;

    @BindView(R.id.app_logo)
    ImageView appLogo;

    @BindView(R.id.appVersion)
    TextView appVersion;

    @BindView(R.id.sign_in)
    TextView signIn;
    @BindView(R.id.markLeave)
    TextView markLeave;

    @BindView(R.id.forgotPassword)
    TextView textViewForgotPassword;

    /**
     * Written into the new login record as its login address when a login is accepted.
     */
    String loginLocation = "";
    LoginDetailsRealm loginDetailsRealm;
    /**
     * Read in onCreate to prefill the username and password when remember-me is on.
     */
    UserDetailsRealm userDetailsRealm;

    @BindView(R.id.remember_me)
    CheckBox rememberMe;

    Location currentLocation=null;
    Map<String,String> loginInstance = new HashMap<>();
    /**
     * Static so other classes can read the company and user ids of the last accepted login. Both
     * are filled as decimal strings inside the login transaction and stay empty until then.
     */
    public static String mCompanyId = "", mUserId = "";
    /**
     * Push token that the Firebase listener in onCreate delivers later. If sign in is tapped
     * before it arrives, it is still empty and newAPILogin falls back to Utils.getFcmId.
     */
    String fcmId = "";
    /**
     * Set just before a request is sent and cleared when any response, failure or no-internet
     * result comes back, so taps made while a request is pending are ignored.
     */
    boolean isAPICalling = false;

    /**
     * Realm handle opened only for the async login transaction. The success, error and exception
     * paths each close it and set it back to null.
     */
    Realm realm1=null;
    /**
     * Refreshed in every onResume, so it is filled by the time the user can tap sign in.
     */
    String deviceId="";

    LinearLayout fabLayout1,fabLayout2,fabLayout3;
    ImageButton fab,fab1,fab2,fab3;
    /**
     * True while the support menu is shown. showFABMenu and closeFABMenu keep it in step, and the
     * fab click and back button read it.
     */
    boolean isFABOpen=false;
    View fabBGLayout;

    /**
     * Sent as the "attempt" parameter. It starts at 1, and after a rejected login it becomes the
     * server's attempted count plus one; if the server reports 2, the next request sends 3.
     */
    private int attempted =1;

    @SuppressLint({"HardwareIds", "NewApi", "MissingPermission"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        // These views are looked up by hand rather than through ButterKnife. Everything after them
        // runs in one try block, so an exception in any step skips the rest of the setup and is
        // only printed.
        fabLayout1 = findViewById(R.id.fabLayout1);
        fabLayout2 = findViewById(R.id.fabLayout2);
        fabLayout3 = findViewById(R.id.fabLayout3);
        fab=findViewById(R.id.fab);
        fab1=findViewById(R.id.fab1);
        fab2=findViewById(R.id.fab2);
        fab3=findViewById(R.id.fab3);
        fabBGLayout=findViewById(R.id.fabBGLayout);

        try {

            loginDetailsRealm = RealmController.getLoginDetails();
            userDetailsRealm = RealmController.getUserDetails();
            // Clears the stored location trail and travelled distance, so a new session starts
            // from zero.
            RealmController.setLocationDetails("");
            RealmController.setTotalDistance(0);

            // If the tracking service is still running, a broadcast carrying the action "stop",
            // also given as an "Action" extra, is sent to stop it before anyone logs in.
            if (Config.isMyServiceRunning(LoginActivity.this, TrackingService.class)) {
                Intent intent = new Intent();
                intent.setAction("stop");
                intent.putExtra("Action", "stop");
                sendBroadcast(intent);
            }

            textViewForgotPassword.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(LoginActivity.this, ForgotPasswordActivity.class));
                }
            });


            // Prefills the form from the stored user record. onResume runs right after onCreate
            // and fills the fields again from RealmController's saved name and password, so those
            // are the values the user finally sees.
            if (RealmController.isRememberMe()) {
                editTextUsername.setText(userDetailsRealm.getUserName());
                editTextPassword.setText(userDetailsRealm.getPassword());
                rememberMe.setChecked(true);
            }

            markLeave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(LoginActivity.this, LeaveLogin.class));
                }
            });

            // One button toggles the support menu, based on the current value of isFABOpen.
            fab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isFABOpen){
                        showFABMenu();
                    }else{
                        closeFABMenu();
                    }
                }
            });

            // Tapping the dimmed background behind the menu closes it.
            fabBGLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeFABMenu();
                }
            });

            // Each support action launches its intent and then closes the menu, so the screen
            // shows the menu collapsed when the user comes back.
            fab1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callMobile("+1 555 0100");
                    closeFABMenu();
                }
            });

            fab2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendMail("support@helpdesk.example");
                    closeFABMenu();
                }
            });

            fab3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the chat SDK's conversation list using the application context.
                    Freshchat.showConversations(getApplicationContext());
                    closeFABMenu();
                }
            });

            // The version text is a literal appended to the label; it is not read from the package
            // info.
            appVersion.setText(getString(R.string.version) + "3.0.24");

            // Asks the user to enable location if the settings check fails. login runs the same
            // check again before sending anything.
            if (!GPSService.areNetworkSettingSatisfactory(this)) {
                new GPSService(this).enableLocation();
            }

            // The logo is chosen by a case-insensitive match on the package name. The first branch
            // and any unlisted package keep the default launcher icon.
            String packageName = getApplicationContext().getPackageName();

            int display_Image = R.drawable.ic_launcher;

            if (packageName.equalsIgnoreCase("com.toolyt.sfa")) {

            } else if (packageName.equalsIgnoreCase("com.toolyt.ion")) {
                display_Image = R.drawable.ic_launcher_ion;
            } else if (packageName.equalsIgnoreCase("com.selvitia.toolyt")) {
                display_Image = R.drawable.ic_launcher_selvitia;
            } else if (packageName.equalsIgnoreCase("com.toolyt.teamroll")) {
                display_Image = R.drawable.ic_launcher_teamroll;
            }else if(packageName.equalsIgnoreCase("com.toolyt.priyanka")){
                display_Image = R.drawable.ic_launcher_priyanka;
            }

            appLogo.setImageResource(display_Image);

            // Firebase is set up from resources only when no FirebaseApp exists yet, so creating
            // this screen again does not initialize it twice.
            if (FirebaseApp.getApps(this).isEmpty()) {
                FirebaseApp.initializeApp(this, FirebaseOptions.fromResource(this));
            }

            // The listener is tied to this activity, so the Tasks API drops it when the activity
            // stops. A token that arrives after that never reaches fcmId.
            FirebaseInstanceId.getInstance().getInstanceId()
                    .addOnSuccessListener(LoginActivity.this, new OnSuccessListener<InstanceIdResult>() {
                        @Override
                        public void onSuccess(InstanceIdResult instanceIdResult) {
                            String newToken = instanceIdResult.getToken();
                            fcmId = newToken;
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Checks run in this order, each on trimmed text: both fields blank, username blank, password
     * blank, then location settings. A username of spaces with password "x" shows the
     * enter-user-name toast. The request starts only when every check passes and none is pending.
     */
    @OnClick(R.id.sign_in)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void login(View view) {

        if (editTextUsername.getText().toString().trim().isEmpty() && editTextPassword.getText().toString().trim().isEmpty()) {
            Toast.makeText(getApplicationContext(), getString(R.string.please_enter_username_password), Toast.LENGTH_LONG).show();
        } else if (editTextUsername.getText().toString().trim().isEmpty() && !editTextPassword.getText().toString().trim().isEmpty()) {
            Toast.makeText(getApplicationContext(), getString(R.string.enter_user_name), Toast.LENGTH_LONG).show();
        } else if (!editTextUsername.getText().toString().trim().isEmpty() && editTextPassword.getText().toString().trim().isEmpty()) {
            Toast.makeText(getApplicationContext(), getString(R.string.enter_password), Toast.LENGTH_LONG).show();
        } else if (!GPSService.areNetworkSettingSatisfactory(this)) {
            // Sends the user to system location settings instead of logging in, so they must tap
            // sign in again afterwards.
            enableGPS();
        }  else {
            if (!isAPICalling) {
                isAPICalling = true;
                newAPILogin();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        deviceId=Utils.getDeviceId(this);

        if (RealmController.isRememberMe()) {
            editTextUsername.setText(RealmController.getSavedUserName());
            editTextPassword.setText(RealmController.getSavedPassword());
            rememberMe.setChecked(true);
        }
    }

    /**
     * Handles only request code 101. The map starts with fine location marked as granted, so a
     * result that does not list that permission counts as granted.
     */
    @Override
    @SuppressLint("NewApi")
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 101) {
            Map<String, Integer> permissionsStatus = new HashMap<>();
            permissionsStatus.put(Manifest.permission.ACCESS_FINE_LOCATION, PackageManager.PERMISSION_GRANTED);

            // An empty result, as after an interrupted request, is ignored.
            if (grantResults.length > 0) {
                for (int i = 0; i < permissions.length; i++) {
                    permissionsStatus.put(permissions[i], grantResults[i]);
                }

                // The settings hint is shown only when fine location was denied and the system
                // will no longer show a rationale, which is the state after the user picks "don't
                // ask again".
                if (permissionsStatus.get(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && !shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    Toast.makeText(this, getString(R.string.got_to_setting_enable), Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void newAPILogin() {

        // The dialog stays up until a callback hides it. On an accepted login it is hidden only
        // after the Realm transaction commits, just before the next screen opens.
        showProgressDialog();
        if (GPSService.isInternetAvailable(LoginActivity.this)) {

            // One package name gets a fixed company id and every other package gets "0".
            String companyId = getApplicationContext().getPackageName().equalsIgnoreCase("com.selvitia.toolyt") ? "83" : "0";

            final Map<String, String> params = new HashMap<>();
            // Trimmed the same way as in the validation in login, so the values checked are the
            // values sent.
            params.put("user_name", editTextUsername.getText().toString().trim());
            params.put("password", editTextPassword.getText().toString().trim());

            if (fcmId.isEmpty()) {
                params.put("fcm_id", Utils.getFcmId(this));
            } else {
                params.put("fcm_id", fcmId);
            }

            params.put("device_id", deviceId);
            params.put("company_id", companyId);
            params.put("ios_android", "Android");
            params.put("os_version", Build.VERSION.RELEASE);
            params.put("device_model", Build.MANUFACTURER + " " + Build.MODEL);
            // Memory, storage and battery figures come from Utils helpers and are sent as decimal
            // strings.
            params.put("device_memory", String.valueOf(Utils.freeRamMemorySize(this)));
            params.put("total_device_memory", String.valueOf(Utils.totalRamMemorySize(this)));
            params.put("total_internal_memory", String.valueOf(Utils.getTotalInternalMemorySize()));
            params.put("available_internal_memory", String.valueOf(Utils.getAvailableInternalMemorySize()));
            params.put("device_battery", String.valueOf(Utils.getBatteryLevel(this)));
            params.put("android_version", String.valueOf(Utils.getVersionName(this)));
            params.put("user_timezone_app_offset", Utils.getTimeZone());
            // os_version and version_number both carry Build.VERSION.RELEASE, while
            // android_version carries the app version name from Utils.
            params.put("version_number", Build.VERSION.RELEASE);
            params.put("internet_speed", "");
            // Appending to "" turns the value into a string, so a null language is sent as the
            // text "null".
            params.put("app_language", "" +getLanguage());
            params.put("attempt", "" +attempted);

            RestClient.getInstance(this).newLogin(params).enqueue(new Callback<NewLoginResponse>() {
                @SuppressLint("HardwareIds")
                @Override
                public void onResponse(Call<NewLoginResponse> call, final Response<NewLoginResponse> response) {
                    // Cleared as soon as any HTTP response arrives, before the body is read, so a
                    // retry is possible whatever happens next.
                    isAPICalling = false;

                    if (response.isSuccessful()) {

                        final int status = Integer.parseInt(response.body().getStatus());
                        // Statuses 1 and 2 both open a session. Any other status counts as a
                        // rejection, and the server's message is shown.
                        if(status == 1 || status == 2) {
                            // Subscribes to a push topic made of "user" followed by the user id.
                            FirebaseMessaging.getInstance().subscribeToTopic("user"+response.body().getUser().getUserId());
                            // When this id differs from the previously stored user id,
                            // RealmController.clearData(true) runs before the new records are
                            // written.
                            if(RealmController.getPreviousUserId() != response.body().getUser().getUserId())
                                RealmController.clearData(true);
                            try{
                                // Realm runs execute on a background thread and delivers the
                                // success or error callback back on this thread.
                                realm1=Realm.getDefaultInstance();
                                realm1.executeTransactionAsync(new Realm.Transaction() {
                                    @Override
                                    public void execute(@NonNull final Realm realm) {
                                        // Both tables are emptied first, so exactly one login
                                        // record and one user record exist after the commit.
                                        realm.delete(UserDetailsRealm.class);
                                        realm.delete(LoginDetailsRealm.class);
                                        SplashScreen.isFirstTimeLogin = true;
                                        // nextInt(900000) gives 0 to 899999, and adding 100000
                                        // gives a six-digit number from 100000 to 999999; a draw
                                        // of 42 becomes 100042.
                                        int randomPIN = new Random().nextInt(900000) + 100000;
                                        // The same login id is also given to the user record,
                                        // which links the two records.
                                        String loginId = Utils.getCurrentDateTime() + response.body().getUser().getUserId() + randomPIN;
                                        LoginDetailsRealm loginDetailsRealm =  new LoginDetailsRealm();
                                        loginDetailsRealm.setLoginId(loginId);
                                        loginDetailsRealm.setLoginTime(Utils.getCurrentDateTime());

                                        // Status 1 stores the sign-in id from the response, and
                                        // status 2 stores the dummy attendance id instead.
                                        if(status == 1)
                                            loginDetailsRealm.setSignInId(response.body().getSignIn().getId());

                                        if(status == 2)
                                            loginDetailsRealm.setDummyID(response.body().getDummyAttendanceId());

                                        loginDetailsRealm.setLoggedIn(true);
                                        loginDetailsRealm.setLoginAddress(loginLocation);
                                        // Marked as synced because this login has just been
                                        // recorded by the server response.
                                        loginDetailsRealm.setLoginSynced(true);
                                        loginDetailsRealm.setCreatedDate(Utils.getCurrentDateTime());
                                        // The same next-page value also chooses the screen opened
                                        // in the success callback.
                                        loginDetailsRealm.setCurrentPage(response.body().getNextPage());

                                        realm.copyToRealmOrUpdate(loginDetailsRealm);
                                        realm.delete(UserDetailsRealm.class);

                                        UserDetailsRealm userDetailsRealm = new UserDetailsRealm();

                                        // The status field is set only for status 1. Under status
                                        // 2 the record keeps the dummy user id and its default
                                        // status.
                                        if(status == 1) {
                                            userDetailsRealm.setSignInId(response.body().getSignIn().getId());
                                            userDetailsRealm.setStatus(1);
                                        }

                                        if(status == 2)
                                            userDetailsRealm.setDummyUserId(response.body().getDummyAttendanceId());

                                        userDetailsRealm.setId(loginId);
                                        userDetailsRealm.setUserName(response.body().getUser().getUserName());
                                        userDetailsRealm.setUserReferenceId(response.body().getUser().getUserReferenceId());
                                        userDetailsRealm.setUserFullName(response.body().getUser().getUserFullName());
                                        userDetailsRealm.setLoginUserName(editTextUsername.getText().toString().trim());
                                        // The password is stored only when remember-me is ticked;
                                        // otherwise an empty string is saved.
                                        userDetailsRealm.setPassword(rememberMe.isChecked() ? editTextPassword.getText().toString().trim() : "");
                                        userDetailsRealm.setUserId(response.body().getUser().getUserId());
                                        userDetailsRealm.setCompanyId(response.body().getUser().getCompanyId());
                                        // The statics are updated here, on the transaction's
                                        // thread, before the commit.
                                        mCompanyId= ""+response.body().getUser().getCompanyId();
                                        mUserId=""+response.body().getUser().getUserId();
                                        userDetailsRealm.setOnboardingEnable(response.body().getUser().getOnboardingEnable());
                                        userDetailsRealm.setIsStoreSelectionEnable(response.body().getUser().getStoreEnable());
                                        userDetailsRealm.setUserAccessType(response.body().getUser().getUserAccessType());
                                        userDetailsRealm.setStoreOrLocation(response.body().getUser().getStoreOrLocation());
                                        userDetailsRealm.setSelfieEnableStatus(response.body().getUser().getSelfieEnableStatus());
                                        userDetailsRealm.setStoreLocationDistance(response.body().getUser().getStoreLocationDistance());
                                        userDetailsRealm.setLogoutFormStatus(response.body().getUser().getLogoutFormStatus());
                                        userDetailsRealm.setSignInTime(Utils.getCurrentDateTime());
                                        userDetailsRealm.setType(1);
                                        userDetailsRealm.setAccessToken(response.body().getUser().getAccessToken());
                                        userDetailsRealm.setRemember(rememberMe.isChecked());
                                        userDetailsRealm.setColor(response.body().getUser().getColor());
                                        userDetailsRealm.setEmail(response.body().getUser().getEmail());
                                        userDetailsRealm.setPhone(response.body().getUser().getPhone());
                                        userDetailsRealm.setProfilePic(response.body().getUser().getProfilePic());
                                        userDetailsRealm.setIsForceLogoutEnabled(response.body().getUser().getForceLogoutStatus());
                                        userDetailsRealm.setMapKey(response.body().getUser().getApi_key());

                                        // Module flags are merged in only for status 1 with module
                                        // details present. saveModulesStatus returns the record
                                        // that is then stored.
                                        if (response.body().getModuleDetails() != null && status == 1)
                                            userDetailsRealm = SaveLoginDetails.saveModulesStatus(userDetailsRealm, response.body().getModuleDetails());

                                        // Writes the record without returning a managed copy; the
                                        // object built here stays unmanaged.
                                        realm.insertOrUpdate(userDetailsRealm);
                                    }
                                }, new Realm.Transaction.OnSuccess() {
                                    @Override
                                    public void onSuccess() {
                                        // After the commit, this starts the offline-form download
                                        // service, releases the Realm handle and arms auto logout.
                                        // It then opens the page the server named and finishes, so
                                        // back does not return to the login screen.
                                        Intent intent = new Intent(LoginActivity.this, DownloadOfflineForms.class);
                                        LoginActivity.this.startService(intent);

                                        if (realm1 != null) {
                                            realm1.close();
                                            realm1 = null;
                                        }

                                        Utils.setAutoLogout(LoginActivity.this);
                                        hideProgressDialog();
                                        startActivity(Utils.openNextPage(LoginActivity.this, response.body().getNextPage()));
                                        finish();
                                    }
                                }, new Realm.Transaction.OnError() {
                                    @Override
                                    public void onError(@NonNull Throwable error) {
                                        // Releases the Realm handle and prints the error; no
                                        // screen change happens.
                                        if (realm1 != null) {
                                            realm1.close();
                                            realm1 = null;
                                        }
                                        error.printStackTrace();
                                    }
                                });

                                // Runs right after the transaction is scheduled, not after it
                                // commits, and saves the whole response body as Gson JSON.
                                if(response.body().getModuleDetails() != null && status == 1)
                                    SaveLoginDetails.savePrivilegeAndNearBy(new Gson().toJson(response.body()));

                            } catch (Exception e) {
                                // Reached if scheduling the transaction or saving the privileges
                                // throws; the handle is released so it is not left open.
                                e.printStackTrace();
                                if (realm1 != null) {
                                    realm1.close();
                                    realm1 = null;
                                }
                            }
                        }else{
                            // On a rejected login the dialog is hidden, the server's message is
                            // shown and the attempt counter follows the server's count.
                            hideProgressDialog();
                            Toast.makeText(LoginActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            attempted = response.body().getAttempted()+1;
                        }
                    } else {
                        // On a non-success HTTP code a generic retry message is shown and the
                        // attempt counter stays the same.
                        hideProgressDialog();
                        Toast.makeText(LoginActivity.this, getString(R.string.please_try_again), Toast.LENGTH_SHORT).show();
                    }
                }

                // On a network failure the dialog is hidden and the flag is cleared, but no
                // message is shown to the user.
                @Override
                public void onFailure(Call<NewLoginResponse> call, Throwable t) {
                    hideProgressDialog();
                    t.printStackTrace();
                    isAPICalling = false;
                }
            });
        } else {
            // With no internet, nothing is sent, and the flag is reset so the next tap can try
            // again.
            isAPICalling = false;
            hideProgressDialog();
            Toast.makeText(LoginActivity.this, LoginActivity.this.getResources().getString(R.string.enable_internet_and_retry), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Posts the stored company and user ids to the customer-location endpoint. On success it hands
     * the customer list to ToolytApp to save in shared preferences, and it logs the outcome under
     * CUSTOMERS_API_RES either way.
     */
    private void getCustomers() {

        Map<String, String> params = new HashMap<>();
        params.put("company_id", RealmController.getCompanyId());
        params.put("user_id", RealmController.getUserId());

        RestClient.getInstance(getApplicationContext()).getCustomersLocation(params).enqueue(new Callback<CustomersResponse>() {
            @Override
            public void onResponse(Call<CustomersResponse> call, Response<CustomersResponse> response) {
                if (response.isSuccessful()) {
                    ToolytApp.saveCustomersInSharedPreferences(LoginActivity.this, response.body().getCustomers());
                }
                Log.d("CUSTOMERS_API_RES", response.isSuccessful() + "");
            }

            @Override
            public void onFailure(Call<CustomersResponse> call, Throwable t) {
                // Adding "" means a throwable with no message is logged as "null".
                Log.d("CUSTOMERS_API_RES", t.getMessage() + "");
            }
        });
    }

    private void callMobile(String number) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // no call permission is needed.
        Intent phoneIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        startActivity(phoneIntent);
    }

    private void sendMail(String email) {
        Intent intent = new Intent(Intent.ACTION_SENDTO,
                Uri.fromParts("mailto", email, null));
        // The address is in both the mailto URI and EXTRA_EMAIL. The chooser lets the user pick a
        // mail app each time.
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        startActivity(Intent.createChooser(intent, "Send Email"));
    }

    private void enableGPS() {
        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        // The toast asks for high-accuracy mode because the settings screen cannot be set to it by
        // code.
        Toast.makeText(getApplicationContext(), "Set location mode to High accuracy", Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the three option rows and the background and sets the flag first, so the fab and back
     * button treat the menu as open.
     */
    private void showFABMenu(){
        isFABOpen=true;
        fabLayout1.setVisibility(View.VISIBLE);
        fabLayout2.setVisibility(View.VISIBLE);
        fabLayout3.setVisibility(View.VISIBLE);
        fabBGLayout.setVisibility(View.VISIBLE);
        // rotationBy adds 180 degrees to the current angle, while closeFABMenu resets it to an
        // absolute 0.
        fab.animate().rotationBy(180);
    }

    /**
     * Clears the flag and hides the background at once. The option rows slide back to translation
     * 0 and are hidden only when the animation ends.
     */
    private void closeFABMenu(){
        isFABOpen=false;
        fabBGLayout.setVisibility(View.GONE);
        fab.animate().rotation(0);
        fabLayout1.animate().translationY(0);
        fabLayout2.animate().translationY(0);
        fabLayout3.animate().translationY(0);
        // The second call on fabLayout3 attaches the end listener to that row's animator; only its
        // end hides the rows.
        fabLayout3.animate().translationY(0).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Checks the flag again because the menu may have been reopened during the
                // animation, and hiding the rows then would blank an open menu.
                if(!isFABOpen){
                    fabLayout1.setVisibility(View.GONE);
                    fabLayout2.setVisibility(View.GONE);
                    fabLayout3.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back closes an open support menu first and leaves the screen only when the menu is
        // already closed.
        if(isFABOpen){
            closeFABMenu();
        }else{
            super.onBackPressed();
        }
    }

}
