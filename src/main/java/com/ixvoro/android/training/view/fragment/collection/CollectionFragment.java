/*
 * Lists the current user's collected courses in pages, with pull-to-refresh, loading of further
 * pages on scroll, a status filter, a search screen and a collect toggle on each item.
 * setupDialogKeyListener resets the paging state and calls loadCourses. loadCourses fills a reused
 * request with the filter and page, and its observer either replaces the adapter's items (first
 * page) or appends them, then advances the page. The fields page, firstLoad, loadingMore and
 * noMoreData are shared by the scroll listener, the reset path and the response observer. Refresh,
 * search results, filter changes and a false result from the player all return to the reset path.
 */
package com.ixvoro.android.training.view.fragment.collection;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvoro.android.kit.view.BestFragment;
import com.ixvoro.android.kit.view.adapter.BaseBindingAdapter;
import com.ixvoro.android.training.R;
import com.ixvoro.android.training.common.ApiClient;
import com.ixvoro.android.training.common.SessionManager;
import com.ixvoro.android.training.data.ApiResponse;
import com.ixvoro.android.training.data.TaskRecordRequest.CourseCollectRequest;
import com.ixvoro.android.training.data.TaskRecordRequest.CourseElectiveCourseRequest;
import com.ixvoro.android.training.data.info.CollectedCourseInfo;
import com.ixvoro.android.training.databinding.ActivityMyCollectionBinding;
import com.ixvoro.android.training.databinding.TrainingMainCollectionItemBinding;
import com.ixvoro.android.training.view.base.FilterDialogFragment;
import com.ixvoro.android.training.view.base.ViewFragment;
import com.ixvoro.android.training.view.fragment.player.PlayerFragment;

import java.util.List;

public class CollectionFragment extends ViewFragment<ActivityMyCollectionBinding> {
    /**
     * Page number sent next; reset to 1 by setupDialogKeyListener and incremented after each
     * response that carries a result.
     */
    private int page;
    /**
     * Null means no filter; sent as request.status and also chooses the filter menu icon.
     */
    private Integer filterType;
    /**
     * Set by the scroll listener before it loads, and cleared by the observer, so repeated idle
     * events at the bottom start only one page load.
     */
    private boolean loadingMore;
    /**
     * Tells the observer whether to replace the adapter's items or append to them.
     */
    private boolean firstLoad;
    private boolean noMoreData = false;
    /**
     * Created on the first load and then reused, so only status and currentPage change between
     * calls.
     */
    private CourseElectiveCourseRequest request;
    /**
     * Last total reported by the server, kept so the count text can be rewritten after a collect
     * toggle.
     */
    private int courseCount;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutRes(R.layout.activity_my_collection);
        // Required for Android to call onCreateOptionsMenu and onPrepareOptionsMenu on this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    protected void setupViews() {
        super.setupViews();

        setTitle("我的收藏");

