/*
 * Shows chat contacts and groups as RecyclerView rows, each with a name, an avatar and a
 * last-message preview. A row whose message is unseen gets bold text and a green time. Tapping a
 * row opens ChatActivity. Long-pressing a one-to-one chat asks for confirmation, then removes its
 * Chats entry under userRef and records a deletion timestamp for the current user under the
 * Messages room. The Filter narrows contactsLists by name into contactListFiltered, which both
 * binding and item counting read.
 */
package com.selvitia.toolyt.ChatFolder.Adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.selvitia.toolyt.ChatFolder.activities.ChatActivity;
import com.selvitia.toolyt.ChatFolder.models.Contacts;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.realmDB.RealmController;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class UserListAdapters extends RecyclerView.Adapter<UserListAdapters.UserViewHolder> implements Filterable {

    DatabaseReference rootRef;
    private Context context;
    /**
     * Unfiltered source list that the Filter always searches.
     */
    List<Contacts> contactsLists = new ArrayList<>();
    private List<Contacts> contactListFiltered;
    DatabaseReference userRef,GroupRef;

    public UserListAdapters(Context context, List<Contacts> contactsLists, DatabaseReference userRef, DatabaseReference GroupRef) {
        this.context = context;
        this.contactsLists = contactsLists;
        // Both fields start as the same list object, so every contact shows until a filter result
        // replaces contactListFiltered.
        this.contactListFiltered = contactsLists;
        // Root database reference, used only to write last_deleted_date under Messages.
        rootRef = FirebaseDatabase.getInstance().getReference();
        this.userRef = userRef;
        this.GroupRef = GroupRef;
    }

    @NonNull
    @Override
    public UserViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.user_list, viewGroup, false);
        return new UserViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UserViewHolder userViewHolder, int position) {

        // Indexes the filtered list, matching getItemCount, so positions stay valid after
        // filtering.
        final Contacts contacts = contactListFiltered.get(position);
        userViewHolder.txtUserName.setText(contacts.getName());

        if (contacts.getUnread_message() != null) {

            // recycled holders may have hidden the status view
            userViewHolder.online_status.setVisibility(View.VISIBLE);

            // The message time is shown as a clock time when its day string equals today's, and as
            // a date otherwise. A message sent today at 14:05 shows "02:05 PM".
            Calendar c = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("MMM dd,yyyy");
            String formattedDate = df.format(c.getTime());

            SimpleDateFormat time_format = new SimpleDateFormat("hh:mm a");
            // The time value's string form must be accepted by the Date(String) constructor, which
            // throws IllegalArgumentException otherwise.
            Date CreatedDate = new Date(contacts.getUnread_message().get("time").toString());

            if (formattedDate.equals(df.format(CreatedDate))) {
                userViewHolder.online_status.setText(time_format.format(CreatedDate));
            } else {
                userViewHolder.online_status.setText(df.format(CreatedDate));
            }
            // The group flag is the string "false" for one-to-one chats. There, isSeen holds a
            // single boolean-like value, and a missing key leaves the typeface from the previous
            // binding.
            if (contacts.getGroup().equals("false")) {
                if (contacts.getUnread_message().containsKey("isSeen")) {

                    // Boolean.parseBoolean yields true only for "true" in any letter case, so any
                    // other value renders as unseen.
                    boolean status = Boolean.parseBoolean(contacts.getUnread_message().get("isSeen").toString());
                    if (status) {
                        userViewHolder.txtUserStatus.setTypeface(Typeface.DEFAULT);
                        userViewHolder.online_status.setTypeface(Typeface.DEFAULT);
                        userViewHolder.online_status.setTextColor(Color.GRAY);
                    } else {
                        userViewHolder.txtUserStatus.setTypeface(Typeface.DEFAULT_BOLD);
                        userViewHolder.txtUserStatus.setTextColor(Color.BLACK);
                        userViewHolder.online_status.setTypeface(Typeface.DEFAULT_BOLD);
                        userViewHolder.online_status.setTextColor(Color.parseColor("#1FAF45"));
                    }

                }
            } else {

                // In groups, isSeen is a map keyed by user id. The current user has seen the
                // message only if their id is a key in it.
                if (contacts.getUnread_message().containsKey("isSeen")) {
                    HashMap<String, String> lastSeen = (HashMap<String, String>) contacts.getUnread_message().get("isSeen");
                    if (lastSeen.containsKey(RealmController.getUserId())) {

                        userViewHolder.txtUserStatus.setTypeface(Typeface.DEFAULT);
                        userViewHolder.online_status.setTypeface(Typeface.DEFAULT);
                        userViewHolder.online_status.setTextColor(Color.GRAY);
                    }else {
                        userViewHolder.txtUserStatus.setTypeface(Typeface.DEFAULT_BOLD);
                        userViewHolder.txtUserStatus.setTextColor(Color.BLACK);
                        userViewHolder.online_status.setTypeface(Typeface.DEFAULT_BOLD);
                        userViewHolder.online_status.setTextColor(Color.parseColor("#1FAF45"));
                    }
                }

            }
            // The preview text is set for both one-to-one and group rows once the style is chosen.
            userViewHolder.txtUserStatus.setText(contacts.getUnread_message().get("last_message").toString());

        } else {

            // With no unread_message, the time view is hidden and the preview shows the About
            // text. Typeface and colour are reset because a recycled holder may still carry bold
            // or black styling.
            userViewHolder.online_status.setVisibility(View.INVISIBLE);
            userViewHolder.txtUserStatus.setTypeface(Typeface.DEFAULT);
            userViewHolder.txtUserStatus.setTextColor(userViewHolder.statusColors);
            userViewHolder.txtUserStatus.setText(contacts.getAbout());

        }


        // The placeholder shows until the image loads.
        Picasso.with(context).load(contacts.getImage())
                .placeholder(R.drawable.selfi)
                .into(userViewHolder.userProfile);

        userViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                String UserIds = contacts.getUid();
                Log.e("UID", UserIds);
                // The extras carry the contact's id, name, image, About text and group flag into
                // ChatActivity. FLAG_ACTIVITY_SINGLE_TOP reuses an existing ChatActivity if it is
                // already on top of the task instead of stacking a new one.
                context.startActivity(new Intent(context, ChatActivity.class)
                        .putExtra("customer_id", UserIds)
                        .putExtra("customerName", contacts.getName())
                        .putExtra("FriendImage", contacts.getImage())
                        .putExtra("about", contacts.getAbout())
                        .putExtra("Flag", contacts.getGroup())
                        .putExtra("FromChat",true)
                        .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));


            }
        });

        userViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {


                // Only one-to-one chats offer deletion. Group rows show no dialog.
                if (contacts.getGroup().equals("false")) {  //for delete chat on long press

                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle(context.getString(R.string.delete_chat));
                    builder.setMessage(context.getString(R.string.do_you_want_to_delete_chat));
                    builder.setPositiveButton(context.getString(R.string.yes), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {


                            if (!contacts.getGroup().equals("true")) {
                                userRef.child("Chats").child(contacts.getUid()).removeValue();
                            }
                            // The deletion time is stored as text such as "03/14/2021 02:05:09
                            // PM", keyed by the current user's id.
                            SimpleDateFormat timeStampFormat_reg = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a");
                            Calendar c = Calendar.getInstance();
                            HashMap<String, Object> lastDeletedData = new HashMap<>();
                            // updateChildren merges this key into last_deleted_date, so entries
                            // already written by other members stay in place.
                            lastDeletedData.put(RealmController.getUserId(), timeStampFormat_reg.format(c.getTime()));
                            if (contacts.getGroup().equals("false")) {
                                // Both ids must be numeric strings, otherwise Integer.parseInt
                                // throws NumberFormatException inside the click handler.
                                int ID = Integer.parseInt(RealmController.getUserId());
                                int SenderID = Integer.parseInt(contacts.getUid());
                                String room_number;
                                // room key is the smaller id first
                                if (ID > SenderID) {
                                    // The smaller id always comes first, so both users reach the
                                    // same room. Ids 42 and 7 give "7_42" whichever side deletes.
                                    room_number = String.valueOf(SenderID + "_" + ID);
                                } else {
                                    room_number = String.valueOf(ID + "_" + SenderID);
                                }

                                rootRef.child("Messages").child(room_number).child("last_deleted_date").updateChildren(lastDeletedData);
                            } else {
                                rootRef.child("Messages").child(String.valueOf(contacts.getUid())).child("last_deleted_date").updateChildren(lastDeletedData);
                            }
                        }
                    });

                    builder.setNegativeButton(context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            dialog.dismiss();
                        }
                    });
                    builder.show();

                }


                // Returning true for one-to-one chats consumes the long press. Group rows return
                // false, leaving the event unconsumed.
                return contacts.getGroup().equals("false");

            }
        });


    }


    @Override
    public int getItemCount() {
        return contactListFiltered.size();
    }

    /**
     * Holds the row's views, looked up once when the holder is created.
     */
    public class UserViewHolder extends RecyclerView.ViewHolder {

        TextView txtUserName, txtUserStatus, online_status;
        CircleImageView userProfile;
        /**
         * The user_status text colours as inflated from the layout, kept so recycled rows can be
         * restored to them.
         */
        ColorStateList statusColors;

        public UserViewHolder(@NonNull View itemView) {
            super(itemView);
            txtUserName = itemView.findViewById(R.id.userName);
            txtUserStatus = itemView.findViewById(R.id.user_status);
            online_status = itemView.findViewById(R.id.online_status);
            userProfile = itemView.findViewById(R.id.profileImage);
            // Captured before any binding changes the colour, so it reflects the layout's default.
            statusColors = txtUserStatus.getTextColors();

        }
    }


    @Override
    public Filter getFilter() {

        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<Contacts> result;
                if (charString.isEmpty()) {
                    result = contactsLists;
                } else {
                    List<Contacts> filteredList = new ArrayList<>();
                    for (Contacts row : contactsLists) {

                        // case-insensitive name match
                        if (row.getName().toLowerCase().contains(charString.toLowerCase())) {
                            // Matches keep their order from contactsLists.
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
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the main thread with the list built above. The displayed list is
                // replaced and every row is rebound.
                contactListFiltered = (ArrayList<Contacts>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }


}
