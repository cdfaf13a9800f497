/*
 * Wires the watchlist table's views to scrolling, refresh, skin and empty-state behavior,
 * implementing ITableScrollView by exposing the refresh layout, horizontal header and list.
 * Horizontal header scrolls are passed to onScrollX, and every vertical list scroll reapplies the
 * header's scrollX, so rows stay aligned with the header columns. Construction sets the stock-name
 * column width and registers the listeners; initRecycleView must be called separately before the
 * list is shown. When the list's scroll state changes, the fragment's recyclerViewIsScrolling flag
 * is updated, and each stop triggers getCurrentDataByRDS. Skin and empty-state methods choose
 * drawables and visibility from BaseConfig.IS_NIGHT_SKIN and the stock list.
 */
package com.ixnelia.watchlist.ui.view

import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdevan.comm.base.BaseLoadingEmptyView
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.service.reportService.stockdata.StockInList
import com.evdevan.comm.utils.ChangeSkinUtils
import com.evdevan.comm.view.refresh.SmartRefreshHeaderView
import com.velverio.market.applaction.MarketApplication
import com.velverio.market.module.portfolio.logic.MyStockUtils
import com.velverio.market.util.gone
import com.velverio.market.util.setVisible
import com.velverio.market.util.visible
import com.velverio.market.view.tableview.listener.ITableScrollView
import com.velverio.market.view.tableview.listener.OnScrollChangedListener
import com.velverio.market.view.tableview.view.BaseTableScrollView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.ixnelia.module_watchlist.R
import com.ixnelia.module_watchlist.databinding.MystockNewFragmentListBinding
import com.ixnelia.watchlist.ui.fragment.MyStockListFragment
import com.ixnelia.watchlist.ui.utils.WatchListViewUtils
import unnamed.DrawableUtils

class MyStockListFragmentViewHolder(val fragment: MyStockListFragment, val groupType: String, private val mBinding: MystockNewFragmentListBinding): ITableScrollView {


    /**
     * requireContext throws if the fragment is not attached, so this holder must be built while
     * the fragment is attached.
     */
    private var context = fragment.requireContext()
    private var linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    companion object {
        // Used both as the offscreen item view cache size and as the recycled pool cap in
        // initRecycleView.
        private const val RecyclerViewCacheSize = 40
    }

    init {
        // 股票名称列宽度按屏幕宽度比例设置
        DrawableUtils.setLinearWidthDp(context, mBinding.stockNameLayout, (MarketApplication.screenWidthDp * MyStockUtils.stockNameParentWeight).toFloat())
        initListeners()
    }

