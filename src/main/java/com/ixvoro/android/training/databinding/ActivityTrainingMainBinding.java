/*
 * Holds the training home screen's views: the Banner, three entry texts for collections, learning
 * records and the course centre, and the task and course list inside a SwipeRefreshLayout. A
 * subclass finds the six views and passes them to the constructor once.
 */
package com.ixvoro.android.training.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.youth.banner.Banner;

/**
 * Training home: the banner, the three entries and the list of tasks and courses.
 */
public abstract class ActivityTrainingMainBinding extends ViewDataBinding {
    @NonNull
    public final Banner banner;
    @NonNull
    public final TextView collectionEntry;
    @NonNull
    public final TextView learnRecordEntry;
    @NonNull
    public final TextView courseCenterEntry;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Order must mirror the subclass's slot numbering: banner first, then the three entries, the
     * refresh layout and the list. The three TextView entries are interchangeable to the compiler.
     */
    protected ActivityTrainingMainBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, Banner banner, TextView collectionEntry, TextView learnRecordEntry, TextView courseCenterEntry, SwipeRefreshLayout swipeRefreshLayout, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.collectionEntry = collectionEntry;
        this.learnRecordEntry = learnRecordEntry;
        this.courseCenterEntry = courseCenterEntry;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.recyclerView = recyclerView;
    }
}
