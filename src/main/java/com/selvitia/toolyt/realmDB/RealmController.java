/*
 * Wraps the app's default Realm database in static helpers that read and write the signed-in
 * user's settings, the login sessions, cached lookup tables, pending customers, and one
 * location-tracking row. Most methods open the default instance, run one query or one
 * executeTransaction block, and close the instance in a finally block, so callers never hold an
 * open Realm. Readers return detached copies made with copyFromRealm, which stay usable after the
 * close but no longer follow the database. When no row matches, they fall back to an empty string,
 * zero, false or null. Many writers find the active login row through getLoginId, so a login row
 * flagged as logged in must exist first. Logout ends by calling clearData to wipe the cached
 * tables.
 */
package com.selvitia.toolyt.realmDB;

import android.util.Log;

import com.selvitia.toolyt.models.LabelsModel;
import com.selvitia.toolyt.models.ModuleLabelModel;
import com.selvitia.toolyt.models.PrivilegesModel;
import com.selvitia.toolyt.models.SideMenuMoreOptionRealm;
import com.selvitia.toolyt.parsers.LabelsParser;
import com.selvitia.toolyt.parsers.PrivilegesParser;
import com.selvitia.toolyt.realmDB.tables.AreaRealm;
import com.selvitia.toolyt.realmDB.tables.AttendanceListRealm;
import com.selvitia.toolyt.realmDB.tables.BroadcastRealm;
import com.selvitia.toolyt.realmDB.tables.CategoryRealm;
import com.selvitia.toolyt.realmDB.tables.CompanyFormsRealm;
import com.selvitia.toolyt.realmDB.tables.ContactsRealm;
import com.selvitia.toolyt.realmDB.tables.CountryRealm;
import com.selvitia.toolyt.realmDB.tables.CustomFormValuesRealm;
import com.selvitia.toolyt.realmDB.tables.CustomFormsRealm;
import com.selvitia.toolyt.realmDB.tables.CustomerProfileRealm;
import com.selvitia.toolyt.realmDB.tables.CustomersListRealm;
import com.selvitia.toolyt.realmDB.tables.DeliveryStatusRealm;
import com.selvitia.toolyt.realmDB.tables.DistrictRealm;
import com.selvitia.toolyt.realmDB.tables.ExpensePaymentModesRealm;
import com.selvitia.toolyt.realmDB.tables.ExpenseSettingsRealm;
import com.selvitia.toolyt.realmDB.tables.ExpensesListRealm;
import com.selvitia.toolyt.realmDB.tables.ExpensesPurposeRealm;
import com.selvitia.toolyt.realmDB.tables.FireBase;
import com.selvitia.toolyt.realmDB.tables.FirebaseLocationRealm;
import com.selvitia.toolyt.realmDB.tables.IndustryRealm;
import com.selvitia.toolyt.realmDB.tables.IndustryTypeRealm;
import com.selvitia.toolyt.realmDB.tables.JobListRealm;
import com.selvitia.toolyt.realmDB.tables.JobStatusRealm;
import com.selvitia.toolyt.realmDB.tables.JobTypesRealm;
import com.selvitia.toolyt.realmDB.tables.LeadProductsRealm;
import com.selvitia.toolyt.realmDB.tables.LeadProfileRealm;
import com.selvitia.toolyt.realmDB.tables.LeadStatusForm;
import com.selvitia.toolyt.realmDB.tables.LeadStatusRealm;
import com.selvitia.toolyt.realmDB.tables.LeaveAddRealm;
import com.selvitia.toolyt.realmDB.tables.LeavePolicyRealm;
import com.selvitia.toolyt.realmDB.tables.LeaveRequestsRealm;
import com.selvitia.toolyt.realmDB.tables.ListCountsRealm;
import com.selvitia.toolyt.realmDB.tables.LocationTable;
import com.selvitia.toolyt.realmDB.tables.LoginDetailsRealm;
import com.selvitia.toolyt.realmDB.tables.MyUsersRealm;
import com.selvitia.toolyt.realmDB.tables.NearByPlaces;
import com.selvitia.toolyt.realmDB.tables.OpportunityDetailsRealm;
import com.selvitia.toolyt.realmDB.tables.OpportunityDocumentsRealm;
import com.selvitia.toolyt.realmDB.tables.OpportunityFeedsRealm;
import com.selvitia.toolyt.realmDB.tables.OpportunityFormsRealm;
import com.selvitia.toolyt.realmDB.tables.OpportunityListRealm;
import com.selvitia.toolyt.realmDB.tables.OpportunityNotesRealm;
import com.selvitia.toolyt.realmDB.tables.OpportunityProductsRealm;
import com.selvitia.toolyt.realmDB.tables.OpportunityStagesRealm;
import com.selvitia.toolyt.realmDB.tables.OrderListRealm;
import com.selvitia.toolyt.realmDB.tables.OrderPayModesRealm;
import com.selvitia.toolyt.realmDB.tables.OrderPaymentMethodsRealm;
import com.selvitia.toolyt.realmDB.tables.OrderProductsListRealm;
import com.selvitia.toolyt.realmDB.tables.PaymentStatusRealm;
import com.selvitia.toolyt.realmDB.tables.PrivilegeRealm;
import com.selvitia.toolyt.realmDB.tables.ProductCategoriesRealm;
import com.selvitia.toolyt.realmDB.tables.ProductListRealm;
import com.selvitia.toolyt.realmDB.tables.ProductsRealm;
import com.selvitia.toolyt.realmDB.tables.StateRealm;
import com.selvitia.toolyt.realmDB.tables.StoresRealm;
import com.selvitia.toolyt.realmDB.tables.TasksListRealm;
import com.selvitia.toolyt.realmDB.tables.UserDetailsRealm;
import com.selvitia.toolyt.realmDB.tables.VisitListRealm;
import com.selvitia.toolyt.realmDB.tables.VisitModesRealm;
import com.selvitia.toolyt.realmDB.tables.VisitReasonRealm;
import com.selvitia.toolyt.realmDB.tables.VisitSubReasonRealm;
import com.selvitia.toolyt.utilities.Utils;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

/**
 * Holds no state of its own; the database is the shared state. Every UserDetailsRealm lookup
 * except isLoggedIn and isForceLogoutEnabled takes the first row with findFirst and no filter, so
 * the table is treated as holding a single user.
 */
public class RealmController {

    //active login model - isLoggedIn - to get login id
    public static String getLoginId() {
        // Keeps a detached copy so its fields can still be read after the Realm is closed in the
        // finally block. Reading a managed object after its Realm is closed throws.
        LoginDetailsRealm loginDetails = null;
        String loginId;
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            // Only the row flagged isLoggedIn counts. Once logout or updateOfflineSyncStatusLogout
            // clears that flag, this method returns the empty fallback below, and so does every
            // lookup built on it.
            LoginDetailsRealm result = realm.where(LoginDetailsRealm.class).equalTo("isLoggedIn",true)
                    .findFirst();

            if (result != null) {
                loginDetails = realm.copyFromRealm(result);

            }
        } finally {
            // Closing in finally releases this thread's reference even when the query throws.
            // Realm counts instances per thread, so a nested call that opens and closes its own
            // instance does not close an outer one.
            if (realm != null) realm.close();
        }

        if (loginDetails != null) {
            loginId = loginDetails.getLoginId();
        } else {
            loginId = "";
        }

