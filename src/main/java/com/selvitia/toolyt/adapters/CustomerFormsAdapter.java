/*
 * Lists forms in a RecyclerView. Each row shows the form name and description, and a tap opens
 * AddFormActivity with the form id, the element type and id passed to the constructor, form value
 * id 0, and the form's approve status and edit privilege. When mAdd is true, the updated-at text
 * and the approve area are hidden.
 */
package com.selvitia.toolyt.adapters;

import android.app.Activity;
import android.content.Intent;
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
import com.selvitia.toolyt.activities.AddFormActivity;
import com.selvitia.toolyt.models.FormsModel;
import com.selvitia.toolyt.utilities.Config;

import java.util.List;

public class CustomerFormsAdapter extends RecyclerView.Adapter<CustomerFormsAdapter.ViewHolder> {

    List<FormsModel> formList;
    Activity activity;
    boolean mAdd;
    int elementType;
    int elementId;

    public CustomerFormsAdapter(Activity activity, List<FormsModel> formList, boolean mAdd, int elementType, int elementId) {
        this.activity = activity;
        this.formList = formList;
        this.mAdd = mAdd;
        this.elementType = elementType;
        this.elementId = elementId;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with false gives the row the parent's layout params without attaching it;
        // RecyclerView attaches it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.forms_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FormsModel form = formList.get(position);
        // mAdd is fixed for the adapter, so every row takes the same branch.
        if (mAdd) {
            holder.updatedAt.setVisibility(View.GONE);
            holder.relativeLayoutApprove.setVisibility(View.GONE);

        } else {
            holder.updatedAt.setVisibility(View.VISIBLE);
        }
        holder.formName.setText(form.getFormName());
        holder.description.setText(form.getDescription());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, AddFormActivity.class);
                // form is captured from this bind, so a recycled holder opens the form that was
                // bound last.
                intent.putExtra(Config.FORM_ID, form.getId());
                intent.putExtra(Config.TYPE, elementType);
                intent.putExtra("id", elementId);
                intent.putExtra(Config.FORM_VALUE_ID, 0);
                intent.putExtra("APPROVE_STATUS", form.getApproveRejectStatus());
                intent.putExtra("EDIT_PRIVILEGE", form.getEditPrivilege());
                // If AddFormActivity is already at the top of the task, that instance gets the
                // intent instead of a new one being created.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                activity.startActivity(intent);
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

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated ViewHolder binding.
            ButterKnife.bind(this, itemView);
        }
    }
}
