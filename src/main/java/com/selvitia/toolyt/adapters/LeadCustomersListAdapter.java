/*
 * Shows customers for multi-selection with a text filter. bind colours each row from the
 * customer's isSelected flag. At the same time it adds or removes that customer in the static
 * customers list, and its id as a string in BaseActivity.selectedCustomerIds. A row tap flips the
 * flag and updates both collections the same way. Selection is kept on the model objects, so it
 * survives filtering and rebinding; the customers list is replaced on each construction, while the
 * id list in BaseActivity is kept and shared.
 */
package com.selvitia.toolyt.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.BaseActivity;
import com.selvitia.toolyt.realmDB.tables.CustomersListRealm;

import java.util.ArrayList;
import java.util.List;

public class LeadCustomersListAdapter extends RecyclerView.Adapter<LeadCustomersListAdapter.MyViewHolder> implements Filterable {

    Context mContext;
    /**
     * Static so other code can read the chosen customers without a reference to the adapter.
     */
    public static ArrayList<CustomersListRealm> customers = new ArrayList<>();
    List<CustomersListRealm> mUsers,filteredUsers;
    LayoutInflater mInflater;

    public LeadCustomersListAdapter(Context context, List<CustomersListRealm> users) {
        mContext = context;
        mUsers = users;
        // Both fields start as the same list; the filter later points filteredUsers at a new list
        // or back at mUsers.
        filteredUsers = users;
        customers = new ArrayList<>();
    }

    @NonNull
    @Override
    public LeadCustomersListAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.content_account_multi_select_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull LeadCustomersListAdapter.MyViewHolder holder, int position) {

        // Positions index filteredUsers, so after filtering position 0 is the first match, not the
        // first customer.
        holder.bind(filteredUsers.get(position));
    }

    @Override
    public long getItemId(int position) {
        return filteredUsers.get(position).getId();
    }

    @Override
    public int getItemCount() {
        return  filteredUsers.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<CustomersListRealm> result;
                // An empty query restores the full list. Otherwise matching is a case-insensitive
                // substring test on the customer name, so the query "me" keeps both "Acme" and
                // "Mercer".
                if (charString.isEmpty()) {
                    result = mUsers;
                } else {
                    ArrayList<CustomersListRealm> filteredList = new ArrayList<>();
                    for (CustomersListRealm username : mUsers) {

                        if (username.getCustomerName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(username);
                        }
                    }
                    result = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs after performFiltering; the cast matches the List stored there in both
                // branches.
                filteredUsers = (List<CustomersListRealm>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }



    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        LinearLayout layout;

        public MyViewHolder(@NonNull View itemView) {

            super(itemView);

            title = itemView.findViewById(R.id.tag_title);
            layout = itemView.findViewById(R.id.tag_item_container);
        }

        public void bind(CustomersListRealm account) {

            title.setText(account.getCustomerName());
            String id =String.valueOf( account.getId());

            if(account.isSelected())
            {

                // Binding itself syncs the shared selections, so a customer already marked
                // selected is registered the first time its row is shown.
                addAccountInList(account);
                title.setSelected(true);
                title.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryLight));
            }
            else
            {
                removeAccountInList(account);
                title.setSelected(false);
                title.setTextColor(mContext.getResources().getColor(R.color.black));
            }

            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The view's selected state decides the direction of the toggle. bind and this
                    // listener always set it together with the model flag, so the two agree.
                    if(title.isSelected())
                    {
                        title.setSelected(false);
                        title.setTextColor(mContext.getResources().getColor(R.color.black));
                        account.setSelected(false);
                        removeAccountInList(account);
                    }
                    else
                    {
                        title.setSelected(true);
                        title.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryLight));
                        account.setSelected(true);
                        addAccountInList(account);
                    }
                }
            });


        }
    }

    private void addAccountInList(CustomersListRealm account)
    {
        // Both branches add only when the account is absent, since an empty list cannot contain
        // it.
        if(customers.size()>0)
        {
            if(!customers.contains(account))
                customers.add(account);
        }
        else {
            customers.add(account);
        }


        List<String> selectedIds = BaseActivity.selectedCustomerIds;
        if(selectedIds.size()>0)
        {
            // Ids are compared as decimal strings, so customer 42 is stored as "42" and a second
            // add of it is skipped.
            if(!selectedIds.contains(""+account.getId()))
                selectedIds.add(""+account.getId());
        }
        else
        {
            selectedIds.add(""+account.getId());
        }
        BaseActivity.selectedCustomerIds = selectedIds;

    }

    private void removeAccountInList(CustomersListRealm account)
    {
        if(customers.size()>0)
        {
            // Removing a customer that is not in either list leaves both unchanged.
            customers.remove(account);
        }


        List<String> selectedIds = BaseActivity.selectedCustomerIds;
        if(selectedIds.size()>0)
        {
            selectedIds.remove(""+account.getId());
        }
        BaseActivity.selectedCustomerIds = selectedIds;
    }
}
