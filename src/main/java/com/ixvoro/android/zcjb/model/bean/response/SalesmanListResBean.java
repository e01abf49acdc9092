/*
 * Response carrying the salesman list as EmployeeResBean entries in voList.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import com.ixvoro.android.zcjb.model.bean.BizResponse;

import java.util.List;

public class SalesmanListResBean extends BizResponse {
    public List<EmployeeResBean> voList;
}
