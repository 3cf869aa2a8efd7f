/*
 * Feeds a Spinner with opportunity stage titles. The closed spinner shows a title in
 * spinner_list_item using the hint text color, and position 0 gets " *" appended. In the dropdown,
 * position 0 reuses that view while every other position uses spinner_list_dropdown_item with the
 * plain title, so only the first entry carries the marker and hint styling.
 */
package com.selvitia.toolyt.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.realmDB.tables.OpportunityStagesRealm;

import java.util.List;

public class OpportunityStagesSpinnerAdapter extends BaseAdapter {

    Context mContext;
    List<OpportunityStagesRealm> opportunityStages;

    public OpportunityStagesSpinnerAdapter(Context context, List<OpportunityStagesRealm> opportunityStages){
        this.mContext = context;
        this.opportunityStages = opportunityStages;
    }

    @Override
    public int getCount() {
        return opportunityStages.size();
    }

    @Override
    public OpportunityStagesRealm getItem(int i) {
        return opportunityStages.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Returns the stage's own id, not its position.
        return opportunityStages.get(i).getId();
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        // A new view is inflated on each call; the view argument is not reused.
        View v = LayoutInflater.from(mContext).inflate(R.layout.spinner_list_item,null);

        TextView tv = (TextView) v.findViewById(R.id.text1);
        tv.setTextColor(tv.getHintTextColors());
        tv.setText(opportunityStages.get(position).getStageTitle());
        // For position 0 a title "New" becomes "New *", both in the closed spinner and, through
        // getDropDownView, in the open list.
        if(position == 0) {
            tv.setText(tv.getText() + " *");
        }

        return v;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        // Only position 0 gets the hint color and the asterisk; the other positions show the bare
        // title in the dropdown layout.
        if (position == 0){
            return getView(position, convertView, parent);
        } else {
            View v = LayoutInflater.from(mContext).
                    inflate(R.layout.spinner_list_dropdown_item, null);

            TextView title = (TextView) v.findViewById(R.id.text1);
            title.setText(opportunityStages.get(position).getStageTitle());

            return v;
        }

    }
}
