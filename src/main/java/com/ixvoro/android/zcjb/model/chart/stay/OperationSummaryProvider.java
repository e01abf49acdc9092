/*
 * Reuses FirstFragmentProvider's fetchRemote, which saves one SiteDataRecord whose Date is the
 * request's totime instant, but reads the cache differently. loadLocal adds up the valid sign,
 * invalid sign and leave counts of records in the current zone that have newData set and a date
 * exactly equal to totime. hasLocalData reports cached data only when exactly one such record
 * exists.
 */
package com.ixvoro.android.zcjb.model.chart.stay;

import androidx.annotation.NonNull;

import com.ixvoro.android.zcjb.activity.bean.OperationListActivityUIBean;
import com.ixvoro.android.zcjb.model.bean.request.BaseReqBean;
import com.ixvoro.android.zcjb.model.realm.RealmFactory;
import com.ixvoro.android.zcjb.model.chart.site.FirstFragmentProvider;
import com.ixvoro.android.zcjb.model.chart.site.SiteDataRecord;

import io.realm.Realm;

import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class OperationSummaryProvider extends FirstFragmentProvider {
    public OperationSummaryProvider() {
        super();
    }
    @Override
    public Object loadLocal(@NonNull Date fromtime, @NonNull Date totime, BaseReqBean request) {
        Realm realm = RealmFactory.openRealm();
        List<SiteDataRecord> listData = realm.where(SiteDataRecord.class)
                .equalTo("zoneID", DateTimeZone.getDefault().getID())
                .findAll()
                .where()
                .equalTo("newData", true)
                .equalTo("date", totime)
                .sort("date").findAll();
        OperationListActivityUIBean bean = new OperationListActivityUIBean();
        for(int i=0;i<listData.size();i++) {
            SiteDataRecord data=listData.get(i);
            // Adds across every match, so duplicate records would be counted more than once.
            bean.invalidSignAmount += data.getInvalidSignNum();
            bean.validSignAmount += data.getValidSignNum();
            bean.leaveAmount+=data.getLeaveNum();
        }
        realm.close();
        return bean;
    }
    @Override
    public boolean hasLocalData(@NonNull DateTime fromTime, @NonNull DateTime toTime, BaseReqBean request) {
        Realm realm = RealmFactory.openRealm();
        boolean res = realm.where(SiteDataRecord.class)
                .equalTo("zoneID", DateTimeZone.getDefault().getID())
                .findAll().where()
                .equalTo("newData", true)
                .equalTo("date", new Date(toTime.getMillis()))
                .sort("date").findAll().size() == 1;
        realm.close();
        return res;
    }
}
