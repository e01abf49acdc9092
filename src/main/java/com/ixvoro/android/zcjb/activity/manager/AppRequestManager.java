/*
 * RequestManager subclass that hands out AppRequestBuilder instances and forces its global options
 * to be AppRequestOptions. as goes through asType, which builds an AppRequestBuilder directly.
 * asBitmap, asDrawable and the load variants call the superclass and cast the result, so these
 * casts hold only because the superclass creates its builders through the overridden as.
 * setRequestOptions wraps any plain RequestOptions before storing it.
 */
package com.ixvoro.android.zcjb.activity.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

/**
 * 重写管理器
 */
public class AppRequestManager extends RequestManager {

  @Override
  @CheckResult
  @NonNull
  public RequestBuilder as(@NonNull Class resourceClass) {
    // Overriding as is what makes builders created inside the superclass come out as
    // AppRequestBuilder.
    return asType(resourceClass);
  }

  @Override
  @CheckResult
  @NonNull
  public RequestBuilder load(@DrawableRes @Nullable @RawRes Integer resourceId) {
    // The Integer parameter keeps the superclass Integer overload selected inside loadResource.
    return loadResource(resourceId);
  }

  @CheckResult
  @NonNull
  public RequestBuilder b(@Nullable Object o) {
    return load(o);
  }

  @Override
  @CheckResult
  @NonNull
  public RequestBuilder load(@Nullable String string) {
    return loadString(string);
  }

  @CheckResult
  @NonNull
  public RequestBuilder c() {
    return asDrawable();
  }

  @CheckResult
  @NonNull
  public RequestBuilder d() {
    return asBitmap();
  }

  public AppRequestManager(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
      @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  @NonNull
  @CheckResult
  public <ResourceType> AppRequestBuilder<ResourceType> asType(@NonNull Class<ResourceType> resourceClass) {
    // glide and context are fields inherited from RequestManager; this is the only place here that
    // calls the builder constructor.
    return new AppRequestBuilder<ResourceType>(glide, this, resourceClass, context);
  }

  @NonNull
  @CheckResult
  public AppRequestBuilder<Bitmap> asBitmap() {
    return (AppRequestBuilder<Bitmap>)super.asBitmap();
  }

  @NonNull
  @CheckResult
  public AppRequestBuilder<Drawable> asDrawable() {
    return (AppRequestBuilder<Drawable>)super.asDrawable();
  }

  @NonNull
  @CheckResult
  public AppRequestBuilder<Drawable> loadString(@Nullable String string) {
    // A String argument makes super.load pick the String overload; changing the parameter type
    // would switch the overload.
    return (AppRequestBuilder<Drawable>) super.load(string);
  }

  @NonNull
  @CheckResult
  public AppRequestBuilder<Drawable> loadResource(@DrawableRes @Nullable @RawRes Integer resourceId) {
    return (AppRequestBuilder<Drawable>) super.load(resourceId);
  }

  @NonNull
  @CheckResult
  public AppRequestBuilder<Drawable> load(@Nullable Object o) {
    return (AppRequestBuilder<Drawable>) super.load(o);
  }

  @Override
  protected void setRequestOptions(@NonNull RequestOptions requestOptions) {
    // 在设置全局设置时，强制使用AppRequestOptions
    if (requestOptions instanceof AppRequestOptions) {
      super.setRequestOptions(requestOptions);
    } else {
      super.setRequestOptions(new AppRequestOptions().apply(requestOptions));
    }
  }
}
