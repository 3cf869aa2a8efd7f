/*
 * Shows a paged, searchable and filterable list of opportunity records, where every request goes
 * through getOpportunities and every result comes back through the observer on
 * OpportunityViewModel's LiveData. getOpportunities builds a parameter map from the activity's
 * fields and from the shared Config.COMMON_FILTER list. The observer replaces the list on page 0
 * and appends to it on later pages. Scrolling to the end, pull-to-refresh, debounced search text
 * and resuming with isUpdated set each reset or advance pageNumber before calling
 * getOpportunities. The filter menu builds its groups from data stored by both observers and
 * passes them to DealFilterDialog, and Config.COMMON_FILTER is cleared when the screen is left.
 */
package com.selvitia.toolyt.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.adapters.OpportunityListAdapter;
import com.selvitia.toolyt.apiResponseModels.OverviewModel;
import com.selvitia.toolyt.fragments.DealFilterDialog;
import com.selvitia.toolyt.models.FilterLabels;
import com.selvitia.toolyt.models.FilterMenusModel;
import com.selvitia.toolyt.models.OpportunityResultModel;
import com.selvitia.toolyt.models.StatusFilters;
import com.selvitia.toolyt.models.ViewUserGlobalRegion;
import com.selvitia.toolyt.models.ViewUserRegion;
import com.selvitia.toolyt.models.ViewUserTeam;
import com.selvitia.toolyt.models.ViewUserZone;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.realmDB.tables.MyUsersRealm;
import com.selvitia.toolyt.realmDB.tables.OpportunityListRealm;
import com.selvitia.toolyt.realmDB.tables.OpportunityStagesRealm;
import com.selvitia.toolyt.utilities.Config;
import com.selvitia.toolyt.viewModel.OpportunityViewModel;
import com.selvitia.toolyt.viewModel.VisitFilterViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class OpportunityList extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {


    /**
     * Sent as the "type" parameter unless a filter entry already supplied that key. It is reset to
     * 1 in onCreate and getFilteredOpportunities, and set from the id of a "Status" filter entry.
     */
    public static int type = 1;

    @BindView(R.id.opportunity_list)
    ListView opportunityList;

    /**
     * Sent as "stage". Nothing here changes it from 0, but a filter entry whose field name is
     * "stage" overwrites that key in the request map.
     */
    int stage = 0;
    int userId = 0;

    /**
     * Zero-based page index. Page 0 means the observer replaces the list and builds a new adapter,
     * and the scroll listener increments it to fetch the next page.
     */
    int pageNumber = 0;
    /**
     * Server-reported total. The scroll listener stops paging once the adapter holds this many
     * rows.
     */
    int totalCount = 0;


    /**
     * Starts true so the scroll listener cannot page before the first response. It is set true per
     * request and cleared in the observer after a response is applied.
     */
    boolean isLoading = true;

    /**
     * Replaced from each response. If it is empty, the filter menu has no Status group.
     */
    List<StatusFilters> statusFilters = new ArrayList<>();

    @BindView(R.id.layout_no_records)
    LinearLayout layoutNoRecords;

    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    @BindView(R.id.tv_list_count)
    TextView tvListCount;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.swipe_to_refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.iv_add)
    ImageView addOpportunityAction;

    @BindView(R.id.iv_no_data)
    ImageView ivNoData;

    /**
     * Sent as "search_word". It is empty when no search is active.
     */
    String searchText = "";

    SearchView searchView;

    OpportunityViewModel opportunityViewModel;

    OpportunityListAdapter opportunityListAdapter;

    /**
     * Filled by the filter-data observer. The Users filter group appears only when this list is
     * non-empty.
     */
    List<MyUsersRealm> viewUsers = new ArrayList<>();

    /**
     * Stages from the latest response, used for the Stage filter group. It is cleared on refresh
     * and on filter reload until the next response refills it.
     */
    List<OpportunityStagesRealm> stages = new ArrayList<>();

    /**
     * Replaced by each response and used for group titles in the filter menu.
     */
    public static FilterLabels filterLabels = new FilterLabels();

    /**
     * Becomes "take_all_users" 1 or 0. Nothing here sets it true; it is public static, so it can
     * be set from outside, and it is reset to false in onCreate and on refresh.
     */
    public static boolean isUserSelected = false;
    /**
     * Checked in onResume: when true, it triggers a filtered reload and is reset first so the
     * reload happens once.
     */
    public static boolean isUpdated;


    @BindView(R.id.opportunity_title)
    TextView opportunityTitle;

    /**
     * The same list object is handed to the adapter on page 0. Later addAll and clear calls
     * therefore change the adapter's data directly, and each is followed by notifyDataSetChanged.
     */
    List<OpportunityListRealm> opportunities = new ArrayList<>();

    /**
     * User the list is shown for. When it equals the logged-in user the title uses the "my"
     * string; otherwise it comes from the Users filter entry.
     */
    int viewUserId = 0;

    /**
     * These static lists are filled by the filter-data observer and read only when the filter menu
     * is built.
     */
    public static List<ViewUserTeam> leadUserTeam = new ArrayList<>();
    public static List<ViewUserZone> viewUserZones = new ArrayList<>();
    public static List<ViewUserRegion> userRegions = new ArrayList<>();
    public static List<ViewUserGlobalRegion> userGlobalRegions = new ArrayList<>();

    /**
     * Debounce timer for search. A cancelled Timer cannot schedule again, so each qualifying
     * keystroke cancels the old timer and creates a new one.
     */
    private Timer timer = new Timer();

    /**
     * Set after a debounced search has run. Clearing the search box reloads the unfiltered list
     * only when this is true.
     */
    boolean isSearched = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opportunity_list);

        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            // Leading space separates the title text from the up arrow.
            getSupportActionBar().setTitle(" " + RealmController.getLabel(18));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        swipeRefreshLayout.setOnRefreshListener(this);

        ivNoData.setImageResource(R.drawable.ic_deals_1);

        // The add privilege decides both the add button's visibility and the empty-state text.
        // Tapping the empty state forwards to the add button, whose handler checks the privilege
        // again.
        if (RealmController.getPrivileges().isOpportunityAdd()) {
            addOpportunityAction.setVisibility(View.VISIBLE);
            tvNoData.setText(getResources().getString(R.string.no) + " " + RealmController.getLabel(18) + " " + getResources().getString(R.string.space_found_tap_to_add));
        } else {
            addOpportunityAction.setVisibility(View.GONE);
            tvNoData.setText(getResources().getString(R.string.no) + " " + RealmController.getLabel(18));
        }


        // These are reset because type and isUserSelected are static and may still hold values
        // from an earlier instance of this screen.
        stage = 0;
        pageNumber = 0;
        totalCount = 0;
        type = 1;
        // Integer.parseInt needs the stored user id to be a decimal integer; otherwise it throws
        // NumberFormatException here.
        viewUserId = Integer.parseInt(RealmController.getUserId());

        isUserSelected = false;

        // The ViewModel is scoped to this activity, so it survives configuration changes and keeps
        // delivering to this observer.
        opportunityViewModel = ViewModelProviders.of(this).get(OpportunityViewModel.class);

        opportunityViewModel.getOpportunity().observe(this, new Observer<OpportunityResultModel>() {
            @Override
            public void onChanged(OpportunityResultModel opportunityResultModel) {
                // If anything throws while a result is applied, the progress dialog is still
                // hidden and the stack trace is printed.
                try {
                    totalCount = opportunityResultModel.getOpportunityCount();
                    filterLabels = opportunityResultModel.getFilterLabels();
                    stages = opportunityResultModel.getOpportunitySatges();
                    statusFilters = opportunityResultModel.getStatusFilters();

                    String title = "";

                    // Title example: if COMMON_FILTER holds a Users entry with id 12 and value
                    // "Team A", viewUserId becomes 12 and the title becomes "Team A" plus the
                    // label. If there is no Users entry, the title stays empty.
                    if (viewUserId == Integer.parseInt(RealmController.getUserId())) {
                        title = getString(R.string.my);

                    } else {

                        // When several Users entries exist, the last one wins.
                        for (FilterMenusModel.FilterMenuItemsModel model : Config.COMMON_FILTER) {
                            if (model.getType().equalsIgnoreCase("Users")) {
                                viewUserId = model.getId();
                                title = model.getValue();

                            }
                        }
                    }

                    opportunityTitle.setText(String.format("%s " + RealmController.getLabel(18), title));

                    // Example: page 0 returns 20 rows and page 1 returns 20 more, so the list then
                    // holds 40. A null list on page 0 leads to the empty state, but a null list on
                    // a later page makes addAll throw, which the catch handles.
                    if (pageNumber == 0) {
                        opportunities = opportunityResultModel.getOpportunities();
                    } else {
                        opportunities.addAll(opportunityResultModel.getOpportunities());
                    }

                    // On later pages the list is already non-empty, so an empty page never hides
                    // the rows already shown.
                    if (opportunities != null && opportunities.size() > 0) {
                        opportunityList.setVisibility(View.VISIBLE);
                        layoutNoRecords.setVisibility(View.GONE);
                        // The adapter is built only on page 0, using the close-date, order-value
                        // and stage status flags from that response. Later pages only notify,
                        // because the adapter already shares this list.
                        if (pageNumber == 0) {
                            opportunityListAdapter = new OpportunityListAdapter(OpportunityList.this, opportunities, opportunityResultModel.getCloseDateStatus(), opportunityResultModel.getOrderValueStatus(), opportunityResultModel.getStageStatus());
                            opportunityList.setAdapter(opportunityListAdapter);

                        } else
                            opportunityListAdapter.notifyDataSetChanged();


                        // The clicked row's id is read from the adapter at the tapped position and
                        // sent to the details screen as the "id" extra.
                        opportunityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                Intent intent = new Intent(OpportunityList.this, DealDetailsDashboardActivity.class);
                                intent.putExtra("id", opportunityListAdapter.getItem(i).getId());
                                startActivity(intent);
                            }
                        });
                        // Shows the server total, not the number of rows loaded so far.
                        tvListCount.setText(totalCount + " " + RealmController.getLabel(18));
                    } else {

                        layoutNoRecords.setVisibility(View.VISIBLE);
                        opportunityList.setVisibility(View.GONE);

                        tvListCount.setText("0 " + RealmController.getLabel(18));
                    }

                    // Clearing isLoading re-enables paging from the scroll listener.
                    isLoading = false;
                    hideProgressDialog();


                } catch (Exception e) {
                    hideProgressDialog();
                    e.printStackTrace();
                }

            }
        });

        // Loads page 0 with the progress dialog shown.
        getOpportunities(true);

        addOpportunityAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (RealmController.getPrivileges().isOpportunityAdd()) {

                    startActivity(new Intent(OpportunityList.this, OpportunityAdd.class));

                }
            }
        });

        // The empty state acts as a second add button.
        layoutNoRecords.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addOpportunityAction.performClick();
            }
        });


        opportunityList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // onScroll fires repeatedly while the last row is visible, so isLoading prevents
                // duplicate page requests. Example: with 20 loaded and total 45, 12 first plus 8
                // visible equals 20, so page 1 is requested; at 40 of 45 page 2 is requested; at
                // 45 paging stops.
                if (firstVisibleItem + visibleItemCount == totalItemCount) {
                    try {
                        // The adapter is null until the first non-empty page 0 response arrives.
                        if (opportunityListAdapter == null) return;
                        if (opportunityListAdapter.getCount() <= 0) return;
                        if (opportunityListAdapter.getCount() < totalCount && !isLoading) {
                            pageNumber++;
                            getOpportunities(true);

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });


        // Filter data is requested with the key "opportunities". The result is only stored for the
        // filter menu and does not reload the list.
        ViewModelProviders.of(this).get(VisitFilterViewModel.class).getFilterData("opportunities").observe(OpportunityList.this, new Observer<OverviewModel>() {
            @Override
            public void onChanged(OverviewModel overviewModel) {

                userGlobalRegions = overviewModel.getGlobalRegions();
                leadUserTeam = overviewModel.getTeams();

                viewUserZones = overviewModel.getZones();
                userRegions = overviewModel.getRegions();

                viewUsers = new ArrayList<>();
                viewUsers = overviewModel.getUserList();


            }
        });


    }

    /**
     * Key order matters in the map. Base keys go in first, COMMON_FILTER entries then overwrite
     * any key with the same field name, and defaults are added only for keys still missing.
     * Example: a filter entry with field name "stage" and id 4 turns "stage" from "0" into "4",
     * and a "user_id" entry with id 0 stops the logged-in id from being added.
     */
    private void getOpportunities(boolean isProgressShow) {
        if (isProgressShow) {
            showProgressDialog();
        }

        // Set before sending so the scroll listener cannot start another page while this one is
        // pending.
        isLoading = true;

        Map<String, String> params = new HashMap<>();
        params.put("team_lead_id", RealmController.getUserId());
        params.put("company_id", RealmController.getCompanyId());
        params.put("stage", String.valueOf(stage));
        params.put("page_number", String.valueOf(pageNumber));
        params.put("search_word", searchText);

        if (isUserSelected) {
            params.put("take_all_users", String.valueOf(1));
        } else {
            params.put("take_all_users", String.valueOf(0));
        }
        // The null check lets this run even when the shared filter list was never created.
        if (Config.COMMON_FILTER != null && Config.COMMON_FILTER.size() > 0) {
            for (int i = 0; i < Config.COMMON_FILTER.size(); i++) {
                params.put(Config.COMMON_FILTER.get(i).getFieldName(), String.valueOf(Config.COMMON_FILTER.get(i).getId()));
            }
        }


        // These fill in any keys that no filter entry supplied.
        if (!params.containsKey("user_id")) {
            params.put("user_id", RealmController.getUserId());
        }

        if (!params.containsKey("stage")) {
            params.put("stage", String.valueOf(stage));
        }
        if (!params.containsKey("type")) {
            params.put("type", String.valueOf(type));
        }


        // Nothing is returned here. The result arrives later through the observer registered in
        // onCreate.
        opportunityViewModel.getOpportunities(params);

    }


    /**
     * Public entry point used after the filters change, and also called from onResume. It empties
     * the list, returns to page 0, recomputes viewUserId and type from COMMON_FILTER, and reloads.
     * Example: a Status entry with id 3 sets type to 3.
     */
    public void getFilteredOpportunities() {
        // Clearing the stages hides the Stage filter group until the next response refills them.
        stages.clear();
        opportunities.clear();
        if (opportunityListAdapter != null) opportunityListAdapter.notifyDataSetChanged();
        pageNumber = 0;
        type = 1;
        viewUserId = Integer.parseInt(RealmController.getUserId());
        // When several entries share a type, the last one wins.
        for (FilterMenusModel.FilterMenuItemsModel model : Config.COMMON_FILTER) {

            if (model.getType().equalsIgnoreCase("Users")) {

                viewUserId = model.getId();
            } else if (model.getType().equalsIgnoreCase("Status")) {
                type = model.getId();
            }

        }
        getOpportunities(true);

    }


    @Override
    public void onResume() {
        super.onResume();
        if (isUpdated) {
            isUpdated = false;
            getFilteredOpportunities();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_opportunities, menu);
        // The menu resource must contain an action_search item whose action view is an appcompat
        // SearchView; otherwise this cast fails.
        final MenuItem myActionMenuItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) myActionMenuItem.getActionView();

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Submitting does nothing extra, because searching is driven only by text changes.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String s) {

                // This is updated on every change, so a one-character query is still sent if a
                // scroll or refresh request happens meanwhile.
                searchText = String.valueOf(s);

                try {
                    // Queries longer than one character are debounced by 2000 ms. Example: typing
                    // "ab" and then "abc" within two seconds cancels the first task, so only "abc"
                    // is requested.
                    if (s.length() > 1) {
                        timer.cancel();
                        timer = new Timer();
                        searchText = s;
                        timer.schedule(new MyTimerTask(), 2000);

                    } else {
                        // Clearing the box after a search cancels any pending task and reloads
                        // page 0 without a search word. A single character, or clearing with no
                        // prior search, sends nothing.
                        if (s.isEmpty() && isSearched) {


                            timer.cancel();
                            pageNumber = 0;
                            searchText = "";
                            opportunities.clear();
                            if (opportunityListAdapter != null) opportunityListAdapter.notifyDataSetChanged();
                            getOpportunities(true);
                            isSearched = false;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Returning false leaves the SearchView's default handling in place.
                return false;
            }
        });

        searchView.setQueryHint(getString(R.string.search_here));

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();

        if (id == R.id.filter) {
            // Each group id is menus.size() + 1 when the group is added, so ids run 1, 2, 3 in
            // display order. Example: with Status, Users and Stage present and no team privilege,
            // the ids are Status 1, Users 2, Stage 3, Type 4, Sort By 5 and Last Updated 6.
            List<FilterMenusModel> menus = new ArrayList<>();
            {

                List<FilterMenusModel.FilterMenuItemsModel> status = new ArrayList<>();
                List<FilterMenusModel.FilterMenuItemsModel> type = new ArrayList<>();
                List<FilterMenusModel.FilterMenuItemsModel> sort = new ArrayList<>();
                List<FilterMenusModel.FilterMenuItemsModel> lastUpdated = new ArrayList<>();
                List<FilterMenusModel.FilterMenuItemsModel> teamUser = new ArrayList<>();
                List<FilterMenusModel.FilterMenuItemsModel> zoneUser = new ArrayList<>();
                List<FilterMenusModel.FilterMenuItemsModel> regionUser = new ArrayList<>();
                List<FilterMenusModel.FilterMenuItemsModel> user = new ArrayList<>();
                List<FilterMenusModel.FilterMenuItemsModel> global_region = new ArrayList<>();


                if (statusFilters.size() > 0) {

                    for (int i = 0; i < statusFilters.size(); i++) {
                        // Items carry the group name "Status", which getFilteredOpportunities
                        // matches to set type from the chosen id.
                        status.add(new FilterMenusModel().new FilterMenuItemsModel(statusFilters.get(i).getLabel(), false, "Status", statusFilters.get(i).getId(), "type"));

                    }


                    // The Status group is added only when the last response returned status
                    // filters.
                    menus.add(new FilterMenusModel(menus.size() + 1, getString(R.string.status), false, status));
                }


                // Under this privilege, the global region, team, zone and region groups are added.
                // Each one starts with an "All" item with id 0, or, when its data list is empty,
                // holds a single "No … available" item with id 0.
                if (RealmController.getPrivileges().isTeamCustomisationStatus()) {
                    //global_region module
                    if (userGlobalRegions != null && userGlobalRegions.size() > 0) {
                        global_region.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.all), false, "global_region", 0, "global_region_list"));
                        for (int i = 0; i < userGlobalRegions.size(); i++) {
                            global_region.add(new FilterMenusModel().new FilterMenuItemsModel(userGlobalRegions.get(i).getRegionName(), false, "global_region", userGlobalRegions.get(i).getId(), "global_region_list"));
                        }
                        // The global region group passes the extra true argument in both branches,
                        // while the other groups pass it only when they have data.
                        menus.add(new FilterMenusModel(menus.size() + 1, "" + filterLabels.getGlobalRegionLabel(), false, global_region, true));

                    } else {
                        global_region.add(new FilterMenusModel().new FilterMenuItemsModel("No " + filterLabels.getGlobalRegionLabel() + " available", false, "global_region", 0, "global_region_list"));
                        menus.add(new FilterMenusModel(menus.size() + 1, "" + filterLabels.getGlobalRegionLabel(), false, global_region, true));
                    }


                    //team filter module
                    if (leadUserTeam != null && leadUserTeam.size() > 0) {
                        teamUser.add(new FilterMenusModel().new FilterMenuItemsModel("All", false, "BoardMember", 0, "team_list"));
                        for (int i = 0; i < leadUserTeam.size(); i++) {
                            teamUser.add(new FilterMenusModel().new FilterMenuItemsModel(leadUserTeam.get(i).getTeamName(), false, "BoardMember", leadUserTeam.get(i).getId(), "team_list"));
                        }
                        menus.add(new FilterMenusModel(menus.size() + 1, "" + filterLabels.getTeamLabel(), false, teamUser, true));

                    } else {
                        teamUser.add(new FilterMenusModel().new FilterMenuItemsModel("No " + filterLabels.getTeamLabel() + " available", false, "BoardMember", 0, "team_list"));
                        menus.add(new FilterMenusModel(menus.size() + 1, "" + filterLabels.getTeamLabel(), false, teamUser));
                    }
                    //zone_list
                    if (viewUserZones != null && viewUserZones.size() > 0) {
                        zoneUser.add(new FilterMenusModel().new FilterMenuItemsModel("All", false, "Zone", 0, "zone_list"));
                        for (int i = 0; i < viewUserZones.size(); i++) {
                            zoneUser.add(new FilterMenusModel().new FilterMenuItemsModel(viewUserZones.get(i).getZoneName(), false, "Zone", viewUserZones.get(i).getId(), "zone_list"));
                        }
                        menus.add(new FilterMenusModel(menus.size() + 1, "" + filterLabels.getZoneLabel(), false, zoneUser, true));

                    } else {
                        zoneUser.add(new FilterMenusModel().new FilterMenuItemsModel("No " + filterLabels.getZoneLabel() + " available", false, "Zone", 0, "zone_list"));
                        menus.add(new FilterMenusModel(menus.size() + 1, "" + filterLabels.getZoneLabel(), false, zoneUser));

                    }

                    // region_list
                    if (userRegions != null && userRegions.size() > 0) {
                        regionUser.add(new FilterMenusModel().new FilterMenuItemsModel("All", false, "Region", 0, "region_list"));
                        for (int i = 0; i < userRegions.size(); i++) {
                            regionUser.add(new FilterMenusModel().new FilterMenuItemsModel(userRegions.get(i).getRegionName(), false, "Region", userRegions.get(i).getId(), "region_list"));
                        }
                        menus.add(new FilterMenusModel(menus.size() + 1, "" + filterLabels.getRegionLabel(), false, regionUser, true));

                    } else {
                        regionUser.add(new FilterMenusModel().new FilterMenuItemsModel("No " + filterLabels.getRegionLabel() + " available", false, "Region", 0, "region_list"));
                        menus.add(new FilterMenusModel(menus.size() + 1, filterLabels.getRegionLabel(), false, regionUser));

                    }
                }
                // Users group: "my self" carries the logged-in id, "all" carries 0, and each
                // listed user follows. The "Users" group name is what the observer and
                // getFilteredOpportunities match.
                if (viewUsers != null && viewUsers.size() > 0) {


                    user.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.my_self), false, "Users", Integer.parseInt(RealmController.getUserId()), "user_id"));
                    user.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.all), false, "Users", 0, "user_id"));

                    for (int i = 0; i < viewUsers.size(); i++) {
                        user.add(new FilterMenusModel().new FilterMenuItemsModel(viewUsers.get(i).getUserName(), false, "Users", viewUsers.get(i).getId(), "user_id"));
                    }
                    menus.add(new FilterMenusModel(menus.size() + 1, "" + filterLabels.getUserLabel(), false, user));

                }


                //Stage Data
                if (stages.size() > 0) {

                    // This local list shadows the stage field. The group starts with an "All" item
                    // with id 0, followed by the stages from the last response.
                    List<FilterMenusModel.FilterMenuItemsModel> stage = new ArrayList<>();


                    stage.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.all), false, "Stage", 0, "stage"));

                    for (int i = 0; i < stages.size(); i++) {

                        stage.add(new FilterMenusModel().new FilterMenuItemsModel(stages.get(i).getStageTitle(), false, "Stage", stages.get(i).getId(), "stage"));
                    }

                    menus.add(new FilterMenusModel(menus.size() + 1, getString(R.string.stage), false, stage));

                }


                // Fixed options, with ids 0 to 3 in the order all, 7, 15 and 30 days.
                type.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.all), false, "Type", 0, "closing_on_id"));
                type.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.closing_in_next) + " 7 " + getString(R.string.days), false, "Type", 1, "closing_on_id"));
                type.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.closing_in_next) + " 15 " + getString(R.string.days), false, "Type", 2, "closing_on_id"));
                type.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.closing_in_next) + " 30 " + getString(R.string.days), false, "Type", 3, "closing_on_id"));


                menus.add(new FilterMenusModel(menus.size() + 1, getString(R.string.type), false, type));


                // Fixed sort options, with ids 0 to 2 in the order alphabetical, recently created
                // and recently updated.
                sort.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.alphabetical), false, "Sort By", 0, "sort_by_id"));
                sort.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.recently_created), false, "Sort By", 1, "sort_by_id"));
                sort.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.recently_updated), false, "Sort By", 2, "sort_by_id"));


                menus.add(new FilterMenusModel(menus.size() + 1, getString(R.string.sort) + " " + getString(R.string.by), false, sort));


                // Fixed options, with ids 0 to 6 running from all through 7, 15, 30, 60 and 90
                // days to more than 90 days.
                lastUpdated.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.all), false, "last updated", 0, "last_update_id"));
                lastUpdated.add(new FilterMenusModel().new FilterMenuItemsModel("7 " + getString(R.string.days), false, "last updated", 1, "last_update_id"));
                lastUpdated.add(new FilterMenusModel().new FilterMenuItemsModel("15 " + getString(R.string.days), false, "last updated", 2, "last_update_id"));
                lastUpdated.add(new FilterMenusModel().new FilterMenuItemsModel("30 " + getString(R.string.days), false, "last updated", 3, "last_update_id"));
                lastUpdated.add(new FilterMenusModel().new FilterMenuItemsModel("60 " + getString(R.string.days), false, "last updated", 4, "last_update_id"));
                lastUpdated.add(new FilterMenusModel().new FilterMenuItemsModel("90 " + getString(R.string.days), false, "last updated", 5, "last_update_id"));
                lastUpdated.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.more_90days), false, "last updated", 6, "last_update_id"));


                menus.add(new FilterMenusModel(menus.size() + 1, getString(R.string.last_updated), false, lastUpdated));


            }

            DealFilterDialog newFragment = new DealFilterDialog();
            Bundle bundle = new Bundle();
            // The cast to Serializable works because ArrayList implements it. The dialog receives
            // the groups together with the module string "opportunity_list".
            bundle.putSerializable("menus", (Serializable) menus);
            bundle.putString("module", "opportunity_list");
            newFragment.setArguments(bundle);
            newFragment.show(getSupportFragmentManager(), newFragment.getTag());

        } else if (id == android.R.id.home) {
            // The toolbar up arrow behaves like the back button, so it also clears the shared
            // filters.
            onBackPressed();
        }
        // The filter item still falls through to the superclass after the dialog is shown.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Clears the shared filter list so any later screen that reads Config.COMMON_FILTER starts
        // with no entries from this list.
        Config.COMMON_FILTER.clear();

        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops a pending search task from running after the activity is gone.
        timer.cancel();
        Config.COMMON_FILTER.clear();
    }

    @Override
    public void onRefresh() {
        // The spinner stays up for the two-second delay before the reload starts.
        swipeRefreshLayout.setRefreshing(true);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // The refresh resets isUserSelected, stages, the list and the page, but keeps
                // searchText and COMMON_FILTER, so the current search and filters are applied
                // again.
                isUserSelected = false;

                stages.clear();
                opportunities.clear();
                if (opportunityListAdapter != null) opportunityListAdapter.notifyDataSetChanged();
                pageNumber = 0;
                getOpportunities(true);
                // The spinner is stopped once the request is sent, not when the response arrives;
                // the progress dialog covers the wait instead.
                swipeRefreshLayout.setRefreshing(false);

            }
        }, 2 * 1000);
    }


    /**
     * Runs once after the debounce delay, and each new keystroke replaces it.
     */
    private class MyTimerTask extends TimerTask {
        @Override
        public void run() {
            // The task runs on the Timer's own thread, so the work is posted to the UI thread,
            // where the adapter, the views and the fields the observer reads are used.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    pageNumber = 0;

                    opportunities.clear();
                    if (opportunityListAdapter != null) opportunityListAdapter.notifyDataSetChanged();
                    getOpportunities(true);
                    // Marks that a search has run, so clearing the box later reloads the
                    // unfiltered list.
                    isSearched = true;
                }
            });

        }
    }
}
