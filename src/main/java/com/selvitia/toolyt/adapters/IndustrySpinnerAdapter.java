/*
 * Supplies industry entries to a Spinner, using each entry's id both as the item id and as the row
 * view's id. getView draws the name in the label's hint colours and serves the closed spinner. The
 * dropdown reuses getView for position 0, so the first entry is drawn in hint style in both
 * places. Other dropdown rows use a separate layout in plain style.
 */
package com.selvitia.toolyt.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.realmDB.tables.IndustryRealm;

import java.util.List;

// this adapter is use in showing industries in spinners
public class IndustrySpinnerAdapter extends BaseAdapter {

    List<IndustryRealm> mIndustries;
    LayoutInflater mInflater;
    Context mContext;
    boolean isMandatory;

    public IndustrySpinnerAdapter(Context context, List<IndustryRealm> industries, boolean isMandatory) {
        mIndustries = industries;
        mContext = context;
        mInflater = LayoutInflater.from(context);
        this.isMandatory = isMandatory;

    }

    @Override
    public int getCount() {
        return mIndustries.size();
    }

    @Override
    public IndustryRealm getItem(int i) {
        return mIndustries.get(i);
    }

    @Override
    public long getItemId(int i) {
        return mIndustries.get(i).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call; convertView is not reused.
        View root = mInflater.inflate(R.layout.spinner_list_item, null);
        TextView label = root.findViewById(R.id.text1);
        // Because the hint colours are applied here, the selected entry in the closed spinner
        // always appears in hint colour, whatever its position.
        label.setTextColor(label.getHintTextColors());
        label.setText(mIndustries.get(position).getIndustryName());
        root.setId(mIndustries.get(position).getId());
        // When isMandatory is set, the first entry gets " *" appended, so a name "Industry" shows
        // as "Industry *"; the position 0 branch below carries this into the dropdown too.
        if(position == 0 && isMandatory) label.setText(label.getText()+" *");
        return root;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        if(position == 0) return getView(position,convertView,parent);

        View root = mInflater.inflate(R.layout.spinner_list_dropdown_item, null);

        TextView label = (TextView) root.findViewById(R.id.text1);
        label.setText(mIndustries.get(position).getIndustryName());
        root.setId(mIndustries.get(position).getId());

        return root;
    }
}
