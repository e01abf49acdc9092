/*
 * Checks a server for a newer build of the running app and, if the user accepts, downloads the
 * package into the cache. Chained setters configure the one shared instance. check copies url,
 * site code and callback, calls onCheckStart on the caller's thread, queries on a background
 * thread, and posts the result to the main thread, where a newer version opens a dialog. Accepting
 * runs download on the same background thread, which posts progress, success or error. The
 * downloading flag is set by the dialog and cleared by the worker; while it is set, no further
 * dialog opens.
 */
package com.ixvoro.android.appupdate;

import android.app.AlertDialog;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The update check of the maker's appupdate library (not published), written from its callers
 * (LoginActivity, MainActivity, MySettingAboutActivity): asks the update server at url
 * ("appupdate/check") whether a newer version than this one exists for the site; when one does, it
 * offers it and, if taken, downloads the package into the app's cache, reporting to the callback.
 */
public class AppUpdater {

    private static final AppUpdater instance = new AppUpdater();

    private final OkHttpClient client = new OkHttpClient();
    /**
     * A single worker, so a check and a download never overlap and tasks run in the order they are
     * queued.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Callbacks and the dialog are posted through this handler so they run on the main thread.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    private String url;
    private String siteCode;
    private UpdateCallback callback;
    /**
     * Volatile because it is set on the main thread when the user accepts and cleared on the
     * worker thread.
     */
    private volatile boolean downloading;

    public static AppUpdater getInstance() {
        return instance;
    }

    /**
     * check does nothing until this is set. The check path is resolved against it like a link, so
     * a base path /api/ gives /api/appupdate/check, while /api gives /appupdate/check.
     */
    public AppUpdater setUrl(String url) {
        this.url = url;
        return this;
    }

    public AppUpdater setSiteCode(String siteCode) {
        this.siteCode = siteCode;
        return this;
    }

    public AppUpdater setCallback(UpdateCallback callback) {
        this.callback = callback;
        return this;
    }

    public boolean isDownloading() {
        return downloading;
    }

    public void check(final Context context) {
        if (url == null) {
            return;
        }
        // Copies the fields so setter calls made while the request runs do not change this check.
        final UpdateCallback cb = callback;
        final String base = url;
        final String site = siteCode;
        final int versionCode = versionCode(context);
        if (cb != null) {
            cb.onCheckStart();
        }
        executor.execute(() -> {
            try {
                // A malformed base url throws here and is reported through onCheckError like any
                // other failure.
                HttpUrl.Builder checkUrl = HttpUrl.get(base).newBuilder("appupdate/check")
                        .addQueryParameter("packageName", context.getPackageName())
                        .addQueryParameter("versionCode", String.valueOf(versionCode));
                if (site != null) {
                    checkUrl.addQueryParameter("siteCode", site);
                }
                Request request = new Request.Builder().url(checkUrl.build()).build();
                final JSONObject answer;
                try (Response response = client.newCall(request).execute()) {
                    if (!response.isSuccessful() || response.body() == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    answer = new JSONObject(response.body().string());
                }
                // A missing or non-numeric versionCode reads as 0 and never counts as newer; with
                // 12 installed, 13 from the server gives true and 12 gives false.
                final boolean hasNew = answer.optInt("versionCode", 0) > versionCode;
                main.post(() -> {
                    if (cb != null) {
                        cb.onCheckResult(hasNew);
                    }
                    if (hasNew) {
                        offer(context, answer, cb);
                    }
                });
            } catch (Exception e) {
                main.post(() -> {
                    if (cb != null) {
                        cb.onCheckError(e.getMessage(), e);
                    }
                });
            }
        });
    }

    private void offer(Context context, JSONObject answer, UpdateCallback cb) {
        // The dialog needs a live activity, so a plain context, a finishing activity or a running
        // download skips the offer, even though onCheckResult(true) has already been sent.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing() || downloading) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle("发现新版本 " + answer.optString("versionName"))
                .setMessage(answer.optString("description"))
                .setNegativeButton("以后再说", null)
                .setPositiveButton("立即更新", (dialog, which) ->
                        download(context, answer.optString("downloadUrl"), cb))
                .show();
    }

    private void download(Context context, String apkUrl, UpdateCallback cb) {
        // Set on the main thread before the task is queued, so no second dialog opens while the
        // download waits behind another task.
        downloading = true;
        if (cb != null) {
            cb.onDownloadStart();
        }
        // A fixed name in the app's cache directory; each download overwrites the earlier file.
        final File target = new File(context.getCacheDir(), "update.apk");
        executor.execute(() -> {
            try {
                // Reads the current url field and resolves downloadUrl against it, so both a
                // relative path and a full url work.
                Request request = new Request.Builder().url(HttpUrl.get(url).resolve(apkUrl)).build();
                try (Response response = client.newCall(request).execute()) {
                    ResponseBody body = response.body();
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    long total = body.contentLength();
                    long done = 0;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(target)) {
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            done += n;
                            // contentLength is -1 when the server sends none, and progress then
                            // stays 0; with 1,000,000 bytes and 500,000 read, it gives 50. One
                            // post is made for each buffer read.
                            final long percent = total > 0 ? done * 100 / total : 0;
                            main.post(() -> {
                                if (cb != null) {
                                    cb.onDownloadProgress(percent);
                                }
                            });
                        }
                    }
                }
                downloading = false;
                main.post(() -> {
                    if (cb != null) {
                        cb.onDownloadSuccess();
                    }
                });
            } catch (Exception e) {
                // Cleared on failure too, so a later check can offer the update again.
                downloading = false;
                main.post(() -> {
                    if (cb != null) {
                        cb.onDownloadError(e.getMessage(), e);
                    }
                });
            }
        });
    }

    /**
     * Any failure gives 0, and any positive versionCode from the server then counts as newer.
     */
    private static int versionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }
}
