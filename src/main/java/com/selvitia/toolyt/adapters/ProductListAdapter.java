/*
 * Backs an expandable list of product categories whose children are loaded one group at a time
 * through setProducts. Every group starts with no products. A result from the product code popup
 * writes the chosen quantity, the selected codes and the selected flag onto each product with the
 * returned id. Product rows show a 1-based number, the name and an optional HTML description, and
 * group rows show only the category name.
 */
package com.selvitia.toolyt.adapters;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.models.ProductCategoryModel;
import com.selvitia.toolyt.popups.ProductCodePopUp;
import com.selvitia.toolyt.realmDB.tables.ProductsRealm;

import java.util.ArrayList;
import java.util.List;

public class ProductListAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<ProductCategoryModel> categories;
    /**
     * A single empty list that the constructor hands to every category.
     */
    private List<ProductsRealm> products;
    private LayoutInflater mInflater;

    public ProductListAdapter(Context context, List<ProductCategoryModel> categories) {
        this.context = context;
        this.categories = categories;
        this.products = new ArrayList<>();
        // Each category receives this same list object, so until setProducts replaces a group's
        // list every group reports zero children, and a change to that shared list would show in
        // all of them.
        for (int i = 0; i < categories.size(); i++) {
            this.categories.get(i).setProducts(products);
        }
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the list of one group only, then refreshes; groupPosition must be within the
     * category count.
     */
    public void setProducts(List<ProductsRealm> products, int groupPosition) {
        this.categories.get(groupPosition).setProducts(products);
        notifyDataSetChanged();
    }

    public int getGroupCount() {
        return categories.size();
    }

    public int getChildrenCount(int groupPosition) {
        return categories.get(groupPosition).getProducts().size();
    }

    public ProductCategoryModel getGroup(int groupPosition) {
        return categories.get(groupPosition);
    }

    public ProductsRealm getChild(int groupPosition, int childPosition) {
        return categories.get(groupPosition).getProducts().get(childPosition);
    }

    public long getGroupId(int groupPosition) {
        return categories.get(groupPosition).getId();
    }

    public long getChildId(int groupPosition, int childPosition) {
        return categories.get(groupPosition).getProducts().get(childPosition).getId();
    }

    public boolean hasStableIds() {
        // Returning false means the ids are not promised to stay with the same category or product
        // across data changes.
        return false;
    }

    public View getGroupView(final int groupPosition, boolean b, View view, ViewGroup viewGroup) {
        View vi = view;
        final TextView categoryName;
        final CheckBox checkBox;
        // A fresh row is inflated on every call, and the divider and checkbox are hidden for every
        // group.
        vi = mInflater.inflate(R.layout.product_category_item, null);
        categoryName = (TextView) vi.findViewById(R.id.category_name);
        checkBox = (CheckBox) vi.findViewById(R.id.product_check_all);
        vi.findViewById(R.id.divider).setVisibility(View.GONE);
        categoryName.setText(categories.get(groupPosition).getProductCategory());
        checkBox.setVisibility(View.GONE);
        return vi;
    }

    public boolean isChildSelectable(int i, int i1) {
        return true;
    }

    public View getChildView(final int groupPosition, final int childPosition, boolean b, View view, ViewGroup viewGroup) {
        View vi = mInflater.inflate(R.layout.product_item, null);
        // Any exception while binding is logged and the returned row can be left partly
        // filled.
        try {
            TextView number = (TextView) vi.findViewById(R.id.product_numbr);
            TextView name = (TextView) vi.findViewById(R.id.product);
            TextView description = (TextView) vi.findViewById(R.id.product_description);
            TextView quantity = (TextView) vi.findViewById(R.id.product_quantity);
            CardView cardView = (CardView) vi.findViewById(R.id.product_cardView);
            // The first product in each group is numbered 1.
            number.setText(String.valueOf(childPosition + 1));
            name.setText(categories.get(groupPosition).getProducts().get(childPosition).getProductName());
            // An empty description hides its view; any other text is rendered as HTML.
            if (categories.get(groupPosition).getProducts().get(childPosition).getDescription().isEmpty()) {
                description.setVisibility(View.GONE);
            } else {
                description.setText(Html.fromHtml(categories.get(groupPosition).getProducts().get(childPosition).getDescription()));
            }
        } catch (Exception e) {
            Log.e("ProductListAdapter", "Failed to bind product row", e);
        }
        return vi;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a null result is ignored; requestCode and resultCode do not affect the update.
        if (data != null) {
            int codeId = 0;
            int quantity = 0;

            String codes = data.getStringExtra(ProductCodePopUp.SELECTED_CODES);
            quantity = data.getIntExtra(ProductCodePopUp.QUANTITY, 0);
            // A missing id extra falls back to 0, which then matches any product whose productId
            // is 0.
            codeId = data.getIntExtra("id", 0);
            Log.d("CATEGORIES_SIZE", " 4- " + categories.get(0).getProducts().size());
            for (int i = 0; i < categories.size(); i++) {
                // Every matching product in every category is updated, not only the first; for
                // example, an id present in two groups marks both entries selected with the same
                // quantity and codes.
                for (int j = 0; j < categories.get(i).getProducts().size(); j++) {
                    if (categories.get(i).getProducts().get(j).getProductId() == codeId) {
                        categories.get(i).getProducts().get(j).setQuantity(quantity);
                        categories.get(i).getProducts().get(j).setSelectedCodes(codes);
                        categories.get(i).getProducts().get(j).setSelected(true);
                        notifyDataSetChanged();
                    }
                }
            }
        }
    }
}
