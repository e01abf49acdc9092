package com.ixvoro.android.bscan.core.scan;

import android.graphics.Bitmap;

/**
 * Called from PreviewHandler. Returning true pauses scanning; false requests the next frame.
 */
public interface ScanCallback {
    /**
     * 识别出条码
     * @param code 识别结果
     * @param cameraFrame 识别时的帧
     * @return 是否暂停识别，true:暂停 false:不暂停
     */
    boolean onDecoded(Object code, Bitmap cameraFrame);
}
