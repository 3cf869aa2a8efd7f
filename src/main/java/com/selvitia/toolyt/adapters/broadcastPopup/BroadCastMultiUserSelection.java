/*
 * Shows a searchable RecyclerView list of broadcast users in which tapping a row toggles that
 * user's selection. The selection is kept in step across three places: the user's own selected
 * flag, the static accounts list, and NewBroadcastActivity.selectedUserIds, which holds decimal id
 * strings. Binding re-applies each user's flag to both lists, so every row that scrolls into view
 * adds or removes itself again. The filter only swaps filteredUsers and leaves mUsers and the
 * selections alone. Building a new adapter empties accounts but not selectedUserIds.
 */
package com.selvitia.toolyt.adapters.broadcastPopup;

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
import com.selvitia.toolyt.activities.NewBroadcastActivity;
import com.selvitia.toolyt.models.Broadcast.BroadcastUser;

import java.util.ArrayList;
import java.util.List;

public class BroadCastMultiUserSelection extends RecyclerView.Adapter<BroadCastMultiUserSelection.MyViewHolder> implements Filterable {

    /**
     * mUsers is the full list the filter searches, and filteredUsers is the list on screen; both
     * start as the same list object.
     */
    List<BroadcastUser> mUsers;
    List<BroadcastUser> filteredUsers;
    Context mContext;
    /**
     * Static and public, so it is shared by all instances and readable from outside; it holds the
     * selected users with no duplicates.
     */
    public static ArrayList<BroadcastUser> accounts = new ArrayList<>();
    LayoutInflater mInflater;


    public BroadCastMultiUserSelection(Context mContext, List<BroadcastUser> mProjectTags) {
        this.mContext = mContext;
        this.mUsers = mProjectTags;
        this.filteredUsers = mProjectTags;
        // Each construction starts accounts empty; NewBroadcastActivity.selectedUserIds is not
        // cleared here.
        accounts = new ArrayList<>();
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.content_account_multi_select_item, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.bind(filteredUsers.get(position));
    }

    @Override
    public long getItemId(int position) {
        // The row id is the id of the user at this position in the filtered list, so ids follow
        // the current filter.
        return filteredUsers.get(position).getUserId();
    }

    @Override
    public int getItemCount() {
        return filteredUsers.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // An empty query restores mUsers itself rather than a copy; otherwise a row
                // matches on a substring, so "an" keeps both "Anna" and "Dan".
                String charString = constraint.toString();
                List<BroadcastUser> result;
                if (charString.isEmpty()) {
                    result = mUsers;
                } else {
                    ArrayList<BroadcastUser> filteredList = new ArrayList<>();
                    for (BroadcastUser row : mUsers) {

                        // case-insensitive match on the user name
                        if (row.getUserName().toLowerCase().contains(charString.toLowerCase())) {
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
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Filter calls this on the UI thread after filtering; every row is redrawn because
                // the whole list is replaced.
                filteredUsers = (ArrayList<BroadcastUser>) results.values;
                notifyDataSetChanged();
            }
        };
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        LinearLayout layout;

        public MyViewHolder(@NonNull View view) {
            super(view);

            title = (TextView) view.findViewById(R.id.tag_title);
            layout = (LinearLayout) view.findViewById(R.id.tag_item_container);

        }

        public void bind(BroadcastUser account) {

            title.setText(account.getUserName());
            String userId = String.valueOf(account.getUserId());

            // The model flag, not the view, decides the state, so a recycled holder or a
            // re-filtered row shows the selection that was last stored on the user.
            boolean isSelected = account.isSelected();
            if (isSelected) {
                addAccountInList(account);
                title.setSelected(true);
                title.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryLight));
            } else {
                removeAccountInList(account);
                title.setSelected(false);
                title.setTextColor(mContext.getResources().getColor(R.color.black));
            }
            // Toggles from the title's selected state, which bind has just set from the model, and
            // writes the new state back onto the user so it survives recycling and filtering.
            layout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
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
     * Adds the user to accounts and its id string to selectedUserIds only when absent; on an empty
     * list the size checks skip the contains test, which gives the same result. An id of 42
     * becomes "42", the same form the remove method uses.
     */
    private void addAccountInList(BroadcastUser account) {
        if (accounts.size()>0){
            if(!accounts.contains(account)){
                accounts.add(account);
            }
        }else {
            accounts.add(account);
        }

        List<String> selectedUserIds = NewBroadcastActivity.selectedUserIds;
        if(selectedUserIds.size()>0){
            if(!selectedUserIds.contains(account.getUserId()+"")){
                selectedUserIds.add(account.getUserId()+"");
            }
        }else {
            selectedUserIds.add(account.getUserId()+"");
        }
        // The list was changed in place, so this assignment stores the same reference back.
        NewBroadcastActivity.selectedUserIds = selectedUserIds;
    }
    private void removeAccountInList(BroadcastUser account) {
        if (accounts.size()>0){
            accounts.remove(account);
        }

        List<String> selectedUserIds = NewBroadcastActivity.selectedUserIds;
        if(selectedUserIds.size()>0){
            // The argument is a String, so List.remove(Object) removes the matching id rather than
            // an index; an absent id leaves the list unchanged.
            selectedUserIds.remove(account.getUserId()+"");
        }
        NewBroadcastActivity.selectedUserIds = selectedUserIds;
    }

}
