/*
 * Wraps the list of SiteUnSignBillInfoResModel rows returned by a search.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import java.util.List;

/**
 * 未签收搜索结果
 *
 */
public class UnSignBillSearchResModel {
    public List<SiteUnSignBillInfoResModel> infolist;
}
