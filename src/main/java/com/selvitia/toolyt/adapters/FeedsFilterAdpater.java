/*
 * Shows feed content types as a strip in which one entry at a time is selected. The model objects
 * carry the selection flag and the icon and colour resources. A tap rewrites every flag, redraws
 * the whole strip and announces the chosen id by local broadcast, which reaches receivers
 * registered in the same process.
 */
package com.selvitia.toolyt.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.models.FeedsFilterModel;

import java.util.List;

/**
 * Horizontal strip of feed content types. Tapping an entry makes it the only selected one and
 * sends the local broadcast "notify_type_selection" with its id in the "id" extra.
 */
public class FeedsFilterAdpater extends RecyclerView.Adapter<FeedsFilterAdpater.ViewHolder> {

    /**
     * Shared by reference with the caller, so the flags set in onClick change the caller's model
     * objects.
     */
    List<FeedsFilterModel> filters;
    Context mContext;

    public FeedsFilterAdpater(List<FeedsFilterModel> filters, Context context) {
        this.filters = filters;
        this.mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.feeds_filter_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final FeedsFilterModel filter = filters.get(position);
        holder.filterText.setText(filter.getText());
        // The selected entry shows its coloured icon and text colour; the others are grey.
        if (filter.isSelected()) {
            holder.filterIcon.setImageResource(filter.getFilterIcon());
            // getTextColor holds a colour resource id, which ContextCompat resolves to a colour
            // here.
            holder.filterText.setTextColor(ContextCompat.getColor(mContext, filter.getTextColor()));
        } else {
            holder.filterIcon.setImageResource(filter.getUnFilterIcon());
            holder.filterText.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap on the entry already selected sends nothing.
                if (filter.isSelected()) {
                    return;
                }
                for (FeedsFilterModel model : filters) {
                    // Example: with entries A, B and C and B selected, tapping C sets A false, B
                    // false and C true, leaving exactly one flag set.
                    model.setSelected(model == filter);
                }
                // The previously selected row must redraw too, so the whole set is refreshed
                // rather than only the tapped row.
                notifyDataSetChanged();
                Intent intent = new Intent("notify_type_selection");
                intent.putExtra("id", filter.getId());
                // The id sent comes from the model, not from the row position.
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return filters.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView filterIcon;
        TextView filterText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            filterIcon = itemView.findViewById(R.id.filter_icon);
            filterText = itemView.findViewById(R.id.filter_text);
        }
    }
}
