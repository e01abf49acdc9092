/*
 * Reads one courier record from a Realm opened in the constructor and turns it into a UI bean for
 * the view. The three setters write edited salary and comment values back through EmployeeDao, and
 * loadDispatchDetail asks RequestService for a monthly sign count. loadCourierInfo must run first,
 * because it caches the record the setters write to; until it finds one, the setters do nothing.
 * refresh releases the Realm, the repository callbacks and any pending requests, so it belongs at
 * the end of the screen's life.
 */
package com.ixvoro.android.zcjb.activity.courier.detail.courier;

import com.ixvoro.android.zcjb.activity.bean.CourierInfoUIBean;
import com.ixvoro.android.zcjb.activity.bean.DispatchDetailActivityUIBean;
import com.ixvoro.android.zcjb.model.bean.request.SalesmanDetailReqBean;
import com.ixvoro.android.zcjb.model.realm.RealmFactory;
import com.ixvoro.android.zcjb.model.realm.query.CacheQueryBuilder;
import com.ixvoro.android.zcjb.model.realm.query.employee.EmployeeDao;
import com.ixvoro.android.zcjb.model.realm.query.employee.EmployeeRealmObject;
import com.ixvoro.android.zcjb.service.RequestService;

import io.realm.Realm;

public class CourierPresenter implements CourierContract.Presenter {
    private CacheQueryBuilder repository;
    private Realm realm;
    protected RequestService service;

    CourierContract.View view;
    /**
     * Set by loadCourierInfo. It is null until a lookup succeeds and stays null when the lookup
     * finds nothing.
     */
    EmployeeRealmObject courierBean;
    public CourierPresenter(CourierContract.View view) {
        this.view = view;
        realm = RealmFactory.openRealm();
        repository = new CacheQueryBuilder();
        service = new RequestService();
    }

    /**
     * 加载快递员信息
     *
     * @param courierId 快递员Id
     */
    public void loadCourierInfo(long courierId) {
        // Reads from the Realm opened in the constructor, so this must not run after refresh has
        // closed it.
        courierBean = EmployeeDao.findById(courierId, realm);
        if (courierBean == null) {
            view.showError("业务员基本信息获取失败...");
        } else {
            CourierInfoUIBean courierInfoUIBean = new CourierInfoUIBean();
            courierInfoUIBean.courierName = courierBean.getEmployeeName();
            courierInfoUIBean.courierPhoneNumber = courierBean.getPhoneNumber();
            // The record's sign rate fills basicSalary, its sign ratio fills pieceSalary and its
            // photo URL fills comment; the setters below write to those same three fields.
            courierInfoUIBean.basicSalary = courierBean.getSignRate();
            courierInfoUIBean.pieceSalary= courierBean.getSignRatio();
            courierInfoUIBean.comment= courierBean.getPhotoUrl();
            view.showCourierInfo(courierInfoUIBean);
        }
    }

    public void setBasicSalary(String userCode, float basicSalary) {
        if (courierBean == null) return;
        EmployeeDao.updateSignRate(courierBean, basicSalary);
    }

    public void setPieceSalary(String userCode, float pieceSalary) {
        if (courierBean == null) return;
        EmployeeDao.updateSignRatio(courierBean, pieceSalary);
    }

    public void setComment(String userCode, String comment) {
        if (courierBean == null) return;
        EmployeeDao.updatePhotoUrl(courierBean, comment);
    }

    public void loadDispatchDetail(SalesmanDetailReqBean requestBean) {
        // The result arrives through the callback. A null success payload is reported as an error,
        // not shown as a zero count.
        service.getSignCountByEmpGroupDay(requestBean, new RequestService.ResultCallback<DispatchDetailActivityUIBean>() {
            @Override
            public void onSuccess(DispatchDetailActivityUIBean result) {
                if (result == null) {
                    view.showError("没有找到当前业务员信息...");
                } else {
                    view.showSignCount(result.courierDispatchMonthTotal );
                }
            }

            @Override
            public void onFailure(String code, String message) {
                view.showError("数据获取失败...");
            }
        });
    }

    /**
     * 清空数据
     */
    @Override
    public void refresh() {
        if (repository != null) {
            repository.clearCallback();
        }
        // The isClosed check lets refresh be called more than once without closing the Realm
        // twice.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        if (service != null) {
            service.disposeAll();
        }
    }
}
