/*
 * Backs a list of quotes. Each call to getView builds a row showing the opportunity name,
 * assignee, close date, attachment name, amount with currency symbol, series number and a
 * collapsible description. Tapping the arrow icon shows or hides the description and swaps between
 * the down and up arrows.
 */
package com.selvitia.toolyt.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.models.QuoteModel;

import java.text.DecimalFormat;
import java.util.List;

public class QuotesListAdapter extends BaseAdapter {

    Context mContext;
    List<QuoteModel> mQuotes;
    LayoutInflater mInflater;

    /**
     * With a null context every field stays null, and getCount then reports 0, so no row is ever
     * requested.
     */
    public QuotesListAdapter(Context context, List<QuoteModel> quotes) {
        if (context != null) {
            this.mContext = context;
            this.mQuotes = quotes;
            mInflater = LayoutInflater.from(mContext);
        }
    }

    @Override
    public int getCount() {
        // Guards the null-context case, where mQuotes was never assigned.
        return mContext != null ? mQuotes.size() : 0;
    }

    @Override
    public QuoteModel getItem(int i) {
        return mQuotes.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The item id is simply the position.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        View productView;
        // A new row is inflated on each call, so an expanded description is not kept once the row
        // is rebuilt.
        productView = mInflater.inflate(R.layout.quotes_list_item, null);
        TextView opportunityName = productView.findViewById(R.id.opportunity_name);
        TextView assignedTo = productView.findViewById(R.id.assigned_to);
        TextView closeDate = productView.findViewById(R.id.close_date);
        TextView attachment = productView.findViewById(R.id.attachment);
        TextView amount = productView.findViewById(R.id.amount);
        TextView quoteSeries = productView.findViewById(R.id.quote_series);
        TextView description = productView.findViewById(R.id.description);
        final ImageView showDetails = productView.findViewById(R.id.show_details);

        QuoteModel quote = mQuotes.get(i);

        // A null name shows as empty text, and the visibility check further down hides the view
        // altogether.
        opportunityName.setText(quote.getOpportunityName() != null ? quote.getOpportunityName() : "");
        assignedTo.setText(String.format("Assigned to %s ", quote.getAssignedPerson()));
        closeDate.setText(String.format("Close Date: %s ", quote.getClosingDate()));
        attachment.setText(quote.getDocName());
        // The ##.# pattern keeps at most one decimal and drops a trailing zero, so 1234.56 becomes
        // 1234.6 and 50.0 becomes 50. The number follows the symbol and a space.
        amount.setText(String.format("%s %s", quote.getCompanyCurrencySymbol(), new DecimalFormat("##.#").format(quote.getAmount())));
        quoteSeries.setText(String.format("%s", quote.getQuoteSeriesNo()));
        description.setText(quote.getDescription());

        // Every row starts collapsed with a down arrow.
        description.setVisibility(View.GONE);
        showDetails.setImageResource(R.drawable.down_arrow);

        // The toggle arrow appears only when there is description text to reveal.
        if (quote.getDescription() != null && !quote.getDescription().isEmpty()) {
            showDetails.setVisibility(View.VISIBLE);
        } else {
            showDetails.setVisibility(View.GONE);
        }

        if (quote.getOpportunityName() != null && !quote.getOpportunityName().isEmpty()) {
            opportunityName.setVisibility(View.VISIBLE);
        } else {
            opportunityName.setVisibility(View.GONE);
        }

        showDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current visibility decides the direction, so each tap flips the state and
                // the arrow together.
                if (description.getVisibility() == View.VISIBLE) {
                    description.setVisibility(View.GONE);
                    showDetails.setImageResource(R.drawable.down_arrow);
                } else {
                    description.setVisibility(View.VISIBLE);
                    showDetails.setImageResource(R.drawable.up_arrow);
                }
            }
        });

        return productView;
    }


}
