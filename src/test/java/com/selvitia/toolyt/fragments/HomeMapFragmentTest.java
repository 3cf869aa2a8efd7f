/*
 * Checks the home map tab for a signed-in user: the card list of places, the directions intent,
 * and the details sheet with its visits and deals lists. openMap signs in, builds HomeActivity,
 * switches the bottom navigation to item 1 and returns the fragment in home_container, settling
 * the backend after each step. It keeps the activity in home so tests can read the intents it
 * started. The second test follows a visit into VisitUpdateActivity and a new deal through
 * OpportunityAdd. It then checks that the sheet's deals list grew and that the add-deal button can
 * be scrolled clear of the bottom navigation.
 */
package com.selvitia.toolyt.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.SignIn;
import com.selvitia.toolyt.TestBackend;
import com.selvitia.toolyt.activities.HomeActivity;
import com.selvitia.toolyt.activities.OpportunityAdd;
import com.selvitia.toolyt.activities.VisitUpdateActivity;
import com.selvitia.toolyt.utilities.Config;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home map tab (app/getMapContentNew): the user's leads and customers with their visits, directions and details sheet. */
@RunWith(RobolectricTestRunner.class)
public class HomeMapFragmentTest {

    /**
     * Set by openMap and read by the tests for the intents the activity started.
     */
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        SignIn.readyDevice();
    }

    private HomeMapFragment openMap() {
        home = Robolectric.buildActivity(HomeActivity.class, SignIn.signIn(SignIn.USER, SignIn.PASSWORD)).setup().get();
        TestBackend.settle();
        // Item 1 is the map tab. The settle after the switch lets the map content arrive before
        // the fragment is returned.
        home.setCurrentBottomItem(1);
        TestBackend.settle();
        return (HomeMapFragment) home.getSupportFragmentManager().findFragmentById(R.id.home_container);
    }

    private static String rowText(ListView list, int position, int id) {
        // getView with a null convertView inflates a fresh row, so this works whether or not the
        // ListView has laid out its children.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    private static EditText field(Activity form, int index) {
        // index picks a row of the form's custom_fields container, and each row holds its own
        // selectedText field.
        return ((LinearLayout) form.findViewById(R.id.custom_fields)).getChildAt(index).findViewById(R.id.selectedText);
    }

    @Test
    public void customersShowWithVisitsAndOpenDirections() {
        HomeMapFragment map = openMap();
        assertTrue(map.getView().findViewById(R.id.map_view) != null);
        RecyclerView list = map.getView().findViewById(R.id.map_items_list);
        // The seeded data gives three cards.
        assertEquals(3, list.getAdapter().getItemCount());

        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, 0);
        assertEquals("Rao Traders", ((TextView) row.itemView.findViewById(R.id.companyName)).getText().toString());
        // The visits text begins with the count and a space, so "1 " means one visit.
        assertTrue(((TextView) row.itemView.findViewById(R.id.tv_visits)).getText().toString().startsWith("1 "));
        row.itemView.findViewById(R.id.iv_direction).performClick();
        Intent directions = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, directions.getAction());
        // The directions intent is ACTION_VIEW, and its data carries the first place's coordinates
        // after "loc:".
        assertTrue(directions.getDataString().contains("loc:12.9756,77.605"));

        // Tapping the card itself opens the bottom sheet and fills in that place's address.
        row.itemView.performClick();
        assertEquals(View.VISIBLE, map.getView().findViewById(R.id.bottom_sheet).getVisibility());
        assertEquals("12 MG Road, Bengaluru", ((TextView) map.getView().findViewById(R.id.tv_sheet_address)).getText().toString());

        // Rebinding the same holder to position 1 hides the directions icon. This shows that
        // binding sets the icon's visibility for each row rather than keeping what position 0
        // left.
        list.getAdapter().bindViewHolder(row, 1);
        assertEquals(View.GONE, row.itemView.findViewById(R.id.iv_direction).getVisibility());
    }

    @Test
    public void theSheetListsThePlacesVisitsAndDealsOpensAVisitAndListsAnAddedDeal() {
        HomeMapFragment map = openMap();
        RecyclerView cards = map.getView().findViewById(R.id.map_items_list);
        // getChildAt only works once the RecyclerView has laid out, which setup and settle have
        // done by this point.
        cards.getChildAt(0).performClick();
        ListView visits = map.getView().findViewById(R.id.sheet_visits_list);
        ListView deals = map.getView().findViewById(R.id.sheet_deals_list);
        assertEquals(1, visits.getAdapter().getCount());
        assertEquals("Order follow-up", rowText(visits, 0, R.id.visit_content));
        assertEquals(1, deals.getAdapter().getCount());
        assertEquals("Rao fleet service", rowText(deals, 0, R.id.opportunity_name));

        // Clicking visit row 0 starts an activity with IS_FROM_MAP set to true.
        // VisitUpdateActivity is then built from that same intent.
        visits.performItemClick(null, 0, 0);
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertTrue(opened.getBooleanExtra(Config.IS_FROM_MAP, false));
        VisitUpdateActivity update = Robolectric.buildActivity(VisitUpdateActivity.class, opened).setup().get();
        TestBackend.settle();
        assertEquals("Order follow-up", ((TextView) update.findViewById(R.id.schedule_content)).getText().toString());
        // After the settle, the visit form holds one custom field and one sub-reason loaded from
        // the backend.
        assertEquals(1, ((LinearLayout) update.findViewById(R.id.custom_fields)).getChildCount());
        assertEquals(1, update.subReasons.size());

        // btn_add_deal starts OpportunityAdd. Its first custom field is filled with the deal name
        // before the action_add menu item saves it.
        map.getView().findViewById(R.id.btn_add_deal).performClick();
        OpportunityAdd add = Robolectric.buildActivity(OpportunityAdd.class, shadowOf(home).getNextStartedActivity()).setup().get();
        TestBackend.settle();
        field(add, 0).setText("Rao spare parts");
        shadowOf(add).clickMenuItem(R.id.action_add);
        TestBackend.settle();
        // Saving finishes the form, and the sheet's deals adapter now has the new deal appended at
        // position 1.
        assertTrue(add.isFinishing());
        assertEquals(2, deals.getAdapter().getCount());
        assertEquals("Rao spare parts", rowText(deals, 1, R.id.opportunity_name));
        // Idling the main looper lets the ListView lay out, so its child count matches the
        // adapter's two rows.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, deals.getChildCount());
        View addDeal = map.getView().findViewById(R.id.btn_add_deal);
        ((ScrollView) addDeal.getParent().getParent()).scrollTo(0, addDeal.getBottom());
        int[] at = new int[2], bar = new int[2];
        addDeal.getLocationInWindow(at);
        home.findViewById(R.id.bottom_navigation).getLocationInWindow(bar);
        assertTrue(addDeal.getHeight() > 0 && at[1] + addDeal.getHeight() <= bar[1]);
    }
}
