/*
 * Exposes the views of the activity_finance_analysis layout as final fields. These include filter
 * layouts, year and month labels, income and outcome labels, a TabLayout with a ViewPager2, and a
 * toolbar. Inflate overloads without a component use DataBindingUtil's default component and
 * delegate to the overloads that call ViewDataBinding.inflateInternal with
 * R.layout.activity_finance_analysis. Bind attaches to an existing view of that layout through
 * ViewDataBinding.bind. The fields come in pairs with Text and View suffixes, and the subclass
 * decides which view each one receives.
 */
package com.ixvoro.android.zcjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.ixvoro.android.zcjb.R;
import java.lang.Deprecated;
import java.lang.Object;

/**
 * Abstract; callers get the concrete subclass only through inflate or bind.
 */
public abstract class ActivityFinanceAnalysisBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final LinearLayout filterView;

  @NonNull
  public final TextView incomeText;

  @NonNull
  public final TextView incomeView;

  @NonNull
  public final TextView monthText;

  @NonNull
  public final TextView monthView;

  @NonNull
  public final TextView outcomeText;

  @NonNull
  public final TextView outcomeView;

  /**
   * The TabLayout and viewPager are separate fields, so any linking between them is done by
   * whoever uses the binding, not here.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TextView yearText;

  @NonNull
  public final TextView yearView;

  /**
   * Fields are assigned once from these parameters, in declaration order, and are never
   * reassigned.
   */
  protected ActivityFinanceAnalysisBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout filterLayout,
      LinearLayout filterView,
      TextView incomeText,
      TextView incomeView,
      TextView monthText,
      TextView monthView,
      TextView outcomeText,
      TextView outcomeView,
      TabLayout tabLayout,
      Toolbar toolbar,
      ViewPager2 viewPager,
      TextView yearText,
      TextView yearView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterLayout = filterLayout;
    this.filterView = filterView;
    this.incomeText = incomeText;
    this.incomeView = incomeView;
    this.monthText = monthText;
    this.monthView = monthView;
    this.outcomeText = outcomeText;
    this.outcomeView = outcomeView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
    this.yearText = yearText;
    this.yearView = yearView;
  }

  @NonNull
  public static ActivityFinanceAnalysisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFinanceAnalysisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // LayoutInflater rules apply: attachToRoot true adds the layout to root, and a null root
    // ignores the XML root's layout params.
    return ViewDataBinding.<ActivityFinanceAnalysisBinding>inflateInternal(inflater, R.layout.activity_finance_analysis, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFinanceAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFinanceAnalysisBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, so the returned root has no parent until the caller attaches it.
    return ViewDataBinding.<ActivityFinanceAnalysisBinding>inflateInternal(inflater, R.layout.activity_finance_analysis, null, false, component);
  }

  public static ActivityFinanceAnalysisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFinanceAnalysisBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a view inflated from activity_finance_analysis, because that layout
    // id picks the binding class.
    return (ActivityFinanceAnalysisBinding)bind(component, view, R.layout.activity_finance_analysis);
  }
}
