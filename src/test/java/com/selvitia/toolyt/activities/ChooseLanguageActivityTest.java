/*
 * Robolectric tests of the language picker, which is reached in two ways. On first start the
 * splash opens it for a result, and the splash then moves on to the permissions screen. From the
 * profile menu, the signed-in user's choice is sent to the backend and the home screen opens. Each
 * test starts a fresh TestBackend and clears app data. The pick helper drives the list and the
 * Continue button, then waits on TestBackend.settle so backend calls finish before the assertions.
 */
package com.selvitia.toolyt.activities;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.akexorcist.localizationactivity.LanguageSetting;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.SignIn;
import com.selvitia.toolyt.TestBackend;
import com.selvitia.toolyt.utilities.Config;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The language list: on the first start (for the splash) and later from the profile menu. */
@RunWith(RobolectricTestRunner.class)
public class ChooseLanguageActivityTest {

    /**
     * Created fresh for each test by TestBackend.start(). Its users table is read back to check
     * what the screen sent.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        SignIn.clearAppData();
    }

    /** Opens the list (for a result from caller, if given), taps the language at position, then Continue. */
    private static ChooseLanguageActivity pick(Intent intent, Activity caller, int position) {
        ActivityController<ChooseLanguageActivity> controller = Robolectric.buildActivity(ChooseLanguageActivity.class, intent);
        // The caller must be recorded on the shadow before setup() runs the lifecycle. A null
        // caller leaves the screen with no calling activity, as when it is opened from the profile
        // menu.
        if (caller != null) {
            shadowOf(controller.get()).setCallingActivity(caller.getComponentName());
        }
        ChooseLanguageActivity screen = controller.setup().get();
        ListView list = screen.findViewById(R.id.language_list);
        // No item view is passed, and the row id is the position itself.
        list.performItemClick(null, position, position);
        screen.findViewById(R.id.btn_continue).performClick();
        TestBackend.settle();
        return screen;
    }

    @Test
    public void firstStartChoiceReturnsToTheSplash() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        TestBackend.settle();
        // The splash is expected to open the language list with startActivityForResult, so the
        // request is read from the for-result queue.
        Intent next = shadowOf(splash).getNextStartedActivityForResult().intent;
        assertEquals(ChooseLanguageActivity.class.getName(), next.getComponent().getClassName());
        // Row 1 is expected to select "fr", mark the language as chosen in Config and return
        // RESULT_OK.
        ChooseLanguageActivity screen = pick(next, splash, 1);
        assertEquals("fr", LanguageSetting.getLanguage());
        assertTrue(Config.isLanguageSelected(screen));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // Robolectric does not route the result between separately built activities, so it is
        // delivered to the splash by hand before its next screen is checked.
        shadowOf(splash).receiveResult(next, Activity.RESULT_OK, null);
        TestBackend.settle();
        assertEquals(PermissionsActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signedInChoiceIsSentToTheServer() {
        Intent open = HomeMenus.profileMenu(20);
        assertEquals(ChooseLanguageActivity.class.getName(), open.getComponent().getClassName());
        // With no caller, row 2 ("de") is expected to go to the server and open the home screen
        // instead of returning a result.
        ChooseLanguageActivity screen = pick(open, null, 2);
        assertEquals(HomeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals("de", backend.table("users").get(0).getAsJsonObject().get("app_language").getAsString());
    }
}
