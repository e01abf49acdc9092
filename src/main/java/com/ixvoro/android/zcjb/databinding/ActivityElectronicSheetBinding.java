/*
 * Declares the three typed view fields of the electronic sheet screen. A subclass passes them
 * through the protected constructor in the order inviteText, fragmentContainer, tabLayout, after
 * the binding component, root and observable-field count that go to ViewDataBinding.
 */
package com.ixvoro.android.zcjb.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

public abstract class ActivityElectronicSheetBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final TextView inviteText;
    @NonNull
    public final TabLayout tabLayout;

    /**
     * The parameter order differs from the field order. ActivityElectronicSheetBindingImpl passes
     * slot 1, slot 3, slot 2 to match it.
     */
    protected ActivityElectronicSheetBinding(Object bindingComponent, View root, int localFieldCount, TextView inviteText, FrameLayout fragmentContainer, TabLayout tabLayout) {
        super(bindingComponent, root, localFieldCount);
        this.inviteText = inviteText;
        this.fragmentContainer = fragmentContainer;
        this.tabLayout = tabLayout;
    }
}
