/*
 * Drives the home screen of the app as a fragment that implements FirstContract.View and hands
 * itself to a FirstPagePresenter. On first load it asks the presenter for the menu. showMenu then
 * turns menu item names into visible sections, panel tiles, AppPrefs flags and a PermissionModel,
 * and loadSiteData uses that model to request site figures and, once per instance, system news.
 * showFirstData caches the figures in uiData and rebuilds the balance texts, the quality-monitor
 * grid and the index list, while onNewsLoaded opens a notice dialog. Separately, popup-config
 * LiveData shows a promotional dialog throttled by dates kept in per-user preferences.
 */
package com.ixvoro.android.zcjb.activity.first;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.training.common.ApiClient;
import com.ixvoro.android.training.common.SessionManager;
import com.ixvoro.android.training.data.ApiResponse;
import com.ixvoro.android.training.data.info.PopupConfig;
import com.ixvoro.android.training.view.fragment.TrainingFragemnt;
import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.activity.base.BaseActivity;
import com.ixvoro.android.zcjb.activity.base.BaseFragment;
import com.ixvoro.android.zcjb.activity.bean.FirstFragmentUIBean;
import com.ixvoro.android.zcjb.activity.bestCollege.BestCollegeActivity;
import com.ixvoro.android.zcjb.activity.buy.PadBuyActivity;
import com.ixvoro.android.zcjb.activity.courier.dispatchlist.DispatchListActivity;
import com.ixvoro.android.zcjb.activity.customer.MyCustomerActivity;
import com.ixvoro.android.zcjb.activity.deliverOrder.DeliverOrderActivity;
import com.ixvoro.android.zcjb.activity.expressCost.ExpressCostActivity;
import com.ixvoro.android.zcjb.activity.express_sheet.ElectronicSheetActivity;
import com.ixvoro.android.zcjb.activity.financeAnalysis.FinanceAnalysisActivity;
import com.ixvoro.android.zcjb.activity.first.arrival_port.ArrivalPortDetailActivity;
import com.ixvoro.android.zcjb.activity.goodsApply.applyList.ApplyMaterialsRecordActivity;
import com.ixvoro.android.zcjb.activity.indexes.IndexesActivity;
import com.ixvoro.android.zcjb.activity.login.LoginActivity;
import com.ixvoro.android.zcjb.activity.manager.ActivityStack;
import com.ixvoro.android.zcjb.activity.my.help.HelpActivity;
import com.ixvoro.android.zcjb.activity.my.site.balance.SiteBalanceActivity;
import com.ixvoro.android.zcjb.activity.my.wallet.CaiNiaoActivity;
import com.ixvoro.android.zcjb.activity.my.wallet.WalletActivity;
import com.ixvoro.android.zcjb.activity.mySetting.AppDownloadQrCodeActivity;
import com.ixvoro.android.zcjb.activity.mySetting.MySettingAboutActivity;
import com.ixvoro.android.zcjb.activity.mysite.MySiteActivity;
import com.ixvoro.android.zcjb.activity.mysite.withhold.WithholdActivity;
import com.ixvoro.android.zcjb.activity.noRealName.NoRealNameActivity;
import com.ixvoro.android.zcjb.activity.oa.system_msg.SystemMsgActivity;
import com.ixvoro.android.zcjb.activity.performance.SalesmanPerformanceActivity;
import com.ixvoro.android.zcjb.activity.qualityMonitor.QualityInstructionActivity;
import com.ixvoro.android.zcjb.activity.search.SearchActivity;
import com.ixvoro.android.zcjb.activity.stopSendIntercept.StopSendInterceptActivity;
import com.ixvoro.android.zcjb.activity.todaySignRate.TodaySignRateActivity;
import com.ixvoro.android.zcjb.activity.waitTake.WaitTakeExpressActivity;
import com.ixvoro.android.zcjb.activity.wantSendBest.WantSendBestActivity;
import com.ixvoro.android.zcjb.activity.withhold.WithholdDetailActivity;
import com.ixvoro.android.zcjb.config.AppPrefs;
import com.ixvoro.android.zcjb.config.bean.UserBean;
import com.ixvoro.android.zcjb.databinding.LayoutPanelItemBinding;
import com.ixvoro.android.zcjb.databinding.LayoutQualityMonitorItemBinding;
import com.ixvoro.android.zcjb.databinding.PopupHomeBinding;
import com.ixvoro.android.zcjb.log.DevLog;
import com.ixvoro.android.zcjb.log.FirebaseEvent;
import com.ixvoro.android.zcjb.model.bean.request.PermissionModel;
import com.ixvoro.android.zcjb.model.bean.request.SiteDataReqBean;
import com.ixvoro.android.zcjb.model.bean.request.SysMsgReqModel;
import com.ixvoro.android.zcjb.model.bean.response.BizOANewsResModel;
import com.ixvoro.android.zcjb.model.bean.response.IndexItem;
import com.ixvoro.android.zcjb.model.bean.response.MenuResModel;
import com.ixvoro.android.zcjb.model.bean.response.PanelItem;
import com.ixvoro.android.zcjb.model.bean.response.QualityMonitorItem;
import com.ixvoro.android.zcjb.util.AppUtils;
import com.ixvoro.android.zcjb.util.ChartDataUtils;
import com.ixvoro.android.zcjb.view.NoticeDialog;
import com.ixvoro.android.zcjb.view.express_sheet.ExpressSheetCountActivity;
import com.ixvoro.android.zcjb.view.recyclerview.BestRecyclerView;
import com.ixvoro.android.zcjb.view.recyclerview.BindingAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.wasabeef.recyclerview.animators.FadeInRightAnimator;

import org.joda.time.DateTime;

/**
 * The lint suppression covers the switch in onClick, which uses R.id values as case labels.
 */
