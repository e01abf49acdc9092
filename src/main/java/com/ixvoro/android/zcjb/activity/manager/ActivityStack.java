/*
 * Keeps one process-wide list of open BaseActivity screens in the order they were added, treating
 * the last entry as the top screen. Screens register through addActivity and removeActivity on the
 * instance from getInstance. jump() returns a Jumper that collects a target class, extras, a
 * clear-top flag and an animation number. Its start() either finishes the screens above an
 * existing instance of the target and passes it the extras, or launches a new Intent from the top
 * screen. The list is static, so every caller shares the same entries.
 */
package com.ixvoro.android.zcjb.activity.manager;

import android.content.Intent;
import android.os.Bundle;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.activity.base.BaseActivity;
import com.ixvoro.android.zcjb.application.BaseApplication;
import com.ixvoro.android.zcjb.config.AppPrefs;

import java.util.LinkedList;

public class ActivityStack {
    /**
     * Insertion order is opening order, and the last element is the top screen; the same activity
     * can appear twice because add does not check for duplicates.
     */
    private final static LinkedList<BaseActivity> activities = new LinkedList<>();
    /**
     * Volatile together with the double-checked lock in getInstance makes other threads see a
     * fully constructed instance.
     */
    private volatile static ActivityStack instance = null;

    public static ActivityStack getInstance() {
        if (instance == null) {
            synchronized (ActivityStack.class) {
                if (instance == null) {
                    instance = new ActivityStack();
                }
            }
        }
        return instance;
    }

    private ActivityStack() {
    }

    public synchronized void addActivity(BaseActivity act) {
        activities.add(act);
    }

    public synchronized void removeActivity(BaseActivity act) {
        // LinkedList.remove drops only the first matching entry, so an activity added twice stays
        // listed once after one removal.
        activities.remove(act);
    }

    /**
     * Does nothing when no screen is registered; otherwise it calls showLoading2 on the top
     * screen.
     */
    public void goBack() {
        if (isEmpty()) {
            return;
        }
        activities.getLast().showLoading2();
    }

    private boolean isEmpty() {
        return activities == null || activities.size() == 0;
    }

    /**
     * Never finishes the last remaining screen. With one entry nothing happens; with entries [A,
     * B, C], C is removed from the list and then finished, leaving [A, B].
     */
    public synchronized void finishLast() {
        if (activities.isEmpty()) {
            return;
        }
        if (activities.size() > 1) {
            activities.removeLast().finish();
        }
    }

    /**
     * The class must match exactly, so a subclass does not match. With duplicates, the oldest
     * entry wins because the walk runs from the front.
     */
    public synchronized BaseActivity findActivity(Class cls) {
        if (isEmpty()) {
            return null;
        }
        for (BaseActivity act : activities) {
            if (act.getClass().equals(cls)) {
                return act;
            }
        }
        return null;
    }

    /**
     * Clears the enter-app preference, then calls finish on every listed screen, oldest first;
     * entries are not removed from the list here.
     */
    public void finishAll() {
        AppPrefs.getInstance().setEnterApp(false);
        for (BaseActivity act : activities) {
            act.finish();
        }
    }

    /**
     * Returns the live shared list rather than a copy, and Jumper.start reads and indexes it
     * directly.
     */
    public LinkedList<BaseActivity> getActivities() {
        return activities;
    }

    public static Jumper jump() {
        // Each call builds a fresh Jumper bound to the singleton, so settings from an earlier jump
        // never carry over.
        return new Jumper(getInstance());
    }

    /**
     * 跳转信息类，方便页面跳转
     */
    public static class Jumper {
        /**
         * Screen class to open; start does nothing while this is null.
         */
        Class target;
        Bundle extras;
        /**
         * 是否清栈，如果为真，将会finish栈顶到目标页之间的所有页面
         */
        boolean clearTop = false;
        /**
         * 动画：
         * 0-右左切换
         * 1-放大缩小
         */
        int animType = 0;
        ActivityStack stack;

        public Jumper(ActivityStack stack) {
            this.stack = stack;
        }

        public Jumper setTarget(Class cls) {
            this.target = cls;
            return this;
        }

        public Jumper setClearTop(boolean clearTop) {
            this.clearTop = clearTop;
            return this;
        }

        public Jumper setExtras(Bundle extras) {
            this.extras = extras;
            return this;
        }

