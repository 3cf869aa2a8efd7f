/*
 * Shows the visits of the customer whose id is held in LeadDetailsActivity.id, loading them one
 * page at a time from the REST client into a single shared list that the RecyclerView adapter
 * reads. onCreateView wires up the views, the add button and a scroll listener, then requests page
 * 0. The scroll listener asks for the next page once the list end is visible and fewer items are
 * loaded than the server's total. Check-in and check-out clicks from the adapter update the visit
 * timing kept through Config, start or stop a one-second timer runnable, and rebuild the adapter,
 * as does a MY_ACTION broadcast.
 */
package com.selvitia.toolyt.fragments.customerDetails;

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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.LeadDetailsActivity;
import com.selvitia.toolyt.activities.VisitsAdd;
import com.selvitia.toolyt.adapters.CustomerDetailsVisitsAdapter;
import com.selvitia.toolyt.api.RestClient;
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

public class CustomerDetailsVisits extends Fragment implements CustomerDetailsVisitsAdapter.OnCheckInClickedListener{
    RecyclerView recyclerView;
    TextView noVisits;
    CardView addMoreVisit;
    /**
     * getVisitList fills this list page by page, and both adapter constructions receive it. Later
     * pages are appended in place, so notifyDataSetChanged on the current adapter picks them up.
     */
    List<VisitListRealm> visits = new ArrayList<>();
    CustomerDetailsVisitsAdapter visitsAdapter;
    /**
     * Timer state for runnable: StartTime is the uptime at check-in and MillisecondTime is the
     * elapsed part. TimeBuff is never assigned, so it stays 0, and UpdateTime is the sum of the
     * two.
     */
    long MillisecondTime, StartTime, TimeBuff, UpdateTime = 0L;
    Handler handler;
    /**
     * Recomputed on every tick from UpdateTime.
     */
    int Seconds, Minutes, MilliSeconds;

    //for paging
    WrapContentLinearLayoutManager mLayoutManager;
    /**
     * Zero-based page sent as page_number. The scroll listener moves it forward, and it moves back
     * when the request for a later page fails.
     */
    int pageNo = 0;
    /**
     * Total number of visits reported by the server, compared with the loaded item count to decide
     * whether more pages exist.
     */
    int totalCount = 0;
    /**
     * The end position that last triggered a load, so repeated scroll callbacks at the same end
     * request a page only once; -1 means none yet.
     */
    int preLast = -1;
    /**
     * Request code for the overlay-permission settings screen, matched in onActivityResult.
     */
    private static final int CODE_DRAW_OVER_OTHER_APP_PERMISSION = 2084;
    /**
     * Built lazily by showProgressDialog and set back to null by hideProgressDialog, so each load
     * shows a new dialog.
     */
    Dialog mProgressDialog;



    /**
     * Holds the instance most recently created by newInstance until it is destroyed.
     */
    private static CustomerDetailsVisits fragment;

    /**
     * Also stores the new instance in the static field, which onDestroy clears only if it still
     * points at this same instance.
     */
    public static CustomerDetailsVisits newInstance() {

        fragment = new CustomerDetailsVisits();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_leads_visit, container, false);

        recyclerView = view.findViewById(R.id.rvFragmentVisit);
        mLayoutManager = new WrapContentLinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        noVisits = view.findViewById(R.id.no_visits);
        addMoreVisit = view.findViewById(R.id.add_more_visit_layout);

        // All three texts use the label RealmController returns for key 13, two of them prefixed
        // with the no and add string resources.
        noVisits.setHint(String.format(getString(R.string.no)+" %s", RealmController.getLabel(13)));
        ((TextView) addMoreVisit.getChildAt(0)).setText(String.format(getString(R.string.add)+" %s", RealmController.getLabel(13)));
        ((TextView) view.findViewById(R.id.tv_header)).setText(RealmController.getLabel(13));


