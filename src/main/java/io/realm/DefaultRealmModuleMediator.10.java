/*
 * Maps a requested Realm model class to the generated proxy that builds or updates an object of
 * that class from a JSON object. The single method first checks the class, then walks an if-else
 * chain comparing it with each of the 67 model classes this module knows: two from the models
 * package and the rest from realmDB.tables. The first exact match hands realm, json and update
 * unchanged to that proxy's static createOrUpdateUsingJsonObject and casts the result back to the
 * requested type. A class with no branch ends in the exception built by
 * getMissingProxyClassException. The method keeps no state of its own between calls.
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
import io.realm.internal.RealmProxyMediator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Mediator that routes Realm model classes to their generated proxies.
 * Creating or updating a model instance from a JSON object checks the
 * requested class and delegates to the matching proxy's JSON handler.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * The type parameter E ties the return type to clazz, so callers get a typed model without
     * casting. The mediator never reads json or update itself; both go straight to the chosen
     * proxy, which alone decides how they are used. Any JSONException the proxy throws is not
     * caught here and reaches the caller as is.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The base class check runs before any comparison, so it applies to listed and unlisted
        // classes alike. Each branch calls clazz.equals, so a null clazz that got past this call
        // would fail with NullPointerException on the first comparison.
        checkClass(clazz);

        // Matching uses exact Class equality, not instanceof, so a subclass of a listed model
        // matches no branch and falls through to the throw at the end. Each model appears in
        // exactly one branch, so the order of branches never changes which proxy is chosen, only
        // how many comparisons run: this class needs one, VisitSubReasonRealm needs 67.
        if (clazz.equals(CustomFieldsModel.class)) {
            // Each proxy name is the model's fully qualified name with dots replaced by
            // underscores and "RealmProxy" appended. For example,
            // com.selvitia.toolyt.models.CustomFieldsModel gives
            // com_selvitia_toolyt_models_CustomFieldsModelRealmProxy. If a model is renamed or moved,
            // its branch and its proxy name must change together. clazz.cast is a checked cast: it
            // passes a null result through and throws ClassCastException only if the proxy returns
            // an object of another type.
            return clazz.cast(com_selvitia_toolyt_models_CustomFieldsModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SideMenuMoreOptionRealm.class)) {
            // The model name already ends in Realm, so the proxy name carries it twice, as
            // SideMenuMoreOptionRealmRealmProxy, and still uses the models package prefix.
            return clazz.cast(com_selvitia_toolyt_models_SideMenuMoreOptionRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AddOrScheduleVisitRealm.class)) {
            // From here on the models come from the realmDB.tables package, so the proxy prefix
            // becomes com_selvitia_toolyt_realmDB_tables_. The capitals in realmDB stay as they are,
            // because Java class names are case-sensitive.
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_AddOrScheduleVisitRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AreaRealm.class)) {
            // Within each package the branches run in case-insensitive alphabetical order, for
            // example CustomerProfileRealm before CustomFormsRealm and DeliveryStatusRealm before
            // DPRCreateRealm. This order only helps when looking for a branch; a new branch placed
            // anywhere in the chain gives the same result.
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_AreaRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AttendanceListRealm.class)) {
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_AttendanceListRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(BroadcastRealm.class)) {
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_BroadcastRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CategoryRealm.class)) {
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_CategoryRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CompanyFormsRealm.class)) {
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_CompanyFormsRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ContactsRealm.class)) {
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_ContactsRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CountryRealm.class)) {
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_CountryRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CustomerProfileRealm.class)) {
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_CustomerProfileRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CustomersListRealm.class)) {
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_CustomersListRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CustomFormsRealm.class)) {
            // CustomFormsRealm and the next branch's CustomFormValuesRealm differ by a few
            // letters. If a branch called the other model's proxy, clazz.cast would throw
            // ClassCastException as soon as that proxy returned an object, so each proxy name must
            // match its own model.
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_CustomFormsRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CustomFormValuesRealm.class)) {
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_CustomFormValuesRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DeliveryStatusRealm.class)) {
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_DeliveryStatusRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DistrictRealm.class)) {
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_DistrictRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DPRCreateRealm.class)) {
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_DPRCreateRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DPRListRealm.class)) {
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_DPRListRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ExpensePaymentModesRealm.class)) {
            // ExpensePaymentModesRealm and ExpenseSettingsRealm start with Expense, while the next
            // two start with Expenses. Each proxy name copies its model name letter for letter, so
            // the s must stay exactly where the model has it.
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_ExpensePaymentModesRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ExpenseSettingsRealm.class)) {
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_ExpenseSettingsRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ExpensesListRealm.class)) {
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_ExpensesListRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ExpensesPurposeRealm.class)) {
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_ExpensesPurposeRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FireBase.class)) {
            // FireBase does not end in Realm, so its proxy name has Realm once,
            // FireBaseRealmProxy. The next model spells Firebase with a lower-case b, and its
            // proxy keeps that spelling. Because class names are case-sensitive, the two spellings
            // name different classes.
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_FireBaseRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FirebaseLocationRealm.class)) {
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_FirebaseLocationRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(IndustryRealm.class)) {
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_IndustryRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(IndustryTypeRealm.class)) {
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_IndustryTypeRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(JobDetailsRealm.class)) {
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_JobDetailsRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(JobListRealm.class)) {
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_JobListRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(JobStatusRealm.class)) {
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_JobStatusRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(JobTypesRealm.class)) {
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_JobTypesRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LeadProductsRealm.class)) {
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_LeadProductsRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LeadProfileRealm.class)) {
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_LeadProfileRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LeadStatusForm.class)) {
            // LeadStatusForm and LeadStatusRealm are separate models with separate proxies,
            // LeadStatusFormRealmProxy and LeadStatusRealmRealmProxy, so changing one branch must
            // not touch the other.
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_LeadStatusFormRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LeadStatusRealm.class)) {
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_LeadStatusRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LeaveAddRealm.class)) {
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LeavePolicyRealm.class)) {
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_LeavePolicyRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LeaveRequestsRealm.class)) {
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_LeaveRequestsRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ListCountsRealm.class)) {
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_ListCountsRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LocationTable.class)) {
            // LocationTable has no Realm suffix, so its proxy is LocationTableRealmProxy with a
            // single Realm, just as NearByPlaces below maps to NearByPlacesRealmProxy.
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_LocationTableRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LoginDetailsRealm.class)) {
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MyUsersRealm.class)) {
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_MyUsersRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(NearByPlaces.class)) {
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_NearByPlacesRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(OpportunityDetailsRealm.class)) {
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_OpportunityDetailsRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(OpportunityDocumentsRealm.class)) {
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_OpportunityDocumentsRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(OpportunityFeedsRealm.class)) {
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_OpportunityFeedsRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(OpportunityFormsRealm.class)) {
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_OpportunityFormsRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(OpportunityListRealm.class)) {
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_OpportunityListRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(OpportunityNotesRealm.class)) {
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_OpportunityNotesRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(OpportunityProductsRealm.class)) {
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_OpportunityProductsRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(OpportunityStagesRealm.class)) {
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_OpportunityStagesRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(OrderListRealm.class)) {
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_OrderListRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(OrderPaymentMethodsRealm.class)) {
            // OrderPaymentMethodsRealm comes before OrderPayModesRealm because, ignoring case,
            // "orderpaym" is followed by e in one name and o in the other. They are different
            // models, each with its own proxy.
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_OrderPaymentMethodsRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(OrderPayModesRealm.class)) {
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_OrderPayModesRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(OrderProductsListRealm.class)) {
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_OrderProductsListRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PaymentStatusRealm.class)) {
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_PaymentStatusRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PrivilegeRealm.class)) {
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_PrivilegeRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ProductCategoriesRealm.class)) {
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_ProductCategoriesRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ProductListRealm.class)) {
            // ProductListRealm and ProductsRealm, together with ProductCategoriesRealm above, are
            // three distinct models. Each branch must call the proxy built from its own model
            // name.
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_ProductListRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ProductsRealm.class)) {
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_ProductsRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(StateRealm.class)) {
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_StateRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(StoresRealm.class)) {
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_StoresRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TasksListRealm.class)) {
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_TasksListRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(UserDetailsRealm.class)) {
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_UserDetailsRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(VisitListRealm.class)) {
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_VisitListRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(VisitModesRealm.class)) {
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_VisitModesRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(VisitReasonRealm.class)) {
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_VisitReasonRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(VisitSubReasonRealm.class)) {
            // This is the last listed model, matched only after the 66 earlier comparisons have
            // failed. A class that does not match here goes to the else branch.
            return clazz.cast(com_selvitia_toolyt_realmDB_tables_VisitSubReasonRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // Any class without a branch ends here after all 67 comparisons fail: a model class
            // this mediator was not built with, or a subclass of a listed model. The base class
            // builds the exception from clazz and this line throws it, so an unknown class never
            // gets a null or a partly built object.
            throw getMissingProxyClassException(clazz);
        }
    }

}
