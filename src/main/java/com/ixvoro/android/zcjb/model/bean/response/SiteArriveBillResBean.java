package com.ixvoro.android.zcjb.model.bean.response;

import java.util.List;

/**
 * Holds two arrival totals and per-day details, where each day carries both quantities with its
 * date kept as text.
 */
public class SiteArriveBillResBean {
    //到件录入
    public Long totalquantity;
    //站点接货
    public Long centertotalquantity;
    public List<ArriveCountInfoBean> quantitydetails;

    public static class ArriveCountInfoBean {
        public Long centerquantity;
        public Long quantity;
        public String datestr;
    }
}
