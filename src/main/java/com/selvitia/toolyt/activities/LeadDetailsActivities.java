/*
 * Shows one customer's activity history as a list that loads a further page when the user scrolls
 * to the end. onCreate attaches a scroll listener and asks for page 1. Each reply appends its
 * activities to a shared list (page 1 clears it first), records the server's total count and
 * refreshes the list through setFeeds. The listener asks for the next page only when the last
 * loaded row is visible, fewer rows than the total are loaded, and that end position has not
 * already triggered a load. The customer id comes from LeadDetailsActivity.id.
 */
package com.selvitia.toolyt.activities;

import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.adapters.LeadDetailsActivityAdapter;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.models.ActivityModel;
import com.selvitia.toolyt.models.LeadDetailsActivityModel;
import com.selvitia.toolyt.models.LeadDetailsModel;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.realmDB.tables.CustomersListRealm;
import com.selvitia.toolyt.ui.AppDialog;
import com.selvitia.toolyt.utilities.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LeadDetailsActivities extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.leadsActivityListView)
    RecyclerView rvLeadsActivity;
    LeadDetailsActivityAdapter mAdapter;
    /**
     * Filled only by getFeeds; the list on screen is built from activities.
     */
    private List<LeadDetailsActivityModel> activityList = new ArrayList<>();
    List<ActivityModel> activities = new ArrayList<>();
    WrapContentLinearLayoutManager mLayoutManager;
    /**
     * pageNo is the 1-based page last requested, totalCount is the server's count of all
     * activities, and preLast is the end position that last triggered a load (-1 for none).
     */
    int pageNo = 1, totalCount = 0, preLast = -1;
    /**
     * Read by getFeeds to choose the customer and the endpoint.
     */
    public static long leadId;
    Dialog mProgressDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lead_activities);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.activities));
        }
        rvLeadsActivity.setNestedScrollingEnabled(true);
        mLayoutManager = new WrapContentLinearLayoutManager(this);
        rvLeadsActivity.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

                // For example, 5 visible rows starting at position 15 give 20, which equals an
                // item count of 20 once the bottom is reached.
                int visibleItemCount = mLayoutManager.getChildCount(),//number of visible items
                        totalItemCount = mLayoutManager.getItemCount(),//total items
                        scrollOutItems = mLayoutManager.findFirstVisibleItemPosition(),//items that have been scrolled out
                        lastVisibleItem = visibleItemCount + scrollOutItems;

                if (lastVisibleItem == totalItemCount) {
                    if (mAdapter == null) return;
                    if (mAdapter.getItemCount() == 0) return;
                    if (activities.size() == 0) return;
                    // Each end position loads once. At 20 rows with a total of 45, page 2 is
                    // requested, and scrolling at 20 again does nothing until the list grows.
                    if (preLast != lastVisibleItem) {
                        preLast = lastVisibleItem;
                        if (totalItemCount < totalCount) {
                            pageNo = pageNo + 1;
                            getActivityDetails();
                        }
                    }
                }

            }
        });
        // Cleared before the first load so the first time the end is reached it can trigger the
        // next page.
        preLast = -1;
        getActivityDetails();
    }

    @Override
    public void showProgressDialog() {
        try {
            if (mProgressDialog == null) {
                mProgressDialog = AppDialog.getProgress(this);
            }
            mProgressDialog.show();
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }


    @Override
    public void hideProgressDialog() {
        try {
            if (mProgressDialog != null) {
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                mProgressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests page pageNo with no progress dialog. Only a reply with status 1 and a non-null
     * activity list changes the data.
     */
    private void getActivityDetails() {
        Map<String, String> map = new HashMap<>();
        map.put("company_id", RealmController.getCompanyId());
        map.put("customer_id", String.valueOf(LeadDetailsActivity.id));
        map.put("user_id", RealmController.getUserId());
        map.put("page_number", String.valueOf(pageNo));

        RestClient.getInstance(this).customerActivity(map).enqueue(new Callback<LeadDetailsModel>() {
            @Override
            public void onResponse(Call<LeadDetailsModel> call, Response<LeadDetailsModel> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 1 && response.body().getActivities() != null) {

                        // Clearing on page 1 makes a reload replace the list instead of
                        // duplicating it.
                        if (pageNo == 1)
                            activities.clear();

                        activities.addAll(response.body().getActivities());
                        totalCount = response.body().getTotalCount();
                        setFeeds();
                    }
                }
            }

            // These requests show no dialog, so there is nothing to hide. A failed later page
            // steps pageNo back and clears preLast so reaching the end requests it again.
            @Override
            public void onFailure(Call<LeadDetailsModel> call, Throwable t) {
                if (pageNo > 1) {
                    pageNo = pageNo - 1;
                    preLast = -1;
                }
            }
        });
    }



    /**
     * Fetches the lead or customer details form: a getLeadOrCustomer() of 0 selects the lead
     * endpoint, and any other value selects the customer one. The reply's "activities" array is
     * parsed into activityList.
     */
    private void getFeeds() {
        showProgressDialog();
        CustomersListRealm realm = RealmController.getCustomerDetails(leadId);

        Map<String, String> params = new HashMap<>();
        params.put("_token", "");
        params.put("company_id", RealmController.getCompanyId());
        params.put("user_id", RealmController.getUserId());
        params.put("customer_id", String.valueOf(leadId));

        Call<ResponseBody> call = RestClient.getInstance(this).getLeadDetails(realm.getLeadOrCustomer() == 0 ? "app/get_lead_details_form" : "app/get_customer_details_form", params);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {

                    try {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        JSONArray LeadObj = jsonObject.getJSONArray("activities");

                        for (int i = 0; i < LeadObj.length(); i++) {
                            JSONObject obj = LeadObj.getJSONObject(i);
                            activityList.add(new LeadDetailsActivityModel(obj.getString("activity_content"), obj.getString("created_at"), obj.getString("time_line")));
                        }
                        hideProgressDialog();
                        setFeeds();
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


    /**
     * Does nothing while activities is empty. Page 1 creates the adapter and attaches the layout
     * manager the scroll listener reads, and later pages only notify the existing adapter.
     */
    public void setFeeds() {
        if (activities != null && activities.size() > 0) {
            if (pageNo <= 1) {
                mAdapter = new LeadDetailsActivityAdapter(activities);
                rvLeadsActivity.setLayoutManager(mLayoutManager);
                rvLeadsActivity.setItemAnimator(new DefaultItemAnimator());
                rvLeadsActivity.setAdapter(mAdapter);
            } else {
                if (mAdapter != null)
                    mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home arrow goes through onBackPressed, so it closes the screen the same way as the
        // back key.
        if (id == android.R.id.home)
            onBackPressed();

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
