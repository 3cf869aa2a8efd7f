/*
 * Looks up the views of a TaskActivity layout by resource id and stores each one in a matching
 * field of the activity, then clears those fields again on request. All the binding happens in the
 * constructor. Each lookup casts the found view to the field's declared type and throws if the id
 * is absent or the type differs, so a layout change that drops or retypes a view fails here rather
 * than later with a null or cast error. The only shared state is the target reference: the
 * constructor sets it, unbind clears it, and it also serves as the flag that rejects a second
 * unbind. Callers must bind after the activity's content view is set and must not use the bound
 * fields after unbinding.
 */
package com.selvitia.toolyt.activities;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dpizarro.autolabel.library.AutoLabelUI;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.ui.spinner.MultiSpinner;

public class TaskActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in. It is null after unbind, which is how a repeated
     * unbind is detected.
     */
    private TaskActivity target;

    /**
     * Binds against the window's decor view, so the whole window hierarchy is searched, including
     * the toolbar. The views are only found once setContentView has run; otherwise the first
     * required lookup throws.
     */
    @UiThread
    public TaskActivity_ViewBinding(TaskActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The source view is the root searched for every id. If a root narrower than the activity's
     * content is passed, any id outside it makes the constructor throw partway through, leaving
     * the earlier fields already assigned.
     */
    @UiThread
    public TaskActivity_ViewBinding(TaskActivity target, View source) {
        this.target = target;

        // The quoted text only appears in the exception message that names the field which could
        // not be bound, so keep it in step with the field name when renaming.
        target.todayRecyclerView = Utils.findRequiredViewAsType(source, R.id.todayListView, "field 'todayRecyclerView'", RecyclerView.class);
        target.tomorrowRecyclerView = Utils.findRequiredViewAsType(source, R.id.tomorrowListView, "field 'tomorrowRecyclerView'", RecyclerView.class);
        target.laterRecyclerView = Utils.findRequiredViewAsType(source, R.id.upcomingListview, "field 'laterRecyclerView'", RecyclerView.class);
        target.dueRecyclerView = Utils.findRequiredViewAsType(source, R.id.dueListview, "field 'dueRecyclerView'", RecyclerView.class);
        target.completedRecyclerView = Utils.findRequiredViewAsType(source, R.id.completedTaskListView, "field 'completedRecyclerView'", RecyclerView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.reminderDueDate = Utils.findRequiredViewAsType(source, R.id.reminder_due_date, "field 'reminderDueDate'", TextView.class);
        target.assignToList = Utils.findRequiredViewAsType(source, R.id.assignTo_list, "field 'assignToList'", AutoLabelUI.class);
        target.radiodays = Utils.findRequiredViewAsType(source, R.id.radio_days, "field 'radiodays'", RadioGroup.class);
        target.yearlyDatePicker = Utils.findRequiredViewAsType(source, R.id.yearly_date_picker, "field 'yearlyDatePicker'", NumberPicker.class);
        target.yearlyMonthPicker = Utils.findRequiredViewAsType(source, R.id.yearly_month_picker, "field 'yearlyMonthPicker'", NumberPicker.class);
        // This view is bound as a LinearLayout, not a RadioGroup, even though its id and name
        // suggest a radio group; the field's declared type in TaskActivity must stay compatible
        // with this cast.
        target.radioWeeks = Utils.findRequiredViewAsType(source, R.id.radio_weeks, "field 'radioWeeks'", LinearLayout.class);
        target.radioDaily = Utils.findRequiredViewAsType(source, R.id.radio_daily, "field 'radioDaily'", RadioButton.class);
        target.radioWeekly = Utils.findRequiredViewAsType(source, R.id.radio_weekly, "field 'radioWeekly'", RadioButton.class);
        target.radioMonthly = Utils.findRequiredViewAsType(source, R.id.radio_monthly, "field 'radioMonthly'", RadioButton.class);
        target.radioYearly = Utils.findRequiredViewAsType(source, R.id.radio_yearly, "field 'radioYearly'", RadioButton.class);
        target.todayLinearLayout = Utils.findRequiredViewAsType(source, R.id.today_linear_layout, "field 'todayLinearLayout'", LinearLayout.class);
        target.tomorrowLinearLayout = Utils.findRequiredViewAsType(source, R.id.tomorrow_linear_layout, "field 'tomorrowLinearLayout'", LinearLayout.class);
        target.laterLinearLayout = Utils.findRequiredViewAsType(source, R.id.later_linear_layout, "field 'laterLinearLayout'", LinearLayout.class);
        target.completedLinearLayout = Utils.findRequiredViewAsType(source, R.id.completed_linear_layout, "field 'completedLinearLayout'", LinearLayout.class);
        target.monthlyDatesLayout = Utils.findRequiredViewAsType(source, R.id.monthly_dates_layout, "field 'monthlyDatesLayout'", LinearLayout.class);
        target.addTodayTask = Utils.findRequiredViewAsType(source, R.id.addTodayTask, "field 'addTodayTask'", ImageView.class);
        target.advancedArrow = Utils.findRequiredViewAsType(source, R.id.tv_advanced_arrow, "field 'advancedArrow'", TextView.class);
        target.addTomorrowTask = Utils.findRequiredViewAsType(source, R.id.addTomorrowTask, "field 'addTomorrowTask'", ImageView.class);
        target.addLaterTask = Utils.findRequiredViewAsType(source, R.id.addLaterTask, "field 'addLaterTask'", ImageView.class);
        target.edit = Utils.findRequiredViewAsType(source, R.id.editText, "field 'edit'", EditText.class);
        // The id and the field name do not match here, so searching the layout for the field name
        // will not find this view.
        target.button = Utils.findRequiredViewAsType(source, R.id.something, "field 'button'", FloatingActionButton.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup1, "field 'radioGroup'", RadioGroup.class);
        target.todayRadioButton = Utils.findRequiredViewAsType(source, R.id.todayRadioButton, "field 'todayRadioButton'", RadioButton.class);
        // The id is spelled tomorroRadio while the field is tomorrowRadioButton; the id must match
        // the layout exactly or R.id will not resolve.
        target.tomorrowRadioButton = Utils.findRequiredViewAsType(source, R.id.tomorroRadio, "field 'tomorrowRadioButton'", RadioButton.class);
        target.laterRadioButton = Utils.findRequiredViewAsType(source, R.id.laterRadioButton, "field 'laterRadioButton'", RadioButton.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.noTodayTasks = Utils.findRequiredViewAsType(source, R.id.no_today_tasks, "field 'noTodayTasks'", TextView.class);
        target.noTomorrowTasks = Utils.findRequiredViewAsType(source, R.id.no_tomorrow_tasks, "field 'noTomorrowTasks'", TextView.class);
        target.noLaterTasks = Utils.findRequiredViewAsType(source, R.id.no_later_tasks, "field 'noLaterTasks'", TextView.class);
        target.noCompletedTasks = Utils.findRequiredViewAsType(source, R.id.no_completed_tasks, "field 'noCompletedTasks'", TextView.class);
        // The view bound to noDueTasks comes from R.id.due_tasks, not from an id starting with no_
        // as the other empty-list labels do.
        target.noDueTasks = Utils.findRequiredViewAsType(source, R.id.due_tasks, "field 'noDueTasks'", TextView.class);
        target.txtCompletedTask = Utils.findRequiredViewAsType(source, R.id.txt_completed, "field 'txtCompletedTask'", TextView.class);
        target.llToday = Utils.findRequiredViewAsType(source, R.id.ll_today, "field 'llToday'", LinearLayout.class);
        target.llTomorrow = Utils.findRequiredViewAsType(source, R.id.ll_tomorrow, "field 'llTomorrow'", LinearLayout.class);
        target.llLater = Utils.findRequiredViewAsType(source, R.id.ll_later, "field 'llLater'", LinearLayout.class);
        target.llCompleted = Utils.findRequiredViewAsType(source, R.id.ll_completed, "field 'llCompleted'", LinearLayout.class);
        target.advancedLayout = Utils.findRequiredViewAsType(source, R.id.advanced_layout, "field 'advancedLayout'", LinearLayout.class);
        target.llDue = Utils.findRequiredViewAsType(source, R.id.ll_due, "field 'llDue'", LinearLayout.class);
        target.dueLinearLayout = Utils.findRequiredViewAsType(source, R.id.due_linear_layout, "field 'dueLinearLayout'", LinearLayout.class);
        target.ivAddUsers = Utils.findRequiredViewAsType(source, R.id.iv_add_users, "field 'ivAddUsers'", ImageView.class);
        // MultiSpinner is the project's own spinner type from the ui.spinner package. The view in
        // the layout must be that class or a subclass for the cast to succeed.
        target.datesSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_dates, "field 'datesSpinner'", MultiSpinner.class);
        // The seven weekday views are CheckBox instances even though their fields are named radio,
        // so code reading them must use CheckBox state. The Tuesday field is spelled raduoTue.
        target.radioSun = Utils.findRequiredViewAsType(source, R.id.radio_sun, "field 'radioSun'", CheckBox.class);
        target.radioMon = Utils.findRequiredViewAsType(source, R.id.radio_mon, "field 'radioMon'", CheckBox.class);
        target.raduoTue = Utils.findRequiredViewAsType(source, R.id.radio_tue, "field 'raduoTue'", CheckBox.class);
        target.radioWed = Utils.findRequiredViewAsType(source, R.id.radio_wed, "field 'radioWed'", CheckBox.class);
        target.radioThu = Utils.findRequiredViewAsType(source, R.id.radio_thu, "field 'radioThu'", CheckBox.class);
        target.radioFri = Utils.findRequiredViewAsType(source, R.id.radio_fri, "field 'radioFri'", CheckBox.class);
        target.radioSat = Utils.findRequiredViewAsType(source, R.id.radio_sat, "field 'radioSat'", CheckBox.class);
        target.yearlyLayout = Utils.findRequiredViewAsType(source, R.id.yearly_dates_layout, "field 'yearlyLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local lets the method clear the field first and still use the activity for
        // the nulling below.
        TaskActivity target = this.target;
        // A second call fails loudly instead of silently doing nothing, which exposes double
        // unbinding in the lifecycle code.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // This list mirrors the constructor's assignments one for one, in the same order. A field
        // added to the constructor but not here stays referenced after unbind.
        target.todayRecyclerView = null;
        target.tomorrowRecyclerView = null;
        target.laterRecyclerView = null;
        target.dueRecyclerView = null;
        target.completedRecyclerView = null;
        target.toolbar = null;
        target.reminderDueDate = null;
        target.assignToList = null;
        target.radiodays = null;
        target.yearlyDatePicker = null;
        target.yearlyMonthPicker = null;
        target.radioWeeks = null;
        target.radioDaily = null;
        target.radioWeekly = null;
        target.radioMonthly = null;
        target.radioYearly = null;
        target.todayLinearLayout = null;
        target.tomorrowLinearLayout = null;
        target.laterLinearLayout = null;
        target.completedLinearLayout = null;
        target.monthlyDatesLayout = null;
        target.addTodayTask = null;
        target.advancedArrow = null;
        target.addTomorrowTask = null;
        target.addLaterTask = null;
        target.edit = null;
        target.button = null;
        target.radioGroup = null;
        target.todayRadioButton = null;
        target.tomorrowRadioButton = null;
        target.laterRadioButton = null;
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
        target.advancedLayout = null;
        target.llDue = null;
        target.dueLinearLayout = null;
        target.ivAddUsers = null;
        target.datesSpinner = null;
        target.radioSun = null;
        target.radioMon = null;
        target.raduoTue = null;
        target.radioWed = null;
        target.radioThu = null;
        target.radioFri = null;
        target.radioSat = null;
        target.yearlyLayout = null;
    }
}
