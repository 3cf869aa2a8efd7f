/*
 * Shows a customer's products grouped by category in an expandable list, loading categories first
 * and then pages of products for whichever category is expanded. Every load goes through
 * getProducts, which posts to the server and branches on the fragment's status field: 1 means
 * rebuild the category adapter, and 2 means append a page of products to the expanded group. Group
 * clicks, touch-scrolls and search submits all change the shared fields categoryId, status,
 * pageNo, searchText and lastExpandedPosition before calling getProducts. Deleting selected items
 * posts their ids and, on success, resets those fields and reloads the categories.
 */
package com.selvitia.toolyt.fragments.customerDetails;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.LeadDetailsActivity;
import com.selvitia.toolyt.adapters.CustomerDetailsProductAdapter;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.models.LeadDetailsModel;
import com.selvitia.toolyt.models.ProductCategoryModel;
import com.selvitia.toolyt.models.RemoveProductModel;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.realmDB.tables.ProductsRealm;
import com.selvitia.toolyt.ui.AppDialog;
import com.selvitia.toolyt.utilities.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomerDetailsProductsNew extends Fragment {

    public List<ProductsRealm> mProducts = new ArrayList<ProductsRealm>();
    long customerId = 0;

    ExpandableListView categoryList;
    CustomerDetailsProductAdapter productsAdapter;
    /**
     * These lists are static, so they are shared by every instance of this fragment, and they
     * survive after it is destroyed.
     */
    public static List<ProductCategoryModel> productCategories;
    public static List<ProductsRealm> allProducts;
    public static List<ProductsRealm> newProducts;
    public static List<ProductsRealm> selectedProducts = new ArrayList<ProductsRealm>();
    public static List<ProductCategoryModel> selectedCategories = new ArrayList<ProductCategoryModel>();
    /**
     * Snapshots of the adapter's selected ids, taken on each delete click and read by
     * deleteProductsAndCategories.
     */
    public List<Long> sProducts;
    public List<Long> sCategories;

    TextView noProducts;
    /**
     * Paging and query state read by getProducts: categoryId 0 means no category is chosen, status
     * 1 loads categories and status 2 loads products, takeCount is the page size, and
     * lastExpandedPosition -1 means no group is expanded.
     */
    private int categoryId = 0;
    private int pageNo = 1;
    private int status = 1;
    private String searchText = "";
    private int takeCount = 10;
    private int lastExpandedPosition = -1;

    private SearchView mSearchView;
    ImageView ivDeleteProducts;

    Dialog mProgressDialog;

    /**
     * Each call returns a new instance.
     */
    public static CustomerDetailsProductsNew newInstance () {
        return new CustomerDetailsProductsNew();
    }

    @SuppressLint("NewApi")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_leads_product_new, container, false);
        categoryList = (ExpandableListView) view.findViewById(R.id.category_list);
        noProducts = (TextView) view.findViewById(R.id.no_products);
        ivDeleteProducts = (ImageView) view.findViewById(R.id.iv_delete_products);
        // The "No ..." text is built from a label that RealmController supplies, not from a fixed
        // string.
        noProducts.setText(String.format("No %s", RealmController.getLabel(11)));
        LeadDetailsActivity context = (LeadDetailsActivity) getContext();
        customerId = LeadDetailsActivity.id;
        // A fresh buffer each time the view is created; a search submit clears it and reuses it as
        // allProducts.
        newProducts = new ArrayList<>();
        setHasOptionsMenu(true);
        pageNo = 1;

        // Uses whatever the state fields hold at this point; on a new instance that is category 0,
        // status 1 and no expanded group, so the category list loads.
        getProducts(categoryId, status, pageNo, lastExpandedPosition);

        ivDeleteProducts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until the category adapter exists, and does nothing when neither a
                // product nor a category is selected.
                if (productsAdapter != null) {
                    sProducts = productsAdapter.getSelectedProducts();
                    sCategories = productsAdapter.getSelectedCategories();
                    if (sProducts.size() > 0 || sCategories.size() > 0) {
                        deleteProductsAndCategories();
                    }
                }
            }
        });

        // Each new touch-scroll asks for the next page while a group is open, not only when the
        // list reaches its end; for example, pageNo goes from 1 to 2 and up to 10 more products
        // are appended to that group.
        categoryList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Load the next page of the expanded category when the user starts scrolling
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    if (lastExpandedPosition != -1) {
                        if (categoryList.isGroupExpanded(lastExpandedPosition)) {
                            pageNo = pageNo + 1;
                            getProducts(categoryId, status, pageNo, lastExpandedPosition);
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        categoryList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                try {
                    // Opening a group always drops any search word, so its first page is
                    // unfiltered.
                    searchText = "";
                    if (groupPosition != lastExpandedPosition) {
                        lastExpandedPosition = groupPosition;
                        categoryId = productCategories.get(groupPosition).getId();
                        status = 2;
                        // A new list replaces the previous category's products, so pages start
                        // empty (the clear is on an already empty list).
                        allProducts = new ArrayList<>();
                        allProducts.clear();
                        pageNo = 1;
                        getProducts(categoryId, status, pageNo, lastExpandedPosition);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
        });

        categoryList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                return false;
            }
        });

        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflate the menu; this adds items to the action bar if it is present.
        menu.clear();
        inflater.inflate(R.menu.menu_search, menu);

        MenuItem searchMenuItem = menu.findItem(R.id.action_search);

        mSearchView = (SearchView) searchMenuItem.getActionView();
        mSearchView.setIconifiedByDefault(false);
        mSearchView.setQueryHint("Search here...");
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                mSearchView.clearFocus();
                // The search runs against the current categoryId and expanded group, always as a
                // product load (status 2) from page 1.
                searchText = String.valueOf(query);

                pageNo = 1;
                status = 2;
                // Clearing newProducts and aliasing allProducts to it discards earlier pages, so
                // search results are not mixed with them.
                newProducts.clear();
                allProducts = newProducts;
                getProducts(categoryId, status, pageNo, lastExpandedPosition);

                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Emptying the box only resets searchText; nothing is fetched until the next load.
                if (newText.equals("")) {
                    searchText = "";
                }
                return false;
            }
        });
    }

    // Status 1 loads the categories, status 2 loads the products of the expanded category
    private void getProducts (int categoryId, int status, int pageNo, int lastExpandedGroup) {
        showProgressDialog();
        Map<String, String> params = new HashMap<>();
        params.put("company_id", RealmController.getCompanyId());
        params.put("user_id", RealmController.getUserId());
        // The customer id is read again from the activity's static id, not from the customerId
        // field.
        params.put("customer_id", String.valueOf(LeadDetailsActivity.id));
        params.put("category_id", String.valueOf(categoryId));
        params.put("take_count", String.valueOf(takeCount));
        params.put("page_no", String.valueOf(pageNo));
        params.put("search_word", String.valueOf(searchText));
        params.put("status", String.valueOf(status));

        RestClient.getInstance(getContext()).getProducts(params).enqueue(new Callback<LeadDetailsModel>() {
            @Override
            public void onResponse(Call<LeadDetailsModel> call, Response<LeadDetailsModel> response) {
                Log.d("API_RESPONSE", "" + response.isSuccessful());
                try {
                    if (response.body() != null) {
                        // Branches on the fragment's status field as it is when the response
                        // arrives, not on the status argument.
                        if (CustomerDetailsProductsNew.this.status == 1) {
                            productCategories = response.body().getViewCategory();
                            // Loading categories resets the product buffer, so later pages start
                            // from nothing.
                            allProducts = new ArrayList<>();
                            if (productCategories != null) {
                                if (productCategories.size() > 0) {
                                    productsAdapter = new CustomerDetailsProductAdapter(getContext(), productCategories);
                                    DisplayMetrics displayMetrics = new DisplayMetrics();
                                    getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                                    int width = displayMetrics.widthPixels;
                                    // Places the group expand indicator near the right edge, using
                                    // the screen width and offsets from Config for 50 and 10.
                                    categoryList.setIndicatorBounds(width - Config.GetPixelFromDips(getContext(), 50), width - Config.GetPixelFromDips(getContext(), 10));
                                    categoryList.setAdapter(productsAdapter);
                                    categoryList.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
                                    noProducts.setVisibility(View.GONE);
                                    categoryList.setVisibility(View.VISIBLE);
                                    ivDeleteProducts.setVisibility(View.VISIBLE);
                                } else {
                                    categoryList.setVisibility(View.GONE);
                                    noProducts.setVisibility(View.VISIBLE);
                                    ivDeleteProducts.setVisibility(View.GONE);
                                }
                            }
                            else {
                                categoryList.setVisibility(View.GONE);
                                noProducts.setVisibility(View.VISIBLE);
                            }
                        }
                        else if (CustomerDetailsProductsNew.this.status == 2) {
                            // Pages accumulate: page 1 with 10 items and page 2 with 10 items
                            // leave 20 in allProducts, and all 20 go to the adapter.
                            allProducts.addAll(response.body().getProducts());
                            if (lastExpandedGroup != -1) {
                                if (allProducts.size() > 0) {
                                    // Only the target group stays expanded; every other group
                                    // index is collapsed.
                                    for (int i = 0; i < productCategories.size(); i++) {
                                        if (i == lastExpandedGroup) {
                                            if (!categoryList.isGroupExpanded(lastExpandedGroup)) {
                                                categoryList.expandGroup(lastExpandedGroup);
                                            }
                                            productsAdapter.setProducts(allProducts, lastExpandedGroup);
                                        } else {
                                            categoryList.collapseGroup(i);
                                        }
                                    }
                                } else {
                                    // Reached only when the accumulated list is still empty, that
                                    // is, when no page for this category has returned any product.
                                    if (categoryList.isGroupExpanded(lastExpandedGroup)) {
                                        categoryList.collapseGroup(lastExpandedGroup);
                                    }
                                    Toast.makeText(getContext(), String.format(getString(R.string.no_products_available) + " " + getString(R.string.in) + " %s", productCategories.get(lastExpandedPosition).getProductCategory()), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                        mSearchView.clearFocus();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<LeadDetailsModel> call, Throwable t) {
                Log.d("API_RESPONSE", "" + t.getMessage());
                hideProgressDialog();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sends each selected id under an indexed key, for example sProducts [5, 9] gives
     * product_id[0]=5 and product_id[1]=9. The raw Map allows these long values next to string
     * values.
     */
    private void deleteProductsAndCategories () {
        Map params = new HashMap<>();
        params.put("company_id",RealmController.getCompanyId());
        params.put("api_call_status","1");
        params.put("element_id", String.valueOf(LeadDetailsActivity.id));

        for (int i = 0; i < sProducts.size(); i++) {
            try {
                long product = sProducts.get(i);
                params.put("product_id[" + i + "]", product);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        for (int i = 0; i < sCategories.size(); i++) {
            try {
                long category = sCategories.get(i);
                params.put("category_id[" + i + "]", category);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        RestClient.getInstance(getContext()).deleteProducts(params).enqueue(new Callback<RemoveProductModel>() {
            @Override
            public void onResponse(Call<RemoveProductModel> call, Response<RemoveProductModel> response) {
                // A non-successful HTTP response shows nothing to the user.
                if (response.isSuccessful()) {
                    // A status of 1 puts every paging field back to its initial value and reloads
                    // the categories, so the list is rebuilt and no group is expanded.
                    if (response.body().getStatus() == 1) {
                        categoryId = 0;
                        pageNo = 1;
                        status = 1;
                        lastExpandedPosition = -1;
                        getProducts(categoryId, status, pageNo, lastExpandedPosition);
                        Toast.makeText(getContext(), response.body().getMessage(), Toast.LENGTH_LONG).show();
                    }
                    else {
                        Toast.makeText(getContext(), response.body().getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<RemoveProductModel> call, Throwable t) {
                Log.d("DELETE_API_RESPONSE", "" + t.getMessage());
            }
        });
    }

    /**
     * Creates the dialog lazily. Because hideProgressDialog sets it to null, each show after a
     * hide builds a new dialog.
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

    public void hideProgressDialog() {
        try {
            if (mProgressDialog != null) {
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                // Also clears FLAG_NOT_TOUCHABLE from the host window so the screen takes touches
                // again, then drops the dialog reference.
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                mProgressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
