/*
 * Shows leave policies and a paged list of leave requests, and lets a team lead switch between
 * team members' leaves. Every load goes through getLeaveDetails, which builds the request map from
 * the current page, filters and selected user and hands the Retrofit call to LeaveViewModel.
 * Results come back through the LiveData observer set in onCreate, which rebuilds or extends the
 * list and refreshes the policy strip, the spinner and the menu. The scroll listener, swipe
 * refresh, spinner and observer share pageNumber, isRequestRunning, userId and the static
 * isLoading flag, and only the observer clears isRequestRunning after a request.
 */
package com.selvitia.toolyt.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.adapters.LeaveGridViewAdapter;
import com.selvitia.toolyt.adapters.LeaveManagementAdapter;
import com.selvitia.toolyt.adapters.MyUsersAdapter;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.apiResponseModels.LeaveDetails;
import com.selvitia.toolyt.fragments.LeadFilterDialog;
import com.selvitia.toolyt.models.FilterMenusModel;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.realmDB.tables.LeavePolicyRealm;
import com.selvitia.toolyt.realmDB.tables.LeaveRequestsRealm;
import com.selvitia.toolyt.realmDB.tables.MyUsersRealm;
import com.selvitia.toolyt.utilities.Config;
import com.selvitia.toolyt.viewModel.LeaveViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class LeaveManagement extends BaseActivity {

    /**
     * Despite its name this is a RecyclerView that, given a horizontal LinearLayoutManager below,
     * shows the leave policies as a strip.
     */
    RecyclerView gridView;
    ListView listView;
    List<LeaveRequestsRealm> leaveRequests;
    List<LeavePolicyRealm> leavePolicies;
    LeaveGridViewAdapter leaveGridViewAdapter;
    LeaveManagementAdapter leaveManagementAdapter;
    Toolbar toolbar;
    TextView noLeaves;
    Dialog dialog;
    boolean showTeamView = false;
    Spinner userSpinner;
    ImageView ivAddLeave;
    MyUsersAdapter userSpinnerAdapter;
    /**
     * pageNumber is zero-based: 0 means the next result replaces the list, and any higher value
     * appends to it.
     */
    int pageNumber = 0, viewUserId;
    /**
     * Total count of leave requests reported by the server, compared with the loaded count to
     * decide whether scrolling should fetch another page.
     */
    int totalCount = 0;
    /**
     * Static, so it can be set from outside this instance; onResume then clears it and reloads
     * from page 0.
     */
    public static boolean isUpdated;
    LeaveViewModel leaveViewModel;
    SwipeRefreshLayout swipeLayout;

    /**
     * The user whose leaves are requested when no filter supplies a user_id. It starts as the
     * signed-in user and changes when a spinner entry is picked.
     */
    String userId= "";
    List<MyUsersRealm> userModel = new ArrayList<>();

    /**
     * Static flag that stays true until a spinner entry is picked. While it is true, each data
     * update rebuilds the spinner adapter and the spinner's own first selection is ignored.
     */
    public static boolean isLoading= true;
    /**
     * True from the moment getLeaveDetails is called until the observer runs, which stops the
     * scroll listener from asking for the same page twice.
     */
    boolean isRequestRunning = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_management);
        isLoading = true;

        toolbar= findViewById(R.id.toolbar);
        gridView= findViewById(R.id.grid_view_image_text);
        listView= findViewById(R.id.leave_management_list);
        userSpinner= findViewById(R.id.team_view_spinner);
        noLeaves= findViewById(R.id.no_leaves_applied);
        ivAddLeave = findViewById(R.id.iv_add);
        swipeLayout = findViewById(R.id.swipeLayout);

        LinearLayoutManager linearLayoutManager= new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        gridView.setLayoutManager(linearLayoutManager);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null)
        {
            getSupportActionBar().setTitle(" " + String.format("%s", RealmController.getLabel(25)));
        }
        // The add button is hidden from users without the leave-apply privilege, and the click
        // handler checks that privilege again before opening AddLeaveRequest.
        if (!RealmController.getPrivileges().isLeaveApply()) {
            ivAddLeave.setVisibility(View.GONE);
        }
        ivAddLeave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (RealmController.getPrivileges().isLeaveApply()) {
                    Intent intent1 = new Intent(LeaveManagement.this, AddLeaveRequest.class);
                    startActivity(intent1);
                }
            }
        });

        userId= RealmController.getUserId();

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // True once the last row is on screen. For example, with 10 rows loaded,
                // totalCount 25 and no request running, reaching row 10 raises pageNumber from 0
                // to 1 and fetches the next page; once 25 rows are loaded nothing more is
                // requested.
                if (firstVisibleItem + visibleItemCount == totalItemCount) {

                    // Paging is skipped while nothing is loaded, which also avoids using the
                    // adapter before the first result has created it.
                    if (leaveManagementAdapter == null || leaveManagementAdapter.getCount() <= 0)
                    {
                        return;
                    }
                    if (leaveManagementAdapter.getCount() < totalCount && !isRequestRunning) {
                        pageNumber++;
                        getLeaveDetails();
                    };
                }
            }
        });
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload is delayed by two seconds, and the refresh indicator is turned off as
                // soon as the request is sent, not when the data arrives.
                swipeLayout.setRefreshing(true);
                refreshHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageNumber = 0;
                        getLeaveDetails();
                        swipeLayout.setRefreshing(false);
                    }
                }, 2000);
            }
        });

        leaveViewModel = ViewModelProviders.of(this).get(LeaveViewModel.class);

        // Results of every getLeaveDetails call arrive here through the LiveData returned by
        // getLeaves(), observed for this activity's lifecycle.
        leaveViewModel.getLeaves().observe(this, new Observer<LeaveDetails>() {
            @Override
            public void onChanged(LeaveDetails leaveDetails) {
                // A null result changes nothing on screen, but the code after this block still
                // clears isRequestRunning and hides the dialog.
                if (leaveDetails != null)
                {
                    leavePolicies = leaveDetails.getLeavePolicies();
                    totalCount = leaveDetails.getTotalCount();
                    userModel = leaveDetails.getViewUsers();

                    // Page 0 builds a new adapter over the fresh list. Later pages append to
                    // leaveRequests and rely on notifyDataSetChanged to redraw.
                    if (pageNumber == 0)
                    {
                        leaveRequests = leaveDetails.getLeaveApplied();
                        leaveManagementAdapter = new LeaveManagementAdapter(LeaveManagement.this,leaveRequests);
                        listView.setAdapter(leaveManagementAdapter);
                    } else
                    {
                        leaveRequests.addAll(leaveDetails.getLeaveApplied());
                    }
                    leaveManagementAdapter.notifyDataSetChanged();

                    // When no requests are loaded, the empty-state text is shown in place of the
                    // list.
                    if (leaveRequests != null && leaveRequests.size() > 0) {
                        noLeaves.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                    } else {
                        noLeaves.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    }

                    // The policy strip is rebuilt on every update, appended pages included.
                    leaveGridViewAdapter= new LeaveGridViewAdapter(LeaveManagement.this,leavePolicies);
                    gridView.setAdapter(leaveGridViewAdapter);

                    // A missing user list is treated as empty, which hides the spinner. A
                    // non-empty one turns on the filter menu item through invalidateOptionsMenu.
                    if (userModel == null)
                    {
                        userModel = new ArrayList<>();
                    }
                    if (userModel.size() > 0)
                    {
                        showTeamView = true;
                        invalidateOptionsMenu();
                        // The spinner adapter is created only while isLoading is true. After a
                        // user is picked, later updates keep the existing adapter and its
                        // selection.
                        if (isLoading)
                        {
                            userSpinnerAdapter= new MyUsersAdapter(LeaveManagement.this,userModel, R.layout.spinner_list_item, R.id.text1);
                            userSpinner.setAdapter(userSpinnerAdapter);
                        }
                    } else
                    {
                        userSpinner.setVisibility(View.GONE);
                    }

                    userSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            // Position 0 while isLoading is still true is the selection the
                            // spinner makes by itself once its adapter is set, so it is ignored.
                            // Any other pick switches userId to that user and reloads from page 0.
                            if (i == 0 && isLoading)
                            {
                                isLoading = true;
                            }
                            else
                            {
                                isLoading = false;
                                userId = String.valueOf(userSpinnerAdapter.getItem(i).getId());
                                pageNumber = 0;
                                getLeaveDetails();
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });
                }
                // Reached for null and non-null results alike, so paging can resume after every
                // response the ViewModel delivers.
                isRequestRunning = false;
                hideProgressDialog();
            }
        });
        // First load: page 0 for the signed-in user, plus any filters already held in
        // Config.COMMON_FILTER.
        getLeaveDetails();
    }


    @Override
    public void onResume() {
        super.onResume();
        if (isUpdated)
        {
            isUpdated = false;
            getFilteredLeaves();
        }
    }

    /**
     * Empties the cached team list and reloads from the first page; the filters themselves are
     * read from Config.COMMON_FILTER inside getLeaveDetails.
     */
    public void getFilteredLeaves() {
        userModel.clear();
        pageNumber = 0;
        getLeaveDetails();
    }
    /**
     * Marks a request as running and shows the progress dialog before building the request map.
     * The ViewModel carries out the call, and the observer ends both states.
     */
    public void getLeaveDetails() {
        isRequestRunning = true;
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("team_lead_id", RealmController.getUserId());
        map.put("company_id", RealmController.getCompanyId());
        map.put("page_number", String.valueOf(pageNumber));
        // Each shared filter adds a field-name-to-id pair, so a filter can override any key set
        // above. If one has field name user_id and id 42, the request asks for user 42 and the
        // spinner's userId is not sent.
        if(Config.COMMON_FILTER!=null && Config.COMMON_FILTER.size()>0){
            for (int i = 0; i < Config.COMMON_FILTER.size(); i++) {
                map.put(Config.COMMON_FILTER.get(i).getFieldName(),String.valueOf(Config.COMMON_FILTER.get(i).getId()));
            }
        }

        if(!map.containsKey("user_id")){
            map.put("user_id", userId);
        }

        Call<LeaveDetails> viewLeaves = RestClient.getInstance(this).viewLeave(map);
        leaveViewModel.getLeaves(viewLeaves);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_leave_filter, menu);
        MenuItem notificationItem= menu.findItem(R.id.leave_notification);
        // The notification entry is shown only to users with the leave-approve privilege. The
        // filter entry appears once a non-empty team list has been received.
        notificationItem.setVisible(RealmController.getPrivileges().isLeaveApprove());
        MenuItem filterItem= menu.findItem(R.id.filter);
        filterItem.setVisible(showTeamView);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.leave_notification:
                startActivity(new Intent(this, LeaveRequestsActivity.class));
                break;

            case R.id.filter:
                List<FilterMenusModel> filterMenus = new ArrayList<>();
                List<FilterMenusModel.FilterMenuItemsModel> userMenuItems = new ArrayList();
                FilterMenusModel.FilterMenuItemsModel fmi = null;
                // The Users menu lists "my self" with the signed-in user's ID, then each team
                // member, all tagged with field name user_id, the key getLeaveDetails checks
                // before falling back to userId. With no team list, the dialog gets an empty menu
                // list.
                if (userModel != null && userModel.size() > 0) {
                    fmi = new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.my_self), false, "User", Integer.parseInt(RealmController.getUserId()), "user_id");
                    userMenuItems.add(fmi);

                    for (int i = 0; i < userModel.size(); i++) {
                        fmi = new FilterMenusModel().new FilterMenuItemsModel(userModel.get(i).getUserName(), false, "User", userModel.get(i).getId(), "user_id");
                        userMenuItems.add(fmi);
                    }

                    FilterMenusModel fm2 = new FilterMenusModel(2, getString(R.string.users), false, userMenuItems);
                    filterMenus.add(fm2);
                }
                LeadFilterDialog leadFilterDialog = new LeadFilterDialog();
                Bundle bundle = new Bundle();
                // The ArrayList is cast to Serializable so it fits into the Bundle.
                bundle.putSerializable("menus", (Serializable) filterMenus);
                bundle.putString("module", "leave_management");
                leadFilterDialog.setArguments(bundle);
                leadFilterDialog.show(getSupportFragmentManager(), leadFilterDialog.getTag());
                break;
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // COMMON_FILTER is static, so it is emptied on leaving; otherwise the next getLeaveDetails
        // call that reads it would still send these filters.
        Config.COMMON_FILTER.clear();
        finish();
    }

}
