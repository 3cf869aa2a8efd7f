/*
 * Binds LeadTaskActivity's views for its today, tomorrow, later, due and completed task sections:
 * the lists, section layouts, add icons and empty-state texts. Each id is looked up in the source
 * view, which defaults to the window's decor view, and cast to the field's type; unbind nulls
 * every field and is allowed once per binding.
 */
package com.selvitia.toolyt.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvitia.toolyt.R;

public class LeadTaskActivity_ViewBinding implements Unbinder {
  private LeadTaskActivity target;

  @UiThread
  public LeadTaskActivity_ViewBinding(LeadTaskActivity target) {
    // Delegates with the decor view, so the layout must already be set; a missing required id
    // makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeadTaskActivity_ViewBinding(LeadTaskActivity target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name when the id is absent or the view is of
    // another type.
    target.todayRecyclerView = Utils.findRequiredViewAsType(source, R.id.todayListView, "field 'todayRecyclerView'", RecyclerView.class);
    target.tomorrowRecyclerView = Utils.findRequiredViewAsType(source, R.id.tomorrowListView, "field 'tomorrowRecyclerView'", RecyclerView.class);
    // Field names need not match ids: laterRecyclerView reads upcomingListview, and below
    // noDueTasks reads due_tasks and txtCompletedTask reads txt_completed; a renamed layout id has
    // to be changed here, not in the field name.
    target.laterRecyclerView = Utils.findRequiredViewAsType(source, R.id.upcomingListview, "field 'laterRecyclerView'", RecyclerView.class);
    target.dueRecyclerView = Utils.findRequiredViewAsType(source, R.id.dueListview, "field 'dueRecyclerView'", RecyclerView.class);
    target.completedRecyclerView = Utils.findRequiredViewAsType(source, R.id.completedTaskListView, "field 'completedRecyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Sections get two layouts each under separate ids, such as todayLinearLayout here and llToday
    // further down.
    target.todayLinearLayout = Utils.findRequiredViewAsType(source, R.id.today_linear_layout, "field 'todayLinearLayout'", LinearLayout.class);
    target.tomorrowLinearLayout = Utils.findRequiredViewAsType(source, R.id.tomorrow_linear_layout, "field 'tomorrowLinearLayout'", LinearLayout.class);
    target.laterLinearLayout = Utils.findRequiredViewAsType(source, R.id.later_linear_layout, "field 'laterLinearLayout'", LinearLayout.class);
    target.completedLinearLayout = Utils.findRequiredViewAsType(source, R.id.completed_linear_layout, "field 'completedLinearLayout'", LinearLayout.class);
    // Add icons are bound only for today, tomorrow and later; the due and completed sections have
    // none here.
    target.addTodayTask = Utils.findRequiredViewAsType(source, R.id.addTodayTask, "field 'addTodayTask'", ImageView.class);
    target.addTomorrowTask = Utils.findRequiredViewAsType(source, R.id.addTomorrowTask, "field 'addTomorrowTask'", ImageView.class);
    target.addLaterTask = Utils.findRequiredViewAsType(source, R.id.addLaterTask, "field 'addLaterTask'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    // One empty-state text view per section, bound by its own id.
    target.noTodayTasks = Utils.findRequiredViewAsType(source, R.id.no_today_tasks, "field 'noTodayTasks'", TextView.class);
    target.noTomorrowTasks = Utils.findRequiredViewAsType(source, R.id.no_tomorrow_tasks, "field 'noTomorrowTasks'", TextView.class);
    target.noLaterTasks = Utils.findRequiredViewAsType(source, R.id.no_later_tasks, "field 'noLaterTasks'", TextView.class);
    target.noCompletedTasks = Utils.findRequiredViewAsType(source, R.id.no_completed_tasks, "field 'noCompletedTasks'", TextView.class);
    target.noDueTasks = Utils.findRequiredViewAsType(source, R.id.due_tasks, "field 'noDueTasks'", TextView.class);
    target.txtCompletedTask = Utils.findRequiredViewAsType(source, R.id.txt_completed, "field 'txtCompletedTask'", TextView.class);
    target.llToday = Utils.findRequiredViewAsType(source, R.id.ll_today, "field 'llToday'", LinearLayout.class);
    target.llTomorrow = Utils.findRequiredViewAsType(source, R.id.ll_tomorrow, "field 'llTomorrow'", LinearLayout.class);
    target.llLater = Utils.findRequiredViewAsType(source, R.id.ll_later, "field 'llLater'", LinearLayout.class);
    target.llCompleted = Utils.findRequiredViewAsType(source, R.id.ll_completed, "field 'llCompleted'", LinearLayout.class);
    target.llDue = Utils.findRequiredViewAsType(source, R.id.ll_due, "field 'llDue'", LinearLayout.class);
    target.dueLinearLayout = Utils.findRequiredViewAsType(source, R.id.due_linear_layout, "field 'dueLinearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeadTaskActivity target = this.target;
    // Reading and clearing target first makes a repeated unbind fail with IllegalStateException
    // rather than touch the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so a field added there needs a matching
    // line here.
    target.todayRecyclerView = null;
    target.tomorrowRecyclerView = null;
    target.laterRecyclerView = null;
    target.dueRecyclerView = null;
    target.completedRecyclerView = null;
    target.toolbar = null;
    target.todayLinearLayout = null;
    target.tomorrowLinearLayout = null;
    target.laterLinearLayout = null;
    target.completedLinearLayout = null;
    target.addTodayTask = null;
    target.addTomorrowTask = null;
    target.addLaterTask = null;
    target.tvUserName = null;
    target.noTodayTasks = null;
    target.noTomorrowTasks = null;
    target.noLaterTasks = null;
    target.noCompletedTasks = null;
    target.noDueTasks = null;
    target.txtCompletedTask = null;
    target.llToday = null;
    target.llTomorrow = null;
    target.llLater = null;
    target.llCompleted = null;
    target.llDue = null;
    target.dueLinearLayout = null;
  }
}
