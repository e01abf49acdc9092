/*
 * Shows the logged-in user's site profile and links to its dispatch-range pages and to logout.
 * onCreate inflates the view binding and creates a DispatchAreaPresenter with this activity as its
 * view. initViews then wires the click handlers, starts the dispatch-area load and fills the
 * profile fields from the stored user. The presenter's answer arrives in showDispatchArea or
 * showError, which end the waiting indicator. showDispatchArea stores the two range texts, and
 * onClick later passes one of them to DistrictInfoActivity. Logout clears stored session state,
 * opens the login screen and finishes each activity on the stack.
 */
package com.ixvoro.android.zcjb.activity.mysite;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.activity.base.BaseActivity;
import com.ixvoro.android.zcjb.activity.login.LoginActivity;
import com.ixvoro.android.zcjb.activity.manager.ActivityStack;
import com.ixvoro.android.zcjb.config.AppPrefs;
import com.ixvoro.android.zcjb.config.bean.UserBean;
import com.ixvoro.android.zcjb.databinding.ActivityMySiteBinding;
import com.ixvoro.android.zcjb.log.FirebaseEvent;
import com.ixvoro.android.zcjb.model.bean.response.DispatchAreaResModel;
import com.ixvoro.android.zcjb.util.AppUtils;
import com.ixvoro.android.zcjb.util.StringUtils;

import java.util.Iterator;

/**
 * Name：MySiteActivity
 * Description：我的网点页面
 */
public class MySiteActivity extends BaseActivity implements DispatchAreaContract.View {

    private ActivityMySiteBinding binding;
    /**
     * Created in onCreate before initViews, because initViews calls refreshData, which uses it.
     */
    DispatchAreaContract.Presenter presenter;

    /**
     * Both ranges stay null until showDispatchArea runs, so a click before the load finishes puts
     * null content in the bundle.
     */
    private String dispatchRange;
    private String notDispatchRange;

    public static void start() {
        ActivityStack.jump()
                .findActivity(MySiteActivity.class)
                .start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMySiteBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        presenter = new DispatchAreaPresenter(this);
        initViews();
    }

    private void initViews() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.collapsingToolbar.setCollapsedTitleTextColor(Color.WHITE);
        binding.collapsingToolbar.setExpandedTitleColor(Color.TRANSPARENT);
        binding.rlNotResponseDistrict.setOnClickListener(this::onClick);
        binding.rlResponseDistrict.setOnClickListener(this::onClick);
        binding.logoutBtn.setOnClickListener(this::onClick);
        // The load starts before the user null check below, so it runs even when no user is
        // stored.
        refreshData();

        UserBean user = AppPrefs.getInstance().getCurrentUser();
        // Without a stored user, the profile fields keep their layout defaults.
        if (user == null) {
            return;
        }

        binding.collapsingToolbar.setTitle(TextUtils.isEmpty(user.siteName) ? "" : user.siteName);

        binding.tvSiteNameTitle.setText(TextUtils.isEmpty(user.siteName) ? "" : user.siteName);//网点名称
        binding.tvSiteName.setText(TextUtils.isEmpty(user.siteName) ? "" : user.siteName);//网点名称
        binding.tvSiteCode.setText(TextUtils.isEmpty(user.siteCode) ? "" : user.siteCode);//网点编码
        binding.tvSuperiorSite.setText(TextUtils.isEmpty(user.superiorSiteName) ? "" : user.superiorSiteName);//归属网点
        // Only these two site types set a level text; any other value leaves the field as the
        // layout defines it.
        if (user.siteType == 29) {
            binding.tvSiteLevel.setText(getResources().getString(R.string.tier_1_site));//网点级别
        } else if (user.siteType == 32) {
            binding.tvSiteLevel.setText(getResources().getString(R.string.tier_2_site));//网点级别
        }
        // Both branches concatenate the two values, and a missing one contributes nothing; for
        // example, a null principal with a phone set shows just the phone.
        if (!StringUtils.isNullOrEmpty(user.principal) && !StringUtils.isNullOrEmpty(user.phone)) {
            binding.tvPrincipalPhone.setText(StringUtils.nullToEmpty(user.principal) + "" + StringUtils.nullToEmpty(user.phone));//负责人/电话
        } else {
            binding.tvPrincipalPhone.setText(StringUtils.nullToEmpty(user.principal) + StringUtils.nullToEmpty(user.phone));
        }
        binding.tvPrincipal.setText(TextUtils.isEmpty(user.principal) ? "" : user.principal);//负责人
        binding.tvPhone.setText(TextUtils.isEmpty(user.phone) ? "" : user.phone);//电话
        // Province and city are joined with no separator, and either may be missing.
        binding.tvProvinceCity.setText(StringUtils.nullToEmpty(user.provinceName) + StringUtils.nullToEmpty(user.cityName));//省市

    }

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    public void refreshData() {
        // The waiting indicator is cleared by whichever of showDispatchArea or showError the
        // presenter calls.
        showWaiting();
        presenter.loadDispatchArea();
    }

    @Override
    public void showDispatchArea(DispatchAreaResModel.DispatchArea dispatchAreaResModel) {
        hideWaiting();
        if (dispatchAreaResModel.dispatchRange != null) {
            dispatchRange = dispatchAreaResModel.dispatchRange.replace("", "");
        }
        // Copied as it is, null included.
        notDispatchRange = dispatchAreaResModel.notDispatchRange;
    }

    @Override
    public void showError(String error) {
        hideWaiting();
        AppUtils.showToast(error);
    }

    /**
     * Handles the three clickable rows wired in initViews. Both range rows open
     * DistrictInfoActivity with a title and content in the bundle and log an analytics event.
     */
    public void onClick(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.rlResponseDistrict:
                bundle = new Bundle();
                bundle.putString("title", "");
                bundle.putString("content", dispatchRange);
                ActivityStack.jump()
                        .findActivity(DistrictInfoActivity.class)
                        .withBundle(bundle)
                        .start();
                FirebaseEvent.trackFirebaseEvent("MySiteActivity", "");
                break;
            case R.id.rlNotResponseDistrict:
                bundle = new Bundle();
                bundle.putString("title", "网点不负责范围");
                bundle.putString("content", notDispatchRange);
                ActivityStack.jump()
                        .findActivity(DistrictInfoActivity.class)
                        .withBundle(bundle)
                        .start();
                FirebaseEvent.trackFirebaseEvent("MySiteActivity", "不配送范围点击");
                break;
            case R.id.logoutBtn:
                AppPrefs.getInstance().logout();
                AppPrefs.getInstance().setEnterApp(false);
                AppPrefs.getInstance().trimReceivedMessages();
                ActivityStack.jump()
                        .findActivity(LoginActivity.class)
                        .withFlags(5)
                        .start();
                // The login screen is started before the stack is emptied, so the app has an
                // activity to show once the others finish.
                Iterator<BaseActivity> activityIterator = ActivityStack.getInstance().getActivities().iterator();
                while (activityIterator.hasNext()) {
                    BaseActivity activity = activityIterator.next();
                    activity.finish();
                }
                break;
            default:
                break;
        }
    }
}
