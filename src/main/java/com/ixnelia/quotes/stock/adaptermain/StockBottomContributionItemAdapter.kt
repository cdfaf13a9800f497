/*
 * Feeds one vlayout section of the stock page with the member stocks of an index: a header row at
 * position 0, then one row per member showing name, code, price, change and, when
 * MarketQuoteHelper.isHkIndexExcluded is true for the code, a gx% column. The init block resolves
 * the stock code and the gx flag, sends the first request through IndexMemberSortPresenter and
 * starts a polling timer. The presenter calls back into updateIndexMemberSortInfoView, which swaps
 * in the new list on the fragment's main-thread scope and notifies the adapter. The header's sort
 * callback and the timer both go through execGetContribution and share mAsc and isZDF as the
 * current sort state. Polling stops only when closeSocketTimer or closeTimerTask is called.
 */
package com.ixnelia.quotes.stock.adaptermain

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.apkfuns.logutils.LogUtils
import com.evdevan.comm.http.JybApiUtils
import com.evdevan.comm.mapper.StockChgStyle
import com.evdevan.comm.service.base.CommonRow
import com.evdevan.comm.service.base.MarketDataAuthorityControl
import com.evdevan.comm.service.base.MarketsConstants
import com.evdevan.comm.service.reportService.ReportBase
import com.evdevan.comm.service.reportService.request.RequestIndexMemberSortInfo
import com.evdevan.comm.service.reportService.response.ResponseIndexMemberSortInfo
import com.evdevan.comm.service.reportService.stockdata.CommonRankRowUnit
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.evdevan.comm.utils.ChangeSkinUtils
import com.evdevan.comm.utils.FormatUtils
import com.evdevan.comm.utils.RxJavaUtils
import com.evdevan.comm.utils.StockUtil
import com.velverio.market.module.base.MarketActivityStartUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.ixnelia.quotes.R
import com.ixnelia.quotes.stock.StockMainFragment
import com.ixnelia.quotes.stock.event.StockStickSortEvent
import com.ixnelia.quotes.stock.viewholder.StockContributionHeaderViewHolder
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import unnamed.IStockListView
import unnamed.IndexMemberSortPresenter
import unnamed.MarketQuoteHelper
import unnamed.MarketTabConfig
import unnamed.OffsetLayoutHelper

/**
 * Implements IStockListView so the presenter it creates can hand results back to this adapter.
 * stockCode is a var because the init block may replace it with the anpan true code.
 */
