/*
 * Response holding two separate lists of the same Item shape, each item giving a shop name, the
 * shop's customer name and a remaining count as an int.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import com.ixvoro.android.zcjb.model.bean.BizResponse;

import java.util.List;

public class SheetCountStoreDetailResModel extends BizResponse {
    public List<Item> caiNiaoVoList;
    public List<Item> pddVoList;

    public static class Item {
        public String shopName;
        public String shopCusName;
        public int remainNum;
    }
}
