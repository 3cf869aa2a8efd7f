/*
 * Collects one expense (date, purpose, comment, amount, payment mode, an optional receipt photo
 * and server-defined custom fields) and posts it to the server. onCreate finds most inputs by
 * child position inside included layouts, then getExpenseDetail fetches the purposes, payment
 * modes and custom field definitions that fill the form; if that fetch fails the screen closes. A
 * chosen photo arrives through onActivityResult and is kept as Base64 JPEG text. Saving from the
 * menu or from the back dialog goes through addExpenceToServer, and the canAdd flag blocks a
 * second request until the previous request's callback clears it.
 */
package com.selvitia.toolyt.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvitia.toolyt.ChatFolder.FileCompressor;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.adapters.PayModeSpinnerAdapter;
import com.selvitia.toolyt.adapters.PurposeSpinnerAdapter;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.apiResponseModels.ExpensesModel;
import com.selvitia.toolyt.models.CustomFieldsModel;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.realmDB.tables.ExpensePaymentModesRealm;
import com.selvitia.toolyt.realmDB.tables.ExpensesPurposeRealm;
import com.selvitia.toolyt.ui.spinner.CustomSpinner;
import com.selvitia.toolyt.utilities.Config;
import com.selvitia.toolyt.utilities.GPSService;
import com.selvitia.toolyt.utilities.ImageCompression;
import com.selvitia.toolyt.utilities.Utils;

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

