/*
 * Shows the user's jobs as one tab per job status, loaded from the server through a view model.
 * getReports builds the request from fixed values, the shared Config.COMMON_FILTER entries and
 * defaults, then passes the Retrofit call to JobListViewModel. The LiveData observer set up in
 * onCreate rebuilds the tabs and the job-type list from each response. Selecting a tab replaces
 * the fragment holder with a NewJobDesignFragment for that status id. The filter menu turns the
 * job types into a Type filter dialog, and a broadcast, the static isUpdated/isComplete flags or a
 * location fix each trigger a reload or a fragment refresh.
 */
package com.selvitia.toolyt.activities;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.fragments.LeadFilterDialog;
import com.selvitia.toolyt.fragments.NewJobDesignFragment;
import com.selvitia.toolyt.models.FilterMenusModel;
import com.selvitia.toolyt.models.JobReportsModel;
import com.selvitia.toolyt.models.JobsStatusModel;
import com.selvitia.toolyt.models.JobsTypesModel;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.ui.NonSwipeableViewPager;
import com.selvitia.toolyt.utilities.Config;
import com.selvitia.toolyt.utilities.CurrentLocationFetcher;
import com.selvitia.toolyt.viewModel.JobListViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class JobActivity extends BaseActivity {

    @BindView(R.id.jobs_viewpager)
    NonSwipeableViewPager viewPager;
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.toolbar_top)
    Toolbar toolbar;
    LinearLayout addJob;
    /**
     * Replaced by each response's status list; tab index i shows and opens jobStatus.get(i), so
     * the tabs and this list must stay in the same order.
     */
    List<JobsStatusModel> jobStatus;
    /**
     * Holds the job types of the last response when job settings use type 2, with All (id -1) and
     * None (id 0) put in front; it feeds the Type filter menu.
     */
    List<JobsTypesModel> jobTypes = new ArrayList<>();
    JobListViewModel jobListViewModel;
    /**
     * Starts true so the filter item stays visible until a response shows that job types are not
     * in use.
     */
    boolean isTypeRequired = true;
    public static Location currentLocation;

    /**
     * Static flags read in onResume; when either is true on resume, the current tab's fragment is
     * rebuilt and the flags are reset.
     */
    public static boolean isUpdated = false, isComplete = false,showTeamView=false;
    private ProgressDialog mProgressDialog;

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //Get status from intents extra
            boolean isUpdated = intent.getBooleanExtra("isUpdated", false);
            if (isUpdated)
                getFilteredJobs();
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job);
        ButterKnife.bind(this);
        mProgressDialog = new ProgressDialog(this);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar_top));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.my) + " " + getResources().getString(R.string.jobs));
        addJob = (LinearLayout) findViewById(R.id.add_job);
        jobStatus = new ArrayList<>();


        jobListViewModel = ViewModelProviders.of(this).get(JobListViewModel.class);

        // Runs for every value the view model posts, so each call to getReports ends here; a null
        // value only hides the progress dialog.
        jobListViewModel.getData().observe(this, new Observer<JobReportsModel>() {
            @Override
            public void onChanged(JobReportsModel jobReportsModel) {
                if (jobReportsModel != null) {

                    hideProgressDialog();
                    // Tabs are rebuilt from scratch; adding the first tab to an empty TabLayout
                    // selects it, which fires the listener added below and opens the first
                    // status's list.
                    tabLayout.removeAllTabs();
                    jobStatus.clear();

                    jobStatus = jobReportsModel.getJobStatuses();

                    if (jobStatus.size() != 0) {
                        for (int i = 0; i < jobStatus.size(); i++) {
                            tabLayout.addTab(tabLayout.newTab().setText(jobStatus.get(i).getJobStatus()));
                        }
                    }
                    // Job types only take part when the job settings report type 2; any other
                    // value hides the filter item through isTypeRequired.
                    if (jobReportsModel.getJobSettings().getJobType() == 2) {
                        jobTypes.clear();
                        jobTypes = jobReportsModel.getJobTypes();
                        if (jobTypes != null && jobTypes.size() > 0) {

                            // A first id of -1 means All is already at the front, which keeps the
                            // two extra entries from being added twice. Otherwise None goes in at
                            // 0 and then All at 0, so a list [A, B] becomes [All(-1), None(0), A,
                            // B].
                            if (jobTypes.get(0).getId() != -1) {
                                JobsTypesModel none = new JobsTypesModel();
                                none.setJobType(getString(R.string.None));
                                none.setId(0);
                                jobTypes.add(0, none);

                                JobsTypesModel all = new JobsTypesModel();
                                all.setJobType(getString(R.string.All_Type));
                                all.setId(-1);
                                jobTypes.add(0, all);
                            }
                            isTypeRequired = true;
                        } else {
                            isTypeRequired = false;
                        }
                    } else {
                        isTypeRequired = false;
                    }
                }
                hideProgressDialog();

            }
        });
        // Starts the first load; the result arrives later through the observer above.
        getReports();

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int pos = tab.getPosition();
                // The tab position picks the status at the same index of jobStatus; its id goes to
                // the new fragment as STATUS_ID, and that fragment replaces whatever list was
                // shown.
                if (jobStatus.size() != 0) {
                    if (jobStatus.size() >= pos) {
                        NewJobDesignFragment newJobDesignFragment = new NewJobDesignFragment();

                        Bundle bundle = new Bundle();
                        bundle.putInt("STATUS_ID", jobStatus.get(pos).getId());
                        newJobDesignFragment.setArguments(bundle);

                        openFragment(newJobDesignFragment);
                    }
                }
            }


            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

        });

    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        try {
            getMenuInflater().inflate(R.menu.menu_filter, menu);

            // The filter item is hidden only when types are not in use and no type list is kept;
            // the check uses these fields as they are when the menu is built.
            if (!isTypeRequired && jobTypes.size() == 0) {
                if (menu.findItem(R.id.filter) != null)
                    menu.findItem(R.id.filter).setVisible(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onCreateOptionsMenu(menu);
        return true;
    }

    public void getFilteredJobs() {
        try {
            // Emptying jobTypes first means the type list is rebuilt only from the coming
            // response.
            jobTypes.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
        showProgressDialog();
        getReports();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.filter) {
            // Each job type becomes one entry in a single group titled Type, keyed by field name
            // job_type_id and its id, the same key getReports reads from Config.COMMON_FILTER;
            // with no types the dialog gets an empty menu list.
            List<FilterMenusModel> setMenuItems = new ArrayList<>();

            List<FilterMenusModel.FilterMenuItemsModel> items = new ArrayList<>();
            if (jobTypes != null && jobTypes.size() > 0) {
                for (int i = 0; i < jobTypes.size(); i++) {
                    FilterMenusModel filterMenusModel = new FilterMenusModel();
                    FilterMenusModel.FilterMenuItemsModel col = filterMenusModel.new FilterMenuItemsModel(jobTypes.get(i).getJobType(), false, "Type", jobTypes.get(i).getId(), "job_type_id");

                    items.add(col);
                }
                setMenuItems.add(new FilterMenusModel(1, "Type", false, items));
            }
            LeadFilterDialog dialogFragment = new LeadFilterDialog();
            Bundle bundle = new Bundle();
            // Bundle needs a Serializable here, and the ArrayList built above is one.
            bundle.putSerializable("menus", (Serializable) setMenuItems);
            bundle.putString("module", "job_list");
            dialogFragment.setArguments(bundle);
            dialogFragment.show(getSupportFragmentManager(), dialogFragment.getTag());
        }

        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // COMMON_FILTER is static and shared, so clearing it keeps the filters chosen here out of
        // later getReports requests.
        Config.COMMON_FILTER.clear();
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The current tab's fragment is rebuilt once; the flags are reset only when statuses have
        // loaded, so a resume before the first response leaves them set.
        if (isUpdated || isComplete) {
            int pos = tabLayout.getSelectedTabPosition();

            if (jobStatus.size() != 0) {
                if (jobStatus.size() >= pos) {
                    NewJobDesignFragment newJobDesignFragment = new NewJobDesignFragment();

                    Bundle bundle = new Bundle();
                    bundle.putInt("STATUS_ID", jobStatus.get(pos).getId());
                    newJobDesignFragment.setArguments(bundle);

                    openFragment(newJobDesignFragment);
                }
                isUpdated = false;
                isComplete = false;
            }
        }

    }

    @Override
    public void getLocation() {
        this.showProgressDialog();

        new CurrentLocationFetcher(this).onLocation(new CurrentLocationFetcher.LocationListener() {
            @Override
            public void onGetLocation(Location mCurrentLocation) {
                // Stores the fix in the inherited mCurrentLocation, not the static currentLocation
                // declared above, then reloads; the progress dialog is left to getReports and the
                // observer.
                JobActivity.this.mCurrentLocation = mCurrentLocation;
                getReports();
            }

            @Override
            public void onGpsNotEnabled() {
                // Without GPS no reload happens; only the dialog is hidden.
                hideProgressDialog();
            }

            @Override
            public void onError(Exception exception) {
                hideProgressDialog();
                Toast.makeText(JobActivity.this, getString(R.string.your_location_not_enabled), Toast.LENGTH_LONG).show();
            }
        }).getLocation();
    }

    private void openFragment(Fragment fragment) {
        try {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.jobs_fragment_holder, fragment);
            // commitAllowingStateLoss lets the swap run from async callbacks or after state is
            // saved without an IllegalStateException, at the cost of the change not being restored
            // if that state is later used.
            transaction.commitAllowingStateLoss();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showProgressDialog(String message) {
        // dismissProgressDialog nulls the field, so a new dialog is made on demand.
        if (mProgressDialog == null)
            mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage(message);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.show();
    }

    private void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }


    @Override
    protected void onDestroy() {
        // Dismissing first keeps a showing dialog from outliving the activity's window.
        dismissProgressDialog();
        super.onDestroy();
    }

    public void getReports() {
        showProgressDialog();

        Map<String, String> params = new HashMap<>();
        // Fixed parameters: the first page, status_required 0, and the signed-in user as team
        // lead.
        params.put("company_id", RealmController.getCompanyId());
        params.put("team_lead_id", RealmController.getUserId());
        params.put("page_number", String.valueOf(0));
        params.put("status_required", "0");


        //set common filters  
        if (Config.COMMON_FILTER != null && Config.COMMON_FILTER.size() > 0) {
            // Each shared filter entry adds its field name with its id; a later entry with the
            // same field name overwrites an earlier one in the map.
            for (int i = 0; i < Config.COMMON_FILTER.size(); i++) {
                params.put(Config.COMMON_FILTER.get(i).getFieldName(), String.valueOf(Config.COMMON_FILTER.get(i).getId()));
            }
        }
        // Defaults fill only the keys no filter set: with one filter job_type_id=5, the request
        // sends job_type_id 5, job_status_id -1 and assign_to_id the user id.
        if (!params.containsKey("assign_to_id")) {
            params.put("assign_to_id", RealmController.getUserId());
        }
        if (!params.containsKey("job_status_id")) {
            params.put("job_status_id", "-1");
        }
        if (!params.containsKey("job_type_id")) {
            params.put("job_type_id", "-1");
        }

        // The call is passed to JobListViewModel; responses reach this screen through the
        // getData() LiveData observed in onCreate.
        Call<JobReportsModel> jobReports = RestClient.getInstance(this).getNewJobByStatusReports(params);
        jobListViewModel.getData(jobReports);
    }

}
