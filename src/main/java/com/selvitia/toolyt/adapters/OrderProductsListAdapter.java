/*
 * Shows the products of an order in a RecyclerView and keeps each ProductsRealm row object in step
 * with what the user checks and types. The constructor copies quantity and stock from an earlier
 * selection onto matching products and marks them selected. A match needs both product id and
 * sub-product id to be equal. Binding repeats that copy for selected rows. A checkbox listener and
 * three text watchers write edits straight into the product objects, and getSelectedProducts
 * gathers the selected ones. Products with code status 2 are not selected by the checkbox itself:
 * it opens ProductCodePopUp with request code 45. The host activity must then pass the result to
 * onActivityResult here.
 */
package com.selvitia.toolyt.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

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

public class OrderProductsListAdapter extends RecyclerView.Adapter<OrderProductsListAdapter.ProductView> {

    List<ProductsRealm> mProducts;
    Context mContext;
    List<ProductsRealm> mSelectedProducts;
    LayoutInflater mLayoutInflater;
    /**
     * When true, every row created is handed to Config.disable.
     */
    boolean isDisabled = false;
    String mCurrencySymbol;
    /**
     * Three fixed unit labels, shown through one ArrayAdapter that all rows share.
     */
    List<String> spinner_items = new ArrayList<>();

    List<CustomFieldsModel> customFields;
    ArrayAdapter<String> spinnerAdapter;



    public OrderProductsListAdapter(List<ProductsRealm> products, Context context, List<ProductsRealm> mSelectedProducts,boolean isDisabled,String currencySymbol) {
        // Products are changed in place, so the caller's objects carry the merged values too.
        // Every product is checked against every earlier selection, so the work grows with the
        // product of both list sizes.
        for(ProductsRealm product : products) {

            if (mSelectedProducts != null) {
                for (ProductsRealm selectedProduct : mSelectedProducts) {
                    if (product.getProductId() == selectedProduct.getProductId() && product.getSubProductId() ==selectedProduct.getSubProductId()) {
                        product.setQuantity(selectedProduct.getQuantity());
                        product.setStock(selectedProduct.getStock());
                        product.setSelected(true);
                    }
                }
            }
        }

        this.mProducts = products;
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(context);
        // Kept by reference until getSelectedProducts replaces it with a fresh list.
        this.mSelectedProducts = mSelectedProducts;
        this.isDisabled = isDisabled;
        this.mCurrencySymbol = currencySymbol;

        spinner_items.add("Box");
        spinner_items.add("Cases");
        spinner_items.add("Units");

        spinnerAdapter = new ArrayAdapter<String>(mContext,android.R.layout.simple_spinner_item,spinner_items);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

    }
    /**
     * Same as the main constructor with isDisabled false.
     */
    public OrderProductsListAdapter(List<ProductsRealm> products, Context context, List<ProductsRealm> mSelectedProducts,String mCurrencySymbol) {
        this(products,context,mSelectedProducts,false,mCurrencySymbol);
    }

