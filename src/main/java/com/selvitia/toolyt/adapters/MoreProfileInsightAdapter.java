/*
 * Lists profile insights, each as a circular progress ring with a title and a description. The
 * context given to the constructor supplies the ring's accent color. Row taps go to an optional
 * listener together with the row's position.
 */
package com.selvitia.toolyt.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvitia.toolyt.ClickListener;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.models.MoreProfileInsightModel;
import com.selvitia.toolyt.ui.CircularProgressBar;

import java.util.List;

public class MoreProfileInsightAdapter
        extends RecyclerView.Adapter<MoreProfileInsightAdapter.MyViewHolder> {

    private ClickListener clicklistener = null;
    private List<MoreProfileInsightModel> model;
    private int itemsCount = 0;
    /**
     * Used only to resolve the accent color resource during binding.
     */
    Context mContext;

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView titleName;
        public TextView desp;
        /**
         * A custom ring view that is configured in full on every bind.
         */
        CircularProgressBar circularProgressBar;

        public MyViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);
            titleName = view.findViewById(R.id.titleName);
            desp = view.findViewById(R.id.desp);
            circularProgressBar = view.findViewById(R.id.circularProgressBar);
        }

        @Override
        public void onClick(View view) {

            // getAdapterPosition gives the row's current place in the adapter, or NO_POSITION (-1)
            // while it is being removed.
            if (clicklistener != null) clicklistener.itemClicked(view, getAdapterPosition());
        }
    }

    public MoreProfileInsightAdapter(Context context,
            List<MoreProfileInsightModel> moreProfileInsightModel) {
        this.mContext = context;
        this.model = moreProfileInsightModel;
    }

    public void setClickListener(ClickListener listener) {
        this.clicklistener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.more_profile_insight_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        MoreProfileInsightModel moreProfileInfo = model.get(position);
        // Color and width are set again each time, so a recycled ring never carries over styling
        // from elsewhere. The width of 10 is passed straight to the view.
        holder.circularProgressBar.setProgressColor(
                mContext.getResources().getColor(R.color.colorAccent));
        holder.circularProgressBar.setProgressWidth(10);
        // The model's progress value drives the ring's fill.
        holder.circularProgressBar.setProgress(moreProfileInfo.getProgressValue());
        holder.titleName.setText(moreProfileInfo.getTitleName());
        holder.desp.setText(moreProfileInfo.getDesp());
    }

    @Override
    public int getItemCount() {
        return model.size();
    }
}
