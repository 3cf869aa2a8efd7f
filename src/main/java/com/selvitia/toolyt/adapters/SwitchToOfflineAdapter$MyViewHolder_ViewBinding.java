/*
 * Connects each view in a SwitchToOfflineAdapter row to the matching public field on its holder,
 * looking it up by id and checking its type. unbind sets every field back to null and forgets the
 * holder. A second unbind throws IllegalStateException, so each binding can be released only once.
 */
package com.selvitia.toolyt.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvitia.toolyt.R;

public class SwitchToOfflineAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SwitchToOfflineAdapter.MyViewHolder target;

  @UiThread
  public SwitchToOfflineAdapter$MyViewHolder_ViewBinding(SwitchToOfflineAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // ButterKnife fails with an exception when the id is missing or the view is of another type.
    // The quoted field description is used in that message.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.moduleName = Utils.findRequiredViewAsType(source, R.id.text_module_name, "field 'moduleName'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.text_percentage, "field 'number'", TextView.class);
    target.switchModuleStatus = Utils.findRequiredViewAsType(source, R.id.switch_module_status, "field 'switchModuleStatus'", Switch.class);
    target.progressBarOffline = Utils.findRequiredViewAsType(source, R.id.progress_offline, "field 'progressBarOffline'", ProgressBar.class);
    target.linearLayoutProgressOffline = Utils.findRequiredViewAsType(source, R.id.layout_progress_offline, "field 'linearLayoutProgressOffline'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwitchToOfflineAdapter.MyViewHolder target = this.target;
    // Guards against a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a later unbind hits the guard above even though the fields
    // are set to null afterwards.
    this.target = null;

    target.image = null;
    target.moduleName = null;
    target.number = null;
    target.switchModuleStatus = null;
    target.progressBarOffline = null;
    target.linearLayoutProgressOffline = null;
  }
}
