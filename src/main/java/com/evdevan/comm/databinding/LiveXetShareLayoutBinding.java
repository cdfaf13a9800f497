/*
 * Declares the three typed view fields of layout live_xet_share_layout and the static ways to get
 * its binding. inflate creates the views through ViewDataBinding.inflateInternal, while bind
 * attaches to a view already inflated from this layout. The overloads without a component pass
 * DataBindingUtil's default one on. The final fields are set once, by the protected constructor
 * that LiveXetShareLayoutBindingImpl calls with views from its bindings array.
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
 * Binding of live_xet_share_layout, the picture made when a live course is shared.
 */
public abstract class LiveXetShareLayoutBinding extends ViewDataBinding {
    /**
     * Root view of the layout; the Impl takes it from slot 0 and clears its tag.
     */
    public final LinearLayout llXetShare;

    public final ImageView ivXetCover;

    public final TextView tvXetTitle;

    /**
     * Argument order must match the Impl's casts of slots 0, 1 and 2.
     */
    protected LiveXetShareLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout llXetShare, ImageView ivXetCover, TextView tvXetTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llXetShare = llXetShare;
        this.ivXetCover = ivXetCover;
        this.tvXetTitle = tvXetTitle;
    }

    public static LiveXetShareLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LiveXetShareLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The layout id picks which generated binding class the framework builds.
        return ViewDataBinding.<LiveXetShareLayoutBinding>inflateInternal(inflater, R.layout.live_xet_share_layout, root, attachToRoot, component);
    }

    public static LiveXetShareLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LiveXetShareLayoutBinding bind(View view, Object component) {
        // Binds a view already inflated from live_xet_share_layout rather than inflating a new
        // one.
        return (LiveXetShareLayoutBinding) bind(component, view, R.layout.live_xet_share_layout);
    }
}
