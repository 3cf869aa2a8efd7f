/*
 * Holds an expense listing response. It carries the expense entries with their total count,
 * expense settings, payment modes, purposes, custom fields, users, the company currency symbol and
 * the spent, approved and claimed totals. Most fields have only getters, so their values come
 * solely from Gson parsing, while modes, purposes and customFields can also be replaced through
 * setters.
 */
package com.selvitia.toolyt.apiResponseModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selvitia.toolyt.models.CustomFieldsModel;
import com.selvitia.toolyt.realmDB.tables.ExpensePaymentModesRealm;
import com.selvitia.toolyt.realmDB.tables.ExpenseSettingsRealm;
import com.selvitia.toolyt.realmDB.tables.ExpensesListRealm;
import com.selvitia.toolyt.realmDB.tables.ExpensesPurposeRealm;
import com.selvitia.toolyt.realmDB.tables.MyUsersRealm;

import java.util.ArrayList;
import java.util.List;

public class ExpensesModel {


    /**
     * Status is a String here, while ContactsListResponse reads its status as an int.
     */
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("expenses")
    private List<ExpensesListRealm> expenses;
    /**
     * Read as an int, and stays 0 when the key is missing.
     */
    @Expose
    @SerializedName("totalCount")
    private int totalCount;
    @Expose
    @SerializedName("expenseSettings")
    private ExpenseSettingsRealm expenseSettings;
    /**
     * The lists for payModes and purpose start empty, so a response without those keys yields
     * empty lists; expenses, fields and viewUsers stay null when absent.
     */
    @Expose
    @SerializedName("payModes")
    private List<ExpensePaymentModesRealm> modes = new ArrayList<>();
    @Expose
    @SerializedName("purpose")
    private List<ExpensesPurposeRealm> purposes = new ArrayList<>();
    /**
     * The JSON key fields fills customFields.
     */
    @Expose
    @SerializedName("fields")
    private List<CustomFieldsModel> customFields;

    @Expose
    @SerializedName("company_currency_symbol")
    private String companyCurrencySymbol;

    @Expose
    @SerializedName("viewUsers")
    private List<MyUsersRealm> viewUsers;

    /**
     * The amounts are kept as the strings the server sends, so callers must parse them before
     * doing any arithmetic.
     */
    @Expose
    @SerializedName("total_spent")
    private String totalSpent;

    @Expose
    @SerializedName("approved_amount")
    private String approvedAmount;

    @Expose
    @SerializedName("claimed_amount")
    private String claimedAmount;

    public List<ExpensePaymentModesRealm> getModes() {
        return modes;
    }

    public void setModes(List<ExpensePaymentModesRealm> modes) {
        this.modes = modes;
    }

    public List<ExpensesPurposeRealm> getPurposes() {
        return purposes;
    }

    public void setPurposes(List<ExpensesPurposeRealm> purposes) {
        this.purposes = purposes;
    }

    public List<CustomFieldsModel> getCustomFields() {
        return customFields;
    }

    public void setCustomFields(List<CustomFieldsModel> customFields) {
        this.customFields = customFields;
    }



    public String getStatus() {
        return status;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public List<MyUsersRealm> getViewUsers() {
        return viewUsers;
    }

    public List<ExpensesListRealm> getExpenses() {
        return expenses;
    }

    public ExpenseSettingsRealm getExpenseSettings() {
        return expenseSettings;
    }

    public String getCompanyCurrencySymbol() {
        return companyCurrencySymbol;
    }

    public String getTotalSpent() {
        return totalSpent;
    }

    public String getApprovedAmount() {
        return approvedAmount;
    }

    public String getClaimedAmount() {
        return claimedAmount;
    }
}
