/*
 * Shows a paged, searchable and filterable list of either leads or customers; a boolean intent
 * extra picks which one, and the screen also links to add, news and recommendation screens. Every
 * load goes through getAllLeads. It builds a request map from the activity's paging, search,
 * status, creator and date fields plus the shared Config.COMMON_FILTER selections, and hands it to
 * LeadListViewModel. The observed response then fills the row list and the filter-source lists and
 * updates the count and empty-state views. The filter dialogs, the quick-filter strip, search,
 * swipe refresh and a local "lead_update" broadcast each adjust those fields, reset paging where
 * needed and call getAllLeads again.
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
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.adapters.LeadListRedesignAdapter;
import com.selvitia.toolyt.adapters.LeadListRedesignFilterAdapter;
import com.selvitia.toolyt.apiResponseModels.LeadListResponse;
import com.selvitia.toolyt.apiResponseModels.OverviewModel;
import com.selvitia.toolyt.fragments.CustomerFilterDialog;
import com.selvitia.toolyt.fragments.LeadFilterDialogNew;
import com.selvitia.toolyt.models.FilterLabels;
import com.selvitia.toolyt.models.FilterMenusModel;
import com.selvitia.toolyt.models.LeadSource;
import com.selvitia.toolyt.models.ViewUserGlobalRegion;
import com.selvitia.toolyt.models.ViewUserRegion;
import com.selvitia.toolyt.models.ViewUserTeam;
import com.selvitia.toolyt.models.ViewUserZone;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.realmDB.tables.CustomersListRealm;
import com.selvitia.toolyt.realmDB.tables.IndustryRealm;
import com.selvitia.toolyt.realmDB.tables.LeadStatusRealm;
import com.selvitia.toolyt.realmDB.tables.MyUsersRealm;
import com.selvitia.toolyt.utilities.Config;
import com.selvitia.toolyt.utilities.NetworkUtil;
import com.selvitia.toolyt.utilities.WrapContentLinearLayoutManager;
import com.selvitia.toolyt.viewModel.LeadListViewModel;
import com.selvitia.toolyt.viewModel.VisitFilterViewModel;

import io.realm.Realm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

/**
 * Implements SwipeRefreshLayout.OnRefreshListener so the pull-down gesture on swipeRefreshLeads is
 * handled by onRefresh. Several filter-source lists and the view model are public static fields,
 * so they are shared by every instance of the activity rather than held per screen.
 */
