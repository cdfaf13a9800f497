package com.example.personalandmessage.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/personal_push_time_item (the push list's time header, PushTimeViewBinder):
 * the time text, coloured for night or day.
 */
public abstract class PersonalPushTimeItemBinding extends ViewDataBinding {
    public final android.widget.TextView timeText;

    @Nullable
    protected Boolean mIsNight;

    protected PersonalPushTimeItemBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.TextView timeText) {
        super(bindingComponent, root, localFieldCount);
        this.timeText = timeText;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);
}
