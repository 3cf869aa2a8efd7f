/*
 * onCreate reads the conversation from the intent, derives the room from it, and attaches a live
 * listener to the room's messages. For a group it attaches a second listener to the group node,
 * which switches the send bar on or off. Each message update rebuilds the shown list and marks the
 * conversation read. Sending writes the message under a fresh push key, then writes the
 * last-message summary where the chat lists read it. Mentions run from the text watcher: a last
 * word starting with "@" filters the colleagues fetched once from the REST API, and tapping one
 * replaces that word.
 */
package com.selvitia.toolyt.ChatFolder.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.selvitia.toolyt.ChatFolder.Adapter.MessageListAdapter;
import com.selvitia.toolyt.ChatFolder.Adapter.TagUserListAdapter;
import com.selvitia.toolyt.ChatFolder.models.Message;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.BaseActivity;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.apiResponseModels.ChatUserResponse;
import com.selvitia.toolyt.models.Chat.ChatUser;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.utilities.Config;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One conversation, with a colleague or a group (extras customer_id, customerName, FriendImage,
 * about, Flag "true" for a group). Messages live under Messages/&lt;room&gt;, the room being
 * "smallerId_largerId" for two users or the group key; each user's conversation list under
 * Users/&lt;id&gt;/Chats and each group's last message under Groups/&lt;key&gt;/unread_message are
 * updated on send. Typing "@" suggests colleagues to mention.
 */
public class ChatActivity extends BaseActivity {

    /** The stamp of unread_message.time and last_deleted_date, as the chat list reads them. */
    private static final String DATE_TIME_FORMAT = "MM/dd/yyyy hh:mm:ss a";

    /**
     * Conversation details from the intent and the signed-in user's id and name; for a group,
     * friendId holds the group key.
     */
    String friendId, friendName, friendImage, about, myId, myName;
    boolean isGroup;
    /**
     * The listeners are kept so onDestroy can detach them from the same references they were added
     * to.
     */
    DatabaseReference rootRef, messagesRef, groupRef;
    ValueEventListener messagesListener, groupListener;

    /**
     * Shared with messageAdapter, which displays this list; loadMessages refills it in place
     * instead of replacing it, so the adapter keeps seeing the current messages.
     */
    List<Message> messages = new ArrayList<>();
    MessageListAdapter messageAdapter;
    List<ChatUser> chatUsers = new ArrayList<>();
    /**
     * While suggestions are visible this is the very list their adapter shows, so a tapped
     * position maps straight to its user.
     */
    List<ChatUser> mentionMatches = new ArrayList<>();

    Toolbar toolbar;
    ListView messagesList, tagSuggestions;
    EditText messageText;
    View sendLayout;
    TextView cannotSend;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        messagesList = (ListView) findViewById(R.id.messages_list);
        tagSuggestions = (ListView) findViewById(R.id.tag_suggestions);
        messageText = (EditText) findViewById(R.id.et_message);
        sendLayout = findViewById(R.id.send_layout);
        cannotSend = (TextView) findViewById(R.id.tv_cannot_send);

