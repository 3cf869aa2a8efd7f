/*
 * Binds the call-log screen's list, empty-state text, add card and toolbar into a
 * LeadDetailsCallLog by id, failing at once if any is missing or has the wrong type. unbind nulls
 * those four fields and the target, and throws if called a second time.
 */
package com.selvitia.toolyt.activities;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvitia.toolyt.R;

public class LeadDetailsCallLog_ViewBinding implements Unbinder {
  private LeadDetailsCallLog target;

  @UiThread
  public LeadDetailsCallLog_ViewBinding(LeadDetailsCallLog target) {
    // Searches from the decor view, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeadDetailsCallLog_ViewBinding(LeadDetailsCallLog target, View source) {
    this.target = target;

    target.formsList = Utils.findRequiredViewAsType(source, R.id.forms_list, "field 'formsList'", ListView.class);
    target.noForms = Utils.findRequiredViewAsType(source, R.id.no_forms, "field 'noForms'", TextView.class);
    target.addFormsLayout = Utils.findRequiredViewAsType(source, R.id.add_new_form_layout, "field 'addFormsLayout'", CardView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeadDetailsCallLog target = this.target;
    // A null target means unbind already ran; throwing makes the second call visible.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.formsList = null;
    target.noForms = null;
    target.addFormsLayout = null;
    target.toolbar = null;
  }
}
