/*
 * Wraps the library's standard video player so that playback state is tracked in simple flags and
 * forwarded to a single PlaybackListener, while user seeking is blocked. Each overridden state
 * hook first lets the library handle the change, then updates the flags and notifies the listener
 * if one is set. Callers drive playback through pausePlayback and resumePlayback and read state
 * through the getters. The flags only change when the library calls these hooks.
 */
package com.ixvoro.android.training.view.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

public class MyPlayer extends JzvdStd {
    
    /**
     * Optional; every notification is skipped while it is null.
     */
    private PlaybackListener listener;
    /**
     * playing, paused and completed are set together on play, pause and auto-complete, so at most
     * one of them is true; an error only clears playing.
     */
    private boolean playing = false;
    private boolean paused = false;
    private boolean completed = false;
    private boolean fullscreen = false;

    public interface PlaybackListener {
        void onPrepared();
        void onStart();
        void onComplete();
        void onStateChanged();
        void onError();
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
        mRetryBtn.setText("稍后重试");
        SAVE_PROGRESS = false;
        TOOL_BAR_EXIST = false;
        // A disabled progress bar, together with onTouch swallowing move events, keeps the user
        // from seeking.
        progressBar.setEnabled(false);
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
        if (listener != null) {
            listener.onPrepared();
        }
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        paused = false;
        completed = true;
        playing = false;
        if (listener != null) {
            listener.onComplete();
        }
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        paused = false;
        completed = false;
        playing = true;
        if (listener != null) {
            listener.onStart();
        }
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        paused = true;
        completed = false;
        playing = false;
        if (listener != null) {
            // Pause, fullscreen and the return to normal screen all report through the same
            // onStateChanged, so the listener has to read the getters to learn what changed.
            listener.onStateChanged();
        }
    }

    @Override
    public void gotoScreenFullscreen() {
        super.gotoScreenFullscreen();
        fullscreen = true;
        if (listener != null) {
            listener.onStateChanged();
        }
    }

    @Override
    public void gotoScreenNormal() {
        super.gotoScreenNormal();
        fullscreen = false;
        if (listener != null) {
            listener.onStateChanged();
        }
    }

    public void pausePlayback() {
        try {
            // The cast expects the system media engine; any exception, including a failed cast, is
            // ignored and the call then does nothing.
            if (mediaInterface != null && ((JZMediaSystem) mediaInterface).mediaPlayer != null) {
                // A static call: it works on the library's shared player state and is not given
                // this instance as an argument.
                Jzvd.goOnPlayOnPause();
            }
        } catch (Exception ignored) {}
    }

    public void resumePlayback() {
        try {
            if (mediaInterface != null && ((JZMediaSystem) mediaInterface).mediaPlayer != null) {
                Jzvd.goOnPlayOnResume();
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
        // Consuming every move event means the base class never sees drag gestures, while taps and
        // other actions still reach it.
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

    @Override
    public void onStateError() {
        super.onStateError();
        // paused and completed keep their last values here.
        playing = false;
        if (listener != null) {
            listener.onError();
        }
    }
}
