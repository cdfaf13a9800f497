/*
 * Static helpers for OptionTableView. Each public set/finish/init method forwards to a separately
 * named implementation method, which fetches the view's SmartRefreshLayout or BaseLoadingEmptyView
 * and does nothing when that is null. The WithDefaults variants take a bitmask that picks which
 * arguments get default values, plus a marker that must be null; they call the view's own methods
 * rather than the implementations here.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.base.BaseLoadingEmptyView;
import com.velverio.market.util.SmartRefreshLayoutKtKt;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixnelia.quotes.option.view.BaseTableScrollView2;
import com.ixnelia.quotes.option.view.BaseTableScrollViewLeft;
import com.ixnelia.quotes.option.view.OptionTableView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * OptionTableView 相关方法的静态实现。
 */
public abstract class OptionTableViewUtils {

    /**
     * This method and setNoMoreDataFlag both end in layout.setNoMoreData, so they have the same
     * effect.
     */
    public static void setNoMoreData(OptionTableView view, boolean enable) {
        applyNoMoreData(view, enable);
    }

    public static void setLoadMoreEnabled(OptionTableView view, boolean enable) {
        applyLoadMoreEnabled(view, enable);
    }

    public static void setNoMoreDataFlag(OptionTableView view, boolean enable) {
        applyNoMoreDataFlag(view, enable);
    }

    /**
     * These three state methods switch the loading/empty view and are skipped silently when the
     * view has none.
     */
    public static void setEmptyState(OptionTableView view) {
        showEmptyState(view);
    }

    public static void setLoadingState(OptionTableView view) {
        showLoadingState(view);
    }

    public static void setSuccessState(OptionTableView view) {
        showSuccessState(view);
    }

    /**
     * 结束加载更多。
     */
    public static void finishLoadMore(OptionTableView view) {
        finishLoadMoreImpl(view);
    }

    /**
     * 按指定参数结束加载更多。
     */
    public static void finishLoadMore(
            OptionTableView view,
            int delayed,
            boolean success,
            boolean noMoreData) {
        // Forwards all three arguments unchanged to SmartRefreshLayout.finishLoadMore.
        finishLoadMoreWithArgs(view, delayed, success, noMoreData);
    }

    /**
     * 带默认参数的调用：mask 中置位的参数取默认值（delayed 为 0，success、noMoreData 为 true）。
     */
    public static void finishLoadMoreWithDefaults(
            OptionTableView view,
            int delayed,
            boolean success,
            boolean noMoreData,
            int mask,
            Object marker) {
        if (marker == null) {
            // Bit 1 replaces delayed with 0, bit 2 forces success to true, and bit 4 forces
            // noMoreData to true. For example, mask 5 with (300, false, false) calls
            // finishLoadMore(0, false, true).
            view.finishLoadMore((mask & 1) != 0 ? 0 : delayed, (mask & 2) != 0 ? true : success, (mask & 4) != 0 ? true : noMoreData);
            return;
        }
        // A non-null marker reaches this line without calling finishLoadMore.
        ErrorUtils.unsupported("Super calls with default arguments not supported in this target, function: finishLoadMore");
    }

    /**
     * 完成下拉刷新。
     */
    public static void finishRefresh(OptionTableView view) {
        finishRefreshImpl(view);
    }

    /**
     * 主列表 RecyclerView accessor。
     */
    public static RecyclerView getPrimaryRecyclerView(OptionTableView view) {
        return getPrimaryRecycler(view);
    }

    /**
     * 副列表 RecyclerView accessor。
     */
    public static RecyclerView getSecondaryRecyclerView(OptionTableView view) {
        return getSecondaryRecycler(view);
    }

    /**
     * 三级列表 RecyclerView accessor。
     */
    public static RecyclerView getTertiaryRecyclerView(OptionTableView view) {
        return getTertiaryRecycler(view);
    }

    /**
     * 主表滑动视图 accessor。
     */
    public static BaseTableScrollView2 getTableScrollView(OptionTableView view) {
        return getTableScroll(view);
    }

    /**
     * 左侧表滑动视图 accessor。
     */
    public static BaseTableScrollViewLeft getLeftTableScrollView(OptionTableView view) {
        return getLeftTableScroll(view);
    }

    /**
     * 初始化 SmartRefreshLayout（开启或关闭刷新与加载更多）。
     */
    public static void initRefreshLayout(
            OptionTableView view,
            boolean enableRefresh,
            boolean enableLoadMore) {
        initRefresh(view, enableRefresh, enableLoadMore);
    }

    /**
     * 带默认参数的调用：mask 中置位的参数取默认值（enableRefresh 为 true，enableLoadMore 为 false）。
     */
    public static void initRefreshLayoutWithDefaults(
            OptionTableView view,
            boolean enableRefresh,
            boolean enableLoadMore,
            int mask,
            Object marker) {
        if (marker == null) {
            // Bit 1 forces refresh on and bit 2 forces load-more off. For example, mask 2 with
            // (false, true) calls initRefreshLayout(false, false), and mask 3 gives (true, false).
            view.initRefreshLayout((mask & 1) != 0 ? true : enableRefresh, (mask & 2) != 0 ? false : enableLoadMore);
            return;
        }
        ErrorUtils.unsupported("Super calls with default arguments not supported in this target, function: initRefreshLayout");
    }

