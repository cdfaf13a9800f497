/*
 * Typed holder for the views of the list header layout: the clickable column layouts, their title
 * TextViews and a few other views, plus the night flag and the fragment. Besides the fields named
 * by slot, the constructor fills alias fields that point at the same objects: tvSortColumn1 to
 * tvSortColumn19 at the even-numbered title views, and columnFirst, columnSecond and columnThird
 * at the first three column layouts. Writing through either name changes the one shared view. The
 * fragment arrives through setFragment or its synonym setHandler, both routed to the subclass.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

/**
 * Binding of layout/cbbc_head_move_layout, the CBBC list's sortable column titles (written from
 * CbbcHeadMoveLayoutBindingImpl, fields in its constructor order, named by slot as the Impl names
 * them). Column k is the clickable layout in slot 2k-1 (click id k) holding its title in slot 2k;
 * the tab names the titles tvSortColumn1..19 and the first three columns columnFirst/Second/Third.
 */
public abstract class CbbcHeadMoveLayoutBinding extends ViewDataBinding {
    /**
     * Same object as columnThird.
     */
    @NonNull
    public final android.widget.LinearLayout sortLayout5;
    @NonNull
    public final android.widget.LinearLayout sortLayout25;
    @NonNull
    public final android.widget.LinearLayout sortLayout35;
    @NonNull
    public final android.widget.LinearLayout sortLayout31;
    @NonNull
    public final android.widget.LinearLayout sortLayout19;
    @NonNull
    public final android.widget.ImageView leftSlip;
    @NonNull
    public final android.widget.LinearLayout llLb;
    @NonNull
    public final android.widget.LinearLayout sortLayout33;
    @NonNull
    public final android.widget.LinearLayout sortLayout7;
    @NonNull
    public final android.widget.TextView headerText6;
    @NonNull
    public final android.widget.TextView headerText8;
    @NonNull
    public final android.widget.TextView headerText26;
    /**
     * Same object as tvSortColumn18.
     */
    @NonNull
    public final android.widget.TextView headerText36;
    @NonNull
    public final android.widget.TextView headerText30;
    @NonNull
    public final android.widget.TextView headerText32;
    @NonNull
    public final android.widget.TextView headerText20;
    @NonNull
    public final android.widget.TextView headerText38;
    @NonNull
    public final android.widget.TextView headerText16;
    /**
     * The only headerText field with no tvSortColumn alias, since the aliases stop at
     * headerText38.
     */
    @NonNull
    public final android.widget.TextView headerText39;
    @NonNull
    public final android.widget.TextView headerText22;
    @NonNull
    public final android.widget.TextView headerText14;
    @NonNull
    public final android.widget.TextView headerText34;
    /**
     * Same object as tvSortColumn1.
     */
    @NonNull
    public final android.widget.TextView headerText2;
    @NonNull
    public final android.widget.TextView headerText18;
    @NonNull
    public final android.widget.TextView headerText28;
    /**
     * Same object as tvSortColumn12.
     */
    @NonNull
    public final android.widget.TextView headerText24;
    @NonNull
    public final android.widget.TextView headerText10;
    @NonNull
    public final android.widget.TextView headerText4;
    @NonNull
    public final android.widget.TextView headerText12;
    /**
     * Same object as columnFirst.
     */
    @NonNull
    public final android.widget.LinearLayout sortLayout1;
    @NonNull
    public final android.widget.LinearLayout sortLayout17;
    @NonNull
    public final android.widget.LinearLayout sortLayout27;
    @NonNull
    public final android.widget.LinearLayout sortLayout23;
    @NonNull
    public final android.widget.LinearLayout sortLayout9;
    /**
     * Same object as columnSecond.
     */
    @NonNull
    public final android.widget.LinearLayout sortLayout3;
    /**
     * This is an alias, not a separate view: it is assigned from the headerText2 parameter, so it
     * is identical to headerText2. tvSortColumnN always takes headerText(2N).
     */
    @NonNull
    public final android.widget.TextView tvSortColumn1;
    @NonNull
    public final android.widget.TextView tvSortColumn2;
    @NonNull
    public final android.widget.TextView tvSortColumn3;
    @NonNull
    public final android.widget.TextView tvSortColumn4;
    @NonNull
    public final android.widget.TextView tvSortColumn5;
    @NonNull
    public final android.widget.TextView tvSortColumn6;
    @NonNull
    public final android.widget.TextView tvSortColumn7;
    @NonNull
    public final android.widget.TextView tvSortColumn8;
    @NonNull
    public final android.widget.TextView tvSortColumn9;
    /**
     * The rule with N = 10 gives headerText20.
     */
    @NonNull
    public final android.widget.TextView tvSortColumn10;
    @NonNull
    public final android.widget.TextView tvSortColumn11;
    @NonNull
    public final android.widget.TextView tvSortColumn12;
    @NonNull
    public final android.widget.TextView tvSortColumn13;
    @NonNull
    public final android.widget.TextView tvSortColumn14;
    @NonNull
    public final android.widget.TextView tvSortColumn15;
    @NonNull
    public final android.widget.TextView tvSortColumn16;
    @NonNull
    public final android.widget.TextView tvSortColumn17;
    @NonNull
    public final android.widget.TextView tvSortColumn18;
    /**
     * The highest alias, the same object as headerText38.
     */
    @NonNull
    public final android.widget.TextView tvSortColumn19;
    /**
     * Aliases of sortLayout1, sortLayout3 and sortLayout5, the layouts of columns 1 to 3 under the
     * slot rule 2k-1.
     */
    @NonNull
    public final android.widget.LinearLayout columnFirst;
    @NonNull
    public final android.widget.LinearLayout columnSecond;
    @NonNull
    public final android.widget.LinearLayout columnThird;
    /**
     * Null until the subclass's setIsNight stores a value; no getter is declared here.
     */
    @Nullable
    protected Boolean mIsNight;
    /**
     * Starts null; only subclass code can assign it, since this class declares no setter body.
     */
    @Nullable
    protected com.ixnelia.quotes.quotes.warrant.CBBCDataBindingFragment mFragment;