public class ExpenseAddActivity extends BaseActivity implements AdapterView.OnItemSelectedListener {
    TextView dateText;
    EditText comments;
    EditText amount;
    CustomSpinner spinnerPurpose;
    CustomSpinner spinnerMode;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    ImageView imageviewInfo;
    PurposeSpinnerAdapter purposeSpinnerAdapter;
    PayModeSpinnerAdapter payModeSpinnerAdapter;
    ImageView userImg;
    Bitmap imageBitmap;
    private List<ExpensesPurposeRealm> expensesPurposeModel;
    private List<ExpensePaymentModesRealm> expensesModeModels;
    private String purposeID;
    private String paymentModeID;
    /**
     * Sent as the _token field in both requests. It starts empty and the shown code never assigns
     * it.
     */
    private String token = "";
    /**
     * Base64 text of the accepted receipt image. It stays empty, and is sent empty, when no image
     * was accepted.
     */
    private String strProfileImgBs64 = "";
    /**
     * Submission guard. It is cleared just before a submit request and set again on every callback
     * path, so repeated taps while a request is in flight do nothing.
     */
    private boolean canAdd = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expense_add);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.title_activity_expenses_add));
        LinearLayout imgLayout = findViewById(R.id.image_layout);
        // These lookups depend on the included layout's child order. Child 0 is the label; child 1
        // is a LinearLayout whose first child is a RelativeLayout holding the photo (0) and the
        // info icon (1). Reordering that XML makes these casts throw ClassCastException.
        TextView textView = (TextView) imgLayout.getChildAt(0);
        textView.setText(getString(R.string.expense_image));
        RelativeLayout rlImageView = (RelativeLayout) ((LinearLayout) imgLayout.getChildAt(1)).getChildAt(0);
        userImg = (ImageView) rlImageView.getChildAt(0);
        imageviewInfo = (ImageView) rlImageView.getChildAt(1);
        userImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a camera the whole screen closes, not just the picker, so anything
                // already entered is lost.
                if (!isDeviceSupportCamera()) {
                    Toast.makeText(getApplicationContext(), getString(R.string.camera_not_support),
                            Toast.LENGTH_LONG).show();
                    finish();
                } else {
                    // imageCaptureUri is an inherited field and is prepared before the picker
                    // opens. The picked image comes back through onActivityResult.
                    imageCaptureUri = Config.getOutputMediaFileUri(ExpenseAddActivity.this, 1);
                    Config.selectImageCompressor(ExpenseAddActivity.this, 0);
                }
            }
        });

        imageviewInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preview opens only after a photo has been set on the image view.
                if (userImg.getDrawable() != null) {
                    showImageView(userImg.getDrawable(), ExpenseAddActivity.this);
                }
            }
        });

        LinearLayout dateLayout = findViewById(R.id.expense_date_layout);
        TextView txDateLabel = (TextView) dateLayout.getChildAt(0);
        txDateLabel.setText(getString(R.string.expense_date));
        dateText = (TextView) dateLayout.getChildAt(1);

        dateText.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Opens the picker for dateText, passing epoch zero
                                            // and the current time in milliseconds. The text it
                                            // fills in is what addExpenceToServer checks and
                                            // expensesSubmit sends.
                                            Config.showDatePicker(ExpenseAddActivity.this,
                                                    dateText,
                                                    0L,
                                                    Calendar.getInstance().getTimeInMillis());
                                        }
                                    }
        );

        LinearLayout commentLayout = findViewById(R.id.comments_layout);
        TextView txComment = (TextView) commentLayout.getChildAt(0);
        txComment.setText(getString(R.string.comment));
        comments = (EditText) commentLayout.getChildAt(1);

        LinearLayout amountLayout = findViewById(R.id.amount_layout);
        TextView txAmount = ((TextView) amountLayout.getChildAt(0));
        txAmount.setText(getString(R.string.amount));
        // Unlike the other fields, the amount box is found by id. TYPE_CLASS_NUMBER without the
        // decimal flag limits input to digits, so only whole amounts can be typed.
        amount = amountLayout.findViewById(R.id.selectedText);
        amount.setInputType(InputType.TYPE_CLASS_NUMBER);

        spinnerPurpose = findViewById(R.id.purpose);
        spinnerMode = findViewById(R.id.mode_of_pay);

        // Both spinners share this activity as listener, and onItemSelected tells them apart by
        // view id.
        spinnerPurpose.setOnItemSelectedListener(this);
        spinnerMode.setOnItemSelectedListener(this);

        // customFieldsLayout is an inherited field. expensesSubmit reads one child of it per
        // custom field when building the request.
        customFieldsLayout = findViewById(R.id.custom_fields);
        mLayoutInflater = LayoutInflater.from(ExpenseAddActivity.this);

        // Only these three labels get the mandatory mark here. The spinners show theirs through
        // the " *" hints set once the form loads.
        Config.setMandatory(true, txDateLabel);
        Config.setMandatory(true, txComment);
        Config.setMandatory(true, txAmount);
        // The progress dialog stays up until the form request answers, and every outcome of that
        // request hides it.
        showProgressDialog();
        getExpenseDetail(token);
    }

    /**
     * Builds the request map from the form and posts it. It is called only from
     * addExpenceToServer, after validation and with canAdd already cleared.
     */
    private void expensesSubmit() {
        showProgressDialog();
        String strDate = dateText.getText().toString().trim();
        String strComment = comments.getText().toString().trim();
        String strAmount = amount.getText().toString().trim();
        Map<String, String> map = new HashMap<>();
        map.put("_token", token);
        map.put("company_id", RealmController.getCompanyId());
        map.put("user_id", RealmController.getUserId());
        map.put("amount", strAmount);
        // The ternary yields either a long id or an empty string. An unselected spinner (id 0 or
        // below) therefore sends purpose_id as empty text, while id 7 sends "7".
        map.put("purpose_id", String.valueOf(spinnerPurpose.getSelectedItemId() > 0 ? spinnerPurpose.getSelectedItemId() : ""));
        map.put("pay_mode_id", String.valueOf(spinnerMode.getSelectedItemId() > 0 ? spinnerMode.getSelectedItemId() : ""));
        map.put("comment", strComment);
        map.put("invoice_image", strProfileImgBs64);
        map.put("date", strDate);
        // Custom field i is read from child i of customFieldsLayout, so the layout must hold one
        // child per entry of customFields, in the same order. putAll lets a custom field key
        // overwrite a standard key of the same name.
        int fieldCount = 0;
        if (customFields != null) {
            for (int i = 0; i < customFields.size(); i++) {
                CustomFieldsModel customFieldsModel = customFields.get(i);
                map.putAll(getFieldValues(customFieldsLayout.getChildAt(fieldCount), customFieldsModel));
                fieldCount++;
            }
        }
        Call<ResponseBody> bodyCall = RestClient.getInstance(this).createExpense(map);
        bodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                hideProgressDialog();
                // Success needs both an HTTP 2xx and status 1 in the JSON body. Any other status
                // only shows the server's message and keeps the form open for correction.
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        int status = jsonObject.optInt("status");
                        String message = jsonObject.optString("message");
                        if (status == 1) {
                            Toast.makeText(ExpenseAddActivity.this, message, Toast.LENGTH_SHORT).show();
                            // Raises a static flag on ExpenseListActivity before closing this
                            // screen.
                            ExpenseListActivity.isExpenseAdded = true;
                            finish();
                        } else {
                            Toast.makeText(ExpenseAddActivity.this, message, Toast.LENGTH_SHORT).show();
                        }
                        canAdd = true;
                    } catch (Exception e) {
                        canAdd = true;
                        e.printStackTrace();
                        Toast.makeText(ExpenseAddActivity.this, "Could not read the server response", Toast.LENGTH_LONG).show();
                    }
                } else {
                    // On an HTTP error the dialog closes and the form can be submitted again, with
                    // no message shown.
                    canAdd = true;
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                // A network failure also re-enables submission without telling the user.
                canAdd = true;
                hideProgressDialog();
            }
        });
    }

    /**
     * Back always asks first. Save runs the full validation and submit path, which closes the
     * screen only when the server reports status 1. Discard leaves without sending anything.
     */
    public void onBackPressed() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(getString(R.string.save_changes));
        alertDialogBuilder.setMessage(getString(R.string.do_you_want_to_discard_changes));
        alertDialogBuilder
                .setPositiveButton(getString(R.string.save),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                                addExpenceToServer();
                            }
                        });

        alertDialogBuilder.setNegativeButton(getString(R.string.discard), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                // Calls the default back handling directly, bypassing this override, so the dialog
                // does not open again.
                ExpenseAddActivity.super.onBackPressed();
                finish();
            }
        });
        alertDialogBuilder.show();
    }

    /**
     * Loads the form definition. The two spinner adapters are created only here, once a successful
     * answer arrives.
     */
    public void getExpenseDetail(String token) {
        Map<String, String> map = new HashMap<>();
        map.put("_token", token);
        map.put("company_id", RealmController.getCompanyId());
        map.put("user_id", RealmController.getUserId());
        Call<ExpensesModel> callExpenseForm = RestClient.getInstance(this).getExpenseForm(map);
        callExpenseForm.enqueue(new Callback<ExpensesModel>() {
            @Override
            public void onResponse(@NonNull Call<ExpensesModel> call, @NonNull retrofit2.Response<ExpensesModel> response) {
                if (response.isSuccessful()) {
                    hideProgressDialog();
                    expensesModeModels = response.body().getModes();
                    expensesPurposeModel = response.body().getPurposes();
                    // customFields is assigned before setCustomFields runs, so that call sees the
                    // new definitions.
                    customFields = response.body().getCustomFields();
                    setCustomFields();
                    purposeSpinnerAdapter = new PurposeSpinnerAdapter(ExpenseAddActivity.this,
                            expensesPurposeModel);
                    spinnerPurpose.setAdapter(purposeSpinnerAdapter);
                    spinnerPurpose.setHint("Purpose *");
                    payModeSpinnerAdapter = new PayModeSpinnerAdapter(ExpenseAddActivity.this,
                            expensesModeModels);
                    spinnerMode.setAdapter(payModeSpinnerAdapter);
                    spinnerMode.setHint("Payment mode *");
                } else {
                    // Without the purpose and payment mode lists the form cannot be completed, so
                    // an HTTP error or a network failure closes the screen.
                    hideProgressDialog();
                    finish();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ExpensesModel> call, @NonNull Throwable t) {
                hideProgressDialog();
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent imageReturnedIntent) {
        // Results other than RESULT_OK, such as a cancelled picker, are ignored and leave any
        // earlier image in place.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                case 105:
                    // A picker returns a content Uri. A camera intent without an output file
                    // returns only a thumbnail Bitmap under the "data" extra, which is turned into
                    // a Uri here.
                    Uri uri = imageReturnedIntent.getData();
                    if (uri == null) {
                        Bundle extras = imageReturnedIntent.getExtras();
                        Bitmap selectedImage = (Bitmap) extras.get("data");
                        try {
                            uri = Config.getImageUri(this, selectedImage);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    Log.e("Uri", uri + "");
                    // compressImage is given 1024 for both size limits. An empty returned path
                    // ends handling and leaves the current image unchanged.
                    String imagePath = new ImageCompression(this).compressImage(String.valueOf(uri),
                            1024.0f, 1024.0f);
                    if (imagePath.isEmpty()) {
                        return;
                    }
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    try {
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        imageBitmap = BitmapFactory.decodeFile(imagePath, options);
                        // Re-encoding at JPEG quality 100 produces the bytes that are both
                        // size-checked and sent.
                        imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                        byte[] byteArrayImage = bytes.toByteArray();
                        Log.e("Image Size", ":" + imageBitmap.getByteCount() + " : " + byteArrayImage.length);
                        // Integer division by 1024 sets the limit at 2 MiB. For example, 2,097,151
                        // bytes gives 2047 and is accepted, while 2,097,152 gives 2048 and is
                        // rejected with a toast, keeping the previous image.
                        if ((byteArrayImage.length / 1024) < 2048) {
                            // Base64.DEFAULT wraps its output with a line break every 76
                            // characters.
                            strProfileImgBs64 = Base64.encodeToString(byteArrayImage, Base64.DEFAULT);
                            userImg.setImageBitmap(imageBitmap);
                            if (imageviewInfo != null)
                                imageviewInfo.setVisibility(View.VISIBLE);
                        } else {
                            Toast.makeText(this, getString(R.string.image_is_too_big_please_select_a_small_image), Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                // This request code handles the compressor flow, whose photo comes from the
                // inherited mPhotoFile. JPEG quality here is 90, and the same 2 MiB limit applies.
                case 12123:
                    try {
                        mCompressor = new FileCompressor(this);
                        if (resultCode == RESULT_OK) {
                            try {
                                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                                imageBitmap = mCompressor.compressToBitmap(mPhotoFile);
                                imageBitmap.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
                                byte[] byteArrayImage = bytes.toByteArray();

                                if ((byteArrayImage.length / 1024) < 2048) {
                                    strProfileImgBs64 = Base64.encodeToString(byteArrayImage, Base64.DEFAULT);
                                    userImg.setImageBitmap(imageBitmap);
                                    if (imageviewInfo != null)
                                        imageviewInfo.setVisibility(View.VISIBLE);
                                } else {
                                    Toast.makeText(this, getString(R.string.image_is_too_big_please_select_a_small_image), Toast.LENGTH_LONG).show();
                                }
                            } catch (Exception e) {
                                Log.e("ErrorCam", e.getMessage());
                                e.printStackTrace();
                            }
                        }

                    } catch (Exception e) {
                        Utils.customErrorLog(e);
                    }
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_add, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The add action runs the same validation as the Save button in the back dialog. The
        // toolbar's home arrow opens that dialog instead of leaving at once.
        if (id == R.id.action_add) {
            addExpenceToServer();
        }else if (id ==android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Checks connectivity first, then each required field in screen order, and stops at the first
     * gap with a focus change and one toast per tap. For example, an empty comment hides a missing
     * amount until the comment is filled.
     */
    private void addExpenceToServer() {
        if (!GPSService.isInternetAvailable(this)) {
            Toast.makeText(this, R.string.enable_internet_and_retry, Toast.LENGTH_LONG).show();
        } else {
            if (dateText.getText().toString().trim().isEmpty()) {
                dateText.requestFocus();
                Toast.makeText(this, getString(R.string.plase_select_date), Toast.LENGTH_LONG).show();
            } else if (spinnerPurpose.getSelectedItemId() <= 0) {
                spinnerPurpose.requestFocus();
                Toast.makeText(this, getString(R.string.please_select_purpose), Toast.LENGTH_LONG).show();
            } else if (comments.getText().toString().trim().isEmpty()) {
                comments.requestFocus();
                Toast.makeText(this, getString(R.string.pls_add_comment), Toast.LENGTH_LONG).show();
            } else if (amount.getText().toString().trim().isEmpty()) {
                amount.requestFocus();
                Toast.makeText(this, getString(R.string.pls_add_amount), Toast.LENGTH_LONG).show();
            } else if (spinnerMode.getSelectedItemId() <= 0) {
                spinnerMode.requestFocus();
                Toast.makeText(this, getString(R.string.please_select_payment_mode), Toast.LENGTH_LONG).show();
            } else if (validCustomFields() && canAdd) {
                canAdd = false;
                expensesSubmit();
            }
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Both spinners report here, so the parent's view id decides which id field is recorded.
        switch (parent.getId()) {
            case R.id.purpose:
                purposeID = String.valueOf(purposeSpinnerAdapter.getItem(position).getId());
                break;
            case R.id.mode_of_pay:
                paymentModeID = String.valueOf(payModeSpinnerAdapter.getItem(position).getId());
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

}
