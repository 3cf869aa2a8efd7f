/*
 * Sends one model object to the static insertOrUpdate of the generated proxy class that matches
 * its model type. The object is first reduced to its model class, unwrapping one level of
 * subclassing when it is a RealmObjectProxy. That class is then compared against 67 known model
 * classes: two from com.selvitia.toolyt.models and 65 from com.selvitia.toolyt.realmDB.tables. The
 * single matching branch downcasts the object and passes realm, object and cache straight through.
 * The method keeps no state of its own, and a class outside the list raises an exception before
 * any proxy is called.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Map;

/**
 * The exception for an unlisted model comes from getMissingProxyClassException, which is inherited
 * from RealmProxyMediator rather than defined here.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    // Routes a model object to the generated proxy class that handles its table.
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // For a RealmObjectProxy the runtime class is the generated proxy subclass, so its
        // superclass is taken to reach the model class; a plain model instance keeps its runtime
        // class as is. Example: a CountryRealm proxy yields its proxy class, whose superclass
        // CountryRealm then selects the CountryRealm branch. The unchecked cast is needed because
        // getSuperclass returns Class<? super ...>, which cannot be narrowed to a RealmModel
        // subtype without one. A null obj fails the instanceof test and then throws
        // NullPointerException on getClass, before any branch runs.
        @SuppressWarnings("unchecked")
        Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());
        // Class.equals compares Class objects by identity, so only the exact model class matches.
        // A non-proxy subclass of a model, or a proxy two levels deep, keeps its own class and
        // falls through to the final else. Because the listed classes are all distinct, at most
        // one branch can match, and branch order only decides how many comparisons run before the
        // match.
        if (clazz.equals(com.selvitia.toolyt.models.CustomFieldsModel.class)) {
            // Each proxy class name is the model's full name with the dots turned into underscores
            // and RealmProxy appended. For example, com.selvitia.toolyt.models.CustomFieldsModel
            // becomes com_selvitia_toolyt_models_CustomFieldsModelRealmProxy. The downcast cannot
            // fail, because clazz equals this model class and obj is either that class or its
            // proxy subclass. The cache map is handed on unchanged, and this method never reads or
            // writes it.
            com_selvitia_toolyt_models_CustomFieldsModelRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.models.CustomFieldsModel) obj, cache);
        } else if (clazz.equals(com.selvitia.toolyt.models.SideMenuMoreOptionRealm.class)) {
            // SideMenuMoreOptionRealm already ends in Realm, so appending RealmProxy gives the
            // doubled RealmRealmProxy suffix; most model names here end in Realm, and their
            // proxies show the same doubling.
            com_selvitia_toolyt_models_SideMenuMoreOptionRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.models.SideMenuMoreOptionRealm) obj, cache);
        } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.AddOrScheduleVisitRealm.class)) {
            // This is the first entry from the tables package, and the capital DB survives because
            // only the dots change: com.selvitia.toolyt.realmDB.tables.AddOrScheduleVisitRealm
            // maps to com_selvitia_toolyt_realmDB_tables_AddOrScheduleVisitRealmRealmProxy. Within
            // each package the branches run in case-insensitive alphabetical order of the simple
            // name, for example CustomerProfileRealm before CustomFormsRealm. The order does not
            // affect which branch matches.
            com_selvitia_toolyt_realmDB_tables_AddOrScheduleVisitRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.AddOrScheduleVisitRealm) obj, cache);
        } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.AreaRealm.class)) {
            com_selvitia_toolyt_realmDB_tables_AreaRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.AreaRealm) obj, cache);
        } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.AttendanceListRealm.class)) {
            com_selvitia_toolyt_realmDB_tables_AttendanceListRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.AttendanceListRealm) obj, cache);
        } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.BroadcastRealm.class)) {
            com_selvitia_toolyt_realmDB_tables_BroadcastRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.BroadcastRealm) obj, cache);
        } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.CategoryRealm.class)) {
            com_selvitia_toolyt_realmDB_tables_CategoryRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.CategoryRealm) obj, cache);
        } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.CompanyFormsRealm.class)) {
            com_selvitia_toolyt_realmDB_tables_CompanyFormsRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.CompanyFormsRealm) obj, cache);
        } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.ContactsRealm.class)) {
            com_selvitia_toolyt_realmDB_tables_ContactsRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.ContactsRealm) obj, cache);
        } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.CountryRealm.class)) {
            // Trace for a managed object: if obj is a CountryRealm proxy, clazz was unwrapped to
            // CountryRealm and this test succeeds. The cast to CountryRealm then holds because the
            // proxy class is a subclass of it, so a managed and an unmanaged CountryRealm reach
            // the same proxy method.
            com_selvitia_toolyt_realmDB_tables_CountryRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.CountryRealm) obj, cache);
        } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.CustomerProfileRealm.class)) {
            com_selvitia_toolyt_realmDB_tables_CustomerProfileRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.CustomerProfileRealm) obj, cache);
        } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.CustomersListRealm.class)) {
            com_selvitia_toolyt_realmDB_tables_CustomersListRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.CustomersListRealm) obj, cache);
        } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.CustomFormsRealm.class)) {
            com_selvitia_toolyt_realmDB_tables_CustomFormsRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.CustomFormsRealm) obj, cache);
        } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.CustomFormValuesRealm.class)) {
            com_selvitia_toolyt_realmDB_tables_CustomFormValuesRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.CustomFormValuesRealm) obj, cache);
        } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.DeliveryStatusRealm.class)) {
            com_selvitia_toolyt_realmDB_tables_DeliveryStatusRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.DeliveryStatusRealm) obj, cache);
        } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.DistrictRealm.class)) {
            com_selvitia_toolyt_realmDB_tables_DistrictRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.DistrictRealm) obj, cache);
        } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.DPRCreateRealm.class)) {
            // Acronym casing is copied verbatim: DPRCreateRealm maps to
            // com_selvitia_toolyt_realmDB_tables_DPRCreateRealmRealmProxy, and DPRListRealm on the
            // next branch follows the same rule.
            com_selvitia_toolyt_realmDB_tables_DPRCreateRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.DPRCreateRealm) obj, cache);
        } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.DPRListRealm.class)) {
            com_selvitia_toolyt_realmDB_tables_DPRListRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.DPRListRealm) obj, cache);
        } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.ExpensePaymentModesRealm.class)) {
            com_selvitia_toolyt_realmDB_tables_ExpensePaymentModesRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.ExpensePaymentModesRealm) obj, cache);
        } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.ExpenseSettingsRealm.class)) {
            com_selvitia_toolyt_realmDB_tables_ExpenseSettingsRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.ExpenseSettingsRealm) obj, cache);
        } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.ExpensesListRealm.class)) {
            com_selvitia_toolyt_realmDB_tables_ExpensesListRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.ExpensesListRealm) obj, cache);
        } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.ExpensesPurposeRealm.class)) {
            com_selvitia_toolyt_realmDB_tables_ExpensesPurposeRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.ExpensesPurposeRealm) obj, cache);
        } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.FireBase.class)) {
            // FireBase has no Realm suffix, so its proxy ends in a single Realm:
            // com_selvitia_toolyt_realmDB_tables_FireBaseRealmProxy. Its capital B differs from
            // the Firebase in FirebaseLocationRealm on the next branch; the two are separate
            // classes, and neither matches the other's test.
            com_selvitia_toolyt_realmDB_tables_FireBaseRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.FireBase) obj, cache);
        } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.FirebaseLocationRealm.class)) {
            com_selvitia_toolyt_realmDB_tables_FirebaseLocationRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.FirebaseLocationRealm) obj, cache);
        } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.IndustryRealm.class)) {
            com_selvitia_toolyt_realmDB_tables_IndustryRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.IndustryRealm) obj, cache);
        } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.IndustryTypeRealm.class)) {
            // IndustryTypeRealm is tested separately from IndustryRealm above. Equality of Class
            // objects involves no name-prefix matching, so each of the two goes only to its own
            // proxy.
            com_selvitia_toolyt_realmDB_tables_IndustryTypeRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.IndustryTypeRealm) obj, cache);
        } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.JobDetailsRealm.class)) {
            com_selvitia_toolyt_realmDB_tables_JobDetailsRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.JobDetailsRealm) obj, cache);
        } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.JobListRealm.class)) {
            com_selvitia_toolyt_realmDB_tables_JobListRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.JobListRealm) obj, cache);
        } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.JobStatusRealm.class)) {
            com_selvitia_toolyt_realmDB_tables_JobStatusRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.JobStatusRealm) obj, cache);
        } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.JobTypesRealm.class)) {
            com_selvitia_toolyt_realmDB_tables_JobTypesRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.JobTypesRealm) obj, cache);
        } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.LeadProductsRealm.class)) {
            com_selvitia_toolyt_realmDB_tables_LeadProductsRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.LeadProductsRealm) obj, cache);
        } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.LeadProfileRealm.class)) {
            com_selvitia_toolyt_realmDB_tables_LeadProfileRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.LeadProfileRealm) obj, cache);
        } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.LeadStatusForm.class)) {
            // LeadStatusForm lacks the Realm suffix, so its proxy name is the model name plus
            // RealmProxy with no doubling. LeadStatusRealm on the next branch is a distinct model
            // with its own proxy.
            com_selvitia_toolyt_realmDB_tables_LeadStatusFormRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.LeadStatusForm) obj, cache);
        } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.LeadStatusRealm.class)) {
            com_selvitia_toolyt_realmDB_tables_LeadStatusRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.LeadStatusRealm) obj, cache);
        } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.LeaveAddRealm.class)) {
            com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.LeaveAddRealm) obj, cache);
        } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.LeavePolicyRealm.class)) {
            com_selvitia_toolyt_realmDB_tables_LeavePolicyRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.LeavePolicyRealm) obj, cache);
        } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.LeaveRequestsRealm.class)) {
            com_selvitia_toolyt_realmDB_tables_LeaveRequestsRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.LeaveRequestsRealm) obj, cache);
        } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.ListCountsRealm.class)) {
            com_selvitia_toolyt_realmDB_tables_ListCountsRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.ListCountsRealm) obj, cache);
        } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.LocationTable.class)) {
            // LocationTable also has no Realm suffix and maps to
            // com_selvitia_toolyt_realmDB_tables_LocationTableRealmProxy; NearByPlaces a few
            // branches down likewise maps to
            // com_selvitia_toolyt_realmDB_tables_NearByPlacesRealmProxy.
            com_selvitia_toolyt_realmDB_tables_LocationTableRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.LocationTable) obj, cache);
        } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.LoginDetailsRealm.class)) {
            com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.LoginDetailsRealm) obj, cache);
        } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.MyUsersRealm.class)) {
            com_selvitia_toolyt_realmDB_tables_MyUsersRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.MyUsersRealm) obj, cache);
        } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.NearByPlaces.class)) {
            com_selvitia_toolyt_realmDB_tables_NearByPlacesRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.NearByPlaces) obj, cache);
        } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.OpportunityDetailsRealm.class)) {
            com_selvitia_toolyt_realmDB_tables_OpportunityDetailsRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.OpportunityDetailsRealm) obj, cache);
        } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.OpportunityDocumentsRealm.class)) {
            com_selvitia_toolyt_realmDB_tables_OpportunityDocumentsRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.OpportunityDocumentsRealm) obj, cache);
        } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.OpportunityFeedsRealm.class)) {
            com_selvitia_toolyt_realmDB_tables_OpportunityFeedsRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.OpportunityFeedsRealm) obj, cache);
        } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.OpportunityFormsRealm.class)) {
            com_selvitia_toolyt_realmDB_tables_OpportunityFormsRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.OpportunityFormsRealm) obj, cache);
        } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.OpportunityListRealm.class)) {
            com_selvitia_toolyt_realmDB_tables_OpportunityListRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.OpportunityListRealm) obj, cache);
        } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.OpportunityNotesRealm.class)) {
            com_selvitia_toolyt_realmDB_tables_OpportunityNotesRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.OpportunityNotesRealm) obj, cache);
        } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.OpportunityProductsRealm.class)) {
            com_selvitia_toolyt_realmDB_tables_OpportunityProductsRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.OpportunityProductsRealm) obj, cache);
        } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.OpportunityStagesRealm.class)) {
            com_selvitia_toolyt_realmDB_tables_OpportunityStagesRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.OpportunityStagesRealm) obj, cache);
        } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.OrderListRealm.class)) {
            com_selvitia_toolyt_realmDB_tables_OrderListRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.OrderListRealm) obj, cache);
        } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.OrderPaymentMethodsRealm.class)) {
            com_selvitia_toolyt_realmDB_tables_OrderPaymentMethodsRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.OrderPaymentMethodsRealm) obj, cache);
        } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.OrderPayModesRealm.class)) {
            // OrderPayModesRealm and OrderPaymentMethodsRealm just above are separate models with
            // separate proxies. When editing any branch, the checked class and the cast type must
            // name the same model; if they differ, the cast throws ClassCastException whenever
            // that branch is taken.
            com_selvitia_toolyt_realmDB_tables_OrderPayModesRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.OrderPayModesRealm) obj, cache);
        } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.OrderProductsListRealm.class)) {
            com_selvitia_toolyt_realmDB_tables_OrderProductsListRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.OrderProductsListRealm) obj, cache);
        } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.PaymentStatusRealm.class)) {
            com_selvitia_toolyt_realmDB_tables_PaymentStatusRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.PaymentStatusRealm) obj, cache);
        } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.PrivilegeRealm.class)) {
            com_selvitia_toolyt_realmDB_tables_PrivilegeRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.PrivilegeRealm) obj, cache);
        } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.ProductCategoriesRealm.class)) {
            com_selvitia_toolyt_realmDB_tables_ProductCategoriesRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.ProductCategoriesRealm) obj, cache);
        } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.ProductListRealm.class)) {
            com_selvitia_toolyt_realmDB_tables_ProductListRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.ProductListRealm) obj, cache);
        } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.ProductsRealm.class)) {
            com_selvitia_toolyt_realmDB_tables_ProductsRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.ProductsRealm) obj, cache);
        } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.StateRealm.class)) {
            com_selvitia_toolyt_realmDB_tables_StateRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.StateRealm) obj, cache);
        } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.StoresRealm.class)) {
            com_selvitia_toolyt_realmDB_tables_StoresRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.StoresRealm) obj, cache);
        } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.TasksListRealm.class)) {
            com_selvitia_toolyt_realmDB_tables_TasksListRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.TasksListRealm) obj, cache);
        } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.UserDetailsRealm.class)) {
            com_selvitia_toolyt_realmDB_tables_UserDetailsRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.UserDetailsRealm) obj, cache);
        } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.VisitListRealm.class)) {
            com_selvitia_toolyt_realmDB_tables_VisitListRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.VisitListRealm) obj, cache);
        } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.VisitModesRealm.class)) {
            com_selvitia_toolyt_realmDB_tables_VisitModesRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.VisitModesRealm) obj, cache);
        } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.VisitReasonRealm.class)) {
            com_selvitia_toolyt_realmDB_tables_VisitReasonRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.VisitReasonRealm) obj, cache);
        } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.VisitSubReasonRealm.class)) {
            // This is the last of the 67 branches: a VisitSubReasonRealm object matches only after
            // 66 failed comparisons, so lookup cost grows with the class's position in this chain.
            com_selvitia_toolyt_realmDB_tables_VisitSubReasonRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.VisitSubReasonRealm) obj, cache);
        } else {
            // This is reached for any RealmModel class not listed above, including the exact-match
            // fall-through cases. getMissingProxyClassException returns the exception, and throw
            // raises it here, so no proxy insertOrUpdate runs for that object.
            throw getMissingProxyClassException(clazz);
        }
    }

}
