/*
 * Backs an expandable list in which each group is a product category and each child is a product,
 * so the user can tick whole categories or single products. Selection is kept in two lists:
 * category objects in selectedCategories and product ids in selectedProductIds. Ticking a whole
 * category removes its products' ids from the id list, so a checked category stands for all of its
 * products. setProducts fills one group, merges in the static selections held by
 * CustomerDetailsProductsNew and re-marks the matching rows. For products with code status 2, the
 * host activity must forward results to onActivityResult, which is what finally selects them.
 */
package com.selvitia.toolyt.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.fragments.customerDetails.CustomerDetailsProductsNew;
import com.selvitia.toolyt.models.ProductCategoryModel;
import com.selvitia.toolyt.popups.ProductCodePopUp;
import com.selvitia.toolyt.realmDB.tables.ProductsRealm;
import com.selvitia.toolyt.utilities.Config;

import java.util.ArrayList;
import java.util.List;

public class CustomerDetailsProductAdapter extends BaseExpandableListAdapter {
    private LayoutInflater mInflater;
    private Context context;
    private List<ProductCategoryModel> categories;
    /**
     * Category objects, each held at most once; membership is tested with contains, so it depends
     * on ProductCategoryModel equality.
     */
    private List<ProductCategoryModel> selectedCategories;
    private List<ProductsRealm> products;
    /**
     * Product ids are boxed Long values, so both adding and removing cast getProductId to long
     * first to match by value.
     */
    private List<Long> selectedProductIds;
    /**
     * Scratch reference reused by checkProductSelectedOrNot; it holds no state between calls.
     */
    private List<ProductsRealm> mProducts = new ArrayList<>();
    private long productId;
    private int count = 0;

    /**
     * Each category starts with the same empty list instance, so every group shows no children
     * until setProducts gives that group its own list.
     */
    public CustomerDetailsProductAdapter(Context context, List<ProductCategoryModel> categories) {
        this.context = context;
        this.categories = categories;
        this.products = new ArrayList<>();
        for (int i = 0; i < categories.size(); i++) {
            this.categories.get(i).setProducts(this.products);
        }
        this.mInflater = LayoutInflater.from(context);
        this.selectedProductIds = new ArrayList<>();
        this.selectedCategories = new ArrayList<>();
    }

    /**
     * Replaces one group's products, then merges the fragment's static selections; both add
     * methods skip duplicates, so calling this once per group does not pile up entries.
     */
    public void setProducts(List<ProductsRealm> products, int position) {
        this.categories.get(position).setProducts(products);

        if (CustomerDetailsProductsNew.selectedCategories.size() != 0) {
            for (ProductCategoryModel category: CustomerDetailsProductsNew.selectedCategories) {
                addToSelectedCategories(category);
            }
        }

        if (CustomerDetailsProductsNew.selectedProducts.size() != 0) {
            for (ProductsRealm product: CustomerDetailsProductsNew.selectedProducts) {
                addToSelectedProducts(product);
            }
        }
        // Runs after the merge so that flags on the newly loaded products reflect both saved
        // categories and saved product ids.
        checkProductSelectedOrNot();
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return categories.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return categories.get(groupPosition).getProducts().size();
    }

    @Override
    public ProductCategoryModel getGroup(int groupPosition) {
        return categories.get(groupPosition);
    }

