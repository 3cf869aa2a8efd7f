/*
 * Writes a collection of model objects into a Realm by handing them to the generated proxy class
 * for their model type. The first element's class is found, with a managed proxy unwrapped to its
 * superclass, and matched by exact equality against 67 model classes. That element goes to the
 * matching proxy's single-object insertOrUpdate. If more elements remain, the same iterator is
 * then passed to that proxy's iterator overload. One HashMap is shared by both calls, an empty
 * collection causes no call at all, and a first element of an unlisted class makes the method
 * throw before any proxy method runs.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Dispatch here is by exact class equality, so every model class this mediator accepts needs its
 * own branch in both equality chains of insertOrUpdate, each naming that class and its own proxy.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Preconditions: objects must be non-null, because objects.iterator() is called on it first.
     * Each element reached here must be non-null. Elements after the first are expected to share
     * the first one's model class. The realm is passed unchanged to every proxy call, and no
     * transaction is begun or committed in this method, so any state the proxies need the realm to
     * be in is the caller's to arrange. Example: for a list of three AreaRealm objects, the first
     * goes to the single-object overload, the iterator holding the other two goes to the iterator
     * overload, and the loop then ends.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator serves both stages. next() below takes only the first element, and this
        // same iterator, already past it, is what the batch stage hands on. So the first element
        // is never passed twice and the rest are passed exactly once, via the iterator.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // The map is keyed by model object, so if the same object occurs twice in the collection,
        // both occurrences meet the same key. The size is only an initial capacity: HashMap still
        // resizes past its 0.75 load factor. For example, 100 objects give a table of 128 slots
        // that grows after 96 entries. A size of zero is accepted.
        HashMap<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // Because of the break at the end, the body runs at most once. For an empty collection
        // hasNext is false at once, so no class lookup, no proxy call and no exception happen, and
        // the method simply returns.
        while (iterator.hasNext()) {
            // A null element ends the method here with a NullPointerException a few lines down.
            // instanceof is false for null, so the else branch calls getClass() on it.
            RealmModel item = iterator.next();
            // Assigned on both branches of the following if before any use, so every comparison in
            // the chain below has a class to test.
            Class clazz;
            // Managed objects are proxies; the model class is their superclass.
            if (item instanceof RealmObjectProxy) {
                // Only one level is unwrapped. For a managed AreaRealm, getClass() yields its
                // proxy class, and the superclass of that is AreaRealm.class, which then matches
                // the same branch an unmanaged AreaRealm would.
                clazz = item.getClass().getSuperclass();
            } else {
                // The runtime class is used unchanged for an unmanaged object. A plain subclass of
                // a listed model therefore keeps its own class here, fails every equality test and
                // ends at the exception.
                clazz = item.getClass();
            }
            // equals on Class objects means exact type, so at most one branch can match. Branch
            // order only changes how many comparisons run: an item of the last listed class,
            // VisitSubReasonRealm, needs all 67 comparisons before it matches. A matched branch
            // makes exactly one proxy call and nothing else.
            if (clazz.equals(com.selvitia.toolyt.models.CustomFieldsModel.class)) {
                // The cast cannot fail, because clazz is either item's own class or the direct
                // superclass of its proxy class, so item is an instance of this model class. The
                // cache passed here is the same map the batch stage below receives.
                com_selvitia_toolyt_models_CustomFieldsModelRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.models.CustomFieldsModel) item, cache);
            } else if (clazz.equals(com.selvitia.toolyt.models.SideMenuMoreOptionRealm.class)) {
                // Each proxy class name is the model's fully qualified name with dots turned into
                // underscores and RealmProxy appended. A name that already ends in Realm therefore
                // shows Realm twice, as in SideMenuMoreOptionRealmRealmProxy, and AreaRealm in the
                // tables package becomes ..._realmDB_tables_AreaRealmRealmProxy.
                com_selvitia_toolyt_models_SideMenuMoreOptionRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.models.SideMenuMoreOptionRealm) item, cache);
            } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.AddOrScheduleVisitRealm.class)) {
                com_selvitia_toolyt_realmDB_tables_AddOrScheduleVisitRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.AddOrScheduleVisitRealm) item, cache);
            } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.AreaRealm.class)) {
                // Trace for an unmanaged AreaRealm: instanceof is false, so clazz is
                // AreaRealm.class. It fails the tests for CustomFieldsModel,
                // SideMenuMoreOptionRealm and AddOrScheduleVisitRealm, then matches at the fourth
                // comparison and is cast and passed here.
                com_selvitia_toolyt_realmDB_tables_AreaRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.AreaRealm) item, cache);
            } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.AttendanceListRealm.class)) {
                com_selvitia_toolyt_realmDB_tables_AttendanceListRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.AttendanceListRealm) item, cache);
            } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.BroadcastRealm.class)) {
                com_selvitia_toolyt_realmDB_tables_BroadcastRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.BroadcastRealm) item, cache);
            } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.CategoryRealm.class)) {
                com_selvitia_toolyt_realmDB_tables_CategoryRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.CategoryRealm) item, cache);
            } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.CompanyFormsRealm.class)) {
                com_selvitia_toolyt_realmDB_tables_CompanyFormsRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.CompanyFormsRealm) item, cache);
            } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.ContactsRealm.class)) {
                com_selvitia_toolyt_realmDB_tables_ContactsRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.ContactsRealm) item, cache);
            } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.CountryRealm.class)) {
                com_selvitia_toolyt_realmDB_tables_CountryRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.CountryRealm) item, cache);
            } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.CustomerProfileRealm.class)) {
                com_selvitia_toolyt_realmDB_tables_CustomerProfileRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.CustomerProfileRealm) item, cache);
            } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.CustomersListRealm.class)) {
                com_selvitia_toolyt_realmDB_tables_CustomersListRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.CustomersListRealm) item, cache);
            } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.CustomFormsRealm.class)) {
                com_selvitia_toolyt_realmDB_tables_CustomFormsRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.CustomFormsRealm) item, cache);
            } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.CustomFormValuesRealm.class)) {
                com_selvitia_toolyt_realmDB_tables_CustomFormValuesRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.CustomFormValuesRealm) item, cache);
            } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.DeliveryStatusRealm.class)) {
                com_selvitia_toolyt_realmDB_tables_DeliveryStatusRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.DeliveryStatusRealm) item, cache);
            } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.DistrictRealm.class)) {
                // Similar names are separate types here. DistrictRealm and DPRCreateRealm each
                // have their own branch and proxy, and neither can match the other's branch, since
                // only identical Class objects compare equal.
                com_selvitia_toolyt_realmDB_tables_DistrictRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.DistrictRealm) item, cache);
            } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.DPRCreateRealm.class)) {
                com_selvitia_toolyt_realmDB_tables_DPRCreateRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.DPRCreateRealm) item, cache);
            } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.DPRListRealm.class)) {
                com_selvitia_toolyt_realmDB_tables_DPRListRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.DPRListRealm) item, cache);
            } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.ExpensePaymentModesRealm.class)) {
                com_selvitia_toolyt_realmDB_tables_ExpensePaymentModesRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.ExpensePaymentModesRealm) item, cache);
            } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.ExpenseSettingsRealm.class)) {
                com_selvitia_toolyt_realmDB_tables_ExpenseSettingsRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.ExpenseSettingsRealm) item, cache);
            } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.ExpensesListRealm.class)) {
                com_selvitia_toolyt_realmDB_tables_ExpensesListRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.ExpensesListRealm) item, cache);
            } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.ExpensesPurposeRealm.class)) {
                com_selvitia_toolyt_realmDB_tables_ExpensesPurposeRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.ExpensesPurposeRealm) item, cache);
            } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.FireBase.class)) {
                com_selvitia_toolyt_realmDB_tables_FireBaseRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.FireBase) item, cache);
            } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.FirebaseLocationRealm.class)) {
                com_selvitia_toolyt_realmDB_tables_FirebaseLocationRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.FirebaseLocationRealm) item, cache);
            } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.IndustryRealm.class)) {
                com_selvitia_toolyt_realmDB_tables_IndustryRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.IndustryRealm) item, cache);
            } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.IndustryTypeRealm.class)) {
                com_selvitia_toolyt_realmDB_tables_IndustryTypeRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.IndustryTypeRealm) item, cache);
            } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.JobDetailsRealm.class)) {
                com_selvitia_toolyt_realmDB_tables_JobDetailsRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.JobDetailsRealm) item, cache);
            } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.JobListRealm.class)) {
                com_selvitia_toolyt_realmDB_tables_JobListRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.JobListRealm) item, cache);
            } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.JobStatusRealm.class)) {
                com_selvitia_toolyt_realmDB_tables_JobStatusRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.JobStatusRealm) item, cache);
            } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.JobTypesRealm.class)) {
                com_selvitia_toolyt_realmDB_tables_JobTypesRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.JobTypesRealm) item, cache);
            } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.LeadProductsRealm.class)) {
                com_selvitia_toolyt_realmDB_tables_LeadProductsRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.LeadProductsRealm) item, cache);
            } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.LeadProfileRealm.class)) {
                com_selvitia_toolyt_realmDB_tables_LeadProfileRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.LeadProfileRealm) item, cache);
            } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.LeadStatusForm.class)) {
                // A class whose name does not end in Realm gets it only once in its proxy name.
                // LeadStatusForm maps to ..._LeadStatusFormRealmProxy, while LeadStatusRealm on
                // the next branch maps to ..._LeadStatusRealmRealmProxy. Keep these two pairings
                // apart when editing.
                com_selvitia_toolyt_realmDB_tables_LeadStatusFormRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.LeadStatusForm) item, cache);
            } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.LeadStatusRealm.class)) {
                com_selvitia_toolyt_realmDB_tables_LeadStatusRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.LeadStatusRealm) item, cache);
            } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.LeaveAddRealm.class)) {
                com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.LeaveAddRealm) item, cache);
            } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.LeavePolicyRealm.class)) {
                com_selvitia_toolyt_realmDB_tables_LeavePolicyRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.LeavePolicyRealm) item, cache);
            } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.LeaveRequestsRealm.class)) {
                com_selvitia_toolyt_realmDB_tables_LeaveRequestsRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.LeaveRequestsRealm) item, cache);
            } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.ListCountsRealm.class)) {
                com_selvitia_toolyt_realmDB_tables_ListCountsRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.ListCountsRealm) item, cache);
            } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.LocationTable.class)) {
                com_selvitia_toolyt_realmDB_tables_LocationTableRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.LocationTable) item, cache);
            } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.LoginDetailsRealm.class)) {
                com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.LoginDetailsRealm) item, cache);
            } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.MyUsersRealm.class)) {
                com_selvitia_toolyt_realmDB_tables_MyUsersRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.MyUsersRealm) item, cache);
            } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.NearByPlaces.class)) {
                com_selvitia_toolyt_realmDB_tables_NearByPlacesRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.NearByPlaces) item, cache);
            } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.OpportunityDetailsRealm.class)) {
                com_selvitia_toolyt_realmDB_tables_OpportunityDetailsRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.OpportunityDetailsRealm) item, cache);
            } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.OpportunityDocumentsRealm.class)) {
                com_selvitia_toolyt_realmDB_tables_OpportunityDocumentsRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.OpportunityDocumentsRealm) item, cache);
            } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.OpportunityFeedsRealm.class)) {
                com_selvitia_toolyt_realmDB_tables_OpportunityFeedsRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.OpportunityFeedsRealm) item, cache);
            } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.OpportunityFormsRealm.class)) {
                com_selvitia_toolyt_realmDB_tables_OpportunityFormsRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.OpportunityFormsRealm) item, cache);
            } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.OpportunityListRealm.class)) {
                // No try/catch surrounds these calls. An exception from a proxy propagates out of
                // this method unchanged, and later elements are not dispatched. Whatever a proxy
                // did before throwing is not undone here.
                com_selvitia_toolyt_realmDB_tables_OpportunityListRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.OpportunityListRealm) item, cache);
            } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.OpportunityNotesRealm.class)) {
                com_selvitia_toolyt_realmDB_tables_OpportunityNotesRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.OpportunityNotesRealm) item, cache);
            } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.OpportunityProductsRealm.class)) {
                com_selvitia_toolyt_realmDB_tables_OpportunityProductsRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.OpportunityProductsRealm) item, cache);
            } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.OpportunityStagesRealm.class)) {
                com_selvitia_toolyt_realmDB_tables_OpportunityStagesRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.OpportunityStagesRealm) item, cache);
            } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.OrderListRealm.class)) {
                com_selvitia_toolyt_realmDB_tables_OrderListRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.OrderListRealm) item, cache);
            } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.OrderPaymentMethodsRealm.class)) {
                com_selvitia_toolyt_realmDB_tables_OrderPaymentMethodsRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.OrderPaymentMethodsRealm) item, cache);
            } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.OrderPayModesRealm.class)) {
                com_selvitia_toolyt_realmDB_tables_OrderPayModesRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.OrderPayModesRealm) item, cache);
            } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.OrderProductsListRealm.class)) {
                com_selvitia_toolyt_realmDB_tables_OrderProductsListRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.OrderProductsListRealm) item, cache);
            } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.PaymentStatusRealm.class)) {
                com_selvitia_toolyt_realmDB_tables_PaymentStatusRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.PaymentStatusRealm) item, cache);
            } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.PrivilegeRealm.class)) {
                com_selvitia_toolyt_realmDB_tables_PrivilegeRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.PrivilegeRealm) item, cache);
            } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.ProductCategoriesRealm.class)) {
                com_selvitia_toolyt_realmDB_tables_ProductCategoriesRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.ProductCategoriesRealm) item, cache);
            } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.ProductListRealm.class)) {
                com_selvitia_toolyt_realmDB_tables_ProductListRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.ProductListRealm) item, cache);
            } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.ProductsRealm.class)) {
                com_selvitia_toolyt_realmDB_tables_ProductsRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.ProductsRealm) item, cache);
            } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.StateRealm.class)) {
                com_selvitia_toolyt_realmDB_tables_StateRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.StateRealm) item, cache);
            } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.StoresRealm.class)) {
                com_selvitia_toolyt_realmDB_tables_StoresRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.StoresRealm) item, cache);
            } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.TasksListRealm.class)) {
                com_selvitia_toolyt_realmDB_tables_TasksListRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.TasksListRealm) item, cache);
            } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.UserDetailsRealm.class)) {
                com_selvitia_toolyt_realmDB_tables_UserDetailsRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.UserDetailsRealm) item, cache);
            } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.VisitListRealm.class)) {
                com_selvitia_toolyt_realmDB_tables_VisitListRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.VisitListRealm) item, cache);
            } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.VisitModesRealm.class)) {
                com_selvitia_toolyt_realmDB_tables_VisitModesRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.VisitModesRealm) item, cache);
            } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.VisitReasonRealm.class)) {
                com_selvitia_toolyt_realmDB_tables_VisitReasonRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.VisitReasonRealm) item, cache);
            } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.VisitSubReasonRealm.class)) {
                // When adding a model class, add a branch in this chain and a matching branch in
                // the batch chain, with the same class and the same proxy. If only this chain has
                // it, a one-element collection of that class succeeds, but a two-element one
                // reaches the second chain's throw after the first element has already gone to its
                // proxy.
                com_selvitia_toolyt_realmDB_tables_VisitSubReasonRealmRealmProxy.insertOrUpdate(realm, (com.selvitia.toolyt.realmDB.tables.VisitSubReasonRealm) item, cache);
            } else {
                // This is reached only for the first element. No proxy method has run yet and the
                // cache is still empty, so nothing has been handed on. Throwing here also means
                // the batch stage is never entered for an unlisted class.
                throw getMissingProxyClassException(clazz);
            }
            // The remaining objects are handed over in one batch, assumed to share the first one's class.
            if (iterator.hasNext()) {
                // clazz still comes from the first element, not from the next one. With three
                // AreaRealm objects, the first has already gone to the single-object overload, and
                // this branch passes an iterator positioned on the other two. With one element
                // hasNext is false and this chain is skipped.
                if (clazz.equals(com.selvitia.toolyt.models.CustomFieldsModel.class)) {
                    // The iterator overload receives the iterator itself, so it reads from where
                    // next() left off. It gets the same realm and the same map that the
                    // single-object call above was given.
                    com_selvitia_toolyt_models_CustomFieldsModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selvitia.toolyt.models.SideMenuMoreOptionRealm.class)) {
                    com_selvitia_toolyt_models_SideMenuMoreOptionRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.AddOrScheduleVisitRealm.class)) {
                    com_selvitia_toolyt_realmDB_tables_AddOrScheduleVisitRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.AreaRealm.class)) {
                    com_selvitia_toolyt_realmDB_tables_AreaRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.AttendanceListRealm.class)) {
                    com_selvitia_toolyt_realmDB_tables_AttendanceListRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.BroadcastRealm.class)) {
                    com_selvitia_toolyt_realmDB_tables_BroadcastRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.CategoryRealm.class)) {
                    com_selvitia_toolyt_realmDB_tables_CategoryRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.CompanyFormsRealm.class)) {
                    com_selvitia_toolyt_realmDB_tables_CompanyFormsRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.ContactsRealm.class)) {
                    com_selvitia_toolyt_realmDB_tables_ContactsRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.CountryRealm.class)) {
                    com_selvitia_toolyt_realmDB_tables_CountryRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.CustomerProfileRealm.class)) {
                    com_selvitia_toolyt_realmDB_tables_CustomerProfileRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.CustomersListRealm.class)) {
                    com_selvitia_toolyt_realmDB_tables_CustomersListRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.CustomFormsRealm.class)) {
                    com_selvitia_toolyt_realmDB_tables_CustomFormsRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.CustomFormValuesRealm.class)) {
                    com_selvitia_toolyt_realmDB_tables_CustomFormValuesRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.DeliveryStatusRealm.class)) {
                    com_selvitia_toolyt_realmDB_tables_DeliveryStatusRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.DistrictRealm.class)) {
                    com_selvitia_toolyt_realmDB_tables_DistrictRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.DPRCreateRealm.class)) {
                    com_selvitia_toolyt_realmDB_tables_DPRCreateRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.DPRListRealm.class)) {
                    com_selvitia_toolyt_realmDB_tables_DPRListRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.ExpensePaymentModesRealm.class)) {
                    com_selvitia_toolyt_realmDB_tables_ExpensePaymentModesRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.ExpenseSettingsRealm.class)) {
                    com_selvitia_toolyt_realmDB_tables_ExpenseSettingsRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.ExpensesListRealm.class)) {
                    com_selvitia_toolyt_realmDB_tables_ExpensesListRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.ExpensesPurposeRealm.class)) {
                    com_selvitia_toolyt_realmDB_tables_ExpensesPurposeRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.FireBase.class)) {
                    com_selvitia_toolyt_realmDB_tables_FireBaseRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.FirebaseLocationRealm.class)) {
                    com_selvitia_toolyt_realmDB_tables_FirebaseLocationRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.IndustryRealm.class)) {
                    com_selvitia_toolyt_realmDB_tables_IndustryRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.IndustryTypeRealm.class)) {
                    com_selvitia_toolyt_realmDB_tables_IndustryTypeRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.JobDetailsRealm.class)) {
                    com_selvitia_toolyt_realmDB_tables_JobDetailsRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.JobListRealm.class)) {
                    com_selvitia_toolyt_realmDB_tables_JobListRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.JobStatusRealm.class)) {
                    com_selvitia_toolyt_realmDB_tables_JobStatusRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.JobTypesRealm.class)) {
                    com_selvitia_toolyt_realmDB_tables_JobTypesRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.LeadProductsRealm.class)) {
                    com_selvitia_toolyt_realmDB_tables_LeadProductsRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.LeadProfileRealm.class)) {
                    com_selvitia_toolyt_realmDB_tables_LeadProfileRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.LeadStatusForm.class)) {
                    com_selvitia_toolyt_realmDB_tables_LeadStatusFormRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.LeadStatusRealm.class)) {
                    com_selvitia_toolyt_realmDB_tables_LeadStatusRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.LeaveAddRealm.class)) {
                    com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.LeavePolicyRealm.class)) {
                    com_selvitia_toolyt_realmDB_tables_LeavePolicyRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.LeaveRequestsRealm.class)) {
                    com_selvitia_toolyt_realmDB_tables_LeaveRequestsRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.ListCountsRealm.class)) {
                    com_selvitia_toolyt_realmDB_tables_ListCountsRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.LocationTable.class)) {
                    // Each branch of this chain must name the same proxy that the first chain
                    // pairs with the same class. Otherwise the rest of a collection would go to a
                    // different proxy than its first element did.
                    com_selvitia_toolyt_realmDB_tables_LocationTableRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.LoginDetailsRealm.class)) {
                    com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.MyUsersRealm.class)) {
                    com_selvitia_toolyt_realmDB_tables_MyUsersRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.NearByPlaces.class)) {
                    com_selvitia_toolyt_realmDB_tables_NearByPlacesRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.OpportunityDetailsRealm.class)) {
                    com_selvitia_toolyt_realmDB_tables_OpportunityDetailsRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.OpportunityDocumentsRealm.class)) {
                    com_selvitia_toolyt_realmDB_tables_OpportunityDocumentsRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.OpportunityFeedsRealm.class)) {
                    com_selvitia_toolyt_realmDB_tables_OpportunityFeedsRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.OpportunityFormsRealm.class)) {
                    com_selvitia_toolyt_realmDB_tables_OpportunityFormsRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.OpportunityListRealm.class)) {
                    com_selvitia_toolyt_realmDB_tables_OpportunityListRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.OpportunityNotesRealm.class)) {
                    com_selvitia_toolyt_realmDB_tables_OpportunityNotesRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.OpportunityProductsRealm.class)) {
                    com_selvitia_toolyt_realmDB_tables_OpportunityProductsRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.OpportunityStagesRealm.class)) {
                    com_selvitia_toolyt_realmDB_tables_OpportunityStagesRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.OrderListRealm.class)) {
                    com_selvitia_toolyt_realmDB_tables_OrderListRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.OrderPaymentMethodsRealm.class)) {
                    com_selvitia_toolyt_realmDB_tables_OrderPaymentMethodsRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.OrderPayModesRealm.class)) {
                    com_selvitia_toolyt_realmDB_tables_OrderPayModesRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.OrderProductsListRealm.class)) {
                    com_selvitia_toolyt_realmDB_tables_OrderProductsListRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.PaymentStatusRealm.class)) {
                    com_selvitia_toolyt_realmDB_tables_PaymentStatusRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.PrivilegeRealm.class)) {
                    com_selvitia_toolyt_realmDB_tables_PrivilegeRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.ProductCategoriesRealm.class)) {
                    com_selvitia_toolyt_realmDB_tables_ProductCategoriesRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.ProductListRealm.class)) {
                    com_selvitia_toolyt_realmDB_tables_ProductListRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.ProductsRealm.class)) {
                    com_selvitia_toolyt_realmDB_tables_ProductsRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.StateRealm.class)) {
                    com_selvitia_toolyt_realmDB_tables_StateRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.StoresRealm.class)) {
                    com_selvitia_toolyt_realmDB_tables_StoresRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.TasksListRealm.class)) {
                    com_selvitia_toolyt_realmDB_tables_TasksListRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.UserDetailsRealm.class)) {
                    com_selvitia_toolyt_realmDB_tables_UserDetailsRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.VisitListRealm.class)) {
                    com_selvitia_toolyt_realmDB_tables_VisitListRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.VisitModesRealm.class)) {
                    com_selvitia_toolyt_realmDB_tables_VisitModesRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.VisitReasonRealm.class)) {
                    com_selvitia_toolyt_realmDB_tables_VisitReasonRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selvitia.toolyt.realmDB.tables.VisitSubReasonRealm.class)) {
                    // Both chains list the classes in the same order. Keeping them in step makes a
                    // branch present in one chain but not the other easy to spot.
                    com_selvitia_toolyt_realmDB_tables_VisitSubReasonRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    // This throw applies only when clazz matched a branch in the first chain but
                    // has no branch here, since an unlisted class already stopped at the first
                    // chain's throw. By that point the first element has been passed to its proxy.
                    throw getMissingProxyClassException(clazz);
                }
            }
            // Ends the loop after the first pass whether or not the batch stage ran, so the while
            // acts only as a single guard against an empty collection. Every element after the
            // first is left to the iterator overload called above.
            break;
        }
    }
}
