/*
 * Loads the first page's dashboard by firing independent server requests and filling one shared
 * FirstFragmentUIBean from their callbacks. loadAll resets three counters and starts whichever of
 * the header, instruction and index groups its PermissionModel enables. A request counts toward
 * its group on success, on failure and on a null result, and the group shows the bean when its
 * counter reaches the group's size: 3, 6 and 1. The same bean can therefore be shown up to three
 * times per load, each time holding whatever fields have arrived so far. The alert amount is
 * cached per day and site in preferences, and each load also reports the push client id.
 */
package com.ixvoro.android.zcjb.activity.first;

import android.text.TextUtils;
import android.util.Log;

import com.ixvoro.android.zcjb.activity.bean.CourierInfoUIBean;
import com.ixvoro.android.zcjb.activity.bean.FirstFragmentUIBean;
import com.ixvoro.android.zcjb.activity.oa.system_msg.SystemMsgPresenter;
import com.ixvoro.android.zcjb.application.BaseApplication;
import com.ixvoro.android.zcjb.config.AppPrefs;
import com.ixvoro.android.zcjb.config.bean.UserBean;
import com.ixvoro.android.zcjb.log.DevLog;
import com.ixvoro.android.zcjb.model.bean.BizResponse;
import com.ixvoro.android.zcjb.model.bean.request.ArrivalPortReqModel;
import com.ixvoro.android.zcjb.model.bean.request.IndexesReqModel;
import com.ixvoro.android.zcjb.model.bean.request.PermissionModel;
import com.ixvoro.android.zcjb.model.bean.request.SiteDataReqBean;
import com.ixvoro.android.zcjb.model.bean.response.AlertMoneyResModel;
import com.ixvoro.android.zcjb.model.bean.response.ArrivalPortResModel;
import com.ixvoro.android.zcjb.model.bean.response.DispatchInfoResBean;
import com.ixvoro.android.zcjb.model.bean.response.IndexesResModel;
import com.ixvoro.android.zcjb.model.bean.response.MenuResModel;
import com.ixvoro.android.zcjb.model.bean.response.RemainAmountResBean;
import com.ixvoro.android.zcjb.model.bean.response.TodayOutResBean;
import com.ixvoro.android.zcjb.model.bean.response.TodayReserveResBean;
import com.ixvoro.android.zcjb.model.bean.response.YesterdayFeeFineResBean;
import com.ixvoro.android.zcjb.model.bean.response.YesterdayOutResBean;
import com.ixvoro.android.zcjb.model.realm.query.CacheQueryBuilder;
import com.ixvoro.android.zcjb.model.realm.query.base.ResultListener;
import com.ixvoro.android.zcjb.model.realm.query.employee.EmployeeDao;
import com.ixvoro.android.zcjb.service.RequestService;
import com.ixvoro.android.zcjb.util.AppUtils;
import com.ixvoro.android.zcjb.util.ChartDataUtils;
import com.ixvoro.android.zcjb.util.StringUtils;
import com.ixvoro.android.zcjb.util.TimestampFormatter;
import com.igexin.sdk.PushManager;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import org.joda.time.DateTime;

public class FirstPagePresenter extends SystemMsgPresenter implements FirstContract.Presenter {

    /**
     * View used for the menu and for every group's display; the callbacks call it without a null
     * check.
     */
    FirstContract.View firstPageView;
    /**
     * Query builder used only for the employee query; refresh clears its callback.
     */
    private CacheQueryBuilder requester;

    /**
     * Per-group completion counters, reset by loadAll. They are atomic so that incrementAndGet
     * equals the group size for exactly one callback per load; any later callback passes that
     * value and does not show again.
     */
    private AtomicInteger instructionDoneCount;
    private AtomicInteger loadedCount;
    private AtomicInteger indexDoneCount;
    /**
     * Created once and reused by every load. A field that a later response leaves untouched keeps
     * its earlier value, for example an arrival list after an empty reply.
     */
    FirstFragmentUIBean uiBean;
    protected RequestService firstPageService;

