/*
 * Drives a new-stock home screen made of a paged icon menu with dot indicators, several list
 * sections that each have their own view holder, an optional section behind a version flag, and
 * pull-to-refresh. On each resume the fragment registers with EventBus, shows a prompt and sends
 * every request through getHttpData. The view model publishes results as LiveData, and
 * initObserver routes each one to an update method that sets section visibility and passes the
 * data to that section's holder. Pushed socket quotes arrive on the main thread and go back to the
 * view model as price updates. The update methods depend on the lateinit holders and adapter that
 * initView assigns.
 */
package com.ixnelia.module_newstock.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import com.evdevan.comm.bean.ResponseHomeIconList
import com.evdevan.comm.service.reportService.stockdata.stockEvent.StockInfoSocketReceiveEvent
import com.evdevan.versionb.common.VersionBConfig
import com.velverio.market.module.base.ui.base.BaseVMFragment
import com.velverio.market.module.newstock.view.AveSpanItemDecoration
import com.velverio.market.service.newstockService.response.ResponseGangBian
import com.velverio.market.service.newstockService.response.ResponseNewStockHomePage
import com.velverio.market.service.newstockService.response.ResponseNewStockTable
import com.velverio.market.util.gone
import com.velverio.market.view.HorizontalPageLayoutManager
import com.velverio.market.view.PagingScrollHelper
import com.pulltorefresh.library.PullToRefreshBase
import com.ixnelia.module_newstock.R
import com.ixnelia.module_newstock.adapter.NewstockHomeMenuAdapter
import com.ixnelia.module_newstock.databinding.NewstockMainFragmentBinding
import com.ixnelia.module_newstock.mvvm.NewStockFragmentViewModel
import com.ixnelia.module_newstock.viewholder.NewStockGangBianViewHolder
import com.ixnelia.module_newstock.viewholder.NewStockHKDaiShangShiViewHolder
import com.ixnelia.module_newstock.viewholder.NewStockHKDiBiaoViewHolder
import com.ixnelia.module_newstock.viewholder.NewStockHKShenGouViewHolder
import com.ixnelia.module_newstock.viewholder.NewStockHKYiShangShiViewHolder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppConfig
import unnamed.MarketPromptViewHolder
import java.util.Objects

/**
 * Binds the fragment to its view model type and to the newstock_main_fragment layout through the
 * base class's type parameters and constructor argument.
 */
