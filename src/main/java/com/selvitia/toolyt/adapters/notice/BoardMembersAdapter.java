/*
 * RecyclerView adapter that lists board members by name and phone, showing an admin label only
 * when isAdmin is 1. Tapping a row passes that member to the callback stored in mCallback. The
 * callback has to be set, through the method named OnMemberClickedListener, before any row is
 * tapped, because the click handler calls mCallback directly.
 */
package com.selvitia.toolyt.adapters.notice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.models.Broadcast.BoardMember;

import java.util.ArrayList;

public class BoardMembersAdapter extends RecyclerView.Adapter<BoardMembersAdapter.MyViewHolder> {

    private ArrayList<BoardMember> teams;
    private Context mContext;
    OnMemberClickedListener mCallback;

    /**
     * Setter for the click callback; its name matches the interface's name.
     */
    public void OnMemberClickedListener(OnMemberClickedListener callback) {
        mCallback = callback;
    }

    public interface OnMemberClickedListener {
        void onClicked(BoardMember member);
    }

    public BoardMembersAdapter(Context mContext, ArrayList<BoardMember> teams) {
        this.teams = teams;
        this.mContext = mContext;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_team_members_row, parent, false);
        return new MyViewHolder(v);
    }


    @Override
    public void onBindViewHolder(MyViewHolder TeamsHolder, int position) {
        TeamsHolder.bind(teams.get(position));
    }

    @Override
    public int getItemCount() {
        return teams.size();
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so a member's id changes whenever list order changes.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports its own view type, so a holder is only reused for the same
        // position.
        return position;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_team)
        LinearLayout layout;
        @BindView(R.id.tv_member_name)
        TextView tvName;
        @BindView(R.id.tv_member_phno)
        TextView tvPhno;

        @BindView(R.id.tv_admin_label)
        TextView tvAdmin;


        public MyViewHolder(View view) {
            super(view);
            // Fills the @BindView fields below from this row view.
            ButterKnife.bind(this, view);
        }

        public void bind(final BoardMember team) {

            tvName.setText(team.getName());
            tvPhno.setText(team.getPhone());
            // Only the value 1 shows the label; any other value hides it.
            if (team.getIsAdmin() == 1) {
                tvAdmin.setVisibility(View.VISIBLE);
            } else {
                tvAdmin.setVisibility(View.GONE);
            }
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mCallback.onClicked(team);
                }
            });
        }
    }
}
