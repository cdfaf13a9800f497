package com.example.personalandmessage.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evdevan.comm.view.TopTitleView;

/**
 * Binding of layout/personal_activity_phone_disclaimer (the phone registration's agreement page):
 * the title bar and the agreement text (fields in the order of the Impl's super call).
 */
public abstract class PersonalActivityPhoneDisclaimerBinding extends ViewDataBinding {

    @NonNull
    public final TopTitleView topTitleview;
    @NonNull
    public final TextView tradeDisclaimer;

    @Nullable
    protected Boolean mIsNight;

    protected PersonalActivityPhoneDisclaimerBinding(Object bindingComponent, View root, int localFieldCount,
            TopTitleView topTitleview, TextView tradeDisclaimer) {
        super(bindingComponent, root, localFieldCount);
        this.topTitleview = topTitleview;
        this.tradeDisclaimer = tradeDisclaimer;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);
}
