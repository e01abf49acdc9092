/*
 * Message tab fragment that only inflates its layout; loadData and autoRefresh do nothing, so a
 * container calling autoRefresh through MessageTab gets no effect.
 */
package com.ixvoro.android.zcjb.view.message.all;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvoro.android.zcjb.databinding.FragmentAllMessageBinding;
import com.ixvoro.android.zcjb.activity.base.BaseFragment;
import com.ixvoro.android.zcjb.view.message.MessageTab;

/**
 * 描述：所有消息
 */

public class AllMessageFragment extends BaseFragment implements MessageTab {
    
    private FragmentAllMessageBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container, as fragments require; the returned root
        // becomes the fragment's view.
        binding = FragmentAllMessageBinding.inflate(inflater,container,false);
        return binding.getRoot();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void autoRefresh() {

    }
}
