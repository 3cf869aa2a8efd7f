/*
 * Feeds StateRealm entries to a Spinner, with each row's view id and item id set to the state id.
 * The closed view draws its text in the hint colour. The dropdown uses a separate item layout for
 * every entry except the first, which reuses the closed view and so also appears in hint colour.
 */
package com.selvitia.toolyt.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.realmDB.tables.StateRealm;

import java.util.List;

public class StateSpinnerAdapter extends BaseAdapter {

    List<StateRealm> mStates;
    Context mContext;
    LayoutInflater mInflater;

    public StateSpinnerAdapter(Context mContext, List<StateRealm> mStates){

        this.mStates = mStates;
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return mStates.size();
    }

    @Override
    public StateRealm getItem(int i) {
        return mStates.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Returns the state id rather than the position, so a selected id maps directly to a
        // state.
        return mStates.get(i).getStateId();
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        // A new view is inflated on every call, and convertView is ignored.
        View row = mInflater.inflate(R.layout.spinner_list_item, null);
        TextView stateName = (TextView) row.findViewById(R.id.text1);
        // The text takes the hint colour, so the selected value in the closed spinner looks like a
        // hint.
        stateName.setTextColor(stateName.getHintTextColors());
        stateName.setText(mStates.get(position).getStateName());
        // The row's view id is set to the state id as well.
        row.setId(mStates.get(position).getStateId());

        return row;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        // Only the first entry is drawn with the closed-view layout and hint colour.
        if(position != 0)
        {
            View row = mInflater.inflate(R.layout.spinner_list_dropdown_item, null);
            TextView stateName = (TextView) row.findViewById(R.id.text1);
            stateName.setText(mStates.get(position).getStateName());
            row.setId(mStates.get(position).getStateId());

            return row;
        }else
        {
            return getView(position, convertView, parent);
        }
    }
}
