/*
 * Lists tagged users by name, each with a remove icon, and passes removals back to the caller
 * instead of changing the list itself. The caller supplies both the list and the
 * OnRemoveTagListener through setTagUsers. That call has to come before the RecyclerView asks for
 * rows, since getItemCount reads viewUsers and the constructor leaves it unset.
 */
package com.selvitia.toolyt.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.realmDB.tables.MyUsersRealm;

import java.util.List;

public class TaggedUsersAdapter extends RecyclerView.Adapter<TaggedUsersAdapter.MyViewHolder> {

    Context mContenxt;
    List<MyUsersRealm> viewUsers;
    OnRemoveTagListener mCallback;

    public interface OnRemoveTagListener {
        /**
         * Receives the id of the user whose remove icon was tapped. Removing that user from the
         * list and notifying the adapter is left to the implementer.
         */
        void onRemove(long userId);
    }

    public TaggedUsersAdapter(Context mContenxt) {
        this.mContenxt = mContenxt;
    }

    /**
     * Replaces the list and callback without notifying the adapter, so the caller triggers a
     * refresh when one is needed.
     */
    public void setTagUsers(List<MyUsersRealm> viewUsers, OnRemoveTagListener mCallback) {
        this.viewUsers = viewUsers;
        this.mCallback = mCallback;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_tagged_user, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.bind(viewUsers.get(position));
    }

    @Override
    public int getItemCount() {
        return viewUsers.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView ivRemove;
        TextView title;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_tag_user);
            ivRemove = itemView.findViewById(R.id.iv_tag_remove);

        }

        public void bind(final MyUsersRealm myUsersRealm) {
            title.setText(myUsersRealm.getUserName());
            ivRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mCallback.onRemove(myUsersRealm.getId());
                }
            });
        }
    }
}
