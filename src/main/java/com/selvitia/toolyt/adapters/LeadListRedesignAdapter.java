/*
 * Renders CustomersListRealm rows in a redesigned layout: image, company name, ID, customer name,
 * tag icon, classification badge and a three-slot stage indicator. The stage label is looked up on
 * every bind in the static list LeadListReDesign.leadsStatus, so that list must be set before rows
 * bind. Tapping a row opens LeadDetailsActivity with the same extras as LeadListAdapter. Item ids
 * and view types both equal the position, so each position gets its own holder.
 */
package com.selvitia.toolyt.adapters;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.LeadDetailsActivity;
import com.selvitia.toolyt.activities.LeadListReDesign;
import com.selvitia.toolyt.realmDB.tables.CustomersListRealm;
import com.selvitia.toolyt.realmDB.tables.LeadStatusRealm;
import com.selvitia.toolyt.utilities.CircleImageView;
import com.selvitia.toolyt.utilities.Config;

import java.util.List;

public class LeadListRedesignAdapter extends RecyclerView.Adapter<LeadListRedesignAdapter.MyViewHolder> {
    List<CustomersListRealm> leads;
    Activity activity;
    boolean isLead;
    /**
     * Only this default is ever used, since the one constructor doesn't set module.
     */
    int module = 0;

    public LeadListRedesignAdapter(Activity activity, List<CustomersListRealm> leads, boolean isLead) {
        this.leads = leads;
        this.activity = activity;
        this.isLead = isLead;
        // Stable ids come from getItemId, which returns the position, so row 3 keeps id 3
        // whichever record sits there.
        setHasStableIds(true);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int pos) {
        View itemView = LayoutInflater.from(activity).inflate(R.layout.lead_list_item_adapter_redesign, parent, false);
        MyViewHolder vhHolder = new MyViewHolder(itemView);
        return vhHolder;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final CustomersListRealm lead = leads.get(position);

        // Rows whose record has a null image URL get no request.
        if (!activity.isFinishing() && lead.getImageUrl() != null) {

            Glide.with(activity.getApplicationContext())
                    .load(Config.LEAD_IMAGE_URL + lead.getImageUrl())
                    .apply(new RequestOptions().placeholder(R.drawable.selfi).error(R.drawable.selfi))
                    .into(holder.image);
        }
        // companyName (id txtRequestTitle) gets the company, personName (id txtApprover) the "ID:
        // n" line, and txtCustomerName (id imageStatus) the customer name.
        holder.companyName.setText(lead.getCompanyName());

        holder.personName.setText("ID: " + (lead.getId()));

        holder.txtCustomerName.setText(lead.getCustomerName());
        // Only a tagged user status of 1 shows the tag icon; any other value hides it and frees
        // its space.
        if (lead.getTaggedUserStatus() == 1) {
            holder.ivTagStatus.setVisibility(View.VISIBLE);
        } else {
            holder.ivTagStatus.setVisibility(View.GONE);
        }

        // Classification 1 shows the hot badge, 2 pause, 3 warm; any other value, 0 included,
        // falls back to the hot badge.
        switch (lead.getLeadClassification()){
            case 1:
                holder.leadBadge.setImageResource(R.drawable.ic_hot);
                break;
            case 2:
                holder.leadBadge.setImageResource(R.drawable.ic_pause);
                break;
            case 3:
                holder.leadBadge.setImageResource(R.drawable.ic_warm);
                break;
            default:
                holder.leadBadge.setImageResource(R.drawable.ic_hot);
                break;
        }
        // Linear search on the status id; the first matching entry's name wins, and the name stays
        // empty when nothing matches.
        String leadStausName = "";
        int leadStatusId = lead.getLeadStatusId();
        for (LeadStatusRealm item : LeadListReDesign.leadsStatus) {
            if(item.getId()==leadStatusId){
                leadStausName = item.getLeadStatus();
                break;
            }
        }

        // This block runs only when a status name was found.
        if (!leadStausName.equals("")) {
            holder.lead_status_layout.setVisibility(View.VISIBLE);
            // The stage picks which of the three slots shows the name. For stage 2, slot 2 gets
            // the name in white on the orange background, while slots 1 and 3 are cleared to the
            // blue rounded background. Any stage outside 1 to 3 leaves all three slots empty.
            int leadStage = lead.getLeadStage();

            //Status1
            if (leadStage == 1) {
                holder.txtStatus1.setText(leadStausName);
                holder.txtStatus1.setTextColor(activity.getResources().getColor(R.color.white));
                holder.txtStatus1.setBackgroundResource(R.drawable.status_background_gray);
                // These padding values are raw pixels, not dp.
                holder.txtStatus1.setPadding(16, 4, 16, 4);
            } else {
                holder.txtStatus1.setText("");
                holder.txtStatus1.setBackgroundResource(R.drawable.blue_rounded_small);
            }

            //Status2
            if (leadStage == 2) {
                holder.txtStatus2.setPadding(16, 4, 16, 4);
                holder.txtStatus2.setText(leadStausName);
                holder.txtStatus2.setTextColor(activity.getResources().getColor(R.color.white));
                holder.txtStatus2.setBackgroundResource(R.drawable.status_background_orange);

            } else {
                holder.txtStatus2.setText("");
                holder.txtStatus2.setBackgroundResource(R.drawable.blue_rounded_small);
            }

            if (leadStage == 3) {
                holder.txtStatus3.setText(leadStausName);
                holder.txtStatus3.setTextColor(activity.getResources().getColor(R.color.white));
                holder.txtStatus3.setBackgroundResource(R.drawable.status_background_green);
                holder.txtStatus3.setPadding(16, 4, 16, 4);
            } else {
                holder.txtStatus3.setText("");
                holder.txtStatus3.setBackgroundResource(R.drawable.blue_rounded_small);
            }
        }
        // The listener captures this bind's record, and each bind replaces it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, LeadDetailsActivity.class);
                intent.putExtra("customer_id", lead.getId());
                intent.putExtra("isLead", isLead);
                intent.putExtra("module", module);
                intent.putExtra("customerName", lead.getCustomerName());
                intent.putExtra("companyName", lead.getCompanyName());
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return leads.size();
    }

    @Override
    public long getItemId(int position) {
        // Backs the stable ids enabled in the constructor.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so onCreateViewHolder, which ignores the type, runs
        // for each new position, and a holder is reused only for the position it was made for.
        return position;
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtApprover)
        TextView personName;
        @BindView(R.id.txtRequestTitle)
        TextView companyName;
        @BindView(R.id.image)
        CircleImageView image;
        @BindView(R.id.lead_classification_badge)
        ImageView leadBadge;
        @BindView(R.id.lead_status_layout)
        LinearLayout lead_status_layout;
        @BindView(R.id.txtStatus1)
        TextView txtStatus1;
        @BindView(R.id.txtStatus2)
        TextView txtStatus2;
        @BindView(R.id.txtStatus3)
        TextView txtStatus3;
        @BindView(R.id.iv_tag_status)
        ImageView ivTagStatus;
        @BindView(R.id.imageStatus)
        TextView txtCustomerName;


        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
