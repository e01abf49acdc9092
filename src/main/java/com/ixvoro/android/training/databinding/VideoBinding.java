/*
 * Gives typed access to the views of a video player page: the VideoView, the play and back
 * buttons, and a controller row with the current time, a progress bar, the end time and a
 * full-screen toggle. A subclass finds these eight views and passes them to the protected
 * constructor. The code that drives playback works on these fields directly.
 */
package com.ixvoro.android.training.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Standalone video view with its own controller.
 */
public abstract class VideoBinding extends ViewDataBinding {
    @NonNull
    public final VideoView videoView;
    @NonNull
    public final TextView playButton;
    @NonNull
    public final TextView backButton;
    @NonNull
    public final LinearLayout controllerLayout;
    @NonNull
    public final TextView currentTimeText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView endTimeText;
    @NonNull
    public final TextView fullScreenText;

    /**
     * The parameter order is the slot order the subclass uses when it reads its view array.
     */
    protected VideoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, VideoView videoView, TextView playButton, TextView backButton, LinearLayout controllerLayout, TextView currentTimeText, ProgressBar progressBar, TextView endTimeText, TextView fullScreenText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.videoView = videoView;
        this.playButton = playButton;
        this.backButton = backButton;
        this.controllerLayout = controllerLayout;
        this.currentTimeText = currentTimeText;
        this.progressBar = progressBar;
        this.endTimeText = endTimeText;
        this.fullScreenText = fullScreenText;
    }
}
