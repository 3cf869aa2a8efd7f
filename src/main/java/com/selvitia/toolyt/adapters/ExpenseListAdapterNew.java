/*
 * Shows expense records in a RecyclerView and lets a user with the right privileges approve,
 * reject or mark them as claimed by swiping a row. onBindViewHolder fills each row from its
 * ExpensesListRealm and picks the status label. It unlocks the swipe and stores the action code
 * (one or two) as the swipe layout's id only when the status and privileges allow it. Tapping the
 * revealed panel passes that id to showApproveOrRejectDialog, whose buttons call
 * updateExpenseStatus directly or, for a rejection, through addRejectionReason.
 * updateExpenseStatus posts the change with a progress dialog around the call and, on success,
 * updates the item and redraws the list.
 */
package com.selvitia.toolyt.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.textfield.TextInputLayout;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.ExpenseDetailsNew;
import com.selvitia.toolyt.activities.ExpenseListActivity;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.models.CustomFieldsModel;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.realmDB.tables.ExpensesListRealm;
import com.selvitia.toolyt.ui.AppDialog;
import com.selvitia.toolyt.ui.SwipeRevealLayout;
import com.selvitia.toolyt.utilities.CircleImageView;
import com.selvitia.toolyt.utilities.NetworkUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExpenseListAdapterNew extends RecyclerView.Adapter<ExpenseListAdapterNew.MyViewHolder> {

    /**
     * Supplied by the caller and read by position; the adapter writes into its items (approve
     * status, rejection reason) but never adds or removes any.
     */
    List<ExpensesListRealm> expensesList;
    List<CustomFieldsModel> customFields = new ArrayList<>();
    Activity activity;
    /**
     * Created lazily by showProgressDialog and set back to null by hideProgressDialog, so each
     * request after a hide builds a fresh dialog.
     */
    Dialog mProgressDialog;
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
    LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, 1);
    /**
     * Action codes stored as the swipe layout's id: one selects approve/reject and two selects
     * mark-as-claimed. showApproveOrRejectDialog and its buttons switch on these values, and 0
     * matches no action.
     */
    int one = 1, two = 2;
    boolean isSwiped = false;

    public ExpenseListAdapterNew(Activity activity, List<ExpensesListRealm> expensesList) {
        this.expensesList = expensesList;
        this.activity = activity;
    }

    @Override
    public ExpenseListAdapterNew.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent with attachToRoot false because RecyclerView attaches the row
        // itself; parent still supplies the layout params.
        View view = LayoutInflater.from(activity).inflate(R.layout.expense_list_adapter_new, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // Holders are reused, so the branches below set each property they touch (text, color,
        // drawable, listener) in both cases; a row whose expense id is -1 gets no binding at all.
        final ExpensesListRealm expense = expensesList.get(position);

        if (expense.getExpenseId() != -1) {

            // Type 2 is a trip: placeFrom "A", placeTo "B" and distance 12 show as "A to B" and
            // "12km", with an arrow icon, in bold orange.
            if (expense.getType() == 2) {
                holder.expenceImage.setVisibility(View.VISIBLE);
                holder.purpose_value.setText(expense.getPlaceFrom() + " to " + expense.getPlaceTo());
                holder.purpose_value.setTextColor(Color.parseColor("#62666f"));
                holder.destination.setText(expense.getDistance() + "km");
                holder.destination.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                holder.destination.setTextColor(ContextCompat.getColor(activity, R.color.orangeLight));
                holder.destination.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_arrow, 0, 0, 0);


            } else {

                holder.expenceImage.setVisibility(View.VISIBLE);
                holder.purpose_value.setText(activity.getString(R.string.comment));
                holder.purpose_value.setTextColor(Color.parseColor("#afb1b6"));

                // Clears the arrow, bold style and orange color that a trip row may have left on
                // this reused view.
                holder.destination.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                holder.destination.setText(expense.getComment());
                holder.destination.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                holder.destination.setTextColor(Color.parseColor("#62666f"));

            }

            // Locked by default; only the pending-with-approve-privilege and
            // approved-with-claim-privilege cases below unlock it, so rows in any other state
            // cannot be swiped open.
            holder.swipeRevealLayout.dragLock(true);

            holder.txt_purpose.setText(expense.getPurposeType());
            // "0.00" always shows exactly two decimals, so 250.0 shows as "250.00".
            holder.txt_amount.setText(String.format("%s", new DecimalFormat("0.00").format(expense.getAmount())));

            holder.txt_date.setText(expense.getExpenseDate());

            // The swipe layout id tells the approve/reject dialog which action applies: 1 approve, 2 claim
            if (expense.getExpenseStatus() == 0) {

                holder.txt_status.setText(activity.getString(R.string.pending));
                holder.txt_status.setTextColor(activity.getResources().getColor(R.color.white));
                holder.txt_status.setBackgroundResource(R.drawable.gray_rounded_bg);

                // A pending row offers approval only when the user holds the approve privilege and
                // the expense's own approve flag is 1.
                if (RealmController.getPrivileges().isExpenseApprove()) {
                    if (expense.getExpenseApprove() == 1) {

                        holder.txtSwipeOption.setText(R.string.approve);

                        holder.swipeRevealLayout.dragLock(false);
                        holder.swipeRevealLayout.setId(one);
                    }
                }


            } else if (expense.getExpenseStatus() == 1) {

                holder.txt_status.setText(activity.getString(R.string.approved));
                holder.txt_status.setTextColor(activity.getResources().getColor(R.color.white));
                holder.txt_status.setBackgroundResource(R.drawable.yellow_rounded_bg);

                // Any user with the claim privilege can swipe an approved row to claim it; no
                // per-expense flag is checked.
                if (RealmController.getPrivileges().isExpenseClaim()) {

                    holder.txtSwipeOption.setText(R.string.claim);
                    holder.swipeRevealLayout.dragLock(false);
                    holder.swipeRevealLayout.setId(two);
                }


            } else if (expense.getExpenseStatus() == 2) {
                holder.txt_status.setText(activity.getString(R.string.claimed));
                holder.txt_status.setTextColor(activity.getResources().getColor(R.color.white));
                holder.txt_status.setBackgroundResource(R.drawable.green_rounded_bg);

                // Claimed and rejected rows stay locked, with id 0 so the dialog's switch matches
                // no action.
                holder.swipeRevealLayout.dragLock(true);
                holder.swipeRevealLayout.setId(0);

            } else if (expense.getExpenseStatus() == 3) {
                holder.txt_status.setText(activity.getString(R.string.rejected));
                holder.txt_status.setTextColor(activity.getResources().getColor(R.color.white));
                holder.txt_status.setBackgroundResource(R.drawable.red_rounded_bg);

                holder.swipeRevealLayout.dragLock(true);
                holder.swipeRevealLayout.setId(0);
            }
            // Base flag 0 means the invoice image is held as a Base64 string in the record; any
            // other value means it is a URL to load.
            if (expense.getBaseFlag() == 0) {

                // Loads only while the activity is not finishing; the string is decoded with
                // Base64 default flags and the bytes go straight to Glide, with default_icon as
                // placeholder and on error.
                if (!expense.getInvoiceImage().isEmpty() && !activity.isFinishing()) {
                    Glide.with(activity.getApplicationContext())
                            .load(Base64.decode(expense.getInvoiceImage(), 0))
                            .apply(new RequestOptions().placeholder(R.drawable.default_icon).error(R.drawable.default_icon))
                            .into(holder.expenceImage);


                    // A tap opens a full-screen dialog that decodes and loads the same image again
                    // into a new ImageView.
                    holder.expenceImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final Dialog dialog = new Dialog(activity, R.style.AppTheme);
                            dialog.setCancelable(true);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            ImageView imageView = new ImageView(activity);

                            if (!activity.isFinishing()) {
                                Glide.with(activity.getApplicationContext())
                                        .load(Base64.decode(expense.getInvoiceImage(), 0))
                                        .apply(new RequestOptions().placeholder(R.drawable.default_icon).error(R.drawable.default_icon))
                                        .into(imageView);
                            }
                            dialog.setContentView(imageView);
                            dialog.show();
                        }
                    });


                } else {
                    // With no image, the listener and any pending Glide request for this view are
                    // cleared first, so a load started for an earlier row cannot later replace the
                    // icon set below.
                    holder.expenceImage.setOnClickListener(null);
                    Glide.with(activity.getApplicationContext()).clear(holder.expenceImage);
                    // Trips fall back to a vehicle icon, bike when bikeCar is 1 and car for any
                    // other value; other expenses get default_icon.
                    if (expense.getType() == 2) {
                        if (expense.getBikeCar() == 1) {
                            holder.expenceImage.setImageResource(R.drawable.bike_image);
                        } else {
                            holder.expenceImage.setImageResource(R.drawable.car_image);
                        }

                    } else {
                        holder.expenceImage.setImageResource(R.drawable.default_icon);

                    }
                }

            } else {

                // Mirrors the Base64 branch but loads from the URL, and the tap dialog fetches the
                // URL again rather than reusing the thumbnail.
                if (!expense.getInvoiceImageUrl().isEmpty()) {

                    if (!activity.isFinishing()) {
                        Glide.with(activity.getApplicationContext())
                                .load(expense.getInvoiceImageUrl())
                                .apply(new RequestOptions().placeholder(R.drawable.default_icon).error(R.drawable.default_icon))
                                .into(holder.expenceImage);
                    }

                    holder.expenceImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final Dialog dialog = new Dialog(activity, R.style.AppTheme);
                            dialog.setCancelable(true);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            ImageView imageView = new ImageView(activity);
                            if (!activity.isFinishing()) {
                                Glide.with(activity.getApplicationContext())
                                        .load(expense.getInvoiceImageUrl())
                                        .apply(new RequestOptions().placeholder(R.drawable.default_icon).error(R.drawable.default_icon))
                                        .into(imageView);
                            }
                            dialog.setContentView(imageView);
                            dialog.show();
                        }
                    });

                } else {
                    holder.expenceImage.setOnClickListener(null);
                    Glide.with(activity.getApplicationContext()).clear(holder.expenceImage);
                    if (expense.getType() == 2) {
                        if (expense.getBikeCar() == 1) {
                            holder.expenceImage.setImageResource(R.drawable.bike_image);
                        } else {
                            holder.expenceImage.setImageResource(R.drawable.car_image);
                        }

                    } else {
                        holder.expenceImage.setImageResource(R.drawable.default_icon);

                    }
                }
            }

            // The courier icon is found without ButterKnife in the holder constructor; a tap only
            // shows the courier dialog.
            holder.imageCourier.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showCourierDialog();
                }
            });

            // Opens the details screen keyed by expense id; SINGLE_TOP keeps a details activity
            // already on top from being stacked again. The swipe is closed after launching so the
            // row is shut when the user returns.
            holder.viewForeground.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(activity, ExpenseDetailsNew.class);
                    intent.putExtra("expenseId", expense.getExpenseId());
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    activity.startActivity(intent);

                    holder.swipeRevealLayout.close(true);
                }
            });

            holder.viewBackground.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads back the action code that binding stored as the swipe layout's id;
                    // position is the one captured when this row was bound.
                    showApproveOrRejectDialog(holder.swipeRevealLayout.getId(), position);
                    holder.swipeRevealLayout.close(true);
                }
            });

        }
    }

    /**
     * Exceptions from creating or showing the dialog are swallowed, so a failure here lets the
     * request run without a visible spinner.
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
                if (mProgressDialog.isShowing())
                    mProgressDialog.dismiss();
                // Clears FLAG_NOT_TOUCHABLE on the activity window whether or not it was set, so
                // the screen takes touches again after a request; errors are only printed.
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                mProgressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return expensesList.size();
    }

    // type 1 posts to the approval endpoint, any other type to the claim endpoint
    private void updateExpenseStatus(final int status, final int position, final int type) {

        // With no connection nothing is sent and the user is not told.
        if (NetworkUtil.isConnectedToInternet(activity)) {
            showProgressDialog();
            // Approving a pending row posts approve_status 1 to the approval endpoint, rejecting
            // posts 2 to the same endpoint with the typed reason, and marking as claimed posts 1
            // to the claim endpoint.
            Map<String, String> params = new HashMap<>();
            params.put("company_id", RealmController.getCompanyId());
            params.put("team_lead_id", RealmController.getUserId());
            params.put("expense_id", String.valueOf(expensesList.get(position).getExpenseId()));
            params.put("approve_status", String.valueOf(status));
            // If the stored reason is null, String.valueOf sends the text "null".
            params.put("rejection_comments", String.valueOf(expensesList.get(position).getRejectionReason()));

            // enqueue runs the request off the main thread, and Retrofit on Android delivers the
            // callbacks on the main thread, where the dialog and toast calls must run.
            RestClient.getInstance(activity)
                    .updateExpenseClaim(type == 1 ? "app/update_approve_status" : "app/update_claim_status", params)
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            // Hidden before any parsing so the dialog closes on every response,
                            // including error status codes.
                            hideProgressDialog();
                            if (response.isSuccessful()) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response.body().string());
                                    // optInt gives 0 when "status" is absent or not a number,
                                    // which counts as failure; the message is toasted whether or
                                    // not the status is 1.
                                    int resultCode = jsonObject.optInt("status");
                                    String message = jsonObject.optString("message");

                                    if (resultCode == 1) {
                                        // On success the local item is updated first, then
                                        // ExpenseListActivity is asked to reload all expenses, and
                                        // notifyDataSetChanged redraws the rows already shown.
                                        expensesList.get(position).setApproveStatus(status);

                                        if (activity instanceof ExpenseListActivity) {
                                            ((ExpenseListActivity) activity).getAllExpenses();
                                        }

                                        notifyDataSetChanged();
                                    }

                                    Toast.makeText(activity, message, Toast.LENGTH_LONG).show();

                                } catch (Exception e) {
                                    // A body that cannot be read or is not JSON ends here with no
                                    // toast.
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            // A network failure only closes the progress dialog; nothing is shown
                            // to the user.
                            hideProgressDialog();
                        }
                    });
        }
    }


    /**
     * Reached only from the reject button with status 2; the request goes out with type 1, so a
     * rejection uses the approval endpoint.
     */
    private void addRejectionReason(final int status, final int position) {
        final Dialog dialog = new Dialog(activity, R.style.OverlayTheme);
        dialog.setCancelable(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(activity).inflate(R.layout.comment_dot_popup, null);
        dialog.setContentView(view);
        ImageView closeButton = (ImageView) view.findViewById(R.id.close);
        final EditText editTextReason = (EditText) view.findViewById(R.id.edit_rejection_reason);
        TextInputLayout textInputLayout = (TextInputLayout) view.findViewById(R.id.text_input_layout);
        textInputLayout.setHint(activity.getString(R.string.reason1));
        TextView addButton = (TextView) view.findViewById(R.id.add_button);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank or whitespace-only reason keeps the dialog open with a prompt. Otherwise
                // the untrimmed text is stored on the item before updateExpenseStatus runs,
                // because that call reads it as rejection_comments.
                if (editTextReason.getText().toString().trim().isEmpty()) {
                    Toast.makeText(activity, activity.getString(R.string.enter_reason), Toast.LENGTH_LONG).show();
                } else {
                    expensesList.get(position).setRejectionReason(editTextReason.getText().toString());
                    updateExpenseStatus(status, position, 1);
                    dialog.dismiss();
                }
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * ButterKnife.bind fills the annotated fields in the constructor through the generated binding
     * class; imageCourier is looked up directly.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.swipeLayout)
        SwipeRevealLayout swipeRevealLayout;

        @BindView(R.id.expence_image)
        CircleImageView expenceImage;

        @BindView(R.id.txt_purpose)
        TextView txt_purpose;

        @BindView(R.id.purpose_value)
        TextView purpose_value;

        @BindView(R.id.txt_amount)
        TextView txt_amount;

        @BindView(R.id.destination)
        TextView destination;

        @BindView(R.id.txt_date)
        TextView txt_date;

        @BindView(R.id.txt_status)
        TextView txt_status;

        @BindView(R.id.txtSwipeOption)
        TextView txtSwipeOption;

        ImageView imageCourier;


        @BindView(R.id.bottom_wrapper)
        public LinearLayout viewBackground;
        @BindView(R.id.view_foreground)
        public LinearLayout viewForeground;


        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            imageCourier = (ImageView) view.findViewById(R.id.imageCourier);
        }
    }

    /**
     * The dialog is shown before layoutDismiss is looked up; a tap on that layout closes it.
     */
    private void showCourierDialog() {

        Dialog dialog = new Dialog(activity, R.style.OverlayTheme);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.dailog_expense_courier);

        dialog.show();

        LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.layoutDismiss);


        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
            }
        });

    }


    /**
     * id is the action code from the swipe layout: 1 labels the buttons approve/reject, and 2
     * labels them mark-as-claimed/cancel.
     */
    private void showApproveOrRejectDialog(final int id, final int position) {

        Dialog dialog = new Dialog(activity, R.style.OverlayTheme);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.dialog_approve_reject);

        TextView txtheader = (TextView) dialog.findViewById(R.id.txt_header);
        Button btnApprove = (Button) dialog.findViewById(R.id.button_approve);
        Button btnReject = (Button) dialog.findViewById(R.id.button_reject);

        switch (id) {
            case 1:
                txtheader.setText(activity.getString(R.string.select_approve_reject));
                btnApprove.setText(activity.getString(R.string.approve));
                btnReject.setText(activity.getString(R.string.reject));
                break;
            case 2:
                txtheader.setText(activity.getString(R.string.select_mark_as_claimed));
                btnApprove.setText(activity.getString(R.string.mark_as_claimed));
                btnReject.setText(activity.getString(R.string.cancel));
                break;

            default:
                dialog.dismiss();
                break;
        }

        btnApprove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both codes send status 1; only the type argument differs, choosing the approval
                // endpoint for 1 and the claim endpoint for 2.
                switch (id) {
                    case 1:
                        updateExpenseStatus(1, position, 1);
                        break;
                    case 2:
                        updateExpenseStatus(1, position, 2);
                        break;
                }
                dialog.dismiss();
            }
        });

        btnReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only code 1 rejects, by opening the reason dialog; with code 2 the button reads
                // Cancel and just closes this dialog.
                switch (id) {
                    case 1:
                        addRejectionReason(2, position);
                        break;
                }
                dialog.dismiss();
            }
        });

        // Tapping layoutDismiss closes the dialog without taking any action.
        LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.layoutDismiss);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();

    }

}
