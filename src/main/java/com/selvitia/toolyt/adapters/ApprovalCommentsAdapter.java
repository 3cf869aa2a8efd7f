/*
 * Renders approval comments as chat-style rows, choosing per row between a layout for the current
 * user's comments and one for everyone else's. getView compares each NotesModel's commentedBy with
 * the user id from RealmController. It shows one of the two sub-layouts, hides the other, and
 * fills that side's name, time and text.
 */
package com.selvitia.toolyt.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.models.NotesModel;
import com.selvitia.toolyt.realmDB.RealmController;

import java.util.List;

public class ApprovalCommentsAdapter extends ArrayAdapter {
    List<NotesModel> messageList;
    Context context;
    String messageSenderId;
    public ApprovalCommentsAdapter(@NonNull Context context, List<NotesModel> messageList) {
        // getCount and getView read messageList directly, so the ArrayAdapter's own item storage
        // is not filled here.
        super(context, R.layout.chat_items);
        this.messageList = messageList;
        this.context = context;
        messageSenderId = RealmController.getUserId();
    }

    @Override
    public int getCount() {
        return messageList.size();
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on every call, so nothing from an earlier row has to be reset.
        View row = inflater.inflate(R.layout.comments_item,parent, false);
        NotesModel messageItem = messageList.get(position);
        RelativeLayout Other,My;
        TextView senderNameOther,timeOther,messageOther,senderNameMe,timeMe,messageMe;
        Other = row.findViewById(R.id.layoutOther);
        My = row.findViewById(R.id.layoutMy);
        senderNameOther = row.findViewById(R.id.commentFrom);
        timeOther = row.findViewById(R.id.commentTime);
        messageOther = row.findViewById(R.id.comment);
        senderNameMe = row.findViewById(R.id.commentFromMe);
        timeMe = row.findViewById(R.id.commentTimeMe);
        messageMe = row.findViewById(R.id.commentMe);
        // A fully transparent background lets whatever is behind the list show through each row.
        row.setBackgroundColor(Color.parseColor("#00000000"));
        // commentedBy is turned into a string to match the string user id; commentedBy 42 with
        // user id "42" puts the comment on the "My" side. Both sub-layouts get an explicit
        // visibility in each branch.
        if (String.valueOf(messageItem.getCommentedBy()).equals(RealmController.getUserId())) {
            Other.setVisibility(View.GONE);
            My.setVisibility(View.VISIBLE);
            messageMe.setText(messageItem.getNotes());
            timeMe.setText(messageItem.getTimeLine());
            senderNameMe.setText(messageItem.getCommentedName());
        } else {
            My.setVisibility(View.GONE);
            Other.setVisibility(View.VISIBLE);
            messageOther.setText(messageItem.getNotes());
            timeOther.setText(messageItem.getTimeLine());
            senderNameOther.setText(messageItem.getCommentedName());
        }
        return row;
    }
}
