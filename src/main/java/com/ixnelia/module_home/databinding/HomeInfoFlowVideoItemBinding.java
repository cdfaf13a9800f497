/*
 * Declares the binding for a video row in the info flow. It has the same field set as the news
 * row: plain views plus nested header and footer bindings for the included layouts. Instances come
 * from inflate, which builds a new row, or from bind, which wraps an existing row view. The night
 * flag here is kept apart from the nested bindings' flags.
 */
package com.ixnelia.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_home.R;

/**
 * Binding of home_info_flow_video_item, an info-flow video row: header, title, summary, picture, footer.
 */
public abstract class HomeInfoFlowVideoItemBinding extends ViewDataBinding {
    public final android.view.View itemDivide;
    /**
     * Nested binding of the included header; its views are reached through it, not through fields
     * here.
     */
    public final HomeInfoFlowHeaderBinding headerLayout;
    public final android.widget.LinearLayout viewCenter;
    public final com.view.text.view.TagTextView tvMessageTitle;
    public final android.widget.TextView tvSummary;
    public final android.widget.ImageView ivImage;
    /**
     * Nested binding of the included footer layout.
     */
    public final HomeInfoFlowFooterBinding footerLayout;

    /**
     * Null until setIsNight runs; changing it does not touch the nested bindings.
     */
    protected Boolean mIsNight;

    public abstract void setIsNight(Boolean isNight);

    public Boolean getIsNight() {
        return mIsNight;
    }

    /**
     * The subclass fills each field once here, in parameter order.
     */
    protected HomeInfoFlowVideoItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View itemDivide, HomeInfoFlowHeaderBinding headerLayout, android.widget.LinearLayout viewCenter, com.view.text.view.TagTextView tvMessageTitle, android.widget.TextView tvSummary, android.widget.ImageView ivImage, HomeInfoFlowFooterBinding footerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemDivide = itemDivide;
        this.headerLayout = headerLayout;
        this.viewCenter = viewCenter;
        this.tvMessageTitle = tvMessageTitle;
        this.tvSummary = tvSummary;
        this.ivImage = ivImage;
        this.footerLayout = footerLayout;
    }

    /**
     * With attachToRoot false, root only supplies layout params and the caller attaches the row.
     */
    public static HomeInfoFlowVideoItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<HomeInfoFlowVideoItemBinding>inflateInternal(inflater, R.layout.home_info_flow_video_item, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view inflated from home_info_flow_video_item.
     */
    public static HomeInfoFlowVideoItemBinding bind(View view) {
        return (HomeInfoFlowVideoItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.home_info_flow_video_item);
    }
}
