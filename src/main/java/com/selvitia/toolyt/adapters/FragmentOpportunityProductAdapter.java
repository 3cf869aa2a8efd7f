/*
 * Shows the products attached to an opportunity as rows with an icon, a name and a remove button.
 * The remove button asks for confirmation, then posts a removal request through RestClient while a
 * shared progress dialog is shown. When the server returns status 1, the product leaves userList,
 * and the server's remaining products and categories replace static fields on
 * DealDetailsDashboardActivity. Those products are then regrouped into their categories, empty
 * categories are dropped, and an "All" category holding every remaining product is put first. Row
 * taps are passed to the listener set through setOnItemClickListener.
 */
package com.selvitia.toolyt.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentOpportunityProductAdapter extends RecyclerView.Adapter<FragmentOpportunityProductAdapter.UserViewHolder> {

    private List<ProductsRealm> userList;
    private Activity context;
    private OrdersListAdapter.OnItemClickListener mListener;
    Dialog mProgressDialog;
    Dialog dialog;
    View v;
    public final int PRODUCT_ID = 0;
    String opportunityId = "";

    /**
     * The opportunity id is kept as text because it is only sent as a form value.
     */
    public FragmentOpportunityProductAdapter(List<ProductsRealm> userList, Activity context, int opportunityId) {
        this.userList = userList;
        this.context = context;
        this.opportunityId = String.valueOf(opportunityId);
    }

    public OrdersListAdapter.OnItemClickListener getOnItemClickListener() {
        return mListener;
    }

    public void setOnItemClickListener(OrdersListAdapter.OnItemClickListener onItemClickListener) {
        this.mListener = onItemClickListener;
    }

    @Override
    public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the row root's layout_* attributes from the XML are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_leads_product_item, null);
        return new UserViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final UserViewHolder holder, final int position) {
        if (position != userList.size() + 1) {
            final ProductsRealm user = userList.get(position);
            holder.productTV.setText(user.getProductName());
            holder.productTV.setVisibility(View.VISIBLE);
            // Product rows show the remove button, which opens the confirmation dialog built in
            // the holder.
            holder.closeIcon.setVisibility(View.VISIBLE);
            // An empty icon name clears any pending Glide load so a recycled row does not keep
            // another product's image.
            if (!user.getProductIcon().isEmpty()) {
                Glide.with(context.getApplicationContext()).load("https://images.example/public/images/product_icon/" + user.getProductIcon()).
                        apply(new RequestOptions()
                                .placeholder(R.drawable.default_icon)
                                .error(R.drawable.default_icon)).into(holder.productIV);
            } else {
                Glide.with(context.getApplicationContext()).clear(holder.productIV);
                holder.productIV.setImageResource(R.drawable.default_icon);
            }
        } else {
            holder.closeIcon.setVisibility(View.GONE);
            holder.productTV.setVisibility(View.GONE);
            Glide.with(context.getApplicationContext()).load(R.drawable.ic_add_big).into(holder.productIV);
        }
    }

    /**
     * Creates the progress dialog on first use and reuses it until hideProgressDialog drops it.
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
                if (mProgressDialog.isShowing())
                    mProgressDialog.dismiss();
                // Restores touch input on the activity window and nulls the dialog so the next
                // show builds a fresh one.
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

    /**
     * position comes from getAdapterPosition when the user confirms; it selects both the product
     * id sent and the entry removed on success.
     */
    private void removeProduct(final int position) {
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("_token", "");
        map.put("company_id", RealmController.getCompanyId());
        map.put("user_id", RealmController.getUserId());
        map.put("opportunity_id", opportunityId);
        map.put("product_id", String.valueOf(userList.get(position).getId()));
        // The callback runs on the main thread, so it can change the list and the static dashboard
        // state directly.
        RestClient.getInstance(context).removeOpportunityProduct(map).enqueue(new Callback<RemoveProductModel>() {
            @Override
            public void onResponse(Call<RemoveProductModel> call, Response<RemoveProductModel> response) {
                hideProgressDialog();
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 1) {
                        // Removes by the position captured before the request, so the list must
                        // not have been reordered while the call was in flight.
                        userList.remove(position);
                        // Both static fields are replaced with the server's lists, discarding the
                        // dashboard's earlier copies.
                        DealDetailsDashboardActivity.remainingProducts = response.body().getRemainingProducts();
                        DealDetailsDashboardActivity.categories = response.body().getViewCategory();
                        // regroup the remaining products by category, dropping empty categories
                        for (int j = 0; j < DealDetailsDashboardActivity.categories.size(); j++) {
                            List<ProductsRealm> todoItems = new ArrayList<>();
                            // Categories with id -1 are skipped. Each product's selection,
                            // quantity (set to 1) and discount (set to 0) is reset only inside
                            // this branch, so with no other category the flags stay as received.
                            if (DealDetailsDashboardActivity.categories.get(j).getId()!=-1) {
                                for (int i = 0; i < DealDetailsDashboardActivity.remainingProducts.size(); i++) {
                                    DealDetailsDashboardActivity.remainingProducts.get(i).setSelected(false);
                                    DealDetailsDashboardActivity.remainingProducts.get(i).setQuantity(1L);
                                    DealDetailsDashboardActivity.remainingProducts.get(i).setSelectedDiscount(0);
                                    // Example: categories A (id 3) and B (id 5) with products p1
                                    // and p2 both in category 3 give A = [p1, p2]; B ends up empty
                                    // and is removed.
                                    if (DealDetailsDashboardActivity.remainingProducts.get(i).getProductCategoryId()==DealDetailsDashboardActivity.categories.get(j).getId()) {
                                        todoItems.add(DealDetailsDashboardActivity.remainingProducts.get(i));
                                    }
                                }
                                DealDetailsDashboardActivity.categories.get(j).setProducts(todoItems);
                                if(DealDetailsDashboardActivity.categories.get(j).getProducts().size()<=0){
                                    DealDetailsDashboardActivity.categories.remove(j);
                                    // Stepping j back after a removal makes the next category, now
                                    // shifted into index j, get checked rather than skipped.
                                    j--;
                                }
                            }
                        }
                        // The "All" entry uses id -1 and company -1 and shares the
                        // remainingProducts list, so it holds every remaining product, and is
                        // inserted at index 0 so it comes first.
                        ProductCategoryModel productModel = new ProductCategoryModel();
                        productModel.setCompanyId(-1);
                        productModel.setId(-1);
                        productModel.setProductCategory("All");
                        productModel.setProducts(DealDetailsDashboardActivity.remainingProducts);
                        DealDetailsDashboardActivity.categories.add(0,productModel);
                        Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_LONG).show();
                        // A full refresh is used because the list shrank and the positions in
                        // later rows changed.
                        notifyDataSetChanged();
                    } else {
                        // Any status other than 1 leaves the list untouched and only shows the
                        // server's message.
                        Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<RemoveProductModel> call, Throwable t) {
                // Network or parsing failures hide the progress dialog and show a generic error;
                // the list is not changed.
                hideProgressDialog();
                Toast.makeText(context, context.getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
            }
        });
    }

    interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Holds the views of one row; its listeners read getAdapterPosition when clicked, so they see
     * the row's current position.
     */
    public class UserViewHolder extends RecyclerView.ViewHolder {
        ImageView productIV;
        TextView productTV;
        CardView cardView;
        ImageView closeIcon;

        public UserViewHolder(View itemView) {
            super(itemView);
            productIV = itemView.findViewById(R.id.frgmnt_product_image);
            productTV = itemView.findViewById(R.id.frgmnt_product_txt);
            cardView = itemView.findViewById(R.id.lead_product_cardView);
            closeIcon = itemView.findViewById(R.id.remove_button);
            closeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle(context.getString(R.string.remove));
                    // The prompt is the resource text followed by the label returned by
                    // RealmController.getLabel(11) and a question mark.
                    builder.setMessage(String.format(context.getString(R.string.do_you_want_to_remove_this_doc) + " %s?", RealmController.getLabel(11)));
                    builder.setPositiveButton(context.getString(R.string.yes), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The confirmation closes first, then the removal request starts with
                            // its own progress dialog.
                            dialog.dismiss();
                            removeProduct(getAdapterPosition());
                        }
                    });
                    builder.setNegativeButton(context.getString(R.string.no), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                }
            });
            // Row taps go to the listener only if one was set; otherwise they do nothing.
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
