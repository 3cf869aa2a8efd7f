/*
 * Backs a grid of missed visits kept in a static list, which the static lookup methods at the end
 * also read, and inflates one row per visit showing the customer name, schedule date and customer
 * image. Tapping a row opens a chooser dialog. Its update action either opens the visit update
 * screen, or checks the schedule privilege, fetches schedule form fields, fills static selection
 * state on AssignToPopup and VisitCustomersActivity and opens the calendar in reschedule mode. Its
 * remove action asks for confirmation, posts a removal request and, on success, calls the
 * registered OnMissedVisitRemovedListener. The listener is called without a null check, so the
 * host must register it before a removal can succeed.
 */
package com.selvitia.toolyt.adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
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
import com.selvitia.toolyt.ui.SquareImageView;
import com.selvitia.toolyt.utilities.CircleImageView;
import com.selvitia.toolyt.utilities.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adapter whose rows are built in getView and whose dialogs and network calls run against the
 * Activity passed to the constructor.
 */
public class MissedActivityGridAdapter extends BaseAdapter {

    Context context;
    /**
     * Static, so each new adapter overwrites the inflater that every instance uses.
     */
    private static LayoutInflater inflater = null;
    /**
     * Static and shared by all instances: constructing another adapter replaces the list that
     * getCount, getView, getCurrentItem and getCustomFields read.
     */
    static List<VisitListRealm> visits;
    /**
     * Created lazily by showProgressDialog and set back to null by hideProgressDialog, so each
     * show after a hide builds a new dialog.
     */
    Dialog mProgressDialog;

    /**
     * Setter despite its name: stores the callback that removeMissedVisit invokes after the server
     * accepts a removal.
     */
    public void OnMissedVisitRemovedListener(OnMissedVisitRemovedListener callback) {
        this.mCallback = callback;
    }

    OnMissedVisitRemovedListener mCallback;

    /**
     * Carries no arguments, so the host learns only that some visit was removed and must refresh
     * its own data.
     */
    public interface OnMissedVisitRemovedListener {
        abstract void onRemoved();
    }

