/*
 * Point chosen on a captcha image. Only centerX and centerY are serialized. setCircle must run
 * before contains, which tests a square of side 2×radius: for example, (50,50,10) spans 40 to 60
 * on both axes.
 */
package com.ixvoro.android.verify;

import android.graphics.RectF;

import com.google.gson.annotations.SerializedName;

/**
 * Description：选择点描述<br>
 */
class CaptchaPoint {

    @SerializedName("centerX")
    public float centerX;

    @SerializedName("centerY")
    public float centerY;

    //这里不要序列化
    private transient RectF rect;

    void setCircle(float x, float y, float radius) {
        this.centerX = x;
        this.centerY = y;
        this.rect = new RectF(x - radius, y - radius, x + radius, y + radius);
    }

    boolean contains(float x, float y) {
        return rect.contains(x, y);
    }

}
