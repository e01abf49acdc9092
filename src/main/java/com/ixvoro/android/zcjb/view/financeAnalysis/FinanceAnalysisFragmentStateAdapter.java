/*
 * Serves a fixed list of page fragments to ViewPager2 by position; a null list yields zero pages.
 */
package com.ixvoro.android.zcjb.view.financeAnalysis;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class FinanceAnalysisFragmentStateAdapter extends FragmentStateAdapter {

    private List<Fragment> fragments;

    public FinanceAnalysisFragmentStateAdapter(@NonNull FragmentActivity fragmentActivity, List<Fragment> fragments) {
        super(fragmentActivity);
        this.fragments = fragments;
    }

    @Override
    public Fragment createFragment(int position) {
        if (fragments == null) {
            return null;
        }

        // Returns the held instance instead of building a new one, so the caller's references stay
        // the pages that are shown.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        if (fragments == null) {
            return 0;
        }
        return fragments.size();
    }
}
