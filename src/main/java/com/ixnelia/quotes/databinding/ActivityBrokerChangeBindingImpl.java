/*
 * Maps the broker-change layout's views to the base binding's fields through an id-to-slot table,
 * then keeps one dirty flag. The constructor, invalidateAll and setIsNight each raise the flag and
 * ask for a rebind. The rebind reads and clears the flag under the object's lock, and only then
 * paints the root background and the subscribe text for day or night. Only the isNight variable is
 * accepted, and no observable fields are watched.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.ixnelia.quotes.R;

/**
 * Binding of layout/activity_broker_change (the first commit has no Impl for it): hands over its
 * views by id; the night flag colours the page's background and the subscribe text.
 */
public class ActivityBrokerChangeBindingImpl extends ActivityBrokerChangeBinding {

    /**
     * Each layout id points to its slot in the array mapBindings fills; slots 1 to 5 match the
     * base constructor's view parameters, and slot 0 is not listed.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tabLayout, 1);
        sViewsWithIds.put(R.id.viewPager, 2);
        sViewsWithIds.put(R.id.subscribe_layout, 3);
        sViewsWithIds.put(R.id.subscribe_icon, 4);
        sViewsWithIds.put(R.id.subscribe_text, 5);
    }

    /**
     * Starts true, so the first executeBindings paints the colours even if setIsNight was never
     * called.
     */
    private boolean dirty = true;

    public ActivityBrokerChangeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count: slot 0 plus the five mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityBrokerChangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.flyco.tablayout.SlidingTabLayout) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        ((View) bindings[0]).setTag(null);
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
        // Any other variable id returns false, telling the caller this layout has no such
        // variable.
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
        boolean changed;
        // Reading and clearing happen under one lock, so a setIsNight that arrives after the clear
        // raises the flag again and its rebind still repaints.
        synchronized (this) {
            changed = dirty;
            dirty = false;
        }
        if (changed) {
            // A null flag reads as day, so setIsNight(null) gives night false.
            boolean night = mIsNight != null && mIsNight;
            ChangeSkinUtils.getInstance().setBaseBackgroudColor(getRoot(), night);
            ChangeSkinUtils.getInstance().setBase999Color(subscribeText, night);
        }
    }
}
