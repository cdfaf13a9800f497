/*
 * Shows a ranked list of items with a broker rate, a broker count and a margin amount, for a date
 * range the user picks, and lets the user re-sort it by any of the three columns and share it.
 * requestList asks the view model for a page, and the rankListData_2 observer either replaces or
 * extends lists with the response. Each change of data or sort order goes through sortAndUpdate,
 * which sorts lists locally, renumbers it, rebuilds the share snapshot in downBean and hands lists
 * to the RecyclerView. Column sorting never triggers a new request, and sharing only works after
 * at least one non-empty response has built downBean.
 */
package com.ixnelia.module_newstock.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.evdevan.comm.bean.MarketNewShareBean
import com.evdevan.comm.moduleconfig.BaseRouteConfig
import com.evdevan.comm.service.reportService.ReportBase
import com.evdevan.comm.utils.JToast
import com.evdevan.comm.utils.StringHelper
import com.evdevan.versionb.common.VersionBConfig
import com.velverio.market.databinding.MarginMzsmItemBinding
import com.velverio.market.module.base.ui.base.BaseVMActivity
import com.velverio.market.util.getMarginMZSMBitMap
import com.velverio.market.util.getStr
import com.velverio.market.util.gone
import com.velverio.market.util.initRefreshLayout
import com.velverio.market.util.toStr
import com.velverio.market.util.visible
import com.velverio.market.util.pop.PopWinKTUtils
import com.ixnelia.module_newstock.R
import com.ixnelia.module_newstock.bean.MarginRankItemEntity
import com.ixnelia.module_newstock.databinding.MarginRankActivityBinding
import com.ixnelia.module_newstock.databinding.MarginRankItemBinding
import com.ixnelia.module_newstock.mvvm.NewStockMarginRankModel
import java.util.Collections
import unnamed.MarketTabConfig

/**
 * The shared fields below are read by several methods at once: getCompareValue reads sortType, the
 * observer reads pageNo, and setShareList reads date and dateTypeName. Changing one of them
 * outside the existing flows changes what those methods produce.
 */
class NewStockMarginRankActivity : BaseVMActivity<NewStockMarginRankModel, MarginRankActivityBinding>(R.layout.margin_rank_activity) {

