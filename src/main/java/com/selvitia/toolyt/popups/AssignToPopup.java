/*
 * Shows a searchable list of users that a visit can be assigned to, and records the one picked.
 * onCreate wires the views and reads the launch extras, then getVisitScheduleForm fetches the
 * visit-schedule form and builds the list from one custom field's paired name and id strings.
 * While the request runs, showProgressDialog and hideProgressDialog bracket it. A tap stores the
 * user's name and id in static fields so they outlive this screen. The launch extras then decide
 * whether the caller gets RESULT_OK or the next visit screen is started.
 */
package com.selvitia.toolyt.popups;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.BaseActivity;
import com.selvitia.toolyt.activities.VisitCalendarActivity;
import com.selvitia.toolyt.activities.VisitCustomersActivity;
import com.selvitia.toolyt.adapters.CustomFieldAdapter;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.apiResponseModels.AccountsModel;
import com.selvitia.toolyt.models.CustomFieldsModel;
import com.selvitia.toolyt.models.CustomModel;
import com.selvitia.toolyt.models.ScheduleVisits;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.ui.AppDialog;
import com.selvitia.toolyt.utilities.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The pick is not put in the result intent; it is handed over through the static userName and
 * userID fields.
 */
public class AssignToPopup extends BaseActivity {
    ImageView closeButton;
    ListView countryList;
    EditText filterText;
    List<CustomModel> values;
    CustomFieldAdapter customFieldAdapter;
    Dialog mProgressDialog;
    /**
     * Zero means no user picked; it is reset on every onCreate and set only by a list tap.
     */
    public static long userID;
    public static String userName = "";
    TextView title;
    public static List<AccountsModel> accountsModelList;
    public TextView noResult;
    /**
     * Set from the IS_CALENDAR extra; when true, a tap just returns RESULT_OK to the caller
     * instead of opening another screen.
     */
    private boolean isFromCalendar = false;
    /**
     * An empty string means no date was passed; only a non-empty value is forwarded to
     * VisitCustomersActivity.
     */
    String selectedDate = "";
    private boolean isRecommendation = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_popup);
        closeButton = (ImageView)findViewById(R.id.close_button);
        countryList = (ListView) findViewById(R.id.country_list);
        filterText = (EditText) findViewById(R.id.filter_text);
        noResult = (TextView) findViewById(R.id.no_contents);
        title = (TextView) findViewById(R.id.title);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        try {

            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle(getString(R.string.assign_to));
            }
            title.setText(getString(R.string.assign_to));
            // Clears any id left from an earlier opening, so a close or failed load leaves no
            // stale pick behind.
            userID = 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (getIntent() != null) {
            isFromCalendar = getIntent().getBooleanExtra("IS_CALENDAR", false);
            isRecommendation = getIntent().getBooleanExtra("IS_RECOMMENDATION", false);
            if (getIntent().hasExtra("SELECTED_DATE")){
                selectedDate = getIntent().getStringExtra("SELECTED_DATE");
            }
        }

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing leaves userID at the zero set in onCreate, so the caller sees a cancel
                // with no user.
                setResult(RESULT_CANCELED);
                finish();

            }
        });
        countryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Utils.hideKeyboard(AssignToPopup.this);
                // The row is read through the adapter, whose search filter may have narrowed the
                // list, rather than from values.
                userName = customFieldAdapter.getItem(position).getTitle();
                userID = customFieldAdapter.getItem(position).getId();
                // The calendar flag is checked first, so it wins when both IS_CALENDAR and
                // IS_RECOMMENDATION are true.
                if (isFromCalendar) {
                    setResult(RESULT_OK);
                    finish();
                } else if (isRecommendation){
                    startActivity(new Intent(AssignToPopup.this, VisitCalendarActivity.class).putExtra("IS_RECOMMENDATION", true));
                    finish();
                } else {
                    Intent intent = new Intent(AssignToPopup.this, VisitCustomersActivity.class);
                    if (!selectedDate.equals("")) {
                        intent.putExtra("SELECTED_DATE", selectedDate);
                    }
                    startActivity(intent);
                    // Sets the inherited isVisit flag only on this path, just before this screen
                    // finishes.
                    isVisit = true;
                    finish();
                }

            }
        });

        // The request starts after the listeners are set; the list stays empty until the response
        // arrives.
        getVisitScheduleForm();

    }

    @Override
    public void showProgressDialog() {

        try {
            // The dialog is created lazily because hideProgressDialog nulls it, so each show after
            // a hide builds a new one. Exceptions are swallowed.
            if (mProgressDialog == null) {
                mProgressDialog = AppDialog.getProgress(this);
            }
            mProgressDialog.show();
        } catch (Exception ex) {
        }
    }


    @Override
    public void hideProgressDialog() {

        try {
            if (mProgressDialog != null) {
                if (mProgressDialog.isShowing())
                    mProgressDialog.dismiss();
                // Makes the window touchable again after the dialog goes. Nulling the field makes
                // the next showProgressDialog create a fresh dialog.
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                mProgressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // inflate menu
        getMenuInflater().inflate(R.menu.menu_search, menu);
        MenuItem item_search = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(item_search);
        // Detect SearchView search start
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                return true;
            }

            @Override
            public boolean onQueryTextChange(String searchText) {
                // The adapter exists only after a response with at least one user, so typing
                // earlier filters nothing.
                if (customFieldAdapter != null) {
                    customFieldAdapter.getFilter().filter(searchText);
                }
                return true;
            }

        });
        searchView.setQueryHint(getString(R.string.search_here));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // action based on which option is selected
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog still open if the screen is destroyed while the request is in flight.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
        finish();

    }


    private void getVisitScheduleForm() {
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("company_id", RealmController.getCompanyId());
        // The signed-in user's id is sent as both user_id and team_lead_id.
        map.put("user_id", RealmController.getUserId());
        map.put("team_lead_id", RealmController.getUserId());


        Call<ScheduleVisits> call = RestClient.getInstance(this).getScheduleVisitsForm(map);

        call.enqueue(new Callback<ScheduleVisits>() {
            @Override
            public void onResponse(Call<ScheduleVisits> call, Response<ScheduleVisits> response) {


                // Only a successful HTTP response with status 1 fills the list; any other response
                // just hides the dialog and leaves the list empty.
                if (response.isSuccessful() && response.body().getStatus() == 1) {

                    List<CustomFieldsModel> customFieldsList = response.body().getCustomFields();
                    // Rebuilt from scratch on each response, so users from an earlier load never
                    // carry over.
                    values = new ArrayList<>();
                    for (int i = 0; i < customFieldsList.size(); i++) {

                        // Field 112 carries the assignable users as comma-separated names and ids
                        if (customFieldsList.get(i).getId() == 112 && customFieldsList.get(i).getCustomStatic() == 0) {
                            CustomFieldsModel customFieldsModel = customFieldsList.get(i);

                            if (!customFieldsModel.getValue().isEmpty()) {
                                // Names and ids are paired by position: value "A,B" with valueId
                                // "7,9" gives (7, A) and (9, B). Each id piece must parse as an
                                // int.
                                String[] value = customFieldsModel.getValue().split(",");
                                String[] valueId = customFieldsModel.getValueId().split(",");
                                for (int j = 0; j < value.length; j++) {
                                    CustomModel fieldsModel = new CustomModel();
                                    fieldsModel.setId(Integer.parseInt(valueId[j]));
                                    fieldsModel.setTitle(value[j]);
                                    values.add(fieldsModel);
                                }
                            }
                        }

                    }

                    // With no users, no adapter is set, so the list stays empty and search stays
                    // inert.
                    if (values.size() != 0) {
                        customFieldAdapter = new CustomFieldAdapter(AssignToPopup.this, values,false);
                        countryList.setAdapter(customFieldAdapter);
                    }
                }
                // Runs on both the success and non-success paths, so the dialog never stays up
                // after a reply.
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<ScheduleVisits> call, Throwable t) {
                hideProgressDialog();
                // A network failure closes the popup without setResult, so the caller gets
                // RESULT_CANCELED.
                finish();

            }
        });
    }
}
