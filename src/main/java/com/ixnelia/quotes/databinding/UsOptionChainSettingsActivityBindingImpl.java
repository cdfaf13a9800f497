/*
 * Gathers the thirteen views of the option chain settings screen by id, passes them to the base
 * constructor, and on each binding pass sets the title bar's title and its day or night skin.
 * mDirty marks pending work: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it, each time under the binding's monitor. setIsNight only stores the
 * flag, so it takes effect on a later pass.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnelia.quotes.R;

/**
 * Binding of layout/us_option_chain_settings_activity (written: the first commit has no Impl for
 * it): it hands over its views by id and puts the page's title in the title bar.
 */
public class UsOptionChainSettingsActivityBindingImpl extends UsOptionChainSettingsActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 13 follow the order of the base constructor's parameters, and every cast in
        // the private constructor relies on that order.
        sViewsWithIds.put(R.id.top_titleview, 1);
        sViewsWithIds.put(R.id.rg_layout_type, 2);
        sViewsWithIds.put(R.id.rb_layout_default, 3);
        sViewsWithIds.put(R.id.rb_layout_alternate, 4);
        sViewsWithIds.put(R.id.rg_due_date_type, 5);
        sViewsWithIds.put(R.id.rb_due_date_default, 6);
        sViewsWithIds.put(R.id.rb_due_date_alternate, 7);
        sViewsWithIds.put(R.id.rg_sort_type, 8);
        sViewsWithIds.put(R.id.rb_sort_default, 9);
        sViewsWithIds.put(R.id.rb_sort_alternate, 10);
        sViewsWithIds.put(R.id.rv_show_number, 11);
        sViewsWithIds.put(R.id.field_settings_entry, 12);
        sViewsWithIds.put(R.id.iv_go_more, 13);
    }

    public UsOptionChainSettingsActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 14: slot 0 for the root, plus one slot for each of the thirteen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private UsOptionChainSettingsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.evdevan.comm.view.TopTitleView) bindings[1]
            , (android.widget.RadioGroup) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioGroup) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioGroup) bindings[8]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.view.View) bindings[12]
            , (android.widget.ImageView) bindings[13]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setIsNight(boolean isNight) {
        this.mIsNight = isNight;
    }

    @Override
    public void invalidateAll() {
        // The flag is written under the binding's own monitor, so a value set on one thread is
        // seen by the thread that runs the pass.
        synchronized (this) {
            mDirty = true;
        }
        // Called outside the lock, so scheduling the pass never holds the monitor.
        requestRebind();
    }

    private boolean mDirty;

    @Override
    public boolean hasPendingBindings() {
        // Read under the same monitor as the writes, so this sees the latest invalidateAll.
        synchronized (this) {
            return mDirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Either property id updates the one flag. A null value throws when unboxed for
        // setIsNight(boolean), and other ids return false.
        if (unnamed.BindingPropertyIds.isNight == variableId || unnamed.BindingPropertyIds.nightSkin == variableId) {
            setIsNight((Boolean) variable);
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
            // Cleared first and under the lock, so an invalidateAll after this point marks the
            // binding dirty again and gets another pass.
            mDirty = false;
        }
        include.setTitle(getRoot().getContext().getString(R.string.us_option_chain_settings_title));
        // Uses the stored flag. A setIsNight made after this pass shows only once invalidateAll
        // schedules the next one.
        include.changeTitleViewSkin(mIsNight);
    }
}
