/*
 * Shows the side menu's extra options as a list of tappable labels, and opens the page behind each
 * label when it is tapped. The activity supplies the options and can later swap them through
 * updateList, which redraws every row. A tap normally opens SideMenuWebViewActivity with the
 * option's name and link. When the stored user's dot status is 2, the last option opens
 * AddonsActivity instead.
 */
package com.selvitia.toolyt.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.AddonsActivity;
import com.selvitia.toolyt.activities.SideMenuWebViewActivity;
import com.selvitia.toolyt.models.SideMenuMoreOptionRealm;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.utilities.Config;
import com.selvitia.toolyt.utilities.Utils;

import java.util.ArrayList;
import java.util.List;

public class MoreMenuAdapter extends RecyclerView.Adapter<MoreMenuAdapter.MyViewHolder> {

    /**
     * Host activity; it starts the next screen when a label is tapped.
     */
    Activity activity;
    List<SideMenuMoreOptionRealm> arrayListMoreMenuAdapter;
    /**
     * Holds the row most recently inflated; each call to onCreateViewHolder overwrites it.
     */
    View view;

    public MoreMenuAdapter(Activity activity,
                           List<SideMenuMoreOptionRealm> arrayListMoreMenuAdapter) {
        this.activity = activity;
        this.arrayListMoreMenuAdapter = arrayListMoreMenuAdapter;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same expandable_child layout, whatever the view type.
        view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.expandable_child, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Any exception while binding is only logged, so one bad entry does not crash the list.
        try {
            holder.textViewLabel.setText(arrayListMoreMenuAdapter.get(position).getMenuName());
            // The listener is set again on every bind, so a recycled row always acts on the
            // position it was last bound to.
            holder.textViewLabel.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // The user's status is read when the label is tapped, not when the row
                            // is bound, so a change made after binding still counts.
                            if (RealmController.getUserDetails().getToolytDotStatus() == 2) {
                                // With status 2, only the last entry is redirected. For example,
                                // in a list of 4 options, tapping position 3 opens AddonsActivity,
                                // and positions 0 to 2 open their links.
                                if (position == arrayListMoreMenuAdapter.size() - 1) {
                                    activity.startActivity(
                                            new Intent(activity, AddonsActivity.class).setFlags(
                                                    Intent.FLAG_ACTIVITY_SINGLE_TOP));
                                } else {
                                    // The label and the URL both come from the option at the
                                    // tapped position, read from the list at tap time.
                                    Intent intent =
                                            new Intent(activity, SideMenuWebViewActivity.class)
                                                    .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    intent.putExtra(Config.KEY_LABEL,
                                            arrayListMoreMenuAdapter.get(position).getMenuName());
                                    intent.putExtra(Config.KEY_URL,
                                            arrayListMoreMenuAdapter.get(position).getLink());
                                    activity.startActivity(intent);
                                }
                            } else {
                                Intent intent = new Intent(activity, SideMenuWebViewActivity.class)
                                        .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                intent.putExtra(Config.KEY_LABEL,
                                        arrayListMoreMenuAdapter.get(position).getMenuName());
                                intent.putExtra(Config.KEY_URL,
                                        arrayListMoreMenuAdapter.get(position).getLink());
                                activity.startActivity(intent);
                            }
                        }
                    });
        } catch (Exception e) {
            Utils.customErrorLog(e);
        }
    }

    @Override
    public int getItemCount() {
        return arrayListMoreMenuAdapter.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textViewLabel;

        public MyViewHolder(View view) {
            super(view);

            textViewLabel = (TextView) view.findViewById(R.id.textview_expandable_child);
        }
    }

    /**
     * Replaces the whole list and rebinds every row. Each row's captured position then refers to
     * the new list.
     */
    public void updateList(ArrayList<SideMenuMoreOptionRealm> arrayListMoreMenuAdapter) {
        this.arrayListMoreMenuAdapter = arrayListMoreMenuAdapter;
        notifyDataSetChanged();
    }
}
