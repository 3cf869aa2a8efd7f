/*
 * Binds the views of the chat user list screen into fields of a ChatUserListActivity and later
 * clears them, using ButterKnife's Unbinder contract. Either constructor looks up every view once.
 * unbind() nulls the same fields and can run only once per binding.
 */
package com.selvitia.toolyt.ChatFolder.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvitia.toolyt.R;

public class ChatUserListActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind(); null afterwards, which is how a second unbind() is
   * detected.
   */
  private ChatUserListActivity target;

  @UiThread
  public ChatUserListActivity_ViewBinding(ChatUserListActivity target) {
    // Uses the window's decor view as the search root, so each id is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatUserListActivity_ViewBinding(ChatUserListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class; the quoted
    // text names the field in that error.
    target.ivAddLead = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAddLead'", ImageView.class);
    target.closeBottomSheet = Utils.findRequiredViewAsType(source, R.id.closeBottomSheet, "field 'closeBottomSheet'", ImageView.class);
    target.layoutNoRecords = Utils.findRequiredViewAsType(source, R.id.layout_no_records, "field 'layoutNoRecords'", LinearLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.addRecord = Utils.findRequiredViewAsType(source, R.id.add_record, "field 'addRecord'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.leadRecyclerView = Utils.findRequiredViewAsType(source, R.id.leadRecyclerView, "field 'leadRecyclerView'", RecyclerView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    // Several field names differ from their layout ids (for example recyclerUserList feeds
    // recyclerBottomSheet), so renaming an id must be changed here too.
    target.recyclerBottomSheet = Utils.findRequiredViewAsType(source, R.id.recyclerUserList, "field 'recyclerBottomSheet'", RecyclerView.class);
    target.searchBottomSheet = Utils.findRequiredViewAsType(source, R.id.searchBottomSheet, "field 'searchBottomSheet'", SearchView.class);
    target.swipeRefreshLeads = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_leads, "field 'swipeRefreshLeads'", SwipeRefreshLayout.class);
    target.layoutBottomSheet = Utils.findRequiredViewAsType(source, R.id.bottomSheet_user_list, "field 'layoutBottomSheet'", RelativeLayout.class);
    target.bottomSheetNoRecord = Utils.findRequiredViewAsType(source, R.id.layout_no_records_add_chat, "field 'bottomSheetNoRecord'", LinearLayout.class);
    target.bottomSheetRecords = Utils.findRequiredViewAsType(source, R.id.bottomSheetDataLayout, "field 'bottomSheetRecords'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatUserListActivity target = this.target;
    // A second call fails fast instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the activity from holding on to its view hierarchy after
    // unbinding.
    target.ivAddLead = null;
    target.closeBottomSheet = null;
    target.layoutNoRecords = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.addRecord = null;
    target.toolbar = null;
    target.leadRecyclerView = null;
    target.tvUserName = null;
    target.recyclerBottomSheet = null;
    target.searchBottomSheet = null;
    target.swipeRefreshLeads = null;
    target.layoutBottomSheet = null;
    target.bottomSheetNoRecord = null;
    target.bottomSheetRecords = null;
  }
}
