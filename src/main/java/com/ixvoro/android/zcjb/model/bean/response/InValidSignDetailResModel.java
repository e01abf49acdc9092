/*
 * Holds a page of invalid sign items, each a bill code and a signer name, plus a total count.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import com.ixvoro.android.zcjb.model.bean.BizResponse;

import java.util.List;

public class InValidSignDetailResModel extends BizResponse {
    public List<ZcjbInvalidSignItemResModel> list;
    /**
     * An Integer wrapper, so it stays null if the reply omits total.
     */
    public Integer total;

    public static class ZcjbInvalidSignItemResModel {
        public String billCode;
        public String signManName;
    }

}
