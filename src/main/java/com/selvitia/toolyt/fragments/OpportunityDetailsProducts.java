/*
 * Shows the products attached to the current opportunity and lets the user add more. The list
 * comes from a fragment-scoped view model whose LiveData drives the RecyclerView and the
 * empty-state views. Products picked in another screen come back through onActivityResult with
 * request code 21 and are read from that screen's static list. They are then posted as indexed
 * form fields, and on success page 0 is requested again from the view model. The opportunity id is
 * read from the dashboard activity's static details, so those details must be set before products
 * can be shown in the adapter or added.
 */
package com.selvitia.toolyt.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.DealDetailsDashboardActivity;
import com.selvitia.toolyt.activities.ProductPopUp;
import com.selvitia.toolyt.adapters.FragmentOpportunityProductAdapterNew;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.models.LeadDetailsModel;
import com.selvitia.toolyt.models.OpportunityDetailsModel;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.realmDB.tables.ProductsRealm;
import com.selvitia.toolyt.ui.AppDialog;
import com.selvitia.toolyt.utilities.WrapContentLinearLayoutManager;
import com.selvitia.toolyt.viewModel.OpportunityProductViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OpportunityDetailsProducts extends Fragment {

    private static OpportunityDetailsProducts fragment;
    FragmentOpportunityProductAdapterNew productsAdapter;
    public static OpportunityProductViewModel opportunityDetailsViewModel;
    Dialog mProgressDialog;
    List<ProductsRealm> products,selectedProducts;
    RecyclerView productsList;

    TextView noProducts;
    ImageView noProductsImage;
    WrapContentLinearLayoutManager mLayoutManager;

    public static OpportunityDetailsProducts newInstance() {
        // Besides returning it, the new instance is kept in a static field, which is replaced on
        // every call.
        fragment = new OpportunityDetailsProducts();
        return fragment;
    }

    /**
     * Nothing in this class changes pageNo, so every load here asks for page 0; totalCount is only
     * copied from a successful response.
     */
    int pageNo = 0,
            totalCount = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_opportunity_product, container, false);

        mLayoutManager = new WrapContentLinearLayoutManager(getActivity());
        productsList = (RecyclerView) view.findViewById(R.id.recycler_grid_leads_product);
        productsList.setHasFixedSize(true);
        productsList.setLayoutManager(mLayoutManager);
        noProducts = (TextView) view.findViewById(R.id.no_products);
        noProductsImage = (ImageView) view.findViewById(R.id.iv_no_data);

        // The empty-state text is the localized "no" string, then a space, then the label that
        // RealmController returns for key 11.
        noProducts.setText(String.format(getString(R.string.no) + " %s", RealmController.getLabel(11)));
        // Scoped to this fragment, so the model outlives configuration changes. The observer stays
        // registered for the view's lifecycle.
        opportunityDetailsViewModel = ViewModelProviders.of(this).get(OpportunityProductViewModel.class);
        opportunityDetailsViewModel.getProducts(pageNo).observe(getViewLifecycleOwner(), new Observer<OpportunityDetailsModel>() {
            @Override
            public void onChanged(OpportunityDetailsModel response) {
                // The dialog is closed on every emission, including responses whose status is not
                // 1.
                hideProgressDialog();
                // A status other than 1 leaves the list and the empty-state views exactly as they
                // were.
                if (response.getStatus() == 1) {
                    totalCount = response.getTotalCount();
                    products = response.getProducts();
                    if (products == null) {
                        products = new ArrayList<>();
                    }

                    if (products.size() > 0) {
                        noProducts.setVisibility(View.GONE);
                        noProductsImage.setVisibility(View.GONE);
                        productsList.setVisibility(View.VISIBLE);

                        // The adapter needs the opportunity id from the dashboard's static
                        // details. If the fragment is detached or those details are missing, the
                        // empty state is shown even though products were returned.
                        if(isAdded() && getActivity()!=null && DealDetailsDashboardActivity.details != null && DealDetailsDashboardActivity.details.getOpportunity()!=null) {
                            productsAdapter = new FragmentOpportunityProductAdapterNew(products, getActivity(), DealDetailsDashboardActivity.details.getOpportunity().getId(), opportunityDetailsViewModel);
                            productsList.setAdapter(productsAdapter);
                        }else{
                            noProducts.setVisibility(View.VISIBLE);
                            noProductsImage.setVisibility(View.VISIBLE);
                            productsList.setVisibility(View.GONE);
                        }

                    } else {
                        noProducts.setVisibility(View.VISIBLE);
                        productsList.setVisibility(View.GONE);
                        noProductsImage.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        preLast = -1;

        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    int preLast = -1;


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 21) {
            if (resultCode == Activity.RESULT_OK) {
                // The picker screen hands back its choices through a static list, not through the
                // result Intent, so that list is expected to be non-null when the result is OK.
                selectedProducts = ProductPopUp.selectedProducts;

                if (selectedProducts.size() > 0) {
                    addProducts();
                }

            }
        }
    }


    public void showProgressDialog() {
        try {
            // The dialog is created lazily and reused until hideProgressDialog sets it to null.
            // Any exception, such as having no host activity, is printed and swallowed.
            if (mProgressDialog == null) {
                mProgressDialog = AppDialog.getProgress(getActivity());
            }
            mProgressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hideProgressDialog() {
        try {
            if (mProgressDialog != null) {
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                // This clears the not-touchable flag on the host window. The field is then set to
                // null so that the next show creates a fresh dialog.
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                mProgressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private void addProducts() {
        showProgressDialog();

        Map<String, String> params = new HashMap<>();
        params.put("_token", "");
        params.put("company_id", RealmController.getCompanyId());
        params.put("user_id", RealmController.getUserId());
        params.put("opportunity_id", String.valueOf(DealDetailsDashboardActivity.details.getOpportunity().getId()));

        // The same index ties the four arrays together. For example, two selected products produce
        // product_id[0], quantity[0], discount[0] and sub_product_id[0], then the same four keys
        // with [1].
        for (int i = 0; i < selectedProducts.size(); i++) {
            ProductsRealm model = selectedProducts.get(i);
            params.put("product_id[" + i + "]", "" + model.getId());
            params.put("quantity[" + i + "]", "" + model.getQuantity());
            params.put("discount[" + i + "]", "" + model.getSelectedDiscount());
            params.put("sub_product_id[" + i + "]", "" + model.getSubProductId());
        }

        RestClient.getInstance(getActivity()).addOpportunityProduct(params).enqueue(new Callback<LeadDetailsModel>() {
            @Override
            public void onResponse(Call<LeadDetailsModel> call, Response<LeadDetailsModel> response) {
                hideProgressDialog();
                // Non-2xx responses close the dialog and show a message.
                if (response.isSuccessful()) {
                    // On a 2xx response the body is assumed to be present and to carry a status
                    // and a message.
                    if (response.body().getStatus() == 1) {
                        // This requests page 0 again so that the list includes the newly added
                        // products.
                        opportunityDetailsViewModel.getProducts(0);
                        // The context checks cover callbacks that arrive after the fragment has
                        // been detached.
                        if (getContext() != null)
                            Toast.makeText(getContext(), response.body().getMessage(), Toast.LENGTH_LONG).show();
                    } else {
                        if (getContext() != null)
                            Toast.makeText(getContext(), response.body().getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else if (getContext() != null) {
                    Toast.makeText(getContext(), R.string.something_went_wrong, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<LeadDetailsModel> call, Throwable t) {
                // Network failures close the dialog and show a message.
                hideProgressDialog();
                if (getContext() != null)
                    Toast.makeText(getContext(), R.string.something_went_wrong, Toast.LENGTH_LONG).show();
            }
        });

    }


    /**
     * The dialog shown here is closed by the LiveData observer set up in onCreateView when a
     * result arrives.
     */
    public void getProducts() {
        showProgressDialog();
        opportunityDetailsViewModel.getProducts(pageNo);
    }
}
