/*
 * Shows a searchable, pull-to-refresh list of couriers and opens a courier's detail screen when a
 * row is tapped. onCreate binds the views, creates the presenter and then calls initViews, which
 * wires the adapter and search listener and starts the first load through reload. The presenter
 * answers through showCourierList, showRefreshedCourierList or showError, each of which hides the
 * waiting indicator shown before the request. allDataList keeps the list from showCourierList so
 * that cancelling a search can restore it without another request.
 */
package com.ixvoro.android.zcjb.view.courier.courierlist;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.analytics.EventTracker;
import com.ixvoro.android.zcjb.analytics.Logger;
import com.ixvoro.android.zcjb.util.ToastUtil;
import com.ixvoro.android.zcjb.view.base.BaseActivity;
import com.ixvoro.android.zcjb.view.bean.CourierInfoUIBean;
import com.ixvoro.android.zcjb.view.courier.detail.courier.CourierDetailActivity;
import com.ixvoro.android.zcjb.view.manager.ActivityNavigator;
import com.ixvoro.android.zcjb.view.widget.MyRecyclerView;
import com.ixvoro.android.zcjb.view.widget.ZCJBPullToRefreshLayout;
import com.ixvoro.android.zcjb.view.widget.ZCJBSearchView;

import java.util.List;

import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;

/**
 * 业务员列表
 */
public class CourierListActivity extends BaseActivity implements CourierListContract.CourierListView {

    /**
     * Created in onCreate before initViews, because initViews calls reload, which uses it.
     */
    CourierListPresenter presenter;

    /********** ui start **********/

    @BindView(R.id.activity_courier_list_toolbar)
    Toolbar clToolbar;

    @BindView(R.id.activity_courier_list_searchView)
    ZCJBSearchView searchView;

    @BindView(R.id.activity_courier_list_recycler_view)
    MyRecyclerView mRecyclerView;

    @BindView(R.id.activity_courier_list_recyclerViewParentLayout)
    ZCJBPullToRefreshLayout recyclerViewParentLayout;

    /********** ui end **********/

    private CourierListAdapter adapter;


    private static String listTypeKey = "list_type";

    /**
     * 搜索关键词前的列表
     */
    private List<CourierInfoUIBean> allDataList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_courier_list);
        // Fills the annotated view fields, which initViews dereferences, so this call has to come
        // first.
        ButterKnife.bind(this);

        presenter = new CourierListPresenter(this);

        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        clToolbar.setTitle("业务员列表");
        clToolbar.setTitleTextColor(Color.WHITE);

        setSupportActionBar(clToolbar);

        // 这个是返回键
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_btn_refresh, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_refresh) {
            EventTracker.onEvent("业务员列表", "数据更新");
            showWaiting();
            // The menu refresh passes 1 to the loader, whereas reload passes 0.
            presenter.loadCourierList(1);
        }

        // The super result is returned even for the refresh item, so the base class also sees
        // every selected item.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void reload() {
        showWaiting();
        presenter.loadCourierList(0);
    }

    private void initViews() {

        // 默认隐藏软键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);


        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        adapter = new CourierListAdapter(this);
        ScaleInAnimationAdapter scaleInAnimationAdapter = new ScaleInAnimationAdapter(adapter);
        // Each row scales in over 1000 ms, overshooting full size before it settles.
        // setFirstOnly(false) repeats the animation whenever a row is bound again, not only when
        // it first appears.
        scaleInAnimationAdapter.setDuration(1000);
        scaleInAnimationAdapter.setInterpolator(new OvershootInterpolator());
        scaleInAnimationAdapter.setFirstOnly(false);
        mRecyclerView.setAdapter(scaleInAnimationAdapter);


        searchView.setSearchViewListener(searchViewListener);

        reload();

        adapter.setOnItemClickListener(new CourierListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object object) {
                EventTracker.onEvent("业务员列表", "个人信息详情");
                Bundle b = new Bundle();
                // The adapter passes the bound CourierInfoUIBean as the Object, so this cast
                // holds. The three bundle keys are plain literals, and whatever reads them must
                // use the same spelling.
                CourierInfoUIBean bean = (CourierInfoUIBean) object;
                b.putString("courierCode", bean.courierCode);
                b.putInt("site_id", bean.siteId);
                b.putLong("courier_id", bean.id);
                ActivityNavigator.getInstance().to(CourierDetailActivity.class).with(b).finishCurrent(false).navigate();
            }
        });
    }

    private ZCJBSearchView.SearchViewListener searchViewListener = new ZCJBSearchView.SearchViewListener() {

        @Override
        public void onTextChanged(String newInputText) {
            // Every text change starts a search and shows the waiting indicator; rapid input is
            // not debounced here.
            showWaiting();
            presenter.search(newInputText);
        }

        /**
         * 搜索
         */
        @Override
        public void onSearch(String newInputText) {
            EventTracker.onEvent("业务员列表", "筛选搜索");
            showWaiting();
            presenter.search(newInputText);
        }

        /**
         * 取消
         */
        @Override
        public void onCancel() {
            EventTracker.onEvent("业务员列表", "取消搜索");
            // Restores the list last delivered by showCourierList without a new request. If no
            // list has arrived yet, allDataList is null and the empty branch is taken.
            renderCourierList(allDataList);
            Logger.log("业务员列表", "onCancelClicked  allDataList" + (((allDataList == null) ? "null" : " not null ")));
        }
    };

    private void renderCourierList(List<CourierInfoUIBean> courierInfoUIBeanList) {
        // Null and empty lists both take this branch and leave the adapter's previous data in
        // place.
        if (courierInfoUIBeanList == null || courierInfoUIBeanList.isEmpty()) {
            recyclerViewParentLayout.a();
        } else {
            recyclerViewParentLayout.d();
            adapter.updateData(courierInfoUIBeanList);
        }
    }

    @Override
    public void showCourierList(List<CourierInfoUIBean> courierInfoUIBeanList) {
        // Saved before rendering so that onCancel can restore it later.
        allDataList = courierInfoUIBeanList;
        hideWaiting();
        // Unlike renderCourierList, only null takes the empty branch here. An empty non-null list
        // goes to the adapter and gives zero rows.
        if (courierInfoUIBeanList == null) {
            recyclerViewParentLayout.a();
        } else {
            recyclerViewParentLayout.d();
            adapter.updateData(courierInfoUIBeanList);
        }
    }

    @Override
    public void showRefreshedCourierList(List<CourierInfoUIBean> courierInfoUIBeanList) {
        hideWaiting();
        // An empty result is shown the same way as null, and allDataList is left unchanged.
        renderCourierList(courierInfoUIBeanList);
    }

    @Override
    public void showError(String err) {
        hideWaiting();
        ToastUtil.show(err);
    }
}
