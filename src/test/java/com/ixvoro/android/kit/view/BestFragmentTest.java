/*
 * Covers BestFragment launching its host BestActivity, the LoadingView dialog, a host started
 * without a fragment, and the insert notices of the two list adapters. launch calls the fragment's
 * launch with the application context and takes the intent Robolectric recorded instead of
 * starting it. It then builds the activity from that intent, so the fragment is attached there.
 */
package com.ixvoro.android.kit.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.kit.R;
import com.ixvoro.android.kit.view.adapter.BaseBindingAdapter;
import com.ixvoro.android.kit.view.adapter.BaseViewAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BestFragmentTest {

    private BestActivity launch(BestFragment fragment) {
        Application app = RuntimeEnvironment.getApplication();
        fragment.launch(app);
        // Robolectric records started activities rather than running them, so the intent is
        // checked and used by hand.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(BestActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(BestActivity.class, started).setup().get();
    }

    @Test
    public void launchOpensBestActivityHostingTheFragment() {
        BestFragment fragment = new BestFragment();

        BestActivity host = launch(fragment);

        // assertSame proves that the very fragment instance passed to launch is now attached to
        // the host.
        assertSame(host, fragment.getActivity());
        assertTrue(fragment.isResumed());
        // Home-as-up is tested as a single bit in the action bar's display options.
        assertTrue((host.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
    }

    @Test
    public void loadingDialogShowsMessageUntilDismissed() {
        BestActivity host = launch(new BestFragment());

        LoadingView.display(host, "加载中", false);
        // Idling runs the pending work, so the dialog fragment can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        LoadingView loading = (LoadingView) host.getSupportFragmentManager()
                .findFragmentByTag(LoadingView.class.getCanonicalName());
        TextView message = loading.getDialog().findViewById(R.id.tvMessage);
        assertEquals("加载中", message.getText().toString());
        assertTrue(loading.getDialog().isShowing());

        // dismissCurrent is static and takes no activity; it must close the dialog shown above.
        LoadingView.dismissCurrent();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(loading.isAdded());
    }

    @Test
    public void activityWithoutFragmentFinishes() {
        BestActivity host = Robolectric.buildActivity(BestActivity.class).setup().get();

        // Built without an intent, the host has no fragment to show and is finishing right after
        // setup.
        assertTrue(host.isFinishing());
    }

    @Test
    public void listAdaptersAnnounceNewRowsAsInserted() {
        List<String> notices = new ArrayList<>();
        // Records inserts as +start,count and changes as ~start,count, so one string shows the
        // kind and order of every notice.
        RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                notices.add("+" + start + "," + count);
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                notices.add("~" + start + "," + count);
            }
        };
        // No holder is created in this test, so the layout id 0 and the empty bind method are
        // never used.
        BaseBindingAdapter<ViewDataBinding, String> binding = new BaseBindingAdapter<ViewDataBinding, String>(0) {
            @Override
            public void bindBinding(ViewDataBinding b, int position) {
            }
        };
        BaseViewAdapter<String> plain = new BaseViewAdapter<String>(0) {
            @Override
            public void bindView(ViewHolder holder, int position) {
            }
        };
        binding.registerAdapterDataObserver(observer);
        plain.registerAdapterDataObserver(observer);

        binding.setItems(Arrays.asList("a", "b"));
        binding.appendItems(Arrays.asList("c"));
        binding.addItems("d", "e");
        binding.setItems(Arrays.asList("f"));
        plain.setItems(Arrays.asList("a", "b"));

        // Trace: the first setItems on an empty list gives +0,2; appending c after two items gives
        // +2,1; adding d and e after three gives +3,2; setItems with f gives +0,1; the plain
        // adapter's first set gives +0,2. No ~ entry appears, so neither adapter reported a
        // change.
        assertEquals("[+0,2, +2,1, +3,2, +0,1, +0,2]", notices.toString());
    }
}
