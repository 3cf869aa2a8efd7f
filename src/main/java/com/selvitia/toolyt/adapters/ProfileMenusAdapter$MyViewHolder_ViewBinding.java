/*
 * Connects a ProfileMenusAdapter.MyViewHolder to its item layout. The constructor looks up three
 * views by id and stores them in the holder's image, moduleName and number fields. unbind clears
 * those fields and the stored target so the holder lets go of its views.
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

public class ProfileMenusAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ProfileMenusAdapter.MyViewHolder target;

  @UiThread
  public ProfileMenusAdapter$MyViewHolder_ViewBinding(ProfileMenusAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Throws, naming the quoted field, if the id is absent from source or the view is not of the
    // given class.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.moduleName = Utils.findRequiredViewAsType(source, R.id.txtModuleName, "field 'moduleName'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.txtNumber, "field 'number'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileMenusAdapter.MyViewHolder target = this.target;
    // A second unbind fails here, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.moduleName = null;
    target.number = null;
  }
}
