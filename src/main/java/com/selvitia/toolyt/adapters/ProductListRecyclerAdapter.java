/*
 * Shows products as checkable rows with editable price, quantity and discount fields, and writes
 * every edit straight back into the shared ProductsRealm objects rather than into a copy. The
 * constructor restores selection flags from a passed list, onBindViewHolder fills each row and
 * wires its listeners, and getSelectedProducts reads the flags back from the full list. Manual
 * selection is limited to products sharing the pricebook id recorded first in productPrices.
 * Products whose code status is 2 open ProductCodePopUp with request code 45, and the host
 * activity must forward that result to onActivityResult, which marks the product selected.
 */
package com.selvitia.toolyt.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.models.CustomFieldsModel;
import com.selvitia.toolyt.popups.ProductCodePopUp;
import com.selvitia.toolyt.realmDB.tables.ProductsRealm;
import com.selvitia.toolyt.utilities.Config;

import java.util.ArrayList;
import java.util.List;

public class ProductListRecyclerAdapter extends RecyclerView.Adapter<ProductListRecyclerAdapter.ProductView> {
    Context mContext;
    LayoutInflater mLayoutInflater;
    /**
     * Full product list; its objects carry the selection, price, quantity and discount state that
     * the rows edit.
     */
    List<ProductsRealm> mProducts;
    /**
     * Rows actually displayed; this is the same list object as mProducts until filter is given
     * non-empty text.
     */
    List<ProductsRealm> mFilterProducts;
    /**
     * Replaced by a fresh list on every getSelectedProducts call, so the list passed to the
     * constructor is not kept once that runs.
     */
    List<ProductsRealm> mSelectedProducts;
    List<CustomFieldsModel> customFields;
    LinearLayout.LayoutParams params;
    LinearLayout.LayoutParams params1;
    int currentPosition = -1;
    /**
     * Pricebook ids of selected products. Only element 0 is compared when selecting, so entries
     * appended again on rebinding do not change the check.
     */
    ArrayList<String> productPrices;
    /**
     * A value of 2 enables price editing and the price edit button; any other value locks the
     * price field.
     */
    int productPriceStatus;

    public ProductListRecyclerAdapter(List<ProductsRealm> mProducts, Context mContext, List<ProductsRealm> mSelectedProducts, int productPriceStatus) {
        this.params = new
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        // A null selection is treated as an empty one, so the loop below only clears flags.
        if (mSelectedProducts == null) {
            mSelectedProducts = new ArrayList<>();
        }
        // Every product's flag is reset first, so only matches found in the selection end up
        // selected.
        for (ProductsRealm mProduct : mProducts) {
            mProduct.setSelected(false);
            if (mSelectedProducts.size() > 0)
                for (ProductsRealm mSelectedProduct : mSelectedProducts) {
                    // Ids must match. A product with subProductId 0 then matches regardless of sub
                    // id; otherwise the sub ids must also match. For example, id 5 with sub 0
                    // matches any selected id 5, while id 5 with sub 3 matches only id 5 with sub
                    // 3.
                    if (mProduct.getId() == mSelectedProduct.getId()) {
                        if (mProduct.getSubProductId() == 0) {
                            mProduct.setSelected(true);
                        } else if (mProduct.getSubProductId() != 0 && mProduct.getSubProductId() == mSelectedProduct.getSubProductId()) {
                            mProduct.setSelected(true);
                        }
                    }
                }
        }
        this.productPriceStatus = productPriceStatus;
        this.mProducts = mProducts;
        this.mFilterProducts = mProducts;
        this.mContext = mContext;
        mLayoutInflater = LayoutInflater.from(mContext);
        this.mSelectedProducts = mSelectedProducts;
        productPrices = new ArrayList<>();
    }

