/*
 * Plays one course video and keeps the server told of the learner's progress. A caller sets the
 * fragment up through one of three setters before it is shown. setupViews then builds per-user
 * cache keys, restores the saved position, registers a connectivity receiver, and either uses the
 * supplied CourseDetailInfo or fetches it in loadCourseData before starting the video and a
 * polling timer. The timer and the player listener both lead to saveProgress, which posts a
 * learning record and, for elective courses, shows a pulsing exam button that leads to
 * openExamPage. pausedForNetwork is shared by the receiver, the player listener, onResume and both
 * start paths.
 */
package com.ixvoro.android.training.view.fragment.player;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.ixvoro.android.kit.view.BestFragment;
import com.ixvoro.android.training.R;
import com.ixvoro.android.training.common.ApiClient;
import com.ixvoro.android.training.common.SessionManager;
import com.ixvoro.android.training.data.ApiResponse;
import com.ixvoro.android.training.data.RegionInfo;
import com.ixvoro.android.training.data.TaskRecordRequest.BaseExamUrlRequest;
import com.ixvoro.android.training.data.TaskRecordRequest.CourseCollectRequest;
import com.ixvoro.android.training.data.TaskRecordRequest.CourseFinishRequest;
import com.ixvoro.android.training.data.TaskRecordRequest.CoursePlayerRequest;
import com.ixvoro.android.training.data.TaskRecordRequest.UpDateRequest;
import com.ixvoro.android.training.data.info.CourseDetailInfo;
import com.ixvoro.android.training.data.info.ExamUrlInfo;
import com.ixvoro.android.training.databinding.ActivityVideoPlayerBinding;
import com.ixvoro.android.training.view.base.MyPlayer;
import com.ixvoro.android.training.view.base.ViewFragment;
import com.ixvoro.android.training.view.base.WebViewFragment;

import java.util.Arrays;

import cn.jzvd.Jzvd;

public class PlayerFragment extends ViewFragment<ActivityVideoPlayerBinding> {


    /**
     * Created in initPlayer on the thread that runs setupViews; it carries progressRunnable, so
     * initPlayer must run before startProgressTimer or any removeCallbacks call.
     */
    private Handler handler;
    /**
     * Replaced by each startProgressTimer call; removeCallbacks only cancels the instance held
     * here at that moment.
     */
    private Runnable progressRunnable;
    /**
     * Built lazily on the first setupDialogKeyListener call and then reused for every later pulse.
     */
    private ScaleAnimation pulseAnimation;

    // 是否已经收藏
    private boolean collected;

    // 当前播放时间的上报标识
    private boolean minDurationReached = true;
    // 视频总时长
    private long duration;
    /**
     * Decides whether the exam button and exam page are used, whether the survey and the credit
     * dialog are skipped, and whether the daily-study cache flag is written.
     */
    private boolean isElective;
    // 课程ID
    private String courseId;

    /**
     * Value 2 sends courseId as electiveCourseId and 1 sends it as courseId; any other value sends
     * neither field.
     */
    private int courseSource;
    // 任务ID
    private String taskId;

    /**
     * Comes either from setCourseInfoParams or from the loadCourseData response; the timer,
     * saveProgress and reportLearningProgress read minLearningSecond from it.
     */
    private CourseDetailInfo courseInfo;
    /**
     * Chooses in setupViews between showing the supplied course and fetching it from the server.
     */
    private boolean hasCourseInfo = false;
    /**
     * Built once and registered in setupViews; onDestroy unregisters it.
     */
    private BroadcastReceiver networkReceiver;
    /**
     * True while playback is held back by mobile data; Wi-Fi clears it and resumes, and so does
     * playback starting again.
     */
    private boolean pausedForNetwork = false;

    /**
     * Cache key for the last playback position: userId, then taskId or courseId, then a suffix, so
     * user "u1" with task "t9" gives "u1t9process".
     */
    private String processKey;
    /**
     * Cache flag set to true by every saveProgress call; on the next open of an elective course it
     * makes the exam button visible straight away.
     */
    private String showTestKey;

