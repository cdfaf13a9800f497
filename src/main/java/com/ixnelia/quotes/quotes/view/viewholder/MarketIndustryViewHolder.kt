/*
 * Drives an industry-block heat chart on a view that is already inflated, together with its
 * empty/loading view and a "more" button. setData turns block items into chart blocks on an
 * IO-backed flow and collects the result on Main into chart.updata. The chart calls back into this
 * holder: onItemListener for taps and onisNullData to switch between the chart and the no-data
 * view. The holder keeps the context, the market key and the binding, and setData, the click
 * handlers and the skin methods all read them.
 */
package com.ixnelia.quotes.quotes.view.viewholder

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.service.base.MarketDataAuthorityControl
import com.evdevan.comm.service.reportService.request.RequestBlockSortInfo
import com.evdevan.comm.utils.JNumber
import com.evdevan.comm.utils.buildBuryingPoint3
import com.evdevan.comm.utils.buryingPoint.BuryingPointParam
import com.velverio.market.util.getDp
import com.velverio.market.util.gone
import com.velverio.market.util.toStr
import com.velverio.market.util.visible
import com.ixnelia.quotes.R
import com.ixnelia.quotes.ark.bean.ChartColorBlockBean
import com.ixnelia.quotes.ark.view.ChartColorBlock2
import com.ixnelia.quotes.databinding.MarketIndustryViewHolderLayoutBinding
import com.ixnelia.quotes.quotes.activity.BlockDetailActivity
import com.ixnelia.quotes.quotes.activity.HotBlockActivity
import com.ixnelia.quotes.quotes.bean.MarketBlockItemBean
import com.ixnelia.quotes.quotes.utils.ChartColorType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import unnamed.EmptyViewHelper
import unnamed.MarketTabConfig

class MarketIndustryViewHolder(context: Context, rootView: View, marketParams: String) : ChartColorBlock2.OnItemListenerCallBack {
    lateinit var binding: MarketIndustryViewHolderLayoutBinding
    lateinit var context: Context
    lateinit var marketParams: String

    val coroutineScope : CoroutineScope

    init {
        // initView must run before initListener, because initListener reads the lateinit binding
        // and would throw if it were not yet assigned.
        initView(context, rootView, marketParams)
        initListener()
        coroutineScope = CoroutineScope(Dispatchers.IO)
    }

    fun initListener() {
        // Registering this holder as the chart's listener sends taps to onItemListener and
        // data-presence reports to onisNullData.
        binding.chart.onItemListener = this

        binding.apply {
            moreButton.setOnClickListener {
                // Opens the hot-block list for the current market, using the title text shown on
                // screen and an empty final argument.
                com.ixnelia.quotes.quotes.activity.HotBlockActivity.intentMe(
                    context,
                    marketParams,
                    titleText.text.toString(),
                    ""
                )
                buildBuryingPoint3(BuryingPointParam.BuryingPointPlace.Quotes_HK_MarketIndustryPlateMore)
            }
        }
    }

