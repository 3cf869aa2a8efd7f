/*
 * Shows a paged list of visits as swipe-to-reveal rows and runs the check-in, check-out,
 * reschedule and cancel flows that start from a row tap. onBindViewHolder fills a row from a
 * VisitListRealm and sets its call, message, mail and map shortcuts. On tap it picks a dialog from
 * the visit status and from the per-visit flags that RealmController stores. The check-in dialog
 * asks the server for a distance restriction, may compare the device location with the visit
 * location, and then shows or hides its buttons through fields it shares with showCheckIn and
 * showNoVisitLocation. State changes are saved with commitData and reported through
 * OnCheckInClickedListener, and a Handler-driven runnable updates the open check-out dialog's
 * elapsed time once a second.
 */
package com.selvitia.toolyt.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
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

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.chauthai.swipereveallayout.ViewBinderHelper;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.LeadDetailsActivity;
import com.selvitia.toolyt.activities.OrderAddActivity;
import com.selvitia.toolyt.activities.VisitCalendarActivity;
import com.selvitia.toolyt.activities.VisitCustomersActivity;
import com.selvitia.toolyt.activities.VisitUpdateActivity;
import com.selvitia.toolyt.api.APIServices;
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
import retrofit2.Response;

public class VisitListAdapter extends PagedListAdapter<VisitListRealm, VisitListAdapter.ViewHolder> {

    /**
     * Receives check-in state changes and taps on completed visits. Every call site invokes it
     * directly, so it must be set through OnCheckInClickedListener(...) before any row is tapped
     * or any dialog button is used.
     */
    OnCheckInClickedListener mCallback;
    Activity activity;
    /**
     * Fragment given at construction. After a successful cancellation it is asked to reload its
     * visits, but only when it is a VisitsFragment.
     */
    Fragment fragment;
    Context mContext;
    /**
     * tvNoVisitLocation, and checkinLayout, checkInProgress, btnCheckin and btnStart below, hold
     * the views of the most recently opened check-in or reschedule dialog, and showCheckIn and
     * showNoVisitLocation act on them. tvCheckinTimer is instead set by each ViewHolder as it is
     * created, so it holds the view of the last created holder.
     */
    TextView tvNoVisitLocation, tvCheckinTimer;
    Button btnCheckin, btnStart;
    LinearLayout checkinLayout;
    ProgressBar checkInProgress;
    /**
     * Realm instance that commitData opens and closes around each write. No Realm is held open
     * between writes.
     */
    Realm realm;

    /**
     * Stopwatch state shared by runnable and showTimer. StartTime is the uptime at which counting
     * began, and TimeBuff is added on top (nothing in this class changes it from 0). Minutes and
     * Seconds are the values shown on screen.
     */
    long TimeBuff = 0L;
    long UpdateTime = 0L;
    long MillisecondTime;
    long StartTime;
    int Seconds;
    int Minutes;
    int MilliSeconds;
    /**
     * Handler that runnable reposts itself on. A new Handler is created each time a timer starts,
     * and removeCallbacks then goes through whichever Handler the field holds at that moment.
     */
    Handler handler;
    /**
     * Timer text of the latest check-out dialog. runnable writes to it only when it is not null.
     */
    TextView tvTimer;
    /**
     * When from is 1, a row's date field shows the date. Any other value shows the 12-hour time in
     * that field instead.
     */
    int from = 0;
    String visitUpdateType = "Check In";
    String startLabel = String.format("Start %s", RealmController.getLabel(13));
    /**
     * Id of the visit already checked in when the adapter was built, or 0 if there is none. It is
     * set only in the constructor, and it decides both which branch a row tap takes and which row
     * starts the timer on bind.
     */
    long checkInVisitId = 0;

    /**
     * Privilege flags refreshed from RealmController on every bind. A phone number's buttons are
     * hidden only when its mask flag is set and outbound calls are disabled.
     */
    boolean leadMobileMask = false;
    boolean customerMobileMask = false;
    boolean outboundEnabled = true;
    /**
     * Keeps each swipe row's open or closed state, keyed by visit id, so that recycled views get
     * the right state back.
     */
    private final ViewBinderHelper viewBinderHelper = new ViewBinderHelper();

    /**
     * Progress dialog that showProgressDialog creates lazily and reuses until hideProgressDialog
     * dismisses it and drops the reference.
     */
    Dialog mProgressDialog;
    Dialog dialog1;

