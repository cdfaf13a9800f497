/*
 * Declares the eleven views of the pending listing's brief tab layout, with static inflate and
 * bind methods and no variables. The subclass constructor hands over the views that mapBindings
 * found, and each is kept in a final field that the tab's code reads. inflate goes through
 * DataBindingUtil, which picks the subclass bound to this layout id.
 */
package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/stock_main_brief_fragment: a pending HK listing's core brief tab (StockMainBriefFragment): the web page in its refresh layout, the trade-ring container, and the bottom bar (watchlist add/delete, enterprise entry with text and red dot, IPO entry and its text, share). */
public abstract class StockMainBriefFragmentBinding extends ViewDataBinding {
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    public final android.webkit.WebView webView;
    public final android.widget.LinearLayout briefTopContainer;
    public final android.widget.TextView addStockButton;
    public final android.widget.TextView deleteStockButton;
    public final android.widget.LinearLayout qiyehao;
    public final android.widget.TextView qiyehaoText;
    public final android.view.View qiyehaoRedDot;
    public final android.widget.LinearLayout ipoLayout;
    public final android.widget.TextView ipoText;
    public final android.widget.RelativeLayout rlShare;

    /**
     * localFieldCount is the number of observed fields; the subclass passes 0.
     */
    protected StockMainBriefFragmentBinding(Object bindingComponent, View root, int localFieldCount, com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout, android.webkit.WebView webView, android.widget.LinearLayout briefTopContainer, android.widget.TextView addStockButton, android.widget.TextView deleteStockButton, android.widget.LinearLayout qiyehao, android.widget.TextView qiyehaoText, android.view.View qiyehaoRedDot, android.widget.LinearLayout ipoLayout, android.widget.TextView ipoText, android.widget.RelativeLayout rlShare) {
        super(bindingComponent, root, localFieldCount);
        this.refreshLayout = refreshLayout;
        this.webView = webView;
        this.briefTopContainer = briefTopContainer;
        this.addStockButton = addStockButton;
        this.deleteStockButton = deleteStockButton;
        this.qiyehao = qiyehao;
        this.qiyehaoText = qiyehaoText;
        this.qiyehaoRedDot = qiyehaoRedDot;
        this.ipoLayout = ipoLayout;
        this.ipoText = ipoText;
        this.rlShare = rlShare;
    }

    /**
     * With attachToRoot false the parent only supplies layout parameters; with true the tree is
     * also added to it.
     */
    public static StockMainBriefFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.ixnelia.quotes.R.layout.stock_main_brief_fragment, root, attachToRoot);
    }

    public static StockMainBriefFragmentBinding bind(View view) {
        // Returns the view's existing binding or creates one. The result type is inferred from
        // this method's return type, so a binding of another layout fails here with
        // ClassCastException.
        return DataBindingUtil.bind(view);
    }
}
