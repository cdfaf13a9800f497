/*
 * Abstract binding type for the hot-news title bar: it holds the more icon, the look-more
 * container, the title container, the top spacer view and two text views as final fields, plus an
 * isNight value set by a concrete subclass. Instances come from inflate or bind through the
 * default binding component; the constructor only copies the references it receives.
 */
package com.ixnelia.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_home.R;

/**
 * Binding of home_hot_news_layout, the hot-news title bar: top gap, title, "more" link.
 */
public abstract class HomeHotNewsLayoutBinding extends ViewDataBinding {
    public final android.widget.ImageView moreIcon;
    public final android.widget.LinearLayout lookMoreView;
    public final android.widget.RelativeLayout titleContainer;
    public final android.view.View topSpaceView;
    public final android.widget.TextView secondaryText;
    public final android.widget.TextView titleView;


    /**
     * Null until setIsNight is called; getIsNight returns it unchanged.
     */
    protected Boolean mIsNight;

    public abstract void setIsNight(Boolean isNight);

    public Boolean getIsNight() {
        return mIsNight;
    }

    protected HomeHotNewsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView moreIcon, android.widget.LinearLayout lookMoreView, android.widget.RelativeLayout titleContainer, android.view.View topSpaceView, android.widget.TextView secondaryText, android.widget.TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.moreIcon = moreIcon;
        this.lookMoreView = lookMoreView;
        this.titleContainer = titleContainer;
        this.topSpaceView = topSpaceView;
        this.secondaryText = secondaryText;
        this.titleView = titleView;
    }

    /**
     * inflateInternal picks the concrete binding class for the hot-news layout through the
     * component lookup and returns it already holding the inflated views.
     */
    public static HomeHotNewsLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<HomeHotNewsLayoutBinding>inflateInternal(inflater, R.layout.home_hot_news_layout, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static HomeHotNewsLayoutBinding bind(View view) {
        return (HomeHotNewsLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.home_hot_news_layout);
    }
}
