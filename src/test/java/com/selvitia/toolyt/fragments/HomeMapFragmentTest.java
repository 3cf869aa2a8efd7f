package com.selvitia.toolyt.fragments;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.SignIn;
import com.selvitia.toolyt.TestBackend;
import com.selvitia.toolyt.activities.HomeActivity;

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

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        SignIn.readyDevice();
    }

    @Test
    public void customersShowWithVisitsAndOpenDirections() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, SignIn.signIn(SignIn.USER, SignIn.PASSWORD)).setup().get();
        TestBackend.settle();
        home.setCurrentBottomItem(1);
        TestBackend.settle();
        HomeMapFragment map = (HomeMapFragment) home.getSupportFragmentManager().findFragmentById(R.id.home_container);
        assertTrue(map.getView().findViewById(R.id.map_view) != null);
        RecyclerView list = map.getView().findViewById(R.id.map_items_list);
        assertEquals(3, list.getAdapter().getItemCount());

        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, 0);
        assertEquals("Rao Traders", ((TextView) row.itemView.findViewById(R.id.companyName)).getText().toString());
        assertTrue(((TextView) row.itemView.findViewById(R.id.tv_visits)).getText().toString().startsWith("1 "));
        row.itemView.findViewById(R.id.iv_direction).performClick();
        Intent directions = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, directions.getAction());
        assertTrue(directions.getDataString().contains("loc:12.9756,77.605"));

        row.itemView.performClick();
        assertEquals(View.VISIBLE, map.getView().findViewById(R.id.bottom_sheet).getVisibility());
        assertEquals("12 MG Road, Bengaluru", ((TextView) map.getView().findViewById(R.id.tv_sheet_address)).getText().toString());

        list.getAdapter().bindViewHolder(row, 1);
        assertEquals(View.GONE, row.itemView.findViewById(R.id.iv_direction).getVisibility());
    }
}
