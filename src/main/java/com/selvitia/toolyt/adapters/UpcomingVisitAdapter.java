/*
 * Shows upcoming visits as RecyclerView rows and runs the check-in, timer, checkout, reschedule
 * and cancel dialogs opened by tapping a row. A tap picks a dialog from three things: the visit's
 * status, the active visit id given at construction, and the check-in and checkout flags stored in
 * Realm. The check-in dialog asks the server for a location restriction, and may ask the device
 * for its position, before it shows its buttons. Each state change is written to Realm through
 * commitData and then reported to the OnCheckInClickedListener, which must be registered before
 * any row is tapped. The visit list, the timer Handler and the views of the latest dialog live in
 * shared fields, so asynchronous callbacks only update the dialog opened last.
 */
package com.selvitia.toolyt.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.OrderAddActivity;
import com.selvitia.toolyt.activities.VisitScheduleActivityNew;
import com.selvitia.toolyt.activities.VisitUpdateActivity;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.apiResponseModels.StatusModel;
import com.selvitia.toolyt.fragments.InsightTodayFragment;
import com.selvitia.toolyt.models.CustomFieldsModel;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.realmDB.tables.VisitListRealm;
import com.selvitia.toolyt.service.VisitCheckInService;
import com.selvitia.toolyt.tracking.customLocation.CurrentLocationListener;
import com.selvitia.toolyt.tracking.customLocation.LocationUpdateCallback;
import com.selvitia.toolyt.ui.AppDialog;
import com.selvitia.toolyt.utilities.Config;
import com.selvitia.toolyt.utilities.CurrentLocationFetcher;
import com.selvitia.toolyt.utilities.Utils;

