/*
 * Gives typed access to the one RecyclerView in the fragment_goods_apply_detail_record layout and
 * offers static ways to get an instance. The inflate methods build a new view tree from that
 * layout, while bind wraps a view already inflated from it. Every route ends in ViewDataBinding,
 * which creates the concrete binding object. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overloads that take one.
 */
package com.ixvoro.android.zcjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.ixvoro.android.zcjb.R;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class FragmentGoodsApplyDetailRecordBinding extends ViewDataBinding {
  /**
   * Final and marked non-null, so callers can use it right after inflate or bind without a null
   * check.
   */
  @NonNull
  public final RecyclerView rvGoodsApplyDetailRecord;

  /**
   * Protected, so instances come only from a subclass, which finds the list view before calling
   * here.
   */
  protected FragmentGoodsApplyDetailRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvGoodsApplyDetailRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvGoodsApplyDetailRecord = rvGoodsApplyDetailRecord;
  }

  @NonNull
  public static FragmentGoodsApplyDetailRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true the new tree is added to root; when false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGoodsApplyDetailRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGoodsApplyDetailRecordBinding>inflateInternal(inflater, R.layout.fragment_goods_apply_detail_record, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGoodsApplyDetailRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGoodsApplyDetailRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false return the tree detached, with no layout parameters taken from a
    // parent.
    return ViewDataBinding.<FragmentGoodsApplyDetailRecordBinding>inflateInternal(inflater, R.layout.fragment_goods_apply_detail_record, null, false, component);
  }

  public static FragmentGoodsApplyDetailRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGoodsApplyDetailRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentGoodsApplyDetailRecordBinding)bind(component, view, R.layout.fragment_goods_apply_detail_record);
  }
}
