/*
 * Runs the app's main screen, which has three bottom tabs (home, operation data and OA messages).
 * Each tab is backed by a fragment that is created on its first visit and kept afterwards.
 * initView wires the tab views into TabItem holders, selects tab 0 and starts the runtime
 * permission requests. Tab clicks and initData both go through selectTab, which restyles every tab
 * with TabItem.applySelected and then lets switchFragment show one fragment and hide the rest.
 * EventBus messages can reveal a red dot on the OA tab, and a back press exits only when it is the
 * second within two seconds.
 */
package com.ixvoro.android.zcjb.view.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.config.AppConfig3;
import com.ixvoro.android.zcjb.event.EventEnum;
import com.ixvoro.android.zcjb.event.EventMessage;
import com.ixvoro.android.zcjb.tracking.EventTracker;
import com.ixvoro.android.zcjb.util.AppSettingsUtil;
import com.ixvoro.android.zcjb.view.base.BaseActivity;
import com.ixvoro.android.zcjb.view.base.BaseFragment;
import com.ixvoro.android.zcjb.view.first.FirstPageFragment;
import com.ixvoro.android.zcjb.view.manager.ActivityNavigator;
import com.ixvoro.android.zcjb.view.message.MessageManagerFragment;
import com.ixvoro.android.zcjb.view.operation.list.OperationListFragment;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主界面
 */
@SuppressLint("NonConstantResourceId")
public class MainActivity extends BaseActivity {

    @BindView(R.id.cl_tab_home) ConstraintLayout firstTab;
    @BindView(R.id.cl_tab_oa) ConstraintLayout mOATab;

    @BindView(R.id.img_tab_home) ImageView firstImg;
    @BindView(R.id.txt_tab_home) TextView firstTv;

    @BindView(R.id.img_tab_oa) ImageView mySiteImg;
    @BindView(R.id.txt_tab_oa) TextView mySiteTv;
    /**
     * Red dot on the OA tab: onMessageEvent shows it and hideRedPoint hides it.
     */
    @BindView(R.id.red_point) View vRedPoint;
    @BindView(R.id.cl_tab_operation) ConstraintLayout mTabOperation;
    @BindView(R.id.img_tab_operation) ImageView mImgOperation;
    @BindView(R.id.txt_tab_operation) TextView mTxtOperation;
    @BindView(R.id.img_shadow_home) ImageView mImgShadowHome;
    @BindView(R.id.img_shadow_operation) ImageView mImgShadowOperation;
    @BindView(R.id.img_shadow_oa) ImageView mImgShadowOA;

    //底部tab的fragment集合
    private List<Fragment> fragments = null;
    //当前tab索引
    private int currentTab = 0;
    /**
     * The order of items matters: index 0 is home, 1 is operation and 2 is OA, the same indexes
     * that selectTab, showTabContent and reload use.
     */
    private ArrayList<TabItem> tabItems = null;
    // 上次按返回键退出的时间（毫秒）
    private long lastBackPressTime = 0;
    // 申请的权限，需要一个一个地排查
    protected String[] permissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION
            , Manifest.permission.ACCESS_FINE_LOCATION
            , Manifest.permission.WRITE_EXTERNAL_STORAGE
            , Manifest.permission.READ_EXTERNAL_STORAGE
            , Manifest.permission.READ_PHONE_STATE
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        initView();

