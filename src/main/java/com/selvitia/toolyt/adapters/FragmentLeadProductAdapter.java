/*
 * Shows a customer's products in a RecyclerView, one row per ProductsRealm with name, SKU, an
 * optional quantity, a formatted price and a Glide-loaded icon. Tapping a row opens a full-screen
 * detail dialog whose price field is editable only for one dashboard status. The dialog's reject
 * button sends an asynchronous removal request through RestClient while a shared progress dialog
 * blocks the screen. When the server returns status 1, the product is dropped from
 * CustomerDetailsProducts.products and the list is refreshed; any other status shows the server
 * message, and the detail dialog closes once the call ends.
 */
package com.selvitia.toolyt.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.DealDetailsDashboardActivity;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.fragments.customerDetails.CustomerDetailsProducts;
import com.selvitia.toolyt.models.RemoveProductModel;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.realmDB.tables.ProductsRealm;
import com.selvitia.toolyt.ui.AppDialog;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentLeadProductAdapter extends RecyclerView.Adapter<FragmentLeadProductAdapter.UserViewHolder> {

    private List<ProductsRealm> userList;
    private Activity context;
    Fragment fragment;
    private OrdersListAdapter.OnItemClickListener mListener;
    Dialog mProgressDialog;
    Dialog dialog;
    View v;
    public final int PRODUCT_ID = 0;
    String customerId = "";

    /**
     * The customer id is stored as text because it is only used as a form value in the removal
     * request.
     */
    public FragmentLeadProductAdapter(List<ProductsRealm> userList, Activity context, long customerId, Fragment fragment) {
        this.userList = userList;
        this.context = context;
        this.fragment = fragment;
        this.customerId = String.valueOf(customerId);
    }

    public OrdersListAdapter.OnItemClickListener getOnItemClickListener() {
        return mListener;
    }

    public void setOnItemClickListener(OrdersListAdapter.OnItemClickListener onItemClickListener) {
        this.mListener = onItemClickListener;
    }

    @Override
    public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the root's layout_* attributes from the XML are not
        // applied to the row.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_deals_product_item, null);
        return new UserViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final UserViewHolder holder, final int position) {
        final ProductsRealm user = userList.get(position);
        holder.productTV.setText(user.getProductName());
        holder.tvDesc.setText(user.getProductSku());
        // Quantity is shown only when the product's quantity status is non-zero; otherwise the
        // view is hidden so a recycled row does not keep an earlier value.
        if (user.getQuantityStatus() != 0) {
            holder.tvQuantity.setVisibility(View.VISIBLE);
            holder.tvQuantity.setText("" + user.getQuantity());
        } else
            holder.tvQuantity.setVisibility(View.GONE);
        holder.productTV.setVisibility(View.VISIBLE);

        try {
            double price = user.getPrice();
            String companyCurrencySymbol = user.getCompanyCurrencySymbol();
            if (companyCurrencySymbol != null) {
                // Html.fromHtml renders an entity-coded symbol as its character. DecimalFormat
                // applies only the last grouping interval, so groups are three digits with at most
                // two decimals, rounded half-even: 1234567.891 becomes "1,234,567.89" and 5.0
                // becomes "5".
                holder.tvPrice.setText(String.format("%s %s", Html.fromHtml(companyCurrencySymbol), new DecimalFormat("##,##,###.##").format(price)));
            } else {
                holder.tvPrice.setText(String.format("%s", new DecimalFormat("##,##,###.##").format(price)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // An empty icon name clears any pending Glide request for this view, so a recycled row
        // does not show another product's image.
        if (!user.getProductIcon().isEmpty()) {
            Glide.with(context.getApplicationContext()).load("https://images.example/public/images/product_icon/" + user.getProductIcon()).
                    apply(new RequestOptions()
                            .placeholder(R.drawable.default_icon_new)
                            .error(R.drawable.default_icon_new)).into(holder.productIV);
        } else {
            Glide.with(context.getApplicationContext()).clear(holder.productIV);
            holder.productIV.setImageResource(R.drawable.default_icon_new);
        }

        // Replaces the listener set in the holder's constructor, so a row tap opens the detail
        // dialog instead of reaching mListener.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured at bind time; notifyDataSetChanged after a
                // removal rebinds rows so this stays current.
                showProductDetailsDialog(user, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return userList.size();
    }

    /**
     * The progress dialog is created lazily and reused until hideProgressDialog clears it; any
     * error while showing it is ignored.
     */
    public void showProgressDialog() {
        try {
            if (mProgressDialog == null) {
                mProgressDialog = AppDialog.getProgress(context);
            }
            mProgressDialog.show();
        } catch (Exception ignored) {
        }
    }

    public void hideProgressDialog() {
        try {
            if (mProgressDialog != null) {
                if (mProgressDialog.isShowing())
                    mProgressDialog.dismiss();
                // Clears FLAG_NOT_TOUCHABLE on the activity window so touches are accepted again,
                // then drops the dialog so the next show builds a new one.
                context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                mProgressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The position selects both the product id sent to the server and the entry removed on
     * success; dialog is the detail popup closed when the call ends.
     */
    private void removeProduct(final int position, Dialog dialog) {
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("_token", "");
        map.put("company_id", RealmController.getCompanyId());
        map.put("user_id", RealmController.getUserId());
        map.put("customer_id", customerId);
        map.put("product_id", String.valueOf(userList.get(position).getId()));
        // Retrofit runs the request off the main thread and delivers these callbacks on it, so
        // they can touch views.
        RestClient.getInstance(context).removeProducts(map).enqueue(new Callback<RemoveProductModel>() {
            @Override
            public void onResponse(Call<RemoveProductModel> call, Response<RemoveProductModel> response) {
                hideProgressDialog();
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 1) {
                        try {
                            // Removes from the static CustomerDetailsProducts.products list by the
                            // bound position; getItemCount reads userList, so the row count drops
                            // only if both refer to the same list.
                            CustomerDetailsProducts.products.remove(position);
                            notifyItemRemoved(position);
                            // The full refresh rebinds every row, so the positions captured by the
                            // click listeners shift past the removed item.
                            notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        // A non-1 status is treated as a refusal and the server's message is
                        // shown.
                        Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
                // Runs after any HTTP response, including an unsuccessful one, which closes the
                // popup without a message.
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<RemoveProductModel> call, Throwable t) {
                hideProgressDialog();
                Toast.makeText(context, context.getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                dialog.dismiss();
            }
        });
    }

    private void showProductDetailsDialog(final ProductsRealm products, final int pos) {
        // A fresh dialog is built on every tap, with the overlay theme and no title bar.
        final Dialog dialog = new Dialog(context, R.style.OverlayTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_product_detail_popup);

        final ImageView productImage = dialog.findViewById(R.id.product_image);
        final ImageView closeIcon = dialog.findViewById(R.id.image_close);
        final TextView productName = dialog.findViewById(R.id.product_name);
        final TextView description = dialog.findViewById(R.id.txt_description);
        final TextView currency = dialog.findViewById(R.id.txt_currency_symbol);
        final TextView quantityLabel = dialog.findViewById(R.id.quantity_label);
        final EditText price = dialog.findViewById(R.id.et_price);
        final EditText quantity = dialog.findViewById(R.id.et_quantity);
        final Button rejectButton = dialog.findViewById(R.id.button_reject);
        final Button update = dialog.findViewById(R.id.button_update);

        // With an empty icon name no load is started, so the image keeps the layout's default.
        if (!products.getProductIcon().isEmpty()) {
            Glide.with(context.getApplicationContext())
                    .load("https://images.example/public/images/product_icon/" + products.getProductIcon())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.toolt_logo)
                            .error(R.drawable.toolt_logo))
                    .into(productImage);
        }
        productName.setText(products.getProductName());
        description.setText(products.getProductSku());
        currency.setText(products.getCompanyCurrencySymbol());
        // The price is written as a raw double after a space, such as " 12.5", without the
        // grouping used in the list row.
        price.setText(" " + products.getPrice());

        // price is only editable when the dashboard reports status 2
        if (DealDetailsDashboardActivity.productPriceStatus == 2) {
            price.setFocusable(true);
            price.setClickable(true);
        } else {
            price.setFocusable(false);
            price.setClickable(false);
        }

        // Quantity and its label follow the same non-zero status rule as the list row.
        if (products.getQuantityStatus() != 0) {
            quantity.setVisibility(View.VISIBLE);
            quantity.setText(String.valueOf(products.getQuantity()));
            quantityLabel.setVisibility(View.VISIBLE);
        } else {
            quantityLabel.setVisibility(View.GONE);
            quantity.setVisibility(View.GONE);
            quantity.setText("");
        }

        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        rejectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing the dialog lets removeProduct close it only after the server replies.
                removeProduct(pos, dialog);
            }
        });

        // The update button is hidden and has no listener, so the popup offers only close and
        // reject.
        update.setVisibility(View.GONE);
        dialog.show();
    }

    interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Holds the views of one row, looked up once when the row is created.
     */
    public class UserViewHolder extends RecyclerView.ViewHolder {
        ImageView productIV;
        TextView productTV;
        TextView tvDesc;
        TextView tvPrice;
        TextView tvQuantity;
        LinearLayout cardView;

        public UserViewHolder(View itemView) {
            super(itemView);
            productIV = itemView.findViewById(R.id.frgmnt_product_image);
            productTV = itemView.findViewById(R.id.frgmnt_product_txt);
            tvDesc = itemView.findViewById(R.id.frgmnt_product_desc);
            tvPrice = itemView.findViewById(R.id.fragment_prodcut_price);
            tvQuantity = itemView.findViewById(R.id.fragment_prodcut_quantity);
            cardView = itemView.findViewById(R.id.lead_product_cardView);
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Triggers click upwards to the adapter on click
                    if (mListener != null)
                        mListener.onItemClick(view, getAdapterPosition());
                }
            });
        }
    }
}
