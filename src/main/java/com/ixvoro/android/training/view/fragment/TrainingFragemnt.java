/*
 * Builds the training home screen: a banner carousel above a RecyclerView that mixes task rows and
 * elective-course rows, each group led by a header row built locally. loadHomeData runs on every
 * resume and on pull-to-refresh. It sends a banner request and two list requests, merges the two
 * lists into one shared list through a MediatorLiveData, and passes that list to the adapter only
 * after both lists have answered. The adapter picks each row's layout from the item's layoutId or
 * its class, binds fields according to the binding class, and routes clicks to exam web pages,
 * course players or other screens. Banner clicks read the banners field that the banner response
 * fills.
 */
package com.ixvoro.android.training.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvoro.android.kit.view.BestFragment;
import com.ixvoro.android.kit.view.adapter.BaseBindingAdapter;
import com.ixvoro.android.training.R;
import com.ixvoro.android.training.common.ApiClient;
import com.ixvoro.android.training.common.HtmlUtils;
import com.ixvoro.android.training.common.SessionManager;
import com.ixvoro.android.training.data.ApiResponse;
import com.ixvoro.android.training.data.RegionInfo;
import com.ixvoro.android.training.data.TaskRecordRequest.BaseExamUrlRequest;
import com.ixvoro.android.training.data.TaskRecordRequest.CourseCollectRequest;
import com.ixvoro.android.training.data.TaskRecordRequest.CourseListRequest;
import com.ixvoro.android.training.data.TaskRecordRequest.HomeBannerRequest;
import com.ixvoro.android.training.data.TaskRecordRequest.HomeDailyTaskRequest;
import com.ixvoro.android.training.data.info.BannerInfo;
import com.ixvoro.android.training.data.info.CollectedCourseInfo;
import com.ixvoro.android.training.data.info.ExamUrlInfo;
import com.ixvoro.android.training.data.info.TaskCourseInfo;
import com.ixvoro.android.training.data.info.TaskDetailInfo;
import com.ixvoro.android.training.data.info.TaskExamInfo;
import com.ixvoro.android.training.databinding.ActivityTrainingMainBinding;
import com.ixvoro.android.training.databinding.HomeCourseItemBinding;
import com.ixvoro.android.training.databinding.HomeTaskItemBinding;
import com.ixvoro.android.training.databinding.TrainingHomeItemBinding;
import com.ixvoro.android.training.databinding.TrainingMainCollectionItemBinding;
import com.ixvoro.android.training.databinding.TrainingMainItemBinding;
import com.ixvoro.android.training.view.base.ViewFragment;
import com.ixvoro.android.training.view.base.WebViewFragment;
import com.ixvoro.android.training.view.fragment.collection.CollectionFragment;
import com.ixvoro.android.training.view.fragment.course.CourseFragment;
import com.ixvoro.android.training.view.fragment.learnrecord.NewCourseFragment;
import com.ixvoro.android.training.view.fragment.player.PlayerFragment;
import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts the screen with ActivityTrainingMainBinding as its layout. setupViews wires listeners and
 * the adapter, while onResume reloads all data each time the fragment returns to the foreground.
 */
public class TrainingFragemnt extends ViewFragment<ActivityTrainingMainBinding> {

    /**
     * Holds the last non-empty banner list so a clicked carousel position can be mapped back to
     * its link. It stays null until a banner response with items arrives, and an empty later
     * response leaves it unchanged.
     */
    private List<BannerInfo> banners;

    /**
     * One adapter serves every row, and its items are replaced as a whole by setItems. View types
     * are layout resource ids from getItemViewType, and those ids are what createHolder passes on
     * to inflateHolder.
     */
    BaseBindingAdapter<ViewDataBinding, Object> adapter = new BaseBindingAdapter<ViewDataBinding, Object>(0) {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Delegates to createHolder so that every holder is created through one path.
            return createHolder(parent, viewType);
        }

