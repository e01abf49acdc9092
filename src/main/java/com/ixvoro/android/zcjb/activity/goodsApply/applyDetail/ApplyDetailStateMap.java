/*
 * Same ordinal-to-case table as ApplyDetailResultCodeMap: when the class loads, SUCCESS, LOADING,
 * NETWORK_ERROR and ERROR are given 1, 2, 3 and 4 at their ordinals.
 */
package com.ixvoro.android.zcjb.activity.goodsApply.applyDetail;

import com.wjx.android.wanandroidmvvm.common.state.ResultCode;

import kotlin.Metadata;

/**
 * Maps {@link ResultCode} constants to switch case indices.
 */
@Metadata
public final class ApplyDetailStateMap {
    /**
     * Index with a ResultCode's ordinal(); every ordinal fits because the length comes from
     * values(), and unset entries are 0.
     */
    public static final int[] $SwitchMap$com$wjx$android$wanandroidmvvm$common$state$ResultCode = new int[ResultCode.values().length];

    static {
        $SwitchMap$com$wjx$android$wanandroidmvvm$common$state$ResultCode[ResultCode.SUCCESS.ordinal()] = 1;
        $SwitchMap$com$wjx$android$wanandroidmvvm$common$state$ResultCode[ResultCode.LOADING.ordinal()] = 2;
        $SwitchMap$com$wjx$android$wanandroidmvvm$common$state$ResultCode[ResultCode.NETWORK_ERROR.ordinal()] = 3;
        $SwitchMap$com$wjx$android$wanandroidmvvm$common$state$ResultCode[ResultCode.ERROR.ordinal()] = 4;
    }
}
