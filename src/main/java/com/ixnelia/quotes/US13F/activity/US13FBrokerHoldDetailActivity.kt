/*
 * Shows how one broker's holdings of one stock change over time, as a combined line and bar chart
 * above a scrollable table, and can share a screenshot of the page. onCreate reads the stock info,
 * broker code, broker name and isHK flag from the launching Intent, derives isUsStock from the
 * stock code, then calls initView, initRecyclerView, initObserver and initData in that order.
 * Requests go through US13FBrokerHoldViewModel, and their results come back through its LiveData
 * into onBrokerListLoaded, onInstitutionalHoldingHistoryLoaded and updateExistHkInstitutionView.
 * Picking another broker in the header, or pulling to refresh, repeats the history request with
 * currentBrokerCode. For non-US stocks it also repeats the institution check, which shows or hides
 * the institution entry.
 */
package com.ixnelia.quotes.US13F.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.evdevan.comm.bean.CommListItemSelectBean
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.moduleconfig.BaseRouteService
import com.evdevan.comm.moduleconfig.IShareRouter
import com.evdevan.comm.service.reportService.ReportBase
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.evdevan.comm.service.reportService.stockdata.ItemReport
import com.evdevan.comm.service.reportService.stockdata.MarketStates
import com.evdevan.comm.share.ShareParam
import com.evdevan.comm.utils.AccountUtils
import com.evdevan.comm.utils.ChangeSkinUtils
import com.evdevan.comm.utils.JDate
import com.evdevan.comm.utils.JNumber
import com.evdevan.comm.utils.RxJavaUtils
import com.evdevan.comm.utils.StringHelper
import com.evdevan.comm.utils.image.JImageUtil
import com.evdevan.versionb.common.VersionBConfig
import com.velverio.market.module.base.ui.MainTabActivity
import com.velverio.market.module.base.ui.StockBaseTopPriceActivity
import com.velverio.market.service.stockSocket.config.RDSRequestUtils
import com.velverio.market.service.stockSocket.response.BaseRDSResponse
import com.velverio.market.service.stockSocket.response.RDSStockPriceResponse
import com.velverio.market.util.initRefreshLayout
import com.velverio.market.util.toStr
import com.ixnelia.quotes.R
import com.ixnelia.quotes.US13F.response.ExistHkInstitutionResponse
import com.ixnelia.quotes.US13F.response.US13FInstitutionalHoldingHistory
import com.ixnelia.quotes.US13F.viewModel.US13FBrokerHoldViewModel
import com.ixnelia.quotes.databinding.Us13fBrokerHoldActivityDetailBinding
import com.ixnelia.quotes.databinding.Us13fHoldListItemBinding
import com.ixnelia.quotes.stock.config.StockInfoCacheConfig
import com.ixnelia.quotes.stock.view.StockLineBarView2
import com.ixnelia.quotes.stock.viewholder.BrokerHoldSelectBrokerViewHolder
import java.util.ArrayList
import java.util.Collections
import kotlin.jvm.JvmStatic
import unnamed.LoginNavigator
import com.velverio.market.view.tableview.bean.IBaseTableViewHeaderItemEntity
import com.velverio.market.view.tableview.bean.IBaseTableViewItemEntity
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 经纪商持仓详情页，根据传入的经纪商名称定位到经济商，展示其持仓
 */
