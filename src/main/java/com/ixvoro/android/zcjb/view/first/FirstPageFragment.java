/*
 * Builds the home screen of a site-management app. On view creation it makes a FirstPresenter and
 * asks it for data, starts a one-shot AMap location fix that is retried on a timer and saved
 * through the presenter, and, for a stored user, observes an ad request that may open a popup
 * dialog. The presenter answers through the FirstView callbacks: onMenuLoaded turns the permitted
 * menu names into visible sections and a panel grid and then calls requestHomeData, and
 * onUiBeanLoaded fills the header figures, the quality-monitor grid and the index list. Three
 * BindingAdapter instances turn taps on grid and list items into navigation and analytics events.
 */
package com.ixvoro.android.zcjb.view.first;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.ixvoro.android.training.common.Resource;
import com.ixvoro.android.training.common.TrainingTracker;
import com.ixvoro.android.training.data.ApiResponse;
import com.ixvoro.android.training.data.info.AdInfo;
import com.ixvoro.android.training.view.fragment.TrainingFragemnt;
import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.config.AppConfig3;
import com.ixvoro.android.zcjb.config.bean.UserBean;
import com.ixvoro.android.zcjb.databinding.LayoutPanelItemBinding;
import com.ixvoro.android.zcjb.databinding.LayoutQualityMonitorItemBinding;
import com.ixvoro.android.zcjb.databinding.PopupHomeBinding;
import com.ixvoro.android.zcjb.model.bean.request.PermissionModel;
import com.ixvoro.android.zcjb.model.bean.request.SaveLocationReqModel;
import com.ixvoro.android.zcjb.model.bean.request.SiteDataReqBean;
import com.ixvoro.android.zcjb.model.bean.request.SysMsgReqModel;
import com.ixvoro.android.zcjb.model.bean.response.BizOANewsResModel;
import com.ixvoro.android.zcjb.model.bean.response.IndexItem;
import com.ixvoro.android.zcjb.model.bean.response.MenuResModel;
import com.ixvoro.android.zcjb.model.bean.response.PanelItem;
import com.ixvoro.android.zcjb.model.bean.response.QualityMonitorItem;
import com.ixvoro.android.zcjb.tracking.EventTracker;
import com.ixvoro.android.zcjb.util.DateUtil;
import com.ixvoro.android.zcjb.util.ToastUtil;
import com.ixvoro.android.zcjb.view.base.BaseActivity;
import com.ixvoro.android.zcjb.view.base.BaseFragment;
import com.ixvoro.android.zcjb.view.bean.FirstFragmentUIBean;
import com.ixvoro.android.zcjb.view.bestCollege.BestCollegeActivity;
import com.ixvoro.android.zcjb.view.billtrace.BillTraceMainActivity;
import com.ixvoro.android.zcjb.view.buy.PadBuyActivity;
import com.ixvoro.android.zcjb.view.check.SiteCheckActivity;
import com.ixvoro.android.zcjb.view.courier.dispatchlist.DispatchListActivity;
import com.ixvoro.android.zcjb.view.customer.MyCustomerActivity;
import com.ixvoro.android.zcjb.view.deliverOrder.DeliverOrderActivity;
import com.ixvoro.android.zcjb.view.expressCost.ExpressCostActivity;
import com.ixvoro.android.zcjb.view.express_sheet.ExpressSheetCountActivity;
import com.ixvoro.android.zcjb.view.financeAnalysis.FinanceAnalysisActivity;
import com.ixvoro.android.zcjb.view.first.contract.FirstView;
import com.ixvoro.android.zcjb.view.first.arrival_port.ArrivalPortDetailActivity;
import com.ixvoro.android.zcjb.view.indexes.IndexesActivity;
import com.ixvoro.android.zcjb.view.login.LoginActivity;
import com.ixvoro.android.zcjb.view.manager.ActivityNavigator;
import com.ixvoro.android.zcjb.view.my.about.AboutAppActivity;
import com.ixvoro.android.zcjb.view.my.help.HelpActivity;
import com.ixvoro.android.zcjb.view.my.site.balance.SiteBalanceActivity;
import com.ixvoro.android.zcjb.view.my.update.AppUpdateActivity;
import com.ixvoro.android.zcjb.view.my.wallet.CaiNiaoActivity;
import com.ixvoro.android.zcjb.view.my.wallet.WalletActivity;
import com.ixvoro.android.zcjb.view.mysite.SiteManagementActivity;
import com.ixvoro.android.zcjb.view.mysite.withhold.WithholdActivity;
import com.ixvoro.android.zcjb.view.oa.system_msg.SystemMsgActivity;
import com.ixvoro.android.zcjb.view.operation.list.OperationListActivity;
import com.ixvoro.android.zcjb.view.performance.SalesmanPerformanceActivity;
import com.ixvoro.android.zcjb.view.qualityMonitor.QualityInstructionActivity;
import com.ixvoro.android.zcjb.view.search.SearchActivity;
import com.ixvoro.android.zcjb.view.vip.VIPActivity;
import com.ixvoro.android.zcjb.view.widget.SystemMsgDialog;
import com.ixvoro.android.zcjb.view.widget.recyclerview.BestRecyclerView;
import com.ixvoro.android.zcjb.view.widget.recyclerview.BindingAdapter;
import com.ixvoro.android.zcjb.view.withhold.WithholdDetailActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import jp.wasabeef.recyclerview.animators.FadeInRightAnimator;

import org.joda.time.DateTime;

/**
 * 首页Fragment
 */
@SuppressLint("NonConstantResourceId")
public class FirstPageFragment extends BaseFragment implements FirstView {

    /**
     * Last home data received. It stays null until the first onUiBeanLoaded and lives on the
     * fragment, not the view, so a recreated view is redrawn from it by fetchDataIfReady instead
     * of reloading. onResume overwrites its balance with the stored user's balance.
     */
    FirstFragmentUIBean uiBean;
    /**
     * A new presenter is made in each onViewCreated, before fetchDataIfReady uses it. It is
     * destroyed in onDestroy.
     */
    FirstPresenter presenter;

