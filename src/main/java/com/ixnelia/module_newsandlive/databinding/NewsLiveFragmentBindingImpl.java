/*
 * Binds the live fragment header, which contains an included banner layout, and recolors one title
 * according to a night-mode flag. The constructor maps nineteen slots, with the included banner
 * binding in slot 3, registers that binding as a child, and invalidates both. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings forward to the child. The child's
 * property changes come back through onFieldChange as local field 0 and set bit 0x1. setIsNight
 * sets bit 0x2, while setFragment only stores its value.
 */
package com.ixnelia.module_newsandlive.databinding;

import android.view.View;

import com.ixnelia.module_newsandlive.R;

import unnamed.BindingPropertyIds;

public class NewsLiveFragmentBindingImpl extends NewsLiveFragmentBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include table covers 19 slots; the call places the banner layout's binding in slot
        // 3, as a child of the view in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(1, 
            new String[] {"news_live_banner_layout"},
            new int[] {3},
            new int[] {R.layout.news_live_banner_layout});
        // Slots 4 to 18 come from this table; slots 0 to 3 are the root, the banner container, the
        // title and the included binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 4);
        sViewsWithIds.put(R.id.ll_icon_bg, 5);
        sViewsWithIds.put(R.id.live_icon_viewpager, 6);
        sViewsWithIds.put(R.id.menu_dot, 7);
        sViewsWithIds.put(R.id.ll_zbyg, 8);
        sViewsWithIds.put(R.id.rl_tsbk_title, 9);
        sViewsWithIds.put(R.id.iv_title_bg, 10);
        sViewsWithIds.put(R.id.tv_zbyg, 11);
        sViewsWithIds.put(R.id.recycler_view_notice, 12);
        sViewsWithIds.put(R.id.ll_jczb, 13);
        sViewsWithIds.put(R.id.tv_jchg, 14);
        sViewsWithIds.put(R.id.recycler_view_highlights, 15);
        sViewsWithIds.put(R.id.ll_rmsp, 16);
        sViewsWithIds.put(R.id.tv_rmsp, 17);
        sViewsWithIds.put(R.id.recycler_view_hot, 18);
    }
    // views
    // container holding the included banner layout
    public final android.widget.LinearLayout bannerContainer;

    public NewsLiveFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The size of 19 must exceed the highest slot, 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public NewsLiveFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed to super is the number of observed local fields, which here is the banner
        // binding at index 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (com.ixnelia.module_newsandlive.databinding.NewsLiveBannerLayoutBinding) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[11]
            );
        // Registers the included binding as a child of this one so that its changes and pending
        // state are linked to this binding.
        setContainedBinding(this.bannerBinding);
        this.liveHeaderLayout.setTag(null);
        this.bannerContainer = (android.widget.LinearLayout) bindings[1];
        this.bannerContainer.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = mIsNight;
        int titleColor = 0;

        // Mask 0xa is the isNight bit 0x2 plus the invalidate bit 0x8; a banner-only change (0x1)
        // skips the title.
        if ((dirtyFlags & 0xaL) != 0) {



                // read isNight
                boolean night = androidx.databinding.ViewDataBinding.safeUnbox(isNight);
                // Example: isNight true gives jyb_base_color_ccc, while false or null gives
                // color_666B74.
                titleColor = ((night) ? (getColorFromResource(titleView, R.color.jyb_base_color_ccc)) : (getColorFromResource(titleView, R.color.color_666B74)));
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.titleView.setTextColor(titleColor);
        }
        // Runs on each pass, whatever the flags, so pending work in the banner layout is applied
        // with its parent.
        executeBindingsOn(bannerBinding);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bannerBinding
        flag 1 (0x2L): isNight
        flag 3 (0x8L): null
    flag mapping end*/

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the invalidate flag, because bits 0x1 and 0x2 belong to the banner
                // binding and isNight.
                mDirtyFlags = 0x8L;
        }
        // The child is invalidated too, so a full refresh also reaches the banner layout.
        bannerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child also counts, so a dirty banner layout keeps this binding
        // reporting true.
        if (bannerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
        }
        else if (BindingPropertyIds.liveFragment == variableId) {
            setFragment((com.ixnelia.newsandlive.fragment.NewsLiveFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(java.lang.Boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized(this) {
            // OR-ing keeps any pending banner or invalidate bits so that both are handled in one
            // pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }
    @Override
    public void setFragment(com.ixnelia.newsandlive.fragment.NewsLiveFragment Fragment) {
        // No dirty bit is set, because the fragment is stored for the layout and not used in
        // executeBindings.
        this.mFragment = Fragment;
    }
    public  void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child needs the same owner, or it would not follow the fragment's lifecycle as this
        // binding does.
        bannerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the banner binding; any other index falls through and returns
                // false.
                return onBannerLayoutChange((com.ixnelia.module_newsandlive.databinding.NewsLiveBannerLayoutBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onBannerLayoutChange(NewsLiveBannerLayoutBinding BannerLayout, int fieldId) {
        // Only the bannerLayout property id marks this binding dirty; other ids return false and
        // cause no rebind.
        if (fieldId == BindingPropertyIds.bannerLayout) {
                synchronized(this) {
                    // Bit 0x1 falls outside the title mask 0xa, so it only leads to a pass that
                    // runs the child bindings.
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
}
