/*
 * Loads one form section's fields from the server, renders them into customLayout, and lets the
 * user save them, optionally with a product and category selection. The form, section, element and
 * saved-value ids all come from AddFormActivity's static fields, so they must be set before the
 * view is created. onCreateView starts the fetch. The response fills customFields and the product
 * lists, builds the rows and then sets the menu. Editing and submitting read values back from
 * customLayout's children by position, and a successful save hands control back to AddFormActivity
 * through gotoNextOrClose.
 */
package com.selvitia.toolyt.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.selvitia.toolyt.OnBackPressed;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.AddFormActivity;
import com.selvitia.toolyt.activities.DealDetailsDashboardActivity;
import com.selvitia.toolyt.activities.FormsList;
import com.selvitia.toolyt.activities.GeneralAddedFormsList;
import com.selvitia.toolyt.activities.LeadDetailsActivity;
import com.selvitia.toolyt.activities.ProductPopUpNew;
import com.selvitia.toolyt.adapters.SelectedCategoryListAdapter;
import com.selvitia.toolyt.adapters.SelectedProductListAdapter;
import com.selvitia.toolyt.api.APIServices;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.fragments.customerDetails.CustomerDetailsForms;
import com.selvitia.toolyt.models.CustomFieldsModel;
import com.selvitia.toolyt.models.GetFormsDetails;
import com.selvitia.toolyt.models.ProductCategoryModel;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.realmDB.tables.ProductsRealm;
import com.selvitia.toolyt.ui.AppDialog;
import com.selvitia.toolyt.ui.ExpandableHeightGridview;
import com.selvitia.toolyt.utilities.Config;
import com.selvitia.toolyt.utilities.GPSService;
import com.selvitia.toolyt.utilities.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The host activity forwards back presses here through OnBackPressed. Most form state is shared
 * through static fields on this class, AddFormActivity and ProductPopUpNew rather than through
 * arguments.
 */
public class FormTabFragment extends BaseFragment implements OnBackPressed {

