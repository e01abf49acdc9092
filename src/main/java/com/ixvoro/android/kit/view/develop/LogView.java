/*
 * Shows a long log text in a scrolling list of small black TextViews, cut into 4000-character
 * rows. Long-pressing any row copies the full text to the clipboard. The text comes either from
 * setContent or, when it is empty, from the kit cache under the "logId" intent extra, and it is
 * loaded through a Callable turned into LiveData. formatLog builds a readable dump of an OkHttp
 * request and response, including timing, headers, body and pretty-printed response text. It
 * returns that dump and also posts it as a silent, low-priority notification by way of a throwaway
 * LogView instance.
 */
package com.ixvoro.android.kit.view.develop;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.lifecycle.Observer;

import com.ixvoro.android.kit.core.BaseKit;
import com.ixvoro.android.kit.view.BestFragment;
import com.ixvoro.android.kit.view.adapter.BaseViewAdapter;
import com.ixvoro.android.kit.view.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.GzipSource;
import okio.Okio;

/**
 * log detail on screen.
 */
public class LogView extends BestFragment {

    /**
     * Shown as the screen title by setupViews; showNotification joins a title and summary here
     * with a newline.
     */
    private String title;
    /**
     * Full log text; an empty value makes setupViews look it up in the cache.
     */
    private String logText;

    public void setContent(String title, String logText) {
        this.title = title;
        this.logText = logText;
    }

    /**
     * Returns a LogView only when logging is enabled and the activity's intent carries a non-empty
     * "logId" extra, and null otherwise. The text is left empty so setupViews loads it from the
     * cache under that id.
     */
    public static LogView forActivity(Activity activity) {
        if (BaseKit.getInstance().getLog().isEnabled() && activity != null && activity.getIntent() != null) {
            String logId = activity.getIntent().getStringExtra("logId");
            if (BaseKit.getInstance().isNotEmpty(logId)) {
                LogView logView = new LogView();
                logView.setContent("Log", "");
                return logView;
            }
        }
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The adapter is a field set up during construction, so it already exists when the view is
        // created.
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        setupRecyclerView(recyclerView, false);
        recyclerView.setAdapter(logAdapter);
        recyclerView.setPadding(5, 5, 5, 5);
        return recyclerView;
    }

    /**
     * The layout id 0 is never inflated because inflateViewHolder is overridden to build a
     * TextView in code.
     */
    private BaseViewAdapter<String> logAdapter = new BaseViewAdapter<String>(0) {

        @Override
        protected ViewHolder inflateViewHolder(ViewGroup parent, int layoutId) {
            TextView textView = new TextView(getContext());
            // 9sp text keeps long log lines readable on narrow screens.
            textView.setTextSize(9);
            textView.setTextColor(Color.BLACK);
            return super.wrapView(textView);
        }

        @Override
        public void bindView(ViewHolder holder, int position) {
            // The instanceof check guards the cast, since holders come only from
            // inflateViewHolder, which builds TextViews.
            if (holder.itemView instanceof TextView) {
                ((TextView) holder.itemView).setText(getItem(position));
            }
        }

        @Override
        public boolean onItemLongClick(ViewHolder holder, int item) {
            // Copies the whole logText, not just the pressed row, and returns true to consume the
            // long press either way.
            if (getKit().getClipboardUtil().copyText(getContext(), logText)) {
                toast("Copy to clipboard");
            }
            return true;
        }
    };

