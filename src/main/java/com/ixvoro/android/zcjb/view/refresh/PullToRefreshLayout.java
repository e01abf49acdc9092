/*
 * Provides a vertical pull-to-refresh container: a HeaderView is parked above the visible area by
 * a negative top margin, the XML children sit in the middle, and an inflated footer is appended
 * last. onInterceptTouchEvent records the touch-down Y and takes over the gesture once shouldPull
 * sees the content view at its top or bottom edge. onTouchEvent then changes the header's top
 * margin, which moves everything below it: down for a pull-down, up to reveal the footer for a
 * pull-up. On release, the margin decides between startRefresh, startLoadMore or snapping back.
 * The first two notify OnRefreshListener and hold the layout in a refreshing state until
 * finishRefresh is called. headerState, footerState, pullDirection and lastTouchY are shared
 * across these calls.
 */
package com.ixvoro.android.zcjb.view.refresh;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.zcjb.R;

/**
 * 自定义下拉刷新控件,支持ListView,RecyclerView,ScrollView子控件自动上拉加载更多
 */

public class PullToRefreshLayout extends LinearLayout {

    /**
     * headerState and footerState take these values. While either is STATUS_REFRESHING, every
     * touch is intercepted, until finishRefresh sets both back to STATUS_DRAG_INIT.
     */
    private static final int STATUS_DRAG_INIT = 0;
    private static final int STATUS_DRAG_START = 2;
    private static final int STATUS_RELEASE_START = 3;
    private static final int STATUS_REFRESHING = 4;
    private int headerState = STATUS_DRAG_INIT;
    private int footerState = STATUS_DRAG_INIT;
    /**
     * pullDirection is written by shouldPull and read by onTouchEvent and applyHeaderOffset to
     * decide which edge the current drag is working on.
     */
    private static final int PULL_DOWN = 1;
    private static final int PULL_UP = 0;
    private int pullDirection;
    /**
     * 是否打开下拉刷新功能，默认为true
     */
    private boolean headerRefreshEnabled = true;
    /**
     * 是否打开上拉刷新功能，默认为true
     */
    private boolean footerRefreshEnabled = true;
    /**
     * 头部View,主要是顯示一個動畫，不需要設置它的高度
     */
    private HeaderView headerView;
    /**
     * 底部View,主要是顯示加載更多的圖標和文案
     */
    private View footerView;
    /**
     * 内容视图的ViewGroup，子View必须为在ListView,RecyclerView,ScrollView之一
     */
    private ViewGroup contentView;
    /**
     * 用于加载底部View的布局
     */
    private LayoutInflater layoutInflater;
    /**
     * footerView上拉加载标题
     */
    private TextView footerTitleText;
    /**
     * footerView箭头
     */
    private ImageView footerArrowImage;
    /**
     * footerView的进度条
     */
    private ProgressBar footerProgressBar;
    /**
     * footerView箭头的原始图片
     */
    private android.graphics.drawable.Drawable footerArrowDrawable;
    /**
     * 旋转动画，箭头向上的
     */
    private RotateAnimation rotateUpAnimation;
    /**
     * 旋转动画，箭头向下的
     */
    private RotateAnimation rotateDownAnimation;
    /**
     * 记录上一次的event.y
     */
    private int lastTouchY;
    /**
     * 使其可下拉的最大高度,即头部headerView的高度,同时也用于判断底部上拉多少距离后刷新
     */
    private int headerHeight;

    /**
     * The measured natural height of the footer. Added to headerHeight, it is the top-margin depth
     * that a pull-up must reach to trigger load more.
     */
    private int footerHeight;
    /**
     * 是否正在刷新的标识
     */
    private boolean isRefreshing;
    /**
     * 刷新回调接口
     */
    private OnRefreshListener refreshListener;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshLayout(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // getIndexCount visits only attributes actually set in XML, so a flag left out of the
        // layout keeps its field default of true.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.PullToRefreshLayout, defStyle, 0);
        int length = typedArray.getIndexCount();
        for (int i = 0; i < length; ++i) {
            int index = typedArray.getIndex(i);
            switch (index) {
                case R.styleable.PullToRefreshLayout_ptrRefreshHeader:
                    this.setHeaderRefresh(typedArray.getBoolean(index, true));
                    break;
                case R.styleable.PullToRefreshLayout_ptrRefreshFooter:
                    this.setFooterRefresh(typedArray.getBoolean(index, true));
                    break;
                default:
                    break;
            }
        }
        typedArray.recycle();
        this.init();
    }

