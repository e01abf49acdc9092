/*
 * Abstract binding for one course or record row that holds twelve views under thirty-four public
 * fields. Nine of the twelve views are reachable through several names, and the constructor sets
 * each of those names to the same object. Callers can use whichever name fits their screen, and a
 * change made through one name, such as visibility or a listener, is seen through all the others.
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
 * A course or record row: cover, status tag, title, knowledge point, date, credit, views and the collect toggle;
 * the screens that share it name the same views differently, so each view has a field per name.
 */
public abstract class TrainingMainCollectionItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout contentLayout;
    /**
     * courseImage and coverImage are other names for cover; all three refer to one ImageView.
     */
    @NonNull
    public final ImageView cover;
    @NonNull
    public final ImageView courseImage;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final ImageView typeTag;
    /**
     * typeImage and statusTag both point at the view passed as typeTag.
     */
    @NonNull
    public final ImageView typeImage;
    @NonNull
    public final ImageView statusTag;
    @NonNull
    public final TextView title;
    /**
     * courseNameText, nameText and titleText are aliases of title, so one TextView sits under four
     * names.
     */
    @NonNull
    public final TextView courseNameText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView desc;
    /**
     * knowledgePointText, pointText and descriptionText are aliases of desc.
     */
    @NonNull
    public final TextView knowledgePointText;
    @NonNull
    public final TextView pointText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView date;
    /**
     * collectTimeText, updateTimeText and timeText all share the date TextView.
     */
    @NonNull
    public final TextView collectTimeText;
    @NonNull
    public final TextView updateTimeText;
    @NonNull
    public final TextView timeText;
    /**
     * creditLabel is its own view, separate from the credit value that follows it.
     */
    @NonNull
    public final TextView creditLabel;
    @NonNull
    public final TextView credit;
    /**
     * creditText and scoreText are other names for credit.
     */
    @NonNull
    public final TextView creditText;
    @NonNull
    public final TextView scoreText;
    @NonNull
    public final LinearLayout countLayout;
    /**
     * pageViewsLayout and pageViewLayout alias countLayout.
     */
    @NonNull
    public final LinearLayout pageViewsLayout;
    @NonNull
    public final LinearLayout pageViewLayout;
    @NonNull
    public final TextView count;
    /**
     * pageViewsText, pageViewText and countText are aliases of count.
     */
    @NonNull
    public final TextView pageViewsText;
    @NonNull
    public final TextView pageViewText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final ImageView collect;
    /**
     * collectButton and collectView are the same ImageView as collect, so a click listener set
     * through one applies to all three.
     */
    @NonNull
    public final ImageView collectButton;
    @NonNull
    public final ImageView collectView;
    @NonNull
    public final LinearLayout footerLayout;

    /**
     * The constructor takes twelve views and copies each one into its aliases; the order of its
     * arguments must match the casts in the subclass, because views of the same type cannot be
     * told apart by the compiler.
     */
    protected TrainingMainCollectionItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LinearLayout contentLayout, ImageView cover, ImageView typeTag, TextView title, TextView desc, TextView date, TextView creditLabel, TextView credit, LinearLayout countLayout, TextView count, ImageView collect, LinearLayout footerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.cover = cover;
        this.courseImage = cover;
        this.coverImage = cover;
        this.typeTag = typeTag;
        this.typeImage = typeTag;
        this.statusTag = typeTag;
        this.title = title;
        this.courseNameText = title;
        this.nameText = title;
        this.titleText = title;
        this.desc = desc;
        this.knowledgePointText = desc;
        this.pointText = desc;
        this.descriptionText = desc;
        this.date = date;
        this.collectTimeText = date;
        this.updateTimeText = date;
        this.timeText = date;
        this.creditLabel = creditLabel;
        this.credit = credit;
        this.creditText = credit;
        this.scoreText = credit;
        this.countLayout = countLayout;
        this.pageViewsLayout = countLayout;
        this.pageViewLayout = countLayout;
        this.count = count;
        this.pageViewsText = count;
        this.pageViewText = count;
        this.countText = count;
        this.collect = collect;
        this.collectButton = collect;
        this.collectView = collect;
        this.footerLayout = footerLayout;
    }
}
