/*
 * Registers a fixed list of persisted model classes with the Realm runtime and supplies, on
 * request, the schema each class is expected to have. A static initializer fills a set with the
 * model classes once, when the class is initialized, and publishes it as a read-only view in a
 * static final field. getExpectedObjectSchemaInfoMap builds a fresh map on every call. Its keys
 * are the same model classes, and each value comes from the static getExpectedObjectSchemaInfo
 * method of that class's generated proxy. The set and the map are filled from two hand-kept lists
 * that name the same 67 classes, so adding or removing a model means editing both places. The only
 * state shared between calls is the read-only set.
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
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmProxyMediator;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Gathers the model classes into a fixed set and builds the map from each model
 * class to its expected schema information.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Read-only set of every model class this module covers. Because the field is static final, it
     * is assigned exactly once, in the static block below, and the compiler rejects a second
     * assignment or any path that leaves it unset.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The capacity of 67 matches the number of add calls below. HashSet rounds it up to a
        // 128-slot table whose resize threshold, at the default 0.75 load factor, is 96, so all 67
        // entries fit without rehashing. If the model count grows past 96, the set still works but
        // resizes while it fills.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(67);
        // Each add compiles only because the class is a subtype of RealmModel, as the wildcard
        // bound requires, so a class outside that hierarchy fails at compile time rather than at
        // runtime. The two classes from the models package come first, followed by the
        // realmDB.tables classes.
        modelClasses.add(CustomFieldsModel.class);
        modelClasses.add(SideMenuMoreOptionRealm.class);
        modelClasses.add(AddOrScheduleVisitRealm.class);
        modelClasses.add(AreaRealm.class);
        modelClasses.add(AttendanceListRealm.class);
        modelClasses.add(BroadcastRealm.class);
        modelClasses.add(CategoryRealm.class);
        modelClasses.add(CompanyFormsRealm.class);
        modelClasses.add(ContactsRealm.class);
        modelClasses.add(CountryRealm.class);
        // Entries follow a case-insensitive alphabetical order of simple names. That is why
        // CustomerProfileRealm and CustomersListRealm come before CustomFormsRealm: comparing
        // "customer" with "customf", 'e' sorts before 'f'. The order only helps reading, since a
        // HashSet keeps no insertion order.
        modelClasses.add(CustomerProfileRealm.class);
        modelClasses.add(CustomersListRealm.class);
        modelClasses.add(CustomFormsRealm.class);
        modelClasses.add(CustomFormValuesRealm.class);
        modelClasses.add(DeliveryStatusRealm.class);
        modelClasses.add(DistrictRealm.class);
        // DPRCreateRealm sits after DistrictRealm for the same reason: once case is ignored, "dp"
        // sorts after "di".
        modelClasses.add(DPRCreateRealm.class);
        modelClasses.add(DPRListRealm.class);
        modelClasses.add(ExpensePaymentModesRealm.class);
        modelClasses.add(ExpenseSettingsRealm.class);
        modelClasses.add(ExpensesListRealm.class);
        modelClasses.add(ExpensesPurposeRealm.class);
        // The set holds Class objects whatever their names, so FireBase, LeadStatusForm,
        // LocationTable and NearByPlaces join it like any other entry. Their naming matters only
        // when they are paired with proxy classes in the map below.
        modelClasses.add(FireBase.class);
        modelClasses.add(FirebaseLocationRealm.class);
        modelClasses.add(IndustryRealm.class);
        modelClasses.add(IndustryTypeRealm.class);
        modelClasses.add(JobDetailsRealm.class);
        modelClasses.add(JobListRealm.class);
        modelClasses.add(JobStatusRealm.class);
        modelClasses.add(JobTypesRealm.class);
        modelClasses.add(LeadProductsRealm.class);
        modelClasses.add(LeadProfileRealm.class);
        modelClasses.add(LeadStatusForm.class);
        modelClasses.add(LeadStatusRealm.class);
        // Adding the same class twice would not fail, because HashSet.add returns false and keeps
        // one copy. The set would then hold fewer entries than there are add calls and would no
        // longer match the map's list.
        modelClasses.add(LeaveAddRealm.class);
        modelClasses.add(LeavePolicyRealm.class);
        modelClasses.add(LeaveRequestsRealm.class);
        modelClasses.add(ListCountsRealm.class);
        modelClasses.add(LocationTable.class);
        modelClasses.add(LoginDetailsRealm.class);
        modelClasses.add(MyUsersRealm.class);
        modelClasses.add(NearByPlaces.class);
        modelClasses.add(OpportunityDetailsRealm.class);
        modelClasses.add(OpportunityDocumentsRealm.class);
        modelClasses.add(OpportunityFeedsRealm.class);
        modelClasses.add(OpportunityFormsRealm.class);
        modelClasses.add(OpportunityListRealm.class);
        modelClasses.add(OpportunityNotesRealm.class);
        modelClasses.add(OpportunityProductsRealm.class);
        modelClasses.add(OpportunityStagesRealm.class);
        modelClasses.add(OrderListRealm.class);
        // OrderPaymentMethodsRealm comes before OrderPayModesRealm because, after the shared
        // "orderpaym", 'e' sorts before 'o'.
        modelClasses.add(OrderPaymentMethodsRealm.class);
        modelClasses.add(OrderPayModesRealm.class);
        modelClasses.add(OrderProductsListRealm.class);
        modelClasses.add(PaymentStatusRealm.class);
        modelClasses.add(PrivilegeRealm.class);
        modelClasses.add(ProductCategoriesRealm.class);
        modelClasses.add(ProductListRealm.class);
        modelClasses.add(ProductsRealm.class);
        modelClasses.add(StateRealm.class);
        modelClasses.add(StoresRealm.class);
        modelClasses.add(TasksListRealm.class);
        modelClasses.add(UserDetailsRealm.class);
        modelClasses.add(VisitListRealm.class);
        modelClasses.add(VisitModesRealm.class);
        modelClasses.add(VisitReasonRealm.class);
        modelClasses.add(VisitSubReasonRealm.class);
        // Collections.unmodifiableSet makes any add, remove or clear through MODEL_CLASSES throw
        // UnsupportedOperationException. The wrapper reads through to modelClasses, but that local
        // goes out of scope when the static block ends. No writable reference to the backing set
        // survives, so its contents stay fixed after class initialization.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Overrides the RealmProxyMediator method and builds a new map on each call. A caller can
     * therefore change its copy without affecting later calls or other callers. Every call repeats
     * all 67 proxy lookups.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // This uses the same capacity reasoning as the set: 67 puts go into a 128-bucket table
        // with threshold 96, so the map never resizes. If any proxy's getExpectedObjectSchemaInfo
        // throws, the exception propagates out of this method and no partial map is returned.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(67);
        // The value for each key comes from the proxy class named after the model's fully
        // qualified name. Dots become underscores and "RealmProxy" is appended. For example,
        // com.selvitia.toolyt.models.CustomFieldsModel maps to
        // com_selvitia_toolyt_models_CustomFieldsModelRealmProxy.
        map.put(CustomFieldsModel.class, com_selvitia_toolyt_models_CustomFieldsModelRealmProxy.getExpectedObjectSchemaInfo());
        // This second models-package class keeps the models segment in its proxy prefix. Every
        // entry from AddOrScheduleVisitRealm onward uses the realmDB_tables segment instead, so
        // moving a model to another package changes which proxy class it pairs with.
        map.put(SideMenuMoreOptionRealm.class, com_selvitia_toolyt_models_SideMenuMoreOptionRealmRealmProxy.getExpectedObjectSchemaInfo());
        // Keys are Class objects, which compare by identity. A second put for the same class would
        // silently replace the first value and leave one entry fewer than the set, which is why
        // each class appears here once.
        map.put(AddOrScheduleVisitRealm.class, com_selvitia_toolyt_realmDB_tables_AddOrScheduleVisitRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AreaRealm.class, com_selvitia_toolyt_realmDB_tables_AreaRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AttendanceListRealm.class, com_selvitia_toolyt_realmDB_tables_AttendanceListRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(BroadcastRealm.class, com_selvitia_toolyt_realmDB_tables_BroadcastRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(CategoryRealm.class, com_selvitia_toolyt_realmDB_tables_CategoryRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(CompanyFormsRealm.class, com_selvitia_toolyt_realmDB_tables_CompanyFormsRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ContactsRealm.class, com_selvitia_toolyt_realmDB_tables_ContactsRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(CountryRealm.class, com_selvitia_toolyt_realmDB_tables_CountryRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(CustomerProfileRealm.class, com_selvitia_toolyt_realmDB_tables_CustomerProfileRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(CustomersListRealm.class, com_selvitia_toolyt_realmDB_tables_CustomersListRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(CustomFormsRealm.class, com_selvitia_toolyt_realmDB_tables_CustomFormsRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(CustomFormValuesRealm.class, com_selvitia_toolyt_realmDB_tables_CustomFormValuesRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DeliveryStatusRealm.class, com_selvitia_toolyt_realmDB_tables_DeliveryStatusRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DistrictRealm.class, com_selvitia_toolyt_realmDB_tables_DistrictRealmRealmProxy.getExpectedObjectSchemaInfo());
        // Proxy names keep the model's exact capitalization, so DPRCreateRealm pairs with a proxy
        // ending in DPRCreateRealmRealmProxy, with no case change to the leading capitals.
        map.put(DPRCreateRealm.class, com_selvitia_toolyt_realmDB_tables_DPRCreateRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DPRListRealm.class, com_selvitia_toolyt_realmDB_tables_DPRListRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ExpensePaymentModesRealm.class, com_selvitia_toolyt_realmDB_tables_ExpensePaymentModesRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ExpenseSettingsRealm.class, com_selvitia_toolyt_realmDB_tables_ExpenseSettingsRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ExpensesListRealm.class, com_selvitia_toolyt_realmDB_tables_ExpensesListRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ExpensesPurposeRealm.class, com_selvitia_toolyt_realmDB_tables_ExpensesPurposeRealmRealmProxy.getExpectedObjectSchemaInfo());
        // A model name that does not end in Realm gets only the appended "RealmProxy". So FireBase
        // pairs with com_selvitia_toolyt_realmDB_tables_FireBaseRealmProxy, and the same holds for
        // LeadStatusForm, LocationTable and NearByPlaces.
        map.put(FireBase.class, com_selvitia_toolyt_realmDB_tables_FireBaseRealmProxy.getExpectedObjectSchemaInfo());
        // FirebaseLocationRealm differs from FireBase in both case and suffix. Because it ends in
        // Realm, its proxy carries the doubled RealmRealmProxy ending, while FireBase just above
        // has a single Realm.
        map.put(FirebaseLocationRealm.class, com_selvitia_toolyt_realmDB_tables_FirebaseLocationRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(IndustryRealm.class, com_selvitia_toolyt_realmDB_tables_IndustryRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(IndustryTypeRealm.class, com_selvitia_toolyt_realmDB_tables_IndustryTypeRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(JobDetailsRealm.class, com_selvitia_toolyt_realmDB_tables_JobDetailsRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(JobListRealm.class, com_selvitia_toolyt_realmDB_tables_JobListRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(JobStatusRealm.class, com_selvitia_toolyt_realmDB_tables_JobStatusRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(JobTypesRealm.class, com_selvitia_toolyt_realmDB_tables_JobTypesRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(LeadProductsRealm.class, com_selvitia_toolyt_realmDB_tables_LeadProductsRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(LeadProfileRealm.class, com_selvitia_toolyt_realmDB_tables_LeadProfileRealmRealmProxy.getExpectedObjectSchemaInfo());
        // LeadStatusForm and LeadStatusRealm are separate keys with separate proxies. The model's
        // own ending decides whether the proxy name ends in FormRealmProxy or RealmRealmProxy.
        map.put(LeadStatusForm.class, com_selvitia_toolyt_realmDB_tables_LeadStatusFormRealmProxy.getExpectedObjectSchemaInfo());
        map.put(LeadStatusRealm.class, com_selvitia_toolyt_realmDB_tables_LeadStatusRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(LeaveAddRealm.class, com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(LeavePolicyRealm.class, com_selvitia_toolyt_realmDB_tables_LeavePolicyRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(LeaveRequestsRealm.class, com_selvitia_toolyt_realmDB_tables_LeaveRequestsRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ListCountsRealm.class, com_selvitia_toolyt_realmDB_tables_ListCountsRealmRealmProxy.getExpectedObjectSchemaInfo());
        // LocationTable is another model name without the Realm ending, so its proxy name ends in
        // LocationTableRealmProxy.
        map.put(LocationTable.class, com_selvitia_toolyt_realmDB_tables_LocationTableRealmProxy.getExpectedObjectSchemaInfo());
        map.put(LoginDetailsRealm.class, com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(MyUsersRealm.class, com_selvitia_toolyt_realmDB_tables_MyUsersRealmRealmProxy.getExpectedObjectSchemaInfo());
        // NearByPlaces follows the same single-suffix pattern, giving NearByPlacesRealmProxy.
        map.put(NearByPlaces.class, com_selvitia_toolyt_realmDB_tables_NearByPlacesRealmProxy.getExpectedObjectSchemaInfo());
        map.put(OpportunityDetailsRealm.class, com_selvitia_toolyt_realmDB_tables_OpportunityDetailsRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(OpportunityDocumentsRealm.class, com_selvitia_toolyt_realmDB_tables_OpportunityDocumentsRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(OpportunityFeedsRealm.class, com_selvitia_toolyt_realmDB_tables_OpportunityFeedsRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(OpportunityFormsRealm.class, com_selvitia_toolyt_realmDB_tables_OpportunityFormsRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(OpportunityListRealm.class, com_selvitia_toolyt_realmDB_tables_OpportunityListRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(OpportunityNotesRealm.class, com_selvitia_toolyt_realmDB_tables_OpportunityNotesRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(OpportunityProductsRealm.class, com_selvitia_toolyt_realmDB_tables_OpportunityProductsRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(OpportunityStagesRealm.class, com_selvitia_toolyt_realmDB_tables_OpportunityStagesRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(OrderListRealm.class, com_selvitia_toolyt_realmDB_tables_OrderListRealmRealmProxy.getExpectedObjectSchemaInfo());
        // This keeps the set's ordering, with the payment-methods model before the pay-modes
        // model, so the two lists can be compared line by line.
        map.put(OrderPaymentMethodsRealm.class, com_selvitia_toolyt_realmDB_tables_OrderPaymentMethodsRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(OrderPayModesRealm.class, com_selvitia_toolyt_realmDB_tables_OrderPayModesRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(OrderProductsListRealm.class, com_selvitia_toolyt_realmDB_tables_OrderProductsListRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PaymentStatusRealm.class, com_selvitia_toolyt_realmDB_tables_PaymentStatusRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PrivilegeRealm.class, com_selvitia_toolyt_realmDB_tables_PrivilegeRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ProductCategoriesRealm.class, com_selvitia_toolyt_realmDB_tables_ProductCategoriesRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ProductListRealm.class, com_selvitia_toolyt_realmDB_tables_ProductListRealmRealmProxy.getExpectedObjectSchemaInfo());
        // ProductListRealm and ProductsRealm are distinct classes with distinct proxies, so each
        // needs its own entry in both the set and this map.
        map.put(ProductsRealm.class, com_selvitia_toolyt_realmDB_tables_ProductsRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(StateRealm.class, com_selvitia_toolyt_realmDB_tables_StateRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(StoresRealm.class, com_selvitia_toolyt_realmDB_tables_StoresRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(TasksListRealm.class, com_selvitia_toolyt_realmDB_tables_TasksListRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(UserDetailsRealm.class, com_selvitia_toolyt_realmDB_tables_UserDetailsRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(VisitListRealm.class, com_selvitia_toolyt_realmDB_tables_VisitListRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(VisitModesRealm.class, com_selvitia_toolyt_realmDB_tables_VisitModesRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(VisitReasonRealm.class, com_selvitia_toolyt_realmDB_tables_VisitReasonRealmRealmProxy.getExpectedObjectSchemaInfo());
        // This is the last of the 67 puts, and the map now matches MODEL_CLASSES class for class.
        // A new model needs an entry here and a matching add in the static block, placed at the
        // same sorted position in both.
        map.put(VisitSubReasonRealm.class, com_selvitia_toolyt_realmDB_tables_VisitSubReasonRealmRealmProxy.getExpectedObjectSchemaInfo());
        // The caller receives a plain mutable HashMap with no defined iteration order, so any code
        // that walks it cannot rely on the order in which the entries were put.
        return map;
    }

}
