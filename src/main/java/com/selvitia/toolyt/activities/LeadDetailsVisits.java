/*
 * Shows a paged list of visits for the customer held in LeadDetailsActivity.id, fetched from the
 * customerVisits API and shown through VisitsListAdapter. Each onResume fetches page 0, and the
 * scroll listener asks for the next page when the last row is on screen and fewer rows than the
 * server total are loaded; both paths share visits, pageNo, totalCount and preLast. Check-in and
 * check-out taps arrive through onClicked, which stores or clears visit times in Config, starts or
 * stops a one-second Handler tick, and rebuilds the adapter so it gets the current checked-in
 * visit id.
 */
package com.selvitia.toolyt.activities;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.adapters.VisitsListAdapter;
import com.selvitia.toolyt.api.APIServices;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.fragments.CompletedVisitFragment;
import com.selvitia.toolyt.models.LeadDetailsModel;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.realmDB.tables.VisitListRealm;
import com.selvitia.toolyt.service.VisitHeadService;
import com.selvitia.toolyt.ui.AppDialog;
import com.selvitia.toolyt.utilities.Config;
import com.selvitia.toolyt.utilities.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LeadDetailsVisits extends BaseActivity implements VisitsListAdapter.OnCheckInClickedListener {

    /**
     * Request code for the overlay-permission screen; onActivityResult matches on it to start the
     * visit head service on return.
     */
    private static final int CODE_DRAW_OVER_OTHER_APP_PERMISSION = 2084;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    TextView noVisits;
    CardView addMoreVisit;

    /**
     * Elapsed-time state for runnable: UpdateTime is TimeBuff plus MillisecondTime, and StartTime
     * is the uptime taken at check-in.
     */
    long MillisecondTime, StartTime, TimeBuff, UpdateTime = 0L;
    int Seconds, Minutes, MilliSeconds;
    /**
     * Created only in onClicked's check-in branch and null before that, which is why every
     * removeCallbacks call checks it for null.
     */
    Handler handler;

    public Runnable runnable = new Runnable() {

        @Override
        public void run() {

            try {
                // Measures from the value stored in Config when it is non-empty, parsed as
                // milliseconds, and otherwise from StartTime set in onClicked; both sides use
                // SystemClock.uptimeMillis.
                String val = Config.getVisitStartedTime(LeadDetailsVisits.this);
                if (val.equals("")) {
                    MillisecondTime = SystemClock.uptimeMillis() - StartTime;
                } else {
                    Long differenceTime = Long.valueOf(val);
                    MillisecondTime = SystemClock.uptimeMillis() - differenceTime;
                }
                UpdateTime = TimeBuff + MillisecondTime;
                // Example: UpdateTime 125300 gives Seconds 125, then Minutes 2, Seconds 5 and
                // MilliSeconds 300.
                Seconds = (int) (UpdateTime / 1000);
                Minutes = Seconds / 60;
                Seconds = Seconds % 60;
                MilliSeconds = (int) (UpdateTime % 1000);

                // Reposts itself every second until removeCallbacks runs in onClicked's check-out
                // branch or in onDestroy; an exception earlier in the block, such as a non-numeric
                // stored value, skips this repost and the tick stops.
                handler.postDelayed(this, 1000);

            } catch (Exception e) {
                e.printStackTrace();
            }


        }

    };


    //BroadcastReceiver that refreshes the visit list
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {

                // Rebuilds the adapter from the current visits list; setAdapter returns at once
                // while that list is empty.
                setAdapter();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    RecyclerView recyclerView;
    WrapContentLinearLayoutManager mLayoutManager;
    /**
     * Holds every loaded page in order: page 0 replaces its contents, later pages append, and the
     * adapter is built over this list.
     */
    List<VisitListRealm> visits = new ArrayList<>();
    VisitsListAdapter visitsAdapter;

    Dialog mProgressDialog;

    /**
     * pageNo is sent as page_number, totalCount is the server total that decides whether more
     * pages exist, and preLast is the end position that last triggered a fetch, with -1 meaning
     * none.
     */
    int pageNo = 0;
    int totalCount = 0;
    int preLast = -1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lead_visits);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(RealmController.getLabel(13) + "");
        }

        recyclerView = findViewById(R.id.rvFragmentVisit);
        mLayoutManager = new WrapContentLinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);

        noVisits = findViewById(R.id.no_visits);
        addMoreVisit = findViewById(R.id.add_more_visit_layout);

        noVisits.setHint(String.format(getString(R.string.no) + " " + RealmController.getLabel(13)));
        // The card's first child must be a TextView; any other view type makes this cast throw.
        TextView tv = (TextView) addMoreVisit.getChildAt(0);
        tv.setText(getString(R.string.add) + " " + RealmController.getLabel(13));

        addMoreVisit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LeadDetailsVisits.this, VisitsAdd.class);
                // Uses the same static customer id that getVisitList sends as customer_id.
                intent.putExtra("customer_id", LeadDetailsActivity.id);
                startActivity(intent);
            }
        });

        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                int visibleItemCount = mLayoutManager.getChildCount();
                int totalItemCount = mLayoutManager.getItemCount();
                int firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();
                // lastItem equals totalItemCount when the last adapter row is on screen. Example:
                // 20 rows loaded, first visible 14 and 6 visible gives 20; with totalCount 45 that
                // sets pageNo to 1 and requests the next page.
                int lastItem = firstVisibleItemPosition + visibleItemCount;
                if (lastItem == totalItemCount) {
                    if (visitsAdapter == null) return;
                    if (visitsAdapter.getItemCount() == 0) return;
                    if (visits.size() == 0) return;

                    if (preLast != lastItem) { //to avoid multiple calls for last item
                        preLast = lastItem;
                        // Once all totalCount rows are loaded, reaching the end fetches nothing
                        // more.
                        if (totalItemCount < totalCount) {
                            pageNo += 1;

                            getVisitList();

                        }
                    }
                }
            }
        });
        preLast = -1;

    }

    @Override
    public void onResume() {
        super.onResume();

        // Fetches from page 0, which clears the list before adding rows.
        pageNo = 0;
        // Reset so the reloaded list can trigger paging again at an end position that was already
        // used.
        preLast = -1;
        getVisitList();
    }

    @Override
    public void onClicked(long id, int type) {
        //type ==  0- checkin 1 - checkout
        if (type == 0) {
            // The stored update time is cleared first and the start time is read afterwards; only
            // when that read is empty are the uptime, visit id and wall-clock time saved and the
            // tick started with no delay.
            Config.clearVisitUpdateTime(this);
            String visitTime = Config.getVisitStartedTime(this);

            if (visitTime.equals("")) {
                Calendar calendar = Calendar.getInstance();
                Config.saveVisitUpdateTime(this, String.valueOf(SystemClock.uptimeMillis()), String.valueOf(id), String.valueOf(calendar.getTimeInMillis()));
                handler = new Handler();
                StartTime = SystemClock.uptimeMillis();
                handler.postDelayed(runnable, 0);
            }


        } else {
            // Check-out clears the stored times, stops the tick and stops VisitHeadService.
            Config.clearVisitUpdateTime(this);
            if (handler != null) handler.removeCallbacks(runnable);
            stopService(new Intent(this, VisitHeadService.class));
        }

        // Runs for both types so the rebuilt adapter picks up whatever checked-in id Config now
        // holds.
        setAdapter();

    }


    @Override
    public void onCompleteVisitClicked(VisitListRealm model) {
        // The dialog receives the visit through a static field, which must be set before show.
        CompletedVisitFragment.vistModel = model;
        new CompletedVisitFragment().show(getSupportFragmentManager(), "dialog");

    }


    private void showBubble(Context context) {
        // Overlay permission is granted at runtime only from API 23; below that the service is
        // started without asking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            //checking if overlay permission is already there
            if (!Settings.canDrawOverlays(this)) {

                //if overlay permission is not there
                startActivityForResult(
                        new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())),
                        CODE_DRAW_OVER_OTHER_APP_PERMISSION);

            } else {

                // Starts the service only when it is not running, registering the receiver for
                // MY_ACTION first so those broadcasts refresh the list.
                if (!Config.isMyServiceRunning(context, VisitHeadService.class)) {
                    IntentFilter intentFilter = new IntentFilter();
                    intentFilter.addAction("MY_ACTION");
                    context.registerReceiver(broadcastReceiver, intentFilter);
                    Intent intent = new Intent(context, VisitHeadService.class);
                    context.startService(intent);
                }

            }
        } else {
            //if sdk version is below M
            if (!Config.isMyServiceRunning(context, VisitHeadService.class)) {
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("MY_ACTION");
                context.registerReceiver(broadcastReceiver, intentFilter);
                Intent intent = new Intent(context, VisitHeadService.class);
                context.startService(intent);
            }
        }

    }


    /**
     * Builds a fresh adapter over visits rather than notifying the existing one, so the checked-in
     * id read from Config is passed in each time.
     */
    public void setAdapter() {
        if (visits.size() == 0) {
            return;
        }

        String visitId = Config.getCheckInVisitId(this);
        // 0 is passed when Config holds an empty id, meaning no visit is checked in.
        long checkInVisitId = 0;
        if (!visitId.equals("")) {
            checkInVisitId = Long.parseLong(visitId);
        }

        VisitsListAdapter adapter = new VisitsListAdapter(LeadDetailsVisits.this, visits, 1, checkInVisitId);
        adapter.OnCheckInClickedListener(this);
        visitsAdapter = adapter;
        recyclerView.setAdapter(adapter);
        return;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //Start the visit head service after returning from the overlay permission screen
        if (requestCode == CODE_DRAW_OVER_OTHER_APP_PERMISSION) {
            // Runs for any result code; as in showBubble, the MY_ACTION receiver is registered and
            // the service started only if it is not already running.
            if (!Config.isMyServiceRunning(LeadDetailsVisits.this, VisitHeadService.class)) {
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("MY_ACTION");
                registerReceiver(broadcastReceiver, intentFilter);
                Intent intent = new Intent(LeadDetailsVisits.this, VisitHeadService.class);
                startService(intent);
            }

        }


    }

    /**
     * Sends company, customer, user and page number and handles the reply asynchronously; the
     * progress dialog shown here is hidden in both callbacks.
     */
    private void getVisitList() {

        Log.d("VISITS_PAGE", pageNo + "");

        showProgressDialog();

        Map<String, String> params = new HashMap<>();
        params.put("company_id", RealmController.getCompanyId());
        params.put("customer_id", String.valueOf(LeadDetailsActivity.id));
        params.put("user_id", RealmController.getUserId());
        params.put("page_number", String.valueOf(pageNo));

        APIServices restClient = RestClient.getInstance(this);

        Call<LeadDetailsModel> call = restClient.customerVisits(params);
        call.enqueue(new Callback<LeadDetailsModel>() {
            @Override
            public void onResponse(Call<LeadDetailsModel> call, Response<LeadDetailsModel> response) {
                if (response.isSuccessful()) {
                    // Only status 1 with a non-null visit list changes the list; any other reply,
                    // including an unsuccessful HTTP response, just hides the dialog and leaves
                    // pageNo as it was.
                    if (response.body().getStatus() == 1) {

                        if (response.body().getVisits() != null) {

                            // Page 0 replaces the list so a resume does not duplicate rows already
                            // shown.
                            if (pageNo == 0)
                                visits.clear();

                            visits.addAll(response.body().getVisits());
                            // Updated on every page; the scroll listener compares the loaded row
                            // count against it.
                            totalCount = response.body().getTotalCount();

                            if (visits != null) {

                                if (visits.size() > 0) {
                                    noVisits.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.VISIBLE);

                                    String visitId = Config.getCheckInVisitId(LeadDetailsVisits.this);
                                    long checkInVisitId = 0;
                                    if (!visitId.equals("")) {
                                        checkInVisitId = Long.parseLong(visitId);
                                    }

                                    // Later pages only notify the existing adapter; page 0 builds
                                    // a new one with the current checked-in id and turns on nested
                                    // scrolling.
                                    if (pageNo > 0) {

                                        if (visitsAdapter != null)
                                            visitsAdapter.notifyDataSetChanged();

                                    } else {

                                        visitsAdapter = new VisitsListAdapter(LeadDetailsVisits.this, visits, 1, checkInVisitId);
                                        visitsAdapter.OnCheckInClickedListener(LeadDetailsVisits.this);
                                        recyclerView.setAdapter(visitsAdapter);
                                        ViewCompat.setNestedScrollingEnabled(recyclerView, true);

                                    }

                                } else {
                                    noVisits.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.GONE);
                                }
                            } else {
                                noVisits.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }
                        }

                    }
                }

                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<LeadDetailsModel> call, Throwable t) {
                // Rolls back the page increment and resets preLast so scrolling to the end again
                // retries the same page; a failed page 0 leaves the list unchanged.
                if (pageNo > 0) {
                    pageNo -= 1;
                    preLast = -1;
                }
                hideProgressDialog();
            }
        });
    }

    @Override
    public void showProgressDialog() {

        try {
            // Built on first use and reused until hideProgressDialog drops it.
            if (mProgressDialog == null) {

                mProgressDialog = AppDialog.getProgress(this);
            }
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
                // Also clears FLAG_NOT_TOUCHABLE on the window, then drops the dialog so the next
                // show builds a new one.
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                mProgressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onDestroy() {
        // Stops the one-second repost so the runnable does not keep running after the activity is
        // destroyed.
        if (handler != null) handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // onBackPressed also calls finish after the default back handling.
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
        finish();
    }

}
