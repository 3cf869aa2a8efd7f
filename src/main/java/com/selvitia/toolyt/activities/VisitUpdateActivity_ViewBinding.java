/*
 * Connects seven views of VisitUpdateActivity to their views by id: the custom-fields container,
 * schedule text, toolbar, users spinner and its layout, tab bar and visit timer. The one-argument
 * constructor searches the window decor view, and the two-argument one searches a given root. Each
 * view is looked up with its expected type and assigned to the matching field. unbind nulls every
 * field and detaches the activity, so the views are not held after the binding is cleared.
 */
package com.selvitia.toolyt.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.selvitia.toolyt.R;

public class VisitUpdateActivity_ViewBinding implements Unbinder {
  private VisitUpdateActivity target;

  @UiThread
  public VisitUpdateActivity_ViewBinding(VisitUpdateActivity target) {
    // The decor view holds the whole window, so every id in the activity layout can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitUpdateActivity_ViewBinding(VisitUpdateActivity target, View source) {
    this.target = target;

    // Each lookup names its field in the description string and checks the view's class against
    // the field type.
    target.customFieldsLayout = Utils.findRequiredViewAsType(source, R.id.custom_fields, "field 'customFieldsLayout'", LinearLayout.class);
    target.scheduleContent = Utils.findRequiredViewAsType(source, R.id.schedule_content, "field 'scheduleContent'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.usersSpinner = Utils.findRequiredViewAsType(source, R.id.users_spinner, "field 'usersSpinner'", Spinner.class);
    target.usersLayout = Utils.findRequiredViewAsType(source, R.id.users_layout, "field 'usersLayout'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.tvVisitTimer = Utils.findRequiredViewAsType(source, R.id.tv_visit_timer, "field 'tvVisitTimer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitUpdateActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customFieldsLayout = null;
    target.scheduleContent = null;
    target.toolbar = null;
    target.usersSpinner = null;
    target.usersLayout = null;
    target.tabLayout = null;
    target.tvVisitTimer = null;
  }
}
