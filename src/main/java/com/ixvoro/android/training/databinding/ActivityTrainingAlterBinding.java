/*
 * Keeps final references to the eight views of the daily-task card. They form a course block with
 * its image, title and study button, an exam block with its hint and exam button, and the ignore
 * button. A subclass locates the views and passes them in constructor order once.
 */
package com.ixvoro.android.training.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Daily-task card: the course part (study now), the exam part and the ignore button.
 */
public abstract class ActivityTrainingAlterBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout layoutCourse;
    @NonNull
    public final ImageView ivCourseImage;
    @NonNull
    public final TextView tvCourseTitle;
    @NonNull
    public final TextView btnStudy;
    @NonNull
    public final LinearLayout layoutExam;
    @NonNull
    public final TextView tvExamHint;
    @NonNull
    public final TextView btnExam;
    @NonNull
    public final TextView btnIgnore;

    /**
     * Parameter order must match the slot order the subclass reads from its bindings array, from
     * layoutCourse first to btnIgnore last. Several arguments share the TextView type, so a swap
     * would compile but show text in the wrong place.
     */
    protected ActivityTrainingAlterBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LinearLayout layoutCourse, ImageView ivCourseImage, TextView tvCourseTitle, TextView btnStudy, LinearLayout layoutExam, TextView tvExamHint, TextView btnExam, TextView btnIgnore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutCourse = layoutCourse;
        this.ivCourseImage = ivCourseImage;
        this.tvCourseTitle = tvCourseTitle;
        this.btnStudy = btnStudy;
        this.layoutExam = layoutExam;
        this.tvExamHint = tvExamHint;
        this.btnExam = btnExam;
        this.btnIgnore = btnIgnore;
    }
}
