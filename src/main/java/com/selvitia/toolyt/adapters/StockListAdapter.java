/*
 * Shows stock entries as rows with customer name, address and a status label, and inserts a
 * section header where near-by entries begin and end. Each bind reads its own model and, for the
 * header, the model just before it; when near-by entries come first, at most two headers appear.
 * Taps go to an optional OnItemClickListener with the tapped position.
 */
package com.selvitia.toolyt.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.models.StockModel;
import com.selvitia.toolyt.realmDB.RealmController;

import java.util.List;

public class StockListAdapter extends RecyclerView.Adapter<StockListAdapter.StockView> {

    private List<StockModel> mStocks;
    private LayoutInflater mLayoutInflater;

    /**
     * Used only to read string resources for the header text.
     */
    Activity mContext;

    private StockListAdapter.OnItemClickListener mListener;

    public StockListAdapter.OnItemClickListener getOnItemClickListener() {
        return mListener;
    }

    public void setOnItemClickListener(StockListAdapter.OnItemClickListener mOnItemClickListener) {
        this.mListener = mOnItemClickListener;
    }

    public StockListAdapter(Activity context, List<StockModel> list) {
        this.mStocks = list;
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public StockView onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mLayoutInflater.inflate(R.layout.stock_list_item, null);
        return new StockView(itemView);
    }

    @Override
    public void onBindViewHolder(StockView holder, int position) {
        StockModel stockModel = mStocks.get(position);
        holder.companyName.setText(stockModel.getCustomerName());
        holder.address.setText(stockModel.getAddress());

        // Status type 1 picks label key 2; any other value picks key 24. The same label is
        // appended to the header text below.
        int type=stockModel.getStatusType() == 1 ? 2 : 24;
        String status=RealmController.getLabel(type);
        holder.statusType.setText(status);
        // Section header: "near by" above the first item, "other" where the near-by items end
        if (position == 0) {
            if (stockModel.isNearBy()) {
                holder.nearBy.setText(mContext.getString(R.string.near_by)+" "+status);
                holder.nearBy.setVisibility(View.VISIBLE);
            } else {
                holder.nearBy.setVisibility(View.GONE);
            }
        } else {
            if (position > 0) {
                if (!stockModel.isNearBy() && mStocks.get(position - 1).isNearBy()) {
                    holder.nearBy.setText(mContext.getString(R.string.other)+" "+status);
                    holder.nearBy.setVisibility(View.VISIBLE);
                } else {
                    holder.nearBy.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public long getItemId(int position) {
        // Row id is the customer id, so two entries for the same customer share an id when stable
        // ids are enabled.
        return mStocks.get(position).getCustomerId();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public StockModel getItem(int position) {
        return mStocks.get(position);
    }

    @Override
    public int getItemCount() {
        return mStocks.size();
    }

    class StockView extends RecyclerView.ViewHolder {
        @BindView(R.id.company_name)
        TextView companyName;

        @BindView(R.id.address)
        TextView address;

        @BindView(R.id.status_type)
        TextView statusType;

        @BindView(R.id.nearBy)
        TextView nearBy;

        StockView(View itemView) {
            super(itemView);
            // Fills the four @BindView fields; they stay null until this call runs.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mListener is read at click time, so it can be set or replaced after rows
                    // exist; the position may be RecyclerView.NO_POSITION during a pending data
                    // update.
                    if (mListener != null)
                        mListener.onItemClick(v, getAdapterPosition());
                }
            });
        }
    }
}
