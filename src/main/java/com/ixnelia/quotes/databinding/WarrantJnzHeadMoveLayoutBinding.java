/*
 * Exposes the inline-warrant list header's sixteen sortable title texts, three column containers
 * and the leftSlip image. The titles and the three containers are available both under layout
 * names and under ordinal aliases. The constructor takes 20 views by position, whose argument
 * order mixes the column numbers, and copies nineteen of them into alias fields chosen by the
 * numeric suffix. Concrete subclasses implement setIsNight and setHeadSlipListener, setFragment
 * simply forwards to the latter, and bind reattaches an inflated header view.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

/**
 * Binding of layout/warrant_jnz_head_move_layout, the inline-warrant list's sortable column titles
 * (written from WarrantJnzHeadMoveLayoutBindingImpl, fields in its constructor order; column k is
 * the layout in slot 2k-1 with its title in slot 2k, as the Impl names them). The tab calls the
 * titles sortFirstText..sortSixteenthText, the first three columns first/second/thirdColumnLayout,
 * and hands itself over with setFragment (= the Impl's setHeadSlipListener).
 */
public abstract class WarrantJnzHeadMoveLayoutBinding extends ViewDataBinding {
    /**
     * Fields follow the constructor's parameter order, which runs 3, 4, 11, 16, 14 and so on. The
     * numeric suffix, not the position, tells which column a view belongs to.
     */
    @NonNull
    public final android.widget.LinearLayout sortColumn3Layout;
    /**
     * The only view here with no ordinal alias.
     */
    @NonNull
    public final android.widget.ImageView leftSlip;
    @NonNull
    public final android.widget.TextView sortColumn3Text;
    @NonNull
    public final android.widget.TextView sortColumn4Text;
    @NonNull
    public final android.widget.TextView sortColumn11Text;
    @NonNull
    public final android.widget.TextView sortColumn16Text;
    @NonNull
    public final android.widget.TextView sortColumn14Text;
    @NonNull
    public final android.widget.TextView sortColumn9Text;
    @NonNull
    public final android.widget.TextView sortColumn13Text;
    @NonNull
    public final android.widget.TextView sortColumn15Text;
    @NonNull
    public final android.widget.TextView sortColumn7Text;
    @NonNull
    public final android.widget.TextView sortColumn1Text;
    @NonNull
    public final android.widget.TextView sortColumn8Text;
    @NonNull
    public final android.widget.TextView sortColumn10Text;
    @NonNull
    public final android.widget.TextView sortColumn12Text;
    @NonNull
    public final android.widget.TextView sortColumn5Text;
    @NonNull
    public final android.widget.TextView sortColumn2Text;
    @NonNull
    public final android.widget.TextView sortColumn6Text;
    /**
     * Column containers 1 and 2 come last in the argument list, while container 3 comes first.
     */
    @NonNull
    public final android.widget.LinearLayout sortColumn1Layout;
    @NonNull
    public final android.widget.LinearLayout sortColumn2Layout;
    /**
     * Ordinal aliases run from sortFirstText = sortColumn1Text to sortSixteenthText =
     * sortColumn16Text. Both names refer to one view, so text or listeners set through either
     * affect the same TextView.
     */
    public final android.widget.TextView sortFirstText;
    public final android.widget.TextView sortSecondText;
    public final android.widget.TextView sortThirdText;
    public final android.widget.TextView sortFourthText;
    public final android.widget.TextView sortFifthText;
    public final android.widget.TextView sortSixthText;
    public final android.widget.TextView sortSeventhText;
    public final android.widget.TextView sortEighthText;
    public final android.widget.TextView sortNinthText;
    public final android.widget.TextView sortTenthText;
    public final android.widget.TextView sortEleventhText;
    public final android.widget.TextView sortTwelfthText;
    public final android.widget.TextView sortThirteenthText;
    public final android.widget.TextView sortFourteenthText;
    public final android.widget.TextView sortFifteenthText;
    public final android.widget.TextView sortSixteenthText;
    /**
     * firstColumnLayout, secondColumnLayout and thirdColumnLayout alias sortColumn1Layout,
     * sortColumn2Layout and sortColumn3Layout in that order.
     */
    public final android.widget.LinearLayout firstColumnLayout, secondColumnLayout, thirdColumnLayout;
    /**
     * Nullable variable slot left to the concrete subclass. This class never reads or writes it.
     */
    @Nullable
    protected Boolean isNight;
    /**
     * Typed as the inline-warrant fragment class itself rather than an interface, so only that
     * fragment, or null, can be stored here.
     */
    @Nullable
    protected com.ixnelia.quotes.quotes.warrant.JieNeiZhengBindingFragment headSlipListener;

