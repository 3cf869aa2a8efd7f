/*
 * Upgrades the Realm database schema when Realm calls migrate with the stored and target schema
 * versions. migrate handles start versions 18 to 22 and, for each listed target, calls
 * updateNewRealm once per version between them, in ascending order. Each step therefore starts
 * from the schema left by the step before. updateNewRealm maps one version number to a block of
 * schema edits: new columns, a new class, and type or key changes made by copying values through a
 * temporary field. Each edit group sits in its own try block, so a failing group is logged and
 * skipped while later groups and steps still run.
 */
package com.selvitia.toolyt.realmDB;

import android.util.Log;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.FieldAttribute;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import java.util.Date;

/**
 * The only field is the constant log tag, so every call depends only on the versions and schema it
 * is given.
 */
public class RealmMigration implements io.realm.RealmMigration {

    /**
     * Tag for the Log.e lines written by the version steps; migrate logs the starting version
     * under its own tag instead.
     */
    private static final String TAG = "Migration";

    /**
     * @param realm      - Realm instance
     * @param oldVersion - Old Version of Realm
     * @param newVersion - New Version of realm to be updated to
     */
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        // Every message here, success or failure, goes out at error level, and the version is
        // joined onto an empty string because Log.e takes a String.
        Log.e("Old version",""+ oldVersion);
        // The schema is fetched once and passed to every step, so a column or class added by one
        // updateNewRealm call is already there for the next.
        RealmSchema schema = realm.getSchema();
        // Only start versions 18 to 22 are handled, with targets up to 23. Any other start
        // version, or a target outside that range for the given start, runs no step and leaves the
        // schema as it was.
        if (oldVersion == 18) {
            // Each branch replays the steps from oldVersion to newVersion - 1. Step n turns a
            // version-n schema into a version n+1 schema, so moving from 18 to 19 needs step 18
            // alone.
            if (newVersion == 19)
                updateNewRealm(18, schema);
            // 18 to 20 needs two steps, and they must run in this order because step 19 expects
            // the version-19 schema that step 18 produces.
            if (newVersion == 20) {
                updateNewRealm(18, schema);
                updateNewRealm(19, schema);
            }
            if (newVersion == 21) {
                updateNewRealm(18, schema);
                updateNewRealm(19, schema);
                updateNewRealm(20, schema);
            }
            if (newVersion == 22) {
                updateNewRealm(18, schema);
                updateNewRealm(19, schema);
                updateNewRealm(20, schema);
                updateNewRealm(21, schema);
            }
            // Full chain: steps 18, 19, 20, 21 and 22 run in turn, five calls for a gap of five
            // versions.
            if (newVersion == 23) {
                updateNewRealm(18, schema);
                updateNewRealm(19, schema);
                updateNewRealm(20, schema);
                updateNewRealm(21, schema);
                updateNewRealm(22, schema);
            }
        } else if (oldVersion == 19) {
            // From 19 the chain starts at step 19, since step 18 is the move from 18 to 19.
            if (newVersion == 20)
                updateNewRealm(19, schema);
            if (newVersion == 21) {
                updateNewRealm(19, schema);
                updateNewRealm(20, schema);
            }
            if (newVersion == 22) {
                updateNewRealm(19, schema);
                updateNewRealm(20, schema);
                updateNewRealm(21, schema);
            }
            // Example: 19 to 23 runs steps 19, 20, 21 and 22.
            if (newVersion == 23) {
                updateNewRealm(19, schema);
                updateNewRealm(20, schema);
                updateNewRealm(21, schema);
                updateNewRealm(22, schema);
            }
        } else if (oldVersion == 20) {
            // From 20, a target of 21 needs only step 20.
            if (newVersion == 21)
                updateNewRealm(20, schema);
            if (newVersion == 22){
                updateNewRealm(20, schema);
                updateNewRealm(21, schema);
            }
            if (newVersion == 23) {
                updateNewRealm(20, schema);
                updateNewRealm(21, schema);
                updateNewRealm(22, schema);
            }
        } else if (oldVersion == 21) {
            // From 21 the chain starts at step 21.
            if (newVersion == 22)
                updateNewRealm(21, schema);
            if (newVersion == 23){
                updateNewRealm(21, schema);
                updateNewRealm(22, schema);
            }
        } else if (oldVersion == 22) {
            // Version 22 can only move to 23, through step 22.
            if (newVersion == 23)
                updateNewRealm(22, schema);
        }
    }

    /**
     * Applies the schema changes of a single version step.
     * Case numbers must be added in sequence.
     *
     * @param vers - current version of the realm(to be updated)
     */
    private void updateNewRealm(int vers, RealmSchema schema) {
        // A version with no case matches nothing and changes nothing. A new schema version needs a
        // case for the old number here, plus a matching newVersion branch for every start version
        // in migrate.
        switch (vers) {
           // Step 0 turns CustomFormsRealm.formId from int into long and keeps it the primary key.
           // The key is dropped first. A long copy of each object's value is written to
           // formId_tmp, the int field is removed, and the copy takes the name formId and becomes
           // the key again.
           case 0:
               try {
                   schema.get("CustomFormsRealm")
                           .removePrimaryKey()
                           .addField("formId_tmp", long.class)
                           .transform(new RealmObjectSchema.Function() {
                               @Override
                               public void apply(DynamicRealmObject obj) {
                                   // getInt is widened to long, so a stored id of 42 becomes 42L
                                   // with no change in value.
                                   obj.setLong("formId_tmp",obj.getInt("formId"));
                               }
                           })
                           .removeField("formId")
                           .renameField("formId_tmp","formId")
                           .addPrimaryKey("formId")
                           .setNullable("formId",true);
               }catch (Exception e){
                   // A failure here is printed, and the step's other groups still run. Calls in
                   // the chain that ran before the throw are not undone by this catch.
                   System.out.println("Migration exception CustomFormsRealm - "+e.getMessage());
               }
               try {
                   // addField throws when a column of that name already exists, and that throw
                   // lands in the catch below.
                   schema.get("LoginDetailsRealm")
                           .addField("selectedStoreStatus", int.class)
                           .addField("logoutAddress", String.class);

               }catch (Exception e){
                   System.out.println("Migration exception LoginDetailsRealm - "+e.getMessage());
               }
               try {
                   // CustomFormValuesRealm.formId goes through the same int-to-long copy as in the
                   // group above, but without any primary-key calls.
                   schema.get("CustomFormValuesRealm")
                           .addField("formId_tmp", long.class)
                           .transform(new RealmObjectSchema.Function() {
                               @Override
                               public void apply(DynamicRealmObject obj) {
                                   obj.setLong("formId_tmp",obj.getInt("formId"));
                               }
                           })
                           .removeField("formId")
                           .renameField("formId_tmp","formId")
                           .addField("createdDate_tmp", Date.class)
                           .transform(new RealmObjectSchema.Function() {
                               @Override
                               public void apply(DynamicRealmObject obj) {
                                   obj.setString("createdDate_tmp",obj.getDate("createdDate").toString());
                               }
                           })
                           .removeField("createdDate")
                           .renameField("createdDate_tmp","createdDate")
                           .addField("updatedDate", String.class)
                           .removeField("updatedDate");

               }catch (Exception e){
                   System.out.println("Migration exception CustomFormValuesRealm - "+e.getMessage());
               }
               break;

            // Step 1 gives each addition its own try block, so one failing addition does not stop
            // the others.
            case 1:
                // The step number is logged before any change, so a failing group shows in the log
                // between this line and the fail line.
                Log.e(TAG, String.valueOf(vers));
                try {
                    schema.get("CustomersListRealm")
                            .addField("isNearBy", boolean.class);
                    Log.e(TAG,"one-success");
                }catch (Exception e){
                    Log.e(TAG,"one-fail- "+ e.getMessage());
                    System.out.println("Migration exception CustomersListRealm - "+e.getMessage());
                }
                try {
                    schema.get("ProductsRealm")
                            .addField("quantityEditStatus", int.class);
                    Log.e(TAG,"two-success");
                }catch (Exception e){
                    Log.e(TAG,"two-fail-"+e.getMessage());
                    System.out.println("Migration exception ProductsRealm - "+e.getMessage());
                }

                try {
                    schema.get("UserDetailsRealm")
                            .addField("beatStatus", int.class);
                    Log.e(TAG,"three-success");
                }catch (Exception e){
                    Log.e(TAG,"three-fail-"+e.getMessage());
                    System.out.println("Migration exception UserDetailsRealm - "+e.getMessage());
                }

                try {
                    schema.get("UserDetailsRealm")
                            .addField("isForceLogoutEnabled", int.class);
                    Log.e(TAG,"three-success");
                }catch (Exception e){
                    Log.e(TAG,"three-fail-"+e.getMessage());
                    System.out.println("Migration exception UserDetailsRealm - "+e.getMessage());
                }
                break;
            // If UserDetailsRealm already has isForceLogoutEnabled, addField throws and only the
            // fail line is logged.
            case 2:
                try {
                    schema.get("UserDetailsRealm")
                            .addField("isForceLogoutEnabled", int.class);
                    Log.e(TAG,"three-success");
                }catch (Exception e){
                    Log.e(TAG,"three-fail-"+e.getMessage());
                    System.out.println("Migration exception UserDetailsRealm - "+e.getMessage());
                }
                break;
            case 3:
                // Step 3's catch blocks are empty, so a failed group leaves no trace except the
                // missing success log line.
                try {
                    schema.get("ExpensesListRealm")
                            .addField("rejectionReason", String.class);
                    Log.e(TAG,"ExpensesListRealm added");
                } catch (Exception e) {
                }
                try {
                    schema.get("LoginDetailsRealm")
                            .addField("currentPage", String.class)
                            .addField("dummyID", String.class);
                    Log.e(TAG,"LoginDetailsRealm added");
                } catch (Exception e) {
                }

                try {
                    // Replaces the UserDetailsRealm key. The id values are copied into a String
                    // field, id is removed, and the copy is renamed localId, made the primary key
                    // and marked required. Then three columns are added and the index on signInId
                    // is dropped.
                    schema.get("UserDetailsRealm")
                            .removePrimaryKey()
                            .addField("localId_temp", String.class)
                            .transform(new RealmObjectSchema.Function() {
                                @Override
                                public void apply(DynamicRealmObject obj) {
                                    // Each object's id string is copied unchanged, so existing
                                    // objects keep the same key value under the new field name.
                                    obj.setString("localId_temp",obj.getString("id"));
                                }
                            })
                            .removeField("id")
                            .renameField("localId_temp","localId")
                            .addPrimaryKey("localId")
                            .setRequired("localId",true)
                            .addField("isStoreSelectionEnable", int.class)
                            .addField("dummyUserId", String.class)
                            .addField("leaderStatus", int.class)
                            .removeIndex("signInId");
                    Log.e(TAG,"UserDetailsRealm added");
                } catch (Exception e) {}

                try {
                    schema.get("VisitSubReasonRealm")
                            .addField("visitReasonId", int.class);
                    Log.e(TAG,"VisitSubReasonRealm added");
                } catch (Exception e) {}

                try {
                    // Creates a new class with an Integer primary key. Step 19 adds appendUserId
                    // to this class, so that step needs the class to exist by then.
                    schema.create("SideMenuMoreOptionRealm")
                            .addField("id", Integer.class, FieldAttribute.PRIMARY_KEY)
                            .addField("menuName", String.class)
                            .addField("link", String.class)
                            .addField("iconUrl", String.class)
                            .addField("showIn", int.class);
                    Log.e(TAG,"SideMenuMoreOptionRealm added");
                } catch (Exception e) {}
                break;
            // Steps 4 to 16 share one pattern: add columns inside one try, log success, and on
            // failure log and print the message. A throw inside a chain skips only the rest of
            // that try.
            case 4:
                try {
                    schema.get("UserDetailsRealm")
                            .addField("attendanceStatus", int.class);
                    Log.e(TAG,"two-success");
                }catch (Exception e){
                    Log.e(TAG,"two-fail-"+e.getMessage());
                    System.out.println("Migration exception ProductsRealm - "+e.getMessage());
                }
                break;
            case 5:
                try {
                    // Adds an int flag and a String URL together, so if validationStatus throws,
                    // validationUrl is not added either.
                    schema.get("CustomFieldsModel")
                            .addField("validationStatus", int.class)
                            .addField("validationUrl", String.class);
                    Log.e(TAG,"two-success");
                }catch (Exception e){
                    Log.e(TAG,"two-fail-"+e.getMessage());
                    System.out.println("Migration exception CustomFieldsModel - "+e.getMessage());
                }
                break;

            case 6:
                try {
                    schema.get("VisitListRealm")
                            .addField("updateMissedVisit", int.class);
                    Log.e(TAG,"two-success");
                }catch (Exception e){
                    Log.e(TAG,"two-fail-"+e.getMessage());
                    System.out.println("Migration exception VisitListRealm - "+e.getMessage());
                }
                break;
            case 7:
                try {
                    // Adds three columns in one chain; they are added in order until one of them
                    // throws.
                    schema.get("CustomFieldsModel")
                            .addField("mainFieldType", int.class)
                            .addField("comparisonOperator", String.class)
                            .addField("comparisonValue", String.class);

                    Log.e(TAG,"two-success");
                }catch (Exception e){
                    Log.e(TAG,"two-fail-"+e.getMessage());
                    System.out.println("Migration exception CustomFieldsModel - "+e.getMessage());
                }
                break;

            case 8:
                try {
                    // CustomFieldsModel gets its fourth comparison-related column here, after the
                    // three from step 7.
                    schema.get("CustomFieldsModel")
                            .addField("notComparisonValue", String.class);

                    Log.e(TAG,"two-success");
                }catch (Exception e){
                    Log.e(TAG,"two-fail-"+e.getMessage());
                    System.out.println("Migration exception CustomFieldsModel - "+e.getMessage());
                }
                break;
            case 9:
                try {
                    // UserDetailsRealm gets one int flag; the catch logs the same three-fail text
                    // as earlier UserDetailsRealm steps.
                    schema.get("UserDetailsRealm")
                            .addField("toolytDotStatus", int.class);
                    Log.e(TAG,"three-success");
                }catch (Exception e){
                    Log.e(TAG,"three-fail-"+e.getMessage());
                    System.out.println("Migration exception UserDetailsRealm - "+e.getMessage());
                }
                break;
            case 10:
                try {
                    // Two classes change in one try, so if the OpportunityListRealm call throws,
                    // the UserDetailsRealm column is not added either.
                    schema.get("OpportunityListRealm")
                            .addField("createdAt", String.class);
                    schema.get("UserDetailsRealm")
                            .addField("notificationStatus", int.class);
                    Log.e(TAG,"three-success");
                }catch (Exception e){
                    Log.e(TAG,"three-fail-"+e.getMessage());
                    System.out.println("Migration exception UserDetailsRealm - "+e.getMessage());
                }
                break;
            case 11:
                try {
                    // As well as nine String columns, each VisitListRealm object gets a list link
                    // to LeadStatusRealm objects. That class is looked up in the same schema, so
                    // it must already exist at this version.
                    schema.get("VisitListRealm")
                            .addField("visitContent", String.class)
                            .addField("assigneeName", String.class)
                            .addField("scheduledOrNot", String.class)
                            .addField("customerLatLng", String.class)
                            .addField("leadStatusName", String.class)
                            .addField("email", String.class)
                            .addField("scheduleLatLng", String.class)
                            .addField("phone", String.class)
                            .addField("alongWithUsers", String.class)
                            .addRealmListField("leadStatus", schema.get("LeadStatusRealm"));
                    Log.e(TAG,"three-success");
                }catch (Exception e){
                    Log.e(TAG,"three-fail-"+e.getMessage());
                    System.out.println("Migration exception UserDetailsRealm - "+e.getMessage());
                }
                break;
            case 12:
                try {
                    // Both int columns are chained, so a throw on connectStatus also skips
                    // emiCalculatorStatus.
                    schema.get("UserDetailsRealm")
                            .addField("connectStatus",int.class)
                            .addField("emiCalculatorStatus",int.class);
                    Log.e(TAG,"three-success");
                }catch (Exception e){
                    Log.e(TAG,"three-fail-"+e.getMessage());
                    System.out.println("Migration exception UserDetailsRealm - "+e.getMessage());
                }
                break;
            case 13:
                try {
                    // New boolean columns are required, so every existing customer reads false
                    // here after the step.
                    schema.get("CustomersListRealm")
                            .addField("isSelected",boolean.class);
                    Log.e(TAG,"three-success");
                }catch (Exception e){
                    Log.e(TAG,"three-fail-"+e.getMessage());
                    System.out.println("Migration exception CustomersListRealm - "+e.getMessage());
                }
                break;
            case 14:
                try {
                    // pricebookId is a String column, so it is nullable and existing products read
                    // null until the app writes it.
                    schema.get("ProductsRealm")
                            .addField("pricebookId",String.class);
                    Log.e(TAG,"three-success");
                }catch (Exception e){
                    Log.e(TAG,"three-fail-"+e.getMessage());
                    System.out.println("Migration exception ProductsRealm - "+e.getMessage());
                }
                break;
            case 15:
                try {
                    // Both classes share one try, and the catch prints a line for each class
                    // because either chain may have thrown.
                    schema.get("CustomersListRealm")
                            .addField("leadStage",int.class)
                            .addField("leadClassification",int.class);
                    schema.get("VisitListRealm")
                            .addField("custImage",String.class);
                    Log.e(TAG,"three-success");
                }catch (Exception e){
                    Log.e(TAG,"three-fail-"+e.getMessage());
                    System.out.println("Migration exception CustomersListRealm - "+e.getMessage());
                    System.out.println("Migration exception VisitListRealm - "+e.getMessage());
                }
                break;
            case 16:
                try {
                    // Six classes change in one try, in this order, so a throw at any point leaves
                    // the later classes of this step unchanged.
                    schema.get("OpportunityListRealm")
                            .addField("customerName", String.class)
                            .addField("closeIn", String.class)
                            .addField("opportunityStage", String.class);
                    schema.get("ExpensesListRealm")
                            .addField("expenseStatus", int.class);
                    schema.get("VisitListRealm")
                            .addField("checkOutEnabled", int.class)
                            .addField("checkInEnabled", int.class)
                            .addField("checkInTime", String.class)
                            .addField("checkOutTime", String.class)
                            .addField("checkInLat", String.class)
                            .addField("checkInLang", String.class)
                            .addField("checkInAddress", String.class);
                    schema.get("ContactsRealm")
                            .addField("isFavourite", int.class);
                    schema.get("CustomersListRealm")
                            .addRealmListField("leadStatus", schema.get("LeadStatusRealm"));
                    schema.get("CustomFieldsModel")
                            .addField("pickerStatusFlag", int.class)
                            .addField("waterMarkTimestampFlag", int.class);
                    Log.e(TAG,"16-success");
                }catch (Exception e){
                    Log.e(TAG,"16-fail-"+e.getMessage());
                    System.out.println("Migration exception OpportunityListRealm - "+e.getMessage());
                }
                break;
            case 17:
                try {
                    // Step 17 widens two numeric fields with the temporary-field pattern:
                    // ExpensesListRealm.distance goes from int to double, and
                    // OpportunityListRealm.estimatedOrderValue from int to long.
                    schema.get("ExpensesListRealm")
                            .addField("distance_temp", double.class)
                            .transform(new RealmObjectSchema.Function() {
                                @Override
                                public void apply(DynamicRealmObject obj) {
                                    // The int is widened, so a distance of 12 is stored as 12.0.
                                    obj.setDouble("distance_temp",obj.getInt("distance"));
                                }
                            })
                            .removeField("distance")
                            .renameField("distance_temp","distance");

                    schema.get("OpportunityListRealm")
                            .addField("estimatedOrderValue_temp", long.class)
                            .transform(new RealmObjectSchema.Function() {
                                @Override
                                public void apply(DynamicRealmObject obj) {
                                    // Widened the same way as formId in step 0, so 2500 becomes
                                    // 2500L.
                                    obj.setLong("estimatedOrderValue_temp",obj.getInt("estimatedOrderValue"));
                                }
                            })
                            .removeField("estimatedOrderValue")
                            .renameField("estimatedOrderValue_temp","estimatedOrderValue");

                    // The contact columns come after both type changes, so a failed conversion
                    // also skips them.
                    schema.get("ContactsRealm")
                            .addField("prefix", String.class)
                            .addField("contactCompany", String.class)
                            .addField("contactLandline", String.class)
                            .addField("contactAddress", String.class)
                            .addField("contactCity", String.class)
                            .addField("contactCountryId", String.class)
                            .addField("countryName", String.class)
                            .addField("contactIndustryId", String.class)
                            .addField("industryName", String.class)
                            .addField("contactBirthday", String.class)
                            .addField("contactAnniversary", String.class);
                }catch (Exception e){
                    // This failure is only printed as a stack trace, with no tagged log line.
                    e.printStackTrace();
                }
                break;
            case 18:
                try {
                    // Step 18 adds a single nullable String column, the move from version 18 to
                    // 19.
                    schema.get("VisitListRealm")
                            .addField("assignedBy", String.class);
                    Log.e(TAG,"18-success");
                }catch (Exception e){
                    Log.e(TAG,"18-fail-"+e.getMessage());
                    System.out.println("Migration exception VisitListRealm - "+e.getMessage());
                }
                break;

            case 19:
                try {
                    // Eight int flags go to CustomFieldsModel first, then columns for three other
                    // classes, all in one try. SideMenuMoreOptionRealm comes last, so a failure
                    // there cannot block the earlier additions.
                    schema.get("CustomFieldsModel")
                    .addField("waterMarkLeadIdFlag", int.class)
                    .addField("waterMarkUserEmpIdFlag", int.class)
                    .addField("waterMarkUserNameFlag", int.class)
                    .addField("waterMarkUserFullNameFlag", int.class)
                    .addField("waterMarkGpsCoordFlag", int.class)
                    .addField("userNumberRestrictStatus", int.class)
                    .addField("workflowEditPrivilage", int.class)
                    .addField("otpVerificationStatus", int.class);


                    schema.get("UserDetailsRealm")
                            .addField("userReferenceId",String.class)
                            .addField("userFullName",String.class);

                    schema.get("CustomersListRealm")
                            .addField("taggedUserStatus",int.class);

                    schema.get("SideMenuMoreOptionRealm")
                            .addField("appendUserId",int.class);

                    Log.e(TAG,"19-success");
                }catch (Exception e){
                    Log.e(TAG,"19-fail-"+e.getMessage());
                    System.out.println("Migration exception VisitListRealm - "+e.getMessage());
                }
                break;

            case 20:
                try {
                    // Two separate CustomFieldsModel additions share one try, so if the first
                    // throws, copyUserNumberStatus is not added.
                    schema.get("CustomFieldsModel")
                            .addField("submitFormOnlyAfterOtpVerified", String.class);
                    schema.get("CustomFieldsModel")
                            .addField("copyUserNumberStatus", int.class);
                    Log.e(TAG,"20-success");
                }catch (Exception e){
                    Log.e(TAG,"20-fail-"+e.getMessage());
                    System.out.println("Migration exception VisitListRealm - "+e.getMessage());
                }
                break;

            case 21:
                try {
                    // Same shape as step 20: two String columns in one try, with the second
                    // skipped if the first throws.
                    schema.get("CustomFieldsModel")
                            .addField("logicAction", String.class);
                    schema.get("CustomFieldsModel")
                            .addField("updateField", String.class);
                    Log.e(TAG,"21-success");
                }catch (Exception e){
                    Log.e(TAG,"21-fail-"+e.getMessage());
                    System.out.println("Migration exception VisitListRealm - "+e.getMessage());
                }
                break;

            case 22:
                try {
                    // Both String columns are nullable, so every existing UserDetailsRealm object
                    // reads null in them until the app writes them.
                    schema.get("UserDetailsRealm")
                            .addField("accessToken", String.class);

                    schema.get("UserDetailsRealm")
                            .addField("api_key", String.class);
                    Log.e(TAG,"22-success");
                }catch (Exception e){
                    Log.e(TAG,"22-fail-"+e.getMessage());
                    System.out.println("Migration exception UserDetailsRealm - "+e.getMessage());
                }
                // Each step ends with break and never runs into the next case, so migrate has to
                // call every step of a chain itself.
                break;
        }
    }

}
