/*
 * Follows one path from sign-in to offline sync. A readied device signs in to HomeActivity, the
 * profile tab (bottom item 4) shows the switch-to-offline entry, and the intent it starts builds
 * SwitchToOfflineActivity. That screen lists four offline modules and a pending-sync label ending
 * in " 0". Tapping sync must start OfflineDataService, as TrackingTest.nextStart reports.
 */
package com.selvitia.toolyt.activities;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.SignIn;
import com.selvitia.toolyt.TestBackend;
import com.selvitia.toolyt.service.OfflineDataService;
import com.selvitia.toolyt.service.TrackingTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Profile → Switch to offline: the offline modules, the records waiting, and their sync (a sign-out kept offline: OfflineSyncTest). */
@RunWith(RobolectricTestRunner.class)
public class SwitchToOfflineActivityTest {

    @Test
    public void theOfflineModulesAreListedAndSyncStartsTheSync() throws Exception {
        TestBackend.start();
        SignIn.readyDevice();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, SignIn.signIn(SignIn.USER, SignIn.PASSWORD)).setup().get();
        // Bottom item 4 holds switch_to_offline; settling lets that tab load before the click.
        home.setCurrentBottomItem(4);
        TestBackend.settle();
        home.findViewById(R.id.switch_to_offline).performClick();
        SwitchToOfflineActivity screen = Robolectric.buildActivity(SwitchToOfflineActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals(4, ((RecyclerView) screen.findViewById(R.id.offline_module_list)).getAdapter().getItemCount());
        // Only the end of the label is checked, so the pending number is read as the text after
        // its last space.
        assertTrue(((TextView) screen.findViewById(R.id.text_pending_sync)).getText().toString().endsWith(" 0"));

        screen.findViewById(R.id.btn_sync).performClick();
        assertNotNull(TrackingTest.nextStart(OfflineDataService.class));
    }
}
