/*
 * Holds a two-text cell and two boxed variables, a night flag and a row item bean, each set
 * through its own abstract setter. inflate builds the cell from its layout through
 * DataBindingUtil. Neither variable has a getter here.
 */
package com.velverio.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velverio.market.R;

/**
 * Binding of layout/itemview_setstock_twotext: a cell of two texts in a horizontally scrolling stock row
 */
public abstract class ItemviewSetstockTwotextBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView tvText1;
    @NonNull
    public final android.widget.TextView tvText2;

    @Nullable
    protected java.lang.Boolean mIsNight;

    /**
     * The bean whose values the cell shows. It stays null until setBean runs, so the layout's
     * expressions must allow a missing bean.
     */
    @Nullable
    protected com.velverio.market.view.hscrollview.bean.MyHScrollRecyVItemBean mBean;

    /**
     * Views in the order root, first text, second text. The two TextViews share a type, so
     * swapping them would compile and exchange the texts.
     */
    protected ItemviewSetstockTwotextBinding(Object bindingComponent, View root, int localFieldCount, android.widget.LinearLayout rootLayout, android.widget.TextView tvText1, android.widget.TextView tvText2) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.tvText1 = tvText1;
        this.tvText2 = tvText2;
    }

    public abstract void setIsNight(@Nullable java.lang.Boolean isNight);

    /**
     * Accepts null, which clears the bean for the implementing class.
     */
    public abstract void setBean(@Nullable com.velverio.market.view.hscrollview.bean.MyHScrollRecyVItemBean bean);

    @NonNull
    public static ItemviewSetstockTwotextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Returns the binding registered for itemview_setstock_twotext, built with the default
        // component.
        return DataBindingUtil.inflate(inflater, R.layout.itemview_setstock_twotext, root, attachToRoot);
    }
}
