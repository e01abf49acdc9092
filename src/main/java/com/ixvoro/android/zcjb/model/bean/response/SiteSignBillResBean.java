/*
 * Holds a site's valid, invalid and yearly bill totals with per-site child lists and count
 * details, and haveSecondSite decides whether the current user's site has child sites other than
 * itself.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import com.ixvoro.android.zcjb.config.AppPrefs;

import java.util.List;

public class SiteSignBillResBean {

    public Long validyeartotalquantity;
    public Long invalidyeartotalquantity;
    public Long invalidtotalquantity;
    public Long validtotalquantity;
    public String sitecode;
    public String sitename;
    public Long yeartotalquantity;
    public List<SiteBillResBean.CountInfoBean> invalidquantitydetails;
    public List<SiteBillResBean.CountInfoBean> validquantitydetails;
    public List<SiteBillResBean> validchilddatalist;
    public List<SiteBillResBean> invalidchilddatalist;


    /**
     * True only when this bean is for the logged-in user's site and validchilddatalist has an
     * entry other than that site. For example, one child with the user's own code gives false,
     * while one child with another code, or any two or more children, give true.
     */
    public boolean haveSecondSite()
    {
        // Needs a logged-in user, since getCurrentUser() is dereferenced without a check; a lone
        // child must also have a non-null sitecode.
        String code = AppPrefs.getInstance().getCurrentUser().siteCode;
        return (sitecode != null && validchilddatalist != null) && sitecode.equals(code) && validchilddatalist.size() != 0 && ((validchilddatalist.size() != 1) || (!validchilddatalist.get(0).sitecode.equals(code)));

    }

    public Long getValidyeartotalquantity() {
        return validyeartotalquantity;
    }

    public void setValidyeartotalquantity(Long validyeartotalquantity) {
        this.validyeartotalquantity = validyeartotalquantity;
    }
}
