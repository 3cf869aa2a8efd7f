/*
 * Shows users that can be toggled by tapping a row, and stores each choice in the UserModel's own
 * selected flag rather than in the adapter. Bind paints the row from that flag, and a tap flips
 * the flag and the row's highlight together. getSelectedUsers later collects every model whose
 * flag is set. Because the flag lives on the model objects, selections persist through rebinding
 * and are visible to anything else holding the same list.
 */
package com.selvitia.toolyt.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.models.UserModel;

import java.util.ArrayList;
import java.util.List;

public class TaskUsersListAdapter extends RecyclerView.Adapter<TaskUsersListAdapter.MyViewHolder> {

    Context mContext;
    List<UserModel> mUsers;

    public TaskUsersListAdapter(Context mContext, List<UserModel> mUsers) {
        this.mContext = mContext;
        this.mUsers = mUsers;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_account_multi_select_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        holder.bind(mUsers.get(position), position);
    }


    @Override
    public long getItemId(int position) {
        return mUsers.get(position).getId();
    }

    @Override
    public int getItemCount() {
        return mUsers.size();
    }

    /**
     * Returns the selected users in list order as a new list. An empty source list gives an empty
     * result.
     */
    public List<UserModel> getSelectedUsers() {
        List<UserModel> tData = new ArrayList<>();
        if(mUsers.size()>0){
            for(int i=0;i<mUsers.size();i++){
                if(mUsers.get(i).isSelected()){
                    tData.add(mUsers.get(i));
                }
            }
        }
        return tData;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        LinearLayout layout;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tag_title);
            layout = itemView.findViewById(R.id.tag_item_container);
        }

        public void bind(final UserModel account, final int position) {
            title.setText(account.getUserName());
            String id = String.valueOf(account.getId());
            // The title's selected flag mirrors account.isSelected(), and the click handler reads
            // the title flag to decide which way to toggle.
            if (account.isSelected()) {
                title.setSelected(true);
                title.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryLight));
            } else {
                title.setSelected(false);
                title.setTextColor(mContext.getResources().getColor(R.color.black));
            }

            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (title.isSelected()) {
                        title.setSelected(false);
                        title.setTextColor(mContext.getResources().getColor(R.color.black));
                        account.setSelected(false);
                        // Writes the same, now updated object back at the position captured when
                        // the row was bound.
                        mUsers.set(position,account);
                    } else {
                        title.setSelected(true);
                        title.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryLight));
                        account.setSelected(true);
                        mUsers.set(position,account);
                    }
                }
            });
        }
    }
}
