/*
 * Fetches, caches and charts daily leave counts. fetchRemote asks for counts over a range of whole
 * days, turns each returned entry into a LeaveRecord with a parsed date and the current default
 * zone, and saves them all before signalling completion. loadLocal reads the records for the range
 * in date order and builds the chart points, a headline amount and a rounded average. hasLocalData
 * treats the range as cached when there is one record per day. The startTime and chartType given
 * to the constructor decide which headline amount loadLocal reports.
 */
package com.ixvoro.android.zcjb.model.chart.stay;

import androidx.annotation.NonNull;

import com.ixvoro.android.zcjb.activity.bean.ChartUIBean;
import com.ixvoro.android.zcjb.activity.bean.LeaveChartActivityUIBean;
import com.ixvoro.android.zcjb.model.bean.request.BaseReqBean;
import com.ixvoro.android.zcjb.model.bean.request.StayCountReqBean;
import com.ixvoro.android.zcjb.model.bean.request.ZcjbSiteBillReqBean;
import com.ixvoro.android.zcjb.model.bean.response.StayCountBean;
import com.ixvoro.android.zcjb.model.bean.response.StayCountResModel;
import com.ixvoro.android.zcjb.model.realm.RealmFactory;
import com.ixvoro.android.zcjb.model.realm.query.CacheQueryBuilder;
import com.ixvoro.android.zcjb.model.realm.query.base.BaseRealmRepository;
import com.ixvoro.android.zcjb.service.RequestService;
import com.ixvoro.android.zcjb.util.ChartDataUtils;

import io.realm.Realm;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class LeaveChartProvider extends BaseRealmRepository<LeaveRecord> {
    /**
     * startTime picks the day whose count becomes the headline when chartType is 1.
     */
    public LeaveChartProvider(DateTime startTime,int chartType) {
        this.startTime=startTime;
        this.chartType=chartType;
        service=new RequestService();
    }
    private RequestService service;
    private DateTime startTime;
    private int chartType;
    @Override
    public Object loadLocal(@NonNull Date fromtime, @NonNull Date totime, BaseReqBean request) {
        Realm realm=RealmFactory.openRealm();
        // Sorted by date so the chart points come out in date order.
        List<LeaveRecord> recordList=realm.where(LeaveRecord.class)
                .between("date",fromtime,totime)
                .equalTo("zoneID", DateTimeZone.getDefault().getID())
                .sort("date")
                .findAll();
        LeaveChartActivityUIBean result=new LeaveChartActivityUIBean();
        result.leaveDetail=new ArrayList<>();
        long totalAmount=0;
        long todayAmount=0;
        for(LeaveRecord item:recordList){
            ChartUIBean uiBean=new ChartUIBean();
            // Compares the stored server date text with startTime formatted as year-month-day.
            // Only identical text matches. If no record matches, todayAmount stays 0.
            if(item.getDateStr().equals(startTime.toString("YYYY-MM-dd"))){
                todayAmount=item.getCount();
            }
            // Sums every record in range, whatever the chart type.
            totalAmount+=item.getCount();
            uiBean.xValue=item.getDateStr();
            uiBean.yValue=item.getCount();
            result.leaveDetail.add(uiBean);
        }
        // chart type 1 shows only the start day's count, otherwise the total
        if(this.chartType==1){
            result.leaveAmount=String.valueOf(todayAmount);
        }
        else{
            result.leaveAmount=String.valueOf(totalAmount);
        }
        // An empty range gives "0", which also avoids dividing by zero. 0F/0 would be NaN, and new
        // BigDecimal("NaN") throws.
        if(recordList.size()==0){
            result.leaveAverageAmount=String.valueOf(0);
        }
        else{
            // Rounds the mean half up to a whole number. For example, a total of 7 over 2 records
            // gives 3.5, which becomes "4".
            result.leaveAverageAmount=new BigDecimal(String.valueOf(1F*totalAmount/recordList.size())).setScale(0,BigDecimal.ROUND_HALF_UP).toString();
        }
        realm.close();
        return result;
    }
    @Override
    public void fetchRemote(BaseReqBean request, final CacheQueryBuilder.ResultCallback resultCallback) {
        ZcjbSiteBillReqBean bean=(ZcjbSiteBillReqBean)request;
        StayCountReqBean reqBean=new StayCountReqBean();
        // Widens the range to whole days: midnight of fromtime's day up to the last millisecond of
        // totime's day.
        reqBean.startTime=bean.fromtime.millisOfDay().withMinimumValue().getMillis();
        reqBean.endTime=bean.totime.millisOfDay().withMaximumValue().getMillis();
        service.searchStayImages(reqBean, new RequestService.ResultCallback<StayCountResModel>() {
            @Override
            public void onSuccess(StayCountResModel resModel) {
                // Any non-null list is accepted, including an empty one, which saves nothing and
                // still reports completion.
                if(resModel!=null && resModel.baseDataList!=null) {
                    List<LeaveRecord> leaveRecordList = new LinkedList<>();
                    for(int i=0;i<resModel.baseDataList.size();i++){
                        LeaveRecord item=new LeaveRecord();
                        StayCountBean subItem=resModel.baseDataList.get(i);
                        item.setDateText(subItem.date);
                        try {
                            // Parses in the default time zone. If parsing fails, the error is
                            // printed, the date stays null, and the record is still saved.
                            SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd");
                            item.setDate(format.parse(subItem.date));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        item.setCount(subItem.count);
                        item.setZoneId(DateTimeZone.getDefault().getID());
                        leaveRecordList.add(item);
                    }
                    // Saved before onComplete, so a caller that reads local data on completion
                    // sees the new records.
                    saveAll(leaveRecordList);
                    resultCallback.onComplete();
                }
                else {
                    resultCallback.onError(new Throwable("empty response"));
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                resultCallback.onError(new Throwable(msg));
            }
        });
    }
    @Override
    public boolean hasLocalData(@NonNull DateTime fromTime, @NonNull DateTime toTime, BaseReqBean request) {
        Realm realm=RealmFactory.openRealm();
        List<LeaveRecord> recordList=realm.where(LeaveRecord.class)
                .between("date",fromTime.toDate(),toTime.toDate())
                .equalTo("zoneID",DateTimeZone.getDefault().getID())
                .sort("date")
                .findAll();
        // Counts as cached only when the record count equals the number of days in the range.
        boolean res=recordList.size()==ChartDataUtils.countDaysBetween(fromTime,toTime);
        realm.close();
        return res;
    }
}
