/*
 * Shows a paged list of attendance records for the logged-in user or a chosen team member, with
 * user and date filters. Loading starts by fetching a token in getToken; on success, getAttendance
 * builds a request map from the token, the user and company ids, the date range, the page number
 * and every Config.COMMON_FILTER entry, and hands the call to AttendanceViewModel. The observer on
 * the view model's LiveData replaces the list on page 0 or appends on later pages, updates the
 * title, shows or hides the filter menu depending on whether team users came back, and shows
 * either the list or an empty message. Swipe refresh, the spinner, the filter callback
 * getFilteredAttendance and onResume reset pageNo to 0 before reloading; scrolling to the end
 * advances it.
 */
package com.selvitia.toolyt.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.adapters.AttendanceAdapter;
import com.selvitia.toolyt.adapters.UserSpinnerAdapter;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.fragments.ExpenseFilterDialog;
import com.selvitia.toolyt.models.AttendanceModel;
import com.selvitia.toolyt.models.FilterMenusModel;
import com.selvitia.toolyt.models.ViewAttendanceModel;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.realmDB.tables.MyUsersRealm;
import com.selvitia.toolyt.utilities.Config;
import com.selvitia.toolyt.utilities.WrapContentLinearLayoutManager;
import com.selvitia.toolyt.viewModel.AttendanceViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AttendanceActivity extends BaseActivity {
    /**
     * Static, so another screen can set it; onResume clears it and reloads from page 0 when it is
     * set.
     */
    public static boolean isUpdated;
    Spinner attendanceLeadSpinner;
    private AttendanceAdapter attendanceAdapter;
    UserSpinnerAdapter userSpinnerAdapter;
    private String TAG;
    AttendanceViewModel attendanceViewModel;
    /**
     * Lets the spinner's first selection of position 0 pass without a reload; any other selection
     * clears it, so a later pick of position 0 does reload.
     */
    boolean isLoading = true;
    /**
     * pageNo is the zero-based page last requested; totalCount is the server's total row count,
     * which stops paging once the list holds that many items.
     */
    int pageNo = 0, totalCount = 0;
    String userId;
    private String token = "";
    TextView fromDateTV, toDateTV, noAttendance, attendanceTitle;
    LinearLayout fromLL, toLL, teamViewLayout;
    Toolbar tool_bar;

    /**
     * The end position (first visible plus visible count) that last triggered a page load, or -1
     * for none; every page-0 reload resets it so the same end position can fire again.
     */
    private int preLast = -1;
    private RecyclerView recyclerView;
    WrapContentLinearLayoutManager mLayoutManager;
    ProgressBar loadMoreProgress;
    private List<AttendanceModel> attendance = new ArrayList<>();
    private List<MyUsersRealm> attendanceViewUser;
    private String startDate = "";
    private String endDate = "";
    /**
     * Read by onCreateOptionsMenu to show the filter item, after the observer calls
     * invalidateOptionsMenu.
     */
    boolean isTeamRequired = true;
    SwipeRefreshLayout swipeRefresh;
    /**
     * Id of the user whose attendance is shown; when it equals the logged-in id the title reads
     * "my", otherwise the filtered user's name is used.
     */
    int viewUserId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance);
        fromDateTV = findViewById(R.id.attendance_set_fromdate);
        toDateTV = findViewById(R.id.attendance_set_todate);
        fromLL = findViewById(R.id.atn_from_date);
        toLL = findViewById(R.id.atn_to_date);
        noAttendance = findViewById(R.id.no_attendance);
        teamViewLayout = findViewById(R.id.team_view_layout);
        loadMoreProgress = findViewById(R.id.load_more_progress);
        attendanceTitle = findViewById(R.id.attendance_title);
        swipeRefresh = findViewById(R.id.swipe_to_refresh);

        tool_bar = findViewById(R.id.toolbar);
        setSupportActionBar(tool_bar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(" " + getString(R.string.attendance));
        }

        attendanceLeadSpinner = findViewById(R.id.attendance_team_lead);
        recyclerView = findViewById(R.id.rvAttendance);
        mLayoutManager = new WrapContentLinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        userId = RealmController.getUserId();
        viewUserId = Integer.parseInt(RealmController.getUserId());

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefresh.setRefreshing(true);
                // With pageNo at 0, the observer replaces the list instead of appending to it.
                pageNo = 0;
                preLast = -1;
                getAttendance(startDate, endDate);
            }
        });

        // The first getAttendance call happens in the token callback, so the initial request
        // carries the fetched token.
        getToken();
        attendanceViewModel = ViewModelProviders.of(this).get(AttendanceViewModel.class);
        attendanceViewModel.getAttendance().observe(this, new Observer<ViewAttendanceModel>() {
            @Override
            public void onChanged(ViewAttendanceModel viewAttendance) {
                hideProgressDialog();
                // A null value while pageNo is above 0 is handled by the last branch, which steps
                // pageNo back so the next scroll asks for that page again.
                if (viewAttendance != null) {
                    swipeRefresh.setRefreshing(false);
                    if (pageNo > 0) {
                        if (viewAttendance.getAttendance() != null) {
                            attendance.addAll(viewAttendance.getAttendance());
                        }
                    } else {
                        // On page 0 the old list is emptied and replaced by the response's list,
                        // and the adapter is rebuilt below around it; later pages append to that
                        // same list in place.
                        if (attendance != null) {
                            attendance.clear();
                        }
                        attendance = viewAttendance.getAttendance();
                    }
                    attendanceViewUser = viewAttendance.getViewUsers();
                    totalCount = viewAttendance.getTotalCount();

                    if (attendanceViewUser != null) {
                        // An empty user list hides the filter item as well.
                        isTeamRequired = attendanceViewUser.size() > 0;
                    } else {
                        isTeamRequired = false;
                    }

                    invalidateOptionsMenu();
                    // For another user, the title comes from the last "User" entry in
                    // Config.COMMON_FILTER, which also resets viewUserId to that entry's id.
                    if (AttendanceActivity.this.viewUserId == Integer.parseInt(RealmController.getUserId())) {
                        attendanceTitle.setText(String.format(getString(R.string.my) + " " + getString(R.string.attendance)));
                    } else {
                        String title = "";
                        for (FilterMenusModel.FilterMenuItemsModel model : Config.COMMON_FILTER) {
                            if (model.getType().equalsIgnoreCase("User")) {
                                viewUserId = model.getId();
                                title = model.getValue();
                            }
                        }
                        attendanceTitle.setText(String.format(title + " " + getString(R.string.attendance)));
                    }

                    // The listener is attached again on every response; each pick other than the
                    // initial position 0 reloads from page 0 for the chosen user and blanks the
                    // date labels.
                    attendanceLeadSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            if (position == 0 && isLoading) {
                                isLoading = true;
                            } else {
                                isLoading = false;
                                showProgressDialog();
                                userId = "" + userSpinnerAdapter.getItem(position).getId();
                                String title = "";
                                // A user name equal to "my self" in any letter case is shown with
                                // the "my" string instead.
                                if (userSpinnerAdapter.getItem(position).getUserName().toLowerCase().equals("my self")) {
                                    title = getString(R.string.my);
                                } else {
                                    title = userSpinnerAdapter.getItem(position).getUserName();
                                }
                                attendanceTitle.setText(title + " " + getString(R.string.attendance));
                                fromDateTV.setText("");
                                toDateTV.setText("");
                                pageNo = 0;
                                preLast = -1;
                                getAttendance(startDate, endDate);
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                    if (attendance != null) {
                        if (attendance.size() > 0) {
                            noAttendance.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);

                            // Appending only needs a notify, because the adapter built on page 0
                            // holds the same list object that was extended above.
                            if (pageNo > 0) {
                                attendanceAdapter.notifyDataSetChanged();
                            } else {
                                attendanceAdapter = new AttendanceAdapter(attendance,
                                        AttendanceActivity.this, startDate, endDate);
                                recyclerView.setAdapter(attendanceAdapter);
                            }


                        } else {
                            // A null list and an empty list both show the no-attendance message.
                            noAttendance.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    } else {
                        noAttendance.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                } else if (pageNo > 0) {
                    pageNo--;
                    preLast = -1;
                }
            }

        });

        // Load the next page once the last item becomes visible
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int visibleItemCount = mLayoutManager.getChildCount();
                int totalItemCount = mLayoutManager.getItemCount();
                int pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();
                // Example: first visible 10, 10 children, 20 items gives 20 == 20, so the end is
                // reached; preLast becomes 20 so further scroll events at the same end do not
                // repeat the request, and with totalCount 45 page 1 is requested; once 45 items
                // are loaded, 45 < 45 fails and paging stops.
                if (pastVisiblesItems + visibleItemCount == totalItemCount) {

                    // The empty branches skip paging when there is no adapter or no rows yet.
                    if (attendanceAdapter == null) {

                    } else if (attendanceAdapter.getItemCount() == 0) {

                    } else if (attendance == null || attendance.size() == 0) {

                    } else {

                        if (preLast != pastVisiblesItems + visibleItemCount) {
                            preLast = pastVisiblesItems + visibleItemCount;
                            if (totalItemCount < totalCount) {
                                pageNo++;
                                getAttendance(startDate, endDate);
                            }
                        }
                    }

                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isUpdated) {
            isUpdated = false;
            pageNo = 0;
            preLast = -1;
            getAttendance(startDate, endDate);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_filter, menu);
        // isTeamRequired is false until a response with team users arrives, so the item starts
        // hidden.
        menu.findItem(R.id.filter).setVisible(isTeamRequired);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else if (item.getItemId() == R.id.filter) {
            // The Users group holds "myself" (logged-in id), "all" (id 0) and each team member,
            // all typed "User" with field user_id; group ids count up from menus.size() + 1, so
            // Users is 1 and Date 2. With a null user list the dialog gets no groups.
            List<FilterMenusModel> menus = new ArrayList<>();
            if (attendanceViewUser != null) {
                if (attendanceViewUser.size() > 0) {
                    List<FilterMenusModel.FilterMenuItemsModel> users = new ArrayList<>();
                    FilterMenusModel.FilterMenuItemsModel myself = (new FilterMenusModel()).new FilterMenuItemsModel(
                            getString(R.string.my_self), false, "User",
                            Integer.parseInt(RealmController.getUserId()), "user_id");
                    users.add(myself);

                    FilterMenusModel.FilterMenuItemsModel allTeam = (new FilterMenusModel()).new FilterMenuItemsModel(
                            getString(R.string.all), false, "User",
                            0, "user_id");
                    users.add(allTeam);

                    for (MyUsersRealm viewUsers : attendanceViewUser) {
                        FilterMenusModel.FilterMenuItemsModel teamUsers = (new FilterMenusModel()).new FilterMenuItemsModel(
                                viewUsers.getUserName(), false, "User",
                                viewUsers.getId(), "user_id");
                        users.add(teamUsers);
                    }

                    FilterMenusModel teamUsers = new FilterMenusModel(menus.size() + 1,
                            getString(R.string.users),
                            true, users);
                    menus.add(teamUsers);
                }

                FilterMenusModel date = new FilterMenusModel(menus.size() + 1,
                        getString(R.string.Date),
                        false, null);
                menus.add(date);
            }

            ExpenseFilterDialog accountFilter = new ExpenseFilterDialog();
            Bundle bundle = new Bundle();
            // The cast holds because menus is an ArrayList, which is Serializable.
            bundle.putSerializable("menus", (Serializable) menus);
            bundle.putString("module", "attendance");
            bundle.putString("fromDate", startDate);
            bundle.putString("toDate", endDate);
            accountFilter.setArguments(bundle);
            accountFilter.show(getSupportFragmentManager(), accountFilter.getTag());
        }
        // The super result is returned even for items handled above.
        return super.onOptionsItemSelected(item);
    }

    public void getToken() {
        showProgressDialog();
        RestClient.getInstance(this)
                .getToken()
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        hideProgressDialog();
                        if (response.isSuccessful()) {
                            try {
                                // The token is read from the "token" key of the JSON body; a
                                // failed response, a parse error or a network failure leaves no
                                // data loaded and only hides the progress dialog.
                                JSONObject jsonObject = new JSONObject(response.body().string());
                                token = jsonObject.getString("token");
                                getAttendance(startDate, endDate);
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

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Clearing the shared filter list lets the next attendance screen start unfiltered, since
        // getAttendance and the title logic both read it.
        Config.COMMON_FILTER.clear();
        finish();
    }

    /**
     * Called with the filter dialog's chosen range: it empties the list, resets paging, and takes
     * viewUserId from the last "User" filter entry before reloading.
     */
    public void getFilteredAttendance(String fromDate, String toDate) {
        this.startDate = fromDate;
        this.endDate = toDate;

        if (attendance != null) {
            attendance.clear();
        }

        pageNo = 0;
        preLast = -1;

        for (FilterMenusModel.FilterMenuItemsModel model : Config.COMMON_FILTER) {
            if (model.getType().equalsIgnoreCase("User")) {
                viewUserId = model.getId();
            }
        }

        getAttendance(startDate, endDate);
    }

    public void getAttendance(String fromDate, String toDate) {
        showProgressDialog();
        startDate = fromDate;
        endDate = toDate;
        Map<String, String> map = new HashMap<>();
        map.put("_token", token);
        map.put("team_lead_id", RealmController.getUserId());
        map.put("company_id", RealmController.getCompanyId());
        map.put("from_date", startDate);
        map.put("to_date", endDate);
        map.put("page_number", String.valueOf(pageNo));
        // Each filter entry adds its field name mapped to its id, and later entries overwrite
        // earlier ones with the same field; picking "all" therefore sends user_id=0.
        if (Config.COMMON_FILTER != null && Config.COMMON_FILTER.size() > 0) {
            for (int i = 0; i < Config.COMMON_FILTER.size(); i++) {
                map.put(Config.COMMON_FILTER.get(i).getFieldName(), String.valueOf(
                        Config.COMMON_FILTER.get(i).getId()));
            }
        }

        // With no user filter, the request defaults to the logged-in user's own records.
        if (!map.containsKey("user_id")) {
            map.put("user_id", RealmController.getUserId());
        }

        Call<ViewAttendanceModel> call = RestClient.getInstance(this)
                .getAttendanceUrl(map);
        // The result is not returned here; it arrives through the observer registered in onCreate.
        attendanceViewModel.getAttendance(call);

    }

}
