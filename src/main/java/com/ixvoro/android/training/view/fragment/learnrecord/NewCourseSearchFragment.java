/*
 * Runs a keyword search over a user's tasks and lists the results grouped by progress status.
 * setupViews fetches the task types first, and setupSpinner fills the type dropdown from them and
 * wires the search key and back button. searchCourses sends the keyword and selected type, splits
 * the returned exam or course records into status groups with a header row before each group, and
 * hands the flat list to the adapter. The adapter picks each row's layout from the record and
 * fills it according to the result's task type. Taps open an exam web page or a course player, and
 * when those report back the list is cleared and the same search runs again.
 */
package com.ixvoro.android.training.view.fragment.learnrecord;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.ixvoro.android.training.data.TaskRecordRequest.TaskSearchRequest;
import com.ixvoro.android.training.data.info.ExamUrlInfo;
import com.ixvoro.android.training.data.info.TaskCourseRecord;
import com.ixvoro.android.training.data.info.TaskExamRecord;
import com.ixvoro.android.training.data.info.TaskRecordPage;
import com.ixvoro.android.training.data.info.TaskTypeInfo;
import com.ixvoro.android.training.databinding.CourseSearchLayoutBinding;
import com.ixvoro.android.training.databinding.SearchTextItemBinding;
import com.ixvoro.android.training.databinding.TrainingMainCollectionItemBinding;
import com.ixvoro.android.training.view.base.ViewFragment;
import com.ixvoro.android.training.view.base.WebViewFragment;
import com.ixvoro.android.training.view.fragment.player.PlayerFragment;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class NewCourseSearchFragment extends ViewFragment<CourseSearchLayoutBinding> {
    /**
     * Written only by searchCourses, from the trimmed input text. The spinner listener reads it,
     * so changing the type reruns a search only after a non-empty keyword has been searched.
     */
    private String keyword;
    /**
     * Built once, on the first search that has a keyword, and reused after that. userId and
     * areaCode are filled only at creation, while taskType and searchKey are overwritten on every
     * search.
     */
    private TaskSearchRequest searchRequest;
    /**
     * Starts at 1 until the spinner reports a selection, then holds the task type matching the
     * chosen entry. searchCourses uses it to choose between the exam lists and the course lists of
     * a reply.
     */
    private int selectedType = 1;
    /**
     * Set only when a search returns a non-empty success. Binding and clicks do nothing while it
     * is null, and its taskType decides which rows get filled and which taps open anything.
     */
    private TaskRecordPage searchResult;
    /**
     * A spinner reports its initial selection once its adapter is set. This flag lets that first
     * call update the type without starting a search.
     */
    private boolean isFirstSelection = true;//第一次选中，不进行搜索
    /**
     * The view type of each row is a layout resource id. Header rows carry search_text_item in
     * extraCode, and real records have extraCode 0, so they fall back to the collection item
     * layout.
     */
    private BaseBindingAdapter<ViewDataBinding, Object> adapter = new BaseBindingAdapter<ViewDataBinding, Object>(0) {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // Delegates to createHolder so that every holder is built through inflateHolder with
            // the layout id as its view type.
            return createHolder(viewGroup, viewType);
        }

        @Override
        public int getItemViewType(int position) {
            // Example: a header TaskExamRecord whose extraCode is R.layout.search_text_item
            // returns that id, and an exam record with extraCode 0 returns
            // R.layout.training_main_collection_item.
            Object obj = getItem(position);
            if (obj instanceof TaskCourseRecord) {
                //如果是课程
                return ((TaskCourseRecord) obj).extraCode != 0 ? ((TaskCourseRecord) obj).extraCode : R.layout.training_main_collection_item;
            } else if (obj instanceof TaskExamRecord) {
                //如果是考试
                return ((TaskExamRecord) obj).extraCode != 0 ? ((TaskExamRecord) obj).extraCode : R.layout.training_main_collection_item;
            } else {
                // Items that are neither record type use the base adapter's view type.
                return super.getItemViewType(position);
            }
        }

        @Override
        public BindingHolder<ViewDataBinding> createHolder(ViewGroup parent, int viewType) {
            // The view type passed here is the layout id chosen in getItemViewType.
            return inflateHolder(parent, viewType);
        }

        @Override
        public void bindBinding(ViewDataBinding binder, final int position) {
            // Before any successful search there is no task type to check against, so binding is
            // skipped.
            if (searchResult == null) return;
            final Object item = getItem(position);
            if (item instanceof TaskExamRecord) {
                // Exam rows are filled only when the current result's task type is 0 or 1.
                if (searchResult.taskType == 0 || searchResult.taskType == 1) {
                    final TaskExamRecord record = (TaskExamRecord) item;
                    if (binder instanceof SearchTextItemBinding) {
                        //标题文字
                        ((SearchTextItemBinding) binder).textView.setText(record.extraText);
                    } else if (binder instanceof TrainingMainCollectionItemBinding) {
                        TrainingMainCollectionItemBinding collectionBinder = (TrainingMainCollectionItemBinding) binder;
                        //设置图片
                        if (searchResult.taskType == 0) {
                            // Type 0 gets the daily exam picture and type 1 the generic task
                            // background.
                            loadImage(R.drawable.ic_daily_exam, collectionBinder.coverImage);
                        } else {
                            loadImage(R.drawable.ic_task_item_bg, collectionBinder.coverImage);
                        }
                        collectionBinder.nameText.setText(record.taskName);//设置名称
                        // The cast drops any fraction, so a credit of 2.5 shows as 2.
                        collectionBinder.creditText.setText(String.valueOf((int) record.passedCredit));//设置学分
                        // INVISIBLE, not GONE, so the hidden views keep their space and the row
                        // layout does not shift.
                        collectionBinder.statusTag.setVisibility(View.INVISIBLE);//不设置状态
                        collectionBinder.pageViewLayout.setVisibility(View.INVISIBLE);//不展示总浏览量
                        collectionBinder.collectButton.setVisibility(View.INVISIBLE);//收藏按钮不展示
                        log(record.userProgressStatus);
                        // Statuses 0 to 3 each get their own point and time text. Any other value
                        // leaves both fields untouched.
                        if (record.userProgressStatus == 0) {
                            //未开始
                            String start = record.effectiveTime != null ? record.effectiveTime.toString("MM/dd") : "";
                            String end = record.expiredTime != null ? record.expiredTime.toString("MM/dd") : "";
                            collectionBinder.pointText.setText(record.knowledgePointName);
                            collectionBinder.timeText.setText(" [" + start + "-" + end + "]");
                        } else if (record.userProgressStatus == 1) {
                            //进行中
                            collectionBinder.pointText.setText(record.knowledgePointName);
                            collectionBinder.timeText.setText(" [上一次打开时间:" + (record.updateTime != null ? record.updateTime.toString("MM/dd HH:mm") : "") + "]");
                        } else if (record.userProgressStatus == 2) {
                            //已完成
                            String involid;
                            // The completion text is wrapped in a font tag and passed through
                            // HtmlUtils.fromHtml so it shows in the green colour given.
                            involid = String.format("<font color='#008577'>%s</font>", " [完成时间：" + (record.completeTime != null ? record.completeTime.toString("MM/dd HH:mm") : "") + "]");
                            collectionBinder.pointText.setText(record.knowledgePointName);
                            collectionBinder.timeText.setText(HtmlUtils.fromHtml(involid));
                        } else if (record.userProgressStatus == 3) {
                            //失效
                            collectionBinder.pointText.setText(record.knowledgePointName);
                            // Expired exams show only the expiry date as month/day.
                            collectionBinder.timeText.setText(HtmlUtils.fromHtml(" [失效时间:" + (record.expiredTime != null ? record.expiredTime.toString("MM/dd") : "") + "]"));
                        }
                    }
                }
            } else if (item instanceof TaskCourseRecord) {
                // Course rows are filled only when the result's task type is 2, 3 or -1.
                if (searchResult.taskType == 2 || searchResult.taskType == 3 || searchResult.taskType == -1) {
                    //课程
                    final TaskCourseRecord record = (TaskCourseRecord) item;
                    if (binder instanceof SearchTextItemBinding) {
                        //标题文字
                        ((SearchTextItemBinding) binder).textView.setText(record.extraText);
                    } else if (binder instanceof TrainingMainCollectionItemBinding) {
                        TrainingMainCollectionItemBinding collectionBinder = (TrainingMainCollectionItemBinding) binder;
                        collectionBinder.nameText.setText(record.taskName);//设置名称
                        if (!TextUtils.isEmpty(record.imgUrl)) {
                            // A non-empty image URL is loaded into the cover. Otherwise the
                            // empty-task drawable is loaded, so a reused row never keeps an old
                            // cover.
                            Glide.with(getActivity()).load(record.imgUrl)
                                    .into(collectionBinder.coverImage);
                        } else {
                            Glide.with(getActivity()).load(Integer.valueOf(R.drawable.ic_task_empty_bg))
                                    .into(collectionBinder.coverImage);
                        }
                        // credit arrives as a string and must parse as a number. It is parsed as a
                        // double and truncated, so "1.5" shows as 1.
                        collectionBinder.creditText.setText(String.valueOf((int) Double.parseDouble(record.credit)));//小数转整数展示
                        collectionBinder.statusTag.setVisibility(View.INVISIBLE);//状态标签默认隐藏
                        collectionBinder.pageViewLayout.setVisibility(View.VISIBLE);//展示总浏览量
                        collectionBinder.pageViewText.setText(String.valueOf(record.pageViews));//设置总浏览量
                        collectionBinder.collectButton.setVisibility(View.INVISIBLE);//收藏按钮不展示
                        // The status tag is shown only for in-progress (red background) and
                        // completed (blue background). Other statuses keep it hidden, as set just
                        // above.
                        if (record.userProgressStatus == 1) {
                            //进行中
                            collectionBinder.statusTag.setVisibility(View.VISIBLE);
                            collectionBinder.statusTag.setBackground(getResources().getDrawable(R.drawable.ic_type_red));
                        } else if (record.userProgressStatus == 2) {
                            //已完成
                            collectionBinder.statusTag.setVisibility(View.VISIBLE);
                            collectionBinder.statusTag.setBackground(getResources().getDrawable(R.drawable.ic_type_blue));
                        }
                        // Type -1 courses take this branch instead of the status-based time text
                        // below. They show courseName and one date, and get a working collect
                        // button.
                        if (searchResult.taskType == -1) {
                            //任选课程
                            collectionBinder.nameText.setText(record.courseName);//设置名称
                            collectionBinder.collectButton.setVisibility(View.VISIBLE);//收藏按钮展示
                            collectionBinder.pointText.setText(record.knowledgePointName);
                            collectionBinder.timeText.setText(" [" + (record.time != null ? record.time.toString("MM/dd") : "") + "]");
                            // The button's selected state mirrors collectType, where 1 means
                            // collected.
                            collectionBinder.collectButton.setSelected(record.collectType == 1);
                            loadImage(record.imgUrl, collectionBinder.coverImage);
                            // The listener captures this record and the position it was bound at,
                            // and the reply handler uses that position to refresh the row.
                            collectionBinder.collectButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    /*收藏状态发生改变*/
                                    showLoading("收藏状态上传中...");
                                    CourseCollectRequest request = new CourseCollectRequest();
                                    request.electiveCourseId = record.courseId;
                                    // Requests the opposite of the current state: collectType 1
                                    // sends status 0, and any other value sends 1.
                                    request.status = record.collectType == 1 ? 0 : 1;
                                    request.userId = SessionManager.getInstance().getUser().userId;
                                    // Observed on the content fragment's lifecycle, so the reply
                                    // is delivered only while that fragment is active.
                                    ApiClient.courseCollect(request).resultLiveData().observe(getContentFragment(), new Observer() {
                                        @Override
                                        public void onChanged(@Nullable Object o) {
                                            hideLoading();
                                            // Only a successful reply counts. The local flag is
                                            // flipped and only this row is rebound.
                                            if (o != null && ((ApiResponse) o).success) {
                                                record.collectType = record.collectType == 0 ? 1 : 0;
                                                // collectType already holds the new value here, so 1
                                                // means the course has just been collected.
                                                if (record.collectType == 1) {
                                                    toast("收藏成功");
                                                } else {
                                                    toast("取消收藏成功");
                                                }
                                                // Rebinding this row reads the new collectType and
                                                // updates the button's selected state.
                                                adapter.notifyItemChanged(position);
                                            } else {
                                                toast("状态修改失败");
                                            }

                                        }
                                    });
                                }
                            });
                        } else if (record.userProgressStatus == 0) {
                            //未开始
                            String start = record.effectiveTime != null ? record.effectiveTime.toString("MM/dd") : "";
                            String end = record.expiredTime != null ? record.expiredTime.toString("MM/dd") : "";
                            collectionBinder.pointText.setText(record.knowledgePointName);
                            collectionBinder.timeText.setText(" [" + start + "-" + end + "]");
                        } else if (record.userProgressStatus == 1) {
                            //进行中
                            collectionBinder.pointText.setText(record.knowledgePointName);
                            // Course rows take every date from the single time field, while exam
                            // rows use updateTime and completeTime.
                            collectionBinder.timeText.setText(" [上一次打开时间:" + (record.time != null ? record.time.toString("MM/dd HH:mm") : "") + "]");
                        } else if (record.userProgressStatus == 2) {
                            //已完成
                            String involid;
                            involid = String.format("<font color='#008577'>%s</font>", " [完成时间：" + (record.time != null ? record.time.toString("MM/dd HH:mm") : "") + "]");
                            collectionBinder.pointText.setText(record.knowledgePointName);
                            collectionBinder.timeText.setText(HtmlUtils.fromHtml(involid));
                        } else if (record.userProgressStatus == 3) {
                            //失效
                            String involid;
                            // For expired courses the point name is rendered through
                            // HtmlUtils.fromHtml, while the expiry time stays plain text.
                            involid = record.knowledgePointName;
                            collectionBinder.pointText.setText(HtmlUtils.fromHtml(involid));
                            collectionBinder.timeText.setText(" [失效时间：" + (record.expiredTime != null ? record.expiredTime.toString("MM/dd") : "") + "]");
                        }
                    }
                }
            }
        }

        @Override
        public void onItemClick(ViewDataBinding binding, int position) {
            // The base click handling runs before the checks, so it happens even when nothing is
            // opened.
            super.onItemClick(binding, position);
            // Without a result there is no task type to decide what to open.
            if (searchResult == null) return;
            Object item = getItem(position);
            if (item instanceof TaskExamRecord) {
                //考试
                final TaskExamRecord examRecord = (TaskExamRecord) getItem(position);
                if (searchResult.taskType == 0 || searchResult.taskType == 1) {
                    // Only exams that are not started or in progress can be opened. Taps on
                    // completed or expired exams do nothing.
                    if (examRecord.userProgressStatus == 0 || examRecord.userProgressStatus == 1) {
                        //未开始，进行中
                        BaseExamUrlRequest baseExamUrlRequest = new BaseExamUrlRequest();
                        baseExamUrlRequest.taskId = examRecord.taskId;
                        // Identity fields come from the session user on every tap, so they match
                        // whoever is logged in now.
                        baseExamUrlRequest.userId = SessionManager.getInstance().getUser().userId;
                        baseExamUrlRequest.userName = SessionManager.getInstance().getUser().userName;
                        baseExamUrlRequest.userCode = SessionManager.getInstance().getUser().userCode;
                        baseExamUrlRequest.siteCode = SessionManager.getInstance().getUser().siteCode;
                        baseExamUrlRequest.siteName = SessionManager.getInstance().getUser().siteName;
                        // The region is optional here. Without it the location fields stay unset
                        // and the request is still sent.
                        RegionInfo info = SessionManager.getInstance().getRegion();
                        if (info != null) {
                            baseExamUrlRequest.provinceName = info.provinceName;
                            baseExamUrlRequest.cityName = info.cityName;
                            baseExamUrlRequest.countyName = info.countyName;
                            // areaCode takes the region's cityCode, the same code searchCourses
                            // sends.
                            baseExamUrlRequest.areaCode = info.cityCode;
                        }
                        ApiClient.examUrl(baseExamUrlRequest).resultLiveData()
                                .observe(getContentFragment(), new Observer() {
                                    @Override
                                    public void onChanged(@Nullable Object o) {
                                        if (o != null) {
                                            ApiResponse<ExamUrlInfo> examUrlInfo = (ApiResponse<ExamUrlInfo>) o;
                                            // A reply without a result opens nothing and shows no
                                            // message.
                                            if (examUrlInfo != null && examUrlInfo.result != null) {
                                                //得到考试url
                                                new WebViewFragment()
                                                        .configure(null, examUrlInfo.result.userExamUrl,
                                                                false, examRecord.taskId, searchResult.taskType)
                                                        .setUuidCallback(new BestFragment.Callback<Object>() {
                                                            @Override
                                                            public void onResult(Object data) {
                                                                // When the exam page reports back, the list is
                                                                // emptied and the same type is searched again so the
                                                                // statuses are reloaded. searchCourses rereads the
                                                                // input, so an input that has since been emptied
                                                                // only shows the empty-keyword toast.
                                                                adapter.setItems(null);
                                                                searchCourses(selectedType);
                                                            }
                                                        })
                                                        .launch(getActivity());
                                            }
                                        }
                                    }

                                });
                    }
                }
            } else if (item instanceof TaskCourseRecord) {
                //课程
                final TaskCourseRecord record = (TaskCourseRecord) getItem(position);
                // Elective courses (type -1) open in the player unless they are expired. They are
                // opened with setCourseParams and the mode value 2.
                if (searchResult.taskType == -1 && record.userProgressStatus != 3) {
                    new PlayerFragment()
                            .setCourseParams(false, record.courseId, 2, searchResult.taskType)
                            .setUuidCallback(new BestFragment.Callback<Object>() {
                                @Override
                                public void onResult(Object data) {
                                    // The player reports a Boolean, and only false triggers the
                                    // clear and re-search.
                                    if (!(Boolean) data) {
                                        adapter.setItems(null);
                                        searchCourses(selectedType);
                                    }
                                }
                            })
                            .launch(getActivity());
                } else if (searchResult.taskType == 2 || searchResult.taskType == 3) {
                    //直接跳转播放页面
                    if (record.userProgressStatus == 0 || record.userProgressStatus == 1) {
                        new PlayerFragment()
                                .setElectiveParams(record.taskId, record.hasExam == 1, record.courseId, 1, searchResult.taskType)
                                .setUuidCallback(new BestFragment.Callback<Object>() {
                                    @Override
                                    public void onResult(Object data) {
                                        if (!(Boolean) data) {
                                            adapter.setItems(null);
                                            searchCourses(selectedType);
                                        }
                                    }
                                })
                                .launch(getActivity());
                    }
                }
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is chosen in onCreate, so it is in place before the base class builds the
        // views and the binding.
        setLayoutRes(R.layout.course_search_layout);
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        // Adjusts soft keyboard handling for the host activity before the list and search input
        // are set up.
        getKit().getViewUtil().applySoftInput(getActivity(), true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        // The loading indicator stays until the task type reply arrives and is hidden for any
        // reply, even a failed one.
        showLoading("数据加载中，请稍后");
        ApiClient.taskTypes().resultLiveData()
                .observe(getContentFragment(), new Observer<ApiResponse<List<TaskTypeInfo>>>() {
                    @Override
                    public void onChanged(ApiResponse<List<TaskTypeInfo>> typeInfo) {
                        hideLoading();
                        // If the reply or its result is null, setupSpinner never runs. The
                        // dropdown, the search key and the back button then get no listeners.
                        if (typeInfo != null && typeInfo.result != null) {
                            //请求成功
                            List<String> spinnerList = new ArrayList<>();
                            // Filled in parallel with spinnerList, so dropdown position i maps to
                            // taskTypeList entry i.
                            final List<Integer> taskTypeList = new ArrayList<>();
                            for (TaskTypeInfo taskTypeInfo : typeInfo.result) {
                                spinnerList.add(taskTypeInfo.typeName);
                                taskTypeList.add(taskTypeInfo.taskType);
                            }
                            if (spinnerList.size() > 0) {
                                // All search and navigation listeners are attached inside
                                // setupSpinner, so they exist only once a non-empty type list has
                                // arrived.
                                setupSpinner(spinnerList, taskTypeList);
                            } else {
                                toast("暂时不能搜索");
                            }
                        }
                    }
                });
    }

    //spinner下拉选框适配
    private void setupSpinner(List<String> spinnerList, final List<Integer> taskTypeList) {
        final SelectableArrayAdapter<CharSequence> spinnerAdapter = SelectableArrayAdapter.createFromList(getContext(), spinnerList, R.layout.spinner_layout);
        spinnerAdapter.setDropDownViewResource(R.layout.spinner_item_layout);
        // Colour 0 makes the spinner background fully transparent.
        binding.spinner.setBackgroundColor(0);
        // The dropdown opens 40dp below the spinner, converted to pixels for the current screen.
        binding.spinner.setDropDownVerticalOffset(HtmlUtils.dpToPx(getContext(), 40.0F));
        binding.spinner.setAdapter(spinnerAdapter);
        binding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The type is updated on every selection, including the first one, which starts no
                // search.
                selectedType = taskTypeList.get(position);
                if (isFirstSelection) {
                    //第一次选中不进行搜索
                    isFirstSelection = false;
                } else {
                    // A type change searches again only if an earlier search stored a non-empty
                    // keyword.
                    if (!TextUtils.isEmpty(keyword)) {
                        //关键字不为空
                        searchCourses(selectedType);
                    }
                    // setSelectedPosition is not called for the initial selection, only for
                    // choices made after it.
                    spinnerAdapter.setSelectedPosition(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        binding.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action key starts a search and hides the keyboard. Returning
                // false leaves the event unconsumed, so default handling still runs.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        searchCourses(selectedType);
                        getKit().getViewUtil().hideKeyboard(binding.searchInput);
                        break;
                }
                return false;
            }
        });
        binding.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
    }

    //搜索逻辑
    private void searchCourses(int taskType) {
        // The keyword is reread and trimmed from the input on every call, so "  java " is sent as
        // "java". A blank input also sets keyword to empty, which stops later spinner changes from
        // searching.
        keyword = binding.searchInput.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            toast("搜索内容不能为空");
        } else {
            //请求搜索数据
            showLoading("数据加载中，请稍后");
            // The region is read only when the request is first built, so later searches keep the
            // first areaCode.
            if (searchRequest == null) {
                searchRequest = new TaskSearchRequest();
                searchRequest.userId = SessionManager.getInstance().getUser().userId;
                //地区编码
                searchRequest.areaCode = SessionManager.getInstance().getRegion().cityCode;
            }
            searchRequest.taskType = taskType;
            searchRequest.searchKey = keyword;
            // Each call observes a new reply. hideLoading and the layout updates run once that
            // reply arrives.
            ApiClient.searchTask(searchRequest).resultLiveData()
                    .observe(getContentFragment(), new Observer<ApiResponse<TaskRecordPage>>() {
                        @Override
                        public void onChanged(ApiResponse<TaskRecordPage> taskResult) {
                            hideLoading();
                            //先隐藏所有布局
                            binding.noDataLayout.setVisibility(View.GONE);
                            binding.searchDataLayout.setVisibility(View.GONE);
                            binding.containerLayout.setVisibility(View.GONE);
                            // When sequence is -1 only the container layout is shown. The method
                            // returns before searchResult and the adapter items are touched, so
                            // they keep the previous search.
                            if (taskResult.sequence == -1) {
                                binding.containerLayout.setVisibility(View.VISIBLE);
                                return;
                            }
                            if (taskResult.success && taskResult.result != null) {
                                // A successful reply with a total of 0 clears the list and shows
                                // the empty message. searchResult keeps the previous value.
                                if (taskResult.total == 0) {
                                    //返回成功，但是数据为空
                                    adapter.setItems(null);
                                    binding.noDataLayout.setVisibility(View.VISIBLE);
                                    binding.noDataText.setText("搜索结果为空");
                                } else {
                                    //数据不为空
                                    binding.searchDataLayout.setVisibility(View.VISIBLE);
                                    // searchResult is replaced before the list is set, so the rows
                                    // are bound against the new task type.
                                    searchResult = taskResult.result;
                                    List<Object> list = new ArrayList<>();
                                    // The branch follows selectedType at the time of the reply. A
                                    // type outside 0, 1, 2, 3 and -1 leaves the list empty, so the
                                    // adapter gets no rows.
                                    if (selectedType == 0 || selectedType == 1) {//考试
                                        List<TaskExamRecord> examRecordList = taskResult.result.userTaskRecordExamOutputs;
                                        // The count is the raw record total without header rows.
                                        // For example, three exams in two status groups show 3,
                                        // while the adapter holds 5 rows.
                                        binding.searchDataText.setText("搜索结果：" + examRecordList.size());
                                        //分类存储
                                        List<Object> notStartExamRecordList = new ArrayList<>();
                                        List<Object> startExamRecordList = new ArrayList<>();
                                        List<Object> finishExamRecordList = new ArrayList<>();
                                        List<Object> overExamRecordList = new ArrayList<>();
                                        // Records with a status outside 0 to 3 are counted above
                                        // but go into no group, so they are not listed.
                                        for (int i = 0; i < examRecordList.size(); i++) {
                                            if (examRecordList.get(i).userProgressStatus == 0) {
                                                //未开始
                                                notStartExamRecordList.add(examRecordList.get(i));
                                            } else if (examRecordList.get(i).userProgressStatus == 1) {
                                                //进行中
                                                startExamRecordList.add(examRecordList.get(i));
                                            } else if (examRecordList.get(i).userProgressStatus == 2) {
                                                //已完成
                                                finishExamRecordList.add(examRecordList.get(i));
                                            } else if (examRecordList.get(i).userProgressStatus == 3) {
                                                //已过期
                                                overExamRecordList.add(examRecordList.get(i));
                                            }
                                        }
                                        // Each header is a bare TaskExamRecord with only extraText
                                        // and extraCode set. Groups are added in a fixed order:
                                        // not started, in progress, completed, expired. An empty
                                        // group gets no header.
                                        if (notStartExamRecordList.size() != 0) {
                                            TaskExamRecord record = new TaskExamRecord();
                                            record.extraText = "未开始";
                                            record.extraCode = R.layout.search_text_item;
                                            list.add(record);
                                            list.addAll(notStartExamRecordList);
                                        }
                                        if (startExamRecordList.size() != 0) {
                                            TaskExamRecord record = new TaskExamRecord();
                                            record.extraText = "进行中";
                                            record.extraCode = R.layout.search_text_item;
                                            list.add(record);
                                            list.addAll(startExamRecordList);
                                        }
                                        if (finishExamRecordList.size() != 0) {
                                            TaskExamRecord record = new TaskExamRecord();
                                            record.extraText = "已完成";
                                            record.extraCode = R.layout.search_text_item;
                                            list.add(record);
                                            list.addAll(finishExamRecordList);
                                        }
                                        if (overExamRecordList.size() != 0) {
                                            TaskExamRecord record = new TaskExamRecord();
                                            record.extraText = "已过期";
                                            record.extraCode = R.layout.search_text_item;
                                            list.add(record);
                                            list.addAll(overExamRecordList);
                                        }
                                    } else if (selectedType == 2 || selectedType == 3 || selectedType == -1) {//课程
                                        // Same grouping as for exams, applied to the course
                                        // records of the reply.
                                        List<TaskCourseRecord> courseRecordList = taskResult.result.userTaskRecordCourseOutputs;
                                        binding.searchDataText.setText("搜索结果：" + courseRecordList.size());
                                        //分类存储
                                        List<Object> notStartCourseRecordList = new ArrayList<>();
                                        List<Object> startCourseRecordList = new ArrayList<>();
                                        List<Object> finishCourseRecordList = new ArrayList<>();
                                        List<Object> overCourseRecordList = new ArrayList<>();
                                        for (int i = 0; i < courseRecordList.size(); i++) {
                                            if (courseRecordList.get(i).userProgressStatus == 0) {
                                                //未开始
                                                notStartCourseRecordList.add(courseRecordList.get(i));
                                            } else if (courseRecordList.get(i).userProgressStatus == 1) {
                                                //进行中
                                                startCourseRecordList.add(courseRecordList.get(i));
                                            } else if (courseRecordList.get(i).userProgressStatus == 2) {
                                                //已完成
                                                finishCourseRecordList.add(courseRecordList.get(i));
                                            } else if (courseRecordList.get(i).userProgressStatus == 3) {
                                                //已过期
                                                overCourseRecordList.add(courseRecordList.get(i));
                                            }
                                        }
                                        // Course headers are bare TaskCourseRecord objects, so
                                        // getItemViewType reads their extraCode and the row binds
                                        // as search_text_item.
                                        if (notStartCourseRecordList.size() != 0) {
                                            TaskCourseRecord record = new TaskCourseRecord();
                                            record.extraText = "未开始";
                                            record.extraCode = R.layout.search_text_item;
                                            list.add(record);
                                            list.addAll(notStartCourseRecordList);
                                        }
                                        if (startCourseRecordList.size() != 0) {
                                            TaskCourseRecord record = new TaskCourseRecord();
                                            record.extraText = "学习中";
                                            record.extraCode = R.layout.search_text_item;
                                            list.add(record);
                                            list.addAll(startCourseRecordList);
                                        }
                                        if (finishCourseRecordList.size() != 0) {
                                            TaskCourseRecord record = new TaskCourseRecord();
                                            record.extraText = "已完成";
                                            record.extraCode = R.layout.search_text_item;
                                            list.add(record);
                                            list.addAll(finishCourseRecordList);
                                        }
                                        if (overCourseRecordList.size() != 0) {
                                            TaskCourseRecord record = new TaskCourseRecord();
                                            record.extraText = "已过期";
                                            record.extraCode = R.layout.search_text_item;
                                            list.add(record);
                                            list.addAll(overCourseRecordList);
                                        }
                                    }
                                    // The adapter takes the flat list of headers and records in
                                    // group order.
                                    adapter.setItems(list);
                                }
                            } else {
                                //请求失败或无数据
                                adapter.setItems(null);
                                binding.noDataText.setText("搜索结果为空");
                                binding.noDataLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    });

        }
    }

}
