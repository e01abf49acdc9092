/*
 * Serves pages and tab titles from two lists by position, with the page count taken from the
 * fragment list.
 */
package com.ixvoro.android.zcjb.view.customer.billnum;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class CustomerOutputTabPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * getItem and getPageTitle index both lists with the same position, so titles needs an entry
     * for every fragment.
     */
    private List<Fragment> fragments;
    private List<String> titles;
    @Override
    public Fragment getItem(int position) {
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

    protected CustomerOutputTabPagerAdapter() {
        super(null);
    }
}
