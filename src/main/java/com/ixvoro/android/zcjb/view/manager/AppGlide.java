/*
 * Glide module that sets app-wide default request options, preferring RGB_565 decoding, which uses
 * two bytes per pixel instead of four, and turns off manifest module parsing.
 */
package com.ixvoro.android.zcjb.view.manager;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

public class AppGlide extends AppGlideModule {
    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        builder.setDefaultRequestOptions(new RequestOptions().format(DecodeFormat.PREFER_RGB_565).m());
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Returning false means Glide does not scan the manifest for legacy modules.
        return false;
    }
}
