package com.selvitia.toolyt.fragments;

import com.selvitia.toolyt.activities.AccountsListActivity;

/**
 * The filter dialog of the account list: "Users" and "Account Type" groups. Applying stores the
 * picks in Config.COMMON_FILTER and has AccountsListActivity reload from the first page.
 */
public class AccountsFilterDialog extends LeadFilterDialog {

    public AccountsFilterDialog() {
    }

    @Override
    void onApply() {
        if (getActivity() instanceof AccountsListActivity) {
            ((AccountsListActivity) getActivity()).getFilteredList();
        }
    }
}
