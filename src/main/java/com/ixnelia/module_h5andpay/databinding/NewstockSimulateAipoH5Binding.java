package com.ixnelia.module_h5andpay.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of layout/newstock_simulate_aipo_h5: the simulated-AIPO web page's progress bar (a), status bar (c) and web view (d). */
public abstract class NewstockSimulateAipoH5Binding extends ViewDataBinding {
    public final android.widget.ProgressBar a;
    public final android.widget.TextView c;
    public final android.webkit.WebView d;

    protected NewstockSimulateAipoH5Binding(Object bindingComponent, View root, int localFieldCount, android.widget.ProgressBar a, android.widget.TextView c, android.webkit.WebView d) {
        super(bindingComponent, root, localFieldCount);
        this.a = a;
        this.c = c;
        this.d = d;
    }
}
