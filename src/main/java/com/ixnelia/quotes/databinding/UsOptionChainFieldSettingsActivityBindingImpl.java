/*
 * Fills the field settings screen's view references from the inflated tree and, on each binding
 * pass, sets up the title bar. A pass sets its title, its day or night skin, and a right-hand
 * restore text with fixed string, color and visibility. mDirty tracks pending work: invalidateAll
 * sets it and schedules a pass, hasPendingBindings reports it, and executeBindings clears it. The
 * constructor ends with invalidateAll, so the first pass follows shortly after the binding is
 * built.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnelia.quotes.R;

/**
 * Binding of layout/us_option_chain_field_settings_activity (written: the first commit has no Impl
 * for it): it hands over its views by id and puts the title and the "restore defaults" text in the
 * title bar.
 */
public class UsOptionChainFieldSettingsActivityBindingImpl extends UsOptionChainFieldSettingsActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 4 feed the four constructor arguments in order; the array size of 5 leaves
        // slot 0 for the root.
        sViewsWithIds.put(R.id.top_titleview, 1);
        sViewsWithIds.put(R.id.show_list, 2);
        sViewsWithIds.put(R.id.tv_hide_portfolio_title, 3);
        sViewsWithIds.put(R.id.hide_list, 4);
    }

    public UsOptionChainFieldSettingsActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns root plus the four views found by these ids, each cast to its
        // declared type in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private UsOptionChainFieldSettingsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.evdevan.comm.view.TopTitleView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        ((View) bindings[0]).setTag(null);
        // The root carries this binding as its tag, and invalidateAll then marks the title bar for
        // its first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setIsNight(boolean isNight) {
        this.mIsNight = isNight;
    }

    private boolean mDirty;

    @Override
    public void invalidateAll() {
        // Set before requestRebind so the scheduled pass sees pending work; without it
        // hasPendingBindings would stay false and the title bar would never be filled.
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from invalidateAll until executeBindings starts, including the time before
        // the first pass.
        return mDirty;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Either property id sets the same flag. A null value throws when it is unboxed for
        // setIsNight(boolean), and a non-Boolean value fails the cast.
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
        // Cleared before the views are touched; an invalidateAll that comes after this point sets
        // it again and schedules another pass.
        mDirty = false;
        android.content.Context context = getRoot().getContext();
        include.setTitle(context.getString(R.string.us_option_chain_field_settings_title));
        // Reads the stored flag. A later setIsNight reaches the title bar only once invalidateAll
        // schedules another pass, because setIsNight alone leaves mDirty false.
        include.changeTitleViewSkin(mIsNight);
        include.tv_right_title.setText(R.string.us_option_chain_field_settings_reset);
        // The restore text's string, color and visibility are set again on every pass, so any
        // change made to them elsewhere is overwritten at the next rebind.
        include.tv_right_title.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.jyb_base_color_308));
        include.tv_right_title.setVisibility(View.VISIBLE);
    }
}
