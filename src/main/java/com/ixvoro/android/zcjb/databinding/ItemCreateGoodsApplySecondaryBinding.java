/*
 * Declares the binding type for item_create_goods_apply_secondary. It exposes ten views: two
 * ImageButtons, an EditText, an ImageView and six TextViews, all final public fields. Static
 * factories either inflate that layout or bind an already inflated root, all ending in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. Overloads without a
 * component fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated ones. A
 * subclass finds the views in the inflated tree and passes them through the protected constructor.
 */
package com.ixvoro.android.zcjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixvoro.android.zcjb.R;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class ItemCreateGoodsApplySecondaryBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnIvCreateGoodsApplyMinus;

  @NonNull
  public final ImageButton btnIvCreateGoodsApplyPlus;

  /**
   * Editable input; nothing in this class watches or validates what is typed.
   */
  @NonNull
  public final EditText etCreateGoodsApplyCount;

  @NonNull
  public final ImageView ivCreateGoodsApplyPicture;

  @NonNull
  public final TextView tvCreateGoodsApplyBuyErrorTips;

  @NonNull
  public final TextView tvCreateGoodsApplyBuyRule;

  @NonNull
  public final TextView tvCreateGoodsApplyCode;

  @NonNull
  public final TextView tvCreateGoodsApplyName;

  @NonNull
  public final TextView tvCreateGoodsApplyPrice;

  @NonNull
  public final TextView tvCreateGoodsApplyWarehouse;

  /**
   * Parameter order is a contract with the subclass call, which passes views by position, so both
   * must change together.
   */
  protected ItemCreateGoodsApplySecondaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnIvCreateGoodsApplyMinus,
      ImageButton btnIvCreateGoodsApplyPlus,
      EditText etCreateGoodsApplyCount,
      ImageView ivCreateGoodsApplyPicture,
      TextView tvCreateGoodsApplyBuyErrorTips,
      TextView tvCreateGoodsApplyBuyRule,
      TextView tvCreateGoodsApplyCode,
      TextView tvCreateGoodsApplyName,
      TextView tvCreateGoodsApplyPrice,
      TextView tvCreateGoodsApplyWarehouse) {
    // The local field count goes straight to ViewDataBinding before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnIvCreateGoodsApplyMinus = btnIvCreateGoodsApplyMinus;
    this.btnIvCreateGoodsApplyPlus = btnIvCreateGoodsApplyPlus;
    this.etCreateGoodsApplyCount = etCreateGoodsApplyCount;
    this.ivCreateGoodsApplyPicture = ivCreateGoodsApplyPicture;
    this.tvCreateGoodsApplyBuyErrorTips = tvCreateGoodsApplyBuyErrorTips;
    this.tvCreateGoodsApplyBuyRule = tvCreateGoodsApplyBuyRule;
    this.tvCreateGoodsApplyCode = tvCreateGoodsApplyCode;
    this.tvCreateGoodsApplyName = tvCreateGoodsApplyName;
    this.tvCreateGoodsApplyPrice = tvCreateGoodsApplyPrice;
    this.tvCreateGoodsApplyWarehouse = tvCreateGoodsApplyWarehouse;
  }

  @NonNull
  public static ItemCreateGoodsApplySecondaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCreateGoodsApplySecondaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the view is added to root; with false, root only lends layout
    // parameters.
    return ViewDataBinding.<ItemCreateGoodsApplySecondaryBinding>inflateInternal(inflater, R.layout.item_create_goods_apply_secondary, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCreateGoodsApplySecondaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Adds the default component and calls the parentless overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCreateGoodsApplySecondaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so no container layout parameters are applied.
    return ViewDataBinding.<ItemCreateGoodsApplySecondaryBinding>inflateInternal(inflater, R.layout.item_create_goods_apply_secondary, null, false, component);
  }

  public static ItemCreateGoodsApplySecondaryBinding bind(@NonNull View view) {
    // Uses the default component with the cast-based bind below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCreateGoodsApplySecondaryBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view that is the root of item_create_goods_apply_secondary, whose id the
    // lookup uses.
    return (ItemCreateGoodsApplySecondaryBinding)bind(component, view, R.layout.item_create_goods_apply_secondary);
  }
}
