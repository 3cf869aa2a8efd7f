/*
 * Connects a CustomerFilterDialog's view fields to the views with matching ids under a root view,
 * and clears them again. The constructor fills all ten fields; Utils.findRequiredViewAsType throws
 * if an id is missing or the view has another type, and it names the field in the message. unbind
 * must be called at most once, because the second call throws.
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

public class CustomerFilterDialog_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is what marks the bindings as
   * cleared.
   */
  private CustomerFilterDialog target;

  @UiThread
  public CustomerFilterDialog_ViewBinding(CustomerFilterDialog target, View source) {
    this.target = target;

    // Each lookup searches source by id and casts the result to the given class; the quoted string
    // is used only in the error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.filterLayout = Utils.findRequiredViewAsType(source, R.id.filter_layout, "field 'filterLayout'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.contentList = Utils.findRequiredViewAsType(source, R.id.content_list, "field 'contentList'", RecyclerView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
    target.contentLayoutRecycler = Utils.findRequiredViewAsType(source, R.id.linear_layout_recycler, "field 'contentLayoutRecycler'", LinearLayout.class);
    target.userCheckBoxLayout = Utils.findRequiredViewAsType(source, R.id.user_checkbox, "field 'userCheckBoxLayout'", LinearLayout.class);
    target.checkboxImage = Utils.findRequiredViewAsType(source, R.id.check_image, "field 'checkboxImage'", ImageView.class);
    target.searchFilter = Utils.findRequiredViewAsType(source, R.id.search_filter, "field 'searchFilter'", SearchView.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field cleared before the views are nulled, so a
    // second unbind hits the null check and throws IllegalStateException.
    CustomerFilterDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the dialog's references to its views after teardown.
    target.toolbar = null;
    target.filterLayout = null;
    target.recyclerView = null;
    target.contentList = null;
    target.contentLayout = null;
    target.contentLayoutRecycler = null;
    target.userCheckBoxLayout = null;
    target.checkboxImage = null;
    target.searchFilter = null;
    target.searchLayout = null;
  }
}
