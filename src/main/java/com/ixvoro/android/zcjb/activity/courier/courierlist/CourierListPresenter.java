/*
 * Loads couriers for the list screen and runs keyword searches against a Realm store, reporting
 * back through CourierListContract.View. Full loads go through a CacheQueryBuilder with an
 * EmployeeDao over a time window and answer through a callback. Searches keep one live
 * RealmResults whose change listener converts employees into beans. refresh releases the search
 * listener, the Realm and the callback.
 */
package com.ixvoro.android.zcjb.activity.courier.courierlist;

import com.ixvoro.android.zcjb.activity.bean.CourierInfoUIBean;
import com.ixvoro.android.zcjb.model.realm.RealmFactory;
import com.ixvoro.android.zcjb.model.realm.query.CacheQueryBuilder;
import com.ixvoro.android.zcjb.model.realm.query.base.ResultListener;
import com.ixvoro.android.zcjb.model.realm.query.employee.EmployeeDao;
import com.ixvoro.android.zcjb.model.realm.query.employee.EmployeeRealmObject;
import com.ixvoro.android.zcjb.util.ChartDataUtils;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.LinkedList;
import java.util.List;

import org.joda.time.DateTime;

public class CourierListPresenter implements CourierListContract.Presenter {

    /**
     * Opened as soon as the presenter is built, and closed only by refresh.
     */
    private Realm realm = RealmFactory.openRealm();
    CourierListContract.View view;
    private CacheQueryBuilder repository;
    /**
     * Only the latest search's results stay subscribed. A new search or a refresh detaches the old
     * listeners.
     */
    private RealmResults<EmployeeRealmObject> searchResults;

    public CourierListPresenter(CourierListContract.View view) {
        this.view = view;
        this.repository = new CacheQueryBuilder();
    }

    public void loadCouriers(int refreshType) {
        ResultListener<List<CourierInfoUIBean>> callback = new ResultListener<List<CourierInfoUIBean>>() {
            @Override
            public void onSuccess(List<CourierInfoUIBean> data) {
                view.showCouriers(data);
            }

            @Override
            public void onError(Throwable t) {
                view.showError("业务员列表同步失败");
            }
        };
        DateTime today = ChartDataUtils.getYesterdayEnd();
        // startDate is six days before the value from ChartDataUtils.getYesterdayEnd and keeps its
        // time of day. For example, if that value is the end of the 10th, the range starts at the
        // same time on the 4th.
        DateTime startDate = today.minusDays(6);
        // The same builder is reused for every load, with repository, mode, range and callback set
        // again each time before execute.
        repository.setRepository(new EmployeeDao())
                .setMode(refreshType)
                .setTimeRange(startDate, today)
                .setCallback(callback)
                .execute();
    }

    //按关键字查询业务员，查询结果更新时回调到界面
    public void searchCouriers(String keyWord) {
        if(searchResults != null) {
            // Without this the earlier query would keep calling the view, and its results could
            // overwrite newer ones.
            searchResults.removeAllChangeListeners();
        }
        final RealmResults<EmployeeRealmObject> results = EmployeeDao.queryByKeyword(keyWord);
        searchResults = results;
        // The view is updated only when Realm calls this listener, never directly from this
        // method.
        results.addChangeListener(new RealmChangeListener<RealmResults<EmployeeRealmObject>>() {
            @Override
            public void onChange(RealmResults<EmployeeRealmObject> employeeRealmObjects) {
                // Name, code, phone, site and id are copied into each bean, as for the full list.
                List<CourierInfoUIBean> data = new LinkedList<>();
                for (EmployeeRealmObject object : results) {
                    CourierInfoUIBean item = new CourierInfoUIBean();
                    item.courierName = object.getEmployeeName();
                    item.courierCode = object.getEmployeeCode();
                    item.courierPhoneNumber = object.getPhoneNumber();
                    item.siteId = object.getSiteId();
                    item.id = object.getId();
                    data.add(item);
                }
                view.showSearchResults(data);
            }
        });
    }

    @Override
    public void refresh() {
        if(searchResults != null) {
            searchResults.removeAllChangeListeners();
            searchResults = null;
        }
        // Checked so a second refresh does not close a Realm that is already closed.
        if(realm != null && !realm.isClosed()) {
            realm.close();
        }
        if(repository != null) {
            // Clears the load callback held by the builder, alongside the other releases above.
            repository.clearCallback();
        }
    }
}
