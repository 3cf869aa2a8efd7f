/*
 * Shows a paged list of service jobs for one job status, fetched from the server with the device
 * location and the shared filters in Config.COMMON_FILTER. onCreateView binds the views and starts
 * the first load, either directly or through getLocation once a location fix arrives. getReports
 * builds the request from pageNo and the filters, and its callback replaces or extends jobs, the
 * adapter and the count label. The scroll listener raises pageNo when the last row comes into
 * view, while getFilteredJobs resets paging and reloads from page 0. Both kinds of load share one
 * progress dialog that showProgressDialog creates on demand and hideProgressDialog drops.
 */
package com.selvitia.toolyt.fragments;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvitia.toolyt.ClickListener;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.JobActivity;
import com.selvitia.toolyt.activities.JobNewDetailsActivity;
import com.selvitia.toolyt.activities.JobsAdd;
import com.selvitia.toolyt.adapters.NewJobAdapter;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.models.FilterMenusModel;
import com.selvitia.toolyt.models.JobReportsModel;
import com.selvitia.toolyt.models.JobsModel;
import com.selvitia.toolyt.models.JobsStatusModel;
import com.selvitia.toolyt.models.JobsTypesModel;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.realmDB.tables.MyUsersRealm;
import com.selvitia.toolyt.ui.AppDialog;
import com.selvitia.toolyt.utilities.Config;
import com.selvitia.toolyt.utilities.CurrentLocationFetcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Relies on JobActivity as its host: onCreateView casts getActivity() to it and reads its static
 * currentLocation.
 */
public class NewJobDesignFragment extends BaseFragment implements ClickListener {

    @BindView(R.id.reports_list)
    RecyclerView reportsList;
    @BindView(R.id.no_contents)
    TextView noContents;
    @BindView(R.id.tv_list_count)
    TextView tvListCount;

    NewJobAdapter newJobAdapter;


    /**
     * Rows backing the adapter. A page 0 response replaces this reference with the response list,
     * and later pages append to it, so the adapter and this field share one list.
     */
    List<JobsModel> jobs = new ArrayList<>();
    LinearLayoutManager mLayoutManager;
    /**
     * Sum of the visible child count and the first visible position at the last scroll-triggered
     * load. -1 means nothing has been triggered for the current page yet, so the next arrival at
     * the end loads.
     */
    int preLast = -1;
    /**
     * Total number of matching jobs reported by the server. Paging stops once the adapter holds
     * this many rows.
     */
    int totalCount = 0;
    /**
     * Zero-based page sent as page_number. It is raised before each next-page load and lowered
     * again when that load fails.
     */
    int pageNo = 0;
    Dialog mProgressDialog;
    String userId = "0";
    boolean isLoading = true;
    boolean isJobStatusLoading = true;
    boolean isJobTypeLoading = true;
    /**
     * User whose jobs are in view. It starts as the logged-in user's id and is replaced by the id
     * of a "Users" entry from the filters.
     */
    int viewUserId;
    List<MyUsersRealm> teams = new ArrayList<>();
    List<JobsStatusModel> jobStatuses = new ArrayList<>();
    JobsStatusModel statusModel;
    boolean isStatusRequired = true, isTypeRequired = true, isTeamRequired = true;

    private static NewJobDesignFragment fragment;

