/*
 * Lists leave requests and lets the viewer approve or reject pending ones by swiping a row. Only
 * rows whose approve/reject status is 0 get swipe panels: the left panel asks for a comment first,
 * and the right panel submits at once. Both paths store the row position, status code and comment
 * in shared fields, then updateStatus posts them through RestClient and shows a progress dialog
 * until the reply arrives. Tapping a closed row opens a details dialog instead. When the reply has
 * status 1, the code sets LeaveManagement.isUpdated and, if the host is LeaveRequestsActivity,
 * asks it to reload its filtered list.
 */
package com.selvitia.toolyt.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.swipe.SwipeLayout;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.LeaveManagement;
import com.selvitia.toolyt.activities.LeaveRequestsActivity;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.realmDB.tables.LeaveRequestsRealm;
import com.selvitia.toolyt.ui.AppDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LeaveAdapter extends RecyclerView.Adapter<LeaveAdapter.MyViewHolder> {

    /**
     * mProgressDialog is created by showProgressDialog and set back to null by hideProgressDialog,
     * so each request gets a fresh progress dialog.
     */
    Dialog dialog, mProgressDialog;
    private Activity context;
    private List<LeaveRequestsRealm> leaveRequests;

    /**
     * selectedPosition, status and commentString hold only one pending choice at a time;
     * updateStatus reads all three, so each path sets them before calling it.
     */
    private int selectedPosition = 0;
    /**
     * Status sent to the server: 1 from the right panel or approve icon, 2 from the left panel or
     * reject icon.
     */
    private int status = 0;
    /**
     * Sent as leave_rejection_reason; the approve path resets it to "" so a comment from an
     * earlier rejection is not sent with an approval.
     */
    private String commentString = "";

    public LeaveAdapter(Activity context, List<LeaveRequestsRealm> leaveRequests) {
        this.context = context;
        this.leaveRequests = leaveRequests;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Creating ViewHolder from view
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.leave_row, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(itemView);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final LeaveRequestsRealm leaveRequest = leaveRequests.get(position);
        holder.employeeName.setText(leaveRequest.getUserName());
        holder.annualName.setText(leaveRequest.getMasterLeavePolicy());
        holder.date.setText(leaveRequest.getLeaveDateRange());
        holder.days.setText(leaveRequest.getDaysLeaveTaken());

        // A non-zero status means the request is already decided, so null is passed for both edges
        // instead of the bottom panels, and no approve or reject listeners are set up.
        if (leaveRequest.getApproveRejectsStatus() != 0) {
            holder.swipeLayout.addDrag(SwipeLayout.DragEdge.Left, null);
            holder.swipeLayout.addDrag(SwipeLayout.DragEdge.Right, null);
        } else {
            // The panels and icons are not holder fields, so they are looked up inside the swipe
            // layout on every bind.
            final LinearLayout bottomLeft = (LinearLayout) holder.swipeLayout.findViewById(R.id.bottom_left);
            final LinearLayout bottomRight = (LinearLayout) holder.swipeLayout.findViewById(R.id.bottom_right);
            final ImageView approve = (ImageView) holder.swipeLayout.findViewById(R.id.approved);
            final ImageView reject = (ImageView) holder.swipeLayout.findViewById(R.id.rejected);

            holder.swipeLayout.addDrag(SwipeLayout.DragEdge.Left, bottomLeft);
            holder.swipeLayout.addDrag(SwipeLayout.DragEdge.Right, bottomRight);

            // The left panel stores the row and status 2, then opens the comment popup; the
            // request is sent only after a non-blank comment is submitted there.
            bottomLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectedPosition = position;
                    status = 2;
                    showCommentPopup();
                }
            });

            // Each icon forwards to its panel's click, so icon and panel share one code path.
            reject.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bottomLeft.performClick();
                }
            });

            // The right panel sends at once with status 1 and an empty comment, with no popup.
            bottomRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectedPosition = position;
                    status = 1;
                    commentString = "";
                    updateStatus();
                }
            });

            approve.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bottomRight.performClick();
                }
            });
        }

        holder.swipeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Details open only while the row is closed, so a tap on a swiped-open row does
                // not also open the dialog.
                if (holder.swipeLayout.getOpenStatus() == SwipeLayout.Status.Close) {

                    // A new dialog is built on each tap; the dismiss area and the close icon both
                    // just dismiss it.
                    final Dialog leaveDialog = new Dialog(context, R.style.OverlayTheme);
                    leaveDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                    final View leaveView = LayoutInflater.from(context).inflate(R.layout.leave_request_dialog, null);
                    leaveDialog.setContentView(leaveView);

                    LinearLayout mLayoutDismiss = (LinearLayout) leaveView.findViewById(R.id.layoutDismiss);
                    mLayoutDismiss.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            leaveDialog.dismiss();
                        }
                    });

                    ImageView close = (ImageView) leaveView.findViewById(R.id.close);
                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            leaveDialog.dismiss();
                        }
                    });

                    TextView user_name = (TextView) leaveView.findViewById(R.id.user_name);
                    TextView designation = (TextView) leaveView.findViewById(R.id.designation);
                    TextView leave_policy = (TextView) leaveView.findViewById(R.id.leave_policy);
                    TextView date = (TextView) leaveView.findViewById(R.id.date);
                    TextView days = (TextView) leaveView.findViewById(R.id.days);
                    TextView leave_reason = (TextView) leaveView.findViewById(R.id.leave_reason);
                    LinearLayout layout = (LinearLayout) leaveView.findViewById(R.id.reasonLayout);

                    user_name.setText(leaveRequest.getUserName());
                    designation.setText(leaveRequest.getUserDesignation());
                    leave_policy.setText(leaveRequest.getMasterLeavePolicy());
                    date.setText(leaveRequest.getLeaveDateRange());
                    days.setText(leaveRequest.getDaysLeaveTaken());

                    // The reason section is hidden for an empty reason; getLeaveReason is
                    // dereferenced here, so it must not return null.
                    if (!leaveRequest.getLeaveReason().isEmpty()) {
                        layout.setVisibility(View.VISIBLE);
                        leave_reason.setText(leaveRequest.getLeaveReason());
                    } else {
                        layout.setVisibility(View.GONE);
                    }

                    leaveDialog.show();
                }
            }
        });

    }

    /**
     * Uses the leave request's id as the stable id, which RecyclerView consults only when stable
     * ids are enabled.
     */
    @Override
    public long getItemId(int position) {
        return leaveRequests.get(position).getId();
    }

    @Override
    public int getItemCount() {
        return leaveRequests.size();
    }

    /**
     * Builds a new comment dialog on each call. Closing it through the dismiss area sends nothing,
     * but selectedPosition and status keep the values the left panel set.
     */
    private void showCommentPopup() {
        final Dialog dialog = new Dialog(context, R.style.OverlayTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View commentView = LayoutInflater.from(context).inflate(R.layout.comments_popup, null);
        dialog.setContentView(commentView);
        final EditText comments = (EditText) commentView.findViewById(R.id.comments);
        TextView title = (TextView) commentView.findViewById(R.id.title);
        title.setText(context.getString(R.string.add) + " " + context.getString(R.string.comment));
        TextView submit = (TextView) commentView.findViewById(R.id.submit);
        LinearLayout mLayoutDismiss = (LinearLayout) commentView.findViewById(R.id.layoutDismiss);
        mLayoutDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Input is trimmed before the check and before it is stored, so "  late " is sent
                // as "late", while "   " only shows the please_enter_comment toast.
                if (!comments.getText().toString().trim().isEmpty()) {
                    if (dialog != null) dialog.dismiss();
                    commentString = comments.getText().toString().trim();
                    updateStatus();
                } else {
                    Toast.makeText(view.getContext(), context.getString(R.string.please_enter_comment), Toast.LENGTH_LONG).show();
                }
            }
        });
        dialog.show();
    }

    /**
     * Reuses the existing progress dialog when there is one; any exception while creating or
     * showing it is ignored, and the request goes ahead.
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
     * Dismisses the dialog if it is showing, clears FLAG_NOT_TOUCHABLE on the activity window,
     * then drops the reference; calling it with no dialog does nothing.
     */
    public void hideProgressDialog() {
        try {
            if (mProgressDialog != null) {
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                mProgressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The leave id is read from leaveRequests at selectedPosition when the request is built. For
     * example, approving a row whose id is 57 sends leave_id "57", approve_reject_status "1" and
     * leave_rejection_reason "", with every value as a string.
     */
    private void updateStatus() {
        showProgressDialog();
        Map<String, String> input = new HashMap<>();
        input.put("leave_id", String.valueOf(leaveRequests.get(selectedPosition).getId()));
        input.put("approve_reject_status", String.valueOf(status));
        input.put("approve_reject_user", RealmController.getUserId());
        input.put("leave_rejection_reason", commentString);

        // enqueue runs the call asynchronously; on Android, Retrofit delivers these callbacks on
        // the main thread, where the dialogs and toasts are used.
        RestClient.getInstance(context).approveOrRejectLeave(input).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                hideProgressDialog();
                // A non-successful HTTP response only hides the progress dialog; no message is
                // shown.
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        // optInt returns 0 when "status" is missing, which takes the failure
                        // branch; optString returns "" for a missing message.
                        int submitStatus = jsonObject.optInt("status");
                        String message = jsonObject.optString("message");
                        if (submitStatus == 1) {
                            // The adapter does not change its own list; it sets the static flag
                            // and, only when the host is LeaveRequestsActivity, asks that activity
                            // to reload.
                            LeaveManagement.isUpdated = true;
                            if (context instanceof LeaveRequestsActivity) {
                                ((LeaveRequestsActivity)context).getFilteredLeaves();
                            }
                            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // A network failure only hides the progress dialog, with no message to the user.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Inner holder whose fields are filled by ButterKnife.bind in the constructor, so they are
     * ready before onBindViewHolder uses them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.circularImage)
        ImageView imageView;
        @BindView(R.id.swipeLayout)
        SwipeLayout swipeLayout;
        @BindView(R.id.employeeName)
        TextView employeeName;
        @BindView(R.id.annualName)
        TextView annualName;
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.days)
        TextView days;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
