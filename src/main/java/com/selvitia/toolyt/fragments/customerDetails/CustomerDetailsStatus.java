/*
 * Loads a server-defined status form for the customer or lead whose id is in
 * LeadDetailsActivity.id, draws one view per custom field, checks the required fields on submit
 * and posts every field's value back. onCreateView starts getStatusDetails. Its Retrofit callback
 * runs setCustomFields, which calls getCustomView for each field in list order, and then
 * setSpinners, which links the status type spinner to the lead status spinner. Submitting runs
 * validCustomFields and then changeVisitStatus; both walk customFields and the children of
 * customFieldsLayout by the same index. Picked images, files and places come back through
 * onActivityResult, which uses the isPhotos, isDocuments and isSelfie flags and the remembered
 * target views to decide where each result goes.
 */
package com.selvitia.toolyt.fragments.customerDetails;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputType;
import android.util.Base64;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.BaseActivity;
import com.selvitia.toolyt.activities.LeadDetailsActivity;
import com.selvitia.toolyt.activities.ProductPopUp;
import com.selvitia.toolyt.adapters.ContactsListAdapter;
import com.selvitia.toolyt.adapters.CountrySpinnerAdapter;
import com.selvitia.toolyt.adapters.CustomFieldAdapter;
import com.selvitia.toolyt.adapters.CustomStringAdapter;
import com.selvitia.toolyt.adapters.CustomerSpinnerAdapter;
import com.selvitia.toolyt.adapters.IndustrySpinnerAdapter;
import com.selvitia.toolyt.adapters.LeadStatusSpinnerAdapter;
import com.selvitia.toolyt.adapters.SelectedPhotosAdapter;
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
import com.selvitia.toolyt.utilities.ImageCompression;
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

/**
 * Reads static state from LeadDetailsActivity (id, leadStatuses, isLead, leadStatus, leadDetails)
 * both when it is constructed and while it builds the form, so the activity must fill those fields
 * before this fragment is created and shown.
 */
public class CustomerDetailsStatus extends Fragment {

    /**
     * Holds the instance most recently made by newInstance; each call replaces it.
     */
    private static CustomerDetailsStatus fragment;
    /**
     * getCustomView assigns most of these views only when the form contains a matching field type,
     * so any of them can still be null when the form lacks that field.
     */
    TextView submitButton, noInternetText, comment, nextActionTime, nextActionDate, setTime, setDate, chooseCustomer,
            chooseLocation, uploadTemplate, uploadDocBase64, leadStatusText, address, previousComments;
    /**
     * setCustomFields adds exactly one child per entry of customFields, in the same order, so
     * child j always belongs to field j; validCustomFields and changeVisitStatus depend on that
     * match.
     */
    LinearLayout stageLayout, customFieldsLayout;
    /**
     * getCustomView points these at the EditText of specific fields by server id: 1 is fullName, 2
     * is companyName, 26 or 65 is expectedValue, and 16 is comments.
     */
    EditText fullName, companyName, expectedValue, comments;
    /**
     * The status type listeners declare local variables with this same name, so they never read or
     * write this field.
     */
    int statusType;
    /**
     * Copies the activity's list reference when the fragment is constructed. The lead status
     * branch of getCustomView replaces it with an empty list if it is null.
     */
    List<LeadStatusRealm> leadStatuses = LeadDetailsActivity.leadStatuses;
    String leadStatusID;
    /**
     * Rebuilt on each status type change. It holds the statuses of the chosen type, with any entry
     * of id -1 moved to the front.
     */
    List<LeadStatusRealm> leadStatuses1;
    /**
     * Replaced each time the status type changes. Every selection lookup reads whichever adapter
     * is current at that moment.
     */
    LeadStatusSpinnerAdapter leadStatusSpinnerAdapter;
    CustomerSpinnerAdapter customerSpinnerAdapter;
    /**
     * getCustomView assigns these by field id and type. Fields 19, 24/34, 25/35 and 71 to 75 fill
     * the role spinners; types 15 and 16 fill the country and industry groups from their layouts.
     */
    CustomSpinner statusTypeSpinner, leadStatusSpinner, chooseReason, chooseSubReason,
            chooseOpportunityStage, chooseOpportunity, chooseContact, customerSpinner, visitModeSpinner,
            countrySpinner, stateSpinner, districtSpinner, areaSpinner, industrySpinner, industryTypeSpinner,
            categorySpinner, assignedToSpinner;
    LinearLayout addProductLayout, addProductFullLayout;
    TextView addProductText;
    ExpandableHeightGridview productsList;
    SelectedProductListAdapter selectedProductListAdapter;
    /**
     * Static, so it keeps its content across instances. The reason spinner's listener filters it
     * each time a reason is chosen.
     */
    public static List<VisitSubReasonRealm> subReasons = new ArrayList<>();
    LayoutInflater mLayoutInflater;
    CountrySpinnerAdapter countrySpinnerAdapter;
    IndustrySpinnerAdapter industrySpinnerAdapter;
    VisitModesAdapter visitModesAdapter;
    CustomSpinner leadProgressSpinner;
    ContactsListAdapter contactsListAdapter;
    Location mCurrentLocation;
    int locationCheck = 0;
    ImageView selfieImage, addPhototsLayout, addDocumentsLayout, addCustomerImage, imageViewInfo;
    TextView addPhotos, addDocuments;
    RecyclerView photosList, documentsList;
    SelectedPhotosAdapter selectedPhotosAdapter, selectedDocumentsListAdapter;
    /**
     * Index into customerSpinnerAdapter. Every lead status preselection reads the customer at this
     * position to match its lead status id.
     */
    int selectedCustomerPosition = 0;
    /**
     * Starts empty. The customer field (type 19) searches it by id to show the chosen customer's
     * name.
     */
    List<CustomersListRealm> customers = new ArrayList<>();
    List<CountryRealm> countries;
    List<IndustryRealm> industries;
    List<VisitModesRealm> visitModes;
    /**
     * Copied from the activity when the fragment is constructed. It decides whether the status
     * type spinner is hidden and which update endpoint changeVisitStatus posts to.
     */
    boolean isLead = LeadDetailsActivity.isLead;
    List<VisitViewCustomer> visitNewVisitCustomer;
    /**
     * Zero means no customer. onCreateView sets it from LeadDetailsActivity.id, a type 19 field
     * with a stored value can overwrite it, and validation of a required type 19 field fails while
     * it is zero.
     */
    long customerId = 0;
    List<ProductCategoryModel> productCategories;
    /**
     * Each image picker click sets these before the picker opens, so onActivityResult can send the
     * image to photos, documents, the selfie, or the customer image when all three are false.
     */
    boolean isPhotos = false, isDocuments = false, isSelfie = false;
    boolean isNotification = false, isLeadOwner = false;
    boolean isEdit = false;
    /**
     * Set to a fresh output URI before each capture. onActivityResult uses it when the result
     * intent carries no data URI.
     */
    Uri imageCaptureUri;
    /**
     * An empty string means no image has been taken for that field. isValid tests exactly that,
     * and getFieldValues posts the strings as they are.
     */
    String customerImageBase64 = "", selfieBase64 = "";
    /**
     * These lists are static and outlive a single instance. contacts, selectedPhotos and
     * selectedDocuments are reset each time their field is built.
     */
    public static List<ContactsRealm> contacts = new ArrayList<>();
    public static List<PhotosModel> selectedPhotos;
    public static List<PhotosModel> selectedDocuments;
    public static List<ProductsRealm> selectedProducts;
    public static List<ProductsRealm> leadProducts;
    /**
     * Replaced by the body of every successful status response, including responses whose status
     * is not 1.
     */
    public static LeadDetailsModel customerDetails = new LeadDetailsModel();
    /**
     * The field definitions from the status response. Their order fixes the order of views in
     * customFieldsLayout.
     */
    List<CustomFieldsModel> customFields;
    /**
     * Created on first use by showProgressDialog and set back to null by hideProgressDialog, so
     * the next show builds a fresh dialog.
     */
    Dialog mProgressDialog;

    /**
     * Android recreates fragments through a public no-argument constructor, so this one must stay.
     */
    public CustomerDetailsStatus() {
    }

    /**
     * Remembers the new instance in the static field before returning it.
     */
    public static CustomerDetailsStatus newInstance() {
        fragment = new CustomerDetailsStatus();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_leads_status, container, false);
        submitButton = view.findViewById(R.id.submit_button);
        customFieldsLayout = view.findViewById(R.id.custom_fields);
        previousComments = view.findViewById(R.id.previous_comment);
        mLayoutInflater = LayoutInflater.from(getContext());
        // Clears the shared selected time in Config, so a time picked on an earlier screen is no
        // longer there when this form is built.
        Config.selectedTime = "";
        // Taken from the activity before the request starts, so the customer field and the lead
        // status preselection in getCustomView can see it.
        customerId = LeadDetailsActivity.id;

        // The request is asynchronous: the view returns empty, and the fields are added to
        // customFieldsLayout later, in the response callback.
        getStatusDetails();

        submitButton.setOnClickListener(v -> submitUpdate());

