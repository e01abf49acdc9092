/*
 * Shows the logged-in user's site profile from the user stored in AppConfig3, and loads the site's
 * dispatch and non-dispatch ranges through the presenter, which reports back via
 * onDispatchAreaLoaded or onError. The two range rows open DistrictInfoActivity with the loaded
 * text as its "content". The logout row clears the stored login state, opens LoginActivity and
 * finishes the activities that ActivityNavigator lists. The range fields stay null until a load
 * succeeds, so a tap before then passes null content.
 */
package com.ixvoro.android.zcjb.view.mysite;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.config.AppConfig3;
import com.ixvoro.android.zcjb.config.bean.UserBean;
import com.ixvoro.android.zcjb.databinding.ActivityMySiteBinding;
import com.ixvoro.android.zcjb.model.bean.response.DispatchAreaResModel;
import com.ixvoro.android.zcjb.tracking.EventTracker;
import com.ixvoro.android.zcjb.util.StringUtils;
import com.ixvoro.android.zcjb.util.ToastUtil;
import com.ixvoro.android.zcjb.view.base.BaseActivity;
import com.ixvoro.android.zcjb.view.login.LoginActivity;
import com.ixvoro.android.zcjb.view.manager.ActivityNavigator;

public class MySiteActivity extends BaseActivity implements MySiteContract.ActivityContract {
    private ActivityMySiteBinding binding; //页面view
    MySiteContract.SitePresenter presenter; //业务接口类
    /**
     * Range text handed to DistrictInfoActivity; it stays null until onDispatchAreaLoaded runs.
     */
    private String dispatchRange;
    private String notDispatchRange;

    /**
     * Static entry point so callers need no Intent; the screen is started with no extras.
     */
    public static void open() {
        ActivityNavigator.builder()
                .target(MySiteActivity.class)
                .start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMySiteBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        // The presenter must exist before initView, because initView calls reload, which uses it.
        presenter = new FinanceAnalysisPresenter(this);
        initView();
    }

    private void initView() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar()
                .setDisplayHomeAsUpEnabled(true);
        binding.collapsingToolbar.setCollapsedTitleTextColor(Color.WHITE);
        binding.collapsingToolbar.setExpandedTitleColor(Color.TRANSPARENT);

        //点击事件
        binding.rlNotResponseDistrict.setOnClickListener(this::onClick);
        binding.rlResponseDistrict.setOnClickListener(this::onClick);
        binding.logoutBtn.setOnClickListener(this::onClick);
        // reload runs before the user check, so the range request starts even when no user is
        // stored.
        reload();
        UserBean userBean = AppConfig3.getInstance().getUser();
        // Without a stored user, every header and detail field keeps its default text.
        if (userBean == null) return;
        // Null and empty names both map to the empty string.
        binding.collapsingToolbar.setTitle(TextUtils.isEmpty(userBean.siteName) ? "" : userBean.siteName);
        binding.tvHeaderSiteName.setText(TextUtils.isEmpty(userBean.siteName) ? "" : userBean.siteName);
        binding.tvSiteName.setText(TextUtils.isEmpty(userBean.siteName) ? "" : userBean.siteName);
        binding.tvSiteCode.setText(TextUtils.isEmpty(userBean.siteCode) ? "" : userBean.siteCode);

        binding.tvSuperiorSite.setText(TextUtils.isEmpty(userBean.superiorSiteName) ? "" : userBean.superiorSiteName);

        // Only the codes 29 and 32 pick a label; any other siteType leaves tvSiteType unchanged.
        if (userBean.siteType == 29) {
            binding.tvSiteType.setText(getResources().getString(R.string.tier_1_site));
        } else if (userBean.siteType == 32) {
            binding.tvSiteType.setText(getResources().getString(R.string.tier_2_site));
        }

        // When both values are present they are joined by a full-width colon: principal "A" and
        // phone "123" give "A：123". When only one is present it is shown alone, and with neither
        // the text is empty.
        if (!StringUtils.isEmpty(userBean.principal) && !StringUtils.isEmpty(userBean.phone)) {
            binding.tvContact.setText(StringUtils.emptyIfNull(userBean.principal) + "：" + StringUtils.emptyIfNull(userBean.phone));
        } else {
            binding.tvContact.setText(StringUtils.emptyIfNull(userBean.principal) + StringUtils.emptyIfNull(userBean.phone));
        }

        binding.tvPrincipal.setText(TextUtils.isEmpty(userBean.principal) ? "" : userBean.principal);
        binding.tvPhone.setText(TextUtils.isEmpty(userBean.phone) ? "" : userBean.phone);

        // Province and city are joined with no separator, and a null part adds nothing.
        binding.tvArea.setText(StringUtils.emptyIfNull(userBean.provinceName) + StringUtils.emptyIfNull(userBean.cityName));
    }

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    public void reload() {
        // The waiting indicator is hidden in both onDispatchAreaLoaded and onError, so each
        // request is expected to end in one of them.
        showWaiting();
        presenter.loadDispatchArea();
    }
    @Override
    public void onDispatchAreaLoaded(DispatchAreaResModel.DispatchArea dispatchArea) {
        hideWaiting();
        // Only dispatchRange is cleaned, by removing every "</br>" tag, so "A</br>B" becomes "AB".
        // notDispatchRange is stored as received, null included.
        if (dispatchArea.dispatchRange != null) {
            this.dispatchRange = dispatchArea.dispatchRange.replace("</br>", "");
        }
        this.notDispatchRange = dispatchArea.notDispatchRange;
    }
    @Override
    public void onError(String msg) {
        hideWaiting();
        ToastUtil.show(msg);
    }

    /**
     * 点击事件
     *
     * @param v View
     */
    public void onClick(View v) {
        // Each range row passes a title and the matching range string to DistrictInfoActivity and
        // records a tracking event. Ids not listed here do nothing.
        switch (v.getId()) {
            case R.id.activity_my_site_rlResponseDistrict://配送范围
                Bundle responseDistrict = new Bundle();
                responseDistrict.putString("title", "网点负责范围");
                responseDistrict.putString("content", this.dispatchRange);
                ActivityNavigator.builder()
                        .target(DistrictInfoActivity.class)
                        .extras(responseDistrict)
                        .start();
                EventTracker.onEvent("MySiteActivity", "配送范围点击");
                break;
            case R.id.activity_my_site_rlNotResponseDistrict://不配送范围
                Bundle notResponseDistrict = new Bundle();
                notResponseDistrict.putString("title", "网点不负责范围");
                notResponseDistrict.putString("content", this.notDispatchRange);
                ActivityNavigator.builder()
                        .target(DistrictInfoActivity.class)
                        .extras(notResponseDistrict)
                        .start();
                EventTracker.onEvent("MySiteActivity", "不配送范围点击");
                break;
            case R.id.activity_personal_logoutBtn://注销
                // Clears the stored user info, the login flag and the session before LoginActivity
                // is started.
                AppConfig3.getInstance().clearUserInfo();
                AppConfig3.getInstance().setLogin(false);
                AppConfig3.getInstance().clearSession();
                ActivityNavigator.builder()
                        .target(LoginActivity.class)
                        .withFlag(5)
                        .start();
                // Finishes each activity that ActivityNavigator lists, after LoginActivity has
                // been started.
                for (BaseActivity activity : ActivityNavigator.getInstance().getActivities()) {
                    activity.finish();
                }
                break;
            default:
                break;
        }
    }

}