    /**
     * Rendered field rows. Submission reads child j as the row for customFields entry j, so the
     * children must stay in the same order as the list. Static, so the latest created view
     * replaces it.
     */
    public static LinearLayout customLayout;
    MenuItem editForm, addForm, downloadForm;
    TextView tvNodata;
    NestedScrollView scrollView;
    Dialog mProgressDialog;
    /**
     * True while a saved value is shown read-only. Choosing edit clears it. While it is true,
     * onBackPressed leaves without asking about discarding.
     */
    public static boolean isViewForm;
    List<CustomFieldsModel> customFields = new ArrayList<>();
    /**
     * Static, so it outlives this fragment. It holds the form_value_id returned by the last
     * successful save, and addFormDetails copies it into AddFormActivity.formValueId whenever it
     * is nonzero.
     */
    public static long newFormId;
    /**
     * Copied from the fetch response. Only the value 1 makes the download menu item visible.
     */
    int downloadEnabled = 0;
    TextView addProductText;
    ExpandableHeightGridview productsList;
    LinearLayout productsLayout;
    /**
     * Handed to ProductPopUpNew by reference. It is replaced by the fetch response (which may be
     * null) and again by the picker result.
     */
    public static List<ProductsRealm> mSelectedProducts;
    Switch btnSwitch;
    /**
     * Shares its lifecycle with mSelectedProducts: reset in onCreateView, replaced by the response
     * and by the picker.
     */
    public static List<ProductCategoryModel> mSelectedCategories;
    private LinearLayout switchLayout;
    SelectedProductListAdapter selectedProductListAdapter;
    SelectedCategoryListAdapter selectedCategoryListAdapter;
    /**
     * Remembers whether the server enabled products, so that turning the switch off can restore
     * the products layout's visibility.
     */
    private boolean productEnabled = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onCreateOptionsMenu runs and the edit, add and download items get cached.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_form, container, false);
        customLayout = view.findViewById(R.id.form_tab_layout);
        tvNodata = view.findViewById(R.id.tv_no_data);
        scrollView = view.findViewById(R.id.nest_scrollview);
        // A nonzero saved-value id means an existing entry is being viewed, so the form starts in
        // read-only mode.
        isViewForm = (AddFormActivity.formValueId != 0);
        addProductText = view.findViewById(R.id.add_product);
        productsList = view.findViewById(R.id.product_list);
        productsLayout = view.findViewById(R.id.add_product_layout);
        switchLayout = view.findViewById(R.id.switch_layout);
        btnSwitch = view.findViewById(R.id.btn_switch);
        // Fresh empty lists each time the view is built. If the picker opens before the response
        // arrives, it gets empty lists, not a previous form's choice.
        mSelectedProducts = new ArrayList<>();
        mSelectedCategories = new ArrayList<>();
        // A tap on any product cell acts like a tap on the products layout, so it reopens the
        // picker.
        productsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                productsLayout.performClick();
            }
        });
        addProductText.setText(String.format(getString(R.string.add)+
                " %s", RealmController.getLabel(11)));
        // Both stay hidden until the response decides. The switch appears only when fields exist,
        // and the products layout appears only when the server enables products.
        switchLayout.setVisibility(View.GONE);
        productsLayout.setVisibility(View.GONE);
        productsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker is configured through its static fields before launch. It receives
                // the current lists by reference, and its result returns to onActivityResult under
                // request code 21.
                ProductPopUpNew.SCREEN_TYPE = 3;
                ProductPopUpNew.selectedProducts = mSelectedProducts;
                ProductPopUpNew.selectedCategories = mSelectedCategories;
                startActivityForResult(new Intent(getContext(), ProductPopUpNew.class), 21);
            }
        });
        btnSwitch.setChecked(false);
        // The checked state is passed to setSmartCustomFields. While checked, the products layout
        // is hidden, which also drops added_product_details from the payload and limits submission
        // to visible rows. Unchecking restores products from productEnabled.
        btnSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                setSmartCustomFields(b);
                if (!b) {
                    if (productEnabled) {
                        productsLayout.setVisibility(View.VISIBLE);
                    } else {
                        productsLayout.setVisibility(View.GONE);
                    }
                } else {
                    productsLayout.setVisibility(View.GONE);
                }
            }
        });
        // The fetch runs on every view creation, so recreating the view reloads the fields from
        // the server.
        getFormResponse();
        return view;
    }

    /**
     * Chooses between two endpoints by AddFormActivity.formValueId: 0 loads a blank form, and any
     * other value loads a saved entry, adding form_value_id to the request. The progress dialog
     * shown here is hidden in both callbacks.
     */
    private void getFormResponse() {
        Call<GetFormsDetails> listCall;
        String url;
        showProgressDialog(false);
        // The base address comes from the toolyt.api.base system property, with a built-in default
        // when it is unset.
        if (AddFormActivity.formValueId == 0)
            url = System.getProperty("toolyt.api.base", "https://services.example/") + "app/fetch-new-form-section-element-details";
        else
            url = System.getProperty("toolyt.api.base", "https://services.example/") + "app/fetch-added-form-section-element-details";

        Map<String, String> map = new HashMap<>();
        map.put("user_id", RealmController.getUserId());
        map.put("company_id", RealmController.getCompanyId());
        map.put("form_id", String.valueOf(AddFormActivity.formId));
        map.put("section_id", String.valueOf(AddFormActivity.sectionId));
        map.put("element_id", String.valueOf(AddFormActivity.elementId));
        if (AddFormActivity.formValueId != 0) {
            map.put("form_value_id", String.valueOf(AddFormActivity.formValueId));
        }

        APIServices restClient = RestClient.getInstance(getContext());

        listCall = restClient.getFormFields(url, map);

        listCall.enqueue(new Callback<GetFormsDetails>() {
            @Override
            public void onResponse(Call<GetFormsDetails> call, Response<GetFormsDetails> response) {
                try {
                    if (response.isSuccessful()) {
                        // A null body or a null field list throws here. The catch below swallows
                        // the exception, and the dialog is still hidden because hideProgressDialog
                        // sits after the try.
                        downloadEnabled = response.body().getDownloadPdfEnabled();
                        customFields = response.body().getFormDetails();
                        mSelectedProducts = response.body().getProducts();
                        mSelectedCategories = response.body().getProductCategories();
                        // A saved entry is rendered with the three-argument setCustomFields and
                        // then passed to Config.enableDisableView with false, so it starts locked
                        // until edit is chosen. An empty list shows the no-data text instead.
                        if (customFields.size() > 0) {
                            if (AddFormActivity.formValueId != 0) {
                                setCustomFields(customFields, customLayout, true);
                            } else {
                                setCustomFields(customFields, customLayout);
                            }
                            switchLayout.setVisibility(View.VISIBLE);
                            if (AddFormActivity.formValueId != 0) {
                                Config.enableDisableView(getContext(), customLayout, false);
                            }
                            scrollView.setVisibility(View.VISIBLE);
                            tvNodata.setVisibility(View.GONE);
                        } else {
                            scrollView.setVisibility(View.GONE);
                            tvNodata.setVisibility(View.VISIBLE);
                        }
                        // Products are considered only on the last section of a multi-section
                        // form, or on a form with no sections. For example, with 3 sections and
                        // selectedSectionPostion 2 the status is checked; at position 0 nothing
                        // here runs and the layout stays hidden.
                        if(AddFormActivity.sections.size()>0){
                            if(AddFormActivity.selectedSectionPostion == AddFormActivity.sections.size()-1){
                                // Only status 2 enables products. Any other value hides the layout
                                // and clears productEnabled.
                                if (response.body().getProductEnableStatus() == 2){
                                    productEnabled = true;
                                    productsLayout.setVisibility(View.VISIBLE);
                                    // A non-empty list fills the grid. A null list hides it. An
                                    // empty list leaves the grid's visibility unchanged.
                                    if(mSelectedProducts != null) {
                                        if (mSelectedProducts.size() > 0) {
                                            if(productsList != null) {
                                                productsList.setVisibility(View.VISIBLE);
                                                for (ProductsRealm p : mSelectedProducts){
                                                    long qty = 0;
                                                    long discount = 0;
                                                    long price = 0;
                                                    if(p.getQuantity() != 0)
                                                        qty = p.getQuantity();
                                                    price = (long) p.getPrice();
                                                    discount = p.getSelectedDiscount();

                                                }
                                                // The adapter wraps the response's list, which is
                                                // the same object as mSelectedProducts, so the
                                                // picker edits what the grid shows.
                                                selectedProductListAdapter = new SelectedProductListAdapter(mSelectedProducts, getContext());
                                                productsList.setAdapter(selectedProductListAdapter);
                                                productsList.setExpanded(true);
                                            }
                                        }
                                    }else{
                                        if(productsList != null)
                                            productsList.setVisibility(View.GONE);
                                    }
                                }else{
                                    productEnabled = false;
                                    productsLayout.setVisibility(View.GONE);
                                }
                            }
                        }else if(AddFormActivity.sections.size() == 0){
                            if (response.body().getProductEnableStatus() == 2){
                                productEnabled = true;
                                productsLayout.setVisibility(View.VISIBLE);
                                if(mSelectedProducts != null) {
                                    if (mSelectedProducts.size() > 0) {
                                        if(productsList != null) {
                                            productsList.setVisibility(View.VISIBLE);
                                            for (ProductsRealm p : mSelectedProducts){
                                                long qty = 0;
                                                long discount = 0;
                                                long price = 0;
                                                if(p.getQuantity() != 0)
                                                    qty = p.getQuantity();
                                                price = (long) p.getPrice();
                                                discount = p.getSelectedDiscount();

                                            }
                                            selectedProductListAdapter = new SelectedProductListAdapter(mSelectedProducts, getContext());
                                            productsList.setAdapter(selectedProductListAdapter);
                                            productsList.setExpanded(true);
                                        }
                                    }
                                }else{
                                    if(productsList != null)
                                        productsList.setVisibility(View.GONE);
                                }
                            }else{
                                productEnabled = false;
                                productsLayout.setVisibility(View.GONE);
                            }
                        }
                        // The menu is refreshed once the response sets downloadEnabled.
                        // onCreateOptionsMenu also calls setMenuItems, so whichever of the two
                        // runs later decides the final item visibility.
                        setHasOptionsMenu(true);
                        setMenuItems();
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<GetFormsDetails> call, Throwable t) {
                hideProgressDialog();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 21) {
                // The picker's choice, also an empty one, becomes the fragment's and is what
                // submission sends.
                mSelectedProducts = ProductPopUpNew.selectedProducts;
                mSelectedCategories = ProductPopUpNew.selectedCategories;
                List<ProductsRealm> list = ProductPopUpNew.selectedProducts;
                for (int i = 0; i < list.size(); i++) {
                    if (!ProductPopUpNew.selectedProducts.contains(list.get(i)))
                        ProductPopUpNew.selectedProducts.add(list.get(i));
                }
                // A null list hides the grid, and an empty one leaves it as it was.
                if (ProductPopUpNew.selectedProducts != null) {
                    if (ProductPopUpNew.selectedProducts.size() > 0) {
                        if(productsList != null) {
                            productsList.setVisibility(View.VISIBLE);
                            for (ProductsRealm p : ProductPopUpNew.selectedProducts){
                                long qty = 0;
                                long discount = 0;
                                long price = 0;
                                if(p.getQuantity() != 0)
                                    qty = p.getQuantity();
                                price = (long) p.getPrice();
                                discount = p.getSelectedDiscount();

                            }
                            // The grid is rebuilt around the picker's list object, which
                            // mSelectedProducts now also points to.
                            selectedProductListAdapter = new SelectedProductListAdapter(ProductPopUpNew.selectedProducts, getContext());
                            productsList.setAdapter(selectedProductListAdapter);
                            productsList.setExpanded(true);
                        }
                    }
                } else {
                    if(productsList != null)
                        productsList.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * A dialog is created only when none exists, so isTransparent picks the style only on that
     * first call and later calls reuse the existing dialog. It is shown only while the activity
     * exists and is not finishing, and any exception is swallowed.
     */
    public void showProgressDialog(boolean isTransparent) {
        try {
            if (mProgressDialog == null) {
                if (!isTransparent)
                    mProgressDialog = AppDialog.getProgress(getActivity());
                else
                    mProgressDialog = AppDialog.showProgressTransparent(getActivity());
            }
            if (mProgressDialog != null) {
                if (!mProgressDialog.isShowing() && getActivity() != null &&
                                        !getActivity().isFinishing())
                    mProgressDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideProgressDialog() {
        try {
            if (mProgressDialog != null) {
                if (mProgressDialog.isShowing())
                    mProgressDialog.dismiss();
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                mProgressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_add_forms, menu);
        editForm = menu.findItem(R.id.action_edit_form);
        addForm = menu.findItem(R.id.action_add);
        downloadForm = menu.findItem(R.id.action_download_form);
        setMenuItems();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_download_form) {
            getDownloadUrl();
        }
        if (id == R.id.action_edit_form) {
            // setChecked(false) fires the switch listener only if the switch was on, which
            // restores the product visibility from productEnabled.
            btnSwitch.setChecked(false);
            ((AddFormActivity) getActivity()).getSupportActionBar().setTitle(getString(R.string.edit_form));
            // The layout is unlocked, the menu swaps edit for add, and isViewForm is cleared so
            // leaving now asks about unsaved changes.
            Config.enableDisableView(getContext(), customLayout, true);
            editForm.setVisible(false);
            addForm.setVisible(true);
            isViewForm = false;
            // In edit mode the products layout takes taps while the grid is disabled, matching the
            // new-form state in setMenuItems.
            if(productsLayout.getVisibility() == View.VISIBLE){
                productsLayout.setEnabled(true);
                if(productsList != null){
                    productsList.setEnabled(false);
                    productsList.setClickable(false);
                }
            }
            // The rows are rebuilt from the customFields already fetched, using the two-argument
            // form used for new forms, without another network call.
            customLayout.removeAllViews();
            setCustomFields(customFields, customLayout);
        }
        if (id == R.id.action_add) {
            submitFormDetails();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Requires internet and validateCustomFields to pass. Then at least one visible row must
     * produce a value map with no empty string. For example, rows giving {a:""} and {b:"x"} pass
     * because of the second row, while rows giving only empty values show the empty-form toast.
     */
    public void submitFormDetails() {
        if (GPSService.isInternetAvailable(getContext())) {
            if (validateCustomFields(customFields, customLayout)) {
                boolean isFilledNotAny = false;
                if (customFields != null) {
                    // i and j advance together, so child j is always read as the row for field i.
                    for (int i = 0, j = 0; i < customFields.size(); i++, j++) {
                        CustomFieldsModel field = customFields.get(i);
                        if(customLayout.getChildAt(j) != null && customLayout.getChildAt(j).getVisibility() == View.VISIBLE) {
                            Map<String, String> values = getFieldValues(customLayout.getChildAt(j), field);
                            if (!values.containsValue("")) {
                                isFilledNotAny = true;
                            }
                        }
                    }
                }
                if(!isFilledNotAny){
                    Toast.makeText(getContext(), getContext().getString(R.string.you_cant_submit_empty_form), Toast.LENGTH_SHORT).show();
                }else{
                    // The transparent dialog stays up through the one-second delay and the network
                    // call. Each path of the save response hides it.
                    showProgressDialog(true);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            addFormDetails();
                        }
                    }, 1000);
                }
            }
        } else {
            Toast.makeText(getContext(), R.string.enable_internet_and_retry, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The payload is assembled off the main thread through AsyncTask.execute, but the reply
     * callback runs through Retrofit's callback executor.
     */
    private void addFormDetails() {
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                Map<String, String> values = new HashMap<>();
                // After an earlier successful save, its returned id replaces formValueId. For
                // example, if section one came back with 57, the next section is sent with
                // form_value_id 57 rather than 0.
                if (newFormId != 0)
                    AddFormActivity.formValueId = newFormId;
                values.put("form_value_id", String.valueOf(AddFormActivity.formValueId));
                if (customFields != null) {
                    for (int i = 0, j = 0; i < customFields.size(); i++, j++) {
                        CustomFieldsModel field = customFields.get(i);
                        // With the switch on, only visible rows contribute. With it off, every
                        // row's values are added, including hidden ones.
                        if (btnSwitch.isChecked()) {
                            if (customLayout.getChildAt(j).getVisibility() == View.VISIBLE) {
                                values.putAll(getFieldValues(customLayout.getChildAt(j), field));
                            }
                        } else {
                            values.putAll(getFieldValues(customLayout.getChildAt(j), field));
                        }
                    }
                }
                // These fixed keys are put after the field values, so they overwrite any field
                // entry that uses the same key.
                values.put("form_id", String.valueOf(AddFormActivity.formId));
                values.put("user_id", RealmController.getUserId());
                values.put("company_id", RealmController.getCompanyId());
                values.put("element_type", String.valueOf(AddFormActivity.elementType));
                values.put("element_id", String.valueOf(AddFormActivity.elementId));
                values.put("section_id", String.valueOf(AddFormActivity.sectionId));
                // Product details are sent only while the products layout is visible, so they are
                // omitted when the server disabled products or the switch is on.
                if(productsLayout.getVisibility() == View.VISIBLE) {
                    List<ArrayList<String>> addedProduct = new ArrayList<>();
                    ArrayList<String> productCategory = new ArrayList<>();
                    ArrayList<String> productId = new ArrayList<>();
                    ArrayList<String> quantity = new ArrayList<>();
                    ArrayList<String> selectedDiscount = new ArrayList<>();
                    ArrayList<String> description = new ArrayList<>();
                    // Categories and products come from this form's own lists: the server's saved
                    // choice, or the picker's once it has been used here.
                    if (mSelectedCategories != null) {
                        List<ProductCategoryModel> categories = mSelectedCategories;
                        for (int i = 0; i < categories.size(); i++) {
                            productCategory.add(String.valueOf(categories.get(i).getId()));
                        }
                    }
                    // The last four arrays are filled per product, so they always have equal
                    // length, and description is always empty.
                    if (mSelectedProducts != null) {
                        for (int i = 0; i < mSelectedProducts.size(); i++) {
                            ProductsRealm realm = mSelectedProducts.get(i);
                            productId.add(String.valueOf(realm.getProductId()));
                            quantity.add(String.valueOf(realm.getQuantity()));
                            selectedDiscount.add(String.valueOf(realm.getSelectedDiscount()));
                            description.add("");
                        }
                    }
                    // The outer list order is fixed: categories, product ids, quantities,
                    // discounts, descriptions. With two products in one category Gson writes
                    // something like [["4"],["12","15"],["1","2"],["0","5"],["",""]].
                    addedProduct.add(productCategory);
                    addedProduct.add(productId);
                    addedProduct.add(quantity);
                    addedProduct.add(selectedDiscount);
                    addedProduct.add(description);
                    values.put("added_product_details", new Gson().toJson(addedProduct));
                }
                Call<ResponseBody> listCall;

                final APIServices restClient = RestClient.getInstance(getContext());

                listCall = restClient.addForm(values);

                Log.e("params", String.valueOf(values));
                listCall.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful()) {
                            try {
                                // The body is read once and parsed as JSON. A parse error or a
                                // null body is caught, and the dialog is closed.
                                JSONObject jsonObject = new JSONObject(response.body().string());
                                int status = jsonObject.optInt("status");
                                String message = jsonObject.optString("message");
                                // Status 1 means saved. Any other status shows the server's
                                // message and keeps the user on the form.
                                if (status == 1) {
                                    Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
                                    // The isUpdated flag set depends on the element type, so the
                                    // related list or details screen knows it must refresh.
                                    if(AddFormActivity.elementType == 2) {
                                        DealDetailsDashboardActivity.isUpdated = true;
                                        OpportunityDetailsForms.isUpdated = true;
                                    } else if(AddFormActivity.elementType == 7){
                                        GeneralAddedFormsList.isUpdated = true;
                                    }else {
                                        LeadDetailsActivity.isUpdated = true;
                                        CustomerDetailsForms.isUpdated = true;
                                    }
                                    // optLong yields 0 when the key is absent. In that case the
                                    // next addFormDetails does not overwrite formValueId.
                                    newFormId = jsonObject.optLong("form_value_id");
                                    // The returned id is recorded on the current section entry so
                                    // that AddFormActivity's section list carries it.
                                    if (AddFormActivity.sections.size() > 0)
                                        AddFormActivity.sections.get(AddFormActivity.selectedSectionPostion).setFormValueId(newFormId);
                                    FormsList.isUpdated = true;
                                    // The rows are cleared before navigation, and
                                    // gotoNextOrClose(0) lets the activity move on after a save.
                                    customLayout.removeAllViews();
                                    ((AddFormActivity) getActivity()).gotoNextOrClose(0);
                                } else {
                                    Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
                                }
                                hideProgressDialog();
                            } catch (Exception e) {
                                hideProgressDialog();
                                e.printStackTrace();
                            }
                        } else {
                            // A non-2xx reply closes the dialog without any message.
                            hideProgressDialog();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        hideProgressDialog();
                    }
                });
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Requests a download link for the saved entry. Status 1 with a non-empty url opens it through
     * Utils.showFile as a pdf, and any other status toasts the server's message.
     */
    private void getDownloadUrl() {
        showProgressDialog(false);
        Call<ResponseBody> listCall;
        Map<String, String> map = new HashMap<>();
        map.put("user_id", RealmController.getUserId());
        map.put("company_id", RealmController.getCompanyId());
        map.put("form_id", String.valueOf(AddFormActivity.formId));
        map.put("element_id", String.valueOf(AddFormActivity.elementId));
        map.put("element_type", String.valueOf(AddFormActivity.elementType));
        map.put("form_value_id", String.valueOf(AddFormActivity.formValueId));
        APIServices restClient = RestClient.getInstance(getContext());
        listCall = restClient.getDownloadForm(map);

        listCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    int status = jsonObject.optInt("status");
                    // getString throws when message is missing, unlike optString. The catch then
                    // skips both the file and the toast, but the dialog is still hidden after it.
                    String message = jsonObject.getString("message");
                    if (status == 1) {
                        String url = jsonObject.optString("url");
                        if (!url.isEmpty()) {
                            Utils.showFile(getContext(), "pdf", url, 0);
                        }
                    } else {
                        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                hideProgressDialog();
            }
        });
    }

    @Override
    public void onBackPressed() {
        try {
            if (!isViewForm) {
                if (customLayout != null) {
                    EditText text = Config.traverseEditTexts(customLayout);
                    if (text != null) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        builder.setTitle(getString(R.string.save_changes));
                        builder.setMessage(getString(R.string.do_you_want_to_discard_changes));
                        builder.setPositiveButton(getString(R.string.keep), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
                        builder.setNegativeButton(getString(R.string.discard), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                ((AddFormActivity) getActivity()).gotoNextOrClose(1);
                            }
                        });
                        builder.show();
                    } else
                        ((AddFormActivity) getActivity()).gotoNextOrClose(1);
                } else
                    ((AddFormActivity) getActivity()).gotoNextOrClose(1);
            } else {
                ((AddFormActivity) getActivity()).gotoNextOrClose(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like the back-press prompt, but Discard switches to tab2 through openSelectedTab, and
     * it runs even in view mode because isViewForm is not checked.
     */
    public void checkFieldsAreEdited(TabLayout tabLayout, int tab1, int tab2) {
        if (customLayout != null) {
            EditText text = Config.traverseEditTexts(customLayout);
            if (text != null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle(getString(R.string.save_changes));
                builder.setMessage(getString(R.string.do_you_want_to_discard_changes));
                builder.setPositiveButton(getString(R.string.keep), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();

                    }
                });
                builder.setNegativeButton(getString(R.string.discard), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        ((AddFormActivity) getActivity()).openSelectedTab(tab2);
                    }
                });
                builder.show();
            } else
                ((AddFormActivity) getActivity()).openSelectedTab(tab2);
        } else
            ((AddFormActivity) getActivity()).openSelectedTab(tab2);
    }

    /**
     * Download is shown only when downloadEnabled is exactly 1. A new entry (formValueId 0) shows
     * add, hides edit and unlocks the products layout.
     */
    private void setMenuItems() {
        if (downloadEnabled == 1)
            downloadForm.setVisible(true);
        else
            downloadForm.setVisible(false);
        if (AddFormActivity.formValueId == 0) {
            editForm.setVisible(false);
            addForm.setVisible(true);
            productsLayout.setEnabled(true);
            if(productsList != null){
                productsList.setEnabled(false);
                productsList.setClickable(false);
            }
        } else {
            // Any one of these values locks a saved entry: edit is hidden and product selection is
            // disabled. For example, editPrivilege 1 with approveStatus 0 and both access values
            // not 2 shows edit. An editPrivilege other than 0 or 1 leaves edit's visibility as it
            // was.
            if (AddFormActivity.designation_access == 2 || AddFormActivity.user_access == 2 || AddFormActivity.approveStatus != 0 || AddFormActivity.editPrivilege == 0) {
                editForm.setVisible(false);
                productsLayout.setEnabled(false);
                if(productsList != null){
                    productsList.setEnabled(false);
                    productsList.setClickable(false);
                }
            } else if (AddFormActivity.editPrivilege == 1) {
                editForm.setVisible(true);
            }
            // A saved entry never shows add directly. It appears only after edit is chosen.
            addForm.setVisible(false);
        }
    }
}
