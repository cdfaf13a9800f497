/*
 * Shows one stock's per-broker CCASS delivery, margin amount and delivery-rate list, with sortable
 * column headers, a broker-type filter popup, pull-to-refresh and a share screen. The view model's
 * list observer stores the rows in lists, and sortAndUpdate sorts them in place, feeds them to the
 * RecyclerView and rebuilds leftBean for sharing. Sharing also needs rightBean, which a separate
 * share request builds from data sorted by delivery in descending order; both beans must exist
 * before gotoShareActvity starts the share screen. The companion flag isAll chooses which broker
 * set is requested and which column is sorted first.
 */
package com.ixnelia.module_newstock.activity

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.evdevan.comm.bean.MarketNewShareBean
import com.evdevan.comm.moduleconfig.BaseRouteConfig
import com.evdevan.comm.service.reportService.ReportBase
import com.evdevan.comm.utils.ChangeSkinUtils
import com.evdevan.comm.utils.DialogUtils
import com.evdevan.comm.utils.JToast
import com.evdevan.comm.utils.StockUtil
import com.evdevan.comm.utils.StringHelper
import com.evdevan.versionb.common.VersionBConfig
import com.velverio.market.databinding.MarginMzsmItemBinding
import com.velverio.market.module.base.ui.base.BaseVMActivity
import com.velverio.market.util.gone
import com.velverio.market.util.getStr
import com.velverio.market.util.initRefreshLayout
import com.velverio.market.util.toStr
import com.velverio.market.util.visible
import com.velverio.market.util.pop.PopWinKTUtils
import com.ixnelia.module_newstock.R
import com.ixnelia.module_newstock.bean.MarginCCASSItemEntity
import com.ixnelia.module_newstock.databinding.MarginCcassDeliveryActivityBinding
import com.ixnelia.module_newstock.databinding.MarginCcassDeliveryItemBinding
import com.ixnelia.module_newstock.mvvm.NewStockMarginRankModel

import java.util.Collections

import unnamed.MarketTabConfig

/**
 * The row data lives in lists, and the sort state is held in sortDir, sortType and lastClickId.
 */
