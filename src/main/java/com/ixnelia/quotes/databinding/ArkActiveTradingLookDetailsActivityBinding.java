package com.ixnelia.quotes.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import com.velverio.market.view.viewpager.ScrollViewPager;

/**
 * Binding of layout/ark_active_trading_look_details_activity (no first-commit Impl): the ARK trades'
 * details page (statistics and daily trades), views under the letters the page calls them by.
 */
public abstract class ArkActiveTradingLookDetailsActivityBinding extends ViewDataBinding {
    /** The two pages' switch. */
    public final RadioGroup a;
    /** Back. */
    public final View b;
    /** Share. */
    public final View c;
    /** Statistics. */
    public final RadioButton d;
    /** Daily trades. */
    public final RadioButton e;
    /** The pages (not swiped). */
    public final ScrollViewPager h;

    protected ArkActiveTradingLookDetailsActivityBinding(Object bindingComponent, View root, int localFieldCount,
            RadioGroup a, View b, View c, RadioButton d, RadioButton e, ScrollViewPager h) {
        super(bindingComponent, root, localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.h = h;
    }
}