        // This flag is set in the shared AppConfig3 instance only after the views and the first
        // tab are ready.
        AppConfig3.getInstance().setMainPageShown(true);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that later getIntent calls see it instead of the launching one.
        // The selected tab is not changed here.
        setIntent(intent);
    }

    private void initView() {
        // Registration is paired with unregister in onDestroy. EventBus refuses a second
        // registration of the same subscriber, so this must run only once per instance.
        EventBus.getDefault().register(this);
        fragments = new LinkedList<>();
        tabItems = new ArrayList<>();
        TabItem homeItem = new TabItem(firstTab, firstImg, mImgShadowHome);
        tabItems.add(homeItem);
        TabItem operationItem = new TabItem(mTabOperation, mImgOperation, mImgShadowOperation);
        tabItems.add(operationItem);
        TabItem oaItem = new TabItem(mOATab, mySiteImg, mImgShadowOA);
        tabItems.add(oaItem);

        // Home is selected before the listeners are attached, so the screen always opens on tab 0
        // unless initData later picks another.
        selectTab(0);
        firstTab.setOnClickListener(tabClickListener);
        mOATab.setOnClickListener(tabClickListener);
        mTabOperation.setOnClickListener(tabClickListener);
        requestPermissions();
    }

    private void requestPermissions() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // requestEach emits one result per permission in the array. If several are denied, each
        // denied permission can open its own dialog.
        rxPermissions
                .requestEach(permissions)
                .subscribe(permission -> {
                            // A denial that can still be asked again offers only an exit button. A
                            // denial marked never-ask-again sends the user to the app settings
                            // instead.
                            if (permission.granted) {
                                // `permission.name` is granted !
                                Log.e("MainActivity", "requestPermissions:  permission.granted");
                            } else if (permission.shouldShowRequestPermissionRationale) {
                                // Denied permission without ask never again
                                new AlertDialog.Builder(this).setMessage("请您重新启动应用并同意权限以使应用正常运行")
                                        .setPositiveButton("退出应用", (dialog, i) -> {
                                            // Finishing this activity alone would leave earlier
                                            // screens open, so every activity tracked by
                                            // ActivityNavigator is finished too.
                                            finish();
                                            // 然后退出其余未关闭的 Activity
                                            for (BaseActivity activity : ActivityNavigator.getInstance().getActivities()) {
                                                activity.finish();
                                            }
                                        }).setCancelable(false).show();
                            } else {
                                // Denied permission with ask never again
                                // Need to go to the settings
                                new AlertDialog.Builder(this).setMessage("请前往设置页面开启权限以使应用正常运行")
                                        .setPositiveButton("去设置", (dialog, i) -> {
                                            AppSettingsUtil.openAppSettings(this);
                                        }).setCancelable(false).show();
                            }
                        }, MainActivity::ignoreError, MainActivity::onRequestComplete
                );
    }

    /**
     * Errors from the permission stream are silently dropped, and completion does nothing.
     */
    private static void ignoreError(Throwable throwable) {
    }

    private static void onRequestComplete() {
    }

    /**
     * Each click first logs an analytics event, then maps the view id to a tab index. The OA tab
     * is index 2 and operation is index 1, matching the order of tabItems.
     */
    View.OnClickListener tabClickListener = view -> {
        switch (view.getId()) {
            case R.id.cl_tab_home://首页tab
                MobclickAgent.onEvent(MainActivity.this, "click_tab_home");
                selectTab(0);
                break;
            case R.id.cl_tab_oa: //消息tab
                MobclickAgent.onEvent(MainActivity.this, "click_tab_oa");
                selectTab(2);
                break;
            case R.id.cl_tab_operation://运营数据tab
                MobclickAgent.onEvent(MainActivity.this, "click_tab_operation");
                selectTab(1);
                break;
            default:
                break;
        }
    };

    @Override
    public void onBackPressed() {
        // 先关闭等待View
        if (waitingView.isShowing()) {
            waitingView.dismiss();
            return;
        }

        // 获取当前时间（毫秒）
        long nowTime = System.currentTimeMillis();
        // Example: a press at 0 ms shows the toast and records 0. A press at 1500 ms exits the
        // app. A press at 2500 ms instead shows the toast again and restarts the window.
        if (nowTime - lastBackPressTime > 2000) {
            // 点击间隔大于2秒，则认为两次点击没有关系，视作新的点击，并重置上次时间为现在
            Toast.makeText(this, "再点击一次退出招财进宝", Toast.LENGTH_SHORT).show();
            lastBackPressTime = nowTime;
        } else {
            // 关闭所有页面的操作交给导航去完成
            ActivityNavigator.getInstance().exitApp();
        }
    }

    @Override
    public void reload() {
        // currentTab and the matching fragment field are both set by selectTab, so the fragment
        // for tabs 0 to 2 exists before reload can reach it.
        switch (currentTab) {
            case 0:
                firstFragment.fetchData();
                break;
            case 1:
                operationFragment.fetchData();
                break;
            case 2:
                messageFragment.fetchData();
                break;
            default:
                break;
        }
    }

    @Override
    public void initData(Bundle bundle) {
        // A null bundle or a missing key leaves the current tab unchanged.
        if (bundle != null && bundle.containsKey("SELECT_TAB_INDEX")) {
            int tab = bundle.getInt("SELECT_TAB_INDEX", 0);
            selectTab(tab);
        }
    }

    public void selectTab(int index) {
        // Only the upper bound is checked. A negative index is stored as currentTab and deselects
        // all three tabs, but no fragment is switched.
        if (index >= 3) {
            return;
        }
        updateTabStates(index);
        showTabContent(index);
    }

    /**
     * Each fragment is created lazily in showTabContent and reused afterwards, so a tab keeps its
     * fragment state between visits.
     */
    private BaseFragment messageFragment;
    private BaseFragment operationFragment;
    private BaseFragment firstFragment;

    private void updateTabStates(int index) {
        currentTab = index;

        for (int i = 0; i < tabItems.size(); i++) {
            // For an index from 0 to 2, exactly one item ends up selected and every other item is
            // reset.
            tabItems.get(i).applySelected(i == index);
        }
    }

    private void showTabContent(int index) {
        switch (index) {
            case 0:
                if (firstFragment == null) {
                    firstFragment = new FirstPageFragment();
                }
                switchFragment(firstFragment);
                EventTracker.trackPage("招财进宝", "首页");
                break;
            case 1:
                if (operationFragment == null) {
                    operationFragment = new OperationListFragment();
                }
                switchFragment(operationFragment);
                EventTracker.trackPage("招财进宝", "运营数据");
                break;
            case 2:
                if (messageFragment == null) {
                    messageFragment = new MessageManagerFragment();
                    // The red dot is cleared only when the message fragment is first created.
                    // Later visits to this tab do not touch it.
                    hideRedPoint();
                }
                switchFragment(messageFragment);
                EventTracker.trackPage("招财进宝", "OA");
                break;
            default:
                break;
        }
    }

    public void hideRedPoint() {
        // This method can be called on a dot that is already hidden; in that case the visibility
        // is left as it is.
        if (vRedPoint.getVisibility() == View.VISIBLE) {
            vRedPoint.setVisibility(View.GONE);
        }
    }

    /**
     * 切换fragment
     */
    private void switchFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The list records every fragment that has ever been switched to, so the loop below can
        // hide all the others. The contains check keeps out duplicates.
        if (!fragments.contains(fragment)) {
            fragments.add(fragment);
        }
        if (!fragment.isAdded()) {
            transaction.add(R.id.main_activity_fragment_container, fragment);
        }
        // A visible fragment is already added, so returning early drops only an empty transaction.
        if (fragment.isVisible()) {
            return;
        }
        transaction.show(fragment);
        for (Fragment fg : fragments) {
            if (fg != fragment) {
                transaction.hide(fg);
            }
        }
        // commit schedules the show and hide operations to run after this method returns.
        transaction.commit();
    }

    /**
     * 某些事件会主界面红点显示
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage message) {
        if (message != null) {
            // Other event types and null messages are ignored. ThreadMode.MAIN delivers the event
            // on the UI thread, where the view may be changed.
            if (message.type == EventEnum.SHOW_OA || message.type == EventEnum.SHOW_SYSTEM) {
                vRedPoint.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Holds one bottom tab's container, icon and shadow, so that selecting a tab can restyle all
     * three views together.
     */
    static class TabItem {

        private final ConstraintLayout tabLayout;
        private final ImageView icon;
        private final ImageView shadow;

        public TabItem(ConstraintLayout tabLayout, ImageView icon, ImageView shadow) {
            this.tabLayout = tabLayout;
            this.icon = icon;
            this.shadow = shadow;
        }

        public void applySelected(boolean selected) {
            tabLayout.setSelected(selected);

            icon.requestLayout();

            float scale;
            if (selected) {
                // Selected icons grow from 20dp to 34dp: 20 × (34 / 20) = 34, with 4dp of padding
                // and the shadow shown. Unselected icons stay 20 × 1 = 20dp with no padding.
                scale = 34f / 20;
                int paddingInPixels = dpToPx(icon.getContext(), 4);
                icon.setPadding(paddingInPixels, paddingInPixels, paddingInPixels, paddingInPixels);
                shadow.setVisibility(View.VISIBLE);
            } else {
                scale = 20f / 20;
                icon.setPadding(0, 0, 0, 0);
                shadow.setVisibility(View.GONE);
            }

            ViewGroup.LayoutParams layoutParams = icon.getLayoutParams();
            // The size is converted in dp before the pixel conversion. For example, at density 3.0
            // a selected icon becomes 102 px square.
            layoutParams.width = dpToPx(icon.getContext(), (int) (20 * scale));
            layoutParams.height = dpToPx(icon.getContext(), (int) (20 * scale));

            icon.setLayoutParams(layoutParams);
        }

        /**
         * Fractions of a pixel are truncated by the int cast. For example, 4dp at density 2.75
         * gives 11 px.
         */
        private int dpToPx(Context context, int dp) {
            Resources r = context.getResources();
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    dp,
                    r.getDisplayMetrics());
        }
    }
}