    /**
     * Passed on unchanged to submitTaskRecord and to the exam WebViewFragment.
     */
    private int sourceType;

    /**
     * One-shot gate, so a touch on the progress bar while the replay text shows reports progress
     * only once per fragment instance.
     */
    private boolean touchHintPending = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout resource has to be set here, before the base class inflates the view.
        setLayoutRes(R.layout.activity_video_player);
        if (getActivity() != null) {
            // Enables hardware acceleration on the host window, which TextureView-based video
            // rendering needs.
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
    }

    /**
     * Chained setter for a task-launched course; courseInfo stays unset, so setupViews will fetch
     * the course.
     */
    public PlayerFragment setElectiveParams(String taskId, boolean isElective, String courseId, int source, int sourceType) {
        this.taskId = taskId;
        this.isElective = isElective;
        this.courseId = courseId;
        this.courseSource = source;
        this.sourceType = sourceType;
        return this;
    }

    /**
     * Same as setElectiveParams but without a task, so taskId keeps its current value and keys and
     * records fall back to courseId when it is empty.
     */
    public PlayerFragment setCourseParams(boolean isElective, String courseId, int source, int sourceType) {
        this.isElective = isElective;
        this.courseId = courseId;
        this.courseSource = source;
        this.sourceType = sourceType;
        return this;
    }

    /**
     * 课程详情参数
     */
    public PlayerFragment setCourseInfoParams(String taskId, boolean isElective, CourseDetailInfo courseInfo, int source, int sourceType) {
        // Gives an already loaded course so setupViews skips the fetch; courseId is not assigned
        // by this setter.
        this.taskId = taskId;
        this.isElective = isElective;
        this.courseInfo = courseInfo;
        this.sourceType = sourceType;
        this.courseSource = source;
        hasCourseInfo = true;
        return this;
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        // Keeps the screen on for the whole time the player is shown.
        getKit().getViewUtil().keepScreenOn(getActivity(), true);
        // A task ID, when present, wins over the course ID, so the same course opened from a task
        // and on its own keeps separate saved positions and exam flags.
        if (!TextUtils.isEmpty(taskId)) {
            processKey = SessionManager.getInstance().getUser().userId + taskId + "process";
            showTestKey = SessionManager.getInstance().getUser().userId + taskId + "show_test";
        } else {
            processKey = SessionManager.getInstance().getUser().userId + courseId + "process";
            showTestKey = SessionManager.getInstance().getUser().userId + courseId + "show_test";
        }
        // 读取存储
        Long progress = getKit().getCache().get(processKey, Long.class);
        Boolean showDialog = getKit().getCache().get(showTestKey, Boolean.class);
        // The player seeks to this stored position when playback begins.
        if (progress != null) {
            binding.videoPlayer.seekToInAdvance = progress;
        }
        // On reopening an elective course that already reached saveProgress, the exam button shows
        // and pulses straight away.
        if (isElective && showDialog != null && showDialog) {
            binding.examButton.setVisibility(View.VISIBLE);
            setupDialogKeyListener();
        }
        log(processKey, progress, showDialog);
        // Must come before setupActions and before any video starts: it creates the handler and
        // attaches the playback listener.
        initPlayer();
        registerNetworkReceiver();
        setupActions();

        // Sends the open record (type 1); onDestroy sends the matching close record (type 2) with
        // the same ID choice.
        if (getKit().isEmpty(taskId)) {
            submitTaskRecord(courseId, 1, sourceType);
        } else {
            submitTaskRecord(taskId, 1, sourceType);
        }
        // Only fires the request; the response is not observed.
        updateStudyRecord();

        // The supplied course object has no views count, dates or collect state, so those views
        // are hidden and the knowledge point is removed.
        if (hasCourseInfo) {
            binding.videoPlayer.setVisibility(View.VISIBLE);
            binding.courseNameText.setText(courseInfo.courseName);
            binding.knowledgePointText.setVisibility(View.GONE);
            binding.creditText.setText("学分：" + courseInfo.credit);
            binding.pageViewsIcon.setVisibility(View.INVISIBLE);
            binding.introductionText.setText(courseInfo.courseIntroduction);
            binding.pageViewsText.setVisibility(View.INVISIBLE);
            binding.dateText.setVisibility(View.INVISIBLE);
            binding.collectButton.setVisibility(View.INVISIBLE);
            // Only attachment type 2 with a non-empty URL is played; anything else leaves the
            // player visible but empty and shows a toast.
            if (courseInfo.attachmentType == 2 && !TextUtils.isEmpty(courseInfo.attachmentUrl)) {
                binding.videoPlayer.setUp(courseInfo.attachmentUrl, "");
                // If the receiver has already marked mobile data, the Wi-Fi prompt replaces
                // autoplay.
                if (pausedForNetwork) {
                    binding.videoPlayer.showWifiDialog();
                } else {
                    binding.videoPlayer.startVideo();
                }
                // Started whether or not playback began; while the video is not playing each tick
                // only reschedules itself.
                startProgressTimer();
            } else {
                toast("获取视频失败，请稍后重试");
            }

            // The survey entry is offered only for non-elective courses that carry a survey link.
            if (!isElective && !getKit().isEmpty(courseInfo.askLink)) {
                binding.surveyLayout.setVisibility(View.VISIBLE);
            }
        } else {

            loadCourseData();
        }
    }

