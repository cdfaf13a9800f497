/*
 * Finds this layout's views and binds nothing. A static table gives each view id a slot.
 * ViewDataBinding.mapBindings fills a 26-slot array from the inflated tree, and the second
 * constructor casts each slot into the parent's fields in slot order. No variables or observable
 * fields exist, so every binding hook below does nothing and the binding never reports pending
 * work.
 */
package com.example.personalandmessage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.personalandmessage.R;

/**
 * The binding of layout/personal_activity_little_secretary_msg that the first commit's mapper makes
 * (in no file of it): every view is found by its id; the page styles them itself (applySkinTheme),
 * so there is nothing to bind.
 */
public class PersonalActivityLittleSecretaryMsgBindingImpl extends PersonalActivityLittleSecretaryMsgBinding {

    /**
     * No layouts are included, so mapBindings gets null here and treats every view as part of this
     * layout.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @NonNull
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each value is a position in the bindings array, and slot 0 is kept for the root view,
        // which is why numbering starts at 1. Each group of three is a row layout, its TextView
        // and its divider View. For example, tv_davdongtai goes to slot 24 and reaches the super
        // call as the TextView cast of bindings[24].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.rl_mazhanedutixing, 2);
        sViewsWithIds.put(R.id.tv_mazhanedutixing, 3);
        sViewsWithIds.put(R.id.divider_mazhanedutixing, 4);
        sViewsWithIds.put(R.id.rl_mazhandongtai, 5);
        sViewsWithIds.put(R.id.tv_mazhandongtai, 6);
        sViewsWithIds.put(R.id.divider_mazhandongtai, 7);
        sViewsWithIds.put(R.id.rl_xingudianping, 8);
        sViewsWithIds.put(R.id.tv_xingudianping, 9);
        sViewsWithIds.put(R.id.divider_xingudianping, 10);
        sViewsWithIds.put(R.id.rl_zhongqianyuce, 11);
        sViewsWithIds.put(R.id.tv_zhongqianyuce, 12);
        sViewsWithIds.put(R.id.divider_zhongqianyuce, 13);
        sViewsWithIds.put(R.id.rl_peishoujieguo, 14);
        sViewsWithIds.put(R.id.tv_peishoujieguo, 15);
        sViewsWithIds.put(R.id.divider_peishoujieguo, 16);
        sViewsWithIds.put(R.id.rl_anpantixing, 17);
        sViewsWithIds.put(R.id.tv_anpantixing, 18);
        sViewsWithIds.put(R.id.divider_anpantixing, 19);
        sViewsWithIds.put(R.id.rl_anpanmingxitixing, 20);
        sViewsWithIds.put(R.id.tv_anpanmingxitixing, 21);
        sViewsWithIds.put(R.id.divider_anpanmingxitixing, 22);
        sViewsWithIds.put(R.id.rl_davdongtai, 23);
        sViewsWithIds.put(R.id.tv_davdongtai, 24);
        sViewsWithIds.put(R.id.divider_davdongtai, 25);
    }

    public PersonalActivityLittleSecretaryMsgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the array size: 25 mapped ids plus slot 0 for the root. An id given slot 26 would
        // need this number raised to fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    public PersonalActivityLittleSecretaryMsgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because nothing observable is bound. The casts must follow the
        // table. Moving an id to another slot without moving its cast either throws
        // ClassCastException or hands a field the wrong view of the same type.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (com.evdevan.comm.view.TopTitleView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[13]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[16]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[19]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[22]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.view.View) bindings[25]
            );
        // Clears the root's tag so it no longer carries the layout marker, then setRootTag stores
        // this binding on the root view so the binding can be looked up from the view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
    }

    /**
     * Nothing is bound, so there is nothing to invalidate or schedule.
     */
    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    /**
     * Returning false tells the caller this layout declares no variable with that id; every id is
     * refused.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /**
     * With no observable fields registered, a change never calls for a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
    }
}
