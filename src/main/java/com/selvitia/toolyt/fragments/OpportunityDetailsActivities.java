/*
 * Shows an opportunity's activities in a paged RecyclerView. onResume resets to page zero and
 * calls getActivities. That method sends the company, user, page number and the opportunity id
 * held statically by DealDetailsDashboardActivity to the dealActivities endpoint. The scroll
 * listener asks for the next page once the end of the list is visible and fewer items are loaded
 * than the server's totalCount. The response callback then merges that page into the activities
 * list and sets a new adapter. pageNo, preLast and totalCount are shared by the listener and the
 * callbacks, and onFailure rolls pageNo back so the same page can be requested again.
 */
package com.selvitia.toolyt.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.DealDetailsDashboardActivity;
import com.selvitia.toolyt.adapters.OpportunityActivitiesListAdapter;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.models.OpportunityActivityModel;
import com.selvitia.toolyt.models.OpportunityDetailsModel;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.utilities.WrapContentLinearLayoutManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OpportunityDetailsActivities extends Fragment{

    /**
     * Holds the most recent instance created by newInstance.
     */
    private static OpportunityDetailsActivities fragment;
    RecyclerView recyclerView;
    TextView noActivities;
    WrapContentLinearLayoutManager mLayoutManager;
    List<OpportunityActivityModel> activities;
    OpportunityActivitiesListAdapter activityAdapter;
    /**
     * pageNo is the zero-based page last requested.
     */
    int pageNo=0;
    /**
     * totalCount is the item total reported by the server. preLast records the lastItem value that
     * already triggered a load, and -1 means none has.
     */
    int totalCount=0, preLast=-1;

    public OpportunityDetailsActivities() {
        // Required empty public constructor
    }

    public static OpportunityDetailsActivities newInstance() {
        fragment = new OpportunityDetailsActivities();

        return fragment;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_opportunity_activity, container, false);

        recyclerView = view.findViewById(R.id.rvFragmentActivityLead);
        mLayoutManager = new WrapContentLinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        noActivities = view.findViewById(R.id.no_activities);

        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // This is the position just past the last visible row. For example, first visible
                // 7 with 5 children gives 12; when it equals the item count, the end of the list
                // is on screen.
                final int lastItem = mLayoutManager.getChildCount() + mLayoutManager.findFirstVisibleItemPosition();
                int count = mLayoutManager.getItemCount();

                if (lastItem == count) {
                    // Paging starts only after a first non-empty page has been shown.
                    if (activityAdapter == null) return;
                    if (activityAdapter.getItemCount() == 0) return;
                    if (activities.size() == 0) return;

                    // onScrolled fires many times while the end stays visible; comparing with
                    // preLast makes each newly reached end trigger a single request.
                    if (preLast != lastItem) {
                        preLast = lastItem;
                        // Example: with 20 items loaded of a totalCount of 35, page 1 is
                        // requested; once 35 are loaded, no more requests are made.
                        if(count < totalCount){
                            pageNo++;
                            getActivities();
                        }
                    }
                }
            }
        });
        // Cleared for the newly created view; onResume clears it again before the first load.
        preLast = -1;
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, starting again from the first page.
        pageNo = 0;
        preLast = -1;
        getActivities();
    }

    private void getActivities(){
        Map<String, String> params = new HashMap<>();
        params.put("company_id", RealmController.getCompanyId());
        params.put("user_id", RealmController.getUserId());
        params.put("page_number", String.valueOf(pageNo));
        params.put("opportunity_id", String.valueOf(DealDetailsDashboardActivity.opportunityId));

        RestClient.getInstance(getContext()).dealActivities(params).enqueue(new Callback<OpportunityDetailsModel>() {
            @Override
            public void onResponse(Call<OpportunityDetailsModel> call, Response<OpportunityDetailsModel> response) {
                if (!response.isSuccessful())
                    return;
                if (response.body().getStatus() != 1)
                    return;
                // Updated from every accepted page, and used by the scroll listener to decide
                // whether more pages exist.
                totalCount = response.body().getTotalCount();
                // The first page replaces the list; later pages are appended to it, and a new
                // adapter is set each time.
                List<OpportunityActivityModel> page = response.body().getActivities();
                // If there is no earlier list or the page is null, the page replaces the list
                // instead of being appended.
                if (pageNo > 0 && activities != null && page != null) {
                    activities.addAll(page);
                } else {
                    activities = page;
                }
                // A null list and an empty list both show the no-activities text in place of the
                // RecyclerView.
                if (activities != null) {
                    if (activities.size() > 0) {
                        recyclerView.setVisibility(View.VISIBLE);
                        noActivities.setVisibility(View.GONE);
                        // The adapter receives the accumulated list, so pages appended earlier
                        // stay visible.
                        OpportunityActivitiesListAdapter adapter = new OpportunityActivitiesListAdapter(activities, getContext());
                        activityAdapter = adapter;
                        recyclerView.setAdapter(adapter);
                    } else {
                        noActivities.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                }else{
                    noActivities.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<OpportunityDetailsModel> call, Throwable t) {
                // Undoing the increment lets the next scroll to the end request the same page
                // again, and clearing preLast allows that even if the end position has not
                // changed. Page 0 has nothing to undo.
                if (pageNo > 0) {
                    pageNo--;
                    preLast = -1;
                }
            }
        });
    }

}
