/*
 * Shows a list of boards as RecyclerView rows, each with a name, timeline text, member count,
 * active state and a logo that Glide loads over the network. The adapter inflates the row layout,
 * and each holder's bind fills it from the Board at that position and sets two click listeners. A
 * member-count tap on an active board opens BoardDetailsActivity with the board id. That tap on an
 * inactive board, and any tap on the row container, goes to the listener registered through
 * OnBoardClickedListener(listener). mCallback is read at click time, so the listener must be set
 * before a row is clicked.
 */
package com.selvitia.toolyt.adapters.notice;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.BoardDetailsActivity;
import com.selvitia.toolyt.models.Broadcast.Board;
import com.selvitia.toolyt.utilities.CircleImageView;

import java.util.ArrayList;

public class BoardsAdapter extends RecyclerView.Adapter<BoardsAdapter.MyViewHolder> {

    /**
     * Kept as the caller's own list rather than a copy, so changes to it show in the rows once the
     * adapter is notified.
     */
    private ArrayList<Board> teams;
    private Context mContext;

    public BoardsAdapter(Context mContext, ArrayList<Board> teams) {
        this.teams = teams;
        this.mContext = mContext;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_teams_row, parent, false);
        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bind(teams.get(position));
    }



    @Override
    public int getItemCount() {
        return teams.size();
    }


    /**
     * Uses the position as the id, so an id stays tied to a row only while no items are inserted
     * or removed before it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returns the position as the view type, so every position is its own type and RecyclerView
     * reuses a holder only at the same position; onCreateViewHolder ignores viewType and inflates
     * the same layout each time.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.team_list_icon)
        CircleImageView imageView;

        @BindView(R.id.ll_team)
        LinearLayout teamContainer;

        @BindView(R.id.tv_board_name)
        TextView tvBoardName;

        @BindView(R.id.tv_board_update)
        TextView tvUpdate;

        @BindView(R.id.tv_board_members_count)
        TextView tvMembersCount;

        @BindView(R.id.tv_board_deactivated)
        TextView tvDeactivated;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Fills every view from the board on each call and replaces both listeners, so a reused
         * holder acts on the board it was last bound to.
         */
        public void bind(final Board board) {

            tvBoardName.setText(board.getName());
            tvUpdate.setText(board.getTimeLine());
            // Builds the label by concatenation, e.g. a count of 12 gives "12 members".
            tvMembersCount.setText(board.getMemebersCount() + " members");


            // An isActive of 1 shows "Activated" in green; any other value, such as 0, shows
            // "Deactivated" in red and makes the label visible.
            if (board.getIsActive() == 1){
                tvDeactivated.setText("Activated");
                tvDeactivated.setTextColor(mContext.getResources().getColor(R.color.visits_green));
            }else {
                tvDeactivated.setText("Deactivated");
                tvDeactivated.setTextColor(mContext.getResources().getColor(R.color.visits_red));
                tvDeactivated.setVisibility(View.VISIBLE);
            }


            // The board's logo path is appended to a fixed service base address; Glide shows the
            // default icon while loading and also if the load fails.
            String imageURL = "https://services.sample-host.example/" + board.getLogo();
            Glide.with(mContext)
                    .load(imageURL)
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.default_icon_new)
                            .error(R.drawable.default_icon_new)
                    )
                    .into(imageView);

            // A member-count tap opens the details screen only for active boards; inactive boards
            // are passed to the registered listener instead.
            tvMembersCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (board.getIsActive() == 1){
                        Intent intent = new Intent(mContext, BoardDetailsActivity.class);
                        intent.putExtra("BOARD_ID", board.getBoardId());
                        mContext.startActivity(intent);
                    }else {
                        mCallback.onClicked(board);
                    }


                }
            });

            // A tap anywhere on the row container reports the board to the listener, whether or
            // not it is active.
            teamContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mCallback.onClicked(board);
                }
            });
        }
    }


    /**
     * Set through OnBoardClickedListener(listener) and null until then.
     */
    OnBoardClickedListener mCallback;

    public interface OnBoardClickedListener
    {
        public void onClicked(Board board);
    }

    /**
     * Registers the click listener; the method has the same name as the interface.
     */
    public void OnBoardClickedListener(OnBoardClickedListener listener)
    {
        mCallback = listener;
    }

}
