/*
 * Holds site index results: a list of index items, an overall total score and the site rank.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import com.ixvoro.android.zcjb.model.bean.BizResponse;

import java.util.List;

public class IndexesResModel extends BizResponse {
    public IndexModel data;

    public static class IndexModel {
        public List<IndexItem> siteIndexs;
        public double totalScore;
        public int siteRank;
    }
}
