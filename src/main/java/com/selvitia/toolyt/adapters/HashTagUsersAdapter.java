/*
 * Shows a list of hashtag strings, each row with a remove icon that reports its tag to an
 * OnRemoveHashTagListener. The owner supplies the list and the listener together through
 * setTagUsers. The adapter never changes the list itself, so removing the tag and redrawing are
 * left to the listener's owner.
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

import java.util.ArrayList;
import java.util.List;

public class HashTagUsersAdapter extends RecyclerView.Adapter<HashTagUsersAdapter.MyViewHolder> {
    /**
     * Starts empty, so getItemCount is 0 until setTagUsers is called.
     */
    List<String> hashtags = new ArrayList<>();
    Context mContenxt;
    OnRemoveHashTagListener mCallback;
    public HashTagUsersAdapter(Context context) {
        this.mContenxt = context;
    }

    /**
     * Stores the caller's list by reference and does not notify the RecyclerView, so the caller
     * must call a notify method to redraw. The listener is read when a remove icon is tapped, so
     * it must be set before then.
     */
    public void setTagUsers(List<String> hashtags, OnRemoveHashTagListener mCallback) {
        this.hashtags = hashtags;
        this.mCallback = mCallback;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.content_tagged_user, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.bind(hashtags.get(position));
    }

    @Override
    public int getItemCount() {
        return this.hashtags.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView ivRemove;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_tag_user);
            ivRemove = itemView.findViewById(R.id.iv_tag_remove);
        }

        public void bind(final String hashtag) {
            title.setText(hashtag);

            // A new listener is set on each bind, so a reused row reports the tag it shows now,
            // not one it showed earlier.
            ivRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mCallback.onRemove(hashtag);
                }
            });

        }
    }

    public interface OnRemoveHashTagListener {
        void onRemove(String hashtag);
    }
}
