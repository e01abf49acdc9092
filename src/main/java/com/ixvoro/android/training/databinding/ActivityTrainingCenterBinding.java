/*
 * Holds the personal centre's views: the user name, credit and rank texts, four statistic texts,
 * and the rows leading to records, tasks and collections. The task and collection rows each pair a
 * LinearLayout with a TextView. A subclass finds all eleven views and passes them into the
 * constructor, which stores them in final fields for direct use by callers.
 */
package com.ixvoro.android.training.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Personal centre: the user's name, credit and rank, the statistics, and the links to records, tasks and collections.
 */
public abstract class ActivityTrainingCenterBinding extends ViewDataBinding {
    @NonNull
    public final TextView userNameText;
    @NonNull
    public final TextView creditRankText;
    @NonNull
    public final TextView finishedCourseCountText;
    @NonNull
    public final TextView examCountText;
    @NonNull
    public final TextView passRateText;
    @NonNull
    public final TextView learningTimeText;
    /**
     * Of the three links, only courseLayout has no companion text field here. myTaskLayout and
     * myCollectionLayout each come with their own TextView.
     */
    @NonNull
    public final LinearLayout courseLayout;
    @NonNull
    public final LinearLayout myTaskLayout;
    @NonNull
    public final TextView myTaskText;
    @NonNull
    public final LinearLayout myCollectionLayout;
    @NonNull
    public final TextView myCollectionText;

    /**
     * Arguments are stored one to one. Their order has to track the slot numbers the subclass
     * assigns, because eight of the eleven arguments are TextView and a mix-up would compile
     * unnoticed.
     */
    protected ActivityTrainingCenterBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView userNameText, TextView creditRankText, TextView finishedCourseCountText, TextView examCountText, TextView passRateText, TextView learningTimeText, LinearLayout courseLayout, LinearLayout myTaskLayout, TextView myTaskText, LinearLayout myCollectionLayout, TextView myCollectionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.userNameText = userNameText;
        this.creditRankText = creditRankText;
        this.finishedCourseCountText = finishedCourseCountText;
        this.examCountText = examCountText;
        this.passRateText = passRateText;
        this.learningTimeText = learningTimeText;
        this.courseLayout = courseLayout;
        this.myTaskLayout = myTaskLayout;
        this.myTaskText = myTaskText;
        this.myCollectionLayout = myCollectionLayout;
        this.myCollectionText = myCollectionText;
    }
}
