/*
 * Searches the user's elective courses by keyword and pages through the results 20 at a time. The
 * search button and a false result from the player start a new first page with resetList set, so
 * the response replaces the list; scrolling to the bottom requests the next page with the last
 * keyword and appends. One CourseListRequest is created lazily and reused, with keyword and
 * currentPage rewritten on each call, and page only advances after a response with a result.
 * noMoreData, taken from the response's record count, stops scroll paging. On leaving,
 * onDestroyView posts a null result to whoever launched the screen.
 */
package com.ixvoro.android.training.view.fragment.course;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.kit.view.BestFragment;
import com.ixvoro.android.kit.view.adapter.BaseBindingAdapter;
import com.ixvoro.android.training.R;
import com.ixvoro.android.training.common.ApiClient;
import com.ixvoro.android.training.common.SessionManager;
import com.ixvoro.android.training.data.TaskRecordRequest.CourseCollectRequest;
import com.ixvoro.android.training.data.TaskRecordRequest.CourseListRequest;
import com.ixvoro.android.training.data.ApiResponse;
import com.ixvoro.android.training.data.info.CollectedCourseInfo;
import com.ixvoro.android.training.databinding.ActivityTrainingSearchBinding;
import com.ixvoro.android.training.databinding.TrainingMainCollectionItemBinding;
import com.ixvoro.android.training.view.base.ViewFragment;
import com.ixvoro.android.training.view.fragment.player.PlayerFragment;

import java.util.List;

public class CourseSearchFragment extends ViewFragment<ActivityTrainingSearchBinding> {
    /**
     * Page number sent with the next request; 1 for a new search, incremented after each response
     * that has a result.
     */
    private int page;
    /**
     * Keyword of the last request, reused for scroll paging.
     */
    private String keyword;
    private boolean noMoreData;
    /**
     * Keeps scroll paging to one request at a time.
     */
    private boolean loadingMore;
    /**
     * When true, the next response replaces the list instead of appending to it, and the input box
     * is read again.
     */
    private boolean resetList;
    private BaseBindingAdapter<TrainingMainCollectionItemBinding, CollectedCourseInfo> adapter;
    private CourseListRequest request;

