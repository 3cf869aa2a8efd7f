/*
 * Supplies header tiles for an approval screen, one module_aproval_header view per MenuModel, and
 * reports taps as the tapped position. Each tile shows the model's drawable and title, replaced by
 * the side-menu option's icon and name when the id is -1. The listener registered through
 * setOnClick must be in place before taps arrive, since the click handler calls it directly.
 */
package com.selvitia.toolyt.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.models.MenuModel;

import java.util.List;

public class ApprovalHeaderAdapter extends BaseAdapter {
    Context mContext;
    List<MenuModel> moduleModels;

    public ApprovalHeaderAdapter(Context context, List<MenuModel> moduleModels) {
        this.mContext = context;
        this.moduleModels = moduleModels;
    }

    /**
     * Receives the grid position of the tapped tile.
     */
    public interface OnItemClicked {
        void onItemClick(int position);

    }

    /**
     * A single listener; each call to setOnClick replaces the earlier one.
     */
    private OnItemClicked onClick;


    public void setOnClick(OnItemClicked onClick) {
        this.onClick = onClick;
    }

    @Override
    public int getCount() {
        return moduleModels.size();
    }

    @Override
    public Object getItem(int i) {
        // Callers get positions through OnItemClicked rather than items through getItem.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        LayoutInflater inflater = (LayoutInflater)
                mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        final MenuModel model = moduleModels.get(position);

        View gridView;
        // Icon and title are set only on a freshly inflated view; a recycled view is passed back
        // as it is, and only its click listener is replaced below.
        if (view == null) {
            gridView = new View(mContext);
            gridView = inflater.inflate(R.layout.module_aproval_header, null);
            ImageView imageView = (ImageView) gridView.findViewById(R.id.moduleImage);
            TextView textView = (TextView) gridView.findViewById(R.id.moduleName);

            imageView.setImageResource(model.getImgId());
            textView.setText(model.getTitle());

            // Id -1 marks a side-menu option: a remote icon when a path is given, with
            // ic_customers_1 as placeholder and error image, otherwise ic_customers_1 directly,
            // and the option's menu name as the label.
            if (model.getId() == -1) {
                if (model.getSideMenuMoreOptionRealm().getIconUrl() != null) {
                    Glide.with(mContext)
                            .load("https://services.app.example/" + model.getSideMenuMoreOptionRealm().getIconUrl())
                            .apply(new RequestOptions()
                                    .placeholder(R.drawable.ic_customers_1)
                                    .error(R.drawable.ic_customers_1)
                            )
                            .into(imageView);
                } else {
                    imageView.setImageResource(R.drawable.ic_customers_1);
                }

                textView.setText(model.getSideMenuMoreOptionRealm().getMenuName());
            }


        } else {
            gridView = view;
        }

        // A new listener captures this call's position, so a recycled view reports the position it
        // now holds.
        gridView.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                onClick.onItemClick(position);
            }
        });

        return gridView;
    }
}
