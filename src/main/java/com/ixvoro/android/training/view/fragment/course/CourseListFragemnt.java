/*
 * Shows one knowledge point's courses as a list that loads 20 items per page and appends the next
 * page when the user scrolls to the bottom. The parent passes the tab entry through selectCourse
 * into a LiveData; its observer, registered in setupViews, builds a fresh request and clears the
 * list. setupDialogKeyListener starts a load only while the page is visible, has a view, is empty
 * and is not loading, so pages the pager keeps off-screen wait until shown. Rows can toggle their
 * collected state or open the player, whose false result reloads from page 1.
 */
package com.ixvoro.android.training.view.fragment.course;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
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
import com.ixvoro.android.training.data.info.KnowledgePointInfo;
import com.ixvoro.android.training.databinding.FragmentCourseBinding;
import com.ixvoro.android.training.databinding.TrainingMainCollectionItemBinding;
import com.ixvoro.android.training.view.base.ViewFragment;
import com.ixvoro.android.training.view.fragment.player.PlayerFragment;

import java.util.List;

public class CourseListFragemnt extends ViewFragment<FragmentCourseBinding> {
    /**
     * setValue can run before this fragment has views; the observer registered in setupViews
     * applies the latest value once the fragment is started.
     */
    private MutableLiveData<KnowledgePointInfo> selection = new MutableLiveData<>();
    private BaseBindingAdapter<TrainingMainCollectionItemBinding, CollectedCourseInfo> adapter;
    /**
     * Replaced on each selection; scroll paging and failure rollback change its currentPage in
     * place.
     */
    private CourseListRequest request;
    /**
     * Set once a page comes back empty; stops scroll paging until the next selection.
     */
    private boolean reachedEnd;
    /**
     * Guards against overlapping loads; cleared when a response arrives or a new selection is
     * applied.
     */
    private boolean loading;

    public void selectCourse(KnowledgePointInfo item) {
        selection.setValue(item);
    }

    public CourseListFragemnt() {
        // Built in the constructor, before any view exists; setupViews only attaches it.
        adapter = new BaseBindingAdapter<TrainingMainCollectionItemBinding, CollectedCourseInfo>(R.layout.training_main_collection_item) {
            @Override
            @SuppressLint("SetTextI18n")
            public void bindBinding(TrainingMainCollectionItemBinding binding, int position) {
                final CollectedCourseInfo item = getItem(position);
                binding.courseNameText.setText(item.courseName);
                binding.typeImage.setVisibility(View.VISIBLE);

                // Status 1 and 2 pick the red and blue badge; any other value hides it but keeps
                // its space.
                if (item.status == 1) {
                    binding.typeImage.setBackground(getResources().getDrawable(R.drawable.ic_type_red));
                } else if (item.status == 2) {
                    binding.typeImage.setBackground(getResources().getDrawable(R.drawable.ic_type_blue));
                } else {
                    binding.typeImage.setVisibility(View.INVISIBLE);
                }
                binding.collectView.setSelected(item.collectType == 1);
                binding.knowledgePointText.setText(item.knowledgePointName);
                // A null update time shows as " []".
                binding.updateTimeText.setText(" [" + (item.updateTime == null ? "" : item.updateTime.toString("MM/dd")) + "]");
                binding.creditText.setText(String.valueOf((int) item.credit));
                binding.pageViewsLayout.setVisibility(View.VISIBLE);
                binding.pageViewsText.setText(String.valueOf(item.pageViews));
                loadImage(item.imgUrl, binding.coverImage);
                binding.collectView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLoading("收藏状态上传中...");
                        CourseCollectRequest request = new CourseCollectRequest();
                        request.electiveCourseId = item.electiveCourseId;
                        // Asks for the opposite of the current state: collected (1) sends 0,
                        // anything else sends 1.
                        request.status = item.collectType == 1 ? 0 : 1;
                        request.userId = SessionManager.getInstance().getUser().userId;
                        // Observed with getContentFragment() as lifecycle owner; toggleCollect
                        // gets the response with this item and position.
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
                new PlayerFragment().setCourseParams(false, item.electiveCourseId, 2, -1).setUuidCallback(new BestFragment.Callback<Object>() {
                    @Override
                    public void onResult(Object data) {
                        boolean faked = (boolean) data;
                        if (!faked) {
                            // Clearing the list and rewinding to page 1 makes
                            // setupDialogKeyListener's empty-list check pass, so the first page is
                            // fetched again.
                            adapter.setItems((List<CollectedCourseInfo>) null);
                            request.currentPage = 1;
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
        setLayoutRes(R.layout.fragment_course);
    }

    @Override
    protected void setupViews() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Load the next page once the list has settled at its bottom
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !reachedEnd && !loading) {
                    // canScrollVertically(1) false means the list cannot move further down.
                    // Example: with page 2 shown this asks for page 3.
                    if (!binding.recyclerView.canScrollVertically(1)) {
                        request.currentPage += 1;
                        loadPage();
                    }
                }
            }
        });
        selection.observe(this, new Observer<KnowledgePointInfo>() {
            @Override
            public void onChanged(KnowledgePointInfo knowledgePointInfo) {
                handleSelection(knowledgePointInfo);
            }

            void handleSelection(KnowledgePointInfo info) {
                reachedEnd = false;
                // A new request object, so a late response for the old one rolls back only that
                // request's page.
                request = new CourseListRequest();
                request.currentPage = 1;
                request.pageSize = 20;
                request.status = info.status;
                request.areaCode = SessionManager.getInstance().getRegion().cityCode;
                request.userId = SessionManager.getInstance().getUser().userId;
                request.knowledgePointId = info.knowledgePointId;
                adapter.setItems((List<CollectedCourseInfo>) null);
                // Reset so the load for the new entry is not blocked by one still in flight for
                // the previous entry.
                loading = false;
                setupDialogKeyListener();
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        setupDialogKeyListener();
    }

    private void setupDialogKeyListener() {
        // All four must hold; a list that already has items is not reloaded here.
        if (getUserVisibleHint() && getView() != null && adapter.getItemCount() == 0 && !loading) {
            loadPage();
        }
    }

    private void loadPage() {
        log(request.status);
        loading = true;
        // Captured so the response rolls back the page on the request it was sent with, even if a
        // selection has since replaced request.
        final CourseListRequest sent = request;
        ApiClient.userElectiveCourses(request).resultLiveData().observe(this, new Observer<ApiResponse<List<CollectedCourseInfo>>>() {
            @Override
            public void onChanged(@Nullable ApiResponse<List<CollectedCourseInfo>> response) {
                handleResult(response);
            }

            void handleResult(@Nullable ApiResponse<List<CollectedCourseInfo>> response) {
                loading = false;
                if (response != null && response.result != null) {

                    adapter.appendItems(response.result);
                    // Example: pages 1 and 2 return 20 items each and page 3 returns none, so
                    // reachedEnd stops further scroll loads.
                    reachedEnd = response.result.isEmpty();
                    // Shows the empty-state layout only when no items have been loaded at all.
                    binding.noDataLayout.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
                    binding.recyclerView.setVisibility(adapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
                } else if (sent.currentPage > 1) {
                    // The page was not loaded, so the next scroll asks for it again.
                    sent.currentPage -= 1;
                }

            }
        });
    }
}