    public CourseSearchFragment() {
        adapter = new BaseBindingAdapter<TrainingMainCollectionItemBinding, CollectedCourseInfo>(R.layout.training_main_collection_item) {
            @Override
            public void bindBinding(TrainingMainCollectionItemBinding binding, int position) {
                final CollectedCourseInfo item = getItem(position);
                // A null row gets cleared text and a hidden badge instead of failing on field
                // access.
                if (item == null) {
                    binding.courseNameText.setText("");
                    binding.knowledgePointText.setText("");
                    binding.creditText.setText("");
                    binding.typeImage.setVisibility(View.INVISIBLE);
                    return;
                }
                binding.courseNameText.setText(item.courseName);
                binding.typeImage.setVisibility(View.VISIBLE);

                // Status 1 and 2 pick the red and blue badge; any other value hides it.
                if (item.status == 1) {
                    binding.typeImage.setBackground(getResources().getDrawable(R.drawable.ic_type_red));
                } else if (item.status == 2) {
                    binding.typeImage.setBackground(getResources().getDrawable(R.drawable.ic_type_blue));
                } else {
                    binding.typeImage.setVisibility(View.INVISIBLE);
                }
                binding.knowledgePointText.setText(item.knowledgePointName);
                binding.updateTimeText.setText("[" + (item.updateTime == null ? "" : item.updateTime.toString("MM/dd")) + "]");
                binding.creditText.setText(String.valueOf((int) item.credit));
                binding.pageViewsLayout.setVisibility(View.VISIBLE);
                binding.pageViewsText.setText(String.valueOf(item.pageViews));
                loadImage(item.imgUrl, binding.coverImage);
                binding.collectView.setSelected(item.collectType == 1);
                binding.collectView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLoading("收藏状态上传中...");
                        CourseCollectRequest request = new CourseCollectRequest();
                        request.electiveCourseId = item.electiveCourseId;
                        // Sends the opposite of the current state: collected (1) sends 0, anything
                        // else sends 1.
                        request.status = item.collectType == 1 ? 0 : 1;
                        request.userId = SessionManager.getInstance().getUser().userId;
                        ApiClient.courseCollect(request).resultLiveData().observe(getContentFragment(), new Observer<ApiResponse<Boolean>>() {
                            @Override
                            public void onChanged(@Nullable ApiResponse<Boolean> response) {
                                toggleCollect(response, item, adapter, position);
                            }
                        });
                    }
                });
            }

            @Override
            public void onItemClick(TrainingMainCollectionItemBinding binding, int i) {
                super.onItemClick(binding, i);
                CollectedCourseInfo item = getItem(i);
                if (item == null) {
                    toast("数据错误，请稍后重试");
                    return;
                }
                new PlayerFragment().setCourseParams(false, item.electiveCourseId, 2, -1).setUuidCallback(new BestFragment.Callback<Object>() {
                    @Override
                    public void onResult(Object data) {
                        boolean faked = (boolean) data;
                        // Reloads the first page with the text currently in the search box,
                        // replacing the list.
                        if (!faked) {
                            page = 1;
                            noMoreData = false;
                            resetList = true;
                            setupDialogKeyListener();
                        }
                    }
                }).launch(getActivity());

            }
        };
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutRes(R.layout.activity_training_search);
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        setTitle("搜索");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Load the next page once the list has settled at its bottom
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !noMoreData && !loadingMore) {
                    // canScrollVertically(1) false means the list is at its bottom.
                    if (!binding.recyclerView.canScrollVertically(1)) {
                        // Set before the request goes out; cleared when any response arrives or
                        // no request is sent.
                        loadingMore = true;
                        setupDialogKeyListener();
                    }
                }
            }
        });
        binding.searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent while isDebounced(500) returns true.
                if (isDebounced(500)) {
                    return;
                }
                // A new search starts at page 1 with paging re-enabled and the list to be
                // replaced.
                page = 1;
                noMoreData = false;
                resetList = true;
                setupDialogKeyListener();
                getKit().getViewUtil().hideKeyboard(binding.searchInput);
            }
        });
    }

    /**
     * Sends one page request; the caller sets page and resetList beforehand.
     */
    private void setupDialogKeyListener() {
        // The input is read for a new first page (search button, return from the player); scroll
        // paging reuses the keyword of the last search.
        String inputText = resetList || keyword == null ? binding.searchInput.getText().toString().trim() : keyword;
        // Empty or blank input sends no request; only the loading flag is cleared.
        if (TextUtils.isEmpty(inputText)) {
            loadingMore = false;
            toast("搜索内容不能为空");
            return;
        }
        // Stored so later scroll pages search the same text even if the box has been edited.
        keyword = inputText;
        // Built once with page size 20, no status filter and the session's city and user; the
        // session must hold both.
        if (request == null) {
            request = new CourseListRequest();
            request.pageSize = 20;
            request.status = null;
            request.areaCode = SessionManager.getInstance().getRegion().cityCode;
            request.userId = SessionManager.getInstance().getUser().userId;
        }
        request.keyword = keyword;
        request.currentPage = page;

        // Each call observes a new result LiveData with this fragment as owner.
        ApiClient.userElectiveCourses(request).resultLiveData().observe(this, new Observer<ApiResponse<List<CollectedCourseInfo>>>() {
            @Override
            public void onChanged(@Nullable ApiResponse<List<CollectedCourseInfo>> response) {
                handleResult(response);
            }

            void handleResult(@Nullable ApiResponse<List<CollectedCourseInfo>> response) {
                hideLoading();
                loadingMore = false;
                // All three views are hidden first and the branches below reveal the one that
                // applies; a response without result leaves all three hidden.
                binding.containerLayout.setVisibility(View.GONE);
                binding.noDataLayout.setVisibility(View.GONE);
                binding.recyclerView.setVisibility(View.GONE);
                // A sequence of -1 shows only containerLayout and leaves page, list and resetList
                // unchanged.
                if (response.sequence == -1) {
                    binding.containerLayout.setVisibility(View.VISIBLE);
                    return;
                }
                if (response != null && response.result != null) {
                    loadingMore = false;
                    noMoreData = response.result.isEmpty();
                    // Example: records 13 sets noMoreData and stops scroll paging; records 20
                    // allows another page.
                    noMoreData = response.records < 20;
                    // A new search replaces the list and shows the empty layout when nothing
                    // matched.
                    if (resetList) {
                        resetList = false;
                        adapter.setItems(response.result);
                        binding.noDataLayout.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
                        binding.recyclerView.setVisibility(adapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
                    } else {
                        // Scroll pages append; the toast tells the user this was the last page.
                        adapter.appendItems(response.result);
                        binding.recyclerView.setVisibility(View.VISIBLE);
                        if (noMoreData) {
                            toast("暂无更多数据");
                        }
                    }
                    // Example: a search sends page 1; its result moves page to 2, which the next
                    // scroll sends. A response without result leaves page as it was, so the same
                    // page is asked for again.
                    page++;
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Posts a null result before the view goes; CourseFragment's callback reloads its tabs on
        // any result.
        postUuidResult(null);
        super.onDestroyView();
    }
}
