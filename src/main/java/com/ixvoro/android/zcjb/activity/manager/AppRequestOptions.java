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
   * superclass method with the same short name and casts the result to AppRequestOptions. The
   * named methods must keep calling through super, otherwise each pair would call each other
   * without end.
   */
  @Override
  @CheckResult
  @NonNull
  public RequestOptions b(@FloatRange(from = 0.0, to = 1.0) float multiplier) {
    // The multiplier must lie between 0 and 1, as the FloatRange states.
    return sizeMultiplier(multiplier);
  }

  @Override
  @CheckResult
  @NonNull
  public RequestOptions b(int width, int height) {
    return overrideSize(width, height);
  }

  @Override
  @CheckResult
  @NonNull
  public RequestOptions b(@NonNull Priority priority) {
    return priority(priority);
  }

  @Override
  @CheckResult
  @NonNull
  public RequestOptions b(@NonNull DecodeFormat format) {
    return format(format);
  }

  @Override
  @CheckResult
  @NonNull
  public RequestOptions b(@NonNull Key key) {
    return setOption(key);
  }

  /**
   * This override takes a raw Option and an Object, so the value type is not checked against the
   * option here.
   */
  @Override
  @CheckResult
  @NonNull
  public RequestOptions b(@NonNull Option key, @NonNull Object value) {
    return setOptionValue(key, value);
  }

  @Override
  @CheckResult
  @NonNull
  public RequestOptions b(@NonNull DiskCacheStrategy diskCacheStrategy) {
    return diskCacheStrategy(diskCacheStrategy);
  }

  @Override
  @CheckResult
  @NonNull
  public RequestOptions b(@NonNull Transformation transformation) {
    return transform(transformation);
  }

  @Override
  @CheckResult
  @NonNull
  public RequestOptions b(@NonNull DownsampleStrategy strategy) {
    return downsample(strategy);
  }

  @Override
  @CheckResult
  @NonNull
  public RequestOptions b(@NonNull RequestOptions requestOptions) {
    return apply(requestOptions);
  }

  @Override
  @CheckResult
  @NonNull
  public RequestOptions b(@NonNull Class clazz) {
    return setResourceClass(clazz);
  }

  @Override
  @CheckResult
  @NonNull
  public RequestOptions c(@DrawableRes int resourceId) {
    return error(resourceId);
  }

  @Override
  @CheckResult
  @NonNull
  public RequestOptions c(boolean onlyRetrieveFromCache) {
    return onlyRetrieveFromCache(onlyRetrieveFromCache);
  }

  /**
   * clone and n both return copy, so a copied object keeps the AppRequestOptions type.
   */
  @Override
  @CheckResult
  public Object clone() throws CloneNotSupportedException {
    return copy();
  }

  @Override
  @CheckResult
  @NonNull
  public RequestOptions d(@DrawableRes int resourceId) {
    return placeholder(resourceId);
  }

  @Override
  @CheckResult
  @NonNull
  public RequestOptions d(boolean skipMemoryCache) {
    return skipMemoryCache(skipMemoryCache);
  }

  @Override
  @NonNull
  public RequestOptions h() {
    return dontAnimate();
  }

  @Override
  @NonNull
  public RequestOptions i() {
    return dontTransform();
  }

  @Override
  @CheckResult
  @NonNull
  public RequestOptions j() {
    return centerInside();
  }

  @Override
  @CheckResult
  @NonNull
  public RequestOptions k() {
    return centerCrop();
  }

  @Override
  @CheckResult
  @NonNull
  public RequestOptions l() {
    return fitCenter();
  }

  @Override
  @CheckResult
  @NonNull
  public RequestOptions m() {
    return optionalCenterCrop();
  }

  @Override
  @CheckResult
  public RequestOptions n() {
    return copy();
  }

  /**
   * Every cast below throws ClassCastException if the superclass returns an options object of
   * another class.
   */
  @NonNull
  @CheckResult
  public final AppRequestOptions sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
    return (AppRequestOptions)super.b(sizeMultiplier);
  }

  @NonNull
  @CheckResult
  public final AppRequestOptions skipMemoryCache(boolean skipMemoryCache) {
    return (AppRequestOptions)super.d(skipMemoryCache);
  }

  @NonNull
  @CheckResult
  public final AppRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
    return (AppRequestOptions)super.b(diskCacheStrategy);
  }

  @NonNull
  @CheckResult
  public final AppRequestOptions priority(@NonNull Priority priority) {
    return (AppRequestOptions)super.b(priority);
  }

  @NonNull
  @CheckResult
  public final AppRequestOptions placeholder(@DrawableRes int resourceId) {
    return (AppRequestOptions)super.d(resourceId);
  }

  @NonNull
  @CheckResult
  public final AppRequestOptions error(@DrawableRes int resourceId) {
    return (AppRequestOptions)super.c(resourceId);
  }

  @NonNull
  @CheckResult
  public final AppRequestOptions onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
    return (AppRequestOptions)super.c(onlyRetrieveFromCache);
  }

  @NonNull
  @CheckResult
  public final AppRequestOptions overrideSize(int width, int height) {
    return (AppRequestOptions)super.b(width, height);
  }

  @NonNull
  @CheckResult
  public final AppRequestOptions setOption(@NonNull Key key) {
    return (AppRequestOptions)super.b(key);
  }

  @CheckResult
  public final AppRequestOptions copy() {
    return (AppRequestOptions)super.n();
  }

  /**
   * The type parameter T ties the value to the option's declared type, a check the raw override
   * above does not make.
   */
  @NonNull
  @CheckResult
  public final <T> AppRequestOptions setOptionValue(@NonNull Option<T> key, @NonNull T value) {
    return (AppRequestOptions)super.b(key, value);
  }

  @NonNull
  @CheckResult
  public final AppRequestOptions setResourceClass(@NonNull Class<?> clazz) {
    return (AppRequestOptions)super.b(clazz);
  }

  @NonNull
  @CheckResult
  public final AppRequestOptions format(@NonNull DecodeFormat format) {
    return (AppRequestOptions)super.b(format);
  }

  @NonNull
  @CheckResult
  public final AppRequestOptions optionalCenterCrop() {
    return (AppRequestOptions)super.m();
  }

  @NonNull
  @CheckResult
  public final AppRequestOptions downsample(@NonNull DownsampleStrategy strategy) {
    return (AppRequestOptions)super.b(strategy);
  }

  @NonNull
  @CheckResult
  public final AppRequestOptions fitCenter() {
    return (AppRequestOptions)super.l();
  }

  @NonNull
  @CheckResult
  public final AppRequestOptions centerCrop() {
    return (AppRequestOptions)super.k();
  }

  @NonNull
  @CheckResult
  public final AppRequestOptions centerInside() {
    return (AppRequestOptions)super.j();
  }

  /**
   * Accepts only Bitmap transformations, while the short override passes on any raw
   * Transformation.
   */
  @NonNull
  @CheckResult
  public final AppRequestOptions transform(@NonNull Transformation<Bitmap> transform) {
    return (AppRequestOptions)super.b(transform);
  }

  @NonNull
  @CheckResult
  public final AppRequestOptions apply(@NonNull RequestOptions requestOptions) {
    return (AppRequestOptions)super.b(requestOptions);
  }

  /**
   * dontTransform and dontAnimate carry no CheckResult mark, so ignoring their result raises no
   * warning.
   */
  @NonNull
  public final AppRequestOptions dontTransform() {
    return (AppRequestOptions)super.i();
  }

  @NonNull
  public final AppRequestOptions dontAnimate() {
    return (AppRequestOptions)super.h();
  }
}
