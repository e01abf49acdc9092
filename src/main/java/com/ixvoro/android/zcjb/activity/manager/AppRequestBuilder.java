/*
 * RequestBuilder subclass whose load, apply and clone methods return AppRequestBuilder, so a chain
 * of calls keeps this type. The short-named and overriding methods forward to named methods, and
 * those call the superclass and cast the result. Instances are created through the package-private
 * constructor, as AppRequestManager.asType does.
 */
package com.ixvoro.android.zcjb.activity.manager;

import android.content.Context;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

/**
 * 重写请求器的构造器
 */
public class AppRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

  @CheckResult
  public RequestBuilder b() {
    // Returns an independent copy through copy, so changing it leaves this builder untouched.
    return copy();
  }

  @CheckResult
  @NonNull
  public RequestBuilder b(@NonNull RequestOptions requestOptions) {
    return apply(requestOptions);
  }

  @Override
  @CheckResult
  @NonNull
  public RequestBuilder load(@DrawableRes @Nullable @RawRes Integer model) {
    // A resource id goes through loadResource, which keeps the Integer type so the superclass
    // Integer overload runs.
    return loadResource(model);
  }

  @CheckResult
  @NonNull
  public RequestBuilder b(@Nullable Object model) {
    return load(model);
  }

  @Override
  @CheckResult
  @NonNull
  public RequestBuilder load(@Nullable String model) {
    return loadString(model);
  }

  @Override
  @CheckResult
  public AppRequestBuilder<TranscodeType> clone() {
    // clone goes to copy, and copy calls super.clone, so clone never calls itself; copy must not
    // call clone.
    return copy();
  }

  /**
   * Package-private, so only classes in this package can create builders directly.
   */
  AppRequestBuilder(@NonNull Glide glide, @NonNull RequestManager requestManager,
      @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  @NonNull
  @CheckResult
  public AppRequestBuilder<TranscodeType> apply(@NonNull RequestOptions requestOptions) {
    return (AppRequestBuilder<TranscodeType>)super.apply(requestOptions);
  }

  /**
   * load, loadString and loadResource all call super.load. The static parameter type picks which
   * overload runs, so changing a parameter type reroutes the call.
   */
  @NonNull
  @CheckResult
  public AppRequestBuilder<TranscodeType> load(@Nullable Object model) {
    return (AppRequestBuilder<TranscodeType>)super.load(model);
  }

  @NonNull
  @CheckResult
  public AppRequestBuilder<TranscodeType> loadString(@Nullable String model) {
    return (AppRequestBuilder<TranscodeType>)super.load(model);
  }

  @NonNull
  @CheckResult
  public AppRequestBuilder<TranscodeType> loadResource(@DrawableRes @Nullable @RawRes Integer model) {
    return (AppRequestBuilder<TranscodeType>)super.load(model);
  }

  @CheckResult
  public AppRequestBuilder<TranscodeType> copy() {
    // The cast holds because super.clone copies the runtime class of this builder.
    return (AppRequestBuilder<TranscodeType>)super.clone();
  }
}