        return view;
    }

    /**
     * Posts the company, customer and user ids and waits for the form definition. When the
     * response succeeds with status 1 and has custom fields, the form is built first and
     * setSpinners runs second. That order matters because setSpinners needs statusTypeSpinner,
     * which only exists once getCustomView has run. The progress dialog is hidden after both
     * success and failure.
     */
    private void getStatusDetails() {
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("company_id", RealmController.getCompanyId());
        map.put("customer_id", LeadDetailsActivity.id + "");
        map.put("user_id", RealmController.getUserId());
        RestClient.getInstance(getContext()).customerStatus(map).enqueue(new Callback<LeadDetailsModel>() {
            @Override
            public void onResponse(Call<LeadDetailsModel> call, Response<LeadDetailsModel> response) {
                if (response.isSuccessful()) {
                    // Stored before the status check, so even a response with a status other than
                    // 1 replaces the static customerDetails.
                    customerDetails = response.body();
                    // Only status 1 builds the form. Any other status leaves customFieldsLayout
                    // empty, so validation has nothing to check and submit posts only the three
                    // ids.
                    if (response.body().getStatus() == 1) {
                        if (response.body().getStatusCustomFields() != null) {
                            customFields = response.body().getStatusCustomFields();
                            setCustomFields();
                            setSpinners();
                        }
                    }
                }
                // Runs for every completed response, whether or not the form was built.
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<LeadDetailsModel> call, Throwable t) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Does nothing unless a status type field was built. It first preselects the status type
     * recorded on the visitNewVisitCustomer entry whose customer id matches customerId, then
     * installs a new listener. A spinner keeps only one item-selected listener, so this one
     * replaces the listener that getCustomView may have set. From then on, changing the status
     * type preselects the lead status from the customer spinner and the visit entry only, not from
     * the field's stored or default value.
     */
    private void setSpinners() {
        if (statusTypeSpinner != null) {
            int selection = -1;
            if (customerId != 0 && visitNewVisitCustomer != null) {
                for (int i = 0; i < visitNewVisitCustomer.size(); i++) {
                    if (visitNewVisitCustomer.get(i).getCustomerId() == customerId) {
                        for (int j = 0; j < statusTypeSpinner.getAdapter().getCount(); j++) {
                            // The cast assumes the status type field arrived with custom static 0,
                            // the only branch of getCustomView that gives a spinner a
                            // CustomFieldAdapter.
                            if (((CustomFieldAdapter) statusTypeSpinner.getAdapter()).getItem(j).getId() == visitNewVisitCustomer.get(i).getStatusType()) {
                                selection = j;
                                break;
                            }
                        }
                        // Stops at the first visit entry for this customer, even if no status type
                        // matched it.
                        break;
                    }
                }
            }
            if (selection != -1) {
                statusTypeSpinner.setSelection(selection);
            }

            statusTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (leadStatuses != null) {
                        // Reads the id of the chosen status type, which is used to filter
                        // leadStatuses.
                        int statusType = ((CustomModel) statusTypeSpinner.getAdapter().getItem(position)).getId();
                        leadStatuses1 = new ArrayList<>();
                        // Keeps the statuses whose status type equals the chosen one and puts any
                        // entry with id -1 at index 0. For example, with entries (id -1), (id 5,
                        // type 2) and (id 7, type 3), choosing type 2 gives [(-1), (5)].
                        for (int j = 0; j < leadStatuses.size(); j++) {
                            if (leadStatuses.get(j).getStatusType() == statusType) {
                                leadStatuses1.add(leadStatuses.get(j));
                            }
                            if (leadStatuses.get(j).getId() == -1) {
                                leadStatuses1.add(0, leadStatuses.get(j));
                            }
                        }
                        if (leadStatusSpinner != null) {
                            // If nothing matches, the old adapter stays in place, so the spinner
                            // keeps showing statuses from the previous type.
                            if (leadStatuses1.size() > 0) {
                                leadStatusSpinnerAdapter = new LeadStatusSpinnerAdapter(getContext(), leadStatuses1, true);
                                leadStatusSpinner.setAdapter(leadStatusSpinnerAdapter);
                            }
                            // Defaults to the first row, which is the id -1 entry whenever one
                            // exists.
                            int selection = 0;
                            if (customerSpinner != null && customerSpinnerAdapter != null && leadStatusSpinner != null && leadStatusSpinnerAdapter != null) {
                                // Does not stop at a match, so when several rows share the
                                // customer's lead status id, the last one wins.
                                for (int i = 0; i < leadStatusSpinnerAdapter.getCount(); i++) {
                                    if (customerSpinnerAdapter.getItem(selectedCustomerPosition).getLeadStatusId() == leadStatusSpinnerAdapter.getItem(i).getId()) {
                                        selection = i;
                                    }
                                }
                            }
                            // The visit entry for this customer is checked last, so its lead
                            // status overrides the customer spinner's match.
                            if (customerId != 0 && visitNewVisitCustomer != null) {
                                for (int i = 0; i < visitNewVisitCustomer.size(); i++) {
                                    if (visitNewVisitCustomer.get(i).getCustomerId() == customerId) {
                                        for (int j = 0; j < leadStatusSpinnerAdapter.getCount(); j++) {
                                            if (leadStatusSpinnerAdapter.getItem(j).getId() == visitNewVisitCustomer.get(i).getLeadStatusId()) {
                                                selection = j;
                                                break;
                                            }
                                        }
                                        break;
                                    }
                                }
                            }
                            leadStatusSpinner.setSelection(selection);
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
    }

    /**
     * Adds one view per field, in list order, which keeps the one-child-per-field rule that
     * validation and submit rely on. After that it shows the lead's previous comment when the lead
     * details include a non-empty one.
     */
    public void setCustomFields() {
        if (customerDetails != null) {
            if (customFields != null) {
                for (int i = 0; i < customFields.size(); i++) {
                    CustomFieldsModel field = customFields.get(i);
                    // getCustomView always returns a view, a blank one for unhandled types, and
                    // gives it the field's id.
                    customFieldsLayout.addView(getCustomView(field.getFieldType(), field));
                }
            }
            if (customerDetails.getLeadDetails() != null) {
                // The label only becomes visible here; if there is no earlier comment, its
                // visibility stays as the layout defines it.
                if (!customerDetails.getLeadDetails().getComments().isEmpty()) {
                    previousComments.setVisibility(View.VISIBLE);
                    previousComments.setText(String.format("Previous Comment: %s", customerDetails.getLeadDetails().getComments()));
                }
            }
        }
    }

    /**
     * Builds the view for one field based on its type number. It starts from an empty View, so
     * types that build nothing (21 to 25, 30 to 32 and unknown types) still add a placeholder
     * child and keep the index match between fields and children. Type 5 also wires the spinners
     * that depend on each other, and several types save views or flags in fields for later use by
     * onActivityResult, isValid and getFieldValues.
     */
    private View getCustomView(int fieldType, CustomFieldsModel field) {
        View view = new View(getContext());

        switch (fieldType) {
            case 1:
                // Inflated without a parent; setCustomFields attaches the result to
                // customFieldsLayout.
                LinearLayout editTextLayout = (LinearLayout) mLayoutInflater.inflate(R.layout.edit_text_layout_new, null);
                TextView fieldName = (TextView) editTextLayout.getChildAt(0);
                // isValid and getFieldValues read the EditText as child 1 of this layout, so the
                // selectedText view must be the layout's second child.
                EditText fieldValue = editTextLayout.findViewById(R.id.selectedText);
                fieldName.setText(field.getFieldName());
                boolean isRequired = false;
                // Status 2 marks a field as required everywhere in this class: the label's
                // mandatory mark, the hint flags of adapters and spinners, and every check in
                // isValid.
                if (field.getStatus() == 2) {
                    isRequired = true;
                }
                Config.setMandatory(isRequired, fieldName);
                if (field.getFieldValue() != null && !field.getFieldValue().isEmpty()) {
                    fieldValue.setText(field.getFieldValue());
                }
                // The server supplies the input type directly; setSingleLine is applied afterwards
                // to keep the box to one line.
                fieldValue.setInputType(field.getInputType());
                fieldValue.setSingleLine(true);
                if (field.getId() == 1) {
                    fullName = fieldValue;
                }
                if (field.getId() == 2) {
                    companyName = fieldValue;
                }
                if (field.getId() == 26 || field.getId() == 65) {
                    expectedValue = fieldValue;
                }
                view = editTextLayout;
                break;

            case 2:
                LinearLayout multiLineText = (LinearLayout) mLayoutInflater.inflate(R.layout.edit_text_layout_new, null);
                TextView multiLineFieldName = (TextView) multiLineText.getChildAt(0);
                EditText multiLineFieldValue = multiLineText.findViewById(R.id.selectedText);
                multiLineFieldName.setText(field.getFieldName());
                boolean isMultiLineRequired = false;
                if (field.getStatus() == 2) {
                    isMultiLineRequired = true;
                }
                Config.setMandatory(isMultiLineRequired, multiLineFieldName);
                if (field.getFieldValue() != null && !field.getFieldValue().isEmpty()) {
                    multiLineFieldValue.setText(field.getFieldValue());
                }
                // Adds sentence capitalisation to whatever input type the server sent, using a
                // bitwise OR.
                multiLineFieldValue.setInputType(field.getInputType() | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
                if (field.getId() == 10) {
                    // getLocation clears this address box when it fills the location field with
                    // fresh coordinates.
                    address = multiLineFieldValue;
                }
                if (field.getId() == 16) {
                    comments = multiLineFieldValue;
                }
                view = multiLineText;
                break;

            case 3:
                // Builds one CheckBox per comma-separated option, using the option's index as its
                // id. A box starts checked when its text equals any entry of the comma-separated
                // stored value. For example, options "Red,Blue,Green" and stored "Blue,Green"
                // check boxes 1 and 2. isValid and getFieldValues find the boxes by the same
                // index.
                LinearLayout checkBoxList = (LinearLayout) mLayoutInflater.inflate(R.layout.radio_check_layout, null);
                TextView checkBoxFieldName = (TextView) checkBoxList.getChildAt(0);
                checkBoxFieldName.setText(field.getFieldName());
                boolean isCheckBoxRequired = false;
                if (field.getStatus() == 2) {
                    isCheckBoxRequired = true;
                }
                Config.setMandatory(isCheckBoxRequired, checkBoxFieldName);
                LinearLayout checkBoxView = (LinearLayout) checkBoxList.getChildAt(1);
                CheckBox checkBox;
                // An empty option string still gives one box with empty text, because splitting an
                // empty string in Java returns a single empty element.
                String[] itemList = field.getValue().split(",");
                for (int i = 0; i < itemList.length; i++) {
                    checkBox = new CheckBox(getContext());
                    checkBox.setText(itemList[i]);
                    checkBox.setId(i);
                    if (field.getFieldValue() != null && !field.getFieldValue().isEmpty()) {
                        String[] selectedItemList = field.getFieldValue().split(",");
                        for (int j = 0; j < selectedItemList.length; j++) {
                            if (itemList[i].equals(selectedItemList[j])) {
                                checkBox.setChecked(true);
                            }
                        }
                    }
                    checkBoxView.addView(checkBox);
                }

                view = checkBoxList;
                break;

            case 4:
                // Builds a RadioGroup with one button per option and checks the first button by
                // default. A button whose text equals the stored value is also checked before it
                // is added. When a RadioGroup receives a checked child, it unchecks the one
                // checked before it. So for options "Yes,No" and stored value "No", "Yes" ends up
                // unchecked and "No" checked.
                LinearLayout radioGroupList = (LinearLayout) mLayoutInflater.inflate(R.layout.radio_check_layout, null);
                TextView radioGroupFieldName = (TextView) radioGroupList.getChildAt(0);
                radioGroupFieldName.setText(field.getFieldName());
                boolean isRadioGroupRequired = false;
                if (field.getStatus() == 2) {
                    isRadioGroupRequired = true;
                }
                Config.setMandatory(isRadioGroupRequired, radioGroupFieldName);
                LinearLayout radioGroup = (LinearLayout) radioGroupList.getChildAt(1);
                RadioGroup radioGroupView = new RadioGroup(getContext());
                RadioButton radioButton;
                String[] list = field.getValue().split(",");
                for (int i = 0; i < list.length; i++) {
                    radioButton = new RadioButton(getContext());
                    radioButton.setChecked(i == 0);
                    radioButton.setId(i);
                    radioButton.setText(list[i]);
                    if (field.getFieldValue() != null && !field.getFieldValue().isEmpty()) {
                        if (list[i].equals(field.getFieldValue())) {
                            radioButton.setChecked(true);
                        }
                    }
                    radioGroupView.addView(radioButton);
                }
                // The group is wrapped inside child 1 of the layout; getFieldValues looks for it
                // as child 0 of that child.
                radioGroup.addView(radioGroupView);

                view = radioGroupList;
                break;

            case 5:
                // With custom static 0, the option titles and ids come from two parallel comma
                // lists. With any other value, the options are the plain strings. For example,
                // value "Hot,Warm,Cold" with ids "3,4,5" and stored value "4" selects index 1.
                CustomSpinner spinner = (CustomSpinner) mLayoutInflater.inflate(R.layout.spinner_layout, null);
                String[] itemList1 = field.getValue().split(",");
                int spinnerSelection1 = -1;
                List<CustomModel> leadList1;
                if (field.getCustomStatic() == 0) {
                    // An empty value list skips building an adapter entirely, so the spinner keeps
                    // whatever adapter its layout gives it.
                    if (!field.getValue().isEmpty()) {
                        String[] itemIdList = field.getValueId().split(",");
                        leadList1 = new ArrayList<>();
                        for (int i = 0; i < itemList1.length; i++) {
                            CustomModel model = new CustomModel();
                            // Each id is parsed as an int, so getValueId must have at least as
                            // many comma-separated entries as getValue, and each must be a number.
                            model.setId(Integer.parseInt(itemIdList[i]));
                            model.setTitle(itemList1[i]);
                            leadList1.add(model);
                            // A non-empty stored value wins. The default is only compared when the
                            // stored value is null or empty. If neither matches, the selection
                            // stays -1 and the spinner keeps its own initial row.
                            if (field.getFieldValue() != null) {
                                if (!field.getFieldValue().isEmpty()) {
                                    if (itemIdList[i].equals(field.getFieldValue())) {
                                        spinnerSelection1 = i;
                                    }
                                } else if (field.getDefaultValue() != null && !field.getDefaultValue().isEmpty()) {
                                    if (itemIdList[i].equals(field.getDefaultValue())) {
                                        spinnerSelection1 = i;
                                    }
                                }
                            } else if (field.getDefaultValue() != null && !field.getDefaultValue().isEmpty()) {
                                if (itemIdList[i].equals(field.getDefaultValue())) {
                                    spinnerSelection1 = i;
                                }
                            }
                        }
                        spinner.setAdapter(new CustomFieldAdapter(getContext(), leadList1, field.getStatus() == 2));
                        if (spinnerSelection1 != -1) {
                            spinner.setSelection(spinnerSelection1);
                        }
                    }
                } else {
                    // String options are matched by their exact text against the stored value or
                    // the default.
                    spinner.setAdapter(new CustomStringAdapter(getContext(), itemList1, field.getStatus() == 2));
                    for (int i = 0; i < itemList1.length; i++) {
                        if (field.getFieldValue() != null) {
                            if (!field.getFieldValue().isEmpty()) {
                                if (itemList1[i].equals(field.getFieldValue())) {
                                    spinnerSelection1 = i;
                                }
                            } else if (field.getDefaultValue() != null && !field.getDefaultValue().isEmpty()) {
                                if (itemList1[i].equals(field.getDefaultValue())) {
                                    spinnerSelection1 = i;
                                }
                            }
                        } else if (field.getDefaultValue() != null && !field.getDefaultValue().isEmpty()) {
                            if (itemList1[i].equals(field.getDefaultValue())) {
                                spinnerSelection1 = i;
                            }
                        }
                    }
                    if (spinnerSelection1 != -1) {
                        spinner.setSelection(spinnerSelection1);
                    }
                }
                // The field name is shown as the spinner's hint, together with the required flag.
                spinner.setHint(field.getFieldName(), field.getStatus() == 2);

                // Only spinners with custom static 0 are kept in role fields by id. Spinners with
                // other custom static values are read only as plain views when the form is
                // submitted.
                if (field.getCustomStatic() == 0) {
                    // The assigned-to spinner. With at most one entry it is forced to index 0 and
                    // disabled. The listener then hides it once a selection is reported, while the
                    // value is still posted.
                    if (field.getId() == 19) {
                        assignedToSpinner = spinner;
                        if (spinner.getAdapter().getCount() <= 1) {
                            assignedToSpinner.setSelection(0);
                            assignedToSpinner.setEnabled(false);
                        } else {
                            assignedToSpinner.setEnabled(true);
                            assignedToSpinner.setVisibility(View.VISIBLE);
                        }
                        assignedToSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                if (spinner.getAdapter().getCount() <= 1) {
                                    assignedToSpinner.setVisibility(View.GONE);
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });
                    } else if (field.getId() == 24 || field.getId() == 34) {
                        // The status type spinner is stored even when hidden, because the lead
                        // status filtering below still uses its adapter or the activity's lead
                        // details.
                        if (!isLead) {
                            spinner.setVisibility(View.GONE);
                        }
                        statusTypeSpinner = spinner;
                    } else if (field.getId() == 25 || field.getId() == 35) {
                        // What happens next depends on field order. If the status type field came
                        // earlier in the list, statusTypeSpinner already exists and the status
                        // type branch below runs. If not, statuses are filtered by
                        // LeadDetailsActivity.leadStatus.
                        leadStatusSpinner = spinner;
                        if (leadStatuses == null) {
                            leadStatuses = new ArrayList<>();
                        }
                        if (leadStatuses.size() != 0) {
                            if (statusTypeSpinner == null) {
                                List<LeadStatusRealm> leadStatusList = new ArrayList<>();
                                for (int i = 0; i < leadStatuses.size(); i++) {
                                    // Keeps the statuses whose status type equals the activity's
                                    // leadStatus. This list gets no id -1 entry at the front.
                                    if (leadStatuses.get(i).getStatusType() == LeadDetailsActivity.leadStatus) {
                                        leadStatusList.add(leadStatuses.get(i));
                                    }
                                }
                                leadStatusSpinnerAdapter = new LeadStatusSpinnerAdapter(getContext(), leadStatusList, field.getStatus() == 2);
                                leadStatusSpinner.setAdapter(leadStatusSpinnerAdapter);

                                for (int i = 0; i < leadStatusSpinnerAdapter.getCount(); i++) {
                                    // Matches the stored value, parsed as a numeric id, first. A
                                    // non-empty default id is tried next. When the default is
                                    // empty rather than null, the first row is selected.
                                    if (field.getFieldValue() != null && !field.getFieldValue().isEmpty()) {
                                        if (leadStatusSpinnerAdapter.getItem(i).getId() == Integer.parseInt(field.getFieldValue())) {
                                            spinnerSelection1 = i;
                                        }
                                    } else {
                                        if (field.getDefaultValue() != null) {
                                            if (!field.getDefaultValue().isEmpty()) {
                                                if (leadStatusSpinnerAdapter.getItem(i).getId() == Integer.parseInt(field.getDefaultValue())) {
                                                    spinnerSelection1 = i;
                                                }
                                            } else {
                                                spinnerSelection1 = 0;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // The visit entry for this customer overrides anything chosen above. Only
                        // the first matching entry is considered.
                        if (customerId != 0) {
                            if (visitNewVisitCustomer != null) {
                                for (int i = 0; i < visitNewVisitCustomer.size(); i++) {
                                    if (visitNewVisitCustomer.get(i).getCustomerId() == customerId) {
                                        for (int j = 0; j < leadStatusSpinnerAdapter.getCount(); j++) {
                                            if (leadStatusSpinnerAdapter.getItem(j).getId() == visitNewVisitCustomer.get(i).getLeadStatusId()) {
                                                spinnerSelection1 = j;
                                                break;
                                            }
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                        if (spinnerSelection1 != -1) {
                            leadStatusSpinner.setSelection(spinnerSelection1);
                        }

                        // Preselects the status type recorded on the visit entry, then installs a
                        // listener that refills the lead status spinner on each change. It also
                        // fills the spinner once right away, before any selection event arrives.
                        if (statusTypeSpinner != null) {
                            int statusTypeSelection = -1;
                            if (customerId != 0 && visitNewVisitCustomer != null) {
                                for (int i = 0; i < visitNewVisitCustomer.size(); i++) {
                                    if (visitNewVisitCustomer.get(i).getCustomerId() == customerId) {
                                        for (int j = 0; j < statusTypeSpinner.getAdapter().getCount(); j++) {
                                            if (((CustomFieldAdapter) statusTypeSpinner.getAdapter()).getItem(j).getId() == visitNewVisitCustomer.get(i).getStatusType()) {
                                                statusTypeSelection = j;
                                                break;
                                            }
                                        }
                                        break;
                                    }
                                }
                            }
                            if (statusTypeSelection != -1) {
                                statusTypeSpinner.setSelection(statusTypeSelection);
                            }
                            // Filters statuses the same way as setSpinners. In this listener,
                            // however, the stored and default values are compared with the status
                            // name text, and the visit entry is matched on its getId. setSpinners
                            // runs after the form is built and replaces this listener.
                            statusTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    if (leadStatuses != null) {
                                        int statusType = ((CustomModel) statusTypeSpinner.getAdapter().getItem(position)).getId();
                                        List<LeadStatusRealm> statusList = new ArrayList<>();
                                        for (int j = 0; j < leadStatuses.size(); j++) {
                                            if (leadStatuses.get(j).getStatusType() == statusType) {
                                                statusList.add(leadStatuses.get(j));
                                            }
                                            if (leadStatuses.get(j).getId() == -1) {
                                                statusList.add(0, leadStatuses.get(j));
                                            }
                                        }
                                        if (leadStatusSpinner != null && statusList.size() > 0) {
                                            leadStatusSpinnerAdapter = new LeadStatusSpinnerAdapter(getContext(), statusList, true);
                                            leadStatusSpinner.setAdapter(leadStatusSpinnerAdapter);
                                            // Lookups run from weakest to strongest: name match,
                                            // then the customer spinner's status, then the visit
                                            // entry. Each later match overrides the earlier ones.
                                            int selection = 0;
                                            for (int i = 0; i < leadStatusSpinnerAdapter.getCount(); i++) {
                                                if (field.getFieldValue() != null) {
                                                    if (!field.getFieldValue().isEmpty()) {
                                                        if (leadStatusSpinnerAdapter.getItem(i).getLeadStatus().equals(field.getFieldValue())) {
                                                            selection = i;
                                                        }
                                                    } else if (field.getDefaultValue() != null && !field.getDefaultValue().isEmpty()) {
                                                        if (leadStatusSpinnerAdapter.getItem(i).getLeadStatus().equals(field.getDefaultValue())) {
                                                            selection = i;
                                                        }
                                                    }
                                                } else if (field.getDefaultValue() != null && !field.getDefaultValue().isEmpty()) {
                                                    if (leadStatusSpinnerAdapter.getItem(i).getLeadStatus().equals(field.getDefaultValue())) {
                                                        selection = i;
                                                    }
                                                }
                                            }
                                            if (customerSpinner != null && customerSpinnerAdapter != null && leadStatusSpinner != null && leadStatusSpinnerAdapter != null) {
                                                for (int i = 0; i < leadStatusSpinnerAdapter.getCount(); i++) {
                                                    if (customerSpinnerAdapter.getItem(selectedCustomerPosition).getLeadStatusId() == leadStatusSpinnerAdapter.getItem(i).getId()) {
                                                        selection = i;
                                                    }
                                                }
                                            }
                                            if (customerId != 0 && visitNewVisitCustomer != null) {
                                                for (int i = 0; i < visitNewVisitCustomer.size(); i++) {
                                                    if (visitNewVisitCustomer.get(i).getId() == customerId) {
                                                        for (int j = 0; j < leadStatusSpinnerAdapter.getCount(); j++) {
                                                            if (leadStatusSpinnerAdapter.getItem(j).getId() == visitNewVisitCustomer.get(i).getLeadStatusId()) {
                                                                selection = j;
                                                                break;
                                                            }
                                                        }
                                                        break;
                                                    }
                                                }
                                            }
                                            leadStatusSpinner.setSelection(selection);
                                        }
                                    }
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });
                            // For the first fill, a visible status type spinner supplies its first
                            // row's id. A hidden one, as for a non-lead, falls back to the status
                            // on LeadDetailsActivity.leadDetails.
                            if (leadStatuses != null) {
                                int currentStatusType;
                                if (statusTypeSpinner.getVisibility() == View.VISIBLE) {
                                    currentStatusType = ((CustomModel) statusTypeSpinner.getAdapter().getItem(0)).getId();
                                } else {
                                    currentStatusType = LeadDetailsActivity.leadDetails.getStatus();
                                }
                                leadStatuses1 = new ArrayList<>();
                                for (int j = 0; j < leadStatuses.size(); j++) {
                                    if (leadStatuses.get(j).getStatusType() == currentStatusType) {
                                        leadStatuses1.add(leadStatuses.get(j));
                                    }
                                    if (leadStatuses.get(j).getId() == -1) {
                                        leadStatuses1.add(0, leadStatuses.get(j));
                                    }
                                }

                                if (leadStatusSpinner != null) {
                                    if (leadStatuses1.size() > 0) {
                                        leadStatusSpinnerAdapter = new LeadStatusSpinnerAdapter(getContext(), leadStatuses1, true);
                                        leadStatusSpinner.setAdapter(leadStatusSpinnerAdapter);
                                    }
                                    // Here the stored and default values are parsed as numeric
                                    // ids, unlike the listener above, which compares names. For
                                    // example, stored value "7" selects the row whose id is 7.
                                    int position = 0;
                                    if (leadStatusSpinnerAdapter != null) {
                                        for (int i = 0; i < leadStatusSpinnerAdapter.getCount(); i++) {
                                            if (field.getFieldValue() != null) {
                                                if (!field.getFieldValue().isEmpty()) {
                                                    if (leadStatusSpinnerAdapter.getItem(i).getId() == Integer.parseInt(field.getFieldValue())) {
                                                        position = i;
                                                    }
                                                } else if (field.getDefaultValue() != null && !field.getDefaultValue().isEmpty()) {
                                                    if (leadStatusSpinnerAdapter.getItem(i).getId() == Integer.parseInt(field.getDefaultValue())) {
                                                        position = i;
                                                    }
                                                }
                                            } else if (field.getDefaultValue() != null && !field.getDefaultValue().isEmpty()) {
                                                if (leadStatusSpinnerAdapter.getItem(i).getId() == Integer.parseInt(field.getDefaultValue())) {
                                                    position = i;
                                                }
                                            }
                                        }
                                    }

                                    // The customer spinner's lead status and then the visit entry
                                    // override the field value, in that order.
                                    if (customerSpinner != null && customerSpinnerAdapter != null && leadStatusSpinner != null && leadStatusSpinnerAdapter != null) {
                                        for (int i = 0; i < leadStatusSpinnerAdapter.getCount(); i++) {
                                            if (customerSpinnerAdapter.getItem(selectedCustomerPosition).getLeadStatusId() == leadStatusSpinnerAdapter.getItem(i).getId()) {
                                                position = i;
                                            }
                                        }
                                    }
                                    if (customerId != 0 && visitNewVisitCustomer != null) {
                                        for (int i = 0; i < visitNewVisitCustomer.size(); i++) {
                                            if (visitNewVisitCustomer.get(i).getCustomerId() == customerId) {
                                                for (int j = 0; j < leadStatusSpinnerAdapter.getCount(); j++) {
                                                    if (leadStatusSpinnerAdapter.getItem(j).getId() == visitNewVisitCustomer.get(i).getLeadStatusId()) {
                                                        position = j;
                                                        break;
                                                    }
                                                }
                                                break;
                                            }
                                        }
                                    }

                                    // Called even when no match was found, so the first row, the
                                    // id -1 entry when present, is selected.
                                    leadStatusSpinner.setSelection(position);
                                }
                            }
                        }
                    } else if (field.getId() == 71) {
                        // Fields 71 to 73 are saved so getFieldValues can post their selected ids,
                        // or an empty string for any id of 0 or less.
                        chooseContact = spinner;
                    } else if (field.getId() == 72) {
                        chooseOpportunity = spinner;
                    } else if (field.getId() == 73) {
                        chooseOpportunityStage = spinner;
                    } else if (field.getId() == 74) {
                        // The reason spinner rebuilds the sub reason spinner whenever a reason is
                        // chosen.
                        chooseReason = spinner;
                        chooseReason.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                // Sub reasons are kept when their getId equals the chosen reason's
                                // id.
                                int reasonId = ((CustomModel) chooseReason.getAdapter().getItem(i)).getId();
                                if (subReasons != null) {
                                    List<VisitSubReasonRealm> subReasonList = new ArrayList<>();
                                    for (VisitSubReasonRealm subReason : subReasons) {
                                        if (reasonId == subReason.getId()) {
                                            subReasonList.add(subReason);
                                        }
                                    }
                                    if (subReasonList.size() > 0) {
                                        // Adds a placeholder row with id -1 titled "Sub reason"
                                        // unless the first kept entry already has id -1. For
                                        // example, two matching sub reasons become three rows,
                                        // with the placeholder first.
                                        if (subReasonList.get(0).getId() != -1) {
                                            VisitSubReasonRealm realm = new VisitSubReasonRealm();
                                            realm.setId(-1);
                                            realm.setReasonName("Sub reason");
                                            subReasonList.add(0, realm);
                                        }
                                        SubReasonSpinnerAdapter spinnerAdapter = new SubReasonSpinnerAdapter(getContext(), subReasonList);
                                        chooseSubReason.setAdapter(spinnerAdapter);
                                    } else {
                                        // With no matching sub reasons, the old adapter stays and
                                        // is only reset to its first row.
                                        if (chooseSubReason.getAdapter().getCount() > 0) {
                                            chooseSubReason.setSelection(0);
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });
                    } else if (field.getId() == 75) {
                        chooseSubReason = spinner;
                    }
                }
                view = spinner;
                break;

            case 6:
                LinearLayout datePickerView = (LinearLayout) mLayoutInflater.inflate(R.layout.text_view_layout_new, null);
                TextView datePickerFieldName = (TextView) datePickerView.getChildAt(0);
                TextView datePicker = (TextView) datePickerView.getChildAt(1);
                datePickerFieldName.setText(field.getFieldName());
                // The picker TextView takes the field id here. setId at the end of getCustomView
                // then gives the outer layout the same id, and findViewById checks a parent before
                // its children, so a lookup by this id from customFieldsLayout returns the outer
                // LinearLayout.
                datePicker.setId(field.getId());
                boolean isDatePickerRequired = false;
                if (field.getStatus() == 2) {
                    isDatePickerRequired = true;
                }
                Config.setMandatory(isDatePickerRequired, datePickerFieldName);
                if (field.getFieldValue() != null && !field.getFieldValue().isEmpty()) {
                    datePicker.setText(field.getFieldValue());
                }
                datePicker.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The field's min and max values are passed through, so the server
                        // controls the selectable date range.
                        Config.showDatePicker(getContext(), datePicker,
                                field.getMinValue(), field.getMaxValue());
                    }
                });
                view = datePickerView;
                break;

            case 7:
                LinearLayout timePickerView = (LinearLayout) mLayoutInflater.inflate(R.layout.text_view_layout_new, null);
                TextView timePickerFieldName = (TextView) timePickerView.getChildAt(0);
                TextView timePicker = (TextView) timePickerView.getChildAt(1);
                // Child 2 receives the picker's second output. isValid checks the text of child 1,
                // while getFieldValues posts the text of child 2.
                TextView timePickerSubText = (TextView) timePickerView.getChildAt(2);
                timePickerFieldName.setText(field.getFieldName());
                boolean isTimePickerRequired = false;
                if (field.getStatus() == 2) {
                    isTimePickerRequired = true;
                }
                Config.setMandatory(isTimePickerRequired, timePickerFieldName);
                if (field.getFieldValue() != null && !field.getFieldValue().isEmpty()) {
                    timePicker.setText(field.getFieldValue());
                }
                timePicker.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // getRelatedId names the date field this time belongs to. If that date
                        // equals today's date, the field's min and max limits apply; for any other
                        // date the picker gets 0 and 0. If there is no related date layout, the
                        // limits apply. A related layout whose child 1 is missing or not a
                        // TextView opens no picker.
                        if (customFieldsLayout.findViewById(field.getRelatedId()) instanceof LinearLayout) {
                            LinearLayout dateText = (LinearLayout) customFieldsLayout.findViewById(field.getRelatedId());
                            if (dateText.getChildAt(1) != null) {
                                if (dateText.getChildAt(1) instanceof TextView) {
                                    TextView dateStringTextView = (TextView) dateText.getChildAt(1);
                                    if (dateStringTextView.getText().toString().equals(Utils.getCurrentDate())) {
                                        Config.showTimePicker(getContext(), timePicker,
                                                timePickerSubText, field.getMinValue(), field.getMaxValue());
                                    } else {
                                        Config.showTimePicker(getContext(), timePicker,
                                                timePickerSubText, 0L, 0L);
                                    }
                                }
                            }
                        } else {
                            Config.showTimePicker(getContext(), timePicker,
                                    timePickerSubText, field.getMinValue(), field.getMaxValue());
                        }
                    }
                });
                view = timePickerView;
                break;

            case 8:
                TextViewHintLayout dateTimePickerView = (TextViewHintLayout) mLayoutInflater.inflate(R.layout.text_view_layout_new, null);
                TextView dateTimePickerFieldName = (TextView) dateTimePickerView.getChildAt(0);
                TextView dateTimePicker = (TextView) dateTimePickerView.getChildAt(1);
                TextView dateTimePickerSubText = (TextView) dateTimePickerView.getChildAt(2);
                // Unlike the date and time fields, the name is set as a hint and the click
                // listener is attached to the name view, not to child 1.
                dateTimePickerFieldName.setHint(field.getFieldName());
                boolean isDateTimePickerRequired = false;
                if (field.getStatus() == 2) {
                    isDateTimePickerRequired = true;
                }
                Config.setMandatory(isDateTimePickerRequired, dateTimePickerFieldName);
                if (field.getFieldValue() != null && !field.getFieldValue().isEmpty()) {
                    dateTimePicker.setText(field.getFieldValue());
                }
                dateTimePickerFieldName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The current time is passed as the minimum and 0 as the maximum.
                        long minValue = Calendar.getInstance().getTimeInMillis();
                        long maxValue = 0;
                        Config.showDateTimePicker(getContext(), dateTimePicker,
                                dateTimePickerSubText, minValue, maxValue);
                    }
                });
                view = dateTimePickerView;
                break;

            case 9:
                LinearLayout singlePhotoLayout = (LinearLayout) mLayoutInflater.inflate(R.layout.image_view_layout, null);
                TextView singlePhotoFieldName = (TextView) singlePhotoLayout.getChildAt(0);
                LinearLayout imageView = (LinearLayout) singlePhotoLayout.getChildAt(1);
                singlePhotoFieldName.setText(field.getFieldName());
                RelativeLayout imageViewLayout = (RelativeLayout) imageView.getChildAt(0);
                // addCustomerImage is saved because onActivityResult shows the returned bitmap in
                // it when none of the three image flags is set.
                addCustomerImage = (ImageView) imageViewLayout.getChildAt(0);
                imageViewInfo = (ImageView) imageViewLayout.getChildAt(1);
                addCustomerImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Clearing all three flags sends the next picked image to the customer
                        // image and customerImageBase64.
                        isDocuments = false;
                        isPhotos = false;
                        isSelfie = false;
                        // The output URI is created before the picker opens, so onActivityResult
                        // can read a camera capture from it when the intent has no data.
                        imageCaptureUri = Config.getOutputMediaFileUri(getContext(), 1);
                        Config.selectImageCompressor(getContext(), field.getPickerStatusFlag());
                    }
                });
                view = singlePhotoLayout;
                break;

            case 10:
                LinearLayout multiplePhotoLayout = (LinearLayout) mLayoutInflater.inflate(R.layout.add_photos_layout, null);
                addPhototsLayout = multiplePhotoLayout.findViewById(R.id.add_photos_layout);
                addPhotos = multiplePhotoLayout.findViewById(R.id.add_photos);
                addPhotos.setText(getString(R.string.add) + " " + field.getFieldName());
                boolean isAddPhotosRequired = false;
                if (field.getStatus() == 2) {
                    isAddPhotosRequired = true;
                }
                Config.setMandatory(isAddPhotosRequired, addPhotos);
                photosList = multiplePhotoLayout.findViewById(R.id.photos_list);
                photosList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
                // A new static list replaces any photos kept by an earlier instance. The adapter
                // is bound to this exact list, and onActivityResult adds to it and then notifies
                // the adapter.
                selectedPhotos = new ArrayList<>();
                selectedPhotosAdapter = new SelectedPhotosAdapter(getContext(), selectedPhotos);
                photosList.setAdapter(selectedPhotosAdapter);
                addPhototsLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        isPhotos = true;
                        isDocuments = false;
                        isSelfie = false;
                        imageCaptureUri = Config.getOutputMediaFileUri(getContext(), 1);
                        Config.selectImageCompressor(getContext(), field.getPickerStatusFlag());
                    }
                });
                view = multiplePhotoLayout;
                break;

            case 11:
                LinearLayout multipleDocumentsLayout = (LinearLayout) mLayoutInflater.inflate(R.layout.add_documents_layout, null);
                addDocumentsLayout = multipleDocumentsLayout.findViewById(R.id.add_documents_layout);
                documentsList = multipleDocumentsLayout.findViewById(R.id.documents_list);
                addDocuments = multipleDocumentsLayout.findViewById(R.id.add_documents);
                addDocuments.setText(getString(R.string.add) + " " + field.getFieldName());
                boolean isAddDocumentsRequired = false;
                if (field.getStatus() == 2) {
                    isAddDocumentsRequired = true;
                }
                Config.setMandatory(isAddDocumentsRequired, addDocuments);
                documentsList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
                // Documents follow the same pattern as photos, with their own static list and an
                // adapter built with the true flag.
                selectedDocuments = new ArrayList<>();
                selectedDocumentsListAdapter = new SelectedPhotosAdapter(getContext(), selectedDocuments, true);
                documentsList.setAdapter(selectedDocumentsListAdapter);
                addDocumentsLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        isPhotos = false;
                        isDocuments = true;
                        isSelfie = false;
                        imageCaptureUri = Config.getOutputMediaFileUri(getContext(), 1);
                        Config.selectImageCompressor(getContext(), field.getPickerStatusFlag());
                    }
                });
                view = multipleDocumentsLayout;
                break;

            case 12:
                LinearLayout ratingsLayout = (LinearLayout) mLayoutInflater.inflate(R.layout.rating_layout, null);
                TextView ratingsText = (TextView) ratingsLayout.getChildAt(0);
                // Nothing is stored into the bar here. isValid rejects a rating of 0 for a
                // required field, and getFieldValues posts the rating multiplied by 20.
                RatingBar ratingBar = ratingsLayout.findViewById(R.id.rating);
                ratingsText.setText(field.getFieldName());
                view = ratingsLayout;
                break;

            case 13:
                LinearLayout signatureLayout = (LinearLayout) mLayoutInflater.inflate(R.layout.signature_layout, null);
                TextView signatureText = (TextView) signatureLayout.getChildAt(0);
                Button clearSignature = signatureLayout.findViewById(R.id.clearSignature);
                SignaturePad signaturePad = signatureLayout.findViewById(R.id.signature_pad);
                signatureText.setText(field.getFieldName());
                clearSignature.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        signaturePad.clear();
                    }
                });
                // A stored signature is loaded through Glide on a background AsyncTask, sized to
                // the pad's current width and height. onPostExecute then sets it on the pad on the
                // main thread. If the load is interrupted or fails, the bitmap is null and the pad
                // stays blank.
                if (field.getFieldValue() != null && !field.getFieldValue().isEmpty()) {
                    new AsyncTask<Void, Void, Bitmap>() {
                        // This suppresses the Android lint warning about reading the pad's size
                        // off the main thread inside doInBackground.
                        @SuppressLint("WrongThread")
                        @Override
                        protected Bitmap doInBackground(Void... voids) {
                            Bitmap bitmap = null;
                            try {
                                // The load is skipped if the activity is already finishing.
                                if (!getActivity().isFinishing()) {
                                    bitmap = Glide.with(getActivity().getApplicationContext()).asBitmap().load(field.getFieldValue())
                                            .apply(new RequestOptions().placeholder(R.drawable.upload_photo_bg).
                                                    error(R.drawable.upload_photo_bg)).into(signaturePad.getWidth(), signaturePad.getHeight()).get();
                                }
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            } catch (ExecutionException e) {
                                e.printStackTrace();
                            }
                            return bitmap;
                        }

                        @Override
                        protected void onPostExecute(Bitmap bitmap) {
                            super.onPostExecute(bitmap);
                            if (bitmap != null) {
                                signaturePad.setSignatureBitmap(bitmap);
                            }
                        }
                    }.execute();
                }
                view = signatureLayout;
                break;

            case 14:
                LinearLayout locationLayout = (LinearLayout) mLayoutInflater.inflate(R.layout.text_view_layout_new, null);
                TextView locationText = (TextView) locationLayout.getChildAt(0);
                // Saved so the touch handler, getLocation, onActivityResult, isValid and
                // getFieldValues can all reach the single location field.
                chooseLocation = (TextView) locationLayout.getChildAt(1);
                locationText.setText(field.getFieldName());
                boolean isLocationRequired = false;
                if (field.getStatus() == 2) {
                    isLocationRequired = true;
                }
                Config.setMandatory(isLocationRequired, locationText);
                chooseLocation.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_location, 0);
                chooseLocation.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            // touch landed on the right-hand location icon
                            if (event.getRawX() >= (chooseLocation.getRight()
                                    - chooseLocation.getCompoundDrawables()[2].getBounds().width())) {
                                // If a location is already filled in, the user must confirm before
                                // it is replaced. Either path shows the progress dialog, which
                                // getLocation's callbacks hide.
                                if (!chooseLocation.getText().toString().isEmpty()) {
                                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());
                                    alertDialogBuilder.setTitle(getString(R.string.change_location));
                                    alertDialogBuilder.setMessage(getString(R.string.replace_with_current_location));
                                    alertDialogBuilder.setPositiveButton(getString(R.string.yes),
                                            (arg0, arg1) -> {
                                                arg0.dismiss();
                                                showProgressDialog();
                                                getLocation();
                                            });
                                    alertDialogBuilder.setNegativeButton(getString(R.string.no), (dialog, which) -> dialog.dismiss());
                                    alertDialogBuilder.show();
                                } else {
                                    showProgressDialog();
                                    getLocation();
                                }
                                // Returning true consumes an icon tap, so the click listener below
                                // does not also open the map. Taps elsewhere return false and
                                // reach the click listener.
                                return true;
                            }
                        }
                        return false;
                    }
                });

                if (field.getFieldValue() != null && !field.getFieldValue().isEmpty()) {
                    chooseLocation.setText(field.getFieldValue());
                }
                chooseLocation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With satisfactory network settings, the map picker opens with request
                        // 27, and onActivityResult hides the progress dialog for that request
                        // whatever the result. Otherwise GPSService is asked to enable location,
                        // and no dialog is shown.
                        if (GPSService.areNetworkSettingSatisfactory(getContext())) {
                            showProgressDialog();
                            try {
                                Intent intent = new Intent(getActivity(), PlaceMapActivity.class);
                                startActivityForResult(intent, 27);
                            } catch (Exception e) {
                                hideProgressDialog();
                                e.printStackTrace();
                            }
                        } else {
                            GPSService gpsService = new GPSService(getContext());
                            gpsService.enableLocation();
                        }
                    }
                });
                view = locationLayout;
                break;

            case 15:
                LinearLayout countryLayout = (LinearLayout) mLayoutInflater.inflate(R.layout.country_layout, null);
                // The four spinners come from one layout. Only the country spinner gets an adapter
                // here, while getFieldValues reads all four.
                countrySpinner = countryLayout.findViewById(R.id.choose_customer_country);
                stateSpinner = countryLayout.findViewById(R.id.choose_customer_state);
                districtSpinner = countryLayout.findViewById(R.id.choose_customer_district);
                areaSpinner = countryLayout.findViewById(R.id.choose_customer_area);


                if (RealmController.isCountryAdded()) {
                    countries = RealmController.getAllCountries();
                } else {
                    countries = new ArrayList<>();
                }
                countrySpinner.setHint(field.getFieldName(), field.getStatus() == 2);
                countrySpinnerAdapter = new CountrySpinnerAdapter(getContext(), countries, field.getStatus() == 2);
                countrySpinner.setAdapter(countrySpinnerAdapter);
                // With one or two countries, index 1 is preselected.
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

                // Without stored industries, the industries field keeps whatever it held before,
                // and that value goes to the adapter.
                if (RealmController.isIndustryAdded()) {
                    industries = RealmController.getAllIndustries();
                }

                industrySpinner.setHint(field.getFieldName(), field.getStatus() == 2);
                industrySpinnerAdapter = new IndustrySpinnerAdapter(getContext(), industries, field.getStatus() == 2);
                industrySpinner.setAdapter(industrySpinnerAdapter);
                view = industryLayout;
                break;

            case 17:
                LinearLayout switchLayout = (LinearLayout) mLayoutInflater.inflate(R.layout.switch_layout, null);
                LinearLayout switchABLayout = (LinearLayout) switchLayout.getChildAt(0);
                TextView switchLabel = (TextView) switchABLayout.getChildAt(0);
                SwitchCompat switchCompat = (SwitchCompat) switchABLayout.getChildAt(1);
                switchCompat.setHint(field.getFieldName());

                // Only field 59 gets a visit mode spinner. It is appended after child 0, so child
                // 0 still holds the label and switch that isValid and getFieldValues look up.
                if (field.getId() == 59) {
                    visitModeSpinner = (CustomSpinner) mLayoutInflater.inflate(R.layout.spinner_layout, null);
                    visitModeSpinner.setHint(String.format("%s mode", RealmController.getLabel(13)));
                    visitModeSpinner.setVisibility(View.GONE);
                    visitModesAdapter = new VisitModesAdapter(getContext(), visitModes);
                    switchLayout.addView(visitModeSpinner);
                    switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            // Switching on shows the spinner and attaches its adapter only when
                            // visit modes exist. Switching off, or having no modes, hides it.
                            if (isChecked) {
                                if (visitModes != null && visitModes.size() > 0) {
                                    visitModeSpinner.setVisibility(View.VISIBLE);
                                    visitModeSpinner.setAdapter(visitModesAdapter);
                                } else {
                                    visitModeSpinner.setVisibility(View.GONE);
                                }
                            } else {
                                visitModeSpinner.setVisibility(View.GONE);
                            }
                        }
                    });
                }

                view = switchLayout;
                break;

            case 18:
                // The static contacts list is replaced on each build, so contacts added in an
                // earlier instance are dropped. The adapter and getFieldValues use this new list.
                contacts = new ArrayList<>();
                LinearLayout contactsLayout = (LinearLayout) mLayoutInflater.inflate(R.layout.contacts_layout, null);
                TextView addMoreContacts = contactsLayout.findViewById(R.id.add_more_contacts);
                LinearLayout addMoreContactsLayout = contactsLayout.findViewById(R.id.add_more_contacts_layout);
                ExpandableHeightListView moreContactsList = contactsLayout.findViewById(R.id.more_contacts_list);

                contactsListAdapter = new ContactsListAdapter(getActivity(), contacts, true);
                moreContactsList.setAdapter(contactsListAdapter);
                moreContactsList.setExpanded(true);
                addMoreContacts.setText(getString(R.string.add) + " " + field.getFieldName());

                addMoreContactsLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final Dialog dialog = new Dialog(getActivity(), R.style.OverlayTheme);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                        View dialogView = mLayoutInflater.inflate(R.layout.contact_items_layout, null);
                        dialog.setContentView(dialogView);

                        EditText name = dialogView.findViewById(R.id.name);
                        EditText designation = dialogView.findViewById(R.id.designation);
                        EditText department = dialogView.findViewById(R.id.department);
                        EditText email = dialogView.findViewById(R.id.email);
                        EditText phone = dialogView.findViewById(R.id.phone);
                        LinearLayout layoutDismiss = dialogView.findViewById(R.id.layoutDismiss);
                        layoutDismiss.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        ImageView close = dialogView.findViewById(R.id.close);
                        close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The close icon delegates to the dismiss layout, so both close
                                // the dialog the same way.
                                layoutDismiss.performClick();
                            }
                        });
                        TextView addButton = dialogView.findViewById(R.id.add_button);
                        addButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A name is required. Email and phone are only checked when filled
                                // in: the email must match Patterns.EMAIL_ADDRESS and the phone
                                // must have at least 10 characters. For example, "12345" is
                                // rejected and an empty phone is accepted.
                                if (name.getText().toString().isEmpty()) {
                                    Toast.makeText(getContext(), getString(R.string.please_enter_name), Toast.LENGTH_LONG).show();
                                } else if (!email.getText().toString().isEmpty() &&
                                        (!Patterns.EMAIL_ADDRESS.matcher(email.getText().toString()).matches())) {
                                    Toast.makeText(getContext(), getString(R.string.enter_valid_email), Toast.LENGTH_LONG).show();
                                } else if (!phone.getText().toString().isEmpty() &&
                                        (phone.length() < 10)) {
                                    Toast.makeText(getContext(), getString(R.string.enter_valid_phone), Toast.LENGTH_LONG).show();
                                } else {
                                    ContactsRealm realm = new ContactsRealm();
                                    realm.setName(name.getText().toString());
                                    realm.setDesignation(designation.getText().toString());
                                    realm.setDepartment(department.getText().toString());
                                    realm.setEmail(email.getText().toString());
                                    realm.setPhone(phone.getText().toString());

                                    // The contact goes into the shared list. The adapter is
                                    // notified and the list height recalculated, so the expanded
                                    // list grows to show it.
                                    contacts.add(realm);
                                    contactsListAdapter.notifyDataSetChanged();
                                    Config.setListViewHeight(moreContactsList);

                                    dialog.dismiss();
                                }
                            }
                        });

                        dialog.show();
                    }
                });

                view = contactsLayout;
                break;

            case 19:
                LinearLayout customersLayout = (LinearLayout) mLayoutInflater.inflate(R.layout.text_view_layout_new, null);
                TextView customersLabel = (TextView) customersLayout.getChildAt(0);
                chooseCustomer = (TextView) customersLayout.getChildAt(1);
                // The label joins RealmController labels 2 and 1 with a slash.
                customersLabel.setText(String.format("%s/%s", RealmController.getLabel(2), RealmController.getLabel(1)));
                chooseCustomer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (customers != null) {
                            startActivityForResult(new Intent(v.getContext(),
                                    CustomersPopup.class), 22);
                        }
                    }
                });
                if (field.getFieldValue() != null && !field.getFieldValue().isEmpty()) {
                    // A stored customer id overrides the id taken from LeadDetailsActivity, and
                    // its name is looked up in customers.
                    customerId = Integer.parseInt(field.getFieldValue());
                    if (customers != null) {
                        for (int j = 0; j < customers.size(); j++) {
                            if (customers.get(j).getId() == Integer.parseInt(field.getFieldValue())) {
                                chooseCustomer.setText(customers.get(j).getCustomerName());
                                break;
                            }
                        }
                    }
                }

                // Any non-zero customer id disables the chooser. Since onCreateView already copied
                // LeadDetailsActivity.id, opening this screen for a specific customer locks the
                // field.
                if (customerId != 0) {
                    chooseCustomer.setEnabled(false);
                    if (customers != null) {
                        for (int j = 0; j < customers.size(); j++) {
                            if (customers.get(j).getId() == customerId) {
                                chooseCustomer.setText(customers.get(j).getCustomerName());
                                break;
                            }
                        }
                    }
                }
                view = customersLayout;
                break;

            case 20:
                addProductFullLayout = (LinearLayout) mLayoutInflater.inflate(R.layout.add_products_layout, null);
                addProductLayout = addProductFullLayout.findViewById(R.id.add_product_layout);
                addProductText = addProductFullLayout.findViewById(R.id.add_product);
                productsList = addProductFullLayout.findViewById(R.id.product_list);
                addProductText.setText(String.format(getString(R.string.add) + " %s", field.getFieldName()));
                boolean isAddProductRequired = false;
                if (field.getStatus() == 2) {
                    isAddProductRequired = true;
                }
                Config.setMandatory(isAddProductRequired, addProductText);
                // Binds whatever selectedProductListAdapter currently holds; the grid expands to
                // show all of its rows.
                productsList.setAdapter(selectedProductListAdapter);
                productsList.setExpanded(true);


                addProductLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The popup opens only when leadProducts holds at least one product; a
                        // null or empty list shows the same toast.
                        if (leadProducts != null) {
                            if (leadProducts.size() > 0) {
                                showProductPopup();
                            } else {
                                Toast.makeText(getContext(), getString(R.string.no_products_available), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(getContext(), getString(R.string.no_products_available), Toast.LENGTH_LONG).show();
                        }
                    }
                });

                view = addProductFullLayout;
                break;

            // These types build nothing, so the empty View from the start stays in their slot and
            // the child count still matches the field count.
            case 21:
                break;

            case 22:
                break;

            case 24:
                break;

            case 23:
                break;

            case 25:
                break;

            case 26:
                // Title, content and break fields only display text. isValid and getFieldValues
                // skip them.
                LinearLayout formTitleView = (LinearLayout) mLayoutInflater.inflate(R.layout.form_title_layout, null);
                TextView formTitle = (TextView) formTitleView.getChildAt(0);
                formTitle.setText(field.getFieldName());
                view = formTitleView;
                break;

            case 27:
                LinearLayout formContentView = (LinearLayout) mLayoutInflater.inflate(R.layout.form_content_layout, null);
                TextView formContent = (TextView) formContentView.getChildAt(0);
                formContent.setText(field.getFieldName());
                view = formContentView;
                break;

            case 28:
                view = mLayoutInflater.inflate(R.layout.form_break_layout, null);
                break;

            case 29:
                LinearLayout fileLayout = (LinearLayout) mLayoutInflater.inflate(R.layout.file_upload_layout, null);
                TextView fileText = (TextView) fileLayout.getChildAt(0);
                LinearLayout uploadLayout = (LinearLayout) fileLayout.getChildAt(1);
                TextView uploadText = (TextView) uploadLayout.getChildAt(1);
                // Child 2 holds the uploaded file's base64 text, which isValid checks and
                // getFieldValues posts; child 1's text shows the file name.
                TextView uploadBase64Text = (TextView) fileLayout.getChildAt(2);
                TextView uploadTextSub = (TextView) fileLayout.getChildAt(3);
                ImageView uploadIcon = (ImageView) uploadLayout.getChildAt(0);
                fileText.setText(field.getFieldName());
                uploadText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Records this field's two text views so the result for request 12 in
                        // onActivityResult fills the file field that was tapped last.
                        uploadTemplate = uploadText;
                        uploadDocBase64 = uploadBase64Text;
                        showFileChooser(field.getValue());
                    }
                });
                if (field.getFieldValue() != null && !field.getFieldValue().isEmpty()) {
                    uploadText.setText(field.getFieldValue());
                }
                view = fileLayout;
                break;

            case 30:
                break;

            case 31:
                break;

            case 32:
                break;

            case 33:
                LinearLayout imageLayout = (LinearLayout) mLayoutInflater.inflate(R.layout.image_view_layout, null);
                TextView imageFieldName = (TextView) imageLayout.getChildAt(0);
                LinearLayout imageView1 = (LinearLayout) imageLayout.getChildAt(1);
                imageFieldName.setText(field.getFieldName());
                RelativeLayout imageViewLayout1 = (RelativeLayout) imageView1.getChildAt(0);
                ImageView selfieView = (ImageView) imageViewLayout1.getChildAt(0);
                imageViewInfo = (ImageView) imageViewLayout1.getChildAt(1);
                selfieView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        isDocuments = false;
                        isPhotos = false;
                        isSelfie = true;
                        // selfieImage is set on each tap, so the returned bitmap goes to this
                        // view.
                        selfieImage = selfieView;
                        imageCaptureUri = Config.getOutputMediaFileUri(getContext(), 1);
                        // Opens the camera directly with the fresh output URI, unlike the other
                        // image fields, which go through Config.selectImageCompressor.
                        Config.captureImage(getContext(), true, imageCaptureUri);
                    }
                });
                // A stored selfie is only shown. selfieBase64 stays empty, so a required selfie
                // still fails isValid until a new one is captured.
                if (field.getFieldValue() != null && !field.getFieldValue().isEmpty()) {
                    if (!getActivity().isFinishing()) {
                        Glide.with(getActivity().getApplicationContext()).load(field.getFieldValue())
                                .apply(new RequestOptions().placeholder(R.drawable.upload_photo_bg).
                                        error(R.drawable.upload_photo_bg))
                                .into(selfieView);
                    }
                }
                view = imageLayout;
                break;

            default:
                break;
        }
        // Every returned view carries its field's id, which is what the time picker's related id
        // lookup depends on.
        view.setId(field.getId());
        return view;
    }

    /**
     * Joins the comma-separated extensions with "|" and passes them to FileExplorer under
     * "extensions", for example "pdf,doc,xls" becomes "pdf|doc|xls". The result returns with
     * request 12.
     */
    private void showFileChooser(String extentions) {
        Intent intent = new Intent(getContext(), FileExplorer.class);
        String[] formats = extentions.split(",");
        String format = "";
        for (int i = 0; i < formats.length; i++) {
            if (format.isEmpty()) {
                format = formats[i];
            } else {
                format += "|" + formats[i];
            }
        }
        intent.putExtra("extensions", format);
        try {
            startActivityForResult(intent, 12);
        } catch (ActivityNotFoundException e) {
            // No compatible file manager was found.
            Toast.makeText(getContext(), getString(R.string.please_install_file_manager),
                    Toast.LENGTH_SHORT).show();
        }
    }

    public void showProductPopup() {
        // The popup reads these lists through static fields, so they must be set before the
        // activity starts.
        ProductPopUp.allProducts = leadProducts;
        ProductPopUp.selectedProducts = selectedProducts;
        ProductPopUp.productCategories = productCategories;
        Intent popUpIntent = new Intent(getContext(), ProductPopUp.class);
        startActivityForResult(popUpIntent, 21);
    }

    /**
     * The file (12) and the place (27) come back to this fragment. The images come to
     * LeadDetailsActivity, which hands them on: the gallery's URI (105), the camera's photo in the
     * activity's mPhotoFile (12123) or the selfie at imageCaptureUri (205). isPhotos, isDocuments
     * and isSelfie tell which field the image is for.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs before the result code check, so a cancelled map pick still closes the progress
        // dialog opened by the location click.
        if (requestCode == 27)
            hideProgressDialog();
        if (resultCode != Activity.RESULT_OK)
            return;
        // Requires a file field to have been tapped; before that uploadTemplate is null and the
        // result is ignored.
        if (requestCode == 12 && data != null && uploadTemplate != null) {
            uploadTemplate.setText(data.getStringExtra(Config.FileName));
            // The base64 content is read from FileExplorer's static field, not from the intent.
            uploadDocBase64.setText(FileExplorer.base64String);
        } else if (requestCode == 27 && data != null && chooseLocation != null) {
            String place = data.getStringExtra("address");
            // Uses the returned address when it is not empty. Otherwise the coordinates are
            // formatted with %f, so 12.5 and 77.25 become "12.500000,77.250000".
            chooseLocation.setText(place != null && !place.isEmpty() ? place
                    : String.format("%f,%f", data.getDoubleExtra("latitude", 0), data.getDoubleExtra("longitude", 0)));
        } else if (requestCode == 105 || requestCode == 205 || requestCode == 12123) {
            // Gallery results carry a data URI. When the intent or its data is missing, the URI
            // saved before the capture is used.
            Uri picked = data != null && data.getData() != null ? data.getData() : imageCaptureUri;
            String source = String.valueOf(requestCode == 12123 ? ((BaseActivity) getActivity()).mPhotoFile : picked);
            // The image is compressed with 1024 by 1024 bounds and decoded. If decoding yields
            // null, the result is dropped without a message.
            Bitmap bitmap = BitmapFactory.decodeFile(new ImageCompression(getContext()).compressImage(source, 1024.0f, 1024.0f));
            if (bitmap == null)
                return;
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // Re-encoded as JPEG at quality 100. Base64.DEFAULT breaks the output into lines, and
            // that text is what gets posted.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            String base64 = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
            if (isPhotos || isDocuments) {
                PhotosModel photo = new PhotosModel();
                photo.setPhoto(bitmap);
                photo.setBase64Photo(base64);
                (isPhotos ? selectedPhotos : selectedDocuments).add(photo);
                (isPhotos ? selectedPhotosAdapter : selectedDocumentsListAdapter).notifyDataSetChanged();
            } else if (isSelfie) {
                selfieBase64 = base64;
                selfieImage.setImageBitmap(bitmap);
            } else {
                // The fallback case needs addCustomerImage, which is only set once a single photo
                // field (type 9) has been built.
                customerImageBase64 = base64;
                addCustomerImage.setImageBitmap(bitmap);
            }
        }
    }

    /**
     * Asks CurrentLocationFetcher for one fix. On success it writes "latitude,longitude" into the
     * location field and clears the address box if one exists. Each of the three callbacks hides
     * the progress dialog, and an error also shows a toast.
     */
    private void getLocation() {
        new CurrentLocationFetcher(getContext()).onLocation(new CurrentLocationFetcher.LocationListener() {
            @Override
            public void onGetLocation(Location location) {
                mCurrentLocation = location;
                if (location != null) {
                    chooseLocation.setText(String.format("%f,%f", location.getLatitude(), location.getLongitude()));
                    if (address != null) {
                        address.setText("");
                    }
                }
                hideProgressDialog();
            }

            @Override
            public void onGpsNotEnabled() {
                hideProgressDialog();
            }

            @Override
            public void onError(Exception e) {
                Toast.makeText(getContext(), getString(R.string.location_not_available), Toast.LENGTH_LONG).show();
                hideProgressDialog();
                e.printStackTrace();
            }
        }).getLocation();
    }

    /**
     * Nothing is sent if any field fails validation. Otherwise the dialog shown here stays up
     * until changeVisitStatus's callback hides it.
     */
    private void submitUpdate() {
        if (validCustomFields()) {
            showProgressDialog();
            changeVisitStatus();
        }
    }

    /**
     * i and j always advance together, because field i's view is child i. The first failing field
     * takes focus and stops the walk; isValid has already shown its toast.
     */
    public boolean validCustomFields() {
        if (customFields != null) {
            for (int i = 0, j = 0; i < customFields.size(); i++, j++) {
                CustomFieldsModel model = customFields.get(i);
                if (!isValid(customFieldsLayout.getChildAt(j), model)) {
                    customFieldsLayout.getChildAt(j).requestFocus();
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Checks one field's view by its type and returns false after showing a toast. Most checks run
     * only for required fields (status 2); the visit mode check on the switch runs whenever the
     * switch is on. Types with nothing to check return true.
     */
    private boolean isValid(View childAt, CustomFieldsModel model) {
        switch (model.getFieldType()) {
            case 1:
                LinearLayout editTextLayout = (LinearLayout) childAt;
                EditText editText = (EditText) editTextLayout.getChildAt(1);
                // Field 12, when required, must match Patterns.EMAIL_ADDRESS. This check runs
                // before the emptiness check, so a required empty email gets the "please enter
                // valid" message.
                if (model.getId() == 12) {
                    if (model.getStatus() == 2) {
                        if (!Patterns.EMAIL_ADDRESS.matcher(editText.getText().toString()).matches()) {
                            Toast.makeText(getContext(), getString(R.string.please_enter_valid) + model.getFieldName(),
                                    Toast.LENGTH_LONG).show();
                            return false;
                        }
                    }
                }
                if (model.getStatus() == 2) {
                    if (editText.getText().toString().isEmpty()) {
                        Toast.makeText(getContext(), getString(R.string.please_enter) + model.getFieldName(),
                                Toast.LENGTH_LONG).show();
                        return false;
                    }
                }
                break;

            case 2:
                LinearLayout multiLineLayout = (LinearLayout) childAt;
                EditText inputText = multiLineLayout.findViewById(R.id.selectedText);
                if (model.getStatus() == 2) {
                    if (inputText.getText().toString().isEmpty()) {
                        Toast.makeText(getContext(), getString(R.string.please_enter) + model.getFieldName(),
                                Toast.LENGTH_LONG).show();
                        return false;
                    }
                }
                break;

            case 3:
                LinearLayout checkBoxLayout = (LinearLayout) childAt;
                LinearLayout checkBoxList = (LinearLayout) checkBoxLayout.getChildAt(1);
                CheckBox checkBox;
                String[] checkboxItemList = model.getValue().split(",");
                int checkBoxCount = 0;
                for (int j = 0; j < checkboxItemList.length; j++) {
                    // Boxes are read by their option index. The comma split must give the same
                    // count that getCustomView used to build them.
                    checkBox = (CheckBox) checkBoxList.getChildAt(j);
                    if (checkBox.isChecked()) {
                        checkBoxCount++;
                    }
                }
                if (model.getStatus() == 2) {
                    if (checkBoxCount <= 0) {
                        Toast.makeText(getContext(), getString(R.string.please_select) + model.getFieldName(),
                                Toast.LENGTH_LONG).show();
                        return false;
                    }
                }
                break;

            case 4:
                break;

            case 5:
                CustomSpinner spinner = (CustomSpinner) childAt;
                if (model.getStatus() == 2) {
                    // A selected item id of -1 counts as nothing chosen.
                    if (spinner.getSelectedItemId() == -1) {
                        Toast.makeText(getContext(), getString(R.string.please_select) + model.getFieldName(),
                                Toast.LENGTH_LONG).show();
                        return false;
                    }
                }
                break;

            case 6:
                LinearLayout datePickerLayout = (LinearLayout) childAt;
                TextView datePickerText = (TextView) datePickerLayout.getChildAt(1);
                if (model.getStatus() == 2) {
                    if (datePickerText.getText().toString().isEmpty()) {
                        Toast.makeText(getContext(), getString(R.string.please_select) + model.getFieldName(),
                                Toast.LENGTH_LONG).show();
                        return false;
                    }
                }
                break;

            case 7:
                LinearLayout timePickerLayout = (LinearLayout) childAt;
                TextView timePickerText = (TextView) timePickerLayout.getChildAt(1);
                if (model.getStatus() == 2) {
                    if (timePickerText.getText().toString().isEmpty()) {
                        Toast.makeText(getContext(), getString(R.string.please_select) + model.getFieldName(),
                                Toast.LENGTH_LONG).show();
                        return false;
                    }
                }
                break;

            case 8:
                TextViewHintLayout dateTimePickerLayout = (TextViewHintLayout) childAt;
                TextView dateTimePickerText = (TextView) dateTimePickerLayout.getChildAt(1);
                if (model.getStatus() == 2) {
                    if (dateTimePickerText.getText().toString().isEmpty()) {
                        Toast.makeText(getContext(), getString(R.string.please_select) + model.getFieldName(),
                                Toast.LENGTH_LONG).show();
                        return false;
                    }
                }
                break;

            case 9:
                if (model.getStatus() == 2) {
                    if (customerImageBase64.isEmpty()) {
                        Toast.makeText(getContext(), getString(R.string.please_select) + model.getFieldName(),
                                Toast.LENGTH_LONG).show();
                        return false;
                    }
                }
                break;

            case 10:
                if (model.getStatus() == 2) {
                    // Reads the static list that the photos field created, so a required photo
                    // field fails until at least one image has come back.
                    if (selectedPhotos.size() <= 0) {
                        Toast.makeText(getContext(), getString(R.string.please_select) + model.getFieldName(),
                                Toast.LENGTH_LONG).show();
                        return false;
                    }
                }
                break;

            case 11:
                if (model.getStatus() == 2) {
                    if (selectedDocuments.size() <= 0) {
                        Toast.makeText(getContext(), getString(R.string.please_select) + model.getFieldName(),
                                Toast.LENGTH_LONG).show();
                        return false;
                    }
                }
                break;

            case 12:
                LinearLayout ratingLayout = (LinearLayout) childAt;
                RatingBar ratingBar = ratingLayout.findViewById(R.id.rating);
                if (model.getStatus() == 2) {
                    // Any rating above zero passes, so half a star is enough.
                    if (ratingBar.getRating() == 0) {
                        Toast.makeText(getContext(), getString(R.string.please_select) + model.getFieldName(),
                                Toast.LENGTH_LONG).show();
                        return false;
                    }
                }
                break;

            case 13:
                LinearLayout signatureLayout = (LinearLayout) childAt;
                SignaturePad signaturePad = signatureLayout.findViewById(R.id.signature_pad);
                if (model.getStatus() == 2) {
                    if (signaturePad.isEmpty()) {
                        Toast.makeText(getContext(), getString(R.string.please_select) + model.getFieldName(),
                                Toast.LENGTH_LONG).show();
                        return false;
                    }
                }
                break;

            case 14:
                if (model.getStatus() == 2) {

                    // Any text in the location field counts, whether an address or coordinates.
                    if (chooseLocation.getText().toString().isEmpty()) {
                        Toast.makeText(getContext(), getString(R.string.please_select) + model.getFieldName(),
                                Toast.LENGTH_LONG).show();
                        return false;
                    }
                }
                break;

            case 15:
                if (model.getStatus() == 2) {
                    if (countrySpinner.getSelectedItemId() == -1) {
                        Toast.makeText(getContext(), getString(R.string.please_select) + model.getFieldName(),
                                Toast.LENGTH_LONG).show();
                        return false;
                    }
                }
                break;

            case 16:
                if (model.getStatus() == 2) {
                    if (industrySpinner.getSelectedItemId() == -1) {
                        Toast.makeText(getContext(), getString(R.string.please_select) + model.getFieldName(),
                                Toast.LENGTH_LONG).show();
                        return false;
                    }
                }
                break;

            case 17:
                LinearLayout switchAbLayout = (LinearLayout) childAt;
                LinearLayout switchLinearLayout = (LinearLayout) switchAbLayout.getChildAt(0);
                SwitchCompat switchCompat = (SwitchCompat) switchLinearLayout.getChildAt(1);
                // A visit mode is required only when field 59 built its spinner and the switch is
                // on; the field's own required flag is not checked.
                if (visitModeSpinner != null) {
                    if (switchCompat.isChecked()) {
                        if (visitModeSpinner.getSelectedItemId() == -1) {
                            Toast.makeText(getContext(), getString(R.string.please_select) + RealmController.getLabel(13) + " mode",
                                    Toast.LENGTH_LONG).show();
                            return false;
                        }
                    }
                }
                break;

            case 18:
                if (model.getStatus() == 2) {
                    if (contacts.size() <= 0) {
                        Toast.makeText(getContext(), getString(R.string.please_select) + model.getFieldName(),
                                Toast.LENGTH_LONG).show();
                        return false;
                    }
                }
                break;

            case 19:
                if (model.getStatus() == 2) {
                    // Fails while customerId is zero. The customer field never changes customerId
                    // itself, so only a non-zero activity id or a stored field value lets it pass.
                    if (customerId == 0) {
                        Toast.makeText(getContext(), getString(R.string.please_select) + model.getFieldName(),
                                Toast.LENGTH_LONG).show();
                        return false;
                    }
                }
                break;

            case 20:
                if (model.getStatus() == 2) {
                    if (selectedProducts.size() <= 0) {
                        Toast.makeText(getContext(), getString(R.string.please_select) + model.getFieldName(),
                                Toast.LENGTH_LONG).show();
                        return false;
                    }
                }
                break;

            case 22:
                break;

            case 23:
                break;

            case 24:
                break;

            case 25:
                break;

            case 21:
                break;

            case 26:
                break;

            case 27:
                break;

            case 28:
                break;

            case 29:
                LinearLayout fileUploadLayout = (LinearLayout) childAt;
                TextView fileText = (TextView) fileUploadLayout.getChildAt(2);
                if (model.getStatus() == 2) {
                    // A required file passes if a new file was chosen or the field already had a
                    // stored value.
                    if (fileText.getText().toString().isEmpty() && (model.getFieldValue() == null || model.getFieldValue().isEmpty())) {
                        Toast.makeText(getContext(), getString(R.string.please_select) + model.getFieldName(),
                                Toast.LENGTH_LONG).show();
                        return false;
                    }
                }
                break;

            case 30:
                break;

            case 31:
                break;

            case 32:
                break;

            case 33:
                if (model.getStatus() == 2) {
                    if (selfieBase64.isEmpty()) {
                        Toast.makeText(getContext(), getString(R.string.please_select) + model.getFieldName(),
                                Toast.LENGTH_LONG).show();
                        return false;
                    }
                }
                break;

            default:
                break;
        }

        return true;
    }

    /**
     * Starts the form with the three ids. For each field it adds its variable name plus "_id"
     * mapped to the field id, then the field's values, so a field named "lead_status" with id 25
     * adds "lead_status_id" = "25". putAll overwrites earlier entries with the same key. The
     * endpoint depends on isLead. On status 1, the activity's isLead can change from true to
     * false, never the other way, and isDigestUpdate is set.
     */
    private void changeVisitStatus() {
        Map<String, String> map = new HashMap<>();
        map.put("company_id", RealmController.getCompanyId());
        map.put("user_id", RealmController.getUserId());
        map.put("customer_id", LeadDetailsActivity.id + "");

        if (customFields != null) {
            for (int i = 0, j = 0; i < customFields.size(); i++, j++) {
                CustomFieldsModel field = customFields.get(i);
                map.put(field.getVariableName() + "_id", String.valueOf(field.getId()));
                // Reads child j for field i, relying on the same one-view-per-field order as
                // validation.
                map.putAll(getFieldValues(customFieldsLayout.getChildAt(j), field));
            }
        }

        String url = "app/update_customer_status_form";
        if (isLead) {
            url = "app/update_lead_status_form";
        }
        RestClient.getInstance(getActivity()).updateLeadStatus(url, map)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // The dialog is hidden before the body is parsed, so a parsing error
                        // leaves nothing showing.
                        hideProgressDialog();
                        if (response.isSuccessful()) {
                            try {
                                JSONObject jsonObject = new JSONObject(response.body().string());
                                int status = jsonObject.optInt("status");
                                String message = jsonObject.optString("message");
                                // optBoolean returns false when the key is missing, so a
                                // successful response without "isLead" turns a lead into a
                                // non-lead in the activity.
                                boolean isLead = jsonObject.optBoolean("isLead");
                                if (status == 1) {
                                    if (LeadDetailsActivity.isLead) {
                                        if (!isLead) {
                                            LeadDetailsActivity.isLead = isLead;
                                        }
                                    }
                                    LeadDetailsActivity.isDigestUpdate = true;
                                    Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
                                } else {
                                    Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
                                }
                            } catch (Exception e) {
                                hideProgressDialog();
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
     * Reads the value of one field's view and returns the form entries for it. A null child gives
     * an empty map. Most types add one entry under the variable name. Lists use indexed keys, and
     * country, industry, visit mode, contacts and products also add entries under fixed names.
     */
    public Map<String, String> getFieldValues(View childAt, CustomFieldsModel model) {
        Map<String, String> values = new HashMap<>();
        if (childAt != null) {
            switch (model.getFieldType()) {
                case 1:
                    LinearLayout editTextLayout = (LinearLayout) childAt;
                    EditText editText = (EditText) editTextLayout.getChildAt(1);
                    // Reads child 1 as the EditText, the same position isValid checks.
                    values.put(model.getVariableName(), editText.getText().toString());
                    break;

                case 2:
                    LinearLayout multiLineLayout = (LinearLayout) childAt;
                    EditText inputText = multiLineLayout.findViewById(R.id.selectedText);
                    values.put(model.getVariableName(), inputText.getText().toString());
                    break;

                case 3:
                    LinearLayout checkBoxLayout = (LinearLayout) childAt;
                    LinearLayout checkBoxList = (LinearLayout) checkBoxLayout.getChildAt(1);
                    CheckBox checkBox;
                    String[] checkboxItemList = model.getValue().split(",");
                    String result = "";
                    // Joins the texts of the checked boxes with commas in option order, for
                    // example "Blue,Green". With nothing checked it posts an empty string.
                    for (int i = 0; i < checkboxItemList.length; i++) {
                        checkBox = (CheckBox) checkBoxList.getChildAt(i);
                        if (checkBox.isChecked()) {
                            if (result.isEmpty()) {
                                result += checkBox.getText().toString();
                            } else {
                                result += "," + checkBox.getText().toString();
                            }
                        }
                    }
                    values.put(model.getVariableName(), result);
                    break;

                case 4:
                    LinearLayout radioLayout = (LinearLayout) childAt;
                    LinearLayout radioGroupLayout = (LinearLayout) radioLayout.getChildAt(1);
                    RadioGroup radioGroup = (RadioGroup) radioGroupLayout.getChildAt(0);
                    String[] radioButtonItemList = model.getValue().split(",");
                    // Posts the text of the checked button. If none is checked, no entry is added
                    // under the variable name.
                    for (int i = 0; i < radioButtonItemList.length; i++) {
                        RadioButton radioButton = (RadioButton) radioGroup.getChildAt(i);
                        if (radioButton.isChecked()) {
                            values.put(model.getVariableName(), radioButton.getText().toString());
                        }
                    }
                    break;

                case 5:
                    if (model.getId() == 25 || model.getId() == 35) {
                        if (model.getCustomStatic() == 0) {
                            if (leadStatusSpinner != null) {
                                // The selected id is posted only when it is above 0, so a
                                // placeholder row with id -1 or 0 is posted as an empty string.
                                // For example, id 7 is posted as "7".
                                values.put(model.getVariableName(), (leadStatusSpinner.getSelectedItemId() > 0 ? leadStatusSpinner.getSelectedItemId() : "") + "");
                            }
                        } else {
                            // With a non-zero custom static value, the selected item's text is
                            // posted, or an empty string when nothing is selected.
                            CustomSpinner spinner = (CustomSpinner) childAt;
                            if (spinner.getAdapter() != null && !model.getValue().isEmpty()) {
                                if (model.getCustomStatic() == 0) {
                                    if (model.getValueId().isEmpty()) {
                                        // When the field has no id list, the selected item's text
                                        // is posted. Otherwise the selected item id is posted as
                                        // text.
                                        values.put(model.getVariableName(), (spinner.getSelectedItemId() != -1 ? spinner.getSelectedItem().toString() : ""));
                                    } else {
                                        values.put(model.getVariableName(), (spinner.getSelectedItemId() != -1 ? spinner.getSelectedItemId() + "" : ""));
                                    }
                                } else {
                                    values.put(model.getVariableName(), (spinner.getSelectedItemId() != -1 ? spinner.getSelectedItem().toString() : ""));
                                }
                            }
                        }
                    } else if (model.getId() == 71) {
                        if (chooseContact != null) {
                            values.put(model.getVariableName(), (chooseContact.getSelectedItemId() > 0 ? chooseContact.getSelectedItemId() : "") + "");
                        }
                    } else if (model.getId() == 72) {
                        if (chooseOpportunity != null) {
                            values.put(model.getVariableName(), (chooseOpportunity.getSelectedItemId() > 0 ? chooseOpportunity.getSelectedItemId() : "") + "");
                        }
                    } else if (model.getId() == 73) {
                        if (chooseOpportunityStage != null) {
                            values.put(model.getVariableName(), (chooseOpportunityStage.getSelectedItemId() > 0 ? chooseOpportunityStage.getSelectedItemId() : "") + "");
                        }
                    } else {
                        CustomSpinner spinner = (CustomSpinner) childAt;
                        // A spinner without an adapter or with no options adds no entry at all.
                        if (spinner.getAdapter() != null && !model.getValue().isEmpty()) {
                            if (model.getCustomStatic() == 0) {
                                if (model.getValueId().isEmpty()) {
                                    values.put(model.getVariableName(), (spinner.getSelectedItemId() != -1 ? spinner.getSelectedItem().toString() : ""));
                                } else {
                                    values.put(model.getVariableName(), (spinner.getSelectedItemId() != -1 ? spinner.getSelectedItemId() + "" : ""));
                                }
                            } else {
                                values.put(model.getVariableName(), (spinner.getSelectedItemId() != -1 ? spinner.getSelectedItem().toString() : ""));
                            }
                        }
                    }
                    break;

                case 6:
                    LinearLayout datePickerLayout = (LinearLayout) childAt;
                    TextView datePicker = (TextView) datePickerLayout.getChildAt(1);
                    values.put(model.getVariableName(), datePicker.getText().toString());
                    break;

                case 7:
                    LinearLayout timePickerLayout = (LinearLayout) childAt;
                    TextView timePickerText = (TextView) timePickerLayout.getChildAt(1);
                    TextView timePicker = (TextView) timePickerLayout.getChildAt(2);
                    // Posts child 2's text, while isValid checks child 1.
                    values.put(model.getVariableName(), timePicker.getText().toString());
                    break;

                case 8:
                    LinearLayout dateTimePickerLayout = (LinearLayout) childAt;
                    TextView dateTimePickerText = (TextView) dateTimePickerLayout.getChildAt(1);
                    TextView dateTimePicker = (TextView) dateTimePickerLayout.getChildAt(2);
                    // Posts child 2, the second view passed to Config.showDateTimePicker.
                    values.put(model.getVariableName(), dateTimePicker.getText().toString());
                    break;

                case 9:
                    // Posts an empty string when no customer image was taken.
                    values.put(model.getVariableName(), customerImageBase64);
                    break;

                case 10:
                    if (selectedPhotos != null) {
                        for (int i = 0; i < selectedPhotos.size(); i++) {
                            // Each photo gets its own indexed key, for example "photos[0]" and
                            // "photos[1]" for a variable named "photos".
                            values.put(model.getVariableName() + "[" + i + "]", selectedPhotos.get(i).getBase64Photo());
                        }
                    }
                    break;

                case 11:
                    if (selectedDocuments != null) {
                        for (int i = 0; i < selectedDocuments.size(); i++) {
                            values.put(model.getVariableName() + "[" + i + "]", selectedDocuments.get(i).getBase64Photo());
                        }
                    }
                    break;

                case 12:
                    LinearLayout ratingLayout = (LinearLayout) childAt;
                    RatingBar ratingBar = ratingLayout.findViewById(R.id.rating);
                    // Converts stars to a 0 to 100 score: 4 stars gives 80 and 2.5 gives 50.
                    values.put(model.getVariableName(), Math.round(ratingBar.getRating() * 20) + "");
                    break;

                case 13:
                    LinearLayout signatureLayout = (LinearLayout) childAt;
                    SignaturePad signaturePad = signatureLayout.findViewById(R.id.signature_pad);
                    // The pad's bitmap is encoded whether or not anything was drawn; only required
                    // fields are checked for emptiness.
                    Bitmap bitmap = signaturePad.getSignatureBitmap();
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                    byte[] b = baos.toByteArray();
                    String encodedImage = Base64.encodeToString(b, Base64.DEFAULT);
                    values.put(model.getVariableName(), encodedImage + "");
                    break;

                case 14:
                    if (chooseLocation != null) {
                        values.put(model.getVariableName(), chooseLocation.getText().toString());
                    }
                    break;

                case 15:

                    if (countrySpinner != null) {
                        // Posts the country id under the variable name plus fixed keys for state,
                        // district and area. Each id of 0 or less becomes an empty string.
                        values.put(model.getVariableName(), (countrySpinner.getSelectedItemId() > 0 ? countrySpinner.getSelectedItemId() : "") + "");
                        values.put("state_id", (stateSpinner.getSelectedItemId() > 0 ? stateSpinner.getSelectedItemId() : "") + "");
                        values.put("district_id", (districtSpinner.getSelectedItemId() > 0 ? districtSpinner.getSelectedItemId() : "") + "");
                        values.put("area_id", (areaSpinner.getSelectedItemId() > 0 ? areaSpinner.getSelectedItemId() : "") + "");
                    }
                    break;

                case 16:
                    if (industrySpinner != null) {
                        values.put(model.getVariableName(), (industrySpinner.getSelectedItemId() > 0 ? industrySpinner.getSelectedItemId() : "") + "");
                        // The industry group posts three ids the same way, with fixed keys for the
                        // industry type and category.
                        values.put("category_industry_id", (industryTypeSpinner.getSelectedItemId() > 0 ? industryTypeSpinner.getSelectedItemId() : "") + "");
                        values.put("subcategory_id", (categorySpinner.getSelectedItemId() > 0 ? categorySpinner.getSelectedItemId() : "") + "");
                    }
                    break;

                case 17:
                    LinearLayout switchAbLayout = (LinearLayout) childAt;
                    LinearLayout switchLinearLayout = (LinearLayout) switchAbLayout.getChildAt(0);
                    SwitchCompat switchCompat = (SwitchCompat) switchLinearLayout.getChildAt(1);
                    if (switchCompat.isChecked()) {
                        // The switch posts "1" or "0". The visit mode id is added only when
                        // switched on and a mode is selected.
                        values.put(model.getVariableName(), String.valueOf(1));
                        if (visitModeSpinner != null && visitModeSpinner.getSelectedItem() != null) {
                            values.put("visit_mode", String.valueOf(((VisitModesRealm) visitModeSpinner.getSelectedItem()).getId()));
                        }
                    } else {
                        values.put(model.getVariableName(), String.valueOf(0));
                    }
                    break;

                case 18:
                    if (contacts != null) {
                        for (int i = 0; i < contacts.size(); i++) {
                            ContactsRealm realm = contacts.get(i);
                            // Each contact fills five indexed keys, so two contacts produce
                            // entries for indexes 0 and 1 under each name.
                            values.put("contact_names[" + i + "]", realm.getName());
                            values.put("contact_designations[" + i + "]", realm.getDesignation());
                            values.put("contact_departments[" + i + "]", realm.getDepartment());
                            values.put("contact_emails[" + i + "]", realm.getEmail());
                            values.put("contact_phones[" + i + "]", realm.getPhone());
                        }
                    }
                    break;

                case 19:
                    // String.valueOf receives either the id or the empty string, so 123 becomes
                    // "123" and 0 becomes "".
                    values.put(model.getVariableName(), String.valueOf(customerId != 0 ? customerId : ""));
                    break;

                case 20:
                    if (selectedProducts != null) {
                        for (int i = 0; i < selectedProducts.size(); i++) {
                            ProductsRealm realm = selectedProducts.get(i);
                            // Each product sends its id under the indexed variable name and its
                            // sub product id under "sub_product_id" with the same index.
                            values.put(model.getVariableName() + "[" + i + "]", realm.getId() + "");
                            values.put("sub_product_id[" + i + "]", realm.getSubProductId() + "");
                        }
                    }
                    break;

                case 21:
                    break;

                case 22:
                    break;

                case 23:
                    break;

                case 24:
                    break;

                case 25:
                    break;

                case 26:
                    break;

                case 27:
                    break;

                case 28:
                    break;

                case 29:
                    LinearLayout fileUploadLayout = (LinearLayout) childAt;
                    TextView fileUploadText = (TextView) fileUploadLayout.getChildAt(2);
                    // Posts the base64 text from child 2, not the displayed file name.
                    values.put(model.getVariableName(), fileUploadText.getText().toString());
                    break;

                case 30:
                    break;

                case 31:
                    break;

                case 32:
                    break;

                case 33:
                    // Posts an empty string unless a selfie was captured in this session.
                    values.put(model.getVariableName(), selfieBase64);
                    break;

                default:
                    break;
            }
        }
        return values;
    }

    /**
     * Creates the dialog only when none exists, so repeated calls reuse one dialog and a single
     * hideProgressDialog closes it. Any exception, such as one from a detached fragment, is
     * printed and ignored.
     */
    public void showProgressDialog() {
        try {
            if (mProgressDialog == null) {
                mProgressDialog = AppDialog.getProgress(getActivity());
            }
            mProgressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Also clears FLAG_NOT_TOUCHABLE on the activity's window and drops the dialog reference, so
     * the next show makes a new one. With no dialog it does nothing.
     */
    public void hideProgressDialog() {
        try {
            if (mProgressDialog != null) {
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                mProgressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
