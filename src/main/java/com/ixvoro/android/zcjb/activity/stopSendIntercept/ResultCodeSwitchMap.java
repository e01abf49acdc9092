/*
 * Maps each ResultCode ordinal to a fixed branch number, SUCCESS 1, LOADING 2, NETWORK_ERROR 3 and
 * ERROR 4, so code can switch on plain ints for ResultCode values.
 */
package com.ixvoro.android.zcjb.activity.stopSendIntercept;

import com.wjx.android.wanandroidmvvm.common.state.ResultCode;

import kotlin.Metadata;

/**
 * ResultCode 序号到分支序号的映射
 */
@Metadata
public final class ResultCodeSwitchMap {
    /**
     * Sized to the enum's constant count; any ordinal not set below stays 0.
     */
    public static final int[] $SwitchMap$com$wjx$android$wanandroidmvvm$common$state$ResultCode = new int[ResultCode.values().length];

    static {
        $SwitchMap$com$wjx$android$wanandroidmvvm$common$state$ResultCode[ResultCode.SUCCESS.ordinal()] = 1;
        $SwitchMap$com$wjx$android$wanandroidmvvm$common$state$ResultCode[ResultCode.LOADING.ordinal()] = 2;
        $SwitchMap$com$wjx$android$wanandroidmvvm$common$state$ResultCode[ResultCode.NETWORK_ERROR.ordinal()] = 3;
        $SwitchMap$com$wjx$android$wanandroidmvvm$common$state$ResultCode[ResultCode.ERROR.ordinal()] = 4;
    }
}
