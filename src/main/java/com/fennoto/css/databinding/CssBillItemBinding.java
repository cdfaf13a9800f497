/*
 * Declares the typed handles of a bill list row, with the same five views as the header row. It
 * also declares the bindable night flag and the abstract setIsNight that the generated subclass
 * implements.
 */
package com.fennoto.css.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CssBillItemBinding extends ViewDataBinding {
    @Bindable
    public boolean mIsNight;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout transferHead;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;

    /**
     * The views arrive already looked up and are stored in final fields, so they cannot be swapped
     * after construction.
     */
    public CssBillItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout, LinearLayout transferHead, TextView firstText
, TextView secondText, TextView thirdText
) {
        super(_bindingComponent, _root, _localFieldCount );
        this.rootLayout = rootLayout;
        this.transferHead = transferHead;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    public abstract void setIsNight(boolean isNight);
}
