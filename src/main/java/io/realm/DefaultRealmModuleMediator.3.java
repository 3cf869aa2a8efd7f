/*
 * Returns the fixed simple-name string for a model class by testing the given class against a list
 * of known model classes one at a time. The class overrides one lookup hook of RealmProxyMediator.
 * The method first passes the class to checkClass. It then compares it by equality against 67
 * classes and returns the literal of the branch that matches. If none match, it throws the
 * exception that getMissingProxyClassException builds. No fields or shared state are involved.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmProxyMediator;

/**
 * The class has no access modifier, so only code in the io.realm package can refer to it or
 * instantiate it directly.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Each branch pairs one class with a string that exactly repeats that class's own simple name,
     * casing included. Renaming a model class without editing its literal would make the two
     * disagree. For a class outside the list, all 67 comparisons run before the final throw, so
     * lookup cost grows with the list length.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // checkClass runs before any comparison and its return value is not used. Any exception it
        // raises ends the method before the branches are reached.
        checkClass(clazz);

        // Class does not override equals, so this is an identity test. A subclass of a listed
        // class matches none of the branches and reaches the throw at the end. A null clazz would
        // fail here with a NullPointerException when equals is called on it, unless checkClass has
        // already thrown.
        if (clazz.equals(com.selvitia.toolyt.models.CustomFieldsModel.class)) {
            return "CustomFieldsModel";
        }
        // The first two branches test classes from the models package and every later branch tests
        // classes from realmDB.tables. Because all listed classes are distinct, at most one branch
        // can match, and the order of the checks never changes the result.
        if (clazz.equals(com.selvitia.toolyt.models.SideMenuMoreOptionRealm.class)) {
            return "SideMenuMoreOptionRealm";
        }
        // Within each package the branches follow case-insensitive alphabetical order. For
        // example, CustomerProfileRealm and CustomersListRealm come before CustomFormsRealm, and
        // OrderPaymentMethodsRealm comes before OrderPayModesRealm. A new class can go anywhere
        // without changing results, but keeping this order makes it easy to see whether a class is
        // listed.
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.AddOrScheduleVisitRealm.class)) {
            return "AddOrScheduleVisitRealm";
        }
        // Worked example: passing AreaRealm.class fails the three earlier tests and returns
        // "AreaRealm" here after four comparisons in all.
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.AreaRealm.class)) {
            return "AreaRealm";
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.AttendanceListRealm.class)) {
            return "AttendanceListRealm";
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.BroadcastRealm.class)) {
            return "BroadcastRealm";
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.CategoryRealm.class)) {
            return "CategoryRealm";
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.CompanyFormsRealm.class)) {
            return "CompanyFormsRealm";
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.ContactsRealm.class)) {
            return "ContactsRealm";
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.CountryRealm.class)) {
            return "CountryRealm";
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.CustomerProfileRealm.class)) {
            return "CustomerProfileRealm";
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.CustomersListRealm.class)) {
            return "CustomersListRealm";
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.CustomFormsRealm.class)) {
            return "CustomFormsRealm";
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.CustomFormValuesRealm.class)) {
            return "CustomFormValuesRealm";
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.DeliveryStatusRealm.class)) {
            return "DeliveryStatusRealm";
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.DistrictRealm.class)) {
            return "DistrictRealm";
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.DPRCreateRealm.class)) {
            return "DPRCreateRealm";
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.DPRListRealm.class)) {
            return "DPRListRealm";
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.ExpensePaymentModesRealm.class)) {
            return "ExpensePaymentModesRealm";
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.ExpenseSettingsRealm.class)) {
            return "ExpenseSettingsRealm";
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.ExpensesListRealm.class)) {
            return "ExpensesListRealm";
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.ExpensesPurposeRealm.class)) {
            return "ExpensesPurposeRealm";
        }
        // The literal keeps the capital B of this class's name, while the class tested next uses a
        // lowercase b. Each string copies its class name exactly rather than following one
        // spelling.
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.FireBase.class)) {
            return "FireBase";
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.FirebaseLocationRealm.class)) {
            return "FirebaseLocationRealm";
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.IndustryRealm.class)) {
            return "IndustryRealm";
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.IndustryTypeRealm.class)) {
            return "IndustryTypeRealm";
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.JobDetailsRealm.class)) {
            return "JobDetailsRealm";
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.JobListRealm.class)) {
            return "JobListRealm";
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.JobStatusRealm.class)) {
            return "JobStatusRealm";
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.JobTypesRealm.class)) {
            return "JobTypesRealm";
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.LeadProductsRealm.class)) {
            return "LeadProductsRealm";
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.LeadProfileRealm.class)) {
            return "LeadProfileRealm";
        }
        // This class name has no Realm suffix, and none is added. The returned string is always
        // just the class's own name, as with LocationTable and NearByPlaces further down.
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.LeadStatusForm.class)) {
            return "LeadStatusForm";
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.LeadStatusRealm.class)) {
            return "LeadStatusRealm";
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.LeaveAddRealm.class)) {
            return "LeaveAddRealm";
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.LeavePolicyRealm.class)) {
            return "LeavePolicyRealm";
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.LeaveRequestsRealm.class)) {
            return "LeaveRequestsRealm";
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.ListCountsRealm.class)) {
            return "ListCountsRealm";
        }
        // Like the branch for LeadStatusForm, this returns the bare class name even though it does
        // not follow the Realm-suffix pattern of most entries.
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.LocationTable.class)) {
            return "LocationTable";
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.LoginDetailsRealm.class)) {
            return "LoginDetailsRealm";
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.MyUsersRealm.class)) {
            return "MyUsersRealm";
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.NearByPlaces.class)) {
            return "NearByPlaces";
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.OpportunityDetailsRealm.class)) {
            return "OpportunityDetailsRealm";
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.OpportunityDocumentsRealm.class)) {
            return "OpportunityDocumentsRealm";
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.OpportunityFeedsRealm.class)) {
            return "OpportunityFeedsRealm";
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.OpportunityFormsRealm.class)) {
            return "OpportunityFormsRealm";
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.OpportunityListRealm.class)) {
            return "OpportunityListRealm";
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.OpportunityNotesRealm.class)) {
            return "OpportunityNotesRealm";
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.OpportunityProductsRealm.class)) {
            return "OpportunityProductsRealm";
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.OpportunityStagesRealm.class)) {
            return "OpportunityStagesRealm";
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.OrderListRealm.class)) {
            return "OrderListRealm";
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.OrderPaymentMethodsRealm.class)) {
            return "OrderPaymentMethodsRealm";
        }
        // This branch and the one before it test two different classes whose names share a long
        // prefix. Each is compared as a whole class, so the similar names cannot be confused.
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.OrderPayModesRealm.class)) {
            return "OrderPayModesRealm";
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.OrderProductsListRealm.class)) {
            return "OrderProductsListRealm";
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.PaymentStatusRealm.class)) {
            return "PaymentStatusRealm";
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.PrivilegeRealm.class)) {
            return "PrivilegeRealm";
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.ProductCategoriesRealm.class)) {
            return "ProductCategoriesRealm";
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.ProductListRealm.class)) {
            return "ProductListRealm";
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.ProductsRealm.class)) {
            return "ProductsRealm";
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.StateRealm.class)) {
            return "StateRealm";
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.StoresRealm.class)) {
            return "StoresRealm";
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.TasksListRealm.class)) {
            return "TasksListRealm";
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.UserDetailsRealm.class)) {
            return "UserDetailsRealm";
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.VisitListRealm.class)) {
            return "VisitListRealm";
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.VisitModesRealm.class)) {
            return "VisitModesRealm";
        }
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.VisitReasonRealm.class)) {
            return "VisitReasonRealm";
        }
        // This is the last known class. A class that fails this test falls through to the
        // exception below.
        if (clazz.equals(com.selvitia.toolyt.realmDB.tables.VisitSubReasonRealm.class)) {
            return "VisitSubReasonRealm";
        }
        // The exception object comes from the inherited getMissingProxyClassException and is
        // thrown here. The method therefore never returns null: it either returns one of the
        // listed names or ends by throwing.
        throw getMissingProxyClassException(clazz);
    }
}
