/*
 * Supplies the tiles of a module grid, one per MenuModel, each showing the model's image resource
 * and title; getItemId returns the model's id.
 */
package com.selvitia.toolyt.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.models.MenuModel;

import java.util.List;

public class AddCustomerModuleGridViewAdpater extends BaseAdapter {
    Context mContext;
    List<MenuModel> moduleModels;

    public AddCustomerModuleGridViewAdpater(Context mContext, List<MenuModel> moduleModels) {
        this.mContext = mContext;
        this.moduleModels = moduleModels;
    }


    @Override
    public int getCount() {
        return moduleModels.size();
    }

    @Override
    public MenuModel getItem(int position) {
        return moduleModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return moduleModels.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View grid;
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A row is inflated only when no recycled view is offered. Inflating with a null root
        // means layout attributes on the row's root view are not applied from a parent.
        if (convertView == null) {
            grid = new View(mContext);
            grid = inflater.inflate(R.layout.module_gridview_row, null);
        } else {
            grid = convertView;
        }
        // Both views are looked up on every call, recycled or not, because nothing caches them.
        ImageView imageView = (ImageView) grid.findViewById(R.id.moduleImage);
        TextView name = (TextView) grid.findViewById(R.id.moduleName);
        MenuModel module = moduleModels.get(position);
        // getImgId must return a drawable resource id; setImageResource loads it directly.
        imageView.setImageResource(module.getImgId());
        name.setText(module.getTitle());
        return grid;
    }
}
