package com.ixvoro.android.zcjb.model.bean.response;

import java.util.List;

/**
 * A site's code and name with its list of per-day assessment rows.
 */
public class SiteAssessmentCheckResBean {
    public String sitecode;
    public String sitename;
    public List<SiteAssessmentResBean> sitesigndatalist;
}
