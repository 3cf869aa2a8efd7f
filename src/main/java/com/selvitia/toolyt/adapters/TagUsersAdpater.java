/*
 * Feeds a grid of modules. Each cell shows a MenuModel's image resource and title, and a row view
 * handed back by the grid is reused instead of inflating a new one. Item ids come from each
 * model's getId, and getItem returns the model at that position from the list passed in.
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

public class TagUsersAdpater extends BaseAdapter {

    Context mContext;
    List<MenuModel> moduleModels;

    public TagUsersAdpater(Context context ,List<MenuModel> modules) {
        this.mContext = context;
        this.moduleModels=modules;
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
        // The model's own id is used, not the position.
        return moduleModels.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View grid;
        // The inflater comes from the context passed to the constructor, so its theme applies to
        // each cell.
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The row is inflated only when no convertView is passed; image and title are set on
        // every call, so a recycled row shows this position's module.
        if (convertView == null) {
            grid = new View(mContext);
            grid = inflater.inflate(R.layout.module_gridview_row, null);

        } else {
            grid = convertView;
        }
        // Both views are looked up on every call, so a reused cell must come from
        // module_gridview_row.
        ImageView imageView = grid.findViewById(R.id.moduleImage);

        TextView textView = grid.findViewById(R.id.moduleName);

        MenuModel model = moduleModels.get(position);

        imageView.setImageResource(model.getImgId());
        textView.setText(model.getTitle());
        return grid;

    }
}
