package com.example.personalandmessage.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/item_jyb_hade_content_layout: one avatar of a series on the app's own avatars
 * page (ivContent: the picture).
 */
public abstract class ItemJybHadeContentLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivContent;

    protected boolean mIsNight;

    protected ItemJybHadeContentLayoutBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivContent) {
        super(bindingComponent, root, localFieldCount);
        this.ivContent = ivContent;
    }

    public boolean getIsNight() {
        return mIsNight;
    }

    public abstract void setIsNight(boolean isNight);
}
