/*
 * Gives typed access to the my-comments page's views and a nullable night flag. inflate asks
 * DataBindingUtil for R.layout.personal_activity_my_comment. Because this class is abstract, the
 * object that comes back is a concrete subclass that has stored the views through the protected
 * constructor, and setIsNight is left to that subclass.
 */
package com.example.personalandmessage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.personalandmessage.R;

/**
 * Binding of layout/personal_activity_my_comment (MyCommentActivity): title bar, the tabs, the line
 * under them and the pager of the two comment lists.
 */
public abstract class PersonalActivityMyCommentBinding extends ViewDataBinding {
    public final View divider;
    public final android.widget.LinearLayout rootLayout;
    public final com.flyco.tablayout.SlidingTabLayout tabLayout;
    public final com.evdevan.comm.view.TopTitleView topTitleview;
    public final androidx.viewpager.widget.ViewPager viewPager;

    @Nullable
    protected Boolean mIsNight;

    /**
     * Views are matched to fields by argument position, not by name, so callers must keep this
     * parameter order.
     */
    protected PersonalActivityMyCommentBinding(Object bindingComponent, View root, int localFieldCount,
            View divider, android.widget.LinearLayout rootLayout, com.flyco.tablayout.SlidingTabLayout tabLayout,
            com.evdevan.comm.view.TopTitleView topTitleview, androidx.viewpager.widget.ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
        this.rootLayout = rootLayout;
        this.tabLayout = tabLayout;
        this.topTitleview = topTitleview;
        this.viewPager = viewPager;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    public static PersonalActivityMyCommentBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, nothing is attached: the caller must place
        // getRoot() itself, and the root element's layout params are not resolved against a
        // parent.
        return DataBindingUtil.inflate(inflater, R.layout.personal_activity_my_comment, null, false);
    }
}
