/*
 * Holds per-day quantities for a site plus three totals. Each getter turns a null Long into 0, so
 * callers can add the values as primitives.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import java.util.List;

import org.joda.time.DateTime;

public class IllegalUsedBillResBean {
    public List<SiteIllegalUsedBillDataBean> quantitydetails;
    public Long totalillegalusedquantity;
    public Long totalunprovideusedquantity;
    public Long totalbeillegalusedquantity;

    /**
     * One day's three quantities. Equality and hash use only the calendar year and day of year of
     * datestr, so two beans for the same day match even when their times differ. SiteDataResBean's
     * indexOf lookups rely on this.
     */
    public static class SiteIllegalUsedBillDataBean {
        public static final String TAG = "SiteIllegalUsedBillDataBean";
        public DateTime datestr;
        public Long beillegalusedquantity = 0L;
        public Long illegalusedquantity = 0L;
        public Long unprovideusedquantity = 0L;

        /**
         * Returns 0 when the JSON carried an explicit null that replaced the 0L default.
         */
        public long getBeillegalusedquantity() {
            return beillegalusedquantity == null ? 0 : beillegalusedquantity;
        }

        public long getIllegalusedquantity() {
            return illegalusedquantity == null ? 0 : illegalusedquantity;
        }

        public long getUnprovideusedquantity() {
            return unprovideusedquantity == null ? 0 : unprovideusedquantity;
        }

        @Override
        public boolean equals(Object obj) {
            if (null == obj) {
                return false;
            }
            // Compares year and day of year, not the instant, so entries at 23:00 and 01:00 on the
            // same date are equal.
            return datestr.getYear() == ((SiteIllegalUsedBillDataBean) obj).datestr.getYear() &&
                    datestr.getDayOfYear() == ((SiteIllegalUsedBillDataBean) obj).datestr.getDayOfYear();
        }

        @Override
        public int hashCode() {
            // 31 * year + day of year agrees with equals, because equal beans share both parts. A
            // null datestr hashes to 0.
            return datestr == null ? 0 : 31 * datestr.getYear() + datestr.getDayOfYear();
        }
    }

    public long getTotalillegalusedquantity() {
        return totalillegalusedquantity == null ? 0 : totalillegalusedquantity;
    }

    public long getTotalunprovideusedquantity() {
        return totalunprovideusedquantity == null ? 0 : totalunprovideusedquantity;
    }

    public long getTotalbeillegalusedquantity() {
        return totalbeillegalusedquantity == null ? 0 : totalbeillegalusedquantity;
    }
}
