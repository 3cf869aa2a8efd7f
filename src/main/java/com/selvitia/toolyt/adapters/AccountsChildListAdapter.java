/*
 * Shows account child records in a RecyclerView and opens a details screen for the tapped row.
 * onCreateViewHolder inflates a row, and MyViewHolder binds its views through ButterKnife.
 * onBindViewHolder fills the text views and sets a click handler that picks the target screen from
 * the record's child element type. setFilter replaces the list with a filtered copy, and setObject
 * replaces one matching record; each then sends a change notification, so the rows redraw from
 * accountsModelList.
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
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.AccountDetailsActivity;
import com.selvitia.toolyt.activities.LeadDetailsActivity;
import com.selvitia.toolyt.apiResponseModels.AccountChildModel;

import java.util.List;

public class AccountsChildListAdapter extends RecyclerView.Adapter<AccountsChildListAdapter.MyViewHolder> {

    /**
     * Row positions index into this list. setFilter swaps it for a new list, so the caller's list
     * is used only until the first filter.
     */
    List<AccountChildModel> accountsModelList;
    Activity activity;

    public AccountsChildListAdapter(Activity activity, List<AccountChildModel> accountsModelList) {
        this.accountsModelList = accountsModelList;
        this.activity = activity;
    }


    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(activity).inflate(R.layout.account_list_item_adapter, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final AccountChildModel accountsModel = accountsModelList.get(position);


        // Only this text is skipped while the activity is finishing; personName below is set
        // either way.
        if (!activity.isFinishing()) {
            holder.companyName.setText(accountsModel.getAccountName());
        }
        // personName shows the company name, while companyName above shows the account name.
        holder.personName.setText(accountsModel.getCompanyName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 opens account details keyed by the record id. Types 2 and 3 open lead
                // details keyed by the child element id, with isLead true for 2 and false for 3.
                // Any other type does nothing on tap.
                switch (accountsModel.getChildElementType()) {
                    case 1: {//Account
                        Intent intent = new Intent(activity, AccountDetailsActivity.class);
                        intent.putExtra("ACCOUNT_ID", accountsModel.getId());
                        activity.startActivity(intent);
                        break;
                    }
                    case 2: {//Lead
                        Intent intent = new Intent(activity, LeadDetailsActivity.class);
                        intent.putExtra("customer_id", accountsModel.getChildElementId());
                        intent.putExtra("isLead", true);
                        activity.startActivity(intent);
                        break;
                    }
                    case 3: {//Customer
                        Intent intent = new Intent(activity, LeadDetailsActivity.class);
                        intent.putExtra("customer_id", accountsModel.getChildElementId());
                        intent.putExtra("isLead", false);
                        activity.startActivity(intent);
                        break;
                    }
                    default: {
                        break;
                    }
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return accountsModelList.size();
    }

    /**
     * Holds one row's views; ButterKnife.bind fills these fields by the ids in the annotations.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.personName)
        TextView personName;
        @BindView(R.id.companyName)
        TextView companyName;
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.tv_type)
        TextView tvType;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Filters the list that is passed in, not the current one, so each query starts from the
     * caller's full list. The result is a new ArrayList, so later changes to list are not seen.
     */
    public void setFilter(List<AccountChildModel> list, String Query) {
        accountsModelList = Lists.newArrayList(Collections2.filter(list, new FilterContact(Query)));
        notifyDataSetChanged();  // data set changed
    }

    private final class FilterContact implements Predicate<AccountChildModel> {

        String Query;

        public FilterContact(String Query) {
            this.Query = Query;
        }

        @Override
        public boolean apply(@Nullable AccountChildModel input) {
            // The first test lowercases both sides. For example, the query "Acme" matches the
            // account name "ACME Corp" because "acme corp" contains "acme". The second test is a
            // plain case-sensitive contains.
            return input.getAccountName().toLowerCase().contains(Query.toLowerCase()) || input.getAccountName().contains(Query);
        }
    }


    /**
     * Finds the equal element by equals and puts obj at that index. If obj is not in the list, pos
     * stays -1 and notifyItemChanged is still called with -1.
     */
    public void setObject(AccountChildModel obj) {
        int pos = -1;
        if ((accountsModelList.contains(obj))) {
            pos = accountsModelList.indexOf(obj);
            accountsModelList.set(pos, obj);

        }
        notifyItemChanged(pos);
    }
}