class NewStockFragmentKT :
    BaseVMFragment<NewStockFragmentViewModel, NewstockMainFragmentBinding>(R.layout.newstock_main_fragment) {

    companion object {
        /**
         * Returns a fresh instance with no arguments, so nothing is passed in through a Bundle.
         */
        fun newInstance(): NewStockFragmentKT {
            return NewStockFragmentKT()
        }
    }

    /**
     * Pages the menu RecyclerView and reports page changes to selectIndicator; initMenuRecylerView
     * creates it.
     */
    lateinit var scrollHelper: PagingScrollHelper
    lateinit var mNewStockHomeMenuAdapter: NewstockHomeMenuAdapter
    lateinit var mNewStockHKShenGouViewHolder: NewStockHKShenGouViewHolder
    lateinit var mNewStockHKDiBiaoViewHolder: NewStockHKDiBiaoViewHolder
    lateinit var mNewStockHKDaiShangShiViewHolder: NewStockHKDaiShangShiViewHolder
    lateinit var mNewStockHKYiShangShiViewHolder: NewStockHKYiShangShiViewHolder
    lateinit var mNewStockGangBianViewHolder: NewStockGangBianViewHolder
    /**
     * Holds one dot per menu page, with list index equal to page index; createIndicator rebuilds
     * it and selectIndicator restyles it.
     */
    val indicatorImages = ArrayList<ImageView>()
    /**
     * 选中的指示器图片
     */
    var mIndicatorSelectedResId = R.drawable.new_home_index_dot_focused_day

    /**
     * 未选中的指示器图片
     */
    var mIndicatorUnselectedResId =
        R.drawable.new_home_index_dot_normal_day

    /**
     * 创建指示器
     */
    private fun createIndicator(count: Int) {
        // Clearing both the list and the container first means a repeated call replaces the dots
        // instead of appending to them, so each icon-list update leaves exactly count dots.
        indicatorImages.clear()
        mBinding.indicatorContainer.removeAllViews()
        for (i in 0 until count) {
            val imageView = ImageView(context)
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            val screenWidth = context.resources.displayMetrics.widthPixels
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // The margins are raw pixel values of 10 on each side of every dot.
            params.leftMargin = 10
            params.rightMargin = 10
            // The first dot starts selected, to match page 0.
            if (i == 0) {
                imageView.setImageResource(mIndicatorSelectedResId)
            } else {
                imageView.setImageResource(mIndicatorUnselectedResId)
            }
            indicatorImages.add(imageView)
            mBinding.indicatorContainer.addView(imageView, params)
        }

        // Applies page 0 as the selected page once more, over the finished list.
        val selectedPosition = 0
        if (this.scrollHelper != null && selectedPosition < indicatorImages.size) {
            for (i in 0 until indicatorImages.size) {
                if (i == selectedPosition) {
                    indicatorImages[i].setImageResource(mIndicatorSelectedResId)
                } else {
                    indicatorImages[i].setImageResource(mIndicatorUnselectedResId)
                }
            }
        }
    }

    private fun updateGangBian(gangbian: ResponseGangBian?) {
        // With no payload the section keeps its current visibility; only non-null data shows it
        // and fills it.
        if (gangbian == null || gangbian.data == null)
            return
        mNewStockGangBianViewHolder.mBinding.root.visibility = View.VISIBLE
        mNewStockGangBianViewHolder.setData(gangbian)
    }

    private fun initObserver() {
        // Each LiveData is observed with the fragment as lifecycle owner, so callbacks arrive on
        // the main thread and stop once that owner is destroyed.
        mViewModel.mResponseHomeIconList.observe(this) {
            updateHomeIconList(it)
        }
        mViewModel.mResponseNewStockTable.observe(this) {
            updateNewStockTable(it)
        }
        mViewModel.mApplystocksBeanList.observe(this) {
            updateApplyStocks(it)
        }
        mViewModel.mListingstocksBeanList.observe(this) {
            updateListingStocks(it)
        }
        mViewModel.mListedstocksBeanList.observe(this) {
            updateListedStocks(it)
        }
        mViewModel.mResponseGangBian.observe(this) {
            updateGangBian(it)
        }
    }

    private fun updateListingStocks(items: List<*>?) {
        // A null list leaves the section untouched, an empty list hides the whole block, and any
        // other list shows it and fills it.
        if (items != null) {
            if (items.size == 0) {
                mNewStockHKDaiShangShiViewHolder.mBinding.root.visibility = View.GONE
            } else {
                mNewStockHKDaiShangShiViewHolder.mBinding.root.visibility = View.VISIBLE
                mNewStockHKDaiShangShiViewHolder.setData(items as List<ResponseNewStockHomePage.DataBean.ListingstocksBean>)
            }
        }
    }

    private fun updateApplyStocks(items: List<*>?) {
        // The refresh spinner stops as soon as this list arrives, even when it is null. Only this
        // observer ends the pull gesture.
        mBinding.pullRefreshScrollView.onRefreshComplete()
        if (items != null) {
            if (items.size == 0) {
                // For an empty list the section stays on screen, with its header and list swapped
                // out for the empty view.
                mNewStockHKShenGouViewHolder.mBinding.listHeader.visibility = View.GONE
                mNewStockHKShenGouViewHolder.mBinding.stockList.visibility = View.GONE
                mNewStockHKShenGouViewHolder.mBinding.emptyView.visibility = View.VISIBLE
            } else {
                mNewStockHKShenGouViewHolder.mBinding.listHeader.visibility = View.VISIBLE
                mNewStockHKShenGouViewHolder.mBinding.stockList.visibility = View.VISIBLE
                mNewStockHKShenGouViewHolder.mBinding.emptyView.visibility = View.GONE
                mNewStockHKShenGouViewHolder.setData(items as List<ResponseNewStockHomePage.DataBean.ApplystocksBean>)
            }
        }
    }

    private fun updateListedStocks(items: List<*>?) {
        if (items != null) {
            if (items.size == 0) {
                mNewStockHKYiShangShiViewHolder.mBinding.root.visibility = View.GONE
            } else {
                mNewStockHKYiShangShiViewHolder.mBinding.root.visibility = View.VISIBLE
                mNewStockHKYiShangShiViewHolder.setData(items as List<ResponseNewStockHomePage.DataBean.ListedstocksBean>)
            }
        }
    }

    private fun updateNewStockTable(table: ResponseNewStockTable?) {
        val list = table?.data?.list
        // A null table or null list changes nothing, an empty list hides the section, and a
        // non-empty list is passed on without any visibility change here.
        if (table != null && list != null) {
            if (list.size > 0) {
                mNewStockHKDiBiaoViewHolder.setData(table)
            } else {
                mNewStockHKDiBiaoViewHolder.mBinding.root.visibility = View.GONE
            }
        }
    }

    private fun showPrompt() {
        // Builds a prompt holder inside promptContainer on every resume and does not keep the
        // result.
        MarketPromptViewHolder(mBinding.promptContainer, false, context)
    }

    private fun updateHomeIconList(list: ResponseHomeIconList?) {
        // A null at any level of the response skips the update entirely.
        list?.data?.list?.let {
            try {
                if (it.size > 0) {
                    mNewStockHomeMenuAdapter.setItems(it)
                    this.mBinding.menuRecyclerView.visibility = View.VISIBLE
                    this.mBinding.indicatorContainer.visibility = View.VISIBLE

                    // Counts pages of five icons, rounded up: 12 icons give 12 / 5 = 2 with a
                    // remainder of 2, so 3 dots, while 10 icons give exactly 2.
                    var count = it.size / 5
                    if (it.size % 5 != 0) {
                        count++
                    }
                    createIndicator(count)
                } else {
                    this.mBinding.menuRecyclerView.visibility = View.GONE
                    this.mBinding.indicatorContainer.visibility = View.GONE
                }
            } catch (e: Exception) {
                this.mBinding.menuRecyclerView.visibility = View.GONE
                this.mBinding.indicatorContainer.visibility = View.GONE
                e.printStackTrace()
            }
        }

    }

    private fun selectIndicator(i: Int) {
        // An index outside the dot list is ignored and the current dot state stays as it is.
        if (i < indicatorImages.size) {
            for (index in indicatorImages.indices) {
                if (index == i) {
                    indicatorImages[index].setImageResource(mIndicatorSelectedResId)
                } else {
                    indicatorImages[index].setImageResource(mIndicatorUnselectedResId)
                }
            }
        }
    }

    fun getHttpData() {
        // Calls subStock with 0 before sending the requests; onPause makes the same call.
        mViewModel.subStock(0)
        mViewModel.getHomeIconGetCalculatorURL(context)
        mViewModel.getHomeIconList(context)
        mViewModel.getNewstockList2(context)
        mViewModel.getApplicationListingList(context)
        // The GangBian request uses the same flag that decides in initView whether that section's
        // holder is created.
        if (VersionBConfig.isNeedNewStockMainHKGBRL())
            mViewModel.getGangBian()
    }

    override fun initData(savedInstanceState: Bundle?) {
        mViewModel?.let {
            // Sets up the cache and the socket manager once, before any requests run.
            it.setCache()
            it.creatStockSocketManager(context)
        }
    }

    fun initMenuRecylerView() {
        // If the layout's item count per page changes, the divisor of 5 in updateHomeIconList must
        // change with it, or the dots and pages no longer match.
        var layoutManager = HorizontalPageLayoutManager(1, 5)
        mBinding.menuRecyclerView.layoutManager = layoutManager
        mBinding.menuRecyclerView.addItemDecoration(AveSpanItemDecoration())
        // The adapter starts with no items and is filled by setItems when the icon list arrives.
        mNewStockHomeMenuAdapter = NewstockHomeMenuAdapter(context, null)
        mBinding.menuRecyclerView.adapter = mNewStockHomeMenuAdapter

        scrollHelper = PagingScrollHelper()
        scrollHelper.attachToRecyclerView(mBinding.menuRecyclerView)

        // Passes each new page index to selectIndicator, so the highlighted dot follows swipes.
        scrollHelper.setOnPageChangeListener { index ->
            selectIndicator(index)
        }
    }

    public override fun initView() {
        // requireNonNull throws at once if the context or the included binding is null, so a
        // missing piece fails during view setup.
        mNewStockHKShenGouViewHolder =
            NewStockHKShenGouViewHolder(
                Objects.requireNonNull<Context>(context),
                Objects.requireNonNull(mBinding.hkShenGouLayout)
            )
        mNewStockHKDiBiaoViewHolder = NewStockHKDiBiaoViewHolder(
            Objects.requireNonNull<Context>(context),
            Objects.requireNonNull(mBinding.hkDiBiaoLayout)
        )
        mNewStockHKDaiShangShiViewHolder =
            NewStockHKDaiShangShiViewHolder(
                Objects.requireNonNull<Context>(context),
                Objects.requireNonNull(mBinding.hkDaiShangShiLayout)
            )
        mNewStockHKYiShangShiViewHolder = NewStockHKYiShangShiViewHolder(
            Objects.requireNonNull<Context>(context),
            Objects.requireNonNull(mBinding.hkYiShangShiLayout)
        )
        // When the flag is off, the holder is never assigned and the layout is hidden; getHttpData
        // checks the same flag before requesting GangBian data.
        if (VersionBConfig.isNeedNewStockMainHKGBRL()) {
            mNewStockGangBianViewHolder =
                NewStockGangBianViewHolder(
                    Objects.requireNonNull<Context>(context),
                    Objects.requireNonNull(mBinding.gangBianLayout)
                )
        } else {
            mBinding.gangBianLayout.root.gone()
        }

        initMenuRecylerView()
        // The skin's dot images are chosen here, before any icon data can arrive, because
        // createIndicator reads these fields when it builds the dots.
        if (AppConfig.isNightSkin) {
            mIndicatorSelectedResId = R.drawable.new_home_index_dot_focused_night
            mIndicatorUnselectedResId = R.drawable.new_home_index_dot_normal_night
        } else {
            mIndicatorSelectedResId = R.drawable.new_home_index_dot_focused_day
            mIndicatorUnselectedResId = R.drawable.new_home_index_dot_normal_day
        }

        initObserver()
        // Only a pull from the start is enabled; pulling down runs getHttpData again, and
        // updateApplyStocks stops the spinner.
        this.mBinding.pullRefreshScrollView.mode = PullToRefreshBase.Mode.PULL_FROM_START
        this.mBinding.pullRefreshScrollView.setOnRefreshListener(object : PullToRefreshBase.OnRefreshListener2<ScrollView> {
            override fun onPullDownToRefresh(refreshView: PullToRefreshBase<ScrollView>) {
                this@NewStockFragmentKT.getHttpData()
            }

            // Left empty because the mode set above enables only the pull-down gesture.
            override fun onPullUpToRefresh(refreshView: PullToRefreshBase<ScrollView>) {

            }
        })

    }

    override fun onFirstUserVisible() {

    }

    override fun onPause() {
        super.onPause()

        // Unregistering here pairs with register in onResume, so pushes are received only while
        // the fragment is resumed.
        EventBus.getDefault().unregister(this)
        mViewModel.subStock(0)
    }

    /**
     * MAIN thread mode delivers each event on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiverPushDataUpdate(event: StockInfoSocketReceiveEvent) {
        val itemReport = event.itemReport
        if (itemReport != null) {
            // Reports whose nominal value is exactly 0.0 are dropped, so only non-zero values
            // reach updatemListedstocksPrices.
            if (itemReport.m_nominal == 0.0f)
                return
            mViewModel.updatemListedstocksPrices(itemReport)
        }
    }

    override fun onResume() {
        super.onResume()

        // Registers before getHttpData, so pushes that arrive while requests are running are
        // caught. Each resume fetches every section again.
        EventBus.getDefault().register(this)
        showPrompt()
        getHttpData()

    }
}
