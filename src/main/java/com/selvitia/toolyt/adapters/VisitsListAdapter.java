/*
 * Feeds a RecyclerView with scheduled visits and drives the check-in flow for each row.
 * onBindViewHolder fills a swipe row from a VisitListRealm and shows its contact actions. A tap
 * opens the check-in dialog, the check-out dialog or the reschedule dialog, chosen from the visit
 * status and checkInVisitId. The dialogs share adapter fields (buttons, progress bar, timer text,
 * Handler), so network callbacks, location callbacks and the one-second timer runnable update
 * whichever dialog was opened last. Visit changes are written to Realm through commitData and
 * reported through mCallback.
 */
package com.selvitia.toolyt.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Html;
import android.text.InputType;
import android.text.method.ScrollingMovementMethod;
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.chauthai.swipereveallayout.ViewBinderHelper;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.BaseActivity;
import com.selvitia.toolyt.activities.LeadDetailsActivity;
import com.selvitia.toolyt.activities.OrderAddActivity;
import com.selvitia.toolyt.activities.VisitCalendarActivity;
import com.selvitia.toolyt.activities.VisitCustomersActivity;
import com.selvitia.toolyt.activities.VisitUpdateActivity;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.apiResponseModels.StatusModel;
import com.selvitia.toolyt.fragments.VisitsFragment;
import com.selvitia.toolyt.models.CustomFieldsModel;
import com.selvitia.toolyt.models.CustomModel;
import com.selvitia.toolyt.models.ScheduleVisits;
import com.selvitia.toolyt.popups.AssignToPopup;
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
import java.util.ArrayList;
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

public class VisitsListAdapter extends RecyclerView.Adapter<VisitsListAdapter.MyViewHolder> {

    /**
     * Used as the context for inflating views and for dialogs, intents and toasts. The Activity
     * must stay alive while dialogs and network callbacks started by this adapter are pending.
     */
    Activity activity;
    /**
     * Set only by the first constructor. cancelMeeting reloads the list through it only when it is
     * a VisitsFragment, so with the second constructor that reload is skipped.
     */
    Fragment fragment;
    /**
     * Static, so getCurrentItem and getCustomFields read the list of the adapter last
     * constructed or tapped. Each adapter counts and binds its own visitList.
     */
    static List<VisitListRealm> visits;
    /**
     * The list this adapter counts and binds. It is the list object passed in, assigned by
     * reference, so the owner's later changes to it show here once the adapter is notified.
     */
    List<VisitListRealm> visitList;
    /**
     * A value of 1 puts the visit date in the row's date view. Any other value puts the 12-hour
     * time there instead.
     */
    int from = 0;
    String visitUpdateType = "Check In";
    /**
     * Timer text view of the most recently created row holder, because each MyViewHolder
     * constructor overwrites it. onBindViewHolder hides it when the bound row is not the
     * checked-in visit.
     */
    TextView tvCheckinTimer;

    /**
     * Keeps the open or closed swipe state of every row, keyed by visit id, across rebinds.
     */
    private final ViewBinderHelper viewBinderHelper = new ViewBinderHelper();

    /**
     * Reports check-in state changes to the owner. Passed as the second argument of onClicked: 0
     * after a check-in, 1 after a check-out, cancel or undo, and -1 after a draft is removed.
     */
    public interface OnCheckInClickedListener {
        void onClicked(long visitId, int checkInEnabled);

        void onCompleteVisitClicked(VisitListRealm visitModel);
    }

    OnCheckInClickedListener mCallback;

    /**
     * Registers the listener. Tap handlers and dialogs call mCallback without a null check, so
     * register it before the list can be clicked.
     */
    public void OnCheckInClickedListener(OnCheckInClickedListener mCallback) {
        this.mCallback = mCallback;
    }

    /**
     * showProgressDialog creates this lazily and hideProgressDialog sets it back to null, so every
     * show after a hide builds a new dialog.
     */
    Dialog mProgressDialog;

    /**
     * Point at the buttons of the latest check-in or reschedule dialog. showCheckIn and
     * showNoVisitLocation, which run from asynchronous callbacks, use them to switch the buttons
     * on or off.
     */
    Button btnCheckin, btnStart;
    /**
     * Note of the latest check-in or reschedule dialog. It holds either the already-checked-in
     * text or the not-in-location text.
     */
    TextView tvNoVisitLocation;
    Realm realm;
    String startLabel = String.format("Start %s", RealmController.getLabel(13));
    /**
     * Id of the visit that is checked in now, or 0L when none is. It chooses the tap branch and
     * decides which row starts the ticking timer.
     */
    long checkInVisitId = 0L;
    /**
     * Posts the timer runnable. Each timer start creates a new Handler here, and removeCallbacks
     * acts only on the instance held at that moment.
     */
    Handler handler;
    Dialog dialog1;
    /**
     * Timer text in the latest check-out dialog. runnable writes the elapsed time into it once a
     * second while it is non-null.
     */
    TextView tvTimer;
    LinearLayout checkinLayout;
    /**
     * Spinner of the latest check-in dialog. It stays visible until the restriction check reaches
     * showCheckIn or showNoVisitLocation.
     */
    ProgressBar checkInProgress;
    /**
     * Timer state that runnable reads and writes. StartTime is the uptime when the timer began,
     * MillisecondTime is the elapsed part, and UpdateTime is that plus TimeBuff, which this class
     * leaves at 0.
     */
    long MillisecondTime, StartTime, TimeBuff, UpdateTime = 0L;
    /**
     * runnable splits UpdateTime into whole minutes and the seconds left over. showTimer reads
     * Minutes and Seconds from here.
     */
    int Seconds, Minutes, MilliSeconds;
    /**
     * Refreshed from the privileges on every bind. Call and message are hidden when the matching
     * mask flag is on and outbound calling is off.
     */
    boolean leadMobileMask = false, customerMobileMask = false, outboundEnabled = true;

    /**
     * The same list object backs both the static visits and visitList. Pass 0L as checkInVisitId
     * when no visit is checked in, because that value selects the check-in branch on tap.
     */
    public VisitsListAdapter(Activity activity, Fragment fragment, List<VisitListRealm> vists, int from, long checkInVisitId) {
        this.visits = vists;
        this.visitList = vists;
        this.activity = activity;
        this.fragment = fragment;
        this.from = from;
        this.checkInVisitId = checkInVisitId;
    }

    /**
     * Same as the other constructor but leaves fragment null, so a successful cancel does not
     * reload the list through VisitsFragment.
     */
    public VisitsListAdapter(Activity activity, List<VisitListRealm> vists, int from, long checkInVisitId) {
        this.visits = vists;
        this.visitList = vists;
        this.activity = activity;
        this.from = from;
        this.checkInVisitId = checkInVisitId;
    }

    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {


        // Inflates the row without attaching it, because RecyclerView attaches it itself.
        // onBindViewHolder casts the root to SwipeRevealLayout, so the layout's root must be that
        // type.
        View view = LayoutInflater.from(activity).inflate(R.layout.visits_list_swipe_layout, parent, false);

        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }


