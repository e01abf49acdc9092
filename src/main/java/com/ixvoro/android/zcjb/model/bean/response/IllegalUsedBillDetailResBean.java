/*
 * Holds a sum and a detail list, where each item gives a site, a type, a date and that entry's
 * bill codes.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import java.util.List;

import org.joda.time.DateTime;

public class IllegalUsedBillDetailResBean {
    public long allsum;
    public List<IllegalUsedBillDetailItemResBean> detaillist;

    public static class IllegalUsedBillDetailItemResBean {
        public Long alluesd;
        public Long siteid;
        public String sitecode;
        public String sitename;
        public int type;
        public DateTime date;
        public List<String> billcodelist;
    }
}
