/*
 * Connects AddTaskActivity's view fields to the views in its layout, and later disconnects them.
 * The constructor looks up each view by resource id under a root view, casts it to the field's
 * declared type and stores it directly in the activity's field; unbind() then sets the same fields
 * back to null. The activity's layout must already be set before construction, because every
 * lookup is required and fails immediately if an id is absent. One instance binds one activity
 * once, and unbind() succeeds only a single time.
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

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dpizarro.autolabel.library.AutoLabelUI;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.ui.spinner.MultiSpinner;

public class AddTaskActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled, kept only until unbind() so it can clear them; it is set
   * to null there to mark the binding as released.
   */
  private AddTaskActivity target;

  @UiThread
  public AddTaskActivity_ViewBinding(AddTaskActivity target) {
    // Searches the window's decor view, so it finds every view the activity has set as content;
    // binding before setContentView leaves the ids unresolved and the first required lookup
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddTaskActivity_ViewBinding(AddTaskActivity target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException, whose message uses the quoted field
    // description, if the id is missing from the tree or the view is not of the given class; a
    // failure midway leaves the earlier fields already assigned.
    target.reminderDueDate = Utils.findRequiredViewAsType(source, R.id.reminder_due_date, "field 'reminderDueDate'", TextView.class);
    target.assignToList = Utils.findRequiredViewAsType(source, R.id.assignTo_list, "field 'assignToList'", AutoLabelUI.class);
    target.radiodays = Utils.findRequiredViewAsType(source, R.id.radio_days, "field 'radiodays'", RadioGroup.class);
    target.yearlyDatePicker = Utils.findRequiredViewAsType(source, R.id.yearly_date_picker, "field 'yearlyDatePicker'", NumberPicker.class);
    target.yearlyMonthPicker = Utils.findRequiredViewAsType(source, R.id.yearly_month_picker, "field 'yearlyMonthPicker'", NumberPicker.class);
    target.radioWeeks = Utils.findRequiredViewAsType(source, R.id.radio_weeks, "field 'radioWeeks'", LinearLayout.class);
    target.radioDaily = Utils.findRequiredViewAsType(source, R.id.radio_daily, "field 'radioDaily'", RadioButton.class);
    target.radioWeekly = Utils.findRequiredViewAsType(source, R.id.radio_weekly, "field 'radioWeekly'", RadioButton.class);
    target.radioMonthly = Utils.findRequiredViewAsType(source, R.id.radio_monthly, "field 'radioMonthly'", RadioButton.class);
    target.radioYearly = Utils.findRequiredViewAsType(source, R.id.radio_yearly, "field 'radioYearly'", RadioButton.class);
    target.monthlyDatesLayout = Utils.findRequiredViewAsType(source, R.id.monthly_dates_layout, "field 'monthlyDatesLayout'", LinearLayout.class);
    target.advancedArrow = Utils.findRequiredViewAsType(source, R.id.tv_advanced_arrow, "field 'advancedArrow'", TextView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.editText, "field 'edit'", EditText.class);
    // The field button is filled from the id something; each id here has to match the layout's id
    // as spelled, not the field name.
    target.button = Utils.findRequiredViewAsType(source, R.id.something, "field 'button'", FloatingActionButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup1, "field 'radioGroup'", RadioGroup.class);
    target.todayRadioButton = Utils.findRequiredViewAsType(source, R.id.todayRadioButton, "field 'todayRadioButton'", RadioButton.class);
    // Field and id spellings differ here (tomorrowRadioButton from tomorroRadio), so renaming
    // either side alone breaks the lookup or the compile.
    target.tomorrowRadioButton = Utils.findRequiredViewAsType(source, R.id.tomorroRadio, "field 'tomorrowRadioButton'", RadioButton.class);
    target.laterRadioButton = Utils.findRequiredViewAsType(source, R.id.laterRadioButton, "field 'laterRadioButton'", RadioButton.class);
    target.advancedLayout = Utils.findRequiredViewAsType(source, R.id.advanced_layout, "field 'advancedLayout'", LinearLayout.class);
    target.ivAddUsers = Utils.findRequiredViewAsType(source, R.id.iv_add_users, "field 'ivAddUsers'", ImageView.class);
    target.datesSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_dates, "field 'datesSpinner'", MultiSpinner.class);
    // The seven weekday views are CheckBox views even though their ids and fields use the radio
    // prefix, so several days can be ticked at once.
    target.radioSun = Utils.findRequiredViewAsType(source, R.id.radio_sun, "field 'radioSun'", CheckBox.class);
    target.radioMon = Utils.findRequiredViewAsType(source, R.id.radio_mon, "field 'radioMon'", CheckBox.class);
    target.raduoTue = Utils.findRequiredViewAsType(source, R.id.radio_tue, "field 'raduoTue'", CheckBox.class);
    target.radioWed = Utils.findRequiredViewAsType(source, R.id.radio_wed, "field 'radioWed'", CheckBox.class);
    target.radioThu = Utils.findRequiredViewAsType(source, R.id.radio_thu, "field 'radioThu'", CheckBox.class);
    target.radioFri = Utils.findRequiredViewAsType(source, R.id.radio_fri, "field 'radioFri'", CheckBox.class);
    target.radioSat = Utils.findRequiredViewAsType(source, R.id.radio_sat, "field 'radioSat'", CheckBox.class);
    target.yearlyLayout = Utils.findRequiredViewAsType(source, R.id.yearly_dates_layout, "field 'yearlyLayout'", LinearLayout.class);
    target.layoutDismiss = Utils.findRequiredViewAsType(source, R.id.layoutDismiss, "field 'layoutDismiss'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local so the fields can still be cleared after the instance field is
    // nulled.
    AddTaskActivity target = this.target;
    // A second unbind() call finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each view field so the activity stops holding its view hierarchy; code that reads
    // these fields after unbind() gets null.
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
    target.monthlyDatesLayout = null;
    target.advancedArrow = null;
    target.edit = null;
    target.button = null;
    target.radioGroup = null;
    target.todayRadioButton = null;
    target.tomorrowRadioButton = null;
    target.laterRadioButton = null;
    target.advancedLayout = null;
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
    target.layoutDismiss = null;
  }
}
