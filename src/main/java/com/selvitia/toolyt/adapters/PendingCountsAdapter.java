/*
 * Lists pending-item counts as rows of number and label, and turns a tap on a row into navigation
 * chosen by the row's label. Labels are matched case-insensitively against fixed English words and
 * against label texts read from RealmController. A visits match switches HomeActivity's bottom
 * tab, and other matches start the job, task, deal or lead screens with FLAG_ACTIVITY_SINGLE_TOP,
 * while an unmatched label does nothing. The visits branch casts context to HomeActivity, so rows
 * with that label need the adapter built with that activity.
 */
package com.selvitia.toolyt.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.HomeActivity;
import com.selvitia.toolyt.activities.JobActivity;
import com.selvitia.toolyt.activities.LeadListReDesign;
import com.selvitia.toolyt.activities.OpportunityList;
import com.selvitia.toolyt.activities.TaskActivity;
import com.selvitia.toolyt.apiResponseModels.OverviewModel;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.utilities.Config;

import java.util.List;

public class PendingCountsAdapter extends RecyclerView.Adapter<PendingCountsAdapter.ViewHolder> {

    List<OverviewModel.Pending> pendingList;
    Context context;

    public PendingCountsAdapter(List<OverviewModel.Pending> pendingListExpenses, Context context) {
        this.pendingList = pendingListExpenses;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pending_count_adapter, parent, false);
        return new PendingCountsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // An int passed straight to setText is read as a string resource id, so the count is
        // turned into text first.
        holder.number.setText(String.valueOf(pendingList.get(position).getCount()));
        holder.name.setText(pendingList.get(position).getLabel());

        // The listener captures position at bind time, so a row keeps acting on that index until
        // it is bound again.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Labels are read on each tap rather than at bind time; appending "" turns each
                // result into a String, giving "null" when the value is null.
                String visitPlural = RealmController.getLabel(13)+"";
                String dealPlural = RealmController.getLabel(18)+"";
                String leadPlural = RealmController.getLabel(1)+"";
                String taskPlural = RealmController.getLabel(39)+"";

                // Checks run top to bottom and the first match wins: if the configured lead label
                // were "Tasks", a "Tasks" row would open TaskActivity and never the lead list.
                // Leads have no fixed English fallback, so they match only their configured label.
                if (pendingList.get(position).getLabel().equalsIgnoreCase("Visits") ||
                        pendingList.get(position).getLabel().equalsIgnoreCase(visitPlural)) {
                    //visits
                    ((HomeActivity)context).setCurrentBottomItem(3);
                } else if (pendingList.get(position).getLabel().equalsIgnoreCase("Jobs")) {
                    //jobs
                    context.startActivity(new Intent(context, JobActivity.class).setFlags(
                            Intent.FLAG_ACTIVITY_SINGLE_TOP));
                } else if (pendingList.get(position).getLabel().equalsIgnoreCase("Tasks") ||
                        pendingList.get(position).getLabel().equalsIgnoreCase(taskPlural)) {
                    //tasks
                    context.startActivity(new Intent(context, TaskActivity.class).setFlags(
                            Intent.FLAG_ACTIVITY_SINGLE_TOP));
                } else if (pendingList.get(position).getLabel().equalsIgnoreCase("Deals") ||
                        pendingList.get(position).getLabel().equalsIgnoreCase(dealPlural)) {
                    //deals
                    context.startActivity(new Intent(context, OpportunityList.class).setFlags(
                            Intent.FLAG_ACTIVITY_SINGLE_TOP));
                }else if (pendingList.get(position).getLabel().equalsIgnoreCase(leadPlural)) {
                    //leads
                    context.startActivity(new Intent(context, LeadListReDesign.class).
                            putExtra(Config.isLead,true).setFlags(
                            Intent.FLAG_ACTIVITY_SINGLE_TOP));
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        // One row per pending entry; an empty list shows nothing.
        return pendingList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtNumber)
        TextView number;

        @BindView(R.id.txtName)
        TextView name;

        @BindView(R.id.ll_pending_container)
        LinearLayout llPendingLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching ViewBinding class; until this runs,
            // number, name and llPendingLayout are null.
            ButterKnife.bind(this, itemView);
        }
    }
}
