/*
 * Holds the views of one market's hot card as final fields: the header, the update-time row, the
 * ranked list and the authority tip. A caller inflates the layout or binds an existing view, and
 * the data binding library builds a concrete subclass that passes the twelve views to the
 * protected constructor. That constructor also files the two header text views under a second name
 * each. The night flag sits in mIsNight and is read through getIsNight.
 */
package com.ixnelia.module_search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_search.R;

/**
 * Binding of layout/search_hot_fragment (written from its Impl): one market's hot card (SearchHotFragment): the market's logo and name, the update time (a tap opens the hot lists), the top five and the authority tip, under the names the page calls them by (the Impl's tvSubtitle, tvTitle).
 */
public abstract class SearchHotFragmentBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout clCard;
    /**
     * Custom view type from the market module; this class only stores the reference.
     */
    public final com.velverio.market.view.MarketBottomAuthorityTipView libaoPromptView;
    /**
     * Declared as a plain ImageView despite its name, so only ImageView methods are available on
     * it.
     */
    public final android.widget.ImageView lottieQuest;
    public final android.widget.ImageView ivDqLogo;
    public final android.widget.ImageView ivMore;
    public final android.widget.LinearLayout llHeader;
    public final android.widget.LinearLayout llRoot;
    public final android.widget.LinearLayout llTime;
    /**
     * This class sets no adapter or layout manager on the list; it only keeps the reference.
     */
    public final androidx.recyclerview.widget.RecyclerView rvHotLibaoList;
    public final android.widget.TextView tvGengxin;
    public final android.widget.TextView tvDiqu;
    public final android.view.View vLibaoBg;
    /**
     * Alias fields, filled in the constructor rather than passed in.
     */
    public final android.widget.TextView tvSubtitle;
    public final android.widget.TextView tvTitle;

    /**
     * Null until a subclass assigns it.
     */
    protected java.lang.Boolean mIsNight;

    protected SearchHotFragmentBinding(Object bindingComponent, View root, int localFieldCount,
            androidx.constraintlayout.widget.ConstraintLayout clCard,
            com.velverio.market.view.MarketBottomAuthorityTipView libaoPromptView,
            android.widget.ImageView lottieQuest,
            android.widget.ImageView ivDqLogo,
            android.widget.ImageView ivMore,
            android.widget.LinearLayout llHeader,
            android.widget.LinearLayout llRoot,
            android.widget.LinearLayout llTime,
            androidx.recyclerview.widget.RecyclerView rvHotLibaoList,
            android.widget.TextView tvGengxin,
            android.widget.TextView tvDiqu,
            android.view.View vLibaoBg) {
        super(bindingComponent, root, localFieldCount);
        this.clCard = clCard;
        this.libaoPromptView = libaoPromptView;
        this.lottieQuest = lottieQuest;
        this.ivDqLogo = ivDqLogo;
        this.ivMore = ivMore;
        this.llHeader = llHeader;
        this.llRoot = llRoot;
        this.llTime = llTime;
        this.rvHotLibaoList = rvHotLibaoList;
        // tvSubtitle and tvGengxin end up as the same TextView, as do tvTitle and tvDiqu below;
        // setting text through either name changes the one view.
        this.tvGengxin = tvSubtitle = tvGengxin;
        this.tvDiqu = tvTitle = tvDiqu;
        this.vLibaoBg = vLibaoBg;
    }

    public abstract void setIsNight(java.lang.Boolean isNight);

    public java.lang.Boolean getIsNight() {
        return mIsNight;
    }

    public static SearchHotFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the card to root at once; false only uses root for the layout
        // parameters.
        return DataBindingUtil.inflate(inflater, R.layout.search_hot_fragment, root, attachToRoot);
    }

    public static SearchHotFragmentBinding inflate(LayoutInflater inflater) {
        // Without a parent the root's layout_ attributes are not applied.
        return inflate(inflater, null, false);
    }

    public static SearchHotFragmentBinding bind(View view) {
        // Only a view inflated from search_hot_fragment matches this layout id.
        return (SearchHotFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.search_hot_fragment);
    }
}
