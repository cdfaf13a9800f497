/*
 * Wires three StockLineBarView2 charts in one binding to a radio group and to a detail window
 * each. The two set methods store the quarter lists in stockList and optionList, and the chart
 * listeners read those fields at touch time. A long touch's index is looked up in the current
 * list, and showDetail fills the window's text views from that quarter. Before any set call, or
 * after a Null call, the lists are empty, so a long touch only hides the window.
 */
package com.ixnelia.quotes.stock.viewholder

import android.content.Context
import android.view.View
import android.widget.TextView
import com.evdevan.comm.utils.JNumber
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.StockCompanyFollowHoldDetailChartViewBinding
import com.ixnelia.quotes.quotes.bean.response.USStockInstitutionDetailsBean
import com.ixnelia.quotes.stock.view.StockLineBarView2

/**
 * The US institution section's holding-detail charts (StockCompanyFollowAdapter): per quarter, how
 * many institutions added, reduced, opened, closed or kept their holding (first tab), the shares
 * they added and reduced (second tab), and the institutions' calls, puts and shares (third tab).
 * A long touch shows the quarter's figures; a tab shows its chart only.
 */
class StockCompanyFollowDetailChartViewholder(
    val context: Context,
    val stockCode: String,
    val binding: StockCompanyFollowHoldDetailChartViewBinding
) {
    /**
     * The holders' and the shares' charts both read this list, so one set call feeds both detail
     * windows.
     */
    private var stockList: List<USStockInstitutionDetailsBean.DetailedListOfInstitutionsData.ListBean> = emptyList()
    private var optionList: List<USStockInstitutionDetailsBean.DetailedListOfInstitutionsData.ListBean> = emptyList()

    init {
        binding.rdGroup.setOnCheckedChangeListener { _, checkedId -> showTab(checkedId) }
        // Ten text views are passed but five figures are given; showDetail blanks views that have
        // no pair, so the last five stay empty.
        binding.bdjsChart.chartView.setItemListener(listener { index, shown ->
            showDetail(binding.bdjsChart.detailLayout, binding.bdjsChart.detailLabel, stockList, index, shown,
                listOf(binding.bdjsChart.detailValue1, binding.bdjsChart.detailValue2, binding.bdjsChart.detailValue3,
                    binding.bdjsChart.detailValue4, binding.bdjsChart.detailValue5, binding.bdjsChart.detailValue6,
                    binding.bdjsChart.detailValue7, binding.bdjsChart.detailValue8, binding.bdjsChart.detailValue9,
                    binding.bdjsChart.detailValue10)) {
                listOf(R.string.zengchi to it.increasePosition, R.string.jianchi to it.reductionPosition,
                    R.string.ark_jc to it.initialPosition, R.string.ark_qc to it.liquidationPosition, R.string.weibian to it.noChange)
            }
        })
        binding.bdgsChart.chartView.setItemListener(listener { index, shown ->
            showDetail(binding.bdgsChart.detailLayout, binding.bdgsChart.detailLabel, stockList, index, shown,
                listOf(binding.bdgsChart.detailValue1, binding.bdgsChart.detailValue2)) {
                // Share amounts go through formatBigNumKeepTwo, while the counts in the first tab
                // are shown as the server sent them.
                listOf(R.string.company_follow_shares_added to JNumber.formatBigNumKeepTwo(it.increasePositionAmount),
                    R.string.company_follow_shares_reduced to JNumber.formatBigNumKeepTwo(it.reductionPositionAmount))
            }
        })
        binding.optionChart.chartView.setItemListener(listener { index, shown ->
            showDetail(binding.optionChart.detailLayout, binding.optionChart.detailLabel, optionList, index, shown,
                listOf(binding.optionChart.detailValue1, binding.optionChart.detailValue2, binding.optionChart.detailValue3,
                    binding.optionChart.detailValue4, binding.optionChart.detailValue5, binding.optionChart.detailValue6)) {
                // Three figures over six text views: the other three are set to an empty string.
                listOf(R.string.company_follow_calls to it.call, R.string.company_follow_puts to it.put,
                    R.string.company_follow_ordinary to it.ordinary)
            }
        })
        // The checked-change listener fires only on later changes, so the starting tab is applied
        // here by hand.
        showTab(binding.rdGroup.checkedRadioButtonId)
    }

    /** The stock's quarters: the holders' and the shares' charts. */
    fun setGuShuJiaShuChart(bean: USStockInstitutionDetailsBean) {
        stockList = bean.data.list
        // noChange gets no chart slot; it appears only in the long-touch detail.
        binding.bdjsChart.chartView.setData(stockList.mapTo(ArrayList()) {
            StockLineBarView2.StockItem(it.increasePosition, it.reductionPosition, it.initialPosition, it.liquidationPosition, it.quarterTime, false)
        })
        binding.bdgsChart.chartView.setData(stockList.mapTo(ArrayList()) {
            // The shares chart uses two of the four value slots; the others are filled with "0".
            StockLineBarView2.StockItem(it.increasePositionAmount, it.reductionPositionAmount, "0", "0", it.quarterTime, false)
        })
        binding.bdjsChart.loadingEmptyView.showSuccess()
        binding.bdgsChart.loadingEmptyView.showSuccess()
    }

    /**
     * Only the list and the loading views are reset; the chart views keep the data from the last
     * setData call.
     */
    fun setGuShuJiaShuChartNull() {
        stockList = emptyList()
        binding.bdjsChart.loadingEmptyView.showEmpty()
        binding.bdgsChart.loadingEmptyView.showEmpty()
    }

    /** The stock's option quarters: calls and puts. */
    fun setOptionChart(bean: USStockInstitutionDetailsBean) {
        optionList = bean.data.list
        binding.optionChart.chartView.setData(optionList.mapTo(ArrayList()) {
            // The third slot carries the ordinary shares; the fourth is "0".
            StockLineBarView2.StockItem(it.call, it.put, it.ordinary, "0", it.quarterTime, false)
        })
        binding.optionChart.loadingEmptyView.showSuccess()
    }

    fun setOptionChartNull() {
        optionList = emptyList()
        binding.optionChart.loadingEmptyView.showEmpty()
    }

    private fun showTab(checkedId: Int) {
        // Any id other than the middle or right button, including -1 when nothing is checked,
        // shows the first chart. For example, rbMiddle hides this chart and shows only bdgsChart.
        binding.bdjsChart.root.visibility = if (checkedId == binding.rbMiddle.id || checkedId == binding.rbRight.id) View.GONE else View.VISIBLE
        binding.bdgsChart.root.visibility = if (checkedId == binding.rbMiddle.id) View.VISIBLE else View.GONE
        binding.optionChart.root.visibility = if (checkedId == binding.rbRight.id) View.VISIBLE else View.GONE
    }

    /**
     * Adapts the chart's ItemListener to a lambda of (index, selected); rightSide is not passed
     * on.
     */
    private fun listener(onItem: (Int, Boolean) -> Unit) = object : StockLineBarView2.ItemListener {
        override fun onLongItemRect(selected: Boolean, rightSide: Boolean, index: Int) {
            onItem(index, selected)
        }

        override fun onItemLoadMore() {
        }
    }

    /** The quarter and its figures ("name value", one a text) in the window; hidden when the touch ends. */
    private fun showDetail(
        window: View, label: TextView, list: List<USStockInstitutionDetailsBean.DetailedListOfInstitutionsData.ListBean>,
        index: Int, shown: Boolean, texts: List<TextView>,
        figures: (USStockInstitutionDetailsBean.DetailedListOfInstitutionsData.ListBean) -> List<Pair<Int, String?>>
    ) {
        // This covers a touch that has ended and an index outside the list. For example, index 3
        // with two quarters, or any index after a Null call emptied the list, hides the window.
        if (!shown || index !in list.indices) {
            window.visibility = View.GONE
            return
        }
        val quarter = list[index]
        label.text = quarter.quarterTime
        val pairs = figures(quarter)
        // Each view gets "label value", with "--" for a null value, e.g. "Calls --". A view with
        // no pair is set to an empty string.
        texts.forEachIndexed { i, text ->
            text.text = pairs.getOrNull(i)?.let { "${context.getString(it.first)} ${it.second ?: "--"}" } ?: ""
        }
        window.visibility = View.VISIBLE
    }
}