    public FirstPagePresenter(FirstContract.View view) {
        super(view);
        this.firstPageView = view;
        this.uiBean = new FirstFragmentUIBean();
        this.requester = new CacheQueryBuilder();
        instructionDoneCount = new AtomicInteger(0);
        loadedCount = new AtomicInteger(0);
        indexDoneCount = new AtomicInteger(0);
        this.firstPageService = new RequestService();
    }

    /**
     * loadAll takes neither step itself, so a caller that wants to drop a previous load's pending
     * work calls this first; the counters are reset only in loadAll.
     */
    @Override
    public void refresh() {
        if (requester != null) {
            requester.clearCallback();
        }
        if (firstPageService != null) {
            firstPageService.disposeAll();
        }
    }

    /**
     * A failure passes null to showMenu, so the view treats a null menu as the failed case.
     */
    public void loadMenu() {
        firstPageService.getAppMenuTree(new RequestService.ResultCallback<MenuResModel>() {
            @Override
            public void onSuccess(MenuResModel result) {
                firstPageView.showMenu(result);
            }

            @Override
            public void onFailure(String code, String message) {
                firstPageView.showMenu(null);
            }
        });
    }

    /**
     * The counters are reset before any request starts, so callbacks of this load count from zero.
     * A null permission model is replaced by a default-constructed one, whose flags then decide
     * which groups run.
     */
    public void loadAll(int event, SiteDataReqBean req, PermissionModel p) {
        instructionDoneCount.set(0);
        loadedCount.set(0);
        indexDoneCount.set(0);
        if (p == null) {
            p = new PermissionModel();
        }
        if (p.isEnableHeader()) {
            requestSiteBalance();
            requestYesterdayWithhold();
            requestAlertMoney();
            loadExtraHeaderData();
        }
        if (p.isEnableInstruction()) {
            requestTodayOut();
            requestTodayReserve();
            requestDispatchInfo();
            requestArrivalPortData();
            requestYesterdayOut();
        }
        if (p.isEnableIndex()) {
            requestIndexes();
        }
        // With none of the three display groups enabled, no counter can ever reach its threshold,
        // so the bean is shown at once with only the site name filled in.
        if (!p.isEnableHeader() && !p.isEnableIndex() && !p.isEnableInstruction()) {
            uiBean.siteName = AppPrefs.getInstance().getCurrentUser().siteName;
            firstPageView.showFirstData(uiBean);
        }
        // The employee query runs independently and never triggers showFirstData.
        if (p.isEnableEmployee()) {
            requestEmployeeInfo(0);
        }
        // Runs on every load, whatever the permissions.
        uploadPushClientId();
    }

    /**
     * Empty hook called only with the header group. It adds nothing to the header counter, whose
     * size stays fixed at three.
     */
    public void loadExtraHeaderData() {

    }

    /**
     * Parses the remaining amount into the bean and writes it back as curBalance on the stored
     * current user, so the saved user carries the latest balance.
     */
    private void requestSiteBalance() {
        firstPageService.getRemainAmount(new RequestService.ResultCallback<RemainAmountResBean>() {
            @Override
            public void onSuccess(RemainAmountResBean result) {
                // A null result or an empty amount leaves the balance unchanged but still counts,
                // so the header group can still complete.
                if (result != null && !StringUtils.isNullOrEmpty(result.remainAmount)) {
                    uiBean.balance = Double.parseDouble(result.remainAmount);
                    UserBean user = AppPrefs.getInstance().getCurrentUser();
                    user.curBalance = uiBean.balance;
                    AppPrefs.getInstance().setCurrentUser(user);
                    onPartLoaded();
                } else {
                    onPartLoaded();
                }
            }

            @Override
            public void onFailure(String code, String message) {
                AppUtils.showToast(message);
                onPartLoaded();
                DevLog.error("FirstPagePresenter", "siteBalanceRequest onError");
            }
        });
    }

