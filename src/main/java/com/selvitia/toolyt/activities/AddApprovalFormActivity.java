package com.selvitia.toolyt.activities;

import androidx.fragment.app.Fragment;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.fragments.ApproveFormTabFragment;
import com.selvitia.toolyt.models.Section;
import com.selvitia.toolyt.models.approval.ApprovalResponse;
import com.selvitia.toolyt.utilities.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Raises, views or acts on an approval form section by section. Callers set elementId and
 * elementType before starting it; the intent carries the form id, form value id, status and
 * IS_VIEW (read-only). Each section is an ApproveFormTabFragment, which reads the static fields
 * below and the section position from AddFormActivity.selectedSectionPostion. The tabs, loading and
 * navigation are AddFormActivity's; these fields hide its own, and the hooks point it at them.
 */
public class AddApprovalFormActivity extends AddFormActivity {
    public static long elementId = 0;
    public static int elementType = 7;
    public static int formStatus = 0;
    public static long formId = 0;
    public static String sectionId = "";
    public static long formValueId = 0;
    public static List<Section> sections = new ArrayList<>();

    @Override
    void readExtras() {
        formId = getNumberExtra(Config.FORM_ID);
        formValueId = getNumberExtra(Config.FORM_VALUE_ID);
        formStatus = getIntent().getIntExtra(Config.FORM_STATUS, formStatus);
        ApproveFormTabFragment.isViewForm = getIntent().getBooleanExtra("IS_VIEW", false);
        ApproveFormTabFragment.newFormId = 0;
    }

    @Override
    int titleId() {
        return ApproveFormTabFragment.isViewForm ? R.string.view_form : R.string.add_form;
    }

    @Override
    void requestSections() {
        Map<String, String> map = sectionsRequest(formId, elementId, elementType, formValueId);
        map.put("status", String.valueOf(formStatus));
        RestClient.getInstance(this).getApprovalFormSections(map).enqueue(new SectionsCallback<ApprovalResponse>() {
            @Override
            List<Section> sectionsOf(ApprovalResponse body) {
                return body.getSections();
            }

            @Override
            String sectionIdOf(ApprovalResponse body) {
                return body.getSectionId();
            }
        });
    }

    /** A read-only form has no edits to confirm. */
    @Override
    boolean checkFieldsAreEdited(Fragment fragment, int previous, int position) {
        if (fragment instanceof ApproveFormTabFragment && !ApproveFormTabFragment.isViewForm) {
            ((ApproveFormTabFragment) fragment).checkFieldsAreEdited(tabLayout, previous, position);
            return true;
        }
        return false;
    }

    @Override
    Fragment newSectionFragment() {
        return new ApproveFormTabFragment();
    }

    @Override
    List<Section> sections() {
        return sections;
    }

    @Override
    void setSections(List<Section> list) {
        sections = list;
    }

    @Override
    void setSectionId(String id) {
        sectionId = id;
    }

    @Override
    void setFormValueId(long id) {
        formValueId = id;
    }
}
