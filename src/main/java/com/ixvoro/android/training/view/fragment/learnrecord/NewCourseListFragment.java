/*
 * Shows one page-by-page list of the signed-in user's tasks for a single progress-status filter,
 * as either exam rows or course rows, and opens an exam web page or the course player when a row
 * is tapped. A filter passed to setFilter reaches the LiveData observer, which builds a new
 * TaskListRequest and calls setupDialogKeyListener. That method starts page 1 only when the
 * fragment is visible, has a view, shows no rows and has no request pending. requestPage sends the
 * request and fills the adapter from the response. Scrolling to the bottom fetches further pages,
 * and a callback from a child screen clears the list and reloads it from page 1.
 */
package com.ixvoro.android.training.view.fragment.learnrecord;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.kit.view.BestFragment;
import com.ixvoro.android.kit.view.adapter.BaseBindingAdapter;
import com.ixvoro.android.training.R;
import com.ixvoro.android.training.common.ApiClient;
import com.ixvoro.android.training.common.HtmlUtils;
import com.ixvoro.android.training.common.SessionManager;
import com.ixvoro.android.training.data.ApiResponse;
import com.ixvoro.android.training.data.RegionInfo;
import com.ixvoro.android.training.data.TaskRecordRequest.BaseExamUrlRequest;
import com.ixvoro.android.training.data.TaskRecordRequest.CourseCollectRequest;
import com.ixvoro.android.training.data.TaskRecordRequest.TaskListRequest;
import com.ixvoro.android.training.data.info.ExamUrlInfo;
import com.ixvoro.android.training.data.info.TaskCourseRecord;
import com.ixvoro.android.training.data.info.TaskExamRecord;
import com.ixvoro.android.training.data.info.TaskRecordBundle;
import com.ixvoro.android.training.data.info.TaskTabInfo;
import com.ixvoro.android.training.databinding.FragmentCourseBinding;
import com.ixvoro.android.training.databinding.TrainingMainCollectionItemBinding;
import com.ixvoro.android.training.view.base.ViewFragment;
import com.ixvoro.android.training.view.base.WebViewFragment;
import com.ixvoro.android.training.view.fragment.player.PlayerFragment;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class NewCourseListFragment extends ViewFragment<FragmentCourseBinding> {
    /**
     * Sent as pageSize with every request and also used as the end-of-list test: a response with
     * fewer than 20 records marks the last page.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * Request for the current filter, reused for each page. A filter change replaces it, and
     * requestPage compares against it by identity to drop responses that belong to an older
     * request.
     */
    private TaskListRequest pageRequest;
    /**
     * setFilter writes here and setupViews observes it. LiveData hands a value set before
     * observation to the observer once its lifecycle is active, so a filter set early is still
     * applied.
     */
    private MutableLiveData<TaskTabInfo> filterLiveData = new MutableLiveData<>();
    /**
     * One-based number of the next page to request. It is reset to 1 for a fresh load and advanced
     * only after an accepted successful response with a result.
     */
    private int pageIndex;
    /**
     * Set from each accepted response; once true, scrolling stops requesting pages.
     */
    private boolean lastPage;
    /**
     * True between requestPage and an accepted response. It blocks both scroll paging and a new
     * first-page load, so one request is pending at a time for a given pageRequest.
     */
    private boolean loading;
    /**
     * Marks the next accepted response as page 1, so it replaces the adapter's rows instead of
     * appending to them.
     */
    private boolean firstLoad;

    /**
     * Result of the last accepted response. Its taskType decides how every row is cast, bound and
     * clicked, and it stays null until the first successful response.
     */
    private TaskRecordBundle courseData;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutRes(R.layout.fragment_course);
    }

    /**
     * LiveData.setValue must run on the main thread. Each call, even with an equal value, triggers
     * the observer and so clears the list and reloads.
     */
    public void setFilter(TaskTabInfo value) {
        filterLiveData.setValue(value);
    }


    @Override
    protected void setupViews() {
        super.setupViews();
        getKit().getViewUtil().setActionBarVisible(getActivity(), true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);
        // Paging is driven by scroll state: the next page is requested only after scrolling comes
        // to rest at the very bottom.
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                log(!lastPage, !loading);
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !lastPage && !loading) {
                    // canScrollVertically(1) is false when the list cannot move further down,
                    // meaning the last row is fully shown.
                    if (!binding.recyclerView.canScrollVertically(1)) {
                        requestPage();
                    }
                }
            }
        });
        //筛选条件变化时重新建立请求并加载
        filterLiveData.observe(this, new Observer<TaskTabInfo>() {
            @Override
            public void onChanged(@Nullable TaskTabInfo filter) {
                // Clearing loading lets setupDialogKeyListener start a new first page even while a
                // request for the old filter is still pending; that older response is ignored. Rows
                // of the old filter are cleared so the new filter loads from page 1.
                loading = false;
                adapter.setItems(null);
                pageRequest = new TaskListRequest();
                pageRequest.userId = SessionManager.getInstance().getUser().userId;
                pageRequest.areaCode = SessionManager.getInstance().getRegion().cityCode;
                // extraCode becomes the progress status sent to the server. It also selects the
                // empty-state text and decides whether a closing footer row or a toast ends the
                // list.
                pageRequest.userProgressStatus = filter.extraCode;
                pageRequest.taskType = filter.taskType;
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
        // All four conditions must hold. Because of the empty-list check, every caller that wants
        // a reload clears the adapter first.
        if (getUserVisibleHint() && getView() != null && adapter.getItemCount() == 0 && !loading) {
            pageIndex = 1;
            lastPage = false;
            // Makes the coming response replace rows, which matters after a list was cleared for a
            // reload.
            firstLoad = true;
            loading = false;
            requestPage();
        }
    }

    /**
     * Rows are plain Objects whose real class follows courseData.taskType: TaskExamRecord for
     * types 0 and 1, TaskCourseRecord for 2, 3 and -1. The field is initialised with the instance,
     * so it exists before setupViews attaches it.
     */
    private BaseBindingAdapter<TrainingMainCollectionItemBinding, Object> adapter = new BaseBindingAdapter<TrainingMainCollectionItemBinding, Object>(R.layout.training_main_collection_item) {
        @SuppressLint("SetTextI18n")
        @Override
        public void bindBinding(TrainingMainCollectionItemBinding holder, int position) {
            // Before any response has been accepted there is no taskType to pick a row layout, so
            // the row is left unbound.
            if (courseData == null) {
                return;
            }
            // Rows are recycled, so the content and footer visibility is reset on every bind
            // before a footer row may flip it.
            holder.contentLayout.setVisibility(View.VISIBLE);
            holder.footerLayout.setVisibility(View.GONE);
            Object item = getItem(position);
            //考试
            if (courseData.taskType == 0 || courseData.taskType == 1) {
                // The cast relies on requestPage having filled the adapter from the list that
                // matches the same taskType.
                TaskExamRecord taskExamRecord = (TaskExamRecord) item;
                // extraIndex 1 marks the closing footer row that requestPage appends on the last
                // page; only the footer is shown for it.
                if (taskExamRecord.extraIndex==1){
                    holder.contentLayout.setVisibility(View.GONE);
                    holder.footerLayout.setVisibility(View.VISIBLE);
                    return;
                }
                // Type 0 exams get the daily-exam icon and type 1 exams the generic task
                // background.
                if (courseData.taskType==0){
                    loadImage(R.drawable.ic_daily_exam,holder.coverImage);
                }else
                loadImage(R.drawable.ic_task_item_bg, holder.coverImage);
                holder.titleText.setText(taskExamRecord.taskName);
                // passedCredit is truncated toward zero, so 2.9 is shown as "2".
                holder.scoreText.setText(String.valueOf((int) taskExamRecord.passedCredit));
                holder.typeTag.setVisibility(View.INVISIBLE);
                holder.countLayout.setVisibility(View.INVISIBLE);
                holder.collectButton.setVisibility(View.INVISIBLE);
                log(taskExamRecord.userProgressStatus);
                //未开始
                if (taskExamRecord.userProgressStatus == 0) {
                    // A missing date becomes an empty string, so a task with a start but no end
                    // shows as " [03/01-]".
                    String startDate = taskExamRecord.effectiveTime != null ? taskExamRecord.effectiveTime.toString("MM/dd") : "";
                    String endData = taskExamRecord.expiredTime != null ? taskExamRecord.expiredTime.toString("MM/dd") : "";
                    holder.descriptionText.setText(taskExamRecord.knowledgePointName);
                    holder.timeText.setText(" [" + startDate + "-" + endData + "]");
                    //进行中
                } else if (taskExamRecord.userProgressStatus == 1) {
                    holder.descriptionText.setText(taskExamRecord.knowledgePointName);
                    String time = taskExamRecord.updateTime != null ? taskExamRecord.updateTime.toString("MM/dd HH:mm") : "";
                    holder.timeText.setText(" [上一次打开时间:" + time + "]");
                    //已完成
                } else if (taskExamRecord.userProgressStatus == 2) {
                    String time = taskExamRecord.completeTime != null ? taskExamRecord.completeTime.toString("MM/dd HH:mm") : "";
                    // The completion text is wrapped in a font tag and turned into styled text by
                    // HtmlUtils.fromHtml, which colours it #008577.
                    String content = String.format("<font color='#008577'>%s</font>", " [完成时间：" + time + "]");
                    holder.descriptionText.setText(taskExamRecord.knowledgePointName);
                    holder.timeText.setText(HtmlUtils.fromHtml(content));
                    //已过期
                } else if (taskExamRecord.userProgressStatus == 3) {
                    holder.descriptionText.setText(taskExamRecord.knowledgePointName);
                    String time = taskExamRecord.expiredTime != null ? taskExamRecord.expiredTime.toString("MM/dd") : "";
                    holder.timeText.setText(HtmlUtils.fromHtml(" [失效时间:" + time + "]"));
                }
                //课程
            } else if (courseData.taskType == 2 || courseData.taskType == 3 || courseData.taskType == -1) {
                TaskCourseRecord taskCourseRecord = (TaskCourseRecord) item;
                if (taskCourseRecord.extraIndex==1){
                    holder.contentLayout.setVisibility(View.GONE);
                    holder.footerLayout.setVisibility(View.VISIBLE);
                    return;
                }
                holder.titleText.setText(taskCourseRecord.taskName);
                if (!TextUtils.isEmpty(taskCourseRecord.imgUrl))
                    Glide.with(getActivity()).load(taskCourseRecord.imgUrl).into(holder.coverImage);
                else Glide.with(getActivity()).load(R.drawable.ic_task_empty_bg).into(holder.coverImage);
                // credit arrives as a string. Double.parseDouble throws NumberFormatException for
                // non-numeric text, and a value like "2.5" is shown as "2".
                double v = Double.parseDouble(taskCourseRecord.credit);
                holder.scoreText.setText(String.valueOf((int) v));
                holder.collectButton.setVisibility(View.INVISIBLE);
                holder.countLayout.setVisibility(View.VISIBLE);
                holder.countText.setText(String.valueOf(taskCourseRecord.pageViews));
                // The tag is hidden by default. It shows red for status 1 (in progress) and blue
                // for status 2 (completed), and stays hidden for other statuses.
                holder.typeTag.setVisibility(View.INVISIBLE);
                if (taskCourseRecord.userProgressStatus == 1) {
                    holder.typeTag.setVisibility(View.VISIBLE);
                    holder.typeTag.setBackground(getResources().getDrawable(R.drawable.ic_type_red));
                } else if (taskCourseRecord.userProgressStatus == 2) {
                    holder.typeTag.setVisibility(View.VISIBLE);
                    holder.typeTag.setBackground(getResources().getDrawable(R.drawable.ic_type_blue));
                }
                //自选课程
                if (courseData.taskType == -1) {
                    // Elective rows replace the task name with the course name, show a single date
                    // from time and show the collect button. The status branches below are skipped
                    // for them.
                    holder.titleText.setText(taskCourseRecord.courseName);
                    holder.collectButton.setVisibility(View.VISIBLE);
                    holder.descriptionText.setText(taskCourseRecord.knowledgePointName);
                    String startDate = taskCourseRecord.time != null ? taskCourseRecord.time.toString("MM/dd") : "";
                    holder.timeText.setText(" [" + startDate + "]");
                    holder.collectButton.setSelected(taskCourseRecord.collectType == 1);
                    loadImage(taskCourseRecord.imgUrl, holder.coverImage);
                    // The listener is set again on every bind, so it always holds this row's
                    // record and position.
                    holder.collectButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showLoading("收藏状态上传中...");
                            CourseCollectRequest request = new CourseCollectRequest();
                            request.electiveCourseId = taskCourseRecord.courseId;
                            // Requests the opposite of the current state: collectType 1 sends
                            // status 0 to uncollect, any other value sends 1.
                            request.status = taskCourseRecord.collectType == 1 ? 0 : 1;
                            request.userId = SessionManager.getInstance().getUser().userId;
                            // Observed on the content fragment's lifecycle, so the response is
                            // delivered only while that fragment is active.
                            ApiClient.courseCollect(request).resultLiveData().observe(getContentFragment(), new Observer<ApiResponse<Boolean>>() {
                                @Override
                                public void onChanged(@Nullable ApiResponse<Boolean> booleanApiResponse) {
                                    hideLoading();
                                    if (booleanApiResponse != null && booleanApiResponse.success) {
                                        // The local flag is flipped only after a successful
                                        // response, and only this row is redrawn.
                                        taskCourseRecord.collectType = taskCourseRecord.collectType == 0 ? 1 : 0;
                                        if (taskCourseRecord.collectType == 1)
                                            toast("收藏成功");
                                        else
                                            toast("取消收藏成功");
                                        // Uses the position captured at bind time to redraw just
                                        // this row with the new button state.
                                        adapter.notifyItemChanged(position);
                                    } else
                                        toast("状态修改失败");
                                }
                            });
                        }
                    });
                } else if (taskCourseRecord.userProgressStatus == 0) {
                    String startDate = taskCourseRecord.effectiveTime != null ? taskCourseRecord.effectiveTime.toString("MM/dd") : "";
                    String endData = taskCourseRecord.expiredTime != null ? taskCourseRecord.expiredTime.toString("MM/dd") : "";
                    holder.descriptionText.setText(taskCourseRecord.knowledgePointName);
                    holder.timeText.setText(" [" + startDate + "-" + endData + "]");
                    //进行中
                } else if (taskCourseRecord.userProgressStatus == 1) {
                    holder.descriptionText.setText(taskCourseRecord.knowledgePointName);
                    String time = taskCourseRecord.time != null ? taskCourseRecord.time.toString("MM/dd HH:mm") : "";
                    holder.timeText.setText(" [上一次打开时间:" + time + "]");
                    //已完成
                } else if (taskCourseRecord.userProgressStatus == 2) {
                    String time = taskCourseRecord.time != null ? taskCourseRecord.time.toString("MM/dd HH:mm") : "";
                    String content = String.format("<font color='#008577'>%s</font>", " [完成时间：" + time + "]");
                    holder.descriptionText.setText(taskCourseRecord.knowledgePointName);
                    holder.timeText.setText(HtmlUtils.fromHtml(content));
                    //已过期
                } else if (taskCourseRecord.userProgressStatus == 3) {
                    String content = taskCourseRecord.knowledgePointName;
                    holder.descriptionText.setText(HtmlUtils.fromHtml(content));
                    String time = taskCourseRecord.expiredTime != null ? taskCourseRecord.expiredTime.toString("MM/dd") : "";
                    holder.timeText.setText(" [失效时间：" + time + "]");
                }
            }

        }

        @Override
        public void onItemClick(TrainingMainCollectionItemBinding holder, final int position) {
            super.onItemClick(holder, position);
            if (courseData == null) {
                return;
            }
            final Object item = getItem(position);
            if (item instanceof TaskExamRecord) {
                final TaskExamRecord recordItem = (TaskExamRecord) getItem(position);
                // Only exams that are not started (0) or in progress (1) open. Completed and
                // expired exams ignore the tap.
                if ((courseData.taskType == 0 || courseData.taskType == 1) && (recordItem.userProgressStatus == 0 || recordItem.userProgressStatus == 1)) {
                    BaseExamUrlRequest req = new BaseExamUrlRequest();
                    req.taskId = recordItem.taskId;
                    req.userId = SessionManager.getInstance().getUser().userId;
                    req.userName = SessionManager.getInstance().getUser().userName;
                    req.userCode = SessionManager.getInstance().getUser().userCode;
                    req.siteCode = SessionManager.getInstance().getUser().siteCode;
                    req.siteName = SessionManager.getInstance().getUser().siteName;
                    // Region fields are optional: with no region, the request is sent without
                    // province, city, county or area code.
                    RegionInfo region = SessionManager.getInstance().getRegion();
                    if (region != null) {
                        req.provinceName = region.provinceName;
                        req.cityName = region.cityName;
                        req.countyName = region.countyName;
                        req.areaCode = region.cityCode;
                    }
                    ApiClient.examUrl(req).resultLiveData().observe(getContentFragment(), new Observer<ApiResponse<ExamUrlInfo>>() {
                        @Override
                        public void onChanged(@Nullable ApiResponse<ExamUrlInfo> examUrlInfoApiResponse) {
                            // A failed response or a missing result leaves the screen unchanged,
                            // with no message.
                            if (examUrlInfoApiResponse != null && examUrlInfoApiResponse.result != null) {
                                new WebViewFragment()
                                        .configure(null, examUrlInfoApiResponse.result.userExamUrl, false, recordItem.taskId, courseData.taskType)
                                        .setUuidCallback(new BestFragment.Callback<Object>() {
                                            @Override
                                            public void onResult(Object result) {
                                                // When the exam page reports back, the adapter is
                                                // cleared first so the empty-list guard lets page 1
                                                // reload.
                                                adapter.setItems(null);
                                                setupDialogKeyListener();
                                            }
                                        })
                                        .launch(getActivity());
                            }
                        }
                    });
                }
            } else if (item instanceof TaskCourseRecord) {
                TaskCourseRecord recordItem = (TaskCourseRecord) getItem(position);
                // Elective courses open in the player unless they are expired (status 3).
                if (courseData.taskType == -1 && recordItem.userProgressStatus != 3) {
                    new PlayerFragment()
                            .setCourseParams(false, recordItem.courseId, 2, courseData.taskType)
                            .setUuidCallback(new BestFragment.Callback<Object>() {
                                @Override
                                public void onResult(Object result) {
                                    // The player returns a boolean. The list is cleared and
                                    // reloaded only when it returns false.
                                    boolean clearList = (boolean) result;
                                    if (!clearList) {
                                        adapter.setItems(null);
                                        setupDialogKeyListener();
                                    }
                                }
                            })
                            .launch(getActivity());
                } else if ((courseData.taskType == 2 || courseData.taskType == 3) && (recordItem.userProgressStatus == 0 || recordItem.userProgressStatus == 1)) {
                    new PlayerFragment()
                            .setElectiveParams(recordItem.taskId, recordItem.hasExam == 1, recordItem.courseId, 1, courseData.taskType)
                            .setUuidCallback(new BestFragment.Callback<Object>() {
                                @Override
                                public void onResult(Object result) {
                                    boolean clearList = (boolean) result;
                                    if (!clearList) {
                                        adapter.setItems(null);
                                        setupDialogKeyListener();
                                    }
                                }
                            })
                            .launch(getActivity());
                }
            }
        }
    };

    //分页获取数据
    private void requestPage() {
        // The same request object is changed in place for each page, so only its page number moves
        // while the filter fields stay fixed.
        pageRequest.currentPage = pageIndex;
        pageRequest.pageSize = PAGE_SIZE;
        loading = true;
        // Captures which request this response belongs to for the identity check in the observer.
        final TaskListRequest request = pageRequest;
        ApiClient.userTask(pageRequest).resultLiveData()
                .observe(getContentFragment(), new Observer<ApiResponse<TaskRecordBundle>>() {
                    @Override
                    public void onChanged(ApiResponse<TaskRecordBundle> recordResponse) {
                        // A response for a replaced request is dropped without touching loading,
                        // because loading now belongs to the newer request.
                        if (request != pageRequest) {
                            return;
                        }
                        // Cleared for any accepted response, including a failed one. A failure
                        // changes nothing else, so the next scroll to the bottom asks for the same
                        // page again.
                        loading = false;
                        if (recordResponse.success && recordResponse.result != null) {
                            ((NewCourseFragment)getParentFragment()).updateTabCount(recordResponse.total);
                            showEmptyHint(pageRequest.userProgressStatus);
                            // Empty state and list visibility follow the overall total, not the
                            // size of this page.
                            binding.emptyLayout.setVisibility(recordResponse.total == 0 ? View.VISIBLE : View.GONE);
                            binding.recyclerView.setVisibility(recordResponse.total == 0 ? View.GONE : View.VISIBLE);
                            courseData = recordResponse.result;
                            List<Object> list = new ArrayList<>();
                            // With a page size of 20, records of 20 leave more pages to fetch,
                            // while records of 7 end paging.
                            lastPage = recordResponse.records < PAGE_SIZE;
                            // The record list is chosen by taskType. Any other type adds nothing
                            // but still advances the page.
                            if (courseData.taskType == 0 || courseData.taskType == 1) {
                                list.addAll(courseData.userTaskRecordExamOutputs);
                            } else if (courseData.taskType == 2 || courseData.taskType == 3 || courseData.taskType == -1) {
                                list.addAll(courseData.userTaskRecordCourseOutputs);
                            }
                            // Page 1 replaces rows. Because the footer and the end toast live in
                            // the later-page branch, a first page that is also the last gets
                            // neither.
                            if (firstLoad) {
                                firstLoad = false;
                                adapter.setItems(list);
                            } else {
                                adapter.appendItems(list);
                                if (lastPage) {
                                    // On the last page, completed (2) and expired (3) filters end
                                    // with a footer row of the matching record class. Not-started
                                    // and in-progress filters show a toast instead.
                                    if (pageRequest.userProgressStatus == 2 || pageRequest.userProgressStatus == 3) {
                                        if (courseData.taskType == 0 || courseData.taskType == 1) {
                                            TaskExamRecord end = new TaskExamRecord();
                                            end.extraIndex = 1;
                                            adapter.addItems(end);
                                        } else if (courseData.taskType == 2 || courseData.taskType == 3 || courseData.taskType == -1) {
                                            TaskCourseRecord endRecord = new TaskCourseRecord();
                                            endRecord.extraIndex = 1;
                                            adapter.addItems(endRecord);
                                        }
                                    } else {
                                        toast("暂无更多数据");
                                    }
                                }
                            }
                            // Advanced only here, so for example page 3 is requested next after
                            // page 2 succeeds.
                            pageIndex++;
                            //请求成功但没有数据
                        } else if (recordResponse.success && recordResponse.result == null) {
                            ((NewCourseFragment)getParentFragment()).updateTabCount(0);
                            showEmptyHint(pageRequest.userProgressStatus);
                            binding.emptyLayout.setVisibility(recordResponse.total == 0 ? View.VISIBLE : View.GONE);
                            binding.recyclerView.setVisibility(recordResponse.total == 0 ? View.GONE : View.VISIBLE);
                        }
                    }
                });
    }

    //根据参数显示不同title
    private void showEmptyHint(int position) {
        // Maps progress status codes 0 to 3 (not started, in progress, completed, expired) to the
        // empty-state text. Any other code leaves the previous text in place.
        switch (position) {
            case 0:
                binding.emptyText.setText("暂时没有未开始的任务/课程");
                break;
            case 1:
                binding.emptyText.setText("暂时没有进行中的任务/课程");
                break;
            case 2:
                binding.emptyText.setText("暂时没有已完成的任务/课程");
                break;
            case 3:
                binding.emptyText.setText("暂时没有已过期的任务/课程");
                break;
        }
    }
}