    /**
     * Two items are the same visit when their ids match. Their contents are compared with
     * VisitListRealm.equals, whatever that class defines.
     */
    private static DiffUtil.ItemCallback<VisitListRealm> DIFF_CALLBACK = new DiffUtil.ItemCallback<VisitListRealm>() {
        @Override
        public boolean areItemsTheSame(@NonNull VisitListRealm oldItem, @NonNull VisitListRealm newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @SuppressLint("DiffUtilEquals")
        @Override
        public boolean areContentsTheSame(@NonNull VisitListRealm oldItem, @NonNull VisitListRealm newItem) {
            return oldItem.equals(newItem);
        }
    };

    public VisitListAdapter(Activity activity, Fragment fragment, int from, long checkInVisitId) {
        super(DIFF_CALLBACK);
        this.activity = activity;
        this.fragment = fragment;
        this.from = from;
        this.checkInVisitId = checkInVisitId;
    }

    /**
     * Named like the interface, this is the only method that sets mCallback.
     */
    public void OnCheckInClickedListener(OnCheckInClickedListener mCallback) {
        this.mCallback = mCallback;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates with the activity rather than the parent's context. The row root must be a
        // SwipeRevealLayout, because onBindViewHolder casts itemView to that type.
        View v = LayoutInflater.from(activity).inflate(R.layout.visits_list_swipe_layout, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // visitModel is read at once, so this relies on getItem returning a loaded item. A
        // PagedList with placeholders enabled returns null for positions that are not yet loaded.
        final VisitListRealm visitModel = getItem(position);
        final SwipeRevealLayout swipeRevealLayout = (SwipeRevealLayout) holder.itemView;
        String date = visitModel.getDate();
        String time = visitModel.getTime();
        String visitContent = visitModel.getVisitContent();
        // A status type of 1 is treated as a customer, and every other value, including 0 and 2,
        // as a lead. The same rule picks the mask flag here and in the phone check below.
        boolean isLead = visitModel.getStatusType() != 1;
        // Privileges are read fresh on each bind, so a change takes effect as rows are bound
        // again.
        outboundEnabled = RealmController.getPrivileges().isOutBoundEnabled();

        // This first visibility pass is replaced by the phone check further down, which also hides
        // the buttons when the number is empty.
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
            if (customerMobileMask && ! outboundEnabled) {
                holder.call.setVisibility(View.GONE);
                holder.message.setVisibility(View.GONE);
            } else {
                holder.call.setVisibility(View.VISIBLE);
                holder.message.setVisibility(View.VISIBLE);
            }
        }

        // The status icon defaults to yellow. Visit status 1, 2, 3 and 4 pick green, red, gray and
        // blue, and any other value keeps yellow.
        int drawable1 = R.drawable.yellow_rounded_bg;
        switch (visitModel.getVisitStatus()) {
            case 1:
                drawable1 = R.drawable.green_rounded_bg;
                break;
            case 2:
                drawable1 = R.drawable.red_rounded_bg;
                break;
            case 3:
                drawable1 = R.drawable.gray_rounded_bg;
                break;
            case 4:
                drawable1 = R.drawable.blue_rounded;
                break;
        }
        // Sets the status text colour from the status type. A type outside 0 to 2 leaves whatever
        // colour the recycled view already had.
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

        // Only the row of the visit checked in at construction starts the stopwatch. Each bind of
        // that row creates a new Handler, resets StartTime and posts runnable with no delay.
        if (checkInVisitId == visitModel.getId()) {
            handler = new Handler();
            StartTime = SystemClock.uptimeMillis();
            handler.postDelayed(runnable, 0);
            showTimer();
        } else {
            // This hides tvCheckinTimer, which is the view stored by the most recently created
            // ViewHolder.
            tvCheckinTimer.setVisibility(View.GONE);
        }
        holder.ivStatus.setImageResource(drawable1);
        holder.tvStatus.setText(visitModel.getLeadStatusName() + "");
        holder.tvCompanyName.setText(visitModel.getCompanyName());
        holder.tvUserName.setText(visitModel.getFullName());
        // The address is trimmed before the emptiness test, so an address made only of spaces also
        // hides the field.
        if (visitModel.getAddress().trim().equals("")) {
            holder.tvAddress.setVisibility(View.GONE);
        } else {
            holder.tvAddress.setVisibility(View.VISIBLE);
            holder.tvAddress.setText(visitModel.getAddress() + "");
        }

        // Row background: green when drafts are allowed and the stored visit is checked out,
        // otherwise red while it is checked in, otherwise the layout's own background. Restoring
        // defaultBackground clears a colour left behind by the recycled row.
        if (RealmController.getPrivileges().isVisitDraftStatus() && RealmController.getVisitCheckOutEnabled(visitModel.getId()) == 1) {
            holder.fullLayout.setBackgroundResource(R.drawable.lead_details_button_green);
        } else {
            if (RealmController.getVisitCheckInEnabled(visitModel.getId()) == 1) {
                holder.fullLayout.setBackgroundResource(R.drawable.lead_details_button_red);
            } else {
                holder.fullLayout.setBackground(holder.defaultBackground);
            }
        }

        holder.tvUserName.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        if (from == 1) {
            holder.tvDate.setText(date + "");
        } else {
            holder.tvDate.setText(Utils.get12hrFromTime(time) + "");
        }
        // tvTime and tvTimeFormat split the same time string into its hour and AM/PM parts through
        // Utils.
        holder.tvTime.setText(Utils.getHourFromTime(time) + "");
        holder.tvTimeFormat.setText(Utils.getAMPMFromTime(time) + "");
        // When the visit content is empty, the person's full name is shown in its place.
        if (!visitContent.equals("") && !visitContent.isEmpty()) {
            holder.tvComment.setText(visitContent);
        } else {
            holder.tvComment.setText(visitModel.getFullName());
        }
        // The listener captures this bind's visitModel. Binding the view again replaces the
        // listener, so a recycled view never opens an older item.
        holder.info.setOnClickListener(view -> {
            Intent intent = new Intent(activity, LeadDetailsActivity.class);
            intent.putExtra("isLead", visitModel.getStatusType() != 1);
            intent.putExtra(Config.isFromList, false);
            intent.putExtra("customer_id", visitModel.getCustomerId());
            intent.putExtra("customerName", visitModel.getCustomerName());
            intent.putExtra("companyName", visitModel.getCompanyName());
            activity.startActivity(intent);
        });

        // Quotes are stripped from the stored lat,lng before use. The navigation button shows only
        // if some text remains after that.
        if (visitModel.getScheduleLatLng() != null && !visitModel.getScheduleLatLng().isEmpty()) {
            String loc = visitModel.getScheduleLatLng().replace("\"", "");
            if (!loc.equals("")) {
                holder.navigation.setVisibility(View.VISIBLE);
                holder.navigation.setOnClickListener(view -> {
                    showMap(activity, loc, visitModel.getCustomerName());
                    swipeRevealLayout.close(true);
                });
            } else {
                holder.navigation.setVisibility(View.GONE);
            }
        } else {
            holder.navigation.setVisibility(View.GONE);
        }

        // The call and message buttons show only when the number is non-empty and the mask rule
        // above does not hide them. This decision replaces the one made earlier in the bind.
        if ((visitModel.getPhone() != null) && (!visitModel.getPhone().equals(""))
                && !((isLead ? leadMobileMask : customerMobileMask) && !outboundEnabled)) {
            holder.call.setVisibility(View.VISIBLE);
            holder.call.setOnClickListener(view -> {
                // Validity is checked on tap, not on bind. An invalid but non-empty number still
                // shows the buttons, and tapping one only shows a toast.
                if (Utils.isValidPhone(visitModel.getPhone())) {
                    callMobile(activity, visitModel.getPhone());
                } else {
                    Toast.makeText(activity, activity.getString(R.string.not_valid_phone_no), Toast.LENGTH_SHORT).show();
                }
                swipeRevealLayout.close(true);
            });
            holder.message.setVisibility(View.VISIBLE);
            holder.message.setOnClickListener(view -> {
                if (Utils.isValidPhone(visitModel.getPhone())) {
                    sendMessage(activity, visitModel.getPhone());
                } else {
                    Toast.makeText(activity, activity.getString(R.string.not_valid_phone_no), Toast.LENGTH_SHORT).show();
                }
                swipeRevealLayout.close(true);
            });
        } else {
            holder.call.setVisibility(View.GONE);
            holder.message.setVisibility(View.GONE);
        }

        // Unlike call and message, the mail tap closes the swipe row only when the address is
        // valid.
        if ((visitModel.getEmail() != null) && (!visitModel.getEmail().equals(""))) {
            holder.mail.setVisibility(View.VISIBLE);
            holder.mail.setOnClickListener(view -> {
                if (Utils.isValidEmail(visitModel.getEmail())) {
                    sendMail(activity, visitModel.getEmail());
                    swipeRevealLayout.close(true);
                } else {
                    Toast.makeText(activity, activity.getString(R.string.email_not_valid), Toast.LENGTH_SHORT).show();
                }

            });
        } else {
            holder.mail.setVisibility(View.GONE);
        }

        // Binding under the visit id lets ViewBinderHelper restore or close this row's swipe
        // state. setOpenOnlyOne closes any other open row when this one opens.
        viewBinderHelper.bind(swipeRevealLayout, String.valueOf(visitModel.getId()));
        viewBinderHelper.setOpenOnlyOne(true);
        swipeRevealLayout.setSwipeListener(new SwipeRevealLayout.SimpleSwipeListener());

        // The tap first branches on checkInVisitId. A value of 0 means no visit was checked in
        // when the adapter was built. A match means this row is that visit. Any other value means
        // another visit is checked in, so status-0 visits mostly get the reschedule dialog.
        holder.fullLayout.setOnClickListener(view -> {
            Intent intent = null;
            if (checkInVisitId == 0) {
                // Status 0 with no visit checked in. A draft-enabled visit that is checked out
                // reopens check-out. A checked-in visit sends action 0 and reopens check-out.
                // Otherwise the check-in dialog opens.
                switch (visitModel.getVisitStatus()) {
                    case 0:
                        if (RealmController.getPrivileges().isVisitDraftStatus()) {
                            if (RealmController.getVisitCheckOutEnabled(visitModel.getId()) == 1) {
                                // The stored record from RealmController is used here instead of
                                // the row item, so the dialog reads the saved check-in state and
                                // times.
                                VisitListRealm visit = RealmController.getCheckOutVisit(visitModel.getId());
                                showCheckOutDialog(visit, position, null);
                            } else {
                                if (RealmController.getVisitCheckInEnabled(visitModel.getId()) == 1) {
                                    VisitListRealm visit = RealmController.getCheckInVisit(visitModel.getId());
                                    mCallback.onClicked(visitModel.getId(), 0);
                                    showCheckOutDialog(visit, position, null);
                                } else {
                                    showCheckInDialog(visitModel, position);
                                }
                            }
                        } else {
                            if (RealmController.getVisitCheckInEnabled(visitModel.getId()) == 1) {
                                VisitListRealm visit = RealmController.getCheckInVisit(visitModel.getId());
                                mCallback.onClicked(visitModel.getId(), 0);
                                showCheckOutDialog(visit, position, null);
                            } else {
                                showCheckInDialog(visitModel, position);
                            }
                        }
                        break;
                    // Visits with status 1 are handed to the callback, and the adapter shows
                    // nothing itself.
                    case 1:
                        mCallback.onCompleteVisitClicked(visitModel);
                        break;
                    case 2:
                        // Status 2 opens VisitUpdateActivity only when getUpdateMissedVisit()
                        // returns 2. Any other value fetches the schedule form and opens the
                        // reschedule screen instead.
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
                // For status 0, the visit that is itself checked in goes straight to check-out
                // without the draft checks. It uses the row item rather than the stored record.
                switch (visitModel.getVisitStatus()) {
                    case 0:
                        showCheckOutDialog(visitModel, position, null);
                        break;
                    case 1:
                        mCallback.onCompleteVisitClicked(visitModel);
                        break;
                    case 2:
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
                    case 0:
                        // With another visit checked in, status 0 reaches check-out only for a
                        // draft-enabled visit that is already checked out. Every other case gets
                        // the reschedule dialog, where check-in stays hidden.
                        if (RealmController.getPrivileges().isVisitDraftStatus()) {

                            if (RealmController.getVisitCheckOutEnabled(visitModel.getId()) == 1) {
                                VisitListRealm visit = RealmController.getCheckOutVisit(visitModel.getId());
                                showCheckOutDialog(visit, position, null);
                            } else {
                                showRescheduleDialog(visitModel, position);
                            }
                        } else {
                            showRescheduleDialog(visitModel, position);
                        }
                        break;
                    case 1:
                        mCallback.onCompleteVisitClicked(visitModel);
                        break;
                    case 2:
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
            // Only the status-2 branches build an intent. The dialog and callback branches leave
            // it null, so nothing starts here for them.
            if (intent != null) {
                activity.startActivity(intent);
            }
        });
    }

    /**
     * Creates the dialog on first use and shows it. Any exception is printed and does not reach
     * the caller.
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
     * Also clears FLAG_NOT_TOUCHABLE on the activity window, and drops the dialog so the next show
     * builds a new one. A call made when no dialog exists does nothing.
     */
    public void hideProgressDialog() {
        try {
            if (mProgressDialog != null) {
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                mProgressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for a reason, then posts the cancellation with the company, user, visit id and reason.
     * A blank reason only shows a toast and keeps the popup open.
     */
    private void cancelMeeting(long visitModelId) {
        Dialog dialog1 = new Dialog(activity, R.style.OverlayTheme);
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View root = inflater.inflate(R.layout.comments_popup, null);
        dialog1.setContentView(root);
        EditText comment = dialog1.findViewById(R.id.comments);
        TextView popupSubject = dialog1.findViewById(R.id.title);
        popupSubject.setText(activity.getString(R.string.add_reason));
        comment.setHint(activity.getString(R.string.reason));
        TextView submit = dialog1.findViewById(R.id.submit);
        LinearLayout popUpClose = (LinearLayout) root.findViewById(R.id.layoutDismiss);
        popUpClose.setOnClickListener(v -> dialog1.dismiss());
        submit.setOnClickListener(view -> {
            if (!comment.getText().toString().trim().isEmpty()) {
                if (dialog1 != null) {
                    dialog1.dismiss();
                }
                Map<String, String> params = new HashMap<>();
                params.put("company_id", RealmController.getCompanyId());
                params.put("user_id", RealmController.getUserId());
                params.put("visit_id", String.valueOf(visitModelId));
                params.put("cancel_reason", String.valueOf(comment.getText()));
                showProgressDialog();
                APIServices repository = RestClient.getInstance(activity);
                // The request runs asynchronously. The progress dialog stays up until onResponse
                // or onFailure hides it.
                repository.cancelMeeting(params).enqueue(new retrofit2.Callback<StatusModel>() {
                    @Override
                    public void onResponse(Call<StatusModel> call, Response<StatusModel> response) {
                        try {
                            if (response.isSuccessful()) {
                                StatusModel statusModel = response.body();
                                // On status 1, any stored check-in or draft check-out for the
                                // visit is cleared and committed, the callback gets action 1, and
                                // a VisitsFragment reloads its visits. The server message is shown
                                // for any successful HTTP reply, whatever its status.
                                if (statusModel.getStatus() == 1) {

                                    // The draft check-out record takes priority. A plain
                                    // checked-in record is cleared only when the draft condition
                                    // fails.
                                    if (RealmController.getPrivileges().isVisitDraftStatus() && RealmController.getVisitCheckOutEnabled(visitModelId) == 1) {
                                        VisitListRealm visit = RealmController.getCheckOutVisit(visitModelId);
                                        visit.setCheckOutEnabled(0);
                                        visit.setCheckInAddress("");
                                        visit.setCheckInLat("");
                                        visit.setCheckInLang("");
                                        visit.setCheckInEnabled(0);
                                        commitData(visit);
                                        mCallback.onClicked(visit.getId(), 1);
                                    } else {
                                        if (RealmController.getVisitCheckInEnabled(visitModelId) == 1) {
                                            VisitListRealm visit = RealmController.getCheckInVisit(visitModelId);
                                            visit.setCheckOutEnabled(0);
                                            visit.setCheckInAddress("");
                                            visit.setCheckInLat("");
                                            visit.setCheckInLang("");
                                            visit.setCheckInEnabled(0);
                                            commitData(visit);
                                            mCallback.onClicked(visit.getId(), 1);
                                        }
                                    }
                                    if (fragment instanceof VisitsFragment) {
                                        ((VisitsFragment) fragment).getVisits();
                                    }
                                }
                                Toast.makeText(activity, statusModel.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Runs after both success and caught exceptions, so the progress dialog
                        // also closes when the body is null.
                        hideProgressDialog();
                    }

                    @Override
                    public void onFailure(Call<StatusModel> call, Throwable t) {
                        hideProgressDialog();
                    }
                });
            } else {
                Toast.makeText(view.getContext(), activity.getString(R.string.please_enter_reason), Toast.LENGTH_LONG).show();
            }
        });
        dialog1.show();
    }

    /**
     * Builds a loc: query with the name in parentheses. For example, "12.9,77.6" and "Acme" give
     * q=loc:12.9,77.6(Acme). The name is URL-encoded.
     */
    private void showMap(Context context, String loc, String name) {
        context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://maps.google.com/?q=loc:" + loc + "(" + Uri.encode(name) + ")")));
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call.
     */
    private void callMobile(Context context, String phone) {
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    /**
     * The number goes in the address extra. If no app handles the intent, the catch shows a
     * failure toast instead of crashing.
     */
    private void sendMessage(Context context, String phone) {
        Intent smsIntent = new Intent(Intent.ACTION_VIEW);
        smsIntent.setData(Uri.parse("smsto:"));
        smsIntent.setType("vnd.android-dir/mms-sms");
        smsIntent.putExtra("address", phone);
        try {
            context.startActivity(smsIntent);
            Log.i("Finished sending SMS...", "");
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(context,
                    context.getString(R.string.sms_failed), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The address is placed both in the mailto URI and in EXTRA_EMAIL. A chooser titled Send Email
     * lets the user pick the app.
     */
    private void sendMail(Context context, String email) {
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto", email, null));
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        context.startActivity(Intent.createChooser(emailIntent, "Send Email"));
    }

    /**
     * Reuses the check-in layout for the case where another visit is checked in. Check-in, start
     * and the spinner stay hidden and an already-checked-in message shows. Only order, back,
     * reschedule and cancel do anything, and this method is called only from that tap branch.
     */
    private void showRescheduleDialog(VisitListRealm visitModel, int position) {

        Dialog dialog = new Dialog(activity, R.style.OverlayTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View root = inflater.inflate(R.layout.dialog_visit_checkin, null);
        dialog.setContentView(root);
        RecyclerView rvPeople = dialog.findViewById(R.id.rv_checkin_people);
        TextView tvDate = dialog.findViewById(R.id.tv_checkIn_date);
        TextView tvTime = dialog.findViewById(R.id.tv_checkIn_time);
        TextView tvCustomer = dialog.findViewById(R.id.tv_checkIn_customer);
        TextView tvCompany = dialog.findViewById(R.id.tv_checkIn_company);
        TextView tvAddress = dialog.findViewById(R.id.tv_checkIn_address);
        TextView tvPeopleCount = dialog.findViewById(R.id.tv_checkIn_people_count);
        // Assigning the shared fields points showCheckIn and showNoVisitLocation at this dialog's
        // views. No restriction call is made from this dialog, though.
        btnCheckin = dialog.findViewById(R.id.btn_visit_checkin);
        Button btnOrder = dialog.findViewById(R.id.btn_visit_order);
        btnStart = dialog.findViewById(R.id.btn_visit_start_visit);
        Button btnLeadStatus = dialog.findViewById(R.id.btn_checkin_lead_status);
        TextView btnReschedule = dialog.findViewById(R.id.btn_visit_reschedule);
        TextView btnCancel = dialog.findViewById(R.id.btn_visit_cancel);
        TextView tvCheckinContent = dialog.findViewById(R.id.tv_visit_checkin_content);
        ImageView ivBack = dialog.findViewById(R.id.iv_checkin_back);
        tvNoVisitLocation = dialog.findViewById(R.id.tv_no_visit_location);
        checkinLayout = dialog.findViewById(R.id.checkin_layout);
        checkInProgress = dialog.findViewById(R.id.checkIn_progress);

        tvDate.setText(Utils.getDayFromDate(visitModel.getDate()) + "");
        tvTime.setText(Utils.get12hrFromTime(visitModel.getTime()) + "");
        tvCustomer.setText(visitModel.getFullName() + "");
        tvCompany.setText(visitModel.getCompanyName() + "");
        tvAddress.setText(visitModel.getAddress() + "");
        tvCheckinContent.setMovementMethod(new ScrollingMovementMethod());
        tvCheckinContent.setText(visitModel.getVisitContent() + "");
        btnReschedule.setText(activity.getString(R.string.reschedule) + " " + RealmController.getLabel(13));

        switch (visitModel.getStatusType()) {
            case 0:
                btnLeadStatus.setTextColor(activity.getResources().getColor(R.color.visits_orange));
                if (Build.VERSION.SDK_INT >= 16) {
                    btnLeadStatus.setBackground(activity.getResources().getDrawable(R.drawable.lead_details_button_orange));
                }
                break;
            case 1:
                btnLeadStatus.setTextColor(activity.getResources().getColor(R.color.visits_green));
                if (Build.VERSION.SDK_INT >= 16) {
                    btnLeadStatus.setBackground(activity.getResources().getDrawable(R.drawable.lead_details_button_green));
                }
                break;
            case 2:
                btnLeadStatus.setTextColor(activity.getResources().getColor(R.color.visits_red));
                if (Build.VERSION.SDK_INT >= 16) {
                    btnLeadStatus.setBackground(activity.getResources().getDrawable(R.drawable.lead_details_button_red));
                }
                break;
        }
        // These stay hidden for the whole life of the dialog, because this method never calls
        // getVisitRestriction.
        btnCheckin.setVisibility(View.GONE);
        btnStart.setVisibility(View.GONE);
        checkInProgress.setVisibility(View.GONE);
        tvNoVisitLocation.setText(String.format(activity.getString(R.string.you_are_already_checked_in) + " %s", RealmController.getLabel(13)));
        tvNoVisitLocation.setVisibility(View.VISIBLE);
        // The lead-status button is only ever made visible here, never hidden, so when the name is
        // empty its visibility comes from the layout.
        if (!visitModel.getLeadStatusName().equals("")) {
            btnLeadStatus.setVisibility(View.VISIBLE);
        }
        btnLeadStatus.setText(visitModel.getLeadStatusName() + "");
        btnCancel.setText(String.format(activity.getString(R.string.cancel) + " %s", RealmController.getLabel(13)));

        rvPeople.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        String alongWithUsers = visitModel.getAlongWithUsers();
        // Along-with users are split on commas, with any spaces around them removed. For example,
        // "A , B" gives the items A and B, and the count text becomes 2 followed by the people
        // string.
        if (alongWithUsers != null && (!alongWithUsers.isEmpty()) && (!alongWithUsers.equals(""))) {
            List<String> items = Arrays.asList(alongWithUsers.split("\\s*,\\s*"));
            if (items.size() > 0) {
                rvPeople.setAdapter(new VisitsAlongWithAdapter(activity, items));
            }
            tvPeopleCount.setText(items.size() + " " + activity.getString(R.string.people));
        }
        btnOrder.setOnClickListener(view -> {
            Intent intent = new Intent(activity, OrderAddActivity.class);
            intent.putExtra("customer_id", visitModel.getCustomerId());
            intent.putExtra(Config.CUSTOMER_NAME, visitModel.getCustomerName());
            intent.putExtra("id", visitModel.getId());
            activity.startActivity(intent);
        });
        ivBack.setOnClickListener(view -> dialog.dismiss());
        // The reason is stored in the static VisitCalendarActivity.reScheduleReason.
        // getVisitScheduleForm then opens that activity.
        btnReschedule.setOnClickListener(view -> {
            Dialog mDialog = new Dialog(activity, R.style.OverlayTheme);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LayoutInflater inflater1 = LayoutInflater.from(activity);
            View root1 = inflater1.inflate(R.layout.comments_popup, null);
            mDialog.setContentView(root1);
            EditText comment = mDialog.findViewById(R.id.comments);
            TextView popupSubject = mDialog.findViewById(R.id.title);
            popupSubject.setText(activity.getString(R.string.add_reason));
            comment.setHint(activity.getString(R.string.reason));
            TextView submit = mDialog.findViewById(R.id.submit);
            LinearLayout popUpClose = (LinearLayout) root1.findViewById(R.id.layoutDismiss);
            popUpClose.setOnClickListener(v -> mDialog.dismiss());
            submit.setOnClickListener(view1 -> {
                if (!comment.getText().toString().trim().isEmpty()) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    VisitCalendarActivity.reScheduleReason = comment.getText().toString().trim();
                    getVisitScheduleForm(visitModel);
                } else {
                    Toast.makeText(view1.getContext(), activity.getString(R.string.please_enter_reason), Toast.LENGTH_LONG).show();
                }
            });
            // The visit dialog closes before the reason popup shows, so dismissing the popup
            // returns to the list.
            dialog.dismiss();
            mDialog.show();
        });
        // Closes this dialog and opens cancelMeeting's reason popup for the same visit id.
        btnCancel.setOnClickListener(view -> {
            dialog.dismiss();
            cancelMeeting(visitModel.getId());
        });
        dialog.show();
    }

    /**
     * Opens the check-in dialog with check-in and start hidden behind a spinner.
     * getVisitRestriction answers later and calls showCheckIn or showNoVisitLocation on the shared
     * view fields.
     */
    private void showCheckInDialog(@NonNull VisitListRealm visitModel, int position) {

        Dialog dialog = new Dialog(activity, R.style.OverlayTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View root = inflater.inflate(R.layout.dialog_visit_checkin, null);
        dialog.setContentView(root);
        RecyclerView rvPeople = dialog.findViewById(R.id.rv_checkin_people);
        TextView tvDate = dialog.findViewById(R.id.tv_checkIn_date);
        TextView tvTime = dialog.findViewById(R.id.tv_checkIn_time);
        TextView tvCustomer = dialog.findViewById(R.id.tv_checkIn_customer);
        TextView tvCompany = dialog.findViewById(R.id.tv_checkIn_company);

        TextView tvAddress = dialog.findViewById(R.id.tv_checkIn_address);
        TableRow rowAddress = dialog.findViewById(R.id.table_address);
        TableRow rowAlongWith = dialog.findViewById(R.id.table_along_with);
        TextView tvPeopleCount = dialog.findViewById(R.id.tv_checkIn_people_count);
        btnCheckin = dialog.findViewById(R.id.btn_visit_checkin);
        Button btnOrder = dialog.findViewById(R.id.btn_visit_order);
        btnStart = dialog.findViewById(R.id.btn_visit_start_visit);
        Button btnLeadStatus = dialog.findViewById(R.id.btn_checkin_lead_status);
        TextView btnReschedule = dialog.findViewById(R.id.btn_visit_reschedule);
        TextView btnCancel = dialog.findViewById(R.id.btn_visit_cancel);
        TextView tvCheckinContent = dialog.findViewById(R.id.tv_visit_checkin_content);

        ImageView ivBack = dialog.findViewById(R.id.iv_checkin_back);

        TextView tv_created_by = dialog.findViewById(R.id.tv_created_by);
        TableRow created_by_row = dialog.findViewById(R.id.created_by_row);
        // If getAssignedBy returns null, the exception is caught, and the created-by row keeps the
        // visibility the layout gives it.
        try {
            if (visitModel.getAssignedBy().isEmpty()) {
                created_by_row.setVisibility(View.GONE);
            } else {
                created_by_row.setVisibility(View.VISIBLE);
                tv_created_by.setText(visitModel.getAssignedBy());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        tvNoVisitLocation = dialog.findViewById(R.id.tv_no_visit_location);
        checkinLayout = dialog.findViewById(R.id.checkin_layout);
        checkInProgress = dialog.findViewById(R.id.checkIn_progress);
        btnReschedule.setText(activity.getString(R.string.reschedule) + " " + RealmController.getLabel(13));

        tvDate.setText(Utils.getDayFromDate(visitModel.getDate()) + "");
        tvTime.setText(Utils.get12hrFromTime(visitModel.getTime()) + "");
        tvCustomer.setText(visitModel.getFullName() + "");
        tvCompany.setText(visitModel.getCompanyName() + "");
        // Unlike the row bind, the address here is not trimmed, so an address made only of spaces
        // keeps its row.
        if (visitModel.getAddress().equals("") || visitModel.getAddress().isEmpty()) {
            rowAddress.setVisibility(View.GONE);
        } else {
            tvAddress.setText(visitModel.getAddress() + "");
        }
        tvCheckinContent.setMovementMethod(new ScrollingMovementMethod());
        tvCheckinContent.setText(visitModel.getVisitContent() + "");

        // The order button shows only when the user has the order-view privilege and the visit's
        // order privilege is 1.
        if (!RealmController.getPrivileges().isOrderView() || visitModel.getOrderPrivilege() != 1) {
            btnOrder.setVisibility(View.GONE);
        }

        switch (visitModel.getStatusType()) {
            case 0:
                btnLeadStatus.setTextColor(activity.getResources().getColor(R.color.visits_orange));
                if (Build.VERSION.SDK_INT >= 16) {
                    btnLeadStatus.setBackground(activity.getResources().getDrawable(R.drawable.lead_details_button_orange));
                }
                break;
            case 1:
                btnLeadStatus.setTextColor(activity.getResources().getColor(R.color.visits_green));
                if (Build.VERSION.SDK_INT >= 16) {
                    btnLeadStatus.setBackground(activity.getResources().getDrawable(R.drawable.lead_details_button_green));
                }
                break;
            case 2:
                btnLeadStatus.setTextColor(activity.getResources().getColor(R.color.visits_red));
                if (Build.VERSION.SDK_INT >= 16) {
                    btnLeadStatus.setBackground(activity.getResources().getDrawable(R.drawable.lead_details_button_red));
                }
                break;
        }
        // Both buttons start hidden and the spinner visible. The restriction check decides which
        // state replaces them.
        btnCheckin.setVisibility(View.GONE);
        btnStart.setVisibility(View.GONE);
        checkInProgress.setVisibility(View.VISIBLE);
        // Called after the shared fields above point at this dialog. Its reply acts on whichever
        // dialog set them last.
        getVisitRestriction(visitModel);

        btnStart.setText(String.format(activity.getString(R.string.start) + " " + RealmController.getLabel(13)));
        if (!visitModel.getLeadStatusName().equals("")) {
            btnLeadStatus.setVisibility(View.VISIBLE);
        }
        btnLeadStatus.setText(visitModel.getLeadStatusName() + "");
        btnCancel.setText(activity.getString(R.string.cancel) + " " + RealmController.getLabel(13));

        // The people list scrolls horizontally. When there are no along-with users the whole row
        // is hidden, which the reschedule dialog does not do.
        rvPeople.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        String alongWithUsers = visitModel.getAlongWithUsers();
        if (alongWithUsers != null && (!alongWithUsers.isEmpty()) && (!alongWithUsers.equals(""))) {
            List<String> items = Arrays.asList(alongWithUsers.split("\\s*,\\s*"));
            if (items.size() > 0) {
                rvPeople.setAdapter(new VisitsAlongWithAdapter(activity, items));
            }
            tvPeopleCount.setText(items.size() + " " + activity.getString(R.string.people));
        } else {
            rowAlongWith.setVisibility(View.GONE);
        }

        btnOrder.setOnClickListener(view -> {
            dialog.dismiss();
            Intent intent = new Intent(activity, OrderAddActivity.class);
            intent.putExtra("customer_id", visitModel.getCustomerId());
            intent.putExtra(Config.CUSTOMER_NAME, visitModel.getCustomerName());
            intent.putExtra("id", visitModel.getId());
            activity.startActivity(intent);
        });
        ivBack.setOnClickListener(view -> dialog.dismiss());
        // Start opens VisitUpdateActivity without checking in, and the dialog is dismissed first.
        btnStart.setOnClickListener(view -> {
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
        });
        // With drafts enabled, check-in records the current location and its address, then marks
        // the visit checked in. Without drafts it only flips the flags. Both paths commit, send
        // action 0 and open check-out, passing this dialog so it closes one second later.
        btnCheckin.setOnClickListener(view -> {
            try {
                if (RealmController.getPrivileges().isVisitDraftStatus()) {
                    showProgressDialog();
                    CurrentLocationListener listener = new CurrentLocationListener(activity);
                    listener.getLocation(new LocationUpdateCallback() {
                        @Override
                        public void onLocation(Location location) {
                            // A null location only hides the progress dialog. The visit stays not
                            // checked in, and this dialog stays open.
                            if (location != null) {
                                String locName = CurrentLocationFetcher.getLocationName(activity, location);
                                visitModel.setCheckOutEnabled(0);
                                visitModel.setCheckInLat(location.getLatitude() + "");
                                visitModel.setCheckInLang(location.getLongitude() + "");
                                visitModel.setCheckInAddress(locName);
                                visitModel.setCheckInEnabled(1);
                                commitData(visitModel);
                                mCallback.onClicked(visitModel.getId(), 0);
                                showCheckOutDialog(visitModel, position, dialog);
                            }
                            hideProgressDialog();
                        }

                        @Override
                        public void onAddress(String address) {

                        }

                        @Override
                        public void onError(String error) {

                        }
                    });
                } else {
                    // The flags here are 0 for check-out and 1 for check-in. The check-in location
                    // fields are left as they were.
                    visitModel.setCheckOutEnabled(0);
                    visitModel.setCheckInEnabled(1);
                    commitData(visitModel);
                    mCallback.onClicked(visitModel.getId(), 0);
                    showCheckOutDialog(visitModel, position, dialog);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        btnReschedule.setOnClickListener(view -> {
            Dialog mDialog = new Dialog(activity, R.style.OverlayTheme);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LayoutInflater inflater12 = LayoutInflater.from(activity);
            View root12 = inflater12.inflate(R.layout.comments_popup, null);
            mDialog.setContentView(root12);
            EditText comment = mDialog.findViewById(R.id.comments);
            TextView popupSubject = mDialog.findViewById(R.id.title);
            popupSubject.setText(activity.getString(R.string.add_reason));
            comment.setHint(activity.getString(R.string.reason));
            TextView submit = mDialog.findViewById(R.id.submit);
            LinearLayout popUpClose = (LinearLayout) root12.findViewById(R.id.layoutDismiss);
            popUpClose.setOnClickListener(v -> mDialog.dismiss());
            submit.setOnClickListener(view1 -> {
                if (!comment.getText().toString().trim().isEmpty()) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    VisitCalendarActivity.reScheduleReason = comment.getText().toString().trim();
                    getVisitScheduleForm(visitModel);
                } else {
                    Toast.makeText(view1.getContext(), activity.getString(R.string.please_enter) + " " + activity.getString(R.string.reason), Toast.LENGTH_LONG).show();
                }
            });
            dialog.dismiss();
            mDialog.show();
        });
        btnCancel.setOnClickListener(view -> {
            dialog.dismiss();
            cancelMeeting(visitModel.getId());
        });
        dialog.show();
    }

    /**
     * Starts VisitCheckInService and shows the check-out dialog. When dialog3 is given, it is
     * dismissed one second after this dialog shows.
     */
    private void showCheckOutDialog(VisitListRealm visitModel, int position, Dialog dialog3) {
        activity.startService(new Intent(activity, VisitCheckInService.class));
        Dialog dialog2 = new Dialog(activity, R.style.OverlayTheme);
        dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog2.setContentView(R.layout.dialog_visit_checkout);
        TextView tvTime = dialog2.findViewById(R.id.tv_checkIn_time);
        TextView tvCustomer = dialog2.findViewById(R.id.tv_checkIn_customer);
        TextView tvCompany = dialog2.findViewById(R.id.tv_checkIn_company);
        TableRow rowAddress = dialog2.findViewById(R.id.row_address);
        TextView tvAddress = dialog2.findViewById(R.id.tv_checkIn_address);
        // btnCheckin and btnStart are locals here and hide the shared fields of the same names, so
        // showCheckIn never touches this dialog.
        Button btnCheckin = dialog2.findViewById(R.id.btn_visit_checkin);
        Button btnStart = dialog2.findViewById(R.id.btn_visit_start_visit);
        Button btnOrder = dialog2.findViewById(R.id.btn_visit_order);
        Button btnCheckout = dialog2.findViewById(R.id.btn_visit_checkout);
        LinearLayout checkInOutTimeLayout = dialog2.findViewById(R.id.time_layout);
        LinearLayout btnLayout = dialog2.findViewById(R.id.btn_layout);
        TextView btnReschedule = dialog2.findViewById(R.id.btn_visit_reschedule);
        TextView btnCancel = dialog2.findViewById(R.id.btn_visit_cancel);
        tvTimer = dialog2.findViewById(R.id.tv_checkIn_timer);
        TextView tvComments = dialog2.findViewById(R.id.tv_checkIn_comments);
        ImageView ivBack = dialog2.findViewById(R.id.iv_checkout_back);
        ImageView ivClose = dialog2.findViewById(R.id.iv_checkout_close);
        TextView tv_visit_checkin_time = dialog2.findViewById(R.id.tv_visit_checkin_time);
        TextView tv_visit_checkout_time = dialog2.findViewById(R.id.tv_visit_checkout_time);
        ImageView iv_visit_checkout_delete = dialog2.findViewById(R.id.iv_visit_checkout_delete);
        TextView tvCheckinLabel = dialog2.findViewById(R.id.tv_checkin_label);

        tvTime.setText(Utils.get12hrFromTime(visitModel.getTime()) + "");
        tvCustomer.setText(visitModel.getFullName() + "");
        tvCompany.setText(visitModel.getCompanyName() + "");
        tvAddress.setText(visitModel.getAddress() + "");
        tvComments.setText(visitModel.getVisitContent() + "");
        // The start button reads as a continue label in this dialog, while the check-in dialog
        // uses the start label.
        btnStart.setText(String.format(activity.getString(R.string.continue1) + " %s", RealmController.getLabel(13)));
        btnCancel.setText(String.format(activity.getString(R.string.cancel) + " %s", RealmController.getLabel(13)));

        if (visitModel.getAddress().equals("") || visitModel.getAddress().isEmpty()) {
            rowAddress.setVisibility(View.GONE);
        } else {
            tvAddress.setText(visitModel.getAddress() + "");
        }

        if (!RealmController.getPrivileges().isOrderView() || visitModel.getOrderPrivilege() != 1) {
            btnOrder.setVisibility(View.GONE);
        }

        // There are three cases. Draft enabled and already checked out shows the saved times and
        // duration, and stops the timer and the service. Draft enabled but not checked out, and
        // draft disabled, both start the stopwatch, and the latter also hides the check-out
        // button.
        if (RealmController.getPrivileges().isVisitDraftStatus()) {
            if (RealmController.getVisitCheckOutEnabled(visitModel.getId()) == 1) {

                checkInOutTimeLayout.setVisibility(View.VISIBLE);
                btnLayout.setVisibility(View.GONE);

                // The labels are bold through Html.fromHtml, and each time follows on a new line.
                String inTime = "<b>" + activity.getString(R.string.check_in_at) + "</b><br />" + visitModel.getCheckInTime();
                String outTime = "<b>" + activity.getString(R.string.check_out_at) + "</b><br />" + visitModel.getCheckOutTime();

                tv_visit_checkin_time.setText(Html.fromHtml(inTime));
                tv_visit_checkout_time.setText(Html.fromHtml(outTime));
                // The duration is computed by Utils from the stored check-in and check-out time
                // strings.
                tvTimer.setText(Utils.getCheckInTime(visitModel.getCheckInTime(), visitModel.getCheckOutTime()));
                tvCheckinLabel.setText(activity.getString(R.string.check_in_duration));

                btnCheckout.setVisibility(View.VISIBLE);

                if (handler != null) {
                    handler.removeCallbacks(runnable);
                }
                activity.stopService(new Intent(activity, VisitCheckInService.class));

            } else {
                checkInOutTimeLayout.setVisibility(View.GONE);
                btnLayout.setVisibility(View.VISIBLE);

                // Starting the stopwatch means a new Handler, StartTime set to now, and runnable
                // posted with no delay, so the first tick comes at once.
                handler = new Handler();
                StartTime = SystemClock.uptimeMillis();
                handler.postDelayed(runnable, 0);

                tvCheckinLabel.setText(activity.getString(R.string.checked_in));
            }
        } else {
            checkInOutTimeLayout.setVisibility(View.GONE);
            btnLayout.setVisibility(View.VISIBLE);
            btnCheckout.setVisibility(View.GONE);

            handler = new Handler();
            StartTime = SystemClock.uptimeMillis();
            handler.postDelayed(runnable, 0);

            tvCheckinLabel.setText(activity.getString(R.string.checked_in));
        }
        // Static flag on VisitsFragment, set every time this dialog opens.
        VisitsFragment.isUpdated = true;

        // Delete does anything only when the stored check-out flag is 1, and it asks for
        // confirmation first.
        iv_visit_checkout_delete.setOnClickListener(view -> {

            try {
                if (RealmController.getVisitCheckOutEnabled(visitModel.getId()) == 1) {
                    VisitListRealm visit = RealmController.getCheckOutVisit(visitModel.getId());
                    showDraftRemoveDialog(visit, dialog2);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // Check-out takes the check-in time from Config when a visit start time is stored, reading
        // it as epoch milliseconds formatted HH:mm:ss. Without one, both times come from the
        // current clock.
        btnCheckout.setOnClickListener(view -> {
            try {
                String checkInTime = "";

                String visitStartedTime = Config.getVisitStartedTime(activity);
                if (visitStartedTime.equals("")) {
                    checkInTime = new SimpleDateFormat("HH:mm:ss").format(Calendar.getInstance().getTime());
                } else {
                    // throws on a malformed stored start time, skipping the check-out
                    Long.valueOf(visitStartedTime);
                    String inTime = Config.getCheckInTime(activity);
                    long lIn = Long.parseLong(inTime);
                    checkInTime = new SimpleDateFormat("HH:mm:ss").format(lIn);
                }
                String checkOutTime = new SimpleDateFormat("HH:mm:ss").format(Calendar.getInstance().getTime());

                String inTime = "<b>" + activity.getString(R.string.check_in_at) + "</b><br />" + checkInTime;
                String outTime = "<b>" + activity.getString(R.string.check_out_at) + "</b><br />" + checkOutTime;

                tv_visit_checkin_time.setText(Html.fromHtml(inTime));
                tv_visit_checkout_time.setText(Html.fromHtml(outTime));
                tvTimer.setText(Utils.getCheckInTime(checkInTime, checkOutTime));
                tvCheckinLabel.setText(activity.getString(R.string.check_in_duration));

                // After check-out the flags are checkOutEnabled 1 and checkInEnabled 0, and the
                // callback then gets action 1.
                visitModel.setCheckInTime(checkInTime);
                visitModel.setCheckOutTime(checkOutTime);
                visitModel.setCheckOutEnabled(1);
                visitModel.setCheckInEnabled(0);

                commitData(visitModel);
                mCallback.onClicked(visitModel.getId(), 1);

                // The dialog switches in place to the times view. It stays open with the duration
                // shown.
                checkInOutTimeLayout.setVisibility(View.VISIBLE);
                btnLayout.setVisibility(View.GONE);

                // Stops further timer ticks through the current handler and stops the check-in
                // service.
                handler.removeCallbacks(runnable);
                activity.stopService(new Intent(activity, VisitCheckInService.class));

            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        btnOrder.setOnClickListener(view -> {
            Intent intent = new Intent(activity, OrderAddActivity.class);
            intent.putExtra("customer_id", visitModel.getCustomerId());
            intent.putExtra(Config.CUSTOMER_NAME, visitModel.getCustomerName());
            intent.putExtra("id", visitModel.getId());
            activity.startActivity(intent);
        });
        ivClose.setOnClickListener(view -> {
            dialog2.dismiss();
        });
        ivBack.setOnClickListener(view -> dialog2.dismiss());
        btnStart.setOnClickListener(view -> {
            dialog2.dismiss();
            Intent intent = new Intent(activity, VisitUpdateActivity.class);
            intent.putExtra("is_summary", false);
            intent.putExtra("position", position);
            intent.putExtra("leadStatusId", visitModel.getStatusType());
            intent.putExtra("id", visitModel.getId());
            intent.putExtra("content", visitModel.getScheduleContent());
            intent.putExtra("customer_id", visitModel.getCustomerId());
            intent.putExtra("https://services.toolyt.com/app/add_selfieimage", visitModel.getImage());
            activity.startActivity(intent);
        });

        // Undoes a check-in: clears the check-in location and both flags, commits, sends action 1
        // and closes the dialog.
        btnCheckin.setOnClickListener(view -> {
            visitModel.setCheckInAddress("");
            visitModel.setCheckInLat("");
            visitModel.setCheckInLang("");
            visitModel.setCheckOutEnabled(0);
            visitModel.setCheckInEnabled(0);
            commitData(visitModel);
            mCallback.onClicked(visitModel.getId(), 1);

            dialog2.dismiss();
        });
        // Same reason popup as in the other dialogs. The reason goes into
        // VisitCalendarActivity.reScheduleReason before the schedule form is fetched.
        btnReschedule.setOnClickListener(view -> {

            Dialog mDialog = new Dialog(activity, R.style.OverlayTheme);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LayoutInflater inflater1 = LayoutInflater.from(activity);
            View root1 = inflater1.inflate(R.layout.comments_popup, null);
            mDialog.setContentView(root1);
            EditText comment = mDialog.findViewById(R.id.comments);
            TextView popupSubject = mDialog.findViewById(R.id.title);
            popupSubject.setText(activity.getString(R.string.add_reason));
            comment.setHint(activity.getString(R.string.reason));
            TextView submit = mDialog.findViewById(R.id.submit);
            LinearLayout popUpClose = (LinearLayout) root1.findViewById(R.id.layoutDismiss);
            popUpClose.setOnClickListener(v -> mDialog.dismiss());
            submit.setOnClickListener(view1 -> {
                if (!comment.getText().toString().trim().isEmpty()) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    VisitCalendarActivity.reScheduleReason = comment.getText().toString().trim();
                    getVisitScheduleForm(visitModel);
                } else {
                    Toast.makeText(view1.getContext(), activity.getString(R.string.please_enter_reason), Toast.LENGTH_LONG).show();
                }
            });
            dialog2.dismiss();
            mDialog.show();
        });
        btnCancel.setOnClickListener(view -> {
            dialog2.dismiss();
            cancelMeeting(visitModel.getId());
        });
        dialog2.show();
        // Delayed by one second after show, so the previous dialog closes only once this one is on
        // screen.
        final Handler timerHandler = new Handler();
        Runnable r = new Runnable() {
            public void run() {
                if (dialog3 != null)
                    dialog3.dismiss();
            }
        };
        timerHandler.postDelayed(r, 1000);
    }

    /**
     * Stopwatch tick. Elapsed time is the uptime minus the stored visit start time when Config has
     * one, otherwise minus StartTime. The stored value is subtracted from
     * SystemClock.uptimeMillis(), so it has to be on that same clock.
     */
    public Runnable runnable = new Runnable() {

        public void run() {

            try {
                String visitStartedTime = Config.getVisitStartedTime(activity);
                if (visitStartedTime.equals("")) {
                    MillisecondTime = SystemClock.uptimeMillis() - StartTime;
                } else {
                    Long startTime = Long.valueOf(visitStartedTime);
                    MillisecondTime = SystemClock.uptimeMillis() - startTime;
                }


                // For example, an UpdateTime of 125500 ms gives 125 whole seconds. That is Minutes
                // 2 and Seconds 5, shown as 2:05, with MilliSeconds 500.
                UpdateTime = TimeBuff + MillisecondTime;

                Seconds = (int) (UpdateTime / 1000);

                Minutes = Seconds / 60;

                Seconds = Seconds % 60;

                MilliSeconds = (int) (UpdateTime % 1000);
                // Text is written only after a check-out dialog has set tvTimer, but the tick
                // still reposts while it is null.
                if (tvTimer != null) {
                    tvTimer.setText("" + Minutes + ":" + String.format("%02d", Seconds));
                    showTimer();
                }

                // The repost sits inside the try, so an exception ends the ticking. A non-numeric
                // stored start time is one example.
                handler.postDelayed(this, 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Copies the current minutes and seconds into the row timer view while keeping that view GONE.
     */
    private void showTimer() {
        if (tvCheckinTimer != null) {
            tvCheckinTimer.setVisibility(View.GONE);
            tvCheckinTimer.setText("" + Minutes + ":" + String.format("%02d", Seconds));
        }
    }

    /**
     * Confirm clears both flags and both times of the stored visit, commits, sends action -1, and
     * closes the confirmation and the check-out dialog. Cancel closes only the confirmation.
     */
    private void showDraftRemoveDialog(VisitListRealm visit, Dialog dialog) {
        Dialog dialog1 = new Dialog(activity, R.style.OverlayTheme);
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.setContentView(R.layout.dot_alert);

        TextView submit = dialog1.findViewById(R.id.submit);
        TextView cancel = dialog1.findViewById(R.id.cancel);

        submit.setOnClickListener(view -> {
            try {
                visit.setCheckInEnabled(0);
                visit.setCheckOutEnabled(0);
                visit.setCheckInTime("");
                visit.setCheckOutTime("");
                commitData(visit);
                mCallback.onClicked(visit.getId(), -1);
                dialog1.dismiss();
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        cancel.setOnClickListener(view -> {
            dialog1.dismiss();
        });

        dialog1.show();
    }

    /**
     * Fetches the company's visit restriction. Locations are compared only for status 1 with
     * visitRestrictionEnable 2, using the schedule lat,lng when present and the customer's
     * otherwise. Missing coordinates or any parse error lead to showCheckIn.
     */
    private void getVisitRestriction(VisitListRealm visitModel) {
        Map<String, String> map = new HashMap<>();
        map.put("company_id", RealmController.getCompanyId());
        APIServices repository = RestClient.getInstance(activity);
        repository.getVisitRestrictionDetails(map).enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    JSONObject json = null;
                    int visitRestrictionDistance;
                    try {
                        // The body is read once as a string. optInt returns 0 for a missing key,
                        // which falls into the showCheckIn branches.
                        json = new JSONObject(response.body().string());
                        int status = json.optInt("status");
                        int visitRestrictionEnable = json.optInt("visitRestrictionEnable");
                        visitRestrictionDistance = json.optInt("visitRestrictionDistance");

                        // Any other status, a non-success HTTP reply or a failed call shows
                        // check-in, as the restriction cannot be checked.
                        if (status == 1) {
                            if (visitRestrictionEnable == 2) {
                                String scheduleLatLng = visitModel.getScheduleLatLng() == null
                                        ? "" : visitModel.getScheduleLatLng().replace("\"", "");
                                String customerLatLng = visitModel.getCustomerLatLng();
                                // scheduleLatLng cannot be null here because of the fallback
                                // above. "10.5, 76.2" splits into two numbers, while a value
                                // without a comma throws an index exception that is caught below.
                                if (!scheduleLatLng.equals("") && scheduleLatLng != null) {
                                    List<String> items = Arrays.asList(scheduleLatLng.split("\\s*,\\s*"));
                                    // Only latitude and longitude are set. The provider name just
                                    // labels the Location object for distanceTo.
                                    Location location = new Location(LocationManager.GPS_PROVIDER);
                                    location.setLatitude(Double.parseDouble(items.get(0)));
                                    location.setLongitude(Double.parseDouble(items.get(1)));

                                    getLocation(location, visitModel, visitRestrictionDistance);
                                } else {
                                    if (customerLatLng != null && (!customerLatLng.equals(""))) {
                                        List<String> items = Arrays.asList(customerLatLng.split("\\s*,\\s*"));
                                        Location location = new Location(LocationManager.GPS_PROVIDER);
                                        location.setLatitude(Double.parseDouble(items.get(0)));
                                        location.setLongitude(Double.parseDouble(items.get(1)));

                                        getLocation(location, visitModel, visitRestrictionDistance);
                                    } else {
                                        showCheckIn();
                                    }
                                }
                            } else {
                                showCheckIn();
                            }
                        } else {
                            showCheckIn();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showCheckIn();
                    } catch (IOException e) {
                        e.printStackTrace();
                        showCheckIn();
                    } catch (NumberFormatException | IndexOutOfBoundsException e) {
                        e.printStackTrace();
                        showCheckIn();
                    }
                } else {
                    showCheckIn();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                hideProgressDialog();
                showCheckIn();
            }
        });
    }


    /**
     * Compares the device's current location with the visit location. At or beyond
     * visitRestrictionDistance metres the not-at-location state shows, and closer shows check-in.
     * With a limit of 200, a distance of 200.0 blocks and 199.9 allows.
     */
    public void getLocation(Location visitLocation, VisitListRealm visitModel, int visitRestrictionDistance) {
        CurrentLocationListener listener = new CurrentLocationListener(activity);
        listener.getLocation(new LocationUpdateCallback() {
            @Override
            public void onLocation(Location location) {
                // A null location, and onError below, leave check-in hidden and only show a toast
                // and hide the progress dialog.
                if (location == null) {
                    Toast.makeText(activity, activity.getString(R.string.location_not_available), Toast.LENGTH_LONG).show();
                    hideProgressDialog();
                    return;
                }
                float distance = location.distanceTo(visitLocation);
                if (distance >= visitRestrictionDistance) {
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
     * Every shared view is null-checked, because none is set until a check-in or reschedule dialog
     * has opened.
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
        // The message is built from the not-in text, RealmController.getLabel(13) and the location
        // text, joined with spaces.
        tvNoVisitLocation.setText(activity.getString(R.string.you_are_not_in) + " " + RealmController.getLabel(13) +
                " " + activity.getString(R.string.location));
    }

    /**
     * Loads the schedule form fields and sets AssignToPopup's selected user id and name from
     * custom field 112. It fills static fields on VisitCustomersActivity and VisitCalendarActivity
     * and opens VisitCalendarActivity in reschedule mode. Nothing opens when the call fails or the
     * status is not 1.
     */
    private void getVisitScheduleForm(VisitListRealm visitModel) {
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("company_id", RealmController.getCompanyId());
        map.put("user_id", RealmController.getUserId());
        map.put("team_lead_id", RealmController.getUserId());
        APIServices repository = RestClient.getInstance(activity);
        repository.getScheduleVisitsFields(map).enqueue(new retrofit2.Callback<ScheduleVisits>() {
            @Override
            public void onResponse(@NonNull Call<ScheduleVisits> call, @NonNull Response<ScheduleVisits> response) {
                if (response.isSuccessful() && response.body().getStatus() == 1) {
                    List<CustomFieldsModel> customFields = response.body().getCustomFields();
                    List<CustomModel> identifyList = new ArrayList<>();

                    for (int i = 0; i < customFields.size(); i++) {
                        CustomModel customModel;
                        // Only the field with id 112 and customStatic 0 is read. Its value and
                        // valueId are parallel comma lists, so value "A,B" with valueId "5,9"
                        // gives the items 5 named A and 9 named B.
                        if (customFields.get(i).getId() == 112 && customFields.get(i).getCustomStatic() == 0) {
                            CustomFieldsModel data = customFields.get(i);
                            if (!data.getValue().isEmpty()) {
                                String[] valuesString = data.getValue().split(",");
                                String[] values = data.getValueId().split(",");
                                for (int j = 0; j < valuesString.length; j++) {
                                    customModel = new CustomModel();
                                    // valueId entries must parse as integers and number at least
                                    // as many as the value entries. Otherwise the exception
                                    // escapes this callback before hideProgressDialog runs.
                                    customModel.setId(Integer.parseInt(values[j]));
                                    customModel.setTitle(valuesString[j]);
                                    identifyList.add(customModel);
                                    // A fieldValue of 9 sets userID to 9, and so does a
                                    // defaultValue of 9 when fieldValue is empty. The fieldValue
                                    // match also requires both lists to have equal length, while
                                    // the defaultValue match does not.
                                    if (data.getFieldValue() != null && (!data.getFieldValue().isEmpty())) {
                                        if (values.length == valuesString.length) {
                                            if (values[j].equals(data.getFieldValue())) {
                                                AssignToPopup.userID = Long.parseLong(data.getFieldValue());
                                            }
                                        }
                                    } else if (data.getDefaultValue() != null && (!data.getDefaultValue().isEmpty())) {
                                        if (values[j].equals(data.getDefaultValue())) {
                                            AssignToPopup.userID = Long.parseLong(data.getDefaultValue());
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The name is looked up by the int-cast id. With no match, userName keeps its
                    // previous value.
                    if (identifyList.size() != 0) {
                        int selectedUserId = (int) AssignToPopup.userID;
                        for (int j = 0; j < identifyList.size(); j++) {
                            if (identifyList.get(j).getId() == selectedUserId) {
                                AssignToPopup.userName = identifyList.get(j).getTitle();
                            }
                        }
                    }
                    // These static fields are set before the intent starts.
                    // FLAG_ACTIVITY_SINGLE_TOP reuses an instance already on top of the stack
                    // instead of adding another.
                    VisitCustomersActivity.visitCustId = visitModel.getCustomerId();
                    VisitCustomersActivity.visitCustName = visitModel.getCustomerName();
                    VisitCalendarActivity.isReschedule = true;
                    VisitCalendarActivity.visitId = visitModel.getId();
                    Intent intent = new Intent(activity, VisitCalendarActivity.class);
                    intent.putExtra("New_value", visitModel.getVisitContent());
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    activity.startActivity(intent);
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(@NonNull Call<ScheduleVisits> call, @NonNull Throwable t) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Closes any Realm left in the field, opens the default instance, upserts the visit in one
     * transaction and closes the instance again. Errors are printed and not passed on, and callers
     * go on with their callback either way.
     */
    private void commitData(VisitListRealm visit) {
        try {
            if (realm != null) {
                realm.close();
                realm = null;
            }
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm1) {
                    // Writes through the field instance rather than the transaction's parameter.
                    // Both refer to the default Realm opened just above.
                    realm.insertOrUpdate(visit);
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

    /**
     * onClicked gets a visit id and an action code: 0 on check-in or reopening a checked-in visit,
     * 1 on check-out, cancel or undo, and -1 on draft removal. onCompleteVisitClicked receives
     * taps on status-1 visits.
     */
    public interface OnCheckInClickedListener {
        void onClicked(long id, int action);

        void onCompleteVisitClicked(VisitListRealm visitModel);
    }

    /**
     * Holds the row views bound by ButterKnife. It saves fullLayout's original background so binds
     * can restore it, and it writes the row's check-in time view into the adapter's shared
     * tvCheckinTimer.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_visit_address)
        TextView tvAddress;
        @BindView(R.id.time_format)
        TextView tvTimeFormat;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_company_name)
        TextView tvCompanyName;
        @BindView(R.id.iv_user_image)
        ImageView ivUserImage;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;

        @BindView(R.id.iv_attachment)
        ImageView ivAttachment;
        @BindView(R.id.iv_refresh)
        ImageView ivRefresh;
        @BindView(R.id.iv_reschedule)
        ImageView ivReschedule;
        @BindView(R.id.iv_status)
        ImageView ivStatus;

        @BindView(R.id.info)
        ImageView info;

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
        Drawable defaultBackground;

        ViewHolder(View v) {
            super(v);
            // ButterKnife.bind must run before fullLayout is read on the next line, or that field
            // would still be null.
            ButterKnife.bind(this, v);
            defaultBackground = fullLayout.getBackground();
            tvCheckinTimer = v.findViewById(R.id.tv_visit_checkin_time);
        }
    }
}