    /**
     * data is read without a null check, so only a non-null result may be passed in. requestCode
     * and resultCode are not read. The "id" extra holds a product id, not a list position. Every
     * product with that id is updated, whatever its sub-product id. Missing extras give quantity 0
     * and id 0.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data){

        String codes = data.getStringExtra(ProductCodePopUp.SELECTED_CODES);
        int quantity = data.getIntExtra(ProductCodePopUp.QUANTITY,0);
        int position = data.getIntExtra("id",0);
        for(int i = 0; i < mProducts.size(); i++){
            if(mProducts.get(i).getProductId() == position){
                mProducts.get(i).setQuantity(quantity);
                mProducts.get(i).setSelectedCodes(codes);
                mProducts.get(i).setSelected(true);
                // Runs once for each match, redrawing every row each time.
                notifyDataSetChanged();
            }
        }
    }


    @Override
    public ProductView onCreateViewHolder(ViewGroup viewGroup, int i) {

        // Inflated against the parent without attaching, so the item root's layout params apply.
        View itemView = mLayoutInflater.inflate(R.layout.new_order_product_list_item, viewGroup, false);

        if(isDisabled){
            // The cast needs the item layout's root to be a ViewGroup.
            Config.disable((ViewGroup) itemView);
        }

        return new ProductView(itemView);
    }


    @Override
    public void onBindViewHolder(final ProductView holder, final int position) {

        final ProductsRealm product = mProducts.get(position);
        holder.productName.setText(product.getProductName());
        // Html.fromHtml lets the symbol be given as an HTML entity. The formatted text is the
        // decoded symbol, one space, then the price.
        holder.productPrice.setText(String.format("%s %s",Html.fromHtml(mCurrencySymbol),product.getPrice()));

        holder.productPrice.setEnabled(false);
        holder.productPrice.setClickable(false);
        // The free-quantity field shows only for status 1, and the stock field only for stock
        // status 2.
        if(product.getFreeQuantityStatus() == 1){
            holder.freeQuantity.setVisibility(View.VISIBLE);
        }else{
            holder.freeQuantity.setVisibility(View.GONE);
        }
        if(product.getStockStatus() == 2){
            holder.stock.setVisibility(View.VISIBLE);
        }else{
            holder.stock.setVisibility(View.GONE);
        }

        // A null or empty description hides the details view. Any other description is shown
        // rendered as HTML.
        if(product.getDescription() != null) {
            if (product.getDescription().isEmpty()) {
                holder.productDetails.setVisibility(View.GONE);
            } else {
                holder.productDetails.setVisibility(View.VISIBLE);
                holder.productDetails.setText(Html.fromHtml(product.getDescription()));
            }
        }else{
            holder.productDetails.setVisibility(View.GONE);
        }

        // For code status 2 the quantity is set from the ProductCodePopUp result, so typing into
        // the field is turned off.
        if(product.getProductCodeStatus() == 2){
            holder.quantity.setEnabled(false);
        }else{
            holder.quantity.setEnabled(true);
        }

        // The old watchers still point at the product this holder showed before. They are removed
        // before setText so that filling a recycled row does not write its text into that earlier
        // product. The checkbox listener is cleared below for the same reason.
        holder.stock.removeTextChangedListener(holder.stockWatcher);
        holder.freeQuantity.removeTextChangedListener(holder.freeQuantityWatcher);
        holder.quantity.removeTextChangedListener(holder.quantityWatcher);
        // Zero shows as an empty field. For example, quantity 0 gives "" and quantity 3 gives "3".
        holder.quantity.setText(product.getQuantity() != 0 ? String.valueOf(product.getQuantity()) : "");
        holder.stock.setText(product.getStock() != 0 ? String.valueOf(product.getStock()) : "");
        holder.spinner.setAdapter(spinnerAdapter);

        holder.productCheck.setOnCheckedChangeListener(null);
        if (product.isSelected()) {
            holder.productCheck.setChecked(true);

            // On each bind, the matching earlier selection overwrites the row's text and the
            // product's quantity, free quantity and stock. Unlike the lines above, a zero here
            // shows as "0".
            if (mSelectedProducts != null) {
                for (ProductsRealm selectedProduct : mSelectedProducts) {
                    if (product.getProductId() == selectedProduct.getProductId() &&
                            product.getSubProductId() ==selectedProduct.getSubProductId()) {
                        holder.quantity.setText(String.valueOf(selectedProduct.getQuantity()));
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

        // Attached only after setChecked, so restoring the saved state does not fire it.
        holder.productCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if(isChecked){
                    // Checking a code-status-2 product leaves it unselected until onActivityResult
                    // handles the popup's result. The cast needs mContext to be an Activity.
                    if(product.getProductCodeStatus() == 2){
                        Intent intent = new Intent(mContext, ProductCodePopUp.class);
                        intent.putExtra("id",product.getProductId());
                        intent.putExtra("customer_id",(long)product.getCustomerId());
                        ((Activity)mContext).startActivityForResult(intent,45);

                    }else{
                        product.setSelected(true);
                    }

                }else{
                    product.setSelected(false);
                }

            }
        });

        // Each watcher is kept on the holder so the next bind can remove it. Empty text stores 0.
        // Text that Integer.parseInt cannot read as an int, such as a value beyond the int range,
        // makes it throw NumberFormatException.
        holder.stock.addTextChangedListener(holder.stockWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if(s != null){
                    if(s.toString().isEmpty()){
                        product.setStock(0);
                    }else {
                        product.setStock(Integer.parseInt(s.toString()));
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Same pattern as the stock watcher, writing to free quantity.
        holder.freeQuantity.addTextChangedListener(holder.freeQuantityWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if(s != null){
                    if(s.toString().isEmpty()){
                        product.setFreeQuantity(0);
                    }else {
                        product.setFreeQuantity(Integer.parseInt(s.toString()));
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Same pattern, writing to quantity.
        holder.quantity.addTextChangedListener(holder.quantityWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if(s != null){
                    if(s.toString().isEmpty()){
                        product.setQuantity(0L);
                    }else {
                        product.setQuantity(Integer.parseInt(s.toString()));
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The icon name is appended to the base URL. The placeholder shows while loading and on
        // error. An empty name shows the placeholder.
        if (!mProducts.get(position).getProductIcon().isEmpty())
            Glide.with(mContext.getApplicationContext())
                    .load(Config.PRODUCT_IMAGE_URL + mProducts.get(position).getProductIcon())
                    .apply(new RequestOptions().placeholder(R.drawable.default_icon)
                            .error(R.drawable.default_icon))
                    .into(holder.productImage);
        else {
            // Clearing cancels any load still pending for this holder's previous row, so that
            // image cannot land over the placeholder.
            Glide.with(mContext.getApplicationContext()).clear(holder.productImage);
            holder.productImage.setImageResource(R.drawable.default_icon);
        }

    }

    @Override
    public long getItemId(int position) {
        // RecyclerView uses these ids only when stable ids are turned on.
        return mProducts.get(position).getId();
    }

    @Override
    public int getItemCount() {
        return mProducts.size();
    }

    /**
     * Builds a new list of every product whose selected flag is set, in adapter order. It also
     * stores that list in mSelectedProducts, so later binds copy values from these same objects.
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
     * Looks up each row's views once when the holder is created. The three watcher fields hold
     * whatever onBindViewHolder last attached.
     */
    class ProductView extends RecyclerView.ViewHolder {

        TextView productName;
        TextView productPrice;
        ImageView productImage;
        CheckBox productCheck;
        EditText quantity;
        TextView productDetails;
        EditText stock;
        EditText freeQuantity;
        NestedScrollView scrollView;
        LinearLayout customFieldsLayout;
        Spinner spinner;
        TextWatcher stockWatcher, freeQuantityWatcher, quantityWatcher;


        public ProductView(View itemView) {
            super(itemView);

            productName = itemView.findViewById(R.id.productText);
            productPrice = itemView.findViewById(R.id.product_price);
            productDetails = itemView.findViewById(R.id.product_details);
            productImage = itemView.findViewById(R.id.productimage);
            productCheck = itemView.findViewById(R.id.product_check);
            quantity = itemView.findViewById(R.id.quantity);
            freeQuantity = itemView.findViewById(R.id.free_quantity);
            stock = itemView.findViewById(R.id.stock);
            scrollView = itemView.findViewById(R.id.scrollView);

            spinner = itemView.findViewById(R.id.spinner_select);
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

        }

    }
}
