/*
 * Response holding one long count that starts at -1 rather than 0, so -1 remains whenever nothing
 * sets the count.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import com.ixvoro.android.zcjb.model.bean.BizResponse;

public class SiteOutPutQuantityResp extends BizResponse {
    /**
     * 网点出库量
     */
    private long count = -1L;

    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }
}
