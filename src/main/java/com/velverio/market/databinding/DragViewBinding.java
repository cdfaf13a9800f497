/*
 * Holds the views of the block-puzzle drag area: the picture frame with its cover and block
 * images, two tip texts, a background view, a loading overlay and the slider. Only a boxed night
 * flag is bound, through the abstract setIsNight. inflate builds the area from drag_view through
 * DataBindingUtil.
 */
package com.velverio.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velverio.market.R;

/**
 * Binding of layout/drag_view: the block-puzzle drag area (DragImageView): the picture (drag_fl_bg with its cut-out cover and the block), the loading view, the seek bar that slides the block and the tips
 */
public abstract class DragViewBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout dragFlBg;
    @NonNull
    public final android.widget.ImageView dragIvBlock;
    @NonNull
    public final android.widget.ImageView dragIvCover;
    /**
     * Only the SeekBar is held here; its progress runs from 0 to the bar's own max, so any pixel
     * offset has to be worked out by the caller.
     */
    @NonNull
    public final android.widget.SeekBar dragSb;
    @NonNull
    public final android.widget.TextView dragTvTips;
    /**
     * A second tip text, separate from dragTvTips, so each can be shown or hidden on its own.
     */
    @NonNull
    public final android.widget.TextView dragTvTips2;
    /**
     * Declared as a plain View, so only View methods such as setBackground or setVisibility reach
     * it without a cast.
     */
    @NonNull
    public final android.view.View ivBg;
    @NonNull
    public final android.widget.ImageView ivLoading;
    /**
     * The loading overlay and its image are separate fields, so the image can be animated while
     * the overlay's visibility is switched on its own.
     */
    @NonNull
    public final android.widget.RelativeLayout rlLoading;

    /**
     * Null until setIsNight runs. There is no getter here.
     */
    @Nullable
    protected java.lang.Boolean mIsNight;

    /**
     * Nine views in a fixed order; the three ImageViews are adjacent only in part, so swapping any
     * two would still compile.
     */
    protected DragViewBinding(Object bindingComponent, View root, int localFieldCount, android.widget.FrameLayout dragFlBg, android.widget.ImageView dragIvBlock, android.widget.ImageView dragIvCover, android.widget.SeekBar dragSb, android.widget.TextView dragTvTips, android.widget.TextView dragTvTips2, android.view.View ivBg, android.widget.ImageView ivLoading, android.widget.RelativeLayout rlLoading) {
        super(bindingComponent, root, localFieldCount);
        this.dragFlBg = dragFlBg;
        this.dragIvBlock = dragIvBlock;
        this.dragIvCover = dragIvCover;
        this.dragSb = dragSb;
        this.dragTvTips = dragTvTips;
        this.dragTvTips2 = dragTvTips2;
        this.ivBg = ivBg;
        this.ivLoading = ivLoading;
        this.rlLoading = rlLoading;
    }

    public abstract void setIsNight(@Nullable java.lang.Boolean isNight);

    @NonNull
    public static DragViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Returns the binding registered for drag_view, built with the default component.
        return DataBindingUtil.inflate(inflater, R.layout.drag_view, root, attachToRoot);
    }
}
