/*
 * Keeps a local copy of the employee list in Realm and serves it to CacheQueryBuilder.
 * hasLocalData counts the table as fresh when its first row was synced today. fetchRemote
 * downloads the full list and saves it while keeping locally stored sign rates and photo URLs.
 * loadLocal copies every row into CourierInfoUIBean objects. Static helpers update single fields
 * or find and search employees.
 */
package com.ixvoro.android.zcjb.model.realm.query.employee;

import androidx.annotation.NonNull;

import com.ixvoro.android.zcjb.activity.bean.CourierInfoUIBean;
import com.ixvoro.android.zcjb.model.bean.request.BaseReqBean;
import com.ixvoro.android.zcjb.model.bean.response.EmployeeResBean;
import com.ixvoro.android.zcjb.model.bean.response.SalesmanListResBean;
import com.ixvoro.android.zcjb.model.realm.RealmFactory;
import com.ixvoro.android.zcjb.model.realm.query.CacheQueryBuilder;
import com.ixvoro.android.zcjb.model.realm.query.base.BaseRealmRepository;
import com.ixvoro.android.zcjb.service.RequestService;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Days;

public class EmployeeDao extends BaseRealmRepository<EmployeeRealmObject> {

    private RequestService salesmanService;

    public EmployeeDao() {
        salesmanService = new RequestService();
    }

    /**
     * The Realm is opened only to hold a write transaction around the setter. A managed employee's
     * change is persisted on commit; an unmanaged one changes only in memory.
     */
    public static void updateSignRate(EmployeeRealmObject employee, float signRate){
        Realm realm = RealmFactory.openRealm();
        realm.beginTransaction();
        employee.setSignRate(signRate);
        realm.commitTransaction();
        realm.close();
    }

    public static void updateSignRatio(EmployeeRealmObject employee, float ratio){
        Realm realm = RealmFactory.openRealm();
        realm.beginTransaction();
        employee.setSignRatio(ratio);
        realm.commitTransaction();
        realm.close();
    }

