/*
 * Reply with two lists, data and voList, of the same item type. Each is filled from its own key,
 * so either may be null while the other has rows.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import com.ixvoro.android.zcjb.model.bean.BizResponse;

import java.util.List;

public class ValidSignDetailResModel extends BizResponse {
    public List<ValidSignItemResModel> data;
    public List<ValidSignItemResModel> voList;

    /**
     * The counts are primitives, so a missing key reads as 0 rather than null and cannot be told
     * apart from a real zero.
     */
    public static class ValidSignItemResModel {
        public int validSignCount; // 有效签收量
        public String name; // 网点名称
        public long id; // 网点或业务员id
        public int count; // 业务员人数
        public int count1; //网点数量
        public float avgWeight; // 主流包均值
        public String siteName; // 网点名称
    }
}
