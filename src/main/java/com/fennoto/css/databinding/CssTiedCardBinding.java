/*
 * Abstract base for a binding that holds four text views, a title bar view and an isNight flag.
 * The constructor stores the views it is given. setIsNight is implemented in the subclass, which
 * owns the dirty flags and the recoloring.
 */
package com.fennoto.css.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CssTiedCardBinding extends ViewDataBinding {
    public final TextView callCustomText;
    public final TextView questionText;
    public final View titleBar;
    public final TextView leftText;
    public final TextView rightText;

    /**
     * Read by CssTiedCardBindingImpl's executeBindings. Setting it directly schedules nothing;
     * setIsNight does.
     */
    public boolean mIsNight;

    public CssTiedCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView callCustomText, TextView questionText, View titleBar, TextView leftText, TextView rightText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.callCustomText = callCustomText;
        this.questionText = questionText;
        this.titleBar = titleBar;
        this.leftText = leftText;
        this.rightText = rightText;
    }

    public abstract void setIsNight(boolean IsNight);
}
