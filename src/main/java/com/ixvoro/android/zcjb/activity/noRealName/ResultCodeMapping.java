/*
 * Gives each ResultCode a fixed small number, so code can switch on those numbers instead of on
 * the enum itself.
 */
package com.ixvoro.android.zcjb.activity.noRealName;

import com.wjx.android.wanandroidmvvm.common.state.ResultCode;

/**
 * Switch index table for ResultCode.
 */
public final class ResultCodeMapping {
  /**
   * Filled by ordinal when the class loads, so reordering the enum does not change the numbers;
   * any constant not assigned below reads as 0.
   */
  public static final int[] $SwitchMap$com$wjx$android$wanandroidmvvm$common$state$ResultCode = new int[ResultCode.values().length];

  static {
    $SwitchMap$com$wjx$android$wanandroidmvvm$common$state$ResultCode[ResultCode.SUCCESS.ordinal()] = 1;
    $SwitchMap$com$wjx$android$wanandroidmvvm$common$state$ResultCode[ResultCode.LOADING.ordinal()] = 2;
    $SwitchMap$com$wjx$android$wanandroidmvvm$common$state$ResultCode[ResultCode.NETWORK_ERROR.ordinal()] = 3;
    $SwitchMap$com$wjx$android$wanandroidmvvm$common$state$ResultCode[ResultCode.ERROR.ordinal()] = 4;
  }
}
