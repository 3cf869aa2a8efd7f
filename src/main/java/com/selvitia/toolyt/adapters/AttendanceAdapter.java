/*
 * Binds attendance records into swipeable RecyclerView rows and sends a team lead's approve or
 * reject decision for one record to the server. onBindViewHolder fills each row and shows a date
 * header only where the date changes from the row above. It enables swipe only for signed-out
 * records with approveSelfData 1 that are still pending. The swipe buttons store the row position
 * and status (1 approve, 2 reject) in adapter fields, and reject first asks for a comment.
 * updateApproveStatus sends those shared fields, then on success updates the local model, asks
 * AttendanceActivity to reload the stored date range and redraws.
 */
package com.selvitia.toolyt.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.daimajia.swipe.SwipeLayout;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.AttendanceActivity;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.apiResponseModels.StatusModel;
import com.selvitia.toolyt.models.AttendanceModel;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.ui.AppDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AttendanceAdapter extends RecyclerView.Adapter<AttendanceAdapter.UserViewHolder> {
    /**
     * Held by reference, so the success path in updateApproveStatus edits the same objects the
     * caller passed in.
     */
    private List<AttendanceModel> userList;

    private Activity context;
    /**
     * Kept only to pass back to AttendanceActivity.getAttendance after a successful decision, so
     * the reload covers the same period.
     */
    String fromDate, toDate;

    /**
     * Sent as attendance_approved_comments: the approve button resets it to empty, and the comment
     * popup sets it to the trimmed text before a reject is sent.
     */
    private String commentString = "";
    Dialog mProgressDialog, dialog;
    /**
     * status and selectedPosition are written by the swipe buttons and read both when the request
     * is built and again in the response callback, so the callback uses whatever they hold when
     * the reply arrives.
     */
    int status = 0;
    int selectedPosition;

    /**
     * Dates are stored as given and not parsed here.
     */
    public AttendanceAdapter(List<AttendanceModel> userList, Activity context, String fromDate, String toDate) {
        this.userList = userList;
        this.context = context;
        this.fromDate      = fromDate;
        this.toDate        = toDate;
    }


    @Override
    public void onBindViewHolder(final UserViewHolder holder, final int position) {
        AttendanceModel user = userList.get(position);
        try{
            // Rows whose id is -1 are not bound; their date header and row content are hidden, so
            // a reused view shows nothing of the row it showed before.
            holder.sample1.setVisibility(user.getId() != -1 ? View.VISIBLE : View.GONE);
            if (user.getId() != -1) {

            holder.tvProfileName.setText(user.getFirstName());
            holder.tvVisitMode.setText(user.getLocationName());
            holder.date.setText(user.getDate());

                // Show the date header only on the first item of each date group
                if(position != 0) {
                    AttendanceModel model = userList.get(position - 1);
                    // Rows with the same date as the row above hide their header; for dates A, A,
                    // B the header shows on rows 0 and 2 only. Both branches set visibility, so
                    // recycled views are always reset.
                    if (user.getDate().equals(model.getDate())) {
                        holder.date.setVisibility(View.GONE);
                    } else {
                        holder.date.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.date.setVisibility(View.VISIBLE);
                }


            holder.tvTimeIn.setText(user.getSigninTime());
            holder.tvTimeOut.setText(user.getSignoutTime());
            holder.tvTotalHour.setText(user.getTotalHours());
            // loggedIn 2 shows the orange marker and 1 the green one; any other value, including
            // 0, shows the plain record icon.
            if(user.getLoggedIn() == 2){
                holder.loginStatus.setImageResource(R.drawable.ic_record_orange);
            } else if(user.getLoggedIn() == 1){
                holder.loginStatus.setImageResource(R.drawable.ic_record_green);
            } else {
                holder.loginStatus.setImageResource(R.drawable.ic_record);
            }
            holder.tvCommentLine.setText(user.getAttendanceApprovedComments());
            holder.tvUserName.setText(user.getAttendanceApprovedUser());
            holder.tvDate.setText(user.getAttendanceApprovedDate());

            System.out.println("- "+user.getApproveSelfData());
            // Swipe, and with it the approve and reject buttons, is enabled only when loggedIn is
            // 0, approveSelfData is 1 and the approval status is 0. Status 1 shows the approval
            // block with the approved-by label, and status 2 also shows the comment line with the
            // rejected-by label. For other status values under approveSelfData 1, no visibility or
            // swipe state is set, so the view keeps what it last showed.
            if (user.getLoggedIn() == 0) {
                int status = user.getAttendanceApprovalStatus();

                if(user.getApproveSelfData() == 1) {
                    if (status == 0) {
                        holder.commentLinearLayout.setVisibility(View.GONE);
                        holder.approvalLinearLayout.setVisibility(View.GONE);
                        holder.sample1.setSwipeEnabled(true);
                    } else if (status == 1) {
                        holder.commentLinearLayout.setVisibility(View.GONE);
                        holder.approvalLinearLayout.setVisibility(View.VISIBLE);
                        holder.tvApproval.setText(context.getString(R.string.approved_by));
                        holder.sample1.setSwipeEnabled(false);
                    } else if (status ==2) {
                        holder.commentLinearLayout.setVisibility(View.VISIBLE);
                        holder.approvalLinearLayout.setVisibility(View.VISIBLE);
                        holder.tvApproval.setText(context.getString(R.string.rejected_by));
                        holder.sample1.setSwipeEnabled(false);
                    }
                } else {
                    holder.sample1.setSwipeEnabled(false);
                    holder.commentLinearLayout.setVisibility(View.GONE);
                    holder.approvalLinearLayout.setVisibility(View.GONE);
                }
            } else {
                holder.sample1.setSwipeEnabled(false);
                holder.commentLinearLayout.setVisibility(View.GONE);
                holder.approvalLinearLayout.setVisibility(View.GONE);
            }
            if (user.getLoggedIn() == 0) {
                user.getAttendanceApprovalStatus();
            } else {
                holder.sample1.setSwipeEnabled(false);
                holder.commentLinearLayout.setVisibility(View.GONE);
                holder.approvalLinearLayout.setVisibility(View.GONE);
            }


            // Listeners are replaced on every bind and capture this bind's position. Approve
            // clears the comment and sends status 1 at once, with no popup.
            holder.sample1.findViewById(R.id.approved).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectedPosition = position;
                    status = 1;
                    commentString = "";
                    updateApproveStatus();
                }
            });
            // Reject does not send yet: it stores status 2 and waits for showCommentPopup to
            // supply a comment.
            holder.sample1.findViewById(R.id.rejected).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectedPosition = position;
                    status = 2;
                    showCommentPopup();
                }
            });


            // The pending Glide load is cancelled and the default icon is set first, so a slow
            // image from an earlier row cannot appear in this recycled view.
            Glide.with(context.getApplicationContext()).clear(holder.ivProfilePic);
            holder.ivProfilePic.setImageResource(R.drawable.default_icon);
            // A baseFlag of 0 means the image field holds Base64 text that is decoded to bytes for
            // Glide; otherwise imageUrl is loaded. An empty string leaves the default icon, and no
            // load starts once the activity is finishing.
            if (user.getBaseFlag() == 0) {
                if (!user.getImage().isEmpty() && !context.isFinishing())
                    Glide.with(context.getApplicationContext())
                            .load(Base64.decode(user.getImage(), Base64.DEFAULT))
                            .apply(new RequestOptions().placeholder(R.drawable.default_icon).error(R.drawable.default_icon))
                            .into(holder.ivProfilePic);

            } else {
                if (!user.getImageUrl().isEmpty() && !context.isFinishing())
                    Glide.with(context.getApplicationContext())
                            .load(user.getImageUrl())
                            .apply(new RequestOptions().placeholder(R.drawable.default_icon).error(R.drawable.default_icon))
                            .into(holder.ivProfilePic);

            }

            } else {
                holder.date.setVisibility(View.GONE);
            }
        }catch(Exception ex){
            ex.printStackTrace();
        }

    }
    /**
     * Builds a new dialog on each call. The layoutDismiss area closes it without sending. Submit
     * requires non-blank text, stores it trimmed and calls updateApproveStatus, which relies on
     * the status and selectedPosition set by the reject click.
     */
    private void showCommentPopup() {
        final Dialog dialog = new Dialog(context, R.style.OverlayTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View layout = LayoutInflater.from(context).inflate(R.layout.comments_popup, null);
        dialog.setContentView(layout);
        final EditText comment = (EditText) layout.findViewById(R.id.comments);

        TextView title = (TextView) layout.findViewById(R.id.title);

        TextView button1 = (TextView) layout.findViewById(R.id.submit);

        LinearLayout submit = (LinearLayout) layout.findViewById(R.id.layoutDismiss);
        title.setText(context.getString(R.string.add_comment));

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!comment.getText().toString().trim().isEmpty()) {
                    if (dialog != null)
                        dialog.dismiss();
                    commentString = comment.getText().toString().trim();
                    updateApproveStatus();
                } else {
                    Toast.makeText(view.getContext(), context.getString(R.string.please_enter_comment), Toast.LENGTH_LONG).show();
                }
            }
        });
            dialog.show();
    }


    /**
     * Reuses the existing dialog if one exists, otherwise creates it through AppDialog. Any
     * exception from creating or showing it is ignored, so the request still goes ahead without a
     * visible dialog.
     */
    public void showProgressDialog() {
        try {
            if (mProgressDialog == null) {
                mProgressDialog = AppDialog.getProgress(context);
            }
            mProgressDialog.show();
        } catch (Exception e) {

        }
    }

    /**
     * Also clears FLAG_NOT_TOUCHABLE on the activity window. The field is nulled, so the next
     * showProgressDialog builds a fresh dialog.
     */
    public void hideProgressDialog() {
        if (mProgressDialog != null) {
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            mProgressDialog = null;
        }
    }

    /**
     * The map uses the id of the row at selectedPosition, the stored status, the current user id
     * from RealmController as team lead, and commentString. For example, rejecting a row with id
     * 57 and the comment "late" sends attendance_id=57, approve_reject_status=2,
     * attendance_approved_comments=late.
     */
    private void updateApproveStatus() {
        showProgressDialog();

        Map<String, String> queryCreateIncident = new HashMap<String, String>();
        queryCreateIncident.put("attendance_id", String.valueOf(userList.get(selectedPosition).getId()));
        queryCreateIncident.put("approve_reject_status", String.valueOf(status));
        queryCreateIncident.put("team_lead_id", RealmController.getUserId());
        queryCreateIncident.put("attendance_approved_comments", commentString);
        Call<StatusModel> call = RestClient.getInstance(context).attendanceApproval(queryCreateIncident);
        call.enqueue(new Callback<StatusModel>() {
            @Override
            public void onResponse(Call<StatusModel> call, Response<StatusModel> response) {
                hideProgressDialog();
                // Retrofit leaves the body null for non-2xx responses as well as empty ones, so
                // both show the generic error.
                if (response.body() == null) {
                    Toast.makeText(context, context.getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                    return;
                }
                try {
                    // Status 1 means accepted. The model gets the new status, the current user's
                    // name and the comment, but not the approval date, until the activity reload
                    // replaces the data.
                    if (response.body().getStatus() == 1) {
                        userList.get(selectedPosition).setAttendanceApprovalStatus(status);
                        userList.get(selectedPosition).setAttendanceApprovedUser(RealmController.getUserName());
                        userList.get(selectedPosition).setAttendanceApprovedComments(commentString);

                        // The reload happens only when the adapter is hosted by
                        // AttendanceActivity. Under any other host, only the local model change
                        // and redraw show the result.
                        if(context!=null) {
                            if (context instanceof AttendanceActivity) {
                                ((AttendanceActivity) context).getAttendance(fromDate,toDate);
                            }
                        }

                        notifyDataSetChanged();
                        // The server's message is shown on both accept and refusal, and the list
                        // is left unchanged on refusal.
                        Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_LONG).show();
                    }
                }catch (Exception ex)
                {ex.printStackTrace();}

            }

            @Override
            public void onFailure(Call<StatusModel> call, Throwable t) {
                // A failure removes the progress dialog and shows a message.
                hideProgressDialog();
                Toast.makeText(context, context.getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
            }
        });
    }


    @Override
    public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so layout parameters set on the item's root element in XML
        // are not applied.
        View itemView = LayoutInflater.from(context).inflate(R.layout.attendance_item, null);
        return new UserViewHolder(itemView);
    }


    @Override
    public int getItemCount() {
        return userList.size();
    }

    /**
     * Looks up every row view once, when the holder is created, so binding only sets values.
     */
    public static class UserViewHolder extends RecyclerView.ViewHolder {

        ImageView ivProfilePic;
        ImageView loginStatus;
        RelativeLayout statusLayout;
        TextView tvProfileName;
        TextView tvVisitMode;
        TextView tvTimeIn;
        LinearLayout commentLinearLayout;
        TextView tvTimeOut;
        TextView tvTotalHour;
        TextView date;
        LinearLayout shimmerFrameLayout;
        SwipeLayout sample1;
        LinearLayout approvalLinearLayout;
        TextView tvApproval, tvUserName, tvDate, tvComment, tvCommentLine;
        public UserViewHolder(View v) {
            super(v);
            ivProfilePic      = (ImageView) v.findViewById(R.id.attendanceProfilePic);
            loginStatus      = (ImageView) v.findViewById(R.id.status_icon);
            statusLayout      = (RelativeLayout) v.findViewById(R.id.status_layout);
            tvProfileName     = (TextView) v.findViewById(R.id.atnName);
            tvVisitMode       = (TextView) v.findViewById(R.id.atnAdress);
            tvTimeIn          = (TextView) v.findViewById(R.id.atn_time_in);
            tvTimeOut         = (TextView) v.findViewById(R.id.atn_time_out);
            tvTotalHour       = (TextView) v.findViewById(R.id.atn_total_hour);
            date              = (TextView) v.findViewById(R.id.atndance_date);
            shimmerFrameLayout = (LinearLayout) v.findViewById(R.id.shimmer_layout);
            sample1 = (SwipeLayout) v.findViewById(R.id.swipeLayout);
            approvalLinearLayout = (LinearLayout) v.findViewById(R.id.approvalLinearLayout);
            commentLinearLayout = (LinearLayout) v.findViewById(R.id.commentLinearLayout);
            tvApproval = (TextView)v.findViewById(R.id.comment_txt_approval);
            tvUserName = (TextView)v.findViewById(R.id.comment_users);
            tvDate = (TextView)v.findViewById(R.id.comment_date);
            tvComment = (TextView)v.findViewById(R.id.comment_txt);
            tvCommentLine = (TextView)v.findViewById(R.id.comment_txt_line);
        }
    }
}
