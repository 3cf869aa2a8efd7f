/*
 * Binds the toolbar, the news RecyclerView and the empty-state text to NewsActivity's fields, and
 * nulls them again in unbind. During binding, a missing id or a view of the wrong type throws
 * IllegalStateException naming the field.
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

public class NewsActivity_ViewBinding implements Unbinder {
  private NewsActivity target;

  @UiThread
  public NewsActivity_ViewBinding(NewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsActivity_ViewBinding(NewsActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerViewNews = Utils.findRequiredViewAsType(source, R.id.recyclerview_news, "field 'recyclerViewNews'", RecyclerView.class);
    target.tvNoNews = Utils.findRequiredViewAsType(source, R.id.tv_no_news, "field 'tvNoNews'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsActivity target = this.target;
    // target is cleared on the first call, so calling unbind a second time throws rather than
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerViewNews = null;
    target.tvNoNews = null;
  }
}
