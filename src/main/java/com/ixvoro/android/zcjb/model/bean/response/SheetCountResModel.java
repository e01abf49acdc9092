package com.ixvoro.android.zcjb.model.bean.response;

import com.ixvoro.android.zcjb.model.bean.BizResponse;

/**
 * A business response whose single count arrives in vo.
 */
public class SheetCountResModel extends BizResponse {
    public int vo;
}
