package com.selvitia.toolyt.activities;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.SignIn;
import com.selvitia.toolyt.TestBackend;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.service.OfflineDataService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Profile → Switch to offline: the offline modules, the records waiting, and their sync. */
@RunWith(RobolectricTestRunner.class)
public class SwitchToOfflineActivityTest {

    @Test
    public void aSignOutKeptOfflineIsSentBySync() throws Exception {
        Backend backend = TestBackend.start();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, SignIn.signIn(SignIn.USER, SignIn.PASSWORD)).setup().get();
        home.setCurrentBottomItem(4);
        TestBackend.settle();
        home.findViewById(R.id.switch_to_offline).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        ActivityController<SwitchToOfflineActivity> controller = Robolectric.buildActivity(SwitchToOfflineActivity.class, next).setup();
        SwitchToOfflineActivity screen = controller.get();
        assertEquals(4, ((RecyclerView) screen.findViewById(R.id.offline_module_list)).getAdapter().getItemCount());

        // The sign-out written without the network (what ProfileFragment.logoutOffline records).
        RealmController.logout(12.9716, 77.5946, false, 2.0);
        controller.pause().resume();
        TextView pending = screen.findViewById(R.id.text_pending_sync);
        assertTrue(pending.getText().toString().endsWith(" 1"));

        screen.findViewById(R.id.btn_sync).performClick();
        Intent sync;
        do {
            sync = shadowOf(screen).getNextStartedService();
        } while (!sync.getComponent().getClassName().equals(OfflineDataService.class.getName()));
        Robolectric.buildService(OfflineDataService.class, sync).create().startCommand(0, 1);
        TestBackend.settle();

        JsonObject signIn = backend.table("sign_ins").get(0).getAsJsonObject();
        assertEquals("offline", signIn.get("signed_out").getAsString());
        assertEquals("12.9716", signIn.get("logout_latitude").getAsString());
        controller.pause().resume();
        assertTrue(pending.getText().toString().endsWith(" 0"));
    }
}