class StockBottomContributionItemAdapter(
    private val stockMainFragment: StockMainFragment,
    private val context: Context, private var stockCode: String,
    private val itemBaseInfo: ItemBaseInfo, private val bottomTypes: ArrayList<Int>,val market_bottom_layout:LinearLayout?,val smartRefreshLayout: SmartRefreshLayout?
) : DelegateAdapter.Adapter<RecyclerView.ViewHolder>(), IStockListView {
    /**
     * Recreated on every bind of position 0. updateIndexMemberSortInfoView uses it to pass the
     * current isZDF and mAsc back to the header, so it stays null until the header has been bound
     * once.
     */
    private var headerViewHolder: StockContributionHeaderViewHolder? = null
    /**
     * Index into bottomTypes, so that list must hold at least selectPosition + 1 entries or
     * getItemViewType throws.
     */
    private var selectPosition = 0

    /**
     * mAsc
     * 0:降序
     * 1:升序
     */
    var mAsc = 0

    /**
     * true:涨跌幅排序
     * false:市值排序
     */
    var isZDF = true

    /**
     * 行情排序请求接口
     */
    private val mPresenter: IndexMemberSortPresenter = IndexMemberSortPresenter(this)

    /**
     * 数据源
     */
    private var rowItemList: ArrayList<CommonRow> = ArrayList()
    /**
     * Holds the most recent row holder; every row creation in onCreateViewHolder overwrites it.
     */
    private var holder: ViewHolder? = null
    /**
     * Set once in init from itemBaseInfo and passed to the gx check.
     */
    private val mStockAndMarketType: Int
    /**
     * Null whenever no polling timer is held; openSocketTimer disposes any previous timer before
     * storing a new one.
     */
    private var intervalDelay //轮询句柄
            : Disposable? = null

    /**
     * 是否显示gx%
     */
    private var mIsShowGx = false
    /**
     * Colours values by their sign and writes the change text; built in init from the context.
     */
    private val mStyle: StockChgStyle

    /**
     * Returns a new OffsetLayoutHelper each time vlayout asks for this section's layout.
     */
    override fun onCreateLayoutHelper(): LayoutHelper {
        return OffsetLayoutHelper()
    }

    /**
     * Type 120 gets the header layout. Every other type gets one of two row layouts chosen by
     * mIsShowGx, and the ViewHolder is given the same flag so it looks up the gx view only in the
     * gx layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 120) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.quotes_include_contribution_header, parent, false)
            return ViewHolderTitle(view)
        }
        if (mIsShowGx) {
            val view = LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.market_item_stock_index_member_contribute_rank,
                    parent, false
                )
            holder = ViewHolder(view, mIsShowGx)
            changeSkin()
            return holder!!
        }
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.market_item_stock_index_shus_member_contribute_rank,
            parent, false
        )
        holder = ViewHolder(view, mIsShowGx)
        changeSkin()
        return holder!!
    }

    /**
     * Position 0 is always the header (120) and every other position is a row (110). This matches
     * the placeholder CommonRow that updateIndexMemberSortInfoView puts at index 0.
     */
    override fun getItemViewType(position: Int): Int {
        val bottom = bottomTypes.get(selectPosition)
        return if (position == 0) 120 else 110
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == 120) {
            //titlebar
            val holder = holder as ViewHolderTitle
            // A new header holder is built on every bind with the current flags. Its callback
            // stores the chosen sort field, requests again with the new order and posts the choice
            // as a StockStickSortEvent so other EventBus subscribers can follow it.
            headerViewHolder =
                StockContributionHeaderViewHolder(context,
                    holder.itemView, mIsShowGx, mAsc, isZDF
                ) { asc, isZDF -> //排名方式变化
                    this@StockBottomContributionItemAdapter.isZDF = isZDF
                    execGetContribution(asc, isZDF)
                    EventBus.getDefault().post(StockStickSortEvent(asc,
                        this@StockBottomContributionItemAdapter.isZDF
                    ))
                }
            return
        }
        // Positions from 1 up map straight into rowItemList because index 0 holds the placeholder.
        // Each real row must be a CommonRankRowUnit, otherwise the cast throws.
        val commonRankRowUnit = rowItemList[position] as CommonRankRowUnit
        val stockCode = commonRankRowUnit.m_code
        val viewHolder = holder as ViewHolder
        viewHolder.mTvStockName.text = commonRankRowUnit.m_name
        // The code is shown as the code without its prefix, a dot, then the market part that
        // StockUtil derives from the same code.
        viewHolder.mTvStockCode.text =
            StockUtil.getStockCodeNoPrefix(stockCode) + "." + StockUtil.getPreMatketCode(
                stockCode
            )

        //gx%显示
        if (mIsShowGx) {
            // The gx view is non-null only when the holder was built with the gx flag. Positive
            // values get a leading plus: m_gx 1.5 becomes "+" followed by the formatted number,
            // while zero and negative values get none.
            if (viewHolder.mTvGXDS != null) {
                viewHolder.mTvGXDS!!.setTextColor(mStyle.getColor(commonRankRowUnit.m_gx))
                val gxData: String =
                    FormatUtils.keep2Int2AfterPoint(commonRankRowUnit.m_gx)
                viewHolder.mTvGXDS!!.text =
                    (if (commonRankRowUnit.m_gx > 0) "+" else "") + gxData
            }
        }
        // Price and change are shown only when neither authority check fires; otherwise both
        // fields show "--".
        if (!MarketDataAuthorityControl.isNoNeedAStockMarket(stockCode) &&
            !MarketDataAuthorityControl.isNoCanShowUSMarketData(stockCode)
        ) {
            //最新价
            val str: String =
                ReportBase.formatPrice(stockCode, commonRankRowUnit.m_xj)
            viewHolder.mTvPrice.text = str
            //涨跌幅
            viewHolder.mTvZDF.setTextColor(mStyle.getColor(commonRankRowUnit.m_zdf))
            val strZdf: String =
                StockUtil.formatValueWithUnit(commonRankRowUnit.m_zdf.toDouble())
            mStyle.setTextBP(viewHolder.mTvZDF, strZdf)
        } else {
            mStyle.setTextBP(viewHolder.mTvZDF, "--")
            viewHolder.mTvPrice.text = "--"
        }

        //换肤
        ChangeSkinUtils.getInstance(context)
            .setBaseBackgroundItemClickDrawable(
                viewHolder.mRLcontent,
                MarketTabConfig.isNightSkin
            )
        ChangeSkinUtils.getInstance(context)
            .setBase333Color(viewHolder.mTvStockName, MarketTabConfig.isNightSkin)
        ChangeSkinUtils.getInstance(context)
            .setBase333Color(viewHolder.mTvPrice, MarketTabConfig.isNightSkin)
        ChangeSkinUtils.getInstance(context).setBaseListCodeColor(
            viewHolder.mTvStockCode, MarketTabConfig.isNightSkin
        )
        ChangeSkinUtils.getInstance(context)
            .setBaseDividerColor(
                viewHolder.stock_contribution_item_divider,
                MarketTabConfig.isNightSkin
            )
        // The listener captures this row's unit, so rebinding the holder replaces it with the new
        // row's data.
        viewHolder.mRLcontent.setOnClickListener { v -> //成份股跳转
            openStockDetail(commonRankRowUnit, this@StockBottomContributionItemAdapter, v)
        }
    }

    /**
     * The count includes the header placeholder. It is 0 until the first successful response, so
     * the header is not shown before then.
     */
    override fun getItemCount(): Int {
        return rowItemList.size
    }

    /**
     * Always reports active to the presenter.
     */
    override fun isActive(): Boolean {
        return true
    }

    override fun showEmptyView(emptyType: Int, tips: String) {}

    /**
     * Null responses and any m_result other than 1 are ignored, which leaves the current list in
     * place. The new list copies m_rows and prepends an empty CommonRow as the header slot. The
     * swap and the notify calls run on the main dispatcher of the fragment's lifecycleScope.
     */
    override fun updateIndexMemberSortInfoView(indexMemberSortInfo: ResponseIndexMemberSortInfo?) {
        if (indexMemberSortInfo == null) return
        if (indexMemberSortInfo.m_result == 1) {
            //成份股成功返回

            val newList = ArrayList<CommonRow>(indexMemberSortInfo.m_rows)
            newList.add(0, CommonRow())
            stockMainFragment.lifecycleScope.launch(Dispatchers.Main) {
                // The old size is read inside the coroutine, right before the swap, so it matches
                // what the adapter last displayed.
                val _oldRowsSize = rowItemList.size
                rowItemList = newList
                headerViewHolder?.updateAsc(isZDF, mAsc)
                if (mIsShowGx) {
                    // With gx shown, the size change is reported as an insert or a removal at the
                    // tail, and then every position is marked changed. Example: 11 old items and
                    // 21 new ones give an insert of 10 at position 11, then a change over
                    // positions 0 to 20.
                    if (rowItemList.size > _oldRowsSize) {
                        notifyItemRangeInserted(_oldRowsSize, rowItemList.size - _oldRowsSize)
                    } else if (rowItemList.size < _oldRowsSize) {
                        notifyItemRangeRemoved(rowItemList.size, _oldRowsSize - rowItemList.size)
                    }
                    notifyItemRangeChanged(0, rowItemList.size)
                } else {
                    // Without gx the whole list is redrawn.
                    notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * 建造请求参数并请求成份股排序
     */
    fun execGetContribution(asc: Int, isZDF: Boolean) {
        // mAsc is stored first, so the header refresh and the polling timer reuse the last
        // requested order. The isZDF field is not changed here; callers set it.
        mAsc = asc
        val request = RequestIndexMemberSortInfo()
        request.m_code = stockCode
        request.m_asc = asc
        request.m_para = "76"
        request.count = 2000
        request.sortid = 16
        request.start = 0
        // Session data is attached before the request goes to the presenter.
        JybApiUtils.putSession(context, request)
        // These four codes go through requestRank with m_para left at "76", whatever isZDF is.
        // Every other code picks m_para from isZDF and goes through requestIndexMembers, which
        // also receives the gx flag.
        if (stockCode == "BHKDQB"
            || stockCode == "AHKSQB" || stockCode == "ESHDQB" || stockCode == "ESZDQB"
        ) {
            mPresenter.requestRank(context, stockCode, request)
        } else {
            if (isZDF) {
                //涨跌幅
                request.m_para = "16"
            } else {
                //市值
                request.m_para = "76"
            }
            mPresenter.requestIndexMembers(context, mIsShowGx, request)

        }
    }

    private fun changeSkin() {}

    //是否正在滚动
    private var mRecyclerViewIsScrolling = false
    /**
     * Any running timer is disposed first, so at most one timer is held. The period is 5 s with gx
     * and 30 s without; for example 5 * 1000 gives 5000 ms, used for both the first delay and the
     * interval.
     */
    private fun openSocketTimer() {
        closeSocketTimer()
        val intervalSeconds = (if (mIsShowGx) 5 else 30) * 1000.toLong()
        intervalDelay =
            RxJavaUtils.intervalDelay(intervalSeconds, intervalSeconds) { aLong ->
                if (!mRecyclerViewIsScrolling) {
                    LogUtils.d("  " + mAsc + " " + isZDF)
                    execGetContribution(if (mAsc == 0) 0 else 1, isZDF)
                }
            }
    }

    /**
     * Calling it with no timer held does nothing.
     */
    fun closeSocketTimer() {
        if (intervalDelay != null) {
            intervalDelay!!.dispose()
            intervalDelay = null
        }
    }

    /**
     * Has the same effect as closeSocketTimer.
     */
    fun closeTimerTask() {
        closeSocketTimer()
    }

    class ViewHolderTitle(mContentView: View) : RecyclerView.ViewHolder(mContentView)

    /**
     * isShowGx must match the layout inflated for this holder. The required views are fetched with
     * !! and throw if missing, while the gx view is looked up only when the flag is set and
     * otherwise stays null.
     */
    class ViewHolder(mContentView: View, isShowGx: Boolean) :
        RecyclerView.ViewHolder(mContentView) {
        val mRLcontent: RelativeLayout
        val mTvStockName: TextView
        val mTvStockCode: TextView
        val mTvZDF: TextView
        val mTvPrice: TextView
        val stock_contribution_item_divider: View

        //gx%
        var mTvGXDS: TextView? = null

        init {
            mRLcontent = mContentView.findViewById<RelativeLayout>(R.id.rl_content)!!
            mTvStockName = mContentView.findViewById<TextView>(R.id.tv_stock_name)!!
            mTvStockCode = mContentView.findViewById<TextView>(R.id.tv_stock_code)!!
            mTvZDF = mContentView.findViewById<TextView>(R.id.tv_zdf)!!
            mTvPrice = mContentView.findViewById<TextView>(R.id.tv_price)!!
            stock_contribution_item_divider =
                mContentView.findViewById<View>(R.id.stock_contribution_item_divider)!!
            if (isShowGx) {
                mTvGXDS = mContentView.findViewById(R.id.tv_gxds)
            }
        }
    }

    companion object {
        /**
         * Builds a one-element ItemBaseInfo list from the clicked row's code, name, type and
         * change. It then opens the detail page at index 0 of that list, using the adapter's
         * context.
         */
        private fun openStockDetail(
            rowUnit: CommonRankRowUnit,
            sender: StockBottomContributionItemAdapter,
            v: View?
        ) {
            val rowBase: ItemBaseInfo =
                ItemBaseInfo(
                    rowUnit.m_code,
                    rowUnit.m_name,
                    rowUnit.m_type,
                    rowUnit.m_zdf
                )
            val listData: ArrayList<ItemBaseInfo> =
                ArrayList()
            listData.add(rowBase)
            //点击跳转详情
            MarketActivityStartUtils.startStockDetailActivityNotKillStockPage(
                sender.context,
                0,
                listData
            )
        }
    }

    /**
     * Runs after every property initializer above it, so mPresenter, rowItemList and the default
     * mAsc and isZDF exist before the first request. The anpan swap must come before the gx check
     * so the check sees the resolved code. mIsShowGx must be set before execGetContribution and
     * openSocketTimer, because it picks both the request path and the polling period.
     */
    init {
        if (itemBaseInfo.isFutuAnpan == 1) {
            stockCode = itemBaseInfo.anpanTrueStockCode
        }
        mStockAndMarketType = MarketsConstants.getStockAndMarketType(itemBaseInfo)
        mIsShowGx = MarketQuoteHelper.getInstance().isHkIndexExcluded(mStockAndMarketType, stockCode)
        mStyle = StockChgStyle(context)
        mIsShowGx = MarketQuoteHelper.getInstance().isHkIndexExcluded(mStockAndMarketType, stockCode)
        execGetContribution(mAsc, isZDF)
        openSocketTimer()
    }
}
