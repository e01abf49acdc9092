/*
 * Shows a non-cancelable daily-task dialog fed by a home daily task request built from the session
 * user and region. setupViews starts the request and reads a per-user, per-day cache flag.
 * onResume observes the request and posts refreshTask, which re-runs showTaskIfNeeded once a
 * second until the notice window ends or progress reaches 2; onPause and onDestroy stop that loop.
 * showTaskIfNeeded uses state, notice times and progress to pick the course layout, the exam
 * layout or the floating ExamRemindDialogFragment. Buttons either fetch an exam URL and open it in
 * a WebViewFragment, or mark the day as handled and start the course in a PlayerFragment, in both
 * cases after a daily login call emits.
 */
package com.ixvoro.android.training.view.fragment.dailyexam;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.ixvoro.android.kit.view.BestFragment;
import com.ixvoro.android.training.R;
import com.ixvoro.android.training.common.ApiClient;
import com.ixvoro.android.training.common.SessionManager;
import com.ixvoro.android.training.data.ApiResponse;
import com.ixvoro.android.training.data.RegionInfo;
import com.ixvoro.android.training.data.TaskRecordRequest.BaseExamUrlRequest;
import com.ixvoro.android.training.data.TaskRecordRequest.HomeDailyTaskRequest;
import com.ixvoro.android.training.data.info.CourseDetailInfo;
import com.ixvoro.android.training.data.info.DailyTaskInfo;
import com.ixvoro.android.training.data.info.ExamUrlInfo;
import com.ixvoro.android.training.databinding.ActivityTrainingAlterBinding;
import com.ixvoro.android.training.view.base.ViewFragment;
import com.ixvoro.android.training.view.base.WebViewFragment;
import com.ixvoro.android.training.view.fragment.player.PlayerFragment;

import java.util.Arrays;

import org.joda.time.DateTime;

