package com.bumptech.glide.c;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;

/**
 * Base module with no default options. Manifest parsing stays enabled unless a subclass overrides
 * it.
 */
public abstract class a extends d implements b {
  public boolean isManifestParsingEnabled() {
    return true;
  }

  /**
   * Do not apply any options by default.
   */
  @Override
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    // Default empty impl.
  }

}
