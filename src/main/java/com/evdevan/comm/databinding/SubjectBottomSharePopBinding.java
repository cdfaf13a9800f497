/*
 * Declares the typed views of layout subject_bottom_share_pop and the static ways to get its
 * binding. There are eight LinearLayout fields, seven with a paired ImageView plus llTwo, and one
 * cancel TextView. The protected constructor stores them in final fields, and
 * SubjectBottomSharePopBindingImpl supplies them from slots 1 to 16 of its bindings array. inflate
 * and bind use R.layout.subject_bottom_share_pop, with DataBindingUtil's default component when
 * none is passed. The binding has no variables; SharePicActivityBindingImpl includes it and
 * colours its root.
 */
package com.evdevan.comm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evdevan.comm.R;

/**
 * Binding of subject_bottom_share_pop, the row of share targets (WeChat, Moments, QQ, Weibo, more, quick news, trade ring) and the cancel button.
 */
public abstract class SubjectBottomSharePopBinding extends ViewDataBinding {
    /**
     * Each LinearLayout field down to llTradering is followed by its ImageView, in slot pairs 1
     * and 2, 3 and 4, and so on, except llTwo.
     */
    public final LinearLayout llWechat;

    public final ImageView wechat;

    public final LinearLayout llFridendGroup;

    public final ImageView fridendGroup;

    public final LinearLayout llQq;

    public final ImageView qq;

    public final LinearLayout llSinaWeibo;

    public final ImageView sinaWeibo;

    /**
     * The only LinearLayout field without an ImageView after it, in slot 9.
     */
    public final LinearLayout llTwo;

    public final LinearLayout llMore;

    public final ImageView more;

    public final LinearLayout llTdjp;

    public final ImageView tdjp;

    public final LinearLayout llTradering;

    public final ImageView tradering;

    /**
     * The one TextView, from slot 16, the last constructor argument.
     */
    public final TextView cancel;

    /**
     * Argument order must match slots 1 to 16 in the Impl. Neighbours share types, so a swap would
     * compile and bind the wrong view.
     */
    protected SubjectBottomSharePopBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout llWechat, ImageView wechat, LinearLayout llFridendGroup, ImageView
            fridendGroup, LinearLayout llQq, ImageView qq, LinearLayout llSinaWeibo, ImageView
            sinaWeibo, LinearLayout llTwo, LinearLayout llMore, ImageView more, LinearLayout llTdjp,
            ImageView tdjp, LinearLayout llTradering, ImageView tradering, TextView cancel) {
        // The Impl passes 0, as nothing in this layout is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.llWechat = llWechat;
        this.wechat = wechat;
        this.llFridendGroup = llFridendGroup;
        this.fridendGroup = fridendGroup;
        this.llQq = llQq;
        this.qq = qq;
        this.llSinaWeibo = llSinaWeibo;
        this.sinaWeibo = sinaWeibo;
        this.llTwo = llTwo;
        this.llMore = llMore;
        this.more = more;
        this.llTdjp = llTdjp;
        this.tdjp = tdjp;
        this.llTradering = llTradering;
        this.tradering = tradering;
        this.cancel = cancel;
    }

    public static SubjectBottomSharePopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SubjectBottomSharePopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<SubjectBottomSharePopBinding>inflateInternal(inflater, R.layout.subject_bottom_share_pop, root, attachToRoot, component);
    }

    public static SubjectBottomSharePopBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SubjectBottomSharePopBinding bind(View view, Object component) {
        // Binds a view already inflated from subject_bottom_share_pop instead of inflating a new
        // one.
        return (SubjectBottomSharePopBinding) bind(component, view, R.layout.subject_bottom_share_pop);
    }
}
