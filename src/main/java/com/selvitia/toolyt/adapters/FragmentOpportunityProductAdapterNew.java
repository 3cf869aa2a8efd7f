/*
 * Shows the products attached to an opportunity as a RecyclerView list and lets the user edit or
 * remove each one through a popup dialog. Binding fills each row from a ProductsRealm, formatting
 * the price and loading the icon with Glide. Tapping a row opens the detail dialog, whose update
 * and reject buttons call updateProduct or removeProduct. Both send a form map through RestClient
 * and show a shared progress dialog until the callback arrives. On status 1 they refresh the state
 * held in static fields of DealDetailsDashboardActivity and its view model. updateProduct also
 * swaps in the returned product list and redraws, while removeProduct leaves reloading to the view
 * model.
 */
package com.selvitia.toolyt.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.DealDetailsDashboardActivity;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.models.ProductCategoryModel;
import com.selvitia.toolyt.models.RemoveProductModel;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.realmDB.tables.ProductsRealm;
import com.selvitia.toolyt.ui.AppDialog;
import com.selvitia.toolyt.viewModel.OpportunityProductViewModel;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentOpportunityProductAdapterNew extends RecyclerView.Adapter<FragmentOpportunityProductAdapterNew.UserViewHolder> {
    /**
     * Backing list for the rows; position indexes into it both when binding and when the update or
     * remove request reads the product id, and updateProduct replaces it with the list the server
     * returns.
     */
    private List<ProductsRealm> userList;
    public final int PRODUCT_ID = 0;
    /**
     * Shared progress dialog, created lazily by showProgressDialog and set back to null by
     * hideProgressDialog, so each request after a hide builds a fresh one.
     */
    Dialog mProgressDialog;
    private OrdersListAdapter.OnItemClickListener mListener;
    View v;
    private Activity context;

    OpportunityProductViewModel opportunityDetailsViewModel;


    /**
     * String form of the int opportunity id from the constructor, sent as opportunity_id by both
     * requests.
     */
    String opportunityId = "";

    interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public OrdersListAdapter.OnItemClickListener getOnItemClickListener() {
        return mListener;
    }

    public void setOnItemClickListener(OrdersListAdapter.OnItemClickListener listener) {
        this.mListener = listener;
    }

    public FragmentOpportunityProductAdapterNew(List<ProductsRealm> userList, Activity context, int oppId, OpportunityProductViewModel opportunityDetailsViewModel) {
        this.opportunityDetailsViewModel = opportunityDetailsViewModel;
        this.userList = userList;
        this.context = context;
        this.opportunityId = String.valueOf(oppId);
    }

    @Override
    public FragmentOpportunityProductAdapterNew.UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the root's layout_ parameters are not resolved
        // against the RecyclerView, so the row's sizing comes from the RecyclerView's layout
        // manager defaults.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_deals_product_item, null);
        FragmentOpportunityProductAdapterNew.UserViewHolder viewHolder = new FragmentOpportunityProductAdapterNew.UserViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(FragmentOpportunityProductAdapterNew.UserViewHolder holder, final int position) {
        final ProductsRealm user = userList.get(position);

        holder.productTV.setText(user.getProductName());
        holder.tvDesc.setText(user.getProductSku());

        // Quantity is only shown for products whose quantityStatus is non-zero; the same rule
        // hides the quantity field in the detail dialog.
        if (user.getQuantityStatus() != 0) {
            holder.tvQuantity.setVisibility(View.VISIBLE);
            holder.tvQuantity.setText("" + user.getQuantity());
        } else {
            holder.tvQuantity.setVisibility(View.GONE);
        }
        // DecimalFormat uses only the last grouping interval, so this pattern groups by three and
        // keeps up to two fraction digits with half-even rounding: 1234567.891 gives
        // "1,234,567.89" and 250.0 gives "250". Any exception here leaves the previous text in the
        // recycled view.
        try {
            double price;
            price = user.getPrice();
            // The currency symbol is passed through Html.fromHtml so an HTML entity stored for it
            // is shown as the character; without a symbol only the number is shown.
            if (user.getCompanyCurrencySymbol() != null) {
                holder.tvPrice.setText(String.format("%s %s", Html.fromHtml(user.getCompanyCurrencySymbol()), new DecimalFormat("##,##,###.##").format(price)));
            } else {
                holder.tvPrice.setText(String.format("%s", new DecimalFormat("##,##,###.##").format(price)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.productTV.setVisibility(View.VISIBLE);
        if (!user.getProductIcon().isEmpty()) {

            Glide.with(context.getApplicationContext())
                    .load("https://services.vendor.example/public/images/product_icon/" + user.getProductIcon())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.default_icon_new)
                            .error(R.drawable.default_icon_new))
                    .into(holder.productIV);

        } else {
            // Clearing first cancels any Glide load still pending for this recycled view, so an
            // older product's icon cannot replace the default after it is set.
            Glide.with(context.getApplicationContext()).clear(holder.productIV);
            holder.productIV.setImageResource(R.drawable.default_icon_new);
        }

        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position and user are captured at bind time, so the dialog and the later request
                // use the row as it was when bound.
                showProductDetailsDialog(user, position);
            }
        });
    }

    /**
     * Reuses the existing progress dialog if one is still held; a failure to build or show it is
     * only logged, so the request still goes ahead.
     */
    public void showProgressDialog() {
        try {
            if (mProgressDialog == null) {
                mProgressDialog = AppDialog.getProgress(context);
            }
            mProgressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hideProgressDialog() {
        try {
            if (mProgressDialog != null) {
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                // Clears the not-touchable flag on the activity window whenever a progress dialog
                // was held, even if it was no longer showing, so the screen accepts touches again.
                context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                mProgressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return userList.size();
    }

    public class UserViewHolder extends RecyclerView.ViewHolder {

        ImageView productIV;
        TextView productTV, tvDesc, tvPrice, tvQuantity;
        LinearLayout cardView;

        public UserViewHolder(View itemView) {
            super(itemView);
            productIV = (ImageView) itemView.findViewById(R.id.frgmnt_product_image);
            productTV = (TextView) itemView.findViewById(R.id.frgmnt_product_txt);
            tvDesc = (TextView) itemView.findViewById(R.id.frgmnt_product_desc);
            tvPrice = (TextView) itemView.findViewById(R.id.fragment_prodcut_price);
            tvQuantity = (TextView) itemView.findViewById(R.id.fragment_prodcut_quantity);
            cardView = (LinearLayout) itemView.findViewById(R.id.lead_product_cardView);
        }
    }

    Dialog dialog;

    /**
     * Builds a fresh full-screen overlay dialog for one product on every call; the close, reject
     * and update handlers all act on this local dialog instance.
     */
    private void showProductDetailsDialog(ProductsRealm product, int position) {

        Dialog dialog = new Dialog(context, R.style.OverlayTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_product_detail_popup);

        ImageView productImage = (ImageView) dialog.findViewById(R.id.product_image);
        LinearLayout contentLayout = (LinearLayout) dialog.findViewById(R.id.linear_layout_content);
        ImageView closeImage = (ImageView) dialog.findViewById(R.id.image_close);
        TextView productNameTV = (TextView) dialog.findViewById(R.id.product_name);
        TextView descTV = (TextView) dialog.findViewById(R.id.txt_description);
        TextView currencyTV = (TextView) dialog.findViewById(R.id.txt_currency_symbol);
        TextView quantityLabel = (TextView) dialog.findViewById(R.id.quantity_label);
        EditText etPrice = (EditText) dialog.findViewById(R.id.et_price);
        EditText etQuantity = (EditText) dialog.findViewById(R.id.et_quantity);
        Button rejectButton = (Button) dialog.findViewById(R.id.button_reject);
        Button updateButton = (Button) dialog.findViewById(R.id.button_update);

        // With an empty icon name no load is started, so the image keeps whatever the layout
        // defines.
        if (!product.getProductIcon().isEmpty()) {
            Glide.with(context.getApplicationContext())
                    .load("https://services.vendor.example/public/images/product_icon/" + product.getProductIcon())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.toolt_logo)
                            .error(R.drawable.toolt_logo))
                    .into(productImage);

        }
        productNameTV.setText(product.getProductName());
        descTV.setText(product.getProductSku());
        currencyTV.setText(product.getCompanyCurrencySymbol());
        // The price is shown with a leading space; the update handler trims it before comparing,
        // so an untouched field still matches the stored price.
        etPrice.setText(" " + product.getPrice());
        // The price can only be edited when productPriceStatus is 2
        if (DealDetailsDashboardActivity.productPriceStatus == 2) {
            etPrice.setFocusable(true);
            etPrice.setClickable(true);
        } else {
            // Making the field neither focusable nor clickable keeps the price visible but stops
            // editing; its text is still read and sent on update.
            etPrice.setFocusable(false);
            etPrice.setClickable(false);
        }
        if (product.getQuantityStatus() != 0) {
            etQuantity.setVisibility(View.VISIBLE);
            etQuantity.setText(String.valueOf(product.getQuantity()));
            quantityLabel.setVisibility(View.VISIBLE);
        } else {
            quantityLabel.setVisibility(View.GONE);
            etQuantity.setVisibility(View.GONE);
            // Emptying the hidden field makes the update handler fall back to the stored quantity
            // when it sees an empty string.
            etQuantity.setText("");
        }
        // Toggling both focus flags off and then on leaves the quantity field focusable by key and
        // by touch whenever the dialog opens.
        etQuantity.setFocusableInTouchMode(false);
        etQuantity.setFocusable(false);
        etQuantity.setFocusableInTouchMode(true);
        etQuantity.setFocusable(true);

        etQuantity.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // When the quantity field loses focus, an empty value or exactly "0" is replaced
                // by "1", so the minimum quantity sent after editing is one.
                if (!hasFocus) {
                    String value = etQuantity.getText().toString().trim();
                    if (value.isEmpty() || value.equals("0")) {
                        etQuantity.setText("1");
                    }
                }
            }
        });

        contentLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // On finger up anywhere in the content, making the quantity field non-focusable
                // drops its focus, which fires the focus listener above and applies the default of
                // one. Returning false lets the touch carry on to other handlers.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    etQuantity.setFocusable(false);
                }
                return false;
            }
        });


        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        rejectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is passed along so the remove callback can dismiss it once the server
                // answers.
                removeProduct(position, dialog);
            }
        });

        updateButton.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                try {

                    String price = etPrice.getText().toString().trim();
                    String quantity = etQuantity.getText().toString();


                    // Both values are compared as text with the stored ones; for a stored price of
                    // 250.0 and quantity 3, an unchanged form reads "250.0" and "3" and only shows
                    // the no-changes toast, while typing 4 sends an update.
                    if (!price.equals(String.valueOf(product.getPrice())) || !quantity.equals(String.valueOf(product.getQuantity()))) {

                        // An empty quantity, as left by a hidden field, is replaced by the stored
                        // quantity so the request always carries a value.
                        if (quantity.equals("")) {
                            updateProduct(position, dialog, price, "" + product.getQuantity());

                        } else {

                            updateProduct(position, dialog, price, quantity);
                        }
                    } else {
                        Toast.makeText(context, context.getString(R.string.no_changes_found), Toast.LENGTH_SHORT).show();

                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        dialog.show();
    }

    /**
     * Sends the edited price and quantity for the product at position, with the company and user
     * ids read from RealmController. Values go as strings exactly as typed.
     */
    private void updateProduct(int position, Dialog dialog, String price, String quantity) {
        showProgressDialog();
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("_token", "");
        hashMap.put("company_id", RealmController.getCompanyId());
        hashMap.put("user_id", RealmController.getUserId());
        hashMap.put("opportunity_id", opportunityId);
        hashMap.put("quantity", quantity);
        hashMap.put("product_price", price);
        hashMap.put("product_id", String.valueOf(userList.get(position).getId()));

        retrofit2.Call<RemoveProductModel> call = RestClient.getInstance(context).updateOpportunityProduct(hashMap);
        call.enqueue(new Callback<RemoveProductModel>() {
            @Override
            public void onResponse(Call<RemoveProductModel> call, Response<RemoveProductModel> response) {
                // The progress dialog is hidden before the result is checked, so it closes on
                // every response, including HTTP errors; in that case the detail dialog stays
                // open.
                hideProgressDialog();
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 1) {
                        DealDetailsDashboardActivity.remainingProducts = response.body().getRemainingProducts();
                        DealDetailsDashboardActivity.categories = response.body().getViewCategory();
                        DealDetailsDashboardActivity.products = response.body().getProducts();

                        // The adapter now points at the same static list the activity holds, and
                        // notifyDataSetChanged below redraws all rows from it.
                        userList = DealDetailsDashboardActivity.products;

                        // A synthetic "All" category with id and company id -1 is put at index 0,
                        // holding the remaining products the server returned, so it heads the
                        // category list.
                        ProductCategoryModel productCategoryModel = new ProductCategoryModel();
                        productCategoryModel.setCompanyId(-1);
                        productCategoryModel.setId(-1);
                        productCategoryModel.setProductCategory("All");
                        productCategoryModel.setProducts(DealDetailsDashboardActivity.remainingProducts);
                        DealDetailsDashboardActivity.categories.add(0, productCategoryModel);
                        DealDetailsDashboardActivity.opportunityDetailsViewModel.getOppDetails();

                        Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_LONG).show();
                        FragmentOpportunityProductAdapterNew.this.notifyDataSetChanged();


                    } else {
                        Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_LONG).show();
                    }
                    // Only reached for a successful HTTP response, so the dialog closes whether
                    // status was 1 or not and stays open on HTTP errors.
                    dialog.dismiss();

                }
            }

            @Override
            public void onFailure(Call<RemoveProductModel> call, Throwable t) {
                // On a network failure only the progress dialog is hidden; the detail dialog stays
                // open with the user's edits.
                hideProgressDialog();
            }
        });
    }

    /**
     * Asks the server to detach the product at position from the opportunity; unlike updateProduct
     * it does not change userList itself.
     */
    private void removeProduct(int position, Dialog dialog) {
        showProgressDialog();
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("_token", "");
        hashMap.put("company_id", RealmController.getCompanyId());
        hashMap.put("user_id", RealmController.getUserId());
        hashMap.put("opportunity_id", opportunityId);
        hashMap.put("product_id", String.valueOf(userList.get(position).getId()));

        retrofit2.Call<RemoveProductModel> call = RestClient.getInstance(context).removeOpportunityProduct(hashMap);
        call.enqueue(new Callback<RemoveProductModel>() {
            @Override
            public void onResponse(Call<RemoveProductModel> call, Response<RemoveProductModel> response) {
                hideProgressDialog();
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 1) {
                        // Reloading goes through the view model, which owns fetching the products,
                        // and the activity's opportunity details are refreshed after it.
                        opportunityDetailsViewModel.getProducts(0);


                        DealDetailsDashboardActivity.opportunityDetailsViewModel.getOppDetails();

                        Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_LONG).show();
                    }
                    dialog.dismiss();

                }
            }

            @Override
            public void onFailure(Call<RemoveProductModel> call, Throwable t) {
                // On a network failure the user sees a generic error and the detail dialog is
                // closed, unlike the update path, which keeps it open.
                hideProgressDialog();
                Toast.makeText(context, context.getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                dialog.dismiss();
            }
        });
    }
}
