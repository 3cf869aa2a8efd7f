/*
 * Connects the three views of a chat list row to a ChatListAdapter.MyViewHolder and releases them
 * again. The constructor fills the holder's fields from the row's root view, and unbind clears
 * them.
 */
package com.selvitia.toolyt.ChatFolder.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvitia.toolyt.R;

public class ChatListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ChatListAdapter.MyViewHolder target;

  /**
   * Each lookup throws if its id is missing from source or the view there is not of the requested
   * class, so the row layout must contain all three ids.
   */
  @UiThread
  public ChatListAdapter$MyViewHolder_ViewBinding(ChatListAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.personName = Utils.findRequiredViewAsType(source, R.id.personName, "field 'personName'", TextView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.companyName, "field 'companyName'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatListAdapter.MyViewHolder target = this.target;
    // A second unbind on the same binding fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.personName = null;
    target.companyName = null;
    target.image = null;
  }
}
