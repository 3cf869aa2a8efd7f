/*
 * Feeds a Spinner with opportunity names. The closed spinner shows a name in spinner_list_item
 * using the hint text color. In the dropdown, position 0 reuses that same hint-styled view, while
 * every other position uses spinner_list_dropdown_item in its normal color, so the first entry
 * looks like a hint in both places.
 */
package com.selvitia.toolyt.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.realmDB.tables.OpportunityListRealm;

import java.util.List;

public class OpportunitySpinnerAdapter extends BaseAdapter {

    Context mContext;
    List<OpportunityListRealm> opportunities;

    public OpportunitySpinnerAdapter(Context context, List<OpportunityListRealm> opportunities){
        this.mContext = context;
        this.opportunities = opportunities;
    }

    @Override
    public int getCount() {
        return opportunities.size();
    }

    @Override
    public OpportunityListRealm getItem(int i) {
        return opportunities.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Returns the opportunity's own id, not its position.
        return opportunities.get(i).getId();
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        // A new view is inflated on each call; the view argument is not reused.
        View v = LayoutInflater.from(mContext).inflate(R.layout.spinner_list_item,null);

        TextView tv = (TextView) v.findViewById(R.id.text1);
        // Uses the view's hint colors as its text color, so the closed spinner's text looks like
        // hint text.
        tv.setTextColor(tv.getHintTextColors());
        tv.setText(opportunities.get(position).getOpportunityName());

        return v;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        // Position 0 goes through getView, so it keeps the hint styling in the open list too.
        if (position == 0){
            return getView(position, convertView, parent);
        } else {
            View v = LayoutInflater.from(mContext).
                    inflate(R.layout.spinner_list_dropdown_item, null);

            TextView title = (TextView) v.findViewById(R.id.text1);
            title.setText(opportunities.get(position).getOpportunityName());

            return v;
        }

    }
}
