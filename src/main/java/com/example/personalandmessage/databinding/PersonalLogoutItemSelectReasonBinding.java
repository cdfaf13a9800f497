/*
 * Holds typed references to one cancellation-reason row's three views and a nullable night flag.
 * inflate passes R.layout.personal_logout_item_select_reason to DataBindingUtil, whose result is a
 * concrete subclass that stores the views through the protected constructor; setIsNight is left to
 * that subclass.
 */
package com.example.personalandmessage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.personalandmessage.R;

/** Binding of layout/personal_logout_item_select_reason: one reason's tick (ivSelect), frame (rlContainer) and text (reasonText). */
public abstract class PersonalLogoutItemSelectReasonBinding extends ViewDataBinding {
    public final android.widget.ImageView ivSelect;
    public final android.widget.RelativeLayout rlContainer;
    public final android.widget.TextView reasonText;

    @Nullable
    protected Boolean mIsNight;

    /**
     * The three views have different declared types and are assigned by position, so this
     * parameter order must be kept.
     */
    protected PersonalLogoutItemSelectReasonBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.ImageView ivSelect, android.widget.RelativeLayout rlContainer, android.widget.TextView reasonText) {
        super(bindingComponent, root, localFieldCount);
        this.ivSelect = ivSelect;
        this.rlContainer = rlContainer;
        this.reasonText = reasonText;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    /**
     * attachToRoot true adds the row to root at once; pass false when a RecyclerView adapter will
     * add it.
     */
    public static PersonalLogoutItemSelectReasonBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.personal_logout_item_select_reason, root, attachToRoot);
    }
}
