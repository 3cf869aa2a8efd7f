/*
 * Feeds a list or grid of progress items, each drawn as a CircleProgressView ring around a
 * circular image with a title and a smaller content line. Every ring uses the single colour string
 * given to the constructor, which is parsed again each time a row is built.
 */
package com.selvitia.toolyt.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.models.InsightsProgressModel;
import com.selvitia.toolyt.ui.progressBar.CircleProgressView;
import com.selvitia.toolyt.utilities.CircleImageView;

import java.util.ArrayList;

public class InsightsProgressAdapter extends BaseAdapter {

    private Context context;
    LayoutInflater layoutInflater;
    ArrayList<InsightsProgressModel> progressData;
    String progress_color;

    public InsightsProgressAdapter(Context context, ArrayList<InsightsProgressModel> data,String color) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.progressData = data;
        this.progress_color = color;
    }

    @Override
    public int getCount() {
        return progressData.size();
    }

    @Override
    public InsightsProgressModel getItem(int i) {
        return progressData.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every position reports the same id of 0, so ids here do not tell items apart.
        return 0;
    }

    /**
     * A new row is inflated on every call; the view offered for reuse is overwritten and not used.
     */
    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        // get selected entry
        InsightsProgressModel entry = getItem(position);

        // inflate the template
        view = layoutInflater.inflate(R.layout.insights_progress_item, viewGroup, false);

        CircleProgressView circleProgressView = (CircleProgressView) view.findViewById(R.id.progressBar);
        CircleImageView imageView = (CircleImageView) view.findViewById(R.id.circleImage);
        TextView txtTitle = (TextView) view.findViewById(R.id.txtTitle);
        TextView txtSmall = (TextView) view.findViewById(R.id.txtSmall);

        circleProgressView.startProgressAnimation();
        circleProgressView.setProgress(entry.getProgress());

        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException for text it cannot parse, so a malformed constructor colour
        // fails here, when the first row is built.
        int color = Color.parseColor(progress_color);

        circleProgressView.setStartColor(color);
        circleProgressView.setEndColor(color);

        imageView.setImageResource(entry.getImage());
        txtTitle.setText(entry.getTitle());
        txtSmall.setText(entry.getContent());

        return view;
    }
}
