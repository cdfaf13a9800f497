/*
 * Holds the views of one fragment_search_news_item row: title, source and its label, time, a stock
 * name with its change inside a stock layout, a card container, a title layout and a divider, plus
 * a night-mode flag. Six of the eleven views passed in are also stored under a second field name:
 * sourceLabel, stockLayout, stockName, stockChange, time and source. Each such pair points to one
 * view. Rows come from inflate or bind with the fragment_search_news_item layout id.
 */
package com.ixnelia.module_search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_search.R;

/**
 * Binding of layout/fragment_search_news_item (written from its Impl): a found news item or announcement: title, source, time and its stock with the change, under the names the page calls them by (the Impl's cardContainer, stockBackground, tvStockName, tvTime, tvSource, newsLittleTitle, tvNumber).
 */
public abstract class FragmentSearchNewsItemBinding extends ViewDataBinding {
    public final android.widget.TextView sourceLabel;
    public final android.widget.LinearLayout stockLayout;
    /**
     * newLittleTitle is a LinearLayout passed in directly; it is not the same field as
     * newsLittleTitle, which holds the TextView sourceLabel.
     */
    public final android.widget.LinearLayout newLittleTitle;
    public final android.widget.RelativeLayout cardContainer;
    public final androidx.constraintlayout.widget.ConstraintLayout relativeNewsTitle;
    public final android.widget.TextView stockName;
    public final android.widget.TextView stockChange;
    public final android.widget.TextView time;
    public final android.widget.TextView source;
    public final android.widget.TextView title;
    public final android.view.View divider;
    public final android.widget.LinearLayout stockBackground;
    public final android.widget.TextView tvStockName;
    public final android.widget.TextView tvTime;
    public final android.widget.TextView tvSource;
    /**
     * Has no parameter; the constructor fills it from sourceLabel.
     */
    public final android.widget.TextView newsLittleTitle;
    public final android.widget.TextView tvNumber;

    /**
     * Has no initializer, so getIsNight returns null until something assigns it.
     */
    protected java.lang.Boolean mIsNight;

    protected FragmentSearchNewsItemBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.TextView sourceLabel,
            android.widget.LinearLayout stockLayout,
            android.widget.LinearLayout newLittleTitle,
            android.widget.RelativeLayout cardContainer,
            androidx.constraintlayout.widget.ConstraintLayout relativeNewsTitle,
            android.widget.TextView stockName,
            android.widget.TextView stockChange,
            android.widget.TextView time,
            android.widget.TextView source,
            android.widget.TextView title,
            android.view.View divider) {
        super(bindingComponent, root, localFieldCount);
        // Stores sourceLabel in newsLittleTitle, not in newLittleTitle, which is filled separately
        // from its own parameter; the two similar names hold different views of different types.
        this.sourceLabel = newsLittleTitle = sourceLabel;
        // stockBackground and stockLayout refer to one LinearLayout.
        this.stockLayout = stockBackground = stockLayout;
        this.newLittleTitle = newLittleTitle;
        this.cardContainer = cardContainer;
        this.relativeNewsTitle = relativeNewsTitle;
        this.stockName = tvStockName = stockName;
        // stockChange and tvNumber share one TextView, so the change text can be set through
        // either name.
        this.stockChange = tvNumber = stockChange;
        this.time = tvTime = time;
        this.source = tvSource = source;
        // title, cardContainer, relativeNewsTitle and divider have no second name; cardContainer
        // is a parameter of its own here.
        this.title = title;
        this.divider = divider;
    }

    public abstract void setIsNight(java.lang.Boolean isNight);

    public java.lang.Boolean getIsNight() {
        return mIsNight;
    }

    public static FragmentSearchNewsItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the row's root is added to root during inflation.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_search_news_item, root, attachToRoot);
    }

    public static FragmentSearchNewsItemBinding inflate(LayoutInflater inflater) {
        // Uses a null parent, so the row root's layout_ attributes are not resolved.
        return inflate(inflater, null, false);
    }

    public static FragmentSearchNewsItemBinding bind(View view) {
        // Takes a view already inflated from fragment_search_news_item and casts the bound result
        // to this type.
        return (FragmentSearchNewsItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_search_news_item);
    }
}
