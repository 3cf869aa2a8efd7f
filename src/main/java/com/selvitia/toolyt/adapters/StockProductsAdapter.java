/*
 * Shows products with name, description and an editable count, and records the count the user
 * enters on each product. Typing or the plus and minus buttons write the value through
 * setEnteredStock, and each text change also runs checkStockStatus. That method marks products
 * whose entered count differs from stock as selected and tells StockDetailsActivity whether to
 * show its submit menu. getSelectedProducts then returns the marked products, and tapping a row
 * whose product code status is 2 opens ProductCodePopUp for a result.
 */
package com.selvitia.toolyt.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.StockDetailsActivity;
import com.selvitia.toolyt.popups.ProductCodePopUp;
import com.selvitia.toolyt.realmDB.tables.ProductsRealm;
import com.selvitia.toolyt.utilities.Config;

import java.util.ArrayList;
import java.util.List;

public class StockProductsAdapter extends RecyclerView.Adapter<StockProductsAdapter.MyViewHolder> {
    /**
     * Scratch value shared by every row's watcher and buttons; each handler parses into it before
     * use, so it carries nothing between events.
     */
    int minteger = 0;
    private List<ProductsRealm> mProducts;
    private Context mContext;

    /**
     * The context must be an Activity for row taps that open the popup, because the tap handler
     * casts it to one.
     */
    public StockProductsAdapter(Context context, List<ProductsRealm> products) {
        this.mContext = context;
        this.mProducts = products;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.select_sub_store_name_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final ProductsRealm product = mProducts.get(position);
        holder.storeName.setText(product.getProductName());
        holder.address.setText(product.getDescription());
        // Drops this holder's last watcher, so the setTexts below do not write into its old product.
        holder.displayNumber.removeTextChangedListener(holder.watcher);
        holder.displayNumber.setText(String.valueOf(product.getStock()));
        // An unselected product starts each bind with its entered count equal to stock, which
        // drops stale entries; selected products keep what the user entered.
        if (!product.isSelected()) product.setEnteredStock(product.getStock());
        // Only product code status 2 together with quantity edit status 1 locks the count, hiding
        // the buttons and disabling the field. Every other case shows and enables them, and each
        // branch sets all three because holders are recycled.
        if (product.getProductCodeStatus() == 2) {
            if (product.getQuantityEditStatus() == 1) {
                holder.increaseInteger.setVisibility(View.GONE);
                holder.decreaseInteger.setVisibility(View.GONE);
                holder.displayNumber.setEnabled(false);
            } else {
                holder.increaseInteger.setVisibility(View.VISIBLE);
                holder.decreaseInteger.setVisibility(View.VISIBLE);
                holder.displayNumber.setEnabled(true);
            }
        } else {
            holder.increaseInteger.setVisibility(View.VISIBLE);
            holder.decreaseInteger.setVisibility(View.VISIBLE);
            holder.displayNumber.setEnabled(true);
        }
        // Example: stock 5 with entered 3 shows "3"; when the two are equal, the stock text set
        // above stays.
        if(product.getStock()!=product.getEnteredStock()){
            holder.displayNumber.setText(String.valueOf(product.getEnteredStock()));
        }
        // The new watcher is kept on the holder so the next bind of this holder can remove it.
        holder.displayNumber.addTextChangedListener(holder.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text, or text that does not parse as an int, leaves the entered count
                // unchanged.
                if (s != null && s.length() > 0) {
                    try {
                        minteger = Integer.parseInt(holder.displayNumber.getText().toString());
                    } catch (NumberFormatException e) {
                        return;
                    }

                    if (minteger < 0) {
                        // This setText re-enters the watcher with "0" before the outer call goes
                        // on; both passes store 0.
                        minteger = 0;
                        holder.displayNumber.setText(String.valueOf(minteger));
                    }
                    product.setEnteredStock(minteger);
                    checkStockStatus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        holder.increaseInteger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Button clicks end in setText, which fires the watcher, so checkStockStatus runs
                // for them too.
                if (!holder.displayNumber.getText().toString().trim().isEmpty()) {
                    try {
                        minteger = Integer.parseInt(holder.displayNumber.getText().toString());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    // Stops at Integer.MAX_VALUE instead of wrapping to a negative number.
                    if (minteger < Integer.MAX_VALUE)
                        minteger = minteger + 1;
                    product.setEnteredStock(minteger);
                    holder.displayNumber.setText(String.valueOf(minteger));
                } else {
                    // An empty field becomes "0", which the watcher then stores as the entered
                    // count.
                    holder.displayNumber.setText(String.valueOf(0));
                }
            }
        });

        holder.decreaseInteger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!holder.displayNumber.getText().toString().trim().isEmpty()) {
                    try {
                        minteger = Integer.parseInt(holder.displayNumber.getText().toString());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    // Floors at 0, so this button never makes the count negative.
                    if (minteger > 0)
                        minteger = minteger - 1;
                    product.setEnteredStock(minteger);
                    holder.displayNumber.setText(String.valueOf(minteger));
                } else {
                    holder.displayNumber.setText(String.valueOf(0));
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(product.getProductCodeStatus()==2){
                    Intent intent = new Intent(mContext, ProductCodePopUp.class);
                    intent.putExtra("id", product.getProductId());
                    intent.putExtra("isStock", true);
                    if(mContext instanceof StockDetailsActivity)
                        intent.putExtra(Config.TYPE,((StockDetailsActivity)mContext).statusType);
                    // The type extra is added only when the context is a StockDetailsActivity;
                    // request code 45 marks this popup's result for that activity.
                    intent.putExtra("customer_id", (long)(product.getCustomerId()));
                    ((Activity) mContext).startActivityForResult(intent, 45);
                }
            }
        });
    }

    /**
     * Scans every product, not just visible rows, and only when the context is a
     * StockDetailsActivity. It sets the selected flag but never clears it, so a product changed
     * back to its stock count stays selected. Example: stocks [5, 2] with entered [5, 3] marks the
     * second product and calls showSubmitMenu(true).
     */
    private void checkStockStatus() {
        if (mContext != null) {
            if (mContext instanceof StockDetailsActivity) {
                boolean isDifferentQuantityAdded = false;
                for (int i = 0; i < mProducts.size(); i++) {
                    if (mProducts.get(i).getStock() != mProducts.get(i).getEnteredStock()) {
                        isDifferentQuantityAdded = true;
                        mProducts.get(i).setSelected(true);
                    }
                }
                ((StockDetailsActivity) mContext).showSubmitMenu(isDifferentQuantityAdded);
            }
        }
    }

    /**
     * Returns a new list of the products marked selected, in adapter order; it is empty if none
     * are marked.
     */
    public List<ProductsRealm> getSelectedProducts() {
        List<ProductsRealm> list = new ArrayList<>();
        for (ProductsRealm productsRealm : mProducts) {
            if (productsRealm.isSelected())
                list.add(productsRealm);
        }

        return list;
    }

    @Override
    public int getItemCount() {
        return mProducts.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView storeName, address;
        public Button increaseInteger, decreaseInteger;
        /**
         * ButterKnife fills displayNumber in the constructor; the other views come from
         * findViewById.
         */
        @BindView(R.id.display)
        EditText displayNumber;
        /**
         * The watcher currently attached to displayNumber, null until the first bind.
         */
        TextWatcher watcher;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            storeName = view.findViewById(R.id.samsungName);
            address = view.findViewById(R.id.modelTextView);
            increaseInteger = view.findViewById(R.id.increment);
            decreaseInteger = view.findViewById(R.id.decrement);
        }

    }
}
