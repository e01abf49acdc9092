/*
 * Paged request whose constructor sets the page, site and user, leaving limit at 50 and token
 * version at v2 as defaults.
 */
package com.ixvoro.android.zcjb.model.bean.request;

public class OAReqModel {
    public int page;
    public int limit = 50;
    public String siteName;
    public String userName;
    public String tokenVersion = "v2";

    public OAReqModel(int page, String siteName, String userName) {
        this.page = page;
        this.siteName = siteName;
        this.userName = userName;
    }
}
