/*
 * RequestOptions subclass whose setters return AppRequestOptions, so chained option calls keep
 * this type; AppRequestManager converts its global options to this class. Final named methods call
 * the superclass and cast the result. Short-named overloads and the overrides of override,
 * signature, set, decode and clone forward to those named methods. The class is final, so the
 * casts only ever meet this exact type.
 */
package com.ixvoro.android.zcjb.activity.manager;

import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * 重写RequestOptions
 */
public final class AppRequestOptions extends RequestOptions implements Cloneable {

  /**
   * Each short-named override forwards to a named final method below. That method calls the
   * superclass method with the same name and casts the result to AppRequestOptions. The
   * named methods must keep calling through super, otherwise each pair would call each other
   * without end.
   */
  @CheckResult
  @NonNull
  public RequestOptions b(@FloatRange(from = 0.0, to = 1.0) float multiplier) {
    return sizeMultiplier(multiplier);
  }

  @Override
  @CheckResult
  @NonNull
  public RequestOptions override(int width, int height) {
    // Width and height pass unchanged to overrideSize, which calls super.override.
    return overrideSize(width, height);
  }

  @CheckResult
  @NonNull
  public RequestOptions b(@NonNull Priority priority) {
    return priority(priority);
  }

  @CheckResult
  @NonNull
  public RequestOptions b(@NonNull DecodeFormat format) {
    return format(format);
  }

  @Override
  @CheckResult
  @NonNull
  public RequestOptions signature(@NonNull Key key) {
    // Forwards to setOption, which calls super.signature; the key becomes part of the cache key
    // for the request.
    return setOption(key);
  }

  @Override
  @CheckResult
  @NonNull
  public RequestOptions set(@NonNull Option key, @NonNull Object value) {
    // Forwards to setOptionValue, whose type parameter ties the value type to the option; this
    // override takes them raw.
    return setOptionValue(key, value);
  }

  @CheckResult
  @NonNull
  public RequestOptions b(@NonNull DiskCacheStrategy diskCacheStrategy) {
    return diskCacheStrategy(diskCacheStrategy);
  }

  @CheckResult
  @NonNull
  public RequestOptions b(@NonNull Transformation transformation) {
    return transform(transformation);
  }

  @CheckResult
  @NonNull
  public RequestOptions b(@NonNull DownsampleStrategy strategy) {
    return downsample(strategy);
  }

  @CheckResult
  @NonNull
  public RequestOptions b(@NonNull RequestOptions requestOptions) {
    return apply(requestOptions);
  }

  @Override
  @CheckResult
  @NonNull
  public RequestOptions decode(@NonNull Class clazz) {
    // Forwards to setResourceClass, which calls super.decode.
    return setResourceClass(clazz);
  }

  @CheckResult
  @NonNull
  public RequestOptions c(@DrawableRes int resourceId) {
    // c with an int sets the error drawable, and c with a boolean limits the load to the cache;
    // the parameter type picks which one runs.
    return error(resourceId);
  }

  @CheckResult
  @NonNull
  public RequestOptions c(boolean onlyRetrieveFromCache) {
    return onlyRetrieveFromCache(onlyRetrieveFromCache);
  }

  @Override
  @CheckResult
  public AppRequestOptions clone() {
    // Goes through copy, which calls super.clone, so clone never calls itself.
    return copy();
  }

  @CheckResult
  @NonNull
  public RequestOptions d(@DrawableRes int resourceId) {
    // d with an int sets the placeholder drawable, and d with a boolean turns the memory cache on
    // or off.
    return placeholder(resourceId);
  }

  @CheckResult
  @NonNull
  public RequestOptions d(boolean skipMemoryCache) {
    return skipMemoryCache(skipMemoryCache);
  }

  @NonNull
  public RequestOptions h() {
    return dontAnimate();
  }

  @NonNull
  public RequestOptions i() {
    return dontTransform();
  }

  @CheckResult
  @NonNull
  public RequestOptions j() {
    return centerInside();
  }

  @CheckResult
  @NonNull
  public RequestOptions k() {
    return centerCrop();
  }

  @CheckResult
  @NonNull
  public RequestOptions l() {
    return fitCenter();
  }

