/*
 * Backs a popup list of opportunity stages, showing each stage title and highlighting the stage
 * whose title equals selectedStage. Rows reuse the convert view, so each call sets both the text
 * and the background.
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

public class OpportunitiesPopupListAdapter extends BaseAdapter {

    Context mContext;
    List<OpportunityStagesRealm> opportunityStages;
    String selectedStage;

    public OpportunitiesPopupListAdapter(Context context, List<OpportunityStagesRealm> opportunityStages, String selectedStage){
        this.mContext = context;
        this.opportunityStages = opportunityStages;
        this.selectedStage = selectedStage;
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
        // Uses the stage's own id rather than its position.
        return opportunityStages.get(i).getId();
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        OpportunityStagesRealm stage = opportunityStages.get(position);

        if(view == null)
        {
            // Only inflated when there is no recycled row to reuse.
            view = LayoutInflater.from(mContext).inflate(R.layout.opportunities_popup_list_item,null);
        }

        TextView tv = (TextView) view.findViewById(R.id.name);
        // %s turns a null title into the text "null".
        tv.setText(String.format("%s", stage.getStageTitle()));

        // Matching is by title, so every stage whose title equals selectedStage is highlighted,
        // and a null title never matches.
        if(stage.getStageTitle() != null && stage.getStageTitle().equals(selectedStage)){
            tv.setBackgroundColor(mContext.getResources().getColor(R.color.successGreen));
        }else{
            // Reset to transparent so a recycled row does not keep an earlier highlight.
            tv.setBackgroundColor(mContext.getResources().getColor(android.R.color.transparent));
        }

        return view;
    }
}
