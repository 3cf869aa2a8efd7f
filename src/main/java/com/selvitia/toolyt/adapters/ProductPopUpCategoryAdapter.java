/*
 * Drives a product picker shown as an expandable list, with each group a category and each child a
 * product. A product counts as picked when its selected flag is set. The constructor sets those
 * flags from a passed-in selection and then seeds productPrices with one pricebook id per picked
 * product. After that, the select-all box and the child checkboxes add and remove entries, and the
 * first entry fixes the pricebook that later picks must match. The getters read mFilterCategories,
 * which filter and setFilter swap out, while categories stays the full set walked by
 * getSelectedProducts and onActivityResult. Products with code status 2 open ProductCodePopUp with
 * request code 45, and onActivityResult applies the returned intent.
 */
package com.selvitia.toolyt.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.ProductPopUp;
import com.selvitia.toolyt.models.ProductCategoryModel;
import com.selvitia.toolyt.popups.ProductCodePopUp;
import com.selvitia.toolyt.realmDB.tables.ProductsRealm;
import com.selvitia.toolyt.utilities.Config;

import java.util.ArrayList;
import java.util.List;

public class ProductPopUpCategoryAdapter extends BaseExpandableListAdapter {
    /**
     * One pricebook id per picked product, so an id repeats when several products share it. Index
     * 0 is the pricebook every new pick is checked against. A non-empty list hides select-all on
     * groups that are not checked.
     */
    ArrayList<String> productPrices;
    /**
     * Holds the list built by the most recent getSelectedProducts call.
     */
    List<ProductsRealm> selectedProducts;
    /**
     * A value of 2 makes the price field editable in child rows; any other value locks it.
     */
    int productPriceStatus;
    private Context context;
    /**
     * Selected-child counter shared by all child rows. Each child bind resets it to 0, and each
     * checkbox click adds to it.
     */
    private int count = 0;
    private LayoutInflater mInflater;
    /**
     * Full category list; the constructor sets products' selected flags on it.
     */
    private List<ProductCategoryModel> categories;
    /**
     * Categories currently shown. This is either the same list object as categories or a filtered
     * copy.
     */
    private List<ProductCategoryModel> mFilterCategories;

