/*
 * Lists forms in an AdapterView, showing each form's name, description, last-update date, a draft
 * badge and an approval status chip. The add flag hides the date and the status chip on all rows.
 * Tapping the chip of a pending, non-draft form with approval enabled and privilege opens a
 * dialog. Approving or rejecting there, with a comment, posts the decision through RestClient; a
 * reply with status 1 updates the cached model and redraws the list. One progress dialog field is
 * shown before the request and cleared on the response or the failure.
 */
package com.selvitia.toolyt.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.models.FormsModel;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.ui.AppDialog;
import com.selvitia.toolyt.utilities.NetworkUtil;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FormsListAdapter extends BaseAdapter {
    /**
     * The caller's list, held by reference; an approval result changes the model at the row's
     * position in place.
     */
    List<FormsModel> mForms;
    Context mContext;
    /**
     * When true, rows omit the update date and the status chip.
     */
    boolean mAdd;
    /**
     * Created on demand by showProgressDialog and set back to null when hidden, so each request
     * builds a new dialog.
     */
    Dialog mProgressDialog;
    public FormsListAdapter(Context context, List<FormsModel> forms, boolean isAdd) {
        mContext = context;
        mForms = forms;
        mAdd=isAdd;
    }

    @Override
    public int getCount() {
        return mForms.size();
    }

    @Override
    public FormsModel getItem(int position) {
        return mForms.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids come from the form's own id, so they stay tied to a form if the list order
        // changes.
        return mForms.get(position).getId();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final FormsModel form = mForms.get(position);
        // A recycled row carries the previous form's state, which is why the visibility of the
        // date, chip and draft views is set on every path below.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.forms_list_item , null);
        }
        TextView formName = (TextView) convertView.findViewById(R.id.form_name);

        TextView updatedAt = (TextView) convertView.findViewById(R.id.updated_at);
        TextView des = (TextView) convertView.findViewById(R.id.description);
        TextView draftStatus = (TextView) convertView.findViewById(R.id.tv_form_draft);
        TextView formStatus = (TextView) convertView.findViewById(R.id.img_form_status);
        RelativeLayout layoutApprove = (RelativeLayout) convertView.findViewById(R.id.relativeLayoutApprove);

        if (mAdd){
            updatedAt.setVisibility(View.GONE);
            layoutApprove.setVisibility(View.GONE);
        }
        else {
            try {
                // Converts "yyyy-MM-dd HH:mm:ss" into "dd-MM-yyyy", dropping the time. A null or
                // unparsable value jumps to the catch, which clears the date text.
                String createdAt = new SimpleDateFormat("dd-MM-yyyy").format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(form.getUpdatedAt()));
                updatedAt.setText(mContext.getString(R.string.updated_at)+" "+createdAt);
            } catch (Exception e) {
                e.printStackTrace();
                updatedAt.setText("");
            }
            try {

                // set dynamic colors
                int status = form.getApproveRejectStatus();
                // Shown here, but the draft and approval checks below decide its final visibility.
                layoutApprove.setVisibility(View.VISIBLE);
                // A status other than 0, 1 or 2 matches no case and leaves the chip's text and
                // background unchanged.
                switch (status) {
                    case 0: // pending
                        formStatus.setText(mContext.getString(R.string.pending));
                        // Context.getDrawable needs API 21, so older devices get the status text
                        // without the coloured background.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            formStatus.setBackground(mContext.getDrawable(R.drawable.yellow_rounded_bg));
                        }
                        break;
                    case 1: // approved
                        formStatus.setText(mContext.getString(R.string.approved));
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            formStatus.setBackground(mContext.getDrawable(R.drawable.green_rounded_bg));
                        }
                        break;
                    case 2: // rejected
                        formStatus.setText(mContext.getString(R.string.rejected));
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            formStatus.setBackground(mContext.getDrawable(R.drawable.red_rounded_bg));
                        }
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            updatedAt.setVisibility(View.VISIBLE);
        }

        // Show hide draft status
        if (form.getDraftStatus() == 1){
            draftStatus.setVisibility(View.VISIBLE);
            layoutApprove.setVisibility(View.GONE);
        }else {
            if (form.getAllowApproval()==0) {
                layoutApprove.setVisibility(View.GONE);
                draftStatus.setVisibility(View.GONE);
            }else {
                draftStatus.setVisibility(View.GONE);
                layoutApprove.setVisibility(mAdd ? View.GONE : View.VISIBLE);
            }
        }
        if (form.getApprovalEnableStatus()==0)
        {
            layoutApprove.setClickable(false);
        }

        // Only pending, non-draft forms with approval enabled can be approved by a privileged user
        layoutApprove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The model is re-checked at tap time, so once a form's status becomes 1 or 2 a
                // tap no longer opens the dialog, even though the chip still takes clicks.
                if (form.getApprovalEnableStatus()==1) {
                    if (form.getApproveRejectStatus()==0 && form.getDraftStatus()==0 && form.getApprovePrivilege()==1) {
                        showApproveOrRejectDialog(position,form.getFormValueId());
                    }
                }
            }
        });

        formName.setText(form.getFormName());
        des.setText(form.getDescription());

        return convertView;
    }


    /**
     * Builds a title-less overlay dialog where approve sends status 1 and reject sends status 2.
     * Each button needs a non-blank comment; otherwise a toast asks for one and the dialog stays
     * open.
     */
    private void showApproveOrRejectDialog(final int position, final Integer formValueID) {
        final Dialog dialog = new Dialog(mContext, R.style.OverlayTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_approve_reject_form);

        TextView txtHeader = (TextView) dialog.findViewById(R.id.txt_header);
        final EditText etComment = (EditText) dialog.findViewById(R.id.etComment);
        Button buttonApprove = (Button) dialog.findViewById(R.id.button_approve);
        Button buttonReject = (Button) dialog.findViewById(R.id.button_reject);

        buttonApprove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (etComment.getText().toString().trim().isEmpty())
                {
                    Toast.makeText(mContext,mContext.getString(R.string.please_enter_comment),Toast.LENGTH_LONG).show();
                } else
                {
                    // The dialog closes before the request starts. The comment is sent untrimmed,
                    // since trimming is used only for the blank check.
                    dialog.dismiss();
                    updateFormStatus(position,formValueID,1, etComment.getText().toString());
                }
            }
        });

        buttonReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (etComment.getText().toString().trim().isEmpty())
                {
                    Toast.makeText(mContext,mContext.getString(R.string.please_enter_comment),Toast.LENGTH_LONG).show();
                }
                else
                {
                    dialog.dismiss();
                    updateFormStatus(position,formValueID,2, etComment.getText().toString());
                }
            }
        });

        LinearLayout layoutDismiss = (LinearLayout) dialog.findViewById(R.id.layoutDismiss);
        layoutDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Without a connection, the method returns without a request or a message. Otherwise it posts
     * the form value id, the new status, the current user id and the comment as a string map.
     */
    private void updateFormStatus(final int position, int formValueID, final int status, String comment) {

        if (NetworkUtil.isConnectedToInternet(mContext))
        {
            showProgressDialog();

            Map<String,String> map = new HashMap<>();
            map.put("form_value_id",String.valueOf(formValueID));
            map.put("approve_reject_status",String.valueOf(status));
            map.put("approve_reject_by",RealmController.getUserId());
            map.put("approve_reject_reason",comment);

            Call<ResponseBody> webServiceCall = RestClient.getInstance(mContext).approveRejectForm(map);

            // enqueue runs the call asynchronously. Retrofit on Android delivers callbacks on the
            // main thread, which the toasts and notifyDataSetChanged rely on.
            webServiceCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    hideProgressDialog();

                    // A non-2xx reply only dismisses the progress dialog, with no message.
                    if (response.isSuccessful())
                    {
                        try
                        {
                            // string() consumes the body. A null body or malformed JSON lands in
                            // the catch, so nothing is shown to the user.
                            JSONObject jsonResult = new JSONObject(response.body().string());

                            int statusCode = jsonResult.optInt("status");
                            String message = jsonResult.optString("message");

                            // Only status 1 updates the row, though any reply still toasts the
                            // server message. For example, an approval answered with status 1 sets
                            // the model's status to 1, and the redraw shows the approved chip.
                            if (statusCode == 1)
                            {
                                mForms.get(position).setApproveRejectStatus(status);
                                notifyDataSetChanged();
                            }

                            Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
                        }
                        catch (Exception e)
                        {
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
    }


    public void showProgressDialog()
    {
        try {
            if (mProgressDialog == null)
            {
                // The cast needs the adapter's context to be an Activity; if it is not, the catch
                // swallows the error and no progress dialog appears.
                mProgressDialog = AppDialog.getProgress((Activity) mContext);
            }
            mProgressDialog.show();

        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void hideProgressDialog()
    {
        try {
            if (mProgressDialog != null)
            {
                if (mProgressDialog.isShowing())
                {
                    mProgressDialog.dismiss();
                }
                ((Activity)mContext).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                // Nulling the field makes the next showProgressDialog build a new dialog.
                mProgressDialog = null;
            }

        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
