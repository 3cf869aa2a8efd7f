/*
 * Supplies Realm with the column info of each model class in the app's schema by passing the
 * request to that model's generated proxy class. The single override, createColumnInfo, first lets
 * the inherited checkClass vet the argument. It then walks a chain of exact Class.equals tests
 * over 67 model classes and returns from the first match; two of these classes come from the
 * models package and the rest from realmDB.tables. The class keeps no fields, so each call depends
 * only on its two arguments. A class that matches no branch ends in the exception built by the
 * inherited getMissingProxyClassException.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmProxyMediator;

@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /*
     * Returns the column info of the proxy that belongs to the given model class,
     * or throws for a class this module does not know.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // checkClass is inherited from RealmProxyMediator and runs before any comparison, so
        // anything it rejects fails here and never reaches the chain or the final throw.
        checkClass(clazz);
        // Class.equals compares class identity, so only the exact model class matches, and a
        // subclass of a listed model fails every test and reaches the throw at the end. The first
        // match returns at once. Since no class is listed twice, the order of the branches changes
        // only how many tests a lookup costs, which is one test for CustomFieldsModel.
        if (clazz.equals(com.selvitia.toolyt.models.CustomFieldsModel.class)) {
            // Proxy names follow one rule: the model's full package and class name with dots
            // turned into underscores, followed by RealmProxy. For example,
            // com.selvitia.toolyt.models.CustomFieldsModel becomes
            // com_selvitia_toolyt_models_CustomFieldsModelRealmProxy. The schemaInfo argument is
            // handed on unchanged to every proxy.
            return com_selvitia_toolyt_models_CustomFieldsModelRealmProxy.createColumnInfo(schemaInfo);
        }
        // A name that already ends in Realm gets it twice in the proxy name:
        // SideMenuMoreOptionRealm plus RealmProxy gives SideMenuMoreOptionRealmRealmProxy, so a
        // name written with a single Realm would not refer to this proxy.
        if (clazz.equals(com.selvitia.toolyt.models.SideMenuMoreOptionRealm.class)) {
            return com_selvitia_toolyt_models_SideMenuMoreOptionRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        // From here on, the models come from the realmDB.tables package, so the proxy prefix
        // changes to com_selvitia_toolyt_realmDB_tables_. Letter case in the package name is kept as
        // it stands.
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.AddOrScheduleVisitRealm.class)) {
            // Within the realmDB.tables group the branches run in case-insensitive alphabetical
            // order of class name, from AddOrScheduleVisitRealm here to VisitSubReasonRealm at the
            // end, which gives each model a fixed place in the chain.
            return com_selvitia_toolyt_realmDB_tables_AddOrScheduleVisitRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.AreaRealm.class)) {
            return com_selvitia_toolyt_realmDB_tables_AreaRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.AttendanceListRealm.class)) {
            return com_selvitia_toolyt_realmDB_tables_AttendanceListRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        // A lookup costs one test for each branch it passes: BroadcastRealm is the sixth test,
        // after the two models-package classes, AddOrScheduleVisitRealm, AreaRealm and
        // AttendanceListRealm.
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.BroadcastRealm.class)) {
            return com_selvitia_toolyt_realmDB_tables_BroadcastRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.CategoryRealm.class)) {
            return com_selvitia_toolyt_realmDB_tables_CategoryRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.CompanyFormsRealm.class)) {
            return com_selvitia_toolyt_realmDB_tables_CompanyFormsRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.ContactsRealm.class)) {
            return com_selvitia_toolyt_realmDB_tables_ContactsRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.CountryRealm.class)) {
            return com_selvitia_toolyt_realmDB_tables_CountryRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        // CustomerProfileRealm and CustomersListRealm share the Customer stem but are separate
        // models. A branch copied from a neighbour must change both the class literal and the
        // proxy name, or the equals test and the returned column info would describe different
        // models.
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.CustomerProfileRealm.class)) {
            return com_selvitia_toolyt_realmDB_tables_CustomerProfileRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.CustomersListRealm.class)) {
            return com_selvitia_toolyt_realmDB_tables_CustomersListRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.CustomFormsRealm.class)) {
            return com_selvitia_toolyt_realmDB_tables_CustomFormsRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        // CustomFormValuesRealm and CustomFormsRealm likewise differ only in the tail of the name,
        // and each keeps its own proxy and column info.
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.CustomFormValuesRealm.class)) {
            return com_selvitia_toolyt_realmDB_tables_CustomFormValuesRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.DeliveryStatusRealm.class)) {
            return com_selvitia_toolyt_realmDB_tables_DeliveryStatusRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.DistrictRealm.class)) {
            return com_selvitia_toolyt_realmDB_tables_DistrictRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        // Only dots become underscores, so capitals in the class name pass into the proxy name
        // unchanged, as in DPRCreateRealmRealmProxy.
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.DPRCreateRealm.class)) {
            return com_selvitia_toolyt_realmDB_tables_DPRCreateRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.DPRListRealm.class)) {
            return com_selvitia_toolyt_realmDB_tables_DPRListRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.ExpensePaymentModesRealm.class)) {
            return com_selvitia_toolyt_realmDB_tables_ExpensePaymentModesRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.ExpenseSettingsRealm.class)) {
            return com_selvitia_toolyt_realmDB_tables_ExpenseSettingsRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.ExpensesListRealm.class)) {
            return com_selvitia_toolyt_realmDB_tables_ExpensesListRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.ExpensesPurposeRealm.class)) {
            return com_selvitia_toolyt_realmDB_tables_ExpensesPurposeRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        // FireBase does not end in Realm, so its proxy carries a single Realm, FireBaseRealmProxy.
        // LeadStatusForm, LocationTable and NearByPlaces below follow the same pattern.
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.FireBase.class)) {
            return com_selvitia_toolyt_realmDB_tables_FireBaseRealmProxy.createColumnInfo(schemaInfo);
        }
        // Class literals are case-sensitive, so FirebaseLocationRealm with a lower-case b and
        // FireBase above are unrelated models with unrelated proxies.
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.FirebaseLocationRealm.class)) {
            return com_selvitia_toolyt_realmDB_tables_FirebaseLocationRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.IndustryRealm.class)) {
            return com_selvitia_toolyt_realmDB_tables_IndustryRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.IndustryTypeRealm.class)) {
            return com_selvitia_toolyt_realmDB_tables_IndustryTypeRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        // JobDetailsRealm is the 27th test, so each of its lookups first fails 26 equals checks.
        // The chain grows by one test with every model added.
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.JobDetailsRealm.class)) {
            return com_selvitia_toolyt_realmDB_tables_JobDetailsRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.JobListRealm.class)) {
            return com_selvitia_toolyt_realmDB_tables_JobListRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.JobStatusRealm.class)) {
            return com_selvitia_toolyt_realmDB_tables_JobStatusRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.JobTypesRealm.class)) {
            return com_selvitia_toolyt_realmDB_tables_JobTypesRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.LeadProductsRealm.class)) {
            return com_selvitia_toolyt_realmDB_tables_LeadProductsRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.LeadProfileRealm.class)) {
            return com_selvitia_toolyt_realmDB_tables_LeadProfileRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        // LeadStatusForm and LeadStatusRealm are two models with one stem: the first maps to
        // LeadStatusFormRealmProxy and the second to LeadStatusRealmRealmProxy.
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.LeadStatusForm.class)) {
            return com_selvitia_toolyt_realmDB_tables_LeadStatusFormRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.LeadStatusRealm.class)) {
            return com_selvitia_toolyt_realmDB_tables_LeadStatusRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.LeaveAddRealm.class)) {
            return com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.LeavePolicyRealm.class)) {
            return com_selvitia_toolyt_realmDB_tables_LeavePolicyRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.LeaveRequestsRealm.class)) {
            return com_selvitia_toolyt_realmDB_tables_LeaveRequestsRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.ListCountsRealm.class)) {
            return com_selvitia_toolyt_realmDB_tables_ListCountsRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.LocationTable.class)) {
            return com_selvitia_toolyt_realmDB_tables_LocationTableRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.LoginDetailsRealm.class)) {
            return com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.MyUsersRealm.class)) {
            return com_selvitia_toolyt_realmDB_tables_MyUsersRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.NearByPlaces.class)) {
            return com_selvitia_toolyt_realmDB_tables_NearByPlacesRealmProxy.createColumnInfo(schemaInfo);
        }
        // Eight consecutive Opportunity models, from OpportunityDetailsRealm to
        // OpportunityStagesRealm, each map to a proxy of their own, so none of them returns
        // another one's column info.
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.OpportunityDetailsRealm.class)) {
            return com_selvitia_toolyt_realmDB_tables_OpportunityDetailsRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.OpportunityDocumentsRealm.class)) {
            return com_selvitia_toolyt_realmDB_tables_OpportunityDocumentsRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.OpportunityFeedsRealm.class)) {
            return com_selvitia_toolyt_realmDB_tables_OpportunityFeedsRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.OpportunityFormsRealm.class)) {
            return com_selvitia_toolyt_realmDB_tables_OpportunityFormsRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.OpportunityListRealm.class)) {
            return com_selvitia_toolyt_realmDB_tables_OpportunityListRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.OpportunityNotesRealm.class)) {
            return com_selvitia_toolyt_realmDB_tables_OpportunityNotesRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.OpportunityProductsRealm.class)) {
            return com_selvitia_toolyt_realmDB_tables_OpportunityProductsRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.OpportunityStagesRealm.class)) {
            return com_selvitia_toolyt_realmDB_tables_OpportunityStagesRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.OrderListRealm.class)) {
            return com_selvitia_toolyt_realmDB_tables_OrderListRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.OrderPaymentMethodsRealm.class)) {
            return com_selvitia_toolyt_realmDB_tables_OrderPaymentMethodsRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        // OrderPayModesRealm sorts after OrderPaymentMethodsRealm because the order ignores case:
        // after OrderPaym, the e of Payment comes before the o of PayModes.
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.OrderPayModesRealm.class)) {
            return com_selvitia_toolyt_realmDB_tables_OrderPayModesRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.OrderProductsListRealm.class)) {
            return com_selvitia_toolyt_realmDB_tables_OrderProductsListRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.PaymentStatusRealm.class)) {
            return com_selvitia_toolyt_realmDB_tables_PaymentStatusRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.PrivilegeRealm.class)) {
            return com_selvitia_toolyt_realmDB_tables_PrivilegeRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.ProductCategoriesRealm.class)) {
            return com_selvitia_toolyt_realmDB_tables_ProductCategoriesRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.ProductListRealm.class)) {
            return com_selvitia_toolyt_realmDB_tables_ProductListRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        // ProductsRealm follows ProductListRealm because after Product the l of List comes before
        // the s of Products. All three Product models keep separate proxies.
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.ProductsRealm.class)) {
            return com_selvitia_toolyt_realmDB_tables_ProductsRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.StateRealm.class)) {
            return com_selvitia_toolyt_realmDB_tables_StateRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.StoresRealm.class)) {
            return com_selvitia_toolyt_realmDB_tables_StoresRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.TasksListRealm.class)) {
            return com_selvitia_toolyt_realmDB_tables_TasksListRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.UserDetailsRealm.class)) {
            return com_selvitia_toolyt_realmDB_tables_UserDetailsRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.VisitListRealm.class)) {
            return com_selvitia_toolyt_realmDB_tables_VisitListRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.VisitModesRealm.class)) {
            return com_selvitia_toolyt_realmDB_tables_VisitModesRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.VisitReasonRealm.class)) {
            return com_selvitia_toolyt_realmDB_tables_VisitReasonRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        // VisitSubReasonRealm is the 67th and last branch, so matching it costs 67 equals tests,
        // the same number a class that matches nothing makes before the throw.
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.VisitSubReasonRealm.class)) {
            return com_selvitia_toolyt_realmDB_tables_VisitSubReasonRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        // Reached when a class passes checkClass but equals none of the 67 listed classes. The
        // exception comes back from the inherited getMissingProxyClassException and is thrown
        // here, which gives Java's rule that every path must return or throw its final path.
        throw getMissingProxyClassException(clazz);
    }

}
