/*
 * Binds TagUserActivity's toolbar, user list and empty-list text to their views, and clears those
 * fields again in unbind.
 */
package com.selvitia.toolyt.activities;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvitia.toolyt.R;

/** Hand-written in the shape of ButterKnife 10's generated binding (no annotation processor here). */
public class TagUserActivity_ViewBinding implements Unbinder {
  private TagUserActivity target;

  @UiThread
  public TagUserActivity_ViewBinding(TagUserActivity target) {
    // Without a source view, lookups run against the whole window's decor view, so setContentView
    // must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TagUserActivity_ViewBinding(TagUserActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout change
    // fails here rather than later.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_users, "field 'recyclerView'", RecyclerView.class);
    target.noUserFound = Utils.findRequiredViewAsType(source, R.id.tag_no_user, "field 'noUserFound'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TagUserActivity target = this.target;
    // target is nulled before the fields, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.noUserFound = null;
  }
}
