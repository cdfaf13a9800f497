/*
 * Declares the ranking screen's twenty-three views as final fields set once by the constructor,
 * with an isNight flag and static inflate and bind helpers on the default data-binding component.
 * The views fall into groups. A search bar has a container, a text field, and search and delete
 * icons. Then come a divider, a prompt, and the rank and name captions. Next are six column
 * containers, each paired with the text of the same suffix. Last are the header, the list frame
 * and the empty view. The subclass finds each view by id and passes them in the constructor's
 * order.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_newstock.R;

/**
 * Binding of layout/newstock_list_ranking_market_hk: the HK new stocks' allotment-rate ranking (search, rank caption,
 * sortable header, list or empty view).
 */
public abstract class NewstockListRankingMarketHkBinding extends ViewDataBinding {
    public final android.view.View divider;

    public final android.widget.EditText etSearch;

    public final android.widget.ImageView ivDelete;

    public final android.widget.ImageView ivSearch;

    public final android.widget.LinearLayout llSearch;

    public final android.view.View promptLayout;

    public final android.widget.TextView tvRank;

    /**
     * Filled from the id newstock_list_market_codeName, not an id named after the field, so search
     * the layout by that id.
     */
    public final android.widget.TextView tvName;

    /**
     * Each ll container below has a tv text with the same suffix. They are passed as two separate
     * runs, six containers and then six texts, so adding a column means adding an entry to both
     * runs at matching places.
     */
    public final android.widget.LinearLayout llFxbl;

    public final android.widget.LinearLayout llZuixinjia;

    public final android.widget.LinearLayout llAnpanzhangfu;

    public final android.widget.LinearLayout llShourizhangfu;

    public final android.widget.LinearLayout llLeijizhangfu;

    public final android.widget.LinearLayout llShangshiri;

    public final android.widget.TextView tvFxbl;

    public final android.widget.TextView tvZuixinjia;

    public final android.widget.TextView tvAnpanzhangfu;

    public final android.widget.TextView tvShourizhangfu;

    public final android.widget.TextView tvLeijizhangfu;

    public final android.widget.TextView tvShangshiri;

    public final android.widget.LinearLayout headerLayout;

    public final android.widget.FrameLayout listLayout;

    /**
     * The subclass casts to this type, so the view under that id in the layout must be of it.
     */
    public final com.evdevan.comm.base.BaseLoadingEmptyView emptyView;

    /**
     * Defaults to false and is only stored, then read back through getIsNight.
     */
    protected boolean mIsNight;

    /**
     * With twenty-three positional arguments, many of the same type, a reordering in the subclass
     * would compile and silently put views in the wrong fields, so keep both lists aligned.
     */
    protected NewstockListRankingMarketHkBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View divider, android.widget.EditText etSearch, android.widget.ImageView ivDelete, android.widget.ImageView ivSearch, android.widget.LinearLayout llSearch, android.view.View promptLayout, android.widget.TextView tvRank, android.widget.TextView tvName, android.widget.LinearLayout llFxbl, android.widget.LinearLayout llZuixinjia, android.widget.LinearLayout llAnpanzhangfu, android.widget.LinearLayout llShourizhangfu, android.widget.LinearLayout llLeijizhangfu, android.widget.LinearLayout llShangshiri, android.widget.TextView tvFxbl, android.widget.TextView tvZuixinjia, android.widget.TextView tvAnpanzhangfu, android.widget.TextView tvShourizhangfu, android.widget.TextView tvLeijizhangfu, android.widget.TextView tvShangshiri, android.widget.LinearLayout headerLayout, android.widget.FrameLayout listLayout, com.evdevan.comm.base.BaseLoadingEmptyView emptyView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.etSearch = etSearch;
        this.ivDelete = ivDelete;
        this.ivSearch = ivSearch;
        this.llSearch = llSearch;
        this.promptLayout = promptLayout;
        this.tvRank = tvRank;
        this.tvName = tvName;
        this.llFxbl = llFxbl;
        this.llZuixinjia = llZuixinjia;
        this.llAnpanzhangfu = llAnpanzhangfu;
        this.llShourizhangfu = llShourizhangfu;
        this.llLeijizhangfu = llLeijizhangfu;
        this.llShangshiri = llShangshiri;
        this.tvFxbl = tvFxbl;
        this.tvZuixinjia = tvZuixinjia;
        this.tvAnpanzhangfu = tvAnpanzhangfu;
        this.tvShourizhangfu = tvShourizhangfu;
        this.tvLeijizhangfu = tvLeijizhangfu;
        this.tvShangshiri = tvShangshiri;
        this.headerLayout = headerLayout;
        this.listLayout = listLayout;
        this.emptyView = emptyView;
    }

    public abstract void setIsNight(boolean isNight);

    public boolean getIsNight() {
        return mIsNight;
    }

    /**
     * With attachToRoot false and a parent given, the parent only supplies layout parameters.
     */
    public static NewstockListRankingMarketHkBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<NewstockListRankingMarketHkBinding>inflateInternal(inflater, R.layout.newstock_list_ranking_market_hk, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static NewstockListRankingMarketHkBinding bind(View view) {
        return (NewstockListRankingMarketHkBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.newstock_list_ranking_market_hk);
    }
}
