/*
 * Builds the screen that schedules a visit, or reschedules one when is_cancel is set. onCreate
 * reads the intent extras, sets the title and calls getVisitsDetails. When that returns status 1,
 * it renders the form's custom fields and then calls customerList, which loads the customers and
 * team users that can be picked. The done action, or Keep on the back prompt, validates the custom
 * fields and posts them through addScheduleVisit. On status 1, static update flags are set so
 * other screens reload, and the activity finishes. getFilteredCustomers needs customerList to have
 * filled customerModels first.
 */
package com.selvitia.toolyt.activities;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.fragments.InsightTodayFragment;
import com.selvitia.toolyt.fragments.VisitsFragment;
import com.selvitia.toolyt.fragments.leadDetails.LeadDetailsDigest;
import com.selvitia.toolyt.models.CustomFieldsModel;
import com.selvitia.toolyt.models.ScheduleVisits;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.realmDB.tables.CustomersListRealm;
import com.selvitia.toolyt.realmDB.tables.MyUsersRealm;
import com.selvitia.toolyt.utilities.Config;
import com.selvitia.toolyt.utilities.GPSService;
import com.selvitia.toolyt.utilities.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VisitScheduleActivityNew extends BaseActivity {
    private static final String TAG = "VisitScheduleActivityNew";
    Toolbar toolbar;
    private List<CustomersListRealm> customerModels;
    private List<MyUsersRealm> userModels;
    private String userId;
    /**
     * Sent as the _token parameter by customerList; it starts as an empty string.
     */
    private String token = "";
    String scheduleContent = "";
    /**
     * Sent as cancel_reason through String.valueOf, so a missing reason extra is sent as the text
     * "null".
     */
    String reScheduleReason = "";
    /**
     * Id of the visit being replaced; it is sent only when isCancel is true and the id is above
     * zero.
     */
    long visitId = 0;
    boolean isUserLoading = true;
    /**
     * Becomes true when the server returns more than one user; invalidateOptionsMenu follows each
     * change so the menu is rebuilt.
     */
    boolean showTeamView = false;
    boolean isCancel = false;
    boolean isLead = false;
    boolean isLeadDigest = false;
    /**
     * Holds the last successful form response, kept even when its status is not 1.
     */
    ScheduleVisits scheduleVisits;
    boolean isFromList;
    boolean isFromUpcoming = false;
    int viewUserId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule_visits);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The inflater is set before setCustomFields runs in the later callback.
        mLayoutInflater = LayoutInflater.from(this);

        customFieldsLayout = findViewById(R.id.custom_fields);

        // Each missing extra falls back to its default: 0 for ids, false for flags and null for
        // strings.
        if (getIntent() != null) {
            customerId = getIntent().getLongExtra("customer_id", 0);
            scheduleContent = getIntent().getStringExtra("content");
            isCancel = getIntent().getBooleanExtra("is_cancel",false);
            visitId = getIntent().getLongExtra("id",0);
            reScheduleReason = getIntent().getStringExtra("reason");
            isLead = getIntent().getBooleanExtra("is_leads",false);
            isFromUpcoming = getIntent().getBooleanExtra("IsFromUpcoming",false);
            isLeadDigest = getIntent().getBooleanExtra("IsFromUpcoming",false);
        }

        if (getSupportActionBar()!=null){
            if (isCancel){
                // The title becomes "Reschedule" or "Schedule" followed by a label read from
                // RealmController.
                getSupportActionBar().setTitle(String.format("Reschedule %s", RealmController.getLabel(13)));
            }else {
                getSupportActionBar().setTitle(String.format("Schedule %s", RealmController.getLabel(13)));
            }
        }


        userId = RealmController.getUserId();
        // Config.selectedTime is a shared static value; clearing it here makes every schedule
        // start with no time selected.
        Config.selectedTime = "";

        // The getVisitsDetails callbacks close this dialog on success and on failure.
        showProgressDialog();

        getVisitsDetails();

        // isVisit is cleared again by Discard on the back prompt, or after a parsed response in
        // addScheduleVisit.
        isVisit = true;
    }

    /**
     * Rebuilds customers from customerModels, keeping only those assigned to the user chosen in
     * Config.COMMON_FILTER, or to the current user. For example, a filter entry named user_id with
     * id 7 keeps only customers whose assigned_to_id is "7". A user id of 0 keeps every customer.
     * customerModels must already be loaded, and the user id must be numeric.
     */
    public void getFilteredCustomers() {
        Map<String, String> customerIds = new HashMap<>();
        if (Config.COMMON_FILTER != null) {
            if (Config.COMMON_FILTER.size() > 0) {
                // Filter entries are keyed by field name, so when two entries share a name the
                // later one wins.
                for (int i = 0; i < Config.COMMON_FILTER.size(); i++) {
                    customerIds.put(Config.COMMON_FILTER.get(i).getFieldName(), String.valueOf(Config.COMMON_FILTER.get(i).getId()));
                }
            }
        }
        if (!customerIds.containsKey("user_id")) {
            userId = RealmController.getUserId();
        } else {
            userId = customerIds.get("user_id");
        }
        // Throws NumberFormatException if the stored or filtered user id is not an integer.
        int user_id = Integer.parseInt(userId);
        if (userModels!=null) {
            showTeamView = userModels.size()>1;
        }else {
            showTeamView = false;
        }
        invalidateOptionsMenu();
        customers.clear();
        for (int i = 0; i < customerModels.size(); i++) {
            if (user_id != 0) {
                // assigned_to_id was built from optInt in customerList, so it is always numeric,
                // and "0" when the server omitted it.
                if (Integer.parseInt(customerModels.get(i).getAssignedToId()) == user_id) {
                    customers.add(customerModels.get(i));
                }
            } else {
                customers.add(customerModels.get(i));
            }
        }
        Config.selectedTime = "";
    }


    /**
     * Loads the customers and users that can be picked for the given user and stores them in
     * customerModels and userModels. It also locks the customer picker when the intent's customer
     * is among them.
     */
    public void customerList(String userId) {
        showProgressDialog();
        Map<String, String> params = new HashMap<>();
        params.put("_token", token);
        params.put("company_id", RealmController.getCompanyId());
        params.put("user_id", userId);

        RestClient.getInstance(this).scheduleVisitCustomers(params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The dialog is closed before parsing, so a parse error does not leave it open.
                hideProgressDialog();
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        JSONArray viewUsersArray = jsonObject.getJSONArray("viewUsers");
                        // Both arrays are read before any list is replaced. If either key is
                        // missing, the JSONException skips the reassignments and the earlier lists
                        // stay.
                        JSONArray viewCustomersArray = jsonObject.getJSONArray("viewCustomers");

                        customerModels = new ArrayList<>();
                        for (int i = 0; i < viewCustomersArray.length(); i++) {
                            JSONObject jsonObject1 = viewCustomersArray.getJSONObject(i);
                            // Each customer keeps its id, names, assigned_to_id as a string,
                            // status type and lead status; the other constructor arguments are
                            // fixed values.
                            customerModels.add(new CustomersListRealm("", jsonObject1.optInt("customer_id"), jsonObject1.optString("customer_name"), 0, jsonObject1.optString("company_name"), "", String.valueOf(jsonObject1.optInt("assigned_to_id")), "", jsonObject1.optInt("status_type"), jsonObject1.optInt("lead_status_id"), "", 1));

                            // When the intent named a customer found in this response, the picker
                            // shows its company name and is disabled so it cannot be changed.
                            if (customerId > 0 && jsonObject1.optInt("customer_id") == customerId) {
                                if (chooseCustomer != null) {
                                    chooseCustomer.setText(jsonObject1.optString("company_name"));
                                    chooseCustomer.setEnabled(false);
                                }
                            }
                        }
                        userModels = new ArrayList<>();
                        for (int i = 0; i < viewUsersArray.length(); i++) {
                            JSONObject jsonObject1 = viewUsersArray.getJSONObject(i);
                            userModels.add(new MyUsersRealm(jsonObject1.optInt("id"),
                                    jsonObject1.optInt("user_id"),
                                    jsonObject1.optString("first_name"),
                                    jsonObject1.optString("last_name"),
                                    jsonObject1.optString("user_name")));
                        }

                        // showTeamView is only switched on here, never reset to false, so a later
                        // single-user response leaves it true.
                        if (userModels.size() > 1) {
                            showTeamView = true;
                            invalidateOptionsMenu();
                        }

                        // A second pass matches getId() against customerId; on a match it
                        // overwrites the picker text with the customer name, replacing the company
                        // name set above.
                        for (int i = 0; i < customerModels.size(); i++) {
                            if (customerModels.get(i).getId() == customerId) {
                                if (chooseCustomer != null) {
                                    chooseCustomer.setText(customerModels.get(i).getCustomerName());
                                    chooseCustomer.setEnabled(false);
                                }
                            }
                        }

                    } catch (Exception e) {
                        // Any read or parse error is only printed; the screen keeps whatever lists
                        // it already had.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                hideProgressDialog();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Config.traverseEditTexts returning non-null over the custom fields triggers a prompt.
        // Keep submits the form and leaves the screen open until the server accepts it. Discard
        // clears isVisit and closes the screen.
        if (customFieldsLayout != null) {
            if (Config.traverseEditTexts(customFieldsLayout) != null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(getResources().getString(R.string.save_changes));
                builder.setMessage(getResources().getString(R.string.do_you_want_to_discard_the_changes));
                builder.setPositiveButton(getResources().getString(R.string.keep), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        addVisitToServer();
                    }
                });
                builder.setNegativeButton(getResources().getString(R.string.discard), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        isVisit = false;
                        VisitScheduleActivityNew.super.onBackPressed();
                        finish();
                    }
                });
                builder.show();
            } else {
                super.onBackPressed();
                finish();
            }
        } else {
            super.onBackPressed();
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_schedule_visit, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_done) {
            // Connectivity is checked before validation, so an offline tap shows a toast and sends
            // nothing.
            if (GPSService.isInternetAvailable(this)) {
                addVisitToServer();
            } else {
                Toast.makeText(this, R.string.enable_internet_and_retry, Toast.LENGTH_LONG).show();
            }
        } else if (id == android.R.id.home) {
            // The toolbar home button goes through onBackPressed, so unsaved custom-field edits
            // get the same prompt.
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Submits only when validCustomFields approves the fields; otherwise nothing is sent from
     * here.
     */
    private void addVisitToServer() {
        boolean isValidFields = false;
        if (validCustomFields()) {
            isValidFields = true;
        }

        if (isValidFields) {
            addScheduleVisit();
        }
    }


    /**
     * Requests the form definition, sending the current user id as both user_id and team_lead_id.
     * Only a status of 1 renders the custom fields and then starts customerList. That order means
     * the customer list is requested only after the fields exist. A network failure closes the
     * activity; any other status leaves it open with no fields.
     */
    private void getVisitsDetails() {
        Map<String, String> params = new HashMap<>();
        params.put("company_id", RealmController.getCompanyId());
        params.put("user_id", RealmController.getUserId());
        params.put("team_lead_id", RealmController.getUserId());
        RestClient.getInstance(this).getScheduleVisitsForm(params).enqueue(new Callback<ScheduleVisits>() {
            @Override
            public void onResponse(Call<ScheduleVisits> call, Response<ScheduleVisits> response) {
                if (response.isSuccessful()) {
                    scheduleVisits = response.body();
                    if (response.body().getStatus() == 1) {
                        customFields = response.body().getCustomFields();
                        setCustomFields();
                        customerList(RealmController.getUserId());
                    }
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<ScheduleVisits> call, Throwable t) {
                hideProgressDialog();
                finish();
            }
        });
    }

    /**
     * Collects the request parameters and posts the visit. When rescheduling, for example visit
     * 42, cancel_visit_id "42" and cancel_reason are added. Each custom field i is read from child
     * i of customFieldsLayout. The layout must therefore hold one child per field, in the same
     * order as customFields. Values from later fields overwrite earlier ones that use the same
     * key.
     */
    private void addScheduleVisit() {
        try {
            showProgressDialog();
            Map<String, String> params = new HashMap<>();
            params.put("company_id", RealmController.getCompanyId());
            params.put("team_lead_id", RealmController.getUserId());
            params.put("user_id", RealmController.getUserId());
            // The device's time-zone offset from Utils.getTimeZone is sent with the request.
            String zoneOffset = Utils.getTimeZone();
            params.put("user_timezone_app_offset", zoneOffset);
            if (isCancel && visitId>0 ) {
                params.put("cancel_visit_id", String.valueOf(visitId));
                params.put("cancel_reason", String.valueOf(reScheduleReason));
            }
            if (customFields != null) {
                int counter = 0;
                for (int i = 0; i < customFields.size(); i++) {
                    CustomFieldsModel customFieldsModel = customFields.get(i);
                    Map<String, String> m = getFieldValues(customFieldsLayout.getChildAt(counter), customFieldsModel);
                    params.putAll(m);
                    counter++;
                }
            }

            RestClient.getInstance(this).submitScheduleVisit(params).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    hideProgressDialog();
                    if (response.isSuccessful()) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            int status = jsonObject.optInt("status");
                            String message = jsonObject.optString("message");

                            // The server's message is shown whether or not status is 1; only
                            // status 1 sets the update flags and finishes.
                            if (status == 1) {
                                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
                                if (isLeadDigest) {
                                    LeadDetailsDigest.visitModel = null;
                                }
                                if (isFromList || isCancel){
                                    VisitsFragment.isUpdated = true;
                                }
                                if (isFromUpcoming){
                                    InsightTodayFragment.isUpdated = true;
                                }
                                // These two flags are set on every successful save, whatever the
                                // intent flags were.
                                LeadDetailsActivity.isUpdated = true;
                                InsightTodayFragment.isUpdated = true;
                                finish();
                            } else {
                                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
                            }
                            // Cleared after any parsed reply, including one with a status other
                            // than 1.
                            isVisit = false;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    hideProgressDialog();
                }
            });
        } catch (Exception e) {
            hideProgressDialog();
        }


    }


}
