/*
 * Shows a paged list of US option movement records with filtering, pull-to-refresh, load-more and
 * a one-minute auto-refresh. Every request goes through requestListData to the view model, and
 * results come back through observed LiveData. The last item's id becomes the cursor for the next
 * page, and resetting it to "0" reloads from the start. The single interval task in intervalTask
 * runs only while the activity is resumed and the list is idle at its last item. Each list update
 * also asks for the market status, which decides how the time label is formatted.
 */
package com.ixnelia.quotes.quotes.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.evdevan.comm.service.base.MarketDataAuthorityControl
import com.evdevan.comm.utils.JDate
import com.evdevan.comm.utils.RxJavaUtils
import com.velverio.market.module.base.ui.base.BaseVMActivity
import com.velverio.market.util.getStr
import com.ixnelia.option.core.response.ODSMarketDynamicDataResponse
import com.ixnelia.option.core.response.OptionMovementResponse
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.UsOptionMovementActivityBinding
import com.ixnelia.quotes.quotes.mvvm.USOptionMovementViewModel
import com.ixnelia.quotes.quotes.view.viewholder.USOptionMovementViewHolder
import io.reactivex.disposables.Disposable
import java.text.SimpleDateFormat
import java.util.Calendar

/*
* 美股期权异动 界面
* */
class USOptionMovementActivity : BaseVMActivity<USOptionMovementViewModel, UsOptionMovementActivityBinding>(R.layout.us_option_movement_activity) {
    //初始值 请求全部时传0
    private val defaultRequestAllId = "0"
    /**
     * 60 * 1000 ms = 60000 ms, used as both the initial delay and the period of the refresh timer.
     */
    private val CHANGETIME = 60 * 1000L // 1分钟请求一次

    // 定时刷新任务
    private var intervalTask: Disposable? = null
    private var optionMovementViewHolder: USOptionMovementViewHolder? = null
    //请求带的参数
    private var id: String = defaultRequestAllId
    /**
     * Page size sent with every list request.
     */
    private var count = 20
    /**
     * These four filter values start at 0 and are only replaced together by applyFilter.
     */
    private var transtype: Int = 0
    private var shareid: Int = 0
    private var turnoverid: Int = 0
    private var day: Int = 0

    @SuppressLint("CheckResult")
    override fun initData() {
        initObserve()
        requestListData()
    }

    override fun initView() {
        optionMovementViewHolder = USOptionMovementViewHolder(
            this@USOptionMovementActivity, mBinding.includeOptionMovement, false, true, true, false, false
        )
        //设置 上下拉刷新 监听
        optionMovementViewHolder?.setOnRefreshLoadMoreListener({ onRefresh() }, { onLoadMore() })
        //设置 RecyclewView 状态 监听 如果不是滚动 停止就开启 定时任务 ，开启时更新列表数据
        optionMovementViewHolder?.setOnScrollStateChangeListener { newState, isLast -> onScrollStateChanged(newState, isLast) }
        //设置 过滤操作 监听
        optionMovementViewHolder?.setOnFilterCheckChangeListener { transtype, shareid, turnoverid, day -> applyFilter(transtype, shareid, turnoverid, day) }
    }

    override fun onDestroy() {
        super.onDestroy()
        stopTimeTask()
    }

    override fun onPause() {
        super.onPause()
        stopTimeTask()
    }

    override fun onResume() {
        super.onResume()
        reStartTimeTask()
    }

    private fun initObserve() {
        mViewModel.publicOptionMovementListData.observe(this, Observer { onOptionMovementListChanged(it) })
        mViewModel.publicMarketDynamicData.observe(this, Observer { onMarketDynamicDataChanged(it) })
    }

    /*
    * 订阅
    * 期权异动列表
    * optionMovementListData
    * */
    private fun onOptionMovementListChanged(data: OptionMovementResponse.Data?) {
        // The market status result arrives in onMarketDynamicDataChanged and updates the time
        // label.
        mViewModel.getMarketStatus()
        // Checked before id is advanced below, so the flag tells whether this response answers a
        // request made from the start.
        optionMovementViewHolder?.notifyDataSetChanged(data, defaultRequestAllId == id)
        data?.list?.let {
            if (it.isNotEmpty()) {
                // This becomes the cursor for the next load-more, and a null or empty list leaves
                // the cursor unchanged.
                id = it.last().id
            }
        }
    }

