/*
 * Binds ten views of an inflated InsightTodayFragment layout to that fragment's fields and
 * releases them on unbind. Each field is looked up by id in the source view and cast to its
 * declared type. Unbind nulls every one of the same ten fields and clears its own target
 * reference, so a second call throws IllegalStateException.
 */
package com.selvitia.toolyt.fragments;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvitia.toolyt.R;

public class InsightTodayFragment_ViewBinding implements Unbinder {
  private InsightTodayFragment target;

  @UiThread
  public InsightTodayFragment_ViewBinding(InsightTodayFragment target, View source) {
    this.target = target;

    // A missing id or a view of a different class throws here, naming the field, so the layout's
    // view types and the field types must stay in step.
    target.gridMissed = Utils.findRequiredViewAsType(source, R.id.grid_missed, "field 'gridMissed'", GridView.class);
    target.pendingRecyclerView = Utils.findRequiredViewAsType(source, R.id.pendingRecyclerView, "field 'pendingRecyclerView'", RecyclerView.class);
    target.no_upcoming_visits = Utils.findRequiredViewAsType(source, R.id.no_upcoming_visits, "field 'no_upcoming_visits'", LinearLayout.class);
    target.linear_layout_upcoming = Utils.findRequiredViewAsType(source, R.id.linear_layout_upcoming, "field 'linear_layout_upcoming'", LinearLayout.class);
    target.upcomingVisitsRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_upcoming_visits, "field 'upcomingVisitsRecyclerView'", RecyclerView.class);
    target.noMissedVisits = Utils.findRequiredViewAsType(source, R.id.no_missed_visits, "field 'noMissedVisits'", TextView.class);
    target.missedActivityCount = Utils.findRequiredViewAsType(source, R.id.missed_activity_count, "field 'missedActivityCount'", TextView.class);
    target.txtScheduleVisits = Utils.findRequiredViewAsType(source, R.id.txt_schedule_visits, "field 'txtScheduleVisits'", TextView.class);
    // tvRecommendation is bound as a RelativeLayout, not a TextView, so txt_view_recommendation in
    // the layout must be a RelativeLayout.
    target.tvRecommendation = Utils.findRequiredViewAsType(source, R.id.txt_view_recommendation, "field 'tvRecommendation'", RelativeLayout.class);
    target.nestScrollviewInsight = Utils.findRequiredViewAsType(source, R.id.nest_scrollview_insight, "field 'nestScrollviewInsight'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InsightTodayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views of this binding once it is
    // unbound.
    target.gridMissed = null;
    target.pendingRecyclerView = null;
    target.no_upcoming_visits = null;
    target.linear_layout_upcoming = null;
    target.upcomingVisitsRecyclerView = null;
    target.noMissedVisits = null;
    target.missedActivityCount = null;
    target.txtScheduleVisits = null;
    target.tvRecommendation = null;
    target.nestScrollviewInsight = null;
  }
}
