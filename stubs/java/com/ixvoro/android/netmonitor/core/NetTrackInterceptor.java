package com.ixvoro.android.netmonitor.core;

import com.ixvoro.android.netmonitor.model.NetTrackModel;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

/**
 * Stand-in for the in-house netmonitor NetTrackInterceptor (not published): an OkHttp interceptor
 * that, for the paths its config names, hands the request body and headers and the response body
 * to the listener.
 */
public class NetTrackInterceptor implements Interceptor {

    private static final long MAX_BODY = 64 * 1024;

    private final NetTrackConfig config;
    private volatile NetTrackListener listener;

    public NetTrackInterceptor(NetTrackConfig config) {
        this.config = config;
    }

    public void setTrackListener(NetTrackListener listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        NetTrackListener current = listener;
        String path = request.url().encodedPath();
        if (current == null || !tracked(path)) {
            return chain.proceed(request);
        }
        NetTrackModel model = new NetTrackModel();
        model.path = path;
        if (config.trackRequestBody && request.body() != null) {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            model.requestBody = buffer.readUtf8();
        }
        if (config.trackRequestHeader) {
            model.requestHeader = request.headers().toString();
        }
        Response response = chain.proceed(request);
        model.status = String.valueOf(response.code());
        if (config.trackResponseBody && response.body() != null) {
            model.responseBody = response.peekBody(MAX_BODY).string();
        }
        current.onTrack(model);
        return response;
    }

    private boolean tracked(String path) {
        for (String p : config.trackPaths) {
            if (p != null && path.endsWith(p)) {
                return true;
            }
        }
        return false;
    }
}