    private void setupDialogKeyListener() {
        // Scales between 95% and 105% around the button's centre, 1000 ms each way, reversing
        // without end.
        if (pulseAnimation == null) {
            pulseAnimation = new ScaleAnimation(0.95f, 1.05f, 0.95f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            pulseAnimation.setRepeatMode(Animation.REVERSE);
            pulseAnimation.setRepeatCount(Animation.INFINITE);
            pulseAnimation.setDuration(1000);
        }

        // A running pulse is cleared and started again so the same animation object begins from
        // its first frame.
        if (binding.examButton.getAnimation() == null || binding.examButton.getAnimation().hasEnded()) {
            binding.examButton.startAnimation(pulseAnimation);
        } else {
            binding.examButton.clearAnimation();
            binding.examButton.startAnimation(pulseAnimation);
        }
    }


    private void initPlayer() {
        handler = new Handler();
        // Hidden until course data arrives; both start paths make it visible again.
        binding.videoPlayer.setVisibility(View.INVISIBLE);
        binding.videoPlayer.setListener(playerListener);
    }

    private void setupActions() {
        // The index passed to onResult follows list order: 0 exam, 1 collect, 2 survey.
        setOnClickListeners(Arrays.asList(binding.examButton, binding.collectButton, binding.surveyButton), new BestFragment.Callback<Integer>() {
            @Override
            public void onResult(Integer index) {
                switch (index) {
                    case 0:
                        // Stops the timer first so it cannot call saveProgress after the exam page
                        // has been requested.
                        handler.removeCallbacks(progressRunnable);
                        openExamPage();
                        break;
                    case 1:
                        // 收藏
                        showLoading("状态上传中...");
                        CourseCollectRequest request = new CourseCollectRequest();
                        request.electiveCourseId = courseId;
                        request.userId = SessionManager.getInstance().getUser().userId;
                        // Sends 0 to remove an existing collect and 1 to add one. The local flag
                        // flips only on a successful response.
                        request.status = collected ? 0 : 1;
                        // Observed with the content fragment's lifecycle; the untyped Observer
                        // needs the unchecked cast in onChanged.
                        ApiClient.courseCollect(request).resultLiveData().observe(getContentFragment(), new Observer() {
                            @Override
                            public void onChanged(@Nullable Object object) {
                                handleToggleResult((ApiResponse<Boolean>) object);
                            }

                            public void handleToggleResult(@Nullable ApiResponse<Boolean> response) {
                                hideLoading();
                                // A null or failed response leaves collected and the button state
                                // unchanged.
                                if (response != null && response.success) {
                                    collected = !collected;
                                    binding.collectButton.setSelected(collected);
                                    if (collected) {
                                        toast("收藏成功");
                                    } else {
                                        toast("取消收藏成功");
                                    }

                                } else {
                                    toast("状态修改失败");
                                }
                            }
                        });
                        break;
                    case 2:
                        // Reads courseInfo.askLink; the survey layout is only made visible when
                        // that link is non-empty.
                        new WebViewFragment().configure("问卷调查", courseInfo.askLink, true, "", -2)
                                .launch((Context) getActivity());
                        break;
                }
            }
        });

        binding.videoPlayer.progressBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Fires only while the replay text is visible and the gate is still open.
                if (binding.videoPlayer.replayTextView.getVisibility() == View.VISIBLE && touchHintPending) {
                    touchHintPending = false;
                    reportLearningProgress(); // 上报学习进度
                }
                // Returning false lets the progress bar still handle the touch itself.
                return false;
            }
        });
    }

    /**
     * 加载课程数据
     */
    private void loadCourseData() {
        CoursePlayerRequest request = new CoursePlayerRequest();
        // The region and user fields go into every course request; getRegion is read four times
        // and not null-checked here.
        request.areaCode = SessionManager.getInstance().getRegion().cityCode;
        request.cityName = SessionManager.getInstance().getRegion().cityName;
        request.countyName = SessionManager.getInstance().getRegion().countyName;
        request.provinceName = SessionManager.getInstance().getRegion().provinceName;
        request.userCode = SessionManager.getInstance().getUser().userCode;
        request.userName = SessionManager.getInstance().getUser().userName;
        request.siteCode = SessionManager.getInstance().getUser().siteCode;
        request.siteName = SessionManager.getInstance().getUser().siteName;
        request.courseSource = courseSource;
        // Same courseSource mapping as the progress reports: 2 means elective ID, 1 means course
        // ID.
        if (courseSource == 2) {
            request.electiveCourseId = courseId;
        } else if (courseSource == 1) {
            request.courseId = courseId;
        }

        if (!TextUtils.isEmpty(taskId)) {
            request.taskId = taskId;
        }

        request.userId = SessionManager.getInstance().getUser().userId;
        showLoading("数据加载中，请稍后");
        // toLiveData delivers the ApiClient wrapper, so the result is read through getResult().
        ApiClient.coursePlayer(request).toLiveData().observe(getContentFragment(), new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                handleCourseResponse((ApiClient<ApiResponse<CourseDetailInfo>>) o);
            }

            public void handleCourseResponse(@Nullable ApiClient<ApiResponse<CourseDetailInfo>> response) {
                hideLoading();
                // Both success and a non-null result are required; otherwise the blocking failure
                // dialog is shown.
                if (response.getResult().success && response.getResult().result != null) {
                    binding.videoPlayer.setVisibility(View.VISIBLE);
                    courseInfo = response.getResult().result;
                    binding.courseNameText.setText(courseInfo.courseName);
                    binding.knowledgePointText.setText(courseInfo.knowledgePointName);
                    // progressStatus 2 means credit already earned and changes only the credit
                    // label.
                    if (courseInfo.progressStatus == 2) {
                        binding.creditText.setText("已获得：" + courseInfo.credit);
                    } else {
                        binding.creditText.setText("学分：" + courseInfo.credit);
                    }
                    // Seeds the local collected flag from the server so the next toggle sends the
                    // right status.
                    binding.collectButton.setSelected(courseInfo.collectType == 1);
                    collected = courseInfo.collectType == 1;
                    binding.introductionText.setText(courseInfo.courseIntroduction);
                    binding.pageViewsText.setText(String.valueOf(courseInfo.pageViews));

                    // Electives with both dates show a range such as "03/01-03/31"; otherwise
                    // progressStatus 0, 1 or 2 picks the created, last opened or completed date,
                    // and with no match the date text keeps its layout value.
                    if (isElective && courseInfo.effectiveTime != null && courseInfo.expiredTime != null) {
                        binding.dateText.setText(courseInfo.effectiveTime.toString("MM/dd") + "-" + courseInfo.expiredTime.toString("MM/dd"));
                    } else if (courseInfo.progressStatus == 0 && courseInfo.createTime != null) {
                        binding.dateText.setText(courseInfo.createTime.toString("MM/dd"));
                    } else if (courseInfo.progressStatus == 1 && courseInfo.lastOpenTime != null) {
                        binding.dateText.setText(courseInfo.lastOpenTime.toString("MM/dd"));
                    } else if (courseInfo.progressStatus == 2 && courseInfo.completeTime != null) {
                        binding.dateText.setText(courseInfo.completeTime.toString("MM/dd"));
                    }

                    // Courses opened from a task cannot be collected, so the button is hidden.
                    if (!TextUtils.isEmpty(taskId)) {
                        binding.collectButton.setVisibility(View.INVISIBLE);
                    }

                    if (!isElective && !getKit().isEmpty(courseInfo.askLink)) {
                        binding.surveyLayout.setVisibility(View.VISIBLE);
                    }

                    // Same start logic as the supplied-course path in setupViews.
                    if (courseInfo.attachmentType == 2 && !TextUtils.isEmpty(courseInfo.attachmentUrl)) {
                        log(courseInfo.attachmentUrl);
                        binding.videoPlayer.setUp(courseInfo.attachmentUrl, "");
                        if (pausedForNetwork) {
                            binding.videoPlayer.showWifiDialog();
                        } else {
                            binding.videoPlayer.startVideo();
                        }
                        startProgressTimer();
                    } else {
                        toast("获取视频失败，请稍后重试");
                    }
                } else {
                    // Failure dialog that cannot be cancelled; its only button closes the
                    // fragment.
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    View dialogView = View.inflate(getActivity(), R.layout.mission_failure, null);
                    builder.setView(dialogView);
                    AlertDialog failureDialog = builder.create();
                    failureDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    failureDialog.setCancelable(false);
                    failureDialog.show();
                    Display display = getActivity().getWindowManager().getDefaultDisplay();
                    WindowManager.LayoutParams lp = failureDialog.getWindow().getAttributes();
                    // The width is set after show() to half the display width, for example 540 px
                    // on a 1080 px wide display.
                    lp.width = display.getWidth() / 2;
                    failureDialog.getWindow().setAttributes(lp);
                    dialogView.findViewById(R.id.missionFailureBtn).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            close();
                        }
                    });
                }
            }
        });
    }

    private void updateStudyRecord() {
        UpDateRequest request = new UpDateRequest();
        request.userId = SessionManager.getInstance().getUser().userId;
        // taskId wins; courseId is sent as electiveCourseId only when there is no task.
        if (!TextUtils.isEmpty(taskId)) {
            request.taskId = taskId;
        } else if (!TextUtils.isEmpty(courseId)) {
            request.electiveCourseId = courseId;
        }
        ApiClient.userTaskUpdateTime(request).toLiveData();
    }

    /**
     * 网络监听
     */
    private void registerNetworkReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        // Listens for the connectivity-change broadcast action.
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        if (networkReceiver == null) {
            // The receiver is built only once even if this method runs again.
            networkReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {

                    // Broadcasts that arrive after the fragment is destroyed are ignored, since
                    // getActivity and binding would no longer be usable.
                    if (isDestroyed()) {
                        return;
                    }
                    ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo i = connectivityManager.getActiveNetworkInfo();
                    // No active network, or one that is not available, leaves pausedForNetwork and
                    // playback unchanged.
                    if (i == null) {
                        return;
                    }
                    if (!i.isAvailable()) {
                        return;
                    }

                    switch (i.getType()) {
                        case ConnectivityManager.TYPE_WIFI:
                            // wifi网络
                            if (pausedForNetwork) {
                                pausedForNetwork = false;
                                binding.videoPlayer.resumePlayback();
                            }
                            break;
                        case ConnectivityManager.TYPE_MOBILE:
                            // 手机网络
                            if (binding.videoPlayer.isPlaying()) {
                                binding.videoPlayer.pausePlayback();
                                binding.videoPlayer.showWifiDialog();
                            }
                            pausedForNetwork = true;
                            break;
                    }
                }
            };
        }
        getActivity().registerReceiver(networkReceiver, intentFilter);
    }

    /**
     * 上报学习进度
     */
    private void reportLearningProgress() {
        // Reports completion (status 1) with the full length, for example duration 125000 ms gives
        // 125.0 seconds.
        CourseFinishRequest request = new CourseFinishRequest();
        request.userId = SessionManager.getInstance().getUser().userId;
        request.courseSource = courseSource;
        if (courseSource == 2) {
            request.electiveCourseId = courseId;
        } else if (courseSource == 1) {
            request.courseId = courseId;
        }
        if (!TextUtils.isEmpty(taskId)) {
            request.taskId = taskId;
        }
        // duration is filled only by timer ticks during playback, so before the first one it is
        // still 0.
        request.learningTime = duration / 1000.0;
        request.status = 1;
        log(duration, courseInfo.minLearningSecond, request.learningTime);
        ApiClient.courseDown(request).toLiveData();
    }

    /**
     * 上报学习时长，播放完成时同时上报完成状态
     */
    private void saveProgress() {
        // Builds the same request shape as the other reports; status stays unset unless the player
        // reports completion.
        CourseFinishRequest request = new CourseFinishRequest();
        request.userId = SessionManager.getInstance().getUser().userId;
        request.courseSource = courseSource;
        if (courseSource == 2) {
            request.electiveCourseId = courseId;
        } else if (courseSource == 1) {
            request.courseId = courseId;
        }
        if (!TextUtils.isEmpty(taskId)) {
            request.taskId = taskId;
        }
        long playedTime = binding.videoPlayer.getCurrentPositionWhenPlaying();
        // Milliseconds become seconds, for example 90500 ms gives 90.5.
        request.learningTime = playedTime / 1000.0;
        // On completion the full duration replaces the played position and status 1 marks the
        // course as finished.
        if (binding.videoPlayer.isCompleted()) {
            log("状态信息");
            request.learningTime = duration / 1000.0;
            request.status = 1;
        }
        log(playedTime, duration, courseInfo.minLearningSecond, request.learningTime);
        if (!isElective) {
            // Cache flag read by other screens; written only for non-elective courses here.
            getKit().getCache().put("key_training_daily_study_async", true);
        }

        // Set before the request is sent, so the exam button reappears on the next open even if
        // the request fails.
        getKit().getCache().put(showTestKey, true);
        ApiClient.courseDown(request).resultLiveData().observe(getContentFragment(), new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                handleFinishResponse((ApiResponse<String>) o);
            }

            public void handleFinishResponse(@Nullable ApiResponse<String> response) {
                if (response != null) {
                    // 弹出提示框
                    if (courseInfo != null && courseInfo.progressStatus != 2 && !isElective && courseInfo.credit > 0 && request.status != null && request.status == 1) {
                        new PlayerResultDialogFragment().setResultData(courseInfo.credit, !getKit().isEmpty(taskId)).showIn(getActivity());
                        courseInfo.progressStatus = 2;
                    }

                    // Electives reveal the pulsing exam button after any non-null response.
                    if (isElective) {
                        binding.examButton.setVisibility(View.VISIBLE);
                        setupDialogKeyListener();
                    }
                }
            }
        });
    }

    private void reportProgressOnPause() {
        // Reports only when the player is playing or paused and the position is past the minimum
        // time; with minLearningSecond 60 it must exceed 60000 ms.
        if (courseInfo != null && (binding.videoPlayer.isPlaying() || binding.videoPlayer.isPaused())) {
            if (binding.videoPlayer.getCurrentPositionWhenPlaying() > courseInfo.minLearningSecond * 1000L) {
                CourseFinishRequest request = new CourseFinishRequest();
                request.userId = SessionManager.getInstance().getUser().userId;
                request.courseSource = courseSource;
                if (courseSource == 2) {
                    request.electiveCourseId = courseId;
                } else if (courseSource == 1) {
                    request.courseId = courseId;
                }
                if (!TextUtils.isEmpty(taskId)) {
                    request.taskId = taskId;
                }
                long playedTime = binding.videoPlayer.getCurrentPositionWhenPlaying();
                request.learningTime = playedTime / 1000.0;
                log(playedTime, duration, courseInfo.minLearningSecond, request.learningTime);
                // Sends no status, so this counts as a time report and not a completion; the
                // response is not observed.
                ApiClient.courseDown(request).toLiveData();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Does not resume while the mobile-data hold is active.
        if (binding.videoPlayer.isPaused() && !pausedForNetwork) {
            binding.videoPlayer.resumePlayback();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports first, then pauses, so the playing-or-paused check sees the live player state.
        reportProgressOnPause();
        if (binding.videoPlayer.isPlaying()) {
            binding.videoPlayer.pausePlayback();
        }
    }

    /**
     * Attached in initPlayer and detached in onDestroy.
     */
    MyPlayer.PlaybackListener playerListener = new MyPlayer.PlaybackListener() {
        @Override
        public void onPrepared() {
            // Wider-than-tall videos go full screen in landscape (0), others in portrait (1), the
            // ActivityInfo orientation values; 1920x1080 gives 0.
            if (binding.videoPlayer.textureView.currentVideoWidth > binding.videoPlayer.textureView.currentVideoHeight) {
                binding.videoPlayer.FULLSCREEN_ORIENTATION = 0;
            } else {
                binding.videoPlayer.FULLSCREEN_ORIENTATION = 1;
            }
        }

        @Override
        public void onStart() {
            // Playing again (Wi-Fi, or the user chose to go on over mobile data) ends the hold.
            pausedForNetwork = false;
        }

        @Override
        public void onComplete() {
            // In full screen the player first returns to the normal screen; leaving full screen
            // is a state change, so onStateChanged then reports the completion.
            if (binding.videoPlayer.isFullscreen()) {
                Jzvd.backPress();
            } else {
                log("播放完成");
                // Reports completion, stops the timer, then sends electives on to the exam.
                saveProgress();
                handler.removeCallbacks(progressRunnable);
                if (isElective) {
                    openExamPage();
                }
            }
        }

        @Override
        public void onStateChanged() {
            // Catches completion that shows up as a state change, including the case where
            // onComplete first left full screen.
            if (binding.videoPlayer.isCompleted()) {
                log("播放完成");
                saveProgress();
                handler.removeCallbacks(progressRunnable);
                if (isElective) {
                    openExamPage();
                }
            }
        }

        @Override
        public void onError() {

        }
    };

    /**
     * 定时上传进度
     */
    private void startProgressTimer() {
        // First tick after 500 ms, then every 300 ms whether or not the video is playing, until
        // removeCallbacks stops it.
        progressRunnable = new Runnable() {
            @Override
            public void run() {
                if (binding.videoPlayer.isPlaying()) {
                    // Keeps duration current for reportLearningProgress and saveProgress.
                    duration = binding.videoPlayer.getDuration();
                    log(binding.videoPlayer.getCurrentPositionWhenPlaying(), duration, isElective);
                    // minDurationReached is cleared here and never set back, so saveProgress runs
                    // at most once from the timer; with minLearningSecond 30 that happens on the
                    // first playing tick at or past 30000 ms.
                    if (binding.videoPlayer.getCurrentPositionWhenPlaying() >= (courseInfo.minLearningSecond * 1000L) && minDurationReached) {
                        log("大于最小时长");
                        minDurationReached = false;
                        // 上传进度
                        saveProgress();
                    }
                    handler.postDelayed(progressRunnable, 300);
                } else {
                    handler.postDelayed(progressRunnable, 300);
                }
            }
        };
        handler.postDelayed(progressRunnable, 500);
    }


    /**
     * 打开考试页面
     */
    private void openExamPage() {
        showLoading("数据加载中，请稍后");
        BaseExamUrlRequest request = new BaseExamUrlRequest();
        if (!TextUtils.isEmpty(taskId)) {
            request.taskId = taskId;
        }
        request.userId = SessionManager.getInstance().getUser().userId;
        request.userName = SessionManager.getInstance().getUser().userName;
        request.userCode = SessionManager.getInstance().getUser().userCode;
        request.siteCode = SessionManager.getInstance().getUser().siteCode;
        request.siteName = SessionManager.getInstance().getUser().siteName;

        // Region is optional here; when it is null the location fields stay unset.
        RegionInfo info = SessionManager.getInstance().getRegion();
        if (info != null) {
            request.provinceName = info.provinceName;
            request.cityName = info.cityName;
            request.countyName = info.countyName;
            request.areaCode = info.cityCode;
        }
        ApiClient.examUrl(request).resultLiveData().observe(getContentFragment(), new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                handleExamResponse((ApiResponse<ExamUrlInfo>) o);
            }

            public void handleExamResponse(@Nullable ApiResponse<ExamUrlInfo> response) {
                hideLoading();
                // On a result the exam page opens, the daily-study flag is set and the player
                // closes; a null response or result only hides the loading view.
                if (response != null && response.result != null) {
                    new WebViewFragment().configure(null, response.result.userExamUrl, false, taskId, sourceType)
                            .launch((Context) getActivity());
                    getKit().getCache().put("key_training_daily_study_async", true);
                    close();
                }
            }
        });
    }


    @Override
    protected boolean handleBackPress() {
        // Jzvd.backPress leaves full screen first, so back exits the fragment only when no player
        // is full screen.
        if (Jzvd.backPress()) {
            return true;
        }
        return super.handleBackPress();
    }

    @Override
    public void onDestroyView() {
        Long currentPlayPosition = binding.videoPlayer.getCurrentPositionWhenPlaying();
        log(processKey, currentPlayPosition);
        // Saved for the next open, where setupViews hands it to seekToInAdvance.
        getKit().getCache().put(processKey, currentPlayPosition);
        postUuidResult(false);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Guards against a handler that initPlayer never created.
        if (handler != null) {
            handler.removeCallbacks(progressRunnable);
        }

        if (binding.examButton.getAnimation() != null && !binding.examButton.getAnimation().hasEnded()) {
            binding.examButton.clearAnimation();
        }

        // Close record (type 2), using the same task-or-course ID choice as the open record in
        // setupViews.
        if (getKit().isEmpty(taskId)) {
            submitTaskRecord(courseId, 2, sourceType);
        } else {
            submitTaskRecord(taskId, 2, sourceType);
        }

        if (binding != null && binding.videoPlayer != null) {
            // Releases every Jzvd player, then drops the listener so no callback reaches this
            // fragment afterwards.
            Jzvd.releaseAllVideos();
            binding.videoPlayer.clearListener();
        }

        if (getActivity() != null && networkReceiver != null) {
            // Unregisters once; the receiver was registered in setupViews.
            getActivity().unregisterReceiver(networkReceiver);
        }
        super.onDestroy();
    }


}
