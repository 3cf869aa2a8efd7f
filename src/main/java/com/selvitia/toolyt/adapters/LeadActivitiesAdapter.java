/*
 * Shows a list of lead activity entries followed by one extra footer row that opens the lead
 * details screen. getItemCount reports one more row than the activity list holds, and
 * getItemViewType marks that last position as the footer. For that position, onCreateViewHolder
 * inflates a different layout and onBindViewHolder wires a click listener instead of setting text.
 * Item rows read activityModels by position, and the footer position equals the list size, so it
 * never reaches the item branch.
 */
package com.selvitia.toolyt.adapters;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.LeadDetailsActivities;
import com.selvitia.toolyt.models.ActivityModel;
import com.selvitia.toolyt.models.LeadDetailsActivityModel;

import java.util.List;

public class LeadActivitiesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;
    private List<LeadDetailsActivityModel> model;
    private List<ActivityModel> activityModels;
    Context context;
    // constructor
    public LeadActivitiesAdapter(Context context, List<ActivityModel> activityModels) {
        this.activityModels = activityModels;
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The view type comes from getItemViewType; any type other than TYPE_ITEM gets the footer
        // layout.
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_activities, parent, false);
            return new ItemViewHolder(view);

        }
        else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_leads_activites_more, parent, false);
            return new FooterViewHolder(view);

        }





    }




    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            if (holder instanceof ItemViewHolder) {
                // The text is the last_comment resource string followed by the activity content,
                // wrapped in literal double quotes and parsed as HTML, so markup inside the
                // content is rendered as formatting.
                String html_string = "\"" + context.getString(R.string.last_comment) + activityModels.get(position).getActivityContent()+"\"";
                ((ItemViewHolder) holder).tvMessage.setText(Html.fromHtml(html_string));
            }else if(holder instanceof FooterViewHolder)
            {
                ((FooterViewHolder) holder).activityMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Starts the details screen from the adapter's stored context with no
                        // extras, so the opened screen receives no data from this row.
                        Intent i=new Intent(context, LeadDetailsActivities.class);
                        context.startActivity(i);
                    }
                });
            }


    }

    @Override
    public int getItemViewType(int position) {
        // The footer sits exactly one past the last activity: with three activities, positions 0
        // to 2 are items and position 3 is the footer.
        if (position == activityModels.size()) {
            return TYPE_FOOTER;
        }

        return TYPE_ITEM;
    }


    @Override
    public int getItemCount() {
        // The extra row is the footer, so an empty activity list still shows one footer row.
        return activityModels.size() + 1;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public TextView tvMessage, tvTime;

        public ItemViewHolder(View v) {
            super(v);
            tvMessage = (TextView) v.findViewById(R.id.tv_message);
        }
    }



    public class FooterViewHolder extends RecyclerView.ViewHolder {

        public TextView tvMore;
        public LinearLayout activityMore;

        public FooterViewHolder(View v) {
            super(v);
            tvMore = (TextView) v.findViewById(R.id.leads_activities_more);
            activityMore = v.findViewById(R.id.activity_more);
        }
    }
}