    /**
     * Parameters arrive in the order of the fields above and are stored unchanged. The alias
     * fields get no parameters of their own and reuse these references.
     */
    protected CbbcHeadMoveLayoutBinding(Object bindingComponent, View root, int localFieldCount, android.widget.LinearLayout sortLayout5, android.widget.LinearLayout sortLayout25, android.widget.LinearLayout sortLayout35, android.widget.LinearLayout sortLayout31, android.widget.LinearLayout sortLayout19, android.widget.ImageView leftSlip, android.widget.LinearLayout llLb, android.widget.LinearLayout sortLayout33, android.widget.LinearLayout sortLayout7, android.widget.TextView headerText6, android.widget.TextView headerText8, android.widget.TextView headerText26, android.widget.TextView headerText36, android.widget.TextView headerText30, android.widget.TextView headerText32, android.widget.TextView headerText20, android.widget.TextView headerText38, android.widget.TextView headerText16, android.widget.TextView headerText39, android.widget.TextView headerText22, android.widget.TextView headerText14, android.widget.TextView headerText34, android.widget.TextView headerText2, android.widget.TextView headerText18, android.widget.TextView headerText28, android.widget.TextView headerText24, android.widget.TextView headerText10, android.widget.TextView headerText4, android.widget.TextView headerText12, android.widget.LinearLayout sortLayout1, android.widget.LinearLayout sortLayout17, android.widget.LinearLayout sortLayout27, android.widget.LinearLayout sortLayout23, android.widget.LinearLayout sortLayout9, android.widget.LinearLayout sortLayout3) {
        super(bindingComponent, root, localFieldCount);
        this.sortLayout5 = sortLayout5;
        this.sortLayout25 = sortLayout25;
        this.sortLayout35 = sortLayout35;
        this.sortLayout31 = sortLayout31;
        this.sortLayout19 = sortLayout19;
        this.leftSlip = leftSlip;
        this.llLb = llLb;
        this.sortLayout33 = sortLayout33;
        this.sortLayout7 = sortLayout7;
        this.headerText6 = headerText6;
        this.headerText8 = headerText8;
        this.headerText26 = headerText26;
        this.headerText36 = headerText36;
        this.headerText30 = headerText30;
        this.headerText32 = headerText32;
        this.headerText20 = headerText20;
        this.headerText38 = headerText38;
        this.headerText16 = headerText16;
        this.headerText39 = headerText39;
        this.headerText22 = headerText22;
        this.headerText14 = headerText14;
        this.headerText34 = headerText34;
        this.headerText2 = headerText2;
        this.headerText18 = headerText18;
        this.headerText28 = headerText28;
        this.headerText24 = headerText24;
        this.headerText10 = headerText10;
        this.headerText4 = headerText4;
        this.headerText12 = headerText12;
        this.sortLayout1 = sortLayout1;
        this.sortLayout17 = sortLayout17;
        this.sortLayout27 = sortLayout27;
        this.sortLayout23 = sortLayout23;
        this.sortLayout9 = sortLayout9;
        this.sortLayout3 = sortLayout3;
        // The aliases are filled after the plain fields but read the parameters, so they do not
        // depend on field order. For example, tvSortColumn7 reads headerText14, the title in slot
        // 14 of column 7, whose clickable layout sits in slot 13.
        this.tvSortColumn1 = headerText2;
        this.tvSortColumn2 = headerText4;
        this.tvSortColumn3 = headerText6;
        this.tvSortColumn4 = headerText8;
        this.tvSortColumn5 = headerText10;
        this.tvSortColumn6 = headerText12;
        this.tvSortColumn7 = headerText14;
        this.tvSortColumn8 = headerText16;
        this.tvSortColumn9 = headerText18;
        this.tvSortColumn10 = headerText20;
        this.tvSortColumn11 = headerText22;
        this.tvSortColumn12 = headerText24;
        this.tvSortColumn13 = headerText26;
        this.tvSortColumn14 = headerText28;
        this.tvSortColumn15 = headerText30;
        this.tvSortColumn16 = headerText32;
        this.tvSortColumn17 = headerText34;
        this.tvSortColumn18 = headerText36;
        this.tvSortColumn19 = headerText38;
        // The first three columns: k = 1, 2 and 3 map to layout slots 1, 3 and 5.
        this.columnFirst = sortLayout1;
        this.columnSecond = sortLayout3;
        this.columnThird = sortLayout5;
    }

    /**
     * Implemented by the subclass, which decides how the flag reaches the views.
     */
    public abstract void setIsNight(@Nullable Boolean isNight);

    /**
     * Implemented by the subclass; the parameter may be null.
     */
    public abstract void setFragment(@Nullable com.ixnelia.quotes.quotes.warrant.CBBCDataBindingFragment fragment);

    /** The tab hands itself over under this name (setHandler = setFragment). */
    public void setHandler(@Nullable com.ixnelia.quotes.quotes.warrant.CBBCDataBindingFragment fragment) {
        // Passes the argument through unchanged, null included, so both names reach one
        // implementation.
        setFragment(fragment);
    }

    /**
     * Binds with the default component and the header layout's id and casts the result; the view
     * must be the root of that layout.
     */
    public static CbbcHeadMoveLayoutBinding bind(@NonNull View view) {
        return (CbbcHeadMoveLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.cbbc_head_move_layout);
    }
}
