/*
 * Main screen with four bottom tabs: home, operation, messages and my settings. Each tab's
 * fragment is created the first time the tab is picked and kept afterwards; switching hides the
 * other fragments instead of removing them. initView pairs each tab layout with its icon and
 * shadow in a list ordered like the indices used by selectTab, refreshData and showTabFragment. It
 * also registers for event-bus messages that light a red dot, requests storage permissions, and
 * passes the site code to analytics and the update checker.
 */
package com.ixvoro.android.zcjb.activity.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.android.appupdate.AppUpdater;
import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.activity.base.BaseActivity;
import com.ixvoro.android.zcjb.activity.base.BaseFragment;
import com.ixvoro.android.zcjb.activity.first.FirstPageFragment;
import com.ixvoro.android.zcjb.activity.manager.ActivityStack;
import com.ixvoro.android.zcjb.activity.message.MessageManagerFragment;
import com.ixvoro.android.zcjb.activity.mySetting.MySettingFragment;
import com.ixvoro.android.zcjb.activity.operation.list.OperationListFragment;
import com.ixvoro.android.zcjb.config.AppPrefs;
import com.ixvoro.android.zcjb.config.UrlConfig;
import com.ixvoro.android.zcjb.config.bean.UserBean;
import com.ixvoro.android.zcjb.event.EventEnum;
import com.ixvoro.android.zcjb.event.SimpleEventBundle;
import com.ixvoro.android.zcjb.log.DevLog;
import com.ixvoro.android.zcjb.log.FirebaseEvent;
import com.ixvoro.android.zcjb.util.AppSettingsUtil;
import com.ixvoro.android.zcjb.util.DebouncedClickListener;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint ("NonConstantResourceId")
public class MainActivity extends BaseActivity {
    @BindView (R.id.cl_tab_home)
    ConstraintLayout firstTab;
    @BindView (R.id.txt_tab_home)
    TextView firstTv;
    @BindView (R.id.img_tab_home)
    ImageView firstImg;
    @BindView (R.id.cl_tab_oa)
    ConstraintLayout mOATab;
    @BindView (R.id.txt_tab_oa)
    TextView mySiteTv;
    @BindView (R.id.img_tab_oa)
    ImageView mySiteImg;
    @BindView (R.id.cl_tab_operation)
    ConstraintLayout mTabOperation;
    @BindView (R.id.txt_tab_operation)
    TextView mTxtOperation;
    @BindView (R.id.img_tab_operation)
    ImageView mImgOperation;
    @BindView (R.id.cl_tab_my_setting)
    ConstraintLayout clMySetting;
    @BindView (R.id.img_tab_my)
    ImageView ivMySetting;
    @BindView (R.id.img_shadow_home)
    ImageView mImgShadowHome;
    @BindView (R.id.img_shadow_operation)
    ImageView mImgShadowOperation;
    @BindView (R.id.img_shadow_oa)
    ImageView mImgShadowOA;
    @BindView (R.id.img_shadow_my)
    ImageView ivMySettingShadow;
    @BindView(R.id.red_point)
    View vRedPoint;

    // Every fragment shown so far, in the order first shown; switchFragment hides all of them
    // except the one being shown.
    private List<Fragment> fragments = null;
    // Index of the selected tab; refreshData switches on it to reload the matching fragment.
    private int currentTab = 0;

    private BaseFragment firstPageFragment;
    private BaseFragment operationFragment;
    private BaseFragment mySettingFragment;
    // Ordered so that list position equals tab index: home, operation, messages, my settings.
    private ArrayList<TabItem> tabItems = null;
    private BaseFragment messageFragment;

