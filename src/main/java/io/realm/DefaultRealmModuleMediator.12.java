/*
 * Turns a managed Realm object into an unmanaged copy by finding its model class and calling that
 * class's static proxy method, which receives a caller-given maximum depth and a caller-owned
 * cache map. createDetachedCopy takes the superclass of the object's runtime class as the model
 * class. It compares that class in turn against each of the 67 listed models, and the first exact
 * match delegates with a starting depth of 0. A class that matches none ends in the mediator's
 * missing-proxy exception. transformerApplied has no part in the copy path and always returns the
 * same constant.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Map;

// Dispatches detached-copy creation to the generated proxy for each model class.
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Returns a fixed true with no checks or state, so every caller asking this mediator gets the
     * same answer no matter which models are registered or what objects exist.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }

    /**
     * Gives back a copy of realmObject made by the proxy for its model class, passing maxDepth and
     * cache through unchanged. The cache map object is handed to the proxy by reference, not
     * copied, so a caller sees whatever the proxy leaves in it. A null realmObject throws
     * NullPointerException at the getClass call, before any branch runs. The warning suppression
     * covers the casts stacked in each return, which the compiler may flag as redundant.
     */
    @Override
    @SuppressWarnings("cast")
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // The runtime class is expected to be a generated subclass of one model, so its direct
        // superclass is the model class itself. For example, an object whose class extends
        // AreaRealm gives clazz equal to AreaRealm.class and matches the AreaRealm branch. A plain
        // model instance that extends RealmObject directly gives RealmObject here, so no branch
        // matches. The raw Class type makes clazz.cast return Object, which is why each return
        // also needs the unchecked (E) cast.
        Class clazz = realmObject.getClass().getSuperclass();

        // Each branch compares with Class.equals, which is identity for loaded classes, so only
        // the exact model class matches and a subclass of a model never falls into its parent's
        // branch. Branches are checked top to bottom and the first match returns, so order changes
        // only how many comparisons run, not which proxy is chosen.
        if (clazz.equals(com.selvitia.toolyt.models.CustomFieldsModel.class)) {
            // The argument is cast down to the model type so the proxy's typed static method
            // accepts it. The 0 is the starting depth of the copy, and maxDepth is the limit given
            // by the caller. clazz.cast then checks that the returned copy really is an instance
            // of the model class, and throws ClassCastException if not, before the unchecked cast
            // to E.
            return (E) clazz.cast(com_selvitia_toolyt_models_CustomFieldsModelRealmProxy.createDetachedCopy((com.selvitia.toolyt.models.CustomFieldsModel) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.selvitia.toolyt.models.SideMenuMoreOptionRealm.class)) {
            // This model sits in the same package as the one above, unlike the tables package used
            // by the branches below. Its proxy is still named in the same pattern: the dotted
            // package path with underscores, then the simple class name, then RealmProxy.
            return (E) clazz.cast(com_selvitia_toolyt_models_SideMenuMoreOptionRealmRealmProxy.createDetachedCopy((com.selvitia.toolyt.models.SideMenuMoreOptionRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.AddOrScheduleVisitRealm.class)) {
            // This is the first of the models in the tables package. This branch and every one
            // after it keeps the same shape, so a model added to this module needs its own
            // matching branch here. Without one, its objects fall through to the exception at the
            // end.
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_AddOrScheduleVisitRealmRealmProxy.createDetachedCopy((com.selvitia.toolyt.realmDB.tables.AddOrScheduleVisitRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.AreaRealm.class)) {
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_AreaRealmRealmProxy.createDetachedCopy((com.selvitia.toolyt.realmDB.tables.AreaRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.AttendanceListRealm.class)) {
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_AttendanceListRealmRealmProxy.createDetachedCopy((com.selvitia.toolyt.realmDB.tables.AttendanceListRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.BroadcastRealm.class)) {
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_BroadcastRealmRealmProxy.createDetachedCopy((com.selvitia.toolyt.realmDB.tables.BroadcastRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.CategoryRealm.class)) {
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_CategoryRealmRealmProxy.createDetachedCopy((com.selvitia.toolyt.realmDB.tables.CategoryRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.CompanyFormsRealm.class)) {
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_CompanyFormsRealmRealmProxy.createDetachedCopy((com.selvitia.toolyt.realmDB.tables.CompanyFormsRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.ContactsRealm.class)) {
            // The cache argument is the same map object the caller passed in. Copies made across
            // several calls share one map only if the caller reuses it.
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_ContactsRealmRealmProxy.createDetachedCopy((com.selvitia.toolyt.realmDB.tables.ContactsRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.CountryRealm.class)) {
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_CountryRealmRealmProxy.createDetachedCopy((com.selvitia.toolyt.realmDB.tables.CountryRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.CustomerProfileRealm.class)) {
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_CustomerProfileRealmRealmProxy.createDetachedCopy((com.selvitia.toolyt.realmDB.tables.CustomerProfileRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.CustomersListRealm.class)) {
            // CustomerProfileRealm, CustomersListRealm and the two custom-form classes next to it
            // are separate models. Only exact equality decides between them, not name similarity.
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_CustomersListRealmRealmProxy.createDetachedCopy((com.selvitia.toolyt.realmDB.tables.CustomersListRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.CustomFormsRealm.class)) {
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_CustomFormsRealmRealmProxy.createDetachedCopy((com.selvitia.toolyt.realmDB.tables.CustomFormsRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.CustomFormValuesRealm.class)) {
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_CustomFormValuesRealmRealmProxy.createDetachedCopy((com.selvitia.toolyt.realmDB.tables.CustomFormValuesRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.DeliveryStatusRealm.class)) {
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_DeliveryStatusRealmRealmProxy.createDetachedCopy((com.selvitia.toolyt.realmDB.tables.DeliveryStatusRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.DistrictRealm.class)) {
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_DistrictRealmRealmProxy.createDetachedCopy((com.selvitia.toolyt.realmDB.tables.DistrictRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.DPRCreateRealm.class)) {
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_DPRCreateRealmRealmProxy.createDetachedCopy((com.selvitia.toolyt.realmDB.tables.DPRCreateRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.DPRListRealm.class)) {
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_DPRListRealmRealmProxy.createDetachedCopy((com.selvitia.toolyt.realmDB.tables.DPRListRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.ExpensePaymentModesRealm.class)) {
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_ExpensePaymentModesRealmRealmProxy.createDetachedCopy((com.selvitia.toolyt.realmDB.tables.ExpensePaymentModesRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.ExpenseSettingsRealm.class)) {
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_ExpenseSettingsRealmRealmProxy.createDetachedCopy((com.selvitia.toolyt.realmDB.tables.ExpenseSettingsRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.ExpensesListRealm.class)) {
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_ExpensesListRealmRealmProxy.createDetachedCopy((com.selvitia.toolyt.realmDB.tables.ExpensesListRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.ExpensesPurposeRealm.class)) {
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_ExpensesPurposeRealmRealmProxy.createDetachedCopy((com.selvitia.toolyt.realmDB.tables.ExpensesPurposeRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.FireBase.class)) {
            // FireBase has no Realm suffix in its class name, so its proxy name is the simple name
            // plus RealmProxy, as the pattern gives. It does not repeat Realm.
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_FireBaseRealmProxy.createDetachedCopy((com.selvitia.toolyt.realmDB.tables.FireBase) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.FirebaseLocationRealm.class)) {
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_FirebaseLocationRealmRealmProxy.createDetachedCopy((com.selvitia.toolyt.realmDB.tables.FirebaseLocationRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.IndustryRealm.class)) {
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_IndustryRealmRealmProxy.createDetachedCopy((com.selvitia.toolyt.realmDB.tables.IndustryRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.IndustryTypeRealm.class)) {
            // IndustryRealm and IndustryTypeRealm are distinct classes with distinct proxies. An
            // IndustryTypeRealm object skips the branch above because equals does not match
            // related or similarly named types.
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_IndustryTypeRealmRealmProxy.createDetachedCopy((com.selvitia.toolyt.realmDB.tables.IndustryTypeRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.JobDetailsRealm.class)) {
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_JobDetailsRealmRealmProxy.createDetachedCopy((com.selvitia.toolyt.realmDB.tables.JobDetailsRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.JobListRealm.class)) {
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_JobListRealmRealmProxy.createDetachedCopy((com.selvitia.toolyt.realmDB.tables.JobListRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.JobStatusRealm.class)) {
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_JobStatusRealmRealmProxy.createDetachedCopy((com.selvitia.toolyt.realmDB.tables.JobStatusRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.JobTypesRealm.class)) {
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_JobTypesRealmRealmProxy.createDetachedCopy((com.selvitia.toolyt.realmDB.tables.JobTypesRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.LeadProductsRealm.class)) {
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_LeadProductsRealmRealmProxy.createDetachedCopy((com.selvitia.toolyt.realmDB.tables.LeadProductsRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.LeadProfileRealm.class)) {
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_LeadProfileRealmRealmProxy.createDetachedCopy((com.selvitia.toolyt.realmDB.tables.LeadProfileRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.LeadStatusForm.class)) {
            // LeadStatusForm also lacks the Realm suffix. Its proxy name is built from the simple
            // name as it stands, and the branch works like the others.
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_LeadStatusFormRealmProxy.createDetachedCopy((com.selvitia.toolyt.realmDB.tables.LeadStatusForm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.LeadStatusRealm.class)) {
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_LeadStatusRealmRealmProxy.createDetachedCopy((com.selvitia.toolyt.realmDB.tables.LeadStatusRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.LeaveAddRealm.class)) {
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxy.createDetachedCopy((com.selvitia.toolyt.realmDB.tables.LeaveAddRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.LeavePolicyRealm.class)) {
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_LeavePolicyRealmRealmProxy.createDetachedCopy((com.selvitia.toolyt.realmDB.tables.LeavePolicyRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.LeaveRequestsRealm.class)) {
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_LeaveRequestsRealmRealmProxy.createDetachedCopy((com.selvitia.toolyt.realmDB.tables.LeaveRequestsRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.ListCountsRealm.class)) {
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_ListCountsRealmRealmProxy.createDetachedCopy((com.selvitia.toolyt.realmDB.tables.ListCountsRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.LocationTable.class)) {
            // LocationTable follows the same no-suffix naming. The proxy class name comes from the
            // exact simple name, so renaming the model means renaming the proxy reference here
            // too.
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_LocationTableRealmProxy.createDetachedCopy((com.selvitia.toolyt.realmDB.tables.LocationTable) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.LoginDetailsRealm.class)) {
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxy.createDetachedCopy((com.selvitia.toolyt.realmDB.tables.LoginDetailsRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.MyUsersRealm.class)) {
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_MyUsersRealmRealmProxy.createDetachedCopy((com.selvitia.toolyt.realmDB.tables.MyUsersRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.NearByPlaces.class)) {
            // NearByPlaces is another model without the Realm suffix. Its copy still starts at
            // depth 0 with the caller's maxDepth, like every branch.
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_NearByPlacesRealmProxy.createDetachedCopy((com.selvitia.toolyt.realmDB.tables.NearByPlaces) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.OpportunityDetailsRealm.class)) {
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_OpportunityDetailsRealmRealmProxy.createDetachedCopy((com.selvitia.toolyt.realmDB.tables.OpportunityDetailsRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.OpportunityDocumentsRealm.class)) {
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_OpportunityDocumentsRealmRealmProxy.createDetachedCopy((com.selvitia.toolyt.realmDB.tables.OpportunityDocumentsRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.OpportunityFeedsRealm.class)) {
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_OpportunityFeedsRealmRealmProxy.createDetachedCopy((com.selvitia.toolyt.realmDB.tables.OpportunityFeedsRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.OpportunityFormsRealm.class)) {
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_OpportunityFormsRealmRealmProxy.createDetachedCopy((com.selvitia.toolyt.realmDB.tables.OpportunityFormsRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.OpportunityListRealm.class)) {
            // Several Opportunity models follow one after another. Each has its own proxy, and an
            // object is copied only by the proxy of its exact model class, never by one for a
            // related Opportunity class.
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_OpportunityListRealmRealmProxy.createDetachedCopy((com.selvitia.toolyt.realmDB.tables.OpportunityListRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.OpportunityNotesRealm.class)) {
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_OpportunityNotesRealmRealmProxy.createDetachedCopy((com.selvitia.toolyt.realmDB.tables.OpportunityNotesRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.OpportunityProductsRealm.class)) {
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_OpportunityProductsRealmRealmProxy.createDetachedCopy((com.selvitia.toolyt.realmDB.tables.OpportunityProductsRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.OpportunityStagesRealm.class)) {
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_OpportunityStagesRealmRealmProxy.createDetachedCopy((com.selvitia.toolyt.realmDB.tables.OpportunityStagesRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.OrderListRealm.class)) {
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_OrderListRealmRealmProxy.createDetachedCopy((com.selvitia.toolyt.realmDB.tables.OrderListRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.OrderPaymentMethodsRealm.class)) {
            // OrderPaymentMethodsRealm and OrderPayModesRealm in the next branch are different
            // models with different proxies. Exact class equality keeps one from being copied
            // through the other's proxy.
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_OrderPaymentMethodsRealmRealmProxy.createDetachedCopy((com.selvitia.toolyt.realmDB.tables.OrderPaymentMethodsRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.OrderPayModesRealm.class)) {
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_OrderPayModesRealmRealmProxy.createDetachedCopy((com.selvitia.toolyt.realmDB.tables.OrderPayModesRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.OrderProductsListRealm.class)) {
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_OrderProductsListRealmRealmProxy.createDetachedCopy((com.selvitia.toolyt.realmDB.tables.OrderProductsListRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.PaymentStatusRealm.class)) {
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_PaymentStatusRealmRealmProxy.createDetachedCopy((com.selvitia.toolyt.realmDB.tables.PaymentStatusRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.PrivilegeRealm.class)) {
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_PrivilegeRealmRealmProxy.createDetachedCopy((com.selvitia.toolyt.realmDB.tables.PrivilegeRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.ProductCategoriesRealm.class)) {
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_ProductCategoriesRealmRealmProxy.createDetachedCopy((com.selvitia.toolyt.realmDB.tables.ProductCategoriesRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.ProductListRealm.class)) {
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_ProductListRealmRealmProxy.createDetachedCopy((com.selvitia.toolyt.realmDB.tables.ProductListRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.ProductsRealm.class)) {
            // ProductCategoriesRealm, ProductListRealm and ProductsRealm are three separate
            // models. An object of any of them reaches only its own branch.
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_ProductsRealmRealmProxy.createDetachedCopy((com.selvitia.toolyt.realmDB.tables.ProductsRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.StateRealm.class)) {
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_StateRealmRealmProxy.createDetachedCopy((com.selvitia.toolyt.realmDB.tables.StateRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.StoresRealm.class)) {
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_StoresRealmRealmProxy.createDetachedCopy((com.selvitia.toolyt.realmDB.tables.StoresRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.TasksListRealm.class)) {
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_TasksListRealmRealmProxy.createDetachedCopy((com.selvitia.toolyt.realmDB.tables.TasksListRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.UserDetailsRealm.class)) {
            // Which proxy is chosen depends only on the superclass found at the top of the method.
            // Because fields of realmObject are never read here, a model's content has no effect
            // on which proxy is chosen.
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_UserDetailsRealmRealmProxy.createDetachedCopy((com.selvitia.toolyt.realmDB.tables.UserDetailsRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.VisitListRealm.class)) {
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_VisitListRealmRealmProxy.createDetachedCopy((com.selvitia.toolyt.realmDB.tables.VisitListRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.VisitModesRealm.class)) {
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_VisitModesRealmRealmProxy.createDetachedCopy((com.selvitia.toolyt.realmDB.tables.VisitModesRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.VisitReasonRealm.class)) {
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_VisitReasonRealmRealmProxy.createDetachedCopy((com.selvitia.toolyt.realmDB.tables.VisitReasonRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.VisitSubReasonRealm.class)) {
            // This is the last registered model. A class that reaches past this branch has failed
            // all 67 comparisons, so every model in this module is checked before the method gives
            // up.
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_VisitSubReasonRealmRealmProxy.createDetachedCopy((com.selvitia.toolyt.realmDB.tables.VisitSubReasonRealm) realmObject, 0, maxDepth, cache));
        }
        // Reached when clazz equals none of the listed models. Examples are an unmanaged model
        // instance whose superclass is RealmObject, or a model left out of this module. The
        // exception is built by the inherited helper from clazz and thrown here, so the method
        // never returns null.
        throw getMissingProxyClassException(clazz);
    }

}
