/*
 * Drives broadcasts, boards, the feed and customer news against a TestBackend started before each
 * test, asserting on both the screens and backend tables such as broadcasts, boards and news.
 * Broadcast and board flows begin at profile menu entry 18, the feed at entry 12 and customers at
 * entry 1. Each next screen is built from the intent the previous one started, and popups hand
 * back their result through receiveResult. Rows come from the adapter's create and bind calls
 * using the view type at their position. Sending a broadcast or creating a board also advances the
 * main looper six seconds before anything is checked.
 */
package com.selvitia.toolyt.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.SignIn;
import com.selvitia.toolyt.TestBackend;
import com.selvitia.toolyt.popups.BroadCastUserPopup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Team communication: broadcasts with likes and comments, posting a broadcast, boards, the feed. */
@RunWith(RobolectricTestRunner.class)
public class TeamCommunicationTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
    }

    /**
     * Casts to TextView, so an EditText also works, as in the edited board name check.
     */
    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Asks the adapter for the view type at position before creating the holder, so lists with
     * several row layouts get the matching one. Each call builds a new, detached holder.
     */
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(list, adapter.getItemViewType(position));
        adapter.onBindViewHolder(row, position);
        return row;
    }

    /** Taps add on the broadcast list and opens the new-broadcast screen. */
    private static NewBroadcastActivity compose(BroadcastActivity list) {
        // iv_add starts NewBroadcastActivity; settling lets its first backend answers arrive
        // before the caller fills it in.
        list.findViewById(R.id.iv_add).performClick();
        NewBroadcastActivity post = Robolectric.buildActivity(NewBroadcastActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        TestBackend.settle();
        return post;
    }

    private static void send(NewBroadcastActivity post, String title, String text) {
        ((EditText) post.findViewById(R.id.et_notice_title)).setText(title);
        ((EditText) post.findViewById(R.id.et_notice_desc)).setText(text);
        post.findViewById(R.id.iv_send).performClick();
        TestBackend.settle();
        // Advancing the main looper six seconds runs anything the screen posted with a delay up to
        // that long, before the caller asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
    }

    /**
     * Posted broadcasts land at index 3 and then 4, after the rows the tests start with.
     */
    private JsonObject broadcast(int index) {
        return backend.table("broadcasts").get(index).getAsJsonObject();
    }

    @Test
    public void broadcastsAreLikedAndCommented() {
        BroadcastActivity list = Robolectric.buildActivity(BroadcastActivity.class, HomeMenus.profileMenu(18)).setup().get();
        TestBackend.settle();
        RecyclerView rows = list.findViewById(R.id.feedsRecyclerView);
        assertEquals(2, rows.getAdapter().getItemCount());
        // Two broadcasts are listed, and the total label starts with that count.
        assertTrue(text(list, R.id.txtTotalCount).startsWith("2 "));

        // List row 1 is broadcasts row 0 ("Quarterly targets"). Liking it adds user 101 to its
        // likes, and a newly bound row shows a like count of 2.
        row(rows, 1).itemView.findViewById(R.id.feeds_like).performClick();
        TestBackend.settle();
        assertTrue(broadcast(0).getAsJsonArray("likes").contains(new JsonPrimitive(101)));
        assertEquals("2", ((TextView) row(rows, 1).itemView.findViewById(R.id.feeds_like_count)).getText().toString());

        Intent open = HomeMenus.tapRow(list, rows, 1);
        BroadcastDetailsActivity details = Robolectric.buildActivity(BroadcastDetailsActivity.class, open).setup().get();
        TestBackend.settle();
        assertEquals("Quarterly targets", text(details, R.id.feeds_title));
        assertEquals("2 Likes", text(details, R.id.feeds_like_count));
        ((EditText) details.findViewById(R.id.et_notice_comment)).setText("On it");
        details.findViewById(R.id.btn_post_comment).performClick();
        TestBackend.settle();
        assertEquals("2 Comments", text(details, R.id.tv_comments_count));
        assertEquals("On it", broadcast(0).getAsJsonArray("comments").get(1).getAsJsonObject().get("comment").getAsString());
    }

    @Test
    public void aLikeTappedBeforeTheDetailsArriveIsIgnored() {
        BroadcastActivity list = Robolectric.buildActivity(BroadcastActivity.class, HomeMenus.profileMenu(18)).setup().get();
        TestBackend.settle();
        Intent open = HomeMenus.tapRow(list, list.findViewById(R.id.feedsRecyclerView), 1);
        BroadcastDetailsActivity details;
        // The backend answers nothing while the test holds it, so the details have not arrived yet.
        synchronized (backend) {
            // Setup and the early like both run while the lock is held, so the like lands before
            // the details load. After settle, the count stays at "1 Like" and 101 is not added.
            details = Robolectric.buildActivity(BroadcastDetailsActivity.class, open).setup().get();
            details.findViewById(R.id.feeds_like).performClick();
        }
        TestBackend.settle();
        assertEquals("Quarterly targets", text(details, R.id.feeds_title));
        assertEquals("1 Like", text(details, R.id.feeds_like_count));
        assertFalse(broadcast(0).getAsJsonArray("likes").contains(new JsonPrimitive(101)));
    }

    @Test
    public void aPostedBroadcastTopsTheList() {
        BroadcastActivity list = Robolectric.buildActivity(BroadcastActivity.class, HomeMenus.profileMenu(18)).setup().get();
        TestBackend.settle();
        NewBroadcastActivity post = compose(list);
        send(post, "Stock check", "Count the stock by Friday.");

        assertTrue(post.isFinishing());
        // Without narrowing, a broadcast goes to six recipients.
        assertEquals(6, broadcast(3).getAsJsonArray("recipients").size());
        RecyclerView rows = list.findViewById(R.id.feedsRecyclerView);
        // The new broadcast is listed first, making three rows.
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals("Stock check", ((TextView) row(rows, 0).itemView.findViewById(R.id.feeds_title)).getText().toString());
    }

    @Test
    public void aBroadcastSentToABoardReachesItsMembers() {
        BroadcastActivity list = Robolectric.buildActivity(BroadcastActivity.class, HomeMenus.profileMenu(18)).setup().get();
        TestBackend.settle();
        NewBroadcastActivity post = compose(list);
        // radio_board switches recipients to boards, and parent_add then starts the popup that
        // lists them.
        post.findViewById(R.id.radio_board).performClick();
        post.findViewById(R.id.parent_add).performClick();
        Intent pick = shadowOf(post).getNextStartedActivity();
        BroadCastUserPopup boards = Robolectric.buildActivity(BroadCastUserPopup.class, pick).setup().get();
        // Ticking board 0's container and submitting picks that board. Only the result code comes
        // back, with no data intent, and the broadcast reaches three recipients.
        row(boards.findViewById(R.id.rv_account_list), 0).itemView.findViewById(R.id.tag_item_container).performClick();
        shadowOf(boards).clickMenuItem(R.id.action_submit);
        shadowOf(post).receiveResult(pick, shadowOf(boards).getResultCode(), null);
        send(post, "North review", "Review on Monday.");

        assertTrue(post.isFinishing());
        assertEquals(3, broadcast(3).getAsJsonArray("recipients").size());
    }

    @Test
    public void aBoardIsCreatedAndGetsMembers() {
        BroadcastActivity broadcasts = Robolectric.buildActivity(BroadcastActivity.class, HomeMenus.profileMenu(18)).setup().get();
        broadcasts.findViewById(R.id.iv_teams).performClick();
        BoardListActivity boards = Robolectric.buildActivity(BoardListActivity.class, shadowOf(broadcasts).getNextStartedActivity()).setup().get();
        TestBackend.settle();
        RecyclerView rows = boards.findViewById(R.id.teams_list);
        assertEquals(2, rows.getAdapter().getItemCount());

        // tv_create_team on the list starts CreateBoardActivity; the same id on that screen
        // submits the form.
        boards.findViewById(R.id.tv_create_team).performClick();
        CreateBoardActivity create = Robolectric.buildActivity(CreateBoardActivity.class, shadowOf(boards).getNextStartedActivity()).setup().get();
        ((EditText) create.findViewById(R.id.et_board_name)).setText("Key accounts");
        ((EditText) create.findViewById(R.id.et_board_desc)).setText("Our top customers");
        ((android.widget.CheckBox) create.findViewById(R.id.cb_is_active)).setChecked(true);
        create.findViewById(R.id.tv_create_team).performClick();
        TestBackend.settle();
        // Advanced six seconds so work the create screen posted with a delay has run before
        // isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(create.isFinishing());
        // The list is looked up again; it now holds three boards, with the new one at position 2.
        rows = boards.findViewById(R.id.teams_list);
        assertEquals(3, rows.getAdapter().getItemCount());

        // Tapping the member count of board 2 opens its details, which show one member.
        row(rows, 2).itemView.findViewById(R.id.tv_board_members_count).performClick();
        BoardDetailsActivity details = Robolectric.buildActivity(BoardDetailsActivity.class, shadowOf(boards).getNextStartedActivity()).setup().get();
        TestBackend.settle();
        assertEquals("Key accounts", text(details, R.id.board_name));
        assertEquals(1, ((RecyclerView) details.findViewById(R.id.teams_list)).getAdapter().getItemCount());
        shadowOf(details).clickMenuItem(R.id.action_add);
        SelectBoardMembersActivity pick = Robolectric.buildActivity(SelectBoardMembersActivity.class, shadowOf(details).getNextStartedActivity()).setup().get();
        TestBackend.settle();
        RecyclerView users = pick.findViewById(R.id.rv_users);
        // Five users are offered. Picking the first and tapping add gives the board two members in
        // the backend.
        assertEquals(5, users.getAdapter().getItemCount());
        row(users, 0).itemView.performClick();
        shadowOf(pick).clickMenuItem(R.id.action_add);
        TestBackend.settle();
        assertTrue(pick.isFinishing());
        assertEquals(2, backend.table("boards").get(2).getAsJsonObject().getAsJsonArray("members").size());
        // A second settle lets the board list catch up before its row 2 is bound again and read as
        // "2 members".
        TestBackend.settle();
        assertEquals("2 members", ((TextView) row(boards.findViewById(R.id.teams_list), 2).itemView.findViewById(R.id.tv_board_members_count)).getText().toString());
    }

    /** The details of the Service desk board, of which asha is a member, not its admin. */
    private static BoardDetailsActivity serviceDesk() {
        return boardDetails(1);
    }

    /** The details of the board at position in the board list. */
    private static BoardDetailsActivity boardDetails(int position) {
        // Builds a new broadcast list on each call, opens the board list from its iv_teams intent,
        // and taps the member count of the board at position.
        BroadcastActivity broadcasts = Robolectric.buildActivity(BroadcastActivity.class, HomeMenus.profileMenu(18)).setup().get();
        broadcasts.findViewById(R.id.iv_teams).performClick();
        BoardListActivity boards = Robolectric.buildActivity(BoardListActivity.class, shadowOf(broadcasts).getNextStartedActivity()).setup().get();
        TestBackend.settle();
        row(boards.findViewById(R.id.teams_list), position).itemView.findViewById(R.id.tv_board_members_count).performClick();
        BoardDetailsActivity details = Robolectric.buildActivity(BoardDetailsActivity.class, shadowOf(boards).getNextStartedActivity()).setup().get();
        TestBackend.settle();
        return details;
    }

    @Test
    public void aMemberTickedByMistakeIsUntickedBeforeAdding() {
        BoardDetailsActivity details = boardDetails(0);
        shadowOf(details).clickMenuItem(R.id.action_add);
        SelectBoardMembersActivity pick = Robolectric.buildActivity(SelectBoardMembersActivity.class, shadowOf(details).getNextStartedActivity()).setup().get();
        TestBackend.settle();
        RecyclerView users = pick.findViewById(R.id.rv_users);
        // Rows 0 and 1 are ticked, then row 0 is clicked again. Only row 1 stays ticked, so board
        // 0 grows to four members, the last being user 105.
        row(users, 0).itemView.performClick();
        row(users, 1).itemView.performClick();
        // The list draws the ticked row again, and the user unticks it.
        row(users, 0).itemView.performClick();
        shadowOf(pick).clickMenuItem(R.id.action_add);
        TestBackend.settle();
        JsonArray members = backend.table("boards").get(0).getAsJsonObject().getAsJsonArray("members");
        assertEquals(4, members.size());
        assertEquals(105, members.get(3).getAsJsonObject().get("user_id").getAsInt());
    }

    @Test
    public void aBoardAdminAppointsAMemberAsAdmin() {
        BoardDetailsActivity details = boardDetails(0);
        // Tapping member row 1 opens a dialog whose admin label is visible to this viewer. Tapping
        // it sets is_admin 1 on that member.
        row(details.findViewById(R.id.teams_list), 1).itemView.findViewById(R.id.ll_team).performClick();
        TextView appoint = ShadowDialog.getLatestDialog().findViewById(R.id.tv_admin_label);
        assertEquals(View.VISIBLE, appoint.getVisibility());
        appoint.performClick();
        TestBackend.settle();
        JsonObject ravi = backend.table("boards").get(0).getAsJsonObject().getAsJsonArray("members").get(1).getAsJsonObject();
        assertEquals(1, ravi.get("is_admin").getAsInt());
    }

    @Test
    public void onlyABoardAdminAddsMembers() {
        BoardDetailsActivity details = serviceDesk();
        shadowOf(details).clickMenuItem(R.id.action_add);
        Intent add = shadowOf(details).getNextStartedActivity();
        // The add screen still opens, with BOARD_ID 2. The refusal comes only on add, which leaves
        // the screen open and the board at two members.
        assertEquals(2, add.getIntExtra("BOARD_ID", 0));
        SelectBoardMembersActivity pick = Robolectric.buildActivity(SelectBoardMembersActivity.class, add).setup().get();
        TestBackend.settle();
        row(pick.findViewById(R.id.rv_users), 0).itemView.performClick();
        shadowOf(pick).clickMenuItem(R.id.action_add);
        TestBackend.settle();
        assertFalse(pick.isFinishing());
        assertEquals("Only a board admin can add members", ShadowToast.getTextOfLatestToast());
        assertEquals(2, backend.table("boards").get(1).getAsJsonObject().getAsJsonArray("members").size());
    }

    @Test
    public void onlyABoardAdminDeactivatesABoard() {
        BoardDetailsActivity details = serviceDesk();
        // Deactivating is refused with a toast, and is_active stays 1 in the backend.
        details.findViewById(R.id.tv_deactivate_board).performClick();
        TestBackend.settle();
        assertFalse(details.isFinishing());
        assertEquals("Only a board admin can change the board", ShadowToast.getTextOfLatestToast());
        assertEquals(1, backend.table("boards").get(1).getAsJsonObject().get("is_active").getAsInt());
    }

    @Test
    public void onlyABoardAdminEditsABoardAndTheEditStaysOpen() {
        BoardDetailsActivity details = serviceDesk();
        shadowOf(details).clickMenuItem(R.id.action_edit);
        // The refused edit keeps the screen open with the typed name still in its field.
        CreateBoardActivity edit = Robolectric.buildActivity(CreateBoardActivity.class, shadowOf(details).getNextStartedActivity()).setup().get();
        ((EditText) edit.findViewById(R.id.et_board_name)).setText("Help desk");
        edit.findViewById(R.id.tv_create_team).performClick();
        TestBackend.settle();
        assertFalse(edit.isFinishing());
        assertEquals("Only a board admin can change the board", ShadowToast.getTextOfLatestToast());
        assertEquals("Help desk", text(edit, R.id.et_board_name));
    }

    @Test
    public void theFeedIsFilteredByContentType() {
        FeedsActivity feeds = Robolectric.buildActivity(FeedsActivity.class, HomeMenus.profileMenu(12)).setup().get();
        TestBackend.settle();
        RecyclerView rows = feeds.findViewById(R.id.feedsRecyclerView);
        assertEquals(3, rows.getAdapter().getItemCount());
        // The filter row at position 6 narrows the three feed items to one, the visit entry.
        row(feeds.findViewById(R.id.feedsFilterRecycler), 6).itemView.performClick();
        TestBackend.settle();
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("Visited Rao Traders", ((TextView) row(rows, 0).itemView.findViewById(R.id.feedsDescription)).getText().toString());
    }

    @Test
    public void newsAboutMyCustomersIsHiddenOrOpened() {
        // Customers open from profile menu entry 1; their iv_news icon starts NewsActivity.
        LeadListReDesign customers = Robolectric.buildActivity(LeadListReDesign.class, HomeMenus.profileMenu(1)).setup().get();
        TestBackend.settle();
        customers.findViewById(R.id.iv_news).performClick();
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class, shadowOf(customers).getNextStartedActivity()).setup().get();
        TestBackend.settle();
        RecyclerView rows = news.findViewById(R.id.recyclerview_news);
        assertEquals(2, rows.getAdapter().getItemCount());
        // Marking news row 1 irrelevant and confirming the dialog drops it from the list. It also
        // records user 101 first in that news row's irrelevant_by.
        row(rows, 1).itemView.findViewById(R.id.irrelevant).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestBackend.settle();
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals(101, backend.table("news").get(1).getAsJsonObject().getAsJsonArray("irrelevant_by").get(0).getAsInt());

        // Tapping the remaining item opens its details, whose first contact row is bound to read
        // the customer name.
        row(rows, 0).itemView.findViewById(R.id.layout_news_item).performClick();
        NewsDetailsActivity details = Robolectric.buildActivity(NewsDetailsActivity.class, shadowOf(news).getNextStartedActivity()).setup().get();
        TestBackend.settle();
        assertEquals("Pillai Stores opens a second outlet", text(details, R.id.news_details_title));
        RecyclerView contacts = details.findViewById(R.id.recyclerview_news_details);
        assertEquals("Meera Pillai", ((TextView) row(contacts, 0).itemView.findViewById(R.id.textview_customer_name)).getText().toString());
    }

    @Test
    public void newsWithoutDetailsLeavesTheScreenBlank() {
        // getNewsdetail answers with an empty newsDetails array; the screen still opens, and its
        // title stays empty.
        backend.route("getNewsdetail", request -> {
            JsonObject answer = new JsonObject();
            answer.add("newsDetails", new JsonArray());
            return answer;
        });
        // Built from a bare intent that carries only NEWS_ID, with no list tap before it.
        NewsDetailsActivity empty = Robolectric.buildActivity(NewsDetailsActivity.class, new Intent().putExtra("NEWS_ID", "1")).setup().get();
        TestBackend.settle();
        assertEquals("", text(empty, R.id.news_details_title));
    }

    @Test
    public void theNextBroadcastGoesToAllDesignationsAsShown() {
        BroadcastActivity list = Robolectric.buildActivity(BroadcastActivity.class, HomeMenus.profileMenu(18)).setup().get();
        TestBackend.settle();
        NewBroadcastActivity post = compose(list);
        post.findViewById(R.id.selectedText).performClick();
        Intent choose = shadowOf(post).getNextStartedActivity();
        BroadCastUserPopup designations = Robolectric.buildActivity(BroadCastUserPopup.class, choose).setup().get();
        ListView rows = designations.findViewById(R.id.account_list);
        // performItemClick takes the row view, its position and its id, all for position 2 here.
        // That designation shows in selectedText and narrows the broadcast to three recipients.
        rows.performItemClick(rows.getAdapter().getView(2, null, rows), 2, 2);
        shadowOf(post).receiveResult(choose, shadowOf(designations).getResultCode(), shadowOf(designations).getResultIntent());
        assertEquals("Service engineer", text(post, R.id.selectedText));
        send(post, "Service visits", "Log each visit.");
        assertEquals(3, broadcast(3).getAsJsonArray("recipients").size());

        // A new compose screen starts again at All Designations, so the earlier choice does not
        // carry over, and this broadcast reaches all six.
        NewBroadcastActivity next = compose(list);
        assertEquals("All Designations", text(next, R.id.selectedText));
        send(next, "Holiday", "Office closed on Monday.");
        assertEquals(6, broadcast(4).getAsJsonArray("recipients").size());
    }
}
