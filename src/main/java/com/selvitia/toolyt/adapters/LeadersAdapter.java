/*
 * Shows a ranked leaderboard in a RecyclerView with one row per LeaderModel, so the list order is
 * the ranking. The constructor reads the logged-in user's details once from RealmController, and
 * onBindViewHolder compares each row's id against them to pick out the user's own row. Binding
 * fills in name, category, points and an ordinal rank, and gives the first three positions their
 * own colours. It loads the profile picture through Glide, or falls back to the launcher icon when
 * there is no picture name. updateList swaps the backing list and rebinds every row.
 */
package com.selvitia.toolyt.adapters;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.models.Leaders.LeaderModel;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.realmDB.tables.UserDetailsRealm;
import com.selvitia.toolyt.ui.RoundedImageView;
import com.selvitia.toolyt.utilities.Utils;

import java.util.ArrayList;
import java.util.List;

public class LeadersAdapter extends RecyclerView.Adapter<LeadersAdapter.MyViewHolder> {

    /**
     * Supplies resources for colours and icons, and is passed to Glide.with for every image load.
     */
    Activity activity;
    /**
     * Backing list where index equals displayed rank minus one; updateList replaces this
     * reference.
     */
    List<LeaderModel> arrayListLeadersList;
    /**
     * Holds the most recently inflated row; each call to onCreateViewHolder overwrites it.
     */
    View view;
    UserDetailsRealm userDetailsRealm;


    public LeadersAdapter(Activity activity, List<LeaderModel> leadersList) {
        this.activity = activity;
        this.arrayListLeadersList = leadersList;
        // Read once here, not on each bind, and used only to find the current user's row.
        userDetailsRealm = RealmController.getUserDetails();

    }

    @Override
    public LeadersAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the row layout's params while leaving
        // RecyclerView to attach the view itself.
        view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_leaders_row, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LeadersAdapter.MyViewHolder holder, int position) {
        // Any exception while binding, for example from a null field, goes to
        // Utils.customErrorLog, and the rest of that row's steps are skipped.
        try {
            holder.textViewName.setText(arrayListLeadersList.get(position).getName());
            // The category is shown with a leading "#", so "Sales" becomes "#Sales".
            holder.textViewUsername.setText("#" + arrayListLeadersList.get(position).getCategoryName());

            // A null point value shows "0" rather than the text "null" that the concatenation
            // below would produce.
            if (arrayListLeadersList.get(position).getPoint() == null) {
                holder.textViewValue.setText("0");
            } else {
                holder.textViewValue.setText("" + arrayListLeadersList.get(position).getPoint());
            }
            // The rank is 1-based: position 0 is shown as Utils.getNumberOrdinal(1).
            holder.textViewNumber.setText(Utils.getNumberOrdinal(position + 1));

            // Every branch sets both typeface and colour because holders are recycled: a view that
            // showed rank 1 in bold green must be reset to plain black when it is rebound at
            // position 5.
            switch (position) {

                case 0:
                    holder.textViewName.setTypeface(Typeface.DEFAULT_BOLD);
                    holder.textViewNumber.setTypeface(Typeface.DEFAULT_BOLD);
                    holder.textViewName.setTextColor(activity.getResources().getColor(R.color.dark_green));
                    holder.textViewValue.setTextColor(activity.getResources().getColor(R.color.dark_green));
                    holder.textViewNumber.setTextColor(activity.getResources().getColor(R.color.dark_green));

                    break;
                case 1:
                    holder.textViewName.setTypeface(Typeface.DEFAULT_BOLD);
                    holder.textViewNumber.setTypeface(Typeface.DEFAULT_BOLD);
                    holder.textViewName.setTextColor(activity.getResources().getColor(R.color.chart_won));
                    holder.textViewValue.setTextColor(activity.getResources().getColor(R.color.chart_won));
                    holder.textViewNumber.setTextColor(activity.getResources().getColor(R.color.chart_won));
                    break;
                case 2:
                    holder.textViewName.setTypeface(Typeface.DEFAULT_BOLD);
                    holder.textViewNumber.setTypeface(Typeface.DEFAULT_BOLD);
                    holder.textViewName.setTextColor(activity.getResources().getColor(R.color.pendingYellow));
                    holder.textViewValue.setTextColor(activity.getResources().getColor(R.color.pendingYellow));
                    holder.textViewNumber.setTextColor(activity.getResources().getColor(R.color.pendingYellow));
                    break;
                default:
                    holder.textViewName.setTypeface(Typeface.DEFAULT);
                    holder.textViewNumber.setTypeface(Typeface.DEFAULT);
                    holder.textViewName.setTextColor(activity.getResources().getColor(R.color.black));
                    holder.textViewValue.setTextColor(activity.getResources().getColor(R.color.black));
                    holder.textViewNumber.setTextColor(activity.getResources().getColor(R.color.black));
                    break;
            }

            // For an empty picture name, any Glide request still pending on this recycled view is
            // cleared first, so an earlier load cannot replace the launcher icon afterwards.
            if (arrayListLeadersList.get(position).getProfilePic().equalsIgnoreCase("")) {
                Glide.with(activity).clear(holder.imageViewProileView);
                holder.imageViewProileView.setImageResource(Utils.getLauncherIcon(activity));
            } else {
                // The stored picture name is appended to a fixed base path to form the image URL.
                String url = "https://www.app.example/app/public/images/profile_pic/"
                        + arrayListLeadersList.get(position).getProfilePic();
                Glide.with(activity).load(url)
                        .into(holder.imageViewProileView);
            }

            // This runs after the rank styling so it overrides it: the current user's row reads
            // "You" in colorAccent, while the rank number and points keep their values.
            if (userDetailsRealm.getUserId() == arrayListLeadersList.get(position).getId()) {
                holder.textViewName.setText("You");
                holder.textViewName.setTypeface(Typeface.DEFAULT_BOLD);
                holder.textViewNumber.setTextColor(activity.getResources().getColor(R.color.colorAccent));
                holder.textViewName.setTextColor(activity.getResources().getColor(R.color.colorAccent));
                holder.textViewValue.setTextColor(activity.getResources().getColor(R.color.colorAccent));
            }
        } catch (Exception e) {
            Utils.customErrorLog(e);
        }

    }

    /**
     * Uses the leader's id as the stable id; RecyclerView consults it only when stable ids are
     * enabled.
     */
    @Override
    public long getItemId(int position) {
        return arrayListLeadersList.get(position).getId();
    }


    @Override
    public int getItemCount() {
        return arrayListLeadersList.size();
    }

    /**
     * Caches the row's views, looked up once per inflated row.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView imageViewProileView;
        ImageView imageViewAward;
        TextView textViewName, textViewUsername, textViewValue, textViewNumber;

        public MyViewHolder(View view) {
            super(view);
            imageViewProileView = (RoundedImageView) view.findViewById(R.id.imageview_user_profile_image);
            textViewUsername = (TextView) view.findViewById(R.id.textview_user_name);
            textViewValue = (TextView) view.findViewById(R.id.textview_value);
            textViewName = (TextView) view.findViewById(R.id.textview_name);
            textViewNumber = (TextView) view.findViewById(R.id.textview_number);

        }

    }

    /**
     * Replaces the list reference and rebinds all rows, so rank colours and the "You" highlight
     * follow the new order.
     */
    public void updateList(ArrayList<LeaderModel> arrayListLeadersList) {
        this.arrayListLeadersList = arrayListLeadersList;
        notifyDataSetChanged();
    }

}
