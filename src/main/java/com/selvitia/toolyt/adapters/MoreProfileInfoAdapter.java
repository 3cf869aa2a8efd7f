/*
 * Shows a fixed list of profile entries, each as an icon and a title. A tap on a row is reported
 * with its position to a listener that can be set later.
 */
package com.selvitia.toolyt.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvitia.toolyt.ClickListener;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.models.MoreProfileInfoModel;

import java.util.List;

public class MoreProfileInfoAdapter extends RecyclerView.Adapter<MoreProfileInfoAdapter.MyViewHolder> {

    private ClickListener clicklistener = null;
    private List<MoreProfileInfoModel> model;
    /**
     * Not read by any method shown here; the count comes from the list size.
     */
    private int itemsCount = 0;

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView title;
        public ImageView imageView;

        public MyViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);
            imageView = view.findViewById(R.id.imageView);
            title = view.findViewById(R.id.title);
        }

        @Override
        public void onClick(View view) {

            // Without a listener set, the tap is dropped.
            if (clicklistener != null) clicklistener.itemClicked(view, getAdapterPosition());
        }
    }

    public MoreProfileInfoAdapter(List<MoreProfileInfoModel> moreProfileInfoModel) {
        this.model = moreProfileInfoModel;
    }

    public void setClickListener(ClickListener listener) {
        this.clicklistener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.more_profile_info_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        MoreProfileInfoModel moreProfileInfo = model.get(position);
        // getImage supplies a drawable resource ID, not a path or a URL.
        holder.imageView.setImageResource(moreProfileInfo.getImage());
        holder.title.setText(moreProfileInfo.getTitle());
    }

    @Override
    public int getItemCount() {
        return model.size();
    }
}
