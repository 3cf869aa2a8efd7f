/*
 * Builds the overview screen: a row of tabs whose selection swaps child fragments inside
 * dashboard_fragment_holder. Which tabs exist, and in what order, depends on the app's package
 * name and on two flags in the stored user details. In the non-priyanka layout, extra tabs read
 * from Realm follow the fixed ones. The selection listener maps each position back to a page by
 * repeating the same flag checks, so the checks used to build the tabs and those used to choose
 * pages must stay in step. tabCount and arrayListMoreTabs are the state the two steps share.
 */
package com.selvitia.toolyt.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.models.SideMenuMoreOptionRealm;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.ui.NonSwipeableViewPager;

import java.util.List;

public class DashBoardFragment extends Fragment {

    @BindView(R.id.dashboard_viewpager)
    NonSwipeableViewPager viewPager;
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    /**
     * The number of fixed tabs that come before the extra ones; the position of an extra tab minus
     * this gives its index in arrayListMoreTabs. It stays 0 in the priyanka layout, which has no
     * extra tabs.
     */
    int tabCount = 0;
    /**
     * Extra tabs in the same order as they were added to tabLayout, which the position-to-index
     * mapping depends on.
     */
    List<SideMenuMoreOptionRealm> arrayListMoreTabs;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dashboard, container, false);
        ButterKnife.bind(this, view);
        // If the activity has no support action bar, the null result throws, the exception is
        // caught, and the title is left unset.
        try {
            ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getString(R.string.overview));
        } catch (Exception e) {
            e.printStackTrace();
        }
        final String PACKAGE_NAME = getActivity().getPackageName();
        // Both branches have Insights and Today at positions 0 and 1, but the order is swapped for
        // this package; the Dot and Leaders tabs come next in both branches.
        if (PACKAGE_NAME.equalsIgnoreCase("com.toolyt.priyanka")) {
            tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.insights)));
            tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.today)));


            try {
                // Each flag is read in its own try, so a failure reading one flag still lets the
                // other tab be added.
                if (RealmController.getUserDetails().getToolytDotStatus() == 1) {
                    tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.dot)));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (RealmController.getUserDetails().getLeaderStatus() == 2) {
                    tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.leaders)));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.today)));
            tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.insights)));

            try {
                if (RealmController.getUserDetails().getToolytDotStatus() == 1) {
                    tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.dot)));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (RealmController.getUserDetails().getLeaderStatus() == 2) {
                    tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.leaders)));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Taken before initMoreTabs adds the extra tabs. For example, with Dot status 1 and
            // Leader status not 2, the fixed tabs are Today, Insights and Dot, so tabCount is 3
            // and the first extra tab sits at position 3.
            tabCount = tabLayout.getTabCount();
            initMoreTabs();
        }


        // TabLayout selects the first added tab without firing the listener, which is only
        // registered below, so the page for position 0 is opened here directly.
        if (PACKAGE_NAME.equalsIgnoreCase("com.toolyt.priyanka")) {
            openFragment(new InsightFragment());
        } else {
            openFragment(new InsightTodayFragment());
        }

        tabLayout.setTabRippleColor(null);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The page currently in the holder, used to skip replacing a page with another of
                // the same type.
                Fragment fragment = getChildFragmentManager().findFragmentById(R.id.dashboard_fragment_holder);
                switch (tab.getPosition()) {
                    case 0:
                        if (PACKAGE_NAME.equalsIgnoreCase("com.toolyt.priyanka")) {
                            if (!(fragment instanceof InsightFragment)) {
                                openFragment(new InsightFragment());
                            }
                        } else {
                            if (!(fragment instanceof InsightTodayFragment)) {
                                openFragment(new InsightTodayFragment());
                            }
                        }
                        break;
                    case 1: {
                        if (PACKAGE_NAME.equalsIgnoreCase("com.toolyt.priyanka")) {
                            if (!(fragment instanceof InsightTodayFragment)) {
                                openFragment(new InsightTodayFragment());
                            }
                        } else {
                            if (!(fragment instanceof InsightFragment)) {
                                openFragment(new InsightFragment());
                            }
                        }
                        break;
                    }
                    // Position 2 holds Dot when its status is 1, otherwise Leaders when its status
                    // is 2, and otherwise the first extra tab.
                    case 2: {
                        try {
                            if (RealmController.getUserDetails().getToolytDotStatus() == 1) {
                                if (!(fragment instanceof DotFragment)) {
                                    openFragment(new DotFragment());
                                }
                            } else if (RealmController.getUserDetails().getLeaderStatus() == 2) {
                                if (!(fragment instanceof LeadersFragment)) {
                                    openFragment(new LeadersFragment());
                                }
                            } else {
                                if (arrayListMoreTabs != null && arrayListMoreTabs.size() != 0) {
                                    // With neither flag set, tabCount is 2, so position 2 gives
                                    // index 0, the first extra tab.
                                    int index = tab.getPosition() - tabCount;
                                    DynamicTabFragment.overviewTabURL = arrayListMoreTabs.get(index).getLink();
                                }
                                openFragment(new DynamicTabFragment());
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            // If the user details can't be read, position 2 is treated as an extra
                            // tab.
                            if (arrayListMoreTabs != null && arrayListMoreTabs.size() != 0) {
                                int index = tab.getPosition() - tabCount;
                                DynamicTabFragment.overviewTabURL = arrayListMoreTabs.get(index).getLink();
                            }
                            openFragment(new DynamicTabFragment());
                        }
                        break;
                    }

                    // Position 3 holds Leaders only when both flags are set. With Dot on and
                    // Leaders off, tabCount is 3, so position 3 gives extra index 0.
                    case 3: {
                        try {
                            if (RealmController.getUserDetails().getLeaderStatus() == 2 && RealmController.getUserDetails().getToolytDotStatus() == 1) {
                                if (!(fragment instanceof LeadersFragment)) {
                                    openFragment(new LeadersFragment());
                                }
                            } else {
                                if (arrayListMoreTabs != null && arrayListMoreTabs.size() != 0) {
                                    int index = tab.getPosition() - tabCount;
                                    DynamicTabFragment.overviewTabURL = arrayListMoreTabs.get(index).getLink();
                                }
                                openFragment(new DynamicTabFragment());
                            }
                        } catch (Exception ex) {
                            // Unlike case 2, this fallback does not print the exception before
                            // opening the extra tab.
                            if (arrayListMoreTabs != null && arrayListMoreTabs.size() != 0) {
                                int index = tab.getPosition() - tabCount;
                                DynamicTabFragment.overviewTabURL = arrayListMoreTabs.get(index).getLink();
                            }
                            openFragment(new DynamicTabFragment());
                        }
                        break;
                    }
                    // Positions 4 and up are always extra tabs, indexed from tabCount. Each extra
                    // tab has its own URL, so its page opens anew even over another extra tab.
                    default:
                        try {
                            // An index past the end of the list throws, the exception is caught,
                            // and no page is opened.
                            if (arrayListMoreTabs != null && arrayListMoreTabs.size() != 0) {
                                int index = tab.getPosition() - tabCount;
                                DynamicTabFragment.overviewTabURL = arrayListMoreTabs.get(index).getLink();
                            }
                            openFragment(new DynamicTabFragment());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        return view;
    }

    /**
     * Replaces whatever page is in the holder. commitAllowingStateLoss does not throw when the
     * state is already saved, but the change can be lost if the state is later restored.
     */
    private void openFragment(Fragment fragment) {
        try {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.dashboard_fragment_holder, fragment);
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    private void initMoreTabs() {
        try {
            // Options from group 0 come first and those from group 5 follow, and the tabs are
            // added in this same order. addAll appends to the list object returned by the first
            // call.
            arrayListMoreTabs = RealmController.getAllMoreOption(0);
            arrayListMoreTabs.addAll(RealmController.getAllMoreOption(5));

            // Any failure is swallowed silently; tabs added before the failure stay in place, and
            // the list may stay null or be only partly shown.
            for (int i = 0; i < arrayListMoreTabs.size(); i++) {
                tabLayout.addTab(tabLayout.newTab().setText(arrayListMoreTabs.get(i).getMenuName()));
            }
        } catch (Exception e) {

        }
    }
}