    //行业板块 设置
    fun setData(datas: List<MarketBlockItemBean>) {

        // The loading state is shown only while the chart holds no list yet. Later refreshes over
        // existing data therefore do not flash the loader.
        if (binding.chart.list.isNullOrEmpty()) {
            showLoad()
        }

        coroutineScope.launch(Dispatchers.Main) {
            // flowOn(Dispatchers.IO) runs this builder off the main thread, while collect runs on
            // Main because of the launch dispatcher.
            flow {
                if (datas.isNotEmpty()) {
                    val dataBeans = mutableListOf<ChartColorBlockBean.DataBean>()
                    for (data in datas) {
                        val item = ChartColorBlockBean.DataBean()
                        item.code = data.blockID
                        item.name = data.blockName
                        // Block size uses the absolute change, so -3.2 and +3.2 weigh the same.
                        // The direction is carried by isBuyColor and the "+" prefix.
                        item.value = Math.abs(data.blockZDF).toDouble()
                        item.textSize = 2
                        var prefix = ""
                        // A change of exactly zero leaves isBuyColor at its default and gets no
                        // prefix. Negative values get no added prefix either.
                        if (data.blockZDF > 0) {
                            item.isBuyColor = true
                            prefix = "+"
                        } else if (data.blockZDF < 0) {
                            item.isBuyColor = false
                        }
                        val value = JNumber.formatFloat(data.blockZDF, "0.00")

                        // Markets other than the three listed leave text1 unset.
                        when (marketParams) {
                            "mkt_hk" -> {
                                item.text1 = "$prefix${value}%"
                            }

                            "mkt_hs" -> {
                                // Without A-share permission the label becomes "--", but the block
                                // is still sized by its change.
                                if (MarketDataAuthorityControl.isNoNeedAStockMarket()) {
                                    item.text1 = "--"
                                } else {
                                    item.text1 = "$prefix${value}%"
                                }
                            }

                            "mkt_us" -> {
                                if (!MarketDataAuthorityControl.isCanShowUSMarketData() && (TextUtils.equals(
                                        "mkt_us",
                                        marketParams
                                    ) || TextUtils.equals(EmptyViewHelper.marketUs, marketParams))
                                ) {
                                    item.text1 = "--"
                                } else {
                                    item.text1 = "$prefix${value}%"
                                }
                            }
                        }
                        dataBeans.add(item)
                    }

                    val bean = ChartColorBlockBean()
                    // Zero-change blocks are dropped before sorting by size in descending order,
                    // and take(10) keeps at most ten. For example, 15 non-zero blocks leave the 10
                    // largest moves, and 4 non-zero blocks leave all 4.
                    val sortedBeans = dataBeans.filter{ it.value != 0.0 }.sortedByDescending { it.value }

                    //最多显示前10条数据
                    bean.beanList = sortedBeans.take(10)
                    emit(bean)
                } else {
                    // An empty input still emits an empty bean, so the chart is updated and can
                    // report that no data exists.
                    emit(ChartColorBlockBean())
                }
            }.flowOn(Dispatchers.IO).collect {
                if (binding != null) {
                    try {
                        // If the chart throws while updating, the holder falls back to the no-data
                        // state.
                        binding.chart.updata(it, ChartColorType.IndustryRegularChart, 0, marketParams)
                    } catch (e: Exception) {
                        onisNullData(false)
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    private fun initView(context: Context, rootView: View, marketParams: String) {
        this.context = context
        this.marketParams = marketParams
        // The !! throws if rootView was not inflated from a data-binding layout.
        binding = DataBindingUtil.bind(rootView)!!
        if (binding != null) {
            // The initial skin comes from BaseConfig, while changeSkin later reads
            // MarketTabConfig.
            binding.isNight = BaseConfig.IS_NIGHT_SKIN
            binding.executePendingBindings()
        }
    }

    /**
     * Reapplies the skin to the empty view, the chart and the more-button icon, and updates the
     * night flag in the binding.
     */
    fun changeSkin() {
        binding.apply {
            emptyView.changeSkin()
            chart.changeSkin()
            isNight = MarketTabConfig.isNightSkin
            if (MarketTabConfig.isNightSkin) {
                moreButton.setImageResource(R.drawable.market_more_bt_night)
            } else {
                moreButton.setImageResource(R.drawable.market_more_bt_day)
            }
        }
    }


    /**
     * Picks the no-data image that matches the current skin and shows the message sized with 65
     * converted through getDp.
     */
    private fun showEmptyBlankView(msg: String) {
        if (BaseConfig.IS_NIGHT_SKIN) {
            binding.emptyView.setmEmptyView(ContextCompat.getDrawable(context, R.drawable.base_empty_nodata_dark))
        } else {
            binding.emptyView.setmEmptyView(ContextCompat.getDrawable(context, R.drawable.base_empty_nodata_light))
        }
        binding.emptyView.visibility = View.VISIBLE
        binding.emptyView.showEmpty(msg, 65.getDp())
    }

    /**
     * 显示加载状态
     */
    private fun showLoad() {
        binding.emptyView.visibility = View.VISIBLE
        binding.emptyView.showLoading()
    }

    /**
     * 显示成功状态
     */
    private fun showSuccess() {
        binding.emptyView.visibility = View.GONE
        binding.emptyView.showSuccess()
    }

    /**
     * A tapped block opens its detail page as block type 1 in this market. A null bean gives a
     * null code and an empty name.
     */
    override fun onItemListener(position: Int, bean: ChartColorBlockBean.DataBean?) {
        val info = RequestBlockSortInfo()
        info.m_blockType = 1
        info.m_code = bean?.code
        info.m_market = marketParams
        val name: String = bean?.name ?: ""
        BlockDetailActivity.intentMe(
            context,
            name,
            info,
            "IndustryGridChartFragment",
            true,
            false
        )
    }

    /**
     * Called by the chart and by setData's error path. true hides the empty view and shows the
     * chart; false shows the no-data message and hides the chart.
     */
    override fun onisNullData(isExist: Boolean) {
        if (isExist) {
            showSuccess()
            binding.chart.visible()
        } else {
            showEmptyBlankView(R.string.nodata.toStr())
            binding.chart.gone()
        }
    }

}
