package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/stock_fragment_yidong_viewpager: the stock page's movement tab
 * (StockYiDongViewPagerFragment): the segment row (a ComposeView) over the container of the radar
 * list and the seat tracking pages. The fragment names the segment row composeView; the Impl's
 * name for it is cvSegmented: both fields hold the same view.
 */
public abstract class StockFragmentYidongViewpagerBinding extends ViewDataBinding {
    public final androidx.compose.ui.platform.ComposeView cvSegmented;
    public final androidx.compose.ui.platform.ComposeView composeView;
    public final android.widget.FrameLayout flContainer;
    @Nullable
    protected Boolean mIsNight;

    protected StockFragmentYidongViewpagerBinding(Object bindingComponent, View root, int localFieldCount, androidx.compose.ui.platform.ComposeView cvSegmented, android.widget.FrameLayout flContainer) {
        super(bindingComponent, root, localFieldCount);
        this.cvSegmented = cvSegmented;
        this.composeView = cvSegmented;
        this.flContainer = flContainer;
    }

    @Nullable
    public Boolean getIsNight() {
        return mIsNight;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    public static StockFragmentYidongViewpagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.ixnelia.quotes.R.layout.stock_fragment_yidong_viewpager, root, attachToRoot);
    }

    public static StockFragmentYidongViewpagerBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
