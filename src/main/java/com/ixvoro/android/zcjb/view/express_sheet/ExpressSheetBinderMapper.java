/*
 * Maps the three layouts of the sheet count screen to their generated binding classes:
 * getDataBinder builds a binding only when both the layout id and the root view's tag match, and
 * getLayoutId turns a tag back into a layout id. Every other case answers null or 0, so this
 * mapper declines it.
 */
package com.ixvoro.android.zcjb.view.express_sheet;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.databinding.ActivityExpressSheetCountBindingImpl;
import com.ixvoro.android.zcjb.databinding.FragmentExpressSheetCommunalBindingImpl;
import com.ixvoro.android.zcjb.databinding.ItemFragmentExpressSheetCommunalBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the layouts of the sheet count screen (ExpressSheetCountActivity and its communal fragment),
 * which the module's mapper (zcjb/DataBinderMapperImpl) does not list.
 */
public class ExpressSheetBinderMapper extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Besides the id matching, the root's tag must equal the expected string; a view whose tag
    // differs gets null even for a known layout id.
    Object tag = view.getTag();
    if (layoutId == R.layout.activity_express_sheet_count && "layout/activity_express_sheet_count_0".equals(tag)) {
      return new ActivityExpressSheetCountBindingImpl(component, view);
    }
    if (layoutId == R.layout.fragment_express_sheet_communal && "layout/fragment_express_sheet_communal_0".equals(tag)) {
      return new FragmentExpressSheetCommunalBindingImpl(component, view);
    }
    if (layoutId == R.layout.item_fragment_express_sheet_communal && "layout/item_fragment_express_sheet_communal_0".equals(tag)) {
      return new ItemFragmentExpressSheetCommunalBindingImpl(component, view);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Layouts made of several root views are not handled here, so this always declines.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if ("layout/activity_express_sheet_count_0".equals(tag)) {
      return R.layout.activity_express_sheet_count;
    }
    if ("layout/fragment_express_sheet_communal_0".equals(tag)) {
      return R.layout.fragment_express_sheet_communal;
    }
    if ("layout/item_fragment_express_sheet_communal_0".equals(tag)) {
      return R.layout.item_fragment_express_sheet_communal;
    }
    // 0 is not a valid resource id, so it signals an unknown tag.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No binding variable ids are mapped, so none can be turned into a name.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // An empty list: this mapper pulls in no other mappers.
    return new ArrayList<DataBinderMapper>(0);
  }
}