    public static void onRefreshLoadMoreListener(
            OptionTableView view,
            Function1<Object, Unit> refreshCallback,
            Function0<Unit> loadMoreCallback) {
        setRefreshLoadMore(view, refreshCallback, loadMoreCallback);
    }

    /**
     * 带默认参数的调用：mask 第 2 位置位时 loadMoreCallback 使用空实现。
     */
    public static void onRefreshLoadMoreListenerWithDefaults(
            OptionTableView view,
            Function1<Object, Unit> refreshCallback,
            Function0<Unit> loadMoreCallback,
            int mask,
            Object marker) {
        if (marker == null) {
            // Only bit 2 is checked, and refreshCallback has no default. With mask 2 the supplied
            // loadMoreCallback is ignored and doNothing is used.
            view.onRefreshLoadMoreListener(refreshCallback, (mask & 2) != 0 ? OptionTableViewUtils::doNothing : loadMoreCallback);
            return;
        }
        ErrorUtils.unsupported("Super calls with default arguments not supported in this target, function: onRefreshLoadMoreListener");
    }

    /**
     * Serves as the no-op Function0 for the default load-more callback by returning Unit.INSTANCE.
     */
    public static Unit doNothing() {
        return Unit.INSTANCE;
    }

    // -----------------------------
    // 实现：拆分出来的内部完成逻辑
    // -----------------------------

    public static void finishLoadMoreImpl(OptionTableView view) {
        // A missing refresh layout makes this and the other layout helpers no-ops, so calls made
        // before the layout exists have no effect.
        SmartRefreshLayout layout = view.getRefreshLayout();
        if (layout != null) {
            layout.finishLoadMore();
        }
    }

    public static void finishLoadMoreWithArgs(
            OptionTableView view,
            int delayed,
            boolean success,
            boolean noMoreData) {
        SmartRefreshLayout layout = view.getRefreshLayout();
        if (layout != null) {
            // Passes delayed, success and noMoreData through without changing them.
            layout.finishLoadMore(delayed, success, noMoreData);
        }
    }

    public static void finishRefreshImpl(OptionTableView view) {
        SmartRefreshLayout layout = view.getRefreshLayout();
        if (layout != null) {
            layout.finishRefresh();
        }
    }

    public static RecyclerView getPrimaryRecycler(OptionTableView view) {
        return null;
    }

    public static RecyclerView getSecondaryRecycler(OptionTableView view) {
        return null;
    }

    public static RecyclerView getTertiaryRecycler(OptionTableView view) {
        return null;
    }

    public static BaseTableScrollView2 getTableScroll(OptionTableView view) {
        return null;
    }

    public static BaseTableScrollViewLeft getLeftTableScroll(OptionTableView view) {
        return null;
    }

    public static void initRefresh(
            OptionTableView view,
            boolean enableRefresh,
            boolean enableLoadMore) {
        // 调用 SmartRefreshLayoutKtKt 提供的工具来初始化 SmartRefreshLayout
        SmartRefreshLayout layout = view.getRefreshLayout();
        if (layout != null) {
            // Refresh and load-more enabling is left to the initSmartRefreshLayout extension.
            SmartRefreshLayoutKtKt.initSmartRefreshLayout(layout, enableRefresh, enableLoadMore);
        }
    }

    /**
     * The raw Function1 parameter accepts the typed Function1<Object, Unit> passed from
     * onRefreshLoadMoreListener.
     */
    public static void setRefreshLoadMore(
            OptionTableView view,
            Function1 refreshCallback,
            Function0<Unit> loadMoreCallback) {
        SmartRefreshLayout layout = view.getRefreshLayout();
        if (layout != null) {
            // Both callbacks are attached through one extension call, so both must be supplied,
            // even if one is the doNothing no-op.
            SmartRefreshLayoutKtKt.setOnRefreshLoadMoreListener(layout, refreshCallback, loadMoreCallback);
        }
    }

    public static void applyNoMoreData(OptionTableView view, boolean enable) {
        SmartRefreshLayout layout = view.getRefreshLayout();
        if (layout != null) {
            layout.setNoMoreData(enable);
        }
    }

    public static void applyLoadMoreEnabled(OptionTableView view, boolean enable) {
        SmartRefreshLayout layout = view.getRefreshLayout();
        if (layout != null) {
            // Turns load-more on or off without changing the no-more-data state.
            layout.setEnableLoadMore(enable);
        }
    }

    public static void applyNoMoreDataFlag(OptionTableView view, boolean enable) {
        SmartRefreshLayout layout = view.getRefreshLayout();
        if (layout != null) {
            layout.setNoMoreData(enable);
        }
    }

    public static void showEmptyState(OptionTableView view) {
        BaseLoadingEmptyView state = view.getBaseLoadingEmptyView();
        if (state != null) {
            state.showEmpty();
        }
    }

    public static void showLoadingState(OptionTableView view) {
        BaseLoadingEmptyView state = view.getBaseLoadingEmptyView();
        if (state != null) {
            state.showLoading();
        }
    }

    public static void showSuccessState(OptionTableView view) {
        BaseLoadingEmptyView state = view.getBaseLoadingEmptyView();
        if (state != null) {
            state.showSuccess();
        }
    }
}
