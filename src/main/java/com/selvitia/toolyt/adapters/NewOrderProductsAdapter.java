/*
 * Builds an expandable list of order products grouped by category. Each product row lets the user
 * tick the product and type a quantity, stock and free quantity. These edits are written straight
 * onto the ProductsRealm objects held by the categories rather than kept in the views, so recycled
 * rows show the right values and getSelectedProducts can rebuild the selection by walking every
 * category. In edit mode, the constructor first copies an existing order's values onto the
 * matching products, and isDisabled makes each row read-only when it is first created.
 */
package com.selvitia.toolyt.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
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
import com.selvitia.toolyt.models.ProductCategoryModel;
import com.selvitia.toolyt.realmDB.tables.ProductsRealm;
import com.selvitia.toolyt.utilities.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Order products grouped by category for the order screens. Groups may share product objects
 * (the "All" group holds every product), so selection, quantity and stock are written onto the
 * ProductsRealm objects and getSelectedProducts collects each selected object once.
 */
public class NewOrderProductsAdapter extends BaseExpandableListAdapter {

    Context mContext;
    List<ProductCategoryModel> mCategories;
    /**
     * In edit mode this holds the order lines to restore; getSelectedProducts replaces it with a
     * new list on each call.
     */
    List<ProductsRealm> mSelectedProducts;
    LayoutInflater mLayoutInflater;
    /**
     * Read when a row view is first created, and again in bind to lock the quantity field.
     */
    boolean isDisabled;
    String mCurrencySymbol;

    /**
     * With isEdit, products that match an order line by product and sub-product id take its
     * quantity and stock and start selected.
     */
    public NewOrderProductsAdapter(Context context, List<ProductCategoryModel> categories, List<ProductsRealm> selectedProducts,
                                   boolean isDisabled, String currencySymbol, boolean isEdit) {
        this.mContext = context;
        this.mCategories = categories;
        this.mSelectedProducts = selectedProducts;
        this.mLayoutInflater = LayoutInflater.from(context);
        this.isDisabled = isDisabled;
        this.mCurrencySymbol = currencySymbol;
        // Example: an order line for product 7, sub-product 2 with quantity 3 copies 3 onto every
        // product 7/2 object in every category; if two lines match the same product, the later
        // line's values win.
        if (isEdit && selectedProducts != null) {
            for (ProductCategoryModel category : categories) {
                for (ProductsRealm product : category.getProducts()) {
                    for (ProductsRealm selectedProduct : selectedProducts) {
                        // Both ids must match, so variants of one product with different
                        // sub-product ids are restored separately.
                        if (product.getProductId() == selectedProduct.getProductId()
                                && product.getSubProductId() == selectedProduct.getSubProductId()) {
                            product.setQuantity(selectedProduct.getQuantity());
                            product.setStock(selectedProduct.getStock());
                            product.setSelected(true);
                        }
                    }
                }
            }
        }
    }

    @Override
    public int getGroupCount() {
        return mCategories.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mCategories.get(groupPosition).getProducts().size();
    }

    @Override
    public ProductCategoryModel getGroup(int groupPosition) {
        return mCategories.get(groupPosition);
    }

