package com.ixvoro.android.discovery.util;

import android.content.Context;

import com.ixvoro.android.discovery.config.AppConfig;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Sharing chat messages to WeChat. Scenes: 0 chat, 1 timeline, 2 favourites.
 */
public class WeChatUtils {
    /** The first WeChat version that can post to the timeline. */
    private static final int TIMELINE_SUPPORTED_SDK = 0x21020001;

    private static IWXAPI api;

    private WeChatUtils() {
    }

    private static synchronized IWXAPI getApi() {
        if (api == null) {
            AppConfig config = AppConfig.getInstance();
            api = WXAPIFactory.createWXAPI(config.getContext(), config.getWxAppId(), false);
            api.registerApp(config.getWxAppId());
        }
        return api;
    }

    /**
     * False, with a toast, when WeChat is missing or too old for the scene.
     */
    public static boolean checkSupport(Context context, int scene) {
        IWXAPI wxApi = getApi();
        if (!wxApi.isWXAppInstalled()) {
            ToastUtil.show(context, "未检测到微信");
            return false;
        }
        if (scene == SendMessageToWX.Req.WXSceneTimeline && wxApi.getWXAppSupportAPI() < TIMELINE_SUPPORTED_SDK) {
            ToastUtil.show(context, "微信版本不支持发送朋友圈");
            return false;
        }
        return true;
    }

    /** Sends the message; a null message (nothing to share) is not sent. */
    public static boolean sendToWeChat(int scene, WXMediaMessage message) {
        if (message == null) {
            return false;
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "discovery_chat" + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        return getApi().sendReq(req);
    }
}
