/*
 * Shows a sortable ranking table of crypto ETF rows that can be narrowed to one trade date. The
 * date picker and the header sort both write into dateFilter, sortField and sortType and then call
 * requestNetWorkData, which reads all three, so each request carries both the current date and the
 * current sort. Results come back through usChangeRankListData, which initObserver binds to the
 * table. initData registers that observer before the first request, and that first request also
 * asks for the date list.
 */
package com.ixnelia.quotes.cryptoETF.fragment

import android.os.Bundle
import android.widget.TextView
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.evdevan.comm.utils.JDate
import com.velverio.market.module.base.MarketActivityStartUtils
import com.velverio.market.module.base.ui.base.BaseVMFragment
import com.ixnelia.quotes.R
import com.ixnelia.quotes.cryptoETF.bean.CryptoETFFutureListData
import com.ixnelia.quotes.cryptoETF.viewmodel.CryptoETFRanksViewModel
import com.ixnelia.quotes.databinding.CryptoEtfRiseFallFragmentLayoutBinding
import com.velverio.market.view.tableview.bean.IBaseTableViewHeaderItemEntity
import java.util.ArrayList
import unnamed.SelectPopupUtils

class CryptoETFRiseAndFallFragment : BaseVMFragment<CryptoETFRanksViewModel, CryptoEtfRiseFallFragmentLayoutBinding>(R.layout.crypto_etf_rise_fall_fragment_layout) {
    companion object {
        fun newInstance() = CryptoETFRiseAndFallFragment()
    }

    /**
     * Date picked in the popup; when the picker returns the view model's getZuiXinTag value, this
     * is set to empty instead of storing the tag text.
     */
    private var dateFilter: String = ""

    /**
     * Start values for the first request; the header sort callback overwrites both.
     */
    private var sortField = 2
    private var sortType = 2

    override fun initData(savedInstanceState: Bundle?) {
        initObserver()
        requestNetWorkData(needRequestDate = true)
    }

    override fun initView() {
        initList()
        initListener()
    }

    override fun onFirstUserVisible() {

    }

    private fun initListener() {
        mBinding.riseFallSelectDateView.setOnClickListener {
            // On a pick, the popup writes the chosen string into the label and passes it here, and
            // the list is then requested again with the new filter.
            showSelectTimePop(
                mBinding.riseFallSelectDateView, mViewModel.dateSelectListData
            ) { date ->
                dateFilter = if (date == mViewModel.getZuiXinTag()) {
                    ""
                } else {
                    date
                }
                requestNetWorkData()
            }
        }
    }

    /**
     * 弹出日期选择框，选中后更新显示文字并回调
     */
    private fun showSelectTimePop(
        selectView: TextView,
        tradeDateList: ArrayList<String>,
        onSelectTimeListener: (String) -> Unit
    ) {
        // Preselects the entry that matches the current label text; if nothing matches, indexOf
        // gives -1 and the picker opens on entry 0.
        val index = tradeDateList.indexOf(selectView.text.toString())
        SelectPopupUtils.showOptionsPicker(context, { options1, _, _, _ ->
            val date = tradeDateList[options1]
            // The label is updated before the callback, so the next time the popup opens it
            // preselects this date.
            selectView.text = date
            onSelectTimeListener(date)
        }, { }, tradeDateList, "", if (index == -1) 0 else index)
    }

    private fun initList() {
        with(mBinding.riseFallListTable) {
            getBaseLoadingEmptyView()?.bindView(getRecyclerViewItem())
            setHeaderTitles<IBaseTableViewHeaderItemEntity>(mViewModel.riseAndFallListTopTitle) {
                sortField = it.sortType
                // Maps the header direction to request values: sortDir 0 sends sortType 2, and any
                // other sortDir sends 1.
                sortType = if (it.sortDir == 0) 2 else 1
                requestNetWorkData()
            }
            setOnItemClickListener {
                // The cast assumes every row in this table is a CryptoETFFutureListData; any other
                // row type would throw ClassCastException.
                val itemData = it as CryptoETFFutureListData
                MarketActivityStartUtils.startStockDetailActivity(
                    context, ItemBaseInfo(itemData.code, itemData.name, "")
                )
            }
        }
    }

    private fun initObserver() {
        with(mViewModel) {
            usChangeRankListData.observe(this@CryptoETFRiseAndFallFragment) {

                with(mBinding.riseFallListTable) {
                    // A null or empty result shows the empty state and does not call
                    // setItemListData, so the rows from the previous load are left in the table.
                    if (!it.isNullOrEmpty()) {
                        getBaseLoadingEmptyView()?.showSuccess()
                        setItemListData(it)
                    } else {
                        getBaseLoadingEmptyView()?.showEmpty()
                    }
                }
            }
        }
    }

    /**
     * 是否需要重新请求日期列表
     */
    private fun requestNetWorkData(needRequestDate: Boolean = false) {
        with(mViewModel) {
            // The date list is fetched only on the first load and on pull-to-refresh; date and
            // sort changes keep using the list already loaded.
            if (needRequestDate) {
                requestETFDateListData(currencyType = 1, type = usRiseFallType)
            }
            // dateFilter is converted from the yyyy/MM/dd pattern to yyyy-MM-dd before it is sent
            // as timeFilter.
            requestRiseFallListData(
                sortField = sortField,
                sortType = sortType,
                timeFilter = JDate.getFormatDate(
                    dateFilter,
                    "yyyy/MM/dd",
                    "yyyy-MM-dd"
                )
            )
        }
    }

    /**
     * Public refresh entry point; it reloads the date list as well as the ranking.
     */
    fun pullToRefreshData() {
        requestNetWorkData(needRequestDate = true)
    }
}
