/*
 * Binds each CustomersListRealm row to a name, a company, an optional address and an icon picked
 * by the isLead flag given at construction. The list is held as passed in, so the caller must
 * notify the adapter after changing it. A tap writes the pick into static fields of
 * VisitCustomersActivity and VisitCalendarActivity and then starts the calendar, so those fields
 * must be set before startActivity.
 */
package com.selvitia.toolyt.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.VisitCalendarActivity;
import com.selvitia.toolyt.activities.VisitCustomersActivity;
import com.selvitia.toolyt.realmDB.tables.CustomersListRealm;

import java.util.List;

/**
 * Leads or customers to schedule a visit with. Tapping a row hands the pick to the visit
 * calendar through VisitCustomersActivity's static fields and opens VisitCalendarActivity for a
 * new visit.
 */
public class VisitCalenderUserAdapter extends RecyclerView.Adapter<VisitCalenderUserAdapter.ViewHolder> {

    /**
     * Used both to inflate the rows and to start the calendar activity.
     */
    Activity activity;
    List<CustomersListRealm> customers;
    /**
     * Only switches the row icon; the tap does the same for leads and customers.
     */
    boolean isLead;

    public VisitCalenderUserAdapter(Activity activity, List<CustomersListRealm> customers, boolean isLead) {
        this.activity = activity;
        this.customers = customers;
        this.isLead = isLead;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attach false gives the row the RecyclerView's layout params, and
        // RecyclerView adds the row itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.visit_calender_user_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Final so the click listener below captures this row's customer; each bind sets a new
        // listener, so a recycled row never opens an earlier customer.
        final CustomersListRealm customer = customers.get(position);
        holder.customerName.setText(customer.getCustomerName());
        holder.companyName.setText(customer.getCompanyName());
        // Empty addresses are hidden; VISIBLE is set again for recycled rows.
        if (customer.getAddress() == null || customer.getAddress().isEmpty()) {
            holder.address.setVisibility(View.GONE);
        } else {
            holder.address.setVisibility(View.VISIBLE);
            holder.address.setText(customer.getAddress());
        }
        // Set on every bind, so a recycled row never keeps the other icon.
        holder.icon.setImageResource(isLead ? R.drawable.ic_leads_1 : R.drawable.ic_customers_1);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The calendar reads these static fields instead of intent extras.
                VisitCustomersActivity.visitCustId = customer.getId();
                VisitCustomersActivity.visitCustName = customer.getCustomerName();
                // Cleared on every tap because the flag is static and could still hold true from
                // an earlier reschedule.
                VisitCalendarActivity.isReschedule = false;
                Intent intent = new Intent(activity, VisitCalendarActivity.class);
                // SINGLE_TOP reuses the calendar through onNewIntent when it is already on top,
                // instead of stacking a second copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the list passed to the constructor; a null list would throw here.
        return customers.size();
    }

    /**
     * Looks up the four views once per inflated row, so binding does not search the view tree
     * again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView customerName;
        TextView companyName;
        TextView address;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // These ids must exist in visit_calender_user_item; otherwise findViewById returns
            // null and onBindViewHolder throws.
            icon = itemView.findViewById(R.id.iv_customer_icon);
            customerName = itemView.findViewById(R.id.tv_customer_name);
            companyName = itemView.findViewById(R.id.tv_company_name);
            address = itemView.findViewById(R.id.tv_address);
        }
    }
}
