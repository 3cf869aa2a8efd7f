/*
 * Shows one day's visits as a paged list. A week calendar strip picks the day, and
 * pull-to-refresh, the filter dialog and `isUpdated` in `onResume` all restart loading from page
 * 0. `getNewVisits` sends the day, the page number and every `Config.COMMON_FILTER` entry. Page 0
 * replaces `visitList` and later pages are appended, and `setVisitLists` then shows either the
 * list or an empty view with an add button. Static fields (`selectedDate`, `filterLabels`,
 * `viewCustomer`, the region, team and zone lists, `isUpdated`) are shared with other classes and
 * feed the filter menu built in `onOptionsItemSelected`. Check-in and check-out clicks from the
 * adapter start or stop an uptime-based timer, and the adapter is rebuilt so rows show the
 * checked-in visit.
 */
package com.selvitia.toolyt.fragments;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.NotificationListActivity;
import com.selvitia.toolyt.activities.VisitCalendarActivity;
import com.selvitia.toolyt.activities.VisitCustomersActivity;
import com.selvitia.toolyt.adapters.VisitsListAdapter;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.apiResponseModels.LeadListResponse;
import com.selvitia.toolyt.apiResponseModels.OverviewModel;
import com.selvitia.toolyt.apiResponseModels.VisitsResponse;
import com.selvitia.toolyt.horizontalCalendar.CalenderListener;
import com.selvitia.toolyt.horizontalCalendar.RWeekCalendar;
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
import com.selvitia.toolyt.realmDB.tables.CustomersListRealm;
import com.selvitia.toolyt.realmDB.tables.MyUsersRealm;
import com.selvitia.toolyt.realmDB.tables.VisitListRealm;
import com.selvitia.toolyt.service.VisitCheckInService;
import com.selvitia.toolyt.service.VisitHeadService;
import com.selvitia.toolyt.ui.calendar.helper.TimeUtil;
import com.selvitia.toolyt.utilities.Config;
import com.selvitia.toolyt.utilities.Utils;
import com.selvitia.toolyt.viewModel.NotificationViewModel;
import com.selvitia.toolyt.viewModel.VisitFilterViewModel;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.joda.time.LocalDateTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the adapter's listener so check-in, check-out and complete-visit taps on rows call
 * back into `onClicked` and `onCompleteVisitClicked`.
 */
public class VisitsFragment extends BaseFragment implements VisitsListAdapter.OnCheckInClickedListener {

