/*
 * Shows a logout form built from custom fields and sends the user's answers with the position and
 * battery level; on success it logs the user out and returns to the login screen. onCreate reads
 * coordinates and a location name from the intent. It then loads the form from the local Realm
 * cache when a "LogoutForm" entry exists, or else fetches it from the server and caches it. formId
 * and customFields, set by either load path, are then read by the submit path. The add menu item
 * validates the fields and posts them through sendOnBoardFormToServer, and only a status of 1
 * leads on to callLogoutAPI. That call clears local and session state when its own status is 1.
 */
package com.selvitia.toolyt.activities;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.apiResponseModels.OnBoardDetails;
import com.selvitia.toolyt.apiResponseModels.StatusModel;
import com.selvitia.toolyt.models.CustomFieldsModel;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.realmDB.tables.CustomFormsRealm;
import com.selvitia.toolyt.utilities.CustomDialog;
import com.selvitia.toolyt.utilities.NetworkUtil;
import com.selvitia.toolyt.utilities.SessionManager;
import com.selvitia.toolyt.utilities.Utils;

import io.realm.Realm;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LogoutFormActivity extends BaseActivity {

    /**
     * Intent extra keys that the starting activity uses to pass the logout position and its name.
     */
    public static final String LATITUDE = "latitude";
    public static final String LONGITUDE = "longitude";
    public static final String LOCATION_NAME = "locationName";
    @BindView(R.id.custom_fields)
    LinearLayout customFieldsLayout;
    /**
     * Field definitions of the loaded form. Submission pairs them by index with the child views of
     * customFieldsLayout, so their order must match.
     */
    List<CustomFieldsModel> customFields;
    Location location;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    Snackbar snackbar;
    /**
     * Replaced in onCreate by the intent extra, which getStringExtra returns as null when the
     * extra is absent.
     */
    String locationName = "";
    int formId;
    /**
     * Realm used only while caching a fetched form; it is closed and reset to null in the finally
     * block and in the transaction callbacks.
     */
    Realm realm = null;
    OnBoardDetails logoutForm;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_boarding);
        // Must follow setContentView, because binding searches the window's views for the
        // annotated ids.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setTitle(getString(R.string.logout_form));
        // Missing extras default to 0.0, so the form and the logout call would then carry
        // coordinates 0, 0.
        double latitude = getIntent().getDoubleExtra(LATITUDE, 0.0);
        double longitude = getIntent().getDoubleExtra(LONGITUDE, 0.0);
        locationName = getIntent().getStringExtra(LOCATION_NAME);
        // The Location only carries the two coordinates. "gps" is just its provider label, and no
        // fix is requested.
        location = new Location("gps");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // A cached form skips the network entirely, so it is shown even offline.
        if (RealmController.hasForm("LogoutForm")) {
            getOfflineForm();
        } else
            getForm();
    }

    private void getOfflineForm() {
        // The cache holds the JSON of a whole OnBoardDetails response (written in getLogoutForm),
        // so it parses back into the same type.
        String forms = RealmController.getFormFields("LogoutForm");
        logoutForm
                = new Gson().fromJson(forms,
                new TypeToken<OnBoardDetails>() {
                }.getType());
        formId = logoutForm.getFormId();
        customFields = logoutForm.getFormDetails();
        setCustomFields(customFieldsLayout, customFields);
    }

    private void getForm() {
        // Without a connection nothing is loaded, and the field layout stays empty until the
        // screen is opened again.
        if (NetworkUtil.isConnectedToInternet(this)) {
            getLogoutForm();
        } else
            Toast.makeText(this, getString(R.string.enable_internet_and_retry), Toast.LENGTH_SHORT).show();
    }

    private void getLogoutForm() {
        // The dialog stays up until onResponse or onFailure hides it.
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("company_id", RealmController.getCompanyId());
        map.put("user_id", RealmController.getUserId());
        RestClient.getInstance(this)
                .getLogoutForm(map)
                .enqueue(new Callback<OnBoardDetails>() {
                    @Override
                    public void onResponse(Call<OnBoardDetails> call, Response<OnBoardDetails> response) {
                        if (response.isSuccessful()) {
                            // An empty field list leaves the screen without fields and caches
                            // nothing.
                            if (response.body().getFormDetails().size() > 0) {
                                formId = response.body().getFormId();
                                customFields = response.body().getFormDetails();
                                setCustomFields(customFieldsLayout, customFields);
                                // Cache the form so it can be shown offline next time
                                try {
                                    realm = Realm.getDefaultInstance();
                                    realm.executeTransactionAsync(
                                            new Realm.Transaction() {
                                                @Override
                                                public void execute(Realm realm) {
                                                    // Serializes the whole response body, so the stored
                                                    // JSON has the shape getOfflineForm reads back.
                                                    String json = new Gson().toJson(response.body());
                                                    CustomFormsRealm customFormsRealm = new CustomFormsRealm();
                                                    customFormsRealm.setFormId(response.body().getFormId());
                                                    customFormsRealm.setRowId(UUID.randomUUID().toString());
                                                    customFormsRealm.setFormFields(json);
                                                    // Stored under the name that onCreate's hasForm
                                                    // check and getFormFields look up, so the next
                                                    // launch takes the offline path.
                                                    customFormsRealm.setFormName("LogoutForm");
                                                    customFormsRealm.setLastUpdatedDateTime(new Date());
                                                    realm.copyToRealmOrUpdate(customFormsRealm);
                                                }
                                            }, new Realm.Transaction.OnSuccess() {
                                                @Override
                                                public void onSuccess() {
                                                    if (realm != null) {
                                                        realm.close();
                                                        realm = null;
                                                    }
                                                }
                                            }, new Realm.Transaction.OnError() {
                                                @Override
                                                public void onError(Throwable error) {
                                                    if (realm != null) {
                                                        realm.close();
                                                        realm = null;
                                                    }
                                                }
                                            });
                                } finally {
                                    if (realm != null) {
                                        realm.close();
                                        realm = null;
                                    }
                                }
                            }
                        }
                        // Runs for every response, successful or not, so the dialog is hidden even
                        // when no form is shown.
                        hideProgressDialog();
                    }

                    @Override
                    public void onFailure(Call<OnBoardDetails> call, Throwable t) {
                        hideProgressDialog();
                    }
                });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The add item from menu_add acts as the submit button for the form.
        if (item.getItemId() == R.id.action_add) {
            // Submission goes ahead only when validation passes and a connection is available;
            // otherwise the user stays on the form.
            if (validCustomFields()) {
                if (NetworkUtil.isConnectedToInternet(this)) {
                    sendOnBoardFormToServer();
                } else
                    Toast.makeText(this, getString(R.string.enable_internet_and_retry), Toast.LENGTH_SHORT).show();
            }
        } else if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // The super implementation is still called for every item after it is handled here.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    private void sendOnBoardFormToServer() {
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("company_id", RealmController.getCompanyId());
        map.put("user_id", RealmController.getUserId());
        map.put("sign_in_id", RealmController.getSignInId());
        map.put("form_id", String.valueOf(formId));
        map.put("latitude", String.valueOf(location.getLatitude()));
        map.put("longitude", String.valueOf(location.getLongitude()));
        map.put("device_battery", String.valueOf(Utils.getBatteryLevel(this)));
        if (customFields != null) {
            // i and j advance together, so field i is read from child view i of
            // customFieldsLayout. An extra or missing child view would shift every later pairing.
            for (int i = 0, j = 0; i < customFields.size(); i++, j++) {
                CustomFieldsModel customFieldsModel = customFields.get(i);
                View child = customFieldsLayout.getChildAt(j);
                // putAll overwrites earlier keys, so a field returning a key such as "latitude"
                // would replace the value set above.
                map.putAll(getFieldValues(child, customFieldsModel));
            }
        }
        // Added after the fields, so this value wins over any field entry with the same key.
        map.put("location_name", locationName);
        RestClient.getInstance(this)
                .sendLogoutForm(map)
                .enqueue(new Callback<StatusModel>() {
                    @Override
                    public void onResponse(Call<StatusModel> call, Response<StatusModel> response) {
                        if (response.isSuccessful()) {
                            // Only status 1 moves on to logout, and the progress dialog stays up
                            // for callLogoutAPI to hide.
                            if (response.body().getStatus() == 1) {
                                callLogoutAPI();
                            } else {
                                hideProgressDialog();
                                CustomDialog.commonDialog(LogoutFormActivity.this, getString(R.string.logout_dialog),
                                        getString(R.string.could_not_logout), getString(R.string.ok));
                            }
                        } else
                            hideProgressDialog();
                    }

                    @Override
                    public void onFailure(Call<StatusModel> call, Throwable t) {
                        hideProgressDialog();
                        // A network failure on submission tells the user that logout failed, using
                        // the same dialog as a non-1 status.
                        CustomDialog.commonDialog(LogoutFormActivity.this, getString(R.string.logout_dialog),
                                getString(R.string.could_not_logout), getString(R.string.ok));
                    }
                });
    }

    private void callLogoutAPI() {
        Map<String, String> map = new HashMap<>();
        // The logout request identifies the session with getLoginSignInId, a separate lookup from
        // the getSignInId sent with the form.
        map.put("sign_in_id", RealmController.getLoginSignInId());
        map.put("latitude", String.valueOf(location.getLatitude()));
        map.put("longitude", String.valueOf(location.getLongitude()));
        map.put("location_name", locationName);
        map.put("device_battery", String.valueOf(Utils.getBatteryLevel(this)));
        RestClient.getInstance(LogoutFormActivity.this)
                .logout(map).enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Hiding the dialog first means every outcome below ends with it closed, including
                // the parse-failure path.
                hideProgressDialog();
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonResponse
                                = new JSONObject(response.body().string());
                        // optInt gives 0 when status is missing or not numeric, which takes the
                        // message branch below.
                        int status = jsonResponse.optInt("status");
                        if (status == 1) {
                            // Records the logout locally with the form's coordinates before the
                            // session is cleared.
                            RealmController.logout(location.getLatitude(), location.getLongitude(), true, 2.0);
                            new SessionManager(getApplicationContext()).logout();
                            hideProgressDialog();
                            // These flags clear the existing task, so Back from the login screen
                            // cannot return to the signed-in screens.
                            startActivity(new Intent(LogoutFormActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                            finish();
                        } else
                            Toast.makeText(LogoutFormActivity.this, jsonResponse.optString("message"), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Unlike a failed form submission, a failed logout call shows no dialog and only
                // hides the progress indicator.
                hideProgressDialog();
            }
        });
    }


}
