/*
 * Connects a document row's image, title and date views to the fields of
 * MoreProfileDocumentAdapter.MyViewHolder through Butter Knife. The constructor looks each view up
 * by ID when the holder binds. unbind clears the fields again and can run only once.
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

public class MoreProfileDocumentAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MoreProfileDocumentAdapter.MyViewHolder target;

  @UiThread
  public MoreProfileDocumentAdapter$MyViewHolder_ViewBinding(MoreProfileDocumentAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // A required lookup fails if the view is missing or has another type, and the quoted field
    // name appears in its error message.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.docName = Utils.findRequiredViewAsType(source, R.id.title, "field 'docName'", TextView.class);
    target.docDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'docDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreProfileDocumentAdapter.MyViewHolder target = this.target;
    // Setting target to null first makes a second unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.docName = null;
    target.docDate = null;
  }
}
