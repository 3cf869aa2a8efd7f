/*
 * Attaches BeatListAdapter.MyViewHolder's three view fields to the views in a row and detaches
 * them again. The constructor looks up each view by id and throws if one is missing or has the
 * wrong type; the quoted field name is used only in that error message. unbind clears the fields
 * and may be called once.
 */
package com.selvitia.toolyt.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvitia.toolyt.R;

public class BeatListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private BeatListAdapter.MyViewHolder target;

  @UiThread
  public BeatListAdapter$MyViewHolder_ViewBinding(BeatListAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.personName = Utils.findRequiredViewAsType(source, R.id.personName, "field 'personName'", TextView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.companyName, "field 'companyName'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeatListAdapter.MyViewHolder target = this.target;
    // The target is nulled on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.personName = null;
    target.companyName = null;
    target.image = null;
  }
}
