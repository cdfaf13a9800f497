/*
 * Binds a list row for a push message. The row has many labelled fields, but only three views
 * depend on state: a divider and two text views. Two inputs drive them through separate dirty
 * bits. setItem sets 0x1L, setIsNight sets 0x2L, and invalidateAll sets 0x4L. executeBindings
 * tests the mask 0x5L for the item and 0x6L for the night flag. A new item therefore rewrites only
 * the two texts, a night change only recolors the divider, and a full invalidation refreshes all
 * three. Both text views receive the same message string read from the item.
 */
package com.example.personalandmessage.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;

import com.example.personalandmessage.R;

import unnamed.BindingPropertyIds;

public class PersonalPushListItemBindingImpl extends PersonalPushListItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twenty id-located views fill slots 4 to 23. Slots 0 to 3 are the root, the primary text,
        // the divider and the secondary text, and they are found through layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_container, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.rl_seedetail, 6);
        sViewsWithIds.put(R.id.tv_seedetail, 7);
        sViewsWithIds.put(R.id.rl_xttzcontainer, 8);
        sViewsWithIds.put(R.id.rl_jjtx, 9);
        sViewsWithIds.put(R.id.tv_gpmctitle, 10);
        sViewsWithIds.put(R.id.tv_gpmccontent, 11);
        sViewsWithIds.put(R.id.tv_jjrqtitle, 12);
        sViewsWithIds.put(R.id.tv_jjrqcontent, 13);
        sViewsWithIds.put(R.id.tv_jjsztitle, 14);
        sViewsWithIds.put(R.id.tv_jjszcontent, 15);
        sViewsWithIds.put(R.id.tv_ssrqtitle, 16);
        sViewsWithIds.put(R.id.tv_ssrqcontent, 17);
        sViewsWithIds.put(R.id.rl_mengban, 18);
        sViewsWithIds.put(R.id.rl_first_vip, 19);
        sViewsWithIds.put(R.id.tv_vip_tip, 20);
        sViewsWithIds.put(R.id.btn_yiyuanqianggou, 21);
        sViewsWithIds.put(R.id.rl_vip, 22);
        sViewsWithIds.put(R.id.vip_lock, 23);
    }
    public final android.widget.LinearLayout mboundView0;

    public PersonalPushListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 24 slots, indices 0 through 23, to match the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    public PersonalPushListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass field order, not slot order. Slot 2, the divider, is the
        // second argument, and slots 1 and 3 appear among the text views.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[21]
            , (android.view.View) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[23]
            );
        // Clears the mapping tags on the four tag-located views once they are stored.
        this.divider.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4L is inside both the 0x5L and 0x6L masks, so the first pass sets the texts
                // and the divider.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Handles the item and isNight ids. Any other id returns false with no change.
        boolean variableSet = true;
        if (BindingPropertyIds.item == variableId) {
            // The cast throws ClassCastException unless the value is a PushMessageBean or null.
            setItem((com.ixnelia.personalandmessage.bean.PushMessageBean) variable);
        }
        else if (BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(com.ixnelia.personalandmessage.bean.PushMessageBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // Sets 0x1L, which lies only in the 0x5L item mask.
            mDirtyFlags |= 0x1L;
        }
        // Listeners observing the item property are told before the rebind is scheduled.
        notifyPropertyChanged(BindingPropertyIds.item);
        super.requestRebind();
    }
    @Override
    public void setIsNight(java.lang.Boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized(this) {
            // Sets 0x2L, which lies only in the 0x6L night mask, so the texts are not rewritten
            // when only the flag changes.
            mDirtyFlags |= 0x2L;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The mask is copied and zeroed inside one lock. A setter that runs during the pass
            // sets a new bit and schedules another pass.
            mDirtyFlags = 0;
        }
        // Both inputs are read into locals once, so each pass works from a single snapshot.
        com.ixnelia.personalandmessage.bean.PushMessageBean item = mItem;
        java.lang.Boolean isNight = mIsNight;
        java.lang.String itemMessage = null;
        int dividerBackgroundColor = 0;
        android.graphics.drawable.Drawable dividerAndroidBackgroundDrawable = null;

        // Example: setItem alone leaves dirtyFlags at 0x1L. 0x1L & 0x5L is nonzero, so the message
        // is read. 0x1L & 0x6L is zero, so the divider keeps its current background.
        if ((dirtyFlags & 0x5L) != 0) {
                // A null item leaves itemMessage null, and both text views are then set to null
                // text.
                if (item != null) {
                    // read item.message
                    itemMessage = item.message;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // A null night flag unboxes to false and selects the day divider color.
                boolean isNight_ = androidx.databinding.ViewDataBinding.safeUnbox(isNight);
                if ((dirtyFlags & 0x6L) != 0) {
                    dirtyFlags |= (isNight_) ? 0x10L : 0x8L;
                }
                // Picks night_base_item_divide_color when the flag is true and jyb_base_color_e5e5
                // otherwise, resolved against the divider's context.
                dividerBackgroundColor = androidx.databinding.ViewDataBinding.getColorFromResource(divider, (isNight_) ? R.color.night_base_item_divide_color : R.color.jyb_base_color_e5e5);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The color int is wrapped in a drawable because it is applied as the view's
            // background through the background adapter.
            dividerAndroidBackgroundDrawable = Converters.convertColorToDrawable(dividerBackgroundColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, dividerAndroidBackgroundDrawable);
        }
        // This runs under the same item mask as the read above, so a pass triggered by the night
        // flag alone never clears the texts.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryText, itemMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, itemMessage);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): IsNight
        flag 2 (0x4L): null
    flag mapping end*/
}
