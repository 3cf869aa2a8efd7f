/*
 * Lists stores by name and address in a RecyclerView and reports row taps to one ClickListener
 * registered through setOnItemClickListener. Each view holder attaches its tap handler once, when
 * it is created, and reads the row's current adapter position at tap time.
 */
package com.selvitia.toolyt.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selvitia.toolyt.ClickListener;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.models.SelectStoreModel;

import java.util.List;

public class SelectStoreAdapter extends RecyclerView.Adapter<SelectStoreAdapter.MyViewHolder>{


    private List<SelectStoreModel> model;
    public class MyViewHolder extends RecyclerView.ViewHolder{
        public TextView storeName;
        public TextView address;
        public MyViewHolder(View view) {
            super(view);
            storeName=(TextView)view.findViewById(R.id.storename);
            address=(TextView)view.findViewById(R.id.address);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A listener has to be set before any tap, because mClickListener is called
                    // directly here. getAdapterPosition can be RecyclerView.NO_POSITION while an
                    // adapter update is pending.
                    mClickListener.itemClicked(view,getAdapterPosition());
                }
            });
        }
    }

    /**
     * All holders share this field, so setting a new listener also affects rows already created.
     */
    ClickListener mClickListener;

    public void setOnItemClickListener(final ClickListener mItemClickListener) {
        this.mClickListener = mItemClickListener;
    }


    public SelectStoreAdapter(List<SelectStoreModel> model) {
        this.model=model;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.select_store_row,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        // Only fills the text. Click handling lives in the holder, so it is not registered again
        // on each bind.
        SelectStoreModel model1=model.get(position);
        holder.storeName.setText(model1.getName());
        holder.address.setText(model1.getAddress());
    }

    @Override
    public int getItemCount() {
        return model.size();

    }
}
