/*
 * Shows accounts as tappable tags for picking several at once, with a filter that narrows the list
 * by account name. Each pick is kept in three places: the model's selected flag, the static
 * accounts list, and the id strings in BaseActivity.selectedAccountIds. Binding a row and tapping
 * it both keep these in step. Filtering swaps filteredUsers, which drives positions, counts and
 * ids, while mUsers keeps the full list. Building an adapter empties the static accounts list but
 * leaves selectedAccountIds as it is.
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
import com.selvitia.toolyt.apiResponseModels.AccountsModel;

import java.util.ArrayList;
import java.util.List;

public class ParentAccountListAdapter extends RecyclerView.Adapter<ParentAccountListAdapter.MyViewHolder> implements Filterable {

    Context mContext;

    List<AccountsModel> mUsers;
    /**
     * Static, so one list is shared by every instance and outlives them; the constructor replaces
     * it with a new empty list.
     */
    public static ArrayList<AccountsModel> accounts = new ArrayList<>();

    LayoutInflater mInflater;
    List<AccountsModel> filteredUsers;

    public ParentAccountListAdapter(Context context, List<AccountsModel> users) {
        mContext = context;
        this.mUsers = users;
        // Until the first filter, filteredUsers is the same list object as mUsers.
        filteredUsers = users;
        accounts = new ArrayList<>();
    }




    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_account_multi_select_item, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        final AccountsModel model = filteredUsers.get(position);

        holder.bind(model);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Runs on Filter's worker thread. An empty query returns the full mUsers list, and
                // anything else keeps names that contain it, so "ann" keeps "Joanna".
                String charString = charSequence.toString();
                List<AccountsModel> result;
                if (charString.isEmpty()) {
                    result = mUsers;
                } else {
                    ArrayList<AccountsModel> filteredList = new ArrayList<>();
                    for (AccountsModel row : mUsers) {

                        // case-insensitive match on the account name
                        if (row.getAccountName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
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
                // Runs on the UI thread, where the new list replaces filteredUsers and every row
                // is rebound.
                filteredUsers = (ArrayList<AccountsModel>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public long getItemId(int position) {
        // Ids come from the filtered list, so a position means a place in the current filter
        // result.
        return filteredUsers.get(position).getId();
    }

    @Override
    public int getItemCount() {
        return filteredUsers.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        LinearLayout layout;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tag_title);
            layout = itemView.findViewById(R.id.tag_item_container);
        }

        /**
         * Each bind syncs both shared lists to account.isSelected. A click toggles the title, the
         * lists and the model's flag, so a later bind keeps the choice.
         */
        public void bind(final AccountsModel account) {

            title.setText(account.getAccountName());

            String id = String.valueOf(account.getId());
            // Binding writes the model's flag into the shared lists, so scrolling a selected row
            // into view adds it and scrolling an unselected one into view removes it.
            if (account.isSelected()) {
                addAccountInList(account);
                title.setSelected(true);
                title.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryLight));
            } else {
                removeAccountInList(account);
                title.setSelected(false);
                title.setTextColor(mContext.getResources().getColor(R.color.black));
            }

            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The title's selected state decides the toggle, and bind always sets it from
                    // the model, so the two stay in step.
                    if (title.isSelected()) {
                        title.setSelected(false);
                        account.setSelected(false);
                        title.setTextColor(mContext.getResources().getColor(R.color.black));
                        removeAccountInList(account);
                    } else {
                        title.setSelected(true);
                        account.setSelected(true);
                        title.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryLight));
                        addAccountInList(account);
                    }
                }
            });
        }
    }

    /**
     * Adds the account only if equals finds no equal entry, and adds its id as a decimal string
     * (id 42 becomes "42") only if that string is absent, so repeated binds add no duplicates. The
     * id list is changed in place, and the final assignment puts back the same reference.
     */
    private void addAccountInList(AccountsModel account) {
        if (accounts.size() > 0) {
            if (!accounts.contains(account)) {
                accounts.add(account);
            }
        } else {
            accounts.add(account);
        }
        List<String> accountIdList = BaseActivity.selectedAccountIds;
        if (accountIdList.size() > 0) {
            if (!accountIdList.contains("" + account.getId())) {
                accountIdList.add("" + account.getId());
            }
        } else {
            accountIdList.add("" + account.getId());
        }
        BaseActivity.selectedAccountIds = accountIdList;
    }

    /**
     * List.remove drops the first entry equal to the account and the first equal id string, and
     * absent entries leave the lists unchanged.
     */
    private void removeAccountInList(AccountsModel account) {
        if (accounts.size() > 0) {
            accounts.remove(account);
        }

        List<String> accountIdList = BaseActivity.selectedAccountIds;
        if (accountIdList.size() > 0) {
            accountIdList.remove("" + account.getId());
        }
        BaseActivity.selectedAccountIds = accountIdList;
    }
}
