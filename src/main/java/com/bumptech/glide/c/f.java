package com.bumptech.glide.c;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

/**
 * Deprecated contract for adding components to the Glide Registry.
 */
@Deprecated
interface f {
  void registerComponents(
      @NonNull Context context, @NonNull Glide glide, @NonNull Registry registry);
}