    companion object {
        fun intentMe(context: Context) {
            val intent = Intent(context, NewStockMarginRankActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Holds every loaded page. The RecyclerView models and the share snapshot are both built from
     * this list after each sort.
     */
    var lists: ArrayList<MarginRankItemEntity.Data.Bean> = arrayListOf()

    /**
     * dateType starts at 3 together with its display name, and the name is reused in the share
     * title.
     */
    var dateType = 3
    var dateTypeName = toStr(R.string.jin5nian)
    var pageNo = 1
    /**
     * A page with fewer than 200 rows is treated as the last one, which adds the footer and stops
     * load-more.
     */
    var pageSize = 200
    var title = ""
    var date = ""
    /**
     * -1 means descending and 1 means ascending; a value of 0 would make the comparator report
     * every pair as equal.
     */
    var sortDir = -1
    var sortType = 3
    /**
     * Starts at 3 to match sortType, so the margin column is the active one before the user clicks
     * any header.
     */
    var lastClickId = 3
    /**
     * The position in this list is the sort tag minus one, with tags 1, 2 and 3 mapping to broker
     * rate, brokers and margin money.
     */
    private val textViews = ArrayList<TextView>()
    /**
     * Built by setShareList and required by the share button; it stays null until the first data
     * reaches sortAndUpdate.
     */
    private var downBean: MarketNewShareBean? = null
    private var UpBean: MarketNewShareBean? = null
    var isRefresh = false
    var totalF = 0

    /**
     * These arrows are loaded by changeSkin, so they must be set before clickTitleSort uses them.
     */
    private var upArrow: Drawable? = null
    private var dowArrow: Drawable? = null
    private var cenArrow: Drawable? = null


    override fun initView() {
        title = getStr(R.string.margin_rank)
        mBinding.c(this)
        setTopTitle(title)
        mBinding.titleBar.setRightVisibility(if (VersionBConfig.isNeedShare()) View.VISIBLE else View.GONE)
        val mRefreshLayout = mBinding.refreshLayout
        initRefreshLayout(mRefreshLayout, true, true)
        mRefreshLayout.L(false)
        val recyclerView = mBinding.recyclerView
        recyclerView.linear().setup {
            setItemData(this@setup)
        }
        mBinding.stateLayout.bindView(mBinding.recyclerView)

        // The order of these three additions fixes the tag-to-header mapping that clickTitleSort
        // relies on.
        textViews.add(mBinding.tvBrokerRate)
        textViews.add(mBinding.tvBrokers)
        textViews.add(mBinding.tvMarginMoney)

        if (VersionBConfig.isShowFeedbackip()) {
            visible(mBinding.feedbackView)
        } else {
            gone(mBinding.feedbackView)
        }
        // Must run before any header click so that the arrow drawables are no longer null.
        changeSkin()

        initOb()

        initListener()

    }

    override fun initData() {
        requestList()
    }

    /**
     * Kept as fields, so if the layout manager is not linear, the previous visible range is
     * reused.
     */
    var positionStart = 0
    var positionEnd = 0

    /**
     * Captures the first and last visible item positions and passes them with the header view to
     * getMarginMZSMBitMap, so the bitmap is built from the rows currently on screen.
     */
    fun getShareBitMap(): Bitmap? {
        val adapter: BindingAdapter = mBinding.recyclerView.bindingAdapter
        val layoutManager: RecyclerView.LayoutManager? = mBinding.recyclerView.layoutManager
        if (layoutManager is LinearLayoutManager) {
            val linearLayoutManager: LinearLayoutManager = layoutManager
            if (linearLayoutManager != null) {
                positionStart = linearLayoutManager.findFirstVisibleItemPosition()
                positionEnd = linearLayoutManager.findLastVisibleItemPosition()
            }
        }
        return getMarginMZSMBitMap(context, mBinding.recyclerView, mBinding.headerLayout, positionStart, positionEnd)
    }

    fun initListener() {
        /** 分享 */
        mBinding.titleBar.ib_title_right.setOnClickListener {
            // An empty list shows a toast instead of sharing. A non-empty list with no snapshot
            // yet does nothing.
            if (lists?.isNotEmpty() == true) {
                if (downBean != null) {
                    gotoShareActvity()

                }
            } else {
                JToast.toastCenter(toStr(R.string.base_load_data_no_data4));
            }
        }
        /** 问题反馈 */
        mBinding.feedbackView.setOnClickListener {
            BaseRouteConfig.startFeedBackActivity()
        }

        // This block reloads from page 1 and removes the end-of-list footer first, so the observer
        // can add it again only if the new data is short.
        mBinding.refreshLayout.T {
            pageNo = 1
            isRefresh = false
            mBinding.recyclerView.bindingAdapter.clearFooter()
            requestList()
        }
        // This block requests the next page, and the observer then appends it instead of replacing
        // the list.
        mBinding.refreshLayout.S {
            pageNo++
            isRefresh = true
            requestList()
        }
        // Changing the date range restarts paging at page 1 with the footer cleared, while the
        // current sort column and direction are kept.
        mBinding.tvDateType.setOnClickListener {
            val list = mViewModel.getSelect1Data(dateType);
            PopWinKTUtils.showBaseListPop(context, mBinding.tvDateType, list) {
                mBinding.tvDateType.text = it!!.name
                dateType = it.type
                dateTypeName = it.name
                pageNo = 1
                mBinding.recyclerView.bindingAdapter.clearFooter()
                mBinding.recyclerView.scrollToPosition(0)
                requestList()
            }
        }
    }


    fun initOb() {
        // A response without data keeps the list as it is; only the loading, refresh and empty
        // states are updated.
        mViewModel.rankListData_2.observe(this, Observer {
            if (it?.data != null) {
                val bean = it.data!!
                date = bean.updateDate
                totalF = bean.total
                mBinding.tvTotal.setText(bean.total.toString() + "")
                val recyclerView = mBinding.recyclerView
                if (recyclerView != null) {
                    // Page 1 swaps in the response list itself, while later pages append to it.
                    // Empty later pages add nothing but still re-sort.
                    if (pageNo == 1) {
                        lists.clear();
                        lists = bean.list;
                    } else {
                        if (bean.list.isNotEmpty()) { //加载更多.
                            lists.addAll(bean.list)
                        }
                    }
                    sortAndUpdate();
                    mBinding.refreshLayout.finishRefresh()
                    mBinding.refreshLayout.finishLoadMore()
                    mBinding.stateLayout.showSuccess()
                    val models = mBinding.recyclerView.models
                    if (models != null && models.isNotEmpty()) {
                        // The last-page check uses the size of the page just received, not the
                        // whole list. The footerCount guard stops a second footer from being added
                        // when load-more returns short again.
                        if (bean.list.size < pageSize) {
                            if (mBinding.recyclerView.bindingAdapter.footerCount == 0) {
                                mBinding.recyclerView.bindingAdapter.addFooter("")
                            }
                            mBinding.refreshLayout.setEnableLoadMore(false)
                        } else {
                            mBinding.refreshLayout.setEnableLoadMore(true)
                        }
                    } else {
                        mBinding.refreshLayout.setEnableLoadMore(false)
                        mBinding.stateLayout.showEmpty()
                    }
                }
            } else {
                // A first-page response without data shows a total of 0 and the empty view, and
                // leaves lists untouched.
                if (pageNo > 1) {
                    mBinding.refreshLayout.finishLoadMore()
                } else {
                    mBinding.tvTotal.setText("0");
                    mBinding.stateLayout.showSuccess()
                    mBinding.stateLayout.showEmpty()
                    mBinding.refreshLayout.finishRefresh()
                }
            }
        })
    }

    /**
     * The full loading state is shown only for page 1, so loading more keeps the current rows
     * visible.
     */
    fun requestList() {
        if (pageNo == 1) {
            mBinding.stateLayout.showLoading()
        }
        mViewModel.requestRankListData(dateType, pageNo, pageSize)
    }

    /**
     * Expects tag to be 1 to 3, because it indexes textViews. Clicking a new column resets the
     * direction to descending and the old header's arrow to the neutral one. Clicking the same
     * column again flips the direction, for example from -1 to 1.
     */
    fun clickTitleSort(tag: Int) {
        if (lastClickId != tag) {
            sortDir = -1
            if (lastClickId - 1 >= 0) {
                textViews[lastClickId - 1].setCompoundDrawablesWithIntrinsicBounds(null, null, cenArrow, null)
            }
        } else {
            sortDir = switchSortDir(sortDir)
        }
        sortType = tag
        textViews[tag - 1].setCompoundDrawablesWithIntrinsicBounds(null, null, getDirDrawable(sortDir), null)
        sortAndUpdate()
        mBinding.recyclerView.scrollToPosition(0)
        lastClickId = tag
    }

    /**
     * Maps -1 to 1 and every other value to -1, so the direction alternates on repeated clicks and
     * never becomes 0.
     */
    private fun switchSortDir(dir: Int): Int {
        return when(dir) {
            -1 -> 1
            else -> -1
        }
    }

    /**
     * Returns the up arrow for ascending and the down arrow for any other value.
     */
    private fun getDirDrawable(dir: Int): Drawable? {
        return if (dir == 1) upArrow else dowArrow
    }

    fun sortAndUpdate() {
        if (lists != null) {
            // With margin sorting, item A at 500 and item B at 300 give a value of 1 for (A, B).
            // With sortDir set to -1 this becomes -1, so A comes first in descending order.
            Collections.sort(lists, object: Comparator<MarginRankItemEntity.Data.Bean> {
                override fun compare(o1: MarginRankItemEntity.Data.Bean, o2: MarginRankItemEntity.Data.Bean): Int {
                    val dir = sortDir
                    if (dir == 0) return 0
                    var result = getCompareValue(o1, o2)
                    var value = if (result > 0) 1 else if (result < 0) -1 else 0
                    return if (dir == 1) value else value * -1
                }
            })
        }

        // Rank numbers follow the current sort order, so they change whenever the user re-sorts.
        lists.forEachIndexed { index, bean -> //设置序号
            bean.id = index + 1
        }

        // The share snapshot always uses the default order (margin amount, descending).
        // Other orders build it from a default-ordered copy.
        if (sortType == 3 && sortDir == -1) {
            setShareList(lists)
        } else {
            setShareList(getDefaultOrderList())
        }
        mBinding.recyclerView.models = lists
        if (pageNo == 1) {
            mBinding.recyclerView.scrollToPosition(0)
        }

    }

    /**
     * Temporarily sets sortType to 3 because getCompareValue reads that field, then restores it.
     * Negating the sign gives the same order as a descending margin sort, without touching lists.
     */
    private fun getDefaultOrderList(): ArrayList<MarginRankItemEntity.Data.Bean> {
        val type = sortType
        sortType = 3
        val copy = ArrayList(lists)
        copy.sortWith(Comparator { o1, o2 ->
            val r = getCompareValue(o1, o2)
            if (r > 0) -1 else if (r < 0) 1 else 0
        })
        sortType = type
        return copy
    }

    /**
     * Returns a value whose sign orders o1 against o2 for the active column. On a tie where both
     * items have a non-empty zm, it compares their first characters instead. For example, with o1
     * starting with 'A' and o2 with 'C' this gives 2, so in descending order 'A' comes before 'C'.
     * Any unknown sortType gives 0.0.
     */
    fun getCompareValue(o1: MarginRankItemEntity.Data.Bean, o2: MarginRankItemEntity.Data.Bean): Double {
        return when(sortType) {
            1 -> { //排名比率
                var diff = StringHelper.subDouble(o1.brokerRate, o2.brokerRate) //券商比率
                if (diff == 0.0 && !(TextUtils.isEmpty(o1.zm) || TextUtils.isEmpty(o2.zm))) //有首字母且比率等
                    ((o2.zm?.get(0) ?: '\u0000') - o1.zm!![0]).toDouble()
                else diff
            }
            2 -> { //券商数
                var diff = StringHelper.subDouble(o1.brokers, o2.brokers) //券商数
                if (diff == 0.0 && !(TextUtils.isEmpty(o1.zm) || TextUtils.isEmpty(o2.zm))) { //有首字母且券商数相等
                    o1.name
                    o2.name
                    ((o2.zm?.get(0) ?: '\u0000') - (o1.zm?.get(0) ?: '\u0000')).toDouble()
                } else diff
            }
            3 -> { //融资金额
                var diff = StringHelper.subDouble(o1.marginMoney, o2.marginMoney) //融资总额
                if (diff == 0.0 && !(TextUtils.isEmpty(o1.zm) || TextUtils.isEmpty(o2.zm))) //有首字母且金额相等
                    ((o2.zm?.get(0) ?: '\u0000') - o1.zm!![0]).toDouble()
                else diff
            }
            else -> 0.0
        }
    }

    /**
     * Row models are ranking items, while the single end-of-list footer is the empty String added
     * by the observer. Both types are styled with the current night-skin flag.
     */
    fun setItemData(bd: BindingAdapter) {
        bd.addType<MarginRankItemEntity.Data.Bean>(R.layout.margin_rank_item)
        bd.addType<String>(R.layout.margin_mzsm_item)
        bd.onBind {
            // The footer is detected by position because it shares the adapter with the ranking
            // rows.
            if (bd.isFooter(modelPosition)) {
                val binding: MarginMzsmItemBinding? = getBinding()
                binding?.setIsNight(MarketTabConfig.isNightSkin)
            } else {
                val binding: MarginRankItemBinding? = getBinding()
                val item: MarginRankItemEntity.Data.Bean = getModel()
                binding?.setIsNight(MarketTabConfig.isNightSkin)
                binding?.tvRank?.setText(item.id.toString() + "")
                binding?.tvName?.setText(item.name)
                //进度条
                if (MarketTabConfig.isNightSkin) {
                    binding?.progressBar?.progressDrawable = ContextCompat.getDrawable(context, R.drawable.stock_track_view_progress_night_blue_bar_bg_3)
                } else {
                    binding?.progressBar?.progressDrawable = ContextCompat.getDrawable(context, R.drawable.stock_track_view_progress_blue_bar_bg_3)
                }
                // A rate strictly between 0 and 1, such as 0.4, is raised to 1 so that a small
                // nonzero rate still shows on the bar. A rate of exactly 0 stays empty.
                var progress = StringHelper.multiplyDouble(item.brokerRate, "1")
                if (progress < 1 && progress > 0) { //最少有1像素
                    progress = 1.0
                }
                binding?.progressBar?.setProgress(progress.toInt()) //比率
                val markPer: String = ReportBase.FormatBigNumKeepTwo(item.brokerRate, context)
                binding?.tvRate?.setText(StringHelper.getBeanStringSpecification(markPer, "%")) //比率%
                binding?.tvBrokers?.setText(item.brokers) //券商数
                binding?.tvMarginMoney?.setText(ReportBase.FormatBigNumKeepTwo(item.marginMoney, context)) // 融资额

                // Tapping a row opens the history screen for that item, passing its name.
                binding?.root?.setOnClickListener {
                    NewStockHistoryMarginBrokerActivity.intentMe(context, item.name)
                }
            }
        }
    }

    /**
     * Chooses the night or day set of sort arrows based on MarketTabConfig.isNightSkin.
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

    /**
     * Each share row takes its name, its broker count as text1 and its formatted margin amount as
     * text2, with an empty code. Only when isDown is true does it set the title and date and store
     * the result in downBean.
     */
    fun setShareList(list: ArrayList<MarginRankItemEntity.Data.Bean>, isDown: Boolean = true) {
        val beanDown = MarketNewShareBean()
        val arrDown: MutableList<MarketNewShareBean.MarketNewShareBeanList> = arrayListOf()
        for (i in 0 until list.size) {
            val li = list.get(i)
            val next = MarketNewShareBean.MarketNewShareBeanList()
            next.code = ""
            next.name = li.name
            next.text1 = li.brokers
            next.text2 = ReportBase.FormatBigNumKeepTwo(li.marginMoney, context)
            arrDown.add(next)
        }
        beanDown.list = arrDown
        if (isDown) {
            beanDown.isDown = true
            beanDown.titleText = toStr(R.string.quan_shang) + dateTypeName + toStr(R.string.ma_zhan_jin_e)
            beanDown.dateText = date
            downBean = beanDown
        }
    }

    /**
     * Rewrites the source, title and date from the current field values before opening the share
     * screen, so a date range changed after the snapshot was built is still shown correctly.
     */
    private fun gotoShareActvity() {
        if (downBean != null) {
            downBean!!.sourceText = toStr(R.string.margin_rank)
            downBean!!.isDown = true
            downBean!!.titleText = toStr(R.string.quan_shang) + dateTypeName + toStr(R.string.ma_zhan_jin_e)
            downBean!!.dateText = date
            BaseRouteConfig.startMarketShareRankActivity(context, downBean, null, 8);
        }
    }
}
