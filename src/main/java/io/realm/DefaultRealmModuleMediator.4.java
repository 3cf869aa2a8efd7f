/*
 * Builds Realm proxy objects for the app's persisted model classes and reports which model classes
 * the schema holds. newInstance is the factory path. It loads the calling thread's shared object
 * context with the realm, row, column info and field options, then picks the proxy class by exact
 * class comparison. It clears that context again in a finally block, whether a proxy was built or
 * an exception was thrown. getModelClasses returns the static MODEL_CLASSES set directly, so every
 * caller shares the same instance.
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
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import java.util.List;
import java.util.Set;

/**
 * Marks this mediator as a Realm module, so its model classes form one schema unit that Realm can
 * use when opening a realm; the mediator supplies the class-to-proxy mapping for that unit.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Static and final, so it is assigned once per class load and the same set is handed out by
     * every getModelClasses call; anything that changes its contents changes what every caller
     * sees.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;

    /**
     * Returns a fresh proxy for clazz that is bound, through the thread's object context, to the
     * given row. baseRealm is typed as Object but is cast to BaseRealm below, so passing anything
     * else fails with a ClassCastException before any proxy is built. acceptDefaultValue and
     * excludeFields are not read here; they travel to the proxy only through the context.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // BaseRealm.objectContext is a per-thread holder, so concurrent calls on different threads
        // each fill and clear their own context without interfering; a nested call on the same
        // thread would share and overwrite it.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // The context is filled before any proxy constructor runs, so that a constructor
            // reading the thread's context picks up this row and column info rather than stale or
            // empty values.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // checkClass runs inside the try, so if it throws, the finally block still clears the
            // context that was just set.
            checkClass(clazz);

            // Matching uses equals on the exact Class object, not isAssignableFrom, so a subclass
            // of a model or a proxy class passed as clazz matches no branch and ends in the
            // exception below. Each of the 67 imported model classes has exactly one branch, and
            // since no class appears twice the order changes only the number of comparisons:
            // CustomFieldsModel is found after 1 check, VisitSubReasonRealm after 67.
            if (clazz.equals(CustomFieldsModel.class)) {
                // Proxy names follow one rule: the model's package with dots turned into
                // underscores, then the simple class name, then RealmProxy. For CustomFieldsModel
                // in com.selvitia.toolyt.models that gives
                // com_selvitia_toolyt_models_CustomFieldsModelRealmProxy. clazz.cast checks the
                // proxy against clazz at runtime, so a proxy that is not an instance of clazz
                // fails here with a ClassCastException instead of returning a wrongly typed
                // object.
                return clazz.cast(new com_selvitia_toolyt_models_CustomFieldsModelRealmProxy());
            } else if (clazz.equals(SideMenuMoreOptionRealm.class)) {
                return clazz.cast(new com_selvitia_toolyt_models_SideMenuMoreOptionRealmRealmProxy());
            } else if (clazz.equals(AddOrScheduleVisitRealm.class)) {
                return clazz.cast(new com_selvitia_toolyt_realmDB_tables_AddOrScheduleVisitRealmRealmProxy());
            } else if (clazz.equals(AreaRealm.class)) {
                // Same naming rule with the tables package: AreaRealm in
                // com.selvitia.toolyt.realmDB.tables becomes
                // com_selvitia_toolyt_realmDB_tables_AreaRealmRealmProxy, which is why most proxy
                // names here repeat Realm twice.
                return clazz.cast(new com_selvitia_toolyt_realmDB_tables_AreaRealmRealmProxy());
            } else if (clazz.equals(AttendanceListRealm.class)) {
                return clazz.cast(new com_selvitia_toolyt_realmDB_tables_AttendanceListRealmRealmProxy());
            } else if (clazz.equals(BroadcastRealm.class)) {
                return clazz.cast(new com_selvitia_toolyt_realmDB_tables_BroadcastRealmRealmProxy());
            } else if (clazz.equals(CategoryRealm.class)) {
                return clazz.cast(new com_selvitia_toolyt_realmDB_tables_CategoryRealmRealmProxy());
            } else if (clazz.equals(CompanyFormsRealm.class)) {
                return clazz.cast(new com_selvitia_toolyt_realmDB_tables_CompanyFormsRealmRealmProxy());
            } else if (clazz.equals(ContactsRealm.class)) {
                return clazz.cast(new com_selvitia_toolyt_realmDB_tables_ContactsRealmRealmProxy());
            } else if (clazz.equals(CountryRealm.class)) {
                return clazz.cast(new com_selvitia_toolyt_realmDB_tables_CountryRealmRealmProxy());
            } else if (clazz.equals(CustomerProfileRealm.class)) {
                return clazz.cast(new com_selvitia_toolyt_realmDB_tables_CustomerProfileRealmRealmProxy());
            } else if (clazz.equals(CustomersListRealm.class)) {
                return clazz.cast(new com_selvitia_toolyt_realmDB_tables_CustomersListRealmRealmProxy());
            } else if (clazz.equals(CustomFormsRealm.class)) {
                return clazz.cast(new com_selvitia_toolyt_realmDB_tables_CustomFormsRealmRealmProxy());
            } else if (clazz.equals(CustomFormValuesRealm.class)) {
                return clazz.cast(new com_selvitia_toolyt_realmDB_tables_CustomFormValuesRealmRealmProxy());
            } else if (clazz.equals(DeliveryStatusRealm.class)) {
                return clazz.cast(new com_selvitia_toolyt_realmDB_tables_DeliveryStatusRealmRealmProxy());
            } else if (clazz.equals(DistrictRealm.class)) {
                return clazz.cast(new com_selvitia_toolyt_realmDB_tables_DistrictRealmRealmProxy());
            } else if (clazz.equals(DPRCreateRealm.class)) {
                return clazz.cast(new com_selvitia_toolyt_realmDB_tables_DPRCreateRealmRealmProxy());
            } else if (clazz.equals(DPRListRealm.class)) {
                return clazz.cast(new com_selvitia_toolyt_realmDB_tables_DPRListRealmRealmProxy());
            } else if (clazz.equals(ExpensePaymentModesRealm.class)) {
                return clazz.cast(new com_selvitia_toolyt_realmDB_tables_ExpensePaymentModesRealmRealmProxy());
            } else if (clazz.equals(ExpenseSettingsRealm.class)) {
                return clazz.cast(new com_selvitia_toolyt_realmDB_tables_ExpenseSettingsRealmRealmProxy());
            } else if (clazz.equals(ExpensesListRealm.class)) {
                return clazz.cast(new com_selvitia_toolyt_realmDB_tables_ExpensesListRealmRealmProxy());
            } else if (clazz.equals(ExpensesPurposeRealm.class)) {
                return clazz.cast(new com_selvitia_toolyt_realmDB_tables_ExpensesPurposeRealmRealmProxy());
            } else if (clazz.equals(FireBase.class)) {
                // FireBase does not end in Realm, so its proxy name carries only the single
                // RealmProxy suffix, com_selvitia_toolyt_realmDB_tables_FireBaseRealmProxy; a
                // rename of the model class has to be matched by the proxy name in this branch.
                return clazz.cast(new com_selvitia_toolyt_realmDB_tables_FireBaseRealmProxy());
            } else if (clazz.equals(FirebaseLocationRealm.class)) {
                return clazz.cast(new com_selvitia_toolyt_realmDB_tables_FirebaseLocationRealmRealmProxy());
            } else if (clazz.equals(IndustryRealm.class)) {
                return clazz.cast(new com_selvitia_toolyt_realmDB_tables_IndustryRealmRealmProxy());
            } else if (clazz.equals(IndustryTypeRealm.class)) {
                return clazz.cast(new com_selvitia_toolyt_realmDB_tables_IndustryTypeRealmRealmProxy());
            } else if (clazz.equals(JobDetailsRealm.class)) {
                return clazz.cast(new com_selvitia_toolyt_realmDB_tables_JobDetailsRealmRealmProxy());
            } else if (clazz.equals(JobListRealm.class)) {
                return clazz.cast(new com_selvitia_toolyt_realmDB_tables_JobListRealmRealmProxy());
            } else if (clazz.equals(JobStatusRealm.class)) {
                return clazz.cast(new com_selvitia_toolyt_realmDB_tables_JobStatusRealmRealmProxy());
            } else if (clazz.equals(JobTypesRealm.class)) {
                return clazz.cast(new com_selvitia_toolyt_realmDB_tables_JobTypesRealmRealmProxy());
            } else if (clazz.equals(LeadProductsRealm.class)) {
                return clazz.cast(new com_selvitia_toolyt_realmDB_tables_LeadProductsRealmRealmProxy());
            } else if (clazz.equals(LeadProfileRealm.class)) {
                return clazz.cast(new com_selvitia_toolyt_realmDB_tables_LeadProfileRealmRealmProxy());
            } else if (clazz.equals(LeadStatusForm.class)) {
                // LeadStatusForm and LeadStatusRealm are separate model classes with separate
                // proxies. Since matching is by exact class, their shared prefix cannot make one
                // branch catch the other.
                return clazz.cast(new com_selvitia_toolyt_realmDB_tables_LeadStatusFormRealmProxy());
            } else if (clazz.equals(LeadStatusRealm.class)) {
                return clazz.cast(new com_selvitia_toolyt_realmDB_tables_LeadStatusRealmRealmProxy());
            } else if (clazz.equals(LeaveAddRealm.class)) {
                return clazz.cast(new com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxy());
            } else if (clazz.equals(LeavePolicyRealm.class)) {
                return clazz.cast(new com_selvitia_toolyt_realmDB_tables_LeavePolicyRealmRealmProxy());
            } else if (clazz.equals(LeaveRequestsRealm.class)) {
                return clazz.cast(new com_selvitia_toolyt_realmDB_tables_LeaveRequestsRealmRealmProxy());
            } else if (clazz.equals(ListCountsRealm.class)) {
                return clazz.cast(new com_selvitia_toolyt_realmDB_tables_ListCountsRealmRealmProxy());
            } else if (clazz.equals(LocationTable.class)) {
                // As with FireBase, the LocationTable name has no Realm ending, so only RealmProxy
                // is appended to form the proxy name.
                return clazz.cast(new com_selvitia_toolyt_realmDB_tables_LocationTableRealmProxy());
            } else if (clazz.equals(LoginDetailsRealm.class)) {
                return clazz.cast(new com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxy());
            } else if (clazz.equals(MyUsersRealm.class)) {
                return clazz.cast(new com_selvitia_toolyt_realmDB_tables_MyUsersRealmRealmProxy());
            } else if (clazz.equals(NearByPlaces.class)) {
                // NearByPlaces also lacks the Realm ending, giving
                // com_selvitia_toolyt_realmDB_tables_NearByPlacesRealmProxy under the same naming
                // rule.
                return clazz.cast(new com_selvitia_toolyt_realmDB_tables_NearByPlacesRealmProxy());
            } else if (clazz.equals(OpportunityDetailsRealm.class)) {
                return clazz.cast(new com_selvitia_toolyt_realmDB_tables_OpportunityDetailsRealmRealmProxy());
            } else if (clazz.equals(OpportunityDocumentsRealm.class)) {
                return clazz.cast(new com_selvitia_toolyt_realmDB_tables_OpportunityDocumentsRealmRealmProxy());
            } else if (clazz.equals(OpportunityFeedsRealm.class)) {
                return clazz.cast(new com_selvitia_toolyt_realmDB_tables_OpportunityFeedsRealmRealmProxy());
            } else if (clazz.equals(OpportunityFormsRealm.class)) {
                return clazz.cast(new com_selvitia_toolyt_realmDB_tables_OpportunityFormsRealmRealmProxy());
            } else if (clazz.equals(OpportunityListRealm.class)) {
                return clazz.cast(new com_selvitia_toolyt_realmDB_tables_OpportunityListRealmRealmProxy());
            } else if (clazz.equals(OpportunityNotesRealm.class)) {
                return clazz.cast(new com_selvitia_toolyt_realmDB_tables_OpportunityNotesRealmRealmProxy());
            } else if (clazz.equals(OpportunityProductsRealm.class)) {
                return clazz.cast(new com_selvitia_toolyt_realmDB_tables_OpportunityProductsRealmRealmProxy());
            } else if (clazz.equals(OpportunityStagesRealm.class)) {
                return clazz.cast(new com_selvitia_toolyt_realmDB_tables_OpportunityStagesRealmRealmProxy());
            } else if (clazz.equals(OrderListRealm.class)) {
                return clazz.cast(new com_selvitia_toolyt_realmDB_tables_OrderListRealmRealmProxy());
            } else if (clazz.equals(OrderPaymentMethodsRealm.class)) {
                // OrderPaymentMethodsRealm and OrderPayModesRealm are distinct classes with
                // distinct proxies; keeping each class paired with its own proxy here matters more
                // than where the two branches sit in the chain.
                return clazz.cast(new com_selvitia_toolyt_realmDB_tables_OrderPaymentMethodsRealmRealmProxy());
            } else if (clazz.equals(OrderPayModesRealm.class)) {
                return clazz.cast(new com_selvitia_toolyt_realmDB_tables_OrderPayModesRealmRealmProxy());
            } else if (clazz.equals(OrderProductsListRealm.class)) {
                return clazz.cast(new com_selvitia_toolyt_realmDB_tables_OrderProductsListRealmRealmProxy());
            } else if (clazz.equals(PaymentStatusRealm.class)) {
                return clazz.cast(new com_selvitia_toolyt_realmDB_tables_PaymentStatusRealmRealmProxy());
            } else if (clazz.equals(PrivilegeRealm.class)) {
                return clazz.cast(new com_selvitia_toolyt_realmDB_tables_PrivilegeRealmRealmProxy());
            } else if (clazz.equals(ProductCategoriesRealm.class)) {
                return clazz.cast(new com_selvitia_toolyt_realmDB_tables_ProductCategoriesRealmRealmProxy());
            } else if (clazz.equals(ProductListRealm.class)) {
                return clazz.cast(new com_selvitia_toolyt_realmDB_tables_ProductListRealmRealmProxy());
            } else if (clazz.equals(ProductsRealm.class)) {
                return clazz.cast(new com_selvitia_toolyt_realmDB_tables_ProductsRealmRealmProxy());
            } else if (clazz.equals(StateRealm.class)) {
                return clazz.cast(new com_selvitia_toolyt_realmDB_tables_StateRealmRealmProxy());
            } else if (clazz.equals(StoresRealm.class)) {
                return clazz.cast(new com_selvitia_toolyt_realmDB_tables_StoresRealmRealmProxy());
            } else if (clazz.equals(TasksListRealm.class)) {
                return clazz.cast(new com_selvitia_toolyt_realmDB_tables_TasksListRealmRealmProxy());
            } else if (clazz.equals(UserDetailsRealm.class)) {
                return clazz.cast(new com_selvitia_toolyt_realmDB_tables_UserDetailsRealmRealmProxy());
            } else if (clazz.equals(VisitListRealm.class)) {
                return clazz.cast(new com_selvitia_toolyt_realmDB_tables_VisitListRealmRealmProxy());
            } else if (clazz.equals(VisitModesRealm.class)) {
                return clazz.cast(new com_selvitia_toolyt_realmDB_tables_VisitModesRealmRealmProxy());
            } else if (clazz.equals(VisitReasonRealm.class)) {
                return clazz.cast(new com_selvitia_toolyt_realmDB_tables_VisitReasonRealmRealmProxy());
            } else if (clazz.equals(VisitSubReasonRealm.class)) {
                // Last branch of the chain. Adding a model class means adding an import, a branch
                // of this shape with its matching proxy, and the class in MODEL_CLASSES; a class
                // present in MODEL_CLASSES but missing here reaches the exception below at object
                // creation time.
                return clazz.cast(new com_selvitia_toolyt_realmDB_tables_VisitSubReasonRealmRealmProxy());
            } else {
                // Any class with no branch, including an unrelated or subclassed one, ends here.
                // The exception comes from the inherited helper and is thrown rather than
                // returned, so the method never returns null.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Runs on every exit: after a successful return, after the missing-proxy exception,
            // and after a failure in checkClass, set or a proxy constructor. Without it the
            // thread's context would keep the last row and realm, and a later construction on the
            // same thread could be bound to them.
            objectContext.clear();
        }
    }

    /**
     * Gives the schema the model classes this mediator covers. The result is the shared static set
     * rather than a copy, so the set is the same object on every call.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        // No per-call work is done; the set is built once when the class loads, so repeated calls
        // cost only a field read.
        return MODEL_CLASSES;
    }

}
