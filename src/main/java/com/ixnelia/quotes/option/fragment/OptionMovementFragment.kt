/*
 * Shows a paged, filterable list of unusual option activity for one stock code and refreshes it on
 * a repeating timer. Requests go through USOptionMovementViewModel. Its list LiveData feeds
 * onOptionMovementLoaded, and each load also asks for market status, whose result sets the header
 * time text. The id field is the paging cursor: "0" means the first page, and any other value is
 * the last loaded item's id. Refresh, filter changes and timer ticks reset the cursor, while
 * load-more keeps it. The timer stops when the fragment is hidden or the list is scrolling.
 */
package com.ixnelia.quotes.option.fragment

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.evdevan.comm.utils.JDate
import com.evdevan.comm.utils.RxJavaUtils
import com.velverio.market.module.base.delegate.argumentNullable
import com.velverio.market.module.base.ui.base.BaseVBAndroidXLazyFragment
import com.velverio.market.util.getStr
import unnamed.RefreshLayout
import com.ixnelia.option.core.response.ODSMarketDynamicDataResponse
import com.ixnelia.option.core.response.OptionMovementResponse
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.UsOptionMovementViewholderBinding
import com.ixnelia.quotes.quotes.mvvm.USOptionMovementViewModel
import com.ixnelia.quotes.quotes.view.viewholder.USOptionMovementViewHolder
import io.reactivex.disposables.Disposable
import java.text.SimpleDateFormat
import java.util.Calendar

/*
* 功能：美股期权异动Fragment
*/
class OptionMovementFragment : BaseVBAndroidXLazyFragment<UsOptionMovementViewholderBinding>(R.layout.us_option_movement_viewholder) {

    private val mViewModel: USOptionMovementViewModel by viewModels()
    private lateinit var optionMovementViewHolder: USOptionMovementViewHolder
    /**
     * Cursor value for the first page; comparing id with it tells a fresh list from an appended
     * page.
     */
    private val defaultRequestAllId = "0"
    private var stockCode by argumentNullable<String>()
    private var transtype: Int = 0 // 买卖方向
    private var shareid: Int = 0 // 流通股
    private var turnoverid: Int = 0 // 周转率
    private var day: Int = 0 // 成交时间
    private var id = defaultRequestAllId // 加载id,第一页传0
    private var count = 20 // 加载数量,默认20条
    private var intervalTask: Disposable? = null
    /**
     * Passed as both the initial delay and the period to RxJavaUtils.intervalDelay, so the first
     * auto-refresh comes one full period after each restart.
     */
    private val CHANGETIME = 60 * 1000L

    // 注册Observer
    override fun initObserver() {

        mViewModel.publicOptionMovementListData.observe(this, {
            onOptionMovementLoaded(mViewModel, it)
        })

        // 监听市场盘前盘后状态
        mViewModel.publicMarketDynamicData.observe(this, {
            handleMarketDynamicData(it)
        })
    }

    override fun onUserInVisible() {
        super.onUserInVisible()
        stopTimeTask()
    }

    override fun onUserVisible() {
        super.onUserVisible()
        reStartTimeTask()
    }

    override fun initView() {

        val optionMovementViewHolder = USOptionMovementViewHolder(
            context = context!!,
            mBinding = mBinding,
            isShowThreeLineInfo = true,
            isNeedRefreshAndLoadMore = false,
            isHideTopTitleAndMoreImg = true
        )
        // Pull-to-refresh restarts from the first page, while load-more continues from the stored
        // cursor.
        optionMovementViewHolder.setOnRefreshLoadMoreListener({ onRefresh(it as RefreshLayout) }, this::onLoadMore)
        optionMovementViewHolder.setOnScrollStateChangeListener(this::onScrollStateChanged)
        optionMovementViewHolder.setOnFilterCheckChangeListener(this::onFilterChanged)
        // The lateinit field is assigned only here, so onOptionMovementLoaded depends on initView
        // having run first.
        this.optionMovementViewHolder = optionMovementViewHolder
    }

