/*
 * Abstract base for a list-screen binding. It stores the date bar, an HVListView, the title bar,
 * two label text views, two currency text views and the isNight flag. The constructor just assigns
 * the views it receives. setIsNight is implemented by the subclass, which also owns the dirty
 * flags and the rebind logic.
 */
package com.fennoto.css.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradecomm.view.HVListView;

public abstract class CssSwapListActivityBinding extends ViewDataBinding {
    public final LinearLayout dateBar;
    public final HVListView transferList;
    public final View titleBar;
    public final TextView fromLabel;
    public final TextView toLabel;
    public final TextView fromCcy;
    public final TextView toCcy;

    /**
     * Used by CssSwapListActivityBindingImpl when coloring its views. Writing it directly skips
     * the dirty bit and the scheduled rebind that setIsNight performs.
     */
    public boolean mIsNight;

    public CssSwapListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout dateBar, HVListView transferList, View titleBar, TextView fromLabel, TextView toLabel, TextView fromCcy, TextView toCcy
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateBar = dateBar;
        this.transferList = transferList;
        this.titleBar = titleBar;
        this.fromLabel = fromLabel;
        this.toLabel = toLabel;
        this.fromCcy = fromCcy;
        this.toCcy = toCcy;
    }

    public abstract void setIsNight(boolean IsNight);
}
