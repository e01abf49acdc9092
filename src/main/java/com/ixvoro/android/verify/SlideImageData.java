/*
 * Slide puzzle payload: JSON image strings for the background and the piece, plus transient
 * Bitmaps that Gson's default serialization skips.
 */
package com.ixvoro.android.verify;

import android.graphics.Bitmap;

import com.google.gson.annotations.SerializedName;

public class SlideImageData {
    @SerializedName("image")
    public String imageData;
    @SerializedName("cropImage")
    public String cropImageData;
    public transient Bitmap imageBitmap;
    public transient Bitmap cropImageBitmap;
}
