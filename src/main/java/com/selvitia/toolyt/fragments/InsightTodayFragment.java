/*
 * Runs the "today" overview screen. It observes the activity-scoped InsightTodayViewModel, and on
 * each OverviewModel it fills a horizontal pending-counts list, an upcoming-visits list whose
 * adapter calls back here for check-in and completion, and a missed-activities grid. When the view
 * is created, five filter requests start; their results land in static lists that the options menu
 * later turns, with the overview's filter labels, into sections for OverviewFilterDialog. Check-in
 * stores a start time through Config and starts a Handler loop that recomputes elapsed time each
 * second; any other callback clears it and stops VisitHeadService. Public static fields such as
 * isUpdated, filterLabels, scheduleCount and the filter lists are shared state that other classes
 * can read or set.
 */
package com.selvitia.toolyt.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MenuItemCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.BaseActivity;
import com.selvitia.toolyt.activities.MissedVisitsListActivity;
import com.selvitia.toolyt.activities.NotificationListActivity;
import com.selvitia.toolyt.activities.RecommendationActivity;
import com.selvitia.toolyt.activities.VisitCalendarActivity;
import com.selvitia.toolyt.activities.VisitCustomersActivity;
import com.selvitia.toolyt.adapters.MissedActivityGridAdapter;
import com.selvitia.toolyt.adapters.PendingCountsAdapter;
import com.selvitia.toolyt.adapters.UpcomingVisitAdapter;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.apiResponseModels.OverviewModel;
import com.selvitia.toolyt.models.CustomFieldsModel;
import com.selvitia.toolyt.models.CustomModel;
import com.selvitia.toolyt.models.FilterLabels;
import com.selvitia.toolyt.models.FilterMenusModel;
import com.selvitia.toolyt.models.NotiifcationResponse;
import com.selvitia.toolyt.models.ScheduleVisits;
import com.selvitia.toolyt.models.ViewUserGlobalRegion;
import com.selvitia.toolyt.models.ViewUserRegion;
import com.selvitia.toolyt.models.ViewUserTeam;
import com.selvitia.toolyt.models.ViewUserZone;
import com.selvitia.toolyt.popups.AssignToPopup;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.realmDB.tables.MyUsersRealm;
import com.selvitia.toolyt.realmDB.tables.VisitListRealm;
import com.selvitia.toolyt.service.VisitHeadService;
import com.selvitia.toolyt.ui.AppDialog;
import com.selvitia.toolyt.utilities.Config;
import com.selvitia.toolyt.viewModel.InsightTodayViewModel;
import com.selvitia.toolyt.viewModel.NotificationViewModel;

import io.realm.Realm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registered with every UpcomingVisitAdapter it builds, both through the constructor and the
 * setter, so the adapter's check-in and complete actions come back to onClicked and
 * onCompleteVisitClicked.
 */
public class InsightTodayFragment extends Fragment implements UpcomingVisitAdapter.OnCheckInClickedListener {

    @BindView(R.id.rv_upcoming_visits)
    RecyclerView upcomingVisitsRecyclerView;
    @BindView(R.id.pendingRecyclerView)
    RecyclerView pendingRecyclerView;
    @BindView(R.id.txt_view_recommendation)
    RelativeLayout tvRecommendation;
    @BindView(R.id.txt_schedule_visits)
    TextView txtScheduleVisits;
    @BindView(R.id.no_upcoming_visits)
    LinearLayout no_upcoming_visits;
    @BindView(R.id.linear_layout_upcoming)
    LinearLayout linear_layout_upcoming;
    @BindView(R.id.grid_missed)
    GridView gridMissed;
    @BindView(R.id.nest_scrollview_insight)
    NestedScrollView nestScrollviewInsight;
    @BindView(R.id.missed_activity_count)
    TextView missedActivityCount;
    @BindView(R.id.no_missed_visits)
    TextView noMissedVisits;