@SuppressLint("NonConstantResourceId")
public class FirstPageFragment extends BaseFragment implements FirstContract.View {
    @BindView(R.id.fragment_first_balanceCountTv)
    TextView balanceCountTv;
    @BindView(R.id.container)
    LinearLayout rootView;
    @BindView(R.id.fragment_first_siteNameTV)
    TextView siteNameTV;
    @BindView(R.id.fragment_first_withholdCountTV)
    TextView withholdCountTV;
    @BindView(R.id.tvWarnAmount)
    TextView tvAlertMoney;
    @BindView(R.id.srlRefresh)
    SwipeRefreshLayout mSrlRefresh;
    @BindView(R.id.rv_quality_monitor)
    BestRecyclerView rvQualityMonitor;
    @BindView(R.id.rv_indexes)
    BestRecyclerView rvIndexes;
    @BindView(R.id.ll_amount_container)
    LinearLayout mLLAmountContainer;
    @BindView(R.id.ivExpand)
    ImageView ivExpand;
    @BindView(R.id.rv_panel)
    BestRecyclerView rvPanel;
    @BindView(R.id.ll_panel_container)
    LinearLayout mLLPanelContainer;
    @BindView(R.id.ll_instruction_container)
    LinearLayout mLLInstructionContainer;
    @BindView(R.id.ll_indexes_container)
    LinearLayout mLLIndexContainer;
    @BindView(R.id.tvIndexesTimeSpan)
    TextView tvIndexesTimeSpan;

    @BindView(R.id.ll_express_sheet)
    LinearLayout mLLExpressSheet;
    @BindView(R.id.txt_express_sheet_count)
    TextView mTxtExpressSheetCount;

    /**
     * Set only in tryLoad when a current user exists, and observed with this fragment as lifecycle
     * owner, so the observer is removed when the fragment is destroyed.
     */
    private LiveData<ApiClient<ApiResponse<PopupConfig>>> adData;

    /**
     * Cleared and refilled on every applyMenuItems call. refreshPanel passes this same list object
     * to the expand click handler, so the handler always restores whatever the latest menu
     * produced.
     */
    private List<PanelItem> panelItems = new ArrayList<>();
    /**
     * Created with the fragment and attached in tryLoad; updateIndexes replaces its data on every
     * showFirstData.
     */
    private IndexBindingAdapter indexAdapter = new IndexBindingAdapter();
    /**
     * Created in onViewCreated before tryLoad runs, because tryLoad may call loadMenu on it
     * straight away.
     */
    FirstPagePresenter presenter;
    /**
     * Last data passed to showFirstData. When it is non-null, tryLoad redraws from it without
     * requesting the menu, onResume overwrites its balance, and the arrival and dispatch quality
     * tiles read their lists from it.
     */
    FirstFragmentUIBean uiData;
    @BindView(R.id.ivHomeSetting)
    LinearLayout ivHomeSetting;
    @BindView(R.id.txtJumpQQ)
    TextView mTxtJumpQQ;
    /**
     * Built on the first togglePopup call and reused afterwards, so its click listeners are wired
     * only once.
     */
    private PopupWindow homePopup;
    /**
     * Shown only when applyMenuItems receives no menu items.
     */
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    /**
     * Panel tile count above which the panel can be collapsed; with the four-column grid in
     * refreshPanel, 8 means two rows. It is static, so all instances share it.
     */
    private static int expandLimit = 8;

    /**
     * Declares that the fragment contributes to the options menu.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_first, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * The presenter must exist before tryLoad, because tryLoad calls presenter.loadMenu when
     * nothing is cached.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = new FirstPagePresenter(this);
        tryLoad();
    }

    /**
     * Refreshes only the balance, from the stored user, each time the screen returns. It is
     * skipped until showFirstData has run once, so the first display always comes from presenter
     * data.
     */
    @Override
    public void onResume() {
        super.onResume();
        UserBean userBean = AppPrefs.getInstance().getCurrentUser();
        if (uiData != null && userBean != null) {
            uiData.balance = userBean.curBalance;
            balanceCountTv.setText(ChartDataUtils.formatTwoDecimals(userBean.curBalance));
        }
    }