    @BindView(R.id.visitsRecyclerView)
    RecyclerView visitsRecyclerView;
    @BindView(R.id.layout_no_records)
    LinearLayout layoutNoVisits;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.add_record)
    LinearLayout addRecord;

    LinearLayoutManager mLayoutManager;
    VisitsListAdapter adapter;
    String token = "";
    private long mLastClickTime = 0;
    /**
     * Static and reset to -1 together with `preLast` each time loading restarts from page 0.
     */
    public static int filterPreLast = -1;
    /**
     * `pageNo` is the 0-based page to request next, and `totalCount` is the server's total for the
     * current day and filters. `preLast` holds the bottom position that last started a page load,
     * so the same position does not start a second load.
     */
    int pageNo = 0, totalCount = 0, preLast = -1;
    /**
     * `filterPageNo` is the page sent when fetching customers for the filter menu, and
     * `filterTotalCount` is set to the server total plus one when the first page arrives.
     */
    public static int filterPageNo, filterTotalCount;
    /**
     * When another screen sets this to true, `onResume` clears the list and the customers and
     * reloads page 0.
     */
    public static boolean isUpdated;
    /**
     * Holds the visits for the selected day. On page 0 it is replaced by the list object from the
     * response, which is why `setVisitLists` builds a new adapter for that page.
     */
    List<VisitListRealm> visitList = new ArrayList<>();
    /**
     * Filled by `getAllCustomers` and read when the filter menu is built. The customer menu group
     * is added only while this list is non-empty.
     */
    public static List<CustomersListRealm> viewCustomer = new ArrayList<>();
    /**
     * These four lists are overwritten by the filter view model observer in `onCreateView`.
     */
    public static List<ViewUserGlobalRegion> userGlobalRegions = new ArrayList<>();
    public static List<ViewUserTeam> userTeams = new ArrayList<>();
    public static List<ViewUserZone> userZones = new ArrayList<>();
    public static List<ViewUserRegion> userRegions = new ArrayList<>();
    List<MyUsersRealm> viewUsers = new ArrayList<>();
    /**
     * Replaced on each successful visits response. Its labels name the region, team, zone and user
     * groups in the filter menu.
     */
    public static FilterLabels filterLabels = new FilterLabels();
    /**
     * `selectedDate` uses the "yyyy-MM-dd" form and is sent as `filter_date`. A "User" filter
     * overwrites `userId` in `getNewVisits`.
     */
    public static String selectedDate = "", userId;

    /**
     * Found in `onCreateOptionsMenu`. `setupBadge` checks it for null because the count can change
     * before the menu exists.
     */
    TextView textNotificaitonItemCount;

    RWeekCalendar rCalendarFragment;

    //* Check in out service
    private static final int CODE_DRAW_OVER_OTHER_APP_PERMISSION = 2084;
    /**
     * Timer state written by `runnable`. `TimeBuff` is only read in this class, so it stays 0 and
     * `UpdateTime` equals `MillisecondTime`.
     */
    long MillisecondTime, StartTime, TimeBuff, UpdateTime = 0L;

    /**
     * Created on check-in, so it is null until then. Check-out and `onDestroy` check it before
     * removing `runnable`.
     */
    Handler handler;
    /**
     * Runs the delayed pull-to-refresh reload. `onDestroy` removes its pending callbacks so a
     * reload cannot run after the fragment is destroyed.
     */
    private final Handler refreshHandler = new Handler();

    /**
     * `Seconds`, `Minutes` and `MilliSeconds` are the elapsed check-in time split by `runnable`.
     */
    int Seconds, Minutes, MilliSeconds, titleId;

    /**
     * These English defaults build the empty-list message. `onResume` replaces `no`,
     * `tapHereToAdd` and `found` with localized strings, while `title` is read once when the
     * fragment is constructed.
     */
    String no = "No", title = RealmController.getLabel(13), tapHereToAdd = "Tap here to add", found = "found";
    /**
     * Parsed from the signed-in user's id in `onCreateView`, then replaced by the id of any "User"
     * filter in `getNewVisits`.
     */
    int viewUserId;
    private VisitFilterViewModel filterViewModel;

    /**
     * `setHasOptionsMenu(true)` is needed for `onCreateOptionsMenu` and `onOptionsItemSelected` to
     * be called for this fragment.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    /**
     * Builds the view in this order: toolbar, calendar strip, list with scroll paging, calendar
     * listener, filter data observer, refresh handler, then the customer fetch for the filter
     * menu.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_visits, container, false);
        ButterKnife.bind(this, v);
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        // Hides the action bar that is showing now, then `setSupportActionBar` makes this
        // fragment's toolbar the action bar.
        activity.getSupportActionBar().hide();
        activity.setSupportActionBar(toolbar);

        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        activity.setTitle(getString(R.string.my) + " " + RealmController.getLabel(13));

        // Clearing the shared filter list means filters chosen on another screen do not apply
        // here. Any exception from `getUserId` or the clear is ignored.
        try {
            userId = RealmController.getUserId();
            Config.COMMON_FILTER.clear();
        } catch (Exception e) {
        }

        // The calendar is a child fragment limited to the range set by `startDate` and `endDate`.
        // Its arguments carry the package name and the name of the date selector background.
        rCalendarFragment = new RWeekCalendar();
        rCalendarFragment.startDate(1989, 9, 1);
        rCalendarFragment.endDate(2100, 12, 31);
        Bundle bundle = new Bundle();
        bundle.putString(RWeekCalendar.PACKAGENAME, getActivity().getPackageName());
        bundle.putString(RWeekCalendar.DATE_SELECTOR_BACKGROUND, "bg_calender");
        rCalendarFragment.setArguments(bundle);
        FragmentTransaction tran = getChildFragmentManager().beginTransaction();
        tran.add(R.id.visits_container, rCalendarFragment);
        tran.commit();

        // Customer paging starts at the first page, so `getAllCustomers` replaces `viewCustomer`
        // rather than appending to it.
        filterPageNo = 0;
        mLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        visitsRecyclerView.setLayoutManager(mLayoutManager);
        // Starts with an empty adapter so the list has one before any response. `setVisitLists`
        // replaces it when page 0 arrives.
        adapter = new VisitsListAdapter(getActivity(), this, visitList, 0, 0);
        visitsRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        preLast = -1;
        filterPreLast = -1;
        // Loads the next page when the bottom is reached. For example, with 20 rows loaded,
        // `totalCount` 45, first visible row 15 and 5 rows visible, `lastItem` is 20 and equals
        // the row count. `preLast` becomes 20, and since 20 < 45, `pageNo` goes to 1 and the page
        // loads. More scroll events at 20 do nothing until `preLast` is reset.
        visitsRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int visibleItemCount = mLayoutManager.getChildCount();
                int totalItemCount = mLayoutManager.getItemCount();
                int pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();
                int lastItem = pastVisiblesItems + visibleItemCount;
                // Only acts when the last visible position equals the row count, so more rows are
                // requested only at the bottom of the list.
                if (lastItem == totalItemCount) {
                    if (adapter == null) {
                        return;
                    } else if (adapter.getItemCount() == 0) {
                        return;
                    } else if (visitList.size() == 0) {
                        return;
                    }
                    if (preLast != lastItem) {
                        preLast = lastItem;
                        // Stops asking for pages once the loaded rows reach the server total.
                        if (totalItemCount < totalCount) {
                            pageNo++;
                            getNewVisits();
                        }
                    }
                }
            }
        });

        // Formats the picked day as "yyyy-MM-dd", padding day and month to two digits (day 5
        // becomes "05"). It then restarts paging and loads visits for that day.
        CalenderListener calenderListener = new CalenderListener() {
            @Override
            public void onSelectDate(LocalDateTime localDateTime) {
                String day = String.valueOf(localDateTime.getDayOfMonth() < 10 ? "0" + localDateTime.getDayOfMonth() : localDateTime.getDayOfMonth());
                String month = String.valueOf(localDateTime.getMonthOfYear() < 10 ? "0" + localDateTime.getMonthOfYear() : localDateTime.getMonthOfYear());
                selectedDate = localDateTime.getYear() + "-" + month + "-" + day;
                // Keeps the calendar's month view in step with the picked day.
                rCalendarFragment.setMonthView(localDateTime.getMonthOfYear(), localDateTime.getYear());
                try {
                    // `pageNo` is reset before the request so the response is treated as page 0,
                    // replacing the list instead of appending to it.
                    pageNo = 0;
                    preLast = -1;
                    filterPreLast = -1;
                    getNewVisits();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        // The view model is scoped to the activity and observed with the view's lifecycle. Its
        // data fills the static lists for the filter menu. The id parse and the observer share one
        // try, so a parse failure also skips the observer.
        try {
            viewUserId = Integer.parseInt(RealmController.getUserId());
            filterViewModel = ViewModelProviders.of(getActivity()).get(VisitFilterViewModel.class);
            filterViewModel.getFilterData("visits").observe(getViewLifecycleOwner(), new Observer<OverviewModel>() {
                @Override
                public void onChanged(OverviewModel overviewModel) {
                    userGlobalRegions = overviewModel.getGlobalRegions();
                    userTeams = overviewModel.getTeams();
                    userZones = overviewModel.getZones();
                    userRegions = overviewModel.getRegions();
                    // `viewUsers` is replaced by the model's user list, which supplies the user
                    // group of the filter menu.
                    viewUsers = new ArrayList<>();

                    viewUsers = overviewModel.getUserList();
                }
            });
        } catch (Exception e) {

        }
        // The listener is attached after the calendar fragment is added.
        rCalendarFragment.setCalenderListener(calenderListener);
        // `selectedDate` starts as today's date from `Utils.getCurrentDate`, and that is the day
        // sent until another day is picked.
        selectedDate = Utils.getCurrentDate();

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Shows the spinner at once. The posted runnable below clears the list, requests
                // page 0 and hides the spinner right after the request is enqueued, not when the
                // response arrives.
                swipeRefreshLayout.setRefreshing(true);
                // The refresh spinner stays up for 2 seconds before the reload starts. The list is
                // cleared first and the adapter told, so it shows an empty list until the response
                // arrives.
                refreshHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        visitList.clear();
                        adapter.notifyDataSetChanged();
                        getVisits();
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }, 2000);
            }
        });

        // Reset again just before the customer fetch, so that fetch requests the first page.
        filterPageNo = 0;

        // Fetches the customers that fill the customer group of the filter menu.
        getAllCustomers();
        return v;
    }

    /**
     * Restarts loading from page 0. It returns without a request when the fragment has no activity
     * or is not added, since `getNewVisits` needs both.
     */
    public void getVisits() {
        if (getActivity() == null || !isAdded()) {
            return;
        }
        pageNo = 0;
        preLast = -1;
        filterPreLast = -1;
        getNewVisits();
    }

    /**
     * Builds the request from the signed-in company and user, the page and the day, then adds each
     * shared filter entry under its field name with its id as the value. Later entries with the
     * same field name overwrite earlier ones.
     */
    public void getNewVisits() {
        showProgressDialog();

        Map<String, String> params = new HashMap<>();
        params.put("company_id", RealmController.getCompanyId());
        params.put("team_lead_id", RealmController.getUserId());
        params.put("api_call_status", String.valueOf(2));
        params.put("user_timezone_app_offset", Utils.getTimeZone());
        params.put("page_number", String.valueOf(pageNo));
        params.put("filter_date", selectedDate);

        if (Config.COMMON_FILTER != null && Config.COMMON_FILTER.size() > 0) {
            for (int i = 0; i < Config.COMMON_FILTER.size(); i++) {
                params.put(Config.COMMON_FILTER.get(i).getFieldName(), String.valueOf(Config.COMMON_FILTER.get(i).getId()));
            }
        }

        // Defaults are added only for keys no filter set. A "User" filter with id 0 (the "All"
        // entry) sends `user_id=0`, while no user filter sends the signed-in user's id.
        if (!params.containsKey("visit_status_id")) {
            params.put("visit_status_id", "0");
        }
        if (!params.containsKey("user_id")) {
            params.put("user_id", RealmController.getUserId());
        }
        if (!params.containsKey("customer_id")) {
            params.put("customer_id", "0");
        }

        // A "User" filter also replaces userId and viewUserId, so later reads of them see the
        // filtered user rather than the signed-in one.
        for (FilterMenusModel.FilterMenuItemsModel filterMenu : Config.COMMON_FILTER) {
            if (filterMenu.getType().equalsIgnoreCase("User")) {
                viewUserId = filterMenu.getId();
                userId = String.valueOf(filterMenu.getId());
            }
        }

        // A reply for a page or date that is no longer the current one is dropped, so a late
        // page of an earlier date cannot replace or join the list.
        final int requestedPage = pageNo;
        // These captured values are compared in both callbacks, because `pageNo` and
        // `selectedDate` may have changed while the request was in flight.
        final String requestedDate = selectedDate;
        // Retrofit's `enqueue` runs the call in the background and delivers the callbacks on the
        // main thread, so they can touch views and fields directly.
        RestClient.getInstance(getActivity()).getVisitList(params).enqueue(new Callback<VisitsResponse>() {
            @Override
            public void onResponse(Call<VisitsResponse> call, Response<VisitsResponse> response) {
                if (requestedPage != pageNo || !TextUtils.equals(requestedDate, selectedDate)) {
                    return;
                }
                if (response.isSuccessful()) {
                    try {
                        // Page 0 clears the old list and then points `visitList` at the response's
                        // list. Later pages are appended to the current list, and only
                        // `notifyDataSetChanged` is needed for them.
                        if (pageNo == 0) {
                            visitList.clear();
                            visitList = response.body().getVisits();
                        } else {
                            visitList.addAll(response.body().getVisits());
                        }
                        // The total is refreshed on every page, so the scroll check always
                        // compares against the latest server count.
                        totalCount = response.body().getTotalCount();
                        filterLabels = response.body().getFilterLabels();
                        setVisitLists(visitList);
                    } catch (Exception e) {
                        e.printStackTrace();
                        hideProgressDialog();
                    }
                } else {
                    // An HTTP error on a later page rolls `pageNo` back and resets `preLast`, so
                    // reaching the bottom again retries the same page. For example, if page 2
                    // fails, `pageNo` goes back to 1, and the next bottom-reach requests page 2
                    // again.
                    if (pageNo > 0) {
                        pageNo--;
                        preLast = -1;
                    }
                    hideProgressDialog();
                }
            }

            @Override
            public void onFailure(Call<VisitsResponse> call, Throwable t) {
                if (requestedPage != pageNo || !TextUtils.equals(requestedDate, selectedDate)) {
                    return;
                }
                // A network failure on a later page rolls back the same way as an HTTP error, so
                // that page can be requested again.
                if (pageNo > 0) {
                    pageNo--;
                    preLast = -1;
                }
                hideProgressDialog();
            }
        });
    }

    /**
     * Sets `selectedDate` and moves the calendar strip to the week that contains it. No request is
     * made here directly. A string that `SimpleDateFormat` can't parse leaves `cal` at the current
     * time. A string that `LocalDateTime.parse` rejects throws, so the method ends before the week
     * moves.
     */
    public void getFilteredVisits(String date) {
        selectedDate = date;
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        try {
            cal.setTime(sdf.parse(selectedDate));
        } catch (Exception e) {
            e.printStackTrace();
        }
        LocalDateTime.parse(selectedDate);
        rCalendarFragment.setDateWeek(cal);
    }

    /**
     * Fetches customers with the same merge of shared filter entries as `getNewVisits`. The first
     * page replaces `viewCustomer` and sets `filterTotalCount` to total + 1, so a total of 30
     * gives 31. Later pages are appended.
     */
    private void getAllCustomers() {
        Map<String, String> params = new HashMap<>();
        params.put("team_lead_id", RealmController.getUserId());
        params.put("company_id", RealmController.getCompanyId());
        params.put("lead_type", String.valueOf(0));
        params.put("page_number", String.valueOf(filterPageNo));

        if (Config.COMMON_FILTER != null && Config.COMMON_FILTER.size() > 0) {
            for (int i = 0; i < Config.COMMON_FILTER.size(); i++) {
                params.put(Config.COMMON_FILTER.get(i).getFieldName(), String.valueOf(Config.COMMON_FILTER.get(i).getId()));
            }
        }
        if (!params.containsKey("user_id")) {
            params.put("user_id", RealmController.getUserId());
        }

        RestClient.getInstance(getContext()).getAllCustomersForPopUp(params).enqueue(new Callback<LeadListResponse>() {
            @Override
            public void onResponse(Call<LeadListResponse> call, Response<LeadListResponse> response) {
                if (response.isSuccessful()) {
                    // This class only ever sets `filterPageNo` to 0, so calls made from here
                    // always take this replace branch.
                    if (filterPageNo <= 0) {
                        filterTotalCount = response.body().getTotalCount() + 1;
                        viewCustomer = response.body().getLeads();
                    } else {
                        viewCustomer.addAll(response.body().getLeads());
                    }
                } else {
                    hideProgressDialog();
                }
            }

            @Override
            public void onFailure(Call<LeadListResponse> call, Throwable t) {
                hideProgressDialog();
            }
        });
    }

    /**
     * The parameter shadows the field, and callers pass the field itself. A non-empty list hides
     * the empty view and passes the checked-in visit id to the adapter, with an empty stored id
     * becoming 0.
     */
    private void setVisitLists(List<VisitListRealm> visitList) {

        if (visitList.size() > 0) {
            layoutNoVisits.setVisibility(View.GONE);
            visitsRecyclerView.setVisibility(View.VISIBLE);
            String visitIdString = "";
            try {
                visitIdString = Config.getCheckInVisitId(getActivity());
            } catch (Exception e) {
                e.printStackTrace();
            }
            long visitId = 0;
            if (!visitIdString.equals("")) {
                visitId = Long.parseLong(visitIdString);
            }

            // Page 0 needs a new adapter because `visitList` now points at the response's list
            // object. Later pages only call `notifyDataSetChanged`.
            if (pageNo == 0) {
                adapter = new VisitsListAdapter(getActivity(), this, visitList, 0, visitId);
                adapter.OnCheckInClickedListener(this);
                visitsRecyclerView.setAdapter(adapter);
            } else {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
            hideProgressDialog();
        } else {
            // For an empty day, the add button stays usable only with the schedule privilege and a
            // selected date that is not before today. Otherwise the button is disabled and the
            // message ends with "found" instead of the tap hint.
            layoutNoVisits.setVisibility(View.VISIBLE);
            visitsRecyclerView.setVisibility(View.GONE);
            hideProgressDialog();

            tvNoData.setText(no + " " + title + " " + tapHereToAdd);
            ivNoData.setImageResource(R.drawable.ic_no_visit);
            if (RealmController.getPrivileges().isVisitSchedule() && !TimeUtil.isDateBeforeToday(VisitsFragment.selectedDate)) {
                addRecord.setClickable(true);
                addRecord.setEnabled(true);
            } else {
                addRecord.setClickable(false);
                addRecord.setEnabled(false);
                tvNoData.setText(no + " " + title + " " + found);
            }
            // The click listener is attached again each time the empty state is shown, replacing
            // the previous one.
            addRecord.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Ignores taps within 5000 ms of the last accepted one. A tap at 10000 ms
                    // followed by one at 13000 ms is ignored, because 3000 < 5000.
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 5000) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();

                    createNewSchedule();
                }
            });
        }
    }

    /**
     * Action 0 is check-in and action 1 is check-out. Both clear the stored update time first.
     * Either way, `setAdapter` then rebuilds the rows so they show the new checked-in visit.
     */
    @Override
    public void onClicked(long visitId, int action) {
        if (action == 0) {
            Config.clearVisitUpdateTime(getContext());
            // Starts the timer only when no start time is stored. The runnable is posted with no
            // delay, so it runs once right away and then once every second.
            if (Config.getVisitStartedTime(getContext()).equals("")) {
                Calendar c = Calendar.getInstance();
                // Stores `uptimeMillis` as the start, because `runnable` subtracts a stored start
                // from `uptimeMillis`, and both values must come from the same clock. The
                // wall-clock time is saved separately.
                Config.saveVisitUpdateTime(getContext(), String.valueOf(SystemClock.uptimeMillis()), String.valueOf(visitId), String.valueOf(c.getTimeInMillis()));
                handler = new Handler();
                StartTime = SystemClock.uptimeMillis();
                handler.postDelayed(runnable, 0);
            }
        } else if (action == 1) {
            Config.clearVisitUpdateTime(getContext());
            // Removing `runnable` ends the one-second loop, and stopping `VisitCheckInService`
            // ends the service that tracks the check-in.
            if (handler != null) handler.removeCallbacks(runnable);
            getContext().stopService(new Intent(getContext(), VisitCheckInService.class));
        }
        setAdapter();
    }

    /**
     * The visit is handed over through a static field on the dialog class, so that field must be
     * set before `show`.
     */
    @Override
    public void onCompleteVisitClicked(VisitListRealm vistModel) {
        CompletedVisitFragment.vistModel = vistModel;
        CompletedVisitFragment fragment = new CompletedVisitFragment();
        fragment.show(getFragmentManager(), "dialog");
    }

    /**
     * Rebuilds the adapter with the checked-in visit id that `Config` holds now. It does nothing
     * when the list is empty. It is called after check-in or check-out and when the broadcast
     * arrives.
     */
    public void setAdapter() {
        if (visitList.size() == 0) return;
        String visitIdString = Config.getCheckInVisitId(getContext());
        long visitId = 0;
        if (!visitIdString.equals("")) {
            visitId = Long.parseLong(visitIdString);
        }
        adapter = new VisitsListAdapter(getActivity(), this, visitList, 0, visitId);
        adapter.OnCheckInClickedListener(this);
        visitsRecyclerView.setAdapter(adapter);
    }

    /**
     * Loads the localized strings before any reload, so a reload that shows the empty view uses
     * them. A pending `isUpdated` clears visits and customers and requests page 0. Customers are
     * not fetched again here, so the customer filter group stays missing until `getAllCustomers`
     * runs again.
     */
    @Override
    public void onResume() {
        super.onResume();
        no = getActivity().getResources().getString(R.string.no);
        tapHereToAdd = getActivity().getString(R.string.no_visit_found_tap_here_to_add);
        found = getActivity().getString(R.string.found);
        if (isUpdated) {
            isUpdated = false;
            visitList.clear();
            adapter.notifyDataSetChanged();
            viewCustomer.clear();

            pageNo = 0;
            preLast = -1;
            filterPreLast = -1;
            getNewVisits();

        }
    }

    /**
     * Clears the menu before inflating, so only the notification menu shows for this fragment. The
     * unread count is observed with the activity as lifecycle owner and drives the badge.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        super.onCreateOptionsMenu(menu, inflater);
        menu.clear();

        inflater.inflate(R.menu.menu_notification, menu);
        final MenuItem menuItem = menu.findItem(R.id.action_notification);
        View actionView = MenuItemCompat.getActionView(menuItem);
        textNotificaitonItemCount = actionView.findViewById(R.id.notifi_badge);
        NotificationViewModel notificationViewModel = ViewModelProviders.of(getActivity()).get(NotificationViewModel.class);
        notificationViewModel.getNotificationCount().observe(getActivity(), new Observer<NotiifcationResponse>() {
            @Override
            public void onChanged(NotiifcationResponse response) {
                int count = response.getUnreadNotifiationCount();
                setupBadge(count);
            }
        });

        // A custom action view does not trigger the menu item's own click, so its clicks are
        // forwarded to `onOptionsItemSelected`.
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOptionsItemSelected(menuItem);
            }
        });
    }

    /**
     * A count of 0 hides the badge. Any other count is shown capped at 99, so a count of 150 shows
     * "99".
     */
    private void setupBadge(int mNotificationsCount) {
        if (textNotificaitonItemCount != null) {
            if (mNotificationsCount == 0) {
                if (textNotificaitonItemCount.getVisibility() != View.GONE) {
                    textNotificaitonItemCount.setVisibility(View.GONE);
                }
            } else {
                textNotificaitonItemCount.setText(String.valueOf(Math.min(mNotificationsCount, 99)));
                if (textNotificaitonItemCount.getVisibility() != View.VISIBLE) {
                    textNotificaitonItemCount.setVisibility(View.VISIBLE);

                }
            }
        }
    }


    /**
     * The filter entry builds the menu groups in order, with ids from `menus.size() + 1`, so
     * "Date" is 1 and each added group takes the next number. Each filled group starts with an
     * "All" entry whose id is 0. The region, team and zone groups need the team customisation
     * privilege.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_notification:
                startActivity(new Intent(getContext(), NotificationListActivity.class));
                break;

            case R.id.filter:
                try {
                    List<FilterMenusModel> menus = new ArrayList<>();

                    List<FilterMenusModel.FilterMenuItemsModel> teamLeads = new ArrayList<>();
                    List<FilterMenusModel.FilterMenuItemsModel> filterMenuItemsGlobalRegion = new ArrayList<>();
                    List<FilterMenusModel.FilterMenuItemsModel> filterMenuItemsTeam = new ArrayList<>();
                    List<FilterMenusModel.FilterMenuItemsModel> filterMenuItemsZone = new ArrayList<>();
                    List<FilterMenusModel.FilterMenuItemsModel> filterMenuItemsRegion = new ArrayList<>();

                    menus.add(new FilterMenusModel(menus.size() + 1, "Date", true, null));

                    if (RealmController.getPrivileges().isTeamCustomisationStatus()) {
                        if (userGlobalRegions != null && userGlobalRegions.size() > 0) {
                            FilterMenusModel.FilterMenuItemsModel filterMenuItemsModelc = new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.all), false, "global_region", 0, "global_region_list");
                            filterMenuItemsGlobalRegion.add(filterMenuItemsModelc);
                            for (int orgIndex = 0; orgIndex < userGlobalRegions.size(); orgIndex++) {
                                FilterMenusModel.FilterMenuItemsModel filterMenuItemsModel = new FilterMenusModel().new FilterMenuItemsModel(userGlobalRegions.get(orgIndex).getRegionName(), false, "global_region", userGlobalRegions.get(orgIndex).getId(), "global_region_list");
                                filterMenuItemsGlobalRegion.add(filterMenuItemsModel);
                            }
                            // The global region group is added only when regions exist. The team,
                            // zone and region groups below add a single "No ... available" entry
                            // with id 0 when their list is empty.
                            menus.add(new FilterMenusModel(menus.size() + 1, "" + filterLabels.getGlobalRegionLabel(), false, filterMenuItemsGlobalRegion, true));
                        }
                        if (userTeams != null && userTeams.size() > 0) {
                            FilterMenusModel.FilterMenuItemsModel filterMenuItemsModelc = new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.all), false, "BoardMember", 0, "team_list");
                            filterMenuItemsTeam.add(filterMenuItemsModelc);
                            for (int orgIndex = 0; orgIndex < userTeams.size(); orgIndex++) {
                                FilterMenusModel.FilterMenuItemsModel filterMenuItemsModel = new FilterMenusModel().new FilterMenuItemsModel(userTeams.get(orgIndex).getTeamName(), false, "BoardMember", userTeams.get(orgIndex).getId(), "team_list");
                                filterMenuItemsTeam.add(filterMenuItemsModel);
                            }
                            menus.add(new FilterMenusModel(menus.size() + 1, "" + filterLabels.getTeamLabel(), false, filterMenuItemsTeam, true));
                        } else {
                            FilterMenusModel.FilterMenuItemsModel filterMenuItemsModel = new FilterMenusModel().new FilterMenuItemsModel("No " + filterLabels.getTeamLabel() + " available", false, "BoardMember", 0, "team_list");
                            filterMenuItemsTeam.add(filterMenuItemsModel);
                            menus.add(new FilterMenusModel(menus.size() + 1, "" + filterLabels.getTeamLabel(), false, filterMenuItemsTeam));
                        }

                        if (userZones != null && userZones.size() > 0) {
                            FilterMenusModel.FilterMenuItemsModel filterMenuItemsModelc = new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.all), false, "Zone", 0, "zone_list");
                            filterMenuItemsZone.add(filterMenuItemsModelc);
                            for (int orgIndex = 0; orgIndex < userZones.size(); orgIndex++) {
                                FilterMenusModel.FilterMenuItemsModel filterMenuItemsModel = new FilterMenusModel().new FilterMenuItemsModel(userZones.get(orgIndex).getZoneName(), false, "Zone", userZones.get(orgIndex).getId(), "zone_list");
                                filterMenuItemsZone.add(filterMenuItemsModel);
                            }
                            menus.add(new FilterMenusModel(menus.size() + 1, "" + filterLabels.getZoneLabel(), false, filterMenuItemsZone, true));
                        } else {
                            FilterMenusModel.FilterMenuItemsModel filterMenuItemsModel = new FilterMenusModel().new FilterMenuItemsModel("No " + filterLabels.getZoneLabel() + " available", false, "Zone", 0, "zone_list");
                            filterMenuItemsZone.add(filterMenuItemsModel);
                            menus.add(new FilterMenusModel(menus.size() + 1, "" + filterLabels.getZoneLabel(), false, filterMenuItemsZone));
                        }

                        if (userRegions != null && userRegions.size() > 0) {
                            FilterMenusModel.FilterMenuItemsModel filterMenuItemsModelc = new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.all), false, "Region", 0, "region_list");
                            filterMenuItemsRegion.add(filterMenuItemsModelc);
                            for (int orgIndex = 0; orgIndex < userRegions.size(); orgIndex++) {
                                FilterMenusModel.FilterMenuItemsModel filterMenuItemsModel = new FilterMenusModel().new FilterMenuItemsModel(userRegions.get(orgIndex).getRegionName(), false, "Region", userRegions.get(orgIndex).getId(), "region_list");
                                filterMenuItemsRegion.add(filterMenuItemsModel);
                            }
                            menus.add(new FilterMenusModel(menus.size() + 1, "" + filterLabels.getRegionLabel(), false, filterMenuItemsRegion, true));
                        } else {
                            FilterMenusModel.FilterMenuItemsModel filterMenuItemsModel = new FilterMenusModel().new FilterMenuItemsModel("No " + filterLabels.getRegionLabel() + " available", false, "Region", 0, "region_list");
                            filterMenuItemsRegion.add(filterMenuItemsModel);
                            menus.add(new FilterMenusModel(menus.size() + 1, "" + filterLabels.getRegionLabel(), false, filterMenuItemsRegion));
                        }
                    }

                    // The user group uses type "User" and field `user_id`. Picking one of its
                    // entries makes `getNewVisits` send that id and overwrite `userId` and
                    // `viewUserId`. "Myself" carries the signed-in id, and "All" carries 0.
                    if (viewUsers.size() > 0) {
                        FilterMenusModel.FilterMenuItemsModel filterMenuItemsModelc = new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.my_self), false, "User", Integer.parseInt(RealmController.getUserId()), "user_id");
                        teamLeads.add(filterMenuItemsModelc);
                        filterMenuItemsModelc = new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.all), false, "User", 0, "user_id");
                        teamLeads.add(filterMenuItemsModelc);
                        for (MyUsersRealm teamLead : viewUsers) {
                            FilterMenusModel.FilterMenuItemsModel filterMenuItemsModel = new FilterMenusModel().new FilterMenuItemsModel(teamLead.getUserName(), false, "User", teamLead.getId(), "user_id");
                            teamLeads.add(filterMenuItemsModel);
                        }
                        menus.add(new FilterMenusModel(menus.size() + 1, "" + filterLabels.getUserLabel(), false, teamLeads));
                    }
                    List<FilterMenusModel.FilterMenuItemsModel> statuses = new ArrayList<>();
                    FilterMenusModel.FilterMenuItemsModel filterMenuItemsModelc = new FilterMenusModel().new FilterMenuItemsModel("All", false, "customer", 0, "customer_id");
                    statuses.add(filterMenuItemsModelc);
                    // Customer ids are cast to int to fit the item model. Entries use field
                    // `customer_id`, which overrides the "0" default in `getNewVisits`.
                    if (viewCustomer.size() > 0) {
                        for (CustomersListRealm customer : viewCustomer) {
                            FilterMenusModel.FilterMenuItemsModel filterMenuItemsModel = new FilterMenusModel().new FilterMenuItemsModel(customer.getCustomerName(), false, "customer", (int) customer.getId(), "customer_id");
                            statuses.add(filterMenuItemsModel);
                        }
                        menus.add(new FilterMenusModel(menus.size() + 1, RealmController.getLabel(1) + "/" + RealmController.getLabel(2), false, statuses));
                    }

                    // The dialog receives the menus, the module name and the current day. It is
                    // shown in the child fragment manager, and any exception while building the
                    // menus means the dialog is not shown.
                    VisitFilterDialog filterDialog = new VisitFilterDialog();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("menus", (Serializable) menus);
                    bundle.putString("module", "visits");
                    bundle.putString("filter_date", selectedDate);
                    filterDialog.setArguments(bundle);
                    filterDialog.show(getChildFragmentManager(), filterDialog.getTag());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }

        // Returns the superclass result even for the items handled above.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Stops the check-in timer loop, drops any pending refresh reload and hides the progress
     * dialog, catching any exception from the hide.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) handler.removeCallbacks(runnable);
        refreshHandler.removeCallbacksAndMessages(null);
        try {
            hideProgressDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the rows when the "MY_ACTION" broadcast arrives. The receiver is registered only in
     * `onActivityResult`.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                setAdapter();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Unregistering a receiver that was never registered throws. The catch covers stops where
     * `onActivityResult` did not register it.
     */
    @Override
    public void onStop() {
        super.onStop();
        try {
            getContext().unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each tick measures elapsed time from the stored start, or from `StartTime` when none is
     * stored, and then reposts itself one second later. For example, a start of 50000 and a
     * current uptime of 175500 give 125500 ms, which splits into 2 minutes, 5 seconds and 500 ms.
     */
    public Runnable runnable = new Runnable() {

        @Override
        public void run() {
            try {
                String timeString = Config.getVisitStartedTime(getContext());
                if (timeString.equals("")) {
                    MillisecondTime = SystemClock.uptimeMillis() - StartTime;
                } else {
                    long time = Long.valueOf(timeString);
                    MillisecondTime = SystemClock.uptimeMillis() - time;
                }

                UpdateTime = TimeBuff + MillisecondTime;

                Seconds = (int) (UpdateTime / 1000);

                Minutes = Seconds / 60;

                Seconds = Seconds % 60;

                MilliSeconds = (int) (UpdateTime % 1000);

                // The repost comes last, so an exception earlier in the tick (such as a stored
                // start that is not a number) skips it and ends the loop.
                handler.postDelayed(this, 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    };

    /**
     * Acts only when the result is OK for the draw-over-other-apps request code. If
     * `VisitHeadService` is not running, it registers the receiver and starts that service.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CODE_DRAW_OVER_OTHER_APP_PERMISSION) {
                if (!Config.isMyServiceRunning(getContext(), VisitHeadService.class)) {
                    IntentFilter filter = new IntentFilter();
                    filter.addAction("MY_ACTION");
                    getContext().registerReceiver(broadcastReceiver, filter);
                    getContext().startService(new Intent(getContext(), VisitHeadService.class));
                }
            }
        }

    }

    /**
     * Resets the static selections of the assign and customer screens, and the reschedule flag, so
     * a new schedule does not carry earlier choices.
     */
    private void createNewSchedule() {
        AssignToPopup.userName = "";
        AssignToPopup.userID = 0;
        VisitCustomersActivity.visitCustId = 0;
        VisitCustomersActivity.visitCustName = "";
        VisitCalendarActivity.isReschedule = false;

        getVisitScheduleForm();
    }

    /**
     * Loads the schedule form fields. For the matching field, its comma-separated titles and ids
     * are paired by position, so "A,B" with "4,9" gives (4, A) and (9, B); both strings must have
     * the same number of entries. With more than one option the user picks an assignee in
     * `AssignToPopup`, otherwise the visit is assigned to the signed-in user and
     * `VisitCustomersActivity` opens. The progress dialog is hidden on every response and failure
     * path.
     */
    private void getVisitScheduleForm() {
        showProgressDialog();
        Map<String, String> params = new HashMap<>();
        params.put("company_id", RealmController.getCompanyId());
        params.put("user_id", RealmController.getUserId());
        params.put("team_lead_id", RealmController.getUserId());

        RestClient.getInstance(getActivity()).getScheduleVisitsFields(params).enqueue(new Callback<ScheduleVisits>() {
            @Override
            public void onResponse(Call<ScheduleVisits> call, Response<ScheduleVisits> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 1 && getActivity() != null) {
                        Intent intent = null;
                        List<CustomFieldsModel> customFields = response.body().getCustomFields();
                        List<CustomModel> assignModels = new ArrayList<>();
                        for (int i = 0; i < customFields.size(); i++) {
                            if (customFields.get(i).getId() == 112 && customFields.get(i).getCustomStatic() == 0) {
                                CustomFieldsModel fieldsModel = customFields.get(i);
                                if (!fieldsModel.getValue().isEmpty()) {
                                    String[] titles = fieldsModel.getValue().split(",");
                                    String[] ids = fieldsModel.getValueId().split(",");
                                    for (int j = 0; j < titles.length; j++) {
                                        CustomModel select = new CustomModel();
                                        select.setId(Integer.parseInt(ids[j]));
                                        select.setTitle(titles[j]);
                                        assignModels.add(select);
                                    }
                                }
                            }
                        }
                        if (assignModels.size() > 1) {
                            intent = new Intent(getActivity(), AssignToPopup.class);
                            intent.putExtra("SELECTED_DATE", selectedDate);
                        } else {
                            AssignToPopup.userName = RealmController.getUserName();
                            AssignToPopup.userID = Long.parseLong(RealmController.getUserId());
                            intent = new Intent(getActivity(), VisitCustomersActivity.class);
                            intent.putExtra("SELECTED_DATE", selectedDate);
                        }
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        getActivity().startActivity(intent);
                    }
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<ScheduleVisits> call, Throwable t) {
                hideProgressDialog();
            }
        });
    }
}
