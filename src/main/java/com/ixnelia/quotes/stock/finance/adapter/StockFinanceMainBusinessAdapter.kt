/*
 * Shows the main-business breakdown for one reporting period, using an adapter with a single row
 * that holds a child item list and a pie chart. updateMainBusinessData stores the cp and dq lists
 * and renders the one that matches the selected tab. The radio group switches tabs and the date
 * popup switches periods, and both paths go through setCurrentList. That method rebuilds
 * tradeDateList, currentZhanBiItemList and the chart entries. setCurrentList uses holder, mContext
 * and the color lists, so onCreateViewHolder must run before any data update.
 */
package com.ixnelia.quotes.stock.finance.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.mikephil.charting.data.PieEntry
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.utils.JDate
import com.evdevan.comm.view.BaseBindingViewHolder
import com.velverio.market.module.baseadapter.BaseDelegateAdapter
import com.velverio.market.util.setRBFirstBoldOtherUnBold
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.StockFinanceAdapterMainBussBinding
import com.ixnelia.quotes.stock.finance.model.response.StockFinanceMainBusinessListBean
import com.ixnelia.quotes.stock.finance.model.response.StockFinanceMainBusinessResponse
import unnamed.ChartHelper
import unnamed.SelectPopupUtils

class StockFinanceMainBusinessAdapter(private val isUSStock: Boolean) : BaseDelegateAdapter<BaseBindingViewHolder<StockFinanceAdapterMainBussBinding>>() {
    /**
     * Holds up to ten items for the selected period, with the first item moved to the end; this
     * list is what the child adapter receives.
     */
    var currentZhanBiItemList: ArrayList<StockFinanceMainBusinessListBean> = ArrayList()
    /**
     * 日期选择列表
     */
    private val tradeDateList: ArrayList<String> = ArrayList()
    /**
     * Per-period lists for the two tabs; a null or empty list shows the empty state.
     */
    var cpList: MutableList<StockFinanceMainBusinessResponse.DataBean.CpBean>? = null
    var dqList: MutableList<StockFinanceMainBusinessResponse.DataBean.CpBean>? = null
    /**
     * 0 selects cpList and 1 selects dqList; it is read when a date is picked and when new data
     * arrives.
     */
    private var mCurrentSelectType: Int = 0
    private var businessZhanBiItemAdapter: FinanceMainBusinessZhanBiItemAdapter? = null

    private lateinit var mContext: Context

    /**
     * Only one holder is kept, which matches an item count of 1; a later onCreateViewHolder call
     * replaces it.
     */
    lateinit var holder: BaseBindingViewHolder<StockFinanceAdapterMainBussBinding>

    /**
     * Slice colors: item i gets color i only while i is below this list's size.
     */
    private lateinit var positionColors: ArrayList<Int>

    /**
     * Background drawables, indexed by the same item position as positionColors.
     */
    private lateinit var positionBgColors: ArrayList<Int>

    /**
     * Index of the selected period within the current tab's list.
     */
    private var mCurrentPosition = 0
    private var selectDate: String = ""

    /**
     * Set to the currency of the last item processed; when it is empty, a default label is shown
     * instead.
     */
    var huoBiDanwei: String? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseBindingViewHolder<StockFinanceAdapterMainBussBinding> {
        var binding = DataBindingUtil.inflate<StockFinanceAdapterMainBussBinding>(
            LayoutInflater.from(parent.context),
            R.layout.stock_finance_adapter_main_buss,
            parent,
            false
        )
        holder = BaseBindingViewHolder(binding)
        mContext = holder.context
        holder.binding.isNight = BaseConfig.IS_NIGHT_SKIN

        // Both color lists are loaded before initView, and they must exist before setCurrentList
        // indexes them.
        positionBgColors = ChartHelper.getInstance().getDrawableList()
        //饼状图颜色
        positionColors =
            ChartHelper.getInstance().getColorList(mContext)
        initView()
        return holder
    }

    override fun getItemCount(): Int {
        return 1
    }

    /**
     * Left empty because the content is driven by setCurrentList and not by binding.
     */
    override fun onBindViewHolder(
        viewHolder: BaseBindingViewHolder<StockFinanceAdapterMainBussBinding>,
        position: Int
    ) {}

    private fun initView() {
        businessZhanBiItemAdapter = FinanceMainBusinessZhanBiItemAdapter()
        holder.binding.f.layoutManager = LinearLayoutManager(mContext)
        holder.binding.f.adapter = businessZhanBiItemAdapter
        holder.binding.c.setNoDataText("")
        initListener(holder.binding)
        changSkin()
    }

    private fun changSkin() {

        val colorStateList = ContextCompat.getColorStateList(
            mContext,
            R.color.street_goods_radio_btn_text_color_night
        )
        // The night color state list is applied only in night skin; in day mode the layout's own
        // colors stay.
        if (BaseConfig.IS_NIGHT_SKIN) {
            holder.binding.d.setTextColor(
                colorStateList
            )
            holder.binding.e.setTextColor(
                colorStateList
            )
        }
    }

