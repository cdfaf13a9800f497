/*
 * Shows one broker's historical margin records in a paged, sortable table, with summary figures,
 * search, feedback and a share image. The broker name arrives as an intent extra (see intentMe),
 * is read in initView and again in onNewIntent, and every reload goes through requestListData to
 * the view model. Results come back through the two observers registered in initOb: the summary
 * observer fills header texts, and the list observer merges pages into the shared list. pageNo,
 * isRefresh, sortType and sort are the shared state that each refresh, load-more and header tap
 * sets before calling requestListData. Sharing first hides a row's overlay in getShareBitMap, then
 * builds the image in handler message 1 and shows that overlay again.
 */
package com.ixnelia.module_newstock.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.evdevan.comm.mapper.StockChgStyle
import com.evdevan.comm.moduleconfig.BaseRouteConfig
import com.evdevan.comm.moduleconfig.BaseRouteService
import com.evdevan.comm.moduleconfig.IShareRouter
import com.evdevan.comm.service.reportService.ReportBase
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.evdevan.comm.share.ShareParam
import com.evdevan.comm.utils.ChangeSkinUtils
import com.evdevan.comm.utils.DialogUtils
import com.evdevan.comm.utils.JDate
import com.evdevan.comm.utils.JToast
import com.evdevan.comm.utils.LogUtil
import com.evdevan.comm.utils.ScreenUtils
import com.evdevan.comm.utils.StockUtil
import com.evdevan.comm.utils.StringHelper
import com.evdevan.comm.utils.image.JImageUtil
import com.evdevan.versionb.common.VersionBConfig
import com.velverio.market.module.base.MarketActivityStartUtils
import com.velverio.market.module.base.ui.base.BaseVMActivity
import com.velverio.market.util.getMarginMZSMBit
import com.velverio.market.util.gone
import com.velverio.market.util.toStr
import com.velverio.market.util.viewConversionBitmap
import com.velverio.market.util.visible
import com.velverio.market.view.tableview.bean.IBaseTableViewHeaderItemEntity
import com.velverio.market.view.tableview.bean.IBaseTableViewItemEntity
import com.ixnelia.module_newstock.R
import com.ixnelia.module_newstock.bean.MarginHistoryMarginItemEntity
import com.ixnelia.module_newstock.databinding.MarginBrokerHistoryActivityBinding
import com.ixnelia.module_newstock.databinding.MarginBrokerHistoryItemBinding
import com.ixnelia.module_newstock.mvvm.NewStockMarginRankModel

import unnamed.AppConfig

/**
 * 历史保证金经纪商
 *
 * */
