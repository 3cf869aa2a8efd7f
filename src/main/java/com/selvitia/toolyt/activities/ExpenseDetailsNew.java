/*
 * Shows one expense record, lets it be edited and resubmitted while pending, and lets users with
 * the right privileges approve, reject or claim it through the REST client. Records arrive through
 * ExpenseDetailsViewModel's LiveData. Each emission replaces expenseDetail, fills the form in
 * setExpenseDetail, then sets up the status buttons in setUpData, which ends by locking the form.
 * The edit icon toggles isEditable: enableFields unlocks the inputs, and the next tap validates in
 * addExpenceToServer and posts through expensesSubmit. Images handled in onActivityResult are
 * Base64-encoded into strProfileImgBs64, which expensesSubmit sends as invoice_image. After a
 * post, ExpenseListActivity.isExpenseAdded is set and the details are requested again.
 */
package com.selvitia.toolyt.activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvitia.toolyt.ChatFolder.FileCompressor;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.adapters.PayModeSpinnerAdapter;
import com.selvitia.toolyt.adapters.PurposeSpinnerAdapter;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.models.CustomFieldsModel;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.realmDB.tables.ExpensePaymentModesRealm;
import com.selvitia.toolyt.realmDB.tables.ExpensesListRealm;
import com.selvitia.toolyt.realmDB.tables.ExpensesPurposeRealm;
import com.selvitia.toolyt.ui.spinner.CustomSpinner;
import com.selvitia.toolyt.utilities.CircleImageView;
import com.selvitia.toolyt.utilities.Config;
import com.selvitia.toolyt.utilities.GPSService;
import com.selvitia.toolyt.utilities.ImageCompression;
import com.selvitia.toolyt.utilities.NetworkUtil;
import com.selvitia.toolyt.utilities.Utils;
import com.selvitia.toolyt.viewModel.ExpenseDetailsViewModel;

import java.io.ByteArrayOutputStream;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the single spinner listener for both the purpose and payment-mode spinners;
 * onItemSelected tells them apart by view id.
 */