    /**
     * Yesterday's fee goes into yesterdayWithhold. A missing value still counts toward the header
     * group.
     */
    private void requestYesterdayWithhold() {
        firstPageService.getYesterdayFeeAndFine(new RequestService.ResultCallback<YesterdayFeeFineResBean>() {
            @Override
            public void onSuccess(YesterdayFeeFineResBean result) {
                if (result != null && !StringUtils.isNullOrEmpty(result.yesterdayFee)) {
                    uiBean.yesterdayWithhold = Double.parseDouble(result.yesterdayFee);
                    onPartLoaded();
                } else {
                    onPartLoaded();
                }
            }

            @Override
            public void onFailure(String code, String message) {
                AppUtils.showToast(message);
                onPartLoaded();
                DevLog.error("FirstPagePresenter","yesterdayWithholdDetailRequest onError");
            }
        });
    }

    private void requestAlertMoney(){
        final UserBean user = AppPrefs.getInstance().getCurrentUser();
        if (user ==null){
            return;
        }
        // Today's date is formatted as yyyy-MM-dd from the current time. It is both the cache key
        // checked below and the date written back on success.
        final String today = TimestampFormatter.formatTimestamp("" + System.currentTimeMillis(), "yyyy-MM-dd");
        // cached record has the form "date&money,siteCode"
        String record = AppPrefs.getInstance().getAlertMoneyDate();
        String date=null;
        String money=null;
        String code=null;
        // Parsing uses the first '&' and the first ','. For example, "D&12.50,S01" gives date "D",
        // money "12.50" and code "S01". A null record, or one without '&', throws at the first
        // substring and leaves all three null. A record without ',' sets code to the whole record
        // and then throws on money, so money stays null and the cache is not used.
        try {
            date = record.substring(0, record.indexOf("&"));
            code = record.substring(record.indexOf(",")+1);
            money = record.substring(record.indexOf("&") + 1, record.indexOf(","));
        }catch (Exception e){
        }
        // A cached amount is used only if it was stored today for the current user's site and is
        // non-empty. It then counts as this header part without any request being made.
        if (TextUtils.equals(date,today) && TextUtils.equals(code,user.siteCode)){
            if (!TextUtils.isEmpty(money)){
                uiBean.alertMoney = money;
                onPartLoaded();
                return;
            }
        }

        long userId = user.id;
        firstPageService.searchAlertMoney(userId, new RequestService.ResultCallback<AlertMoneyResModel>() {
            @Override
            public void onSuccess(AlertMoneyResModel result) {
                if (result != null && result.data!=null) {
                    // Locale.US keeps the decimal point. Under a locale with a decimal comma, 12.5
                    // would become "12,50", and the stored "D&12,50,S01" would then parse money as
                    // "12" and code as "50,S01".
                    uiBean.alertMoney = String.format(Locale.US, "%.2f",result.data.alertMoney);
                    onPartLoaded();
                    // Stores the two-decimal string under today's date and site, so the next load
                    // today on the same site takes the cache branch above.
                    AppPrefs.getInstance().setAlertMoneyDate(today+"&"+uiBean.alertMoney+","+user.siteCode);
                } else {
                    onPartLoaded();
                }
            }

            @Override
            public void onFailure(String code, String message) {
                AppUtils.showToast(message);
                onPartLoaded();
            }
        });

    }

    /**
     * Header group size: the balance, yesterday fee and alert money each count once. The site name
     * is read from the stored user at display time.
     */
    private void onPartLoaded() {
        final int loadedHeaderPartCount = 3;
        if (loadedCount.incrementAndGet() == loadedHeaderPartCount) {
            uiBean.siteName = AppPrefs.getInstance().getCurrentUser().siteName;
            firstPageView.showFirstData(uiBean);
        }
    }

