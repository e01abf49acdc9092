/*
 * Shows two pages under a tab strip, the OA page at index 0 and the system-notice page at index 1,
 * and an icon that opens the non-OA message list. EventBus events mark a page as pending and show
 * the red dot on its tab. When that page is next selected, its dot is cleared, its refresh() runs
 * if it implements Refreshable, and its pending flag is reset. Once neither flag is pending, the
 * host MainActivity is asked to hide its own red point. The icon is visible only while the OA page
 * is selected, and setRedDotVisible depends on that.
 */
package com.ixvoro.android.zcjb.activity.message;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.activity.base.BaseFragment;
import com.ixvoro.android.zcjb.activity.main.MainActivity;
import com.ixvoro.android.zcjb.activity.manager.ActivityStack;
import com.ixvoro.android.zcjb.activity.message.system.SystemMessageFragment;
import com.ixvoro.android.zcjb.activity.nonOaMessage.NonOaMsgListActivity;
import com.ixvoro.android.zcjb.activity.oa.OAFragment;
import com.ixvoro.android.zcjb.databinding.FragmentMessageManagerBinding;
import com.ixvoro.android.zcjb.event.EventEnum;
import com.ixvoro.android.zcjb.event.SimpleEventBundle;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageManagerFragment extends BaseFragment {

  private FragmentMessageManagerBinding binding;
  /**
   * Indexes match the fragment list, so index 0 is the OA title and index 1 the system-notice
   * title; the event handler and page listener rely on this order.
   */
  private List<String> tabTitles;


  // 标记是否需要刷新 OA 列表
  private boolean pendingOaRefresh = false;
  // 标记是否需要刷新系统通知列表
  private boolean pendingSystemRefresh = false;

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    binding = FragmentMessageManagerBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Registered here and unregistered in onDestroyView, so events arrive only while the view and
    // binding exist.
    EventBus.getDefault().register(this);
    binding.ivMsg.setVisibility(View.VISIBLE);
    binding.ivNonOaRedPoint.setVisibility(View.GONE);
    OAFragment oaFragment = new OAFragment();
    SystemMessageFragment systemMessageFragment = new SystemMessageFragment();
    List<Fragment> fragments = new ArrayList<>();
    fragments.clear();
    fragments.add(oaFragment);
    fragments.add(systemMessageFragment);
    tabTitles = new ArrayList<>();
    tabTitles.clear();
    tabTitles.add("OA");
    tabTitles.add("系统通知");

    // 初始化 ViewPager + FragmentPagerAdapter
    TabPagerAdapter tabAdapter = new TabPagerAdapter(getChildFragmentManager(), fragments);
    binding.viewPager.setAdapter(tabAdapter);

    // 预加载页数设为标签数，保证两页都创建好
    binding.viewPager.setOffscreenPageLimit(tabTitles.size());

    // 把 TabLayout 与 ViewPager 关联起来（包含页标题绑定）
    binding.tabLayout.setupWithViewPager(binding.viewPager);
    // 把每一个 tab 的 customView 加载上去
    for (int i = 0; i < fragments.size(); i++) {
      TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
      // A missing tab returns from onViewCreated itself, so later tabs get no custom view and the
      // page listener and icon click set below are not installed.
      if (tab == null) return;
      // The custom view must be set before bindTab, because bindTab returns without doing anything
      // when getCustomView() is null.
      tab.setCustomView(R.layout.tab_with_point);
      // 绑定标题和默认红点状态（默认不显示）
      bindTab(tab, tabTitles.get(i), false);
    }

    // 当用户切换到某个 tab 时隐藏对应红点
    binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(final int pos) {

        // ivMsg starts VISIBLE for the OA page shown first and is toggled here, so it is visible
        // only while the OA page is selected.
        if (pos == 0) {
          binding.ivMsg.setVisibility(View.VISIBLE);
        } else {
          binding.ivMsg.setVisibility(View.GONE);
        }

        // 只有实现 Refreshable 的 Fragment 才会被刷新
        if (fragments.get(pos) != null && fragments.get(pos) instanceof Refreshable) {
          if (pos == 0 && pendingOaRefresh) {
            bindTab(binding.tabLayout.getTabAt(pos), tabTitles.get(pos), false);
            Refreshable f = (Refreshable) fragments.get(pos);
            f.refresh();
            pendingOaRefresh = false;
          }
          if (pos == 1 && pendingSystemRefresh) {
            bindTab(binding.tabLayout.getTabAt(pos), tabTitles.get(pos), false);
            Refreshable f = (Refreshable) fragments.get(pos);
            f.refresh();
            pendingSystemRefresh = false;
          }
          // 设置完当前页刷新状态后，若已没有未刷新页，则隐藏主页红点
          if ((pos == 0 || pos == 1) && !pendingOaRefresh && !pendingSystemRefresh) {
              if(getActivity() != null && getActivity() instanceof MainActivity){
                ((MainActivity) getActivity()).hideRedPoint();
              }
          }
        }
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    });

    binding.ivMsg.setOnClickListener(this::onNonOaClick);
  }

  private void onNonOaClick(View v) {
    // The dot is cleared before navigating, on the assumption that the list is about to be viewed.
    setRedDotVisible(false);
    ActivityStack.jump()
      .target(NonOaMsgListActivity.class)
      .start();
  }

  /**
   * 接收事件消息，并根据事件类型设置对应页面红点与刷新标志
   *
   * <p>说明：
   * - 当接收到 SHOW_SYSTEM / SHOW_OA 事件时：
   *   1) 标记对应页面需要刷新（pendingXXXRefresh = true），并立即在 Tab 上显示红点（通过 bindTab）。
   *   2) 主页面红点不会在此处隐藏，只有当对应页面被用户打开并完成刷新后才会隐藏。
   * - 事件总线使用 EventBus（订阅方法在主线程执行以便安全操作 UI）。
   *
   * @param event 事件，包含事件类型（EventEnum）
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(SimpleEventBundle event) {
    if (event == null) {
      return;
    }
    // 显示系统通知红点：标记刷新并在 Tab 上显示红点
    if (event.type == EventEnum.SHOW_SYSTEM) {
      pendingSystemRefresh = true;
      // Index 1 is the system page because of the add order above; if that page is already
      // selected, its refresh waits for the next onPageSelected call for index 1.
      bindTab(binding.tabLayout.getTabAt(1), tabTitles.get(1), true);
    }
    if (event.type == EventEnum.SHOW_OA) {
      pendingOaRefresh = true;
      bindTab(binding.tabLayout.getTabAt(0), tabTitles.get(0), true);
    }
  }

  /**
   * The dot becomes visible, or stays visible, when asked to show while ivMsg is visible.
   * Every other call hides it.
   */
  public void setRedDotVisible(boolean isRedDotShow) {
    if (binding.ivMsg.getVisibility() == View.VISIBLE && isRedDotShow) {
      binding.ivNonOaRedPoint.setVisibility(View.VISIBLE);
    } else {
      binding.ivNonOaRedPoint.setVisibility(View.GONE);
    }
  }

  /**
   * 绑定自定义 TabView 的标题和小红点显示状态
   *
   * @param tab      TabLayout.Tab
   * @param title    要显示的标题
   * @param showDot  是否显示红点
   */
  private void bindTab(TabLayout.Tab tab, String title, boolean showDot) {
    // Either guard returns quietly, so a call made before the custom views are attached changes
    // nothing.
    if (tab == null) {
      return;
    }
    View customView = tab.getCustomView();
    if (customView == null) {
      return;
    }
    TextView tv = customView.findViewById(R.id.txt_tab);
    View dot = customView.findViewById(R.id.red_point);
    if (tv != null) {
      tv.setText(title);
    }
    if (dot != null) {
      dot.setVisibility(showDot ? View.VISIBLE : View.GONE);
    }
  }



  @Override
  public void onDestroyView() {
    super.onDestroyView();
    EventBus.getDefault().unregister(this);
  }

  @Override
  public void loadData() {

  }

}
