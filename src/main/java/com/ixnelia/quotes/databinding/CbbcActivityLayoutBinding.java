package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

/**
 * Binding of layout/cbbc_activity_layout, the warrants page (WarrantCBBCActivity). Written with its
 * Impl (the first commit has neither), from the page's use: its shrunk field b is the title bar
 * (TopTitleView, whose tv_title the page sets), a the frame the page's fragment goes in
 * (cbbc_fragment_layout); the isNight variable.
 */
public abstract class CbbcActivityLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout a;
    @NonNull
    public final com.evdevan.comm.view.TopTitleView b;
    @Nullable
    protected Boolean mIsNight;

    protected CbbcActivityLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.FrameLayout a, com.evdevan.comm.view.TopTitleView b) {
        super(bindingComponent, root, localFieldCount);
        this.a = a;
        this.b = b;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    @Nullable
    public Boolean getIsNight() {
        return mIsNight;
    }

    public static CbbcActivityLayoutBinding bind(@NonNull View view) {
        return (CbbcActivityLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.cbbc_activity_layout);
    }
}
