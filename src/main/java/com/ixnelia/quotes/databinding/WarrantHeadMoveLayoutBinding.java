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
 * Binding of layout/warrant_head_move_layout, the warrant list's sortable column titles (written
 * from WarrantHeadMoveLayoutBindingImpl, its fields in the Impl's constructor order). Column k is
 * the clickable layout in slot 2k-1 (the Impl gives it click id k) holding its title in slot 2k;
 * the page names the titles tvSort1..16 and the first three columns columnFirst/Second/Third.
 */
public abstract class WarrantHeadMoveLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout codeLayout;
    @NonNull
    public final android.widget.LinearLayout codeText;
    @NonNull
    public final android.widget.LinearLayout nameLayout;
    @NonNull
    public final android.widget.LinearLayout nameText;
    @NonNull
    public final android.widget.LinearLayout changeLayout;
    @NonNull
    public final android.widget.LinearLayout changeText;
    @NonNull
    public final android.widget.ImageView leftSlip;
    @NonNull
    public final android.widget.LinearLayout lastPriceLayout;
    @NonNull
    public final android.widget.LinearLayout lastPriceText;
    @NonNull
    public final android.widget.TextView turnoverText;
    @NonNull
    public final android.widget.TextView volumeText;
    @NonNull
    public final android.widget.TextView closeText;
    @NonNull
    public final android.widget.TextView prevCloseText;
    @NonNull
    public final android.widget.TextView expiryText;
    @NonNull
    public final android.widget.TextView conversionText;
    @NonNull
    public final android.widget.TextView lowText;
    @NonNull
    public final android.widget.TextView issuerText;
    @NonNull
    public final android.widget.TextView effectiveText;
    @NonNull
    public final android.widget.TextView leverageText;
    @NonNull
    public final android.widget.TextView priceText;
    @NonNull
    public final android.widget.TextView strikeText;
    @NonNull
    public final android.widget.TextView premiumText;
    @NonNull
    public final android.widget.TextView openText;
    @NonNull
    public final android.widget.TextView spreadText;
    @NonNull
    public final android.widget.TextView changeRateText;
    @NonNull
    public final android.widget.TextView highText;
    @NonNull
    public final android.widget.LinearLayout sortPriceLayout;
    @NonNull
    public final android.widget.LinearLayout sortChangeLayout;
    @NonNull
    public final android.widget.LinearLayout sortVolumeLayout;
    @NonNull
    public final android.widget.LinearLayout sortTurnoverLayout;
    @NonNull
    public final android.widget.LinearLayout sortHighLayout;
    @NonNull
    public final android.widget.LinearLayout sortLowLayout;
    /** Column 1's title (slot 2), sorted by the column's tap. */
    @NonNull
    public final android.widget.TextView tvSort1;
    /** Column 2's title (slot 4), sorted by the column's tap. */
    @NonNull
    public final android.widget.TextView tvSort2;
    /** Column 3's title (slot 6), sorted by the column's tap. */
    @NonNull
    public final android.widget.TextView tvSort3;
    /** Column 4's title (slot 8), sorted by the column's tap. */
    @NonNull
    public final android.widget.TextView tvSort4;
    /** Column 5's title (slot 10), sorted by the column's tap. */
    @NonNull
    public final android.widget.TextView tvSort5;
    /** Column 6's title (slot 12), sorted by the column's tap. */
    @NonNull
    public final android.widget.TextView tvSort6;
    /** Column 7's title (slot 14), sorted by the column's tap. */
    @NonNull
    public final android.widget.TextView tvSort7;
    /** Column 8's title (slot 16), sorted by the column's tap. */
    @NonNull
    public final android.widget.TextView tvSort8;
    /** Column 9's title (slot 18), sorted by the column's tap. */
    @NonNull
    public final android.widget.TextView tvSort9;
    /** Column 10's title (slot 20), sorted by the column's tap. */
    @NonNull
    public final android.widget.TextView tvSort10;
    /** Column 11's title (slot 22), sorted by the column's tap. */
    @NonNull
    public final android.widget.TextView tvSort11;
    /** Column 12's title (slot 24), sorted by the column's tap. */
    @NonNull
    public final android.widget.TextView tvSort12;
    /** Column 13's title (slot 26), sorted by the column's tap. */
    @NonNull
    public final android.widget.TextView tvSort13;
    /** Column 14's title (slot 28), sorted by the column's tap. */
    @NonNull
    public final android.widget.TextView tvSort14;
    /** Column 15's title (slot 30), sorted by the column's tap. */
    @NonNull
    public final android.widget.TextView tvSort15;
    /** Column 16's title (slot 32), sorted by the column's tap. */
    @NonNull
    public final android.widget.TextView tvSort16;
    @NonNull
    public final android.widget.LinearLayout columnFirst;
    @NonNull
    public final android.widget.LinearLayout columnSecond;
    @NonNull
    public final android.widget.LinearLayout columnThird;
    @Nullable
    protected Boolean mIsNight;
    @Nullable
    protected com.ixnelia.quotes.quotes.warrant.WarrantDataBindingFragment mFragment;

    protected WarrantHeadMoveLayoutBinding(Object bindingComponent, View root, int localFieldCount, android.widget.LinearLayout codeLayout, android.widget.LinearLayout codeText, android.widget.LinearLayout nameLayout, android.widget.LinearLayout nameText, android.widget.LinearLayout changeLayout, android.widget.LinearLayout changeText, android.widget.ImageView leftSlip, android.widget.LinearLayout lastPriceLayout, android.widget.LinearLayout lastPriceText, android.widget.TextView turnoverText, android.widget.TextView volumeText, android.widget.TextView closeText, android.widget.TextView prevCloseText, android.widget.TextView expiryText, android.widget.TextView conversionText, android.widget.TextView lowText, android.widget.TextView issuerText, android.widget.TextView effectiveText, android.widget.TextView leverageText, android.widget.TextView priceText, android.widget.TextView strikeText, android.widget.TextView premiumText, android.widget.TextView openText, android.widget.TextView spreadText, android.widget.TextView changeRateText, android.widget.TextView highText, android.widget.LinearLayout sortPriceLayout, android.widget.LinearLayout sortChangeLayout, android.widget.LinearLayout sortVolumeLayout, android.widget.LinearLayout sortTurnoverLayout, android.widget.LinearLayout sortHighLayout, android.widget.LinearLayout sortLowLayout) {
        super(bindingComponent, root, localFieldCount);
        this.codeLayout = codeLayout;
        this.codeText = codeText;
        this.nameLayout = nameLayout;
        this.nameText = nameText;
        this.changeLayout = changeLayout;
        this.changeText = changeText;
        this.leftSlip = leftSlip;
        this.lastPriceLayout = lastPriceLayout;
        this.lastPriceText = lastPriceText;
        this.turnoverText = turnoverText;
        this.volumeText = volumeText;
        this.closeText = closeText;
        this.prevCloseText = prevCloseText;
        this.expiryText = expiryText;
        this.conversionText = conversionText;
        this.lowText = lowText;
        this.issuerText = issuerText;
        this.effectiveText = effectiveText;
        this.leverageText = leverageText;
        this.priceText = priceText;
        this.strikeText = strikeText;
        this.premiumText = premiumText;
        this.openText = openText;
        this.spreadText = spreadText;
        this.changeRateText = changeRateText;
        this.highText = highText;
        this.sortPriceLayout = sortPriceLayout;
        this.sortChangeLayout = sortChangeLayout;
        this.sortVolumeLayout = sortVolumeLayout;
        this.sortTurnoverLayout = sortTurnoverLayout;
        this.sortHighLayout = sortHighLayout;
        this.sortLowLayout = sortLowLayout;
        this.tvSort1 = priceText;
        this.tvSort2 = changeRateText;
        this.tvSort3 = turnoverText;
        this.tvSort4 = volumeText;
        this.tvSort5 = spreadText;
        this.tvSort6 = highText;
        this.tvSort7 = strikeText;
        this.tvSort8 = lowText;
        this.tvSort9 = premiumText;
        this.tvSort10 = closeText;
        this.tvSort11 = openText;
        this.tvSort12 = effectiveText;
        this.tvSort13 = prevCloseText;
        this.tvSort14 = conversionText;
        this.tvSort15 = leverageText;
        this.tvSort16 = expiryText;
        this.columnFirst = sortPriceLayout;
        this.columnSecond = sortLowLayout;
        this.columnThird = codeLayout;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    public abstract void setFragment(@Nullable com.ixnelia.quotes.quotes.warrant.WarrantDataBindingFragment fragment);

    @Nullable
    public Boolean getIsNight() {
        return mIsNight;
    }

    @Nullable
    public com.ixnelia.quotes.quotes.warrant.WarrantDataBindingFragment getFragment() {
        return mFragment;
    }

    public static WarrantHeadMoveLayoutBinding bind(@NonNull View view) {
        return (WarrantHeadMoveLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.warrant_head_move_layout);
    }
}
