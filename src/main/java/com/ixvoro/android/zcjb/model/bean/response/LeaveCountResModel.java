package com.ixvoro.android.zcjb.model.bean.response;

import com.ixvoro.android.zcjb.model.bean.BizResponse;

import java.util.List;

/**
 * A business response whose voList holds the name and count entries.
 */
public class LeaveCountResModel extends BizResponse {
    public List<LeaveCountBean> voList;
}
