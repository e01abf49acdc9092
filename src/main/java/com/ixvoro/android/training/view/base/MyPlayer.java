package com.ixvoro.android.training.view.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

/**
 * Video player that keeps its own playing, paused, completed and fullscreen flags and forwards
 * each state change to one optional listener.
 */
public class MyPlayer extends JzvdStd {
    
    /**
     * Only one listener is held; setListener replaces it, and every callback is skipped while it
     * is null.
     */
    private PlaybackListener listener;
    private boolean playing = false;
    private boolean paused = false;
    private boolean completed = false;
    private boolean fullscreen = false;

    public interface PlaybackListener {
        void onPlay();
        void onPause();
        void onComplete();
        void onFullscreenEnter();
        void onFullscreenExit();
    }

    public MyPlayer(Context context) {
        super(context);
        initView();
    }

    public MyPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        an.setText("稍后重试");
        f = false;
        c_3 = false;
        x.setEnabled(false);
    }

    @Override
    public void h() {
        super.h();
        // Each override updates the flags only after the superclass call, so a listener reading
        // them sees the new state.
        paused = true;
        completed = false;
        playing = false;
        if (listener != null) {
            listener.onComplete();
        }
    }

    @Override
    public void e() {
        super.e();
        paused = false;
        completed = false;
        playing = true;
        if (listener != null) {
            listener.onPlay();
        }
    }

    @Override
    public void f() {
        super.f();
        paused = false;
        completed = true;
        playing = false;
        if (listener != null) {
            listener.onPause();
        }
    }

    @Override
    public void q() {
        super.q();
        fullscreen = true;
        if (listener != null) {
            listener.onFullscreenEnter();
        }
    }

    @Override
    public void r() {
        super.r();
        fullscreen = false;
        if (listener != null) {
            listener.onFullscreenExit();
        }
    }

    public void pausePlayback() {
        try {
            // Only acts once a media player exists, and any exception is swallowed so a caller can
            // use this at any lifecycle point.
            if (q != null && ((JZMediaSystem) q).mediaPlayer != null) {
                Jzvd.y();
            }
        } catch (Exception ignored) {}
    }

    public void resumePlayback() {
        try {
            if (q != null && ((JZMediaSystem) q).mediaPlayer != null) {
                Jzvd.x();
            }
        } catch (Exception ignored) {}
    }

    public boolean isFullscreen() {
        return fullscreen;
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isCompleted() {
        return completed;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Move events are consumed here and never reach the superclass, so dragging does nothing
        // while other touches work as before.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // 拦截拖动手势
            return true;
        }
        return super.onTouch(v, event);
    }

    public void setListener(PlaybackListener listener) {
        this.listener = listener;
    }

    /**
     * 清除监听器引用
     */
    public void clearListener() {
        this.listener = null;
    }
}
