/*
 * Hosts the remaining-sheet counts in a tab bar with one fragment per tab, switched inside
 * fragment_container. onCreate fills the four fixed tab titles, sets up the toolbar, drops any
 * fragments restored into the container and then builds the tabs. The title list is the shared
 * key: a tab's position in the bar shifts when the second-site tab is left out, but each tab is
 * mapped back to its index in tabTitles. showTab turns that index into a fragment, which it
 * creates on first use and adds once. After that it only hides the previous fragment and shows the
 * chosen one.
 */
package com.ixvoro.android.zcjb.view.express_sheet;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.config.AppPrefs;
import com.ixvoro.android.zcjb.databinding.ActivityExpressSheetCountBinding;
import com.ixvoro.android.zcjb.activity.base.BaseActivity;
import com.ixvoro.android.zcjb.activity.base.BaseFragment;
import com.ixvoro.android.zcjb.activity.express_sheet.ExpressSheetStoreFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ExpressSheetCountActivity extends BaseActivity {
    private ActivityExpressSheetCountBinding binding;

    /**
     * showTab switches on the index in this list: 0 is the childSite list, 1 employee, 2 customer
     * and 3 the store fragment.
     */
    private List<String> tabTitles = new ArrayList<>();
    /**
     * Holds the fragment currently shown, which the next showTab call hides. It is null until the
     * first tab is shown.
     */
    private BaseFragment currentFragment;
    /**
     * Each tab fragment is created on its first selection and then kept, so switching back reuses
     * the same instance.
     */
    private BaseFragment childSiteFragment;
    private BaseFragment employeeFragment;
    private BaseFragment customerFragment;
    private BaseFragment storeFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityExpressSheetCountBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The list is cleared first so it holds exactly the four titles in this order.
        tabTitles.clear();
        tabTitles.addAll(Arrays.asList("二级站点", "业务员", "客户", "店铺"));

        Toolbar toolbar = binding.getRoot().findViewById(R.id.view_toolbar);
        toolbar.setTitle("55电子面单余量");
        setupToolbar(toolbar);

        // Fragments restored into the container are dropped, as setupTabs creates and shows its own.
        if (savedInstanceState != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment.getId() == R.id.fragment_container) {
                    transaction.remove(fragment);
                }
            }
            // commitNow finishes the removal before setupTabs starts adding fragments to the same
            // container.
            transaction.commitNow();
        }

        setupTabs();
    }

    @Override
    public void initData(Bundle bundle) {
    }

    @Override
    public void refreshData() {
    }

    private void setupTabs() {
        // With a second site, all four tabs are added and the first is shown. Otherwise the
        // second-site title is skipped and the other three take bar positions 0 to 2. showTab(1)
        // then opens the employee list, because it takes title indices, not bar positions.
        if (AppPrefs.getInstance().getCurrentUser().hasSecondSite()) {
            // The true flag selects the tab while adding it. The listener is attached only
            // afterwards, so this selection does not reach it and showTab is called directly.
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(tabTitles.get(0)), 0, true);
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(tabTitles.get(1)), 1, false);
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(tabTitles.get(2)), 2, false);
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(tabTitles.get(3)), 3, false);
            showTab(0);
        } else {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(tabTitles.get(1)), 0, true);
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(tabTitles.get(2)), 1, false);
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(tabTitles.get(3)), 2, false);
            showTab(1);
        }

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs are resolved by title, so the indices stay fixed when the second-site tab is missing
                CharSequence titleObj = tab.getText();
                if (!TextUtils.isEmpty(titleObj)) {
                    // Without the second-site tab, tapping bar position 2 gives the title at
                    // tabTitles index 3, which opens the store fragment. A title not in the list
                    // yields -1, which showTab ignores.
                    showTab(tabTitles.indexOf(titleObj));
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

    private void showTab(int tabIndex) {
        // -1 comes from a title lookup that found nothing. Returning before a transaction starts
        // leaves the current fragment shown.
        if (tabIndex == -1) return;

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Hiding instead of removing keeps the previous fragment and its views alive for the next
        // switch.
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }

        switch (tabIndex) {
            case 3:
                if (storeFragment == null) {
                    storeFragment = new ExpressSheetStoreFragment();
                }
                // isAdded keeps the same instance from being added to the container a second time
                // when its tab is chosen again.
                if (!storeFragment.isAdded()) {
                    transaction.add(R.id.fragment_container, storeFragment);
                }
                transaction.show(storeFragment);
                currentFragment = storeFragment;
                break;
            case 2:
                if (customerFragment == null) {
                    customerFragment = new ExpressSheetCommunalFragment();
                    // The sheet type argument is set before the fragment is added, because the
                    // fragment reads it in onViewCreated.
                    Bundle bundle = new Bundle();
                    bundle.putString("sheet_type", "customer");
                    customerFragment.setArguments(bundle);
                }
                if (!customerFragment.isAdded()) {
                    transaction.add(R.id.fragment_container, customerFragment);
                }
                transaction.show(customerFragment);
                currentFragment = customerFragment;
                break;
            case 1:
                if (employeeFragment == null) {
                    employeeFragment = new ExpressSheetCommunalFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("sheet_type", "employee");
                    employeeFragment.setArguments(bundle);
                }
                if (!employeeFragment.isAdded()) {
                    transaction.add(R.id.fragment_container, employeeFragment);
                }
                transaction.show(employeeFragment);
                currentFragment = employeeFragment;
                break;
            case 0:
                if (childSiteFragment == null) {
                    childSiteFragment = new ExpressSheetCommunalFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("sheet_type", "childSite");
                    childSiteFragment.setArguments(bundle);
                }
                if (!childSiteFragment.isAdded()) {
                    transaction.add(R.id.fragment_container, childSiteFragment);
                }
                transaction.show(childSiteFragment);
                currentFragment = childSiteFragment;
                break;
            default:
                break;
        }
        // commit is asynchronous, so the hide and show take effect on a later main-thread pass, in
        // the order they were requested.
        transaction.commit();
    }
}
