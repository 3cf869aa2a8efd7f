/*
 * Checks RealmController's static session helpers against the default Realm. The @Before method
 * empties the Realm and, in one transaction, writes one user, one logged-in login row with current
 * page "home", and one area in district 4. The tests then read session values back, store
 * remember-me credentials, clear data with and without the user, and log out.
 */
package com.selvitia.toolyt.realmDB;

import com.selvitia.toolyt.realmDB.tables.AreaRealm;
import com.selvitia.toolyt.realmDB.tables.LoginDetailsRealm;
import com.selvitia.toolyt.realmDB.tables.UserDetailsRealm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The session helpers every screen rests on, against the in-memory Realm. */
@RunWith(RobolectricTestRunner.class)
public class RealmControllerTest {

    @Before
    public void signIn() {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            r.deleteAll();
            UserDetailsRealm user = new UserDetailsRealm();
            user.setLocalId("1");
            user.setUserId(7);
            user.setCompanyId(3);
            user.setUserName("asha");
            user.setAccessToken("token-7");
            user.setStatus(1);
            r.insertOrUpdate(user);
            LoginDetailsRealm login = new LoginDetailsRealm();
            login.setLoginId("L1");
            login.setLoggedIn(true);
            login.setCurrentPage("home");
            r.insertOrUpdate(login);
            AreaRealm area = new AreaRealm();
            area.setId(1);
            area.setDistrictId(4);
            area.setAreaName("Indiranagar");
            r.insertOrUpdate(area);
        });
        realm.close();
    }

    @Test
    public void sessionIsReadBackFromTheStoredUserAndLogin() {
        assertTrue(RealmController.isLoggedIn());
        // Numeric ids come back as strings, so user id 7 reads as "7" and company id 3 as "3".
        assertEquals("7", RealmController.getUserId());
        assertEquals("3", RealmController.getCompanyId());
        assertEquals("token-7", RealmController.getAccessToken());
        assertEquals("L1", RealmController.getLoginId());
        assertEquals("home", RealmController.getCurrentPage());
        assertEquals("asha", RealmController.getUserDetails().getUserName());
    }

    @Test
    public void rememberMeKeepsTheCredentialsOnTheUser() {
        // Remember-me stays off until rememberMe is called with true. After that, the saved name
        // and password read back from the stored user.
        assertFalse(RealmController.isRememberMe());
        RealmController.rememberMe("asha", "secret", true);
        assertTrue(RealmController.isRememberMe());
        assertEquals("asha", RealmController.getSavedUserName());
        assertEquals("secret", RealmController.getSavedPassword());
    }

    @Test
    public void clearDataKeepsTheUserUnlessAsked() {
        assertEquals(1, RealmController.getAllArea(4).size());
        // clearData(false) drops the area but keeps the user. clearData(true) also removes the
        // user, after which getUserId gives "" rather than null.
        RealmController.clearData(false);
        assertTrue(RealmController.getAllArea(4).isEmpty());
        assertNotNull(RealmController.getUserDetails());
        RealmController.clearData(true);
        assertNull(RealmController.getUserDetails());
        assertEquals("", RealmController.getUserId());
    }

    @Test
    public void logoutClosesTheLoginAndClearsTheData() {
        // logout records the given latitude on the login row, sets loginId to "" and currentPage
        // to null, marks the user logged out and clears the area data. The login row itself can
        // still be read afterwards.
        RealmController.logout(12.5, 77.5, true, 3.0);
        LoginDetailsRealm login = RealmController.getLoginDetails();
        assertEquals("", RealmController.getLoginId());
        assertNull(login.getCurrentPage());
        assertEquals(12.5, login.getLogoutLatitude(), 0);
        assertFalse(RealmController.isLoggedIn());
        assertTrue(RealmController.getAllArea(4).isEmpty());
    }
}
