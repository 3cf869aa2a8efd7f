/*
 * Fills a ListView with opportunity rows showing name, contact, close date, reference id, order
 * value, stage status and a stage-percent pie. It also shows a date header (tvOverDue) that
 * appears only on the first row of each run of matching rows, by comparing each row with the one
 * before it, so groups form only if the list is ordered by close date. Three constructor flags
 * turn the close date, the order value and the stage status on or off. The static
 * OpportunityList.type decides whether past dates are labeled overdue and whether status can show:
 * only type 1 or 2 allows either.
 */
package com.selvitia.toolyt.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.filippudak.ProgressPieView.ProgressPieView;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.OpportunityList;
import com.selvitia.toolyt.realmDB.tables.OpportunityListRealm;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class OpportunityListAdapter extends BaseAdapter {
    List<OpportunityListRealm> opportunities;
    Context mContext;

    /**
     * Set once in the constructor and read on every getView call.
     */
    boolean showCloseDate = false, showOrderValue = false, showStageStatus = false;

    public OpportunityListAdapter(Context context, List<OpportunityListRealm> opportunities, int showCloseDate, int showOrderValue, int showStageStatus){
        this.mContext = context;
        this.opportunities = opportunities;

        // Any nonzero value counts as true, so 2 enables a flag just as 1 does.
        this.showCloseDate = showCloseDate == 0 ? false :true;
        this.showOrderValue = showOrderValue == 0 ? false : true;
        this.showStageStatus = showStageStatus == 0 ? false : true;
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
    public View getView(int position, View view, ViewGroup viewGroup) {

        if(view == null)
        {
            // The convert view is reused, so every field below is set on each call to avoid
            // showing a previous row's values.
            view = LayoutInflater.from(mContext).inflate(R.layout.lead_deals_row,null);
        }

        OpportunityListRealm opportunity = opportunities.get(position);

        TextView tvOpportunityName = (TextView) view.findViewById(R.id.opportunity_name);
        TextView tvContactName = (TextView) view.findViewById(R.id.full_name);
        TextView tvCloseDate = (TextView) view.findViewById(R.id.close_date);
        TextView tvOrderValue = (TextView) view.findViewById(R.id.order_value);
        TextView tvStage = (TextView) view.findViewById(R.id.status);
        TextView tvOverDue = (TextView) view.findViewById(R.id.date);
        TextView tvReferenceParentId = (TextView) view.findViewById(R.id.referenceId);
        ProgressPieView progressPieView = (ProgressPieView) view.findViewById(R.id.progressPieViewInverted);

        // A recycled row may have hidden the label; the first overdue row leaves it as set here.
        tvOverDue.setVisibility(View.VISIBLE);
        try {
            // Formatting today and parsing it back gives midnight today, so before() compares
            // whole days: a close date of today is not overdue, but yesterday is.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date resultDate = sdf.parse(sdf.format(Calendar.getInstance().getTime()));
            // The text "null" and "no close date" in any letter case are treated the same as a
            // missing date.
            if(opportunity.getEstimateOrderDate()!=null && !opportunity.getEstimateOrderDate().equals("null") && !opportunity.getEstimateOrderDate().equalsIgnoreCase("no close date")) {
                Date closeDate = sdf.parse(opportunity.getEstimateOrderDate());
                if(closeDate.before(resultDate) && (OpportunityList.type == 1 || OpportunityList.type == 2)){
                    tvOverDue.setText(mContext.getString(R.string.overdue));
                    tvOverDue.setTextColor(mContext.getResources().getColor(R.color.rejectedRed));
                    // All overdue rows share one header: it is hidden whenever the previous row is
                    // also past due. For example, rows dated two and five days ago show "overdue"
                    // only above the first one.
                    if(position!=0){
                        String value = opportunities.get(position-1).getEstimateOrderDate();
                        // The previous row's date is parsed without the sentinel checks. If that
                        // fails, the catch below runs and leaves the header visible with the text
                        // already set.
                        Date preCloseDate = sdf.parse(value);
                        if(preCloseDate.before(resultDate)){
                            tvOverDue.setVisibility(View.GONE);
                        }else {
                            tvOverDue.setVisibility(View.VISIBLE);
                        }
                    }
                }else{
                    // For dates that are not overdue, the header is the raw date string. It is
                    // hidden when the previous row has the identical string, so several rows on
                    // one date share one header.
                    tvOverDue.setText(opportunity.getEstimateOrderDate());
                    tvOverDue.setTextColor(mContext.getResources().getColor(R.color.titleColor));
                    if(position!=0){
                        String value = opportunities.get(position-1).getEstimateOrderDate();
                        if(opportunity.getEstimateOrderDate().equals(value)){
                            tvOverDue.setVisibility(View.GONE);
                        }else {
                            tvOverDue.setVisibility(View.VISIBLE);
                        }
                    }else {
                        tvOverDue.setVisibility(View.VISIBLE);
                    }
                }
            }else{
                // Rows with no date form their own group. A row's header is hidden when its raw
                // value equals the previous row's, ignoring case.
                tvOverDue.setText(mContext.getString(R.string.no_close_date));
                tvOverDue.setTextColor(mContext.getResources().getColor(R.color.titleColor));
                if(position!=0){
                    String value = opportunity.getEstimateOrderDate();
                    if(value.equalsIgnoreCase(opportunities.get(position-1).getEstimateOrderDate())){
                        tvOverDue.setVisibility(View.GONE);
                    }else {
                        tvOverDue.setVisibility(View.VISIBLE);
                    }
                }else {
                    tvOverDue.setVisibility(View.VISIBLE);
                }
            }
        }catch (Exception e){
            // Date problems are only printed; the row still binds all of its other fields below.
            e.printStackTrace();
        }

        tvOpportunityName.setText(opportunity.getOpportunityName());
        tvContactName.setText(opportunity.getFullName());
        // The raw date string is shown after the localized label, including values such as "null".
        tvCloseDate.setText(String.format(mContext.getString(R.string.close_date)+": %s", opportunity.getEstimateOrderDate()));
        tvReferenceParentId.setText(String.format("Ref. Id: %s", opportunity.getReferenceId()));

        try {
            // DecimalFormat uses the last grouping interval, which is three, and at most two
            // decimals without trailing zeros. For example, 1234567.891 gives "1,234,567.89" and
            // 1500.0 gives "1,500".
            double orderValue = opportunity.getEstimatedOrderValue();
            if(opportunity.getCurrencySymbol() != null) {
                // The currency symbol is rendered as HTML so entities become characters, and %s
                // then turns it back into plain text.
                tvOrderValue.setText(String.format("%s %s", Html.fromHtml(opportunity.getCurrencySymbol()), new DecimalFormat("##,##,###.##").format(orderValue)));
            }else {
                tvOrderValue.setText(String.format("%s", new DecimalFormat("##,##,###.##").format(orderValue)));
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // The status shows only when it is non-empty, the type is 1 or 2, and showStageStatus is
        // on; a null status hides it.
        if(opportunity.getStatus() != null){
            if(opportunity.getStatus().isEmpty() || (OpportunityList.type != 1 && OpportunityList.type != 2) || !showStageStatus){
                tvStage.setVisibility(View.GONE);
            }else {
                tvStage.setVisibility(View.VISIBLE);
            }
        }else {
            tvStage.setVisibility(View.GONE);
        }

        // The text is set even when the label is hidden, so the view always holds this row's
        // status.
        tvStage.setText(opportunity.getStatus());

        progressPieView.setText(String.valueOf(opportunity.getStagePercent()));
        progressPieView.setTextSize(10);
        // The same percent drives both the pie's label and its filled portion.
        progressPieView.setProgress(opportunity.getStagePercent());

        // Turning off the close date also hides the date header, overriding the grouping result
        // above.
        if(showCloseDate)
            tvCloseDate.setVisibility(View.VISIBLE);
        else {
            tvCloseDate.setVisibility(View.GONE);
            tvOverDue.setVisibility(View.GONE);
        }

        if(showOrderValue)
            tvOrderValue.setVisibility(View.VISIBLE);
        else
            tvOrderValue.setVisibility(View.GONE);


        return view;
    }
}
