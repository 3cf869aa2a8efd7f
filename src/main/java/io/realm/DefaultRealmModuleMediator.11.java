/*
 * Builds a Realm model object from a JSON stream by handing the work to the generated proxy class
 * for the requested model. createUsingJsonStream first runs the base mediator's class check. It
 * then compares the requested class against each model in one if-else chain, using exact equality.
 * On a match it passes the same Realm and JsonReader to that model's proxy and casts the result
 * back to the requested type. A class that matches no branch falls through to an exception from
 * the base mediator, so no path returns null.
 */
package io.realm;

import android.util.JsonReader;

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
import io.realm.internal.RealmProxyMediator;

import java.io.IOException;

/**
 * The class extends RealmProxyMediator, the Realm type that maps each model class to its generated
 * proxy. The dispatch below only works for models that have their own branch, so a model added to
 * the module with no branch here fails at runtime, not at compile time.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * The suppressed warning covers the (E) cast in every branch. clazz.cast has already checked
     * the runtime type, so the cast to E only satisfies the generic return type. IOException
     * raised while reading the stream is not caught here and reaches the caller unchanged.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // This runs before any clazz.equals call, so the base class's rules for an acceptable
        // model class apply before dispatch. Without it, a null clazz would fail at the first
        // equals with no message from Realm.
        checkClass(clazz);

        // equals matches only the exact Class object. A subclass of a model therefore matches no
        // branch and ends in the final throw. Branches are grouped by package and then sorted by
        // simple name, ignoring case. The order never changes the result, since at most one branch
        // can match, but keeping it makes a missing model easy to spot.
        if (clazz.equals(CustomFieldsModel.class)) {
            // Proxy names are the model's full class name with dots turned into underscores,
            // followed by RealmProxy. For example, com.selvitia.toolyt.models.CustomFieldsModel maps
            // to com_selvitia_toolyt_models_CustomFieldsModelRealmProxy. A rename or package move of
            // the model changes the proxy name used here.
            return (E) clazz.cast(com_selvitia_toolyt_models_CustomFieldsModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SideMenuMoreOptionRealm.class)) {
            // SideMenuMoreOptionRealm already ends in Realm, so the suffix doubles:
            // SideMenuMoreOptionRealm becomes
            // com_selvitia_toolyt_models_SideMenuMoreOptionRealmRealmProxy. The same doubling
            // appears on every model below whose name ends in Realm.
            return (E) clazz.cast(com_selvitia_toolyt_models_SideMenuMoreOptionRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AddOrScheduleVisitRealm.class)) {
            // From here on every model is in com.selvitia.toolyt.realmDB.tables, so each proxy name
            // starts with com_selvitia_toolyt_realmDB_tables_.
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_AddOrScheduleVisitRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AreaRealm.class)) {
            // Every branch passes realm and reader through untouched. The proxy does all the
            // reading, so how far the reader moves, and what it does with fields it does not
            // expect, is set by the proxy rather than by this method.
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_AreaRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AttendanceListRealm.class)) {
            // clazz.cast does not convert anything. If the proxy returned an object that is not an
            // AttendanceListRealm, it would throw ClassCastException here instead of handing back
            // a wrongly typed value.
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_AttendanceListRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(BroadcastRealm.class)) {
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_BroadcastRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CategoryRealm.class)) {
            // CategoryRealm and ProductCategoriesRealm are separate models with separate proxies.
            // Each JSON stream is read only by the proxy of the class the caller names.
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_CategoryRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CompanyFormsRealm.class)) {
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_CompanyFormsRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ContactsRealm.class)) {
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_ContactsRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CountryRealm.class)) {
            // Only the model class picks the branch. The JSON content is never inspected here, so
            // a stream shaped for another model is still sent to the CountryRealm proxy when
            // CountryRealm is requested.
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_CountryRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CustomerProfileRealm.class)) {
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_CustomerProfileRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CustomersListRealm.class)) {
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_CustomersListRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CustomFormsRealm.class)) {
            // The sort ignores case: CustomerProfileRealm and CustomersListRealm come before
            // CustomFormsRealm because "custome" sorts before "customf". A case-sensitive sort
            // would put CustomForms first, since uppercase F sorts before lowercase e.
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_CustomFormsRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CustomFormValuesRealm.class)) {
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_CustomFormValuesRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DeliveryStatusRealm.class)) {
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_DeliveryStatusRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DistrictRealm.class)) {
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_DistrictRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DPRCreateRealm.class)) {
            // The capitals in the class name are kept as they are in the proxy name.
            // DPRCreateRealm becomes com_selvitia_toolyt_realmDB_tables_DPRCreateRealmRealmProxy,
            // not a lowercased form.
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_DPRCreateRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DPRListRealm.class)) {
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_DPRListRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ExpensePaymentModesRealm.class)) {
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_ExpensePaymentModesRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ExpenseSettingsRealm.class)) {
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_ExpenseSettingsRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ExpensesListRealm.class)) {
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_ExpensesListRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ExpensesPurposeRealm.class)) {
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_ExpensesPurposeRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FireBase.class)) {
            // FireBase does not end in Realm, so the suffix is only RealmProxy, giving
            // com_selvitia_toolyt_realmDB_tables_FireBaseRealmProxy. The same holds for
            // LeadStatusForm, LocationTable and NearByPlaces below.
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_FireBaseRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FirebaseLocationRealm.class)) {
            // FirebaseLocationRealm and FireBase differ in the case of one letter and are
            // unrelated classes. Exact Class equality keeps them apart, so each reaches only its
            // own proxy.
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_FirebaseLocationRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(IndustryRealm.class)) {
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_IndustryRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(IndustryTypeRealm.class)) {
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_IndustryTypeRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(JobDetailsRealm.class)) {
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_JobDetailsRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(JobListRealm.class)) {
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_JobListRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(JobStatusRealm.class)) {
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_JobStatusRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(JobTypesRealm.class)) {
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_JobTypesRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LeadProductsRealm.class)) {
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_LeadProductsRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LeadProfileRealm.class)) {
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_LeadProfileRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LeadStatusForm.class)) {
            // LeadStatusForm and LeadStatusRealm, in the next branch, are distinct models. Asking
            // for one never runs the other's proxy, even though their names share the prefix
            // LeadStatus.
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_LeadStatusFormRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LeadStatusRealm.class)) {
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_LeadStatusRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LeaveAddRealm.class)) {
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LeavePolicyRealm.class)) {
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_LeavePolicyRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LeaveRequestsRealm.class)) {
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_LeaveRequestsRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ListCountsRealm.class)) {
            // Like every branch, this returns directly from inside the chain. Once a class
            // matches, no later comparison runs.
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_ListCountsRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LocationTable.class)) {
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_LocationTableRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LoginDetailsRealm.class)) {
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MyUsersRealm.class)) {
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_MyUsersRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(NearByPlaces.class)) {
            // NearByPlaces keeps its mixed case in the proxy name, giving
            // com_selvitia_toolyt_realmDB_tables_NearByPlacesRealmProxy with a single Realm.
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_NearByPlacesRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(OpportunityDetailsRealm.class)) {
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_OpportunityDetailsRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(OpportunityDocumentsRealm.class)) {
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_OpportunityDocumentsRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(OpportunityFeedsRealm.class)) {
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_OpportunityFeedsRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(OpportunityFormsRealm.class)) {
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_OpportunityFormsRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(OpportunityListRealm.class)) {
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_OpportunityListRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(OpportunityNotesRealm.class)) {
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_OpportunityNotesRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(OpportunityProductsRealm.class)) {
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_OpportunityProductsRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(OpportunityStagesRealm.class)) {
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_OpportunityStagesRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(OrderListRealm.class)) {
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_OrderListRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(OrderPaymentMethodsRealm.class)) {
            // Case-insensitive order again: OrderPaymentMethodsRealm comes before
            // OrderPayModesRealm because "orderpayme" sorts before "orderpaymo" at the tenth
            // letter.
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_OrderPaymentMethodsRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(OrderPayModesRealm.class)) {
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_OrderPayModesRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(OrderProductsListRealm.class)) {
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_OrderProductsListRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PaymentStatusRealm.class)) {
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_PaymentStatusRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PrivilegeRealm.class)) {
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_PrivilegeRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ProductCategoriesRealm.class)) {
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_ProductCategoriesRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ProductListRealm.class)) {
            // ProductListRealm and ProductsRealm, in the next branch, are separate models.
            // "productl" sorts before "products", which keeps them in this order.
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_ProductListRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ProductsRealm.class)) {
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_ProductsRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(StateRealm.class)) {
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_StateRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(StoresRealm.class)) {
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_StoresRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TasksListRealm.class)) {
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_TasksListRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(UserDetailsRealm.class)) {
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_UserDetailsRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(VisitListRealm.class)) {
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_VisitListRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(VisitModesRealm.class)) {
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_VisitModesRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(VisitReasonRealm.class)) {
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_VisitReasonRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(VisitSubReasonRealm.class)) {
            // This is the last model branch. A new model needs its own branch above the final
            // else, or requests for it reach the exception below.
            return (E) clazz.cast(com_selvitia_toolyt_realmDB_tables_VisitSubReasonRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // The base mediator builds the exception, and it is thrown here rather than returned.
            // A class outside this module therefore always ends the call with an exception, never
            // with a null or a partly read stream result from another proxy.
            throw getMissingProxyClassException(clazz);
        }
    }

}
