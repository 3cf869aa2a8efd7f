/*
 * Bulk-inserts a collection of Realm model objects by sending the work to the generated proxy
 * class for their model type. The type is worked out once, from the first element; a proxy's
 * superclass stands in for the proxy itself. That first element goes through the proxy's
 * single-object insert, and the same iterator, now past it, then goes to the proxy's
 * iterator-based insert. One cache map is created per call and shared by both inserts. A class
 * with no matching branch raises the mediator's missing-proxy exception.
 */
package io.realm;

import com.selvitia.toolyt.models.CustomFieldsModel;
import com.selvitia.toolyt.models.SideMenuMoreOptionRealm;
import com.selvitia.toolyt.realmDB.tables.AddOrScheduleVisitRealm;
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
import com.selvitia.toolyt.realmDB.tables.DPRCreateRealm;
import com.selvitia.toolyt.realmDB.tables.DPRListRealm;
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
import com.selvitia.toolyt.realmDB.tables.JobDetailsRealm;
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

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Marks this mediator as a Realm module. As a RealmProxyMediator it is the point where generic
 * model operations are sent on to the static methods of each model's generated proxy class. Each
 * model class known here appears as an import, a branch in the first if-chain and a branch in the
 * second. The proxy classes it calls follow one naming pattern: the model's package with dots
 * turned into underscores, then the simple class name, then RealmProxy.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Overrides the mediator's collection insert. An empty collection writes nothing. Otherwise
     * the first element picks the proxy class, and every element is given to that proxy class,
     * either directly or through the shared iterator. The method returns nothing; any results the
     * proxies produce stay in the Realm and in the local cache, which is dropped when the method
     * returns.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // A single iterator is used for the whole method. Reading the first element here advances
        // it, which is how the later bulk call avoids seeing that element a second time.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // The raw Class stays null for an empty collection. It is set exactly once, from the first
        // element, and is never updated while the rest of the collection is read.
        java.lang.Class clazz = null;
        // The map is sized to the collection so it can hold one entry per object without early
        // rehashing. The same map instance goes to the single-object insert and to the iterator
        // insert, so any entries recorded while writing the first object can be seen when the
        // remaining objects are written. It maps each model object to a Long and is local to this
        // call.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // When the collection is empty this test fails, the cache is never used and the method
        // ends without touching the Realm. When the first element is null, the getClass call below
        // throws NullPointerException before anything is inserted.
        if (iterator.hasNext()) {
            // The first object decides the model class for the whole collection.
            RealmModel first = iterator.next();

            // A managed object arrives as an instance of its generated proxy class. Its runtime
            // class is then the proxy, which never equals a model class, so the matching below
            // needs this test to find the model class.
            if (first instanceof RealmObjectProxy) {
                // The proxy's direct superclass is used as the model class. For example, a managed
                // object whose runtime class is the AreaRealm proxy gives AreaRealm.class here and
                // is sent to the AreaRealm branches.
                clazz = first.getClass().getSuperclass();
            } else {
                // An unmanaged object is a plain model instance, so its own runtime class is the
                // model class. A subclass of a model class that is not listed would fail every
                // equals test and end at the exception below.
                clazz = first.getClass();
            }
            // Matching uses Class.equals, which is exact identity and not assignability. At most
            // one branch can match, so the order of the chain never changes which proxy is called,
            // only how many comparisons run first. The order here is by package, then by simple
            // name ignoring case.
            if (clazz.equals(CustomFieldsModel.class)) {
                // The cast cannot fail because the equals test just confirmed the runtime or
                // superclass type. The single-object insert gets the shared cache so its entries
                // stay available for the iterator call later.
                io.realm.com_selvitia_toolyt_models_CustomFieldsModelRealmProxy.insert(realm, (CustomFieldsModel) first, cache);
            } else if (clazz.equals(SideMenuMoreOptionRealm.class)) {
                // The proxy name has Realm twice, once from the model's own name and once from the
                // RealmProxy suffix. It has to match the generated class exactly for this line to
                // compile.
                io.realm.com_selvitia_toolyt_models_SideMenuMoreOptionRealmRealmProxy.insert(realm, (SideMenuMoreOptionRealm) first, cache);
            } else if (clazz.equals(AddOrScheduleVisitRealm.class)) {
                // The branches from here on cover the realmDB.tables package. In their proxy names
                // the package segment is com_selvitia_toolyt_realmDB_tables instead of
                // com_selvitia_toolyt_models.
                io.realm.com_selvitia_toolyt_realmDB_tables_AddOrScheduleVisitRealmRealmProxy.insert(realm, (AddOrScheduleVisitRealm) first, cache);
            } else if (clazz.equals(AreaRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_AreaRealmRealmProxy.insert(realm, (AreaRealm) first, cache);
            } else if (clazz.equals(AttendanceListRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_AttendanceListRealmRealmProxy.insert(realm, (AttendanceListRealm) first, cache);
            } else if (clazz.equals(BroadcastRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_BroadcastRealmRealmProxy.insert(realm, (BroadcastRealm) first, cache);
            } else if (clazz.equals(CategoryRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_CategoryRealmRealmProxy.insert(realm, (CategoryRealm) first, cache);
            } else if (clazz.equals(CompanyFormsRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_CompanyFormsRealmRealmProxy.insert(realm, (CompanyFormsRealm) first, cache);
            } else if (clazz.equals(ContactsRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_ContactsRealmRealmProxy.insert(realm, (ContactsRealm) first, cache);
            } else if (clazz.equals(CountryRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_CountryRealmRealmProxy.insert(realm, (CountryRealm) first, cache);
            } else if (clazz.equals(CustomerProfileRealm.class)) {
                // CustomerProfileRealm comes before CustomFormsRealm because the names are
                // compared ignoring case. Since matching is exact, that placement does not affect
                // dispatch.
                io.realm.com_selvitia_toolyt_realmDB_tables_CustomerProfileRealmRealmProxy.insert(realm, (CustomerProfileRealm) first, cache);
            } else if (clazz.equals(CustomersListRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_CustomersListRealmRealmProxy.insert(realm, (CustomersListRealm) first, cache);
            } else if (clazz.equals(CustomFormsRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_CustomFormsRealmRealmProxy.insert(realm, (CustomFormsRealm) first, cache);
            } else if (clazz.equals(CustomFormValuesRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_CustomFormValuesRealmRealmProxy.insert(realm, (CustomFormValuesRealm) first, cache);
            } else if (clazz.equals(DeliveryStatusRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_DeliveryStatusRealmRealmProxy.insert(realm, (DeliveryStatusRealm) first, cache);
            } else if (clazz.equals(DistrictRealm.class)) {
                // DistrictRealm and the following DPR classes are also ordered ignoring case.
                // Moving a branch anywhere in the chain would leave the result the same.
                io.realm.com_selvitia_toolyt_realmDB_tables_DistrictRealmRealmProxy.insert(realm, (DistrictRealm) first, cache);
            } else if (clazz.equals(DPRCreateRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_DPRCreateRealmRealmProxy.insert(realm, (DPRCreateRealm) first, cache);
            } else if (clazz.equals(DPRListRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_DPRListRealmRealmProxy.insert(realm, (DPRListRealm) first, cache);
            } else if (clazz.equals(ExpensePaymentModesRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_ExpensePaymentModesRealmRealmProxy.insert(realm, (ExpensePaymentModesRealm) first, cache);
            } else if (clazz.equals(ExpenseSettingsRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_ExpenseSettingsRealmRealmProxy.insert(realm, (ExpenseSettingsRealm) first, cache);
            } else if (clazz.equals(ExpensesListRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_ExpensesListRealmRealmProxy.insert(realm, (ExpensesListRealm) first, cache);
            } else if (clazz.equals(ExpensesPurposeRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_ExpensesPurposeRealmRealmProxy.insert(realm, (ExpensesPurposeRealm) first, cache);
            } else if (clazz.equals(FireBase.class)) {
                // FireBase has no Realm suffix in its name, so its proxy is FireBaseRealmProxy.
                // The next branch is a different class whose name differs in letter case, and the
                // exact class comparison keeps the two apart.
                io.realm.com_selvitia_toolyt_realmDB_tables_FireBaseRealmProxy.insert(realm, (FireBase) first, cache);
            } else if (clazz.equals(FirebaseLocationRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_FirebaseLocationRealmRealmProxy.insert(realm, (FirebaseLocationRealm) first, cache);
            } else if (clazz.equals(IndustryRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_IndustryRealmRealmProxy.insert(realm, (IndustryRealm) first, cache);
            } else if (clazz.equals(IndustryTypeRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_IndustryTypeRealmRealmProxy.insert(realm, (IndustryTypeRealm) first, cache);
            } else if (clazz.equals(JobDetailsRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_JobDetailsRealmRealmProxy.insert(realm, (JobDetailsRealm) first, cache);
            } else if (clazz.equals(JobListRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_JobListRealmRealmProxy.insert(realm, (JobListRealm) first, cache);
            } else if (clazz.equals(JobStatusRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_JobStatusRealmRealmProxy.insert(realm, (JobStatusRealm) first, cache);
            } else if (clazz.equals(JobTypesRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_JobTypesRealmRealmProxy.insert(realm, (JobTypesRealm) first, cache);
            } else if (clazz.equals(LeadProductsRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_LeadProductsRealmRealmProxy.insert(realm, (LeadProductsRealm) first, cache);
            } else if (clazz.equals(LeadProfileRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_LeadProfileRealmRealmProxy.insert(realm, (LeadProfileRealm) first, cache);
            } else if (clazz.equals(LeadStatusForm.class)) {
                // LeadStatusForm and LeadStatusRealm share a name prefix but are separate classes.
                // Each reaches only its own proxy because nothing here compares names, only Class
                // objects.
                io.realm.com_selvitia_toolyt_realmDB_tables_LeadStatusFormRealmProxy.insert(realm, (LeadStatusForm) first, cache);
            } else if (clazz.equals(LeadStatusRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_LeadStatusRealmRealmProxy.insert(realm, (LeadStatusRealm) first, cache);
            } else if (clazz.equals(LeaveAddRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxy.insert(realm, (LeaveAddRealm) first, cache);
            } else if (clazz.equals(LeavePolicyRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_LeavePolicyRealmRealmProxy.insert(realm, (LeavePolicyRealm) first, cache);
            } else if (clazz.equals(LeaveRequestsRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_LeaveRequestsRealmRealmProxy.insert(realm, (LeaveRequestsRealm) first, cache);
            } else if (clazz.equals(ListCountsRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_ListCountsRealmRealmProxy.insert(realm, (ListCountsRealm) first, cache);
            } else if (clazz.equals(LocationTable.class)) {
                // LocationTable has no Realm suffix either, so its proxy name ends in
                // LocationTableRealmProxy and not in a doubled Realm.
                io.realm.com_selvitia_toolyt_realmDB_tables_LocationTableRealmProxy.insert(realm, (LocationTable) first, cache);
            } else if (clazz.equals(LoginDetailsRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxy.insert(realm, (LoginDetailsRealm) first, cache);
            } else if (clazz.equals(MyUsersRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_MyUsersRealmRealmProxy.insert(realm, (MyUsersRealm) first, cache);
            } else if (clazz.equals(NearByPlaces.class)) {
                // NearByPlaces keeps its name unchanged in the proxy name, followed only by the
                // RealmProxy suffix.
                io.realm.com_selvitia_toolyt_realmDB_tables_NearByPlacesRealmProxy.insert(realm, (NearByPlaces) first, cache);
            } else if (clazz.equals(OpportunityDetailsRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_OpportunityDetailsRealmRealmProxy.insert(realm, (OpportunityDetailsRealm) first, cache);
            } else if (clazz.equals(OpportunityDocumentsRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_OpportunityDocumentsRealmRealmProxy.insert(realm, (OpportunityDocumentsRealm) first, cache);
            } else if (clazz.equals(OpportunityFeedsRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_OpportunityFeedsRealmRealmProxy.insert(realm, (OpportunityFeedsRealm) first, cache);
            } else if (clazz.equals(OpportunityFormsRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_OpportunityFormsRealmRealmProxy.insert(realm, (OpportunityFormsRealm) first, cache);
            } else if (clazz.equals(OpportunityListRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_OpportunityListRealmRealmProxy.insert(realm, (OpportunityListRealm) first, cache);
            } else if (clazz.equals(OpportunityNotesRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_OpportunityNotesRealmRealmProxy.insert(realm, (OpportunityNotesRealm) first, cache);
            } else if (clazz.equals(OpportunityProductsRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_OpportunityProductsRealmRealmProxy.insert(realm, (OpportunityProductsRealm) first, cache);
            } else if (clazz.equals(OpportunityStagesRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_OpportunityStagesRealmRealmProxy.insert(realm, (OpportunityStagesRealm) first, cache);
            } else if (clazz.equals(OrderListRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_OrderListRealmRealmProxy.insert(realm, (OrderListRealm) first, cache);
            } else if (clazz.equals(OrderPaymentMethodsRealm.class)) {
                // OrderPaymentMethodsRealm comes before OrderPayModesRealm because "paymе" sorts
                // before "paymo" when case is ignored. These are separate classes with separate
                // proxies.
                io.realm.com_selvitia_toolyt_realmDB_tables_OrderPaymentMethodsRealmRealmProxy.insert(realm, (OrderPaymentMethodsRealm) first, cache);
            } else if (clazz.equals(OrderPayModesRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_OrderPayModesRealmRealmProxy.insert(realm, (OrderPayModesRealm) first, cache);
            } else if (clazz.equals(OrderProductsListRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_OrderProductsListRealmRealmProxy.insert(realm, (OrderProductsListRealm) first, cache);
            } else if (clazz.equals(PaymentStatusRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_PaymentStatusRealmRealmProxy.insert(realm, (PaymentStatusRealm) first, cache);
            } else if (clazz.equals(PrivilegeRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_PrivilegeRealmRealmProxy.insert(realm, (PrivilegeRealm) first, cache);
            } else if (clazz.equals(ProductCategoriesRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_ProductCategoriesRealmRealmProxy.insert(realm, (ProductCategoriesRealm) first, cache);
            } else if (clazz.equals(ProductListRealm.class)) {
                // ProductListRealm and ProductsRealm are different models. An object of one is
                // never routed to the other's proxy, even though the names look alike.
                io.realm.com_selvitia_toolyt_realmDB_tables_ProductListRealmRealmProxy.insert(realm, (ProductListRealm) first, cache);
            } else if (clazz.equals(ProductsRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_ProductsRealmRealmProxy.insert(realm, (ProductsRealm) first, cache);
            } else if (clazz.equals(StateRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_StateRealmRealmProxy.insert(realm, (StateRealm) first, cache);
            } else if (clazz.equals(StoresRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_StoresRealmRealmProxy.insert(realm, (StoresRealm) first, cache);
            } else if (clazz.equals(TasksListRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_TasksListRealmRealmProxy.insert(realm, (TasksListRealm) first, cache);
            } else if (clazz.equals(UserDetailsRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_UserDetailsRealmRealmProxy.insert(realm, (UserDetailsRealm) first, cache);
            } else if (clazz.equals(VisitListRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_VisitListRealmRealmProxy.insert(realm, (VisitListRealm) first, cache);
            } else if (clazz.equals(VisitModesRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_VisitModesRealmRealmProxy.insert(realm, (VisitModesRealm) first, cache);
            } else if (clazz.equals(VisitReasonRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_VisitReasonRealmRealmProxy.insert(realm, (VisitReasonRealm) first, cache);
            } else if (clazz.equals(VisitSubReasonRealm.class)) {
                // This is the last known model class. A new model class needs a branch here and a
                // matching branch in the second chain, each calling the same proxy class, or its
                // inserts fail or are sent to the wrong place.
                io.realm.com_selvitia_toolyt_realmDB_tables_VisitSubReasonRealmRealmProxy.insert(realm, (VisitSubReasonRealm) first, cache);
            } else {
                // This is reached when the first element's class is not among the listed models.
                // The throw happens before any insert, so nothing from the collection has been
                // written.
                throw getMissingProxyClassException(clazz);
            }
            // With a single element the first insert has done all the work. Returning here skips
            // the second chain, so the iterator overload is called only when at least two elements
            // exist.
            if (!iterator.hasNext()) {
                // An early return keeps a one-element collection from running the second class
                // comparison chain, which would have nothing left to read.
                return;
            }

            // This chain tests the same clazz again, so it picks the same proxy as the first
            // chain. The iterator it hands on is already past the first element. For a list of
            // three AreaRealm objects, the first went through the single-object insert above and
            // this call starts reading at the second.
            if (clazz.equals(CustomFieldsModel.class)) {
                // Elements after the first are not type-checked in this method. They go to the
                // proxy chosen from the first element, together with the cache filled by the first
                // insert.
                io.realm.com_selvitia_toolyt_models_CustomFieldsModelRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(SideMenuMoreOptionRealm.class)) {
                io.realm.com_selvitia_toolyt_models_SideMenuMoreOptionRealmRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(AddOrScheduleVisitRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_AddOrScheduleVisitRealmRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(AreaRealm.class)) {
                // Continuing the AreaRealm example, this is the branch that receives the iterator
                // holding the second and third objects.
                io.realm.com_selvitia_toolyt_realmDB_tables_AreaRealmRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(AttendanceListRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_AttendanceListRealmRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(BroadcastRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_BroadcastRealmRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(CategoryRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_CategoryRealmRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(CompanyFormsRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_CompanyFormsRealmRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(ContactsRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_ContactsRealmRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(CountryRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_CountryRealmRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(CustomerProfileRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_CustomerProfileRealmRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(CustomersListRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_CustomersListRealmRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(CustomFormsRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_CustomFormsRealmRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(CustomFormValuesRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_CustomFormValuesRealmRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(DeliveryStatusRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_DeliveryStatusRealmRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(DistrictRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_DistrictRealmRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(DPRCreateRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_DPRCreateRealmRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(DPRListRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_DPRListRealmRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(ExpensePaymentModesRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_ExpensePaymentModesRealmRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(ExpenseSettingsRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_ExpenseSettingsRealmRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(ExpensesListRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_ExpensesListRealmRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(ExpensesPurposeRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_ExpensesPurposeRealmRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(FireBase.class)) {
                // The FireBase branch calls the same FireBaseRealmProxy as the first chain did.
                // Each model's two calls must name one and the same proxy so that the whole
                // collection is written by one proxy class.
                io.realm.com_selvitia_toolyt_realmDB_tables_FireBaseRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(FirebaseLocationRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_FirebaseLocationRealmRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(IndustryRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_IndustryRealmRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(IndustryTypeRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_IndustryTypeRealmRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(JobDetailsRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_JobDetailsRealmRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(JobListRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_JobListRealmRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(JobStatusRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_JobStatusRealmRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(JobTypesRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_JobTypesRealmRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(LeadProductsRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_LeadProductsRealmRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(LeadProfileRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_LeadProfileRealmRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(LeadStatusForm.class)) {
                // LeadStatusForm has its own branch in both chains, which keeps it separate from
                // LeadStatusRealm for the bulk part as well.
                io.realm.com_selvitia_toolyt_realmDB_tables_LeadStatusFormRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(LeadStatusRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_LeadStatusRealmRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(LeaveAddRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(LeavePolicyRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_LeavePolicyRealmRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(LeaveRequestsRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_LeaveRequestsRealmRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(ListCountsRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_ListCountsRealmRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(LocationTable.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_LocationTableRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(LoginDetailsRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(MyUsersRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_MyUsersRealmRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(NearByPlaces.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_NearByPlacesRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(OpportunityDetailsRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_OpportunityDetailsRealmRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(OpportunityDocumentsRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_OpportunityDocumentsRealmRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(OpportunityFeedsRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_OpportunityFeedsRealmRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(OpportunityFormsRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_OpportunityFormsRealmRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(OpportunityListRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_OpportunityListRealmRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(OpportunityNotesRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_OpportunityNotesRealmRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(OpportunityProductsRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_OpportunityProductsRealmRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(OpportunityStagesRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_OpportunityStagesRealmRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(OrderListRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_OrderListRealmRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(OrderPaymentMethodsRealm.class)) {
                // The payment-methods and pay-modes branches mirror the order used in the first
                // chain. The order matters only for keeping the two chains easy to compare, not
                // for dispatch.
                io.realm.com_selvitia_toolyt_realmDB_tables_OrderPaymentMethodsRealmRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(OrderPayModesRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_OrderPayModesRealmRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(OrderProductsListRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_OrderProductsListRealmRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(PaymentStatusRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_PaymentStatusRealmRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(PrivilegeRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_PrivilegeRealmRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(ProductCategoriesRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_ProductCategoriesRealmRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(ProductListRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_ProductListRealmRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(ProductsRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_ProductsRealmRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(StateRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_StateRealmRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(StoresRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_StoresRealmRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(TasksListRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_TasksListRealmRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(UserDetailsRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_UserDetailsRealmRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(VisitListRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_VisitListRealmRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(VisitModesRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_VisitModesRealmRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(VisitReasonRealm.class)) {
                io.realm.com_selvitia_toolyt_realmDB_tables_VisitReasonRealmRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(VisitSubReasonRealm.class)) {
                // This is the last branch of the second chain and mirrors the last branch of the
                // first.
                io.realm.com_selvitia_toolyt_realmDB_tables_VisitSubReasonRealmRealmProxy.insert(realm, iterator, cache);
            } else {
                // This throw is reached only if clazz matched a branch in the first chain but not
                // in this one. By then the first element is already written, so the two chains
                // have to list the same classes.
                throw getMissingProxyClassException(clazz);
            }
        }

    }

}
