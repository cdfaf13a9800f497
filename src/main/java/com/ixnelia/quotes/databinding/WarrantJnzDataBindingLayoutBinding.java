/*
 * Holds typed references to the views of the inline-warrant tab's layout and lets callers reach
 * ten of them under a second name. The constructor receives each view or child binding once, by
 * position, and stores it in its layout-named field. It then stores the same reference again in an
 * alias field, so each pair is two names for one object. A concrete subclass supplies the isNight
 * variable through setIsNight, and bind attaches an already inflated view to this type through the
 * default binding component.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

/**
 * Binding of layout/warrant_jnz_data_binding_layout, the inline-warrant tab
 * (JieNeiZhengBindingFragment), written from WarrantJnzDataBindingLayoutBindingImpl (fields in its
 * constructor order, named as the Impl and the layout's ids name them). The tab's names for them:
 * sortHeader = headMoveLayout, stockHeader = topLayout, recyclerView = jnz_recyclerView,
 * statusLayout = emptyFrameView, filterButton = shaixuan, openSearchLayout = ll_layout, and the
 * filter bar's three cells titleNameLayout / titleFirstColumnLayout / titleSecondColumnLayout =
 * type_ll / due_date_rl / publisher_rl, titleNameContainer = ll_title_name.
 */
public abstract class WarrantJnzDataBindingLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView filterDivider;
    @NonNull
    public final android.widget.TextView dueDateText;
    @NonNull
    public final android.widget.TextView headDivider;
    @NonNull
    public final android.widget.ImageView dueDateImg;
    @NonNull
    public final android.widget.RelativeLayout dueDateRl;
    /**
     * This is the same object as statusLayout. Replacing the view means changing both assignments
     * in the constructor.
     */
    @NonNull
    public final com.evdevan.comm.base.BaseEmptyFrameView emptyFrameView;
    /**
     * Typed as a custom view from an external module. The constructor only stores it, so its
     * behaviour is not visible here.
     */
    @NonNull
    public final com.velverio.market.view.MarketBottomAuthorityTipView includeAuthorityLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView jnzRecyclerView;
    @NonNull
    public final android.widget.LinearLayout llLayout;
    @NonNull
    public final android.widget.LinearLayout filterBar;
    @NonNull
    public final android.widget.RelativeLayout llTitleName;
    @NonNull
    public final android.widget.RelativeLayout titleBar;
    @NonNull
    public final android.widget.TextView typeText;
    @NonNull
    public final android.widget.ImageView publisherImg;
    @NonNull
    public final android.widget.RelativeLayout publisherRl;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.TextView shaixuan;
    @NonNull
    public final android.widget.TextView publisherText;
    @NonNull
    public final android.widget.TextView titleNameText;
    @NonNull
    public final android.widget.ImageView typeImg;
    @NonNull
    public final android.widget.RelativeLayout typeLl;
    @NonNull
    public final com.evdevan.comm.view.BaseHFragmentScrollView headScrollView;
    /**
     * Child bindings of the included header layouts arrive already built. They are the same
     * objects later exposed as sortHeader and stockHeader.
     */
    @NonNull
    public final WarrantJnzHeadMoveLayoutBinding headMoveLayout;
    @NonNull
    public final WarrantTopLayoutBindingLayoutBinding topLayout;
    public final WarrantJnzHeadMoveLayoutBinding sortHeader;
    public final WarrantTopLayoutBindingLayoutBinding stockHeader;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.evdevan.comm.base.BaseEmptyFrameView statusLayout;
    public final android.widget.TextView filterButton;
    public final android.widget.LinearLayout openSearchLayout;
    /**
     * Four aliases declared together. The constructor fills them from typeLl, dueDateRl,
     * publisherRl and llTitleName, in that order.
     */
    public final android.widget.RelativeLayout titleNameLayout, titleFirstColumnLayout, titleSecondColumnLayout, titleNameContainer;
    /**
     * Nullable variable slot for the subclass's setIsNight. Nothing in this class reads or writes
     * it.
     */
    @Nullable
    protected Boolean isNight;

    /**
     * bindingComponent, root and localFieldCount go straight to ViewDataBinding. The remaining 24
     * arguments are matched to fields purely by position, so two arguments of the same type passed
     * in swapped order would compile and bind the wrong views.
     */
    protected WarrantJnzDataBindingLayoutBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView filterDivider, android.widget.TextView dueDateText, android.widget.TextView headDivider, android.widget.ImageView dueDateImg, android.widget.RelativeLayout dueDateRl, com.evdevan.comm.base.BaseEmptyFrameView emptyFrameView, com.velverio.market.view.MarketBottomAuthorityTipView includeAuthorityLayout, androidx.recyclerview.widget.RecyclerView jnzRecyclerView, android.widget.LinearLayout llLayout, android.widget.LinearLayout filterBar, android.widget.RelativeLayout llTitleName, android.widget.RelativeLayout titleBar, android.widget.TextView typeText, android.widget.ImageView publisherImg, android.widget.RelativeLayout publisherRl, android.widget.RelativeLayout rootLayout, android.widget.TextView shaixuan, android.widget.TextView publisherText, android.widget.TextView titleNameText, android.widget.ImageView typeImg, android.widget.RelativeLayout typeLl, com.evdevan.comm.view.BaseHFragmentScrollView headScrollView, WarrantJnzHeadMoveLayoutBinding headMoveLayout, WarrantTopLayoutBindingLayoutBinding topLayout) {
        super(bindingComponent, root, localFieldCount);
        this.filterDivider = filterDivider;
        this.dueDateText = dueDateText;
        this.headDivider = headDivider;
        this.dueDateImg = dueDateImg;
        this.dueDateRl = dueDateRl;
        this.emptyFrameView = emptyFrameView;
        this.includeAuthorityLayout = includeAuthorityLayout;
        this.jnzRecyclerView = jnzRecyclerView;
        this.llLayout = llLayout;
        this.filterBar = filterBar;
        this.llTitleName = llTitleName;
        this.titleBar = titleBar;
        this.typeText = typeText;
        this.publisherImg = publisherImg;
        this.publisherRl = publisherRl;
        this.rootLayout = rootLayout;
        this.shaixuan = shaixuan;
        this.publisherText = publisherText;
        this.titleNameText = titleNameText;
        this.typeImg = typeImg;
        this.typeLl = typeLl;
        this.headScrollView = headScrollView;
        this.headMoveLayout = headMoveLayout;
        this.topLayout = topLayout;
        // Aliases are set last and read from the parameters rather than the fields. Each pair
        // therefore shares one object, and no view is created or copied here.
        this.sortHeader = headMoveLayout;
        this.stockHeader = topLayout;
        this.recyclerView = jnzRecyclerView;
        this.statusLayout = emptyFrameView;
        this.filterButton = shaixuan;
        this.openSearchLayout = llLayout;
        this.titleNameLayout = typeLl;
        this.titleFirstColumnLayout = dueDateRl;
        this.titleSecondColumnLayout = publisherRl;
        this.titleNameContainer = llTitleName;
    }

    /**
     * Abstract: how the value is stored and when views are rebound is decided by the concrete
     * binding.
     */
    public abstract void setIsNight(@Nullable Boolean isNight);

    /**
     * Asks ViewDataBinding.bind for the binding of this layout id, using DataBindingUtil's default
     * component, and casts the result to this type. The cast holds only if the view really comes
     * from warrant_jnz_data_binding_layout.
     */
    public static WarrantJnzDataBindingLayoutBinding bind(@NonNull View view) {
        return (WarrantJnzDataBindingLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.warrant_jnz_data_binding_layout);
    }
}
