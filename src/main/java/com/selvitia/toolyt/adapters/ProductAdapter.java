/*
 * Shows products in a RecyclerView with a text filter on product name. product holds the full list
 * and filterListFull the rows actually displayed; both start as the same list object. getFilter
 * builds a matching subset from product and swaps it into filterListFull, and every bind, count
 * and click reads filterListFull. Tapping a card opens ProductDetails for that product's id.
 */
package com.selvitia.toolyt.adapters;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.ProductDetails;
import com.selvitia.toolyt.realmDB.tables.ProductsRealm;

import java.util.ArrayList;
import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.UserViewHolder> implements Filterable {
   private List<ProductsRealm> product;
    private List<ProductsRealm> filterListFull;
    /**
     * A value of 1 hides the quantity column; any other value shows it.
     */
    int inventoryStatus;

    private Context context;

    public ProductAdapter(List<ProductsRealm> result, Context context, int inventoryStatus) {
        product=result;
        this.context=context;
        this.inventoryStatus=inventoryStatus;
        filterListFull=product;
    }


    @NonNull
    @Override
    public UserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.product_item,parent,false);
        UserViewHolder holder=new UserViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull UserViewHolder holder, int position) {
        // The row number is the displayed position plus one, so numbers restart at 1 after
        // filtering.
        holder.tvNumber.setText(String.valueOf(position +1 ));
        holder.tvproduct.setText(filterListFull.get(position).getProductName());
        if (inventoryStatus == 1){
            holder.product_quantity.setVisibility(View.GONE);
        } else {
            holder.product_quantity.setVisibility(View.VISIBLE);
            holder.product_quantity.setText(filterListFull.get(position).getProductQuantity() + "");
        }
        // Empty descriptions hide the view; other descriptions are rendered as HTML.
        if (filterListFull.get(position).getDescription().isEmpty()){
            holder.productDescription.setVisibility(View.GONE);
        } else {
            holder.productDescription.setVisibility(View.VISIBLE);
            holder.productDescription.setText(Html.fromHtml(filterListFull.get(position).getDescription()));
        }
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, ProductDetails.class);
                // The id is read from the displayed list, so a filtered row opens its own product.
                intent.putExtra("product_id",filterListFull.get(position).getId());
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(intent);
            }
        });

    }
    @Override
    public int getItemCount() {
        return filterListFull.size();
    }
    /**
     * Refills product in place; until a filter has published results, filterListFull is the same
     * object, so the new items show at once.
     */
    public void updateData(List<ProductsRealm> responseData){
        this.product.clear();
        this.product.addAll(responseData);
        notifyDataSetChanged();
    }
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String key=constraint.toString();
                List<ProductsRealm> result;
                if(key.isEmpty()){
                    result = product;
                }
                else{
                    List<ProductsRealm> lstFiltered=new ArrayList<>();
                    for(ProductsRealm row : product){
                        Log.e("key",key);
                        // Case-insensitive substring match on the name only, e.g. key "OIL"
                        // matches "Engine oil 5L".
                        if(row.getProductName().toLowerCase().contains(key.toLowerCase())){
                            Log.e("cat",row.getProductName());
                            lstFiltered.add(row);
                        }
                    }
                    result = lstFiltered;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                filterListFull =(ArrayList<ProductsRealm>)results.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Holds the row's number, name, description and quantity views and the clickable card.
     */
    public static class UserViewHolder extends RecyclerView.ViewHolder {
        TextView tvNumber,tvproduct, productDescription, product_quantity;
        CardView cardView;
        public UserViewHolder(View itemView) {
            super(itemView);
            tvNumber=itemView.findViewById(R.id.product_numbr);
            tvproduct=itemView.findViewById(R.id.product);
            cardView=itemView.findViewById(R.id.product_cardView);
            productDescription=itemView.findViewById(R.id.product_description);
            product_quantity=itemView.findViewById(R.id.product_quantity);
        }

    }

}
