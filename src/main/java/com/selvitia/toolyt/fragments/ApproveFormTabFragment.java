/*
 * Shows one section of an approval form inside AddApprovalFormActivity: it fetches the section's
 * fields and any saved products from the server, lets the user pick products through
 * ProductPopUpNew, and posts the entered values back. Most shared state is static. The form,
 * section and element ids and the section list live on AddApprovalFormActivity, and customLayout,
 * the selections, isViewForm and newFormId live here, so the activity must set them before this
 * view is created. onCreateView starts the fetch, and its response builds the field views and the
 * product grid. The add menu action runs submitFormDetails, which checks the input and, one second
 * later, addFormDetails sends it. Back presses and tab switches look for unsaved edits before they
 * navigate.
 */
package com.selvitia.toolyt.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.selvitia.toolyt.OnBackPressed;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.AddApprovalFormActivity;
import com.selvitia.toolyt.activities.AddFormActivity;
import com.selvitia.toolyt.activities.ApprovalListActivity;
import com.selvitia.toolyt.activities.DealDetailsDashboardActivity;
import com.selvitia.toolyt.activities.FormsList;
import com.selvitia.toolyt.activities.LeadDetailsActivity;
import com.selvitia.toolyt.activities.ProductPopUpNew;
import com.selvitia.toolyt.adapters.SelectedCategoryListAdapter;
import com.selvitia.toolyt.adapters.SelectedProductListAdapter;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.fragments.dealdetails.DealDetailsApprovalForms;
import com.selvitia.toolyt.fragments.leadDetails.LeadDetailsApprovalForms;
import com.selvitia.toolyt.models.CustomFieldsModel;
import com.selvitia.toolyt.models.GetFormsDetails;
import com.selvitia.toolyt.models.ProductCategoryModel;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.realmDB.tables.ProductsRealm;
import com.selvitia.toolyt.ui.AppDialog;
import com.selvitia.toolyt.ui.ExpandableHeightGridview;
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

public class ApproveFormTabFragment extends BaseFragment implements OnBackPressed {

    /**
     * Holds one child view per field. submitFormDetails matches children to customFields by
     * position and addFormDetails by view id, so both depend on how the field views are added
     * here.
     */
    public static LinearLayout customLayout;
    TextView addProductText;
    ExpandableHeightGridview productsList;
    SelectedProductListAdapter selectedProductListAdapter;
    SelectedCategoryListAdapter selectedCategoryListAdapter;
    LinearLayout productsLayout;
    /**
     * Starts as an empty list in each onCreateView. It is replaced by the server's list after the
     * fetch (which may be null) and by the picker's list after onActivityResult, and
     * addFormDetails sends whatever it holds at submit time.
     */
    public static List<ProductsRealm> mSelectedProducts;
    public static List<ProductCategoryModel> mSelectedCategories;
    Switch btnSwitch;
    private LinearLayout switchLayout;
    /**
     * Empty until the fetch succeeds with status 1, so a submit before that finds no fields to
     * read.
     */
    List<CustomFieldsModel> customFields = new ArrayList<>();
    int downloadEnabled = 0;