    List<JobsTypesModel> jobTypes = new ArrayList<>();
    /**
     * Status read from the STATUS_ID argument and sent as job_status_id unless a filter supplies
     * that field.
     */
    private int jobStatusId = 0;
    /**
     * Must be set before getReports runs, because getReports reads latitude and longitude from it.
     */
    private Location currentLocation = null;
    JobActivity jobActivity;
    @BindView(R.id.iv_add)
    ImageView ivAddJob;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_job, container, false);
        ButterKnife.bind(this, view);
        jobActivity = (JobActivity) getActivity();
        currentLocation = JobActivity.currentLocation;

        // The arguments bundle must be present; a bundle without STATUS_ID gives 0.
        jobStatusId = getArguments().getInt("STATUS_ID");
        mLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        reportsList.setLayoutManager(mLayoutManager);

        // getReports sends latitude and longitude. The first load therefore waits for a location
        // fix when JobActivity has none stored yet. A recreated view starts again from page 0.
        pageNo = 0;
        preLast = -1;
        if (currentLocation == null) {
            getLocation();
        } else {
            getReports();
        }
        userId = RealmController.getUserId();
        // A user id that does not parse as an int leaves viewUserId at its previous value, which
        // is 0 on first creation.
        try {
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
                int lastItem;
                // Example: with 20 rows loaded, 6 on screen and the first visible at 14, 6 + 14 =
                // 20 equals the item count, so the end is reached. With totalCount 45 the next
                // page is then requested.
                int i = mLayoutManager.getChildCount();
                int j = mLayoutManager.getItemCount();
                int k = mLayoutManager.findFirstVisibleItemPosition();
                lastItem = i + k;
                if (lastItem == j) {
                    if (newJobAdapter == null) {
                        return;
                    } else if (newJobAdapter.getItemCount() == 0) {
                        return;
                    } else if (jobs.size() == 0) {
                        return;
                    }

                    int lastitem = i + k;

                    if (preLast != lastitem) { //to avoid multiple calls for last item
                        preLast = lastitem;
                        // j < totalCount stops paging once every job is loaded. preLast was still
                        // updated, so further scrolls at the same position do nothing.
                        if (j < totalCount) {
                            pageNo++;
                            getReports();
                        }
                    }
                }


            }
        });

        isLoading = true;

        // The add button shows only when the user's privileges allow adding service jobs.
        if (RealmController.getPrivileges().isServiceJobAdd()) {
            ivAddJob.setVisibility(View.VISIBLE);
        } else {
            ivAddJob.setVisibility(View.GONE);
        }
        ivAddJob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), JobsAdd.class);
                startActivity(intent);
            }
        });
        return view;
    }

    @Override
    public void getLocation() {
        showProgressDialog();
        new CurrentLocationFetcher(getContext()).onLocation(new CurrentLocationFetcher.LocationListener() {
            @Override
            public void onGetLocation(Location location) {
                // Also stored on JobActivity, so later fragments created there skip the fetch and
                // load at once.
                JobActivity.currentLocation = location;
                currentLocation = location;
                getReports();
            }

            @Override
            public void onGpsNotEnabled() {
                // With GPS off the dialog closes and no load runs, so the list stays empty until a
                // later load.
                hideProgressDialog();
            }

            @Override
            public void onError(Exception e) {
                hideProgressDialog();
                Toast.makeText(getContext(), getString(R.string.location_not_available), Toast.LENGTH_LONG).show();
            }
        }).getLocation();
    }

    @Override
    public void itemClicked(View view, int position) {
        Intent i = new Intent(getActivity(), JobNewDetailsActivity.class);
        startActivity(i);
    }


    /**
     * Restarts the list from page 0 after the filters change. jobs is cleared here, but the
     * adapter is refreshed only when the page 0 response replaces the list.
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

        // When several entries are of type "Users", the last one wins.
        for (FilterMenusModel.FilterMenuItemsModel models : Config.COMMON_FILTER) {

            if (models.getType().equalsIgnoreCase("Users")) {
                viewUserId = models.getId();
            }
        }

        // getReports calls showProgressDialog again, which reuses the existing dialog while
        // mProgressDialog is set.
        showProgressDialog();
        getReports();
    }


    @Override
    public void showProgressDialog() {
        try {
            // Created lazily. hideProgressDialog sets the field to null, so each hide-and-show
            // cycle builds a new dialog.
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
                if (mProgressDialog.isShowing())
                    mProgressDialog.dismiss();
                // Also clears FLAG_NOT_TOUCHABLE on the activity window, so touches work again
                // after loading.
                getActivity().getWindow().clearFlags(
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                mProgressDialog = null;

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Keys are added in order: the fixed fields first, then each filter's field name and id, which
     * replace any fixed value with the same name. Defaults for assign_to_id, job_status_id and
     * job_type_id follow, but only where no filter set them. Example: with no filters,
     * assign_to_id is the user id, job_status_id is jobStatusId and job_type_id is "-1".
     */
    public void getReports() {
        showProgressDialog();
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("company_id", RealmController.getCompanyId());
        stringStringMap.put("team_lead_id", RealmController.getUserId());
        stringStringMap.put("latitude", String.valueOf(currentLocation.getLatitude()));
        stringStringMap.put("longitude", String.valueOf(currentLocation.getLongitude()));
        stringStringMap.put("page_number", String.valueOf(pageNo));
        stringStringMap.put("status_required", "1");

        if (Config.COMMON_FILTER != null && Config.COMMON_FILTER.size() > 0) {
            for (int i = 0; i < Config.COMMON_FILTER.size(); i++) {
                stringStringMap.put(Config.COMMON_FILTER.get(i).getFieldName(), String.valueOf(Config.COMMON_FILTER.get(i).getId()));
            }
        }

        if (!stringStringMap.containsKey("assign_to_id")) {
            stringStringMap.put("assign_to_id", RealmController.getUserId());
        }
        if (!stringStringMap.containsKey("job_status_id")) {
            stringStringMap.put("job_status_id", String.valueOf(jobStatusId));
        }
        if (!stringStringMap.containsKey("job_type_id")) {
            stringStringMap.put("job_type_id", "-1");
        }

        Call<JobReportsModel> jobreport = RestClient.getInstance(getActivity()).getNewJobByStatusReports(stringStringMap);
        System.out.println("new job - " + stringStringMap.toString());

        jobreport.enqueue(new Callback<JobReportsModel>() {
            @Override
            public void onResponse(Call<JobReportsModel> call, Response<JobReportsModel> response) {
                // Everything below runs only for successful responses. Otherwise, and on failure,
                // the dialog is hidden, the list keeps its contents and a later page steps back.
                if (response.isSuccessful()) {
                    totalCount = response.body().getTotalCount();
                    teams = response.body().getViewUsers();
                    // A job status setting of 2 turns on the status list. Any other value sets
                    // isStatusRequired to false.
                    int settings = response.body().getJobSettings().getJobStatus();
                    if (settings == 2) {
                        isStatusRequired = true;
                        jobStatuses.clear();
                        jobStatuses = response.body().getJobStatuses();

                        if (jobStatuses != null && jobStatuses.size() > 0) {
                            // Insertion is skipped when the list already starts with id -1. Both
                            // inserts go to index 0, so the list ends as All Status (-1), None
                            // (0), then the server's statuses.
                            if (jobStatuses.get(0).getId() != -1) {
                                JobsStatusModel statusModel = new JobsStatusModel();
                                statusModel.setJobStatus("None");
                                statusModel.setId(0);

                                jobStatuses.add(0, statusModel);


                                JobsStatusModel statusModel1 = new JobsStatusModel();
                                statusModel1.setJobStatus("All Status");
                                statusModel1.setId(-1);

                                jobStatuses.add(0, statusModel1);

                            }
                        } else {
                            isStatusRequired = false;
                        }

                    } else {
                        isStatusRequired = false;
                    }

                    if (teams != null) {
                        if (teams.size() > 0) {
                            if (getActivity() != null) {
                                getActivity().invalidateOptionsMenu();
                            }
                            isTeamRequired = true;
                        } else {
                            isTeamRequired = false;
                        }

                    } else {
                        isTeamRequired = false;
                    }

                    // When a filter chose another user, viewUserId is refreshed from the "Users"
                    // filter entry.
                    if (viewUserId != Integer.parseInt(RealmController.getUserId())) {
                        for (FilterMenusModel.FilterMenuItemsModel models : Config.COMMON_FILTER) {
                            if (models.getType().equalsIgnoreCase("Users")) {
                                viewUserId = models.getId();
                                models.getValue();
                            }
                        }
                    }
                    if (getActivity() != null) {
                        getActivity().invalidateOptionsMenu();
                    }
                    if (response.body().getJobReports() != null) {
                        if (response.body().getJobReports().size() > 0) {
                            reportsList.setVisibility(View.VISIBLE);
                            noContents.setVisibility(View.GONE);
                            // Page 0 replaces the list and builds a new adapter. Later pages
                            // append and notify the same adapter.
                            if (pageNo == 0) {
                                jobs = response.body().getJobReports();
                                newJobAdapter = new NewJobAdapter(getContext(), jobs);
                                reportsList.setAdapter(newJobAdapter);
                            } else {
                                jobs.addAll(response.body().getJobReports());
                                newJobAdapter.notifyDataSetChanged();
                            }

                            // Shows the server's total, not the number of rows loaded so far.
                            tvListCount.setText(totalCount + " " + jobActivity.getString(R.string.jobs));
                        } else {
                            tvListCount.setText("0 " + jobActivity.getString(R.string.jobs));
                            reportsList.setVisibility(View.GONE);
                            noContents.setVisibility(View.VISIBLE);
                        }
                    } else {
                        tvListCount.setText("0 " + jobActivity.getString(R.string.jobs));
                        reportsList.setVisibility(View.GONE);
                        noContents.setVisibility(View.VISIBLE);
                    }

                } else if (pageNo > 0) {
                    // Stepping back and resetting preLast lets the next scroll to the end retry
                    // the same page.
                    pageNo--;
                    preLast = -1;
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<JobReportsModel> call, Throwable t) {
                if (pageNo > 0) {
                    pageNo--;
                    preLast = -1;
                }
                hideProgressDialog();
            }
        });
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reloads from page 0 only when the broadcast carries isUpdated as true. Other
            // broadcasts are ignored.
            if (intent.getBooleanExtra("isUpdated", false)) {
                getFilteredJobs();
            }
        }
    };



    @Override
    public void onDestroy() {
        super.onDestroy();
        isJobTypeLoading = true;
        isJobStatusLoading = true;
    }
}
