/*
 * Builds the tab list for a customer detail pager and creates the fragment for each page. The
 * constructor makes one MenuModel per entry of the fixed title array, using the array index as its
 * id. It then drops the tabs that the caller's flags or the stored privileges hide, and appends
 * one tab with id -1 for each extra menu entry. getItem reads the tab at a position and picks the
 * fragment by that tab's id, so hidden tabs shift positions without changing which fragment a tab
 * gets. getCount reports the size of that same list.
 */
package com.selvitia.toolyt.adapters;

import android.content.Context;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.selvitia.toolyt.fragments.DynamicTabFragment;
import com.selvitia.toolyt.fragments.LeadActivitiesFragment;
import com.selvitia.toolyt.fragments.customerDetails.CustomerDetailsCallLog;
import com.selvitia.toolyt.fragments.customerDetails.CustomerDetailsContacts;
import com.selvitia.toolyt.fragments.customerDetails.CustomerDetailsDocuments;
import com.selvitia.toolyt.fragments.customerDetails.CustomerDetailsForms;
import com.selvitia.toolyt.fragments.customerDetails.CustomerDetailsNotes;
import com.selvitia.toolyt.fragments.customerDetails.CustomerDetailsOpportunities;
import com.selvitia.toolyt.fragments.customerDetails.CustomerDetailsPhotos;
import com.selvitia.toolyt.fragments.customerDetails.CustomerDetailsProducts;
import com.selvitia.toolyt.fragments.customerDetails.CustomerDetailsProfile;
import com.selvitia.toolyt.fragments.customerDetails.CustomerDetailsQuotes;
import com.selvitia.toolyt.fragments.customerDetails.CustomerDetailsStatus;
import com.selvitia.toolyt.fragments.customerDetails.CustomerDetailsVisits;
import com.selvitia.toolyt.models.MenuModel;
import com.selvitia.toolyt.models.SideMenuMoreOptionRealm;
import com.selvitia.toolyt.realmDB.RealmController;

import java.util.ArrayList;
import java.util.List;

public class CustomerPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * The index of each title here becomes its tab's id and the case in getItem that builds its
     * fragment, so entries must not be reordered without changing both.
     */
    String[] tabTitles = {"Activities", "Status", "Profile", "Opportunities", "Visits", "Contacts", "Products", "Notes", "Documents", "Photos", "Quotes", "Forms", "Calls"};
    Context mContext;
    List<MenuModel> tabs = new ArrayList<>();
    /**
     * Copies of the constructor flags; the removals below read the parameters directly, not these
     * fields.
     */
    boolean mIsPhotos, mIsQuotes, mIsDocuments, mIsContacts;
    /**
     * Extra menu entries, kept so getItem can map the trailing positions back to their links.
     */
    List<SideMenuMoreOptionRealm> moreMenus;

    public CustomerPagerAdapter(Context context, FragmentManager fm, boolean isPhotos, boolean isDocuments, boolean isContacts, boolean isQuotes, boolean isForms, List<SideMenuMoreOptionRealm> moreMenus) {
        super(fm);
        mIsPhotos = true;
        mIsDocuments = true;
        mIsContacts = true;
        mContext = context;
        this.moreMenus = moreMenus;
        mIsPhotos = isPhotos;
        mIsDocuments = isDocuments;
        mIsContacts = isContacts;
        mIsQuotes = isQuotes;
        // Privileges are read once here, so a later privilege change only shows when a new adapter
        // is built.
        boolean isOpportunity = RealmController.getPrivileges().isOpportunityView();
        boolean isVisit = RealmController.getPrivileges().isVisitView();
        for (int i = 0; i < tabTitles.length; i++) {
            MenuModel menuModel = new MenuModel();
            menuModel.setId(i);
            // Tabs 4 and 6 take their title from stored labels instead of the array; every other
            // tab uses its array entry.
            switch (i) {
                case 4:
                    menuModel.setTitle(RealmController.getLabel(13));
                    break;
                case 6:
                    menuModel.setTitle(RealmController.getLabel(11));
                    break;
                default:
                    menuModel.setTitle(tabTitles[i]);
            }

            tabs.add(menuModel);
        }

        // Removals run from the highest index down. List.remove(int) shifts every later element
        // left, so working downward keeps each fixed index pointing at the tab it names. For
        // example, with call log and forms both hidden, remove(12) then remove(11) drop exactly
        // those two. Done in the other order, index 12 would be out of range. Tabs 0, 1, 2, 6 and
        // 7 are never removed.
        if (!RealmController.getPrivileges().isCallLogView()) {
            tabs.remove(12);
        }
        if (!isForms) {
            tabs.remove(11);
        }

        if (!isQuotes) {
            tabs.remove(10);
        }

        if (!isPhotos) {
            tabs.remove(9);
        }

        if (!isDocuments) {
            tabs.remove(8);
        }

        if (!isContacts) {
            tabs.remove(5);
        }

        if (!isVisit) {
            tabs.remove(4);
        }

        if (!isOpportunity) {
            tabs.remove(3);
        }

        // Extra tabs go after all fixed tabs and carry id -1, which no case in getItem matches, so
        // they reach its default branch.
        for (int i = 0; i < moreMenus.size(); i++) {
            MenuModel menuModel = new MenuModel();
            menuModel.setId(-1);
            menuModel.setSideMenuMoreOptionRealm(moreMenus.get(i));
            tabs.add(menuModel);
        }
    }

    @Override
    public Fragment getItem(int position) {
        // Switches on the tab id, not the position. With opportunities hidden, position 3 holds id
        // 4 and yields the visits fragment.
        switch (tabs.get(position).getId()) {
            case 0:
                return LeadActivitiesFragment.newInstance(0L);
            case 1:
                return CustomerDetailsStatus.newInstance();
            case 2:
                return CustomerDetailsProfile.newInstance();
            case 3:
                return CustomerDetailsOpportunities.newInstance();
            case 4:
                return CustomerDetailsVisits.newInstance();
            case 5:
                return CustomerDetailsContacts.newInstance();
            case 6:
                return CustomerDetailsProducts.newInstance();
            case 7:
                return CustomerDetailsNotes.newInstance();
            case 8:
                return CustomerDetailsDocuments.newInstance();
            case 9:
                return CustomerDetailsPhotos.newInstance();
            case 10:
                return CustomerDetailsQuotes.newInstance();
            case 11:
                return CustomerDetailsForms.newInstance();
            case 12:
                return CustomerDetailsCallLog.newInstance();
            default:
                if (moreMenus.size() > 0 && tabs.size() - position > 0) {
                    // Fixed tabs sit before the extras, so subtracting their count gives the
                    // extra-menu index. With 10 fixed tabs and 2 extras the size is 12, and
                    // position 10 maps to 10 - (12 - 2) = 0. The link is written to a static field
                    // of DynamicTabFragment before the fragment is created, so that field holds
                    // the link of whichever extra tab was built last.
                    DynamicTabFragment.overviewTabURL = moreMenus.get(position - (tabs.size() - moreMenus.size())).getLink();
                    return DynamicTabFragment.newInstance();
                } else {
                    return LeadActivitiesFragment.newInstance(0L);
                }
        }


    }

    @Override
    public int getCount() {
        // Counts fixed and extra tabs together, after removals.
        return tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Gives null for every position; the titles stored in tabs are not returned here.
        return null;
    }

    @Override
    public Parcelable saveState() {
        return null;
    }
}
