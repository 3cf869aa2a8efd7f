/*
 * Connects a VisitsAlongWithAdapter row holder to its views through ButterKnife. The constructor
 * looks up three views in the row and stores them in the holder's fields, and unbind clears them
 * again.
 */
package com.selvitia.toolyt.adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvitia.toolyt.R;

public class VisitsAlongWithAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private VisitsAlongWithAdapter.MyViewHolder target;

  @UiThread
  public VisitsAlongWithAdapter$MyViewHolder_ViewBinding(VisitsAlongWithAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type. The quoted text names
    // the field in that error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.along_layout, "field 'layout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitsAlongWithAdapter.MyViewHolder target = this.target;
    // Unbinding twice throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivBg = null;
    target.layout = null;
  }
}
