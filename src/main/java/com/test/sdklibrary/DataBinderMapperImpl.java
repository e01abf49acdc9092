/*
 * Maps this library's data-binding layouts to their generated binding classes. A layout resource
 * id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a small local code. The root
 * view's tag, which must read layout/<name>_0, then selects and checks the binding to build.
 * getLayoutId goes the other way, from tag to resource id, convertBrIdToString names binding
 * variable ids, and collectDependencies lists the other mappers this one is combined with.
 */
package com.test.sdklibrary;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.test.sdklibrary.databinding.ActivityUcLoginBindingImpl;
import com.test.sdklibrary.databinding.ActivityUcNetworkDetectionBindingImpl;
import com.test.sdklibrary.databinding.ActivityUcSiteListBindingImpl;
import com.test.sdklibrary.databinding.ActivityWebBindingImpl;
import com.test.sdklibrary.databinding.DialogInterceptLoginBindingImpl;
import com.test.sdklibrary.databinding.ItemHeaderApplyAuthBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for an unknown key, so 0 can mean
   * "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYUCLOGIN = 1;

  private static final int LAYOUT_ACTIVITYUCNETWORKDETECTION = 2;

  private static final int LAYOUT_ACTIVITYUCSITELIST = 3;

  private static final int LAYOUT_ACTIVITYWEB = 4;

  private static final int LAYOUT_DIALOGINTERCEPTLOGIN = 5;

  private static final int LAYOUT_ITEMHEADERAPPLYAUTH = 6;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_uc_login, LAYOUT_ACTIVITYUCLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_uc_network_detection, LAYOUT_ACTIVITYUCNETWORKDETECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_uc_site_list, LAYOUT_ACTIVITYUCSITELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_intercept_login, LAYOUT_DIALOGINTERCEPTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_header_apply_auth, LAYOUT_ITEMHEADERAPPLYAUTH);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that is not in the table yields 0, which falls through to the null return at the
    // end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view inflated from one of these layouts must carry its tag; without one no binding can
      // be chosen, and a RuntimeException is thrown.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYUCLOGIN: {
          // The tag must match exactly; for example, a view tagged layout/activity_uc_login_1
          // under activity_uc_login's id throws IllegalArgumentException rather than returning
          // null.
          if ("layout/activity_uc_login_0".equals(tag)) {
            return new ActivityUcLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_uc_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUCNETWORKDETECTION: {
          if ("layout/activity_uc_network_detection_0".equals(tag)) {
            return new ActivityUcNetworkDetectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_uc_network_detection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUCSITELIST: {
          if ("layout/activity_uc_site_list_0".equals(tag)) {
            return new ActivityUcSiteListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_uc_site_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINTERCEPTLOGIN: {
          if ("layout/dialog_intercept_login_0".equals(tag)) {
            return new DialogInterceptLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_intercept_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHEADERAPPLYAUTH: {
          if ("layout/item_header_apply_auth_0".equals(tag)) {
            return new ItemHeaderApplyAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_header_apply_auth is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Apart from the missing-tag exception above, this overload returns null for every input,
    // known layouts included.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Unknown tags map to 0, as null ones do, rather than to null; the HashMap's Integer is
    // unboxed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, under the name "_all"; any other id comes back null from
    // SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list holds the base adapters' mapper and a second DataBinderMapperImpl from another
    // package, and it is built fresh on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixvoro.android.kit.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a holder class, so the table is filled on first use of convertBrIdToString rather than
   * when the mapper class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * The keys are the same tags that getDataBinder checks, so the two methods agree on what each
   * layout's tag must be; the six entries match INTERNAL_LAYOUT_ID_LOOKUP one for one.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/activity_uc_login_0", com.test.sdklibrary.R.layout.activity_uc_login);
      sKeys.put("layout/activity_uc_network_detection_0", com.test.sdklibrary.R.layout.activity_uc_network_detection);
      sKeys.put("layout/activity_uc_site_list_0", com.test.sdklibrary.R.layout.activity_uc_site_list);
      sKeys.put("layout/activity_web_0", com.test.sdklibrary.R.layout.activity_web);
      sKeys.put("layout/dialog_intercept_login_0", com.test.sdklibrary.R.layout.dialog_intercept_login);
      sKeys.put("layout/item_header_apply_auth_0", com.test.sdklibrary.R.layout.item_header_apply_auth);
    }
  }
}
