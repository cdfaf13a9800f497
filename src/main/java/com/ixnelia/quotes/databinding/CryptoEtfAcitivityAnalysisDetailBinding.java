/*
 * Declares the three views of the analysis detail page and two ways to get them: inflate builds a
 * new view tree from the layout, and bind attaches to one already inflated. Both go through the
 * library's default binding component, so the concrete binding class registered for this layout is
 * what comes back.
 */
package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdevan.comm.view.TopTitleView;
import com.ixnelia.quotes.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding of crypto_etf_acitivity_analysis_detail (the crypto ETF analysis detail page: title bar,
 * pull-to-refresh around the analysis section's container). No Impl of it is in the first commit:
 * written from CryptoETFAnalysisDetailActivity's uses.
 */
public abstract class CryptoEtfAcitivityAnalysisDetailBinding extends ViewDataBinding {
    /**
     * The concrete binding sets this title bar's text and right share icon during construction.
     */
    public final TopTitleView titleBar;
    public final SmartRefreshLayout rankRefresh;
    public final FrameLayout flContainer;

    protected CryptoEtfAcitivityAnalysisDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TopTitleView titleBar, SmartRefreshLayout rankRefresh, FrameLayout flContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.rankRefresh = rankRefresh;
        this.flContainer = flContainer;
    }

    public static CryptoEtfAcitivityAnalysisDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The type argument makes the cast to this type implicit, and attachToRoot decides whether
        // the inflated tree is added to root.
        return ViewDataBinding.<CryptoEtfAcitivityAnalysisDetailBinding>inflateInternal(inflater, R.layout.crypto_etf_acitivity_analysis_detail, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static CryptoEtfAcitivityAnalysisDetailBinding bind(View view) {
        return (CryptoEtfAcitivityAnalysisDetailBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.crypto_etf_acitivity_analysis_detail);
    }
}
