/*
 * Searches the user's collected courses by keyword and shows the results in pages, with the same
 * row layout and collect toggle as the collection list. The search button resets paging and calls
 * setupDialogKeyListener. That method reads the typed text on a first load or reuses the stored
 * keyword for later pages, fills a reused request, and observes the result, replacing or appending
 * adapter items. Scrolling to the bottom and a false result from the player also go through that
 * method, sharing the page, firstLoad, loadingMore and noMoreData fields. When the view is
 * destroyed, a null result is posted.
 */
package com.ixvoro.android.training.view.fragment.collection;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.kit.view.BestFragment;
import com.ixvoro.android.kit.view.adapter.BaseBindingAdapter;
import com.ixvoro.android.training.R;
import com.ixvoro.android.training.common.ApiClient;
import com.ixvoro.android.training.common.SessionManager;
import com.ixvoro.android.training.data.ApiResponse;
import com.ixvoro.android.training.data.TaskRecordRequest.CourseCollectRequest;
import com.ixvoro.android.training.data.TaskRecordRequest.CourseElectiveCourseRequest;
import com.ixvoro.android.training.data.info.CollectedCourseInfo;
import com.ixvoro.android.training.databinding.ActivityTrainingSearchBinding;
import com.ixvoro.android.training.databinding.TrainingMainCollectionItemBinding;
import com.ixvoro.android.training.view.base.ViewFragment;
import com.ixvoro.android.training.view.fragment.player.PlayerFragment;

import java.util.List;

public class CollectionSearchFragment extends ViewFragment<ActivityTrainingSearchBinding> {

    /**
     * Keyword of the last accepted search; later pages reuse it, so edits in the box do not change
     * what further pages fetch.
     */
    private String keyword;
    private boolean loadingMore;
    private CourseElectiveCourseRequest request;

