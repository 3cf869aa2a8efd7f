/*
 * Connects LeadersFragment's view fields to the views in its inflated layout and disconnects them
 * again. The constructor looks up each id in the source view and assigns the view to the matching
 * target field. unbind sets those same fields back to null and can succeed only once per binding.
 */
package com.selvitia.toolyt.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvitia.toolyt.R;

public class LeadersFragment_ViewBinding implements Unbinder {
    private LeadersFragment target;

    @UiThread
    public LeadersFragment_ViewBinding(LeadersFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view is not of the
        // given class. The quoted field name is used in that error message.
        target.recyclerViewLeadersList = Utils.findRequiredViewAsType(source, R.id.recyclerview_leaders_list, "field 'recyclerViewLeadersList'", RecyclerView.class);
        target.radioGroupInsight = Utils.findRequiredViewAsType(source, R.id.radio_group_insight, "field 'radioGroupInsight'", RadioGroup.class);
        target.radioButtonToday = Utils.findRequiredViewAsType(source, R.id.rb_today, "field 'radioButtonToday'", RadioButton.class);
        target.radioButtonWeek = Utils.findRequiredViewAsType(source, R.id.rb_week, "field 'radioButtonWeek'", RadioButton.class);
        target.radioButtonMonth = Utils.findRequiredViewAsType(source, R.id.rb_month, "field 'radioButtonMonth'", RadioButton.class);
        target.radioButtonQuarter = Utils.findRequiredViewAsType(source, R.id.rb_quarter, "field 'radioButtonQuarter'", RadioButton.class);
        target.swipeRefreshLeads = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_leads, "field 'swipeRefreshLeads'", SwipeRefreshLayout.class);
        target.linearLayoutNoItem = Utils.findRequiredViewAsType(source, R.id.no_items_layout, "field 'linearLayoutNoItem'", LinearLayout.class);
        target.linearLayoutLeaders = Utils.findRequiredViewAsType(source, R.id.layout_leader, "field 'linearLayoutLeaders'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LeadersFragment target = this.target;
        // Because target is set to null right after this check, a second unbind call fails here
        // instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting these fields to null drops the fragment's references to the views once the view
        // is gone.
        target.recyclerViewLeadersList = null;
        target.radioGroupInsight = null;
        target.radioButtonToday = null;
        target.radioButtonWeek = null;
        target.radioButtonMonth = null;
        target.radioButtonQuarter = null;
        target.swipeRefreshLeads = null;
        target.linearLayoutNoItem = null;
        target.linearLayoutLeaders = null;
    }
}
