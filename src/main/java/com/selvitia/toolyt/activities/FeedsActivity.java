/*
 * Shows a paged activity feed with a horizontal row of content-type filters, built from the user's
 * privileges, above a vertical list filled by a FeedsViewModel whose LiveData observer merges each
 * FeedsResponse into the shared feedsDataModel list. Every fetch goes through getFeedsData, which
 * builds the request map from pageNo, type and Config.COMMON_FILTER. Scrolling to the end of the
 * list increments pageNo, while swipe-refresh, getFeedsFilterData and a local
 * "notify_type_selection" broadcast reset it to 0. The observer uses pageNo to decide whether to
 * clear the list and rebuild the adapter, and it rolls pageNo back when a page comes back null.
 * The options menu opens a user filter dialog when the response lists users that can be viewed.
 */
package com.selvitia.toolyt.activities;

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

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.adapters.FeedsDataAdapter;
import com.selvitia.toolyt.adapters.FeedsFilterAdpater;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.apiResponseModels.FeedsResponse;
import com.selvitia.toolyt.fragments.LeadFilterDialog;
import com.selvitia.toolyt.models.FeedsDataModel;
import com.selvitia.toolyt.models.FeedsFilterModel;
import com.selvitia.toolyt.models.FilterMenusModel;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.realmDB.tables.MyUsersRealm;
import com.selvitia.toolyt.utilities.Config;
import com.selvitia.toolyt.utilities.NetworkUtil;
import com.selvitia.toolyt.viewModel.FeedsViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class FeedsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.feedsFilterRecycler)
    RecyclerView feedsFilterRecycler;
    @BindView(R.id.feedsRecyclerView)
    RecyclerView feedsRecyclerView;
    @BindView(R.id.swipe_to_refresh)
    SwipeRefreshLayout swipeToRefresh;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.layout_no_records)
    LinearLayout layoutNoRecords;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    /**
     * Zero-based page to request next; page 0 tells the observer to replace the list rather than
     * append to it.
     */
    int pageNo = 0;
    /**
     * The lastVisibleItem value that last triggered a page load; -1 means none, so the next time
     * the list end is reached a load can start.
     */
    int preLast = -1;
    /**
     * Total taken from the latest response; the scroll listener stops paging once the number of
     * loaded items reaches it.
     */
    int totalCount = 0;
    FeedsDataAdapter feedsDataAdapter;
    FeedsFilterAdpater feedsFilterAdpater;
    private List<FeedsFilterModel> feedsFilterModel;
    String userId = "";
    /**
     * Content type id sent as content_type_filter, where 0 means all types and sends an empty
     * string; the observer also uses it to pick the toolbar title from feedsFilterModel.
     */
    int type = 0;
    /**
     * Backing list shared with FeedsDataAdapter; it is cleared and refilled in place, so the
     * adapter sees the changes after notifyDataSetChanged.
     */
    private List<FeedsDataModel> feedsDataModel = new ArrayList<>();
    private FeedsViewModel feedsViewModel;
    LinearLayoutManager mLayoutManager;
    /**
     * User whose feed is shown; when it equals the logged-in id, the header reads as the user's
     * own feeds.
     */
    int viewUserId;
    List<MyUsersRealm> viewUsers;
    /**
     * Controls whether the filter menu item is visible; it is set from each response and applied
     * through invalidateOptionsMenu.
     */
    boolean showUserFilter = false;
    String feedType = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feeds);
        ButterKnife.bind(this);
        mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        feedsRecyclerView.setLayoutManager(mLayoutManager);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(" " + getString(R.string.feeds));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        userId = RealmController.getUserId();
        // Integer.parseInt throws NumberFormatException if the stored user id is not numeric.
        viewUserId = Integer.parseInt(RealmController.getUserId());
        // The filter row must be built before the observer is registered, because onChanged
        // iterates feedsFilterModel.
        getFeedsFilterIcons();
        swipeToRefresh.setOnRefreshListener(this);
        feedsViewModel = ViewModelProviders.of(this).get(FeedsViewModel.class);
        // Runs on the main thread for each posted response; a null response is treated as a failed
        // page.
        feedsViewModel.getFeeds().observe(this, new Observer<FeedsResponse>() {
            @Override
            public void onChanged(FeedsResponse feedsResponse) {
                if (swipeToRefresh.isRefreshing()) {
                    swipeToRefresh.setRefreshing(false);
                }
                if (feedsResponse != null) {
                    viewUsers = feedsResponse.getViewUsers();
                    totalCount = feedsResponse.getTotalCount();
                    String userName = "";
                    // For any viewUserId other than the logged-in user, the label comes from the
                    // Users entry in Config.COMMON_FILTER; with several such entries the last one
                    // wins, and with none userName stays empty.
                    if (viewUserId == Integer.parseInt(RealmController.getUserId())) {
                        userName = userName + getString(R.string.my);
                    } else {
                        for (FilterMenusModel.FilterMenuItemsModel temp : Config.COMMON_FILTER) {
                            if (temp.getType().equalsIgnoreCase("Users")) {
                                viewUserId = temp.getId();
                                userName = temp.getValue() + "'s";
                            }
                        }
                    }
                    tvUserName.setText(String.format("%s " + getString(R.string.feeds), userName));
                    // Looks up the title for the current type; if no filter has that id, the title
                    // keeps its previous text.
                    for (FeedsFilterModel model : feedsFilterModel) {
                        if (model.getId() == type) {
                            feedType = model.getText();
                            getSupportActionBar().setTitle(feedType);
                        }
                    }
                    if (viewUsers != null) {
                        showUserFilter = viewUsers.size() > 0;
                    } else {
                        showUserFilter = false;
                    }
                    // Rebuilds the menu so that onCreateOptionsMenu applies the new
                    // showUserFilter.
                    invalidateOptionsMenu();
                    // Page 0 replaces the list and later pages append to it; for example, page 0
                    // with 20 items followed by page 1 with 20 items gives 40 items in the same
                    // adapter.
                    if (pageNo == 0) {
                        feedsDataModel.clear();
                    }
                    feedsDataModel.addAll(feedsResponse.getActivity());
                    // The empty state shows when nothing is loaded or when the server reports
                    // totalCount 0, even if items arrived.
                    if (feedsDataModel != null && feedsDataModel.size() > 0 && totalCount > 0) {
                        layoutNoRecords.setVisibility(View.GONE);
                        swipeToRefresh.setVisibility(View.VISIBLE);
                        feedsRecyclerView.setItemAnimator(new DefaultItemAnimator());
                        // Only page 0 creates a new adapter and later pages reuse it; the scroll
                        // listener returns while the adapter is null, so no later page is
                        // requested before the adapter exists.
                        if (pageNo == 0) {
                            feedsDataAdapter = new FeedsDataAdapter(FeedsActivity.this, feedsDataModel, feedsRecyclerView, feedType);
                            feedsRecyclerView.setAdapter(feedsDataAdapter);
                        }
                        feedsDataAdapter.notifyDataSetChanged();
                    } else {
                        layoutNoRecords.setVisibility(View.VISIBLE);
                        swipeToRefresh.setVisibility(View.GONE);
                        ivNoData.setImageResource(R.drawable.ic_feeds_1);
                        tvNoData.setText(getString(R.string.no_feeds_found));
                    }
                } else if (pageNo > 0) {
                    pageNo--;
                    preLast = -1;
                }
                // Dismisses the dialog shown by getFeedsData on both the success path and the
                // failure path.
                hideProgressDialog();
            }
        });
        // Without a connection nothing is fetched, and the list stays empty until a refresh or a
        // broadcast calls getFeedsData.
        if (NetworkUtil.isConnectedToInternet(this)) {
            type = 0;
            getFeedsData();
        } else {
            NetworkUtil.noConnectivityDialog(this);
        }
        feedsRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int lastVisibleItem;
                int visibleItemCount = mLayoutManager.getChildCount();
                int totalItemCount = mLayoutManager.getItemCount();
                // Position just past the last visible row; when it equals totalItemCount, the
                // final item is on screen. For example, first visible 15 plus 5 children gives 20,
                // which matches 20 items, so the end has been reached.
                lastVisibleItem = mLayoutManager.findFirstVisibleItemPosition() + visibleItemCount;
                if (lastVisibleItem == totalItemCount) {
                    if (feedsDataAdapter == null || feedsDataAdapter.getItemCount() == 0 || feedsDataModel.size() == 0)
                        return;
                    if (preLast != lastVisibleItem) { //to avoid multiple calls for last item
                        preLast = lastVisibleItem;
                        // Requests the next page only while fewer items are loaded than
                        // totalCount; with 40 of 45 loaded one more page is fetched, and with 45
                        // of 45 paging stops.
                        if (totalItemCount < totalCount) {
                            pageNo++;
                            getFeedsData();
                        }
                    }
                }
            }
        });
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, new IntentFilter("notify_type_selection"));
    }

    /**
     * Handles a content-type selection by restarting from page 0 with an emptied list, so items of
     * the previous type do not show while the new page loads.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reads the selected type id from the "id" extra; a missing extra gives 0, which means
            // all types.
            type = intent.getIntExtra("id", 0);
            pageNo = 0;
            preLast = -1;
            feedsDataModel.clear();
            // The adapter stays null until the first non-empty page has been shown.
            if (feedsDataAdapter != null) {
                feedsDataAdapter.notifyDataSetChanged();
            }
            getFeedsData();
        }
    };

    /**
     * The All entry (id 0) is always added and starts selected, and each other type is added only
     * when the matching privilege allows it. These ids are the values sent as content_type_filter
     * and matched against type in the observer.
     */
    public void getFeedsFilterIcons() {
        feedsFilterModel = new ArrayList<>();
        feedsFilterModel.add(new FeedsFilterModel(0, R.drawable.ic_feeds_toolyt, R.drawable.ic_feeds_grey, R.color.feeds_red, getString(R.string.all), true));
        if (RealmController.getPrivileges().isCustomerAdd())
            feedsFilterModel.add(new FeedsFilterModel(2, R.drawable.ic_customers, R.drawable.ic_customers_grey, R.color.feeds_red, RealmController.getLabel(2), false));
        if (RealmController.getPrivileges().isLeadAdd())
            feedsFilterModel.add(new FeedsFilterModel(3, R.drawable.ic_leads, R.drawable.ic_leads_grey, R.color.feeds_orange, RealmController.getLabel(1), false));
        if (RealmController.getPrivileges().isOrderView())
            feedsFilterModel.add(new FeedsFilterModel(5, R.drawable.ic_orders, R.drawable.ic_orders_grey, R.color.feeds_orange, getString(R.string.order), false));
        if (RealmController.getPrivileges().isExpenseAdd())
            feedsFilterModel.add(new FeedsFilterModel(6, R.drawable.ic_expenses, R.drawable.ic_expenses_grey, R.color.feeds_orange, getString(R.string.expense), false));
        if (RealmController.getPrivileges().isTaskAdd())
            feedsFilterModel.add(new FeedsFilterModel(7, R.drawable.ic_tasks, R.drawable.ic_tasks_grey, R.color.feeds_red, RealmController.getLabel(39), false));
        if (RealmController.getPrivileges().isVisitView())
            feedsFilterModel.add(new FeedsFilterModel(8, R.drawable.ic_visits, R.drawable.ic_visits_grey, R.color.feeds_lblue, RealmController.getLabel(13), false));
        if (RealmController.getPrivileges().isAttendanceView())
            feedsFilterModel.add(new FeedsFilterModel(10, R.drawable.ic_attendance, R.drawable.ic_attendance_grey, R.color.feeds_red, getString(R.string.attendance), false));
        if (RealmController.getPrivileges().isOpportunityView())
            feedsFilterModel.add(new FeedsFilterModel(11, R.drawable.ic_deals, R.drawable.ic_deals_grey, R.color.feeds_green, RealmController.getLabel(18), false));
        if (RealmController.getPrivileges().isServiceJobView())
            feedsFilterModel.add(new FeedsFilterModel(12, R.drawable.ic_jobs, R.drawable.ic_jobs_grey, R.color.feeds_red, getString(R.string.jobs), false));
        if (RealmController.getPrivileges().isLeaveApply())
            feedsFilterModel.add(new FeedsFilterModel(13, R.drawable.ic_leave, R.drawable.ic_leaves_grey, R.color.feeds_blue, RealmController.getLabel(25), false));
        if (RealmController.getPrivileges().isFormMenuView())
            feedsFilterModel.add(new FeedsFilterModel(14, R.drawable.ic_list_1, R.drawable.ic_list_grey, R.color.feeds_blue, getString(R.string.approval), false));
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        feedsFilterRecycler.setLayoutManager(mLayoutManager);
        feedsFilterAdpater = new FeedsFilterAdpater(feedsFilterModel, this);
        feedsFilterRecycler.setAdapter(feedsFilterAdpater);
    }

    /**
     * Restarts paging at page 0 with the current type and filters; unlike the broadcast handler,
     * it keeps the current items until the response replaces them.
     */
    public void getFeedsFilterData() {
        pageNo = 0;
        preLast = -1;
        getFeedsData();
    }

    /**
     * Builds the request and hands the call to the view model, whose LiveData delivers the result
     * to the observer registered in onCreate.
     */
    public void getFeedsData() {
        showProgressDialog();
        Map<String, String> request = new HashMap<>();
        request.put("company_id", RealmController.getCompanyId());
        request.put("team_lead_id", RealmController.getUserId());
        request.put("page_number", String.valueOf(pageNo));
        if (type != 0) {
            request.put("content_type_filter", String.valueOf(type));
        } else {
            request.put("content_type_filter", "");
        }
        // Each common filter adds its field name and id to the request; a Users filter writes
        // user_id, which skips the default below. A later entry with the same field name
        // overwrites an earlier one.
        if (Config.COMMON_FILTER != null && Config.COMMON_FILTER.size() > 0) {
            for (int i = 0; i < Config.COMMON_FILTER.size(); i++) {
                request.put(Config.COMMON_FILTER.get(i).getFieldName(), String.valueOf(Config.COMMON_FILTER.get(i).getId()));
            }
        }
        // Falls back to the logged-in user when no filter selected a user.
        if (!request.containsKey("user_id"))
            request.put("user_id", RealmController.getUserId());
        // Keeps viewUserId in step with the Users filter so that the observer labels the header
        // for that user; this loop has no null check, so COMMON_FILTER must be non-null here.
        for (FilterMenusModel.FilterMenuItemsModel temp : Config.COMMON_FILTER) {
            if (temp.getType().equalsIgnoreCase("Users")) {
                viewUserId = temp.getId();
            }
        }
        Call<FeedsResponse> call = RestClient.getInstance(this).getFeeds(request);
        feedsViewModel.getFeeds(call);
    }

    @Override
    public void onRefresh() {
        swipeToRefresh.setRefreshing(true);
        refreshHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                pageNo = 0;
                preLast = -1;
                getFeedsData();
                swipeToRefresh.setRefreshing(false);
            }
        }, 2000);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_filter, menu);
        MenuItem item = menu.findItem(R.id.filter);
        // Hidden until a response lists at least one user that can be viewed.
        item.setVisible(showUserFilter);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.filter) {
            // Offers Myself (the logged-in id), All (id 0) and each viewable user, each with type
            // Users and field user_id, which are the same keys getFeedsData and the observer read
            // from Config.COMMON_FILTER.
            List<FilterMenusModel> menusModels = new ArrayList<>();
            List<FilterMenusModel.FilterMenuItemsModel> userFilterModel = new ArrayList<>();
            if (viewUsers != null && viewUsers.size() > 0) {
                userFilterModel.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.my_self), false, "Users", Integer.parseInt(RealmController.getUserId()), "user_id"));
                userFilterModel.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.all), false, "Users", 0, "user_id"));
                for (int i = 0; i < viewUsers.size(); i++) {
                    userFilterModel.add(new FilterMenusModel().new FilterMenuItemsModel(viewUsers.get(i).getUserName(), false, "Users", viewUsers.get(i).getId(), "user_id"));
                }
                menusModels.add(new FilterMenusModel(0, getString(R.string.users), true, userFilterModel));
            }
            LeadFilterDialog leadFilterDialog = new LeadFilterDialog();
            Bundle bundle = new Bundle();
            // The cast holds because ArrayList is Serializable; an empty list is passed when there
            // are no viewable users.
            bundle.putSerializable("menus", (Serializable) menusModels);
            bundle.putString("module", "feeds");
            leadFilterDialog.setArguments(bundle);
            leadFilterDialog.show(getSupportFragmentManager(), leadFilterDialog.getTag());
        } else if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Clears the shared filters after leaving, so the next feed screen starts unfiltered.
        Config.COMMON_FILTER.clear();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate so the receiver does not outlive the activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
        super.onDestroy();
    }
}
