/*
 * Holds typed references to the views of the activity_electronic_sheet_detail layout and gives
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * Every inflate path ends in ViewDataBinding.inflateInternal, and every bind path ends in
 * ViewDataBinding.bind, each with the same layout id. The runtime then picks the concrete
 * subclass, which fills the final fields through the protected constructor. Because the layout id
 * appears in three places, changing it in one and not the others would make inflate and bind
 * expect different layouts.
 */
package com.ixvoro.android.zcjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixvoro.android.zcjb.R;
import java.lang.Deprecated;
import java.lang.Object;

/**
 * Abstract, so callers never construct it directly: instances come only from inflate or bind,
 * which return the subclass the runtime selects for this layout.
 */
public abstract class ActivityElectronicSheetDetailBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvElectronicSheet;

  @NonNull
  public final Toolbar tbElectronicSheet;

  @NonNull
  public final TextView tvElectronicSheetCustomer;

  @NonNull
  public final TextView tvElectronicSheetCustomerTitle;

  /**
   * Typed as TextView even though the name suggests a button, so only TextView methods are
   * reachable without a cast; the record, recycle and dispatch views below share this.
   */
  @NonNull
  public final TextView btnElectronicSheetRecord;

  @NonNull
  public final TextView btnElectronicSheetRecycle;

  @NonNull
  public final TextView btnElectronicSheetDispatch;

  @NonNull
  public final TextView tvElectronicSheetNum;

  @NonNull
  public final TextView tvElectronicSheetNumTitle;

  @NonNull
  public final TextView tvElectronicSheetStore;

  @NonNull
  public final TextView tvElectronicSheetStoreTitle;

  /**
   * Each field is final and assigned exactly once here, and _localFieldCount is handed unchanged
   * to ViewDataBinding along with the root view.
   */
  protected ActivityElectronicSheetDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvElectronicSheet,
      Toolbar tbElectronicSheet,
      TextView tvElectronicSheetCustomer,
      TextView tvElectronicSheetCustomerTitle,
      TextView btnElectronicSheetRecord,
      TextView btnElectronicSheetRecycle,
      TextView btnElectronicSheetDispatch,
      TextView tvElectronicSheetNum,
      TextView tvElectronicSheetNumTitle,
      TextView tvElectronicSheetStore,
      TextView tvElectronicSheetStoreTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvElectronicSheet = cvElectronicSheet;
    this.tbElectronicSheet = tbElectronicSheet;
    this.tvElectronicSheetCustomer = tvElectronicSheetCustomer;
    this.tvElectronicSheetCustomerTitle = tvElectronicSheetCustomerTitle;
    this.btnElectronicSheetRecord = btnElectronicSheetRecord;
    this.btnElectronicSheetRecycle = btnElectronicSheetRecycle;
    this.btnElectronicSheetDispatch = btnElectronicSheetDispatch;
    this.tvElectronicSheetNum = tvElectronicSheetNum;
    this.tvElectronicSheetNumTitle = tvElectronicSheetNumTitle;
    this.tvElectronicSheetStore = tvElectronicSheetStore;
    this.tvElectronicSheetStoreTitle = tvElectronicSheetStoreTitle;
  }

  @NonNull
  public static ActivityElectronicSheetDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent returns whatever component the app registered, or null
    // if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityElectronicSheetDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Standard LayoutInflater rules apply: with attachToRoot true the layout is added to root, and
    // with root null the XML root's layout params are not applied.
    return ViewDataBinding.<ActivityElectronicSheetDetailBinding>inflateInternal(inflater, R.layout.activity_electronic_sheet_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityElectronicSheetDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityElectronicSheetDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null root and false means the returned binding's root view has no parent until the
    // caller adds it somewhere.
    return ViewDataBinding.<ActivityElectronicSheetDetailBinding>inflateInternal(inflater, R.layout.activity_electronic_sheet_detail, null, false, component);
  }

  public static ActivityElectronicSheetDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityElectronicSheetDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from activity_electronic_sheet_detail, because
    // that layout id is what selects the binding class.
    return (ActivityElectronicSheetDetailBinding)bind(component, view, R.layout.activity_electronic_sheet_detail);
  }
}
