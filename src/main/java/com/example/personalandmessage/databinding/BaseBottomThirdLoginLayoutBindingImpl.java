/*
 * Builds the concrete binding for the third-party log-in row. The public constructor lets
 * mapBindings walk the inflated tree and collect views by id into an array, then the private one
 * hands slots 1 to 10 to the base class in field order. Setting isEn stores the flag and notifies
 * listeners, but executeBindings is empty, so no rebind ever changes a view.
 */
package com.example.personalandmessage.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.personalandmessage.R;

import unnamed.BindingPropertyIds;

/**
 * Finds the views of layout/base_bottom_third_login_layout by id; isEn is held for the holder
 * (the layout binds no expression to it).
 */
public class BaseBottomThirdLoginLayoutBindingImpl extends BaseBottomThirdLoginLayoutBinding {

    /**
     * Maps each view id to its slot in the bindings array; slots run 1 to 10, and slot 0 is never
     * read here.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btn_wechat, 1);
        sViewsWithIds.put(R.id.btn_qq, 2);
        sViewsWithIds.put(R.id.btn_sina, 3);
        sViewsWithIds.put(R.id.btn_facebook, 4);
        sViewsWithIds.put(R.id.btn_google, 5);
        sViewsWithIds.put(R.id.tv_wechat_last_used, 6);
        sViewsWithIds.put(R.id.tv_qq_last_used, 7);
        sViewsWithIds.put(R.id.tv_sina_last_used, 8);
        sViewsWithIds.put(R.id.tv_facebook_last_used, 9);
        sViewsWithIds.put(R.id.tv_google_last_used, 10);
    }

    public BaseBottomThirdLoginLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size, ten id slots plus index 0; null means no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private BaseBottomThirdLoginLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: there are no observable objects to watch, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[1]
            , (ImageButton) bindings[2]
            , (ImageButton) bindings[3]
            , (ImageButton) bindings[4]
            , (ImageButton) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            );
        // Tags the root with this binding so DataBindingUtil can find it from the view;
        // invalidateAll then schedules the first pass, which does nothing.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setIsEn(boolean isEn) {
        this.mIsEn = isEn;
        // Listeners hear of the change, but no dirty state is kept, so hasPendingBindings still
        // reports false.
        notifyPropertyChanged(BindingPropertyIds.isEn);
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false: no variable feeds an expression, so nothing is ever waiting to be applied.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BindingPropertyIds.isEn == variableId) {
            // Unboxes the value, so passing null for isEn throws NullPointerException here.
            setIsEn((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing to apply; the views keep whatever the layout or the holder sets on them.
     */
    @Override
    public void executeBindings() {
    }
}
