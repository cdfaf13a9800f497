/*
 * Shows a ranked list of an index's member stocks inside an already inflated content view, with a
 * sortable header above it. Construction finds the views and starts a timer, and initData must be
 * called next because it sets the colour style, the row mode, the header and the first request,
 * and then builds the adapter. Sorting from the header sends a new request through
 * IndexMemberSortPresenter, posts a StockStickSortEvent and scrolls back to the top. A successful
 * response arrives in updateIndexMemberSortInfoView, which stores it, replaces the adapter rows,
 * syncs the header arrows and reveals the list.
 */
package com.ixnelia.quotes.stock.viewholder

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.evdevan.comm.http.JybApiUtils
import com.evdevan.comm.mapper.StockChgStyle
import com.evdevan.comm.service.base.MarketDataAuthorityControl
import com.evdevan.comm.service.reportService.ReportBase
import com.evdevan.comm.service.reportService.request.RequestIndexMemberSortInfo
import com.evdevan.comm.service.reportService.response.ResponseIndexMemberSortInfo
import com.evdevan.comm.service.reportService.stockdata.CommonRankRowUnit
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.evdevan.comm.utils.ChangeSkinUtils
import com.evdevan.comm.utils.FormatUtils
import com.evdevan.comm.utils.StockUtil
import com.velverio.market.module.base.MarketActivityStartUtils
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.MarketItemStockIndexMemberContributeRankBinding
import com.ixnelia.quotes.databinding.MarketItemStockIndexShusMemberContributeRankBinding
import com.ixnelia.quotes.stock.event.StockStickSortEvent

import java.util.Timer
import java.util.TimerTask

import org.greenrobot.eventbus.EventBus

import unnamed.IStockListView
import unnamed.IndexMemberSortPresenter
import unnamed.MarketQuoteHelper
import unnamed.MarketTabConfig
import unnamed.TimeoutConfig

/**
 * Takes the inflated view it controls, plus the item passed in by its owner, and acts as the
 * IStockListView that the presenter reports back to.
 */
