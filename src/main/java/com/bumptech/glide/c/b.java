package com.bumptech.glide.c;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;

/**
 * Deprecated contract for adjusting a GlideBuilder before Glide is created.
 */
@Deprecated
interface b {
  void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder);
}