    /**
     * Fills a row from visitList at position and wires its click targets. Every listener captures
     * this row's visitModel and position, so rebinding the row replaces them all.
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        final VisitListRealm visitModel = visitList.get(position);

        final SwipeRevealLayout swipeRevealLayout = (SwipeRevealLayout) holder.itemView;

        final String date = visitModel.getDate();
        final String time = visitModel.getTime();
        String visitContent = visitModel.getVisitContent();
        // Status type 1 counts as a customer and every other value as a lead. The result picks
        // which mobile-mask privilege applies and is sent as isLead to the details screen.
        boolean isLead = visitModel.getStatusType() != 1;
        int visitStatus = visitModel.getVisitStatus();
        // Default badge for any status not listed in the switch below, including 0, the pending
        // status in the tap handler.
        int color = R.drawable.yellow_rounded_bg;
        outboundEnabled = RealmController.getPrivileges().isOutBoundEnabled();
        if (isLead) {
            leadMobileMask = RealmController.getPrivileges().isLeadMobileMask();
            if (leadMobileMask && !outboundEnabled) {
                holder.call.setVisibility(View.GONE);
                holder.message.setVisibility(View.GONE);
            } else {
                holder.call.setVisibility(View.VISIBLE);
                holder.message.setVisibility(View.VISIBLE);
            }
        } else {
            customerMobileMask = RealmController.getPrivileges().isCustomerMobileMask();
            if (customerMobileMask && !outboundEnabled) {
                holder.call.setVisibility(View.GONE);
                holder.message.setVisibility(View.GONE);
            } else {
                holder.call.setVisibility(View.VISIBLE);
                holder.message.setVisibility(View.VISIBLE);
            }
        }
        // Badge by visit status: 1 is green, 2 red, 3 gray and 4 blue. Any other value keeps the
        // yellow default.
        switch (visitStatus) {
            case 1:
                color = R.drawable.green_rounded_bg;
                break;
            case 2:
                color = R.drawable.red_rounded_bg;
                break;
            case 3:
                color = R.drawable.gray_rounded_bg;
                break;
            case 4:
                color = R.drawable.blue_rounded;
                break;
        }

        // Status label colour by status type: 0 orange, 1 green, 2 red. Other values keep the
        // colour the view already has.
        switch (visitModel.getStatusType()) {
            case 0:
                holder.tvStatus.setTextColor(activity.getResources().getColor(R.color.visits_orange));
                break;
            case 1:
                holder.tvStatus.setTextColor(activity.getResources().getColor(R.color.visits_green));
                break;
            case 2:
                holder.tvStatus.setTextColor(activity.getResources().getColor(R.color.visits_red));
                break;
        }
        // Only the checked-in visit's row starts the timer. StartTime is taken now and runnable is
        // posted to run at once, after which it repeats every second.
        if (checkInVisitId == visitModel.getId()) {
            handler = new Handler();
            StartTime = SystemClock.uptimeMillis();
            handler.postDelayed(runnable, 0);
            showTimer();
        } else {
            tvCheckinTimer.setVisibility(View.GONE);
        }


        holder.ivStatus.setImageResource(color);
        // Concatenating with "" makes a null status name show as the text null rather than
        // throwing.
        holder.tvStatus.setText("" + visitModel.getLeadStatusName());
        holder.tvCompanyName.setText(visitModel.getCompanyName());
        holder.tvUserName.setText(visitModel.getFullName());
        // A blank or whitespace-only address hides the address line, because trim turns two spaces
        // into an empty string.
        if (visitModel.getAddress().trim().equals("")) {
            holder.tvAddress.setVisibility(View.GONE);
        } else {
            holder.tvAddress.setText("" + visitModel.getAddress());
        }
        // The row background shows the local draft state. It is green when draft status is on and
        // a check-out is stored, otherwise red when a check-in is stored. In all other cases the
        // layout's background stays.
        if (RealmController.getPrivileges().isVisitDraftStatus() && RealmController.getVisitCheckOutEnabled(visitModel.getId()) == 1) {
            holder.fullLayout.setBackgroundResource(R.drawable.lead_details_button_green);
        } else if (RealmController.getVisitCheckInEnabled(visitModel.getId()) == 1) {
            holder.fullLayout.setBackgroundResource(R.drawable.lead_details_button_red);
        }
        holder.tvUserName.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        // With from == 1 the date view holds the date. Otherwise it shows the 12-hour time, while
        // tvTime and tvTimeFormat always show the hour and the AM/PM part taken from the same time
        // string.
        if (from == 1) {
            holder.tvDate.setText("" + date);
        } else {
            holder.tvDate.setText("" + Utils.get12hrFromTime(time));
        }
        holder.tvTime.setText("" + Utils.getHourFromTime(time));
        holder.tvTimeFormat.setText("" + Utils.getAMPMFromTime(time));

        // An empty visit note falls back to the contact's full name, so the comment line never
        // shows empty text.
        if (!visitContent.equals("") && !visitContent.isEmpty()) {
            holder.tvComment.setText(visitContent);
        } else {
            holder.tvComment.setText(visitModel.getFullName());
        }

        // Opens the lead or customer details screen. isLead follows the same statusType != 1 rule
        // used above.
        holder.info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(activity, LeadDetailsActivity.class);
                in.putExtra("isLead", visitModel.getStatusType() != 1);
                in.putExtra(Config.isFromList, false);
                in.putExtra("customer_id", visitModel.getCustomerId());
                in.putExtra("customerName", visitModel.getCustomerName());
                in.putExtra("companyName", visitModel.getCompanyName());
                activity.startActivity(in);
            }
        });

        // Navigation is offered only when a schedule location is stored.
        if (visitModel.getScheduleLatLng() == null || visitModel.getScheduleLatLng().isEmpty()) {
            holder.navigation.setVisibility(View.GONE);
        } else {

            // Double-quote characters are stripped first, so a stored value wrapped in quotes goes
            // into the maps URL without them.
            final String loc = visitModel.getScheduleLatLng().replace("\"", "");
            if (!loc.equals("")) {
                holder.navigation.setVisibility(View.VISIBLE);
                holder.navigation.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        showMap(activity, loc, visitModel.getCustomerName());
                        swipeRevealLayout.close(true);
                    }
                });
            }
        }


        // With no phone number, call and message are both hidden. With one, each tap checks the
        // number with Utils.isValidPhone and shows a toast instead when the check fails. The swipe
        // closes either way.
        if (visitModel.getPhone() == null || visitModel.getPhone().equals("")) {
            holder.call.setVisibility(View.GONE);
            holder.message.setVisibility(View.GONE);
        } else {

            holder.call.setVisibility(View.VISIBLE);
            holder.call.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (Utils.isValidPhone(visitModel.getPhone())) {
                        callMobile(activity, visitModel.getPhone());
                    } else {
                        Toast.makeText(activity, activity.getString(R.string.not_valid_phone_no), Toast.LENGTH_SHORT).show();
                    }
                    swipeRevealLayout.close(true);
                }
            });
            holder.message.setVisibility(View.VISIBLE);
            holder.message.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    if (Utils.isValidPhone(visitModel.getPhone())) {
                        sendMessage(activity, visitModel.getPhone());
                    } else {
                        Toast.makeText(activity, activity.getString(R.string.not_valid_phone_no), Toast.LENGTH_SHORT).show();
                    }
                    swipeRevealLayout.close(true);
                }
            });
        }

        // The mail action closes the swipe only after a valid address. With an invalid address the
        // row stays open and a toast is shown.
        if (visitModel.getEmail() == null || visitModel.getEmail().equals("")) {
            holder.mail.setVisibility(View.GONE);
        } else {
            holder.mail.setVisibility(View.VISIBLE);

            holder.mail.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (Utils.isValidEmail(visitModel.getEmail())) {
                        sendMail(activity, visitModel.getEmail());
                        swipeRevealLayout.close(true);
                    } else {
                        Toast.makeText(activity, activity.getString(R.string.email_not_valid), Toast.LENGTH_SHORT).show();
                    }

                }
            });
        }


        // Swipe state is keyed by visit id, so an open or closed state follows the visit rather
        // than the row position.
        viewBinderHelper.bind(swipeRevealLayout, String.valueOf(visitModel.getId()));

        // only one row can be open at a time
        viewBinderHelper.setOpenOnlyOne(true);


        swipeRevealLayout.setSwipeListener(new SwipeRevealLayout.SimpleSwipeListener());


        // A tap picks its action from two things: whether any visit is checked in
        // (checkInVisitId), and this visit's status. Statuses other than 0, 1 and 2 do nothing in
        // all three branches.
        holder.fullLayout.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // The screens opened from here read the static list by position.
                visits = visitList;

                Intent intent = null;
                // No visit is checked in. A pending visit reopens the stage its local draft is in:
                // a stored check-out or check-in opens the check-out dialog, otherwise the
                // check-in dialog starts a new check-in.
                if (checkInVisitId == 0L) {
                    switch (visitModel.getVisitStatus()) {
                        case 0://Pending

                            // The draft check comes first so that a finished but unsent check-out,
                            // stored with check-in reset to 0, is still found. Without the
                            // privilege only a stored check-in counts.
                            if (RealmController.getPrivileges().isVisitDraftStatus()) {
                                if (RealmController.getVisitCheckOutEnabled(visitModel.getId()) == 1) {
                                    VisitListRealm visitModel1 = RealmController.getCheckOutVisit(visitModel.getId());
                                    showCheckOutDialog(visitModel1, position, null);
                                } else if (RealmController.getVisitCheckInEnabled(visitModel.getId()) == 1) {
                                    VisitListRealm visitModel1 = RealmController.getCheckInVisit(visitModel.getId());
                                    // Tells the owner that this visit is checked in again (state
                                    // 0) before its check-out dialog opens.
                                    mCallback.onClicked(visitModel.getId(), 0);
                                    showCheckOutDialog(visitModel1, position, null);
                                } else {
                                    showCheckInDialog(visitModel, position);
                                }
                            } else if (RealmController.getVisitCheckInEnabled(visitModel.getId()) == 1) {
                                VisitListRealm visitModel1 = RealmController.getCheckInVisit(visitModel.getId());
                                mCallback.onClicked(visitModel.getId(), 0);
                                showCheckOutDialog(visitModel1, position, null);
                            } else {
                                showCheckInDialog(visitModel, position);
                            }
                            break;
                        case 1://Completed
                            mCallback.onCompleteVisitClicked(visitModel);
                            break;
                        case 2://Missed
                            // A missed visit with updateMissedVisit 2 opens the update screen,
                            // started at the end of this handler. Any other value sends the visit
                            // to rescheduling.
                            if (visitModel.getUpdateMissedVisit() == 2) {
                                intent = new Intent(activity, VisitUpdateActivity.class);
                                intent.putExtra("is_summary", false);
                                intent.putExtra("position", position);
                                intent.putExtra("id", visitModel.getId());
                                intent.putExtra("leadStatusId", visitModel.getStatusType());
                                intent.putExtra("content", visitModel.getScheduleContent());
                                intent.putExtra("customer_id", visitModel.getCustomerId());
                                intent.putExtra("https://services.toolyt.com/app/add_selfieimage", visitModel.getImage());
                            } else {
                                getVisitScheduleForm(visitModel);
                            }
                            break;
                    }
                } else if (checkInVisitId == visitModel.getId()) {
                    switch (visitModel.getVisitStatus()) {
                        case 0://Pending
                            showCheckOutDialog(visitModel, position, null);
                            break;
                        case 1://Completed
                            mCallback.onCompleteVisitClicked(visitModel);
                            break;
                        case 2://Missed
                            if (visitModel.getUpdateMissedVisit() == 2) {
                                intent = new Intent(activity, VisitUpdateActivity.class);
                                intent.putExtra("is_summary", false);
                                intent.putExtra("position", position);
                                intent.putExtra("id", visitModel.getId());
                                intent.putExtra("content", visitModel.getScheduleContent());
                                intent.putExtra("leadStatusId", visitModel.getStatusType());
                                intent.putExtra("customer_id", visitModel.getCustomerId());
                                intent.putExtra("https://services.toolyt.com/app/add_selfieimage", visitModel.getImage());
                            } else {
                                getVisitScheduleForm(visitModel);
                            }
                            break;
                    }
                } else {
                    switch (visitModel.getVisitStatus()) {
                        case 0://Pending
                            if (RealmController.getPrivileges().isVisitDraftStatus()) {
                                if (RealmController.getVisitCheckOutEnabled(visitModel.getId()) == 1) {
                                    VisitListRealm visitModel1 = RealmController.getCheckOutVisit(visitModel.getId());
                                    showCheckOutDialog(visitModel1, position, null);
                                } else {
                                    showRescheduleDialog(visitModel, position);
                                }
                            } else {
                                showRescheduleDialog(visitModel, position);
                            }
                            break;
                        case 1://Completed
                            mCallback.onCompleteVisitClicked(visitModel);
                            break;
                        case 2://Missed
                            if (visitModel.getUpdateMissedVisit() == 2) {
                                intent = new Intent(activity, VisitUpdateActivity.class);
                                intent.putExtra("is_summary", false);
                                intent.putExtra("position", position);
                                intent.putExtra("leadStatusId", visitModel.getStatusType());
                                intent.putExtra("id", visitModel.getId());
                                intent.putExtra("content", visitModel.getScheduleContent());
                                intent.putExtra("customer_id", visitModel.getCustomerId());
                                intent.putExtra("https://services.toolyt.com/app/add_selfieimage", visitModel.getImage());
                            } else {
                                getVisitScheduleForm(visitModel);
                            }
                            break;
                    }
                }

                // Only the missed-visit branches build an Intent. The dialog and callback branches
                // leave it null.
                if (intent != null) {
                    activity.startActivity(intent);
                }
            }
        });
    }

    /**
     * Renders the given custom fields into linearLayout through BaseActivity and then disables
     * them, giving a read-only view. With any other Activity type nothing is shown.
     */
    private void showCustomFields(LinearLayout linearLayout, List<CustomFieldsModel> customValues) {

        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showCustomFields(customValues, linearLayout, LayoutInflater.from(activity), true);
            Config.enableDisableView(activity, linearLayout, false);
        }

    }


    /**
     * Errors from creating or showing the dialog are printed and ignored, so a failed show does
     * not stop the caller's flow.
     */
    public void showProgressDialog() {

        try {
            if (mProgressDialog == null) {
                mProgressDialog = AppDialog.getProgress(activity);
            }

            mProgressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Does nothing when no dialog exists, so network and location callbacks can call it on every
     * path.
     */
    public void hideProgressDialog() {
        try {
            if (mProgressDialog != null) {
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                // Also clears FLAG_NOT_TOUCHABLE on the Activity window, so touches reach the
                // screen again in case that flag was set.
                activity.getWindow().clearFlags(
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                // Dropping the reference makes the next showProgressDialog build a fresh dialog.
                mProgressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Asks for a reason, then cancels visitId on the server. The prompt is a new dialog each time,
     * and the request only starts after a non-empty reason is given.
     */
    private void cancelMeeting(long visitId) {

        final Dialog dialog = new Dialog(activity, R.style.OverlayTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View cv1 = LayoutInflater.from(activity).inflate(R.layout.comments_popup, null);
        dialog.setContentView(cv1);
        final EditText comment = (EditText) dialog.findViewById(R.id.comments);
        TextView tvTitle = (TextView) dialog.findViewById(R.id.title);
        tvTitle.setText(activity.getString(R.string.add_reason));
        comment.setHint(activity.getString(R.string.reason));
        TextView tvSubmit = (TextView) dialog.findViewById(R.id.submit);
        LinearLayout layoutDismiss = (LinearLayout) cv1.findViewById(R.id.layoutDismiss);
        layoutDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty or whitespace-only reason keeps the prompt open with a toast. Otherwise
                // the prompt closes before the request starts.
                if (comment.getText().toString().trim().isEmpty()) {

                    Toast.makeText(v.getContext(), activity.getString(R.string.please_enter_reason), Toast.LENGTH_LONG).show();
                } else {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // Request body: the company and user from the local store, the visit id as
                    // text, and the reason as typed, without trimming.
                    Map<String, String> map = new HashMap<>();
                    map.put("company_id", RealmController.getCompanyId());
                    map.put("user_id", RealmController.getUserId());
                    map.put("visit_id", String.valueOf(visitId));
                    map.put("cancel_reason", String.valueOf(comment.getText()));

                    // The progress dialog is hidden in both onResponse and onFailure.
                    showProgressDialog();
                    RestClient.getInstance(activity).cancelMeeting(map).enqueue(new Callback<StatusModel>() {
                        @Override
                        public void onResponse(Call<StatusModel> call, Response<StatusModel> response) {
                            try {
                                if (response.isSuccessful()) {
                                    StatusModel model = response.body();
                                    // Server status 1 means the cancel took effect. Only then is
                                    // any local draft for this visit reset.
                                    if (model.getStatus() == 1) {
                                        // Resets whichever local draft exists, preferring a stored
                                        // check-out when drafts are enabled. The location and both
                                        // flags are cleared, written to Realm and reported as
                                        // state 1.
                                        if (RealmController.getPrivileges().isVisitDraftStatus() && RealmController.getVisitCheckOutEnabled(visitId) == 1) {
                                            VisitListRealm visitModel = RealmController.getCheckOutVisit(visitId);
                                            visitModel.setCheckOutEnabled(0);
                                            visitModel.setCheckInAddress("");
                                            visitModel.setCheckInLat("");
                                            visitModel.setCheckInLang("");
                                            visitModel.setCheckInEnabled(0);
                                            commitData(visitModel);
                                            mCallback.onClicked(visitModel.getId(), 1);
                                        } else if (RealmController.getVisitCheckInEnabled(visitId) == 1) {
                                            VisitListRealm visitModel = RealmController.getCheckInVisit(visitId);
                                            visitModel.setCheckOutEnabled(0);
                                            visitModel.setCheckInAddress("");
                                            visitModel.setCheckInLat("");
                                            visitModel.setCheckInLang("");
                                            visitModel.setCheckInEnabled(0);
                                            commitData(visitModel);
                                            mCallback.onClicked(visitModel.getId(), 1);
                                        }

                                        // Reloads the list so the cancelled visit's new state is
                                        // shown. This is skipped when the adapter has no fragment
                                        // or another fragment type.
                                        if (fragment instanceof VisitsFragment) {
                                            ((VisitsFragment) fragment).getVisits();
                                        }
                                    }
                                    // Shown for every successful HTTP reply, so the server's
                                    // message appears whether the status was 1 or not.
                                    Toast.makeText(activity, model.getMessage(), Toast.LENGTH_LONG).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Sits after the try, so the progress dialog is hidden even when
                            // reading the reply throws.
                            hideProgressDialog();
                        }

                        @Override
                        public void onFailure(Call<StatusModel> call, Throwable t) {
                            hideProgressDialog();
                        }
                    });

                }

            }
        });
        dialog.show();
    }


    @Override
    public int getItemCount() {
        return visitList.size();
    }


    /**
     * Opens a maps URL with the location and a label. For example, 12.9,77.6 and "Acme" become
     * ?q=loc:12.9,77.6(Acme). The name is URL-encoded.
     */
    private void showMap(Context context, String locations, String customerName) {
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                Uri.parse("http://maps.google.com/?q=loc:" + locations + "(" + Uri.encode(customerName) + ")"));
        context.startActivity(intent);
    }


    /**
     * ACTION_DIAL only puts the number into the dialer and the user still places the call, so no
     * call permission is needed.
     */
    private void callMobile(Context context, String mobileNo) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
                + mobileNo));
        context.startActivity(intent);
    }

    /**
     * Opens an SMS composer with the number in the address extra. When no app handles the intent,
     * a toast is shown and the exception does not escape.
     */
    private void sendMessage(Context context, String phoneNo) {

        Intent smsIntent = new Intent(Intent.ACTION_VIEW);
        smsIntent.setData(Uri.parse("smsto:"));
        smsIntent.setType("vnd.android-dir/mms-sms");
        smsIntent.putExtra("address", phoneNo);
        try {
            context.startActivity(smsIntent);
            Log.i("Finished sending SMS...", "");
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(context, context.getString(R.string.sms_failed), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The address goes into both the mailto URI and EXTRA_EMAIL, and the chooser lets the user
     * pick the mail app.
     */
    private void sendMail(Context context, String mail) {

        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto", mail, null));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{mail});
        context.startActivity(Intent.createChooser(intent, "Send Email"));
    }


    /**
     * Holds the views of one row. ButterKnife binds them through the generated binding class,
     * which requires every annotated id to exist in the row layout.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.info)
        ImageView info;
        @BindView(R.id.iv_attachment)
        ImageView ivAttachment;
        @BindView(R.id.iv_reschedule)
        ImageView ivReschedule;
        @BindView(R.id.iv_refresh)
        ImageView ivRefresh;
        @BindView(R.id.navigation)
        ImageView navigation;
        @BindView(R.id.call)
        ImageView call;
        @BindView(R.id.mail)
        ImageView mail;
        @BindView(R.id.message)
        ImageView message;
        @BindView(R.id.fullLayout)
        LinearLayout fullLayout;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.time_format)
        TextView tvTimeFormat;
        @BindView(R.id.tv_company_name)
        TextView tvCompanyName;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_visit_address)
        TextView tvAddress;
        @BindView(R.id.iv_user_image)
        ImageView ivUserImage;
        @BindView(R.id.iv_status)
        ImageView ivStatus;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Not bound by ButterKnife. It is stored on the adapter, so each new holder replaces
            // the previous holder's timer view there.
            tvCheckinTimer = (TextView) view.findViewById(R.id.tv_visit_checkin_time);
        }
    }

    /**
     * Each position is its own view type, so RecyclerView reuses a holder only for the same
     * position. View state set during one bind therefore stays with that position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    /**
     * Looks up a visit by position in the static list. Returns null when no list is set or the
     * position is past the end. A negative position is not checked and makes List.get throw.
     */
    public static VisitListRealm getCurrentItem(int mActivePosition) {
        if (visits != null) {
            if (mActivePosition < visits.size()) {
                return visits.get(mActivePosition);
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Same bounds rules as getCurrentItem, but returns the visit's custom fields instead of the
     * visit.
     */
    public static List<CustomFieldsModel> getCustomFields(int mActivePosition) {
        if (visits != null) {
            if (mActivePosition < visits.size()) {
                return visits.get(mActivePosition).getCustomFields();
            } else {
                return null;
            }
        } else {
            return null;
        }
    }


    /**
     * Shows the visit card while a different visit is checked in. Check-in and start stay hidden
     * and a note says a visit is already checked in. The user can reschedule, cancel, go back or
     * add an order.
     */
    private void showRescheduleDialog(final VisitListRealm visitModel, final int position) {

        //To show dialog
        final Dialog dialog = new Dialog(activity, R.style.OverlayTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(LayoutInflater.from(activity).inflate(R.layout.dialog_visit_checkin, null));

        RecyclerView rvPeople = (RecyclerView) dialog.findViewById(R.id.rv_checkin_people);
        TextView tvDate = (TextView) dialog.findViewById(R.id.tv_checkIn_date);
        TextView tvTime = (TextView) dialog.findViewById(R.id.tv_checkIn_time);
        TextView tvCustomer = (TextView) dialog.findViewById(R.id.tv_checkIn_customer);
        TextView tvCompany = (TextView) dialog.findViewById(R.id.tv_checkIn_company);
        TextView tvAddress = (TextView) dialog.findViewById(R.id.tv_checkIn_address);
        TextView tvPeopleCount = (TextView) dialog.findViewById(R.id.tv_checkIn_people_count);
        btnCheckin = (Button) dialog.findViewById(R.id.btn_visit_checkin);
        Button btnOrder = (Button) dialog.findViewById(R.id.btn_visit_order);
        btnStart = (Button) dialog.findViewById(R.id.btn_visit_start_visit);
        Button btnLeadStatus = (Button) dialog.findViewById(R.id.btn_checkin_lead_status);
        TextView tvReschedule = (TextView) dialog.findViewById(R.id.btn_visit_reschedule);
        TextView tvCancel = (TextView) dialog.findViewById(R.id.btn_visit_cancel);
        TextView tvContent = (TextView) dialog.findViewById(R.id.tv_visit_checkin_content);
        ImageView ivBack = (ImageView) dialog.findViewById(R.id.iv_checkin_back);
        // These are stored in adapter fields, replacing those of any earlier dialog, so later
        // showCheckIn or showNoVisitLocation calls act on this dialog.
        tvNoVisitLocation = (TextView) dialog.findViewById(R.id.tv_no_visit_location);
        checkinLayout = (LinearLayout) dialog.findViewById(R.id.checkin_layout);
        checkInProgress = (ProgressBar) dialog.findViewById(R.id.checkIn_progress);

        tvDate.setText("" + Utils.getDayFromDate(visitModel.getDate()));

        tvTime.setText("" + Utils.get12hrFromTime(visitModel.getTime()));

        tvCustomer.setText("" + visitModel.getFullName());
        tvCompany.setText("" + visitModel.getCompanyName());
        tvAddress.setText("" + visitModel.getAddress());
        tvContent.setMovementMethod(new ScrollingMovementMethod());
        tvContent.setText("" + visitModel.getVisitContent());
        tvReschedule.setText(activity.getString(R.string.reschedule) + " " + RealmController.getLabel(13));

        switch (visitModel.getStatusType()) {
            case 0:
                btnLeadStatus.setTextColor(activity.getResources().getColor(R.color.visits_orange));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    btnLeadStatus.setBackground(activity.getResources().getDrawable(R.drawable.lead_details_button_orange));
                }
                break;
            case 1:
                btnLeadStatus.setTextColor(activity.getResources().getColor(R.color.visits_green));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    btnLeadStatus.setBackground(activity.getResources().getDrawable(R.drawable.lead_details_button_green));
                }
                break;
            case 2:
                btnLeadStatus.setTextColor(activity.getResources().getColor(R.color.visits_red));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    btnLeadStatus.setBackground(activity.getResources().getDrawable(R.drawable.lead_details_button_red));
                }
                break;
        }

        // Unlike showCheckInDialog, this dialog starts no restriction lookup. The controls start
        // hidden and the already-checked-in note is shown instead.
        btnCheckin.setVisibility(View.GONE);
        btnStart.setVisibility(View.GONE);
        checkInProgress.setVisibility(View.GONE);
        tvNoVisitLocation.setText(String.format(activity.getString(R.string.you_are_already_checked_in) + " %s", RealmController.getLabel(13)));
        tvNoVisitLocation.setVisibility(View.VISIBLE);

        // An empty lead status name leaves the button at its layout visibility, and any other name
        // makes it visible.
        if (visitModel.getLeadStatusName().equals("")) {

        } else {
            btnLeadStatus.setVisibility(View.VISIBLE);
        }
        btnLeadStatus.setText("" + visitModel.getLeadStatusName());
        tvCancel.setText(String.format(activity.getString(R.string.cancel) + " %s", RealmController.getLabel(13)));
        rvPeople.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // Along-with users are one comma list, split on commas with any spaces around them. "Ann ,
        // Bob,Cy" gives three names, and the count label then reads 3 followed by the people text.
        String along_with = visitModel.getAlongWithUsers();
        if (along_with == null || along_with.isEmpty() || along_with.equals("")) {

        } else {
            List<String> assignedArr = Arrays.asList(along_with.split("\\s*,\\s*"));
            if (assignedArr.size() > 0) {
                rvPeople.setAdapter(new VisitsAlongWithAdapter(activity, assignedArr));
            }
            tvPeopleCount.setText(assignedArr.size() + " " + activity.getString(R.string.people));
        }

        btnOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, OrderAddActivity.class);
                intent.putExtra("customer_id", visitModel.getCustomerId());
                intent.putExtra(Config.CUSTOMER_NAME, visitModel.getCustomerName());
                intent.putExtra("id", visitModel.getId());
                activity.startActivity(intent);
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // Reschedule replaces this dialog with a reason prompt. A non-empty trimmed reason goes
        // into VisitCalendarActivity.reScheduleReason before getVisitScheduleForm runs, so the
        // reason is in place before the calendar screen is started.
        tvReschedule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Dialog dialog1 = new Dialog(activity, R.style.OverlayTheme);
                dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog1.setContentView(LayoutInflater.from(activity).inflate(R.layout.comments_popup, null));
                final EditText comment = (EditText) dialog1.findViewById(R.id.comments);
                TextView tvTitle = (TextView) dialog1.findViewById(R.id.title);
                tvTitle.setText(activity.getString(R.string.add_reason));
                comment.setHint(activity.getString(R.string.reason));
                TextView tvSubmit = (TextView) dialog1.findViewById(R.id.submit);
                LinearLayout layoutDismiss = (LinearLayout) dialog1.findViewById(R.id.layoutDismiss);
                layoutDismiss.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog1.dismiss();

                    }
                });

                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (comment.getText().toString().trim().isEmpty()) {
                            Toast.makeText(view.getContext(), activity.getString(R.string.please_enter_reason), Toast.LENGTH_LONG).show();
                        } else {
                            if (dialog1 != null) {
                                dialog1.dismiss();
                            }
                            VisitCalendarActivity.reScheduleReason = comment.getText().toString().trim();
                            getVisitScheduleForm(visitModel);
                        }
                    }
                });
                // The card closes at once, so backing out of the reason prompt does not return to
                // it.
                dialog.dismiss();
                dialog1.show();
            }
        });

        // Closes this dialog first, then opens the reason prompt of cancelMeeting.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                cancelMeeting(visitModel.getId());
            }
        });

        dialog.show();
    }


    /**
     * Shows the visit card for a pending visit with no local draft. Check-in and start stay hidden
     * behind a spinner until getVisitRestriction decides, from the visit's stored location and the
     * company's distance rule, whether to show them.
     */
    private void showCheckInDialog(final VisitListRealm visitModel, final int position) {

        //To show dialog
        final Dialog dialog = new Dialog(activity, R.style.OverlayTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(LayoutInflater.from(activity).inflate(R.layout.dialog_visit_checkin, null));

        RecyclerView rvPeople = (RecyclerView) dialog.findViewById(R.id.rv_checkin_people);
        TextView tvDate = (TextView) dialog.findViewById(R.id.tv_checkIn_date);
        TextView tvTime = (TextView) dialog.findViewById(R.id.tv_checkIn_time);
        TextView tvCustomer = (TextView) dialog.findViewById(R.id.tv_checkIn_customer);
        TextView tvCompany = (TextView) dialog.findViewById(R.id.tv_checkIn_company);
        TextView tvAddress = (TextView) dialog.findViewById(R.id.tv_checkIn_address);
        TableRow tableAddress = (TableRow) dialog.findViewById(R.id.table_address);
        TableRow tableAlongWith = (TableRow) dialog.findViewById(R.id.table_along_with);
        TextView tvPeopleCount = (TextView) dialog.findViewById(R.id.tv_checkIn_people_count);
        btnCheckin = (Button) dialog.findViewById(R.id.btn_visit_checkin);
        Button btnOrder = (Button) dialog.findViewById(R.id.btn_visit_order);
        btnStart = (Button) dialog.findViewById(R.id.btn_visit_start_visit);
        Button btnLeadStatus = (Button) dialog.findViewById(R.id.btn_checkin_lead_status);
        TextView tvReschedule = (TextView) dialog.findViewById(R.id.btn_visit_reschedule);
        TextView tvCancel = (TextView) dialog.findViewById(R.id.btn_visit_cancel);
        TextView tvContent = (TextView) dialog.findViewById(R.id.tv_visit_checkin_content);
        ImageView ivBack = (ImageView) dialog.findViewById(R.id.iv_checkin_back);
        TextView tvCreatedBy = (TextView) dialog.findViewById(R.id.tv_created_by);
        TableRow createdByRow = (TableRow) dialog.findViewById(R.id.created_by_row);
        tvNoVisitLocation = (TextView) dialog.findViewById(R.id.tv_no_visit_location);
        checkinLayout = (LinearLayout) dialog.findViewById(R.id.checkin_layout);
        checkInProgress = (ProgressBar) dialog.findViewById(R.id.checkIn_progress);

        tvReschedule.setText(activity.getString(R.string.reschedule) + " " + RealmController.getLabel(13));
        tvDate.setText("" + Utils.getDayFromDate(visitModel.getDate()));
        tvTime.setText("" + Utils.get12hrFromTime(visitModel.getTime()));
        tvCustomer.setText("" + visitModel.getFullName());
        tvCompany.setText("" + visitModel.getCompanyName());

        // An empty address hides the whole address row, not just the text.
        if (visitModel.getAddress().equals("") || visitModel.getAddress().isEmpty()) {
            tableAddress.setVisibility(View.GONE);
        } else {
            tvAddress.setText("" + visitModel.getAddress());
        }

        // A null assigned-by value throws inside the try, is printed, and leaves the created-by
        // row as the layout defines it.
        try {
            if (visitModel.getAssignedBy().isEmpty()) {
                createdByRow.setVisibility(View.GONE);
            } else {
                createdByRow.setVisibility(View.VISIBLE);
                tvCreatedBy.setText(visitModel.getAssignedBy());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        tvContent.setMovementMethod(new ScrollingMovementMethod());
        tvContent.setText("" + visitModel.getVisitContent());
        // The order button needs both the user's order-view privilege and an order privilege of 1
        // on the visit.
        if (!RealmController.getPrivileges().isOrderView() || visitModel.getOrderPrivilege() != 1) {
            btnOrder.setVisibility(View.GONE);
        }
        switch (visitModel.getStatusType()) {
            case 0:
                btnLeadStatus.setTextColor(activity.getResources().getColor(R.color.visits_orange));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    btnLeadStatus.setBackground(activity.getResources().getDrawable(R.drawable.lead_details_button_orange));
                }
                break;
            case 1:
                btnLeadStatus.setTextColor(activity.getResources().getColor(R.color.visits_green));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    btnLeadStatus.setBackground(activity.getResources().getDrawable(R.drawable.lead_details_button_green));
                }
                break;
            case 2:
                btnLeadStatus.setTextColor(activity.getResources().getColor(R.color.visits_red));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    btnLeadStatus.setBackground(activity.getResources().getDrawable(R.drawable.lead_details_button_red));
                }
                break;
        }

        // The restriction request starts after the fields above point at this dialog, so its
        // callbacks switch this dialog's controls. The spinner is visible meanwhile.
        btnCheckin.setVisibility(View.GONE);
        btnStart.setVisibility(View.GONE);
        checkInProgress.setVisibility(View.VISIBLE);
        getVisitRestriction(visitModel);

        btnStart.setText(String.format(activity.getString(R.string.start) + " " + RealmController.getLabel(13)));

        if (visitModel.getLeadStatusName().equals("")) {

        } else {
            btnLeadStatus.setVisibility(View.VISIBLE);
        }
        btnLeadStatus.setText("" + visitModel.getLeadStatusName());
        tvCancel.setText(activity.getString(R.string.cancel) + " " + RealmController.getLabel(13));
        rvPeople.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        String along_with = visitModel.getAlongWithUsers();
        if (along_with == null || along_with.isEmpty() || along_with.equals("")) {
            tableAlongWith.setVisibility(View.GONE);
        } else {
            // Same comma splitting as in the reschedule dialog. With no users the whole along-with
            // row is hidden.
            List<String> assignedArr = Arrays.asList(along_with.split("\\s*,\\s*"));
            if (assignedArr.size() > 0) {
                rvPeople.setAdapter(new VisitsAlongWithAdapter(activity, assignedArr));
            }
            tvPeopleCount.setText(assignedArr.size() + " " + activity.getString(R.string.people));
        }

        btnOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent intent = new Intent(activity, OrderAddActivity.class);
                intent.putExtra("customer_id", visitModel.getCustomerId());
                intent.putExtra(Config.CUSTOMER_NAME, visitModel.getCustomerName());
                intent.putExtra("id", visitModel.getId());
                activity.startActivity(intent);
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // Start skips check-in and opens the update screen, passing this row's position and the
        // visit's ids, content and image as extras.
        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent intent = new Intent(activity, VisitUpdateActivity.class);
                intent.putExtra("is_summary", false);
                intent.putExtra("leadStatusId", visitModel.getStatusType());
                intent.putExtra("position", position);
                intent.putExtra("id", visitModel.getId());
                intent.putExtra("content", visitModel.getScheduleContent());
                intent.putExtra("customer_id", visitModel.getCustomerId());
                intent.putExtra("https://services.toolyt.com/app/add_selfieimage", visitModel.getImage());
                activity.startActivity(intent);
            }
        });

        // Check-in stores the state locally. With draft status it first fetches the current
        // location and saves its latitude, longitude and address. Without draft status only the
        // flags are set. Either way the check-out dialog opens and receives this dialog to close a
        // second later.
        btnCheckin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (RealmController.getPrivileges().isVisitDraftStatus()) {
                        showProgressDialog();
                        new CurrentLocationListener(activity).getLocation(new LocationUpdateCallback() {
                            @Override
                            public void onLocation(Location location) {
                                // A null location leaves the visit unchanged and only hides the
                                // progress dialog, so the user stays on the check-in dialog.
                                if (location != null) {

                                    // The address is looked up from the coordinates before
                                    // anything is saved, so the saved check-in carries the
                                    // coordinates and the address together.
                                    String address = CurrentLocationFetcher.getLocationName(activity, location);
                                    visitModel.setCheckOutEnabled(0);
                                    visitModel.setCheckInLat("" + location.getLatitude());
                                    visitModel.setCheckInLang("" + location.getLongitude());
                                    visitModel.setCheckInAddress(address);
                                    // checkInEnabled 1 with checkOutEnabled 0 is the stored
                                    // checked-in state that a row tap reads back through
                                    // RealmController.
                                    visitModel.setCheckInEnabled(1);
                                    commitData(visitModel);
                                    mCallback.onClicked(visitModel.getId(), 0);
                                    // Passing this dialog lets showCheckOutDialog close it once
                                    // the new dialog is already showing.
                                    showCheckOutDialog(visitModel, position, dialog);
                                }
                                hideProgressDialog();
                            }


                            @Override
                            public void onAddress(String address) {

                            }

                            @Override
                            public void onError(String error) {
                                Toast.makeText(activity, activity.getString(R.string.location_not_available), Toast.LENGTH_LONG).show();
                                hideProgressDialog();
                            }
                        });
                    } else {
                        visitModel.setCheckOutEnabled(0);
                        visitModel.setCheckInEnabled(1);
                        commitData(visitModel);
                        mCallback.onClicked(visitModel.getId(), 0);
                        // Without draft status no location is recorded, only the two flags.
                        showCheckOutDialog(visitModel, position, dialog);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        // Same reschedule flow as in showRescheduleDialog, with a different toast text when the
        // reason is empty.
        tvReschedule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Dialog dialog1 = new Dialog(activity, R.style.OverlayTheme);
                dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                View cv1 = LayoutInflater.from(activity).inflate(R.layout.comments_popup, null);
                dialog1.setContentView(cv1);
                final EditText comment = (EditText) cv1.findViewById(R.id.comments);
                TextView tvTitle = (TextView) cv1.findViewById(R.id.title);
                tvTitle.setText(activity.getString(R.string.add_reason));
                comment.setHint(activity.getString(R.string.reason));
                TextView tvSubmit = (TextView) cv1.findViewById(R.id.submit);
                LinearLayout layoutDismiss = (LinearLayout) cv1.findViewById(R.id.layoutDismiss);
                layoutDismiss.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog1.dismiss();

                    }
                });

                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (comment.getText().toString().trim().isEmpty()) {
                            Toast.makeText(view.getContext(), activity.getString(R.string.please_enter) + " " + activity.getString(R.string.reason), Toast.LENGTH_LONG).show();
                        } else {
                            if (dialog1 != null) {
                                dialog1.dismiss();
                            }
                            VisitCalendarActivity.reScheduleReason = comment.getText().toString().trim();
                            getVisitScheduleForm(visitModel);
                        }
                    }
                });
                // This card closes when the prompt opens, so cancelling the prompt returns to the
                // list.
                dialog.dismiss();
                dialog1.show();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                cancelMeeting(visitModel.getId());
            }
        });

        dialog.show();
    }

    /**
     * Shows the checked-in visit with a running timer, or, for a stored draft check-out, the saved
     * check-in and check-out times. VisitCheckInService is started on entry and stopped on
     * check-out or undo. checkInDialog, when given, closes one second after this dialog shows.
     */
    private void showCheckOutDialog(final VisitListRealm visitModel, final int position, final
    Dialog checkInDialog) {

        // Started on every open, including for a stored check-out, where the draft branch below
        // stops it again.
        activity.startService(new Intent(activity, VisitCheckInService.class));
        //To show dialog
        final Dialog dialog = new Dialog(activity, R.style.OverlayTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_visit_checkout);
        TextView tvCheckInTimeText = (TextView) dialog.findViewById(R.id.tv_checkIn_time);
        TextView tvCustomer = (TextView) dialog.findViewById(R.id.tv_checkIn_customer);
        TextView tvCompany = (TextView) dialog.findViewById(R.id.tv_checkIn_company);
        TableRow rowAddress = (TableRow) dialog.findViewById(R.id.row_address);
        TextView tvAddress = (TextView) dialog.findViewById(R.id.tv_checkIn_address);
        Button btnCheckin = (Button) dialog.findViewById(R.id.btn_visit_checkin);
        Button btnStart = (Button) dialog.findViewById(R.id.btn_visit_start_visit);
        Button btnOrder = (Button) dialog.findViewById(R.id.btn_visit_order);
        Button btnCheckOut = (Button) dialog.findViewById(R.id.btn_visit_checkout);
        LinearLayout checkInOutTimeLayout = (LinearLayout) dialog.findViewById(R.id.time_layout);
        LinearLayout btnLayout = (LinearLayout) dialog.findViewById(R.id.btn_layout);
        TextView tvReschedule = (TextView) dialog.findViewById(R.id.btn_visit_reschedule);
        TextView tvCancel = (TextView) dialog.findViewById(R.id.btn_visit_cancel);
        // Stored in the adapter field so runnable writes the elapsed time into this dialog.
        tvTimer = (TextView) dialog.findViewById(R.id.tv_checkIn_timer);
        TextView tvComments = (TextView) dialog.findViewById(R.id.tv_checkIn_comments);
        ImageView ivBack = (ImageView) dialog.findViewById(R.id.iv_checkout_back);
        ImageView ivClose = (ImageView) dialog.findViewById(R.id.iv_checkout_close);
        TextView tvCheckInTime = (TextView) dialog.findViewById(R.id.tv_visit_checkin_time);
        TextView tvCheckOutTime = (TextView) dialog.findViewById(R.id.tv_visit_checkout_time);
        ImageView ivDelete = (ImageView) dialog.findViewById(R.id.iv_visit_checkout_delete);
        TextView tvCheckInTimeLabel = (TextView) dialog.findViewById(R.id.tv_checkin_label);

        tvCheckInTimeText.setText("" + Utils.get12hrFromTime(visitModel.getTime()));

        tvCustomer.setText("" + visitModel.getFullName());
        tvCompany.setText("" + visitModel.getCompanyName());
        tvAddress.setText("" + visitModel.getAddress());
        tvComments.setText("" + visitModel.getVisitContent());
        // The start button here reads as continue, because the visit is already checked in.
        btnStart.setText(String.format(activity.getString(R.string.continue1) + " %s", RealmController.getLabel(13)));

        tvCancel.setText(String.format(activity.getString(R.string.cancel) + " %s", RealmController.getLabel(13)));

        if (visitModel.getAddress().equals("") || visitModel.getAddress().isEmpty()) {
            rowAddress.setVisibility(View.GONE);
        } else {
            tvAddress.setText("" + visitModel.getAddress());
        }
        if (!RealmController.getPrivileges().isOrderView() || visitModel.getOrderPrivilege() != 1) {
            btnOrder.setVisibility(View.GONE);
        }

        // With draft status and a stored check-out, the fixed times and duration are shown. In the
        // other cases the timer restarts, and without draft status the check-out button is hidden.
        if (RealmController.getPrivileges().isVisitDraftStatus()) {
            if (RealmController.getVisitCheckOutEnabled(visitModel.getId()) == 1) {
                checkInOutTimeLayout.setVisibility(View.VISIBLE);
                btnLayout.setVisibility(View.GONE);
                // Html.fromHtml renders the bold label and the line break, so each view shows its
                // label above the stored HH:mm:ss time.
                String checkInTime = "<b>" + activity.getString(R.string.check_in_at) + "</b><br />" + visitModel.getCheckInTime();
                String checkOutTime = "<b>" + activity.getString(R.string.check_out_at) + "</b><br />" + visitModel.getCheckOutTime();
                tvCheckInTime.setText(Html.fromHtml(checkInTime));
                tvCheckOutTime.setText(Html.fromHtml(checkOutTime));
                tvTimer.setText(Utils.getCheckInTime(visitModel.getCheckInTime(), visitModel.getCheckOutTime()));
                tvCheckInTimeLabel.setText(activity.getString(R.string.check_in_duration));
                btnCheckOut.setVisibility(View.VISIBLE);
                // The timer stops because the duration is now fixed. The null check covers opening
                // this dialog before any timer was started.
                if (handler != null) {
                    handler.removeCallbacks(runnable);
                }
                activity.stopService(new Intent(activity, VisitCheckInService.class));
            } else {
                checkInOutTimeLayout.setVisibility(View.GONE);
                btnLayout.setVisibility(View.VISIBLE);
                // StartTime is reset to now, but runnable uses the stored visit start time from
                // Config when one exists, so the timer then counts from that start.
                handler = new Handler();
                StartTime = SystemClock.uptimeMillis();
                handler.postDelayed(runnable, 0);
                tvCheckInTimeLabel.setText(activity.getString(R.string.checked_in));
            }
        } else {
            checkInOutTimeLayout.setVisibility(View.GONE);
            btnLayout.setVisibility(View.VISIBLE);
            btnCheckOut.setVisibility(View.GONE);
            handler = new Handler();
            StartTime = SystemClock.uptimeMillis();
            handler.postDelayed(runnable, 0);
            tvCheckInTimeLabel.setText(activity.getString(R.string.checked_in));
        }

        // Set on every open of this dialog, before any button is pressed.
        VisitsFragment.isUpdated = true;
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Delete acts only on a stored check-out. The draft is reloaded from Realm by
                    // id and then confirmed in showDraftRemoveDialog.
                    if (RealmController.getVisitCheckOutEnabled(visitModel.getId()) == 1) {
                        VisitListRealm visitModel1 = RealmController.getCheckOutVisit(visitModel.getId());
                        showDraftRemoveDialog(visitModel1, dialog);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        btnCheckOut.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                try {
                    String checkInTIme;
                    // With no stored start time, the check-in time is now. Otherwise the start
                    // value must parse as a number, and the shown time comes from
                    // Config.getCheckInTime, read as milliseconds and formatted HH:mm:ss.
                    String start_time = Config.getVisitStartedTime(activity);
                    if (start_time.equals("")) {

                        checkInTIme = new SimpleDateFormat("HH:mm:ss").format(Calendar.getInstance().getTime());
                    } else {
                        // A non-numeric value throws here and is caught below, so nothing is
                        // recorded and the dialog stays as it was.
                        Long millisec = Long.valueOf(start_time);
                        millisec = Long.parseLong(Config.getCheckInTime(activity));
                        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
                        checkInTIme = formatter.format(millisec);
                    }

                    // Both times use HH:mm:ss. For example, a 09:40:00 check-in and a 10:05:30
                    // check-out are passed as those strings to Utils.getCheckInTime for the
                    // duration.
                    String checkOutTIme = new SimpleDateFormat("HH:mm:ss").format(Calendar.getInstance().getTime());

                    String checkInTime = "<b>" + activity.getString(R.string.check_in_at) + "</b><br />" + checkInTIme;
                    String checkOutTime = "<b>" + activity.getString(R.string.check_out_at) + "</b><br />" + checkOutTIme;
                    tvCheckInTime.setText(Html.fromHtml(checkInTime));
                    tvCheckOutTime.setText(Html.fromHtml(checkOutTime));
                    tvTimer.setText(Utils.getCheckInTime(checkInTIme, checkOutTIme));
                    tvCheckInTimeLabel.setText(activity.getString(R.string.check_in_duration));
                    // The times are kept on the visit so a reopened draft check-out can show them
                    // without the timer.
                    visitModel.setCheckInTime(checkInTIme);
                    visitModel.setCheckOutTime(checkOutTIme);
                    // checkOutEnabled 1 with checkInEnabled 0 is the stored draft check-out that
                    // the row tap and cancelMeeting look for.
                    visitModel.setCheckOutEnabled(1);
                    visitModel.setCheckInEnabled(0);
                    commitData(visitModel);
                    // State 1 tells the owner the visit is no longer checked in.
                    mCallback.onClicked(visitModel.getId(), 1);
                    checkInOutTimeLayout.setVisibility(View.VISIBLE);
                    btnLayout.setVisibility(View.GONE);
                    // Stops the ticking timer so the duration shown stays at the value just
                    // computed.
                    handler.removeCallbacks(runnable);
                    activity.stopService(new Intent(activity, VisitCheckInService.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        btnOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, OrderAddActivity.class);
                intent.putExtra("customer_id", visitModel.getCustomerId());
                intent.putExtra(Config.CUSTOMER_NAME, visitModel.getCustomerName());
                intent.putExtra("id", visitModel.getId());
                activity.startActivity(intent);
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // Continue opens the update screen with the same extras as Start in the check-in dialog.
        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent intent = new Intent(activity, VisitUpdateActivity.class);
                intent.putExtra("is_summary", false);
                intent.putExtra("position", position);
                intent.putExtra("leadStatusId", visitModel.getStatusType());
                intent.putExtra("id", visitModel.getId());
                intent.putExtra("content", visitModel.getScheduleContent());
                intent.putExtra("customer_id", visitModel.getCustomerId());
                intent.putExtra("https://services.toolyt.com/app/add_selfieimage", visitModel.getImage());
                activity.startActivity(intent);
            }
        });

        // This button undoes the check-in: the service stops, the location and both flags are
        // cleared, and the owner receives state 1.
        btnCheckin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The service stops first, so it is not left running for a visit that is no longer
                // checked in.
                activity.stopService(new Intent(activity, VisitCheckInService.class));
                visitModel.setCheckInAddress("");
                visitModel.setCheckInLat("");
                visitModel.setCheckInLang("");
                visitModel.setCheckOutEnabled(0);
                visitModel.setCheckInEnabled(0);
                commitData(visitModel);
                mCallback.onClicked(visitModel.getId(), 1);
                dialog.dismiss();
            }
        });

        // Same reschedule flow as in showRescheduleDialog.
        tvReschedule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Dialog dialog1 = new Dialog(activity, R.style.OverlayTheme);
                dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                View cv1 = LayoutInflater.from(activity).inflate(R.layout.comments_popup, null);
                dialog1.setContentView(cv1);
                final EditText comment = (EditText) dialog1.findViewById(R.id.comments);
                TextView tvTitle = (TextView) dialog1.findViewById(R.id.title);
                tvTitle.setText(activity.getString(R.string.add_reason));
                comment.setHint(activity.getString(R.string.reason));
                TextView tvSubmit = (TextView) dialog1.findViewById(R.id.submit);
                LinearLayout layoutDismiss = (LinearLayout) cv1.findViewById(R.id.layoutDismiss);
                layoutDismiss.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog1.dismiss();

                    }
                });

                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (comment.getText().toString().trim().isEmpty()) {
                            Toast.makeText(view.getContext(), activity.getString(R.string.please_enter_reason), Toast.LENGTH_LONG).show();
                        } else {
                            if (dialog1 != null) {
                                dialog1.dismiss();
                            }
                            VisitCalendarActivity.reScheduleReason = comment.getText().toString().trim();
                            getVisitScheduleForm(visitModel);
                        }
                    }
                });
                // The check-out card closes when the prompt opens. Its timer keeps running,
                // because nothing here removes the callbacks.
                dialog.dismiss();
                dialog1.show();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                cancelMeeting(visitModel.getId());
            }
        });

        dialog.show();

        // A local Handler, separate from the timer's handler field. The earlier dialog closes one
        // second after this one is shown, so the new dialog is already showing when the old one
        // closes.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Null when the dialog was opened from a row tap rather than from a check-in.
                if (checkInDialog != null) {
                    checkInDialog.dismiss();
                }
            }
        }, 1000);
    }

    /**
     * Ticks once a second. Elapsed time is the uptime now minus the start, where the start is
     * Config's stored visit start time when present and StartTime otherwise. For 125,400 ms,
     * Seconds becomes 125, then Minutes is 2 and Seconds is 5, so the text reads 2:05. Minutes
     * never wrap into hours, so 75 minutes reads 75:00.
     */
    public Runnable runnable = new Runnable() {

        public void run() {

            try {
                // The stored start is subtracted from SystemClock.uptimeMillis, so it must have
                // been recorded on that same clock for the elapsed time to be meaningful.
                String start_time = Config.getVisitStartedTime(activity);
                if (start_time.equals("")) {

                    MillisecondTime = SystemClock.uptimeMillis() - StartTime;
                } else {
                    Long millisecc = Long.valueOf(start_time);
                    MillisecondTime = SystemClock.uptimeMillis() - millisecc;
                }
                // TimeBuff is 0 throughout this class, so UpdateTime equals MillisecondTime.
                UpdateTime = TimeBuff + MillisecondTime;
                Seconds = (int) (UpdateTime / 1000);
                Minutes = Seconds / 60;
                Seconds = Seconds % 60;
                MilliSeconds = (int) (UpdateTime % 1000);

                if (tvTimer != null) {
                    tvTimer.setText(Minutes + ":"
                            + String.format("%02d", Seconds));
                    showTimer();
                }
                // Reposts only after a successful tick. An exception, such as a non-numeric stored
                // start time, ends the ticking until a new timer starts. The repost goes to
                // whichever Handler the field holds at that moment.
                handler.postDelayed(this, 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    };

    /**
     * Copies the current minutes and seconds into the row timer view while keeping that view
     * hidden. runnable calls it on every tick.
     */
    private void showTimer() {
        if (tvCheckinTimer != null) {
            tvCheckinTimer.setVisibility(View.GONE);
            tvCheckinTimer.setText(Minutes + ":"
                    + String.format("%02d", Seconds));
        }
    }

    /**
     * Confirms removal of a stored check-out. Confirm clears both flags and both times, saves,
     * reports state -1, and closes this prompt and the check-out dialog behind it. Cancel only
     * closes the prompt.
     */
    private void showDraftRemoveDialog(final VisitListRealm visitModel1, final Dialog checkoutDialog) {
        //To show dialog
        final Dialog draftDialog = new Dialog(activity, R.style.OverlayTheme);
        draftDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        draftDialog.setContentView(R.layout.dot_alert);
        TextView btnSubmit = (TextView) draftDialog.findViewById(R.id.submit);
        TextView btnCancel = (TextView) draftDialog.findViewById(R.id.cancel);

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    visitModel1.setCheckInEnabled(0);
                    visitModel1.setCheckOutEnabled(0);
                    visitModel1.setCheckInTime("");
                    visitModel1.setCheckOutTime("");
                    // The cleared record is written before the owner is told, so the owner reads
                    // the cleared state from Realm.
                    commitData(visitModel1);
                    mCallback.onClicked(visitModel1.getId(), -1);
                    draftDialog.dismiss();
                    checkoutDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                draftDialog.dismiss();
            }
        });


        draftDialog.show();
    }

    /**
     * Asks the server whether check-in is limited by distance for this company. It then either
     * shows the check-in controls directly or, through getLocation, compares the user's position
     * with the visit's. optInt gives 0 for a missing key, so a status-1 reply without the
     * restriction keys counts as unrestricted.
     */
    private void getVisitRestriction(final VisitListRealm visitModel) {
        Map<String, String> map = new HashMap<>();
        map.put("company_id", RealmController.getCompanyId());

        RestClient.getInstance(activity).getVisitRestrictionDetails(map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {

                    if (response.isSuccessful()) {
                        // The body is read as raw JSON text. The reply body can be read only once,
                        // so it is parsed straight into the JSONObject.
                        JSONObject obj = new JSONObject(response.body().string());
                        int status = obj.optInt("status");
                        int visitRestrictionEnable = obj.optInt("visitRestrictionEnable");
                        int visitRestrictionDistance = obj.optInt("visitRestrictionDistance");
                        if (status == 1) {
                            // Only the value 2 enforces the distance. Any other value shows the
                            // controls.
                            if (visitRestrictionEnable == 2) {
                                // The schedule location wins over the customer location. Both are
                                // lat,lng text with optional spaces around the comma, for example
                                // 12.97, 77.59.
                                String scheduleLatLng = visitModel.getScheduleLatLng() != null
                                        ? visitModel.getScheduleLatLng().replace("\"", "") : "";
                                String customerLatLng = visitModel.getCustomerLatLng();
                                if (!scheduleLatLng.equals("") && scheduleLatLng != null) {
                                    String[] schedule = scheduleLatLng.split("\\s*,\\s*");

                                    // The provider name is only a label here. The point comes from
                                    // the two parsed numbers.
                                    final Location scheduleLocation = new Location("gps");
                                    scheduleLocation.setLatitude(Double.parseDouble(schedule[0]));
                                    scheduleLocation.setLongitude(Double.parseDouble(schedule[1]));
                                    getLocation(scheduleLocation, visitModel, visitRestrictionDistance);

                                } else if (customerLatLng != null && !customerLatLng.equals("")) {
                                    String[] customer = customerLatLng.split("\\s*,\\s*");
                                    final Location scheduleLocation = new Location("gps");
                                    scheduleLocation.setLatitude(Double.parseDouble(customer[0]));
                                    scheduleLocation.setLongitude(Double.parseDouble(customer[1]));
                                    getLocation(scheduleLocation, visitModel, visitRestrictionDistance);
                                } else {
                                    showCheckIn();
                                }
                            } else {
                                showCheckIn();
                            }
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

            }

            // A network failure also falls back to showing the check-in controls.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                hideProgressDialog();
                showCheckIn();
            }
        });
    }

    /**
     * Fetches the current position and compares its straight-line distance in metres, from
     * Location.distanceTo, with the limit. At or beyond the limit check-in is blocked, inside it
     * the controls appear. With a 500 m limit, 620 m shows the not-in-location note and 480 m
     * shows the buttons.
     */
    public void getLocation(final Location scheduleLocation, final VisitListRealm visitModel, final int visitRestrictionDistance) {

        new CurrentLocationListener(activity).getLocation(new LocationUpdateCallback() {
            @Override
            public void onLocation(Location location) {

                // Without a position only a toast appears, and neither the buttons nor the note
                // are switched on.
                if (location == null) {
                    Toast.makeText(activity, activity.getString(R.string.location_not_available), Toast.LENGTH_LONG).show();
                    hideProgressDialog();
                    return;
                }
                // The comparison uses >=, so standing exactly at the limit distance counts as
                // outside.
                if (location.distanceTo(scheduleLocation) >= visitRestrictionDistance) {
                    showNoVisitLocation(visitModel);
                } else {
                    showCheckIn();
                }
            }

            @Override
            public void onAddress(String address) {
            }

            @Override
            public void onError(String error) {
                Toast.makeText(activity, activity.getString(R.string.location_not_available), Toast.LENGTH_LONG).show();
                hideProgressDialog();
            }
        });
    }


    /**
     * Turns the latest dialog's controls on and its spinner and note off. Each field is
     * null-checked because it stays null until a dialog has been opened.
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
     * The reverse of showCheckIn: the controls and spinner are hidden and the note is shown.
     */
    private void showNoVisitLocation(VisitListRealm visitModel) {

        if (checkinLayout != null) {
            checkinLayout.setVisibility(View.GONE);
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

        // The note text is built from string resources and the label from
        // RealmController.getLabel, and it replaces the already-checked-in text set earlier.
        tvNoVisitLocation.setText(activity.getString(R.string.you_are_not_in) + " " + RealmController.getLabel(13) + " " + activity.getString(R.string.location));
    }

    /**
     * Loads the schedule form, picks the preselected assignee from it, then opens
     * VisitCalendarActivity in reschedule mode for this visit. Its inputs are handed over through
     * static fields. The progress dialog is hidden on every path.
     */
    private void getVisitScheduleForm(final VisitListRealm visitModel) {
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("company_id", RealmController.getCompanyId());
        map.put("user_id", RealmController.getUserId());
        map.put("team_lead_id", RealmController.getUserId());
        // The user id is sent as both user_id and team_lead_id.
        RestClient.getInstance(activity).getScheduleVisitsFields(map).enqueue(new Callback<ScheduleVisits>() {
            @Override
            public void onResponse(Call<ScheduleVisits> call, Response<ScheduleVisits> response) {
                // The && stops before response.body() is read on an unsuccessful reply, where
                // Retrofit gives a null body.
                if (response.isSuccessful() && response.body().getStatus() == 1) {
                    ScheduleVisits scheduleVisits = response.body();
                    List<CustomFieldsModel> customValues = scheduleVisits.getCustomFields();
                    List<CustomModel> usersList = new ArrayList<>();
                    for (int i = 0; i < customValues.size(); i++) {
                        // Only the custom field with id 112 and customStatic 0 supplies the
                        // assignee list.
                        if (customValues.get(i).getId() == 112 && customValues.get(i).getCustomStatic() == 0) {
                            CustomFieldsModel customFieldsModel = customValues.get(i);
                            if (!customFieldsModel.getValue().isEmpty()) {
                                // value and valueId are parallel comma lists. Entries are read up
                                // to the shorter list, and an id that is not an int is skipped.
                                String[] value = customFieldsModel.getValue().split(",");
                                String[] valueId = customFieldsModel.getValueId().split
                                        (",");
                                for (int indx = 0; indx < value.length && indx < valueId.length; indx++) {
                                    CustomModel customModel = new CustomModel();
                                    try {
                                        // An id that does not parse as an int skips that entry, so
                                        // its name is not added either.
                                        customModel.setId(Integer.parseInt(valueId[indx]));
                                    } catch (NumberFormatException e) {
                                        continue;
                                    }
                                    customModel.setTitle(value[indx]);
                                    usersList.add(customModel);
                                    // A saved fieldValue selects the assignee only when both lists
                                    // have the same length. Without a saved value, defaultValue is
                                    // used. For example, value "Ann,Bob", valueId "7,9" and
                                    // fieldValue 9 give two users and set userID to 9.
                                    if (customFieldsModel.getFieldValue() != null && !customFieldsModel.getFieldValue().isEmpty()) {
                                        if (valueId.length == value.length && valueId[indx].equals(customFieldsModel.getFieldValue())) {
                                            AssignToPopup.userID = Long.parseLong(customFieldsModel.getFieldValue());
                                        }
                                    } else {
                                        if (customFieldsModel.getDefaultValue() != null && !customFieldsModel.getDefaultValue().isEmpty()) {
                                            if (valueId[indx].equals(customFieldsModel.getDefaultValue())) {
                                                AssignToPopup.userID = Long.parseLong(customFieldsModel.getDefaultValue());
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Looks up the display name of the chosen id, so the example above sets
                    // userName to Bob. If no entry matches, userName keeps its earlier value. The
                    // int cast holds because every id was parsed with parseInt.
                    if (usersList.size() != 0) {
                        int id = (int) AssignToPopup.userID;
                        for (int indx = 0; indx < usersList.size(); indx++) {
                            if (usersList.get(indx).getId() == id) {
                                AssignToPopup.userName = usersList.get(indx).getTitle();
                            }
                        }
                    }


                    // These static fields are set before startActivity, so they already hold this
                    // visit's values when the activity is launched.
                    VisitCustomersActivity.visitCustId = visitModel.getCustomerId();
                    VisitCustomersActivity.visitCustName = visitModel.getCustomerName();
                    VisitCalendarActivity.isReschedule = true;
                    VisitCalendarActivity.visitId = visitModel.getId();
                    Intent intent = new Intent(activity, VisitCalendarActivity.class);
                    intent.putExtra("New_value", visitModel.getVisitContent());
                    // FLAG_ACTIVITY_SINGLE_TOP reuses a VisitCalendarActivity already on top of
                    // the stack instead of adding a second one.
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    activity.startActivity(intent);
                }
                // Also runs for failed replies and for a status other than 1, which open nothing.
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<ScheduleVisits> call, Throwable t) {
                hideProgressDialog();
            }
        });
    }


    /**
     * Writes the visit to the default Realm with insertOrUpdate inside its own transaction. A
     * Realm left open from before is closed first, and the new one is closed after the write. Any
     * error is printed and ignored.
     */
    private void commitData(final VisitListRealm visitModel) {
        try {
            if (realm != null) {
                realm.close();
                realm = null;
            }
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // insertOrUpdate stores the object as given, updating the stored row with the
                    // same primary key if one exists.
                    realm.insertOrUpdate(visitModel);
                }
            });
            if (realm != null) {
                realm.close();
                realm = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
