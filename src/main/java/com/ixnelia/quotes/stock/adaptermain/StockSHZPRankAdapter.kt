/*
 * Shows one stock's SHZP ranking card: two tabs, a sortable table of at most five rows, and links
 * to a fuller ranking screen. Creating the view holder sets up tabs, listeners and skin colours,
 * then sends the first request to StockReportInfoViewModel. Results come back through
 * updateListData, which fills the table and the footer text. Tab type, sort direction, sort type
 * and statistics type are kept in fields and sent with every request. The statistics type is also
 * shared through MarketViewKTUtils, and the tab type is read from it. While the card is shown, a
 * timer repeats the request every 30 seconds.
 */
package com.ixnelia.quotes.stock.adaptermain

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.apkfuns.logutils.LogUtils
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.moduleconfig.BaseRouteService
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.evdevan.comm.utils.ChangeSkinUtils
import com.evdevan.comm.utils.FullTickConfig
import com.evdevan.comm.utils.RxJavaUtils
import com.evdevan.comm.view.BaseBindingViewHolder
import com.velverio.market.util.set333ToCCCColor
import com.velverio.market.util.setImageSrcWithNightDay
import com.velverio.market.util.setVisible
import com.velverio.market.util.toStr
import com.velverio.market.util.visible
import com.velverio.market.view.tableview.bean.IBaseTableViewHeaderItemEntity
import com.velverio.market.view.tableview.bean.IBaseTableViewItemEntity
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.StockAdapterShzpRankBinding
import com.ixnelia.quotes.quotes.activity.MarketSHZPRankActivity
import com.ixnelia.quotes.quotes.bean.MarketSHZPRankItem
import com.ixnelia.quotes.quotes.utils.MarketViewKTUtils
import com.ixnelia.quotes.stock.StockMainFragment
import com.ixnelia.quotes.stock.bean.TabTitleEntity
import com.ixnelia.quotes.stock.mvvm.StockReportInfoViewModel

import io.reactivex.disposables.Disposable
import unnamed.MarketTabConfig

/**
 * 扫货榨盘排行
 */
