/*
 * Shows a paged list of jobs for the lead whose id is held in LeadDetailsActivity.id, fetching
 * each page from the server and appending it to one shared list as the user scrolls to the bottom.
 * onCreateView binds the views and requests page 0. It also installs a scroll listener that asks
 * for the next page while fewer rows are loaded than the server's totalCount. A local job_update
 * broadcast with isUpdated true resets paging and reloads from page 0. The scroll listener, the
 * response callbacks and the reset share pageNo, preLast, totalCount and jobs. A response is
 * applied only if its page still equals pageNo when it arrives.
 */
package com.selvitia.toolyt.fragments.leadDetails;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvitia.toolyt.ClickListener;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.JobNewDetailsActivity;
import com.selvitia.toolyt.activities.JobsAdd;
import com.selvitia.toolyt.activities.LeadDetailsActivity;
import com.selvitia.toolyt.adapters.NewJobAdapter;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.fragments.BaseFragment;
import com.selvitia.toolyt.models.FilterMenusModel;
import com.selvitia.toolyt.models.JobReportsModel;
import com.selvitia.toolyt.models.JobsModel;
import com.selvitia.toolyt.models.JobsStatusModel;
import com.selvitia.toolyt.models.JobsTypesModel;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.realmDB.tables.MyUsersRealm;
import com.selvitia.toolyt.ui.AppDialog;
import com.selvitia.toolyt.utilities.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LeadDetailsJobs extends BaseFragment implements ClickListener {
    private static LeadDetailsJobs fragment;
    @BindView(R.id.reports_list)
    RecyclerView reportsList;
    @BindView(R.id.no_contents)
    TextView noContents;
    LinearLayoutManager mLayoutManager;
    Dialog mProgressDialog;

    NewJobAdapter newJobAdapter;
    @BindView(R.id.tv_list_count)
    TextView tvListCount;
    @BindView(R.id.iv_add)
    ImageView ivAddJob;
    /**
     * Parsed from the stored user id in onCreateView and later overwritten by a Users entry in the
     * common filter; stays 0 if the first parse fails.
     */
    int viewUserId;
    List<JobsModel> jobs = new ArrayList<>();

    /**
     * Last-visible position at which a page was last requested; -1 means none, so the first time
     * the bottom is reached always counts.
     */
    int preLast = -1;
    /**
     * Server-reported total number of jobs; it stays 0 until the first successful response, so the
     * scroll listener cannot page before then.
     */
    int totalCount = 0;
    /**
     * Page currently wanted, starting at 0; each request captures it so a late response for an
     * older page can be recognised.
     */
    int pageNo = 0;
    String userId = "0";
    boolean isLoading = true;

    boolean isJobStatusLoading = true;
    boolean isJobTypeLoading = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    List<MyUsersRealm> teams = new ArrayList<>();
    List<JobsStatusModel> jobStatuses = new ArrayList<>();
    boolean isStatusRequired = true, isTypeRequired = true, isTeamRequired = true;
    List<JobsTypesModel> jobTypes = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        view = inflater.inflate(R.layout.fragment_new_job, container, false);

        ButterKnife.bind(this, view);
        // Arguments must be set before the view is created; a missing STATUS_ID key reads as 0.
        jobStatusId = getArguments().getInt("STATUS_ID");
        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        reportsList.setLayoutManager(mLayoutManager);
        // Requests page 0 at once; the request reads company and user ids from RealmController
        // itself, not from userId or viewUserId.
        getReports();
        userId = RealmController.getUserId();
        try {
            // A stored id that does not parse as an int leaves viewUserId unchanged, which is 0 on
            // first creation.
            viewUserId = Integer.parseInt(RealmController.getUserId());
        } catch (Exception e) {
        }


        reportsList.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visibleItemCount = mLayoutManager.getChildCount();

                int totalItemCount = mLayoutManager.getItemCount();
                int firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();
                // lastItem is one past the last visible position. For example, with 10 rows
                // loaded, first visible 6 and 4 children on screen, lastItem is 10 =
                // totalItemCount, so the bottom is showing.
                int lastItem = firstVisibleItemPosition + visibleItemCount;
                if (lastItem == totalItemCount) {
                    // No paging happens before an adapter exists or while the list is empty.
                    if (newJobAdapter == null) {
                        return;
                    }
                    if (newJobAdapter.getItemCount() == 0) {
                        return;
                    }
                    if (jobs.size() == 0) {
                        return;
                    }
                    if (preLast != lastItem) { //to avoid multiple calls for last item
                        preLast = lastItem;

                        // Pages only while fewer rows are loaded than the server total. For
                        // example, totalCount 25 with 20 rows loaded bumps pageNo by one, and once
                        // 25 rows are loaded no more requests are made.
                        if (totalItemCount < totalCount) {
                            pageNo = pageNo + 1;
                            getReports();

                        }

                    }
                }

            }
        });
        isLoading = true;
        pageNo = 0;

        // The add icon shows only when the stored privileges allow adding service jobs.
        if (RealmController.getPrivileges().isServiceJobAdd()) {
            ivAddJob.setVisibility(View.VISIBLE);
        } else {
            ivAddJob.setVisibility(View.GONE);
        }
        ivAddJob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent addJobIntent = new Intent(getActivity(), JobsAdd.class);
                startActivity(addJobIntent);
            }
        });

        // Registered on each view creation and unregistered in onDestroyView, so the receiver
        // follows the view's lifetime.
        LocalBroadcastManager.getInstance(getContext())
                .registerReceiver(broadcastReceiver, new IntentFilter("job_update"));

        return view;
    }

    @Override
    public void onDestroyView() {
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(broadcastReceiver);
        super.onDestroyView();
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // A missing extra reads as false, so a job_update broadcast without isUpdated is
            // ignored.
            boolean isUpdated = intent.getBooleanExtra("isUpdated", false);

            if (isUpdated) {
                getFilteredJobs();
            }
        }
    };


    @Override
    public void itemClicked(View view, int position) {

        // Opens the job details screen with no extras; the clicked view and position are not
        // passed on.
        Intent i = new Intent(getActivity(), JobNewDetailsActivity.class);
        startActivity(i);
    }

    /**
     * Restarts paging by clearing the cached lists and setting pageNo to 0 and preLast to -1. The
     * next response then replaces the adapter, and the scroll listener can page again from the
     * top.
     */
    public void getFilteredJobs() {
        try {
            jobTypes.clear();
            jobStatuses.clear();
            jobs.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
        pageNo = 0;
        preLast = -1;

        // The last Users entry in Config.COMMON_FILTER wins; with none, viewUserId keeps its
        // value.
        for (FilterMenusModel.FilterMenuItemsModel itemsModel : Config.COMMON_FILTER) {
            if (itemsModel.getType().equalsIgnoreCase("Users"))
                viewUserId = itemsModel.getId();
        }


        // getReports calls showProgressDialog again; because the instance is kept until it is
        // hidden, the same dialog is shown again rather than a second one created.
        showProgressDialog();
        getReports();
    }

    private int jobStatusId = 0;

    @Override
    public void showProgressDialog() {
        try {
            if (mProgressDialog == null)
                mProgressDialog = AppDialog.getProgress(getActivity());

            mProgressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void hideProgressDialog() {
        try {
            if (mProgressDialog != null) {
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                mProgressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends one request for page pageNo of the lead's jobs. customer_id comes from the static
     * LeadDetailsActivity.id, and the stored user id is sent as both team_lead_id and user_id.
     */
    public void getReports() {
        showProgressDialog();
        Map<String, String> params = new HashMap<>();

        params.put("customer_id", String.valueOf(LeadDetailsActivity.id));
        params.put("company_id", RealmController.getCompanyId());
        params.put("team_lead_id", RealmController.getUserId());
        params.put("user_id", RealmController.getUserId());
        params.put("page_number", String.valueOf(pageNo));
        // Captured so the callbacks can tell whether pageNo moved on, through a reset or another
        // page request, while this request was in flight.
        final int requestedPage = pageNo;


        RestClient.getInstance(getActivity()).getLeadJobs(params).enqueue(new Callback<JobReportsModel>() {
            @Override
            public void onResponse(Call<JobReportsModel> call, Response<JobReportsModel> response) {
                try {

                    // An unsuccessful response, or one for a page other than the current one,
                    // leaves the list and totalCount as they were.
                    if (response.isSuccessful() && requestedPage == pageNo) {
                        totalCount = response.body().getTotalCount();
                        if (response.body().getJobReports() != null) {
                            if (response.body().getJobReports().size() > 0) {
                                reportsList.setVisibility(View.VISIBLE);
                                noContents.setVisibility(View.GONE);
                                // Page 0 replaces the list and builds a fresh adapter; later pages
                                // append to the same list and notify the existing adapter.
                                if (requestedPage == 0) {
                                    jobs = response.body().getJobReports();
                                    newJobAdapter = new NewJobAdapter(getContext(), jobs);
                                    reportsList.setAdapter(newJobAdapter);

                                } else {
                                    jobs.addAll(response.body().getJobReports());
                                    newJobAdapter.notifyDataSetChanged();

                                }
                            } else {
                                reportsList.setVisibility(View.GONE);
                                noContents.setText("No jobs found");
                                noContents.setVisibility(View.VISIBLE);
                            }
                        } else {
                            reportsList.setVisibility(View.GONE);
                            noContents.setText("No jobs found");
                            noContents.setVisibility(View.VISIBLE);
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs after every outcome of onResponse, including stale, unsuccessful or
                // throwing ones.
                hideProgressDialog();

            }

            @Override
            public void onFailure(Call<JobReportsModel> call, Throwable t) {
                // A network or parsing failure hides the dialog and keeps the list; a failed later
                // page, if still the current one, is asked for again at the next bottom scroll.
                if (requestedPage == pageNo && pageNo > 0) {
                    // For example, if page 2 fails while pageNo is still 2, pageNo drops to 1 and
                    // preLast to -1, so the next bottom reach raises it back to 2 and retries.
                    pageNo--;
                    preLast = -1;
                }
                hideProgressDialog();
            }
        });
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(broadcastReceiver);
        super.onDestroy();

        // The job type and status loading flags return to true as the fragment is destroyed.
        isJobTypeLoading = true;
        isJobStatusLoading = true;
    }

}
