/*
 * Base for fragments. It holds back the subclass's fetchData until the fragment is marked visible
 * and its activity is created, then runs it once through that path. setUserVisibleHint and
 * onActivityCreated each set a flag and call fetchDataIfReady, so whichever arrives last starts
 * the fetch. Apart from that, setTokenExpired(true) makes the next onStart call fetchData again.
 */
package com.ixvoro.android.zcjb.view.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixvoro.android.zcjb.util.Logger;
import com.ixvoro.android.zcjb.view.widget.waiting.WaitingView;

/**
 * 所有Fragment的基类
 *
 */

public abstract class BaseFragment extends Fragment {

    private static String logTag = "BaseFragment";

    /**
     * 标记是否被强制登出过，用于在重新登陆后重新加载数据
     */
    private boolean tokenExpired = false;

    /**
     * Used only in log messages; if setName is never called, the logs print "null".
     */
    private String name;

    /**
     * Created in onViewCreated, so showWaiting and hideWaiting do nothing before then.
     */
    private WaitingView waitingView;


    /**
     * ViewPager下的Fragment和普通Fragment生命周期不一样。
     * Fragment的创建都比用户感知Fragment的时机要早，
     * 所以用标记位记录当前的Fragment是否对用户可见、Activity是否已创建，
     * 当用户可见时如果已经创建完 View，那么就让子类加载数据
     */
    private boolean needsFetch = true;
    private boolean activityCreated = false;
    /**
     * Only setUserVisibleHint sets this. A fragment that never receives setUserVisibleHint(true),
     * such as one not hosted in a ViewPager, never fetches through fetchDataIfReady.
     */
    private boolean userVisible = false;


    public void setName(String name) {
        this.name = name;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Logger.log(logTag, "setUserVisibleHint   " + name + "   " + isVisibleToUser);
        // May arrive before onActivityCreated; if so, activityCreated is still false and the fetch
        // waits for onActivityCreated.
        userVisible = isVisibleToUser;
        fetchDataIfReady();
    }

    private void fetchDataIfReady() {
        if (userVisible && needsFetch && activityCreated) {
            Logger.log(logTag, "fetch data" + name);
            //只在第一次调用fetchData
            needsFetch = false;
            // needsFetch is already false while fetchData runs, so a visibility change made inside
            // it cannot start a second fetch, and becoming visible again later does not refetch.
            fetchData();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.log(logTag, "onCreate" + name);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Logger.log(logTag, "onViewCreated" + name);

        // A new WaitingView is made each time the view is recreated, replacing the previous one.
        waitingView = new WaitingView(getContext());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Set before the check so a fragment already marked visible fetches here.
        activityCreated = true;
        Logger.log(logTag, "onActivityCreated" + name);


        fetchDataIfReady();
    }

    @Override
    public void onStart() {
        super.onStart();

        //被强登出去过，重新加载数据
        if (tokenExpired) {
            // This refetch ignores visibility and needsFetch, so an offscreen ViewPager page that
            // gets started also fetches.
            fetchData();
            tokenExpired = false;
        }
        Logger.log(logTag, "onStart" + name);
    }


    @Override
    public void onResume() {
        super.onResume();

        Logger.log(logTag, "onResume" + name);
    }

    @Override
    public void onPause() {
        super.onPause();

        Logger.log(logTag, "onPause" + name);
    }

    @Override
    public void onStop() {
        super.onStop();

        Logger.log(logTag, "onStop" + name);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        Logger.log(logTag, "onDestroyView" + name);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Does nothing if onViewCreated never ran, because hideWaiting checks for a null view.
        hideWaiting();
        Logger.log(logTag, "onDestroy" + name);
    }


    /**
     * Called at most once from fetchDataIfReady, and again from onStart after each forced logout.
     */
    public abstract void fetchData();

    protected void showWaiting() {
        if (waitingView == null) {
            return;
        }
        waitingView.show();
    }

    protected void hideWaiting() {
        if (waitingView == null) {
            return;
        }
        waitingView.hide();
    }

    /**
     * 设置是否需要在onStart时重新加载数据
     */
    public void setTokenExpired(boolean tokenExpired) {
        // BaseActivity sets this before calling its super.onStart, so the flag is already set when
        // this fragment's onStart runs.
        this.tokenExpired = tokenExpired;
        Logger.log(logTag, "setTokenExpire");
    }

}
