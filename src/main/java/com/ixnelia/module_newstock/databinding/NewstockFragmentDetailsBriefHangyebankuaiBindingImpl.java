/*
 * Builds the industry section's binding in two steps. mapBindings walks the layout once and puts
 * each view whose id appears in sViewsWithIds into the array slot given there. The private
 * constructor then casts slots one to nineteen and passes them to the superclass in order. Setting
 * isNight only stores the flag and executeBindings has no statements, so the views are painted
 * elsewhere.
 */
package com.ixnelia.module_newstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ixnelia.module_newstock.R;

/**
 * Finds the views of layout/newstock_fragment_details_brief_hangyebankuai by id; the layout has no binding expressions (the code paints
 * by skin itself).
 */
public class NewstockFragmentDetailsBriefHangyebankuaiBindingImpl extends NewstockFragmentDetailsBriefHangyebankuaiBinding {

    /**
     * Maps each view id to its slot in the array mapBindings returns. The slots run from 1 to 19
     * without gaps, and each slot number equals the superclass parameter position that receives
     * the view.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Example: hangye_marketcap goes to slot 1, which becomes the first parameter, a;
        // hangye_h_marketcap_tip goes to slot 4 and is cast to ImageView for f.
        sViewsWithIds.put(R.id.hangye_marketcap, 1);
        sViewsWithIds.put(R.id.hangye_h_marketcap, 2);
        sViewsWithIds.put(R.id.hangye_h_marketcap_ratio, 3);
        sViewsWithIds.put(R.id.hangye_h_marketcap_tip, 4);
        sViewsWithIds.put(R.id.hangye_tradable_price_title, 5);
        sViewsWithIds.put(R.id.hangye_pe_tip, 6);
        sViewsWithIds.put(R.id.hangye_pre_ipo_tip, 7);
        sViewsWithIds.put(R.id.hangye_marketcap_title, 8);
        sViewsWithIds.put(R.id.newstock_brief_issuedata_go_industry_but, 9);
        sViewsWithIds.put(R.id.hangye_industry_name, 10);
        sViewsWithIds.put(R.id.hangye_ncfey, 11);
        sViewsWithIds.put(R.id.hangye_pre_ipo_marketcap, 12);
        sViewsWithIds.put(R.id.hangye_tradable_per, 13);
        sViewsWithIds.put(R.id.hangye_tradable_per_tip, 14);
        sViewsWithIds.put(R.id.hangye_tradable_price, 15);
        sViewsWithIds.put(R.id.hangye_h_marketcap_title, 16);
        sViewsWithIds.put(R.id.hangye_pe, 17);
        sViewsWithIds.put(R.id.hangye_pe_title, 18);
        sViewsWithIds.put(R.id.hangye_marketcap_tip, 19);
    }

    public NewstockFragmentDetailsBriefHangyebankuaiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for twenty slots, one more than the highest index in sViewsWithIds; slot 0 is not
        // read by the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    private NewstockFragmentDetailsBriefHangyebankuaiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A slot whose view has a type other than its cast here throws ClassCastException, so the
        // layout and these casts must change together.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[19]);
        setRootTag(root);
        // Requests a rebind that runs the empty executeBindings, so no view changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, because no variable or field change is ever left pending here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only isNight is accepted. A null value throws NullPointerException when it is unboxed to
        // boolean for setIsNight.
        if (unnamed.BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(boolean isNight) {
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
