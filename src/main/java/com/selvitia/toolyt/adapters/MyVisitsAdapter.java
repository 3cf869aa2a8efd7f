/*
 * Shows a list of visits in a RecyclerView. Each row is a swipe-reveal layout whose hidden buttons
 * open customer details, a maps location, the dialer, SMS or mail for the visit's contacts.
 * onBindViewHolder picks the date, time and text from the visit's status code and wires every
 * click. A tap on the row body opens an action menu, toggles a details panel or starts an edit
 * screen, chosen from the status and from checkInVisitId. Check-in choices go to the callback set
 * by OnCheckInClickedListener, and cancellations go to the server through cancelMeeting, which
 * then asks a VisitsFragment host to reload.
 */
package com.selvitia.toolyt.adapters;

import android.annotation.SuppressLint;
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
import com.selvitia.toolyt.fragments.VisitsFragment;
import com.selvitia.toolyt.models.CustomFieldsModel;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.realmDB.tables.ContactsRealm;
import com.selvitia.toolyt.realmDB.tables.VisitListRealm;
import com.selvitia.toolyt.ui.AppDialog;
import com.selvitia.toolyt.utilities.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyVisitsAdapter extends RecyclerView.Adapter<MyVisitsAdapter.MyViewHolder> {

    /**
     * Keeps each row's open or closed swipe state keyed by visit id, so a recycled row shows the
     * state of the visit it now displays, not of the one it last held.
     */
    private final ViewBinderHelper viewBinderHelper = new ViewBinderHelper();
    /**
     * Static, so every new adapter replaces the list for all instances and for the static getters
     * at the end; getItemCount and onBindViewHolder index straight into it.
     */
    static List<VisitListRealm> visits;
    Activity activity;
    Dialog dialog1;
    /**
     * When 1, each row shows the date before the time; any other value shows only the time.
     */
    int from = 0;
    Dialog mProgressDialog;
    String visitUpdateType = "Check In";
    Fragment fragment;
    String startLabel = String.format("Start %s", RealmController.getLabel(13));
    OnCheckInClickedListener mCallback;
    /**
     * Id of the visit that is checked in, with 0 meaning none. The row tap uses it to pick one of
     * three menus for a scheduled visit.
     */
    long checkInVisitId = 0;

    /**
     * Receives a visit id and an action code: 0 from the check_in entry of the first menu, 1 from
     * the cancel_check_in entry shown when this visit is the checked-in one.
     */
    public interface OnCheckInClickedListener {
        void onClicked(long visitId, int action);
    }

    /**
     * Stores the listener. Both row menus call it without a null check, so it must be set before a
     * user can pick the first entry of either menu.
     */
    public void OnCheckInClickedListener(OnCheckInClickedListener callback) {
        mCallback = callback;
    }

    /**
     * The activity is used to inflate rows, build dialogs and start screens. The fragment is only
     * used after a successful cancel, to reload the list when it is a VisitsFragment.
     */
    public MyVisitsAdapter(Activity activity, Fragment fragment, List<VisitListRealm> visits, int from, long checkInVisitId) {
        MyVisitsAdapter.visits = visits;
        this.activity = activity;
        this.fragment = fragment;
        this.from = from;
        this.checkInVisitId = checkInVisitId;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The layout's root must
        // be a SwipeRevealLayout, since onBindViewHolder casts itemView to that type.
        View itemView = LayoutInflater.from(this.activity).inflate(R.layout.visits_list_swipe_layout, parent, false);
        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        // Filled by the status switch below. For a status outside 0 to 4 they stay empty: the time
        // line becomes just ", " (or "  , " when from is 1), and the comment falls back to the
        // full name.
        String tempDate = "", tempTime = "", tempReason = "";

        final VisitListRealm visitModel = visits.get(position);


        // Used by the row's action buttons to slide the row shut after they launch, and by
        // viewBinderHelper to restore the swipe state.
        final SwipeRevealLayout swipeRevealLayout = (SwipeRevealLayout) holder.itemView;

        // Yellow is the default badge and stays for status 0 and for any status the switch does
        // not list.
        int icon = R.drawable.yellow_rounded_bg;
        // Statuses 3 and 4 read the cancel date, time and reason; 0 and 2 read the schedule date,
        // time and content; 1 reads the visit's own date, time and remarks. Example: status 2 with
        // schedule time 10:30 and from 0 shows "10:30, " next to a red badge.
        switch (visitModel.getVisitStatus()) {
            case 3:
                icon = R.drawable.gray_rounded_bg;
                tempDate = visitModel.getCancelledDate();
                tempTime = visitModel.getCancelledTime();
                tempReason = visitModel.getCancelReason();
                break;
            case 4:
                icon = R.drawable.blue_rounded_bg;
                tempDate = visitModel.getCancelledDate();
                tempTime = visitModel.getCancelledTime();
                tempReason = visitModel.getCancelReason();
                break;
            case 0:
                tempDate = visitModel.getScheduleDate();
                tempTime = visitModel.getScheduleTime();
                tempReason = visitModel.getScheduleContent();
                break;
            case 1:
                icon = R.drawable.green_rounded_bg;
                tempDate = visitModel.getDate();
                tempTime = visitModel.getTime();
                tempReason = visitModel.getRemarks();
                break;
            case 2:
                icon = R.drawable.red_rounded_bg;
                tempDate = visitModel.getScheduleDate();
                tempTime = visitModel.getScheduleTime();
                tempReason = visitModel.getScheduleContent();
                break;
        }

        holder.ivStatus.setImageResource(icon);
        // Collapse the details panel on every bind so a recycled row never shows a panel that was
        // expanded for another visit. A tap on a status-1 row opens it again.
        holder.itemView.findViewById(R.id.detail_layout).setVisibility(View.GONE);

        holder.tvCompanyName.setText(visitModel.getCompanyName());
        holder.tvUserName.setText(visitModel.getFirstName());
        holder.tvUserName.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        // With from 1, date D and time T show as "D T, "; otherwise only "T, ".
        if (from == 1)
            holder.tvTime.setText(tempDate + " " + tempTime + ", ");
        else
            holder.tvTime.setText(tempTime + ", ");
        // When the text chosen by the status is empty, the visit's full name is shown in its
        // place.
        if (tempReason.equals("") || tempReason.isEmpty()) {
            holder.tvComment.setText(visitModel.getFullName());
        } else {
            holder.tvComment.setText(tempReason);
        }


        // Opens the lead details screen for this customer. isLead is true whenever the visit's
        // status field is anything other than 1, so status 1 opens it as a customer rather than a
        // lead.
        holder.info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent1 = new Intent(MyVisitsAdapter.this.activity, LeadDetailsActivity.class);
                intent1.putExtra("isLead", visitModel.getStatus() != 1);
                intent1.putExtra(Config.isFromList, false);
                intent1.putExtra("customer_id", visitModel.getCustomerId());
                intent1.putExtra("customerName", visitModel.getCustomerName());
                intent1.putExtra("companyName", visitModel.getCompanyName());
                MyVisitsAdapter.this.activity.startActivity(intent1);
            }
        });

        // The navigation button appears only for a non-null, non-empty location. The location
        // string goes to showMap unchanged, so it must already be in the form the maps query
        // expects.
        if (visitModel.getLocation() != null && !visitModel.getLocation().isEmpty()) {
            holder.navigation.setVisibility(View.VISIBLE);
            holder.navigation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showMap(activity, visitModel.getLocation(), visitModel.getCustomerName());
                    // close(true) slides the row shut after the map is launched, so the next look
                    // at the list shows the row closed.
                    swipeRevealLayout.close(true);
                }
            });
        } else {
            holder.navigation.setVisibility(View.GONE);
        }

        // With no contact list, call, message and mail are all hidden. Setting GONE on every
        // branch matters because a recycled holder may still show buttons from an earlier visit.
        if (visitModel.getContacts() != null) {
            final List<ContactsRealm> contacts = visitModel.getContacts();
            final List<ContactsRealm> phoneContacts = new ArrayList<>();
            final List<ContactsRealm> emailContacts = new ArrayList<>();

            // Splits the contacts by non-empty phone and non-empty email. A contact with both
            // lands in both lists; a contact with neither is left out, so a visit whose contacts
            // have neither shows none of the three buttons.
            for (int i = 0; i < contacts.size(); i++) {
                if (contacts.get(i).getEmail() != null && !contacts.get(i).getEmail().isEmpty())
                    emailContacts.add(contacts.get(i));
                if (contacts.get(i).getPhone() != null && !contacts.get(i).getPhone().isEmpty())
                    phoneContacts.add(contacts.get(i));
            }

            // Call and message both use the phone list, so they show or hide together.
            if (phoneContacts.size() > 0) {
                holder.call.setVisibility(View.VISIBLE);
                holder.call.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (phoneContacts != null && phoneContacts.size() > 0) {
                            // With two or more numbers, a chooser popup lists them; with exactly
                            // one, the dialer opens with it directly. Example: two contacts with
                            // phones show the popup, and tapping its second row dials the second
                            // contact's number.
                            if (phoneContacts.size() > 1) {
                                final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                LayoutInflater inflater = LayoutInflater.from(activity);
                                View dialogView = inflater.inflate(R.layout.contacts_popup, null);
                                ListView lvContacts = dialogView.findViewById(R.id.contacts_list);
                                // The adapter is built with true for the phone lists and with
                                // false for the email list below.
                                final ContactsPopupListAdapter contactsPopupListAdapter = new ContactsPopupListAdapter(activity, phoneContacts, true);
                                lvContacts.setAdapter(contactsPopupListAdapter);
                                final AlertDialog chooser = builder.setView(dialogView).create();
                                lvContacts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                        // getItem(i) maps the tapped popup row back to its
                                        // contact. The popup and the swipe row are closed only
                                        // after the dial intent has been sent.
                                        ContactsRealm contacts = contactsPopupListAdapter.getItem(i);
                                        callMobile(activity, contacts.getPhone());
                                        chooser.dismiss();
                                        swipeRevealLayout.close(true);
                                    }
                                });
                                chooser.show();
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
                // Same flow as the call button: a chooser for several numbers, a direct send for
                // one. The result goes to sendMessage instead of callMobile.
                holder.message.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (phoneContacts != null && phoneContacts.size() > 0) {
                            if (phoneContacts.size() > 1) {
                                final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                LayoutInflater inflater = LayoutInflater.from(activity);
                                View dialogView = inflater.inflate(R.layout.contacts_popup, null);
                                ListView lvContacts = dialogView.findViewById(R.id.contacts_list);
                                final ContactsPopupListAdapter contactsPopupListAdapter = new ContactsPopupListAdapter(activity, phoneContacts, true);
                                lvContacts.setAdapter(contactsPopupListAdapter);
                                final AlertDialog chooser = builder.setView(dialogView).create();
                                lvContacts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                        ContactsRealm contacts = contactsPopupListAdapter.getItem(i);
                                        sendMessage(activity, contacts.getPhone());
                                        chooser.dismiss();
                                        swipeRevealLayout.close(true);
                                    }
                                });
                                chooser.show();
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

            // Mail shows only when at least one contact has an email. The popup is used only for
            // two or more addresses; a single address goes straight to sendMail.
            if (emailContacts.size() > 0) {
                holder.mail.setVisibility(View.VISIBLE);
                holder.mail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (emailContacts != null && emailContacts.size() > 0) {
                            if (emailContacts.size() > 1) {
                                final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                LayoutInflater inflater = LayoutInflater.from(activity);
                                View dialogView = inflater.inflate(R.layout.contacts_popup, null);
                                ListView lvEmails = dialogView.findViewById(R.id.contacts_list);
                                // The adapter is built with false here, where the phone lists pass
                                // true.
                                final ContactsPopupListAdapter contactsPopupListAdapter = new ContactsPopupListAdapter(activity, emailContacts, false);
                                lvEmails.setAdapter(contactsPopupListAdapter);
                                final AlertDialog chooser = builder.setView(dialogView).create();
                                lvEmails.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                        ContactsRealm contacts = contactsPopupListAdapter.getItem(i);
                                        sendMail(activity, contacts.getEmail());
                                        chooser.dismiss();
                                        swipeRevealLayout.close(true);
                                    }
                                });
                                chooser.show();
                            } else {
                                sendMail(activity, emailContacts.get(0).getEmail());
                                swipeRevealLayout.close(true);
                            }
                        }
                    }
                });
            } else
                holder.mail.setVisibility(View.GONE);
        } else {
            holder.call.setVisibility(View.GONE);
            holder.message.setVisibility(View.GONE);
            holder.mail.setVisibility(View.GONE);
        }


        String mItem = String.valueOf(visitModel.getId());
        // Binding by visit id lets the helper reapply that visit's swipe state, since the same
        // layout object is reused for different visits as the list scrolls.
        viewBinderHelper.bind(swipeRevealLayout, mItem);
        // Opening one row closes any other row that is open.
        viewBinderHelper.setOpenOnlyOne(true);

        // Both callbacks are empty, so swiping changes nothing beyond what the layout and
        // viewBinderHelper already track.
        swipeRevealLayout.setSwipeListener(new SwipeRevealLayout.SimpleSwipeListener() {
            @Override
            public void onClosed(SwipeRevealLayout view) {
            }

            @Override
            public void onOpened(SwipeRevealLayout view) {

            }
        });

        // The tap on a row body splits three ways on checkInVisitId (no visit checked in, this
        // visit checked in, another visit checked in) and then on the visit status. Intents built
        // directly in this handler, which happens only for status 2, are started at the end. Menu
        // choices start their own screens.
        holder.fullLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = null;
                // No visit is checked in yet
                if (checkInVisitId == 0) {
                    // Statuses 3 and 4 do nothing on tap in this branch.
                    switch (visitModel.getVisitStatus()) {
                        case 3:
                        case 4:

                            break;
                        case 0:
                            String[] listRadio;
                            // The entry order fixes what "which" means in the click handler: 0
                            // check_in, 1 start, 2 reschedule, 3 cancel, 4 new_order.
                            listRadio = new String[]{activity.getString(R.string.check_in),
                                    String.format(activity.getString(R.string.start) + " %s", RealmController.getLabel(13)),
                                    activity.getString(R.string.reschedule),
                                    String.format(activity.getString(R.string.cancel) + " %s", RealmController.getLabel(13)),
                                    activity.getString(R.string.new_order)};

                            List<String> myList = new ArrayList<>();
                            myList.addAll(Arrays.asList(listRadio));
                            // remove(4) is the int overload, so it drops the new_order entry by
                            // position. This happens when the order view privilege is off or the
                            // visit's order privilege is not 1, and then "which" never reaches 4.
                            if (!RealmController.getPrivileges().isOrderView() || visitModel.getOrderPrivilege() != 1) {
                                myList.remove(4);
                            }

                            // Copies the possibly shortened list back into an array, because
                            // setItems takes an array.
                            listRadio = new String[myList.size()];
                            for (int i = 0; i < myList.size(); i++) {
                                listRadio[i] = myList.get(i);
                            }


                            final AlertDialog.Builder builderRadio = new AlertDialog.Builder(activity);
                            builderRadio.setTitle(null);
                            // "which" is the position in the shown array. Because only the last
                            // entry can be removed, positions 0 to 3 keep their meaning in both
                            // cases.
                            builderRadio.setItems(listRadio, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = null;
                                    switch (which) {
                                        case 0:
                                            // Check-in is handed to the callback with action 0. No
                                            // intent is built, so the shared dismiss-and-start
                                            // block at the end is skipped.
                                            mCallback.onClicked(visitModel.getId(), 0);
                                            break;
                                        case 1:

                                            // Opens VisitUpdateActivity with is_summary false, the
                                            // position captured when the row was bound, the visit
                                            // id, schedule content, customer id and image.
                                            intent = new Intent(activity, VisitUpdateActivity.class);
                                            intent.putExtra("is_summary", false);
                                            intent.putExtra("position", position);
                                            intent.putExtra("id", visitModel.getId());
                                            intent.putExtra("content", visitModel.getScheduleContent());
                                            intent.putExtra("customer_id", visitModel.getCustomerId());

                                            intent.putExtra("https://services.toolyt.com/app/add_selfieimage", visitModel.getImage());

                                            break;
                                        case 2:
                                            // The reschedule entry opens a reason popup. Only a
                                            // reason that is non-blank after trimming opens
                                            // VisitScheduleActivityNew, with is_cancel true and
                                            // the untrimmed text as the reason.
                                            final Dialog dialog1 = new Dialog(activity, R.style.OverlayTheme);
                                            dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                            LayoutInflater inflater = LayoutInflater.from(activity);
                                            View view = inflater.inflate(R.layout.comments_popup, null);
                                            dialog1.setContentView(view);
                                            final EditText comment = view.findViewById(R.id.comments);
                                            TextView title = view.findViewById(R.id.title);
                                            TextView submit;
                                            LinearLayout layoutDismiss;
                                            title.setText(activity.getString(R.string.add_reason));
                                            comment.setHint(activity.getString(R.string.reason));
                                            title.setText(activity.getString(R.string.add_reason));
                                            comment.setHint(activity.getString(R.string.reason));
                                            submit = view.findViewById(R.id.submit);
                                            layoutDismiss = view.findViewById(R.id.layoutDismiss);
                                            layoutDismiss.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    dialog1.dismiss();
                                                }
                                            });
                                            submit.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(final View v) {
                                                    // A blank or whitespace-only reason leaves the popup
                                                    // open and shows a toast instead.
                                                    if (!comment.getText().toString().trim().isEmpty()) {
                                                        if (dialog1 != null) {
                                                            dialog1.dismiss();
                                                        }

                                                        Intent intent = new Intent(activity, VisitScheduleActivityNew.class);
                                                        intent.putExtra("is_summary", false);
                                                        intent.putExtra("is_cancel", true);
                                                        intent.putExtra("position", position);
                                                        intent.putExtra("id", visitModel.getId());
                                                        intent.putExtra("content", visitModel.getScheduleContent());
                                                        intent.putExtra("reason", comment.getText().toString());
                                                        intent.putExtra("customer_id", visitModel.getCustomerId());
                                                        intent.putExtra("https://services.toolyt.com/app/add_selfieimage", visitModel.getImage());

                                                        activity.startActivity(intent);


                                                    } else {
                                                        Toast.makeText(v.getContext(), activity.getString(R.string.please_enter_reason), Toast.LENGTH_LONG).show();
                                                    }
                                                }
                                            });

                                            // The menu is dismissed here because "intent" stays
                                            // null for this entry, so the shared dismiss at the
                                            // end is skipped.
                                            dialog.dismiss();
                                            dialog1.show();
                                            break;
                                        case 3:
                                            // Cancel goes through cancelMeeting, which asks for
                                            // its own reason and posts it to the server.
                                            cancelMeeting(visitModel.getId());
                                            break;
                                        case 4:
                                            // New order carries the customer id, customer name and
                                            // visit id. As the last case it needs no break, and
                                            // the block below starts it.
                                            intent = new Intent(activity, OrderAddActivity.class);
                                            intent.putExtra("customer_id", visitModel.getCustomerId());
                                            intent.putExtra(Config.CUSTOMER_NAME, visitModel.getCustomerName());
                                            intent.putExtra("id", visitModel.getId());
                                    }
                                    // Only entries that built an intent (start and new order)
                                    // reach here. Check-in, reschedule and cancel rely on their
                                    // own flows.
                                    if (intent != null) {
                                        dialog.dismiss();
                                        activity.startActivity(intent);
                                    }
                                }
                            });
                            builderRadio.show();
                            break;
                        case 1:
                            // A status-1 row toggles its details panel. The custom fields are
                            // rebuilt every time it opens, after removing the old views, so
                            // opening it twice never stacks duplicate fields.
                            LinearLayout detailLayout = holder.itemView.findViewById(R.id.detail_layout);
                            if (detailLayout.getVisibility() == View.GONE) {
                                detailLayout.removeAllViews();
                                showCustomFields(detailLayout, visitModel.getCustomFields());
                                detailLayout.setVisibility(View.VISIBLE);
                            } else {
                                detailLayout.setVisibility(View.GONE);
                            }
                            break;
                        case 2:
                            // Status 2: updateMissedVisit equal to 2 opens the update screen, and
                            // any other value opens the schedule screen, both with the same
                            // extras. The intent is started after the outer switch.
                            if (visitModel.getUpdateMissedVisit() == 2) {
                                intent = new Intent(activity, VisitUpdateActivity.class);
                                intent.putExtra("is_summary", false);
                                intent.putExtra("position", position);
                                intent.putExtra("id", visitModel.getId());
                                intent.putExtra("content", visitModel.getScheduleContent());
                                intent.putExtra("customer_id", visitModel.getCustomerId());
                                intent.putExtra("https://services.toolyt.com/app/add_selfieimage", visitModel.getImage());
                            } else {
                                intent = new Intent(activity, VisitScheduleActivityNew.class);
                                intent.putExtra("is_summary", false);
                                intent.putExtra("position", position);
                                intent.putExtra("id", visitModel.getId());
                                intent.putExtra("content", visitModel.getScheduleContent());
                                intent.putExtra("customer_id", visitModel.getCustomerId());
                                intent.putExtra("https://services.toolyt.com/app/add_selfieimage", visitModel.getImage());
                            }
                    }
                } else {
                    // This visit is the one currently checked in
                    if (checkInVisitId == visitModel.getId()) {
                        // In this branch, statuses 3 and 4 match no case, so a tap does nothing.
                        switch (visitModel.getVisitStatus()) {
                            case 1:
                                // Same panel toggle as in the first branch.
                                LinearLayout detailLayout = holder.itemView.findViewById(R.id.detail_layout);
                                if (detailLayout.getVisibility() == View.GONE) {
                                    detailLayout.removeAllViews();
                                    showCustomFields(detailLayout, visitModel.getCustomFields());
                                    detailLayout.setVisibility(View.VISIBLE);
                                } else {
                                    detailLayout.setVisibility(View.GONE);
                                }
                                break;
                            case 0:
                                String[] listRadio;
                                // Same five positions as the first menu, except that entry 0 is
                                // cancel_check_in and is reported to the callback with action 1
                                // instead of 0.
                                listRadio = new String[]{activity.getString(R.string.cancel_check_in),
                                        String.format(activity.getString(R.string.continue1) + " %s", RealmController.getLabel(13)),
                                        activity.getString(R.string.reschedule),
                                        String.format(activity.getString(R.string.cancel) + " %s", RealmController.getLabel(13)),
                                        activity.getString(R.string.new_order)};
                                List<String> myList = new ArrayList<>();
                                myList.addAll(Arrays.asList(listRadio));
                                // As before, index 4 is new_order, removed under the same
                                // privilege rule.
                                if (!RealmController.getPrivileges().isOrderView() || visitModel.getOrderPrivilege() != 1) {
                                    myList.remove(4);
                                }

                                listRadio = new String[myList.size()];
                                for (int i = 0; i < myList.size(); i++) {
                                    listRadio[i] = myList.get(i);
                                }


                                final AlertDialog.Builder builderRadio = new AlertDialog.Builder(activity);
                                builderRadio.setTitle(null);
                                builderRadio.setItems(listRadio, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent intent = null;
                                        switch (which) {
                                            case 0:
                                                // Action 1 tells the host to undo the check-in of
                                                // this visit id; nothing else happens here.
                                                mCallback.onClicked(visitModel.getId(), 1);
                                                break;
                                            case 1:

                                                // Same extras as the start entry of the first menu,
                                                // but the label uses the continue1 text.
                                                intent = new Intent(activity, VisitUpdateActivity.class);
                                                intent.putExtra("is_summary", false);
                                                intent.putExtra("position", position);
                                                intent.putExtra("id", visitModel.getId());
                                                intent.putExtra("content", visitModel.getScheduleContent());
                                                intent.putExtra("customer_id", visitModel.getCustomerId());
                                                intent.putExtra("https://services.toolyt.com/app/add_selfieimage", visitModel.getImage());

                                                break;
                                            case 2:
                                                // Same reason popup and schedule screen as in the
                                                // first menu.
                                                final Dialog dialog1 = new Dialog(activity, R.style.OverlayTheme);
                                                dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                                LayoutInflater inflater = LayoutInflater.from(activity);
                                                View view = inflater.inflate(R.layout.comments_popup, null);
                                                dialog1.setContentView(view);
                                                final EditText comment = view.findViewById(R.id.comments);
                                                TextView title = view.findViewById(R.id.title);
                                                TextView submit;
                                                LinearLayout layoutDismiss;
                                                title.setText(activity.getString(R.string.add_reason));
                                                comment.setHint(activity.getString(R.string.reason));
                                                submit = view.findViewById(R.id.submit);
                                                layoutDismiss = view.findViewById(R.id.layoutDismiss);
                                                layoutDismiss.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        dialog1.dismiss();
                                                    }
                                                });
                                                submit.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(final View v) {
                                                        if (!comment.getText().toString().trim().isEmpty()) {
                                                            if (dialog1 != null) {
                                                                dialog1.dismiss();
                                                            }

                                                            Intent intent = new Intent(activity, VisitScheduleActivityNew.class);
                                                            intent.putExtra("is_summary", false);
                                                            intent.putExtra("is_cancel", true);
                                                            intent.putExtra("position", position);
                                                            intent.putExtra("id", visitModel.getId());
                                                            intent.putExtra("content", visitModel.getScheduleContent());
                                                            intent.putExtra("reason", comment.getText().toString());
                                                            intent.putExtra("customer_id", visitModel.getCustomerId());
                                                            intent.putExtra("https://services.toolyt.com/app/add_selfieimage", visitModel.getImage());

                                                            activity.startActivity(intent);


                                                        } else {
                                                            Toast.makeText(v.getContext(), activity.getString(R.string.please_enter_reason), Toast.LENGTH_LONG).show();
                                                        }
                                                    }
                                                });

                                                // Dismissed here because "intent" stays null for
                                                // this entry.
                                                dialog.dismiss();
                                                dialog1.show();
                                                break;
                                            case 3:
                                                // Same server cancel as in the first menu.
                                                cancelMeeting(visitModel.getId());
                                                break;
                                            case 4:
                                                intent = new Intent(activity, OrderAddActivity.class);
                                                intent.putExtra("customer_id", visitModel.getCustomerId());
                                                intent.putExtra(Config.CUSTOMER_NAME, visitModel.getCustomerName());
                                                intent.putExtra("id", visitModel.getId());
                                        }
                                        if (intent != null) {
                                            dialog.dismiss();
                                            activity.startActivity(intent);
                                        }
                                    }
                                });
                                builderRadio.show();
                                break;
                            case 2:
                                // Same status-2 choice as in the first branch; the intent is
                                // started after the outer switch.
                                if (visitModel.getUpdateMissedVisit() == 2) {
                                    intent = new Intent(activity, VisitUpdateActivity.class);
                                    intent.putExtra("is_summary", false);
                                    intent.putExtra("position", position);
                                    intent.putExtra("id", visitModel.getId());
                                    intent.putExtra("content", visitModel.getScheduleContent());
                                    intent.putExtra("customer_id", visitModel.getCustomerId());
                                    intent.putExtra("https://services.toolyt.com/app/add_selfieimage", visitModel.getImage());
                                } else {
                                    intent = new Intent(activity, VisitScheduleActivityNew.class);
                                    intent.putExtra("is_summary", false);
                                    intent.putExtra("position", position);
                                    intent.putExtra("id", visitModel.getId());
                                    intent.putExtra("content", visitModel.getScheduleContent());
                                    intent.putExtra("customer_id", visitModel.getCustomerId());
                                    intent.putExtra("https://services.toolyt.com/app/add_selfieimage", visitModel.getImage());
                                }
                                break;
                        }
                    } else {
                        // Another visit is checked in
                        switch (visitModel.getVisitStatus()) {
                            case 1:
                                LinearLayout detailLayout = holder.itemView.findViewById(R.id.detail_layout);
                                if (detailLayout.getVisibility() == View.GONE) {
                                    detailLayout.removeAllViews();
                                    showCustomFields(detailLayout, visitModel.getCustomFields());
                                    detailLayout.setVisibility(View.VISIBLE);
                                } else {
                                    detailLayout.setVisibility(View.GONE);
                                }
                                break;
                            case 0:
                                String[] listRadio;
                                // With another visit checked in, the check-in and start entries
                                // are left out, so positions shift: 0 reschedule, 1 cancel, 2
                                // new_order.
                                listRadio = new String[]{
                                        activity.getString(R.string.reschedule),
                                        String.format(activity.getString(R.string.cancel) + " %s", RealmController.getLabel(13)),
                                        activity.getString(R.string.new_order)};

                                List<String> myList = new ArrayList<>();
                                myList.addAll(Arrays.asList(listRadio));
                                // new_order is now at index 2, so index 2 is removed here, not 4.
                                if (!RealmController.getPrivileges().isOrderView() || visitModel.getOrderPrivilege() != 1) {
                                    myList.remove(2);
                                }

                                listRadio = new String[myList.size()];
                                for (int i = 0; i < myList.size(); i++) {
                                    listRadio[i] = myList.get(i);
                                }


                                final AlertDialog.Builder builderRadio = new AlertDialog.Builder(activity);
                                builderRadio.setTitle(null);
                                // "which" is matched against this shorter list. Example: choosing
                                // cancel gives which 1 here, where the five-entry menus give 3.
                                builderRadio.setItems(listRadio, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent intent = null;
                                        switch (which) {
                                            case 0:
                                                // Same reason popup and schedule screen as the
                                                // reschedule entries above.
                                                final Dialog dialog1 = new Dialog(activity, R.style.OverlayTheme);
                                                dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                                LayoutInflater inflater = LayoutInflater.from(activity);
                                                View view = inflater.inflate(R.layout.comments_popup, null);
                                                dialog1.setContentView(view);
                                                final EditText comment = view.findViewById(R.id.comments);
                                                TextView title = view.findViewById(R.id.title);
                                                TextView submit;
                                                LinearLayout layoutDismiss;
                                                title.setText(activity.getString(R.string.add_reason));
                                                comment.setHint(activity.getString(R.string.reason));
                                                submit = view.findViewById(R.id.submit);
                                                layoutDismiss = view.findViewById(R.id.layoutDismiss);
                                                layoutDismiss.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        dialog1.dismiss();
                                                    }
                                                });
                                                submit.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(final View v) {
                                                        if (!comment.getText().toString().trim().isEmpty()) {
                                                            if (dialog1 != null) {
                                                                dialog1.dismiss();
                                                            }

                                                            Intent intent = new Intent(activity, VisitScheduleActivityNew.class);
                                                            intent.putExtra("is_summary", false);
                                                            intent.putExtra("is_cancel", true);
                                                            intent.putExtra("position", position);
                                                            intent.putExtra("id", visitModel.getId());
                                                            intent.putExtra("content", visitModel.getScheduleContent());
                                                            intent.putExtra("reason", comment.getText().toString());
                                                            intent.putExtra("customer_id", visitModel.getCustomerId());
                                                            intent.putExtra("https://services.toolyt.com/app/add_selfieimage", visitModel.getImage());

                                                            activity.startActivity(intent);


                                                        } else {
                                                            Toast.makeText(v.getContext(), activity.getString(R.string.please_enter_reason), Toast.LENGTH_LONG).show();
                                                        }
                                                    }
                                                });

                                                // Dismissed here because "intent" stays null for
                                                // this entry.
                                                dialog.dismiss();
                                                dialog1.show();
                                                break;
                                            case 1:
                                                // Same server cancel as in the other menus.
                                                cancelMeeting(visitModel.getId());
                                                break;
                                            case 2:
                                                // Same new-order extras as the other menus.
                                                intent = new Intent(activity, OrderAddActivity.class);
                                                intent.putExtra("customer_id", visitModel.getCustomerId());
                                                intent.putExtra(Config.CUSTOMER_NAME, visitModel.getCustomerName());
                                                intent.putExtra("id", visitModel.getId());
                                                break;
                                        }
                                        if (intent != null) {
                                            dialog.dismiss();
                                            activity.startActivity(intent);
                                        }
                                    }
                                });
                                builderRadio.show();
                                break;
                            case 2:
                                // Same status-2 choice as in the other branches, whatever visit is
                                // checked in.
                                if (visitModel.getUpdateMissedVisit() == 2) {
                                    intent = new Intent(activity, VisitUpdateActivity.class);
                                    intent.putExtra("is_summary", false);
                                    intent.putExtra("position", position);
                                    intent.putExtra("id", visitModel.getId());
                                    intent.putExtra("content", visitModel.getScheduleContent());
                                    intent.putExtra("customer_id", visitModel.getCustomerId());
                                    intent.putExtra("https://services.toolyt.com/app/add_selfieimage", visitModel.getImage());

                                } else {
                                    intent = new Intent(activity, VisitScheduleActivityNew.class);
                                    intent.putExtra("is_summary", false);
                                    intent.putExtra("position", position);
                                    intent.putExtra("id", visitModel.getId());
                                    intent.putExtra("content", visitModel.getScheduleContent());
                                    intent.putExtra("customer_id", visitModel.getCustomerId());
                                    intent.putExtra("https://services.toolyt.com/app/add_selfieimage", visitModel.getImage());

                                }
                                break;
                        }
                    }
                }
                // Filled only by the status-2 cases. Menu cases leave "intent" null at this point
                // because their dialogs start their own screens later.
                if (intent != null)
                    activity.startActivity(intent);
            }
        });
    }

    /**
     * Fills the panel only when the activity is a BaseActivity, which builds the views. In any
     * other host the panel stays empty but still toggles visible.
     */
    private void showCustomFields(LinearLayout detailLayout, List<CustomFieldsModel> customFields) {
        if (activity instanceof BaseActivity) {
            LayoutInflater layoutInflater = LayoutInflater.from(activity);
            ((BaseActivity) activity).showCustomFields(customFields, detailLayout, layoutInflater, true);
            // After rendering, the panel is passed to Config.enableDisableView with false.
            Config.enableDisableView(activity, detailLayout, false);
        }
    }

    /**
     * Creates the dialog on first use and reuses it until hideProgressDialog clears it. Any
     * exception from creating or showing it is swallowed, so the cancel request goes ahead either
     * way.
     */
    public void showProgressDialog() {
        try {
            if (mProgressDialog == null)
                mProgressDialog = AppDialog.getProgress(activity);
            mProgressDialog.show();
        } catch (Exception ignored) {
        }
    }

    public void hideProgressDialog() {
        try {
            // Does nothing when no dialog exists, so an extra hide call is harmless.
            if (mProgressDialog != null) {
                if (mProgressDialog.isShowing())
                    mProgressDialog.dismiss();
                // Clears FLAG_NOT_TOUCHABLE on the activity window whenever a dialog existed, then
                // drops the reference so the next show builds a new one.
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                mProgressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for a reason in a popup, then posts the cancel for this visit. A blank or
     * whitespace-only reason keeps the popup open and shows a toast.
     */
    private void cancelMeeting(final long visitId) {
        final Dialog dialog = new Dialog(activity, R.style.OverlayTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.comments_popup, null);
        dialog.setContentView(view);
        final EditText comment = view.findViewById(R.id.comments);
        TextView title = view.findViewById(R.id.title);
        TextView submit;
        LinearLayout layoutDismiss;
        title.setText(activity.getString(R.string.add_reason));
        comment.setHint(activity.getString(R.string.reason));
        submit = view.findViewById(R.id.submit);
        layoutDismiss = view.findViewById(R.id.layoutDismiss);
        layoutDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (!comment.getText().toString().trim().isEmpty()) {
                    if (dialog != null)
                        dialog.dismiss();

                    // Form fields for the cancel call. The company and user ids come from
                    // RealmController, and the reason is sent untrimmed.
                    Map<String, String> postData = new HashMap<>();
                    postData.put("company_id", RealmController.getCompanyId());
                    postData.put("user_id", RealmController.getUserId());
                    postData.put("visit_id", String.valueOf(visitId));
                    postData.put("cancel_reason", String.valueOf(comment.getText()));
                    // Shown before the call is queued; both onResponse and onFailure hide it
                    // again.
                    showProgressDialog();
                    // enqueue runs the request off the main thread, and Retrofit on Android
                    // delivers the callbacks on the main thread, so the toasts and dialog calls
                    // below can touch the UI.
                    RestClient.getInstance(activity).cancelMeeting(postData)
                            .enqueue(new Callback<StatusModel>() {
                                @Override
                                public void onResponse(Call<StatusModel> call, Response<StatusModel> response) {
                                    // A non-2xx response shows nothing and only hides the progress
                                    // dialog.
                                    if (response.isSuccessful()) {
                                        StatusModel body = response.body();
                                        // With a status of 1 in the body, the list is reloaded,
                                        // but only when the host fragment is a VisitsFragment; any
                                        // other host keeps showing the old row.
                                        if (body.getStatus() == 1) {
                                            if (fragment instanceof VisitsFragment) {
                                                ((VisitsFragment) fragment).getVisits();
                                            }
                                        }
                                        // Every 2xx response shows the server's message, whether
                                        // or not the status was 1.
                                        Toast.makeText(activity, body.getMessage(), Toast.LENGTH_LONG).show();
                                    }
                                    hideProgressDialog();
                                }

                                @Override
                                public void onFailure(Call<StatusModel> call, Throwable t) {
                                    // On a network failure, only the progress dialog is hidden;
                                    // the user gets no message.
                                    hideProgressDialog();
                                }
                            });
                } else {
                    Toast.makeText(v.getContext(), activity.getString(R.string.please_enter_reason), Toast.LENGTH_LONG).show();
                }
            }

        });
        // Shown right away; the request waits for the submit click.
        dialog.show();
    }

    @Override
    public int getItemCount() {
        // Counts the static list, so it reflects whatever list the most recently constructed
        // adapter received.
        return visits.size();
    }

    /**
     * Its views are filled by ButterKnife.bind through MyVisitsAdapter$MyViewHolder_ViewBinding.
     * An id missing from the row layout makes holder creation fail.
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
            ButterKnife.bind(this, view);
        }

    }


    /**
     * Builds a maps query from the location and a label, e.g. location "12.97,77.59" and name
     * "Shop" give q=loc:12.97,77.59(Shop). The name is URL-encoded.
     */
    private void showMap(Context activity, String location, String name) {
        Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/?q=loc:" + location + "(" + Uri.encode(name) + ")"));
        activity.startActivity(intent1);
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in; the user still has to place the
     * call.
     */
    private void callMobile(Context activity, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        activity.startActivity(intent);
    }

    /**
     * Opens an SMS composer with the number in the "address" extra. If no app can handle the
     * intent, a toast is shown instead of the exception reaching the caller.
     */
    private void sendMessage(Context activity, String phone) {
        Intent sendIntent = new Intent(Intent.ACTION_VIEW);
        sendIntent.setData(Uri.parse("smsto:"));
        sendIntent.setType("vnd.android-dir/mms-sms");
        sendIntent.putExtra("address", phone);
        try {
            activity.startActivity(sendIntent);
            Log.i("Finished sending SMS...", "");
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(activity, activity.getString(R.string.sms_failed), Toast.LENGTH_SHORT).show();
        }
    }

    private void sendMail(Context activity, String email) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null));
        // The address goes both into the mailto URI and into EXTRA_EMAIL as a one-item array.
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        // Wrapping the intent in createChooser lets the user pick the mail app each time, under
        // the title "Send Email".
        activity.startActivity(Intent.createChooser(intent, "Send Email"));
    }

    /**
     * Reads the static list shared by all adapters. It returns null when no adapter has set a list
     * or when the index is at or past the end. A negative index passes the check and reaches get,
     * so callers must pass zero or more.
     */
    public static VisitListRealm getCurrentItem(int index) {
        if (visits != null) {
            if (index < visits.size()) {
                return visits.get(index);
            } else
                return null;
        } else {
            return null;
        }
    }

    /**
     * Same guards as getCurrentItem, returning the custom fields of the visit at that index.
     * Example: with 3 visits, index 3 returns null, and index 2 returns the third visit's fields.
     */
    public static List<CustomFieldsModel> getCustomFields(int index) {
        if (visits != null) {
            if (index < visits.size()) {
                return visits.get(index).getCustomFields();
            } else
                return null;
        } else {
            return null;
        }
    }


}
