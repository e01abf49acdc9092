/*
 * Hosts two side-by-side pages of customer shipment statistics, one by weight and one by region,
 * under a collapsing app bar with tabs. onCreate binds the views and then calls setupTabs, which
 * builds both fragments, puts them in a pager linked to the tab strip and installs the app-bar
 * listener. That listener swaps the title between the expanded header text and the collapsing
 * toolbar as the bar scrolls. The selected tab's label becomes the collapsed title.
 */
package com.ixvoro.android.zcjb.view.vip.out;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.activity.base.BaseActivity;
import com.ixvoro.android.zcjb.activity.base.BaseFragment;
import com.ixvoro.android.zcjb.view.customer.TabPagerAdapter;
import com.ixvoro.android.zcjb.activity.manager.ActivityStack;
import com.ixvoro.android.zcjb.view.vip.out.area.CustomerAreaDivisionFragment;
import com.ixvoro.android.zcjb.view.vip.out.weight.CustomerWeightDivisionFragment;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc：客户出件量分布详情
 */

public class CustomerOutWeightActivity extends BaseActivity {

    @BindView(R.id.activity_customer_out_weight_toolbar)
    Toolbar toolbar;
    @BindView(R.id.activity_customer_out_weight_tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.activity_customer_out_weight__viewPager)
    ViewPager viewPager;
    @BindView(R.id.activity_customer_out_weight_AppBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.activity_customer_out_weight_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.activity_customer_out_weight_title)
    TextView titleTv;


    /**
     * Both pages are created once in setupTabs and are kept as BaseFragment, so this activity uses
     * no page-specific methods on them.
     */
    private BaseFragment weightFragment;
    private BaseFragment areaFragment;


    /**
     * Opens this screen through ActivityStack's builder with no extras, so the pages choose their
     * own date ranges.
     */
    public static void start() {
        ActivityStack.jump()
                .setTarget(CustomerOutWeightActivity.class)
                .start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_out_weight);
        // Binding must come before setupTabs, because setupTabs reads tabLayout, viewPager and the
        // other bound fields, which are null until bind runs.
        ButterKnife.bind(this);
        setupTabs();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void refreshData() {

    }

    /**
     * 初始化TabLayout
     */
    private void setupTabs() {
        weightFragment = new CustomerWeightDivisionFragment();
        areaFragment = new CustomerAreaDivisionFragment();
        List<String> tabStrings = new ArrayList<>();
        tabStrings.add("客户出件重量分布");
        tabStrings.add("客户出件地区分布");
        tabLayout.addTab(tabLayout.newTab().setText(tabStrings.get(0)));
        tabLayout.addTab(tabLayout.newTab().setText(tabStrings.get(1)));
        // The fragment order must match tabStrings: index 0 is the weight page and index 1 is the
        // region page.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(weightFragment);
        fragments.add(areaFragment);
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, tabStrings);
        viewPager.setAdapter(pagerAdapter);
        // With a limit of 2 and only two pages, neither fragment's view is torn down when the user
        // switches tabs, so each keeps its list and date range.
        viewPager.setOffscreenPageLimit(2);
        // Links tab taps and page swipes in both directions, so the selected tab always matches
        // the visible page.
        tabLayout.setupWithViewPager(viewPager);
        setupAppBarListener();
        titleTv.setText("客户出件量分布");
        toolbar.setTitle("客户出件量分布");
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar was called on the
        // line above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }


    private void setupAppBarListener() {
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The offset i is 0 when the bar is fully expanded and becomes more negative as it
                // collapses. With a 96 px tab strip the threshold is -48, so an offset of -50
                // shows the collapsed title. Integer division truncates toward zero, so a 97 px
                // strip also gives -48.
                if (i <= -tabLayout.getHeight() / 2) {
                    titleTv.setText("");
                    // The collapsed title follows the selected tab only when the offset changes. A
                    // tab switch with no scroll leaves the old label.
                    collapsingToolbarLayout.setTitle(tabLayout.getTabAt(tabLayout.getSelectedTabPosition()).getText());
                } else {
                    titleTv.setText("客户出件量分布");
                    collapsingToolbarLayout.setTitle("");
                }
            }
        });
    }
}
