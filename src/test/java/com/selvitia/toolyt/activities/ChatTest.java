/*
 * Tests the chat screens: the user list is read from the Backend server, and messages and groups
 * live in Firebase Realtime Database. setUp wipes the database root, so each test starts with no
 * chats, messages or groups. value() reads a path once and settles so the read is delivered; it
 * returns a Map for a node, a plain value for a leaf, or null. Tests seed data with setValue,
 * drive ChatUserListActivity (profile menu 17), CreateGroup, NameCreatedGroupActivity and
 * ChatActivity, and read back the paths the app wrote.
 */
package com.selvitia.toolyt.activities;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.FirebaseDatabase;
import com.selvitia.toolyt.ChatFolder.activities.ChatActivity;
import com.selvitia.toolyt.ChatFolder.activities.ChatUserListActivity;
import com.selvitia.toolyt.ChatFolder.activities.CreateGroup;
import com.selvitia.toolyt.ChatFolder.activities.NameCreatedGroupActivity;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.SignIn;
import com.selvitia.toolyt.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Chat: a colleague from the server's user list, a message through the Firebase stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        FirebaseDatabase.getInstance().getReference().removeValue();
    }

    private static Object value(String path) {
        // One-element array because the listener cannot assign a local; it stays null if the read
        // is cancelled or has not arrived by the end of settle.
        Object[] found = new Object[1];
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new com.google.firebase.database.ValueEventListener() {
            @Override
            public void onDataChange(com.google.firebase.database.DataSnapshot snapshot) {
                found[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(com.google.firebase.database.DatabaseError error) {
            }
        });
        TestBackend.settle();
        return found[0];
    }

    @Test
    public void aColleagueIsPickedAndGetsAMessage() {
        ChatUserListActivity chats = Robolectric.buildActivity(ChatUserListActivity.class, HomeMenus.profileMenu(17)).setup().get();
        TestBackend.settle();
        RecyclerView colleagues = chats.findViewById(R.id.recyclerUserList);
        // Five colleagues come from the server; tapping row 0 must add one entry to the recent
        // chats.
        assertEquals(5, colleagues.getAdapter().getItemCount());
        HomeMenus.tapRow(chats, colleagues, 0);
        TestBackend.settle();
        RecyclerView recent = chats.findViewById(R.id.leadRecyclerView);
        assertEquals(1, recent.getAdapter().getItemCount());

        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, HomeMenus.tapRow(chats, recent, 0)).setup().get();
        TestBackend.settle();
        ((EditText) chat.findViewById(R.id.et_message)).setText("Meet at 5?");
        chat.findViewById(R.id.btn_send).performClick();
        TestBackend.settle();
        // Sending stores one message under Messages/101_102 and records it as the last unread
        // message at Users/102/Chats/101.
        assertEquals("Meet at 5?", ((Map<?, ?>) ((Map<?, ?>) value("Users/102/Chats/101")).get("unread_message")).get("last_message"));
        assertEquals(1, ((Map<?, ?>) value("Messages/101_102")).size());
    }

    @Test
    public void myReplyToAColleaguesMessageIsLabelledWithTheColleaguesName() {
        Map<String, Object> asked = new HashMap<>();
        asked.put("message", "Price?");
        asked.put("from", "102");
        asked.put("type", "text");
        asked.put("sender", "Ravi Kumar");
        // The reply copies the question, so it keeps the text "Price?" and overrides only the
        // sender fields, type and reply_to.
        Map<String, Object> reply = new HashMap<>(asked);
        reply.put("from", "101");
        reply.put("type", "reply");
        reply.put("sender", "Asha Menon");
        reply.put("reply_to", "102");
        FirebaseDatabase.getInstance().getReference("Messages/101_102/a").setValue(asked);
        // Children are ordered by key, so "a" is at position 0 and the reply "b" at position 1.
        FirebaseDatabase.getInstance().getReference("Messages/101_102/b").setValue(reply);
        SignIn.readyDevice();
        SignIn.signIn(SignIn.USER, SignIn.PASSWORD);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, new Intent().putExtra("customer_id", "102")).setup().get();
        TestBackend.settle();
        ListView list = chat.findViewById(R.id.messages_list);
        // The reply must be labelled with the name behind reply_to, "Ravi Kumar", not with its own
        // sender.
        assertEquals("Ravi Kumar", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.replySendFrom)).getText().toString());
    }

    /** The group picker that the chat list's add button opens. */
    private static CreateGroup groupPicker(ChatUserListActivity chats) {
        chats.findViewById(R.id.iv_add).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        CreateGroup pick = Robolectric.buildActivity(CreateGroup.class, shadowOf(chats).getNextStartedActivity()).setup().get();
        TestBackend.settle();
        return pick;
    }

    /** The naming screen after the picked members, with the group saved as "Launch crew". */
    private static NameCreatedGroupActivity nameGroup(CreateGroup pick) {
        NameCreatedGroupActivity name = Robolectric.buildActivity(NameCreatedGroupActivity.class, shadowOf(pick).getNextStartedActivity()).setup().get();
        TestBackend.settle();
        ((EditText) name.findViewById(R.id.etGroupName)).setText("Launch crew");
        // The fab saves the group; settling lets the write and the next screen's start happen.
        name.findViewById(R.id.fab).performClick();
        TestBackend.settle();
        return name;
    }

    @Test
    public void aGroupIsCreatedAndOpensInChat() {
        // Group 1 was deleted; group 2 of other colleagues stays as it was.
        Map<String, Object> other = new HashMap<>();
        other.put("name", "Night shift");
        other.put("members", Collections.singletonMap("104", true));
        // Seeded before the list loads, to check that the new group does not overwrite group 2.
        FirebaseDatabase.getInstance().getReference("Groups/2").setValue(other);
        ChatUserListActivity chats = Robolectric.buildActivity(ChatUserListActivity.class, HomeMenus.profileMenu(17)).setup().get();
        TestBackend.settle();
        CreateGroup pick = groupPicker(chats);
        RecyclerView users = pick.findViewById(R.id.leadRecyclerView);
        assertEquals(5, users.getAdapter().getItemCount());
        HomeMenus.tapRow(pick, users, 0);
        // Rows 0 and 2 are picked; the group written must then hold three members.
        HomeMenus.tapRow(pick, users, 2);
        pick.findViewById(R.id.fabCreateGroup).performClick();

        NameCreatedGroupActivity name = nameGroup(pick);
        Intent open = shadowOf(name).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), open.getComponent().getClassName());
        // The new group's id is carried in the chat Intent's customer_id extra.
        Map<?, ?> group = (Map<?, ?>) value("Groups/" + open.getStringExtra("customer_id"));
        assertEquals("Launch crew", group.get("name"));
        assertEquals(3, ((Map<?, ?>) group.get("members")).size());
        assertEquals(1, ((RecyclerView) chats.findViewById(R.id.leadRecyclerView)).getAdapter().getItemCount());
        // Group 2 keeps its name after the new group is saved.
        assertEquals("Night shift", value("Groups/2/name"));

        // Opening the group marks it seen; the chat list behind shows it again.
        Robolectric.buildActivity(ChatActivity.class, open).setup();
        TestBackend.settle();
        // The chat list behind must show the new group's name in row 0 once the group has been
        // opened.
        View row = LeadDetailsTest.row(chats.findViewById(R.id.leadRecyclerView), 0);
        assertEquals("Launch crew", ((TextView) row.findViewById(R.id.userName)).getText().toString());
    }

    @Test
    public void aGroupMadeAfterComingBackToAnEmptyChatListIsShown() {
        // The controller is kept so the test can step the screen through its lifecycle.
        ActivityController<ChatUserListActivity> screen = Robolectric.buildActivity(ChatUserListActivity.class, HomeMenus.profileMenu(17)).setup();
        ChatUserListActivity chats = screen.get();
        TestBackend.settle();
        // No chats yet, so the empty-state layout is shown.
        assertEquals(View.VISIBLE, chats.findViewById(R.id.layout_no_records).getVisibility());
        // Away and back: onStart runs again.
        screen.pause().stop().restart().start().resume();

        CreateGroup pick = groupPicker(chats);
        HomeMenus.tapRow(pick, pick.findViewById(R.id.leadRecyclerView), 0);
        pick.findViewById(R.id.fabCreateGroup).performClick();
        NameCreatedGroupActivity name = nameGroup(pick);

        assertEquals(View.VISIBLE, chats.findViewById(R.id.leadRecyclerView).getVisibility());
        // The group created after the restart must show up in the list and hide the empty state.
        assertEquals(View.GONE, chats.findViewById(R.id.layout_no_records).getVisibility());
    }

    @Test
    public void aSearchBeforeTheUsersLoadLeavesTheGroupPickerOpen() {
        ChatUserListActivity chats = Robolectric.buildActivity(ChatUserListActivity.class, HomeMenus.profileMenu(17)).setup().get();
        TestBackend.settle();
        chats.findViewById(R.id.iv_add).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // The network goes before the picker is built, so its user load fails and shows the
        // enable_internet_and_retry toast.
        shadowOf((ConnectivityManager) chats.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        CreateGroup pick = Robolectric.buildActivity(CreateGroup.class, shadowOf(chats).getNextStartedActivity()).setup().get();
        TestBackend.settle();
        assertEquals(pick.getString(R.string.enable_internet_and_retry), ShadowToast.getTextOfLatestToast());

        ((SearchView) ((Toolbar) pick.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search).getActionView()).setQuery("Ra", false);
        // Searching the empty, never-loaded user list must leave the picker open.
        assertFalse(pick.isFinishing());
    }
}
