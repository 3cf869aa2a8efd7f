/*
 * Shows the products attached to the customer whose id is held in LeadDetailsActivity.id, and lets
 * the user attach more. getProducts runs on every resume: it posts the company and customer ids,
 * keeps the returned products and remaining products in static lists, and builds the adapter.
 * Clicking the slot after the last product opens ProductPopUp with both lists. When that activity
 * returns OK under request code 21, addProducts posts each selected product as indexed form fields
 * and refreshes the shared list from the reply. Both requests share one progress dialog, shown
 * when a request starts and hidden in its callbacks.
 */
package com.selvitia.toolyt.fragments.customerDetails;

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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.LeadDetailsActivity;
import com.selvitia.toolyt.activities.ProductPopUp;
import com.selvitia.toolyt.adapters.FragmentLeadProductAdapter;
import com.selvitia.toolyt.adapters.OrdersListAdapter;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.models.LeadDetailsModel;
import com.selvitia.toolyt.models.ProductCategoryModel;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.realmDB.tables.ProductsRealm;
import com.selvitia.toolyt.ui.AppDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomerDetailsProducts extends Fragment {
    /**
     * Static, so these lists outlive this instance and are shared by every instance; getProducts
     * replaces them, while addProducts refills products in place.
     */
    public static List<ProductsRealm> products;
    public static List<ProductsRealm> remainingProducts;
    /**
     * Taken from ProductPopUp.selectedProducts when the picker returns, then read by addProducts
     * to build the request.
     */
    List<ProductsRealm> selectedProducts;
    /**
     * Created lazily by showProgressDialog and set back to null by hideProgressDialog, so each
     * show after a hide builds a new dialog.
     */
    Dialog mProgressDialog;
    /**
     * Stays null until a load returns at least one product; addProducts checks this before
     * refreshing.
     */
    FragmentLeadProductAdapter allUsersAdapter;
    RecyclerView productsList;
    TextView noProducts;
    ImageView noProductsImage;

    public CustomerDetailsProducts() {
        // Required empty public constructor
    }

    public static CustomerDetailsProducts newInstance() {
        return new CustomerDetailsProducts();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_leads_product, container, false);
        RecyclerView.LayoutManager manager = new LinearLayoutManager(getActivity());
        productsList = rootView.findViewById(R.id.recycler_grid_leads_product);
        productsList.setHasFixedSize(true);
        productsList.setLayoutManager(manager);
        noProducts = rootView.findViewById(R.id.no_products);
        noProductsImage = rootView.findViewById(R.id.iv_no_data);
        // The label text is appended after the localized "no" string and a space, for the
        // empty-state message.
        noProducts.setText(String.format(getString(R.string.no) + " %s", RealmController.getLabel(11)));
        TextView tv_header = rootView.findViewById(R.id.tv_header);
        tv_header.setText(RealmController.getLabel(11));
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the fragment resumes. onActivityResult runs before onResume, so
        // returning from the picker starts both the add request and this reload.
        getProducts();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 21 is the request code passed to startActivityForResult in the click listener; other
        // codes and cancelled results are ignored.
        if (requestCode == 21 && resultCode == Activity.RESULT_OK) {
            selectedProducts = ProductPopUp.selectedProducts;
            // An empty selection sends no request.
            if (selectedProducts.size() > 0) {
                addProducts();
            }

        }
    }

    public void showProgressDialog() {
        // Any exception while building or showing the dialog is printed and swallowed, so the
        // request still goes ahead without a dialog.
        try {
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
                if (mProgressDialog.isShowing()) mProgressDialog.dismiss();
                // Clears the not-touchable flag on the host window so it accepts touches once the
                // dialog is gone.
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                mProgressDialog = null;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addProducts() {
        showProgressDialog();
        // Fixed account fields come first; the customer id is the same static id that getProducts
        // sends.
        Map map = new HashMap<>();
        map.put("_token", "");
        map.put("company_id", RealmController.getCompanyId());
        map.put("team_lead_id", RealmController.getUserId());
        map.put("user_id", RealmController.getUserId());
        map.put("customer_id", String.valueOf(LeadDetailsActivity.id));
        // Each selected product adds five keys that share its index. For example, two products
        // give product_id[0] and product_id[1], along with quantity[0] and quantity[1], and so on.
        // The map is filled before the request is enqueued, so later changes to the lists do not
        // change what is sent.
        for (int count = 0; count < selectedProducts.size(); count++) {
            ProductsRealm product = selectedProducts.get(count);
            map.put("product_id[" + count + "]", product.getId() + "");
            map.put("quantity[" + count + "]", product.getQuantity() + "");
            map.put("discount[" + count + "]", product.getSelectedDiscount() + "");
            map.put("sub_product_id[" + count + "]", product.getSubProductId() + "");
            map.put("product_codes[" + count + "]", product.getProductCodes() + "");
        }
        RestClient.getInstance(getActivity()).addProducts(map).enqueue(new Callback<LeadDetailsModel>() {
            @Override
            public void onResponse(Call<LeadDetailsModel> call, Response<LeadDetailsModel> response) {
                hideProgressDialog();
                // The fragment may be detached by the time the reply arrives. The dialog is hidden
                // first, and nothing touches views or toasts after that.
                if (getContext() == null)
                    return;
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 1) {
                        // Keeps the remaining-products list current, so the next picker offers
                        // only products that are not yet attached.
                        remainingProducts = response.body().getRemainingProducts();
                        ProductCategoryModel model = new ProductCategoryModel();
                        model.setCompanyId(-1);
                        model.setId(-1);
                        model.setProductCategory("All");
                        model.setProducts(remainingProducts);
                        // Clears and refills the same list object instead of replacing it, so an
                        // adapter built on this list sees the new contents when it is notified.
                        products.clear();
                        products.addAll(response.body().getProducts());
                        // A record that had no products has no adapter yet: the list is loaded anew.
                        if (allUsersAdapter != null) allUsersAdapter.notifyDataSetChanged(); else getProducts();
                        noProducts.setVisibility(View.GONE);
                        noProductsImage.setVisibility(View.GONE);
                        Toast.makeText(getContext(), response.body().getMessage(), Toast.LENGTH_LONG).show();
                    } else {
                        // A reply with a status other than 1 shows the empty-state views but
                        // leaves the current list and adapter as they are.
                        noProductsImage.setVisibility(View.VISIBLE);
                        noProducts.setVisibility(View.VISIBLE);
                        Toast.makeText(getContext(), response.body().getMessage(), Toast.LENGTH_LONG).show();
                    }

                }
            }

            @Override
            public void onFailure(Call<LeadDetailsModel> call, Throwable t) {
                // A network failure only hides the dialog; no message is shown.
                hideProgressDialog();
            }
        });
    }

    private void getProducts() {
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("company_id", RealmController.getCompanyId());
        map.put("customer_id", String.valueOf(LeadDetailsActivity.id));
        // The flag is sent as the string "0".
        map.put("product_code_enable", String.valueOf(0));
        RestClient.getInstance(getActivity()).customerProducts(map).enqueue(new Callback<LeadDetailsModel>() {
            @Override
            public void onResponse(Call<LeadDetailsModel> call, Response<LeadDetailsModel> response) {
                if (response.isSuccessful()) {
                    // Replaces the static reference. A null list from the server becomes an empty
                    // one, so the size checks here and in the click listener can run.
                    products = response.body().getProducts();
                    remainingProducts = response.body().getRemainingProducts();
                    if (products == null) {
                        products = new ArrayList<>();
                    }
                    if (products.size() > 0) {
                        noProducts.setVisibility(View.GONE);
                        noProductsImage.setVisibility(View.GONE);
                        productsList.setVisibility(View.VISIBLE);
                        // A new adapter is built on every non-empty load and receives this
                        // fragment together with the customer id.
                        allUsersAdapter = new FragmentLeadProductAdapter(products, getActivity(), LeadDetailsActivity.id, CustomerDetailsProducts.this);
                        productsList.setAdapter(allUsersAdapter);
                    } else {
                        noProducts.setVisibility(View.VISIBLE);
                        noProductsImage.setVisibility(View.VISIBLE);
                        productsList.setVisibility(View.GONE);

                    }
                    // The listener is set again on each load, including on an adapter left over
                    // from an earlier load when this reply is empty.
                    if (allUsersAdapter != null) {
                        allUsersAdapter.setOnItemClickListener(new OrdersListAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // The position after the last product is the "add" item
                                if (position == products.size()) {
                                    if (remainingProducts != null) {
                                        if (remainingProducts.size() > 0) {
                                            // The picker receives the remaining products as
                                            // choices, and the current products list itself as the
                                            // selection.
                                            ProductPopUp.allProducts = remainingProducts;
                                            ProductPopUp.selectedProducts = products;
                                            Intent intent = new Intent(getContext(), ProductPopUp.class);
                                            startActivityForResult(intent, 21);
                                        } else {
                                            Toast.makeText(getContext(), String.format("No %s available", RealmController.getLabel(11)), Toast.LENGTH_LONG).show();
                                        }

                                    } else {
                                        Toast.makeText(getContext(), String.format("No %s available", RealmController.getLabel(11)), Toast.LENGTH_LONG).show();
                                    }
                                }

                            }
                        });
                    }
                }
                // Runs for both successful and unsuccessful HTTP replies, after the views have
                // been updated.
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<LeadDetailsModel> call, Throwable t) {
                hideProgressDialog();
            }
        });
    }
}
