/*
 * Shows a list of products for an order, each row with a checkbox and editable quantity, stock and
 * free-quantity fields, and keeps those edits in the ProductsRealm objects of mProducts. The
 * constructor marks products already chosen by matching productId and subProductId against the
 * selected list. onBindViewHolder fills each row, copies values from a matching selected entry,
 * and attaches listeners that write edits straight back into that row's product.
 * getSelectedProducts later collects the checked products, and onActivityResult applies a result
 * from the product-code popup.
 */
package com.selvitia.toolyt.adapters;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.popups.ProductCodePopUp;
import com.selvitia.toolyt.realmDB.tables.ProductsRealm;
import com.selvitia.toolyt.utilities.Config;

import java.util.ArrayList;
import java.util.List;

public class OrderProductsSelectedAdapter extends RecyclerView.Adapter<OrderProductsSelectedAdapter.ProductView> {

    List<ProductsRealm> mProducts;
    Context mContext;
    LayoutInflater mLayoutInflater;
    List<ProductsRealm> mSelectedProducts;
    String mCurrencySymbol;
    /**
     * Read only when a row is created, so changing it affects new rows and not ones already made.
     */
    boolean isDisabled = false;

    /**
     * A product is marked selected when some entry in selectedProducts has the same productId and
     * subProductId. Nothing is unselected here, and a null selectedProducts leaves all flags as
     * they were.
     */
    public OrderProductsSelectedAdapter(Context context, List<ProductsRealm> products,
                                        List<ProductsRealm> selectedProducts, String currencySymbol) {
        for (ProductsRealm product : products) {
            if (selectedProducts != null) {
                for (ProductsRealm selectedProduct : selectedProducts) {
                    if (product.getProductId() == selectedProduct.getProductId() &&
                            product.getSubProductId() == selectedProduct.getSubProductId()) {
                        product.setSelected(true);
                    }
                }
            }
        }
        mProducts = products;
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        mSelectedProducts = selectedProducts;
        mCurrencySymbol = currencySymbol;
    }

    /**
     * Matches on productId only, so every product with that id, whatever its subProductId, gets
     * the popup's quantity and selected codes and is checked, and the list is refreshed once per
     * match. The quantity and id extras default to 0 when absent, and requestCode and resultCode
     * are not read.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        String selectedCodes = data.getStringExtra(ProductCodePopUp.SELECTED_CODES);
        int qut = data.getIntExtra(ProductCodePopUp.QUANTITY, 0);
        int prodId = data.getIntExtra("id", 0);
        for (int i = 0; i < mProducts.size(); i++) {
            if (mProducts.get(i).getProductId() == prodId) {
                mProducts.get(i).setQuantity(qut);
                mProducts.get(i).setSelectedCodes(selectedCodes);
                mProducts.get(i).setSelected(true);
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Sets each product's quantity to its pending quantity and checks it, but does not notify the
     * adapter, so rows on screen show the change only after they are rebound.
     */
    public void setAllSelected() {
        for (int i = 0; i < mProducts.size(); i++) {
            mProducts.get(i).setSelected(true);
            mProducts.get(i).setQuantity(mProducts.get(i).getPendingQuantity());
        }
    }

    @Override
    public ProductView onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the item root's layout params are
        // resolved against the RecyclerView.
        View view = mLayoutInflater.inflate(R.layout.new_order_product_list_item, parent, false);
        // Config.disable is applied to the whole row once, at creation, so a recycled row keeps
        // whatever state it was created with.
        if (isDisabled) {
            Config.disable((ViewGroup) view);
        }

