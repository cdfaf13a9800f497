// Stand-in for BGARefreshLayout (cn.bingoogolapple:bga-refreshlayout, not served by any Maven registry
// here): a pull-to-refresh layout, written from the app's calls, over the served SmartRefreshLayout 3.x.
// The delegate is told when the user pulls down (and, when the view holder allows it, at the list's end);
// endRefreshing() ends the refresh.
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.RefreshViewHolder;

public class BGARefreshLayout extends SmartRefreshLayout {

    public interface BGARefreshLayoutDelegate {
        void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout);

        /** @return false when there is nothing more to load (the footer is put away at once) */
        boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout);
    }

    public BGARefreshLayout(Context context) {
        this(context, null);
    }

    public BGARefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEnableLoadMore(false);
    }

    public void setDelegate(final BGARefreshLayoutDelegate delegate) {
        setOnRefreshListener(layout -> delegate.onBGARefreshLayoutBeginRefreshing(this));
        setOnLoadMoreListener(layout -> {
            if (!delegate.onBGARefreshLayoutBeginLoadingMore(this)) finishLoadMore();
        });
    }

    public void setRefreshViewHolder(RefreshViewHolder holder) {
        setRefreshHeader(new ClassicsHeader(getContext()));
        setEnableLoadMore(holder.isLoadingMoreEnabled());
    }

    public void setPullDownRefreshEnable(boolean enable) {
        setEnableRefresh(enable);
    }

    public void endRefreshing() {
        finishRefresh();
        finishLoadMore();
    }
}
