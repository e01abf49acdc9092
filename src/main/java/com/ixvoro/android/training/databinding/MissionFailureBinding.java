package com.ixvoro.android.training.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Shown when a course cannot be loaded: the only button closes the player.
 */
public abstract class MissionFailureBinding extends ViewDataBinding {
    @NonNull
    public final TextView missionFailureBtn;

    protected MissionFailureBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView missionFailureBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.missionFailureBtn = missionFailureBtn;
    }
}
