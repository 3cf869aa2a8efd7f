/*
 * Loads one visit, shows a form of custom fields, contacts, deals and users for it, and posts the
 * update to the server together with the device location. onCreate uses the intent flags to pick
 * where the visit comes from: static accessors of list adapters, the static visit held by
 * LeadDetailsDigest, or the local Realm store. It then starts network requests whose callbacks
 * fill state shared with the base activity (customFields, subReasons, leadStatuses) and call
 * setFields to render it. Submitting checks network settings and field validity, waits for a
 * location fix, builds a parameter map and, on success, clears local check-in/check-out flags in
 * Realm, sets static isUpdated flags on other screens and finishes. A Handler runnable shows the
 * elapsed visit time once a second until onDestroy removes it.
 */
package com.selvitia.toolyt.activities;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.adapters.ChooseContactSpinnerAdapter;
import com.selvitia.toolyt.adapters.CustomerDetailsVisitsAdapter;
import com.selvitia.toolyt.adapters.MapVisitsAdapter;
import com.selvitia.toolyt.adapters.MissedActivityGridAdapter;
import com.selvitia.toolyt.adapters.MissedVisitsAdapter;
import com.selvitia.toolyt.adapters.MyUsersAdapter;
import com.selvitia.toolyt.adapters.OpportunitySpinnerAdapter;
import com.selvitia.toolyt.adapters.OpportunityStagesSpinnerAdapter;
import com.selvitia.toolyt.adapters.SelectedPhotosAdapter;
import com.selvitia.toolyt.adapters.UpcomingVisitAdapter;
import com.selvitia.toolyt.adapters.VisitsListAdapter;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.apiResponseModels.StatusModel;
import com.selvitia.toolyt.apiResponseModels.VisitsResponse;
import com.selvitia.toolyt.fragments.InsightTodayFragment;
import com.selvitia.toolyt.fragments.VisitsFragment;
import com.selvitia.toolyt.fragments.leadDetails.LeadDetailsDigest;
import com.selvitia.toolyt.models.CustomFieldsModel;
import com.selvitia.toolyt.models.GetVisitDetailsModel;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.realmDB.tables.ContactsRealm;
import com.selvitia.toolyt.realmDB.tables.CustomersListRealm;
import com.selvitia.toolyt.realmDB.tables.MyUsersRealm;
import com.selvitia.toolyt.realmDB.tables.OpportunityListRealm;
import com.selvitia.toolyt.realmDB.tables.OpportunityStagesRealm;
import com.selvitia.toolyt.realmDB.tables.VisitListRealm;
import com.selvitia.toolyt.service.VisitHeadService;
import com.selvitia.toolyt.tracking.customLocation.CurrentLocationListener;
import com.selvitia.toolyt.tracking.customLocation.LocationUpdateCallback;
import com.selvitia.toolyt.utilities.Config;
import com.selvitia.toolyt.utilities.CurrentLocationFetcher;
import com.selvitia.toolyt.utilities.GPSService;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity for visit update
 */

public class VisitUpdateActivity extends BaseActivity {