    @BindView(R.id.txtJumpQQ)
    TextView mTxtJumpQQ;
    @BindView(R.id.fragment_first_siteNameTV)
    TextView siteNameTV;
    @BindView(R.id.fragment_first_withholdCountTV)
    TextView withholdCountTV;
    @BindView(R.id.fragment_first_balanceCountTv)
    TextView balanceCountTv;

    /**
     * Shows the alert amount only for users whose siteType is 29 (see onUiBeanLoaded). Otherwise
     * it is set to empty text.
     */
    @BindView(R.id.tvWarnAmount)
    TextView tvAlertMoney;

    @BindView(R.id.ivExpand)
    ImageView ivExpand;
    @BindView(R.id.ivHomeSetting)
    LinearLayout ivHomeSetting;
    @BindView(R.id.txt_express_sheet_count)
    TextView mTxtExpressSheetCount;
    @BindView(R.id.container)
    LinearLayout rootView;

    @BindView(R.id.srlRefresh)
    SwipeRefreshLayout mSrlRefresh;

    @BindView(R.id.rv_indexes)
    BestRecyclerView rvIndexes;
    @BindView(R.id.rv_quality_monitor)
    BestRecyclerView rvQualityMonitor;
    @BindView(R.id.rv_panel)
    BestRecyclerView rvPanel;

    @BindView(R.id.ll_express_sheet)
    LinearLayout mLLExpressSheet;

    @BindView(R.id.tvIndexesTimeSpan)
    TextView tvIndexesTimeSpan;

    @BindView(R.id.ll_amount_container)
    LinearLayout mLLAmountContainer;
    @BindView(R.id.ll_indexes_container)
    LinearLayout mLLIndexContainer;
    @BindView(R.id.ll_panel_container)
    LinearLayout mLLPanelContainer;
    @BindView(R.id.ll_instruction_container)
    LinearLayout mLLInstructionContainer;

    /**
     * Panel size when collapsed. showPanel shows the expand arrow only when the adapter holds more
     * items than this, and onExpandClick cuts the list down to this many. It is static, so every
     * instance shares it.
     */
    private static int expandThreshold = 8;

    /**
     * Cleared and refilled by each buildPermission call in menu order. showPanel passes the same
     * list object to the expand listener, which restores the full list from it.
     */
    private List<PanelItem> panelItems = new ArrayList<>();

    /**
     * Created the first time a mini program is launched and then reused.
     */
    private IWXAPI wxApi;

    /**
     * Held in a field and observed with this fragment as lifecycle owner. Results go to
     * handleHomeResult.
     */
    private LiveData<Resource<ApiResponse<AdInfo>>> homeLiveData;

    /**
     * Built once, on the first tap of the settings button, and reused. Each showPopup call toggles
     * it between shown and dismissed.
     */
    private PopupWindow popupWindow;

