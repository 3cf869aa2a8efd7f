/*
 * Fills a grid with menu modules, one cell per MenuModel showing its icon and title. Cells are
 * reused through convertView, and every call to getView looks up both child views and fills them
 * in again.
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

/**
 * getCount is the module count.
 */
public class ModuleGridViewAdapter extends BaseAdapter {
    Context mContext;
    List<MenuModel> moduleModels;

    public ModuleGridViewAdapter(Context context, List<MenuModel> modules) {
        this.mContext = context;
        this.moduleModels = modules;
    }

    @Override
    public int getCount() {
        return moduleModels.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position, and getItemId is just the position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater li = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View grid;

        if (convertView == null) {

            grid = new View(mContext);
            // Inflated with a null parent; the grid sets the cell's layout params.
            grid = li.inflate(R.layout.module_gridview_row, null);
        } else {
            grid = convertView;
        }

        ImageView imageView = (ImageView) grid.findViewById(R.id.moduleImage);
        TextView textView = (TextView) grid
                .findViewById(R.id.moduleName);

        // getImgId must be a valid drawable resource id, because it goes straight to
        // setImageResource.
        MenuModel model = moduleModels.get(position);
        imageView.setImageResource(model.getImgId());
        textView.setText(model.getTitle());

        return grid;

    }
}
