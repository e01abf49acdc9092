/*
 * Gives typed access to the goods apply detail screen: two action buttons, a recycler view, and
 * eight text views for status, code, dates, people, reason and amount. It also provides the static
 * inflate and bind factories. Overloads without a component supply the default one and call the
 * deprecated forms. Those forms pass R.layout.fragment_goods_apply_detail_apply to the data
 * binding library, which builds the concrete subclass and supplies every view through the
 * protected constructor.
 */
package com.ixvoro.android.zcjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.ixvoro.android.zcjb.R;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class FragmentGoodsApplyDetailApplyBinding extends ViewDataBinding {
  /**
   * Both buttons and the recycler view are final and non-null once construction completes.
   */
  @NonNull
  public final Button btnGoodsApplyDetailDelete;

  @NonNull
  public final Button btnGoodsApplyDetailWithdraw;

  @NonNull
  public final RecyclerView rvGoodsApplyDetail;

  /**
   * The eight TextView fields share one type, so only constructor position tells them apart.
   */
  @NonNull
  public final TextView tvGoodsApplyDetailAmount;

  @NonNull
  public final TextView tvGoodsApplyDetailApplyDate;

  @NonNull
  public final TextView tvGoodsApplyDetailApplyPeople;

  @NonNull
  public final TextView tvGoodsApplyDetailApplyReason;

  @NonNull
  public final TextView tvGoodsApplyDetailCode;

  @NonNull
  public final TextView tvGoodsApplyDetailCopy;

  @NonNull
  public final TextView tvGoodsApplyDetailDateContainer;

  @NonNull
  public final TextView tvGoodsApplyDetailStatus;

  /**
   * Parameters are listed in alphabetical order of field name, and each is assigned to the field
   * of the same name. A subclass must pass the views in exactly this order, because a swap between
   * two TextView arguments compiles silently and shows data in the wrong place.
   */
  protected FragmentGoodsApplyDetailApplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnGoodsApplyDetailDelete,
      Button btnGoodsApplyDetailWithdraw,
      RecyclerView rvGoodsApplyDetail,
      TextView tvGoodsApplyDetailAmount,
      TextView tvGoodsApplyDetailApplyDate,
      TextView tvGoodsApplyDetailApplyPeople,
      TextView tvGoodsApplyDetailApplyReason,
      TextView tvGoodsApplyDetailCode,
      TextView tvGoodsApplyDetailCopy,
      TextView tvGoodsApplyDetailDateContainer,
      TextView tvGoodsApplyDetailStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGoodsApplyDetailDelete = btnGoodsApplyDetailDelete;
    this.btnGoodsApplyDetailWithdraw = btnGoodsApplyDetailWithdraw;
    this.rvGoodsApplyDetail = rvGoodsApplyDetail;
    this.tvGoodsApplyDetailAmount = tvGoodsApplyDetailAmount;
    this.tvGoodsApplyDetailApplyDate = tvGoodsApplyDetailApplyDate;
    this.tvGoodsApplyDetailApplyPeople = tvGoodsApplyDetailApplyPeople;
    this.tvGoodsApplyDetailApplyReason = tvGoodsApplyDetailApplyReason;
    this.tvGoodsApplyDetailCode = tvGoodsApplyDetailCode;
    this.tvGoodsApplyDetailCopy = tvGoodsApplyDetailCopy;
    this.tvGoodsApplyDetailDateContainer = tvGoodsApplyDetailDateContainer;
    this.tvGoodsApplyDetailStatus = tvGoodsApplyDetailStatus;
  }

  @NonNull
  public static FragmentGoodsApplyDetailApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; a true attachToRoot adds the inflated view to root, and false
    // only borrows root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGoodsApplyDetailApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate call that has a parent ends here with this layout id; the library returns the
    // subclass instance, already constructed.
    return ViewDataBinding.<FragmentGoodsApplyDetailApplyBinding>inflateInternal(inflater, R.layout.fragment_goods_apply_detail_apply, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGoodsApplyDetailApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGoodsApplyDetailApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null and attach is false, so the caller must place the returned root view.
    return ViewDataBinding.<FragmentGoodsApplyDetailApplyBinding>inflateInternal(inflater, R.layout.fragment_goods_apply_detail_apply, null, false, component);
  }

  public static FragmentGoodsApplyDetailApplyBinding bind(@NonNull View view) {
    // Wraps a view that was inflated elsewhere, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGoodsApplyDetailApplyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from the goods apply detail layout, because the
    // library resolves the binding class from that layout id.
    return (FragmentGoodsApplyDetailApplyBinding)bind(component, view, R.layout.fragment_goods_apply_detail_apply);
  }
}