import io.realm.Realm;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpcomingVisitAdapter extends RecyclerView.Adapter<UpcomingVisitAdapter.MyViewHolder> {
    /**
     * visits and activity are static. Every adapter instance, and the static getCurrentItem and
     * getCustomFields, therefore read the list and activity stored by the most recent constructor.
     */
    static List<VisitListRealm> visits;
    static Activity activity;
    OnCheckInClickedListener mCallback;
    /**
     * Id of the visit that was already checked in when the adapter was built, or 0 for none. Only
     * the constructor sets it, so later clicks keep using that value until a new adapter is
     * created.
     */
    long checkInVisitId = 0;
    /**
     * Holds the Realm that commitData opens for a single write; it is null between writes unless a
     * write threw.
     */
    Realm realm;
    InsightTodayFragment insightTodayFragment;
    /**
     * showProgressDialog creates this lazily and hideProgressDialog resets it to null, so each
     * show after a hide builds a new dialog.
     */
    Dialog mProgressDialog;

    public UpcomingVisitAdapter(Activity activity, List<VisitListRealm> visits,
                                InsightTodayFragment insightTodayFragment,
                                long checkInVisitId) {
        this.visits = visits;
        this.activity = activity;
        this.insightTodayFragment = insightTodayFragment;
        this.checkInVisitId = checkInVisitId;
    }

    /**
     * Registers the receiver of check-in state changes. Every path that reaches
     * mCallback.onClicked needs this set first; otherwise that call throws NullPointerException.
     */
    public void OnCheckInClickedListener(OnCheckInClickedListener mCallback) {
        this.mCallback = mCallback;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row layout params from the
        // RecyclerView, while leaving the actual attaching to the RecyclerView.
        View itemView = LayoutInflater.from(activity).inflate(R.layout.upcoming_visits_adapter, parent, false);

        return new MyViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        final VisitListRealm visit = visits.get(position);

        holder.companyName.setText(visit.getCompanyName());
        String date = visit.getScheduleTime();

        // The same raw schedule time string is passed to both Utils helpers, and their results
        // fill the hour view and the time-format view separately.
        holder.tvTime.setText("" + Utils.getHourFromTime(date));
        Log.i("Hour", "" + Utils.getAMPMFromTime(date));
        holder.tv_format.setText("" + Utils.getAMPMFromTime(date));
        holder.tvComment.setText(visit.getVisitContent());
        holder.userName.setText(visit.getFullName());
        // A new horizontal LinearLayoutManager is set on each bind, so the nested along-with list
        // on every row scrolls sideways.
        holder.recyclerAlongWith.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        String recipientNames = visit.getAlongWithUsers();
        if (recipientNames != null) {
            if (!recipientNames.isEmpty()) {
                if (!recipientNames.equals("")) {
                    // The regex splits at each comma and drops the spaces around it, so "a , b,c"
                    // becomes [a, b, c]. Each name becomes one item of the nested list.
                    List<String> res = Arrays.asList(recipientNames.split("\\s*,\\s*"));
                    if (res.size() > 0) {
                        VisitsAlongWithAdapter adapter = new VisitsAlongWithAdapter(activity, res);
                        holder.recyclerAlongWith.setAdapter(adapter);
                    }
                }
            }
        }
        // The dialogs colour the same status type differently (0 orange, 1 green, 2 red), so
        // changing this row mapping does not change theirs.
        switch (visit.getStatusType()) {
            case 0:
                holder.tvStatus.setTextColor(activity.getResources().getColor(R.color.white));
                holder.tvStatus.setBackgroundResource(R.drawable.status_background_gray);
                break;
            case 1:
                holder.tvStatus.setTextColor(activity.getResources().getColor(R.color.white));
                holder.tvStatus.setBackgroundResource(R.drawable.status_background_orange);
                break;
            case 2:
                holder.tvStatus.setTextColor(activity.getResources().getColor(R.color.white));
                holder.tvStatus.setBackgroundResource(R.drawable.status_background_green);
                break;
        }
        // The padding values are raw pixels, not dp. The padding is set after
        // setBackgroundResource because a background drawable with its own padding replaces the
        // view's padding.
        holder.tvStatus.setPadding(16, 4, 16, 4);
        // The badge shows only for a non-empty lead status name. getLeadStatusName must not return
        // null here, since equals is called on its result.
        if (!visit.getLeadStatusName().equals("") && !visit.getLeadStatusName().isEmpty()) {
            holder.tvStatus.setVisibility(View.VISIBLE);
            holder.tvStatus.setText(visit.getLeadStatusName());
        } else {
            holder.tvStatus.setVisibility(View.GONE);
        }

        // Every row shows the same count, read from the fragment's static scheduleCount at bind
        // time. Rows that are already bound keep the old number until they are bound again.
        holder.tvTotalVisit.setText("+ " + InsightTodayFragment.scheduleCount + " " +
                RealmController.getLabel(13));
        holder.tvTotalVisit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A local broadcast with action showAllSchedules and isScheduled=true. Only
                // receivers registered with LocalBroadcastManager in this process get it.
                Intent intent = new Intent("showAllSchedules");
                intent.putExtra("isScheduled", true);
                LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no active visit: a pending visit (status 0) resumes a stored checkout
                // summary, resumes a stored check-in, or opens the check-in dialog; status 2 opens
                // the schedule screen; any other status does nothing. The resumed checkout summary
                // applies only under draft privilege.
                Intent intent = null;
                // if there is no active visit
                if (checkInVisitId == 0) {
                    switch (visit.getVisitStatus()) {

                        case 0: {
                            if (activity != null) {
                                if (RealmController.getPrivileges().isVisitDraftStatus()) {

                                    // Under draft privilege a stored checkout takes precedence
                                    // over a stored check-in. The record is reloaded from Realm by
                                    // id, but the list item's schedule time and date are copied
                                    // onto it and saved before the dialog shows it.
                                    if (RealmController.getVisitCheckOutEnabled(visit.getId()) == 1) {
                                        VisitListRealm checkOutVisit = RealmController.getCheckOutVisit(visit.getId());
                                        checkOutVisit.setScheduleTime(visit.getScheduleTime());
                                        checkOutVisit.setScheduleDate(visit.getScheduleDate());
                                        commitData(checkOutVisit);
                                        showCheckOutDialog(checkOutVisit, position, null);
                                    } else {
                                        if (RealmController.getVisitCheckInEnabled(visit.getId()) == 1) {
                                            // Resuming a stored check-in reports action 0 to the
                                            // listener again before the checkout dialog starts its
                                            // timer, so the listener sees this visit as checked in
                                            // once more.
                                            VisitListRealm checkInVisit = RealmController.getCheckInVisit(visit.getId());
                                            checkInVisit.setScheduleTime(visit.getScheduleTime());
                                            checkInVisit.setScheduleDate(visit.getScheduleDate());
                                            commitData(checkInVisit);
                                            mCallback.onClicked(checkInVisit.getId(), 0, activity);
                                            showCheckOutDialog(checkInVisit, position, null);
                                        } else {
                                            // Nothing is stored for this visit, so the full
                                            // check-in dialog opens and starts the
                                            // location-restriction request.
                                            showCheckInDialog(visit, position);
                                        }
                                    }
                                } else {
                                    // Without draft privilege a stored checkout is never looked
                                    // up; only a stored check-in resumes.
                                    if (RealmController.getVisitCheckInEnabled(visit.getId()) == 1) {
                                        VisitListRealm checkInVisit = RealmController.getCheckInVisit(visit.getId());
                                        checkInVisit.setScheduleTime(visit.getScheduleTime());
                                        checkInVisit.setScheduleDate(visit.getScheduleDate());
                                        commitData(checkInVisit);
                                        mCallback.onClicked(checkInVisit.getId(), 0, activity);
                                        showCheckOutDialog(checkInVisit, position, null);
                                    } else {
                                        showCheckInDialog(visit, position);
                                    }
                                }
                            }
                            break;
                        }
                        case 2:
                            // Status 2 builds an intent for the schedule screen. The intent is
                            // started after the outer if, and only when a branch like this one
                            // built it.
                            intent = new Intent(activity, VisitScheduleActivityNew.class);
                            intent.putExtra("is_summary", false);
                            intent.putExtra("position", position);
                            intent.putExtra("id", visit.getId());
                            intent.putExtra("content", visit.getScheduleContent());
                            intent.putExtra("customer_id", visit.getCustomerId());
                            intent.putExtra("https://services.toolyt.com/app/add_selfieimage", visit.getImage());
                            break;
                    }
                } else { // if there is an active visit
                    if (checkInVisitId == visit.getId()) {
                        // if checked in meeting is clicked
                        switch (visit.getVisitStatus()) {
                            case 0: {
                                if (activity != null) {

                                    // Tapping the active visit itself always opens the checkout
                                    // dialog. Whether that dialog shows a live timer or a summary
                                    // depends on the stored checkout flag.
                                    showCheckOutDialog(visit, position, null);
                                }
                                break;
                            }
                            case 2:
                                intent = new Intent(activity, VisitScheduleActivityNew.class);
                                intent.putExtra("is_summary", false);
                                intent.putExtra("position", position);
                                intent.putExtra("id", visit.getId());
                                intent.putExtra("content", visit.getScheduleContent());
                                intent.putExtra("customer_id", visit.getCustomerId());
                                intent.putExtra("https://services.toolyt.com/app/add_selfieimage", visit.getImage());
                                break;
                        }
                    } else {
                        // if other than active meeting is clicked
                        switch (visit.getVisitStatus()) {
                            case 0: {
                                // While another visit is active, a pending visit cannot be checked
                                // in. Under draft privilege it shows a stored checkout summary if
                                // one exists; otherwise only the reschedule dialog opens.
                                if (RealmController.getPrivileges().isVisitDraftStatus()) {
                                    if (RealmController.getVisitCheckOutEnabled(visit.getId()) == 1) {
                                        VisitListRealm checkOutVisit = RealmController.getCheckOutVisit(visit.getId());
                                        checkOutVisit.setScheduleTime(visit.getScheduleTime());
                                        checkOutVisit.setScheduleDate(visit.getScheduleDate());
                                        commitData(checkOutVisit);
                                        showCheckOutDialog(checkOutVisit, position, null);
                                    } else {
                                        showRescheduleDialog(visit, position);
                                    }
                                } else {
                                    showRescheduleDialog(visit, position);
                                }
                                break;
                            }
                            case 2:
                                intent = new Intent(activity, VisitScheduleActivityNew.class);
                                intent.putExtra("is_summary", false);
                                intent.putExtra("position", position);
                                intent.putExtra("id", visit.getId());
                                intent.putExtra("content", visit.getScheduleContent());
                                intent.putExtra("customer_id", visit.getCustomerId());
                                intent.putExtra("https://services.toolyt.com/app/add_selfieimage", visit.getImage());
                                break;
                        }
                    }
                }
                // intent is still null for status 0 and for unknown statuses; status 0 has already
                // shown its dialog above.
                if (intent != null)
                    activity.startActivity(intent);
            }


        });
    }

    /**
     * Any exception while creating or showing the dialog is swallowed without a trace, so callers
     * carry on with no spinner visible.
     */
    public void showProgressDialog() {
        try {
            if (mProgressDialog == null) {
                mProgressDialog = AppDialog.getProgress(activity);
            }
            mProgressDialog.show();
        } catch (Exception e) {

        }
    }

    public void hideProgressDialog() {
        try {
            if (mProgressDialog != null) {
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                // clearFlags removes FLAG_NOT_TOUCHABLE from the activity window so touches reach
                // the activity again. This runs only when a progress dialog had been created.
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                mProgressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for a cancel reason and posts the cancellation. On an accepted reply it rolls back this
     * visit's local check-in or checkout record, reports action 1 and refreshes the fragment's
     * overview.
     */
    private void cancelMeeting(final long visitModelId) {
        final Dialog dialog1 = new Dialog(activity, R.style.OverlayTheme);
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflaters = LayoutInflater.from(activity);

        View view3 = inflaters.inflate(R.layout.comments_popup, null);

        dialog1.setContentView(view3);
        final EditText comment = (EditText) dialog1.findViewById(R.id.comments);
        TextView title = (TextView) dialog1.findViewById(R.id.title);
        title.setText(activity.getString(R.string.add_reason));
        comment.setHint(activity.getString(R.string.reason));
        TextView submit = (TextView) dialog1.findViewById(R.id.submit);
        LinearLayout layoutDismiss = (LinearLayout) dialog1.findViewById(R.id.layoutDismiss);
        layoutDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }

        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A blank or whitespace-only reason keeps the popup open and shows a toast. The
                // reason that is sent is the untrimmed text.
                if (!comment.getText().toString().trim().isEmpty()) {
                    if (dialog1 != null)
                        dialog1.dismiss();

                    // The request body holds the company and user ids from Realm, the visit id as
                    // a decimal string, and the reason.
                    Map<String, String> map = new HashMap<>();
                    map.put("company_id", RealmController.getCompanyId());
                    map.put("user_id", RealmController.getUserId());
                    map.put("visit_id", String.valueOf(visitModelId));
                    map.put("cancel_reason", String.valueOf(comment.getText()));

                    showProgressDialog();

                    // Retrofit's enqueue runs the call off the main thread and, on Android,
                    // delivers onResponse or onFailure on the main thread, so the dialog and toast
                    // calls in them run on the UI thread.
                    RestClient.getInstance(activity).cancelMeeting(map).enqueue(new Callback<StatusModel>() {
                        @Override
                        public void onResponse(Call<StatusModel> call, Response<StatusModel> response) {
                            // The spinner is hidden before the body is parsed, so it goes away
                            // even if the handling below throws. Such exceptions, including a null
                            // body, are caught and only printed.
                            hideProgressDialog();
                            try {
                                if (response.isSuccessful()) {
                                    StatusModel statusModel = response.body();

                                    // Local flags are reset only when the status is 1. Any
                                    // successfully parsed body, whatever its status, shows the
                                    // server's message as a toast; a non-2xx reply shows nothing.
                                    if (statusModel.getStatus() == 1) {
                                        if (RealmController.getPrivileges().isVisitDraftStatus()) {
                                            // if visit checkout was enabled and canceled
                                            if (RealmController.getVisitCheckOutEnabled(visitModelId) == 1) {
                                                VisitListRealm checkOutVisit = RealmController.getCheckOutVisit(visitModelId);
                                                // The rollback clears the check-in location and both
                                                // flags but keeps the stored check-in and checkout
                                                // times, then saves the record and reports action 1.
                                                checkOutVisit.setCheckOutEnabled(0);
                                                checkOutVisit.setCheckInAddress("");
                                                checkOutVisit.setCheckInLat("");
                                                checkOutVisit.setCheckInLang("");
                                                checkOutVisit.setCheckInEnabled(0);
                                                commitData(checkOutVisit);
                                                mCallback.onClicked(checkOutVisit.getId(),
                                                        1, activity);
                                            } else {
                                                // if visit checkin was enabled and canceled
                                                if (RealmController.getVisitCheckInEnabled(visitModelId) == 1) {
                                                    VisitListRealm checkInVisit = RealmController.getCheckInVisit(visitModelId);
                                                    checkInVisit.setCheckOutEnabled(0);
                                                    checkInVisit.setCheckInAddress("");
                                                    checkInVisit.setCheckInLat("");
                                                    checkInVisit.setCheckInLang("");
                                                    checkInVisit.setCheckInEnabled(0);
                                                    commitData(checkInVisit);
                                                    mCallback.onClicked(checkInVisit.getId(),
                                                            1, activity);
                                                }
                                            }
                                        } else {
                                            // if visit checkin was enabled and canceled
                                            if (RealmController.getVisitCheckInEnabled(visitModelId) == 1) {
                                                VisitListRealm checkInVisit = RealmController.getCheckInVisit(visitModelId);
                                                checkInVisit.setCheckOutEnabled(0);
                                                checkInVisit.setCheckInAddress("");
                                                checkInVisit.setCheckInLat("");
                                                checkInVisit.setCheckInLang("");
                                                checkInVisit.setCheckInEnabled(0);
                                                commitData(checkInVisit);
                                                mCallback.onClicked(checkInVisit.getId(),
                                                        1, activity);
                                            }
                                        }
                                        // Runs for every accepted cancel, even when no local
                                        // record matched, so the fragment always reloads its
                                        // overview.
                                        insightTodayFragment.getOverviewDetails();
                                    }
                                    Toast.makeText(activity, statusModel.getMessage(), Toast.LENGTH_LONG).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<StatusModel> call, Throwable t) {
                            // A network failure only hides the spinner: no message is shown and
                            // local records are left unchanged.
                            hideProgressDialog();
                        }
                    });
                } else {
                    Toast.makeText(v.getContext(), activity.getString(R.string.enter_reason), Toast.LENGTH_LONG).show();
                }
            }
        });
        dialog1.show();
    }

    @Override
    public int getItemCount() {
        return visits.size();
    }

    /**
     * Returns null instead of throwing when the position is out of range or no list has been
     * stored, because every exception from get is caught.
     */
    public static VisitListRealm getCurrentItem(int position) {
        try {
            return visits.get(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns null when the position is at or past the end of the list, for example position 3 in
     * a list of size 3.
     */
    public static List<CustomFieldsModel> getCustomFields(int position) {
        if (visits.size() > position) {
            return visits.get(position).getCustomFields();
        } else {
            return null;
        }
    }


    /**
     * Builds the check-in dialog for a pending visit. Its action buttons stay hidden and the
     * inline spinner shows until getVisitRestriction, and possibly getLocation, call showCheckIn
     * or showNoVisitLocation on the shared fields assigned here.
     */
    private void showCheckInDialog(final VisitListRealm visitModel, final int position) {


        final Dialog dialog = new Dialog(activity, R.style.OverlayTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_visit_checkin);
        RecyclerView peopleList = (RecyclerView) dialog.findViewById(R.id.rv_checkin_people);
        TextView dateText = (TextView) dialog.findViewById(R.id.tv_checkIn_date);
        TextView timeText = (TextView) dialog.findViewById(R.id.tv_checkIn_time);
        TextView customerText = (TextView) dialog.findViewById(R.id.tv_checkIn_customer);
        TextView companyText = (TextView) dialog.findViewById(R.id.tv_checkIn_company);
        TextView addressText = (TextView) dialog.findViewById(R.id.tv_checkIn_address);
        TextView peopleCountText = (TextView) dialog.findViewById(R.id.tv_checkIn_people_count);
        // These three are fields, not locals, so the asynchronous restriction callbacks can reach
        // this dialog's views; the next check-in or reschedule dialog overwrites them.
        btnCheckin = (Button) dialog.findViewById(R.id.btn_visit_checkin);
        btnStart = (Button) dialog.findViewById(R.id.btn_visit_start_visit);
        tvNoVisitLocation = (TextView) dialog.findViewById(R.id.tv_no_visit_location);
        TextView rescheduleText = (TextView) dialog.findViewById(R.id.btn_visit_reschedule);
        TextView cancelText = (TextView) dialog.findViewById(R.id.btn_visit_cancel);
        TextView contentText = (TextView) dialog.findViewById(R.id.tv_visit_checkin_content);
        ImageView backImage = (ImageView) dialog.findViewById(R.id.iv_checkin_back);
        Button orderButton = (Button) dialog.findViewById(R.id.btn_visit_order);
        TableRow addressRow = (TableRow) dialog.findViewById(R.id.table_address);
        TableRow alongWithRow = (TableRow) dialog.findViewById(R.id.table_along_with);

        TextView createdByText = (TextView) dialog.findViewById(R.id.tv_created_by);
        TableRow createdByRow = (TableRow) dialog.findViewById(R.id.created_by_row);
        // assignedBy may be null. The resulting exception is caught and leaves the created-by row
        // as the layout defines it.
        try {
            if (visitModel.getAssignedBy().isEmpty()) {
                createdByRow.setVisibility(View.GONE);
            } else {
                createdByRow.setVisibility(View.VISIBLE);
                createdByText.setText(visitModel.getAssignedBy());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        checkinLayout = (LinearLayout) dialog.findViewById(R.id.checkin_layout);
        Button leadStatusButton = (Button) dialog.findViewById(R.id.btn_checkin_lead_status);
        checkInProgress = (ProgressBar) dialog.findViewById(R.id.checkIn_progress);

        // The address row is hidden when the address is empty; getAddress must not return null.
        if (!visitModel.getAddress().equals("") && !visitModel.getAddress().isEmpty()) {
            addressText.setText("" + visitModel.getAddress());
        } else {
            addressRow.setVisibility(View.GONE);
        }

        // The order button and its layout are shown only when the user has order-view privilege
        // and this visit's order privilege is 1; otherwise both are hidden.
        if (!RealmController.getPrivileges().isOrderView() || visitModel.getOrderPrivilege() != 1) {
            orderButton.setVisibility(View.GONE);
            checkinLayout.setVisibility(View.GONE);
        } else {
            checkinLayout.setVisibility(View.VISIBLE);
        }

        dateText.setText("" + Utils.getDayFromDate(visitModel.getScheduleDate()));
        timeText.setText("" + Utils.get12hrFromTime(visitModel.getScheduleTime()));
        customerText.setText("" + visitModel.getFullName());
        companyText.setText("" + visitModel.getCompanyName());

        // The lead status button is made visible only for a non-empty name; otherwise it keeps the
        // visibility the layout gives it.
        if (!visitModel.getLeadStatusName().equals("")) {
            leadStatusButton.setVisibility(View.VISIBLE);
            leadStatusButton.setText("" + visitModel.getLeadStatusName());
        }

        addressText.setText("" + visitModel.getAddress());
        contentText.setText("" + visitModel.getVisitContent());
        rescheduleText.setText(activity.getString(R.string.reschedule) + " " + RealmController.getLabel(13));
        switch (visitModel.getStatusType()) {

            case 0:
                leadStatusButton.setTextColor(activity.getResources().getColor(R.color.visits_orange));
                // setBackground exists from API 16. Older devices keep the layout's background and
                // get only the text colour.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    leadStatusButton.setBackground(activity.getResources().getDrawable(R.drawable.lead_details_button_orange));
                }
                break;
            case 1:
                leadStatusButton.setTextColor(activity.getResources().getColor(R.color.visits_green));
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    leadStatusButton.setBackground(activity.getResources().getDrawable(R.drawable.lead_details_button_green));
                }
                break;
            case 2:
                leadStatusButton.setTextColor(activity.getResources().getColor(R.color.visits_red));
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    leadStatusButton.setBackground(activity.getResources().getDrawable(R.drawable.lead_details_button_red));
                }
                break;
        }
        btnStart.setText(String.format(activity.getString(R.string.start) + " %s", RealmController.getLabel(13)));
        cancelText.setText(String.format(activity.getString(R.string.cancel) + " %s", RealmController.getLabel(13)));
        // If the location lookup later returns null or fails, a toast appears but the spinner
        // keeps showing and both buttons stay hidden.
        btnCheckin.setVisibility(View.GONE);
        btnStart.setVisibility(View.GONE);
        checkInProgress.setVisibility(View.VISIBLE);
        // This must run after btnCheckin is assigned above. The request captures the current
        // btnCheckin and compares it on reply to detect that a newer dialog replaced this one.
        getVisitRestriction(visitModel);
        peopleList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        String recipientNames = visitModel.getAlongWithUsers();
        if (recipientNames != null) {
            if (!recipientNames.isEmpty()) {
                if (!recipientNames.equals("")) {
                    List<String> res = Arrays.asList(recipientNames.split("\\s*,\\s*"));
                    if (res.size() > 0) {
                        VisitsAlongWithAdapter adapter = new VisitsAlongWithAdapter(activity, res);
                        peopleList.setAdapter(adapter);
                    }
                    // The count comes from the split result, so "a, b" gives "2" followed by the
                    // people string.
                    peopleCountText.setText(res.size() + " " + activity.getString(R.string.people));
                }
            } else {
                alongWithRow.setVisibility(View.GONE);
            }
        } else {
            alongWithRow.setVisibility(View.GONE);
        }
        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(activity, OrderAddActivity.class);
                i.putExtra("customer_id", visitModel.getCustomerId());
                i.putExtra(Config.CUSTOMER_NAME, visitModel.getCustomerName());
                i.putExtra("id", visitModel.getId());
                activity.startActivity(i);
            }
        });

        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed one second after the click, after the start of
                // VisitUpdateActivity below has been requested.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (dialog != null)
                            dialog.dismiss();
                    }
                }, 1000);
                // Start passes the status type as leadStatusId and sets IsFromUpcoming=true; the
                // schedule screen opened from a row tap gets neither extra.
                Intent intent = new Intent(activity, VisitUpdateActivity.class);
                intent.putExtra("is_summary", false);
                intent.putExtra("position", position);
                intent.putExtra("id", visitModel.getId());
                intent.putExtra("leadStatusId", visitModel.getStatusType());
                intent.putExtra("content", visitModel.getScheduleContent());
                intent.putExtra("customer_id", visitModel.getCustomerId());
                intent.putExtra("https://services.toolyt.com/app/add_selfieimage", visitModel.getImage());
                intent.putExtra("IsFromUpcoming", true);
                activity.startActivity(intent);
            }
        });

        btnCheckin.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    // With draft privilege, the device location is captured and reverse-geocoded
                    // into the check-in address. Without it, only the flags are set and no
                    // location is stored.
                    if (RealmController.getPrivileges().isVisitDraftStatus()) {
                        showProgressDialog();
                        CurrentLocationListener locationFetcher = new CurrentLocationListener(activity);
                        locationFetcher.getLocation(new LocationUpdateCallback() {
                            @Override
                            public void onLocation(Location location) {
                                // A null location leaves the visit unchanged and hides the
                                // progress dialog without any message.
                                if (location != null) {
                                    String address = CurrentLocationFetcher.getLocationName(activity, location);

                                    visitModel.setCheckOutEnabled(0);
                                    visitModel.setCheckInLat("" + location.getLatitude());
                                    visitModel.setCheckInLang("" + location.getLongitude());
                                    visitModel.setCheckInAddress(address);
                                    // After check-in the flags are checkInEnabled 1 and
                                    // checkOutEnabled 0. Later row taps read these back through
                                    // RealmController to resume this state.
                                    visitModel.setCheckInEnabled(1);
                                    commitData(visitModel);
                                    mCallback.onClicked(visitModel.getId(), 0, activity);
                                    // Passing this dialog makes showCheckOutDialog dismiss it one
                                    // second after the checkout dialog is shown.
                                    showCheckOutDialog(visitModel, position, dialog);
                                }
                                hideProgressDialog();
                            }

                            @Override
                            public void onError(String error) {
                                Toast.makeText(activity, activity.getString(R.string.location_not_available), Toast.LENGTH_LONG).show();
                                hideProgressDialog();
                            }

                            @Override
                            public void onAddress(String address) {

                            }
                        });

                    } else {
                        visitModel.setCheckOutEnabled(0);
                        visitModel.setCheckInEnabled(1);
                        commitData(visitModel);
                        mCallback.onClicked(visitModel.getId(), 0, activity);
                        showCheckOutDialog(visitModel, position, dialog);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        // Reschedule asks for a reason, then opens the schedule screen with is_cancel=true and
        // that reason. The check-in dialog is dismissed before the popup appears, so closing the
        // popup returns to the list.
        rescheduleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog1 = new Dialog(activity, R.style.OverlayTheme);
                dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);

                LayoutInflater inflaters = LayoutInflater.from(activity);
                View view3 = inflaters.inflate(R.layout.comments_popup, null);
                dialog1.setContentView(view3);
                final EditText comment = (EditText) dialog1.findViewById(R.id.comments);
                TextView title = (TextView) dialog1.findViewById(R.id.title);
                title.setText(activity.getString(R.string.add_reason));
                comment.setHint(activity.getString(R.string.reason));
                TextView submit = (TextView) dialog1.findViewById(R.id.submit);
                LinearLayout layoutDismiss = (LinearLayout) dialog1.findViewById(R.id.layoutDismiss);
                layoutDismiss.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog1.dismiss();
                    }

                });
                submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (!comment.getText().toString().trim().isEmpty()) {
                            if (dialog1 != null)
                                dialog1.dismiss();
                            Intent intent = new Intent(activity, VisitScheduleActivityNew.class);
                            intent.putExtra("is_summary", false);
                            intent.putExtra("is_cancel", true);
                            intent.putExtra("position", position);
                            intent.putExtra("id", visitModel.getId());
                            intent.putExtra("content", visitModel.getScheduleContent());
                            intent.putExtra("reason", comment.getText().toString());
                            intent.putExtra("customer_id", visitModel.getCustomerId());
                            intent.putExtra("https://services.toolyt.com/app/add_selfieimage", visitModel.getImage());
                            intent.putExtra("IsFromUpcoming", true);
                            activity.startActivity(intent);
                        } else {
                            Toast.makeText(v.getContext(), activity.getString(R.string.enter_reason), Toast.LENGTH_LONG).show();
                        }
                    }
                });
                dialog.dismiss();
                dialog1.show();
            }
        });

        // Cancel closes this dialog first and then opens the cancel-reason popup through
        // cancelMeeting.
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                cancelMeeting(visitModel.getId());
            }
        });
        dialog.show();
    }

    /**
     * State shared by all dialogs. The check-in buttons, the no-location text, the order layout
     * and the spinner point to the latest check-in or reschedule dialog, and tvTimer points to the
     * latest checkout dialog.
     */
    TextView tvTimer;
    TextView tvNoVisitLocation;
    Button btnCheckin, btnStart;
    /**
     * StartTime is the uptime at which the latest live checkout dialog started its timer. Nothing
     * in this class changes TimeBuff from 0, so the shown time is just the elapsed uptime.
     */
    long StartTime = 0, UpdateTime = 0, TimeBuff = 0, MillisecondTime;
    /**
     * A new Handler is created for each live checkout dialog. The dismiss listener and the
     * checkout button remove runnable from it.
     */
    Handler handler;
    int Seconds, Minutes, MilliSeconds;
    LinearLayout checkinLayout;
    ProgressBar checkInProgress;

    /**
     * One timer tick: works out the elapsed time, writes it as minutes:seconds into tvTimer, then
     * schedules the next tick 1000 ms later on handler.
     */
    public Runnable runnable = new Runnable() {

        public void run() {
            try {
                String startedTimeStamp = Config.getVisitStartedTime(activity);
                if (startedTimeStamp.equals("")) { // timer has not started yet
                    MillisecondTime = SystemClock.uptimeMillis() - StartTime;
                } else { // already timer has started => find running time
                    // The stored start is subtracted from uptimeMillis, so it must be an uptime
                    // value from the same boot. A non-numeric value throws; the exception is
                    // caught and no further tick is scheduled.
                    Long c = Long.valueOf(startedTimeStamp);
                    MillisecondTime = SystemClock.uptimeMillis() - c;
                }
                // Example: UpdateTime 125300 ms gives Seconds 125, then Minutes 2 and Seconds 5,
                // with MilliSeconds 300, shown as "2:05". Minutes never roll into hours, so 61
                // minutes shows as "61:00".
                UpdateTime = TimeBuff + MillisecondTime;
                Seconds = (int) (UpdateTime / 1000);
                Minutes = Seconds / 60;
                Seconds = Seconds % 60;
                MilliSeconds = (int) (UpdateTime % 1000);
                if (tvTimer != null) {
                    tvTimer.setText("" + Minutes + ":"
                            + String.format("%02d", Seconds));
                }
                // The tick reposts itself with no delay, so the text refreshes on every
                // message-loop pass until checkout or closing the dialog removes the callback. If
                // an exception is thrown earlier in the try, this line is skipped and the timer
                // stops.
                handler.postDelayed(this, 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    };

    /**
     * Opens the checkout dialog for a checked-in visit in one of two modes. It shows a summary of
     * stored check-in and checkout times when draft privilege and a stored checkout exist;
     * otherwise it runs a live timer. VisitCheckInService is started on every open, summary mode
     * included. checkInDialog, when not null, is the previous dialog to close.
     */
    private void showCheckOutDialog(VisitListRealm model, int position, Dialog checkInDialog) {

        activity.startService(new Intent(activity, VisitCheckInService.class));

        final Dialog checkinDialog = new Dialog(activity, R.style.OverlayTheme);
        checkinDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        checkinDialog.setContentView(R.layout.dialog_visit_checkout);
        TextView timeText = (TextView) checkinDialog.findViewById(R.id.tv_checkIn_time);
        TextView customerText = (TextView) checkinDialog.findViewById(R.id.tv_checkIn_customer);
        TextView companyText = (TextView) checkinDialog.findViewById(R.id.tv_checkIn_company);
        TextView addressText = (TextView) checkinDialog.findViewById(R.id.tv_checkIn_address);
        // This local btnCheckin hides the field of the same name, so restriction callbacks never
        // touch this dialog's button; here the button undoes the check-in.
        Button btnCheckin = (Button) checkinDialog.findViewById(R.id.btn_visit_checkin);
        Button btnStartVisit = (Button) checkinDialog.findViewById(R.id.btn_visit_start_visit);
        Button btnOrder = (Button) checkinDialog.findViewById(R.id.btn_visit_order);
        TextView rescheduleText = (TextView) checkinDialog.findViewById(R.id.btn_visit_reschedule);
        TextView cancelText = (TextView) checkinDialog.findViewById(R.id.btn_visit_cancel);
        tvTimer = (TextView) checkinDialog.findViewById(R.id.tv_checkIn_timer);
        TextView comments = (TextView) checkinDialog.findViewById(R.id.tv_checkIn_comments);
        ImageView backImage = (ImageView) checkinDialog.findViewById(R.id.iv_checkout_back);
        TableRow addressRow = (TableRow) checkinDialog.findViewById(R.id.row_address);
        ImageView cancelImage = (ImageView) checkinDialog.findViewById(R.id.iv_checkout_close);
        LinearLayout timeLayout = (LinearLayout) checkinDialog.findViewById(R.id.time_layout);
        LinearLayout buttonLayout = (LinearLayout) checkinDialog.findViewById(R.id.btn_layout);
        TextView tvCheckInTime = (TextView) checkinDialog.findViewById(R.id.tv_visit_checkin_time);
        TextView tvCheckOutTime = (TextView) checkinDialog.findViewById(R.id.tv_visit_checkout_time);
        ImageView deleteImage = (ImageView) checkinDialog.findViewById(R.id.iv_visit_checkout_delete);
        Button btnCheckout = (Button) checkinDialog.findViewById(R.id.btn_visit_checkout);
        TextView tvCheckInTxt = (TextView) checkinDialog.findViewById(R.id.tv_checkin_label);
        try {
            timeText.setText("" + Utils.get12hrFromTime(model.getScheduleTime()));
            customerText.setText("" + model.getFullName());
            companyText.setText("" + model.getCompanyName());
            addressText.setText("" + model.getAddress());
            comments.setText("" + model.getVisitContent());
            rescheduleText.setText(activity.getString(R.string.reschedule) + " " + RealmController.getLabel(13));
            btnStartVisit.setText(String.format(activity.getString(R.string.continue1) + " %s", RealmController.getLabel(13)));
            cancelText.setText(String.format(activity.getString(R.string.cancel) + " %s", RealmController.getLabel(13)));

            if (!model.getAddress().equals("") && !model.getAddress().isEmpty()) {
                addressText.setText("" + model.getAddress());
            } else {
                addressRow.setVisibility(View.GONE);
            }
            // The empty branch leaves the order button as the layout defines it. The button is
            // hidden unless both the order-view privilege and the visit's order privilege hold.
            if (RealmController.getPrivileges().isOrderView() && model.getOrderPrivilege() == 1) {

            } else {
                btnOrder.setVisibility(View.GONE);
            }

            if (RealmController.getPrivileges().isVisitDraftStatus()) {
                // Summary mode: the times come from the stored record, Utils.getCheckInTime turns
                // them into the text shown in the timer view, the checkout button is made visible,
                // and no timer runs.
                if (RealmController.getVisitCheckOutEnabled(model.getId()) == 1) {
                    timeLayout.setVisibility(View.VISIBLE);
                    buttonLayout.setVisibility(View.GONE);
                    // Html.fromHtml renders the label in bold, with the stored time on the next
                    // line.
                    String dateCheckInFormat = "<b>" +
                            activity.getString(R.string.check_in_at) + "</b><br />" + model.getCheckInTime();
                    String dateCheckOutFormat = "<b>" +
                            activity.getString(R.string.check_out_at) + "</b><br />" + model.getCheckOutTime();
                    tvCheckInTime.setText(Html.fromHtml(dateCheckInFormat));
                    tvCheckOutTime.setText(Html.fromHtml(dateCheckOutFormat));
                    tvTimer.setText(Utils.getCheckInTime(model.getCheckInTime(), model.getCheckOutTime()));
                    tvCheckInTxt.setText(activity.getString(R.string.check_in_duration));
                    btnCheckout.setVisibility(View.VISIBLE);

                } else {
                    // In live mode under draft privilege, the checkout button keeps the visibility
                    // its layout gives it; without draft privilege it is hidden below.
                    timeLayout.setVisibility(View.GONE);
                    buttonLayout.setVisibility(View.VISIBLE);
                    // handler is replaced on each open, after any tick still queued on the
                    // previous handler is removed.
                    if (handler != null) handler.removeCallbacks(runnable);
                    // Pending ticks are removed from the old handler before it is replaced, so a
                    // tick queued for an earlier dialog cannot keep running alongside this one.
                    handler = new Handler();
                    // The tick uses StartTime only when Config holds no visit start time.
                    StartTime = SystemClock.uptimeMillis();
                    // With a zero delay the first tick runs on the next message-loop pass, after
                    // this method has returned and the dialog has been shown.
                    handler.postDelayed(runnable, 0);
                    tvCheckInTxt.setText(activity.getString(R.string.checked_in));
                }
            } else {
                timeLayout.setVisibility(View.GONE);
                buttonLayout.setVisibility(View.VISIBLE);
                btnCheckout.setVisibility(View.GONE);
                if (handler != null) handler.removeCallbacks(runnable);
                handler = new Handler();
                StartTime = SystemClock.uptimeMillis();
                handler.postDelayed(runnable, 0);
                tvCheckInTxt.setText(activity.getString(R.string.checked_in));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Close and back only dismiss the dialog; the dismiss listener then stops the timer.
        cancelImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkinDialog.dismiss();
            }
        });
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkinDialog.dismiss();
            }
        });
        deleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Draft removal is offered only when a stored checkout exists, reloaded from
                    // Realm by id; otherwise the tap does nothing.
                    if (RealmController.getVisitCheckOutEnabled(model.getId()) == 1) {
                        VisitListRealm checkOutVisit = RealmController.getCheckOutVisit(model.getId());
                        showDraftRemoveDialog(checkOutVisit, checkinDialog);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        btnCheckout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // With no stored start time, check-in is set to now, so the shown duration
                    // starts at zero. Otherwise Config's check-in time is parsed as a long and
                    // formatted as epoch milliseconds; a non-numeric value throws and the catch
                    // leaves the dialog unchanged.
                    String checkInTime = "";
                    String startedTimeStamp = Config.getVisitStartedTime(activity);
                    if (startedTimeStamp.equals("")) { // timer has not started yet
                        checkInTime = new SimpleDateFormat("HH:mm:ss").format(Calendar.getInstance().getTime());
                    } else { // timer already running => use the stored check-in time
                        Long c = Long.valueOf(startedTimeStamp);
                        String checkInTimeStamp = Config.getCheckInTime(activity);
                        Long checkInCTime = Long.parseLong(checkInTimeStamp);
                        checkInTime = new SimpleDateFormat("HH:mm:ss").format(checkInCTime);
                    }
                    // Both times are HH:mm:ss strings in the device's default time zone, for
                    // example 09:05:00 and 09:47:30, and they are stored on the model as they are.
                    String checkOutTime = new SimpleDateFormat("HH:mm:ss").format(Calendar.getInstance().getTime());
                    String dateCheckInFormat = "<b>" +
                            activity.getString(R.string.check_in_at) + "</b><br />" + checkInTime;
                    String dateCheckOutFormat = "<b>" +
                            activity.getString(R.string.check_out_at) + "</b><br />" + checkOutTime;
                    tvCheckInTime.setText(Html.fromHtml(dateCheckInFormat));
                    tvCheckOutTime.setText(Html.fromHtml(dateCheckOutFormat));
                    tvTimer.setText(Utils.getCheckInTime(checkInTime, checkOutTime));
                    tvCheckInTxt.setText(activity.getString(R.string.check_in_duration));

                    model.setCheckInTime(checkInTime);
                    model.setCheckOutTime(checkOutTime);
                    // After checkout the flags are checkOutEnabled 1 and checkInEnabled 0. The
                    // summary mode above reads these back the next time this visit's dialog opens.
                    model.setCheckOutEnabled(1);
                    model.setCheckInEnabled(0);
                    commitData(model);
                    mCallback.onClicked(model.getId(), 1, activity);
                    timeLayout.setVisibility(View.VISIBLE);
                    buttonLayout.setVisibility(View.GONE);
                    // Ticks and the service are stopped only after the save and the listener call.
                    // The dialog stays open and switches to the summary layout.
                    if (handler != null) handler.removeCallbacks(runnable);
                    activity.stopService(new Intent(activity, VisitCheckInService.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        btnOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(activity, OrderAddActivity.class);
                i.putExtra("customer_id", model.getCustomerId());
                i.putExtra(Config.CUSTOMER_NAME, model.getCustomerName());
                i.putExtra("id", model.getId());
                activity.startActivity(i);
            }
        });
        // Continue closes this dialog, which stops the timer through the dismiss listener, and
        // opens VisitUpdateActivity with the same extras as Start in the check-in dialog.
        btnStartVisit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkinDialog.dismiss();
                Intent intent = new Intent(activity, VisitUpdateActivity.class);
                intent.putExtra("is_summary", false);
                intent.putExtra("leadStatusId", model.getStatusType());
                intent.putExtra("position", position);
                intent.putExtra("id", model.getId());
                intent.putExtra("content", model.getScheduleContent());
                intent.putExtra("customer_id", model.getCustomerId());
                intent.putExtra("https://services.toolyt.com/app/add_selfieimage", model.getImage());
                intent.putExtra("IsFromUpcoming", true);
                activity.startActivity(intent);
            }
        });
        btnCheckin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Undo check-in clears the location and both flags, saves, reports action 1 and
                // closes the dialog. Stored check-in and checkout times are left as they are.
                model.setCheckInAddress("");
                model.setCheckInLat("");
                model.setCheckInLang("");
                model.setCheckOutEnabled(0);
                model.setCheckInEnabled(0);
                commitData(model);
                mCallback.onClicked(model.getId(), 1, activity);
                checkinDialog.dismiss();
            }
        });
        // Uses the same reason popup and schedule-screen extras as the check-in dialog's
        // reschedule; the popup appears after this dialog is dismissed.
        rescheduleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog1 = new Dialog(activity, R.style.OverlayTheme);
                dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);

                LayoutInflater inflaters = LayoutInflater.from(activity);
                View view3 = inflaters.inflate(R.layout.comments_popup, null);
                dialog1.setContentView(view3);
                final EditText comment = (EditText) dialog1.findViewById(R.id.comments);
                TextView title = (TextView) dialog1.findViewById(R.id.title);
                title.setText(activity.getString(R.string.add_reason));
                comment.setHint(activity.getString(R.string.reason));
                TextView submit = (TextView) dialog1.findViewById(R.id.submit);
                submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (!comment.getText().toString().trim().isEmpty()) {
                            if (dialog1 != null)
                                dialog1.dismiss();
                            Intent intent = new Intent(activity, VisitScheduleActivityNew.class);
                            intent.putExtra("is_summary", false);
                            intent.putExtra("is_cancel", true);
                            intent.putExtra("position", position);
                            intent.putExtra("id", model.getId());
                            intent.putExtra("content", model.getScheduleContent());
                            intent.putExtra("reason", comment.getText().toString());
                            intent.putExtra("customer_id", model.getCustomerId());
                            intent.putExtra("https://services.toolyt.com/app/add_selfieimage", model.getImage());
                            intent.putExtra("IsFromUpcoming", true);
                            activity.startActivity(intent);
                        } else {
                            Toast.makeText(v.getContext(), activity.getString(R.string.enter_reason), Toast.LENGTH_LONG).show();
                        }
                    }
                });
                checkinDialog.dismiss();
                dialog1.show();
            }
        });
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkinDialog.dismiss();
                cancelMeeting(model.getId());
            }
        });
        // Every way of closing this dialog, including close, back, continue, reschedule and
        // cancel, removes pending ticks from the current handler.
        checkinDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (handler != null) handler.removeCallbacks(runnable);
            }
        });
        checkinDialog.show();
        // The replaced check-in dialog is dismissed one second after this dialog is shown. Callers
        // from a row tap pass null, so nothing is closed.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (checkInDialog != null)
                    checkInDialog.dismiss();
            }
        }, 1000);
    }

    /**
     * Writes the model through a short-lived default Realm: any instance left open is closed, a
     * new one is opened, insertOrUpdate writes the object in a transaction, and the instance is
     * closed. Failures are only printed, and callers go on to notify the listener either way.
     */
    private void commitData(final VisitListRealm model) {
        try {
            if (realm != null) {
                realm.close();
                realm = null;
            }
            realm = Realm.getDefaultInstance();

            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.insertOrUpdate(model);
                }
            });

            // Closing after the transaction means no Realm stays open between writes. If
            // executeTransaction throws, this step is skipped, and the open instance is closed at
            // the start of the next call.
            if (realm != null) {
                realm.close();
                realm = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Confirms removal of a stored checkout. Submit clears both flags and both times, saves,
     * reports action 1, and closes both the confirmation and the checkout dialog.
     */
    private void showDraftRemoveDialog(final VisitListRealm model, final Dialog checkoutDialog) {
        final Dialog dialog1 = new Dialog(activity, R.style.OverlayTheme);
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.setContentView(R.layout.dot_alert);
        TextView submit = (TextView) dialog1.findViewById(R.id.submit);
        TextView cancel = (TextView) dialog1.findViewById(R.id.cancel);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    model.setCheckInEnabled(0);
                    model.setCheckOutEnabled(0);
                    model.setCheckInTime("");
                    model.setCheckOutTime("");
                    commitData(model);
                    mCallback.onClicked(model.getId(), 1, activity);
                    dialog1.dismiss();
                    checkoutDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });
        dialog1.show();
    }

    /**
     * Asks the server whether check-in is limited to the visit location for this company. Only
     * status 1 with visitRestrictionEnable 2 leads to a location comparison; other statuses and
     * HTTP errors show the buttons at once.
     */
    private void getVisitRestriction(final VisitListRealm visitModel) {
        // Capturing the current button lets both callbacks recognise a reply for an older dialog,
        // since any check-in or reschedule dialog opened later replaces btnCheckin.
        final Button requestButton = btnCheckin;
        Map<String, String> map = new HashMap<>();
        map.put("company_id", RealmController.getCompanyId());
        RestClient.getInstance(activity).getVisitRestrictionDetails(map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A reply for a dialog that has since been replaced is ignored and no view is
                // touched.
                if (requestButton != btnCheckin) return;
                // On a JSON or IO error, none of the show methods run. The spinner then stays
                // and the check-in button stays hidden.
                if (response.isSuccessful()) {
                    JSONObject jObject = null;
                    try {
                        jObject = new JSONObject(response.body().string());
                        int status = jObject.optInt("status");
                        int visitRestrictionEnable = jObject.optInt("visitRestrictionEnable");
                        // optInt returns 0 for a missing or non-numeric key, so a reply without
                        // visitRestrictionDistance gives a limit of 0.
                        int visitRestrictionDistance = jObject.optInt("visitRestrictionDistance");

                        if (status == 1) {
                            if (visitRestrictionEnable == 2) {
                                // The schedule coordinates are used first, with double-quote
                                // characters removed. The customer coordinates are the fallback,
                                // and when neither is present the restriction is skipped.
                                String visitLatlng = visitModel.getScheduleLatLng() == null ? "" : visitModel.getScheduleLatLng().replace("\"", "");
                                String customerLatLng = visitModel.getCustomerLatLng();
                                if (visitLatlng.equals("") || visitLatlng == null) {
                                    if (customerLatLng == null || customerLatLng.equals("")) {
                                        showCheckIn();
                                    } else {
                                        // The coordinates are split at the comma with the spaces
                                        // around it removed. A bad number or a missing longitude
                                        // goes to the NumberFormatException or
                                        // IndexOutOfBoundsException handler, which shows the
                                        // buttons.
                                        String[] visitLatLong = customerLatLng.split("\\s*,\\s*");
                                        Location visitLocation = new Location(LocationManager.GPS_PROVIDER);
                                        visitLocation.setLatitude(Double.parseDouble(visitLatLong[0]));
                                        visitLocation.setLongitude(Double.parseDouble(visitLatLong[1]));
                                        getLocation(visitLocation, visitModel, visitRestrictionDistance);
                                    }
                                } else {
                                    String[] visitLatLong = visitLatlng.split("\\s*,\\s*");
                                    Location visitLocation = new Location(LocationManager.GPS_PROVIDER);
                                    visitLocation.setLatitude(Double.parseDouble(visitLatLong[0]));
                                    visitLocation.setLongitude(Double.parseDouble(visitLatLong[1]));
                                    getLocation(visitLocation, visitModel, visitRestrictionDistance);
                                }
                            } else {
                                showCheckIn();
                            }
                        } else {
                            showCheckIn();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (NumberFormatException | IndexOutOfBoundsException e) {
                        e.printStackTrace();
                        showCheckIn();
                    }
                } else {
                    showCheckIn();
                }
            }


            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // The progress dialog is hidden even for a stale request, but the buttons are
                // shown only for the dialog that started it.
                hideProgressDialog();
                if (requestButton == btnCheckin) showCheckIn();
            }
        });
    }

    /**
     * Gets the device's current position and compares its distance in metres from the visit
     * location with the restriction distance. Example: with a limit of 100, 150 m shows the
     * not-at-location message and 80 m shows the buttons. A limit of 0 blocks every position,
     * because distanceTo is never negative.
     */
    public void getLocation(final Location visitLocation, final VisitListRealm visitModel, final int visitRestrictionDistance) {

        final Button requestButton = btnCheckin;
        CurrentLocationListener locationFetcher = new CurrentLocationListener(activity);
        locationFetcher.getLocation(new LocationUpdateCallback() {
            @Override
            public void onLocation(Location location) {
                if (requestButton != btnCheckin) return;
                // A null fix shows a toast and hides the progress dialog, but the inline spinner
                // keeps showing and both buttons stay hidden.
                if (location == null) {
                    Toast.makeText(activity, activity.getString(R.string.location_not_available), Toast.LENGTH_LONG).show();
                    hideProgressDialog();
                    return;
                }
                if (location.distanceTo(visitLocation) >= visitRestrictionDistance) {
                    showNoVisitLocation(visitModel);
                } else {
                    showCheckIn();
                }
            }

            @Override
            public void onError(String error) {
                // On error a toast appears and the inline spinner keeps showing, with both buttons
                // still hidden.
                Toast.makeText(activity, activity.getString(R.string.location_not_available), Toast.LENGTH_LONG).show();
                hideProgressDialog();
            }

            @Override
            public void onAddress(String address) {

            }
        });
    }

    /**
     * Shows the check-in and start buttons and the order layout of the latest dialog. Each field
     * is null-checked because none of them is set until a check-in or reschedule dialog has been
     * opened.
     */
    private void showCheckIn() {
        if (checkInProgress != null) {
            checkInProgress.setVisibility(View.GONE);
        }
        if (tvNoVisitLocation != null) {
            tvNoVisitLocation.setVisibility(View.GONE);
        }
        if (btnStart != null) {
            btnStart.setVisibility(View.VISIBLE);
        }
        if (btnCheckin != null) {
            btnCheckin.setVisibility(View.VISIBLE);
        }
        if (checkinLayout != null) {
            checkinLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Blocks check-in away from the visit location: both buttons are hidden and the message is
     * shown. The order layout stays visible only when the order privileges allow it.
     */
    private void showNoVisitLocation(VisitListRealm visitModel) {
        if (RealmController.getPrivileges().isOrderView() && visitModel.getOrderPrivilege() == 1) {
            if (checkinLayout != null) {
                checkinLayout.setVisibility(View.VISIBLE);
            }
        } else {
            if (checkinLayout != null) {
                checkinLayout.setVisibility(View.GONE);
            }
        }

        if (checkInProgress != null) {
            checkInProgress.setVisibility(View.GONE);
        }
        if (btnStart != null) {
            btnStart.setVisibility(View.GONE);
        }
        if (btnCheckin != null) {
            btnCheckin.setVisibility(View.GONE);
        }
        if (tvNoVisitLocation != null) {
            tvNoVisitLocation.setVisibility(View.VISIBLE);
        }
        // The message joins the not-in string, the label from RealmController.getLabel(13) and the
        // location string, separated by spaces.
        tvNoVisitLocation.setText(String.format(activity.getString(R.string.you_are_not_in) + " %s " + activity.getString(R.string.location),
                RealmController.getLabel(13)));
    }

    /**
     * Builds the check-in layout for a pending visit while another visit is active. The check-in
     * and start buttons and the spinner are hidden and no restriction request is made, leaving
     * reschedule, cancel, order and back.
     */
    private void showRescheduleDialog(final VisitListRealm visitModel, final int position) {

        final Dialog dialog = new Dialog(activity, R.style.OverlayTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_visit_checkin);
        RecyclerView peopleList = (RecyclerView) dialog.findViewById(R.id.rv_checkin_people);
        TextView dateText = (TextView) dialog.findViewById(R.id.tv_checkIn_date);
        TextView timeText = (TextView) dialog.findViewById(R.id.tv_checkIn_time);
        TextView customerText = (TextView) dialog.findViewById(R.id.tv_checkIn_customer);
        TextView companyText = (TextView) dialog.findViewById(R.id.tv_checkIn_company);
        TextView addressText = (TextView) dialog.findViewById(R.id.tv_checkIn_address);
        TextView peopleCountText = (TextView) dialog.findViewById(R.id.tv_checkIn_people_count);
        // These assignments replace the shared fields, so a restriction reply still pending for an
        // earlier check-in dialog is dropped when it arrives.
        btnCheckin = (Button) dialog.findViewById(R.id.btn_visit_checkin);
        btnStart = (Button) dialog.findViewById(R.id.btn_visit_start_visit);
        tvNoVisitLocation = (TextView) dialog.findViewById(R.id.tv_no_visit_location);
        TextView rescheduleText = (TextView) dialog.findViewById(R.id.btn_visit_reschedule);
        TextView cancelText = (TextView) dialog.findViewById(R.id.btn_visit_cancel);
        TextView contentText = (TextView) dialog.findViewById(R.id.tv_visit_checkin_content);
        ImageView backImage = (ImageView) dialog.findViewById(R.id.iv_checkin_back);
        Button orderButton = (Button) dialog.findViewById(R.id.btn_visit_order);
        checkinLayout = (LinearLayout) dialog.findViewById(R.id.checkin_layout);
        Button leadStatusButton = (Button) dialog.findViewById(R.id.btn_checkin_lead_status);
        checkInProgress = (ProgressBar) dialog.findViewById(R.id.checkIn_progress);

        dateText.setText("" + Utils.getDayFromDate(visitModel.getScheduleDate()));
        timeText.setText("" + Utils.get12hrFromTime(visitModel.getScheduleTime()));
        customerText.setText("" + visitModel.getFullName());
        companyText.setText("" + visitModel.getCompanyName());
        rescheduleText.setText(activity.getString(R.string.reschedule) + " " + RealmController.getLabel(13));

        if (!visitModel.getLeadStatusName().equals("")) {
            leadStatusButton.setVisibility(View.VISIBLE);
            leadStatusButton.setText("" + visitModel.getLeadStatusName());
        }

        addressText.setText("" + visitModel.getAddress());
        contentText.setText("" + visitModel.getVisitContent());
        switch (visitModel.getStatusType()) {

            case 0:
                leadStatusButton.setTextColor(activity.getResources().getColor(R.color.visits_orange));
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    leadStatusButton.setBackground(activity.getResources().getDrawable(R.drawable.lead_details_button_orange));
                }
                break;
            case 1:
                leadStatusButton.setTextColor(activity.getResources().getColor(R.color.visits_green));
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    leadStatusButton.setBackground(activity.getResources().getDrawable(R.drawable.lead_details_button_green));
                }
                break;
            case 2:
                leadStatusButton.setTextColor(activity.getResources().getColor(R.color.visits_red));
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    leadStatusButton.setBackground(activity.getResources().getDrawable(R.drawable.lead_details_button_red));
                }
                break;
        }
        cancelText.setText(String.format(activity.getString(R.string.cancel) + " %s", RealmController.getLabel(13)));
        // No request will show these later; this dialog offers no check-in or start action.
        btnCheckin.setVisibility(View.GONE);
        btnStart.setVisibility(View.GONE);
        checkInProgress.setVisibility(View.GONE);
        peopleList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        String recipientNames = visitModel.getAlongWithUsers();
        if (recipientNames != null) {
            if (!recipientNames.isEmpty()) {
                if (!recipientNames.equals("")) {
                    List<String> res = Arrays.asList(recipientNames.split("\\s*,\\s*"));
                    if (res.size() > 0) {
                        VisitsAlongWithAdapter adapter = new VisitsAlongWithAdapter(activity, res);
                        peopleList.setAdapter(adapter);
                    }
                    peopleCountText.setText(res.size() + " " + activity.getString(R.string.people));
                }
            }
        }
        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(activity, OrderAddActivity.class);
                i.putExtra("customer_id", visitModel.getCustomerId());
                i.putExtra(Config.CUSTOMER_NAME, visitModel.getCustomerName());
                i.putExtra("id", visitModel.getId());
                activity.startActivity(i);
            }
        });
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        rescheduleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog1 = new Dialog(activity, R.style.OverlayTheme);
                dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);

                LayoutInflater inflaters = LayoutInflater.from(activity);
                View view3 = inflaters.inflate(R.layout.comments_popup, null);
                dialog1.setContentView(view3);
                final EditText comment = (EditText) dialog1.findViewById(R.id.comments);
                TextView title = (TextView) dialog1.findViewById(R.id.title);
                title.setText(activity.getString(R.string.add_reason));
                comment.setHint(activity.getString(R.string.reason));
                TextView submit = (TextView) dialog1.findViewById(R.id.submit);
                LinearLayout layoutDismiss = (LinearLayout) dialog1.findViewById(R.id.layoutDismiss);
                layoutDismiss.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog1.dismiss();
                    }

                });
                submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (!comment.getText().toString().trim().isEmpty()) {
                            if (dialog1 != null)
                                dialog1.dismiss();
                            Intent intent = new Intent(activity, VisitScheduleActivityNew.class);
                            intent.putExtra("is_summary", false);
                            intent.putExtra("is_cancel", true);
                            intent.putExtra("position", position);
                            intent.putExtra("id", visitModel.getId());
                            intent.putExtra("content", visitModel.getScheduleContent());
                            intent.putExtra("reason", comment.getText().toString());
                            intent.putExtra("customer_id", visitModel.getCustomerId());
                            intent.putExtra("https://services.toolyt.com/app/add_selfieimage", visitModel.getImage());
                            intent.putExtra("IsFromUpcoming", true);
                            activity.startActivity(intent);
                        } else {
                            Toast.makeText(v.getContext(), activity.getString(R.string.enter_reason), Toast.LENGTH_LONG).show();
                        }
                    }
                });
                dialog.dismiss();
                dialog1.show();
            }
        });

        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                cancelMeeting(visitModel.getId());
            }
        });
        dialog.show();
    }

    /**
     * In this class, action is 0 when a visit becomes checked in and 1 when a check-in or checkout
     * is ended, cancelled or cleared; the context passed is always the adapter's activity.
     * onCompleteVisitClicked is never called from this class.
     */
    public interface OnCheckInClickedListener {
        void onClicked(long visitId, int action, Context context);

        void onCompleteVisitClicked(VisitListRealm visitSchedule);

    }

    /**
     * The field names and ids must match the binding class, which writes these package-private
     * fields directly.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_company_name)
        TextView companyName;
        @BindView(R.id.tv_user_name)
        TextView userName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.time_format)
        TextView tv_format;
        @BindView(R.id.txt_status)
        TextView tvStatus;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.txt_total_upcoming_visit)
        TextView tvTotalVisit;
        @BindView(R.id.recyclerAlongWith)
        RecyclerView recyclerAlongWith;

        MyViewHolder(View view) {
            super(view);
            // ButterKnife.bind looks up UpcomingVisitAdapter$MyViewHolder_ViewBinding and fills
            // the annotated fields from the row view, throwing if a required id is missing.
            ButterKnife.bind(this, view);
        }
    }

}