    /**
     * Reuses cached uiData when the view is recreated and otherwise starts the menu request chain.
     * It also configures the recycler views, pull-to-refresh, the ad observer and the settings
     * popup on every view creation.
     */
    private void tryLoad() {
        if (uiData == null) {
            presenter.loadMenu();
        } else {
            showFirstData(uiData);
        }

        // Registers the stored user's identity, site and location with the training
        // SessionManager; nothing here runs when no user is stored.
        UserBean user = AppPrefs.getInstance().getCurrentUser();
        if (user != null) {
            SessionManager.getInstance().login(user.userId, "", user.userName, user.userCode,
                    user.siteCode, user.siteName, "", "", "" + AppUtils.getInstance().getVersionCode(), "23")
                    .setLocation(user.provinceName, user.cityName, user.countyName, "");
        }

        // Two-column grid; the decoration below adds 10 px on every side of each quality tile.
        rvQualityMonitor.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rvQualityMonitor.setAdapter(qualityAdapter);
        rvQualityMonitor.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.set(10, 10, 10, 10);
            }
        });
        rvQualityMonitor.setItemAnimator(new FadeInRightAnimator());
        rvIndexes.setLayoutManager(new LinearLayoutManager(getContext()));
        rvIndexes.setAdapter(indexAdapter);

        // Pull-to-refresh restarts from the menu. The spinner is turned off in showFirstData once
        // new figures arrive.
        mSrlRefresh.setOnRefreshListener(() -> {
            refreshData();
        });

        // The ad request is made only for a logged-in user, because checkAdFrequency reads and
        // writes the per-user preferences.
        if (user != null) {
            adData = ApiClient.request("", 1).toLiveData();
            adData.observe(this, d -> onAdChanged(d));
        }
        ivHomeSetting.setOnClickListener(v -> togglePopup(v));
    }


    //刷新数据
    private void refreshData() {
        // Starts from the menu rather than from the site data, so section visibility and the
        // PermissionModel are rebuilt before the figures are requested again.
        presenter.loadMenu();
    }

    /**
     * Ignores every response that cannot produce an ad: a null wrapper, a null result, a status
     * other than 1, a null config, or an empty background image URL. Only then does it apply the
     * frequency rules.
     */
    private void onAdChanged(ApiClient d) {
        if (d == null)
            return;
        if (d.getResult() == null || ((ApiResponse<PopupConfig>) d.getResult()).status != 1)
            return;

        PopupConfig popupConfig = ((ApiResponse<PopupConfig>) d.getResult()).result;
        if (popupConfig == null || TextUtils.isEmpty(popupConfig.bgImgUrl))
            return;
        checkAdFrequency(popupConfig);
    }

    /**
     * Toggles the settings popup under the given view, shifted 20 px left. Setting it focusable
     * and outside-touchable lets a tap outside close it.
     */
    private void togglePopup(View view) {
        if (homePopup == null) {
            PopupHomeBinding binding = PopupHomeBinding.inflate(LayoutInflater.from(getActivity()));
            binding.aboutText.setOnClickListener(v -> onSearchClick(v));
            binding.logoutText.setOnClickListener(v -> onAboutClick(v));
            binding.searchText.setOnClickListener(v -> onQrCodeClick(v));
            binding.updateText.setOnClickListener(v -> onLogoutClick(v));
            homePopup = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
            homePopup.setOutsideTouchable(true);
            homePopup.setFocusable(true);
        }
        if (homePopup.isShowing()) {
            homePopup.dismiss();
        } else {
            homePopup.showAsDropDown(view, -20, 0);
        }
    }

    /**
     * Each popup action dismisses the popup first so it does not stay over the next screen.
     */
    private void onSearchClick(View view) {
        homePopup.dismiss();
        ActivityStack.jump().findActivity(SearchActivity.class).start();
        MobclickAgent.onEvent(getContext(), "click_express_search");
    }

    private void onAboutClick(View view) {
        homePopup.dismiss();
        ActivityStack.jump().findActivity(MySettingAboutActivity.class).start();
    }

    private void onQrCodeClick(View view) {
        homePopup.dismiss();
        ActivityStack.jump().findActivity(AppDownloadQrCodeActivity.class).start();
    }

    /**
     * Clears the stored login, the enter-app flag and received messages. It starts the login
     * screen and then finishes every activity held by ActivityStack, so the new screen is
     * requested before the old stack is emptied.
     */
    private void onLogoutClick(View view) {
        homePopup.dismiss();
        DevLog.info("UserBean", "");
        AppPrefs.getInstance().logout();
        AppPrefs.getInstance().setEnterApp(false);
        AppPrefs.trimReceivedMessages();
        ActivityStack.jump().findActivity(LoginActivity.class).withFlags(5).start();
        for (BaseActivity activity : ActivityStack.getInstance().getActivities()) {
            activity.finish();
        }
    }

    /**
     * Hides every section and resets every AppPrefs visibility flag, then enables only what the
     * menu names. A section or flag dropped from the menu on a refresh therefore disappears.
     * showMenu passes an empty list instead of null, so the loop always has a list to walk.
     */
    private PermissionModel applyMenuItems(List<MenuResModel.MenuItem> items) {
        PermissionModel permissionModel = new PermissionModel();

        if (items == null || items.isEmpty()) {
            rlEmpty.setVisibility(View.VISIBLE);
        } else {
            rlEmpty.setVisibility(View.GONE);
        }
        // Each container starts hidden; only matching cases below make them visible again.
        mLLAmountContainer.setVisibility(View.GONE);
        mLLInstructionContainer.setVisibility(View.GONE);
        mLLIndexContainer.setVisibility(View.GONE);
        mLLPanelContainer.setVisibility(View.GONE);
        panelItems.clear();

        // Other screens read these flags, so each one is reset here and set again only by its menu
        // case.
        AppPrefs.getInstance().setSkillClassRoomVisible(false);
        AppPrefs.getInstance().setBestCollegeVisible(false);
        AppPrefs.getInstance().setHelpVisible(false);
        AppPrefs.getInstance().setPayVisible(false);
        AppPrefs.getInstance().setTogetherExpressVisible(false);

        // Names that match no case are ignored. Null names are skipped because switching on a null
        // String throws NullPointerException.
        for (MenuResModel.MenuItem item : items) {
            if (item.name == null)
                continue;
            switch (item.name) {
                case "APP_ZCJB_AMOUNT"://可用额度
                    mLLAmountContainer.setVisibility(View.VISIBLE);
                    permissionModel.setEnableHeader(true);
                    break;
                case "APP_ZCJB_NETWORK"://网点指标
                    mLLIndexContainer.setVisibility(View.VISIBLE);
                    permissionModel.setEnableIndex(true);
                    // The note shows the date two days before now; for example, if today is the
                    // 10th, it reads the 8th.
                    DateTime dateTime = DateTime.now();
                    tvIndexesTimeSpan.setText(String.format("注：以上数据为%s", dateTime.minusDays(2).toString("YYYY-MM-dd")));
                    break;
                case "APP_ZCJB_CUSTOMER"://我的客户
                    PanelItem customer = new PanelItem();
                    customer.code = "my_client";
                    customer.iconRes = R.drawable.icon_my_client;
                    customer.desc = "";
                    panelItems.add(customer);
                    break;
                case "APP_ZCJB_WALLET"://我的钱包
                    PanelItem wallet = new PanelItem();
                    wallet.code = "wallet";
                    wallet.iconRes = R.drawable.icon_wallet;
                    wallet.desc = "";
                    panelItems.add(wallet);
                    break;
                case "APP_ZCJB_PAY"://充值
                    PanelItem recharge = new PanelItem();
                    recharge.code = "recharge";
                    recharge.iconRes = R.drawable.icon_recharge;
                    recharge.desc = "";
                    // The recharge tile is always added, but it is only clickable when the current
                    // user's siteType equals 29. This line assumes a current user is stored.
                    recharge.clickable = AppPrefs.getInstance().getCurrentUser().siteType == 29;
                    panelItems.add(recharge);
                    break;
                case "APP_ZCJB_PDA"://PDA手持机
                    PanelItem pda = new PanelItem();
                    pda.code = "wallet_pad_buy";
                    pda.iconRes = R.drawable.icon_pad_buy;
                    pda.desc = "";
                    panelItems.add(pda);
                    break;
                case "APP_ZCJB_MANAGE"://站点管理
                    PanelItem manage = new PanelItem();
                    manage.code = "site_management";
                    manage.iconRes = R.drawable.icon_site_management;
                    manage.desc = "";
                    panelItems.add(manage);
                    break;
                case "APP_ZCJB_CAINIAO"://菜鸟
                    PanelItem cainiao = new PanelItem();
                    cainiao.code = "rookie";
                    cainiao.iconRes = R.drawable.icon_rookie;
                    cainiao.desc = "";
                    panelItems.add(cainiao);
                    break;
                // In these three cases only the AppPrefs visibility flag is set; the PanelItem
                // built is not added to panelItems, so no panel tile appears for them.
                case "APP_ZCJB_TECHNICAL"://技能培训
                    PanelItem training = new PanelItem();
                    training.code = "skill_class";
                    training.iconRes = R.drawable.icon_skill_class;
                    training.desc = "";
                    AppPrefs.getInstance().setSkillClassRoomVisible(true);
                    break;
                case "APP_ZCJB_UNIVERSITY"://最好大学
                    PanelItem bestCollege = new PanelItem();
                    bestCollege.code = "code_best_college";
                    bestCollege.iconRes = R.drawable.icon_skill_class;
                    bestCollege.desc = "";
                    AppPrefs.getInstance().setBestCollegeVisible(true);
                    break;
                case "APP_ZCJB_HELP"://帮助
                    PanelItem help = new PanelItem();
                    help.code = "code_help";
                    help.iconRes = R.drawable.icon_help;
                    help.desc = "";
                    AppPrefs.getInstance().setHelpVisible(true);
                    break;
                case "APP_ZCJB_EMPLOYEE":
                    PanelItem employee = new PanelItem();
                    employee.code = "employee";
                    employee.iconRes = R.drawable.icon_salesman;
                    employee.desc = "";
                    panelItems.add(employee);
                    permissionModel.setEnableEmployee(true);
                    break;
                case "APP_ZCJB_MATERIAL_REQ"://申请物资
                    PanelItem materialReq = new PanelItem();
                    materialReq.code = "code_application_materials";
                    materialReq.iconRes = R.drawable.icon_apply_material;
                    materialReq.desc = "";
                    panelItems.add(materialReq);
                    break;
                // These two names only set AppPrefs flags and add nothing to this screen.
                case "APP_ZCJB_RECEIVER":
                    AppPrefs.getInstance().setPayVisible(true);
                    break;
                case "APP_ZCJB_GPSHAREBIND":
                    AppPrefs.getInstance().setTogetherExpressVisible(true);
                    break;
                case "APP_DISP_APPOINT"://预约派件
                    PanelItem makeReservation = new PanelItem();
                    makeReservation.code = "code_reservation";
                    makeReservation.iconRes = R.drawable.icon_appointment;
                    makeReservation.desc = "";
                    panelItems.add(makeReservation);
                    break;
                case "APP_SEND_COST"://物品花费
                    PanelItem thingCost = new PanelItem();
                    thingCost.code = "code_delivery_cost";
                    thingCost.iconRes = R.drawable.icon_cost;
                    thingCost.desc = "";
                    panelItems.add(thingCost);
                    break;
                case "APP_ZCJB_FINANCE":
                    PanelItem finance = new PanelItem();
                    finance.code = "code_finance_analysis";
                    finance.iconRes = R.drawable.icon_site_management;
                    finance.desc = "";
                    panelItems.add(finance);
                    break;
                case "APP_ZCJB_PERFORMANCE":
                    PanelItem performance = new PanelItem();
                    performance.code = "code_performance";
                    performance.iconRes = R.drawable.icon_performance;
                    performance.desc = "";
                    panelItems.add(performance);
                    break;
                // Quality permission only reveals the instruction container; the quality grid
                // itself is filled by updateQualityMonitor regardless.
                case "APP_ZCJB_QUALITY":
                    mLLInstructionContainer.setVisibility(View.VISIBLE);
                    permissionModel.setEnableInstruction(true);
                    break;
                case "APP_ZCJB_MD":
                    PanelItem sheet = new PanelItem();
                    sheet.code = "code_electronic_sheet";
                    sheet.iconRes = R.drawable.ic_electronic_sheet;
                    sheet.desc = "";
                    panelItems.add(sheet);
                    break;
                case "APP_ZCJB_IMPREST": //预付款
                    PanelItem imprest = new PanelItem();
                    imprest.code = "code_withhold";
                    imprest.iconRes = R.drawable.icon_withhold;
                    imprest.desc = "";
                    panelItems.add(imprest);
                    break;
                case "APP_ZCJB_SCATTERBILLS":
                    PanelItem wantSendBest = new PanelItem();
                    wantSendBest.code = "code_want_send_best";
                    wantSendBest.iconRes = R.drawable.ic_want_send_best;
                    wantSendBest.desc = "";
                    panelItems.add(wantSendBest);
                    break;
                default:
                    break;
            }
        }
        // The panel is rebuilt from the new list even when the list is empty, which hides the
        // panel container.
        refreshPanel(panelItems);

        return permissionModel;
    }

    /**
     * For a non-empty list it attaches a four-column grid, loads the full list, and collapses it
     * at once when it holds more than expandLimit tiles. Example: 10 tiles are loaded, 10 > 8
     * makes the arrow visible, and performClick runs onExpandClick, which trims the list to the
     * first 8. With exactly 8 tiles the arrow stays hidden and nothing collapses.
     */
    private void refreshPanel(List<PanelItem> items) {
        if (!items.isEmpty()) {
            mLLPanelContainer.setVisibility(View.VISIBLE);
            rvPanel.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            rvPanel.setAdapter(panelAdapter);
            rvPanel.setItemAnimator(new FadeInRightAnimator());
            panelAdapter.setData(false, items);
            ivExpand.setOnClickListener(v -> onExpandClick(items, v));
            if (panelAdapter.getData().size() > expandLimit) {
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
     * Works out the current state from the adapter size instead of a flag: more than expandLimit
     * means expanded, so it collapses to the first expandLimit items and shows the down arrow;
     * otherwise it restores the full list with the up arrow. Example: 10 items shown → 8; 8 shown
     * (collapsed) → 10.
     */
    private void onExpandClick(List items, View v) {
        boolean isExpand = panelAdapter.getData().size() > expandLimit;
        ivExpand.setImageResource(isExpand ? R.drawable.icon_down_arrow : R.drawable.icon_upward_arrow);
        if (isExpand) {
            panelAdapter.setData(false, items.subList(0, expandLimit));
        } else {
            panelAdapter.setData(false, items);
        }
    }

    /**
     * Panel adapter built inline as a field, so it exists before refreshPanel attaches it. Binding
     * sets only icon and text, and clicks are routed by PanelItem.code.
     */
    private BindingAdapter<LayoutPanelItemBinding, PanelItem> panelAdapter = new BindingAdapter<LayoutPanelItemBinding, PanelItem>(R.layout.layout_panel_item) {
        @Override
        public void onItemClick(LayoutPanelItemBinding binding, int position) {
            onPanelItemClick(binding, position);
        }

        @Override
        public void bindItem(LayoutPanelItemBinding binding, int position) {
            bindPanelItem(binding, position);
        }

        // Positions with no item are left unbound; an empty desc shows as blank text.
        public void bindPanelItem(LayoutPanelItemBinding binding, int position) {
            PanelItem item = getItem(position);
            if (item == null) {
                return;
            }
            binding.iconView.setImageResource(item.iconRes);
            binding.descView.setText(TextUtils.isEmpty(item.desc) ? "" : item.desc);
        }

        // Each code value here matches one that applyMenuItems assigns. Codes with no case do
        // nothing, and a missing item is logged and ignored.
        public void onPanelItemClick(LayoutPanelItemBinding binding, int position) {
            PanelItem item = getItem(position);
            if (item == null) {
                DevLog.error("FirstPageFragment", "");
                return;
            }
            switch (item.code) {
                // A non-clickable recharge tile only shows a toast instead of opening the balance
                // screen.
                case "recharge":
                    if (item.clickable) {
                        SiteBalanceActivity.launch();
                        FirebaseEvent.trackFirebaseEvent("", "");
                        MobclickAgent.onEvent(FirstPageFragment.this.getContext(), "click_site_recharge");
                    } else {
                        AppUtils.showToast("");
                    }
                    break;
                case "wallet":
                    WalletActivity.launch();
                    FirebaseEvent.trackFirebaseEvent("", "");
                    MobclickAgent.onEvent(FirstPageFragment.this.getContext(), "click_wallet");
                    break;
                case "wallet_pad_buy":
                    FirebaseEvent.trackFirebaseEvent("", "");
                    MobclickAgent.onEvent(FirstPageFragment.this.getContext(), "click_tab_tao");
                    ActivityStack.jump().findActivity(PadBuyActivity.class).start();
                    break;
                case "site_management":
                    MySiteActivity.start();
                    FirebaseEvent.trackFirebaseEvent("", "");
                    MobclickAgent.onEvent(FirstPageFragment.this.getContext(), "click_site_manage");
                    break;
                case "rookie":
                    CaiNiaoActivity.launch();
                    FirebaseEvent.trackFirebaseEvent("", "");
                    MobclickAgent.onEvent(FirstPageFragment.this.getContext(), "");
                    break;
                case "skill_class":
                    new TrainingFragemnt().launch(FirstPageFragment.this.getActivity());
                    FirebaseEvent.trackFirebaseEvent("", "");
                    MobclickAgent.onEvent(FirstPageFragment.this.getContext(), "click_skill_class");
                    break;
                case "my_client":
                    ActivityStack.jump().findActivity(MyCustomerActivity.class).start();
                    FirebaseEvent.trackFirebaseEvent("", "");
                    MobclickAgent.onEvent(FirstPageFragment.this.getContext(), "click_my_client");
                    break;
                case "employee":
                    ActivityStack.jump().findActivity(DispatchListActivity.class).start();
                    FirebaseEvent.trackFirebaseEvent("", "");
                    MobclickAgent.onEvent(FirstPageFragment.this.getContext(), "click_salesman");
                    break;
                case "code_reservation"://预约派件
                    MobclickAgent.onEvent(FirstPageFragment.this.getContext(), "click_make_reservation");
                    ActivityStack.jump().findActivity(DeliverOrderActivity.class).start();
                    FirebaseEvent.trackFirebaseEvent("", "");
                    break;
                case "code_delivery_cost"://物品花费
                    MobclickAgent.onEvent(FirstPageFragment.this.getContext(), "click_thing_that_cost");
                    ActivityStack.jump().findActivity(ExpressCostActivity.class).start();
                    FirebaseEvent.trackFirebaseEvent("", "");
                    break;
                case "code_best_college"://最好大学
                    ActivityStack.jump().findActivity(BestCollegeActivity.class).start();
                    break;
                case "code_help"://帮助
                    ActivityStack.jump().findActivity(HelpActivity.class).start();
                    break;
                case "code_finance_analysis"://我的财务
                    MobclickAgent.onEvent(FirstPageFragment.this.getContext(), "financial_analysis_click");
                    ActivityStack.jump().findActivity(FinanceAnalysisActivity.class).start();
                    break;
                case "code_withhold"://预付款
                    MobclickAgent.onEvent(FirstPageFragment.this.getContext(), "home_prepay_click");
                    ActivityStack.jump().findActivity(WithholdDetailActivity.class).start();
                    break;
                case "code_performance"://员工绩效
                    MobclickAgent.onEvent(FirstPageFragment.this.getContext(), "click_salesman_performance");
                    ActivityStack.jump().findActivity(SalesmanPerformanceActivity.class).start();
                    break;
                case "code_electronic_sheet"://电子面单
                    MobclickAgent.onEvent(FirstPageFragment.this.getContext(), "click_electronic_sheet");
                    ActivityStack.jump().findActivity(ElectronicSheetActivity.class).start();
                    break;
                case "code_want_send_best"://我要寄最好
                    MobclickAgent.onEvent(FirstPageFragment.this.getContext(), "click_send_best");
                    ActivityStack.jump().findActivity(WantSendBestActivity.class).start();
                    break;
                case "code_application_materials": //申请物资
                    MobclickAgent.onEvent(FirstPageFragment.this.getContext(), "click_apply_materials");
                    ActivityStack.jump().findActivity(ApplyMaterialsRecordActivity.class).start();
                default:
                    break;
            }
        }
    };

    /**
     * Routes the bound view clicks by id; ids with no case fall to default and are ignored. The
     * withhold figure opens WithholdActivity with yesterday's end as its date argument.
     */
    @OnClick({2131296836, 2131296838, 2131297782, 2131297364, 2131297362, 2131297055})
    void onClick(View v) {
        buildDateBundle();
        switch (v.getId()) {
            case R.id.tvIndexesDetails:
                MobclickAgent.onEvent(getContext(), "best_more_site_click");
                ActivityStack.jump().findActivity(IndexesActivity.class).start();
                break;
            case R.id.tvIndicatorsInstruction:
                ActivityStack.jump().findActivity(QualityInstructionActivity.class).start();
                break;
            case R.id.fragment_first_withholdCountTV:
                MobclickAgent.onEvent(getContext(), "click_Home_yesterday_chargeback");
                WithholdActivity.start(0, ChartDataUtils.getYesterdayEnd(), "");
                FirebaseEvent.trackFirebaseEvent("", "");
                break;
            case R.id.txtJumpQQ:
                jumpToQq("");
                break;
            case R.id.ll_express_sheet:   // 快递单统计
                ActivityStack.jump().findActivity(ExpressSheetCountActivity.class).start();
                break;
            default:
                break;
        }
    }

    /**
     * A null model or null item list is treated as an empty menu: the empty view shows and all
     * sections stay hidden. Site data is still requested with an all-false PermissionModel.
     */
    @Override
    public void showMenu(MenuResModel menuResModel) {
        PermissionModel permissionModel;
        if (menuResModel == null || menuResModel.items == null) {
            permissionModel = applyMenuItems(new ArrayList<>());
        } else {
            permissionModel = applyMenuItems(menuResModel.items);
        }
        loadSiteData(permissionModel);
    }

    /**
     * Per fragment instance, so pull-to-refresh reloads site data without asking for system news
     * again.
     */
    private boolean sysMsgRequested = false;

    /**
     * Requests site data from the start of the day seven days before yesterday's end up to
     * yesterday's end; for example, if getYesterdayEnd returns the 9th, fromtime is startOfDay of
     * the 2nd. The permission model travels with the request, and a current user must be stored
     * for siteCode.
     */
    private void loadSiteData(PermissionModel permissionModel) {
        DateTime yesterdayEnd = ChartDataUtils.getYesterdayEnd();
        DateTime beforeAWeekStart = yesterdayEnd.minusDays(7);
        SiteDataReqBean bean = new SiteDataReqBean();
        bean.sitecode = AppPrefs.getInstance().getCurrentUser().siteCode;
        bean.fromtime = ChartDataUtils.startOfDay(beforeAWeekStart);
        bean.totime = yesterdayEnd;
        presenter.loadAll(1, bean, permissionModel);

        if (!sysMsgRequested) {
            sysMsgRequested = true;
            //通知
            SysMsgReqModel sysMsgReqModel = new SysMsgReqModel(1);
            presenter.requestNews(sysMsgReqModel);
        }
    }

    /**
     * Empty implementation of the view contract; loading is driven by tryLoad and refreshData
     * instead.
     */
    @Override
    public void loadData() {

    }

    /**
     * Called with fresh presenter data and also by tryLoad with the cached uiData. It stops the
     * refresh spinner, caches the data and redraws every figure.
     */
    @Override
    public void showFirstData(FirstFragmentUIBean data) {
        if (mSrlRefresh.isRefreshing()) {
            mSrlRefresh.setRefreshing(false);
        }
        uiData = data;
        siteNameTV.setText(data.siteName);
        balanceCountTv.setText(ChartDataUtils.formatTwoDecimals(data.balance));
        withholdCountTV.setText(ChartDataUtils.formatTwoDecimals(data.yesterdayWithhold));

        // The alert amount is shown only for siteType 29; other sites get blank text. A current
        // user must be stored here.
        if (AppPrefs.getInstance().getCurrentUser().siteType == 29) {
            tvAlertMoney.setText("".concat(TextUtils.isEmpty(data.alertMoney) ? "" : data.alertMoney));
        } else {
            tvAlertMoney.setText("");
        }
        updateQualityMonitor(data);
        updateIndexes(data.indexItemList);
    }

    public void updateIndexes(List<IndexItem> list) {
        indexAdapter.setData(false, list);
    }

    /**
     * Builds the ten quality tiles in a fixed grid order and fills their values from data when it
     * is present. A null data gives tiles with blank values. Empty real-name and intercept counts
     * show "0", while other empty values show blank. The clickable flag drives both the enter
     * arrow and whether a tap does anything.
     */
    public void updateQualityMonitor(FirstFragmentUIBean data) {
        QualityMonitorItem todayOut = new QualityMonitorItem();
        todayOut.iconRes = R.drawable.icon_today_out;
        todayOut.desc = getResources().getString(R.string.today_out);
        if (data != null)
            todayOut.data = data.todayOut;

        QualityMonitorItem todayReserve = new QualityMonitorItem();
        todayReserve.iconRes = R.drawable.icon_today_reserve;
        todayReserve.desc = getResources().getString(R.string.today_reserve);
        if (data != null)
            todayReserve.data = data.keep;

        QualityMonitorItem todayDelivery = new QualityMonitorItem();
        todayDelivery.iconRes = R.drawable.icon_today_delivery;
        todayDelivery.desc = getResources().getString(R.string.today_delivery);
        if (data != null)
            todayDelivery.data = data.todayDisp;

        //今日应到
        QualityMonitorItem todayArrival = new QualityMonitorItem();
        todayArrival.iconRes = R.drawable.icon_today_sign_rate;
        todayArrival.desc = getResources().getString(R.string.today_arrival);
        todayArrival.clickable = true;
        if (data != null)
            todayArrival.data = String.valueOf(data.getArrivalCount());

        //今日已派件
        QualityMonitorItem todayDispatch = new QualityMonitorItem();
        todayDispatch.iconRes = R.drawable.icon_today_sign_rate;
        todayDispatch.desc = getResources().getString(R.string.today_dispatch);
        todayDispatch.clickable = true;
        if (data != null)
            todayDispatch.data = String.valueOf(data.getDispatchCount());

        //今日签收率
        QualityMonitorItem todaySignRate = new QualityMonitorItem();
        todaySignRate.iconRes = R.drawable.icon_today_sign_rate;
        todaySignRate.desc = getResources().getString(R.string.today_sign_rate);
        todaySignRate.clickable = true;
        if (data != null)
            todaySignRate.data = data.signRate;

        //今日待揽
        QualityMonitorItem todayCollect = new QualityMonitorItem();
        todayCollect.iconRes = R.drawable.icon_today_sign_rate;
        todayCollect.desc = getResources().getString(R.string.tobe_taken);
        todayCollect.clickable = true;
        if (data != null)
            todayCollect.data = data.waitCollect;

        //今日未签收
        QualityMonitorItem todayUnSign = new QualityMonitorItem();
        todayUnSign.iconRes = R.drawable.icon_today_sign_rate;
        todayUnSign.desc = getResources().getString(R.string.today_unsign);
        if (data != null)
            todayUnSign.data = data.todayUnSign;

        //今日未实名
        QualityMonitorItem unRealCount = new QualityMonitorItem();
        unRealCount.iconRes = R.drawable.icon_today_sign_rate;
        unRealCount.desc = getResources().getString(R.string.today_no_autonym);
        unRealCount.clickable = true;
        if (data != null)
            unRealCount.data = TextUtils.isEmpty(data.unRealCount) ? "0" : data.unRealCount;

        //停送拦截
        QualityMonitorItem billNoIntercept = new QualityMonitorItem();
        billNoIntercept.iconRes = R.drawable.icon_today_sign_rate;
        billNoIntercept.desc = getResources().getString(R.string.today_stop_no_intercept);
        billNoIntercept.clickable = true;
        if (data != null)
            billNoIntercept.data = TextUtils.isEmpty(data.billNoIntercept) ? "0" : data.billNoIntercept;

        // Arrays.asList gives a fixed-size list; the adapter's data is replaced wholesale on each
        // update.
        qualityAdapter.setData(false, Arrays.asList(todayOut, todayReserve, todayDelivery, todayArrival, todayDispatch, todaySignRate, todayCollect, todayUnSign, unRealCount,billNoIntercept));
    }

    /**
     * A final field initialised when the fragment is constructed, so it already exists when
     * tryLoad attaches it in onViewCreated.
     */
    private final BindingAdapter<LayoutQualityMonitorItemBinding, QualityMonitorItem> qualityAdapter = new BindingAdapter<LayoutQualityMonitorItemBinding, QualityMonitorItem>(R.layout.layout_quality_monitor_item) {
        @Override
        public void onItemClick(LayoutQualityMonitorItemBinding binding, int position) {
            onQualityItemClick(binding, position);
        }

        @Override
        public void bindItem(LayoutQualityMonitorItemBinding binding, int position) {
            bindQualityItem(binding, position);
        }

        // The enter arrow is visible exactly for tiles marked clickable.
        public void bindQualityItem(LayoutQualityMonitorItemBinding binding, int position) {
            QualityMonitorItem item = getItem(position);
            if (item == null) {
                return;
            }

            binding.iconView.setImageResource(item.iconRes);
            binding.descView.setText(TextUtils.isEmpty(item.desc) ? "" : item.desc);
            binding.dataView.setText(!TextUtils.isEmpty(item.data) ? item.data : "");
            binding.enterIconView.setVisibility(item.clickable ? View.VISIBLE : View.GONE);
        }

        // Identifies the tile by comparing its desc with the same string resources used in
        // updateQualityMonitor, so a tile's label and its routing change together. The arrival and
        // dispatch tiles both open ArrivalPortDetailActivity, distinguished by is_arrival and by
        // which uiData list is passed. Non-clickable or unmatched tiles do nothing.
        public void onQualityItemClick(LayoutQualityMonitorItemBinding binding, int position) {
            QualityMonitorItem item = getItem(position);
            if (item == null)
                return;
            if (!item.clickable)
                return;

            Bundle bundle = new Bundle();
            bundle.putString("title", item.desc);
            String arrivalName = FirstPageFragment.this.getString(R.string.today_arrival);
            String dispatchName = FirstPageFragment.this.getString(R.string.today_dispatch);
            String todaySignRate = FirstPageFragment.this.getString(R.string.today_sign_rate);
            String tobeTaken = FirstPageFragment.this.getString(R.string.tobe_taken);
            String today_no_autonym = FirstPageFragment.this.getString(R.string.today_no_autonym);
            String todayNoIntercept = FirstPageFragment.this.getString(R.string.today_stop_no_intercept);
            if (TextUtils.equals(arrivalName, item.desc)) {
                bundle.putBoolean("is_arrival", true);
                bundle.putParcelableArrayList("data", uiData.arrivalList);
                ActivityStack.jump().findActivity(ArrivalPortDetailActivity.class).withBundle(bundle).start();
                DevLog.trackDevelopEvent("首页——质量监控——应到未到");
            } else if (TextUtils.equals(dispatchName, item.desc)) {
                bundle.putBoolean("is_arrival", false);
                bundle.putParcelableArrayList("data", uiData.dispatchList);
                ActivityStack.jump().findActivity(ArrivalPortDetailActivity.class).withBundle(bundle).start();
                DevLog.trackDevelopEvent("");
            } else if (TextUtils.equals(todaySignRate, item.desc)) {
                ActivityStack.jump().findActivity(TodaySignRateActivity.class).start();
                DevLog.trackDevelopEvent("");
            } else if (TextUtils.equals(tobeTaken, item.desc)) {
                DevLog.trackDevelopEvent("");
                ActivityStack.jump().findActivity(WaitTakeExpressActivity.class).start();
            } else if (TextUtils.equals(today_no_autonym, item.desc)) {
                DevLog.trackDevelopEvent("");
                ActivityStack.jump().findActivity(NoRealNameActivity.class).start();
            } else if (TextUtils.equals(todayNoIntercept, item.desc)) {
                DevLog.trackDevelopEvent("");
                ActivityStack.jump().findActivity(StopSendInterceptActivity.class).start();
            }

        }
    };

    /**
     * Builds a bundle holding yesterday's date as yyyy-MM-dd with page_date_type 1.
     */
    private Bundle buildDateBundle() {
        Bundle bundle = new Bundle();
        String yesterdayDate = ChartDataUtils.getYesterdayEnd().toString("yyyy-MM-dd");
        bundle.putString("dateTime", yesterdayDate);
        bundle.putInt("page_date_type", 1);
        return bundle;
    }

    /**
     * Created once on the first news result and reused, so repeated results do not stack dialogs.
     */
    private NoticeDialog noticeDialog;

    /**
     * Hides any waiting indicator, then calls refresh on the presenter if onViewCreated ever
     * created one.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        hideWaiting();
        if (presenter != null) {
            presenter.refresh();
        }
    }

    /**
     * Errors reported by the presenter are ignored here, so a failed refresh leaves the current
     * figures on screen.
     */
    @Override
    public void onError(String error) {
    }

    /**
     * The per-user preferences map each popupId to the date the popup was last shown. Frequency 1
     * shows only if no date is stored, and 2 shows when the stored date is not today. Frequency 3
     * shows when the stored day plus intervalDay has been reached: a popup stored on day D with
     * interval 3 returns from the start of day D+3. Frequency 4 also requires isHomeNoticeOpened
     * to be false. Any other value shows nothing.
     */
    private void checkAdFrequency(PopupConfig popupConfig) {
        String today = DateTime.now().toString("yyyy-MM-dd");
        SharedPreferences prefs = AppPrefs.getCurrentUserPrefs();
        String lastDate = prefs.getString(popupConfig.popupId, "");
        switch (popupConfig.popupFrequency) {
            case 1://仅首次展示
                if (TextUtils.isEmpty(lastDate)) {
                    showAd(popupConfig, today);
                }
                break;
            case 2://每天最多展示一次
                if (!TextUtils.equals(lastDate, today)) {
                    showAd(popupConfig, today);
                }
                break;
            case 3://间隔几天展示
                if (TextUtils.isEmpty(lastDate) || !DateTime.parse(lastDate).plusDays(popupConfig.intervalDay).isAfterNow()) {
                    showAd(popupConfig, today);
                }
                break;
            case 4:
                if (!AppPrefs.isHomeNoticeOpened(popupConfig.popupId) && !TextUtils.equals(lastDate, today)) {
                    showAd(popupConfig, today);
                }
                break;
        }
    }

    /**
     * Records today's date as soon as the dialog is shown, whether or not the user interacts with
     * it. The popup therefore counts as seen for the frequency rules on the next load.
     */
    private void showAd(PopupConfig ad, String today) {
        PopDialogFragment.newInstance(ad).show(getActivity().getFragmentManager(), "guanggao");
        AppPrefs.getCurrentUserPrefs().edit().putString(ad.popupId, today).apply();
    }

    //跳转QQ
    public void jumpToQq(String qqId) {
        // The intent carries only a data URI built from the id. If startActivity throws because
        // nothing can handle it, a toast is shown and the fragment stays on screen.
        Intent intent = new Intent();
        intent.setData(Uri.parse("" + qqId));
        try {
            startActivity(intent);
        } catch (Exception e) {
            AppUtils.showToast("未安装手机QQ或安装的版本不支持");
        }
    }

    /**
     * Any positive news count opens the notice dialog; a null response or a zero count does
     * nothing.
     */
    @Override
    public void onNewsLoaded(BizOANewsResModel response) {
        if (response != null && response.count > 0) {
            showSystemMsgDialog();
        }
    }

    /**
     * The dialog is built only while the fragment has a context. It is shown only if it is not
     * already showing, and confirming it opens the system message screen.
     */
    private void showSystemMsgDialog() {
        if (noticeDialog == null && getContext() != null) {
            noticeDialog = new NoticeDialog(getContext()) {
                @Override
                protected void onConfirm() {
                    ActivityStack.jump().findActivity(SystemMsgActivity.class).start();
                }
            };
        }

        if (noticeDialog != null && !noticeDialog.isShowing()) {
            noticeDialog.show();
        }
    }


}
