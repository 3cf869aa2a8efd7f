/*
 * Butter Knife binding for DealFilterDialog. Its constructor looks up nine required child views of
 * the dialog's layout by id, casts each to the expected widget type and assigns it to the matching
 * dialog field. unbind() later sets the same fields back to null so the dialog stops holding those
 * views.
 */
package com.selvitia.toolyt.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvitia.toolyt.R;

public class DealFilterDialog_ViewBinding implements Unbinder {
  private DealFilterDialog target;

  @UiThread
  public DealFilterDialog_ViewBinding(DealFilterDialog target, View source) {
    // The target is kept so that unbind() can find the fields again. It also serves as the marker
    // for whether the bindings are still live.
    this.target = target;

    // findRequiredViewAsType fails at once if the id is absent or the view has another class, and
    // the quoted field name appears in that error. Every field below is therefore non-null after
    // construction.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.filterLayout = Utils.findRequiredViewAsType(source, R.id.filter_layout, "field 'filterLayout'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.contentList = Utils.findRequiredViewAsType(source, R.id.content_list, "field 'contentList'", RecyclerView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
    target.userCheckBoxLayout = Utils.findRequiredViewAsType(source, R.id.user_checkbox, "field 'userCheckBoxLayout'", LinearLayout.class);
    target.checkboxImage = Utils.findRequiredViewAsType(source, R.id.check_image, "field 'checkboxImage'", ImageView.class);
    target.searchFilter = Utils.findRequiredViewAsType(source, R.id.search_filter, "field 'searchFilter'", SearchView.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealFilterDialog target = this.target;
    // unbind() is one-shot; a second call finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes any later unbind() call fail, even though this
    // one is still running.
    this.target = null;

    target.toolbar = null;
    target.filterLayout = null;
    target.recyclerView = null;
    target.contentList = null;
    target.contentLayout = null;
    target.userCheckBoxLayout = null;
    target.checkboxImage = null;
    target.searchFilter = null;
    target.searchLayout = null;
  }
}
