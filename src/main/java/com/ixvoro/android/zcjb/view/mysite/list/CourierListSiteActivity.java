/*
 * Lists the couriers of the stored user's site and filters them by search text. Each onResume asks
 * the presenter for the site's couriers. onCouriersLoaded then fills in each courier's name and
 * its pinyin from the local Realm user records, keeps the full list in allDataList and shows it.
 * Search text filters allDataList by name, pinyin or phone, and cancel restores the full list,
 * while row taps are handled in the adapter. The Realm handle is opened in initView and closed in
 * onDestroy after the presenter is destroyed.
 */
package com.ixvoro.android.zcjb.view.mysite.list;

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
import com.ixvoro.android.zcjb.config.AppConfig3;
import com.ixvoro.android.zcjb.config.bean.UserBean;
import com.ixvoro.android.zcjb.model.bean.response.SalesManResModel;
import com.ixvoro.android.zcjb.model.db.CourierRepository;
import com.ixvoro.android.zcjb.model.db.realm.user.UserInfo;
import com.ixvoro.android.zcjb.model.db.realm.user.UserInfoRepository;
import com.ixvoro.android.zcjb.tracking.EventTracker;
import com.ixvoro.android.zcjb.tracking.Logger;
import com.ixvoro.android.zcjb.util.StringUtils;
import com.ixvoro.android.zcjb.util.ToastUtil;
import com.ixvoro.android.zcjb.util.pinyin.PinyinUtil;
import com.ixvoro.android.zcjb.view.base.BaseActivity;
import com.ixvoro.android.zcjb.view.widget.MyRecyclerView;
import com.ixvoro.android.zcjb.view.widget.ZCJBPullToRefreshLayout;
import com.ixvoro.android.zcjb.view.widget.ZCJBSearchView;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;

public class CourierListSiteActivity extends BaseActivity implements CourierListContract.ActivityContract {

    @BindView(R.id.activity_courier_list_toolbar)
    Toolbar clToolbar;
    @BindView(R.id.activity_courier_list_recyclerViewParentLayout)
    ZCJBPullToRefreshLayout recyclerViewParentLayout;
    @BindView(R.id.activity_courier_list_searchView)
    ZCJBSearchView searchView;
    @BindView(R.id.activity_courier_list_my_courier)
    TextView myCourierTv;
    @BindView(R.id.activity_courier_list_recycler_view)
    MyRecyclerView mRecyclerView;//业务员列表
    private CourierListSiteAdapter adapter;
    CourierListContract.SitePresenter presenter;
    /**
     * Unfiltered list from the last load, null before the first. Filtering always reads from this
     * list, so narrowing and widening a search both work on the full set.
     */
    private List<SalesManResModel> allDataList;
    /**
     * Realm handle used for the member-code lookups of each courier; it is opened once in
     * initView.
     */
    Realm realm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_courier_list);
        ButterKnife.bind(this);
        presenter = new FinanceAnalysisPresenter(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.destroy();
        // Closes the Realm opened in initView when it is not null and realm.j() returns false.
        if (realm != null && !realm.j())
            realm.close();
    }

    @Override
    public void initData(Bundle bundle) {
        clToolbar.setTitle("业务员钱包管理");
        clToolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(clToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void reload() {
    }

    /**
     * Requests the couriers for the stored user's siteCode. This runs on every onResume, so
     * returning from a wallet screen reloads the list.
     */
    public void loadCouriers() {
        showWaiting();
        UserBean user = AppConfig3.getInstance().getUser();
        if (user != null) {
            presenter.requestCouriers(
                    user.siteCode);
        }
    }

    private void initView() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new CourierListSiteAdapter(this);
        // Wraps the adapter so that rows scale in as they appear. setFirstOnly(false) replays the
        // animation each time a row is bound, not only the first time.
        ScaleInAnimationAdapter animationAdapter = new ScaleInAnimationAdapter(adapter);
        animationAdapter.a(1000);
        animationAdapter.setInterpolator(new OvershootInterpolator());
        animationAdapter.setFirstOnly(false);
        mRecyclerView.setAdapter(animationAdapter);
        searchView.setSearchViewListener(searchListener);
        reload();
        // The Realm must be open before onCouriersLoaded runs, because every lookup there uses it;
        // initView runs in onCreate, ahead of the load started by onResume.
        realm = CourierRepository.getRealm();

        myCourierTv.setVisibility(View.GONE);
    }

    private void showList(List<SalesManResModel> couriers) {
        // Null and empty lists both show the empty state, and in that case the adapter keeps its
        // previous list.
        if (null == couriers || couriers.isEmpty()) {
            recyclerViewParentLayout.showEmpty();
        } else {
            recyclerViewParentLayout.showContent();
            adapter.setCouriers(couriers);
        }
    }

    @Override
    public void onCouriersLoaded(List<SalesManResModel> couriers) {
        // The list is stored before the names are filled in, but the same objects are updated in
        // place, so allDataList also carries the names and pinyin.
        this.allDataList = couriers;
        for (SalesManResModel courier : couriers) {
            UserInfo userInfo = UserInfoRepository.findByMemberCode(courier.membercode, realm);
            // A courier with no matching local record keeps the userName and namePinyin values it
            // arrived with.
            if (userInfo != null) {
                courier.userName = userInfo.getUserName();
                courier.namePinyin = PinyinUtil.toPinyin(courier.userName);
            }
        }
        hideWaiting();
        showList(couriers);
    }

    @Override
    public void onError(String msg) {
        hideWaiting();
        ToastUtil.show(msg);
    }

    private ZCJBSearchView.SearchViewListener searchListener = new ZCJBSearchView.SearchViewListener() {
        @Override
        public void onTextChanged(String text) {
            // Filters on every text change, so the list narrows as the user types. The search
            // button filters again with the same text and also logs an event.
            filterCouriers(text);
        }

        @Override
        public void onSearchClicked(String text) {
            EventTracker.onEvent("业务员列表", "筛选搜索");
            filterCouriers(text);
        }

        @Override
        public void onCancelClicked() {
            EventTracker.onEvent("业务员列表", "取消搜索");
            showList(allDataList);
            Logger.log("业务员列表", "onCancelClicked" + "  allDataList" + (allDataList == null ? "null" : " not null "));
        }
    };

    private void filterCouriers(String text) {
        // Empty text, or no loaded data yet, shows allDataList unchanged; when it is null this is
        // the empty state.
        if (StringUtils.isEmpty(text) || allDataList == null) {
            showList(allDataList);
            return;
        }
        List<SalesManResModel> result = new ArrayList<>();
        for (SalesManResModel courier : allDataList) {
            // A courier matches when the text is a case-sensitive substring of its name, pinyin or
            // phone. For example, text "234" keeps a courier whose phone is "12345" even when the
            // name does not match.
            if ((!StringUtils.isEmpty(courier.userName) && courier.userName.contains(text))
                    || (!StringUtils.isEmpty(courier.namePinyin) && courier.namePinyin.contains(text))
                    || (!StringUtils.isEmpty(courier.phonenumber) && courier.phonenumber.contains(text))) {
                result.add(courier);
            }
        }
        showList(result);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadCouriers();
    }
}
