/*
 * Binds a PendingCountsAdapter.ViewHolder's three view fields from its row view and clears them
 * again on unbind. The constructor looks each id up with findRequiredViewAsType, which fails when
 * a view is missing or of the wrong type and names the field in its message. unbind can run only
 * once; a second call throws IllegalStateException.
 */
package com.selvitia.toolyt.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvitia.toolyt.R;

public class PendingCountsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PendingCountsAdapter.ViewHolder target;

  @UiThread
  public PendingCountsAdapter$ViewHolder_ViewBinding(PendingCountsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.number = Utils.findRequiredViewAsType(source, R.id.txtNumber, "field 'number'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'name'", TextView.class);
    target.llPendingLayout = Utils.findRequiredViewAsType(source, R.id.ll_pending_container, "field 'llPendingLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PendingCountsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    target.number = null;
    target.name = null;
    target.llPendingLayout = null;
  }
}
