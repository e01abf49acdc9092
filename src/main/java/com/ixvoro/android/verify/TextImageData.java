/*
 * Word-selection puzzle payload: the image string and word list read from JSON, plus a transient
 * Bitmap that Gson skips.
 */
package com.ixvoro.android.verify;

import android.graphics.Bitmap;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TextImageData {

    @SerializedName("image")
    public String imageData;
    @SerializedName("textList")
    public List<String> textList;
    public transient Bitmap imageBitmap;

}
