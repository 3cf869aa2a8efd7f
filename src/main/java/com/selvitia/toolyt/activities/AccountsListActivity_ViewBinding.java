/*
 * Links each view field of AccountsListActivity to the layout view with the matching id, and later
 * sets them back to null. The one-argument constructor uses the window's decor view as the root to
 * search. ButterKnife's findRequiredViewAsType fails with an error naming the field when a view is
 * missing or has the wrong type.
 */
package com.selvitia.toolyt.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.selvitia.toolyt.R;

public class AccountsListActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private AccountsListActivity target;

  @UiThread
  public AccountsListActivity_ViewBinding(AccountsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountsListActivity_ViewBinding(AccountsListActivity target, View source) {
    this.target = target;

    // The quoted text only names the field in the error raised when the view cannot be found or
    // cast.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.accountsRecyclerView = Utils.findRequiredViewAsType(source, R.id.accountsRecyclerView, "field 'accountsRecyclerView'", RecyclerView.class);
    target.fabAddAccount = Utils.findRequiredViewAsType(source, R.id.fab_add_account, "field 'fabAddAccount'", FloatingActionButton.class);
    target.tvAccountsCount = Utils.findRequiredViewAsType(source, R.id.tv_list_count, "field 'tvAccountsCount'", TextView.class);
    target.ivAddAccount = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAddAccount'", ImageView.class);
    target.swipeRefreshAccounts = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_accounts, "field 'swipeRefreshAccounts'", SwipeRefreshLayout.class);
    target.layoutNoRecords = Utils.findRequiredViewAsType(source, R.id.layout_no_records, "field 'layoutNoRecords'", LinearLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.addRecord = Utils.findRequiredViewAsType(source, R.id.add_record, "field 'addRecord'", LinearLayout.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
  }

  /**
   * Only the first call clears the fields; any later call throws because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    AccountsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so a repeated unbind fails at the check
    // above instead of running twice.
    this.target = null;

    target.toolbar = null;
    target.accountsRecyclerView = null;
    target.fabAddAccount = null;
    target.tvAccountsCount = null;
    target.ivAddAccount = null;
    target.swipeRefreshAccounts = null;
    target.layoutNoRecords = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.addRecord = null;
    target.tvUserName = null;
  }
}
