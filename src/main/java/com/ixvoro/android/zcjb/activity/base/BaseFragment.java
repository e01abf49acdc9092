/*
 * Fragment base that loads data lazily. loadData runs once when the fragment is both visible to
 * the user and its activity is created, whichever happens last. It also runs again in onStart when
 * pendingLoad was set, as BaseActivity does on refresh. The WaitingView is created in
 * onViewCreated, so showWaiting and hideWaiting do nothing before that.
 */
package com.ixvoro.android.zcjb.activity.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixvoro.android.zcjb.view.waiting.WaitingView;

public abstract class BaseFragment extends Fragment {
    private static String TAG = "BaseFragment";

    private WaitingView waitingView;

    private String title;
    private boolean pendingLoad = false;
    private boolean firstLoad = true;
    private boolean created = false;
    private boolean userVisible = false;

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        tryLoad();
    }

    private void tryLoad() {
        // Example: a pager sets the hint to true before onActivityCreated, so this check fails;
        // onActivityCreated then calls it again and the load happens. firstLoad keeps later
        // visibility changes from reloading.
        if (userVisible && firstLoad && created) {
            firstLoad = false;
            loadData();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        waitingView = new WaitingView(getContext());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        created = true;
        tryLoad();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The flag is cleared after loading, so one request from setPendingLoad gives one reload.
        if (pendingLoad) {
            loadData();
            pendingLoad = false;
        }
    }

    /**
     * 加载数据
     */
    public abstract void loadData();

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hideWaiting();
    }

    /**
     * 显示等待框
     */
    protected void showWaiting() {
        if (waitingView == null) {
            return;
        }
        waitingView.showWaiting();
    }

    /**
     * 隐藏等待框
     */
    protected void hideWaiting() {
        if (waitingView == null) {
            return;
        }
        waitingView.dismissWaiting();
    }

    public void setPendingLoad(boolean pendingLoad) {
        this.pendingLoad = pendingLoad;
    }
}
