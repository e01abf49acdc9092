/*
 * Resolves data-binding classes for the layouts of this package through two lookups. getDataBinder
 * turns an R.layout id into a small local index through INTERNAL_LAYOUT_ID_LOOKUP, checks that the
 * root view's tag equals the expected "layout/<name>_0" string, and constructs the matching
 * binding. getLayoutId goes the other way, from such a tag to the R.layout id, through
 * InnerLayoutIdLookup. convertBrIdToString reads InnerBrLookup, and collectDependencies lists two
 * further mappers. Both tables, the LAYOUT_ constants and the switch cases must stay in step, so
 * adding a layout means changing all four.
 */
package com.ixvoro.android.training;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("unused")
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices run from 1 to 30, one per layout; each must be distinct and above zero because
   * getDataBinder reads a lookup result of 0 as an unknown layout and skips the switch.
   */
  private static final int LAYOUT_ACTIVITYCOURSE = 1;

  private static final int LAYOUT_ACTIVITYMYCOLLECTION = 2;

  private static final int LAYOUT_ACTIVITYMYTASK = 3;

  private static final int LAYOUT_ACTIVITYTASKFITTLER = 4;

  private static final int LAYOUT_ACTIVITYTRAININGALTER = 5;

  private static final int LAYOUT_ACTIVITYTRAININGCENTER = 6;

  private static final int LAYOUT_ACTIVITYTRAININGMAIN = 7;

  private static final int LAYOUT_ACTIVITYTRAININGPLAYERALTER = 8;

  private static final int LAYOUT_ACTIVITYTRAININGRECODING = 9;

  private static final int LAYOUT_ACTIVITYTRAININGSEARCH = 10;

  private static final int LAYOUT_ACTIVITYVIDEOPLAYER = 11;

  private static final int LAYOUT_COURSELAYOUT = 12;

  private static final int LAYOUT_COURSESEARCHLAYOUT = 13;

  private static final int LAYOUT_COURSESEARCHTYPENAMEITEMLAYOUT = 14;

  private static final int LAYOUT_COURSETABTEXTLAYOUT = 15;

  private static final int LAYOUT_COURSETABTEXTUNDERLINELAYOUT = 16;

  private static final int LAYOUT_DAILYSTUDY = 17;

  private static final int LAYOUT_FRAGMENTCOMMON = 18;

  private static final int LAYOUT_FRAGMENTCOURSE = 19;

  private static final int LAYOUT_HOMECOURSEITEM = 20;

  private static final int LAYOUT_HOMETASKITEM = 21;

  private static final int LAYOUT_LEARNINGRECORDCOMMOM = 22;

  private static final int LAYOUT_MISSIONFAILURE = 23;

  private static final int LAYOUT_NONETWORKLAYOUT = 24;

  private static final int LAYOUT_SEARCHTEXTITEM = 25;

  private static final int LAYOUT_TRAININGHOMEITEM = 26;

  private static final int LAYOUT_TRAININGMAINCOLLECTIONITEM = 27;

  private static final int LAYOUT_TRAININGMAINITEM = 28;

  private static final int LAYOUT_TRAININGTASKFITTLERITEM = 29;

  private static final int LAYOUT_VIDEO = 30;

  /**
   * Keys are R.layout resource ids and values are the LAYOUT_ indices above. SparseIntArray.get
   * yields 0 for an absent key, which is why no index may be 0; the initial capacity of 30 equals
   * the number of entries put below, so the array need not grow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(30);

  static {
    // Filled once when the class is initialized, so every lookup in getDataBinder sees all 30
    // entries; putting the same resource id twice would keep only the later index.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course, LAYOUT_ACTIVITYCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_collection, LAYOUT_ACTIVITYMYCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_task, LAYOUT_ACTIVITYMYTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_task_fittler, LAYOUT_ACTIVITYTASKFITTLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_training_alter, LAYOUT_ACTIVITYTRAININGALTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_training_center, LAYOUT_ACTIVITYTRAININGCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_training_main, LAYOUT_ACTIVITYTRAININGMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_training_player_alter, LAYOUT_ACTIVITYTRAININGPLAYERALTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_training_recoding, LAYOUT_ACTIVITYTRAININGRECODING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_training_search, LAYOUT_ACTIVITYTRAININGSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_player, LAYOUT_ACTIVITYVIDEOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_layout, LAYOUT_COURSELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_search_layout, LAYOUT_COURSESEARCHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_search_type_name_item_layout, LAYOUT_COURSESEARCHTYPENAMEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_tab_text_layout, LAYOUT_COURSETABTEXTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_tab_text_underline_layout, LAYOUT_COURSETABTEXTUNDERLINELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.daily_study, LAYOUT_DAILYSTUDY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_common, LAYOUT_FRAGMENTCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course, LAYOUT_FRAGMENTCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_course_item, LAYOUT_HOMECOURSEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_task_item, LAYOUT_HOMETASKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.learning_record_commom, LAYOUT_LEARNINGRECORDCOMMOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mission_failure, LAYOUT_MISSIONFAILURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.no_network_layout, LAYOUT_NONETWORKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_text_item, LAYOUT_SEARCHTEXTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.training_home_item, LAYOUT_TRAININGHOMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.training_main_collection_item, LAYOUT_TRAININGMAINCOLLECTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.training_main_item, LAYOUT_TRAININGMAINITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.training_task_fittler_item, LAYOUT_TRAININGTASKFITTLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video, LAYOUT_VIDEO);
  }

  /**
   * Builds the binding for a single inflated root view. The resource id selects the case and the
   * view's tag confirms the view came from that layout, so a view whose tag names another layout
   * file raises an exception instead of getting a mismatched binding.
   */
  @Override
  public ViewDataBinding getDataBinder(
      DataBindingComponent component, View view, int layoutId) {
    // For a resource id absent from the table this yields 0, the check below fails, and the method
    // falls through to return null without reading the tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Any positive value means the id is one of this package's 30 layouts; a negative value cannot
    // occur because every stored index is positive.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here, so views from unrelated layouts
      // are never required to carry one.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag cannot be checked against the expected string, so
        // this fails before any case is tried.
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: an exact, case-sensitive equals on the tag string,
      // returning a new binding on a match and throwing IllegalArgumentException with the received
      // tag otherwise.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCOURSE: {
          // With the literal on the left, a tag of any type can be compared; a non-String tag
          // fails the match and reaches the throw.
          if("layout/activity_course_0".equals(tag)) {
            // The component and view go straight to the binding's constructor, and this mapper
            // keeps no reference to either, so each call yields a fresh binding.
            return new com.ixvoro.android.training.databinding.ActivityCourseBindingImpl(component, view);
          }
          // The message names the expected layout and includes the received tag, so a mismatch
          // shows which layout the view's tag points to.
          throw new IllegalArgumentException("The tag for activity_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYCOLLECTION: {
          if("layout/activity_my_collection_0".equals(tag)) {
            return new com.ixvoro.android.training.databinding.ActivityMyCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYTASK: {
          if("layout/activity_my_task_0".equals(tag)) {
            return new com.ixvoro.android.training.databinding.ActivityMyTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTASKFITTLER: {
          if("layout/activity_task_fittler_0".equals(tag)) {
            return new com.ixvoro.android.training.databinding.ActivityTaskFittlerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_task_fittler is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRAININGALTER: {
          if("layout/activity_training_alter_0".equals(tag)) {
            return new com.ixvoro.android.training.databinding.ActivityTrainingAlterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_training_alter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRAININGCENTER: {
          if("layout/activity_training_center_0".equals(tag)) {
            return new com.ixvoro.android.training.databinding.ActivityTrainingCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_training_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRAININGMAIN: {
          if("layout/activity_training_main_0".equals(tag)) {
            return new com.ixvoro.android.training.databinding.ActivityTrainingMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_training_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRAININGPLAYERALTER: {
          if("layout/activity_training_player_alter_0".equals(tag)) {
            return new com.ixvoro.android.training.databinding.ActivityTrainingPlayerAlterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_training_player_alter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRAININGRECODING: {
          if("layout/activity_training_recoding_0".equals(tag)) {
            return new com.ixvoro.android.training.databinding.ActivityTrainingRecodingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_training_recoding is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRAININGSEARCH: {
          if("layout/activity_training_search_0".equals(tag)) {
            return new com.ixvoro.android.training.databinding.ActivityTrainingSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_training_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOPLAYER: {
          if("layout/activity_video_player_0".equals(tag)) {
            return new com.ixvoro.android.training.databinding.ActivityVideoPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_player is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSELAYOUT: {
          if("layout/course_layout_0".equals(tag)) {
            return new com.ixvoro.android.training.databinding.CourseLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSESEARCHLAYOUT: {
          if("layout/course_search_layout_0".equals(tag)) {
            return new com.ixvoro.android.training.databinding.CourseSearchLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_search_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSESEARCHTYPENAMEITEMLAYOUT: {
          if("layout/course_search_type_name_item_layout_0".equals(tag)) {
            return new com.ixvoro.android.training.databinding.CourseSearchTypeNameItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_search_type_name_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSETABTEXTLAYOUT: {
          if("layout/course_tab_text_layout_0".equals(tag)) {
            return new com.ixvoro.android.training.databinding.CourseTabTextLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_tab_text_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSETABTEXTUNDERLINELAYOUT: {
          if("layout/course_tab_text_underline_layout_0".equals(tag)) {
            return new com.ixvoro.android.training.databinding.CourseTabTextUnderlineLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_tab_text_underline_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DAILYSTUDY: {
          if("layout/daily_study_0".equals(tag)) {
            return new com.ixvoro.android.training.databinding.DailyStudyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for daily_study is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMON: {
          if("layout/fragment_common_0".equals(tag)) {
            return new com.ixvoro.android.training.databinding.FragmentCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_common is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOURSE: {
          if("layout/fragment_course_0".equals(tag)) {
            return new com.ixvoro.android.training.databinding.FragmentCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_course is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMECOURSEITEM: {
          if("layout/home_course_item_0".equals(tag)) {
            return new com.ixvoro.android.training.databinding.HomeCourseItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_course_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMETASKITEM: {
          if("layout/home_task_item_0".equals(tag)) {
            return new com.ixvoro.android.training.databinding.HomeTaskItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_task_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LEARNINGRECORDCOMMOM: {
          if("layout/learning_record_commom_0".equals(tag)) {
            return new com.ixvoro.android.training.databinding.LearningRecordCommomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for learning_record_commom is invalid. Received: " + tag);
        }
        case  LAYOUT_MISSIONFAILURE: {
          if("layout/mission_failure_0".equals(tag)) {
            return new com.ixvoro.android.training.databinding.MissionFailureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mission_failure is invalid. Received: " + tag);
        }
        case  LAYOUT_NONETWORKLAYOUT: {
          if("layout/no_network_layout_0".equals(tag)) {
            return new com.ixvoro.android.training.databinding.NoNetworkLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for no_network_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHTEXTITEM: {
          if("layout/search_text_item_0".equals(tag)) {
            return new com.ixvoro.android.training.databinding.SearchTextItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_text_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TRAININGHOMEITEM: {
          if("layout/training_home_item_0".equals(tag)) {
            return new com.ixvoro.android.training.databinding.TrainingHomeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for training_home_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TRAININGMAINCOLLECTIONITEM: {
          if("layout/training_main_collection_item_0".equals(tag)) {
            return new com.ixvoro.android.training.databinding.TrainingMainCollectionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for training_main_collection_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TRAININGMAINITEM: {
          if("layout/training_main_item_0".equals(tag)) {
            return new com.ixvoro.android.training.databinding.TrainingMainItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for training_main_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TRAININGTASKFITTLERITEM: {
          if("layout/training_task_fittler_item_0".equals(tag)) {
            return new com.ixvoro.android.training.databinding.TrainingTaskFittlerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for training_task_fittler_item is invalid. Received: " + tag);
        }
        // Worked example: layoutId R.layout.video maps to 30, this case matches the tag
        // "layout/video_0", and the method returns a VideoBindingImpl; a tag such as
        // "layout/video_1" on the same view throws instead.
        case  LAYOUT_VIDEO: {
          if("layout/video_0".equals(tag)) {
            return new com.ixvoro.android.training.databinding.VideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the id is not in the table, because every matched case either returns or
    // throws.
    return null;
  }

  /**
   * Overload for layouts whose root holds several views. It checks the array and the first view's
   * tag, but every path ends in null or an exception, because no branch here constructs a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(
      DataBindingComponent component, View[] views, int layoutId) {
    // The null test comes before the length test so that a missing array does not throw; an id
    // unknown to the table also returns null here, without reading any tag.
    if (views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0) {
      return null;
    }
    // Only the first view's tag is inspected; the other views in the array are not examined.
    final Object tag = views[0].getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  /**
   * Does the reverse of the table in getDataBinder: turns a tag string back into an R.layout id,
   * with 0 meaning that no layout of this package uses that tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // Handled before the map lookup, so a null tag yields 0 without touching InnerLayoutIdLookup,
    // and that class is not initialized because of it.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/video_0" gives R.layout.video; "layout/video" without the suffix, or any
    // other unknown string, gives null here.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check guards the unboxing, which would otherwise throw NullPointerException for an
    // unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a BR id to its name; only id 0 is known, giving "_all", and SparseArray.get returns null
   * for every other id, which is passed on unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added; each call builds new instances, so callers get a
    // fresh list every time.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The library's base-adapter mapper comes first, then the kit package's mapper; this method
    // only lists them and does not look anything up itself.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixvoro.android.kit.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: its table is built on first access to sKeys, so convertBrIdToString pays the
   * setup cost only when it is first called.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 2 leaves room beyond the single entry put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 is the only entry and maps to the name "_all", which stands for all variables at
      // once.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder class for the tag-to-id table; Java initializes it on first access, which is the first
   * getLayoutId call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are root-view tags and values are R.layout ids; the fully qualified R names the same
     * class as the unqualified R used in the outer table, since both live in this package.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(30);

    static {
      // Each key must be exactly the string that its case in getDataBinder compares against; a
      // spelling difference would make getLayoutId return 0 for a tag that getDataBinder accepts.
      sKeys.put("layout/activity_course_0", com.ixvoro.android.training.R.layout.activity_course);
      sKeys.put("layout/activity_my_collection_0", com.ixvoro.android.training.R.layout.activity_my_collection);
      sKeys.put("layout/activity_my_task_0", com.ixvoro.android.training.R.layout.activity_my_task);
      sKeys.put("layout/activity_task_fittler_0", com.ixvoro.android.training.R.layout.activity_task_fittler);
      sKeys.put("layout/activity_training_alter_0", com.ixvoro.android.training.R.layout.activity_training_alter);
      sKeys.put("layout/activity_training_center_0", com.ixvoro.android.training.R.layout.activity_training_center);
      sKeys.put("layout/activity_training_main_0", com.ixvoro.android.training.R.layout.activity_training_main);
      sKeys.put("layout/activity_training_player_alter_0", com.ixvoro.android.training.R.layout.activity_training_player_alter);
      sKeys.put("layout/activity_training_recoding_0", com.ixvoro.android.training.R.layout.activity_training_recoding);
      sKeys.put("layout/activity_training_search_0", com.ixvoro.android.training.R.layout.activity_training_search);
      sKeys.put("layout/activity_video_player_0", com.ixvoro.android.training.R.layout.activity_video_player);
      sKeys.put("layout/course_layout_0", com.ixvoro.android.training.R.layout.course_layout);
      sKeys.put("layout/course_search_layout_0", com.ixvoro.android.training.R.layout.course_search_layout);
      sKeys.put("layout/course_search_type_name_item_layout_0", com.ixvoro.android.training.R.layout.course_search_type_name_item_layout);
      sKeys.put("layout/course_tab_text_layout_0", com.ixvoro.android.training.R.layout.course_tab_text_layout);
      sKeys.put("layout/course_tab_text_underline_layout_0", com.ixvoro.android.training.R.layout.course_tab_text_underline_layout);
      sKeys.put("layout/daily_study_0", com.ixvoro.android.training.R.layout.daily_study);
      sKeys.put("layout/fragment_common_0", com.ixvoro.android.training.R.layout.fragment_common);
      sKeys.put("layout/fragment_course_0", com.ixvoro.android.training.R.layout.fragment_course);
      sKeys.put("layout/home_course_item_0", com.ixvoro.android.training.R.layout.home_course_item);
      sKeys.put("layout/home_task_item_0", com.ixvoro.android.training.R.layout.home_task_item);
      sKeys.put("layout/learning_record_commom_0", com.ixvoro.android.training.R.layout.learning_record_commom);
      sKeys.put("layout/mission_failure_0", com.ixvoro.android.training.R.layout.mission_failure);
      sKeys.put("layout/no_network_layout_0", com.ixvoro.android.training.R.layout.no_network_layout);
      sKeys.put("layout/search_text_item_0", com.ixvoro.android.training.R.layout.search_text_item);
      sKeys.put("layout/training_home_item_0", com.ixvoro.android.training.R.layout.training_home_item);
      sKeys.put("layout/training_main_collection_item_0", com.ixvoro.android.training.R.layout.training_main_collection_item);
      sKeys.put("layout/training_main_item_0", com.ixvoro.android.training.R.layout.training_main_item);
      sKeys.put("layout/training_task_fittler_item_0", com.ixvoro.android.training.R.layout.training_task_fittler_item);
      // The last of 30 entries, one per LAYOUT_ constant; a layout present in
      // INTERNAL_LAYOUT_ID_LOOKUP but missing here would bind but could not be resolved from its
      // tag.
      sKeys.put("layout/video_0", com.ixvoro.android.training.R.layout.video);
    }
  }
}