    Dialog mProgressDialog;
    TextView tvNodata;
    NestedScrollView scrollView;
    /**
     * When true, the fields are drawn read-only, both menu items are hidden, the layout is
     * disabled and back presses leave without a prompt.
     */
    public static boolean isViewForm;
    /**
     * Assigned only in onCreateOptionsMenu. The view-mode branch of the fetch response calls
     * setVisible on them, so the menu has to exist by the time that response arrives.
     */
    MenuItem editForm, addForm;
    MenuItem downloadForm;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onCreateOptionsMenu runs and the add action, which triggers submission,
        // appears.
        setHasOptionsMenu(true);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View convertView = inflater.inflate(R.layout.fragment_new_approve_form, container, false);
        customLayout = convertView.findViewById(R.id.form_tab_layout);
        tvNodata = convertView.findViewById(R.id.tv_no_data);
        scrollView = convertView.findViewById(R.id.nest_scrollview);
        addProductText = convertView.findViewById(R.id.add_product);
        productsList = (ExpandableHeightGridview) convertView.findViewById(R.id.product_list);
        productsLayout = convertView.findViewById(R.id.add_product_layout);
        switchLayout = convertView.findViewById(R.id.switch_layout);
        btnSwitch = convertView.findViewById(R.id.btn_switch);
        // The selections are static, so they are reset for each new view to keep a previous
        // instance's choice from leaking into this form.
        mSelectedProducts = new ArrayList<>();
        mSelectedCategories = new ArrayList<>();
        // Tapping a row in the product grid reopens the picker through productsLayout's click
        // handler.
        productsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                productsLayout.performClick();

            }
        });
        addProductText.setText(String.format(getString(R.string.add) + " %s", RealmController.getLabel(11)));
        // Both stay hidden until the fetch decides. switchLayout is shown only when fields come
        // back, and productsLayout only when products are enabled for this section.
        switchLayout.setVisibility(View.GONE);
        productsLayout.setVisibility(View.GONE);
        productsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker reads its inputs from static fields, so the current lists are handed
                // over by reference before it starts. Request code 21 is the one onActivityResult
                // checks for.
                ProductPopUpNew.SCREEN_TYPE = 3;
                ProductPopUpNew.selectedProducts = mSelectedProducts;
                ProductPopUpNew.selectedCategories = mSelectedCategories;
                Intent intent = new Intent(getContext(), ProductPopUpNew.class);
                startActivityForResult(intent, 21);
            }
        });

        btnSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Passes the switch's checked state straight to setSmartCustomFields on every
                // toggle.
                setSmartCustomFields(b);
            }
        });

        // Called last because the response writes into the views bound above.
        getFormResponse();
        return convertView;
    }

    private void getFormResponse() {
        // The opaque variant is used, and both callbacks hide it.
        showProgressDialog(false);
        // Every id comes from AddApprovalFormActivity's statics as text, so a formId of 12 is sent
        // as "12".
        Map<String, String> body = new HashMap<>();
        body.put("user_id", RealmController.getUserId());
        body.put("company_id", RealmController.getCompanyId());
        body.put("form_id", String.valueOf(AddApprovalFormActivity.formId));
        body.put("section_id", String.valueOf(AddApprovalFormActivity.sectionId));
        body.put("status", String.valueOf(AddApprovalFormActivity.formStatus));
        body.put("element_type", String.valueOf(AddApprovalFormActivity.elementType));
        body.put("element_id", String.valueOf(AddApprovalFormActivity.elementId));
        // Zero means there is no saved value set, so the key is left out entirely rather than sent
        // as "0".
        if (AddApprovalFormActivity.formValueId != 0) {
            body.put("form_value_id", String.valueOf(AddApprovalFormActivity.formValueId));
        }
        // Only formStatus 1 adds the "second_escalation" action to the request.
        if (AddApprovalFormActivity.formStatus == 1) {
            body.put("action", "second_escalation");
        }
        // The base address comes from the system property toolyt.api.base, falling back to a
        // built-in default, and the fetch path is appended to it.
        Call<GetFormsDetails> call = RestClient.getInstance(getContext())
                .getFormFields(System.getProperty("toolyt.api.base", "https://services.crmapp.example/") + "app/fetch-approval-form-section-element-details", body);
        call.enqueue(new Callback<GetFormsDetails>() {
            @Override
            public void onResponse(Call<GetFormsDetails> call, Response<GetFormsDetails> response) {
                try {
                    // A non-2xx response only hides the dialog. A body status other than 1 shows
                    // the server's message and closes the activity.
                    if (response.isSuccessful()) {
                        if (response.body().getStatus() == 1) {
                            customFields = response.body().getFormDetails();
                            mSelectedProducts = response.body().getProducts();
                            mSelectedCategories = response.body().getProductCategories();
                            // With fields present, view mode renders them read-only and disables
                            // the whole layout, while edit mode renders them editable. An empty
                            // list swaps the scroll view for the no-data text.
                            if (customFields.size() > 0) {
                                if (isViewForm) {
                                    setConditionalCustomFields(customFields, customLayout, true);
                                    addForm.setVisible(false);
                                    editForm.setVisible(false);
                                    Config.enableDisableView(getContext(), customLayout, false);
                                } else {
                                    setConditionalCustomFields(customFields, customLayout, false);
                                }
                                switchLayout.setVisibility(View.VISIBLE);
                                scrollView.setVisibility(View.VISIBLE);
                                tvNodata.setVisibility(View.GONE);
                            } else {
                                scrollView.setVisibility(View.GONE);
                                tvNodata.setVisibility(View.VISIBLE);
                            }
                            // Products are handled only on the last section. With 3 sections,
                            // position 2 runs this block, while positions 0 and 1 leave
                            // productsLayout hidden as onCreateView left it. With no sections the
                            // same check runs directly.
                            if (AddApprovalFormActivity.sections.size() > 0) {
                                if (AddFormActivity.selectedSectionPostion == (AddApprovalFormActivity.sections.size() - 1)) {
                                    // Only an enable status of 2 shows the product area. Any other
                                    // value hides it.
                                    if (response.body().getProductEnableStatus() == 2) {
                                        productsLayout.setVisibility(View.VISIBLE);
                                        // A null list hides the grid, and an empty list leaves its
                                        // visibility unchanged. Only a non-empty list gets a fresh
                                        // adapter.
                                        if (mSelectedProducts != null) {
                                            if (mSelectedProducts.size() > 0) {
                                                if (productsList != null) {
                                                    productsList.setVisibility(View.VISIBLE);
                                                    for (ProductsRealm pr : mSelectedProducts) {
                                                        if (pr.getQuantity() != 0) {
                                                            pr.getQuantity();
                                                        }
                                                        pr.getPrice();
                                                        pr.getSelectedDiscount();
                                                    }

                                                    selectedProductListAdapter = new SelectedProductListAdapter(mSelectedProducts, getContext());
                                                    productsList.setAdapter(selectedProductListAdapter);
                                                    productsList.setExpanded(true);

                                                }

                                            }

                                        } else {
                                            if (productsList != null) {
                                                productsList.setVisibility(View.GONE);
                                            }

                                        }
                                    } else {
                                        productsLayout.setVisibility(View.GONE);
                                    }
                                }
                            } else if (AddApprovalFormActivity.sections.size() == 0) {
                                if (response.body().getProductEnableStatus() == 2) {
                                    productsLayout.setVisibility(View.VISIBLE);
                                    if (mSelectedProducts != null) {
                                        if (mSelectedProducts.size() > 0) {
                                            if (productsList != null) {
                                                productsList.setVisibility(View.VISIBLE);
                                                for (ProductsRealm pr : mSelectedProducts) {
                                                    if (pr.getQuantity() != 0) {
                                                        pr.getQuantity();
                                                    }
                                                    pr.getPrice();
                                                    pr.getSelectedDiscount();
                                                }

                                                selectedProductListAdapter = new SelectedProductListAdapter(mSelectedProducts, getContext());
                                                productsList.setAdapter(selectedProductListAdapter);
                                                productsList.setExpanded(true);

                                            }

                                        }

                                    } else {
                                        if (productsList != null) {
                                            productsList.setVisibility(View.GONE);
                                        }

                                    }
                                } else {
                                    productsLayout.setVisibility(View.GONE);
                                }
                            }

                            setHasOptionsMenu(true);
                        } else {
                            Toast.makeText(getContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            getActivity().finish();
                        }

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<GetFormsDetails> call, Throwable t) {
                // On a network failure no message is shown. Only the dialog is dismissed.
                hideProgressDialog();
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a confirmed return from the product picker is handled, so a cancelled picker keeps
        // the current selection.
        if (resultCode == Activity.RESULT_OK && requestCode == 21) {
            // The picker's choice, also an empty one, becomes the fragment's and is what
            // submission sends.
            mSelectedProducts = ProductPopUpNew.selectedProducts;
            mSelectedCategories = ProductPopUpNew.selectedCategories;

            List<ProductsRealm> selProducts = ProductPopUpNew.selectedProducts;
            for (int k = 0; k < selProducts.size(); k++) {
                if (!ProductPopUpNew.selectedProducts.contains(selProducts.get(k))) {
                    ProductPopUpNew.selectedProducts.add(selProducts.get(k));
                }
            }
            // Rebuilds the grid from the picker's list with the same rule as the fetch: null hides
            // the grid and a non-empty list gets a new adapter.
            if (ProductPopUpNew.selectedProducts != null) {
                if (ProductPopUpNew.selectedProducts.size() > 0) {
                    if (productsList != null) {
                        productsList.setVisibility(View.VISIBLE);
                        for (ProductsRealm pr : ProductPopUpNew.selectedProducts) {
                            if (pr.getQuantity() != 0) {
                                pr.getQuantity();
                            }
                            pr.getPrice();
                            pr.getSelectedDiscount();
                        }

                        selectedProductListAdapter = new SelectedProductListAdapter(ProductPopUpNew.selectedProducts, getContext());
                        productsList.setAdapter(selectedProductListAdapter);
                        productsList.setExpanded(true);

                    }

                }

            } else {
                if (productsList != null) {
                    productsList.setVisibility(View.GONE);
                }

            }
        }

    }

    /**
     * Creates a dialog only when none is held. The flag therefore picks the variant only at
     * creation, and a second call before hideProgressDialog reuses the existing dialog whatever
     * flag is passed.
     */
    public void showProgressDialog(boolean isTransparent) {
        try {
            if (mProgressDialog == null) {
                if (!isTransparent) {
                    mProgressDialog = AppDialog.getProgress(getActivity());
                } else {
                    mProgressDialog = AppDialog.showProgressTransparent(getActivity());
                }
            }
            mProgressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The form_value_id returned by the last successful submit. addFormDetails copies it into
     * AddApprovalFormActivity.formValueId when it is non-zero, so later submits carry it.
     */
    public static long newFormId;

    /**
     * Edit starts hidden and add shown. The fetch response hides both in view mode.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_add_forms, menu);
        editForm = menu.findItem(R.id.action_edit_form);
        addForm = menu.findItem(R.id.action_add);
        editForm.setVisible(false);
        addForm.setVisible(true);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // Only the add action is handled here, and every item is still passed on to the
        // superclass.
        if (id == R.id.action_add) {
            submitFormDetails();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Dismisses the dialog, clears FLAG_NOT_TOUCHABLE from the activity window, and drops the
     * reference so the next show builds a new dialog.
     */
    @Override
    public void hideProgressDialog() {
        try {
            if (mProgressDialog != null) {
                if (mProgressDialog.isShowing())
                    mProgressDialog.dismiss();
                getActivity().getWindow().clearFlags(
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                mProgressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void submitFormDetails() {
        // Offline, nothing is validated and only a toast is shown.
        if (GPSService.isInternetAvailable(getContext())) {
            if (validateConditionalFields(customFields, customLayout)) {
                // The form may only be sent when at least one visible field is filled in
                boolean isFieldEntered = false;
                if (customFields != null) {
                    // n and j advance together, so field n is paired with the n-th child of
                    // customLayout. A field counts as entered when it is visible and every value
                    // in its map is non-empty. For example, a map of two values with one "" does
                    // not count.
                    for (int n = 0, j = 0; n < customFields.size(); n++, j++) {
                        CustomFieldsModel customField = customFields.get(n);
                        if (customLayout.getChildAt(j) != null && customLayout.getChildAt(j).getVisibility() == (View.VISIBLE)) {
                            Map<String, String> customFieldMap = getFieldValues(customLayout.getChildAt(j), customField);
                            if (!customFieldMap.containsValue("")) {
                                isFieldEntered = true;
                            }
                        }
                    }
                }
                if (!isFieldEntered) {
                    Toast.makeText(getContext(), getContext().getString(R.string.you_cant_submit_empty_form), Toast.LENGTH_SHORT).show();
                } else {
                    // Shows the transparent variant and then waits 1000 ms on this thread's
                    // Handler before building the request.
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

    private void addFormDetails() {
        // The request body is assembled off the main thread. The Retrofit callbacks below arrive
        // back on Android's main thread.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                final Map<String, String> body = new HashMap<>();
                body.put("form_id", String.valueOf(AddApprovalFormActivity.formId));
                body.put("user_id", RealmController.getUserId());
                body.put("company_id", RealmController.getCompanyId());
                body.put("element_type", String.valueOf(AddApprovalFormActivity.elementType));
                body.put("element_id", String.valueOf(AddApprovalFormActivity.elementId));
                body.put("section_id", String.valueOf(AddApprovalFormActivity.sectionId));
                body.put("status", String.valueOf(AddApprovalFormActivity.formStatus));
                // A non-zero id from an earlier submit replaces formValueId. Unlike the fetch,
                // this request always sends form_value_id, even when it is 0.
                if (newFormId != 0) {
                    AddApprovalFormActivity.formValueId = newFormId;
                }
                body.put("form_value_id", String.valueOf(AddApprovalFormActivity.formValueId));
                if (customFields != null) {
                    // Matches by view id rather than by position, comparing every child with every
                    // field. For example, 4 children and 4 fields make 16 comparisons, and a later
                    // map overwrites any key already in the body.
                    for (int n = 0; n < customLayout.getChildCount(); n++) {
                        for (int k = 0; k < customFields.size(); k++) {
                            if (customLayout.getChildAt(n).getId() == customFields.get(k).getId()) {
                                CustomFieldsModel customField = customFields.get(k);
                                Map<String, String> customFieldMap = getFieldValues(customLayout.getChildAt(n), customField);
                                body.putAll(customFieldMap);
                            }
                        }
                    }
                }

                // Products are sent only when the fetch enabled the product area for this section.
                if (productsLayout.getVisibility() == View.VISIBLE) {
                    ArrayList categoryferences = new ArrayList();
                    ArrayList products = new ArrayList();
                    ArrayList quantities = new ArrayList();
                    ArrayList discounts = new ArrayList();
                    ArrayList extraProductFields = new ArrayList();

                    // Categories and products come from this form's own lists: the server's saved
                    // choice, or the picker's once it has been used here.
                    if (mSelectedCategories != null) {
                        List<ProductCategoryModel> mSelectedCategoriesModel = mSelectedCategories;
                        for (int k = 0; k < mSelectedCategoriesModel.size(); k++) {
                            categoryferences.add(String.valueOf(mSelectedCategoriesModel.get(k).getId()));
                        }
                    }
                    if (mSelectedProducts != null) {
                        // The lists are parallel: index i of products, quantities, discounts and
                        // extraProductFields describes the same product, and each product gets an
                        // empty extra-field entry.
                        for (int i = 0; i < mSelectedProducts.size(); i++) {
                            ProductsRealm productsModel = mSelectedProducts.get(i);
                            products.add(String.valueOf(productsModel.getProductId()));
                            quantities.add(String.valueOf(productsModel.getQuantity()));
                            discounts.add(String.valueOf(productsModel.getSelectedDiscount()));
                            extraProductFields.add("");
                        }
                    }

                    // Serialized as one JSON array of five arrays in a fixed order: categories,
                    // products, quantities, discounts, extra fields. For example, products 9 and
                    // 11 with category 4 give [["4"],["9","11"],…,["",""]].
                    ArrayList addedProducts = new ArrayList();
                    addedProducts.add(categoryferences);
                    addedProducts.add(products);
                    addedProducts.add(quantities);
                    addedProducts.add(discounts);
                    addedProducts.add(extraProductFields);
                    body.put("added_product_details", (new Gson()).toJson(addedProducts));
                }

                Call<ResponseBody> call = RestClient.getInstance(getContext()).addApprovalForm(body);
                call.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful()) {
                            try {
                                // optInt yields 0 when "status" is missing, which takes the
                                // failure branch and shows whatever message came back.
                                JSONObject jObject = new JSONObject(response.body().string());
                                int status = jObject.optInt("status");
                                String message = jObject.optString("message");
                                if (status == 1) {
                                    Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
                                    // Sets the static update flags for the screen kind given by
                                    // elementType. 2 selects the deal screens, 7 the approval
                                    // list, and every other value the lead screens.
                                    if (AddApprovalFormActivity.elementType == 2L) {
                                        DealDetailsDashboardActivity.isUpdated = true;
                                        DealDetailsApprovalForms.isUpdated = true;
                                    } else if (AddApprovalFormActivity.elementType == 7L) {
                                        ApprovalListActivity.isFormAdded = true;
                                        ApprovalListActivity.isFormUpdated = true;
                                    } else {
                                        LeadDetailsActivity.isUpdated = true;
                                        LeadDetailsApprovalForms.isUpdated = true;

                                    }
                                    // optLong yields 0 when the key is missing. newFormId is then
                                    // 0, so the next submit keeps the existing formValueId.
                                    newFormId = jObject.optLong("form_value_id");
                                    // Records the new id on the entry for the current section,
                                    // found by AddFormActivity.selectedSectionPostion.
                                    if (AddApprovalFormActivity.sections.size() > 0) {
                                        AddApprovalFormActivity.sections.get(AddFormActivity.selectedSectionPostion).setFormValueId(newFormId);
                                    }
                                    FormsList.isUpdated = true;
                                    // The field views are cleared before moving on. A successful
                                    // submit passes 0 to gotoNextOrClose, while back presses pass
                                    // 1.
                                    customLayout.removeAllViews();
                                    ((AddApprovalFormActivity) getActivity()).gotoNextOrClose(0);
                                } else {
                                    Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
                                }

                                // Reached for both status outcomes, so the dialog closes whether
                                // or not the server accepted the form.
                                hideProgressDialog();
                            } catch (Exception e) {
                                hideProgressDialog();
                                e.printStackTrace();
                            }

                        } else {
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

    @Override
    public void onBackPressed() {
        try {
            // In edit mode, a view found by Config.traverseEditTexts means there is something to
            // lose. Keep just closes the prompt, and Discard continues with gotoNextOrClose(1).
            // View mode, a missing layout or no view found go straight to gotoNextOrClose(1).
            if (!isViewForm) {
                if (customLayout != null) {
                    View view = Config.traverseEditTexts(customLayout);
                    if (view != null) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        builder.setTitle(getString(R.string.save_changes));
                        builder.setMessage(getString(R.string.do_you_want_to_discard_changes));
                        builder.setPositiveButton(getString(R.string.keep), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.setNegativeButton(getString(R.string.discard), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                ((AddApprovalFormActivity) getActivity()).gotoNextOrClose(1);
                            }
                        });
                        builder.show();
                    } else {
                        ((AddApprovalFormActivity) getActivity()).gotoNextOrClose(1);
                    }

                } else {
                    ((AddApprovalFormActivity) getActivity()).gotoNextOrClose(1);
                }
            } else {
                ((AddApprovalFormActivity) getActivity()).gotoNextOrClose(1);
            }
        } catch (Exception e) {
            // Any exception is printed and the back press then does nothing further.
            e.printStackTrace();
        }

    }




    /**
     * Applies the same Keep/Discard prompt to tab changes. Keep opens no tab, while Discard, or
     * finding nothing to lose, calls openSelectedTab with position. tabLayout and prevPosition are
     * not read.
     */
    public void checkFieldsAreEdited(TabLayout tabLayout, int prevPosition, int position) {
        if (customLayout != null) {
            View view = Config.traverseEditTexts(customLayout);
            if (view != null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle(getString(R.string.save_changes));
                builder.setMessage(getString(R.string.do_you_want_to_discard_changes));
                builder.setPositiveButton(getString(R.string.keep), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.setNegativeButton(getString(R.string.discard), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ((AddApprovalFormActivity) getActivity()).openSelectedTab(position);
                    }
                });
                builder.show();
            } else {
                ((AddApprovalFormActivity) getActivity()).openSelectedTab(position);
            }

        } else {
            ((AddApprovalFormActivity) getActivity()).openSelectedTab(position);
        }
    }

}
