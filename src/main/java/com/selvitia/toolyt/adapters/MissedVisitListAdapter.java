/*
 * Shows missed visits as swipeable rows with customer name, scheduled date and address; a tap only
 * shows a hint, and swiping reveals reschedule and dismiss buttons. Reschedule opens
 * VisitUpdateActivity directly when the visit's getUpdateMissedVisit() is 2. Otherwise, if the
 * stored privileges allow visit scheduling, it loads the schedule form from the server, writes the
 * assignee into static fields of AssignToPopup and the customer into VisitCustomersActivity, and
 * then opens VisitCalendarActivity. Dismiss asks for confirmation, calls the remove endpoint and
 * drops the visit from the list once the call succeeds. The list lives in a static field, which
 * the static getCurrentItem and getCustomFields read.
 */
package com.selvitia.toolyt.adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.google.android.material.snackbar.Snackbar;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.VisitCalendarActivity;
import com.selvitia.toolyt.activities.VisitCustomersActivity;
import com.selvitia.toolyt.activities.VisitUpdateActivity;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.models.CustomFieldsModel;
import com.selvitia.toolyt.models.CustomModel;
import com.selvitia.toolyt.models.PrivilegesModel;
import com.selvitia.toolyt.models.ScheduleVisits;
import com.selvitia.toolyt.popups.AssignToPopup;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.realmDB.tables.VisitListRealm;
import com.selvitia.toolyt.ui.AppDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MissedVisitListAdapter extends RecyclerView.Adapter<MissedVisitListAdapter.MyViewHolder> {
    Activity activity;
    /**
     * Static, so it is shared by every instance of this class: each new adapter replaces the list
     * that older instances and the static accessors see.
     */
    static List<VisitListRealm> visits;
    RecyclerView recyclerView;
    /**
     * Created lazily by showProgressDialog and set back to null by hideProgressDialog, so each
     * show that follows a hide builds a new dialog.
     */
    Dialog mProgressDialog;

    /**
     * Caches the row's views once per inflated row, so binding does not search the view tree again
     * except for the two swipe buttons.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView textViewCustomerName, textViewTime, textViewAddress;
        LinearLayout linearLayoutMissedVisit;
        /**
         * Holds the reschedule and dismiss buttons in its revealed panel; the click handlers close
         * it so the row slides back.
         */
        private SwipeLayout swipeLayout;

        public MyViewHolder(View view) {
            super(view);
            linearLayoutMissedVisit = (LinearLayout) view.findViewById(R.id.layout_missed_visits);
            textViewCustomerName = (TextView) view.findViewById(R.id.textview_customer_name);
            textViewAddress = (TextView) view.findViewById(R.id.textview_address);
            textViewTime = (TextView) view.findViewById(R.id.textview_time);
            swipeLayout = (SwipeLayout) view.findViewById(R.id.swipeLayout);
        }
    }

    /**
     * Only the reference to the list is stored, so removals made by removeMissedVisit also change
     * the caller's list.
     */
    public MissedVisitListAdapter(Activity activity, List<VisitListRealm> moviesList) {
        this.visits = moviesList;
        this.activity = activity;
    }

    @Override
    public MissedVisitListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_missed_visits_list_row_item, parent, false);

        return new MissedVisitListAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MissedVisitListAdapter.MyViewHolder holder, final int position) {
        // The position is the one at bind time; the click handlers below capture it together with
        // the model.
        VisitListRealm model = visits.get(position);
        final VisitListRealm visitModel = model;
        holder.textViewCustomerName.setText(model.getCustomerName());
        holder.textViewTime.setText(model.getScheduleDate());
        holder.textViewAddress.setText(model.getAddress());

        // Tapping the row body only shows a snackbar hint, because the actions are reached by
        // swiping.
        holder.linearLayoutMissedVisit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Snackbar.make(holder.linearLayoutMissedVisit, activity.getString(R.string.swipe_left_to_more_option), Snackbar.LENGTH_LONG).show();
            }
        });
        // The listeners are set again on every bind and replace those of the visit the recycled
        // row showed before.
        holder.swipeLayout.findViewById(R.id.reschedule).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An update flag of 2 goes straight to the update screen with no privilege check
                // or network call; any other value needs the visit-schedule privilege.
                if (visitModel.getUpdateMissedVisit() == 2) {
                    // The position, id, status and customer id travel as extras, together with the
                    // image URL under its own key.
                    Long id = new Long(visitModel.getId());
                    Intent intent = new Intent(activity, VisitUpdateActivity.class);
                    intent.putExtra("is_missed", true);
                    intent.putExtra("position", position);
                    intent.putExtra("id", id);
                    intent.putExtra("leadStatusId", visitModel.getStatusType());
                    intent.putExtra("content", "");
                    intent.putExtra("customer_id", Long.valueOf(visitModel.getCustomerId()));
                    intent.putExtra("https://services.toolyt.com/app/add_selfieimage", visitModel.getImageUrl());
                    activity.startActivity(intent);
                } else {
                    PrivilegesModel privilegesModel = new PrivilegesModel();
                    // The PrivilegesModel constructed on the line above is replaced at once by the
                    // stored privileges, and only isVisitSchedule() is read from them.
                    privilegesModel = RealmController.getPrivileges();
                    if (privilegesModel.isVisitSchedule()) {
                        getVisitScheduleForm(visitModel);
                    } else {
                        // Without the privilege the user gets a toast whose message has a stored
                        // label appended after a space, and no request is made.
                        Toast.makeText(activity, activity.getString(R.string.you_dont_have_privilege) + " " + RealmController.getLabel(13), Toast.LENGTH_SHORT).show();
                    }
                }
                // The row closes on both branches, while the form request of the else branch keeps
                // running in the background.
                holder.swipeLayout.close();
            }
        });

        // Dismissing needs confirmation first, so the button opens a dialog instead of removing
        // the visit right away.
        holder.swipeLayout.findViewById(R.id.dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDismissDialog(activity, holder.swipeLayout, visitModel, position);
            }
        });
    }

    @Override
    public int getItemCount() {

        // Every entry in the list is shown, with no cap.
        return visits.size();
    }

    /**
     * Asks whether to remove the missed visit and removes it on confirmation.
     *
     * @param context
     * @param swipeLayout
     * @param model
     * @param position
     */

    private void showDismissDialog(Context context, final SwipeLayout swipeLayout, final VisitListRealm model, final int position) {

        // Yes starts the server removal and No only closes the swipe, so the row stays open until
        // one of them is chosen.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(R.string.remove_visit).setPositiveButton(context.getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The row stays open while the removal request runs and closes only when a
                // response arrives.
                removeMissedVisit(model, swipeLayout, position);
            }
        });
        builder.setNegativeButton(context.getString(R.string.no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                swipeLayout.close();
            }
        });

        // The dialog can't be cancelled, so it ends only through Yes or No, which both close the
        // swipe.
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Sends the visit id and company id. An HTTP success removes the visit and rebinds the list.
     * Any other response only closes the row, and a network failure only logs and leaves the row
     * open.
     */
    private void removeMissedVisit(final VisitListRealm model, final SwipeLayout swipeLayout, final int position) {

        Map<String, String> params = new HashMap<>();
        params.put("visit_id", String.valueOf(model.getId()));
        params.put("company_id", RealmController.getCompanyId());

        Call<ResponseBody> call = RestClient.getInstance(activity).removeMissedVisit(params);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    // The position was captured at bind time and the list may have shrunk since.
                    // The visit is therefore removed by reference rather than by position.
                    visits.remove(model);
                    // A full rebind gives every row new listeners with its current position, so
                    // positions captured before the removal don't stay attached to the rows.
                    notifyDataSetChanged();
                }
                // The row also closes on a non-success response, and the visit then stays in the
                // list.
                swipeLayout.close();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // On failure the list and the open swipe are left as they are; only the message is
                // logged.
                Log.d("VISIT_API_RES", "  E" + t.getMessage());
            }
        });
    }

    /**
     * Returns null when no list has been set or the position is past the end. With three visits,
     * position 3 gives null and position 2 gives the last one. The position must not be negative.
     */
    public static VisitListRealm getCurrentItem(int position) {
        if (visits != null) {
            return (position < visits.size()) ? visits.get(position) : null;
        }
        return null;
    }

    /**
     * Uses the same bounds rules as getCurrentItem but returns the visit's custom fields, which
     * may themselves be null.
     */
    public static List<CustomFieldsModel> getCustomFields(int position) {
        if (visits != null) {
            return (position < visits.size()) ? visits.get(position).getCustomFields() : null;
        }
        return null;
    }

    /**
     * Shows the progress dialog, requests the schedule form with the current user id sent as both
     * user_id and team_lead_id, and hides the dialog on every outcome.
     */
    private void getVisitScheduleForm(final VisitListRealm model) {

        showProgressDialog();
        Map<String, String> params = new HashMap<>();
        params.put("company_id", RealmController.getCompanyId());
        params.put("user_id", RealmController.getUserId());
        params.put("team_lead_id", RealmController.getUserId());


        Call<ScheduleVisits> call = RestClient.getInstance(activity).getScheduleVisitsFields(params);
        call.enqueue(new Callback<ScheduleVisits>() {
            @Override
            public void onResponse(Call<ScheduleVisits> call, Response<ScheduleVisits> response) {
                // The calendar opens only when HTTP succeeds and the body status is 1; for any
                // other response only the progress dialog is hidden.
                if (response.isSuccessful() && response.body().getStatus() == 1) {

                    List<CustomFieldsModel> customFieldsArray = response.body().getCustomFields();

                    List<CustomModel> assignToList = new ArrayList<>();
                    for (int b = 0; b < customFieldsArray.size(); b++) {
                        // Only fields with id 112 and a getCustomStatic() of 0 fill the assignee
                        // list; all other fields are skipped.
                        if (customFieldsArray.get(b).getId() == 112 && customFieldsArray.get(b).getCustomStatic() == 0) {
                            CustomFieldsModel customModel = customFieldsArray.get(b);
                            if (!customModel.getValue().isEmpty()) {
                                // getValue and getValueId are parallel comma-separated lists of
                                // titles and ids. For example, "A,B" and "7,9" give entries (7, A)
                                // and (9, B). strIds[i] is read for every title, so the id list
                                // needs at least as many entries, and each must parse as an int.
                                String[] strings = customModel.getValue().split(",");
                                String[] strIds = customModel.getValueId().split(",");
                                for (int i = 0; i < strings.length; i++) {
                                    CustomModel model = new CustomModel();
                                    model.setId(Integer.parseInt(strIds[i]));
                                    model.setTitle(strings[i]);
                                    assignToList.add(model);

                                    // A non-empty getFieldValue wins over getDefaultValue, and
                                    // only an id equal to it sets AssignToPopup.userID. With
                                    // fieldValue "9" and ids "7,9", userID becomes 9. If nothing
                                    // matches, userID keeps its earlier value.
                                    if (customModel.getFieldValue() != null && !customModel.getFieldValue().isEmpty()) {
                                        if (strIds.length == strings.length && strIds[i].equals(customModel.getFieldValue())) {
                                            AssignToPopup.userID = Long.parseLong(customModel.getFieldValue());
                                        }
                                    } else if (customModel.getDefaultValue() != null && !customModel.getDefaultValue().isEmpty()) {
                                        if (strIds[i].equals(customModel.getDefaultValue())) {
                                            AssignToPopup.userID = Long.parseLong(customModel.getDefaultValue());
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Looks up the title for the chosen id after narrowing userID to int. With
                    // userID 9 in the example, userName becomes "B"; if several entries share the
                    // id, the last one wins.
                    if (assignToList.size() != 0) {
                        int assignId = (int) AssignToPopup.userID;
                        for (int m = 0; m < assignToList.size(); m++) {
                            if (assignToList.get(m).getId() == assignId) {
                                AssignToPopup.userName = assignToList.get(m).getTitle();
                            }
                        }
                    }

                    // The calendar reads the customer and the reschedule flag from static fields,
                    // so they must be set before startActivity.
                    VisitCustomersActivity.visitCustId = model.getCustomerId();
                    VisitCustomersActivity.visitCustName = model.getCustomerName();
                    VisitCalendarActivity.isReschedule = true;
                    Intent intent = new Intent(activity, VisitCalendarActivity.class);
                    // With SINGLE_TOP, an existing VisitCalendarActivity on top of the stack gets
                    // this intent through onNewIntent and no new instance is created.
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    activity.startActivity(intent);

                }
                // Runs after a successful launch and also after a rejected response, so the dialog
                // never stays up once a response arrives.
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<ScheduleVisits> call, Throwable t) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Reuses the current dialog or creates one. Any exception from creating or showing it is
     * ignored, so the request goes ahead without a dialog.
     */
    public void showProgressDialog() {
        try {
            if (mProgressDialog == null) {
                mProgressDialog = AppDialog.getProgress(activity);
            }
            mProgressDialog.show();


        } catch (Exception ex) {
        }

    }

    /**
     * Dismisses the dialog if it is showing, clears FLAG_NOT_TOUCHABLE on the activity window so
     * touches work again, and sets the field to null so the next show builds a new dialog.
     */
    public void hideProgressDialog() {
        try {

            if (mProgressDialog != null) {

                if (mProgressDialog.isShowing()) {

                    mProgressDialog.dismiss();

                }
                // The flag is cleared even when the dialog was no longer showing, provided a
                // dialog object existed.
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                mProgressDialog = null;

            }

        } catch (Exception e) {
            // Exceptions are only printed, so a failed hide does not crash the response callback.
            e.printStackTrace();

        }


    }
}