        setupRecyclerView(binding.recyclerView, true);
        binding.recyclerView.setAdapter(adapter);
        // Loads the next page when scrolling stops and the list can no longer scroll down
        // (canScrollVertically(1) is false), unless the last page was reached or a load is
        // running.
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!noMoreData && !loadingMore && !binding.recyclerView.canScrollVertically(1)) {
                        loadingMore = true;
                        loadCourses();
                    }
                }
            }
        });

        // Pull-to-refresh reloads from page 1; the observer hides the spinner with
        // setRefreshing(false).
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setupDialogKeyListener();
            }
        });
        // First load when the views are set up.
        setupDialogKeyListener();
    }

    /**
     * Resets paging so the next response replaces the list rather than appending to it.
     */
    private void setupDialogKeyListener() {
        page = 1;
        noMoreData = false;
        firstLoad = true;
        loadCourses();
    }

    private void loadCourses() {
        showLoading("数据加载中，请稍后");

        // The page size of 20 set here is the same threshold the observer uses to detect the last
        // page.
        if (request == null) {
            request = new CourseElectiveCourseRequest();
            request.userId = SessionManager.getInstance().getUser().userId;
            request.pageSize = 20;
        }
        request.status = filterType;
        request.currentPage = page;
        // Each call observes a new LiveData, so each page gets its own observer bound to this
        // fragment's lifecycle.
        ApiClient.userCollectCourses(request).resultLiveData().observe(this, new Observer<ApiResponse<List<CollectedCourseInfo>>>() {
            @Override
            public void onChanged(@Nullable ApiResponse<List<CollectedCourseInfo>> response) {
                hideLoading();
                binding.refreshLayout.setRefreshing(false);
                // A sequence of -1 hides the list and count text and shows bottomView instead.
                if (response.sequence == -1) {
                    binding.recyclerView.setVisibility(View.GONE);
                    binding.noDataText.setVisibility(View.GONE);
                    binding.bottomView.setVisibility(View.VISIBLE);
                } else {
                    if (response != null && response.result != null) {
                        binding.recyclerView.setVisibility(View.VISIBLE);
                        binding.noDataText.setVisibility(View.VISIBLE);
                        binding.bottomView.setVisibility(View.GONE);

                        noMoreData = response.result.isEmpty();
                        //如果返回的数据量少于请求量，则认为数据已加载完
                        noMoreData = response.records < 20;
                        // Clearing the flag re-arms the scroll listener for the next page.
                        loadingMore = false;

                        // The first page also decides the empty state: with 0 items, noDataLayout
                        // is shown and the list and count are hidden. Later pages append and show
                        // a toast once the last page arrives.
                        if (firstLoad) {
                            firstLoad = false;
                            adapter.setItems(response.result);
                            binding.noDataLayout.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
                            binding.recyclerView.setVisibility(adapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
                            binding.noDataText.setVisibility(adapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
                        } else {
                            adapter.appendItems(response.result);
                            if (noMoreData) {
                                toast("暂无更多数据");
                            }
                        }

                        // Stored so the collect toggle can redisplay the same total.
                        courseCount = response.total;
                        binding.noDataText.setText("学习课程：" + response.total);
                        // Advanced only when a result arrived, so a failed load asks for the same
                        // page again next time.
                        page++;
                    }
                }
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.center, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // invalidateOptionsMenu in the filter callback re-runs this, so the icon tracks whether a
        // filter is set.
        if (filterType == null) {
            menu.findItem(R.id.menu_to_filter).setIcon(R.drawable.ic_menu_filter);
        } else {
            menu.findItem(R.id.menu_to_filter).setIcon(R.drawable.ic_menu_filter_choose);
        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Whatever the search screen reports, this list reloads from page 1.
        if (item.getItemId() == R.id.menu_to_search) {
            new CollectionSearchFragment()
                    .setUuidCallback(new BestFragment.Callback<Object>() {
                        @Override
                        public void onResult(Object uuid) {
                            setupDialogKeyListener();
                        }
                    })
                    .launch((Context) getActivity());
            return true;
        } else if (item.getItemId() == R.id.menu_to_filter) {
            // The chosen code replaces filterType, the menu is invalidated to update the icon, and
            // the list reloads from page 1.
            new FilterDialogFragment()
                    .initSelection(3, filterType)
                    .setSelectListener(new BestFragment.Callback<Integer>() {
                        @Override
                        public void onResult(Integer code) {
                            filterType = code;
                            getActivity().invalidateOptionsMenu();
                            setupDialogKeyListener();
                        }
                    })
                    .showIn(getActivity());
            return true;
        } else if (item.getItemId() == android.R.id.home) {
            close();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }


    /**
     * Binds each collected course to a row; its collect button sends a toggle request, and a row
     * click opens the player for that course.
     */
    private BaseBindingAdapter<TrainingMainCollectionItemBinding, CollectedCourseInfo> adapter = new BaseBindingAdapter<TrainingMainCollectionItemBinding, CollectedCourseInfo>(R.layout.training_main_collection_item) {
        @Override
        public void bindBinding(final TrainingMainCollectionItemBinding binding, final int position) {
            final CollectedCourseInfo info = getItem(position);
            binding.courseNameText.setText(info.courseName);

            // Collection time is shown as month/day, or empty when it is null.
            String time = info.collectTime != null ? info.collectTime.toString("MM/dd") : "";

            binding.knowledgePointText.setText(info.knowledgePointName);
            binding.collectTimeText.setText(" [收藏时间：" + time + "]");
            // The int cast drops any fraction, so a credit of 2.5 shows as "2".
            binding.creditText.setText(String.valueOf((int) info.credit));
            binding.pageViewsLayout.setVisibility(View.VISIBLE);
            binding.pageViewsText.setText(String.valueOf(info.pageViews));
            binding.collectButton.setSelected(info.collectType == 1);
            binding.collectButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showLoading("收藏状态上传中...");

                    CourseCollectRequest request = new CourseCollectRequest();
                    request.electiveCourseId = info.electiveCourseId;
                    // Requests the opposite of the current state: collectType 1 sends 0, any other
                    // value sends 1.
                    request.status = info.collectType == 1 ? 0 : 1;
                    request.userId = SessionManager.getInstance().getUser().userId;
                    ApiClient.courseCollect(request).resultLiveData().observe(getContentFragment(), new Observer<ApiResponse<Boolean>>() {
                        @Override
                        public void onChanged(@Nullable ApiResponse<Boolean> response) {
                            toggleCollect(response, info, adapter, position);
                            // The qualified name is needed because the row binding parameter
                            // shadows the fragment's binding; the count text is restored from
                            // courseCount.
                            CollectionFragment.this.binding.noDataText.setText("学习课程：" + courseCount);
                        }
                    });
                }
            });
            // Status 1 shows a red tag and 2 a blue one; any other value hides the tag but keeps
            // its space (INVISIBLE).
            if (info.status == 1) {
                binding.typeTag.setVisibility(View.VISIBLE);
                Drawable drawable = getResources().getDrawable(R.drawable.ic_type_red);
                binding.typeTag.setBackground(drawable);
            } else if (info.status == 2) {
                binding.typeTag.setVisibility(View.VISIBLE);
                Drawable drawable = getResources().getDrawable(R.drawable.ic_type_blue);
                binding.typeTag.setBackground(drawable);
            } else {
                binding.typeTag.setVisibility(View.INVISIBLE);
            }

            // Image loading is skipped for a null or empty URL.
            if (!TextUtils.isEmpty(info.imgUrl)) {
                loadImage(info.imgUrl, binding.courseImage);
            }
        }

        @Override
        public void onItemClick(TrainingMainCollectionItemBinding binding, int position) {
            super.onItemClick(binding, position);
            CollectedCourseInfo item = getItem(position);
            new PlayerFragment()
                    .setCourseParams(false, item.electiveCourseId, 2, -1)
                    .setUuidCallback(new BestFragment.Callback<Object>() {
                        @Override
                        public void onResult(Object uuid) {
                            // Reloads from page 1 only when the player returns false; the cast
                            // requires the result to be a Boolean.
                            if (!((Boolean) uuid)) {
                                setupDialogKeyListener();
                            }
                        }
                    })
                    .launch((Context) getActivity());
        }
    };
}
