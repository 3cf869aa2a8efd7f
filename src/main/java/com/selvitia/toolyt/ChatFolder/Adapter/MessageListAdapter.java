/*
 * Renders each chat message as one row of a list. getView inflates the chat_items layout, looks up
 * every sub-view, then shows only the block that matches the message's type (text, reply, image,
 * meet or dpLink) and whether the current user sent it. The current user's id is read once at
 * construction. It drives both the sent/received split and the archived check, which collapses
 * rows that user archived. When the flag string is "true", the sender's name is put before
 * received timestamps. senderName scans the same message list to label the quoted author in reply
 * rows.
 */
package com.selvitia.toolyt.ChatFolder.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.filippudak.ProgressPieView.ProgressPieView;
import com.selvitia.toolyt.ChatFolder.models.Message;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.realmDB.RealmController;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;

/**
 * Items live in messageList, not in ArrayAdapter's own storage, because super is given no items.
 * That is why getCount is overridden. The list is held by reference, so the caller's later edits
 * to it are what the next getCount and getView calls see.
 */
public class MessageListAdapter extends ArrayAdapter
{
    List<Message> messageList;
    Context context;
    /**
     * Set from RealmController.getUserId(). It is compared with each message's from field to
     * choose the send or receive layout, with reply_to to print "You", and with the keys of the
     * archived map.
     */
    String messageSenderId;
    /**
     * Only the exact string "true" adds the sender name to received timestamps; any other value
     * shows the time alone. A null flag would throw on the first received row that checks it.
     */
    public String flag;

    public MessageListAdapter(@NonNull Context context, List<Message> messageList, String flag)
    {
        super(context, R.layout.chat_items);
        this.messageList = messageList;
        this.context = context;
        this.flag = flag;
        messageSenderId = RealmController.getUserId();
    }

    @Override
    public int getCount() {
        // Reports the backing list's size, so the list view asks for exactly one row per message,
        // archived ones included.
        return messageList.size();
    }

