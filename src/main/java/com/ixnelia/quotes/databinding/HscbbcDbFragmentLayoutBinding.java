package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

/**
 * Binding of layout/hscbbc_db_fragment_layout, the warrants page's CBBC distribution tab
 * (HSCBBCDataBindingFragment): the distribution view. Written with its Impl (the first commit has
 * neither).
 */
public abstract class HscbbcDbFragmentLayoutBinding extends ViewDataBinding {
    @NonNull
    public final com.ixnelia.quotes.stock.view.StockNiuXiongZhengDrawView hscbbcView;

    protected HscbbcDbFragmentLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            com.ixnelia.quotes.stock.view.StockNiuXiongZhengDrawView hscbbcView) {
        super(bindingComponent, root, localFieldCount);
        this.hscbbcView = hscbbcView;
    }

    public static HscbbcDbFragmentLayoutBinding bind(@NonNull View view) {
        return (HscbbcDbFragmentLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.hscbbc_db_fragment_layout);
    }
}