    @Override
    public ProductsRealm getChild(int groupPosition, int childPosition) {
        return mCategories.get(groupPosition).getProducts().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return mCategories.get(groupPosition).getId();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids come from the product, and one product can sit in several groups, so ids can
        // repeat across groups.
        return getChild(groupPosition, childPosition).getId();
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.new_order_category_item, parent, false);
        }
        ProductCategoryModel category = mCategories.get(groupPosition);
        TextView categoryName = convertView.findViewById(R.id.category_name);
        TextView productCount = convertView.findViewById(R.id.product_count);
        categoryName.setText(category.getProductCategory());
        // Counts every product in the category, selected or not.
        productCount.setText(String.valueOf(category.getProducts().size()));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ProductView holder;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.new_order_product_list_item, parent, false);
            // Applied once per row view, so it covers every product that later reuses the view.
            if (isDisabled) {
                Config.disable((ViewGroup) convertView);
            }
            holder = new ProductView(convertView);
            // The holder is stored in the view's tag, so a recycled row finds its fields and
            // listeners again without new lookups.
            convertView.setTag(holder);
        } else {
            holder = (ProductView) convertView.getTag();
        }
        holder.bind(getChild(groupPosition, childPosition));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public List<ProductsRealm> getSelectedProducts() {
        // Builds a new list on each call; later ticks do not change a list already returned,
        // though its entries are the live product objects.
        mSelectedProducts = new ArrayList<>();
        for (ProductCategoryModel category : mCategories) {
            for (ProductsRealm product : category.getProducts()) {
                // contains skips a product already taken from an earlier group, such as the same
                // object found again in another category.
                if (product.isSelected() && !mSelectedProducts.contains(product)) {
                    mSelectedProducts.add(product);
                }
            }
        }
        return mSelectedProducts;
    }

    /**
     * One product row. The listeners are set once and write to whichever product is bound, so a
     * recycled row never writes into the product it showed before.
     */
    class ProductView {

        TextView productName;
        TextView productPrice;
        TextView productDetails;
        ImageView productImage;
        CheckBox productCheck;
        EditText quantity;
        EditText stock;
        EditText freeQuantity;
        ProductsRealm product;
        /**
         * True while bind loads a product's values into the widgets, so the listeners do not treat
         * those changes as user input.
         */
        boolean binding;

        ProductView(View itemView) {
            productName = itemView.findViewById(R.id.productText);
            productPrice = itemView.findViewById(R.id.product_price);
            productDetails = itemView.findViewById(R.id.product_details);
            productImage = itemView.findViewById(R.id.productimage);
            productCheck = itemView.findViewById(R.id.product_check);
            quantity = itemView.findViewById(R.id.quantity);
            stock = itemView.findViewById(R.id.stock);
            freeQuantity = itemView.findViewById(R.id.free_quantity);
            // Registered once per row; each handler writes to the product field, which bind swaps,
            // and not to a product captured here.
            productCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (!binding) product.setSelected(isChecked);
                }
            });
            quantity.addTextChangedListener(new NumberWatcher() {
                @Override
                void onNumber(int value) {
                    product.setQuantity(value);
                }
            });
            stock.addTextChangedListener(new NumberWatcher() {
                @Override
                void onNumber(int value) {
                    product.setStock(value);
                }
            });
            freeQuantity.addTextChangedListener(new NumberWatcher() {
                @Override
                void onNumber(int value) {
                    product.setFreeQuantity(value);
                }
            });
        }

        void bind(ProductsRealm boundProduct) {
            // Set before any widget changes and cleared only at the end, so every setText and
            // setChecked below runs with the listeners muted.
            binding = true;
            // Swapped before the fields change, so any edit made after bind ends goes to this
            // product.
            product = boundProduct;
            productName.setText(product.getProductName());
            // The symbol goes through Html.fromHtml, so an HTML entity in it renders as its
            // character.
            productPrice.setText(String.format("%s %s", Html.fromHtml(mCurrencySymbol), product.getPrice()));
            // The free-quantity field shows only for status 1, and the stock field only for
            // status 2; products with code status 2 keep the quantity of their codes.
            freeQuantity.setVisibility(product.getFreeQuantityStatus() == 1 ? View.VISIBLE : View.GONE);
            stock.setVisibility(product.getStockStatus() == 2 ? View.VISIBLE : View.GONE);
            // Code status 2 locks the quantity even when the list is editable, and isDisabled
            // locks it for every product.
            quantity.setEnabled(!isDisabled && product.getProductCodeStatus() != 2);
            if (product.getDescription() == null || product.getDescription().isEmpty()) {
                productDetails.setVisibility(View.GONE);
            } else {
                productDetails.setVisibility(View.VISIBLE);
                productDetails.setText(Html.fromHtml(product.getDescription()));
            }
            // A zero value shows as an empty field rather than "0".
            quantity.setText(product.getQuantity() != 0 ? String.valueOf(product.getQuantity()) : "");
            stock.setText(product.getStock() != 0 ? String.valueOf(product.getStock()) : "");
            freeQuantity.setText(product.getFreeQuantity() != 0 ? String.valueOf(product.getFreeQuantity()) : "");
            productCheck.setChecked(product.isSelected());
            if (product.getProductIcon() != null && !product.getProductIcon().isEmpty()) {
                // Using the application context ties the image request to the application's
                // lifecycle rather than to a single screen's.
                Glide.with(mContext.getApplicationContext())
                        .load(Config.PRODUCT_IMAGE_URL + product.getProductIcon())
                        .apply(new RequestOptions().placeholder(R.drawable.default_icon).error(R.drawable.default_icon))
                        .into(productImage);
            } else {
                productImage.setImageResource(R.drawable.default_icon);
            }
            binding = false;
        }

        /** Empty text stores 0; text that is not a number is ignored. */
        abstract class NumberWatcher implements TextWatcher {

            abstract void onNumber(int value);

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Edits are ignored while bind runs and before any product has been bound.
                if (binding || product == null) return;
                try {
                    // Example: "12" stores 12 and "" stores 0, while "1.5" or a number beyond
                    // Integer.MAX_VALUE throws and leaves the stored value unchanged.
                    onNumber(s.toString().isEmpty() ? 0 : Integer.parseInt(s.toString()));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        }
    }
}
