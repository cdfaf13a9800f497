/*
 * Gives the street distribution tab typed access to its layout's views, each under two names: a
 * descriptive field and a one-letter alias. The constructor takes 37 views and one nested
 * top-layout binding by position. It stores each in its named field, then copies the same
 * references into a through L in the same order. Three nullable variables, mIsUp, mIsNight and
 * mWarrantFlag, back abstract setters that a concrete binding implements. c and d forward to
 * setIsUp and setWarrantFlag, and bind reattaches an inflated view of this layout.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

/**
 * Binding of layout/warrant_space_data_binding_layout, the warrants page's street distribution
 * tab (WarrantSpaceBindingFragment), written from WarrantSpaceDataBindingLayoutBindingImpl: its
 * fields in the Impl's constructor order under the Impl's names (tagged views named as the Impl
 * clears their tags, in constructor order; views with ids by their ids). The tab's first-commit
 * code reads them under their shrunk names a..L (the constructor's order: a = cen ... L = the
 * underlying's bar) and sets the isUp and warrantFlag variables as c(..) and d(..).
 */
public abstract class WarrantSpaceDataBindingLayoutBinding extends ViewDataBinding {
    /**
     * cen, cen1 and cen11 are plain Views, paired by the constructor with a, b and c.
     */
    @NonNull
    public final android.view.View cen;
    @NonNull
    public final android.view.View cen1;
    @NonNull
    public final android.view.View cen11;
    /**
     * The same object as d. Changing which view is passed changes both names.
     */
    @NonNull
    public final com.evdevan.comm.base.BaseEmptyFrameView emptyFrameView;
    /**
     * topIconImage and topContainer are also reachable as e and f.
     */
    @NonNull
    public final android.widget.ImageView topIconImage;
    @NonNull
    public final android.widget.LinearLayout topContainer;
    /**
     * The six radio buttons arrive in the order third, fourth, hdLast, hdFirst, second, first, and
     * the aliases g through l keep that order. So l is tabButtonFirst and j is hdTabButtonFirst,
     * not the other way round.
     */
    @NonNull
    public final android.widget.RadioButton tabButtonThird;
    @NonNull
    public final android.widget.RadioButton tabButtonFourth;
    @NonNull
    public final android.widget.RadioButton hdTabButtonLast;
    @NonNull
    public final android.widget.RadioButton hdTabButtonFirst;
    @NonNull
    public final android.widget.RadioButton tabButtonSecond;
    @NonNull
    public final android.widget.RadioButton tabButtonFirst;
    /**
     * tabGroup and hdTabGroup are aliased as m and n, in that order.
     */
    @NonNull
    public final android.widget.RadioGroup tabGroup;
    @NonNull
    public final android.widget.RadioGroup hdTabGroup;
    /**
     * Also reachable as o, the fifteenth letter and the fifteenth view argument.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView spaceRecyclerView;
    /**
     * upTrendText and downTrendText start a run of thirteen TextView arguments that ends with
     * fourthRowRightText.
     */
    @NonNull
    public final android.widget.TextView upTrendText;
    @NonNull
    public final android.widget.TextView downTrendText;
    /**
     * Row texts come in the order third, second, first, then, after three other texts, fourth. The
     * alias letters therefore do not rise with the row number: v and w are row one, t and u row
     * two, r and s row three, A and B row four.
     */
    @NonNull
    public final android.widget.TextView thirdRowLeftText;
    @NonNull
    public final android.widget.TextView thirdRowRightText;
    @NonNull
    public final android.widget.TextView secondRowLeftText;
    @NonNull
    public final android.widget.TextView secondRowRightText;
    @NonNull
    public final android.widget.TextView firstRowLeftText;
    @NonNull
    public final android.widget.TextView firstRowRightText;
    /**
     * tvTextCje, titleText and tvTextZb sit between the first-row and fourth-row texts, and the
     * constructor maps them to x, y and z.
     */
    @NonNull
    public final android.widget.TextView tvTextCje;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView tvTextZb;
    @NonNull
    public final android.widget.TextView fourthRowLeftText;
    @NonNull
    public final android.widget.TextView fourthRowRightText;
    /**
     * Eight divider Views, vLine to vLine3 then vLinee to vLinee3, aliased C through J in that
     * order.
     */
    @NonNull
    public final android.view.View vLine;
    @NonNull
    public final android.view.View vLine1;
    @NonNull
    public final android.view.View vLine2;
    @NonNull
    public final android.view.View vLine3;
    @NonNull
    public final android.view.View vLinee;
    @NonNull
    public final android.view.View vLinee1;
    @NonNull
    public final android.view.View vLinee2;
    @NonNull
    public final android.view.View vLinee3;
    /**
     * subtitleText is the last plain view argument and is aliased as K.
     */
    @NonNull
    public final android.widget.TextView subtitleText;
    /**
     * Child binding for the shared top layout. It is the same object as L, which is a binding, not
     * a View.
     */
    @NonNull
    public final WarrantTopLayoutBindingLayoutBinding topLayout;
    /**
     * One-letter aliases, assigned once from the constructor arguments. Each holds the very object
     * of its named partner, so code may use either name and the two can never diverge.
     */
    public final android.view.View a;
    public final android.view.View b;
    public final android.view.View c;
    public final com.evdevan.comm.base.BaseEmptyFrameView d;
    public final android.widget.ImageView e;
    public final android.widget.LinearLayout f;
    public final android.widget.RadioButton g;
    public final android.widget.RadioButton h;
    public final android.widget.RadioButton i;
    public final android.widget.RadioButton j;
    public final android.widget.RadioButton k;
    public final android.widget.RadioButton l;
    public final android.widget.RadioGroup m;
    public final android.widget.RadioGroup n;
    public final androidx.recyclerview.widget.RecyclerView o;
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
    public final android.view.View C;
    public final android.view.View D;
    public final android.view.View E;
    public final android.view.View F;
    public final android.view.View G;
    public final android.view.View H;
    public final android.view.View I;
    public final android.view.View J;
    public final android.widget.TextView K;
    public final WarrantTopLayoutBindingLayoutBinding L;
    /**
     * Backing slots for the three abstract setters. Nothing in this class reads them, and all
     * three start null.
     */
    @Nullable
    protected Boolean mIsUp;
    @Nullable
    protected Boolean mIsNight;
    @Nullable
    protected Boolean mWarrantFlag;

