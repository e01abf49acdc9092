/*
 * Serves a ViewPager from the fragment list passed in. That list is kept by reference, so getCount
 * and getItem always reflect its current contents.
 */
package com.ixvoro.android.zcjb.activity.message;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {

  private List<Fragment> fragments;

  public TabPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
    super(fm);
    this.fragments = fragments;
  }

  @Override
  public Fragment getItem(int position) {
    return fragments.get(position);
  }

  @Override
  public int getCount() {
    return fragments.size();
  }

}
