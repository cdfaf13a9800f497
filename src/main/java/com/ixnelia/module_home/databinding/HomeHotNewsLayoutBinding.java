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
    public final android.view.View topSpaceView;
    public final android.widget.RelativeLayout titleContainer;
    public final android.widget.TextView titleView;
    public final android.widget.LinearLayout lookMoreView;
    public final android.widget.ImageView moreIcon;

    protected Boolean mIsNight;

    public abstract void setIsNight(Boolean isNight);

    public Boolean getIsNight() {
        return mIsNight;
    }

    protected HomeHotNewsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View topSpaceView, android.widget.RelativeLayout titleContainer, android.widget.TextView titleView, android.widget.LinearLayout lookMoreView, android.widget.ImageView moreIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topSpaceView = topSpaceView;
        this.titleContainer = titleContainer;
        this.titleView = titleView;
        this.lookMoreView = lookMoreView;
        this.moreIcon = moreIcon;
    }

    public static HomeHotNewsLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<HomeHotNewsLayoutBinding>inflateInternal(inflater, R.layout.home_hot_news_layout, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static HomeHotNewsLayoutBinding bind(View view) {
        return (HomeHotNewsLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.home_hot_news_layout);
    }
}