        return loginId;
    }

    public static String getCurrentPage() {
        LoginDetailsRealm loginDetails = null;
        String page = null;

        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            // Unlike getLoginId, this takes the first login row with no isLoggedIn filter. With
            // several stored sessions, the page may come from a session other than the active one.
            LoginDetailsRealm result = realm.where(LoginDetailsRealm.class).findFirst();

            if (result != null) {
                loginDetails = realm.copyFromRealm(result);

            }
        } finally {
            if (realm != null) realm.close();
        }

        if (loginDetails != null) {
            page = loginDetails.getCurrentPage();
        }

        // Returns null, not an empty string, when no row exists or no page is stored. Logout
        // resets the stored page to null.
        return page;
    }

    /**
     * Returns a detached copy of the first login row, logged in or not, or null when the table is
     * empty. Edits to the copy persist only if written back, for example through
     * sendImageToServer.
     */
    public static LoginDetailsRealm getLoginDetails () {
        LoginDetailsRealm loginDetails = null;
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            LoginDetailsRealm result = realm.where(LoginDetailsRealm.class).findFirst();

            if (result != null) {
                loginDetails = realm.copyFromRealm(result);

            }
        } finally {
            if (realm != null) realm.close();
        }

        return loginDetails;
    }

    /**
     * Returns a detached copy of the first user row, or null when none is stored. The user getters
     * below read this same first row.
     */
    public static UserDetailsRealm getUserDetails () {
        UserDetailsRealm userDetails = null;
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            UserDetailsRealm result = realm.where(UserDetailsRealm.class).findFirst();

            if (result != null) {
                userDetails = realm.copyFromRealm(result);
            }
        } finally {
            if (realm != null) realm.close();
        }

        return userDetails;
    }


    //update login realm if offline data is synced; called inside the caller's write transaction
    public static void updateOfflineSyncStatusLogin(final LoginDetailsRealm loginDetailsRealm) {
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();

            // Marks the caller's object as synced. insertOrUpdate then copies every field of that
            // object over the stored row with the same primary key, so any field that is stale in
            // the caller's copy overwrites the stored value. This method opens no transaction, so
            // calling it outside one makes insertOrUpdate throw.
            loginDetailsRealm.setLoginSynced(true);
            loginDetailsRealm.setSignInId(loginDetailsRealm.getSignInId());
            realm.insertOrUpdate(loginDetailsRealm);

        } finally {
            if (realm != null) realm.close();
        }

    }

    /**
     * Only sets the image-updated flag on the given login object and writes the whole object back
     * in its own transaction. Nothing here sends data anywhere.
     */
    public static void sendImageToServer(final LoginDetailsRealm loginDetailsRealm) {
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    loginDetailsRealm.setImageUpdated(true);
                    // Like every insertOrUpdate here, this replaces all stored fields of the row
                    // with the values held by the passed object, not just the flag set above.
                    realm.insertOrUpdate(loginDetailsRealm);
                }

            });

        } finally {
            if (realm != null) realm.close();
        }

    }

    //update logout details if offline data is synced
    public static void updateOfflineSyncStatusLogout(final LoginDetailsRealm loginDetailsRealm) {
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {

                    // Clears the logged-in flag as well as marking the logout synced. After this,
                    // getLoginId, getLoginSignInId and getStoreId no longer see this row as the
                    // active session.
                    loginDetailsRealm.setLogoutSynced(true);
                    loginDetailsRealm.setLoggedIn(false);
                    realm.insertOrUpdate(loginDetailsRealm);
                }
            });

        } finally {
            if (realm != null) realm.close();
        }

    }

    /**
     * True only when a user row exists and its remember flag is set; rememberMe writes that flag.
     */
    public static boolean isRememberMe () {
        boolean isRemember = false;
        UserDetailsRealm userDetails = null;
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            UserDetailsRealm result = realm.where(UserDetailsRealm.class).findFirst();

            if (result != null) {
                userDetails = realm.copyFromRealm(result);
            }
        } finally {
            if (realm != null) realm.close();
        }

        if (userDetails != null && userDetails.isRemember()) {
            isRemember = true;
        }

        return isRemember;
    }

    /**
     * Always saves the login username, but keeps the password only when checked is true and stores
     * an empty string otherwise. After an unchecked login, getSavedPassword therefore returns an
     * empty string.
     */
    public static void rememberMe (final String username, final String password, final boolean checked) {
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    UserDetailsRealm userDetailsRealm = realm.where(UserDetailsRealm.class).findFirst();

                    if (userDetailsRealm == null) {
                        // With no user row yet, one is created with the primary key "1". The
                        // object is managed inside the transaction, so the setters below already
                        // change the stored row before the commit.
                        userDetailsRealm = realm.createObject(UserDetailsRealm.class, "1");
                    }
                    userDetailsRealm.setPassword(checked ? password : "");
                    userDetailsRealm.setLoginUserName(username);
                    userDetailsRealm.setRemember(checked);

                    realm.insertOrUpdate(userDetailsRealm);
                }
            });

        } finally {
            if (realm != null) realm.close();
        }
    }

    /**
     * Returns the stored numeric user id, or 0 when no user row exists. Unlike getUserId, the int
     * type is kept.
     */
    public static int getPreviousUserId() {
        int userId;
        UserDetailsRealm userDetails = null;
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            UserDetailsRealm result = realm.where(UserDetailsRealm.class).findFirst();

            if (result != null) {
                userDetails = realm.copyFromRealm(result);
            }
        } finally {
            if (realm != null) realm.close();
        }


        if (userDetails != null) {
            userId = userDetails.getUserId();
        } else {
            userId = 0;
        }

        return userId;
    }

    /**
     * Returns the username saved by rememberMe unchanged, or an empty string when no user row
     * exists.
     */
    public static String getSavedUserName() {
        UserDetailsRealm userDetails = null;
        String userName;
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            UserDetailsRealm result = realm.where(UserDetailsRealm.class).findFirst();

            if (result != null) {
                userDetails = realm.copyFromRealm(result);
            }
        } finally {
            if (realm != null) realm.close();
        }

        if (userDetails != null) {
            userName = userDetails.getLoginUserName();
        } else {
            userName = "";
        }

        return userName;
    }

    /**
     * Returns the stored password as it is; rememberMe stores an empty value when remember was
     * unchecked. getUserPassword reads the same field through String.valueOf.
     */
    public static String getSavedPassword() {
        String password;
        UserDetailsRealm userDetails = null;
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            UserDetailsRealm result = realm.where(UserDetailsRealm.class).findFirst();

            if (result != null) {
                userDetails = realm.copyFromRealm(result);
            }
        } finally {
            if (realm != null) realm.close();
        }

        if (userDetails != null) {
            password = userDetails.getPassword();
        } else {
            password = "";
        }

        return password;
    }

    //active user model - signInId - to get sign in id
    public static String getSignInId() {
        String signInId;
        UserDetailsRealm userDetails = null;
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            UserDetailsRealm result = realm.where(UserDetailsRealm.class).findFirst();

            if (result != null) {
                userDetails = realm.copyFromRealm(result);
            }
        } finally {
            if (realm != null) realm.close();
        }

        if (userDetails != null) {
            // String.valueOf turns the stored value into text. If the getter returns a null
            // reference, the result is the text "null" rather than a Java null or the empty
            // fallback.
            signInId = String.valueOf(userDetails.getSignInId());
        } else {
            signInId = "";
        }

        return signInId;
    }

    /**
     * Reads the sign-in id from the login row flagged isLoggedIn, not from the user row as
     * getSignInId does, so the two results can differ when the rows disagree.
     */
    public static String getLoginSignInId() {
        LoginDetailsRealm loginDetails = null;
        String signInId;
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            LoginDetailsRealm result = realm.where(LoginDetailsRealm.class).equalTo("isLoggedIn", true)
                    .findFirst();

            if (result != null) {
                loginDetails = realm.copyFromRealm(result);

            }
        } finally {
            if (realm != null) realm.close();
        }

        if (loginDetails != null) {
            signInId = String.valueOf(loginDetails.getSignInId());
        } else {
            signInId = "";
        }

        return signInId;
    }

    public static String getLocation () {
        String location;
        LoginDetailsRealm loginDetails = null;
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            // The filter uses the active login id. getLoginId opens and closes its own instance
            // while this one is still open, which the per-thread reference count allows.
            LoginDetailsRealm result = realm.where(LoginDetailsRealm.class).equalTo("loginId", getLoginId()).findFirst();

            if (result != null) {
                loginDetails = realm.copyFromRealm(result);

            }
        } finally {
            if (realm != null) realm.close();
        }

        if (loginDetails != null) {
            // If the stored address is a null reference, String.valueOf returns the text "null",
            // not the empty fallback used when no row matches.
            location = String.valueOf(loginDetails.getLoginAddress());
        } else {
            location = "";
        }

        return location;
    }

    //active user model - companyId - to get company id
    public static String getCompanyId() {
        // Returns the company id as text, or an empty string when no user row exists.
        // getCompanyIdWithoutLogin differs only in falling back to "0".
        String organizationId;
        UserDetailsRealm userDetails = null;
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            UserDetailsRealm result = realm.where(UserDetailsRealm.class).findFirst();

            if (result != null) {
                userDetails = realm.copyFromRealm(result);
            }
        } finally {
            if (realm != null) realm.close();
        }

        if (userDetails != null) {
            organizationId = String.valueOf(userDetails.getCompanyId());
        } else {
            organizationId = "";
        }

        return organizationId;
    }

    /**
     * Returns the user id as text, or an empty string when no user row exists. logout parses this
     * with Integer.parseInt, so the empty fallback makes that call throw.
     */
    public static String getUserId() {
        String userId;
        UserDetailsRealm userDetails = null;
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            UserDetailsRealm result = realm.where(UserDetailsRealm.class).findFirst();

            if (result != null) {
                userDetails = realm.copyFromRealm(result);
            }
        } finally {
            if (realm != null) realm.close();
        }

        if (userDetails != null) {
            userId = String.valueOf(userDetails.getUserId());
        } else {
            userId = "";
        }

        return userId;
    }

    //get module label based on id
    public static String getLabel(int id) {
        PrivilegeRealm privileges = null;
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            // Labels come from the privilege row of type 1, whose content LabelsParser turns into
            // a model. getPrivileges parses the same content with PrivilegesParser instead.
            PrivilegeRealm result = realm.where(PrivilegeRealm.class).equalTo("type", 1).findFirst();

            if (result != null) {
                privileges = realm.copyFromRealm(result);
            }
        } finally {
            if (realm != null) realm.close();
        }

        // Starts from a fresh model so the null check on its labels can still run when no
        // privilege row exists.
        LabelsModel labelsModel = new LabelsModel();
        String value = "";

        if (privileges != null) {
            labelsModel = LabelsParser.getLabels(privileges.getContent());
        }

        if (labelsModel.getLabels() != null) {
            // The loop does not stop at a match, so if several entries share the id, the last
            // one's module name wins. With no match, the result stays empty.
            for (ModuleLabelModel moduleLabelModel : labelsModel.getLabels()) {
                if (moduleLabelModel.getId() == id) {
                    value = moduleLabelModel.getModuleName();
                }
            }
        }

        return value;
    }

    /**
     * Returns a fresh PrivilegesModel when no type 1 row exists; otherwise returns whatever
     * PrivilegesParser builds from the stored content.
     */
    public static PrivilegesModel getPrivileges() {
        PrivilegesModel privilegesModel = new PrivilegesModel();
        PrivilegeRealm privileges = null;
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            PrivilegeRealm result = realm.where(PrivilegeRealm.class).equalTo("type", 1).findFirst();

            if (result != null) {
                privileges = realm.copyFromRealm(result);
            }
        } finally {
            if (realm != null) realm.close();
        }

        if (privileges != null) {
            privilegesModel = PrivilegesParser.getPrivileges(privileges.getContent());
        }

        return privilegesModel;
    }

    /**
     * True only when the active login row exists and its store-selected flag is set.
     * setStoreSelected and setSelectedStore write that flag.
     */
    public static boolean isStoreSelected () {
        boolean isSelected = false;
        LoginDetailsRealm loginDetails = null;
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            LoginDetailsRealm result = realm.where(LoginDetailsRealm.class).equalTo("loginId", getLoginId()).findFirst();

            if (result != null) {
                loginDetails = realm.copyFromRealm(result);

            }
        } finally {
            if (realm != null) realm.close();
        }

        if (loginDetails != null && loginDetails.isStoreSelected()) {
            isSelected = true;
        }

        return isSelected;
    }

    public static void setStoreSelected (final boolean isSelected) {
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();

            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {

                    // Fetched inside the transaction as a managed object, so the setter alone
                    // persists the change on commit. With no active login row, findFirst gives
                    // null and the setter throws; that cancels the transaction and the exception
                    // reaches the caller.
                    LoginDetailsRealm loginDetails = realm.where(LoginDetailsRealm.class)
                            .equalTo("loginId", getLoginId()).findFirst();

                    loginDetails.setStoreSelected(isSelected);
                }
            });

        } finally {
            if (realm != null) realm.close();
        }
    }

    /**
     * Selects a store for the active login in one transaction. It sets the selected flag, stores
     * the store id, and copies the store's type into the selected-store status. An active login
     * row must exist, as in setStoreSelected.
     */
    public static void setSelectedStore ( final StoresRealm storesRealm) {
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    LoginDetailsRealm loginDetails = realm.where(LoginDetailsRealm.class)
                            .equalTo("loginId", getLoginId()).findFirst();
                    loginDetails.setStoreSelected(true);
                    loginDetails.setSelectedStoreId(storesRealm.getStoreId());
                    loginDetails.setSelectedStoreStatus(storesRealm.getType());
                }
            });

        } finally {
            if (realm != null) realm.close();
        }
    }

    /**
     * True when the user's store-or-location setting is 1 or 2. Any other value, or a missing user
     * row, gives false; getStoreOrLocationValue returns the raw number.
     */
    public static boolean getStoreOrLocation () {
        UserDetailsRealm userDetails = null;
        boolean isStore;
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            UserDetailsRealm result = realm.where(UserDetailsRealm.class).findFirst();

            if (result != null) {
                userDetails = realm.copyFromRealm(result);
            }
        } finally {
            if (realm != null) realm.close();
        }

        if (userDetails != null && (userDetails.getStoreOrLocation() == 1 || userDetails.getStoreOrLocation() == 2)) {
            isStore = true;
        } else {
            isStore = false;
        }

        return isStore;
    }

    /**
     * Reads the selected store from the row flagged isLoggedIn directly rather than going through
     * getLoginId. Returns 0 when no session is active.
     */
    public static int getStoreId () {
        LoginDetailsRealm loginDetails = null;
        int id;
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            LoginDetailsRealm result = realm.where(LoginDetailsRealm.class)
                    .equalTo("isLoggedIn", true).findFirst();

            if (result != null) {
                loginDetails = realm.copyFromRealm(result);

            }
        } finally {
            if (realm != null) realm.close();
        }

        id = loginDetails != null ? loginDetails.getSelectedStoreId() : 0;

        return id;
    }

    /**
     * Same precondition as setStoreSelected: an active login row must exist, or the setter throws
     * and the transaction is cancelled.
     */
    public static void setSelectedStoreId (final int storeId) {
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();

            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    LoginDetailsRealm loginDetails = realm.where(LoginDetailsRealm.class)
                            .equalTo("loginId", getLoginId()).findFirst();

                    loginDetails.setSelectedStoreId(storeId);
                    realm.copyToRealmOrUpdate(loginDetails);
                }
            });

        } finally {
            if (realm != null) realm.close();
        }
    }

    /**
     * Writes the argument, named storeId, into the selected-store status field of the active login
     * row. setSelectedStore fills that same field from a store's type.
     */
    public static void setSelectedStoreStatus (final int storeId) {
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();

            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    LoginDetailsRealm loginDetails = realm.where(LoginDetailsRealm.class)
                            .equalTo("loginId", getLoginId()).findFirst();

                    loginDetails.setSelectedStoreStatus(storeId);
                    realm.copyToRealmOrUpdate(loginDetails);
                }
            });

        } finally {
            if (realm != null) realm.close();
        }
    }

    /**
     * Updates one store found by storeId. It saves the location text and the caller's synced flag,
     * and always marks the location as updated. A missing store makes the first setter throw and
     * cancels the write.
     */
    public static void updateStoreLocation (final int storeId, final String location, final boolean isSynced) {
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();

            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {

                    StoresRealm storesRealm = realm.where(StoresRealm.class)
                            .equalTo("storeId", storeId).findFirst();
                    storesRealm.setStoreLocation(location);
                    storesRealm.setSynced(isSynced);
                    storesRealm.setLocationUpdated(true);
                    realm.copyToRealmOrUpdate(storesRealm);

                }
            });

        } finally {
            if (realm != null) realm.close();
        }
    }

    /**
     * Stores the selfie image text on the active login row; selfieStoredOrNot later checks only
     * that this value is non-null.
     */
    public static void setLoginSelfieImage (final String image) {
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();

            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    LoginDetailsRealm loginDetails = realm.where(LoginDetailsRealm.class)
                            .equalTo("loginId", getLoginId()).findFirst();
                    loginDetails.setSelfieImage(image);
                    realm.copyToRealmOrUpdate(loginDetails);
                }
            });

        } finally {
            if (realm != null) realm.close();
        }
    }

    public static boolean selfieStoredOrNot() {
        LoginDetailsRealm loginDetails = null;
        boolean isCheck = false;
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            LoginDetailsRealm result = realm.where(LoginDetailsRealm.class)
                    .equalTo("loginId", getLoginId()).findFirst();

            if (result != null) {
                loginDetails = realm.copyFromRealm(result);

            }
        } finally {
            if (realm != null) realm.close();
        }

        // The image is required only when the selfie setting is 2. For any other setting,
        // including the default 1 that getSelfieEnableStatus returns when no user row exists, the
        // check passes. For example, setting 2 with no stored image gives false.
        int status = RealmController.getSelfieEnableStatus();
        if (status == 2) {
            if (loginDetails != null) {
                // Only null counts as missing, so a stored empty string still passes.
                if (loginDetails.getSelfieImage() != null) {
                    isCheck = true;
                }
            }
        } else {
            isCheck = true;
        }

        return isCheck;
    }

    /**
     * Returns every store as a detached copy; an empty table gives an empty list.
     */
    public static List<StoresRealm> getAllStores() {
        List<StoresRealm> stores = null;
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            RealmResults<StoresRealm> results = realm.where(StoresRealm.class).findAll();

            if (results != null) {
                stores = realm.copyFromRealm(results);
            }
        } finally {
            if (realm != null) realm.close();
        }

        return stores;
    }

    /**
     * Falls back to 1 when no user row exists, which selfieStoredOrNot treats as no selfie
     * required.
     */
    public static int getSelfieEnableStatus () {
        UserDetailsRealm userDetails = null;
        int status;
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            UserDetailsRealm result = realm.where(UserDetailsRealm.class).findFirst();

            if (result != null) {
                userDetails = realm.copyFromRealm(result);
            }
        } finally {
            if (realm != null) realm.close();
        }

        if (userDetails != null) {
            status = userDetails.getSelfieEnableStatus();
        } else {
            status = 1;
        }

        return status;
    }

    /**
     * True only when the stored access type equals 2; any other value, or no user row, gives
     * false.
     */
    public static boolean getUserAccessType () {
        UserDetailsRealm userDetails = null;
        boolean isAccess;
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            UserDetailsRealm result = realm.where(UserDetailsRealm.class).findFirst();

            if (result != null) {
                userDetails = realm.copyFromRealm(result);
            }
        } finally {
            if (realm != null) realm.close();
        }

        if (userDetails != null && userDetails.getUserAccessType() == 2) {
            isAccess = true;
        } else {
            isAccess = false;
        }

        return isAccess;
    }

    /**
     * Returns the stored distance setting, or 0 when no user row exists; getRadius reads the same
     * field as a float.
     */
    public static int getStoreLocationDistance () {
        UserDetailsRealm userDetails = null;
        int distance;
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            UserDetailsRealm result = realm.where(UserDetailsRealm.class).findFirst();

            if (result != null) {
                userDetails = realm.copyFromRealm(result);
            }
        } finally {
            if (realm != null) realm.close();
        }

        if (userDetails != null) {
            distance = userDetails.getStoreLocationDistance();
        } else {
            distance = 0;
        }

        return distance;
    }

    /**
     * Matches the form by its exact name and returns the raw field-definition text, or an empty
     * string when no form has that name. hasForm uses the same lookup.
     */
    public static String getFormFields (String formName) {
        CustomFormsRealm customFormsRealms = null;
        String fields;
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            CustomFormsRealm result = realm.where(CustomFormsRealm.class)
                    .equalTo("formName", formName).findFirst();

            if (result != null) {
                customFormsRealms = realm.copyFromRealm(result);

            }
        } finally {
            if (realm != null) realm.close();
        }

        if (customFormsRealms != null) {
            fields = customFormsRealms.getFormFields();
        } else {
            fields = "";
        }

        return fields;
    }

    public static boolean isCountryAdded() {
        List<CountryRealm> countries = null;
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            // Copies the whole country table only to test whether it holds at least one row.
            RealmResults<CountryRealm> results = realm.where(CountryRealm.class).findAll();

            if (results != null) {
                countries = realm.copyFromRealm(results);
            }

        } finally {
            if (realm != null) realm.close();
        }

        // findAll returns an empty result rather than null, so the copy is always a list and its
        // size decides. An empty table gives false.
        return countries.size() > 0;
    }

    //get all country
    public static List<CountryRealm> getAllCountries () {
        List<CountryRealm> countries;
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            // Copies straight from findAll; an empty table gives an empty list.
            countries = realm.copyFromRealm(realm.where(CountryRealm.class).findAll());

        } finally {
            if (realm != null) realm.close();
        }

        return countries;
    }

    public static List<LoginDetailsRealm> getUnsyncLoginDetails() {
        List<LoginDetailsRealm> loginDetails = new ArrayList<>();
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            // The or() makes a row match when either its login or its logout is still unsynced. A
            // session whose login was sent but whose logout was not is therefore returned again.
            RealmResults<LoginDetailsRealm> results = realm.where(LoginDetailsRealm.class)
                    .equalTo("isLoginSynced", false)
                    .or().equalTo("isLogoutSynced", false)
                    .findAll();

            if (results != null) {
                loginDetails = realm.copyFromRealm(results);
            }
        } finally {
            if (realm != null) realm.close();
        }

        return loginDetails;
    }

    /**
     * Returns the areas of one district. Selections cascade from country to state (getAllStates)
     * to district (getAllDistricts) to area, each filtered by its parent's id.
     */
    public static List<AreaRealm> getAllArea (int districtId) {
        List<AreaRealm> countries = null;
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            RealmResults<AreaRealm> results = realm.where(AreaRealm.class)
                    .equalTo("districtId", districtId)
                    .findAll();

            if (results != null) {
                countries = realm.copyFromRealm(results);
            }
        } finally {
            if (realm != null) realm.close();
        }

        return countries;
    }

    /**
     * Returns the menu options whose showIn code equals the argument; an unknown code gives an
     * empty list.
     */
    public static List<SideMenuMoreOptionRealm> getAllMoreOption (int showIn) {
        List<SideMenuMoreOptionRealm> menuOptions = null;
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            RealmResults<SideMenuMoreOptionRealm> results = realm.where(SideMenuMoreOptionRealm.class)
                    .equalTo("showIn", showIn).findAll();

            if (results != null) {
                menuOptions = realm.copyFromRealm(results);
            }
        } finally {
            if (realm != null) realm.close();
        }

        return menuOptions;
    }


    /**
     * Returns the states of one country, the first step after getAllCountries in the address
     * cascade.
     */
    public static List<StateRealm> getAllStates (int countryId) {
        List<StateRealm> states = null;
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            RealmResults<StateRealm> results = realm.where(StateRealm.class)
                    .equalTo("countryId", countryId)
                    .findAll();

            if (results != null) {
                states = realm.copyFromRealm(results);
            }
        } finally {
            if (realm != null) realm.close();
        }

        return states;
    }

    /**
     * Returns the industry types belonging to one industry id picked from getAllIndustries.
     */
    public static List<IndustryTypeRealm> getIndustryTypes (int industryId) {
        List<IndustryTypeRealm> industryTypes = null;
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            RealmResults<IndustryTypeRealm> results = realm.where(IndustryTypeRealm.class)
                    .equalTo("industryId", industryId)
                    .findAll();

            if (results != null) {
                industryTypes = realm.copyFromRealm(results);
            }
        } finally {
            if (realm != null) realm.close();
        }

        return industryTypes;
    }

    /**
     * Returns the districts of one state, the step between getAllStates and getAllArea.
     */
    public static List<DistrictRealm> getAllDistricts (int stateId) {
        List<DistrictRealm> districts = null;
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            RealmResults<DistrictRealm> results = realm.where(DistrictRealm.class)
                    .equalTo("stateId", stateId)
                    .findAll();

            if (results != null) {
                districts = realm.copyFromRealm(results);
            }
        } finally {
            if (realm != null) realm.close();
        }

        return districts;
    }

    /**
     * Filters categories by categoryIndustryId, an industry id chosen from getAllIndustries.
     */
    public static List<CategoryRealm> getAllCategories (int categoryIndustryId) {
        List<CategoryRealm> countries = null;
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            RealmResults<CategoryRealm> results = realm.where(CategoryRealm.class)
                    .equalTo("categoryIndustryId", categoryIndustryId)
                    .findAll();

            if (results != null) {
                countries = realm.copyFromRealm(results);
            }
        } finally {
            if (realm != null) realm.close();
        }

        return countries;
    }

    /**
     * True when the industry table holds at least one row.
     */
    public static boolean isIndustryAdded() {
        List<IndustryRealm> industries = null;
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            RealmResults<IndustryRealm> results = realm.where(IndustryRealm.class).findAll();

            if (results != null) {
                industries = realm.copyFromRealm(results);
            }
        } finally {
            if (realm != null) realm.close();
        }

        return industries != null && industries.size() > 0;
    }

    public static List<IndustryRealm> getAllIndustries() {
        List<IndustryRealm> countries = null;
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            RealmResults<IndustryRealm> results = realm.where(IndustryRealm.class).findAll();

            if (results != null) {
                countries = realm.copyFromRealm(results);
            }
        } finally {
            if (realm != null) realm.close();
        }

        return countries;
    }

    /**
     * Ends the session in one transaction. It records an attendance row, stamps the logout time,
     * position, sync flag and distance on the active login row, clears its current page, and sets
     * the user status to 0, which makes isLoggedIn false. After the Realm is closed,
     * clearData(false) wipes the cached tables but keeps the user row.
     */
    public static void logout (final Double latitude, final Double longitude, final boolean isLogoutSynced,
                               final Double distance) {
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();

            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // The primary key is random in the range 100000 to 999999: nextInt(900000)
                    // gives 0 to 899999, and adding 100000 shifts it up. If that key already
                    // exists, createObject throws and the whole transaction is cancelled.
                    AttendanceListRealm attendanceListRealm = realm.createObject(AttendanceListRealm.class, (new Random().nextInt(900000) + 100000));

                    attendanceListRealm.setDate(Utils.getCurrentDateTime());
                    attendanceListRealm.setUserName(RealmController.getUserName());
                    attendanceListRealm.setSignInTime(Utils.getCurrentTime());
                    attendanceListRealm.setLoggedIn(1);
                    // getUserId returns text. An empty value makes parseInt throw, which cancels
                    // the whole transaction and lands in the catch below.
                    attendanceListRealm.setUserId(Integer.parseInt(RealmController.getUserId()));

                    // Fetched inside the transaction, so with no active login row the next setter
                    // throws and nothing in this block is committed.
                    LoginDetailsRealm loginDetailsRealm = realm.where(LoginDetailsRealm.class)
                            .equalTo("loginId", getLoginId()).findFirst();
                    loginDetailsRealm.setLogoutTime(Utils.getCurrentDateTime());
                    loginDetailsRealm.setLoggedIn(false);
                    loginDetailsRealm.setLogoutLatitude(latitude);
                    loginDetailsRealm.setLogoutLongitude(longitude);
                    loginDetailsRealm.setLogoutSynced(isLogoutSynced);
                    loginDetailsRealm.setUpdatedDate(Utils.getCurrentDateTime());
                    loginDetailsRealm.setDistance(distance);
                    loginDetailsRealm.setCurrentPage(null);
                    UserDetailsRealm userDetailsRealm = realm.where(UserDetailsRealm.class).findFirst();
                    // Status 0 takes the user out of the status 1 filter that isLoggedIn and
                    // isForceLogoutEnabled use.
                    userDetailsRealm.setStatus(0);

                    realm.copyToRealmOrUpdate(attendanceListRealm);
                    realm.copyToRealmOrUpdate(loginDetailsRealm);
                    realm.copyToRealmOrUpdate(userDetailsRealm);
                }
            });
        } catch (Exception e) {
            // Failures are only printed. A failed transaction commits none of its changes, yet
            // clearData below still runs.
            e.printStackTrace();
        } finally {
            if (realm != null) realm.close();
        }

        // Runs after this instance is closed, in its own transaction; passing false keeps
        // UserDetailsRealm.
        clearData(false);
    }

    /**
     * True when a custom form with this exact name exists; the match is case sensitive.
     */
    public static boolean hasForm (String formName) {
        CustomFormsRealm customFormsRealm = null;
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            CustomFormsRealm result = realm.where(CustomFormsRealm.class)
                    .equalTo("formName", formName).findFirst();

            if (result != null) {
                customFormsRealm = realm.copyFromRealm(result);

            }
        } finally {
            if (realm != null) realm.close();
        }

        return customFormsRealm != null;
    }

    //active user model - userName - to get userName
    public static String getUserName() {
        String userName;
        UserDetailsRealm userDetails = null;
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            UserDetailsRealm result = realm.where(UserDetailsRealm.class).findFirst();

            if (result != null) {
                userDetails = realm.copyFromRealm(result);
            }
        } finally {
            if (realm != null) realm.close();
        }

        if (userDetails != null) {
            // A stored null name comes back as the text "null" through String.valueOf, not as the
            // empty fallback.
            userName = String.valueOf(userDetails.getUserName());
        } else {
            userName = "";
        }

        return userName;
    }

    //active user model - userReferenceId - to get userReferenceId
    public static String getUserReferenceId() {
        String userReferenceId;
        UserDetailsRealm userDetails = null;
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            UserDetailsRealm result = realm.where(UserDetailsRealm.class).findFirst();

            if (result != null) {
                userDetails = realm.copyFromRealm(result);
            }
        } finally {
            if (realm != null) realm.close();
        }

        if (userDetails != null) {
            // Returns the reference id as text, or an empty string when no user row exists.
            userReferenceId = String.valueOf(userDetails.getUserReferenceId());
        } else {
            userReferenceId = "";
        }

        return userReferenceId;
    }

    //active user model - userFullName - to get userFullName
    public static String getUserFullName() {
        String userFullName;
        UserDetailsRealm userDetails = null;
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            UserDetailsRealm result = realm.where(UserDetailsRealm.class).findFirst();

            if (result != null) {
                userDetails = realm.copyFromRealm(result);

            }
        } finally {
            if (realm != null) realm.close();
        }

        if (userDetails != null) {
            // Returns the full name as text, or an empty string when no user row exists; a null
            // reference becomes "null".
            userFullName = String.valueOf(userDetails.getUserFullName());
        } else {
            userFullName = "";
        }

        return userFullName;
    }

    //active user model - accessToken - to get accessToken
    public static String getAccessToken() {
        String accessToken;
        UserDetailsRealm userDetails = null;
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            UserDetailsRealm result = realm.where(UserDetailsRealm.class).findFirst();

            if (result != null) {
                userDetails = realm.copyFromRealm(result);

            }
        } finally {
            if (realm != null) realm.close();
        }

        if (userDetails != null) {
            // Returns the stored access token as text, or an empty string when no user row exists.
            accessToken = String.valueOf(userDetails.getAccessToken());
        } else {
            accessToken = "";
        }

        return accessToken;
    }

    /**
     * Gives the same result as getUserDetails: a detached copy of the first user row, or null.
     */
    public static UserDetailsRealm getLastUserLogin() {
        UserDetailsRealm userDetails = null;
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            UserDetailsRealm result = realm.where(UserDetailsRealm.class).findFirst();

            if (result != null) {
                userDetails = realm.copyFromRealm(result);

            }
        } finally {
            if (realm != null) realm.close();
        }

        return userDetails;
    }

    /**
     * Sets both the selfie image and its upload flag on the active login row in one transaction;
     * an active login row must exist, as in setStoreSelected.
     */
    public static void setImageToCurrentLoginDetails (final String image, final boolean imageUploadStatus) {
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    LoginDetailsRealm loginDetails = realm.where(LoginDetailsRealm.class)
                            .equalTo("loginId", getLoginId()).findFirst();

                    loginDetails.setSelfieImage(image);
                    loginDetails.setImageUpdated(imageUploadStatus);
                    realm.copyToRealmOrUpdate(loginDetails);
                }
            });

        } finally {
            if (realm != null) realm.close();
        }
    }

    /**
     * Copies only the four logout fields from the argument onto the stored active row and leaves
     * every other stored field as it is. This differs from sendImageToServer, which writes the
     * whole object back. It does not clear the logged-in flag.
     */
    public static void setLogutDetails (final LoginDetailsRealm loginDetailsRealm) {
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    LoginDetailsRealm loginDetails = realm.where(LoginDetailsRealm.class)
                            .equalTo("loginId", getLoginId()).findFirst();

                    loginDetails.setLogoutLatitude(loginDetailsRealm.getLogoutLatitude());
                    loginDetails.setLogoutLongitude(loginDetailsRealm.getLogoutLongitude());
                    loginDetails.setLogoutSynced(loginDetailsRealm.isLogoutSynced());
                    loginDetails.setLogoutTime(loginDetailsRealm.getLogoutTime());
                    realm.copyToRealmOrUpdate(loginDetails);
                }
            });

        } finally {
            if (realm != null) realm.close();
        }
    }

    /**
     * Unlike getSavedPassword, this passes the value through String.valueOf, so a stored null
     * comes back as the text "null".
     */
    public static String getUserPassword() {
        String password;
        UserDetailsRealm userDetails = null;
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            UserDetailsRealm result = realm.where(UserDetailsRealm.class).findFirst();

            if (result != null) {
                userDetails = realm.copyFromRealm(result);

            }
        } finally {
            if (realm != null) realm.close();
        }

        if (userDetails != null) {
            password = String.valueOf(userDetails.getPassword());
        } else {
            password = "";
        }

        return password;
    }

    //current logged in time
    public static String getLoggedInTime() {
        String loggedInTime;
        LoginDetailsRealm loginDetails = null;
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            // Reads the login time of the active session; a null reference becomes "null" through
            // String.valueOf.
            LoginDetailsRealm result = realm.where(LoginDetailsRealm.class).equalTo("loginId", getLoginId()).findFirst();

            if (result != null) {
                loginDetails = realm.copyFromRealm(result);
            }
        } finally {
            if (realm != null) realm.close();
        }

        if (loginDetails != null) {
            loggedInTime = String.valueOf(loginDetails.getLoginTime());
        } else {
            loggedInTime = "";
        }

        return loggedInTime;
    }

    //onBoarding Status
    public static boolean getOnBoardingStatus() {
        UserDetailsRealm userDetails = null;
        boolean status;
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            UserDetailsRealm result = realm.where(UserDetailsRealm.class).findFirst();

            if (result != null) {
                userDetails = realm.copyFromRealm(result);
            }
        } finally {
            if (realm != null) realm.close();
        }

        // True only when onboarding is set to 2. setOnBoarding writes 1, so once it has run, this
        // returns false.
        if (userDetails != null && userDetails.getOnboardingEnable() == 2) {
            status = true;
        } else {
            status = false;
        }

        return status;
    }

    /**
     * Needs a user row; without one, the setter throws and the transaction is cancelled.
     */
    public static void setOnBoarding() {
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    UserDetailsRealm userDetailsRealm = realm.where(UserDetailsRealm.class).findFirst();
                    userDetailsRealm.setOnboardingEnable(1);

                    realm.copyToRealmOrUpdate(userDetailsRealm);
                }
            });

        } finally {
            if (realm != null) realm.close();
        }
    }

    /**
     * True only when the logout form setting equals 1, unlike the other flags here that test for
     * 2.
     */
    public static boolean getLogoutFormStatus () {
        UserDetailsRealm userDetails = null;
        boolean isLogoutForm;
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            UserDetailsRealm result = realm.where(UserDetailsRealm.class).findFirst();

            if (result != null) {
                userDetails = realm.copyFromRealm(result);
            }
        } finally {
            if (realm != null) realm.close();
        }

        if (userDetails != null && userDetails.getLogoutFormStatus() == 1) {
            isLogoutForm = true;
        } else {
            isLogoutForm = false;
        }

        return isLogoutForm;
    }

    /**
     * Returns the first still-unsynced form values saved for the given login, or null. The
     * argument must not be null, since its login id is read to build the query.
     */
    public static CustomFormValuesRealm getLogoutFormValues (LoginDetailsRealm loginDetailsRealm) {
        Realm realm = null;
        CustomFormValuesRealm customFormValuesRealms;

        try {
            realm = Realm.getDefaultInstance();

            CustomFormValuesRealm result = realm.where(CustomFormValuesRealm.class)
                    .equalTo("loginId", loginDetailsRealm.getLoginId())
                    .equalTo("isSynced", false)
                    .findFirst();

            customFormValuesRealms = result != null ? realm.copyFromRealm(result) : null;

        } finally {
            if (realm != null) realm.close();
        }

        return customFormValuesRealms;
    }

    /**
     * Matches scheduleDate as exact text, so the caller must pass the same format the rows were
     * stored with.
     */
    public static List<VisitListRealm> getVisits (String scheduleDate) {
        List<VisitListRealm> visits = null;
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            RealmResults<VisitListRealm> results = realm.where(VisitListRealm.class)
                    .equalTo("scheduleDate", scheduleDate)
                    .findAll();

            if (results != null) {
                visits = realm.copyFromRealm(results);
            }
        } finally {
            if (realm != null) realm.close();
        }

        return visits;
    }

    public static List<CustomersListRealm> getCustomerLocation () {
        List<CustomersListRealm> customers = null;
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            // Skips customers whose location is the empty string or the literal text "null",
            // leaving those with some other stored location text.
            RealmResults<CustomersListRealm> results = realm.where(CustomersListRealm.class)
                    .notEqualTo("location", "").and()
                    .notEqualTo("location", "null").findAll();

            if (results != null) {
                customers = realm.copyFromRealm(results);
            }
        } finally {
            if (realm != null) realm.close();
        }

        return customers;
    }

    /**
     * Filters by the leadOrCustomer code; leadOrCustomer(long) treats 0 as a lead.
     */
    public static List<CustomersListRealm> getAllCustomers (int leadOrCustomer) {
        List<CustomersListRealm> customers = null;
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            RealmResults<CustomersListRealm> results = realm.where(CustomersListRealm.class)
                    .equalTo("leadOrCustomer", leadOrCustomer).findAll();

            if (results != null) {
                customers = realm.copyFromRealm(results);
            }
        } finally {
            if (realm != null) realm.close();
        }

        return customers;
    }

    /**
     * Returns the expenses recorded for one user id; an unknown id gives an empty list.
     */
    public static List<ExpensesListRealm> getUsersExpenses (int userId) {
        List<ExpensesListRealm> users = null;
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            RealmResults<ExpensesListRealm> results = realm.where(ExpensesListRealm.class)
                    .equalTo("userId", userId).findAll();

            if (results != null) {
                users = realm.copyFromRealm(results);
            }
        } finally {
            if (realm != null) realm.close();
        }

        return users;
    }


    /**
     * Returns the customer with this id as a detached copy, or null.
     */
    public static CustomersListRealm getCustomerDetails (long id) {
        CustomersListRealm customersListRealm = null;
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            CustomersListRealm result = realm.where(CustomersListRealm.class)
                    .equalTo("id", id).findFirst();

            if (result != null) {
                customersListRealm = realm.copyFromRealm(result);
            }
        } finally {
            if (realm != null) realm.close();
        }

        return customersListRealm;
    }

    /**
     * Returns the status name for a lead status id, or an empty string when the id is unknown.
     */
    public static String getLeadStatus (int id) {
        String status;
        LeadStatusRealm leadStatus = null;
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            LeadStatusRealm result = realm.where(LeadStatusRealm.class)
                    .equalTo("id", id).findFirst();

            if (result != null) {
                leadStatus = realm.copyFromRealm(result);

            }
        } finally {
            if (realm != null) realm.close();
        }

        if (leadStatus != null) {
            status = leadStatus.getLeadStatus();
        } else {
            status = "";
        }

        return status;
    }

    /**
     * Returns the stored profile details text for a lead id, or an empty string when there is no
     * profile.
     */
    public static String getCustomerProfile (long leadId) {
        String profile;
        Realm realm = null;
        CustomerProfileRealm customerProfile = null;

        try {
            realm = Realm.getDefaultInstance();
            CustomerProfileRealm result = realm.where(CustomerProfileRealm.class)
                    .equalTo("leadId", leadId).findFirst();

            if (result != null) {
                customerProfile = realm.copyFromRealm(result);

            }
        } finally {
            if (realm != null) realm.close();
        }

        if (customerProfile != null) {
            profile = customerProfile.getProfileDetails();
        } else {
            profile = "";
        }

        return profile;
    }

    /**
     * Returns the form field text of the lead status form with this id, or an empty string.
     */
    public static String getLeadStatusForm (long id) {
        String status;
        LeadStatusForm leadStatus = null;
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            LeadStatusForm result = realm.where(LeadStatusForm.class)
                    .equalTo("id", id).findFirst();

            if (result != null) {
                leadStatus = realm.copyFromRealm(result);

            }
        } finally {
            if (realm != null) realm.close();
        }

        if (leadStatus != null) {
            status = leadStatus.getFormFields();
        } else {
            status = "";
        }

        return status;
    }

    public static boolean leadOrCustomer (long id) {
        CustomersListRealm customersListRealm = null;
        Realm realm = null;
        boolean isLead;

        try {
            realm = Realm.getDefaultInstance();
            CustomersListRealm result = realm.where(CustomersListRealm.class)
                    .equalTo("id", id).findFirst();

            if (result != null) {
                customersListRealm = realm.copyFromRealm(result);
            }
        } finally {
            if (realm != null) realm.close();
        }

        // True only when the customer exists and its leadOrCustomer code is 0. An unknown id gives
        // false, the same answer as for a customer.
        if (customersListRealm != null && customersListRealm.getLeadOrCustomer() == 0) {
            isLead = true;
        } else {
            isLead = false;
        }

        return isLead;
    }

    /**
     * Returns every lead status row; getLeadStatus looks up one of them by id.
     */
    public static List<LeadStatusRealm> getLeadStatuses () {
        List<LeadStatusRealm> leadStatuses = null;
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            RealmResults<LeadStatusRealm> results = realm.where(LeadStatusRealm.class).findAll();

            if (results != null) {
                leadStatuses = realm.copyFromRealm(results);
            }
        } finally {
            if (realm != null) realm.close();
        }

        return leadStatuses;
    }

    /**
     * Returns all visits tied to one customer id.
     */
    public static List<VisitListRealm> getCustomerVisits (long customerId) {
        List<VisitListRealm> visits = null;
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            RealmResults<VisitListRealm> results = realm.where(VisitListRealm.class)
                    .equalTo("customerId", customerId).findAll();

            if (results != null) {
                visits = realm.copyFromRealm(results);
            }
        } finally {
            if (realm != null) realm.close();
        }

        return visits;
    }

    public static List<ContactsRealm> getAllContacts() {
        List<ContactsRealm> contacts = null;
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();

            // Sorted by name in ascending order so lists show alphabetically.
            RealmResults<ContactsRealm> results = realm.where(ContactsRealm.class)
                    .sort("name", Sort.ASCENDING)
                    .findAll();

            if (results != null) {
                contacts = realm.copyFromRealm(results);
            }
        } finally {
            if (realm != null) realm.close();
        }

        return contacts;
    }

    public static List<ContactsRealm> getSearchedContacts(String name) {
        List<ContactsRealm> contacts = null;
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();

            // Case-insensitive substring match on name, so a search for "an" matches names
            // containing "An" or "AN" anywhere, sorted by name.
            RealmResults<ContactsRealm> results = realm.where(ContactsRealm.class)
                    .contains("name", name, Case.INSENSITIVE)
                    .sort("name", Sort.ASCENDING)
                    .findAll();

            if (results != null) {
                contacts = realm.copyFromRealm(results);
            }
        } finally {
            if (realm != null) realm.close();
        }

        return contacts;
    }

    public static List<ContactsRealm> getCustomerContacts (long customerId) {
        List<ContactsRealm> contacts = null;
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            // Returns the customer's contacts except those with status 2.
            RealmResults<ContactsRealm> results = realm.where(ContactsRealm.class)
                    .equalTo("customerId", customerId).and()
                    .notEqualTo("status", 2).findAll();

            if (results != null) {
                contacts = realm.copyFromRealm(results);
            }
        } finally {
            if (realm != null) realm.close();
        }

        return contacts;
    }

    /**
     * Returns the contact with this contactId as a detached copy, or null.
     */
    public static ContactsRealm getContact (long contactId) {
        ContactsRealm contact = null;
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            ContactsRealm result = realm.where(ContactsRealm.class)
                    .equalTo("contactId", contactId).findFirst();

            if (result != null) {
                contact = realm.copyFromRealm(result);
            }
        } finally {
            if (realm != null) realm.close();
        }

        return contact;
    }

    /**
     * Returns the visit with this id as a detached copy, or null.
     */
    public static VisitListRealm getParticularVisit (long id) {
        Realm realm = null;
        VisitListRealm visitList = null;

        try {
            realm = Realm.getDefaultInstance();
            VisitListRealm result = realm.where(VisitListRealm.class).equalTo("id", id)
                    .findFirst();

            if (result != null) {
                visitList = realm.copyFromRealm(result);
            }
        } finally {
            if (realm != null) realm.close();
        }

        return visitList;
    }

    public static List<VisitListRealm> getVisitDrafts () {
        List<VisitListRealm> visitLists = null;
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            // Drafts are visits whose checkOutEnabled flag is 1; getCheckOutVisit applies the same
            // test to a single id.
            RealmResults<VisitListRealm> results = realm.where(VisitListRealm.class)
                    .equalTo("checkOutEnabled", 1).findAll();

            if (results != null) {
                visitLists = realm.copyFromRealm(results);
            }
        } finally {
            if (realm != null) realm.close();
        }

        return visitLists;
    }

    public static int getVisitCheckInEnabled (long id) {
        int status;
        VisitListRealm visitList = null;
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            VisitListRealm result = realm.where(VisitListRealm.class)
                    .equalTo("id", id).findFirst();

            if (result != null) {
                visitList = realm.copyFromRealm(result);
            }
        } finally {
            if (realm != null) realm.close();
        }

        if (visitList != null) {
            status = visitList.getCheckInEnabled();
        } else {
            // Returns 0 both for an unknown visit and for a stored 0, so callers cannot tell the
            // two apart from the result.
            status = 0;
        }

        return status;
    }

    public static int getVisitCheckOutEnabled (long id) {
        int status;
        VisitListRealm visitList = null;
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            VisitListRealm result = realm.where(VisitListRealm.class)
                    .equalTo("id", id).findFirst();

            if (result != null) {
                visitList = realm.copyFromRealm(result);
            }
        } finally {
            if (realm != null) realm.close();
        }

        if (visitList != null) {
            status = visitList.getCheckOutEnabled();
        } else {
            // As with the check-in flag, a missing visit and a stored 0 give the same 0.
            status = 0;
        }

        return status;
    }

    public static VisitListRealm getCheckOutVisit (long id) {
        Realm realm = null;
        VisitListRealm visitList = null;

        try {
            realm = Realm.getDefaultInstance();
            // Returns the visit only when it exists and its checkOutEnabled is 1; otherwise
            // returns null.
            VisitListRealm result = realm.where(VisitListRealm.class).equalTo("id", id)
                    .and()
                    .equalTo("checkOutEnabled", 1)
                    .findFirst();

            if (result != null) {
                visitList = realm.copyFromRealm(result);
            }
        } finally {
            if (realm != null) realm.close();
        }

        return visitList;
    }

    public static VisitListRealm getCheckInVisit (long id) {
        Realm realm = null;
        VisitListRealm visitList = null;

        try {
            realm = Realm.getDefaultInstance();
            // Returns the visit only when it exists and its checkInEnabled is 1; otherwise returns
            // null.
            VisitListRealm result = realm.where(VisitListRealm.class).equalTo("id", id)
                    .and()
                    .equalTo("checkInEnabled", 1)
                    .findFirst();

            if (result != null) {
                visitList = realm.copyFromRealm(result);
            }
        } finally {
            if (realm != null) realm.close();
        }

        return visitList;
    }

    public static List<MyUsersRealm> getAllUsers() {
        List<MyUsersRealm> users = null;
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();

            // Sorted by id in ascending order.
            RealmResults<MyUsersRealm> results = realm.where(MyUsersRealm.class)
                    .sort("id", Sort.ASCENDING)
                    .findAll();

            if (results != null) {
                users = realm.copyFromRealm(results);
            }
        } finally {
            if (realm != null) realm.close();
        }

        return users;
    }

    //active user model - userId - "0" when no user is stored
    public static String getUserIdWithoutLogin() {
        String userId;
        UserDetailsRealm userDetails = null;
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            UserDetailsRealm result = realm.where(UserDetailsRealm.class).findFirst();

            if (result != null) {
                userDetails = realm.copyFromRealm(result);
            }
        } finally {
            if (realm != null) realm.close();
        }

        if (userDetails != null) {
            // Matches getUserId except for the "0" fallback.
            userId = String.valueOf(userDetails.getUserId());
        } else {
            userId = "0";
        }

        return userId;
    }

    //active user model - companyId - "0" when no user is stored
    public static String getCompanyIdWithoutLogin() {
        String organizationId;
        UserDetailsRealm userDetails = null;
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            UserDetailsRealm result = realm.where(UserDetailsRealm.class).findFirst();

            if (result != null) {
                userDetails = realm.copyFromRealm(result);
            }
        } finally {
            if (realm != null) realm.close();
        }

        if (userDetails != null) {
            organizationId = String.valueOf(userDetails.getCompanyId());
        } else {
            organizationId = "0";
        }

        return organizationId;
    }

    //clear the cached tables; location, login and privilege data are kept,
    //user details are removed only when isDeleteUser is set
    public static void clearData(final boolean isDeleteUser) {
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();

            // All deletes run in one transaction, so either every listed table is emptied or, on
            // failure, none is. Besides the kept tables named above, stores, custom forms, custom
            // form values and the FireBase row are also left untouched.
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.delete(AreaRealm.class);
                    realm.delete(AttendanceListRealm.class);
                    realm.delete(CategoryRealm.class);
                    realm.delete(ContactsRealm.class);
                    realm.delete(CountryRealm.class);
                    realm.delete(CustomersListRealm.class);
                    realm.delete(CustomerProfileRealm.class);
                    realm.delete(DistrictRealm.class);
                    realm.delete(StateRealm.class);
                    realm.delete(IndustryRealm.class);
                    realm.delete(IndustryTypeRealm.class);
                    realm.delete(LeadStatusRealm.class);
                    realm.delete(FirebaseLocationRealm.class);
                    realm.delete(OpportunityListRealm.class);
                    realm.delete(OpportunityDetailsRealm.class);
                    realm.delete(OpportunityDocumentsRealm.class);
                    realm.delete(OpportunityFeedsRealm.class);
                    realm.delete(OpportunityFormsRealm.class);
                    realm.delete(OpportunityNotesRealm.class);
                    realm.delete(OpportunityProductsRealm.class);
                    realm.delete(OpportunityStagesRealm.class);
                    realm.delete(ProductsRealm.class);
                    realm.delete(ProductListRealm.class);
                    realm.delete(ProductCategoriesRealm.class);
                    realm.delete(ExpenseSettingsRealm.class);
                    realm.delete(ExpensesListRealm.class);
                    realm.delete(ExpensesPurposeRealm.class);
                    realm.delete(ExpensePaymentModesRealm.class);
                    realm.delete(VisitListRealm.class);
                    realm.delete(VisitModesRealm.class);
                    realm.delete(VisitReasonRealm.class);
                    realm.delete(VisitSubReasonRealm.class);
                    realm.delete(BroadcastRealm.class);
                    realm.delete(CompanyFormsRealm.class);
                    realm.delete(DeliveryStatusRealm.class);
                    realm.delete(JobListRealm.class);
                    realm.delete(JobStatusRealm.class);
                    realm.delete(JobTypesRealm.class);
                    realm.delete(LeadProductsRealm.class);
                    realm.delete(LeadProfileRealm.class);
                    realm.delete(LeadStatusForm.class);
                    realm.delete(LeaveAddRealm.class);
                    realm.delete(LeavePolicyRealm.class);
                    realm.delete(LeaveRequestsRealm.class);
                    realm.delete(ListCountsRealm.class);
                    realm.delete(MyUsersRealm.class);
                    realm.delete(OrderListRealm.class);
                    realm.delete(OrderPaymentMethodsRealm.class);
                    realm.delete(OrderPayModesRealm.class);
                    realm.delete(OrderProductsListRealm.class);
                    realm.delete(PaymentStatusRealm.class);
                    realm.delete(TasksListRealm.class);
                    realm.delete(NearByPlaces.class);
                    realm.delete(SideMenuMoreOptionRealm.class);

                    // logout passes false, so the user row survives a normal logout.
                    if (isDeleteUser) {
                        realm.delete(UserDetailsRealm.class);
                    }
                }
            });

        } finally {
            if (realm != null) realm.close();
        }
    }

    /**
     * Empties only the contacts table, in its own transaction; isContactsAdded returns false
     * afterwards.
     */
    public static void clearContacts() {
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();

            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.delete(ContactsRealm.class);
                }
            });

        } finally {
            if (realm != null) realm.close();
        }
    }


    public static ContactsRealm isCustomerContact(String phone) {
        ContactsRealm contactsRealm = null;
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            // A substring match: passing 12345 finds a contact stored with 9812345. The first
            // match is returned, or null when none matches.
            ContactsRealm result = realm.where(ContactsRealm.class)
                    .contains("phone", phone).findFirst();

            if (result != null) {
                contactsRealm = realm.copyFromRealm(result);
            }
        } finally {
            if (realm != null) realm.close();
        }

        return contactsRealm;
    }

    /**
     * True only for a user row with status 1 and a non-zero user id. Logout sets the status to 0,
     * which makes this false.
     */
    public static boolean isLoggedIn() {
        boolean isLoggedIn = false;
        UserDetailsRealm userDetails = null;
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            UserDetailsRealm result = realm.where(UserDetailsRealm.class)
                    .equalTo("status", 1)
                    .findFirst();
            if (result != null) {
                userDetails = realm.copyFromRealm(result);
            }
        } finally {
            if (realm != null) realm.close();
        }

        if (userDetails != null && userDetails.getUserId() != 0) {
            isLoggedIn = true;
        }

        return isLoggedIn;
    }

    /**
     * Returns the detached user row whose status is 1, or null when there is none, rather than a
     * flag.
     */
    public static UserDetailsRealm isForceLogoutEnabled () {
        UserDetailsRealm userDetails = null;
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            UserDetailsRealm result = realm.where(UserDetailsRealm.class)
                    .equalTo("status", 1)
                    .findFirst();

            if (result != null) {
                userDetails = realm.copyFromRealm(result);
            }
        } finally {
            if (realm != null) realm.close();
        }

        return userDetails;
    }

    /**
     * Returns every stored near-by place; clearData empties this table.
     */
    public static List<NearByPlaces> getNearByRecommendations() {
        List<NearByPlaces> nearByPlaces = null;
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            RealmResults<NearByPlaces> results = realm.where(NearByPlaces.class).findAll();

            if (results != null) {
                nearByPlaces = realm.copyFromRealm(results);
            }
        } finally {
            if (realm != null) realm.close();
        }

        return nearByPlaces;
    }

    /** Keeps a lead or customer saved without a network until it is synced. */
    public static void addPendingCustomer(final CustomersListRealm customer) {
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // copyToRealmOrUpdate replaces any stored customer with the same primary key,
                    // so saving the same customer twice keeps one row.
                    realm.copyToRealmOrUpdate(customer);
                }
            });
        } finally {
            if (realm != null) realm.close();
        }
    }

    /** Drops a pending row once the server has accepted it (AddLeadCustomerService). */
    public static void removePendingCustomer(final long id) {
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // Deletes every customer row with this id; when none matches, nothing changes.
                    realm.where(CustomersListRealm.class).equalTo("id", id).findAll().deleteAllFromRealm();
                }
            });
        } finally {
            if (realm != null) realm.close();
        }
    }

    public static boolean isCustomerSyncPending(int statusType) {
        // Uses the same type mapping as getPendingCustomers: 1 checks statusType 1, and any other
        // value checks every other statusType.
        List<CustomersListRealm> customersList = getPendingCustomers(statusType);

        return customersList != null && customersList.size() > 0;

    }

    public static List<CustomersListRealm> getPendingCustomers (int type) {
        List<CustomersListRealm> customers = null;
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();

            RealmResults<CustomersListRealm> results;
            // Type 1 selects rows with statusType 1. Any other value, such as 0 or 2, selects all
            // rows whose statusType is not 1, so 0 and 2 give the same list.
            if (type == 1) {
                results = realm.where(CustomersListRealm.class)
                        .equalTo("statusType", 1)
                        .findAll();
            } else {
                results = realm.where(CustomersListRealm.class)
                        .notEqualTo("statusType", 1)
                        .findAll();
            }


            if (results != null) {
                customers = realm.copyFromRealm(results);
            }

        } finally {
            if (realm != null) realm.close();
        }

        return customers;
    }

    /**
     * The location table holds one row with id 1; this updates its details or creates that row.
     */
    public static void setLocationDetails(final String details) {
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {

                    LocationTable locationTable = realm.where(LocationTable.class)
                            .equalTo("id", 1).findFirst();

                    if (locationTable != null) {
                        locationTable.setDetails(details);

                    } else {
                        locationTable = new LocationTable();
                        locationTable.setDetails(details);
                        // A new row gets empty strings for the position and timestamp, so
                        // getPreviousTime returns an empty string for it rather than the "0" used
                        // for a null timestamp.
                        locationTable.setLongitude("");
                        locationTable.setLatitude("");
                        locationTable.setTimeStamp("");
                        locationTable.setId(1);
                    }

                    realm.copyToRealmOrUpdate(locationTable);
                }
            });

        } finally {
            if (realm != null) realm.close();
        }
    }

    /**
     * Replaces the stored total rather than adding to it, creating row 1 if needed.
     */
    public static void setTotalDistance(final int distance) {
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {

                    LocationTable locationTable = realm.where(LocationTable.class)
                            .equalTo("id", 1).findFirst();

                    if (locationTable != null) {
                        locationTable.setDistance(distance);
                    } else {
                        locationTable = new LocationTable();
                        locationTable.setDistance(distance);
                        locationTable.setLongitude("");
                        locationTable.setLatitude("");
                        locationTable.setTimeStamp("");
                        locationTable.setId(1);
                    }

                    realm.copyToRealmOrUpdate(locationTable);
                }
            });

        } finally {
            if (realm != null) realm.close();
        }
    }

    /**
     * Saves the last known position and its time in row 1. Coordinates are stored as text through
     * String.valueOf, so 12.5 becomes "12.5".
     */
    public static void insetPreviousLocation (final double latitude, final double longitude, final String previousTime) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {

                    LocationTable locationTable = realm.where(LocationTable.class)
                            .equalTo("id", 1).findFirst();

                    if (locationTable != null) {
                        locationTable.setLatitude(String.valueOf(latitude));
                        locationTable.setLongitude(String.valueOf(longitude));
                        locationTable.setTimeStamp(previousTime);
                    } else {
                        // A row created here has no details or distance set, so those keep the
                        // model's defaults.
                        locationTable = new LocationTable();
                        locationTable.setLatitude(String.valueOf(latitude));
                        locationTable.setLongitude(String.valueOf(longitude));
                        locationTable.setTimeStamp(previousTime);
                        locationTable.setId(1);
                    }

                    realm.copyToRealmOrUpdate(locationTable);
                }
            });

        } finally {
            if (realm != null) realm.close();
        }
    }

    public static String getPreviousLatitude () {
        String latitude;
        LocationTable locationTable = null;
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            LocationTable result = realm.where(LocationTable.class).equalTo("id", 1).findFirst();

            if (result != null) {
                locationTable = realm.copyFromRealm(result);

            }
        } finally {
            if (realm != null) realm.close();
        }

        // Returns the stored latitude text, or an empty string when the row or the value is
        // missing.
        if (locationTable != null) {

            if (locationTable.getLatitude() != null) {
                latitude = locationTable.getLatitude();
            } else {
                latitude = "";
            }
        } else {
            latitude = "";
        }

        return latitude;
    }

    public static String getPreviousLongitude () {
        String longitude;
        LocationTable locationTable = null;
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            LocationTable result = realm.where(LocationTable.class).equalTo("id", 1).findFirst();

            if (result != null) {
                locationTable = realm.copyFromRealm(result);

            }
        } finally {
            if (realm != null) realm.close();
        }

        // Returns the stored longitude text, or an empty string when the row or the value is
        // missing.
        if (locationTable != null) {

            if (locationTable.getLongitude() != null) {
                longitude = locationTable.getLongitude();
            } else {
                longitude = "";
            }
        } else {
            longitude = "";
        }

        return longitude;
    }

    public static String getPreviousTime () {
        String previousTime;
        LocationTable locationTable = null;
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            LocationTable result = realm.where(LocationTable.class).equalTo("id", 1).findFirst();

            if (result != null) {
                locationTable = realm.copyFromRealm(result);

            }
        } finally {
            if (realm != null) realm.close();
        }

        if (locationTable != null) {

            // A row with a null timestamp gives "0", while a missing row gives an empty string, so
            // callers can meet two different fallbacks.
            if (locationTable.getTimeStamp() != null) {
                previousTime = locationTable.getTimeStamp();
            } else {
                previousTime = "0";
            }
        } else {
            previousTime = "";
        }

        return previousTime;
    }

    public static String getLocationDetails() {
        String details;
        LocationTable locationTable = null;
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            LocationTable result = realm.where(LocationTable.class).equalTo("id", 1).findFirst();

            if (result != null) {
                locationTable = realm.copyFromRealm(result);
            }
        } finally {
            if (realm != null) realm.close();
        }

        if (locationTable != null) {
            if (locationTable.getDetails() != null) {
                // Logged at error level whenever details exist. When the row exists but its
                // details are null, null is returned, not the empty string.
                Log.e("location details ", locationTable.getDetails());
            }
            details = locationTable.getDetails();
        } else {
            details = "";
        }

        return details;
    }

    public static int getTotalDistance() {
        int distance;
        LocationTable locationTable = null;
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            LocationTable result = realm.where(LocationTable.class).equalTo("id", 1).findFirst();

            if (result != null) {
                locationTable = realm.copyFromRealm(result);

            }
        } finally {
            if (realm != null) realm.close();
        }
        if (locationTable != null) {
            // Narrows the stored distance to int with a cast; with no row the result is 0.
            distance = (int) locationTable.getDistance();
        } else {
            distance = 0;
        }

        return distance;
    }

    public static int getLiveTrackingAccuracy () {
        UserDetailsRealm userDetails = null;
        int accuracy;
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            UserDetailsRealm result = realm.where(UserDetailsRealm.class).findFirst();

            if (result != null) {
                userDetails = realm.copyFromRealm(result);
            }
        } finally {
            if (realm != null) realm.close();
        }

        // A stored 0 counts as unset and falls through to the default below.
        if (userDetails != null && userDetails.getLiveTrackAccuracyOption() != 0) {
            accuracy = userDetails.getLiveTrackAccuracyOption();
        } else {
            // balanced power accuracy priority
            accuracy = 102;
        }

        return accuracy;
    }

    public static String getUserColor() {
        UserDetailsRealm userDetails = null;
        String color;
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            UserDetailsRealm result = realm.where(UserDetailsRealm.class).findFirst();

            if (result != null) {
                userDetails = realm.copyFromRealm(result);
            }
        } finally {
            if (realm != null) realm.close();
        }

        if (userDetails != null) {
            // Returns the stored colour as text, or an empty string when no user row exists.
            color = String.valueOf(userDetails.getColor());
        } else {
            color = "";
        }

        return color;
    }

    public static Calendar getLoggedInCalendar () {
        LoginDetailsRealm loginDetails = null;
        // Starts at the current time, so if there is no active login row or the created date fails
        // to parse, the returned calendar holds now.
        Calendar calendar = Calendar.getInstance();

        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            LoginDetailsRealm result = realm.where(LoginDetailsRealm.class).equalTo("loginId", getLoginId()).findFirst();

            if (result != null) {
                loginDetails = realm.copyFromRealm(result);

            }
        } finally {
            if (realm != null) realm.close();
        }

        if (loginDetails != null) {
            try {
                // Parses createdDate with a day-month-year pattern and 24-hour time. Text in any
                // other shape throws, and the error is only printed.
                Date date = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").parse(loginDetails.getCreatedDate());
                calendar.setTime(date);
                calendar.setTimeInMillis(date.getTime());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return calendar;
    }

    /** Whether the stored sign-in was on another calendar day than today (year and day compared). */
    public static boolean isLoginFromAnotherDay() {
        Calendar now = Calendar.getInstance();
        Calendar loggedIn = getLoggedInCalendar();
        // Compares the year, then the day of the year. The last day of one year and the first of
        // the next differ in year, so the result is true. When getLoggedInCalendar falls back to
        // now, this returns false.
        return now.get(Calendar.YEAR) != loggedIn.get(Calendar.YEAR)
                || now.get(Calendar.DAY_OF_YEAR) != loggedIn.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean getTrackingStatus () {
        UserDetailsRealm userDetails = null;
        boolean isTrackingOn;
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            UserDetailsRealm result = realm.where(UserDetailsRealm.class).findFirst();

            if (result != null) {
                userDetails = realm.copyFromRealm(result);
            }
        } finally {
            if (realm != null) realm.close();
        }

        // True only when the tracking setting equals 2; no user row gives false.
        if (userDetails != null && userDetails.getTrackingStatus() == 2) {
            isTrackingOn = true;
        } else {
            isTrackingOn = false;
        }

        return isTrackingOn;
    }

    public static boolean getBeatStatus () {
        UserDetailsRealm userDetails = null;
        boolean isTrackingOn;
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            UserDetailsRealm result = realm.where(UserDetailsRealm.class).findFirst();

            if (result != null) {
                userDetails = realm.copyFromRealm(result);
            }
        } finally {
            if (realm != null) realm.close();
        }

        // True only when the beat setting equals 2; no user row gives false.
        if (userDetails != null && userDetails.getBeatStatus() == 2) {
            isTrackingOn = true;
        } else {
            isTrackingOn = false;
        }

        return isTrackingOn;
    }

    public static boolean isContactsAdded () {
        boolean isAdded = false;
        List<ContactsRealm> contacts = null;
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            RealmResults<ContactsRealm> results = realm.where(ContactsRealm.class).findAll();

            if (results != null) {
                contacts = realm.copyFromRealm(results);
            }
        } finally {
            if (realm != null) realm.close();
        }

        // True when at least one contact row exists; clearContacts and clearData both make this
        // false.
        if (contacts != null && contacts.size() > 0) {
            isAdded = true;
        }

        return isAdded;

    }

    //active user model - email - to get user email id
    public static String getEmail() {
        String email;
        UserDetailsRealm userDetails = null;
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            UserDetailsRealm result = realm.where(UserDetailsRealm.class).findFirst();

            if (result != null) {
                userDetails = realm.copyFromRealm(result);

            }
        } finally {
            if (realm != null) realm.close();
        }

        if (userDetails != null) {
            // Returns the stored email as text, or an empty string when no user row exists.
            email = String.valueOf(userDetails.getEmail());
        } else {
            email = "";
        }

        return email;
    }

    public static String getPhone() {
        String phone;
        UserDetailsRealm userDetails = null;
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            UserDetailsRealm result = realm.where(UserDetailsRealm.class).findFirst();

            if (result != null) {
                userDetails = realm.copyFromRealm(result);

            }
        } finally {
            if (realm != null) realm.close();
        }

        if (userDetails != null) {
            // Returns the stored phone as text, or an empty string when no user row exists.
            phone = String.valueOf(userDetails.getPhone());
        } else {
            phone = "";
        }

        return phone;
    }

    //active user model - storeLocationDistance - used as radius
    public static float getRadius() {
        float radius;
        UserDetailsRealm userDetails = null;
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            UserDetailsRealm result = realm.where(UserDetailsRealm.class).findFirst();

            if (result != null) {
                userDetails = realm.copyFromRealm(result);

            }
        } finally {
            if (realm != null) realm.close();
        }

        if (userDetails != null) {
            // The int distance setting is widened to float, so 150 becomes 150.0.
            radius = userDetails.getStoreLocationDistance();
        } else {
            radius = 0f;
        }

        return radius;
    }

    public static StoresRealm getStore (int id) {
        StoresRealm storesRealm = null;
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            // Returns the store with this storeId as a detached copy, or null.
            StoresRealm result = realm.where(StoresRealm.class).equalTo("storeId", id)
                    .findFirst();

            if (result != null) {
                storesRealm = realm.copyFromRealm(result);
            }
        } finally {
            if (realm != null) realm.close();
        }

        return storesRealm;
    }

    public static int getStoreOrLocationValue () {
        UserDetailsRealm userDetails = null;
        int value;
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            UserDetailsRealm result = realm.where(UserDetailsRealm.class).findFirst();

            if (result != null) {
                userDetails = realm.copyFromRealm(result);
            }
        } finally {
            if (realm != null) realm.close();
        }

        // Returns the raw store-or-location number that getStoreOrLocation reduces to a flag, or 0
        // when no user row exists.
        if (userDetails != null) {
            value = userDetails.getStoreOrLocation();
        } else {
            value = 0;
        }

        return value;
    }

    public static void setOutOfBoundId (final int outOfBoundId) {
        Realm realm = null;
        // A one-element array lets the anonymous Transaction assign the row, since locals captured
        // by it must be effectively final.
        final PrivilegeRealm[] privilegeRealm = new PrivilegeRealm[1];

        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // The out-of-bound id lives in the privilege table as the row of type 3,
                    // separate from the type 1 row that holds labels and privileges.
                    privilegeRealm[0] = realm.where(PrivilegeRealm.class).equalTo("type", 3).findFirst();

                    if (privilegeRealm[0] == null) {
                        privilegeRealm[0] = new PrivilegeRealm();
                    }

                    // Id and type are set to 3 on both paths, so a new row gets the same key as a
                    // found one. The content holds the id as text, so 42 becomes "42".
                    privilegeRealm[0].setId(3);
                    privilegeRealm[0].setType(3);
                    privilegeRealm[0].setContent(String.valueOf(outOfBoundId));
                    privilegeRealm[0].setLastUpdatedDateTime(Utils.getCurrentDateTime());

                    realm.copyToRealmOrUpdate(privilegeRealm[0]);
                }
            });

        } finally {
            if (realm != null) realm.close();
        }
    }

    public static int getOutOfBoundId () {
        PrivilegeRealm privilegeRealm = null;
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            PrivilegeRealm result = realm.where(PrivilegeRealm.class).equalTo("type", 3).findFirst();

            if (result != null) {
                privilegeRealm = realm.copyFromRealm(result);

            }
        } finally {
            if (realm != null) realm.close();
        }

        int outOfBoundId = 0;

        if (privilegeRealm != null) {

            try {
                // Content that fails here, such as null, non-numeric text or a value beyond int
                // range, is caught and gives 0. For example, 42 gives 42, while -5 or 0 give 0.
                if (!privilegeRealm.getContent().isEmpty()) {

                    if (Integer.parseInt(privilegeRealm.getContent()) > 0) {
                        outOfBoundId = Integer.parseInt(privilegeRealm.getContent());
                    }
                }
            } catch (Exception e) {
                return 0;
            }
        }

        return outOfBoundId;
    }

    public static boolean isPersistenceEnabled () {
        FireBase fireBase = null;
        boolean isEnabled;
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            FireBase result = realm.where(FireBase.class).equalTo("id", 1).findFirst();

            if (result != null) {
                fireBase = realm.copyFromRealm(result);
            }
        } finally {
            if (realm != null) realm.close();
        }

        // True only when the FireBase row with id 1 exists and its persistence flag is set.
        if (fireBase != null && fireBase.isPersistenceEnabled()) {
            isEnabled = true;
        } else {
            isEnabled = false;
        }

        return isEnabled;
    }

    public static void setPersistenceEnabled(final boolean isEnabled) {
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {

                    FireBase fireBase = realm.where(FireBase.class)
                            .equalTo("id", 1).findFirst();

                    // Row 1 is the only FireBase row used; it is updated in place or created with
                    // that id.
                    if (fireBase != null) {
                        fireBase.setPersistenceEnabled(isEnabled);

                    } else {
                        fireBase = new FireBase();
                        fireBase.setId(1);
                        fireBase.setPersistenceEnabled(isEnabled);
                    }

                    realm.copyToRealmOrUpdate(fireBase);
                }
            });

        } finally {
            if (realm != null) realm.close();
        }
    }

    public static String getUserImage() {
        UserDetailsRealm userDetails = null;
        String url;
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            UserDetailsRealm result = realm.where(UserDetailsRealm.class).findFirst();

            if (result != null) {
                userDetails = realm.copyFromRealm(result);
            }
        } finally {
            if (realm != null) realm.close();
        }

        if (userDetails != null) {
            // Returns the profile picture value as text, or an empty string when no user row
            // exists.
            url = String.valueOf(userDetails.getProfilePic());
        } else {
            url = "";
        }

        return url;
    }

    public static String getPrivilegeContent() {
        PrivilegeRealm privilegeRealm = null;
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            PrivilegeRealm result = realm.where(PrivilegeRealm.class).equalTo("type", 1).findFirst();

            if (result != null) {
                privilegeRealm = realm.copyFromRealm(result);
            }
        } finally {
            if (realm != null) realm.close();
        }

        // Returns the raw, unparsed content of the type 1 privilege row, or an empty string when
        // there is none.
        return privilegeRealm != null ? privilegeRealm.getContent() : "";
    }

    public static int getPageNumber(String tableName) {
        int count;
        Realm realm = null;
        ListCountsRealm listCountsRealm = null;

        try {
            realm = Realm.getDefaultInstance();
            ListCountsRealm result = realm.where(ListCountsRealm.class).equalTo("tableName", tableName)
                    .findFirst();

            if (result != null) {
                listCountsRealm = realm.copyFromRealm(result);

            }
        } finally {
            if (realm != null) realm.close();
        }

        // Looks up the paging record by table name; returns 0 when that table has none.
        if (listCountsRealm != null) {
            count = listCountsRealm.getPageNumber();
        } else {
            count = 0;
        }

        return count;
    }

    public static int getListItemCounts(String tableName) {
        int count;
        Realm realm = null;
        ListCountsRealm listCountsRealm = null;

        try {
            realm = Realm.getDefaultInstance();
            ListCountsRealm result = realm.where(ListCountsRealm.class).equalTo("tableName", tableName)
                    .findFirst();

            if (result != null) {
                listCountsRealm = realm.copyFromRealm(result);

            }
        } finally {
            if (realm != null) realm.close();
        }

        // Returns the total item count stored for the table name, or 0 when no record exists.
        if (listCountsRealm != null) {
            count = listCountsRealm.getTotalItemCount();
        } else {
            count = 0;
        }

        return count;
    }

    public static String getMapKey() {
        UserDetailsRealm userDetails = null;
        String mapKey;
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            UserDetailsRealm result = realm.where(UserDetailsRealm.class).findFirst();

            if (result != null) {
                userDetails = realm.copyFromRealm(result);
            }
        } finally {
            if (realm != null) realm.close();
        }

        if (userDetails != null) {
            // Null or empty keys both become an empty string; the isEmpty and equals checks test
            // the same condition.
            if (userDetails.getMapKey() != null && !userDetails.getMapKey().isEmpty() && !userDetails.
                    getMapKey().equals("")) {

                mapKey = userDetails.getMapKey();

            } else {
                mapKey = "";
            }
        } else {
            mapKey = "";
        }

        return mapKey;
    }

}
