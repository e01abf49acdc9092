/*
 * Holds an employee collect response: the query time, one row per employee and two overall totals,
 * each bound by Jackson to its lowercase JSON key. toDBEmpDispatchObject turns a single row into a
 * database entity for a given day.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import com.ixvoro.android.zcjb.model.db.entity.employee.EmpDispatchEntity;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class EmpCollectResBean {
    @JsonProperty(value = "querytime")
    public String queryTime;

    @JsonProperty(value = "empcollectdatas")
    public List<EmpCollectDataResBean> empCollectDatas;

    @JsonProperty(value = "totaldispquantity")
    public Long totalDispQuantity;

    @JsonProperty(value = "totalsignquantity")
    public Long totalSignQuantity;

    /**
     * Builds the entity for row curr, which must be a valid index into empCollectDatas. The id is
     * the day as yyyy-MM-dd, a "|" and the employee code, so each employee gets one entity per
     * day.
     */
    public EmpDispatchEntity toDBEmpDispatchObject(int curr, DateTime dateTime) {
        EmpDispatchEntity empDispatchEntity = new EmpDispatchEntity();
        String id = dateTime.toString("yyyy-MM-dd") + "|" + empCollectDatas.get(curr).employeeCode;
        empDispatchEntity.setId(id);
        empDispatchEntity.setDate(new Date(dateTime.getMillis()));
        empDispatchEntity.setEmployeeCode(empCollectDatas.get(curr).employeeCode);
        empDispatchEntity.setEmployeeName(empCollectDatas.get(curr).employeeName);
        empDispatchEntity.setDispQuantity(empCollectDatas.get(curr).dispQuantity);
        empDispatchEntity.setSignQuantity(empCollectDatas.get(curr).signQuantity);
        empDispatchEntity.setMonthDispQuantity(empCollectDatas.get(curr).monthDispQuantity);
        // Stores the device's current default zone ID next to the date taken from dateTime.
        empDispatchEntity.setTimeZoneId(DateTimeZone.getDefault().getID());

        return empDispatchEntity;
    }
}
