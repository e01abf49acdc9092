/*
 * Exposes the views of the fragment_income layout as typed fields: a ZCJBPieChart, a RecyclerView
 * and several TextViews. It also provides static inflate and bind factories that go through
 * ViewDataBinding. The twenty fields refer to only six distinct views. Each view is reachable
 * under several names, which the subclass decides by what it passes to the constructor. The
 * factories without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads that take one.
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
import androidx.recyclerview.widget.RecyclerView;
import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.view.ZCJBPieChart;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class FragmentIncomeBinding extends ViewDataBinding {
  /**
   * Filled with the same chart view as pieChart by the subclass constructor.
   */
  @NonNull
  public final ZCJBPieChart a;

  @NonNull
  public final TextView amountText;

  /**
   * Filled with the same list view as recyclerView by the subclass constructor.
   */
  @NonNull
  public final RecyclerView b;

  @NonNull
  public final TextView c;

  /**
   * cashTipText, cashTipView, tvCashTip and c all receive one TextView, so changing text through
   * any of them shows in all.
   */
  @NonNull
  public final TextView cashTipText;

  @NonNull
  public final TextView cashTipView;

  /**
   * categoryNameText, categoryNameView, tvCategoryName and d share one TextView; a change made
   * through one name is seen through the others.
   */
  @NonNull
  public final TextView categoryNameText;

  @NonNull
  public final TextView categoryNameView;

  /**
   * categorySumView, amountText, tvCategorySum and e share one TextView.
   */
  @NonNull
  public final TextView categorySumView;

  @NonNull
  public final TextView d;

  @NonNull
  public final TextView e;

  @NonNull
  public final TextView f;

  /**
   * percentText, percentView, tvPercent and f all hold one TextView.
   */
  @NonNull
  public final TextView percentText;

  @NonNull
  public final TextView percentView;

  @NonNull
  public final ZCJBPieChart pieChart;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCashTip;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvCategorySum;

  @NonNull
  public final TextView tvPercent;

  /**
   * Parameters arrive in alphabetical order of field name, not in layout order, so each argument
   * must line up with its field here. For example, tvPercent is the twentieth.
   */
  protected FragmentIncomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ZCJBPieChart a,
      TextView amountText,
      RecyclerView b,
      TextView c,
      TextView cashTipText,
      TextView cashTipView,
      TextView categoryNameText,
      TextView categoryNameView,
      TextView categorySumView,
      TextView d,
      TextView e,
      TextView f,
      TextView percentText,
      TextView percentView,
      ZCJBPieChart pieChart,
      RecyclerView recyclerView,
      TextView tvCashTip,
      TextView tvCategoryName,
      TextView tvCategorySum,
      TextView tvPercent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.amountText = amountText;
    this.b = b;
    this.c = c;
    this.cashTipText = cashTipText;
    this.cashTipView = cashTipView;
    this.categoryNameText = categoryNameText;
    this.categoryNameView = categoryNameView;
    this.categorySumView = categorySumView;
    this.d = d;
    this.e = e;
    this.f = f;
    this.percentText = percentText;
    this.percentView = percentView;
    this.pieChart = pieChart;
    this.recyclerView = recyclerView;
    this.tvCashTip = tvCashTip;
    this.tvCategoryName = tvCategoryName;
    this.tvCategorySum = tvCategorySum;
    this.tvPercent = tvPercent;
  }

  @NonNull
  public static FragmentIncomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; with false, root only lends layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIncomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentIncomeBinding>inflateInternal(inflater, R.layout.fragment_income, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIncomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false give a detached tree with no parent layout parameters.
    return ViewDataBinding.<FragmentIncomeBinding>inflateInternal(inflater, R.layout.fragment_income, null, false, component);
  }

  public static FragmentIncomeBinding bind(@NonNull View view) {
    // The view must have been inflated from fragment_income for the cast in the overload below to
    // hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIncomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentIncomeBinding)bind(component, view, R.layout.fragment_income);
  }
}
