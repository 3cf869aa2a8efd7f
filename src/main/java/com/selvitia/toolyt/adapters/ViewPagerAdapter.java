/*
 * Backs a ViewPager with two parallel lists that only addFragment appends to, one entry to each,
 * so a page position indexes a fragment and its title alike.
 */
package com.selvitia.toolyt.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager over the fragments added with addFragment, in the order they were added, each with its
 * title.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * Entry i is the page at position i; titles holds its label at the same index.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public ViewPagerAdapter(FragmentManager fm) {
        // With this behaviour, off-screen pages stay at most STARTED, and only the shown page
        // reaches onResume.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    /**
     * Add all pages before the ViewPager reads the adapter, or call notifyDataSetChanged after
     * adding, since getCount reads the list size directly.
     */
    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        // Valid positions run from 0 to getCount() - 1; any other index throws
        // IndexOutOfBoundsException from the list.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
