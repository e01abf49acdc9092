/*
 * Shows a two-tab screen: a toolbar with up navigation, and a tab strip that drives a ViewPager
 * holding a site page and a courier page. start() opens it through the ActivityStack jump builder.
 * onCreate inflates the layout, binds the views and then builds the tabs and the pager. Titles and
 * fragments are kept in two parallel lists, so index 0 pairs the first title with siteFragment and
 * index 1 pairs the second title with courierFragment.
 */
package com.ixvoro.android.zcjb.view.check;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.activity.base.BaseActivity;
import com.ixvoro.android.zcjb.activity.base.BaseFragment;
import com.ixvoro.android.zcjb.view.check.courier.CourierCheckFragment;
import com.ixvoro.android.zcjb.view.check.site.SiteCheckFragment;
import com.ixvoro.android.zcjb.view.customer.TabPagerAdapter;
import com.ixvoro.android.zcjb.activity.manager.ActivityStack;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class SiteCheckActivity extends BaseActivity {
    @BindView(R.id.activity_site_check_toolbar)
    Toolbar toolbar;
    @BindView(R.id.activity_site_check_tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.activity_site_check_viewPager)
    ViewPager viewPager;

    private BaseFragment siteFragment;
    private BaseFragment courierFragment;

    public static void start() {
        ActivityStack.jump().setTarget(SiteCheckActivity.class).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_site_check);
        // Binding has to follow setContentView, because the bound fields are looked up in the
        // inflated layout. Before that, toolbar would still be null.
        ButterKnife.bind(this);
        toolbar.setTitle("站点考核");
        setSupportActionBar(toolbar);
        // getSupportActionBar() returns a bar here only because setSupportActionBar ran on the
        // line before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initTabs();
    }

    /**
     * 初始化FragmentList和TabLayout
     */
    private void initTabs() {
        siteFragment = new SiteCheckFragment();
        courierFragment = new CourierCheckFragment();
        List<String> titles = new ArrayList<>();
        titles.add("站点");
        titles.add("业务员");
        tabLayout.addTab(tabLayout.newTab().setText(titles.get(0)));
        tabLayout.addTab(tabLayout.newTab().setText(titles.get(1)));
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(siteFragment);
        fragments.add(courierFragment);
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // A limit of 2 keeps the views of both pages retained while switching tabs. The courier
        // page's load, started in its onViewCreated, then does not run again when the user returns
        // to it.
        viewPager.setOffscreenPageLimit(2);
        // This runs last, once the adapter is set, so tab taps and page swipes stay in step in
        // both directions.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void refreshData() {

    }
}