class US13FBrokerHoldDetailActivity : StockBaseTopPriceActivity() {
    /**
     * Assigned in onCreate by DataBindingUtil.setContentView; every init method reads it, so none
     * of them may run before that call.
     */
    private lateinit var mBinding: Us13fBrokerHoldActivityDetailBinding
    private lateinit var viewModel: US13FBrokerHoldViewModel
    //传来的股票的资料
    private var itemBaseInfo: ItemBaseInfo? = null
    /**
     * Taken from itemBaseInfo.m_itemcode in onCreate and stays null when the Intent carries no
     * itemBaseInfo.
     */
    private var mStockCode: String? = null //股票代码
    /**
     * Display name for the header, the share title and the main page; it is replaced by the
     * selected broker's name, or by name2 when that name is empty.
     */
    private var brokerName: String? = ""
    private var brokerCode = ""
    /**
     * Code used by every history and institution request; when it arrives empty,
     * onBrokerListLoaded fills it by matching brokerName against the loaded broker list.
     */
    private var currentBrokerCode: String? = ""   // 当前点击的经济商，也就是经济商名称更改为此经济商
    /**
     * Passed as the third flag of setLineVisible, so the third chart line is drawn only for US
     * stocks.
     */
    private var isHasPrice = true  // 股票代码类型，是否有价格
    /**
     * Comes from the Intent and is separate from isUsStock; it switches the table headers and the
     * date text in rows, tips and the share image to the monthly form.
     */
    private var isHK: Boolean? = false
    /**
     * Set in onCreate from ReportBase.isUS; it decides between US and HK list requests, whether
     * the cost column and cost tip are shown, and what the chart's cost slot holds.
     */
    private var isUsStock = true   //是不是美股
    //当前机构数据集合
    private var F13InstitutionalHoldingHistoryList =
            ArrayList<US13FInstitutionalHoldingHistory.InstitutionalHoldingHistoryVoOutList>()
    /**
     * Chart points built from the history list and stored reversed, so chart position p matches
     * history index size - p - 1.
     */
    private var chartBeanList = ArrayList<StockLineBarView2.StockItem>()
    /**
     * Format for the second line value; onCreate sets FORMAT_BIG_NUMBER for non-US stocks because
     * that slot then carries share counts instead of a price.
     */
    private var chartLeftLineType = StockLineBarView2.FORMAT_PRICE //持仓成本

    /**
     * Created in initView; onBrokerListLoaded calls it, so initView has to run before any broker
     * list arrives.
     */
    lateinit var brokerNameViewHolder: BrokerHoldSelectBrokerViewHolder
    //brokerList 可选择的券商的列表
    private var brokerList: ArrayList<CommListItemSelectBean>? = null

    /**
     * 加载数据
     */
    fun initData() {
        // US stocks load their broker list with getAllFundListData; others use the HK variant and
        // also ask whether HK institution data exists for the broker.
        if (isUsStock) {
            viewModel.getAllFundListData(mStockCode)
        } else {
            viewModel.getAllFundListDataHK(mStockCode)
            viewModel.getExistHkInstitution(currentBrokerCode)
        }
        // Requested at once even when currentBrokerCode is still empty; onBrokerListLoaded repeats
        // the request after resolving the code from the name.
        viewModel.getInstitutionalHoldingHistory(currentBrokerCode, mStockCode)
    }

    /**
     * 监听
     */
    fun initObserver() {
        //经纪商列表数据
        val allBrokersListLiveData = viewModel.getAllBrokersListLiveData()
        // Observers are bound to this activity's lifecycle, so results only reach the views while
        // it is started.
        allBrokersListLiveData.observe(this, Observer { list ->
            onBrokerListLoaded(list)
        })
        //经纪商持仓情况
        val institutionalHoldingHistoryListLiveData = viewModel.getInstitutionalHoldingHistoryListLiveData()
        institutionalHoldingHistoryListLiveData.observe(this, Observer { list ->
            onInstitutionalHoldingHistoryLoaded(list)
        })
        //经纪商是否存在港股机构持仓数据
        if (!isUsStock) {
            // Only non-US pages subscribe here, matching the fact that only they send this
            // request.
            val existHkInstitutionResponseData = viewModel.getExistHkInstitutionResponseData()
            existHkInstitutionResponseData.observe(this, Observer {
                updateExistHkInstitutionView(it)
            })
        }
    }

    /**
     * 初始化触底可滑动布局相关
     */
    fun initRecyclerView() {
        val tableScrollView = mBinding.holdTableView
        // Row layout for the table; bindHoldListItem fills its binding for each row.
        tableScrollView.addMoveItemLayout(R.layout.us13f_hold_list_item)
        //根据数据源情况决定哪些数值
        val topTitListData =
                if (isHK == true) {
                    // HK header set; the first header's text is then replaced with
                    // R.string.ji_suan_yue_fen below.
                    viewModel.topTitListDataHK
                } else {
                    viewModel.topTitListData
                }
        tableScrollView.setHeaderTitles<IBaseTableViewHeaderItemEntity>(topTitListData) {}
        if (isHK == true) {
            val firstHeaderName = tableScrollView.getLlHeader().findViewById<TextView>(R.id.first_header_name)
            firstHeaderName?.text = toStr(R.string.ji_suan_yue_fen)
        }
        // The table calls this for each row it shows, passing that row's history entry and
        // binding.
        tableScrollView.onBind { position: Int, data: US13FInstitutionalHoldingHistory.InstitutionalHoldingHistoryVoOutList, binding: Us13fHoldListItemBinding ->
            bindHoldListItem(position, data, binding)
        }
    }