    /**
     * One of the six instruction counts. Like the other instruction requests, a failure keeps the
     * earlier todayOut value in the bean.
     */
    public void requestTodayOut() {
        firstPageService.getTodayOut(new RequestService.ResultCallback<TodayOutResBean>() {
            @Override
            public void onSuccess(TodayOutResBean result) {
                if (result != null) {
                    uiBean.todayOut = result.todayOut;
                    onInstructionLoaded("todayOut");
                } else {
                    onInstructionLoaded("todayOut");
                }
            }

            @Override
            public void onFailure(String code, String message) {
                AppUtils.showToast(message);
                onInstructionLoaded("todayOut");
            }
        });
    }

    public void requestTodayReserve() {
        firstPageService.getTodayReserve(new RequestService.ResultCallback<TodayReserveResBean>() {
            @Override
            public void onSuccess(TodayReserveResBean result) {
                if (result != null) {
                    uiBean.keep = result.keep;
                    onInstructionLoaded("todayReserve");
                } else {
                    onInstructionLoaded("todayReserve");
                }
            }

            @Override
            public void onFailure(String code, String message) {
                AppUtils.showToast(message);
                onInstructionLoaded("todayReserve");
            }
        });
    }

    public void requestDispatchInfo() {
        firstPageService.getDispatchInfo(new RequestService.ResultCallback<DispatchInfoResBean>() {
            @Override
            public void onSuccess(DispatchInfoResBean result) {
                if (result == null) {
                    onInstructionLoaded("dispatchInfo");
                    return;
                }
                uiBean.todayDisp = result.todayDisp;
                // signRate is a fraction rendered as a percentage with two decimals; for example,
                // 0.9567 gives "95.67%".
                uiBean.signRate = new DecimalFormat("0.00%").format(result.signRate);
                uiBean.todayUnSign = result.todayUnSign;
                uiBean.unRealCount = String.valueOf(result.unRealCount);
                uiBean.billNoIntercept = String.valueOf(result.billNoIntercept);
                onInstructionLoaded("dispatchInfo");
            }

            @Override
            public void onFailure(String code, String message) {
                AppUtils.showToast(message);
                // On failure the dispatch fields are set to zero ("0" and "0.00%") instead of
                // keeping earlier values, which the other instruction requests do keep.
                uiBean.todayDisp = "0";
                uiBean.signRate = new DecimalFormat("0.00%").format(0);
                uiBean.todayUnSign = "0";
                uiBean.unRealCount = String.valueOf(0);
                uiBean.billNoIntercept = String.valueOf(0);
                onInstructionLoaded("dispatchInfo");

            }
        });
    }

    /**
     * Sends two requests with the same range, from the start of the day of getYesterdayEnd up to
     * now. Each counts separately, which is why the instruction group totals six: today out,
     * reserve, dispatch, the two arrival queries and yesterday out.
     */
    public void requestArrivalPortData() {
        ArrivalPortReqModel req = new ArrivalPortReqModel();
        req.startTime = ChartDataUtils.startOfDay(ChartDataUtils.getYesterdayEnd()).getMillis();
        req.endTime = DateTime.now().getMillis();
        firstPageService.searchArrivalPorts(req, new RequestService.ResultCallback<ArrivalPortResModel>() {
            @Override
            public void onSuccess(ArrivalPortResModel result) {
                // A null or empty list leaves the previous arrivalList in place; dispatchList
                // below follows the same rule.
                if (result != null && result.voList != null && !result.voList.isEmpty()) {
                    uiBean.arrivalList = result.voList;
                }
                onInstructionLoaded("requestArrivalPortArrivalData");
            }

            @Override
            public void onFailure(String code, String message) {
                AppUtils.showToast(message);
                onInstructionLoaded("requestArrivalPortArrivalData");
            }
        });
        firstPageService.searchArrivalUndispatched(req, new RequestService.ResultCallback<ArrivalPortResModel>() {
            @Override
            public void onSuccess(ArrivalPortResModel result) {
                if (result != null && result.voList != null && !result.voList.isEmpty()) {
                    uiBean.dispatchList = result.voList;
                }
                onInstructionLoaded("requestArrivalPortDispatchData");
            }

            @Override
            public void onFailure(String code, String message) {
                AppUtils.showToast(message);
                onInstructionLoaded("requestArrivalPortDispatchData");
            }

        });
    }

