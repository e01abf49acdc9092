/*
 * Shows a list of couriers with a search box and a refresh menu button, acting as the view side of
 * a presenter pair. onCreate binds the views, creates a CourierListPresenter and sets up the list,
 * which also starts a load. The presenter answers through showCouriers, showSearchResults or
 * showError, and each of these hides the waiting indicator. The full list is kept in a field so a
 * cancelled search can put it back without another load. onDestroy hands cleanup to the presenter.
 */
package com.ixvoro.android.zcjb.activity.courier.courierlist;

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
import com.ixvoro.android.zcjb.activity.base.BaseActivity;
import com.ixvoro.android.zcjb.activity.bean.CourierInfoUIBean;
import com.ixvoro.android.zcjb.activity.courier.detail.courier.CourierDetailActivity;
import com.ixvoro.android.zcjb.activity.manager.ActivityStack;
import com.ixvoro.android.zcjb.log.FirebaseEvent;
import com.ixvoro.android.zcjb.util.AppUtils;
import com.ixvoro.android.zcjb.view.MyRecyclerView;
import com.ixvoro.android.zcjb.view.ZCJBPullToRefreshLayout;
import com.ixvoro.android.zcjb.view.ZCJBSearchView;

import java.util.List;

import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;

public class CourierListActivity extends BaseActivity implements CourierListContract.View {


    private static String listTypeKey = "list_type";

    @BindView(R.id.activity_courier_list_toolbar)
    Toolbar clToolbar;
    @BindView(R.id.activity_courier_list_searchView)
    ZCJBSearchView searchView;
    @BindView(R.id.activity_courier_list_recycler_view)
    MyRecyclerView mRecyclerView;
    @BindView(R.id.activity_courier_list_recyclerViewParentLayout)
    ZCJBPullToRefreshLayout recyclerViewParentLayout;


    /**
     * Kept so data can be pushed to it directly, since the recycler view itself holds the
     * animation wrapper around it.
     */
    private CourierListAdapter adapter;
    /**
     * Last list from showCouriers. It stays null until the first load answers, so a cancel before
     * then shows the empty page.
     */
    private List<CourierInfoUIBean> couriers;
    CourierListPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_courier_list);
        // Views must be bound before the presenter and list setup run, because initRecyclerView
        // uses searchView and mRecyclerView.
        ButterKnife.bind(this);
        presenter = new CourierListPresenter(this);
        initRecyclerView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter's refresh detaches its search listener, closes its Realm and clears its
        // repository callback as this screen goes away.
        presenter.refresh();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        clToolbar.setTitle("业务员列表");
        clToolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(clToolbar);
        // getSupportActionBar is read right after setSupportActionBar, so it returns the toolbar
        // that was just set.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    //页面右上角显示出更新按钮，点击按钮可以强制更新数据
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_btn_refresh, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_refresh) {
            FirebaseEvent.trackFirebaseEvent("业务员列表","数据更新");
            showWaiting();
            // This path passes mode 1 to the repository while refreshData passes 0. Every item,
            // this one included, still goes on to the superclass through the return below.
            presenter.loadCouriers(1);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void refreshData() {
        showWaiting();
        presenter.loadCouriers(0);
    }


    private void initRecyclerView() {
        // Keeps the keyboard hidden when the screen opens, even though the screen has a search
        // view.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new CourierListAdapter(this);
        // Rows scale in over 1000 ms with an overshoot. setFirstOnly(false) replays the animation
        // every time a row is bound, not only on its first appearance.
        ScaleInAnimationAdapter scaleInAnimationAdapter = new ScaleInAnimationAdapter(adapter);
        scaleInAnimationAdapter.setDuration(1000);
        scaleInAnimationAdapter.setInterpolator(new OvershootInterpolator());
        scaleInAnimationAdapter.setFirstOnly(false);
        mRecyclerView.setAdapter(scaleInAnimationAdapter);

        // searchViewListener is set by a field initializer, so it already exists when onCreate
        // gets here, even though it is declared lower in the class.
        searchView.setSearchViewListener(searchViewListener);

        //刷新数据
        refreshData();


        // Registered after refreshData has started the load. The holder reads the listener at
        // click time, so rows bound earlier still reach it.
        adapter.setOnItemClickListener(new CourierListAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position, Object item) {
                FirebaseEvent.trackFirebaseEvent("业务员列表", "个人信息详情");
                // The detail screen receives the courier's code, site id and id under these keys.
                Bundle bundle = new Bundle();
                // The adapter always passes the row's CourierInfoUIBean as the item.
                CourierInfoUIBean courier = (CourierInfoUIBean) item;
                bundle.putString("courierCode", courier.courierCode);
                bundle.putInt("site_id", courier.siteId);
                bundle.putLong("courier_id", courier.id);
                ActivityStack.jump().setTarget(CourierDetailActivity.class).setExtras(bundle).start();
            }
        });
    }

    //显示业务员列表，无数据时显示空页面
    private void displayCouriers(List<CourierInfoUIBean> data) {
        // Does not touch the couriers field, so search results shown this way never replace the
        // saved full list.
        if (data == null || data.isEmpty()) {
            recyclerViewParentLayout.showNoDataView();
        } else {
            recyclerViewParentLayout.showContentView();
            adapter.setCouriers(data);
        }
    }

    @Override
    public void showCouriers(List<CourierInfoUIBean> data) {
        // Saved before the null check, so a null answer also clears what onCancel restores.
        this.couriers = data;
        hideWaiting();
        // As in displayCouriers, both null and empty show the empty page.
        if (data == null || data.isEmpty()) {
            recyclerViewParentLayout.showNoDataView();
        } else {
            recyclerViewParentLayout.showContentView();
            adapter.setCouriers(data);
        }
    }

    @Override
    public void showSearchResults(List<CourierInfoUIBean> data) {
        hideWaiting();
        displayCouriers(data);
    }

    @Override
    public void showError(String message) {
        hideWaiting();
        AppUtils.showToast(message);
    }


    private ZCJBSearchView.ZCJBSearchViewListener searchViewListener = new ZCJBSearchView.ZCJBSearchViewListener() {
        @Override
        public void onSearch(String text) {
            showWaiting();
            // Both submitting and typing start a search. Each call replaces the presenter's
            // previous query, so only the latest text stays subscribed.
            presenter.searchCouriers(text);
        }

        @Override
        public void onTextChanged(String text) {
            FirebaseEvent.trackFirebaseEvent("业务员列表", "筛选搜索");
            showWaiting();
            presenter.searchCouriers(text);
        }

        @Override
        public void onCancel() { //直接列出所有数据
            FirebaseEvent.trackFirebaseEvent("业务员列表", "取消搜索");
            // Restores the last full list without asking the presenter. The current search query
            // stays subscribed, so a later change in its results can still replace this list.
            displayCouriers(couriers);
        }
    };
}
