/*
 * Builds the personal center screen: it shows the signed-in user's name, wires three entries to
 * other screens, and fills the statistics block from a user summary request. setupViews sets up
 * navigation first, then starts the request, which shows a loading indicator that the response
 * handler hides. The observer is tied to the content fragment's lifecycle. The labels are filled
 * only when the response carries a result, so a failed load leaves them as laid out.
 */
package com.ixvoro.android.training.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.ixvoro.android.kit.view.BestFragment;
import com.ixvoro.android.training.R;
import com.ixvoro.android.training.common.ApiClient;
import com.ixvoro.android.training.common.HtmlUtils;
import com.ixvoro.android.training.common.SessionManager;
import com.ixvoro.android.training.data.ApiResponse;
import com.ixvoro.android.training.data.TaskRecordRequest.CenterUserExamRequest;
import com.ixvoro.android.training.data.info.UserStatisticsInfo;
import com.ixvoro.android.training.databinding.ActivityTrainingCenterBinding;
import com.ixvoro.android.training.view.base.ViewFragment;
import com.ixvoro.android.training.view.fragment.collection.CollectionFragment;
import com.ixvoro.android.training.view.fragment.learnrecord.NewCourseFragment;

import java.util.Arrays;

public class CenterFragment extends ViewFragment<ActivityTrainingCenterBinding> {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutRes(R.layout.activity_training_center);
    }

    @Override
    protected void setupViews() {
        setTitle("个人中心");
        binding.userNameText.setText(SessionManager.getInstance().getUser().userName);
        initNavigation();
        setupDialogKeyListener();
    }

    private void setupDialogKeyListener() {
        // The indicator is hidden in bindStatistics on any response, including one without data.
        showLoading("数据加载中，请稍后");
        CenterUserExamRequest request = new CenterUserExamRequest();
        request.userId = SessionManager.getInstance().getUser().userId;
        ApiClient.userSummary(request).resultLiveData()
                .observe(getContentFragment(), new Observer() {
                    @Override
                    public void onChanged(@Nullable Object o) {
                        bindStatistics((ApiResponse<UserStatisticsInfo>) o);
                    }

                    public void bindStatistics(@Nullable ApiResponse<UserStatisticsInfo> result) {
                        hideLoading();
                        // Nothing is filled when the response or its result is missing.
                        if (result != null && result.result != null) {
                            UserStatisticsInfo userStatisticsInfo = result.result;

                            // For example, totalCredit 12, nationalRank 300 and provinceRank 15
                            // give a single line showing all three values.
                            String credit = "学分：" + userStatisticsInfo.totalCredit + "  排名：全国 " + userStatisticsInfo.nationalRank + ",全省 "
                                    + userStatisticsInfo.provinceRank;
                            binding.creditRankText.setText(credit);

                            binding.finishedCourseCountText.setText(String.valueOf(userStatisticsInfo.finishedCourseCount));

                            binding.examCountText.setText(String.valueOf(userStatisticsInfo.examCount));

                            // The rate is scaled and truncated to an int, so 0.876 becomes 87,
                            // followed by a percent sign shown in a smaller font through Html
                            // markup.
                            String passId = String.valueOf((int) (userStatisticsInfo.passedTaskRate * 100.0)) + "<font><small><small>%</small></small></font>";
                            binding.passRateText.setText(Html.fromHtml(passId));

                            String timeStr = HtmlUtils.formatDuration(userStatisticsInfo.learningSecond);
                            binding.learningTimeText.setText(timeStr);

                            // Counts are put in brackets after the labels.
                            binding.myTaskText.setText("我的任务(" + userStatisticsInfo.taskCount + ")");

                            binding.myCollectionText.setText("我的收藏(" + userStatisticsInfo.collectCount + ")");
                        }
                    }
                });
    }

    private void initNavigation() {
        // Results 0 to 2 follow the order of the three layouts: course records, my tasks, my
        // collection.
        setOnClickListeners(Arrays.asList(binding.courseLayout, binding.myTaskLayout, binding.myCollectionLayout), new BestFragment.Callback<Integer>() {
            @Override
            public void onResult(Integer result) {
                switch (result) {
                    case 0:
                        new NewCourseFragment().launch((Context) getActivity());
                        break;
                    case 1:
                        // The task entry opens the same course screen with tab 2 preselected.
                        new NewCourseFragment().setSelectedTab(2).launch((Context) getActivity());
                        break;
                    case 2:
                        new CollectionFragment().launch((Context) getActivity());
                        break;
                }
            }
        });
    }
}
