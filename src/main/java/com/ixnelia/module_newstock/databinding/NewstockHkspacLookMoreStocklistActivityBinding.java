/*
 * Holds direct references to the eight views of the SPAC "more" screen, each looked up once by id
 * when the binding is built, plus a night flag that the concrete subclass turns into the page
 * background. Callers get an instance through inflate, which builds the layout and returns its
 * binding. setIsNight is left to the subclass so that storing the flag can also schedule a
 * repaint.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.view.TopTitleView;
import com.ixnelia.module_newstock.R;
import com.ixnelia.module_newstock.view.MyCHScrollView11;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding of layout/newstock_hkspac_look_more_stocklist_activity: a SPAC section's "more" (title,
 * market prompt, the header's titles and scroller, the rows under a pull-to-refresh, the
 * empty/failure view), with the names the screen reads.
 */
public abstract class NewstockHkspacLookMoreStocklistActivityBinding extends ViewDataBinding {
    public final TopTitleView titleBar;
    public final View promptLayout;
    public final RecyclerView titleRecyclerView;
    public final MyCHScrollView11 titleScrollView;
    public final FrameLayout extraLayout;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView contentRecyclerView;
    public final FrameLayout blankLayout;

    /**
     * Null until setIsNight is first called; the subclass unboxes it with safeUnbox, which reads
     * null as false, the day look.
     */
    protected Boolean mIsNight;

    /**
     * Passes the root to ViewDataBinding, then resolves each field by id on that root;
     * findViewById returns null for an id the layout lacks, so such a field would be null.
     */
    protected NewstockHkspacLookMoreStocklistActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
        titleBar = _root.findViewById(R.id.top_titleview);
        promptLayout = _root.findViewById(R.id.prompt_layout);
        titleRecyclerView = _root.findViewById(R.id.spac_more_title_list);
        titleScrollView = _root.findViewById(R.id.spac_more_title_scroll);
        extraLayout = _root.findViewById(R.id.spac_more_extra);
        refreshLayout = _root.findViewById(R.id.spac_more_refresh);
        contentRecyclerView = _root.findViewById(R.id.spac_more_list);
        blankLayout = _root.findViewById(R.id.spac_more_blank);
    }

    public abstract void setIsNight(Boolean isNight);

    public Boolean getIsNight() {
        return mIsNight;
    }

    /**
     * Uses the default binding component; with attachToRoot false, root only supplies layout
     * parameters and the caller must add the returned view itself.
     */
    public static NewstockHkspacLookMoreStocklistActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<NewstockHkspacLookMoreStocklistActivityBinding>inflateInternal(inflater, R.layout.newstock_hkspac_look_more_stocklist_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
