/*
 * Shows a paged, filterable list of leads or customers for the visit calendar, using the lead or
 * customer endpoint according to the inherited isLead flag. getAllLeads builds each request from
 * the paging, search and filter fields plus the shared Config.COMMON_FILTER selections, appends
 * each page to leadList and keeps the option lists the server returns. The scroll listener asks
 * for the next page when the last row shows. Pull to refresh, the "lead_update" local broadcast
 * and the two filtered-list methods reset paging to page 0 before reloading. The options menu
 * turns the kept lists into menus for LeadFilterDialogNew, and pressing back clears the shared
 * filter.
 */
package com.selvitia.toolyt.activities;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.adapters.VisitCalenderUserAdapter;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.apiResponseModels.LeadListResponse;
import com.selvitia.toolyt.fragments.LeadFilterDialogNew;
import com.selvitia.toolyt.models.FilterMenusModel;
import com.selvitia.toolyt.models.LeadSource;
import com.selvitia.toolyt.models.LeadUserTeam;
import com.selvitia.toolyt.models.ViewUserRegion;
import com.selvitia.toolyt.models.ViewUserZone;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.realmDB.tables.CustomersListRealm;
import com.selvitia.toolyt.realmDB.tables.IndustryRealm;
import com.selvitia.toolyt.realmDB.tables.LeadStatusRealm;
import com.selvitia.toolyt.realmDB.tables.MyUsersRealm;
import com.selvitia.toolyt.utilities.Config;
import com.selvitia.toolyt.utilities.NetworkUtil;
import com.selvitia.toolyt.utilities.WrapContentLinearLayoutManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VisitCalenderListUserActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_user_list)
    RecyclerView recyclerViewUserList;
    @BindView(R.id.swipe_refresh_leads)
    SwipeRefreshLayout swipeRefreshLeads;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.layout_no_records)
    LinearLayout layoutNoRecords;
    @BindView(R.id.linear_layout_data)
    LinearLayout linear_layout_data;
    /**
     * Created only when page 0 returns rows. Later pages reuse it, so it stays null until the
     * first non-empty load, and the scroll listener returns early while it is null.
     */
    VisitCalenderUserAdapter adapter;

    /**
     * Sent as user_id unless COMMON_FILTER already supplies that key. It starts at 0 and is set
     * from the last "Users" selection when a filtered list is requested.
     */
    int viewUserId;
    String searchText = "";
    /**
     * pageNo is 0-based and goes up by one per extra page. totalCount is the server's full row
     * count and caps paging. preLast holds the last end-of-list position that triggered a fetch,
     * with -1 meaning none yet. statusType is sent only in lead mode.
     */
    int statusType = 0,leadStatusId = 0,pageNo = 0,preLast = -1,totalCount = 0,createdById = 0,callLogStatus;
    /**
     * Static, so clearing or replacing it here also changes what any other reader sees. The
     * Progress menus are built from it.
     */
    public static List<LeadStatusRealm> leadsStatus = new ArrayList<>();
    /**
     * Kept so a filter dialog reopened in customer mode shows the last converted-date range again.
     * Both are sent on every customer request.
     */
    String convertedFromDate = "",convertedToDate = "";
    List<CustomersListRealm> leadList = new ArrayList<>();
    List<MyUsersRealm> viewUsers = new ArrayList<>();
    /**
     * Filled from the same getViewUsers() list as viewUsers, and feeds the "Created By" menu.
     */
    List<MyUsersRealm> createdByUsers = new ArrayList<>();
    List<LeadSource> leadsSource = new ArrayList<>();
    List<IndustryRealm> industries = new ArrayList<>();
    List<LeadUserTeam> leadUserTeam = new ArrayList<>();
    List<ViewUserZone> viewUserZones = new ArrayList<>();
    List<ViewUserRegion> userRegions = new ArrayList<>();
    public static boolean isCustomersChanged = false,isLeadsChanged = false;

    /**
     * Created in onCreate but only attached to the RecyclerView when page 0 has rows. Until then
     * its counts do not describe the list.
     */
    WrapContentLinearLayoutManager mLayoutManager;
    /**
     * Rebuilt on every getAllLeads call, so no key from an earlier request carries over.
     */
    Map<String, String> params;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_visit_calendar_user_list);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        mLayoutManager = new WrapContentLinearLayoutManager(this);
        // The first page loads only when a connection is present. Otherwise the list stays empty
        // until a refresh, a broadcast or a filter reloads it.
        if (NetworkUtil.isConnectedToInternet(this)){
            getAllLeads();
        }else {
            Toast.makeText(this, R.string.enable_internet_and_retry, Toast.LENGTH_SHORT).show();
        }
        swipeRefreshLeads.setOnRefreshListener(this);
        // Nested scrolling is turned off so the list's own onScrolled callbacks drive paging.
        recyclerViewUserList.setNestedScrollingEnabled(false);
        recyclerViewUserList.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int visibleItemCount = mLayoutManager.getChildCount();
                int totalItemCount = mLayoutManager.getItemCount();
                int pastVisibleItems = mLayoutManager.findFirstVisibleItemPosition();

                // True when the last visible row is the last loaded row. Example: 5 visible rows
                // from position 15 of 20 loaded gives 5 + 15 = 20, which equals the count.
                if ((visibleItemCount + pastVisibleItems) == totalItemCount)
                {
                    // Nothing to page while no adapter exists, the adapter is empty or no rows are
                    // loaded.
                    if(adapter == null){
                        return;
                    }else if(adapter.getItemCount() == 0){
                        return;
                    }else if(leadList.size() == 0){
                        return;
                    }
                    // onScrolled fires many times at the same end position, so preLast lets only
                    // the first of those calls fetch. The fields are reset to -1 whenever paging
                    // restarts or a page request fails.
                    if (preLast != (visibleItemCount + pastVisibleItems)) {
                        preLast = visibleItemCount + pastVisibleItems;
                        // Stops when every row is loaded. Example: 20 loaded of totalCount 45 asks
                        // for page 1, and 40 loaded asks for page 2. Once 45 are loaded, 45 < 45
                        // is false and no further request is made.
                        if(totalItemCount < totalCount){
                            pageNo = pageNo + 1;
                            getAllLeads();
                        }
                    }

                }

            }
        });

        // Paired with the unregister call in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(mBroadcastReceiver, new IntentFilter("lead_update"));

    }

    /**
     * Builds one request for the current page and hands the result to the callback, which updates
     * leadList, the option lists and the visible state. A progress dialog is shown here and hidden
     * on every path of the callback.
     */
    public void getAllLeads(){
        showProgressDialog();
        params = new HashMap<>();
        params.put("_token", token);
        params.put("team_lead_id",RealmController.getUserId());
        params.put("search_word",searchText);
        params.put("company_id",RealmController.getCompanyId());
        params.put("lead_status_id",String.valueOf(leadStatusId));
        params.put("page_number",String.valueOf(pageNo));

        Call<LeadListResponse> leads;
        // Lead mode sends the chosen statusType. Customer mode always sends status_type "1"
        // together with the converted date range.
        if(isLead){
            params.put("status_type",String.valueOf(statusType));
            params.put("created_by_id",String.valueOf(createdById));

            leads = RestClient.getInstance(this).getAllLeads(params);
        }else{
            params.put("status_type","1");
            params.put("created_by_id",String.valueOf(createdById));
            params.put("converted_from_date",String.valueOf(convertedFromDate));
            params.put("converted_to_date",String.valueOf(convertedToDate));

            leads = RestClient.getInstance(this).getAllCustomers(params);
        }

        // Each selected filter item adds its own field name and id, so a filter entry can replace
        // any key put above under the same name.
        if(Config.COMMON_FILTER != null && Config.COMMON_FILTER.size() > 0){
            for(int i = 0; i< Config.COMMON_FILTER.size(); i++){
                params.put(Config.COMMON_FILTER.get(i).getFieldName(),String.valueOf(Config.COMMON_FILTER.get(i).getId()));
            }
        }

        // The "Users" menu writes its choice under the key "user_id", so viewUserId is only the
        // fallback when no such entry is present.
        if(!params.containsKey("user_id")){
            params.put("user_id", String.valueOf(viewUserId));
        }


        leads.enqueue(new Callback<LeadListResponse>() {
            @Override
            public void onResponse(Call<LeadListResponse> call, Response<LeadListResponse> response) {
                if (response.isSuccessful()) {
                    // Page 0 replaces the list and any later page appends to it. This is how
                    // refresh and filter changes drop old rows while scrolling keeps them.
                    if(pageNo == 0){
                        leadList.clear();
                    }
                    leadList.addAll(response.body().getLeads());
                    // The option lists are replaced by each response, including pages after the
                    // first, so the filter menus always show the newest server data.
                    viewUsers = response.body().getViewUsers();
                    createdByUsers = response.body().getViewUsers();
                    leadsStatus = response.body().getLeadStatus();
                    leadsSource = response.body().getLeadSource();
                    industries = response.body().getIndustries();
                    leadUserTeam = response.body().getViewUserTeams();
                    viewUserZones = response.body().getViewUserZones();
                    userRegions = response.body().getViewUserRegions();
                    callLogStatus = response.body().getCallLogStatus();
                    // Used by the scroll listener to decide whether another page exists.
                    totalCount = response.body().getTotalCount();

                    if(leadList.size() > 0){
                        layoutNoRecords.setVisibility(View.GONE);
                        linear_layout_data.setVisibility(View.VISIBLE);
                        // Only the first page creates the adapter and attaches the layout manager.
                        // Later pages only notify the adapter that was built with this same
                        // leadList.
                        if(pageNo <= 0){
                            adapter = new VisitCalenderUserAdapter(VisitCalenderListUserActivity.this, leadList, isLead);

                            recyclerViewUserList.setLayoutManager(mLayoutManager);
                            recyclerViewUserList.setAdapter(adapter);
                        }
                        adapter.notifyDataSetChanged();
                        hideProgressDialog();
                    }else{
                        hideProgressDialog();
                        layoutNoRecords.setVisibility(View.VISIBLE);
                        linear_layout_data.setVisibility(View.GONE);
                        if(isLead){
                            ivNoData.setImageDrawable(getResources().getDrawable(R.drawable.ic_leads_1));
                            // Inside this branch isLead is true, so the label asked for is always
                            // 1. The customer branch always asks for 2.
                            tvNoData.setText("0 "+RealmController.getLabel(isLead ? 1 : 2));
                        }else{
                            ivNoData.setImageDrawable(getResources().getDrawable(R.drawable.ic_customers_1));
                            tvNoData.setText("0 "+RealmController.getLabel(isLead ? 1 : 2));
                        }
                    }


                } else {
                    // On an HTTP error the dialog is hidden and the current rows are kept. A
                    // failed next page is rolled back so that scrolling can ask for it again.
                    if(pageNo > 0){
                        pageNo = pageNo - 1;
                        preLast = -1;
                    }
                    hideProgressDialog();
                }
            }

            @Override
            public void onFailure(Call<LeadListResponse> call, Throwable t) {
                t.printStackTrace();
                // On a failure the dialog is hidden and the current rows are kept. A failed next
                // page is rolled back so that scrolling can ask for it again.
                if(pageNo > 0){
                    pageNo = pageNo - 1;
                    preLast = -1;
                }
                hideProgressDialog();
            }
        });
    }

    @Override
    public void onRefresh() {
        swipeRefreshLeads.setRefreshing(true);

        refreshHandler.postDelayed(new Runnable() {
            @Override public void run() {
                leadList.clear();
                pageNo = 0;
                preLast = -1;
                // Only the field is reset. COMMON_FILTER is left as it is and is still applied by
                // getAllLeads.
                leadStatusId = 0;
                getAllLeads();
                swipeRefreshLeads.setRefreshing(false);
            }
        }, 2000); // Delay in millis
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu that holds the filter action handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_filter, menu);
        return true;
    }

    @SuppressLint("ResourceType")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.filter:
                // Each menu gets id filterMenus.size() + 1, so ids follow the order of adding
                // whatever optional menus were skipped. Example: in lead mode with statuses,
                // Status Type is 1, Progress is 2 and Users is 3.
                List<FilterMenusModel> filterMenus = new ArrayList<>();
                List<FilterMenusModel.FilterMenuItemsModel> items;
                List<FilterMenusModel.FilterMenuItemsModel> filterCustomers = new ArrayList<>(), filterStatusType = new ArrayList<>(),
                        filterIndustry = new ArrayList<>(),filterTeam = new ArrayList<>(),filterZone = new ArrayList<>(),
                        filterRegion = new ArrayList<>(),sorting = new ArrayList<>(),lastUpdate = new ArrayList<>(),visitedIn = new ArrayList<>(),calledIn = new ArrayList<>(),createdBy = new ArrayList<>();

                if(isLead){
                    /*Left Status Type Filter*/
                    if(leadsStatus != null && leadsStatus.size() > 0){

                        // The ids 0 and 1 chosen here become statusType 0 and 2 in
                        // getFilteredList, and also pick which statuses the Progress menu lists.
                        filterStatusType.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.active), false, "Status Type", 0,""));
                        filterStatusType.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.lost), false, "Status Type", 1,""));
                        filterMenus.add(new FilterMenusModel(filterMenus.size() + 1, getString(R.string.status_type), false, filterStatusType));
                    }

                    /*Right Status Type Filter*/
                    if(leadsStatus != null && leadsStatus.size() > 0){

                        items = new ArrayList<>();
                        // If "Active" (id 0) is checked, the list holds statuses whose type is 0.
                        // If "Lost" (id 1) is checked, it holds statuses whose type is 2.
                        for (FilterMenusModel.FilterMenuItemsModel filterItems :
                                Config.COMMON_FILTER) {
                            if(filterItems.getType().equalsIgnoreCase("Status Type") && filterItems.isChecked()){

                                for (int i = 0; i< leadsStatus.size(); i++) {
                                    if(leadsStatus.get(i).getStatusType() == 0 && filterItems.getId() == 0){
                                        items.add(new FilterMenusModel().new FilterMenuItemsModel(leadsStatus.get(i).getLeadStatus(), false, "Progress",leadsStatus.get(i).getId(),"lead_status_id"));
                                    }else if(leadsStatus.get(i).getStatusType() == 2 && filterItems.getId() == 1){
                                        items.add(new FilterMenusModel().new FilterMenuItemsModel(leadsStatus.get(i).getLeadStatus(), false, "Progress",leadsStatus.get(i).getId(),"lead_status_id"));
                                    }
                                }
                            }
                        }

                        // With no status type checked, or none matching, the list falls back to
                        // the type-0 statuses.
                        if(items.size() == 0){
                            for (int i = 0; i< leadsStatus.size(); i++) {
                                if(leadsStatus.get(i).getStatusType() == 0){
                                    items.add(new FilterMenusModel().new FilterMenuItemsModel(leadsStatus.get(i).getLeadStatus(), false, "Progress",leadsStatus.get(i).getId(),"lead_status_id"));
                                }
                            }
                        }

                        filterMenus.add(new FilterMenusModel(filterMenus.size() + 1, getString(R.string.progress), false, items));
                    }


                }else{
                    /*Progress Filter from Customers*/
                    if(leadsStatus != null && leadsStatus.size() > 0){
                        items = new ArrayList<>();
                        // In customer mode the list starts with "All" (id 0) and then shows every
                        // status without grouping by type.
                        items.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.all), false, "Progress",0,"lead_status_id"));

                        for (int i = 0; i< leadsStatus.size(); i++) {
                            items.add(new FilterMenusModel().new FilterMenuItemsModel(leadsStatus.get(i).getLeadStatus(), false, "Progress",leadsStatus.get(i).getId(),"lead_status_id"));
                        }

                        filterMenus.add(new FilterMenusModel(filterMenus.size() + 1, getString(R.string.progress), false, items));
                    }
                }



                /*Users Filter*/
                items = new ArrayList<>();
                // "My self" carries the stored user id parsed as an int. Integer.parseInt throws
                // if that string is not numeric. "All" uses id 0.
                items.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.my_self), false, "Users",Integer.parseInt(RealmController.getUserId()),"user_id"));
                items.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.all), false, "Users",0,"user_id"));
                if(viewUsers != null && viewUsers.size() > 0){
                    for (int i = 0; i < viewUsers.size(); i++) {
                        items.add(new FilterMenusModel().new FilterMenuItemsModel(viewUsers.get(i).getUserName(), false, "Users",viewUsers.get(i).getId(),"user_id"));
                    }

                }
                filterMenus.add(new FilterMenusModel(filterMenus.size() + 1, getString(R.string.users), false, items));

                /* Source Filter*/
                if(leadsSource != null && leadsSource.size() > 0){
                    filterCustomers.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.all), false, "Source", 0,"source_id"));

                    for (int i = 0; i < leadsSource.size(); i++) {
                        filterCustomers.add(new FilterMenusModel().new FilterMenuItemsModel(leadsSource.get(i).getSourceName(), false, "Source",leadsSource.get(i).getId(),"source_id"));
                    }
                    filterMenus.add(new FilterMenusModel(filterMenus.size() + 1, getString(R.string.source), false, filterCustomers));
                }

                /* Industry Filter*/
                if(industries != null && industries.size() > 0){
                    filterIndustry.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.all), false, "Industry", 0,"industry_id"));

                    for (int i = 0; i < industries.size(); i++) {
                        filterIndustry.add(new FilterMenusModel().new FilterMenuItemsModel(industries.get(i).getIndustryName(), false, "Industry",industries.get(i).getId(),"industry_id"));
                    }
                    filterMenus.add(new FilterMenusModel(filterMenus.size() + 1, getString(R.string.industry), false, filterIndustry));
                }

                /* Team Filter*/
                if(leadUserTeam != null && leadUserTeam.size() > 0){
                    filterTeam.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.all), false, "BoardMember", 0,"team_list"));

                    for (int i = 0; i < leadUserTeam.size(); i++) {
                        filterTeam.add(new FilterMenusModel().new FilterMenuItemsModel(leadUserTeam.get(i).getTeamName(), false, "BoardMember",leadUserTeam.get(i).getId(),"team_list"));
                    }
                    filterMenus.add(new FilterMenusModel(filterMenus.size() + 1, getString(R.string.team), false, filterTeam));
                }

                /* Zone Filter*/
                if(viewUserZones != null && viewUserZones.size() > 0){
                    filterZone.add(new FilterMenusModel().new FilterMenuItemsModel("All", false, "Zone", 0,"zone_list"));

                    for (int i = 0; i < viewUserZones.size(); i++) {
                        filterZone.add(new FilterMenusModel().new FilterMenuItemsModel(viewUserZones.get(i).getZoneName(), false, "Zone",viewUserZones.get(i).getId(),"zone_list"));
                    }
                    filterMenus.add(new FilterMenusModel(filterMenus.size() + 1, getString(R.string.zone), false, filterZone));
                }

                /* Region Filter*/
                if(userRegions != null && userRegions.size() > 0){
                    filterRegion.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.all), false, "Region", 0,"region_list"));

                    for (int i = 0; i < userRegions.size(); i++) {
                        filterRegion.add(new FilterMenusModel().new FilterMenuItemsModel(userRegions.get(i).getRegionName(), false, "Region",userRegions.get(i).getId(),"region_list"));
                    }
                    filterMenus.add(new FilterMenusModel(filterMenus.size() + 1, getString(R.string.region), false, filterRegion));
                }

                /*Sort By*/
                sorting.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.alphabetical), false, "Sort By", 0,"sort_by_id"));
                sorting.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.recently_created), false, "Sort By", 1,"sort_by_id"));
                sorting.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.recently_updated), false, "Sort By", 2,"sort_by_id"));
                filterMenus.add(new FilterMenusModel(filterMenus.size() + 1, getString(R.string.sort), false, sorting));


                /*Last Update*/
                lastUpdate.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.all), false, "last updated", 0,"last_update_id"));
                lastUpdate.add(new FilterMenusModel().new FilterMenuItemsModel("7 "+getString(R.string.days), false, "last updated", 1,"last_update_id"));
                lastUpdate.add(new FilterMenusModel().new FilterMenuItemsModel("15 "+getString(R.string.days), false, "last updated", 2,"last_update_id"));
                lastUpdate.add(new FilterMenusModel().new FilterMenuItemsModel("30 "+getString(R.string.days), false, "last updated", 3,"last_update_id"));
                lastUpdate.add(new FilterMenusModel().new FilterMenuItemsModel("60 "+getString(R.string.days), false, "last updated", 4,"last_update_id"));
                lastUpdate.add(new FilterMenusModel().new FilterMenuItemsModel("90 "+getString(R.string.days), false, "last updated", 5,"last_update_id"));
                lastUpdate.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.more_90days), false, "last updated", 6,"last_update_id"));
                filterMenus.add(new FilterMenusModel(filterMenus.size() + 1, getString(R.string.last_updated), false, lastUpdate));


                /*Visited In Filter*/
                visitedIn.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.all), false, "Visited in", 0,"visited_in_id"));
                visitedIn.add(new FilterMenusModel().new FilterMenuItemsModel("7 "+getString(R.string.days), false, "Visited in", 1,"visited_in_id"));
                visitedIn.add(new FilterMenusModel().new FilterMenuItemsModel("15 "+getString(R.string.days), false, "Visited in", 2,"visited_in_id"));
                visitedIn.add(new FilterMenusModel().new FilterMenuItemsModel("30 "+getString(R.string.days), false, "Visited in", 3,"visited_in_id"));
                visitedIn.add(new FilterMenusModel().new FilterMenuItemsModel("60 "+getString(R.string.days), false, "Visited in", 4,"visited_in_id"));
                visitedIn.add(new FilterMenusModel().new FilterMenuItemsModel("90 "+getString(R.string.days), false, "Visited in", 5,"visited_in_id"));
                visitedIn.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.more_90days), false, "Visited in", 6,"visited_in_id"));
                visitedIn.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.never), false, "Visited in", 7,"visited_in_id"));
                filterMenus.add(new FilterMenusModel(filterMenus.size() + 1, getString(R.string.visited_in), false, visitedIn));


                /*Called In Filter*/
                calledIn.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.all), false, "Called in", 0,"called_in_id"));
                calledIn.add(new FilterMenusModel().new FilterMenuItemsModel("7 "+getString(R.string.days), false, "Called in", 1,"called_in_id"));
                calledIn.add(new FilterMenusModel().new FilterMenuItemsModel("15 "+getString(R.string.days), false, "Called in", 2,"called_in_id"));
                calledIn.add(new FilterMenusModel().new FilterMenuItemsModel("30 "+getString(R.string.days), false, "Called in", 3,"called_in_id"));
                calledIn.add(new FilterMenusModel().new FilterMenuItemsModel("60 "+getString(R.string.days), false, "Called in", 4,"called_in_id"));
                calledIn.add(new FilterMenusModel().new FilterMenuItemsModel("90 "+getString(R.string.days), false, "Called in", 5,"called_in_id"));
                calledIn.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.more_90days), false, "Called in", 6,"called_in_id"));
                filterMenus.add(new FilterMenusModel(filterMenus.size() + 1, getString(R.string.called_in), false, calledIn));



                // "Created By" always offers "All" (id 0) and "My self", then each user from the
                // last response.
                createdBy.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.all), false, "Created By", 0,"created_by_id"));
                createdBy.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.my_self), false, "Created By", Integer.parseInt(RealmController.getUserId()),"created_by_id"));
                if(createdByUsers != null && createdByUsers.size() > 0){
                    for (int i = 0; i < createdByUsers.size(); i++) {
                        createdBy.add(new FilterMenusModel().new FilterMenuItemsModel(createdByUsers.get(i).getUserName(), false, "Created By",createdByUsers.get(i).getId(),"created_by_id"));
                    }
                }
                filterMenus.add(new FilterMenusModel(filterMenus.size() + 1, getString(R.string.created_by), false, createdBy));


                // The converted menu has no items. Its range travels to the dialog separately
                // through fromDate and toDate.
                if(!isLead){
                    /*Converted Filter*/
                    filterMenus.add(new FilterMenusModel(filterMenus.size() + 1, getString(R.string.converted), false, null));
                }


                LeadFilterDialogNew lfdn = new LeadFilterDialogNew();
                Bundle bundle = new Bundle();
                // The cast works on the ArrayList built above, which is Serializable. The module
                // string tells the dialog whether it is in lead or customer visit mode.
                bundle.putSerializable("menus", (Serializable) filterMenus);
                if (isLead)
                    bundle.putString("module", "leadsVisit");
                else
                    bundle.putString("module", "customersVisit");

                bundle.putString("fromDate",convertedFromDate);
                bundle.putString("toDate",convertedToDate);

                lfdn.setArguments(bundle);
                lfdn.show(getSupportFragmentManager(), lfdn.getTag());

                break;
        }

        return super.onOptionsItemSelected(item);
    }



    /**
     * Keeps the given converted-date range, then reloads from page 0 using the Users, Created By
     * and Progress choices in COMMON_FILTER. Unlike getFilteredList, it checks the connection
     * first and leaves statusType unchanged.
     */
    public void getCustomerFilteredList(String fromDate, String toDate){
        convertedFromDate = fromDate;
        convertedToDate = toDate;
        if (NetworkUtil.isConnectedToInternet(this)) {
            // The option lists are emptied before the request, so an open filter menu built before
            // the response arrives has no server options.
            userRegions.clear();
            viewUsers.clear();
            createdByUsers.clear();
            leadsStatus.clear();
            leadsSource.clear();
            industries.clear();
            leadUserTeam.clear();
            leadList.clear();

            // When a type appears more than once in COMMON_FILTER, the last entry wins because
            // each match overwrites the field.
            for (FilterMenusModel.FilterMenuItemsModel filterItems :
                    Config.COMMON_FILTER) {
                if(filterItems.getType().equalsIgnoreCase("Users")){
                    viewUserId = filterItems.getId();
                }
            }

            for (FilterMenusModel.FilterMenuItemsModel filterItems :
                    Config.COMMON_FILTER) {
                if(filterItems.getType().equalsIgnoreCase("Created By")){
                    createdById = filterItems.getId();
                }
            }

            for (FilterMenusModel.FilterMenuItemsModel filterItems :
                    Config.COMMON_FILTER) {
                if(filterItems.getType().equalsIgnoreCase("Progress")){
                    leadStatusId = filterItems.getId();
                }
            }

            // Paging restarts so the callback replaces the rows and builds a new adapter.
            pageNo = 0;
            preLast = -1;
            getAllLeads();
        }else{
            Toast.makeText(this, R.string.enable_internet_and_retry, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Lead-mode counterpart of getCustomerFilteredList. It reads the same three choices plus
     * Status Type and reloads from page 0 with no connection check.
     */
    public void getFilteredList(){

            userRegions.clear();
            viewUsers.clear();
            createdByUsers.clear();
            leadsStatus.clear();
            leadsSource.clear();
            industries.clear();
            leadUserTeam.clear();
            leadList.clear();

            for (FilterMenusModel.FilterMenuItemsModel filterItems :
                    Config.COMMON_FILTER) {
                if(filterItems.getType().equalsIgnoreCase("Users")){
                    viewUserId = filterItems.getId();
                }
            }

            for (FilterMenusModel.FilterMenuItemsModel filterItems :
                    Config.COMMON_FILTER) {
                if(filterItems.getType().equalsIgnoreCase("Created By")){
                    createdById = filterItems.getId();
                }
            }

            for (FilterMenusModel.FilterMenuItemsModel filterItems :
                    Config.COMMON_FILTER) {
                if(filterItems.getType().equalsIgnoreCase("Progress")){
                    leadStatusId = filterItems.getId();
                }
            }

            // Maps the menu id to the server's status type: "Active" (0) sends 0 and "Lost" (1)
            // sends 2. Any other id keeps the previous value.
            for (FilterMenusModel.FilterMenuItemsModel filterItems :
                    Config.COMMON_FILTER) {
                if(filterItems.getType().equalsIgnoreCase("Status Type")){
                    if(filterItems.getId() == 0){
                        statusType = 0;
                    }else if(filterItems.getId() == 1) {
                        statusType = 2;
                    }
                }
            }

            pageNo = 0;
            preLast = -1;
        getAllLeads();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // COMMON_FILTER is a shared static list, so clearing it keeps this screen's choices out of
        // the next screen that reads it.
        Config.COMMON_FILTER.clear();
        finish();
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
        super.onDestroy();
    }

    /**
     * Reloads page 0 when a "lead_update" local broadcast has isUpdated true. Any other broadcast
     * leaves the list as it is.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean isUpdated = intent.getBooleanExtra("isUpdated", false);
            if(isUpdated){
                // Same reset as the filter methods except the filter fields, so the current
                // selections stay in effect.
                userRegions.clear();
                viewUsers.clear();
                createdByUsers.clear();
                leadsStatus.clear();
                leadsSource.clear();
                industries.clear();
                leadUserTeam.clear();
                leadList.clear();
                pageNo = 0;
                preLast = -1;
                getAllLeads();
            }
        }
    };


}
