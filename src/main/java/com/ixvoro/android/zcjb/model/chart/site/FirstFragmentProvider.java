/*
 * Caches per-day site figures in Realm and turns them into summary values for a screen.
 * fetchRemote sends two requests at once, one for the stay count and one for valid and invalid
 * sign totals, and both replies write into the same shared SiteDataRecord. onRequestDone counts
 * the replies, and only the second one to arrive either saves the record or reports an error.
 * loadLocal and hasLocalData read only records stamped with the device's current default time
 * zone. The fields result, pendingCount, hasError and lastError are reset at the start of each
 * fetchRemote call, so one fetch must finish before the next one starts.
 */
package com.ixvoro.android.zcjb.model.chart.site;

import androidx.annotation.NonNull;

import com.ixvoro.android.zcjb.activity.bean.FirstFragmentUIBean;
import com.ixvoro.android.zcjb.model.bean.request.BaseReqBean;
import com.ixvoro.android.zcjb.model.bean.request.OperationCountReqBean;
import com.ixvoro.android.zcjb.model.bean.request.SiteDataReqBean;
import com.ixvoro.android.zcjb.model.bean.request.ValidAndInvalidReqModel;
import com.ixvoro.android.zcjb.model.bean.response.OperationResModel;
import com.ixvoro.android.zcjb.model.bean.response.ValidDetailResModel;
import com.ixvoro.android.zcjb.model.realm.RealmFactory;
import com.ixvoro.android.zcjb.model.realm.query.CacheQueryBuilder;
import com.ixvoro.android.zcjb.model.realm.query.base.BaseRealmRepository;
import com.ixvoro.android.zcjb.service.RequestService;
import com.ixvoro.android.zcjb.util.ChartDataUtils;

import io.realm.Realm;

