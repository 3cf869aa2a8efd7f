/*
 * Lists chosen ProductsRealm items in a ListView, showing the name, quantity and product icon with
 * a close button on each row. Closing a row removes its product from BaseActivity.selectedProducts
 * and FormTabFragment.mSelectedProducts, calls the optional onRemoveClickListener, then redraws
 * the list. A position equal to the list size is drawn as an empty row with its texts hidden and
 * no close action.
 */
package com.selvitia.toolyt.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.BaseActivity;
import com.selvitia.toolyt.fragments.FormTabFragment;
import com.selvitia.toolyt.realmDB.tables.ProductsRealm;
import com.selvitia.toolyt.utilities.Config;

import java.util.ArrayList;
import java.util.List;

public class SelectedProductListAdapter extends BaseAdapter {

    Context mContext;
    /**
     * The initial empty list is replaced by the caller's list in both constructors.
     */
    List<ProductsRealm> mProducts = new ArrayList<>();
    LayoutInflater mLayoutInflater;
    /**
     * Stays null with the two-argument constructor, and removal checks for null before calling it.
     */
    public onRemoveClickListener clickListener;

    public SelectedProductListAdapter(List<ProductsRealm> mProducts, Context mContext)
    {
        this.mProducts = mProducts;
        this.mContext = mContext;
        this.mLayoutInflater = LayoutInflater.from(mContext);
    }

    public SelectedProductListAdapter(List<ProductsRealm> mProducts, Context mContext, onRemoveClickListener clickListener){
        this.mProducts = mProducts;
        this.mContext = mContext;
        this.mLayoutInflater = LayoutInflater.from(mContext);
        this.clickListener = clickListener;
    }

    @Override
    public int getCount() {
        return mProducts.size();
    }

    @Override
    public ProductsRealm getItem(int i) {
        return mProducts.get(i);
    }

    @Override
    public long getItemId(int position) {

        // Real rows use the product's id, and the extra position equal to the list size uses the
        // position itself.
        return position != mProducts.size() ? mProducts.get(position).getId() : position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        // A new row is inflated on every call, and convertView is not reused.
        View row = mLayoutInflater.inflate(R.layout.layout_deals_product_item, null);
        TextView productName, productDesc, price;
        ImageView productImage;

        productName = (TextView) row.findViewById(R.id.frgmnt_product_txt);
        productDesc = (TextView) row.findViewById(R.id.frgmnt_product_desc);
        price = (TextView) row.findViewById(R.id.fragment_prodcut_price);
        productImage = (ImageView) row.findViewById(R.id.frgmnt_product_image);

        ImageView clearProduct = (ImageView) row.findViewById(R.id.right);
        // Description and price start hidden. The description is shown again for real rows, while
        // the price text is set but its view stays hidden.
        productDesc.setVisibility(View.GONE);
        price.setVisibility(View.GONE);
        clearProduct.setBackgroundResource(R.drawable.close_circle);

        if(position != mProducts.size()) {
            productName.setText(mProducts.get(position).getProductName());
            // The localized label is joined to ": %d", so a discount of 10 shows as the label
            // followed by ": 10".
            price.setText(String.format(mContext.getString(R.string.discount) + ": %d", mProducts.get(position).getSelectedDiscount()));
            productDesc.setText(String.format(mContext.getString(R.string.quantity) + ": %d", mProducts.get(position).getQuantity()));
            productDesc.setVisibility(View.VISIBLE);

            // The icon URL is Config.PRODUCT_IMAGE_URL plus the icon name, and an empty name
            // leaves the layout's own image.
            if (!mProducts.get(position).getProductIcon().isEmpty()) {
                Glide.with(mContext.getApplicationContext()).load(Config.PRODUCT_IMAGE_URL + mProducts.get(position).getProductIcon()).apply(
                        new RequestOptions().placeholder(R.drawable.default_icon).
                                error(R.drawable.default_icon)).into(productImage);
            }

            clearProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Objects are removed by equality, and a null or empty shared list is skipped.
                    if(BaseActivity.selectedProducts != null && BaseActivity.selectedProducts.size() > 0) {
                        BaseActivity.selectedProducts.remove(mProducts.get(position));
                    }
                    // A failure in the fragment list or the callback is only logged, so the redraw
                    // below still runs.
                    try {
                        if(FormTabFragment.mSelectedProducts != null)
                            FormTabFragment.mSelectedProducts.remove(mProducts.get(position));

                        if(clickListener != null)
                        {
                            clickListener.removeItem();
                        }
                    }catch(Exception e){
                        e.printStackTrace();
                    }

                    notifyDataSetChanged();
                }
            });

        }else{
            // This row has no listener on its close button, so tapping it does nothing.
            productName.setVisibility(View.GONE);
            productDesc.setVisibility(View.GONE);
            price.setVisibility(View.GONE);
        }
        return row;
    }

    /**
     * Lets the host react after a product has been removed from the shared lists.
     */
    public interface onRemoveClickListener{
        void removeItem();
    }
}
