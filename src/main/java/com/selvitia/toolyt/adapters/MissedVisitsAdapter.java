/*
 * Shows a compact summary of missed visits, at most four rows, each with the customer name, the
 * scheduled date and an icon chosen by visit status. Like the list adapter, it keeps the visits in
 * a static list that the static getCurrentItem and getCustomFields read. It also holds the
 * confirm-and-remove flow, which calls the server, removes the visit, and tells the owner through
 * RefreshMissedActivityCallback when few visits remain. The schedule-form flow loads assignee
 * fields, stores the chosen assignee and customer in static fields of other screens, and opens the
 * calendar in reschedule mode. A lazily created progress dialog is shown and hidden around that
 * request.
 */
package com.selvitia.toolyt.adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.VisitCalendarActivity;
import com.selvitia.toolyt.activities.VisitCustomersActivity;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.models.CustomFieldsModel;
import com.selvitia.toolyt.models.CustomModel;
import com.selvitia.toolyt.models.ScheduleVisits;
import com.selvitia.toolyt.popups.AssignToPopup;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.realmDB.tables.VisitListRealm;
import com.selvitia.toolyt.ui.AppDialog;
import com.selvitia.toolyt.utilities.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MissedVisitsAdapter extends RecyclerView.Adapter<MissedVisitsAdapter.MyViewHolder> {
    Activity activity;
    /**
     * This static list is separate from the one in MissedVisitListAdapter, but it is shared by all
     * instances of this class and by its static accessors.
     */
    static List<VisitListRealm> visits;
    RecyclerView recyclerView;
    /**
     * Called after a successful removal leaves three or fewer visits, so it must be non-null
     * whenever that can happen.
     */
    RefreshMissedActivityCallback missedActivityCallback;
    Dialog mProgressDialog;

    /**
     * Holds the two text views and the icon, plus the date's original colours, so that recycled
     * rows can get them back.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView titleName, subTitleName;
        CircleImageView imageType;
        /**
         * Stored when the holder is built, before any bind turns the text red.
         */
        ColorStateList defaultDateColors;

        public MyViewHolder(View view) {
            super(view);
            titleName = (TextView) view.findViewById(R.id.companyName);
            subTitleName = (TextView) view.findViewById(R.id.datesText);
            // The colours are read before any status-based colouring, so they are the layout's
            // defaults.
            defaultDateColors = subTitleName.getTextColors();
            imageType = (CircleImageView) view.findViewById(R.id.image_type);
        }
    }

    /**
     * Stores the list by reference, replacing the static list seen by every instance; the owner's
     * list then changes when a visit is removed.
     */
    public MissedVisitsAdapter(Activity activity, List<VisitListRealm> moviesList, RecyclerView recyclerView, RefreshMissedActivityCallback missedActivityCallback) {
        this.visits = moviesList;
        this.recyclerView = recyclerView;
        this.activity = activity;
        this.missedActivityCallback = missedActivityCallback;
    }

    @Override
    public MissedVisitsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.missed_activity_adapter, parent, false);

        return new MissedVisitsAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MissedVisitsAdapter.MyViewHolder holder, final int position) {
        // No click or swipe listeners are attached here; the bind only sets text, icon and colour.
        VisitListRealm model = visits.get(position);
        holder.titleName.setText(model.getCustomerName());
        holder.subTitleName.setText(model.getScheduleDate());
        // Status 2 gets the visit icon and the default date colour, and any other status gets the
        // missed-call icon and a red date. Both branches set the colour because a recycled row
        // would otherwise keep red from an earlier visit.
        if (model.getVisitStatus() == 2) {
            holder.imageType.setImageResource(R.drawable.ic_visit_round);
            holder.subTitleName.setTextColor(holder.defaultDateColors);
        } else {
            holder.imageType.setImageResource(R.drawable.ic_missed_call);
            holder.subTitleName.setTextColor(Color.RED);

        }
    }

    /**
     * With six visits this returns 4, so entries at index 4 and above stay in the list but are
     * never bound.
     */
    @Override
    public int getItemCount() {
        // At most four missed visits are shown
        if (visits.size() > 4) {
            return 4;
        } else {
            return visits.size();
        }

    }

    /**
     * Asks whether to remove the missed visit and removes it on confirmation.
     * @param context
     * @param swipeLayout
     * @param model
     * @param position
     */
    private void showDismissDialog(Context context, final SwipeLayout swipeLayout, final VisitListRealm model, final int position) {
        AlertDialog.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            builder = new AlertDialog.Builder(context);
        else
            builder = new AlertDialog.Builder(context);
        String appName = context.getResources().getString(R.string.app_name);

        // Yes starts the server removal and No only closes the swipe row.
        builder.setMessage(R.string.remove_visit).setPositiveButton(context.getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                removeMissedVisit(model, swipeLayout, position);
            }
        });
        builder.setNegativeButton(context.getString(R.string.no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                swipeLayout.close();
            }
        });

        // Cannot be cancelled, so the user must choose Yes or No.
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Implemented by the owner of the adapter and called once removals bring the list down to
     * three or fewer entries.
     */
    public interface RefreshMissedActivityCallback {
        void onRefresh();
    }

    /**
     * Removes the missed visit on the server and from the list.
     * @param model
     * @param swipeLayout
     * @param position
     */

    private void removeMissedVisit(final VisitListRealm model, final SwipeLayout swipeLayout, final int position) {

        // The visit id and the stored company id are the only request parameters.
        Map<String, String> params = new HashMap<>();
        params.put("visit_id", String.valueOf(model.getId()));
        params.put("company_id", RealmController.getCompanyId());

        Call<ResponseBody> call = RestClient.getInstance(activity).removeMissedVisit(params);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {

                    // Removed by reference, since the position captured at bind time may have
                    // shifted while the request was pending.
                    visits.remove(model);
                    // If four visits shrink to three, onRefresh runs before the rebind. If five
                    // shrink to four, only the rebind happens.
                    if(visits.size()<=3)
                        missedActivityCallback.onRefresh();
                    notifyDataSetChanged();
                }
                // The row also closes on a non-success response, and the visit then stays in the
                // list.
                swipeLayout.close();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure only logs; the list, the callback and the swipe row are left
                // unchanged.
                Log.d("VISIT_API_RES", "  E" + t.getMessage());
            }
        });
    }

    /**
     * Returns null when no list has been set or the position is past its end; it reads the whole
     * list, not only the first four rows shown.
     */
    public static VisitListRealm getCurrentItem(int position) {
        if (visits != null) {
            return (position < visits.size()) ? visits.get(position) : null;
        }
        return null;
    }

    /**
     * Follows the same bounds rules as getCurrentItem and returns the visit's custom fields.
     */
    public static List<CustomFieldsModel> getCustomFields(int position) {
        if (visits != null) {
            return (position < visits.size()) ? visits.get(position).getCustomFields() : null;
        }
        return null;
    }

    /**
     * Loads the visit schedule form data and opens the calendar to reschedule the visit.
     *
     * @param model
     */

    private void getVisitScheduleForm(final VisitListRealm model) {

        // The progress dialog goes up before the request and is hidden in both callbacks.
        showProgressDialog();
        Map<String, String> params = new HashMap<>();
        params.put("company_id", RealmController.getCompanyId());
        params.put("user_id", RealmController.getUserId());
        // The current user id is also sent as team_lead_id.
        params.put("team_lead_id", RealmController.getUserId());


        Call<ScheduleVisits> call = RestClient.getInstance(activity).getScheduleVisitsFields(params);
        call.enqueue(new Callback<ScheduleVisits>() {
            @Override
            public void onResponse(Call<ScheduleVisits> call, Response<ScheduleVisits> response) {
                // The screen changes only when HTTP succeeds and the body status is 1; otherwise
                // the dialog is just hidden.
                if (response.isSuccessful() && response.body().getStatus() == 1) {

                    List<CustomFieldsModel> customFieldsArray = response.body().getCustomFields();

                    List<CustomModel> assignToList = new ArrayList<>();
                    for (int b = 0; b < customFieldsArray.size(); b++) {
                        // Only fields with id 112 and a getCustomStatic() of 0 feed the assignee
                        // list.
                        if (customFieldsArray.get(b).getId() == 112 && customFieldsArray.get(b).getCustomStatic() == 0) {
                            CustomFieldsModel customModel = customFieldsArray.get(b);
                            if (!customModel.getValue().isEmpty()) {
                                // Titles and ids are split on commas and paired by index, so "A,B"
                                // with "7,9" gives (7, A) and (9, B). The id list must be at least
                                // as long as the title list, and every id must parse as an int.
                                String[] strings = customModel.getValue().split(",");
                                String[] strIds = customModel.getValueId().split(",");
                                for (int i = 0; i < strings.length; i++) {
                                    CustomModel model = new CustomModel();
                                    model.setId(Integer.parseInt(strIds[i]));
                                    model.setTitle(strings[i]);
                                    assignToList.add(model);

                                    // The field value takes priority over the default value. Only
                                    // the default branch skips the equal-length check, and when
                                    // neither matches, AssignToPopup.userID keeps its earlier
                                    // value.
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
                    // Sets AssignToPopup.userName to the title whose id equals userID narrowed to
                    // int; if several match, the last one wins.
                    if (assignToList.size() != 0) {
                        int assignId = (int) AssignToPopup.userID;
                        for (int m = 0; m < assignToList.size(); m++) {
                            if (assignToList.get(m).getId() == assignId) {
                                AssignToPopup.userName = assignToList.get(m).getTitle();
                            }
                        }
                    }

                    // VisitCalendarActivity reads these static fields, so they are set before the
                    // activity starts.
                    VisitCustomersActivity.visitCustId = model.getCustomerId();
                    VisitCustomersActivity.visitCustName = model.getCustomerName();
                    VisitCalendarActivity.isReschedule = true;
                    Intent intent = new Intent(activity, VisitCalendarActivity.class);
                    // SINGLE_TOP delivers the intent to an existing VisitCalendarActivity through
                    // onNewIntent when it is already on top.
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    activity.startActivity(intent);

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
     * Reuses or creates the dialog, and any exception while showing it is ignored.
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
     * Dismisses the dialog, clears FLAG_NOT_TOUCHABLE on the activity window, and sets the field
     * to null so the next show creates a new dialog. Exceptions are printed, not thrown.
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

}
