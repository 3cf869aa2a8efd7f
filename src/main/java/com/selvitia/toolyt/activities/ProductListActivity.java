package com.selvitia.toolyt.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.adapters.ProductAdapter;
import com.selvitia.toolyt.adapters.ProductCategoryAdapter;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.models.ProductCategoryModel;
import com.selvitia.toolyt.models.ViewProductModel;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.realmDB.tables.ProductsRealm;
import com.selvitia.toolyt.utilities.WrapContentLinearLayoutManager;
import com.selvitia.toolyt.viewModel.ProductListViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The product catalogue (profile menu id 7): all products, or the products by category, with a
 * search box. A product row opens ProductDetails.
 */
public class ProductListActivity extends BaseActivity {

    RecyclerView productList;
    ExpandableListView categoryList;
    TextView noProducts;
    EditText searchProduct;
    TabLayout tabs;

    ProductAdapter productAdapter;
    ProductCategoryAdapter categoryAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_list);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(RealmController.getLabel(11));
        }
        productList = (RecyclerView) findViewById(R.id.product_list);
        categoryList = (ExpandableListView) findViewById(R.id.product_category_list);
        noProducts = (TextView) findViewById(R.id.no_products);
        searchProduct = (EditText) findViewById(R.id.search_product);
        tabs = (TabLayout) findViewById(R.id.tabs);
        productList.setLayoutManager(new WrapContentLinearLayoutManager(this));

        tabs.addTab(tabs.newTab().setText(RealmController.getLabel(11)));
        tabs.addTab(tabs.newTab().setText(getString(R.string.categories)));
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        categoryList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                Intent intent = new Intent(ProductListActivity.this, ProductDetails.class);
                intent.putExtra("product_id", categoryAdapter.getChild(groupPosition, childPosition).getId());
                startActivity(intent);
                return true;
            }
        });

        searchProduct.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Products are searched by name and categories by category name.
                if (productAdapter != null) {
                    productAdapter.getFilter().filter(s.toString().trim());
                }
                if (categoryAdapter != null) {
                    categoryAdapter.getFilter().filter(s.toString().trim());
                }
            }
        });

        getProducts();
    }

    private void getProducts() {
        showProgressDialog();
        Map<String, String> params = new HashMap<>();
        params.put("company_id", RealmController.getCompanyId());
        params.put("team_lead_id", RealmController.getUserId());
        ProductListViewModel viewModel = ViewModelProviders.of(this).get(ProductListViewModel.class);
        viewModel.getProducts(RestClient.getInstance(this).listProducts(params)).observe(this, new Observer<ViewProductModel>() {
            @Override
            public void onChanged(ViewProductModel model) {
                hideProgressDialog();
                // null is a failed load.
                if (model == null) {
                    noProducts.setVisibility(View.VISIBLE);
                    productList.setVisibility(View.GONE);
                    categoryList.setVisibility(View.GONE);
                    return;
                }
                // Each category lists the products that name it as their category.
                for (ProductCategoryModel category : model.getViewCategory()) {
                    List<ProductsRealm> products = new ArrayList<>();
                    for (ProductsRealm product : model.getViewProducts()) {
                        if (product.getProductCategoryId() == category.getId()) {
                            products.add(product);
                        }
                    }
                    category.setProducts(products);
                }
                productAdapter = new ProductAdapter(model.getViewProducts(), ProductListActivity.this, model.getInventoyStatus());
                productList.setAdapter(productAdapter);
                categoryAdapter = new ProductCategoryAdapter(model.getViewCategory(), ProductListActivity.this, model.getInventoyStatus());
                categoryList.setAdapter(categoryAdapter);
                showTab(tabs.getSelectedTabPosition());
            }
        });
    }

    private void showTab(int position) {
        boolean empty = position == 0
                ? productAdapter == null || productAdapter.getItemCount() == 0
                : categoryAdapter == null || categoryAdapter.getGroupCount() == 0;
        noProducts.setVisibility(empty ? View.VISIBLE : View.GONE);
        productList.setVisibility(!empty && position == 0 ? View.VISIBLE : View.GONE);
        categoryList.setVisibility(!empty && position == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
