/*
 * Shows the user's tasks and courses grouped by progress status. A fixed row of four status tabs
 * picks which status to request. Each load fills a second, scrollable tab row and a pager with one
 * page per returned category. loadCourses sends the request, and its observer rebuilds the shared
 * courses list, the pager adapter and the tab styling, or shows the no-network or no-data layout
 * instead. selectedTab is shared by setSelectedTab, the status tabs and swipe-to-refresh, so
 * setSelectedTab must run before setupViews for the screen to open on another status.
 */
package com.ixvoro.android.training.view.fragment.learnrecord;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.ixvoro.android.kit.view.BestFragment;
import com.ixvoro.android.training.R;
import com.ixvoro.android.training.common.ApiClient;
import com.ixvoro.android.training.common.SessionManager;
import com.ixvoro.android.training.data.ApiResponse;
import com.ixvoro.android.training.data.TaskRecordRequest.UserProgressRequest;
import com.ixvoro.android.training.data.info.TaskTabInfo;
import com.ixvoro.android.training.databinding.CourseLayoutBinding;
import com.ixvoro.android.training.view.base.ViewFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NewCourseFragment extends ViewFragment<CourseLayoutBinding> {
    /**
     * Backs the pager: the adapter reads it on every getItem, getCount and getPageTitle call, and
     * the load observer clears and refills it in place.
     */
    private List<TaskTabInfo> courses = new ArrayList<>();
    /**
     * Index of the status tab (0 to 3); it is also sent as the request's progress status.
     */
    private int selectedTab = 0;
    /**
     * Increases on each loadCourses call so that only the newest request's response is applied.
     * For example, if loads 1 and 2 overlap, a late response for load 1 is dropped.
     */
    private int loadGeneration = 0;

    public NewCourseFragment setSelectedTab(int selectedTab) {
        this.selectedTab = selectedTab;
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutRes(R.layout.course_layout);
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        getKit().getViewUtil().setActionBarVisible(getActivity(), true);
        setupDialogKeyListener();
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // The adapter starts with zero pages because courses is still empty; the first response
        // replaces it.
        binding.viewPager.setAdapter(createPagerAdapter());
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The select() below hits the already selected status tab, so it counts as a
                // reselect, which the listener ignores; this load is the only one.
                loadCourses(selectedTab);
                binding.tabTypeLayout.getTabAt(selectedTab).select();
            }
        });
        setOnClickListeners(Arrays.asList(new View[]{binding.homeQueryLayout, binding.backIcon}),
                new BestFragment.Callback<Integer>() {
            @Override
            public void onResult(Integer key) {
                switch (key) {
                    case 1:
                        close();
                        break;
                    case 0:
                        // Key 0 opens the search screen and key 1 closes this one.
                        new NewCourseSearchFragment().launch((Context) getActivity());
                        break;
                }
            }
        });
        loadCourses(selectedTab);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // no pull-to-refresh while the user drags the pager
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    // State 1 is dragging; settling (2) and idle (0) enable refresh again.
                    binding.refreshLayout.setEnabled(false);
                } else {
                    binding.refreshLayout.setEnabled(true);
                }

            }
        });
        binding.tabTypeLayout.getTabAt(selectedTab).select();
    }

    /**
     * Restyles the category tabs in the upper row. It is detached while the adapter is replaced
     * and attached again by initTabStyles, which keeps it registered only once however many loads
     * succeed. The null checks cover tabs that have no custom view.
     */
    TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {

            if (tab.getCustomView() != null) {
                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.courseTabTv);
                textView.setTextSize(14);
                textView.setTextColor(getResources().getColor(R.color.c_333333));
                textView.setTypeface(null, Typeface.BOLD);
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            if (tab.getCustomView() != null) {
                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.courseTabTv);
                textView.setTextSize(12);
                textView.setTextColor(getResources().getColor(R.color.c_666666));

                textView.setTypeface(Typeface.DEFAULT);
            }
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    /**
     * Builds the four status tabs, each with an underline custom view. Only tab 0 starts bold,
     * because it is the one TabLayout selects when it is added first.
     */
    private void setupDialogKeyListener() {
        binding.tabTypeLayout.addTab(binding.tabTypeLayout.newTab().setText("未开始"));
        binding.tabTypeLayout.addTab(binding.tabTypeLayout.newTab().setText("进行中"));
        binding.tabTypeLayout.addTab(binding.tabTypeLayout.newTab().setText("已完成"));
        binding.tabTypeLayout.addTab(binding.tabTypeLayout.newTab().setText("已过期"));
        for (int i = 0; i < 4; i++) {
            TabLayout.Tab tab = binding.tabTypeLayout.getTabAt(i);
            tab.setCustomView(R.layout.course_tab_text_underline_layout);
            TextView textView = tab.getCustomView().findViewById(R.id.courseTabTv);
            textView.setTextSize(14);
            if (i == 0) {
                textView.setTextColor(getResources().getColor(R.color.c_333333));
                textView.setTypeface(null, Typeface.BOLD);
            } else {
                textView.setTypeface(Typeface.DEFAULT);
            }
            // The custom view hides the tab's own text, so the label is copied into it.
            textView.setText(binding.tabTypeLayout.getTabAt(i).getText());
        }


        binding.tabTypeLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView textView = tab.getCustomView().findViewById(R.id.courseTabTv);
                textView.setTextColor(getResources().getColor(R.color.c_333333));
                textView.setText(tab.getText());
                textView.setTypeface(null, Typeface.BOLD);

                // The selected state on the underline view drives its appearance.
                tab.getCustomView().findViewById(R.id.view).setSelected(true);
                log(tab.getPosition());
                selectedTab = tab.getPosition();
                // Switching status discards the current categories and reloads for the new status.
                loadCourses(selectedTab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView textView = tab.getCustomView().findViewById(R.id.courseTabTv);
                textView.setText(tab.getText());
                textView.setTextColor(getResources().getColor(R.color.c_666666));

                textView.setTypeface(Typeface.DEFAULT);
                tab.getCustomView().findViewById(R.id.view).setSelected(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Sends the request for one status and applies the response on the main thread through
     * LiveData. Every response that is not stale resets all three result layouts before showing
     * exactly one of them.
     */
    private void loadCourses(final int tab) {
        showLoading("数据加载中，请稍后");
        // Captured per call, so each observer compares its own generation with the field at the
        // moment its response arrives.
        final int generation = ++loadGeneration;
        UserProgressRequest request = new UserProgressRequest();
        request.userId = SessionManager.getInstance().getUser().userId;
        request.userProgressStatus = tab;
        request.areaCode = SessionManager.getInstance().getRegion().cityCode;
        ApiClient.userTaskTabs(request).resultLiveData().observe(getContentFragment(), new Observer<ApiResponse<List<TaskTabInfo>>>() {
            @Override
            public void onChanged(@Nullable ApiResponse<List<TaskTabInfo>> response) {
                // A stale response returns here before touching the spinner, so the newer request
                // still owns the loading state.
                if (generation != loadGeneration) {
                    return;
                }
                binding.refreshLayout.setRefreshing(false);
                hideLoading();
                // Cleared on every latest response, so after a failure or an empty result the list is
                // empty and only the hint layouts show.
                courses.clear();
                binding.tabViewPagerLayout.setVisibility(View.GONE);
                binding.noNetworkBinding.noNetworkLayout.setVisibility(View.GONE);
                binding.noDataLayout.setVisibility(View.GONE);
                // -1 marks a request that failed for lack of network
                if (response.sequence == -1) {
                    binding.noNetworkBinding.noNetworkLayout.setVisibility(View.VISIBLE);
                } else if (response.result != null) {
                    if (response.result.size() == 0) {
                        binding.noDataLayout.setVisibility(View.VISIBLE);
                        showEmptyHint(tab);
                    } else {
                        binding.tabViewPagerLayout.setVisibility(View.VISIBLE);
                        for (TaskTabInfo info : response.result) {
                            // Builds the page title from name and count, for example a tab named A
                            // with count 5 becomes "A(5)"; updateTabCount relies on this format.
                            info.extraText = info.tabName + "(" + info.count + ")";
                            // Tags each category with its status index so the list page created
                            // from it knows which status to show.
                            info.extraCode = tab;
                            courses.add(info);
                        }
                        // Detached before the new adapter rebuilds the tab row, so no styling runs
                        // on the bare, freshly created tabs.
                        binding.tabLayout.removeOnTabSelectedListener(tabSelectedListener);
                        binding.viewPager.setAdapter(createPagerAdapter());
                        initTabStyles();
                    }
                } else {
                    binding.noDataLayout.setVisibility(View.VISIBLE);
                    showEmptyHint(tab);
                }
            }
        });
    }

    /**
     * Replaces the number inside the selected category tab's label, keeping the text up to and
     * including the first "(". For example, "A(5)" with count 3 becomes "A(3)". Only the custom
     * view's text changes and the Tab's own text keeps "A(5)", so later calls still find the
     * bracket. A label with no "(" gives indexOf -1, and the result is just "3)".
     */
    public void updateTabCount(int count) {
        String name = binding.tabLayout.getTabAt(binding.tabLayout.getSelectedTabPosition()).getText().toString();
        name = name.substring(0, name.indexOf("(") + 1) + count + ")";
        TextView textView = binding.tabLayout.getTabAt(binding.tabLayout.getSelectedTabPosition()).getCustomView().findViewById(R.id.courseTabTv);
        textView.setText(name);
    }

    /**
     * Status indices 0 to 3 each get their own empty-state message; any other value leaves the
     * previous text in place.
     */
    private void showEmptyHint(int tab) {
        switch (tab) {
            case 0:
                binding.noDataText.setText("暂时没有未开始的任务/课程");
                break;
            case 1:
                binding.noDataText.setText("暂时没有进行中的任务/课程");
                break;
            case 2:
                binding.noDataText.setText("暂时没有已完成的任务/课程");
                break;
            case 3:
                binding.noDataText.setText("暂时没有已过期的任务/课程");
                break;
        }
    }

    /**
     * Gives every category tab a custom view after setupWithViewPager has rebuilt the row, one tab
     * per adapter page. The first tab is styled as selected, on the assumption that the new
     * adapter shows page 0.
     */
    private void initTabStyles() {
        int selectedTabPos = 0;
        for (int i = 0; i < binding.viewPager.getAdapter().getCount(); i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            tab.setCustomView(R.layout.course_tab_text_layout);
            TextView textView = tab.getCustomView().findViewById(R.id.courseTabTv);
            if (i == selectedTabPos) {
                textView.setTextSize(14);
                textView.setTextColor(getResources().getColor(R.color.c_333333));
                textView.setTypeface(null, Typeface.BOLD);
            } else {
                textView.setTextSize(12);
                textView.setTypeface(Typeface.DEFAULT);
            }
            textView.setText(binding.tabLayout.getTabAt(i).getText());
        }
        // Reattached only now, when every tab has a custom view to restyle.
        binding.tabLayout.addOnTabSelectedListener(tabSelectedListener);
    }

    /**
     * Pages are built lazily from courses. A new adapter is created on every successful load, so
     * old pages are not reused with stale filters.
     */
    private FragmentStatePagerAdapter createPagerAdapter() {
        return new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                NewCourseListFragment fragment = new NewCourseListFragment();
                // Passes the whole category, including the extraCode status, to the list page.
                fragment.setFilter(courses.get(position));
                return fragment;
            }

            @Override
            public int getCount() {
                return courses.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return courses.get(position).extraText;
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // Returning POSITION_NONE makes the pager treat every existing page as removed, so
                // pages are recreated whenever the data set changes.
                return POSITION_NONE;
            }
        };
    }
}