    @Override
    protected void setupViews() {
        super.setupViews();
        if (getActivity() != null) {
            setTitle(title);
            // SCREEN_ORIENTATION_SENSOR lets the screen rotate freely so wide log lines can be
            // read in landscape.
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }

        // Loading runs inside a Callable passed to toLiveData, and the resulting line list reaches
        // the adapter through the observer below.
        toLiveData(new Callable<List<String>>() {
            @Override
            public List<String> call() throws Exception {
                return loadLines();
            }

            public List<String> loadLines() {
                List<String> items = new ArrayList<>();
                try {
                    if (getKit().isEmpty(logText)) {
                        // Fall back to the cached log referenced by the intent
                        String logId = requireActivity().getIntent().getStringExtra("logId");
                        if (getKit().isNotEmpty(logId)) {
                            logText = getKit().getCache().get(logId, String.class);
                        }
                    }
                    if (getKit().isNotEmpty(logText)) {
                        int length = logText.length();
                        int len = 4000;
                        // Rounds the chunk count up, e.g. length 9000 gives 3 chunks: [0,4000),
                        // [4000,8000) and [8000,9000). Length 8000 gives exactly 2.
                        int size = length % len == 0 ? length / len : (length / len) + 1;

                        for (int i = 0; i < size; i++) {
                            // The last chunk ends at length rather than (i + 1) * len, so
                            // substring stays in bounds.
                            items.add(logText.substring(i * len, (i == size - 1) ? length : (i + 1) * len));
                        }
                    }
                } catch (Throwable e) {
                    logError(e);
                }
                return items;
            }
        }).observe(getContentFragment(), new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                setLogItems((List<String>) o);
            }

            // A null list only clears the adapter.
            public void setLogItems(@Nullable List<String> limit) {
                logAdapter.setItems(limit);
            }
        });
    }

    /**
     * Stores the title and text on this instance, then posts a notification whose tap opens the
     * intent from createIntent in a new task.
     */
    private void showNotification(Context context, String logTitle, String logText, String logStream, boolean autoOpen) {
        this.title = logTitle + "\n" + logText;
        this.logText = logStream;

        Context appCtx = context.getApplicationContext();
        NotificationManager notificationManager = (NotificationManager) appCtx.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) return;
        // Notification channels exist only from Android O on, so the channel "BEST" is created
        // only when that check passes; it has minimum importance, no vibration and no sound.
        if (getKit().getClipboardUtil().isAtLeastOreo()) {
            NotificationChannel channel = new NotificationChannel("BEST", "Notification", NotificationManager.IMPORTANCE_MIN);
            channel.enableVibration(false);
            channel.setVibrationPattern(new long[]{0});
            channel.setSound(null, null);
            notificationManager.createNotificationChannel(channel);
        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(appCtx, "BEST");
        notificationBuilder.setContentTitle(logTitle)
                .setContentText(logText)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setPriority(NotificationCompat.PRIORITY_MIN)
                .setDefaults(NotificationCompat.DEFAULT_LIGHTS)
                .setVibrate(new long[]{0})
                .setSound(null)
                .setAutoCancel(true);
        Intent notificationIntent = createIntent(appCtx);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Only when autoOpen is set does the intent carry "logId" and the full log go into the
        // cache under the same key, so forActivity can rebuild the screen from it. formatLog
        // passes false, so it caches nothing.
        if (autoOpen) {
            notificationIntent.putExtra("logId", getUuid());
            getKit().getCache().put(getUuid(), logStream);
        }
        // A fresh random request code keeps each PendingIntent distinct, so FLAG_UPDATE_CURRENT
        // does not overwrite the extras of earlier notifications.
        PendingIntent pendingIntent = PendingIntent.getActivity(appCtx,
                UUID.randomUUID().hashCode(), notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        notificationBuilder.setContentIntent(pendingIntent);
        // Each notification gets a new random id, so it normally adds a new entry rather than
        // replacing the last one.
        notificationManager.notify(UUID.randomUUID().hashCode(), notificationBuilder.build());
    }

    /**
     * t1 must be a System.nanoTime() reading taken when the request started. Returns "" without
     * building anything when the kit has no context or logging is disabled.
     */
    public static String formatLog(long t1, Request request, Response response) {
        Context appCtx = BaseKit.getInstance().getContext();
        if (appCtx == null || !BaseKit.getInstance().getLog().isEnabled())
            return "";

        StringBuilder builder = new StringBuilder();
        try {
            // Nanoseconds to milliseconds: a t1 taken 2,500,000 ns earlier gives 2.5.
            double requestTime = (System.nanoTime() - t1) / 1e6;
            builder.append("\r\n");
            builder.append("Request ").append(request.url()).append(" ").append(requestTime).append("ms").append(" ").append(response.code());
            builder.append("\r\n");
            builder.append(request.headers());
            builder.append("\r\n");
            RequestBody requestBody = request.newBuilder().build().body();
            if (requestBody instanceof FormBody) {
                int size = ((FormBody) requestBody).size();
                for (int i = 0; i < size; i++) {
                    String p_name = ((FormBody) requestBody).name(i);
                    // A form field with an empty name is written as its value alone; otherwise it
                    // is written as "name = value".
                    if (BaseKit.getInstance().isEmpty(p_name)) {
                        builder.append(((FormBody) requestBody).value(i));
                        builder.append("\r\n");
                    } else {
                        builder.append(p_name).append(" = ").append(((FormBody) requestBody).value(i));
                        builder.append("\r\n");
                    }
                }
            } else if (requestBody instanceof MultipartBody) {
                List<MultipartBody.Part> parts = ((MultipartBody) requestBody).parts();
                for (MultipartBody.Part part : parts) {
                    boolean isFile = false;
                    Headers headers = part.headers();
                    if (headers != null) {
                        int size = headers.size();
                        for (int i = 0; i < size; i++) {
                            String name = headers.name(i);
                            String value = headers.value(i);
                            builder.append(name).append(": ").append(value);
                            builder.append("\r\n");
                            // A part whose headers mention "filename=" is treated as a file, and
                            // its body is replaced by a placeholder line.
                            if (value != null && value.contains("filename=")) {
                                isFile = true;
                            }
                        }
                    }
                    requestBody = part.body();
                    if (requestBody != null) {
                        if (isFile) {
                            builder.append("File content");
                            builder.append("\r\n");
                        } else {
                            Buffer buffer = new Buffer();
                            requestBody.writeTo(buffer);
                            // The part is written as UTF-8 text and then read again through a gzip
                            // decoder; if either read throws, the catch appends whatever the
                            // buffer still holds.
                            try {
                                builder.append(buffer.readUtf8());
                                builder.append("\r\n");
                                BufferedSource bufferedSource = buffer;
                                bufferedSource = Okio.buffer(new GzipSource(bufferedSource));
                                builder.append(bufferedSource.readUtf8());
                                builder.append("\r\n");
                            } catch (Exception e) {
                                builder.append(buffer.readUtf8());
                                builder.append("\r\n");
                            }
                        }
                    }
                    builder.append("\r\n");
                }
            } else if (requestBody != null) {
                Buffer buffer = new Buffer();
                requestBody.writeTo(buffer);
                builder.append(buffer.readUtf8());
                builder.append("\r\n");
            }

            builder.append("\r\n");
            builder.append(response.headers());
            // The fallback passed for a failed read is the empty string.
            String responseStr = BaseKit.getInstance().callSafelyOr(new Callable<String>() {
                @Override
                public String call() throws Exception {
                    return readBody();
                }

                public String readBody() throws Exception {
                    String res;
                    ResponseBody responseBody = response.body();
                    if (responseBody == null) {
                        res = "Response body is null";
                    } else {
                        String mediaType;
                        MediaType responseMediaType = responseBody.contentType();
                        // With no content type, the body is read as text; octet-stream, image and
                        // video types get a placeholder line instead. The placeholder branch only
                        // runs when responseMediaType is non-null.
                        boolean useZip = true;
                        if (responseMediaType != null) {
                            mediaType = responseMediaType.toString();
                            useZip = !mediaType.contains("octet-stream")
                                    && !mediaType.contains("image")
                                    && !mediaType.contains("video");
                        }
                        if (useZip) {
                            BufferedSource source = responseBody.source();
                            // Requesting Long.MAX_VALUE buffers the whole body, and reading a
                            // clone of that buffer leaves the original unread for whoever consumes
                            // the response next.
                            source.request(Long.MAX_VALUE);
                            res = source.buffer().clone().readUtf8();
                        } else {
                            res = "The ResponseBody Content-Type is " + responseMediaType.toString();
                        }
                    }
                    return res;
                }
            }, "");

            // Only responses shorter than 40000 characters are pretty-printed as JSON.
            if (BaseKit.getInstance().isNotNull(responseStr) && responseStr.length() < 40000) {
                responseStr = BaseKit.getInstance().getJson().prettyPrint(responseStr);
            }

            builder.append("\r\n");
            builder.append(responseStr);

            String host = request.url().toString();
            String segment = request.url().encodedPath();
            host = host.replace(segment, "");
            String tag = BaseKit.getInstance().getDateFormatter().format("HH:mm:ss", new Date()) + "  " + host;

            StringBuilder segmentSb = new StringBuilder();
            int pathSize = request.url().pathSegments().size();
            // Path segments are joined in reverse, each followed by "/", so /v1/users becomes
            // "users/v1/"; with code 200 the summary reads "200  users/v1/".
            for (int j = pathSize - 1; j >= 0; j--) {
                segmentSb.append(request.url().pathSegments().get(j));
                segmentSb.append("/");
            }
            segment = segmentSb.toString();
            segment = response.code() + "  " + segment;
            // A new LogView serves only to post the notification, with autoOpen false.
            new LogView().showNotification(appCtx, tag, segment, builder.toString(), false);
        } catch (Throwable e) {
        }
        // Any exception while building is ignored, so the caller gets the text built up to that
        // point.
        return builder.toString();
    }
}