    //Progress Dialog
    Dialog mProgressDialog;
    /**
     * Replaced by the labels of each overview update; the filter menu uses it for section titles
     * and for the "No ... available" placeholders.
     */
    public static FilterLabels filterLabels = new FilterLabels();
    /**
     * Request code that onActivityResult matches; with RESULT_OK it starts VisitHeadService if
     * that service is not already running.
     */
    private static final int CODE_DRAW_OVER_OTHER_APP_PERMISSION = 2084;
    private InsightTodayViewModel mInsightTodayViewModel;
    /**
     * Starts empty so that setAdapter, called before the first overview arrives, sees size 0 and
     * does nothing; later replaced by the overview's schedules.
     */
    List<VisitListRealm> visitList = new ArrayList<>();
    UpcomingVisitAdapter upcomingVisitsAdapter;
    PendingCountsAdapter pendingCountsAdapter;
    /**
     * Stays false until the first overview update, so the filter menu item is hidden until labels
     * exist.
     */
    boolean showTeamFilter = false;
    /**
     * Set to the overview's schedule count minus one, e.g. a count of 6 stores 5; it is only
     * written when the schedule list is non-empty.
     */
    public static int scheduleCount = 0;
    /**
     * Set to true every time the overview observer builds the upcoming-visits adapter; nothing in
     * this class sets it back to false.
     */
    public static boolean isFromDashboard = false;
    /**
     * Timer state: StartTime is taken at check-in. TimeBuff is never assigned here, so it stays 0
     * and UpdateTime equals MillisecondTime.
     */
    long MillisecondTime, StartTime, TimeBuff, UpdateTime = 0L;
    Handler handler;
    /**
     * Each run measures elapsed time, splits it into minutes, seconds and milliseconds, then
     * reposts itself 1000 ms later. If no start time is saved in Config, it measures from
     * StartTime; otherwise it parses the saved value. Either way it subtracts from
     * SystemClock.uptimeMillis, so the saved value must be on that same clock. Because postDelayed
     * sits inside the try, an exception before it is only printed and the loop stops ticking.
     */
    public Runnable runnable = new Runnable() {
        public void run() {
            try {
                String time = Config.getVisitStartedTime(getContext());
                if (time.equals(""))
                    MillisecondTime = SystemClock.uptimeMillis() - StartTime;
                else
                    MillisecondTime = SystemClock.uptimeMillis() - Long.valueOf(time);
                // Example: UpdateTime 125430 ms gives Seconds 125, then Minutes 2, Seconds 5 and
                // MilliSeconds 430.
                UpdateTime = TimeBuff + MillisecondTime;
                Seconds = (int) (UpdateTime / 1000);
                Minutes = Seconds / 60;
                Seconds = Seconds % 60;
                MilliSeconds = (int) (UpdateTime % 1000);
                // The runnable keeps itself going; only removeCallbacks in onClicked or onDestroy
                // stops it.
                handler.postDelayed(this, 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Written by the timer runnable on every tick.
     */
    int Seconds, Minutes, MilliSeconds;
    /**
     * Reset to an empty list when getUserData starts, then replaced by the server's user list; it
     * feeds the "User" section of the filter menu.
     */
    public static List<MyUsersRealm> viewUsers = new ArrayList<>();
    /**
     * Badge view found inside the notification action view; it stays null until the options menu
     * is created, which is why setupBadge checks it.
     */
    TextView textNotificaitonItemCount;
    /**
     * Kept so the previous observer can be removed before a new one is added. Both observers use
     * the activity as lifecycle owner and outlive the menu and the view, so without removal they
     * would pile up.
     */
    Observer<NotiifcationResponse> notificationObserver;
    Observer<OverviewModel> pendingObserver;
    /**
     * Other classes can set this; onResume reloads the overview once and resets it.
     */
    public static boolean isUpdated = false;
    /**
     * True only when setUserVisibleHint ran while a view existed and already registered the
     * overview observer; onCreateView then skips its own registration.
     */
    private boolean isViewShown = false;

    //filter data
    public static List<ViewUserGlobalRegion> userGlobalRegions = new ArrayList<>();
    public static List<ViewUserTeam> userTeams = new ArrayList<>();
    public static List<ViewUserZone> userZones = new ArrayList<>();
    public static List<ViewUserRegion> userRegions = new ArrayList<>();

    /**
     * Registers the overview observer only when the view exists. mInsightTodayViewModel is
     * assigned in onCreateView, so a non-null view means the ViewModel is ready.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getView() != null) {
            isViewShown = true;
            getOverviewDetails();
        } else {
            isViewShown = false;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so onCreateOptionsMenu and onOptionsItemSelected are called for this fragment.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_insight_today, container, false);
        ButterKnife.bind(this, view);

        // Scoped to the activity, so the same ViewModel instance and its LiveData are shared with
        // anything else in that activity that asks for it.
        mInsightTodayViewModel = ViewModelProviders.of(getActivity()).get(InsightTodayViewModel.class);
        pendingRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        if (!isViewShown) {
            getOverviewDetails();
        }

        // Realm is initialised here, before the filter loaders below read company and user ids
        // through RealmController.
        Realm.init(getActivity());

        //filter data
        getGlobalData();
        getTeamData();
        getZoneData();
        getRegionData();
        getUserData();

        upcomingVisitsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        // Opens the missed-visits list for the user chosen in the shared filter. The loop doesn't
        // break, so the last "User" entry in Config.COMMON_FILTER wins. Example: entries for users
        // 12 and 57 pass 57. With no "User" entry, the logged-in user id is parsed and used.
        missedActivityCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int userId = -1;
                for (FilterMenusModel.FilterMenuItemsModel model : Config.COMMON_FILTER) {
                    if (model.getType().equalsIgnoreCase("User"))
                        userId = model.getId();
                }
                if (userId == -1)
                    userId = Integer.parseInt(RealmController.getUserId());

                Intent intent = new Intent(getActivity(), MissedVisitsListActivity.class);
                intent.putExtra("USER_ID", userId);
                startActivity(intent);
            }
        });
        // Both the empty-state panel and the schedule link start the same new-schedule flow.
        no_upcoming_visits.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createNewSchedule();
            }
        });
        txtScheduleVisits.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createNewSchedule();
            }
        });
        tvRecommendation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), RecommendationActivity.class));
            }
        });
        return view;
    }

    /**
     * Clears the static selection state of the assign and customer screens and turns off
     * reschedule mode, so a previous pick doesn't carry into the new schedule, then loads the
     * schedule form.
     */
    private void createNewSchedule() {
        AssignToPopup.userName = "";
        AssignToPopup.userID = 0L;
        VisitCustomersActivity.visitCustId = 0L;
        VisitCustomersActivity.visitCustName = "";
        VisitCalendarActivity.isReschedule = false;
        getVisitScheduleForm();
    }

    /**
     * Display Progress Dialog
     **/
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
     * Hide Progress Dialog
     **/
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

    @Override
    public void onResume() {
        super.onResume();
        // The flag is reset before reloading, so one set of isUpdated causes exactly one reload.
        if (isUpdated) {
            isUpdated = false;
            getOverviewDetails();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes pending ticks so the self-posting timer stops once the fragment is destroyed,
        // then closes any open progress dialog.
        if (handler != null) handler.removeCallbacks(runnable);
        hideProgressDialog();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Removes every item already in the menu, including any the host added, before inflating
        // this fragment's notification menu.
        menu.clear();
        inflater.inflate(R.menu.menu_notification, menu);

        // Hidden until the first overview update sets showTeamFilter and calls
        // invalidateOptionsMenu.
        menu.findItem(R.id.filter).setVisible(showTeamFilter);

        MenuItem menuItem = menu.findItem(R.id.action_notification);
        //set the views
        View actionView = MenuItemCompat.getActionView(menuItem);
        textNotificaitonItemCount = actionView.findViewById(R.id.notifi_badge);
        final NotificationViewModel homeViewModel = ViewModelProviders.of(getActivity()).get(NotificationViewModel.class);
        //observe the badge data from the notification
        if (notificationObserver != null)
            homeViewModel.getNotificationCount().removeObserver(notificationObserver);
        notificationObserver = new Observer<NotiifcationResponse>() {
            @Override
            public void onChanged(@Nullable NotiifcationResponse homeResponse) {
                int notificationCount = homeResponse.getUnreadNotifiationCount();
                setupBadge(notificationCount);
            }
        };
        homeViewModel.getNotificationCount().observe(getActivity(), notificationObserver);
        // The menu item has a custom action view, so taps go to that view rather than to
        // onOptionsItemSelected; the tap is forwarded by hand.
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOptionsItemSelected(menuItem);
            }
        });
    }

    /**
     * A count of 0 hides the badge; otherwise it shows the count capped at 99, e.g. 150 shows "99"
     * and 7 shows "7". Visibility is changed only when it differs.
     */
    private void setupBadge(int badgeCount) {
        if (textNotificaitonItemCount != null) {
            if (badgeCount == 0) {
                if (textNotificaitonItemCount.getVisibility() != View.GONE) {
                    textNotificaitonItemCount.setVisibility(View.GONE);
                }
            } else {
                textNotificaitonItemCount.setText(String.valueOf(Math.min(badgeCount, 99)));
                if (textNotificaitonItemCount.getVisibility() != View.VISIBLE) {
                    textNotificaitonItemCount.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Opens the notification list.
            case R.id.action_notification: {
                startActivity(new Intent(getContext(), NotificationListActivity.class));
                break;
            }
            // Builds the filter sections from the static lists as they are at tap time. With team
            // customisation on, the global region, team, zone and region sections come first and
            // get ids 1 to 4 from menus.size() + 1. Each populated section starts with an "All"
            // entry of id 0 followed by one entry per item; an empty one gets a single "No <label>
            // available" entry with id 0. Only the populated global-region section passes true as
            // the third constructor argument.
            case R.id.filter:
                List<FilterMenusModel> menus = new ArrayList<>();
                List<FilterMenusModel.FilterMenuItemsModel> usersList = new ArrayList<>();

                List<FilterMenusModel.FilterMenuItemsModel> globalRegionData = new ArrayList<>();
                List<FilterMenusModel.FilterMenuItemsModel> teamData = new ArrayList<>();
                List<FilterMenusModel.FilterMenuItemsModel> zoneData = new ArrayList<>();
                List<FilterMenusModel.FilterMenuItemsModel> regionData = new ArrayList<>();

                if (RealmController.getPrivileges().isTeamCustomisationStatus()) {
                    if (userGlobalRegions != null && userGlobalRegions.size() > 0) {
                        globalRegionData.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.all), false, "global_region", 0, "global_region_list"));
                        for (int i = 0; i < userGlobalRegions.size(); i++)
                            globalRegionData.add(new FilterMenusModel().new FilterMenuItemsModel(userGlobalRegions.get(i).getRegionName(), false, "global_region", userGlobalRegions.get(i).getId().intValue(), "global_region_list"));

                        // Example: with team customisation on and two global regions, this section
                        // holds All (0), then the two regions with their server ids, and gets
                        // section id 1.
                        menus.add(new FilterMenusModel(menus.size() + 1, "" + filterLabels.getGlobalRegionLabel(), true, globalRegionData, true));
                    } else {
                        globalRegionData.add(new FilterMenusModel().new FilterMenuItemsModel("No " + filterLabels.getGlobalRegionLabel() + " available", false, "global_region", 0, "global_region_list"));
                        menus.add(new FilterMenusModel(menus.size() + 1, "" + filterLabels.getGlobalRegionLabel(), false, globalRegionData, true));
                    }

                    if (userTeams != null && userTeams.size() > 0) {
                        teamData.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.all), false, "BoardMember", 0, "team_list"));
                        for (int i = 0; i < userTeams.size(); i++)
                            teamData.add(new FilterMenusModel().new FilterMenuItemsModel(userTeams.get(i).getTeamName(), false, "BoardMember", userTeams.get(i).getId().intValue(), "team_list"));

                        menus.add(new FilterMenusModel(menus.size() + 1, "" + filterLabels.getTeamLabel(), false, teamData, true));
                    } else {
                        teamData.add(new FilterMenusModel().new FilterMenuItemsModel("No " + filterLabels.getTeamLabel() + " available", false, "BoardMember", 0, "team_list"));
                        menus.add(new FilterMenusModel(menus.size() + 1, "" + filterLabels.getTeamLabel(), false, teamData));
                    }
                    if (userZones != null && userZones.size() > 0) {
                        zoneData.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.all), false, "Zone", 0, "zone_list"));
                        for (int i = 0; i < userZones.size(); i++)
                            zoneData.add(new FilterMenusModel().new FilterMenuItemsModel(userZones.get(i).getZoneName(), false, "Zone", userZones.get(i).getId().intValue(), "zone_list"));

                        menus.add(new FilterMenusModel(menus.size() + 1, "" + filterLabels.getZoneLabel(), false, zoneData, true));
                    } else {
                        zoneData.add(new FilterMenusModel().new FilterMenuItemsModel("No " + filterLabels.getZoneLabel() + " available", false, "Zone", 0, "zone_list"));
                        menus.add(new FilterMenusModel(menus.size() + 1, "" + filterLabels.getZoneLabel(), false, zoneData));
                    }
                    if (userRegions != null && userRegions.size() > 0) {
                        regionData.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.all), false, "Region", 0, "region_list"));
                        for (int i = 0; i < userRegions.size(); i++)
                            regionData.add(new FilterMenusModel().new FilterMenuItemsModel(userRegions.get(i).getRegionName(), false, "Region", userRegions.get(i).getId().intValue(), "region_list"));

                        menus.add(new FilterMenusModel(menus.size() + 1, "" + filterLabels.getRegionLabel(), false, regionData, true));
                    } else {
                        regionData.add(new FilterMenusModel().new FilterMenuItemsModel("No " + filterLabels.getRegionLabel() + " available", false, "Region", 0, "region_list"));
                        menus.add(new FilterMenusModel(menus.size() + 1, "" + filterLabels.getRegionLabel(), false, regionData));
                    }
                }

                // The user section lists "my self" with the logged-in id, then "All" with id 0,
                // then each user. It uses the same "User" type string that the missed-count click
                // handler looks for in Config.COMMON_FILTER. When populated its section id is 0;
                // when empty it gets menus.size() + 1.
                if (viewUsers != null && viewUsers.size() > 0) {
                    usersList.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.my_self), false, "User", Integer.parseInt(RealmController.getUserId()), "user_id"));
                    usersList.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.all), false, "User", 0, "user_id"));
                    for (int i = 0; i < viewUsers.size(); i++) {
                        usersList.add(new FilterMenusModel().new FilterMenuItemsModel(viewUsers.get(i).getUserName(), false, "User", viewUsers.get(i).getId(), "user_id"));
                    }
                    menus.add(new FilterMenusModel(0, "" + filterLabels.getUserLabel(), false, usersList));
                } else {
                    usersList.add(new FilterMenusModel().new FilterMenuItemsModel("No " + filterLabels.getUserLabel() + " available", false, "User", 0, "user_id"));
                    menus.add(new FilterMenusModel(menus.size() + 1, "" + filterLabels.getUserLabel(), false, usersList));
                }

                // The sections go to OverviewFilterDialog as a serialized list under "menus", with
                // the module key "overview"; ArrayList is Serializable, which is what the cast
                // relies on.
                OverviewFilterDialog dialogFragment = new OverviewFilterDialog();
                Bundle bundle = new Bundle();
                bundle.putSerializable("menus", (Serializable) menus);
                bundle.putString("module", "overview");
                dialogFragment.setArguments(bundle);
                dialogFragment.show(getChildFragmentManager(), dialogFragment.getTag());

                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Swaps in a fresh observer on the ViewModel's pending list, owned by the activity. A LiveData
     * observer added this way receives the latest stored value once the owner is started, so
     * calling this again re-renders the screen from that value.
     */
    public void getOverviewDetails() {
        if (pendingObserver != null)
            mInsightTodayViewModel.getPendingList().removeObserver(pendingObserver);
        pendingObserver = new Observer<OverviewModel>() {
            @Override
            public void onChanged(@Nullable OverviewModel overviewModel) {
                // The whole update runs in one try block: any exception, such as a null model, is
                // printed, and the views it had not reached yet keep their previous state.
                try {
                    InsightTodayFragment.this.pendingCountsAdapter = new PendingCountsAdapter(overviewModel.getPending(), getActivity());
                    InsightTodayFragment.this.pendingRecyclerView.setAdapter(InsightTodayFragment.this.pendingCountsAdapter);
                    InsightTodayFragment.this.pendingCountsAdapter.notifyDataSetChanged();

                    InsightTodayFragment.this.visitList = overviewModel.getSchedules();
                    // An empty saved id means no visit is checked in and maps to 0; otherwise the
                    // parsed id lets the adapter mark that visit.
                    String visitId = Config.getCheckInVisitId(getContext());
                    long alreadyCheckedInVisit = 0;
                    if (!visitId.equals(""))
                        alreadyCheckedInVisit = Long.parseLong(visitId);
                    isFromDashboard = true;
                    InsightTodayFragment.this.upcomingVisitsAdapter = new UpcomingVisitAdapter(getActivity(), InsightTodayFragment.this.visitList, InsightTodayFragment.this, alreadyCheckedInVisit);
                    InsightTodayFragment.this.upcomingVisitsAdapter.OnCheckInClickedListener(InsightTodayFragment.this);
                    InsightTodayFragment.this.upcomingVisitsRecyclerView.setAdapter(InsightTodayFragment.this.upcomingVisitsAdapter);

                    // With no schedules, both the list and its header are hidden and the tappable
                    // empty panel is shown instead.
                    if (visitList == null || visitList.size() == 0) {
                        upcomingVisitsRecyclerView.setVisibility(View.GONE);
                        linear_layout_upcoming.setVisibility(View.GONE);
                        no_upcoming_visits.setVisibility(View.VISIBLE);
                    } else {
                        no_upcoming_visits.setVisibility(View.GONE);
                        scheduleCount = overviewModel.getShedulesCount() - 1;
                        linear_layout_upcoming.setVisibility(View.VISIBLE);
                        upcomingVisitsRecyclerView.setVisibility(View.VISIBLE);
                    }

                    // New labels, then invalidateOptionsMenu rebuilds the menu so the filter item
                    // appears and its titles use these labels.
                    filterLabels = overviewModel.getFilterLabels();
                    showTeamFilter = true;
                    getActivity().invalidateOptionsMenu();

                    if (overviewModel.getActivities() == null || overviewModel.getActivities().size() == 0) {
                        noMissedVisits.setVisibility(View.VISIBLE);
                        gridMissed.setVisibility(View.GONE);
                        missedActivityCount.setVisibility(View.GONE);
                    } else {
                        MissedActivityGridAdapter missedActivityGridAdapter =
                                new MissedActivityGridAdapter(getActivity(), overviewModel.getActivities());
                        // When the grid reports a removed missed visit, the observer is registered
                        // again, which redraws from the ViewModel's latest value.
                        missedActivityGridAdapter.OnMissedVisitRemovedListener(new MissedActivityGridAdapter.OnMissedVisitRemovedListener() {
                            @Override
                            public void onRemoved() {
                                getOverviewDetails();
                            }
                        });
                        gridMissed.setAdapter(missedActivityGridAdapter);

                        // The "+ N" link appears only when the server count exceeds the items
                        // sent. Example: count 12 with 8 items shows "+ 4 " followed by the
                        // missed_activities string.
                        int missedCount = overviewModel.getActivitiesCount();
                        int activitiesSize = overviewModel.getActivities().size();
                        if (missedCount > overviewModel.getActivities().size()) {
                            noMissedVisits.setVisibility(View.GONE);
                            gridMissed.setVisibility(View.VISIBLE);
                            missedActivityCount.setVisibility(View.VISIBLE);
                            missedActivityCount.setText("+ " + (missedCount - activitiesSize) + " " + getString(R.string.missed_activities));

                        } else {
                            missedActivityCount.setVisibility(View.GONE);
                            gridMissed.setVisibility(View.VISIBLE);
                            noMissedVisits.setVisibility(View.GONE);
                        }
                    }
                    // After every update the scroll view jumps back to the top.
                    nestScrollviewInsight.fullScroll(View.FOCUS_UP);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        mInsightTodayViewModel.getPendingList().observe(getActivity(), pendingObserver);
    }

    /**
     * An intentFor of 0 starts the visit timer; any other value clears the saved visit time, stops
     * the ticking and stops VisitHeadService. Both paths rebuild the upcoming list so it reflects
     * the checked-in visit id now stored in Config.
     */
    @Override
    public void onClicked(long visitId, int intentFor, Context context) {
        if (intentFor == 0) {
            Config.clearVisitUpdateTime(context);
            // A new start is recorded only when no start time is stored. It saves the current
            // uptime, the visit id and the wall-clock time in milliseconds through Config.
            if (Config.getVisitStartedTime(context).equals("")) {
                Calendar calendar = Calendar.getInstance();
                Config.saveVisitUpdateTime(context, String.valueOf(SystemClock.uptimeMillis()), String.valueOf(visitId), String.valueOf(calendar.getTimeInMillis()));
                // Any running loop is removed first so two runnables never tick at once. The
                // no-argument Handler binds to the calling thread's looper, so this must run on a
                // looper thread such as the main thread.
                if (handler != null) handler.removeCallbacks(runnable);
                handler = new Handler();
                StartTime = SystemClock.uptimeMillis();
                handler.postDelayed(runnable, 0);
            }
        } else {
            Config.clearVisitUpdateTime(context);
            if (handler != null) handler.removeCallbacks(runnable);
            context.stopService(new Intent(context, VisitHeadService.class));
        }
        setAdapter(context);
    }

    @Override
    public void onCompleteVisitClicked(VisitListRealm vistModel) {
        // The visit is handed over through a static field of CompletedVisitFragment, which must be
        // set before the dialog is shown.
        CompletedVisitFragment.vistModel = vistModel;
        CompletedVisitFragment completedVisitFragment = new CompletedVisitFragment();
        completedVisitFragment.show(getFragmentManager(), "dialog");
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Rebuilds the upcoming-visits adapter with the checked-in id re-read from Config, so the
     * marked visit changes. It is skipped while the list is empty. The context is cast to
     * Activity, so callers must pass an Activity.
     */
    public void setAdapter(Context context) {
        if (visitList.size() != 0) {
            String visitId = Config.getCheckInVisitId(context);
            long alreadyCheckedInVisit = 0;
            if (!visitId.equals(""))
                alreadyCheckedInVisit = Long.parseLong(visitId);
            upcomingVisitsAdapter = new UpcomingVisitAdapter((Activity) context, visitList, InsightTodayFragment.this, alreadyCheckedInVisit);
            upcomingVisitsAdapter.OnCheckInClickedListener(InsightTodayFragment.this);
            upcomingVisitsRecyclerView.setAdapter(upcomingVisitsAdapter);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result for the overlay request code starts the service, and only when
        // it is not already running, which avoids a second start.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CODE_DRAW_OVER_OTHER_APP_PERMISSION) {
                if (!Config.isMyServiceRunning(getContext(), VisitHeadService.class)) {
                    IntentFilter intentFilter = new IntentFilter();
                    intentFilter.addAction("MY_ACTION");
                    getContext().startService(new Intent(getContext(), VisitHeadService.class));
                }
            }
        }
    }

    /**
     * Posts the company id, and the current user id as both user and team lead, to fetch the
     * schedule form fields. The progress dialog is hidden once the request returns or fails.
     */
    private void getVisitScheduleForm() {
        showProgressDialog();
        Map<String, String> params = new HashMap<>();
        params.put("company_id", RealmController.getCompanyId());
        params.put("user_id", RealmController.getUserId());
        params.put("team_lead_id", RealmController.getUserId());

        RestClient.getInstance(getActivity()).getScheduleVisitsFields(
                params).enqueue(new Callback<ScheduleVisits>() {
            @Override
            public void onResponse(@NonNull Call<ScheduleVisits> call, @NonNull Response<ScheduleVisits> response) {
                if (response.isSuccessful() && response.body().getStatus() == 1) {
                    List<CustomFieldsModel> customFieldsModelList = response.body().getCustomFields();
                    List<CustomModel> customerList = new ArrayList<>();

                    // Only the field with id 112 and a custom static value of 0 supplies the
                    // assignee options. Its comma-separated titles and ids are paired by position:
                    // value "A,B" with valueId "5,9" gives (5, A) and (9, B). An empty value adds
                    // nothing.
                    for (int i = 0; i < customFieldsModelList.size(); i++) {
                        if (customFieldsModelList.get(i).getId() == 112) {
                            if (customFieldsModelList.get(i).getCustomStatic() == 0) {
                                CustomFieldsModel customFields = customFieldsModelList.get(i);
                                if (!customFields.getValue().isEmpty()) {
                                    String[] typeArray = customFields.getValue().split(",");
                                    String[] typeArrayId = customFields.getValueId().split(",");

                                    for (int j = 0; j < typeArray.length; j++) {
                                        CustomModel customModel = new CustomModel();
                                        customModel.setId(Integer.parseInt(typeArrayId[j]));
                                        customModel.setTitle(typeArray[j]);
                                        customerList.add(customModel);
                                    }
                                }
                            }
                        }
                    }

                    Intent intent;
                    // More than one option opens the assign-to popup. Otherwise the visit is
                    // assigned to the logged-in user through AssignToPopup's static fields, and
                    // customer selection opens directly with BaseActivity.isVisit set.
                    if (customerList.size() > 1) {
                        intent = new Intent(getActivity(), AssignToPopup.class);
                    } else {
                        AssignToPopup.userName = RealmController.getUserName();
                        AssignToPopup.userID = Long.parseLong(RealmController.getUserId());
                        intent = new Intent(getActivity(), VisitCustomersActivity.class);
                        BaseActivity.isVisit = true;
                    }
                    // FLAG_ACTIVITY_SINGLE_TOP reuses the target activity if it is already on top
                    // instead of stacking another copy.
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    getActivity().startActivity(intent);
                }
                hideProgressDialog();

            }

            @Override
            public void onFailure(@NonNull Call<ScheduleVisits> call, @NonNull Throwable t) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Loads the global regions the user can see into the static list. A non-success response
     * leaves the list empty, and the dialog is hidden here only on failure.
     */
    private void getGlobalData() {
        showProgressDialog();
        userGlobalRegions = new ArrayList<>();
        Map<String, String> params = new HashMap<>();
        params.put("company_id", RealmController.getCompanyId());
        params.put("user_id", RealmController.getUserId());
        RestClient.getInstance(getContext()).globalRegionFilter(params).enqueue(new Callback<OverviewModel>() {
            @Override
            public void onResponse(@NonNull Call<OverviewModel> call, @NonNull Response<OverviewModel> response) {
                if (response.isSuccessful() && response.body().getStatus() == 1) {
                    userGlobalRegions = response.body().getGlobalRegions();
                }
            }

            @Override
            public void onFailure(@NonNull Call<OverviewModel> call, @NonNull Throwable t) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Loads all teams, with an empty global_region_ids value, into the static team list; the
     * dialog is hidden only on failure.
     */
    private void getTeamData() {
        showProgressDialog();
        userTeams = new ArrayList<>();
        Map<String, String> params = new HashMap<>();
        params.put("company_id", RealmController.getCompanyId());
        params.put("user_id", RealmController.getUserId());
        params.put("global_region_ids", "");
        RestClient.getInstance(getContext()).teamFilter(params).enqueue(new Callback<OverviewModel>() {
            @Override
            public void onResponse(@NonNull Call<OverviewModel> call, @NonNull Response<OverviewModel> response) {
                if (response.isSuccessful() && response.body().getStatus() == 1) {
                    userTeams = response.body().getTeams();
                }
            }

            @Override
            public void onFailure(@NonNull Call<OverviewModel> call, @NonNull Throwable t) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Loads zones with an empty team_ids value into the static zone list; the dialog is hidden
     * only on failure.
     */
    private void getZoneData() {
        showProgressDialog();
        userZones = new ArrayList<>();
        Map<String, String> params = new HashMap<>();
        params.put("company_id", RealmController.getCompanyId());
        params.put("user_id", RealmController.getUserId());
        params.put("team_ids", "");

        RestClient.getInstance(getContext()).zoneFilter(params).enqueue(new Callback<OverviewModel>() {
            @Override
            public void onResponse(@NonNull Call<OverviewModel> call, @NonNull Response<OverviewModel> response) {
                if (response.isSuccessful() && response.body().getStatus() == 1) {
                    userZones = response.body().getZones();
                }
            }

            @Override
            public void onFailure(@NonNull Call<OverviewModel> call, @NonNull Throwable t) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Loads regions with an empty zone_ids value into the static region list; the dialog is hidden
     * only on failure.
     */
    private void getRegionData() {
        showProgressDialog();
        userRegions = new ArrayList<>();
        Map<String, String> params = new HashMap<>();
        params.put("company_id", RealmController.getCompanyId());
        params.put("user_id", RealmController.getUserId());
        params.put("zone_ids", "");

        RestClient.getInstance(getContext()).regionFilter(params).enqueue(new Callback<OverviewModel>() {
            @Override
            public void onResponse(@NonNull Call<OverviewModel> call, @NonNull Response<OverviewModel> response) {
                if (response.isSuccessful() && response.body().getStatus() == 1) {
                    userRegions = response.body().getRegions();
                }
            }

            @Override
            public void onFailure(@NonNull Call<OverviewModel> call, @NonNull Throwable t) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Loads the users for the overview page with every parent filter empty. This is the only
     * loader that hides the progress dialog on success as well as on failure.
     */
    private void getUserData() {
        showProgressDialog();
        viewUsers = new ArrayList<>();
        Map<String, String> params = new HashMap<>();
        params.put("company_id", RealmController.getCompanyId());
        params.put("user_id", RealmController.getUserId());
        params.put("global_region_ids", "");
        params.put("team_ids", "");
        params.put("zone_ids", "");
        params.put("region_ids", "");
        params.put("filter_page", "overview");

        RestClient.getInstance(getContext()).userFilter(params).enqueue(new Callback<OverviewModel>() {
            @Override
            public void onResponse(@NonNull Call<OverviewModel> call, @NonNull Response<OverviewModel> response) {
                if (response.isSuccessful() && response.body().getStatus() == 1) {
                    viewUsers = response.body().getUserList();
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(@NonNull Call<OverviewModel> call, @NonNull Throwable t) {
                hideProgressDialog();
            }
        });
    }
}
