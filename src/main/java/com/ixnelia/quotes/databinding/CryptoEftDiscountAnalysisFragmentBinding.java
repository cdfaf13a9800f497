package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

/**
 * Binding of crypto_eft_discount_analysis_fragment (the spot crypto ETF page's discount section:
 * the coin picker, the time-sharing/day switch, the tip and share buttons, the Compose chart and
 * table). No Impl of it is in the first commit: written from CryptoETFAnalysisDiscountFragment's uses.
 */
public abstract class CryptoEftDiscountAnalysisFragmentBinding extends ViewDataBinding {
    /** The premium chart, the day picker and the table (Compose). */
    @NonNull
    public final ComposeView composeView;
    /** The time-sharing / day line switch. */
    @NonNull
    public final RadioGroup radioGroup;
    /** The time-sharing line. */
    @NonNull
    public final RadioButton rbFs;
    /** The day line. */
    @NonNull
    public final RadioButton rbRk;
    /** The region shared as an image. */
    @NonNull
    public final RelativeLayout rlShareContent;
    @NonNull
    public final ImageView shareView;
    /** Opens the premium/discount tip. */
    @NonNull
    public final ImageView tipView;
    /** The coin picker (BTC / ETH spot). */
    @NonNull
    public final TextView tvCurrencyType;

    protected CryptoEftDiscountAnalysisFragmentBinding(Object bindingComponent, View root, int localFieldCount,
            ComposeView composeView, RadioGroup radioGroup, RadioButton rbFs, RadioButton rbRk,
            RelativeLayout rlShareContent, ImageView shareView, ImageView tipView, TextView tvCurrencyType) {
        super(bindingComponent, root, localFieldCount);
        this.composeView = composeView;
        this.radioGroup = radioGroup;
        this.rbFs = rbFs;
        this.rbRk = rbRk;
        this.rlShareContent = rlShareContent;
        this.shareView = shareView;
        this.tipView = tipView;
        this.tvCurrencyType = tvCurrencyType;
    }

    @NonNull
    public static CryptoEftDiscountAnalysisFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.crypto_eft_discount_analysis_fragment, root, attachToRoot);
    }

    public static CryptoEftDiscountAnalysisFragmentBinding bind(@NonNull View view) {
        return (CryptoEftDiscountAnalysisFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.crypto_eft_discount_analysis_fragment);
    }
}
