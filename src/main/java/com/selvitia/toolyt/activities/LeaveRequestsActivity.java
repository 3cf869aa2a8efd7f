/*
 * Shows the current user's leave requests as a paged list fetched from the server, keyed by user
 * id, company id and page number. getLeaveRequests is the single fetch path: page 0 replaces the
 * list and builds a fresh adapter or shows the empty-state text, while any later page is appended.
 * The scroll listener advances pageNumber when the end of the list is reached and fewer items than
 * the server's total are loaded. Swipe-to-refresh, onResume after isUpdated is set, and
 * getFilteredLeaves reset pageNumber and preLast before asking for page 0.
 */
package com.selvitia.toolyt.activities;

import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.adapters.LeaveAdapter;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.apiResponseModels.LeaveRequests;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.realmDB.tables.LeaveRequestsRealm;
import com.selvitia.toolyt.utilities.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LeaveRequestsActivity extends BaseActivity
{
    Toolbar toolbar;
    List<LeaveRequestsRealm> leaveRequests = new ArrayList<>();
    LeaveAdapter leaveAdapter;
    Dialog dialog;
    RecyclerView listViewSwipe;
    WrapContentLinearLayoutManager mLayoutManager;
    /**
     * Zero-based page sent as page_number; in the response it decides whether the list is replaced
     * (0) or appended to.
     */
    int pageNumber = 0;
    /**
     * Total count from the last successful response; paging stops once the loaded item count
     * reaches it.
     */
    int totalCount = 0;
    /**
     * When set, onResume clears it and requests the first page again.
     */
    public static boolean isUpdated;
    /**
     * End position that last triggered a page request, so repeated onScrolled calls at the same
     * end do not request a page twice; -1 lets the next end-of-list reach fire.
     */
    int preLast = -1;
    public static boolean isLoading;

    SwipeRefreshLayout swipeLayout;
    TextView noRequests;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_request);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(String.format("%s", RealmController.getLabel(25)) + " Requests");
        }

        listViewSwipe = (RecyclerView) findViewById(R.id.leave_requests_list);
        swipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipeLayout);
        noRequests = findViewById(R.id.no_requests);

        mLayoutManager = new WrapContentLinearLayoutManager(this);
        listViewSwipe.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int visibleItemCount = mLayoutManager.getChildCount();
                int totalItemCount = mLayoutManager.getItemCount();
                int firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();
                // Position just past the last visible row; e.g. first visible 6 with 4 rows on
                // screen gives 10, which equals a 10-item list and counts as the end.
                int lUserViewed = firstVisibleItem + visibleItemCount;

                // Load the next page once the end of the list is reached
                if (lUserViewed == totalItemCount)
                {
                    if (leaveAdapter == null)
                        return;
                    if (leaveAdapter.getItemCount()==0)
                        return;
                    if (leaveRequests.size() == 0)
                        return;
                    // Worked case: 10 of 25 loaded, end reached at 10, so preLast becomes 10 and
                    // page 1 is requested; further events at 10 are skipped, the next request
                    // comes at 20, and at 25 none is made because 25 is not below totalCount.
                    if (preLast != lUserViewed) {
                        preLast = lUserViewed;
                        if (totalItemCount < totalCount) {
                            pageNumber++;
                            getLeaveRequests();
                        }
                    }
                }
            }
        });

        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeLayout.setRefreshing(true);
                // Page 0 is requested after 2000 ms; the refresh spinner is turned off once the
                // request is queued, and the progress dialog covers the network wait.
                refreshHandler.postDelayed(() -> {
                    pageNumber = 0;
                    preLast = -1;
                    getLeaveRequests();

                    swipeLayout.setRefreshing(false);
                }, 2000);
            }
        });

        getLeaveRequests();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isUpdated) {
            isUpdated = false;
            pageNumber = 0;
            preLast = -1;
            getLeaveRequests();
        }
    }

    public void getFilteredLeaves() {
        pageNumber = 0;
        preLast = -1;
        getLeaveRequests();
    }

    public void getLeaveRequests(){
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("user_id", RealmController.getUserId());
        map.put("company_id", RealmController.getCompanyId());
        map.put("page_number", String.valueOf(pageNumber));
        RestClient.getInstance(this).getLeaveRequestNotification(map).enqueue(new Callback<LeaveRequests>() {
            @Override
            public void onResponse(Call<LeaveRequests> call, Response<LeaveRequests> response) {
                if (response.isSuccessful()) {
                    totalCount = response.body().getTotalCount();
                    if (pageNumber == 0) {
                        // The old list is emptied and replaced by the response's list; a null or
                        // empty result hides the list and shows the no-requests text.
                        leaveRequests.clear();
                        leaveRequests = response.body().getLeaveRequests();
                        if (leaveRequests != null && leaveRequests.size() > 0) {
                            listViewSwipe.setVisibility(View.VISIBLE);
                            noRequests.setVisibility(View.GONE);
                            // Every page-0 load attaches a new adapter over the fresh list.
                            listViewSwipe.setLayoutManager(mLayoutManager);
                            leaveAdapter = new LeaveAdapter(LeaveRequestsActivity.this, leaveRequests);
                            listViewSwipe.setAdapter(leaveAdapter);
                            leaveAdapter.notifyDataSetChanged();
                        } else {
                            listViewSwipe.setVisibility(View.GONE);
                            noRequests.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Later pages are appended to leaveRequests and the existing adapter is
                        // notified.
                        leaveRequests.addAll(response.body().getLeaveRequests());
                        leaveAdapter.notifyDataSetChanged();
                    }
                    hideProgressDialog();
                } else {
                    hideProgressDialog();
                }
            }

            @Override
            public void onFailure(Call<LeaveRequests> call, Throwable t) {
                // A failed later page is given back by stepping pageNumber down and clearing
                // preLast, so reaching the end again retries the same page; a failed page 0
                // changes nothing.
                if (pageNumber > 0) {
                    pageNumber--;
                    preLast = -1;
                }
                hideProgressDialog();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The toolbar Up button acts like Back; the item is still passed to the superclass.
        if(item.getItemId()==android.R.id.home)
        {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        finish();
    }

}
