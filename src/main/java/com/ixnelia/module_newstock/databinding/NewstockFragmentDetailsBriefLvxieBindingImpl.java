/*
 * Builds the lvxie binding in one pass: the data binding library walks the inflated view tree
 * once, collects each view whose id is in a static id-to-slot table, and the private constructor
 * hands those slots to the superclass in a fixed order. The binding's only variable is isNight,
 * and it is stored without touching any view. executeBindings is empty, so the rebind requested at
 * construction, or later by invalidateAll, runs and changes nothing.
 */
package com.ixnelia.module_newstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ixnelia.module_newstock.R;

/**
 * Finds the views of layout/newstock_fragment_details_brief_lvxie by id; the layout has no binding expressions (the code paints
 * by skin itself).
 */
public class NewstockFragmentDetailsBriefLvxieBindingImpl extends NewstockFragmentDetailsBriefLvxieBinding {

    /**
     * Maps a view id to its slot in the array that mapBindings returns. Slots run from 1 to 20,
     * and each value must match the index read back in the private constructor: for example,
     * lvxie_toggle_layout is put at 16 and read back as the RelativeLayout bindings[16]. The table
     * is shared by all instances and filled once when the class loads.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.lvxie_upsize_ratio, 1);
        sViewsWithIds.put(R.id.lvxie_upsize_hk, 2);
        sViewsWithIds.put(R.id.lvxie_upsize_intl, 3);
        sViewsWithIds.put(R.id.lvxie_upsize_option, 4);
        sViewsWithIds.put(R.id.lvxie_upsize_shares, 5);
        sViewsWithIds.put(R.id.lvxie_surplus_amount, 6);
        sViewsWithIds.put(R.id.lvxie_used_amount, 7);
        sViewsWithIds.put(R.id.lvxie_used_amount_tip, 8);
        sViewsWithIds.put(R.id.lvxie_toggle_image, 9);
        sViewsWithIds.put(R.id.lvxie_used_amount_title, 10);
        sViewsWithIds.put(R.id.lvxie_title, 11);
        sViewsWithIds.put(R.id.lvxie_detail_layout, 12);
        sViewsWithIds.put(R.id.lvxie_end_date, 13);
        sViewsWithIds.put(R.id.lvxie_over_allotment_amount, 14);
        sViewsWithIds.put(R.id.lvxie_over_allotment_shares, 15);
        sViewsWithIds.put(R.id.lvxie_toggle_layout, 16);
        sViewsWithIds.put(R.id.lvxie_exercise, 17);
        sViewsWithIds.put(R.id.lvxie_over_allocation, 18);
        sViewsWithIds.put(R.id.lvxie_over_allotment, 19);
        sViewsWithIds.put(R.id.lvxie_title_tip, 20);
    }

    public NewstockFragmentDetailsBriefLvxieBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the array length, one more than the highest slot, 20, and slot 0 is not read here.
        // Passing null as the includes table means no included layouts are resolved.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }

    private NewstockFragmentDetailsBriefLvxieBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local fields are observed, which is why onFieldChange always returns
        // false. Each cast must agree with the view's type in the layout, or construction throws
        // ClassCastException. A slot whose id is not found in the tree stays null.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[20]);
        // Tags the root with this binding, so a later bind or getBinding on the same view finds
        // this instance instead of building a new one.
        setRootTag(root);
        // Schedules the first rebind, which has no visible effect because executeBindings is
        // empty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false, so the caller knows this layout has no such variable. The
        // value is unboxed into the boolean setter, so a null value throws NullPointerException
        // and a non-Boolean value throws ClassCastException.
        if (unnamed.BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(boolean isNight) {
        // The value is only stored for getIsNight. No notification or rebind follows, so the views
        // do not change here.
        this.mIsNight = isNight;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
    }
}
