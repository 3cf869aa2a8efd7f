/*
 * Loads an existing opportunity from the server, regroups its products into categories, lays out
 * its custom fields, and lets the user send the edited field values back. onCreate reads the
 * opportunity id from the intent and starts the load. A successful response fills the inherited
 * product, customer and custom field data, shows the switch and calls enableDisable to set up the
 * save action. Saving runs through the canAdd flag: validate, collect the values from the custom
 * field views, post them, and on status 1 mark the calling screens as updated and finish.
 */
package com.selvitia.toolyt.activities;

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

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.adapters.SelectedPhotosAdapter;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.models.AddOpportunityDetailsModel;
import com.selvitia.toolyt.models.CustomFieldsModel;
import com.selvitia.toolyt.models.ProductCategoryModel;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.utilities.Config;
import com.selvitia.toolyt.utilities.GPSService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OpportunityEdit extends BaseActivity {

    /**
     * Id of the opportunity being edited, taken from the "id" extra (0 if the extra is missing).
     * It is sent as "opportunity_edit_id" when loading and as "opportunity_id" when saving.
     */
    long opportunityId;
    /**
     * canAdd blocks a second save while one is being validated or sent. isFromCustomer decides
     * which list screen's isUpdated flag is raised after a successful save.
     */
    boolean canAdd = true, isFromCustomer = false;
    /**
     * Both are null until onCreateOptionsMenu runs, so enableDisable cannot show or hide them
     * before the menu exists.
     */
    MenuItem editForm,addForm;
    /**
     * When checked, a save sends only the custom field views that are currently visible.
     */
    Switch btnSwitch;
    /**
     * Stays hidden until a load succeeds, so its visibility also tells onCreateOptionsMenu whether
     * the data has already arrived.
     */
    private LinearLayout switchLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opportunity_edit);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.edit)+" "+RealmController.getLabel(18));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        selectedProducts = new ArrayList<>();
        mLayoutInflater = LayoutInflater.from(this);

        customFieldsLayout = (LinearLayout) findViewById(R.id.custom_fields);

        // The default of 0 is still sent to the server if no id was passed.
        opportunityId = getIntent().getLongExtra("id",0);
        isFromCustomer = getIntent().getBooleanExtra("is_from_customer",false);

        selectedPhotos = new ArrayList<>();

        switchLayout = findViewById(R.id.switch_layout);
        btnSwitch = findViewById(R.id.btn_switch);
        switchLayout.setVisibility(View.GONE);

        selectedPhotosAdapter = new SelectedPhotosAdapter(this, selectedPhotos);

        selectedDocuments = new ArrayList<>();
        selectedDocumentsListAdapter = new SelectedPhotosAdapter(this, selectedDocuments,true);
        selectedProducts = new ArrayList<>();

        // If the privilege lookup throws, the stack trace is printed and isDealEstimatedValueEdit
        // keeps whatever value it already had.
        try {
            isDealEstimatedValueEdit = RealmController.getPrivileges().isDealEstimatedValueEdit();
        } catch (Exception e) {
            e.printStackTrace();
        }

        getEditOpportunityData();
        // Each change of the switch passes its new checked state to setSmartFields.
        btnSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                setSmartFields(b);
            }
        });
    }

    /**
     * Get edit opportunity details from the server and set opportunity values
     */
    private void getEditOpportunityData() {
        //----Get opportunity details from server
        showProgressDialog();
        Map<String, String> params = new HashMap<>();
        params.put("company_id", RealmController.getCompanyId());
        params.put("user_id", RealmController.getUserId());
        params.put("opportunity_edit_id", String.valueOf(opportunityId));

        Call<AddOpportunityDetailsModel> call = RestClient.getInstance(OpportunityEdit.this).getAddOpportunityDetails(params);
        call.enqueue(new Callback<AddOpportunityDetailsModel>() {
            @Override
            public void onResponse(Call<AddOpportunityDetailsModel> call, Response<AddOpportunityDetailsModel> response) {
                hideProgressDialog();
                // On an unsuccessful response only the progress dialog is hidden, so the switch
                // and the save action stay hidden.
                if (response.isSuccessful()) {
                    leadProducts = response.body().getProducts();
                    customers = response.body().getCustomers();
                    customFields = response.body().getCustomFields();
                    productCategories = response.body().getProductCategories();
                    // Categories are rebuilt only when the server sent a product list; otherwise
                    // productCategories is used as received.
                    if (leadProducts != null) {
                        if (productCategories == null)
                            productCategories = new ArrayList<>();
                        // For each real category, its products are gathered by matching category
                        // id. Categories left empty are removed, and i-- keeps the element that
                        // shifts into slot i from being skipped. For example, with categories
                        // [A(3), B(5)] and products only in category 5, A is removed, i goes from
                        // 0 to -1 and back to 0, and B is then handled.
                        for (int i = 0; i < productCategories.size(); i++) {
                            List list = new ArrayList<>();
                            // A category with id -1 is skipped, so it is neither filled nor
                            // removed.
                            if (productCategories.get(i).getId() != -1) {
                                for (int j = 0; j < leadProducts.size(); j++) {
                                    // These resets run on every category pass over every product,
                                    // so each product ends up unselected, with quantity 0 and
                                    // discount 0.
                                    leadProducts.get(j).setSelected(false);
                                    leadProducts.get(j).setQuantity(0L);
                                    leadProducts.get(j).setSelectedDiscount(0);
                                    if (leadProducts.get(j).getProductCategoryId() == productCategories.get(i).getId()) {
                                        list.add(leadProducts.get(j));
                                    }
                                }
                                productCategories.get(i).setProducts(list);
                                if (productCategories.get(i).getProducts().size() <= 0) {
                                    productCategories.remove(i);
                                    i--;
                                }
                            }
                        }
                        // An "All" category with id -1 holds the whole product list. It is
                        // inserted at index 0 so it appears first.
                        ProductCategoryModel productCategory = new ProductCategoryModel();
                        productCategory.setCompanyId(-1);
                        productCategory.setId(-1);
                        productCategory.setProductCategory("All");
                        productCategory.setProducts(leadProducts);
                        productCategories.add(0, productCategory);
                    }
                    setConditionalCustomFields();
                    // Showing the switch here also marks the data as loaded for
                    // onCreateOptionsMenu.
                    switchLayout.setVisibility(View.VISIBLE);
                    enableDisable();
                }
            }

            @Override
            public void onFailure(Call<AddOpportunityDetailsModel> call, Throwable t) {
                // On failure the screen stays without custom fields and without a save action.
                hideProgressDialog();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_add_forms, menu);
        editForm = menu.findItem(R.id.action_edit_form);
        addForm = menu.findItem(R.id.action_add);
        // Both actions stay hidden until enableDisable decides from the edit privilege. It runs
        // both here and from the response, so whichever happens last shows the save action.
        editForm.setVisible(false);
        addForm.setVisible(false);
        // If the response came before the menu existed, enableDisable ran then with addForm still
        // null. Running it again here makes the save action show.
        if (switchLayout.getVisibility() == View.VISIBLE) {
            enableDisable();
        }
        return true;
    }
    /**
     * With the opportunity edit privilege, this shows the save action and enables the field views;
     * without it, it hides the save action and disables them. Any exception is caught and printed,
     * including the one thrown when addForm is still null because the menu has not been created
     * yet.
     */
    private void enableDisable(){
        try {
            if (RealmController.getPrivileges().isOpportunityEdit()) {
                addForm.setVisible(true);
                Config.enableDisableView(this,customFieldsLayout, true);
                if (getSupportActionBar() != null) {
                    getSupportActionBar().setTitle(getString(R.string.edit)+" "+RealmController.getLabel(18));
                }
            } else {
                addForm.setVisible(false);
                Config.enableDisableView(this,customFieldsLayout, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();


        // Switches the form into edit mode: enables the fields and swaps the edit action for the
        // save action.
        if (id == R.id.action_edit_form) {
            Config.enableDisableView(this,customFieldsLayout, true);
            editForm.setVisible(false);
            addForm.setVisible(true);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle(getString(R.string.edit)+ " "+RealmController.getLabel(18));
            }
        }
        // Save is ignored while canAdd is false, so repeated taps while a request is pending send
        // nothing.
        if(id == R.id.action_add){
            if (GPSService.isInternetAvailable(this)) {
                // Set back to true after validation fails, after any response, or when the
                // request fails.
                if (canAdd) {
                    canAdd = false;
                    addOpportunity();
                }
            } else
                Toast.makeText(this, R.string.enable_internet_and_retry, Toast.LENGTH_LONG).show();
        }
        else if(id == android.R.id.home) {
            onBackPressed();
        }
        // Every item, handled or not, is also passed to the superclass.
        return super.onOptionsItemSelected(item);
    }

    /**
     * A failed validation re-allows saving, so the user can correct the fields and tap save again.
     */
    private void addOpportunity() {
        if (validCustomFields()) {
            addOpportunityToServer();
        } else
            canAdd = true;
    }

    /**
     * Send the edited opportunity with its custom field values to the server
     */
    private void addOpportunityToServer() {
        Map<String, String> params = new HashMap<>();
        // The current user is sent as both creator and user, and the comment is always empty.
        params.put("created_by", RealmController.getUserId());
        params.put("user_id", RealmController.getUserId());
        params.put("company_id", RealmController.getCompanyId());
        params.put("opportunity_id",String.valueOf(opportunityId));
        params.put("comment","");
        try {
            //Loop through the custom fields and set values based on their type
            if (customFields != null) {
                // Fields are collected in the order of the layout's children, so list index i
                // pairs with child i only when every child's id matches exactly one custom field.
                List<CustomFieldsModel> list=new ArrayList<>();
                for (int i=0;i<customFieldsLayout.getChildCount();i++){
                    for (int j = 0; j < customFields.size(); j++) {
                        if(customFieldsLayout.getChildAt(i).getId()==customFields.get(j).getId()){
                            list.add(customFields.get(j));
                        }
                    }
                }
                for (int i = 0; i < list.size(); i++) {
                    CustomFieldsModel field = list.get(i);
                    // With the switch on, fields whose view is hidden are left out; with it off,
                    // every collected field is sent. Keys from later fields overwrite earlier ones
                    // with the same name.
                    if(btnSwitch.isChecked()){
                        if(customFieldsLayout.getChildAt(i).getVisibility()==View.VISIBLE)
                            params.putAll(getFieldValues(customFieldsLayout.getChildAt(i),field));
                    }
                    else{
                        params.putAll(getFieldValues(customFieldsLayout.getChildAt(i),field));
                    }
                }
            }

        } catch (Exception e) {
            // Any error while reading the field views stops the save before any request is made
            // and re-allows saving.
            e.printStackTrace();
            canAdd = true;
            Toast.makeText(OpportunityEdit.this, "Could not read the custom fields. Please try again.", Toast.LENGTH_LONG).show();
            return;
        }

        Call<ResponseBody> call = RestClient.getInstance(OpportunityEdit.this).editOpportunity(params);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                hideProgressDialog();
                if (response.isSuccessful()) {
                    try {
                        // The body is read as JSON. A missing "status" reads as 0 and counts as
                        // failure, and the message is shown whatever the status.
                        JSONObject object = new JSONObject(response.body().string());
                        int status = object.optInt("status");
                        String message = object.optString("message");
                        if (status == 1) {
                            // Sets the static flag of the screen that opened this one, plus the
                            // deal dashboard's flag, so those screens can tell the opportunity
                            // changed.
                            if (isFromCustomer)
                                LeadDetailsActivity.isUpdated = true;
                            else
                                OpportunityList.isUpdated = true;
                            DealDetailsDashboardActivity.isUpdated=true;

                            finish();
                        }
                        // canAdd is reset even after finish so the flag is never left false.
                        canAdd = true;
                        Toast.makeText(OpportunityEdit.this, message, Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        // Covers a body that cannot be read or is not valid JSON; the user can
                        // then save again.
                        e.printStackTrace();
                        canAdd = true;
                    }
                } else {
                    canAdd = true;
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                hideProgressDialog();
                // A network failure hides the progress dialog and re-allows saving.
                canAdd = true;
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
