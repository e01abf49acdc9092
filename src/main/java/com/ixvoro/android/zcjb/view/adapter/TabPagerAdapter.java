/*
 * Supplies a view pager with fragments and their tab titles from two caller-supplied lists indexed
 * in parallel. The page count comes from the fragment list alone, so the title list needs at least
 * as many entries. A title can be replaced later, which makes the pager refresh its tabs.
 */
package com.ixvoro.android.zcjb.view.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 使用FragmentPagerAdapter
 */
public class TabPagerAdapter extends FragmentPagerAdapter{

    private List<Fragment> fragments;

    private List<String> titles;

    public TabPagerAdapter(FragmentManager fm, List<Fragment> fragments,List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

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

    /**
     * 更新页面的标题
     * @param position 需要修改的标题索引
     * @param title 新的标题字符
     */
    public void updatePageTitle(int position, String title) {
        // Positions outside the title list are ignored. notifyDataSetChanged makes the attached
        // tab strip read getPageTitle again and show the new text.
        if (position >= 0 && position < titles.size()) {
            titles.set(position, title);
            this.notifyDataSetChanged();
        }
    }

}
