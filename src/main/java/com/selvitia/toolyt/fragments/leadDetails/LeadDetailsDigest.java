/*
 * Shows a one-screen digest of a single lead or customer, whose id is read from the static
 * LeadDetailsActivity.id. Each card shows the first item of its own asynchronous Retrofit request:
 * recent activities, the next pending visit, an opportunity, documents, a call log, a contact, a
 * note and a task. onResume reloads the cards only while the static
 * LeadDetailsActivity.isDigestUpdate flag is true, and privileges decide which cards appear. Taps
 * on cards open other activities or in-place dialogs for adding notes, contacts, call logs,
 * documents and task reminders. Visits are checked in and out through chained dialogs that keep
 * their state in Realm (commitData) and in Config preferences, while a Handler-driven runnable
 * shows the elapsed time.
 */
package com.selvitia.toolyt.fragments.leadDetails;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.AddTaskActivity;
import com.selvitia.toolyt.activities.BaseActivity;
import com.selvitia.toolyt.activities.DealDetailsDashboardActivity;
import com.selvitia.toolyt.activities.LeadDetailsActivity;
import com.selvitia.toolyt.activities.LeadDetailsCallLog;
import com.selvitia.toolyt.activities.LeadDetailsContacts;
import com.selvitia.toolyt.activities.LeadDetailsDocuments;
import com.selvitia.toolyt.activities.LeadDetailsNotes;
import com.selvitia.toolyt.activities.LeadDetailsOpportunities;
import com.selvitia.toolyt.activities.LeadDetailsVisits;
import com.selvitia.toolyt.activities.LeadTaskActivity;
import com.selvitia.toolyt.activities.OpportunityAdd;
import com.selvitia.toolyt.activities.OrderAddActivity;
import com.selvitia.toolyt.activities.VisitCalendarActivity;
import com.selvitia.toolyt.activities.VisitCustomersActivity;
import com.selvitia.toolyt.activities.VisitUpdateActivity;
import com.selvitia.toolyt.adapters.ChooseContactSpinnerAdapter;
import com.selvitia.toolyt.adapters.CustomStringAdapter;
import com.selvitia.toolyt.adapters.LeadActivitiesAdapter;
import com.selvitia.toolyt.adapters.LeadDocsAdapter;
import com.selvitia.toolyt.adapters.VisitsAlongWithAdapter;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.apiResponseModels.StatusModel;
import com.selvitia.toolyt.apiResponseModels.TaskListResponse;
import com.selvitia.toolyt.fileExplorer.FileExplorer;
import com.selvitia.toolyt.fragments.CompletedVisitFragment;
import com.selvitia.toolyt.fragments.VisitsFragment;
import com.selvitia.toolyt.fragments.customerDetails.CustomerDetailsProducts;
import com.selvitia.toolyt.models.CallLogModel;
import com.selvitia.toolyt.models.CustomFieldsModel;
import com.selvitia.toolyt.models.CustomModel;
import com.selvitia.toolyt.models.DocumentModel;
import com.selvitia.toolyt.models.LeadDetailsModel;
import com.selvitia.toolyt.models.NotesModel;
import com.selvitia.toolyt.models.PhotosModel;
import com.selvitia.toolyt.models.ScheduleVisits;
import com.selvitia.toolyt.models.TaskModel;
import com.selvitia.toolyt.models.TaskReminderModel;
import com.selvitia.toolyt.popups.AssignToPopup;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.realmDB.tables.ContactsRealm;
import com.selvitia.toolyt.realmDB.tables.OpportunityListRealm;
import com.selvitia.toolyt.realmDB.tables.VisitListRealm;
import com.selvitia.toolyt.tracking.customLocation.CurrentLocationListener;
import com.selvitia.toolyt.tracking.customLocation.LocationUpdateCallback;
import com.selvitia.toolyt.ui.AppDialog;
import com.selvitia.toolyt.ui.spinnerHint.SpinnerHintLayout1;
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

/**
 * One onClick method serves every tappable card and link registered in initUI, choosing the action
 * by view id.
 */
public class LeadDetailsDigest extends Fragment implements View.OnClickListener {

