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
import com.selvitia.toolyt.models.InsightModel;

import java.util.List;

/**
 * Grid cells for insight summaries: value, change text with a coloured up or down arrow, name, and
 * an icon loaded from imageBaseUrl plus the summary's icon path.
 */
public class InsightGridViewAdapter extends BaseAdapter {

    /** The Context. */
    Context mContext;
    List<InsightModel.Summary> insightModels;
    /**
     * Joined to each icon path with no separator, so it must end with one if the path does not
     * start with one.
     */
    String imageBaseUrl;


    /**
     * Instantiates a new Insight grid view adapter.
     *
     * @param context  the context
     * @param models   the models
     * @param imageUrl the base url of the icons
     */
    public InsightGridViewAdapter(Context context, List<InsightModel.Summary> models,String imageUrl) {
        mContext = context;
        this.insightModels = models;
        this.imageBaseUrl = imageUrl;
    }


    /**
     * Get count int.
     *
     * @return the int
     */
    @Override
    public int getCount() {
        return insightModels.size();
    }

    /**
     * Get item insight model . summary.
     *
     * @param i the
     * @return the insight model . summary
     */
    @Override
    public InsightModel.Summary getItem(int i) {
         return insightModels.get(i);
    }

    /**
     * Get item id long.
     *
     * @param i the
     * @return the long
     */
    @Override
    public long getItemId(int i) {
        // The position is used as the id, so ids follow list order and change when items are
        // inserted or removed.
        return i;
    }

    /**
     * Get view view.
     *
     * @param position    the position
     * @param convertView the convert view
     * @param parent      the parent
     * @return the view
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Recycled cells come in as convertView. Every field and both arrow colours are set below
        // on each call, so a reused cell keeps nothing from its last item.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.insight_grid_row, parent, false);
        }
        TextView value = (TextView) convertView.findViewById(R.id.txtValue);
        TextView update = (TextView) convertView.findViewById(R.id.txtPercetage);
        TextView name = (TextView) convertView.findViewById(R.id.txtName);
        ImageView imageView = (ImageView) convertView.findViewById(R.id.image);
        ImageView imageArrow = (ImageView) convertView.findViewById(R.id.arrow_image);
        InsightModel.Summary singleData = insightModels.get(position);
        value.setText(String.valueOf(singleData.getValue()));
        update.setText(singleData.getUpdate());
        name.setText(singleData.getName());
        //Change Arrow Image Based on the Update Precentage Values
        if (parseUpdate(singleData.getUpdate()) < 0) {
            // Reached when the update text, stripped of everything except digits, dots and minus
            // signs, parses below zero. For example "-4.2%" becomes -4.2. Zero and positive values
            // take the green branch. Text that does not parse counts as zero.
            imageArrow.setImageResource(R.drawable.insight_downarrow_red);
            update.setTextColor(mContext.getResources().getColor(R.color.rejectedRed));
        } else {
            imageArrow.setImageResource(R.drawable.insight_uparrow_green);
            update.setTextColor(mContext.getResources().getColor(R.color.green));
        }
        //Load Image from the url
        Glide.with(mContext.getApplicationContext())
                .load(imageBaseUrl + singleData.getIcon())
                .apply(new RequestOptions().placeholder(R.drawable.default_icon)
                        .error(R.drawable.default_icon))
                .into(imageView);

        // The cell is returned before the icon arrives. Glide fills imageView later, using the
        // application context so the request is not tied to an activity, and shows default_icon
        // while loading and on error.
        return convertView;
    }

    private static float parseUpdate(String text) {
        try {
            return Float.parseFloat(text.replaceAll("[^\\d.-]", ""));
        } catch (NumberFormatException e) {
            return 0f;
        }
    }
}
