/*
 * Shows a paged, searchable, filterable list of records from the server's customer-list endpoint,
 * in a RecyclerView with swipe-to-refresh. getDistributors builds each request from the search
 * text, the page number and the selections in the shared Config.COMMON_FILTER. It appends each
 * returned page to leadList and keeps the response's option lists for the filter dialog. Scrolling
 * to the bottom requests the next page. The debounced search, swipe refresh, the "lead_update"
 * local broadcast and getFilteredList each reset pageNo and preLast and clear the list before
 * reloading page 0. A failed page load rolls pageNo back so the same page can be requested again.
 */
package com.selvitia.toolyt.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.adapters.LeadListAdapter;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.apiResponseModels.LeadListResponse;
import com.selvitia.toolyt.fragments.LeadFilterDialog;
import com.selvitia.toolyt.models.FilterMenusModel;
import com.selvitia.toolyt.models.LeadSource;
import com.selvitia.toolyt.models.LeadUserTeam;
import com.selvitia.toolyt.models.ViewUserRegion;
import com.selvitia.toolyt.models.ViewUserZone;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.realmDB.tables.CustomersListRealm;
import com.selvitia.toolyt.realmDB.tables.IndustryRealm;
import com.selvitia.toolyt.realmDB.tables.LeadStatusRealm;
import com.selvitia.toolyt.realmDB.tables.ListCountsRealm;
import com.selvitia.toolyt.realmDB.tables.MyUsersRealm;
import com.selvitia.toolyt.utilities.Config;
import com.selvitia.toolyt.utilities.NetworkUtil;
import com.selvitia.toolyt.utilities.Utils;
import com.selvitia.toolyt.utilities.WrapContentLinearLayoutManager;

import io.realm.Realm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnRefreshListener so the SwipeRefreshLayout gesture calls onRefresh on this activity.
 */
public class DistributerListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{

