/*
 * Shows a sortable ranking of sector blocks for one market and keeps reloading it while the page
 * is visible. getBlockData starts a timer disposable, and each tick reaches getAllData. getAllData
 * sends the two special EmptyViewHelper markets to getTeSeBlockData and every other market to
 * execReqHotBlock. Both reply paths stop the refresh layout, raise COUNT to the server's total,
 * pass rows to MarketHotPlateMoreAdapter and switch the empty view between loading, empty and
 * success. mAsc carries the sort direction between the header click, the timer and the header
 * arrow, and onUserInvisible, also reached from onStop, disposes the timer and the pending
 * hot-block request.
 */
package com.ixnelia.quotes.quotes.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.apkfuns.logutils.LogUtils
import com.evdevan.comm.http.callback.BaseCacheCallBack
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.moduleconfig.BaseRouteConfig
import com.evdevan.comm.service.base.ReqCallBack
import com.evdevan.comm.service.reportService.request.RequestBlockSortInfo
import com.evdevan.comm.service.reportService.response.ResponseBlockSortInfo
import com.evdevan.comm.service.reportService.stockdata.HotBlockRow
import com.evdevan.comm.service.response.Response
import com.evdevan.comm.utils.ChangeSkinUtils
import com.evdevan.comm.utils.RxJavaUtils
import com.evdevan.comm.view.refresh.SmartRefreshHeaderView
import com.velverio.market.applaction.MarketApplication
import com.velverio.market.module.base.ui.base.BaseVBFragment
import com.velverio.market.service.market.response.ResponseTeSeBlockRank
import com.velverio.market.util.getStr
import com.velverio.market.util.initRefreshLayout
import com.velverio.market.util.onRefreshLoadMoreListener
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.MarketIndustryDetailLayoutBinding
import com.ixnelia.quotes.quotes.adapter.MarketHotPlateMoreAdapter
import unnamed.AppConfig
import io.reactivex.disposables.Disposable
import unnamed.EmptyViewHelper
import unnamed.MarketFlowService
import com.scwang.smartrefresh.layout.api.RefreshLayout
import unnamed.BlockSortRequester
import unnamed.TimeoutConfig

class IndustryDetailFragment : BaseVBFragment<MarketIndustryDetailLayoutBinding>(R.layout.market_industry_detail_layout) {


    /**
     * Created in initView; getTeSeBlockData fills it through setRows and the hot-block path
     * through mergeRows.
     */
    var mAdapter: MarketHotPlateMoreAdapter? = null

    private var market = ""
    private var title = ""
    /**
     * If empty, this is replaced by EmptyViewHelper.DEFAULT_MARKET_PARAM on the first
     * special-block request, and the replacement stays for later ticks.
     */
    private var marketParam = ""
    /**
     * Handle of the timer started in getBlockData; cancelTimeTask disposes and clears it, so only
     * one timer handle is held.
     */
    private var timeTaskdisposable: Disposable? = null

    /**
     * Number of rows requested. It starts at 300 and only grows: a reply with total 450 sets it to
     * 450, so the next request asks for 450 rows.
     */
    private var COUNT = 300
    /**
     * Sort direction: 0 draws the down arrow in sortDrawable and any other value the up arrow; the
     * header click toggles it between 0 and 1.
     */
    var mAsc = 0
    /**
     * Row offset sent with each request; it is only ever set to 0, here and on pull-to-refresh.
     */
    private var start = 0

    /**
     * Pending hot-block request; execReqHotBlock disposes the previous one before storing the
     * next.
     */
    private var mTask: Disposable? = null
    private var isEmpty = true
    /**
     * A single request object shared by every hot-block call; execReqHotBlock overwrites its
     * fields each time.
     */
    var req = RequestBlockSortInfo()