    /*
    * 筛选结果改变
    * */
    private fun applyFilter(transtype: Int, shareid: Int, turnoverid: Int, day: Int) {
        this.transtype = transtype
        this.shareid = shareid
        this.turnoverid = turnoverid
        this.day = day
        // Resetting the cursor makes the filtered results start again from the first page.
        id = defaultRequestAllId
        mBinding.includeOptionMovement.recycleView.getBaseLoadingEmptyView()?.showLoading()
        requestListData()
    }

    /*
    * 刷新上拉 弹上去 上加载更多 加载
    * */
    private fun onLoadMore() {
        // Uses the cursor left by the last response, so it fetches the next page.
        requestListData()
    }

    /*
    * 刷新下拉 从头重新加载
    * */
    private fun onRefresh() {
        id = defaultRequestAllId
        requestListData()
    }

    /*
    * 订阅
    * 请求 行情动态数据
    * marketDynamicData
    * */
    private fun onMarketDynamicDataChanged(datadata: ODSMarketDynamicDataResponse.Datadata?) {
        datadata?.let {
            // Only "T" counts as trading. Any other status shows the update label with a year in
            // the timestamp.
            if (it.marketstatus == "T") {
                //交易中 T
                setTimeTitle(getStr(R.string.jiaoyizhong))
            } else {
                //盘后 更新时间
                setTimeTitle(getStr(R.string.geng_xin), true)
            }
        }
    }

    /*
    * RecyclerView Syatus 监听
    * @param newState 变化的状态
    * @param isLast 是否最后一个
    * */
    private fun onScrollStateChanged(newState: Int, isLast: Boolean) {
        // Auto-refresh resets to the first page, so it runs only when the list is idle and at its
        // last item. Any other scroll state stops it.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && isLast) {
            //定时 自动刷新列表数据 1分钟
            reStartTimeTask()
        } else {
            stopTimeTask()
        }
    }

    /*
    * 定时任务 自动刷新 （上刷新列表数据）
    * */
    private fun onTimerTick(l: Long?) {
        // Passing true keeps the timer from restarting itself on its own tick.
        id = defaultRequestAllId
        requestListData(true)
    }

    /*
    * 开启定时任务 定时刷新列表数据 1分钟
    * */
    private fun reStartTimeTask() {
        stopTimeTask()
        if (intervalTask == null) {
            // The first tick comes after CHANGETIME, then one every CHANGETIME.
            intervalTask = RxJavaUtils.intervalDelay(CHANGETIME, CHANGETIME
            ) { onTimerTick(it) }
        }
    }

    /*
    * 数据请求
    * @param isTimerChange 是否定时任务请求
    * */
    private fun requestListData(isTimerChange: Boolean = false) {
        // Manual requests restart the countdown, so the next auto-refresh comes a full minute
        // after user activity.
        if (!isTimerChange) reStartTimeTask()
        mViewModel.getOptionMovementList(
            transtype = transtype, shareid = shareid, turnoverid = turnoverid, day = day, id = id, count = count
        )
    }

    /*
* 当更新时间变化时
* */
    @SuppressLint("SimpleDateFormat")
    private fun setTimeTitle(status: String, isPanHouSatus: Boolean = false/*是否是盘后状态*/) {
        // 将当前时间转换为美东时间
        val calendar = Calendar.getInstance()
        // Formats the device's local time so JDate can convert it to US Eastern time. The third
        // argument is the output pattern: with the year after hours, without it during trading.
        val chinaTime = SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(calendar.time)
        val timeStr = JDate.getUSA_EST_Time(
            chinaTime,
            "yyyy/MM/dd HH:mm:ss",
            if (isPanHouSatus) "yyyy/MM/dd HH:mm:ss" else "MM/dd HH:mm:ss"
        )
        // The label reads as status, converted time, then the EST/EDT marker worked out from the
        // same string and pattern.
        mBinding.includeOptionMovement.tvTime.text =
            "${status} ${timeStr}  ${JDate.getUSESTOrEDT(timeStr, if (isPanHouSatus) "yyyy/MM/dd HH:mm:ss" else "MM/dd HH:mm:ss")}"
    }

    /*
    * 停止定时任务
    * */
    private fun stopTimeTask() {
        intervalTask?.let {
            // The field is cleared only after an active task is disposed.
            if (!it.isDisposed) {
                it.dispose()
                intervalTask = null
            }
        }
    }

    companion object {
        /*
        * 打开美股期权异动界面
        **/
        @JvmStatic
        fun intentMe(context: Context) {
            // When the permission check fails, nothing is opened and no message is shown.
            if (MarketDataAuthorityControl.isCanShowUSOptionMarket()) {
                context.startActivity(
                    Intent(
                        context,
                        USOptionMovementActivity::class.java
                    )
                )
            }
        }
    }

}
