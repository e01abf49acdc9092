/*
 * Receives callbacks from the push SDK. Transmitted payloads are parsed as JSON into PushInfo. The
 * "redPoint" and "sysPoint" pages only post EventBus events for the OA and system badges, and
 * every other page becomes a local notification. Tapping that notification broadcasts the PushInfo
 * to NotificationClickReceiver under the "push_info" key. The remaining callbacks only log.
 */
package com.ixvoro.android.zcjb.service.getui;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.ixvoro.android.androidlibs.common.json.JsonUtils;
import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.event.EventEnum;
import com.ixvoro.android.zcjb.event.SimpleEventBundle;
import com.ixvoro.android.zcjb.model.bean.PushInfo;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import org.greenrobot.eventbus.EventBus;

public class ZcjbIntentService extends GTIntentService {

    /**
     * Shared by all notifications and incremented before each use, so the first notification gets
     * id 2 and the next gets 3; being static, it starts again at 1 when the process restarts.
     */
    public static int notificationId = 1;

    @Override
    public void onReceiveServicePid(Context context, int i) {
        Log.e("ZcjbIntentService", "onReceiveServicePid");
    }

    /**
     * 收到透传消息
     */
    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage gtTransmitMessage) {
        byte[] payload = gtTransmitMessage.getPayload();
        if (payload == null) {
            Log.e("ZcjbIntentService", "receiver payload = null");
        } else {
            // new String(byte[]) uses the platform default charset, which is UTF-8 on Android.
            String data = new String(payload);
            Log.d("ZcjbIntentService", "receiver payload = " + data);

            PushInfo pushInfo = JsonUtils.fromJson(data, PushInfo.class);
            // When fromJson yields null, the message is dropped with no notification and no event.
            if (pushInfo == null) {
                return;
            }

            //这里单独处理红点展示
            if ("redPoint".equals(pushInfo.page) || "sysPoint".equals(pushInfo.page)) {
                if ("redPoint".equals(pushInfo.page)) {
                    //oa红点
                    EventBus.getDefault().post(new SimpleEventBundle(null, EventEnum.SHOW_OA));
                }
                if ("sysPoint".equals(pushInfo.page)) {
                    //系统红点
                    EventBus.getDefault().post(new SimpleEventBundle(null, EventEnum.SHOW_SYSTEM));
                }
            } else {
                showNotification(context, pushInfo);
            }

        }
    }


    private void showNotification(Context context, PushInfo pushInfo) {
        Log.d("ZcjbIntentService", "sendNotification start");
        // The new value serves as both the notification id and the PendingIntent request code.
        // Distinct request codes keep FLAG_UPDATE_CURRENT from overwriting the push_info extra of
        // an earlier notification that is still visible. Distinct ids keep the notifications from
        // replacing each other.
        notificationId++;
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent = new Intent("com.ixvoro.android.zcjb.push.notification.click.action");
        // Limiting the broadcast to this package keeps other apps from receiving the PushInfo.
        intent.setPackage(getPackageName());

        intent.putExtra("push_info", pushInfo);

        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Posts on the "channel_id_oa" channel; on Android 8 and later a notification posted to a
        // channel that does not exist is not shown.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "channel_id_oa");
        // An empty title or subtitle falls back to fixed default texts, and auto-cancel removes
        // the notification once it is tapped.
        builder.setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                .setContentTitle(TextUtils.isEmpty(pushInfo.title) ? "点击查看" : pushInfo.title)
                .setContentText(TextUtils.isEmpty(pushInfo.subTitle) ? "您有一条新消息" : pushInfo.subTitle)
                .setContentIntent(pendingIntent)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setAutoCancel(true);
        notificationManager.notify(notificationId, builder.build());
        Log.d("ZcjbIntentService", "sendNotification end");
    }

    /**
     * 收到ClientId
     */
    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Log.e("ZcjbIntentService", "onReceiveClientId -> " + "clientid = " + clientid);
    }

    /**
     * 收到online状态
     */
    @Override
    public void onReceiveOnlineState(Context context, boolean b) {
        Log.e("ZcjbIntentService", "onReceiveOnlineState -> ");
    }

    /**
     * 收到命令结果
     */
    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {
        Log.e("ZcjbIntentService", "onReceiveCommandResult -> ");
    }

    /**
     * 通知到达
     */
    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {
        Log.e("ZcjbIntentService", "onNotificationMessageArrived -> ");
    }

    /***
     * 通知点击
     */
    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {
        Log.e("ZcjbIntentService", "onNotificationMessageClicked -> ");
    }
}
