/*
 * Holds one site's bill counts: a total, a yearly total, per-day counts and child site entries of
 * the same shape. CountInfoBean compares by calendar day, so per-day lists can be searched by
 * date.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import com.ixvoro.android.zcjb.config.AppPrefs;

import java.util.List;

import org.joda.time.DateTime;

public class SiteBillResBean {
    // 当前站点code
    public String sitecode;
    // 当前站点name
    public String sitename;
    public Long totalquantity;

    public Long yeartotalquantity;
    public List<CountInfoBean> quantitydetails;

    public List<SiteBillResBean> childdatalist;

    /**
     * True only when this entry belongs to the current user's site, read from AppPrefs, and has
     * children other than that site itself. An empty child list, or a single child with the user's
     * own site code, gives false.
     */
    public boolean haveSecondSite() {
        String siteId = AppPrefs.getInstance().getCurrentUser().siteCode;
        return sitecode != null && childdatalist != null && sitecode.equals(siteId)
                && childdatalist.size() != 0
                && !(childdatalist.size() == 1 && childdatalist.get(0).sitecode.equals(siteId));
    }

    /**
     * A null yearly total reads as 0.
     */
    public long getYeartotalquantity() {
        return yeartotalquantity == null ? 0 : yeartotalquantity;
    }

    public void setYeartotalquantity(Long yeartotalquantity) {
        this.yeartotalquantity = yeartotalquantity;
    }

    public static class CountInfoBean {
        public DateTime datestr;
        // 当前时间quantity
        public Long quantity = 0L;

        /**
         * A quantity set to null by the JSON reads as 0.
         */
        public long getQuantity() {
            return quantity == null ? 0 : quantity;
        }

        @Override
        public boolean equals(Object obj) {
            if (null == obj) {
                return false;
            }
            // Two entries are equal when year and day of year match, ignoring the time of day.
            // SiteDataResBean uses this through indexOf to find a given day's entry.
            return datestr.getYear() == ((CountInfoBean) obj).datestr.getYear() &&
                    datestr.getDayOfYear() == ((CountInfoBean) obj).datestr.getDayOfYear();
        }

        @Override
        public int hashCode() {
            // Day of year never exceeds 366, so year * 400 + day of year gives distinct values for
            // distinct days and agrees with equals.
            return datestr == null ? 0 : datestr.getYear() * 400 + datestr.getDayOfYear();
        }
    }
}
