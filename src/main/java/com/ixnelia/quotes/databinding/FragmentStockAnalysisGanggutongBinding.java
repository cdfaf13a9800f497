/*
 * Abstract data-binding holder for layout fragment_stock_analysis_ganggutong: ten fields of view
 * types and three ViewStubProxy wrappers, fixed by the subclass constructor, plus a boxed night
 * flag whose setter the subclass implements. The static inflate methods go through DataBindingUtil
 * with this layout id. bind takes no layout id and relies on the view itself.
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
 * Binding of layout/fragment_stock_analysis_ganggutong (no first-commit Impl): the analysis tab's southbound Stock Connect section (unnamed.HkShareholdingPanel): the title row (j) with the note (e) and share (f) icons, the HK/Shanghai/Shenzhen Connect switch (a: i, g, h) and the three holdings panels' stubs (b, c, d: fragment_stock_analysis_zhonggangtong); fields under the panel's (decompiled) names.
 */
public abstract class FragmentStockAnalysisGanggutongBinding extends ViewDataBinding {
    /**
     * Fields are declared in the order j, e, f, a, i, g, h, b, c, d, which is also the
     * constructor's parameter order.
     */
    public final android.widget.LinearLayout j;
    public final android.widget.ImageView e;
    public final android.widget.ImageView f;
    public final android.widget.RadioGroup a;
    public final android.widget.RadioButton i;
    public final android.widget.RadioButton g;
    public final android.widget.RadioButton h;
    public final androidx.databinding.ViewStubProxy b;
    public final androidx.databinding.ViewStubProxy c;
    public final androidx.databinding.ViewStubProxy d;

    /**
     * Boxed Boolean, so it is null until set and setIsNight accepts null; unboxing getIsNight()
     * before a value is stored throws a NullPointerException.
     */
    protected Boolean mIsNight;

    /**
     * Three RadioButtons and three stub proxies share types, so only the argument order decides
     * which field each lands in.
     */
    protected FragmentStockAnalysisGanggutongBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.LinearLayout j,
            android.widget.ImageView e,
            android.widget.ImageView f,
            android.widget.RadioGroup a,
            android.widget.RadioButton i,
            android.widget.RadioButton g,
            android.widget.RadioButton h,
            androidx.databinding.ViewStubProxy b,
            androidx.databinding.ViewStubProxy c,
            androidx.databinding.ViewStubProxy d) {
        super(bindingComponent, root, localFieldCount);
        this.j = j;
        this.e = e;
        this.f = f;
        this.a = a;
        this.i = i;
        this.g = g;
        this.h = h;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    public Boolean getIsNight() {
        return mIsNight;
    }

    public abstract void setIsNight(Boolean isNight);

    /**
     * Returns the registered subclass for this layout id, inflated into the optional parent.
     */
    @NonNull
    public static FragmentStockAnalysisGanggutongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_stock_analysis_ganggutong, root, attachToRoot);
    }

    /**
     * No parent: the root's layout params are ignored and the caller adds the root.
     */
    @NonNull
    public static FragmentStockAnalysisGanggutongBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_stock_analysis_ganggutong, null, false);
    }

    /**
     * DataBindingUtil.bind(view) returns a binding already attached to the view, or else derives
     * the layout from the view's tag; the cast throws ClassCastException if that layout belongs to
     * another binding class.
     */
    public static FragmentStockAnalysisGanggutongBinding bind(@NonNull View view) {
        return (FragmentStockAnalysisGanggutongBinding) DataBindingUtil.bind(view);
    }
}
