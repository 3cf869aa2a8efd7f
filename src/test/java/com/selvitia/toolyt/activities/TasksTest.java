/*
 * Exercises the task screens against a TestBackend started before each test, reading results both
 * from bound rows and from the backend's tasks and task_reminders tables. TaskActivity opens from
 * profile menu entry 3 for the day lists, or from quick add entry 5 for the add form. Rows come
 * from calling the adapter's create and bind directly, so no layout is needed. Task details, a
 * lead's task list, the reminder dialog and the assignee popup are each built from the intent the
 * previous screen started. Backend work is settled before every check that reads it.
 */
package com.selvitia.toolyt.activities;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.SignIn;
import com.selvitia.toolyt.TestBackend;
import com.selvitia.toolyt.popups.TaskUsersPopup;
import com.selvitia.toolyt.realmDB.RealmController;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Tasks: my tasks by day from the profile menu, a task added from quick add (not sent without a name,
 * or when later without a date), a task's details and comments, a task added for a lead in the lead's task
 * list, with a reminder.
 */
@RunWith(RobolectricTestRunner.class)
public class TasksTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
    }

    /**
     * Settles after setup, so the lists built from the backend's first answers are in place when
     * the caller counts rows.
     */
    private static TaskActivity open(Intent intent) {
        TaskActivity tasks = Robolectric.buildActivity(TaskActivity.class, intent).setup().get();
        TestBackend.settle();
        return tasks;
    }

    /**
     * Creates a holder with view type 0 and binds position into it. Each call makes a new detached
     * holder, so two calls for one position give two separate views.
     */
    private static RecyclerView.ViewHolder row(TaskActivity tasks, int list, int position) {
        RecyclerView rows = tasks.findViewById(list);
        RecyclerView.ViewHolder row = rows.getAdapter().onCreateViewHolder(rows, 0);
        rows.getAdapter().onBindViewHolder(row, position);
        return row;
    }

    private static int count(TaskActivity tasks, int list) {
        return ((RecyclerView) tasks.findViewById(list)).getAdapter().getItemCount();
    }

    /**
     * The index is the row's place in the tasks table. It starts with six rows, so task(6) is the
     * first row a test adds.
     */
    private JsonObject task(int index) {
        return backend.table("tasks").get(index).getAsJsonObject();
    }

    @Test
    public void tickingTodaysTaskMovesItToCompleted() {
        TaskActivity tasks = open(HomeMenus.profileMenu(3));
        // At start, exactly one task is due today.
        assertEquals(1, count(tasks, R.id.todayListView));
        assertEquals("Call Nikhil about the quote",
                ((TextView) row(tasks, R.id.todayListView, 0).itemView.findViewById(R.id.tv_task_name)).getText().toString());

        ((CheckBox) row(tasks, R.id.todayListView, 0).itemView.findViewById(R.id.cb_task_complete)).setChecked(true);
        // After settle, the ticked task has completed 1 in the backend, today's empty view shows,
        // and the completed list holds two tasks.
        TestBackend.settle();

        assertEquals(1, task(0).get("completed").getAsInt());
        assertTrue(tasks.findViewById(R.id.no_today_tasks).isShown());
        tasks.findViewById(R.id.completed_linear_layout).performClick();
        TestBackend.settle();
        assertEquals(2, count(tasks, R.id.completedTaskListView));
    }

    @Test
    public void aTaskAddedForTomorrowRepeatsWeeklyAndIsListedTomorrow() {
        // Quick add entry 5 opens TaskActivity with the add form.
        TaskActivity tasks = open(HomeMenus.quickAdd(5));
        ((EditText) tasks.findViewById(R.id.editText)).setText("Check the Rao Traders stock");
        // Tomorrow is sent as due_in 1. The advanced arrow reveals the repeat options, where
        // weekly on Monday is stored as repeat_days "2".
        tasks.findViewById(R.id.tomorroRadio).performClick();
        tasks.findViewById(R.id.tv_advanced_arrow).performClick();
        tasks.findViewById(R.id.radio_weekly).performClick();
        tasks.findViewById(R.id.radio_mon).performClick();
        // Clicking something sends the task; afterwards the name field is cleared for the next
        // one.
        tasks.findViewById(R.id.something).performClick();
        TestBackend.settle();

        JsonObject added = task(6);
        assertEquals("Check the Rao Traders stock", added.get("task_name").getAsString());
        assertEquals(1, added.get("due_in").getAsInt());
        assertEquals("2", added.get("repeat_days").getAsString());
        assertEquals("", ((EditText) tasks.findViewById(R.id.editText)).getText().toString());
        // Opening the tomorrow section reloads it; it now holds two tasks, the new one included.
        tasks.findViewById(R.id.tomorrow_linear_layout).performClick();
        TestBackend.settle();
        assertEquals(2, count(tasks, R.id.tomorrowListView));
    }

    @Test
    public void aTaskIsNotSentWithoutANameOrWhenLaterWithoutADate() {
        TaskActivity tasks = open(HomeMenus.quickAdd(5));
        // With an empty name, the click is refused with a toast: task_validation formatted with
        // label 39.
        tasks.findViewById(R.id.something).performClick();
        assertEquals(String.format(tasks.getString(R.string.task_validation), RealmController.getLabel(39)),
                ShadowToast.getTextOfLatestToast());
        ((EditText) tasks.findViewById(R.id.editText)).setText("Order new racks");
        // Later opens a date dialog. Dismissing it leaves no date, so the next send shows
        // select_date instead.
        tasks.findViewById(R.id.laterRadioButton).performClick();
        ShadowDialog.getLatestDialog().dismiss();
        tasks.findViewById(R.id.something).performClick();
        TestBackend.settle();

        assertEquals(tasks.getString(R.string.select_date), ShadowToast.getTextOfLatestToast());
        // Still six rows, so neither refused send reached the backend.
        assertEquals(6, backend.table("tasks").size());
    }

    @Test
    public void aTaskIsRenamedCommentedAndCompletedInItsDetails() {
        TaskActivity tasks = open(HomeMenus.profileMenu(3));
        // HomeMenus.tapRow returns the intent started by tapping today's row 0, which opens that
        // task's details.
        Intent details = HomeMenus.tapRow(tasks, tasks.findViewById(R.id.todayListView), 0);
        TaskDetailsActivity task = Robolectric.buildActivity(TaskDetailsActivity.class, details).setup().get();
        TestBackend.settle();
        EditText name = task.findViewById(R.id.et_task_name);
        assertEquals("Call Nikhil about the quote", name.getText().toString());
        ListView comments = task.findViewById(R.id.listMessages);
        // The task starts with one comment; sending a new one makes two.
        assertEquals(1, comments.getAdapter().getCount());

        ((EditText) task.findViewById(R.id.et_comment)).setText("Called, he wants the quote by Friday");
        task.findViewById(R.id.btn_send_comment).performClick();
        TestBackend.settle();
        assertEquals(2, comments.getAdapter().getCount());

        name.setText("Send Nikhil the quote");
        // The rename is sent only by btn_update_task and lands on the same tasks row 0.
        task.findViewById(R.id.btn_update_task).performClick();
        TestBackend.settle();
        assertEquals("Send Nikhil the quote", task(0).get("task_name").getAsString());
        // Completing finishes the details screen and sets completed 1 on that row.
        task.findViewById(R.id.btn_complete_task).performClick();
        TestBackend.settle();
        assertTrue(task.isFinishing());
        assertEquals(1, task(0).get("completed").getAsInt());
    }

    @Test
    public void aTaskAddedForALeadIsInItsTaskListAndGetsAReminder() {
        SignIn.readyDevice();
        LeadListReDesign leads = LeadListTest.openLeads();
        // The first lead's details are built from the intent that its row tap started.
        Intent lead = HomeMenus.tapRow(leads, leads.findViewById(R.id.leadRecyclerView), 0);
        LeadDetailsActivity details = Robolectric.buildActivity(LeadDetailsActivity.class, lead).setup().get();
        TestBackend.settle();
        // The lead's bottom bar: Call, Task.
        ((BottomNavigationViewEx) details.findViewById(R.id.bnve_no_text)).setCurrentItem(1);
        // Selecting bottom item 1 starts AddTaskActivity for this lead; sending a name finishes
        // it.
        AddTaskActivity add = Robolectric.buildActivity(AddTaskActivity.class, shadowOf(details).getNextStartedActivity()).setup().get();
        ((EditText) add.findViewById(R.id.editText)).setText("Take the rack samples");
        add.findViewById(R.id.something).performClick();
        TestBackend.settle();
        assertTrue(add.isFinishing());
        // tv_task_more starts LeadTaskActivity, the lead's own list, which holds two tasks due
        // today after the add.
        details.findViewById(R.id.tv_task_more).performClick();
        Intent list = shadowOf(details).getNextStartedActivity();
        assertEquals(LeadTaskActivity.class.getName(), list.getComponent().getClassName());
        LeadTaskActivity tasks = Robolectric.buildActivity(LeadTaskActivity.class, list).setup().get();
        TestBackend.settle();
        RecyclerView today = tasks.findViewById(R.id.todayListView);
        assertEquals(2, today.getAdapter().getItemCount());

        // Row 0 is bound by hand so its reminder icon can be clicked without a layout.
        RecyclerView.ViewHolder row = today.getAdapter().onCreateViewHolder(today, 0);
        today.getAdapter().onBindViewHolder(row, 0);
        row.itemView.findViewById(R.id.iv_task_reminder).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The one-hour choice is stored as reminder_period 2. The new reminder is the second
        // task_reminders row, for task 901, and tasks row 0 gets reminder_status 1.
        dialog.findViewById(R.id.radio_1hr).performClick();
        ((EditText) dialog.findViewById(R.id.et_reminder_comments)).setText("Ask about the racks");
        dialog.findViewById(R.id.btn_set_reminder).performClick();
        TestBackend.settle();

        JsonObject reminder = backend.table("task_reminders").get(1).getAsJsonObject();
        assertEquals(901, reminder.get("task_id").getAsInt());
        assertEquals(2, reminder.get("reminder_period").getAsInt());
        assertEquals(1, task(0).get("reminder_status").getAsInt());
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void theTeamIsOfferedToAssignTasksAndToFilterThem() {
        TaskActivity tasks = open(HomeMenus.profileMenu(3));
        // The filter action is visible for this user, who can also add assignees.
        assertTrue(((Toolbar) tasks.findViewById(R.id.toolbar)).getMenu().findItem(R.id.filter).isVisible());
        tasks.findViewById(R.id.iv_add_users).performClick();
        // The users popup is started for a result, and only its result code is handed back, with
        // no data intent. The two tapped users become assigned_users "105,106" on the next task
        // sent.
        Intent pick = shadowOf(tasks).getNextStartedActivityForResult().intent;
        TaskUsersPopup users = Robolectric.buildActivity(TaskUsersPopup.class, pick).setup().get();
        TestBackend.settle();
        HomeMenus.tapRow(users, users.findViewById(R.id.country_list), 0);
        HomeMenus.tapRow(users, users.findViewById(R.id.country_list), 1);
        users.findViewById(R.id.btn_leads_finish).performClick();
        shadowOf(tasks).receiveResult(pick, shadowOf(users).getResultCode(), null);
        ((EditText) tasks.findViewById(R.id.editText)).setText("Count the Rao Traders stock");
        tasks.findViewById(R.id.something).performClick();
        TestBackend.settle();
        assertEquals("105,106", task(6).get("assigned_users").getAsString());

        // The title tells whose tasks are shown: "My" plus label 39 before filtering, the chosen
        // user's name plus label 39 after.
        TextView title = tasks.findViewById(R.id.tv_user_name);
        assertEquals("My " + RealmController.getLabel(39), title.getText().toString());
        shadowOf(tasks).clickMenuItem(R.id.filter);
        TestBackend.settle();
        // The filter opens as the first fragment. Tapping row 1 of its content_list and then its
        // toolbar add action applies the filter.
        View filter = tasks.getSupportFragmentManager().getFragments().get(0).getView();
        HomeMenus.tapRow(tasks, filter.findViewById(R.id.content_list), 1);
        ((Toolbar) filter.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_add, 0);
        TestBackend.settle();
        assertEquals("Divya Nair " + RealmController.getLabel(39), title.getText().toString());
        // Filtered to that user, today holds only the task just assigned.
        assertEquals(1, count(tasks, R.id.todayListView));
        assertEquals("Count the Rao Traders stock",
                ((TextView) row(tasks, R.id.todayListView, 0).itemView.findViewById(R.id.tv_task_name)).getText().toString());
    }
}
