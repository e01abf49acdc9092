/*
 * Request for a site and one search date string, with a list of employee codes.
 */
package com.ixvoro.android.zcjb.model.bean.request;

import java.util.List;

public class EmpCollectReqBean extends BaseReqBean {

    public String sitecode;
    public String searchdate;
    public List<String> employeecodelist;
}
