/*
 * Gathers a site's per-day data from several bill blocks, aligns their day lists to the send
 * block's days, and turns one day into a SiteDataEntity. isNull must report false before sortData
 * runs, because sortData dereferences the send, valid-sign and invalid-sign blocks directly.
 * sortData should run before toDBSiteDataObject, which reads every list at the same index curr and
 * so expects them sorted and aligned. The alignment relies on the day-based equals of
 * CountInfoBean and SiteIllegalUsedBillDataBean.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import com.ixvoro.android.zcjb.model.db.entity.site.SiteDataEntity;
import com.ixvoro.android.zcjb.log.DevLog;

import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * 派送量派件单 录入量录进单 异常件录异单 签收量未签收量(上次更新日期，实际未签收值)
 */
public class SiteDataResBean {

    private static final String TAG = "SiteDataResBean";

    public DateTime querytime;
    public SiteBillResBean sitesendbilldata;
    public SiteBillResBean sitevalidsignbilldata;
    public SiteBillResBean siteinvalidsignbilldata;
    public IllegalUsedBillResBean siteillegalusedbilldata;
    public Long siteyeardisptotalquantity;
    public Long siteyearsigntotalquantity;
    public Long siteyearsendtotalcount;
    public SiteUnsignResBean zcjbsiteunsigndata;
    public SiteBillResBean sitearrivebilldata;
    public SiteBillResBean sitekeepedwarebilldata;
    public SiteBillResBean siteproblembilldata;

    /**
     * True when the send, valid-sign or invalid-sign block is missing. The other blocks are not
     * checked here.
     */
    public boolean isNull() {
        return sitesendbilldata == null || sitevalidsignbilldata == null || siteinvalidsignbilldata == null;
    }

    /**
     * Sorts each day list by time. It then rebuilds the arrive, problem, kept-ware and illegal-use
     * lists so they match the send list's length and order.
     */
    public void sortData() {
        sort(sitesendbilldata.quantitydetails);
        sort(sitevalidsignbilldata.quantitydetails);
        sort(siteinvalidsignbilldata.quantitydetails);

        // 排序
        // 集包和进港异常由于可能缺数据，所以要保证当天有数据
        sitearrivebilldata.quantitydetails = initList(sitearrivebilldata.quantitydetails);
        siteproblembilldata.quantitydetails = initList(siteproblembilldata.quantitydetails);
        sitekeepedwarebilldata.quantitydetails = initList(sitekeepedwarebilldata.quantitydetails);
        sortIll(siteillegalusedbilldata.quantitydetails);

        // The send list's day count is the reference length. The illegal-use list is rebuilt only
        // when its length differs; a list of equal length is kept as received.
        int size = sitesendbilldata.quantitydetails.size();
        if (siteillegalusedbilldata.quantitydetails != null && siteillegalusedbilldata.quantitydetails.size() != size) {
            DevLog.info(TAG, "size " + siteillegalusedbilldata.quantitydetails.size());
            List<IllegalUsedBillResBean.SiteIllegalUsedBillDataBean> list = new LinkedList<>();
            for (int i = 0; i < size; i++) {
                // A probe bean that carries only the day. indexOf finds an existing entry for that
                // day; when none exists, the probe itself goes into the list with every quantity
                // at its 0 default. For example, send days 1, 2 and 3 with illegal-use days 1 and
                // 3 give three entries, where day 2 is all zeros.
                IllegalUsedBillResBean.SiteIllegalUsedBillDataBean siteIllegalUsedBillDataBean = new IllegalUsedBillResBean.SiteIllegalUsedBillDataBean();
                siteIllegalUsedBillDataBean.datestr = sitesendbilldata.quantitydetails.get(i).datestr;
                int index = siteillegalusedbilldata.quantitydetails.indexOf(siteIllegalUsedBillDataBean);
                if (index != -1) {
                    siteIllegalUsedBillDataBean = siteillegalusedbilldata.quantitydetails.get(index);
                    DevLog.info(TAG, "index " + siteIllegalUsedBillDataBean);
                }

                list.add(siteIllegalUsedBillDataBean);
            }

            siteillegalusedbilldata.quantitydetails = list;
        }
    }

    /**
     * Sorts the list. If its length differs from the send list's, it returns a new list with one
     * entry per send day in the same order, using either the existing entry for that day or a
     * zero-quantity placeholder. A list of matching length is returned sorted with its content
     * unchanged, and null stays null.
     */
    private List<SiteBillResBean.CountInfoBean> initList(List<SiteBillResBean.CountInfoBean> list) {
        sort(list);
        int size = sitesendbilldata.quantitydetails.size();
        if (list != null) {
            if (list.size() != size) {
                List<SiteBillResBean.CountInfoBean> lt = new LinkedList<>();
                for (int i = 0; i < size; i++) {
                    SiteBillResBean.CountInfoBean ct = new SiteBillResBean.CountInfoBean();
                    ct.datestr = sitesendbilldata.quantitydetails.get(i).datestr;
                    int index = list.indexOf(ct);
                    if (index != -1) {
                        ct = list.get(index);
                    }
                    lt.add(ct);
                }

                return lt;
            } else {
                return list;
            }
        }

        return null;
    }

