/*
 * onCreate either skips the form, when onboarding is already done, or loads it from the server
 * into customFields and formId and renders it into customFieldsLayout. The menu's add action
 * validates the fields, builds a request from the child view at each field's index and submits it.
 * On a status of 1 the code marks onboarding done. openNextPage then saves the chosen page on the
 * login row in Realm, starts that page and finishes this activity. Submitting requires the form to
 * have loaded, because customFields stays null until it has.
 */
package com.selvitia.toolyt.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.apiResponseModels.OnBoardDetails;
import com.selvitia.toolyt.apiResponseModels.StatusModel;
import com.selvitia.toolyt.models.CustomFieldsModel;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.realmDB.tables.LoginDetailsRealm;
import com.selvitia.toolyt.utilities.NetworkUtil;
import com.selvitia.toolyt.utilities.Utils;

import io.realm.Realm;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The onboarding form shown once after the first sign-in (user flag onboardingEnable): a
 * server-defined custom-field form. Submitting it clears the flag and continues to store selection
 * or home, as the server's next page (or, without one, the local state) says.
 */
public class OnBoardingActivity extends BaseActivity {

    /**
     * Filled by setCustomFields and read back child by child when sending.
     */
    LinearLayout customFieldsLayout;
    /**
     * Stays null until the form loads, and the submit action checks this before doing anything.
     */
    List<CustomFieldsModel> customFields;
    /**
     * Taken from the loaded form and sent back as form_id, so it stays 0 if no form arrives.
     */
    int formId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_boarding);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setTitle(getString(R.string.onboarding_form));
        customFieldsLayout = (LinearLayout) findViewById(R.id.custom_fields);
        // Reopened through a saved currentPage after the form was already sent: go straight on.
        if (!RealmController.getOnBoardingStatus()) {
            openNextPage(null);
            return;
        }
        // Offline there is only a toast and no retry, so the screen stays empty and submit does
        // nothing.
        if (NetworkUtil.isConnectedToInternet(this))
            getOnBoardingForm();
        else
            Toast.makeText(this, getString(R.string.enable_internet_and_retry), Toast.LENGTH_SHORT).show();
    }

    private void getOnBoardingForm() {
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("company_id", RealmController.getCompanyId());
        map.put("user_id", RealmController.getUserId());
        RestClient.getInstance(this).getOnBoardingForm(map).enqueue(new Callback<OnBoardDetails>() {
            @Override
            public void onResponse(Call<OnBoardDetails> call, Response<OnBoardDetails> response) {
                hideProgressDialog();
                // An unsuccessful response, a null body or missing form details leaves the screen
                // empty without a message.
                if (response.isSuccessful() && response.body() != null && response.body().getFormDetails() != null) {
                    OnBoardDetails form = response.body();
                    formId = form.getFormId();
                    customFields = form.getFormDetails();
                    if (!TextUtils.isEmpty(form.getFormTitle()) && getSupportActionBar() != null)
                        getSupportActionBar().setTitle(form.getFormTitle());
                    // A form sent earlier and rejected comes back with the reason.
                    if (!TextUtils.isEmpty(form.getRejectionReason()))
                        Toast.makeText(OnBoardingActivity.this, form.getRejectionReason(), Toast.LENGTH_LONG).show();
                    setCustomFields(customFieldsLayout, customFields);
                }
            }

            @Override
            public void onFailure(Call<OnBoardDetails> call, Throwable t) {
                hideProgressDialog();
                Toast.makeText(OnBoardingActivity.this, getString(R.string.enable_internet_and_retry), Toast.LENGTH_SHORT).show();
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
        if (item.getItemId() == R.id.action_add) {
            // Validation in BaseActivity runs only after the form exists, and invalid input sends
            // nothing.
            if (customFields != null && validCustomFields()) {
                if (NetworkUtil.isConnectedToInternet(this))
                    sendOnBoardFormToServer();
                else
                    Toast.makeText(this, getString(R.string.enable_internet_and_retry), Toast.LENGTH_SHORT).show();
            }
            // The click is consumed even when nothing was sent.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void sendOnBoardFormToServer() {
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("company_id", RealmController.getCompanyId());
        map.put("user_id", RealmController.getUserId());
        map.put("sign_in_id", RealmController.getSignInId());
        map.put("form_id", String.valueOf(formId));
        // One child per field, in the same order (see BaseActivity).
        for (int i = 0; i < customFields.size(); i++) {
            View child = customFieldsLayout.getChildAt(i);
            // putAll means a later field returning an existing key overwrites the earlier field's
            // value.
            map.putAll(getFieldValues(child, customFields.get(i)));
        }
        RestClient.getInstance(this).sendOnBoardToServer(map).enqueue(new Callback<StatusModel>() {
            @Override
            public void onResponse(Call<StatusModel> call, Response<StatusModel> response) {
                hideProgressDialog();
                if (response.isSuccessful() && response.body() != null) {
                    // Only status 1 counts as accepted, and the flag is set before navigating so
                    // that a reopened screen skips the form.
                    if (response.body().getStatus() == 1) {
                        RealmController.setOnBoarding();
                        openNextPage(response.body().getNextPage());
                    } else if (response.body().getMessage() != null) {
                        Toast.makeText(OnBoardingActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<StatusModel> call, Throwable t) {
                hideProgressDialog();
                Toast.makeText(OnBoardingActivity.this, getString(R.string.enable_internet_and_retry), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Saves nextPage as the login's current page and opens it. Without one, follows the order of
     * CameraActivity.goToNextActivity: store selection when required and not done, else home.
     */
    private void openNextPage(String nextPage) {
        if (TextUtils.isEmpty(nextPage)) {
            // Null or empty nextPage falls back: if store or location selection is enabled and no
            // store is selected yet, the result is PAGE_STORE_SELECTION, and otherwise it is
            // PAGE_HOME.
            nextPage = RealmController.getStoreOrLocation() && !RealmController.isStoreSelected()
                    ? Utils.PAGE_STORE_SELECTION : Utils.PAGE_HOME;
        }
        // A final copy is needed because the transaction's anonymous class captures it.
        final String page = nextPage;
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // With no login row for the current loginId the page is not saved, but
                    // navigation still happens.
                    LoginDetailsRealm loginData = realm.where(LoginDetailsRealm.class)
                            .equalTo("loginId", RealmController.getLoginId()).findFirst();
                    if (loginData != null)
                        loginData.setCurrentPage(page);
                }
            });
        } finally {
            // Closing in finally releases the Realm instance even if the transaction throws.
            realm.close();
        }
        startActivity(Utils.openNextPage(this, page));
        // finish takes onboarding off the back stack, so Back does not return to it.
        finish();
    }
}
