/*
 * Declares the issue data section's binding: eighty-one view fields set in order from constructor
 * arguments, one more text view found by id inside the constructor, and a night flag. Unlike the
 * other brief sections, the flag is a boxed Boolean, so it can be null before any value is set and
 * readers must allow for that. Instances come from the two inflate helpers, both going through
 * DataBindingUtil and its default component, or from bind on a view already inflated from this
 * layout.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


/** Binding of layout/newstock_fragment_details_brief_issuedata (its views and variables, as NewstockFragmentDetailsBriefIssuedataBindingImpl fills them). */
public abstract class NewstockFragmentDetailsBriefIssuedataBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout a;
    @NonNull
    public final android.widget.TextView b;
    @NonNull
    public final android.widget.TextView c;
    @NonNull
    public final android.widget.TextView d;
    @NonNull
    public final android.widget.TextView e;
    @NonNull
    public final android.widget.TextView f;
    @NonNull
    public final android.widget.TextView g;
    @NonNull
    public final android.widget.TextView h;
    @NonNull
    public final android.widget.TextView i;
    @NonNull
    public final android.widget.TextView j;
    @NonNull
    public final android.widget.TextView k;
    @NonNull
    public final android.widget.TextView l;
    @NonNull
    public final android.widget.ImageButton m;
    @NonNull
    public final android.widget.ImageButton n;
    /**
     * o, p and q are the three ImageView fields. m, n and S are ImageButtons, which extend
     * ImageView, so code that handles images generally can take all six.
     */
    @NonNull
    public final android.widget.ImageView o;
    @NonNull
    public final android.widget.ImageView p;
    @NonNull
    public final android.widget.ImageView q;
    @NonNull
    public final android.widget.TextView r;
    @NonNull
    public final android.widget.LinearLayout s;
    @NonNull
    public final android.widget.LinearLayout t;
    @NonNull
    public final android.widget.LinearLayout u;
    @NonNull
    public final android.widget.LinearLayout v;
    @NonNull
    public final android.widget.LinearLayout w;
    @NonNull
    public final android.widget.TextView x;
    @NonNull
    public final android.widget.TextView y;
    @NonNull
    public final android.widget.TextView z;
    @NonNull
    public final android.widget.TextView A;
    @NonNull
    public final android.widget.TextView B;
    @NonNull
    public final android.widget.TextView C;
    @NonNull
    public final android.widget.TextView D;
    @NonNull
    public final android.widget.TextView E;
    @NonNull
    public final android.widget.TextView F;
    @NonNull
    public final android.widget.TextView G;
    @NonNull
    public final android.widget.TextView H;
    @NonNull
    public final android.widget.TextView I;
    @NonNull
    public final android.widget.TextView J;
    @NonNull
    public final android.widget.TextView K;
    @NonNull
    public final android.widget.TextView L;
    @NonNull
    public final android.widget.TextView M;
    /**
     * N is the only Button field; Button extends TextView, so text colour and size calls made on
     * the text views apply to it too.
     */
    @NonNull
    public final android.widget.Button N;
    @NonNull
    public final android.widget.TextView O;
    @NonNull
    public final android.widget.TextView P;
    @NonNull
    public final android.widget.TextView Q;
    @NonNull
    public final android.widget.TextView R;
    @NonNull
    public final android.widget.ImageButton S;
    @NonNull
    public final android.widget.TextView T;
    /**
     * U to Z and a0 to c0 are the nine RelativeLayout fields.
     */
    @NonNull
    public final android.widget.RelativeLayout U;
    @NonNull
    public final android.widget.RelativeLayout V;
    @NonNull
    public final android.widget.RelativeLayout W;
    @NonNull
    public final android.widget.RelativeLayout X;
    @NonNull
    public final android.widget.RelativeLayout Y;
    @NonNull
    public final android.widget.RelativeLayout Z;
    @NonNull
    public final android.widget.RelativeLayout a0;
    @NonNull
    public final android.widget.RelativeLayout b0;
    @NonNull
    public final android.widget.RelativeLayout c0;
    /**
     * d0 to z0 and A0 to C0 close the list with twenty-six more TextView fields, bringing the text
     * views to fifty-nine in all.
     */
    @NonNull
    public final android.widget.TextView d0;
    @NonNull
    public final android.widget.TextView e0;
    @NonNull
    public final android.widget.TextView f0;
    @NonNull
    public final android.widget.TextView g0;
    @NonNull
    public final android.widget.TextView h0;
    @NonNull
    public final android.widget.TextView i0;
    @NonNull
    public final android.widget.TextView j0;
    @NonNull
    public final android.widget.TextView k0;
    @NonNull
    public final android.widget.TextView l0;
    @NonNull
    public final android.widget.TextView m0;
    @NonNull
    public final android.widget.TextView n0;
    @NonNull
    public final android.widget.TextView o0;
    @NonNull
    public final android.widget.TextView p0;
    @NonNull
    public final android.widget.TextView q0;
    @NonNull
    public final android.widget.TextView r0;
    @NonNull
    public final android.widget.TextView s0;
    @NonNull
    public final android.widget.TextView t0;
    @NonNull
    public final android.widget.TextView u0;
    @NonNull
    public final android.widget.TextView v0;
    @NonNull
    public final android.widget.TextView w0;
    @NonNull
    public final android.widget.TextView x0;
    @NonNull
    public final android.widget.TextView y0;
    @NonNull
    public final android.widget.TextView z0;
    @NonNull
    public final android.widget.TextView A0;
    @NonNull
    public final android.widget.TextView B0;
    @NonNull
    public final android.widget.TextView C0;
    /**
     * Nullable because it is found with findViewById rather than passed in, and findViewById
     * returns null when no view under root has that id, so read it behind a null check.
     */
    @Nullable
    /** The A share's price and the H share's premium over it (A+H stocks), found by id. */
    public final android.widget.TextView priceText;
    /**
     * Boxed, so it is null until setIsNight stores a value. getIsNight returns that null, and
     * unboxing it to boolean would throw NullPointerException.
     */
    protected java.lang.Boolean mIsNight;

    /**
     * Arguments are taken in the exact field order: a to z, then A to Z, then a0 to z0, then A0 to
     * C0. Views of the same type put in another order would be swapped without any error.
     */
    protected NewstockFragmentDetailsBriefIssuedataBinding(Object bindingComponent, View root, int localFieldCount, android.widget.LinearLayout a, android.widget.TextView b, android.widget.TextView c, android.widget.TextView d, android.widget.TextView e, android.widget.TextView f, android.widget.TextView g, android.widget.TextView h, android.widget.TextView i, android.widget.TextView j, android.widget.TextView k, android.widget.TextView l, android.widget.ImageButton m, android.widget.ImageButton n, android.widget.ImageView o, android.widget.ImageView p, android.widget.ImageView q, android.widget.TextView r, android.widget.LinearLayout s, android.widget.LinearLayout t, android.widget.LinearLayout u, android.widget.LinearLayout v, android.widget.LinearLayout w, android.widget.TextView x, android.widget.TextView y, android.widget.TextView z, android.widget.TextView A, android.widget.TextView B, android.widget.TextView C, android.widget.TextView D, android.widget.TextView E, android.widget.TextView F, android.widget.TextView G, android.widget.TextView H, android.widget.TextView I, android.widget.TextView J, android.widget.TextView K, android.widget.TextView L, android.widget.TextView M, android.widget.Button N, android.widget.TextView O, android.widget.TextView P, android.widget.TextView Q, android.widget.TextView R, android.widget.ImageButton S, android.widget.TextView T, android.widget.RelativeLayout U, android.widget.RelativeLayout V, android.widget.RelativeLayout W, android.widget.RelativeLayout X, android.widget.RelativeLayout Y, android.widget.RelativeLayout Z, android.widget.RelativeLayout a0, android.widget.RelativeLayout b0, android.widget.RelativeLayout c0, android.widget.TextView d0, android.widget.TextView e0, android.widget.TextView f0, android.widget.TextView g0, android.widget.TextView h0, android.widget.TextView i0, android.widget.TextView j0, android.widget.TextView k0, android.widget.TextView l0, android.widget.TextView m0, android.widget.TextView n0, android.widget.TextView o0, android.widget.TextView p0, android.widget.TextView q0, android.widget.TextView r0, android.widget.TextView s0, android.widget.TextView t0, android.widget.TextView u0, android.widget.TextView v0, android.widget.TextView w0, android.widget.TextView x0, android.widget.TextView y0, android.widget.TextView z0, android.widget.TextView A0, android.widget.TextView B0, android.widget.TextView C0) {
        super(bindingComponent, root, localFieldCount);
        // Runs right after the superclass constructor and searches root and all its descendants,
        // so priceText is set before any other field. If nothing matches, it stays null for the
        // life of this binding, since the field is final.
        this.priceText = root.findViewById(com.ixnelia.module_newstock.R.id.newstock_brief_aguzuixinjia_price);
        // The eighty-one view arguments are stored one to one, with no lookups or checks, and none
        // of them is read in this class.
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
        this.L = L;
        this.M = M;
        this.N = N;
        this.O = O;
        this.P = P;
        this.Q = Q;
        this.R = R;
        this.S = S;
        this.T = T;
        this.U = U;
        this.V = V;
        this.W = W;
        this.X = X;
        this.Y = Y;
        this.Z = Z;
        this.a0 = a0;
        this.b0 = b0;
        this.c0 = c0;
        this.d0 = d0;
        this.e0 = e0;
        this.f0 = f0;
        this.g0 = g0;
        this.h0 = h0;
        this.i0 = i0;
        this.j0 = j0;
        this.k0 = k0;
        this.l0 = l0;
        this.m0 = m0;
        this.n0 = n0;
        this.o0 = o0;
        this.p0 = p0;
        this.q0 = q0;
        this.r0 = r0;
        this.s0 = s0;
        this.t0 = t0;
        this.u0 = u0;
        this.v0 = v0;
        this.w0 = w0;
        this.x0 = x0;
        this.y0 = y0;
        this.z0 = z0;
        this.A0 = A0;
        this.B0 = B0;
        this.C0 = C0;
    }

    /**
     * Takes a boxed Boolean, so the binding variable can be cleared to null; a caller passing a
     * plain boolean has it autoboxed.
     */
    public abstract void setIsNight(@Nullable java.lang.Boolean isNight);

    /**
     * Returns the stored Boolean as is, null included.
     */
    @Nullable
    public java.lang.Boolean getIsNight() {
        return mIsNight;
    }

    /**
     * Inflates through DataBindingUtil with its default component. With attachToRoot false, root
     * only supplies layout parameters and the view is not added to it.
     */
    @NonNull
    public static NewstockFragmentDetailsBriefIssuedataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.ixnelia.module_newstock.R.layout.newstock_fragment_details_brief_issuedata, root, attachToRoot);
    }

    /**
     * Inflates with no parent and without attaching, so the root view gets no layout parameters
     * from a parent and the caller must add binding.getRoot() to a view group itself.
     */
    @NonNull
    public static NewstockFragmentDetailsBriefIssuedataBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, com.ixnelia.module_newstock.R.layout.newstock_fragment_details_brief_issuedata, null, false);
    }

    /**
     * Wraps a view already inflated from this layout, using the default component; the cast
     * matches because the layout id is fixed here.
     */
    public static NewstockFragmentDetailsBriefIssuedataBinding bind(@NonNull View view) {
        return (NewstockFragmentDetailsBriefIssuedataBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.ixnelia.module_newstock.R.layout.newstock_fragment_details_brief_issuedata);
    }
}
