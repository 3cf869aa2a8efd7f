/*
 * Binds nearby-place entries to list rows, reusing each row's views through a ViewHolder kept in
 * the view tag. Each row shows the name in red when selected and in black otherwise, the vicinity,
 * and an icon loaded with Glide.
 */
package com.selvitia.toolyt.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.models.PlacesModel;
import com.selvitia.toolyt.ui.SquareImageView;

import java.util.ArrayList;

public class PlacesArrayAdapter extends ArrayAdapter<PlacesModel> {
    private ArrayList<PlacesModel> dataSet;
    Context mContext;
    private int lastPosition = -1;

    /**
     * Caches the row's child views so findViewById runs only when a row is first inflated.
     */
    public static class ViewHolder {
        public TextView txtName, txtVicinity;
        SquareImageView imgIcon;
    }

    public PlacesArrayAdapter(Context pContext, ArrayList<PlacesModel> placesModels) {
        super(pContext, R.layout.place_list, placesModels);
        this.dataSet = placesModels;
        this.mContext = pContext;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PlacesModel dataModel = getItem(position);
        ViewHolder viewHolder;

        // A null convertView means a new row; otherwise the holder stored in its tag is reused.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.place_list, parent, false);
            viewHolder.txtName = convertView.findViewById(R.id.txt_name);
            viewHolder.txtVicinity = convertView.findViewById(R.id.txt_vicinity);
            viewHolder.imgIcon = convertView.findViewById(R.id.img_icon);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        lastPosition = position;
        // Both colours are set every time because a reused row may still carry the colour of the
        // place it showed before.
        if (dataModel.isSelected())
            viewHolder.txtName.setTextColor(Color.RED);
        else
            viewHolder.txtName.setTextColor(Color.BLACK);
        viewHolder.txtName.setText(dataModel.getName());
        viewHolder.txtVicinity.setText(dataModel.getVicinity());

        // default_icon is shown while the icon loads and when it fails.
        Glide.with(mContext).load(dataModel.getIcon())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.default_icon)
                        .error(R.drawable.default_icon))
                .into(viewHolder.imgIcon);

        return convertView;
    }
}
