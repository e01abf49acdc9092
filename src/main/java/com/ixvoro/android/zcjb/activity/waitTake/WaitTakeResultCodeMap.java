/*
 * Each ResultCode ordinal indexes this array. SUCCESS maps to 1, LOADING to 2, NETWORK_ERROR to 3
 * and ERROR to 4, and any code not listed stays 0, which matches no numbered branch. Sizing from
 * values() keeps every ordinal within bounds.
 */
package com.ixvoro.android.zcjb.activity.waitTake;

import com.wjx.android.wanandroidmvvm.common.state.ResultCode;

import kotlin.Metadata;

/**
 * ResultCode 到 when 分支序号的映射
 */
@Metadata
public final class WaitTakeResultCodeMap {
    public static final int[] $SwitchMap$com$wjx$android$wanandroidmvvm$common$state$ResultCode = new int[ResultCode.values().length];

    static {
        $SwitchMap$com$wjx$android$wanandroidmvvm$common$state$ResultCode[ResultCode.SUCCESS.ordinal()] = 1;
        $SwitchMap$com$wjx$android$wanandroidmvvm$common$state$ResultCode[ResultCode.LOADING.ordinal()] = 2;
        $SwitchMap$com$wjx$android$wanandroidmvvm$common$state$ResultCode[ResultCode.NETWORK_ERROR.ordinal()] = 3;
        $SwitchMap$com$wjx$android$wanandroidmvvm$common$state$ResultCode[ResultCode.ERROR.ordinal()] = 4;
    }
}
