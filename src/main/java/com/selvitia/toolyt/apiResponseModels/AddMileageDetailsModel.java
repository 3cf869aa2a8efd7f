/*
 * Carries the expense purposes, read from the JSON key purpose, and the expense settings, matched
 * by the field name expenseSettings since that field has no annotation.
 */
package com.selvitia.toolyt.apiResponseModels;

import com.google.gson.annotations.SerializedName;
import com.selvitia.toolyt.realmDB.tables.ExpenseSettingsRealm;
import com.selvitia.toolyt.realmDB.tables.ExpensesPurposeRealm;

import java.util.List;

public class AddMileageDetailsModel {

    @SerializedName("purpose")
    List<ExpensesPurposeRealm> purposes;

    ExpenseSettingsRealm expenseSettings;

    public List<ExpensesPurposeRealm> getPurposes() {
        return purposes;
    }

    public void setPurposes(List<ExpensesPurposeRealm> purposes) {
        this.purposes = purposes;
    }

    public ExpenseSettingsRealm getExpenseSettings() {
        return expenseSettings;
    }

    public void setExpenseSettings(ExpenseSettingsRealm expenseSettings) {
        this.expenseSettings = expenseSettings;
    }
}
