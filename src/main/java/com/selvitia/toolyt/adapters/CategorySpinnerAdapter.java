/*
 * Feeds a spinner of categories that shows each one's subcategory name and uses the category id as
 * both item id and view id.
 */
package com.selvitia.toolyt.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.realmDB.tables.CategoryRealm;

import java.util.List;

public class CategorySpinnerAdapter extends BaseAdapter
{
    LayoutInflater mInflater;
    Context mContext;
    List<CategoryRealm> mCategories;

    public CategorySpinnerAdapter(Context context, List<CategoryRealm> categoriesObj)
    {
        this.mCategories = categoriesObj;
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
    }
    @Override
    public int getCount() {
        return mCategories.size();
    }

    @Override
    public CategoryRealm getItem(int position)
    {
        return mCategories.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return mCategories.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View view;
        // Inflates a new view on each call and ignores convertView.
        view = mInflater.inflate(R.layout.spinner_list_item,null);
        TextView text1 = (TextView) view.findViewById(R.id.text1);
        // The closed spinner draws its text in the hint colour, so the chosen value appears in
        // that style.
        text1.setTextColor(text1.getHintTextColors() );
        text1.setText(mCategories.get(position).getSubcategoryName());
        // Gives the view the category's id, so the id can be read back from the view itself.
        view.setId(mCategories.get(position).getId());
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent)
    {
        View view;
        // The first entry is drawn in the dropdown the same way as the closed spinner, with
        // hint-coloured text; the rest use the dropdown layout.
        if (position == 0)
        {
            return  getView(position , convertView , parent);
        }else {
            view = mInflater.inflate(R.layout.spinner_list_dropdown_item, null);
            TextView text1 = (TextView) view.findViewById(R.id.text1);
            text1.setText(mCategories.get(position).getSubcategoryName());
            view.setId(mCategories.get(position).getId());
            return view;
        }

    }
}
