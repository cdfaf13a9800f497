/*
 * Keeps the nine views of layout_test and two variables, a night flag and an AppTheme, for a
 * subclass to fill. Three views can be reached under two field names each. Each pair is assigned
 * in one chained statement, so both names point at the same object. The static helpers inflate or
 * bind the layout through DataBindingUtil and return the concrete subclass typed as this class.
 */
package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdevan.comm.skin.AppTheme;
import com.ixnelia.quotes.R;
import com.velverio.market.module.quotes.view.StockTopPriceView;
import com.velverio.market.view.viewpager.NoScrollViewPager;

/**
 * Binding of layout/layout_test: a page with a back button, two radio tabs over a pager and the
 * stock's price header (USStockCompanyFollowLookMoreActivity). Views under the Impl's names; the
 * activity's names (ivBack, rgTitle, topPriceView) stand as second fields on the same views.
 */
public abstract class LayoutTestBinding extends ViewDataBinding {
    @NonNull public final ImageButton backButton;
    @NonNull public final RadioGroup commonRadioGroup;
    @NonNull public final View bigDivider;
    @NonNull public final RadioButton rbNewest;
    @NonNull public final RadioButton rbStockDetail;
    @NonNull public final RelativeLayout rlTitleBar;
    @NonNull public final StockTopPriceView stockTopPriceView;
    @NonNull public final TextView tvStatusBar;
    @NonNull public final NoScrollViewPager viewPager;

    /**
     * Second names for backButton, commonRadioGroup and stockTopPriceView; the constructor sets
     * them itself rather than taking them as parameters.
     */
    @NonNull public final ImageButton ivBack;
    @NonNull public final RadioGroup rgTitle;
    @NonNull public final StockTopPriceView topPriceView;

    /**
     * Primitive, so it reads false until setIsNight runs; mTheme starts null.
     */
    protected boolean mIsNight;
    @Nullable
    protected AppTheme mTheme;

    protected LayoutTestBinding(Object bindingComponent, View root, int localFieldCount, ImageButton backButton,
            RadioGroup commonRadioGroup, View bigDivider, RadioButton rbNewest, RadioButton rbStockDetail,
            RelativeLayout rlTitleBar, StockTopPriceView stockTopPriceView, TextView tvStatusBar, NoScrollViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        // Java evaluates the chain right to left: ivBack gets backButton first, then
        // this.backButton gets the same value, so both fields share one view.
        this.backButton = ivBack = backButton;
        this.commonRadioGroup = rgTitle = commonRadioGroup;
        this.bigDivider = bigDivider;
        this.rbNewest = rbNewest;
        this.rbStockDetail = rbStockDetail;
        this.rlTitleBar = rlTitleBar;
        this.stockTopPriceView = topPriceView = stockTopPriceView;
        this.tvStatusBar = tvStatusBar;
        this.viewPager = viewPager;
    }

    public abstract void setIsNight(boolean isNight);

    public boolean getIsNight() {
        return mIsNight;
    }

    /**
     * Marked nullable, so the theme may be cleared, and getTheme then returns null.
     */
    public abstract void setTheme(@Nullable AppTheme theme);

    @Nullable
    public AppTheme getTheme() {
        return mTheme;
    }

    @NonNull
    public static LayoutTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_test, root, attachToRoot);
    }

    @NonNull
    public static LayoutTestBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, for a root that the caller adds itself.
        return DataBindingUtil.inflate(inflater, R.layout.layout_test, null, false);
    }

    public static LayoutTestBinding bind(@NonNull View view) {
        // Binds an already inflated layout_test view using the default component.
        return (LayoutTestBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_test);
    }
}
