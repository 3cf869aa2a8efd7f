/*
 * Checks the REST client against a local test backend. Each test hits one route,
 * app/get_app_version, whose handler records the token it received and answers with the status
 * held in answerStatus. setUp starts the backend, empties the default Realm and resets
 * Robolectric's dialog record, so each test begins signed out with no dialog on record. signIn
 * writes the user and login rows the client reads its token from, and call builds the one request
 * the tests send and runs it synchronously. The tests check the token sent, and that 401, 404 and
 * 500 answers each raise a dialog, with 401 also ending the session.
 */
package com.selvitia.toolyt.api;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.selvitia.toolyt.TestBackend;
import com.selvitia.toolyt.activities.LoginActivity;
import com.selvitia.toolyt.apiResponseModels.VersionModel;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.realmDB.tables.LoginDetailsRealm;
import com.selvitia.toolyt.realmDB.tables.UserDetailsRealm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.HashMap;
import java.util.Map;

import backend.Backend;
import io.realm.Realm;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The client every call goes through: the bearer token and the answers to 401, 404 and 500. */
@RunWith(RobolectricTestRunner.class)
public class RestClientTest {

    private Backend backend;
    /**
     * A one-element array lets the route lambda write back the token it saw, since a lambda can't
     * assign a captured local. It stays null when a request carries no token.
     */
    private final String[] seenToken = new String[1];
    /**
     * The route reads this on every request, so a test can change the status between two calls. It
     * is 200 unless a test sets it first.
     */
    private int answerStatus = 200;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        backend.route("app/get_app_version", request -> {
            seenToken[0] = request.token;
            // Setting the status before returning the empty map means the client gets the chosen
            // code with an empty JSON object as its body.
            request.status = answerStatus;
            return new HashMap<String, Object>();
        });
        Realm realm = Realm.getDefaultInstance();
        // Wiping everything keeps a user left by another test from supplying a token.
        realm.executeTransaction(Realm::deleteAll);
        realm.close();
        // Without the reset, getLatestAlertDialog could return a dialog shown in an earlier test.
        ShadowAlertDialog.reset();
    }

    private void signIn(String token) {
        Realm realm = Realm.getDefaultInstance();
        // One transaction writes a user holding the token and a logged-in login row, which are the
        // rows the client and RealmController read the session from.
        realm.executeTransaction(r -> {
            UserDetailsRealm user = new UserDetailsRealm();
            user.setLocalId("1");
            user.setUserId(7);
            user.setStatus(1);
            user.setAccessToken(token);
            r.insertOrUpdate(user);
            LoginDetailsRealm login = new LoginDetailsRealm();
            login.setLoginId("L1");
            login.setLoggedIn(true);
            r.insertOrUpdate(login);
        });
        realm.close();
    }

    private Response<VersionModel> call(APIServices api) throws Exception {
        Map<String, String> fields = new HashMap<>();
        fields.put("app_type_id", "1");
        // execute runs the call on the calling thread, so the route has already run and set
        // seenToken when this returns.
        return api.getAppVersion(fields).execute();
    }

    @Test
    public void theStoredTokenIsSentAsBearerAndNoneWithoutIt() throws Exception {
        // The first call is made while the Realm is still empty, so no token goes out and the
        // route records null. After signIn, the same call carries "token-7".
        call(RestClient.getApiService());
        assertNull(seenToken[0]);
        signIn("token-7");
        call(RestClient.getApiService());
        assertEquals("token-7", seenToken[0]);
    }

    @Test
    public void unauthorisedAnswerEndsTheSessionThroughTheDialog() throws Exception {
        signIn("token-7");
        answerStatus = 401;
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The caller still receives the 401 response itself; the dialog is raised alongside it.
        assertEquals(401, call(RestClient.getInstance(activity)).code());
        // Lets pending work finish before the latest dialog is looked up.
        TestBackend.settle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Confirming the dialog ends the session and starts LoginActivity. The main looper is
        // idled first, so both effects are in place before the two assertions below.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Once the session has ended, getLoginId gives an empty string rather than null.
        assertEquals("", RealmController.getLoginId());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void notFoundAndServerErrorShowAMessage() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        answerStatus = 404;
        assertEquals(404, call(RestClient.getInstance(activity)).code());
        TestBackend.settle();
        // Each error status shows its own string resource as the dialog message. The latest dialog
        // is read after each call, so the 500 check sees the second dialog, not the first.
        assertEquals(activity.getString(com.selvitia.toolyt.R.string.could_not_get_repsonse),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        answerStatus = 500;
        assertEquals(500, call(RestClient.getInstance(activity)).code());
        TestBackend.settle();
        assertEquals(activity.getString(com.selvitia.toolyt.R.string.internal_server_error_encountered),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
