/*
 * Shows a paged list of one user's missed visits, fetched from a REST endpoint ten items at a
 * time. onCreate resolves the user id, requests page zero and attaches a scroll listener that asks
 * for the next page when the end of the list is reached. A swipe refresh resets the paging state
 * and reloads page zero. pageNo, totalCount and preLast are shared by the scroll listener, the
 * refresh task and the response callbacks, and rollBackPage undoes a page that failed so it is
 * requested again.
 */
package com.selvitia.toolyt.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.adapters.MissedVisitListAdapter;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.apiResponseModels.VisitsResponse;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.realmDB.tables.VisitListRealm;
import com.selvitia.toolyt.utilities.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MissedVisitsListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.recyclerview_missedvisit) RecyclerView recyclerViewMissedVisit;
    @BindView(R.id.swipe_refresh_leads) SwipeRefreshLayout swipeRefreshMissedVisits;
    @BindView(R.id.layout_no_records) LinearLayout layoutNoRecords;

    @BindView(R.id.iv_no_data) ImageView iv_no_data;
    @BindView(R.id.tv_no_data) TextView tvNoData;

    WrapContentLinearLayoutManager mLayoutManager;
    MissedVisitListAdapter missedVisitListAdapter;
    List<VisitListRealm> visitList;

    int userId = -1;
    int pageNo = 0;
    /**
     * Total number of missed visits reported by the server; the scroll listener stops requesting
     * pages once this many items are loaded.
     */
    int totalCount = 0;

    /**
     * Position that last triggered a page request, so repeated onScrolled calls at the same end
     * position do not send duplicate requests; -1 means none yet.
     */
    int preLast = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_missed_visits_list);
        ButterKnife.bind(this);

        iv_no_data.setVisibility(View.GONE);

        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.missed_space) + RealmController.getLabel(13));
        }

        swipeRefreshMissedVisits.setOnRefreshListener(this);
        swipeRefreshMissedVisits.setColorSchemeColors(getResources().getColor(android.R.color.holo_red_dark),
                getResources().getColor(android.R.color.holo_blue_dark),
                getResources().getColor(android.R.color.holo_green_dark));

        visitList = new ArrayList<>();

        // A missing USER_ID extra yields 0, not -1, so only an explicit -1 switches to the
        // logged-in user's id.
        userId = getIntent().getIntExtra("USER_ID", 0);

        // -1 means the logged-in user's own visits
        if (userId == -1) {

            userId = Integer.parseInt(RealmController.getUserId());
        }

        // The response callback runs later on the main thread, so the layout manager set just
        // below is in place before any adapter is attached.
        getMissedVisits();

        mLayoutManager = new WrapContentLinearLayoutManager(this);
        recyclerViewMissedVisit.setLayoutManager(mLayoutManager);

        try {
            recyclerViewMissedVisit.setOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                    int visibleItemCount = mLayoutManager.getChildCount();
                    int totalItemCount = mLayoutManager.getItemCount();
                    int pastVisibleItems = mLayoutManager.findFirstVisibleItemPosition();
                    // Example: the first visible position is 5 and 5 children are visible, giving
                    // 10; with 10 items loaded this equals totalItemCount, so the end has been
                    // reached.
                    int currentPosition = pastVisibleItems + visibleItemCount;

                    // Load the next page once the end of the list is reached
                    if (currentPosition == totalItemCount) {

                        // Nothing has been loaded yet, so there is no page to follow on from.
                        if (missedVisitListAdapter == null || missedVisitListAdapter.getItemCount() == 0 || visitList.size() == 0)
                            return;

                        if (preLast != currentPosition) {

                            preLast = currentPosition;

                            // Example: with totalCount 23 and 20 items loaded, page 2 is
                            // requested; once all 23 are loaded, no further request is sent.
                            if (totalItemCount < totalCount) {

                                pageNo++;
                                getMissedVisits();
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh() {

        try {
            swipeRefreshMissedVisits.setRefreshing(true);

            // The reset and reload run 2000 ms later, and the spinner is turned off as soon as the
            // request is queued rather than when the response arrives.
            refreshHandler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    // Emptying the list and resetting paging makes the next response take the
                    // page-zero path, which rebuilds the adapter.
                    visitList.clear();
                    if (missedVisitListAdapter != null) {
                        missedVisitListAdapter.notifyDataSetChanged();
                    }
                    pageNo = 0;
                    preLast = -1;
                    totalCount = 0;

                    getMissedVisits();

                    swipeRefreshMissedVisits.setRefreshing(false);
                }
            }, 2000);
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Sends the request for the current pageNo. team_lead_id is always the logged-in user, while
     * user_id may be another user chosen by the caller.
     */
    private void getMissedVisits() {

        showProgressDialog();

        Map<String, String> map = new HashMap<>();
        map.put("team_lead_id", RealmController.getUserId());
        map.put("user_id", String.valueOf(userId));
        map.put("company_id", RealmController.getCompanyId());
        map.put("page_number", String.valueOf(pageNo));
        map.put("number_of_item", "10");

        // Keeps the page number as it was at send time, so rollBackPage can tell whether pageNo
        // has moved since, for example after a refresh.
        final int requestedPage = pageNo;

        Call<VisitsResponse> allMissedVisit = RestClient.getInstance(this).getAllMissedVisit(map);

        allMissedVisit.enqueue(new Callback<VisitsResponse>() {
            @Override
            public void onResponse(Call<VisitsResponse> call, Response<VisitsResponse> response) {

                if (response.isSuccessful()) {

                    // Page zero replaces the list contents; later pages are appended to it.
                    if (pageNo == 0)
                        visitList.clear();

                    visitList.addAll(response.body().getMissedVisits());

                    totalCount = response.body().getActivitiesCount();

                    if (totalCount > 0) {

                        if (pageNo == 0) {

                            // The adapter wraps the same visitList instance, so later appends show
                            // up through notifyDataSetChanged alone.
                            missedVisitListAdapter = new MissedVisitListAdapter(MissedVisitsListActivity.this, visitList);
                            recyclerViewMissedVisit.setAdapter(missedVisitListAdapter);
                            missedVisitListAdapter.notifyDataSetChanged();
                        } else
                            missedVisitListAdapter.notifyDataSetChanged();

                        recyclerViewMissedVisit.setVisibility(View.VISIBLE);
                        layoutNoRecords.setVisibility(View.GONE);

                    } else {

                        // A total of zero from the server hides the list and shows the empty-state
                        // layout instead.
                        recyclerViewMissedVisit.setVisibility(View.GONE);
                        layoutNoRecords.setVisibility(View.VISIBLE);
                        tvNoData.setText(getString(R.string.no_missed_activity));
                    }

                    hideProgressDialog();
                } else {
                    rollBackPage(requestedPage);
                    hideProgressDialog();
                }
            }

            @Override
            public void onFailure(Call<VisitsResponse> call, Throwable t) {

                t.printStackTrace();
                rollBackPage(requestedPage);
                hideProgressDialog();
            }
        });
    }

    /**
     * Example: page 3 fails while pageNo is still 3, so pageNo drops to 2 and preLast to -1, and
     * the next time the end is reached page 3 is requested again. Page zero is never rolled back,
     * and pageNo is left alone if it changed after the request was sent.
     */
    private void rollBackPage(int requestedPage) {

        // A page that did not load is requested again the next time the end is reached.
        if (requestedPage > 0 && pageNo == requestedPage) {

            pageNo--;
            preLast = -1;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.lead_menu, menu);

        // The shared menu's search and filter actions are not used on this screen.
        menu.findItem(R.id.action_search).setVisible(false);
        menu.findItem(R.id.filter).setVisible(false);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {

            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
        finish();
    }

}
