/*
 * Signs a user in by storing a StubServer session's tokens in AppPrefs, then builds SiteActivity
 * with Robolectric. In its onCreate the activity shows the waiting view and asks SiteViewModel's
 * repository for the login info; the LiveData observer hides the waiting view and fills in the
 * site name. The test then uses ActivityStack to start CommonWebViewActivity with title and URL
 * extras, takes the started Intent from the site screen's shadow, and builds the web screen from
 * that Intent. The user is stored before the activity is built, because setup() already runs
 * onCreate and with it the load.
 */
package com.ixvoro.android.zcjb.activity.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.ixvoro.android.stubserver.StubServer;
import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.activity.base.kotlin.BaseRepository;
import com.ixvoro.android.zcjb.activity.base.kotlin.BaseViewModel;
import com.ixvoro.android.zcjb.activity.manager.ActivityStack;
import com.ixvoro.android.zcjb.config.AppPrefs;
import com.ixvoro.android.zcjb.config.bean.UserBean;
import com.ixvoro.android.zcjb.model.bean.response.LoginInfoResBean;
import com.ixvoro.android.zcjb.service.RequestServiceTest;
import com.ixvoro.android.zcjb.view.webview.CommonWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A screen on the Kotlin BaseViewModel and a plain BaseActivity screen: title bar, waiting view,
 * data through the ViewModel's repository, and ActivityStack's jump from one to the other with
 * extras.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseScreensTest {

    @Test
    public void aViewModelScreenLoadsThenJumpsToAPlainScreenWithExtras() throws Exception {
        StubServer server = StubServer.shared();
        // openSession on the store's user gives the app token and device token that become the
        // UserBean's newToken and token.
        com.ixvoro.android.stubserver.Store.Session session = server.store().openSession(server.store().user("zhangsan"));
        UserBean user = new UserBean();
        user.newToken = session.appToken;
        user.token = session.deviceToken;
        AppPrefs.getInstance().setCurrentUser(user);

        SiteActivity site = Robolectric.buildActivity(SiteActivity.class).setup().get();
        assertEquals("网点信息", site.getSupportActionBar().getTitle().toString());
        // The flag was captured in onCreate right after showWaiting, so it shows the waiting view
        // was up before any data came; no later check could see that.
        assertTrue(site.waitingWhileLoading);
        // The load is asynchronous, so the test polls until the observer has written a non-empty
        // name.
        RequestServiceTest.waitFor(() -> site.name.getText().length() > 0);
        assertEquals("上海静安一部", site.name.getText().toString());
        // The observer calls hideWaiting before it sets the text, so once a name shows, the
        // waiting view must be gone.
        assertFalse(site.waiting());

        Bundle extras = new Bundle();
        extras.putString(CommonWebViewActivity.WEB_VIEW_TITLE, "招财进宝隐私政策");
        extras.putString(CommonWebViewActivity.WEB_VIEW_URL, server.url() + "web/privacy");
        // The Intent is read from the site screen's shadow below, so this jump is expected to
        // start from that activity.
        ActivityStack.jump().findActivity(CommonWebViewActivity.class).withExtras(extras).start();
        Intent started = shadowOf(site).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), started.getComponent().getClassName());

        // Building the web screen from the captured Intent hands it both extras, and its title and
        // URL come from them.
        CommonWebViewActivity web = Robolectric.buildActivity(CommonWebViewActivity.class, started).setup().get();
        assertEquals("招财进宝隐私政策", ((Toolbar) web.findViewById(R.id.tb_common_webview)).getTitle().toString());
        assertEquals(server.url() + "web/privacy",
                shadowOf((WebView) web.findViewById(R.id.wv_common)).getLastLoadedUrl());
        // Creating the web screen must put it on ActivityStack as the last entry.
        assertEquals(web, ActivityStack.getInstance().getActivities().getLast());
    }

    /** A screen of the MVVM kind: its ViewModel's repository loads the user's site. */
    public static class SiteActivity extends BaseActivity {
        /**
         * Created in onCreate, then filled by the LiveData observer and read by the test.
         */
        TextView name;
        boolean waitingWhileLoading;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The layout is a vertical column built in code, toolbar above name, so no layout
            // resource is needed.
            LinearLayout root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);
            Toolbar toolbar = new Toolbar(this);
            toolbar.setTitle("网点信息");
            name = new TextView(this);
            root.addView(toolbar);
            root.addView(name);
            setContentView(root);
            // The toolbar's title becomes the action bar title the test reads.
            setupToolbar(toolbar);
            SiteViewModel viewModel = new ViewModelProvider(this).get(SiteViewModel.class);
            // The observer is registered before load is called, so the value the repository posts
            // reaches it once the activity is started.
            viewModel.info.observe(this, info -> {
                hideWaiting();
                name.setText(info.data.siteVO.siteName);
            });
            // showWaiting comes before load so the waiting view covers the whole request.
            showWaiting();
            waitingWhileLoading = waiting();
            viewModel.load();
        }

        /**
         * Reads the state of the waiting view that BaseActivity holds.
         */
        boolean waiting() {
            return waitingView.isWaitingShown();
        }

        /**
         * Left empty because onCreate does all of the loading through the ViewModel.
         */
        @Override
        public void initData(Bundle savedInstanceState) {
        }

        @Override
        public void refreshData() {
        }
    }

    /**
     * Holds the LiveData that the repository fills; the repository comes from createRepository
     * through getRepository.
     */
    public static class SiteViewModel extends BaseViewModel {
        final MutableLiveData<LoginInfoResBean> info = new MutableLiveData<>();

        /**
         * The cast holds only because createRepository returns an InfoRepository; changing one
         * means changing the other.
         */
        void load() {
            ((RequestServiceTest.InfoRepository) getRepository()).load(info);
        }

        @Override
        public BaseRepository createRepository() {
            return new RequestServiceTest.InfoRepository();
        }
    }
}
