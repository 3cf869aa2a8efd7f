/*
 * Sends a save of a registered model object to the generated proxy class for its exact type.
 * copyOrUpdate first finds the model class, taking the superclass when obj is already a proxy. It
 * then walks a chain of class equality tests, one per model, and passes realm, obj, update and
 * cache unchanged to that proxy's static copyOrUpdate. The result goes back to the caller's type
 * through clazz.cast. A class with no branch ends at the exception from the inherited
 * getMissingProxyClassException, so a model needs both an import and a branch here before its
 * objects can pass through.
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
import java.util.Map;

/**
 * RealmModule marks the class as a Realm module, and RealmProxyMediator is the base type it plugs
 * into. The class has no access modifier, so only code in the io.realm package can name it
 * directly.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Overriding the base method lets any code that holds a RealmProxyMediator reach this
     * dispatch, and the annotation makes a signature mismatch a compile error instead of a silent
     * extra overload. A null obj fails before any branch: instanceof is false for null, so
     * obj.getClass() throws NullPointerException. Example: for an AreaRealm that is a proxy
     * instance, getSuperclass yields AreaRealm. A plain new AreaRealm() yields AreaRealm directly,
     * so both reach the same branch.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (obj instanceof RealmObjectProxy)
            ? (Class<E>) obj.getClass().getSuperclass() : (Class<E>) obj.getClass();
        // Class.equals compares exact classes, so a subclass of a model that is not a
        // RealmObjectProxy keeps its own class in clazz and matches none of these tests. Each test
        // names a different class, so at most one branch can match. Branch order changes only how
        // many comparisons run before the match, not which proxy is chosen.
        if (clazz.equals(CustomFieldsModel.class)) {
            // A proxy name is the model's package with dots turned into underscores, then the
            // simple name, then RealmProxy. For example, com.selvitia.toolyt.models.CustomFieldsModel
            // becomes com_selvitia_toolyt_models_CustomFieldsModelRealmProxy. clazz.cast checks the
            // returned object against the model class and throws ClassCastException if it is not
            // an instance of it.
            return clazz.cast(com_selvitia_toolyt_models_CustomFieldsModelRealmProxy.copyOrUpdate(realm, (CustomFieldsModel) obj, update, cache));
        } else if (clazz.equals(SideMenuMoreOptionRealm.class)) {
            // A simple name that already ends in Realm still gets RealmProxy added, so
            // SideMenuMoreOptionRealm maps to SideMenuMoreOptionRealmRealmProxy, with the word
            // doubled. Its package part is com_selvitia_toolyt_models_, like the branch above.
            return clazz.cast(com_selvitia_toolyt_models_SideMenuMoreOptionRealmRealmProxy.copyOrUpdate(realm, (SideMenuMoreOptionRealm) obj, update, cache));
        } else if (clazz.equals(AddOrScheduleVisitRealm.class)) {
            // From this branch to the last one the models come from
            // com.selvitia.toolyt.realmDB.tables, so each proxy name in the rest of the chain
            // begins with com_selvitia_toolyt_realmDB_tables_.
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_AddOrScheduleVisitRealmRealmProxy.copyOrUpdate(realm, (AddOrScheduleVisitRealm) obj, update, cache));
        } else if (clazz.equals(AreaRealm.class)) {
            // The (AreaRealm) cast on obj cannot throw here. If clazz equals AreaRealm, obj is
            // either a plain AreaRealm or a proxy whose superclass is AreaRealm, and the same
            // reasoning covers the cast in every branch.
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_AreaRealmRealmProxy.copyOrUpdate(realm, (AreaRealm) obj, update, cache));
        } else if (clazz.equals(AttendanceListRealm.class)) {
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_AttendanceListRealmRealmProxy.copyOrUpdate(realm, (AttendanceListRealm) obj, update, cache));
        } else if (clazz.equals(BroadcastRealm.class)) {
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_BroadcastRealmRealmProxy.copyOrUpdate(realm, (BroadcastRealm) obj, update, cache));
        } else if (clazz.equals(CategoryRealm.class)) {
            // The update flag and the cache map reach the proxy untouched. The map is passed by
            // reference, so any entries the proxy method puts into it are still in the caller's
            // map after this method returns.
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_CategoryRealmRealmProxy.copyOrUpdate(realm, (CategoryRealm) obj, update, cache));
        } else if (clazz.equals(CompanyFormsRealm.class)) {
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_CompanyFormsRealmRealmProxy.copyOrUpdate(realm, (CompanyFormsRealm) obj, update, cache));
        } else if (clazz.equals(ContactsRealm.class)) {
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_ContactsRealmRealmProxy.copyOrUpdate(realm, (ContactsRealm) obj, update, cache));
        } else if (clazz.equals(CountryRealm.class)) {
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_CountryRealmRealmProxy.copyOrUpdate(realm, (CountryRealm) obj, update, cache));
        } else if (clazz.equals(CustomerProfileRealm.class)) {
            // CustomerProfileRealm and CustomersListRealm share a prefix but are separate classes
            // with separate proxies. Exact equality keeps a CustomersListRealm from ever matching
            // this test.
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_CustomerProfileRealmRealmProxy.copyOrUpdate(realm, (CustomerProfileRealm) obj, update, cache));
        } else if (clazz.equals(CustomersListRealm.class)) {
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_CustomersListRealmRealmProxy.copyOrUpdate(realm, (CustomersListRealm) obj, update, cache));
        } else if (clazz.equals(CustomFormsRealm.class)) {
            // CustomFormsRealm here and CustomFormValuesRealm below differ only in the middle of
            // the name. Each has its own test and its own proxy, so a form-values object is never
            // routed to the forms proxy.
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_CustomFormsRealmRealmProxy.copyOrUpdate(realm, (CustomFormsRealm) obj, update, cache));
        } else if (clazz.equals(CustomFormValuesRealm.class)) {
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_CustomFormValuesRealmRealmProxy.copyOrUpdate(realm, (CustomFormValuesRealm) obj, update, cache));
        } else if (clazz.equals(DeliveryStatusRealm.class)) {
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_DeliveryStatusRealmRealmProxy.copyOrUpdate(realm, (DeliveryStatusRealm) obj, update, cache));
        } else if (clazz.equals(DistrictRealm.class)) {
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_DistrictRealmRealmProxy.copyOrUpdate(realm, (DistrictRealm) obj, update, cache));
        } else if (clazz.equals(DPRCreateRealm.class)) {
            // Capitals in the simple name are kept as written, so DPRCreateRealm becomes
            // com_selvitia_toolyt_realmDB_tables_DPRCreateRealmRealmProxy. A proxy name spelled
            // with different case would fail to compile against the generated class.
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_DPRCreateRealmRealmProxy.copyOrUpdate(realm, (DPRCreateRealm) obj, update, cache));
        } else if (clazz.equals(DPRListRealm.class)) {
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_DPRListRealmRealmProxy.copyOrUpdate(realm, (DPRListRealm) obj, update, cache));
        } else if (clazz.equals(ExpensePaymentModesRealm.class)) {
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_ExpensePaymentModesRealmRealmProxy.copyOrUpdate(realm, (ExpensePaymentModesRealm) obj, update, cache));
        } else if (clazz.equals(ExpenseSettingsRealm.class)) {
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_ExpenseSettingsRealmRealmProxy.copyOrUpdate(realm, (ExpenseSettingsRealm) obj, update, cache));
        } else if (clazz.equals(ExpensesListRealm.class)) {
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_ExpensesListRealmRealmProxy.copyOrUpdate(realm, (ExpensesListRealm) obj, update, cache));
        } else if (clazz.equals(ExpensesPurposeRealm.class)) {
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_ExpensesPurposeRealmRealmProxy.copyOrUpdate(realm, (ExpensesPurposeRealm) obj, update, cache));
        } else if (clazz.equals(FireBase.class)) {
            // Names without a Realm ending follow the same rule. FireBase in
            // com.selvitia.toolyt.realmDB.tables becomes
            // com_selvitia_toolyt_realmDB_tables_FireBaseRealmProxy, and the mixed case of realmDB is
            // kept exactly.
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_FireBaseRealmProxy.copyOrUpdate(realm, (FireBase) obj, update, cache));
        } else if (clazz.equals(FirebaseLocationRealm.class)) {
            // FireBase above and FirebaseLocationRealm here differ in the case of one letter as
            // well as in length. Their class tests and proxy names keep that case, so they stay
            // apart.
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_FirebaseLocationRealmRealmProxy.copyOrUpdate(realm, (FirebaseLocationRealm) obj, update, cache));
        } else if (clazz.equals(IndustryRealm.class)) {
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_IndustryRealmRealmProxy.copyOrUpdate(realm, (IndustryRealm) obj, update, cache));
        } else if (clazz.equals(IndustryTypeRealm.class)) {
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_IndustryTypeRealmRealmProxy.copyOrUpdate(realm, (IndustryTypeRealm) obj, update, cache));
        } else if (clazz.equals(JobDetailsRealm.class)) {
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_JobDetailsRealmRealmProxy.copyOrUpdate(realm, (JobDetailsRealm) obj, update, cache));
        } else if (clazz.equals(JobListRealm.class)) {
            // JobListRealm follows JobDetailsRealm, and each has its own proxy. A job-details
            // object has already returned at the test above, so it never reaches this comparison.
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_JobListRealmRealmProxy.copyOrUpdate(realm, (JobListRealm) obj, update, cache));
        } else if (clazz.equals(JobStatusRealm.class)) {
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_JobStatusRealmRealmProxy.copyOrUpdate(realm, (JobStatusRealm) obj, update, cache));
        } else if (clazz.equals(JobTypesRealm.class)) {
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_JobTypesRealmRealmProxy.copyOrUpdate(realm, (JobTypesRealm) obj, update, cache));
        } else if (clazz.equals(LeadProductsRealm.class)) {
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_LeadProductsRealmRealmProxy.copyOrUpdate(realm, (LeadProductsRealm) obj, update, cache));
        } else if (clazz.equals(LeadProfileRealm.class)) {
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_LeadProfileRealmRealmProxy.copyOrUpdate(realm, (LeadProfileRealm) obj, update, cache));
        } else if (clazz.equals(LeadStatusForm.class)) {
            // LeadStatusForm is tested before LeadStatusRealm. The two are unrelated classes under
            // exact equality, so the order between them does not affect which proxy either one
            // gets.
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_LeadStatusFormRealmProxy.copyOrUpdate(realm, (LeadStatusForm) obj, update, cache));
        } else if (clazz.equals(LeadStatusRealm.class)) {
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_LeadStatusRealmRealmProxy.copyOrUpdate(realm, (LeadStatusRealm) obj, update, cache));
        } else if (clazz.equals(LeaveAddRealm.class)) {
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxy.copyOrUpdate(realm, (LeaveAddRealm) obj, update, cache));
        } else if (clazz.equals(LeavePolicyRealm.class)) {
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_LeavePolicyRealmRealmProxy.copyOrUpdate(realm, (LeavePolicyRealm) obj, update, cache));
        } else if (clazz.equals(LeaveRequestsRealm.class)) {
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_LeaveRequestsRealmRealmProxy.copyOrUpdate(realm, (LeaveRequestsRealm) obj, update, cache));
        } else if (clazz.equals(ListCountsRealm.class)) {
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_ListCountsRealmRealmProxy.copyOrUpdate(realm, (ListCountsRealm) obj, update, cache));
        } else if (clazz.equals(LocationTable.class)) {
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_LocationTableRealmProxy.copyOrUpdate(realm, (LocationTable) obj, update, cache));
        } else if (clazz.equals(LoginDetailsRealm.class)) {
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxy.copyOrUpdate(realm, (LoginDetailsRealm) obj, update, cache));
        } else if (clazz.equals(MyUsersRealm.class)) {
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_MyUsersRealmRealmProxy.copyOrUpdate(realm, (MyUsersRealm) obj, update, cache));
        } else if (clazz.equals(NearByPlaces.class)) {
            // NearByPlaces keeps its inner capitals in the proxy name,
            // com_selvitia_toolyt_realmDB_tables_NearByPlacesRealmProxy, with no Realm word before
            // RealmProxy because the simple name has none.
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_NearByPlacesRealmProxy.copyOrUpdate(realm, (NearByPlaces) obj, update, cache));
        } else if (clazz.equals(OpportunityDetailsRealm.class)) {
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_OpportunityDetailsRealmRealmProxy.copyOrUpdate(realm, (OpportunityDetailsRealm) obj, update, cache));
        } else if (clazz.equals(OpportunityDocumentsRealm.class)) {
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_OpportunityDocumentsRealmRealmProxy.copyOrUpdate(realm, (OpportunityDocumentsRealm) obj, update, cache));
        } else if (clazz.equals(OpportunityFeedsRealm.class)) {
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_OpportunityFeedsRealmRealmProxy.copyOrUpdate(realm, (OpportunityFeedsRealm) obj, update, cache));
        } else if (clazz.equals(OpportunityFormsRealm.class)) {
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_OpportunityFormsRealmRealmProxy.copyOrUpdate(realm, (OpportunityFormsRealm) obj, update, cache));
        } else if (clazz.equals(OpportunityListRealm.class)) {
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_OpportunityListRealmRealmProxy.copyOrUpdate(realm, (OpportunityListRealm) obj, update, cache));
        } else if (clazz.equals(OpportunityNotesRealm.class)) {
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_OpportunityNotesRealmRealmProxy.copyOrUpdate(realm, (OpportunityNotesRealm) obj, update, cache));
        } else if (clazz.equals(OpportunityProductsRealm.class)) {
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_OpportunityProductsRealmRealmProxy.copyOrUpdate(realm, (OpportunityProductsRealm) obj, update, cache));
        } else if (clazz.equals(OpportunityStagesRealm.class)) {
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_OpportunityStagesRealmRealmProxy.copyOrUpdate(realm, (OpportunityStagesRealm) obj, update, cache));
        } else if (clazz.equals(OrderListRealm.class)) {
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_OrderListRealmRealmProxy.copyOrUpdate(realm, (OrderListRealm) obj, update, cache));
        } else if (clazz.equals(OrderPaymentMethodsRealm.class)) {
            // OrderPaymentMethodsRealm and OrderPayModesRealm, on the next test, are two distinct
            // models with two distinct proxies. Exact equality keeps an object of one out of the
            // other's copy path.
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_OrderPaymentMethodsRealmRealmProxy.copyOrUpdate(realm, (OrderPaymentMethodsRealm) obj, update, cache));
        } else if (clazz.equals(OrderPayModesRealm.class)) {
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_OrderPayModesRealmRealmProxy.copyOrUpdate(realm, (OrderPayModesRealm) obj, update, cache));
        } else if (clazz.equals(OrderProductsListRealm.class)) {
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_OrderProductsListRealmRealmProxy.copyOrUpdate(realm, (OrderProductsListRealm) obj, update, cache));
        } else if (clazz.equals(PaymentStatusRealm.class)) {
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_PaymentStatusRealmRealmProxy.copyOrUpdate(realm, (PaymentStatusRealm) obj, update, cache));
        } else if (clazz.equals(PrivilegeRealm.class)) {
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_PrivilegeRealmRealmProxy.copyOrUpdate(realm, (PrivilegeRealm) obj, update, cache));
        } else if (clazz.equals(ProductCategoriesRealm.class)) {
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_ProductCategoriesRealmRealmProxy.copyOrUpdate(realm, (ProductCategoriesRealm) obj, update, cache));
        } else if (clazz.equals(ProductListRealm.class)) {
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_ProductListRealmRealmProxy.copyOrUpdate(realm, (ProductListRealm) obj, update, cache));
        } else if (clazz.equals(ProductsRealm.class)) {
            // ProductsRealm is a different class from ProductListRealm and ProductCategoriesRealm
            // above. It reaches its own proxy only after both of those tests have failed.
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_ProductsRealmRealmProxy.copyOrUpdate(realm, (ProductsRealm) obj, update, cache));
        } else if (clazz.equals(StateRealm.class)) {
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_StateRealmRealmProxy.copyOrUpdate(realm, (StateRealm) obj, update, cache));
        } else if (clazz.equals(StoresRealm.class)) {
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_StoresRealmRealmProxy.copyOrUpdate(realm, (StoresRealm) obj, update, cache));
        } else if (clazz.equals(TasksListRealm.class)) {
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_TasksListRealmRealmProxy.copyOrUpdate(realm, (TasksListRealm) obj, update, cache));
        } else if (clazz.equals(UserDetailsRealm.class)) {
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_UserDetailsRealmRealmProxy.copyOrUpdate(realm, (UserDetailsRealm) obj, update, cache));
        } else if (clazz.equals(VisitListRealm.class)) {
            // The chain is a linear scan, so a VisitListRealm is compared against every earlier
            // model class before it matches here. The cost grows with the position in the chain,
            // not with the object's contents.
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_VisitListRealmRealmProxy.copyOrUpdate(realm, (VisitListRealm) obj, update, cache));
        } else if (clazz.equals(VisitModesRealm.class)) {
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_VisitModesRealmRealmProxy.copyOrUpdate(realm, (VisitModesRealm) obj, update, cache));
        } else if (clazz.equals(VisitReasonRealm.class)) {
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_VisitReasonRealmRealmProxy.copyOrUpdate(realm, (VisitReasonRealm) obj, update, cache));
        } else if (clazz.equals(VisitSubReasonRealm.class)) {
            // This is the last model test. A new model needs an import, a branch that casts obj to
            // its class, and a proxy name built by the same rule. The branch can go anywhere
            // before the else, because order does not change the match.
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_VisitSubReasonRealmRealmProxy.copyOrUpdate(realm, (VisitSubReasonRealm) obj, update, cache));
        } else {
            // Reached when clazz matches no test: for example, a model with no branch here, or a
            // subclass of a listed model that is not its proxy. The inherited
            // getMissingProxyClassException receives clazz and returns the exception, which this
            // line throws, so no copy is attempted.
            throw getMissingProxyClassException(clazz);
        }
    }

}