    private fun initListener(binding: StockFinanceAdapterMainBussBinding) {
        binding.g.setOnCheckedChangeListener { _, checkedId ->
            run {
                // The period index resets to 0 on a tab change, because the other list may have a
                // different number of periods.
                mCurrentPosition = 0
                when (checkedId) {
                    R.id.rb_yewu -> {
                        binding.n.text = mContext.getString(R.string.yewufenlei)
                        setRBFirstBoldOtherUnBold(binding.e, binding.d)
                        setCurrentList(cpList)
                        mCurrentSelectType = 0
                    }
                    R.id.rb_diqu -> {
                        binding.n.text = mContext.getString(R.string.diqufenlei)
                        setRBFirstBoldOtherUnBold(binding.d, binding.e)
                        setCurrentList(dqList)
                        mCurrentSelectType = 1
                    }
                }
                businessZhanBiItemAdapter?.updateData(currentZhanBiItemList)
            }
        }
        binding.l.setOnClickListener {
            // The popup lists tradeDateList with the current index preselected; picking index i
            // rebuilds from the current tab's list at period i.
            SelectPopupUtils.showSimpleListDialog(
                mContext,
                { itemIndex: Int, _: Int, _: Int, _: View ->
                    run {
                        binding.l.text = tradeDateList[itemIndex]
                        mCurrentPosition = itemIndex
                        setCurrentList(if (mCurrentSelectType == 0) cpList else dqList)
                        businessZhanBiItemAdapter?.updateData(currentZhanBiItemList)
                    }
                }, { _ -> }, tradeDateList,
                "", mCurrentPosition
            )
        }
    }

    private fun setCurrentList(tempList: List<StockFinanceMainBusinessResponse.DataBean.CpBean>?) {
        if (tempList != null && tempList.isNotEmpty()) {
            tradeDateList.clear()
            var origList: MutableList<StockFinanceMainBusinessListBean>? = null
            // Every period's date goes into tradeDateList, but only the period at mCurrentPosition
            // supplies origList and the date label. If the index is past the end, origList stays
            // null and nothing below runs.
            tempList.forEachIndexed { index, item ->
                run {
                    // Converts the period from yyyy-MM-dd HH:mm:ss to yyyy/MM/dd.
                    val mDate = JDate.getFormatDate(
                        item.ReportingPeriod,
                        "yyyy-MM-dd HH:mm:ss",
                        "yyyy/MM/dd"
                    )
                    if (index == mCurrentPosition) {
                        origList = item.list
                        holder.binding.l.text = mDate
                    }
                    tradeDateList.add(mDate)
                }
            }


            val values = ArrayList<PieEntry>()
            val colors = ArrayList<Int>()
            // When no period matched, the earlier items and chart are left as they were.
            origList?.let {
                currentZhanBiItemList.clear()
                for ((index, item) in it.withIndex()) {
                    val num = item.Proportion
                    huoBiDanwei = item.CurrencyType
                    // Only indexes 0 to 9 are taken; the loop breaks at the eleventh item.
                    if (index <= 9) {
                        if (index < positionColors.size) {
                            item.bgColor = positionBgColors[index]
                            // Within the palette, a color is added only for a positive proportion,
                            // which matches the PieEntry added below; items with zero or negative
                            // proportions still appear in the item list.
                            if (num > 0) {
                                colors.add(positionColors[index])
                            }
                        } else {
                            // Items beyond the palette get bgColor 0 and a 0 color entry.
                            item.bgColor = 0
                            colors.add(0) //默认透明色
                        }
                        if (num > 0) {
                            values.add(PieEntry(num))
                        }
                        currentZhanBiItemList.add(item)
                    } else {
                        break
                    }
                }


                // The first item is moved to the end of the list. If its proportion is positive,
                // its color and PieEntry sit at index 0, so both are dropped from the chart. For
                // example, proportions 50, 30, 20 give the list 30, 20, 50 and a chart of 30 and
                // 20 only.
                if (currentZhanBiItemList.isNotEmpty() && values.isNotEmpty()) {
                    // 把第一项移到末尾
                    val bean: StockFinanceMainBusinessListBean? = currentZhanBiItemList[0]
                    if (bean!!.Proportion > 0) {
                        colors.removeAt(0)
                        values.removeAt(0)
                    }
                    currentZhanBiItemList.removeAt(0)
                    currentZhanBiItemList.add(bean!!)
                }
                // These two calls reverse the empty state set in the else branch.
                holder.binding.b.showSuccess()
                holder.binding.h.visibility = View.VISIBLE
                if (!TextUtils.isEmpty(huoBiDanwei)) {
                    holder.binding.k.text = mContext.getString(R.string.huobi) + ":" + huoBiDanwei
                } else {
                    holder.binding.k.text =
                        if (isUSStock) mContext.getString(R.string.huobidanweimeiyuan) else mContext.getString(
                            R.string.huobidanwei
                        )
                }
                ChartHelper.getInstance()
                    .stylePieChart(holder.binding.c, values, colors)
            }

        } else {
            // The field is replaced rather than cleared, so the list object passed earlier to the
            // child adapter is left unchanged.
            currentZhanBiItemList = ArrayList()
            holder.binding.h.visibility = View.GONE
            holder.binding.b.showEmptyOnlyText()
        }

    }

    fun updateMainBusinessData(bean: StockFinanceMainBusinessResponse.DataBean) {
        // Both lists are kept so that tab switches need no new data. mCurrentPosition is not reset
        // here, so the period index chosen on the earlier data is reused.
        cpList = bean.cp
        dqList = bean.dq
        if (mCurrentSelectType == 0) {
            setCurrentList(cpList)
        } else {
            setCurrentList(dqList)
        }
        businessZhanBiItemAdapter?.updateData(currentZhanBiItemList)


    }

}
