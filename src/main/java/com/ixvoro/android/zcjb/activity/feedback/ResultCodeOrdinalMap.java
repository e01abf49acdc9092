/*
 * Maps each ResultCode constant's ordinal to a fixed branch number so code can switch on an int:
 * SUCCESS 1, LOADING 2, NETWORK_ERROR 3, ERROR 4.
 */
package com.ixvoro.android.zcjb.activity.feedback;

import com.wjx.android.wanandroidmvvm.common.state.ResultCode;

import kotlin.Metadata;

/**
 * ResultCode 枚举序号到 when 分支序号的映射
 */
@Metadata
public final class ResultCodeOrdinalMap {
    /**
     * Sized to the enum's constant count; any constant not set below keeps 0.
     */
    public static final int[] $SwitchMap$com$wjx$android$wanandroidmvvm$common$state$ResultCode = new int[ResultCode.values().length];

    static {
        $SwitchMap$com$wjx$android$wanandroidmvvm$common$state$ResultCode[ResultCode.SUCCESS.ordinal()] = 1;
        $SwitchMap$com$wjx$android$wanandroidmvvm$common$state$ResultCode[ResultCode.LOADING.ordinal()] = 2;
        $SwitchMap$com$wjx$android$wanandroidmvvm$common$state$ResultCode[ResultCode.NETWORK_ERROR.ordinal()] = 3;
        $SwitchMap$com$wjx$android$wanandroidmvvm$common$state$ResultCode[ResultCode.ERROR.ordinal()] = 4;
    }
}
