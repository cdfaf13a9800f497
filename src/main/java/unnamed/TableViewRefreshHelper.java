/*
 * Static helpers that each take an ITableView and act on it. Most forward to the table's refresh
 * layout to finish refresh or load-more, toggle flags or install listeners. The show*State helpers
 * switch the table's loading/empty view when it has one. The *WithDefaults methods fill in the
 * arguments flagged in a bit mask, then call the ITableView's own method, so an override on the
 * table is what runs. The delegate* methods forward one-to-one to the plain helpers, and the three
 * view getters return null.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.base.BaseLoadingEmptyView;
import com.velverio.market.util.CommViewKtKt;
import com.velverio.market.view.tableview.listener.ITableView;
import com.velverio.market.view.tableview.view.BaseTableScrollView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class TableViewRefreshHelper {
   /**
    * The refresh-layout helpers dereference getRefreshLayout() without a null check, so the table
    * must already have its refresh layout.
    */
   public static void finishLoadMore(ITableView iTableView) {
      iTableView.getRefreshLayout().finishLoadMore();
   }

   public static void finishLoadMore(ITableView iTableView, int delay, boolean success, boolean noMoreData) {
      iTableView.getRefreshLayout().finishLoadMore(delay, success, noMoreData);
   }

   public static void finishRefresh2(ITableView iTableView) {
      iTableView.getRefreshLayout().finishRefresh();
   }

   /**
    * Returns null for any table, as do the two getters below, so callers must handle a null view.
    */
   public static RecyclerView getRecyclerView(ITableView iTableView) {
      return null;
   }

   public static RecyclerView getTableRecyclerView(ITableView iTableView) {
      return null;
   }

   public static BaseTableScrollView getScrollView(ITableView iTableView) {
      return null;
   }

   public static void initRefreshLayout(ITableView iTableView, boolean refreshEnabled, boolean loadMoreEnabled) {
      CommViewKtKt.initRefreshLayout(iTableView.getRefreshLayout(), refreshEnabled, loadMoreEnabled);
   }

   /**
    * A non-null marker goes to Unsupported.fail instead of the call. Each set bit in mask replaces
    * one argument with its default: 1 sets delay to 0, 2 sets success to true, and 4 sets
    * noMoreData to true; clear bits keep the passed value. For example, mask 5 with (300, false,
    * false) calls finishLoadMore(0, false, true).
    */
   public static void finishLoadMoreWithDefaults(ITableView iTableView, int delay, boolean success, boolean noMoreData, int mask, Object marker) {
      if (marker != null) {
         Unsupported.fail("Super calls with default arguments not supported in this target, function: finishLoadMore");
      } else {
         if ((mask & 1) != 0) {
            delay = 0;
         }

         if ((mask & 2) != 0) {
            success = true;
         }

         if ((mask & 4) != 0) {
            noMoreData = true;
         }

         // Calls the table's own finishLoadMore rather than the static helper, so an
         // implementation that overrides it is the one that runs.
         iTableView.finishLoadMore(delay, success, noMoreData);
      }
   }

   /**
    * Bit 1 forces refreshEnabled to true and bit 2 forces loadMoreEnabled to false, so mask 3 with
    * (false, true) calls initRefreshLayout(true, false). A non-null marker fails as above.
    */
   public static void initRefreshLayoutWithDefaults(ITableView iTableView, boolean refreshEnabled, boolean loadMoreEnabled, int mask, Object marker) {
      if (marker != null) {
         Unsupported.fail("Super calls with default arguments not supported in this target, function: initRefreshLayout");
      } else {
         if ((mask & 1) != 0) {
            refreshEnabled = true;
         }

         if ((mask & 2) != 0) {
            loadMoreEnabled = false;
         }

         iTableView.initRefreshLayout(refreshEnabled, loadMoreEnabled);
      }
   }

   public static void onRefreshLoadMoreListener(ITableView iTableView, Function1 onRefresh, Function0 onLoadMore) {
      CommViewKtKt.onRefreshLoadMoreListener(iTableView.getRefreshLayout(), onRefresh, onLoadMore);
   }

   /**
    * Only bit 2 is checked, and it replaces onLoadMore with noOpAction; onRefresh is always passed
    * on as given.
    */
   public static void onRefreshLoadMoreListenerWithDefaults(ITableView iTableView, Function1 onRefresh, Function0 onLoadMore, int mask, Object marker) {
      if (marker != null) {
         Unsupported.fail("Super calls with default arguments not supported in this target, function: onRefreshLoadMoreListener");
      } else {
         if ((mask & 2) != 0) {
            onLoadMore = TableViewRefreshHelper::noOpAction;
         }

         iTableView.onRefreshLoadMoreListener(onRefresh, onLoadMore);
      }
   }

   public static void setLoadMoreEnabled(ITableView iTableView, boolean enabled) {
      iTableView.getRefreshLayout().setEnableRefresh(enabled);
   }

   public static void setLoadMoreFinishedEnabled(ITableView iTableView, boolean enabled) {
      iTableView.getRefreshLayout().J(enabled);
   }

   public static void setNoMoreDataEnabled(ITableView iTableView, boolean enabled) {
      iTableView.getRefreshLayout().setEnableLoadMore(enabled);
   }

   public static void setRefreshEnabled(ITableView iTableView, boolean enabled) {
      iTableView.getRefreshLayout().R(enabled);
   }

   /**
    * Does nothing when the table has no loading/empty view; the loading and success helpers below
    * behave the same way.
    */
   public static void showEmptyState(ITableView iTableView) {
      BaseLoadingEmptyView emptyView = iTableView.getBaseLoadingEmptyView();
      if (emptyView != null) {
         emptyView.showEmpty();
      }

   }

   public static void showLoadingState(ITableView iTableView) {
      BaseLoadingEmptyView emptyView = iTableView.getBaseLoadingEmptyView();
      if (emptyView != null) {
         emptyView.showLoading();
      }

   }

   public static void showSuccessState(ITableView iTableView) {
      BaseLoadingEmptyView emptyView = iTableView.getBaseLoadingEmptyView();
      if (emptyView != null) {
         emptyView.showSuccess();
      }

   }

   // Default load-more callback that does nothing.
   public static Unit noOpAction() {
      // A Function0 callback must return a value, so the no-op returns the shared Unit instance.
      return Unit.INSTANCE;
   }

   // Entry points that forward to the default implementations above.
   public static void delegateFinishLoadMore(ITableView iTableView) {
      finishLoadMore(iTableView);
   }

   public static void delegateFinishLoadMore(ITableView iTableView, int delay, boolean success, boolean noMoreData) {
      finishLoadMore(iTableView, delay, success, noMoreData);
   }

   public static void delegateFinishRefresh(ITableView iTableView) {
      finishRefresh2(iTableView);
   }

   public static RecyclerView delegateGetRecyclerView(ITableView iTableView) {
      return getRecyclerView(iTableView);
   }

   public static RecyclerView delegateGetTableRecyclerView(ITableView iTableView) {
      return getTableRecyclerView(iTableView);
   }

   public static BaseTableScrollView delegateGetScrollView(ITableView iTableView) {
      return getScrollView(iTableView);
   }

   public static void delegateInitRefreshLayout(ITableView iTableView, boolean refreshEnabled, boolean loadMoreEnabled) {
      initRefreshLayout(iTableView, refreshEnabled, loadMoreEnabled);
   }

   public static void delegateOnRefreshLoadMoreListener(ITableView iTableView, Function1 onRefresh, Function0 onLoadMore) {
      onRefreshLoadMoreListener(iTableView, onRefresh, onLoadMore);
   }

   public static void delegateShowEmptyState(ITableView iTableView) {
      showEmptyState(iTableView);
   }

   public static void delegateSetLoadMoreFinishedEnabled(ITableView iTableView, boolean enabled) {
      setLoadMoreFinishedEnabled(iTableView, enabled);
   }

   public static void delegateSetNoMoreDataEnabled(ITableView iTableView, boolean enabled) {
      setNoMoreDataEnabled(iTableView, enabled);
   }

   public static void delegateSetLoadMoreEnabled(ITableView iTableView, boolean enabled) {
      setLoadMoreEnabled(iTableView, enabled);
   }

   public static void delegateSetRefreshEnabled(ITableView iTableView, boolean enabled) {
      setRefreshEnabled(iTableView, enabled);
   }

   public static void delegateShowSuccessState(ITableView iTableView) {
      showSuccessState(iTableView);
   }

   public static void delegateShowLoadingState(ITableView iTableView) {
      showLoadingState(iTableView);
   }
}
