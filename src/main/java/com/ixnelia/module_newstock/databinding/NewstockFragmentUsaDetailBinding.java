/*
 * Exposes a single view handle, the addSponsor container, along with the night flag and the
 * inflate and bind factories. The subclass fills the handle by id in its constructor.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_newstock.R;

/**
 * Binding of layout/newstock_fragment_usa_detail: the issue section of a US new stock's brief (code, price, shares, dates, underwriters).
 */
public abstract class NewstockFragmentUsaDetailBinding extends ViewDataBinding {
    /**
     * The only handle this binding exposes; other views of the layout must be found from getRoot.
     */
    public final android.widget.LinearLayout addSponsor;

    /**
     * False until setIsNight is called, and no rebind is tied to it.
     */
    protected boolean mIsNight;

    protected NewstockFragmentUsaDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout addSponsor) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addSponsor = addSponsor;
    }

    public abstract void setIsNight(boolean isNight);

    public boolean getIsNight() {
        return mIsNight;
    }

    /**
     * With attachToRoot set to false, the parent only supplies the layout params.
     */
    public static NewstockFragmentUsaDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<NewstockFragmentUsaDetailBinding>inflateInternal(inflater, R.layout.newstock_fragment_usa_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static NewstockFragmentUsaDetailBinding bind(View view) {
        return (NewstockFragmentUsaDetailBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.newstock_fragment_usa_detail);
    }
}
