/*
 * Backs an expandable list where each group is a product category and each child is a product row
 * with a checkbox and price, quantity and discount fields, and it tracks what the user has picked.
 * Categories start out sharing one empty product list. setProducts fills one group, merges the
 * selections held statically by ProductPopUpNew, and re-marks the checked categories and selected
 * products. Checking a whole category records the category and drops its products' ids. Checking
 * single products records paired product and sub-product ids, and all of them must come from one
 * pricebook. Products that need codes are selected through ProductCodePopUp, whose result must be
 * passed to onActivityResult, and callers read the outcome through the three getters.
 */
package com.selvitia.toolyt.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.ProductPopUpNew;
import com.selvitia.toolyt.models.ProductCategoryModel;
import com.selvitia.toolyt.popups.ProductCodePopUp;
import com.selvitia.toolyt.realmDB.tables.ProductsRealm;
import com.selvitia.toolyt.utilities.Config;

import java.util.ArrayList;
import java.util.List;

public class CategoryProductAdapter extends BaseExpandableListAdapter
{
    private Context context;
    private List<ProductCategoryModel> categories;
    private LayoutInflater mInflater;
    private List<ProductsRealm> products;
    /**
     * Scratch reference that checkProductSelectedOrNot points at each category's list in turn.
     */
    private List<ProductsRealm> mProducts = new ArrayList<>();
    /**
     * Product ids picked one by one. addToSelectedProducts adds to this list and
     * selectedSubProductIds together, but removeFromSelectedProdcuts drops a value from each list
     * on its own.
     */
    private List<Long> selectedProductIds;
    private List<Long> selectedSubProductIds;
    /**
     * Categories chosen as a whole. Adding a category here removes its products' ids from the two
     * id lists.
     */
    private List<ProductCategoryModel> selectedCategories;
    private long productId;
    /**
     * Tally of selected rows that the checkbox listener uses to decide whether a whole group is
     * selected. getChildView zeroes it on each row bind; the listener does not reset it.
     */
    private int count = 0;
    /**
     * Pricebook ids of products selected one at a time, one entry per selection. The first entry
     * decides which pricebook further picks must match.
     */
    ArrayList<String> productPrices;
    /**
     * The value 2 makes the price field editable and shows its edit button; any other value locks
     * the field.
     */
    int productPriceStatus;