class NewStockHistoryMarginBrokerActivity :
    BaseVMActivity<NewStockMarginRankModel, MarginBrokerHistoryActivityBinding>(R.layout.margin_broker_history_activity) {

    /**
     * intentMe is the entry point; it passes the broker name under the "brokerName" extra, which
     * initView and onNewIntent read back.
     */
    companion object {
        fun intentMe(context: Context, name: String) {
            val intent = Intent(context, NewStockHistoryMarginBrokerActivity::class.java)
            intent.putExtra("brokerName", name)

            // From the search screen CLEAR_TOP is used, so an instance of this screen already in
            // the task gets the new name through onNewIntent; from any other caller CLEAR_TASK is
            // set instead.
            if (context is MarginBrokerSearchActivity) {
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            } else {
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            context.startActivity(intent)
        }
    }

    /**
     * Data is used only by main's sample sort below.
     */
    data class Data(val time: Int, val value: Int)

    //列头排序 客户端定义传参
    val marginMoney = "marginMoney" //保证金总额
    val ccassDelivery = "ccassDelivery" //交收总额
    val ccassDeliveryRate = "ccassDeliveryRate" //交收率
    val listedDate = "listedDate" //上市日期
    val marginRate = "marginRate" //保证金占比
    val grayPriceChg = "grayPriceChg" //暗盘涨跌幅
    val firstDayChg = "firstDayChg" //首日涨跌幅


    var style: StockChgStyle? = null

    var brokerName = "" //经纪商名称


    /**
     * Rows from every loaded page, in display order; the list observer clears it when a page-1
     * result arrives, and sharing checks it is non-empty.
     */
    var list: ArrayList<MarginHistoryMarginItemEntity> = arrayListOf()


    var pageNo: Int = 1 //查询页码
    var pageSize: Int = 50 //查询每页数量
    var sortType = listedDate //排序字段 按上市日期由新到旧排序
    var sort = "desc" //排序方式 desc降序  asc 升序
    /**
     * Set true by each full reload and cleared after the next result is shown, so only the first
     * result after a reload scrolls the table to the top.
     */
    var isRefresh = true //下拉刷新

    /**
     * Holds the overlay view hidden by getShareBitMap so handler message 1 can make it visible
     * again after the capture.
     */
    var layout: View? = null
    var positionStart = 0
    var positionEnd = 0


    override fun initData() {
        initOb()
        pageNo = 1
        isRefresh = true
        requestListData()
    }

    override fun initView() {
        style = StockChgStyle(context)
        //经纪商名称
        if (intent != null) {
            brokerName = intent.getStringExtra("brokerName").toString()
        }
        mBinding.g.text = brokerName
        main()

        if (VersionBConfig.isShowFeedbackip()) {
            mBinding.i.visible()
        } else {
            mBinding.i.gone()
        }

        //分享
        mBinding.e.setRightVisibility(if (VersionBConfig.isNeedShare()) View.VISIBLE else View.GONE)

        initListener()
    }

    /**
     * Logs a sorted sample list: by time ascending, ties by value descending, so the five entries
     * come out as (8,6), (8,4), (9,2), (10,5), (10,3).
     */
    fun main() {
        val list = listOf(Data(10, 5), Data(10, 3), Data(8, 6), Data(9, 2), Data(8, 4))

        // 正序排序
        val sortedList =
            list.sortedWith(
                compareBy<Data>{it.time}
                    .thenByDescending{it.value}
            )

        LogUtil.e("demo:", "----------------------------------")
        // 输出排序结果
        for (data in sortedList) {
            LogUtil.e("demo:", "Time: ${data.time}, Value: ${data.value}")
        }
    }


    /**
     * A reused instance keeps its current sort and only swaps the broker name, restarting at page
     * 1.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        brokerName = intent.getStringExtra("brokerName").toString()
        mBinding.g.text = brokerName
        pageNo = 1
        isRefresh = true
        requestListData()
    }


    /**
     * 请求列表数据
     *
     */
    fun requestListData() {
        // Only a first-page request shows the loading state and clears the footer; load-more
        // requests keep the rows already on screen.
        if (pageNo == 1) {
            mBinding.d.showLoading()
            mBinding.d.clearFootView()
        }
        mViewModel.requestHistoryListData(brokerName.trim(), sortType, sort, pageNo, pageSize)
    }


    /**
     * initData calls this before its first request, so both observers are in place when results
     * start arriving.
     */
    fun initOb() {
        mViewModel.getHistoryToptData_2().observe(this) { margin ->
            margin?.let {
                val data = it.data

                mBinding.h.text = data.brokers
                mBinding.k.text = data.firsDayRise
                mBinding.f.text = data.darkMarketRise

            }
        }

        mViewModel.getHistoryListData_2().observe(this, Observer {
            // A page-1 result replaces the rows instead of appending, so a refresh or a new sort
            // never mixes old and new orderings.
            if (pageNo == 1) {
                list.clear()
            }
            mBinding.d.finishRefresh()
            mBinding.d.finishLoadMore()

            if (!it.isNullOrEmpty()) {
                list.addAll(it)
            }
            var loadAll = false
            // A short page marks the end, e.g. with pageSize 50 a page of 37 rows sets loadAll,
            // which adds the footer and turns load-more off.
            if (it.size < pageSize) {
                loadAll = true
            }

            if (list.isNotEmpty()) {
                // Only for the listed-date sort are all loaded pages reordered locally: by
                // listedDate in the requested direction, ties with the larger marginMoney first.
                if (sortType == listedDate) {
                    list.apply {
                        val byDate = if (sort == "asc") compareBy<MarginHistoryMarginItemEntity> { it.listedDate }
                        else compareByDescending<MarginHistoryMarginItemEntity> { it.listedDate }
                        sortWith(
                            byDate
                                .thenByDescending { it.marginMoney })
                    }
                }

                // The rows are copied into a new list typed as IBaseTableViewItemEntity before
                // being handed to the table.
                val newList = arrayListOf<IBaseTableViewItemEntity>()
                newList.addAll(list)
                mBinding.d.setSuccess()
                mBinding.d.setItemListData(newList)
                if (isRefresh) {
                    //列表滚动到顶部
                    mBinding.d.getRecyclerViewItem().scrollToPosition(0)
                }
            } else {
                mBinding.d.setEmptyView()
            }

            // Cleared on every result, so later load-more pages keep the current scroll position.
            isRefresh = false
            if (loadAll) {
                mBinding.d.addFooter()
            }
            mBinding.d.setEnableLoadMore(!loadAll)

        })

    }


    fun initListener() {

        //分享
        mBinding.e.ib_title_right.setOnClickListener {
            // The overlay is hidden here and the capture runs as a separate handler message,
            // handled after this click callback returns.
            if (list.isNotEmpty()) {
                layout = getShareBitMap()
                handler.sendEmptyMessage(1)
            } else {
                JToast.toastCenter(R.string.base_load_data_no_data4.toStr())
            }
        }

        //反馈
        mBinding.i.setOnClickListener {
            BaseRouteConfig.startFeedBackActivity()
        }

        // The first lambda reloads from page 1 and scrolls to the top; the second only advances
        // pageNo, leaving isRefresh false so appended rows keep the position.
        mBinding.d.onRefreshLoadMoreListener({ _ ->
            pageNo = 1
            isRefresh = true
            requestListData()
        }, {
            pageNo++
            requestListData()
        })

        //查找
        mBinding.b.setOnClickListener {
            MarginBrokerSearchActivity.intentMe(context)
        }

        //点击跳转详情
        mBinding.d.setOnItemClickListener { _, bean ->
            val beanObject: MarginHistoryMarginItemEntity = bean as MarginHistoryMarginItemEntity
            //跳转美股详情
            val code = beanObject.code
            //产品名称
            val name = beanObject.firstItemName

            // Detail navigation gets only the row's code and firstItemName, with the fixed market
            // type "mkt_us".
            var info = ItemBaseInfo()
            info.m_itemcode = code
            info.m_name = name
            info.m_type = "mkt_us"
            MarketActivityStartUtils.startStockDetailActivity(context, info)
        }



        // Registers the margin_mzsm_item layout as the table's footer item; its bind callback does
        // nothing.
        mBinding.d.addItemFootView<ViewDataBinding>(R.layout.margin_mzsm_item){ _,view ->

        }

        mBinding.d.onBind<MarginHistoryMarginItemEntity, MarginBrokerHistoryItemBinding> { index, bean, binding ->
            setItemData(binding, bean)
        }

        //头部支持排序
        mBinding.d.addMoveItemLayout(R.layout.margin_broker_history_item).apply {

            // Header taps restart from page 1: sortDir -1 and 0 give "desc", 1 gives "asc", and an
            // unlisted sortType code keeps the previous field, e.g. sortType 5 with sortDir 1
            // requests marginRate ascending. The third lambda shows a confirm dialog with the
            // explanatory text.
            setHeaderIconTitles<IBaseTableViewHeaderItemEntity>(mViewModel.getTopTitListData(), { bean ->
                val sortTypeCode = bean.sortType
                val sortCode = bean.sortDir

                when(sortCode) {
                    -1 -> sort = "desc"
                    0 -> sort = "desc"
                    1 -> sort = "asc"
                }

                when(sortTypeCode) {
                    1 -> sortType = marginMoney
                    2 -> sortType = ccassDelivery
                    3 -> sortType = listedDate
                    4 -> sortType = ccassDeliveryRate
                    5 -> sortType = marginRate
                    6 -> sortType = grayPriceChg
                    7 -> sortType = firstDayChg
                }
                isRefresh = true
                pageNo = 1
                getRecyclerViewItem().scrollToPosition(0)
                requestListData()
            },{
                DialogUtils.showConfirmDialogBig(context, R.string.pai_huo_lv_shi_zhi_quan_shang_shi_ji_pai_huo.toStr())
            })
        }

    }

    /**
     * Message 1 is posted by the share button after getShareBitMap has run, so the capture comes
     * after the overlay was hidden.
     */
    val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1 -> {   //点击分享
                    // The image stacks, top to bottom, the shot of view c, the bitmap of d when
                    // conversion returned non-null, and the disclaimer view rendered at screen
                    // width; the hidden overlay is shown again right after d is captured.
                    val bitmap = viewConversionBitmap(mBinding.d)
                    layout?.visibility = View.VISIBLE
                    val param = ShareParam()
                    val bitmaps = arrayListOf<Bitmap>()
                    bitmaps.add(JImageUtil.getShotView(mBinding.c))
                    if (bitmap != null) {
                        bitmaps.add(bitmap)
                    }
                    bitmaps.add(JImageUtil.createView2Bitmap(getMarginMZSMBit(context), ScreenUtils.getScreenWidth()))
                    param.orgBitmap = JImageUtil.getBigBitmap(bitmaps)
                    param.qrCodeUrl = IShareRouter.ANDROID_DOWNLOAD_URL
                    param.isNight = AppConfig.isNightSkin
                    param.titleText = mBinding.e.tv_title.text.toString()
                    BaseRouteService.showTOPQRcodeShareDialog(this@NewStockHistoryMarginBrokerActivity, param, null)
                }
            }
        }
    }



    /**
     * Called by onBind for each row; the parameter mBinding shadows the activity's field, so every
     * mBinding below is the row's binding, not the screen's.
     */
    fun setItemData(mBinding: MarginBrokerHistoryItemBinding, bean: MarginHistoryMarginItemEntity) {
        mBinding.isNight = AppConfig.isNightSkin

        //上市日期
        var date = bean.listedDate
        // The listed date is converted from the "yyyy-MM-dd HH:mm:ss" pattern to "yyyy/MM/dd".
        date = JDate.getFormatDate(date, "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd")
        mBinding.h.text = StringHelper.getBeanStringSpecification(date)

        //保证金总额
        var marginAmount = bean.marginMoney
        marginAmount = ReportBase.FormatBigNumKeepTwo(marginAmount, context)
        mBinding.d.text = marginAmount
        ChangeSkinUtils.set333ToCCCColorBA(mBinding.d, AppConfig.isNightSkin)

        //交收总额
        var ccassDelivery = bean.ccassDelivery
        ccassDelivery = ReportBase.FormatBigNumKeepTwo(ccassDelivery, context)
        mBinding.c.text = ccassDelivery
        ChangeSkinUtils.set333ToCCCColorBA(mBinding.c, AppConfig.isNightSkin)

        //交收率
        var crapsDeliverRate = bean.ccassDeliveryRate
        // The rate is parsed once: the number picks the color, with 100 or above (e.g. 120) shown
        // in red and lower values (e.g. 85) in the skin color, while an empty source string
        // displays "--".
        var crapsDeliverRateNum = ReportBase.StringToDouble(crapsDeliverRate)
        crapsDeliverRate = ReportBase.FormatBigNumKeepTwo("$crapsDeliverRateNum", context)
        if (TextUtils.isEmpty(bean.ccassDeliveryRate)) {
            crapsDeliverRate = "--"
        }
        mBinding.f.apply {
            if (crapsDeliverRateNum >= 100) {
                setTextColor(ContextCompat.getColor(this@NewStockHistoryMarginBrokerActivity.context, R.color.jyb_base_color_red))
            } else {
                ChangeSkinUtils.set333ToCCCColorBA(this, AppConfig.isNightSkin)
            }
        }
        mBinding.f.text = StringHelper.getBeanStringSpecification(crapsDeliverRate, "%")

        //保证金占比
        var marginRate = bean.marginRate
        marginRate = ReportBase.FormatBigNumKeepTwo(marginRate, context)
        mBinding.e.text = StringHelper.getBeanStringSpecification(marginRate, "%")


        //暗盘涨跌幅
        var grayPriceChg = bean.grayPriceChg
        grayPriceChg = StringHelper.getValueNotNull(grayPriceChg)
        // An empty change shows "--" in the zero color; otherwise the value picks its color, a
        // positive value gets a "+" prefix (3.5 does, -2 does not) and "%" is appended.
        if (TextUtils.isEmpty(grayPriceChg)) {
            mBinding.b.text = "--"
            mBinding.b.setTextColor(style!!.getColor(0f))
        } else {
            val chgColor = grayPriceChg.toFloat()
            val color = style!!.getColor(chgColor)
            val formatValueWithUnitMarket = StockUtil.formatValueWithUnitMarket(chgColor)
            val chgText = if (chgColor > 0F) "+$formatValueWithUnitMarket" else "$formatValueWithUnitMarket"
            mBinding.b.text = "$chgText%"
            mBinding.b.setTextColor(color)
        }

        //首日涨跌幅
        var firstDayChg = bean.firstDayChg
        // First-day change is formatted by the same rules as the grey-market change above.
        firstDayChg = StringHelper.getValueNotNull(firstDayChg)
        if (TextUtils.isEmpty(firstDayChg)) {
            mBinding.g.text = "--"
            mBinding.g.setTextColor(style!!.getColor(0f))
        } else {
            val chgColor = firstDayChg.toFloat()
            val color = style!!.getColor(chgColor)
            val formatValueWithUnitMarket = StockUtil.formatValueWithUnitMarket(chgColor)
            val chgText = if (chgColor > 0F) "+$formatValueWithUnitMarket" else "$formatValueWithUnitMarket"
            mBinding.g.text = "$chgText%"
            mBinding.g.setTextColor(color)
        }

    }

    /**
     * Looks in the last visible row for the rl_margin_mzsm_layer view, hides it when visible and
     * returns it so the share handler can restore it. It returns null when the layout manager is
     * not a LinearLayoutManager or no view is found at that position. positionStart and
     * positionEnd record the visible range as a side effect.
     */
    fun getShareBitMap(): View? {
        var lastAdRlMarketIndex: View? = null

        val lm = mBinding.d.getRecyclerViewItem().layoutManager
        if (lm is LinearLayoutManager) {
            positionStart = lm.findFirstVisibleItemPosition()
            positionEnd = lm.findLastVisibleItemPosition()
            lastAdRlMarketIndex = lm.findViewByPosition(positionEnd)
        }
        //最后一个显示
        if (lastAdRlMarketIndex != null) {
            val lastMZSM =
                lastAdRlMarketIndex.findViewById<View>(R.id.rl_margin_mzsm_layer)
            if (lastMZSM != null && lastMZSM.visibility == View.VISIBLE) {
                lastMZSM.visibility = View.GONE
            }
            return lastMZSM
        }
        return null
    }
}