    @Override
    public ProductsRealm getChild(int groupPosition, int childPosition) {
        return this.categories.get(groupPosition).getProducts().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return this.categories.get(groupPosition).getId();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Uses getId, while every selection match elsewhere in this class uses getProductId.
        return this.categories.get(groupPosition).getProducts().get(childPosition).getId();
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int position, boolean isExpanded, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is not reused, so each call
        // attaches new listeners to a new view.
        View view = mInflater.inflate(R.layout.product_category_item, null);

        TextView categoryName = view.findViewById(R.id.category_name);
        final CheckBox checkBox = view.findViewById(R.id.product_check_all);
        View divider = view.findViewById(R.id.divider);

        divider.setVisibility(View.GONE);

        categoryName.setText(categories.get(position).getProductCategory());
        // A checked category forces all its products to selected; the adapter is redrawn only when
        // a flag actually changed, so the next pass finds nothing to change and stops.
        if (categories.get(position).getChecked()) {
            checkBox.setChecked(true);
            boolean changed = false;
            for (int i = 0; i < categories.get(position).getProducts().size(); i++) {
                if (!categories.get(position).getProducts().get(i).isSelected()) {
                    categories.get(position).getProducts().get(i).setSelected(true);
                    changed = true;
                }
            }
            if (changed)
                notifyDataSetChanged();
        }

        // A category restored from the selected list is checked here without a redraw; its
        // products pick up the flags on the next draw of their rows.
        if (selectedCategories.contains(categories.get(position))) {
            categories.get(position).setChecked(true);
            for (int i = 0; i < categories.get(position).getProducts().size(); i++) {
                categories.get(position).getProducts().get(i).setSelected(true);
            }
        }

        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checking a category also drops its products' ids from selectedProductIds inside
                // addToSelectedCategories; unchecking only clears the flags and does not add the
                // ids back.
                if (checkBox.isChecked()) {
                    categories.get(position).setChecked(true);
                    addToSelectedCategories(categories.get(position));
                    if (categories.get(position).getProducts().size() > 0) {
                        for (int i = 0; i < categories.get(position).getProducts().size(); i++) {
                            categories.get(position).getProducts().get(i).setSelected(true);
                        }
                    }

                } else {
                    removeFromSelectedCategories(categories.get(position));
                    categories.get(position).setChecked(false);
                    if (categories.get(position).getProducts().size() > 0) {
                        for (int i = 0; i < categories.get(position).getProducts().size(); i++) {
                            categories.get(position).getProducts().get(i).setSelected(false);
                        }
                    }
                }

                notifyDataSetChanged();
            }
        });

        return view;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = mInflater.inflate(R.layout.product_list_item, null);
        try {
            // Any exception while binding is swallowed and the bare inflated row is returned.
            final ProductsRealm product = this.categories.get(groupPosition).getProducts().get(childPosition);
            final List<ProductsRealm> realms = this.categories.get(groupPosition).getProducts();
            CheckBox checkBox = view.findViewById(R.id.product_check);
            TextView product_name = view.findViewById(R.id.productText);
            TextView productDetails = view.findViewById(R.id.product_details);
            final EditText product_price = view.findViewById(R.id.product_price);
            final EditText quantity = view.findViewById(R.id.quantity);
            final EditText discount = view.findViewById(R.id.discount);
            ImageView prodImage = view.findViewById(R.id.productimage);
            if (product != null) {
                product_name.setText(product.getProductName());
                // Shows the symbol and the price joined by one space, e.g. symbol "$" and price
                // 12.5 give "$ 12.5".
                product_price.setText(String.format("%s %s", product.getCompanyCurrencySymbol(), product.getPrice()));
                // With code status 2 the quantity cannot be typed; it comes from the
                // ProductCodePopUp result instead.
                if (product.getProductCodeStatus() == 2)
                    quantity.setEnabled(false);
                else
                    quantity.setEnabled(true);
                // Stored quantity and discount are shown only for selected products; unselected
                // rows show empty fields.
                if (product.getQuantityStatus() == 1) {
                    quantity.setVisibility(View.VISIBLE);
                    quantity.setText(product.isSelected() ? String.valueOf(product.getQuantity()) : "");
                } else {
                    quantity.setVisibility(View.GONE);
                    quantity.setText("");
                }
                if (product.getDiscountStatus() == 1) {
                    discount.setVisibility(View.VISIBLE);
                    discount.setText(product.isSelected() ? String.valueOf(product.getSelectedDiscount()) : "");
                } else {
                    discount.setVisibility(View.GONE);

                    discount.setText("");
                }
                if (product.isSelected()) {
                    checkBox.setChecked(true);
                    count = 0;
                } else {
                    count = 0;
                    checkBox.setChecked(false);
                }

                if (!product.getProductIcon().isEmpty()) {
                    Glide.with(context.getApplicationContext())
                            .load(Config.PRODUCT_IMAGE_URL + product.getProductIcon())
                            .apply(new RequestOptions().placeholder(R.drawable.default_icon).error(R.drawable.default_icon))
                            .into(prodImage);
                }
                // Added after the setText calls above, so filling the field during binding does
                // not write back; an empty field stores quantity 0, and other text is parsed with
                // Integer.parseInt.
                quantity.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if (s != null) {
                            if (s.toString().isEmpty())
                                categories.get(groupPosition).getProducts().get(childPosition).setQuantity(0);
                            else
                                categories.get(groupPosition).getProducts().get(childPosition).setQuantity(Integer.parseInt(s.toString()));
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

                // Attached after setChecked, so the initial state set during binding does not fire
                // it.
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            // Such a product is not marked selected here; the popup is started
                            // with request code 45, and onActivityResult selects it. The context
                            // must be an Activity for this cast.
                            if (product.getProductCodeStatus() == 2) {
                                Intent intent = new Intent(context, ProductCodePopUp.class);
                                intent.putExtra("id", product.getProductId());
                                intent.putExtra("customer_id", (long) product.getCustomerId());
                                ((Activity) context).startActivityForResult(intent, 45);
                            } else {
                                product.setSelected(true);
                                addToSelectedProducts(product);
                                categories.get(groupPosition).getProducts().get(childPosition).setSelected(true);
                                // May promote the whole category once its last product is ticked.
                                checkCategory(realms, groupPosition);
                            }
                        } else {
                            product.setSelected(false);
                            // If the product's category was selected as a whole, this turns the
                            // category back into the ids of its other products before the category
                            // is unchecked.
                            removeSelectedCategory(product);
                            categories.get(groupPosition).getProducts().get(childPosition).setSelected(false);
                            categories.get(groupPosition).setChecked(false);
                            notifyDataSetChanged();
                        }
                    }
                });
            }
        } catch (Exception ignored) {
        }

        return view;
    }

    /**
     * Counts selected products; only when all are selected is the category checked and recorded.
     * Example: 3 products with 3 selected gives count 3 == 3, so the category is checked and the 3
     * ids leave selectedProductIds.
     */
    private void checkCategory(List<ProductsRealm> realms, int groupPosition) {
        int count = 0;
        for (int i = 0; i < realms.size(); i++) {
            if (realms.get(i).isSelected())
                count++;
        }

        if (count == realms.size()) {
            categories.get(groupPosition).setChecked(true);
            addToSelectedCategories(categories.get(groupPosition));
            notifyDataSetChanged();
        }
    }

    /**
     * requestCode and resultCode are not checked, so any non-null result is applied. The id is
     * matched against getProductId in every category, and each match gets the quantity, the codes
     * and selection.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            String selectedCodes = data.getStringExtra(ProductCodePopUp.SELECTED_CODES);
            int quantity = data.getIntExtra(ProductCodePopUp.QUANTITY, 0);
            int id = data.getIntExtra("id", 0);
            // Reads the first category, so it needs at least one group.
            Log.d("CATEGORIES_SIZE", " 4- " + categories.get(0).getProducts().size());
            for (int i = 0; i < categories.size(); i++) {
                for (int j = 0; j < categories.get(i).getProducts().size(); j++) {
                    if (categories.get(i).getProducts().get(j).getProductId() == id) {
                        categories.get(i).getProducts().get(j).setQuantity(quantity);
                        categories.get(i).getProducts().get(j).setSelectedCodes(selectedCodes);
                        categories.get(i).getProducts().get(j).setSelected(true);
                        addToSelectedProducts(categories.get(i).getProducts().get(j));
                        notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private void addToSelectedProducts(ProductsRealm selectedProductIds) {
        if (!this.selectedProductIds.contains((long) selectedProductIds.getProductId()))
            this.selectedProductIds.add((long) selectedProductIds.getProductId());
    }

    private void removeFromSelectedProdcuts(ProductsRealm selectedProductIds) {
        // The cast boxes to Long, so List.remove(Object) is called and not remove(int index).
        this.selectedProductIds.remove((long) selectedProductIds.getProductId());
    }

    private void addToSelectedCategories(ProductCategoryModel selectedCategories) {
        // Holds each category at most once, like addToSelectedProducts.
        if (!this.selectedCategories.contains(selectedCategories))
            this.selectedCategories.add(selectedCategories);

        // Example: checking a category with product ids 4 and 7 adds the category and removes 4
        // and 7 from selectedProductIds.
        if (selectedCategories.getProducts() != null && selectedCategories.getProducts().size() > 0) {
            for (int i = 0; i < selectedCategories.getProducts().size(); i++) {
                removeFromSelectedProdcuts(selectedCategories.getProducts().get(i));
            }
        }
    }

    private void removeFromSelectedCategories(ProductCategoryModel selectedCategories) {
        this.selectedCategories.remove(selectedCategories);
    }

    public List<Long> getSelectedProducts() {
        // Returns the adapter's own list, not a copy, so later selection changes show up in it.
        return selectedProductIds;
    }

    /**
     * Builds a new list of category ids on each call.
     */
    public List<Long> getSelectedCategories() {
        List<Long> categories = new ArrayList<>();

        for (int i = 0; i < selectedCategories.size(); i++) {
            categories.add((long) selectedCategories.get(i).getId());
        }
        return categories;
    }

    /**
     * Example: category {4, 7, 9} is selected and 7 is unticked: ids 4 and 9 are added, the
     * category is removed and 7 is left out. If the product is in no selected category, its id is
     * simply removed.
     */
    private void removeSelectedCategory(ProductsRealm selectedProduct) {
        if (selectedCategories.size() > 0) {
            for (int i = 0; i < selectedCategories.size(); i++) {
                if (selectedCategories.get(i).getProducts().contains(selectedProduct)) {

                    for (int j = 0; j < selectedCategories.get(i).getProducts().size(); j++) {
                        // Compares by reference, so only this exact product object is skipped.
                        if (selectedCategories.get(i).getProducts().get(j) != selectedProduct)
                            addToSelectedProducts(selectedCategories.get(i).getProducts().get(j));
                    }
                    removeFromSelectedCategories(selectedCategories.get(i));
                } else
                    removeFromSelectedProdcuts(selectedProduct);
            }
        } else
            removeFromSelectedProdcuts(selectedProduct);
    }

    /**
     * Only sets flags to true: categories found in selectedCategories and products whose productId
     * is in selectedProductIds. Nothing is cleared here.
     */
    private void checkProductSelectedOrNot() {
        if (selectedCategories.size() > 0) {
            for (int i = 0; i < categories.size(); i++) {
                if (selectedCategories.contains(categories.get(i)))
                    categories.get(i).setChecked(true);
            }
        }
        if (selectedProductIds.size() > 0) {
            for (int i = 0; i < selectedProductIds.size(); i++) {
                for (int j = 0; j < categories.size(); j++) {
                    mProducts = categories.get(j).getProducts();
                    for (int k = 0; k < mProducts.size(); k++) {
                        productId = selectedProductIds.get(i);
                        if (productId == mProducts.get(k).getProductId()) {
                            categories.get(j).getProducts().get(k).setSelected(true);
                        }
                    }
                }
            }
        }
    }
}