    /**
     * Needs an Activity because the progress dialog helpers cast the context to Activity and
     * change its window flags.
     */
    public MissedActivityGridAdapter(Activity view, List<VisitListRealm> list) {
        context = view;
        MissedActivityGridAdapter.visits = list;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return visits.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position index itself, not the visit; the visit for an index comes from
        // getCurrentItem.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused, so every call inflates a fresh row, and the holder only
        // groups the view lookups for this call.
        Holder holder = new Holder();
        View rowView;
        rowView = inflater.inflate(R.layout.missed_activity_adapter, null);
        holder.titleName = rowView.findViewById(R.id.companyName);
        holder.subTitleName = rowView.findViewById(R.id.datesText);
        holder.imageType = rowView.findViewById(R.id.image_type);
        holder.customerImage = rowView.findViewById(R.id.customer_image);

        final VisitListRealm visitModel = visits.get(position);
        holder.titleName.setText(visitModel.getCustomerName());
        holder.subTitleName.setText(visitModel.getScheduleDate());

        String imageUrl = visitModel.getCustImage();
        // Only a non-empty image name is loaded; it is appended to Config.LEAD_IMAGE_URL, and the
        // default icon serves as both placeholder and error image.
        if (imageUrl != null && !imageUrl.equals("") && !imageUrl.isEmpty()) {
            holder.customerImage.setScaleType(ImageView.ScaleType.CENTER);
            Glide.with(context.getApplicationContext()).load(Config.LEAD_IMAGE_URL + visitModel.getCustImage())
                    .apply(new RequestOptions().placeholder(R.drawable.default_icon_new).error(R.drawable.default_icon_new))
                    .into(holder.customerImage);
        } else {
            holder.customerImage.setImageResource(R.drawable.default_icon_new);
        }

        // The listener captures this row's visit and position so the chooser acts on the tapped
        // item.
        rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMissedActivityDialog(visitModel, position);
            }
        });
        return rowView;
    }

    /**
     * Builds the update/remove chooser; the label from RealmController.getLabel(13) is appended to
     * the header and to both action texts.
     */
    private void showMissedActivityDialog(final VisitListRealm visitModel, final int position) {

        final Dialog dialog = new Dialog(context, R.style.OverlayTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_update_remove_activity);
        final LinearLayout updateLayout = dialog.findViewById(R.id.update_activity);
        final LinearLayout removeLayout = dialog.findViewById(R.id.remove_activity);
        final LinearLayout linearLayout = dialog.findViewById(R.id.linear_layout);
        ImageView scheduleImage = dialog.findViewById(R.id.img_schedule);
        ImageView removeImage = dialog.findViewById(R.id.img_remove);
        TextView scheduleText = dialog.findViewById(R.id.txt_schedule);
        TextView removeText = dialog.findViewById(R.id.txt_remove);
        TextView updateRemoveHeader = dialog.findViewById(R.id.header);
        final String label = RealmController.getLabel(13);
        removeText.setText(context.getString(R.string.remove) + " " + label);

        // A value of 2 selects the update wording and green icon; any other value selects
        // reschedule. The click handler repeats the same test, so the icon and the action always
        // agree.
        if (visitModel.getUpdateMissedVisit() == 2) {
            scheduleImage.setImageResource(R.drawable.ic_visit_green);
            scheduleText.setText(context.getString(R.string.update) + " " + label);
        } else {
            scheduleImage.setImageResource(R.drawable.ic_visit_1);
            scheduleText.setText(context.getString(R.string.reschedule) + " " + label);
        }
        updateRemoveHeader.setText(context.getString(R.string.update) + "/" + context.getString(R.string.remove) + " " + label);

        updateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (visitModel.getUpdateMissedVisit() == 2) {
                    // Passes the visit id and customer id as Long extras, together with the
                    // position, the status type, the image URL and is_missed set to true.
                    Long id = new Long(visitModel.getId());
                    Intent updateVisitIntent = new Intent(context, VisitUpdateActivity.class);
                    updateVisitIntent.putExtra("is_missed", true);
                    updateVisitIntent.putExtra("position", position);
                    updateVisitIntent.putExtra("id", id);
                    updateVisitIntent.putExtra("leadStatusId", visitModel.getStatusType());
                    updateVisitIntent.putExtra("content", "");
                    updateVisitIntent.putExtra("customer_id", Long.valueOf(visitModel.getCustomerId()));
                    updateVisitIntent.putExtra("https://services.toolyt.com/app/add_selfieimage", visitModel.getImageUrl());
                    context.startActivity(updateVisitIntent);
                } else {
                    PrivilegesModel privilegesModel = new PrivilegesModel();
                    PrivilegesModel privileges = RealmController.getPrivileges();
                    // Without the schedule privilege the user only sees a toast, and no request is
                    // sent.
                    if (privileges.isVisitSchedule()) {
                        getVisitScheduleForm(visitModel);
                    } else {
                        Toast.makeText(context, context.getString(R.string.you_dont_have_privilege) + " "
                                + RealmController.getLabel(13), Toast.LENGTH_SHORT).show();
                    }

                }
                // Dismissed on every update path, including the toast path; any schedule request
                // started above keeps running after the chooser closes.
                dialog.dismiss();
            }
        });

        // The chooser stays open behind the confirmation; removeMissedVisit dismisses it once the
        // request finishes.
        removeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDismissDialog(context, visitModel, dialog, position, label);
            }
        });

        // Tapping the dialog's root layout closes the chooser without taking any action.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Shows progress before the request and hides it in both callbacks. The current user id is
     * sent both as user_id and as team_lead_id.
     */
    private void getVisitScheduleForm(VisitListRealm visitModel) {
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("company_id", RealmController.getCompanyId());
        map.put("user_id", RealmController.getUserId());
        map.put("team_lead_id", RealmController.getUserId());

        Call<ScheduleVisits> call = RestClient.getInstance(context).getScheduleVisitsFields(map);
        call.enqueue(new Callback<ScheduleVisits>() {
            @Override
            public void onResponse(Call<ScheduleVisits> call, Response<ScheduleVisits> response) {
                if (response.isSuccessful()) {
                    // Only status 1 continues. An unsuccessful response or any other status just
                    // hides the progress dialog, with no navigation and no message.
                    if (response.body().getStatus() == 1) {
                        ScheduleVisits scheduleVisits = response.body();
                        List<CustomFieldsModel> customFieldsModels = scheduleVisits.getCustomFields();
                        List<CustomModel> customModels = new ArrayList<>();

                        for (int i = 0; i < customFieldsModels.size(); i++) {
                            // Value and valueId are parallel comma lists. For example, value
                            // "Ann,Bob" with valueId "7,9" yields options (7, Ann) and (9, Bob).
                            if (customFieldsModels.get(i).getId() == 112 && customFieldsModels.get(i).getCustomStatic() == 0) {
                                CustomFieldsModel customFieldsModel = customFieldsModels.get(i);
                                if (!customFieldsModel.getValue().isEmpty()) {
                                    String[] text = customFieldsModel.getValue().split(",");
                                    String textValue[] = customFieldsModel.getValueId().split(",");
                                    for (int j = 0; j < text.length; j++) {
                                        CustomModel customMo = new CustomModel();
                                        customMo.setId(Integer.parseInt(textValue[j]));
                                        customMo.setTitle(text[j]);
                                        customModels.add(customMo);
                                        // Preselection: when no field value is saved, a default
                                        // value equal to this option's id sets
                                        // AssignToPopup.userID; otherwise the saved field value is
                                        // matched. For example, a field value of "9" sets userID
                                        // to 9.
                                        if (customFieldsModel.getFieldValue() == null || customFieldsModel.getFieldValue().isEmpty()) {
                                            if (customFieldsModel.getDefaultValue() != null && !customFieldsModel.getDefaultValue().isEmpty()) {
                                                if (textValue[j].equals(customFieldsModel.getDefaultValue())) {
                                                    AssignToPopup.userID = Long.parseLong(customFieldsModel.getDefaultValue());
                                                }
                                            }
                                        } else {
                                            // The lengths of the two lists are compared only on
                                            // the saved-value path, not on the default-value path.
                                            if (textValue.length == text.length) {
                                                //List Item is selected
                                                if (textValue[j].equals(customFieldsModel.getFieldValue())) {
                                                    AssignToPopup.userID = Long.parseLong(customFieldsModel.getFieldValue());
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        if (customModels.size() != 0) {
                            // The user id is narrowed to int and matched against the built
                            // options. With userID 9, userName becomes Bob; if nothing matches,
                            // userName keeps its previous value.
                            int leadId = (int) AssignToPopup.userID;
                            for (int i = 0; i < customModels.size(); i++) {
                                if (customModels.get(i).getId() == leadId) {
                                    AssignToPopup.userName = customModels.get(i).getTitle();
                                }
                            }
                        }

                        // The customer and the reschedule flag are handed over through static
                        // fields set before startActivity, not through extras.
                        VisitCustomersActivity.visitCustId = visitModel.getCustomerId();
                        VisitCustomersActivity.visitCustName = visitModel.getCustomerName();
                        VisitCalendarActivity.isReschedule = true;
                        Intent intent = new Intent(context, VisitCalendarActivity.class);
                        // SINGLE_TOP reuses the calendar activity if it is already at the top of
                        // the task.
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        context.startActivity(intent);
                    }
                }
                // Runs after startActivity on success, and also after a rejected or non-1
                // response.
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<ScheduleVisits> call, Throwable t) {
                hideProgressDialog();
            }
        });
    }

    /**
     * The context parameter shadows the field. The dialog is not cancelable, so only Yes or No
     * close it. No closes only the confirmation and leaves the chooser open.
     */
    private void showDismissDialog(Context context, final VisitListRealm visitModel, final Dialog dialogs, final int position, String visitLabel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(context.getString(R.string.do_you_want_to_remove_this_doc) + " " + visitLabel + " " + context.getString(R.string.from_the_list))
                .setPositiveButton(context.getString(R.string.yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        removeMissedVisit(visitModel, dialogs, position);
                    }
                });
        builder.setNegativeButton(context.getString(R.string.no), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Sends visit_id and company_id. A successful response notifies the host before the chooser is
     * dismissed. A non-successful response dismisses it without notifying, and a network failure
     * dismisses it and logs the message.
     */
    private void removeMissedVisit(VisitListRealm visitModel, Dialog dialogs, final int position) {
        Map<String, String> map = new HashMap<>();
        map.put("visit_id", String.valueOf(visitModel.getId()));
        map.put("company_id", RealmController.getCompanyId());
        Call<ResponseBody> call = RestClient.getInstance(context).removeMissedVisit(map);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    mCallback.onRemoved();
                }
                dialogs.dismiss();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                dialogs.dismiss();
                Log.d("VISIT_API_RES", "  E" + t.getMessage());
            }
        });
    }

    /**
     * Groups one row's views; imageType is looked up in getView but never set.
     */
    public class Holder {
        public TextView titleName, subTitleName;
        CircleImageView imageType;
        SquareImageView customerImage;
    }

    /**
     * Any exception is swallowed, including a failed cast when the context is not an Activity, so
     * the request proceeds without a visible progress dialog.
     */
    public void showProgressDialog() {
        try {
            if (mProgressDialog == null) {
                mProgressDialog = AppDialog.getProgress((Activity) context);
            }
            mProgressDialog.show();
        } catch (Exception ignored) {
        }
    }

    public void hideProgressDialog() {
        if (mProgressDialog != null) {
            if (mProgressDialog.isShowing())
                mProgressDialog.dismiss();
            ((Activity) context).getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            mProgressDialog = null;
        }
    }

    /**
     * Returns null when no adapter has set the list or the index is at or past its end. For
     * example, with three visits, page 3 gives null.
     */
    public static VisitListRealm getCurrentItem(int mCurrentPage) {
        if (visits != null) {
            if (mCurrentPage < visits.size()) {
                return visits.get(mCurrentPage);
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Same bounds checks as getCurrentItem, but returns the custom fields of the visit at that
     * index.
     */
    public static List<CustomFieldsModel> getCustomFields(int mCurrentPage) {
        if (visits != null) {
            if (mCurrentPage < visits.size()) {
                return visits.get(mCurrentPage).getCustomFields();
            } else {
                return null;
            }
        } else {
            return null;
        }
    }
}
