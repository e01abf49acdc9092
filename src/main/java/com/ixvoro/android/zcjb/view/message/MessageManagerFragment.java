/*
 * Hosts the message screen: a ViewPager with an OA tab and a system notice tab, each tab with a
 * title and a red dot. EventBus events set a pending flag and show the dot on the matching tab.
 * Selecting that tab clears the flag and the dot and refreshes its fragment. Once no flag is
 * pending, the hosting MainActivity hides its own red point. A non-OA entry with its own dot opens
 * NonOaMsgListActivity.
 */
package com.ixvoro.android.zcjb.view.message;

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
import com.ixvoro.android.zcjb.databinding.FragmentMessageManagerBinding;
import com.ixvoro.android.zcjb.event.EventEnum;
import com.ixvoro.android.zcjb.event.EventMessage;
import com.ixvoro.android.zcjb.view.base.BaseFragment;
import com.ixvoro.android.zcjb.view.main.MainActivity;
import com.ixvoro.android.zcjb.view.manager.ActivityNavigator;
import com.ixvoro.android.zcjb.view.message.system.SystemMessageFragment;
import com.ixvoro.android.zcjb.view.nonOaMessage.NonOaMsgListActivity;
import com.ixvoro.android.zcjb.view.oa.OAFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：消息页面
 */

public class MessageManagerFragment extends BaseFragment {

    //是否显示系统消息
    private boolean showSystem = false;
    //是否显示OA消息
    private boolean showOA = false;
    private FragmentMessageManagerBinding binding;
    private List<String> tabTitles;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMessageManagerBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Registered here and unregistered in onDestroyView, so events only arrive while the
        // binding views exist.
        EventBus.getDefault().register(this);
        binding.nonOaView.setVisibility(View.GONE);
        binding.redPoint.setVisibility(View.GONE);
        OAFragment oaFragment = new OAFragment();
        SystemMessageFragment sysFragment = new SystemMessageFragment();
        // Order matters: index 0 is the OA page and index 1 the system page, which onPageSelected
        // and onMessageEvent rely on.
        final List<Fragment> fragments = new ArrayList<>();
        fragments.clear();
        fragments.add(oaFragment);
        fragments.add(sysFragment);

        tabTitles = new ArrayList<>();
        tabTitles.clear();
        tabTitles.add("OA");
        tabTitles.add("系统通知");

        TabPagerAdapter pageAdapter = new TabPagerAdapter(getChildFragmentManager(), fragments);
        binding.viewPager.setAdapter(pageAdapter);
        // A limit equal to the page count keeps both page fragments alive across tab switches.
        binding.viewPager.setOffscreenPageLimit(tabTitles.size());
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // setupWithViewPager creates one tab per adapter page, so each tab here gets the custom
        // layout and its title with the dot hidden.
        for (int i = 0; i < fragments.size(); i++) {
            final TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            if (tab == null)
                return;
            tab.setCustomView(R.layout.tab_with_point);
            setTabContent(tab, tabTitles.get(i), false);
        }
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    binding.nonOaView.setVisibility(View.VISIBLE);
                } else {
                    binding.nonOaView.setVisibility(View.GONE);
                }
                if (fragments.get(position) instanceof MessageTab) {
                    // A pending OA event is consumed on selection: the dot is cleared, the page
                    // reloads, and the flag resets so later selections don't reload again.
                    if (position == 0 && showOA) {
                        setTabContent(binding.tabLayout.getTabAt(position), tabTitles.get(position), false);
                        ((MessageTab) fragments.get(position)).autoRefresh();
                        showOA = false;
                    }
                    if (position == 1 && showSystem) {
                        setTabContent(binding.tabLayout.getTabAt(position), tabTitles.get(position), false);
                        ((MessageTab) fragments.get(position)).autoRefresh();
                        showSystem = false;
                    }
                    // Only once both flags are cleared is the main activity's red point hidden;
                    // e.g. selecting OA while a system event is still pending keeps it shown.
                    if ((position == 0 || position == 1) && !showOA && !showSystem) {
                        if (!(getActivity() == null) && getActivity() instanceof MainActivity) {
                            ((MainActivity) getActivity()).hideRedPoint();
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.nonOaView.setOnClickListener(v -> {
            updateRedPoint(false);
            ActivityNavigator.getInstance().setTarget(NonOaMsgListActivity.class).start();
        });

    }

    /**
     * Runs on the main thread, so tab views can be updated directly; SHOW_SYSTEM targets index 1
     * and SHOW_OA index 0, and each flag waits for its tab to be selected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage message) {
        if (message == null) {
            return;
        }
        if (message.type == EventEnum.SHOW_SYSTEM) {
            showSystem = true;
            setTabContent(binding.tabLayout.getTabAt(1), tabTitles.get(1), true);
        }
        if (message.type == EventEnum.SHOW_OA) {
            showOA = true;
            setTabContent(binding.tabLayout.getTabAt(0), tabTitles.get(0), true);
        }
    }

    /**
     * Shows the non-OA dot only when the entry is visible, the dot is hidden and showPoint is
     * true; any other case hides it, including true while already shown.
     */
    public void updateRedPoint(boolean showPoint) {
        if (binding.nonOaView.getVisibility() == View.VISIBLE && binding.redPoint.getVisibility() != View.VISIBLE && showPoint) {
            binding.redPoint.setVisibility(View.VISIBLE);
        } else {
            binding.redPoint.setVisibility(View.GONE);
        }
    }

    /**
     * Works on the tab's custom view from tab_with_point; a missing tab, custom view or child view
     * is skipped silently so callers can pass getTabAt results unchecked.
     */
    private void setTabContent(TabLayout.Tab tab, String tabTitle, boolean showRedPoint) {
        if (tab == null) return;
        View tabCustomView = tab.getCustomView();
        if (tabCustomView == null)
            return;
        TextView titleTextView = tabCustomView.findViewById(R.id.txt_tab);
        View pointView = tabCustomView.findViewById(R.id.red_point);
        if (titleTextView != null)
            titleTextView.setText(tabTitle);
        if (pointView != null) {
            pointView.setVisibility(showRedPoint ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void fetchData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onViewCreated, so each recreated view registers once.
        EventBus.getDefault().unregister(this);
    }
}
