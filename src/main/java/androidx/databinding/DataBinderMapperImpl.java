package androidx.databinding;

/**
 * The app-level data-binding mapper, as the build tools generate it: it merges the mappers of the
 * modules in the build (their own dependencies come through collectDependencies).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    addMapper(new com.ixvoro.android.training.DataBinderMapperImpl());
    addMapper(new com.test.sdklibrary.DataBinderMapperImpl());
    addMapper(new com.ixvoro.android.zcjb.DataBinderMapperImpl());
    addMapper(new com.ixvoro.android.zcjb.view.express_sheet.ExpressSheetBinderMapper());
  }
}
