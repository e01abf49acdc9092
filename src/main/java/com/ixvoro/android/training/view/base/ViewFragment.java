/*
 * Base fragment for data-bound screens that adds hardware acceleration for the host window, Glide
 * image loading, a favourite-toggle response handler and a task visit record call. Subclasses such
 * as the filter dialog and the center screen extend it and call these helpers from their own views
 * and network callbacks.
 */
package com.ixvoro.android.training.view.base;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.kit.view.BindingFragment;
import com.ixvoro.android.kit.view.adapter.BaseBindingAdapter;
import com.ixvoro.android.training.common.ApiClient;
import com.ixvoro.android.training.common.SessionManager;
import com.ixvoro.android.training.data.ApiResponse;
import com.ixvoro.android.training.data.TaskRecordRequest.TaskVisitRequest;
import com.ixvoro.android.training.data.info.CollectedCourseInfo;
import com.bumptech.glide.Glide;

public class ViewFragment<T extends ViewDataBinding> extends BindingFragment<T> {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enable hardware acceleration
        if(getActivity() != null) {
            // The flag goes on the host activity's window, so it affects the whole activity, and
            // it is skipped when the fragment has no activity yet.
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }

    }

    protected void loadImage(int resource, ImageView imageView) {
        // Both overloads bind the Glide request to the activity, so loading follows the activity's
        // lifecycle.
        Glide.with(getActivity()).load(resource).into(imageView);
    }

    protected void loadImage(String url, ImageView imageView) {
        Glide.with(getActivity()).load(url).into(imageView);
    }

    protected void toggleCollect(ApiResponse<Boolean> response, CollectedCourseInfo course, BaseBindingAdapter adapter,
                                 int position) {
        // The loading indicator is hidden first, whatever the outcome.
        hideLoading();
        // Only a successful response counts; the flag flips between 0 and 1, and any other value
        // becomes 1.
        if (response != null && response.success) {
            course.collectType = course.collectType == 0 ? 1 : 0;
            if (course.collectType == 1) {
                toast("收藏成功");
            } else {
                toast("取消收藏成功");
            }
            // Only the changed row is rebound to show the new state.
            adapter.notifyItemChanged(position);
        } else {
            toast("状态修改失败");
        }
    }

    public void submitTaskRecord(String id, int recordType, int taskType) {
        TaskVisitRequest request = new TaskVisitRequest();
        // Reads the current user and region from the session, so both must be set before this is
        // called.
        request.userId = SessionManager.getInstance().getUser().userId;
        request.taskId = id;
        request.areaCode = SessionManager.getInstance().getRegion().cityCode;
        request.visitType = recordType;
        request.taskType = taskType;
        // learnType is 1 here; the web page fragment sends 2.
        request.learnType = 1;
        // The returned LiveData is discarded, so the outcome of the request is never checked.
        ApiClient.taskVisit(request).toLiveData();
    }
}
