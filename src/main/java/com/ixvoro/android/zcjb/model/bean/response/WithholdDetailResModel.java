/*
 * Paged reply: data.rows lists account entries and data.total gives an int count.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import com.ixvoro.android.zcjb.model.bean.BizResponse;

import java.util.List;

public class WithholdDetailResModel extends BizResponse {

    public Rows data;

    public static class Rows {
        public List<ItemModel> rows;
        public int total;
    }

    /**
     * Both values are strings, including the balance, so any arithmetic needs parsing first.
     */
    public static class ItemModel {
        // 账户名
        public String ownerName;
        // 总余额
        public String accountBalance;
    }
}
