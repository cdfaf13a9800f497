/*
 * Abstract data-binding holder for layout fragment_stock_analysis_ark: seventeen fields filled
 * once by the subclass constructor, three flags, and the static inflate and bind methods. The
 * night and loading flags are stored by setters the subclass implements. The English flag has a
 * concrete setter here that only records the value. A caller inflates or binds through the static
 * methods, then sets the flags.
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

/** Binding of layout/fragment_stock_analysis_ark (the stock page analysis tab's ARK section), fields in the order FragmentStockAnalysisArkBindingImpl hands the views over, under the one-letter names its holder reads (a tip, b the chart, h share, i question, k the table, m the top, p subscribe). */
public abstract class FragmentStockAnalysisArkBinding extends ViewDataBinding {
    /**
     * Fields a to q are assigned in declaration order by the constructor and never reassigned.
     */
    @NonNull
    public final android.widget.TextView a;
    @NonNull
    public final ArkChartViewLayoutBinding b;
    @NonNull
    public final android.widget.TextView c;
    @NonNull
    public final android.widget.TextView d;
    @NonNull
    public final android.widget.TextView e;
    @NonNull
    public final android.widget.TextView f;
    @NonNull
    public final android.widget.ImageView g;
    @NonNull
    public final android.widget.ImageView h;
    @NonNull
    public final android.widget.ImageView i;
    @NonNull
    public final android.widget.RelativeLayout j;
    @NonNull
    public final com.velverio.market.view.tableview.BaseTableCustomRecycleView k;
    @NonNull
    public final android.widget.RelativeLayout l;
    @NonNull
    public final android.widget.RelativeLayout m;
    @NonNull
    public final android.widget.TextView n;
    @NonNull
    public final android.widget.TextView o;
    @NonNull
    public final android.widget.TextView p;
    @NonNull
    public final WarrantTopLayoutBindingLayoutBinding q;
    /**
     * Primitive, so false until the subclass stores a value.
     */
    @Nullable
    protected boolean mIsNight;
    /**
     * Has no getter here; only the subclass's setLoading writes it.
     */
    @Nullable
    protected boolean mLoading;
    /** The English switch the ARK holder sets; the first commit's Impl binds nothing to it. */
    protected boolean mIsEn;

    /**
     * Arguments of the same view type (the TextViews, ImageViews and RelativeLayouts) can be
     * swapped without a compile error, so callers must keep this exact order for each view to land
     * in the field of the same letter.
     */
    protected FragmentStockAnalysisArkBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView a, ArkChartViewLayoutBinding b, android.widget.TextView c, android.widget.TextView d, android.widget.TextView e, android.widget.TextView f, android.widget.ImageView g, android.widget.ImageView h, android.widget.ImageView i, android.widget.RelativeLayout j, com.velverio.market.view.tableview.BaseTableCustomRecycleView k, android.widget.RelativeLayout l, android.widget.RelativeLayout m, android.widget.TextView n, android.widget.TextView o, android.widget.TextView p, WarrantTopLayoutBindingLayoutBinding q) {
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
    }

    public abstract void setIsNight(boolean isNight);

    /**
     * Abstract like setIsNight, so the subclass decides whether a change requests a rebind.
     */
    public abstract void setLoading(boolean loading);

    public boolean getIsNight() {
        return mIsNight;
    }

    /**
     * Only records the value and requests no rebind, so views react only if some code reads
     * getIsEn afterwards.
     */
    public void setIsEn(boolean isEn) {
        mIsEn = isEn;
    }

    public boolean getIsEn() {
        return mIsEn;
    }


    /**
     * Returns the subclass instance registered for this layout id; with attachToRoot true the
     * inflated root is already added to root.
     */
    @NonNull
    public static FragmentStockAnalysisArkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_stock_analysis_ark, root, attachToRoot);
    }

    /**
     * Same as passing a null parent and false: the caller attaches the root itself.
     */
    @NonNull
    public static FragmentStockAnalysisArkBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_stock_analysis_ark, null, false);
    }

    /**
     * Uses the default binding component; the view must have been inflated from this layout.
     */
    public static FragmentStockAnalysisArkBinding bind(@NonNull View view) {
        return (FragmentStockAnalysisArkBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_stock_analysis_ark);
    }
}
