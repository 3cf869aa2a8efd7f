/*
 * Shows CustomersListRealm records as RecyclerView rows, each with a Glide-loaded image, the
 * customer name and an ID line, and opens LeadDetailsActivity for the tapped record. The list
 * passed to a constructor is held by reference and is what binds and getItemCount read. setFilter
 * replaces that list with a new filtered copy of whatever list the caller passes. setObject swaps
 * one matching record in place and refreshes its row. The isLead and module values are only
 * forwarded as intent extras.
 */
package com.selvitia.toolyt.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.LeadDetailsActivity;
import com.selvitia.toolyt.realmDB.tables.CustomersListRealm;
import com.selvitia.toolyt.utilities.Config;

import java.util.List;

public class LeadListAdapter extends RecyclerView.Adapter<LeadListAdapter.MyViewHolder> {
    List<CustomersListRealm> leads;
    Activity activity;
    boolean isLead;
    /**
     * Stays 0 when the three-argument constructor is used, and is sent as the "module" extra.
     */
    int module=0;
    public LeadListAdapter(Activity activity, List<CustomersListRealm> leads, boolean isLead) {
        this.leads = leads;
        this.activity = activity;
        this.isLead = isLead;
    }

    public LeadListAdapter(Activity activity, List<CustomersListRealm> leads, boolean isLead,int module) {
        this.leads = leads;
        this.activity = activity;
        this.isLead = isLead;
        this.module=module;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int pos) {
        View itemView = LayoutInflater.from(activity).inflate(R.layout.lead_list_item_adapter, parent, false);
        MyViewHolder vhHolder = new MyViewHolder(itemView);
        return vhHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final CustomersListRealm lead = leads.get(position);

        // The image request is skipped once the activity is finishing; Glide gets the application
        // context, and the placeholder and error drawables are the same.
        if(!activity.isFinishing()) {

            Glide.with(activity.getApplicationContext())
                    .load(Config.LEAD_IMAGE_URL + lead.getImageUrl())
                    .apply(new RequestOptions().placeholder(R.drawable.selfi).error(R.drawable.selfi))
                    .into(holder.image);
        }
        // The view field named companyName gets the customer name, and personName gets the ID
        // line.
        holder.companyName.setText(lead.getCustomerName());

        holder.personName.setText("Toolyt ID: " + (lead.getId()));
        // The listener captures this bind's record, and each bind replaces it, so a recycled row
        // opens the record it was bound to last.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, LeadDetailsActivity.class);
                intent.putExtra("customer_id", lead.getId());
                intent.putExtra("isLead", isLead);
                intent.putExtra("module", module);
                intent.putExtra("customerName", lead.getCustomerName());
                intent.putExtra("companyName", lead.getCompanyName());
                // With SINGLE_TOP, a LeadDetailsActivity already on top of the task receives the
                // intent through onNewIntent instead of a new instance starting.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return leads.size();
    }

    public void setFilter(List<CustomersListRealm> list, String queryText) {
        // Collections2.filter returns a live view of list; Lists.newArrayList copies it, so later
        // changes to list don't reach the adapter.
        leads = Lists.newArrayList(Collections2.filter(list, new FilterContact(queryText)));
        notifyDataSetChanged();
    }

    /**
     * Keeps a record when its customer name contains the query ignoring case, or its company name
     * contains it with case kept. Example with query "ac": customer "Acme" matches, since "acme"
     * contains "ac"; a company "ACorp" alone does not. An empty query keeps every record.
     */
    private final class FilterContact implements Predicate<CustomersListRealm> {
        String query;

        public FilterContact(String queryText) {

            query = queryText;
        }

        @Override
        public boolean apply(CustomersListRealm input) {
            // Both names are dereferenced, so each record passed in needs a non-null customer name
            // and company name.
            return (input.getCustomerName().toLowerCase().contains(query.toLowerCase())
                    || ((input.getCompanyName()).contains(query)));
        }

    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.personName)
        TextView personName;
        @BindView(R.id.companyName)
        TextView companyName;
        @BindView(R.id.image)
        ImageView image;


        /**
         * ButterKnife.bind fills the three annotated fields through the generated binding class.
         */
        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The record is located with contains and indexOf, which use its equals; a found record
     * replaces the one at the same position, so only that row is rebound.
     */
    public void setObject(CustomersListRealm customersListRealm) {
        int index = -1;
        if (leads.contains(customersListRealm)) {
            index = leads.indexOf(customersListRealm);
            leads.set(index, customersListRealm);
        }
        notifyItemChanged(index);
    }
}
