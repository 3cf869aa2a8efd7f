/*
 * Follows the recommendations screen opened from the lead list's connect icon. One card is shown,
 * and tapping it opens a dialog of actions that closes once scheduling a call is chosen. Tapping
 * the weekly action on the card stores action 3 on the second leads row in the backend and removes
 * the card, so the no-data message becomes visible.
 */
package com.selvitia.toolyt.activities;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.SignIn;
import com.selvitia.toolyt.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Lead list → recommendations: the leads long not visited, a tapped card offers a visit or a call, and an action chosen on a card is stored. */
@RunWith(RobolectricTestRunner.class)
public class RecommendationActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        SignIn.readyDevice();
    }

    @Test
    public void aRecommendedLeadIsAnsweredWeekly() {
        LeadListReDesign list = LeadListTest.openLeads();
        // The connect icon starts RecommendationActivity, which is built from that intent.
        list.findViewById(R.id.iv_connect).performClick();
        RecommendationActivity recommendations = Robolectric.buildActivity(RecommendationActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        TestBackend.settle();
        RecyclerView cards = recommendations.findViewById(R.id.recommendation_list);
        // Exactly one lead in the backend qualifies for a recommendation.
        assertEquals(1, cards.getAdapter().getItemCount());

        RecyclerView.ViewHolder card = cards.getAdapter().createViewHolder(cards, 0);
        cards.getAdapter().bindViewHolder(card, 0);
        assertEquals("Shah Textiles", ((TextView) card.itemView.findViewById(R.id.tinder_title)).getText().toString());
        card.itemView.findViewById(R.id.card_container).performClick();
        Dialog choice = ShadowDialog.getLatestDialog();
        choice.findViewById(R.id.schedule_call).performClick();
        // Choosing to schedule a call only closes the dialog here; the card stays listed until
        // weekly is tapped.
        assertFalse(choice.isShowing());
        card.itemView.findViewById(R.id.weekly).performClick();
        TestBackend.settle();

        // The second leads row holds the recommended lead, and weekly is recorded there as
        // recommendation_action 3.
        assertEquals(3, backend.table("leads").get(1).getAsJsonObject().get("recommendation_action").getAsInt());
        assertEquals(0, cards.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, recommendations.findViewById(R.id.tv_no_data).getVisibility());
    }
}
