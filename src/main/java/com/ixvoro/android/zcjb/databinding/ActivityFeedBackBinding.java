/*
 * Exposes the views of the activity_feed_back layout as typed final fields. These include a
 * RadioGroup with three RadioButtons for the feedback type, an EditText for content, a photo strip
 * with an add-photo image and count label, and a submit Button. Inflate overloads without a
 * component fetch DataBindingUtil's default component and hand it to the overloads that call
 * ViewDataBinding.inflateInternal with R.layout.activity_feed_back. Bind uses ViewDataBinding.bind
 * with the same id to attach to a view inflated from that layout.
 */
package com.ixvoro.android.zcjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixvoro.android.zcjb.R;
import java.lang.Deprecated;
import java.lang.Object;

/**
 * Abstract; the runtime supplies the subclass that fills these fields, and callers use only the
 * static factories.
 */
public abstract class ActivityFeedBackBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivAddPhoto;

  @NonNull
  public final LinearLayout llPhotos;

  @NonNull
  public final RadioButton rbFeedbackBug;

  @NonNull
  public final RadioButton rbFeedbackOther;

  @NonNull
  public final RadioButton rbFeedbackSuggestion;

  /**
   * The group holding the three feedback-type radio buttons; which one is checked is read from the
   * widgets, since this binding stores no state of its own.
   */
  @NonNull
  public final RadioGroup rgFeedbackType;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvPhotoCount;

  /**
   * Every view arrives through this constructor and is fixed for the binding's lifetime.
   */
  protected ActivityFeedBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit,
      EditText etContent,
      ImageView ivAddPhoto,
      LinearLayout llPhotos,
      RadioButton rbFeedbackBug,
      RadioButton rbFeedbackOther,
      RadioButton rbFeedbackSuggestion,
      RadioGroup rgFeedbackType,
      Toolbar toolbar,
      TextView tvPhotoCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etContent = etContent;
    this.ivAddPhoto = ivAddPhoto;
    this.llPhotos = llPhotos;
    this.rbFeedbackBug = rbFeedbackBug;
    this.rbFeedbackOther = rbFeedbackOther;
    this.rbFeedbackSuggestion = rbFeedbackSuggestion;
    this.rgFeedbackType = rgFeedbackType;
    this.toolbar = toolbar;
    this.tvPhotoCount = tvPhotoCount;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view joins root; with a null root, LayoutInflater ignores the XML
    // root's layout params.
    return ViewDataBinding.<ActivityFeedBackBinding>inflateInternal(inflater, R.layout.activity_feed_back, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must add the root view to a hierarchy.
    return ViewDataBinding.<ActivityFeedBackBinding>inflateInternal(inflater, R.layout.activity_feed_back, null, false, component);
  }

  public static ActivityFeedBackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedBackBinding bind(@NonNull View view, @Nullable Object component) {
    // Correct only for a view inflated from activity_feed_back, because that layout id decides
    // which binding class is created.
    return (ActivityFeedBackBinding)bind(component, view, R.layout.activity_feed_back);
  }
}
