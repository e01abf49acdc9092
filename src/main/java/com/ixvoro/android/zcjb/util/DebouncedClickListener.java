/*
 * Base click listener that forwards a click to onSingleClick only when more than 500 ms have
 * passed since the last forwarded click. Rejected clicks don't restart the wait.
 */
package com.ixvoro.android.zcjb.util;

import android.view.View;

import java.util.Calendar;

/**
 * 防抖单击事件监听器
 * 防止快速连续点击导致的重复操作
 */
public abstract class DebouncedClickListener implements View.OnClickListener {
    private long lastClickTime = 0;
    
    @Override
    public void onClick(View v) {
        // 获取当前时间戳
        long currentTime = Calendar.getInstance().getTimeInMillis();
        
        // 使用指定的时间间隔作为阈值（单位：毫秒）
        if (currentTime - lastClickTime > getThrottleInterval()) {
            // Updated only on accepted clicks, so taps at 0, 400 and 800 ms pass at 0 and 800.
            lastClickTime = currentTime;
            
            // 调用实际的点击处理方法
            onSingleClick(v);
        }
    }
    
    /**
     * 获取防抖时间间隔，500ms
     */
    private int getThrottleInterval() {
        return 500;
    }
    
    /**
     * 实际的点击事件处理方法
     * @param v 被点击的View
     */
    public abstract void onSingleClick(View v);
}