    @NonNull
    @Override
    public View getView(final int position, @Nullable View convertView, @NonNull ViewGroup parent)
    {
        View rowItem;
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A fresh row is inflated on every call and convertView is ignored, so visibility set for
        // an earlier message never carries over into this one.
        rowItem = layoutInflater.inflate(R.layout.chat_items, parent, false);

        TextView txtSendTime,txtSend,txtDeleted,txtReceive,txtReceiveTime,sendDpLinkMessage,sendDpLinkTime,
                receiveDpLinkMessage,receiveDpLinkTime,txt_view_profile,
                sendDpLinkDealTime,receiveDpLinkDealTime,
                sendMeetMessage,sendMeetTime,receiveMeetMessage,receiveMeetTime,
                reply_opportunity_name,reply_status,
                send_opportunity_name,send_status,sendReplyedMessage,
                replyReceiveFrom,replyRecieverMessage,receive_join,
                send_join, reply_receive, reply_send,
                replySendFrom,replySendTime,replayReceiveTime, receiveImageTime, sendImageTime;

        LinearLayout sendLayout, receiveLayout, sendImageLayout,
                sendDpLinkLayout, receiveDpLinkLayout,
                sendDpLinkDealLayout, receiveDpLinkDealLayout,
                receiveReplyLayout, sendReplyLayout, receiveMeetLayout, sendMeetLayout ,receiveImageLayout ;
        ProgressPieView sendProgressPieViewInverted ,receiveProgressPieViewInverted;
        ImageView receiveImage , sendImage ;
        //send message
        txtSend = (TextView) rowItem.findViewById(R.id.send);
        txtSendTime = (TextView) rowItem.findViewById(R.id.sendTime);
        txtDeleted = (TextView) rowItem.findViewById(R.id.txtMessageDeleted);
        //receive message
        txtReceive = (TextView) rowItem.findViewById(R.id.receive);
        txtReceiveTime = (TextView) rowItem.findViewById(R.id.receiveTime);
        //send dp link text views
        sendDpLinkMessage = (TextView) rowItem.findViewById(R.id.sendDpLinkMessage);
        sendDpLinkTime = (TextView) rowItem.findViewById(R.id.sendDpLinkTime);
        txt_view_profile = (TextView) rowItem.findViewById(R.id.txt_view_profile);
        //receive dp link text view
        receiveDpLinkMessage= (TextView) rowItem.findViewById(R.id.receiveDpLinkMessage);
        receiveDpLinkTime = (TextView) rowItem.findViewById(R.id.receiveDpLinkTime);
        //Layouts
        sendLayout = (LinearLayout) rowItem.findViewById(R.id.sendLayout);
        receiveLayout = (LinearLayout) rowItem.findViewById(R.id.receiveLayout);
        sendImageLayout = (LinearLayout) rowItem.findViewById(R.id.sendImageLayout);
        sendDpLinkLayout = (LinearLayout) rowItem.findViewById(R.id.sendDpLinkLayout);
        receiveDpLinkLayout = (LinearLayout) rowItem.findViewById(R.id.receiveDpLinkLayout);
        //deal layouts
        sendDpLinkDealLayout = (LinearLayout) rowItem.findViewById(R.id.sendDpLinkDealLayout);
        receiveDpLinkDealLayout = (LinearLayout) rowItem.findViewById(R.id.receiveDpLinkDealLayout);
        sendDpLinkDealTime = (TextView) rowItem.findViewById(R.id.sendDpLinkDealTime);
        //deal send text views
        send_opportunity_name = (TextView) rowItem.findViewById(R.id.send_opportunity_name);
        send_status = (TextView) rowItem.findViewById(R.id.send_status);
        //deal receive
        receiveDpLinkDealTime = (TextView) rowItem.findViewById(R.id.receiveDpLinkDealTime);

        //receive text views
        reply_opportunity_name = (TextView) rowItem.findViewById(R.id.receive_opportunity_name);
        reply_status = (TextView) rowItem.findViewById(R.id.receive_status);
        //progress Circle views
        sendProgressPieViewInverted = (ProgressPieView) rowItem.findViewById(R.id.sendProgressPieViewInverted);
        receiveProgressPieViewInverted = (ProgressPieView) rowItem.findViewById(R.id.receiveProgressPieViewInverted);

        sendMeetLayout = rowItem.findViewById(R.id.sendMeetLinkLayout) ;
        receiveMeetLayout = rowItem.findViewById(R.id.receiveMeetLinkLayout) ;
        sendMeetMessage = rowItem.findViewById(R.id.sendMeetLinkMessage);
        sendMeetTime = rowItem.findViewById(R.id.sendMeetLinkTime);
        receiveMeetMessage = rowItem.findViewById(R.id.receiveMeetLinkMessage);
        receiveMeetTime = rowItem.findViewById(R.id.receiveMeetLinkTime);

        receive_join = rowItem.findViewById(R.id.receive_join);
        send_join = rowItem.findViewById(R.id.send_join);

        receiveReplyLayout = rowItem.findViewById(R.id.receiveReplyLayout) ;
        sendReplyLayout = rowItem.findViewById(R.id.sendReplyLayout);
        replySendFrom =  rowItem.findViewById(R.id.replySendFrom);
        replyReceiveFrom =  rowItem.findViewById(R.id.replyReceiveFrom);
        sendReplyedMessage =  rowItem.findViewById(R.id.sendReplyedMessage);
        replyRecieverMessage = rowItem.findViewById(R.id.replyRecieverMessage);
        reply_receive=  rowItem.findViewById(R.id.reply_receive);
        reply_send=  rowItem.findViewById(R.id.reply_send);
        replySendTime=  rowItem.findViewById(R.id.replySendTime);
        replayReceiveTime =  rowItem.findViewById(R.id.replayReceiveTime);

        receiveImageLayout = rowItem.findViewById(R.id.receiveImageLayout) ;
        receiveImage = rowItem.findViewById(R.id.receiveImage) ;
        sendImage = rowItem.findViewById(R.id.sendImage) ;
        receiveImageTime = rowItem.findViewById(R.id.receiveImageTime);
        sendImageTime = rowItem.findViewById(R.id.sendImageTime);

        // position comes from the list view and lies in 0..getCount()-1, so it indexes messageList
        // directly.
        Message message = messageList.get(position);
        String from = message.getFrom() ;
        String type = message.getType();

        // An alpha of zero gives a transparent row background.
        rowItem.setBackgroundColor(Color.parseColor("#00000000"));
        // getArchived() is a map keyed by user id. A message counts as archived for this user when
        // their id is present as a key, whatever value it maps to.
        if(!message.getArchived().containsKey(messageSenderId))
        {
            // Switching on a String throws if type is null. An unknown type falls through to
            // default, and the row then shows only what the inflated layout shows by default.
            switch(type)
            {
                case "text":
                   //Layouts
                    receiveLayout.setVisibility(View.GONE);
                    sendLayout.setVisibility(View.GONE);
                    // from must be non-null. Any sender other than the current user takes the
                    // receive branch.
                    if(from.equals(messageSenderId))
                    {
                        sendLayout.setVisibility(View.VISIBLE);
                        txtSend.setText(message.getMessage());
                        txtSendTime.setText(message.getTime());
                    }
                    else{
                        receiveLayout.setVisibility(View.VISIBLE);
                        txtReceive.setText(message.getMessage());
                        // With the flag set, a received time shows as "<sender> <time>", for
                        // example "Asha 10:15". Otherwise it shows "10:15" alone.
                        if(flag.equals("true"))
                            txtReceiveTime.setText(message.getSender()+" "+message.getTime());
                        else
                            txtReceiveTime.setText(message.getTime());
                    }
                    break;

                case "reply":
                    //Layouts
                    receiveReplyLayout.setVisibility(View.GONE);
                    sendReplyLayout.setVisibility(View.GONE);
                    if(from.equals(messageSenderId))
                    {
                        sendReplyLayout.setVisibility(View.VISIBLE);
                        reply_send.setText(message.getMessage());
                        // With no reply_to, the author label keeps whatever text the layout gives
                        // it, while the quoted text and the time are still filled.
                        if(message.getReply_to() !=null)
                        {
                            // A quote of the current user's own message is labelled "You". Any
                            // other quote is labelled with its author's name.
                            if(message.getReply_to().equals(messageSenderId))
                                replySendFrom.setText("You");
                            else
                                replySendFrom.setText(senderName(message.getReply_to()));
                        }
                        // getReplay_message holds the quoted text shown under the author label.
                        // getMessage holds the new reply itself.
                        sendReplyedMessage.setText(message.getReplay_message());
                        replySendTime.setText(message.getTime());
                    }
                    else{
                        receiveReplyLayout.setVisibility(View.VISIBLE);
                        reply_receive.setText(message.getMessage());
                        if(message.getReply_to() !=null)
                        {
                            if(message.getReply_to().equals(messageSenderId))
                                replyReceiveFrom.setText("You");
                            else
                                replyReceiveFrom.setText(senderName(message.getReply_to()));
                        }
                        replyRecieverMessage.setText(message.getReplay_message());
                        // This uses the same sender-prefix rule as plain received text.
                        if(flag.equals("true"))
                            replayReceiveTime.setText(message.getSender()+" "+message.getTime());
                        else
                            replayReceiveTime.setText(message.getTime());
                    }
                    break;

                case "image":
                    //Layouts
                        receiveImageLayout.setVisibility(View.GONE);
                        sendImageLayout.setVisibility(View.GONE);
                        if(from.equals(messageSenderId))
                        {
                            sendImageLayout.setVisibility(View.VISIBLE);
                            // For image messages, getMessage holds what Picasso loads. The first
                            // attempt reads only from the local cache and shows the progress
                            // placeholder. onError then repeats the load with the default network
                            // policy and no placeholder.
                            Picasso.with(context).load(message.getMessage())
                                    .placeholder(R.drawable.progress_animator)
                                    .networkPolicy(NetworkPolicy.OFFLINE)
                                    .into(sendImage,new Callback() {
                                        @Override
                                        public void onSuccess() {
                                        }

                                        @Override
                                        public void onError() {
                                            //Try again online if cache failed
                                            Picasso.with(context)
                                                    .load(message.getMessage())
                                                    .into(sendImage);
                                        }
                                    });
                            sendImageTime.setText(message.getTime());
                        }
                        else{
                            receiveImageLayout.setVisibility(View.VISIBLE);
                            Picasso.with(context)
                                    .load(message.getMessage())
                                    .placeholder(R.drawable.progress_animator)
                                    .networkPolicy(NetworkPolicy.OFFLINE)
                                    .into(receiveImage, new Callback() {
                                        @Override
                                        public void onSuccess() {
                                        }

                                        @Override
                                        public void onError() {
                                            //Try again online if cache failed
                                            Picasso.with(context)
                                                    .load(message.getMessage())
                                                    .into(receiveImage);
                                        }
                                    });
                            receiveImageTime.setText(message.getTime());
                        }
                    break;

                case "meet":
                    // Any exception while splitting or binding is caught here. The row then stays
                    // blank, because both meet layouts were hidden before the split.
                    try {
                        //Layouts
                        receiveMeetLayout.setVisibility(View.GONE);
                        sendMeetLayout.setVisibility(View.GONE);
                        // split(":", 2) cuts at the first colon only. parts[1] keeps the whole
                        // link, including any colons it contains.
                        String[] parts = message.getMessage().split(":", 2);
                        // A message with no colon yields a single part, so parts[1] throws and the
                        // catch below handles it. For example, "VIDEO:abc:def" gives linkType
                        // "VIDEO" and link "abc:def".
                        String linkType = parts[0];
                        String link = parts[1];
                        if (from.equals(messageSenderId)) {
                            sendMeetLayout.setVisibility(View.VISIBLE);
                            sendMeetMessage.setText(link);
                            sendMeetTime.setText(message.getTime());
                            // Only the exact prefix "AUDIO" gets the audio label. Any other
                            // prefix, lowercase "audio" included, is shown as a video call.
                            if (linkType.equals("AUDIO"))
                                send_join.setText("Join audio call");
                            else
                                send_join.setText("Join video call");
                        } else {
                            receiveMeetLayout.setVisibility(View.VISIBLE);
                            receiveMeetMessage.setText(link);
                            receiveMeetTime.setText(message.getTime());
                            if (linkType.equals("AUDIO"))
                                receive_join.setText("Join audio call");
                            else
                                receive_join.setText("Join video call");
                        }
                    }
                    catch (Exception e)
                    {
                        // The failure is printed only. getView still returns the row.
                        e.printStackTrace();
                    }
                    break;

                case "dpLink":
                    //vanish all layouts
                    sendDpLinkLayout.setVisibility(View.GONE);
                    receiveDpLinkLayout.setVisibility(View.GONE);
                    //deal layout
                    sendDpLinkDealLayout.setVisibility(View.GONE);
                    receiveDpLinkDealLayout.setVisibility(View.GONE);
                    // dpInfo is read by the keys "type", "progress", "deal_name" and
                    // "deal_status". Its type entry picks one of three shapes: a deal card, a user
                    // link without a view-profile link, or a plain link.
                    HashMap dpInfo =  message.getDp_info();
                    if(from.equals(messageSenderId)){
                        // A missing "type" entry makes get return null, and toString then throws.
                        // The same holds for the other keys that are read with toString.
                        String dp_type = dpInfo.get("type").toString();
                        if(dp_type.equals("deals")){
                            sendDpLinkDealLayout.setVisibility(View.VISIBLE);
                            sendDpLinkDealTime.setText(message.getTime());
                            sendProgressPieViewInverted.setText(String.valueOf(dpInfo.get("progress")));
                            sendProgressPieViewInverted.setText(String.valueOf(dpInfo.get("progress")));
                            sendProgressPieViewInverted.setTextSize(10);
                            // On the send side, progress is accepted in any form whose string
                            // parses as an int, such as 40, "40" or 40L. A value like "40.5"
                            // throws NumberFormatException.
                            sendProgressPieViewInverted.setProgress(Integer.parseInt(dpInfo.get("progress").toString()));
                            send_opportunity_name.setText(dpInfo.get("deal_name").toString());
                            send_status.setText(dpInfo.get("deal_status").toString());
                        }
                        else if(dp_type.equals("user")){
                            sendDpLinkLayout.setVisibility(View.VISIBLE);
                            sendDpLinkMessage.setText(message.getMessage());
                            sendDpLinkTime.setText(message.getTime());
                           // User links hide the view-profile text. Other link types keep it as
                           // the layout shows it.
                           txt_view_profile.setVisibility(View.GONE);
                        }
                        else{
                            sendDpLinkLayout.setVisibility(View.VISIBLE);
                            sendDpLinkMessage.setText(message.getMessage());
                            sendDpLinkTime.setText(message.getTime());
                        }
                    }
                    else {
                        String dp_type = dpInfo.get("type").toString();
                        if(dp_type.equals("deals")){
                            receiveDpLinkDealLayout.setVisibility(View.VISIBLE);
                            receiveProgressPieViewInverted.setText(String.valueOf(dpInfo.get("progress")));
                            receiveProgressPieViewInverted.setTextSize(10);
                            // On the receive side, progress must be stored as a Long. An Integer
                            // or a String here throws ClassCastException instead of being parsed
                            // as on the send side.
                            receiveProgressPieViewInverted.setProgress(((Long)dpInfo.get("progress")).intValue());
                            reply_opportunity_name.setText(dpInfo.get("deal_name").toString());
                            reply_status.setText(dpInfo.get("deal_status").toString());
                            if(flag.equals("true"))
                                receiveDpLinkDealTime.setText(message.getSender()+" "+message.getTime());
                            else
                                receiveDpLinkDealTime.setText(message.getTime());
                        }
                        else if(dp_type.equals("user")){
                            receiveDpLinkLayout.setVisibility(View.VISIBLE);
                            receiveDpLinkMessage.setText(message.getMessage());
                            if(flag.equals("true"))
                                receiveDpLinkTime.setText(message.getSender()+" "+message.getTime());
                            else
                                receiveDpLinkTime.setText(message.getTime());
                            // This is the same view-profile control as the send side. Both blocks
                            // share the one txt_view_profile id in the row.
                            txt_view_profile.setVisibility(View.GONE);
                        }
                        else{
                            receiveDpLinkLayout.setVisibility(View.VISIBLE);
                            receiveDpLinkMessage.setText(message.getMessage());
                            if(flag.equals("true"))
                                receiveDpLinkTime.setText(message.getSender()+" "+message.getTime());
                            else
                                receiveDpLinkTime.setText(message.getTime());
                        }
                    }
                    break;

                default:
                    break;
            }
            // Only rows that are not archived reach here. If the row is hidden at this point, it
            // gets wrap-content height and is made visible, so that it undoes the collapsed state
            // used for archived rows.
            if(rowItem.getVisibility() == View.GONE)
            {
                rowItem.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
                rowItem.setVisibility(View.VISIBLE);
            }
        }
        else
        {
            // archived for this user: collapse the row
            rowItem.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            // Archived rows are both shrunk to a 1-pixel height and set to GONE, so they take
            // almost no space while still counting as items in getCount.
            rowItem.setVisibility(View.GONE);
        }
        return rowItem;
    }

    /** The sender name that a loaded message from this user id carries, or "" when none is loaded. */
    private String senderName(String userId)
    {
        // This is a linear scan of every loaded message for each labelled reply, and the first
        // match wins. A user who has no loaded message, or whose messages all lack a sender name,
        // gets an empty label.
        for (Message each : messageList)
        {
            if (userId.equals(each.getFrom()) && each.getSender() != null)
                return each.getSender();
        }
        return "";
    }

}
