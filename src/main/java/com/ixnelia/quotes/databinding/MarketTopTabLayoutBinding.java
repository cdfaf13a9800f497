/*
 * Holds the market tab strip's views: icon, share image, and a radio group with three market
 * buttons, plus a night flag that a generated subclass stores. inflate creates the views and the
 * binding from market_top_tab_layout, and bind returns the binding of a view tree already built
 * from it.
 */
package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/market_top_tab_layout: the connect cards' market tabs (MarketTopTabLayout):
 * three radio buttons in their group, the icon and the share button. Views named as the view calls
 * them.
 */
public abstract class MarketTopTabLayoutBinding extends ViewDataBinding {
    public final ImageView ivIcon;
    public final ImageView ivShare;
    public final RadioButton rbGgt;
    public final RadioButton rbHgt;
    public final RadioButton rbSgt;
    public final RadioGroup rgTab;
    protected Boolean isNight;

    /**
     * The three RadioButtons share a type, so their argument order alone decides which field gets
     * which button.
     */
    protected MarketTopTabLayoutBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivIcon, ImageView ivShare, RadioButton rbGgt, RadioButton rbHgt, RadioButton rbSgt, RadioGroup rgTab) {
        super(bindingComponent, root, localFieldCount);
        this.ivIcon = ivIcon;
        this.ivShare = ivShare;
        this.rbGgt = rbGgt;
        this.rbHgt = rbHgt;
        this.rbSgt = rbSgt;
        this.rgTab = rgTab;
    }

    public abstract void setIsNight(Boolean isNight);

    /**
     * root may be null when attachToRoot is false.
     */
    public static MarketTopTabLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.ixnelia.quotes.R.layout.market_top_tab_layout, root, attachToRoot);
    }

    public static MarketTopTabLayoutBinding bind(View view) {
        // The return type is inferred from this method's signature, so a view built from another
        // layout fails with ClassCastException on return.
        return DataBindingUtil.bind(view);
    }
}
