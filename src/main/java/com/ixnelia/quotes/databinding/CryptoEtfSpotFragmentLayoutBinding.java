package com.ixnelia.quotes.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding of layout/crypto_etf_spot_fragment_layout (no first-commit Impl): the spot crypto ETF
 * page's refresh layout and its sharing disclaimer, under the names the page calls them by.
 */
public abstract class CryptoEtfSpotFragmentLayoutBinding extends ViewDataBinding {
    public final SmartRefreshLayout refreshLayout;
    public final TextView sharingDisclaimer;

    protected CryptoEtfSpotFragmentLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            SmartRefreshLayout refreshLayout, TextView sharingDisclaimer) {
        super(bindingComponent, root, localFieldCount);
        this.refreshLayout = refreshLayout;
        this.sharingDisclaimer = sharingDisclaimer;
    }
}
