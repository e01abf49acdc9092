/*
 * Shows the user's elective courses as scrollable tabs, one per knowledge point plus a leading
 * "all" tab, each page being a CourseListFragemnt. setupDialogKeyListener fetches the knowledge
 * points for the session's city and user, rebuilds the shared tabs list and installs a fresh pager
 * adapter over it. The same fetch runs on first setup, on pull-to-refresh, after the search screen
 * returns and after a filter change. statusFilter is shared state: it goes into the fetch, onto
 * every tab for the child lists, and decides the filter icon.
 */
package com.ixvoro.android.training.view.fragment.course;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.ixvoro.android.kit.view.BestFragment;
import com.ixvoro.android.training.R;
import com.ixvoro.android.training.common.ApiClient;
import com.ixvoro.android.training.common.SessionManager;
import com.ixvoro.android.training.data.TaskRecordRequest.UserElectiveRequest;
import com.ixvoro.android.training.data.ApiResponse;
import com.ixvoro.android.training.data.info.KnowledgePointInfo;
import com.ixvoro.android.training.data.info.KnowledgePointPage;
import com.ixvoro.android.training.databinding.ActivityCourseBinding;
import com.ixvoro.android.training.view.base.FilterDialogFragment;
import com.ixvoro.android.training.view.base.ViewFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class CourseFragment extends ViewFragment<ActivityCourseBinding> {
    /**
     * Backs every pager adapter: index 0 is the synthetic "all" entry, the rest follow the
     * response's lists in order; cleared and refilled on each response.
     */
    private List<KnowledgePointInfo> tabs = new ArrayList<>();
    /**
     * Null means no filter and selects the plain filter icon.
     */
    private Integer statusFilter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutRes(R.layout.activity_course);
        // Needed for the options-menu callbacks below to be called at all.
        setHasOptionsMenu(true);
    }

    @Override
    protected void setupViews() {
        setTitle("课程中心");
        binding.tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorPrimary));
        // TabLayout follows the pager's adapter changes from here on, so each adapter set later
        // also rebuilds the tab titles.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.viewPager.setAdapter(createPagerAdapter(getChildFragmentManager()));
        binding.tabLayout.setTabTextColors(getResources().getColor(R.color.c_999999), getResources().getColor(R.color.colorPrimary));
        binding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setupDialogKeyListener();
            }
        });
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Disable pull-to-refresh while the pager is being dragged
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    binding.refreshLayout.setEnabled(false);
                } else {
                    binding.refreshLayout.setEnabled(true);
                }
            }
        });
        setupDialogKeyListener();
    }

    private FragmentStatePagerAdapter createPagerAdapter(FragmentManager fm) {
        return new FragmentStatePagerAdapter(fm) {
            @Override
            public Fragment getItem(int position) {
                // A fresh child per position; it applies the tab's entry once its own views are
                // set up.
                CourseListFragemnt fragment = new CourseListFragemnt();
                fragment.selectCourse(tabs.get(position));
                return fragment;
            }

            @Override
            public int getCount() {
                return tabs.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabs.get(position).name;
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // POSITION_NONE makes notifyDataSetChanged drop every existing page instead of
                // reusing children built for old tab entries.
                return POSITION_NONE;
            }
        };
    }

    /**
     * Each call observes a new result LiveData; the session must already hold a region and a user,
     * since both are dereferenced here.
     */
    private void setupDialogKeyListener() {
        showLoading("数据加载中，请稍后");
        UserElectiveRequest request = new UserElectiveRequest();
        request.areaCode = SessionManager.getInstance().getRegion().cityCode;
        request.userId = SessionManager.getInstance().getUser().userId;
        request.status = statusFilter;
        ApiClient.electiveKnowledge(request).resultLiveData().observe(this, new Observer<ApiResponse<KnowledgePointPage>>() {
            @Override
            public void onChanged(ApiResponse<KnowledgePointPage> response) {
                binding.refreshLayout.setRefreshing(false);
                hideLoading();
                // Emptying the pager first means a response that yields no tabs leaves no stale
                // pages behind.
                tabs.clear();
                binding.viewPager.getAdapter().notifyDataSetChanged();
                log(response.sequence);
                // A sequence of -1 swaps the tabs and pager for the container view and leaves tabs
                // empty; a null result otherwise changes nothing more.
                if (response.sequence == -1) {
                    binding.tabLayout.setVisibility(View.GONE);
                    binding.viewPager.setVisibility(View.GONE);
                    binding.container.setVisibility(View.VISIBLE);
                    return;

                } else if (response.result != null) {
                    binding.tabLayout.setVisibility(View.VISIBLE);
                    binding.viewPager.setVisibility(View.VISIBLE);
                    binding.container.setVisibility(View.GONE);
                    KnowledgePointPage page = response.result;
                    KnowledgePointInfo all = new KnowledgePointInfo();
                    // Example: total 12 with lists A (count 5) and B (count 7) gives tabs
                    // "全部(12)", "A(5)", "B(7)".
                    all.name = "全部" + "(" + page.total + ")";
                    all.knowledgePointName = "全部";
                    all.status = statusFilter;
                    tabs.add(all);
                    for (KnowledgePointInfo title : page.lists) {
                        title.name = title.knowledgePointName + "(" + title.count + ")";
                        // Every tab carries the current filter so each child list requests with
                        // it.
                        title.status = statusFilter;
                        tabs.add(title);
                    }
                    // A fresh adapter over the refilled list makes the pager and tab layout
                    // rebuild every page and title.
                    binding.viewPager.setAdapter(createPagerAdapter(getChildFragmentManager()));
                }

            }
        });

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.center, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Rerun after invalidateOptionsMenu in the filter callback, so the icon tracks whether a
        // filter is set.
        if (statusFilter == null) {
            menu.findItem(R.id.menu_to_filter).setIcon(R.drawable.ic_menu_filter);
        } else {
            menu.findItem(R.id.menu_to_filter).setIcon(R.drawable.ic_menu_filter_choose);
        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_to_search) {
            new CourseSearchFragment()
                    .setUuidCallback(new BestFragment.Callback<Object>() {
                        @Override
                        public void onResult(Object data) {
                            // The search screen's result, whatever it is, triggers a tab reload.
                            setupDialogKeyListener();
                        }
                    })
                    .launch(getActivity());
            return true;
        } else if (item.getItemId() == R.id.menu_to_filter) {
            // Opens with the current filter preselected; a choice stores it, redraws the menu icon
            // and refetches.
            new FilterDialogFragment()
                    .initSelection(3, statusFilter)
                    .setSelectListener(new BestFragment.Callback<Integer>() {
                        @Override
                        public void onResult(Integer result) {
                            statusFilter = result;
                            getActivity().invalidateOptionsMenu();
                            setupDialogKeyListener();
                        }
                    })
                    .showIn(getActivity());
            return true;
        } else if (item.getItemId() == android.R.id.home) {
            close();
            // Also stops any refresh spinner still running when the screen closes.
            binding.refreshLayout.setRefreshing(false);
            return true;
        }
        return super.onOptionsItemSelected(item);

    }
}
