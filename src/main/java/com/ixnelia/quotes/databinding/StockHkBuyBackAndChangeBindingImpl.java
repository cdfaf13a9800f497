/*
 * Binds a layout holding a title, an arrow, section title and value texts, ten item texts, a
 * background view and an included empty-text binding. showChange switches visibility between the
 * arrow and title on one side and the empty text on the other. isNight picks the text colours, the
 * arrow look and the background drawable, and the adapter is only stored. The showChange and
 * isNight setters set their bits and ask for a rebind, and invalidateAll sets 0x10, which both
 * apply masks include. executeBindings applies the visibility and colour blocks, pushes the night
 * flag into the empty-text child and then runs the child in the same pass.
 */
package com.ixnelia.quotes.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class StockHkBuyBackAndChangeBindingImpl extends StockHkBuyBackAndChangeBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // 30 is the size of the bindings array. Slot 4, llSection, holds the include, and the
        // included binding lands in slot 17.
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        sIncludes.setIncludes(4
            , new String[] {"base_empty_text_view"}
            , new int[] {17}
            , new int[] {com.evdevan.comm.R.layout.base_empty_text_view});
        // Views found only by id take slots 18 to 29.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_title_layout, 18);
        sViewsWithIds.put(R.id.ll_layer1, 19);
        sViewsWithIds.put(R.id.ll_chart, 20);
        sViewsWithIds.put(R.id.stock_change_view, 21);
        sViewsWithIds.put(R.id.ll1, 22);
        sViewsWithIds.put(R.id.ll2, 23);
        sViewsWithIds.put(R.id.view, 24);
        sViewsWithIds.put(R.id.view1, 25);
        sViewsWithIds.put(R.id.ll_list_layer, 26);
        sViewsWithIds.put(R.id.ll_list_title, 27);
        sViewsWithIds.put(R.id.emptyFrameView, 28);
        sViewsWithIds.put(R.id.recycler, 29);
    }
    // views
    public final android.widget.LinearLayout llSection;
    public final android.widget.TextView tvSectionTitle;
    public final android.widget.TextView tvSectionValue;

    public StockHkBuyBackAndChangeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    public StockHkBuyBackAndChangeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields: the included empty-text binding, which
        // onFieldChange sees as local field 0.
        super(bindingComponent, root, 1
            , (com.evdevan.comm.base.BaseEmptyFrameView) bindings[28]
            , (android.widget.ImageView) bindings[3]
            , (com.evdevan.comm.databinding.BaseEmptyTextViewBinding) bindings[17]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[18]
            , (com.ixnelia.quotes.stock.view.StockF10ChangeView) bindings[21]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[25]
            );
        this.ivArrow.setTag(null);
        // Registering the include as a contained binding routes its rebind requests through this
        // binding.
        setContainedBinding(this.emptyText);
        this.llContent.setTag(null);
        // These three views are held by this class and not by the base binding; the include
        // container llSection comes from slot 4.
        this.llSection = (android.widget.LinearLayout) bindings[4];
        this.llSection.setTag(null);
        this.tvSectionTitle = (android.widget.TextView) bindings[7];
        this.tvSectionTitle.setTag(null);
        this.tvSectionValue = (android.widget.TextView) bindings[9];
        this.tvSectionValue.setTag(null);
        this.viewBg.setTag(null);
        this.tvTitle.setTag(null);
        this.tvitem1.setTag(null);
        this.tvitem2.setTag(null);
        this.tvitem3.setTag(null);
        this.tvitem4.setTag(null);
        this.tvitem5.setTag(null);
        this.tvitem6.setTag(null);
        this.tvitem7.setTag(null);
        this.tvitem8.setTag(null);
        this.tvitem9.setTag(null);
        this.tvitem10.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x10 alone is enough because both apply masks, 0x14 and 0x18, include
                // it. The child is invalidated separately since its flags are its own.
                mDirtyFlags = 0x10L;
        }
        emptyText.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending work here.
        if (emptyText.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Three ids are handled. showChange is cast to Boolean and then unboxed into
        // setShowChange's boolean parameter, so a null value throws NullPointerException.
        if (BindingPropertyIds.adapter == variableId) {
            setAdapter((com.ixnelia.quotes.stock.adapter.StockF10GBBDAndGFHGAdapter) variable);
        }
        else if (BindingPropertyIds.showChange == variableId) {
            setShowChange((java.lang.Boolean) variable);
        }
        else if (BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Unlike the other setters, this one only stores the adapter: it sets no dirty bit and
     * requests no rebind.
     */
    public void setAdapter(com.ixnelia.quotes.stock.adapter.StockF10GBBDAndGFHGAdapter Adapter) {
        this.mAdapter = Adapter;
    }
    @Override
    public void setShowChange(boolean ShowChange) {
        this.mShowChange = ShowChange;
        synchronized(this) {
            // 0x4 marks showChange and is part of the 0x14 visibility mask.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingPropertyIds.showChange);
        super.requestRebind();
    }
    @Override
    public void setIsNight(java.lang.Boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized(this) {
            // 0x8 marks isNight and is part of the 0x18 colour mask.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded so that the empty-text child shares it.
        emptyText.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the empty-text binding, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onEmptyTextChanged((com.evdevan.comm.databinding.BaseEmptyTextViewBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onEmptyTextChanged(com.evdevan.comm.databinding.BaseEmptyTextViewBinding EmptyText, int fieldId) {
        // A title change in the child sets 0x1 and returns true so that a rebind is scheduled. No
        // block below tests 0x1, so that pass reaches the child only through executeBindingsOn.
        if (fieldId == BindingPropertyIds.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showChange = mShowChange;
        java.lang.Boolean isNight = mIsNight;
        // 0x14 is showChange (0x4) or full rebind (0x10).
        long showChangeDirty = dirtyFlags & 0x14L;
        // night starts as false so it has a value when only showChange is dirty. It is passed to
        // views only inside the 0x18 block.
        boolean night = false;
        int ivArrowVisibility = 0;
        int emptyTextRootVisibility = 0;
        if (showChangeDirty != 0) {
            if (showChangeDirty != 0) {
                dirtyFlags |= showChange ? 81920L : 40960L;
            }
            // Example: a true showChange makes the arrow and tvTitle GONE and the empty text
            // VISIBLE, and false gives the reverse, so one side is shown at a time.
            ivArrowVisibility = showChange ? android.view.View.GONE : android.view.View.VISIBLE;
            emptyTextRootVisibility = showChange ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // 0x18 is isNight (0x8) or full rebind (0x10), so a pass triggered only by showChange,
        // with flags of 0x4, skips all of this.
        long isNightDirty = dirtyFlags & 0x18L;
        int tvSectionTitleColor;
        int tvSectionValueColor;
        int tvitem1Color;
        int tvTitleColor;
        int tvitem3Color;
        int tvitem5Color;
        int tvitem6Color;
        int tvitem2Color;
        int tvitem9Color;
        int tvitem10Color;
        Drawable viewBgDrawable;
        int tvitem8Color;
        int tvitem4Color;
        int tvitem7Color;
        if (isNightDirty != 0) {
            // A null isNight unboxes to false, which gives the day palette.
            night = ViewDataBinding.safeUnbox(isNight);
            if (isNightDirty != 0) {
                dirtyFlags |= night ? 91625887040L : 45812943520L;
            }
            // The text views share a few colour pairs. The section title and value, tvitem2 and
            // tvitem3 share one pair, and tvitem4 to tvitem9 share another.
            tvSectionTitleColor = ViewDataBinding.getColorFromResource(this.tvSectionTitle, night ? R.color.jyb_base_color_night_858B96 : R.color.jyb_base_color_333);
            tvSectionValueColor = ViewDataBinding.getColorFromResource(this.tvSectionValue, night ? R.color.jyb_base_color_night_858B96 : R.color.jyb_base_color_333);
            tvitem1Color = ViewDataBinding.getColorFromResource(this.tvitem1, night ? R.color.jyb_base_color_night_858B96 : R.color.jyb_base_color_666);
            tvTitleColor = ViewDataBinding.getColorFromResource(this.tvTitle, night ? R.color.color_666B74 : R.color.jyb_base_color_999);
            tvitem3Color = ViewDataBinding.getColorFromResource(this.tvitem3, night ? R.color.jyb_base_color_night_858B96 : R.color.jyb_base_color_333);
            tvitem5Color = ViewDataBinding.getColorFromResource(this.tvitem5, night ? R.color.color_666B74 : R.color.color_A6A9B6);
            tvitem6Color = ViewDataBinding.getColorFromResource(this.tvitem6, night ? R.color.color_666B74 : R.color.color_A6A9B6);
            tvitem2Color = ViewDataBinding.getColorFromResource(this.tvitem2, night ? R.color.jyb_base_color_night_858B96 : R.color.jyb_base_color_333);
            tvitem9Color = ViewDataBinding.getColorFromResource(this.tvitem9, night ? R.color.color_666B74 : R.color.color_A6A9B6);
            tvitem10Color = ViewDataBinding.getColorFromResource(this.tvitem10, night ? R.color.jyb_base_color_ccc : R.color.jyb_base_color_333);
            // The background is a drawable resource and not a colour, so it is loaded through
            // AppCompatResources with the view's context.
            if (night) {
                viewBgDrawable = AppCompatResources.getDrawable(this.viewBg.getContext(), R.drawable.jgcg_long_rect_bg_night);
            } else {
                viewBgDrawable = AppCompatResources.getDrawable(this.viewBg.getContext(), R.drawable.jgcg_long_rect_bg);
            }
            tvitem8Color = ViewDataBinding.getColorFromResource(this.tvitem8, night ? R.color.color_666B74 : R.color.color_A6A9B6);
            tvitem4Color = ViewDataBinding.getColorFromResource(this.tvitem4, night ? R.color.color_666B74 : R.color.color_A6A9B6);
            tvitem7Color = ViewDataBinding.getColorFromResource(this.tvitem7, night ? R.color.color_666B74 : R.color.color_A6A9B6);
        } else {
            // The null and the zeros only satisfy definite assignment. The apply block tests the
            // same 0x18 mask, so they never reach a view.
            viewBgDrawable = null;
            tvitem7Color = 0;
            tvitem8Color = 0;
            tvSectionTitleColor = 0;
            tvTitleColor = 0;
            tvSectionValueColor = 0;
            tvitem3Color = 0;
            tvitem4Color = 0;
            tvitem10Color = 0;
            tvitem2Color = 0;
            tvitem5Color = 0;
            tvitem1Color = 0;
            tvitem6Color = 0;
            tvitem9Color = 0;
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The arrow and the child's night flag are set from night in the same block as the
            // colours, so all three follow one switch.
            ChangeSkinUtils.setRightArrowBA(this.ivArrow, night);
            // Setting the child's variable marks the child dirty, and executeBindingsOn at the end
            // applies it in this same pass.
            this.emptyText.setIsNight(night);
            this.tvSectionTitle.setTextColor(tvSectionTitleColor);
            this.tvSectionValue.setTextColor(tvSectionValueColor);
            ViewBindingAdapter.setBackground(this.viewBg, viewBgDrawable);
            this.tvTitle.setTextColor(tvTitleColor);
            this.tvitem1.setTextColor(tvitem1Color);
            this.tvitem2.setTextColor(tvitem2Color);
            this.tvitem3.setTextColor(tvitem3Color);
            this.tvitem4.setTextColor(tvitem4Color);
            this.tvitem5.setTextColor(tvitem5Color);
            this.tvitem6.setTextColor(tvitem6Color);
            this.tvitem7.setTextColor(tvitem7Color);
            this.tvitem8.setTextColor(tvitem8Color);
            this.tvitem9.setTextColor(tvitem9Color);
            this.tvitem10.setTextColor(tvitem10Color);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // tvTitle reuses the arrow's visibility, so this pass hides or shows the title and the
            // arrow together.
            this.ivArrow.setVisibility(ivArrowVisibility);
            this.emptyText.getRoot().setVisibility(emptyTextRootVisibility);
            this.tvTitle.setVisibility(ivArrowVisibility);
        }
        // The child runs last, after its night flag was set above, so the empty text is coloured
        // in this pass; it runs even when no local bit was set.
        executeBindingsOn(emptyText);
    }
    // dirty flag: 0x1 emptyText, 0x4 showChange, 0x8 isNight, 0x10 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
