/*
 * Binds the views of an inflated InsightFragment layout to its seven bound fields and clears them
 * again on unbind, which may be called only once per binding.
 */
package com.selvitia.toolyt.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.ui.ExpandableHeightGridview;

public class InsightFragment_ViewBinding implements Unbinder {
  private InsightFragment target;

  @UiThread
  public InsightFragment_ViewBinding(InsightFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class,
    // naming the quoted field in the message.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.insight_grid_view, "field 'gridView'", ExpandableHeightGridview.class);
    target.pagerIndicator = Utils.findRequiredViewAsType(source, R.id.view_pager_dots, "field 'pagerIndicator'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.progressViewListview, "field 'recyclerView'", RecyclerView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group_insight, "field 'radioGroup'", RadioGroup.class);
    target.graphContainer = Utils.findRequiredViewAsType(source, R.id.opportunity_graph, "field 'graphContainer'", LinearLayout.class);
    target.insightsLayout = Utils.findRequiredViewAsType(source, R.id.insights_progress_container, "field 'insightsLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InsightFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind fails at the check above instead of touching
    // the fragment.
    this.target = null;

    target.viewPager = null;
    target.gridView = null;
    target.pagerIndicator = null;
    target.recyclerView = null;
    target.radioGroup = null;
    target.graphContainer = null;
    target.insightsLayout = null;
  }
}