        @Override
        public BindingHolder<ViewDataBinding> createHolder(ViewGroup parent, int viewType) {
            // Here viewType is the layout resource id chosen in getItemViewType.
            return super.inflateHolder(parent, viewType);
        }

        @Override
        public void onItemClick(ViewDataBinding binding, int position) {
            // Routing depends on both the item class and the binding class. The locally built
            // header rows reuse TaskDetailInfo and CollectedCourseInfo but are bound to different
            // layouts.
            Object item = getItem(position);
            if (item instanceof TaskDetailInfo) {
                final TaskDetailInfo detailInfo = (TaskDetailInfo) item;
                if (binding instanceof TrainingHomeItemBinding) {
                    // A task header row opens the learning-record screen instead of a task.
                    new NewCourseFragment().launch((Context) getActivity());
                } else if (binding instanceof TrainingMainItemBinding) {
                    // For task types 0 and 1, the exam URL is fetched first and then opened in a
                    // web view. The return after subscribing keeps these types out of the course
                    // branches below.
                    if (detailInfo.taskType == 0 || detailInfo.taskType == 1) {
                        // A row with progress status 2 ignores the tap, so no exam request is
                        // sent.
                        if (detailInfo.userTaskProgressStatus == 2) {
                            return;
                        }

                        // The request carries the current session user's identity fields, read
                        // again from SessionManager on each click.
                        BaseExamUrlRequest request = new BaseExamUrlRequest();
                        request.taskId = detailInfo.taskId;
                        request.userId = SessionManager.getInstance().getUser().userId;
                        request.userName = SessionManager.getInstance().getUser().userName;
                        request.userCode = SessionManager.getInstance().getUser().userCode;
                        request.siteCode = SessionManager.getInstance().getUser().siteCode;
                        request.siteName = SessionManager.getInstance().getUser().siteName;

                        // Region is optional. Without it, the request goes out with its province,
                        // city, county and area fields unset.
                        RegionInfo region = SessionManager.getInstance().getRegion();
                        if (region != null) {
                            request.provinceName = region.provinceName;
                            request.cityName = region.cityName;
                            request.countyName = region.countyName;
                            // areaCode is filled from the region's city code, the same value
                            // loadHomeData uses as areaCode.
                            request.areaCode = region.cityCode;
                        }

                        // Observing with the view lifecycle owner stops the callback once the
                        // fragment's view is destroyed.
                        ApiClient.examUrl(request).resultLiveData().observe(getViewLifecycleOwner(), new Observer() {
                            @Override
                            public void onChanged(@Nullable Object o) {
                                handleResponse((ApiResponse<ExamUrlInfo>) o);
                            }

                            private void handleResponse(@Nullable ApiResponse<ExamUrlInfo> o) {
                                // A missing response or result is dropped without a message, and
                                // no web view opens.
                                if (o == null || o.result == null) {
                                    return;
                                }

                                // taskId and taskType go to the web view along with the exam URL,
                                // taken from the TaskDetailInfo captured when the row was clicked.
                                new WebViewFragment().configure(null, o.result.userExamUrl, false, detailInfo.taskId, detailInfo.taskType).launch((Context) getActivity());
                            }
                        });
                        return;
                    }

                    // Types 2 and 21 open the course player. If the task carries no course info, a
                    // toast is shown and nothing opens.
                    if (detailInfo.taskType == 2 || detailInfo.taskType == 21) {
                        TaskCourseInfo courseInfo = detailInfo.taskCourseInfo;
                        if (courseInfo == null) {
                            toast("数据错误，请稍后重试");
                            return;
                        }

                        // The boolean is false for type 2 and true for type 21. The last argument
                        // is 2 here and 3 in the branch below; the 1 before it is the same in
                        // both.
                        new PlayerFragment().setElectiveParams(detailInfo.taskId, !(detailInfo.taskType == 2), courseInfo.courseId, 1, 2).launch((Context) getActivity());
                    }

                    // This is a separate if rather than else-if, but one taskType value can match
                    // only one of the two course branches.
                    if (detailInfo.taskType == 3 || detailInfo.taskType == 31) {
                        TaskCourseInfo courseInfo = detailInfo.taskCourseInfo;
                        if (courseInfo == null) {
                            toast("数据错误，请稍后重试");
                            return;
                        }

                        new PlayerFragment().setElectiveParams(detailInfo.taskId, !(detailInfo.taskType == 3), courseInfo.courseId, 1, 3).launch((Context) getActivity());
                    }
                }
            } else if (item instanceof CollectedCourseInfo) {
                // Collected-course rows use the same two-way routing: header rows go to the course
                // center, and real course rows open the player.
                final CollectedCourseInfo course = (CollectedCourseInfo) item;
                if (binding instanceof TrainingHomeItemBinding) {
                    new CourseFragment().launch((Context) getActivity());
                } else if (binding instanceof TrainingMainCollectionItemBinding) {
                    // The player is opened by electiveCourseId, not courseId, with the constants
                    // false, 2 and -1.
                    new PlayerFragment().setCourseParams(false, course.electiveCourseId, 2, -1).launch((Context) getActivity());
                }
            }
        }

