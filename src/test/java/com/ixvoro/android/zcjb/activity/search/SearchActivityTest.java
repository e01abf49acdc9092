/*
 * Checks the waybill search screen and the scanner's camera permission flow. setUp gives each test
 * a fresh server session logged in as one user. The search test reads the current user's token to
 * build the expected trace URL, then fetches the page the web view was given to check its content.
 * The two permission tests feed a denied camera result straight into the RxPermissions fragment,
 * then follow the dialog to the app settings and back.
 */
package com.ixvoro.android.zcjb.activity.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ixvoro.android.stubserver.StubServer;
import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.activity.first.TabSession;
import com.ixvoro.android.zcjb.activity.scan.ScanCodeActivity;
import com.ixvoro.android.zcjb.config.AppPrefs;
import com.ixvoro.android.zcjb.config.UrlConfig;
import com.tbruyelle.rxpermissions.RxPermissions;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

/** Waybill trace: a typed or scanned bill code opens its trace page; no camera leads to the settings. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    private StubServer server;

    @Before
    public void setUp() {
        // The session is made fresh before login so the login applies to the new server.
        server = TabSession.fresh();
        TabSession.login(server, "zhangsan");
    }

    @Test
    public void aTypedOrScannedBillCodeOpensItsTracePage() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText input = search.findViewById(R.id.billCodeInput);
        WebView web = search.findViewById(R.id.webView);
        // Read after login, because the trace URL embeds the signed-in user's token.
        String token = AppPrefs.getInstance().getCurrentUser().newToken;

        // an empty code is not searched
        search.findViewById(R.id.scanImage).performClick();
        assertEquals(View.GONE, web.getVisibility());
        assertNull(shadowOf(web).getLastLoadedUrl());

        // Surrounding spaces are typed on purpose: the expected URL carries the trimmed code, so
        // the search must trim before building it.
        input.setText(" 71234567890123 ");
        search.findViewById(R.id.scanImage).performClick();
        assertEquals(View.VISIBLE, web.getVisibility());
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals(UrlConfig.buildCcTraceUrl(token, "71234567890123"), url);
        // The URL is fetched for real from the server, so this checks the page behind the URL as
        // well as the URL itself.
        assertTrue(page(url).contains("快件已签收"));
        // a code with '#' and '?' reaches the page whole
        input.setText("abc#12?");
        search.findViewById(R.id.scanImage).performClick();
        assertTrue(page(shadowOf(web).getLastLoadedUrl()).contains("运单号 abc#12?"));

        // the scanner's code is written into the field and searched
        search.findViewById(R.id.searchImage).performClick();
        // The intent returned here is passed back to receiveResult so the result is matched to
        // this request.
        Intent scan = shadowOf(search).getNextStartedActivityForResult().intent;
        assertEquals(ScanCodeActivity.class.getName(), scan.getComponent().getClassName());
        // The scanner's code travels in the "scan_result" extra; after it arrives the field is
        // filled and the search runs without another click.
        shadowOf(search).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("scan_result", "71234567890456"));
        assertEquals("71234567890456", input.getText().toString());
        assertEquals(UrlConfig.buildCcTraceUrl(token, "71234567890456"), shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aDeniedCameraLeadsToTheAppSettings() {
        // Setup makes the activity request the camera permission through the RxPermissions
        // fragment, which is looked up by its tag.
        ScanCodeActivity scan = Robolectric.buildActivity(ScanCodeActivity.class).setup().get();
        RxPermissions.ResultFragment permissions =
                (RxPermissions.ResultFragment) scan.getFragmentManager().findFragmentByTag("RxPermissions");
        // Hands the fragment a denied camera result as if the user had refused.
        permissions.onRequestPermissionsResult(42, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED});
        // The dialog appears asynchronously after the result.
        TabSession.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("请前往设置页面开启权限以使应用正常运行",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(scan).getNextStartedActivity();
        // Other started intents, such as the permission request's own, come first in the queue and
        // are skipped until the settings intent is found.
        while (settings != null && !Settings.ACTION_APPLICATION_DETAILS_SETTINGS.equals(settings.getAction())) {
            settings = shadowOf(scan).getNextStartedActivity(); // the permission request itself
        }
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The "package:" data URI points the settings screen at this app's details page.
        assertEquals("package:" + scan.getPackageName(), settings.getDataString());
    }

    @Test
    public void aCameraGrantedInTheSettingsStartsTheScannerOnReturn() {
        // The controller is kept so the lifecycle can be driven through leaving for settings and
        // coming back.
        ActivityController<ScanCodeActivity> controller = Robolectric.buildActivity(ScanCodeActivity.class).setup();
        RxPermissions.ResultFragment permissions =
                (RxPermissions.ResultFragment) controller.get().getFragmentManager().findFragmentByTag("RxPermissions");
        permissions.onRequestPermissionsResult(42, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED});
        TabSession.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Granting now stands for the user enabling the camera while in the settings screen.
        shadowOf(controller.get().getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Pause, stop, restart, start and resume replay the return from settings, giving the
        // activity the chance to see the new grant.
        controller.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // One child in the camera view is taken as the scanner having started.
        assertEquals(1, ((ViewGroup) controller.get().findViewById(R.id.cameraview)).getChildCount());
    }

    /**
     * Reads the whole response as one string: the \A delimiter matches only the start of input, so
     * next() returns everything; UTF-8 keeps the Chinese text intact. An empty response makes
     * next() throw.
     */
    private static String page(String url) throws Exception {
        try (InputStream in = new URL(url).openStream(); Scanner s = new Scanner(in, StandardCharsets.UTF_8.name())) {
            return s.useDelimiter("\\A").next();
        }
    }
}
