/*
 * Keeps the privacy page's twenty views as final fields, plus the night flag, for a concrete
 * binding to fill through the constructor and colour through setIsNight. Each document row has a
 * layout and a text, and the second and third rows also have an arrow. The toggle row adds the
 * ToggleButton.
 */
package com.example.personalandmessage.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evdevan.comm.view.TopTitleView;

/**
 * Binding of layout/activity_privacy_layout: the privacy page's header, the personalised
 * recommendation row with its toggle, and the six document rows (fields in the order of the
 * Impl's super call).
 */
public abstract class ActivityPrivacyLayoutBinding extends ViewDataBinding {

    /**
     * Only the second and third rows have arrow fields; the other rows expose just their layout
     * and text.
     */
    @NonNull
    public final ImageView thirdItemArrow;
    @NonNull
    public final ImageView secondItemArrow;
    @NonNull
    public final RelativeLayout thirdItemLayout;
    @NonNull
    public final RelativeLayout seventhItemLayout;
    @NonNull
    public final RelativeLayout fourthItemLayout;
    @NonNull
    public final RelativeLayout sixthItemLayout;
    @NonNull
    public final RelativeLayout fifthItemLayout;
    /**
     * The toggle row's layout; its switch is toggleButton and its label is toggleItemText.
     */
    @NonNull
    public final RelativeLayout toggleItemLayout;
    @NonNull
    public final RelativeLayout secondItemLayout;
    @NonNull
    public final ToggleButton toggleButton;
    @NonNull
    public final TextView thirdItemText;
    @NonNull
    public final TextView seventhItemText;
    @NonNull
    public final TextView fourthItemText;
    @NonNull
    public final TextView sixthItemText;
    @NonNull
    public final TextView fifthItemText;
    @NonNull
    public final TextView toggleItemText;
    /**
     * Kept under its layout name; in the constructor it sits between toggleItemText and
     * secondItemText.
     */
    @NonNull
    public final TextView textgexinghuashuoming;
    @NonNull
    public final TextView secondItemText;
    @NonNull
    public final TopTitleView topTitleview;
    @NonNull
    public final TextView headerText;

    /**
     * A boxed Boolean, so it can be null until setIsNight runs.
     */
    protected Boolean mIsNight;

    /**
     * Takes the twenty views in a fixed order. Many neighbours share a type: seven RelativeLayouts
     * in a row, and eight TextViews after the toggle. A caller that shifts one argument therefore
     * still compiles but fills the wrong fields.
     */
    protected ActivityPrivacyLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView thirdItemArrow, ImageView secondItemArrow, RelativeLayout thirdItemLayout,
            RelativeLayout seventhItemLayout, RelativeLayout fourthItemLayout, RelativeLayout sixthItemLayout,
            RelativeLayout fifthItemLayout, RelativeLayout toggleItemLayout, RelativeLayout secondItemLayout,
            ToggleButton toggleButton, TextView thirdItemText, TextView seventhItemText, TextView fourthItemText,
            TextView sixthItemText, TextView fifthItemText, TextView toggleItemText, TextView textgexinghuashuoming,
            TextView secondItemText, TopTitleView topTitleview, TextView headerText) {
        super(bindingComponent, root, localFieldCount);
        this.thirdItemArrow = thirdItemArrow;
        this.secondItemArrow = secondItemArrow;
        this.thirdItemLayout = thirdItemLayout;
        this.seventhItemLayout = seventhItemLayout;
        this.fourthItemLayout = fourthItemLayout;
        this.sixthItemLayout = sixthItemLayout;
        this.fifthItemLayout = fifthItemLayout;
        this.toggleItemLayout = toggleItemLayout;
        this.secondItemLayout = secondItemLayout;
        this.toggleButton = toggleButton;
        this.thirdItemText = thirdItemText;
        this.seventhItemText = seventhItemText;
        this.fourthItemText = fourthItemText;
        this.sixthItemText = sixthItemText;
        this.fifthItemText = fifthItemText;
        this.toggleItemText = toggleItemText;
        this.textgexinghuashuoming = textgexinghuashuoming;
        this.secondItemText = secondItemText;
        this.topTitleview = topTitleview;
        this.headerText = headerText;
    }

    /**
     * Implemented by the subclass, which stores the value and applies it to the views.
     */
    public abstract void setIsNight(Boolean isNight);
}