    private int page = 0;
    private boolean noMoreData = false;
    /**
     * While true, setupDialogKeyListener reads the search box and the observer replaces the list.
     */
    private boolean firstLoad = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutRes(R.layout.activity_training_search);
    }

    @Override
    protected void setupViews() {
        super.setupViews();

        setTitle("搜索");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The next page reuses the keyword of the last search.
                    if (!noMoreData && !loadingMore && !binding.recyclerView.canScrollVertically(1)) {
                        // Set before loading so further idle events do not start a second request.
                        loadingMore = true;
                        setupDialogKeyListener();
                    }
                }
            }
        });

        binding.searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while isDebounced(500) reports true.
                if (isDebounced(500)) {
                    return;
                }
                // A new search starts at page 1 with a cleared last-page flag, and its results
                // replace the list.
                page = 1;
                noMoreData = false;
                firstLoad = true;
                setupDialogKeyListener();
            }
        });
    }

    /**
     * Empty or blank input only shows a toast. Nothing is sent and only the load-more flag is cleared.
     */
    private void setupDialogKeyListener() {
        // A first load trims the box text, so "  java " becomes "java".
        String input = firstLoad ? binding.searchInput.getText().toString().trim() : keyword;
        if (TextUtils.isEmpty(input)) {
            toast("搜索内容不能为空");
            loadingMore = false;
            return;
        }

        keyword = input;

        showLoading("数据加载中，请稍后");

        // Status stays null, so the search is not narrowed by the collection list's filter; the
        // page size of 20 matches the last-page threshold below.
        if (request == null) {
            request = new CourseElectiveCourseRequest();
            request.userId = SessionManager.getInstance().getUser().userId;
            request.pageSize = 20;
            request.status = null;
        }
        request.keyword = keyword;
        request.currentPage = page;
        ApiClient.userCollectCourses(request).resultLiveData().observe(getContentFragment(), new Observer<ApiResponse<List<CollectedCourseInfo>>>() {
            @Override
            public void onChanged(@Nullable ApiResponse<List<CollectedCourseInfo>> response) {
                hideLoading();
                // Cleared on every response, including failed ones, so scrolling can retry.
                loadingMore = false;

                // All three views are hidden first; the branch below shows the one that applies,
                // and on failure all of them stay hidden.
                binding.containerLayout.setVisibility(View.GONE);
                binding.noDataLayout.setVisibility(View.GONE);
                binding.recyclerView.setVisibility(View.GONE);

                // A sequence of -1 shows only containerLayout.
                if (response.sequence == -1) {
                    binding.containerLayout.setVisibility(View.VISIBLE);
                } else {
                    // Unlike the collection list, this also requires response.success before using
                    // the result.
                    if (response.success && response.result != null) {
                        loadingMore = false;

                        noMoreData = response.result.isEmpty();
                        //如果返回的数据量少于请求量，则认为数据已加载完
                        noMoreData = response.records < 20;

                        // The first page sets the empty-state image and text; they are shown only
                        // when 0 items came back.
                        if (firstLoad) {
                            firstLoad = false;
                            adapter.setItems(response.result);
                            loadImage(R.drawable.no_collection_record, binding.noDataImage);
                            binding.noDataText.setText("暂时没有收藏记录");
                            binding.noDataLayout.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
                            binding.recyclerView.setVisibility(adapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
                        } else {
                            adapter.appendItems(response.result);
                            // Shown again because every response hides the list above.
                            binding.recyclerView.setVisibility(View.VISIBLE);
                            if (noMoreData) {
                                toast("暂无更多数据");
                            }
                        }

                        // Advanced only after a successful result, so a failed page is requested
                        // again.
                        page++;
                    }
                }
            }
        });
    }

    private BaseBindingAdapter<TrainingMainCollectionItemBinding, CollectedCourseInfo> adapter = new BaseBindingAdapter<TrainingMainCollectionItemBinding, CollectedCourseInfo>(R.layout.training_main_collection_item) {
        @Override
        public void bindBinding(final TrainingMainCollectionItemBinding binding, final int position) {
            final CollectedCourseInfo info = getItem(position);

            // A null item blanks the text fields and hides the tag, and returns before any image
            // or click listener is set.
            if (info == null) {
                binding.courseNameText.setText("");
                binding.knowledgePointText.setText("");
                binding.creditText.setText("");
                binding.typeTag.setVisibility(View.INVISIBLE);

                return;
            }

            binding.courseNameText.setText(info.courseName);

            // Shows "--" instead of a date when the collection time is null.
            String time = info.collectTime != null ? info.collectTime.toString("MM/dd") : "--";

            binding.knowledgePointText.setText(info.knowledgePointName);
            binding.collectTimeText.setText(" [收藏时间：" + time + "]");
            binding.creditText.setText(String.valueOf((int) info.credit));
            binding.pageViewsLayout.setVisibility(View.VISIBLE);
            binding.pageViewsText.setText(String.valueOf(info.pageViews));
            binding.typeTag.setVisibility(View.VISIBLE);

            // Status 1 gets the red tag and every other value the blue one; the tag is always
            // visible here.
            Drawable drawable = info.status == 1 ?
                    getResources().getDrawable(R.drawable.ic_type_red) :
                    getResources().getDrawable(R.drawable.ic_type_blue);

            binding.typeTag.setBackground(drawable);

            loadImage(info.imgUrl, binding.courseImage);

            binding.collectButton.setSelected(info.collectType == 1);
            binding.collectButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showLoading("收藏状态上传中...");

                    CourseCollectRequest request = new CourseCollectRequest();
                    request.electiveCourseId = info.electiveCourseId;
                    // Sends the opposite of the current state: collectType 1 becomes 0, anything
                    // else becomes 1.
                    request.status = info.collectType == 1 ? 0 : 1;
                    request.userId = SessionManager.getInstance().getUser().userId;
                    ApiClient.courseCollect(request).resultLiveData().observe(getContentFragment(), new Observer<ApiResponse<Boolean>>() {
                        @Override
                        public void onChanged(@Nullable ApiResponse<Boolean> response) {
                            toggleCollect(response, info, adapter, position);
                        }
                    });
                }
            });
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
                            // A false result restarts from page 1; because firstLoad is true, the
                            // search box is read again instead of the stored keyword.
                            if (!((Boolean) uuid)) {
                                page = 1;
                                noMoreData = false;
                                firstLoad = true;
                                setupDialogKeyListener();
                            }
                        }
                    })
                    .launch((Context) getActivity());
        }
    };

    @Override
    public void onDestroyView() {
        // Posted before super.onDestroyView(); the collection list's callback for this screen
        // ignores the value and reloads its first page.
        postUuidResult(null);
        super.onDestroyView();
    }
}