    private fun initListeners() {
        mBinding.headerScrollView.addOnScrollChange(object : OnScrollChangedListener {
            override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {

                // At the right end, or past it while overscrolling, the right-arrow hint is
                // hidden; any smaller offset shows it again.
                if (l  >= mBinding.headerScrollView.maxScrollX ) {
                    mBinding.scrollRightIcon.gone()
                } else {
                    mBinding.scrollRightIcon.visible()
                }

                // Forwards the header offset so the rows scroll horizontally with the header.
                onScrollX(l, t)
            }

            override fun onFling(velocityX: Int) {
                onFlingChild(velocityX)
            }

            override fun abort() {
                abortScroll()
            }

        })
        mBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Each vertical scroll step reapplies the header's current scrollX, so rows bound
                // during the scroll start at the header's column offset rather than at 0.
                recycleViewScrollTo(false, mBinding.headerScrollView.scrollX)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only the idle state clears the flag and requests fresh data; dragging and
                // settling both set it to true.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 滚动停止，执行操作
                    fragment.recyclerViewIsScrolling = false
                    fragment.getCurrentDataByRDS()
                } else {
                    fragment.recyclerViewIsScrolling = true
                    // 正在滚动，执行其他操作
                }
            }
        })
    }

    override fun getRefreshLayout(): SmartRefreshLayout {
        return mBinding.refreshLayout
    }

    /**
     * Same realignment as the vertical scroll listener, for callers that change items without
     * scrolling.
     */
    fun putItemScrollToAlign() {
        recycleViewScrollTo(false, mBinding.headerScrollView.scrollX)
    }

    override fun getScrollviewHeader(): BaseTableScrollView {
        return mBinding.headerScrollView
    }


    override fun getRecyclerViewItem(): RecyclerView {
        return  mBinding.recyclerView
    }


    /**
     * No loading view goes through the interface; the empty state is handled by emptyLayout in
     * setAddStockOrEmptyState.
     */
    override fun getBaseLoadingEmptyView(): BaseLoadingEmptyView? {
        return null
    }

    /**
     * Created at construction so that changeSkin reskins the same header instance that
     * initRecycleView installs.
     */
    private var smartRefreshHeaderView = SmartRefreshHeaderView(context)
    internal fun initRecycleView() {
        val refreshLayout =  mBinding.refreshLayout
        refreshLayout.setRefreshHeader(smartRefreshHeaderView)
        refreshLayout.setRefreshFooter(ClassicsFooter(refreshLayout.context))
        // Load-more is disabled, so the footer is installed but does not trigger loading; only
        // pull-to-refresh is active.
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setEnableRefresh(true)
        refreshLayout.M(false)
        refreshLayout.N(false)
        // With no item animator, data updates rebind rows without change animations.
        mBinding.recyclerView.itemAnimator = null
        mBinding.recyclerView.layoutManager = linearLayoutManager
        mBinding.recyclerView.setItemViewCacheSize(RecyclerViewCacheSize)
        mBinding.recyclerView.setHasFixedSize(true);
        val recycledViewPool = RecyclerView.RecycledViewPool()
        // Only view type 8000000 gets the raised pool cap of 40; other view types keep the pool's
        // default cap.
        recycledViewPool.setMaxRecycledViews(8000000, RecyclerViewCacheSize)
        mBinding.recyclerView.setRecycledViewPool(recycledViewPool)
    }

    /**
     * Reads the global night flag on each call, so it must be called again whenever the skin
     * changes.
     */
    public fun changeSkin() {
        ChangeSkinUtils.getInstance()
            .setBaseDividerColor(mBinding.topDivider, BaseConfig.IS_NIGHT_SKIN)
        ChangeSkinUtils.getInstance()
            .setBaseDividerColor(mBinding.bottomDivider, BaseConfig.IS_NIGHT_SKIN)
        ChangeSkinUtils.getInstance().setBase666Color(mBinding.stockNameTitle,
            BaseConfig.IS_NIGHT_SKIN)
        mBinding.ivEdit.setImageResource(if (BaseConfig.IS_NIGHT_SKIN) com.ixnelia.module_watchlist.R.drawable.mystock_set_icon_night else R.drawable.mystock_set_icon_day)
        mBinding.scrollRightIcon.setImageResource(if (BaseConfig.IS_NIGHT_SKIN) com.ixnelia.module_watchlist.R.drawable.mystock_righttitle_bg_night_selector else R.drawable.mystock_righttitle_bg_day_selector)
        mBinding.addStockIcon.setImageResource(if (BaseConfig.IS_NIGHT_SKIN) com.ixnelia.module_watchlist.R.drawable.mystock_list_add_icon_night else R.drawable.mystock_list_add_icon_day)
        mBinding.emptyIcon.setImageResource(if (BaseConfig.IS_NIGHT_SKIN) com.ixnelia.module_watchlist.R.drawable.base_empty_news_dark else R.drawable.base_empty_news_light)
        smartRefreshHeaderView.changeSkin();
    }

    /**
     * One-shot: the listener removes itself on the first global layout, so each registration runs
     * the callback once.
     */
    public fun onGlobalLayoutListener(onScrollChanged: () -> Unit) {
        mBinding.recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                mBinding.recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                onScrollChanged()
            }
        })
    }

    /**
     * Picks one of four icons: night or day skin, each with a simple-OL or setting variant.
     */
    public fun changeSimpleOLStyleState(isShowSimpleOl: Boolean) {
        if (BaseConfig.IS_NIGHT_SKIN) {
            mBinding.ivChangeStyle.setImageResource(if (isShowSimpleOl) com.ixnelia.module_watchlist.R.drawable.mystock_style_fenshi_night else R.drawable.mystock_style_setting_night)
        } else{
            mBinding.ivChangeStyle.setImageResource(if (isShowSimpleOl) R.drawable.mystock_style_fenshi_day else R.drawable.mystock_style_setting_day)
        }
    }

    /**
     * The empty layout shows only for an empty list; inside it, groups matched by
     * isPositionOrUsOption get the no-data text and icon, and other groups get the add prompt. The
     * else branch also runs for non-empty lists and only toggles children of the hidden layout.
     */
    public fun  setAddStockOrEmptyState(stocks: ArrayList<StockInList>) {
        mBinding.emptyLayout.setVisible(stocks.isEmpty())
        if (stocks.isEmpty() && DrawableUtils.isPositionOrUsOption(groupType)) {
            mBinding.noDataText.text = WatchListViewUtils.getNoDataText(groupType)
            ChangeSkinUtils.set999ToNightColorBA(
                mBinding.noDataText,
                BaseConfig.IS_NIGHT_SKIN
            )
            mBinding.noDataText.visible()
            mBinding.tvEmptyAdd.gone()
            mBinding.emptyIcon.visible()
            mBinding.addStockIcon.gone()
        } else {
            mBinding.noDataText.gone()
            mBinding.tvEmptyAdd.visible()
            mBinding.emptyIcon.gone()
            mBinding.addStockIcon.visible()
        }
    }
}
