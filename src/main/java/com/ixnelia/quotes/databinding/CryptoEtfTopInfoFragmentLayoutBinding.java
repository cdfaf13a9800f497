/*
 * Holds the four text views of the spot crypto ETFs' head as public final fields, so callers reach
 * them without lookups; the constructor only stores what the Impl passes.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/crypto_etf_top_info_fragment_layout (no first-commit Impl): the spot crypto
 * ETFs' head, under the names CryptoETFTopInfoFragment calls its views by.
 */
public abstract class CryptoEtfTopInfoFragmentLayoutBinding extends ViewDataBinding {
    public final TextView tvCryptoEtfTopinfoListUpdateDate;
    public final TextView tvCryptoEtfTopinfoNetIn;
    public final TextView tvCryptoEtfTopinfoUpdateTime;
    public final TextView tvHkCryptoEtfTopinfoTotalValue;

    /**
     * The arguments are positional and all TextView, so swapping two at the call site still
     * compiles but sends one value into the other's view.
     */
    protected CryptoEtfTopInfoFragmentLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            TextView tvCryptoEtfTopinfoListUpdateDate, TextView tvCryptoEtfTopinfoNetIn,
            TextView tvCryptoEtfTopinfoUpdateTime, TextView tvHkCryptoEtfTopinfoTotalValue) {
        // The Impl passes 0 here, as it observes no fields.
        super(bindingComponent, root, localFieldCount);
        this.tvCryptoEtfTopinfoListUpdateDate = tvCryptoEtfTopinfoListUpdateDate;
        this.tvCryptoEtfTopinfoNetIn = tvCryptoEtfTopinfoNetIn;
        this.tvCryptoEtfTopinfoUpdateTime = tvCryptoEtfTopinfoUpdateTime;
        this.tvHkCryptoEtfTopinfoTotalValue = tvHkCryptoEtfTopinfoTotalValue;
    }
}
