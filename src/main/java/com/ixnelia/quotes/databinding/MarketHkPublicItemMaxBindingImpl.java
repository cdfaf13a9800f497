/*
 * Binds a market list row layout to a single night-mode flag, recoloring its texts and its
 * divider. The constructor pulls twenty views out of the inflated layout through mapBindings,
 * clears their binding tags and schedules a full rebind. setIsNight, directly or through
 * setVariable, stores the value, sets dirty bit 0 and requests a rebind. executeBindings later
 * takes and clears the dirty bits under the lock, then resolves and applies a day or night color
 * for each recolored view. No observable fields are registered, so passes are triggered only by
 * those setters or by invalidateAll.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class MarketHkPublicItemMaxBindingImpl extends MarketHkPublicItemMaxBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no binding expression to their slots in the bindings array;
     * slots 0 to 12 come from views tagged for binding in the layout.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_market_icon, 13);
        sViewsWithIds.put(R.id.ll_item, 14);
        sViewsWithIds.put(R.id.hkScrollView, 15);
        sViewsWithIds.put(R.id.llbg, 16);
        sViewsWithIds.put(R.id.tv_price, 17);
        sViewsWithIds.put(R.id.tv_zdf, 18);
        sViewsWithIds.put(R.id.tv_zde, 19);
    }
    /**
     * The divider is the one view held by this class itself; the other views are passed to the
     * parent constructor and reached through its fields.
     */
    @NonNull
    public final android.view.View divider;

    // bit 0: isNight changed, bit 1: full rebind
    public long mDirtyFlags = -1L;
    public MarketHkPublicItemMaxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the size of the bindings array, one slot for each index 0 to 19 cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public MarketHkPublicItemMaxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, which is why onFieldChange never has
        // anything to report.
        super(bindingComponent, root, 0
            , (com.ixnelia.quotes.quotes.view.MarketHKCHScrollView) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            );
        this.divider = (android.view.View) bindings[12];
        // Clearing the binding tags set at inflation frees the views' tags for other use;
        // setRootTag then links the root view to this binding.
        this.divider.setTag(null);
        this.e.setTag(null);
        this.f.setTag(null);
        this.g.setTag(null);
        this.h.setTag(null);
        this.i.setTag(null);
        this.j.setTag(null);
        this.k.setTag(null);
        this.m.setTag(null);
        this.n.setTag(null);
        this.o.setTag(null);
        this.r.setTag(null);
        this.s.setTag(null);
        setRootTag(root);
        // Schedules the first full pass so colors are applied even if setIsNight is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 alone is enough because executeBindings tests the mask 0x3, so either bit
                // runs the whole recolor.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, meaning a setter or invalidateAll has run since the last
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only isNight belongs to this layout; any other id returns false so the caller can tell
        // it was not taken.
        if (BindingPropertyIds.isNight == variableId) {
            // A null variable is accepted, while a non-Boolean object fails the cast with
            // ClassCastException.
            setIsNight((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(@Nullable java.lang.Boolean Night) {
        this.mIsNight = Night;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        // Bits are ORed, so several setter calls made before the pass runs fold into one
        // executeBindings.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter running during the pass sets
            // fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean Night = this.mIsNight;
        int dividerColor = 0;
        int nameColor = 0;
        int codeColor = 0;
        int column1Color = 0;
        int column2Color = 0;
        int column3Color = 0;
        int column4Color = 0;
        int column5Color = 0;
        int column6Color = 0;
        int column7Color = 0;
        int column8Color = 0;
        int column9Color = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns a null flag into false, so an unset isNight gives the day colors.
            boolean night = androidx.databinding.ViewDataBinding.safeUnbox(Night);
            if ((dirtyFlags & 0x3L) != 0) {
                // These extra bits only widen the local copy; every later test uses the mask 0x3,
                // so they do not change what gets applied.
                dirtyFlags |= night ? 44739240L : 22369620L;
            }
            // Each text color is resolved against its own view's context, using jyb_base_color_ccc
            // at night and jyb_base_color_333 by day unless noted.
            column6Color = getColorFromResource(this.s, night ? R.color.jyb_base_color_ccc : R.color.jyb_base_color_333);
            column8Color = getColorFromResource(this.j, night ? R.color.jyb_base_color_ccc : R.color.jyb_base_color_333);
            column4Color = getColorFromResource(this.g, night ? R.color.jyb_base_color_ccc : R.color.jyb_base_color_333);
            column5Color = getColorFromResource(this.m, night ? R.color.jyb_base_color_ccc : R.color.jyb_base_color_333);
            // the code line is dimmer than the other texts in day mode
            codeColor = getColorFromResource(this.h, night ? R.color.jyb_base_color_ccc : R.color.jyb_base_color_999);
            column3Color = getColorFromResource(this.f, night ? R.color.jyb_base_color_ccc : R.color.jyb_base_color_333);
            column1Color = getColorFromResource(this.r, night ? R.color.jyb_base_color_ccc : R.color.jyb_base_color_333);
            column9Color = getColorFromResource(this.o, night ? R.color.jyb_base_color_ccc : R.color.jyb_base_color_333);
            column7Color = getColorFromResource(this.n, night ? R.color.jyb_base_color_ccc : R.color.jyb_base_color_333);
            column2Color = getColorFromResource(this.i, night ? R.color.jyb_base_color_ccc : R.color.jyb_base_color_333);
            // The divider uses its own pair, night_base_item_divide_color at night and
            // jyb_base_color_F2F9 by day.
            dividerColor = getColorFromResource(this.divider, night ? R.color.night_base_item_divide_color : R.color.jyb_base_color_F2F9);
            nameColor = getColorFromResource(this.k, night ? R.color.jyb_base_color_ccc : R.color.jyb_base_color_333);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The same mask as the block above, so colors are applied only in passes that computed
            // them; the divider is a plain View and gets its color as a background drawable.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(dividerColor));
            this.f.setTextColor(column3Color);
            this.g.setTextColor(column4Color);
            this.h.setTextColor(codeColor);
            this.i.setTextColor(column2Color);
            this.j.setTextColor(column8Color);
            this.k.setTextColor(nameColor);
            this.m.setTextColor(column5Color);
            this.n.setTextColor(column7Color);
            this.o.setTextColor(column9Color);
            this.r.setTextColor(column1Color);
            this.s.setTextColor(column6Color);
        }
    }
}
