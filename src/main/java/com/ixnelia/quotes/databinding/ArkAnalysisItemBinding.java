package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

/**
 * Binding of layout/ark_analysis_item (a row of the ARK trace table; no first-commit Impl), under the
 * one-letter names the ARK section and the trace detail page read: e the funds' own trade, g the
 * passive creations/redemptions, h the whole change, c the shares held over f their percent, d the
 * day's price over b the average cost.
 */
public abstract class ArkAnalysisItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout a;
    @NonNull
    public final TextView b;
    @NonNull
    public final TextView c;
    @NonNull
    public final TextView d;
    @NonNull
    public final TextView e;
    @NonNull
    public final TextView f;
    @NonNull
    public final TextView g;
    @NonNull
    public final TextView h;

    protected ArkAnalysisItemBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout a, TextView b,
                                     TextView c, TextView d, TextView e, TextView f, TextView g, TextView h) {
        super(bindingComponent, root, localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }

    @NonNull
    public static ArkAnalysisItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.ark_analysis_item, root, attachToRoot);
    }

    public static ArkAnalysisItemBinding bind(@NonNull View view) {
        return (ArkAnalysisItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ark_analysis_item);
    }
}
