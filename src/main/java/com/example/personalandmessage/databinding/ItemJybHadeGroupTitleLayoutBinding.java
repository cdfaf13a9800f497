package com.example.personalandmessage.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/item_jyb_hade_group_title_layout: the title row of one avatar series on the
 * app's own avatars page (tvTimeTitle: the series' name).
 */
public abstract class ItemJybHadeGroupTitleLayoutBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvTimeTitle;

    protected boolean mIsNight;

    protected ItemJybHadeGroupTitleLayoutBinding(Object bindingComponent, View root, int localFieldCount, TextView tvTimeTitle) {
        super(bindingComponent, root, localFieldCount);
        this.tvTimeTitle = tvTimeTitle;
    }

    public boolean getIsNight() {
        return mIsNight;
    }

    public abstract void setIsNight(boolean isNight);
}
