/*
 * Sets up the remote log manager and turns app and network events into LogItem entries. init
 * configures LogManager with a credential chosen from the user stored at that moment, sets the
 * upload interval, and attaches netMonitorListener to the API client's interceptor. writeLog and
 * writeNetLog, called from DevLog, share buildLogEntry for user and device fields, while the
 * monitor callback fills its own fields. All entries go to the netmonitorstore log store through
 * LogManager.add.
 */
package com.ixvoro.android.zcjb.log;

import android.content.Context;
import android.os.Build;

import com.ixvoro.android.bslog.core.LogItem;
import com.ixvoro.android.bslog.core.LogManager;
import com.ixvoro.android.bslog.core.auth.StsCredential;
import com.ixvoro.android.netmonitor.callback.NetMonitorCallback;
import com.ixvoro.android.netmonitor.model.NetMonitorModel;
import com.ixvoro.android.zcjb.config.AppPrefs;
import com.ixvoro.android.zcjb.config.bean.UserBean;
import com.ixvoro.android.zcjb.service.ApiClient;
import com.ixvoro.android.zcjb.util.AppUtils;
import com.ixvoro.android.zcjb.util.StringUtils;

import java.util.Date;

import org.joda.time.DateTime;

public class LogBootstrap {

    public static void init(Context context) {

        LogManager.getInstance().init(context);
        UserBean tmpBean = AppPrefs.getInstance().getCurrentUser();
        // The stored user is read only here, so a later login leaves the configured credential as
        // it is unless init runs again.
        if (tmpBean != null) {
            // The user id passes through StringUtils.truncateTo20, and the stored token is passed
            // alongside it.
            StsCredential credential = new StsCredential("http://stslog.appcloud.example/sts/common/regist", "zcjb"
                    , StringUtils.truncateTo20(tmpBean.userId), tmpBean.token);
            String endpoint = "cn-hangzhou.log.aliyuncs.com";
            LogManager.getInstance().configure(endpoint, "zcjb", credential);
        } else {
            //设置默认userId、token
            StsCredential credential = new StsCredential("http://stslog.appcloud.example/sts/common/regist", "zcjb"
                    , "999997-demo001", "aaaaaaa");
            String endpoint = "cn-hangzhou.log.aliyuncs.com";
            LogManager.getInstance().configure(endpoint, "zcjb", credential);
        }
        //设置自动上传时间间隔为60s
        LogManager.getInstance().setUploadInterval(1000 * 60);
        // netMonitorListener is a static field initialized when the class loads, so it is non-null
        // here even though it is declared below.
        ApiClient.netMonitorInterceptor.setCallback(netMonitorListener);
    }

    private static final NetMonitorCallback netMonitorListener = new NetMonitorCallback() {
        @Override
        public void onMonitor(NetMonitorModel netMonitorModel, boolean isSuccess, boolean isFromCache) {
            // Built directly rather than through buildLogEntry, so these entries carry no time,
            // logTimeDesc or device model fields. The numeric model values are converted to
            // strings before put.
            LogItem logEntry = new LogItem();
            UserBean tmpBean = new UserBean();
            tmpBean = AppPrefs.getInstance().getCurrentUser();
            logEntry.logStore = "netmonitorstore";
            // User id and site code are added only when a user is stored.
            if (tmpBean != null) {
                logEntry.userId = "" + tmpBean.userId;
                logEntry.put("siteCode", tmpBean.siteCode);
            }
            logEntry.put("host", netMonitorModel.host);
            logEntry.put("url", netMonitorModel.url);
            logEntry.put("protocol", netMonitorModel.protocol);
            logEntry.put("method", netMonitorModel.method);
            logEntry.put("clientIp", netMonitorModel.clientIp);
            logEntry.put("serverIp", netMonitorModel.serverIp);
            logEntry.put("status", String.valueOf(netMonitorModel.status));
            logEntry.put("requestTime", Long.toString(netMonitorModel.requestTime));
            logEntry.put("responseTime", Long.toString(netMonitorModel.responseTime));
            logEntry.put("requestLength", Long.toString(netMonitorModel.requestLength));
            logEntry.put("responseLength", Long.toString(netMonitorModel.responseLength));
            logEntry.put("costTime", String.valueOf(netMonitorModel.costTime));
            logEntry.put("sequence", netMonitorModel.sequence);
            logEntry.put("device", Build.FINGERPRINT);
            logEntry.put("ver", "Android-198");
            logEntry.put("path", netMonitorModel.path);
            LogManager.getInstance().add(logEntry);
        }
    };

    private static LogItem buildLogEntry() {
        LogItem logEntry = new LogItem();
        logEntry.logStore = "netmonitorstore";
        // time is the current moment, and logTimeDesc formats now in the default time zone with
        // the pattern yyyy-MM-dd HH:mm:ss.
        logEntry.time = new Date(System.currentTimeMillis());
        logEntry.put("logTimeDesc", DateTime.now().toString("yyyy-MM-dd HH:mm:ss"));

        UserBean tmpBean = AppPrefs.getInstance().getCurrentUser();
        if (tmpBean != null) {
            logEntry.userId = tmpBean.userId;
            logEntry.put("siteCode", tmpBean.siteCode);
            logEntry.put("siteName", tmpBean.siteName);
        } else {
            // Entries without a stored user get the literal userId unKnow.
            logEntry.userId = "unKnow";
        }

        logEntry.put("deviceType", "Android");

        // Model and OS release are reported only when AppUtils.isPrintableAscii accepts them;
        // otherwise unKnow is stored.
        if (AppUtils.isPrintableAscii(Build.MODEL)) {
            logEntry.put("deviceTypeName", Build.MODEL);
        } else {
            logEntry.put("deviceTypeName", "unKnow");
        }

        if (AppUtils.isPrintableAscii(Build.VERSION.RELEASE)) {
            logEntry.put("deviceVersion", Build.VERSION.RELEASE);
        } else {
            logEntry.put("deviceVersion", "unKnow");
        }

        logEntry.put("appVersion", "v3.19.2");
        return logEntry;
    }

    /**
     * Adds tag, logTag, log and rank on top of the common fields. rank is the numeric priority, so
     * Log.ERROR gives "6". DevLog passes its fixed module as logModule and the caller's tag as
     * filename.
     */
    static void writeLog(String logModule, String filename, String desc, int logLevel) {
        LogItem logEntry = buildLogEntry();
        logEntry.put("tag", logModule);
        logEntry.put("logTag", filename);
        logEntry.put("log", desc);
        logEntry.put("rank", String.valueOf(logLevel));
        LogManager.getInstance().add(logEntry);
    }

    /**
     * Go by position: the third, fourth and fifth arguments are stored under requestBody,
     * requestHeader and responseBody, the order in which DevLog.logNetwork passes them.
     */
    static void writeNetLog(String requestPath, int statusCode, String method, String stringObject, String localDate) {
        LogItem logEntry = buildLogEntry();
        logEntry.put("tag", "接口日志监控");
        logEntry.put("requestPath", requestPath);
        logEntry.put("serverStatus", String.valueOf(statusCode));
        logEntry.put("requestBody", method);
        logEntry.put("requestHeader", stringObject);
        logEntry.put("responseBody", localDate);
        LogManager.getInstance().add(logEntry);
    }


}