    companion object {
        // The three keys must match the ones initView reads; a missing key there falls back to an
        // empty string.
        fun newInstance(
            market: String,
            title: String,
            marketParam: String
        ): IndustryDetailFragment {
            val args = Bundle()
            val fragment = IndustryDetailFragment()
            args.putString("market", market)
            args.putString("title", title)
            args.putString("marketParam", marketParam)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Disposes and clears the timer; with no timer held it does nothing.
     */
    private fun cancelTimeTask() {
        if (timeTaskdisposable != null) {
            timeTaskdisposable?.dispose()
            timeTaskdisposable = null
        }
    }

    /**
     * Recolours backgrounds, column headers and dividers for the given skin; it is only called
     * from initView.
     */
    private fun changeViewSkin(isNightModel: Boolean) {
        mBinding?.apply {
            ChangeSkinUtils.getInstance(context)
                .setBaseBackgroudColor(mRefreshLayout, isNightModel)
            ChangeSkinUtils.getInstance(context).setBase666Color(listViewColumsName, isNightModel)
            ChangeSkinUtils.getInstance(context)
                .setBaseBackgroudColor(rvTeseBlockHost, isNightModel)
            ChangeSkinUtils.getInstance(context).setBase666Color(listViewColumsZDF, isNightModel)
            ChangeSkinUtils.getInstance(context).setBase666Color(listViewColums, isNightModel)
            ChangeSkinUtils.getInstance(context).setBaseDividerColor(divideLine1, isNightModel)
            ChangeSkinUtils.getInstance(context).setBaseDividerColor(divideLine2, isNightModel)
        }
    }

    /**
     * 点击排序
     */
    private fun onSortClick(v: View) {
        // (mAsc + 1) % 2 flips the direction, 0 giving 1 and 1 giving 0, and getBlockData restarts
        // the timer with that value.
        getBlockData((mAsc + 1) % 2, market)
    }

    /**
     * Timer callback; the tick value i is ignored, so every tick repeats the request with the asc
     * and market captured when the timer was started.
     */
    private fun loadAllDataDelayed(asc: Int, market: String, i: Long) {
        getAllData(asc, market)
    }


    private fun noOpLoadMore() {

    }


    /**
     * Only the two special markets use the rank service, with block type 1 or 2. sortDrawable runs
     * at once from mAsc, before any reply, and setTitleName may redraw the arrow when a hot-block
     * reply arrives.
     */
    private fun getAllData(asc: Int, market: String) {
        if (TextUtils.equals(market, EmptyViewHelper.TESE_BLOCK_MARKET_ONE)) {
            getTeSeBlockData(1, asc)
        } else if (TextUtils.equals(market, EmptyViewHelper.TESE_BLOCK_MARKET_TWO)) {
            getTeSeBlockData(2, asc)
        } else {
            execReqHotBlock(asc)
        }
        sortDrawable()
    }


    private fun getTeSeBlockData(blockType: Int, asc: Int) {
        if (TextUtils.isEmpty(marketParam)) {
            marketParam = EmptyViewHelper.DEFAULT_MARKET_PARAM
        }
        MarketFlowService.getInstance().getBlocksRank(
            marketParam,
            blockType,
            asc,
            start,
            COUNT,
            object : BaseCacheCallBack<ResponseTeSeBlockRank>() {
                // Shows the no-data view and stops both the refresh and load-more animations; rows
                // already in the adapter are left as they were.
                override fun onFailure(s: String) {
                    showEmptyBlankView(getStr(R.string.no_data))
                    mBinding!!.mRefreshLayout.finishLoadMore()
                    mBinding!!.mRefreshLayout.finishRefresh()
                }

                // isCache is not checked, so cached and live replies are handled the same way.
                // When data or its list is null, the empty view is not touched and can keep
                // showing the loading state.
                override fun onFinish(t: ResponseTeSeBlockRank, isCache: Boolean) {
                    mBinding!!.mRefreshLayout.finishLoadMore()
                    mBinding!!.mRefreshLayout.finishRefresh()
                    isEmpty = false
                    val data = t.data
                    if (data != null) {
                        if (data.total > COUNT) {
                            COUNT = data.total
                        }
                        // The third argument marks "no more data". After the raise above it is
                        // true whenever total does not exceed COUNT. With COUNT 300, a total of
                        // 120, 300 or 450 all give true.
                        mBinding!!.mRefreshLayout.finishLoadMore(100, true, data.total <= COUNT)
                        val list = data.list
                        if (list != null) {
                            val hotBlockRows: ArrayList<HotBlockRow> = ArrayList()
                            val size = list.size
                            // Each row is a positional string list. Index 0 is the code, 1 the
                            // name, 2 the change and 4 the lead name. Index 3 is not read. Rows
                            // shorter than five entries throw here, outside any try. A non-numeric
                            // index 2 leaves the row's default change value.
                            for (i in 0 until size) {
                                val rows = list[i]
                                val hotBlockRow = HotBlockRow()
                                hotBlockRow.m_code = rows[0]
                                hotBlockRow.m_name = rows[1]
                                rows[2].toFloatOrNull()?.let { hotBlockRow.m_zdf = it }
                                hotBlockRow.m_ld_name = rows[4]
                                hotBlockRows.add(hotBlockRow)
                            }
                            // The rows and the requested direction go to setRows; the empty check
                            // below uses the parsed list.
                            mAdapter?.setRows(hotBlockRows, asc)
                            if (hotBlockRows.isEmpty()) {
                                showEmptyBlankView(getStr(R.string.no_data))
                            } else {
                                showSuccess()
                            }
                        }
                    }
                }
            })
    }


    private fun requestBlockSortInfo(req: RequestBlockSortInfo) {
        val ohTelHelper = BlockSortRequester.getInstance(context)
        // The returned disposable is kept in mTask so execReqHotBlock and onUserInvisible can
        // dispose it.
        mTask = ohTelHelper.requestBlockSortInfo(req, object : ReqCallBack<ResponseBlockSortInfo> {
            override fun fail(response: Response) {
                showEmptyBlankView(getStr(R.string.no_data))
                mBinding!!.mRefreshLayout.finishLoadMore()
                mBinding!!.mRefreshLayout.finishRefresh()
                // Besides showing the empty view, a result of -1000 while
                // MarketApplication.isTradeBook() is true opens the login screen through
                // BaseRouteConfig.
                if (response.m_result == -1000 && MarketApplication.isTradeBook()) {
                    BaseRouteConfig.startLoginActivity()
                }
            }

            override fun success(message: ResponseBlockSortInfo) {
                isEmpty = false
                mBinding!!.mRefreshLayout.finishLoadMore()
                mBinding!!.mRefreshLayout.finishRefresh()
                // m_total is parsed with toInt, so a non-numeric total throws
                // NumberFormatException. The catch only prints it, and the reply then shows
                // neither the empty view nor the success view.
                try {
                    val total = message.m_total.toInt()
                    if (total > COUNT) COUNT = total
                    mBinding!!.mRefreshLayout.finishLoadMore(100, true, total <= COUNT)
                    // setTitleName runs before the rows are merged at offset start and may replace
                    // mAsc with the server's direction.
                    setTitleName(message)
                    mAdapter?.mergeRows(context, message, start)
                    if (message.m_rows.isEmpty()) {
                        showEmptyBlankView(getStr(R.string.no_data))
                    } else {
                        showSuccess()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * 下拉刷新
     */
    private fun onRefreshRequested(tt: RefreshLayout) {
        // Resetting start makes the refresh ask for the list from its beginning; the timer is then
        // restarted with the current direction.
        start = 0
        getBlockData(mAsc, market)
    }

    /**
     * 设置头部名字
     */
    private fun setTitleName(message: ResponseBlockSortInfo) {
        if (mBinding != null) {
            mBinding?.apply {
                rvTeseBlockHost.visibility = View.VISIBLE
                // Header texts are set only when at least three column descriptors arrive. When
                // column 1 has m_sort 1, its m_asc becomes mAsc, so the arrow and later requests
                // follow the server.
                if (message.m_colsDrscript.size >= 3) {
                    listViewColumsName.text = message.m_colsDrscript[0].m_name
                    listViewColums.text = message.m_colsDrscript[1].m_name
                    listViewColumsZDF.text = message.m_colsDrscript[2].m_name
                    if (message.m_colsDrscript[1].m_sort == 1) {
                        mAsc = message.m_colsDrscript[1].m_asc
                    } else {
                        listViewColums.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            0,
                            0
                        )
                    }
                }
                // This runs whether or not descriptors arrived, so after a reply the arrow matches
                // mAsc.
                sortDrawable()
            }

        }
    }


    /**
     * 数据为空
     */
    private fun showEmptyBlankView(tips: String) {
        // The icon follows BaseConfig.IS_NIGHT_SKIN at the moment of the call.
        if (BaseConfig.IS_NIGHT_SKIN) {
            mBinding!!.swipeContainerEmptyView.setmEmptyView(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.base_empty_nodata_dark
                )
            )
        } else {
            mBinding!!.swipeContainerEmptyView.setmEmptyView(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.base_empty_nodata_light
                )
            )
        }
        mBinding!!.swipeContainerEmptyView.visibility = View.VISIBLE
        mBinding!!.swipeContainerEmptyView.showEmpty(tips)
    }

    /**
     * 数据加载中
     */
    private fun showLoad() {
        // initData calls this once while the first request is pending; a reply later switches the
        // view to empty or success.
        mBinding!!.swipeContainerEmptyView.visibility = View.VISIBLE
        mBinding!!.swipeContainerEmptyView.showLoading()
    }

    /**
     * 数据加载成功
     */
    private fun showSuccess() {
        // GONE removes the empty view from the layout so the bound list takes its place.
        mBinding!!.swipeContainerEmptyView.visibility = View.GONE
        mBinding!!.swipeContainerEmptyView.showSuccess()
    }

    private fun sortDrawable() {
        if (mAsc == 0) {
            mBinding!!.listViewColums.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, if (BaseConfig.IS_NIGHT_SKIN) R.drawable.icon_paixu_down_night else R.drawable.icon_paixu_down, 0
            )
        } else {
            mBinding!!.listViewColums.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, if (BaseConfig.IS_NIGHT_SKIN) R.drawable.icon_paixu_up_night else R.drawable.icon_paixu_up, 0
            )
        }
    }


    /**
     * Fills the shared req with the direction, offset start, COUNT rows, block type 0 and the
     * market, then sends it. putSession runs before the block type and market are written.
     */
    fun execReqHotBlock(asc: Int) {
        mTask?.dispose()
        mAsc = asc
        req.m_asc = asc
        req.m_start = start
        req.m_top = COUNT
        putSession(req)
        req.m_blockType = 0
        req.m_market = market
        requestBlockSortInfo(req)
    }


    /**
     * mAsc is set first so that sortDrawable in getAllData matches the request. cancelTimeTask
     * always leaves timeTaskdisposable null, so the check passes and a new timer starts with 0 and
     * the TimeoutConfig timeout as arguments.
     */
    fun getBlockData(asc: Int, market: String) {
        mAsc = asc
        cancelTimeTask()
        if (timeTaskdisposable == null)
            timeTaskdisposable = RxJavaUtils.intervalDelay(
                0L,
                TimeoutConfig.getTimeout(context).toLong()
            ) { given0 -> loadAllDataDelayed(asc, market, given0) }
    }


    /**
     * Each return to visibility restarts loading with the last direction.
     */
    override fun onUserVisible() {
        super.onUserVisible()
        LogUtils.tag("dev").e("onUserVisible==$title")
        getBlockData(mAsc, market)

    }

    override fun isNeedResumeJudgeLazy(): Boolean {
        return true
    }

    /**
     * Disposes both the pending hot-block request and the timer; special-block calls through
     * MarketFlowService are not held in a field.
     */
    override fun onUserInvisible() {
        super.onUserInvisible()
        LogUtils.tag("dev").e("onUserInvisible ==$title")
        mTask?.dispose()
        cancelTimeTask()
    }

    override fun onFirstUserVisible() {
        LogUtils.tag("dev").e("onFirstUserVisible == $title")

    }

    /**
     * Sends onStop through the same teardown, so loading also stops when the screen is stopped.
     */
    override fun onStop() {
        super.onStop()
        onUserInvisible()

    }

    /**
     * Starts the timer and shows the loading view until the first reply changes it.
     */
    override fun initData(savedInstanceState: Bundle?) {
        LogUtils.tag("dev").e("initData == $title")
        getBlockData(mAsc, market)
        showLoad()
    }

    override fun initView() {
        // getString with a default turns a missing key into an empty string; an empty market then
        // goes to the hot-block path in getAllData.
        if (arguments != null) {
            val arguments = arguments
            market = arguments!!.getString("market", "")
            marketParam = arguments.getString("marketParam", "")
            title = arguments.getString("title", "")
        }
        mBinding!!.mRefreshLayout.setRefreshHeader(SmartRefreshHeaderView(mBinding!!.mRefreshLayout.context, false))
        mBinding!!.mRefreshLayout.setRefreshFooter(ClassicsFooter(mBinding!!.mRefreshLayout.context))
        // Header and footer are installed before initRefreshLayout is applied.
        mBinding!!.mRefreshLayout.initRefreshLayout(true)
        initLine()
        changeViewSkin(AppConfig.isNightSkin)
        mBinding!!.rvTeseBlockList.layoutManager = LinearLayoutManager(context)
        // Built with an empty response; rows arrive only through the two reply callbacks.
        mAdapter = MarketHotPlateMoreAdapter(
            context,
            ResponseBlockSortInfo(),
            market,
            marketParam
        )
        mBinding!!.rvTeseBlockList.adapter = mAdapter
        // Binds the empty view to the list so that showLoad, showEmptyBlankView and showSuccess
        // can switch between them.
        mBinding!!.swipeContainerEmptyView.bindView(mBinding!!.rvTeseBlockList)
    }

    fun initLine() {
        mBinding!!.apply {
            // Pull-to-refresh goes to onRefreshRequested, and a click on the sortable column
            // header goes to onSortClick.
            mRefreshLayout.onRefreshLoadMoreListener(
                { given0 -> onRefreshRequested(given0) },
                {
                    noOpLoadMore()
                }
            )
            listViewColums.setOnClickListener { given0 -> onSortClick(given0) }
        }

    }



}
