/*
 * Shows one grid item per LeavePolicyRealm, with the policy name, a "pending of allowance" count
 * and a progress bar of leaves taken against the allowance. The bar is tinted by the share of the
 * allowance already taken: violet up to 30 percent, green above 30 up to 60, and blue above 60.
 */
package com.selvitia.toolyt.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.realmDB.tables.LeavePolicyRealm;

import java.util.List;

public class LeaveGridViewAdapter extends RecyclerView.Adapter<LeaveGridViewAdapter.ViewHolder> {

    private Context mContext;


    List<LeavePolicyRealm> mLeavePolicies;


    public LeaveGridViewAdapter(Context mContext, List<LeavePolicyRealm> leavePolicyRealm) {
        this.mContext = mContext;
        this.mLeavePolicies = leavePolicyRealm;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the layout params on the item's root are not applied and
        // the layout manager supplies its own.
        View view = LayoutInflater.from(mContext).inflate(R.layout.leave_grid_item, null);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LeavePolicyRealm mCurrentPolicy = mLeavePolicies.get(position);
        holder.leavePolicyText.setText(mCurrentPolicy.getMasterLeavePolicy());
        // Both values are formatted with %s, so they print as their string forms with no rounding.
        holder.leaveCount.setText(String.format("%s of %s", mCurrentPolicy.getLeavesPending(), mCurrentPolicy.getLeaveAllowance()));

        // The int casts drop any fraction, so an allowance of 12.5 gives a bar maximum of 12.
        holder.progressBar.setMax((int) mCurrentPolicy.getLeaveAllowance());
        holder.progressBar.setProgress((int) mCurrentPolicy.getLeavesTaken());

        // Percentage of the allowance already taken, used to pick the bar colour
        float progress = (float) (mCurrentPolicy.getLeavesTaken() / (mCurrentPolicy.getLeaveAllowance() == 0d ? 1 : mCurrentPolicy.getLeaveAllowance()) * 100);
        // For example, 5 taken of 12 gives about 41.7, which is green; exactly 30 stays violet and
        // exactly 60 stays green. An allowance of 0 divides by 1 instead, so 2 taken gives 200,
        // which is blue.
        if (progress <= 30) {
            // The tint is set again on every bind because a recycled holder keeps the filter from
            // its last position.
            holder.progressBar.getProgressDrawable().setColorFilter(mContext.getResources().getColor(R.color.violet), PorterDuff.Mode.MULTIPLY);
        } else if (progress > 30 && progress <= 60) {
            holder.progressBar.getProgressDrawable().setColorFilter(mContext.getResources().getColor(R.color.green), PorterDuff.Mode.MULTIPLY);
        } else if (progress > 60) {
            holder.progressBar.getProgressDrawable().setColorFilter(mContext.getResources().getColor(R.color.blue), PorterDuff.Mode.MULTIPLY);
        }

    }

    /**
     * Uses the policy's id as the stable id, which RecyclerView consults only when stable ids are
     * enabled.
     */
    @Override
    public long getItemId(int position) {
        return mLeavePolicies.get(position).getId();
    }

    @Override
    public int getItemCount() {
        return mLeavePolicies.size();
    }

    /**
     * Holder whose three views are filled by ButterKnife.bind in the constructor, before
     * onBindViewHolder reads them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.leave_policy)
        TextView leavePolicyText;
        @BindView(R.id.leave_count)
        TextView leaveCount;
        @BindView(R.id.progress)
        ProgressBar progressBar;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
