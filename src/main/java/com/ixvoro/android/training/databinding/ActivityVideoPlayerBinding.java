/*
 * Holds the video course screen's views: the MyPlayer videoPlayer, texts for course name,
 * knowledge point, credit, page views, date and introduction, the collect image, the exam button,
 * and the survey group. A subclass passes fourteen views into the constructor, which keeps each in
 * a final field so callers use them without lookups.
 */
package com.ixvoro.android.training.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.training.view.base.MyPlayer;

/**
 * Video course: the player, the course name, knowledge point, credit, views, date, collect toggle, introduction,
 * exam button and survey entry. The parameters follow the order of the layout ids (classSco ... viewerNumberTv).
 */
public abstract class ActivityVideoPlayerBinding extends ViewDataBinding {
    @NonNull
    public final TextView creditText;
    @NonNull
    public final TextView knowledgePointText;
    @NonNull
    public final TextView introductionText;
    /**
     * surveyButton, surveyLayout and surveyText together make up the survey entry: a container
     * with its own label and button.
     */
    @NonNull
    public final TextView surveyButton;
    @NonNull
    public final LinearLayout surveyLayout;
    @NonNull
    public final TextView surveyText;
    @NonNull
    public final TextView examButton;
    @NonNull
    public final ImageView collectButton;
    @NonNull
    public final MyPlayer videoPlayer;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView courseNameText;
    @NonNull
    public final TextView topText;
    @NonNull
    public final ImageView pageViewsIcon;
    @NonNull
    public final TextView pageViewsText;

    /**
     * Arguments are assigned one to one in the order listed, which differs from any visual order
     * on screen. A caller must supply them exactly in this sequence, since eight of them share the
     * TextView type and a swap would compile.
     */
    protected ActivityVideoPlayerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView creditText,
            TextView knowledgePointText, TextView introductionText, TextView surveyButton, LinearLayout surveyLayout,
            TextView surveyText, TextView examButton, ImageView collectButton, MyPlayer videoPlayer, TextView dateText,
            TextView courseNameText, TextView topText, ImageView pageViewsIcon, TextView pageViewsText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.creditText = creditText;
        this.knowledgePointText = knowledgePointText;
        this.introductionText = introductionText;
        this.surveyButton = surveyButton;
        this.surveyLayout = surveyLayout;
        this.surveyText = surveyText;
        this.examButton = examButton;
        this.collectButton = collectButton;
        this.videoPlayer = videoPlayer;
        this.dateText = dateText;
        this.courseNameText = courseNameText;
        this.topText = topText;
        this.pageViewsIcon = pageViewsIcon;
        this.pageViewsText = pageViewsText;
    }
}
