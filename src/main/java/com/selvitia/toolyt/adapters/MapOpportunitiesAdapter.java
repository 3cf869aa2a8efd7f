/*
 * Lists opportunities for an AdapterView, reusing row views through a ViewHolder kept in each
 * view's tag. Each row shows the opportunity name, an order value prefixed by a currency symbol, a
 * close date and a status. Three per-item flags decide which of the last three appear. Every
 * visibility is set on both branches, so a recycled row never keeps the previous item's state.
 */
package com.selvitia.toolyt.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.realmDB.tables.OpportunityListRealm;

import java.text.DecimalFormat;
import java.util.List;

public class MapOpportunitiesAdapter extends BaseAdapter {

    private List<OpportunityListRealm> opportunities;
    private Context context;

    public MapOpportunitiesAdapter(Context context, List<OpportunityListRealm> opportunities) {
        this.opportunities = opportunities;
        this.context = context;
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
        return opportunities.get(i).getId();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        ViewHolder holder;
        if (view == null) {
            // Inflated with a null parent, so layout params on the XML root are dropped; caching
            // the holder in the tag lets recycled views skip the findViewById lookups.
            view = LayoutInflater.from(context).inflate(R.layout.map_opportunity_list_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else
            holder = (ViewHolder) view.getTag();

        OpportunityListRealm item = opportunities.get(position);

        holder.opportunityName.setText(item.getOpportunityName());

        // The symbol is passed through Html.fromHtml to turn any markup or entities into plain
        // text; a null symbol gives an empty prefix, leaving just a leading space before the
        // number.
        String currencySymbol = item.getCurrencySymbol() != null ? Html.fromHtml(item.getCurrencySymbol()).toString() : "";
        // "#.##" shows at most two decimals and drops trailing zeros: 1500.0 prints as "1500" and
        // 12.5 as "12.5".
        DecimalFormat decimalFormat = new DecimalFormat("#.##");
        holder.orderValue.setText(String.format("%s %s", currencySymbol, decimalFormat.format(item.getEstimatedOrderValue())));

        holder.closeDate.setText(String.format(context.getString(R.string.close_date) + ": %s", item.getEstimateOrderDate()));
        holder.status.setText(item.getStatus());

        if(item.getCloseDateStatus() == 0)
            holder.closeDate.setVisibility(View.GONE);
        else
            holder.closeDate.setVisibility(View.VISIBLE);

        // Status shows only when the stage is nonzero and the status text is non-empty; stage 0
        // hides it without reading the text.
        if(item.getStage() == 0)
            holder.status.setVisibility(View.GONE);
        else if(item.getStatus().isEmpty())
            holder.status.setVisibility(View.GONE);
        else
            holder.status.setVisibility(View.VISIBLE);

        if(item.getOrderValueStatus() == 0)
            holder.orderValue.setVisibility(View.GONE);
        else
            holder.orderValue.setVisibility(View.VISIBLE);

        return view;
    }

    public static class ViewHolder {
        TextView opportunityName;
        TextView orderValue;
        TextView closeDate;
        TextView status;

        public ViewHolder(View view) {
            opportunityName = (TextView) view.findViewById(R.id.opportunity_name);
            orderValue = (TextView) view.findViewById(R.id.order_value);
            closeDate = (TextView) view.findViewById(R.id.close_date);
            status = (TextView) view.findViewById(R.id.status);
        }
    }
}