    public static void updatePhotoUrl(EmployeeRealmObject employee, String photoUrl){
        Realm realm = RealmFactory.openRealm();
        realm.beginTransaction();
        employee.setPhotoUrl(photoUrl);
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Looks up a row by primary key and returns null when none matches. The result belongs to the
     * passed Realm, which must stay open while the result is used.
     */
    public static EmployeeRealmObject findById(long id, Realm realm){
        return realm.where(EmployeeRealmObject.class).equalTo("id", Long.valueOf(id)).findFirst();
    }

    public static EmployeeRealmObject findByEmployeeCode(String employeeCode, Realm realm){
        return realm.where(EmployeeRealmObject.class).equalTo("employeeCode", employeeCode).findFirst();
    }

    // 根据关键字查询员工（电话、姓名、拼音）
    public static RealmResults<EmployeeRealmObject> queryByKeyword(String keyword) {
        // The Realm is not closed here because findAllAsync results are filled in later and read
        // through it; closing it would invalidate them. findAllAsync needs a thread with a Looper.
        Realm realm = RealmFactory.openRealm();
        // Matches the keyword as a substring of the phone number or name case-sensitively, or of
        // the pinyin case-insensitively, and orders results by pinyin.
        return realm.where(EmployeeRealmObject.class)
                .beginGroup()
                .contains("phoneNumber", keyword)
                .or().contains("employeeName", keyword)
                .or().contains("namePinYin", keyword, Case.INSENSITIVE)
                .endGroup()
                .sort("namePinYin")
                .findAllAsync();
    }

    // 加载本地数据库的数据
    @Override
    public Object loadLocal(@NonNull Date start, @NonNull Date end, BaseReqBean request) {
        // The start, end and request arguments play no part here; the whole table is loaded.
        Realm realm = RealmFactory.openRealm();
        RealmResults<EmployeeRealmObject> realmResults = realm.where(EmployeeRealmObject.class)
                .sort("namePinYin")
                .findAll();
        // Rows are copied into plain beans so the list stays readable after realm.close(); the
        // list is never null, only possibly empty.
        List<CourierInfoUIBean> employeeList = new LinkedList<>();
        for (EmployeeRealmObject realmObject : realmResults){
            CourierInfoUIBean courierInfoUIBean = new CourierInfoUIBean();
            courierInfoUIBean.courierCode = realmObject.getEmployeeCode();
            courierInfoUIBean.courierName = realmObject.getEmployeeName();
            courierInfoUIBean.courierPhoneNumber = realmObject.getPhoneNumber();
            courierInfoUIBean.siteId = realmObject.getSiteId();
            courierInfoUIBean.id = realmObject.getId();
            employeeList.add(courierInfoUIBean);
        }
        realm.close();
        return employeeList;
    }

    // 从网络拉取数据
    @Override
    public void fetchRemote(BaseReqBean request, CacheQueryBuilder.ResultCallback callback) {
        //请求全量员工数据
        salesmanService.getSalesmanList(new RequestService.ResultCallback<SalesmanListResBean>() {
            @Override
            public void onSuccess(SalesmanListResBean response) {
                //拿到的全量数据进行保存存入本地
                if (null != response && response.voList != null && response.voList.size() > 0) {
                    Realm realm = RealmFactory.openRealm();
                    List<EmployeeRealmObject> realmList = new LinkedList<>();
                    for (EmployeeResBean employeeResBean : response.voList) {
                        EmployeeRealmObject employeeRealmObject = employeeResBean.toRealmObject();
                        EmployeeRealmObject localRealmObject = realm.where(EmployeeRealmObject.class)
                                .equalTo("employeeCode", employeeResBean.employeecode).findFirst();
                        // When a stored row has the same employeeCode, its signRate, signRatio and
                        // photoUrl are copied over. The saved row therefore keeps those local
                        // values instead of whatever toRealmObject produced, even though
                        // insertOrUpdate replaces the row by id.
                        if (localRealmObject != null) {
                            employeeRealmObject.setSignRate(localRealmObject.getSignRate());
                            employeeRealmObject.setSignRatio(localRealmObject.getSignRatio());
                            employeeRealmObject.setPhotoUrl(localRealmObject.getPhotoUrl());
                        }
                        realmList.add(employeeRealmObject);
                    }
                    // The lookup Realm is closed before saveAll, which opens its own instance for
                    // the write.
                    realm.close();
                    EmployeeDao.this.saveAll(realmList);
                    callback.onComplete();
                } else {
                    // An empty or null response still completes, so the rows already stored are
                    // shown.
                    callback.onComplete();
                }
            }
            @Override
            public void onFailure(String errorCode, String msg) {
                callback.onError(new Throwable(msg));
            }
        });
    }


    // 数据是否在数据库中存在
    @Override
    public boolean hasLocalData(@NonNull DateTime startTime, @NonNull DateTime endTime, BaseReqBean request) {
        Realm realm = RealmFactory.openRealm();
        // Freshness is judged from the first row of an unsorted findAll only; the requested range
        // and request are not consulted.
        RealmResults<EmployeeRealmObject> location = realm.where(EmployeeRealmObject.class).findAll();
        if (location.size() != 0) {
            EmployeeRealmObject employeeRealmObject = location.get(0);
            DateTime storeDateTime = new DateTime(employeeRealmObject.getLastSyncTime().getTime());
            // Counts calendar days in the default time zone. A sync at 23:50 the day before,
            // checked at 00:10, gives 1, so the list is refetched; a sync at 08:00 today gives 0,
            // which is a cache hit.
            int hasDays = Days.daysBetween(storeDateTime.toLocalDate(), DateTime.now().toLocalDate()).getDays();
            if (hasDays < 1) {
                realm.close();
                return true;
            }
        }
        realm.close();
        // An empty table, or a first row synced on an earlier day, forces a fetch.
        return false;
    }
}
