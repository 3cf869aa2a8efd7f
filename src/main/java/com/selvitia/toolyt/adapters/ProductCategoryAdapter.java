/*
 * Backs an expandable list in which each group is a product category and each child is one of that
 * category's products. Every count and row lookup reads filterListFull, the list on screen, while
 * categories keeps the full input. The filter from getFilter builds a new list of categories whose
 * name contains the typed text, swaps it into filterListFull and refreshes. Group rows show only
 * the category name, and product rows show a 1-based number, the name, an optional quantity and an
 * HTML description.
 */
package com.selvitia.toolyt.adapters;

import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.models.ProductCategoryModel;
import com.selvitia.toolyt.realmDB.tables.ProductsRealm;

import java.util.ArrayList;
import java.util.List;

public class ProductCategoryAdapter extends BaseExpandableListAdapter implements Filterable {
    /**
     * Full input list; every filter pass searches this list, never the last filtered result.
     */
    private List<ProductCategoryModel> categories;
    /**
     * Despite its name, holds whichever list is on screen: it starts as the same reference as
     * categories and is replaced by each published filter result.
     */
    private List<ProductCategoryModel> filterListFull;
    private Context context;
    private LayoutInflater mInflater;
    /**
     * When this is 1, product rows hide their quantity; any other value shows it.
     */
    int inventoryStatus;
    public ProductCategoryAdapter(List<ProductCategoryModel> categories, Context context, int inventoryStatus) {
        this.categories = categories;
        this.context = context;
        this.inventoryStatus = inventoryStatus;
        mInflater = LayoutInflater.from(context);
        filterListFull = categories;
    }

    public int getGroupCount() {
        return filterListFull.size();
    }

    public int getChildrenCount(int groupPosition) {
        return filterListFull.get(groupPosition).getProducts().size();
    }

    public ProductCategoryModel getGroup(int groupPosition) {
        return filterListFull.get(groupPosition);
    }

    public ProductsRealm getChild(int groupPosition, int childPosition) {
        return filterListFull.get(groupPosition).getProducts().get(childPosition);
    }

    public long getGroupId(int groupPosition) {
        return filterListFull.get(groupPosition).getId();
    }

    public long getChildId(int groupPosition, int childPosition) {
        return filterListFull.get(groupPosition).getProducts().get(childPosition).getId();
    }
    /**
     * Returning true promises that the model ids from getGroupId and getChildId stay tied to the
     * same category and product across data changes.
     */
    @Override
    public boolean hasStableIds() {
        return true;
    }
    public View getGroupView(final int groupPosition, boolean b, View view, ViewGroup viewGroup) {
        View vi = view;
        final TextView categoryName;
        final CheckBox checkBox;
        // A fresh row is inflated on every call, so the view passed in for reuse is never used.
        vi = mInflater.inflate(R.layout.product_category_item, null);
        categoryName = (TextView ) vi.findViewById(R.id.category_name);
        checkBox = (CheckBox) vi.findViewById(R.id.product_check_all);
        vi.findViewById(R.id.divider).setVisibility(View.GONE);
        if(filterListFull.get(groupPosition).getCategory_selection_enabled_status() == 0) {
            checkBox.setVisibility(View.VISIBLE);
        }else {
            if (filterListFull.get(groupPosition).getCategory_selection_enabled_status() == 1) {
                checkBox.setVisibility(View.GONE);
            }
        }
        checkBox.setVisibility(View.GONE);
        categoryName.setText(filterListFull.get(groupPosition).getProductCategory());
        return vi;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }

    public View getChildView(final int groupPosition, final int childPosition, boolean b, View view, ViewGroup viewGroup) {
        View vi = view;
        vi = mInflater.inflate(R.layout.product_item, null);
        TextView number = (TextView) vi.findViewById(R.id.product_numbr);
        TextView name = (TextView) vi.findViewById(R.id.product);
        TextView description = (TextView) vi.findViewById(R.id.product_description);
        TextView quantity = (TextView) vi.findViewById(R.id.product_quantity);
        CardView cardView = (CardView) vi.findViewById(R.id.product_cardView);
        // Numbering restarts in each group, so the first product of any category shows 1.
        number.setText(String.valueOf(childPosition + 1));
        name.setText(filterListFull.get(groupPosition).getProducts().get(childPosition).getProductName());
        // With inventoryStatus 0, for example, a product holding 5 shows "Quantity : 5".
        if (inventoryStatus == 1) {
            quantity.setVisibility(View.GONE);
        }else{
            quantity.setVisibility(View.VISIBLE);
            quantity.setText("Quantity : " + filterListFull.get(groupPosition).getProducts().get(childPosition).getProductQuantity());
        }
        // An empty description hides its view; any other text is parsed as HTML, so markup in it
        // renders as styled text.
        if (filterListFull.get(groupPosition).getProducts().get(childPosition).getDescription().isEmpty()) {
            description.setVisibility(View.GONE);
        } else {
            description.setText(Html.fromHtml(filterListFull.get(groupPosition).getProducts().get(childPosition).getDescription()));
        }
        return vi;
    }

    @Override
    public Filter getFilter() {
        // A new Filter is built on each call; Android runs performFiltering off the UI thread and
        // publishResults on it, so only publishResults writes filterListFull.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String Key = constraint.toString();
                List<ProductCategoryModel> result;
                // An empty query restores the full list itself, not a copy.
                if (Key.isEmpty()) {
                    result = categories;
                } else {
                    List<ProductCategoryModel> lstFiltered = new ArrayList<>();
                    for (ProductCategoryModel row : categories) {
                        Log.e("key", Key);
                        // Matching is a case-insensitive substring test on the category name only,
                        // and products inside a category are not searched; for example, the key
                        // "pa" keeps a category named "Paint".
                        if (row.getProductCategory().toLowerCase().contains(Key.toLowerCase())) {
                            Log.e("cat", row.getProductCategory());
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
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                filterListFull = (ArrayList<ProductCategoryModel>) filterResults.values;
                // Group count and all lookups read filterListFull, so after this refresh only the
                // matching categories are shown.
                notifyDataSetChanged();
            }
        };
    }
}
