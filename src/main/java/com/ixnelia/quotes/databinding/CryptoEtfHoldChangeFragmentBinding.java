/*
 * Declares the eighteen views of the hold-change section under the single letters a to r, in
 * constructor order. It also declares two flags: a night flag with a getter, and a nullable
 * hold-change flag. inflate and bind go through the library's default component, so which concrete
 * class comes back depends on what is registered for this layout. Both setters are abstract,
 * leaving what they update to the concrete binding.
 */
package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

/**
 * Binding of layout/crypto_etf_hold_change_fragment (written from its first-commit Impl: the views
 * in the Impl's constructor order, named by the letters CryptoETFHoldSharesChangeFragment reads).
 */
public abstract class CryptoEtfHoldChangeFragmentBinding extends ViewDataBinding {
    /** the chart (chartview) */
    @NonNull
    public final com.ixnelia.quotes.ark.view.ChartColorBlock2 a;
    /** emptyFrameView */
    @NonNull
    public final com.evdevan.comm.base.BaseEmptyFrameView b;
    /** ivArrow: opens the full list */
    @NonNull
    public final android.widget.ImageView c;
    /** ivIntroduce: the tip */
    @NonNull
    public final android.widget.ImageView d;
    /** ivShare */
    @NonNull
    public final android.widget.ImageView e;
    /** llChartJs: the legend */
    @NonNull
    public final android.widget.LinearLayout f;
    /** llLayout */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout g;
    /** rlChart */
    @NonNull
    public final android.widget.RelativeLayout h;
    /** rlSelectData */
    @NonNull
    public final android.widget.RelativeLayout i;
    /** rlSelectMarkettype */
    @NonNull
    public final android.widget.RelativeLayout j;
    /** rlTradeLayer: the title row */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout k;
    /** the section's content (shared as an image) */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout l;
    /** tvBuyLine: the buying legend */
    @NonNull
    public final android.widget.TextView m;
    /** the holdings detail link */
    @NonNull
    public final android.widget.TextView n;
    /** tvTradeType: the span picker */
    @NonNull
    public final android.widget.TextView o;
    /** tvMarketType: the ETF type picker */
    @NonNull
    public final android.widget.TextView p;
    /** tvSellLine: the selling legend */
    @NonNull
    public final android.widget.TextView q;
    /** tvTip: the title */
    @NonNull
    public final android.widget.TextView r;
    /**
     * Read back through getIsNight and set only by the concrete setIsNight.
     */
    protected boolean mIsNight;
    /**
     * A boxed Boolean, so unlike mIsNight it starts as null until setHoldChange stores a value,
     * and null may also be passed in.
     */
    protected Boolean mHoldChange;

    /**
     * The parameters must arrive in the same order as the letter fields, a first and r last. The
     * six TextViews m to r share a type, as do the three ImageViews c to e, so a caller passing
     * two of them in swapped order compiles and runs with the views exchanged.
     */
    protected CryptoEtfHoldChangeFragmentBinding(Object bindingComponent, View root, int localFieldCount,
            com.ixnelia.quotes.ark.view.ChartColorBlock2 a, com.evdevan.comm.base.BaseEmptyFrameView b, android.widget.ImageView c, android.widget.ImageView d, android.widget.ImageView e, android.widget.LinearLayout f, androidx.constraintlayout.widget.ConstraintLayout g, android.widget.RelativeLayout h, android.widget.RelativeLayout i, android.widget.RelativeLayout j, androidx.constraintlayout.widget.ConstraintLayout k, androidx.constraintlayout.widget.ConstraintLayout l, android.widget.TextView m, android.widget.TextView n, android.widget.TextView o, android.widget.TextView p, android.widget.TextView q, android.widget.TextView r) {
        super(bindingComponent, root, localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
    }

    /**
     * getIsNight only reflects what a concrete setIsNight writes into mIsNight.
     */
    public abstract void setIsNight(boolean isNight);

    /**
     * Takes a Boolean parameter, so null is allowed.
     */
    public abstract void setHoldChange(Boolean holdChange);

    public boolean getIsNight() {
        // Returns the stored flag, which is false before any setIsNight call.
        return mIsNight;
    }

    @NonNull
    public static CryptoEtfHoldChangeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates the layout and returns the binding registered for it. With attachToRoot false,
        // root only supplies layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.crypto_etf_hold_change_fragment, root, attachToRoot);
    }

    public static CryptoEtfHoldChangeFragmentBinding bind(@NonNull View view) {
        // Uses the default component, as inflate does.
        return (CryptoEtfHoldChangeFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.crypto_etf_hold_change_fragment);
    }
}
