/*
 * Hosts three fragments in a ViewPager linked to a TabLayout, under a toolbar with an up button
 * and a refresh menu item. setupTabs builds the fragments and their titles in matching order and
 * hands them to TabPagerAdapter. It also registers a listener that records the selected index and
 * sends analytics events for each tab. The refresh item asks each fragment that is visible and not
 * being removed to fetch its data. The three fragment fields are filled in onCreate, so the menu
 * handler depends on setupTabs having run.
 */
package com.ixvoro.android.zcjb.view.customer;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.tracking.EventTracker;
import com.ixvoro.android.zcjb.view.base.BaseActivity;
import com.ixvoro.android.zcjb.view.base.BaseFragment;
import com.ixvoro.android.zcjb.view.customer.daynum.DayOutputNumFragment;
import com.ixvoro.android.zcjb.view.customer.list.CustomerListFragment;
import com.ixvoro.android.zcjb.view.customer.monthnum.MonthOutputNumFragment;
import com.google.android.material.tabs.TabLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的客户页面：日出件量、月出件量、客户列表。
 */
public class MyCustomerActivity extends BaseActivity {
	@BindView(R.id.activity_my_customer_toolbar)
	Toolbar toolbar;

	@BindView(R.id.activity_my_customer_tabLayout)
	TabLayout tabLayout;

	@BindView(R.id.activity_my_customer_viewPager)
	ViewPager viewPager;

	/**
	 * Assigned in setupTabs and cast back to their concrete types in onOptionsItemSelected.
	 */
	BaseFragment dayOutputFragment;
	BaseFragment monthOutputFragment;
	BaseFragment customerListFragment;

	/**
	 * Tab的当前索引。
	 *
	 * @return 索引。
	 */
	public int getCurrentTabPosition() {
		return currentTabPosition;
	}

	/**
	 * Starts at 0 to match the first page and changes only through the tab listener.
	 */
	private int currentTabPosition = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_customer);
		ButterKnife.bind(this);

		toolbar.setTitle("我的客户");
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		setupTabs();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_btn_refresh, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		if (item.getItemId() == R.id.menu_refresh) {
			if (!dayOutputFragment.isRemoving() && dayOutputFragment.isVisible()) {
				((DayOutputNumFragment) dayOutputFragment).fetchDataIfReady();
			}
			if (!monthOutputFragment.isRemoving() && monthOutputFragment.isVisible()) {
				((MonthOutputNumFragment) monthOutputFragment).fetchDataIfReady();
			}
			if (!customerListFragment.isRemoving() && customerListFragment.isVisible()) {
				((CustomerListFragment) customerListFragment).fetchDataIfReady();
			}
		}
		// The super result is returned, so this method does not itself mark the refresh item as
		// handled.
		return super.onOptionsItemSelected(item);
	}

	/**
	 * 创建三个页签及其页面：日出件量、月出件量、客户列表。
	 */
	private void setupTabs() {
		List<String> titles = new ArrayList<>();

		dayOutputFragment = new DayOutputNumFragment();
		monthOutputFragment = new MonthOutputNumFragment();
		customerListFragment = new CustomerListFragment();

		List<Fragment> fragments = new ArrayList<>();
		fragments.add(dayOutputFragment);
		fragments.add(monthOutputFragment);
		fragments.add(customerListFragment);
		titles.add("日出件量");
		titles.add("月出件量");
		titles.add("客户列表");

		TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, titles);
		viewPager.setAdapter(adapter);
		// A limit equal to the page count (3) keeps every other page alive, so all three fragments
		// stay created while the pager is swiped.
		viewPager.setOffscreenPageLimit(titles.size());

		tabLayout.addTab(tabLayout.newTab().setText("日出件量"));
		tabLayout.addTab(tabLayout.newTab().setText("月出件量"));
		tabLayout.addTab(tabLayout.newTab().setText("客户列表"));
		// setupWithViewPager rebuilds the tabs from the adapter's page titles and keeps tab
		// selection and pager position in step.
		tabLayout.setupWithViewPager(viewPager);
		//监听Tab切换事件，
		tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(final TabLayout.Tab tab) {
				int index = tab.getPosition();
				currentTabPosition = index; //缓存数据供其他地方使用
				// Indexes follow the order of the fragment list: 0 is the first page, which only
				// reports to EventTracker, while 1 and 2 also send a MobclickAgent event.
				switch (index) {
					case 0:
						EventTracker.track("我的客户","日出件量");
						break;
					case 1:
						EventTracker.track("我的客户","月出件量");
						MobclickAgent.onEvent(MyCustomerActivity.this, "click_my_clients_tab_month");
						break;
					case 2:
						EventTracker.track("我的客户","客户列表");
						MobclickAgent.onEvent(MyCustomerActivity.this, "click_my_clients_tab_list");
						break;
				}
			}

			@Override
			public void onTabUnselected(final TabLayout.Tab tab) {
			}

			@Override
			public void onTabReselected(final TabLayout.Tab tab) {
			}
		});
	}

	@Override
	public void reload() {

	}

	@Override
	public void initData(final Bundle bundle) {

	}
}