    /**
     * The first visit with status 0 from the latest getVisitList reply, or null when there is
     * none. It is static, so it is shared with any other instance, and onClick reads it to choose
     * the check-in, check-out or reschedule path for the visit card.
     */
    public static VisitListRealm visitModel;
    /**
     * Call type picked in the add-call-log dialog: the spinner index minus one. The placeholder at
     * index 0 gives -1, which the submit check rejects, so "Incoming" sends 0 and "Outgoing" sends
     * 1, the same values getCalLogDetails uses to label calls.
     */
    int dataType = -1;
    /**
     * Contact chosen in the add-call-log dialog. 0 is the id of the "Choose contact" placeholder,
     * so submit refuses to send while it is 0; selectedPhone holds that contact's phone and is
     * sent as the call number.
     */
    long contactId = 0;
    /**
     * dateFilter holds the due date from showDatePicker as yyyy-MM-dd, or "" for today and
     * tomorrow tasks. dueStatus is "0" for today or tomorrow and "2" for later.
     */
    String selectedPhone = "", dateFilter = "", dueStatus = "0";
    /**
     * category is sent unchanged as the call-log category. completionTime encodes the task due
     * choice: 0 today, 1 tomorrow, 2 later.
     */
    int category = 1, completionTime = 0;
    /**
     * Widgets of the quick-add task dialog, assigned each time addTaskPopup builds it. addTask,
     * validateTask and showKeyBoard read edit, so they expect that dialog to have been built.
     */
    RadioGroup radioGroup;
    RadioButton todayRadioButton, tomorrowRadioButton, laterRadioButton;
    FloatingActionButton button;
    EditText edit;
    /**
     * Realm handle that commitData opens for a single write and then closes and nulls again.
     */
    Realm realm;
    /**
     * tvTimer points at the timer text of the most recently built check-out dialog, which the
     * runnable rewrites every second. tvNoVisitLocation belongs to the latest check-in or
     * reschedule dialog and shows the "not at the location" message.
     */
    TextView tvTimer, tvCheckinTimer, tvNoVisitLocation;
    /**
     * These views are taken from the latest check-in or reschedule dialog and kept in fields so
     * the asynchronous restriction callbacks (showCheckIn and showNoVisitLocation) can reveal or
     * hide them after the dialog-building method has returned.
     */
    Button btnCheckin, btnStart;
    LinearLayout checkinLayout;
    ProgressBar checkInProgress;
    /**
     * The note dialog last opened by addNote; its submit handler dismisses the dialog through this
     * field rather than through the local variable.
     */
    Dialog dialog1;
    /**
     * First opportunity from the latest getOpportunityDetails reply; a tap on the deals card opens
     * it only when this is non-null.
     */
    OpportunityListRealm opportunity;
    @BindView(R.id.rv_leads_activities)
    RecyclerView rvActivities;
    @BindView(R.id.leads_visit_month)
    TextView tvVisitMonth;
    @BindView(R.id.leads_visit_date)
    TextView tvVisitDate;
    @BindView(R.id.leads_visit_time)
    TextView tvVisitTime;
    @BindView(R.id.leads_visit_name)
    TextView tvVisitName;
    @BindView(R.id.leads_visit_content)
    TextView tvVisitContent;
    @BindView(R.id.leads_visit_address)
    TextView tvVisitAddress;
    /**
     * Most digest sections use a pair like this one: a content card and a "none found" card. After
     * a successful reply the loader makes one of the pair visible and hides the other.
     */
    @BindView(R.id.lead_visits_card)
    LinearLayout visitsCard;
    @BindView(R.id.lead_no_visits)
    LinearLayout noVisitsCard;
    @BindView(R.id.leads_visits_not_available)
    TextView tvVisitsNotAvail;
    @BindView(R.id.leads_visits_card_more)
    TextView tvVisitsMore;
    @BindView(R.id.visits_card)
    View llVisitsCard;
    @BindView(R.id.lead_deals_card)
    LinearLayout dealsCard;
    @BindView(R.id.lead_no_deals)
    LinearLayout noDealsCard;
    @BindView(R.id.leads_deals_more)
    TextView tvDealsMore;
    @BindView(R.id.leads_deals_not_available)
    TextView tvDealsNotAvail;
    @BindView(R.id.leads_deals_name)
    TextView tvDealName;
    @BindView(R.id.leads_deals_status)
    TextView tvDealStatus;
    @BindView(R.id.leads_deals_due_date)
    TextView tvDealDueDate;
    @BindView(R.id.leads_deals_created_time)
    TextView tvDealCreated;
    @BindView(R.id.leads_deals_progress)
    ProgressBar dealProgress;
    @BindView(R.id.leads_deals_progress_text)
    TextView tvDealProgress;
    @BindView(R.id.leads_docs_not_available)
    TextView tvDocsNotAvail;
    @BindView(R.id.leads_docs_more)
    TextView tvDocsMore;
    @BindView(R.id.leads_docs_list)
    RecyclerView rvDocs;
    /**
     * Adapter of the horizontal document strip. getDocumentDetails replaces it with a new one
     * after each successful load.
     */
    LeadDocsAdapter photosListAdapter;
    @BindView(R.id.docs_card)
    View llDocsCard;
    @BindView(R.id.ll_deals_card)
    View llDealsCard;
    @BindView(R.id.callog_card)
    View callLogCard;
    @BindView(R.id.lead_no_docs)
    LinearLayout noDocsCard;
    @BindView(R.id.lead_docs_card)
    LinearLayout docsCard;
    @BindView(R.id.leads_contact_more)
    TextView tvLeadContactMore;
    @BindView(R.id.lead_no_contacts)
    LinearLayout noContactsCard;
    @BindView(R.id.lead_contacts_card)
    LinearLayout contactsCard;
    @BindView(R.id.leads_contact_name)
    TextView tvLeadContactName;
    @BindView(R.id.leads_contact_phone)
    TextView tvLeadContactPhone;
    @BindView(R.id.leads_contact_email)
    TextView tvLeadContactEmail;
    @BindView(R.id.leads_contact_designation)
    TextView tvLeadContactDesig;
    @BindView(R.id.lead_no_calls)
    LinearLayout noCallsCard;
    @BindView(R.id.lead_calls_card)
    LinearLayout callsCard;
    @BindView(R.id.lead_calllog_more)
    TextView tvLeadCallMore;
    @BindView(R.id.lead_calllog_name)
    TextView tvLeaCallName;
    @BindView(R.id.lead_calllog_datetime)
    TextView tvLeadCallTime;
    @BindView(R.id.lead_calllog_date)
    TextView tvLeadCallDate;
    @BindView(R.id.lead_calllog_calltype)
    TextView tvLeadCallType;
    @BindView(R.id.lead_no_notes)
    LinearLayout noNotesCard;
    @BindView(R.id.lead_notes_card)
    LinearLayout notesCard;
    @BindView(R.id.leads_notes_more)
    TextView tvLeadNotesMore;
    @BindView(R.id.leads_notes_add)
    TextView tvLeadNoteAdd;
    @BindView(R.id.leads_notes_cust_name)
    TextView tvLeadNotesCustName;
    @BindView(R.id.leads_notes_content)
    TextView tvLeadNotesContent;
    @BindView(R.id.leads_notes_comment_time)
    TextView tvLeadNotesTime;
    @BindView(R.id.leads_calls_add)
    TextView tvLeadCallAdd;
    @BindView(R.id.leads_contacts_card_label)
    TextView tvContactsLabel;
    @BindView(R.id.leads_deals_card_label)
    TextView tvDealsLabel;
    @BindView(R.id.leads_visits_card_label)
    TextView tvVisitsCardLabel;
    @BindView(R.id.tv_task_more)
    TextView tvTaskMore;
    @BindView(R.id.lead_tasks)
    RelativeLayout leadTaskCard;
    @BindView(R.id.lead_no_tasks)
    LinearLayout noLeadTaskCard;
    @BindView(R.id.iv_reminder)
    ImageView ivTaskReminder;
    @BindView(R.id.tv_task_name)
    TextView tvTaskName;
    @BindView(R.id.tasks_card)
    View llTaskCard;
    /**
     * Kind of item being added through the file chooser; the lead_no_docs tap sets it to
     * "documents" before opening the explorer.
     */
    String addType = "";
    /**
     * Base64 content of the file picked in FileExplorer, copied from its static field in
     * onActivityResult and sent by uploadImage.
     */
    String base64Image = "";
    /**
     * True when the first task loaded by getTasks already has a reminder (reminderStatus 1).
     * showReminderDialog then loads that reminder, shows the "none" option and sends
     * updateReminder instead of setReminder. It is only recomputed on SDK 21 and above.
     */
    boolean isEditReminder = false;
    /**
     * Whether the documents card is shown, taken from the lead settings' document status in
     * onCreateView. It stays false if reading the settings throws.
     */
    private boolean isDocument = false;
    /**
     * Documents for the next upload. onActivityResult replaces it with a fresh one-item list for
     * each picked file, so only that file is sent.
     */
    List<DocumentModel> addedDocuments;
    /**
     * taskId is the id of the first today task from getTasks and the target of a new reminder.
     * reminderId comes from viewReminderDetails and is the target of updateReminder.
     */
    int reminderId = 0, taskId = 0;
    /**
     * Posts the timer runnable. Every check-in path creates a new Handler, and removeCallbacks on
     * this field only cancels posts made through the current one.
     */
    Handler handler;
    /**
     * Timer state. StartTime is the uptime when the timer was last started, and it is used only
     * when Config holds no stored start. TimeBuff is not assigned anywhere in this class, so it
     * stays 0 and UpdateTime equals MillisecondTime.
     */
    long MillisecondTime, StartTime, TimeBuff, checkInVisitId = 0, UpdateTime = 0L;
    /**
     * Minutes and Seconds are split out of UpdateTime by the runnable and read by showTimer.
     */
    int Seconds, Minutes, MilliSeconds;
    /**
     * Single progress dialog shared by all requests. showProgressDialog creates it lazily and
     * hideProgressDialog dismisses it and sets it to null, so whichever call hides first removes
     * it for every request still waiting.
     */
    Dialog mProgressDialog;
    /**
     * Redraws the elapsed check-in time once per second. Example: a stored start of 100000 and a
     * current uptime of 165500 give 65500 ms; Seconds is 65, so Minutes is 1 and Seconds is 5,
     * shown as "1:05".
     */
    public Runnable runnable = new Runnable() {
        public void run() {
            try {
                // A stored start time takes priority over StartTime, so reopening the check-out
                // dialog keeps counting from the original check-in instead of restarting at zero.
                String checkedInTime = Config.getVisitStartedTime(getContext());
                if (checkedInTime.equals("")) {
                    MillisecondTime = SystemClock.uptimeMillis() - StartTime;
                } else {
                    // The stored value is treated as an uptime in milliseconds; a non-numeric
                    // value throws here and the catch below ends the ticking.
                    Long aLong = Long.valueOf(checkedInTime);
                    MillisecondTime = SystemClock.uptimeMillis() - aLong;
                }
                UpdateTime = TimeBuff + MillisecondTime;
                Seconds = (int) (UpdateTime / 1000);
                Minutes = Seconds / 60;
                Seconds = Seconds % 60;
                MilliSeconds = (int) (UpdateTime % 1000);
                // tvTimer is null until a check-out dialog has been built; the time is still
                // computed, only not shown.
                if (tvTimer != null) {
                    tvTimer.setText("" + String.valueOf(Minutes) + ":" + String.format("%02d", +Seconds));
                    showTimer();
                }
                // The runnable reposts itself, so it runs until someone calls removeCallbacks on
                // the handler. Any exception thrown earlier skips this line and stops the loop.
                handler.postDelayed(this, 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Refreshes only the task card, and only when a "TASK_ADD" broadcast carries Task_Added set to
     * true. It is registered in onResume and unregistered in onDestroy.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean isTaskAdded = intent.getBooleanExtra("Task_Added", false);
            if (isTaskAdded) {
                getTasks();
            }
        }
    };
    /**
     * Holds the instance most recently created by newInstance; each call replaces it.
     */
    private static LeadDetailsDigest fragment;

    public static LeadDetailsDigest newInstance() {
        fragment = new LeadDetailsDigest();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout, binds the views, then wires listeners and labels; initUI needs the
        // bound views.
        View view = inflater.inflate(R.layout.fragment_leads_digest, container, false);
        ButterKnife.bind(this, view);
        initUI();
        // Forces the first onResume to load every card, because onResume reloads only while this
        // flag is set.
        LeadDetailsActivity.isDigestUpdate = true;
        try {
            // A non-zero document status turns the documents card on. If the settings object is
            // null, the catch leaves isDocument false and the card stays hidden.
            isDocument = (LeadDetailsActivity.leadDetailsSettings.getDocumentStatus() != 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onResume so the broadcast no longer reaches a destroyed
        // fragment.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter("TASK_ADD");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mReceiver, intentFilter);
        // The flag is cleared at once, so later resumes skip the reload until something sets it
        // again; onCreateView and a successful cancelMeeting both set it.
        if (LeadDetailsActivity.isDigestUpdate) {
            showProgressDialog();
            LeadDetailsActivity.isDigestUpdate = false;
            getActivityDetails();
            getVisitList();
            // Documents are fetched only when the lead settings enable them; otherwise the card is
            // hidden and no request is made.
            if (!isDocument) {
                llDocsCard.setVisibility(View.GONE);
            } else {
                llDocsCard.setVisibility(View.VISIBLE);
                getDocumentDetails();
            }
            // The visits card depends only on the visit-schedule privilege. getVisitList has
            // already been called above, so visit data is fetched even when this hides the card.
            if (!(RealmController.getPrivileges().isVisitSchedule())) {
                llVisitsCard.setVisibility(View.GONE);
            } else {
                llVisitsCard.setVisibility(View.VISIBLE);
            }
            if (!RealmController.getPrivileges().isCallLogView()) {
                callLogCard.setVisibility(View.GONE);
            } else {
                callLogCard.setVisibility(View.VISIBLE);
                getCalLogDetails();
            }
            // The deals card needs both the view and add opportunity privileges, and it is also
            // hidden when LeadDetailsActivity.opportunityEnabledStatus is 1. Only when it stays
            // visible is getOpportunityDetails called.
            if (!RealmController.getPrivileges().isOpportunityView() || !RealmController.getPrivileges().isOpportunityAdd() || (LeadDetailsActivity.opportunityEnabledStatus == 1)) {
                llDealsCard.setVisibility(View.GONE);
            } else {
                llDealsCard.setVisibility(View.VISIBLE);
                getOpportunityDetails();
            }
            // Tasks need both the view and add task privileges before getTasks runs.
            if (!RealmController.getPrivileges().isTaskView() || !RealmController.getPrivileges().isTaskAdd()) {
                llTaskCard.setVisibility(View.GONE);
            } else {
                llTaskCard.setVisibility(View.VISIBLE);
                getTasks();
            }
            getContactDetails();
            getNotesDetails();
            // getProducts neither shows nor hides the progress dialog; it only fills the shared
            // product lists for the products screen.
            getProducts();
            // The requests above are only enqueued, so this runs before any reply arrives and
            // closes the shared dialog. Replies that call hideProgressDialog later find it null
            // and do nothing.
            hideProgressDialog();
        }
    }

    private void initUI() {
        // The visit card heading is "next" followed by the configurable label at index 13, the
        // same label the visit texts and buttons use further down; the deals heading uses label
        // 18.
        tvVisitsCardLabel.setText(getString(R.string.next) + " " + RealmController.getLabel(13));
        tvDealsLabel.setText(RealmController.getLabel(18));
        // Both strips scroll horizontally. The activity strip holds up to three items from
        // getActivityDetails.
        rvActivities.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvDocs.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // All card, link and icon taps go to onClick, which tells them apart by view id.
        tvLeadCallMore.setOnClickListener(this);
        tvLeadNoteAdd.setOnClickListener(this);
        tvVisitsMore.setOnClickListener(this);
        tvDealsMore.setOnClickListener(this);
        tvLeadContactMore.setOnClickListener(this);
        tvLeadNotesMore.setOnClickListener(this);
        tvDocsMore.setOnClickListener(this);
        noDealsCard.setOnClickListener(this);
        noVisitsCard.setOnClickListener(this);
        noDocsCard.setOnClickListener(this);
        noNotesCard.setOnClickListener(this);
        noCallsCard.setOnClickListener(this);
        noContactsCard.setOnClickListener(this);
        dealsCard.setOnClickListener(this);
        visitsCard.setOnClickListener(this);
        docsCard.setOnClickListener(this);
        notesCard.setOnClickListener(this);
        callsCard.setOnClickListener(this);
        contactsCard.setOnClickListener(this);
        tvLeadCallAdd.setOnClickListener(this);
        tvTaskMore.setOnClickListener(this);
        ivTaskReminder.setOnClickListener(this);
        noLeadTaskCard.setOnClickListener(this);
    }

    /**
     * Creates the dialog on first use and reuses it until hideProgressDialog nulls it. Exceptions,
     * for example when the fragment has no activity, are printed and ignored.
     */
    public void showProgressDialog() {
        try {
            if (mProgressDialog == null) {
                mProgressDialog = AppDialog.getProgress(getActivity());
            }
            mProgressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Setting the field to null makes the next showProgressDialog build a new dialog. The
     * not-touchable flag is cleared from the host window every time the dialog existed, whoever
     * set it.
     */
    public void hideProgressDialog() {
        try {
            if (mProgressDialog != null) {
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                mProgressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the customer activity feed (page 0) and shows at most its first three entries.
     */
    private void getActivityDetails() {
        showProgressDialog();
        Map<String, String> params = new HashMap<>();
        params.put("company_id", RealmController.getCompanyId());
        params.put("customer_id", String.valueOf(LeadDetailsActivity.id));
        params.put("user_id", RealmController.getUserId());
        params.put("page_number", String.valueOf(0));
        RestClient.getInstance(getContext()).customerActivity(params).enqueue(new retrofit2.Callback<LeadDetailsModel>() {
            @Override
            public void onResponse(Call<LeadDetailsModel> call, Response<LeadDetailsModel> response) {
                try {
                    if (response.isSuccessful()) {
                        if (response.body().getStatus() == 1) {
                            if (response.body().getActivities() != null) {
                                // Raw list, because it only passes the entries on to
                                // LeadActivitiesAdapter.
                                List activityList = new ArrayList<>();
                                if (response.body().getActivities().size() > 0) {
                                    for (int i = 0; i < response.body().getActivities().size(); i++) {
                                        // Keeps indexes 0, 1 and 2; for example, five activities
                                        // give a three-item strip. The loop still visits the
                                        // remaining entries without adding them.
                                        if (i <= 2) {
                                            activityList.add(response.body().getActivities().get(i));
                                        }
                                    }
                                    // An empty reply sets no adapter, so the strip keeps whatever
                                    // it showed before.
                                    rvActivities.setAdapter(new LeadActivitiesAdapter(getContext(), activityList));
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<LeadDetailsModel> call, Throwable t) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Loads the customer's visits and puts the first one with visit status 0 on the visit card,
     * storing it in the static visitModel.
     */
    private void getVisitList() {
        showProgressDialog();
        Map<String, String> params = new HashMap<>();
        params.put("company_id", RealmController.getCompanyId());
        params.put("customer_id", String.valueOf(LeadDetailsActivity.id));
        params.put("user_id", RealmController.getUserId());
        params.put("page_number", String.valueOf(0));
        RestClient.getInstance(getContext()).customerVisits(params).enqueue(new retrofit2.Callback<LeadDetailsModel>() {
            @Override
            public void onResponse(Call<LeadDetailsModel> call, Response<LeadDetailsModel> response) {
                try {
                    if (response.isSuccessful()) {
                        if (response.body().getStatus() == 1) {
                            // A null visits list throws here; the catch prints it and leaves the
                            // card as it was.
                            if (response.body().getVisits().size() > 0) {
                                List<VisitListRealm> visitList = response.body().getVisits();
                                // visitModel is set to null for every non-zero status and to the
                                // visit at the first status 0, where the loop stops. Example:
                                // statuses 1, 2, 0, 0 select the third visit; statuses 1, 2 leave
                                // null.
                                for (int i = 0; i < visitList.size(); i++) {
                                    if (visitList.get(i).getVisitStatus() == 0) {
                                        visitModel = visitList.get(i);
                                        // The view names and contents differ: the "date" view
                                        // shows the hour, the "month" view shows AM or PM, and the
                                        // "time" view shows the date.
                                        tvVisitDate.setText("" + Utils.getHourFromTime(visitModel.getTime()));
                                        tvVisitMonth.setText("" + Utils.getAMPMFromTime(visitModel.getTime()));
                                        tvVisitTime.setText("" + visitModel.getDate());
                                        tvVisitContent.setText(visitModel.getVisitContent());
                                        tvVisitAddress.setText(visitModel.getCompanyName());
                                        tvVisitName.setText(visitModel.getFirstName());
                                        noVisitsCard.setVisibility(View.GONE);
                                        visitsCard.setVisibility(View.VISIBLE);
                                        tvVisitsMore.setVisibility(View.VISIBLE);
                                        break;
                                    } else {
                                        visitModel = null;
                                    }
                                }
                            } else {
                                visitModel = null;
                                noVisitsCard.setVisibility(View.VISIBLE);
                                visitsCard.setVisibility(View.GONE);
                                // Built from the "no upcoming" and "found" strings around label
                                // 13.
                                tvVisitsNotAvail.setText(String.format(getString(R.string.no_upcomming) + " %s " + getString(R.string.found), RealmController.getLabel(13)));
                                tvVisitsMore.setVisibility(View.VISIBLE);
                            }
                            // Covers a non-empty list with no status-0 visit: the loop above left
                            // visitModel null, so the card switches to its empty state. The "more"
                            // link stays visible in every branch.
                            if (visitModel == null) {
                                noVisitsCard.setVisibility(View.VISIBLE);
                                visitsCard.setVisibility(View.GONE);
                                tvVisitsNotAvail.setText(String.format(getContext().getString(R.string.no_upcomming) + " %s " + getContext().getString(R.string.found), RealmController.getLabel(13)));
                                tvVisitsMore.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<LeadDetailsModel> call, Throwable t) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Shows the first opportunity of the customer's list on the deals card, with its stage
     * percentage as text and as progress.
     */
    private void getOpportunityDetails() {
        showProgressDialog();
        Map<String, String> params = new HashMap<>();
        params.put("company_id", RealmController.getCompanyId());
        params.put("customer_id", String.valueOf(LeadDetailsActivity.id));
        params.put("user_id", RealmController.getUserId());
        params.put("page_number", String.valueOf(0));
        RestClient.getInstance(getContext()).customerOpportunities(params).enqueue(new retrofit2.Callback<LeadDetailsModel>() {
            @Override
            public void onResponse(Call<LeadDetailsModel> call, Response<LeadDetailsModel> response) {
                try {
                    if (response.isSuccessful()) {
                        if (response.body().getStatus() == 1) {
                            if (response.body().getOpportunities().size() > 0) {
                                // Only index 0 is shown; it is kept in the opportunity field for
                                // the deals-card tap.
                                opportunity = response.body().getOpportunities().get(0);
                                tvDealName.setText(opportunity.getOpportunityName());
                                tvDealStatus.setText(opportunity.getStatus());
                                tvDealDueDate.setText(opportunity.getEstimateOrderDate());
                                tvDealCreated.setText("" + Utils.getDisplayableTime(opportunity.getCreatedAt()));
                                tvDealProgress.setText(opportunity.getStagePercent() + "%");
                                // The progress bar takes the stage percent directly; for example
                                // 40 gives 40 if the bar uses the default maximum of 100.
                                dealProgress.setProgress(opportunity.getStagePercent());
                                noDealsCard.setVisibility(View.GONE);
                                tvDealsMore.setVisibility(View.VISIBLE);
                                dealsCard.setVisibility(View.VISIBLE);
                            } else {
                                // With no opportunities the empty card is shown and the "more"
                                // link hidden. The opportunity field keeps any earlier value, but
                                // the card that uses it is hidden.
                                tvDealsNotAvail.setText(String.format(getString(R.string.no) + " %s " + getString(R.string.found), RealmController.getLabel(18)));
                                noDealsCard.setVisibility(View.VISIBLE);
                                dealsCard.setVisibility(View.GONE);
                                tvDealsMore.setVisibility(View.GONE);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<LeadDetailsModel> call, Throwable t) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Loads the customer's document names and shows them as a horizontal strip; this request sends
     * no page number.
     */
    private void getDocumentDetails() {
        showProgressDialog();
        Map<String, String> params = new HashMap<>();
        params.put("company_id", RealmController.getCompanyId());
        params.put("customer_id", String.valueOf(LeadDetailsActivity.id));
        params.put("user_id", RealmController.getUserId());
        RestClient.getInstance(getContext()).customerDocuments(params).enqueue(new retrofit2.Callback<LeadDetailsModel>() {
            @Override
            public void onResponse(Call<LeadDetailsModel> call, Response<LeadDetailsModel> response) {
                try {
                    if (response.isSuccessful()) {
                        if (response.body().getStatus() == 1) {
                            if (response.body().getDocuments() != null) {
                                PhotosModel photosModel = response.body().getDocuments();
                                if (photosModel != null) {
                                    // Each name becomes a PhotosModel whose id is its list index;
                                    // for example, names a, b give ids 0 and 1.
                                    List<String> documentList = photosModel.getNames();
                                    photosModel.getRemoveStatus();
                                    if (documentList != null) {
                                        List<PhotosModel> photoList = new ArrayList<>();
                                        for (int i = 0; i < documentList.size(); i++) {
                                            PhotosModel pm = new PhotosModel();
                                            pm.setId(i);
                                            pm.setImageName(documentList.get(i));
                                            photoList.add(pm);
                                        }
                                        // An empty names list and a null names list both show the
                                        // "no documents" card. A null documents object changes
                                        // nothing.
                                        if (photoList.size() > 0) {
                                            photosListAdapter = new LeadDocsAdapter(getActivity(), photoList, true);
                                            rvDocs.setAdapter(photosListAdapter);
                                            photosListAdapter.notifyDataSetChanged();
                                            noDocsCard.setVisibility(View.GONE);
                                            docsCard.setVisibility(View.VISIBLE);
                                            tvDocsMore.setVisibility(View.VISIBLE);
                                        } else {
                                            noDocsCard.setVisibility(View.VISIBLE);
                                            docsCard.setVisibility(View.GONE);
                                            tvDocsMore.setVisibility(View.GONE);
                                        }
                                    } else {
                                        noDocsCard.setVisibility(View.VISIBLE);
                                        docsCard.setVisibility(View.GONE);
                                        tvDocsMore.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<LeadDetailsModel> call, Throwable t) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Shows the most recent call log, as far as the server's first entry is the most recent.
     */
    private void getCalLogDetails() {
        showProgressDialog();
        Map<String, String> params = new HashMap<>();
        params.put("company_id", RealmController.getCompanyId());
        params.put("customer_id", String.valueOf(LeadDetailsActivity.id));
        params.put("user_id", RealmController.getUserId());
        params.put("page_number", String.valueOf(0));
        RestClient.getInstance(getContext()).customerCallLog(params).enqueue(new retrofit2.Callback<LeadDetailsModel>() {
            @Override
            public void onResponse(Call<LeadDetailsModel> call, Response<LeadDetailsModel> response) {
                try {
                    if (response.isSuccessful()) {
                        if (response.body().getStatus() == 1) {
                            if (response.body().getCallLogs() != null) {
                                if (response.body().getCallLogs().size() > 0) {
                                    CallLogModel callLogModel = response.body().getCallLogs().get(0);
                                    tvLeaCallName.setText("" + callLogModel.getName());
                                    tvLeadCallTime.setText("" + Utils.getDisplayableTime(callLogModel.getCreatedAt()));
                                    tvLeadCallDate.setText("" + Utils.formatChartDate(callLogModel.getCreatedAt()));
                                    // Data type 1 is labelled outgoing and every other value
                                    // incoming; the add-call-log dialog sends 1 for "Outgoing" and
                                    // 0 for "Incoming".
                                    if (callLogModel.getDataType() == 1) {
                                        tvLeadCallType.setText(" " + getString(R.string.outgoing_call));
                                        tvLeadCallType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_received_call, 0, 0, 0);
                                    } else {
                                        tvLeadCallType.setText(" " + getString(R.string.incoming_call));
                                        tvLeadCallType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_received_call_green, 0, 0, 0);
                                    }
                                    noCallsCard.setVisibility(View.GONE);
                                    callsCard.setVisibility(View.VISIBLE);
                                } else {
                                    noCallsCard.setVisibility(View.VISIBLE);
                                    callsCard.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<LeadDetailsModel> call, Throwable t) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Shows the first contact of the customer with name, email, phone and designation.
     */
    private void getContactDetails() {
        showProgressDialog();
        Map<String, String> params = new HashMap<>();
        params.put("company_id", RealmController.getCompanyId());
        params.put("customer_id", String.valueOf(LeadDetailsActivity.id));
        params.put("user_id", RealmController.getUserId());
        params.put("page_number", String.valueOf(0));
        RestClient.getInstance(getContext()).customerContacts(params).enqueue(new retrofit2.Callback<LeadDetailsModel>() {
            @Override
            public void onResponse(Call<LeadDetailsModel> call, Response<LeadDetailsModel> response) {
                try {
                    if (response.isSuccessful()) {
                        if (response.body().getStatus() == 1) {
                            if (response.body().getCustomerContacts() != null) {
                                if (response.body().getCustomerContacts().size() > 0) {
                                    ContactsRealm con = response.body().getCustomerContacts().get(0);
                                    tvLeadContactName.setText("" + con.getName());
                                    // Empty email or phone hides its line. Nothing here makes a
                                    // hidden line visible again on a later reload, and a null
                                    // value throws, which the catch prints.
                                    if (con.getEmail().equals("")) {
                                        tvLeadContactEmail.setVisibility(View.GONE);
                                    } else {
                                        tvLeadContactEmail.setText("" + con.getEmail());
                                    }
                                    if (con.getPhone().equals("")) {
                                        tvLeadContactPhone.setVisibility(View.GONE);
                                    } else {
                                        // Whether the number is masked depends on which record
                                        // type is open: leads follow leadMobileMask and customers
                                        // follow customerMobileMask. A masked number shows ten
                                        // asterisks.
                                        if (LeadDetailsActivity.isLead) {
                                            if (LeadDetailsActivity.leadMobileMask) {
                                                tvLeadContactPhone.setText("**********");
                                            } else {
                                                tvLeadContactPhone.setText("" + con.getPhone());
                                            }
                                        } else {
                                            if (LeadDetailsActivity.customerMobileMask) {
                                                tvLeadContactPhone.setText("**********");
                                            } else {
                                                tvLeadContactPhone.setText("" + con.getPhone());
                                            }
                                        }
                                    }
                                    tvLeadContactDesig.setText("" + con.getDesignation());
                                    noContactsCard.setVisibility(View.GONE);
                                    contactsCard.setVisibility(View.VISIBLE);
                                } else {
                                    noContactsCard.setVisibility(View.VISIBLE);
                                    contactsCard.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<LeadDetailsModel> call, Throwable t) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Loads the customer's tasks with a fixed filter (due status "0", no date filter, customer tab
     * "1") and shows the first "today" task with its reminder state. The task broadcast receiver
     * and the reminder calls also use it to refresh the card.
     */
    public void getTasks() {
        showProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("company_id", RealmController.getCompanyId());
        params.put("team_lead_id", RealmController.getUserId());
        params.put("due_status", "0");
        params.put("date_filter", "");
        params.put("customer_id", String.valueOf(LeadDetailsActivity.id));
        params.put("customer_tab", "1");
        params.put("user_id", RealmController.getUserId());
        // This request goes through RestClient.getApiService, unlike the others, which use
        // RestClient.getInstance with a context.
        RestClient.getApiService().getTaskList(params).enqueue(new retrofit2.Callback<TaskListResponse>() {
            @Override
            public void onResponse(Call<TaskListResponse> call, Response<TaskListResponse> response) {
                // Hidden before the body is inspected, because this callback has no try/catch and
                // a later exception would otherwise leave the dialog open.
                hideProgressDialog();
                // The task API returns status as a string, so it is compared with "1" rather than
                // 1.
                if (response.isSuccessful() && response.body().getStatus().equals("1")) {
                    if (response.body().getTodayTasks().size() != 0) {
                        TaskModel tm = response.body().getTodayTasks().get(0);
                        // taskId becomes the target of setReminder from the reminder icon.
                        taskId = tm.getId();
                        tvTaskName.setText("" + tm.getTaskName());
                        // Both the reminder flag and the icon are updated only on SDK 21 and
                        // above; on older devices isEditReminder keeps its earlier value.
                        if (Build.VERSION.SDK_INT >= 21) {
                            if (tm.getReminderStatus() == 1) {
                                isEditReminder = true;
                            } else {
                                isEditReminder = false;
                            }
                            if (tm.getReminderStatus() == 1) {
                                ivTaskReminder.setBackgroundResource(R.drawable.orange_clock);
                            } else {
                                ivTaskReminder.setBackgroundResource(R.drawable.ic_access_alarm_black_24dp);
                            }
                        }
                        leadTaskCard.setVisibility(View.VISIBLE);
                        noLeadTaskCard.setVisibility(View.GONE);
                    } else {
                        leadTaskCard.setVisibility(View.GONE);
                        noLeadTaskCard.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Call<TaskListResponse> call, Throwable t) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Shows the first note of the customer with its author and timeline text.
     */
    private void getNotesDetails() {
        showProgressDialog();
        Map<String, String> params = new HashMap<>();
        params.put("company_id", RealmController.getCompanyId());
        params.put("customer_id", String.valueOf(LeadDetailsActivity.id));
        params.put("user_id", RealmController.getUserId());
        params.put("page_number", String.valueOf(0));
        RestClient.getInstance(getContext()).customerNotes(params).enqueue(new retrofit2.Callback<LeadDetailsModel>() {
            @Override
            public void onResponse(Call<LeadDetailsModel> call, Response<LeadDetailsModel> response) {
                try {
                    if (response.isSuccessful()) {
                        if (response.body().getStatus() == 1) {
                            if (response.body().getNotes() != null) {
                                if (response.body().getNotes().size() > 0) {
                                    NotesModel nm = response.body().getNotes().get(0);
                                    tvLeadNotesContent.setText("" + nm.getNotes());
                                    tvLeadNotesCustName.setText("" + nm.getCommentedName());
                                    tvLeadNotesTime.setText("" + nm.getTimeLine());
                                    noNotesCard.setVisibility(View.GONE);
                                    notesCard.setVisibility(View.VISIBLE);
                                } else {
                                    noNotesCard.setVisibility(View.VISIBLE);
                                    notesCard.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<LeadDetailsModel> call, Throwable t) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Opens the add-note popup and, on submit, sends the note and reloads the notes card.
     */
    private void addNote() {
        Dialog dialog1 = new Dialog(getActivity(), R.style.OverlayTheme);
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.comments_popup, null);
        dialog1.setContentView(view);
        LinearLayout layoutDismiss = (LinearLayout) view.findViewById(R.id.layoutDismiss);
        layoutDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });
        EditText comments = (EditText) view.findViewById(R.id.comments);
        TextView header = (TextView) view.findViewById(R.id.title);
        header.setText(getString(R.string.add) + " " + getString(R.string.note));
        comments.setHint(getString(R.string.note));
        TextView submit = (TextView) view.findViewById(R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty or whitespace-only notes are refused with a toast; accepted text is sent
                // untrimmed.
                if (!comments.getText().toString().trim().isEmpty()) {
                    if (LeadDetailsDigest.this.dialog1 != null) {
                        LeadDetailsDigest.this.dialog1.dismiss();
                    }
                    showProgressDialog();
                    Map<String, String> params = new HashMap<>();
                    params.put("_token", "");
                    params.put("company_id", RealmController.getCompanyId());
                    params.put("team_lead_id", RealmController.getUserId());
                    params.put("customer_id", String.valueOf(LeadDetailsActivity.id));
                    params.put("notes", comments.getText().toString());
                    RestClient.getInstance(getActivity()).addCustomerNote(params).enqueue(new retrofit2.Callback<StatusModel>() {
                        @Override
                        public void onResponse(Call<StatusModel> call, Response<StatusModel> response) {
                            hideProgressDialog();
                            try {
                                if (response.isSuccessful()) {
                                    // Status 1 toasts the message and reloads the notes card; any
                                    // other status only toasts the server message.
                                    if (response.body().getStatus() == 1) {
                                        Toast.makeText(getContext(), response.body().getMessage(), Toast.LENGTH_LONG).show();
                                        getNotesDetails();
                                    } else {
                                        Toast.makeText(getContext(), response.body().getMessage(), Toast.LENGTH_LONG).show();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<StatusModel> call, Throwable t) {
                            hideProgressDialog();
                        }
                    });
                } else {
                    Toast.makeText(view.getContext(), getString(R.string.enter_note), Toast.LENGTH_LONG).show();
                }
            }
        });
        // Stores this dialog in the field so the submit handler can dismiss it.
        this.dialog1 = dialog1;
        dialog1.show();
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            // opportunity
            case R.id.lead_no_deals:
                // Empty deals card: start creating an opportunity for this customer.
                intent = new Intent(getContext(), OpportunityAdd.class);
                intent.putExtra("customer_id", LeadDetailsActivity.id);
                intent.putExtra(Config.CUSTOMER_NAME, LeadDetailsActivity.custName);
                startActivity(intent);
                break;
            case R.id.lead_deals_card:
                if (opportunity != null) {
                    // FLAG_ACTIVITY_SINGLE_TOP reuses the deal dashboard if it is already on top.
                    // The extra marks that it was opened from a customer.
                    intent = new Intent(getContext(), DealDetailsDashboardActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("id", opportunity.getId());
                    intent.putExtra("is_from_customer", true);
                    startActivity(intent);
                }
                break;
            case R.id.leads_deals_more:
                startActivity(new Intent(getActivity(), LeadDetailsOpportunities.class));
                break;
            // visits
            case R.id.lead_no_visits:
                // Passing null makes getVisitScheduleForm use LeadDetailsActivity.id as the
                // customer to schedule for.
                getVisitScheduleForm(null);
                break;
            case R.id.lead_visits_card:
                // Config keeps the id of the visit that is checked in, with "" meaning none; it is
                // mapped to 0 so the checks below compare numbers.
                long visitCheckedInId = 0;
                String visitId = Config.getCheckInVisitId(getContext());
                if (visitId.equals("")) {
                    visitCheckedInId = 0;
                } else {
                    visitCheckedInId = Long.parseLong(visitId);
                }
                if (visitModel != null) {
                    // No visit is checked in. With the draft-status privilege, a visit already
                    // checked out in Realm reopens the check-out summary; one checked in in Realm
                    // restarts the timer bookkeeping and reopens check-out; otherwise the check-in
                    // dialog opens. Without the privilege the checked-out state is not consulted.
                    if (visitCheckedInId == 0) {
                        if (RealmController.getPrivileges().isVisitDraftStatus()) {
                            if (RealmController.getVisitCheckOutEnabled(visitModel.getId()) == 1) {
                                VisitListRealm visit = RealmController.getCheckOutVisit(visitModel.getId());
                                showCheckOutDialog(visit, -1, null);
                            } else {
                                if (RealmController.getVisitCheckInEnabled(visitModel.getId()) == 1) {
                                    VisitListRealm visit = RealmController.getCheckInVisit(visitModel.getId());
                                    enableDisableCheckInOut(visitModel.getId(), 0);
                                    showCheckOutDialog(visit, -1, null);
                                } else {
                                    showCheckInDialog(visitModel, -1);
                                }
                            }
                        } else {
                            if (RealmController.getVisitCheckInEnabled(visitModel.getId()) == 1) {
                                VisitListRealm visit = RealmController.getCheckInVisit(visitModel.getId());
                                enableDisableCheckInOut(visitModel.getId(), 0);
                                showCheckOutDialog(visit, -1, null);
                            } else {
                                showCheckInDialog(visitModel, -1);
                            }
                        }
                    } else if (visitCheckedInId == visitModel.getId()) {
                        showCheckOutDialog(visitModel, -1, null);
                    } else {
                        // Another visit is checked in. A pending visit (status 0) may only be
                        // rescheduled or cancelled, unless the draft privilege applies and it is
                        // already checked out locally.
                        switch (visitModel.getVisitStatus()) {
                            case 0:
                                if (RealmController.getPrivileges().isVisitDraftStatus()) {
                                    if (RealmController.getVisitCheckOutEnabled(visitModel.getId()) == 1) {
                                        VisitListRealm visitee = RealmController.getCheckOutVisit(visitModel.getId());
                                        showCheckOutDialog(visitee, -1, null);
                                    } else {
                                        showRescheduleDialog(visitModel, -1);
                                    }
                                } else {
                                    showRescheduleDialog(visitModel, -1);
                                }
                                break;
                            case 1:
                                // CompletedVisitFragment reads the visit from its static field, so
                                // the field must be set before the fragment is shown.
                                CompletedVisitFragment.vistModel = visitModel;
                                CompletedVisitFragment completedFragment = new CompletedVisitFragment();
                                completedFragment.show(getFragmentManager(), "dialog");
                                break;
                            case 2:
                                if (visitModel.getUpdateMissedVisit() == 2) {
                                    Intent intents = new Intent(getContext(), VisitUpdateActivity.class);
                                    intents.putExtra("is_summary", false);
                                    intents.putExtra("leadStatusId", visitModel.getStatusType());
                                    intents.putExtra("position", 0);
                                    intents.putExtra("id", visitModel.getId());
                                    intents.putExtra("content", visitModel.getScheduleContent());
                                    intents.putExtra("customer_id", visitModel.getCustomerId());
                                    intents.putExtra("https://services.toolyt.com/app/add_selfieimage", visitModel.getImage());
                                    return;
                                } else {
                                    // Missed visits whose updateMissedVisit is not 2 go to the
                                    // schedule form for rebooking.
                                    getVisitScheduleForm(visitModel);
                                }
                                break;
                        }
                    }
                }
                break;
            case R.id.leads_visits_card_more:
                startActivity(new Intent(getActivity(), LeadDetailsVisits.class));
                break;
            // Docs
            case R.id.lead_no_docs:
                try {
                    // The picked file comes back in onActivityResult with request code 12.
                    addType = "documents";
                    showFileChooser();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.leads_docs_more:
                startActivity(new Intent(getActivity(), LeadDetailsDocuments.class));
                break;
            // contacts
            case R.id.lead_no_contacts:
                addContactPopup();
                break;
            case R.id.leads_contact_more:
                startActivity(new Intent(getActivity(), LeadDetailsContacts.class));
                break;
            // call logs
            case R.id.lead_no_calls:
                addCallLog();
                break;
            case R.id.lead_calllog_more:
                startActivity(new Intent(getActivity(), LeadDetailsCallLog.class));
                break;
            case R.id.leads_calls_add:
                addCallLog();
                break;
            // Notes
            case R.id.lead_no_notes:
                addNote();
                break;
            case R.id.leads_notes_more:
                startActivity(new Intent(getActivity(), LeadDetailsNotes.class));
                break;
            case R.id.leads_notes_add:
                addNote();
                break;
            case R.id.lead_notes_card:
                break;
            case R.id.tv_task_more:
                startActivity(new Intent(getContext(), LeadTaskActivity.class));
                break;
            case R.id.lead_no_tasks:
                // Opens the full task form for this customer. The task card refreshes when a
                // "TASK_ADD" broadcast with Task_Added true arrives.
                startActivity(new Intent(getActivity(), AddTaskActivity.class).putExtra("customer_id", LeadDetailsActivity.id));
                break;
            case R.id.iv_reminder:
                // Opens the reminder dialog for the task in taskId, the first today task from
                // getTasks.
                showReminderDialog();
                break;
        }
    }

    /**
     * Builds the reminder dialog for the current task. In edit mode it first fills the controls
     * from the server and, on submit, calls updateReminder; otherwise it calls setReminder.
     * Periods are 1 minutes, 2 hours and 3 days; the quick choices are 30 minutes, 1 hour, 2 hours
     * and 1 day, and "more" takes a custom number.
     */
    private void showReminderDialog() {
        final Dialog dialog = new Dialog(getContext(), R.style.OverlayTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_task_reminder);
        // Only the close icon, or a successful save, dismisses this dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        final LinearLayout moreLyout = dialog.findViewById(R.id.more_layout);
        final RadioGroup radioGroup = dialog.findViewById(R.id.radio_time);
        final RadioButton radioMins = dialog.findViewById(R.id.radio_mins);
        final RadioButton radioHrs = dialog.findViewById(R.id.radio_hours);
        final RadioButton radioDays = dialog.findViewById(R.id.radio_days);
        final RadioButton radio30 = dialog.findViewById(R.id.radio_30);
        final RadioButton radio1Hr = dialog.findViewById(R.id.radio_1hr);
        final RadioButton radio2Hr = dialog.findViewById(R.id.radio_2hr);
        final RadioButton radioNoneButton = dialog.findViewById(R.id.radio_none);
        final RadioButton radio1Day = dialog.findViewById(R.id.radio_1day);
        final RadioButton radioMore = dialog.findViewById(R.id.radio_more);
        final EditText etTime = dialog.findViewById(R.id.et_time);
        final EditText etComments = dialog.findViewById(R.id.et_reminder_comments);
        Button setReminderButton = dialog.findViewById(R.id.btn_set_reminder);
        RadioGroup radioGroup1 = dialog.findViewById(R.id.radio_period);
        ImageView closeButton = dialog.findViewById(R.id.btn_close);
        dialog.show();
        // "None" exists only for an existing reminder, where it clears the reminder; a new
        // reminder must have a time.
        radioNoneButton.setVisibility(View.GONE);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        if (isEditReminder) {
            radioNoneButton.setVisibility(View.VISIBLE);
            setReminderButton.setText("Update Reminder");
            showProgressDialog();
            Map<String, String> reminderParams = new HashMap<>();
            reminderParams.put("task_id", String.valueOf(taskId));
            RestClient.getInstance(getContext()).viewReminderDetails(reminderParams).enqueue(new retrofit2.Callback<TaskListResponse>() {
                @Override
                public void onResponse(Call<TaskListResponse> call, Response<TaskListResponse> response) {
                    if (response.isSuccessful() && response.body().getStatus().equals("1")) {
                        TaskReminderModel taskr = response.body().getTaskReminder();
                        reminderId = taskr.getReminderId();
                        // Maps the stored period and time back to the radios. Example: period 2
                        // with time 5 is not a quick choice, so hours and "more" are checked, 5
                        // goes into the field and the custom row is shown. Periods outside 1–3
                        // leave the radios untouched.
                        switch (taskr.getReminderPeriod()) {
                            case 1:
                                if (taskr.getReminderTime() == 30) {
                                    radio30.setChecked(true);
                                    radioMore.setChecked(false);
                                    moreLyout.setVisibility(View.GONE);
                                } else {
                                    radioMins.setChecked(true);
                                    etTime.setText("" + taskr.getReminderTime());
                                    radioMore.setChecked(true);
                                    moreLyout.setVisibility(View.VISIBLE);
                                }
                                break;
                            case 2:
                                if (taskr.getReminderTime() == 1) {
                                    radio1Hr.setChecked(true);
                                    radioMore.setChecked(false);
                                    moreLyout.setVisibility(View.GONE);
                                } else if (taskr.getReminderTime() == 2) {
                                    radio2Hr.setChecked(true);
                                    radioMore.setChecked(false);
                                    moreLyout.setVisibility(View.GONE);
                                } else {
                                    radioHrs.setChecked(true);
                                    etTime.setText("" + taskr.getReminderTime());
                                    radioMore.setChecked(true);
                                    moreLyout.setVisibility(View.VISIBLE);
                                }
                                break;
                            case 3:
                                if (taskr.getReminderTime() == 1) {
                                    radio1Day.setChecked(true);
                                    radioMore.setChecked(false);
                                    moreLyout.setVisibility(View.GONE);
                                } else {
                                    radioMore.setChecked(true);
                                    moreLyout.setVisibility(View.VISIBLE);
                                    radioDays.setChecked(true);
                                    etTime.setText("" + taskr.getReminderTime());
                                }
                                break;
                        }
                        etComments.setText("" + taskr.getComments());
                    }
                    hideProgressDialog();
                }

                @Override
                public void onFailure(Call<TaskListResponse> call, Throwable t) {
                    hideProgressDialog();
                }
            });
        }
        // The custom row is visible only while "more" is the selected choice.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.radio_more) {
                    moreLyout.setVisibility(View.VISIBLE);
                } else {
                    moreLyout.setVisibility(View.GONE);
                }
            }
        });
        setReminderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // time stays 0 and period 0 when nothing applicable is checked; the checks below
                // reject both.
                int time = 0, timePeriod = 0;
                int period = 0;
                String comments = "";
                comments = etComments.getText().toString().trim();
                if (radio30.isChecked()) {
                    time = 30;
                    period = 1;
                } else if (radio1Hr.isChecked()) {
                    time = 1;
                    period = 2;
                } else if (radio2Hr.isChecked()) {
                    time = 2;
                    period = 2;
                } else if (radio1Day.isChecked()) {
                    time = 1;
                    period = 3;
                } else if (radioMore.isChecked()) {
                    if (radioMins.isChecked()) {
                        // An empty custom field gives time 0, which the checks below turn into a
                        // "valid time" toast.
                        if(etTime.getText().toString().trim().isEmpty()){
                            time = 0;
                        }else{
                            time = Integer.parseInt(etTime.getText().toString());
                        }
                        period = 1;
                    } else if (radioHrs.isChecked()) {
                        if(etTime.getText().toString().trim().isEmpty()){
                            time = 0;
                        }else{
                            time = Integer.parseInt(etTime.getText().toString());
                        }
                        period = 2;
                    } else if (radioDays.isChecked()) {
                        if(etTime.getText().toString().trim().isEmpty()){
                            time = 0;
                        }else{
                            time = Integer.parseInt(etTime.getText().toString());
                        }
                        period = 3;
                    }
                }
                // New reminder: time and period must be set, minutes may not exceed 60 (90 minutes
                // is refused, 90 hours is accepted), and comments are required.
                if (!radioNoneButton.isChecked() && !isEditReminder) {
                    if (time == 0) {
                        Toast.makeText(getContext(), "please select valid time", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (period == 0) {
                        Toast.makeText(getContext(), "please select valid time period", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if(period == 1 && time > 60){
                        Toast.makeText(getContext(), "please select valid time", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (comments.isEmpty()) {
                        Toast.makeText(getContext(), "Please enter comments", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    setReminder(taskId, comments, period, time, dialog);
                } else {
                    if (radioNoneButton.isChecked()) {
                        period = 0;
                    } else {
                        if (time == 0) {
                            Toast.makeText(getContext(), "Please enter valid time", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (period == 0) {
                            Toast.makeText(getContext(), "Please enter valid period", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if(period == 1 && time > 60){
                            Toast.makeText(getContext(), "Please enter valid time", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (comments.isEmpty()) {
                            Toast.makeText(getContext(), "Please enter comments", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        timePeriod = time;
                    }
                    updateReminder(reminderId, comments, period, timePeriod, dialog);
                }
            }
        });
    }

    /**
     * Opens the in-app file explorer for PDF, Word, Excel and JPEG files. The pipe-separated
     * extension list is the format this explorer is given here.
     */
    private void showFileChooser() {
        try {
            Intent intent = new Intent(getContext(), FileExplorer.class);
            intent.putExtra("extensions", ".pdf|.doc|.docx|.xls|.xlsx|.jpg|.jpeg");
            startActivityForResult(intent, 12);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getActivity(), getString(R.string.please_install_file_manager), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Contact form popup. Name, email and phone are required and checked in that order, so only
     * the first problem is toasted; designation and department are optional.
     */
    private void addContactPopup() {
        Dialog dialog1 = new Dialog(getActivity(), R.style.OverlayTheme);
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.contact_items_layout, null);
        dialog1.setContentView(view);
        EditText name = view.findViewById(R.id.name);
        EditText designation = view.findViewById(R.id.designation);
        EditText department = view.findViewById(R.id.department);
        EditText email = view.findViewById(R.id.email);
        EditText phone = view.findViewById(R.id.phone);
        LinearLayout layoutDismiss = (LinearLayout) view.findViewById(R.id.layoutDismiss);
        layoutDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog1.dismiss();
            }
        });
        ImageView close = view.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                layoutDismiss.performClick();
            }
        });
        TextView add = view.findViewById(R.id.add_button);
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (name.getText().toString().trim().isEmpty()) {
                    Toast.makeText(getContext(), getString(R.string.please_enter_name), Toast.LENGTH_LONG).show();
                } else if (email.getText().toString().isEmpty()) {
                    Toast.makeText(getContext(), getString(R.string.enter_valid_email), Toast.LENGTH_LONG).show();
                } else if ((!email.getText().toString().isEmpty()) && !Utils.isValidEmail(email.getText().toString())) {
                    Toast.makeText(getContext(), getString(R.string.enter_valid_email), Toast.LENGTH_LONG).show();
                } else if (phone.getText().toString().isEmpty()) {
                    Toast.makeText(getContext(), getString(R.string.enter_valid_phone), Toast.LENGTH_LONG).show();
                } else if ((!phone.getText().toString().isEmpty()) && !Utils.isValidPhone(phone.getText().toString())) {
                    Toast.makeText(getContext(), getString(R.string.enter_valid_phone), Toast.LENGTH_LONG).show();
                } else {
                    ContactsRealm contact = new ContactsRealm();
                    contact.setName(name.getText().toString());
                    contact.setDesignation(designation.getText().toString());
                    contact.setDepartment(department.getText().toString());
                    contact.setEmail(email.getText().toString());
                    contact.setPhone(phone.getText().toString());
                    // The popup closes before the request is sent, so a server rejection only
                    // shows a toast and the typed values are lost.
                    dialog1.dismiss();
                    addContact(contact);
                }
            }
        });
        dialog1.show();
    }

    /**
     * Posts one contact in the indexed form the endpoint takes ([0] for the single entry). On
     * success it caches the server's contact list, stores the contact in Realm and reloads the
     * contact card.
     */
    private void addContact(final ContactsRealm contact) {
        showProgressDialog();
        Map<String, String> params = new HashMap<>();
        params.put("_token", "");
        params.put("customer_id", String.valueOf(LeadDetailsActivity.id));
        params.put("contact_names[0]", contact.getName());
        params.put("contact_designations[0]", contact.getDesignation());
        params.put("contact_departments[0]", contact.getDepartment());
        params.put("contact_emails[0]", contact.getEmail());
        params.put("contact_phones[0]", contact.getPhone());
        RestClient.getInstance(getActivity()).addContact(params).enqueue(new retrofit2.Callback<StatusModel>() {
            @Override
            public void onResponse(Call<StatusModel> call, Response<StatusModel> response) {
                hideProgressDialog();
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 1) {
                        // The server's list replaces the shared one that the call-log dialog reads
                        // through BaseActivity.contacts.
                        LeadDetailsActivity.contacts = response.body().getContacts();
                        Realm realm = null;
                        try {
                            realm = Realm.getDefaultInstance();
                            realm.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm r) {
                                    r.copyToRealmOrUpdate(contact);
                                }
                            });
                        } finally {
                            if (realm != null) {
                                realm.close();
                            }
                        }
                        getContactDetails();
                        Toast.makeText(getContext(), response.body().getMessage(), Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(getContext(), response.body().getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<StatusModel> call, Throwable t) {
                hideProgressDialog();
                t.printStackTrace();
            }
        });
    }

    /**
     * Add-call-log dialog. The call type, contact, date and time, and a positive duration are all
     * required, checked in that order; satisfaction and comments are optional. On success it
     * closes and reloads the call-log card.
     */
    public void addCallLog() {
        final Dialog dialog = new Dialog(getActivity(), R.style.OverlayTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.add_call_log_layout, null);
        dialog.setContentView(view);
        final LinearLayout layoutDismiss = (LinearLayout) view.findViewById(R.id.layoutDismiss);
        layoutDismiss.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        ImageView close = (ImageView) view.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                layoutDismiss.performClick();
            }
        });
        final RadioGroup likeGroup = (RadioGroup) view.findViewById(R.id.like_group);
        final TextView addButton = (TextView) view.findViewById(R.id.add_button);
        final EditText comment = (EditText) view.findViewById(R.id.comment);
        final EditText durationE = (EditText) view.findViewById(R.id.duration);
        final SpinnerHintLayout1 dataTypeHint = (SpinnerHintLayout1) view.findViewById(R.id.data_type_hint);
        final SpinnerHintLayout1 contactHint = (SpinnerHintLayout1) view.findViewById(R.id.choose_contacts_hint);
        final Spinner dataTypeSpinner = (Spinner) view.findViewById(R.id.data_type);
        final Spinner chooseContact = (Spinner) view.findViewById(R.id.choose_contact);
        final TextView date = view.findViewById(R.id.date);
        date.setVisibility(View.VISIBLE);
        date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TextView tv = (date);
                // Config.showDateTimePicker fills this view. The request later sends
                // Config.SELECTED_DATE_TIME, while the check below only tests that this view's
                // text is not empty.
                Config.showDateTimePicker(getContext(), tv, null, 0, Calendar.getInstance().getTimeInMillis());
            }
        });
        // Index 0 is a prompt, so dataType = index - 1 yields -1 for it, 0 for Incoming and 1 for
        // Outgoing.
        String[] types = {"Choose Call Type", "Incoming", "Outgoing"};
        dataTypeHint.setHint("Call Type");
        dataTypeSpinner.setAdapter(new CustomStringAdapter(getContext(), types, true));
        dataTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                dataType = (i - 1);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        dataTypeSpinner.setVisibility(View.VISIBLE);
        // This works on the shared contact list itself, not a copy, so the placeholder inserted
        // below stays in it for later dialogs.
        List<ContactsRealm> contacts1 = BaseActivity.contacts;
        if (contacts1 != null && contacts1.size() > 0) {
            contactHint.setHint("Select contact");
            long contactID = contacts1.get(0).getContactId();
            // The placeholder is added only when the first entry is not one already (id 0), so
            // reopening the dialog does not stack placeholders.
            if (contactID != 0) {
                ContactsRealm contactsRealm = new ContactsRealm();
                contactsRealm.setName("Choose contact");
                contactsRealm.setContactId(0);
                contactsRealm.setPhone(String.valueOf(0));
                contactsRealm.setDepartment("");
                contactsRealm.setDesignation("");
                contactsRealm.setEmail("");
                contacts1.add(0, contactsRealm);
            }
            final ChooseContactSpinnerAdapter contactSpinnerAdapter = new ChooseContactSpinnerAdapter(getContext(), contacts1);
            chooseContact.setAdapter(contactSpinnerAdapter);
            // A size of 2 means the placeholder plus one real contact, which is selected at once
            // so the user need not pick it.
            if (contacts1.size() == 2) {
                chooseContact.setSelection(1);
            }
            chooseContact.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // contactId and selectedPhone are fields, so the selection survives until
                    // submit; the placeholder sets contactId to 0, which submit rejects.
                    contactId = contactSpinnerAdapter.getItem(i).getContactId();
                    selectedPhone = contactSpinnerAdapter.getItem(i).getPhone();
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
            chooseContact.setVisibility(View.VISIBLE);
        }
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                long id = LeadDetailsActivity.id;
                // The stored user id is parsed as an int; a non-numeric id throws here.
                int employeeId = Integer.parseInt(RealmController.getUserId());
                String duration = durationE.getText().toString();
                int satisfaction;
                // Like sends 0, unlike sends 1, and no choice sends 2.
                if (likeGroup.getCheckedRadioButtonId() == R.id.like_button) {
                    satisfaction = 0;
                } else if (likeGroup.getCheckedRadioButtonId() == R.id.unlike_button) {
                    satisfaction = 1;
                } else {
                    satisfaction = 2;
                }
                String commentString = comment.getText().toString().trim();
                if (dataType != -1) {
                    if (contactId != 0) {
                        if (!date.getText().toString().isEmpty()) {
                            // The duration must parse as a number above zero; "0" gets the
                            // duration toast.
                            if (!duration.isEmpty() && Float.parseFloat(duration) > 0) {
                                showProgressDialog();
                                Map<String, String> params = new HashMap<>();
                                params.put("customer_id", String.valueOf(id));
                                params.put("user_id", String.valueOf(employeeId));
                                params.put("contact_id", String.valueOf(contactId));
                                params.put("number", String.valueOf(selectedPhone));
                                params.put("category", String.valueOf(category));
                                params.put("data_type", String.valueOf(dataType));
                                params.put("action_datetime", String.valueOf(Config.SELECTED_DATE_TIME));
                                params.put("duration", duration);
                                params.put("satisfaction", String.valueOf(satisfaction));
                                params.put("comments", commentString);
                                // Sent as type 0 for calls entered through this dialog.
                                params.put("type", String.valueOf(0));
                                RestClient.getInstance(getActivity()).addCallLog(params).enqueue(new retrofit2.Callback<ResponseBody>() {
                                    @Override
                                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                        hideProgressDialog();
                                        try {
                                            if (response.isSuccessful()) {
                                                try {
                                                    // The reply is read as raw JSON. optInt gives 0 when
                                                    // status is missing, which counts as failure and
                                                    // leaves the dialog open, though the message is
                                                    // still toasted.
                                                    JSONObject object = new JSONObject(response.body().string());
                                                    int status = object.optInt("status");
                                                    String message = object.optString("message");
                                                    if (status == 1) {
                                                        dialog.dismiss();
                                                        getCalLogDetails();
                                                    }
                                                    Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                                        hideProgressDialog();
                                    }
                                });
                            } else {
                                Toast.makeText(getContext(), getString(R.string.enter_duration_of_call), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(getContext(), getString(R.string.please_select_date_time), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(getContext(), getString(R.string.please_select_contact), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(getContext(), getString(R.string.please_select_call_type), Toast.LENGTH_LONG).show();
                }
            }
        });
        dialog.show();
    }

    /**
     * Request code 12 is the document chooser from showFileChooser. The file content is taken from
     * FileExplorer's static base64String and its name from the Config.FileName extra; cancelled or
     * data-less results are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 12 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                base64Image = FileExplorer.base64String;
                DocumentModel pm = new DocumentModel();
                pm.setDocName(data.getStringExtra(Config.FileName));
                pm.setDocument(base64Image);
                addedDocuments = new ArrayList<>();
                addedDocuments.add(pm);
                uploadImage();
            }
        }
    }

    /**
     * Sends the picked document list as one JSON string built by Gson. On status 1 it reloads the
     * documents card; every reply with a message is toasted.
     */
    private void uploadImage() {
        showProgressDialog();
        Map<String, String> params = new HashMap<>();
        params.put("company_id", RealmController.getCompanyId());
        params.put("team_lead_id", RealmController.getUserId());
        params.put("user_id", RealmController.getUserId());
        params.put("customer_id", String.valueOf(LeadDetailsActivity.id));
        params.put("documents", new Gson().toJson(addedDocuments));
        RestClient.getInstance(getActivity()).addCustomerDocumentNew(params).enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                hideProgressDialog();
                if (response.isSuccessful()) {
                    try {
                        // getString throws JSONException when "message" is missing; the catch
                        // below only prints it.
                        JSONObject object = new JSONObject(response.body().string());
                        if (object.optInt("status") == 1) {
                            getDocumentDetails();
                            Toast.makeText(getContext(), object.getString("message"), Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(getContext(), object.getString("message"), Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Builds the check-in dialog for a pending visit. The check-in and start buttons stay hidden
     * behind a spinner until getVisitRestriction decides whether the user is close enough.
     * Check-in marks the visit as checked in (in Realm, and in Config through
     * enableDisableCheckInOut) and moves on to the check-out dialog. position is passed through to
     * VisitUpdateActivity.
     */
    private void showCheckInDialog(final VisitListRealm visitModel, final int position) {
        final Dialog checkInDialog = new Dialog(getContext(), R.style.OverlayTheme);
        checkInDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        checkInDialog.setContentView(LayoutInflater.from(getContext()).inflate(R.layout.dialog_visit_checkin, null));
        final RecyclerView rvPeople = (RecyclerView) checkInDialog.findViewById(R.id.rv_checkin_people);
        TextView tvCheckInDate = checkInDialog.findViewById(R.id.tv_checkIn_date);
        TextView tvCheckInTime = checkInDialog.findViewById(R.id.tv_checkIn_time);
        TextView tvCheckInCustomer = checkInDialog.findViewById(R.id.tv_checkIn_customer);
        TextView tvCheckInCompany = checkInDialog.findViewById(R.id.tv_checkIn_company);
        TextView tvCheckInAddress = checkInDialog.findViewById(R.id.tv_checkIn_address);
        TextView tvCheckInCount = checkInDialog.findViewById(R.id.tv_checkIn_people_count);
        // Assigned to fields rather than locals so showCheckIn and showNoVisitLocation can reach
        // them when the restriction reply arrives.
        btnCheckin = checkInDialog.findViewById(R.id.btn_visit_checkin);
        Button btnOrder = checkInDialog.findViewById(R.id.btn_visit_order);
        btnStart = checkInDialog.findViewById(R.id.btn_visit_start_visit);
        Button btnLeadStatus = checkInDialog.findViewById(R.id.btn_checkin_lead_status);
        TextView btnReschedule = checkInDialog.findViewById(R.id.btn_visit_reschedule);
        TextView btnCancel = checkInDialog.findViewById(R.id.btn_visit_cancel);
        TextView tvContent = checkInDialog.findViewById(R.id.tv_visit_checkin_content);
        ImageView ivBack = checkInDialog.findViewById(R.id.iv_checkin_back);
        TableRow tableRow = checkInDialog.findViewById(R.id.table_address);
        TableRow tableRowPeople = checkInDialog.findViewById(R.id.table_along_with);
        TextView createdBy = checkInDialog.findViewById(R.id.tv_created_by);
        TableRow createdByRow = checkInDialog.findViewById(R.id.created_by_row);
        tvNoVisitLocation = checkInDialog.findViewById(R.id.tv_no_visit_location);
        checkinLayout = checkInDialog.findViewById(R.id.checkin_layout);
        checkInProgress = checkInDialog.findViewById(R.id.checkIn_progress);
        Dialog dialog = checkInDialog;
        tvCheckInDate.setText("" + Utils.getDayFromDate(visitModel.getDate()));
        tvCheckInTime.setText("" + Utils.get12hrFromTime(visitModel.getTime()));
        tvCheckInCustomer.setText("" + visitModel.getFullName());
        tvCheckInCompany.setText("" + visitModel.getCompanyName());
        tvCheckInAddress.setText("" + visitModel.getAddress());
        tvContent.setMovementMethod(new ScrollingMovementMethod());
        tvContent.setText("" + visitModel.getVisitContent());
        // An empty address hides the address row. A null address throws here, before the dialog is
        // shown.
        if (visitModel.getAddress().equals("") || visitModel.getAddress().isEmpty()) {
            tableRow.setVisibility(View.GONE);
        } else {
            tvCheckInAddress.setText("" + visitModel.getAddress());
        }
        try {
            // A null assigned-by value throws into the catch and leaves the row in its layout
            // default.
            if (visitModel.getAssignedBy().isEmpty()) {
                createdByRow.setVisibility(View.GONE);
            } else {
                createdByRow.setVisibility(View.VISIBLE);
                createdBy.setText(visitModel.getAssignedBy());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The order actions need both the order-view privilege and an order privilege of 1 on the
        // visit itself.
        if (RealmController.getPrivileges().isOrderView() && visitModel.getOrderPrivilege() == 1) {
            checkinLayout.setVisibility(View.VISIBLE);
        } else {
            btnOrder.setVisibility(View.GONE);
            checkinLayout.setVisibility(View.GONE);
        }
        // Lead status type 0, 1 and 2 colour the badge orange, green and red; other values keep
        // the layout style.
        switch (visitModel.getStatusType()) {
            case 0:
                btnLeadStatus.setTextColor(getContext().getResources().getColor(R.color.visits_orange));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    btnLeadStatus.setBackground(getContext().getResources().getDrawable(R.drawable.lead_details_button_orange));
                }
                break;
            case 1:
                btnLeadStatus.setTextColor(getContext().getResources().getColor(R.color.visits_green));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    btnLeadStatus.setBackground(getContext().getResources().getDrawable(R.drawable.lead_details_button_green));
                }
                break;
            case 2:
                btnLeadStatus.setTextColor(getContext().getResources().getColor(R.color.visits_red));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    btnLeadStatus.setBackground(getContext().getResources().getDrawable(R.drawable.lead_details_button_red));
                }
                break;
        }
        // Hidden until getVisitRestriction calls showCheckIn or showNoVisitLocation; if the
        // restriction reply is not status 1, both stay hidden and the spinner keeps running.
        btnCheckin.setVisibility(View.GONE);
        btnStart.setVisibility(View.GONE);
        checkInProgress.setVisibility(View.VISIBLE);
        getVisitRestriction(visitModel);
        btnStart.setText(String.format(getString(R.string.start) + " %s", RealmController.getLabel(13)));
        if (!visitModel.getLeadStatusName().equals("")) {
            btnLeadStatus.setVisibility(View.VISIBLE);
            btnLeadStatus.setText("" + visitModel.getLeadStatusName());
        }
        btnCancel.setText(String.format(getString(R.string.cancel) + " %s", RealmController.getLabel(13)));
        rvPeople.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        String assignUsers = visitModel.getAlongWithUsers();
        // Along-with users arrive as one comma-separated string. Splitting on commas with any
        // surrounding spaces turns "Ann , Bob,Cy" into three names and "3 people".
        if (assignUsers == null || assignUsers.isEmpty() || assignUsers.equals("")) {
            tableRowPeople.setVisibility(View.GONE);
        } else {
            List<String> modelList = Arrays.asList(assignUsers.split("\\s*,\\s*"));
            if (modelList.size() > 0) {
                VisitsAlongWithAdapter vaa = new VisitsAlongWithAdapter(getContext(), modelList);
                rvPeople.setAdapter(vaa);
            }
            tvCheckInCount.setText(modelList.size() + " " + getString(R.string.people));
        }
        btnOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent intent = new Intent(getActivity(), OrderAddActivity.class);
                    intent.putExtra("customer_id", visitModel.getCustomerId());
                    intent.putExtra(Config.CUSTOMER_NAME, visitModel.getCustomerName());
                    intent.putExtra("id", visitModel.getId());
                    getContext().startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent intent = new Intent(getActivity(), VisitUpdateActivity.class);
                    intent.putExtra("is_summary", false);
                    intent.putExtra("position", position);
                    intent.putExtra("leadStatusId", visitModel.getStatusType());
                    intent.putExtra("id", visitModel.getId());
                    intent.putExtra("content", visitModel.getScheduleContent());
                    intent.putExtra("customer_id", visitModel.getCustomerId());
                    intent.putExtra("https://services.toolyt.com/app/add_selfieimage", visitModel.getImage());
                    getContext().startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        btnCheckin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showProgressDialog();
                // With the draft-status privilege a check-in needs a location fix, whose
                // coordinates and address are stored on the visit. Without it, only the check-in
                // flags change.
                if (RealmController.getPrivileges().isVisitDraftStatus()) {
                    CurrentLocationListener currentLocationListener = new CurrentLocationListener(getContext());
                    currentLocationListener.getLocation(new LocationUpdateCallback() {
                        @Override
                        public void onLocation(Location location) {
                            // A null fix stores nothing and leaves the dialog open; only the
                            // progress dialog is hidden.
                            if (location != null) {
                                String add = CurrentLocationFetcher.getLocationName(getContext(), location);
                                // Check-in state is checkInEnabled 1 and checkOutEnabled 0,
                                // written to Realm before the timer bookkeeping starts, so the
                                // visit card later reopens check-out for this visit.
                                visitModel.setCheckOutEnabled(0);
                                visitModel.setCheckInLat("" + location.getLatitude());
                                visitModel.setCheckInLang("" + location.getLongitude());
                                visitModel.setCheckInAddress(add);
                                visitModel.setCheckInEnabled(1);
                                commitData(visitModel);
                                enableDisableCheckInOut(visitModel.getId(), 0);
                                dialog.dismiss();
                                // The already dismissed check-in dialog is passed on;
                                // showCheckOutDialog dismisses it again a second later, which has
                                // no further effect.
                                showCheckOutDialog(visitModel, position, dialog);
                            }
                            hideProgressDialog();
                        }

                        @Override
                        public void onError(String error) {
                            Toast.makeText(getContext(), getContext().getString(R.string.location_not_available), Toast.LENGTH_LONG).show();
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
                    enableDisableCheckInOut(visitModel.getId(), 0);
                    dialog.dismiss();
                    showCheckOutDialog(visitModel, position, dialog);
                }
            }
        });
        btnReschedule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Dialog dialog1 = new Dialog(getContext(), R.style.OverlayTheme);
                dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                View view1 = LayoutInflater.from(getContext()).inflate(R.layout.comments_popup, null);
                dialog1.setContentView(view1);
                final EditText comment = (EditText) dialog1.findViewById(R.id.comments);
                TextView tvTitle = (TextView) dialog1.findViewById(R.id.title);
                tvTitle.setText(getString(R.string.add_reason));
                comment.setHint(getString(R.string.reason));
                TextView submit = (TextView) dialog1.findViewById(R.id.submit);
                LinearLayout layoutDismiss = (LinearLayout) view1.findViewById(R.id.layoutDismiss);
                layoutDismiss.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog1.dismiss();
                    }
                });
                submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The reason only has to be non-empty; getVisitScheduleForm receives the
                        // visit, not the reason text.
                        if (!comment.getText().toString().isEmpty()) {
                            if (dialog1 != null) {
                                dialog1.dismiss();
                            }
                            getVisitScheduleForm(visitModel);
                        } else {
                            Toast.makeText(view.getContext(), getString(R.string.please_enter_reason), Toast.LENGTH_LONG).show();
                        }
                    }
                });
                dialog.dismiss();
                dialog1.show();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The cancel reason is asked for in a separate popup inside cancelMeeting.
                cancelMeeting(visitModel.getId());
            }
        });
        dialog.show();
    }

    /**
     * Reuses the check-in layout for a visit that cannot be checked into right now, because
     * another visit is checked in. The check-in and start buttons stay hidden and no restriction
     * check runs, leaving reschedule, cancel and order.
     */
    private void showRescheduleDialog(final VisitListRealm visitModel, final int position) {
        final Dialog dialog = new Dialog(getContext(), R.style.OverlayTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(LayoutInflater.from(getContext()).inflate(R.layout.dialog_visit_checkin, null));
        final RecyclerView rvPeople = (RecyclerView) dialog.findViewById(R.id.rv_checkin_people);
        TextView tvCheckInDate = dialog.findViewById(R.id.tv_checkIn_date);
        TextView tvCheckInTime = dialog.findViewById(R.id.tv_checkIn_time);
        TextView tvCheckInCustomer = dialog.findViewById(R.id.tv_checkIn_customer);
        TextView tvCheckInCompany = dialog.findViewById(R.id.tv_checkIn_company);
        TextView tvCheckInAddress = dialog.findViewById(R.id.tv_checkIn_address);
        TextView tvCheckInCount = dialog.findViewById(R.id.tv_checkIn_people_count);
        btnCheckin = dialog.findViewById(R.id.btn_visit_checkin);
        Button btnOrder = dialog.findViewById(R.id.btn_visit_order);
        btnStart = dialog.findViewById(R.id.btn_visit_start_visit);
        Button btnLeadStatus = dialog.findViewById(R.id.btn_checkin_lead_status);
        TextView btnReschedule = dialog.findViewById(R.id.btn_visit_reschedule);
        TextView btnCancel = dialog.findViewById(R.id.btn_visit_cancel);
        TextView tvContent = dialog.findViewById(R.id.tv_visit_checkin_content);
        ImageView ivBack = dialog.findViewById(R.id.iv_checkin_back);
        tvNoVisitLocation = dialog.findViewById(R.id.tv_no_visit_location);
        checkinLayout = dialog.findViewById(R.id.checkin_layout);
        checkInProgress = dialog.findViewById(R.id.checkIn_progress);
        tvCheckInDate.setText("" + Utils.getDayFromDate(visitModel.getDate()));
        tvCheckInTime.setText("" + Utils.get12hrFromTime(visitModel.getTime()));
        tvCheckInCustomer.setText("" + visitModel.getFullName());
        tvCheckInCompany.setText("" + visitModel.getCompanyName());
        tvCheckInAddress.setText("" + visitModel.getAddress());
        tvContent.setMovementMethod(new ScrollingMovementMethod());
        tvContent.setText("" + visitModel.getVisitContent());
        switch (visitModel.getStatusType()) {
            case 0:
                btnLeadStatus.setTextColor(getContext().getResources().getColor(R.color.visits_orange));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    btnLeadStatus.setBackground(getContext().getResources().getDrawable(R.drawable.lead_details_button_orange));
                }
                break;
            case 1:
                btnLeadStatus.setTextColor(getContext().getResources().getColor(R.color.visits_green));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    btnLeadStatus.setBackground(getContext().getResources().getDrawable(R.drawable.lead_details_button_green));
                }
                break;
            case 2:
                btnLeadStatus.setTextColor(getContext().getResources().getColor(R.color.visits_red));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    btnLeadStatus.setBackground(getContext().getResources().getDrawable(R.drawable.lead_details_button_red));
                }
                break;
        }
        btnCheckin.setVisibility(View.GONE);
        btnStart.setVisibility(View.GONE);
        // No location check follows here, so the spinner is hidden straight away.
        checkInProgress.setVisibility(View.GONE);
        if (!visitModel.getLeadStatusName().equals("")) {
            btnLeadStatus.setVisibility(View.VISIBLE);
            btnLeadStatus.setText("" + visitModel.getLeadStatusName());
        }
        btnCancel.setText(String.format(getString(R.string.cancel) + " %s", RealmController.getLabel(13)));
        rvPeople.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        String assignUsers = visitModel.getAlongWithUsers();
        // The along-with list is split the same way as in showCheckInDialog; the count text here
        // is a fixed English word, not a string resource.
        if (assignUsers != null && !assignUsers.isEmpty() && !assignUsers.equals("")) {
            List<String> modelList = Arrays.asList(assignUsers.split("\\s*,\\s*"));
            if (modelList.size() > 0) {
                VisitsAlongWithAdapter vaa = new VisitsAlongWithAdapter(getContext(), modelList);
                rvPeople.setAdapter(vaa);
            }
            tvCheckInCount.setText(modelList.size() + " People");
        }
        btnOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), OrderAddActivity.class);
                intent.putExtra("customer_id", visitModel.getCustomerId());
                intent.putExtra(Config.CUSTOMER_NAME, visitModel.getCustomerName());
                intent.putExtra("id", visitModel.getId());
                getContext().startActivity(intent);
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        btnReschedule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Dialog dialog1 = new Dialog(getContext(), R.style.OverlayTheme);
                dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog1.setContentView(LayoutInflater.from(getContext()).inflate(R.layout.comments_popup, null));
                final EditText comment = (EditText) dialog1.findViewById(R.id.comments);
                TextView tvTitle = (TextView) dialog1.findViewById(R.id.title);
                tvTitle.setText(getString(R.string.add_reason));
                comment.setHint(getString(R.string.reason));
                TextView submit = (TextView) dialog1.findViewById(R.id.submit);
                LinearLayout layoutDismiss = (LinearLayout) dialog1.findViewById(R.id.layoutDismiss);
                layoutDismiss.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog1.dismiss();
                    }
                });
                submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!comment.getText().toString().isEmpty()) {
                            if (dialog1 != null) {
                                dialog1.dismiss();
                            }
                            getVisitScheduleForm(visitModel);
                        } else {
                            Toast.makeText(view.getContext(), getString(R.string.please_enter_reason), Toast.LENGTH_LONG).show();
                        }
                    }
                });
                dialog.dismiss();
                dialog1.show();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                cancelMeeting(visitModel.getId());
            }
        });
        dialog.show();
    }

    /**
     * Builds the check-out dialog. With the draft privilege and the visit already checked out in
     * Realm, it shows a summary of the stored check-in and check-out times and stops the timer.
     * Otherwise it starts the live timer and offers continue, check out, undo check-in,
     * reschedule, cancel and order. checkInDialog, when not null, is closed one second after this
     * dialog appears.
     */
    private void showCheckOutDialog(final VisitListRealm visitModel, final int position, final Dialog checkInDialog) {
        final Dialog dialog = new Dialog(getContext(), R.style.OverlayTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_visit_checkout);
        TextView tvCheckInTime = dialog.findViewById(R.id.tv_checkIn_time);
        TextView tvCheckInCustomer = dialog.findViewById(R.id.tv_checkIn_customer);
        TextView tvCheckInCompany = dialog.findViewById(R.id.tv_checkIn_company);
        TextView tvCheckInAddress = dialog.findViewById(R.id.tv_checkIn_address);
        TextView tvCheckInTImeVal = dialog.findViewById(R.id.tv_visit_checkin_time);
        TextView tvCheckOutTimeVal = dialog.findViewById(R.id.tv_visit_checkout_time);
        Button btnCheckin = dialog.findViewById(R.id.btn_visit_checkin);
        Button btnStart = dialog.findViewById(R.id.btn_visit_start_visit);
        Button btnCheckOut = dialog.findViewById(R.id.btn_visit_checkout);
        Button btnOrder = dialog.findViewById(R.id.btn_visit_order);
        TextView btnReschedule = dialog.findViewById(R.id.btn_visit_reschedule);
        TextView btnCancel = dialog.findViewById(R.id.btn_visit_cancel);
        // The runnable writes into this view from now on, replacing any earlier dialog's timer.
        tvTimer = dialog.findViewById(R.id.tv_checkIn_timer);
        TextView tvContent = dialog.findViewById(R.id.tv_checkIn_comments);
        ImageView ivBack = dialog.findViewById(R.id.iv_checkout_back);
        ImageView close = dialog.findViewById(R.id.iv_checkout_close);
        TableRow tableRow = dialog.findViewById(R.id.row_address);
        LinearLayout timeLayout = dialog.findViewById(R.id.time_layout);
        LinearLayout btnLayout = dialog.findViewById(R.id.btn_layout);
        ImageView ivDelete = dialog.findViewById(R.id.iv_visit_checkout_delete);
        TextView tvCheckinHead = dialog.findViewById(R.id.tv_checkin_label);
        tvCheckInTime.setText("" + Utils.get12hrFromTime(visitModel.getTime()));
        tvCheckInCustomer.setText("" + visitModel.getFullName());
        tvCheckInCompany.setText("" + visitModel.getCompanyName());
        tvCheckInAddress.setText("" + visitModel.getAddress());
        tvContent.setText("" + visitModel.getVisitContent());
        btnStart.setText(String.format(getString(R.string.continue1) + " %s", RealmController.getLabel(13)));
        btnCancel.setText(String.format(getString(R.string.cancel) + " %s", RealmController.getLabel(13)));
        if (visitModel.getAddress().equals("") || visitModel.getAddress().isEmpty()) {
            tableRow.setVisibility(View.GONE);
        } else {
            tvCheckInAddress.setText("" + visitModel.getAddress());
        }
        if (!RealmController.getPrivileges().isOrderView() || visitModel.getOrderPrivilege() != 1) {
            btnOrder.setVisibility(View.GONE);
        }
        if (RealmController.getPrivileges().isVisitDraftStatus()) {
            // Already checked out: the duration is worked out from the two stored clock times
            // instead of the running timer, and the pending runnable is removed.
            if (RealmController.getVisitCheckOutEnabled(visitModel.getId()) == 1) {
                timeLayout.setVisibility(View.VISIBLE);
                btnLayout.setVisibility(View.GONE);
                String check_in = "<b>" + getContext().getString(R.string.check_in_at) + "</b>" + "<br />" + visitModel.getCheckInTime();
                String check_out = "<b>" + getContext().getString(R.string.check_out_at) + "</b>" + "<br />" + visitModel.getCheckOutTime();
                tvCheckInTImeVal.setText(Html.fromHtml(check_in));
                tvCheckOutTimeVal.setText(Html.fromHtml(check_out));
                tvTimer.setText(Utils.getCheckInTime(visitModel.getCheckInTime(), visitModel.getCheckOutTime()));
                tvCheckinHead.setText(getContext().getString(R.string.check_in_duration));
                btnCheckOut.setVisibility(View.VISIBLE);
                if (handler != null) {
                    handler.removeCallbacks(runnable);
                }
            } else {
                timeLayout.setVisibility(View.GONE);
                btnLayout.setVisibility(View.VISIBLE);
                // A new handler and StartTime start the ticking. If Config holds a stored start
                // time, the runnable counts from that instead, so the elapsed time carries on
                // across reopenings.
                handler = new Handler();
                StartTime = SystemClock.uptimeMillis();
                handler.postDelayed(runnable, 0);
                tvCheckinHead.setText(getContext().getString(R.string.checked_in));
            }
        } else {
            // Without the draft privilege there is no local check-out step, so the check-out
            // button is hidden and only the live timer runs.
            timeLayout.setVisibility(View.GONE);
            btnLayout.setVisibility(View.VISIBLE);
            btnCheckOut.setVisibility(View.GONE);
            handler = new Handler();
            StartTime = SystemClock.uptimeMillis();
            handler.postDelayed(runnable, 0);
            tvCheckinHead.setText(getContext().getString(R.string.checked_in));
        }
        VisitsFragment.isUpdated = true;
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Deleting the draft is possible only once the visit is checked out in Realm;
                    // otherwise the icon does nothing.
                    if (RealmController.getVisitCheckOutEnabled(visitModel.getId()) == 1) {
                        VisitListRealm visit = RealmController.getCheckOutVisit(visitModel.getId());
                        showDraftRemoveDialog(visit, dialog);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        btnCheckOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    String checkInTime = Config.getVisitStartedTime(getContext());
                    String beginTime1 = "";
                    // With no stored start, the check-in time shown is the current clock time.
                    // Otherwise the stored check-in value is read as epoch milliseconds and
                    // formatted as HH:mm:ss.
                    if (checkInTime.equals("")) {
                        beginTime1 = new SimpleDateFormat("HH:mm:ss").format(Calendar.getInstance().getTime());
                    } else {
                        Long.valueOf(checkInTime);
                        String CheckInTime = Config.getCheckInTime(getContext());
                        Long aa1 = Long.valueOf(CheckInTime);
                        beginTime1 = new SimpleDateFormat("HH:mm:ss").format(aa1);
                    }
                    String endTime1 = new SimpleDateFormat("HH:mm:ss").format(Calendar.getInstance().getTime());
                    String check_in = "<b>" + getContext().getString(R.string.check_in_at) + "</b>" + "<br />" + beginTime1;
                    String check_out = "<b>" + getContext().getString(R.string.check_out_at) + "</b>" + "<br />" + endTime1;
                    tvCheckInTImeVal.setText(Html.fromHtml(check_in));
                    tvCheckOutTimeVal.setText(Html.fromHtml(check_out));
                    // For example, a begin of 10:15:00 and an end of 10:47:30 give the duration
                    // Utils.getCheckInTime computes for those two strings.
                    tvTimer.setText(Utils.getCheckInTime(beginTime1, endTime1));
                    tvCheckinHead.setText(getContext().getString(R.string.check_in_duration));
                    visitModel.setCheckInTime(beginTime1);
                    visitModel.setCheckOutTime(endTime1);
                    // The check-out state is checkOutEnabled 1 and checkInEnabled 0, saved to
                    // Realm. Config is then cleared, so the visit card treats no visit as checked
                    // in and, under the draft privilege, reopens this summary.
                    visitModel.setCheckOutEnabled(1);
                    visitModel.setCheckInEnabled(0);
                    commitData(visitModel);
                    enableDisableCheckInOut(visitModel.getId(), 1);
                    timeLayout.setVisibility(View.VISIBLE);
                    btnLayout.setVisibility(View.GONE);
                    // handler is null in the summary branch, where no timer was started; the catch
                    // then prints the exception after the state above has already been saved.
                    handler.removeCallbacks(runnable);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        btnOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), OrderAddActivity.class);
                intent.putExtra("customer_id", visitModel.getCustomerId());
                intent.putExtra(Config.CUSTOMER_NAME, visitModel.getCustomerName());
                intent.putExtra("id", visitModel.getId());
                getContext().startActivity(intent);
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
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
        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent intent = new Intent(getContext(), VisitUpdateActivity.class);
                intent.putExtra("is_summary", false);
                intent.putExtra("leadStatusId", visitModel.getStatusType());
                intent.putExtra("position", position);
                intent.putExtra("id", visitModel.getId());
                intent.putExtra("content", visitModel.getScheduleContent());
                intent.putExtra("customer_id", visitModel.getCustomerId());
                intent.putExtra("https://services.toolyt.com/app/add_selfieimage", visitModel.getImage());
                getContext().startActivity(intent);
            }
        });
        btnCheckin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Undoes the check-in: clears the stored location and both flags, saves to Realm
                // and clears the Config check-in record before closing.
                visitModel.setCheckOutEnabled(0);
                visitModel.setCheckInAddress("");
                visitModel.setCheckInLat("");
                visitModel.setCheckInLang("");
                visitModel.setCheckInEnabled(0);
                commitData(visitModel);
                enableDisableCheckInOut(visitModel.getId(), 1);
                dialog.dismiss();
            }
        });
        btnReschedule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Dialog dialog1 = new Dialog(getContext(), R.style.OverlayTheme);
                dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                View view1 = LayoutInflater.from(getContext()).inflate(R.layout.comments_popup, null);
                dialog1.setContentView(view1);
                final EditText comment = (EditText) dialog1.findViewById(R.id.comments);
                TextView tvTitle = (TextView) dialog1.findViewById(R.id.title);
                tvTitle.setText(getString(R.string.add_reason));
                comment.setHint(getString(R.string.reason));
                TextView submit = (TextView) dialog1.findViewById(R.id.submit);
                LinearLayout layoutDismiss = (LinearLayout) view1.findViewById(R.id.layoutDismiss);
                layoutDismiss.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog1.dismiss();
                    }
                });
                submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!comment.getText().toString().isEmpty()) {
                            if (dialog1 != null) {
                                dialog1.dismiss();
                            }
                            getVisitScheduleForm(visitModel);
                        } else {
                            Toast.makeText(view.getContext(), getString(R.string.please_enter_reason), Toast.LENGTH_LONG).show();
                        }
                    }
                });
                dialog.dismiss();
                dialog1.show();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                cancelMeeting(visitModel.getId());
            }
        });
        dialog.show();
        // The check-in dialog is dismissed a second after this one is shown, so the check-out
        // dialog is already on screen when it goes away.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (checkInDialog != null) {
                    checkInDialog.dismiss();
                }
            }
        }, 1000);
    }

    /**
     * Asks for confirmation, then discards the local check-in and check-out: both flags and times
     * are reset in Realm, Config is cleared, and the confirmation and the check-out dialog close
     * together.
     */
    private void showDraftRemoveDialog(final VisitListRealm visitModel, final Dialog checkoutDialog) {
        final Dialog dialog = new Dialog(getContext(), R.style.OverlayTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dot_alert);
        TextView tvSubmit = (TextView) dialog.findViewById(R.id.submit);
        TextView tvCancel = (TextView) dialog.findViewById(R.id.cancel);
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    visitModel.setCheckInEnabled(0);
                    visitModel.setCheckOutEnabled(0);
                    visitModel.setCheckInTime("");
                    visitModel.setCheckOutTime("");
                    commitData(visitModel);
                    enableDisableCheckInOut(visitModel.getId(), 1);
                    dialog.dismiss();
                    checkoutDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Writes the same minutes:seconds text as the runnable into tvCheckinTimer whenever that view
     * has been set.
     */
    private void showTimer() {
        if (tvCheckinTimer != null) {
            tvCheckinTimer.setVisibility(View.VISIBLE);
            tvCheckinTimer.setText("" + String.valueOf(Minutes) + ":" + String.format("%02d", +Seconds));
        }
    }

    /**
     * Asks the server whether check-in is geofenced. visitRestrictionEnable 2 turns it on, and the
     * target is the visit's scheduled lat/lng, or failing that the customer's lat/lng, or no check
     * at all when neither is set. Any other enable value allows check-in at once.
     */
    private void getVisitRestriction(final VisitListRealm visitModel) {
        Map<String, String> visitParams = new HashMap<>();
        visitParams.put("company_id", RealmController.getCompanyId());
        RestClient.getInstance(getContext()).getVisitRestrictionDetails(visitParams).enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        JSONObject object = new JSONObject(response.body().string());
                        int status = object.optInt("status");
                        int visitRestrictionEnable = object.optInt("visitRestrictionEnable");
                        int visitRestrictionDistance = object.optInt("visitRestrictionDistance");
                        if (status == 1) {
                            if (visitRestrictionEnable == 2) {
                                // Scheduled coordinates may come quoted, so quotes are stripped
                                // before the "lat, lng" pair is split on the comma.
                                String location = visitModel.getScheduleLatLng().replace("\"", "");
                                String customerLocation = visitModel.getCustomerLatLng();
                                if (location.equals("") || location == null) {
                                    if (customerLocation == null || customerLocation.equals("")) {
                                        showCheckIn();
                                    } else {
                                        // "12.97, 77.59" splits into latitude 12.97 and longitude
                                        // 77.59; a value without a comma throws outside the JSON
                                        // and IO catches.
                                        String[] latlng = customerLocation.split("\\s*,\\s*");
                                        Location visitLocation = new Location("gps");
                                        visitLocation.setLatitude(Double.parseDouble(latlng[0]));
                                        visitLocation.setLongitude(Double.parseDouble(latlng[1]));
                                        getLocation(visitLocation, visitModel, visitRestrictionDistance);
                                    }
                                } else {
                                    String[] latlng = location.split("\\s*,\\s*");
                                    Location visitLocation = new Location("gps");
                                    visitLocation.setLatitude(Double.parseDouble(latlng[0]));
                                    visitLocation.setLongitude(Double.parseDouble(latlng[1]));
                                    getLocation(visitLocation, visitModel, visitRestrictionDistance);
                                }
                            } else {
                                showCheckIn();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Compares the device's current fix with the visit location. Location.distanceTo returns
     * metres, so a limit of 200 allows a fix 120 m away and blocks one 350 m away; a distance
     * equal to the limit also blocks.
     */
    public void getLocation(final Location visitLocation, final VisitListRealm visitModel, final int visitRestrictionDistance) {
        CurrentLocationListener currentLocationListener = new CurrentLocationListener(getContext());
        currentLocationListener.getLocation(new LocationUpdateCallback() {
            @Override
            public void onLocation(Location location) {
                if (location == null) {
                    // A missing fix is treated like a location error: a toast, and the check-in
                    // buttons stay hidden.
                    onError(null);
                    return;
                }
                double distance = location.distanceTo(visitLocation);
                if (distance >= visitRestrictionDistance) {
                    showNoVisitLocation(visitModel);
                } else {
                    showCheckIn();
                }
            }

            @Override
            public void onError(String error) {
                Toast.makeText(getContext(), getString(R.string.location_not_available), Toast.LENGTH_LONG).show();
                hideProgressDialog();
            }

            @Override
            public void onAddress(String address) {

            }
        });

    }

    /**
     * Writes the visit to Realm with insertOrUpdate inside a transaction on a fresh default
     * instance, then closes it.
     */
    private void commitData(final VisitListRealm visitModel) {
        try {
            // If an earlier call threw before its close below, the instance is still open in the
            // field; it is closed here before a new one is taken.
            if (realm != null) {
                realm.close();
                realm = null;
            }
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm r) {
                    r.insertOrUpdate(visitModel);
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
     * Restriction passed: hides the spinner and the warning, and shows the start and check-in
     * buttons and the check-in layout. Each view is null-checked because the dialog may not have
     * been built.
     */
    private void showCheckIn() {
        try {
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Restriction failed: hides check-in and start and shows the "not at location" text, while the
     * order layout still follows the same privilege rule as in showCheckInDialog.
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
        tvNoVisitLocation.setText(String.format(getString(R.string.you_are_not_in) + RealmController.getLabel(13) + " " + getString(R.string.location)));
    }

    /**
     * flag 0 records a check-in; any other value clears the record. On check-in the record is
     * cleared and then, if no start time remains stored, it saves the current uptime, the visit id
     * and the wall-clock millis and starts the timer.
     */
    private void enableDisableCheckInOut(long visitID, int flag) {
        if (flag == 0) {
            Config.clearVisitUpdateTime(getActivity());
            String checkedInTime = Config.getVisitStartedTime(getActivity());
            // The timer is restarted only when Config has no start time after the clear; otherwise
            // the stored record stays as it is and no new handler is created.
            if (checkedInTime.equals("")) {
                Calendar calendar = Calendar.getInstance();
                Config.saveVisitUpdateTime(getContext(), String.valueOf(SystemClock.uptimeMillis()), String.valueOf(visitID), String.valueOf(calendar.getTimeInMillis()));
                handler = new Handler();
                StartTime = SystemClock.uptimeMillis();
                handler.postDelayed(runnable, 0);
            }
        } else {
            Config.clearVisitUpdateTime(getActivity());
        }
    }

    /**
     * Asks for a cancel reason and sends the cancellation. On status 1 it marks the digest for
     * reload on the next onResume and removes any local check-in or check-out state of this visit.
     */
    private void cancelMeeting(final long visitId) {
        final Dialog dialog1 = new Dialog(getContext(), R.style.OverlayTheme);
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view1 = LayoutInflater.from(getContext()).inflate(R.layout.comments_popup, null);
        dialog1.setContentView(view1);
        EditText comment = (EditText) dialog1.findViewById(R.id.comments);
        TextView tvTitle = (TextView) dialog1.findViewById(R.id.title);
        tvTitle.setText(getString(R.string.add_reason));
        comment.setHint(getString(R.string.reason));
        TextView submit = (TextView) dialog1.findViewById(R.id.submit);
        LinearLayout layoutDismiss = view1.findViewById(R.id.layoutDismiss);
        layoutDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog1.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reason must be non-empty; it is sent untrimmed as cancel_reason.
                if (!comment.getText().toString().isEmpty()) {
                    if (dialog1 != null) {
                        dialog1.dismiss();
                    }
                    Map<String, String> params = new HashMap<>();
                    params.put("company_id", RealmController.getCompanyId());
                    params.put("user_id", RealmController.getUserId());
                    params.put("visit_id", String.valueOf(visitId));
                    params.put("cancel_reason", String.valueOf(comment.getText()));
                    showProgressDialog();
                    RestClient.getInstance(getContext()).cancelMeeting(params).enqueue(new retrofit2.Callback<StatusModel>() {
                        @Override
                        public void onResponse(Call<StatusModel> call, Response<StatusModel> response) {
                            try {
                                if (response.isSuccessful()) {
                                    StatusModel responseModel = response.body();
                                    if (responseModel.getStatus() == 1) {
                                        // Only sets the flag; the visit card is not reloaded until
                                        // the fragment resumes again.
                                        LeadDetailsActivity.isDigestUpdate = true;
                                        // A draft-checked-out visit is reset first; otherwise a
                                        // checked-in one. Either way location and flags are
                                        // cleared in Realm and the Config record is dropped, so
                                        // the visit card no longer treats it as active.
                                        if (RealmController.getPrivileges().isVisitDraftStatus() && RealmController.getVisitCheckOutEnabled(visitId) == 1) {
                                            VisitListRealm visitListRealm = RealmController.getCheckOutVisit(visitId);
                                            visitListRealm.setCheckOutEnabled(0);
                                            visitListRealm.setCheckInAddress("");
                                            visitListRealm.setCheckInLat("");
                                            visitListRealm.setCheckInLang("");
                                            visitListRealm.setCheckInEnabled(0);
                                            commitData(visitListRealm);
                                            enableDisableCheckInOut(visitListRealm.getId(), 1);
                                        } else if (RealmController.getVisitCheckInEnabled(visitId) == 1) {
                                            VisitListRealm visitListRealm = RealmController.getCheckInVisit(visitId);
                                            visitListRealm.setCheckOutEnabled(0);
                                            visitListRealm.setCheckInAddress("");
                                            visitListRealm.setCheckInLat("");
                                            visitListRealm.setCheckInLang("");
                                            visitListRealm.setCheckInEnabled(0);
                                            commitData(visitListRealm);
                                            enableDisableCheckInOut(visitListRealm.getId(), 1);
                                        }
                                    }
                                    // The server message is toasted whatever the status.
                                    Toast.makeText(getContext(), responseModel.getMessage(), Toast.LENGTH_LONG).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            hideProgressDialog();
                        }

                        @Override
                        public void onFailure(Call<StatusModel> call, Throwable t) {
                            hideProgressDialog();
                        }
                    });
                } else {
                    Toast.makeText(v.getContext(), getString(R.string.please_enter_reason), Toast.LENGTH_LONG).show();
                }
            }
        });
        dialog1.show();
    }

    /**
     * Fetches the visit schedule form fields, presets the assignee for the scheduling screen, then
     * opens VisitCalendarActivity for either this customer (visitModel null) or the given visit's
     * customer. Everything is handed over through static fields.
     */
    private void getVisitScheduleForm(final VisitListRealm visitModel) {
        showProgressDialog();
        Map<String, String> visitParams = new HashMap<>();
        visitParams.put("company_id", RealmController.getCompanyId());
        visitParams.put("user_id", RealmController.getUserId());
        visitParams.put("team_lead_id", RealmController.getUserId());
        RestClient.getInstance(getActivity()).getScheduleVisitsFields(visitParams).enqueue(new retrofit2.Callback<ScheduleVisits>() {
            @Override
            public void onResponse(Call<ScheduleVisits> call, Response<ScheduleVisits> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 1) {
                        List<CustomFieldsModel> mCustomFields = response.body().getCustomFields();
                        List<CustomModel> cModel = new ArrayList<>();
                        for (int i = 0; i < mCustomFields.size(); i++) {
                            // Only the field with id 112 and custom-static flag 0 is read. Its
                            // value and valueId hold parallel comma-separated titles and ids.
                            if (mCustomFields.get(i).getId() == 112 && mCustomFields.get(i).getCustomStatic() == 0) {
                                CustomFieldsModel model = mCustomFields.get(i);
                                if(!model.getValue().isEmpty()) {
                                    String[] spinnerValueID = model.getValue().split(",");
                                    String[] valueItems = model.getValueId().split(",");
                                    for (int j = 0; j < spinnerValueID.length; j++) {
                                        CustomModel m = new CustomModel();
                                        m.setId(Integer.parseInt(valueItems[j]));
                                        m.setTitle(spinnerValueID[j]);
                                        cModel.add(m);

                                        // The field's current value wins over its default, and the
                                        // current value is matched only when both lists have the
                                        // same length. Example: titles "Ann,Bob", ids "7,9", value
                                        // "9" set userID to 9; userName below then becomes "Bob".
                                        if (model.getFieldValue() != null && !model.getFieldValue().isEmpty()) {
                                            if (valueItems.length == spinnerValueID.length && valueItems[j].equals(model.getFieldValue())) {
                                                AssignToPopup.userID = Long.parseLong(model.getFieldValue());
                                            }
                                        } else if (model.getDefaultValue() != null && !model.getDefaultValue().isEmpty()) {
                                            if (valueItems[j].equals(model.getDefaultValue())) {
                                                AssignToPopup.userID = Long.parseLong(model.getDefaultValue());
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // If no id matched, AssignToPopup.userID keeps whatever it held before,
                        // and userName is set only when an entry has that id.
                        if (cModel.size() != 0) {
                            int id = (int) AssignToPopup.userID;
                            for (int i = 0; i < cModel.size(); i++) {
                                if (cModel.get(i).getId() == id) {
                                    AssignToPopup.userName = cModel.get(i).getTitle();
                                }
                            }
                        }
                        // With no visit only the customer id is set, so visitCustName keeps its
                        // earlier value.
                        if (visitModel == null) {
                            VisitCustomersActivity.visitCustId = LeadDetailsActivity.id;
                        } else {
                            VisitCustomersActivity.visitCustId = visitModel.getCustomerId();
                            VisitCustomersActivity.visitCustName = visitModel.getCustomerName();
                        }
                        // Opens the calendar in new-schedule mode, even when it was reached from a
                        // reschedule button.
                        VisitCalendarActivity.isReschedule = false;
                        Intent intent = new Intent(getActivity(), VisitCalendarActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        getActivity().startActivity(intent);
                    }
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<ScheduleVisits> call, Throwable t) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Loads the customer's products into the static lists of CustomerDetailsProducts, with product
     * codes turned off. There is no progress dialog and nothing is shown on failure.
     */
    private void getProducts() {
        Map<String, String> parmas = new HashMap<>();
        parmas.put("company_id", RealmController.getCompanyId());
        parmas.put("customer_id", String.valueOf(LeadDetailsActivity.id));
        parmas.put("product_code_enable", String.valueOf(0));
        RestClient.getInstance(getContext()).customerProducts(parmas).enqueue(new retrofit2.Callback<LeadDetailsModel>() {
            @Override
            public void onResponse(Call<LeadDetailsModel> call, Response<LeadDetailsModel> response) {
                if (response.isSuccessful()) {
                    CustomerDetailsProducts.products = response.body().getProducts();
                    CustomerDetailsProducts.remainingProducts = response.body().getRemainingProducts();
                }
            }

            @Override
            public void onFailure(Call<LeadDetailsModel> call, Throwable t) {

            }
        });
    }

    /**
     * Updates an existing reminder; period 0 with time 0 is how "none" is sent. Any HTTP success
     * toasts, closes the dialog and reloads tasks, without looking at the status in the body.
     */
    public void updateReminder(int reminderId, String comments, int period, int time, final Dialog dialog) {
        showProgressDialog();
        Map<String, String> reminderParams = new HashMap<>();
        reminderParams.put("reminder_id", String.valueOf(reminderId));
        reminderParams.put("reminder_period", String.valueOf(period));
        reminderParams.put("reminder_time", String.valueOf(time));
        reminderParams.put("comments", comments);
        RestClient.getInstance(getContext()).updateTaskReminder(reminderParams).enqueue(new retrofit2.Callback<StatusModel>() {
            @Override
            public void onResponse(Call<StatusModel> call, Response<StatusModel> response) {
                if (response.isSuccessful()) {
                    Toast.makeText(getContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                    getTasks();
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<StatusModel> call, Throwable t) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Creates a reminder on taskId with the same period and time encoding as updateReminder, and
     * handles the reply the same way.
     */
    public void setReminder(int taskId, String comments, int period, int time, final Dialog dialog) {
        showProgressDialog();
        Map<String, String> reminderParams = new HashMap<>();
        reminderParams.put("task_id", String.valueOf(taskId));
        reminderParams.put("reminder_period", String.valueOf(period));
        reminderParams.put("reminder_time", String.valueOf(time));
        reminderParams.put("comments", comments);
        RestClient.getInstance(getContext()).addTaskReminder(reminderParams).enqueue(new retrofit2.Callback<StatusModel>() {
            @Override
            public void onResponse(Call<StatusModel> call, Response<StatusModel> response) {
                if (response.isSuccessful()) {
                    Toast.makeText(getContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                    getTasks();
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<StatusModel> call, Throwable t) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Quick-add task popup. The radio choice sets completionTime and dueStatus; "later" also opens
     * the date picker, which fills dateFilter. The floating button then sends the task through
     * addTask.
     */
    private void addTaskPopup() {
        final Dialog dialog1 = new Dialog(getActivity(), R.style.OverlayTheme);
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.setContentView(R.layout.fragment_new_task);
        edit = (EditText) dialog1.findViewById(R.id.editText);
        button = (FloatingActionButton) dialog1.findViewById(R.id.something);
        radioGroup = (RadioGroup) dialog1.findViewById(R.id.radioGroup1);
        todayRadioButton = (RadioButton) dialog1.findViewById(R.id.todayRadioButton);
        tomorrowRadioButton = (RadioButton) dialog1.findViewById(R.id.tomorroRadio);
        laterRadioButton = (RadioButton) dialog1.findViewById(R.id.laterRadioButton);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.todayRadioButton) {
                    dateFilter = "";
                    todayRadioButton.setChecked(true);
                    completionTime = 0;
                    edit.requestFocus();
                    dueStatus = "0";
                } else if (checkedId == R.id.tomorroRadio) {
                    dateFilter = "";
                    tomorrowRadioButton.setChecked(true);
                    completionTime = 1;
                    edit.requestFocus();
                    dueStatus = "0";
                } else if (checkedId == R.id.laterRadioButton) {
                    laterRadioButton.setChecked(true);
                    completionTime = 2;
                    edit.requestFocus();
                    // Picking "later" opens the date picker at once, so dateFilter holds the
                    // chosen date before submit.
                    dueStatus = "2";
                    showDatePicker(getActivity(), 0);
                }
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no radio checked, no case matches and nothing is sent.
                int id = radioGroup.getCheckedRadioButtonId();
                switch (id) {
                    case R.id.todayRadioButton:
                        completionTime = 0;
                        dateFilter = "";
                        addTask(edit.getText().toString(), dialog1);
                        break;
                    case R.id.tomorroRadio:
                        completionTime = 1;
                        dateFilter = "";
                        addTask(edit.getText().toString(), dialog1);
                        break;
                    case R.id.laterRadioButton:
                        completionTime = 2;
                        addTask(edit.getText().toString(), dialog1);
                        break;
                }
            }
        });
        dialog1.show();
    }

    /**
     * Creates the task for this customer when the name is not empty. On status "1" it clears the
     * field, refreshes the task card and closes the popup; the server message is toasted either
     * way and network failures are silent.
     */
    public void addTask(String name, final Dialog dialog1) {
        if (!validateTask()) {
            Toast.makeText(getContext(), String.format("" + getString(R.string.task_validation), RealmController.getLabel(39)), Toast.LENGTH_SHORT).show();
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("team_lead_id", RealmController.getUserId());
            params.put("company_id", RealmController.getCompanyId());
            params.put("task_name", name);
            params.put("customer_id", String.valueOf(LeadDetailsActivity.id));
            params.put("completion_time", String.valueOf(completionTime));
            params.put("due_date", dateFilter);
            RestClient.getInstance(getContext()).createNewTask(params).enqueue(new retrofit2.Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        try {
                            JSONObject object = new JSONObject(response.body().string());
                            String status = object.optString("status");
                            String message = object.optString("message");
                            if (status.equals("1")) {
                                edit.setText("");
                                edit.requestFocus();
                                dateFilter = "";
                                getTasks();
                                dialog1.dismiss();
                            }
                            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {

                }
            });
        }
    }

    public boolean validateTask() {
        return !edit.getText().toString().isEmpty();
    }

    /**
     * Date picker for a task's due date that writes dateFilter as yyyy-MM-dd, then brings up the
     * keyboard. Example: month index 2 and day 5 become "-03-05", because the picker's month is
     * zero-based and both parts are padded to two digits.
     */
    public void showDatePicker(Context context, long maxDate) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, 2);
        long minDate = c.getTimeInMillis();
        c = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                dateFilter = "" + year + "-" + ((month + 1) < 10 ? "0" + (month + 1) : (month + 1)) + "-" + (dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth);
                showKeyBoard();
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE));
        // A minimum is applied only when it is earlier than today; the caller's maximum is applied
        // only when it is later than today. The only caller in this file passes 0, so no maximum
        // is set.
        if (minDate != 0) {
            if (minDate < c.getTimeInMillis()) {
                datePickerDialog.getDatePicker().setMinDate(minDate);
            }
        }
        if (maxDate != 0) {
            if (maxDate > c.getTimeInMillis()) {
                datePickerDialog.getDatePicker().setMaxDate(maxDate);
            }
        }
        datePickerDialog.setTitle(context.getString(R.string.select_date));
        datePickerDialog.show();
    }

    /**
     * Forces the soft keyboard open for the task name field once a date has been picked; edit must
     * already be bound by addTaskPopup.
     */
    public void showKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInputFromWindow(edit.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
    }
}
