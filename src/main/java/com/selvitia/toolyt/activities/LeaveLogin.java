/*
 * Signs a user in for leave marking and hands off to AddLeaveRequest. onCreate wires the views,
 * fills in saved credentials when remember-me is set, and picks the logo. The sign-in button
 * checks both fields, records the remember-me choice and calls submitLogin, which checks
 * connectivity and calls registerUser. registerUser posts the credentials to the leave-login
 * endpoint and, on a status of 1, writes a UserDetailsRealm record in an async Realm transaction
 * before opening AddLeaveRequest and finishing. The isClicked flag links these steps: it blocks
 * repeat taps while a login is in flight, and every failure path resets it so the user can retry.
 */
package com.selvitia.toolyt.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.apiResponseModels.LoginResponse;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.realmDB.tables.UserDetailsRealm;
import com.selvitia.toolyt.service.CurrentLocationService;
import com.selvitia.toolyt.utilities.Config;
import com.selvitia.toolyt.utilities.GPSService;
import com.selvitia.toolyt.utilities.SessionManager;
import com.selvitia.toolyt.utilities.Utils;

import io.realm.Realm;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LeaveLogin extends BaseActivity {

    private static final String TAG = "LocationActivity";
    private EditText editTextUsername, editTextPassword;
    boolean isPosting = false;
    /**
     * Set on the first accepted tap. It is cleared on each validation error, server rejection,
     * HTTP error, network failure or Realm error, and stays set on success because the activity
     * then finishes.
     */
    boolean isClicked=false;
    boolean isLogin= true;
    public static final String user_name = "", password = "";
    boolean storeLocation = false;
    SessionManager sessionManager;
    CheckBox rememberMe;
    Toolbar toolbar;
    ImageView appLogo;
    TextView goBack;
    TextView signInBtn;
    CurrentLocationService locationService;

    int locationCheck = 0;
    double lat = 0, lon = 0;
    String mLastUpdateTime;
    /**
     * Kept as a field so the async transaction's success and error callbacks can close the
     * instance opened in registerUser and null it out.
     */
    Realm realm = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // check if google play services is installed on the device
        if (Config.isGooglePlayServicesAvailable(LeaveLogin.this) == false) {
            // This only warns; onCreate carries on with the rest of its setup even when the check
            // fails.
            Toast.makeText(getBaseContext(), "Google Play services not available!", Toast.LENGTH_LONG).show();
        }
        sessionManager = new SessionManager(this);
        setUpLocationClientIfNeeded();
        setContentView(R.layout.activity_leave_login);
        locationService = new CurrentLocationService(this);
        editTextUsername = findViewById(R.id.editTextUsername);//input(EditText) located in activity_leave_login.xml
        editTextPassword = findViewById(R.id.editTextPassword);//input(EditText) located in activity_leave_login.xml
        rememberMe = findViewById(R.id.remember_me);
        toolbar= findViewById(R.id.toolbar);
        appLogo= findViewById(R.id.app_logo);
        goBack= findViewById(R.id.go_back);

        // Making the toolbar the action bar is what sends its home-up arrow to
        // onOptionsItemSelected as android.R.id.home.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
        {
            getSupportActionBar().setTitle(getResources().getString(R.string.mark_leave));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        signInBtn= findViewById(R.id.sign_in);

        signInBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Connectivity is checked before the double-tap guard, so a tap while offline only
                // shows a toast and leaves isClicked untouched.
                if(GPSService.isInternetAvailable(LeaveLogin.this)) {
                    // Taps are ignored while a login attempt is already in progress.
                    if (!isClicked) {
                        isClicked = true;
                        locationCheck = 0;
                        String user_name = editTextUsername.getText().toString().trim();//get string value remove whitespaces of username
                        String password = editTextPassword.getText().toString().trim();//get string value remove whitespaces of password

                        // The three checks cover every missing-field combination: both empty, only
                        // the username empty, or only the password empty. Each one resets
                        // isClicked so the form can be sent again. For example, username "  " with
                        // password "abc" trims to an empty and a non-empty value and hits the
                        // second branch.
                        if (user_name.isEmpty() && password.isEmpty()) {
                            Toast.makeText(getApplicationContext(), getString(R.string.please_enter_username_password), Toast.LENGTH_LONG).show();
                            isClicked = false;
                        } else if (editTextUsername.getText().toString().trim().isEmpty() && !editTextPassword.getText().toString().trim().isEmpty()) {
                            Toast.makeText(getApplicationContext(), getString(R.string.enter_user_name), Toast.LENGTH_LONG).show();
                            isClicked = false;
                        } else if (!editTextUsername.getText().toString().trim().isEmpty() && editTextPassword.getText().toString().trim().isEmpty()) {
                            Toast.makeText(getApplicationContext(), getString(R.string.please_enter_password), Toast.LENGTH_LONG).show();
                            isClicked = false;
                        } else {
                            // The remember-me choice is saved with the trimmed credentials before
                            // the network call, whatever the login's outcome turns out to be.
                            RealmController.rememberMe(user_name, password, rememberMe.isChecked());
                            submitLogin();
                        }
                    }
                }else{
                    Toast.makeText(getApplicationContext(),R.string.enable_internet_and_retry, Toast.LENGTH_LONG).show();
                }
            }
        });

        goBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(LeaveLogin.this, LoginActivity.class).setFlags(
                        Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
            }
        });

        // Fills in both fields and ticks the box from the saved values, so a remembered user only
        // has to tap sign in.
        if (RealmController.isRememberMe())
        {
            editTextUsername.setText(RealmController.getSavedUserName());
            editTextPassword.setText(RealmController.getSavedPassword());
            rememberMe.setChecked(true);
        }

        //Dynamic logo according to the package.
        String PackageName= getApplicationContext().getPackageName();
        // Default launcher drawable. It is kept when the package name matches none of the
        // branches, and the first branch also leaves it in place.
        int logo = R.drawable.ic_launcher;
        if(PackageName.equalsIgnoreCase("com.toolyt.sfa")){
        }else if(PackageName.equalsIgnoreCase("com.toolyt.ion")){
            logo = R.drawable.ic_launcher_ion;
        }else if(PackageName.equalsIgnoreCase("com.selvitia.toolyt")){
            logo = R.drawable.ic_launcher_selvitia;
        }else if(PackageName.equalsIgnoreCase("com.toolyt.teamroll")){
            logo = R.drawable.ic_launcher_teamroll;
        } else if(PackageName.equalsIgnoreCase("com.toolyt.priyanka")){
            logo = R.drawable.ic_launcher_priyanka;
        }
        appLogo.setImageResource(logo);

    }

    @Override
    protected void onDestroy() {
        // Dismisses any progress dialog still shown by a login in flight before the activity is
        // torn down.
        hideProgressDialog();
        isLogin = false;
        super.onDestroy();
    }

    private void submitLogin()
    {
        // The dialog stays up until one of registerUser's callbacks hides it; the offline branch
        // hides it at once.
        showProgressDialog();
        if (Config.isOnline(this))
        {
            registerUser(token);
        } else
        {
            hideProgressDialog();
            Toast.makeText(this, getString(R.string.no_internet_connection), Toast.LENGTH_LONG).show();
        }

    }
    /**
     * Builds the login request from the trimmed field values, the device ID and a company_id of
     * "0", then enqueues it so the callbacks run asynchronously. The company ID that gets stored
     * comes from the response's user, not from this request value.
     */
    private void registerUser(final String token)
    {
        Map<String, String> map = new HashMap<>();
        map.put("user_name", editTextUsername.getText().toString().trim());
        map.put("password", editTextPassword.getText().toString().trim());
        map.put("device_id", Utils.getDeviceId(this));
        map.put("company_id", String.valueOf(0));
        RestClient.getInstance(this).leaveLogin(map).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                if (response.isSuccessful())
                {
                    // A status of 1 means success; any other status shows the server's message
                    // instead.
                    if (response.body().getStatus() == 1)
                    {
                        // When a different user signs in than last time, local data is cleared
                        // before the new record is written.
                        if (response.body().getUser().getUserId() != RealmController.getPreviousUserId())
                        {
                            RealmController.clearData(true);
                        }
                        try
                        {
                            // Opened here and closed by whichever runs of onSuccess, onError or
                            // the catch block. executeTransactionAsync runs execute on a
                            // background thread with its own Realm instance, the one passed in as
                            // its parameter.
                            realm = Realm.getDefaultInstance();
                            realm.executeTransactionAsync(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    UserDetailsRealm udr = new UserDetailsRealm();
                                    // Every login writes id "1", so copyToRealmOrUpdate keeps a
                                    // single user-details row and overwrites it on the next login.
                                    udr.setId("1");
                                    udr.setUserId(response.body().getUser().getUserId());
                                    udr.setStatus(0);
                                    udr.setType(1);
                                    udr.setLoginUserName(editTextUsername.getText().toString().trim());
                                    // The password is stored only when remember-me is ticked;
                                    // otherwise an empty string is saved.
                                    udr.setPassword(rememberMe.isChecked() ? editTextPassword.getText().toString().trim() : "");
                                    udr.setRemember(rememberMe.isChecked());
                                    udr.setCompanyId(response.body().getUser().getCompanyId());
                                    udr.setSignInTime(Utils.getCurrentDateTime());
                                    udr.setAccessToken(response.body().getAccessToken());

                                    realm.copyToRealmOrUpdate(udr);

                                }
                            }, new Realm.Transaction.OnSuccess() {
                                @Override
                                public void onSuccess() {
                                    if (realm != null)
                                    {
                                        realm.close();
                                        realm = null;
                                    }

                                    // Opens the leave form with extra "id" set to 2, then finishes
                                    // so that Back does not return to this login screen.
                                    Intent intent = new Intent(LeaveLogin.this, AddLeaveRequest.class);
                                    intent.putExtra("id", 2);
                                    startActivity(intent);
                                    hideProgressDialog();
                                    finish();
                                }
                            }, new Realm.Transaction.OnError() {
                                @Override
                                public void onError(Throwable error) {
                                    if (realm != null)
                                    {
                                        realm.close();
                                        realm = null;
                                    }
                                    isClicked = false;
                                    hideProgressDialog();
                                    Toast.makeText(LeaveLogin.this, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                                }
                            });
                        } catch (RuntimeException e)
                        {
                            if (realm != null)
                            {
                                realm.close();
                                realm = null;
                            }
                            throw e;
                        }
                    } else
                    {
                        Toast.makeText(LeaveLogin.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        isClicked=false;
                        hideProgressDialog();
                    }

                } else
                {
                    // An HTTP error response re-enables the button and dismisses the dialog
                    // without showing a message.
                    isClicked = false;
                    hideProgressDialog();
                }
            }
            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                // Network failures likewise reset the guard and dismiss the dialog without a
                // message.
                isClicked = false;
                hideProgressDialog();
            }
        });
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the Back key.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onBackPressed() {
        // Back always closes this screen: finish() follows the default handling.
        super.onBackPressed();
        finish();
    }
}
