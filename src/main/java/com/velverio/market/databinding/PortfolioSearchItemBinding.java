/*
 * Holds the name text, code text and add button of a search result row, plus a nullable isNight
 * value whose setter the subclass supplies. inflate and bind both resolve the binding through the
 * data binding library using this layout's id.
 */
package com.velverio.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velverio.market.R;

/**
 * Binding of layout/portfolio_search_item (no first-commit Impl; written from its caller, the
 * search page's stock results NewSearchFragment): the stock's name, code and add-to-watchlist button.
 */
public abstract class PortfolioSearchItemBinding extends ViewDataBinding {
    public final TextView nameText;
    public final TextView codeText;
    public final ImageButton addButton;

    /**
     * A Boolean, so it is null until setIsNight runs, and getIsNight can return null.
     */
    protected Boolean mIsNight;

    protected PortfolioSearchItemBinding(Object bindingComponent, View root, int localFieldCount,
            TextView nameText, TextView codeText, ImageButton addButton) {
        super(bindingComponent, root, localFieldCount);
        this.nameText = nameText;
        this.codeText = codeText;
        this.addButton = addButton;
    }

    public abstract void setIsNight(Boolean isNight);

    public Boolean getIsNight() {
        return mIsNight;
    }

    public static PortfolioSearchItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.portfolio_search_item, root, attachToRoot);
    }

    public static PortfolioSearchItemBinding bind(View view) {
        // Uses the default DataBindingComponent and this layout's id to build or find the binding
        // for an already inflated view; the result is cast to this type.
        return (PortfolioSearchItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.portfolio_search_item);
    }
}
