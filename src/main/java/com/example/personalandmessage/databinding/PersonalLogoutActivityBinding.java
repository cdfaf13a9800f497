/*
 * Holds typed references to five views of the account-cancellation layout and a nullable night
 * flag. The fields are filled once, through the protected constructor, by a concrete subclass;
 * setIsNight is abstract, so that subclass decides how the flag reaches the views.
 */
package com.example.personalandmessage.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/personal_logout_activity: the account-cancellation page's submit button (a),
 * reason grid (b), title bar (c), disclaimer tip (d) and feedback link (e).
 */
public abstract class PersonalLogoutActivityBinding extends ViewDataBinding {
    public final android.widget.Button a;
    public final androidx.recyclerview.widget.RecyclerView b;
    public final com.evdevan.comm.view.TopTitleView c;
    public final android.widget.TextView d;
    public final android.widget.TextView e;

    @Nullable
    protected Boolean mIsNight;

    /**
     * d and e are both TextViews taken by position, so swapping them compiles but binds the wrong
     * view.
     */
    protected PersonalLogoutActivityBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.Button a, androidx.recyclerview.widget.RecyclerView b, com.evdevan.comm.view.TopTitleView c,
            android.widget.TextView d, android.widget.TextView e) {
        super(bindingComponent, root, localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);
}