        addMoreVisit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), VisitsAdd.class);
                // Passes the same static customer id that getVisitList sends to the server.
                intent.putExtra("customer_id", LeadDetailsActivity.id);
                startActivity(intent);
            }
        });

        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                int lastVisibleItem;
                int visibleItemCount = mLayoutManager.getChildCount();
                int totalItemCount = mLayoutManager.getItemCount();
                int firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();
                // First visible position plus visible child count: with items 10 to 14 showing,
                // this is 15, which equals a total of 15 when the last item is on screen.
                lastVisibleItem = visibleItemCount + firstVisibleItem;

                //load data when scroll list end
                if (lastVisibleItem == totalItemCount) {
                    // No paging happens until a first page has reached both an adapter and the
                    // shared list.
                    if (visitsAdapter == null) {
                        return;
                    }
                    if (visitsAdapter.getItemCount() == 0) {
                        return;
                    }
                    if (visits.size() == 0) {
                        return;
                    }
                    if (preLast != lastVisibleItem) {
                        preLast = lastVisibleItem;
                        // Example: 20 items loaded and a server total of 45 move pageNo to 1 and
                        // fetch again; once 45 are loaded, no request is made.
                        if (totalItemCount < totalCount) {
                            pageNo++;
                            getVisitList();
                        }
                    }
                }
            }});
        // Reset so that the first scroll to the end in this new view can trigger a page load.
        preLast = -1;
        //set list

                getVisitList();

        return view;
    }

    @Override
    public void onClicked(long id, int checkin_status) {
        // Status 0 takes the check-in branch; any other value takes the check-out branch.
        if(checkin_status==0){
            Config.clearVisitUpdateTime(getContext());
            if (Config.getVisitStartedTime(getContext()).equals("")) {
                //checkin
                 /* Start the handler and runnable to update the timer. */
                Calendar calendar  =  Calendar.getInstance();

                // Saves the current uptime, the visit id and the wall-clock time as strings
                // through Config.
                Config.saveVisitUpdateTime(getContext(), String.valueOf(SystemClock.uptimeMillis()), String.valueOf(id), String.valueOf(calendar.getTimeInMillis()));
                // Pending ticks are removed before a new Handler replaces the old one, so only one
                // timer loop keeps posting.
                if (handler != null) handler.removeCallbacks(runnable);
                handler = new Handler();
                StartTime = SystemClock.uptimeMillis();
                // A zero delay runs the first tick right away.
                handler.postDelayed(runnable, 0);
            }
        }
        else{
            // Check-out clears the stored timing, stops the timer loop and stops the visit
            // service.
            Config.clearVisitUpdateTime(getContext());
            if (handler != null) handler.removeCallbacks(runnable);
            Intent serviceIntent = new Intent(getContext(), VisitHeadService.class);
            getContext().stopService(serviceIntent);
        }
        // Runs in both branches, so the rebuilt adapter gets the check-in id that Config holds
        // now.
        setAdapter();

    }

    @Override
    public void onDestroy() {
        // Stops the runnable from reposting itself once the fragment is destroyed.
        if (handler != null) handler.removeCallbacks(runnable);
        if (fragment == this) fragment = null;
        super.onDestroy();
    }



    private void showBubble(Context context) {

        //If the draw over permission is not available open the settings screen
        //to grant the permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(getContext())) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getContext().getPackageName()));
            startActivityForResult(intent, CODE_DRAW_OVER_OTHER_APP_PERMISSION);
        } else {
            // The receiver is registered for MY_ACTION and the service is started only while the
            // service is not already running.
            if (!Config.isMyServiceRunning(context, VisitHeadService.class)) {
                IntentFilter filter = new IntentFilter();
                filter.addAction("MY_ACTION");
                context.registerReceiver(broadcastReceiver, filter);
                context.startService(new Intent(context, VisitHeadService.class));
            }
        }
    }


    /**
     * Exceptions from setAdapter are printed and swallowed so the broadcast callback never throws.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                setAdapter();
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    };

    /**
     * Builds a new adapter over the shared list, passing 0 where getVisitList passes 1, along with
     * the stored check-in id or 0 when none is stored. An empty list keeps the current adapter.
     */
    public void setAdapter()
    {
        if(visits.size()!=0) {
            String checkInId = Config.getCheckInVisitId(getContext());
            long checkId = 0;
            if (!checkInId.equals("")) {
                // A stored id that is not numeric makes parseLong throw out of this method.
                checkId = Long.parseLong(checkInId);
            }
            CustomerDetailsVisitsAdapter myListAdapter = new CustomerDetailsVisitsAdapter(getActivity(), this, visits, 0, checkId);
            myListAdapter.OnCheckInClickedListener(this);
            visitsAdapter = myListAdapter;
            recyclerView.setAdapter(myListAdapter);
        }
    }

    // Handler to update the timer continuously.
    public Runnable runnable = new Runnable() {

        public void run() {
            try {
                // Elapsed time is measured from the stored start time when Config has one,
                // otherwise from StartTime.
                String startTime = Config.getVisitStartedTime(getContext());
                Long s = 0L;
                if (startTime.equals("")) {
                    MillisecondTime = SystemClock.uptimeMillis() - StartTime;
                } else {
                    s = Long.valueOf(startTime);
                    MillisecondTime = SystemClock.uptimeMillis() - s;
                }

                UpdateTime = TimeBuff + MillisecondTime;

                // Example: an UpdateTime of 125300 gives 125 whole seconds, so Minutes is 2,
                // Seconds is 5 and MilliSeconds is 300.
                Seconds = (int) (UpdateTime / 1000);

                Minutes = Seconds / 60;

                Seconds = Seconds % 60;

                MilliSeconds = (int) (UpdateTime % 1000);

                // Reposting every second keeps the loop alive until removeCallbacks; an exception
                // thrown before this line ends the loop.
                handler.postDelayed(this, 1000);

            }
            catch (Exception e){
                e.printStackTrace();
            }
        }

    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Returning from the overlay settings screen registers the receiver and starts the service
        // if it is not already running.
        if (requestCode == CODE_DRAW_OVER_OTHER_APP_PERMISSION) {
            if (!Config.isMyServiceRunning(getContext(), VisitHeadService.class)) {
                IntentFilter filter = new IntentFilter();
                filter.addAction("MY_ACTION");
                getContext().registerReceiver(broadcastReceiver, filter);
                getContext().startService(new Intent(getContext(), VisitHeadService.class));

            }
        }

    }

    private void getVisitList() {
        Log.d("VISITS_PAGE", pageNo+"");
        // The dialog is shown before the request and hidden in both callbacks.
        showProgressDialog();
        Map<String, String> mapRequest = new HashMap<>();
        mapRequest.put("company_id", RealmController.getCompanyId());
        mapRequest.put("customer_id", String.valueOf(LeadDetailsActivity.id));
        mapRequest.put("user_id", RealmController.getUserId());
        // Every value is sent as a string, and the page number is zero-based.
        mapRequest.put("page_number", String.valueOf(pageNo));


        Call<LeadDetailsModel> visitList = RestClient.getInstance(getContext()).customerVisits(mapRequest);
        visitList.enqueue(new Callback<LeadDetailsModel>() {
            @Override
            public void onResponse(Call<LeadDetailsModel> call, Response<LeadDetailsModel> response) {
                // A successful reply with status 1 appends the page; page 0 clears the list first
                // so that a reload replaces the old entries.
                if (response.isSuccessful() && response.body().getStatus() == 1) {
                    if (response.body().getVisits() != null) {
                        if (pageNo == 0)
                            visits.clear();
                        visits.addAll(response.body().getVisits());
                        // Refreshed from every page, so the scroll check uses the latest server
                        // total.
                        totalCount = response.body().getTotalCount();

                        if (visits != null) {
                            if (visits.size() > 0) {
                                noVisits.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                                String visitId = Config.getCheckInVisitId(getContext());
                                long checkInId = 0L;
                                if (!visitId.equals(""))
                                {
                                    checkInId = Long.parseLong(visitId);
                                }
                                // Only page 0 builds the adapter, in mode 1. Later pages just
                                // notify the adapter currently shown, so its position is kept.
                                if (pageNo <= 0) {
                                    visitsAdapter = new CustomerDetailsVisitsAdapter(getActivity(), CustomerDetailsVisits.this, visits, 1, checkInId);
                                    visitsAdapter.OnCheckInClickedListener(CustomerDetailsVisits.this);
                                    recyclerView.setAdapter(visitsAdapter);
                                    ViewCompat.setNestedScrollingEnabled(recyclerView, true);
                                } else if (visitsAdapter != null) {
                                    visitsAdapter.notifyDataSetChanged();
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

                } else if (!response.isSuccessful() && pageNo > 0) {
                    // An HTTP failure on a later page steps pageNo back and resets preLast, so the
                    // next scroll to the end requests the same page again.
                    pageNo--;
                    preLast = -1;
                }
                hideProgressDialog();

            }

            @Override
            public void onFailure(Call<LeadDetailsModel> call, Throwable t) {
                // A network failure rolls back a later page the same way; page 0 stays as it is.
                if (pageNo > 0) {
                    pageNo--;
                    preLast = -1;
                }

                hideProgressDialog();
            }
        });

    }

    public void showProgressDialog() {
        try {
            // A dialog is built only when none is held; any exception is printed and ignored.
            if (mProgressDialog == null) {
                mProgressDialog = AppDialog.getProgress(getActivity());
            }
            mProgressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hideProgressDialog() {
        try {
            if (mProgressDialog != null) {
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                // Also clears the not-touchable window flag, then drops the dialog so the next
                // show builds a new one.
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                mProgressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
