/*
 * Shows a paged list of capital inflow or outflow items for one stock connect channel, with
 * filters the user can change. The user picks a channel, a span of 1, 5, 20 or 60, a trade date
 * and a sort column. Each change resets the page to 1 and sends the current state to the view
 * model's loadCapitalDetail. The view model answers through two LiveData streams. The capital
 * stream goes to setViewData, which builds up pages in faXianDataList and refills the adapter's
 * sortedList. The trade-date stream fills tradeDateList, which the date picker needs before it can
 * open.
 */
package com.ixnelia.quotes.quotes.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.utils.CommViewUtils
import com.evdevan.comm.utils.JDate
import com.velverio.market.module.base.ui.base.BaseVMFragment
import com.velverio.market.util.getStr
import com.velverio.market.util.initSmartRefreshLayout
import com.velverio.market.util.setOnRefreshLoadMoreListener
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.MarketFaxianFlowFragmentBinding
import com.ixnelia.quotes.quotes.adapter.MarketFaXianFLowItemAdapter
import com.ixnelia.quotes.quotes.bean.response.MarketFaXianFlowItemBean
import com.ixnelia.quotes.quotes.bean.response.MarketGetCapitalDetailResponse
import com.ixnelia.quotes.quotes.mvvm.MarketFaXianViewModel
import unnamed.DialogHelper
import unnamed.EmptyViewHelper
import com.scwang.smart.refresh.layout.api.RefreshLayout as NestedScrollLayout2
import unnamed.ObjectConsumer
import unnamed.OnDateSelectListener
import unnamed.SelectPopupUtils
import unnamed.StockConnectType
import unnamed.ArkSourceHelper

