/*
 * Looks up a waybill by its number and shows the result in two swipeable tabs: the tracking
 * history and the basic details. open starts the screen with the number as an extra. initData
 * copies that number into the search box and queries, and the search action re-queries from the
 * box. queryBillTrace validates the input, shows a waiting indicator and hands the number to the
 * presenter, whose outcome arrives through onQuerySuccess or onQueryFail. The first outcome
 * creates both fragments with JSON arguments and builds the tabs, and later outcomes push the new
 * data into the existing fragments.
 */
package com.ixvoro.android.zcjb.view.billtrace;

import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.android.androidlibs.common.json.JsonUtils;
import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.log.FirebaseEvent;
import com.ixvoro.android.zcjb.util.BillCodeUtils;
import com.ixvoro.android.zcjb.util.ToastUtil;
import com.ixvoro.android.zcjb.activity.base.BaseActivity;
import com.ixvoro.android.zcjb.view.bean.BillTraceActivityUIBean;
import com.ixvoro.android.zcjb.view.billtrace.adapter.TabFragmentAdapter;
import com.ixvoro.android.zcjb.activity.manager.ActivityStack;
import com.ixvoro.android.zcjb.view.ZCJBSearchView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class BillTraceActivity extends BaseActivity implements BillTraceContract.BillTraceView {

    @BindView(R.id.activity_bill_trace_toolbar)
    Toolbar toolbar;
    @BindView(R.id.activity_bill_trace_searchView)
    ZCJBSearchView searchView;
    /**
     * Created in onCreate and destroyed in onDestroy. Every query goes through it.
     */
    BillTraceContract.Presenter presenter;

    @BindView(R.id.activity_bill_trace_tabs)
    TabLayout tabs;
    @BindView(R.id.activity_bill_trace_billInfoViewPager)
    ViewPager billInfoViewPager;

    //Fragments
    private BillTrackFragment billTrackFragment;
    /**
     * Both fragments are null until the first query outcome. initFragments creates them together,
     * so they are either both null or both set.
     */
    private BillInfoFragment billInfoFragment;

    /**
     * 打开面板
     */
    public static void open(String billCodeParam) {
        Bundle arg = new Bundle();
        // The "billCode" key must match the one initData reads back.
        arg.putString("billCode", billCodeParam);
        ActivityStack.jump().setTarget(BillTraceActivity.class).setExtras(arg).start();
    }

    /**
     * 创建物体
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_trace);
        // Views must be bound before initView, which uses the toolbar and search view.
        ButterKnife.bind(this);
        Log.i("快件查询-详情页", "====onCreate====");
        // Created before initView installs the search listener, so any search that is triggered
        // already has a presenter.
        presenter = new BillTracePresenter(this);
        initView();
    }

    /**
     * 删除物体
     */
    @Override
    protected void onDestroy() {
        Log.i("快件查询-详情页", "====onDestroy====");
        super.onDestroy();
        // The presenter is released after the activity's own teardown.
        presenter.destroy();
    }

    /**
     * 不保存实例状态
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

    //region data
    @Override
    public void refreshData() {
        // Re-runs the query using whatever the search box currently contains.
        Log.i("快件查询-详情页", "====onFetchData====");

        queryBillTrace();
    }

    @Override
    public void initData(Bundle bundle) {
        Log.i("快件查询-详情页", "====onReceiveBundle====");
        // A null bundle means no extras were passed, so no automatic query is made.
        if (bundle == null)
            return;

        //查询运单
        searchView.setEditText(bundle.getString("billCode"));
        // The query reads the number back from the search box, so the box must be filled first.
        refreshData();
    }

    //endregion

    //region view

    private void initView() {
        Log.i("快件查询-详情页", "====initView====");
        //标题和返回箭头
        toolbar.setTitle("快件查询");
        toolbar.setTitleTextColor(Color.WHITE);
        //ToolBar
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because a toolbar was just installed as the action
        // bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //默认不弹出软键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        //输入框的配置
        searchView.setInputType(InputType.TYPE_CLASS_NUMBER);
        // onSearch logs an analytics event and queries. onCancel only logs, and text changes are
        // ignored.
        searchView.setSearchViewListener(new ZCJBSearchView.ZCJBSearchViewListener() {

            @Override
            public void onSearch(String keyword) {
                FirebaseEvent.trackFirebaseEvent("快件查询-详情页", "查询");
                refreshData();
            }

            @Override
            public void onTextChanged(String keyword) {
            }

            @Override
            public void onCancel() {
                FirebaseEvent.trackFirebaseEvent("快件查询-详情页", "取消");
            }
        });
    }

    private void initTabLayout() {
        // Must run only after both fragments exist, since they go straight into the adapter. It is
        // reached only from initFragments, which runs while both fragments are still null, so the
        // tabs are built once.
        Log.i("快件查询-详情页", "====initTabLayout====");
        //Tabs
        List<String> titles = new ArrayList<>();
        titles.add("流转信息");
        titles.add("基本信息");
        tabs.addTab(tabs.newTab().setText(titles.get(0)));
        tabs.addTab(tabs.newTab().setText(titles.get(1)));

        //Views
        List<Fragment> views = new ArrayList<>();
        views.add(billTrackFragment);
        views.add(billInfoFragment);

        // Fragment order matches the title order: index 0 is the tracking tab and index 1 is the
        // info tab.
        TabFragmentAdapter fragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), views, titles);
        billInfoViewPager.setAdapter(fragmentAdapter);

        final float smallScale = 0.85f;
        final float largeScale = 1f;
        // differScale is 1 - 0.85 = 0.15, the full range the scale can shrink by.
        final float differScale = largeScale - smallScale;
        billInfoViewPager.setPageTransformer(true, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(@NonNull View page, float position) {
                final int pageWidth = page.getWidth();
                final int pageHeight = page.getHeight();
                // position is the page's offset from the centred page: 0 is centred, -1 is one
                // full page to the left and 1 is one full page to the right. Pages beyond that
                // range are hidden.
                if (position < -1) {
                    page.setAlpha(0f);
                } else if (position <= 1) { // [-1,1]
                    // Modify the default slide transition to shrink the page as well
                    float scaleFactor = Math.max(smallScale, largeScale - Math.abs(position));
                    float vertMargin = pageHeight * (largeScale - scaleFactor) / 2;
                    // With scale 0.9 and a page 1000 px wide, horzMargin = 1000 * 0.1 / 2 = 50 px.
                    float horzMargin = pageWidth * (largeScale - scaleFactor) / 2;
                    // Pages to the left are shifted right and pages to the right are shifted left,
                    // pulling the shrunken page back toward the centre.
                    if (position < 0) {
                        page.setTranslationX(horzMargin - vertMargin / 2);
                    } else {
                        page.setTranslationX(-horzMargin + vertMargin / 2);
                    }
                    // Scale the page down (between smallScale and 1)
                    page.setScaleX(scaleFactor);
                    page.setScaleY(scaleFactor);
                    // Fade the page relative to its size.
                    page.setAlpha((scaleFactor - smallScale) / differScale * 0.5f + 0.5f);
                } else { // (1,+Infinity]
                    page.setAlpha(0f);
                }
            }
        });

        tabs.setupWithViewPager(billInfoViewPager);
        tabs.setTabsFromPagerAdapter(fragmentAdapter);
        //tabs选中事件
        tabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only logs which tab was chosen: position 0 is the tracking tab and any other
                // position is the info tab.
                if (tab.getPosition() == 0) {
                    FirebaseEvent.trackFirebaseEvent("快件查询-详情页", "流转信息");
                } else {
                    FirebaseEvent.trackFirebaseEvent("快件查询-详情页", "基本信息");
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }
    //endregion

    private void queryBillTrace() {
        Log.i("快件查询-详情页", "====queryBillTrace====");
        //获取输入框的内容
        String billCode = searchView.getEditText();
        // An empty number shows a prompt and returns before any request is made or any waiting
        // indicator is shown.
        if (TextUtils.isEmpty(billCode)) {
            ToastUtil.show("请填写运单号");
            return;
        }

        // 判断运单号合法性
        if (!BillCodeUtils.isValid(billCode)) {
            ToastUtil.show("运单号不符合规则");
            return;
        }

        // Shown only after both checks pass. Each of the two result callbacks hides it again.
        showWaiting();
        // 发起快件追踪请求~
        presenter.queryBillTrace(billCode);
    }

    // region 成功、失败回调
    @Override
    public void onQuerySuccess(BillTraceActivityUIBean billTrace) {
        Log.i("快件查询-详情页", "====withdrawSuccess====");
        hideWaiting();
        // A first outcome builds the fragments from the data. Later outcomes update the fragments
        // already shown.
        if (billTrackFragment == null && billInfoFragment == null) {
            //初始化Fragments 传递流转信息和基础信息
            initFragments(billTrace);
        } else {
            //更新信息
            if (billTrackFragment != null) {
                billTrackFragment.showBillTrack(billTrace.billTrack);
            }
            if (billInfoFragment != null) {
                billInfoFragment.showBillInfo(billTrace.billInfo);
            }
        }
    }

    @Override
    public void onQueryFail(String msg) {
        Log.i("快件查询-详情页", "====onFail====");
        hideWaiting();

        // Even a failed first query creates the fragments, with null data, so the tabs still
        // appear.
        if (billTrackFragment == null && billInfoFragment == null) {
            //初始化Fragments
            initFragments(null);
        }

        //更新信息
        if (billTrackFragment != null)
            billTrackFragment.fetchDataIfReady();
        // Clears stale results from an earlier successful query. BillInfoFragment only resets
        // while it is visible.
        if (billInfoFragment != null)
            billInfoFragment.fetchDataIfReady();

        ToastUtil.show(msg);
    }


    private void initFragments(BillTraceActivityUIBean billTrace) {
        // One bundle is shared by both fragments, so after the second put both fragments carry
        // both keys. Each fragment reads only its own key.
        Bundle bundle = new Bundle();
        // Stores null when there is no result, which the fragments treat as nothing to show.
        bundle.putString("bill_track_data_json", billTrace == null ? null : JsonUtils.toJson(billTrace.billTrack));
        billTrackFragment = new BillTrackFragment();
        billTrackFragment.setArguments(bundle);

        bundle.putString("bill_info_data_json", billTrace == null ? null : JsonUtils.toJson(billTrace.billInfo));
        billInfoFragment = new BillInfoFragment();
        billInfoFragment.setArguments(bundle);

        // Tabs are built last because the adapter needs both fragments to exist.
        initTabLayout();
    }

    //endregion
}
