/*
 * Binds the news main screen's title bar and routes three button clicks to the NewsMainFragment
 * held in the fragment variable. The constructor maps 17 view slots, creates three click handlers
 * each tagged with a source id, and calls invalidateAll. The first executeBindings that sees bit
 * 0x4 attaches the handlers to the head, news-center and search buttons. On a click, handleClick
 * reads the current fragment and calls its onTabClick with the matching id. Dirty bits are read
 * and written only under synchronized(this).
 */
package com.ixnelia.module_newsandlive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_newsandlive.R;

import unnamed.BindingPropertyIds;

public class NewsMainFragmentBindingImpl extends NewsMainFragmentBinding implements unnamed.ClickHandler.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_status_bar, 5);
        sViewsWithIds.put(R.id.rl_title_bar, 6);
        sViewsWithIds.put(R.id.ib_head, 7);
        sViewsWithIds.put(R.id.tvTitleLqlb, 8);
        sViewsWithIds.put(R.id.tv_shendu_title, 9);
        sViewsWithIds.put(R.id.iv_shendu_title, 10);
        sViewsWithIds.put(R.id.iv_red_dot_live, 11);
        sViewsWithIds.put(R.id.ib_search_btn, 12);
        sViewsWithIds.put(R.id.rl_message, 13);
        sViewsWithIds.put(R.id.ib_news_center, 14);
        sViewsWithIds.put(R.id.iv_red_dot, 15);
        sViewsWithIds.put(R.id.ll_main, 16);
    }

    /**
     * Bit 0x2 marks a new fragment and bit 0x4 marks a full invalidation; -1 covers both until
     * invalidateAll sets 0x4.
     */
    public long mDirtyFlags = -1L;
    // OnClickListener Listeners;
    public final android.view.View.OnClickListener clickListener3;
    public final android.view.View.OnClickListener clickListener1;
    public final android.view.View.OnClickListener clickListener2;

    public NewsMainFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots, 0 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public NewsMainFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass parameters; for example slot 7 becomes ibHead and
        // slot 12 becomes ibSearchBtn.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageButton) bindings[14]
                , (android.widget.ImageButton) bindings[12]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.FrameLayout) bindings[16]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.RelativeLayout) bindings[13]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.RelativeLayout) bindings[6]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[3]
        );
        // Clears the tags on the five views this class touches once mapping is done.
        this.ivRedDot.setTag(null);
        this.ivRedDotLive.setTag(null);
        this.ibSearchBtn.setTag(null);
        this.ibNewsCenter.setTag(null);
        this.ibHead.setTag(null);
        setRootTag(root);
        // Each handler is built with this object as listener and a source id, the same id that
        // handleClick switches on.
        clickListener3 = new unnamed.ClickHandler(this, 3);
        clickListener1 = new unnamed.ClickHandler(this, 1);
        clickListener2 = new unnamed.ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only this bit makes executeBindings attach the click listeners.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
        }
        else if (BindingPropertyIds.fragment == variableId) {
            setFragment((com.ixnelia.newsandlive.fragment.NewsMainFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsNight(@Nullable java.lang.Boolean IsNight) {
        // Only stores the value; no dirty bit or rebind follows.
        this.mIsNight = IsNight;
    }

    @Override
    public void setFragment(@Nullable com.ixnelia.newsandlive.fragment.NewsMainFragment Fragment) {
        // The field is written before the dirty bit and the property notice so that later reads
        // see the new fragment.
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x2 alone does not reattach listeners. None is needed, because each click reads
            // mFragment at that moment.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingPropertyIds.fragment);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Listener Stub Implementations
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids map as follows: 3 is ibHead, 1 is ibNewsCenter and 2 is ibSearchBtn. Each id
        // is passed unchanged to onTabClick. An unknown id matches no case and does nothing.
        switch(sourceId) {
            case 3: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.ixnelia.newsandlive.fragment.NewsMainFragment fragment = mFragment;
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                // If no fragment has been set, or it was set to null, the click is dropped.
                if (fragmentJavaLangObjectNull) {
                    // fragment.onTabClick(3)
                    fragment.onTabClick(3);
                }
                break;
            }
            case 1: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.ixnelia.newsandlive.fragment.NewsMainFragment fragment = mFragment;
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    // fragment.onTabClick(1)
                    fragment.onTabClick(1);
                }
                break;
            }
            case 2: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.ixnelia.newsandlive.fragment.NewsMainFragment fragment = mFragment;
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    // fragment.onTabClick(2)
                    fragment.onTabClick(2);
                }
                break;
            }
        }
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a bit set while the bindings run
            // is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only after a full invalidation, which here means the first pass
        // after construction; later passes caused only by setFragment skip this.
        if ((dirtyFlags & 0x4L) != 0) {
            this.ibSearchBtn.setOnClickListener(clickListener2);
            this.ibNewsCenter.setOnClickListener(clickListener1);
            this.ibHead.setOnClickListener(clickListener3);
        }
    }
}
