package com.ixnelia.quotes.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnelia.quotes.quotes.activity.IndustryListActivity;

/**
 * Binding of layout/share_rank_fragment (ShareRankFragment): the share header (source, title,
 * date), the first three ranks (name, code and two values each), the column titles and the list of
 * the rest. Letters in the order of the Impl's constructor, as the fragment reads them: a kid icon,
 * b..d rank icons, e the first value's title box, f the share area, g its background, h the list,
 * i..k codes, l date, m index title, n first value title, o name title, p..r names, s..u first
 * values, v title, w source, x second value title, y/z/A second values.
 */
public abstract class ShareRankFragmentBinding extends ViewDataBinding {
    public final ImageView a;
    public final ImageView b;
    public final ImageView c;
    public final ImageView d;
    public final RelativeLayout e;
    public final LinearLayout f;
    public final RelativeLayout g;
    public final RecyclerView h;
    public final TextView i;
    public final TextView j;
    public final TextView k;
    public final TextView l;
    public final TextView m;
    public final TextView n;
    public final TextView o;
    public final TextView p;
    public final TextView q;
    public final TextView r;
    public final TextView s;
    public final TextView t;
    public final TextView u;
    public final TextView v;
    public final TextView w;
    public final TextView x;
    public final TextView y;
    public final TextView z;
    public final TextView A;
    @Nullable
    protected Boolean mIsNight;
    @Nullable
    protected IndustryListActivity mActivity;

    protected ShareRankFragmentBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView a, ImageView b, ImageView c, ImageView d, RelativeLayout e, LinearLayout f,
            RelativeLayout g, RecyclerView h, TextView i, TextView j, TextView k, TextView l, TextView m,
            TextView n, TextView o, TextView p, TextView q, TextView r, TextView s, TextView t, TextView u,
            TextView v, TextView w, TextView x, TextView y, TextView z, TextView A) {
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
        this.s = s;
        this.t = t;
        this.u = u;
        this.v = v;
        this.w = w;
        this.x = x;
        this.y = y;
        this.z = z;
        this.A = A;
    }
}
