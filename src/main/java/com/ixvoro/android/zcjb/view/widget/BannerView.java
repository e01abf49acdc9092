/*
 * Shows an endless, auto-advancing image carousel with a row of dot indicators. setInfo pads the
 * banner list with a copy of the last item in front and a copy of the first item at the end,
 * rebuilds the dots and hands the list to the pager adapter. When the pager lands on a padding
 * page, onPageSelected jumps without animation to the real page that it copies, so the wrap looks
 * seamless. AutoScrollHandler does all the timing: one message moves to currentPosition and arms a
 * 5-second tick, the tick advances one page and re-arms, touches pause it and detaching cancels
 * it.
 */
package com.ixvoro.android.zcjb.view.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixvoro.android.zcjb.model.bean.response.BannerModel;
import com.ixvoro.android.zcjb.util.DensityUtil;
import com.ixvoro.android.zcjb.util.image.ImageLoader;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class BannerView extends RelativeLayout implements ViewPager.OnPageChangeListener {
    private BannerViewPager viewPager = null;
    private BannerPagerAdapter pagerAdapter = null;
    private RelativeLayout indicatorContainer = null;
    private ArrayList<SelectedImageView> indicators = null;
    private List<BannerModel> bannerModels = null;
    /**
     * Index in the padded list, so 1 is the first real banner. setInfo, the page listener and the
     * handler all share it.
     */
    private int currentPosition = 0;
    private AutoScrollHandler scrollHandler = null;

    private boolean autoPlay = false;
    private boolean paused = false;
    /**
     * Index of the lit dot, from 0 to the real banner count minus one.
     */
    private int selectedIndex = 0;

    public BannerView(Context context) {
        super(context);
        initViews();
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        initLayout();
        initViewPager();
        initIndicatorContainer();
        initScrollHandler();
    }

    private void initLayout() {
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        this.setLayoutParams(layoutParams);
    }

    /**
     * Null or empty input returns early and leaves the current banners in place.
     */
    public void setInfo(List<BannerModel> viewParamsList) {
        if (viewParamsList == null || viewParamsList.size() == 0) {
            return;
        }

        if (bannerModels == null) {
            bannerModels = new LinkedList<>();
        } else {
            bannerModels.clear();
        }
        // Example: banners A, B, C become C, A, B, C, A. That is five pages, and pages 1 to 3 hold
        // the real banners.
        bannerModels.add(viewParamsList.get(viewParamsList.size() - 1));
        bannerModels.addAll(viewParamsList);
        bannerModels.add(viewParamsList.get(0));

        // Dots are counted from the padded list minus its two copies, and the lit dot resets to
        // the first.
        buildIndicators();
        pagerAdapter.setData(bannerModels);
        scrollHandler.stopAutoScroll();
        // Position 1 is the first real banner. The pager moves only when the posted message
        // is handled, after this method returns, and that handler also restarts auto-scroll.
        currentPosition = 1;
        scrollHandler.showCurrentItem();
    }

    private void initScrollHandler() {
        scrollHandler = new AutoScrollHandler();
    }

    private void initViewPager() {
        viewPager = new BannerViewPager(getContext());
        LayoutParams viewPagerParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        viewPager.setLayoutParams(viewPagerParams);
        this.addView(viewPager);
        viewPager.addOnPageChangeListener(this);
        pagerAdapter = new BannerPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
    }

    private void initIndicatorContainer() {
        indicatorContainer = new RelativeLayout(getContext());
        indicatorContainer.setBackgroundColor(0);
        this.addView(indicatorContainer);
        indicators = new ArrayList<>();
    }

    private void buildIndicators() {
        // The container is 8dp wide per dot. Each 6dp dot sits at 8dp times its index, leaving 2dp
        // gaps; three dots sit at 0, 8 and 16dp in a 24dp container.
        int count = bannerModels.size() - 2;
        indicators.clear();
        selectedIndex = 0;
        indicatorContainer.removeAllViews();

        //设置指示器容器的大小和位置
        LayoutParams containerParams = new LayoutParams(DensityUtil.dpToPx(8) * count, LayoutParams.WRAP_CONTENT);
        containerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        containerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        containerParams.bottomMargin = DensityUtil.dpToPx(10);
        indicatorContainer.setLayoutParams(containerParams);

        //生成指示器
        for (int i = 0; i < count; i++) {
            SelectedImageView indicatorIv = new SelectedImageView(getContext());
            RelativeLayout.LayoutParams indicatorLp = new RelativeLayout.LayoutParams(DensityUtil.dpToPx(6), DensityUtil.dpToPx(6));
            indicatorLp.leftMargin = DensityUtil.dpToPx(8) * i;

            if (i == 0) {
                indicatorIv.setSelected(true);
            }
            indicatorIv.setLayoutParams(indicatorLp);
            indicatorContainer.addView(indicatorIv);
            indicators.add(indicatorIv);
        }
    }

    /**
     * Unlights the previous dot before lighting the new one. index must lie between 0 and the dot
     * count minus one.
     */
    private void selectIndicator(int index) {
        indicators.get(selectedIndex).setSelected(false);
        indicators.get(index).setSelected(true);
        selectedIndex = index;
    }

    /**
     * 自定义轮播广告页签适配器
     */
    class BannerPagerAdapter extends PagerAdapter {
        private List<BannerModel> data = null;
        private ArrayList<View> views = null;

        public BannerPagerAdapter() {
            views = new ArrayList<>();
        }

        /**
         * A null list is ignored. One ImageView is made per padded page and kept in views, so a
         * page position indexes straight into it.
         */
        public void setData(List<BannerModel> data) {
            if (data == null) {
                return;
            }
            this.data = data;
            int size = this.data.size();
            views.clear();

            for (int i = 0; i < size; i++) {
                ImageView imageView = new ImageView(getContext());
                LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                imageView.setLayoutParams(layoutParams);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                views.add(imageView);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return data == null ? 0 : data.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager drop every current page on notifyDataSetChanged, so
            // the new ImageViews from setData replace the old ones.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = views.get(position);
            // A view that is already attached is returned unchanged. A detached one is added and
            // its image loaded again, because destroyItem removes pages as they leave the pager.
            if (view.getParent() == null) {
                container.addView(view);
                ImageView imageView = (ImageView) view;
                ImageLoader.load(imageView.getContext(), data.get(position).imageUrl, 360, 150, imageView);
            }
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }
    }

    private class BannerViewPager extends ViewPager {
        public BannerViewPager(Context context) {
            super(context);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            PagerAdapter adapter = getAdapter();
            // With no pages, touches pass straight through and the timer is left alone.
            if (adapter == null || adapter.getCount() == 0) {
                return super.onTouchEvent(ev);
            }

            switch (ev.getAction()) {
                // Lifting, cancelling or an outside touch restarts the 5-second countdown from
                // zero. Pressing down stops it, so no automatic move fires while a finger is down.
                case MotionEvent.ACTION_UP:
                    scrollHandler.startAutoScroll();
                    break;
                case MotionEvent.ACTION_DOWN:
                    scrollHandler.pauseAutoScroll();
                    break;
                case MotionEvent.ACTION_OUTSIDE:
                    scrollHandler.startAutoScroll();
                    break;
                case MotionEvent.ACTION_MOVE:
                    break;
                case MotionEvent.ACTION_CANCEL:
                    scrollHandler.startAutoScroll();
                    break;
            }
            return super.onTouchEvent(ev);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Example with five padded pages: landing on 0 jumps to 3, the real C, and landing on 4
        // jumps to 1, the real A. The non-animated setCurrentItem fires this listener again for
        // the target page, which lies within 1 to 3 and passes through unchanged.
        if (pagerAdapter.getCount() > 1) {
            if (position < 1) {
                position = pagerAdapter.getCount() - 2;
                viewPager.setCurrentItem(position, false);
            } else if (position > pagerAdapter.getCount() - 2) {
                position = 1;
                viewPager.setCurrentItem(position, false);
            }
        }

        // The position and the lit dot are updated only when there are two or more real banners.
        // Position minus 1 is then the dot index, so page 3 lights dot 2.
        if (pagerAdapter.getCount() - 2 > 1) {
            currentPosition = position;
            selectIndicator(currentPosition - 1); //每滑一下，会更新指示器
        }
    }


    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reposts the show message on reattach, so the pager returns to currentPosition and the
        // timer resumes.
        if (pagerAdapter.getCount() > 0) {
            scrollHandler.showCurrentItem();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Both message kinds are cleared, so nothing moves the pager or re-arms the timer while
        // the view is detached.
        scrollHandler.stopAutoScroll();
        scrollHandler.removeMessages(AutoScrollHandler.WHAT_SHOW_CURRENT);
        super.onDetachedFromWindow();
    }

    /**
     * Built with the no-argument Handler constructor, so messages run on the Looper of the thread
     * that created the view.
     */
    private class AutoScrollHandler extends Handler {
        /**
         * WHAT_AUTO_SCROLL is the periodic tick; WHAT_SHOW_CURRENT is a one-off jump to
         * currentPosition.
         */
        static final int WHAT_AUTO_SCROLL = 0x00;
        static final int WHAT_SHOW_CURRENT = 0x01;

        public void showCurrentItem() {
            this.sendEmptyMessage(WHAT_SHOW_CURRENT);
        }

        public void startAutoScroll() {
            paused = false;
            // Removing the pending tick first keeps at most one tick queued, so repeated calls
            // reset the delay instead of stacking ticks.
            removeMessages(WHAT_AUTO_SCROLL);
            sendEmptyMessageDelayed(WHAT_AUTO_SCROLL, 5000);
        }

        public void pauseAutoScroll() {
            paused = true;
            removeMessages(WHAT_AUTO_SCROLL);
        }

        /**
         * Has the same effect as pauseAutoScroll: both set paused and drop the pending tick.
         */
        public void stopAutoScroll() {
            paused = true;
            removeMessages(WHAT_AUTO_SCROLL);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_SHOW_CURRENT:
                    viewPager.setCurrentItem(currentPosition,true);
                    startAutoScroll();
                    break;
                case WHAT_AUTO_SCROLL:
                    // A tick seen while paused is dropped and not re-armed. Only startAutoScroll
                    // or a show message restarts the cycle.
                    if (paused) {
                        return;
                    }
                    // The modulo keeps the index inside the adapter: from page 4 of 5 it wraps to
                    // 0. Normally onPageSelected has already jumped away from the padding pages
                    // first.
                    currentPosition = (currentPosition + 1) % pagerAdapter.getCount();
                    viewPager.setCurrentItem(currentPosition, true);
                    startAutoScroll();
                    break;
                default:
                    break;
            }
        }
    }
}