        // These extras must be read and myId set before getRoom runs below, since the room is
        // built from them.
        friendId = getIntent().getStringExtra("customer_id");
        friendName = getIntent().getStringExtra("customerName");
        friendImage = getIntent().getStringExtra("FriendImage");
        about = getIntent().getStringExtra("about");
        isGroup = "true".equals(getIntent().getStringExtra("Flag"));
        myId = RealmController.getUserId();
        myName = RealmController.getUserName();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(friendName);
            getSupportActionBar().setSubtitle(about == null ? "" : about.trim());
        }

        rootRef = FirebaseDatabase.getInstance().getReference();
        messagesRef = rootRef.child("Messages").child(getRoom());
        messageAdapter = new MessageListAdapter(this, messages, isGroup ? "true" : "false");
        messagesList.setAdapter(messageAdapter);

        if (isGroup) {
            // Group details (members, roles, settings) are one tap away on the toolbar.
            toolbar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(ChatActivity.this, GroupInfoActivity.class).putExtra("GroupId", friendId));
                }
            });
            watchGroup();
        }
        findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank or whitespace-only input is ignored, and the field is cleared only after a
                // send.
                String text = messageText.getText().toString().trim();
                if (!text.isEmpty()) {
                    sendMessage(text);
                    messageText.setText("");
                }
            }
        });
        messageText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, including the setText from a suggestion tap; that text ends
                // with a space, so the last word is empty and the suggestions close.
                showMentions(lastWord(s.toString()));
            }
        });
        tagSuggestions.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ChatUser user = mentionMatches.get(position);
                String text = messageText.getText().toString();
                // Cuts off the word being typed and puts the full name in its place: "hi @an"
                // becomes "hi @" plus the chosen name and a trailing space, with the cursor moved
                // to the end.
                String start = text.substring(0, text.length() - lastWord(text).length());
                messageText.setText(start + "@" + user.getUser_name() + " ");
                messageText.setSelection(messageText.getText().length());
            }
        });

        loadMessages();
        getChatUsers();
    }

    /** Two users share the room "smallerId_largerId"; a group's room is its key. */
    private String getRoom() {
        if (isGroup) {
            return friendId;
        }
        // Ids are compared as numbers, so both must be numeric. For myId "42" and friendId "7"
        // both sides get "7_42", whereas a string comparison would put "42" before "7".
        long me = Long.parseLong(myId);
        long friend = Long.parseLong(friendId);
        return me > friend ? friend + "_" + me : me + "_" + friend;
    }

    private void loadMessages() {
        messagesListener = messagesRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Messages older than this user's "delete chat" are no longer shown to them.
                Date deletedAt = parse(String.valueOf(snapshot.child("last_deleted_date").child(myId).getValue()));
                // With no deletion date stored, String.valueOf yields "null", which fails to
                // parse, so deletedAt is null and nothing is hidden. The whole list is rebuilt
                // from the room on every change.
                messages.clear();
                for (DataSnapshot child : snapshot.getChildren()) {
                    // The per-user deletion dates are stored inside the room beside the messages,
                    // so that child is not a message.
                    if ("last_deleted_date".equals(child.getKey())) {
                        continue;
                    }
                    Message message = child.getValue(Message.class);
                    // Entries that do not map to a message with a sender and a type are skipped.
                    if (message == null || message.getFrom() == null || message.getType() == null) {
                        continue;
                    }
                    Date sentAt = parse(message.getDate_time());
                    // A message whose date_time cannot be parsed is always kept. One sent in the
                    // same second as the deletion is hidden, since after is strict.
                    if (deletedAt == null || sentAt == null || sentAt.after(deletedAt)) {
                        messages.add(message);
                    }
                }
                messageAdapter.notifyDataSetChanged();
                messagesList.setSelection(messages.size() - 1);
                // Every update, including one caused by a new incoming message, marks the
                // conversation read while it is open.
                markSeen();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        });
    }

    /** Clears the unread mark of this conversation for this user, where the conversation is listed. */
    private void markSeen() {
        // A group's summary sits on the group node itself; a one-to-one summary sits in this
        // user's own chat list, under the friend's id.
        final DatabaseReference entry = isGroup
                ? rootRef.child("Groups").child(friendId)
                : rootRef.child("Users").child(myId).child("Chats").child(friendId);
        entry.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Nothing is written when there is no last message yet. The checks below also skip
                // the write when it is already marked read, so repeated updates do not rewrite it.
                if (!snapshot.hasChild("unread_message")) {
                    return;
                }
                if (isGroup) {
                    // A group's isSeen holds the ids of the members who have read the last message.
                    if (!snapshot.child("unread_message").child("isSeen").hasChild(myId)) {
                        entry.child("unread_message").child("isSeen").child(myId).setValue(true);
                    }
                } else if (!Boolean.TRUE.equals(snapshot.child("unread_message").child("isSeen").getValue())) {
                    entry.child("unread_message").child("isSeen").setValue(true);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        });
    }

    private void sendMessage(String text) {
        Date now = new Date();
        // Locale.US keeps the AM/PM marker in the form parse expects, whatever the device
        // language.
        String dateTime = new SimpleDateFormat(DATE_TIME_FORMAT, Locale.US).format(now);
        // push() makes the new key locally, so the message can carry its own key as mid in the
        // same write.
        DatabaseReference messageRef = messagesRef.push();
        Map<String, Object> message = new HashMap<>();
        message.put("message", text);
        message.put("from", myId);
        message.put("to", friendId);
        message.put("type", "text");
        message.put("sender", myName);
        message.put("time", new SimpleDateFormat("hh:mm a", Locale.US).format(now));
        message.put("date_time", dateTime);
        message.put("mid", messageRef.getKey());
        message.put("isSeen", false);
        messageRef.setValue(message);

        Map<String, Object> lastMessage = new HashMap<>();
        // The summary's time is the same full stamp as the message's date_time, not the short
        // display time.
        lastMessage.put("time", dateTime);
        if (isGroup) {
            Map<String, Object> seenBy = new HashMap<>();
            seenBy.put(myId, true);
            lastMessage.put("last_message", myName + ": " + text);
            lastMessage.put("isSeen", seenBy);
            // The group summary is replaced whole, so its isSeen map then holds only the sender
            // and every other member sees the chat as unread.
            rootRef.child("Groups").child(friendId).child("unread_message").setValue(lastMessage);
        } else {
            // Both users' conversation lists get this chat at the top, unread for the receiver.
            lastMessage.put("last_message", text);
            lastMessage.put("isSeen", true);
            rootRef.child("Users").child(myId).child("Chats").child(friendId)
                    .updateChildren(chatEntry(friendId, friendName, about, friendImage, lastMessage));
            // A separate copy, so setting the receiver's isSeen to false does not change the map
            // already handed to the sender's update.
            Map<String, Object> friendLastMessage = new HashMap<>(lastMessage);
            friendLastMessage.put("isSeen", false);
            // In the receiver's list this chat is named after the sender, with no about text and
            // the "empty" picture marker.
            rootRef.child("Users").child(friendId).child("Chats").child(myId)
                    .updateChildren(chatEntry(myId, myName, "", "empty", friendLastMessage));
        }
    }

    /** One entry of a user's conversation list, in the shape ChatListAdapter writes. */
    private Map<String, Object> chatEntry(String uid, String name, String aboutText, String image, Map<String, Object> lastMessage) {
        // A null about becomes "" and a missing image becomes "empty", so every entry has all six
        // keys. group is always "false" here, since only one-to-one chats are written through
        // this.
        Map<String, Object> entry = new HashMap<>();
        entry.put("uid", uid);
        entry.put("name", name);
        entry.put("about", aboutText == null ? "" : aboutText.trim());
        entry.put("image", TextUtils.isEmpty(image) ? "empty" : image);
        entry.put("group", "false");
        entry.put("unread_message", lastMessage);
        return entry;
    }

    /** A member removed from the group, or whose sending an admin turned off, can only read. */
    private void watchGroup() {
        groupRef = rootRef.child("Groups").child(friendId);
        groupListener = groupRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if (snapshot.hasChild("name") && getSupportActionBar() != null) {
                    getSupportActionBar().setTitle(String.valueOf(snapshot.child("name").getValue()));
                }
                boolean member = snapshot.child("members").hasChild(myId);
                // Sending is off when true is stored under this user's id in
                // settings/send_message; a missing value leaves sending allowed.
                boolean sendDisabled = Boolean.TRUE.equals(snapshot.child("settings").child("send_message").child(myId).getValue());
                // Membership is checked on its own, so a user missing from members cannot send
                // even when no setting is stored.
                boolean canSend = member && !sendDisabled;
                sendLayout.setVisibility(canSend ? View.VISIBLE : View.GONE);
                cannotSend.setVisibility(canSend ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        });
    }

    /** Colleagues that can be mentioned with "@". */
    private void getChatUsers() {
        Map<String, String> params = new HashMap<>();
        params.put("company_id", RealmController.getCompanyId());
        RestClient.getInstance(this).getAllChatUser(params).enqueue(new Callback<ChatUserResponse>() {
            @Override
            public void onResponse(Call<ChatUserResponse> call, Response<ChatUserResponse> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getViewUsers() != null) {
                    // On failure or an empty reply chatUsers keeps its previous value, at first an
                    // empty list, so "@" then suggests no one.
                    chatUsers = response.body().getViewUsers();
                }
            }

            @Override
            public void onFailure(Call<ChatUserResponse> call, Throwable t) {
            }
        });
    }

    private void showMentions(String word) {
        List<ChatUser> matches = new ArrayList<>();
        // Replaced before filtering, so a tap never reads matches left over from an older word.
        mentionMatches = matches;
        if (word.startsWith("@")) {
            // Matching is a case-insensitive substring test. "@" on its own matches every user
            // with a name, since every string contains the empty one.
            String typed = word.substring(1).toLowerCase(Locale.getDefault());
            for (ChatUser user : chatUsers) {
                if (user.getUser_name() != null && user.getUser_name().toLowerCase(Locale.getDefault()).contains(typed)) {
                    matches.add(user);
                }
            }
        }
        // A word without "@", or with no match, hides the list.
        if (matches.isEmpty()) {
            tagSuggestions.setVisibility(View.GONE);
        } else {
            tagSuggestions.setAdapter(new TagUserListAdapter(this, matches, "@", 0));
            tagSuggestions.setVisibility(View.VISIBLE);
        }
    }

    /** The text after the last space, e.g. "@an" in "hello @an". */
    private static String lastWord(String text) {
        int space = Math.max(text.lastIndexOf(' '), text.lastIndexOf('\n'));
        // With no space or newline the index is -1, so the whole text is returned.
        return text.substring(space + 1);
    }

    private static Date parse(String dateTime) {
        if (dateTime == null) {
            return null;
        }
        // Any text not in DATE_TIME_FORMAT, including the string "null", gives null instead of an
        // exception.
        try {
            return new SimpleDateFormat(DATE_TIME_FORMAT, Locale.US).parse(dateTime);
        } catch (ParseException e) {
            return null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // No push notification is shown for the chat that is on screen.
        SharedPreferences.Editor editor = getSharedPreferences(Config.ChatVisible, MODE_PRIVATE).edit();
        // While this conversation is on screen the preference holds its id; onPause resets it to
        // "0".
        editor.putString(Config.isChatFocused, friendId);
        editor.apply();
    }

    @Override
    protected void onPause() {
        SharedPreferences.Editor editor = getSharedPreferences(Config.ChatVisible, MODE_PRIVATE).edit();
        editor.putString(Config.isChatFocused, "0");
        editor.apply();
        super.onPause();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Opened again for another conversation while on top: show that one.
        if (intent.getStringExtra("customer_id") != null && !intent.getStringExtra("customer_id").equals(friendId)) {
            // setIntent is needed so that getIntent in the recreated activity returns the new
            // conversation, not the one it was first started with.
            setIntent(intent);
            recreate();
        }
    }

    @Override
    protected void onDestroy() {
        // Detaching stops database updates from reaching the views of a destroyed activity.
        if (messagesListener != null) {
            messagesRef.removeEventListener(messagesListener);
        }
        if (groupListener != null) {
            groupRef.removeEventListener(groupListener);
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves as the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
