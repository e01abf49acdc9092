/*
 * Shows electronic waybill records in tabs, one ElectronicSheetFragment per tab inside a shared
 * container. In onCreate it asks RequestService for a big-site flag, and only after that succeeds
 * does it build the tabs; a failure or an unsuccessful response closes the activity. A selected
 * tab's title is looked up in tabTitles, and the resulting index drives showFragment. That method
 * creates each fragment on first use with a sheet type and the flag as arguments, hides the
 * current fragment and shows the chosen one. Users without a second site get every tab except the
 * first title, starting at index 1.
 */
package com.ixvoro.android.zcjb.activity.express_sheet;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.activity.base.BaseActivity;
import com.ixvoro.android.zcjb.activity.base.BaseFragment;
import com.ixvoro.android.zcjb.activity.customer.inviteCustomer.InviteCustomerDialog;
import com.ixvoro.android.zcjb.config.AppPrefs;
import com.ixvoro.android.zcjb.databinding.ActivityElectronicSheetBinding;
import com.ixvoro.android.zcjb.model.bean.response.ElectronicSheetBigSiteResp;
import com.ixvoro.android.zcjb.service.RequestService;
import com.ixvoro.android.zcjb.util.AppUtils;
import com.ixvoro.android.zcjb.util.DebouncedClickListener;
import com.google.android.material.tabs.TabLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ElectronicSheetActivity extends BaseActivity {

    private ActivityElectronicSheetBinding binding;
    /**
     * The order of these titles is the index contract with showFragment: a tab's text is turned
     * back into an index with indexOf, so reordering or renaming one title changes which switch
     * case it reaches.
     */
    private List<String> tabTitles = new ArrayList<>(); // tab标签
    /**
     * Each fragment is created on first selection and kept; switching tabs hides and shows
     * fragments rather than removing them, so each tab keeps its state.
     */
    private BaseFragment secondSiteFragment, employeeFragment, customerFragment;
    private BaseFragment cainiaoFragment, pddFragment, danceByteFragment;
    private BaseFragment currentFragment; // 当前显示的Fragment
    /**
     * Read only when the fragments for indices 2 to 5 are first created, so it must be set before
     * setupTabs runs.
     */
    private boolean bigSiteFlag; // 是否是大站点标识
    private RequestService sheetService; // 请求服务

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void refreshData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_electronic_sheet);
        setContentView(binding.getRoot());
        // After recreation the fragment manager restores the old fragments into the container, but
        // the fields above start null. showFragment would then add fresh instances over the
        // restored ones. Removing them with commitNow empties the container synchronously before
        // any new tab is built.
        if (savedInstanceState != null) {
            FragmentTransaction restoredTransaction = getSupportFragmentManager().beginTransaction();
            for (Fragment restored : getSupportFragmentManager().getFragments()) {
                if (restored.getId() == R.id.fragment_container) {
                    restoredTransaction.remove(restored);
                }
            }
            restoredTransaction.commitNow();
        }
        // 初始化数据
        tabTitles.clear();
        // Same order as the switch cases in showFragment, index 0 to 5.
        tabTitles.addAll(Arrays.asList("二级站点", "业务员", "客户", "菜鸟", "拼多多", "字节"));
        Toolbar toolbar = binding.getRoot().findViewById(R.id.view_toolbar);
        toolbar.setTitle("电子面单");
        setupToolbar(toolbar);
        // 添加邀请客户
        binding.inviteText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                MobclickAgent.onEvent(ElectronicSheetActivity.this, "click_add_customer", "面单发放引流邀请");
                // InviteCustomerDialog is started as an activity, with the typeSource extra
                // telling it which entry point was used.
                Intent intent = new Intent(ElectronicSheetActivity.this, InviteCustomerDialog.class);
                intent.putExtra("typeSource", "TYPE_SETTING_ADD");
                startActivity(intent);
            }
        });
        // 获取大站点标记
        fetchBigSiteFlag();
    }

    private void fetchBigSiteFlag() {
        // Kept in a field so onDestroy can call disposeAll on it.
        sheetService = new RequestService();
        showWaiting();
        sheetService.getElectronicSheetBigSite(new RequestService.ResultCallback<ElectronicSheetBigSiteResp>() {
            @Override
            public void onSuccess(ElectronicSheetBigSiteResp resp) {
                hideWaiting();
                // An unsuccessful response is treated like a request failure: a toast is shown and
                // the activity finishes without tabs.
                if (resp.success) {
                    bigSiteFlag = resp.isData();
                    setupTabs();
                } else {
                    AppUtils.showToast("获取大站点标记失败，请重新进入");
                    finish();
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                hideWaiting();
                AppUtils.showToast("请求异常，请重新进入：" + msg);
                finish();
            }
        });
    }

    /**
     * Tab positions and title indices differ when the user has no second site. The tab at position
     * 0 is then titled "业务员", which indexOf maps to index 1.
     */
    private void setupTabs() {
        // 初始化TabLayout
        if (AppPrefs.getInstance().getCurrentUser().hasSecondSite()) {
            // The listener is attached only after all tabs are added, so the initial selection
            // does not reach it; showFragment is therefore called explicitly for the first tab.
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(tabTitles.get(0)), 0, true);
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(tabTitles.get(1)), 1, false);
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(tabTitles.get(2)), 2, false);
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(tabTitles.get(3)), 3, false);
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(tabTitles.get(4)), 4, false);
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(tabTitles.get(5)), 5, false);
            showFragment(0);
        } else {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(tabTitles.get(1)), 0, true);
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(tabTitles.get(2)), 1, false);
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(tabTitles.get(3)), 2, false);
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(tabTitles.get(4)), 3, false);
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(tabTitles.get(5)), 4, false);
            showFragment(1);
        }
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // 显示对应的fragment
                CharSequence title = tab.getText();
                // A title missing from tabTitles gives -1, which showFragment ignores.
                if (!TextUtils.isEmpty(title)) {
                    showFragment(tabTitles.indexOf(title));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void showFragment(int index) {
        // Guards against a tab title not found in tabTitles.
        if (index == -1) return;
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Hides the previously shown fragment in the same transaction as the new show, so only one
        // is visible after the commit.
        if (currentFragment != null) {
            fragmentTransaction.hide(currentFragment);
        }
        // Every case follows the same pattern. Indices 0 and 1 always pass false for
        // big_site_type, while indices 2 to 5 pass bigSiteFlag. An index outside 0 to 5 hides the
        // current fragment and leaves currentFragment pointing at it.
        switch (index) {
            case 0:
                if (secondSiteFragment == null) {
                    secondSiteFragment = new ElectronicSheetFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("sheet_type", "SecondSite");
                    bundle.putBoolean("big_site_type", false);
                    secondSiteFragment.setArguments(bundle);
                }
                // isAdded prevents adding the same fragment to the container a second time when
                // its tab is revisited.
                if (!secondSiteFragment.isAdded()) {
                    fragmentTransaction.add(R.id.fragment_container, secondSiteFragment);
                }
                fragmentTransaction.show(secondSiteFragment);
                currentFragment = secondSiteFragment;
                break;
            case 1:
                if (employeeFragment == null) {
                    employeeFragment = new ElectronicSheetFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("sheet_type", "Employee");
                    bundle.putBoolean("big_site_type", false);
                    employeeFragment.setArguments(bundle);
                }
                if (!employeeFragment.isAdded()) {
                    fragmentTransaction.add(R.id.fragment_container, employeeFragment);
                }
                fragmentTransaction.show(employeeFragment);
                currentFragment = employeeFragment;
                break;
            case 2:
                if (customerFragment == null) {
                    customerFragment = new ElectronicSheetFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("sheet_type", "Customer");
                    bundle.putBoolean("big_site_type", bigSiteFlag);
                    customerFragment.setArguments(bundle);
                }
                if (!customerFragment.isAdded()) {
                    fragmentTransaction.add(R.id.fragment_container, customerFragment);
                }
                fragmentTransaction.show(customerFragment);
                currentFragment = customerFragment;
                break;
            case 3:
                if (cainiaoFragment == null) {
                    cainiaoFragment = new ElectronicSheetFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("sheet_type", "CaiNiao");
                    bundle.putBoolean("big_site_type", bigSiteFlag);
                    cainiaoFragment.setArguments(bundle);
                }
                if (!cainiaoFragment.isAdded()) {
                    fragmentTransaction.add(R.id.fragment_container, cainiaoFragment);
                }
                fragmentTransaction.show(cainiaoFragment);
                currentFragment = cainiaoFragment;
                break;
            case 4:
                if (pddFragment == null) {
                    pddFragment = new ElectronicSheetFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("sheet_type", "Pdd");
                    bundle.putBoolean("big_site_type", bigSiteFlag);
                    pddFragment.setArguments(bundle);
                }
                if (!pddFragment.isAdded()) {
                    fragmentTransaction.add(R.id.fragment_container, pddFragment);
                }
                fragmentTransaction.show(pddFragment);
                currentFragment = pddFragment;
                break;
            case 5:
                if (danceByteFragment == null) {
                    danceByteFragment = new ElectronicSheetFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("sheet_type", "DanceByte");
                    bundle.putBoolean("big_site_type", bigSiteFlag);
                    danceByteFragment.setArguments(bundle);
                }
                if (!danceByteFragment.isAdded()) {
                    fragmentTransaction.add(R.id.fragment_container, danceByteFragment);
                }
                fragmentTransaction.show(danceByteFragment);
                currentFragment = danceByteFragment;
                break;
        }
        // This can run from the network callback after state has been saved.
        // commitAllowingStateLoss avoids the exception commit would throw in that case, at the
        // cost of the change not being recorded in saved state.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // sheetService is null only if fetchBigSiteFlag never ran; otherwise its requests are
        // disposed as the activity is destroyed.
        if (sheetService != null) {
            sheetService.disposeAll();
        }
    }
}
