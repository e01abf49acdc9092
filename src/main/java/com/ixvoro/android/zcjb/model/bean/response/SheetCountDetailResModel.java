package com.ixvoro.android.zcjb.model.bean.response;

import com.ixvoro.android.zcjb.model.bean.BizResponse;

import java.util.List;

/**
 * A business response listing Item entries, each a name with its remaining number.
 */
public class SheetCountDetailResModel extends BizResponse {

    public List<Item> voList;

    public static class Item {
        public String name;
        public int remainNum;
    }
}
