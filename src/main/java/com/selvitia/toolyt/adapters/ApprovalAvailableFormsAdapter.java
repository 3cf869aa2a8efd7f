/*
 * Shows approval forms in a RecyclerView, one forms_list_item row per Forms entry.
 * onCreateViewHolder inflates the row and ViewHolder binds its views through ButterKnife.
 * onBindViewHolder then fills the name and description from the entry at that position.
 */
package com.selvitia.toolyt.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.models.approval.Forms;

import java.util.List;

public class ApprovalAvailableFormsAdapter extends RecyclerView.Adapter<ApprovalAvailableFormsAdapter.ViewHolder> {

    Activity activity;
    List<Forms> formList;
    boolean mAdd;

    public ApprovalAvailableFormsAdapter(Activity activity, List<Forms> formList) {
        this.activity = activity;
        // The list is held by reference, so getItemCount and onBindViewHolder always read the
        // caller's current contents.
        this.formList = formList;
    }

    @NonNull
    @Override
    public ApprovalAvailableFormsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the RecyclerView's
        // layout params while leaving attachment to the RecyclerView.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.forms_list_item, parent, false);
        ApprovalAvailableFormsAdapter.ViewHolder vh = new ApprovalAvailableFormsAdapter.ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull ApprovalAvailableFormsAdapter.ViewHolder holder, int position) {
        Forms form = formList.get(position);
        holder.formName.setText(form.getFormName());
        holder.description.setText(form.getDescription());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    @Override
    public int getItemCount() {
        return formList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.form_name)
        TextView formName;
        @BindView(R.id.updated_at)
        TextView updatedAt;
        @BindView(R.id.description)
        TextView description;
        @BindView(R.id.relativeLayoutApprove)
        RelativeLayout relativeLayoutApprove;

        public ViewHolder(View itemView) {
            super(itemView);


            // Fills the four @BindView fields through
            // ApprovalAvailableFormsAdapter$ViewHolder_ViewBinding; it runs in the constructor so
            // the fields are set before onBindViewHolder reads them.
            ButterKnife.bind(this, itemView);
        }
    }

}
