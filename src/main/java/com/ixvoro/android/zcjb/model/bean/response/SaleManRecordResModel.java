/*
 * Response holding a list of named score entries. Each entry carries a Joda DateTime date and
 * boxed Double values that stay null when absent.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import com.ixvoro.android.zcjb.model.bean.BizResponse;

import java.util.List;

import org.joda.time.DateTime;

public class SaleManRecordResModel extends BizResponse {
    public List<Entity> bexSiteOverallDetailApiEntityList;

    public static class Entity {
        public Double score;
        public DateTime staticDate;
        public String scoreName;
        public Double indexs;
    }
}
