package com.selvitia.toolyt.fragments;

import androidx.fragment.app.Fragment;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.GeneralFormsActivity;
import com.selvitia.toolyt.models.FilterMenusModel;
import com.selvitia.toolyt.realmDB.RealmController;

/**
 * The filter dialog of the added-forms screen: designation, user and date range. Applying stores
 * them in GeneralFormsActivity's static filter fields (no user picked means the signed-in user,
 * no designation means 0) and reloads the shown forms page.
 */
public class FormsFilterDialog extends LeadFilterDialog {

    public FormsFilterDialog() {
    }

    @Override
    void onApply() {
        GeneralFormsActivity.USER_ID = Long.parseLong(RealmController.getUserId());
        GeneralFormsActivity.designationId = 0;
        for (FilterMenusModel.FilterMenuItemsModel item : filter) {
            if (item.getType().equalsIgnoreCase("Users")) {
                GeneralFormsActivity.USER_ID = item.getId();
            } else if (item.getType().equalsIgnoreCase("Designation")) {
                GeneralFormsActivity.designationId = item.getId();
            }
        }
        GeneralFormsActivity.fromDate = fromDate;
        GeneralFormsActivity.toDate = toDate;
        if (getActivity() != null) {
            Fragment fragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.forms_fragment_holder);
            if (fragment instanceof NewFormDesignFragment) {
                ((NewFormDesignFragment) fragment).onRefresh();
            }
        }
    }
}
