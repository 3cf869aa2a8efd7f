package com.selvitia.toolyt.fragments;

/**
 * The filter dialog of the DPR summary: one "Users" group (myself, all, each viewable user).
 * Applying stores the picks in Config.COMMON_FILTER and has the host DprReportsFragment reload
 * the summary, which sends the chosen entry as user_id.
 */
public class DPRFilterDialog extends LeadFilterDialog {

    public DPRFilterDialog() {
    }

    @Override
    void onApply() {
        // Shown with the fragment's child fragment manager, so the host is the parent fragment.
        if (getParentFragment() instanceof DprReportsFragment) {
            ((DprReportsFragment) getParentFragment()).showDPRSummary();
        }
    }
}
