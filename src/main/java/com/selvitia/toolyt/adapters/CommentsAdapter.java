/*
 * Renders a list of Comments as chat-style rows and decides for each row whether the signed-in
 * user wrote it. Each row inflates comments_item, which holds two layouts: one for the user's own
 * comments and one for other people's. One layout is filled with the comment, time and author, and
 * the other is hidden. The current user id comes from RealmController.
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
import com.selvitia.toolyt.models.Comments;
import com.selvitia.toolyt.realmDB.RealmController;

import java.util.List;

public class CommentsAdapter extends ArrayAdapter {
    List<Comments> messageList;
    String messageSenderId;
    public String flag;
    Context context;

    public CommentsAdapter(@NonNull Context context, List<Comments> messageList, String flag) {
        // The ArrayAdapter is given no backing list, so the row count comes from messageList
        // through the getCount override below.
        super(context, R.layout.chat_items);
        this.messageList = messageList;
        this.context = context;
        this.flag = flag;
        // Captured once when the adapter is built; the per-row comparison in getView reads the id
        // from RealmController again.
        messageSenderId = RealmController.getUserId();
    }

    @Override
    public int getCount() {
        return messageList.size();
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RelativeLayout other;
        RelativeLayout my;
        View v;
        TextView othersFirstName;
        TextView othersTime;
        TextView othersMessage;
        TextView myMessage;
        TextView myTime;
        TextView myFirstName;

        // A new row is inflated for every position without reusing convertView, so both halves
        // start from the layout's defaults on each call.
        v = layoutInflater.inflate(R.layout.comments_item, parent, false);
        other = v.findViewById(R.id.layoutOther);
        my = v.findViewById(R.id.layoutMy);
        othersFirstName = v.findViewById(R.id.commentFrom);
        othersTime = v.findViewById(R.id.commentTime);
        othersMessage = v.findViewById(R.id.comment);
        myFirstName = v.findViewById(R.id.commentFromMe);
        myTime = v.findViewById(R.id.commentTimeMe);
        myMessage = v.findViewById(R.id.commentMe);

        Comments itemMessage = messageList.get(position);
        // An alpha of zero makes the row background fully transparent.
        v.setBackgroundColor(Color.parseColor("#00000000"));
        // commented_by goes through String.valueOf so it can be compared with the string user id;
        // for example, a value of 42 matches only a user id of exactly "42".
        String s = String.valueOf(itemMessage.getCommented_by());
        String s2 = RealmController.getUserId();
        // A match shows the own-comment layout and hides the other one; any other author falls to
        // the else branch and gets the opposite arrangement.
        if (s.equals(s2)) {
            other.setVisibility(View.GONE);
            my.setVisibility(View.VISIBLE);
            myMessage.setText(itemMessage.getComment());
            myTime.setText(itemMessage.getTimeTine());
            myFirstName.setText(itemMessage.getCreatedBy());

        } else {
            my.setVisibility(View.GONE);
            other.setVisibility(View.VISIBLE);
            othersMessage.setText(itemMessage.getComment());
            othersTime.setText(itemMessage.getTimeTine());
            othersFirstName.setText(itemMessage.getCreatedBy());
        }
        return v;
    }
}
