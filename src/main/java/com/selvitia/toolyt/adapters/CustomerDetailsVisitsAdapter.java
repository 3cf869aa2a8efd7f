/*
 * Shows a customer's visits as swipeable rows and turns taps into visit actions. onBindViewHolder
 * picks each row's date, time, text and status colour from the visit status. It shows the call,
 * SMS, mail and navigation buttons only when the visit has matching data. It also wires a row tap
 * to a menu or screen chosen by the status and by whether checkInVisitId is zero, equal to this
 * visit's id, or another id. Cancelling goes to the server through cancelMeeting behind a progress
 * dialog, and completed visits fetch their custom fields through getCustomFields and toggle them
 * inside the row. The static visits list is shared with other screens through getCurrentItem.
 */
package com.selvitia.toolyt.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.chauthai.swipereveallayout.ViewBinderHelper;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.BaseActivity;
import com.selvitia.toolyt.activities.LeadDetailsActivity;
import com.selvitia.toolyt.activities.OrderAddActivity;
import com.selvitia.toolyt.activities.VisitScheduleActivityNew;
import com.selvitia.toolyt.activities.VisitUpdateActivity;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.apiResponseModels.StatusModel;
import com.selvitia.toolyt.models.CustomFieldsModel;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.realmDB.tables.ContactsRealm;
import com.selvitia.toolyt.realmDB.tables.VisitListRealm;
import com.selvitia.toolyt.ui.AppDialog;
import com.selvitia.toolyt.utilities.Config;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Rows are inflated from R.layout.visits_list_swipe_layout, whose root must be a SwipeRevealLayout
 * because onBindViewHolder casts itemView to that type.
 */
public class CustomerDetailsVisitsAdapter extends RecyclerView.Adapter<CustomerDetailsVisitsAdapter.MyViewHolder> {
    /**
     * Static, so getCurrentItem reads the list of the adapter last constructed or tapped.
     */
    static List<VisitListRealm> visits;
    /**
     * The list this adapter binds and counts. The same reference is written to the static visits
     * field on construction and again on every row tap.
     */
    List<VisitListRealm> visitList;
    /**
     * Receives the check-in and cancel-check-in choices. It stays null until
     * OnCheckInClickedListener is called, so that call must come before a user picks either menu
     * item.
     */
    OnCheckInClickedListener mCallback;
    Activity activity;
    Fragment fragment;
    Dialog dialog1, mProgressDialog;
    /**
     * Keeps each row's open or closed swipe state keyed by visit id, so a recycled view is
     * restored to the state of the visit it now shows.
     */
    private final ViewBinderHelper viewBinderHelper = new ViewBinderHelper();
    /**
     * Display mode: 1 puts date and time in each row, and any other value shows only the time.
     */
    int from = 0;
    String visitUpdateType = "Check In", startLabel = String.format("Start %s", RealmController.getLabel(13));
    /**
     * Id of the visit currently checked in, or 0 when none. It decides which menu a scheduled
     * visit offers.
     */
    long checkInVisitId = 0;

    /**
     * Both constructors overwrite the static visits list, so the adapter built most recently
     * decides what getCurrentItem returns until a row is tapped.
     */
    public CustomerDetailsVisitsAdapter(Activity mContext, Fragment fragment, List<VisitListRealm> itemList, int from, long checkInVisitId) {
        CustomerDetailsVisitsAdapter.visits = itemList;
        this.visitList = itemList;
        activity = mContext;
        this.fragment = fragment;
        this.from = from;
        this.checkInVisitId = checkInVisitId;
    }

    /**
     * Leaves fragment null. No method of this class reads fragment, so binding and tap handling
     * are the same for both constructors.
     */
    public CustomerDetailsVisitsAdapter(Activity mContext, List<VisitListRealm> itemList, int from, long checkInVisitId) {
        CustomerDetailsVisitsAdapter.visits = itemList;
        this.visitList = itemList;
        activity = mContext;
        this.from = from;
        this.checkInVisitId = checkInVisitId;
    }

