/*
 * Abstract base for a layout binding that holds two buttons, two text views, a custom scroll view
 * and an isNight flag. The constructor only stores the views it is given. Recoloring is left to
 * the subclass through setIsNight.
 */
package com.fennoto.css.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradecomm.view.CustomScrollView;

public abstract class CssSignHkidrActivityBinding extends ViewDataBinding {
    public final Button btAgree;
    public final Button btDecideLater;
    public final TextView textTop;
    public final TextView textBottom;
    public final CustomScrollView scrollView;

    /**
     * Read by the subclass's executeBindings. Assigning it directly does not schedule a rebind;
     * only setIsNight does.
     */
    public boolean mIsNight;

    public CssSignHkidrActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btAgree, Button btDecideLater, TextView textTop, TextView textBottom, CustomScrollView scrollView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btAgree = btAgree;
        this.btDecideLater = btDecideLater;
        this.textTop = textTop;
        this.textBottom = textBottom;
        this.scrollView = scrollView;
    }

    public abstract void setIsNight(boolean IsNight);
}
