/*
 * Shows approval forms as a grid of icon-and-name cells, and opens a screen when a cell is tapped.
 * getView reuses or inflates a cell, loads the form's image and name, and sets the click action.
 * That action depends on ApprovalActivity's static elementType and on isFromAdd. It either opens
 * the list of submissions for the form, or opens a new-form screen when the stored privileges
 * allow adding.
 */
package com.selvitia.toolyt.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.AddApprovalFormActivity;
import com.selvitia.toolyt.activities.ApprovalActivity;
import com.selvitia.toolyt.activities.ApprovalListActivity;
import com.selvitia.toolyt.models.approval.Forms;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.utilities.Config;

import java.util.ArrayList;

public class ApprovalMenuAdapter extends BaseAdapter {
    Context mContext;
    ArrayList<Forms> moduleModels;
    /**
     * When true, a tap always takes the new-form path, even when elementType is 7.
     */
    boolean isFromAdd;

    public ApprovalMenuAdapter(Context context, ArrayList<Forms> modules, boolean isFromAdd) {
        this.mContext = context;
        this.moduleModels = modules;
        this.isFromAdd = isFromAdd;
    }

    @Override
    public int getCount() {
        return moduleModels.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, not the form; callers need moduleModels to get the form.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final Forms approval = moduleModels.get(i);

        // A recycled cell is kept as it is, and only its image, name and click listener are
        // replaced below.
        if (view == null) {
            View gridView = new View(mContext);

            // With no parent given, the row's root layout params are not applied.
            gridView = inflater.inflate(R.layout.module_gridview_row, null);
            view = gridView;
        }
        ImageView moduleImage = (ImageView) view.findViewById(R.id.moduleImage);
        TextView moduleName = (TextView) view.findViewById(R.id.moduleName);
        Glide.with(mContext.getApplicationContext())
                .load(approval.getImageUrl())
                .apply(new RequestOptions().placeholder(R.drawable.default_icon)
                        .error(R.drawable.default_icon))
                .into(moduleImage);
        moduleName.setText(approval.getFormName());
        // A new listener is set on every call, so a reused cell opens the form now at position i.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // element type 7 opens the list of submitted forms instead of a new form
                if (ApprovalActivity.elementType == 7 &&
                    !isFromAdd) {
                    Intent intent = new Intent(mContext, ApprovalListActivity.class);
                    intent.putExtra(Config.FORM_ID, approval.getFormId());
                    // SINGLE_TOP reuses an ApprovalListActivity already at the top of the task
                    // instead of stacking a second one.
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    mContext.startActivity(intent);
                } else {
                    // If the privilege is off, the tap does nothing.
                    if (RealmController.getPrivileges().isApprovalFormAdd()) {
                        // Copied into AddApprovalFormActivity's static fields before it starts,
                        // because the values are passed there rather than as extras.
                        AddApprovalFormActivity.elementId = ApprovalActivity.elementId;
                        AddApprovalFormActivity.elementType = ApprovalActivity.elementType;
                        Intent intent = new Intent(mContext, AddApprovalFormActivity.class);
                        intent.putExtra(Config.FORM_ID, approval.getFormId());
                        // A value id of 0 and a status of 0 are what this path sends when opening
                        // a new form.
                        intent.putExtra(Config.FORM_VALUE_ID, 0);
                        intent.putExtra(Config.FORM_STATUS, 0);
                        mContext.startActivity(intent);
                    }
                }
            }
        });
        return view;
    }


}
