/*
 * Supplies expense purpose records to a spinner and shows each entry's purpose text. The closed
 * spinner always shows its selection in the hint text color, and entry 0 gets a trailing " *" as
 * the required-field prompt. The drop-down list draws entry 0 the same way and uses a plain
 * drop-down row for every other entry.
 */
package com.selvitia.toolyt.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.realmDB.tables.ExpensesPurposeRealm;

import java.util.List;

public class ExpensePurposeAdapter extends BaseAdapter {

    List<ExpensesPurposeRealm> data;
    Context mContext;
    LayoutInflater mInflater;

    public ExpensePurposeAdapter(Context context, List<ExpensesPurposeRealm> objects) {
        this.data = objects;
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public ExpensesPurposeRealm getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns the purpose record's own id, not the position.
        return data.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row;

        // A new row is inflated on every call with no parent, so the layout root's own layout
        // params are not applied.
        row = mInflater.inflate(R.layout.spinner_list_item, null);
        TextView textView = (TextView) row.findViewById(R.id.text1);
        // Hint colors are used for every entry, so the chosen purpose shows in the same tone as
        // the prompt.
        textView.setTextColor(textView.getHintTextColors());
        textView.setText(data.get(position).getPurposeType());

        // The first entry is the required-field prompt
        if (position == 0) {
            // A first entry "Select purpose", for example, shows as "Select purpose *".
            textView.setText(textView.getText() + " *");
        }

        return row;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View row;

        if (position != 0) {
            row = mInflater.inflate(R.layout.spinner_list_dropdown_item, null);
            TextView textView = (TextView) row.findViewById(R.id.text1);
            textView.setText(data.get(position).getPurposeType());
        } else {
            // Entry 0 is drawn through getView, so the prompt keeps its hint color and asterisk in
            // the list as well.
            row = getView(position, convertView, parent);
        }


        return row;
    }
}