import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class FirstFragmentProvider extends BaseRealmRepository<SiteDataRecord> {
    public FirstFragmentProvider() {
        super();
    }
    /**
     * Sends both network requests used by fetchRemote.
     */
    private final RequestService service=new RequestService();
    /**
     * Record that both reply callbacks fill: the stay-count reply sets the leave, zone and date
     * fields, and the details reply sets the sign counts.
     */
    private SiteDataRecord result;
    /**
     * Counts the replies that have arrived for the current fetch, so onRequestDone can tell which
     * reply is second.
     */
    private AtomicInteger pendingCount;
    /**
     * Volatile, so a flag written in one reply's callback is visible when the other reply's
     * callback reads it.
     */
    private volatile boolean hasError=false;
    private volatile Throwable lastError;
    @Override
    public Object loadLocal(@NonNull Date fromtime, @NonNull Date totime, BaseReqBean request) {
        Realm realm= RealmFactory.openRealm();
        // Matches the zone first, then keeps records dated within the range, sorted oldest first
        // so the last element is the newest day.
        List<SiteDataRecord> listData=realm.where(SiteDataRecord.class)
                .equalTo("zoneID", DateTimeZone.getDefault().getID())
                .findAll().where()
                .between("date",fromtime,totime)
                .sort("date").findAll();
        FirstFragmentUIBean bean=new FirstFragmentUIBean();
        for(int i=0;i<listData.size();i++){
            SiteDataRecord item=listData.get(i);
            // Only the newest record fills the bean, and only when an older one exists to compare
            // with. With outputs [80, 100], the growth rate is computed from 100 against 80. With
            // zero or one record, the bean keeps its default fields.
            if(i==(listData.size()-1) && listData.size()>=2){
                bean.yesterdayProblemCount= String.valueOf(item.getProblemNum());
                bean.yesterdayOutCount=String.valueOf(item.getOutputNum());
                bean.yesterdayOutPercent= ChartDataUtils.growthRatePercent(item.getOutputNum(),listData.get(listData.size()-2).getOutputNum());
            }
        }
        realm.close();
        return bean;
    }
    @Override
    public void fetchRemote(final BaseReqBean request, final CacheQueryBuilder.ResultCallback callback) {
        // Starts a new reply count for this fetch.
        pendingCount=new AtomicInteger();
        pendingCount.set(0);
        hasError=false;
        lastError=null;
        result=new SiteDataRecord();
        final SiteDataReqBean res=(SiteDataReqBean) request;
        OperationCountReqBean req=new OperationCountReqBean();
        // Widens the range to whole days: the start of fromtime's day up to the last millisecond
        // of totime's day.
        req.startTime=res.fromtime.millisOfDay().withMinimumValue().getMillis();
        req.endTime=res.totime.millisOfDay().withMaximumValue().getMillis();
        service.searchWareCount(req, new RequestService.ResultCallback<OperationResModel>() {
            @Override
            public void onFailure(String code, String msg) {
                hasError=true;

                onRequestDone(callback,new Throwable(msg));
            }

            @Override
            public void onSuccess(OperationResModel resModel) {
                if(resModel!=null && resModel.vo!=null && resModel.success) {
                    result.setLeaveNum(resModel.vo.stayCount);
                    result.setZoneId(DateTimeZone.getDefault().getID());
                    // The record's text date is fromtime's year and month, while its Date is
                    // totime's exact instant. OperationSummaryProvider looks records up by that
                    // exact instant.
                    String dateText = res.fromtime.toString("yyyy-MM");
                    result.setDateText(dateText);
                    result.setDate(new Date(res.totime.getMillis()));
                    onRequestDone(callback,null);
                }
                else{
                    hasError=true;
                    onRequestDone(callback,new Throwable("请求失败"));
                }
            }
        });
        // Sent straight after the first request without waiting for it, so the two replies can
        // arrive in either order.
        ValidAndInvalidReqModel req1=new ValidAndInvalidReqModel();
        req1.beginDate=res.fromtime.millisOfDay().withMinimumValue().getMillis();
        req1.endDate= res.totime.millisOfDay().withMaximumValue().getMillis();
        service.getValidDetails(req1, new RequestService.ResultCallback<ValidDetailResModel>() {
            @Override
            public void onSuccess(ValidDetailResModel resModel) {
                if(resModel!=null && resModel.data!=null && resModel.success) {
                    result.setValidSignNum(resModel.data.totalValidSignNum);
                    result.setInvalidSignNum(resModel.data.totalInValidSignNum);
                    onRequestDone(callback,null);
                }
                else{
                    hasError=true;
                    onRequestDone(callback,new Throwable("请求失败"));
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                hasError=true;
                onRequestDone(callback,new Throwable(msg));
            }
        });
    }
    // Saves and reports only after both requests have returned
    private void onRequestDone(CacheQueryBuilder.ResultCallback cb,Throwable errorThrow){
        // Matches the two requests that fetchRemote sends.
        int pendingRequests=2;
        // Whichever reply arrives second decides the outcome. If either callback set hasError,
        // nothing is saved and an error passed by one of the replies is reported.
        if(errorThrow!=null){
            lastError=errorThrow;
        }
        // incrementAndGet is atomic, so exactly one reply sees the count reach 2 and finishes the
        // fetch.
        if(pendingCount.incrementAndGet()==pendingRequests){
            if(!hasError){
                // Saved only when neither reply set hasError, so a record with only half its
                // fields filled is never stored.
                this.save(this.result);
                cb.onComplete();
            }
            else{
                cb.onError(lastError);
            }
        }
    }
    @Override
    public boolean hasLocalData(@NonNull DateTime fromTime, @NonNull DateTime toTime, BaseReqBean request) {
        Realm realm=RealmFactory.openRealm();

        List<SiteDataRecord> results=realm.where(SiteDataRecord.class)
                .equalTo("zoneID", DateTimeZone.getDefault().getID())
                .findAll().where()
                .between("date",new Date(fromTime.getMillis()),new Date(toTime.getMillis()))
                .sort("date").findAll();
        // The range counts as cached only when the number of stored records equals the day count.
        // Missing days or duplicate records make this false.
        boolean result=results.size()== ChartDataUtils.countDaysBetween(fromTime,toTime);
        realm.close();
        return result;
    }
}
