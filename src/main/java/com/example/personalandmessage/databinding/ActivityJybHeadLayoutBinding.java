package com.example.personalandmessage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.base.BaseEmptyFrameView;
import com.evdevan.comm.view.TopTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding of layout/activity_jyb_head_layout: the app's own avatars page. The fields carry the
 * page's names: the loading/empty view (stateLayout; the layout's emptyFrameView), the avatar
 * grid (recyclerView; the layout's recycleview), its refresh layout and the title bar.
 */
public abstract class ActivityJybHeadLayoutBinding extends ViewDataBinding {

    @NonNull
    public final BaseEmptyFrameView stateLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TopTitleView topTitleview;

    protected boolean mIsNight;

    protected ActivityJybHeadLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            BaseEmptyFrameView stateLayout, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
            TopTitleView topTitleview) {
        super(bindingComponent, root, localFieldCount);
        this.stateLayout = stateLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.topTitleview = topTitleview;
    }

    public abstract void setIsNight(boolean isNight);
}