    /**
     * A new client is made by each initLocation. onDestroyView destroys it and sets it to null,
     * and startLocation does nothing while it is null, which ends the retry loop.
     */
    private AMapLocationClient locationClient;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tells the host that this fragment takes part in the options menu.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.fragment_first, container, false);
        // Must run before any @BindView field is read. It also wires the @OnClick handler onClick
        // to its views.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter has to exist before fetchDataIfReady, which calls presenter.loadData on a
        // first load.
        presenter = new FirstPresenter(this);
        fetchDataIfReady();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs only after data exists and while a user is stored. It writes the user's curBalance
        // into both uiBean and the balance text, so a later redraw from the cached uiBean shows
        // the same figure.
        if (uiBean != null && AppConfig3.getInstance().getUser() != null) {
            uiBean.balance = AppConfig3.getInstance().getUser().curBalance;
            balanceCountTv.setText(DateUtil.formatMoney(AppConfig3.getInstance().getUser().curBalance));
        }
    }

    private void fetchDataIfReady() {
        // On a first view there is no cached bean and the presenter loads everything. On a
        // recreated view the cached bean redraws the header and grids at once, but the menu panel
        // is not rebuilt by this branch.
        if (uiBean == null) {
            presenter.loadData();
        } else {
            onUiBeanLoaded(uiBean);
        }
        // Location is started on every call, so once for each created view. onDestroyView stops
        // it.
        initLocation();
        UserBean userBean = AppConfig3.getInstance().getUser();
        if (userBean != null) {
            // Sends the stored user's ids, names, site and area to TrainingTracker, with the app
            // version code turned into a string. The empty strings and fixed values are passed
            // exactly as written.
            TrainingTracker.getInstance()
                    .setUserInfo(userBean.userId,
                            "",
                            userBean.userName,
                            userBean.userCode,
                            userBean.siteCode,
                            userBean.siteName,
                            "",
                            "",
                            ToastUtil.getInstance().getVersionCode() + "",
                            "23")
                    .setArea(userBean.provinceName,
                            userBean.cityName,
                            userBean.countyName,
                            "");
        }
        // Two-column grid. The decoration below adds 10 px on every side of each cell, so two
        // neighbouring cells end up 20 px apart while the outer edges get 10 px.
        rvQualityMonitor.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rvQualityMonitor.setAdapter(qualityMonitorAdapter);
        rvQualityMonitor.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int margin = 10;
                outRect.set(margin, margin, margin, margin);
            }
        });

        // Items added by setData fade in from the right.
        rvQualityMonitor.setItemAnimator(new FadeInRightAnimator());

        // The index list is a plain vertical list. Its rows are filled later by setIndexItems from
        // onUiBeanLoaded.
        rvIndexes.setLayoutManager(new LinearLayoutManager(getContext()));
        rvIndexes.setAdapter(indexAdapter);

        // Pull-to-refresh only asks the presenter to reload. The spinner is stopped again in
        // onUiBeanLoaded or onError.
        mSrlRefresh.setOnRefreshListener(this::refreshData);

        // The ad is requested only while a user is stored, so handleHomeResult never runs for a
        // logged-out session.
        if (AppConfig3.getInstance().getUser() != null) {
            homeLiveData = Resource.create("", 1).getAdInfo();
            homeLiveData.observe(this, this::handleHomeResult);
        }

        // The settings button toggles the popup menu anchored below it.
        ivHomeSetting.setOnClickListener(this::showPopup);
    }

    private void refreshData() {
        this.presenter.loadData();
    }

    private void handleHomeResult(Resource<ApiResponse<AdInfo>> resource) {
        // Any of these quietly drops the result: a null resource, no response body, or a response
        // code other than 1.
        if (resource == null || resource.getData() == null || resource.getData().code != 1) {
            return;
        }
        AdInfo ad = resource.getData().data;
        // An ad without an image URL is never shown, whatever its showType.
        if (ad == null || TextUtils.isEmpty(ad.imageUrl)) {
            return;
        }
        checkAd(ad);
    }

    private void showPopup(View v) {

        if (popupWindow == null) {
            // Each popup entry dismisses the popup before it acts (see the on*Click handlers
            // below).
            PopupHomeBinding popupHomeBinding = PopupHomeBinding.inflate(LayoutInflater.from(getActivity()));
            popupHomeBinding.tvSearch.setOnClickListener(this::onSearchClick);
            popupHomeBinding.tvUpdate.setOnClickListener(this::onUpdateClick);
            popupHomeBinding.tvAbout.setOnClickListener(this::onAboutClick);
            popupHomeBinding.tvLogout.setOnClickListener(this::onLogoutClick);

            // Made non-focusable and then set focusable. Together with outside touches this lets a
            // tap outside the popup, or the Back key, close it.
            popupWindow = new PopupWindow(popupHomeBinding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
        }

        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            // Drops below the anchor, shifted 20 px to the left.
            popupWindow.showAsDropDown(v, -20, 0);
        }
    }

    private void onSearchClick(View view) {
        // Dismissed first so the popup is not left open over this screen when the user returns.
        popupWindow.dismiss();
        ActivityNavigator.create().to(SearchActivity.class).start();
        // The analytics event is sent after the navigation call.
        MobclickAgent.onEvent(getContext(), "click_express_search");
    }

    private void onUpdateClick(View view) {
        popupWindow.dismiss();
        ActivityNavigator.create().to(AppUpdateActivity.class).start();
    }

    private void onAboutClick(View view) {
        popupWindow.dismiss();
        ActivityNavigator.create().to(AboutAppActivity.class).start();
    }

    private void onLogoutClick(View view) {
        popupWindow.dismiss();
        // Clears the stored user, the logged-in flag and the cache before the login screen starts,
        // so nothing from the old session is left for it.
        AppConfig3.getInstance().clearUser();
        AppConfig3.getInstance().setLoggedIn(false);
        AppConfig3.clearCache();
        // The login screen is started before the loop below finishes every activity that
        // ActivityNavigator tracks.
        ActivityNavigator.create().to(LoginActivity.class).withFlag(5).start();

        List<BaseActivity> baseActivities = ActivityNavigator.getInstance().getActivities();
        for (BaseActivity activity : baseActivities) {
            activity.finish();
        }
    }

    /**
     * Turns the server menu into section visibility and panel items. All four containers are
     * hidden first, so a refresh with fewer permissions hides sections that were shown before.
     * panelItems is cleared so a refresh does not add duplicates. Null and unknown names are
     * skipped, and panel order follows menu order. The returned PermissionModel records which
     * sections are on and is passed to requestHomeData.
     */
    private PermissionModel buildPermission(List<MenuResModel.MenuItem> menusModels) {
        PermissionModel permissionModel = new PermissionModel();

        mLLAmountContainer.setVisibility(View.GONE);
        mLLInstructionContainer.setVisibility(View.GONE);
        mLLIndexContainer.setVisibility(View.GONE);
        mLLPanelContainer.setVisibility(View.GONE);

        panelItems.clear();
        for (MenuResModel.MenuItem menuModel : menusModels) {

            // A null name would throw in the string switch, so it is skipped.
            if (menuModel.name == null) {
                continue;
            }
            PanelItem panelItem;

            switch (menuModel.name) {
                case "APP_ZCJB_AMOUNT":
                    mLLAmountContainer.setVisibility(View.VISIBLE);
                    permissionModel.setEnableHeader(true);
                    break;
                case "APP_ZCJB_NETWORK":
                    mLLIndexContainer.setVisibility(View.VISIBLE);
                    permissionModel.setEnableIndex(true);
                    // The note shows the day two days before now, formatted year-month-day.
                    final DateTime dateTime = DateTime.now();
                    tvIndexesTimeSpan.setText(String.format("注：以上数据为%s", dateTime.minusDays(2).toString("YYYY-MM-dd")));
                    break;
                case "APP_ZCJB_PAY":
                    panelItem = new PanelItem();
                    panelItem.code = "recharge";
                    panelItem.iconRes = R.drawable.icon_recharge;
                    panelItem.desc = "";
                    // The recharge tile is always listed when permitted, but it only acts for
                    // siteType 29. For other site types the panel adapter shows a toast and does
                    // nothing else.
                    panelItem.clickable = AppConfig3.getInstance().getUser().siteType == 29;
                    panelItems.add(panelItem);
                    break;
                case "APP_ZCJB_CUSTOMER":
                    panelItem = new PanelItem();
                    panelItem.code = "my_client";
                    panelItem.iconRes = R.drawable.icon_my_client;
                    panelItem.desc = "";
                    panelItems.add(panelItem);
                    break;
                case "APP_ZCJB_EMPLOYEE":
                    panelItem = new PanelItem();
                    panelItem.code = "employee";
                    panelItem.iconRes = R.drawable.icon_salesman;
                    panelItem.desc = "";
                    panelItems.add(panelItem);
                    permissionModel.setEnableEmployee(true);
                    break;
                case "APP_ZCJB_PDA":
                    panelItem = new PanelItem();
                    panelItem.code = "wallet_pad_buy";
                    panelItem.iconRes = R.drawable.icon_pad_buy;
                    panelItem.desc = "";
                    panelItems.add(panelItem);
                    break;
                case "APP_ZCJB_IMPREST":
                    panelItem = new PanelItem();
                    panelItem.code = "code_withhold";
                    panelItem.iconRes = R.drawable.icon_withhold;
                    panelItem.desc = "";
                    panelItems.add(panelItem);
                    break;
                case "APP_ZCJB_FINANCE":
                    panelItem = new PanelItem();
                    panelItem.code = "code_finance_analysis";
                    panelItem.iconRes = R.drawable.icon_site_management;
                    panelItem.desc = "";
                    panelItems.add(panelItem);
                    break;
                case "APP_ZCJB_WALLET":
                    panelItem = new PanelItem();
                    panelItem.code = "wallet";
                    panelItem.iconRes = R.drawable.icon_wallet;
                    panelItem.desc = "";
                    panelItems.add(panelItem);
                    break;
                case "APP_ZCJB_MANAGE":
                    panelItem = new PanelItem();
                    panelItem.code = "site_management";
                    panelItem.iconRes = R.drawable.icon_site_management;
                    panelItem.desc = "";
                    panelItems.add(panelItem);
                    break;
                case "APP_ZCJB_CAINIAO":
                    panelItem = new PanelItem();
                    panelItem.code = "rookie";
                    panelItem.iconRes = R.drawable.icon_rookie;
                    panelItem.desc = "";
                    panelItems.add(panelItem);
                    break;
                case "APP_ZCJB_TECHNICAL":
                    panelItem = new PanelItem();
                    panelItem.code = "skill_class";
                    panelItem.iconRes = R.drawable.icon_skill_class;
                    panelItem.desc = "";
                    panelItems.add(panelItem);
                    break;
                case "APP_ZCJB_UNIVERSITY":
                    panelItem = new PanelItem();
                    panelItem.code = "code_best_college";
                    panelItem.iconRes = R.drawable.icon_skill_class;
                    panelItem.desc = "";
                    panelItems.add(panelItem);
                    break;
                case "APP_ZCJB_HELP":
                    panelItem = new PanelItem();
                    panelItem.code = "code_help";
                    panelItem.iconRes = R.drawable.icon_help;
                    panelItem.desc = "";
                    panelItems.add(panelItem);
                    break;
                case "APP_DISP_APPOINT":
                    panelItem = new PanelItem();
                    panelItem.code = "code_reservation";
                    panelItem.iconRes = R.drawable.icon_appointment;
                    panelItem.desc = "";
                    panelItems.add(panelItem);
                    break;
                case "APP_SEND_COST":
                    panelItem = new PanelItem();
                    panelItem.code = "code_delivery_cost";
                    panelItem.iconRes = R.drawable.icon_cost;
                    panelItem.desc = "";
                    panelItems.add(panelItem);
                    break;
                case "APP_ZCJB_PERFORMANCE":
                    panelItem = new PanelItem();
                    panelItem.code = "code_performance";
                    panelItem.iconRes = R.drawable.icon_performance;
                    panelItem.desc = "";
                    panelItems.add(panelItem);
                    break;
                case "APP_ZCJB_QUALITY":
                    mLLInstructionContainer.setVisibility(View.VISIBLE);
                    permissionModel.setEnableInstruction(true);
                    break;
                default:
            }
        }
        // Called even when no panel items matched, so an empty list hides the panel container.
        showPanel(panelItems);
        return permissionModel;
    }

    /**
     * The layout manager, adapter and animator are set again on every call. The adapter first gets
     * the full list, and with more than eight items (expandThreshold) the arrow is shown and
     * clicked at once. Example with 10 items: the adapter holds 10, which is more than 8, so
     * performClick cuts it to 8 and shows the down arrow. With 8 or fewer the arrow is hidden and
     * nothing is cut.
     */
    private void showPanel(List<PanelItem> items) {
        if (!items.isEmpty()) {

            mLLPanelContainer.setVisibility(View.VISIBLE);

            rvPanel.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            rvPanel.setAdapter(panelAdapter);
            rvPanel.setItemAnimator(new FadeInRightAnimator());
            panelAdapter.setData(false, items);

            // The listener holds on to the full list, so a collapse can always be undone.
            ivExpand.setOnClickListener(v -> this.onExpandClick(items, v));

            if (panelAdapter.getDataList().size() > expandThreshold) {
                ivExpand.setVisibility(View.VISIBLE);
                ivExpand.performClick();
            } else {
                ivExpand.setVisibility(View.GONE);
            }
        } else {
            mLLPanelContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The state is read from the adapter: holding more than expandThreshold items means expanded.
     * Example with 10 items: a tap while it holds 10 cuts to the first 8 and shows the down arrow.
     * The next tap sees 8, restores all 10 and shows the upward arrow.
     */
    private void onExpandClick(List items, View view) {
        boolean expanded = panelAdapter.getDataList().size() > expandThreshold;
        ivExpand.setImageResource(expanded ? R.drawable.icon_down_arrow : R.drawable.icon_upward_arrow);
        if (expanded) {
            panelAdapter.setData(false, items.subList(0, expandThreshold));
        } else {
            panelAdapter.setData(false, items);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // initLocation runs for each created view
        handler.removeCallbacks(locationRunnable);
        if (locationClient != null) {
            // Destroying and clearing the client makes any later startLocation a no-op.
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hideWaiting();
        // If the fragment is destroyed before onViewCreated ever ran, the presenter was never
        // assigned, so it is checked for null.
        if (this.presenter != null) {
            this.presenter.destroy();
        }
    }

    private void launchMiniProgram(String userName, String path) {
        // Created once and reused for later launches.
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(getContext(), "");
        }

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = path;
        // Always opens the release build of the mini program.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        wxApi.sendReq(req);
    }

    /**
     * The last date an ad was shown is stored in preferences under the ad's id. Type 1 shows it
     * only if it was never shown. Type 2 shows it once per calendar day. Type 3 shows it once the
     * stored date plus intervalDays is no longer in the future; a stored date parses as midnight,
     * so an ad shown on day D with intervalDays 3 shows again from midnight of day D+3. Type 4
     * also needs AppConfig3.hasAdRecord to be false. Any other showType shows nothing.
     */
    private void checkAd(AdInfo ad) {
        String today = DateTime.now().toString("yyyy-MM-dd");
        String date = AppConfig3.getPreferences().getString(ad.id, "");
        switch (ad.showType) {
            case 1:
                // 仅首次显示
                if (TextUtils.isEmpty(date)) {
                    showAd(ad, today);
                }
                break;
            case 2:
                // 每天一次
                if (!TextUtils.equals(date, today)) {
                    showAd(ad, today);
                }
                break;
            case 3:
                // 按间隔天数
                if (TextUtils.isEmpty(date) ||
                        !DateTime.parse(date).plusDays(ad.intervalDays).isAfterNow()) {
                    showAd(ad, today);
                }
                break;
            case 4:
                // 未记录时每天一次
                if (!AppConfig3.hasAdRecord(ad.id) && !TextUtils.equals(date, today)) {
                    showAd(ad, today);
                }
                break;
        }
    }

    private void showAd(AdInfo ad, String date) {
        // The dialog is shown through the activity's platform FragmentManager. Today's date is
        // then recorded under the ad id, and that date drives the next checkAd decision.
        PopDialogFragment.newInstance(ad).show(getActivity().getFragmentManager(), "guanggao");
        AppConfig3.getPreferences().edit().putString(ad.id, date).apply();
    }

    /**
     * 跳转到QQ
     */
    public void jumpQQ(String qq) {
        // The intent carries only a data URI and no action. If no activity can handle it, starting
        // it throws, and the catch shows a toast instead of crashing.
        Intent intent = new Intent();
        intent.setData(Uri.parse("" + qq));
        try {
            startActivity(intent);
        } catch (Exception e) {
            ToastUtil.show("未安装手机QQ或安装的版本不支持");
        }
    }

    private Bundle buildDateBundle() {
        // Holds today's date as yyyy-MM-dd under "dateTime" and a page_date_type of 1.
        Bundle bundle = new Bundle();
        String dateStr = DateUtil.getToday().toString("yyyy-MM-dd");
        bundle.putString("dateTime", dateStr);
        bundle.putInt("page_date_type", 1);
        return bundle;
    }

    /**
     * 点击事件
     */
    @OnClick({
            2131297114,
            R.id.fragment_first_withholdCountTV,
            R.id.txtJumpQQ,
            R.id.ll_express_sheet,
            R.id.tvIndexesDetails,
            R.id.tvIndicatorsInstruction
    })
    void onClick(View view) {
        final Bundle dateBundle = buildDateBundle();
        // IDs without a case below do nothing.
        switch (view.getId()) {
            //跳转到扣款明细
            case R.id.fragment_first_withholdCountTV:
                MobclickAgent.onEvent(getContext(), "click_Home_yesterday_chargeback");
                // Opens the withhold list for today, with 0 and an empty string as the other
                // arguments.
                WithholdActivity.start(0, DateUtil.getToday(), "");
                EventTracker.track("","");
                break;
            case R.id.txtJumpQQ:   // QQ跳转
                jumpQQ("");
                break;
            case R.id.ll_express_sheet:   // 快递单统计
                ActivityNavigator.create().to(ExpressSheetCountActivity.class).start();
                break;
            case R.id.tvIndexesDetails:
                MobclickAgent.onEvent(getContext(), "best_more_site_click");
                ActivityNavigator.create().to(IndexesActivity.class).start();
                break;
            case R.id.tvIndicatorsInstruction:  // 质控指标说明
                ActivityNavigator.create().to(QualityInstructionActivity.class).start();
                break;
            default:
        }
    }

    /**
     * Created when the fragment is constructed, so it already exists when showPanel attaches it.
     * Clicks dispatch on the item's code string, which must match the codes set in
     * buildPermission. A code without a case does nothing.
     */
    private BindingAdapter<LayoutPanelItemBinding, PanelItem> panelAdapter = new BindingAdapter<LayoutPanelItemBinding, PanelItem>(R.layout.layout_panel_item) {

        @Override
        public void bindItem(LayoutPanelItemBinding binding, int position) {
            PanelItem item = getItem(position);
            // Positions without an item are left unbound.
            if (item == null) return;

            binding.ivIcon.setImageResource(item.iconRes);
            binding.tvDesc.setText(TextUtils.isEmpty(item.desc) ? "" : item.desc);
        }

        @Override
        public void onItemClick(LayoutPanelItemBinding binding, int position) {
            PanelItem item = getItem(position);
            switch (item.code) {
                case "recharge":
                    // A recharge tile that is not clickable shows a toast and returns before any
                    // navigation or tracking.
                    if (item == null || !item.clickable) {
                        ToastUtil.show("");
                        return;
                    }
                    SiteBalanceActivity.start();
                    EventTracker.track("","");
                    MobclickAgent.onEvent(getContext(), "click_site_recharge");
                    break;
                case "operating_data":  //经营数据
                    ActivityNavigator.create().to(OperationListActivity.class).start();
                    EventTracker.track("","");
                    MobclickAgent.onEvent(getContext(), "click_operational_data");
                    break;
                case "my_client":
                    ActivityNavigator.create().to(MyCustomerActivity.class).start();
                    EventTracker.track("","");
                    MobclickAgent.onEvent(getContext(), "click_my_client");
                    break;
                case "employee":
                    ActivityNavigator.create().to(DispatchListActivity.class).start();
                    EventTracker.track("","");
                    MobclickAgent.onEvent(getContext(), "click_salesman");
                    break;
                case "wallet_pad_buy":
                    EventTracker.track("","");
                    MobclickAgent.onEvent(getContext(), "click_tab_tao");
                    ActivityNavigator.create().to(PadBuyActivity.class).start();
                    break;
                case "express_tracking":
                    ActivityNavigator.create().to(BillTraceMainActivity.class).start();
                    EventTracker.track("","");
                    MobclickAgent.onEvent(getContext(), "click_package_tracking");
                    break;
                case "added_service":
                    VIPActivity.start();
                    EventTracker.track("","");
                    MobclickAgent.onEvent(getContext(), "click_appreciation_services");
                    break;
                case "wallet":
                    WalletActivity.start();
                    EventTracker.track("","");
                    MobclickAgent.onEvent(getContext(), "click_wallet");
                    break;
                case "site_management":
                    ActivityNavigator.create().to(SiteManagementActivity.class).start();
                    EventTracker.track("","");
                    MobclickAgent.onEvent(getContext(), "click_site_manage");
                    break;
                case "rookie":
                    CaiNiaoActivity.start();
                    EventTracker.track("","");
                    MobclickAgent.onEvent(getContext(), "");
                    break;
                case "skill_class":
                    // Opens the training screen by passing the host activity to
                    // TrainingFragemnt.start.
                    new TrainingFragemnt().start(FirstPageFragment.this.getActivity());
                    EventTracker.track("","");
                    MobclickAgent.onEvent(getContext(), "click_skill_class");
                    break;
                case "code_best_college":
                    ActivityNavigator.create().to(BestCollegeActivity.class).start();
                    break;
                case "site_assessment":
                    // Same clickable gate as recharge. A blocked tap only shows the toast.
                    if (item == null || !item.clickable) {
                        ToastUtil.show("");
                        return;
                    }
                    SiteCheckActivity.start();
                    EventTracker.track("","");
                    MobclickAgent.onEvent(getContext(), "click_site_assess");
                    break;
                case "code_help":
                    ActivityNavigator.create().to(HelpActivity.class).start();
                    break;
                case "code_finance_analysis":
                    MobclickAgent.onEvent(getContext(), "financial_analysis_click");
                    ActivityNavigator.create().to(FinanceAnalysisActivity.class).start();
                    break;
                case "code_withhold":
                    MobclickAgent.onEvent(getContext(), "home_prepay_click");
                    ActivityNavigator.create().to(WithholdDetailActivity.class).start();
                    break;
                case "code_delivery_cost":
                    MobclickAgent.onEvent(getContext(), "click_thing_that_cost");
                    ActivityNavigator.create().to(ExpressCostActivity.class).start();
                    EventTracker.track("","");
                    break;
                case "code_reservation":
                    MobclickAgent.onEvent(getContext(), "click_make_reservation");
                    ActivityNavigator.create().to(DeliverOrderActivity.class).start();
                    EventTracker.track("","");
                    break;
                case "code_performance":
                    MobclickAgent.onEvent(getContext(), "click_salesman_performance");
                    ActivityNavigator.create().to(SalesmanPerformanceActivity.class).start();
                    break;
                default:
            }
        }
    };

    @Override
    public void onError(String msg) {
        // Stops a pull-to-refresh spinner so it does not stay up after a failed load, then shows
        // the message.
        if (mSrlRefresh.isRefreshing()) {
            mSrlRefresh.setRefreshing(false);
        }
        ToastUtil.show(msg);
    }

    /**
     * A null model or null item list is treated as an empty menu: every section and the panel are
     * hidden. Home data is still requested with an all-off PermissionModel.
     */
    @Override
    public void onMenuLoaded(MenuResModel menuResModel) {
        PermissionModel permissionModel;
        if (menuResModel != null && menuResModel.items != null) {
            permissionModel = buildPermission(menuResModel.items);
        } else {
            permissionModel = buildPermission(new ArrayList<>());
        }
        requestHomeData(permissionModel);
    }

    /**
     * Asks for site data from the start of the day seven days before today up to today. For
     * example, a request made on day D covers midnight of D-7 through D. The user must be stored,
     * because its siteCode is read without a check.
     */
    private void requestHomeData(PermissionModel permissionModel) {
        DateTime now = DateUtil.getToday();
        final SiteDataReqBean siteDataReqBean = new SiteDataReqBean();
        siteDataReqBean.sitecode = AppConfig3.getInstance().getUser().siteCode;
        siteDataReqBean.fromtime = DateUtil.getStartOfDay(now.minusDays(7));
        siteDataReqBean.totime = now;
        presenter.loadHomeData(1, siteDataReqBean, permissionModel);
        // System messages are asked for only once per fragment instance. The flag is never reset,
        // so later refreshes and recreated views skip this request.
        if (!sysMsgRequested) {
            sysMsgRequested = true;
            presenter.loadSysMsg(new SysMsgReqModel(1));
        }
    }

    /**
     * Guards the single system-message request in requestHomeData.
     */
    private boolean sysMsgRequested = false;

    /**
     * Called by the presenter with fresh data and by fetchDataIfReady with the cached bean. The
     * bean is stored before any view is filled, which the quality-monitor click handler relies on.
     */
    @Override
    public void onUiBeanLoaded(FirstFragmentUIBean uiBean) {
        if (mSrlRefresh.isRefreshing()) {
            mSrlRefresh.setRefreshing(false);
        }
        this.uiBean = uiBean;
        siteNameTV.setText(uiBean.siteName);
        balanceCountTv.setText(DateUtil.formatMoney(uiBean.balance));
        withholdCountTV.setText(DateUtil.formatMoney(uiBean.yesterdayWithhold));
        // The alert amount is shown only for siteType 29, with a null or empty value shown as
        // empty text. Other site types always get empty text.
        tvAlertMoney.setText(AppConfig3.getInstance().getUser().siteType == 29 ? "" + (TextUtils.isEmpty(uiBean.alertMoney) ? "" : uiBean.alertMoney) : "");
        mTxtExpressSheetCount.setText(uiBean.sheetCount);

        // Rebuilds all nine monitor tiles from this bean.
        bindQualityMonitor(uiBean);

        setIndexItems(uiBean.indexItemList);

    }

    /**
     * Created when the fragment is constructed, so setIndexItems can fill it before or after it is
     * attached to rvIndexes.
     */
    private IndexBindingAdapter indexAdapter = new IndexBindingAdapter();

    public void setIndexItems(List<IndexItem> items) {
        // Replaces the whole list each time.
        indexAdapter.setData(false, items);
    }

    /**
     * Builds nine tiles on every call. With a null bean each tile keeps its icon and label but has
     * no data, and binds as empty text. Four tiles are clickable (arrival, dispatch, sign rate,
     * to-be-taken). The click handler finds them by their label text, so each desc must stay the
     * same string resource that the handler compares against.
     */
    public void bindQualityMonitor(FirstFragmentUIBean bean) {
        List<QualityMonitorItem> items = new ArrayList<>();

        QualityMonitorItem aValue = new QualityMonitorItem();
        aValue.iconRes = R.drawable.icon_today_out;
        aValue.desc = getResources().getString(R.string.today_out);
        if (bean != null) {
            aValue.data = bean.todayOut;
        }

        QualityMonitorItem bValue = new QualityMonitorItem();
        bValue.iconRes = R.drawable.icon_today_reserve;
        bValue.desc = getResources().getString(R.string.today_reserve);
        if (bean != null) {
            bValue.data = bean.keep;
        }

        QualityMonitorItem cValue = new QualityMonitorItem();
        cValue.iconRes = R.drawable.icon_today_delivery;
        cValue.desc = getResources().getString(R.string.today_delivery);
        if (bean != null) {
            cValue.data = bean.todayDisp;
        }

        // 签收率
        QualityMonitorItem signRateValue = new QualityMonitorItem();
        signRateValue.iconRes = R.drawable.icon_today_sign_rate;
        signRateValue.desc = getResources().getString(R.string.today_sign_rate);
        signRateValue.clickable = true;
        if (bean != null) {
            signRateValue.data = bean.signRate;
        }

        // 待取件
        QualityMonitorItem waitPickUpValue = new QualityMonitorItem();
        waitPickUpValue.iconRes = R.drawable.icon_today_sign_rate;
        waitPickUpValue.desc = getResources().getString(R.string.tobe_taken);
        waitPickUpValue.clickable = true;
        if (bean != null) {
            waitPickUpValue.data = bean.waitCollect;
        }

        // 今日未签收
        QualityMonitorItem aHourUnSign = new QualityMonitorItem();
        aHourUnSign.iconRes = R.drawable.icon_today_sign_rate;
        aHourUnSign.desc = getResources().getString(R.string.today_unsign);
        if (bean != null) {
            aHourUnSign.data = bean.todayUnSign;
        }
        // 今日到件
        QualityMonitorItem aHourUnSign2 = new QualityMonitorItem();
        aHourUnSign2.iconRes = R.drawable.icon_today_sign_rate;
        aHourUnSign2.desc = getResources().getString(R.string.today_arrival);
        aHourUnSign2.clickable = true;

        if (bean != null) {
            // The arrival and dispatch counts come from bean getters and are turned into text. The
            // list items behind them are opened from uiBean on click.
            aHourUnSign2.data = String.valueOf(bean.getArrivalCount());
        }

        // 今日派件
        QualityMonitorItem aHourUnSign3 = new QualityMonitorItem();
        aHourUnSign3.iconRes = R.drawable.icon_today_sign_rate;
        aHourUnSign3.desc = getResources().getString(R.string.today_dispatch);
        aHourUnSign3.clickable = true;
        if (bean != null) {
            aHourUnSign3.data = String.valueOf(bean.getDispatchCount());
        }

        // 今日未实名
        QualityMonitorItem aHourUnSign4 = new QualityMonitorItem();
        aHourUnSign4.iconRes = R.drawable.icon_today_sign_rate;
        aHourUnSign4.desc = getResources().getString(R.string.today_no_autonym);
        aHourUnSign4.clickable = false;
        if (bean != null) {
            // A missing or empty unreal-name count is shown as "0" instead of blank.
            aHourUnSign4.data = TextUtils.isEmpty(bean.unRealCount) ? "0" : bean.unRealCount;
        }

        // The display order differs from the build order: out, reserve, delivery, arrival,
        // dispatch, sign rate, to-be-taken, unsigned, then unreal-name.
        items.add(aValue);
        items.add(bValue);
        items.add(cValue);
        items.add(aHourUnSign2);
        items.add(aHourUnSign3);
        items.add(signRateValue);
        items.add(waitPickUpValue);
        items.add(aHourUnSign);
        items.add(aHourUnSign4);

        qualityMonitorAdapter.setData(false, items);
    }

    /**
     * Created when the fragment is constructed and attached in fetchDataIfReady. The arrow appears
     * only on clickable tiles, and taps on other tiles are ignored.
     */
    private final BindingAdapter<LayoutQualityMonitorItemBinding, QualityMonitorItem> qualityMonitorAdapter = new BindingAdapter<LayoutQualityMonitorItemBinding, QualityMonitorItem>(R.layout.layout_quality_monitor_item) {
        @Override
        public void bindItem(LayoutQualityMonitorItemBinding binding, int position) {
            QualityMonitorItem item = getItem(position);
            if (item == null) {
                return;
            }

            binding.ivIcon.setImageResource(item.iconRes);
            binding.tvDesc.setText(TextUtils.isEmpty(item.desc) ? "" : item.desc);
            binding.tvData.setText(TextUtils.isEmpty(item.data) ? "" : item.data);
            binding.ivArrow.setVisibility(item.clickable ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onItemClick(LayoutQualityMonitorItemBinding binding, int position) {
            QualityMonitorItem item = getItem(position);
            if (item == null) {
                return;
            }

            // Non-clickable tiles do nothing, which matches their hidden arrow.
            if (!item.clickable) {
                return;
            }

            Bundle bundle = new Bundle();
            bundle.putString("title", item.desc);

            // Tiles are told apart by comparing their label with the string resources. Arrival and
            // dispatch open the same detail screen with the matching list and an is_arrival flag.
            // Sign rate and to-be-taken launch mini-program pages. uiBean was set in
            // onUiBeanLoaded before these tiles were built, so it is present here.
            if (TextUtils.equals(FirstPageFragment.this.getString(R.string.today_arrival), item.desc)) {
                bundle.putBoolean("is_arrival", true);
                bundle.putParcelableArrayList("data", FirstPageFragment.this.uiBean.arrivalList);
                ActivityNavigator.create().to(ArrivalPortDetailActivity.class).withBundle(bundle).start();
            } else if (TextUtils.equals(FirstPageFragment.this.getString(R.string.today_dispatch), item.desc)) {
                bundle.putBoolean("is_arrival", false);
                bundle.putParcelableArrayList("data", FirstPageFragment.this.uiBean.dispatchList);
                ActivityNavigator.create().to(ArrivalPortDetailActivity.class).withBundle(bundle).start();
            } else if (TextUtils.equals(FirstPageFragment.this.getString(R.string.today_sign_rate), item.desc)) {
                launchMiniProgram("", "pages/index/index");
            } else if (TextUtils.equals(FirstPageFragment.this.getString(R.string.tobe_taken), item.desc)) {
                launchMiniProgram("", "pages/out/cus/total/index");
            }
        }
    };

    /**
     * Each location attempt is checked again after 15 seconds.
     */
    private int locationIntervalMs = 15000;
    private Handler handler = new Handler();
    /**
     * retryCount and locationSuccess are fields of the fragment and are not reset in initLocation,
     * so they carry over across views of the same instance.
     */
    private int retryCount;
    private boolean locationSuccess;
    /**
     * Runs 15 s after each start. If no fix has succeeded yet and fewer than five retries were
     * made, it restarts location, and that restart schedules the next check. With no success at
     * all this gives one first attempt plus five retries, about 15 s apart.
     */
    private Runnable locationRunnable = new Runnable() {
        @Override
        public void run() {
            if (!locationSuccess) {
                if (retryCount < 5) {
                    retryCount++;
                    // Drops any other queued copy of this check before startLocation posts a new
                    // one.
                    handler.removeCallbacks(this);
                    startLocation();
                }
            }
        }
    };

    private void initLocation() {
        // Uses the application context so the client does not hold on to the activity.
        // requireNonNull throws if the fragment is not attached.
        locationClient = new AMapLocationClient(Objects.requireNonNull(getContext()).getApplicationContext());

        AMapLocationClientOption option = new AMapLocationClientOption();
        // A single high-accuracy fix per start. Retries come from locationRunnable, not from the
        // client itself.
        option.setOnceLocation(true);
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationClient.setLocationOption(option);

        locationClient.setLocationListener(this::onLocationChanged);
        startLocation();
    }

    private void onLocationChanged(AMapLocation aMapLocation) {
        System.out.println("" + aMapLocation.toString());
        // Only a successful fix is handled. Failures are ignored and left to the retry runnable.
        // Setting locationSuccess stops further retries.
        if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            locationSuccess = true;
            double latitude = aMapLocation.getLatitude();//获取纬度
            double longitude = aMapLocation.getLongitude();//获取经度
            int locationType = aMapLocation.getLocationType();
            SaveLocationReqModel model = new SaveLocationReqModel();
            model.longitude = String.valueOf(aMapLocation.getLongitude());
            model.latitude = String.valueOf(aMapLocation.getLatitude());
            // The saved record joins the coordinates with the stored user's ids, name and site
            // name. A stored user must exist here, because its fields are read without a check.
            model.userId = AppConfig3.getInstance().getUser().q9UserId;
            model.userName = AppConfig3.getInstance().getUser().userName;
            model.siteId = AppConfig3.getInstance().getUser().id;
            model.siteName = AppConfig3.getInstance().getUser().siteName;
            presenter.saveLocation(model);
        }
    }

    private void startLocation() {
        if (locationClient != null) {
            // Stopping before starting restarts a single-shot request cleanly, even if one is
            // still in progress.
            locationClient.stopLocation();
            locationClient.startLocation();
            // Schedules the success check for this attempt.
            handler.postDelayed(locationRunnable, locationIntervalMs);
        }
    }

    /**
     * Created once, on the first OA news load that arrives while the fragment has a context.
     */
    private SystemMsgDialog oaNewsDialog;

    private void showOANews() {
        if (oaNewsDialog == null && getContext() != null) {
            // Confirming the dialog opens the system message list.
            oaNewsDialog = new SystemMsgDialog(getContext()) {
                @Override
                protected void onConfirm() {
                    ActivityNavigator.create().to(SystemMsgActivity.class).start();
                }
            };
        }

        // Not shown again while already visible. It stays null, and nothing is shown, if there was
        // no context when it would have been built.
        if (oaNewsDialog != null && !oaNewsDialog.isShowing()) {
            oaNewsDialog.show();
        }
    }

    @Override
    public void onOANewsLoaded(BizOANewsResModel bizOANewsResModel) {
        // The dialog opens only when the count of news items is above zero. Null or zero shows
        // nothing.
        if (bizOANewsResModel != null && bizOANewsResModel.count > 0) {
            showOANews();
        }
    }

    /**
     * Left empty: completion needs no change to this screen.
     */
    @Override
    public void onComplete() {
    }

}
