/*
 * Shows a searchable list of chat users; tapping a row writes a chat entry for that user to the
 * database and, once the write succeeds, takes the row out of the list. Two lists work together.
 * leads holds every user, and leadsFiltered holds the users on screen, which RecyclerView
 * positions index. getFilter rebuilds leadsFiltered from leads by name, and a successful click
 * removes the user from both. Completed clicks also set a static flag on ChatUserListActivity.
 */
package com.selvitia.toolyt.ChatFolder.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DatabaseReference;
import com.selvitia.toolyt.ChatFolder.activities.ChatUserListActivity;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.models.Chat.ChatUser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatListAdapter extends RecyclerView.Adapter<ChatListAdapter.MyViewHolder> implements Filterable {

    /**
     * Full list passed in by the caller; the adapter keeps this same object, so removals after a
     * successful click also change the caller's list.
     */
    List<ChatUser> leads;
    /**
     * List actually shown and indexed by position; it starts as the same object as leads and is
     * replaced each time a filter result is published.
     */
    List<ChatUser> leadsFiltered;

    Activity activity;
    String userId;
    String imageUrl = null;
    DatabaseReference rootRef;

    public ChatListAdapter(Activity activity, List<ChatUser> leads, DatabaseReference rootRef) {
        this.leads = leads;
        this.leadsFiltered = leads;
        this.activity = activity;
        this.rootRef = rootRef;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(activity)
                .inflate(R.layout.lead_list_item_adapter, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        final ChatUser lead = leadsFiltered.get(position);
        Glide.with(activity.getApplicationContext()).load("").apply(new RequestOptions().placeholder(R.drawable.selfi)
                .error(R.drawable.selfi)).into(holder.image);
        // The view named companyName shows the user name and personName shows the designation.
        holder.companyName.setText(lead.getUser_name());
        holder.personName.setText(lead.getDesignation());
        holder.itemView.setOnClickListener((new View.OnClickListener() {
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                // The pattern gives month/day/year with a 12-hour clock and an AM/PM marker, in
                // the device's default time zone and locale.
                SimpleDateFormat df = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a");
                String formattedDate = df.format(c.getTime());
                // Fields written under Chats/<user id>; updateChildren replaces only these keys,
                // so other children already at that node are kept.
                Map<String, Object> newGroup = new HashMap<>();
                newGroup.put("name", lead.getUser_name());
                newGroup.put("about", lead.getDesignation());
                newGroup.put("uid", String.valueOf(lead.getId()));
                newGroup.put("image", "empty");
                newGroup.put("group", "false");
                // Nested map stored as the unread_message child, seeding last_message with the
                // designation and time with the moment of the click.
                Map<String, String> map = new HashMap<>();
                map.put("time", formattedDate);
                map.put("last_message", lead.getDesignation());

                newGroup.put("unread_message", map);

                rootRef.child("Chats").child(String.valueOf(lead.getId())).updateChildren(newGroup).addOnCompleteListener(new OnCompleteListener() {
                    @Override
                    public void onComplete(@NonNull Task task) {
                        // On failure the lists and the screen stay unchanged and no message is
                        // shown.
                        if (!task.isSuccessful()) {
                            return;
                        }
                        // position indexes the filtered list, so remove the clicked user itself from both lists
                        leads.remove(lead);
                        // After an empty filter both fields refer to the same list, so this check
                        // keeps the user from being removed from it twice.
                        if (leadsFiltered != leads) {
                            leadsFiltered.remove(lead);
                        }
                        notifyItemRemoved(position);
                        // Rebinds the rows from the removed index onward so their click handlers
                        // capture their new positions.
                        notifyItemRangeChanged(position, getItemCount());
                        ChatUserListActivity.isSecondTimeLoading = true;
                        Toast.makeText(activity, activity.getString(R.string.user_added_succesfully), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }));
    }

    @Override
    public int getItemCount() {
        return leadsFiltered.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                // constraint must be non-null; an empty string brings back the full list.
                String charString = constraint.toString();
                List<ChatUser> result;

                if (charString.isEmpty()) {
                    // Returning leads itself rather than a copy makes leadsFiltered the same
                    // object as leads again.
                    result = leads;
                } else {
                    List<ChatUser> filteredList = new ArrayList<>();
                    for (ChatUser row : leads) {

                        // Case-insensitive substring match on user name only; for example "An"
                        // keeps "Ryan" because "ryan" contains "an".
                        if (row.getUser_name().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }

                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the main thread after performFiltering has finished on a background
                // thread, then redraws every row.
                leadsFiltered = (ArrayList<ChatUser>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.personName)
        TextView personName;
        @BindView(R.id.companyName)
        TextView companyName;
        @BindView(R.id.image)
        ImageView image;

        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