        public Jumper setAnimType(int animType) {
            this.animType = animType;
            return this;
        }

        // The screens name the same four settings in their own words.
        public Jumper findActivity(Class cls) { return setTarget(cls); }
        public Jumper to(Class cls) { return setTarget(cls); }
        public Jumper target(Class cls) { return setTarget(cls); }
        public Jumper withBundle(Bundle extras) { return setExtras(extras); }
        public Jumper withExtras(Bundle extras) { return setExtras(extras); }
        public Jumper extras(Bundle extras) { return setExtras(extras); }
        public Jumper putExtras(Bundle extras) { return setExtras(extras); }
        public Jumper setBundle(Bundle extras) { return setExtras(extras); }
        public Jumper with(Bundle extras) { return setExtras(extras); }
        public Jumper withFlags(int animType) { return setAnimType(animType); }
        public Jumper setFlags(int animType) { return setAnimType(animType); }
        public Jumper launchMode(int animType) { return setAnimType(animType); }
        public Jumper withRequestCode(int animType) { return setAnimType(animType); }
        public Jumper clearTop(boolean clearTop) { return setClearTop(clearTop); }
        public Jumper clearStack(boolean clearTop) { return setClearTop(clearTop); }
        public Jumper setFlag(boolean clearTop) { return setClearTop(clearTop); }
        public Jumper withFlag(boolean clearTop) { return setClearTop(clearTop); }
        public Jumper setNeedsRefresh(boolean clearTop) { return setClearTop(clearTop); }

        public void start() {
            if (target == null) {
                return;
            }
            // Read again on every start call, so it reflects screens added or removed since the
            // Jumper was built.
            LinkedList<BaseActivity> ats = stack.getActivities();
            // Clear-top reuse applies only when the flag is set, the list is non-empty and an
            // instance of the exact target class is open; otherwise control falls through to a
            // normal launch.
            if (clearTop && ats != null && ats.size() > 0) {
                /**
                 * 进行页面移除
                 */
                BaseActivity act = stack.findActivity(target);
                if (act != null) {
                    /**
                     * 将页面上面的页面执行移除操作
                     */
                    for (int i = ats.size() - 1; i >= 0; i--) {
                        // Walks from the top down and finishes each screen until it reaches the
                        // target. With [A, B, C, D] and target B, D and then C are finished, and A
                        // is left alone. Entries are not removed from the list here.
                        BaseActivity _act = ats.get(i);
                        // 不是目标页面，移除
                        if (!_act.equals(act)) {
                            _act.finish();
                        } else {
                            // 是目标页面，停止移除
                            break;
                        }
                    }
                    // The existing target screen gets the extras, possibly null, through initData;
                    // no Intent is sent and no transition animation runs on this path.
                    act.initData(extras);
                    return;
                }
            }
            Intent it = new Intent();
            if (extras != null) {
                it.putExtras(extras);
            }

            // Launching from the top screen keeps the new screen in that screen's task. An
            // animation number from 0 to 5 picks an enter/exit pair, and any other number keeps
            // the system default transition.
            if (ats != null && ats.size() > 0) {
                BaseActivity act = ats.getLast();
                it.setClass(act, target);
                act.startActivity(it);
                switch (animType) {
                    case 0:
                        // 右左切换
                        act.overridePendingTransition(R.anim.right_enter, R.anim.left_exit);
                        break;
                    case 1:
                        act.overridePendingTransition(R.anim.scale_enter, R.anim.scale_exit);
                        break;
                    case 2:
                        act.overridePendingTransition(R.anim.fade_enter, R.anim.fade_exit);
                        break;
                    case 3:
                        act.overridePendingTransition(R.anim.scale_translate_enter, R.anim.scale_exit);
                        break;
                    case 4:
                        // 放大缩小
                        act.overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
                        break;
                    case 5:
                        // 下上切换
                        act.overridePendingTransition(R.anim.bottom_enter, R.anim.top_exit);
                        break;
                }
            } else {
                // With no screen registered, the launch uses the application context, which needs
                // FLAG_ACTIVITY_NEW_TASK; the animation number is ignored on this path.
                it.setClass(BaseApplication.getAppContext(), target);
                it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                BaseApplication.getAppContext().startActivity(it);
            }
        }
    }
}