        return new ProductView(view);
    }

    @Override
    public void onBindViewHolder(final ProductView holder, int position) {
        final ProductsRealm product = mProducts.get(position);
        // The watchers from the previous bind still point at the previous product, so they are
        // detached before any setText below; otherwise filling this row would write its values
        // into that other product.
        holder.stock.removeTextChangedListener(holder.stockWatcher);
        holder.freeQuantity.removeTextChangedListener(holder.freeQuantityWatcher);
        holder.quantity.removeTextChangedListener(holder.quantityWatcher);
        holder.productName.setText(product.getProductName());
        // The symbol goes through Html.fromHtml so an HTML entity shows as its character, and then
        // sits before the price with one space.
        holder.productPrice.setText(String.format("%s %s",
                Html.fromHtml(mCurrencySymbol),
                product.getPrice()));

        if (product.getFreeQuantityStatus() == 1)
            holder.freeQuantity.setVisibility(View.VISIBLE);
        else
            holder.freeQuantity.setVisibility(View.GONE);

        if (product.getStockStatus() == 2)
            holder.stock.setVisibility(View.VISIBLE);
        else
            holder.stock.setVisibility(View.GONE);

        // A null or empty description hides the details. A non-empty one sets the text and
        // shows the details.
        if (product.getDescription() != null) {
            if (product.getDescription().isEmpty()) {
                holder.productDetails.setVisibility(View.GONE);
            } else {
                holder.productDetails.setText(Html.fromHtml(product.getDescription()));
                holder.productDetails.setVisibility(View.VISIBLE);
            }
        } else {
            holder.productDetails.setVisibility(View.GONE);
        }
        // Quantity starts at the pending quantity, and a stock of 0 shows an empty field rather
        // than "0".
        holder.quantity.setText(String.valueOf(product.getPendingQuantity()));
        holder.stock.setText(product.getStock() != 0 ? String.valueOf(product.getStock()) : "");
        // The listener is cleared before setChecked so the recycled row's old listener cannot flip
        // the selected flag of the product it was last bound to.
        holder.productCheck.setOnCheckedChangeListener(null);
        if (product.isSelected()) {
            holder.productCheck.setChecked(true);
            // For a checked product with a matching selected entry, the quantity field shows that
            // entry's quantity when productCodeStatus is 2 and its available quantity otherwise.
            // The product then takes the entry's quantity, free quantity and stock. After
            // getSelectedProducts has run, the matching entry is this same product object unless
            // ids repeat, so these copies leave its values unchanged.
            if (mSelectedProducts != null) {
                for (ProductsRealm selectedProduct : mSelectedProducts) {
                    if (product.getProductId() == selectedProduct.getProductId() &&
                            product.getSubProductId() == selectedProduct.getSubProductId()) {
                        if (product.getProductCodeStatus() == 2)
                            holder.quantity.setText(String.valueOf(selectedProduct.getQuantity()));
                        else
                            holder.quantity.setText(String.valueOf(selectedProduct.getAvailableQuantity()));

                        holder.stock.setText(String.valueOf(selectedProduct.getStock()));
                        product.setQuantity(selectedProduct.getQuantity());
                        product.setFreeQuantity(selectedProduct.getFreeQuantity());
                        product.setStock(selectedProduct.getStock());
                    }
                }
            }
        } else {
            holder.productCheck.setChecked(false);
        }


        holder.productCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b)
                    product.setSelected(true);
                else
                    product.setSelected(false);
            }
        });
        // Stock is written to the product on each keystroke. Empty text stores 0, and
        // Integer.parseInt throws NumberFormatException on text that is not a whole number within
        // int range.
        holder.stock.addTextChangedListener(holder.stockWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence != null) {
                    if (charSequence.toString().isEmpty())
                        product.setStock(0);
                    else
                        product.setStock(Integer.parseInt(charSequence.toString()));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Free quantity follows the same rule as stock: empty text means 0, and anything else is
        // the parsed number.
        holder.freeQuantity.addTextChangedListener(holder.freeQuantityWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence != null) {
                    if (charSequence.toString().isEmpty())
                        product.setFreeQuantity(0);
                    else
                        product.setFreeQuantity(Integer.parseInt(charSequence.toString()));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        holder.quantity.addTextChangedListener(holder.quantityWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Quantity is capped at the pending quantity. With pending 5, typing 8 stores 5
                // and rewrites the field to "5"; that setText re-enters this watcher with "5",
                // which passes the check and stores 5 again.
                if (charSequence != null) {
                    if (charSequence.toString().isEmpty())
                        product.setQuantity(0);
                    else {
                        if (product.getPendingQuantity() < Integer.parseInt(charSequence.toString())) {
                            product.setQuantity(product.getPendingQuantity());
                            holder.quantity.setText(String.valueOf(product.getPendingQuantity()));
                        } else
                            product.setQuantity(Integer.parseInt(charSequence.toString()));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // getProductIcon must be non-null. An empty name clears the image. Otherwise the name is
        // appended to Config.PRODUCT_IMAGE_URL, and default_icon shows while loading and on error.
        if (!mProducts.get(position).getProductIcon().isEmpty()) {
            // Loading with the application context ties the request to the app's lifetime rather
            // than to an activity.
            Glide.with(mContext.getApplicationContext())
                    .load(Config.PRODUCT_IMAGE_URL + mProducts.get(position).getProductIcon())
                    .apply(
                            new RequestOptions().placeholder(R.drawable.default_icon)
                                    .error(R.drawable.default_icon))
                    .into(holder.productImage);
        } else {
            // Clearing cancels any load still pending for this recycled ImageView, so a previous
            // product's image cannot arrive after this bind.
            Glide.with(mContext.getApplicationContext()).clear(holder.productImage);
        }
    }

    @Override
    public long getItemId(int position) {
        // Uses the product's database id, which RecyclerView relies on only when stable ids are
        // turned on.
        return mProducts.get(position).getId();
    }

    @Override
    public int getItemCount() {
        return mProducts.size();
    }

    /**
     * Replaces mSelectedProducts with a new list of the currently checked products in list order
     * and returns that same list; with nothing checked it is empty. Later binds then match against
     * these objects.
     */
    public List<ProductsRealm> getSelectedProducts() {
        mSelectedProducts = new ArrayList<>();
        for (ProductsRealm product : mProducts) {
            if (product.isSelected()) {
                mSelectedProducts.add(product);
            }
        }
        return mSelectedProducts;
    }

    /**
     * The three watcher fields hold the listeners added by the last bind, so the next bind can
     * remove exactly those.
     */
    class ProductView extends RecyclerView.ViewHolder {

        @BindView(R.id.productText)
        TextView productName;
        @BindView(R.id.product_details)
        TextView productDetails;
        @BindView(R.id.product_price)
        TextView productPrice;
        @BindView(R.id.productimage)
        ImageView productImage;
        @BindView(R.id.product_check)
        CheckBox productCheck;
        @BindView(R.id.quantity)
        EditText quantity;
        @BindView(R.id.stock)
        EditText stock;
        @BindView(R.id.free_quantity)
        EditText freeQuantity;
        TextWatcher stockWatcher;
        TextWatcher freeQuantityWatcher;
        TextWatcher quantityWatcher;

        public ProductView(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
