/*
 * Shows approval forms in a RecyclerView, with one inflated row per form. onBindViewHolder passes
 * the form at each position to the holder's bind. bind shows or hides the draft label, then sets
 * the status text, colour, approver and date for status codes 0 to 3. It then fills the count,
 * description, title and profile image, and attaches click listeners. Those listeners forward taps
 * to the OnItemClicked listener, together with the adapter-wide isHistory flag. That flag also
 * disables comment taps.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.models.approval.Forms;

import java.util.ArrayList;

public class ApprovalListRecyclerAdapter extends RecyclerView.Adapter<ApprovalListRecyclerAdapter.ViewHolder> {

    /**
     * The constructor replaces this empty list with the caller's own list object, so the row count
     * and contents follow that list.
     */
    ArrayList<Forms> approvals = new ArrayList<>();
    Context context;
    /**
     * Applies to every row: it is passed on with each item click, and when true it stops
     * comment-count taps.
     */
    boolean isHistory;
    /**
     * Must be set through setOnClick before a row or comment count is tapped, because the
     * listeners call it without checking for null.
     */
    private OnItemClicked onClick;

    public interface OnItemClicked {
        void onCommentClicked(Forms approval);

        void onItemClick(Forms approval, boolean isHistory);
    }

    public ApprovalListRecyclerAdapter(Context context, ArrayList<Forms> approvals, boolean isHistory) {
        this.context = context;
        this.approvals = approvals;
        this.isHistory = isHistory;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is still passed so the row's layout params come from it.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_approval_adapter, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.bind(approvals.get(position), position);
    }

    @Override
    public int getItemCount() {
        return approvals.size();
    }

    // keep a reference to the listener, set through this setter
    public void setOnClick(OnItemClicked onClick) {
        this.onClick = onClick;
    }

    /**
     * Not static, so bind can reach the adapter's context, isHistory and onClick.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtRequestTitle)
        TextView txtRequestTitle;
        @BindView(R.id.tv_comment_count)
        TextView tvCommentCount;
        @BindView(R.id.form_status)
        TextView formStatus;
        @BindView(R.id.txtDate)
        TextView txtDate;
        @BindView(R.id.txtApprover)
        TextView txtApprover;
        @BindView(R.id.approveType)
        TextView approveType;
        @BindView(R.id.txtDraftStatus)
        TextView draftStatus;
        @BindView(R.id.imageProfile)
        ImageView imageProfile;

        public ViewHolder(@NonNull View view) {
            super(view);
            // Fills the @BindView fields through the generated binding class, which throws if any
            // id is absent from the layout.
            ButterKnife.bind(this, view);
        }

        public void bind(final Forms form, int position) {
            // Only a draft status of exactly 1 shows the label, and both branches set visibility
            // because a recycled row may still show the previous form's state.
            if (form.getDraftStatus() == 1)
                draftStatus.setVisibility(View.VISIBLE);
            else
                draftStatus.setVisibility(View.GONE);
            // 0 = requested, 1 = escalated, 2 = approved, 3 = rejected
            switch (form.getStatus()) {
                // For example, status 2 gives "Approved" in green with "Approved by : " plus
                // getStatusChangedBy(). Only status 0 labels the date "Created on"; the others use
                // "Updated on". A status outside 0 to 3 matches no case, and these three texts are
                // left unchanged.
                case 0:
                    formStatus.setText("Requested");
                    formStatus.setTextColor(context.getResources().getColor(R.color.lightBlue));
                    txtApprover.setText("Requested by : " + form.getStatusChangedBy());
                    txtDate.setText("Created on : " + form.getUpdatedAt());
                    break;
                case 1:
                    formStatus.setText("Escalated");
                    formStatus.setTextColor(context.getResources().getColor(R.color.feeds_orange));
                    txtApprover.setText("Escalated by : " + form.getStatusChangedBy());
                    txtDate.setText("Updated on : " + form.getUpdatedAt());
                    break;
                case 2:
                    formStatus.setText("Approved");
                    formStatus.setTextColor(context.getResources().getColor(R.color.feeds_green));
                    txtApprover.setText("Approved by : " + form.getStatusChangedBy());
                    txtDate.setText("Updated on : " + form.getUpdatedAt());
                    break;
                case 3:
                    formStatus.setText("Rejected");
                    formStatus.setTextColor(context.getResources().getColor(R.color.rejectedRed));
                    txtApprover.setText("Rejected by : " + form.getStatusChangedBy());
                    txtDate.setText("Updated on : " + form.getUpdatedAt());
                    break;
            }

            // Concatenating with an empty string turns the count into text before it is shown.
            tvCommentCount.setText("" + form.getNotesCount());
            approveType.setText(form.getDescription());
            txtRequestTitle.setText(form.getFormName());

            // Uses the application context so the image load is not tied to one screen's
            // lifecycle; default_icon shows while loading and again if the load fails.
            Glide.with(context.getApplicationContext())
                    .load(form.getImageUrl())
                    .apply(new RequestOptions().placeholder(R.drawable.default_icon)
                            .error(R.drawable.default_icon))
                    .into(imageProfile);
            // Listeners are replaced on every bind so that each one refers to the form now shown
            // in this recycled row.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClick.onItemClick(form, isHistory);
                }
            });
            tvCommentCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // In history mode a tap on the count does nothing, while a tap on the row
                    // itself still reaches onItemClick.
                    if (!isHistory)
                        onClick.onCommentClicked(form);
                }
            });


        }
    }
}
