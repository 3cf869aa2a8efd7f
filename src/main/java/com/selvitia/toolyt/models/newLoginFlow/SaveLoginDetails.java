/*
 * Copies login-time settings into local storage. saveModulesStatus writes each module's status
 * onto a user details object, chosen by numeric module id. savePrivilegeAndNearBy parses a
 * privilege response and, in one Realm write transaction, stores the raw JSON, one NearByPlaces
 * row per "mapOptions" entry and two ListCountsRealm rows. The static realm field holds the
 * instance opened for that save and is closed and reset to null afterwards.
 */
package com.selvitia.toolyt.models.newLoginFlow;

import com.selvitia.toolyt.realmDB.tables.ListCountsRealm;
import com.selvitia.toolyt.realmDB.tables.NearByPlaces;
import com.selvitia.toolyt.realmDB.tables.PrivilegeRealm;
import com.selvitia.toolyt.realmDB.tables.UserDetailsRealm;
import com.selvitia.toolyt.utilities.Utils;

import io.realm.Realm;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SaveLoginDetails {
    /**
     * Shared between calls; set only while savePrivilegeAndNearBy runs and null otherwise. Inside
     * the transaction callback, the parameter with the same name hides it.
     */
    private static Realm realm;


    /**
     * Updates the given object in place and returns the same reference. Ids not listed in the
     * switch are skipped, and when an id appears twice the later entry wins; an empty list returns
     * the object unchanged. If the object is managed by Realm, the setters must run inside a write
     * transaction.
     */
    public static UserDetailsRealm saveModulesStatus(UserDetailsRealm userDetailsrealm, List<ModuleDetail> moduleDetails) {
        for (int i = 0; i < moduleDetails.size(); i++) {
            switch (moduleDetails.get(i).getId()) {
                case 3:
                    userDetailsrealm.setOrderStatus(moduleDetails.get(i).getModuleStatus());
                    break;
                case 6:
                    userDetailsrealm.setTrackingStatus(moduleDetails.get(i).getModuleStatus());
                    break;
                case 8:
                    userDetailsrealm.setJobStatus(moduleDetails.get(i).getModuleStatus());
                    break;
                case 15:
                    userDetailsrealm.setAttendanceStatus(moduleDetails.get(i).getModuleStatus());
                    break;
                case 18:
                    userDetailsrealm.setOpportunityStatus(moduleDetails.get(i).getModuleStatus());
                    break;
                case 21:
                    userDetailsrealm.setFormStatus(moduleDetails.get(i).getModuleStatus());
                    break;
                case 25:
                    userDetailsrealm.setLeaveMngmtStatus(moduleDetails.get(i).getModuleStatus());
                    break;
                case 31:
                    userDetailsrealm.setLeaderStatus(moduleDetails.get(i).getModuleStatus());
                    break;
                case 27:
                    userDetailsrealm.setBeatStatus(moduleDetails.get(i).getModuleStatus());
                    break;
                case 34:
                    userDetailsrealm.setToolytDotStatus(moduleDetails.get(i).getModuleStatus());
                    break;
                case 36:
                    userDetailsrealm.setNotificationStatus(moduleDetails.get(i).getModuleStatus());
                    break;
                case 37:
                    userDetailsrealm.setEmiCalculatorStatus(moduleDetails.get(i).getModuleStatus());
                    break;
                case 38:
                    userDetailsrealm.setConnectStatus(moduleDetails.get(i).getModuleStatus());
                    break;
                default:
                    break;

            }
        }
        return userDetailsrealm;
    }

    public static void savePrivilegeAndNearBy(String privResponse) {
        realm = Realm.getDefaultInstance();
        try {

            // Parsed before the transaction opens, so malformed JSON lands in the outer catch,
            // which closes the instance.
            JSONObject jsonObject = new JSONObject(privResponse);

            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {

                    try {
                        PrivilegeRealm privilege = new PrivilegeRealm();
                        // Fixed id 1 makes copyToRealmOrUpdate replace the previously stored
                        // privilege row instead of adding another one.
                        privilege.setId(1);
                        privilege.setContent(jsonObject.toString());
                        privilege.setType(1);
                        privilege.setLastUpdatedDateTime(Utils.getCurrentDateTime());
                        realm.copyToRealmOrUpdate(privilege);


                        JSONArray nearbyArray = jsonObject.getJSONArray("mapOptions");
                        for (int i = 0; i < nearbyArray.length(); i++) {
                            JSONObject nearObj = nearbyArray.getJSONObject(i);
                            NearByPlaces nearObj1 = new NearByPlaces();
                            // Ids come from array positions, so a new save overwrites rows 0..n-1.
                            // Rows with higher ids from an earlier, longer array stay as they are.
                            nearObj1.setId(i);
                            nearObj1.setNearByTypes(nearObj.optString("near_by_types"));
                            realm.copyToRealmOrUpdate(nearObj1);

                        }
                        realm.copyToRealmOrUpdate(new ListCountsRealm(PrivilegeRealm.class.getSimpleName(), 1, 0, Utils.getCurrentDateTime()));
                        realm.copyToRealmOrUpdate(new ListCountsRealm("LastDataDownload", 1, 0, Utils.getCurrentDateTime()));

                    } catch (Exception e) {
                        System.out.println("Privileges save error " + e.getMessage());
                    }
                }
            });
            realm.close();
            realm = null;
        } catch (Exception e) {
            System.out.println("Privileges save error " + e.getMessage());
            if (realm != null) {
                realm.close();
                realm = null;
            }
        }
    }

}
