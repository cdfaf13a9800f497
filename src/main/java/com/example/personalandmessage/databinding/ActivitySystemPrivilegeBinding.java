package com.example.personalandmessage.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evdevan.comm.view.TopTitleView;

/**
 * Binding of layout/activity_system_privilege: the system permissions page. Its fields keep the
 * short names that the page calls: the "granted" marks of the microphone (a), calendar (b),
 * notifications (c), photos and files (d) and camera (e), the title bar (f) and the button to the
 * app's system settings (l).
 */
public abstract class ActivitySystemPrivilegeBinding extends ViewDataBinding {

    @NonNull
    public final TextView a;
    @NonNull
    public final TextView b;
    @NonNull
    public final TextView c;
    @NonNull
    public final TextView d;
    @NonNull
    public final TextView e;
    @NonNull
    public final TopTitleView f;
    @NonNull
    public final TextView l;

    protected Boolean mIsNight;

    protected ActivitySystemPrivilegeBinding(Object bindingComponent, View root, int localFieldCount,
            TextView a, TextView b, TextView c, TextView d, TextView e, TopTitleView f, TextView l) {
        super(bindingComponent, root, localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.l = l;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    @Nullable
    public Boolean getIsNight() {
        return mIsNight;
    }
}
