/*
 * Shows task lists in five collapsible sections (today, tomorrow, due, later and completed) and
 * lets the user add or edit a reminder on a task. Each section header sets dueStatus and pageNo
 * and then calls getTasks. getTasks builds request parameters from the logged-in user, the entries
 * in Config.COMMON_FILTER and the static id on LeadDetailsActivity, and hands them to
 * TaskViewModel. The LiveData observer registered in onCreate receives every response and routes
 * it to one section by dueStatus. The due, later and completed lists are paged: their scroll
 * listeners advance pageNo, and later pages are appended. Reminder saves go straight through
 * RestClient and, on success, reload the current section from page 0.
 */
package com.selvitia.toolyt.activities;

import static android.view.View.GONE;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.adapters.LeadCompletedTaskAdapter;
import com.selvitia.toolyt.adapters.LeadPendingTaskAdpater;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.apiResponseModels.StatusModel;
import com.selvitia.toolyt.apiResponseModels.TaskCustomers;
import com.selvitia.toolyt.apiResponseModels.TaskListResponse;
import com.selvitia.toolyt.models.FilterMenusModel;
import com.selvitia.toolyt.models.TaskModel;
import com.selvitia.toolyt.models.TaskReminderModel;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.realmDB.tables.MyUsersRealm;
import com.selvitia.toolyt.utilities.Config;
import com.selvitia.toolyt.utilities.Utils;
import com.selvitia.toolyt.utilities.WrapContentLinearLayoutManager;
import com.selvitia.toolyt.viewModel.TaskViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers itself as the adapters' listener so that a reminder tap inside a pending-task row
 * comes back here through onReminderClicked.
 */
