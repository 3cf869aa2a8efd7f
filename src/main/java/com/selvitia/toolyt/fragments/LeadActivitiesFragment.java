/*
 * Shows a paged list of activities for a lead or customer and loads further pages as the user
 * scrolls to the end. getActivityDetails requests page pageNo for the customer id held in
 * LeadDetailsActivity.id. Its callback appends the results to activities, clearing the list first
 * for page 1, and records the server's totalCount. setFeeds then either builds the adapter (page
 * 1) or notifies it. The scroll listener raises pageNo and requests again once the last item is
 * visible and fewer than totalCount items are loaded. preLast stops one end position from
 * triggering twice, and failed requests roll pageNo back.
 */
package com.selvitia.toolyt.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.LeadDetailsActivity;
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

public class LeadActivitiesFragment extends Fragment {
    /**
     * Static, so every newInstance call overwrites it and all instances share it.
     */
    public static LeadActivitiesFragment fragment;
    /**
     * Static and shared across instances; only getFeeds reads it, while getActivityDetails takes
     * its id from LeadDetailsActivity.id.
     */
    public static long leadId;
    LeadDetailsActivityAdapter mAdapter;
    @SuppressWarnings("unused")
    @BindView(R.id.leadsActivityListView)
    RecyclerView rvLeadsActivity;
    WrapContentLinearLayoutManager mLayoutManager;
    /**
     * Created lazily by showProgressDialog and set back to null by hideProgressDialog, so each
     * show after a hide builds a new dialog.
     */
    Dialog mProgressDialog;
    /**
     * Filled only by getFeeds; the adapter is built over activities, not this list.
     */
    private List<LeadDetailsActivityModel> activityList = new ArrayList<>();
    /**
     * Backing list of the adapter; pages are appended to it, so the adapter sees new items after
     * notifyDataSetChanged.
     */
    List<ActivityModel> activities = new ArrayList<>();
    /**
     * 1-based number of the page last requested.
     */
    int pageNo = 1;
    /**
     * Total item count reported by the server, used to decide whether another page exists.
     */
    int totalCount = 0;
    /**
     * End position that last triggered a load; -1 means none yet.
     */
    int preLast = -1;

    public static LeadActivitiesFragment newInstance(long id) {
        fragment = new LeadActivitiesFragment();
        leadId = id;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_leads_details, container, false);
        ButterKnife.bind(this, v);
        rvLeadsActivity.setNestedScrollingEnabled(true);
        mLayoutManager = new WrapContentLinearLayoutManager(getActivity());

