/*
 * Activity screen for creating an opportunity. On create it wires the views, reads privilege flags
 * and a customer id from the intent, then fetches products, customers, custom fields and
 * categories and groups the products under their categories with an "All" entry first. Documents
 * picked through the file explorer collect in a static list shown horizontally. The add action
 * validates the custom fields, posts creator, company, documents and field values, and finishes on
 * a status of 1, while canAdd blocks a second submit until the request ends.
 */
package com.selvitia.toolyt.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.adapters.SelectedDocumentsListAdapter;
import com.selvitia.toolyt.adapters.SelectedPhotosAdapter;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.fileExplorer.FileExplorer;
import com.selvitia.toolyt.models.AddOpportunityDetailsModel;
import com.selvitia.toolyt.models.CustomFieldsModel;
import com.selvitia.toolyt.models.DocumentModel;
import com.selvitia.toolyt.models.PhotosModel;
import com.selvitia.toolyt.models.ProductCategoryModel;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.utilities.Config;
import com.selvitia.toolyt.utilities.FileUtil;
import com.selvitia.toolyt.utilities.GPSService;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OpportunityAdd extends BaseActivity {
    LinearLayout addDocumentsLayout;
    Switch btnSwitch;
    /**
     * Submit guard: set false just before addOpportunity runs and set back to true on validation
     * failure, field-read errors, HTTP errors, network failure and after any parsed response.
     */
    boolean canAdd = true;
    /**
     * True when no customer id was passed; a successful add then sets OpportunityList.isUpdated.
     */
    boolean isFromList = false;
    /**
     * Read from the IS_FROM_MAP extra; when true, a parsed add response sends a
     * "notify_bottom_update" local broadcast.
     */
    boolean isFromMap = false;

    private LinearLayout switchLayout;
    List<PhotosModel> addedDocuments;
    RecyclerView documentsList;
    /**
     * Static list of documents picked on this screen; it is serialized to JSON as
     * selected_documents on submit and, being static, is reachable outside this instance.
     */
    public static List<DocumentModel> selectedDocument;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opportunity_add);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.add) + " " + RealmController.getLabel(18));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Stays true for the life of the screen and is cleared in onBackPressed.
        isOpportunityAdd = true;

        selectedProducts = new ArrayList<>();

        mLayoutInflater = LayoutInflater.from(this);
        customFieldsLayout = (LinearLayout) findViewById(R.id.custom_fields);
        addDocumentsLayout = (LinearLayout) findViewById(R.id.documents_layout);
        switchLayout = (LinearLayout) findViewById(R.id.switch_layout);
        btnSwitch = (Switch) findViewById(R.id.btn_switch);
        selectedPhotos = new ArrayList<>();
        selectedPhotosAdapter = new SelectedPhotosAdapter(this, selectedPhotos);
        selectedDocuments = new ArrayList<>();
        // Hidden until the details request succeeds, so the smart-fields switch cannot be used
        // before custom fields exist.
        switchLayout.setVisibility(View.GONE);
        selectedDocumentsListAdapter = new SelectedPhotosAdapter(this, selectedDocuments, true);
        new SelectedDocumentsListAdapter(this, selectedDocument);
        addedDocuments = new ArrayList<>();
        // Replaced with a new empty list on every onCreate, so documents picked in an earlier
        // instance are not sent.
        selectedDocument = new ArrayList<>();
        documentsList = (RecyclerView) findViewById(R.id.documents_list);
        documentsList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        documentsList.setAdapter(new SelectedDocumentsListAdapter(this, selectedDocument, true));

        selectedProducts = new ArrayList<>();
        customerId = 0L;

        // Defaults to 0 when the extra is absent.
        customerId = getIntent().getLongExtra("customer_id", 0);
        if (getIntent().hasExtra(Config.IS_FROM_MAP)) {
            isFromMap = getIntent().getBooleanExtra(Config.IS_FROM_MAP, false);
        }

        // Example: customer_id 42 gives false and the customer picker is later filled and locked;
        // a missing extra gives 0 and true.
        isFromList = customerId <= 0;

        addDocumentsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFileChooser();
            }
        });

        // Errors reading privileges are printed and ignored, leaving both flags at their earlier
        // values.
        try {
            isDealEstimatedValueEdit = RealmController.getPrivileges().isDealEstimatedValueEdit();
            if (RealmController.getPrivileges().isProductBasedOnCurrency()) {
                // Kept as 1 or 0 because it is sent as a string parameter in
                // getAddOpportunityData.
                isProductBasedOnCurrency = 1;
            } else {
                isProductBasedOnCurrency = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Checked shows smart fields without animation and hides the document area; unchecked
        // shows the document area again.
        btnSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setSmartFieldsWithoutAnimation(isChecked);
                if (!isChecked) {
                    addDocumentsLayout.setVisibility(View.VISIBLE);
                } else {
                    addDocumentsLayout.setVisibility(View.GONE);
                }
            }
        });
        // Runs after the privilege flags are read, because the request sends
        // isProductBasedOnCurrency.
        getAddOpportunityData();
    }

    /**
     * Requests the add-screen data for the current company and user, then, on success, fills the
     * inherited product, customer, custom field and category state, builds the category lists,
     * lays out the custom fields and locks the customer picker when a known customer was passed
     * in.
     */
    private void getAddOpportunityData() {
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("company_id", RealmController.getCompanyId());
        map.put("user_id", RealmController.getUserId());
        map.put("product_based_on_currency", String.valueOf(isProductBasedOnCurrency));

        RestClient.getInstance(this).getAddOpportunityDetails(map).enqueue(new Callback<AddOpportunityDetailsModel>() {
            @Override
            public void onResponse(Call<AddOpportunityDetailsModel> call, Response<AddOpportunityDetailsModel> response) {
                hideProgressDialog();
                if (response.isSuccessful()) {
                    leadProducts = response.body().getProducts();
                    customers = response.body().getCustomers();
                    customFields = response.body().getCustomFields();
                    productCategories = response.body().getProductCategories();
                    productPriceStatus = response.body().getProductPricingStatus();
                    dealForCustomerOrLeadStatus = response.body().getDealForCustomerOrLeadStatus();
                    // An absent category list becomes empty so the "All" entry can still be
                    // inserted below.
                    if (productCategories == null) {
                        productCategories = new ArrayList<>();
                    }
                    // Each category except id -1 gets the products whose category id matches;
                    // products are reset to unselected, quantity 0 and discount 0 on the way, and
                    // empty categories are removed with i stepped back so the next one is not
                    // skipped. Example: categories A(1), B(2) with products only in A: i=0 keeps
                    // A; i=1 removes B, i returns to 0 and the loop ends at size 1.
                    for (int i = 0; i < productCategories.size(); i++) {
                        List products = new ArrayList<>();
                        if (productCategories.get(i).getId() != -1) {
                            for (int j = 0; j < leadProducts.size(); j++) {
                                leadProducts.get(j).setSelected(false);
                                leadProducts.get(j).setQuantity(0L);
                                leadProducts.get(j).setSelectedDiscount(0);
                                if (leadProducts.get(j).getProductCategoryId() == productCategories.get(i).getId()) {
                                    products.add(leadProducts.get(j));
                                }
                            }

                            productCategories.get(i).setProducts(products);
                            if (productCategories.get(i).getProducts().size() <= 0) {
                                productCategories.remove(i);
                                i--;
                            }
                        }
                    }
                    // Synthetic "All" category with id and company -1 holding every product; it is
                    // inserted at index 0 after filtering, so the removal loop never sees it.
                    ProductCategoryModel productCategoryModel = new ProductCategoryModel();
                    productCategoryModel.setCompanyId(-1);
                    productCategoryModel.setId(-1);
                    productCategoryModel.setProductCategory("All");
                    productCategoryModel.setProducts(leadProducts);
                    productCategories.add(0, productCategoryModel);
                    setConditionalCustomFields();
                    switchLayout.setVisibility(View.VISIBLE);
                    // A passed customer id found in the list shows that name and disables the
                    // picker; the first match ends the search, and with no match the picker stays
                    // editable.
                    if (customerId != 0 && customers != null) {
                        for (int i = 0; i < customers.size(); i++) {
                            if (customers.get(i).getId() == customerId) {
                                chooseCustomer.setText(customers.get(i).getCustomerName());
                                chooseCustomer.setEnabled(false);
                                break;
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<AddOpportunityDetailsModel> call, Throwable t) {
                // On failure only the dialog is hidden; the switch stays hidden and the lists stay
                // unset.
                hideProgressDialog();
            }
        });
    }

    // Show file chooser to attach documents to this opportunity
    private void showFileChooser() {
        Intent helpIntent = new Intent(OpportunityAdd.this, FileExplorer.class);
        // Allowed extensions are passed to FileExplorer as one pipe-separated string.
        helpIntent.putExtra("extensions", ".pdf|.doc|.docx|.xls|.xlsx");
        try {
            // Request code 12 is the one matched in onActivityResult.
            startActivityForResult(helpIntent, 12);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(OpportunityAdd.this, getString(R.string.please_install_file_manager), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled picks are ignored.
        if (requestCode == 12 && resultCode == RESULT_OK) {
            // The full path is the FILE_PATH extra and the FILE_NAME extra joined with a slash.
            File file = new File(data.getStringExtra(Config.FILE_PATH) + "/" + data.getStringExtra(Config.FILE_NAME));
            // The extension keeps its dot, e.g. "report.pdf" gives ".pdf", which picks the icon
            // bitmap.
            String extension = file.getName().substring(file.getName().lastIndexOf("."));
            imageBitmap = FileUtil.getBitmapIcon(this, extension, file);
            DocumentModel photosModel = new DocumentModel();
            // The display name comes from the Config.FileName extra, a key separate from
            // FILE_NAME.
            photosModel.setDocName(data.getStringExtra(Config.FileName));
            // The encoded content is read from FileExplorer's static base64String rather than from
            // the result intent.
            photosModel.setDocument(FileExplorer.base64String);
            photosModel.setPath(file.getAbsolutePath());
            photosModel.setPhoto(imageBitmap);
            selectedDocument.add(photosModel);
            // A fresh adapter is attached after each pick so the list redraws with the new
            // document.
            documentsList.setAdapter(new SelectedDocumentsListAdapter(this, selectedDocument, true));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Submits only with internet and no submit in progress; canAdd is cleared first so
        // repeated taps do nothing.
        if (id == R.id.action_add) {
            if (GPSService.isInternetAvailable(this)) {
                if (canAdd) {
                    canAdd = false;
                    addOpportunity();
                }
            } else {
                Toast.makeText(OpportunityAdd.this, R.string.enable_internet_and_retry, Toast.LENGTH_LONG).show();
            }
        } else if (id == android.R.id.home) {
            // The up button resets the shared price and deal status values, which onBackPressed
            // resets again.
            productPriceStatus = 1;
            dealForCustomerOrLeadStatus = 2;
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sends only when validCustomFields passes; otherwise canAdd is restored so the user can
     * correct and retry.
     */
    private void addOpportunity() {
        if (validCustomFields()) {
            addOpportunityToServer();
        } else {
            canAdd = true;
        }
    }

    /**
     * Builds the form map from fixed fields, the serialized documents and the custom field values,
     * then posts it and handles the outcome.
     */
    private void addOpportunityToServer() {
        showProgressDialogTransparent();

        Map<String, String> map = new HashMap<>();
        map.put("created_by", RealmController.getUserId());
        map.put("company_id", RealmController.getCompanyId());
        map.put("comment", "");
        map.put("selected_documents", new Gson().toJson(selectedDocument));

        try {
            if (customFields != null) {
                List<CustomFieldsModel> customFieldses = new ArrayList<>();
                // Collects the field models in the order of the child views whose ids match, so a
                // field with no matching view is not sent.
                for (int viewId = 0; viewId < customFieldsLayout.getChildCount(); viewId++) {
                    for (int i = 0; i < customFields.size(); i++) {
                        if (customFieldsLayout.getChildAt(viewId).getId() == customFields.get(i).getId()) {
                            customFieldses.add(customFields.get(i));
                        }
                    }
                }
                // Index i picks both the collected field and the child at the same position; with
                // the switch checked only visible children contribute values.
                for (int i = 0; i < customFieldses.size(); i++) {
                    CustomFieldsModel field = customFieldses.get(i);
                    if (btnSwitch.isChecked()) {
                        if (customFieldsLayout.getChildAt(i).getVisibility() == View.VISIBLE) {
                            map.putAll(getFieldValues(customFieldsLayout.getChildAt(i), field));
                        }
                    } else {
                        map.putAll(getFieldValues(customFieldsLayout.getChildAt(i), field));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            hideProgressDialog();
            canAdd = true;
            Toast.makeText(OpportunityAdd.this, "Could not read the custom fields. Please try again.", Toast.LENGTH_LONG).show();
            return;
        }

        RestClient.getInstance(this).addOpportunity(map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                hideProgressDialog();
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        int status = jsonObject.optInt("status");
                        String message = jsonObject.optString("message");
                        // Status 1 means the add succeeded: the screen finishes and, when opened
                        // without a customer, the list is flagged for refresh.
                        if (status == 1) {
                            if (isFromList) {
                                OpportunityList.isUpdated = true;
                            }
                            finish();
                        }

                        // The map broadcast and the digest flag below are set whatever the status,
                        // once the body parses.
                        if (isFromMap) {
                            Intent intent = new Intent("notify_bottom_update");
                            intent.putExtra("isUpdated", true);
                            LocalBroadcastManager.getInstance(OpportunityAdd.this).sendBroadcast(intent);
                        }

                        LeadDetailsActivity.isDigestUpdate = true;

                        canAdd = true;
                        // The server message is shown for both success and failure statuses.
                        Toast.makeText(OpportunityAdd.this, message, Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                        canAdd = true;
                    }
                } else {
                    canAdd = true;
                }

                // Price and deal statuses are reset after every response, successful or not.
                productPriceStatus = 1;
                dealForCustomerOrLeadStatus = 2;
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                hideProgressDialog();
                canAdd = true;
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, the add flag and shared status values are reset before
        // finish.
        isOpportunityAdd = false;
        productPriceStatus = 1;
        dealForCustomerOrLeadStatus = 2;
        finish();
    }
}
