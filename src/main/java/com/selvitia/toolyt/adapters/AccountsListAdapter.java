/*
 * Lists accounts in a RecyclerView. Each row shows the account name and description, and a tap
 * opens the account details screen for that account's id. setFilter rebuilds the list as a
 * name-filtered copy of a given list, and setObject swaps in one updated record; both notify the
 * RecyclerView so it redraws from accountsModelList.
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
import com.selvitia.toolyt.apiResponseModels.AccountsModel;

import java.util.List;

public class AccountsListAdapter extends RecyclerView.Adapter<AccountsListAdapter.MyViewHolder> {

    List<AccountsModel> accountsModelList;
    Activity activity;

    public AccountsListAdapter(Activity activity, List<AccountsModel> accountsModelList) {
        this.accountsModelList = accountsModelList;
        this.activity = activity;
    }


    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the lead row layout, which must contain personName, companyName and image for the
        // binding to succeed.
        View itemView = LayoutInflater.from(activity).inflate(R.layout.lead_list_item_adapter, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final AccountsModel accountsModel = accountsModelList.get(position);

        if (!activity.isFinishing()) {
            holder.companyName.setText(accountsModel.getAccountName());
        }
        // personName carries the description, and companyName carries the account name.
        holder.personName.setText(accountsModel.getDescription());

        // The handler captures this position's model, so a rebound holder gets a fresh handler for
        // its new record.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, AccountDetailsActivity.class);
                intent.putExtra("ACCOUNT_ID", accountsModel.getId());
                activity.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return accountsModelList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.personName)
        TextView personName;
        @BindView(R.id.companyName)
        TextView companyName;
        @BindView(R.id.image)
        ImageView image;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Always filters the supplied list rather than the current one, and replaces the adapter's
     * list with the new copy.
     */
    public void setFilter(List<AccountsModel> list, String Query) {
        accountsModelList = Lists.newArrayList(Collections2.filter(list, new FilterContact(Query)));
        notifyDataSetChanged();  // data set changed
    }

    private final class FilterContact implements Predicate<AccountsModel> {

        String Query;

        public FilterContact(String Query) {
            this.Query = Query;
        }

        @Override
        public boolean apply(@Nullable AccountsModel input) {
            // Case-insensitive match: the query "north" matches "North Ridge" after both sides are
            // lowercased.
            return input.getAccountName().toLowerCase().contains(Query.toLowerCase()) || input.getAccountName().contains(Query);
        }
    }


    /**
     * Relies on equals to locate the record. When obj is absent, pos is -1 and is still passed to
     * notifyItemChanged.
     */
    public void setObject(AccountsModel obj) {
        int pos = -1;
        if ((accountsModelList.contains(obj))) {
            pos = accountsModelList.indexOf(obj);
            accountsModelList.set(pos, obj);

        }
        notifyItemChanged(pos);
    }
}