class NewStockMarginCcassDeilveryActivity :
    BaseVMActivity<NewStockMarginRankModel, MarginCcassDeliveryActivityBinding>
        (R.layout.margin_ccass_delivery_activity) {

    var stockCode = ""
    var stockName = ""

    /**
     * Holds the rows from the last main-list response; sortAndUpdate reorders this same list in
     * place, and the share button treats it being empty as having nothing to share.
     */
    var lists: ArrayList<MarginCCASSItemEntity.Data.Bean> = arrayListOf()

    /**
     * Update dates: dateAll is set by all-broker responses and by the share response, dateMargin
     * by filtered responses; each labels the matching share panel.
     */
    var dateAll: String? = ""
    var dateMargin: String? = ""

    /**
     * Cached share panels: leftBean mirrors the list as currently sorted, rightBean is built once
     * from the share request and then reused.
     */
    var leftBean: MarketNewShareBean? = null
    var rightBean: MarketNewShareBean? = null

    var upArrow: Drawable? = null
    var dowArrow: Drawable? = null
    var cenArrow: Drawable? = null

    /**
     * sortDir 1 sorts ascending, 0 keeps the current order, and any other value (default -1) sorts
     * descending; sortType 1, 2 and 3 select delivery, margin money and delivery rate.
     */
    var sortDir = -1
    var sortType = 1
    /**
     * Column tag clicked last (1-based, same numbering as sortType), used to tell a repeat click
     * that flips the direction from a switch to another column.
     */
    var lastClickId = 1

    var isRefresh: Boolean = false

    /**
     * Header views in tag order: index tag-1 maps 1 to delivery, 2 to margin, 3 to rate, so the
     * add order in initView must match sortType.
     */
    val textViews = arrayListOf<TextView>()
    var title = ""

    companion object {

        /**
         * Process-wide flag read by initView and requestList; true requests all brokers, false
         * requests the filtered broker set.
         */
        var isAll = false

        /**
         * Opening from NewStockDetailsActivity selects the filtered broker set with
         * FLAG_ACTIVITY_CLEAR_TASK; any other caller selects all brokers with
         * FLAG_ACTIVITY_CLEAR_TOP.
         */
        fun intentMe(context: Context, stockCode: String, mStockName: String) {
            var intent = Intent(context, NewStockMarginCcassDeilveryActivity::class.java)
            intent.putExtra("stockCode", stockCode)
            intent.putExtra("stockName", mStockName)
            if (context is NewStockDetailsActivity) {
                isAll = false
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
            } else {
                isAll = true
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
            context.startActivity(intent)
        }
    }

    override fun initView() {
        setTopTitle(R.string.margin_rank.getStr())
        mBinding.v = this
        // A missing extra becomes the text "null" here, because Kotlin's toString on a null
        // String? returns that word.
        stockCode = intent.getStringExtra("stockCode").toString()
        stockName = intent.getStringExtra("stockName").toString()

        // A name that already contains "(" is taken to carry its code; otherwise the code from
        // StockUtil.getStockCode is appended, e.g. a name plus " ( " code ")".
        title = if (stockName?.contains("(") == true) {
            stockName!!
        } else {
            stockName + " ( " + StockUtil.getStockCode(stockCode) + ")"
        }

        setTopTitle(title)
        mBinding.titleBar.setRightVisibility(if (VersionBConfig.isNeedShare()) View.VISIBLE else View.GONE)
        mBinding.loadingLayout.bindView(mBinding.recyclerView)
        mBinding.refreshLayout.initRefreshLayout(true, false)
        mBinding.refreshLayout.L(false)
        mBinding.recyclerView.linear().setup {
            setItemData(this)
        }
        textViews.add(mBinding.tvSortDelivery)
        textViews.add(mBinding.tvSortMargin)
        textViews.add(mBinding.tvSortRate)

        if (VersionBConfig.isShowFeedbackip()) {
            mBinding.feedbackView.visible()
        } else {
            mBinding.feedbackView.gone()
        }

        // Must run before the arrows below are set, because upArrow, dowArrow and cenArrow stay
        // null until changeSkin loads them.
        changeSkin()
        // The initial sort follows the broker set: all brokers sort by delivery (tag 1) and
        // filtered brokers by rate (tag 3), both in descending order since sortDir starts at -1;
        // the other sortable headers get the neutral arrow.
        if (isAll) {
            mBinding.tvMarginType.text = R.string.margin_broker_all.getStr()
            sortType = 1
            lastClickId = sortType
            mBinding.tvSortDelivery.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                dowArrow,
                null
            )
            mBinding.tvSortRate.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                cenArrow,
                null
            )
        } else {
            mBinding.tvMarginType.text = R.string.margin_broker.getStr()
            sortType = 3
            lastClickId = sortType
            mBinding.tvSortDelivery.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                cenArrow,
                null
            )
            mBinding.tvSortRate.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                dowArrow,
                null
            )
        }

        initListener()
    }

    /**
     * Loads the night or day variant of each sort arrow; it only refreshes the fields, so headers
     * already drawn keep their old drawables.
     */
    fun changeSkin() {
        if (MarketTabConfig.isNightSkin) {
            upArrow = context.resources.getDrawable(R.drawable.icon_paixu_up_night, null)
            dowArrow = context.resources.getDrawable(R.drawable.icon_paixu_down_night, null)
            cenArrow = context.resources.getDrawable(R.drawable.icon_paixu_center_night, null)
        } else {
            upArrow = context.resources.getDrawable(R.drawable.icon_paixu_up, null)
            dowArrow = context.resources.getDrawable(R.drawable.icon_paixu_down, null)
            cenArrow = context.resources.getDrawable(R.drawable.icon_paixu_center, null)
        }
    }

    fun initListener() {
        mBinding.rateTip.setOnClickListener {
            DialogUtils.showConfirmDialogBig(
                context,
                R.string.pai_huo_lv_shi_zhi_quan_shang_shi_ji_pai_huo.toStr()
            )
        }

        // The first tap requests the share data (type 0), and its observer opens the share screen;
        // later taps reuse the cached rightBean.
        mBinding.titleBar.ib_title_right.setOnClickListener {//查看其他
            if (lists.isNullOrEmpty()) {
                JToast.toastCenter(R.string.base_load_data_no_data4.toStr())
                return@setOnClickListener
            }
            if (rightBean == null) {
                showLoadingDialog()
                mViewModel.requestCCASSListDataShare(stockCode, 0)
            } else {//缓存了数据，带入第二个界面
                gotoShareActvity()
            }
        }

        mBinding.feedbackView.setOnClickListener { BaseRouteConfig.startFeedBackActivity() } //意见反馈

        // Clearing the footer lets the list observer add it again exactly once after the new rows
        // arrive.
        mBinding.refreshLayout.T {
            isRefresh = true
            mBinding.recyclerView.bindingAdapter.clearFooter()
            requestList()
        }

        mBinding.tvMarginType.setOnClickListener {
            // The popup is built from getCCASSData for the current selection; picking type 0
            // switches to all brokers, and any other type switches to the filtered set, then the
            // list is reloaded from the top.
            PopWinKTUtils.showBaseListPop(context, mBinding.tvMarginType, mViewModel.getCCASSData(currentMargin)) {
                mBinding.tvMarginType.text = it!!.name
                currentMargin = it.type
                isAll = it.type == 0
                isRefresh = true
                mBinding.recyclerView.scrollToPosition(0)
                requestList()
            }
        }
    }

    /**
     * Broker-type code of the last popup choice, -1 until the user picks one.
     */
    var currentMargin = -1


    /**
     * Two view types are registered: broker rows and a single String footer whose binding only
     * needs the skin flag.
     */
    fun setItemData(adapter: BindingAdapter) {
        adapter.run {
            addType<MarginCCASSItemEntity.Data.Bean>(R.layout.margin_ccass_delivery_item)
            addType<String>(R.layout.margin_mzsm_item)
            onBind {
                if (isFooter(modelPosition)) {
                    getBinding<MarginMzsmItemBinding>().isNight = MarketTabConfig.isNightSkin
                } else {
                    val holder = this
                    getBinding<MarginCcassDeliveryItemBinding>().apply {
                        val model = getModel<MarginCCASSItemEntity.Data.Bean>()
                        isNight = MarketTabConfig.isNightSkin
                        tvName.text = model.name
                        tvDelivery.text = ReportBase.FormatBigNumKeepTwo(model.ccassDelivery, holder.context)
                        var b = ReportBase.FormatBigNumKeepTwo(model.marginMoney, holder.context)
                        // A margin amount of exactly "0.0" shows as blank text instead of a
                        // formatted zero.
                        if (!model.marginMoney.isNullOrEmpty() && model.marginMoney.equals("0.0")) {
                            b = ""
                        }
                        tvMarginMoney.text = StringHelper.getBeanStringSpecification(b)

                        // The rate is parsed to a double first, so 0.0 shows as blank and any
                        // value of 100 or more is drawn red; e.g. "100.5" is red, "99.9" takes the
                        // normal skin color.
                        var deliveryRate = ReportBase.StringToDouble(model.ccassDeliveryRate)
                        var deliveryRateStr =
                            ReportBase.FormatBigNumKeepTwo(deliveryRate.toString(), holder.context)
                        if (deliveryRate == 0.0) {
                            deliveryRateStr = ""
                        }

                        if (deliveryRate >= 100) {
                            tvDeliveryRate.setTextColor(
                                ContextCompat.getColor(
                                    holder.context,
                                    R.color.jyb_base_color_red
                                )
                            )
                        } else {
                            ChangeSkinUtils.set333ToCCCColorBA(tvDeliveryRate, MarketTabConfig.isNightSkin)
                        }
                        tvDeliveryRate.text = StringHelper.getBeanStringSpecification(deliveryRateStr, "%")
                        // Tapping a row opens that broker's history, passing an empty name when
                        // the broker has none.
                        root.setOnClickListener {
                            NewStockHistoryMarginBrokerActivity.intentMe(holder.context, model.name ?: "")
                        }
                    }
                }
            }
        }
    }

    /**
     * The observers are registered before the first request so that its result is not missed.
     */
    override fun initData() {
        mBinding.loadingLayout.showLoading()
        initOb()
        requestList()
    }

    fun initOb() {
        // The share response only fills rightBean and opens the share screen; it never touches the
        // visible list, and a null result just closes the loading dialog.
        mViewModel.cCASSListDataShare.observe(this) { data ->
            if (data == null || data.data == null) {
                closeLoadingDialog()
                return@observe
            }
            dateAll = data.data.updateDate
            sortAndUpdate(data.data.list, isShareData = true)
            closeLoadingDialog()
        }

        // A null response shows the empty state with a total of "0" and ends the refresh spinner.
        mViewModel.cCASSListData.observe(this) { data ->
            if (data == null || data.data == null) {
                mBinding.tvTotal.text = "0"
                mBinding.loadingLayout.showSuccess()

                showEmpty()
                mBinding.refreshLayout.finishRefresh()
                return@observe
            }

            val dataBean = data.data
            // The date goes to the field for the current broker set, so each share panel's date
            // matches the set its rows came from.
            if (!isAll) {
                dateMargin = dataBean.updateDate
            } else {
                dateAll = dataBean.updateDate
            }
            mBinding.tvTotal.text = "${dataBean.total}"
            lists = dataBean.list

            sortAndUpdate(lists)

            mBinding.loadingLayout.showSuccess()
            mBinding.refreshLayout.finishRefresh()

            // The disclaimer footer is added only when rows exist and no footer is present,
            // keeping it single and last.
            if (mBinding.recyclerView.models.isNullOrEmpty()) {
                showEmpty()
            } else {
                mBinding.contentLayout.visibility = View.VISIBLE
                mBinding.feedbackView.visibility = if (VersionBConfig.isShowFeedbackip()) View.VISIBLE else View.GONE
                if (mBinding.recyclerView.bindingAdapter.footerCount == 0) {
                    mBinding.recyclerView.bindingAdapter.addFooter("")
                }
            }
        }
    }

    /**
     * The loading layout is shown here only once isRefresh has been set by a pull-to-refresh or a
     * filter change; the first load shows it in initData.
     */
    fun requestList() {
        if (isRefresh) {
            mBinding.loadingLayout.showLoading()
        }
        mViewModel.requestCCASSListData(stockCode, isAll)
    }


    /**
     * Does nothing until both panels exist; both are labelled with the screen title before the
     * share activity starts.
     */
    fun gotoShareActvity() {
        if (leftBean == null || rightBean == null) {
            return
        }
        leftBean?.sourceText = title
        rightBean?.sourceText = title
        BaseRouteConfig.startMarketShareRankActivity(context, leftBean, rightBean, 9)
    }

    fun setShareList(list: ArrayList<MarginCCASSItemEntity.Data.Bean>, isleft: Boolean = true) {
        val bean = MarketNewShareBean()
        val list1 = arrayListOf<MarketNewShareBean.MarketNewShareBeanList>()
        val temp = list.size
        // The left panel takes every row, the right panel at most 20; e.g. 35 rows give 35 on the
        // left and 20 on the right.
        val max = if (isleft || temp <= 20) temp else 20 //右侧数据最多20条
        for (i in 0..max - 1) {
            val bean1 = list[i]
            val bean2 = MarketNewShareBean.MarketNewShareBeanList().apply {
                code = ""
                name = bean1.name
                // Uses the same blanking rules as the row binding so that shared text matches what
                // the list shows.
                var text1 = ReportBase.FormatBigNumKeepTwo(bean1.marginMoney, context)
                if (!bean1.marginMoney.isNullOrEmpty() && bean1.marginMoney.equals("0.0")) {
                    text1 = ""
                }
                this.text1 = StringHelper.getBeanStringSpecification(text1)

                text2 = ReportBase.FormatBigNumKeepTwo(bean1.ccassDelivery, context)
                val rate = ReportBase.StringToDouble(bean1.ccassDeliveryRate)
                var rateStr = ReportBase.FormatBigNumKeepTwo(rate.toString(), context)
                if (rate == 0.0) {
                    rateStr = ""
                }
                text3 = StringHelper.getBeanStringSpecification(rateStr, "%")
            }
            list1.add(bean2)
        }
        bean.list = list1

        // The left panel describes the list as sorted on screen and takes the date of the current
        // broker set; the right panel always takes dateAll.
        if (isleft) {
            bean.down = true
            bean.titleText = R.string.shang_shi_shou_ri_pai_huo_lv.toStr()
            bean.dateText = if (isAll) dateAll else dateMargin
            leftBean = bean
        } else {
            bean.down = false
            bean.titleText = R.string.ccass_pai_huo.toStr()
            bean.dateText = dateAll
            rightBean = bean
        }
    }

    private fun getDirDrawable(dir: Int): Drawable? {
        return if (dir == 1) {
            upArrow
        } else {
            dowArrow
        }
    }

    private fun switchSortDir(dir: Int): Int {
        return when (dir) {
            -1 -> 1
            else -> -1
        }
    }

    /**
     * Clicking a new column resets it to descending and makes the previous header neutral;
     * clicking the same column flips the direction. E.g. tag 2 clicked twice goes from -1 (down
     * arrow) to 1 (up arrow).
     */
    fun clickTitleSort(tag: Int) {
        if (lastClickId != tag) {
            sortDir = -1
            if (lastClickId - 1 >= 0) {
                textViews[lastClickId - 1].setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    cenArrow,
                    null
                )
            }
        } else {
            sortDir = switchSortDir(sortDir)
        }

        sortType = tag
        textViews[sortType - 1].setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            this.getDirDrawable(sortDir),
            null
        )
        sortAndUpdate(lists)
        lastClickId = tag
    }

    fun sortAndUpdate(
        list: ArrayList<MarginCCASSItemEntity.Data.Bean>,
        isMore: Boolean = false,
        isShareData: Boolean = false
    ) {
        // Share data ignores the user's choice and is always sorted by delivery in descending
        // order.
        var sortDir1 = sortDir
        var sortType1 = sortType
        if (isShareData) {
            sortType1 = 1
            sortDir1 = -1
        }
        // The comparator reduces the difference to its sign and negates it unless sortDir1 is 1;
        // since Collections.sort is stable, the sortDir1 == 0 case leaves the order unchanged.
        Collections.sort(list) { o1, o2 ->
            if (sortDir1 == 0) {
                return@sort 0
            }

            val value = getCompareValue(o1, o2, sortType1)
            val result = if (value > 0.0) 1
            else if (value < 0.0) -1
            else 0
            when (sortDir1) {
                1 -> {
                    return@sort result
                }
            }
            return@sort -result
        }

        if (isShareData) {
            setShareList(list, isleft = false)
        } else {
            setShareList(list, isleft = true)
        }

        // For normal data the adapter gets the lists field itself, which every non-share caller
        // passes as list.
        if (!isShareData) {
            mBinding.recyclerView.models = lists
        } else {
            gotoShareActvity()
        }

        // Jumps to the top after a re-sort unless more rows were appended or this is share data.
        if (!isMore && !isShareData) {
            mBinding.recyclerView.scrollToPosition(0)
        }
    }

    /**
     * Returns the difference of one column from StringHelper.subDouble, chosen by sortType; when
     * values tie and both rows have a non-empty zm, it falls back to o2's first zm character minus
     * o1's. After the descending negation, 'A' against 'B' gives 'B'-'A' = 1, then -1, so the 'A'
     * row comes first. Unknown sort types compare as equal.
     */
    fun getCompareValue(
        o1: MarginCCASSItemEntity.Data.Bean,
        o2: MarginCCASSItemEntity.Data.Bean,
        sortType: Int
    ): Double {
        return when (sortType) {
            1 -> {
                val value = StringHelper.subDouble(o1.ccassDelivery, o2.ccassDelivery)
                if (value == 0.0 && !TextUtils.isEmpty(o1.zm) && !TextUtils.isEmpty(o2.zm)) {
                    return ((o2.zm?.get(0) ?: '\u0000') - o1.zm!![0]).toDouble()
                }
                value
            }
            2 -> {
                val value = StringHelper.subDouble(o1.marginMoney, o2.marginMoney)
                if (value == 0.0 && !TextUtils.isEmpty(o1.zm) && !TextUtils.isEmpty(o2.zm)) {
                    return ((o2.zm?.get(0) ?: '\u0000') - (o1.zm?.get(0) ?: '\u0000')).toDouble()
                }
                value
            }
            3 -> {
                val value = StringHelper.subDouble(o1.ccassDeliveryRate, o2.ccassDeliveryRate)
                if (value == 0.0 && !TextUtils.isEmpty(o1.zm) && !TextUtils.isEmpty(o2.zm)) {
                    return ((o2.zm?.get(0) ?: '\u0000') - o1.zm!![0]).toDouble()
                }
                value
            }
            else -> 0.0
        }
    }

    /**
     * The empty state hides both the content and the feedback entry.
     */
    fun showEmpty() {
        mBinding.loadingLayout.showEmptyTwoText(R.string.xingushangshidierrigengxinshuju.toStr())
        mBinding.contentLayout.visibility = View.GONE
        mBinding.feedbackView.visibility = View.GONE
    }
}
