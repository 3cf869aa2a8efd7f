/*
 * Supplies country rows to a spinner from a list of CountryRealm records, showing each name and
 * tagging each view with the record's id. Position 0 acts as a prompt row and gets a trailing
 * asterisk when the field is mandatory. The dropdown draws that row through getView, while the
 * other dropdown rows use a separate dropdown layout.
 */
package com.selvitia.toolyt.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.realmDB.tables.CountryRealm;

import java.util.List;

public class CountrySpinnerAdapter extends BaseAdapter {

    Context mContext;
    LayoutInflater mInflater;
    List<CountryRealm> mCountries;
    /**
     * When true, the text of position 0 gets " *" appended.
     */
    boolean isMandatory;

    public CountrySpinnerAdapter(Context context, List<CountryRealm> countries, boolean setMandatory) {
        this.mCountries = countries;
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.isMandatory = setMandatory;
    }

    @Override
    public int getCount() {
        return mCountries.size();
    }

    @Override
    public CountryRealm getItem(int position) {
        return mCountries.get(position);
    }

    @Override
    public long getItemId(int position) {
        return mCountries.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated on each call with no parent, so convertView is not reused.
        View view = mInflater.inflate(R.layout.spinner_list_item, null);
        TextView names = (TextView) view.findViewById(R.id.text1);
        // Every closed-spinner row is drawn in the hint color, not only position 0.
        names.setTextColor(names.getHintTextColors());
        names.setText(mCountries.get(position).getCountryName());
        view.setId(mCountries.get(position).getId());
        // Example: with isMandatory true and a first name "Country", the row reads "Country *".
        if (position == 0 && isMandatory) {
            names.setText(names.getText() + " *");
        }
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Routing position 0 through getView keeps its hint color and asterisk in the open list
        // too.
        if (position == 0) {
            return getView(position, convertView, parent);
        } else {
            View view = mInflater.inflate(R.layout.spinner_list_dropdown_item, null);
            TextView names = (TextView) view.findViewById(R.id.text1);
            names.setText(mCountries.get(position).getCountryName());
            view.setId(mCountries.get(position).getId());
            return view;
        }
    }
}