    /**
     * 初始化PullToRefreshLayout所需参数，比如箭头向下的动画，箭头向上的动画等
     */
    private void init() {
        setOrientation(LinearLayout.VERTICAL);
        // Both rotations pivot on the arrow's centre. setFillAfter keeps the arrow at its end
        // angle after the 250 ms run, so it stays flipped between drag steps.
        rotateUpAnimation = new RotateAnimation(0f, -180f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateUpAnimation.setInterpolator(new LinearInterpolator());
        rotateUpAnimation.setDuration(250);
        rotateUpAnimation.setFillAfter(true);
        rotateDownAnimation = new RotateAnimation(-180f, 0f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateDownAnimation.setInterpolator(new LinearInterpolator());
        rotateDownAnimation.setDuration(250);
        rotateDownAnimation.setFillAfter(true);
        layoutInflater = LayoutInflater.from(getContext());
        // The header is added inside the constructor, before the inflater attaches the XML
        // children, so it becomes child 0 and sits above the content.
        addHeaderView();
    }

    /**
     * 为PullToRefreshLayout进行是否支持下拉的设置，默认为true，支持下拉
     *
     * @param headerRefresh PullToRefreshLayout是否支持下拉重新刷新功能
     */
    public void setHeaderRefresh(boolean headerRefresh) {
        this.headerRefreshEnabled = headerRefresh;
    }

    /**
     * 为PullToRefreshLayout进行是否支持上拉的设置，默认为true，支持上拉
     *
     * @param footerRefresh PullToRefreshLayout是否支持上拉重新刷新功能
     */
    public void setFooterRefresh(boolean footerRefresh) {
        this.footerRefreshEnabled = footerRefresh;
    }

    /**
     * 设置头部下拉时的View
     */
    private void addHeaderView() {
        headerView = new HeaderView(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        headerView.setLayoutParams(layoutParams);
        // The header is measured before it is attached so its height is known now. A top margin of
        // minus that height then places it entirely above the layout's top edge.
        measureView(headerView);
        headerHeight = headerView.getMeasuredHeight();
        LayoutParams headerParams = new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight);
        headerParams.topMargin = -headerHeight;
        addView(headerView, headerParams);
    }

    /**
     * 设置底部上拉时的View
     */
    private void addFooterView() {
        // attachToRoot is false so the footer can be added below with an explicit height equal to
        // its measured height.
        footerView = layoutInflater.inflate(R.layout.view_pull_to_refresh_footer, this, false);
        footerArrowImage = (ImageView) footerView.findViewById(R.id.view_pull_to_refresh_footer_arrow_image);
        // The original arrow drawable is kept because startLoadMore clears the image and
        // finishRefresh puts this one back.
        footerArrowDrawable = footerArrowImage.getDrawable();
        footerTitleText = (TextView) footerView.findViewById(R.id.view_pull_to_refresh_footer_title_text);

        footerProgressBar = (ProgressBar) footerView.findViewById(R.id.view_pull_to_refresh_footer_progress_bar);

        measureView(footerView);
        footerHeight = footerView.getMeasuredHeight();
        LayoutParams footerParams = new LayoutParams(LayoutParams.MATCH_PARENT, footerHeight);
        addView(footerView, footerParams);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The footer is added after the XML children are attached, so it lands last, below the
        // content. The content search runs only once all children are present.
        addFooterView();
        findContentView();
    }

    /**
     * 通过遍历的方式获得刷新控件真正的实例。
     */
    private void findContentView() {
        final int length = getChildCount();
        if (length < 2) {
            throw new IllegalArgumentException("this layout must contain 3 child views,and AdapterView or ScrollView must in the second position!");
        }
        // The first direct child that is a ListView, RecyclerView or ScrollView becomes
        // contentView. The header and footer are neither, so only XML children can match.
        for (int i = 0; i < length; i++) {
            final View childAt = getChildAt(i);
            if (childAt instanceof ListView) {
                contentView = (ListView) childAt;
                break;
            } else if (childAt instanceof RecyclerView) {
                contentView = (RecyclerView) childAt;
                break;
            } else if (childAt instanceof ScrollView) {
                contentView = (ScrollView) childAt;
                break;
            }
        }
        if (contentView == null) {
            throw new IllegalArgumentException("must contain a AdapterView or ScrollView in this layout!");
        }
    }

    /**
     * 测量View的宽高
     *
     * @param child 将要测量View的视图
     */
    private void measureView(View child) {
        ViewGroup.LayoutParams params = child.getLayoutParams();
        if (null == params) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // With a parent spec of 0 (UNSPECIFIED, size 0), the width is measured with no real parent
        // width available.
        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, params.width);
        int lpHeight = params.height;
        int childHeightSpec;
        // A fixed positive height is used exactly. WRAP_CONTENT and MATCH_PARENT are negative
        // constants, so they get UNSPECIFIED, and the view reports its natural height.
        if (lpHeight > 0) {
            childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        child.measure(childWidthSpec, childHeightSpec);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // While a refresh or load is running, every event is taken here, so the content view
        // cannot scroll until finishRefresh.
        if (headerState == STATUS_REFRESHING || footerState == STATUS_REFRESHING) {
            return true;
        }
        // Raw screen Y is used because this layout's children move as the header margin changes;
        // view-relative Y would shift under the finger.
        int eventY = (int) event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = eventY;
                break;

            case MotionEvent.ACTION_MOVE:
                int dragDistance = eventY - lastTouchY;
                // Returning true hands the rest of the gesture to onTouchEvent, once shouldPull
                // has also set pullDirection.
                if (shouldPull(dragDistance)) {
                    return true;
                }
                break;

            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isRefreshing) {
            return true;
        }
        int eventY = (int) event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = eventY;
                break;
            case MotionEvent.ACTION_MOVE:
                // The distance is measured from the previous MOVE, not from ACTION_DOWN, because
                // lastTouchY is updated after each step.
                int dragDistance = eventY - lastTouchY;
                switch (pullDirection) {
                    case PULL_DOWN:
                        moveHeader(dragDistance);
                        break;
                    case PULL_UP:
                        moveFooter(dragDistance);
                        break;
                    default:
                        break;
                }
                lastTouchY = eventY;
                return super.onTouchEvent(event);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int marginTop = getHeaderTopMargin();
                switch (pullDirection) {
                    case PULL_DOWN:
                        // A top margin of 0 or more means the whole header is in view, which
                        // triggers a refresh. Anything less snaps it back out of sight.
                        if (marginTop >= 0) {
                            startRefresh();
                        } else {
                            setHeaderTopMargin(-headerHeight);
                        }
                        break;
                    case PULL_UP:
                        // A pull-up pushes the margin below -headerHeight. Example: with a header
                        // of 200 and a footer of 60, a margin of -260 or lower loads more, and
                        // -230 snaps back.
                        if (Math.abs(marginTop) >= headerHeight + footerHeight) {
                            startLoadMore();
                        } else {
                            setHeaderTopMargin(-headerHeight);
                        }
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 判斷是否可以進行拖拽
     *
     * @param dragDistance 触摸移动的距离
     * @return true 滿足拖動的條件, otherwise false
     */
    private boolean shouldPull(int dragDistance) {
        final ViewGroup contentView = this.contentView;
        if (contentView == null) {
            return false;
        }
        // A zero distance falls into the first test, so with header refresh off it returns false
        // here. With it on, it returns false below.
        if (dragDistance >= 0 && !headerRefreshEnabled) {
            return false;
        } else if (dragDistance <= 0 && !footerRefreshEnabled) {
            return false;
        }

        if (headerState == STATUS_REFRESHING || footerState == STATUS_REFRESHING) {
            return false;
        }

        int length;
        // A pull-down must move more than 10 px in one step, while any upward movement counts as a
        // pull-up.
        if (dragDistance > 10) {
            length = PULL_DOWN;
        } else if (dragDistance < 0) {
            length = PULL_UP;
        } else {
            return false;
        }

        switch (length) {
            case PULL_DOWN:
                // A content view with no children cannot be pulled down.
                final View firstChild = contentView.getChildAt(0);
                if (firstChild == null) {
                    return false;
                }
                // If the content can still scroll toward its top, the drag belongs to the content.
                if (canScrollUp()) {
                    return false;
                }
                pullDirection = PULL_DOWN;
                return true;
            case PULL_UP:
                // With no children the index is -1, getChildAt returns null, and the pull is
                // refused.
                final int lastChildIndex = contentView.getChildCount() - 1;
                final View lastChild = contentView.getChildAt(lastChildIndex);
                if (lastChild == null) {
                    return false;
                }
                // If the content can still scroll toward its bottom, the drag belongs to the
                // content.
                if (canScrollDown()) {
                    return false;
                }
                pullDirection = PULL_UP;
                return true;
            default:
                return false;
        }
    }

    /**
     * 判断contentView是否可以向上滑动
     *
     * @return 是否可以向上滑动
     */
    protected boolean canScrollUp() {
        // On ICE_CREAM_SANDWICH and later, ViewCompat.canScrollVertically with -1 (toward the top)
        // is the only check. Older versions add list-position or scrollY tests.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            if (contentView instanceof AbsListView) {
                final AbsListView absListView = (AbsListView) contentView;
                return absListView.getChildCount() > 0 && (absListView.getFirstVisiblePosition() > 0 || absListView.getChildAt(0).getTop() < absListView.getPaddingTop());
            } else {
                return ViewCompat.canScrollVertically(contentView, -1) || contentView.getScrollY() > 0;
            }
        } else {
            return ViewCompat.canScrollVertically(contentView, -1);
        }
    }

    /**
     * 判断contentView是否可以向下滑动
     *
     * @return 是否可以向下滑动
     */
    protected boolean canScrollDown() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            if (contentView instanceof AbsListView) {
                final AbsListView absListView = (AbsListView) contentView;
                return absListView.getChildCount() > 0 && (absListView.getLastVisiblePosition() < absListView.getChildCount() - 1 || absListView.getChildAt(absListView.getChildCount() - 1).getBottom() > absListView.getPaddingBottom());
            } else {
                return ViewCompat.canScrollVertically(contentView, 1) || contentView.getScrollY() < 0;
            }
        } else {
            return ViewCompat.canScrollVertically(contentView, 1);
        }
    }

    /**
     * 根据header的滑动距离判斷HeaderView的圖標狀態,若超出了本身的高度,則認為可以刷新
     *
     * @param dragDistance 每次触摸移动的距离
     */
    private void moveHeader(int dragDistance) {
        int top = applyHeaderOffset(dragDistance);
        // The scale goes from 0 with the header hidden to 1 at top 0. Example: header 200, top
        // -100 gives 0.5, so the pig is widened to 1.25x.
        float scale = (headerHeight - Math.abs(top)) / (float) headerHeight;
        headerView.scalePig(scale);

        // At 0 or above, the header is fully shown and releasing refreshes. Between hidden and
        // shown it counts as dragging. At exactly -headerHeight the state is left as it was.
        if (top >= 0 && headerState != STATUS_RELEASE_START) {
            headerState = STATUS_RELEASE_START;
        } else if (top < 0 && top > -headerHeight) {
            headerState = STATUS_DRAG_START;
        }
    }

    /**
     * 根据footer的滑动距离判斷FooterView的圖標狀態,若超出了本身的高度,則認為可以刷新
     *
     * @param dragDistance 每次触摸移动的距离
     */
    private void moveFooter(int dragDistance) {
        int marginTop = applyHeaderOffset(dragDistance);
        // The arrow flips up and the state becomes release only when the threshold is first
        // crossed, so the animation does not restart on every step past it. The title gets the
        // text used for that state.
        if (footerState != STATUS_RELEASE_START && (Math.abs(marginTop) >= headerHeight + footerHeight)) {
            footerTitleText.setVisibility(View.VISIBLE);
            footerTitleText.setText("\u677e\u5f00\u540e\u52a0\u8f7d");
            footerArrowImage.clearAnimation();
            footerArrowImage.startAnimation(rotateUpAnimation);
            footerState = STATUS_RELEASE_START;
        } else if (Math.abs(marginTop) < headerHeight + footerHeight) {
            // The reverse rotation plays only when dropping back out of the release state. On
            // ordinary drag steps only the title text is set again.
            if (footerState == STATUS_RELEASE_START) {
                footerArrowImage.clearAnimation();
                footerArrowImage.startAnimation(rotateDownAnimation);
            }
            footerTitleText.setVisibility(View.VISIBLE);
            footerTitleText.setText("\u4e0a\u62c9\u52a0\u8f7d\u66f4\u591a");
            footerState = STATUS_DRAG_START;
        }
    }

    /**
     * 按0.3的系数移动头部的topMargin,并限制下拉和上拉过程中头部的移动范围
     *
     * @param dragDistance 每次触摸移动的距离
     * @return 移动偏移值
     */
    private int applyHeaderOffset(int dragDistance) {
        int marginTop;
        final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) headerView.getLayoutParams();
        // Only 30% of the finger movement reaches the margin. Example: margin -200 and a 50 px
        // drag down give -200 + 15 = -185.
        marginTop = (int) (params.topMargin + dragDistance * 0.3f);
        // During a pull-up, downward movement is ignored once the header is back at or above its
        // hidden margin. The test uses the margin before this step, so one step can still pass the
        // limit.
        if (dragDistance > 0 && pullDirection == PULL_UP && Math.abs(params.topMargin) <= headerHeight) {
            return params.topMargin;
        }
        // During a pull-down, upward movement is ignored once the header is at or beyond its
        // hidden position, so drags that undo the pull do not move it.
        if (dragDistance < 0 && pullDirection == PULL_DOWN && Math.abs(params.topMargin) >= headerHeight) {
            return params.topMargin;
        }
        params.topMargin = marginTop;
        headerView.setLayoutParams(params);
        invalidate();
        return params.topMargin;
    }

    /**
     * 开始执行刷新任务
     */
    private void startRefresh() {
        headerState = STATUS_REFRESHING;
        // A margin of 0 keeps the whole header in view while the bounce animation runs.
        setHeaderTopMargin(0);
        headerView.startBounceAnimation();
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    /**
     * 开始执行加载更多任务
     */
    private void startLoadMore() {
        footerState = STATUS_REFRESHING;
        // Example: header 200 and footer 60 give a margin of -260, which moves the content up by
        // exactly the footer's height and keeps the footer in view.
        setHeaderTopMargin(-(headerHeight + footerHeight));
        footerArrowImage.setVisibility(View.GONE);
        footerArrowImage.clearAnimation();
        // The arrow image is removed while the progress bar shows. finishRefresh restores it from
        // footerArrowDrawable.
        footerArrowImage.setImageDrawable(null);
        footerProgressBar.setVisibility(View.VISIBLE);
        footerTitleText.setVisibility(View.VISIBLE);
        footerTitleText.setText("\u52a0\u8f7d\u4e2d......");
        if (refreshListener != null) {
            refreshListener.onLoadMore(this);
        }
    }

    /**
     * 设置当前headerView的topMargin的值
     *
     * @param topMargin headerView的topMargin的值
     */
    private void setHeaderTopMargin(int topMargin) {
        final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) headerView.getLayoutParams();
        params.topMargin = topMargin;
        headerView.setLayoutParams(params);
        invalidate();
    }

    /**
     * 获取当前Header的topMargin的距离
     *
     * @return 获取当前Header的topMargin的距离
     */
    private int getHeaderTopMargin() {
        return ((LinearLayout.LayoutParams) headerView.getLayoutParams()).topMargin;
    }

    /**
     * 为刷新事件设置监听器
     *
     * @param listener 刷新事件监听器
     */
    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    /**
     * Ends a refresh or load-more started by a pull: header and footer go back out of sight.
     */
    public void finishRefresh() {
        // Resetting both states ends the intercept-everything mode in onInterceptTouchEvent.
        headerState = STATUS_DRAG_INIT;
        footerState = STATUS_DRAG_INIT;
        // The footer and its child views exist only after onFinishInflate, so this call before
        // inflation finishes skips them.
        if (footerView != null) {
            footerProgressBar.setVisibility(View.GONE);
            footerArrowImage.clearAnimation();
            footerArrowImage.setImageDrawable(footerArrowDrawable);
            footerArrowImage.setVisibility(View.VISIBLE);
        }
        setHeaderTopMargin(-headerHeight);
    }

    public void setLastUpdated(CharSequence sequence) {

    }

    /**
     * 刷新事件接口
     */
    public interface OnRefreshListener {
        /**
         * 刷新操作
         *
         * @param refreshView PullToRefreshLayout
         */
        void onRefresh(View refreshView);

        /**
         * 加载操作
         *
         * @param loadView PullToRefreshLayout
         */
        void onLoadMore(View loadView);
    }


}
