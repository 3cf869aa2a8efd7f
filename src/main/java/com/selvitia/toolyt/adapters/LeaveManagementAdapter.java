/*
 * Feeds an AdapterView with leave requests. Each row shows the requester's name, leave policy,
 * date range and day count, and its background is tinted by approval status. Tapping a row opens a
 * dialog styled with OverlayTheme. The dialog shows the same details plus the designation and,
 * when present, the leave reason. The adapter keeps the caller's list and context as given and
 * reads from that list on every call, so changes to the list show up the next time the widget asks
 * for rows.
 */
package com.selvitia.toolyt.adapters;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.realmDB.tables.LeaveRequestsRealm;

import java.util.List;

public class LeaveManagementAdapter extends BaseAdapter {

    Context mContext;
    List<LeaveRequestsRealm> mLeaveRequests;

    public LeaveManagementAdapter(Context mContext, List<LeaveRequestsRealm> mItems) {
        this.mLeaveRequests = mItems;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return mLeaveRequests.size();
    }

    @Override
    public LeaveRequestsRealm getItem(int position) {
        return mLeaveRequests.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns the record's own id rather than its position in the list.
        return mLeaveRequests.get(position).getId();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        LeaveRequestsRealm mItem = mLeaveRequests.get(position);

        // Inflates a new row on each call; passing parent with attachToRoot false lets the row's
        // layout params resolve against the list while the AdapterView itself adds the row.
        View v = LayoutInflater.from(mContext).inflate(R.layout.leave_management_row, parent, false);

        ImageView circularImage = (ImageView) v.findViewById(R.id.circularImage);

        SwipeLayout swipeLayout = (SwipeLayout) v.findViewById(R.id.swipeLayout);

        LinearLayout main_layout = (LinearLayout) v.findViewById(R.id.main_layout);

        TextView employeeName = (TextView) v.findViewById(R.id.employeeName);

        TextView annualName = (TextView) v.findViewById(R.id.annualName);

        TextView date = (TextView) v.findViewById(R.id.date);

        TextView days = (TextView) v.findViewById(R.id.days);

        employeeName.setText(mItem.getUserName());
        annualName.setText(mItem.getMasterLeavePolicy());
        date.setText(mItem.getLeaveDateRange());
        days.setText(mItem.getDaysLeaveTaken());

        //allow dragging from both edges
        swipeLayout.addDrag(SwipeLayout.DragEdge.Left, null);
        swipeLayout.addDrag(SwipeLayout.DragEdge.Right, null);

        int status = mItem.getApproveRejectsStatus();
        // Yellow is the fallback: only status 1 (green) and 2 (red) change it, so status 0 or any
        // other code leaves the row yellow.
        int color = R.color.pendingYellow;

        switch (status){
            //approved
            case 1:
                color=R.color.successGreen;
                break;
            //rejected
            case 2:
                color=R.color.rejectedRed;
                break;
        }

        // color holds a resource id, so it is resolved through the context's resources into an
        // actual colour value before being applied.
        main_layout.setBackgroundColor(mContext.getResources().getColor(color));

        // The listener sits on the swipe layout and captures mItem, so the dialog shows the
        // request that was bound to this row when getView ran.
        swipeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final Dialog bottomSheetDialog = new Dialog(mContext, R.style.OverlayTheme);
                // The title feature must be requested before setContentView, otherwise Android
                // rejects the call; a new dialog is built on every tap.
                bottomSheetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                View sheetView = LayoutInflater.from(mContext).inflate(R.layout.leave_request_dialog, null);
                bottomSheetDialog.setContentView(sheetView);

                // The dismiss area and the close icon both just dismiss the same dialog.
                LinearLayout layoutDismiss = (LinearLayout)sheetView.findViewById(R.id.layoutDismiss);

                layoutDismiss.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        bottomSheetDialog.dismiss();
                    }
                });

                ImageView close = (ImageView) sheetView.findViewById(R.id.close);

                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        bottomSheetDialog.dismiss();
                    }
                });

                TextView user_name = (TextView) sheetView.findViewById(R.id.user_name);
                TextView designation = (TextView) sheetView.findViewById(R.id.designation);
                TextView leave_policy = (TextView) sheetView.findViewById(R.id.leave_policy);
                TextView dateTV = (TextView) sheetView.findViewById(R.id.date);
                TextView daysTV = (TextView) sheetView.findViewById(R.id.days);
                TextView leave_reason = (TextView) sheetView.findViewById(R.id.leave_reason);
                LinearLayout reasonLayout = (LinearLayout) sheetView.findViewById(R.id.reasonLayout);

                user_name.setText(mItem.getUserName());
                designation.setText(mItem.getUserDesignation());
                leave_policy.setText(mItem.getMasterLeavePolicy());
                dateTV.setText(mItem.getLeaveDateRange());
                daysTV.setText(mItem.getDaysLeaveTaken());

                // An empty reason hides the whole reason block instead of showing a blank field;
                // getLeaveReason must not return null here, since isEmpty is called on it
                // directly.
                if(!mItem.getLeaveReason().isEmpty()) {
                    reasonLayout.setVisibility(View.VISIBLE);
                    leave_reason.setText(mItem.getLeaveReason());
                }
                else
                    reasonLayout.setVisibility(View.GONE);

                bottomSheetDialog.show();
            }
        });

        return v;
    }


}