    /**
     * A setter despite its name. It stores the listener used by the Check In and Cancel Check In
     * menu items.
     */
    public void OnCheckInClickedListener(OnCheckInClickedListener mCallback) {
        this.mCallback = mCallback;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent for layout params but does not attach, because RecyclerView
        // adds the view itself.
        View itemView = LayoutInflater.from(activity).inflate(R.layout.visits_list_swipe_layout, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final VisitListRealm contact = visitList.get(position);
        // This cast only holds while the row layout's root stays a SwipeRevealLayout.
        final SwipeRevealLayout swipeRevealLayout = (SwipeRevealLayout) holder.itemView;
        // Collapses the custom-fields panel on every bind, because a recycled view may still show
        // fields expanded for an earlier visit.
        holder.itemView.findViewById(R.id.detail_layout).setVisibility(View.GONE);

        // These defaults stay empty, with the yellow dot, for any status outside 0 to 4. Such a
        // row then shows ", " as its time (or " , " when from is 1) and falls back to the full
        // name as its comment.
        String date = "", time = "", content = "";
        int ivres = R.drawable.yellow_rounded_bg;

        // Status decides which three fields appear. Statuses 0 and 2 use schedule date, time and
        // visit content; 1 uses the actual date, time and remarks; 3 and 4 use the cancelled date,
        // time and cancel reason. Each status also gets its own coloured dot.
        switch (contact.getVisitStatus()) {
            case 0:
                ivres = R.drawable.yellow_rounded_bg;
                date = contact.getScheduleDate();
                time = contact.getScheduleTime();
                content = contact.getVisitContent();
                break;
            case 1:
                ivres = R.drawable.green_rounded_bg;
                date = contact.getDate();
                time = contact.getTime();
                content = contact.getRemarks();
                break;
            case 2:
                ivres = R.drawable.red_rounded_bg;
                date = contact.getScheduleDate();
                time = contact.getScheduleTime();
                content = contact.getVisitContent();
                break;
            case 3:
                ivres = R.drawable.gray_rounded_bg;
                date = contact.getCancelledDate();
                time = contact.getCancelledTime();
                content = contact.getCancelReason();
                break;
            case 4:
                ivres = R.drawable.blue_rounded_bg;
                date = contact.getCancelledDate();
                time = contact.getCancelledTime();
                content = contact.getCancelReason();
                break;
        }

        holder.ivStatus.setImageResource(ivres);
        holder.tvCompanyName.setText(contact.getCompanyName());
        holder.tvUserName.setText(contact.getFirstName());
        holder.tvUserName.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        // For example, time "10:30" gives "10:30, ". With from == 1 the date and a space come
        // first, giving the date, then " 10:30, ".
        if (from == 1) {
            holder.tvTime.setText(date + " " + time + ", ");
        } else {
            holder.tvTime.setText(time + ", ");
        }

        // An empty status text falls back to the visit's full name, so the comment line is never
        // blank for an empty content string.
        if (content.equals("") || content.isEmpty()) {
            holder.tvComment.setText(contact.getFullName());
        } else {
            holder.tvComment.setText(content);
        }

        // Opens the customer details screen with customer id and names. isLead is true whenever
        // getStatus(), not getVisitStatus(), is anything other than 1.
        holder.info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent info;
                info = new Intent(activity, LeadDetailsActivity.class);
                info.putExtra("isLead", contact.getStatus() != 1);
                info.putExtra(Config.isFromList, false);
                info.putExtra("customer_id", contact.getCustomerId());
                info.putExtra("customerName", contact.getCustomerName());
                info.putExtra("companyName", contact.getCompanyName());
                activity.startActivity(info);
            }
        });

        // Navigation appears only for a non-null, non-empty location. Tapping it opens the map and
        // then closes the swipe panel.
        if (contact.getLocation() != null && !contact.getLocation().isEmpty()) {
            holder.navigation.setVisibility(View.VISIBLE);
            holder.navigation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showMap(activity, contact.getLocation(), contact.getCustomerName());
                    swipeRevealLayout.close(true);
                }
            });
        } else {
            holder.navigation.setVisibility(View.GONE);
        }

        // Without a contacts list, the call, SMS and mail buttons are all hidden.
        if (contact.getContacts() != null) {
            List<ContactsRealm> contacts = contact.getContacts();
            List<ContactsRealm> phoneContacts = new ArrayList<>();
            List<ContactsRealm> emailContacts = new ArrayList<>();
            // A contact with both an email and a phone goes into both lists, and one with neither
            // is skipped. For example, contacts {phone only, phone+email} give two phone entries
            // and one email entry.
            for (int i = 0; i < contacts.size(); i++) {
                if (contacts.get(i).getEmail() != null && !contacts.get(i).getEmail().isEmpty()) {
                    emailContacts.add(contacts.get(i));
                }

                if (contacts.get(i).getPhone() != null && !contacts.get(i).getPhone().isEmpty()) {
                    phoneContacts.add(contacts.get(i));
                }
            }

            // Phone contacts drive both the call button and the SMS button, so both show or hide
            // together.
            if (phoneContacts.size() > 0) {
                holder.call.setVisibility(View.VISIBLE);
                holder.call.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (phoneContacts != null && phoneContacts.size() > 0) {
                            // With two or more numbers a popup lists them to choose from; with
                            // exactly one, the action runs at once. For example, three phone
                            // contacts show a three-row list.
                            if (phoneContacts.size() > 1) {
                                Dialog dialogs = new Dialog(activity, R.style.OverlayTheme);
                                dialogs.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                View layout = LayoutInflater.from(activity).inflate(R.layout.contacts_popup, null);
                                dialogs.setContentView(layout);
                                LinearLayout layoutDismiss = layout.findViewById(R.id.layoutDismiss);
                                layoutDismiss.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialogs.dismiss();
                                    }
                                });
                                ImageView close = layout.findViewById(R.id.close);
                                close.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // The close icon reuses the dismiss area's handler by
                                        // simulating a click on it.
                                        layoutDismiss.performClick();
                                    }
                                });
                                ListView listView = layout.findViewById(R.id.contacts_list);
                                // The boolean tells the popup adapter which kind of list it shows:
                                // true here for phone numbers, false for the email list below.
                                ContactsPopupListAdapter theListAdapter = new ContactsPopupListAdapter(activity, phoneContacts, true);
                                listView.setAdapter(theListAdapter);
                                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                                        // The tapped contact's number is dialled, then the popup
                                        // is dismissed and the swipe panel closed.
                                        ContactsRealm contact = theListAdapter.getItem(position);
                                        callMobile(activity, contact.getPhone());
                                        dialogs.dismiss();
                                        swipeRevealLayout.close(true);
                                    }
                                });
                                dialogs.show();
                            } else {
                                callMobile(activity, phoneContacts.get(0).getPhone());
                                swipeRevealLayout.close(true);
                            }
                        } else {
                            Toast.makeText(activity, activity.getString(R.string.phone_no_not_available), Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                holder.message.setVisibility(View.VISIBLE);
                // Same one-or-many flow as the call button, but each choice opens an SMS screen
                // through sendMessage.
                holder.message.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (phoneContacts != null && phoneContacts.size() > 0) {
                            if (phoneContacts.size() > 1) {
                                Dialog dialogs = new Dialog(activity, R.style.OverlayTheme);
                                dialogs.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                View layout = LayoutInflater.from(activity).inflate(R.layout.contacts_popup, null);
                                dialogs.setContentView(layout);
                                LinearLayout layoutDismiss = layout.findViewById(R.id.layoutDismiss);
                                layoutDismiss.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialogs.dismiss();
                                    }
                                });
                                ImageView close = layout.findViewById(R.id.close);
                                close.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        layoutDismiss.performClick();
                                    }
                                });
                                ListView listView = layout.findViewById(R.id.contacts_list);
                                ContactsPopupListAdapter theListAdapter = new ContactsPopupListAdapter(activity, phoneContacts, true);
                                listView.setAdapter(theListAdapter);
                                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                                        ContactsRealm contact = theListAdapter.getItem(position);
                                        sendMessage(activity, contact.getPhone());
                                        dialogs.dismiss();
                                        swipeRevealLayout.close(true);
                                    }
                                });
                                dialogs.show();
                            } else {
                                sendMessage(activity, phoneContacts.get(0).getPhone());
                                swipeRevealLayout.close(true);
                            }
                        } else {
                            Toast.makeText(activity, activity.getString(R.string.phone_no_not_available), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            } else {
                holder.message.setVisibility(View.GONE);
                holder.call.setVisibility(View.GONE);
            }

            // Mail follows the same one-or-many rule, using only contacts with a non-empty email.
            if (emailContacts.size() > 0) {
                holder.mail.setVisibility(View.VISIBLE);
                holder.mail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (emailContacts != null && emailContacts.size() > 0) {
                            if (emailContacts.size() > 1) {
                                Dialog dialogs = new Dialog(activity, R.style.OverlayTheme);
                                dialogs.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                View layout = LayoutInflater.from(activity).inflate(R.layout.contacts_popup, null);
                                dialogs.setContentView(layout);
                                LinearLayout layoutDismiss = layout.findViewById(R.id.layoutDismiss);
                                layoutDismiss.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialogs.dismiss();
                                    }
                                });
                                ImageView close = layout.findViewById(R.id.close);
                                close.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        layoutDismiss.performClick();
                                    }
                                });
                                ListView listView = layout.findViewById(R.id.contacts_list);
                                ContactsPopupListAdapter theListAdapter = new ContactsPopupListAdapter(activity, emailContacts, false);
                                listView.setAdapter(theListAdapter);
                                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                                        ContactsRealm contact = theListAdapter.getItem(position);
                                        sendMail(activity, contact.getEmail());
                                        dialogs.dismiss();
                                        swipeRevealLayout.close(true);
                                    }
                                });
                                dialogs.show();
                            } else {
                                sendMail(activity, emailContacts.get(0).getEmail());
                                swipeRevealLayout.close(true);
                            }
                        }
                    }
                });
            } else {
                holder.mail.setVisibility(View.GONE);
            }
        } else {
            holder.call.setVisibility(View.GONE);
            holder.message.setVisibility(View.GONE);
            holder.mail.setVisibility(View.GONE);
        }

        // Binding by visit id rather than position keeps the swipe state with the visit when rows
        // move or are recycled.
        viewBinderHelper.bind(swipeRevealLayout, String.valueOf(contact.getId()));
        // Opening one row's swipe panel closes any other open one.
        viewBinderHelper.setOpenOnlyOne(true);

        // A no-op listener, so swipe events trigger nothing beyond the panel movement.
        swipeRevealLayout.setSwipeListener(new SwipeRevealLayout.SimpleSwipeListener());
        holder.fullLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The screens opened from here read the static list by position.
                visits = visitList;

                Intent intent = null;

                // The menu depends on check-in state. With no visit checked in, a scheduled visit
                // offers check-in and start. If this visit is the checked-in one, it offers cancel
                // check-in and continue. If another visit is checked in, it offers only
                // reschedule, cancel and order.
                if (checkInVisitId == 0) {

                    // Statuses other than 0, 1 and 2 leave intent null, so tapping a cancelled row
                    // does nothing.
                    switch (contact.getVisitStatus()) {
                        case 0:
                            // Menu positions are 0 check in, 1 start, 2 reschedule, 3 cancel, 4
                            // new order. Start and cancel embed the label returned by
                            // RealmController.getLabel.
                            String[] constants = {
                                    activity.getString(R.string.check_in),
                                    String.format(activity.getString(R.string.start) + " %s", RealmController.getLabel(13)),
                                    activity.getString(R.string.reschedule),
                                    String.format(activity.getString(R.string.cancel) + " %s", RealmController.getLabel(13)),
                                    activity.getString(R.string.new_order)
                            };

                            List<String> cons = new ArrayList<>();
                            cons.addAll(Arrays.asList(constants));

                            // The order entry is dropped unless the user has order view privilege
                            // and the visit's order privilege is 1. Only the last item is ever
                            // removed, so the remaining indexes still match the cases below.
                            if (!RealmController.getPrivileges().isOrderView() || contact.getOrderPrivilege() != 1) {
                                cons.remove(4);
                            }

                            // Copied into an array because AlertDialog.Builder.setItems takes a
                            // CharSequence array.
                            String[] constantList = new String[cons.size()];
                            for (int i = 0; i < cons.size(); i++) {
                                constantList[i] = cons.get(i);
                            }
                            final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            builder.setTitle(null);
                            builder.setItems(constantList, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(final DialogInterface dialog, int selectedIndex) {
                                    Intent intent = null;
                                    switch (selectedIndex) {
                                        case 0:
                                            // Check-in is handed to the host with flag 0; the
                                            // callback must already be set.
                                            mCallback.onClicked(contact.getId(), 0);
                                            break;
                                        // Start opens the visit update screen. Its intent is
                                        // launched after the switch, together with dismissing the
                                        // menu.
                                        case 1:
                                            intent = new Intent(activity, VisitUpdateActivity.class);
                                            intent.putExtra("is_leads", true);
                                            intent.putExtra("position", position);
                                            intent.putExtra("id", contact.getId());
                                            intent.putExtra("content", contact.getVisitContent());
                                            intent.putExtra("customer_id", contact.getCustomerId());
                                            intent.putExtra("https://services.toolyt.com/app/add_selfieimage", contact.getImage());
                                            break;
                                        // Reschedule first asks for a reason in a popup. It then
                                        // opens the schedule screen with is_cancel true and that
                                        // reason, so the visit is replaced rather than edited.
                                        case 2:
                                            final Dialog dialog1 = new Dialog(activity, R.style.OverlayTheme);
                                            dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                            View layout = LayoutInflater.from(activity).inflate(R.layout.comments_popup, null);
                                            dialog1.setContentView(layout);
                                            final EditText comment = layout.findViewById(R.id.comments);
                                            TextView title = layout.findViewById(R.id.title);
                                            title.setText(activity.getString(R.string.add_reason));
                                            comment.setHint(activity.getString(R.string.reason));
                                            TextView submit = layout.findViewById(R.id.submit);
                                            LinearLayout layoutDismiss = layout.findViewById(R.id.layoutDismiss);
                                            layoutDismiss.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    dialog1.dismiss();
                                                }
                                            });

                                            submit.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    // A blank or whitespace-only reason is refused with
                                                    // a toast, and the popup stays open for another try.
                                                    if (!comment.getText().toString().trim().isEmpty()) {
                                                        if (dialog1 != null) {
                                                            dialog1.dismiss();
                                                        }

                                                        Intent intent = new Intent(activity, VisitScheduleActivityNew.class);
                                                        intent.putExtra("is_leads", true);
                                                        intent.putExtra("is_cancel", true);
                                                        intent.putExtra("position", position);
                                                        intent.putExtra("id", contact.getId());
                                                        intent.putExtra("content", contact.getVisitContent());
                                                        intent.putExtra("reason", comment.getText().toString());
                                                        intent.putExtra("customer_id", contact.getCustomerId());
                                                        intent.putExtra("https://services.toolyt.com/app/add_selfieimage", contact.getImage());
                                                        activity.startActivity(intent);
                                                    } else {
                                                        Toast.makeText(view.getContext(), activity.getString(R.string.please_enter_reason), Toast.LENGTH_LONG).show();
                                                    }
                                                }
                                            });

                                            // The menu is dismissed before the reason popup
                                            // appears, so the two are not stacked.
                                            dialog.dismiss();
                                            dialog1.show();
                                            break;
                                        case 3:
                                            // Cancel opens its own reason popup and posts the
                                            // cancellation itself, so no intent is built here.
                                            cancelMeeting(contact.getId());
                                            break;
                                        case 4:
                                            // New order opens order entry for this customer and
                                            // visit.
                                            intent = new Intent(activity, OrderAddActivity.class);
                                            intent.putExtra("customer_id", contact.getCustomerId());
                                            intent.putExtra(Config.CUSTOMER_NAME, contact.getCustomerName());
                                            intent.putExtra("id", contact.getId());
                                            break;
                                    }

                                    // Only the start and order cases reach here with an intent.
                                    // Check-in, reschedule and cancel run their own flow.
                                    if (intent != null) {
                                        dialog.dismiss();
                                        activity.startActivity(intent);
                                    }
                                }
                            });
                            builder.show();
                            break;
                        case 1:
                            // A completed visit toggles its custom fields inside the row instead
                            // of opening a screen.
                            getCustomFields(contact, holder.itemView);
                            break;
                        case 2:
                            // A missed visit whose getUpdateMissedVisit() is 2 opens the update
                            // screen; any other value opens the schedule screen. Either intent is
                            // started after the outer branches.
                            if (contact.getUpdateMissedVisit() == 2) {
                                intent = new Intent(activity, VisitUpdateActivity.class);
                                intent.putExtra("is_leads", true);
                                intent.putExtra("position", position);
                                intent.putExtra("id", contact.getId());
                                intent.putExtra("content", contact.getVisitContent());
                                intent.putExtra("customer_id", contact.getCustomerId());
                                intent.putExtra("https://services.toolyt.com/app/add_selfieimage", contact.getImage());
                            } else {
                                intent = new Intent(activity, VisitScheduleActivityNew.class);
                                intent.putExtra("is_leads", true);
                                intent.putExtra("position", position);
                                intent.putExtra("id", contact.getId());
                                intent.putExtra("content", contact.getVisitContent());
                                intent.putExtra("customer_id", contact.getCustomerId());
                                intent.putExtra("https://services.toolyt.com/app/add_selfieimage", contact.getImage());
                            }
                            break;
                    }
                } else {
                    // Reached when some visit is checked in. This branch handles the checked-in
                    // visit itself.
                    if (checkInVisitId == contact.getId()) {
                        switch (contact.getVisitStatus()) {
                            case 0:
                                // Same five-item layout as the menu without a check-in, but
                                // position 0 cancels the check-in and position 1 continues the
                                // visit.
                                String[] constants = {
                                        activity.getString(R.string.cancel_check_in),
                                        String.format(activity.getString(R.string.continue1) + " %s", RealmController.getLabel(13)),
                                        activity.getString(R.string.reschedule),
                                        String.format(activity.getString(R.string.cancel) + " %s", RealmController.getLabel(13)),
                                        activity.getString(R.string.new_order)
                                };

                                List<String> cons = new ArrayList<>();
                                cons.addAll(Arrays.asList(constants));

                                if (!RealmController.getPrivileges().isOrderView() || contact.getOrderPrivilege() != 1) {
                                    cons.remove(4);
                                }

                                String[] constantList = new String[cons.size()];
                                for (int i = 0; i < cons.size(); i++) {
                                    constantList[i] = cons.get(i);
                                }
                                final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                builder.setTitle(null);
                                builder.setItems(constantList, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(final DialogInterface dialog, int selectedIndex) {
                                        Intent intent = null;
                                        switch (selectedIndex) {
                                            case 0:
                                                // Flag 1 asks the host to cancel the existing
                                                // check-in rather than create a new one.
                                                mCallback.onClicked(contact.getId(), 1);
                                                break;
                                            case 1:
                                                intent = new Intent(activity, VisitUpdateActivity.class);
                                                intent.putExtra("is_leads", true);
                                                intent.putExtra("position", position);
                                                intent.putExtra("id", contact.getId());
                                                intent.putExtra("content", contact.getVisitContent());
                                                intent.putExtra("customer_id", contact.getCustomerId());
                                                intent.putExtra("https://services.toolyt.com/app/add_selfieimage", contact.getImage());
                                                break;
                                            case 2:
                                                final Dialog dialog1 = new Dialog(activity, R.style.OverlayTheme);
                                                dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                                View layout = LayoutInflater.from(activity).inflate(R.layout.comments_popup, null);
                                                dialog1.setContentView(layout);
                                                final EditText comment = layout.findViewById(R.id.comments);
                                                TextView title = layout.findViewById(R.id.title);
                                                title.setText(activity.getString(R.string.add_reason));
                                                comment.setHint(activity.getString(R.string.reason));
                                                TextView submit = layout.findViewById(R.id.submit);
                                                LinearLayout layoutDismiss = layout.findViewById(R.id.layoutDismiss);
                                                layoutDismiss.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        dialog1.dismiss();
                                                    }
                                                });

                                                submit.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        if (!comment.getText().toString().trim().isEmpty()) {
                                                            if (dialog1 != null) {
                                                                dialog1.dismiss();
                                                            }

                                                            Intent intent = new Intent(activity, VisitScheduleActivityNew.class);
                                                            intent.putExtra("is_leads", true);
                                                            intent.putExtra("is_cancel", true);
                                                            intent.putExtra("position", position);
                                                            intent.putExtra("id", contact.getId());
                                                            intent.putExtra("content", contact.getVisitContent());
                                                            intent.putExtra("reason", comment.getText().toString());
                                                            intent.putExtra("customer_id", contact.getCustomerId());
                                                            intent.putExtra("https://services.toolyt.com/app/add_selfieimage", contact.getImage());
                                                            activity.startActivity(intent);
                                                        } else {
                                                            Toast.makeText(view.getContext(), activity.getString(R.string.please_enter_reason), Toast.LENGTH_LONG).show();
                                                        }
                                                    }
                                                });

                                                dialog.dismiss();
                                                dialog1.show();
                                                break;
                                            case 3:
                                                cancelMeeting(contact.getId());
                                                break;
                                            case 4:
                                                intent = new Intent(activity, OrderAddActivity.class);
                                                intent.putExtra("customer_id", contact.getCustomerId());
                                                intent.putExtra(Config.CUSTOMER_NAME, contact.getCustomerName());
                                                intent.putExtra("id", contact.getId());
                                                break;
                                        }
                                        if (intent != null) {
                                            dialog.dismiss();
                                            activity.startActivity(intent);
                                        }
                                    }
                                });
                                builder.show();
                                break;
                            case 1:
                                getCustomFields(contact, holder.itemView);
                                break;
                            case 2:
                                if (contact.getUpdateMissedVisit() == 2) {
                                    intent = new Intent(activity, VisitUpdateActivity.class);
                                    intent.putExtra("is_leads", true);
                                    intent.putExtra("position", position);
                                    intent.putExtra("id", contact.getId());
                                    intent.putExtra("content", contact.getVisitContent());
                                    intent.putExtra("customer_id", contact.getCustomerId());
                                    intent.putExtra("https://services.toolyt.com/app/add_selfieimage", contact.getImage());
                                } else {
                                    intent = new Intent(activity, VisitScheduleActivityNew.class);
                                    intent.putExtra("is_leads", true);
                                    intent.putExtra("position", position);
                                    intent.putExtra("id", contact.getId());
                                    intent.putExtra("content", contact.getVisitContent());
                                    intent.putExtra("customer_id", contact.getCustomerId());
                                    intent.putExtra("https://services.toolyt.com/app/add_selfieimage", contact.getImage());
                                }
                                break;
                        }
                    } else {
                        // Another visit is checked in, so this one offers no check-in or start.
                        switch (contact.getVisitStatus()) {
                            case 0:
                                // Menu positions here are 0 reschedule, 1 cancel, 2 new order,
                                // which is why the order item is removed at index 2.
                                String[] constants = {
                                        activity.getString(R.string.reschedule),
                                        String.format(activity.getString(R.string.cancel) + " %s", RealmController.getLabel(13)),
                                        activity.getString(R.string.new_order)
                                };

                                List<String> cons = new ArrayList<>();
                                cons.addAll(Arrays.asList(constants));

                                if (!RealmController.getPrivileges().isOrderView() || contact.getOrderPrivilege() != 1) {
                                    cons.remove(2);
                                }

                                String[] constantList = new String[cons.size()];
                                for (int i = 0; i < cons.size(); i++) {
                                    constantList[i] = cons.get(i);
                                }
                                final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                builder.setTitle(null);
                                builder.setItems(constantList, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(final DialogInterface dialog, int selectedIndex) {
                                        Intent intent = null;
                                        switch (selectedIndex) {
                                            case 0:
                                                final Dialog dialog1 = new Dialog(activity, R.style.OverlayTheme);
                                                dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                                View layout = LayoutInflater.from(activity).inflate(R.layout.comments_popup, null);
                                                dialog1.setContentView(layout);
                                                final EditText comment = layout.findViewById(R.id.comments);
                                                TextView title = layout.findViewById(R.id.title);
                                                title.setText(activity.getString(R.string.add_reason));
                                                comment.setHint(activity.getString(R.string.reason));
                                                TextView submit = layout.findViewById(R.id.submit);
                                                LinearLayout layoutDismiss = layout.findViewById(R.id.layoutDismiss);
                                                layoutDismiss.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        dialog1.dismiss();
                                                    }
                                                });

                                                submit.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        if (!comment.getText().toString().trim().isEmpty()) {
                                                            if (dialog1 != null) {
                                                                dialog1.dismiss();
                                                            }

                                                            Intent intent = new Intent(activity, VisitScheduleActivityNew.class);
                                                            intent.putExtra("is_leads", true);
                                                            intent.putExtra("is_cancel", true);
                                                            intent.putExtra("position", position);
                                                            intent.putExtra("id", contact.getId());
                                                            intent.putExtra("content", contact.getVisitContent());
                                                            intent.putExtra("reason", comment.getText().toString());
                                                            intent.putExtra("customer_id", contact.getCustomerId());
                                                            intent.putExtra("https://services.toolyt.com/app/add_selfieimage", contact.getImage());
                                                            activity.startActivity(intent);
                                                        } else {
                                                            Toast.makeText(view.getContext(), activity.getString(R.string.please_enter_reason), Toast.LENGTH_LONG).show();
                                                        }
                                                    }
                                                });

                                                dialog.dismiss();
                                                dialog1.show();
                                                break;
                                            case 1:
                                                cancelMeeting(contact.getId());
                                                break;
                                            case 2:
                                                intent = new Intent(activity, OrderAddActivity.class);
                                                intent.putExtra("customer_id", contact.getCustomerId());
                                                intent.putExtra(Config.CUSTOMER_NAME, contact.getCustomerName());
                                                intent.putExtra("id", contact.getId());
                                                break;
                                        }
                                        if (intent != null) {
                                            dialog.dismiss();
                                            activity.startActivity(intent);
                                        }
                                    }
                                });
                                builder.show();
                                break;
                            case 1:
                                getCustomFields(contact, holder.itemView);
                                break;
                            case 2:
                                if (contact.getUpdateMissedVisit() == 2) {
                                    intent = new Intent(activity, VisitUpdateActivity.class);
                                    intent.putExtra("is_leads", true);
                                    intent.putExtra("position", position);
                                    intent.putExtra("id", contact.getId());
                                    intent.putExtra("content", contact.getVisitContent());
                                    intent.putExtra("customer_id", contact.getCustomerId());
                                    intent.putExtra("https://services.toolyt.com/app/add_selfieimage", contact.getImage());
                                } else {
                                    intent = new Intent(activity, VisitScheduleActivityNew.class);
                                    intent.putExtra("is_leads", true);
                                    intent.putExtra("position", position);
                                    intent.putExtra("id", contact.getId());
                                    intent.putExtra("content", contact.getVisitContent());
                                    intent.putExtra("customer_id", contact.getCustomerId());
                                    intent.putExtra("https://services.toolyt.com/app/add_selfieimage", contact.getImage());
                                }
                                break;
                        }
                    }
                }
                // Starts the screen chosen for missed visits. Menu choices start their own intents
                // inside the dialog listener instead.
                if (intent != null) {
                    activity.startActivity(intent);
                }
            }
        });
    }

    /**
     * Renders fields only when the host is a BaseActivity. Otherwise getCustomFields still makes
     * the detail layout visible, but it stays empty.
     */
    private void showCustomFields(LinearLayout holder, List<CustomFieldsModel> modelList) {
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showCustomFields(modelList, holder, LayoutInflater.from(activity), true);
            Config.enableDisableView(activity, holder, false);
        }
    }

    /**
     * Builds the progress dialog once and reuses it until hideProgressDialog clears it. Any
     * failure while showing it is ignored.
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
                // Clears the not-touchable window flag whether or not the dialog was still
                // showing.
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                // Nulling the field makes the next showProgressDialog build a fresh dialog.
                mProgressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for a cancel reason and posts it with the company, user and visit ids. The popup is a
     * local Dialog, separate from the dialog1 field.
     */
    private void cancelMeeting(long visitId) {
        Dialog dialog1 = new Dialog(activity, R.style.OverlayTheme);
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View layout = LayoutInflater.from(activity).inflate(R.layout.comments_popup, null);
        dialog1.setContentView(layout);
        final EditText comment = layout.findViewById(R.id.comments);
        TextView title = layout.findViewById(R.id.title);
        title.setText(activity.getString(R.string.add_reason));
        comment.setHint(activity.getString(R.string.reason));
        TextView submit = layout.findViewById(R.id.submit);
        LinearLayout layoutDismiss = layout.findViewById(R.id.layoutDismiss);
        layoutDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog1.dismiss();
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!comment.getText().toString().trim().isEmpty()) {
                    if (dialog1 != null) {
                        dialog1.dismiss();
                    }

                    // Form values for the cancel request. The reason is sent as typed, untrimmed,
                    // so "  late " keeps its spaces even though the blank check trims.
                    Map<String, String> map = new HashMap<>();
                    map.put("company_id", RealmController.getCompanyId());
                    map.put("user_id", RealmController.getUserId());
                    map.put("visit_id", String.valueOf(visitId));
                    map.put("cancel_reason", String.valueOf(comment.getText()));

                    // The progress dialog is shown before the request and hidden in both
                    // callbacks, so it closes on success, on an HTTP error and on a network
                    // failure.
                    showProgressDialog();
                    RestClient.getInstance(activity).cancelMeeting(map).enqueue(new Callback<StatusModel>() {
                        @Override
                        public void onResponse(Call<StatusModel> call, Response<StatusModel> response) {
                            // Only a successful HTTP response shows the server's message; an error
                            // response just closes the progress dialog.
                            if (response.isSuccessful()) {
                                StatusModel dataModel = response.body();
                                Toast.makeText(activity, dataModel.getMessage(), Toast.LENGTH_LONG).show();
                            }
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
            }
        });

        dialog1.show();
    }

    /**
     * The menus pass checkInPresent 0 for a new check-in and 1 for cancelling the current one.
     */
    public interface OnCheckInClickedListener {
        void onClicked(long visitId, int checkInPresent);
    }

    @Override
    public int getItemCount() {
        // Counts this adapter's own list.
        return visitList.size();
    }

    /**
     * Opens a map at a raw location, using the customer name as the pin label. For example,
     * location "12.97,77.59" and name "Depot" give the query "loc:12.97,77.59(Depot)". The name
     * is URL-encoded; the location is not.
     */
    private void showMap(Context context, String mapLocation, String customerName) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://maps.google.com/?q=" + "loc:" + mapLocation + "(" + Uri.encode(customerName) + ")"));
        // Starts the view intent directly; no ActivityNotFoundException is caught here, unlike
        // sendMessage.
        context.startActivity(intent);
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call.
     */
    private void callMobile(Context context, String phoneNo) {
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNo)));
    }

    private void sendMessage(Context context, String number) {
        Intent sendIntent = new Intent(Intent.ACTION_VIEW);
        sendIntent.setData(Uri.parse("smsto:"));
        // Intent.setType clears the smsto data set just above, so the messaging app is found by
        // type and gets the number through the address extra.
        sendIntent.setType("vnd.android-dir/mms-sms");
        sendIntent.putExtra("address", number);
        try {
            context.startActivity(sendIntent);
            Log.i("Finished sending SMS...", "");
        } catch (ActivityNotFoundException ex) {
            // When no app handles that type, a toast reports the failure instead of crashing.
            Toast.makeText(context, context.getString(R.string.sms_failed), Toast.LENGTH_SHORT).show();
        }
    }

    private void sendMail(Context context, String email) {
        // The address goes both in the mailto URI and in EXTRA_EMAIL. Wrapping in a chooser lets
        // the user pick the mail app each time.
        Intent intent = new Intent(Intent.ACTION_SENDTO,
                Uri.fromParts("mailto", email, null));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        context.startActivity(Intent.createChooser(intent, "Send Email"));
    }

    /**
     * Fields are filled by ButterKnife from the row layout. Every listed id must exist in that
     * layout with the declared widget type, or holder creation fails.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_comment)
        TextView tvComment;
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

        MyViewHolder(View view) {
            super(view);
            // Binding happens once per holder at creation, so onBindViewHolder can use the fields
            // directly on every rebind.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Lets other screens fetch a visit by the position passed in their intent. Returns null when
     * no list has been set or when index is at or past the list size; with three visits, index 3
     * gives null.
     */
    public static VisitListRealm getCurrentItem(int index) {
        if (visits != null) {
            if (index < visits.size()) {
                return visits.get(index);
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Posts the visit's ids, schedule flag, status and missed-visit flag, then toggles the
     * returned custom fields in the tapped row. The request runs on every tap, including the tap
     * that collapses an open panel.
     */
    private void getCustomFields(VisitListRealm visitList, View view) {
        Map<String, String> map = new HashMap<>();

        map.put("company_id", RealmController.getCompanyId());
        map.put("customer_id", String.valueOf(visitList.getCustomerId()));
        map.put("user_id", RealmController.getUserId());
        map.put("visit_id", String.valueOf(visitList.getId()));
        map.put("schuled_or_not", String.valueOf(visitList.getScheduledOrNot()));
        map.put("visit_status", String.valueOf(visitList.getVisitStatus()));
        map.put("update_missed_visit", String.valueOf(visitList.getUpdateMissedVisit()));

        // The reply arrives asynchronously; view is the row's itemView captured when the row was
        // tapped.
        RestClient.getInstance(activity).customerVisitsDetails(map).enqueue(new Callback<VisitListRealm>() {
            @Override
            public void onResponse(Call<VisitListRealm> call, Response<VisitListRealm> response) {
                if (response.isSuccessful()) {
                    VisitListRealm action = response.body();
                    // Nothing changes when the returned status is not 1 or no fields come back,
                    // and the panel keeps its current visibility.
                    if (action.getStatus() == 1) {
                        final RealmList<CustomFieldsModel> fieldsModels = action.getCustomFields();
                        if (fieldsModels != null) {
                            final LinearLayout detailLayout = view.findViewById(R.id.detail_layout);
                            // GONE means collapsed. Old child views are removed before rendering,
                            // so repeated expand taps do not stack copies of the fields; an open
                            // panel is simply hidden.
                            if (detailLayout.getVisibility() == View.GONE) {
                                detailLayout.removeAllViews();
                                showCustomFields(detailLayout, fieldsModels);
                                detailLayout.setVisibility(View.VISIBLE);
                            } else {
                                detailLayout.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }

            // Network failures are ignored, and the panel stays as it was.
            @Override
            public void onFailure(Call<VisitListRealm> call, Throwable t) {
            }
        });
    }
}
