/*
 * Fills the more screen's binding from a 4-slot array and keeps one binding: the root layout's
 * background colour follows the night flag. setIsNight marks a dirty flag and requests a rebind.
 * On the next pass, executeBindings clears the flag under this object's lock and paints the
 * colour. The host activity is stored through setActivity or setVariable but plays no part in the
 * binding.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnelia.quotes.R;

/**
 * Binding of layout/market_hk_more_activity (the first commit has no Impl for it): hands over
 * its views by id; the night flag colours the screen's background.
 */
public class MarketHkMoreActivityBindingImpl extends MarketHkMoreActivityBinding {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.prompt_layout, 1);
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
    }

    /**
     * True at construction, so the first pass always paints the background once.
     */
    private boolean dirty = true;

    public MarketHkMoreActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root in slot 0 and the three id-mapped views in slots 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private MarketHkMoreActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (View) bindings[1]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setIsNight(@Nullable java.lang.Boolean isNight) {
        this.mIsNight = isNight;
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public void setActivity(@Nullable com.ixnelia.quotes.quotes.activity.MarketHKMoreActivity activity) {
        // Neither marks dirty nor requests a rebind, since no expression uses the activity.
        this.mActivity = activity;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (unnamed.BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
        } else if (unnamed.BindingPropertyIds.host == variableId) {
            setActivity((com.ixnelia.quotes.quotes.activity.MarketHKMoreActivity) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flag is checked and cleared in one synchronized block, so two queued passes paint
        // only once for each change.
        synchronized (this) {
            if (!dirty) {
                return;
            }
            dirty = false;
        }
        // safeUnbox turns a null flag into false: null or false picks jyb_base_white, true picks
        // color_night_bg, and the colour is resolved through the root's context.
        rootLayout.setBackgroundColor(getColorFromResource(rootLayout,
                safeUnbox(mIsNight) ? R.color.color_night_bg : R.color.jyb_base_white));
    }
}
