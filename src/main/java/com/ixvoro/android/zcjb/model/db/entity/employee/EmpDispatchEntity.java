/*
 * Holds one row of per-employee dispatch data: an id, the day, the employee's code and name, the
 * day's dispatch and sign counts, a month dispatch count and a time-zone id. Values go in only
 * through the setters, and each setter just stores its argument.
 */
package com.ixvoro.android.zcjb.model.db.entity.employee;

import java.util.Date;

/**
 * One employee's dispatch and sign counts on one day (EmpCollectResBean).
 */
public class EmpDispatchEntity {

    private String id;
    private Date date;
    private String employeeCode;
    private String employeeName;
    /**
     * The counts are boxed Long, so each may be null as well as zero.
     */
    private Long dispQuantity;
    private Long signQuantity;
    private Long monthDispQuantity;
    private String timeZoneId;

    public void setId(String id) {
        this.id = id;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setEmployeeCode(String employeeCode) {
        this.employeeCode = employeeCode;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public void setDispQuantity(Long dispQuantity) {
        this.dispQuantity = dispQuantity;
    }

    public void setSignQuantity(Long signQuantity) {
        this.signQuantity = signQuantity;
    }

    public void setMonthDispQuantity(Long monthDispQuantity) {
        this.monthDispQuantity = monthDispQuantity;
    }

    public void setTimeZoneId(String timeZoneId) {
        this.timeZoneId = timeZoneId;
    }
}
