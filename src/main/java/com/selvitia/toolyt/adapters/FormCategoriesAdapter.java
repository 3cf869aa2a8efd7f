/*
 * Adapts a list of form categories to a spinner, showing each category's name both in the closed
 * spinner and in its dropdown. Both views read the item through getItem, so they follow the list
 * passed to the superclass. Both inflate through the stored activity's layout inflater.
 */
package com.selvitia.toolyt.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.apiResponseModels.GeneralAddedForms;

import java.util.List;

public class FormCategoriesAdapter extends ArrayAdapter<GeneralAddedForms.FormCategory> {
    Activity activity; List<GeneralAddedForms.FormCategory> formCategories;
        public FormCategoriesAdapter(Activity context, List<GeneralAddedForms.FormCategory> formCategories, int layoutResourceId, int textViewResourceId) {
            super(context, layoutResourceId, textViewResourceId, formCategories);
            this.activity = context;
            this.formCategories = formCategories;
            this.activity = context;
        }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A new dropdown row is inflated only when the spinner offers no recycled one. The
            // layout must contain a text1 TextView.
            convertView = activity.getLayoutInflater().inflate(R.layout.spinner_list_dropdown_item, parent, false);
        }
        GeneralAddedForms.FormCategory entry = getItem(position);
        TextView tv = convertView.findViewById(R.id.text1);
        tv.setText(entry.getFormCategoryName());

        return convertView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The closed view inflates a fresh layout with no parent on every call and ignores
        // convertView.
        View layout = activity.getLayoutInflater().inflate(R.layout.spinner_list_item_white, null);
        GeneralAddedForms.FormCategory entry = getItem(position);
        TextView text = (TextView) layout.findViewById(R.id.text1);
        text.setText(entry.getFormCategoryName());

        return layout;
    }
}
