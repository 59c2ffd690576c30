/*
 * Pager adapter that shows three fixed tabs titled Yesterday, Today and Tomorrow. Each tab's page
 * is a TodaysTripFragment created from its position index.
 */
package com.mibeza.employee.ui.dashboard;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import app.di2.TodaysTripFragment;

import java.util.ArrayList;

public final class TabPagerAdapter extends FragmentPagerAdapter {

    private final ArrayList<String> tabTitles;

    public TabPagerAdapter(FragmentManager manager) {
        super(manager);
        this.tabTitles = new ArrayList<>();
        this.tabTitles.add("Yesterday");
        this.tabTitles.add("Today");
        this.tabTitles.add("Tomorrow");
    }

    @Override
    public int getCount() {
       // Must equal the three titles added in the constructor, or getPageTitle throws for extra
       // positions.
       return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions 0 to 2 map to the titles in insertion order, so position 1 gives "Today". Any
        // other position makes ArrayList.get throw IndexOutOfBoundsException.
        return tabTitles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        // Passes the raw position to the fragment, so the Tomorrow tab builds newInstance(2).
        return TodaysTripFragment.Companion.newInstance(position);
    }

}
