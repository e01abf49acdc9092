/*
 * Maps each ResultCode ordinal to a small case number for switch statements: NETWORK_ERROR becomes
 * 1, ERROR becomes 2, and every other code stays 0.
 */
package com.ixvoro.android.zcjb.activity.charge;

import com.wjx.android.wanandroidmvvm.common.state.ResultCode;

import kotlin.Metadata;

@Metadata
public final class ResultCodeSwitchMap {
    public static final int[] $SwitchMap$com$wjx$android$wanandroidmvvm$common$state$ResultCode = new int[ResultCode.values().length];

    static {
        $SwitchMap$com$wjx$android$wanandroidmvvm$common$state$ResultCode[ResultCode.NETWORK_ERROR.ordinal()] = 1;
        $SwitchMap$com$wjx$android$wanandroidmvvm$common$state$ResultCode[ResultCode.ERROR.ordinal()] = 2;
    }
}
