/*
 * Shows a sortable ranking table of stocks whose rows are fetched from the view model at a scroll
 * offset and re-fetched by a timer. initView reads the launch extras into fields, then initData
 * wires the listeners and opens the timer. Each tick calls requestRDSData with sortInfo and
 * position. The view model's LiveData hands results to setTwoItemData, which keeps a list sized to
 * the server total and writes the received rows in at that offset. Scrolling, header sorting and
 * pull-to-refresh each trigger a new request, and the timer is closed in onStop and onDestroy and
 * reopened in onResume.
 */
package com.ixnelia.quotes.quotes.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdevan.comm.mapper.StockChgStyle
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.moduleconfig.BaseRouteService
import com.evdevan.comm.moduleconfig.IShareRouter
import com.evdevan.comm.service.base.MarketDataAuthorityControl
import com.evdevan.comm.service.reportService.ReportBase
import com.evdevan.comm.service.reportService.request.RequestBlockSortInfo
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.evdevan.comm.share.ShareParam
import com.evdevan.comm.utils.ChangeSkinUtils
import com.evdevan.comm.utils.ScreenUtils
import com.evdevan.versionb.common.VersionBConfig
import com.velverio.market.module.base.MarketActivityStartUtils
import com.velverio.market.module.base.ui.base.BaseVMActivity
import com.velverio.market.util.getDp
import com.velverio.market.util.setViewWidth
import com.velverio.market.view.tableview.bean.IBaseTableViewHeaderItemEntity
import com.velverio.market.view.tableview.bean.IBaseTableViewWithIconOrTextItemEntity
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.MarketStockNewRankActivityBinding
import com.ixnelia.quotes.databinding.MarketStockNewRankItemBinding
import com.ixnelia.quotes.quotes.bean.MarketStockNewRankEntity
import com.ixnelia.quotes.quotes.bean.MarketStockNewRankItemEntity
import com.ixnelia.quotes.quotes.mvvm.MarketStockNewRankModel
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import unnamed.MarketTabConfig
import com.scwang.smartrefresh.layout.api.RefreshLayout
import unnamed.TimeoutConfig

/**
 * 排行列表页面，通过 RDS 接口请求排行数据
 */
