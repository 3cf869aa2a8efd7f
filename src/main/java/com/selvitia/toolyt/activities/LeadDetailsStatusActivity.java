/*
 * Builds a status-update form for one lead or customer from field definitions fetched from the
 * server, checks it, and posts the entered values back. onCreate calls getStatusDetails, whose
 * callback keeps the field list, copies it into customFieldsNew, has setCustomFields inflate one
 * view per field through getCustomView, and then runs setSpinners to wire the status type
 * dropdown. Choosing a status type clears the layout and rebuilds it from customFieldsNew, so
 * customFields and the children of customFieldsLayout must stay paired by index. On submit,
 * validCustomFields and isValid check each field against the view at the same index, then
 * changeVisitStatus gathers values with getFieldValues, posts them, and reports the outcome
 * through LeadDetailsActivity's static flags. Several lists are static fields shared with
 * LeadDetailsActivity and ProductPopUp.
 */
package com.selvitia.toolyt.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputType;
import android.util.Base64;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.adapters.ContactsListAdapter;
import com.selvitia.toolyt.adapters.CountrySpinnerAdapter;
import com.selvitia.toolyt.adapters.CustomFieldAdapter;
import com.selvitia.toolyt.adapters.CustomStringAdapter;
import com.selvitia.toolyt.adapters.CustomerSpinnerAdapter;
import com.selvitia.toolyt.adapters.IndustrySpinnerAdapter;
import com.selvitia.toolyt.adapters.LeadStatusSpinnerAdapter;
import com.selvitia.toolyt.adapters.SelectedPhotosAdapter;
import com.selvitia.toolyt.adapters.SelectedPhotosListAdapter;
import com.selvitia.toolyt.adapters.SelectedProductListAdapter;
import com.selvitia.toolyt.adapters.SubReasonSpinnerAdapter;
import com.selvitia.toolyt.adapters.VisitModesAdapter;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.fileExplorer.FileExplorer;
import com.selvitia.toolyt.models.CustomFieldsModel;
import com.selvitia.toolyt.models.CustomModel;
import com.selvitia.toolyt.models.LeadDetailsModel;
import com.selvitia.toolyt.models.PhotosModel;
import com.selvitia.toolyt.models.ProductCategoryModel;
import com.selvitia.toolyt.models.VisitViewCustomer;
import com.selvitia.toolyt.popups.CustomersPopup;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.realmDB.tables.ContactsRealm;
import com.selvitia.toolyt.realmDB.tables.CountryRealm;
import com.selvitia.toolyt.realmDB.tables.CustomersListRealm;
import com.selvitia.toolyt.realmDB.tables.IndustryRealm;
import com.selvitia.toolyt.realmDB.tables.LeadStatusRealm;
import com.selvitia.toolyt.realmDB.tables.ProductsRealm;
import com.selvitia.toolyt.realmDB.tables.VisitModesRealm;
import com.selvitia.toolyt.realmDB.tables.VisitSubReasonRealm;
import com.selvitia.toolyt.ui.AppDialog;
import com.selvitia.toolyt.ui.ExpandableHeightGridview;
import com.selvitia.toolyt.ui.ExpandableHeightListView;
import com.selvitia.toolyt.ui.placePicker.PlaceMapActivity;
import com.selvitia.toolyt.ui.spinner.CustomSpinner;
import com.selvitia.toolyt.ui.spinnerHint.TextViewHintLayout;
import com.selvitia.toolyt.utilities.Config;
import com.selvitia.toolyt.utilities.CurrentLocationFetcher;
import com.selvitia.toolyt.utilities.GPSService;
import com.selvitia.toolyt.utilities.Utils;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LeadDetailsStatusActivity extends AppCompatActivity {
    /**
     * Captured from LeadDetailsActivity's static list when this activity object is created, so a
     * later reassignment of that static is not seen here, while changes made to the same list
     * object are. The dropdown branch for field ids 25 and 35 replaces a null value with an empty
     * list before filtering it by status type.
     */
    List<LeadStatusRealm> leadStatuses = LeadDetailsActivity.leadStatuses;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    LinearLayout timePickerLayout;

    int locationCheck = 0;

    LinearLayout stageLayout;

    TextView noInternetText;
    @BindView(R.id.txt_nothing_show)
    TextView txt_nothing_to_show;

    TextView submitButton;

    LinearLayout addDocumentsLayout;
    ExpandableHeightGridview documentsList;
    SelectedPhotosListAdapter selectedDocumentsListAdapter;
    TextView addDocuments;

    LinearLayout addPhototsLayout;
    RecyclerView photosList;
    SelectedPhotosAdapter selectedPhotosAdapter;
    TextView addPhotos;

    /**
     * Output location for the next camera capture. The customer image, photo, document and selfie
     * pickers each refresh it from Config.getOutputMediaFileUri when tapped, and the selfie picker
     * passes it straight to Config.captureImage.
     */
    Uri imageCaptureUri;
    LayoutInflater mLayoutInflater;
    Dialog mProgressDialog;

    /**
     * Modes offered by the extra spinner that the switch field with id 59 adds; the switch shows
     * that spinner and attaches its adapter only when this list exists and has entries.
     */
    List<VisitModesRealm> visitModes;
    CustomSpinner visitModeSpinner;
    VisitModesAdapter visitModesAdapter;

    LinearLayout datePickerLayout;

    CustomSpinner leadStatusSpinner;
    LeadStatusSpinnerAdapter leadStatusSpinnerAdapter;
    CustomSpinner statusTypeSpinner;

    CountrySpinnerAdapter countrySpinnerAdapter;
    List<CountryRealm> countries;
    CustomSpinner countrySpinner;
    CustomSpinner stateSpinner;
    CustomSpinner districtSpinner;
    CustomSpinner areaSpinner;

    IndustrySpinnerAdapter industrySpinnerAdapter;
    List<IndustryRealm> industries;
    CustomSpinner industrySpinner;
    CustomSpinner industryTypeSpinner;
    CustomSpinner categorySpinner;

    /**
     * Static pool of sub reasons. When the dropdown with id 74 changes, entries whose getId()
     * equals the chosen reason's id are copied into the sub reason dropdown behind a placeholder
     * row.
     */
    public static List<VisitSubReasonRealm> subReasons = new ArrayList<>();
    CustomSpinner chooseSubReason;
    CustomSpinner chooseReason;
    CustomSpinner chooseOpportunityStage;
    CustomSpinner chooseOpportunity;
    CustomSpinner chooseContact;

    CustomSpinner assignedToSpinner;
    /**
     * Static list of contacts entered through the contacts field. It is replaced by a new empty
     * list every time a type-18 view is built, so contacts added before a status type change
     * rebuilds the form are dropped. isValid requires at least one when the field has status 2,
     * and getFieldValues sends each contact under indexed contact_* keys.
     */
    public static List<ContactsRealm> contacts = new ArrayList<>();
    ContactsListAdapter contactsListAdapter;

    LinearLayout addProductLayout;
    LinearLayout addProductFullLayout;
    TextView addProductText;
    ExpandableHeightGridview productsList;
    /**
     * Static product catalogue and selection. showProductPopup hands both lists to ProductPopUp by
     * reference; the add-product tap opens the popup only when leadProducts is non-null and
     * non-empty, and getFieldValues sends each selected product's id and sub product id at the
     * same index.
     */
    public static List<ProductsRealm> leadProducts;
    public static List<ProductsRealm> selectedProducts;
    List<ProductCategoryModel> productCategories;
    SelectedProductListAdapter selectedProductListAdapter;

    LinearLayout customFieldsLayout;

    EditText fullName;
    EditText companyName;
    TextView address;
    EditText comments;
    EditText expectedValue;

    /**
     * Customers used by the type-19 field to show the name matching customerId; while the list is
     * empty no name is written into the customer text.
     */
    List<CustomersListRealm> customers = new ArrayList<>();
    TextView chooseCustomer;
    CustomerSpinnerAdapter customerSpinnerAdapter;
    CustomSpinner customerSpinner;

    /**
     * Per-customer entries consulted during preselection: the entry whose customer id equals
     * customerId supplies the status type and lead status to select. While the list is null those
     * overrides are skipped.
     */
    List<VisitViewCustomer> visitNewVisitCustomer;

    ImageView addCustomerImage;
    ImageView selfieImage;
    ImageView imageViewInfo;

    /**
     * Static photo and document selections. Each entry's getBase64Photo() is posted under the
     * field's variable name plus an index, and isValid counts the entries for required type-10 and
     * type-11 fields.
     */
    public static List<PhotosModel> selectedPhotos;
    public static List<PhotosModel> selectedDocuments;

    /**
     * Last position delivered to getLocation's listener; null when the fetcher reported no
     * position.
     */
    Location mCurrentLocation;
    boolean isEdit = false;

    /**
     * Lead statuses of the currently chosen status type, with any entry whose id is -1 placed at
     * index 0 so it shows first in the spinner.
     */
    List<LeadStatusRealm> leadStatuses1;

    /**
     * Sets up the toolbar and the views that exist before the form is built, then starts the
     * fetch; the field views are created later in the getStatusDetails callback, so nothing here
     * can touch them yet.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_lead_status);

        // Binds the toolbar and the nothing-to-show text; it must come after setContentView and
        // before setSupportActionBar, which needs the bound toolbar.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getResources().getString(R.string.status));
        }

        submitButton = findViewById(R.id.submit_button);

        customFieldsLayout = findViewById(R.id.custom_fields);
        previousComments = findViewById(R.id.previous_comment);

        mLayoutInflater = LayoutInflater.from(this);

        // Clears the shared Config.selectedTime so a value left from earlier use is not carried
        // into this screen.
        Config.selectedTime = "";

        // Seeds customerId from the details screen; a non-zero value locks the customer picker and
        // enables the visitNewVisitCustomer matches used for preselection.
        customerId = LeadDetailsActivity.id;

        // Asynchronous: it shows the progress dialog and returns at once, and the form is built
        // only when the response arrives.
        getStatusDetails();

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Validation runs first; nothing is sent unless every field passes.
                submitUpdate();
            }
        });
    }

    /**
     * Opens FileExplorer for a result with request code 12, passing the allowed extensions. The
     * field's comma list is rewritten with pipes, so "pdf,doc,xls" becomes "pdf|doc|xls". Because
     * the join tests whether the result is still empty, empty items at the start vanish: ",pdf"
     * gives "pdf", while "pdf,,doc" gives "pdf||doc". An empty format string yields an empty
     * extra.
     */
    private void showFileChooser(String formats) {
        Intent intent = new Intent(this, FileExplorer.class);
        String documentExtensions = "";
        String[] formats1 = formats.split(",");
        for (int i = 0; i < formats1.length; i++) {
            if (documentExtensions.isEmpty())
                documentExtensions = formats1[i];
            else
                documentExtensions = documentExtensions + "|" + formats1[i];

        }
        intent.putExtra("extensions", documentExtensions);
        try {
            // ActivityNotFoundException is turned into a toast asking for a file manager instead
            // of ending the activity.
            startActivityForResult(intent, 12);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, getString(R.string.please_install_file_manager), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Passes the product lists to ProductPopUp through its static fields and opens it with request
     * code 21. The lists are shared, not copied, so if the popup changes selectedProducts in place
     * the change is already visible here.
     */
    public void showProductPopup() {
        ProductPopUp.allProducts = LeadDetailsStatusActivity.leadProducts;
        ProductPopUp.selectedProducts = LeadDetailsStatusActivity.selectedProducts;
        ProductPopUp.productCategories = productCategories;

        Intent intent = new Intent(this, ProductPopUp.class);
        startActivityForResult(intent, 21);
    }

    /**
     * Asks CurrentLocationFetcher for one position and reacts in the listener. Callers show the
     * progress dialog first, and each of the three callbacks hides it, so the dialog closes on
     * success, on disabled GPS and on error alike.
     */
    private void getLocation() {
        new CurrentLocationFetcher(this).onLocation(new CurrentLocationFetcher.LocationListener() {

            @Override
            public void onGetLocation(final Location location) {
                // The field is overwritten even with null, so mCurrentLocation reflects the latest
                // answer rather than the last good one.
                mCurrentLocation = location;
                if (location != null) {
                    // The position is written as "latitude,longitude" with six decimals, for
                    // example "12.971600,77.594600". A typed address is cleared when a new
                    // position replaces it.
                    chooseLocation.setText(String.format("%f,%f", location.getLatitude(), location.getLongitude()));
                    if (address != null)
                        address.setText("");
                }
                hideProgressDialog();
            }

            @Override
            public void onGpsNotEnabled() {
                // With GPS off nothing is written and the previous location text stays.
                hideProgressDialog();
            }

            @Override
            public void onError(Exception e) {
                // Errors surface as a toast; the location text keeps its previous value.
                Toast.makeText(LeadDetailsStatusActivity.this, getString(R.string.location_not_available), Toast.LENGTH_LONG).show();
                hideProgressDialog();
                e.printStackTrace();
            }
        }).getLocation();
    }

    /**
     * The progress dialog is shown only after validation passes, and changeVisitStatus's callbacks
     * are what hide it again.
     */
    private void submitUpdate() {

        if (validCustomFields()) {

            showProgressDialog();
            changeVisitStatus();

        }
    }

    /**
     * Checks fields in list order and stops at the first failure, focusing its view; a null field
     * list counts as valid. The two counters advance together because setCustomFields adds one
     * child per field in the same order, so child j is the view built for field i; an extra or
     * missing child in customFieldsLayout would pair fields with the wrong views.
     */
    public boolean validCustomFields() {
        if (customFields != null) {
            for (int i = 0, j = 0; i < customFields.size(); i++, j++) {
                CustomFieldsModel customField = customFields.get(i);
                View layout = customFieldsLayout.getChildAt(j);
                if (!isValid(layout, customField)) {
                    customFieldsLayout.getChildAt(j).requestFocus();
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Checks one field's view by field type and shows a toast naming the field when it fails.
     * Requirements apply when the field's status is 2, the value the builder passes to
     * Config.setMandatory; type 17 differs and checks its visit mode whenever its switch is on.
     * Field types without a case, such as 4, pass.
     */
    private boolean isValid(View view, CustomFieldsModel customField) {
        switch (customField.getFieldType()) {
            case 1:

                EditText isValidEditText = ((LinearLayout) view).findViewById(R.id.selectedText);
                // The field with id 12 must match Patterns.EMAIL_ADDRESS when its status is 2.
                // This test runs before the emptiness test and an empty string does not match, so
                // an empty required value gets the "valid" message rather than the "enter" one.
                if (customField.getId() == 12 && customField.getStatus() == 2) {
                    if (!android.util.Patterns.EMAIL_ADDRESS.matcher(isValidEditText.getText().toString()).matches()) {
                        Toast.makeText(LeadDetailsStatusActivity.this, getString(R.string.please_enter_valid) + customField.getFieldName(), Toast.LENGTH_LONG).show();
                        return false;
                    }

                }
                if (customField.getStatus() == 2 && isValidEditText.getText().toString().isEmpty()) {
                    Toast.makeText(LeadDetailsStatusActivity.this, getString(R.string.please_enter) + customField.getFieldName(), Toast.LENGTH_LONG).show();
                    return false;
                }
                break;

            case 2:

                EditText isValidEditText1 = ((LinearLayout) view).findViewById(R.id.selectedText);
                if (customField.getStatus() == 2 && isValidEditText1.getText().toString().isEmpty()) {
                    Toast.makeText(LeadDetailsStatusActivity.this, getString(R.string.please_enter) + customField.getFieldName(), Toast.LENGTH_LONG).show();
                    return false;
                }
                break;

            case 3:

                // Child 1 of the field layout holds one CheckBox per comma option, created in the
                // same order by getCustomView, so child c is option c; the loop counts how many
                // are ticked.
                LinearLayout checkBoxLayout = (LinearLayout) ((LinearLayout) view).getChildAt(1);


                String[] checkboxOptions = customField.getValue().split(",");
                int k = 0;
                for (int c = 0; c < checkboxOptions.length; c++) {
                    CheckBox checkBox = (CheckBox) checkBoxLayout.getChildAt(c);
                    if (checkBox.isChecked())
                        k++;

                }
                if (customField.getStatus() == 2 && k <= 0) {
                    Toast.makeText(LeadDetailsStatusActivity.this, getString(R.string.please_select) + customField.getFieldName(), Toast.LENGTH_LONG).show();
                    return false;
                }

                break;

            case 5:

                CustomSpinner spinner = (CustomSpinner) view;


                // A selected id of -1 counts as no choice; the id comes from the spinner's
                // adapter.
                if (customField.getStatus() == 2 && spinner.getSelectedItemId() == -1) {
                    Toast.makeText(LeadDetailsStatusActivity.this, getString(R.string.please_select) + customField.getFieldName(), Toast.LENGTH_LONG).show();
                    return false;
                }
                break;

            case 6:

                // Child 1 of the date layout is the text the date picker writes; an empty text
                // means no date chosen, and the time case below reads its child 1 the same way.
                TextView dateInput = (TextView) ((LinearLayout) view).getChildAt(1);
                if (customField.getStatus() == 2 && dateInput.getText().toString().isEmpty()) {
                    Toast.makeText(LeadDetailsStatusActivity.this, getString(R.string.please_select) + customField.getFieldName(), Toast.LENGTH_LONG).show();
                    return false;
                }
                break;


            case 7:

                TextView timeInput = (TextView) ((LinearLayout) view).getChildAt(1);
                if (customField.getStatus() == 2 && timeInput.getText().toString().isEmpty()) {
                    Toast.makeText(LeadDetailsStatusActivity.this, getString(R.string.please_select) + customField.getFieldName(), Toast.LENGTH_LONG).show();
                    return false;
                }
                break;


            case 8:

                // The date-time layout is inflated as a TextViewHintLayout, and its child 1 is the
                // text the date-time picker fills.
                TextView dateTime = (TextView) ((TextViewHintLayout) view).getChildAt(1);
                if (customField.getStatus() == 2 && dateTime.getText().toString().isEmpty()) {
                    Toast.makeText(LeadDetailsStatusActivity.this, getString(R.string.please_select) + customField.getFieldName(), Toast.LENGTH_LONG).show();
                    return false;
                }
                break;


            case 9:
                // The image and selfie strings start as empty strings, so isEmpty needs no null
                // check here or in the selfie case.
                if (customField.getStatus() == 2 && customerImageBase64.isEmpty()) {
                    Toast.makeText(LeadDetailsStatusActivity.this, getString(R.string.please_select) + customField.getFieldName(), Toast.LENGTH_LONG).show();
                    return false;
                }
                break;

            case 10:
                // Requires at least one entry in the static photo list; the documents case below
                // does the same with its own list.
                if (customField.getStatus() == 2 && selectedPhotos.size() <= 0) {
                    Toast.makeText(LeadDetailsStatusActivity.this, getString(R.string.please_select) + customField.getFieldName(), Toast.LENGTH_LONG).show();
                    return false;
                }

                break;

            case 11:
                if (customField.getStatus() == 2 && selectedDocuments.size() <= 0) {
                    Toast.makeText(LeadDetailsStatusActivity.this, getString(R.string.please_select) + customField.getFieldName(), Toast.LENGTH_LONG).show();
                    return false;
                }

                break;

            case 12:
                // A rating of 0 stars means nothing was picked.
                RatingBar ratingBar = ((LinearLayout) view).findViewById(R.id.rating);
                if (customField.getStatus() == 2 && ratingBar.getRating() == 0) {
                    Toast.makeText(LeadDetailsStatusActivity.this, getString(R.string.please_select) + customField.getFieldName(), Toast.LENGTH_LONG).show();
                    return false;
                }

                break;

            case 13:
                // Fails a required signature when nothing has been drawn on the pad.
                SignaturePad signaturePadCheck = (SignaturePad) ((LinearLayout) view).findViewById(R.id.signature_pad);

                if (customField.getStatus() == 2 && signaturePadCheck.isEmpty()) {
                    Toast.makeText(LeadDetailsStatusActivity.this, getString(R.string.please_select) + customField.getFieldName(), Toast.LENGTH_LONG).show();
                    return false;
                }

                break;

            case 14:
                // Reads the shared chooseLocation text, which belongs to the last location field
                // built.
                if (customField.getStatus() == 2 && chooseLocation.getText().toString().isEmpty()) {
                    Toast.makeText(LeadDetailsStatusActivity.this, getString(R.string.please_select) + customField.getFieldName(), Toast.LENGTH_LONG).show();
                    return false;
                }
                break;

            case 15:
                // Only the top-level country selection is checked here, and the industry case
                // below likewise checks only industrySpinner; the state, district, area, industry
                // type and category spinners are not examined.
                if (customField.getStatus() == 2 && countrySpinner.getSelectedItemId() == -1) {
                    Toast.makeText(LeadDetailsStatusActivity.this, getString(R.string.please_select) + customField.getFieldName(), Toast.LENGTH_LONG).show();
                    return false;
                }
                break;

            case 16:
                if (customField.getStatus() == 2 && industrySpinner.getSelectedItemId() == -1) {
                    Toast.makeText(LeadDetailsStatusActivity.this, getString(R.string.please_select) + customField.getFieldName(), Toast.LENGTH_LONG).show();
                    return false;
                }
                break;

            case 17:
                // The switch sits at child 1 of the layout's first child. When it is on and a
                // visit mode spinner exists, a mode must be chosen; the message joins
                // RealmController.getLabel(13) and " mode" instead of using the field name.
                LinearLayout childLayout = (LinearLayout) view;
                childLayout = (LinearLayout) childLayout.getChildAt(0);
                SwitchCompat mySwitch = (SwitchCompat) childLayout.getChildAt(1);

                if (visitModeSpinner != null && mySwitch.isChecked()) {
                    if (visitModeSpinner.getSelectedItemId() == -1) {
                        Toast.makeText(LeadDetailsStatusActivity.this, getString(R.string.please_select) + RealmController.getLabel(13) + " mode", Toast.LENGTH_LONG).show();
                        return false;
                    }
                }
                break;

            case 18:
                // Requires at least one entry in the static contacts list.
                if (customField.getStatus() == 2 && contacts.size() <= 0) {
                    Toast.makeText(LeadDetailsStatusActivity.this, getString(R.string.please_select) + customField.getFieldName(), Toast.LENGTH_LONG).show();
                    return false;
                }
                break;

            case 19:
                // customerId is 0 until a customer comes from LeadDetailsActivity.id or from the
                // customer field's saved value.
                if (customField.getStatus() == 2 && customerId == 0) {
                    Toast.makeText(LeadDetailsStatusActivity.this, getString(R.string.please_select) + customField.getFieldName(), Toast.LENGTH_LONG).show();
                    return false;
                }
                break;

            case 20:
                if (customField.getStatus() == 2 && selectedProducts.size() <= 0) {
                    Toast.makeText(LeadDetailsStatusActivity.this, getString(R.string.please_select) + customField.getFieldName(), Toast.LENGTH_LONG).show();
                    return false;
                }
                break;

            case 29:

                // Child 2 of the file layout is the second text view, the one stored as
                // uploadDocBase64 when the upload text is tapped. A required file passes if that
                // text is non-empty or the field already carries a saved value.
                TextView fileInput = (TextView) ((LinearLayout) view).getChildAt(2);

                if (customField.getStatus() == 2 && fileInput.getText().toString().isEmpty() && (customField.getFieldValue() == null || customField.getFieldValue().isEmpty())) {
                    Toast.makeText(LeadDetailsStatusActivity.this, getString(R.string.please_select) + customField.getFieldName(), Toast.LENGTH_LONG).show();
                    return false;
                }
                break;

            case 33:
                if (customField.getStatus() == 2 && selfieBase64.isEmpty()) {
                    Toast.makeText(LeadDetailsStatusActivity.this, getString(R.string.please_select) + customField.getFieldName(), Toast.LENGTH_LONG).show();
                    return false;
                }
                break;

            // Any other type, including display-only headings and blank placeholders, passes.
            default:
                break;

        }
        return true;
    }

    /**
     * Builds the form body and posts it. Common keys come first, then for each field a
     * "<variable>_id" entry holding the field id plus whatever getFieldValues returns. putAll
     * means a later field that emits the same key, for example a second country field writing
     * state_id, overwrites the earlier value.
     */
    private void changeVisitStatus() {
        Map<String, String> data = new HashMap<>();
        data.put("company_id", RealmController.getCompanyId());//company id
        data.put("user_id", RealmController.getUserId());
        // The customer id here comes from LeadDetailsActivity.id, not from the customerId field,
        // which the type-19 field may have replaced from its saved value.
        data.put("customer_id", String.valueOf(LeadDetailsActivity.id));

        if (customFields != null) {
            for (int i = 0, j = 0; i < customFields.size(); i++, j++) {
                CustomFieldsModel customField = customFields.get(i);
                data.put(customField.getVariableName() + "_id", String.valueOf(customField.getId()));
                View layout = customFieldsLayout.getChildAt(j);
                data.putAll(getFieldValues(layout, customField));
            }
        }

        // The path depends on isLead as captured when the activity was created: a lead posts to
        // the lead status form, anything else to the customer status form.
        RestClient.getInstance(this).updateLeadStatus(isLead ? "app/update_lead_status_form" : "app/update_customer_status_form", data).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                hideProgressDialog();
                // A non-2xx response only hides the dialog; the user stays on the filled form
                // without a message.
                if (response.isSuccessful()) {
                    try {
                        // The body is read once as a string and parsed; any read or parse error is
                        // printed and the form stays open.
                        JSONObject object = new JSONObject(response.body().string());
                        int status = object.optInt("status");
                        String message = object.optString("message");
                        // optBoolean yields false when the key is absent, which counts the same as
                        // the server saying false.
                        boolean isLead1 = object.optBoolean("isLead");
                        if (status == 1) {
                            // When this screen was opened for a lead and the server now reports
                            // isLead false, LeadDetailsActivity is switched to non-lead mode and
                            // its changeToWon flag is set.
                            if (LeadDetailsActivity.isLead && !isLead1) {
                                LeadDetailsActivity.isLead = isLead1;
                                LeadDetailsActivity.changeToWon = true;
                            }
                            // isUpdated is raised only on status 1, just before the activity
                            // finishes.
                            LeadDetailsActivity.isUpdated = true;

                            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
                            finish();
                        } else {
                            // Any other status shows the server's message and keeps the form open
                            // for correction.
                            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
                        }

                    } catch (Exception e) {
                        hideProgressDialog();
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure only hides the dialog, leaving the form as filled.
                hideProgressDialog();
            }
        });

    }

    /**
     * Returns the request entries for one field, keyed by the field's variable name; list-like
     * fields use the name plus "[index]", and a few types add fixed keys. A null view gives an
     * empty map, as do types with no case, such as headings and placeholders.
     */
    public Map<String, String> getFieldValues(View view, CustomFieldsModel customField) {

        Map<String, String> data = new HashMap<>();
        if (view != null) {
            switch (customField.getFieldType()) {

                case 1:

                    // Text fields of types 1 and 2 send their text as typed, an empty string
                    // included.
                    EditText nameEditText = ((LinearLayout) view).findViewById(R.id.selectedText);
                    data.put(customField.getVariableName(), nameEditText.getText().toString());

                    break;

                case 2:

                    EditText descriptionEditText = ((LinearLayout) view).findViewById(R.id.selectedText);
                    data.put(customField.getVariableName(), descriptionEditText.getText().toString());
                    break;

                case 3:

                    LinearLayout checkBoxLayout = (LinearLayout) ((LinearLayout) view).getChildAt(1);
                    String[] checkboxOptions = customField.getValue().split(",");

                    // Ticked labels are joined with commas in option order, so with options
                    // "A,B,C" and A and C ticked the value is "A,C"; nothing ticked sends "".
                    String selectedOptions1 = "";
                    for (int j = 0; j < checkboxOptions.length; j++) {
                        CheckBox checkBox = (CheckBox) checkBoxLayout.getChildAt(j);
                        if (checkBox.isChecked()) {
                            if (selectedOptions1.isEmpty())
                                selectedOptions1 = selectedOptions1 + checkBox.getText().toString();
                            else
                                selectedOptions1 = selectedOptions1 + "," + checkBox.getText().toString();

                        }
                    }

                    data.put(customField.getVariableName(), selectedOptions1);


                    break;

                case 4:

                    // The RadioGroup is child 0 of the layout's child 1. Every checked button
                    // writes the same key, so if more than one were checked the last would win;
                    // the group itself keeps one checked.
                    RadioGroup radioGroup = (RadioGroup) ((LinearLayout) ((LinearLayout) view).getChildAt(1)).getChildAt(0);

                    String[] radioGroupOptionsArray = customField.getValue().split(",");

                    for (int m = 0; m < radioGroupOptionsArray.length; m++) {
                        RadioButton radioButton = (RadioButton) radioGroup.getChildAt(m);
                        if (radioButton.isChecked()) {
                            data.put(customField.getVariableName(), radioButton.getText().toString());

                        }
                    }

                    break;

                case 5:
                    // Dropdowns bound to shared spinners (ids 25 and 35 with customStatic 0, and
                    // ids 71 to 73) send the selected id when it is above 0, otherwise "", so both
                    // 0 and -1 become empty; a selected row with id 7 sends "7". These branches
                    // read the shared spinner field, not the view passed in.
                    if ((customField.getId() == 25 || customField.getId() == 35) && customField.getCustomStatic() == 0) {
                        if (leadStatusSpinner != null) {
                            data.put(customField.getVariableName(), leadStatusSpinner.getSelectedItemId() > 0 ? leadStatusSpinner.getSelectedItemId() + "" : "");
                        }
                    } else if (customField.getId() == 71) {
                        if (chooseContact != null) {
                            data.put(customField.getVariableName(), chooseContact.getSelectedItemId() > 0 ? chooseContact.getSelectedItemId() + "" : "");
                        }
                    } else if (customField.getId() == 72) {
                        if (chooseOpportunity != null) {
                            data.put(customField.getVariableName(), chooseOpportunity.getSelectedItemId() > 0 ? chooseOpportunity.getSelectedItemId() + "" : "");
                        }
                    } else if (customField.getId() == 73) {
                        if (chooseOpportunityStage != null) {
                            data.put(customField.getVariableName(), chooseOpportunityStage.getSelectedItemId() > 0 ? chooseOpportunityStage.getSelectedItemId() + "" : "");
                        }
                    } else {
                        // Other dropdowns need an adapter and a non-empty option list. Dynamic
                        // ones (customStatic 0) send the selected id when the field has option ids
                        // and the selected item's toString() otherwise; static ones send the
                        // toString(). With nothing selected (id -1) the value is "".
                        CustomSpinner mSpinner = (CustomSpinner) view;
                        if (mSpinner.getAdapter() != null) {
                            if (!customField.getValue().isEmpty()) {
                                if (customField.getCustomStatic() == 0) {
                                    if (customField.getValueId().isEmpty()) {
                                        data.put(customField.getVariableName(), mSpinner.getSelectedItemId() != -1 ? mSpinner.getSelectedItem().toString() : "");
                                    } else {
                                        data.put(customField.getVariableName(), mSpinner.getSelectedItemId() != -1 ? String.valueOf(mSpinner.getSelectedItemId()) : "");
                                    }

                                } else {
                                    data.put(customField.getVariableName(), mSpinner.getSelectedItemId() != -1 ? mSpinner.getSelectedItem().toString() : "");
                                }
                            }
                        }
                    }


                    break;

                case 6:

                    // Sends the date text shown in child 1, whether set by the picker or by the
                    // saved value.
                    TextView dateInput = (TextView) ((LinearLayout) view).getChildAt(1);
                    data.put(customField.getVariableName(), dateInput.getText().toString());
                    break;

                case 7:

                    // The value comes from child 2, the secondary text view that getCustomView
                    // hands to Config.showTimePicker together with the visible time text in child
                    // 1.
                    LinearLayout timePickerLayout = (LinearLayout) view;
                    TextView time = (TextView) timePickerLayout.getChildAt(1);
                    TextView timeType = (TextView) timePickerLayout.getChildAt(2);
                    data.put(customField.getVariableName(), timeType.getText().toString());
                    break;

                case 8:

                    LinearLayout dateTimeLayout = (LinearLayout) view;

                    TextView dateTime = (TextView) dateTimeLayout.getChildAt(1);
                    TextView timeType1 = (TextView) dateTimeLayout.getChildAt(2);

                    // As with the time field, the value is child 2, the view
                    // Config.showDateTimePicker also receives.
                    data.put(customField.getVariableName(), timeType1.getText().toString());

                    break;

                case 9:

                    // Sent as is; it is "" when no customer image has been encoded.
                    data.put(customField.getVariableName(), customerImageBase64);
                    break;

                case 10:
                    if (selectedPhotos != null) {
                        for (int j = 0; j < selectedPhotos.size(); j++) {
                            // Each photo is its own entry: with variable name images and two
                            // photos, images[0] and images[1] carry their Base64 text. Documents
                            // below follow the same pattern with their own list.
                            data.put(customField.getVariableName() + "[" + j + "]", selectedPhotos.get(j).getBase64Photo());
                        }
                    }
                    break;

                case 11:
                    if (selectedDocuments != null) {
                        for (int k = 0; k < selectedDocuments.size(); k++) {
                            data.put(customField.getVariableName() + "[" + k + "]", selectedDocuments.get(k).getBase64Photo());
                        }

                    }
                    break;

                case 12:
                    RatingBar ratingBar = ((LinearLayout) view).findViewById(R.id.rating);
                    // The rating is sent on the 0-100 scale the forms read back, so three and a
                    // half stars become "70".
                    data.put(customField.getVariableName(), String.valueOf(Math.round(ratingBar.getRating() * 20)));

                    break;

                case 13:

                    SignaturePad signaturePad = ((LinearLayout) view).findViewById(R.id.signature_pad);

                    // The drawn signature is compressed to JPEG at quality 100 and Base64-encoded
                    // with flag 0 (Base64.DEFAULT), which wraps lines; the value is sent without
                    // checking whether anything was drawn.
                    Bitmap bitmap = signaturePad.getSignatureBitmap();

                    ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteStream);
                    byte[] byte_arr = byteStream.toByteArray();
                    String base64 = Base64.encodeToString(byte_arr, 0);
                    data.put(customField.getVariableName(), String.valueOf(base64));
                    break;

                case 14:
                    if (chooseLocation != null) {
                        data.put(customField.getVariableName(), chooseLocation.getText().toString());
                    }
                    break;

                case 15:
                    // Country plus its sub-levels: besides the field's own key, state_id,
                    // district_id and area_id are written under fixed names, each as the selected
                    // id when above 0, otherwise "". Nothing is written when no country field was
                    // built.
                    if (countrySpinner != null) {
                        data.put(customField.getVariableName(), countrySpinner.getSelectedItemId() > 0 ? countrySpinner.getSelectedItemId() + "" : "");
                        data.put("state_id", stateSpinner.getSelectedItemId() > 0 ? stateSpinner.getSelectedItemId() + "" : "");
                        data.put("district_id", districtSpinner.getSelectedItemId() > 0 ? districtSpinner.getSelectedItemId() + "" : "");
                        data.put("area_id", areaSpinner.getSelectedItemId() > 0 ? areaSpinner.getSelectedItemId() + "" : "");
                    }
                    break;

                case 16:
                    // Industry works the same way, adding category_industry_id and subcategory_id
                    // under fixed names.
                    if (industrySpinner != null) {
                        data.put(customField.getVariableName(), industrySpinner.getSelectedItemId() > 0 ? industrySpinner.getSelectedItemId() + "" : "");
                        data.put("category_industry_id", industryTypeSpinner.getSelectedItemId() > 0 ? industryTypeSpinner.getSelectedItemId() + "" : "");
                        data.put("subcategory_id", categorySpinner.getSelectedItemId() > 0 ? categorySpinner.getSelectedItemId() + "" : "");
                    }
                    break;

                case 17:

                    LinearLayout childLayout = (LinearLayout) view;
                    childLayout = (LinearLayout) childLayout.getChildAt(0);
                    SwitchCompat mySwitch = (SwitchCompat) childLayout.getChildAt(1);
                    // The switch becomes "1" or "0". When it is on and a visit mode spinner
                    // exists, visit_mode carries the id of the selected VisitModesRealm.
                    if (mySwitch.isChecked()) {
                        data.put(customField.getVariableName(), String.valueOf(1));

                        if (visitModeSpinner != null) {
                            data.put("visit_mode", String.valueOf(((VisitModesRealm) visitModeSpinner.getSelectedItem()).getId()));

                        }

                    } else {
                        data.put(customField.getVariableName(), String.valueOf(0));

                    }

                    break;

                case 18:

                    if (contacts != null) {
                        // Each contact adds five indexed keys; two contacts give contact_names[0]
                        // and contact_names[1], and likewise for designations, departments, emails
                        // and phones. These keys are fixed and do not use the field's variable
                        // name.
                        for (int i = 0; i < contacts.size(); i++) {
                            ContactsRealm contact = contacts.get(i);
                            data.put("contact_names[" + i + "]", contact.getName());
                            data.put("contact_designations[" + i + "]", contact.getDesignation());
                            data.put("contact_departments[" + i + "]", contact.getDepartment());
                            data.put("contact_emails[" + i + "]", contact.getEmail());
                            data.put("contact_phones[" + i + "]", contact.getPhone());
                        }
                    }

                    break;

                case 19:

                    // A customerId of 0 sends "", otherwise its decimal text, so 42 sends "42".
                    data.put(customField.getVariableName(), String.valueOf(customerId != 0 ? customerId : ""));
                    break;

                case 20:
                    if (selectedProducts != null) {
                        // Product i sends its id under the field's name and its sub product id
                        // under sub_product_id, both at index i, so the two arrays pair up by
                        // position.
                        for (int i = 0; i < selectedProducts.size(); i++) {
                            ProductsRealm product = selectedProducts.get(i);
                            data.put(customField.getVariableName() + "[" + i + "]", product.getId() + "");
                            data.put("sub_product_id[" + i + "]", product.getSubProductId() + "");
                        }
                    }
                    break;

                case 29:

                    TextView fileInput = (TextView) ((LinearLayout) view).getChildAt(2);
                    // Sends the text of child 2, the same view isValid checks for this type.
                    data.put(customField.getVariableName(), fileInput.getText().toString());
                    break;

                case 33:
                    data.put(customField.getVariableName(), selfieBase64);

                    break;

            }
        }

        return data;
    }


    /**
     * Copied from LeadDetailsActivity when this object is created. It picks the post endpoint and
     * hides the status type spinner for non-leads.
     */
    boolean isLead = LeadDetailsActivity.isLead;

    List<CustomFieldsModel> customFields;
    /**
     * Static copy of the last status response; setCustomFields reads its lead details to show the
     * previous comment.
     */
    public static LeadDetailsModel customerDetails = new LeadDetailsModel();
    TextView leadStatusText;
    TextView comment;
    TextView nextActionDate;
    TextView nextActionTime;
    TextView setDate;
    TextView setTime;
    String leadStatusID;
    long customerId = 0;
    /**
     * Flags naming which picker started the latest capture. The photos, documents and selfie
     * pickers each set one and clear the other two, and the customer image tap clears all three.
     */
    boolean isPhotos = false;
    boolean isDocuments = false;
    boolean isSelfie = false;
    boolean isNotification = false;

    boolean isLeadOwner = false;

    /**
     * Point at the two text views of the file field whose upload text was last tapped, so a result
     * can be written into that field even when several file fields exist.
     */
    TextView uploadTemplate;
    TextView uploadDocBase64;
    /**
     * Location text of the last built location field; getLocation writes coordinates here and
     * isValid reads it.
     */
    TextView chooseLocation;
    TextView previousComments;

    /**
     * Encoded images start as empty strings so emptiness tests and request values work before any
     * capture.
     */
    String customerImageBase64 = "";
    String selfieBase64 = "";


    /**
     * Status type position to preselect, found from visitNewVisitCustomer in setSpinners and
     * updated to each position the listener rebuilds for.
     */
    int selection1 = -1;
    /**
     * The status type position the form was last rebuilt for, -1 before the first rebuild.
     */
    int builtSelection = -1;
    /**
     * Row of customerSpinnerAdapter whose lead status is compared against the lead status rows
     * when choosing a selection.
     */
    int selectedCustomerPosition = 0;

    /**
     * Requests the form definition for the customer in LeadDetailsActivity.id. The form is built
     * only when the call succeeds, the body's status is 1 and the field list is non-null; an empty
     * list shows the nothing-to-show text instead, and every other outcome just hides the dialog,
     * leaving an empty screen.
     */
    private void getStatusDetails() {
        showProgressDialog();

        Map<String, String> data = new HashMap<>();

        data.put("company_id", RealmController.getCompanyId());//company id

        data.put("customer_id", String.valueOf(LeadDetailsActivity.id));
        data.put("user_id", RealmController.getUserId());


        RestClient.getInstance(this).customerStatus(data).enqueue(new Callback<LeadDetailsModel>() {
            @Override
            public void onResponse(Call<LeadDetailsModel> call, Response<LeadDetailsModel> response) {

                if (response.isSuccessful()) {
                    // The body replaces the static customerDetails before its status is checked,
                    // so even a rejected response becomes the stored details.
                    customerDetails = response.body();
                    if (response.body().getStatus() == 1) {

                        if (response.body().getStatusCustomFields() != null) {
                            customFields = response.body().getStatusCustomFields();
                            // customFieldsNew is a separate list holding the full definition,
                            // because a status type change clears customFields and refills it from
                            // this copy; if both names referred to one list, the clear would erase
                            // the source.
                            customFieldsNew = new ArrayList<>();

                            if (customFields.size() > 0) {
                                // The submit button is made visible only when there is at least
                                // one field.
                                submitButton.setVisibility(View.VISIBLE);
                                customFieldsNew.addAll(customFields);
                                setCustomFields();
                                // setSpinners must follow setCustomFields: it works on
                                // statusTypeSpinner, which getCustomView assigns while building a
                                // dynamic dropdown with id 24 or 34.
                                setSpinners();
                            } else {
                                txt_nothing_to_show.setVisibility(View.VISIBLE);
                            }

                        }

                    }
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<LeadDetailsModel> call, Throwable t) {
                hideProgressDialog();

            }
        });
    }

    List<CustomFieldsModel> customFieldsNew;

    /**
     * Does nothing unless a status type spinner was built. Otherwise it preselects the status type
     * stored for this customer in visitNewVisitCustomer and installs the listener that rebuilds
     * the form on a type change. The listener rebuilds through setCustomFields and setSpinners,
     * which attaches a fresh listener to the newly built spinner.
     */
    private void setSpinners() {

        if (statusTypeSpinner != null) {

            // Preselection uses the first visitNewVisitCustomer entry for customerId and the first
            // adapter row whose id equals that entry's status type; the adapter is cast to
            // CustomFieldAdapter, which is what a dynamic dropdown receives.
            if (customerId != 0) {
                if (visitNewVisitCustomer != null) {
                    for (int j = 0; j < visitNewVisitCustomer.size(); j++) {
                        if (visitNewVisitCustomer.get(j).getCustomerId() == customerId) {
                            for (int i = 0; i < statusTypeSpinner.getAdapter().getCount(); i++) {
                                if (((CustomFieldAdapter) statusTypeSpinner.getAdapter()).getItem(i).getId() == visitNewVisitCustomer.get(j).getStatusType()) {
                                    selection1 = i;
                                    break;
                                }
                            }
                            break;
                        }
                    }

                }
            }


            // setSelection runs before the listener is attached, but the spinner reports its
            // selection once laid out, so the new listener still receives the initial position.
            if (selection1 != -1)
                statusTypeSpinner.setSelection(selection1);
            statusTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        if (leadStatuses != null) {
                            int statusTypeId = ((CustomModel) statusTypeSpinner.getAdapter().getItem(position)).getId();
                            // A rebuilt spinner reports the same position on its first layout,
                            // and the form is already built for it.
                            if (position == builtSelection)
                                return;
                            builtSelection = position;
                            // Rebuilding starts from an empty layout and an empty field list so
                            // children and fields stay paired by index.
                            customFieldsLayout.removeAllViews();

                            customFields.clear();

                            selection1 = position;

                            // Status type id 2 drops the fields with ids 17 and 18; any other type
                            // keeps them all. For example field ids [24, 25, 17, 18, 16] become
                            // [24, 25, 16] for type 2.
                            if (statusTypeId == 2) {

                                for (int i = 0; i < customFieldsNew.size(); i++) {
                                    if (customFieldsNew.get(i).getId() != 17 && customFieldsNew.get(i).getId() != 18)
                                        customFields.add(customFieldsNew.get(i));

                                }
                                setCustomFields();
                                setSpinners();
                            } else {
                                customFields.addAll(customFieldsNew);
                                setCustomFields();

                                setSpinners();
                            }
                            // Statuses are then filtered to the chosen type, and any entry with id
                            // -1 is inserted at index 0 whatever its type, so it heads the list.
                            leadStatuses1 = new ArrayList<>();

                            for (int i = 0; i < leadStatuses.size(); i++) {
                                if (leadStatuses.get(i).getStatusType() == statusTypeId) {

                                    leadStatuses1.add(leadStatuses.get(i));
                                }
                                if (leadStatuses.get(i).getId() == -1)
                                    leadStatuses1.add(0, leadStatuses.get(i));
                            }

                            if (leadStatusSpinner != null) {
                                // The adapter is replaced only when the filtered list has entries;
                                // otherwise the lead status spinner keeps the adapter it was built
                                // with.
                                if (leadStatuses1.size() > 0) {
                                    leadStatusSpinnerAdapter = new LeadStatusSpinnerAdapter(getApplicationContext(), leadStatuses1, true);
                                    leadStatusSpinner.setAdapter(leadStatusSpinnerAdapter);
                                }

                                // The selected row is decided in passes, each overwriting check:
                                // start at 0, then the row matching the customer spinner's lead
                                // status when that spinner and both adapters exist, then the row
                                // matching this customer's visitNewVisitCustomer entry.
                                int check = 0;
                                if (customerSpinner != null && customerSpinnerAdapter != null && leadStatusSpinner != null && leadStatusSpinnerAdapter != null) {
                                    for (int i = 0; i < leadStatusSpinnerAdapter.getCount(); i++) {
                                        if (customerSpinnerAdapter.getItem(selectedCustomerPosition).getLeadStatusId() == leadStatusSpinnerAdapter.getItem(i).getId()) {
                                            check = i;
                                        }

                                    }

                                }


                                if (customerId != 0) {
                                    if (visitNewVisitCustomer != null) {
                                        for (int j = 0; j < visitNewVisitCustomer.size(); j++) {
                                            if (visitNewVisitCustomer.get(j).getCustomerId() == customerId) {
                                                for (int i = 0; i < leadStatusSpinnerAdapter.getCount(); i++) {
                                                    if (leadStatusSpinnerAdapter.getItem(i).getId() == visitNewVisitCustomer.get(j).getLeadStatusId()) {
                                                        check = i;
                                                        break;
                                                    }
                                                }

                                                break;
                                            }
                                        }

                                    }
                                }


                                leadStatusSpinner.setSelection(check);
                            }
                        }
                    } catch (Exception e) {
                        // A failure anywhere in the rebuild is printed and swallowed, so the form
                        // may be left partly rebuilt.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }

    }

    /**
     * Appends one view per field to customFieldsLayout in list order and does not clear it first;
     * the rebuild path removes the old children beforehand. It then shows the previous comment
     * when the stored lead details carry one.
     */
    public void setCustomFields() {
        if (customerDetails != null) {
            if (customFields != null) {
                for (int i = 0; i < customFields.size(); i++) {

                    CustomFieldsModel customField = customFields.get(i);

                    View layout = getCustomView(customField.getFieldType(), customField);
                    customFieldsLayout.addView(layout);
                }
            }

            if (customerDetails.getLeadDetails() != null) {
                if (!customerDetails.getLeadDetails().getComments().isEmpty()) {
                    previousComments.setVisibility(View.VISIBLE);
                    // For a stored comment "Call back later" the text reads "Previous Comment:
                    // Call back later".
                    previousComments.setText(String.format("Previous Comment: %s", customerDetails.getLeadDetails().getComments()));
                }
            }
        }

    }


    /**
     * Inflates the view for one field by its type, fills it from the saved value or default, wires
     * its pickers, and records some views in shared fields for later reading. Every type yields
     * one view, blank placeholders included, and the root gets the field's id at the end, so index
     * pairing and lookups by related id both work.
     */
    private View getCustomView(int fieldType, CustomFieldsModel customField) {
        LinearLayout expectedLayout;
        View view = null;
        switch (fieldType) {

            case 1:

                // Inflated with a null parent, so the XML root's layout_* attributes are ignored
                // and customFieldsLayout supplies default parameters when the view is added.
                expectedLayout = (LinearLayout) mLayoutInflater.inflate(R.layout.edit_text_layout_new, null);
                TextView nameText = (TextView) expectedLayout.getChildAt(0);
                EditText nameEditText = expectedLayout.findViewById(R.id.selectedText);

                nameText.setText(customField.getFieldName());

                // Status 2 marks the label as mandatory, and the same value drives isValid.
                Config.setMandatory(customField.getStatus() == 2, nameText);

                if (customField.getFieldValue() != null) {
                    if (!customField.getFieldValue().isEmpty()) {
                        nameEditText.setText(customField.getFieldValue());
                    }
                }

                view = expectedLayout;


                // The definition supplies the raw InputType value, and the text is then forced
                // onto one line.
                nameEditText.setInputType(customField.getInputType());
                nameEditText.setSingleLine(true);

                // Fields with ids 1, 2, 26 and 65 are kept in named fields; if two such fields are
                // built, the later one wins.
                if (customField.getId() == 1) {
                    fullName = nameEditText;
                } else if (customField.getId() == 2) {
                    companyName = nameEditText;
                } else if (customField.getId() == 26 || customField.getId() == 65) {
                    expectedValue = nameEditText;
                }

                break;

            case 2:

                expectedLayout = (LinearLayout) mLayoutInflater.inflate(R.layout.edit_text_layout_new, null);
                TextView descriptionText = (TextView) expectedLayout.getChildAt(0);
                EditText descriptionEditText = expectedLayout.findViewById(R.id.selectedText);

                descriptionText.setText(customField.getFieldName());

                Config.setMandatory(customField.getStatus() == 2, descriptionText);

                if (customField.getFieldValue() != null) {
                    if (!customField.getFieldValue().isEmpty()) {
                        descriptionEditText.setText(customField.getFieldValue());
                    }
                }

                view = expectedLayout;

                // TYPE_TEXT_FLAG_CAP_SENTENCES is OR-ed into the field's own input type, so
                // sentence capitalisation is added to whatever class the definition gives.
                descriptionEditText.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | customField.getInputType());

                // The text field with id 10 becomes address, which getLocation clears when a new
                // position arrives; the one with id 16 becomes comments.
                if (customField.getId() == 10) {
                    address = descriptionEditText;

                }
                if (customField.getId() == 16) {
                    comments = descriptionEditText;
                }
                break;

            case 3:

                expectedLayout = (LinearLayout) mLayoutInflater.inflate(R.layout.radio_check_layout, null);
                TextView fieldNameText = (TextView) expectedLayout.getChildAt(0);
                fieldNameText.setText(customField.getFieldName());
                Config.setMandatory(customField.getStatus() == 2, fieldNameText);
                LinearLayout checkBoxLayout = (LinearLayout) expectedLayout.getChildAt(1);
                // One CheckBox per comma option, with the option's position as its id. An option
                // is ticked when it equals one of the comma-separated saved values, so options
                // "Red,Green,Blue" with saved "Blue,Red" tick the first and third.
                String[] checkboxOptions = customField.getValue().split(",");
                for (int j = 0; j < checkboxOptions.length; j++) {
                    CheckBox checkBox = new CheckBox(this);
                    checkBox.setText(checkboxOptions[j]);
                    checkBox.setId(j);

                    if (customField.getFieldValue() != null) {
                        if (!customField.getFieldValue().isEmpty()) {
                            String[] selected = customField.getFieldValue().split(",");
                            for (String s : selected) {
                                if (checkboxOptions[j].equals(s)) {
                                    checkBox.setChecked(true);

                                }
                            }
                        }
                    }


                    checkBoxLayout.addView(checkBox);
                }
                view = expectedLayout;
                break;

            case 4:

                expectedLayout = (LinearLayout) mLayoutInflater.inflate(R.layout.radio_check_layout, null);
                TextView fieldNameText1 = (TextView) expectedLayout.getChildAt(0);
                fieldNameText1.setText(customField.getFieldName());
                Config.setMandatory(customField.getStatus() == 2, fieldNameText1);
                LinearLayout radioGroupLayout = (LinearLayout) expectedLayout.getChildAt(1);
                RadioGroup radioGroup = new RadioGroup(this);
                String[] radioGroupOptionsArray = customField.getValue().split(",");
                // Button 0 is created checked and any button whose text equals the saved value is
                // checked too. RadioGroup.addView unchecks the previous checked child when a
                // checked one is added, so the last checked wins: options "Yes,No" with saved "No"
                // end with No checked, and with no match the first stays checked.
                for (int m = 0; m < radioGroupOptionsArray.length; m++) {
                    RadioButton radioButton = new RadioButton(this);

                    if (m == 0)
                        radioButton.setChecked(true);
                    else
                        radioButton.setChecked(false);
                    radioButton.setId(m);
                    radioButton.setText(radioGroupOptionsArray[m]);
                    if (customField.getFieldValue() != null) {
                        if (!customField.getFieldValue().isEmpty()) {
                            if (radioGroupOptionsArray[m].equals(customField.getFieldValue())) {
                                radioButton.setChecked(true);
                            }
                        }
                    }

                    radioGroup.addView(radioButton);
                }

                radioGroupLayout.addView(radioGroup);


                view = expectedLayout;
                break;

            case 5:

                // A dropdown is the spinner itself, not wrapped in a layout, which is why isValid
                // and getFieldValues cast the view straight to CustomSpinner.
                CustomSpinner dropDown = (CustomSpinner) mLayoutInflater.inflate(R.layout.spinner_layout, null);

                int selection = -1;


                // Dynamic dropdowns pair the comma lists value and valueId by index, so valueId
                // needs at least as many entries as value and each must parse as an int. The
                // selection is the option whose id equals the saved value, or the default when the
                // saved value is empty or null. For value "Hot,Warm,Cold", valueId "5,6,7" and
                // saved "6", option 1 is selected.
                String[] dropDownOptions = customField.getValue().split(",");
                if (customField.getCustomStatic() == 0) {
                    if (!customField.getValue().isEmpty()) {
                        String[] dropDownOptionsId = customField.getValueId().split(",");

                        List<CustomModel> customModels = new ArrayList<>();
                        for (int j = 0; j < dropDownOptions.length; j++) {
                            CustomModel customModel = new CustomModel();
                            customModel.setId(Integer.parseInt(dropDownOptionsId[j]));
                            customModel.setTitle(dropDownOptions[j]);
                            customModels.add(customModel);


                            if (customField.getFieldValue() != null) {
                                if (!customField.getFieldValue().isEmpty()) {
                                    if (dropDownOptionsId[j].equals(customField.getFieldValue())) {
                                        selection = j;
                                    }
                                } else {
                                    if (customField.getDefaultValue() != null && !customField.getDefaultValue().isEmpty()) {
                                        if (dropDownOptionsId[j].equals(customField.getDefaultValue())) {
                                            selection = j;
                                        }
                                    }
                                }
                            } else if (customField.getDefaultValue() != null && !customField.getDefaultValue().isEmpty()) {
                                if (dropDownOptionsId[j].equals(customField.getDefaultValue())) {
                                    selection = j;
                                }
                            }
                        }

                        dropDown.setAdapter(new CustomFieldAdapter(this, customModels, customField.getStatus() == 2));

                        if (selection != -1) {
                            dropDown.setSelection(selection);
                        }

                    }
                } else {
                    // Static dropdowns match the saved or default value against option text
                    // instead of ids; a non-empty saved value takes precedence over the default.
                    dropDown.setAdapter(new CustomStringAdapter(this, dropDownOptions, customField.getStatus() == 2));


                    for (int j = 0; j < dropDownOptions.length; j++) {
                        if (customField.getFieldValue() != null) {
                            if (!customField.getFieldValue().isEmpty()) {
                                if (dropDownOptions[j].equals(customField.getFieldValue())) {
                                    selection = j;
                                }
                            } else if (customField.getDefaultValue() != null && !customField.getDefaultValue().isEmpty()) {
                                if (dropDownOptions[j].equals(customField.getDefaultValue())) {
                                    selection = j;
                                }
                            }
                        } else if (customField.getDefaultValue() != null && !customField.getDefaultValue().isEmpty()) {
                            if (dropDownOptions[j].equals(customField.getDefaultValue())) {
                                selection = j;
                            }
                        }
                    }

                    if (selection != -1) {
                        dropDown.setSelection(selection);
                    }

                }


                view = dropDown;

                // The hint carries the field name and whether the field is mandatory.
                dropDown.setHint(customField.getFieldName(), customField.getStatus() == 2);


                if (customField.getCustomStatic() == 0) {

                    // Dynamic dropdowns with ids 19, 24/34, 25/35 and 71 to 75 are stored in
                    // shared fields that status filtering, validation and value collection read.
                    switch (customField.getId()) {
                        case 19: {
                            assignedToSpinner = dropDown;
                            // With at most one entry the assigned-to spinner is forced to position
                            // 0 and disabled, and its listener hides it on the first selection
                            // report; with more entries it stays enabled and visible.
                            if (dropDown.getAdapter().getCount() <= 1) {
                                assignedToSpinner.setSelection(0);
                                assignedToSpinner.setEnabled(false);
                            } else {
                                assignedToSpinner.setEnabled(true);
                                assignedToSpinner.setVisibility(View.VISIBLE);
                            }
                            assignedToSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    if (dropDown.getAdapter().getCount() <= 1) {
                                        assignedToSpinner.setVisibility(View.GONE);
                                    }
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });
                            break;
                        }
                        case 24:
                        case 34:
                            // For non-leads the status type spinner is hidden but still
                            // registered, so status filtering and rebuilding still run against it.
                            if (!isLead) {
                                dropDown.setVisibility(View.GONE);
                            }
                            statusTypeSpinner = dropDown;
                            break;
                        case 25:
                        case 35: {
                            // The lead status list depends on whether the status type dropdown
                            // came earlier in the field list: without it, statuses are filtered by
                            // LeadDetailsActivity.leadDetails.getStatus(); with it, filtering
                            // follows the status type spinner further down.
                            leadStatusSpinner = dropDown;

                            if (leadStatuses == null)
                                leadStatuses = new ArrayList<>();
                            if (leadStatuses.size() != 0) {
                                if (statusTypeSpinner == null) {

                                    ArrayList<LeadStatusRealm> leagStatuses1 = new ArrayList<>();

                                    try {
                                        for (int i = 0; i < leadStatuses.size(); i++) {
                                            // If leadDetails cannot be read, the exception is
                                            // printed and the list keeps the statuses gathered so
                                            // far.
                                            int type = LeadDetailsActivity.leadDetails.getStatus();
                                            if (leadStatuses.get(i).getStatusType() == type) {

                                                leagStatuses1.add(leadStatuses.get(i));
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }


                                    leadStatusSpinnerAdapter = new LeadStatusSpinnerAdapter(LeadDetailsStatusActivity.this, leagStatuses1, customField.getStatus() == 2);
                                    leadStatusSpinner.setAdapter(leadStatusSpinnerAdapter);

                                    // The row preselected is the one whose id equals the saved
                                    // value parsed as an int; with no saved value, an empty
                                    // default selects row 0 and a non-empty default selects the
                                    // row with that id.
                                    for (int i = 0; i < leadStatusSpinnerAdapter.getCount(); i++) {
                                        if (customField.getFieldValue() != null && !customField.getFieldValue().isEmpty()) {
                                            if (leadStatusSpinnerAdapter.getItem(i).getId() == Integer.parseInt(customField.getFieldValue())) {
                                                selection = i;
                                            }
                                        } else if (customField.getDefaultValue() != null) {
                                            if (customField.getDefaultValue().isEmpty()) {
                                                selection = 0;
                                            } else if (leadStatusSpinnerAdapter.getItem(i).getId() == Integer.parseInt(customField.getDefaultValue())) {
                                                selection = i;
                                            }
                                        }
                                    }

                                }

                            } else {
                                // With no statuses at all the spinner gets an adapter over the
                                // empty list.
                                leadStatusSpinnerAdapter = new LeadStatusSpinnerAdapter(LeadDetailsStatusActivity.this, leadStatuses, customField.getStatus() == 2);
                                leadStatusSpinner.setAdapter(leadStatusSpinnerAdapter);
                            }

                            // This customer's visitNewVisitCustomer entry, when present, overrides
                            // the choice with the row holding its lead status id.
                            if (customerId != 0) {
                                if (visitNewVisitCustomer != null) {
                                    for (int j = 0; j < visitNewVisitCustomer.size(); j++) {
                                        if (visitNewVisitCustomer.get(j).getCustomerId() == customerId) {
                                            for (int i = 0; i < leadStatusSpinnerAdapter.getCount(); i++) {
                                                if (leadStatusSpinnerAdapter.getItem(i).getId() == visitNewVisitCustomer.get(j).getLeadStatusId()) {
                                                    selection = i;
                                                    break;
                                                }
                                            }
                                            break;
                                        }
                                    }
                                }
                            }


                            if (selection != -1)
                                leadStatusSpinner.setSelection(selection);


                            // When a status type spinner exists, its row is preselected from the
                            // same visitNewVisitCustomer entry.
                            if (statusTypeSpinner != null) {
                                int typeSelection = -1;
                                if (customerId != 0) {
                                    if (visitNewVisitCustomer != null) {
                                        for (int j = 0; j < visitNewVisitCustomer.size(); j++) {
                                            if (visitNewVisitCustomer.get(j).getCustomerId() == customerId) {
                                                for (int i = 0; i < statusTypeSpinner.getAdapter().getCount(); i++) {
                                                    if (((CustomFieldAdapter) statusTypeSpinner.getAdapter()).getItem(i).getId() == visitNewVisitCustomer.get(j).getStatusType()) {
                                                        typeSelection = i;
                                                        break;
                                                    }
                                                }
                                                break;
                                            }
                                        }
                                    }
                                }


                                if (typeSelection != -1)
                                    statusTypeSpinner.setSelection(typeSelection);
                                statusTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                        if (leadStatuses != null) {

                                            // On a type change, statuses are refiltered to that
                                            // type with any id -1 entry first, and the row is
                                            // chosen by comparing each status's getLeadStatus()
                                            // text with the saved or default value, with the
                                            // customer spinner and visit entry passes overriding
                                            // after it.
                                            int statusTypeId = ((CustomModel) statusTypeSpinner.getAdapter().getItem(position)).getId();

                                            List<LeadStatusRealm> leagStatuses1 = new ArrayList<>();

                                            for (int i = 0; i < leadStatuses.size(); i++) {
                                                if (leadStatuses.get(i).getStatusType() == statusTypeId) {

                                                    leagStatuses1.add(leadStatuses.get(i));
                                                }
                                                if (leadStatuses.get(i).getId() == -1)
                                                    leagStatuses1.add(0, leadStatuses.get(i));
                                            }

                                            if (leadStatusSpinner != null) {
                                                if (leagStatuses1.size() > 0) {
                                                    leadStatusSpinnerAdapter = new LeadStatusSpinnerAdapter(LeadDetailsStatusActivity.this, leagStatuses1, true);
                                                    leadStatusSpinner.setAdapter(leadStatusSpinnerAdapter);

                                                    int check = 0;
                                                    for (int i = 0; i < leadStatusSpinnerAdapter.getCount(); i++) {
                                                        if (customField.getFieldValue() != null) {
                                                            if (!customField.getFieldValue().isEmpty()) {
                                                                if (leadStatusSpinnerAdapter.getItem(i).getLeadStatus().equals(customField.getFieldValue())) {
                                                                    check = i;
                                                                }
                                                            } else if (customField.getDefaultValue() != null) {
                                                                if (!customField.getDefaultValue().isEmpty()) {
                                                                    if (leadStatusSpinnerAdapter.getItem(i).getLeadStatus().equals(customField.getDefaultValue())) {
                                                                        check = i;
                                                                    }
                                                                }

                                                            }
                                                        } else if (customField.getDefaultValue() != null) {
                                                            if (!customField.getDefaultValue().isEmpty()) {
                                                                if (leadStatusSpinnerAdapter.getItem(i).getLeadStatus().equals(customField.getDefaultValue())) {
                                                                    check = i;
                                                                }
                                                            }

                                                        }
                                                    }

                                                    if (customerSpinner != null && customerSpinnerAdapter != null && leadStatusSpinner != null && leadStatusSpinnerAdapter != null) {
                                                        for (int i = 0; i < leadStatusSpinnerAdapter.getCount(); i++) {
                                                            if (customerSpinnerAdapter.getItem(selectedCustomerPosition).getLeadStatusId() == leadStatusSpinnerAdapter.getItem(i).getId()) {
                                                                check = i;
                                                            }

                                                        }

                                                    }

                                                    if (customerId != 0) {
                                                        if (visitNewVisitCustomer != null) {
                                                            for (int j = 0; j < visitNewVisitCustomer.size(); j++) {
                                                                if (visitNewVisitCustomer.get(j).getId() == customerId) {
                                                                    for (int i = 0; i < leadStatusSpinnerAdapter.getCount(); i++) {
                                                                        if (leadStatusSpinnerAdapter.getItem(i).getId() == visitNewVisitCustomer.get(j).getLeadStatusId()) {
                                                                            check = i;
                                                                            break;
                                                                        }
                                                                    }
                                                                    break;
                                                                }
                                                            }

                                                        }
                                                        leadStatusSpinner.setSelection(check);
                                                    } else {
                                                        leadStatusSpinnerAdapter = new LeadStatusSpinnerAdapter(LeadDetailsStatusActivity.this, leagStatuses1, true);
                                                        leadStatusSpinner.setAdapter(leadStatusSpinnerAdapter);
                                                    }

                                                    leadStatusSpinner.setSelection(check);
                                                } else {
                                                    leadStatusSpinnerAdapter = new LeadStatusSpinnerAdapter(LeadDetailsStatusActivity.this, leagStatuses1, true);
                                                    leadStatusSpinner.setAdapter(leadStatusSpinnerAdapter);
                                                }
                                            }

                                        }
                                    }


                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {

                                    }
                                });

                                // Initial list for the status type path: statuses of
                                // LeadDetailsActivity.leadDetails.getStatus(), or of type 0 if
                                // reading it fails, with any id -1 entry first.
                                if (leadStatuses != null) {
                                    int status;
                                    try {
                                        status = LeadDetailsActivity.leadDetails.getStatus();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        status = 0;
                                    }
                                    leadStatuses1 = new ArrayList<>();

                                    for (int i = 0; i < leadStatuses.size(); i++) {
                                        if (leadStatuses.get(i).getStatusType() == status) {

                                            leadStatuses1.add(leadStatuses.get(i));
                                        }
                                        if (leadStatuses.get(i).getId() == -1)
                                            leadStatuses1.add(0, leadStatuses.get(i));
                                    }

                                    if (leadStatusSpinner != null) {
                                        if (leadStatuses1.size() > 0) {
                                            leadStatusSpinnerAdapter = new LeadStatusSpinnerAdapter(LeadDetailsStatusActivity.this, leadStatuses1, true);
                                            leadStatusSpinner.setAdapter(leadStatusSpinnerAdapter);
                                        }


                                        // The row is picked in three passes, each in its own try
                                        // so a failure in one keeps the earlier result: the saved
                                        // or default status id, then the customer spinner's lead
                                        // status, then this customer's visitNewVisitCustomer
                                        // entry. The last match wins.
                                        int check = 0;
                                        try {
                                            if (leadStatusSpinnerAdapter != null) {
                                                for (int i = 0; i < leadStatusSpinnerAdapter.getCount(); i++) {
                                                    if (customField.getFieldValue() != null) {
                                                        if (!customField.getFieldValue().isEmpty()) {
                                                            if (leadStatusSpinnerAdapter.getItem(i).getId() == Integer.parseInt(customField.getFieldValue())) {
                                                                check = i;
                                                            }
                                                        } else if (customField.getDefaultValue() != null) {
                                                            if (!customField.getDefaultValue().isEmpty()) {
                                                                if (leadStatusSpinnerAdapter.getItem(i).getId() == Integer.parseInt(customField.getDefaultValue())) {
                                                                    check = i;
                                                                }

                                                            }
                                                        }
                                                    } else if (customField.getDefaultValue() != null) {
                                                        if (!customField.getDefaultValue().isEmpty()) {
                                                            if (leadStatusSpinnerAdapter.getItem(i).getId() == Integer.parseInt(customField.getDefaultValue())) {
                                                                check = i;
                                                            }
                                                        }

                                                    }
                                                }

                                            }

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }


                                        try {
                                            if (customerSpinner != null && customerSpinnerAdapter != null && leadStatusSpinner != null && leadStatusSpinnerAdapter != null) {
                                                for (int i = 0; i < leadStatusSpinnerAdapter.getCount(); i++) {
                                                    if (customerSpinnerAdapter.getItem(selectedCustomerPosition).getLeadStatusId() == leadStatusSpinnerAdapter.getItem(i).getId()) {
                                                        check = i;
                                                    }

                                                }

                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        try {
                                            if (customerId != 0) {
                                                if (visitNewVisitCustomer != null) {
                                                    // The label lets a match leave both loops at once;
                                                    // without a match the inner loop ends and the plain
                                                    // break still stops after the first entry for this
                                                    // customer.
                                                    outerloop:
                                                    for (int j = 0; j < visitNewVisitCustomer.size(); j++) {
                                                        if (visitNewVisitCustomer.get(j).getCustomerId() == customerId) {
                                                            for (int i = 0; i < leadStatusSpinnerAdapter.getCount(); i++) {
                                                                if (leadStatusSpinnerAdapter.getItem(i).getId() == visitNewVisitCustomer.get(j).getLeadStatusId()) {
                                                                    check = i;
                                                                    break outerloop;
                                                                }
                                                            }

                                                            break;
                                                        }
                                                    }

                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        leadStatusSpinner.setSelection(check);
                                    }
                                }

                            }

                            break;
                        }
                        case 71:

                            // Ids 71, 72 and 73 are stored as chooseContact, chooseOpportunity and
                            // chooseOpportunityStage, whose selected ids getFieldValues sends.
                            chooseContact = dropDown;

                            break;
                        case 72:
                            chooseOpportunity = dropDown;
                            break;
                        case 73:
                            chooseOpportunityStage = dropDown;
                            break;
                        case 74:

                            chooseReason = dropDown;

                            // Choosing a reason refills the sub reason dropdown with the sub
                            // reasons whose getId() equals the reason's id, led by a "Sub reason"
                            // placeholder with id -1 unless the first match already has id -1.
                            // With no match the current sub reason adapter is kept and reset to
                            // its first row. The listener uses chooseSubReason, which only the
                            // dropdown with id 75 sets.
                            chooseReason.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    int reasonId = ((CustomModel) chooseReason.getAdapter().getItem(position)).getId();
                                    if (subReasons != null) {
                                        List<VisitSubReasonRealm> subReasonRealms = new ArrayList<>();
                                        for (VisitSubReasonRealm subReasonRealm : subReasons) {
                                            if (reasonId == subReasonRealm.getId())
                                                subReasonRealms.add(subReasonRealm);
                                        }

                                        if (subReasonRealms.size() > 0) {
                                            if (subReasonRealms.get(0).getId() != -1) {
                                                VisitSubReasonRealm subReasonRealm = new VisitSubReasonRealm();
                                                subReasonRealm.setId(-1);
                                                subReasonRealm.setReasonName("Sub reason");
                                                subReasonRealms.add(0, subReasonRealm);
                                            }
                                            SubReasonSpinnerAdapter adapter = new SubReasonSpinnerAdapter(LeadDetailsStatusActivity.this, subReasonRealms);
                                            chooseSubReason.setAdapter(adapter);
                                        } else {
                                            if (chooseSubReason.getAdapter().getCount() > 0)
                                                chooseSubReason.setSelection(0);
                                        }
                                    }

                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });
                            break;
                        case 75:
                            chooseSubReason = dropDown;
                            break;
                    }
                }


                break;

            case 6:


                // datePickerLayout keeps the last date field built. The picker text takes the
                // field id here and the outer layout receives the same id at the end of
                // getCustomView.
                datePickerLayout = (LinearLayout) mLayoutInflater.inflate(R.layout.text_view_layout_new, null);
                TextView dateText = (TextView) datePickerLayout.getChildAt(0);
                TextView datePicker = (TextView) datePickerLayout.getChildAt(1);

                dateText.setText(customField.getFieldName());
                datePicker.setId(customField.getId());


                Config.setMandatory(customField.getStatus() == 2, dateText);

                if (customField.getFieldValue() != null) {
                    if (!customField.getFieldValue().isEmpty()) {
                        datePicker.setText(customField.getFieldValue());
                    }
                }

                // Tapping the date opens Config.showDatePicker writing into this text, bounded by
                // the field's minimum and maximum.
                datePicker.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Config.showDatePicker(LeadDetailsStatusActivity.this, datePicker, customField.getMinValue(), customField.getMaxValue());
                    }
                });

                view = datePickerLayout;

                break;

            case 7:

                // timePickerLayout keeps the last time field built; child 1 is the visible time
                // and child 2 the secondary text.
                timePickerLayout = (LinearLayout) mLayoutInflater.inflate(R.layout.text_view_layout_new, null);
                TextView timeText = (TextView) timePickerLayout.getChildAt(0);
                TextView timePicker = (TextView) timePickerLayout.getChildAt(1);
                TextView timePickerSubText = (TextView) timePickerLayout.getChildAt(2);

                timeText.setText(customField.getFieldName());

                Config.setMandatory(customField.getStatus() == 2, timeText);

                if (customField.getFieldValue() != null) {
                    if (!customField.getFieldValue().isEmpty())
                        timePicker.setText(customField.getFieldValue());
                }

                timePicker.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A time field may name a related field by id, and that field's root
                        // carries the id. When the root is a LinearLayout whose child 1 is a
                        // TextView holding Utils.getCurrentDate(), the field's limits apply; any
                        // other date lifts them by passing 0L and 0L. When no such layout is
                        // found, the limits apply.
                        if (customFieldsLayout.findViewById(customField.getRelatedId()) instanceof LinearLayout) {

                            LinearLayout layout = customFieldsLayout.findViewById(customField.getRelatedId());
                            if (layout.getChildAt(1) != null) {
                                if (layout.getChildAt(1) instanceof TextView) {
                                    if (((TextView) layout.getChildAt(1)).getText().toString().equals(Utils.getCurrentDate()))
                                        Config.showTimePicker(LeadDetailsStatusActivity.this, timePicker, timePickerSubText, customField.getMinValue(), customField.getMaxValue());
                                    else
                                        Config.showTimePicker(LeadDetailsStatusActivity.this, timePicker, timePickerSubText, 0L, 0L);

                                }
                            }
                        } else
                            Config.showTimePicker(LeadDetailsStatusActivity.this, timePicker, timePickerSubText, customField.getMinValue(), customField.getMaxValue());

                    }
                });

                view = timePickerLayout;

                break;


            case 8:

                TextViewHintLayout dateTimeLayout = (TextViewHintLayout) mLayoutInflater.inflate(R.layout.text_view_layout_new, null);
                TextView dateTimeText = (TextView) dateTimeLayout.getChildAt(0);
                TextView dateTimePicker = (TextView) dateTimeLayout.getChildAt(1);
                TextView dateTimePickerSubText = (TextView) dateTimeLayout.getChildAt(2);

                // The date-time field shows its name as a hint and opens its picker from the label
                // rather than the value text, with the current time as lower limit and 0L as
                // upper.
                dateTimeText.setHint(customField.getFieldName());

                Config.setMandatory(customField.getStatus() == 2, dateTimeText);

                if (customField.getFieldValue() != null) {
                    if (!customField.getFieldValue().isEmpty())
                        dateTimePicker.setText(customField.getFieldValue());
                }

                dateTimeText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Config.showDateTimePicker(LeadDetailsStatusActivity.this, dateTimePicker, dateTimePickerSubText, Calendar.getInstance().getTimeInMillis(), 0L);
                    }
                });

                view = dateTimeLayout;

                break;

            case 9:

                LinearLayout imageLayout = (LinearLayout) mLayoutInflater.inflate(R.layout.image_view_layout, null);
                TextView imageText = (TextView) imageLayout.getChildAt(0);
                LinearLayout imagePickerLayout = (LinearLayout) imageLayout.getChildAt(1);

                imageText.setText(customField.getFieldName());

                RelativeLayout relativeLayout = (RelativeLayout) imagePickerLayout.getChildAt(0);
                final ImageView imagePicker = (ImageView) relativeLayout.getChildAt(0);

                // The customer image view is kept in addCustomerImage; a tap clears all three
                // picker flags and prepares a fresh capture URI.
                addCustomerImage = imagePicker;

                addCustomerImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isDocuments = false;
                        isPhotos = false;
                        isSelfie = false;
                        imageCaptureUri = Config.getOutputMediaFileUri(LeadDetailsStatusActivity.this, 1);
                    }
                });


                view = imageLayout;

                break;

            case 10:

                LinearLayout photosLayout = (LinearLayout) mLayoutInflater.inflate(R.layout.add_photos_layout, null);

                addPhototsLayout = photosLayout.findViewById(R.id.add_photos_layout);

                addPhotos = photosLayout.findViewById(R.id.add_photos);
                addPhotos.setText(getString(R.string.add) + " " + customField.getFieldName());
                Config.setMandatory(customField.getStatus() == 2, addPhotos);
                photosList = photosLayout.findViewById(R.id.photos_list);

                // Selected photos scroll horizontally using the shared selectedPhotosAdapter.
                photosList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                photosList.setAdapter(selectedPhotosAdapter);

                // Tapping marks the photos picker as the source and prepares a capture URI; the
                // documents picker below does the same with isDocuments.
                addPhototsLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isPhotos = true;
                        isDocuments = false;
                        isSelfie = false;
                        imageCaptureUri = Config.getOutputMediaFileUri(LeadDetailsStatusActivity.this, 1);
                    }
                });

                view = photosLayout;

                break;

            case 11:

                LinearLayout documentsLayout = (LinearLayout) mLayoutInflater.inflate(R.layout.add_documents_layout, null);

                addDocumentsLayout = documentsLayout.findViewById(R.id.add_documents_layout);
                documentsList = documentsLayout.findViewById(R.id.documents_list);

                addDocuments = documentsLayout.findViewById(R.id.add_documents);
                addDocuments.setText(getString(R.string.add) + " " + customField.getFieldName());
                Config.setMandatory(customField.getStatus() == 2, addDocuments);


                documentsList.setAdapter(selectedDocumentsListAdapter);

                documentsList.setExpanded(true);

                addDocumentsLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isPhotos = false;
                        isDocuments = true;
                        isSelfie = false;
                        imageCaptureUri = Config.getOutputMediaFileUri(LeadDetailsStatusActivity.this, 1);
                    }
                });

                view = documentsLayout;

                break;

            case 12:
                // The rating starts unset; isValid treats 0 stars as empty.
                LinearLayout ratingLayout = (LinearLayout) mLayoutInflater.inflate(R.layout.rating_layout, null);
                TextView ratingText = (TextView) ratingLayout.getChildAt(0);
                RatingBar ratingBar = ratingLayout.findViewById(R.id.rating);

                ratingText.setText(customField.getFieldName());

                view = ratingLayout;

                break;


            case 13:

                // The signature view includes a clear button that empties the pad.
                LinearLayout signatureLayout = (LinearLayout) mLayoutInflater.inflate(R.layout.signature_layout, null);
                TextView signatureText = (TextView) signatureLayout.getChildAt(0);
                Button clearButton = signatureLayout.findViewById(R.id.clearSignature);

                SignaturePad signaturePad = signatureLayout.findViewById(R.id.signature_pad);

                signatureText.setText(customField.getFieldName());

                clearButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        signaturePad.clear();
                    }
                });

                if (customField.getFieldValue() != null) {
                    if (!customField.getFieldValue().isEmpty()) {
                        // A saved signature is loaded with Glide's blocking get() on a background
                        // thread, at the pad's current width and height, and applied in
                        // onPostExecute on the main thread. Interrupted or failed loads return
                        // null, and the pad stays blank.
                        AsyncTask<Void, Void, Bitmap> asyncTask = new AsyncTask<Void, Void, Bitmap>() {
                            @SuppressLint("WrongThread")
                            @Override
                            protected Bitmap doInBackground(Void... voids) {
                                try {
                                    // Skips the load once the activity is finishing.
                                    if (!LeadDetailsStatusActivity.this.isFinishing()) {
                                        return Glide.with(getApplicationContext()).asBitmap().load(customField.getFieldValue()).apply(new RequestOptions()
                                                .placeholder(R.drawable.upload_photo_bg).error(R.drawable.upload_photo_bg))
                                                .into(signaturePad.getWidth(), signaturePad.getHeight())
                                                .get();
                                    }
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                } catch (ExecutionException e) {
                                    e.printStackTrace();
                                }

                                return null;

                            }

                            @Override
                            protected void onPostExecute(Bitmap bitmap) {
                                super.onPostExecute(bitmap);
                                if (bitmap != null) {
                                    signaturePad.setSignatureBitmap(bitmap);
                                }
                            }

                        };

                        asyncTask.execute();
                    }
                }

                view = signatureLayout;

                break;

            case 14:

                LinearLayout locationLayout = (LinearLayout) mLayoutInflater.inflate(R.layout.text_view_layout_new, null);
                TextView locationText = (TextView) locationLayout.getChildAt(0);
                chooseLocation = (TextView) locationLayout.getChildAt(1);

                locationText.setText(customField.getFieldName());

                Config.setMandatory(customField.getStatus() == 2, locationText);

                // Puts the location icon at the right end (drawable index 2), the one the touch
                // test measures.
                chooseLocation.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_location, 0);
                chooseLocation.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        // Only the lift of a touch is acted on. It counts as an icon tap when its
                        // raw x is at least the view's right edge minus the icon width; with a
                        // right edge of 1000 and a 60-pixel icon, x from 940 on qualifies.
                        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {

                            // touch on the location icon at the right edge
                            if (motionEvent.getRawX() >= (chooseLocation.getRight() - chooseLocation.getCompoundDrawables()[2].getBounds().width())) {

                                // With a location already present the user confirms before it is
                                // replaced by the current position; an empty field is filled
                                // straight away.
                                if (!chooseLocation.getText().toString().isEmpty()) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(LeadDetailsStatusActivity.this);
                                    builder.setTitle(getString(R.string.change_location));
                                    builder.setMessage(getString(R.string.replace_with_current_location));
                                    builder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            dialogInterface.dismiss();

                                            showProgressDialog();

                                            // The callback writes the position and hides the
                                            // dialog.
                                            getLocation();


                                        }
                                    });
                                    builder.setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            dialogInterface.dismiss();
                                        }
                                    });
                                    builder.show();
                                } else {
                                    showProgressDialog();

                                    getLocation();
                                }


                                // Returning true consumes the touch, so the click listener below
                                // does not also open the map picker.
                                return true;
                            }

                        }

                        // Touches elsewhere return false and fall through to the click listener.
                        return false;
                    }
                });


                if (customField.getFieldValue() != null) {
                    if (!customField.getFieldValue().isEmpty()) {
                        chooseLocation.setText(customField.getFieldValue());
                    }
                }

                // A tap on the text opens PlaceMapActivity for a result with request code 27 when
                // GPSService finds the settings adequate, otherwise it asks GPSService to enable
                // location. The progress dialog is hidden here only if starting the picker throws.
                chooseLocation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (GPSService.areNetworkSettingSatisfactory(LeadDetailsStatusActivity.this)) {

                            showProgressDialog();
                            try {
                                startActivityForResult(new Intent(getApplicationContext(), PlaceMapActivity.class), 27);

                            } catch (Exception e) {
                                hideProgressDialog();
                                e.printStackTrace();
                            }
                        } else {
                            new GPSService(LeadDetailsStatusActivity.this).enableLocation();
                        }
                    }
                });

                view = locationLayout;

                break;

            case 15:

                LinearLayout countryLayout = (LinearLayout) mLayoutInflater.inflate(R.layout.country_layout, null);

                countrySpinner = countryLayout.findViewById(R.id.choose_customer_country);
                stateSpinner = countryLayout.findViewById(R.id.choose_customer_state);
                districtSpinner = countryLayout.findViewById(R.id.choose_customer_district);
                areaSpinner = countryLayout.findViewById(R.id.choose_customer_area);

                // Countries come from Realm when any were stored; otherwise the adapter gets an
                // empty list.
                if (RealmController.isCountryAdded()) {
                    countries = RealmController.getAllCountries();
                } else {
                    countries = new ArrayList<>();
                }

                countrySpinner.setHint(customField.getFieldName(), customField.getStatus() == 2);
                countrySpinnerAdapter = new CountrySpinnerAdapter(this, countries, customField.getStatus() == 2);

                countrySpinner.setAdapter(countrySpinnerAdapter);

                if (countries.size() > 0 && countries.size() <= 2) {
                    countrySpinner.setSelection(1);

                }

                view = countryLayout;

                break;

            case 16:

                LinearLayout industryLayout = (LinearLayout) mLayoutInflater.inflate(R.layout.industry_layout, null);

                industrySpinner = industryLayout.findViewById(R.id.choose_customer_industry);
                industryTypeSpinner = industryLayout.findViewById(R.id.choose_customer_industry_type);
                categorySpinner = industryLayout.findViewById(R.id.choose_customer_category);

                // Industries are read only when some were stored; otherwise the field keeps its
                // earlier value, null on first use.
                if (RealmController.isIndustryAdded()) {
                    industries = RealmController.getAllIndustries();
                }

                industrySpinner.setHint(customField.getFieldName(), customField.getStatus() == 2);

                industrySpinnerAdapter = new IndustrySpinnerAdapter(this, industries, customField.getStatus() == 2);

                industrySpinner.setAdapter(industrySpinnerAdapter);

                view = industryLayout;

                break;

            case 17:

                LinearLayout switchLayout = (LinearLayout) mLayoutInflater.inflate(R.layout.switch_layout, null);
                LinearLayout linearLayout = (LinearLayout) switchLayout.getChildAt(0);
                TextView switchText = (TextView) linearLayout.getChildAt(0);
                SwitchCompat switchButton = (SwitchCompat) linearLayout.getChildAt(1);

                switchButton.setHint(customField.getFieldName());

                // The switch with id 59 gets an extra spinner below it for visit modes, hidden
                // until the switch is turned on with modes available; the adapter is attached on
                // each switch-on.
                if (customField.getId() == 59) {
                    visitModeSpinner = (CustomSpinner) mLayoutInflater.inflate(R.layout.spinner_layout, null);
                    visitModeSpinner.setHint(String.format("%s mode", RealmController.getLabel(13)));
                    visitModeSpinner.setVisibility(View.GONE);
                    visitModesAdapter = new VisitModesAdapter(this, visitModes);

                    switchLayout.addView(visitModeSpinner);

                    switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                            if (isChecked && visitModes != null && visitModes.size() > 0) {
                                visitModeSpinner.setVisibility(View.VISIBLE);
                                visitModeSpinner.setAdapter(visitModesAdapter);
                            } else {
                                visitModeSpinner.setVisibility(View.GONE);
                            }
                        }
                    });
                }

                view = switchLayout;

                break;

            case 18:

                // A fresh contacts list is created for every contacts view and the adapter below
                // shares it, so additions appear once notifyDataSetChanged runs.
                contacts = new ArrayList<>();

                LinearLayout contactsLayout = (LinearLayout) mLayoutInflater.inflate(R.layout.contacts_layout, null);
                TextView addMore = contactsLayout.findViewById(R.id.add_more_contacts);

                LinearLayout addContact = contactsLayout.findViewById(R.id.add_more_contacts_layout);

                ExpandableHeightListView moreContactsList = contactsLayout.findViewById(R.id.more_contacts_list);
                contactsListAdapter = new ContactsListAdapter(this, contacts, true);

                moreContactsList.setAdapter(contactsListAdapter);
                moreContactsList.setExpanded(true);

                addMore.setText(getString(R.string.add) + " " + customField.getFieldName());
                // Adding a contact opens a dialog styled OverlayTheme; the close icon reuses the
                // dismiss layout's click.
                addContact.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        final Dialog dialog = new Dialog(LeadDetailsStatusActivity.this, R.style.OverlayTheme);
                        dialog.requestWindowFeature(1);

                        View view = mLayoutInflater.inflate(R.layout.contact_items_layout, null);
                        dialog.setContentView(view);

                        EditText name = view.findViewById(R.id.name);
                        EditText designation = view.findViewById(R.id.designation);
                        EditText department = view.findViewById(R.id.department);
                        EditText email = view.findViewById(R.id.email);
                        EditText phone = view.findViewById(R.id.phone);
                        LinearLayout layoutDismiss = view.findViewById(R.id.layoutDismiss);
                        layoutDismiss.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        ImageView close = view.findViewById(R.id.close);
                        close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layoutDismiss.performClick();
                            }
                        });

                        TextView addButton = view.findViewById(R.id.add_button);
                        addButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A name is required. Email and phone may be empty, but a
                                // non-empty email must match Patterns.EMAIL_ADDRESS and a
                                // non-empty phone must have at least 10 characters, so "98765" is
                                // rejected and "9876543210" accepted.
                                if (name.getText().toString().isEmpty()) {
                                    Toast.makeText(LeadDetailsStatusActivity.this, getString(R.string.please_enter_name), Toast.LENGTH_LONG).show();
                                } else {

                                    if (!email.getText().toString().isEmpty() && !Patterns.EMAIL_ADDRESS.matcher(email.getText().toString()).matches()) {
                                        Toast.makeText(LeadDetailsStatusActivity.this, getString(R.string.enter_valid_email), Toast.LENGTH_LONG).show();
                                    } else if (!phone.getText().toString().isEmpty() && phone.length() < 10) {
                                        Toast.makeText(LeadDetailsStatusActivity.this, getString(R.string.enter_valid_phone), Toast.LENGTH_LONG).show();
                                    } else {

                                        // A new ContactsRealm is appended to the shared list, the
                                        // list height is recalculated with
                                        // Config.setListViewHeight, and the dialog closes.
                                        ContactsRealm contact = new ContactsRealm();
                                        contact.setName(name.getText().toString());
                                        contact.setDesignation(designation.getText().toString());
                                        contact.setDepartment(department.getText().toString());
                                        contact.setEmail(email.getText().toString());
                                        contact.setPhone(phone.getText().toString());

                                        contacts.add(contact);
                                        contactsListAdapter.notifyDataSetChanged();
                                        Config.setListViewHeight(moreContactsList);
                                        dialog.dismiss();
                                    }
                                }
                            }
                        });


                        dialog.show();
                    }
                });

                view = contactsLayout;

                break;

            case 19:

                LinearLayout customerLayout = (LinearLayout) mLayoutInflater.inflate(R.layout.text_view_layout_new, null);

                TextView title = (TextView) customerLayout.getChildAt(0);
                chooseCustomer = (TextView) customerLayout.getChildAt(1);
                // The title joins RealmController labels 2 and 1 with a slash.
                title.setText(String.format("%s/%s", RealmController.getLabel(2), RealmController.getLabel(1)));

                chooseCustomer.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Tapping opens CustomersPopup for a result with request code 22.
                        if (customers != null) {
                            startActivityForResult(new Intent(LeadDetailsStatusActivity.this, CustomersPopup.class), 22);
                        }
                    }
                });

                if (customField.getFieldValue() != null) {
                    if (!customField.getFieldValue().isEmpty()) {
                        // A saved customer id replaces the one from LeadDetailsActivity.id; it
                        // must parse as an int.
                        customerId = Integer.parseInt(customField.getFieldValue());
                        if (customers != null) {
                            for (int i = 0; i < customers.size(); i++) {
                                if (customers.get(i).getId() == Integer.parseInt(customField.getFieldValue())) {
                                    chooseCustomer.setText(customers.get(i).getCustomerName());
                                    break;
                                }
                            }
                        }
                    }
                }


                // Once a customer is known the picker is disabled, so the customer cannot be
                // changed here.
                if (customerId != 0) {
                    chooseCustomer.setEnabled(false);
                    if (customers != null) {
                        for (int i = 0; i < customers.size(); i++) {
                            if (customers.get(i).getId() == customerId) {
                                chooseCustomer.setText(customers.get(i).getCustomerName());
                                break;
                            }
                        }
                    }
                }


                view = customerLayout;

                break;

            case 20:

                addProductFullLayout = (LinearLayout) mLayoutInflater.inflate(R.layout.add_products_layout, null);
                addProductLayout = addProductFullLayout.findViewById(R.id.add_product_layout);
                addProductText = addProductFullLayout.findViewById(R.id.add_product);
                productsList = addProductFullLayout.findViewById(R.id.product_list);
                // The label is the add string followed by the field name, so "Add" and "Products"
                // give "Add Products".
                addProductText.setText(String.format(getString(R.string.add) + (" %s"), customField.getFieldName()));

                Config.setMandatory(customField.getStatus() == 2, addProductText);

                productsList.setAdapter(selectedProductListAdapter);

                productsList.setExpanded(true);

                // The product picker opens ProductPopUp only when leadProducts has entries;
                // otherwise a toast says none are available.
                addProductLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                        if (leadProducts != null) {
                            if (leadProducts.size() > 0) {
                                showProductPopup();
                            } else {
                                Toast.makeText(LeadDetailsStatusActivity.this, getString(R.string.no_products_available), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(LeadDetailsStatusActivity.this, getString(R.string.no_products_available), Toast.LENGTH_LONG).show();
                        }
                    }
                });

                view = addProductFullLayout;

                break;

            // Types 21 to 25, 30 to 32 and unknown types get an empty View so customFieldsLayout
            // still holds one child per field; getFieldValues has no case for these and sends
            // nothing.
            case 21:

                view = new View(this);
                break;

            case 22:

                view = new View(this);
                break;

            case 23:

                view = new View(this);
                break;

            case 24:

                view = new View(this);
                break;

            case 25:

                view = new View(this);
                break;

            case 26:

                // Types 26 to 28 show a title, a content text and a break; they are display-only,
                // pass isValid through its default and add no request values.
                LinearLayout layout = (LinearLayout) mLayoutInflater.inflate(R.layout.form_title_layout, null);

                TextView formTitle = (TextView) layout.getChildAt(0);

                formTitle.setText(customField.getFieldName());

                view = layout;

                break;

            case 27:

                LinearLayout contenttitle = (LinearLayout) mLayoutInflater.inflate(R.layout.form_content_layout, null);

                TextView formContent = (TextView) contenttitle.getChildAt(0);

                formContent.setText(customField.getFieldName());

                view = contenttitle;

                break;

            case 28:

                view = mLayoutInflater.inflate(R.layout.form_break_layout, null);

                break;

            // The file field has a title at child 0, a row with an icon and the upload text at
            // child 1, the second text at child 2 and a helper text at child 3; isValid and
            // getFieldValues read child 2.
            case 29:
                LinearLayout fileUploadLayout = (LinearLayout) mLayoutInflater.inflate(R.layout.file_upload_layout, null);
                TextView fileTitle = (TextView) fileUploadLayout.getChildAt(0);
                LinearLayout fileUploadLayout1 = (LinearLayout) fileUploadLayout.getChildAt(1);
                final TextView uploadDoc = (TextView) fileUploadLayout1.getChildAt(1);
                ImageView uploadImage = (ImageView) fileUploadLayout1.getChildAt(0);
                final TextView uploadBase64 = (TextView) fileUploadLayout.getChildAt(2);
                TextView helperText = (TextView) fileUploadLayout.getChildAt(3);

                fileTitle.setText(customField.getFieldName());


                // A tap records this field's two text views in uploadTemplate and uploadDocBase64
                // before opening the chooser, using the field's value as the comma list of allowed
                // extensions.
                uploadDoc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        uploadTemplate = uploadDoc;
                        uploadDocBase64 = uploadBase64;
                        showFileChooser(customField.getValue());

                    }
                });

                // A saved value is shown in the upload text inside the row, while the saved value
                // itself is what lets isValid pass a required file.
                if (customField.getFieldValue() != null) {
                    if (!customField.getFieldValue().isEmpty()) {
                        uploadDoc.setText(customField.getFieldValue());
                    }
                }

                view = fileUploadLayout;

                break;


            case 30:
                view = new View(this);
                break;

            case 31:
                view = new View(this);
                break;

            case 32:
                view = new View(this);
                break;

            case 33:
                LinearLayout selfieLayout = (LinearLayout) mLayoutInflater.inflate(R.layout.image_view_layout, null);
                TextView selfieText = (TextView) selfieLayout.getChildAt(0);
                LinearLayout selfiPickerLayout = (LinearLayout) selfieLayout.getChildAt(1);

                selfieText.setText(customField.getFieldName());

                RelativeLayout relativeLayout1 = (RelativeLayout) selfiPickerLayout.getChildAt(0);
                final ImageView selfieView = (ImageView) relativeLayout1.getChildAt(0);
                // imageViewInfo keeps the second child of the selfie frame.
                imageViewInfo = (ImageView) relativeLayout1.getChildAt(1);

                // Tapping marks the selfie picker as the source, remembers which view shows the
                // result, and starts Config.captureImage with true and the new URI.
                selfieView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isDocuments = false;
                        isPhotos = false;
                        isSelfie = true;
                        selfieImage = selfieView;
                        imageCaptureUri = Config.getOutputMediaFileUri(LeadDetailsStatusActivity.this, 1);
                        Config.captureImage(LeadDetailsStatusActivity.this, true, imageCaptureUri);
                    }
                });

                if (customField.getFieldValue() != null) {
                    if (!customField.getFieldValue().isEmpty() && !isFinishing()) {
                        // A saved selfie is loaded from getFieldValue() into the image, and
                        // skipped once the activity is finishing.
                        Glide.with(getApplicationContext()).load(customField.getFieldValue()).apply(new RequestOptions()
                                .placeholder(R.drawable.upload_photo_bg).error(R.drawable.upload_photo_bg))
                                .into(selfieView);
                    }
                }

                view = selfieLayout;

                break;

            default:
                // Unknown types also get a blank placeholder to keep the index pairing.
                view = new View(this);
                break;

        }
        // Every root gets the field id, which lets a time field find its related field with
        // findViewById.
        view.setId(customField.getId());

        return view;
    }


    /**
     * The toolbar's up arrow behaves like the back button.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        if (i == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Ends the activity after the default back handling; no confirmation is asked and the field
     * values are not sent.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Creates the dialog lazily through AppDialog.getProgress and shows it; any exception is
     * printed instead of thrown.
     */
    public void showProgressDialog() {
        try {
            if (mProgressDialog == null)
                mProgressDialog = AppDialog.getProgress(this);
            mProgressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when no dialog exists. Otherwise it dismisses the dialog if showing, clears
     * FLAG_NOT_TOUCHABLE on the window, and drops the reference so the next showProgressDialog
     * builds a new dialog.
     */
    public void hideProgressDialog() {
        try {
            if (mProgressDialog != null) {
                if (mProgressDialog.isShowing())
                    mProgressDialog.dismiss();
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                mProgressDialog = null;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
