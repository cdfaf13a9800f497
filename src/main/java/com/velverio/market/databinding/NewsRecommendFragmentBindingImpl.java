/*
 * Builds the binding for news_recommend_fragment by mapping four view ids to array slots and
 * passing those slots to the parent constructor. No observable fields are tracked, so
 * onFieldChange and executeBindings do nothing and hasPendingBindings always returns false.
 * setVariable accepts only the isNight id, and setIsNight just stores the value for code to read.
 */
package com.velverio.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velverio.market.R;

import unnamed.BindingPropertyIds;

/**
 * Finds the views of layout/news_recommend_fragment by id; the layout has no binding expressions.
 */
public class NewsRecommendFragmentBindingImpl extends NewsRecommendFragmentBinding {

    /**
     * Maps each id to its slot in the bindings array. The slot numbers are the indexes the private
     * constructor casts, so an id moved here must also move there.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.news_recommend_radio_group, 1);
        sViewsWithIds.put(R.id.rb_latestNews, 2);
        sViewsWithIds.put(R.id.rb_hot, 3);
        sViewsWithIds.put(R.id.news_recommend_view_pager, 4);
    }

    public NewsRecommendFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests five slots: the id table fills slots 1 to 4, and slot 0 is left unread by this
        // class. The includes argument is null because the layout has no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private NewsRecommendFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because nothing is observed. A view whose type differs from its
        // cast fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.RadioGroup) bindings[1]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        // Stores this binding on the root, so a later bind call on the same view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only schedules a rebind. Because executeBindings is empty, that pass changes nothing.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true only for isNight, so callers learn whether the variable was used. A null
        // value is stored as is, and a non-Boolean value throws ClassCastException.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(@Nullable Boolean isNight) {
        // Kept for the code, which paints by skin itself; the layout has no expressions.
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