    // 处理市场盘前盘后状态
    private fun handleMarketDynamicData(datadata: ODSMarketDynamicDataResponse.Datadata?) {
        if (datadata != null) {
            // Status "T" shows the trading label with a month/day time; any other status shows the
            // update label with the year included. A null payload leaves the title unchanged.
            if (datadata.marketstatus == "T") {
                setTimeTitle(getStr(R.string.jiaoyizhong))
            } else {
                setTimeTitle(getStr(R.string.geng_xin), true)
            }
        }
    }

    // 设置头部时间
    private fun setTimeTitle(status: String, isPanHouSatus: Boolean = false) {
        val s = mBinding.tvTime
        val calendar = Calendar.getInstance()
        val simpleDateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
        val date = simpleDateFormat.format(calendar.time)
        // Formats the device's current time, then converts it to US Eastern time with JDate; the
        // same output pattern is passed to getUSESTOrEDT so it can read the converted string.
        val usa_EST_Time = JDate.getUSA_EST_Time(date, "yyyy/MM/dd HH:mm:ss", if (isPanHouSatus) "yyyy/MM/dd HH:mm:ss" else "MM/dd HH:mm:ss")
        s.text =
            "$status $usa_EST_Time  ${JDate.getUSESTOrEDT(usa_EST_Time, if (isPanHouSatus) "yyyy/MM/dd HH:mm:ss" else "MM/dd HH:mm:ss")}"
    }

    private fun onOptionMovementLoaded(mViewModel: USOptionMovementViewModel, data: OptionMovementResponse.Data?) {
        mViewModel.getMarketStatus()
        // The first-page flag is computed before id is advanced below. Example: a request sent
        // with "0" gives true and replaces the list; after items ending in id "57", load-more
        // sends "57" and passes false, so the rows are appended.
        optionMovementViewHolder.notifyDataSetChanged(data, defaultRequestAllId == id)
        data?.list?.let {
            if (it.isNotEmpty()) {
                // An empty or null list leaves the cursor unchanged.
                this.id = it.last().id // 记录最后一条的id
            }
        }
    }

    // 当RecyclerView滚动时
    private fun onScrollStateChanged(newState: Int, canScrollVertically_1 : Boolean) {
        // The timer runs only while the list is idle and canScrollVertically_1 is true; any other
        // state pauses it.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && canScrollVertically_1) {
            reStartTimeTask()
        } else {
            stopTimeTask()
        }
    }

    override fun onFirstUserVisible() {
        requestListData()
    }

    // 请求列表数据状态
    private fun requestListData(isTimerChange: Boolean = false) {
        // Timer ticks pass true so the running interval is not disposed and recreated from inside
        // its own callback; user-driven requests restart the full period.
        if (!isTimerChange) {
            reStartTimeTask()
        }
        mViewModel.getOptionMovementList(
            stockCode ?: "",
            transtype,
            shareid,
            turnoverid,
            day,
            id,
            count
        )
    }

    private fun stopTimeTask() {
        intervalTask?.let {
            // reStartTimeTask schedules a new task only when this field is null.
            if (it.isDisposed.not()) {
                it.dispose()
                intervalTask = null
            }
        }
    }

    private fun reStartTimeTask() {
        stopTimeTask()
        if (intervalTask == null) {
            intervalTask = RxJavaUtils.intervalDelay(CHANGETIME, CHANGETIME) {
                onTimerTick(it)
            }
        }
    }

    private fun onTimerTick(l: Long) {
        // Each tick reloads the first page with the current filters, replacing any pages loaded by
        // scrolling.
        id = defaultRequestAllId
        requestListData(true)
    }

    private fun onLoadMore() {
        requestListData()
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        id = defaultRequestAllId
        requestListData()
    }

    // 当选择过滤条件发生变化时
    private fun onFilterChanged(transtype : Int, shareid: Int, turnoverid: Int, day: Int) {
        this.transtype = transtype // 买卖方向
        this.shareid = shareid // 流通股
        this.turnoverid = turnoverid // 周转率
        this.day = day // 成交时间
        // A filter change restarts paging and shows the loading state until data arrives.
        this.id = defaultRequestAllId
        optionMovementViewHolder.mBinding.recycleView.getBaseLoadingEmptyView()?.showLoading()
        requestListData()
    }

    companion object {
        fun newInstance(
            stockCode: String = ""
        ): OptionMovementFragment {
            val args = OptionMovementFragment().apply {
                this.stockCode = stockCode
            }
            return args
        }
    }

}