class StockContributionViewHolder(
    var context: Context,
    var mContentView: View,
    var mItemBaseInfo: ItemBaseInfo
) : View.OnClickListener, IStockListView {
    /**
     * The presenter is given this object as its view, so its results come back through the
     * IStockListView overrides below.
     */
    private val mPresenter: IndexMemberSortPresenter = IndexMemberSortPresenter(this)
    private var rl_content_list: RelativeLayout? = null
    private var include_header: View? = null
    private var recycleView: RecyclerView? = null

    /**
     * Index code set by initData; it is sent in every request and decides which presenter call is
     * used.
     */
    private var m_code: String? = null
    var tv_chengfengu: TextView? = null

    private lateinit var contributionHeaderViewHolder: StockContributionHeaderViewHolder
    private lateinit var mTvError: TextView
    private var ivRankLoading: ImageView? = null
    private var loadingLayout: View? = null
    private var tvRankError: TextView? = null
    private lateinit var mIvLoading: ImageView
    private var mData: ResponseIndexMemberSortInfo? = null
    /**
     * Current sort state: isZDF picks the sort field and mAsc the direction. Both are handed to
     * the header and reapplied through updateAsc after each successful response.
     */
    var isZDF = true
    var mAsc: Int = 0
    /**
     * Chosen once in initData, and read both by initAdapter when picking the row layout and in
     * every bind, so the two always agree for an adapter built after it is set.
     */
    private var isShowGx = false
    private var dataHasLoad: Boolean = false
    private var mTimer: Timer? = null

    private var mStockAndMarketType = 0
    /**
     * Assigned only in initData, so binding a row before initData runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mStyle: StockChgStyle

    /**
     * initView must run first, because changeViewSkin paints rl_content_list, which initView looks
     * up.
     */
    init {
        initView()
        changeSkin()
        openSocketTimer()
    }

    private fun changeViewSkin() {
        ChangeSkinUtils.getInstance(context)
            .setBaseBackgroudColor(rl_content_list, MarketTabConfig.isNightSkin)
    }

    /**
     * Registers CommonRankRowUnit with one of two layouts. The onBind branch must ask for the
     * binding class generated from that same layout, or getBinding fails.
     */
    private fun initAdapter() {
        recycleView?.linear()?.setup {
            if (isShowGx) {
                addType<CommonRankRowUnit> { R.layout.market_item_stock_index_member_contribute_rank }
            } else {
                addType<CommonRankRowUnit> { R.layout.market_item_stock_index_shus_member_contribute_rank }
            }
            onBind {
                if (isShowGx) {
                    val binding = getBinding<MarketItemStockIndexMemberContributeRankBinding>()
                    val rowUnit = getModel<CommonRankRowUnit>()
                    // For example, the code shown is the code without its prefix, then a dot, then
                    // the market code, both taken from StockUtil.
                    binding.tvCode.text =
                        StockUtil.getStockCodeNoPrefix(rowUnit.m_code) + "." + StockUtil.getPreMatketCode(
                            rowUnit.m_code
                        )
                    binding.tvGx.run {
                        setTextColor(mStyle.getColor(rowUnit.m_gx))
                        val gxValue = FormatUtils.keep2Int2AfterPoint(rowUnit.m_gx)
                        // Only a strictly positive contribution gets an added "+"; a contribution
                        // of exactly zero is shown with no sign.
                        val prefix = if (rowUnit.m_gx > 0.0f) "+" else ""
                        text = "$prefix$gxValue"
                    }
                    binding.tvName.text = rowUnit.m_name
                    //无行情权限时显示 --
                    if (MarketDataAuthorityControl.isNoNeedAStockMarket(rowUnit.m_code) || MarketDataAuthorityControl.isNoCanShowUSMarketData(
                            rowUnit.m_code
                        )
                    ) {
                        mStyle.setTextBP(binding.tvZdf, "--")
                        binding.tvPrice.text =
                            "--"
                    } else {
                        binding.tvPrice.text =
                            ReportBase.formatPrice(rowUnit.m_code, rowUnit.m_xj)
                        binding.tvZdf.setTextColor(mStyle.getColor(rowUnit.m_zdf))
                        mStyle.setTextBP(binding.tvZdf, StockUtil.formatValueWithUnit(rowUnit.m_zdf.toDouble()))
                    }
                    // Skin colours are set again on every bind because rows are recycled and the
                    // night flag is read at bind time.
                    ChangeSkinUtils.getInstance(context)
                        .setBaseBackgroundItemClickDrawable(
                            binding.rlContent,
                            MarketTabConfig.isNightSkin
                        )
                    ChangeSkinUtils.getInstance(context).setBase333Color(
                        binding.tvName,
                        MarketTabConfig.isNightSkin
                    )
                    ChangeSkinUtils.getInstance(context).setBase333Color(
                        binding.tvPrice,
                        MarketTabConfig.isNightSkin
                    )
                    ChangeSkinUtils.getInstance(context).setBaseListCodeColor(
                        binding.tvCode,
                        MarketTabConfig.isNightSkin
                    )
                    ChangeSkinUtils.getInstance(context)
                        .setBaseDividerColor(binding.divider, MarketTabConfig.isNightSkin)

                } else {
                    // Same row as above, but without the contribution column.
                    val binding = getBinding<MarketItemStockIndexShusMemberContributeRankBinding>()
                    val rowUnit = getModel<CommonRankRowUnit>()
                    binding.tvName.text = rowUnit.m_name
                    binding.tvCode.text =
                        StockUtil.getStockCodeNoPrefix(rowUnit.m_code) + "." + StockUtil.getPreMatketCode(
                            rowUnit.m_code
                        )
                    //无行情权限时显示 --
                    if (MarketDataAuthorityControl.isNoNeedAStockMarket(rowUnit.m_code) || MarketDataAuthorityControl.isNoCanShowUSMarketData(
                            rowUnit.m_code
                        )
                    ) {
                        mStyle.setTextBP(binding.tvZdf, "--")
                        binding.tvPrice.text = "--"
                    } else {
                        binding.tvPrice.text =
                            ReportBase.formatPrice(rowUnit.m_code, rowUnit.m_xj)
                        binding.tvZdf.setTextColor(mStyle.getColor(rowUnit.m_zdf))
                        mStyle.setTextBP(binding.tvZdf, StockUtil.formatValueWithUnit(rowUnit.m_zdf.toDouble()))
                    }
                    ChangeSkinUtils.getInstance(context)
                        .setBaseBackgroundItemClickDrawable(
                            binding.rlContent,
                            MarketTabConfig.isNightSkin
                        )
                    ChangeSkinUtils.getInstance(context).setBase333Color(
                        binding.tvName,
                        MarketTabConfig.isNightSkin
                    )
                    ChangeSkinUtils.getInstance(context).setBase333Color(
                        binding.tvPrice,
                        MarketTabConfig.isNightSkin
                    )
                    ChangeSkinUtils.getInstance(context).setBaseListCodeColor(
                        binding.tvCode,
                        MarketTabConfig.isNightSkin
                    )
                    ChangeSkinUtils.getInstance(context)
                        .setBaseDividerColor(
                            binding.divider,
                            MarketTabConfig.isNightSkin
                        )
                }


            }
            // Builds the detail list from every row of the last stored response, in display order,
            // so the clicked position indexes straight into it. If no response has been stored
            // yet, the click does nothing.
            onClick(R.id.rl_content) {
                val list = ArrayList<ItemBaseInfo>()
                val data = mData ?: return@onClick
                for (data1 in data.m_rows) {
                    list.add(ItemBaseInfo(data1.m_code, data1.m_name, data1.m_type, data1.m_zdf))
                }
                MarketActivityStartUtils.startStockDetailActivityNotKillStockPage(
                    context,
                    position,
                    list
                )
            }
        }
    }

    /**
     * The loading icon and error text are asserted non-null and are used unguarded by showError;
     * the other views stay nullable.
     */
    private fun initView() {
        loadingLayout = mContentView.findViewById(R.id.loading_layout)
        include_header = mContentView.findViewById(R.id.include_header)
        mIvLoading = mContentView.findViewById(R.id.iv_rank_loading)!!
        mTvError = mContentView.findViewById(R.id.tv_rank_error)!!
        rl_content_list = mContentView.findViewById(R.id.rl_content_list)
        recycleView = mContentView.findViewById(R.id.recycleView)
        changeViewSkin()
    }

    /**
     * Cancels any running timer first, so only one lives at a time. The first run is after 100 ms,
     * then at the period from TimeoutConfig.
     */
    private fun openSocketTimer() {
        closeSocketTimer()
        mTimer = Timer()
        mTimer!!.schedule(object : TimerTask() {
            override fun run() {
                //定时任务只读取当前排序，不发起请求
                mAsc
            }
        }, 100L, TimeoutConfig.getTimeout(context).toLong())
    }

    /**
     * Hides the loading icon and error text and shows the given container. A null container throws
     * at the last step.
     */
    fun closeImageLoading(mLlContainer: View?) {
        if (null != mIvLoading) {
            mIvLoading.visibility = View.GONE
        }
        if (null != mTvError) {
            mTvError.visibility = View.GONE
        }
        mLlContainer!!.visibility = View.VISIBLE
    }


    /**
     * A java.util.Timer keeps its thread until it is cancelled. Setting the field to null makes a
     * repeated call a no-op and lets openSocketTimer start a fresh one.
     */
    fun closeSocketTimer() {
        if (mTimer != null) {
            mTimer!!.cancel()
            mTimer = null
        }
    }

    override fun onClick(v: View) {}
    /**
     * Order matters: the style and isShowGx must be set before initAdapter, and the header is
     * created with the current sort state before the first request is sent.
     */
    fun initData(stockCode: String?, mStockAndMarketType: Int) {
        this.m_code = stockCode
        this.mStockAndMarketType = mStockAndMarketType
        this.mStyle = StockChgStyle(context)
        isShowGx = MarketQuoteHelper.getInstance().isHkIndexExcluded(mStockAndMarketType, m_code)
        contributionHeaderViewHolder = StockContributionHeaderViewHolder(
            context, include_header!!, isShowGx,
            mAsc, isZDF, { sortid, ZDF ->
                isZDF = ZDF
                execGetContribution(sortid, ZDF)
                EventBus.getDefault().post(StockStickSortEvent(sortid, ZDF))
                recycleView?.scrollToPosition(0)
            }
        )
        execGetContribution(mAsc, isZDF)
        initAdapter()
    }

    /**
     * Records the direction and builds a request for up to 2000 rows from row 0, with session data
     * added by JybApiUtils. The parameter isZDF shadows the field and only chooses m_para here.
     */
    fun execGetContribution(asc: Int, isZDF: Boolean) {
        mAsc = asc
        val request = RequestIndexMemberSortInfo()
        request.m_code = m_code
        request.m_asc = asc
        request.m_para = "76"
        request.count = 2000
        request.sortid = 16
        request.start = 0
        JybApiUtils.putSession(context, request)
        //以下指数代码走排行请求
        if (m_code == "BHKDQB" || m_code == "AHKSQB" || m_code == "ESHDQB" || m_code == "ESZDQB") {
            // These codes keep the m_para of "76" set above, whatever the sort field.
            mPresenter.requestRank(context, m_code, request)
        } else {
            // For example, any other code with isZDF true is sent with m_para "16", and with false
            // it is sent with "76".
            if (isZDF) {              //指数成分股排序接口
                request.m_para = "16"
            } else {
                request.m_para = "76"
            }
            mPresenter.requestIndexMembers(context, isShowGx, request)
        }
    }

    override fun isActive(): Boolean {
        TODO("Not yet implemented")
    }

    override fun showEmptyView(emptyType: Int, tips: String?) {
        TODO("Not yet implemented")
    }

    /**
     * Only a result of 1 is applied. Any other result leaves the previous rows, the loading state
     * and the header unchanged.
     */
    override fun updateIndexMemberSortInfoView(t: ResponseIndexMemberSortInfo) {
        if (t.m_result == 1) {
            mData = t
            recycleView?.bindingAdapter?.models = t.m_rows
            //更新排序
            contributionHeaderViewHolder.updateAsc(isZDF, mAsc)
            closeImageLoading(recycleView)
        }
    }

    fun changeSkin() {
    }

    /**
     * Shows the error text in place of the loading icon and hides the given view, which must be
     * non-null. A null or empty tips keeps the text the error view already had.
     */
    fun showError(contentView: View?, tips: String?) {
        mIvLoading.visibility = View.GONE
        mTvError.visibility = View.VISIBLE
        contentView!!.visibility = View.GONE
        if (!TextUtils.isEmpty(tips)) {
            mTvError.text = tips
        }
    }

}
