/*
 * Declares the typed handles of the bill header row: a root layout, a head layout and three text
 * cells, plus the bindable night flag. No setIsNight is declared here, so code holding only this
 * type sets the flag through setVariable.
 */
package com.fennoto.css.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CssBillHeadBinding extends ViewDataBinding {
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

    public CssBillHeadBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout, LinearLayout transferHead, TextView firstText
, TextView secondText, TextView thirdText
) {
        super(_bindingComponent, _root, _localFieldCount );
        this.rootLayout = rootLayout;
        this.transferHead = transferHead;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}
