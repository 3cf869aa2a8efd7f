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
import com.selvitia.toolyt.fragments.FormTabFragment;
import com.selvitia.toolyt.models.GetFormsDetails;
import com.selvitia.toolyt.models.Section;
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
 * Fills or views a company form section by section. The sections come from the server and each
 * one is shown as a tab holding a FormTabFragment, which reads the form's ids and access values
 * from the static fields below. After a section is saved the next one opens; after the last one
 * the screen closes. AddApprovalFormActivity runs the same flow through the hooks below.
 */
public class AddFormActivity extends BaseActivity {
    public static int selectedSectionPostion = 0;
    public static long formValueId = 0;
    public static long formId = 0;
    public static String sectionId = "";
    public static long elementId = 0;
    public static int elementType = 0;
    public static List<Section> sections = new ArrayList<>();
    public static int designation_access = 0;
    public static int user_access = 0;
    public static int approveStatus = 0;
    public static int editPrivilege = 0;

    TabLayout tabLayout;
    /** Set while a tab is selected from code, so the listener does not ask again. */
    private boolean isTabChangeByCode = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_form);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        readExtras();
        selectedSectionPostion = 0;
        setSectionId("");
        setSections(new ArrayList<Section>());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(titleId()));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        tabLayout.setVisibility(View.GONE);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (isTabChangeByCode || tab.getPosition() == selectedSectionPostion) {
                    return;
                }
                int previous = selectedSectionPostion;
                int position = tab.getPosition();
                // The current tab stays selected until the section confirms that edits may go.
                selectTab(previous);
                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.form_container);
                if (!checkFieldsAreEdited(fragment, previous, position)) {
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
        showProgressDialog();
        requestSections();
    }

    /*
     * Hooks for AddApprovalFormActivity. Each screen's tab fragment reads its own class's static
     * fields, so the shared code below reaches them only through these methods.
     */

    /** Copies the intent's values into the static fields the tab fragment reads. */
    void readExtras() {
        formId = getNumberExtra(Config.FORM_ID);
        formValueId = getNumberExtra(Config.FORM_VALUE_ID);
        elementId = getNumberExtra("id");
        elementType = getIntent().getIntExtra(Config.TYPE, 0);
        approveStatus = getIntent().getIntExtra("APPROVE_STATUS", 0);
        editPrivilege = getIntent().getIntExtra("EDIT_PRIVILEGE", 0);
        designation_access = getIntent().getIntExtra(Config.DESIGNATION_ACCESS, 0);
        user_access = getIntent().getIntExtra(Config.USER_ACCESS, 0);
        // The id of an earlier form's last save must not be reused for this one.
        FormTabFragment.newFormId = 0;
    }

    int titleId() {
        return formValueId == 0 ? R.string.add_form : R.string.view_form;
    }

    /** Asks the server for the sections; the reply comes back through SectionsCallback. */
    void requestSections() {
        RestClient.getInstance(this).getFormSections(sectionsRequest(formId, elementId, elementType, formValueId))
                .enqueue(new SectionsCallback<GetFormsDetails>() {
                    @Override
                    List<Section> sectionsOf(GetFormsDetails body) {
                        return body.getSections();
                    }

                    @Override
                    String sectionIdOf(GetFormsDetails body) {
                        return body.getSectionId();
                    }
                });
    }

    /** Lets the open section ask before its edits are left; false when there is nothing to ask. */
    boolean checkFieldsAreEdited(Fragment fragment, int previous, int position) {
        if (fragment instanceof FormTabFragment) {
            ((FormTabFragment) fragment).checkFieldsAreEdited(tabLayout, previous, position);
            return true;
        }
        return false;
    }

    Fragment newSectionFragment() {
        return new FormTabFragment();
    }

    List<Section> sections() {
        return sections;
    }

    void setSections(List<Section> list) {
        sections = list;
    }

    void setSectionId(String id) {
        sectionId = id;
    }

    void setFormValueId(long id) {
        formValueId = id;
    }

    long getNumberExtra(String key) {
        Object value = getIntent().getExtras() != null ? getIntent().getExtras().get(key) : null;
        return value instanceof Number ? ((Number) value).longValue() : 0L;
    }

    Map<String, String> sectionsRequest(long formId, long elementId, int elementType, long formValueId) {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", RealmController.getUserId());
        map.put("company_id", RealmController.getCompanyId());
        map.put("form_id", String.valueOf(formId));
        map.put("element_id", String.valueOf(elementId));
        map.put("element_type", String.valueOf(elementType));
        map.put("form_value_id", String.valueOf(formValueId));
        return map;
    }

    /** Shows the sections of the reply as tabs and opens the first; closes the screen on a failure. */
    abstract class SectionsCallback<T> implements Callback<T> {

        abstract List<Section> sectionsOf(T body);

        abstract String sectionIdOf(T body);

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            hideProgressDialog();
            if (response.isSuccessful() && response.body() != null) {
                if (sectionsOf(response.body()) != null) {
                    setSections(sectionsOf(response.body()));
                }
                if (sectionIdOf(response.body()) != null) {
                    setSectionId(sectionIdOf(response.body()));
                }
                List<Section> tabs = sections();
                if (tabs.size() > 0) {
                    isTabChangeByCode = true;
                    for (int i = 0; i < tabs.size(); i++) {
                        tabLayout.addTab(tabLayout.newTab().setText(tabs.get(i).getSectionName()));
                    }
                    isTabChangeByCode = false;
                    tabLayout.setVisibility(tabs.size() > 1 ? View.VISIBLE : View.GONE);
                    openSelectedTab(0);
                } else {
                    // A form without sections is one page with the section id of the reply.
                    showSection();
                }
            } else {
                finish();
            }
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            hideProgressDialog();
            finish();
        }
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
                .replace(R.id.form_container, newSectionFragment())
                .commitAllowingStateLoss();
    }

    /**
     * Opens the section at position. A section saved before carries its own form value id, so it
     * opens with its saved values.
     */
    public void openSelectedTab(int position) {
        if (position < 0 || position >= sections().size()) {
            return;
        }
        selectedSectionPostion = position;
        Section section = sections().get(position);
        setSectionId(String.valueOf(section.getId()));
        if (section.getFormValueId() != 0) {
            setFormValueId(section.getFormValueId());
        }
        selectTab(position);
        showSection();
    }

    /**
     * Called by the section: 0 after a save (next section, or close after the last one), 1 when
     * the user leaves.
     */
    public void gotoNextOrClose(int type) {
        if (type == 0 && selectedSectionPostion + 1 < sections().size()) {
            openSelectedTab(selectedSectionPostion + 1);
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
