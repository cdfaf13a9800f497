/*
 * Abstract binding type for one dynamic row of the info flow: it stores the row container, the
 * nested header and footer bindings, the divider, the title and message text, the center
 * container, and the picture views: three thumbnails (ivImg1 to ivImg3) with rlIv01 to rlIv03 and
 * llImageList, and one big picture (ivBigImg) with rlIvBig and llBigImg. A concrete subclass
 * supplies all seventeen references and implements setIsNight. Callers get an instance from
 * inflate or bind, both through the default binding component.
 */
package com.ixnelia.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_home.R;

/**
 * Binding of home_info_flow_dynamic_item, an info-flow dynamic row: header, title, text, up to three pictures or one big one, footer
 * (fields in the order HomeInfoFlowDynamicItemBindingImpl passes them).
 */
public abstract class HomeInfoFlowDynamicItemBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout itemContainer;
    /**
     * Nested binding of the included footer; its views and its own isNight are reached through
     * this object.
     */
    public final HomeInfoFlowFooterBinding footerLayout;
    /**
     * Nested binding of the included header, a separate ViewDataBinding reached through this field
     * rather than by id.
     */
    public final HomeInfoFlowHeaderBinding headerLayout;
    public final android.view.View itemDivier;
    public final com.ixnelia.home.view.TopCropImageView ivBigImg;
    public final com.ixnelia.home.view.TopCropImageView ivImg1;
    public final com.ixnelia.home.view.TopCropImageView ivImg2;
    public final com.ixnelia.home.view.TopCropImageView ivImg3;
    public final android.widget.LinearLayout llBigImg;
    public final android.widget.LinearLayout llImageList;
    public final android.widget.FrameLayout rlIv01;
    public final android.widget.FrameLayout rlIv02;
    public final android.widget.FrameLayout rlIv03;
    public final android.widget.FrameLayout rlIvBig;
    public final android.widget.TextView messageText;
    public final com.view.text.view.TagTextView tvMessageTitle;
    public final android.widget.LinearLayout viewCenter;

    /**
     * Null until setIsNight is first called; getIsNight returns the stored reference as is.
     */
    protected Boolean mIsNight;

    public abstract void setIsNight(Boolean isNight);

    public Boolean getIsNight() {
        return mIsNight;
    }

    /**
     * Copies the seventeen references exactly as passed; none is checked for null, so a view
     * missing from the layout shows up as a null field.
     */
    protected HomeInfoFlowDynamicItemBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout itemContainer, HomeInfoFlowFooterBinding footerLayout, HomeInfoFlowHeaderBinding headerLayout, android.view.View itemDivier, com.ixnelia.home.view.TopCropImageView ivBigImg, com.ixnelia.home.view.TopCropImageView ivImg1, com.ixnelia.home.view.TopCropImageView ivImg2, com.ixnelia.home.view.TopCropImageView ivImg3, android.widget.LinearLayout llBigImg, android.widget.LinearLayout llImageList, android.widget.FrameLayout rlIv01, android.widget.FrameLayout rlIv02, android.widget.FrameLayout rlIv03, android.widget.FrameLayout rlIvBig, android.widget.TextView messageText, com.view.text.view.TagTextView tvMessageTitle, android.widget.LinearLayout viewCenter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemContainer = itemContainer;
        this.footerLayout = footerLayout;
        this.headerLayout = headerLayout;
        this.itemDivier = itemDivier;
        this.ivBigImg = ivBigImg;
        this.ivImg1 = ivImg1;
        this.ivImg2 = ivImg2;
        this.ivImg3 = ivImg3;
        this.llBigImg = llBigImg;
        this.llImageList = llImageList;
        this.rlIv01 = rlIv01;
        this.rlIv02 = rlIv02;
        this.rlIv03 = rlIv03;
        this.rlIvBig = rlIvBig;
        this.messageText = messageText;
        this.tvMessageTitle = tvMessageTitle;
        this.viewCenter = viewCenter;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters; row adapters usually pass
     * their parent this way and attach the row later.
     */
    public static HomeInfoFlowDynamicItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<HomeInfoFlowDynamicItemBinding>inflateInternal(inflater, R.layout.home_info_flow_dynamic_item, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps an already inflated dynamic-row view tree with the default component and casts the
     * result to this type.
     */
    public static HomeInfoFlowDynamicItemBinding bind(View view) {
        return (HomeInfoFlowDynamicItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.home_info_flow_dynamic_item);
    }
}
