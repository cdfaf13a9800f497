package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;
import com.velverio.market.view.piechart.PieChartWithListView;

/**
 * Binding of crypto_eft_analysis_fragment (the crypto ETF analysis section: title row with the share
 * button, turnover/size choice, update time, pie with its list, the Compose table). No Impl of it is
 * in the first commit: written from CryptoETFAnalysisFragment's uses, the letters as it reads them.
 */
public abstract class CryptoEftAnalysisFragmentBinding extends ViewDataBinding {
    /** The analysis table (Compose). */
    public final ComposeView a;
    /** The share button. */
    public final ImageView c;
    /** The region shared as an image. */
    public final LinearLayout d;
    /** The title row (hidden on the detail page). */
    public final LinearLayout e;
    public final PieChartWithListView f;
    /** rb_cje: by turnover. */
    public final RadioButton g;
    /** rb_guimo: by size. */
    public final RadioButton h;
    public final RadioGroup i;
    /** The update time. */
    public final TextView l;
    /** The bottom divider (hidden on the detail page). */
    public final View m;

    protected CryptoEftAnalysisFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ComposeView a, ImageView c, LinearLayout d, LinearLayout e, PieChartWithListView f, RadioButton g,
            RadioButton h, RadioGroup i, TextView l, View m) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = a;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.l = l;
        this.m = m;
    }

    public static CryptoEftAnalysisFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<CryptoEftAnalysisFragmentBinding>inflateInternal(inflater, R.layout.crypto_eft_analysis_fragment, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static CryptoEftAnalysisFragmentBinding bind(View view) {
        return (CryptoEftAnalysisFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.crypto_eft_analysis_fragment);
    }
}
