/*
 * Handles taps on notifications posted by ZcjbIntentService, reading the PushInfo stored under
 * "push_info" and choosing a screen. With no login, or with no tracked activities, it opens the
 * login page and clears the stack. While the last tracked page is the splash or login page it does
 * nothing. Otherwise "oa" opens the OA detail page and "normalMsg" opens the non-OA message
 * detail, and any other page value does nothing.
 */
package com.ixvoro.android.zcjb.service.getui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.ixvoro.android.zcjb.activity.base.BaseActivity;
import com.ixvoro.android.zcjb.activity.login.LoginActivity;
import com.ixvoro.android.zcjb.activity.manager.ActivityStack;
import com.ixvoro.android.zcjb.activity.nonOaMessage.NonOaDetailActivity;
import com.ixvoro.android.zcjb.activity.oa.OADetailActivity;
import com.ixvoro.android.zcjb.activity.splash.SplashActivity;
import com.ixvoro.android.zcjb.config.AppPrefs;
import com.ixvoro.android.zcjb.model.bean.PushInfo;
import com.ixvoro.android.zcjb.model.bean.response.OANewsResModel;

import java.util.LinkedList;

public class NotificationClickReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("ZcjbIntentService", "NotificationClickReceiver onReceive");
        if (intent == null) {
            return;
        }
        // Intents without the extra are ignored; an exception from navigation, such as an id that
        // fails to parse, is caught and printed rather than thrown out of onReceive.
        if (intent.hasExtra("push_info")) {
            PushInfo info = intent.getParcelableExtra("push_info");

            try {
                openTargetPage(context,info);
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }

    private void openTargetPage(Context context, PushInfo info) {
        if (info == null) {
            return;
        }
        LinkedList<BaseActivity> list = ActivityStack.getInstance().getActivities();
        boolean isLogin = AppPrefs.getInstance().isLoggedIn();
        // The empty check must come before the else branch, because getLast throws
        // NoSuchElementException on an empty list.
        if (!isLogin || list.size() == 0) {
            //未登陆  跳转登陆
            ActivityStack.jump()
                    .target(LoginActivity.class)
                    .clearStack(true)
                    .start();
        } else {
            // Compares the class name of the last tracked activity, so a tap during the splash or
            // login flow is dropped instead of stacking a detail page over it.
            String pageName = list.getLast().getClass().getName();
            if (TextUtils.equals(pageName, SplashActivity.class.getName())
                    || TextUtils.equals(pageName, LoginActivity.class.getName())) {
                //在启动页和登陆页 不做跳转
                return;
            }
            if (TextUtils.equals("oa", info.page)) {
                //跳转到oa详情页
                if (info.content != null && !TextUtils.isEmpty(info.content.otherPageId)) {
                    Bundle bundle;
                    bundle = new Bundle();
                    OANewsResModel oaNewsResModel;
                    oaNewsResModel = new OANewsResModel();
                    // Only the news id is set on the model handed to OADetailActivity as "data";
                    // Long.valueOf throws on a non-numeric otherPageId, and onReceive's catch
                    // absorbs it.
                    oaNewsResModel.setNewsId(Long.valueOf(info.content.otherPageId));

                    bundle.putParcelable("data", oaNewsResModel);

                    ActivityStack.jump()
                            .target(OADetailActivity.class)
                            .extras(bundle)
                            .start();
                }
            } else if (TextUtils.equals("normalMsg", info.page)) {
                //跳转到普通消息详情页 新页面

                if (info.content != null) {
                    Bundle bundle = new Bundle();
                    // The push id goes through Integer.valueOf and is passed as "detail_id";
                    // unlike the oa branch, no id emptiness check is made here.
                    bundle.putInt("detail_id", Integer.valueOf(info.content.pushId));

                    ActivityStack.jump()
                            .target(NonOaDetailActivity.class)
                            .extras(bundle)
                            .start();
                }
            }
        }
    }
}