  @CheckResult
  @NonNull
  public RequestOptions m() {
    return optionalCenterCrop();
  }

  @CheckResult
  public RequestOptions n() {
    // Same result as clone: a separate options object.
    return copy();
  }

  @NonNull
  @CheckResult
  public final AppRequestOptions sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
    return (AppRequestOptions)super.sizeMultiplier(sizeMultiplier);
  }

  @NonNull
  @CheckResult
  public final AppRequestOptions skipMemoryCache(boolean skipMemoryCache) {
    return (AppRequestOptions)super.skipMemoryCache(skipMemoryCache);
  }

  @NonNull
  @CheckResult
  public final AppRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
    return (AppRequestOptions)super.diskCacheStrategy(diskCacheStrategy);
  }

  @NonNull
  @CheckResult
  public final AppRequestOptions priority(@NonNull Priority priority) {
    return (AppRequestOptions)super.priority(priority);
  }

  @NonNull
  @CheckResult
  public final AppRequestOptions placeholder(@DrawableRes int resourceId) {
    return (AppRequestOptions)super.placeholder(resourceId);
  }

  @NonNull
  @CheckResult
  public final AppRequestOptions error(@DrawableRes int resourceId) {
    return (AppRequestOptions)super.error(resourceId);
  }

  @NonNull
  @CheckResult
  public final AppRequestOptions onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
    return (AppRequestOptions)super.onlyRetrieveFromCache(onlyRetrieveFromCache);
  }

  @NonNull
  @CheckResult
  public final AppRequestOptions overrideSize(int width, int height) {
    // Renamed from override because override is itself overridden above and forwards here.
    return (AppRequestOptions)super.override(width, height);
  }

  @NonNull
  @CheckResult
  public final AppRequestOptions setOption(@NonNull Key key) {
    return (AppRequestOptions)super.signature(key);
  }

  @CheckResult
  public final AppRequestOptions copy() {
    // The cast holds because super.clone copies the runtime class, and this class is final.
    return (AppRequestOptions)super.clone();
  }

  @NonNull
  @CheckResult
  public final <T> AppRequestOptions setOptionValue(@NonNull Option<T> key, @NonNull T value) {
    // Renamed from set for the same reason; the value must match the option's type.
    return (AppRequestOptions)super.set(key, value);
  }

  @NonNull
  @CheckResult
  public final AppRequestOptions setResourceClass(@NonNull Class<?> clazz) {
    return (AppRequestOptions)super.decode(clazz);
  }

  @NonNull
  @CheckResult
  public final AppRequestOptions format(@NonNull DecodeFormat format) {
    return (AppRequestOptions)super.format(format);
  }

  @NonNull
  @CheckResult
  public final AppRequestOptions optionalCenterCrop() {
    return (AppRequestOptions)super.optionalCenterCrop();
  }

  @NonNull
  @CheckResult
  public final AppRequestOptions downsample(@NonNull DownsampleStrategy strategy) {
    return (AppRequestOptions)super.downsample(strategy);
  }

  @NonNull
  @CheckResult
  public final AppRequestOptions fitCenter() {
    return (AppRequestOptions)super.fitCenter();
  }

  @NonNull
  @CheckResult
  public final AppRequestOptions centerCrop() {
    return (AppRequestOptions)super.centerCrop();
  }

  @NonNull
  @CheckResult
  public final AppRequestOptions centerInside() {
    return (AppRequestOptions)super.centerInside();
  }

  @NonNull
  @CheckResult
  public final AppRequestOptions transform(@NonNull Transformation<Bitmap> transform) {
    // Accepts only bitmap transformations; the raw b overload passes any Transformation here
    // unchecked.
    return (AppRequestOptions)super.transform(transform);
  }

  @NonNull
  @CheckResult
  public final AppRequestOptions apply(@NonNull RequestOptions requestOptions) {
    // Copies the settings from the given options onto this object, which is how AppRequestManager
    // converts plain options.
    return (AppRequestOptions)super.apply(requestOptions);
  }

  @NonNull
  public final AppRequestOptions dontTransform() {
    return (AppRequestOptions)super.dontTransform();
  }

  @NonNull
  public final AppRequestOptions dontAnimate() {
    return (AppRequestOptions)super.dontAnimate();
  }
}
