/*
 * Shows comments in a RecyclerView, one row per Comments object, with the author, time text and
 * comment body. Rows are inflated from the comment row layout and filled by the holder's bind; no
 * click handling is set.
 */
package com.selvitia.toolyt.adapters.notice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.models.Comments;

import java.util.List;

public class BroadcastCommentsAdapter extends RecyclerView.Adapter<BroadcastCommentsAdapter.MyViewHolder> {

    /**
     * Held as passed in; its size sets the row count and get(position) supplies each row.
     */
    private List<Comments> comments;
    private Context mContext;

    public BroadcastCommentsAdapter(Context mContext, List<Comments> comments) {
        this.comments = comments;
        this.mContext = mContext;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.notice_comments_row, parent, false);
        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        holder.bind(comments.get(position));
    }



    @Override
    public int getItemCount() {
        return comments.size();
    }


    /**
     * The position doubles as the item id, so ids shift when comments are inserted or removed
     * before a row.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returns the position as the view type, so each row has its own type and holders are reused
     * only at the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.feeds_comment_title)
        TextView tvName;

        @BindView(R.id.feed_comment_time)
        TextView tvTime;

        @BindView(R.id.feed_comment)
        TextView tvComment;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Sets all three texts on every call, so a reused holder shows nothing left over from an
         * earlier comment.
         */
        public void bind(final Comments comments) {
            tvName.setText(comments.getCreatedBy());
            tvTime.setText(comments.getTimeTine());
            tvComment.setText(comments.getComment());

        }
    }

}