    @NonNull
    @Override
    public ProductView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.product_list_item, null);
        return new ProductView(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final ProductView holder, @SuppressLint("RecyclerView") int position) {
        final ProductsRealm product = mFilterProducts.get(position);
        // A recycled holder still carries watchers bound to its previous product. Detaching them
        // before the setText calls below stops that old product being overwritten with this row's
        // values. New watchers are attached only after the fields are filled.
        holder.productPrice.removeTextChangedListener(holder.priceWatcher);
        holder.discount.removeTextChangedListener(holder.discountWatcher);
        holder.quantity.removeTextChangedListener(holder.quantityWatcher);

        if (productPriceStatus == 2) {
            holder.productPrice.setEnabled(true);
            holder.priceEdit.setVisibility(View.VISIBLE);
        } else {
            holder.productPrice.setEnabled(false);
            holder.priceEdit.setVisibility(View.GONE);
        }

        holder.productCurrency.setText(String.format("%s", product.getCompanyCurrencySymbol()));
        holder.productName.setText(product.getProductName());
        holder.productPrice.setText(String.format("%s", product.getPrice()));
        holder.productDetails.setText(Html.fromHtml(product.getDescription()));
        // Quantity is shown when quantityStatus is non-zero, and an unselected row shows it blank.
        if (product.getQuantityStatus() != 0) {
            holder.quantity.setVisibility(View.VISIBLE);
            holder.quantity.setText(product.isSelected() ? String.valueOf(product.getQuantity()) : "");
        } else {
            holder.quantity.setVisibility(View.GONE);
            holder.quantity.setText("");
        }

        // The discount field is shown only for discountStatus 1.
        if (product.getDiscountStatus() == 1) {
            holder.discount.setVisibility(View.VISIBLE);
            holder.discount.setText(product.isSelected() ? String.valueOf(product.getSelectedDiscount()) : "");
        } else {
            holder.discount.setVisibility(View.GONE);
            holder.discount.setText("");
        }

        holder.priceEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (productPriceStatus == 2) {
                    holder.productPrice.setEnabled(true);
                    holder.productPrice.requestFocus();
                    showSoftKeyboard(holder.productPrice);
                }
            }
        });

        holder.productPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Puts the cursor just before the decimal point. For "12.50", split gives "12", so
                // the selection lands at index 2.
                if (hasFocus) {
                    if (holder.productPrice.getText().length() > 0) {
                        String price = holder.productPrice.getText().toString().trim();
                        String[] words = price.split("\\.");
                        price = words[0];
                        holder.productPrice.setSelection(price.length());
                    }
                }
            }
        });

        holder.productPrice.addTextChangedListener(holder.priceWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Blank, a single space or "." resets the price to 0 and writes "0.0", as does any
                // text that fails to parse. That setText re-enters this watcher with "0.0", which
                // parses to 0 and stops there.
                if (s != null) {
                    try {
                        if (!s.toString().isEmpty() && !s.toString().equals(" ") && !s.toString().equals("") && !s.toString().equals(".")) {
                            product.setPrice(Float.parseFloat(s.toString()));
                        } else {
                            product.setPrice(0);
                            holder.productPrice.setText("0.0");
                        }
                    } catch (Exception e) {
                        product.setPrice(0);
                        holder.productPrice.setText("0.0");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Binding a selected row appends its pricebook id. Selections restored by the constructor
        // or by onActivityResult therefore seed the pricebook check once they are displayed.
        if (product.isSelected()) {
            holder.productCheck.setChecked(true);
            productPrices.add(product.getPricebookId());
        } else
            holder.productCheck.setChecked(false);

        holder.productCheck.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {
                // Deselecting removes one occurrence of the pricebook id and clears the list once
                // no product in the full list is selected. A visible quantity is blanked and set
                // to 0, while a hidden quantity is kept at no less than 1.
                if (product.isSelected()) {
                    product.setSelected(false);
                    holder.productCheck.setChecked(false);
                    if (productPrices.size() !=0) productPrices.remove(product.getPricebookId());
                    if (getSelectedProducts().isEmpty()) productPrices.clear();
                    if (holder.quantity.getVisibility() == View.VISIBLE) {
                        holder.quantity.setText("");
                        product.setQuantity(0);
                    } else if (product.getQuantity() == 0) {
                        product.setQuantity(1);
                    }
                } else {
                    // Products needing codes are not toggled here; the popup result, delivered
                    // through onActivityResult, sets the selection.
                    if (product.getProductCodeStatus() == 2) {
                        Intent intent = new Intent(mContext, ProductCodePopUp.class);
                        intent.putExtra("id", product.getProductId());
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intent.putExtra("customer_id", (long) product.getCustomerId());
                        ((Activity) mContext).startActivityForResult(intent, 45);
                    } else if (productPrices.size() > 0) {
                        if (productPrices.get(0).equals(product.getPricebookId())) {
                            productPrices.add(product.getPricebookId());
                            product.setSelected(true);
                            holder.productCheck.setChecked(true);
                            // A blank or "0" quantity defaults to 1 when the product is checked.
                            if (holder.quantity.getVisibility() == View.VISIBLE) {
                                String qty = holder.quantity.getText().toString().trim();
                                if (qty.equals("") || qty.equals("0")) {
                                    holder.quantity.setText("1");
                                    product.setQuantity(1);
                                }
                            } else if (product.getQuantity() == 0) {
                                product.setQuantity(1);
                            }
                        } else {
                            Toast.makeText(mContext, mContext.getString(R.string.select_product_from_same_pricebook), Toast.LENGTH_SHORT).show();
                            product.setSelected(false);
                            holder.productCheck.setChecked(false);
                            if (holder.quantity.getVisibility() == View.VISIBLE) {
                                holder.quantity.setText("");
                                product.setQuantity(0);
                            } else if (product.getQuantity() == 0) {
                                product.setQuantity(1);
                            }
                        }
                    } else {
                        // With no pricebook recorded, any already selected visible product blocks
                        // this one. Otherwise this product's pricebook becomes the first entry.
                        for (int i = 0; i < mFilterProducts.size(); i++) {
                            if (mFilterProducts.get(i).isSelected()) {
                                Toast.makeText(mContext, mContext.getString(R.string.select_product_from_same_pricebook), Toast.LENGTH_SHORT).show();
                                product.setSelected(false);
                                holder.productCheck.setChecked(false);
                                if (holder.quantity.getVisibility() == View.VISIBLE) {
                                    holder.quantity.setText("");
                                    product.setQuantity(0);
                                } else if (product.getQuantity() == 0) {
                                    product.setQuantity(1);
                                }
                                return;
                            }
                        }
                        productPrices.add(product.getPricebookId());
                        product.setSelected(true);
                        holder.productCheck.setChecked(true);
                        if (holder.quantity.getVisibility() == View.VISIBLE) {
                            String qty = holder.quantity.getText().toString().trim();
                            if (qty.equals("") || qty.equals("0")) {
                                holder.quantity.setText("1");
                                product.setQuantity(1);
                            }
                        } else if (product.getQuantity() == 0) {
                            product.setQuantity(1);
                        }
                    }
                }
            }
        });

        holder.discount.addTextChangedListener(holder.discountWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // An empty discount is stored as 0; other text is parsed as an integer.
                if (s != null) {
                    if (s.toString().isEmpty()) {
                        product.setSelectedDiscount(0);
                    } else {
                        product.setSelectedDiscount(Integer.parseInt(s.toString()));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        holder.quantity.addTextChangedListener(holder.quantityWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Blank text sets quantity 1 but leaves the field blank. "0" sets 1 and rewrites
                // the field, which re-runs this watcher with "1".
                String qty = s.toString().trim();
                if (qty != null) {
                    if (qty.isEmpty()) {
                        product.setQuantity(1);
                    } else if (qty.equals("0")) {
                        product.setQuantity(1);
                        holder.quantity.setText("1");
                    } else {
                        product.setQuantity(Long.parseLong(qty));
                    }
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row also opens the code popup, adding isStock false and
                // is_from_customer true, which the checkbox path does not send.
                if (product.getProductCodeStatus() == 2) {
                    Intent intent = new Intent(mContext, ProductCodePopUp.class);
                    intent.putExtra("id", product.getProductId());
                    intent.putExtra("isStock", false);
                    intent.putExtra("is_from_customer", true);
                    intent.putExtra("customer_id", (long) product.getCustomerId());
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    ((Activity) mContext).startActivityForResult(intent, 45);
                }
            }
        });

        // A non-empty icon name is appended to Config.PRODUCT_IMAGE_URL, with the default icon
        // used as placeholder and on error.
        if (!product.getProductIcon().isEmpty()) {
            Glide.with(mContext.getApplicationContext())
                    .load(Config.PRODUCT_IMAGE_URL + product.getProductIcon())
                    .apply(new RequestOptions().placeholder(R.drawable.default_icon)
                            .error(R.drawable.default_icon))
                    .into(holder.productImage);
        } else {
            // Clearing cancels any earlier Glide load on this recycled view, so a late image
            // cannot replace the default icon.
            Glide.with(mContext.getApplicationContext()).clear(holder.productImage);
            holder.productImage.setImageResource(R.drawable.default_icon);
        }
    }

    /**
     * Neither requestCode nor resultCode is checked, and a null intent is ignored. Products are
     * matched on getProductId, not getId, and a missing quantity extra gives 0. Every match is
     * updated and selected without the pricebook check.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data == null)
            return;

        String selected_codes = data.getStringExtra(ProductCodePopUp.SELECTED_CODES);
        int quantity = data.getIntExtra(ProductCodePopUp.QUANTITY, 0);
        int item_id = data.getIntExtra("id", 0);

        for (int i = 0; i < mProducts.size(); i++) {
            if (mProducts.get(i).getProductId() == item_id) {
                mProducts.get(i).setQuantity(quantity);
                mProducts.get(i).setSelectedCodes(selected_codes);
                mProducts.get(i).setSelected(true);
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public long getItemId(int position) {
        // Returns the record id from the visible list, so it follows the filter.
        return mFilterProducts.get(position).getId();
    }

    @Override
    public int getItemCount() {
        return mFilterProducts.size();
    }

    /**
     * Scans the full list rather than the filtered one, so selected rows hidden by a search still
     * count.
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

    public void filter(String searchText) {
        // An empty search restores the full list. Otherwise the match is a case-insensitive
        // substring test on the name, so "pen" keeps "Blue Pen".
        if (searchText.isEmpty()) {
            mFilterProducts = mProducts;
        } else {
            List<ProductsRealm> filterList = new ArrayList<>();
            for (ProductsRealm product : mProducts) {
                if (product.getProductName().toLowerCase().contains(searchText.toLowerCase())) {
                    filterList.add(product);
                }
            }
            mFilterProducts = filterList;
        }
        // Redraws every row; each selected row appends its pricebook id again while binding.
        notifyDataSetChanged();
    }

    /**
     * Row views plus the watchers currently attached, kept so onBindViewHolder can detach them
     * before reusing the row.
     */
    class ProductView extends RecyclerView.ViewHolder {
        TextView productName;
        EditText productPrice;
        TextView productCurrency;
        ImageButton priceEdit;
        TextView productDetails;
        ImageView productImage;
        NestedScrollView scrollView;
        CheckBox productCheck;
        EditText quantity;
        EditText discount;
        TextWatcher priceWatcher, discountWatcher, quantityWatcher;

        public ProductView(View itemView) {
            super(itemView);
            productName = itemView.findViewById(R.id.productText);
            productPrice = itemView.findViewById(R.id.product_price);
            productCurrency = itemView.findViewById(R.id.product_currency);
            priceEdit = itemView.findViewById(R.id.product_price_edit);
            productDetails = itemView.findViewById(R.id.product_details);
            productImage = itemView.findViewById(R.id.productimage);
            productCheck = itemView.findViewById(R.id.product_check);
            quantity = itemView.findViewById(R.id.quantity);
            discount = itemView.findViewById(R.id.discount);
            scrollView = itemView.findViewById(R.id.scrollView);
        }
    }

    public void showSoftKeyboard(View view) {
        // The keyboard is requested only when the view actually takes focus, and SHOW_IMPLICIT
        // leaves the input method free to decline.
        if (view.requestFocus()) {
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
