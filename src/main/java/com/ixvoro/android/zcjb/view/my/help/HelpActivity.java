/*
 * Help screen with two tabs, each backed by a fragment in a ViewPager. onCreate binds the views,
 * installs the toolbar and then builds the tabs. Titles and fragments go to TabPagerAdapter as two
 * parallel lists, so their order must match.
 */
package com.ixvoro.android.zcjb.view.my.help;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.view.base.BaseActivity;
import com.ixvoro.android.zcjb.view.base.BaseFragment;
import com.ixvoro.android.zcjb.view.customer.TabPagerAdapter;
import com.ixvoro.android.zcjb.view.widget.BottomLineTabLayout;

import java.util.ArrayList;
import java.util.List;

public class HelpActivity extends BaseActivity {
    @BindView(R.id.view_toolbar)
    Toolbar toolbar;
    @BindView(R.id.activity_help_tabLayout)
    BottomLineTabLayout tabLayout;
    @BindView(R.id.activity_help_viewPager)
    ViewPager viewPager;

    BaseFragment usezFragment;
    BaseFragment numFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        ButterKnife.bind(this);
        toolbar.setTitle("帮助");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initTabs();
    }

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's up arrow arrives as android.R.id.home and is handled the same way as the
        // back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initTabs() {
        usezFragment = new UsezIntroduceListFragment();
        numFragment = new NumIntroduceListFragment();
        List<String> titles = new ArrayList<>();
        titles.add("件量说明");
        titles.add("使用说明");
        // The two tabs are added by hand, before the pager is linked at the end of this method.
        tabLayout.addTab(tabLayout.newTab().setText(titles.get(0)));
        tabLayout.addTab(tabLayout.newTab().setText(titles.get(1)));
        tabLayout.setBottomLineColor(Color.parseColor("#fce5de"));
        List<Fragment> fragments = new ArrayList<>();
        // Fragments are listed numFragment first, then usezFragment, to line up with titles.get(0)
        // and titles.get(1). Reordering one list without the other puts the wrong title on a page.
        fragments.add(numFragment);
        fragments.add(usezFragment);
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(tabPagerAdapter);
        // This is called after setAdapter, so the pager already has its pages when the tab layout
        // is attached.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void reload() {

    }
}