public class LeadTaskActivity extends BaseActivity implements LeadPendingTaskAdpater.OnItemClickListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.todayListView)
    RecyclerView todayRecyclerView;
    @BindView(R.id.dueListview)
    RecyclerView dueRecyclerView;
    @BindView(R.id.upcomingListview)
    RecyclerView laterRecyclerView;
    @BindView(R.id.tomorrowListView)
    RecyclerView tomorrowRecyclerView;
    @BindView(R.id.completedTaskListView)
    RecyclerView completedRecyclerView;

    @BindView(R.id.no_today_tasks)
    TextView noTodayTasks;
    @BindView(R.id.no_tomorrow_tasks)
    TextView noTomorrowTasks;
    @BindView(R.id.no_later_tasks)
    TextView noLaterTasks;
    @BindView(R.id.due_tasks)
    TextView noDueTasks;
    @BindView(R.id.no_completed_tasks)
    TextView noCompletedTasks;

    @BindView(R.id.ll_today)
    LinearLayout llToday;
    @BindView(R.id.ll_tomorrow)
    LinearLayout llTomorrow;
    @BindView(R.id.ll_due)
    LinearLayout llDue;
    @BindView(R.id.ll_later)
    LinearLayout llLater;
    @BindView(R.id.ll_completed)
    LinearLayout llCompleted;

    @BindView(R.id.today_linear_layout)
    LinearLayout todayLinearLayout;
    @BindView(R.id.tomorrow_linear_layout)
    LinearLayout tomorrowLinearLayout;
    @BindView(R.id.completed_linear_layout)
    LinearLayout completedLinearLayout;
    @BindView(R.id.later_linear_layout)
    LinearLayout laterLinearLayout;
    @BindView(R.id.due_linear_layout)
    LinearLayout dueLinearLayout;

    @BindView(R.id.addTodayTask)
    ImageView addTodayTask;
    @BindView(R.id.addTomorrowTask)
    ImageView addTomorrowTask;
    @BindView(R.id.addLaterTask)
    ImageView addLaterTask;

    @BindView(R.id.txt_completed)
    TextView txtCompletedTask;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;

    /**
     * Backing lists for the five sections. The due, later and completed lists are replaced when
     * page 0 arrives and extended with addAll on later pages, so their adapters keep pointing at
     * the same list object between pages.
     */
    private List<TaskModel> todayArrayList, tomorrowArrayList,
            upcomingArrayList, completedArrayList, dueArrayList;


    TaskViewModel taskViewModel;
    List<MyUsersRealm> viewUsers;
    /**
     * The due and later sections share pendingTaskLaterAdpter. It holds whichever of the two
     * adapters was last created at page 0, and both scroll listeners read it.
     */
    LeadPendingTaskAdpater pendingAdapter, pendingTaskTomorrowAdapter, pendingTaskLaterAdpter;

    LeadCompletedTaskAdapter completedTaskAdapter;

    /**
     * Kept as fields because the scroll listeners ask these managers for child count and first
     * visible position. The today and tomorrow lists get anonymous managers because they are never
     * paged.
     */
    WrapContentLinearLayoutManager dueLayoutManager, laterLayoutManager, completedLayoutManager;

    /**
     * Static, so it is shared by every instance of this activity. It starts as the logged-in
     * user's id and may be replaced from a filter entry, both here and in the observer.
     */
    public static int viewUserId;

    /**
     * Sent as date_filter on every request. Nothing shown here changes it, so it stays the empty
     * string.
     */
    String dateFilter = "";
    /**
     * Section code sent as due_status and read back by the observer: "0" is today or tomorrow, "1"
     * due, "2" later and "3" completed. Only a code other than "0" makes getTasks add page_number.
     */
    String dueStatus = "0";

    /**
     * Accordion state. At most one section is marked open after any header tap, and the observer
     * reads these flags to tell today from tomorrow while dueStatus is "0". isTeamRequired becomes
     * true when a response lists at least one user.
     */
    boolean isTodayOpened = true, isTomorrowOpened = false, isCompletedOpened = false,
            isLaterOpened = false, isDueOpened = false, isTeamRequired = false;

    /**
     * Zero-based page requested next for the paged sections. Each header tap and each successful
     * reminder save resets it to 0.
     */
    int pageNo = 0;
    /**
     * Total size reported by the last response. A scroll listener requests another page only while
     * the adapter holds fewer items than this.
     */
    int totalCount = 0;
    /**
     * Last end-of-list position that already triggered a load, so repeated scroll events at the
     * same bottom do not request the same page twice. All three scroll listeners share it, and
     * getTasks resets it to -1 whenever pageNo is 0.
     */
    int preLast = -1;
    List<TaskCustomers> customers;
    /**
     * Label text fetched once with key 39 and passed as the format argument of every empty-section
     * message.
     */
    String label = RealmController.getLabel(39);

    /**
     * Id of the reminder loaded in edit mode. 0 means nothing has been loaded, and the save button
     * refuses to update in that state.
     */
    int reminderId = 0;

    @SuppressLint({"WrongConstant", "SetTextI18n"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, otherwise the @BindView fields have
        // no views to look up.
        setContentView(R.layout.activity_lead_task);
        ButterKnife.bind(this);
        // The today, tomorrow, upcoming and completed lists start empty. The upcoming and
        // completed ones are then replaced by the page-0 response.
        todayArrayList = new ArrayList<>();
        tomorrowArrayList = new ArrayList<>();
        upcomingArrayList = new ArrayList<>();
        completedArrayList = new ArrayList<>();
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // The leading space pads the title text away from the up arrow. The home-as-up button
            // is handled in onOptionsItemSelected.
            getSupportActionBar().setTitle(" " + RealmController.getLabel(39));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        completedLayoutManager = new WrapContentLinearLayoutManager(this);

        dueLayoutManager = new WrapContentLinearLayoutManager(this);

        laterLayoutManager = new WrapContentLinearLayoutManager(this);

        todayRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        tomorrowRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));

        laterRecyclerView.setLayoutManager(laterLayoutManager);
        completedRecyclerView.setLayoutManager(completedLayoutManager);
        dueRecyclerView.setLayoutManager(dueLayoutManager);


        // Tapping the open section only collapses it and sends no request. Tapping a closed
        // section opens it, collapses the other four, resets paging and reloads with that
        // section's code. The other header listeners below follow the same pattern with their own
        // codes.
        todayLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The today list itself is made visible by the observer once data arrives, so this
                // branch only shows its container.
                if (isTodayOpened) {
                    isTodayOpened = false;
                    llToday.setVisibility(GONE);
                } else {
                    isTodayOpened = true;
                    isCompletedOpened = false;
                    isDueOpened = false;
                    isLaterOpened = false;
                    isTomorrowOpened = false;
                    llToday.setVisibility(View.VISIBLE);
                    llTomorrow.setVisibility(GONE);
                    llLater.setVisibility(GONE);
                    llCompleted.setVisibility(GONE);
                    llDue.setVisibility(GONE);

                    tomorrowRecyclerView.setVisibility(GONE);
                    laterRecyclerView.setVisibility(GONE);
                    completedRecyclerView.setVisibility(GONE);
                    dueRecyclerView.setVisibility(GONE);

                    // Today and tomorrow share code "0", and one response carries both lists. The
                    // open flag set above decides which of the two the observer fills.
                    pageNo = 0;
                    dueStatus = "0";
                    getTasks();
                }
            }
        });

        tomorrowLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isTomorrowOpened) {
                    isTomorrowOpened = false;
                    llTomorrow.setVisibility(GONE);
                } else {
                    isTomorrowOpened = true;
                    isCompletedOpened = false;
                    isDueOpened = false;
                    isLaterOpened = false;
                    isTodayOpened = false;
                    llTomorrow.setVisibility(View.VISIBLE);
                    tomorrowRecyclerView.setVisibility(View.VISIBLE);
                    llToday.setVisibility(GONE);
                    llLater.setVisibility(GONE);
                    llCompleted.setVisibility(GONE);
                    llDue.setVisibility(GONE);

                    todayRecyclerView.setVisibility(GONE);
                    laterRecyclerView.setVisibility(GONE);
                    completedRecyclerView.setVisibility(GONE);
                    dueRecyclerView.setVisibility(GONE);


                    pageNo = 0;
                    dueStatus = "0";
                    getTasks();
                }
            }
        });

        dueLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isDueOpened) {
                    isDueOpened = false;
                    llDue.setVisibility(GONE);
                } else {
                    isDueOpened = true;
                    isCompletedOpened = false;
                    isTomorrowOpened = false;
                    isLaterOpened = false;
                    isTodayOpened = false;
                    llDue.setVisibility(View.VISIBLE);
                    dueRecyclerView.setVisibility(View.VISIBLE);
                    llToday.setVisibility(GONE);
                    llTomorrow.setVisibility(GONE);
                    llCompleted.setVisibility(GONE);
                    llLater.setVisibility(GONE);

                    todayRecyclerView.setVisibility(GONE);
                    tomorrowRecyclerView.setVisibility(GONE);
                    completedRecyclerView.setVisibility(GONE);
                    laterRecyclerView.setVisibility(GONE);

                    pageNo = 0;
                    // Code "1" selects due tasks. These are paged, so the page count restarts at 0
                    // and the adapter is rebuilt when the response arrives.
                    dueStatus = "1";
                    getTasks();
                }
            }
        });

        laterLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLaterOpened) {
                    isLaterOpened = false;
                    llLater.setVisibility(GONE);
                } else {
                    isLaterOpened = true;
                    isCompletedOpened = false;
                    isDueOpened = false;
                    isTomorrowOpened = false;
                    isTodayOpened = false;
                    llLater.setVisibility(View.VISIBLE);
                    laterRecyclerView.setVisibility(View.VISIBLE);
                    llToday.setVisibility(GONE);
                    llTomorrow.setVisibility(GONE);
                    llCompleted.setVisibility(GONE);
                    llDue.setVisibility(GONE);

                    todayRecyclerView.setVisibility(GONE);
                    tomorrowRecyclerView.setVisibility(GONE);
                    dueRecyclerView.setVisibility(GONE);
                    completedRecyclerView.setVisibility(GONE);

                    pageNo = 0;
                    // Code "2" selects later tasks, which are paged the same way as due tasks.
                    dueStatus = "2";
                    getTasks();
                }
            }
        });

        completedLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCompletedOpened) {
                    isCompletedOpened = false;
                    llCompleted.setVisibility(GONE);
                } else {
                    isCompletedOpened = true;
                    isTodayOpened = false;
                    isDueOpened = false;
                    isTomorrowOpened = false;
                    isLaterOpened = false;
                    completedRecyclerView.setVisibility(View.VISIBLE);
                    llCompleted.setVisibility(View.VISIBLE);
                    llToday.setVisibility(GONE);
                    llTomorrow.setVisibility(GONE);
                    llLater.setVisibility(GONE);
                    llDue.setVisibility(GONE);

                    todayRecyclerView.setVisibility(GONE);
                    tomorrowRecyclerView.setVisibility(GONE);
                    laterRecyclerView.setVisibility(GONE);
                    dueRecyclerView.setVisibility(GONE);

                    pageNo = 0;
                    // Code "3" selects completed tasks, which use LeadCompletedTaskAdapter instead
                    // of the pending adapter.
                    dueStatus = "3";
                    getTasks();
                }
            }
        });
        // Fills the placeholder of the completed-tasks string with an empty argument, so the
        // header shows the template text without a count.
        txtCompletedTask.setText(String.format("" + getString(R.string.completed_tasks), ""));

        // Starts by viewing the logged-in user. The observer compares viewUserId with the same id
        // to choose the "my" title prefix.
        viewUserId = Integer.parseInt(RealmController.getUserId());
        // Infinite scroll for the later list. The last item is on screen when first visible
        // position plus visible count equals the item count; for example, with 20 items, first
        // visible 16 and 4 visible, 16 + 4 == 20 triggers a check.
        laterRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {


            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                try {
                    int visibleItemCount = laterLayoutManager.getChildCount();
                    int totalItemCount = laterLayoutManager.getItemCount();
                    int pastVisiblesItems = laterLayoutManager.findFirstVisibleItemPosition();
                    if ((visibleItemCount + pastVisiblesItems) == totalItemCount) {
                        // Stops early while no later adapter exists or no items are loaded yet, so
                        // an empty section never pages.
                        if (pendingTaskLaterAdpter == null)
                            return;
                        if (pendingTaskLaterAdpter.getItemCount() == 0)
                            return;
                        if (upcomingArrayList.size() == 0)
                            return;
                        // Records the trigger position before loading. A load starts only when
                        // more rows exist on the server: 20 loaded against a totalCount of 45 asks
                        // for pageNo 1, and 45 against 45 stops.
                        if (preLast != (visibleItemCount + pastVisiblesItems)) {
                            preLast = (visibleItemCount + pastVisiblesItems);
                            if (totalItemCount < totalCount) {
                                pageNo++;
                                getTasks();
                            }
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        // Infinite scroll for the due list, using the same end-of-list test. Its guards read
        // pendingTaskLaterAdpter, the adapter shared with the later section.
        dueRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {


            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                try {
                    int visibleItemCount = dueLayoutManager.getChildCount();
                    int totalItemCount = dueLayoutManager.getItemCount();
                    int pastVisiblesItems = dueLayoutManager.findFirstVisibleItemPosition();
                    if ((visibleItemCount + pastVisiblesItems) == totalItemCount) {
                        if (pendingTaskLaterAdpter == null)
                            return;
                        if (pendingTaskLaterAdpter.getItemCount() == 0)
                            return;
                        if (dueArrayList.size() == 0)
                            return;
                        if (preLast != (visibleItemCount + pastVisiblesItems)) {
                            // Holds back paging while the adapter's dialog is showing. preLast is
                            // not updated in that case, so the next scroll event at the bottom
                            // after the dialog closes can still load.
                            if (pendingTaskLaterAdpter.dialog == null || !pendingTaskLaterAdpter.dialog.isShowing()) {
                                preLast = (visibleItemCount + pastVisiblesItems);
                                if (totalItemCount < totalCount) {
                                    pageNo++;
                                    getTasks();
                                }
                            }
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        // Infinite scroll for the completed list. It uses the same end-of-list test and preLast
        // guard, checked against completedTaskAdapter.
        completedRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {


            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                try {
                    int visibleItemCount = completedLayoutManager.getChildCount();
                    int totalItemCount = completedLayoutManager.getItemCount();
                    int pastVisiblesItems = completedLayoutManager.findFirstVisibleItemPosition();
                    if ((visibleItemCount + pastVisiblesItems) == totalItemCount) {
                        if (completedTaskAdapter == null)
                            return;
                        if (completedTaskAdapter.getItemCount() == 0)
                            return;
                        if (completedArrayList.size() == 0)
                            return;
                        if (preLast != (visibleItemCount + pastVisiblesItems)) {
                            preLast = (visibleItemCount + pastVisiblesItems);
                            if (totalItemCount < totalCount) {
                                pageNo++;
                                getTasks();
                            }
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        // Clears the end-of-list marker before the first load.
        preLast = -1;

        // The ViewModel is scoped to this activity. observe(this) delivers responses only while
        // the activity is at least started and removes the observer when it is destroyed.
        taskViewModel = ViewModelProviders.of(this).get(TaskViewModel.class);
        taskViewModel.getTaskDetails().observe(this, new Observer<TaskListResponse>() {
            @SuppressLint({"WrongConstant", "NotifyDataSetChanged"})
            @Override
            public void onChanged(TaskListResponse taskListResponse) {
                hideProgressDialog();
                // Only status "1" updates the screen. Any other status just hides the progress
                // dialog and leaves every section as it was.
                if (taskListResponse.getStatus().equals("1")) {
                    hideProgressDialog();
                    todayArrayList = taskListResponse.getTodayTasks();
                    tomorrowArrayList = taskListResponse.getTomorrowTasks();
                    // These values are refreshed from every response, whichever section asked.
                    // totalCount then drives the next scroll-paging decision.
                    totalCount = taskListResponse.getTotalCount();
                    customers = taskListResponse.getViewCustomers();
                    viewUsers = taskListResponse.getViewUsers();
                    String viewName = "";

                    // If the viewed user is still the logged-in user, the title gets the "my"
                    // prefix. Otherwise the last filter entry of type "User" supplies both the id
                    // and the display name.
                    if (viewUserId == Integer.parseInt(RealmController.getUserId())) {
                        viewName = getString(R.string.my);

                    } else {
                        for (FilterMenusModel.FilterMenuItemsModel filterItem : Config.COMMON_FILTER) {
                            if (filterItem.getType().equalsIgnoreCase("User")) {
                                viewUserId = filterItem.getId();
                                viewName = filterItem.getValue();
                            }
                        }
                    }
                    // A null or empty user list means no team, and invalidateOptionsMenu asks the
                    // framework to rebuild the options menu with the new flag.
                    if (viewUsers != null) {
                        isTeamRequired = viewUsers.size() > 0;
                    } else isTeamRequired = false;
                    invalidateOptionsMenu();

                    tvUserName.setText(String.format(viewName + " " + RealmController.getLabel(39)));

                    // Picks one section by code. Today and tomorrow need their open flag too
                    // because they share code "0", and due also checks its flag. Today and
                    // tomorrow get a fresh adapter on every response since they are never paged.
                    if (dueStatus.equals("0") && isTodayOpened) {
                        if (todayArrayList.size() > 0) {
                            todayRecyclerView.setVisibility(View.VISIBLE);
                            noTodayTasks.setVisibility(GONE);
                            pendingAdapter = new LeadPendingTaskAdpater(todayArrayList, LeadTaskActivity.this
                                    , customers, 0);
                            pendingAdapter.setListener(LeadTaskActivity.this);
                            todayRecyclerView.setAdapter(pendingAdapter);
                        } else {
                            todayRecyclerView.setVisibility(GONE);
                            noTodayTasks.setVisibility(View.VISIBLE);
                            noTodayTasks.setText(String.format("" + LeadTaskActivity.this.getString(R.string.no_tasks_today),
                                    label));
                        }
                    } else if (dueStatus.equals("0") && isTomorrowOpened) {
                        if (tomorrowArrayList.size() > 0) {
                            noTomorrowTasks.setVisibility(GONE);
                            tomorrowRecyclerView.setVisibility(View.VISIBLE);
                            pendingTaskTomorrowAdapter = new LeadPendingTaskAdpater(tomorrowArrayList, LeadTaskActivity.this,
                                    customers, 0);
                            pendingTaskTomorrowAdapter.setListener(LeadTaskActivity.this);
                            tomorrowRecyclerView.setAdapter(pendingTaskTomorrowAdapter);
                        } else {
                            tomorrowRecyclerView.setVisibility(GONE);
                            noTomorrowTasks.setVisibility(View.VISIBLE);
                            noTomorrowTasks.setText(String.format("" + LeadTaskActivity.this.getString(R.string.no_tasks_tomorrow),
                                    label));

                        }
                    } else if (dueStatus.equals("1") && isDueOpened) {
                        // Page 0 replaces the due list and builds a new adapter with mode 1. Later
                        // pages append to the same list and only notify, which keeps the scroll
                        // position and adapter state.
                        if (pageNo == 0) {
                            dueArrayList = taskListResponse.getTasks();
                        } else {
                            dueArrayList.addAll(taskListResponse.getTasks());
                        }
                        // When the list is empty after merging, the list is hidden and the
                        // formatted "no due tasks" text is shown in its place.
                        if (dueArrayList.size() > 0) {
                            noDueTasks.setVisibility(GONE);
                            dueRecyclerView.setVisibility(View.VISIBLE);
                            if (pageNo == 0) {
                                pendingTaskLaterAdpter = new LeadPendingTaskAdpater(dueArrayList, LeadTaskActivity.this,
                                        customers, 1);
                                pendingTaskLaterAdpter.setListener(LeadTaskActivity.this);
                                dueRecyclerView.setAdapter(pendingTaskLaterAdpter);
                            } else {
                                pendingTaskLaterAdpter.notifyDataSetChanged();
                            }
                        } else {
                            dueRecyclerView.setVisibility(GONE);
                            noDueTasks.setVisibility(View.VISIBLE);
                            noDueTasks.setText(String.format("" + LeadTaskActivity.this.getString(R.string.no_tasks_due),
                                    label));
                        }
                    } else if (dueStatus.equals("2")) {
                        // Later tasks are chosen by code alone. Page 0 builds the shared adapter
                        // with mode 2, and later pages append and notify.
                        if (pageNo == 0) {
                            upcomingArrayList = taskListResponse.getTasks();
                        } else {
                            upcomingArrayList.addAll(taskListResponse.getTasks());
                        }
                        if (upcomingArrayList.size() > 0) {
                            noLaterTasks.setVisibility(GONE);
                            laterRecyclerView.setVisibility(View.VISIBLE);
                            if (pageNo == 0) {
                                pendingTaskLaterAdpter = new LeadPendingTaskAdpater(upcomingArrayList, LeadTaskActivity.this,
                                        customers, 2);
                                pendingTaskLaterAdpter.setListener(LeadTaskActivity.this);
                                laterRecyclerView.setAdapter(pendingTaskLaterAdpter);
                            } else {
                                pendingTaskLaterAdpter.notifyDataSetChanged();
                            }
                        } else {
                            laterRecyclerView.setVisibility(GONE);
                            noLaterTasks.setVisibility(View.VISIBLE);
                            noLaterTasks.setText(String.format("" + LeadTaskActivity.this.getString(R.string.no_tasks_later),
                                    label));
                        }
                    } else if (dueStatus.equals("3")) {
                        // Completed tasks go through LeadCompletedTaskAdapter, which gets no
                        // listener, so completed rows send no reminder callbacks here.
                        if (pageNo == 0) {
                            completedArrayList = taskListResponse.getTasks();
                        } else {
                            completedArrayList.addAll(taskListResponse.getTasks());
                        }
                        if (completedArrayList.size() > 0) {
                            noCompletedTasks.setVisibility(GONE);
                            completedRecyclerView.setVisibility(View.VISIBLE);
                            if (pageNo == 0) {
                                completedTaskAdapter = new LeadCompletedTaskAdapter(completedArrayList,
                                        LeadTaskActivity.this);
                                completedRecyclerView.setAdapter(completedTaskAdapter);
                            } else {
                                completedTaskAdapter.notifyDataSetChanged();
                            }
                        } else {
                            completedRecyclerView.setVisibility(GONE);
                            noCompletedTasks.setVisibility(View.VISIBLE);
                            noCompletedTasks.setText(String.format("" + LeadTaskActivity.this.getString(R.string.no_completed_tasks),
                                    label));
                        }
                    }
                }
            }
        });

        // First load uses the default state: today open, code "0", page 0.
        getTasks();
    }

    /**
     * Sends one task-list request for the current section. The result arrives asynchronously
     * through the observer registered in onCreate, which also hides the progress dialog shown
     * here.
     */
    public void getTasks() {
        showProgressDialog();
        // A fresh first page forgets the previous end-of-list trigger, so scrolling to the bottom
        // of the new list can load again.
        if (pageNo == 0) {
            preLast = -1;
        }
        HashMap<String, String> params = new HashMap<>();
        // Fixed keys come first. The filter loop below runs afterwards, so a filter whose field
        // name matches one of these keys replaces the fixed value.
        params.put("company_id", RealmController.getCompanyId());
        params.put("team_lead_id", RealmController.getUserId());
        params.put("due_status", dueStatus);
        params.put("date_filter", dateFilter);
        params.put("customer_id", String.valueOf(LeadDetailsActivity.id));
        params.put("customer_tab", "1");

        // Each global filter entry adds its field name mapped to its id, for example a field
        // "user_id" with id 12 sends user_id=12.
        if (Config.COMMON_FILTER != null && Config.COMMON_FILTER.size() > 0) {
            for (int i = 0; i < Config.COMMON_FILTER.size(); i++) {
                params.put(Config.COMMON_FILTER.get(i).getFieldName(), String.valueOf(Config.COMMON_FILTER.get(i).getId()));
            }
        }
        // user_id falls back to viewUserId only when no filter already supplied it.
        if (!params.containsKey("user_id")) {
            params.put("user_id", String.valueOf(viewUserId));
        }
        if (!params.containsKey("customer_id")) {
            params.put("customer_id", "0");
        }
        // A filter of type "Users" changes viewUserId after the parameters are built, so the new
        // id only reaches a later request through the user_id fallback.
        for (FilterMenusModel.FilterMenuItemsModel filterItem : Config.COMMON_FILTER) {
            if (filterItem.getType().equalsIgnoreCase("Users")) {
                viewUserId = filterItem.getId();
            }
        }
        // Today and tomorrow arrive together in one unpaged response, so page_number is sent only
        // for codes "1" to "3".
        if (!dueStatus.equals("0")) {
            params.put("page_number", String.valueOf(pageNo));
        }
        taskViewModel.getTaskDetails(params);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item is the up arrow enabled in onCreate, and it behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds the add-or-edit reminder dialog. Period codes are 1 for minutes, 2 for hours and 3
     * for days, with presets of 30 minutes, 1 hour, 2 hours and 1 day, and a "more" option for a
     * typed amount. In edit mode the current reminder is fetched first to fill the form.
     */
    private void showReminderDialog(int taskId, boolean isEdit) {
        Dialog dialog = new Dialog(this, R.style.OverlayTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_task_reminder);
        // The dialog cannot be dismissed by touching outside or pressing back. Only the close icon
        // or a successful save closes it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        LinearLayout moreLayout = dialog.findViewById(R.id.more_layout);
        RadioGroup radioTime = dialog.findViewById(R.id.radio_time);
        RadioButton radioMins = dialog.findViewById(R.id.radio_mins);
        RadioButton radioHrs = dialog.findViewById(R.id.radio_hours);
        RadioButton radioDays = dialog.findViewById(R.id.radio_days);
        RadioButton radio30 = dialog.findViewById(R.id.radio_30);
        RadioButton radio1Hr = dialog.findViewById(R.id.radio_1hr);
        RadioButton radio2Hr = dialog.findViewById(R.id.radio_2hr);
        RadioButton radioNone = dialog.findViewById(R.id.radio_none);
        RadioButton radio1Day = dialog.findViewById(R.id.radio_1day);
        RadioButton radioMore = dialog.findViewById(R.id.radio_more);
        EditText etTime = dialog.findViewById(R.id.et_time);
        EditText etComments = dialog.findViewById(R.id.et_reminder_comments);
        Button btnSetReminder = dialog.findViewById(R.id.btn_set_reminder);
        RadioGroup radioPeriod = dialog.findViewById(R.id.radio_period);
        ImageView btnClose = dialog.findViewById(R.id.btn_close);

        // The dialog is shown before the edit-mode fetch starts, so the form appears empty and is
        // filled when the response arrives.
        dialog.show();

        // The "none" option exists only in edit mode, where choosing it sends period and time as
        // 0.
        radioNone.setVisibility(View.GONE);

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // Edit mode relabels the button and loads the reminder for this task. Until that response
        // sets reminderId, saving is refused.
        if (isEdit) {
            radioNone.setVisibility(View.VISIBLE);
            btnSetReminder.setText("Update Reminder");
            reminderId = 0;
            //If it is edit mode, has to fetch reminder details
            showProgressDialog();
            Map<String, String> params = new HashMap<>();
            params.put("task_id", String.valueOf(taskId));
            RestClient.getInstance(this).viewReminderDetails(params).enqueue(new Callback<TaskListResponse>() {
                @Override
                public void onResponse(Call<TaskListResponse> call, Response<TaskListResponse> response) {
                    // Only a successful HTTP response with status "1" fills the form. On any other
                    // result the fields stay blank, reminderId stays 0 and the progress dialog is
                    // still hidden.
                    if (response.isSuccessful() && response.body().getStatus().equals("1")) {
                        TaskReminderModel reminder = response.body().getTaskReminder();
                        // Kept in a field because the save button calls updateReminder later. It
                        // is cleared when the dialog opens and set only by this response.
                        reminderId = reminder.getReminderId();
                        // Maps the stored period and time back to a radio choice. A preset match
                        // checks that preset; any other amount checks the unit, writes the number
                        // and opens the "more" panel. For example, period 2 with time 5 checks
                        // hours and shows "5".
                        switch (reminder.getReminderPeriod()) {
                            case 1:
                                if (reminder.getReminderTime() == 30) {
                                    radio30.setChecked(true);
                                    radioMore.setChecked(false);
                                    moreLayout.setVisibility(GONE);
                                } else {
                                    radioMins.setChecked(true);
                                    etTime.setText("" + reminder.getReminderTime());
                                    radioMore.setChecked(true);
                                    moreLayout.setVisibility(View.VISIBLE);
                                }
                                break;
                            case 2:
                                if (reminder.getReminderTime() == 1) {
                                    radio1Hr.setChecked(true);
                                    radioMore.setChecked(false);
                                    moreLayout.setVisibility(GONE);
                                } else if (reminder.getReminderTime() == 2) {
                                    radio2Hr.setChecked(true);
                                    radioMore.setChecked(false);
                                    moreLayout.setVisibility(GONE);
                                } else {
                                    radioHrs.setChecked(true);
                                    etTime.setText("" + reminder.getReminderTime());
                                    radioMore.setChecked(true);
                                    moreLayout.setVisibility(View.VISIBLE);
                                }
                                break;
                            case 3:
                                if (reminder.getReminderTime() == 1) {
                                    radio1Day.setChecked(true);
                                    radioMore.setChecked(false);
                                    moreLayout.setVisibility(GONE);
                                } else {
                                    radioMore.setChecked(true);
                                    moreLayout.setVisibility(View.VISIBLE);
                                    radioDays.setChecked(true);
                                    etTime.setText("" + reminder.getReminderTime());
                                }
                                break;
                        }
                        etComments.setText("" + reminder.getComments());

                    }
                    hideProgressDialog();
                }

                @Override
                public void onFailure(Call<TaskListResponse> call, Throwable t) {
                    hideProgressDialog();
                }
            });
        }

        // Shows the typed-amount panel only while "more" is the checked option in this group.
        radioTime.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.radio_more)
                    moreLayout.setVisibility(View.VISIBLE);
                else
                    moreLayout.setVisibility(GONE);
            }
        });

        // Turns the form into a period and time. A preset fixes both values; "more" takes the unit
        // from the checked unit button and the amount from the text field, with an empty field
        // giving 0. For example, "more", hours and "3" give period 2 and time 3.
        btnSetReminder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String comments = etComments.getText().toString().trim();
                int time = 0;
                int period = 0;
                if (radio30.isChecked()) {
                    time = 30;
                    period = 1;
                } else if (radio1Hr.isChecked()) {
                    time = 1;
                    period = 2;
                } else if (radio2Hr.isChecked()) {
                    time = 2;
                    period = 2;
                } else if (radio1Day.isChecked()) {
                    time = 1;
                    period = 3;
                } else if (radioMore.isChecked()) {
                    if (radioMins.isChecked()) {
                        period = 1;
                        if (etTime.getText().toString().trim().isEmpty())
                            time = 0;
                        else
                            time = Integer.parseInt(etTime.getText().toString());
                    } else if (radioHrs.isChecked()) {
                        period = 2;
                        if (etTime.getText().toString().trim().isEmpty())
                            time = 0;
                        else
                            time = Integer.parseInt(etTime.getText().toString());
                    } else if (radioDays.isChecked()) {
                        period = 3;
                        if (etTime.getText().toString().trim().isEmpty())
                            time = 0;
                        else
                            time = Integer.parseInt(etTime.getText().toString());
                    }
                }

                // Edit mode always takes the update path, and so does a checked "none". "none"
                // skips every check and sends period 0 and time 0. Otherwise time and period must
                // be non-zero, minutes may not exceed 60 (90 minutes is rejected), and comments
                // are required.
                if (radioNone.isChecked() || isEdit) {
                    if (radioNone.isChecked()) {
                        period = 0;
                        time = 0;
                    } else if (time == 0) {
                        Toast.makeText(getApplicationContext(), "Please enter valid time", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (period == 0) {
                        Toast.makeText(getApplicationContext(), "Please enter valid period", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (period == 1 && time > 60) {
                        Toast.makeText(getApplicationContext(), "Please enter valid time", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (comments.isEmpty()) {
                        Toast.makeText(getApplicationContext(), "Please enter comments", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Update calls need the id loaded by the edit fetch. If that fetch failed or
                    // has not returned yet, the save stops here with a message.
                    if (reminderId == 0) {
                        Toast.makeText(getApplicationContext(), "Reminder details could not be loaded", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    updateReminder(reminderId, comments, period, time, dialog);
                } else {
                    // A new reminder uses the same checks without the "none" choice and is created
                    // against the task id instead of a reminder id.
                    if (time == 0) {
                        Toast.makeText(getApplicationContext(), "please select valid time", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (period == 0) {
                        Toast.makeText(getApplicationContext(), "please select valid time period", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (period == 1 && time > 60) {
                        Toast.makeText(getApplicationContext(), "please select valid time", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (comments.isEmpty()) {
                        Toast.makeText(getApplicationContext(), "Please enter comments", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    setReminder(taskId, comments, period, time, dialog);
                }

            }
        });

    }


    @Override
    public void onItemClick(View view, int position) {
    }

    /**
     * Called by the pending-task adapters. The keyboard is hidden after the dialog opens so no
     * soft keyboard covers it at first.
     */
    @Override
    public void onReminderClicked(int taskId, boolean isEdit) {
        showReminderDialog(taskId, isEdit);
        Utils.hideKeyboard(this);
    }

    /**
     * Sends the new period, time and comments for an existing reminder. The dialog is passed in so
     * the callback can close it only after the server accepts the change.
     */
    public void updateReminder(int id, String comments, int period, int time, Dialog dialog) {
        showProgressDialog();
        Map<String, String> params = new HashMap<>();
        params.put("reminder_id", String.valueOf(id));
        params.put("reminder_period", String.valueOf(period));
        params.put("reminder_time", String.valueOf(time));
        params.put("comments", comments);

        RestClient.getInstance(this).updateTaskReminder(params).enqueue(new Callback<StatusModel>() {
            @Override
            public void onResponse(Call<StatusModel> call, Response<StatusModel> response) {
                // Only a successful HTTP response closes the dialog and reloads the current
                // dueStatus from page 0. On failure the dialog stays open for another try.
                if (response.isSuccessful()) {
                    Toast.makeText(LeadTaskActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                    pageNo = 0;
                    getTasks();
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<StatusModel> call, Throwable t) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Creates a reminder on a task with the same fields as updateReminder, but keyed by task_id
     * instead of reminder_id.
     */
    public void setReminder(int taskId, String comments, int period, int time, Dialog dialog) {
        showProgressDialog();
        Map<String, String> params = new HashMap<>();
        params.put("task_id", String.valueOf(taskId));
        params.put("reminder_period", String.valueOf(period));
        params.put("reminder_time", String.valueOf(time));
        params.put("comments", comments);

        RestClient.getInstance(this).addTaskReminder(params).enqueue(new Callback<StatusModel>() {
            @Override
            public void onResponse(Call<StatusModel> call, Response<StatusModel> response) {
                // Only a successful HTTP response closes the dialog and reloads the current
                // dueStatus from page 0. On failure the dialog stays open for another try.
                if (response.isSuccessful()) {
                    Toast.makeText(LeadTaskActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                    pageNo = 0;
                    getTasks();
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<StatusModel> call, Throwable t) {
                hideProgressDialog();
            }
        });
    }
}
