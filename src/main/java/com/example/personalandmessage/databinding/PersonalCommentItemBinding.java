/*
 * Holds typed references to one comment row's views plus a nullable night flag. inflate hands
 * R.layout.personal_comment_item to DataBindingUtil, which returns a concrete subclass that fills
 * the fields through the protected constructor; callers then fill the views and call setIsNight.
 */
package com.example.personalandmessage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.personalandmessage.R;

/**
 * Binding of layout/personal_comment_item (a row of MyCommentFragment): the comment (valueText), what
 * it is on (titleText, with the item's picture ivIcon) and its time (subtitleText).
 */
public abstract class PersonalCommentItemBinding extends ViewDataBinding {
    public final android.widget.ImageView ivIcon;
    public final android.widget.LinearLayout itemLayout;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView valueText;

    @Nullable
    protected Boolean mIsNight;

    /**
     * The four TextViews and the other views are taken by position, so swapping titleText,
     * subtitleText or valueText compiles but binds the wrong view.
     */
    protected PersonalCommentItemBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.ImageView ivIcon, android.widget.LinearLayout itemLayout, android.widget.TextView titleText,
            android.widget.TextView subtitleText, android.widget.TextView valueText) {
        super(bindingComponent, root, localFieldCount);
        this.ivIcon = ivIcon;
        this.itemLayout = itemLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    /**
     * Returns mIsNight as stored, which is null while nothing has put a value there.
     */
    @Nullable
    public Boolean getIsNight() {
        return mIsNight;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    /**
     * Pass attachToRoot false when the row is built for a RecyclerView adapter, since RecyclerView
     * adds the row itself; true adds it to root at once.
     */
    public static PersonalCommentItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.personal_comment_item, root, attachToRoot);
    }
}
