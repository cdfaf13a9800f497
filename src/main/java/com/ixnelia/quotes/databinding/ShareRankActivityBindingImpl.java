/*
 * Binds a screen with two tappable RelativeLayouts, llLeft and llRight, and forwards their taps to
 * a MarketShareRankActivity. The constructor maps 16 slots, creates one
 * BindingPositionClickListener per layout, with positions 1 and 2, and forces a first bind.
 * executeBindings attaches those listeners only when the full-invalidate bit 0x4 is set.
 * onItemClick reads mActivity at tap time and calls checkButton with true for position 1 and false
 * for position 2. setActivity sets bit 0x2 and requests a rebind, while setIsNight only stores the
 * flag.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnelia.quotes.R;
import com.ixnelia.quotes.quotes.activity.MarketShareRankActivity;

import unnamed.BindingPropertyIds;

/**
 * The class implements the callback so that it can pass itself to each
 * BindingPositionClickListener it creates.
 */
public class ShareRankActivityBindingImpl extends ShareRankActivityBinding implements unnamed.BindingPositionClickListener.ItemClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // These ids take slots 3 to 15. Slots 0 to 2 are the root and the two layouts that get
        // listeners, which the constructor untags.
        sViewsWithIds.put(R.id.ll_bg, 3);
        sViewsWithIds.put(R.id.tv_status_bar, 4);
        sViewsWithIds.put(R.id.rl_title_bar, 5);
        sViewsWithIds.put(R.id.ib_back, 6);
        sViewsWithIds.put(R.id.ivShare, 7);
        sViewsWithIds.put(R.id.rl_b, 8);
        sViewsWithIds.put(R.id.view_line, 9);
        sViewsWithIds.put(R.id.iv_rank_check_icon1, 10);
        sViewsWithIds.put(R.id.tv_red_left, 11);
        sViewsWithIds.put(R.id.iv_rank_check_icon2, 12);
        sViewsWithIds.put(R.id.tv_bk_right, 13);
        sViewsWithIds.put(R.id.ll_main, 14);
        sViewsWithIds.put(R.id.view_top_bg, 15);
    }

    // callback listeners
    public final android.view.View.OnClickListener mCallback1;
    public final android.view.View.OnClickListener mCallback2;

    public ShareRankActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    public ShareRankActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order; a view of another type in a slot
        // throws ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[15]
            );
        this.llRight.setTag(null);
        this.rlRoot.setTag(null);
        this.llLeft.setTag(null);
        setRootTag(root);
        // The listeners are created before invalidateAll, so both fields are set by the time the
        // first pass attaches them. Positions 1 and 2 are the values onItemClick switches on.
        mCallback1 = new unnamed.BindingPositionClickListener(this, 1);
        mCallback2 = new unnamed.BindingPositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is the full-invalidate bit; bits 0x1 and 0x2 have no block of their own in
            // executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
            // A null is accepted for either variable; a value of the wrong type throws
            // ClassCastException.
            setIsNight((Boolean) variable);
        } else if (BindingPropertyIds.activity == variableId) {
            setActivity((MarketShareRankActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets no dirty bit, sends no notification and requests no rebind, so a change here triggers
     * no bind pass.
     */
    public void setIsNight(@Nullable Boolean Night) {
        this.mIsNight = Night;
    }
    @Override
    public void setActivity(@Nullable MarketShareRankActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            // Bit 0x2 marks the activity as changed, but executeBindings acts only on 0x4.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingPropertyIds.activity);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and cleared together under the lock, so a bit set concurrently waits
        // for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A later setActivity does not pass this test, yet the new activity still takes effect,
        // because onItemClick reads mActivity at tap time.
        if ((dirtyFlags & 0x4L) != 0) {
            // llRight goes to position 2, which calls checkButton(false). llLeft goes to position
            // 1, which calls checkButton(true).
            this.llRight.setOnClickListener(mCallback2);
            this.llLeft.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onItemClick(int position, android.view.View v) {
        // localize variables for thread safety
        boolean hasActivity = false;
        com.ixnelia.quotes.quotes.activity.MarketShareRankActivity activity = null;

        // A position other than 1 or 2 falls through both cases and does nothing.
        switch(position) {
            case 1: {
                activity = mActivity;
                // If no activity has been set, the tap is ignored rather than calling checkButton.
                hasActivity = (activity) != (null);
                if (hasActivity) {
                    activity.checkButton(true);
                }
                break;
            }
            case 2: {
                activity = mActivity;
                hasActivity = (activity) != (null);
                if (hasActivity) {
                    activity.checkButton(false);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
