/*
 * Builds the tips-list dialog's binding from an inflated view tree and repaints it from one night
 * flag. The public constructor has mapBindings fill a five-slot array with the root and the four
 * id-mapped views. The private constructor casts those slots into the base class's fields. Every
 * state change (setIsNight, setVariable, invalidateAll) sets the dirty flag under the object lock
 * and asks for a rebind. executeBindings then clears the flag and sets the panel background and
 * the cancel button's text colour.
 */
package com.fennoto.module.tradeorder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennoto.module.tradeorder.R;

/**
 * Binding of layout/btrade_order_tips_list_dialog (the first commit has no Impl for it): hands over
 * its views by id; the night flag colours the dialog's panel and texts.
 */
public class BtradeOrderTipsListDialogBindingImpl extends BtradeOrderTipsListDialogBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings fills. Slot 0 is the root, so these
     * start at 1, and each must match the index cast in the private constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.checkBox, 2);
        sViewsWithIds.put(R.id.btnCancel, 3);
        sViewsWithIds.put(R.id.btnConfirm, 4);
    }

    /**
     * Starts true so the first binding pass applies colours even if isNight is never set. It is
     * read and written only under the object lock.
     */
    private boolean dirty = true;

    public BtradeOrderTipsListDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size: the root at slot 0 plus the four views mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private BtradeOrderTipsListDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        ((View) bindings[0]).setTag(null);
        // The list gets a vertical linear layout manager here, so callers only need to attach an
        // adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(root.getContext()));
        // The root's layout tag was cleared just above; setRootTag stores this binding on the root
        // so it can be looked up from the view.
        setRootTag(root);
        // Forces a first binding pass, so a null night flag still resolves to the day colours.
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
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared before the colours are read, so a setIsNight that arrives during
            // this pass marks the binding dirty again and schedules another pass.
            dirty = false;
        }
        // safeUnbox turns a null flag into false, so an unset flag gives a white background and
        // colour 333 on the cancel text. True gives the night background and colour ccc.
        boolean night = safeUnbox(mIsNight);
        getRoot().setBackgroundColor(getColorFromResource(getRoot(), night ? R.color.night_base_bg : R.color.white));
        btnCancel.setTextColor(getColorFromResource(btnCancel, night ? R.color.jyb_base_color_ccc : R.color.jyb_base_color_333));
    }
}