public class ExamDialogFragment extends ViewFragment<ActivityTrainingAlterBinding> {
    /**
     * Self-reposting tick built by createRefreshTask. It has to be removed from the handler in
     * onPause and onDestroy, or it keeps calling showTaskIfNeeded after the fragment stops.
     */
    private Runnable refreshTask;
    /**
     * Last response whose dailyTaskInfo was non-null. It stays null until such a response arrives,
     * and the click, course, exam and refresh code all read its dailyTaskInfo.
     */
    private DailyTaskInfo taskInfo;
    /**
     * Created once in setupViews. onResume either reads its current result or observes it for the
     * next emission.
     */
    private ApiClient<ApiResponse<DailyTaskInfo>> taskLiveData;
    /**
     * True when the cache holds today's key for this user, or after ignore or study is tapped. For
     * non-zero task types it sends showTaskIfNeeded to the remind dialog instead of the exam
     * layout.
     */
    private boolean examDone = false;
    /**
     * Stops every refresh tick from rebinding and re-showing the dialog. setupDialogKeyListener
     * sets it back to false whenever the dialog is hidden.
     */
    private boolean reminderShown;
    private HomeDailyTaskRequest taskRequest;
    /**
     * Reused by every showRemindDialog call, which adds it only while it is not already added.
     */
    public ExamRemindDialogFragment remindFragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutRes(R.layout.activity_training_alter);
    }

    @Override
    public void close() {
        super.close();
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        // A non-cancelable dialog ignores back and outside touches, so it leaves the screen only
        // through the hide, dismiss and close calls in this class.
        this.getDialog().setCancelable(false);
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        taskRequest = new HomeDailyTaskRequest();
        taskRequest.userId = SessionManager.getInstance().getUser().userId;
        taskRequest.provinceName = SessionManager.getInstance().getRegion().provinceName;
        taskRequest.cityName = SessionManager.getInstance().getRegion().cityName;
        taskRequest.countyName = SessionManager.getInstance().getRegion().countyName;
        // areaCode takes cityCode here, and openExamPage does the same.
        taskRequest.areaCode = SessionManager.getInstance().getRegion().cityCode;
        taskLiveData = ApiClient.homeDailyTask(taskRequest);
        String cacheDateStr = getKit().getCache().get("key_training_daily_study", String.class);
        // The key is userId followed by today's yyyyMMdd string. For example, user 42 stores "42"
        // plus today's date string, and the next day's string differs, so examDone resets each
        // day.
        examDone = getKit().isEqual(cacheDateStr, (SessionManager.getInstance().getUser().userId + DateTime.now().toString("yyyyMMdd")));
        // Both are created here, before onResume can post refreshTask or a button can fire.
        createRefreshTask();
        bindClickActions();

        //处理fragment状态恢复
        remindFragment = (ExamRemindDialogFragment) getChildFragmentManager().findFragmentByTag(ExamRemindDialogFragment.class.getCanonicalName());
        if (remindFragment == null) {
            remindFragment = new ExamRemindDialogFragment();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wlp);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Taken when the request is still running, or when a valid result is already there and
        // showTaskIfNeeded returned true. If the async cache flag is TRUE, it is cleared and the
        // live data is observed so the next emission re-evaluates. Otherwise the tick is posted
        // straight away.
        if (taskLiveData.isRunning() || showTaskIfNeeded()) {
            Boolean refresh = getKit().getCache().get("key_training_daily_study_async", Boolean.class);
            if (Boolean.TRUE.equals(refresh)) {
                getKit().getCache().put("key_training_daily_study_async", false);
                taskLiveData.toLiveData().observe(this, new Observer<ApiClient<ApiResponse<DailyTaskInfo>>>() {
                    @Override
                    public void onChanged(ApiClient<ApiResponse<DailyTaskInfo>> result) {
                        showTaskIfNeeded();
                        getHandler().post(refreshTask);
                    }
                });
            } else {
                getHandler().post(refreshTask);
            }
        } else {
            // No usable result and no running request: clear the async flag and wait for an
            // emission before the first tick.
            getKit().getCache().put("key_training_daily_study_async", false);
            taskLiveData.toLiveData().observe(this, new Observer<ApiClient<ApiResponse<DailyTaskInfo>>>() {
                @Override
                public void onChanged(ApiClient<ApiResponse<DailyTaskInfo>> result) {
                    showTaskIfNeeded();
                    getHandler().post(refreshTask);
                }
            });
        }
        // Runs after either branch, so the dialog is always hidden and reminderShown reset when
        // onResume ends. The posted refreshTask then calls showTaskIfNeeded, which shows the
        // dialog again if the task still qualifies.
        setupDialogKeyListener();
    }

    /**
     * Hides the dialog without dismissing it and clears reminderShown, so the next qualifying
     * showTaskIfNeeded rebuilds and shows the views.
     */
    private void setupDialogKeyListener() {
        if (getDialog() != null)
            getDialog().hide();
        reminderShown = false;
    }

    /**
     * Returns true while a qualifying task is shown or kept pending, and false when there is no
     * data or the task fails a check. Example: state 1, now between noticeStartTime and
     * noticeEndTime, progress 0 and taskType 0 shows the course layout and returns true. The same
     * task with progress 2 hides the dialog and returns false.
     */
    private boolean showTaskIfNeeded() {
        ApiResponse<DailyTaskInfo> taskResponse = taskLiveData.getResult();
        // A result without dailyTaskInfo dismisses the dialog outright instead of just hiding it.
        if (taskResponse != null && taskResponse.result != null) {//关闭弹窗
            if (taskResponse.result.dailyTaskInfo == null) {
                if (getDialog() != null)
                    getDialog().dismiss();
            }
        }
        if (taskResponse != null && taskResponse.result != null && taskResponse.result.dailyTaskInfo != null && getDialog() != null) {
            taskInfo = taskResponse.result;
        } else return false;
        //当前线上时间在开始时间之后才允许操作
        boolean is = taskResponse.result.state == 1;
        if (is && taskInfo.dailyTaskInfo != null
                && taskInfo.dailyTaskInfo.noticeStartTime != null
                && DateTime.now().isAfter(taskInfo.dailyTaskInfo.noticeStartTime)) {
        } else {
            is = false;
        }
        if (is && taskInfo.dailyTaskInfo != null
                && taskInfo.dailyTaskInfo.noticeEndTime != null
                && DateTime.now().isBefore(taskInfo.dailyTaskInfo.noticeEndTime)) {
        } else {
            is = false;
        }
        //当前课程或试卷未学完或答完允许操作
        if (is && taskInfo.dailyTaskInfo != null && taskInfo.dailyTaskInfo.userTaskProgressStatus != 2) {
        } else {
            is = false;
        }
        if (!is) {
            setupDialogKeyListener();
            return false;
        }
        // Already shown: skip rebinding so the one-second tick does not reload the image each
        // time.
        if (reminderShown) {
            return true;
        }
        if (taskInfo.dailyTaskInfo.taskType == 0) {
            binding.layoutCourse.setVisibility(View.VISIBLE);
            binding.layoutExam.setVisibility(View.GONE);
            binding.tvCourseTitle.setText(taskInfo.dailyTaskInfo.bgImgDesc);
            loadImage(taskInfo.dailyTaskInfo.bgImgUrl, binding.ivCourseImage);
        } else {
            // A non-zero task with no taskCourseInfo returns true without showing anything and
            // leaves reminderShown false, so every tick checks it again.
            if (taskInfo.dailyTaskInfo.taskCourseInfo == null) return true;
            // Once ignore or study has been tapped today, the floating remind dialog takes the
            // place of this one. reminderShown stops repeated showRemindDialog calls.
            if (examDone) {
                //直接弹出提醒窗体
                reminderShown = true;
                showRemindDialog();
                return true;
            }
            binding.tvExamHint.setText("你有一个每日任务("+ taskInfo.dailyTaskInfo.taskName +")需要完成，点击前往完成");
            binding.layoutCourse.setVisibility(View.GONE);
            binding.layoutExam.setVisibility(View.VISIBLE);
        }
        reminderShown = true;
        getDialog().show();
        return true;
    }

    private void bindClickActions() {
        // The case labels follow the list order: 0 is btnExam, 1 is btnIgnore, 2 is btnStudy.
        setOnClickListeners(Arrays.asList(binding.btnExam, binding.btnIgnore, binding.btnStudy), 1000, new BestFragment.Callback<Integer>() {
            @Override
            public void onResult(Integer data) {
                switch (data) {
                    case 0://去考试
                        if (taskInfo == null || taskInfo.dailyTaskInfo == null) {
                            close();
                        }
                        // The exam page opens only after the daily login call emits, whatever
                        // value it carries.
                        ApiClient.dailyLogin().toLiveData().observe(getContentFragment(), new Observer<ApiClient<ApiResponse<Boolean>>>() {
                            @Override
                            public void onChanged(ApiClient<ApiResponse<Boolean>> value) {
                                showLoading("请稍后...");
                                openExamPage();
                            }
                        });
                        break;
                    case 1://忽略
                        setupDialogKeyListener();
                        // Writing the userId+date key keeps examDone true across recreation for
                        // the rest of the day, so qualifying non-zero tasks then go to the remind
                        // dialog.
                        examDone = true;
                        getKit().getCache().put("key_training_daily_study", SessionManager.getInstance().getUser().userId + DateTime.now().toString("yyyyMMdd"));
                        break;
                    case 2://去学习
                        setupDialogKeyListener();
                        examDone = true;
                        getKit().getCache().put("key_training_daily_study", SessionManager.getInstance().getUser().userId + DateTime.now().toString("yyyyMMdd"));
                        startCourse();
                        break;
                }
            }
        });
    }

    private void showRemindDialog() {
        // Keeps the same fragment from being added twice when showTaskIfNeeded reaches this again.
        if (!remindFragment.isAdded()) {
            remindFragment
                    .setTitle3(taskInfo.dailyTaskInfo.taskName)
                    .setUuidCallback(new BestFragment.Callback<Object>() {
                        @Override
                        public void onResult(Object data) {
                            startCourse();
                        }
                    })
                    .showFragment(getChildFragmentManager());
        }
    }

    /**
     * Reads taskInfo.dailyTaskInfo.taskCourseInfo when the login emits, so taskInfo must already
     * be set by showTaskIfNeeded.
     */
    private void startCourse() {
        ApiClient.dailyLogin().toLiveData().observe(getContentFragment(), new Observer<ApiClient<ApiResponse<Boolean>>>() {
            @Override
            public void onChanged(ApiClient<ApiResponse<Boolean>> value) {
                CourseDetailInfo temp = new CourseDetailInfo();
                temp.courseName = taskInfo.dailyTaskInfo.taskCourseInfo.courseName;
                temp.attachmentUrl = taskInfo.dailyTaskInfo.taskCourseInfo.attachmentUrl;
                temp.attachmentType = 2;
                temp.courseIntroduction = taskInfo.dailyTaskInfo.taskCourseInfo.courseIntroduction;
                temp.knowledgePointName = "每日一课";
                temp.progressStatus = 1;
                temp.credit = taskInfo.dailyTaskInfo.taskCourseInfo.credit;
                temp.minLearningSecond = taskInfo.dailyTaskInfo.taskCourseInfo.minLearningSecond;
                temp.askLink = taskInfo.dailyTaskInfo.taskCourseInfo.askLink;
                // The second argument is true for every task type except 3.
                new PlayerFragment()
                        .setCourseInfoParams(taskInfo.dailyTaskInfo.taskId, taskInfo.dailyTaskInfo.taskType != 3, temp, 1, 3)
                        .launch((Context) getActivity());
            }
        });
    }

    /**
     * 打开考试页面
     */
    private void openExamPage() {
        // The request copies the session user and region, and areaCode again takes cityCode.
        BaseExamUrlRequest request = new BaseExamUrlRequest();
        request.taskId = taskInfo.dailyTaskInfo.taskId;
        request.userId = SessionManager.getInstance().getUser().userId;
        request.userName = SessionManager.getInstance().getUser().userName;
        request.userCode = SessionManager.getInstance().getUser().userCode;
        request.siteCode = SessionManager.getInstance().getUser().siteCode;
        request.siteName = SessionManager.getInstance().getUser().siteName;
        RegionInfo regionInfo = SessionManager.getInstance().getRegion();
        request.provinceName = regionInfo.provinceName;
        request.cityName = regionInfo.cityName;
        request.countyName = regionInfo.countyName;
        request.areaCode = regionInfo.cityCode;
        ApiClient<ApiResponse<ExamUrlInfo>> executeExamUrlTask = ApiClient.examUrl(request);
        executeExamUrlTask.resultLiveData().observe(getContentFragment(), new Observer<ApiResponse<ExamUrlInfo>>() {
            @Override
            public void onChanged(ApiResponse<ExamUrlInfo> result) {
                // The loading shown by the exam click is hidden on every emission. When the result
                // is null the dialog stays open.
                hideLoading();
                if (result != null && result.result != null) {
                    // taskType 0 passes through and any other value becomes 3, for example 1
                    // becomes 3 and 3 stays 3.
                    int taskType = taskInfo.dailyTaskInfo.taskType == 0 ? taskInfo.dailyTaskInfo.taskType : 3;
                    new WebViewFragment()
                            .configure(null, result.result.userExamUrl, false, taskInfo.dailyTaskInfo.taskId, taskType)
                            .launch((Context) getActivity());
                    // Closes only after the web page has been launched.
                    close();
                }
            }
        });
    }


    @Override
    public void onPause() {
        super.onPause();
        // Stops ticking while paused; onResume posts the tick again.
        getHandler().removeCallbacks(refreshTask);
    }

    private void createRefreshTask() {
        refreshTask = new Runnable() {
            @Override
            public void run() {
                // Nothing to check until a result sets taskInfo. The observer in onResume posts
                // the tick again when data arrives, so returning here without reposting does not
                // end the cycle for good.
                if (taskInfo == null) return;
                showTaskIfNeeded();
                // Past noticeEndTime, or progress at 2: stop ticking and dismiss. Otherwise
                // reschedule in 1000 ms, so the dialog follows time and progress once a second.
                if (DateTime.now().isAfter(taskInfo.dailyTaskInfo.noticeEndTime)) {
                    getHandler().removeCallbacks(refreshTask);
                    if (getDialog() != null)
                        getDialog().dismiss();
                } else if (taskInfo.dailyTaskInfo.userTaskProgressStatus == 2) {
                    getHandler().removeCallbacks(refreshTask);
                    if (getDialog() != null)
                        getDialog().dismiss();
                } else {
                    getHandler().postDelayed(refreshTask, 1000);
                }
            }
        };
    }

    @Override
    public void onDestroy() {
        if (refreshTask != null)
            getHandler().removeCallbacks(refreshTask);
        super.onDestroy();
    }

    @Override
    protected boolean handleBackPress() {
        // Answers true for every back press, in line with the non-cancelable dialog set up in
        // setupViews.
        return true;
    }
}