    /**
     * Views bound by ButterKnife.bind in onCreate; they are null until that call, so nothing may
     * touch them before it.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.custom_fields)
    LinearLayout customFieldsLayout;

    @BindView(R.id.schedule_content)
    TextView scheduleContent;
    @BindView(R.id.users_layout)
    LinearLayout usersLayout;
    @BindView(R.id.users_spinner)
    Spinner usersSpinner;
    @BindView(R.id.tv_visit_timer)
    TextView tvVisitTimer;

    /**
     * Set from intent extras. onCreate tests them in the order map, summary, leads, upcoming,
     * missed, overview, so the first true flag wins. isOverview, isMissed and isFromUpcoming also
     * stop the immediate setFields call, and isOverview makes getAdditionalDetails render instead.
     */
    boolean isSummary = false, isFromMap = false, isOverview = false, isMissed = false, isLeads = false;
    /**
     * Index into the chosen source adapter's items. -1 means the visit is read from
     * LeadDetailsDigest.visitModel, and on success that static field is cleared.
     */
    int position = 0;
    /**
     * Formatted as HH:mm:ss. It is sent as check_in_time unless the draft check-out path sends the
     * stored values instead.
     */
    String checkInTime;
    String checkOutTime;
    String locationName = "";
    /**
     * Static, so one list is shared by every instance of this screen. It is replaced by each
     * getAdditionalDetails response and read whenever an opportunity is selected.
     */
    public static List<OpportunityStagesRealm> opportunityStages = new ArrayList<>();
    String imageName = "";
    /**
     * Visit id from the "id" extra, 0 when absent. It is used for the Realm lookups, for the timer
     * branch and as the "id" request parameter.
     */
    long id;
    VisitListRealm visitModel;
    /**
     * visitContacts stays null until a source or a response fills it. setCustom then points
     * selectedContacts at that same list.
     */
    List<ContactsRealm> visitContacts, selectedContacts = new ArrayList<>();
    List<OpportunityListRealm> visitDeals, selectedOpportunities = new ArrayList<>();
    List<MyUsersRealm> myUsersList = new ArrayList<>();
    /**
     * Created only when the visit is not in the stored check-out state, which is why onDestroy
     * checks it for null.
     */
    Handler handler;
    long MillisecondTime, StartTime, TimeBuff;
    int Seconds, Minutes, MilliSeconds;
    boolean isFromUpcoming = false;
    long UpdateTime = 0L;
    /**
     * Opened and closed inside commitData only. It is null between calls.
     */
    Realm realm;
    /**
     * Keeps the original leadStatusId extra. leadStatus can be overwritten by the upcoming branch,
     * but this copy is what FormsList receives as Config.TYPE.
     */
    int isLead = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_visit_update);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        if (null != getSupportActionBar()) {
            // The title is the label stored under key 13, a space, and the update string.
            getSupportActionBar().setTitle(String.format("%s "
                    + getString(R.string.update), RealmController.getLabel(13)));
        }

        // Tab 0 is the visit itself. The listener below opens forms at position 1 and orders at
        // position 2, or at position 1 when there is no forms tab.
        tabLayout.addTab(tabLayout.newTab().setIcon(R.drawable.ic_visit_1));
        // Tabs added after the visit tab get a gray icon, and the first tab is left untinted.
        int color = ContextCompat.getColor(this, R.color.gray);

        // The forms tab exists only with form-view privilege. Its absence shifts the orders tab to
        // index 1, which the listener corrects.
        if (RealmController.getPrivileges().isFormView()) {
            tabLayout.addTab(tabLayout.newTab().setIcon(R.drawable.ic_forms_1));
            tabLayout.getTabAt(tabLayout.getTabCount() - 1).getIcon().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }

        if (RealmController.getPrivileges().isOrderView()) {
            tabLayout.addTab(tabLayout.newTab().setIcon(R.drawable.ic_order_1));
            tabLayout.getTabAt(tabLayout.getTabCount() - 1).getIcon().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }

        mLayoutInflater = LayoutInflater.from(this);
        String startedTime = Config.getVisitStartedTime(getApplicationContext());

        // With no stored visit start, check-in time is now. Otherwise it is the stored check-in
        // time, which is parsed as epoch milliseconds.
        if (startedTime.equals(""))
            checkInTime = new SimpleDateFormat("HH:mm:ss").format(Calendar.getInstance().getTime());
        else {
            Long.valueOf(startedTime);
            long time = Long.parseLong(Config.getCheckInTime(getApplicationContext()));
            // SimpleDateFormat.format accepts the boxed long as a millisecond instant.
            checkInTime = new SimpleDateFormat("HH:mm:ss").format(time);
        }
        // Photo and document selections start empty each time the screen is created.
        selectedPhotos = new ArrayList<>();
        selectedPhotosAdapter = new SelectedPhotosAdapter(this, selectedPhotos);

        selectedDocuments = new ArrayList<>();
        selectedDocumentsListAdapter = new SelectedPhotosAdapter(this, selectedDocuments, true);

        isSummary = getIntent().getBooleanExtra("is_summary", false);
        isLeads = getIntent().getBooleanExtra("is_leads", false);
        isMissed = getIntent().getBooleanExtra("is_missed", false);
        isOverview = getIntent().getBooleanExtra("is_overview", false);
        isFromMap = getIntent().getBooleanExtra(Config.IS_FROM_MAP, false);
        isFromUpcoming = getIntent().getBooleanExtra("IsFromUpcoming", false);

        position = getIntent().getIntExtra("position", 0);

        // getLongExtra returns the default 0 when the extra is missing, so lookups then use visit
        // id 0.
        id = getIntent().getLongExtra("id", 0);
        // Any failure reading the extra falls back to customer id 0, which is then sent in every
        // request.
        try {
            customerId = getIntent().getLongExtra("customer_id", 0);
        } catch (Exception e) {
            customerId = 0;
        }

        imageName = getIntent().getStringExtra("https://services.toolyt.com/app/add_selfieimage");
        leadStatus = getIntent().getIntExtra("leadStatusId", 0);
        isLead = leadStatus;
        // Shown only when the caller passed content. setCustom may later replace the text with the
        // visit's own schedule content.
        if (getIntent().getStringExtra("content") != null) {
            scheduleContent.setVisibility(View.VISIBLE);
            scheduleContent.setText(getIntent().getStringExtra("content"));
        }
        // Default form definition parsed from the stored JSON for the UpdateVisit form. Gson
        // returns null for null input, and most branches below replace this list.
        String fields = RealmController.getFormFields(getString(R.string.UpdateVisit));
        customFields = new Gson().fromJson(fields, new TypeToken<List<CustomFieldsModel>>() {
        }.getType());
        // Local Realm copy used as the default. Most branches overwrite it. The leads branch keeps
        // it, and getVisitCustomFields reads its customer id.
        visitModel = RealmController.getParticularVisit(id);
        try {
            // Asynchronous, so leadStatuses is only available after the response arrives.
            getLeadStatus();
            // The map and summary paths read fields, contacts and deals synchronously from adapter
            // statics, so setFields below can render them at once.
            if (isFromMap) {
                customFields = MapVisitsAdapter.getCustomFields(position);
                visitModel = MapVisitsAdapter.getItems(position);
                subReasons = MapVisitsAdapter.getSubReasons();
                visitContacts = visitModel.getContacts();
                visitDeals = visitModel.getOpportunities();
            } else if (isSummary) {
                customFields = VisitsListAdapter.getCustomFields(position);
                visitModel = VisitsListAdapter.getCurrentItem(position);

                visitContacts = visitModel.getContacts();
                visitDeals = visitModel.getOpportunities();

            } else if (isLeads) {
                getAdditionalDetails();
                getUpdateDetails();
                getVisitCustomFields(CustomerDetailsVisitsAdapter.getCurrentItem(position));
            } else if (isFromUpcoming) {
                try {
                    visitModel = UpcomingVisitAdapter.getCurrentItem(position);
                    visitContacts = visitModel.getContacts();
                    leadStatus = visitModel.getStatusType();
                    visitDeals = visitModel.getOpportunities();
                    getAdditionalDetails();
                    if (null != visitModel)
                        getVisitCustomFields(visitModel);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (isMissed) {
                visitModel = MissedActivityGridAdapter.getCurrentItem(position);
                getAdditionalDetails();
                if (null != visitModel)
                    getVisitCustomFields(visitModel);
            } else if (isOverview) {
                customFields = MissedVisitsAdapter.getCustomFields(position);
                visitModel = MissedVisitsAdapter.getCurrentItem(position);
                visitContacts = visitModel.getContacts();
                visitDeals = visitModel.getOpportunities();
                getAdditionalDetails();
            } else {
                // -1 takes the visit from LeadDetailsDigest. Any other index reads
                // VisitsListAdapter and, unlike the -1 path, does no null check before the
                // request.
                if (position == -1) {
                    visitModel = LeadDetailsDigest.visitModel;
                    if (null != visitModel)
                        getVisitCustomFields(visitModel);
                } else {
                    visitModel = VisitsListAdapter.getCurrentItem(position);
                    getVisitCustomFields(visitModel);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The remaining paths render now with the data loaded so far. Later responses may render
        // again.
        if (!isOverview && !isMissed && !isFromUpcoming)
            setFields();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Maps tab position to action. Without a forms tab, orders sits at position 1 and
                // is shifted to 2. For example, with tabs [visit, orders], tapping position 1
                // gives 1+1=2 and opens OrderAddActivity; with a forms tab, position 1 opens
                // FormsList.
                switch (tab.getPosition() + (tab.getPosition() == 1 && !RealmController.getPrivileges().isFormView() ? 1 : 0)) {
                    case 0:
                        break;
                    case 1:
                        Intent intent1 = new Intent(getApplicationContext(), FormsList.class);
                        intent1.putExtra(Config.TYPE, isLead);
                        // The customer id is narrowed to int for FormsList.
                        intent1.putExtra("id", (int) customerId);
                        startActivity(intent1);
                        break;
                    case 2:
                        Intent intent = new Intent(getApplicationContext(), OrderAddActivity.class);
                        // Orders use the visit model's customer id and id, not the customerId
                        // field.
                        intent.putExtra("customer_id", visitModel.getCustomerId());
                        intent.putExtra(Config.CUSTOMER_NAME, visitModel.getCustomerName());
                        intent.putExtra("id", visitModel.getId());
                        startActivity(intent);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Repeats the selection handling so that tapping the tab that is already selected
                // opens the screen again, since the tab stays selected after the user returns.
                switch (tab.getPosition() + (tab.getPosition() == 1 && !RealmController.getPrivileges().isFormView() ? 1 : 0)) {
                    case 0:
                        break;
                    case 1:
                        Intent intent1 = new Intent(getApplicationContext(), FormsList.class);
                        intent1.putExtra(Config.TYPE, isLead);
                        intent1.putExtra("id", (int) customerId);
                        startActivity(intent1);
                        break;
                    case 2:
                        Intent intent = new Intent(getApplicationContext(), OrderAddActivity.class);
                        intent.putExtra("customer_id", visitModel.getCustomerId());
                        intent.putExtra(Config.CUSTOMER_NAME, visitModel.getCustomerName());
                        intent.putExtra("id", visitModel.getId());
                        startActivity(intent);
                        break;
                }
            }
        });
        // In the stored check-out state the stored check-out visit replaces visitModel and no
        // timer runs. Otherwise the timer starts from the current uptime.
        if (RealmController.getVisitCheckOutEnabled(id) == 1) {
            visitModel = RealmController.getCheckOutVisit(id);
            tvVisitTimer.setVisibility(View.GONE);
        } else {
            handler = new Handler();
            StartTime = SystemClock.uptimeMillis();
            // A zero delay runs the first tick right away. Each tick then posts the next one.
            handler.postDelayed(runnable, 0);
        }
    }

    /**
     * Set fields for contacts, opportunities and users
     */

    public void setFields() {
        // Custom fields, contacts and deals render first. The users spinner is filled afterwards
        // from Realm.
        setCustom();
        myUsersList = RealmController.getAllUsers();
        // The users row is shown only when Realm holds at least one user.
        if (null != myUsersList && myUsersList.size() > 0) {
            usersLayout.setVisibility(View.VISIBLE);
            MyUsersAdapter mySalespersonSpinnerAdapter = new MyUsersAdapter(this, myUsersList,
                    R.layout.spinner_list_item, R.id.text1);
            usersSpinner.setAdapter(mySalespersonSpinnerAdapter);

            usersSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } else {
            usersLayout.setVisibility(View.GONE);
        }
        // Resets a shared static in Config each time the form is rendered.
        Config.SELECTED_TIME = "";
    }

    /**
     * Set custom, contact and opportunity fields for updating the visit
     */

    private void setCustom() {
        // Does nothing without a visit, so a response that arrives for a failed lookup renders
        // nothing.
        if (visitModel == null)
            return;

        // The views built here are matched to customFields by view id when submitUpdate collects
        // their values.
        if (customFields != null)
            setConditionalCustomFields(customFieldsLayout, customFields);

        // chooseContact and chooseOpportunity are guarded because they may be null. The contact
        // and opportunity sections render only when they exist.
        if (chooseContact != null) {
            if (visitContacts != null && visitContacts.size() > 0) {
                chooseContact.setVisibility(View.VISIBLE);
                selectedContacts = new ArrayList<>();
                selectedContacts = visitContacts;

                ChooseContactSpinnerAdapter adapter = new ChooseContactSpinnerAdapter(getApplicationContext(), selectedContacts);
                chooseContact.setAdapter(adapter);

                chooseContact.setHint(getString(R.string.select_contact));
                // Default selection is 0, or 1 when there are exactly two contacts. The last
                // contact whose customer id equals the visit's then wins. For example, three
                // contacts with a match at index 2 give 2; two contacts with no match give 1.
                int select = 0;
                if (selectedContacts.size() == 2) {
                    select = 1;
                }
                for (int i = 0; i < selectedContacts.size(); i++) {
                    if (selectedContacts.get(i).getCustomerId() == visitModel.getCustomerId())
                        select = i;
                }
                chooseContact.setSelection(select);
            } else {
                chooseContact.setVisibility(View.GONE);
            }
        }

        if (chooseOpportunity != null) {
            if (visitDeals != null && visitDeals.size() > 0) {
                chooseOpportunity.setVisibility(View.VISIBLE);
                selectedOpportunities = new ArrayList<>();
                selectedOpportunities = visitDeals;

                OpportunitySpinnerAdapter adapter = new OpportunitySpinnerAdapter(this, selectedOpportunities);
                chooseOpportunity.setAdapter(adapter);

                chooseOpportunity.setHint(getString(R.string.select_opportunities));
                // With exactly two opportunities the second is preselected. Otherwise the spinner
                // keeps its default.
                if (selectedOpportunities.size() == 2) {
                    chooseOpportunity.setSelection(1);
                }
                chooseOpportunity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Every opportunity selection rebuilds the stage spinner from the static
                        // opportunityStages. The loop leaves select at 0, so the first stage is
                        // selected.
                        if (null != chooseOpportunityStage) {
                            chooseOpportunityStage.setVisibility(View.VISIBLE);

                            if (opportunityStages != null && opportunityStages.size() > 0) {
                                List<OpportunityStagesRealm> filtered = new ArrayList<>();
                                if (opportunityStages != null && opportunityStages.size() > 0) {
                                    OpportunityStagesSpinnerAdapter adapter = new OpportunityStagesSpinnerAdapter(getApplicationContext(), opportunityStages);
                                    chooseOpportunityStage.setAdapter(adapter);

                                    chooseOpportunityStage.setHint(getString(R.string.select_deal_stage));
                                    int select = 0;
                                    for (int i = 0; i < opportunityStages.size(); i++) {
                                        OpportunityStagesRealm stages = opportunityStages.get(i);
                                    }
                                    chooseOpportunityStage.setSelection(select);
                                }
                            } else {
                                // Hidden while no stages are loaded, for example before
                                // getAdditionalDetails has returned.
                                chooseOpportunityStage.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });


            } else {
                chooseOpportunity.setVisibility(View.GONE);
                chooseOpportunityStage.setVisibility(View.GONE);
            }

            // Replaces any schedule text from the intent extra, but only when chooseOpportunity
            // exists.
            scheduleContent.setText(visitModel.getScheduleContent());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_update_visit, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // This local id shadows the visit id field inside this method.
        int id = item.getItemId();

        switch (id) {
            case R.id.users:
                // Opens the users spinner's dropdown from the toolbar.
                usersSpinner.performClick();
                break;
            case R.id.submit:
                updateVisit();
                break;
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Update visits http request
     */

    private void updateVisit() {
        // The dialog is shown first and hidden on each early exit. On the submit path the location
        // or network callbacks hide it.
        showProgressDialog();
        // When network and location settings fail, the user is asked to enable location and
        // nothing is sent.
        if (GPSService.areNetworkSettingSatisfactory(VisitUpdateActivity.this)) {
            if (validCustomFields()) {
                submitUpdate();
            } else {
                hideProgressDialog();
            }
        } else {
            hideProgressDialog();
            new GPSService(VisitUpdateActivity.this).enableLocation();
        }
    }

    /**
     * Sends the visit update only once a location fix arrives. With a null location or a location
     * error, the dialog is hidden and nothing is sent.
     */
    private void submitUpdate() {
        try {
            // Set now and set again when the fix arrives, so the value sent reflects the time of
            // the fix.
            checkOutTime = new SimpleDateFormat("HH:mm:ss").format(Calendar.getInstance().getTime());
            CurrentLocationListener locationListener = new CurrentLocationListener(this);
            locationListener.getLocation(new LocationUpdateCallback() {
                @Override
                public void onLocation(Location location) {
                    if (location != null) {
                        locationName = CurrentLocationFetcher.getLocationName(VisitUpdateActivity.this, location);
                        checkOutTime = new SimpleDateFormat("HH:mm:ss").format(Calendar.getInstance().getTime());

                        // The logged-in user id is sent as both user_id and team_lead_id.
                        Map<String, String> map = new HashMap<>();
                        map.put("company_id", RealmController.getCompanyId());
                        map.put("user_id", RealmController.getUserId());
                        map.put("customer_id", String.valueOf(customerId));
                        map.put("team_lead_id", RealmController.getUserId());
                        map.put("id", String.valueOf(id));

                        try {
                            // With draft status and the visit in the stored check-out state,
                            // times, coordinates and address come from the stored check-out
                            // record. Otherwise they come from the check-in time set in onCreate
                            // and the fresh location.
                            if (RealmController.getPrivileges().isVisitDraftStatus() && RealmController.getVisitCheckOutEnabled(id) == 1) {
                                VisitListRealm visitModel = RealmController.getCheckOutVisit(id);
                                map.put("check_in_time", visitModel.getCheckInTime());
                                map.put("check_out_time", visitModel.getCheckOutTime());
                                map.put("latitude", String.valueOf(visitModel.getCheckInLat()));
                                map.put("longitude", String.valueOf(visitModel.getCheckInLang()));
                                map.put("location_name", visitModel.getCheckInAddress());
                            } else {
                                map.put("check_in_time", checkInTime);
                                map.put("check_out_time", checkOutTime);
                                map.put("latitude", String.valueOf(location.getLatitude()));
                                map.put("longitude", String.valueOf(location.getLongitude()));
                                map.put("location_name", locationName);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Each child of customFieldsLayout is paired with the field whose id
                        // matches its view id. Its values are merged into the request, and a key
                        // repeated by a later field overwrites the earlier one.
                        for (int i = 0; i < customFieldsLayout.getChildCount(); i++) {
                            for (int j = 0; j < customFields.size(); j++) {
                                if (customFieldsLayout.getChildAt(i).getId() == customFields.get(j).getId()) {
                                    CustomFieldsModel currentField = customFields.get(j);
                                    Map<String, String> hashMap =
                                            getFieldValues(customFieldsLayout.getChildAt(i), currentField);
                                    map.putAll(hashMap);
                                }
                            }
                        }
                        Call<StatusModel> call = RestClient.getInstance(
                                VisitUpdateActivity.this).updateVisit(map);


                        call.enqueue(new Callback<StatusModel>() {
                            @Override
                            public void onResponse(Call<StatusModel> call, Response<StatusModel> response) {
                                // Only HTTP success enters here. The stored visit time is cleared
                                // and VisitHeadService is stopped before the status is checked, so
                                // this happens even when status is not 1.
                                if (response.isSuccessful()) {
                                    Config.clearVisitUpdateTime(getApplicationContext());

                                    if (Config.isMyServiceRunning(VisitUpdateActivity.this, VisitHeadService.class)) {
                                        stopService(new Intent(VisitUpdateActivity.this, VisitHeadService.class));
                                    }

                                    StatusModel statusModel = response.body();
                                    if (statusModel != null) {
                                        // Status 1 means the update was accepted. The local
                                        // check-out and check-in flags are reset and written back
                                        // through commitData, the static isUpdated flags are
                                        // raised, and the screen finishes.
                                        if (statusModel.getStatus() == 1) {
                                            if (RealmController.getPrivileges().isVisitDraftStatus() && RealmController.getVisitCheckOutEnabled(id) == 1) {
                                                VisitListRealm realm = RealmController.getCheckOutVisit(id);
                                                realm.setCheckOutEnabled(0);
                                                commitData(realm);
                                            }
                                            if (RealmController.getVisitCheckInEnabled(id) == 1) {
                                                VisitListRealm realm = RealmController.getCheckInVisit(id);
                                                realm.setCheckInEnabled(0);
                                                commitData(realm);
                                            }
                                            VisitsFragment.isUpdated = true;
                                            LeadDetailsActivity.isUpdated = true;
                                            if (isFromUpcoming)
                                                InsightTodayFragment.isUpdated = true;

                                            // Clears the static visit taken from LeadDetailsDigest
                                            // when this screen was opened with position -1.
                                            if (position == -1)
                                                LeadDetailsDigest.visitModel = null;

                                            finish();
                                        }
                                        // The server message is shown for any body, whether the
                                        // status is success or not.
                                        Toast.makeText(VisitUpdateActivity.this,
                                                statusModel.getMessage(), Toast.LENGTH_LONG).show();
                                    }

                                }

                                // Reached for every response, successful or not, so the dialog
                                // never stays up after a reply.
                                hideProgressDialog();
                            }

                            @Override
                            public void onFailure(Call<StatusModel> call, Throwable t) {
                                hideProgressDialog();
                            }
                        });
                    } else
                        hideProgressDialog();
                }

                // The location provider failed, so the user is told and no request is made.
                @Override
                public void onError(String error) {
                    Toast.makeText(VisitUpdateActivity.this, getString(R.string.location_not_available),
                            Toast.LENGTH_LONG).show();
                    hideProgressDialog();
                }

                @Override
                public void onAddress(String address) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Stops the self-posting timer. Without this the runnable would keep rescheduling and
        // writing to a destroyed view.
        if (handler != null)
            handler.removeCallbacks(runnable);
        super.onDestroy();
    }


    /**
     * Used by the leads path to fetch the visit's contacts and deals.
     */
    public void getUpdateDetails() {
        showProgressDialog();
        Map<String, String> map = new HashMap<>();

        map.put("company_id", RealmController.getCompanyId());
        map.put("team_lead_id", RealmController.getUserId());
        map.put("user_id", RealmController.getUserId());
        map.put("visit_id", String.valueOf(id));
        map.put("customer_id", String.valueOf(customerId));

        Call<GetVisitDetailsModel> call = RestClient.getInstance(this).getVisitUpdateDetails(map);

        call.enqueue(new Callback<GetVisitDetailsModel>() {
            @Override
            public void onResponse(Call<GetVisitDetailsModel> call, Response<GetVisitDetailsModel> response) {
                if (response.isSuccessful()) {
                    GetVisitDetailsModel statusModel = response.body();
                    if (statusModel != null) {
                        if (statusModel.getStatus() == 1) {
                            visitDeals = statusModel.getVisitDetails().getOpportunities();
                            visitContacts = statusModel.getVisitDetails().getContacts();
                        }
                    }
                    // Runs for every successful HTTP reply. With a status other than 1, the form
                    // renders with the lists it already had.
                    setFields();
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<GetVisitDetailsModel> call, Throwable t) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Loads opportunity stages and sub-reasons for the company.
     */
    private void getAdditionalDetails() {
        showProgressDialog();
        Map<String, String> map = new HashMap<>();

        map.put("company_id", RealmController.getCompanyId());
        map.put("team_lead_id", RealmController.getUserId());

        Call<VisitsResponse> call = RestClient.getInstance(this).getVisitsAdditionalDetails(map);
        call.enqueue(new Callback<VisitsResponse>() {
            @Override
            public void onResponse(Call<VisitsResponse> call, Response<VisitsResponse> response) {
                hideProgressDialog();
                // error responses carry no body
                if (response.body() == null)
                    return;
                // Replaces the static stage list shared by all instances.
                opportunityStages = response.body().getOpportunityStagesRealms();
                subReasons = response.body().getSubReasons();

                // Only the overview path waits for this data before rendering.
                if (isOverview)
                    setFields();
            }

            @Override
            public void onFailure(Call<VisitsResponse> call, Throwable t) {
                hideProgressDialog();
                Toast.makeText(VisitUpdateActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Fetches the visit's custom fields, deals and contacts and renders them. The request
     * parameters come from model, except customer_id, which is read from the visitModel field.
     */
    private void getVisitCustomFields(final VisitListRealm model) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("company_id", RealmController.getCompanyId());
            map.put("user_id", RealmController.getUserId());
            map.put("visit_id", String.valueOf(model.getId()));
            map.put("scheduled_or_not", String.valueOf(model.getScheduledOrNot()));
            map.put("visit_status", String.valueOf(model.getVisitStatus()));
            map.put("update_missed_visit", String.valueOf(model.getUpdateMissedVisit()));
            map.put("customer_id", "" + visitModel.getCustomerId());

            Call<VisitListRealm> responseCall = RestClient.getInstance(this).customerVisitsDetails(map);
            responseCall.enqueue(new Callback<VisitListRealm>() {
                @Override
                public void onResponse(Call<VisitListRealm> call, Response<VisitListRealm> response) {
                    try {
                        if (response.isSuccessful()) {
                            // Only status 1 replaces fields, deals and contacts and re-renders.
                            // Any other reply leaves the form as it was.
                            if (response.body().getStatus() == 1) {
                                customFields = response.body().getCustomFields();
                                visitDeals = response.body().getOpportunities();
                                visitContacts = response.body().getContacts();
                                setFields();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Failures are ignored here. This request shows no dialog, so there is nothing to
                // hide.
                @Override
                public void onFailure(Call<VisitListRealm> call, Throwable t) {

                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Fills the base activity's leadStatuses from the customer's details. Any exception while
     * reading the body is printed, and the dialog is still hidden.
     */
    private void getLeadStatus() {
        showProgressDialog();

        Map<String, String> map = new HashMap<>();
        map.put("customer_id", String.valueOf(customerId));
        map.put("user_id", RealmController.getUserId());
        map.put("company_id", RealmController.getCompanyId());

        Call<CustomersListRealm> call = RestClient.getInstance(this).getContactsOpportunities(map);

        call.enqueue(new Callback<CustomersListRealm>() {
            @Override
            public void onResponse(Call<CustomersListRealm> call, Response<CustomersListRealm> response) {
                try {
                    if (response.isSuccessful()) {
                        leadStatuses = response.body().getLeadStatus();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<CustomersListRealm> call, Throwable t) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Computes elapsed time as current uptime minus the stored visit start, or minus StartTime
     * when none is stored. Because the stored value is subtracted from SystemClock.uptimeMillis,
     * it must use the same uptime base.
     */
    public Runnable runnable = new Runnable() {

        public void run() {
            String startedTime = Config.getVisitStartedTime(getApplicationContext());

            if (startedTime.equals("")) {
                MillisecondTime = SystemClock.uptimeMillis() - StartTime;
            } else {
                Long checkedout = Long.valueOf(startedTime);
                MillisecondTime = SystemClock.uptimeMillis() - checkedout;

            }
            UpdateTime = TimeBuff + MillisecondTime;

            // Worked example: UpdateTime 125300 gives Seconds 125, so Minutes is 2 and Seconds is
            // 5, and the text shows "2:05". MilliSeconds (300) is computed but not displayed.
            Seconds = (int) (UpdateTime / 1000);
            Minutes = Seconds / 60;
            Seconds = Seconds % 60;

            MilliSeconds = (int) (UpdateTime % 1000);

            tvVisitTimer.setText("" + Minutes + ":"
                    + String.format("%02d", Seconds));


            // Reschedules itself every second until onDestroy removes it.
            handler.postDelayed(this, 1000);
        }

    };

    /**
     * Closes any open instance, opens the default Realm, writes the given visit with
     * insertOrUpdate inside a transaction, and closes the instance again. Errors are printed and
     * do not stop the caller.
     */
    private void commitData(VisitListRealm realm) {
        try {
            if (this.realm != null) {
                this.realm.close();
                this.realm = null;
            }
            this.realm = Realm.getDefaultInstance();
            this.realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realmm) {
                    // The field and the transaction parameter are the same Realm instance here,
                    // since executeTransaction passes the instance it was called on.
                    VisitUpdateActivity.this.realm.insertOrUpdate(realm);
                }
            });
            if (this.realm != null) {
                this.realm.close();
                this.realm = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
