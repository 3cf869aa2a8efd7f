/*
 * Lists the members of a group with their name, designation and an admin label. When the current
 * user is an admin, tapping another member opens a dialog with four actions. These toggle that
 * member's admin flag, remove them from the group, or flip their delete or send-message
 * permission. Each action writes under the given database reference. The choice to show the dialog
 * rests on the static GroupInfoActivity.isCurrentUserAdmin flag and on the userId passed in. The
 * writes do not change the local ChatUser objects, so labels and dialog text follow the data as
 * last supplied to the adapter.
 */
package com.selvitia.toolyt.ChatFolder.Adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DatabaseReference;
import com.selvitia.toolyt.ChatFolder.activities.GroupInfoActivity;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.models.Chat.ChatUser;

import java.util.HashMap;
import java.util.List;

public class GroupUserListAdapter extends RecyclerView.Adapter<GroupUserListAdapter.MyViewHolder> {

    /**
     * Members shown, one row per entry in list order.
     */
    List<ChatUser> leads;
    Activity activity;
    int module = 0;
    String userId;
    /**
     * Dialog labels shared by every row and rewritten on each click; slot i holds the label of the
     * action the switch runs when the dialog reports which == i.
     */
    CharSequence[] option = new CharSequence[4];
    /**
     * Node whose members and settings children the dialog actions write to.
     */
    DatabaseReference databaseReference;

    public GroupUserListAdapter(Activity activity, List<ChatUser> leads, DatabaseReference databaseReference, String userId) {
        this.leads = leads;
        this.activity = activity;
        this.databaseReference = databaseReference;
        this.userId = userId;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(activity)
                .inflate(R.layout.group_user_list_item_adapter, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        final ChatUser lead = leads.get(position);

        // The name is set only while the activity is not finishing, but the designation always is,
        // so a recycled row can keep an older name in that case.
        if (!activity.isFinishing()) {
            holder.companyName.setText(lead.getUser_name());
        }
        holder.personName.setText(lead.getDesignation());

        // Both branches set visibility because holders are recycled and would otherwise keep the
        // previous row's admin label.
        if (lead.isAdmin()) {
            holder.groupAdmin.setVisibility(View.VISIBLE);
        } else {
            holder.groupAdmin.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener((new View.OnClickListener() {
            public void onClick(View v) {
                // The menu opens only when the static admin flag is true and the clicked member is
                // someone else, compared by the id's string form against userId; otherwise a click
                // does nothing.
                if (GroupInfoActivity.isCurrentUserAdmin && !String.valueOf(lead.getId()).equals(userId)) {

                    // Each toggle label names the opposite of the member's current state: an admin
                    // gets dismiss_as_admin, and a member with delete disabled gets
                    // enable_delete_option.
                    if (lead.isAdmin()) {
                        option[0] = activity.getString(R.string.dismiss_as_admin);
                    } else {
                        option[0] = activity.getString(R.string.make_group_admin);
                    }
                    if (lead.isDeleteDisabled()) {
                        option[2] = activity.getString(R.string.enable_delete_option);
                    } else {
                        option[2] = activity.getString(R.string.disable_delete_option);
                    }
                    if (lead.isSendMessageDisabled()) {
                        option[3] = activity.getString(R.string.enable_send_message_option);
                    } else {
                        option[3] = activity.getString(R.string.disable_send_message_option);

                    }
                    option[1] = activity.getString(R.string.remove_from_group);

                    AlertDialog.Builder aD = new AlertDialog.Builder(
                            activity);
                    aD.setItems(option, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which) {
                                // The members/<id> value holds the admin flag: an admin gets false
                                // and anyone else true. No listener is attached, so neither
                                // success nor failure is reported.
                                case 0:
                                    if (lead.isAdmin()) {
                                        databaseReference.child("members").child(String.valueOf(lead.getId())).setValue(false);

                                    } else {
                                        databaseReference.child("members").child(String.valueOf(lead.getId())).setValue(true);
                                    }
                                    break;
                                case 1:
                                    // Deleting the member's key removes them from the group; only
                                    // success shows a toast.
                                    databaseReference.child("members").child(String.valueOf(lead.getId())).removeValue().
                                            addOnSuccessListener(new OnSuccessListener<Void>() {
                                                @Override
                                                public void onSuccess(Void result) {
                                                    Toast.makeText(activity, activity.getString(R.string.removed_successfully), Toast.LENGTH_SHORT).show();
                                                }

                                            });
                                    break;
                                case 2:
                                    HashMap<String, Object> settings = new HashMap<>();
                                    // Writes the inverse of the current flag under
                                    // settings/delete/<id>; for example a member with delete
                                    // disabled (true) gets false. updateChildren leaves other
                                    // members' entries untouched.
                                    settings.put(String.valueOf(lead.getId()), !lead.isDeleteDisabled());
                                    databaseReference.child("settings").child("delete").updateChildren(settings).addOnCompleteListener(new OnCompleteListener<Void>() {
                                        @Override
                                        public void onComplete(@NonNull Task<Void> task) {
                                            if (task.isSuccessful()) {
                                                Toast.makeText(activity, activity.getString(R.string.updated_successfully), Toast.LENGTH_SHORT).show();
                                            } else {
                                                Toast.makeText(activity, activity.getString(R.string.please_try_again), Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });

                                    break;
                                case 3:
                                    // Reuses the settings variable for the send_message node, with
                                    // the same toggle and the same success or retry toast as case
                                    // 2.
                                    settings = new HashMap<>();
                                    settings.put(String.valueOf(lead.getId()), !lead.isSendMessageDisabled());
                                    databaseReference.child("settings").child("send_message").updateChildren(settings).addOnCompleteListener(new OnCompleteListener<Void>() {
                                        @Override
                                        public void onComplete(@NonNull Task<Void> task) {
                                            if (task.isSuccessful()) {
                                                Toast.makeText(activity, activity.getString(R.string.updated_successfully), Toast.LENGTH_SHORT).show();
                                            } else {
                                                Toast.makeText(activity, activity.getString(R.string.please_try_again), Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });

                                    break;

                            }
                        }
                    });
                    aD.show();
                }
            }
        }));

    }

    @Override
    public int getItemCount() {
        return leads.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.personName)
        TextView personName;
        @BindView(R.id.companyName)
        TextView companyName;
        @BindView(R.id.groupAdmin)
        TextView groupAdmin;
        @BindView(R.id.image)
        ImageView image;

        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
