/*
 * Turns the buy and sell lists of each order book emitted by the activity-scoped
 * CryptoOrderViewModel into DepthChartView.Order entries and draws them on the chart. Each update
 * is merged off the main thread, with buy and sell sides in parallel, and then handed to the
 * chart. While the fragment is not resumed, only the first result is kept; onFirstUserVisible
 * draws it later. mViewModel is lateinit, so initView must run before initObserve reads it.
 */
package com.solvanix.crypto.fragment

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.velverio.market.module.base.ui.base.BaseVBFragment
import com.solvanix.crypto.R
import com.solvanix.crypto.databinding.CryptoDepthChartFragmentBinding
import com.solvanix.crypto.model.TestOrderModel
import com.solvanix.crypto.view.DepthChartView
import com.solvanix.crypto.viewmodel.CryptoOrderViewModel
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class CryptoDepthChartFragment : BaseVBFragment<CryptoDepthChartFragmentBinding>(R.layout.crypto_depth_chart_fragment) {

    companion object {
        fun newInstance(
                stockCode: String?
        ): CryptoDepthChartFragment {
            val chartFragment = CryptoDepthChartFragment()
            val bundle = Bundle()
            // A null code is stored as an empty string, so initView always reads back a non-null
            // value.
            bundle.putString("stockCode", stockCode ?: "")
            chartFragment.arguments = bundle
            return chartFragment
        }
    }

    /**
     * Set by onResume and cleared by onPause; it decides whether a finished merge is drawn or
     * skipped.
     */
    internal var deepthIsVisible = false
    private lateinit var mViewModel: CryptoOrderViewModel
    internal var saveBuyData: List<DepthChartView.Order>? = null
    internal var saveSellData: List<DepthChartView.Order>? = null
    private var stockCode = ""
    /**
     * True while a merge coroutine runs; updates that arrive meanwhile are ignored, not queued.
     */
    internal val isLaodingData = AtomicBoolean(false);
    /**
     * Set once the first hidden result is stashed; after that, updates arriving while hidden are
     * not processed at all.
     */
    internal val isFirstSaveData = AtomicBoolean(false)

    private var startTime = System.currentTimeMillis()

    override fun initData(savedInstanceState: Bundle?) {
        initObserve()
    }

    override fun initView() {
        // Scoping to the activity shares one view model instance with other fragments of the same
        // activity.
        mViewModel = ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(
            CryptoOrderViewModel::class.java)
        arguments?.let {
            stockCode = it.getString("stockCode", "")
        }
        mBinding.depthChartView.setStockCode(stockCode)
    }

    override fun isNeedResumeJudgeLazy(): Boolean {
        return true
    }

    override fun onFirstUserVisible() {
        // The stashed result is drawn only if both sides are non-empty.
        if (saveBuyData != null && saveBuyData!!.isNotEmpty() && saveSellData != null && saveSellData!!.isNotEmpty()) {
            mBinding.depthChartView.setOrders(saveBuyData?.toMutableList() ?: mutableListOf(), saveSellData?.toMutableList() ?: mutableListOf())
        }
    }

    override fun onPause() {
        super.onPause()
        deepthIsVisible = false
    }

    override fun onResume() {
        super.onResume()
        deepthIsVisible = true
    }


    private fun initObserve() {
        mViewModel.getchartListData().observe(viewLifecycleOwner) { order ->
            if (!isFirstSaveData.get() || deepthIsVisible) {
                if (!isLaodingData.get()){
                    isLaodingData.set(true)
                    lifecycleScope.launch {
                        var buyData: List<DepthChartView.Order>? = null
                        var sellData: List<DepthChartView.Order>? = null
                        // The flow emits a single marker once both merges finish, so the collector
                        // sees both lists filled in.
                        flow {
                            val job1 = async(Dispatchers.IO) {
                                mergeChartData(order.buy)
                            }
                            val job2 = async(Dispatchers.IO) {
                                mergeChartData(order.sell)
                            }
                            buyData = job1.await()
                            sellData = job2.await()
                            emit("")
                        }.flowOn(Dispatchers.IO).collect {
                            // While hidden, keep the first result until the chart becomes visible
                            if (!isFirstSaveData.get() && !deepthIsVisible) {
                                saveBuyData = buyData
                                saveSellData = sellData
                                isFirstSaveData.set(true)
                            } else {
                                mBinding.depthChartView.setOrders(buyData?.toMutableList() ?: mutableListOf(), sellData?.toMutableList() ?: mutableListOf())
                            }
                        }
                        // Cleared only after collection, so the next update can start a new merge.
                        isLaodingData.set(false)
                    }
                }
            }
        }
    }

    /**
     * Keeps the input order. Each entry gets the running quantity including itself and the running
     * total before it, plus list-wide min and max price and quantity. Quantities 2, 3, 5 give
     * totals 2, 5, 10 and previous totals 0, 2, 5. An empty or null list yields an empty result.
     */
    internal fun mergeChartData(orderList: ArrayList<TestOrderModel>?): List<DepthChartView.Order> {
        if (orderList.isNullOrEmpty()) return mutableListOf()
        val minPrice: Double = orderList.minOf { it.price }
        val maxPrice: Double = orderList.maxOf { it.price }
        val minQty: Double = orderList.minOf { it.qty }
        val maxQty: Double = orderList.maxOf { it.qty }

        val formatMinPrice = formatFloat(minPrice, 5)
        val formatMaxPrice = formatFloat(maxPrice, 5)
        val formatMinQty = formatFloat(minQty, 5)
        val formatMaxQty = formatFloat(maxQty, 5)

        // Running quantity totals: including the current order, and up to the previous one
        var totalQtySum = 0.0
        var minQtySum = 0.0
        return orderList.map { orderModel ->
            totalQtySum += orderModel.qty
            val chartOrder = DepthChartView.Order(orderModel.price.toFloat(), orderModel.qty.toFloat(), formatFloat(totalQtySum, 5), formatFloat(minQtySum, 5), formatMinPrice, formatMaxPrice, formatMinQty, formatMaxQty)
            minQtySum += orderModel.qty
            chartOrder
        }
    }

    private fun formatFloat(pre: Double, scale: Int): Float {
        // Rounds the exact binary value half-up to the given scale; US symbols keep '.' as the
        // separator, so parsing works in any device locale. For example, 1.234567 becomes
        // "1.23457" and then 1.23457f.
        val decimal = BigDecimal(pre).setScale(scale, BigDecimal.ROUND_HALF_UP)
        val bs = DecimalFormat("#." + "0".repeat(scale), DecimalFormatSymbols(Locale.US)).format(decimal)
        return bs.toFloatOrNull() ?: 0f
    }

}
