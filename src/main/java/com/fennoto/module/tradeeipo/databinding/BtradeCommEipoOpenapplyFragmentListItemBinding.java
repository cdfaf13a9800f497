/*
 * Holds typed references to the views of one open-offer card, so the card can be filled without
 * looking views up by id. inflate creates a card from the item layout and bind wraps an existing
 * card view. The concrete binding passes 37 views to the protected constructor, which stores each
 * in the field of the same name, and it implements setIsNight. Because the fields are named by
 * letter, parameter order is the only link between a field and its view.
 */
package com.fennoto.module.tradeeipo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradeeipo.R;

/**
 * Binding of btrade_comm_eipo_openapply_fragment_list_item (an open offer's card). The card's views carry the
 * short names its adapter reads, in the order BtradeCommEipoOpenapplyFragmentListItemBindingImpl hands them over:
 * a, c the dividers; b the apply box (itemApply); d..l the optional rows (stop time, own row, end date, entry fee,
 * loan deadline, lot size, multiple, loan percentage, largest order); m..K the texts (w the apply button).
 */
public abstract class BtradeCommEipoOpenapplyFragmentListItemBinding extends ViewDataBinding {
    /**
     * Fields run in the constructor's parameter order. The first twelve are two plain views and
     * ten relative layouts, followed by twenty-five text views. Reordering them here or in the
     * subclass would rebind views without a compile error, because same-typed neighbours cannot be
     * told apart.
     */
    public final android.view.View a;
    public final android.widget.RelativeLayout b;
    public final android.view.View c;
    public final android.widget.RelativeLayout d;
    public final android.widget.RelativeLayout e;
    public final android.widget.RelativeLayout f;
    public final android.widget.RelativeLayout g;
    public final android.widget.RelativeLayout h;
    public final android.widget.RelativeLayout i;
    public final android.widget.RelativeLayout j;
    public final android.widget.RelativeLayout k;
    public final android.widget.RelativeLayout l;
    public final android.widget.TextView m;
    public final android.widget.TextView n;
    public final android.widget.TextView o;
    public final android.widget.TextView p;
    public final android.widget.TextView q;
    public final android.widget.TextView r;
    public final android.widget.TextView s;
    public final android.widget.TextView t;
    public final android.widget.TextView u;
    public final android.widget.TextView v;
    public final android.widget.TextView w;
    public final android.widget.TextView x;
    public final android.widget.TextView y;
    public final android.widget.TextView z;
    public final android.widget.TextView A;
    public final android.widget.TextView B;
    public final android.widget.TextView C;
    public final android.widget.TextView D;
    public final android.widget.TextView E;
    public final android.widget.TextView F;
    public final android.widget.TextView G;
    public final android.widget.TextView H;
    public final android.widget.TextView I;
    public final android.widget.TextView J;
    public final android.widget.TextView K;

    /**
     * A primitive, so it starts as false.
     */
    protected boolean mIsNight;

    /**
     * The views come after the three base arguments, in the same order as the fields; the
     * subclass's call is what ties each letter to a view of the layout.
     */
    protected BtradeCommEipoOpenapplyFragmentListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.view.View a,
            android.widget.RelativeLayout b,
            android.view.View c,
            android.widget.RelativeLayout d,
            android.widget.RelativeLayout e,
            android.widget.RelativeLayout f,
            android.widget.RelativeLayout g,
            android.widget.RelativeLayout h,
            android.widget.RelativeLayout i,
            android.widget.RelativeLayout j,
            android.widget.RelativeLayout k,
            android.widget.RelativeLayout l,
            android.widget.TextView m,
            android.widget.TextView n,
            android.widget.TextView o,
            android.widget.TextView p,
            android.widget.TextView q,
            android.widget.TextView r,
            android.widget.TextView s,
            android.widget.TextView t,
            android.widget.TextView u,
            android.widget.TextView v,
            android.widget.TextView w,
            android.widget.TextView x,
            android.widget.TextView y,
            android.widget.TextView z,
            android.widget.TextView A,
            android.widget.TextView B,
            android.widget.TextView C,
            android.widget.TextView D,
            android.widget.TextView E,
            android.widget.TextView F,
            android.widget.TextView G,
            android.widget.TextView H,
            android.widget.TextView I,
            android.widget.TextView J,
            android.widget.TextView K) {
        // The base class is set up first; the assignments that follow only copy references and do
        // no view work.
        super(_bindingComponent, _root, _localFieldCount);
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
        this.s = s;
        this.t = t;
        this.u = u;
        this.v = v;
        this.w = w;
        this.x = x;
        this.y = y;
        this.z = z;
        this.A = A;
        this.B = B;
        this.C = C;
        this.D = D;
        this.E = E;
        this.F = F;
        this.G = G;
        this.H = H;
        this.I = I;
        this.J = J;
        this.K = K;
    }

    /**
     * Abstract, so the concrete binding decides what the night flag changes on the card.
     */
    public abstract void setIsNight(boolean isNight);

    public static BtradeCommEipoOpenapplyFragmentListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BtradeCommEipoOpenapplyFragmentListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        // With a RecyclerView as root and attachToRoot false, the card takes its layout parameters
        // from the list without being added to it; the list adds it later.
        return ViewDataBinding.<BtradeCommEipoOpenapplyFragmentListItemBinding>inflateInternal(inflater, R.layout.btrade_comm_eipo_openapply_fragment_list_item, root,
                attachToRoot, component);
    }

    public static BtradeCommEipoOpenapplyFragmentListItemBinding inflate(LayoutInflater inflater) {
        // With no root, the layout_width and layout_height of the card's top element are not
        // resolved against a parent.
        return inflate(inflater, null, false);
    }

    public static BtradeCommEipoOpenapplyFragmentListItemBinding bind(View view) {
        // Passes the app's default component, which is null when none was set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static BtradeCommEipoOpenapplyFragmentListItemBinding bind(View view, Object component) {
        // Looks the binding up by the item layout id; view must come from that layout for the cast
        // to hold.
        return (BtradeCommEipoOpenapplyFragmentListItemBinding) bind(component, view, R.layout.btrade_comm_eipo_openapply_fragment_list_item);
    }
}
