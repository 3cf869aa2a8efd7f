/*
 * Lists menu modules, each with an image, a title and an on/off switch. Which modules are switched
 * on is kept in an identity set of MenuModel objects, not in the views, so a recycled row shows
 * its current module's state. Turning a switch on adds the module to the set and shows the row's
 * progress area; turning it off removes it and hides the area. Views are bound through ButterKnife
 * in the holder's constructor.
 */
package com.selvitia.toolyt.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.models.MenuModel;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

public class SwitchToOfflineAdapter extends RecyclerView.Adapter<SwitchToOfflineAdapter.MyViewHolder> {

    private List<MenuModel> menus;
    private Activity mContext;
    /**
     * Membership goes by object reference, not equals, so two equal MenuModel objects count
     * separately. Because the set lives in the adapter, the state survives view recycling.
     */
    private final Set<MenuModel> checkedMenus = Collections.newSetFromMap(new IdentityHashMap<MenuModel, Boolean>());

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        public ImageView image;
        @BindView(R.id.text_module_name)
        public TextView moduleName;
        @BindView(R.id.text_percentage)
        public TextView number;

        @BindView(R.id.switch_module_status)
        public Switch switchModuleStatus;

        @BindView(R.id.progress_offline)
        public ProgressBar progressBarOffline;

        @BindView(R.id.layout_progress_offline)
        public LinearLayout linearLayoutProgressOffline;


        public MyViewHolder(View view) {
            super(view);
            // Fills the annotated fields from itemView. It fails if any id is missing from
            // list_switch_offline.
            ButterKnife.bind(this, itemView);
        }
    }

    public SwitchToOfflineAdapter(List<MenuModel> menus, Activity mContext) {
        this.menus = menus;
        this.mContext=mContext;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_switch_offline, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final MenuModel menuModel = menus.get(position);
        holder.image.setImageResource(menuModel.getImgId());
        holder.moduleName.setText(menuModel.getTitle());

        // The old listener is removed before setChecked. Otherwise restoring the state would fire
        // the previous bind's listener and add or remove that row's earlier module.
        holder.switchModuleStatus.setOnCheckedChangeListener(null);
        boolean checked = checkedMenus.contains(menuModel);
        holder.switchModuleStatus.setChecked(checked);
        // For example, a row reused for a module in the set comes back checked, with its progress
        // area visible.
        holder.linearLayoutProgressOffline.setVisibility(checked ? View.VISIBLE : View.GONE);

        // A new listener replaces the old one on each bind. The listener refers only to this
        // holder and its current module, so a recycled row toggles its own progress area.
        holder.switchModuleStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if(isChecked){
                    checkedMenus.add(menuModel);
                    holder.linearLayoutProgressOffline.setVisibility(View.VISIBLE);
                }
                else{
                    checkedMenus.remove(menuModel);
                    holder.linearLayoutProgressOffline.setVisibility(View.GONE);
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public int getItemCount() {
        return menus.size();
    }

}
