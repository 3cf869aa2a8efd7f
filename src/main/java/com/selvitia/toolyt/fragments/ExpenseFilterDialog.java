package com.selvitia.toolyt.fragments;

import com.selvitia.toolyt.activities.AttendanceActivity;
import com.selvitia.toolyt.activities.ExpenseListActivity;

/**
 * The filter dialog of the expense and attendance lists: status/user items plus a date range,
 * handed back to the host with the date range when applied.
 */
public class ExpenseFilterDialog extends LeadFilterDialog {

    public ExpenseFilterDialog() {
    }

    @Override
    void onApply() {
        if (getActivity() instanceof ExpenseListActivity) {
            ((ExpenseListActivity) getActivity()).getFiletredExpense(fromDate, toDate);
        } else if (getActivity() instanceof AttendanceActivity) {
            ((AttendanceActivity) getActivity()).getFilteredAttendance(fromDate, toDate);
        }
    }
}
