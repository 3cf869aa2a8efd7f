package com.selvitia.toolyt;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.selvitia.toolyt.activities.ChooseLanguageActivity;
import com.selvitia.toolyt.activities.LoginActivity;
import com.selvitia.toolyt.activities.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start, as an example to watch (README: `mvn -B -q test -Dtest=AppStart`): the backend
 * stand-in runs, the launcher SplashScreen starts, and every screen the app opens is started in
 * turn and printed with its visible text; results go back to the screen that asked for them. On
 * the way a user allows the permissions, keeps the offered language and signs in as the seeded
 * user; the walk ends on a screen that opens nothing more.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        TestBackend.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Activity screen = Robolectric.buildActivity(SplashScreen.class).setup().get();
        Activity caller = null;
        ShadowActivity.IntentForResult asked = null;
        for (int step = 0; step < 12; step++) {
            TestBackend.settle();
            print(screen);
            ShadowActivity.IntentForResult next = shadowOf(screen).getNextStartedActivityForResult();
            if (next == null && user(screen)) {
                TestBackend.settle();
                if (screen.isFinishing() && caller != null) {
                    shadowOf(caller).receiveResult(asked.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
                    screen = caller;
                    caller = null;
                    continue;
                }
                next = shadowOf(screen).getNextStartedActivityForResult();
            }
            if (next == null) {
                break;
            }
            Class<? extends Activity> type = Class.forName(next.intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> started = Robolectric.buildActivity(type, next.intent);
            if (next.requestCode >= 0) {
                caller = screen;
                asked = next;
                shadowOf(started.get()).setCallingActivity(caller.getComponentName());
            }
            screen = started.setup().get();
        }
    }

    /** What a user does on a screen that waits for one; false where the walk stops. */
    private static boolean user(Activity screen) {
        if (screen instanceof ChooseLanguageActivity) {
            screen.findViewById(R.id.btn_continue).performClick();
            return true;
        }
        if (screen instanceof LoginActivity) {
            ((EditText) screen.findViewById(R.id.editTextUsername)).setText(SignIn.USER);
            ((EditText) screen.findViewById(R.id.editTextPassword)).setText(SignIn.PASSWORD);
            screen.findViewById(R.id.sign_in).performClick();
            return true;
        }
        return false;
    }

    private static void print(Activity screen) {
        StringBuilder text = new StringBuilder();
        collect(screen.getWindow().getDecorView(), text);
        System.out.println("== " + screen.getClass().getSimpleName() + ":" + text);
    }

    private static void collect(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence shown = ((TextView) view).getText();
            if (shown != null && shown.length() > 0) {
                text.append(" [").append(shown).append(']');
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