    /**
     * Orders entries by ascending instant of datestr. Collections.sort is stable, so entries with
     * equal instants keep their relative order.
     */
    private void sort(List<SiteBillResBean.CountInfoBean> list) {
        if (list != null) {
            Collections.sort(list, new Comparator<SiteBillResBean.CountInfoBean>() {
                @Override
                public int compare(SiteBillResBean.CountInfoBean lhs, SiteBillResBean.CountInfoBean rhs) {
                    return compareByDate(lhs, rhs);
                }

                public int compareByDate(SiteBillResBean.CountInfoBean lhs, SiteBillResBean.CountInfoBean rhs) {
                    if (lhs.datestr.getMillis() > rhs.datestr.getMillis()) {
                        return 1;
                    } else if (lhs.datestr.getMillis() < rhs.datestr.getMillis()) {
                        return -1;
                    } else {
                        return 0;
                    }
                }
            });
        }
    }

    /**
     * Applies the same ascending-by-instant order to the illegal-use day entries.
     */
    private void sortIll(List<IllegalUsedBillResBean.SiteIllegalUsedBillDataBean> list) {
        if (list != null) {
            Collections.sort(list, new Comparator<IllegalUsedBillResBean.SiteIllegalUsedBillDataBean>() {
                @Override
                public int compare(IllegalUsedBillResBean.SiteIllegalUsedBillDataBean lhs,
                                   IllegalUsedBillResBean.SiteIllegalUsedBillDataBean rhs) {
                    return compareByDate(lhs, rhs);
                }

                public int compareByDate(IllegalUsedBillResBean.SiteIllegalUsedBillDataBean lhs,
                                         IllegalUsedBillResBean.SiteIllegalUsedBillDataBean rhs) {
                    if (lhs.datestr.getMillis() > rhs.datestr.getMillis()) {
                        return 1;
                    } else if (lhs.datestr.getMillis() < rhs.datestr.getMillis()) {
                        return -1;
                    } else {
                        return 0;
                    }
                }
            });
        }
    }

    /**
     * Builds the row for index curr, which must be valid in the send, valid-sign and invalid-sign
     * lists. The id is the send day formatted as yyyy-MM-dd, so there is one entity per day.
     */
    public SiteDataEntity toDBSiteDataObject(int curr) {
        SiteDataEntity entity = new SiteDataEntity();
        String dateStr = sitesendbilldata.quantitydetails.get(curr).datestr.toString("yyyy-MM-dd");
        entity.setId(dateStr);
        // Parsing the day text back gives midnight at the start of that day in the default zone,
        // dropping the send entry's time of day.
        entity.setDate(new Date(DateTime.parse(dateStr).getMillis()));
        entity.setSendQuantity(sitesendbilldata.quantitydetails.get(curr).getQuantity());
        entity.setValidSignQuantity(sitevalidsignbilldata.quantitydetails.get(curr).getQuantity());
        entity.setInvalidSignQuantity(siteinvalidsignbilldata.quantitydetails.get(curr).getQuantity());
        // Each optional list is read by index only when present, because initList returns null for
        // a missing list.
        if (sitearrivebilldata.quantitydetails != null)
            entity.setArriveQuantity(sitearrivebilldata.quantitydetails.get(curr).getQuantity());
        if (siteproblembilldata.quantitydetails != null)
            entity.setProblemQuantity(siteproblembilldata.quantitydetails.get(curr).getQuantity());
        if (sitekeepedwarebilldata.quantitydetails != null)
            entity.setKeepedWareQuantity(sitekeepedwarebilldata.quantitydetails.get(curr).getQuantity());
        // Illegal-use entries are matched by day text rather than by index. If several entries
        // share the day, the last one wins. The stored value is the sum of the three quantities,
        // e.g. 2 + 1 + 0 = 3.
        if (siteillegalusedbilldata.quantitydetails != null) {
            for (IllegalUsedBillResBean.SiteIllegalUsedBillDataBean illegalUsedBillDataBean : siteillegalusedbilldata.quantitydetails) {
                if (illegalUsedBillDataBean.datestr.toString("yyyy-MM-dd").equals(dateStr)) {
                    entity.setIllegalUsedQuantity(illegalUsedBillDataBean.getBeillegalusedquantity() +
                            illegalUsedBillDataBean.getIllegalusedquantity() +
                            illegalUsedBillDataBean.getUnprovideusedquantity());
                }
            }
        }
        // Stores the device's default zone ID alongside the day.
        entity.setTimeZoneId(DateTimeZone.getDefault().getID());

        return entity;
    }
}
