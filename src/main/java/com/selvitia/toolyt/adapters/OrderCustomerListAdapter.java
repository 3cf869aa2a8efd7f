/*
 * Shows customer records in a RecyclerView, one row per record with name, address, a shared status
 * label and an optional section heading. Each holder's views are bound through ButterKnife when it
 * is created. onBindViewHolder fills them from the list given to the constructor. The heading
 * check reads the record before the current one, so headings mark section starts only when nearby
 * customers come before the others in the list. Row taps go to a listener that can be set at any
 * time.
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
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.realmDB.tables.CustomersListRealm;

import java.util.List;

public class OrderCustomerListAdapter extends RecyclerView.Adapter<OrderCustomerListAdapter.StockView> {

    Activity mContext;
    private List<CustomersListRealm> mStocks;

    private LayoutInflater mLayoutInflater;

    public OrderCustomerListAdapter(Activity context, List<CustomersListRealm> stocks) {
        super();
        // The caller's list is kept by reference, so later changes to it show here once the
        // adapter is notified.
        mStocks = stocks;
        mContext = context;
        this.mLayoutInflater = LayoutInflater.from(context);
    }

    public OnItemClickListener getOnItemClickListener() {
        return mListener;
    }

    public void setOnItemClickListener(final OnItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public StockView onCreateViewHolder(ViewGroup parent, int viewType) {


        // With no parent passed, the layout root's own layout params are dropped and RecyclerView
        // gives the row default ones.
        View itemView = mLayoutInflater.inflate(R.layout.stock_list_item, null);

        return new StockView(itemView);
    }


    @Override
    public void onBindViewHolder(final StockView holder, final int position) {

        CustomersListRealm item = mStocks.get(position);

        holder.companyName.setText(item.getCustomerName());
        holder.address.setText(item.getAddress());


        // Example: records [nearby A, nearby B, other C] show "Near By Customers" above A, no
        // heading on B, and "Other Customers" above C.
        if (position == 0 && item.isNearBy()) {
            holder.nearBy.setText("Near By Customers");
            holder.nearBy.setVisibility(View.VISIBLE);
        } else if (position > 0) {
            if(!item.isNearBy() && mStocks.get(position - 1).isNearBy()){
                holder.nearBy.setText("Other Customers");
                holder.nearBy.setVisibility(View.VISIBLE);
            }else{
                holder.nearBy.setVisibility(View.GONE);
            }

        }

        // Every row gets the same label, whatever the record holds.
        holder.statusType.setText(RealmController.getLabel(2));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Taps made before a listener is set are ignored.
                if (mListener != null)
                    mListener.onItemClick(v, position);

            }
        });


    }

    @Override
    public long getItemId(int position) {

        // RecyclerView uses these ids only when stable ids are turned on for the adapter.
        return mStocks.get(position).getId();

    }

    public CustomersListRealm getItem(int position) {

        return mStocks.get(position);

    }

    @Override
    public int getItemCount() {

        return mStocks.size();
    }

    class StockView extends RecyclerView.ViewHolder {

        @BindView(R.id.status_type)
        TextView statusType;
        @BindView(R.id.company_name)
        TextView companyName;
        @BindView(R.id.address)
        TextView address;
        @BindView(R.id.nearBy)
        TextView nearBy;

        StockView(View itemView) {
            super(itemView);

            ButterKnife.bind(this,itemView);

        }

    }

    /**
     * Stays null until setOnItemClickListener is called.
     */
    private OnItemClickListener mListener = null;

    public interface OnItemClickListener {
        void onItemClick(View view, int postion);
    }


}
