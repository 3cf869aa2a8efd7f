/*
 * RecyclerView adapter listing non-board users, each with a checkbox. The chosen ids are kept as
 * strings in the static SelectBoardMembersActivity.taggedIds. bind reads that list to show each
 * row as checked and coloured or plain, and both the checkbox listener and the row click update
 * it. Holders are marked non-recyclable, so each holder keeps the listeners bound for one user.
 */
package com.selvitia.toolyt.adapters.notice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.SelectBoardMembersActivity;
import com.selvitia.toolyt.models.Broadcast.NonBoardMember;

import java.util.List;

public class BoardUsersListAdapter extends RecyclerView.Adapter<BoardUsersListAdapter.MyViewHolder> {

    List<NonBoardMember> mUsers;
    /**
     * Shares the same list object as mUsers, and every count, id and bind reads from it.
     */
    List<NonBoardMember> filteredUsers;
    Context mContext;

    public BoardUsersListAdapter(Context mContext, List<NonBoardMember> mUsers) {
        this.mUsers = mUsers;
        this.filteredUsers = mUsers;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.content_tag_users_list_item, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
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

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        CheckBox checkBox;
        LinearLayout layout;

        public MyViewHolder(@NonNull View view) {
            super(view);

            title = (TextView) view.findViewById(R.id.tag_title);
            checkBox = (CheckBox) view.findViewById(R.id.tag_check);
            layout = (LinearLayout) view.findViewById(R.id.tag_item_container);
            // A non-recyclable holder is not handed to another position, so its listeners never
            // act on a different user.
            setIsRecyclable(false);
        }

        public void bind(final NonBoardMember myUsersRealm) {

            title.setText(myUsersRealm.getName());
            final String userId = String.valueOf(myUsersRealm.getId());

            // Color, checkbox and title's selected state come from taggedIds, and both handlers
            // below toggle on that state.
            title.setSelected(SelectBoardMembersActivity.taggedIds.contains(userId));
            // An empty taggedIds ends the same way as a missing id: black text, unchecked.
            if (SelectBoardMembersActivity.taggedIds.size() != 0) {

                if (SelectBoardMembersActivity.taggedIds.contains(userId)) {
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

            // Toggles from the title's selected state, not from the new checked value b. For
            // example, a tap on an unchecked box fires with b true; the title is not selected, so
            // setChecked(true) changes nothing and does not fire again, and the title is then
            // selected and the id added.
            checkBox.setOnCheckedChangeListener((compoundButton, b) -> {

                if (title.isSelected()) {
                    checkBox.setChecked(false);
                    title.setSelected(false);
                    title.setTextColor(mContext.getResources().getColor(R.color.black));
                    String userId1 = String.valueOf(myUsersRealm.getId());
                    if (SelectBoardMembersActivity.taggedIds.size() != 0) {
                        // The id is a String, so this removes the matching entry rather than an
                        // index.
                        SelectBoardMembersActivity.taggedIds.remove(userId1);
                    }

                } else {
                    checkBox.setChecked(true);
                    title.setSelected(true);
                    title.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryLight));
                    String userId1 = String.valueOf(myUsersRealm.getId());
                    if (SelectBoardMembersActivity.taggedIds.size() != 0) {
                        if (!SelectBoardMembersActivity.taggedIds.contains(userId1)) {
                            SelectBoardMembersActivity.taggedIds.add(userId1);
                        }
                    } else {
                        SelectBoardMembersActivity.taggedIds.add(userId1);
                    }

                }

            });


            // Changing the box here fires the checkbox listener above first, and that listener
            // does the same toggle while the title is still in its old state. The contains check
            // below then stops the id being added twice, and a second remove of a missing id
            // changes nothing.
            layout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    if (title.isSelected()) {
                        checkBox.setChecked(false);
                        title.setSelected(false);
                        title.setTextColor(mContext.getResources().getColor(R.color.black));
                        String userId = String.valueOf(myUsersRealm.getId());
                        if (SelectBoardMembersActivity.taggedIds.size() != 0) {
                            SelectBoardMembersActivity.taggedIds.remove(userId);
                        }

                    } else {
                        checkBox.setChecked(true);
                        title.setSelected(true);
                        title.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryLight));
                        String userId = String.valueOf(myUsersRealm.getId());
                        if (SelectBoardMembersActivity.taggedIds.size() != 0) {
                            if (!SelectBoardMembersActivity.taggedIds.contains(userId)) {
                                SelectBoardMembersActivity.taggedIds.add(userId);
                            }
                        } else {
                            SelectBoardMembersActivity.taggedIds.add(userId);
                        }
                    }
                }
            });

        }
    }
}
