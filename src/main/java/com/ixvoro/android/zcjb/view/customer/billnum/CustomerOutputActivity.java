/*
 * Hosts two tab pages for one customer, a detail list fragment and a trend report fragment, in a
 * ViewPager. Views are bound in onCreate, but the tabs, the action bar and the title are set up
 * only when initData receives a non-null bundle. That same bundle becomes the arguments of both
 * fragments. The toolbar's refresh menu item is forwarded to the report fragment.
 */
package com.ixvoro.android.zcjb.view.customer.billnum;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.activity.base.BaseActivity;
import com.ixvoro.android.zcjb.activity.base.BaseFragment;
import com.ixvoro.android.zcjb.view.customer.TabPagerAdapter;
import com.ixvoro.android.zcjb.view.customer.billnum.list.CustomerOutputListFragment;
import com.ixvoro.android.zcjb.view.customer.billnum.report.CustomerOutputReportFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class CustomerOutputActivity extends BaseActivity {

    @BindView(R.id.activity_customer_output_toolBar)
    Toolbar toolBar;
    @BindView(R.id.activity_customer_output_tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.activity_customer_output_viewPager)
    ViewPager viewPager;

    /**
     * Both fragments stay null until setupTabs runs, which is why the refresh handler checks for
     * null.
     */
    private BaseFragment listFragment;
    private BaseFragment reportFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_output);
        ButterKnife.bind(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    

    /**
     * Does nothing. Refreshing goes through the toolbar menu item instead.
     */
    @Override
    public void refreshData() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_btn_refresh, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The cast holds because setupTabs only ever assigns a CustomerOutputReportFragment here.
        // A tap before the tabs exist is ignored.
        if (id == R.id.menu_refresh && reportFragment != null) {
            ((CustomerOutputReportFragment)reportFragment).fetchDataIfReady();
        }
        // Every item, including the home arrow, still reaches the base class.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void initData(Bundle bundle) {
        // A null bundle leaves the screen with no action bar setup and no pages.
        if (bundle == null) {
            return;
        }

        if (bundle.containsKey("customer_name")) {
            // The title is set before setupTabs installs the toolbar as the action bar.
            toolBar.setTitle(bundle.getString("customer_name"));
        }
        setupTabs(bundle);
    }

    private void setupTabs(Bundle bundle) {
        // The action bar is installed here rather than in onCreate, so the up arrow appears only
        // when a bundle arrives.
        setSupportActionBar(toolBar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        listFragment = new CustomerOutputListFragment();
        listFragment.setArguments(bundle);
        reportFragment = new CustomerOutputReportFragment();
        reportFragment.setArguments(bundle);

        // The order of titles must match the order of fragments below: index 0 is the list and
        // index 1 is the report.
        List<String> titles = new ArrayList<>();
        titles.add("出件详情");
        titles.add("出件趋势");
        tabLayout.addTab(tabLayout.newTab().setText(titles.get(0)));
        tabLayout.addTab(tabLayout.newTab().setText(titles.get(1)));

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(listFragment);
        fragments.add(reportFragment);

        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // Keeps both pages alive while the user switches tabs.
        viewPager.setOffscreenPageLimit(2);

        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Gives 0 for the list tab and 1 for the report tab, and TabLayout gives -1 when no tab is
     * selected.
     */
    public int getSelectedTabPosition() {
        return tabLayout.getSelectedTabPosition();
    }
}
