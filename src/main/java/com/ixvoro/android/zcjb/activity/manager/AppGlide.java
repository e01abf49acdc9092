/*
 * Glide app module that turns off module lookup from the manifest and sets default options for
 * each request: prefer RGB_565 decoding, which halves bitmap memory compared with ARGB_8888, and
 * apply center crop only when the target allows it.
 */
package com.ixvoro.android.zcjb.activity.manager;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

public class AppGlide extends AppGlideModule {

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        //图片解码格式设为RGB_565：每像素占两字节，rgb8888占四字节
        builder.setDefaultRequestOptions(new RequestOptions().format(DecodeFormat.PREFER_RGB_565).optionalCenterCrop());
    }
}
