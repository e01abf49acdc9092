/*
 * Exposes the seven TextViews of the layout_system_message_item layout through final fields and
 * static factories. Callers either inflate a fresh copy, choosing whether to attach it to a
 * parent, or bind an instance to a view tree that already holds this layout. The fields are set
 * only in the protected constructor, so a subclass must supply every view there. Nothing here
 * checks that the views passed are distinct.
 */
package com.ixvoro.android.zcjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixvoro.android.zcjb.R;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class LayoutSystemMessageItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDetail;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView topicText;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTopic;

  /**
   * Parameters follow the field order; a subclass may pass one view for two fields, so contentText
   * and tvContent can refer to the same TextView.
   */
  protected LayoutSystemMessageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnDetail,
      TextView contentText,
      TextView timeText,
      TextView topicText,
      TextView tvContent,
      TextView tvTime,
      TextView tvTopic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDetail = btnDetail;
    this.contentText = contentText;
    this.timeText = timeText;
    this.topicText = topicText;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTopic = tvTopic;
  }

  /**
   * Delegates with the default component, so the binding component is whatever DataBindingUtil
   * holds as default at call time.
   */
  @NonNull
  public static LayoutSystemMessageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSystemMessageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSystemMessageItemBinding>inflateInternal(inflater, R.layout.layout_system_message_item, root, attachToRoot, component);
  }

  /**
   * Behaves like inflating with a null parent and attachToRoot false.
   */
  @NonNull
  public static LayoutSystemMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSystemMessageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutSystemMessageItemBinding>inflateInternal(inflater, R.layout.layout_system_message_item, null, false, component);
  }

  /**
   * Wraps an existing view tree of this layout, using the default component.
   */
  public static LayoutSystemMessageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSystemMessageItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the base lookup knows which layout the view belongs to, then casts
    // the result.
    return (LayoutSystemMessageItemBinding)bind(component, view, R.layout.layout_system_message_item);
  }
}