    @BindView(R.id.leadRecyclerView)
    RecyclerView leadRecyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.fab_add_lead)
    FloatingActionButton fabAddLead;
    @BindView(R.id.iv_add)
    ImageView ivAddLead;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.layout_no_records)
    LinearLayout layoutNoRecords;
    @BindView(R.id.add_record)
    LinearLayout addRecord;
    @BindView(R.id.swipe_refresh_leads)
    SwipeRefreshLayout swipeRefreshLeads;
    @BindView(R.id.tv_list_count)
    TextView tvLeadCount;

    /**
     * The scroll listener reads its counts from this manager, but the manager is attached to the
     * RecyclerView only when the first page arrives in getDistributors.
     */
    WrapContentLinearLayoutManager mLayoutManager;
    /**
     * pageNo is the zero-based page sent as page_number. preLast is the bottom position that last
     * triggered a page load, with -1 meaning none yet. totalCount is the server's total and limits
     * paging. leadStatusId is sent as lead_status_id.
     */
    int pageNo = 0, preLast = -1, totalCount = 0, statusType = 0, leadStatusId = 0,callLogStatus;
    Realm realm;
    /**
     * The adapter is built over this same list reference, so adding to or clearing it and then
     * calling notifyDataSetChanged updates the view.
     */
    List<CustomersListRealm> leadList = new ArrayList<>();
    LeadListAdapter leadListAdapter;
    SearchView searchView;
    /**
     * An empty string is sent as search_word when no search is active.
     */
    String searchText = "";
    /**
     * showTeamView sets whether the search menu item is visible. isLead comes from the launching
     * intent and selects the status_type sent with each request.
     */
    boolean showTeamView = true, isLead = true;
    /**
     * These option lists are replaced by each successful response and read only when the filter
     * menu is opened.
     */
    List<MyUsersRealm> viewUsers = new ArrayList<>();
    List<LeadStatusRealm> leadsStatus = new ArrayList<>();
    List<LeadSource> leadsSource = new ArrayList<>();
    List<IndustryRealm> industries = new ArrayList<>();
    List<LeadUserTeam> leadUserTeam = new ArrayList<>();
    List<ViewUserZone> viewUserZones = new ArrayList<>();
    List<ViewUserRegion> userRegions = new ArrayList<>();

    //receiver for receiving updated data
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        // Reloads from page 0 when another screen reports a change through LocalBroadcastManager.
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts without the "isUpdated" extra default to false and are ignored.
            boolean isupdated = intent.getBooleanExtra("isUpdated", false);
            if (isupdated) {
                userRegions.clear();
                viewUsers.clear();
                leadsStatus.clear();
                leadsSource.clear();
                industries.clear();
                leadUserTeam.clear();
                leadList.clear();
                // Resetting pageNo to 0 makes getDistributors build a fresh adapter for the
                // reloaded first page. Resetting preLast lets the bottom position trigger paging
                // again.
                pageNo = 0;
                preLast = -1;
                getDistributors();
            }
        }
    };




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distributer_list);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        leadRecyclerView.setNestedScrollingEnabled(false);

        // With no extras, isLead keeps its default of true. If extras exist but lack the key,
        // Bundle.getBoolean returns false, so isLead becomes false.
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            isLead = bundle.getBoolean(Config.isLead);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The title joins the "my" string with a label fetched through
            // RealmController.getLabel.
            getSupportActionBar().setTitle(getString(R.string.my) + " " + RealmController.getLabel(28));
        }

        // The first page loads only when a connection is available. Otherwise the list stays empty
        // until a refresh or an update broadcast.
        if (NetworkUtil.isConnectedToInternet(this)) {
            getDistributors();
        } else {
            Toast.makeText(this, R.string.enable_internet_and_retry, Toast.LENGTH_SHORT).show();
        }

        /**
         * Add Lead Click
         */
        ivAddLead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The add privilege is checked again at click time. The FAB and the empty-state
                // row both delegate here, so none of them opens AddDistributor without it.
                if (RealmController.getPrivileges().isDistributorAdd()) {
                    startActivity(new Intent(DistributerListActivity.this, AddDistributor.class));
                }
            }
        });

        // The empty-state text adds a "tap to add" hint only when the user may add records,
        // matching the add icon's visibility.
        if (RealmController.getPrivileges().isDistributorAdd()) {
            ivAddLead.setVisibility(View.VISIBLE);
            tvNoData.setText(getResources().getString(R.string.no)+" "+ RealmController.getLabel(28)+" "+ getResources().getString(R.string.space_found_tap_to_add));
        } else {
            ivAddLead.setVisibility(View.GONE);
            tvNoData.setText(getResources().getString(R.string.no)+ " "+ RealmController.getLabel(28));
        }

        fabAddLead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Delegates to the add icon so the privilege check stays in one place.
                ivAddLead.performClick();
            }
        });

        addRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ivAddLead.performClick();
            }
        });

        /**
         * Swipe refresh
         */
        swipeRefreshLeads.setOnRefreshListener(this);
        swipeRefreshLeads.setColorSchemeColors(getResources().getColor(android.R.color.holo_red_dark),
                getResources().getColor(android.R.color.holo_blue_dark),
                getResources().getColor(android.R.color.holo_green_dark));
        // Built here but set on the RecyclerView only in getDistributors when page 0 is loaded.
        mLayoutManager = new WrapContentLinearLayoutManager(this);
        // Infinite scroll. Example: with 5 visible children starting at position 15, lastInScreen
        // is 20. If 20 items are loaded, the bottom is reached. If totalCount is 45, page pageNo +
        // 1 is requested.
        leadRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int visibleItemCount = mLayoutManager.getChildCount();
                int totalItemCount = mLayoutManager.getItemCount();
                int firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();
                int lastInScreen = firstVisibleItem + visibleItemCount;
                if (lastInScreen == totalItemCount) {
                    // Nothing to page until an adapter and a non-empty list exist.
                    if (leadListAdapter == null)
                        return;
                    if (leadListAdapter.getItemCount() == 0)
                        return;
                    if (leadList.size() == 0)
                        return;
                    // Scroll events keep reporting the same bottom position while the next page is
                    // loading. Storing it in preLast allows one request per bottom position.
                    // Failures and reloads reset it to -1.
                    if (preLast != lastInScreen) { //to avoid multiple calls for last item
                        preLast = lastInScreen;
                        Log.d("Last", "Last");
                        // Stops paging once every record the server counted is loaded. With 45 of
                        // 45 loaded, no further request is made.
                        if (totalItemCount < totalCount) {
                            pageNo = pageNo + 1;
                            getDistributors();
                        }
                    }
                }
            }
        });

        // Registered here and unregistered in onDestroy, so updates are received for the
        // activity's whole lifetime.
        LocalBroadcastManager.getInstance(DistributerListActivity.this).registerReceiver(mBroadcastReceiver, new IntentFilter("lead_update"));
    }



    /**
     * Requests page pageNo and appends it to leadList. Every path through the callback hides the
     * progress dialog shown at the start.
     */
    public void getDistributors() {
        showProgressDialog();

        Map<String, String> params = new HashMap<>();
        // team_lead_id is the current user. user_id defaults to the same value further down unless
        // a filter supplies it.
        params.put("team_lead_id", RealmController.getUserId());
        params.put("search_word", searchText);
        params.put("company_id", RealmController.getCompanyId());
        params.put("lead_status_id", String.valueOf(leadStatusId));
        params.put("page_number", String.valueOf(pageNo));
        Call<LeadListResponse> result;
        // Both branches call the same endpoint and differ only in the status_type value sent.
        if (isLead) {
            params.put("status_type", String.valueOf(3));
            result = RestClient.getInstance(this).getAllCustomers(params);
        } else {
            params.put("status_type", "1");
            result = RestClient.getInstance(this).getAllCustomers(params);
        }

        // Each selected filter adds its field name mapped to its id. These puts come after the
        // base parameters, so a filter on a base key such as lead_status_id replaces the default
        // value.
        if (Config.COMMON_FILTER != null && Config.COMMON_FILTER.size() > 0) {
            for (int i = 0; i < Config.COMMON_FILTER.size(); i++) {
                params.put(Config.COMMON_FILTER.get(i).getFieldName(), String.valueOf(Config.COMMON_FILTER.get(i).getId()));
            }
        }

        // The Users filter uses the field "user_id". Choosing its "All" entry sends 0, and the
        // current user's id is used only when no such filter is selected.
        if (!params.containsKey("user_id"))
            params.put("user_id", RealmController.getUserId());

        // The request runs asynchronously, and Retrofit delivers the callbacks on the main thread
        // on Android, so views are updated directly.
        result.enqueue(new Callback<LeadListResponse>() {
            @Override
            public void onResponse(Call<LeadListResponse> call, Response<LeadListResponse> response) {
                if (response.isSuccessful()) {
                    // Pages are appended, but the filter option lists and totalCount are replaced
                    // with the values from the latest response.
                    leadList.addAll(response.body().getLeads());
                    viewUsers = response.body().getViewUsers();
                    leadsStatus = response.body().getLeadStatus();
                    leadsSource = response.body().getLeadSource();
                    industries = response.body().getIndustries();
                    leadUserTeam = response.body().getViewUserTeams();
                    viewUserZones = response.body().getViewUserZones();
                    userRegions = response.body().getViewUserRegions();
                    callLogStatus = response.body().getCallLogStatus();
                    totalCount = response.body().getTotalCount();
                    if (leadList.size() > 0) {
                        layoutNoRecords.setVisibility(View.GONE);
                        leadRecyclerView.setVisibility(View.VISIBLE);

                        // The adapter and layout manager are installed only for page 0. Later
                        // pages reuse the existing adapter through notifyDataSetChanged.
                        if (pageNo <= 0) {
                            leadListAdapter = new LeadListAdapter(DistributerListActivity.this, leadList, isLead,3);
                            leadRecyclerView.setLayoutManager(mLayoutManager);
                            leadRecyclerView.setAdapter(leadListAdapter);
                        }
                        // Shows the server's total count, not the number of items loaded so far.
                        tvLeadCount.setText(totalCount + " " + RealmController.getLabel(28));
                        leadListAdapter.notifyDataSetChanged();
                        hideProgressDialog();
                    } else {
                        // An empty result hides the list and shows the empty-state layout with a
                        // count of 0.
                        hideProgressDialog();

                        layoutNoRecords.setVisibility(View.VISIBLE);
                        leadRecyclerView.setVisibility(View.GONE);
                        if (isLead) {
                            ivNoData.setImageDrawable(getResources().getDrawable(R.drawable.ic_customers_1));
                            tvLeadCount.setText("0 " + RealmController.getLabel(28));
                        } else {
                            ivNoData.setImageDrawable(getResources().getDrawable(R.drawable.ic_customers_1));
                            tvLeadCount.setText("0 " + RealmController.getLabel(28));
                        }
                    }
                } else {
                    hideProgressDialog();
                    // Rolls back the page increment made by the scroll listener. Example: if page
                    // 2 fails, pageNo returns to 1 and preLast to -1, so the next scroll to the
                    // bottom asks for page 2 again.
                    if (pageNo > 0) {
                        pageNo = pageNo - 1;
                        preLast = -1;
                    }
                }
            }

            @Override
            public void onFailure(Call<LeadListResponse> call, Throwable t) {
                t.printStackTrace();
                hideProgressDialog();
                // Same rollback as an unsuccessful response, so a network error on a later page
                // can be retried by scrolling.
                if (pageNo > 0) {
                    pageNo = pageNo - 1;
                    preLast = -1;
                }
            }
        });
    }

    /**
     * Drops all loaded rows and option lists and reloads page 0 using whatever is currently in
     * Config.COMMON_FILTER.
     */
    public void getFilteredList() {
        userRegions.clear();
        viewUsers.clear();
        leadsStatus.clear();
        leadsSource.clear();
        industries.clear();
        leadUserTeam.clear();
        leadList.clear();

        pageNo = 0;
        preLast = -1;
        getDistributors();
    }

    /**
     * Shows records read from the local Realm store instead of the server. It passes 0 to
     * RealmController.getAllCustomers when isLead is true and 1 otherwise, and it replaces both
     * leadList and the adapter.
     */
    private void getData() {
        showProgressDialog();
        leadList = RealmController.getAllCustomers(isLead ? 0 : 1);
        leadListAdapter = new LeadListAdapter(this, leadList, isLead,3);
        leadRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        leadRecyclerView.setAdapter(leadListAdapter);
        tvLeadCount.setText(leadList.size() + RealmController.getLabel(28));
        hideProgressDialog();
    }


    /**
     * Fetches page 0 with fixed parameters and no search or status filter. It writes each returned
     * lead into Realm, records a count entry, then shows the stored data through getData.
     */
    private void getLeads() {
        showProgressDialog();

        Map<String, String> params = new HashMap<>();
        params.put("team_lead_id", RealmController.getUserId());
        params.put("search_word", "");
        params.put("company_id", RealmController.getCompanyId());
        params.put("user_id", RealmController.getUserId());
        params.put("status_type", "0");
        params.put("lead_status_id", "0");
        params.put("page_number", "0");

        RestClient.getInstance(this).getMyLeads(params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        // Parsing and JSON errors are caught below and only printed.
                        JSONObject object = new JSONObject(response.body().string());
                        final JSONArray leads = object.getJSONArray("leads");
                        for (int i = 0; i < leads.length(); i++) {
                            JSONObject lead = leads.getJSONObject(i);
                            // Each lead is written in its own transaction. copyToRealmOrUpdate
                            // inserts a new object or updates the one with the same primary key.
                            realm.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    CustomersListRealm listRealm = new CustomersListRealm();
                                    // optInt and optString return 0 and "" for missing keys, so
                                    // incomplete entries are still stored.
                                    listRealm.setId(lead.optInt("id"));
                                    listRealm.setCustomerName(lead.optString("customer_name"));
                                    listRealm.setCompanyName(lead.optString("company_name"));
                                    listRealm.setCompanyId(lead.optInt("company_id"));
                                    listRealm.setImageUrl(lead.optString("image"));
                                    listRealm.setAddress("");
                                    listRealm.setAssignedToId("");
                                    // Fields this response does not carry are stored as -1 or
                                    // empty strings.
                                    listRealm.setStatusType(-1);
                                    listRealm.setLeadStatusId(-1);
                                    listRealm.setLocation("");
                                    listRealm.setLeadOrCustomer(0); //0-lead,1 customer
                                    realm.copyToRealmOrUpdate(listRealm);
                                }
                            });
                        }

                        // Records one count entry for the customer table: the class's simple name,
                        // the number of leads in this response, 0 and the current date-time.
                        realm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                List<ListCountsRealm> countList = new ArrayList<>();
                                countList.add(new ListCountsRealm(CustomersListRealm.class.getSimpleName(), leads.length(), 0, Utils.getCurrentDateTime()));
                                realm.insertOrUpdate(countList);
                            }
                        });

                        hideProgressDialog();
                        // Reloads the list from Realm so it shows the rows just written.
                        getData();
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
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.lead_menu, menu);
        // The search item is shown only when showTeamView is true.
        menu.findItem(R.id.action_search).setVisible(showTeamView);
        MenuItem item = menu.findItem(R.id.action_search);

        searchView = (SearchView) MenuItemCompat.getActionView(item);
        // Debounced search. Each non-empty change cancels the pending task and schedules a new one
        // 2000 ms later. Typing "abc" quickly therefore sends one request, with searchText "abc".
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // pageNo and preLast are reset at once, but the list is cleared only when the
                // timer task runs.
                if (newText.length() > 0) {
                    pageNo = 0;
                    preLast = -1;
                    searchText = newText;
                    timer.cancel();
                    // A cancelled java.util.Timer cannot schedule again, so a new Timer is created
                    // for every query.
                    timer = new Timer();
                    timer.schedule(new DistributerListActivity.MyTimerTask(), 2000);

                } else if (newText.isEmpty() && isSearched) {
                    // The box was cleared after a search had run. Any pending search is cancelled
                    // and the unfiltered list is reloaded at once.
                    timer.cancel();
                    pageNo = 0;
                    preLast = -1;
                    searchText = "";
                    userRegions.clear();
                    viewUsers.clear();
                    leadsStatus.clear();
                    leadsSource.clear();
                    industries.clear();
                    leadUserTeam.clear();
                    leadList.clear();
                    getDistributors();
                    isSearched = false;
                } else if (newText.isEmpty()) {
                    // A pending search still reloads page 0, now with no search text.
                    searchText = "";
                }
                // Returning false leaves the SearchView's default handling of the change in place.
                return false;
            }
        });
        searchView.setQueryHint(getString(R.string.search_here));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            // Builds the filter menus from the option lists cached by the last response and hands
            // them to LeadFilterDialog.
            case R.id.filter:
                // open dialog to apply filters
                List<FilterMenusModel> menus = new ArrayList<>();
                List<FilterMenusModel.FilterMenuItemsModel> sources = new ArrayList<>();
                List<FilterMenusModel.FilterMenuItemsModel> users = new ArrayList<>();
                List<FilterMenusModel.FilterMenuItemsModel> status = new ArrayList<>();
                List<FilterMenusModel.FilterMenuItemsModel> industry = new ArrayList<>();
                List<FilterMenusModel.FilterMenuItemsModel> team = new ArrayList<>();
                List<FilterMenusModel.FilterMenuItemsModel> zone = new ArrayList<>();
                List<FilterMenusModel.FilterMenuItemsModel> region = new ArrayList<>();
                List<FilterMenusModel.FilterMenuItemsModel> sortBy = new ArrayList<>();
                List<FilterMenusModel.FilterMenuItemsModel> lastUpdated = new ArrayList<>();
                List<FilterMenusModel.FilterMenuItemsModel> calledIn = new ArrayList<>();

                // Each server-driven menu is added only when its list is non-empty, and it starts
                // with an "All" item of id 0. Menu ids come from menus.size() + 1, so they stay
                // consecutive. If no sources or users were returned, the Status menu gets id 1.
                if (leadsSource != null && leadsSource.size() > 0) {
                    sources.add(new FilterMenusModel().new FilterMenuItemsModel("All", false, "Source", 0, "source_id"));
                    for (int i = 0; i < leadsSource.size(); i++)
                        sources.add(new FilterMenusModel().new FilterMenuItemsModel(leadsSource.get(i).getSourceName(),
                                false, "Source", leadsSource.get(i).getId(), "source_id"));
                    menus.add(new FilterMenusModel(menus.size() + 1, "Source", false, sources));
                }

                if (viewUsers != null && viewUsers.size() > 0) {
                    // "My self" carries the current user's id parsed as an int. The "All" item
                    // below carries 0.
                    users.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.my_self),
                            false, "Users", Integer.parseInt(RealmController.getUserId()), "user_id"));
                    users.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.all),
                            false, "Users", 0, "user_id"));
                    for (int i = 0; i < viewUsers.size(); i++)
                        users.add(new FilterMenusModel().new FilterMenuItemsModel(viewUsers.get(i).getUserName(),
                                false, "Users", viewUsers.get(i).getId(), "user_id"));
                    menus.add(new FilterMenusModel(menus.size() + 1, getString(R.string.users), false, users));
                }

                if (leadsStatus != null && leadsStatus.size() > 0) {
                    status.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.all),
                            false, "Status", 0, "lead_status_id"));
                    for (int i = 0; i < leadsStatus.size(); i++)
                        status.add(new FilterMenusModel().new FilterMenuItemsModel(leadsStatus.get(i).getLeadStatus(),
                                false, "Status", leadsStatus.get(i).getId(), "lead_status_id"));
                    menus.add(new FilterMenusModel(menus.size() + 1, getString(R.string.status), false, status));
                }

                if (industries != null && industries.size() > 0) {
                    industry.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.all),
                            false, "Industry", 0, "industry_id"));
                    for (int i = 0; i < industries.size(); i++)
                        industry.add(new FilterMenusModel().new FilterMenuItemsModel(industries.get(i).getIndustryName(),
                                false, "Industry", industries.get(i).getId(), "industry_id"));
                    menus.add(new FilterMenusModel(menus.size() + 1, getString(R.string.industry), false, industry));
                }

                if (leadUserTeam != null && leadUserTeam.size() > 0) {
                    team.add(new FilterMenusModel().new FilterMenuItemsModel("All", false, "BoardMember", 0, "team_list"));
                    for (int i = 0; i < leadUserTeam.size(); i++)
                        team.add(new FilterMenusModel().new FilterMenuItemsModel(leadUserTeam.get(i).getTeamName(),
                                false, "BoardMember", leadUserTeam.get(i).getId(), "team_list"));
                    menus.add(new FilterMenusModel(menus.size() + 1, getString(R.string.team), false, team));
                }
                if (viewUserZones != null && viewUserZones.size() > 0) {
                    zone.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.all),
                            false, "Zone", 0, "zone_list"));
                    for (int i = 0; i < viewUserZones.size(); i++)
                        zone.add(new FilterMenusModel().new FilterMenuItemsModel(viewUserZones.get(i).getZoneName(),
                                false, "Zone", viewUserZones.get(i).getId(), "zone_list"));
                    menus.add(new FilterMenusModel(menus.size() + 1, getString(R.string.zone), false, zone));
                }

                if (userRegions != null && userRegions.size() > 0) {
                    region.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.all),
                            false, "Region", 0, "region_list"));
                    for (int i = 0; i < userRegions.size(); i++)
                        region.add(new FilterMenusModel().new FilterMenuItemsModel(userRegions.get(i).getRegionName(),
                                false, "Region", userRegions.get(i).getId(), "region_list"));
                    menus.add(new FilterMenusModel(menus.size() + 1, getString(R.string.region), false, region));
                }

                // Sort, Last Updated and Called in are always added with fixed items. Their ids
                // run from 0 upward in the order listed.
                sortBy.add(new FilterMenusModel().new FilterMenuItemsModel("Alphabetical", false, "Sort By", 0, "sort_by_id"));
                sortBy.add(new FilterMenusModel().new FilterMenuItemsModel("Recently created", false, "Sort By", 1, "sort_by_id"));
                sortBy.add(new FilterMenusModel().new FilterMenuItemsModel("Recently updated", false, "Sort By", 2, "sort_by_id"));
                menus.add(new FilterMenusModel(menus.size() + 1, "Sort", false, sortBy));

                lastUpdated.add(new FilterMenusModel().new FilterMenuItemsModel("All", false, "Last Updated", 0, "last_update_id"));
                lastUpdated.add(new FilterMenusModel().new FilterMenuItemsModel("7 Days", false, "Last Updated", 1, "last_update_id"));
                lastUpdated.add(new FilterMenusModel().new FilterMenuItemsModel("15 Days", false, "Last Updated", 2, "last_update_id"));
                lastUpdated.add(new FilterMenusModel().new FilterMenuItemsModel("30 Days", false, "Last Updated", 3, "last_update_id"));
                lastUpdated.add(new FilterMenusModel().new FilterMenuItemsModel("60 Days", false, "Last Updated", 4, "last_update_id"));
                lastUpdated.add(new FilterMenusModel().new FilterMenuItemsModel("90 Days", false, "Last Updated", 5, "last_update_id"));
                lastUpdated.add(new FilterMenusModel().new FilterMenuItemsModel("More than 90 Days", false, "Last Updated", 6, "last_update_id"));
                menus.add(new FilterMenusModel(menus.size() + 1, "Last Updated", false, lastUpdated));

                //Called in
                calledIn.add(new FilterMenusModel().new FilterMenuItemsModel("All", false, "Called in", 0, "called_in_id"));
                calledIn.add(new FilterMenusModel().new FilterMenuItemsModel("7 Days", false, "Called in", 1, "called_in_id"));
                calledIn.add(new FilterMenusModel().new FilterMenuItemsModel("15 Days", false, "Called in", 2, "called_in_id"));
                calledIn.add(new FilterMenusModel().new FilterMenuItemsModel("30 Days", false, "Called in", 3, "called_in_id"));
                calledIn.add(new FilterMenusModel().new FilterMenuItemsModel("60 Days", false, "Called in", 4, "called_in_id"));
                calledIn.add(new FilterMenusModel().new FilterMenuItemsModel("90 Days", false, "Called in", 5, "called_in_id"));
                calledIn.add(new FilterMenusModel().new FilterMenuItemsModel("More than 90 Days", false, "Called in", 6, "called_in_id"));
                menus.add(new FilterMenusModel(menus.size() + 1, "Called in", false, calledIn));

                LeadFilterDialog leadFilterDialog = new LeadFilterDialog();
                Bundle bundle = new Bundle();
                // The list is passed as Serializable, so the dialog receives its own deserialized
                // copy of the menus.
                bundle.putSerializable("menus", (Serializable) menus);
                bundle.putString("module", "leads");
                leadFilterDialog.setArguments(bundle);
                leadFilterDialog.show(getSupportFragmentManager(), leadFilterDialog.getTag());
                break;
        }
        // Every item, including the handled ones, also goes through the superclass handler.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // COMMON_FILTER is shared static state read by getDistributors. Clearing it on back keeps
        // these filter selections from being applied to later requests.
        Config.COMMON_FILTER.clear();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unregistering the receiver and cancelling the timer stop a pending search or update
        // broadcast from reloading after the activity is gone.
        LocalBroadcastManager.getInstance(DistributerListActivity.this).unregisterReceiver(mBroadcastReceiver);
        timer.cancel();
        super.onDestroy();
    }

    @Override
    public void onRefresh() {

        swipeRefreshLeads.setRefreshing(true);
        refreshHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                leadList.clear();
                pageNo = 0;
                preLast = -1;
                getDistributors();
                swipeRefreshLeads.setRefreshing(false);
            }
        }, 2000);

    }
    /**
     * The timer is shared by the search listener and onDestroy, and it is replaced for every new
     * query.
     */
    Timer timer = new Timer();
    /**
     * Set once a debounced search has actually run, so clearing the search box triggers an
     * unfiltered reload only after a real search.
     */
    boolean isSearched=false;
    /**
     * Runs on the Timer's background thread and posts its work to the UI thread, because it clears
     * lists bound to the adapter and getDistributors shows a dialog and updates views.
     */
    private class MyTimerTask extends TimerTask {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                public void run() {
                    userRegions.clear();
                    viewUsers.clear();
                    leadsStatus.clear();
                    leadsSource.clear();
                    industries.clear();
                    leadUserTeam.clear();
                    leadList.clear();

                    getDistributors();
                    isSearched=true;
                }
            });
        }
    }
}
