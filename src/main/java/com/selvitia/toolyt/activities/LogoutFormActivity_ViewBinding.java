/*
 * Binds two views of the logout form activity, the custom-field container with id custom_fields
 * and the toolbar, from the decor view or a given root. unbind nulls both fields and the target. A
 * second unbind throws.
 */
package com.selvitia.toolyt.activities;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvitia.toolyt.R;

/** Hand-written in the shape of ButterKnife 10's generated binding (no annotation processor here). */
public class LogoutFormActivity_ViewBinding implements Unbinder {
  private LogoutFormActivity target;

  @UiThread
  public LogoutFormActivity_ViewBinding(LogoutFormActivity target) {
    // Call after setContentView, since both required views are searched from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogoutFormActivity_ViewBinding(LogoutFormActivity target, View source) {
    this.target = target;

    // customFieldsLayout is the container the activity fills with form fields, and binding fails
    // if the layout has no custom_fields view.
    target.customFieldsLayout = Utils.findRequiredViewAsType(source, R.id.custom_fields, "field 'customFieldsLayout'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogoutFormActivity target = this.target;
    // target is cleared before the fields, so repeating unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customFieldsLayout = null;
    target.toolbar = null;
  }
}
