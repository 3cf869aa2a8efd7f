/*
 * Shows forms in a RecyclerView using the forms_list_item row layout, but binds only the name,
 * description, update time and approval area. Tapping a row opens AddFormActivity for that form
 * with a form value id of 0, where GeneralAddedFormsAdapter passes the entry's own id. mAdd only
 * decides which of the update time and approval area are shown.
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
import com.selvitia.toolyt.apiResponseModels.GeneralAddedForms;
import com.selvitia.toolyt.utilities.Config;

import java.util.List;

public class GeneralAllFormsAdapter extends RecyclerView.Adapter<GeneralAllFormsAdapter.ViewHolder> {

    Activity activity;
    /**
     * Held by reference; this adapter only reads it.
     */
    List<GeneralAddedForms.AddedForm> formList;
    boolean mAdd;

    public GeneralAllFormsAdapter(Activity activity, List<GeneralAddedForms.AddedForm> formList, boolean mAdd) {
        this.activity = activity;
        this.formList = formList;
        this.mAdd = mAdd;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.forms_list_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {

        final GeneralAddedForms.AddedForm form = formList.get(position);

        // In add mode the update time and approval area are hidden; otherwise only the update time
        // is made visible again, and the approval area keeps the visibility it already had.
        if (mAdd) {
            viewHolder.updatedAt.setVisibility(View.GONE);
            viewHolder.relativeLayoutApprove.setVisibility(View.GONE);
        } else {
            viewHolder.updatedAt.setVisibility(View.VISIBLE);
        }
        viewHolder.formName.setText(form.getFormName());
        viewHolder.description.setText(form.getDescription());

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(activity, AddFormActivity.class);
                i.putExtra(Config.FORM_ID, form.getFormId());
                // The form id is sent with type 7, id 0 and FORM_VALUE_ID 0; the status and edit
                // privilege come from the entry.
                i.putExtra(Config.TYPE, 7);
                i.putExtra("id", 0);
                i.putExtra(Config.FORM_VALUE_ID, 0);
                i.putExtra("APPROVE_STATUS", form.getApproveRejectStatus());
                i.putExtra("EDIT_PRIVILEGE", form.getEditPrivilege());
                i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                activity.startActivity(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return formList.size();
    }

    /**
     * Its fields are filled by ButterKnife.bind through
     * GeneralAllFormsAdapter$ViewHolder_ViewBinding, so the constructor must run bind before
     * onBindViewHolder touches them.
     */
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
            ButterKnife.bind(this, itemView);
        }
    }
}