    public ProductPopUpCategoryAdapter(Context context, List<ProductCategoryModel> categories,
                                       List<ProductsRealm> selectedProducts,
                                       int productPriceFieldStatus) {
        // A null argument is treated as "nothing selected". The field selectedProducts is set
        // only by getSelectedProducts below.
        if (selectedProducts == null)
            selectedProducts = new ArrayList<>();
        productPrices = new ArrayList<>();


        // Product and selected entry match when their ids are equal and either the product has sub
        // product id 0 or both sub product ids are equal. Example: product 5 with sub 0 matches
        // selected 5 with any sub; product 5 with sub 3 matches only selected 5 with sub 3.
        for (int i = 0; i < categories.size(); i++) {
            for (ProductsRealm product : categories.get(i).getProducts()) {
                // Cleared first, so after this loop only products matching an entry in
                // selectedProducts are flagged.
                product.setSelected(false);
                if (selectedProducts.size() > 0) {
                    for (ProductsRealm selected : selectedProducts) {
                        if ((product.getId() == selected.getId()) &&
                                (product.getSubProductId() == 0 ||
                                        ((product.getSubProductId() != 0) && (product.getSubProductId()) == selected.getSubProductId()))) {
                            product.setSelected(true);
                            break;
                        }
                    }
                }
            }
        }

        productPriceStatus = productPriceFieldStatus;
        this.categories = categories;
        // Each selected product counts once, though it shows in "All" and in its own category.
        for (ProductsRealm product : getSelectedProducts())
            productPrices.add(product.getPricebookId());
        // Starts as the same list object as categories, so group positions index the full list
        // until filter or setFilter runs.
        mFilterCategories = categories;
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    // @OVERRIDE methods.

    @Override
    public int getGroupCount() {
        // All the position getters below read the visible list, so positions refer to the filtered
        // groups while a filter is active.
        return mFilterCategories.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mFilterCategories.get(groupPosition).getProducts().size();
    }

    @Override
    public ProductCategoryModel getGroup(int groupPosition) {
        return mFilterCategories.get(groupPosition);
    }

    @Override
    public ProductsRealm getChild(int groupPosition, int childPosition) {
        return mFilterCategories.get(groupPosition).getProducts().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return mFilterCategories.get(groupPosition).getId();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The child id is the product id, so the same product listed in two groups has the same id
        // in both.
        return mFilterCategories.get(groupPosition).getProducts().get(childPosition).getId();
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        super.onGroupExpanded(groupPosition);
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
        super.onGroupCollapsed(groupPosition);
    }


    @Override
    public View getGroupView(final int position, boolean isExpanded, View convertView, ViewGroup parent) {
        // The recycled view is dropped and a fresh row inflated on every bind, so a listener bound
        // for one group never lingers on another.
        convertView = null;
        convertView = mInflater.inflate(R.layout.product_category_item, null);
        TextView categoryName = (TextView) convertView.findViewById(R.id.category_name);
        final CheckBox productCheckAll = (CheckBox) convertView.findViewById(R.id.product_check_all);
        convertView.findViewById(R.id.divider).setVisibility(View.GONE);


        categoryName.setText(mFilterCategories.get(position).getProductCategory());
        if (mFilterCategories.get(position).getChecked()) {
            productCheckAll.setChecked(true);
            notifyDataSetChanged();
        } else {
            productCheckAll.setChecked(false);
            notifyDataSetChanged();
        }


        // Counts selected children. The box is checked only when every child is selected, which
        // replaces the category flag applied just above. Example: 3 products with 2 selected gives
        // 2, not 3, so unchecked. An empty category gives 0 == 0, so checked.
        int flag = 0;
        for (int i = 0; i < mFilterCategories.get(position).getProducts().size(); i++) {

            if (mFilterCategories.get(position).getProducts().get(i).isSelected()) {
                flag = flag + 1;
            }
        }

        if (flag == mFilterCategories.get(position).getProducts().size()) {
            productCheckAll.setChecked(true);
        } else {
            productCheckAll.setChecked(false);
        }

        if (ProductPopUp.categorySelectionEnabledStatus == 0)
            productCheckAll.setVisibility(View.VISIBLE);
        else
            productCheckAll.setVisibility(View.GONE);


        // This check runs after the categorySelectionEnabledStatus check and keeps its result.
        // Once any product has been picked, select-all is hidden, except on a group picked as a
        // whole, so that group can still be cleared with it.
        if ((productPrices.size() > 0 && !mFilterCategories.get(position).getChecked())
                || ProductPopUp.categorySelectionEnabledStatus != 0)
            productCheckAll.setVisibility(View.GONE);
        else
            productCheckAll.setVisibility(View.VISIBLE);
        productCheckAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selects or clears every product in the group. Products with code status 2 or
                // from another pricebook are skipped, and pricebook ids are kept in productPrices.
                if (productCheckAll.isChecked()) {
                    // The category flag is set even when some products below are skipped.
                    mFilterCategories.get(position).setChecked(true);
                    for (int i = 0; i < mFilterCategories.get(position).getProducts().size(); i++) {
                        ProductsRealm p = mFilterCategories.get(position).getProducts().get(i);
                        // Already-selected products are skipped so their pricebook id is not added
                        // twice. An empty productPrices lets the first product fix the pricebook.
                        // Example: empty list, products with pricebooks A, B, A gives [A, A] with
                        // B left unselected.
                        if (!p.isSelected() && p.getProductCodeStatus() != 2
                                && (productPrices.isEmpty() || productPrices.get(0).equals(p.getPricebookId()))) {
                            productPrices.add(p.getPricebookId());
                            p.setSelected(true);
                        }
                    }
                    notifyDataSetChanged();
                } else {
                    // Removes one pricebook entry per selected product in this group;
                    // List.remove(Object) drops only the first equal entry. Picks of the same
                    // pricebook in other groups therefore stay counted.
                    for (int i = 0; i < mFilterCategories.get(position).getProducts().size(); i++) {
                        if (mFilterCategories.get(position).getProducts().get(i).isSelected())
                            productPrices.remove(mFilterCategories.get(position).getProducts().get(i).getPricebookId());
                        mFilterCategories.get(position).getProducts().get(i).setSelected(false);
                    }
                    mFilterCategories.get(position).setChecked(false);
                    notifyDataSetChanged();
                }
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Child rows are also inflated fresh on each bind and never reuse convertView.
        final LayoutInflater infalInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView = null;
        convertView = infalInflater.inflate(R.layout.product_list_item, null);
        final CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.product_check);
        final TextView productName = (TextView) convertView
                .findViewById(R.id.productText);
        final ImageButton priceEdit = (ImageButton) convertView.findViewById(R.id.product_price_edit);
        final TextView productDetails = (TextView) convertView
                .findViewById(R.id.product_details);
        final EditText productPrice = (EditText) convertView
                .findViewById(R.id.product_price);
        final TextView productCurrency = (TextView) convertView
                .findViewById(R.id.product_currency);
        final EditText quantity = (EditText) convertView
                .findViewById(R.id.quantity);
        final EditText discount = (EditText) convertView
                .findViewById(R.id.discount);
        ImageView productImage = (ImageView) convertView
                .findViewById(R.id.productimage);


        // Flags set on this object show up in getSelectedProducts. After filter, the visible
        // groups hold the same product objects as categories.
        final ProductsRealm product = mFilterCategories.get(groupPosition).getProducts().get(childPosition);

        // Any exception while binding is printed, and the partly filled row is still returned.
        try {
            productPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            productName.setText(product.getProductName());
            productDetails.setText(Html.fromHtml(product.getDescription()));
            productCurrency.setText(String.format("%s", product.getCompanyCurrencySymbol()));
            // Price, quantity and discount text are filled before their text watchers are attached
            // further down. Filling the fields therefore does not write back into the product.
            productPrice.setText(String.format("%s", product.getPrice()));

            // Only status 2 shows the edit button and enables the price field; otherwise the
            // button is hidden and the field disabled.
            if (productPriceStatus == 2) {
                priceEdit.setVisibility(View.VISIBLE);
                productPrice.setEnabled(true);
            } else {
                priceEdit.setVisibility(View.GONE);
                productPrice.setEnabled(false);
            }
            // A tap on the price field goes through the edit button's handler, which acts only
            // under status 2.
            productPrice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    priceEdit.callOnClick();
                }
            });
            priceEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (productPriceStatus == 2) {
                        productPrice.setEnabled(true);
                        productPrice.setClickable(true);
                        productPrice.setFocusable(true);
                        productPrice.requestFocus();
                        showSoftKeyboard(productPrice);
                    }
                }
            });

            // Code-status-2 products get their quantity from the code popup, so typing a quantity
            // is disabled for them.
            if (product.getProductCodeStatus() == 2) {
                quantity.setEnabled(false);
            } else {
                quantity.setEnabled(true);
            }

            // The quantity field shows when quantity status is non-zero. It is prefilled only for
            // selected products; unselected ones show a blank field.
            if (product.getQuantityStatus() != 0) {
                quantity.setVisibility(View.VISIBLE);
                quantity.setText(product.isSelected() ? String.valueOf(product.getQuantity()) : "");

            } else {
                quantity.setVisibility(View.GONE);
                quantity.setText("");
            }

            if (product.getDiscountStatus() == 1) {
                discount.setVisibility(View.VISIBLE);
                discount.setText(product.isSelected() ? String.valueOf(product.getSelectedDiscount()) : "");
            } else {
                discount.setVisibility(View.GONE);
                discount.setText("");
            }
            // Bind resets the shared counter to 0 in both branches, before any click can use it.
            if (product.isSelected()) {
                checkBox.setChecked(true);
                count = 0;
            } else {
                count = 0;
                checkBox.setChecked(false);
            }

            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!product.isSelected()) {
                        // A code-status-2 product is not flagged here. The popup opens with
                        // request code 45, and onActivityResult flags it once codes come back.
                        if (product.getProductCodeStatus() == 2) {
                            Intent intent = new Intent(context, ProductCodePopUp.class);
                            intent.putExtra("id", product.getProductId());
                            intent.putExtra("customer_id", (long) product.getCustomerId());
                            ((Activity) context).startActivityForResult(intent, 45);
                        } else {
                            // A new pick must share the pricebook at index 0. Example:
                            // productPrices [A] with a product on pricebook B shows the toast and
                            // leaves it unselected.
                            if (productPrices.size() > 0) {
                                if (productPrices.get(0).equals(product.getPricebookId())) {
                                    productPrices.add(product.getPricebookId());
                                    product.setSelected(true);
                                    // This element and product are the same object, looked up
                                    // again through the visible list.
                                    mFilterCategories.get(groupPosition).getProducts().get(childPosition).setSelected(true);
                                } else {
                                    Toast.makeText(context, context.getString(R.string.select_product_from_same_pricebook), Toast.LENGTH_SHORT).show();
                                    product.setSelected(false);
                                    mFilterCategories.get(groupPosition).getProducts().get(childPosition).setSelected(false);
                                }


                            } else {
                                productPrices.add(product.getPricebookId());
                                product.setSelected(true);
                                mFilterCategories.get(groupPosition).getProducts().get(childPosition).setSelected(true);
                            }
                            // Gives a new pick quantity 1. A visible empty field gets "1", and its
                            // watcher then stores 1. With the field hidden, the stored quantity is
                            // kept unless it is 0.
                            if (quantity.getVisibility() == View.VISIBLE) {
                                if (quantity.getText().toString().trim().equals(""))
                                {
                                    quantity.setText("1");
                                    product.setQuantity(1);
                                }
                            }
                            else
                            {
                                if (product.getQuantity() == 0)
                                    product.setQuantity(1);
                            }

                        }
                    } else {
                        // Deselecting drops one matching pricebook entry. The size check skips the
                        // removal when nothing is recorded.
                        product.setSelected(false);
                        mFilterCategories.get(groupPosition).getProducts().get(childPosition).setSelected(false);
                        if (productPrices.size() != 0)
                            productPrices.remove(product.getPricebookId());
                    }
                    // Adds this group's selected products to the shared counter, which starts from
                    // the 0 left by bind. When the counter equals the group size, the category is
                    // marked checked and select-all shows checked on redraw. Example: 3 of 3
                    // selected gives 3, so checked.
                    for (int i = 0; i < mFilterCategories.get(groupPosition).getProducts().size(); i++) {

                        if (mFilterCategories.get(groupPosition).getProducts().get(i).isSelected())
                            count++;
                    }

                    if (count == mFilterCategories.get(groupPosition).getProducts().size()) {
                        mFilterCategories.get(groupPosition).setChecked(true);
                        notifyDataSetChanged();
                    } else {
                        mFilterCategories.get(groupPosition).setChecked(false);
                        notifyDataSetChanged();
                    }
                    notifyDataSetChanged();
                }
            });

            // Writes the discount on each edit: empty text stores 0, and anything else is parsed
            // as an int.
            discount.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    if (charSequence != null) {
                        if (charSequence.toString().isEmpty())
                            product.setSelectedDiscount(0);
                        else
                            product.setSelectedDiscount(Integer.parseInt(charSequence.toString()));
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
            // Writes the price on each edit. Empty text, a single space or a lone "." stores 1, as
            // does any parse failure, which is also printed. Example: "12.5" stores 12.5f, while
            // "." stores 1.
            productPrice.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s != null) {
                        try {
                            if (s.toString().isEmpty() || s.toString().equals(" ") || s.toString().equals("") || s.toString().equals(".")) {
                                product.setPrice(1f);
                            } else {
                                product.setPrice(Float.parseFloat(s.toString()));
                            }
                        } catch (Exception e) {
                            product.setPrice(1f);
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            // Quantity is handled in afterTextChanged, after the edit has been applied to the
            // field.
            quantity.addTextChangedListener(new TextWatcher() {


                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    String number = editable.toString().trim();
                    if (number != null) {
                        // Empty text stores quantity 1 but leaves the field blank.
                        if (number.isEmpty()) {
                            product.setQuantity(1);
                        } else {
                            // "0" is replaced by "1". That setText fires this watcher again with
                            // "1", which stores 1 through the parse branch.
                            if (number.equals("0"))
                            {
                                product.setQuantity(1);
                                quantity.setText("1");
                            }
                            else
                                product.setQuantity(Long.parseLong(number));
                        }
                    }

                }
            });

            // The image loads only for a non-empty icon name, from the Config base URL plus that
            // name, and shows the default icon while loading or on error. With no icon, the
            // layout's own image stays.
            if (!product.getProductIcon().isEmpty())
                Glide.with(context.getApplicationContext())
                        .load(Config.PRODUCT_IMAGE_URL + product.getProductIcon())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.default_icon)
                                .error(R.drawable.default_icon))
                        .into(productImage);


            // Tapping anywhere on the row of a code-status-2 product opens the same popup and
            // request code as the checkbox, with extra flags.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (product.getProductCodeStatus() == 2) {
                        Intent intent = new Intent(context, ProductCodePopUp.class);
                        intent.putExtra("id", product.getProductId());
                        intent.putExtra("isStock", false);
                        intent.putExtra("is_from_customer", true);
                        intent.putExtra("customer_id", (long) product.getCustomerId());
                        ((Activity) context).startActivityForResult(intent, 45);
                    }
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    public void showSoftKeyboard(View view) {
        // The keyboard is shown only if the view actually takes focus. SHOW_IMPLICIT asks for it
        // as an implicit request.
        if (view.requestFocus()) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Request and result codes are not checked; any non-null intent is applied, and a null one
     * changes nothing. Missing quantity and id extras read as 0.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            String CODES = data.getStringExtra(ProductCodePopUp.SELECTED_CODES);
            int qty = data.getIntExtra(ProductCodePopUp.QUANTITY, 0);
            int id = data.getIntExtra("id", 0);
            Log.d("CATEGORIES_SIZE", " 4- " + categories.get(0).getProducts().size());

            for (int i = 0; i < categories.size(); i++) {
                for (int j = 0; j < categories.get(i).getProducts().size(); j++) {
                    // Matches on product id against the full list, so the product is updated in
                    // every category that holds it. Each matching product gets the returned
                    // quantity and codes and is marked selected.
                    if (categories.get(i).getProducts().get(j).getProductId() == id) {
                        categories.get(i).getProducts().get(j).setQuantity(qty);
                        categories.get(i).getProducts().get(j).setSelectedCodes(CODES);
                        categories.get(i).getProducts().get(j).setSelected(true);
                        notifyDataSetChanged();
                    }
                }
            }

        }
    }

    /**
     * Rebuilds the list from the full categories on each call, in category order then product
     * order. The contains check keeps a product listed in several categories only once.
     */
    public List<ProductsRealm> getSelectedProducts() {
        selectedProducts = new ArrayList<>();
        for (int i = 0; i < categories.size(); i++) {
            for (ProductsRealm product : categories.get(i).getProducts()) {
                if (product.isSelected())
                    if (!selectedProducts.contains(product)) {
                        selectedProducts.add(product);
                    }
            }

        }
        return selectedProducts;
    }

    /**
     * Copies the given categories into a new visible list and leaves categories untouched.
     */
    public void setFilter(List<ProductCategoryModel> categoryModels) {
        mFilterCategories = new ArrayList<>();
        mFilterCategories.addAll(categoryModels);
        notifyDataSetChanged();
    }

    public void filter(String text) {
        // Empty text restores the full list object itself rather than a copy.
        if (text.isEmpty()) {
            mFilterCategories = categories;
        } else {
            // Non-empty text builds new category models holding only products whose name contains
            // the text, ignoring case. Example: "ham" keeps "Hammer". Categories with no match are
            // dropped.
            mFilterCategories = new ArrayList<>();
            for (ProductCategoryModel categoryModel : categories) {

                ProductCategoryModel filterCategory = new ProductCategoryModel();
                List<ProductsRealm> productsRealms = new ArrayList<>();

                for (ProductsRealm productsRealm : categoryModel.getProducts()) {
                    if (productsRealm.getProductName().toLowerCase().contains(text.toLowerCase())) {
                        productsRealms.add(productsRealm);
                    }
                }


                // A kept copy takes the original's name, checked flag, company id and id, so group
                // ids stay the category ids.
                if (productsRealms.size() > 0) {
                    filterCategory.setProductCategory(categoryModel.getProductCategory());
                    filterCategory.setChecked(categoryModel.getChecked());
                    filterCategory.setCompanyId(categoryModel.getCompanyId());
                    filterCategory.setId(categoryModel.getId());
                    filterCategory.setProducts(productsRealms);
                    mFilterCategories.add(filterCategory);
                }

            }
            // The guard avoids indexing into an empty list for the log line.
            if (!categories.isEmpty())
                Log.d("CATEGORIES_SIZE", " - " + categories.get(0).getProducts().size());

        }
        notifyDataSetChanged();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row is reported as selectable.
        return true;
    }
}
