/*
 * Shows three swipeable customer tabs (a customer list, a daily count and a monthly count) and
 * reloads the list when other screens report changes. The tabs are built once in onCreate.
 * Selecting a tab records its index for getCurrentTab, logs analytics and calls tryLoad on that
 * tab's fragment. The activity registers on the default EventBus in onCreate and unregisters in
 * onDestroy. While it is registered, a TYPE_ADD scan event opens the invite info dialog and a
 * detail_update string reloads the list.
 */
package com.ixvoro.android.zcjb.activity.customer;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.activity.base.BaseActivity;
import com.ixvoro.android.zcjb.activity.base.BaseFragment;
import com.ixvoro.android.zcjb.activity.customer.daynum.DayOutputNumFragment;
import com.ixvoro.android.zcjb.activity.customer.inviteCustomer.InviteCustomerDialog;
import com.ixvoro.android.zcjb.activity.customer.inviteCustomer.InviteCustomerInfoDialog;
import com.ixvoro.android.zcjb.activity.customer.list.CustomerListFragment;
import com.ixvoro.android.zcjb.activity.customer.monthnum.MonthOutputNumFragment;
import com.ixvoro.android.zcjb.event.InviteCustomerScanEvent;
import com.ixvoro.android.zcjb.log.FirebaseEvent;
import com.ixvoro.android.zcjb.model.bean.response.InviteCustomerModifyInfoResp;
import com.ixvoro.android.zcjb.view.adapter.TabPagerAdapter;
import com.google.android.material.tabs.TabLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCustomerActivity extends BaseActivity {

    @BindView(R.id.activity_my_customer_toolbar)
    Toolbar toolbar;
    @BindView(R.id.activity_my_customer_tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.activity_my_customer_viewPager)
    ViewPager viewPager;

    /**
     * These are held as BaseFragment but cast to their concrete types in the tab listener and
     * event handlers, so each must stay the type created in initTabs.
     */
    private BaseFragment listFragment, dayFragment, monthFragment;
    /**
     * Index of the last selected tab (0 list, 1 day, 2 month); it starts at 0 and only the tab
     * listener changes it.
     */
    private int currentTab = 0;

    public int getCurrentTab(){
        return currentTab;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_customer);
        ButterKnife.bind(this);
        toolbar.setTitle("");
        setupToolbar(toolbar);
        // The matching unregister is in onDestroy, so this activity stops receiving events once it
        // is destroyed.
        EventBus.getDefault().register(this);//注册订阅者
        initTabs();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void refreshData() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_btn_add_customer, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_add_customer) {
            MobclickAgent.onEvent(this, "click_add_customer", "我的客户——添加");
            // TYPE_ADD as typeSource is the same code that the scan event handler below checks
            // for.
            startActivity(new Intent(this, InviteCustomerDialog.class).putExtra("typeSource", "TYPE_ADD"));
        }
        return super.onOptionsItemSelected(item);
    }

    private void initTabs() {
        dayFragment = new DayOutputNumFragment();
        monthFragment = new MonthOutputNumFragment();
        listFragment = new CustomerListFragment();
        List<Fragment> fragmentList = new ArrayList<>();
        // The list order fixes the tab positions (list at 0, day at 1, month at 2), which the
        // cases in onTabSelected depend on.
        fragmentList.add(listFragment);
        fragmentList.add(dayFragment);
        fragmentList.add(monthFragment);
        List<String> tabTitles = new ArrayList<>();
        tabTitles.add("");
        tabTitles.add("");
        tabTitles.add("");
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragmentList, tabTitles);
        viewPager.setAdapter(tabPagerAdapter);
        // A limit of 3 keeps up to three pages alive on each side, so with three pages no fragment
        // is destroyed while swiping.
        viewPager.setOffscreenPageLimit(tabTitles.size());
        tabLayout.addTab(tabLayout.newTab().setText(""));
        tabLayout.addTab(tabLayout.newTab().setText(""));
        tabLayout.addTab(tabLayout.newTab().setText(""));
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each selection calls tryLoad on the chosen fragment, so returning to a tab later
                // asks it to load again.
                int position = tab.getPosition();
                currentTab = position;
                switch (position) {
                    case 0:
                        FirebaseEvent.trackFirebaseEvent("","");
                        MobclickAgent.onEvent(MyCustomerActivity.this, "click_my_clients_tab_list");
                        ((CustomerListFragment)listFragment).tryLoad();
                        break;
                    case 1:
                        FirebaseEvent.trackFirebaseEvent("","");
                        ((DayOutputNumFragment)dayFragment).tryLoad();
                        break;
                    case 2:
                        FirebaseEvent.trackFirebaseEvent("","");
                        MobclickAgent.onEvent(MyCustomerActivity.this, "click_my_clients_tab_month");
                        ((MonthOutputNumFragment) monthFragment).tryLoad();
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Reselecting the current tab does nothing, so tapping it again triggers no reload.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(InviteCustomerScanEvent event) {
        // Only events whose code is TYPE_ADD open the dialog; the dialog cannot be cancelled, and
        // once the user modifies the info the customer list reloads.
        if (event != null && event.getCode().equals("TYPE_ADD")) {
            InviteCustomerInfoDialog inviteCustomerInfoDialog = InviteCustomerInfoDialog.newInstance()
                    .setCancelableFlag(false)
                    .setScanData(event.getData())
                    .setModifyListener(new InviteCustomerInfoDialog.ModifyCallback() {
                        @Override
                        public void onModified(InviteCustomerModifyInfoResp resultData, String shopName, String address) {
                            if (listFragment != null) {
                                ((CustomerListFragment) listFragment).tryLoad();
                            }
                        }
                    });
            inviteCustomerInfoDialog.showIn(this);
        }
    }

    /**
     * 更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {
        // Every String posted on the bus reaches this handler, but only detail_update triggers a
        // list reload.
        if (event != null && event.equals("detail_update")) {
            if (listFragment != null) {
                ((CustomerListFragment) listFragment).tryLoad();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
