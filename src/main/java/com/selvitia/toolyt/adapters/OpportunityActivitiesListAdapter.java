/*
 * Shows opportunity activities as a RecyclerView timeline. Each row is a sentence built from two
 * string resources, the activity text and the acting user's name, followed by the creation time.
 * The name is the first name if present, otherwise the last name, and "Admin" only when both are
 * null.
 */
package com.selvitia.toolyt.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.models.OpportunityActivityModel;

import java.util.List;

public class OpportunityActivitiesListAdapter extends RecyclerView.Adapter<OpportunityActivitiesListAdapter.UserViewHolder> {

    private List<OpportunityActivityModel> activityModels;
    private Context context;

    public OpportunityActivitiesListAdapter(List<OpportunityActivityModel> activityModels, Context context) {

        this.activityModels = activityModels;
        this.context = context;
    }

    @Override
    public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root element's layout_* attributes are dropped and the
        // row is measured with default params.
        View view = LayoutInflater.from(context).inflate(R.layout.activity_item, null);
        UserViewHolder userViewHolder = new UserViewHolder(view);
        return userViewHolder;
    }

    @Override
    public void onBindViewHolder(UserViewHolder holder, int position) {

        // Any exception during binding is printed and swallowed, which leaves the holder showing
        // whatever it displayed before.
        try {
            String userName = "";

            // The first name wins even when a last name is also set: first "Sam" and last "Lee"
            // give "Sam".
            if ((activityModels.get(position).getFirstName() == null && activityModels.get(position).getLastName() == null)) {
                userName = "Admin";
            } else if (activityModels.get(position).getFirstName() != null) {
                userName = activityModels.get(position).getFirstName();
            } else if(activityModels.get(position).getLastName() != null){
                userName = activityModels.get(position).getLastName();
            }

            // Html.fromHtml returns a Spanned, which %s turns into plain text, so markup styling
            // is lost. Both resource strings are passed as arguments, so any % inside them is
            // kept as text. A null activity content is shown as empty.
            String activityContent = activityModels.get(position).getActivityContent();
            String content = String.format("%s %s %s %s ", context.getString(R.string.stage_changed_to_by), Html.fromHtml(activityContent == null ? "" : activityContent), context.getString(R.string.by), Html.fromHtml(userName));
            holder.tvContent.setText(content);
            // The creation time is shown exactly as stored, with no parsing or formatting.
            holder.tvDateTime.setText(activityModels.get(position).getCreatedAt());

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return activityModels.size();
    }

    /**
     * Caches the content and time text views for each row.
     */
    public static class UserViewHolder extends RecyclerView.ViewHolder {
        TextView tvContent, tvDateTime, tvTimeLine;

        public UserViewHolder(View itemView) {
            super(itemView);
            tvContent = (TextView) itemView.findViewById(R.id.activity_content);
            tvDateTime = (TextView) itemView.findViewById(R.id.activity_time);
        }
    }

}