    public void requestYesterdayOut() {
        firstPageService.getYesterdayOut(new RequestService.ResultCallback<YesterdayOutResBean>() {
            @Override
            public void onSuccess(YesterdayOutResBean result) {
                if (result != null) {
                    uiBean.waitCollect = result.waitCollect;
                    onInstructionLoaded("yesterdayOut");
                } else {
                    onInstructionLoaded("yesterdayOut");
                }
            }

            @Override
            public void onFailure(String code, String message) {
                AppUtils.showToast(message);
                onInstructionLoaded("yesterdayOut");
            }
        });
    }

    /**
     * Counting ignores the key; it only labels the log line.
     */
    private void onInstructionLoaded(String key) {
        Log.e("FirstPagePresenter","isSuccessInstructionPageData: "+key);
        final int loadedInstructionPageCount = 6;
        if (instructionDoneCount.incrementAndGet() == loadedInstructionPageCount) {
            firstPageView.showFirstData(uiBean);
        }
    }

    private void requestIndexes() {
        IndexesReqModel indexesRequestBean = new IndexesReqModel();
        // queryDate is local midnight two days before now; a load at 15:00 on day N asks for day
        // N-2 from 00:00.
        indexesRequestBean.queryDate = DateTime.now().minusDays(2).millisOfDay().withMinimumValue().getMillis();
        indexesRequestBean.siteName = AppPrefs.getInstance().getCurrentUser().siteName;
        firstPageService.queryScoreByDay(indexesRequestBean, new RequestService.ResultCallback<IndexesResModel>() {
            @Override
            public void onSuccess(IndexesResModel result) {
                // Only a complete data chain replaces indexItemList. Otherwise the earlier list
                // stays, and the single index count still completes.
                if (result != null && result.data != null && result.data.siteIndexs != null) {
                    uiBean.indexItemList = result.data.siteIndexs;
                    onIndexLoaded();
                } else {
                    onIndexLoaded();
                }
            }

            @Override
            public void onFailure(String code, String message) {
                AppUtils.showToast(message);
                onIndexLoaded();
            }
        });
    }

    /**
     * The index group has one request, so the first callback after a reset shows the bean.
     */
    private void onIndexLoaded() {
        Log.e("FirstPagePresenter","isSuccessIndexPageData: ");
        final int loadedIndexPageCount = 1;
        if (indexDoneCount.incrementAndGet() == loadedIndexPageCount) {
            firstPageView.showFirstData(uiBean);
        }
    }

    /**
     * Runs through the shared requester, whose callback refresh clears.
     */
    public void requestEmployeeInfo(int userId) {
        ResultListener<List<CourierInfoUIBean>> listener = new ResultListener<List<CourierInfoUIBean>>() {
            @Override
            public void onSuccess(List<CourierInfoUIBean> couriers) {
            }

            @Override
            public void onError(Throwable ex) {
            }
        };
        // The window runs from six days before getYesterdayEnd up to getYesterdayEnd.
        DateTime endTime = ChartDataUtils.getYesterdayEnd();
        requester.setRepository(new EmployeeDao())
                .setTimeRange(endTime.minusDays(6), endTime)
                .setCallback(listener)
                .execute();
    }


    // reports the push client id to the server
    private void uploadPushClientId() {
        // The client id is read from the push SDK on each load and sent whether or not it has
        // changed.
        String cid = PushManager.getInstance().getClientid(BaseApplication.getInstance());
        firstPageService.bindPushCid(cid, new RequestService.ResultCallback<BizResponse>() {
            @Override
            public void onSuccess(BizResponse response) {
            }

            @Override
            public void onFailure(String code, String message) {
            }
        });
    }

}
