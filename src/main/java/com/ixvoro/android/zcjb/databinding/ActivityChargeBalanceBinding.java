/*
 * Gives typed access to the 39 views of activity_charge_balance that have ids: one Button, one
 * EditText, one Toolbar, three RadioButtons, four ImageViews, six ConstraintLayouts, two
 * LinearLayouts and twenty-one TextViews. The fields are final and set once by the constructor,
 * which the concrete subclass calls with views found in the inflated tree. Creation goes through
 * the static inflate and bind overloads. Those without a component fetch
 * DataBindingUtil.getDefaultComponent() and forward, so all of them reach ViewDataBinding with the
 * single layout id activity_charge_balance.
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
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixvoro.android.zcjb.R;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class ActivityChargeBalanceBinding extends ViewDataBinding {
  @NonNull
  public final Button btnChargeMoneySubmit;

  @NonNull
  public final ConstraintLayout clAccountTitle;

  /**
   * Despite the ll prefix, llChargeAlipay is a ConstraintLayout, as are llChargeAlipayScan and
   * llChargeWechat. Casting any of them to LinearLayout would throw ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llChargeAlipay;

  @NonNull
  public final ConstraintLayout llChargeAlipayScan;

  @NonNull
  public final ConstraintLayout clChargeMoneyCalcuContainer;

  @NonNull
  public final ConstraintLayout clChargeMoneyContainer;

  @NonNull
  public final ConstraintLayout llChargeWechat;

  /**
   * The only EditText among the 39 views; the rest are containers, icons, radio buttons, labels
   * and the toolbar.
   */
  @NonNull
  public final EditText etChargeMoney;

  @NonNull
  public final ImageView ivChargeAlipayIcon;

  @NonNull
  public final ImageView ivChargeAlipayScanIcon;

  @NonNull
  public final ImageView ivChargeMoneyInputClear;

  @NonNull
  public final ImageView ivChargeWechatIcon;

  /**
   * llChargePayMethodTips and llChargePayMethodTitle really are LinearLayouts, unlike the ll-named
   * ConstraintLayouts above.
   */
  @NonNull
  public final LinearLayout llChargePayMethodTips;

  @NonNull
  public final LinearLayout llChargePayMethodTitle;

  /**
   * Each payment option has its own RadioButton field; this class only exposes them and does not
   * link them to one another.
   */
  @NonNull
  public final RadioButton rbChargeAlipayChoose;

  @NonNull
  public final RadioButton rbChargeAlipayScanChoose;

  @NonNull
  public final RadioButton rbChargeWechatChoose;

  /**
   * The toolbar field here is named tbCharge, so code written against a field called toolbar will
   * not compile against this class.
   */
  @NonNull
  public final Toolbar tbCharge;

  @NonNull
  public final TextView tvChargeAccount;

  @NonNull
  public final TextView tvChargeAccountTitle;

  @NonNull
  public final TextView tvChargeAlipayScanTips;

  @NonNull
  public final TextView tvChargeAlipayScanTitle;

  @NonNull
  public final TextView tvChargeAlipayTips;

  @NonNull
  public final TextView tvChargeAlipayTitle;

  @NonNull
  public final TextView tvChargeFeeMoney;

  @NonNull
  public final TextView tvChargeFeeMoneyRmb;

  @NonNull
  public final TextView tvChargeFeeMoneyTitle;

  @NonNull
  public final TextView tvChargeMoneyTitle;

  @NonNull
  public final TextView tvChargeRealMoney;

  @NonNull
  public final TextView tvChargeRealMoneyRmb;

  @NonNull
  public final TextView tvChargeRealMoneyTitle;

  @NonNull
  public final TextView tvChargeSite;

  @NonNull
  public final TextView tvChargeSiteTitle;

  @NonNull
  public final TextView tvChargeWechatTips;

  @NonNull
  public final TextView tvChargeWechatTitle;

  /**
   * The four divider fields are typed as TextView, so TextView methods can be called on them
   * without a cast.
   */
  @NonNull
  public final TextView tvDividerFour;

  @NonNull
  public final TextView tvDividerOne;

  @NonNull
  public final TextView tvDividerThree;

  @NonNull
  public final TextView tvDividerTwo;

  /**
   * The parameters come in the same order as the fields above, and the subclass must pass views in
   * that order. If the order changes on one side only, views land in the wrong fields or a cast
   * fails.
   */
  protected ActivityChargeBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnChargeMoneySubmit,
      ConstraintLayout clAccountTitle,
      ConstraintLayout llChargeAlipay,
      ConstraintLayout llChargeAlipayScan,
      ConstraintLayout clChargeMoneyCalcuContainer,
      ConstraintLayout clChargeMoneyContainer,
      ConstraintLayout llChargeWechat,
      EditText etChargeMoney,
      ImageView ivChargeAlipayIcon,
      ImageView ivChargeAlipayScanIcon,
      ImageView ivChargeMoneyInputClear,
      ImageView ivChargeWechatIcon,
      LinearLayout llChargePayMethodTips,
      LinearLayout llChargePayMethodTitle,
      RadioButton rbChargeAlipayChoose,
      RadioButton rbChargeAlipayScanChoose,
      RadioButton rbChargeWechatChoose,
      Toolbar tbCharge,
      TextView tvChargeAccount,
      TextView tvChargeAccountTitle,
      TextView tvChargeAlipayScanTips,
      TextView tvChargeAlipayScanTitle,
      TextView tvChargeAlipayTips,
      TextView tvChargeAlipayTitle,
      TextView tvChargeFeeMoney,
      TextView tvChargeFeeMoneyRmb,
      TextView tvChargeFeeMoneyTitle,
      TextView tvChargeMoneyTitle,
      TextView tvChargeRealMoney,
      TextView tvChargeRealMoneyRmb,
      TextView tvChargeRealMoneyTitle,
      TextView tvChargeSite,
      TextView tvChargeSiteTitle,
      TextView tvChargeWechatTips,
      TextView tvChargeWechatTitle,
      TextView tvDividerFour,
      TextView tvDividerOne,
      TextView tvDividerThree,
      TextView tvDividerTwo) {
    // _localFieldCount goes to ViewDataBinding unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChargeMoneySubmit = btnChargeMoneySubmit;
    this.clAccountTitle = clAccountTitle;
    this.llChargeAlipay = llChargeAlipay;
    this.llChargeAlipayScan = llChargeAlipayScan;
    this.clChargeMoneyCalcuContainer = clChargeMoneyCalcuContainer;
    this.clChargeMoneyContainer = clChargeMoneyContainer;
    this.llChargeWechat = llChargeWechat;
    this.etChargeMoney = etChargeMoney;
    this.ivChargeAlipayIcon = ivChargeAlipayIcon;
    this.ivChargeAlipayScanIcon = ivChargeAlipayScanIcon;
    this.ivChargeMoneyInputClear = ivChargeMoneyInputClear;
    this.ivChargeWechatIcon = ivChargeWechatIcon;
    this.llChargePayMethodTips = llChargePayMethodTips;
    this.llChargePayMethodTitle = llChargePayMethodTitle;
    this.rbChargeAlipayChoose = rbChargeAlipayChoose;
    this.rbChargeAlipayScanChoose = rbChargeAlipayScanChoose;
    this.rbChargeWechatChoose = rbChargeWechatChoose;
    this.tbCharge = tbCharge;
    this.tvChargeAccount = tvChargeAccount;
    this.tvChargeAccountTitle = tvChargeAccountTitle;
    this.tvChargeAlipayScanTips = tvChargeAlipayScanTips;
    this.tvChargeAlipayScanTitle = tvChargeAlipayScanTitle;
    this.tvChargeAlipayTips = tvChargeAlipayTips;
    this.tvChargeAlipayTitle = tvChargeAlipayTitle;
    this.tvChargeFeeMoney = tvChargeFeeMoney;
    this.tvChargeFeeMoneyRmb = tvChargeFeeMoneyRmb;
    this.tvChargeFeeMoneyTitle = tvChargeFeeMoneyTitle;
    this.tvChargeMoneyTitle = tvChargeMoneyTitle;
    this.tvChargeRealMoney = tvChargeRealMoney;
    this.tvChargeRealMoneyRmb = tvChargeRealMoneyRmb;
    this.tvChargeRealMoneyTitle = tvChargeRealMoneyTitle;
    this.tvChargeSite = tvChargeSite;
    this.tvChargeSiteTitle = tvChargeSiteTitle;
    this.tvChargeWechatTips = tvChargeWechatTips;
    this.tvChargeWechatTitle = tvChargeWechatTitle;
    this.tvDividerFour = tvDividerFour;
    this.tvDividerOne = tvDividerOne;
    this.tvDividerThree = tvDividerThree;
    this.tvDividerTwo = tvDividerTwo;
  }

  @NonNull
  public static ActivityChargeBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the tree is added to root; with false, root is used only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChargeBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // This is the call the overloads without a component reach, with the component passed
    // explicitly.
    return ViewDataBinding.<ActivityChargeBalanceBinding>inflateInternal(inflater, R.layout.activity_charge_balance, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChargeBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChargeBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root to a hierarchy.
    return ViewDataBinding.<ActivityChargeBalanceBinding>inflateInternal(inflater, R.layout.activity_charge_balance, null, false, component);
  }

  public static ActivityChargeBalanceBinding bind(@NonNull View view) {
    // Binds to a tree that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChargeBalanceBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast, so view must be the root of an activity_charge_balance tree.
    return (ActivityChargeBalanceBinding)bind(component, view, R.layout.activity_charge_balance);
  }
}
