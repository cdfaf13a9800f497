/*
 * Holds typed references to the views of news_dianbao_share_activity once the data binding runtime
 * has inflated or bound that layout. Both inflate and bind go through the default
 * DataBindingComponent and the layout id, so the runtime picks the concrete subclass, which runs
 * the constructor and fills the final fields. The night flag lives in mIsNight and is written only
 * through the abstract setIsNight, which a subclass implements.
 */
package com.velverio.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.evdevan.comm.databinding.NewsTelegraphShareLayoutBinding;
import com.evdevan.comm.view.TopTitleView;
import com.velverio.market.R;

/**
 * Binding of news_dianbao_share_activity, the news flash's sticker share page: the title bar, the
 * share card (the included news_telegraph_share_layout) and the paged sticker grid with its dots.
 * The fields carry the names NewsExpressionShareActivity reads, in the order the Impl hands the
 * views over.
 */
public abstract class NewsDianbaoShareActivityBinding extends ViewDataBinding {
    public final ViewPager viewPager;

    public final RelativeLayout mainLayout;

    public final LinearLayout llBqLayer;

    public final LinearLayout dotLayout;

    /**
     * A nested binding for the included layout rather than a plain view, so the card's children
     * are reached through its own fields.
     */
    public final NewsTelegraphShareLayoutBinding shareContent;

    public final TopTitleView titleBar;

    /**
     * Boxed, so it stays null until a subclass stores a value, even though setIsNight takes a
     * primitive boolean.
     */
    protected Boolean mIsNight;

    protected NewsDianbaoShareActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ViewPager viewPager, RelativeLayout mainLayout, LinearLayout llBqLayer, LinearLayout dotLayout,
            NewsTelegraphShareLayoutBinding shareContent, TopTitleView titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
        this.mainLayout = mainLayout;
        this.llBqLayer = llBqLayer;
        this.dotLayout = dotLayout;
        this.shareContent = shareContent;
        this.titleBar = titleBar;
    }

    public abstract void setIsNight(boolean isNight);

    /**
     * With attachToRoot false the root only supplies layout params. The returned binding's
     * getRoot() is the newly inflated view.
     */
    public static NewsDianbaoShareActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<NewsDianbaoShareActivityBinding>inflateInternal(inflater,
                R.layout.news_dianbao_share_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * For a view already inflated from this layout. The cast relies on the runtime mapping the
     * layout id to a subclass of this type.
     */
    public static NewsDianbaoShareActivityBinding bind(View view) {
        return (NewsDianbaoShareActivityBinding) bind(DataBindingUtil.getDefaultComponent(), view,
                R.layout.news_dianbao_share_activity);
    }
}