    /**
     * 显示底部tab
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        siteLockShowing.set(false);
        ButterKnife.bind(this);
        initView();
        AppPrefs.getInstance().setEnterApp(true);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls return the newest launch extras.
        setIntent(intent);
    }

    private void initView() {
        // Registered here and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        fragments = new LinkedList<>();
        tabItems = new ArrayList<>();
        // The items have to be added before selectTab(0): updateTabState loops over this list, and
        // an empty list would leave no tab marked.
        TabItem firstTabItem = new TabItem(firstTab, firstImg, mImgShadowHome);
        tabItems.add(firstTabItem);
        TabItem operationTabItem = new TabItem(mTabOperation, mImgOperation, mImgShadowOperation);
        tabItems.add(operationTabItem);
        TabItem oaTabItem = new TabItem(mOATab, mySiteImg, mImgShadowOA);
        tabItems.add(oaTabItem);
        TabItem myTabItem = new TabItem(clMySetting, ivMySetting, ivMySettingShadow);
        tabItems.add(myTabItem);
        // Selects the home tab at start and creates its fragment; the fragments list must already
        // exist here because switchFragment adds to it.
        selectTab(0);
        firstTab.setOnClickListener(tabClickListener);
        mOATab.setOnClickListener(tabClickListener);
        mTabOperation.setOnClickListener(tabClickListener);
        clMySetting.setOnClickListener(tabClickListener);
        requestPermissions();
        UserBean userBean = AppPrefs.getInstance().getCurrentUser();
        if (userBean != null) {
            // Only a user with a site code signs in to analytics and gets the site-specific update
            // check. Otherwise an error is logged and neither runs.
            if (userBean.siteCode != null) {
                MobclickAgent.onProfileSignIn(userBean.siteCode);
                AppUpdater.getInstance()
                        .setUrl(UrlConfig.getMainBaseUrl())
                        .setSiteCode(userBean.siteCode)
                        .check(this);
            } else {
                DevLog.error("MainActivity", "siteCode为空" + userBean.toString());
            }
        } else {
            DevLog.error("MainActivity", "userbean为空");
        }
    }


    // Storage read and write permissions, requested at startup.
    protected String[] permissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * 请求权限
     */
    private void requestPermissions() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // requestEach emits one result per permission, so each denied permission is handled
        // separately.
        rxPermissions.requestEach(permissions).subscribe(this::handlePermissionResult, MainActivity::onPermissionError, MainActivity::onPermissionComplete);

    }

    private static void onPermissionComplete() {

    }

    private static void onPermissionError(Throwable throwable) {

    }

    private void handlePermissionResult(Permission permissionResult) {
        // A denial that the system still lets the app ask about again gets a dialog whose button
        // closes the app. A denial that can no longer be asked gets a dialog whose button opens
        // the app's settings page. Neither dialog can be cancelled.
        if (permissionResult.granted) {
            DevLog.error("MainActivity", "requestPermissions: " + " permission.granted");
        } else if (permissionResult.shouldShowRequestPermissionRationale) {
            // Denied permission without ask never again
            new androidx.appcompat.app.AlertDialog.Builder(this)
                    .setMessage("请您重新启动应用并同意权限以使应用正常运行")
                    .setPositiveButton("", this::exitApp).setCancelable(false).show();
        } else {
            // Denied permission with ask never again
            // Need to go to the settings
            new androidx.appcompat.app.AlertDialog.Builder(this)
                    .setMessage("请前往设置页面开启权限以使应用正常运行")
                    .setPositiveButton("", this::openAppSettings).setCancelable(false).show();
        }
    }

    // Finishes this activity, then every activity held by the stack.
    private void exitApp(final DialogInterface dialog, final int which) {
        finish();
        for (final BaseActivity activity : ActivityStack.getInstance().getActivities()) {
            activity.finish();
        }
    }

    /**
     * 前往设置页面
     */
    private void openAppSettings(DialogInterface dialog, int which) {
        AppSettingsUtil.open(this);
    }


    private long lastBackPressTime = 0;

    @Override
    public void onBackPressed() {
        // waitingView comes from the base class; an open one is closed instead of counting toward
        // exit.
        if (waitingView.isShowing()) {
            waitingView.hide();
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        // Same two-second double press as the login screen: the first press shows a toast, and a
        // second within 2000 ms finishes every activity on the stack.
        if (currentTimeMillis - lastBackPressTime > 2000) {
            Toast.makeText(this, "再点击一次退出招财进宝", Toast.LENGTH_SHORT).show();
            lastBackPressTime = currentTimeMillis;
            return;
        }
        ActivityStack.getInstance().finishAll();
    }

    @Override
    public void refreshData() {
        // After selectTab, showTabFragment has created the fragment for currentTab, so the
        // matching case finds it set; any other value matches no case.
        switch (currentTab) {
            case 0:
                firstPageFragment.loadData();
                break;
            case 1:
                operationFragment.loadData();
                break;
            case 2:
                messageFragment.loadData();
                break;
            case 3:
                mySettingFragment.loadData();
                break;
        }
    }

    @Override
    public void initData(Bundle bundle) {
        // Without the key the tab stays as it is; an out-of-range value is left for selectTab to
        // handle.
        if (bundle != null && bundle.containsKey("SELECT_TAB_INDEX")) {
            selectTab(bundle.getInt("SELECT_TAB_INDEX", 0));
        }
    }

    /**
     * tab 点击切换
     */
    DebouncedClickListener tabClickListener = new DebouncedClickListener() {
        @Override
        public void onSingleClick(View v) {
            // An analytics event is sent for three of the tabs; the settings tab only switches.
            switch (v.getId()) {
                case R.id.cl_tab_home:
                    MobclickAgent.onEvent(MainActivity.this, "click_tab_home");
                    selectTab(0);
                    break;
                case R.id.cl_tab_operation:
                    MobclickAgent.onEvent(MainActivity.this, "click_tab_operation");
                    selectTab(1);
                    break;
                case R.id.cl_tab_oa:
                    MobclickAgent.onEvent(MainActivity.this, "click_tab_oa");
                    selectTab(2);
                    break;
                case R.id.cl_tab_my_setting:
                    selectTab(3);
                    break;
            }
        }
    };

    public void selectTab(int index) {
        // Indices 4 and up are ignored. A negative index passes this check: it becomes currentTab,
        // deselects every tab item and shows no fragment, because no switch case matches it.
        if (index >= 4) {
            return;
        }
        updateTabState(index);
        showTabFragment(index);
    }

    private void updateTabState(int index) {
        currentTab = index;
        for (int i = 0; i < tabItems.size(); i++) {
            // For an index from 0 to 3 exactly one item ends up selected; for example, index 2
            // selects the messages tab and deselects 0, 1 and 3.
            tabItems.get(i).setSelected(i == index);
        }
    }

    private void showTabFragment(int index) {
        switch (index) {
            case 0:
                if (firstPageFragment == null) {
                    firstPageFragment = new FirstPageFragment();
                }
                switchFragment(firstPageFragment);
                FirebaseEvent.trackFirebaseEvent("", "");
                break;
            case 1:
                if (operationFragment == null) {
                    operationFragment = new OperationListFragment();
                }
                switchFragment(operationFragment);
                FirebaseEvent.trackFirebaseEvent("", "");
                break;
            case 2:
                // The red dot is hidden only when the messages fragment is first created; later
                // visits leave in place any dot set by onMessageEvent.
                if (messageFragment == null) {
                    messageFragment = new MessageManagerFragment();
                    hideRedPoint();
                }
                switchFragment(messageFragment);
                FirebaseEvent.trackFirebaseEvent("", "");
                break;
            case 3:
                if (mySettingFragment == null) {
                    mySettingFragment = new MySettingFragment();
                }
                switchFragment(mySettingFragment);
                FirebaseEvent.trackFirebaseEvent("", "");
                break;
        }
    }

    public void hideRedPoint() {
        if (vRedPoint.getVisibility() == View.VISIBLE) {
            vRedPoint.setVisibility(View.GONE);
        }
    }

    private void switchFragment(Fragment needToShow) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The fragment is recorded before the visibility check, so it stays in the list even when
        // the method returns early.
        if (!fragments.contains(needToShow)) {
            fragments.add(needToShow);
        }
        // Each fragment is added to the container only once; later calls only show and hide it.
        if (!needToShow.isAdded()) {
            fragmentTransaction.add(R.id.main_activity_fragment_container, needToShow);
        }
        // An already visible fragment returns before commit, so the pending transaction is dropped
        // and nothing changes.
        if (needToShow.isVisible()) {
            return;
        }
        fragmentTransaction.show(needToShow);
        for (Fragment fragmemt : fragments) {
            if (fragmemt != needToShow) {
                fragmentTransaction.hide(fragmemt);
            }
        }
        // commit is scheduled rather than run at once, so isAdded and isVisible may not reflect
        // this change until the transaction executes.
        fragmentTransaction.commit();
    }

    @Subscribe (threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SimpleEventBundle eventBundle) {
        if (eventBundle == null) {
            return;
        }
        // Only these two event types turn the dot on; hideRedPoint turns it off.
        if (eventBundle.type == EventEnum.SHOW_OA || eventBundle.type == EventEnum.SHOW_SYSTEM) {
            vRedPoint.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * TabView for MainActivity
     */
    static class TabItem {
        private final ConstraintLayout tab;
        private final ImageView icon;
        private final ImageView shadow;

        /**
         * Holds the three views of one tab: the tab layout takes the selected state, the icon is
         * resized and the shadow is toggled.
         */
        public TabItem(ConstraintLayout tab, ImageView icon, ImageView shadow) {
            this.tab = tab;
            this.icon = icon;
            this.shadow = shadow;
        }

        /**
         * 设置选中状态
         */
        public void setSelected(boolean selected) {
            tab.setSelected(selected);
            icon.requestLayout();
            // A selected icon is 20 × 1.7 = 34 dp square with 4 dp padding and a visible shadow;
            // an unselected one is 20 dp with no padding and the shadow gone.
            float scale = 1.0F;
            if (selected) {
                scale = 1.7F;
                int padding = dpToPx(icon.getContext(), 4);
                icon.setPadding(padding,padding,padding,padding);
                shadow.setVisibility(View.VISIBLE);
            } else {
                icon.setPadding(0, 0, 0, 0);
                shadow.setVisibility(View.GONE);
            }
            ViewGroup.LayoutParams layoutParams = icon.getLayoutParams();
            // The size is truncated to whole dp, then converted to pixels; at density 3.0, 34 dp
            // gives 102 px and 20 dp gives 60 px.
            layoutParams.width = dpToPx(icon.getContext(), (int) (20 * scale));
            layoutParams.height = dpToPx(icon.getContext(), (int) (20 * scale));
            icon.setLayoutParams(layoutParams);
        }

        //dp 转化 px 单位
        private int dpToPx(Context context, int dpVal) {
            // applyDimension multiplies dp by the display density, and the cast drops any
            // fraction; for example, 20 dp at density 2.625 is 52.5, which becomes 52.
            return (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    dpVal,
                    context.getResources().getDisplayMetrics());
        }
    }
}