class MarketFaXianFlowFragment :
    BaseVMFragment<MarketFaXianViewModel, MarketFaxianFlowFragmentBinding>(R.layout.market_faxian_flow_fragment) ,View.OnClickListener {

    /**
     * Sort direction of the count column, passed to EmptyViewHelper; it is set to 0 whenever the
     * fund column is clicked.
     */
    var sortDirCount = 0
    /**
     * Set only in onTradeDateListChanged; onClick checks isInitialized before it opens the picker,
     * and onDatePicked reads entries from it by index.
     */
    private lateinit var tradeDateList: ArrayList<String>
    /**
     * Rows asked for per page; a response shorter than this marks the last page in setViewData.
     */
    private val mPageSize = 50
    /**
     * Sort column sent with the request: 1 for count and 2 for fund, as sortListUpdateAdapter sets
     * it.
     */
    private var sortType = 2
    /**
     * Sent as 1 only when the clicked column's direction is 1; otherwise 0.
     */
    private var asc = 0
    /**
     * 1-based page number; loadMore raises it and requestGetFlowData sets it back to 1.
     */
    private var mPageNo = 1
    /**
     * Rows from every page loaded so far; cleared only when a page-1 response arrives.
     */
    private var faXianDataList = ArrayList<MarketFaXianFlowItemBean>()
    private lateinit var faXianAdapter: MarketFaXianFLowItemAdapter
    private var mFlowType =
        TYPE_FlowIn        // 1流入 or 0流出
    /**
     * A value of 2 switches the channel choices to the ZHT pair; any other value uses the GGT
     * codes.
     */
    private var mTongType: Int = 1

    /**
     * Sort direction of the fund column; it starts at -1 and is set to 0 when the count column is
     * clicked.
     */
    var sortDirLiuRuZiJin = -1
    /**
     * Only its code is sent with the request.
     */
    private var northSouthType = StockConnectType.GGT_ALL
    private var span = 5
    /**
     * Stays empty until onDatePicked stores the picked date in yyyyMMdd form; until then it is
     * sent as is.
     */
    private var mSelectDate: String = ""

    companion object {
        /**
         * 流出
         */
        const val TYPE_FlowOut = 0

        /**
         * 流入
         */
        const val TYPE_FlowIn = 1

        /**
         * The two keys written here are the ones getIntentData reads back.
         */
        fun newInstance(tongType:Int, flowType:Int) : MarketFaXianFlowFragment {
            val fragment = MarketFaXianFlowFragment()
            var args = Bundle()
            args.putInt("tongType", tongType)
            args.putInt("flowType", flowType)
            fragment.arguments=args
            return fragment
        }
    }


    /**
     * The page number is not reset, so setViewData adds this page to the rows already held.
     */
    private fun loadMore() {
        mPageNo++
        getFlowData()
    }



    /**
     * Every matching button sets the span and reloads from page 1; the list scrolls to the top
     * after any check change, including an id that matches no case.
     */
    private fun onSpanChecked(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.rb_date_1 -> {
                span = 1
                requestGetFlowData()
            }
            R.id.rb_date_5 -> {
                span = 5
                requestGetFlowData()
            }
            R.id.rb_date_20 -> {
                span = 20
                requestGetFlowData()
            }
            R.id.rb_date_60 -> {
                span = 60
                requestGetFlowData()
            }
        }
        mBinding.recyclerView.scrollToPosition(0)

    }

    /**
     * Bolds the checked button and unbolds the other two. Left maps to the SH code and right to
     * the SZ code, with mTongType 2 picking the ZHT variants.
     */
    private fun onNorthSouthChecked(group: RadioGroup, checkedId: Int) {
        if (checkedId == R.id.rb_all) {
            CommViewUtils.getInstance().setTextBold(mBinding.rbAll)
            CommViewUtils.getInstance().setTextUnBold(mBinding.rbLeft)
            CommViewUtils.getInstance().setTextUnBold(mBinding.rbRight)

            northSouthType = StockConnectType.GGT_ALL
            requestGetFlowData()
        } else  if(checkedId == R.id.rb_left) {
            CommViewUtils.getInstance().setTextBold(mBinding.rbLeft)
            CommViewUtils.getInstance().setTextUnBold(mBinding.rbRight)
            CommViewUtils.getInstance().setTextUnBold(mBinding.rbAll)

            northSouthType = if (mTongType == 2) StockConnectType.ZHT_SH else StockConnectType.GGT_SH
            requestGetFlowData()
        } else if(checkedId == R.id.rb_right) {
            CommViewUtils.getInstance().setTextBold(mBinding.rbRight)
            CommViewUtils.getInstance().setTextUnBold(mBinding.rbLeft)
            CommViewUtils.getInstance().setTextUnBold(mBinding.rbAll)

            northSouthType = if (mTongType == 2) StockConnectType.ZHT_SZ else StockConnectType.GGT_SZ
            requestGetFlowData()
        }
    }


    /**
     * 切换主题
     */
    private fun changeSkin() {
        // The night color list is fetched every time, but it is applied only when night skin is
        // on; otherwise the colors from the layout stay.
        val colorStateList = ContextCompat.getColorStateList(
            context!!,
            R.color.street_goods_radio_btn_text_color_night
        )
        if (BaseConfig.IS_NIGHT_SKIN) {
            mBinding.rbAll.setTextColor(colorStateList)
            mBinding.rbLeft.setTextColor(colorStateList)
            mBinding.rbRight.setTextColor(colorStateList)
            mBinding.rbDate1.setTextColor(colorStateList)
            mBinding.rbDate5.setTextColor(colorStateList)
            mBinding.rbDate20.setTextColor(colorStateList)
            mBinding.rbDate60.setTextColor(colorStateList)
        }
    }

    /**
     * Keeps a copy for the picker and shows the label of the first entry; mSelectDate is left
     * unchanged.
     */
    private fun onTradeDateListChanged(tradeDateList: List<String>?) {
        if (tradeDateList != null) {
            this.tradeDateList = ArrayList(tradeDateList)
            setSelectTime(tradeDateList[0])
        }
    }

    /**
     * Both indicators stop before the data is checked, so the spinners end even when dto is null
     * and the empty view is shown.
     */
    private fun onCapitalDataChanged(dto: MarketGetCapitalDetailResponse.DataDTO?) {
        mBinding.refreshLayout.finishRefresh()
        mBinding.refreshLayout.finishLoadMore()
        if (dto != null) {
            setViewData(dto)
        } else{
            mBinding.statusLayout.showEmpty(getString(R.string.zanwushuju))
        }
    }

    /**
     * Sends the full current filter, sort and page state; callers decide whether the page is reset
     * first.
     */
    private fun getFlowData() {
        mViewModel.loadCapitalDetail(mSelectDate,mFlowType, northSouthType.code,span, sortType,asc,mPageNo,mPageSize)
    }

    /**
     * Bundle.getInt returns 0 for a missing key, so without arguments mFlowType becomes
     * TYPE_FlowOut and mTongType becomes 0.
     */
    private fun getIntentData() {
        val arguments = arguments
        if (arguments  != null) {
            mFlowType = arguments.getInt("flowType")
            mTongType = arguments.getInt("tongType")


            // Matches initData, which checks the left (SH) button and hides "all" for this
            // channel.
            if (mTongType == 2) {
                northSouthType = StockConnectType.ZHT_SH
            }
        }

    }



    private fun initListener() {
        mBinding.tvTitleCount.setOnClickListener(this)
        mBinding.tvTitleFund.setOnClickListener(this)
        mBinding.tvSelectTime.setOnClickListener(this)
        mBinding.ivIconTip.setOnClickListener(this)

        mBinding.rgNorthSouth.setOnCheckedChangeListener(this::onNorthSouthChecked)
        mBinding.rgDate.setOnCheckedChangeListener(this::onSpanChecked)
    }

    private fun initObserver() {
        mViewModel.tradeDateListLiveData.observe(viewLifecycleOwner, this::onTradeDateListChanged)
        mViewModel.capitalDetailLiveData.observe(viewLifecycleOwner, this::onCapitalDataChanged)
    }

    /**
     * getIntentData must run first, because the channel labels, titles and adapter below all
     * depend on mTongType and mFlowType.
     */
    override fun initData(savedInstanceState: Bundle?) {
        getIntentData()
        if (mTongType == 2) {
            mBinding.rbLeft.text = context!!.getText(R.string.hu_gu_tong)
            mBinding.rbRight.text = context!!.getText(R.string.shen_gu_tong)
            mBinding.rbAll.visibility = View.GONE
            mBinding.rbLeft.isChecked = true
        } else {
            mBinding.rbAll.visibility = View.VISIBLE
        }

        // Only outflow changes the titles; inflow keeps the layout's text.
        if (mFlowType == TYPE_FlowOut) {
            mBinding.tvTitleFund.text = context!!.getString(R.string.liuchuzijin)
            mBinding.tvTitle.text = context!!.getString(R.string.faxian_liuchuzhan_title)
        }

        EmptyViewHelper.getInstance().updateSortIcon(mBinding.tvTitleFund, sortDirLiuRuZiJin, context);
        // The adapter is built with the flow type; the sort icon is updated both before and after
        // this.
        faXianAdapter = MarketFaXianFLowItemAdapter(mFlowType)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        mBinding.recyclerView.adapter = faXianAdapter

        EmptyViewHelper.getInstance().updateSortIcon(mBinding.tvTitleFund, sortDirLiuRuZiJin, context);
        //监听
        initObserver()

    }


    override fun initView() {

        mBinding.refreshLayout.initSmartRefreshLayout(true)
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(this::onRefresh,this::loadMore)
        //监听
        initListener()
        //换肤
        changeSkin()

    }


    /**
     * Page 1 makes setViewData drop the rows it held and reset the no-more-data state.
     */
    private fun requestGetFlowData() {
        mPageNo = 1
        getFlowData()
    }

    /**
     * options1 indexes tradeDateList; the entry is parsed as yyyy/MM/dd and stored as yyyyMMdd
     * before the reload.
     */
    private fun onDatePicked(index:Int, options2: Int, options3: Int, v: View) {
        val timeStr = tradeDateList[index]
        val date = JDate.getFormatDate(timeStr, "yyyy/MM/dd", "yyyyMMdd")
        mSelectDate = date
        setSelectTime(timeStr)
        requestGetFlowData()
    }

    /**
     * Shows the text before the first separator; an entry without one leaves the label unchanged.
     */
    private fun setSelectTime(timeStr: String) {
        if (timeStr.contains(ArkSourceHelper.SEPARATOR)) {
            mBinding.tvSelectTime.text = timeStr.substring(0, timeStr.indexOf(ArkSourceHelper.SEPARATOR))
        }
    }

    private fun setViewData(data: MarketGetCapitalDetailResponse.DataDTO) {
        var updateTimeStr = data.updateDate
        // An empty update date falls back to the current date; a value like "D T" is cut at the
        // first space and shows only "D".
        if (TextUtils.isEmpty(updateTimeStr)) {
            updateTimeStr = JDate.getCurrentDateFormat()
        } else if (updateTimeStr.contains(" ")) {
            updateTimeStr = updateTimeStr.substring(0, updateTimeStr.indexOf(" "))
        }
        mBinding.tvUpdateTime.text = context!!.getString(R.string.geng_xin) +updateTimeStr

        val dateList = data.capitalDetailVoList
        // A null list skips both the list refresh and finishLoadMore, but the empty check below
        // still runs on the rows already held.
        if (dateList != null) {
            if (mPageNo == 1) {
                faXianDataList.clear()
                mBinding.refreshLayout.resetNoMoreData()
            }
            for (d in dateList) {
                val inOutTimesD = d.inOutTimesD
                val cashInOutD = d.cashInOutD
                val inOutHoldPercentD = d.inOutHoldPercentD
                val bean = MarketFaXianFlowItemBean(d.code, d.name, inOutTimesD, cashInOutD, inOutHoldPercentD)
                faXianDataList.add(bean)
            }
            // The shown list is cleared and refilled with every row held, inside one batch, so the
            // adapter always reflects faXianDataList in full.
            val sortedList = faXianAdapter.sortedList
            sortedList.beginBatchedUpdates()
            sortedList.clear()
            faXianAdapter.notifyDataSetChanged()
            sortedList.addAll(faXianDataList)
            sortedList.endBatchedUpdates()
            // For example, 37 rows (fewer than 50) finish loading with no-more-data set, and 50
            // rows leave load-more on. A last page of exactly 50 rows needs one more request,
            // which returns fewer rows.
            if (dateList.size < mPageSize) {
                mBinding.refreshLayout.finishLoadMore(500, true, true)
            } else {
                mBinding.refreshLayout.finishLoadMore(100, true, false)
            }
        }
        // Looks at the rows built up, not at this response, so an empty later page still shows
        // success.
        if (faXianDataList.isEmpty()) {
            mBinding.statusLayout.showEmpty(getString(R.string.zanwushuju))
        } else {
            mBinding.statusLayout.showSuccess()
        }
    }

    /**
     * 刷新列表，通过sortDir判断需要更新的数据变化
     */
    private fun sortListUpdateAdapter(isCount: Boolean, sortDir: Int) {
        // isCount picks sortType 1 or 2; only direction 1 sets asc to 1, and 0 and -1 both send 0.
        // Any other value keeps the previous sort but still reloads from page 1.
        when (sortDir) {
            0 -> {
                sortType = if (isCount) 1 else 2
                asc = 0
            }
            1 -> {
                sortType = if (isCount) 1 else 2
                asc = 1
            }
            -1 -> {
                sortType = if (isCount) 1 else 2
                asc = 0
            }
        }
        requestGetFlowData()
    }


    private fun onRefresh(refreshLayout: NestedScrollLayout2) {
        requestGetFlowData()
    }


    /**
     * True only for the inflow list.
     */
    override fun isNeedResumeJudgeLazy(): Boolean {
        return mFlowType == TYPE_FlowIn
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_icon_tip -> {
                showTip()
            }
            R.id.tv_title_count -> {
                // Only one column sorts at a time: the fund direction is reset, the count
                // direction moves to its next value, both icons are redrawn, and the list reloads
                // sorted by count.
                sortDirLiuRuZiJin = 0
                sortDirCount = EmptyViewHelper.getInstance().nextSortDir(sortDirCount)
                EmptyViewHelper.getInstance()
                    .updateSortIcon(mBinding.tvTitleCount, sortDirCount, context);
                EmptyViewHelper.getInstance().updateSortIcon(mBinding.tvTitleFund, sortDirLiuRuZiJin, context);
                sortListUpdateAdapter(
                    true,
                    sortDirCount
                )
            }
            R.id.tv_title_fund -> {
                // Mirror of the count case: the count direction is reset and the list reloads
                // sorted by fund.
                sortDirCount = 0
                sortDirLiuRuZiJin = EmptyViewHelper.getInstance().nextSortDir(sortDirLiuRuZiJin)
                EmptyViewHelper.getInstance().updateSortIcon(mBinding.tvTitleFund, sortDirLiuRuZiJin, context);
                EmptyViewHelper.getInstance()
                    .updateSortIcon(mBinding.tvTitleCount, sortDirCount, context);
                sortListUpdateAdapter(
                    false,
                    sortDirLiuRuZiJin
                )
            }
            R.id.tv_select_time -> {
                // Clicks before the trade dates arrive are ignored; the picker's second callback
                // is given the no-op ignore.
                if (::tradeDateList.isInitialized) {

                    SelectPopupUtils.showOptionsPicker(context,
                        OnDateSelectListener.DialogType { options1, options2, options3, v -> onDatePicked(options1,options2,options3,v) },
                        ObjectConsumer{ignore(it)},tradeDateList, "",0)
                }
            }
        }
    }

    private fun showTip() {
        // mTongType 1 uses the GGT name and any other value uses the other channel name; the flow
        // type chooses the tip and title strings.
        val faXianTitle: String = if (mTongType == 1) context!!.getString(R.string.market_ggts) else context!!.getString(R.string.zhong_hua_tong)

        val faXianTip = if(mFlowType == TYPE_FlowIn) context!!.getString(R.string.faxian_flow_in_tip, faXianTitle) else context!!.getString(R.string.faxian_flow_out_tip, faXianTitle)
        val faXianTipTitle = if(mFlowType == TYPE_FlowIn) context!!.getString(R.string.faxian_position_tips_lr) else context!!.getString(R.string.faxian_position_tips_lc)
        DialogHelper.showMultilineDialog(
            context,
            faXianTipTitle,
            faXianTip,
            getStr(R.string.iamknow)
        )

    }

    /**
     * No-op consumer for picker callbacks whose value is not used.
     */
    private fun ignore(args: Any?) {}


    /**
     * Shows loading, requests the current page with the current state, and fetches the trade dates
     * that fill the picker and the date label.
     */
    override fun onFirstUserVisible() {
        mBinding.statusLayout.showLoading()
        getFlowData()
        mViewModel.loadTradeDateList()
    }
}
