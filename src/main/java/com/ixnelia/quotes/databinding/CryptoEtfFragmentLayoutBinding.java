/*
 * Declares the four views of the spot/futures choice page and leaves setIsNight for the concrete
 * binding to write.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/crypto_etf_fragment_layout (CryptoSpotGoodsETFFragment): the spot/futures
 * choice and the container of the chosen page.
 */
public abstract class CryptoEtfFragmentLayoutBinding extends ViewDataBinding {
    public final FrameLayout fragmentContainer;
    public final RadioButton rbFutures;
    public final RadioButton rbSpot;
    public final RadioGroup radioGroup;
    /**
     * The last night flag set through setIsNight, stored for the concrete binding and not read
     * here.
     */
    protected boolean mIsNight;

    protected CryptoEtfFragmentLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            FrameLayout fragmentContainer, RadioButton rbFutures, RadioButton rbSpot, RadioGroup radioGroup) {
        super(bindingComponent, root, localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.rbFutures = rbFutures;
        this.rbSpot = rbSpot;
        this.radioGroup = radioGroup;
    }

    /**
     * Every concrete subclass must implement this, and nothing here calls it.
     */
    public abstract void setIsNight(boolean isNight);
}
