/*
 * Lists lead activities, showing each entry's content parsed as HTML next to its creation time.
 * The list passed in is read directly by position, so the caller must notify the adapter after
 * changing it.
 */
package com.selvitia.toolyt.adapters;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.models.ActivityModel;
import com.selvitia.toolyt.models.LeadDetailsActivityModel;

import java.util.List;

public class LeadDetailsActivityAdapter extends RecyclerView.Adapter<LeadDetailsActivityAdapter.MyViewHolder> {

    private List<LeadDetailsActivityModel> model;
    private List<ActivityModel> activityModels;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView tvMessage, tvTime;

        public MyViewHolder(View v) {
            super(v);
            tvMessage = (TextView) v.findViewById(R.id.tvMessage);
            tvTime = (TextView) v.findViewById(R.id.tvTime);
        }
    }

    public LeadDetailsActivityAdapter(List<ActivityModel> activityModels) {
        this.activityModels = activityModels;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lead_activity_row, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Html.fromHtml renders tags in the content as styled text instead of showing them
        // literally, while the time string is shown exactly as stored.
        holder.tvMessage.setText(Html.fromHtml(activityModels.get(position).getActivityContent()));
        holder.tvTime.setText(activityModels.get(position).getCreatedAt());
    }

    @Override
    public int getItemCount() {
        return activityModels.size();
    }
}