public class ExpenseDetailsNew extends BaseActivity implements AdapterView.OnItemSelectedListener {
    CustomSpinner spinnerPurpose;
    Bitmap imageBitmap;
    LinearLayout dateLayout;
    TextView dateText;
    CircleImageView expenseImage;
    EditText comments;
    EditText amount;
    private CustomSpinner spinnerMode;
    PayModeSpinnerAdapter payModeSpinnerAdapter;
    PurposeSpinnerAdapter purposeSpinnerAdapter;
    ImageView editExpense;
    LinearLayout rejectReasonLayout;
    EditText rejectReason;
    Button btnApprove, btnReject;
    ExpenseDetailsViewModel expenseDetailsViewModel;
    ExpensesListRealm expenseDetail;
    private String paymentModeID;
    private String purposeID;
    /**
     * Lists behind the spinner adapters, copied from ExpenseListActivity's static lists in
     * setExpenseDetail; spinner positions index into them.
     */
    private List<ExpensePaymentModesRealm> expensesModeModels;
    private List<ExpensesPurposeRealm> expensesPurposeModel;
    /**
     * isEditable is true between the first and second tap of the edit icon; while it is true the
     * invoice image opens the picker, otherwise it opens the stored invoice.
     */
    boolean isEditable = false;
    boolean isEditShown = true;
    private String token="";
    /**
     * Base64 JPEG of a newly picked invoice image; it stays empty unless onActivityResult accepts
     * an image, and it is sent as invoice_image.
     */
    private String strProfileImgBs64 = "";
    /**
     * These values are assigned as view ids to the approve and reject buttons in setUpData, so the
     * click listeners can tell which action the current status offers; the reject listener's case
     * labels 2 and 4 match two and four.
     */
    int one=1,two=2,three=3,four=4,five=5,six=6;
    /**
     * Static, so the value is shared across instances; it is 0 when the intent carries no
     * expenseId extra.
     */
    public static int expenseId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.expense_details_activity);

        expenseImage=findViewById(R.id.imageExpenseInvoice);
        editExpense=findViewById(R.id.editExpense);
        btnApprove=findViewById(R.id.btn_approve);
        btnReject=findViewById(R.id.btn_reject);
        if(getIntent()!=null) {
            expenseId = getIntent().getIntExtra("expenseId", 0);
        }
        LinearLayout imageLayout=findViewById(R.id.image_layout);
        imageLayout.setVisibility(View.GONE);
        // In view mode a tap opens the invoice URL as a jpg. In edit mode it starts image
        // selection, and the result comes back through onActivityResult.
        expenseImage.setOnClickListener(v -> {
            if(!isEditable) {
                Utils.showFile(this, "jpg", expenseDetail.getInvoiceImageUrl(), 0);
            }else {
                // Without a camera, the whole screen closes after the toast, not just the picker.
                if(!isDeviceSupportCamera()){
                    Toast.makeText(getApplicationContext(), getString(R.string.camera_not_support), Toast.LENGTH_LONG).show();
                    finish();
                }else{
                    Config.selectImageCompressor(ExpenseDetailsNew.this, 0);
                }

            }
        });

        // The date, comment, reject-reason and amount rows share one shape: child 0 is the label
        // and child 1 is the input. These casts depend on that child order.
        dateLayout = (LinearLayout) findViewById(R.id.expense_date_layout);
        TextView dateView = (TextView) dateLayout.getChildAt(0);
        dateView.setText(getString(R.string.expense_date));
        dateText = (TextView) dateLayout.getChildAt(1);
        dateText.setOnClickListener(v -> Config.showDatePicker(ExpenseDetailsNew.this, dateText, 0, Calendar.getInstance().getTimeInMillis()));

        LinearLayout commentsLayout = (LinearLayout) findViewById(R.id.comments_layout);
        TextView commentHeader = (TextView) commentsLayout.getChildAt(0);
        commentHeader.setText(getString(R.string.comment));
        comments = (EditText) commentsLayout.getChildAt(1);
         rejectReasonLayout = (LinearLayout) findViewById(R.id.reject_reason_layout);
        TextView reason = (TextView) rejectReasonLayout.getChildAt(0);
        reason.setText(getString(R.string.rejection_reason));
        rejectReason = (EditText) rejectReasonLayout.getChildAt(1);

        LinearLayout amountLayout = (LinearLayout) findViewById(R.id.amount_layout);
        TextView amountText = (TextView) amountLayout.getChildAt(0);
        amountText.setText(getString(R.string.amount));
        amount = (EditText) amountLayout.findViewById(R.id.selectedText);
        // Number input keeps the keyboard numeric; the text is later sent trimmed as the amount
        // parameter.
        amount.setInputType(InputType.TYPE_CLASS_NUMBER);

        spinnerPurpose = (CustomSpinner) findViewById(R.id.purpose);
        spinnerMode = (CustomSpinner) findViewById(R.id.mode_of_pay);

        spinnerPurpose.setOnItemSelectedListener(this);
        spinnerMode.setOnItemSelectedListener(this);
        customFieldsLayout = findViewById(R.id.custom_fields);
        mLayoutInflater = LayoutInflater.from(this);

        // Marks these three labels as required; addExpenceToServer enforces them together with
        // purpose and payment mode.
        Config.setMandatory(true, commentHeader);
        Config.setMandatory(true, amountText);
        Config.setMandatory(true, dateView);


        if (getIntent() != null) {
            // Optional JSON copy of the record passed in by the caller, parsed with Gson into
            // expenseDetail before any LiveData value arrives.
            String expensesDetail = getIntent().getStringExtra("Expenses_details");
            if (expensesDetail != null && !expensesDetail.isEmpty()) {
                expenseDetail = new Gson().fromJson(expensesDetail, ExpensesListRealm.class);

            }
        }
        // ViewModelProviders scopes the ViewModel to this activity, so it is kept across
        // configuration changes.
        expenseDetailsViewModel=ViewModelProviders.of(this).get(ExpenseDetailsViewModel.class);
        // Each non-null emission re-renders the screen. setExpenseDetail fills the inputs and
        // spinners first, then setUpData sets the buttons and locks the form. A null emission only
        // hides the progress dialog.
        expenseDetailsViewModel.getExpenseDetails().observe(this, new Observer<ExpensesListRealm>() {
            @Override
            public void onChanged(ExpensesListRealm expensesListRealm) {
                hideProgressDialog();
                if (expensesListRealm!=null){
                    expenseDetail=new ExpensesListRealm();
                    // The freshly created instance is replaced at once, so expenseDetail ends up
                    // pointing at the emitted object itself.
                    expenseDetail=expensesListRealm;
                    setExpenseDetail();
                    setUpData();
                    hideProgressDialog();
                }
            }
        });
        ImageView ivBack=findViewById(R.id.iv_checkin_back);
        ivBack.setOnClickListener(v -> finish());

        // The first tap unlocks the form and shows a done icon. The second tap clears isEditable,
        // runs validation and submission, and relocks the form whether or not validation passed,
        // so correcting an invalid entry means tapping edit again.
        editExpense.setOnClickListener(v -> {
            //Edit expense
            if(!isEditable) {
                enableFields();
                editExpense.setImageResource(R.drawable.ic_done_white_24dp);
                isEditable=true;
            }else {
                isEditable=false;
                addExpenceToServer();
                editExpense.setImageResource(R.drawable.ic_leads_edit);
                disableFields();
            }
        });

    }

    /**
     * Picks the buttons from expenseStatus. 0 shows Approve and Reject for approvers, and
     * otherwise a non-clickable Pending label. 1 shows Claim only with the claim privilege. 2
     * shows Claimed. 3 shows Rejected plus the rejection reason row. Other values leave the
     * buttons as they were.
     */
    private void setUpData() {
        if (expenseDetail.getExpenseStatus()==0){
            if (RealmController.getPrivileges().isExpenseApprove()){
                btnApprove.setVisibility(View.VISIBLE);
                // Reassigning the view id lets the click listeners below branch on the action that
                // was set up here.
                btnApprove.setId(one);
                btnApprove.setText(R.string.approve);
                btnApprove.setBackgroundResource(R.drawable.bg_calender);
                btnApprove.setTextColor(Color.WHITE);
                btnApprove.setClickable(true);
                btnReject.setVisibility(View.VISIBLE);
                btnReject.setText(R.string.reject);
                btnReject.setBackgroundResource(R.drawable.outer_line_red);
                btnReject.setTextColor(Color.parseColor("#f4535a"));
                btnReject.setClickable(true);
                btnReject.setId(two);
            }else{
                btnApprove.setVisibility(View.GONE);
                btnReject.setText(R.string.pending);
                btnReject.setBackgroundResource(R.drawable.yellow_rounded_bg);
                btnReject.setTextColor(Color.WHITE);
                btnReject.setVisibility(View.VISIBLE);
                btnReject.setClickable(false);
            }

        }else if (expenseDetail.getExpenseStatus()==1)
        {
            btnApprove.setVisibility(View.GONE);
            btnApprove.setId(three);
            btnReject.setVisibility(View.GONE);
            // Status 1 first hides both buttons, then turns the reject button into Claim with id
            // four only for users allowed to claim.
            if(RealmController.getPrivileges().isExpenseClaim()) {
                btnReject.setVisibility(View.VISIBLE);
                btnReject.setText(R.string.claim);
                btnReject.setBackgroundResource(R.drawable.background_group_admin);
                btnReject.setTextColor(Color.parseColor("#1FAF45"));
                btnReject.setId(four);
            }else
                btnReject.setVisibility(View.GONE);

        }else if(expenseDetail.getExpenseStatus()==2)
        {
            btnReject.setVisibility(View.VISIBLE);
            btnReject.setText(R.string.claimed);
            btnApprove.setVisibility(View.GONE);
            btnReject.setBackgroundResource(R.drawable.green_rounded_bg);
            btnReject.setTextColor(Color.WHITE);
            btnReject.setId(five);
        }else if (expenseDetail.getExpenseStatus()==3){
            btnApprove.setVisibility(View.GONE);
            btnReject.setVisibility(View.VISIBLE);
            btnReject.setClickable(false);
            btnReject.setText(R.string.rejected);
            btnReject.setBackgroundResource(R.drawable.red_rounded_bg);
            btnReject.setTextColor(Color.WHITE);
            btnReject.setId(six);
            rejectReasonLayout.setVisibility(View.VISIBLE);
        }

        // Only id one triggers approval: updateExpenseStatus(1,1) posts approve_status 1 to the
        // approve endpoint.
        btnApprove.setOnClickListener(v -> {
            if (btnApprove.getId()==one){
                updateExpenseStatus(1,1);
            }
        });

        // Id two opens the rejection dialog, which later posts approve_status 2 to the approve
        // endpoint. Id four posts approve_status 1 to the claim endpoint, but only while
        // claimStatus is 0. Ids five and six do nothing.
        btnReject.setOnClickListener(v -> {
            int id=btnReject.getId();
            switch (id){
                case 2: {
                    addRejectionReason(2);
                    break;
                }
                case 4: {
                    if (RealmController.getPrivileges().isExpenseClaim() && expenseDetail.getClaimStatus()==0){
                        updateExpenseStatus(1,2);
                    }
                    break;
                }

            }
        });

        // Editing is only offered for pending expenses that are not of type 2
        if (expenseDetail.getType()==2 ||  expenseDetail.getExpenseStatus() != 0){
            editExpense.setVisibility(View.GONE);
        }else{
            editExpense.setClickable(true);
            editExpense.setVisibility(View.VISIBLE);
        }
        // Every render ends with the form locked; editing starts again only through the edit icon.
        disableFields();
    }
    /**
     * Shows the progress dialog and reads the ViewModel's current value; the observer hides the
     * dialog again when an emission arrives.
     */
    public void getMyExpensesDetails() {
        showProgressDialog();
        expenseDetailsViewModel.getExpenseDetails().getValue();
    }
    /**
     * Unlocks the inputs and dims and disables both status buttons, so approve, reject or claim
     * can't fire while there are unsaved edits. The rejection reason stays read-only in both
     * modes.
     */
    public void enableFields() {
        dateText.setEnabled(true);
        comments.setEnabled(true);
        amount.setEnabled(true);
        spinnerPurpose.setClickable(true);
        spinnerPurpose.setEnabled(true);
        spinnerMode.setClickable(true);
        spinnerMode.setEnabled(true);
        dateLayout.setClickable(true);
        btnApprove.setAlpha(0.5f);
        btnReject.setAlpha(0.5f);
        btnApprove.setEnabled(false);
        btnReject.setEnabled(false);
        rejectReason.setEnabled(false);
        Config.enableDisableView(this, customFieldsLayout, true);
    }

    /**
     * Mirror of enableFields: locks the inputs and restores the status buttons to full opacity and
     * enabled.
     */
    public void disableFields() {
        dateText.setEnabled(false);
        comments.setEnabled(false);
        amount.setEnabled(false);
        spinnerPurpose.setClickable(false);
        spinnerPurpose.setEnabled(false);
        spinnerMode.setClickable(false);
        spinnerMode.setEnabled(false);
        dateLayout.setClickable(false);
        btnApprove.setAlpha(1f);
        rejectReason.setEnabled(false);
        btnReject.setAlpha(1f);
        btnApprove.setEnabled(true);
        btnReject.setEnabled(true);
        Config.enableDisableView(this, customFieldsLayout, false);
    }

    /**
     * Fills every input from expenseDetail; a null record leaves the form untouched. The spinner
     * lists come from ExpenseListActivity's static fields, so they must be loaded there before
     * this runs.
     */
    public void setExpenseDetail() {
        if (expenseDetail != null) {
            expensesModeModels = ExpenseListActivity.expensesModeModels;
            expensesPurposeModel = ExpenseListActivity.expensesPurposeModel;
            // Custom fields are stored on the record as a JSON string. Gson decodes it into a list
            // of CustomFieldsModel, and setCustomFields renders that list into customFieldsLayout.
            customFields = new Gson().fromJson(expenseDetail.getCustomFields(), new TypeToken<List<CustomFieldsModel>>() {
            }.getType());
            setCustomFields();

            purposeSpinnerAdapter = new PurposeSpinnerAdapter(this, expensesPurposeModel);
            spinnerPurpose.setAdapter(purposeSpinnerAdapter);
            spinnerPurpose.setHint(getString(R.string.purpose));

            if (expenseDetail.getPurposeType() != null && !expenseDetail.getPurposeType().isEmpty()) {
                // Selects the entry by matching purposeType text. The loop never breaks, so when
                // two entries share the same text the later index is selected.
                for (int i = 0; i < expensesPurposeModel.size(); i++) {
                    if (expenseDetail.getPurposeType().equals(expensesPurposeModel.get(i).getPurposeType())) {
                        spinnerPurpose.setSelection(i);
                    }
                }
            }


            payModeSpinnerAdapter = new PayModeSpinnerAdapter(this, expensesModeModels);
            spinnerMode.setAdapter(payModeSpinnerAdapter);
            spinnerMode.setHint(getString(R.string.payment_mode));

            if (expenseDetail.getPayModeType() != null && !expenseDetail.getPayModeType().isEmpty()) {
                // Same matching for payment mode, by payModeType text; here too the last match
                // wins.
                for (int i = 0; i < expensesModeModels.size(); i++) {
                    if (expenseDetail.getPayModeType().equals(expensesModeModels.get(i).getPayModeType())) {
                        spinnerMode.setSelection(i);
                    }
                }
            }

            dateText.setText(expenseDetail.getExpenseDate());
            comments.setText(expenseDetail.getComment());
            rejectReason.setText(""+expenseDetail.getRejectionReason());
            amount.setText(String.valueOf(expenseDetail.getAmount()));

            // baseFlag 0 means the invoice is held inline as Base64 and is decoded to bytes for
            // Glide; any other value loads invoiceImageUrl. Empty data or a finishing activity
            // falls back to the default icon.
            if (expenseDetail.getBaseFlag() == 0) {
                if (!expenseDetail.getInvoiceImage().isEmpty() && !isFinishing()) {
                    Glide.with(getApplicationContext()).load(Base64.decode(expenseDetail.getInvoiceImage(), Base64.DEFAULT)).apply(new RequestOptions().placeholder(R.drawable.default_icon).error(R.drawable.default_icon)).into(expenseImage);
                } else {
                    expenseImage.setImageResource(R.drawable.default_icon);
                }
            } else {
                if (!expenseDetail.getInvoiceImageUrl().isEmpty() && !isFinishing()) {
                    Glide.with(getApplicationContext()).load(expenseDetail.getInvoiceImageUrl()).apply(new RequestOptions().placeholder(R.drawable.default_icon).error(R.drawable.default_icon)).into(expenseImage);
                } else {
                    expenseImage.setImageResource(R.drawable.default_icon);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // For request code 105 the image arrives as a Uri. When the Uri is absent, the Bitmap in
        // the data extra is saved through Config.getImageUri to get one.
        if (requestCode == 105) {
            if (resultCode == RESULT_OK) {
                Uri uri = data.getData();
                if (uri == null) {
                    Bitmap photo = (Bitmap) data.getExtras().get("data");
                    try {
                        uri = Config.getImageUri(this, photo);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                ImageCompression imageCompression = new ImageCompression(this);
                // Scales the image to at most 1024 by 1024 before it is re-encoded; an empty
                // returned path skips the update entirely.
                String imagePath = imageCompression.compressImage(String.valueOf(uri), 1024.0f, 1024.0f);
                if (!imagePath.isEmpty()) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    try {
                        //  Reading bitmap image
                        imageBitmap = BitmapFactory.decodeFile(imagePath, options);
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                        byte[] imageBytes = baos.toByteArray();
                        // The size is whole kilobytes by integer division, and only values under
                        // 2048 are accepted. For example, 1,500,000 bytes gives 1464 and is kept;
                        // 3,000,000 bytes gives 2929, so the toast shows and the previous image
                        // remains.
                        int size = (imageBytes.length / 1024);
                        if (size < 2048) {
                            strProfileImgBs64 = Base64.encodeToString(imageBytes, Base64.DEFAULT);
                            expenseImage.setImageBitmap(imageBitmap);
                        } else {
                            // Image is too big
                            Toast.makeText(this, getString(R.string.image_is_too_big), Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (requestCode == 12123) {
            // Request code 12123 compresses mPhotoFile, re-encodes it at JPEG quality 90 and
            // applies the same 2048 KB limit. A result other than OK leaves the current image as
            // it is.
            try {
                mCompressor = new FileCompressor(this);
                if (resultCode == RESULT_OK) {
                    try {
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();

                        imageBitmap = mCompressor.compressToBitmap(mPhotoFile);
                        imageBitmap.compress(Bitmap.CompressFormat.JPEG, 90, baos);

                        byte[] imageBytes = baos.toByteArray();
                        int size = (imageBytes.length / 1024);
                        if (size < 2048) {
                            strProfileImgBs64 = Base64.encodeToString(imageBytes, Base64.DEFAULT);
                            expenseImage.setImageBitmap(imageBitmap);
                        } else {
                            Toast.makeText(this, getString(R.string.image_is_too_big), Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        Log.e("ErrorCam", e.getMessage());
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                Utils.customErrorLog(e);
            }
        }
        // The superclass call runs after either branch has handled the result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Checks connectivity, then date, purpose, comment, amount, payment mode and custom fields, in
     * that order. The first failure focuses that field and shows a toast, and only a fully valid
     * form reaches expensesSubmit. Spinner position 0 counts as nothing selected.
     */
    private void addExpenceToServer() {
        if (GPSService.isInternetAvailable(this)) {
            if (!dateText.getText().toString().trim().isEmpty()) {
                if (spinnerPurpose.getSelectedItemPosition() != 0) {
                    if (!comments.getText().toString().trim().isEmpty()) {
                        if (!amount.getText().toString().trim().isEmpty()) {
                            if (spinnerMode.getSelectedItemPosition()!=0){
                                // A false result from validCustomFields stops submission without
                                // any toast from this method.
                                if(validCustomFields())
                                expensesSubmit();

                            }else{
                                spinnerMode.requestFocus();
                                Toast.makeText(this,getString(R.string.please_select)+" "+getString(R.string.payment_mode),Toast.LENGTH_LONG).show();
                            }
                        } else {
                            amount.requestFocus();
                            Toast.makeText(this, getString(R.string.add_mount), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        comments.requestFocus();
                        Toast.makeText(this, getString(R.string.please_add_comment), Toast.LENGTH_LONG).show();
                    }
                } else {
                    spinnerPurpose.requestFocus();
                    Toast.makeText(this, getString(R.string.please_select_purpose), Toast.LENGTH_LONG).show();
                }
            } else {
                dateText.requestFocus();
                Toast.makeText(this, getString(R.string.please_select_date), Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(this, R.string.enable_internet_and_retry, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {
        // The view id decides which id field is updated, and the adapter item at position i
        // supplies the id.
        int viewId = adapterView.getId();
        if (viewId == R.id.purpose) {
            purposeID = String.valueOf(purposeSpinnerAdapter.getItem(i).getId());
        } else if (viewId == R.id.mode_of_pay) {
            paymentModeID = String.valueOf(payModeSpinnerAdapter.getItem(i).getId());
        }
    }

    private void expensesSubmit() {
        showProgressDialog();
        // The ternary mixes a long and a String, so String.valueOf gets either the id or an empty
        // string. A selected id of 7 sends "7"; an id of 0 or below sends "".
        String purpose= String.valueOf(spinnerPurpose.getSelectedItemId()> 0 ? spinnerPurpose.getSelectedItemId() : "");
        String payModeType= String.valueOf(spinnerMode.getSelectedItemId()>0 ? spinnerMode.getSelectedItemId() : "");
        String date = dateText.getText().toString().trim();
        String comment = comments.getText().toString().trim();
        String expenceAmount = amount.getText().toString().trim();
        Map<String, String> params = new HashMap<>();
        params.put("_token", token);
        params.put("company_id", RealmController.getCompanyId());
        params.put("user_id", RealmController.getUserId());
        params.put("expense_id",String.valueOf(expenseDetail.getExpenseId()));
        params.put("amount", expenceAmount);
        params.put("purpose_id", purpose);
        params.put("pay_mode_id", payModeType);
        params.put("comment", comment);
        // This is still empty unless a new image was accepted in onActivityResult.
        params.put("invoice_image", strProfileImgBs64);
        params.put("date", date);
        // Pairs the i-th custom field model with the i-th child of customFieldsLayout, so the
        // children must stay in the same order as customFields. putAll lets a later field
        // overwrite an earlier key with the same name.
        if (customFields != null) {
            int count = 0;
            for (int i = 0; i < customFields.size(); i++) {
                CustomFieldsModel model = customFields.get(i);
                View layout = customFieldsLayout.getChildAt(count);
                params.putAll(getFieldValues(layout, model));
                count++;
            }
        }
        Call<ResponseBody> responseBodyCall = RestClient.getInstance(this).updateExpenseDetails(params);
        responseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                hideProgressDialog();
                // Only status 1 in the JSON body counts as success: it flags ExpenseListActivity
                // to reload and requests the details again, while any other status just shows the
                // server message. A non-2xx response or a network failure only hides the progress
                // dialog.
                if(response.isSuccessful()){
                    try {
                        JSONObject objResponse=new JSONObject(response.body().string());
                        String errorMessage=objResponse.optString("message");
                        int status=objResponse.optInt("status");
                        if(status==1) {
                            ExpenseListActivity.isExpenseAdded = true;
                            Toast.makeText(getApplicationContext(), errorMessage, Toast.LENGTH_LONG).show();
                            getMyExpensesDetails();
                        }
                        else
                            Toast.makeText(getApplicationContext(), errorMessage, Toast.LENGTH_LONG).show();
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
     * status becomes approve_status. claim picks the endpoint: 1 uses the approve endpoint and any
     * other value uses the claim endpoint. rejection_comments is read from expenseDetail, so
     * addRejectionReason stores the typed reason there before calling. With no connection the
     * method returns without feedback.
     */
    private void updateExpenseStatus(int status, int claim) {
        if (NetworkUtil.isConnectedToInternet(this)){
            showProgressDialog();
            Map<String, String> params = new HashMap<>();
            params.put("company_id", RealmController.getCompanyId());
            params.put("team_lead_id", RealmController.getUserId());
            params.put("expense_id", String.valueOf(expenseDetail.getExpenseId()));
            params.put("approve_status", String.valueOf(status));
            params.put("rejection_comments", String.valueOf(expenseDetail.getRejectionReason()));

            String url=claim==1?"app/update_approve_status":"app/update_claim_status";
            RestClient.getInstance(ExpenseDetailsNew.this).updateExpenseClaim(url, params).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    hideProgressDialog();
                    // Unlike expensesSubmit, every parsed response shows its message, flags the
                    // list for reload and requests the details again, whatever the status field
                    // holds.
                    if (response.isSuccessful()) {
                        try {
                            int status = 0;
                            String message = "";
                            JSONObject jsonObj = new JSONObject(response.body().string());
                            status = jsonObj.optInt("status");
                            message = jsonObj.optString("message");
                            ExpenseListActivity.isExpenseAdded=true;
                            Toast.makeText(ExpenseDetailsNew.this, message, Toast.LENGTH_LONG).show();
                            getMyExpensesDetails();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    hideProgressDialog();
                }
            });}

    }

    /**
     * Shows pictureUrl in a full-screen dialog with a close icon; an empty url shows the default
     * icon instead.
     */
    private void dialogExpenseImage(String pictureUrl) {
        Dialog dialog = new Dialog(this, R.style.OverlayTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_bill_image);
        ImageView imageView = dialog.findViewById(R.id.imageClosePopup);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }

        });
        ImageView img_invoice = (ImageView) dialog.findViewById(R.id.imageSource);
        if (!pictureUrl.isEmpty()) {
            Glide.with(this).load(pictureUrl).apply(new RequestOptions().placeholder(R.drawable.default_icon).error(R.drawable.default_icon)).into(img_invoice);
        } else {
            img_invoice.setImageResource(R.drawable.default_icon);
        }
        dialog.show();
    }

    /**
     * Add dialog box for adding reasons
     *
     * @param status approve status sent with the rejection
     */

    private void addRejectionReason(int status) {
        // An empty reason keeps the dialog open with a toast. Otherwise the reason is stored on
        // expenseDetail, the status update is posted and the dialog closes; getMyExpensesDetails
        // runs right after enqueueing, before the server answers.
        final Dialog dialog = new Dialog(this, R.style.OverlayTheme);
        dialog.setCancelable(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.comment_dot_popup, null);
        dialog.setContentView(view);
        EditText editTextReason = (EditText) view.findViewById(R.id.edit_rejection_reason);
        ImageView close = (ImageView) view.findViewById(R.id.close);
        TextView addButton = (TextView) view.findViewById(R.id.add_button);
        TextInputLayout inputLayout = (TextInputLayout) view.findViewById(R.id.text_input_layout);

        inputLayout.setHint(getString(R.string.reason1));

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a completely empty field is refused; text made only of whitespace passes.
                if (editTextReason.getText().toString().isEmpty()) {
                    Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.enter_reason), Toast.LENGTH_LONG).show();
                } else {
                    expenseDetail.setRejectionReason(editTextReason.getText().toString());
                    updateExpenseStatus(status, 1);
                    ExpenseListActivity.isExpenseAdded=true;
                    getMyExpensesDetails();
                    dialog.dismiss();
                }

            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });


        dialog.show();
    }


}
