/*
 * Wires Help's toolbar and two text views by id from a root view and clears them on unbind. A
 * missing view or a wrong type makes findRequiredViewAsType fail.
 */
package com.selvitia.toolyt.activities;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvitia.toolyt.R;

public class Help_ViewBinding implements Unbinder {
  private Help target;

  @UiThread
  public Help_ViewBinding(Help target) {
    // Uses the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Help_ViewBinding(Help target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.contactUs = Utils.findRequiredViewAsType(source, R.id.contact_us, "field 'contactUs'", TextView.class);
    target.Faq = Utils.findRequiredViewAsType(source, R.id.faq, "field 'Faq'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Help target = this.target;
    // A repeated unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.contactUs = null;
    target.Faq = null;
  }
}
