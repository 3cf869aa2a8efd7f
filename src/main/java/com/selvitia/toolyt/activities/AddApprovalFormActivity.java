package com.selvitia.toolyt.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.selvitia.toolyt.OnBackPressed;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.fragments.ApproveFormTabFragment;
import com.selvitia.toolyt.models.Section;
import com.selvitia.toolyt.models.approval.ApprovalResponse;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.utilities.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Raises, views or acts on an approval form section by section. Callers set elementId and
 * elementType before starting it; the intent carries the form id, form value id, status and
 * IS_VIEW (read-only). Each section is an ApproveFormTabFragment, which reads the static fields
 * below and the section position from AddFormActivity.selectedSectionPostion.
 */
public class AddApprovalFormActivity extends BaseActivity {
    public static long elementId = 0;
    public static int elementType = 7;
    public static int formStatus = 0;
    public static long formId = 0;
    public static String sectionId = "";
    public static long formValueId = 0;
    public static List<Section> sections = new ArrayList<>();

    TabLayout tabLayout;
    private boolean isTabChangeByCode = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_approval_form);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        formId = getNumberExtra(Config.FORM_ID);
        formValueId = getNumberExtra(Config.FORM_VALUE_ID);
        formStatus = getIntent().getIntExtra(Config.FORM_STATUS, formStatus);
        ApproveFormTabFragment.isViewForm = getIntent().getBooleanExtra("IS_VIEW", false);
        ApproveFormTabFragment.newFormId = 0;
        AddFormActivity.selectedSectionPostion = 0;
        sectionId = "";
        sections = new ArrayList<>();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(ApproveFormTabFragment.isViewForm ? R.string.view_form : R.string.add_form));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        tabLayout.setVisibility(View.GONE);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int previous = AddFormActivity.selectedSectionPostion;
                int position = tab.getPosition();
                if (isTabChangeByCode || position == previous) {
                    return;
                }
                // The current tab stays selected until the section confirms that edits may go.
                selectTab(previous);
                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.form_container);
                if (fragment instanceof ApproveFormTabFragment && !ApproveFormTabFragment.isViewForm) {
                    ((ApproveFormTabFragment) fragment).checkFieldsAreEdited(tabLayout, previous, position);
                } else {
                    openSelectedTab(position);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        getApprovalFormSections();
    }

    private long getNumberExtra(String key) {
        Object value = getIntent().getExtras() != null ? getIntent().getExtras().get(key) : null;
        return value instanceof Number ? ((Number) value).longValue() : 0L;
    }

    private void getApprovalFormSections() {
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("user_id", RealmController.getUserId());
        map.put("company_id", RealmController.getCompanyId());
        map.put("form_id", String.valueOf(formId));
        map.put("element_id", String.valueOf(elementId));
        map.put("element_type", String.valueOf(elementType));
        map.put("form_value_id", String.valueOf(formValueId));
        map.put("status", String.valueOf(formStatus));
        RestClient.getInstance(this).getApprovalFormSections(map).enqueue(new Callback<ApprovalResponse>() {
            @Override
            public void onResponse(Call<ApprovalResponse> call, Response<ApprovalResponse> response) {
                hideProgressDialog();
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getSections() != null) {
                        sections = response.body().getSections();
                    }
                    if (response.body().getSectionId() != null) {
                        sectionId = response.body().getSectionId();
                    }
                    if (sections.size() > 0) {
                        isTabChangeByCode = true;
                        for (int i = 0; i < sections.size(); i++) {
                            tabLayout.addTab(tabLayout.newTab().setText(sections.get(i).getSectionName()));
                        }
                        isTabChangeByCode = false;
                        tabLayout.setVisibility(sections.size() > 1 ? View.VISIBLE : View.GONE);
                        openSelectedTab(0);
                    } else {
                        showSection();
                    }
                } else {
                    finish();
                }
            }

            @Override
            public void onFailure(Call<ApprovalResponse> call, Throwable t) {
                hideProgressDialog();
                finish();
            }
        });
    }

    private void selectTab(int position) {
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        if (tab != null) {
            isTabChangeByCode = true;
            tab.select();
            isTabChangeByCode = false;
        }
    }

    private void showSection() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.form_container, new ApproveFormTabFragment())
                .commitAllowingStateLoss();
    }

    /** Opens the section at position; a section saved before opens with its own form value id. */
    public void openSelectedTab(int position) {
        if (position < 0 || position >= sections.size()) {
            return;
        }
        AddFormActivity.selectedSectionPostion = position;
        Section section = sections.get(position);
        sectionId = String.valueOf(section.getId());
        if (section.getFormValueId() != 0) {
            formValueId = section.getFormValueId();
        }
        selectTab(position);
        showSection();
    }

    /** 0 after a save: next section, or close after the last one. 1: the user leaves. */
    public void gotoNextOrClose(int type) {
        if (type == 0 && AddFormActivity.selectedSectionPostion + 1 < sections.size()) {
            openSelectedTab(AddFormActivity.selectedSectionPostion + 1);
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.form_container);
        if (fragment instanceof OnBackPressed) {
            ((OnBackPressed) fragment).onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