        @Override
            public int getItemViewType(int position) {
                // Items with a nonzero layoutId, such as the header and placeholder rows built in
                // loadHomeData, use that layout directly. Others fall back to their class's
                // default row. For example, a task with layoutId 0 gets training_main_item.
                Object item = getItem(position);
                if (item instanceof TaskDetailInfo) {
                    TaskDetailInfo info = (TaskDetailInfo) item;
                    return info.layoutId != 0 ? info.layoutId : R.layout.training_main_item;
                } else if (item instanceof CollectedCourseInfo) {
                    CollectedCourseInfo course = (CollectedCourseInfo) item;
                    return course.layoutId != 0 ? course.layoutId : R.layout.training_main_collection_item;
                }

                // Items of any other class get the base adapter's view type.
                return super.getItemViewType(position);
            }

            @Override
            public void bindBinding(ViewDataBinding binding, final int position) {
                // Binding branches on the binding class, which follows from the layout chosen in
                // getItemViewType.
                Object item = getItem(position);
                if (item instanceof TaskDetailInfo) {
                    TaskDetailInfo detailInfo = (TaskDetailInfo) item;

                    if (binding instanceof TrainingHomeItemBinding) {
                        ((TrainingHomeItemBinding) binding).title.setText(detailInfo.taskName);
                    } else if (binding instanceof HomeTaskItemBinding) {
                        HomeTaskItemBinding homeTaskItemBinding = (HomeTaskItemBinding) binding;
                        // The text goes through HtmlUtils.fromHtml so markup inside the name, like
                        // the font and underline tags in the empty-task message, renders styled.
                        homeTaskItemBinding.content.setText(HtmlUtils.fromHtml(detailInfo.taskName));
                        // Tapping the placeholder message opens the course center. The adapter's
                        // own onItemClick has no branch for this binding class.
                        homeTaskItemBinding.content.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                new CourseFragment().launch((Context) getActivity());
                            }
                        });
                    } else if (binding instanceof TrainingMainItemBinding) {
                        TrainingMainItemBinding mainItemBinding = (TrainingMainItemBinding) binding;
                        mainItemBinding.title.setText(detailInfo.taskName);
                        // Dates are shown as month/day. A missing date becomes an empty part; with
                        // only a start of March 1 the row reads " [03/01-]".
                        String startTime = detailInfo.effectiveTime != null ? detailInfo.effectiveTime.toString("MM/dd") : "";
                        String endTime = detailInfo.expiredTime != null ? detailInfo.expiredTime.toString("MM/dd") : "";
                        mainItemBinding.desc.setText(detailInfo.knowledgePointName);
                        mainItemBinding.date.setText(" [" + startTime + "-" + endTime + "]");
                        // "--" is the default credit. It stays when the early returns below find
                        // no course or exam info.
                        mainItemBinding.credit.setText("--");

                        // The tag drawable follows progress status: 1 gives red, 2 gives blue, and
                        // any other value hides the tag but keeps its space.
                        if (detailInfo.userTaskProgressStatus == 1) {
                            mainItemBinding.typeTag.setVisibility(View.VISIBLE);
                            mainItemBinding.typeTag.setBackground(getResources().getDrawable(R.drawable.ic_type_red));
                        } else if (detailInfo.userTaskProgressStatus == 2) {
                            mainItemBinding.typeTag.setVisibility(View.VISIBLE);
                            mainItemBinding.typeTag.setBackground(getResources().getDrawable(R.drawable.ic_type_blue));
                        } else {
                            mainItemBinding.typeTag.setVisibility(View.INVISIBLE);
                        }

                        // Course-based task types take their cover, credit and view count from
                        // taskCourseInfo.
                        if (detailInfo.taskType == 2 || detailInfo.taskType == 21 || detailInfo.taskType == 3 || detailInfo.taskType == 31) {
                            TaskCourseInfo courseInfo = detailInfo.taskCourseInfo;
                            if (courseInfo == null) {
                                // Without course info, binding stops here, leaving the cover,
                                // credit and count views as they already were.
                                return;
                            }

                            // An empty or null image URL falls back to a bundled placeholder
                            // drawable.
                            if (!TextUtils.isEmpty(courseInfo.imgUrl)) {
                                Glide.with(getActivity()).load(courseInfo.imgUrl).into(mainItemBinding.cover);
                            } else {
                                Glide.with(getActivity()).load(Integer.valueOf(R.drawable.ic_task_empty_bg)).into(mainItemBinding.cover);
                            }

                            // Credit is the exam's passed credit (0 when there is no exam info)
                            // plus the course credit, truncated to int. For example, 1.5 + 2.0
                            // shows "3".
                            double credit = detailInfo.taskExamInfo != null ? detailInfo.taskExamInfo.passedCredit : 0;
                            mainItemBinding.credit.setText(String.valueOf((int) (credit + courseInfo.credit)));
                            mainItemBinding.countLayout.setVisibility(View.VISIBLE);
                            mainItemBinding.count.setText(String.valueOf(detailInfo.pageViews));
                        } else if (detailInfo.taskType == 0 || detailInfo.taskType == 1) {
                            // Exam-based types need taskExamInfo and return early without it,
                            // keeping the "--" credit.
                            TaskExamInfo examInfo = detailInfo.taskExamInfo;
                            if (examInfo == null) {
                                return;
                            }

                            // Type 0 and type 1 get different bundled cover images; neither loads
                            // a remote image.
                            if (detailInfo.taskType == 0) {
                                Glide.with(getActivity()).load(Integer.valueOf(R.drawable.ic_daily_exam)).into(mainItemBinding.cover);
                            } else {
                                Glide.with(getActivity()).load(Integer.valueOf(R.drawable.ic_task_item_bg)).into(mainItemBinding.cover);
                            }

                            // passedCredit is truncated, not rounded, so 2.9 shows "2".
                            mainItemBinding.credit.setText(String.valueOf((int) examInfo.passedCredit));
                            // Exam rows always hide the tag, overriding whatever the progress
                            // status set above. The count area is hidden as well.
                            mainItemBinding.typeTag.setVisibility(View.INVISIBLE);
                            mainItemBinding.countLayout.setVisibility(View.INVISIBLE);
                        }
                    }
                } else if (item instanceof CollectedCourseInfo) {
                    final CollectedCourseInfo course = (CollectedCourseInfo) item;

                    // The course header row shows only the group title.
                    if (binding instanceof TrainingHomeItemBinding) {
                        ((TrainingHomeItemBinding) binding).title.setText(course.courseName);
                    } else if (binding instanceof HomeCourseItemBinding) {
                        HomeCourseItemBinding courseItemBinding = (HomeCourseItemBinding) binding;
                        courseItemBinding.content.setText(HtmlUtils.fromHtml(course.courseName));
                        courseItemBinding.content.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                new CourseFragment().launch((Context) getActivity());
                            }
                        });
                    } else if (binding instanceof TrainingMainCollectionItemBinding) {
                        TrainingMainCollectionItemBinding collectionItemBinding = (TrainingMainCollectionItemBinding) binding;
                        // The collect icon is shown selected only when collectType is 1.
                        collectionItemBinding.collect.setSelected(course.collectType == 1);
                        collectionItemBinding.typeTag.setVisibility(View.VISIBLE);
                        collectionItemBinding.title.setText(course.courseName);
                        collectionItemBinding.desc.setText(course.knowledgePointName);
                        // Only one date is shown, as " [MM/dd]", or " []" when updateTime is
                        // missing.
                        String partTime = course.updateTime != null ? course.updateTime.toString("MM/dd") : "";
                        collectionItemBinding.date.setText(new StringBuilder()
                                .append(" [")
                                .append(partTime)
                                .append("]")
                                .toString());

                        // The tag is set visible just above, then set again here by course status
                        // with the same red/blue/invisible rule as tasks.
                        if (course.status == 1) {
                            collectionItemBinding.typeTag.setVisibility(View.VISIBLE);
                            collectionItemBinding.typeTag.setBackground(getResources().getDrawable(R.drawable.ic_type_red));
                        } else if (course.status == 2) {
                            collectionItemBinding.typeTag.setVisibility(View.VISIBLE);
                            collectionItemBinding.typeTag.setBackground(getResources().getDrawable(R.drawable.ic_type_blue));
                        } else {
                            collectionItemBinding.typeTag.setVisibility(View.INVISIBLE);
                        }

                        // A zero credit removes the label from the layout (GONE) but only hides
                        // the value (INVISIBLE), so the value keeps its space.
                        if (course.credit == 0) {
                            collectionItemBinding.creditLabel.setVisibility(View.GONE);
                            collectionItemBinding.credit.setVisibility(View.INVISIBLE);
                        } else {
                            collectionItemBinding.creditLabel.setVisibility(View.VISIBLE);
                            collectionItemBinding.credit.setVisibility(View.VISIBLE);
                            collectionItemBinding.credit.setText(String.valueOf((int) course.credit));
                        }

                        // Cover loading, including any empty URL, is left to loadImage.
                        loadImage(course.imgUrl, collectionItemBinding.cover);

                        collectionItemBinding.countLayout.setVisibility(View.VISIBLE);
                        collectionItemBinding.count.setText(String.valueOf(course.pageViews));

                        // Tapping the collect icon sends the opposite of the current state:
                        // collectType 1 sends status 0, and any other value sends 1.
                        collectionItemBinding.collect.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The loading dialog opens before the request. Its result is
                                // handled by toggleCollect.
                                showLoading("收藏状态上传中...");
                                CourseCollectRequest request = new CourseCollectRequest();
                                request.electiveCourseId = course.electiveCourseId;
                                request.status = course.collectType == 1 ? 0 : 1;
                                request.userId = SessionManager.getInstance().getUser().userId;
                                ApiClient.courseCollect(request).resultLiveData().observe(getViewLifecycleOwner(), new Observer() {
                                    @Override
                                    public void onChanged(@Nullable Object o) {
                                        handleResponse((ApiResponse<Boolean>) o);
                                    }

                                    private void handleResponse(@Nullable ApiResponse<Boolean> o) {
                                        // The position was captured when this row was bound, and
                                        // is handed to toggleCollect together with the course and
                                        // the adapter.
                                        toggleCollect(o, course, adapter, position);
                                    }
                                });
                            }
                        });
                    }
                }
            }
        };

    @Override
    protected void applyTheme(Activity activity) {
        // The screen uses the no-action-bar training theme for the host activity.
        activity.setTheme(R.style.TrainingNoActionBarTheme);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout resource is set in onCreate, before the view is built. setHasOptionsMenu
        // makes the framework call onCreateOptionsMenu.
        setLayoutRes(R.layout.activity_training_main);
        setHasOptionsMenu(true);
    }

    @Override
    protected void setupViews() {
        // Runs once per view; all data loading is left to onResume and refresh.
        setTitle("培训");
        setupDialogKeyListener();
        // Carousel images are drawn by GlideImageLoader, defined at the end of this class.
        binding.banner.setImageLoader(new GlideImageLoader());
        binding.banner.setOnBannerListener(new com.youth.banner.listener.OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Guards against clicks before any banner data has arrived.
                if (banners == null || banners.size() == 0) {
                    return;
                }

                // position indexes banners directly. This matches because handleBanners builds one
                // image entry per banner, in the same order.
                BannerInfo bannerInfo = banners.get(position);
                // A banner without a jump link does nothing when clicked.
                if (TextUtils.isEmpty(bannerInfo.jumpUrl)) {
                    return;
                }

                new WebViewFragment().load(bannerInfo.bannerTitle, bannerInfo.jumpUrl).launch((Context) getActivity());
            }
        });

        // Pull-to-refresh reruns the full load. The spinner is stopped only in the merged-list
        // observer, once both lists have answered.
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadHomeData();
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);

        // The daily-login call is started here and its result is not observed.
        ApiClient.dailyLogin().toLiveData();
    }

    private void setupDialogKeyListener() {
        // The callback receives the index of the tapped view in this array: 0 is collection, 1 is
        // learning record, 2 is course center.
        setOnClickListeners(new View[]{binding.collectionEntry, binding.learnRecordEntry, binding.courseCenterEntry}, new BestFragment.Callback<Integer>() {
            @Override
            public void onResult(Integer s) {
                switch (s) {
                    case 0:
                        new CollectionFragment().launch((Context) getActivity());
                        break;
                    case 1:
                        // The learning-record screen opens with tab 2 selected; other callers open
                        // it without choosing a tab.
                        new NewCourseFragment().setSelectedTab(2).launch((Context) getActivity());
                        break;
                    case 2:
                        new CourseFragment().launch((Context) getActivity());
                        break;
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The dialog is hidden by the banner response and again by the merged list, whichever
        // comes first.
        showLoading("数据加载中，请稍后");
        loadHomeData();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.home, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the center menu item is handled here; everything else goes to the superclass.
        if (item.getItemId() == R.id.menu_to_center) {
            new CenterFragment().launch((Context) getActivity());
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Sends the banner request and the two list requests in parallel. Banners update the carousel
     * directly, while tasks and courses fill one shared list that reaches the adapter once both
     * have replied.
     */
    private void loadHomeData() {
        final HomeDailyTaskRequest homeDailyTaskRequest = new HomeDailyTaskRequest();
        HomeBannerRequest homeBannerRequest = new HomeBannerRequest();
        CourseListRequest courseListRequest = new CourseListRequest();

        // All three requests share the session user's id, read once per load.
        final String userId = SessionManager.getInstance().getUser().userId;
        courseListRequest.userId = userId;
        homeBannerRequest.userId = userId;
        homeDailyTaskRequest.userId = userId;
        // Tasks are requested with category 0. Courses are requested as page 1 with 20 per page,
        // though the list shows at most three of them.
        homeDailyTaskRequest.category = 0;
        courseListRequest.currentPage = 1;
        courseListRequest.pageSize = 20;

        // Region fields are filled only when a region is known; the banner and course requests
        // take just the city code.
        if (SessionManager.getInstance().getRegion() != null) {
            RegionInfo region = SessionManager.getInstance().getRegion();
            homeDailyTaskRequest.provinceName = region.provinceName;
            homeDailyTaskRequest.cityName = region.cityName;
            homeDailyTaskRequest.countyName = region.countyName;
            homeBannerRequest.areaCode = region.cityCode;
            courseListRequest.areaCode = region.cityCode;
            homeDailyTaskRequest.areaCode = region.cityCode;
        }

        // This observer uses the fragment itself as the lifecycle owner, not the view lifecycle
        // owner used for click requests.
        ApiClient.homeBanner(homeBannerRequest).resultLiveData().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                handleBanners((ApiResponse<List<BannerInfo>>) o);
            }

            private void handleBanners(@Nullable ApiResponse<List<BannerInfo>> o) {
                // The loading dialog is hidden on any banner response, including an empty one.
                hideLoading();
                // An empty result clears the carousel and shows a toast, but the banners field
                // keeps its earlier value.
                if (o == null || o.result == null || o.result.size() == 0) {
                    binding.banner.setImages(new ArrayList<String>());
                    toast("暂无数据");
                    return;
                }
                List<String> images = new ArrayList<>();
                List<String> titles = new ArrayList<>();
                banners = o.result;

                for (BannerInfo info : banners) {
                    // Null URLs and titles become empty strings so the image and title lists stay
                    // aligned with banners by index.
                    images.add(info.imgUrl == null ? "" : info.imgUrl);
                    titles.add(info.bannerTitle == null ? "" : info.bannerTitle);
                }
                binding.banner.setImages(images);
                binding.banner.setBannerTitles(titles);
                binding.banner.setBannerStyle(4);
                // start is called only after images, titles and style are set.
                binding.banner.start();
            }
        });

        // The shared list is filled by both callbacks. Tasks are inserted at fixed indexes from 0,
        // and courses are appended, so the task block always comes first. For example, courses
        // first give [CH, c1]; tasks then insert TH and t1, giving [TH, t1, CH, c1].
        final List<Object> taskItems = new ArrayList<>();
        // 任务和课程两个请求都返回后才刷新列表
        final int[] loadCount = {0};
        // Merges both list sources. Each source pushes the same shared list, and the observer
        // below decides when the list is ready.
        final MediatorLiveData<List<Object>> liveData = new MediatorLiveData<>();
        liveData.addSource(ApiClient.executingTaskList(homeDailyTaskRequest).resultLiveData(), new Observer() {
            @Override
            public void onChanged(Object o) {
                handleTasks((ApiResponse<List<TaskDetailInfo>>) o);
            }

            private void handleTasks(ApiResponse<List<TaskDetailInfo>> o) {
                // The count is raised before any checks, so an empty or failed response still
                // counts toward the two needed.
                loadCount[0]++;
                if (o == null || o.result == null || o.result.isEmpty()) {
                    // With no tasks, the list gets a local header plus a placeholder message row,
                    // both with explicit layoutIds.
                    TaskDetailInfo fakeTitle = new TaskDetailInfo();
                    fakeTitle.taskName = "我的任务";
                    fakeTitle.layoutId = R.layout.training_home_item;
                    taskItems.add(0, fakeTitle);


                    TaskDetailInfo fakeItem = new TaskDetailInfo();
                    // This HTML is rendered through HtmlUtils.fromHtml when the home_task_item row
                    // is bound.
                    fakeItem.taskName = "你还没有领到任务哦！去<font color='#ff6666'><u>课程中心</u></font>看看";
                    fakeItem.layoutId = R.layout.home_task_item;
                    taskItems.add(1, fakeItem);
                } else {
                    TaskDetailInfo fakeTitle = new TaskDetailInfo();
                    fakeTitle.taskName = "我的任务";
                    fakeTitle.layoutId = R.layout.training_home_item;
                    taskItems.add(0, fakeTitle);

                    // At most two tasks follow the header: with three or more, only the first two
                    // are inserted after the header in order; with one or two, all are inserted.
                    if (o.result.size() > 2) {
                        taskItems.add(1, o.result.get(0));
                        taskItems.add(2, o.result.get(1));
                    } else {
                        taskItems.addAll(1, o.result);
                    }
                }

                // setValue runs after each source; until both have answered, handleMerged ignores
                // it.
                liveData.setValue(taskItems);
            }
        });
        liveData.addSource(ApiClient.userElectiveCourses(courseListRequest).resultLiveData(), new Observer() {

            @Override
            public void onChanged(@Nullable Object o) {
                handleCourses((ApiResponse<List<CollectedCourseInfo>>) o);
            }

            private void handleCourses(@Nullable ApiResponse<List<CollectedCourseInfo>> o) {
                // As with tasks, every course response counts, whatever its content.
                loadCount[0]++;
                if (o == null || o.result == null || o.result.isEmpty()) {
                    CollectedCourseInfo fakeTitle = new CollectedCourseInfo();
                    fakeTitle.courseName = "最新课程";
                    fakeTitle.layoutId = R.layout.training_home_item;
                    // Course rows are appended, so they land after any task rows already inserted.
                    taskItems.add(fakeTitle);

                    CollectedCourseInfo fakeCourse = new CollectedCourseInfo();
                    fakeCourse.courseName = "暂无最新课程";
                    fakeCourse.layoutId = R.layout.home_course_item;
                    taskItems.add(fakeCourse);
                } else {
                    // 只保留类型为 0 和 1 的课程
                    List<CollectedCourseInfo> copies = new ArrayList<>();
                    for (CollectedCourseInfo course : o.result) {
                        if (course.status == 0 || course.status == 1) {
                            copies.add(course);
                        }
                    }

                    // When filtering removes every course, the same placeholders are used as for
                    // an empty response.
                    if (copies.size() == 0) {
                        CollectedCourseInfo fakeTitle = new CollectedCourseInfo();
                        fakeTitle.courseName = "最新课程";
                        fakeTitle.layoutId = R.layout.training_home_item;
                        taskItems.add(fakeTitle);

                        CollectedCourseInfo fakeCourse = new CollectedCourseInfo();
                        fakeCourse.courseName = "暂无最新课程";
                        fakeCourse.layoutId = R.layout.home_course_item;
                        taskItems.add(fakeCourse);
                    } else {
                        CollectedCourseInfo fakeTitle = new CollectedCourseInfo();
                        fakeTitle.layoutId = R.layout.training_home_item;
                        fakeTitle.courseName = "最新课程";
                        taskItems.add(fakeTitle);

                        // At most three courses are shown. With five kept, the first three are
                        // added; with exactly three, addAll adds all three.
                        if (copies.size() > 3) {
                            taskItems.add(copies.get(0));
                            taskItems.add(copies.get(1));
                            taskItems.add(copies.get(2));
                        } else {
                            taskItems.addAll(copies);
                        }
                    }
                }

                // This is the same list object the task callback pushes, now with the course block
                // appended.
                liveData.setValue(taskItems);
            }
        });

        liveData.observe(this, new Observer<List<Object>>() {
            @Override
            public void onChanged(List<Object> objects) {
                handleMerged(objects);
            }

            private void handleMerged(List<Object> objects) {
                // A count above 1 means both sources have answered. After the first response the
                // count is 1, and nothing is shown yet.
                if (loadCount[0] > 1) {
                    hideLoading();
                    binding.swipeRefreshLayout.setRefreshing(false);
                    // The adapter receives the shared list itself, not a copy.
                    adapter.setItems(objects);
                }
            }
        });
    }

    // 自定义图片加载器
    private class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object o, ImageView im) {
            // o is one entry of the images list built in handleBanners, so it is a URL string and
            // may be empty.
            Glide.with(context).load(o).into(im);
        }
    }
}