class MarketStockNewRankActivity :
    BaseVMActivity<MarketStockNewRankModel, MarketStockNewRankActivityBinding>(R.layout.market_stock_new_rank_activity) {
    /**
     * Handle of the running timer subscription; null means none is active, which onResume checks
     * before opening a new one.
     */
    var mTimer: Disposable? = null
    /**
     * Reset to 0 by onHeaderSortChanged only when the tapped header reports sort type 1.
     */
    var sortType = 0
    var sort = 0 //1 顺序， 0 逆序
    /**
     * Sent with every request; it is null if the launch intent lacks the extra, and header taps
     * change its m_asc in place.
     */
    var sortInfo: RequestBlockSortInfo? = null
    var title: String? = ""
    var style: StockChgStyle? = null
    var isKeChuangBan = false
    var isNeedShare: Boolean = true // 是否需要分享二维码按钮
    var hasSocket: Boolean = true // 是否需要轮询接口
    var itemViewList: java.util.ArrayList<View?> = java.util.ArrayList<View?>()

    /**
     * Holds exactly totals rows once a total arrives: loaded rows plus empty placeholders, so the
     * table spans the whole ranking.
     */
    var list: ArrayList<IBaseTableViewWithIconOrTextItemEntity> = ArrayList()
    var totals: Int = 0 // 接口返回的数据总数
    /**
     * Set when scrolling stops to the first visible row minus one, e.g. first visible row 10 gives
     * 9, while row 0 stays 0.
     */
    var position = 0//当前数据起始偏移位置
    /**
     * While true, requestRDSData shows the loading state and setTwoItemData clears the list; it is
     * set back to false after every result.
     */
    var isRefresh = true//是否是刷新请求

    companion object {

        fun intentMe(
            context: Context,
        ) {
            // Default request for this overload: m_asc 0 (descending, per the sort field's
            // convention), with block type, market and code fixed as shown.
            val sortInfo = RequestBlockSortInfo()
            sortInfo.m_blockType = 2
            sortInfo.m_market = "mkt_hs"
            sortInfo.m_asc = 0
            sortInfo.m_code = "K"
            // Delegates with the ke_chuang_ban title, isKeChuangBan true and the default hasSocket
            // of true.
            intentMe(
                context, context.resources.getString(R.string.ke_chuang_ban), sortInfo,
                isKeChuangBan = true, isNeedShare = true
            )
        }

        /**
         *  @param isNeedShare 是否需要分享二维码按钮
         */
        fun intentMe(
            context: Context, title: String, sortInfo: RequestBlockSortInfo,
            isKeChuangBan: Boolean = false, isNeedShare: Boolean = true, hasSocket: Boolean = true
        ) {
            // These keys must match the ones initView reads; sortInfo is read back with
            // getSerializableExtra.
            val intent = Intent(context, MarketStockNewRankActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("sortInfo", sortInfo)
            intent.putExtra("hasSocket", hasSocket)
            intent.putExtra("isKeChuangBan", isKeChuangBan)
            intent.putExtra("isNeedShare", isNeedShare)
            context.startActivity(intent)
        }
    }

    /**
     * 右上角二维码按钮
     */
    private fun shareAppQrCode(view: View) {
        val shareTitle = resources.getString(R.string.fen_xiang_jie_tu)
        val appName = resources.getString(R.string.app_name)
        val downloadTip = resources.getString(R.string.zui_xing_xia_zai_di_zhi)
        val route = IShareRouter.ANDROID_DOWNLOAD_URL
        // Joined as share title, a full-width comma, app name, download tip and then the download
        // address.
        val share_text = shareTitle + "，" + appName + downloadTip + route

        val info = ShareParam()
        info.qrCodeUrl = route
        info.shareText = share_text
        info.isNight = MarketTabConfig.isNightSkin

        // The same address serves as QR code target and share text, and isNight picks the dialog
        // skin.
        BaseRouteService.showBottomQRcodeShareDialog(this, info, null)
    }


    /**
     * The tick count is ignored; every tick issues a fetch.
     */
    private fun onSocketTick(aLong: Long?) {
        requestRDSData()
    }


    /**
     * Ends the pull-to-refresh indicator and leaves the loading state before rows are rebuilt.
     */
    private fun onDataLoaded(twoItemResult: MarketStockNewRankEntity) {
        mBinding.tableView.finishRefresh()
        mBinding.tableView.setSuccess()
        setTwoItemData(twoItemResult)
    }

    private fun onHeaderSortChanged(headerItemEntity: IBaseTableViewHeaderItemEntity) {
        // This local shadows the field; the field is only touched when the header's type is 1.
        val sortType = headerItemEntity.sortType
        sort = headerItemEntity.sortDir
        // Mutating the shared request means later timer ticks also use the new direction.
        sortInfo?.m_asc = sort
        if (sortType == 1)
            this.sortType = 0
        // Makes the next result clear the list and show loading.
        isRefresh = true
        requestRDSData()
    }


    private fun bindItemView(index: Int, entity: MarketStockNewRankItemEntity, binding: MarketStockNewRankItemBinding) {
        // Price and left column share the screen width minus 125dp, e.g. 1080px minus 375px at 3x
        // density gives 352px each.
        val width = getDp(125)
        val itemWidth = (ScreenUtils.screenWidth - width) / 2
        binding.priceText.setViewWidth(itemWidth)
        binding.leftColumn.setViewWidth(itemWidth)
        binding.leftColumn.setPadding(0, 0, getDp(12), 0)
        // An empty code marks a placeholder row not yet loaded, shown as "--" in a neutral color
        // with no background.
        if (entity.code.isNullOrEmpty()) {
            binding.priceText.text = "--"
            binding.changeText.text = "--"
            binding.changeText.gravity = Gravity.RIGHT
            binding.changeText.setBackgroundColor(Color.TRANSPARENT)
            ChangeSkinUtils.getInstance(context).setBase333Color(binding.changeText, BaseConfig.IS_NIGHT_SKIN)
        } else {
            // Two decimals, e.g. 1.5 becomes "1.50"; setTextBP styles and sets the text, and the
            // NaN and infinity checks below then overwrite only the text.
            val percent2 = DecimalFormat("0.00").format(entity.zdf)
            binding.changeText.gravity = Gravity.CENTER
            style!!.setTextBP(binding.changeText, percent2)
            // String concatenation of a NaN float yields "NaN".
            if (TextUtils.equals("" + entity.zdf, "NaN")) {
                binding.changeText.text = "--"
            }

            if (entity.zdf == java.lang.Float.POSITIVE_INFINITY ||
                entity.zdf == java.lang.Float.NEGATIVE_INFINITY
            ) {
                binding.changeText.text = "--"
            }
        }
        binding.changeText.text.toString()
        // A zero price is replaced by "--" just below.
        binding.priceText.text = ReportBase.formatPrice(entity.code, entity.xj)

        if (entity.xj == 0.0f) {
            binding.priceText.text = "--"
        }
        // The price takes the color chosen for the sign of zdf.
        binding.priceText.setTextColor(style!!.getColor(entity.zdf))
        // When this check holds for the code, both values are hidden and colored as for a zero
        // change.
        if (MarketDataAuthorityControl.isNotInChinaAndHKIndexNoRequestData(entity.code)) {
            binding.priceText.text = "--"
            binding.changeText.text = "--"
            style!!.setTextBP(binding.changeText, "--")
            binding.priceText.setTextColor(style!!.getColor(0f))
        }
    }

    private fun onStockItemClick(index: Int, entity: IBaseTableViewWithIconOrTextItemEntity) {
        // The cast relies on the table holding only MarketStockNewRankItemEntity rows, which
        // setTwoItemData supplies.
        val stock = entity as MarketStockNewRankItemEntity
        val item = ItemBaseInfo()
        item.m_itemcode = stock.code
        item.m_name = stock.name
        item.m_type = stock.type
        MarketActivityStartUtils.startStockDetailActivity(context, item)
    }

    private fun closeSocketTimer() {
        if (mTimer != null) {
            mTimer!!.dispose()
            mTimer = null
        }
    }

    /**
     * Closing first keeps at most one subscription alive. With hasSocket, the first tick comes
     * after delayTime and then one every TimeoutConfig timeout in ms; without it, a single fetch
     * fires after delayTime.
     */
    private fun openSocketTimer(delayTime: Int) {
        closeSocketTimer()
        mTimer = (if (hasSocket) Observable.interval(delayTime.toLong(), TimeoutConfig.getTimeout(context).toLong(), TimeUnit.MILLISECONDS)
        else Observable.timer(delayTime.toLong(), TimeUnit.MILLISECONDS))
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(AndroidSchedulers.mainThread())
            .subscribe { aLong ->
                onSocketTick(aLong)
            }
    }

    override fun initData() {
        initListener()
        // A delay of 0 fetches the first page at once.
        openSocketTimer(0)
    }

    fun initListener() {
        mBinding.tableView.setOnItemClickListener { index, entity ->
            onStockItemClick(index, entity)
        }
        mBinding.titleBar.ib_title_right.setOnClickListener { view: View -> shareAppQrCode(view) }
        mBinding.tableView.addMoveItemLayout(R.layout.market_stock_new_rank_item)
        mBinding.tableView.onRefreshLoadMoreListener(
            { refreshLayout -> onRefresh(refreshLayout) })
        // Every request result, whether from a tick, a scroll, a sort change or a refresh, arrives
        // here.
        mViewModel.getTwoItemDataListData().observe(this) {
            onDataLoaded(it)
        }
        mBinding.tableView.setRecycleViewScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The offset is recorded only once
                // scrolling stops.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = recyclerView.layoutManager
                    if (layoutManager is LinearLayoutManager) {//停止状态记录当前位置
                        position = layoutManager.findFirstVisibleItemPosition()
                        if (position > 0) {
                            position--
                        }
                        // Restarts the timer with a 200ms delay so the rows at the new offset are
                        // fetched soon and polling continues from there.
                        openSocketTimer(200)
                    }
                }
            }
        })
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        // Keeps the current position, so the refresh reloads the rows at the same offset.
        isRefresh = true
        requestRDSData()
    }

    override fun initView() {
        // The check avoids a second registration, since onStop may already have unregistered or
        // left it registered.
        if (!EventBus.getDefault()
                .isRegistered(this)
        ) {
            EventBus.getDefault()
                .register(this)
        }
        style = StockChgStyle(context)
        title = intent.getStringExtra("title")
        sortInfo = intent.getSerializableExtra("sortInfo") as RequestBlockSortInfo?
        isKeChuangBan = intent.getBooleanExtra("isKeChuangBan", false)
        isNeedShare = intent.getBooleanExtra("isNeedShare", true)
        hasSocket = intent.getBooleanExtra("hasSocket", true)
        mBinding.titleBar.title = title
        // The share button shows only when both the launch flag and VersionBConfig allow it.
        mBinding.titleBar.setRightVisibility(if (!isNeedShare || !VersionBConfig.isNeedShare()) View.GONE else View.VISIBLE)

    }

    override fun onDestroy() {
        super.onDestroy()
        closeSocketTimer()
        if (EventBus.getDefault()
                .isRegistered(this)
        ) {
            EventBus.getDefault()
                .unregister(this)
        }
    }

    override fun onResume() {
        super.onResume()
        // onStop nulls mTimer, so returning to the screen restarts polling; if a timer already
        // exists, no second one is started.
        if (mTimer == null) {
            openSocketTimer(0)
        }
    }

    override fun onStop() {
        super.onStop()
        // Polling stops while the screen is not visible.
        closeSocketTimer()
        if (EventBus.getDefault()
                .isRegistered(this)
        ) {
            EventBus.getDefault()
                .unregister(this)
        }
    }

    fun requestRDSData() {
        if (isRefresh) {
            mBinding.tableView.showLoading()
        }
        // The result comes back through the LiveData observed in initListener.
        mViewModel.requestRDSData(sortInfo, position)
    }


    fun setTwoItemData(twoItemResult: MarketStockNewRankEntity) {
        // Headers and their sort callback are set again on every result.
        mBinding.tableView.setHeaderTitles<IBaseTableViewHeaderItemEntity>(mViewModel.titleList) { this.onHeaderSortChanged(it) }
        if (isRefresh) {
            list.clear()
        }
        totals = twoItemResult.total
        // Resizing happens only when the total changes and discards loaded rows, e.g. total 50
        // with an empty list gives 50 placeholders.
        if (this.totals > 0 && list.size != totals) {//更新总数
            list.clear()
            for (i in 0 until totals) {
                list.add(MarketStockNewRankItemEntity())
            }
        }
        val itemList = twoItemResult.itemList
        itemList?.let {
            if (it.isNotEmpty()) {
                for ((i, item) in itemList.withIndex()) {
                    // Rows are written at the offset and rows past the total are dropped, e.g.
                    // position 9, 20 rows and total 25 fill indices 9 to 24 and drop the last 4.
                    if (i + position < totals) {
                        list[i + position] = item
                    }
                }
            }
        }
        // If the total is 0 and no rows came back, the empty view is shown.
        if (list.isNotEmpty()) {
            //更新所有收到的数据
            mBinding.tableView.setItemListData(list)
        } else {
            mBinding.tableView.setEmptyView()
        }
        isRefresh = false
        // The row binder is set again after every result.
        mBinding.tableView.onBind { index: Int, item: MarketStockNewRankItemEntity, binding: MarketStockNewRankItemBinding ->
            bindItemView(index, item, binding)
        }
    }

}
