/*
 * Shows the salesmen bound to the current user's site and lets the user filter them on the device.
 * Each resume asks the presenter for the list by site code, and the presenter calls back
 * showSalesMen or showError. showSalesMen fills each record's name and pinyin from the local
 * employee store through the Realm opened in setupViews. It then keeps the full list in
 * salesManList and hands it to the adapter. The search listener filters that kept list without a
 * new request, and the Realm is closed in onDestroy.
 */
package com.ixvoro.android.zcjb.activity.mysite.list;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.activity.base.BaseActivity;
import com.ixvoro.android.zcjb.config.AppPrefs;
import com.ixvoro.android.zcjb.log.FirebaseEvent;
import com.ixvoro.android.zcjb.model.bean.response.SalesManResModel;
import com.ixvoro.android.zcjb.model.realm.RealmFactory;
import com.ixvoro.android.zcjb.model.realm.query.employee.EmployeeDao;
import com.ixvoro.android.zcjb.model.realm.query.employee.EmployeeRealmObject;
import com.ixvoro.android.zcjb.util.AppUtils;
import com.ixvoro.android.zcjb.util.StringUtils;
import com.ixvoro.android.zcjb.util.pinyin.PinyinUtils;
import com.ixvoro.android.zcjb.view.MyRecyclerView;
import com.ixvoro.android.zcjb.view.ZCJBPullToRefreshLayout;
import com.ixvoro.android.zcjb.view.ZCJBSearchView;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;

/**
 * Description：根据网点查业务员列表
 */
public class CourierListSiteActivity extends BaseActivity implements CourierListContract.View {
    @BindView(R.id.activity_courier_list_toolbar)
    Toolbar clToolbar;
    @BindView(R.id.activity_courier_list_searchView)
    ZCJBSearchView searchView;
    @BindView(R.id.activity_courier_list_recycler_view)
    MyRecyclerView mRecyclerView;
    @BindView(R.id.activity_courier_list_recyclerViewParentLayout)
    ZCJBPullToRefreshLayout recyclerViewParentLayout;
    @BindView(R.id.activity_courier_list_my_courier)
    TextView myCourierTv;

    /**
     * Created in onCreate with this activity as its view, so loadSalesMen results come back to
     * showSalesMen or showError here.
     */
    CourierListContract.Presenter presenter;

    private CourierListSiteAdapter adapter;
    /**
     * Opened in setupViews, used by showSalesMen for employee lookups, and closed in onDestroy.
     */
    Realm realm;
    /**
     * The full, unfiltered result of the last load; every filter and the cancel action start from
     * it, and it stays null until the first successful response.
     */
    private List<SalesManResModel> salesManList;
    /**
     * Both typing and submitting run the same filter over salesManList; cancelling shows the whole
     * list again.
     */
    private ZCJBSearchView.ZCJBSearchViewListener searchListener = new ZCJBSearchView.ZCJBSearchViewListener() {
        @Override
        public void onTextChanged(String text) {
            filterSalesMen(text);
        }

        @Override
        public void onSearch(String query) {
            FirebaseEvent.trackFirebaseEvent("业务员列表", "筛选搜索");
            filterSalesMen(query);
        }

        @Override
        public void onCancel() {//取消搜索恢复原列表
            FirebaseEvent.trackFirebaseEvent("业务员列表", "取消搜索");
            showList(salesManList);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_courier_list);
        // Must run before setupViews, which uses the bound views.
        ButterKnife.bind(this);

        // MVP
        presenter = new CourierListSitePresenter(this);

        setupViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.refresh();
        // The check skips the close when setupViews never opened the Realm or it is already
        // closed.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        clToolbar.setTitle("业务员钱包管理");
        clToolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(clToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * The site code comes from the stored current user; with no user, no request is sent.
     */
    public void loadData() {
        showWaiting();
        if (AppPrefs.getInstance().getCurrentUser() != null) {
            presenter.loadSalesMen(AppPrefs.getInstance().getCurrentUser().siteCode);
        }
    }

    @Override
    public void refreshData() {

    }

    private void setupViews() {
        // Keeps the soft keyboard hidden on entry even though a search view is on screen.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new CourierListSiteAdapter(this);
        // Wraps the adapter so rows scale in over 1000 ms with an overshoot; setFirstOnly(false)
        // replays the animation each time a row is bound, not only on its first appearance.
        ScaleInAnimationAdapter animationAdapter = new ScaleInAnimationAdapter(adapter);
        animationAdapter.setDuration(1000);
        animationAdapter.setInterpolator(new OvershootInterpolator());
        animationAdapter.setFirstOnly(false);
        mRecyclerView.setAdapter(animationAdapter);
        searchView.setSearchViewListener(searchListener);
        refreshData();
        // Opened on the main thread, the same thread the presenter's results arrive on, because a
        // Realm instance can only be used on the thread that opened it.
        realm = RealmFactory.openRealm();

        myCourierTv.setVisibility(View.GONE);
    }

    /**
     * A null or empty list shows the no-data view and leaves the adapter's previous data
     * untouched; otherwise the content view is shown and the adapter gets the list.
     */
    private void showList(List<SalesManResModel> salesMen) {
        if (salesMen == null || salesMen.isEmpty()) {
            recyclerViewParentLayout.showNoDataView();
        } else {
            recyclerViewParentLayout.showContentView();
            adapter.setData(salesMen);
        }
    }

    @Override
    public void showSalesMen(List<SalesManResModel> salesMen) {
        // Stores the same list object, so the names filled in below are also seen by later
        // filters.
        this.salesManList = salesMen;

        for (SalesManResModel salesMan : salesMen) {
            // Looks up the local employee by membercode; when none is found, userName and
            // namePinyin keep the values from the response.
            EmployeeRealmObject employeeRealmObject = EmployeeDao.findByEmployeeCode(salesMan.membercode, realm);
            if (employeeRealmObject != null) {
                salesMan.userName = employeeRealmObject.getEmployeeName();
                salesMan.namePinyin = PinyinUtils.toPinyin(salesMan.userName);
            }
        }

        hideWaiting();
        showList(salesMen);
    }

    @Override
    public void showError(String message) {
        hideWaiting();
        AppUtils.showToast(message);
    }

    /**
     * Matches by case-sensitive substring on name, pinyin or phone. Since && binds tighter than
     * ||, each field is tested only when it is non-empty. For example, "138" keeps a record whose
     * phonenumber is "13800001111". Empty text, or no list loaded yet, shows salesManList as is.
     */
    private void filterSalesMen(String text) {
        if (StringUtils.isNullOrEmpty(text) || salesManList == null) {
            showList(salesManList);
        } else {
            List<SalesManResModel> filteredSalesMen = new ArrayList<>();
            for (SalesManResModel salesMan : salesManList) {
                if (!StringUtils.isNullOrEmpty(salesMan.userName) && salesMan.userName.contains(text)
                        || !StringUtils.isNullOrEmpty(salesMan.namePinyin) && salesMan.namePinyin.contains(text)
                        || !StringUtils.isNullOrEmpty(salesMan.phonenumber) && salesMan.phonenumber.contains(text)) {
                    filteredSalesMen.add(salesMan);
                }
            }
            showList(filteredSalesMen);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so the list is fetched again when the user returns from the
        // wallet screen.
        loadData();
    }
}
