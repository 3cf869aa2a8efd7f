/*
 * Shows a list of submitted forms in a RecyclerView. Each row shows the form name and description
 * and, unless the adapter is in add mode, an update time and an approval badge. onBindViewHolder
 * sets what a row shows from the form's draft, approval and status flags and opens AddFormActivity
 * when the row is tapped. A badge tap that passes its checks opens a comment dialog. The dialog's
 * approve and reject buttons call updateFormStatus, which posts the decision through RestClient
 * and shows a shared progress dialog while it waits. On success it writes the new status into
 * formList and redraws the list.
 */
package com.selvitia.toolyt.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.AddFormActivity;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.apiResponseModels.GeneralAddedForms;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.ui.AppDialog;
import com.selvitia.toolyt.utilities.Config;
import com.selvitia.toolyt.utilities.NetworkUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GeneralAddedFormsAdapter extends RecyclerView.Adapter<GeneralAddedFormsAdapter.ViewHolder> {

    Activity activity;
    /**
     * Progress dialog shared by showProgressDialog and hideProgressDialog; it is created on first
     * use and set back to null on hide, so each request gets a new one.
     */
    Dialog mProgressDialog;
    /**
     * Held by reference, not copied; updateFormStatus changes entries in place, so the caller's
     * list sees the new status too.
     */
    List<GeneralAddedForms.AddedForm> formList;
    /**
     * When true, the row hides its update time and approval area, though the draft and
     * allowApproval checks in onBindViewHolder can make the approval area visible again.
     */
    boolean mAdd;

    public GeneralAddedFormsAdapter(Activity activity, List<GeneralAddedForms.AddedForm> formList, boolean mAdd) {
        this.activity = activity;
        this.formList = formList;
        this.mAdd = mAdd;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.forms_list_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {

        final GeneralAddedForms.AddedForm form = formList.get(position);

        // This is only a first pass at visibility: the draft and allowApproval checks below set
        // relativeLayoutApprove again, so for example mAdd true, draft 0 and allowApproval 1 ends
        // VISIBLE.
        if (mAdd) {
            viewHolder.updatedAt.setVisibility(View.GONE);
            viewHolder.relativeLayoutApprove.setVisibility(View.GONE);
        } else {
            // Any exception while filling the update time or the badge is printed and skipped, so
            // the rest of the row still binds.
            try {
                viewHolder.updatedAt.setText("Updated at " + form.getUpdatedAt());
                viewHolder.relativeLayoutApprove.setVisibility(View.VISIBLE);
                // Status 0, 1 and 2 map to pending, approved and rejected, the same codes
                // updateFormStatus sends; other values match no case and leave the badge as it is.
                switch (form.getApproveRejectStatus()) {
                    case 0:
                        viewHolder.imgFormStatus.setText(activity.getString(R.string.pending));
                        // Context.getDrawable(int) exists only from API 21, so older devices keep
                        // the layout's own background.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                            viewHolder.imgFormStatus.setBackground(activity.getDrawable(R.drawable.yellow_rounded_bg));
                        break;
                    case 1:
                        viewHolder.imgFormStatus.setText(activity.getString(R.string.approved));
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                            viewHolder.imgFormStatus.setBackground(activity.getDrawable(R.drawable.green_rounded_bg));
                        break;
                    case 2:
                        viewHolder.imgFormStatus.setText(activity.getString(R.string.rejected));
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                            viewHolder.imgFormStatus.setBackground(activity.getDrawable(R.drawable.red_rounded_bg));
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (form.getApprovalEnableStatus() == 0) viewHolder.relativeLayoutApprove.setClickable(false);

        // Drafts show the draft label and never the approval area; non-drafts show the area only
        // when allowApproval is not 0.
        if (form.getDraftStatus() == 1) {
            viewHolder.formDraft.setVisibility(View.VISIBLE);
            viewHolder.relativeLayoutApprove.setVisibility(View.GONE);
        } else {
            if (form.getAllowApproval() == 0) {
                viewHolder.relativeLayoutApprove.setVisibility(View.GONE);
                viewHolder.formDraft.setVisibility(View.GONE);
            } else {
                viewHolder.formDraft.setVisibility(View.GONE);
                viewHolder.relativeLayoutApprove.setVisibility(View.VISIBLE);
            }
        }

        viewHolder.formName.setText(form.getFormName());
        viewHolder.description.setText(form.getDescription());

        // The listener closes over this row's form and position, so the dialog acts on the item
        // bound here.
        viewHolder.relativeLayoutApprove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All four checks must hold: approval enabled, still pending (0), not a draft, and
                // the user has the approve privilege; otherwise the tap does nothing.
                if (form.getApprovalEnableStatus() == 1 &&
                        form.getApproveRejectStatus() == 0 &&
                        form.getDraftStatus() == 0 &&
                        form.getApprovePrivilege() == 1) {
                    showApproveOrRejectDialog(position, form.getFormValueId());
                }
            }
        });

        // Opens the form screen with type 7 and id 0, plus this entry's form id, status, edit
        // privilege and form value id; SINGLE_TOP reuses AddFormActivity if it is already on top.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(activity, AddFormActivity.class);
                i.putExtra(Config.FORM_ID, form.getFormId());
                i.putExtra(Config.TYPE, 7);
                i.putExtra("id", 0);
                i.putExtra("APPROVE_STATUS", form.getApproveRejectStatus());
                i.putExtra("EDIT_PRIVILEGE", form.getEditPrivilege());
                i.putExtra(Config.FORM_VALUE_ID, form.getFormValueId());
                i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                activity.startActivity(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return formList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_form_draft)
        TextView formDraft;
        @BindView(R.id.form_name)
        TextView formName;
        @BindView(R.id.updated_at)
        TextView updatedAt;
        @BindView(R.id.description)
        TextView description;
        @BindView(R.id.img_form_status)
        TextView imgFormStatus;
        @BindView(R.id.relativeLayoutApprove)
        RelativeLayout relativeLayoutApprove;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Builds a new title-less comment dialog on each call; approve sends status 1 and reject sends
     * status 2 to updateFormStatus, the dismiss layout closes it with no request.
     */
    private void showApproveOrRejectDialog(int position, Integer formValueId) {
        final Dialog dialog = new Dialog(activity, R.style.OverlayTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_approve_reject_form);

        TextView header = dialog.findViewById(R.id.txt_header);
        final EditText etComment = (EditText) dialog.findViewById(R.id.etComment);
        Button approveButton = (Button) dialog.findViewById(R.id.button_approve);
        Button rejectButton = (Button) dialog.findViewById(R.id.button_reject);


        approveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A comment of only spaces counts as empty: it shows a toast and keeps the dialog
                // open; the check trims the text but the text sent is not trimmed.
                if (etComment.getText().toString().trim().isEmpty()) {
                    Toast.makeText(activity, activity.getString(R.string.please_enter_comment), Toast.LENGTH_LONG).show();
                } else {
                    // The dialog is dismissed before the request starts, so the progress dialog is
                    // the only feedback while it runs.
                    dialog.dismiss();
                    updateFormStatus(position, formValueId, 1, etComment.getText().toString());
                }
            }
        });

        rejectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (etComment.getText().toString().trim().isEmpty()) {
                    Toast.makeText(activity, activity.getString(R.string.please_enter_comment), Toast.LENGTH_LONG).show();
                } else {
                    dialog.dismiss();
                    updateFormStatus(position, formValueId, 2, etComment.getText().toString());
                }
            }
        });

        LinearLayout dismiss = (LinearLayout) dialog.findViewById(R.id.layoutDismiss);
        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });



        dialog.show();

    }

    /**
     * Reuses mProgressDialog if one exists, else creates one through AppDialog; any error while
     * showing it is printed and ignored.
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

    public void hideProgressDialog() {
        try {
            if (mProgressDialog != null) {
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                // Also clears the activity window's not-touchable flag so the screen accepts
                // touches again, even if the dialog was no longer showing.
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                // Setting it to null makes the next showProgressDialog build a new dialog.
                mProgressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when NetworkUtil reports no connection. Sends form_value_id, the status (1
     * approve, 2 reject), the Realm user id and the comment as string params. The callback later
     * updates formList at the position captured when the dialog was opened.
     */
    private void updateFormStatus(final int position, int formValueId, int status, String comment) {
        if (NetworkUtil.isConnectedToInternet(activity)) {
            showProgressDialog();
            Map<String, String> params = new HashMap<>();
            params.put("form_value_id", String.valueOf(formValueId));
            params.put("approve_reject_status", String.valueOf(status));
            params.put("approve_reject_by", RealmController.getUserId());
            params.put("approve_reject_reason", comment);
            Call<ResponseBody> call = RestClient.getInstance(activity).approveRejectForm(params);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull final Response<ResponseBody> response) {
                    // Progress is hidden on every completed response, successful or not, and on
                    // failure below.
                    hideProgressDialog();
                    if (response.isSuccessful()) {
                        try {
                            // The body is parsed as JSON and a missing status reads as 0 through
                            // optInt, so only an explicit status 1 updates the row, while the
                            // message toast shows either way. Example: {"status":1} after approve
                            // sets the item's status to 1; the redraw shows approved, and the
                            // badge no longer opens the dialog.
                            JSONObject object = new JSONObject(response.body().string());
                            int responseStatus = object.optInt("status");
                            String message = object.optString("message");
                            if (responseStatus == 1) {
                                formList.get(position).setApproveRejectStatus(status);
                                notifyDataSetChanged();
                            }
                            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                    // A network failure only hides the progress dialog; formList and the rows stay
                    // as they were.
                    hideProgressDialog();
                }
            });
        }
    }
}
