/*
 * Binds a list of InsightProgressViewModel entries to RecyclerView rows built from the
 * insight_progressbar_row layout, each showing a name, a target and an achieved value as text.
 * RecyclerView calls onCreateViewHolder to inflate a row and keep its three TextViews in a holder,
 * then onBindViewHolder to copy one entry's fields into them. The list passed to the constructor
 * is kept by reference and read by index.
 */
package com.selvitia.toolyt.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.models.InsightProgressViewModel;

import java.util.List;

public class InsightProgressViewAdapter extends RecyclerView.Adapter<InsightProgressViewAdapter.MyViewHolder> {

    private List<InsightProgressViewModel> model;

    /**
     * Looks up the three TextViews once per inflated row, so rebinding a recycled row only has to
     * set text.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtName, txtTarget, txtArcheived;

        public MyViewHolder(View view) {
            super(view);
            txtName = (TextView) view.findViewById(R.id.txtName);
            txtTarget = (TextView) view.findViewById(R.id.txtTarget);
            txtArcheived = (TextView) view.findViewById(R.id.txtArcheived);
        }
    }

    public InsightProgressViewAdapter(List<InsightProgressViewModel> model) {
        this.model = model;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.insight_progressbar_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        InsightProgressViewModel singleData = model.get(position);
        holder.txtName.setText(singleData.getName());
        holder.txtTarget.setText(singleData.getTarget());
        holder.txtArcheived.setText(singleData.getArchieved());
    }

    @Override
    public int getItemCount() {
        return model.size();
    }
}