    /**
     * Sixteen TextView arguments appear in one run. A subclass passing them out of order would
     * still compile and would attach titles to the wrong columns.
     */
    protected WarrantJnzHeadMoveLayoutBinding(Object bindingComponent, View root, int localFieldCount, android.widget.LinearLayout sortColumn3Layout, android.widget.ImageView leftSlip, android.widget.TextView sortColumn3Text, android.widget.TextView sortColumn4Text, android.widget.TextView sortColumn11Text, android.widget.TextView sortColumn16Text, android.widget.TextView sortColumn14Text, android.widget.TextView sortColumn9Text, android.widget.TextView sortColumn13Text, android.widget.TextView sortColumn15Text, android.widget.TextView sortColumn7Text, android.widget.TextView sortColumn1Text, android.widget.TextView sortColumn8Text, android.widget.TextView sortColumn10Text, android.widget.TextView sortColumn12Text, android.widget.TextView sortColumn5Text, android.widget.TextView sortColumn2Text, android.widget.TextView sortColumn6Text, android.widget.LinearLayout sortColumn1Layout, android.widget.LinearLayout sortColumn2Layout) {
        super(bindingComponent, root, localFieldCount);
        this.sortColumn3Layout = sortColumn3Layout;
        this.leftSlip = leftSlip;
        this.sortColumn3Text = sortColumn3Text;
        this.sortColumn4Text = sortColumn4Text;
        this.sortColumn11Text = sortColumn11Text;
        this.sortColumn16Text = sortColumn16Text;
        this.sortColumn14Text = sortColumn14Text;
        this.sortColumn9Text = sortColumn9Text;
        this.sortColumn13Text = sortColumn13Text;
        this.sortColumn15Text = sortColumn15Text;
        this.sortColumn7Text = sortColumn7Text;
        this.sortColumn1Text = sortColumn1Text;
        this.sortColumn8Text = sortColumn8Text;
        this.sortColumn10Text = sortColumn10Text;
        this.sortColumn12Text = sortColumn12Text;
        this.sortColumn5Text = sortColumn5Text;
        this.sortColumn2Text = sortColumn2Text;
        this.sortColumn6Text = sortColumn6Text;
        this.sortColumn1Layout = sortColumn1Layout;
        this.sortColumn2Layout = sortColumn2Layout;
        // Aliases are assigned by column number from the parameters, so the Nth ordinal name
        // always refers to sortColumnNText whatever its argument position. For example,
        // sortEleventhText receives sortColumn11Text, the fifth view argument after
        // localFieldCount.
        this.sortFirstText = sortColumn1Text;
        this.sortSecondText = sortColumn2Text;
        this.sortThirdText = sortColumn3Text;
        this.sortFourthText = sortColumn4Text;
        this.sortFifthText = sortColumn5Text;
        this.sortSixthText = sortColumn6Text;
        this.sortSeventhText = sortColumn7Text;
        this.sortEighthText = sortColumn8Text;
        this.sortNinthText = sortColumn9Text;
        this.sortTenthText = sortColumn10Text;
        this.sortEleventhText = sortColumn11Text;
        this.sortTwelfthText = sortColumn12Text;
        this.sortThirteenthText = sortColumn13Text;
        this.sortFourteenthText = sortColumn14Text;
        this.sortFifteenthText = sortColumn15Text;
        this.sortSixteenthText = sortColumn16Text;
        // Layout aliases also follow the suffix. thirdColumnLayout takes sortColumn3Layout, which
        // is the first view argument.
        this.firstColumnLayout = sortColumn1Layout;
        this.secondColumnLayout = sortColumn2Layout;
        this.thirdColumnLayout = sortColumn3Layout;
    }

    /**
     * Abstract: storage of the flag and the rebind are left to the concrete binding.
     */
    public abstract void setIsNight(@Nullable Boolean isNight);

    /**
     * Abstract: the concrete binding decides where the fragment is kept and how the header uses
     * it.
     */
    public abstract void setHeadSlipListener(@Nullable com.ixnelia.quotes.quotes.warrant.JieNeiZhengBindingFragment headSlipListener);

    /** The tab hands itself over under this name (setFragment = setHeadSlipListener). */
    public void setFragment(@Nullable com.ixnelia.quotes.quotes.warrant.JieNeiZhengBindingFragment fragment) {
        // Pure forwarder. A null argument reaches setHeadSlipListener unchanged, and nothing is
        // stored in this class.
        setHeadSlipListener(fragment);
    }

    /**
     * Casts the binding found for warrant_jnz_head_move_layout to this type. The view must have
     * been inflated from that layout.
     */
    public static WarrantJnzHeadMoveLayoutBinding bind(@NonNull View view) {
        return (WarrantJnzHeadMoveLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.warrant_jnz_head_move_layout);
    }
}
