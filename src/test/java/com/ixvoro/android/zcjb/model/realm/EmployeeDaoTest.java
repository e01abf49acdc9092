/*
 * Exercises the employee DAO and the leave chart provider against local Realm storage under
 * Robolectric. Employees are saved, one is saved again with a new phone, and the list is loaded
 * back. They are then searched through a live query whose change listener fires only when the main
 * looper is idled. Last, leave records are saved and aggregated over a three-day window.
 */
package com.ixvoro.android.zcjb.model.realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixvoro.android.zcjb.activity.bean.CourierInfoUIBean;
import com.ixvoro.android.zcjb.activity.bean.LeaveChartActivityUIBean;
import com.ixvoro.android.zcjb.config.AppPrefs;
import com.ixvoro.android.zcjb.config.bean.UserBean;
import com.ixvoro.android.zcjb.model.bean.response.EmployeeResBean;
import com.ixvoro.android.zcjb.model.chart.stay.LeaveChartProvider;
import com.ixvoro.android.zcjb.model.chart.stay.LeaveRecord;
import com.ixvoro.android.zcjb.model.realm.query.employee.EmployeeDao;
import com.ixvoro.android.zcjb.model.realm.query.employee.EmployeeRealmObject;

import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EmployeeDaoTest {

    /**
     * Builds the Realm object through the response bean's toRealmObject, so the test stores what a
     * server reply would turn into; the modify time is the current moment.
     */
    private static EmployeeRealmObject employee(long id, String code, String name, String phone) {
        EmployeeResBean bean = new EmployeeResBean();
        bean.id = id;
        bean.employeecode = code;
        bean.employeename = name;
        bean.phone = phone;
        bean.modifytime = DateTime.now();
        return bean.toRealmObject();
    }

    @Test
    public void employeesAreStoredSearchedAndUpdated() throws Exception {
        // A current user with a site code is set in the preferences before the DAO is created and
        // anything is saved.
        UserBean user = new UserBean();
        user.siteCode = "S001";
        AppPrefs.getInstance().setCurrentUser(user);
        EmployeeDao dao = new EmployeeDao();
        List<EmployeeRealmObject> list = new ArrayList<>();
        list.add(employee(1, "E1", "张三", "13800000001"));
        list.add(employee(2, "E2", "李四", "13800000002"));
        list.add(employee(3, "E3", "王五", "13900000003"));
        dao.saveAll(list);
        // Saving id 2 again with another phone is expected to update the existing row rather than
        // add one: the count stays at three and the new phone is read back.
        List<EmployeeRealmObject> again = new ArrayList<>();
        again.add(employee(2, "E2", "李四", "13800000222"));
        dao.saveAll(again);

        @SuppressWarnings("unchecked")
        List<CourierInfoUIBean> local = (List<CourierInfoUIBean>) dao.loadLocal(new Date(), new Date(), null);
        // The expected order puts the re-saved employee first and the third employee second.
        assertEquals(3, local.size());
        assertEquals("李四", local.get(0).courierName);
        assertEquals("13800000222", local.get(0).courierPhoneNumber);
        assertEquals("王五", local.get(1).courierName);
        assertTrue(dao.hasLocalData(DateTime.now(), DateTime.now(), null));

        final List<String> found = new ArrayList<>();
        RealmResults<EmployeeRealmObject> results = EmployeeDao.queryByKeyword("ZHANG");
        // The listener replaces the list each time the results change, but it runs only when the
        // main looper is idled, hence the idle after registering and after each later save.
        results.addChangeListener(r -> { found.clear(); for (EmployeeRealmObject e : r) found.add(e.getEmployeeName()); });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, found.size());
        assertEquals("张三", found.get(0));
        // A fourth employee whose name also matches the keyword makes the live results grow from
        // one to two.
        dao.saveAll(java.util.Collections.singletonList(employee(4, "E4", "张飞", "13700000004")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, found.size());
        // Of the stored phones only the third contains these digits, so the keyword is matched
        // against phone numbers as well as names.
        RealmResults<EmployeeRealmObject> byPhone = EmployeeDao.queryByKeyword("139");
        assertEquals(1, byPhone.size());

        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        LeaveChartProvider provider = new LeaveChartProvider(DateTime.parse("2026-12-02"), 1);
        List<LeaveRecord> records = new ArrayList<>();
        // Four records: the day whose text ends in 02 gets 5 and the others get 2, and the last
        // one lies well before the window, so the query must leave it out.
        for (String day : new String[]{"2026-12-03", "2026-12-01", "2026-12-02", "2026-11-20"}) {
            LeaveRecord r = new LeaveRecord();
            r.setDateText(day);
            r.setDate(f.parse(day));
            r.setCount(day.endsWith("02") ? 5 : 2);
            r.setZoneId(DateTimeZone.getDefault().getID());
            records.add(r);
        }
        provider.saveAll(records);
        // The window runs from the start of the first day to the last millisecond of the third, so
        // the third day's record is included.
        LeaveChartActivityUIBean ui = (LeaveChartActivityUIBean) provider.loadLocal(f.parse("2026-12-01"), new DateTime(f.parse("2026-12-03")).millisOfDay().withMaximumValue().toDate(), null);
        // Three records fall inside: the first shown is the earliest day, the largest count is 5,
        // and the average is (2 + 5 + 2) / 3 = 3.
        assertEquals(3, ui.leaveDetail.size());
        assertEquals("2026-12-01", ui.leaveDetail.get(0).xValue);
        assertEquals("5", ui.leaveAmount);
        assertEquals("3", ui.leaveAverageAmount);
    }
}
