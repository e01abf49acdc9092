/*
 * Holds an employee code and numeric id, filled from the login reply.
 */
package com.ixvoro.android.zcjb.model.bean.response;

public class Employee {
    public String employeeCode;
    public long id;
}
