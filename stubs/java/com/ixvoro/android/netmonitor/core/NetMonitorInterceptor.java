package com.ixvoro.android.netmonitor.core;

import com.ixvoro.android.netmonitor.callback.NetMonitorCallback;
import com.ixvoro.android.netmonitor.model.NetMonitorModel;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.UUID;

import okhttp3.Connection;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for the in-house netmonitor NetMonitorInterceptor (not published): an OkHttp interceptor
 * that measures each exchange (addresses, status, times, sizes) and hands it to the callback.
 */
public class NetMonitorInterceptor implements Interceptor {

    private volatile NetMonitorCallback callback;

    public void setCallback(NetMonitorCallback callback) {
        this.callback = callback;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        NetMonitorModel model = new NetMonitorModel();
        model.host = request.url().host();
        model.url = request.url().toString();
        model.path = request.url().encodedPath();
        model.method = request.method();
        model.sequence = request.header("X-Sequence") != null ? request.header("X-Sequence") : UUID.randomUUID().toString();
        model.requestLength = request.body() != null ? request.body().contentLength() : 0;
        model.requestTime = System.currentTimeMillis();
        Connection connection = chain.connection();
        if (connection != null) {
            model.protocol = connection.protocol().toString();
            Socket socket = connection.socket();
            if (socket.getLocalAddress() != null) {
                model.clientIp = socket.getLocalAddress().getHostAddress();
            }
            if (socket.getRemoteSocketAddress() instanceof InetSocketAddress) {
                model.serverIp = ((InetSocketAddress) socket.getRemoteSocketAddress()).getAddress().getHostAddress();
            }
        }
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            model.responseTime = System.currentTimeMillis();
            model.costTime = model.responseTime - model.requestTime;
            tell(model, false);
            throw e;
        }
        model.responseTime = System.currentTimeMillis();
        model.costTime = model.responseTime - model.requestTime;
        model.status = response.code();
        if (model.protocol == null) {
            model.protocol = response.protocol().toString();
        }
        model.responseLength = response.body() != null ? response.body().contentLength() : 0;
        tell(model, response.isSuccessful());
        return response;
    }

    private void tell(NetMonitorModel model, boolean success) {
        NetMonitorCallback current = callback;
        if (current != null) {
            current.onMonitor(model, success, false);
        }
    }
}