        rvLeadsActivity.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Despite its name this is the number of visible children, so lastInScreen below
                // is one past the index of the last visible item.
                int firstVisibleItem = mLayoutManager.getChildCount();
                int totalItemCount = mLayoutManager.getItemCount();
                int lastInScreen = firstVisibleItem + mLayoutManager.findFirstVisibleItemPosition();
                // Example: 10 items loaded, first visible position 6 and 4 visible children give
                // lastInScreen 10, which equals totalItemCount, so the end has been reached.
                if ((lastInScreen == totalItemCount)) {
                    if (mAdapter == null)
                        return;
                    if (mAdapter.getItemCount() == 0)
                        return;
                    if (activities.size() == 0)
                        return;
                    // Later scroll events at the same end position are ignored. After a new page
                    // arrives, the end moves (for example from 10 to 20), which allows the next
                    // load.
                    if (preLast != lastInScreen) {
                        preLast = lastInScreen;
                        // With totalCount 25 and 20 loaded, page 3 is requested; at 25 loaded
                        // nothing more is fetched.
                        if (totalItemCount < totalCount) {
                            // Incremented before the request so that page_number carries the new
                            // page; the callbacks undo it on failure.
                            pageNo++;
                            getActivityDetails();
                        }
                    }
                }
            }
        });
        // Reset before the first request so the first end-of-list check can trigger a load and a
        // recreated view starts again from page 1.
        preLast = -1;
        pageNo = 1;
        // The layout manager and adapter are attached to the list only in setFeeds, once the first
        // non-empty page has arrived.
        getActivityDetails();

        return v;
    }

    /**
     * Builds the dialog on first use through AppDialog.getProgress; any exception while building
     * or showing it is printed and ignored.
     */
    public void showProgressDialog() {
        try {
            if (mProgressDialog == null) {
                mProgressDialog = AppDialog.getProgress(getActivity());
            }
            mProgressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses the dialog only if it is showing, clears FLAG_NOT_TOUCHABLE on the activity window
     * and drops the reference. Whenever a dialog exists, the fragment must still be attached,
     * because getActivity() is dereferenced here.
     */
    public void hideProgressDialog() {
        if (mProgressDialog != null) {
            if (mProgressDialog.isShowing())
                mProgressDialog.dismiss();

            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            mProgressDialog = null;
        }
    }
    private void getActivityDetails() {
        Map<String, String> map = new HashMap<>();
        map.put("company_id", RealmController.getCompanyId());
        map.put("customer_id", String.valueOf(LeadDetailsActivity.id));
        map.put("user_id", RealmController.getUserId());
        map.put("page_number", String.valueOf(pageNo));
        RestClient.getInstance(getContext()).customerActivity(map).enqueue(new Callback<LeadDetailsModel>() {
            @Override
            public void onResponse(Call<LeadDetailsModel> call, Response<LeadDetailsModel> response) {
                // HTTP success alone is not enough: the body status must be 1. A successful
                // response with another status, or with null activities, leaves the list,
                // totalCount and pageNo unchanged.
                if (response.isSuccessful() && response.body().getStatus() == 1) {
                    if (response.body().getActivities() != null) {
                        // Page 1 replaces the earlier contents, so a reload from the start does
                        // not duplicate items.
                        if (pageNo == 1) {
                            activities.clear();
                        }
                        activities.addAll(response.body().getActivities());
                        totalCount = response.body().getTotalCount();
                        setFeeds();
                    }
                } else if (!response.isSuccessful() && pageNo > 1) {
                    pageNo--;
                    preLast = -1;
                }
            }

            @Override
            public void onFailure(Call<LeadDetailsModel> call, Throwable t) {
                // A network failure gets the same rollback as an HTTP error, so the next scroll to
                // the end retries the page.
                if (pageNo > 1) {
                    pageNo--;
                    preLast = -1;
                }

            }
        });
    }

    /**
     * Loads the lead or customer details form and collects its activities into activityList, each
     * built from three string fields. The progress dialog is hidden and setFeeds is called once
     * the whole array has been parsed.
     */
    private void getFeeds() {
        showProgressDialog();
        CustomersListRealm customerDetails = RealmController.getCustomerDetails(leadId);
        Map<String, String> map = new HashMap<>();
        map.put("_token", "");
        map.put("company_id", RealmController.getCompanyId());
        map.put("user_id", RealmController.getUserId());
        map.put("customer_id", String.valueOf(leadId));
        String URL = "";
        // A getLeadOrCustomer value of 0 selects the lead form endpoint; any other value selects
        // the customer form.
        if (customerDetails.getLeadOrCustomer() == 0) {
            URL = "app/get_lead_details_form";
        } else {
            URL = "app/get_customer_details_form";
        }
        RestClient.getInstance(getActivity()).getLeadDetails(URL, map)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful()) {
                            try {
                                // getJSONArray and getString throw when a key is missing; the
                                // exception is caught below and the remaining steps are skipped.
                                JSONObject mainJsonObject = new JSONObject(response.body().string());
                                JSONArray mainJsonArray = mainJsonObject.getJSONArray("activities");
                                for (int i = 0; i < mainJsonArray.length(); i++) {
                                    JSONObject childJsonObject = mainJsonArray.getJSONObject(i);
                                    activityList.add(new LeadDetailsActivityModel(
                                            childJsonObject.getString("activity_content"),
                                            childJsonObject.getString("created_at"),
                                            childJsonObject.getString("time_line")
                                    ));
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
     * Does nothing while activities is empty. On page 1 it builds a new adapter over the shared
     * activities list; on later pages it only notifies the existing adapter that the data changed.
     */
    public void setFeeds() {
        if (activities != null && activities.size() > 0) {
            if (pageNo <= 1) {
                mAdapter = new LeadDetailsActivityAdapter(activities);
                rvLeadsActivity.setLayoutManager(mLayoutManager);
                rvLeadsActivity.setItemAnimator(new DefaultItemAnimator());
                rvLeadsActivity.setAdapter(mAdapter);
            } else {
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }

}
