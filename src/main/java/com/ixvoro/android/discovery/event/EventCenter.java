package com.ixvoro.android.discovery.event;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Observable;

/**
 * Tells the discovery screens of WeChat share results. The app's WeChat entry activity posts every
 * response on the EventBus; the share responses are passed on to the observers here.
 */
public class EventCenter extends Observable {
    private static EventCenter instance;

    private EventCenter() {
        EventBus.getDefault().register(this);
    }

    public static synchronized EventCenter getInstance() {
        if (instance == null) {
            instance = new EventCenter();
        }
        return instance;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareResp(SendMessageToWX.Resp resp) {
        setChanged();
        notifyObservers(resp);
    }
}
