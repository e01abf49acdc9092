/*
 * Shows a help screen with a toolbar and two swipeable tabs, each backed by a list fragment.
 * onCreate inflates the layout, binds the views, sets the toolbar as the action bar with an up
 * button, then builds the tabs. The title list and fragment list share index order, so title 0
 * belongs to the first fragment. Pressing the up button goes back the same way the back key does.
 */
package com.ixvoro.android.zcjb.activity.my.help;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.activity.base.BaseActivity;
import com.ixvoro.android.zcjb.activity.base.BaseFragment;
import com.ixvoro.android.zcjb.view.BottomLineTabLayout;
import com.ixvoro.android.zcjb.view.adapter.TabPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class HelpActivity extends BaseActivity {
    @BindView(R.id.activity_help_tabLayout)
    BottomLineTabLayout tabLayout;
    @BindView(R.id.activity_help_viewPager)
    ViewPager viewPager;
    @BindView(R.id.view_toolbar)
    Toolbar toolbar;

    /**
     * Created in initTabs and handed to the pager adapter as its two pages.
     */
    BaseFragment numFragment, useFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        // Binding must come before the toolbar, tab layout and pager fields are used below.
        ButterKnife.bind(this);
        toolbar.setTitle("帮助");
        //设置toolbar到activity
        setSupportActionBar(toolbar);
        //设置返回按钮
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Runs after binding because it uses tabLayout and viewPager.
        initTabs();
    }

    //设置返回事件
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            // Returning true marks the up press as handled, so it goes no further.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initTabs() {
        numFragment = new NumIntroduceListFragment();
        useFragment = new UsezIntroduceListFragment();

        //设置tabs名列表
        List<String> titles = new ArrayList<>();
        titles.add("件量说明");
        titles.add("使用说明");
        tabLayout.addTab(tabLayout.newTab().setText(titles.get(0)));
        tabLayout.addTab(tabLayout.newTab().setText(titles.get(1)));
        tabLayout.setBottomLineColor(Color.parseColor("#fce5de"));

        //创建fragment列表
        List<Fragment> fragmentLists = new ArrayList<>();
        fragmentLists.add(numFragment);
        fragmentLists.add(useFragment);

        //加载adapter
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragmentLists, titles);
        viewPager.setAdapter(adapter);
        //联动
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Left empty because all setup happens in onCreate.
     */
    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * Also empty; nothing is reloaded on refresh.
     */
    @Override
    public void refreshData() {

    }
}
