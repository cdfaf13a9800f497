/*
 * Binds a rank list row whose only data-driven behaviour is the background colour of a divider
 * view, chosen by the isNight variable. Slot 0 is the row root and slot 1 the divider, both found
 * through binding tags. The three text views in slots 2 to 4 are looked up by ID and passed to the
 * parent binding. setIsNight and invalidateAll each set a dirty bit and request a rebind, and
 * executeBindings later reads and clears those bits under the lock before repainting the divider.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class MarketStockNewRankItemBindingImpl extends MarketStockNewRankItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_text1, 2);
        sViewsWithIds.put(R.id.ll_text2, 3);
        sViewsWithIds.put(R.id.tv_text2, 4);
    }

    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final android.view.View mboundView1;

    // state
    public long mDirtyFlags = -1L;

    public MarketStockNewRankItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots hold the root, the divider and the three ID-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public MarketStockNewRankItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
        );

        this.mboundView0 = ((LinearLayout) bindings[0]);
        this.mboundView0.setTag(null);

        this.mboundView1 = ((android.view.View) bindings[1]);
        // Both tag-found views have their binding tag cleared once captured, so the tag no longer
        // marks them for lookup.
        this.mboundView1.setTag(null);

        setRootTag(root);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 means rebind everything and is separate from bit 1, which setIsNight sets.
            // executeBindings tests both bits through mask 3.
            mDirtyFlags = 2;
        }

        requestRebind();

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This reads under the same lock the setters and executeBindings use, so a bit set on
            // another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setIsNight(Boolean IsNight) {
        this.isNight = IsNight;

        synchronized (this) {
            // Bit 1 marks isNight as changed, and ORing keeps any pending invalidateAll bit.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock means a setter running during binding sets fresh
            // bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isNightGetValue = this.isNight;
        int mboundView1AndroidColor = 0;
        if ((dirtyFlags & 3) != 0) {
            // safeUnbox turns a null isNight into false, so an unset variable gives the day
            // colour.
            boolean safeUnboxIsNight = safeUnbox(isNightGetValue);
            if ((dirtyFlags & 3) != 0) {
                if (safeUnboxIsNight) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
            // For example, isNight true picks night_base_item_divide_color, while false or null
            // picks color_progressbar_bg.
            mboundView1AndroidColor = getColorFromResource(mboundView1,
                    safeUnboxIsNight ? R.color.night_base_item_divide_color : R.color.color_progressbar_bg);
        }
        if ((dirtyFlags & 3) != 0) {

            // The divider is a plain View, so the colour int is wrapped in a drawable and set as
            // its background.
            ViewBindingAdapter.setBackground(mboundView1,
                    Converters.convertColorToDrawable(mboundView1AndroidColor));
        }
    }


}