    public CategoryProductAdapter(Context context, List<ProductCategoryModel> categories, int productPriceStatus)
    {
        this.context = context;
        this.categories = categories;
        products = new ArrayList<>();
        // Every category gets the same empty list instance here, so a group has no children until
        // setProducts replaces its list.
        for (int i = 0 ; i < categories.size() ; i++)
        {
            this.categories.get(i).setProducts(products);
        }
        this.mInflater = LayoutInflater.from(context);
        selectedProductIds = new ArrayList<>();
        selectedSubProductIds = new ArrayList<>();
        selectedCategories = new ArrayList<>();
        this.productPriceStatus = productPriceStatus;
        productPrices = new ArrayList<>();
    }
    /**
     * Replaces one group's products, then replays the selections kept by ProductPopUpNew so that
     * reopened rows show their earlier state. Categories are merged before products because adding
     * a category strips its products' ids; products merged afterwards stay in the id lists.
     */
    public void setProducts(List<ProductsRealm> productsList, int position)
    {
        categories.get(position).setProducts(productsList);
        List<ProductCategoryModel> selectedCategories = ProductPopUpNew.selectedCategories;
        if (selectedCategories != null && selectedCategories.size() != 0)
        {
            for(ProductCategoryModel category: selectedCategories)
            {
                addToSelectedCategories(category);
            }
        }
        List<ProductsRealm> selectedProducts = ProductPopUpNew.selectedProducts;
        if (selectedProducts != null && selectedProducts.size() != 0)
        {
            for(ProductsRealm product: selectedProducts)
            {
                addToSelectedProducts(product);
            }
        }
        // Re-marks checked categories and selected products across all groups from the merged
        // selection, before the redraw.
        checkProductSelectedOrNot();
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount()
    {
        return categories.size();
    }

    @Override
    public int getChildrenCount(int groupPosition)
    {
        return categories.get(groupPosition).getProducts().size();
    }

    @Override
    public ProductCategoryModel getGroup(int groupPosition)
    {
        return categories.get(groupPosition);
    }

    @Override
    public ProductsRealm getChild(int groupPosition, int childPosition)
    {
        return categories.get(groupPosition).getProducts().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition)
    {
        return categories.get(groupPosition).getId();
    }

    /**
     * Returns 0 for an empty group instead of indexing into it.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition)
    {
        if (categories.get(groupPosition).getProducts().size() > 0)
        {
            return categories.get(groupPosition).getProducts().get(childPosition).getId();
        }else {
            return 0;
        }
    }

    @Override
    public boolean hasStableIds()
    {
        return false;
    }

    @Override
    public View getGroupView(final int position, boolean isExpanded, View convertView, ViewGroup parent)
    {
        // Inflates a new row on every call instead of reusing convertView, so no listener or state
        // carries over from another group.
        convertView = mInflater.inflate(R.layout.product_category_item, null);
        TextView category_name = (TextView) convertView.findViewById(R.id.category_name);
        final CheckBox categoryCheckbox = (CheckBox) convertView.findViewById(R.id.product_check_all);
        View divider = convertView.findViewById(R.id.divider);
        divider.setVisibility(View.GONE);
        category_name.setText(categories.get(position).getProductCategory());
        // A checked category forces all its products to selected each time the header is drawn, so
        // its child rows then draw ticked.
        if (categories.get(position).getChecked())
        {
            categoryCheckbox.setChecked(true);
            for (int i = 0 ; i < categories.get(position).getProducts().size(); i++)
            {
                categories.get(position).getProducts().get(i).setSelected(true);
            }
        }
        // Membership in selectedCategories, for example restored by setProducts, also checks the
        // category and selects its products.
        if(selectedCategories.contains(categories.get(position)))
        {
            categories.get(position).setChecked(true);
            for (int i = 0 ; i < categories.get(position).getProducts().size(); i++)
            {
                categories.get(position).getProducts().get(i).setSelected(true);
            }
        }
        // Status 0 shows the select-all box and 1 hides it; any other value leaves the layout's
        // default visibility.
        if (categories.get(position).getCategory_selection_enabled_status() == 0)
        {
            categoryCheckbox.setVisibility(View.VISIBLE);
        }else if (categories.get(position).getCategory_selection_enabled_status() == 1)
        {
            categoryCheckbox.setVisibility(View.GONE);
        }
        categoryCheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box has already toggled by the time onClick runs, so isChecked gives the new
                // state.
                if (categoryCheckbox.isChecked())
                {
                    categories.get(position).setChecked(true);
                    // addToSelectedCategories also removes this category's product ids, so the
                    // selection is stored once, as the category.
                    addToSelectedCategories(categories.get(position));
                    if(categories.get(position).getProducts().size() > 0)
                    {
                        for (int i = 0 ; i < categories.get(position).getProducts().size() ; i++)
                        {
                            categories.get(position).getProducts().get(i).setSelected(true);
                        }
                    }
                }else {
                    // Unchecking drops the category but adds no product ids, so none of its
                    // products stay selected.
                    removeFromSelectedCategories(categories.get(position));
                    categories.get(position).setChecked(false);
                    if(categories.get(position).getProducts().size() > 0)
                    {
                        for (int i = 0 ; i < categories.get(position).getProducts().size() ; i++)
                        {
                            categories.get(position).getProducts().get(i).setSelected(false);
                        }
                    }
                }
                // Redraws the child rows so their checkboxes follow the new isSelected values.
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent)
    {
        // Because the row is inflated fresh, the listeners below attach to new views each time,
        // and the final return hands back this view even if binding throws.
        convertView = mInflater.inflate(R.layout.product_list_item, null);
        try {
            final ProductsRealm product = categories.get(groupPosition).getProducts().get(childPosition);
            final List<ProductsRealm> product1 = categories.get(groupPosition).getProducts();
            final CheckBox productCheck = convertView.findViewById(R.id.product_check);
            final TextView productText = convertView.findViewById(R.id.productText);
             final ImageButton priceEdit = convertView.findViewById(R.id.product_price_edit);
            final TextView productDetails = convertView.findViewById(R.id.product_details);
            final EditText productPrice = convertView.findViewById(R.id.product_price);
            final TextView productCurrency = convertView.findViewById(R.id.product_currency);
            final EditText quantity = convertView.findViewById(R.id.quantity);
            final EditText discount = convertView.findViewById(R.id.discount);
            final ImageView productImage = convertView.findViewById(R.id.productimage);
            if (product != null)
            {
                // Accepts digits with a decimal point, for example 12.50.
                productPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                productText.setText(product.getProductName());
                productCurrency.setText(String.format("%s",product.getCompanyCurrencySymbol()));
                productPrice.setText(String.format("%s", product.getPrice()));
                productPrice.setClickable(false);

                    // Status 2 unlocks the price. Otherwise the field is disabled and not
                    // focusable, and the edit button is hidden, so editing cannot start.
                    if (productPriceStatus == 2){
                        priceEdit.setVisibility(View.VISIBLE);
                        productPrice.setClickable(true);
                        productPrice.setEnabled(true);
                    } else {
                        priceEdit.setVisibility(View.GONE);
                        productPrice.setFocusable(false);
                        productPrice.setEnabled(false);
                    }

                // Tapping the price behaves like tapping the edit button.
                productPrice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        priceEdit.callOnClick();
                    }
                });

                priceEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Re-enables and focuses the field before asking for the keyboard, because
                        // showSoftKeyboard only acts when focus is granted.
                        productPrice.setEnabled(true);
                        productPrice.setClickable(true);
                        productPrice.setFocusable(true);
                        productPrice.requestFocus();
                        showSoftKeyboard(productPrice);
                    }
                });

                // Code status 2 disables the quantity field, so its quantity is set by the
                // ProductCodePopUp result in onActivityResult and cannot be typed.
                if (product.getProductCodeStatus() == 2)
                {
                    quantity.setEnabled(false);
                }else {
                    quantity.setEnabled(true);
                }


                if(product.getQuantityStatus() != 0)
                {
                    quantity.setVisibility(View.VISIBLE);
                    // An unselected row shows an empty quantity even if the product holds one.
                    quantity.setText(product.isSelected() ? String.valueOf(product.getQuantity()) : "");
                }else {
                    quantity.setVisibility(View.GONE);
                    quantity.setText("");
                }

                if(product.getDiscountStatus() == 1)
                {
                    discount.setVisibility(View.VISIBLE);
                    discount.setText(product.isSelected() ? String.valueOf(product.getSelectedDiscount()) : "");
                }else {
                    discount.setVisibility(View.GONE);
                    discount.setText("");
                }

                if(product.isSelected())
                {
                    productCheck.setChecked(true);
                    // Both branches zero the shared tally before the listener below can run.
                    count = 0;
                }else {
                    productCheck.setChecked(false);
                    count = 0;
                }

                // Attached after setChecked above, so the initial state does not fire it. The
                // branch is chosen by product.isSelected(), not by isChecked.
                productCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
                    {
                        try {
                           if (!product.isSelected())
                           {
                               // These products are not selected here. The popup's result, routed
                               // through onActivityResult, marks them selected.
                               if (product.getProductCodeStatus() == 2)
                               {
                                   Intent intent = new Intent(context,ProductCodePopUp.class);
                                   intent.putExtra("id",product.getProductId());
                                   intent.putExtra("customer_id",(long)product.getCustomerId());
                                   ((Activity)context).startActivityForResult(intent, 45);
                               }else {
                                   // Only products from the pricebook of the first entry are
                                   // accepted. For example, selecting a product in pricebook A
                                   // stores [A] and another A product gives [A, A]. A product in B
                                   // is refused with a toast and stays unselected, and the redraw
                                   // below unticks its box.
                                   if (productPrices.size() > 0)  {
                                       if ( productPrices.get(0).equals(product.getPricebookId())){
                                           productPrices.add(product.getPricebookId());
                                           product.setSelected(true);
                                           categories.get(groupPosition).getProducts().get(childPosition).setSelected(true);
                                           addToSelectedProducts(product);
                                       }else {
                                           Toast.makeText(context, context.getString(R.string.select_product_from_same_pricebook), Toast.LENGTH_SHORT).show();
                                           product.setSelected(false);
                                           categories.get(groupPosition).getProducts().get(childPosition).setSelected(false);
                                           removeFromSelectedProdcuts(product);
                                       }
                                   }else {
                                       productPrices.add(product.getPricebookId());
                                       product.setSelected(true);
                                       categories.get(groupPosition).getProducts().get(childPosition).setSelected(true);
                                       addToSelectedProducts(product);
                                   }                                                 
                           //checking weather quantity field is there or not and setting quantity to selected product object
                                    if(quantity.getVisibility() == View.VISIBLE)
                                   {
                                       // Setting the text also fires the quantity watcher, which
                                       // sets quantity 1 on the product as well.
                                       if(quantity.getText().toString().trim().equals(""))
                                       {
                                           // initializing quantity to 1 if it is empty
                                           quantity.setText(String.valueOf(1));
                                           product.setQuantity(1);
                                       }
                                   }else {
                                       // With the field hidden, a product with no quantity is
                                       // given 1, so this selection does not carry quantity 0.
                                       if(product.getQuantity() == 0)
                                       {
                                           product.setQuantity(1);
                                       }
                                   }
                               }
                           }else {
                               product.setSelected(false);
                               categories.get(groupPosition).getProducts().get(childPosition).setSelected(false);
                               if(productPrices.size() != 0) {
                                   // Removes one matching pricebook entry. Once the list is empty,
                                   // a product from any pricebook is accepted again.
                                   productPrices.remove(product.getPricebookId());
                               }
                               removeFromSelectedProdcuts(product);
                           }

                            //checking weather all products in category are selected or not,if all are selected marking category selected as true
                            for (int i = 0 ; i < categories.get(groupPosition).getProducts().size() ; i++)
                            {
                                if (categories.get(groupPosition).getProducts().get(i).isSelected())
                                {
                                    count ++;
                                }
                            }
                            // For example, 3 products all selected gives count 3 and checks the
                            // group. The tally starts from the value left by the last bind and by
                            // any clicks since then.
                            if (count == categories.get(groupPosition).getProducts().size())
                            {
                                // The group is marked checked but is not added to
                                // selectedCategories, so the product ids stay as they are.
                                categories.get(groupPosition).setChecked(true);
                                notifyDataSetChanged();
                            }else {
                                // If the group had been chosen as a whole, that entry is replaced
                                // by the ids of its products that are still selected.
                                if (selectedCategories.contains(categories.get(groupPosition)))
                                {
                                    for (ProductsRealm p : categories.get(groupPosition).getProducts())
                                    {
                                        if (p.isSelected())
                                        {
                                            addToSelectedProducts(p);
                                        }
                                    }
                                    removeFromSelectedCategories(categories.get(groupPosition));
                                }
                                categories.get(groupPosition).setChecked(false);
                                notifyDataSetChanged();
                            }
                            notifyDataSetChanged();
                        } catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                });
            }
            // The watchers are added after the texts were set above, so binding itself does not
            // write back into the product.
            discount.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count)
                {
                    if (s == null)
                    {
                        return;
                    }else {
                        // Empty text means a discount of 0.
                        if(s.toString().isEmpty())
                        {
                            product.setSelectedDiscount(0);
                        }else {
                            product.setSelectedDiscount(Integer.parseInt(s.toString()));
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            productPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Puts the cursor after the whole-number part. For example, "12.50" splits on
                    // the literal dot into "12" and "50", so the cursor goes to position 2.
                    if (productPrice.getText().length() > 0  )
                    {
                        String price = productPrice.getText().toString().trim();
                        String[] temp = price.split("\\.");
                        int length = temp[0].length();
                        productPrice.setSelection(length);
                    }
                }
            });

            productPrice.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s == null)
                    {
                        return;
                    }else {
                        // Empty or unparsable text, such as a lone ".", stores price 0.
                        if(s.toString().isEmpty())
                        {
                            product.setPrice(0);
                        }else {
                            try {
                                product.setPrice(Float.parseFloat(s.toString()));
                            } catch (NumberFormatException e) {
                                product.setPrice(0);
                            }
                        }
                    }

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            quantity.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after)
                {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count)
                {

                }

                @Override
                public void afterTextChanged(Editable s)
                {
                    String quantity_value = s.toString().trim();

                    if(quantity_value == null)
                    {
                        return;
                    }else {
                        if (quantity_value == null)
                        {
                            return;
                        }else {
                            // An emptied field still leaves quantity 1 in the product, even though
                            // the field shows nothing.
                            if(quantity_value.isEmpty())
                            {
                                product.setQuantity(1);
                            }else {
                                // Typing 0 is rewritten to 1. The setText refires this watcher
                                // with "1", which then parses normally.
                                if (quantity_value.equals("0"))
                                {
                                    product.setQuantity(1);
                                    quantity.setText("1");
                                }else {
                                    product.setQuantity(Long.parseLong(quantity_value));
                                }
                            }
                        }
                    }
                }
            });

            // Rows without an icon keep the layout's image. Otherwise Glide loads from the product
            // image URL and shows the default icon while loading or on error.
            if(!product.getProductIcon().isEmpty())
            {
                Glide.with(context.getApplicationContext())
                        .load(Config.PRODUCT_IMAGE_URL + product.getProductIcon())
                        .apply(new RequestOptions().placeholder(R.drawable.default_icon).error(R.drawable.default_icon))
                        .into(productImage);
            }
            // Tapping the row of a code-based product also opens the code popup, with extras
            // marking a customer, non-stock request. Tapping other rows does nothing.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    if (product.getProductCodeStatus() == 2)
                    {
                        Intent intent = new Intent(context, ProductCodePopUp.class);
                        intent.putExtra("id",product.getProductId());
                        intent.putExtra("isStock",false);
                        intent.putExtra("is_from_customer",true);
                        intent.putExtra("customer_id",(long)product.getCustomerId());
                        ((Activity)context).startActivityForResult(intent, 45);
                    }
                }
            });
        }catch (Exception e)
        {
            // A failure leaves the row partly bound, but it is still returned.
            e.printStackTrace();
        }
        return convertView;
    }

    /**
     * Checks and records the group when every product in the given list is selected. An empty list
     * counts as all selected, since 0 of 0 matches.
     */
    private void checkCategory(List<ProductsRealm> products, int groupPosition)
    {
        int count = 0;
        for (int i = 0 ; i < products.size() ; i++)
        {
            if (products.get(i).isSelected())
            {
                count++;
            }
        }
        if (count == products.size())
        {
            categories.get(groupPosition).setChecked(true);
            addToSelectedCategories(categories.get(groupPosition));
            notifyDataSetChanged();
        }
    }

    /**
     * requestCode and resultCode are ignored, so any non-null data is applied. Every row in every
     * category whose productId equals the "id" extra gets the quantity and codes and is marked
     * selected. A missing extra defaults to 0. The row's ids are also added to the selected id
     * lists.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data )
    {
        if (data != null)
        {
            String codesString = data.getStringExtra(ProductCodePopUp.SELECTED_CODES);
            int quantity = data.getIntExtra(ProductCodePopUp.QUANTITY, 0);
            int id = data.getIntExtra("id",0);
            Log.d("CATEGORIES_SIZE"," 4- "+categories.get(0).getProducts().size());
            for (int i = 0 ; i < categories.size() ; i++)
            {
                for (int j = 0 ; j < categories.get(i).getProducts().size() ; j++)
                {
                    if (categories.get(i).getProducts().get(j).getProductId() == id)
                    {
                        categories.get(i).getProducts().get(j).setQuantity(quantity);
                        categories.get(i).getProducts().get(j).setSelectedCodes(codesString);
                        categories.get(i).getProducts().get(j).setSelected(true);
                        addToSelectedProducts(categories.get(i).getProducts().get(j));
                        notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * Adds the product's id pair unless both ids already appear somewhere in their lists. A known
     * product id with a new sub-product id is added again, so one product can appear once per
     * sub-product.
     */
    private void addToSelectedProducts(ProductsRealm product)
    {
        if (!selectedProductIds.contains((long)product.getProductId()))
        {
            selectedProductIds.add((long) product.getProductId());
            selectedSubProductIds.add((long) product.getSubProductId());
        }else if (!selectedSubProductIds.contains((long) product.getSubProductId())  ) {
            selectedProductIds.add((long) product.getProductId());
            selectedSubProductIds.add((long) product.getSubProductId());
        }
    }

    /**
     * The (Object) cast makes List.remove(Object) remove the first equal Long instead of treating
     * the value as an index. Each list drops its own first match independently.
     */
    private void removeFromSelectedProdcuts(ProductsRealm product)
    {
        try {
            selectedProductIds.remove((Object) (long) product.getProductId());
            selectedSubProductIds.remove((Object) (long) product.getSubProductId());
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Recording a category clears its products' ids, so a selection of the whole category is not
     * also stored product by product.
     */
    private void addToSelectedCategories(ProductCategoryModel category)
    {
        try {
            if (!selectedCategories.contains(category))
            {
                selectedCategories.add(category);
            }
            if(category.getProducts() !=null && category.getProducts().size() > 0)
            {
                for (int i = 0; i < category.getProducts().size(); i++) {
                    removeFromSelectedProdcuts(category.getProducts().get(i));
                }
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }


    /**
     * Relies on ProductCategoryModel equality, as List.remove(Object) does.
     */
    private void removeFromSelectedCategories(ProductCategoryModel category)
    {
        selectedCategories.remove(category);
    }

    /**
     * Returns the adapter's own list, not a copy, so changes by the caller alter the selection.
     */
    public List<Long> getSelectedProducts()
    {
        return selectedProductIds;
    }

    public List<Long> getSelectedSubProducts()
    {
        return selectedSubProductIds;
    }

    /**
     * Builds a new id list from the selected categories on each call.
     */
    public List<Long> getSelectedCategories()
    {
        List<Long> selectedCategoryIds = new ArrayList<>();
        for (int i = 0; i < selectedCategories.size() ; i++)
        {
            selectedCategoryIds.add((long) selectedCategories.get(i).getId());
        }
        return selectedCategoryIds;
    }

    /**
     * For each selected category that contains the product, adds its other products by id
     * (compared by reference) and drops the category. Each selected category that does not contain
     * it removes the product's ids.
     */
    private void removeSelectedCategory(ProductsRealm product)
    {
        if (selectedCategories.size() > 0)
        {
            for (int i = 0 ; i < selectedCategories.size() ; i++)
            {
                if (selectedCategories.get(i).getProducts().contains(product))
                {
                    for (int j = 0 ; j < selectedCategories.get(i).getProducts().size() ; j++)
                    {
                        if (selectedCategories.get(i).getProducts().get(j) != product)
                        {
                            addToSelectedProducts(selectedCategories.get(i).getProducts().get(j));
                        }
                    }
                    removeFromSelectedCategories(selectedCategories.get(i));
                }else {
                    removeFromSelectedProdcuts(product);
                }
            }
        }else {
            removeFromSelectedProdcuts(product);
        }
    }

    /**
     * Works in two passes. It ticks the categories found in selectedCategories, then selects every
     * row whose product id matches a selected id, at a cost of ids × rows.
     */
    private void checkProductSelectedOrNot()
    {
        if (selectedCategories.size() > 0)
        {
            for (int i = 0; i < categories.size(); i++)
            {
                if (selectedCategories.contains(categories.get(i)))
                {
                    categories.get(i).setChecked(true);
                }
            }
        }
        if (selectedProductIds.size() > 0)
        {
            for (int i = 0 ; i < selectedProductIds.size() ; i ++)
            {
                for (int j = 0; j < categories.size(); j++ )
                {
                    mProducts = categories.get(j).getProducts();
                    for (int k = 0 ; k < mProducts.size() ; k++)
                    {
                        productId = selectedProductIds.get(i);
                        if(productId == mProducts.get(k).getProductId() )
                        {
                            categories.get(j).getProducts().get(k).setSelected(true);
                        }
                    }
                }
            }
        }
    }
    /**
     * Asks for the keyboard only when the view accepts focus.
     */
    public void showSoftKeyboard(View view) {
        if (view.requestFocus()) {
            InputMethodManager imm = (InputMethodManager)
                    context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
    /**
     * Returning true lets the list deliver child clicks.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