    /**
     * Long runs of same-typed arguments, six RadioButtons, thirteen TextViews and eight Views, are
     * matched purely by position. A reordered call still compiles but swaps views in both the
     * named and the aliased fields.
     */
    protected WarrantSpaceDataBindingLayoutBinding(Object bindingComponent, View root, int localFieldCount, android.view.View cen, android.view.View cen1, android.view.View cen11, com.evdevan.comm.base.BaseEmptyFrameView emptyFrameView, android.widget.ImageView topIconImage, android.widget.LinearLayout topContainer, android.widget.RadioButton tabButtonThird, android.widget.RadioButton tabButtonFourth, android.widget.RadioButton hdTabButtonLast, android.widget.RadioButton hdTabButtonFirst, android.widget.RadioButton tabButtonSecond, android.widget.RadioButton tabButtonFirst, android.widget.RadioGroup tabGroup, android.widget.RadioGroup hdTabGroup, androidx.recyclerview.widget.RecyclerView spaceRecyclerView, android.widget.TextView upTrendText, android.widget.TextView downTrendText, android.widget.TextView thirdRowLeftText, android.widget.TextView thirdRowRightText, android.widget.TextView secondRowLeftText, android.widget.TextView secondRowRightText, android.widget.TextView firstRowLeftText, android.widget.TextView firstRowRightText, android.widget.TextView tvTextCje, android.widget.TextView titleText, android.widget.TextView tvTextZb, android.widget.TextView fourthRowLeftText, android.widget.TextView fourthRowRightText, android.view.View vLine, android.view.View vLine1, android.view.View vLine2, android.view.View vLine3, android.view.View vLinee, android.view.View vLinee1, android.view.View vLinee2, android.view.View vLinee3, android.widget.TextView subtitleText, WarrantTopLayoutBindingLayoutBinding topLayout) {
        super(bindingComponent, root, localFieldCount);
        this.cen = cen;
        this.cen1 = cen1;
        this.cen11 = cen11;
        this.emptyFrameView = emptyFrameView;
        this.topIconImage = topIconImage;
        this.topContainer = topContainer;
        this.tabButtonThird = tabButtonThird;
        this.tabButtonFourth = tabButtonFourth;
        this.hdTabButtonLast = hdTabButtonLast;
        this.hdTabButtonFirst = hdTabButtonFirst;
        this.tabButtonSecond = tabButtonSecond;
        this.tabButtonFirst = tabButtonFirst;
        this.tabGroup = tabGroup;
        this.hdTabGroup = hdTabGroup;
        this.spaceRecyclerView = spaceRecyclerView;
        this.upTrendText = upTrendText;
        this.downTrendText = downTrendText;
        this.thirdRowLeftText = thirdRowLeftText;
        this.thirdRowRightText = thirdRowRightText;
        this.secondRowLeftText = secondRowLeftText;
        this.secondRowRightText = secondRowRightText;
        this.firstRowLeftText = firstRowLeftText;
        this.firstRowRightText = firstRowRightText;
        this.tvTextCje = tvTextCje;
        this.titleText = titleText;
        this.tvTextZb = tvTextZb;
        this.fourthRowLeftText = fourthRowLeftText;
        this.fourthRowRightText = fourthRowRightText;
        this.vLine = vLine;
        this.vLine1 = vLine1;
        this.vLine2 = vLine2;
        this.vLine3 = vLine3;
        this.vLinee = vLinee;
        this.vLinee1 = vLinee1;
        this.vLinee2 = vLinee2;
        this.vLinee3 = vLinee3;
        this.subtitleText = subtitleText;
        this.topLayout = topLayout;
        // Aliases are filled from the parameters, twenty-six lower-case letters and then twelve
        // upper-case ones, matching parameter order one to one. For example, the fifteenth letter,
        // o, is spaceRecyclerView, the fifteenth argument.
        this.a = cen;
        this.b = cen1;
        this.c = cen11;
        this.d = emptyFrameView;
        this.e = topIconImage;
        this.f = topContainer;
        this.g = tabButtonThird;
        this.h = tabButtonFourth;
        this.i = hdTabButtonLast;
        this.j = hdTabButtonFirst;
        this.k = tabButtonSecond;
        this.l = tabButtonFirst;
        this.m = tabGroup;
        this.n = hdTabGroup;
        this.o = spaceRecyclerView;
        this.p = upTrendText;
        this.q = downTrendText;
        this.r = thirdRowLeftText;
        this.s = thirdRowRightText;
        this.t = secondRowLeftText;
        this.u = secondRowRightText;
        this.v = firstRowLeftText;
        this.w = firstRowRightText;
        // x, y and z take tvTextCje, titleText and tvTextZb, so these three letters do not follow
        // the row texts' naming.
        this.x = tvTextCje;
        this.y = titleText;
        this.z = tvTextZb;
        this.A = fourthRowLeftText;
        this.B = fourthRowRightText;
        this.C = vLine;
        this.D = vLine1;
        this.E = vLine2;
        this.F = vLine3;
        this.G = vLinee;
        this.H = vLinee1;
        this.I = vLinee2;
        this.J = vLinee3;
        this.K = subtitleText;
        // L is the only alias that holds a child binding rather than a View.
        this.L = topLayout;
    }

    /**
     * Abstract setters: how each flag is stored and what a rebind does with it is up to the
     * concrete binding.
     */
    public abstract void setIsUp(@Nullable Boolean isUp);

    public abstract void setIsNight(@Nullable Boolean isNight);

    public abstract void setWarrantFlag(@Nullable Boolean warrantFlag);

    /** setIsUp under its shrunk name (the tab passes BaseConfig.isEn()). */
    public void c(@Nullable Boolean isUp) {
        // Forwards the value unchanged, null included. Storing it and rebinding are left to the
        // concrete setIsUp.
        setIsUp(isUp);
    }

    /** setWarrantFlag under its shrunk name (the tab passes BaseConfig.isIxneLia8()). */
    public void d(@Nullable Boolean warrantFlag) {
        // Forwards the value unchanged, null included. The concrete setWarrantFlag does the
        // storing and rebinding.
        setWarrantFlag(warrantFlag);
    }

    /**
     * Casts the binding found for warrant_space_data_binding_layout to this type. The view must
     * come from that layout for the cast to hold.
     */
    public static WarrantSpaceDataBindingLayoutBinding bind(@NonNull View view) {
        return (WarrantSpaceDataBindingLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.warrant_space_data_binding_layout);
    }
}
