/*
 * Holds a fine detail: a list of withhold item beans and a total amount.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import com.ixvoro.android.zcjb.activity.bean.WithholdItemUIBean;

import java.util.List;

public class FineDetailEntity {
    public List<WithholdItemUIBean> typeVos;
    public double total;
}