    /**
     * view 相关的初始化
     */
    fun initView() {
        setStatusBarTheme(mBinding.titleBar.getTvStatusBar())
        setTitleBackPress()

        val info = itemBaseInfo
        if (info != null) {
            // A zero m_zxj means no value came with the stock info, so prices are fetched before
            // the top price view is drawn; otherwise the view is drawn at once.
            if (info.m_zxj == 0f) {
                RDSRequestUtils.getInstance().requestMultiPrices(mStockCode) { response: BaseRDSResponse ->
                    val dataArr = (response as RDSStockPriceResponse).stext.dataArr
                    if (dataArr != null && dataArr.size > 0) {
                        val size = dataArr.size
                        for (i in 0 until size) {
                            val arrbean = dataArr[i]
                            val market = arrbean.market
                            val price = arrbean.price
                            val close = arrbean.close
                            // Each entry in dataArr overwrites m_zxj, zdf and m_prevclose on the
                            // same info object and redraws the top view.
                            info.m_zxj = JNumber.getFloat(price)
                            // zdf is (price - close) / close * 100, with 8 decimals kept in the
                            // division; for price 105 and close 100 this gives 5, then 0.05, then
                            // 5.
                            val sub = StringHelper.sub(arrbean.price, "" + arrbean.close)
                            val division = StringHelper.divide(sub, arrbean.close, 8)
                            val multiply = StringHelper.multiply(division, "100")
                            info.zdf = JNumber.getFloat(multiply)
                            info.m_prevclose = JNumber.getFloat(close)
                            initTopPriceView(mBinding.topPriceView, info)
                        }
                    }
                }
            } else {
                initTopPriceView(mBinding.topPriceView, info)
            }
        }

        //选择经济商
        brokerNameViewHolder = BrokerHoldSelectBrokerViewHolder(this, mBinding.brokerNameHeader, object : BrokerHoldSelectBrokerViewHolder.OnSelectListener {
            // Switching broker reloads only the history and, for non-US stocks, the institution
            // check; the broker list itself is not requested again.
            override fun onSelect(bean: CommListItemSelectBean) {
                currentBrokerCode = bean.code
                brokerName = bean.name
                // Falls back to name2 so the title and share text are not blank when name is
                // empty.
                if (TextUtils.isEmpty(bean.name)) {
                    brokerName = bean.name2
                }
                viewModel.getInstitutionalHoldingHistory(currentBrokerCode, mStockCode)
                if (!isUsStock) {
                    viewModel.getExistHkInstitution(currentBrokerCode)
                }
            }
        }, 1)
        // Shows the name from the Intent before the broker list has loaded.
        brokerName?.let { brokerNameViewHolder.setBrokerName(it) }
        mBinding.refreshLayout.initRefreshLayout(true, false)
        mBinding.refreshLayout.U(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {}
            // Pull to refresh reloads only the current broker's history and, for non-US stocks,
            // the institution check; each result handler ends the refresh.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel.getInstitutionalHoldingHistory(currentBrokerCode, mStockCode)
                if (!isUsStock) {
                    viewModel.getExistHkInstitution(currentBrokerCode)
                }
            }
        })
        mBinding.chartView.setStockCode(stockCode)
        // The chart is fixed in place: no scaling, dragging or loading more, at most 27 items, and
        // long press enabled so the tip below can show.
        mBinding.chartView.setAxisVisible(true, true)
                .setLineVisible(booleanArrayOf(true, true, isHasPrice, false))
                .setGridLineCount(5)
                .setScaleEnabled(false)
                .setLoadMoreEnabled(false)
                .setAddType(2)
                .setLongPressEnabled(true)
                .setShowLeftAxis(true)
                .setShowRightAxis(true)
                .setShowBottomAxis(true)
                .setBarStyle(StockLineBarView2.BAR_STYLE_SOLID, false)
                .setMaxItemCount(27)
                .setBarSpace(5f)
                .setDragEnabled(false)
                .setAxisType(StockLineBarView2.AXIS_TYPE_EDGE)
                .setLineValueFormat(StockLineBarView2.FORMAT_PRICE, chartLeftLineType)
                .setBarValueFormat(StockLineBarView2.FORMAT_BIG_NUMBER, StockLineBarView2.DEFAULT_DECIMAL)
                .setDivideColor(context.resources.getColor(R.color.fundflow_itemdive_day),
                        context.resources.getColor(R.color.night_base_item_divide_color))
                .setAxisTextColor(context.resources.getColor(R.color.jyb_base_color_666),
                        context.resources.getColor(R.color.jyb_base_color_night_858B96))
                .setLabelTextColor(context.resources.getColor(R.color.jyb_base_color_666),
                        context.resources.getColor(R.color.jyb_base_color_night_858B96))
                .setLineColor(context.resources.getColor(R.color.color_FE6900),
                        context.resources.getColor(R.color.color_FE6900))
                .setBarColor(context.resources.getColor(R.color.jyb_base_color_308),
                        context.resources.getColor(R.color.jyb_base_color_308))
                .setBarLightColor(context.resources.getColor(R.color.jyb_base_color_B3_308),
                        context.resources.getColor(R.color.jyb_base_color_B3_308))
                .setBarSelectColor(context.resources.getColor(R.color.jyb_base_color_B3_308),
                        context.resources.getColor(R.color.jyb_base_color_B3_308))
                .setLineShadowColor(context.resources.getColor(R.color.color_40FE6900),
                        context.resources.getColor(R.color.color_40FE6900))
                .setBarShadowColor(context.resources.getColor(R.color.jyb_base_color_40308fff),
                        context.resources.getColor(R.color.jyb_base_color_40308fff))
                .refreshStyle() // 刷新一下
        mBinding.chartView.setItemListener(object : StockLineBarView2.ItemListener {
            // Left empty because the chart is built with setLoadMoreEnabled(false).
            override fun onItemLoadMore() {
                //这里设置成不加载更多
            }

            // Long press reports whether the tip should show, which side it goes on and the chart
            // position pressed; position -1 hides the tip.
            override fun onLongItemRect(isVisb: Boolean, isLeft: Boolean, position: Int) {
                if (position == -1 || position > F13InstitutionalHoldingHistoryList.size) {
                    mBinding.tipLayout.setVisibility(View.GONE)
                } else {
                    try {
                        if (!isVisb) {
                            mBinding.tipLayout.setVisibility(View.GONE)
                        } else {
                            mBinding.tipLayout.setVisibility(View.VISIBLE)
                            val lp = mBinding.tipLayout.getLayoutParams()
                            val params = lp as RelativeLayout.LayoutParams
                            // Both alignment rules are removed before one is added back, so the
                            // tip never holds left and right alignment at once.
                            if (isLeft) {
                                params.removeRule(RelativeLayout.ALIGN_PARENT_LEFT)
                                params.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                            } else {
                                params.removeRule(RelativeLayout.ALIGN_PARENT_LEFT)
                                params.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                            }
                            mBinding.tipLayout.setLayoutParams(params)
                            // Chart items are stored reversed, so the position is read from the
                            // end of the history list: with 4 items, position 0 reads index 3 and
                            // position 3 reads index 0.
                            val index = F13InstitutionalHoldingHistoryList.size - position - 1
                            val bean =
                                    F13InstitutionalHoldingHistoryList[index]
                            mBinding.tvTipDate.setText(
                                    if (isHK == true) {
                                        // HK dates use the month wording; other dates are
                                        // reformatted from dashes to slashes.
                                        JDate.formatDateAddWordM(bean.holdDate)
                                    } else {
                                        JDate.getMyMonthTime(bean.holdDate,
                                                "yyyy-mm-dd", "yyyy/mm/dd")
                                    }
                            )
                            mBinding.tvTipHoldPrice.setText(ReportBase.formatPrice(stockCode,
                                    JNumber.getFloat(bean.holdPrice)))
                            mBinding.tvTipNumber.setText(ReportBase.moreThanTenThousandKeepTwo(
                                    "" + bean.number, false, "", context))
                            // Non-US pages hide the cost tip and its label, because their cost
                            // slot holds share counts.
                            if (isUsStock) {
                                mBinding.tvTipCostPrice.setText(ReportBase.formatPrice(stockCode,
                                        JNumber.getFloat(bean.costPrice)))
                            } else {
                                mBinding.tvTipCostPrice.setVisibility(View.GONE)
                                mBinding.tipCostPriceLabel.setVisibility(View.GONE)
                            }
                        }
                    } catch (e: Exception) {
                        // Any failure while filling the tip, such as an index out of range, hides
                        // the tip instead of breaking the press.
                        mBinding.tipLayout.setVisibility(View.GONE)
                    }
                }
            }
        })
        // Opens the institution main page, going through login first when needed.
        mBinding.institutionEntry.setOnClickListener { v -> openMainPageOrLogin(v) }
        //是否展示分享按钮
        if (VersionBConfig.isNeedShare()) {
            // The right title button is shown and wired to sharing only when
            // VersionBConfig.isNeedShare is true.
            mBinding.titleBar.ib_title_right.setVisibility(View.VISIBLE)
            mBinding.titleBar.ib_title_right.setOnClickListener { v -> onShareClick(v) }
        }
        if (!this.isUsStock) {
            // Relabels the cost legend with R.string.chigushu and hides the number legend,
            // matching non-US chart data where the cost slot holds share counts and the number
            // slot is empty.
            mBinding.tvCostLegend.setText(toStr(R.string.chigushu))
            mBinding.numberLegendLayout.setVisibility(View.GONE)
            mBinding.numberLegendIcon.setVisibility(View.GONE)
        }
    }

    /**
     * The last argument to US13FMainActivity.intentMe is 1 for US stocks and 2 otherwise, both
     * when already logged in and after a login.
     */
    fun openMainPageOrLogin(v: View) {
        if (AccountUtils.isLogin(context)) {
            if (isUsStock) {
                US13FMainActivity.intentMe(context, currentBrokerCode, brokerName, 1)
            } else {
                US13FMainActivity.intentMe(context, currentBrokerCode, brokerName, 2)
            }
        } else {
            // When the user is not logged in, the main page opens only if the login callback
            // reports success; otherwise nothing happens.
            LoginNavigator.startLoginWithListener(context, MainTabActivity::class.java, Intent(), 4) { isLogin ->
                if (isLogin) {
                    if (isUsStock) {
                        US13FMainActivity.intentMe(context, currentBrokerCode, brokerName, 1)
                    } else {
                        US13FMainActivity.intentMe(context, currentBrokerCode, brokerName, 2)
                    }
                }
            }
        }
    }

    /**
     * UI 对ExistHkInstitution 处理，用于港股
     *
     * @param response
     */
    private fun updateExistHkInstitutionView(response: ExistHkInstitutionResponse) {
        val data = response.data
        // Only a data value of 1 shows the institution entry; any other value hides it.
        if (data == 1) {
            //可以跳转
            mBinding.institutionEntry.visibility = View.VISIBLE
        } else {
            //隐藏
            mBinding.institutionEntry.visibility = View.GONE
        }
    }

    /**
     * 监听经济商机构变化
     */
    private fun onBrokerListLoaded(list: ArrayList<CommListItemSelectBean>?) {
        //无论如何都关闭刷新
        mBinding.refreshLayout.finishRefresh()
        // Both refresh states are ended first, even when the list is null.
        mBinding.refreshLayout.finishLoadMore()
        if (list != null) {
            brokerList = list
            // Name matching runs only when no broker code came with the Intent; if several names
            // match the last one wins, and if none match the code stays empty.
            if (TextUtils.isEmpty(currentBrokerCode)) {
                for (bean in list) {
                    if (TextUtils.equals(brokerName, bean.name)) {
                        currentBrokerCode = bean.code
                    }
                }
                // Re-requests history with the resolved code, since the request from initData went
                // out with an empty code.
                viewModel.getInstitutionalHoldingHistory(currentBrokerCode, mStockCode)
                if (!isUsStock) {
                    viewModel.getExistHkInstitution(currentBrokerCode)
                }
                // No matching broker leaves the page on the empty state with chart and table
                // hidden.
                if (TextUtils.isEmpty(currentBrokerCode)) {
                    mBinding.chartView.setVisibility(View.GONE)
                    mBinding.holdTableView.setVisibility(View.GONE)
                    mBinding.stateLayout.showEmpty()
                } else {
                    mBinding.stateLayout.showSuccess()
                    mBinding.chartView.setVisibility(View.VISIBLE)
                    mBinding.holdTableView.setVisibility(View.VISIBLE)
                }
            }
            // Gives the list and the current code to the header so the selection can be shown and
            // changed.
            brokerNameViewHolder.setBrokerListData(brokerList!!, currentBrokerCode)
        }
    }

    /**
     * 监听经济商持仓变化
     *
     * @param list
     */
    private fun onInstitutionalHoldingHistoryLoaded(list: ArrayList<US13FInstitutionalHoldingHistory.InstitutionalHoldingHistoryVoOutList>?) {
        //无论如何都关闭刷新
        mBinding.refreshLayout.finishRefresh()
        mBinding.refreshLayout.finishLoadMore()
        // A null or empty result leaves the chart and table showing the earlier data; only the
        // refresh is ended.
        if (list != null && list.size > 0) {
            F13InstitutionalHoldingHistoryList.clear()
            chartBeanList.clear()
            for (item in list) {
                val holdPrice = item.holdPrice
                var costPrice = item.costPrice
                var number = item.number

                //处理日期相关问题
                var months: String = if (isHK == true) {
                    // HK rows keep holdDate as given; other dates drop the year when they fall in
                    // the current year, using mm/dd instead of yyyy/mm/dd.
                    item.holdDate
                } else {
                    JDate.getMyMonthTime(item.holdDate, "yyyy-mm-dd",
                            if (JDate.isThisYear(item.holdDate, "yyyy-mm-dd")) "mm/dd" else "yyyy/mm/dd")
                }
                // For non-US stocks the chart's second value takes the share count and the third
                // is blank, matching FORMAT_BIG_NUMBER and the hidden third line.
                if (!isUsStock) {
                    costPrice = item.number
                    number = ""
                }
                //图表数据
                val bean = StockLineBarView2.StockItem(
                        holdPrice,
                        costPrice,
                        number,
                        "",
                        months
                )
                chartBeanList.add(bean)
                // Kept in source order for the tip lookup; the chart copy is reversed below.
                F13InstitutionalHoldingHistoryList.add(item)
            }
            // Reversed so the chart runs in the opposite order of the list; the tip undoes this
            // with size - position - 1.
            Collections.reverse(chartBeanList)
            mBinding.chartView.setChartData(chartBeanList, true)
            // The table gets the list in source order, wrapped as table item entities.
            mBinding.holdTableView.setItemListData(ArrayList<IBaseTableViewItemEntity>(list))
        }
    }

    /**
     * 每个持仓历史项View 处理
     *
     * @param position Int 位置
     * @param data US13FInstitutionalHoldingHistory.InstitutionalHoldingHistoryVoOutList 数据
     * @param binding Us13fHoldListItemBinding 绑定相关数据
     */
    private fun bindHoldListItem(
            position: Int,
            data: US13FInstitutionalHoldingHistory.InstitutionalHoldingHistoryVoOutList,
            binding: Us13fHoldListItemBinding
    ) {
        //成本
        val costValue = binding.tvCostPrice
        // The cost column is filled only for US stocks and hidden otherwise, matching the hidden
        // cost tip.
        if (isUsStock) {
            costValue.text = ReportBase.formatPrice(stockCode, JNumber.getFloat(data.costPrice))
            ChangeSkinUtils.getInstance().set333ToCCCColor(costValue, BaseConfig.IS_NIGHT_SKIN)
        } else {
            costValue.visibility = View.GONE
        }
        //持股数目
        val numValue = binding.tvNumber
        numValue.text = ReportBase.moreThanTenThousandKeepTwo("" + data.number, false, "", numValue.context)
        ChangeSkinUtils.getInstance().set333ToCCCColor(numValue, BaseConfig.IS_NIGHT_SKIN)
        //变化金额
        val changeValueView = binding.tvChangeValue
        changeValueView.text = ReportBase.FormatBigNumKeepTwo(
                "" + data.changeValue, false, "", changeValueView.context)
        ChangeSkinUtils.getInstance().set333ToCCCColor(changeValueView, BaseConfig.IS_NIGHT_SKIN)
        //变化股数
        val changeVolume = binding.tvChangeVolume
        // A zero change keeps the raw text and the neutral colour; a positive one gets a plus
        // sign, so 1500 shows as "+" before the formatted 1500, and both signs take the colour
        // from JNumber.getColorByPrice.
        if (JNumber.getFloat(data.changeVolume) == 0f) {
            ChangeSkinUtils.getInstance().set333ToCCCColor(changeVolume, BaseConfig.IS_NIGHT_SKIN)
            changeVolume.text = data.changeVolume
        } else {
            val mTextRightCenterCenter = ReportBase.FormatBigNumKeepTwo(
                    "" + data.changeVolume, false, "", changeVolume.context)
            val colorByPrice = JNumber.getColorByPrice("" + data.changeVolume, changeVolume.context)
            if (JNumber.getFloat(data.changeVolume) > 0) {
                changeVolume.setTextColor(colorByPrice)
                changeVolume.text = "+$mTextRightCenterCenter"
            } else if (JNumber.getFloat(data.changeVolume) < 0) {
                changeVolume.setTextColor(colorByPrice)
                changeVolume.text = mTextRightCenterCenter
            } else {
                ChangeSkinUtils.getInstance().set333ToCCCColor(changeVolume, BaseConfig.IS_NIGHT_SKIN)
                changeVolume.text = mTextRightCenterCenter
            }
        }

        //持仓价格
        val holdPriceView = binding.tvHoldPrice
        holdPriceView.text = ReportBase.formatPrice(stockCode, JNumber.getFloat(data.holdPrice))
        ChangeSkinUtils.getInstance().set333ToCCCColor(holdPriceView, BaseConfig.IS_NIGHT_SKIN)

        //占流通股比
        val sharePercentView = binding.tvPercentStock
        // percentStock is kept to two decimals and shown with a percent sign.
        sharePercentView.text = StringHelper.getBeanStringSpecification(JNumber.keepTwoDecimal(data.percentStock), "%")
        ChangeSkinUtils.getInstance().set333ToCCCColor(sharePercentView, BaseConfig.IS_NIGHT_SKIN)
    }

    /**
     * 分享
     * @param view View
     */
    fun onShareClick(view: View) {
        val itemReport: ItemReport? = StockInfoCacheConfig.globalIemReport
        val baseInfo: ItemBaseInfo? = StockInfoCacheConfig.globalItemBaseInfo
        val marketState: MarketStates? = StockInfoCacheConfig.globalMarketStates
        // The QR code block is made visible only so it can be captured; it is hidden again after
        // capture or on failure.
        mBinding.qrCodeLayout.visibility = View.VISIBLE
        if (isHK == true) {
            mBinding.tvDateTitle.text = toStr(R.string.ji_suan_yue_fen)
        }
        // The capture runs 10 ms later instead of at once, after the QR layout has been set
        // visible.
        RxJavaUtils.delayTime(10L) {
            try {
                val param = ShareParam()
                val bitmaps: ArrayList<Bitmap> = java.util.ArrayList()

                //增加分享部分的信息
                val listViewBitmap: Bitmap? = JImageUtil.recycler2Bitmap(mBinding.holdTableView.getRecyclerViewItem(), 10)
                // Table rows are rendered to one bitmap, passing 10 to recycler2Bitmap; a null
                // result is left out of the image.
                val topPage: Bitmap = JImageUtil.getCanvasShotView(topPriceViewLayer) as Bitmap
                // Parts are stacked in this order: top price, broker header, chart, QR code, then
                // the table rows.
                bitmaps.add(topPage)
                val headerPage: Bitmap = JImageUtil.getCanvasShotView(mBinding.brokerNameHeader.root) as Bitmap
                bitmaps.add(headerPage)
                val chartPage: Bitmap = JImageUtil.getCanvasShotView(mBinding.chartLayout) as Bitmap
                bitmaps.add(chartPage)
                //二维码在分享图中显示的目的，是为了截图时显示，之后直接影藏
                val QRCodePage: Bitmap = JImageUtil.getCanvasShotView(mBinding.qrCodeLayout) as Bitmap
                bitmaps.add(QRCodePage)

                if (listViewBitmap != null) {
                    bitmaps.add(listViewBitmap)
                }
                // All parts are joined into one bitmap that becomes the share image.
                val bg = JImageUtil.getBigBitmapFristBitmapWidth(bitmaps)
                param.setOrgBitmap(bg)
                //分享数据完善
                param.setTitleText(brokerName)
                param.setQRCodeUrl(IShareRouter.ANDROID_DOWNLOAD_URL)
                //三部分设置是否需要
                param.setNeedTitle(true)
                param.setNeedMZSMInFoot(true)
                param.setNight(BaseConfig.IS_NIGHT_SKIN)
                // 不显示价格
                param.setNeedPrice(false)
                // Quote info comes from the StockInfoCacheConfig globals, not from this page's
                // itemBaseInfo.
                param.setItemReport(itemReport)
                param.setItemBaseInfo(baseInfo)
                param.setMarketStates(marketState)
                mBinding.qrCodeLayout.visibility = View.GONE
                // context is cast to Activity, as the share dialog takes one.
                BaseRouteService.showTOPQRcodeShareDialog(context as Activity, param, null)
            } catch (e: Exception) {
                // Any capture failure is only logged and no dialog appears.
                e.printStackTrace()
                mBinding.qrCodeLayout.visibility = View.GONE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.us13f_broker_hold_activity_detail)
        mBinding.setIsNight(BaseConfig.IS_NIGHT_SKIN)
        //view 层级数据处理Model
        viewModel = ViewModelProvider(this).get(US13FBrokerHoldViewModel::class.java)
        // Extras are read before any init method runs, since those methods branch on isHK,
        // isUsStock and currentBrokerCode.
        val intent = intent
        itemBaseInfo = intent.getParcelableExtra("itemBaseInfo")
        currentBrokerCode = intent.getStringExtra("brokerCode")
        brokerName = intent.getStringExtra("brokerName")
        isHK = intent.getBooleanExtra("isHK", false)
        // 计算股票代码类型
        mStockCode = itemBaseInfo?.m_itemcode
        // ReportBase.isUS on the stock code sets all three market-dependent fields together; any
        // stock that is not US gets the non-US setup.
        if (ReportBase.isUS(mStockCode)) {
            isHasPrice = true
            isUsStock = true
            chartLeftLineType = StockLineBarView2.FORMAT_PRICE
        } else {
            isHasPrice = false
            isUsStock = false
            chartLeftLineType = StockLineBarView2.FORMAT_BIG_NUMBER
        }
        // Order matters: initView creates brokerNameViewHolder and the chart, initRecyclerView
        // sets up the table, and observers are attached before initData sends the requests.
        initView()
        initRecyclerView()
        initObserver()
        initData()
    }

    companion object {
        /**
         * JvmOverloads also gives Java callers a form without isHK, which then defaults to false.
         */
        @JvmStatic
        @JvmOverloads
        fun intentMe(context: Context, itemBaseInfo: ItemBaseInfo?, brokerCode: String?, brokerName: String?, isHK: Boolean? = false) {
            val intent = Intent(context, US13FBrokerHoldDetailActivity::class.java)
            // itemBaseInfo is put as a Parcelable so onCreate can read it back with
            // getParcelableExtra under the same key.
            intent.putExtra("itemBaseInfo", itemBaseInfo as Parcelable?)
            intent.putExtra("brokerCode", brokerCode)
            intent.putExtra("brokerName", brokerName)
            intent.putExtra("isHK", isHK)
            // Starting an activity from a context that is not an Activity needs
            // FLAG_ACTIVITY_NEW_TASK.
            if (context is Activity) {
                context.startActivity(intent)
            } else {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            }
        }
    }
}
