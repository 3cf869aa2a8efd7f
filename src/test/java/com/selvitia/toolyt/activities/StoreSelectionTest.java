/*
 * Checks store selection for the test user right after sign-in. The sign-in result must point at
 * StoreSelection, which is built from it and then given fine location permission. A tap on a store
 * row sends the simulated position, and the outcome depends on where the user stands. At the
 * store, attendance is marked with the store's id and HomeActivity opens. Away from it, the
 * session is signed out to LoginActivity. A 503 from the attendance route leaves the screen open
 * with its progress dialog gone.
 */
package com.selvitia.toolyt.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.SignIn;
import com.selvitia.toolyt.TestBackend;
import com.selvitia.toolyt.realmDB.RealmController;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Picking today's store after signing in (sunil: stores, within 200 m of the store). */
@RunWith(RobolectricTestRunner.class)
public class StoreSelectionTest {

    private Backend backend;
    /**
     * Replaced in aStoreNoLongerAssignedIsNotOffered after the store data changes; tap and standAt
     * always act on the current screen.
     */
    private StoreSelection screen;

    @Before
    public void signIn() throws Exception {
        backend = TestBackend.start();
        Intent next = SignIn.signIn("sunil", "Sunil@1234");
        assertEquals(StoreSelection.class.getName(), next.getComponent().getClassName());
        screen = Robolectric.buildActivity(StoreSelection.class, next).setup().get();
        TestBackend.settle();
        // Permission is granted only after setup; the tests use location only once a store is
        // tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** Taps the row showing that store name. */
    private void tap(String storeName) {
        RecyclerView list = screen.findViewById(R.id.store_list);
        // Only attached children are searched, so the store must lie in the laid-out part of the
        // list. Each row view is cast straight to TextView, so any other row layout would throw
        // here.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row).getText().toString().equals(storeName)) {
                row.performClick();
                // Settled inside the loop, so the call the tap makes has finished before the
                // caller asserts.
                TestBackend.settle();
                return;
            }
        }
        // Reached only when no attached row has exactly that text.
        throw new AssertionError("no row " + storeName);
    }

    private void standAt(double latitude, double longitude) {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        here.setTime(System.currentTimeMillis());
        // Goes through the screen's own LocationManager, so the fix is what that screen reads when
        // a store is tapped.
        shadowOf((LocationManager) screen.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
    }

    @Test
    public void atTheStoreTheAttendanceIsMarkedAndHomeOpens() {
        RecyclerView list = screen.findViewById(R.id.store_list);
        // The backend's stores table offers this user two stores.
        assertEquals(2, list.getAdapter().getItemCount());
        // These coordinates are close enough to that store for attendance to be marked.
        standAt(12.9720, 77.6071);
        tap("Brigade Road Outlet");

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
        assertTrue(RealmController.isStoreSelected());
        assertEquals("Attendance marked at Brigade Road Outlet", ShadowToast.getTextOfLatestToast());
        JsonObject signIn = backend.table("sign_ins").get(0).getAsJsonObject();
        // The first sign_ins row records the chosen store as id 402.
        assertEquals(402, signIn.get("store_id").getAsInt());
    }

    @Test
    public void aServerErrorOnTheAttendanceTakesTheProgressAway() {
        // Overrides only the attendance route: the handler sets status 503 on the request and
        // returns an empty body.
        backend.route("app/store-selection-attendance", request -> {
            request.status = 503;
            return new JsonObject();
        });
        standAt(12.9720, 77.6071);
        tap("Brigade Road Outlet");

        // The latest dialog is the progress shown for the call; on failure it is no longer
        // showing, and the screen stays open.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aStoreNoLongerAssignedIsNotOffered() {
        // Removes the first entry of the third store's user_ids, then rebuilds the screen from a
        // plain intent so the list is fetched again; one store is left.
        backend.table("stores").get(2).getAsJsonObject().getAsJsonArray("user_ids").remove(0);
        screen = Robolectric.buildActivity(StoreSelection.class, new Intent(RuntimeEnvironment.getApplication(), StoreSelection.class)).setup().get();
        TestBackend.settle();
        RecyclerView list = screen.findViewById(R.id.store_list);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void awayFromTheStoreTheSessionIsForcedOut() {
        // These coordinates are away from the store. The tap signs the user out, opens
        // LoginActivity and writes no store_id to the sign-in row.
        standAt(12.9352, 77.6245);
        tap("Brigade Road Outlet");

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(RealmController.isLoggedIn());
        assertFalse(backend.table("sign_ins").get(0).getAsJsonObject().has("store_id"));
    }
}
