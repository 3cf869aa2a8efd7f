/*
 * Shows a feed of broadcasts in a RecyclerView, each row with a title, HTML description, optional
 * image, author, time, like state and count, and a comments area. onBindViewHolder fills the row
 * straight from the FeedsDataModel at that position and attaches three click listeners. A like tap
 * goes, with the position, to the listener set by OnBroadcastRefreshListenerListener(listener).
 * Row and comments taps open BroadcastDetailsActivity with the broadcast id, and the comments tap
 * also adds an IS_COMMENT flag set to true. broadcastType, fixed at construction, decides whether
 * author names are hidden.
 */
package com.selvitia.toolyt.adapters.notice;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.BroadcastDetailsActivity;
import com.selvitia.toolyt.models.FeedsDataModel;
import com.selvitia.toolyt.ui.ShowMoreTextView;
import com.selvitia.toolyt.utilities.CircleImageView;

import java.util.List;

public class BroadcastsAdapter extends RecyclerView.Adapter<BroadcastsAdapter.MyViewHolder> {

    private List<FeedsDataModel> feedsDataModel;
    private Context mContext;
    /**
     * A value of 1 hides the author name on every row; other values leave its visibility as the
     * layout sets it.
     */
    private int broadcastType;

    public BroadcastsAdapter(Context mContext, List<FeedsDataModel> feedsDataModel, int broadcastType) {
        this.feedsDataModel = feedsDataModel;
        this.broadcastType = broadcastType;
        this.mContext = mContext;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.notice_feeds_row, parent, false);
        return new MyViewHolder(itemView);
    }

    /**
     * Returns the model at a position and throws IndexOutOfBoundsException for positions outside
     * the list.
     */
    public FeedsDataModel getItem(int position) {
        return feedsDataModel.get(position);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // Marks the holder as not recyclable, so RecyclerView keeps this row's views instead of
        // rebinding them for other items.
        holder.setIsRecyclable(false);
        final FeedsDataModel feedsData = feedsDataModel.get(position);

        mContext.getString(R.string.broadcast);

        // Prefixing "" turns a null content into the text "null" rather than throwing; the string
        // is then parsed as HTML, so tags in the content become styled text.
        holder.feedsDescription.setText(Html.fromHtml("" + feedsData.getActivityContent()));

        // The same concatenation makes a null title show as "null".
        holder.txtTitle.setText("" + feedsData.getTitle());

        // This only hides the name; nothing here sets it back to visible for other types.
        if (broadcastType == 1){
            holder.feedsName.setVisibility(View.GONE);
        }

        // The image is shown only for a non-null, non-empty address; Glide loads it through the
        // application context, with the default icon as placeholder and error image.
        if (feedsData.getBroadcastImage() != null && !feedsData.getBroadcastImage().isEmpty()) {
            holder.imageBroadcast.setVisibility(View.VISIBLE);
            Glide.with(mContext.getApplicationContext())
                    .load(feedsData.getBroadcastImage())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.default_icon_new)
                            .error(R.drawable.default_icon_new)
                    )
                    .into(holder.imageBroadcast);
        } else {
            holder.imageBroadcast.setVisibility(View.GONE);
        }

        // The avatar is always the default icon; no per-item picture is loaded.
        holder.feedsImage.setImageResource(R.drawable.default_icon_new);

        holder.feedsName.setText(feedsData.getName());
        holder.feedsTime.setText(feedsData.getTimeLine());

        // A value of 0 hides the whole comments area. Any other value shows it, with the count and
        // blue icon only when there is at least one comment, e.g. 3 comments shows "3".
        if (feedsData.getAllowToComment() == 0) {
            holder.llComments.setVisibility(View.GONE);
        } else {
            holder.llComments.setVisibility(View.VISIBLE);
            if (feedsData.getCommentsCount() > 0) {
                holder.commentsCount.setText("" + feedsData.getCommentsCount());
                holder.commentsCount.setVisibility(View.VISIBLE);
                holder.feedsComment.setImageResource(R.drawable.ic_comment_blue);
            } else {
                holder.commentsCount.setVisibility(View.GONE);
            }


        }
        // A value of 1 means liked and gives the blue thumb; any other value gives the plain one.
        if (feedsData.getLikedOrNot() == 1) {
            holder.feedsLike.setImageResource(R.drawable.thumb_up_blue);
        } else {
            holder.feedsLike.setImageResource(R.drawable.thumb_up);
        }

        // The count label appears only for a positive count, e.g. 5 shows "5", and is hidden for 0
        // or below.
        if (feedsData.getLikeCount() > 0) {
            holder.likesCount.setVisibility(View.VISIBLE);
            holder.likesCount.setText("" + feedsData.getLikeCount());
        } else {
            holder.likesCount.setVisibility(View.GONE);
        }

        // Passes the item and the position captured at bind time to the listener, which must
        // already be set or the tap throws a NullPointerException.
        holder.feedsLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCallback.onLikeCliked(feedsData, position);
            }
        });

        // A tap on the row opens the detail screen for this broadcast's id.
        holder.feedsContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, BroadcastDetailsActivity.class);
                intent.putExtra("BroadCastId", feedsData.getBroadcastId());
                mContext.startActivity(intent);
            }
        });

        // A tap on the comments area opens the same screen and also puts IS_COMMENT set to true.
        holder.llComments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, BroadcastDetailsActivity.class);
                intent.putExtra("BroadCastId", feedsData.getBroadcastId());
                intent.putExtra("IS_COMMENT", true);
                mContext.startActivity(intent);
            }
        });
    }



    @Override
    public int getItemCount() {
        return feedsDataModel.size();
    }


    /**
     * The position serves as the item id, so ids follow rows, not broadcasts.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returns the position as the view type, giving each row its own type.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.feeds_container)
        LinearLayout feedsContainer;

        @BindView(R.id.feedsImage)
        CircleImageView feedsImage;

        @BindView(R.id.feeds_username)
        TextView feedsName;

        @BindView(R.id.feedsTime)
        TextView feedsTime;

        @BindView(R.id.feedsDescription)
        ShowMoreTextView feedsDescription;

        @BindView(R.id.image_broadcast)
        ImageView imageBroadcast;

        @BindView(R.id.feeds_like)
        ImageView feedsLike;

        @BindView(R.id.feeds_comment)
        ImageView feedsComment;

        @BindView(R.id.feeds_title)
        TextView txtTitle;

        @BindView(R.id.feeds_like_count)
        TextView likesCount;

        @BindView(R.id.feeds_comments_count)
        TextView commentsCount;

        @BindView(R.id.ll_comments)
        LinearLayout llComments;


        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }


    /**
     * Null until set through OnBroadcastRefreshListenerListener(listener); like taps call it
     * directly.
     */
    OnBroadcastRefreshListenerListener mCallback;

    public interface OnBroadcastRefreshListenerListener {
        public void onLikeCliked(FeedsDataModel feedsdatum, int position);
    }

    /**
     * Registers the like listener; the method has the same name as the interface.
     */
    public void OnBroadcastRefreshListenerListener(OnBroadcastRefreshListenerListener listener) {
        mCallback = listener;
    }
}
