/*
 * Binds a fixed set of funds-flow views to one nullable Boolean, isNight, and recolors them when
 * it changes. The constructor receives a 44-slot Object[] from mapBindings (slots 0 to 13 found
 * through view tags, 14 to 43 through sViewsWithIds), passes the views to the superclass, clears
 * the tags it used and calls invalidateAll. setIsNight and invalidateAll only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * same lock and, if either bit was set, resolves day or night resources and applies them. No field
 * is observed, so onFieldChange never reports a change.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

/**
 * Extends MarketFundsFlowKlineBinding, whose constructor receives the views; the fields written
 * here (c, F, G and the others) are inherited from it.
 */
public class MarketFundsFlowKlineBindingImpl extends MarketFundsFlowKlineBinding  {

    /**
     * Nothing is included from another layout, so mapBindings gets null for the include table.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the bindings-array slot for each view that has an id but no binding tag; every index
     * here must stay below the 44 passed to mapBindings.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cl_funds_flow, 14);
        sViewsWithIds.put(R.id.ll_update_time, 15);
        sViewsWithIds.put(R.id.tv_updateDate, 16);
        sViewsWithIds.put(R.id.shadow_layout, 17);
        sViewsWithIds.put(R.id.fenshiType, 18);
        sViewsWithIds.put(R.id.rg_date, 19);
        sViewsWithIds.put(R.id.rb_fenshi, 20);
        sViewsWithIds.put(R.id.rb_rk, 21);
        sViewsWithIds.put(R.id.rb_weekK, 22);
        sViewsWithIds.put(R.id.rb_monthK, 23);
        sViewsWithIds.put(R.id.DanWeiDateTitle, 24);
        sViewsWithIds.put(R.id.danWei, 25);
        sViewsWithIds.put(R.id.updateDate, 26);
        sViewsWithIds.put(R.id.fundflowKline, 27);
        sViewsWithIds.put(R.id.base_loading, 28);
        sViewsWithIds.put(R.id.ll_item1, 29);
        sViewsWithIds.put(R.id.itemView1, 30);
        sViewsWithIds.put(R.id.itemTv1, 31);
        sViewsWithIds.put(R.id.ll_item2, 32);
        sViewsWithIds.put(R.id.itemView2, 33);
        sViewsWithIds.put(R.id.itemTv2, 34);
        sViewsWithIds.put(R.id.ll_item3, 35);
        sViewsWithIds.put(R.id.itemView3, 36);
        sViewsWithIds.put(R.id.itemTv3, 37);
        sViewsWithIds.put(R.id.ll_item4, 38);
        sViewsWithIds.put(R.id.itemView4, 39);
        sViewsWithIds.put(R.id.itemTv4, 40);
        sViewsWithIds.put(R.id.ll_item5, 41);
        sViewsWithIds.put(R.id.itemView5, 42);
        sViewsWithIds.put(R.id.itemTv5, 43);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    /**
     * Inflation entry point: mapBindings walks the view tree under root into a 44-slot array, and
     * a slot whose view is not found stays null.
     */
    public MarketFundsFlowKlineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the already-mapped array, so each index and cast below must agree with the layout, or
     * inflation fails with a ClassCastException.
     */
    public MarketFundsFlowKlineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the superclass that no local fields are observed, which matches
        // onFieldChange handling none.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.ImageView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[25]
            , (android.widget.LinearLayout) bindings[18]
            , (com.ixnelia.quotes.quotes.view.fundflow.FundFlowKlineView) bindings[27]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[43]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[39]
            , (android.view.View) bindings[42]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RadioButton) bindings[20]
            , (android.widget.RadioButton) bindings[23]
            , (android.widget.RadioButton) bindings[21]
            , (android.widget.RadioButton) bindings[22]
            , (android.widget.RadioGroup) bindings[19]
            , (com.velverio.market.view.shadow.ShadowLayout) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[26]
            );
        // Clears the tags that mapBindings read on the root (slot 0) and on each view that
        // executeBindings writes to, leaving those tags free for other use.
        this.c.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.F.setTag(null);
        this.G.setTag(null);
        this.P.setTag(null);
        this.J.setTag(null);
        this.N.setTag(null);
        this.D.setTag(null);
        this.E.setTag(null);
        this.L.setTag(null);
        this.K.setTag(null);
        this.M.setTag(null);
        this.H.setTag(null);
        this.I.setTag(null);
        // Tags root with this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // Leaves only the invalidateAll bit pending, so the first pass applies colors even if
        // setIsNight is never called; a null isNight is then treated as false, giving the day
        // resources.
        invalidateAll();
    }

    /**
     * Overwrites, rather than ORs into, the pending mask with bit 0x2, which executeBindings
     * handles the same as an isNight change because both fall under the mask 0x3.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it here, so several invalidations before
        // the next frame lead to a single pass.
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit is set; executeBindings zeroes the mask at its
     * start, so this turns false as soon as a pass begins.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only for BindingPropertyIds.isNight; any other id changes nothing and returns
     * false. A value for isNight that is not a Boolean throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new value before setting bit 0x1, so the pass that consumes the bit reads it; the
     * field write itself is outside the lock.
     */
    @Override
    public void setIsNight(@Nullable java.lang.Boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property callbacks that isNight changed, then schedules the rebind that
        // applies it.
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    /**
     * Returns false for every field id: nothing is observed here, matching the 0 given to the
     * superclass constructor.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Applies pending state. Example: after setIsNight(true) with nothing else pending, the
     * snapshot is 0x1, and 0x1 & 0x3 is nonzero, so each text color comes from its night resource
     * and the card drawable from market_card_bg_night; after setIsNight(null), safeUnbox gives
     * false and the day resources are used.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask under one lock, so a setIsNight that arrives during the pass
        // sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so every view in this pass uses the same value even if mIsNight
        // is replaced meanwhile.
        java.lang.Boolean isNight = mIsNight;
        int isNightViewBindingColorJybBaseColor333IsNightViewGetColorFromResourceTvTitle2JybBaseColorCcc = 0;
        int isNightViewBindingColorJybBaseColor333IsNightViewGetColorFromResourceTvLabel4JybBaseColorCcc = 0;
        int isNightViewBindingColorJybBaseColor333IsNightViewGetColorFromResourceTvTitle4JybBaseColorCcc = 0;
        android.graphics.drawable.Drawable isNightViewClFundsFlowAndroidxAppcompatContentResColorsAppCompatResourcesGetDrawableClFundsFlowGetContextMarketCardBgNightMarketCardBgDay = null;
        int isNightViewBindingColorJybBaseColor333IsNightViewGetColorFromResourceTvTitle5JybBaseColorCcc = 0;
        int isNightViewBindingColorJybBaseColor333IsNightViewGetColorFromResourceTvTitle3JybBaseColorCcc = 0;
        int isNightViewBindingColorJybBaseColor333IsNightViewGetColorFromResourceTvDateJybBaseColorCcc = 0;
        int isNightViewBindingColorJybBaseColor333IsNightViewGetColorFromResourceTvTitle1JybBaseColorCcc = 0;
        int isNightViewBindingColorJybBaseColorNight858B96JybBaseColor666IsNightViewGetColorFromResourceTvLabel2JybBaseColorNight858B96 = 0;
        int isNightViewBindingColorJybBaseColor333IsNightViewGetColorFromResourceTvDanWeiJybBaseColorCcc = 0;
        int isNightViewBindingColorJybBaseColor333IsNightViewGetColorFromResourceTvLabel5JybBaseColorCcc = 0;
        int isNightViewBindingColorJybBaseColorNight858B96JybBaseColor666IsNightViewGetColorFromResourceTvLabel1JybBaseColorNight858B96 = 0;
        int isNightViewBindingColorJybBaseColorNight858B96JybBaseColor666IsNightViewGetColorFromResourceTvLabel3JybBaseColorNight858B96 = 0;

        // Resources are resolved only when isNight changed or everything was invalidated; each
        // color is looked up against the view that receives it, and the drawable against the
        // context of c.
        if ((dirtyFlags & 0x3L) != 0) {
            // read isNight
            boolean isNightBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isNight);
            if((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= isNightBoolean ? 0xaaaaaa8L : 0x5555554L;
            }
            // read isNight ? @color/jyb_base_color_ccc : @color/jyb_base_color_333
            isNightViewBindingColorJybBaseColor333IsNightViewGetColorFromResourceTvDateJybBaseColorCcc = ((isNightBoolean) ? (getColorFromResource(G, R.color.jyb_base_color_ccc)) : (getColorFromResource(G, R.color.jyb_base_color_333)));
            // read isNight ? @color/jyb_base_color_ccc : @color/jyb_base_color_333
            isNightViewBindingColorJybBaseColor333IsNightViewGetColorFromResourceTvLabel4JybBaseColorCcc = ((isNightBoolean) ? (getColorFromResource(H, R.color.jyb_base_color_ccc)) : (getColorFromResource(H, R.color.jyb_base_color_333)));
            // read isNight ? @color/jyb_base_color_ccc : @color/jyb_base_color_333
            isNightViewBindingColorJybBaseColor333IsNightViewGetColorFromResourceTvTitle2JybBaseColorCcc = ((isNightBoolean) ? (getColorFromResource(J, R.color.jyb_base_color_ccc)) : (getColorFromResource(J, R.color.jyb_base_color_333)));
            // read isNight ? @drawable/market_card_bg_night : @drawable/market_card_bg_day
            isNightViewClFundsFlowAndroidxAppcompatContentResColorsAppCompatResourcesGetDrawableClFundsFlowGetContextMarketCardBgNightMarketCardBgDay = ((isNightBoolean) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(c.getContext(), R.drawable.market_card_bg_night)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(c.getContext(), R.drawable.market_card_bg_day)));
            // read isNight ? @color/jyb_base_color_ccc : @color/jyb_base_color_333
            isNightViewBindingColorJybBaseColor333IsNightViewGetColorFromResourceTvTitle5JybBaseColorCcc = ((isNightBoolean) ? (getColorFromResource(E, R.color.jyb_base_color_ccc)) : (getColorFromResource(E, R.color.jyb_base_color_333)));
            // read isNight ? @color/jyb_base_color_ccc : @color/jyb_base_color_333
            isNightViewBindingColorJybBaseColor333IsNightViewGetColorFromResourceTvTitle3JybBaseColorCcc = ((isNightBoolean) ? (getColorFromResource(N, R.color.jyb_base_color_ccc)) : (getColorFromResource(N, R.color.jyb_base_color_333)));
            // read isNight ? @color/jyb_base_color_ccc : @color/jyb_base_color_333
            isNightViewBindingColorJybBaseColor333IsNightViewGetColorFromResourceTvTitle4JybBaseColorCcc = ((isNightBoolean) ? (getColorFromResource(D, R.color.jyb_base_color_ccc)) : (getColorFromResource(D, R.color.jyb_base_color_333)));
            // read isNight ? @color/jyb_base_color_ccc : @color/jyb_base_color_333
            isNightViewBindingColorJybBaseColor333IsNightViewGetColorFromResourceTvTitle1JybBaseColorCcc = ((isNightBoolean) ? (getColorFromResource(P, R.color.jyb_base_color_ccc)) : (getColorFromResource(P, R.color.jyb_base_color_333)));
            // read isNight ? @color/jyb_base_color_night_858B96 : @color/jyb_base_color_666
            isNightViewBindingColorJybBaseColorNight858B96JybBaseColor666IsNightViewGetColorFromResourceTvLabel2JybBaseColorNight858B96 = ((isNightBoolean) ? (getColorFromResource(K, R.color.jyb_base_color_night_858B96)) : (getColorFromResource(K, R.color.jyb_base_color_666)));
            // read isNight ? @color/jyb_base_color_ccc : @color/jyb_base_color_333
            isNightViewBindingColorJybBaseColor333IsNightViewGetColorFromResourceTvDanWeiJybBaseColorCcc = ((isNightBoolean) ? (getColorFromResource(F, R.color.jyb_base_color_ccc)) : (getColorFromResource(F, R.color.jyb_base_color_333)));
            // read isNight ? @color/jyb_base_color_ccc : @color/jyb_base_color_333
            isNightViewBindingColorJybBaseColor333IsNightViewGetColorFromResourceTvLabel5JybBaseColorCcc = ((isNightBoolean) ? (getColorFromResource(I, R.color.jyb_base_color_ccc)) : (getColorFromResource(I, R.color.jyb_base_color_333)));
            // read isNight ? @color/jyb_base_color_night_858B96 : @color/jyb_base_color_666
            isNightViewBindingColorJybBaseColorNight858B96JybBaseColor666IsNightViewGetColorFromResourceTvLabel1JybBaseColorNight858B96 = ((isNightBoolean) ? (getColorFromResource(L, R.color.jyb_base_color_night_858B96)) : (getColorFromResource(L, R.color.jyb_base_color_666)));
            // read isNight ? @color/jyb_base_color_night_858B96 : @color/jyb_base_color_666
            isNightViewBindingColorJybBaseColorNight858B96JybBaseColor666IsNightViewGetColorFromResourceTvLabel3JybBaseColorNight858B96 = ((isNightBoolean) ? (getColorFromResource(M, R.color.jyb_base_color_night_858B96)) : (getColorFromResource(M, R.color.jyb_base_color_666)));
        }
        // Same mask as the block above, so views are only written in a pass where their values
        // were just computed; the zero and null defaults are never applied to a view.
        if ((dirtyFlags & 0x3L) != 0) {

            // The card background goes through the data binding setBackground adapter with the
            // drawable chosen above.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.c, isNightViewClFundsFlowAndroidxAppcompatContentResColorsAppCompatResourcesGetDrawableClFundsFlowGetContextMarketCardBgNightMarketCardBgDay);
            this.F.setTextColor(isNightViewBindingColorJybBaseColor333IsNightViewGetColorFromResourceTvDanWeiJybBaseColorCcc);
            this.G.setTextColor(isNightViewBindingColorJybBaseColor333IsNightViewGetColorFromResourceTvDateJybBaseColorCcc);
            this.P.setTextColor(isNightViewBindingColorJybBaseColor333IsNightViewGetColorFromResourceTvTitle1JybBaseColorCcc);
            this.J.setTextColor(isNightViewBindingColorJybBaseColor333IsNightViewGetColorFromResourceTvTitle2JybBaseColorCcc);
            this.N.setTextColor(isNightViewBindingColorJybBaseColor333IsNightViewGetColorFromResourceTvTitle3JybBaseColorCcc);
            this.D.setTextColor(isNightViewBindingColorJybBaseColor333IsNightViewGetColorFromResourceTvTitle4JybBaseColorCcc);
            this.E.setTextColor(isNightViewBindingColorJybBaseColor333IsNightViewGetColorFromResourceTvTitle5JybBaseColorCcc);
            // L, K and M take the other pair, jyb_base_color_night_858B96 or jyb_base_color_666.
            this.L.setTextColor(isNightViewBindingColorJybBaseColorNight858B96JybBaseColor666IsNightViewGetColorFromResourceTvLabel1JybBaseColorNight858B96);
            this.K.setTextColor(isNightViewBindingColorJybBaseColorNight858B96JybBaseColor666IsNightViewGetColorFromResourceTvLabel2JybBaseColorNight858B96);
            this.M.setTextColor(isNightViewBindingColorJybBaseColorNight858B96JybBaseColor666IsNightViewGetColorFromResourceTvLabel3JybBaseColorNight858B96);
            this.H.setTextColor(isNightViewBindingColorJybBaseColor333IsNightViewGetColorFromResourceTvLabel4JybBaseColorCcc);
            this.I.setTextColor(isNightViewBindingColorJybBaseColor333IsNightViewGetColorFromResourceTvLabel5JybBaseColorCcc);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isNight
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
