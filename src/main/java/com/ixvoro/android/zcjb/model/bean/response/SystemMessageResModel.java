/*
 * Carries a paged message list: data.rows holds Item entries and data.total an int count. All are
 * public fields set directly by the JSON parser rather than through setters.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import com.ixvoro.android.zcjb.model.bean.BizResponse;

import java.util.List;

import org.joda.time.DateTime;

public class SystemMessageResModel extends BizResponse {

    public Res data;

    public static class Res {
        public List<Item> rows;
        public int total;
    }

    public static class Item {

        public long id; // 消息ID
        public String content; // 内容
        /**
         * Stored as a Joda DateTime, so whichever parser fills this must be able to build one from
         * the sent value.
         */
        public DateTime recTime; // 接收时间
        public boolean readStatus; // 是否已读

        public String topic; // 通知主题

        public String jumpMethod;//跳转方式
        public String jumpUrl;//跳转url
    }
}