class StockSHZPRankAdapter(
    var stockCode: String,
    var itemBaseInfo: ItemBaseInfo,
    var fragment: StockMainFragment,
    var viewModel: StockReportInfoViewModel
) :
    BaseSingleLayoutDelegateAdapter<StockSHZPRankAdapter.ViewHolder>(), View.OnClickListener {

    /**
     * Stays false until onCreateViewHolder runs, so timer ticks and updateListData leave the views
     * alone before they exist; setSHZPViewState can change it later.
     */
    private var isShowSHZP = false
    /**
     * The last created holder, kept so that updateListData, startTimer and setSHZPViewState can
     * reach the views; it is null before the first onCreateViewHolder.
     */
    var holder: ViewHolder? = null

    /**
     * Sort direction, copied from a header entity's sortDir or from the statistics layout callback
     * and sent unchanged.
     */
    private var mSort = 0

    /**
     * Initial sort type; a header click or the statistics layout callback replaces it.
     */
    private var currentSortType = 34
    /**
     * Starts from the shared value, so a statistics type chosen elsewhere carries over to this
     * card.
     */
    private var currentTongJiType = MarketViewKTUtils.SHZP_Current_TongJiType

    //  update Data
    var dataList: ArrayList<IBaseTableViewItemEntity> = ArrayList()
    /**
     * Handle of the refresh timer; startTimer creates a timer only while this is null.
     */
    var intervalTask: Disposable? = null


    /**
     * 1 for the first tab and 2 for the second; it is sent with each request and passed to the
     * ranking activity.
     */
    private var mSHZPType: Int = 1

    /**
     * Every position gets the same constant because the adapter has a single layout.
     */
    override fun getItemViewType(position: Int): Int {
        return 160
    }

    /**
     * Binding refreshes only the footer text from dataList; table rows are pushed by
     * updateListData.
     */
    override fun onBindViewHolder(viewHolder: ViewHolder, i: Int) {
        LogUtils.d("MarketSHZPRankStockMainAdapter onBindViewHolder " + i)
        setTextStateByList(viewHolder)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ViewHolder {
        val binding =
            DataBindingUtil.inflate<StockAdapterShzpRankBinding>(
                LayoutInflater.from(viewGroup.context),
                R.layout.stock_adapter_shzp_rank,
                viewGroup,
                false
            )
        val holder = ViewHolder(binding)
        // Stored so that methods outside binding can update this card's views later.
        this.holder = holder
        //监听其他状态的 variable 谁监听  谁设置
        holder.binding.isNight = BaseConfig.IS_NIGHT_SKIN
        initView(holder, binding)
        // Set after initView, so from here on timer ticks and list updates reach the views.
        isShowSHZP = true
        return holder
    }


    /**
     * These are not RecyclerView overrides, so the owner must call them; the timer runs only
     * between attach and detach.
     */
    fun onViewAttachedToWindow() {
        startTimer()
    }

    fun onViewDetachedFromWindow() {
        stopTimeTask()
    }


    private fun initView(holder: ViewHolder, binding: StockAdapterShzpRankBinding) {
        val context = holder.context

        val titles = ArrayList<CustomTabEntity>()
        titles.add(TabTitleEntity(context.getString(R.string.saohuo)))
        titles.add(TabTitleEntity(context.getString(R.string.zapan)))
        holder.binding.tlShzpRank.setTabData(titles)

        initListener(holder, binding, context)

        // A shared type of 2 selects the second tab (index 1) and sets mSHZPType to 2. Any other
        // value selects the first tab and leaves mSHZPType as it was, initially 1.
        if (MarketViewKTUtils.SHZP_Current_Type == 2) {
            mSHZPType = 2
            holder.binding.tlShzpRank.currentTab = 1
        } else {
            holder.binding.tlShzpRank.currentTab = 0
        }
        setViewShowState(holder)
        changeSkin(binding, context)
        setImageSrcWithNightDay(
            binding.ivTips,
            R.drawable.icon_adr_shuoming_night,
            R.drawable.icon_adr_shuoming
        )

        MarketViewKTUtils.showSHZPTipDialog(binding.ivTips, fragment.context)

        // The first request uses the current fields; the rows arrive later through updateListData.
        requestRankData()
        LogUtils.d("MarketSHZPRankStockMainAdapter initView ")

    }

    private fun setViewShowState(holder: BaseBindingViewHolder<StockAdapterShzpRankBinding>) {
        // The value entry is hidden while full tick is on.
        holder.binding.value.setVisible(!FullTickConfig.isFullTick())
    }

    private fun changeSkin(binding: StockAdapterShzpRankBinding, context: Context) {

        // The night skin also sets the background, underline and indicator colours; the day skin
        // sets only the two text colours.
        if (BaseConfig.IS_NIGHT_SKIN) {
            binding.tlShzpRank.setBackgroundColor(ContextCompat.getColor(context, R.color.night_base_bg))
            binding.tlShzpRank.setTextSelectColor(ContextCompat.getColor(context, R.color.color_CCCCCC)) //字体选中颜色
            binding.tlShzpRank.setTextUnselectColor(
                ContextCompat.getColor(context, R.color.jyb_base_color_night_858B96)
            )   //字体没有选中颜色
            binding.tlShzpRank.setUnderlineColor(ContextCompat.getColor(context, R.color.night_base_item_divide_color))
            binding.tlShzpRank.setIndicatorColor(ContextCompat.getColor(context, R.color.color_CCCCCC))
        } else {
            binding.tlShzpRank.setTextSelectColor(ContextCompat.getColor(context, R.color.jyb_base_color_333)) //字体选中颜色
            binding.tlShzpRank.setTextUnselectColor(ContextCompat.getColor(context, R.color.jyb_base_color_666))   //字体没有选中颜色
        }
        // The divider follows MarketTabConfig.isNightSkin, which is a different flag from the
        // BaseConfig.IS_NIGHT_SKIN used above.
        ChangeSkinUtils.getInstance().setPanKouDivider(binding.marketHeadDivider, MarketTabConfig.isNightSkin)
    }

    private fun initListener(holder: ViewHolder, binding: StockAdapterShzpRankBinding, context: Context) {
        //点击事件
        binding.stockShzpRankTableView.setHeaderTitles<IBaseTableViewHeaderItemEntity>(MarketViewKTUtils.setSHZPHeaderTitles()) {
            onHeaderSortClick(it)
        }
        //设置显示标题
        MarketViewKTUtils.setCurrentHeaderName(binding.stockShzpRankTableView, currentTongJiType)
        binding.stockShzpRankTableView.setOnItemClickListener {
            onStockItemClick(context ,it)
        }
        // Position 0 maps to type 1 and any other position to 2, followed by a new request;
        // reselecting a tab does nothing.
        holder.binding.tlShzpRank.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                mSHZPType = if (position == 0) {
                    1
                } else {
                    2
                }
                requestRankData()
            }

            override fun onTabReselect(position: Int) {

            }
        })
        // The more-link opens the ranking screen without a stock, while the footer text opens it
        // for this stock.
        binding.layoutRankDetail.setOnClickListener {  onRankMoreClick(context ,it) }
        binding.ahTvMoreShzpRank.setOnClickListener {  onStockRankDetailClick(context ,it)
        }
        binding.value.setOnClickListener {
          onAddValueClick(context ,it)
        }

        // The lambda parameters shadow the fields, hence the this. prefixes. The new statistics
        // type is published to the shared value, shown in the header and then requested.
        binding.stockTongjiLayout.setSortTypeListener(mSort, currentSortType, currentTongJiType) { mSort, currentSortType, currentTongJiType ->
            this.mSort = mSort
            this.currentSortType = currentSortType
            this.currentTongJiType = currentTongJiType
            MarketViewKTUtils.SHZP_Current_TongJiType = this.currentTongJiType
            MarketViewKTUtils.setCurrentHeaderName(
                binding.stockShzpRankTableView,
                this.currentTongJiType
            )
            requestRankData()
        }

    }

    private fun onAddValueClick(context: Context, view: View?) {
        BaseRouteService.MyAddValueServiceActivityIntentByFullTick(fragment.activity, context)
    }

    private fun onStockRankDetailClick(context: Context, view: View?) {
        // With no rows the footer shows the no-data text, so a click on it opens nothing.
        if (dataList.isEmpty()) return
        startSHZPRanActivity(context, true, stockCode, itemBaseInfo.m_name)
    }

    private fun onRankMoreClick(context: Context, view: View?) {
        startSHZPRanActivity(context, false, null, null)
    }

    /**
     * A header click changes the direction and sort type but keeps the statistics type.
     */
    private fun onHeaderSortClick(entity: IBaseTableViewHeaderItemEntity) {
        mSort = entity.sortDir
        currentSortType = entity.sortType
        requestRankData()
    }

    private fun onStockItemClick(context: Context , entity: IBaseTableViewItemEntity)
    {
        // The cast relies on the table rows being the MarketSHZPRankItem list that updateListData
        // supplies.
        val data = entity as MarketSHZPRankItem
        MarketViewKTUtils.onStockShzpItemClick(
                context,
                currentTongJiType,
                itemBaseInfo,
                data
        )
    }

    private fun requestRankData() {
        // The last two fixed arguments are 0 and 5; the 5 matches the five-row threshold that
        // setTextStateByList uses for the footer.
        viewModel.requestItemSHZPRank(
            stockCode,
            mSHZPType,
            currentSortType,
            mSort,
            currentTongJiType,
            0,
            5
        )
    }

    private fun startSHZPRanActivity(
        context: Context,
        isFromStock: Boolean,
        stockCode: String?,
        stockName: String?
    ) {
        // The current tab type is passed along so the activity receives the card's selection.
        MarketSHZPRankActivity.intentMe(
            context,
            isFromStock,
            stockCode, stockName,
            mSHZPType
        )
    }

    /**
     * This acts only once a holder exists. It stores the flag and stops the timer in both cases,
     * so showing the card again needs a later startTimer.
     */
    fun setSHZPViewState(isVisible: Boolean) {
        if (holder != null) {
            isShowSHZP = isVisible
            stopTimeTask()
            LogUtils.d(" setSHZPViewState " + isVisible)
        }
    }

    /**
     * The tick count is ignored; the request is skipped while the card is hidden.
     */
    private fun onRefreshTick(tick: Long) {
        if (isShowSHZP) {
            requestRankData()
        }
    }

    override fun onClick(v: View?) {}

    inner class ViewHolder(t: StockAdapterShzpRankBinding) :
        BaseBindingViewHolder<StockAdapterShzpRankBinding>(t)


    private fun setTextStateByList(viewHolder: ViewHolder) {
        /**
         * An empty list shows the no-data text. Otherwise the footer reads see-detail and is
         * visible only with five or more rows, so three rows hide it.
         */
        if (dataList.isEmpty()) {
            viewHolder.binding.ahTvMoreShzpRank.text = toStr(R.string.zanwuxiangguanshuju)
            viewHolder.binding.ahTvMoreShzpRank.visible()
            ChangeSkinUtils.set999ToNightColorBA(holder?.binding?.ahTvMoreShzpRank, BaseConfig.IS_NIGHT_SKIN)
        } else {
            viewHolder.binding.ahTvMoreShzpRank.setVisible(dataList.size >= 5)
            viewHolder.binding.ahTvMoreShzpRank.text = toStr(R.string.see_detail)
            viewHolder.binding.ahTvMoreShzpRank.set333ToCCCColor()

        }
    }

    /**
     * 开始定时器
     */
    fun startTimer() {
        // Clears any running timer before deciding whether to start a new one, so at most one
        // timer is kept.
        stopTimeTask()
        if (isShowSHZP) {
            /**
             * 这里检测一下  option 是否需要变化
             */
            if (MarketViewKTUtils.SHZP_Current_Type == 2) {
                mSHZPType = 2
            }
            /**
             * 同话的起点菜单  也要发生变化
             */

            currentTongJiType = MarketViewKTUtils.SHZP_Current_TongJiType
            // Keeps the statistics layout in step with a value that may have changed elsewhere.
            holder?.binding?.stockTongjiLayout?.upDateTongJiType(currentTongJiType)
            if (intervalTask == null) {
                // The first tick comes after 1 second and then one every 30 seconds, each one
                // going through onRefreshTick.
                intervalTask = RxJavaUtils.intervalDelay(1000L, 30000L) {
                    //延迟一秒开始执行任务，每隔30秒执行一次
                    onRefreshTick(it)
                }
            }
        }
    }


    /**
     * 停止定时器
     */
    fun stopTimeTask() {
        // The handle is cleared only when it was still live.
        if (intervalTask != null && !intervalTask!!.isDisposed) {
            intervalTask!!.dispose()
            intervalTask = null
        }
    }


    fun updateListData(list: ArrayList<MarketSHZPRankItem>) {
        // dataList is replaced even while hidden, so later binding and clicks see the newest rows;
        // the views are touched only when shown.
        dataList.clear()
        dataList.addAll(list)
        if (isShowSHZP) {
            LogUtils.d("updateListData " + list.size)
            // This is the same list object as dataList, only typed as the table's entity type.
            val baseData: ArrayList<IBaseTableViewItemEntity> = dataList
            holder?.binding?.stockShzpRankTableView?.setItemListData(baseData)
            if (baseData.isNotEmpty()) {
                holder?.binding?.ahTvMoreShzpRank?.text = toStr(R.string.see_detail)
                // The update time shown is read from the first row.
                val shzpRankItem = baseData[0] as MarketSHZPRankItem
                holder?.binding?.stockTongjiLayout?.setUpdateTime(shzpRankItem)
            }
            holder?.let { setTextStateByList(it) }
        }
    }


}
