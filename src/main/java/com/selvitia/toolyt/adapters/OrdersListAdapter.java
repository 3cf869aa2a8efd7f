/*
 * Lists orders one row per entry, showing customer, total with currency symbol, order number,
 * order date, and delivery and payment status labels with coloured backgrounds. When the delivery
 * status calls for one, the row also shows a delivery or scheduled date. A click on the row or on
 * either status label goes to the registered OnItemClickListener with the row's adapter position.
 * The adapter only reads the orders it is given.
 */
package com.selvitia.toolyt.adapters;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.realmDB.tables.OrderListRealm;

import java.text.DecimalFormat;
import java.util.List;

public class OrdersListAdapter extends RecyclerView.Adapter<OrdersListAdapter.ProductView> {

    private OnItemClickListener mListener;
    private List<OrderListRealm> mOrders;
    Activity mContext;
    private LayoutInflater mLayoutInflater;
    String mCurrencySymbol;

    public OrdersListAdapter(Activity context, List<OrderListRealm> orders, String currencySymbol) {
        mOrders = orders;
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        mCurrencySymbol = currencySymbol;
    }

    public OnItemClickListener getOnItemClickListener() {
        return mListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mListener = onItemClickListener;
    }


    @Override
    public ProductView onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means layout params set on the root of order_list_item are
        // dropped.
        View view = mLayoutInflater.inflate(R.layout.order_list_item, null);
        return new ProductView(view);
    }

    @Override
    public void onBindViewHolder(ProductView holder, int position) {
        final OrderListRealm order = mOrders.get(position);
        holder.companyName.setText(order.getCustomerName());

        // ".##" prints at most two decimals with no forced zeros or grouping: 1234.5 gives
        // "1234.5", 3.456 gives "3.46" and 0.5 gives ".5".
        holder.totalAmount.setText(String.format("%s %s",
                Html.fromHtml(mCurrencySymbol),
                new DecimalFormat(".##").format(order.getTotalAmount())));
        holder.orderId.setText(String.format("Order Id: %s",order.getOrderNumber()));

        holder.date.setText(String.format("Order Date: %s",order.getDate()));
        String deliveryStatusText ="";
        // Codes 1 to 4 set the label, badge and date line, and any other code leaves the label
        // empty while keeping the date visibility, date text and background from the recycled row.
        // Codes 1 and 4 prefix the date with the delivered_date string, 2 with scheduled_date, and
        // 3 hides the date.
        switch (order.getDeliveryStatus()) {
            case 1:
                deliveryStatusText ="Delivered";
                holder.scheduledDate.setVisibility(View.VISIBLE);
                holder.scheduledDate.setText(String.format(mContext.getString(R.string.delivered_date) + ": %s",order.getDeliveryDate()));
                holder.deliveryStatus.setBackgroundResource(R.drawable.success_green);
                break;
            case 2:
                deliveryStatusText ="Scheduled";
                holder.scheduledDate.setVisibility(View.VISIBLE);
                holder.scheduledDate.setText(String.format(mContext.getString(R.string.scheduled_date) + ": %s",order.getDeliveryDate()));
                holder.deliveryStatus.setBackgroundResource(R.drawable.schedule_gray);
                break;
            case 3:
                deliveryStatusText ="Not Delivered";
                holder.scheduledDate.setVisibility(View.GONE);
                holder.deliveryStatus.setBackgroundResource(R.drawable.pending_yellow);
                break;
            case 4:
                deliveryStatusText ="Partially Delivered";
                holder.scheduledDate.setVisibility(View.VISIBLE);
                holder.scheduledDate.setText(String.format(mContext.getString(R.string.delivered_date) + ": %s",order.getDeliveryDate()));
                holder.deliveryStatus.setBackgroundResource(R.drawable.pending_yellow);
                break;
        }
        holder.deliveryStatus.setText(deliveryStatusText);

        String paymentStatusText ="";
        // Payment codes 1 to 3 pick the text and badge, and any other code shows empty text over
        // the background left by the row's previous bind.
        switch (order.getTotalPaymentStatus()) {
            case 1:
                paymentStatusText ="Payment done";
                holder.paymentStatus.setBackgroundResource(R.drawable.success_green);
                break;
            case 2:
                paymentStatusText ="Pending";
                holder.paymentStatus.setBackgroundResource(R.drawable.pending_yellow);
                break;
            case 3:
                paymentStatusText ="Rejected";
                holder.paymentStatus.setBackgroundResource(R.drawable.rejected_red);
                break;
        }
        holder.paymentStatus.setText(paymentStatusText);

        if (position == mOrders.size() - 1) {
        }
    }

    @Override
    public long getItemId(int position) {
        // The order's own id serves as the item id.
        return mOrders.get(position).getOrderId();
    }

    /**
     * Returns the order at a position, for example the position passed to onItemClick.
     */
    public OrderListRealm getItem(int position){
        return mOrders.get(position);
    }

    @Override
    public int getItemCount() {
        return mOrders.size();
    }

    class ProductView extends RecyclerView.ViewHolder {

        @BindView(R.id.company_name)
        TextView companyName;
        @BindView(R.id.amount)
        TextView totalAmount;
        @BindView(R.id.order_id)
        TextView orderId;
        @BindView(R.id.delivery_status)
        TextView deliveryStatus;
        @BindView(R.id.payment_status)
        TextView paymentStatus;
        @BindView(R.id.order_date)
        TextView date;
        @BindView(R.id.scheduled_date)
        TextView scheduledDate;

        ProductView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The row listener is set once per holder and reads mListener at click time, so a
            // listener registered after rows exist still gets clicks, and with none set clicks are
            // ignored. getAdapterPosition may be RecyclerView.NO_POSITION when the row is no
            // longer backed by an item.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        mListener.onItemClick(view, getAdapterPosition());
                    }
                }
            });

            // Both status labels forward their clicks to the row, so the listener fires the same
            // way and receives the row view, not the label.
            deliveryStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemView.performClick();
                }
            });
            paymentStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemView.performClick();
                }
            });
        }
    }

    /**
     * Receives the clicked row view and its adapter position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