public class LeadListReDesign extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.fab_add_lead)
    FloatingActionButton fabAddLead;
    @BindView(R.id.iv_add)
    ImageView ivAddLead;
    @BindView(R.id.iv_news)
    ImageView ivNews;
    @BindView(R.id.iv_connect)
    ImageView ivConnect;
    @BindView(R.id.tv_list_count)
    TextView tvLeadCount;
    @BindView(R.id.swipe_refresh_leads)
    SwipeRefreshLayout swipeRefreshLeads;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.layout_no_records)
    LinearLayout layoutNoRecords;
    @BindView(R.id.leadRecyclerView)
    RecyclerView leadRecyclerView;
    @BindView(R.id.add_record)
    LinearLayout addRecord;
    @BindView(R.id.recycler_view_filter)
    RecyclerView recyclerViewFilter;
    /**
     * Assigned only in onCreateOptionsMenu, so it stays null until the toolbar menu has been
     * inflated.
     */
    SearchView searchView;
    /**
     * Defaults to true, which means leads. It selects the label index (1 for leads, 2 for
     * customers), the add privilege, the add and news targets, the status parameters and which
     * filter dialog opens.
     */
    boolean isLead = true;
    LinearLayoutManager mLayoutManager;
    /**
     * Replaced with a new map on every getAllLeads call, so between loads it holds the parameters
     * of the most recent request; the news button reads it from here.
     */
    Map<String, String> params;
    LeadListRedesignAdapter leadListAdapter;
    /**
     * Static and reassigned in each onCreate, so it always refers to the view model of the most
     * recently created instance.
     */
    public static LeadListViewModel leadListViewModel;
    /**
     * Zero-based page index sent as page_number. A response that arrives while it is 0 replaces
     * the list; any higher value appends to it.
     */
    int pageNo = 0;
    /**
     * Last end-of-list position that already triggered a page load, so repeated scroll callbacks
     * at the same bottom position do not request the same page twice; -1 means no page has been
     * triggered since the last reset.
     */
    int preLast = -1;
    /**
     * Server-side total taken from each response. The scroll listener stops asking for more pages
     * once the loaded item count reaches it, and the count label shows it instead of the number of
     * loaded rows.
     */
    int totalCount = 0;
    int callLogStatus;
    /**
     * statusType is sent as status_type for leads only; getFilteredList sets it to 0 or 2.
     * leadStatusId is sent as lead_status_id and comes from the Progress filter, with 0 matching
     * the "All" entry.
     */
    int statusType = 0, leadStatusId = 0;
    /**
     * Sent as created_by_id for both modules; 0 is the value of the "All" entry in the Created By
     * filter.
     */
    int createdById = 0;
    Realm realm;
    /**
     * Empty until getCustomerFilteredList stores a range. They are sent only in customer requests
     * and are handed back to the filter dialog so it can show the current range.
     */
    String convertedFromDate = "", convertedToDate = "";
    /**
     * The adapter is built over this same list object, so rows are cleared and appended in place
     * and followed by notifyDataSetChanged rather than swapped for a new list.
     */
    List<CustomersListRealm> leadList = new ArrayList<>();
    String searchText = "";
    /**
     * Replaced by the labels of each list response; the filter menu uses them as headings for the
     * user, team, zone, region and global region sections.
     */
    public static FilterLabels filterLabels = new FilterLabels();
    /**
     * User whose records are requested when no Users filter item supplies user_id. It starts as
     * the signed-in user's id and is replaced by the id of a selected Users filter item.
     */
    int viewUserId;
    public static long USER_ID = 0;
    /**
     * When true the request carries take_all_users 1, otherwise 0; onCreate and onRefresh set it
     * back to false.
     */
    public static boolean isUserSelected = false;
    /**
     * These static lists feed the Progress, team, zone, region and global region sections of the
     * filter menu. The first is refilled by each list response, the other four by the filter-data
     * observer in onCreate.
     */
    public static List<LeadStatusRealm> leadsStatus = new ArrayList<>();
    public static List<ViewUserTeam> leadUserTeam = new ArrayList<>();
    public static List<ViewUserZone> viewUserZones = new ArrayList<>();
    public static List<ViewUserRegion> userRegions = new ArrayList<>();
    public static List<ViewUserGlobalRegion> userGlobalRegions = new ArrayList<>();
    boolean showTeamView = true;
    /**
     * viewUsers and createdByUsers supply the Users and Created By filter sections; leadsSource
     * and industries supply Source and Industry. Each is replaced by the next list response.
     */
    List<MyUsersRealm> viewUsers = new ArrayList<>();
    List<MyUsersRealm> createdByUsers = new ArrayList<>();
    List<LeadSource> leadsSource = new ArrayList<>();
    List<IndustryRealm> industries = new ArrayList<>();
    public static boolean isCustomersChanged = false;
    public static boolean isLeadsChanged = false;
    /**
     * Created only when the device is online at onCreate, so it stays null for an instance started
     * offline.
     */
    private VisitFilterViewModel filterViewModel;

    private Timer timer = new Timer();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lead_list_redesign);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // COMMON_FILTER is a static list on Config, so selections made on another screen would
        // otherwise leak into this screen's first request.
        Config.COMMON_FILTER.clear();
        leadRecyclerView.setNestedScrollingEnabled(false);
        // Bundle.getBoolean returns false for a missing key, so extras without Config.isLead open
        // the customer list. Only a launch with no extras at all keeps the lead default.
        if (getIntent() != null && getIntent().getExtras() != null) {
            isLead = getIntent().getExtras().getBoolean(Config.isLead);
        }
        // Users allowed to add records see a "tap to add" hint after the label; everyone else sees
        // only "no" plus the label.
        if (isLead ? RealmController.getPrivileges().isLeadAdd() : RealmController.getPrivileges().isCustomerAdd()) {
            tvNoData.setText(getResources().getString(R.string.no) + " " + RealmController.getLabel(isLead ? 1 : 2) + getResources().getString(R.string.space_found_tap_to_add));
        } else {
            tvNoData.setText(getResources().getString(R.string.no) + " " + RealmController.getLabel(isLead ? 1 : 2));
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(" " + RealmController.getLabel(isLead ? 1 : 2));
        }
        // If the stored user id is not numeric the exception is swallowed and viewUserId keeps its
        // default of 0.
        try {
            viewUserId = Integer.parseInt(RealmController.getUserId());
        } catch (Exception e) {
        }
        isUserSelected = false;
        // Team, zone, region, global region and user lists are fetched only when online. Offline,
        // the static lists keep whatever an earlier instance left in them.
        if (NetworkUtil.isConnectedToInternet(this)) {
            filterViewModel = ViewModelProviders.of(this).get(VisitFilterViewModel.class);
            filterViewModel.getFilterData(isLead ? "leads" : "customers").observe(this, new Observer<OverviewModel>() {
                @Override
                public void onChanged(OverviewModel overviewModel) {
                    // These assignments replace the static lists wholesale, so the next filter
                    // menu shows whatever this response carried.
                    userGlobalRegions = overviewModel.getGlobalRegions();
                    leadUserTeam = overviewModel.getTeams();
                    viewUserZones = overviewModel.getZones();
                    userRegions = overviewModel.getRegions();
                    // viewUsers is also overwritten by every list response, so the Users filter
                    // section shows whichever of the two responses arrived last.
                    viewUsers = new ArrayList<>();
                    viewUsers = overviewModel.getUserList();
                }
            });
        } else {
            Toast.makeText(this, R.string.enable_internet_and_retry, Toast.LENGTH_SHORT).show();
        }
        setFilterData();
        // The privilege check is repeated inside the click handler, so the floating button and the
        // empty-state row, which both forward to this click, open nothing for a user without add
        // rights.
        ivAddLead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLead ? RealmController.getPrivileges().isLeadAdd() : RealmController.getPrivileges().isCustomerAdd()) {
                    if (isLead)
                        startActivity(new Intent(LeadListReDesign.this, AddLeadActivity.class)
                                .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                    else
                        startActivity(new Intent(LeadListReDesign.this, AddCustomerActivity.class)
                                .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                }
            }
        });
        // Hiding the icon does not detach its listener; performClick from the other two buttons
        // still reaches the handler above, which then does nothing.
        if (isLead ? !RealmController.getPrivileges().isLeadAdd() : !RealmController.getPrivileges().isCustomerAdd())
            ivAddLead.setVisibility(View.GONE);
        // Delegates to ivAddLead so all three add entry points share a single privilege check and
        // a single target choice.
        fabAddLead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivAddLead.performClick();
            }
        });
        swipeRefreshLeads.setOnRefreshListener(this);
        ivNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The news screen gets the parameters of the last list request, so it can reuse
                // the same filters. The endpoint key is added only when the user has add rights
                // for the current module.
                Intent intent = new Intent(LeadListReDesign.this, NewsActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                if (isLead ? RealmController.getPrivileges().isLeadAdd() : RealmController.getPrivileges().isCustomerAdd()) {
                    if (isLead) {
                        intent.putExtra("TYPE", "Leads"); //NON-NLS
                        params.put("endpoint", "get_leads_new");
                    } else {
                        intent.putExtra("TYPE", "Customers"); //NON-NLS
                        params.put("endpoint", "get_customers_new");
                    }
                }
                // HashMap implements Serializable, which is what allows the cast for the intent
                // extra. The endpoint key has been added to the same map the last request used.
                intent.putExtra("PARAMS", (Serializable) params);
                startActivity(intent);
            }
        });
        ivConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LeadListReDesign.this, RecommendationActivity.class)
                        .putExtra(Config.isLead, isLead));
            }
        });
        swipeRefreshLeads.setColorSchemeColors(getResources().getColor(android.R.color.holo_red_dark),
                getResources().getColor(android.R.color.holo_blue_dark),
                getResources().getColor(android.R.color.holo_green_dark));

        // Kept in mLayoutManager because the scroll listener reads the child count, item count and
        // first visible position from it.
        mLayoutManager = new LinearLayoutManager(this);
        leadListAdapter = new LeadListRedesignAdapter(this, leadList, isLead);
        leadRecyclerView.setLayoutManager(mLayoutManager);
        leadRecyclerView.setAdapter(leadListAdapter);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);

        // The observer below handles every page of results: a response while pageNo is 0 replaces
        // the rows, and later responses append.
        leadListViewModel = ViewModelProviders.of(this).get(LeadListViewModel.class);
        leadListViewModel.getAllLeads().observe(this,
                new Observer<LeadListResponse>() {
                    @Override
                    public void onChanged(LeadListResponse response) {
                        // Clearing only on page 0 is what lets search, filters and refresh reset
                        // the list by setting pageNo to 0, while scroll-triggered pages add to the
                        // existing rows.
                        if (pageNo == 0) {
                            leadList.clear();
                            leadListAdapter.notifyDataSetChanged();
                        }
                        leadList.addAll(response.getLeads());
                        // viewUsers and createdByUsers receive the same list from the response, so
                        // the Users and Created By filter sections offer the same people.
                        viewUsers = response.getViewUsers();
                        createdByUsers = response.getViewUsers();
                        leadsStatus = response.getLeadStatus();
                        leadsSource = response.getLeadSource();
                        industries = response.getIndustries();
                        filterLabels = response.getFilterLabels();
                        callLogStatus = response.getCallLogStatus();
                        totalCount = response.getTotalCount();
                        leadListAdapter.notifyDataSetChanged();
                        // The news icon is shown only when the response reports module status 2;
                        // any other value hides it.
                        if (response.getNewsModuleStatus() == 2)
                            ivNews.setVisibility(View.VISIBLE);
                        else
                            ivNews.setVisibility(View.GONE);
                        // When the shown user differs from the signed-in user, the loop takes
                        // viewUserId from COMMON_FILTER; with several Users items, the last one
                        // wins.
                        if (viewUserId != Integer.parseInt(RealmController.getUserId()))
                            for (FilterMenusModel.FilterMenuItemsModel item : Config.COMMON_FILTER) {
                                if (item.getType().equalsIgnoreCase("Users")) {
                                    viewUserId = item.getId();
                                    String name = item.getValue();
                                }
                            }
                        // The label shows the server total rather than the loaded row count. For
                        // example, with 20 rows loaded and totalCount 135, it reads "135" followed
                        // by the module label.
                        if (leadList.size() > 0) {
                            layoutNoRecords.setVisibility(View.GONE);
                            leadRecyclerView.setVisibility(View.VISIBLE);
                            if (isLead)
                                tvLeadCount.setText(totalCount + " " + RealmController.getLabel(1));
                            else
                                tvLeadCount.setText(totalCount + " " + RealmController.getLabel(2));
                            hideProgressDialog();
                        } else {
                            hideProgressDialog();
                            layoutNoRecords.setVisibility(View.VISIBLE);
                            leadRecyclerView.setVisibility(View.GONE);
                            if (isLead) {
                                ivNoData.setImageDrawable(getResources().getDrawable(R.drawable.ic_leads_1));
                                tvLeadCount.setText("0" + " " + RealmController.getLabel(1));
                            } else {
                                ivNoData.setImageDrawable(getResources().getDrawable(R.drawable.ic_customers_1));
                                tvLeadCount.setText("0" + " " + RealmController.getLabel(2));
                            }
                        }
                    }
                });
        // First load, issued after the observer is registered so the response has a receiver. It
        // also fills params, which the news button reads.
        getAllLeads();
        try {
            // Pages are loaded when the last visible position reaches the end of the loaded rows.
            // Example: 10 visible children from position 40 gives lastItem 50. If 50 rows are
            // loaded, preLast is not 50 and totalCount is 135, pageNo rises and the next page is
            // requested.
            leadRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    int lastItem = 0;
                            int visibleItemCount = mLayoutManager.getChildCount(); //how many items are visible on the screen
                            int totalItemCount = mLayoutManager.getItemCount();    //total number items loaded
                            lastItem = visibleItemCount + mLayoutManager.findFirstVisibleItemPosition();

                            // Equality, not greater-or-equal, is used, so the check fires only
                            // when the visible window ends exactly at the last loaded row.
                            if (lastItem == totalItemCount) {
                                // These guards stop paging on an empty list; otherwise 0 visible
                                // plus position -1 could never match, but a stale adapter count
                                // could.
                                if (leadListAdapter == null)
                                    return;
                                if (leadListAdapter.getItemCount() == 0)
                                    return;
                                if (leadList.size() == 0)
                                    return;
                                // Remembering lastItem blocks repeat requests for the same end
                                // position while the previous page is still loading; each reset
                                // elsewhere sets preLast back to -1.
                                if (preLast != lastItem) {
                                    preLast = lastItem;
                                    // totalItemCount reaching totalCount means every server row is
                                    // already loaded, so no further page is requested.
                                    if (totalItemCount < totalCount) {
                                        pageNo++;
                                        getAllLeads();
                                    }
                                }
                            }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        addRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivAddLead.performClick();
            }
        });
        // Registered with LocalBroadcastManager under "lead_update" and unregistered in onDestroy,
        // so only broadcasts sent within this app reach it.
        LocalBroadcastManager.getInstance(this).registerReceiver(mBroadcastReceiver,
                new IntentFilter("lead_update"));
    }

    /**
     * Builds a fresh parameter map from the current fields and COMMON_FILTER and passes it to the
     * view model. Callers reset pageNo and preLast first when they want a new first page. The
     * progress dialog shown here is hidden by the list observer.
     */
    public void getAllLeads() {
        showProgressDialog();
        params = new HashMap<>();
        params.put("_token", token);
        params.put("team_lead_id", RealmController.getUserId());
        params.put("search_word", searchText);
        params.put("company_id", RealmController.getCompanyId());
        params.put("lead_status_id", String.valueOf(leadStatusId));
        params.put("page_number", String.valueOf(pageNo));
        // take_all_users is sent as "1" or "0" from isUserSelected, so the key is present in every
        // request.
        if (isUserSelected)
            params.put("take_all_users", String.valueOf(1));
        else
            params.put("take_all_users", String.valueOf(0));
        // Each filter item adds its id under its own field name. Repeats of a field name are
        // joined with commas: two Zone items with ids 3 and 7 send zone_list as "3,7". Keys
        // already set above, such as lead_status_id, are extended rather than replaced.
        if (Config.COMMON_FILTER != null && Config.COMMON_FILTER.size() > 0) {
            for (int i = 0; i < Config.COMMON_FILTER.size(); i++) {
                if (!params.containsKey(Config.COMMON_FILTER.get(i).getFieldName())) {
                    params.put(Config.COMMON_FILTER.get(i).getFieldName(), String.valueOf(Config.COMMON_FILTER.get(i).getId()));
                } else {
                    String value = params.get(Config.COMMON_FILTER.get(i).getFieldName()) + "," + Config.COMMON_FILTER.get(i).getId();
                    params.put(Config.COMMON_FILTER.get(i).getFieldName(), value);
                }
            }
        }
        // A selected Users filter item supplies user_id through the loop above; only without one
        // does viewUserId fill it.
        if (!params.containsKey("user_id")) {
            params.put("user_id", String.valueOf(viewUserId));
        }
        // Leads send the chosen statusType; customers always send status_type "1" together with
        // the stored conversion date range, which is sent as empty strings when no range is set.
        if (isLead) {
            params.put("status_type", String.valueOf(statusType));
            params.put("created_by_id", String.valueOf(createdById));
        } else {
            params.put("status_type", "1");
            params.put("created_by_id", String.valueOf(createdById));
            params.put("converted_from_date", String.valueOf(convertedFromDate));
            params.put("converted_to_date", String.valueOf(convertedToDate));
        }
        // The map is handed over together with isLead, so the view model can tell the lead request
        // from the customer request; results come back through the observer set in onCreate.
        leadListViewModel.getAllLeads(params, isLead);
    }

    /**
     * Stores the date range even when offline, but only reloads when online. The date strings are
     * sent as given; no format check is made here.
     */
    public void getCustomerFilteredList(String fromDate, String toDate) {
        convertedFromDate = fromDate;
        convertedToDate = toDate;
        if (NetworkUtil.isConnectedToInternet(this)) {
            // The cached filter sources that the list response refills are emptied so the next
            // filter menu is built from the fresh response, not from stale lists.
            viewUsers.clear();
            createdByUsers.clear();
            leadsStatus.clear();
            leadsSource.clear();
            industries.clear();
            leadList.clear();
            // These loops copy the Users, Created By and Progress selections into the request
            // fields. When a type appears several times, the last item wins; a missing type leaves
            // the earlier value in place.
            for (FilterMenusModel.FilterMenuItemsModel item : Config.COMMON_FILTER) {
                if (item.getType().equalsIgnoreCase("Users")) {
                    viewUserId = item.getId();
                }
            }
            for (FilterMenusModel.FilterMenuItemsModel item : Config.COMMON_FILTER) {
                if (item.getType().equalsIgnoreCase("Created By")) {
                    createdById = item.getId();
                }
            }
            for (FilterMenusModel.FilterMenuItemsModel item : Config.COMMON_FILTER) {
                if (item.getType().equalsIgnoreCase("Progress")) {
                    leadStatusId = item.getId();
                }
            }
            // Paging is reset so the response arrives as page 0, which also clears the adapter
            // through the observer.
            pageNo = 0;
            preLast = -1;
            getAllLeads();
        } else {
            Toast.makeText(this, R.string.enable_internet_and_retry, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The lead counterpart of getCustomerFilteredList, without the connectivity check. Any
     * exception while reading the filters is caught and printed, and no request is made.
     */
    public void getFilteredList() {
        try {
            viewUsers.clear();
            createdByUsers.clear();
            leadsStatus.clear();
            leadsSource.clear();
            industries.clear();
            leadList.clear();
            for (FilterMenusModel.FilterMenuItemsModel item : Config.COMMON_FILTER) {
                if (item.getType().equalsIgnoreCase("Users")) {
                    viewUserId = item.getId();
                }
            }
            for (FilterMenusModel.FilterMenuItemsModel item : Config.COMMON_FILTER) {
                if (item.getType().equalsIgnoreCase("Created By")) {
                    createdById = item.getId();
                }
            }
            for (FilterMenusModel.FilterMenuItemsModel item : Config.COMMON_FILTER) {
                if (item.getType().equalsIgnoreCase("Progress")) {
                    leadStatusId = item.getId();
                }
            }
            // The Status Type menu offers ids 0 and 1, and they map to statusType 0 and 2, the
            // same values the Progress menu checks on each status. Any other id leaves statusType
            // unchanged.
            for (FilterMenusModel.FilterMenuItemsModel item : Config.COMMON_FILTER) {
                if (item.getType().equalsIgnoreCase("Status Type")) {
                    if (item.getId() == 0) {
                        statusType = 0;
                    } else if (item.getId() == 1) {
                        statusType = 2;
                    }
                }
            }
            // Reset to the first page so the observer replaces the rows instead of appending.
            pageNo = 0;
            preLast = -1;
            getAllLeads();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads stored records from the local Realm database (type 0 for leads, 1 for customers) and
     * replaces both the list and the adapter. The RecyclerView then gets a new
     * WrapContentLinearLayoutManager, so mLayoutManager is no longer the attached manager.
     */
    private void getData() {
        showProgressDialog();
        leadList = RealmController.getAllCustomers(isLead ? 0 : 1);
        leadListAdapter = new LeadListRedesignAdapter(this, leadList, isLead);
        leadRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        leadRecyclerView.setAdapter(leadListAdapter);
        tvLeadCount.setText(leadList.size() + RealmController.getLabel(isLead ? 1 : 2));
        hideProgressDialog();
    }

    /**
     * Submitting a non-empty query starts a fresh search from page 0. Clearing the text reloads
     * the unfiltered list, and other text changes do nothing until submit.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.lead_menu, menu);
        MenuItem menuItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) MenuItemCompat.getActionView(menuItem);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // An empty submit is ignored, but true is still returned, so the query counts as
                // handled.
                if (query.length() > 0) {
                    pageNo = 0;
                    preLast = -1;
                    searchText = query;
                    leadList.clear();
                    getAllLeads();
                }
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                try {
                    // Only the transition to empty text triggers a reload, which restores the list
                    // after the user clears the search box.
                    if (newText.isEmpty()) {
                        pageNo = 0;
                        preLast = -1;
                        searchText = "";
                        leadList.clear();
                        getAllLeads();
                    }
                    return false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
        });
        searchView.setQueryHint(getString(R.string.search_here));
        return true;
    }

    /**
     * The home arrow routes through onBackPressed so the shared filter is cleared. The filter
     * action builds the whole menu tree from the latest response data and the current selections
     * and opens the module's filter dialog.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                break;

            case R.id.filter:
                // Each section is added with mainMenuList.size() + 1 as its number, so sections
                // are numbered 1, 2, 3 in the order they are added and numbers shift when a
                // conditional section is skipped.
                List<FilterMenusModel> mainMenuList = new ArrayList<>();
                List<FilterMenusModel.FilterMenuItemsModel> itemsStatusType = new ArrayList<>();
                List<FilterMenusModel.FilterMenuItemsModel> itemsUser = new ArrayList<>();
                List<FilterMenusModel.FilterMenuItemsModel> itemsGlobalRegions = new ArrayList<>();
                List<FilterMenusModel.FilterMenuItemsModel> itemsUserTeams = new ArrayList<>();
                List<FilterMenusModel.FilterMenuItemsModel> itemsZones = new ArrayList<>();
                List<FilterMenusModel.FilterMenuItemsModel> itemsRegions = new ArrayList<>();
                List<FilterMenusModel.FilterMenuItemsModel> itemsStatus = new ArrayList<>();
                List<FilterMenusModel.FilterMenuItemsModel> itemsSource = new ArrayList<>();
                List<FilterMenusModel.FilterMenuItemsModel> itemsIndustry = new ArrayList<>();
                List<FilterMenusModel.FilterMenuItemsModel> itemsSortBy = new ArrayList<>();
                List<FilterMenusModel.FilterMenuItemsModel> itemsLastUpdated = new ArrayList<>();
                List<FilterMenusModel.FilterMenuItemsModel> itemsVisitedIn = new ArrayList<>();
                List<FilterMenusModel.FilterMenuItemsModel> itemsCalledIn = new ArrayList<>();
                List<FilterMenusModel.FilterMenuItemsModel> itemsCreatedBy = new ArrayList<>();
                List<FilterMenusModel.FilterMenuItemsModel> itemsConverted = new ArrayList<>();
                List<FilterMenusModel.FilterMenuItemsModel> itemsExtra = new ArrayList<>();
                List<FilterMenusModel.FilterMenuItemsModel> itemsClassification = new ArrayList<>();
                List<FilterMenusModel.FilterMenuItemsModel> itemsTagged = new ArrayList<>();
                if (isLead) {
                    // For leads, Status Type and Progress appear only when the last response
                    // carried lead statuses.
                    if (leadsStatus != null && leadsStatus.size() > 0) {
                        itemsStatusType.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.active), false, "Status Type", 0, "")); //NON-NLS
                        itemsStatusType.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.lost), false, "Status Type", 1, "")); //NON-NLS
                        mainMenuList.add(new FilterMenusModel(mainMenuList.size() + 1, getString(R.string.status_type), false, itemsStatusType));
                    }
                    if (leadsStatus != null && leadsStatus.size() > 0) {
                        // A checked Status Type item picks the Progress entries: Active (id 0)
                        // lists statuses whose statusType is 0, and Lost (id 1) lists those whose
                        // statusType is 2. Each checked item adds its own "All" entry.
                        for (FilterMenusModel.FilterMenuItemsModel model : Config.COMMON_FILTER) {
                            if (model.getType().equalsIgnoreCase("Status Type") && model.isChecked()) {
                                itemsStatus.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.all), false, "Progress", 0, "lead_status_id")); //NON-NLS
                                for (int i = 0; i < leadsStatus.size(); i++) {
                                    if (leadsStatus.get(i).getStatusType() == 0 && model.getId() == 0)
                                        itemsStatus.add(new FilterMenusModel().new FilterMenuItemsModel(leadsStatus.get(i).getLeadStatus(), false, "Progress", leadsStatus.get(i).getId(), "lead_status_id")); //NON-NLS
                                    else if (leadsStatus.get(i).getStatusType() == 2 && model.getId() == 1)
                                        itemsStatus.add(new FilterMenusModel().new FilterMenuItemsModel(leadsStatus.get(i).getLeadStatus(), false, "Progress", leadsStatus.get(i).getId(), "lead_status_id")); //NON-NLS
                                }
                            }
                        }
                        // With no checked Status Type item, the list stays empty, so it falls back
                        // to "All" plus the statuses of type 0.
                        if (itemsStatus.size() == 0) {
                            itemsStatus.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.all), false, "Progress", 0, "lead_status_id")); //NON-NLS
                            for (int i = 0; i < leadsStatus.size(); i++)
                                if (leadsStatus.get(i).getStatusType() == 0)
                                    itemsStatus.add(new FilterMenusModel().new FilterMenuItemsModel(leadsStatus.get(i).getLeadStatus(), false, "Progress", leadsStatus.get(i).getId(), "lead_status_id")); //NON-NLS
                        }
                        mainMenuList.add(new FilterMenusModel(mainMenuList.size() + 1, getString(R.string.progress), false, itemsStatus));
                    }
                } else {
                    // Customers get every status regardless of type; the section is added on the
                    // last loop pass, so it is present only when at least one status exists.
                    if (leadsStatus != null && leadsStatus.size() > 0) {
                        itemsStatus.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.all), false, "Progress", 0, "lead_status_id")); //NON-NLS
                        for (int i = 0; i < leadsStatus.size(); i++) {
                            itemsStatus.add(new FilterMenusModel().new FilterMenuItemsModel(leadsStatus.get(i).getLeadStatus(), false, "Progress", leadsStatus.get(i).getId(), "lead_status_id")); //NON-NLS
                            if (i == leadsStatus.size() - 1) {
                                mainMenuList.add(new FilterMenusModel(mainMenuList.size() + 1, getString(R.string.progress), false, itemsStatus));
                            }
                        }
                    }
                }
                // The four organisation sections appear only with the team customisation
                // privilege. A populated list gives "All" (id 0) plus its entries and passes the
                // extra true flag; an empty one gives a single "No … available" entry without that
                // flag.
                if (RealmController.getPrivileges().isTeamCustomisationStatus()) {
                    if (userGlobalRegions != null && userGlobalRegions.size() > 0) {
                        itemsGlobalRegions.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.all), false, "global_region", 0, "global_region_list")); //NON-NLS
                        for (int i = 0; i < userGlobalRegions.size(); i++) {
                            itemsGlobalRegions.add(new FilterMenusModel().new FilterMenuItemsModel(userGlobalRegions.get(i).getRegionName(), false, "global_region", userGlobalRegions.get(i).getId().intValue(), "global_region_list")); //NON-NLS
                        }
                        mainMenuList.add(new FilterMenusModel(mainMenuList.size() + 1, "" + filterLabels.getGlobalRegionLabel(), false, itemsGlobalRegions, true));
                    } else {
                        itemsGlobalRegions.add(new FilterMenusModel().new FilterMenuItemsModel("No " + filterLabels.getGlobalRegionLabel() + " available", false, "global_region", 0, "global_region_list")); //NON-NLS
                        mainMenuList.add(new FilterMenusModel(mainMenuList.size() + 1, "" + filterLabels.getGlobalRegionLabel(), false, itemsGlobalRegions));
                    }
                    if (leadUserTeam != null && leadUserTeam.size() > 0) {
                        itemsUserTeams.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.all), false, "BoardMember", 0, "team_list")); //NON-NLS
                        for (int i = 0; i < leadUserTeam.size(); i++) {
                            itemsUserTeams.add(new FilterMenusModel().new FilterMenuItemsModel(leadUserTeam.get(i).getTeamName(), false, "BoardMember", leadUserTeam.get(i).getId().intValue(), "team_list")); //NON-NLS
                        }
                        mainMenuList.add(new FilterMenusModel(mainMenuList.size() + 1, "" + filterLabels.getTeamLabel(), false, itemsUserTeams, true));
                    } else {
                        itemsUserTeams.add(new FilterMenusModel().new FilterMenuItemsModel("No " + filterLabels.getTeamLabel() + " available", false, "BoardMember", 0, "team_list")); //NON-NLS
                        mainMenuList.add(new FilterMenusModel(mainMenuList.size() + 1, "" + filterLabels.getTeamLabel(), false, itemsUserTeams));
                    }
                    if (viewUserZones != null && viewUserZones.size() > 0) {
                        itemsZones.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.all), false, "Zone", 0, "zone_list")); //NON-NLS
                        for (int i = 0; i < viewUserZones.size(); i++) {
                            itemsZones.add(new FilterMenusModel().new FilterMenuItemsModel(viewUserZones.get(i).getZoneName(), false, "Zone", viewUserZones.get(i).getId().intValue(), "zone_list")); //NON-NLS
                        }
                        mainMenuList.add(new FilterMenusModel(mainMenuList.size() + 1, "" + filterLabels.getZoneLabel(), false, itemsZones, true));
                    } else {
                        itemsZones.add(new FilterMenusModel().new FilterMenuItemsModel("No " + filterLabels.getZoneLabel() + " available", false, "Zone", 0, "zone_list")); //NON-NLS
                        mainMenuList.add(new FilterMenusModel(mainMenuList.size() + 1, "" + filterLabels.getZoneLabel(), false, itemsZones));
                    }
                    if (userRegions != null && userRegions.size() > 0) {
                        itemsRegions.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.all), false, "Region", 0, "region_list")); //NON-NLS
                        for (int i = 0; i < userRegions.size(); i++) {
                            itemsRegions.add(new FilterMenusModel().new FilterMenuItemsModel(userRegions.get(i).getRegionName(), false, "Region", userRegions.get(i).getId().intValue(), "region_list")); //NON-NLS
                        }
                        mainMenuList.add(new FilterMenusModel(mainMenuList.size() + 1, "" + filterLabels.getRegionLabel(), false, itemsRegions, true));
                    } else {
                        itemsRegions.add(new FilterMenusModel().new FilterMenuItemsModel("No " + filterLabels.getRegionLabel() + " available", false, "Region", 0, "region_list")); //NON-NLS
                        mainMenuList.add(new FilterMenusModel(mainMenuList.size() + 1, "" + filterLabels.getRegionLabel(), false, itemsRegions));
                    }
                }
                // The Users section is always present: "Myself" carries the signed-in user's id,
                // "All" carries 0, and the users from the latest response follow.
                itemsUser.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.my_self), false, "Users", Integer.parseInt(RealmController.getUserId()), "user_id")); //NON-NLS
                itemsUser.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.all), false, "Users", 0, "user_id")); //NON-NLS
                if (viewUsers != null && viewUsers.size() > 0) {
                    for (int i = 0; i < viewUsers.size(); i++) {
                        itemsUser.add(new FilterMenusModel().new FilterMenuItemsModel(viewUsers.get(i).getUserName(), false, "Users", viewUsers.get(i).getId(), "user_id")); //NON-NLS
                    }
                }
                mainMenuList.add(new FilterMenusModel(mainMenuList.size() + 1, "" + filterLabels.getUserLabel(), false, itemsUser));
                // Source and Industry sections are added only when the last response carried
                // entries for them.
                if (leadsSource != null && leadsSource.size() > 0) {
                    itemsSource.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.all), false, "Source", 0, "source_id")); //NON-NLS
                    for (int i = 0; i < leadsSource.size(); i++) {
                        itemsSource.add(new FilterMenusModel().new FilterMenuItemsModel(leadsSource.get(i).getSourceName(), false, "Source", leadsSource.get(i).getId().intValue(), "source_id")); //NON-NLS
                    }
                    mainMenuList.add(new FilterMenusModel(mainMenuList.size() + 1, getString(R.string.source), false, itemsSource));
                }
                if (industries != null && industries.size() > 0) {
                    itemsIndustry.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.all), false, "Industry", 0, "industry_id")); //NON-NLS
                    for (int i = 0; i < industries.size(); i++) {
                        itemsIndustry.add(new FilterMenusModel().new FilterMenuItemsModel(industries.get(i).getIndustryName(), false, "Industry", industries.get(i).getId(), "industry_id")); //NON-NLS
                    }
                    mainMenuList.add(new FilterMenusModel(mainMenuList.size() + 1, getString(R.string.industry), false, itemsIndustry));
                }
                // Sort, Last Updated and Visited in use fixed ids. Ids 1 to 5 stand for the 7, 15,
                // 30, 60 and 90 day windows, and 6 for more than 90 days; Visited in adds 7 for
                // never.
                itemsSortBy.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.alphabetical), false, "Sort By", 0, "sort_by_id")); //NON-NLS
                itemsSortBy.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.recently_created), false, "Sort By", 1, "sort_by_id")); //NON-NLS
                itemsSortBy.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.recently_updated), false, "Sort By", 2, "sort_by_id")); //NON-NLS
                mainMenuList.add(new FilterMenusModel(mainMenuList.size() + 1, getString(R.string.sort), false, itemsSortBy));
                itemsLastUpdated.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.all), false, "Last Updated", 0, "last_update_id")); //NON-NLS
                itemsLastUpdated.add(new FilterMenusModel().new FilterMenuItemsModel("7 " + getString(R.string.days), false, "Last Updated", 1, "last_update_id")); //NON-NLS
                itemsLastUpdated.add(new FilterMenusModel().new FilterMenuItemsModel("15 " + getString(R.string.days), false, "Last Updated", 2, "last_update_id")); //NON-NLS
                itemsLastUpdated.add(new FilterMenusModel().new FilterMenuItemsModel("30 " + getString(R.string.days), false, "Last Updated", 3, "last_update_id")); //NON-NLS
                itemsLastUpdated.add(new FilterMenusModel().new FilterMenuItemsModel("60 " + getString(R.string.days), false, "Last Updated", 4, "last_update_id")); //NON-NLS
                itemsLastUpdated.add(new FilterMenusModel().new FilterMenuItemsModel("90 " + getString(R.string.days), false, "Last Updated", 5, "last_update_id")); //NON-NLS
                itemsLastUpdated.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.more_90days), false, "Last Updated", 6, "last_update_id")); //NON-NLS
                mainMenuList.add(new FilterMenusModel(mainMenuList.size() + 1, getString(R.string.last_updated), false, itemsLastUpdated));
                itemsVisitedIn.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.all), false, "Visited in", 0, "visited_in_id")); //NON-NLS
                itemsVisitedIn.add(new FilterMenusModel().new FilterMenuItemsModel("7 " + getString(R.string.days), false, "Visited in", 1, "visited_in_id")); //NON-NLS
                itemsVisitedIn.add(new FilterMenusModel().new FilterMenuItemsModel("15 " + getString(R.string.days), false, "Visited in", 2, "visited_in_id")); //NON-NLS
                itemsVisitedIn.add(new FilterMenusModel().new FilterMenuItemsModel("30 " + getString(R.string.days), false, "Visited in", 3, "visited_in_id")); //NON-NLS
                itemsVisitedIn.add(new FilterMenusModel().new FilterMenuItemsModel("60 " + getString(R.string.days), false, "Visited in", 4, "visited_in_id")); //NON-NLS
                itemsVisitedIn.add(new FilterMenusModel().new FilterMenuItemsModel("90 " + getString(R.string.days), false, "Visited in", 5, "visited_in_id")); //NON-NLS
                itemsVisitedIn.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.more_90days), false, "Visited in", 6, "visited_in_id")); //NON-NLS
                itemsVisitedIn.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.never), false, "Visited in", 7, "visited_in_id")); //NON-NLS
                mainMenuList.add(new FilterMenusModel(mainMenuList.size() + 1, getString(R.string.visited_in), false, itemsVisitedIn));
                // Called in is offered only to users with the call log view privilege, with the
                // same ids 0 to 6 as Last Updated.
                if (RealmController.getPrivileges().isCallLogView()) {
                    itemsCalledIn.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.all), false, "Called in", 0, "called_in_id")); //NON-NLS
                    itemsCalledIn.add(new FilterMenusModel().new FilterMenuItemsModel("7 " + getString(R.string.days), false, "Called in", 1, "called_in_id")); //NON-NLS
                    itemsCalledIn.add(new FilterMenusModel().new FilterMenuItemsModel("15 " + getString(R.string.days), false, "Called in", 2, "called_in_id")); //NON-NLS
                    itemsCalledIn.add(new FilterMenusModel().new FilterMenuItemsModel("30 " + getString(R.string.days), false, "Called in", 3, "called_in_id")); //NON-NLS
                    itemsCalledIn.add(new FilterMenusModel().new FilterMenuItemsModel("60 " + getString(R.string.days), false, "Called in", 4, "called_in_id")); //NON-NLS
                    itemsCalledIn.add(new FilterMenusModel().new FilterMenuItemsModel("90 " + getString(R.string.days), false, "Called in", 5, "called_in_id")); //NON-NLS
                    itemsCalledIn.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.more_90days), false, "Called in", 6, "called_in_id")); //NON-NLS
                    mainMenuList.add(new FilterMenusModel(mainMenuList.size() + 1, getString(R.string.called_in), false, itemsCalledIn));
                }
                // Created By lists "All" (0) before "Myself", the reverse of the Users section,
                // followed by the users from the response.
                itemsCreatedBy.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.all), false, "Created By", 0, "created_by_id")); //NON-NLS
                itemsCreatedBy.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.my_self), false, "Created By", Integer.parseInt(RealmController.getUserId()), "created_by_id")); //NON-NLS
                if (createdByUsers != null && createdByUsers.size() > 0) {
                    for (int i = 0; i < createdByUsers.size(); i++) {
                        itemsCreatedBy.add(new FilterMenusModel().new FilterMenuItemsModel(createdByUsers.get(i).getUserName(), false, "Created By", createdByUsers.get(i).getId(), "created_by_id")); //NON-NLS
                    }
                }
                mainMenuList.add(new FilterMenusModel(mainMenuList.size() + 1, getString(R.string.created_by), false, itemsCreatedBy));
                // Converted is added for customers only and offers just its "All" entry.
                if (!isLead) {
                    itemsConverted.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.all), false, "Converted", 0, "Converted_by_id")); //NON-NLS
                    mainMenuList.add(new FilterMenusModel(mainMenuList.size() + 1, getString(R.string.converted), false, itemsConverted));
                }
                // The Extra section has fixed ids 0 to 5, plus id 6 when the CIBIL module is
                // enabled.
                itemsExtra.add(new FilterMenusModel().new FilterMenuItemsModel("All", false, "Extra", 0, "extra")); //NON-NLS
                itemsExtra.add(new FilterMenusModel().new FilterMenuItemsModel("Tapped", false, "Extra", 1, "extra")); //NON-NLS
                itemsExtra.add(new FilterMenusModel().new FilterMenuItemsModel("Untapped", false, "Extra", 2, "extra")); //NON-NLS
                itemsExtra.add(new FilterMenusModel().new FilterMenuItemsModel("No Tagging", false, "Extra", 3, "extra")); //NON-NLS
                itemsExtra.add(new FilterMenusModel().new FilterMenuItemsModel("Meeting Scheduled", false, "Extra", 4, "extra")); //NON-NLS
                itemsExtra.add(new FilterMenusModel().new FilterMenuItemsModel("Visited by Someone else", false, "Extra", 5, "extra")); //NON-NLS
                if (RealmController.getPrivileges().isCibilModuleEnabled())
                    itemsExtra.add(new FilterMenusModel().new FilterMenuItemsModel("CIBIL Generated", false, "Extra", 6, "extra")); //NON-NLS
                mainMenuList.add(new FilterMenusModel(mainMenuList.size() + 1, "Extra", false, itemsExtra, true));
                itemsClassification.add(new FilterMenusModel().new FilterMenuItemsModel("All", false, "Classification", 0, "classification")); //NON-NLS
                itemsClassification.add(new FilterMenusModel().new FilterMenuItemsModel("Hot", false, "Classification", 1, "classification")); //NON-NLS
                itemsClassification.add(new FilterMenusModel().new FilterMenuItemsModel("Warm", false, "Classification", 2, "classification")); //NON-NLS
                itemsClassification.add(new FilterMenusModel().new FilterMenuItemsModel("Cold", false, "Classification", 3, "classification")); //NON-NLS
                mainMenuList.add(new FilterMenusModel(mainMenuList.size() + 1, "Classification", false, itemsClassification, true));
                itemsTagged.add(new FilterMenusModel().new FilterMenuItemsModel("All", false, "Tagged", 0, "tagged_status")); //NON-NLS
                itemsTagged.add(new FilterMenusModel().new FilterMenuItemsModel("Tagged", false, "Tagged", 1, "tagged_status")); //NON-NLS
                itemsTagged.add(new FilterMenusModel().new FilterMenuItemsModel("Un Tagged", false, "Tagged", 2, "tagged_status")); //NON-NLS
                mainMenuList.add(new FilterMenusModel(mainMenuList.size() + 1, "Tagged/UnTagged", false, itemsTagged));
                // Both dialogs receive the same bundle keys: the menu tree as a Serializable list,
                // the module name and the stored conversion dates. Only the dialog class and the
                // module string differ.
                if (isLead) {
                    LeadFilterDialogNew lfdn = new LeadFilterDialogNew();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("menus", (Serializable) mainMenuList);
                    bundle.putString("module", "leads");
                    bundle.putString("fromDate", convertedFromDate);
                    bundle.putString("toDate", convertedToDate);
                    lfdn.setArguments(bundle);
                    lfdn.show(getSupportFragmentManager(), lfdn.getTag());
                } else {
                    CustomerFilterDialog lfdn = new CustomerFilterDialog();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("menus", (Serializable) mainMenuList);
                    bundle.putString("module", "customers");
                    bundle.putString("fromDate", convertedFromDate);
                    bundle.putString("toDate", convertedToDate);
                    lfdn.setArguments(bundle);
                    lfdn.show(getSupportFragmentManager(), lfdn.getTag());
                }
                break;
        }
        // The superclass still sees every item, including home and filter, after they have been
        // handled here.
        return super.onOptionsItemSelected(item);
    }

    /**
     * The shared filter is cleared after the superclass handles the back press, so the next screen
     * that reads Config.COMMON_FILTER starts empty.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Config.COMMON_FILTER.clear();
        finish();
    }

    /**
     * After a 2000 ms delay, resets paging, the all-users flag and the status id, then reloads.
     * The search text, COMMON_FILTER, createdById and statusType are kept, so refresh reruns the
     * current search and filters from page 0.
     */
    @Override
    public void onRefresh() {
        swipeRefreshLeads.setRefreshing(true);
        refreshHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                leadList.clear();
                pageNo = 0;
                preLast = -1;
                isUserSelected = false;
                leadStatusId = 0;
                getAllLeads();
                // The spinner stops once getAllLeads has issued the request; the progress dialog
                // shown by getAllLeads stays until the observer receives a response.
                swipeRefreshLeads.setRefreshing(false);
            }
        }, 2000);
    }

    /**
     * Clears the shared filter, unregisters the broadcast receiver registered in onCreate and
     * cancels the timer.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Config.COMMON_FILTER.clear();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
        timer.cancel();
    }

    /**
     * Listens for "lead_update" broadcasts while the activity exists, between the registration in
     * onCreate and the unregistration in onDestroy.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Only an update broadcast with isUpdated true triggers a reload. It empties the
                // rows and the filter sources that the list response refills, then requests again
                // with the current filters.
                boolean isUpdated = intent.getBooleanExtra("isUpdated", false);
                if (isUpdated) {
                    viewUsers.clear();
                    createdByUsers.clear();
                    leadsStatus.clear();
                    leadsSource.clear();
                    industries.clear();
                    leadList.clear();
                    // pageNo and preLast are not reset here, so the request asks for the page the
                    // list was on when the broadcast arrived.
                    getAllLeads();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    boolean isSearched = false;

    /**
     * Builds the horizontal quick-filter strip of visited-in windows with the same ids 0 to 7 as
     * the menu's Visited in section. The first and last chips use the visited label as their type,
     * the others the visited in label.
     */
    private void setFilterData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewFilter.setLayoutManager(layoutManager);
        List<FilterMenusModel.FilterMenuItemsModel> items = new ArrayList<>();
        items.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.any_time), false, "" + getString(R.string.visited), 0, "visited_in_id")); // NON-NLS
        items.add(new FilterMenusModel().new FilterMenuItemsModel("7 " + getString(R.string.days), false, getString(R.string.visited_in), 1, "visited_in_id")); // NON-NLS
        items.add(new FilterMenusModel().new FilterMenuItemsModel("15 " + getString(R.string.days), false, getString(R.string.visited_in), 2, "visited_in_id")); // NON-NLS
        items.add(new FilterMenusModel().new FilterMenuItemsModel("30 " + getString(R.string.days), false, getString(R.string.visited_in), 3, "visited_in_id")); // NON-NLS
        items.add(new FilterMenusModel().new FilterMenuItemsModel("60 " + getString(R.string.days), false, getString(R.string.visited_in), 4, "visited_in_id")); // NON-NLS
        items.add(new FilterMenusModel().new FilterMenuItemsModel("90 " + getString(R.string.days), false, getString(R.string.visited_in), 5, "visited_in_id")); // NON-NLS
        items.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.more_90days), false, getString(R.string.visited_in), 6, "visited_in_id")); // NON-NLS
        items.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.never), false, getString(R.string.visited), 7, "visited_in_id")); // NON-NLS
        // Writes the chip list as JSON to the verbose log each time the strip is built.
        Log.v(" Array", new Gson().toJson(items));
        recyclerViewFilter.setAdapter(new LeadListRedesignFilterAdapter(this, items, new LeadListRedesignFilterAdapter.OnItemClickFilter() {
            @Override
            public void onClick(FilterMenusModel.FilterMenuItemsModel item) {
                List<FilterMenusModel.FilterMenuItemsModel> items1 = new ArrayList<>();
                items1.add(item);
                pageNo = 0;
                preLast = -1;
                // A chip tap replaces Config.COMMON_FILTER with a new one-item list, dropping
                // every selection made in the dialogs; onBackPressed and onDestroy later clear
                // this new list.
                Config.COMMON_FILTER = items1;
                // leadList is not cleared here; the reset pageNo of 0 makes the observer clear it
                // when the response arrives.
                getAllLeads();
            }
        }));
    }
}
