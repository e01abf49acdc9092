/*
 * Feeds a ViewPager from a caller-supplied list of fragments and a matching list of tab titles,
 * and can strip those fragments back out of the FragmentManager. Page ids come from each
 * fragment's hashCode. removeFragments rebuilds, from the container id and that same id, the tag
 * FragmentPagerAdapter gives each attached page, and uses it to find each fragment.
 */
package com.ixvoro.android.zcjb.activity.todaySignRate;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public class NoStoreTabPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;
    /**
     * Read by the same index as fragments, so it must hold at least as many entries or
     * getPageTitle throws.
     */
    private final List<String> titles;
    private final FragmentManager fragmentManager;
    private FragmentTransaction currentTransaction;

    public NoStoreTabPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
        this.fragmentManager = fm;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    // 返回tab名称
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public long getItemId(int position) {
        // 以Fragment的hashCode作为ID
        return fragments.get(position).hashCode();
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes notifyDataSetChanged rebuild all pages rather than
        // keep the old ones.
        return POSITION_NONE;
    }

    /**
     * 从FragmentManager中移除ViewPager中的所有Fragment
     */
    public void removeFragments(ViewGroup container) {
        if (currentTransaction == null) {
            currentTransaction = fragmentManager.beginTransaction();
        }

        for (int i = 0; i < fragments.size(); i++) {
            long itemId = getItemId(i);
            String tag = makeSwitcherTag(container.getId(), itemId);
            Fragment fragment = fragmentManager.findFragmentByTag(tag);
            if (fragment != null) {
                currentTransaction.remove(fragment);
            }
        }
        // Runs the removals at once, even after state is saved; clearing the field lets the next
        // call start a new transaction.
        currentTransaction.commitNowAllowingStateLoss();
        currentTransaction = null;
    }

    private static String makeSwitcherTag(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }
}
