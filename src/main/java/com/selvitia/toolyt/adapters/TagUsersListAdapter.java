/*
 * Shows a searchable list of users, each with a checkbox, and records which users are ticked in
 * the static taggedIds list of id strings. Ticks are keyed by user id rather than by list
 * position, so they survive filtering. The filter swaps filteredUsers, and each bind reads
 * taggedIds again to restore the checkbox, the colour and the title's selected flag. Because
 * taggedIds is static and replaced by every new adapter, code that reads it sees the ticks of the
 * most recently constructed adapter.
 */
package com.selvitia.toolyt.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.realmDB.tables.MyUsersRealm;

import java.util.ArrayList;
import java.util.List;

public class TagUsersListAdapter extends RecyclerView.Adapter<TagUsersListAdapter.MyViewHolder> implements Filterable {

    Context mContext;
    LayoutInflater mInflater;
    /**
     * Full source list. Filtering always starts from it, so an earlier search never narrows a
     * later one.
     */
    List<MyUsersRealm> mUsers;
    /**
     * Rows actually displayed. It starts as the same list object as mUsers and is replaced by each
     * filter result.
     */
    List<MyUsersRealm> filteredUsers;
    /**
     * Ids are held as decimal strings from String.valueOf(getId()), so membership tests compare
     * text rather than numbers.
     */
    public static ArrayList<String> taggedIds;

    public TagUsersListAdapter(Context mContext, List<MyUsersRealm> mUsers) {
        this.mUsers = mUsers;
        this.filteredUsers = mUsers;
        this.mContext = mContext;
        // Constructing an adapter discards the ticks of any earlier one, because the list is
        // static.
        taggedIds = new ArrayList<>();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_tag_users_list_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        // Position indexes the filtered list, not mUsers.
        holder.bind(filteredUsers.get(position));

    }


    @Override
    public long getItemId(int position) {
        return filteredUsers.get(position).getId();
    }

    @Override
    public int getItemCount() {
        return filteredUsers.size();
    }

    @Override
    public Filter getFilter() {
        // Each call builds a new Filter. As android.widget.Filter arranges, performFiltering runs
        // on a worker thread and publishResults runs on the main thread.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String str = constraint.toString();
                List<MyUsersRealm> result;
                // An empty query restores the full list. Otherwise matching is a case-insensitive
                // substring test on the user name: the query "AN" keeps "Joanna" but drops "Bob".
                if (str.isEmpty()) {
                    result = mUsers;
                } else {

                    ArrayList<MyUsersRealm> filtList = new ArrayList<>();
                    for (MyUsersRealm users : mUsers) {
                        Log.d("MY_USER_LIST", "" + users.getUserName().toLowerCase());
                        if (users.getUserName().toLowerCase().contains(str.toLowerCase())) {
                            filtList.add(users);
                        }
                    }

                    result = filtList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Swapping the list and calling notifyDataSetChanged rebinds the visible rows, and
                // ticks reappear because bind looks up taggedIds by id.
                filteredUsers = (ArrayList<MyUsersRealm>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        CheckBox checkBox;
        LinearLayout layout;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tag_title);
            checkBox = itemView.findViewById(R.id.tag_check);
            layout = itemView.findViewById(R.id.tag_item_container);
            // Holders are not recycled, so each one keeps the listeners bound to its own user.
            setIsRecyclable(false);
        }

        public void bind(final MyUsersRealm myUsersRealm) {
            title.setText(myUsersRealm.getUserName());
            String id = String.valueOf(myUsersRealm.getId());
            // Checked state, text colour and the title's selected flag depend only on whether this
            // user's id is in taggedIds.
            if (taggedIds.size() != 0) {
                if (taggedIds.contains(id)) {
                    title.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryLight));
                    checkBox.setChecked(true);
                } else {
                    title.setTextColor(mContext.getResources().getColor(R.color.black));
                    checkBox.setChecked(false);
                }
            } else {
                title.setTextColor(mContext.getResources().getColor(R.color.black));
                checkBox.setChecked(false);
            }
            // Both click handlers read the title's selected flag, not the checkbox, to decide
            // whether to tag or untag.
            title.setSelected(taggedIds.contains(id));

            // Attached after the setChecked calls above, so restoring the saved state does not run
            // this handler. A direct tap has already flipped the box, so the setChecked here only
            // matches it, while the flag, the colour and taggedIds follow the title's old selected
            // state.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (title.isSelected()) {
                        checkBox.setChecked(false);
                        title.setSelected(false);
                        title.setTextColor(mContext.getResources().getColor(R.color.black));
                        String Id = String.valueOf(myUsersRealm.getId());
                        if (taggedIds.size() != 0) {
                            taggedIds.remove(Id);
                        }
                    } else {
                        checkBox.setChecked(true);
                        title.setSelected(true);
                        title.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryLight));
                        String Id = String.valueOf(myUsersRealm.getId());
                        if (taggedIds.size() != 0) {
                            if (!taggedIds.contains(Id))
                                taggedIds.add(Id);
                        } else {
                            taggedIds.add(Id);
                        }
                    }
                }
            });

            // A tap on the row calls checkBox.setChecked first. That runs the checkbox handler,
            // which already updates taggedIds, and the code below then repeats the update. The
            // contains check keeps an untagged id such as "7" from being added twice, and removing
            // an id that is already gone leaves the list unchanged.
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (title.isSelected()) {
                        checkBox.setChecked(false);
                        title.setSelected(false);
                        title.setTextColor(mContext.getResources().getColor(R.color.black));
                        String Id = String.valueOf(myUsersRealm.getId());
                        if (taggedIds.size() != 0) {
                            taggedIds.remove(Id);
                        }
                    } else {
                        checkBox.setChecked(true);
                        title.setSelected(true);
                        title.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryLight));
                        String Id = String.valueOf(myUsersRealm.getId());
                        if (taggedIds.size() != 0) {
                            if (!taggedIds.contains(Id))
                                taggedIds.add(Id);
                        } else {
                            taggedIds.add(Id);
                        }
                    }
                }
            });
        }
    }
}
