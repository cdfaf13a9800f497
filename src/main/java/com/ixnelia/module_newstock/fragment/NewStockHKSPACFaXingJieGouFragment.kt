/*
 * Loads data for one stock code and shows it as a pie chart plus data-bound fields, with a check
 * button that changes the request and pull-down to reload. onCreateView sets up the views, reads
 * arguments and gets the view model, registers observers, then sends the first request. Every
 * request goes through getCallHttpData with the stored code and current check state. Results come
 * back through two LiveData observers, and the first one's resultCode decides, in finishLoading,
 * whether the blank view or the content is shown.
 */
package com.ixnelia.module_newstock.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.evdevan.comm.base.BaseNewLazyFragment
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.utils.RequestTipUtils
import com.pulltorefresh.library.PullToRefreshBase
import com.ixnelia.module_newstock.R
import com.ixnelia.module_newstock.databinding.NewstockHkspacFaxingjiegouFragmentBinding
import com.ixnelia.module_newstock.mvvm.NewStockHKSPACFaXingJieGouViewModel

import unnamed.ChartHelper

class NewStockHKSPACFaXingJieGouFragment : BaseNewLazyFragment() {
    /**
     * Becomes null if the arguments lack the key; it is sent as-is with every request.
     */
    private var stockCode: String? = ""
    private lateinit var requestTipUtils: RequestTipUtils //请求提示语
    /**
     * Starts true, is copied into the binding, and is sent with each request, so the first load
     * uses the checked option.
     */
    private var isTiChengQuanCheck: Boolean = true
    private lateinit var viewModel: NewStockHKSPACFaXingJieGouViewModel
    private lateinit var mBinding: NewstockHkspacFaxingjiegouFragmentBinding

    companion object {
        private const val STOCK_CODE = "StockCode"

        /**
         * The code is kept in the arguments Bundle rather than a field, so it is restored when the
         * fragment is recreated.
         */
        @JvmStatic
        fun newInstance(stockCode: String): NewStockHKSPACFaXingJieGouFragment {
            val fragment = NewStockHKSPACFaXingJieGouFragment()
            val bundle = Bundle()
            bundle.putString(STOCK_CODE, stockCode)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        mBinding = DataBindingUtil.inflate(
            inflater, R.layout.newstock_hkspac_faxingjiegou_fragment, container,
            false
        )
        initView()
        initData()
        // Must run after initData, because it uses the lateinit viewModel created there;
        // getCallHttpData likewise needs both viewModel and stockCode.
        initObserver()
        getCallHttpData()
        return mBinding.root
    }

    fun initData() {
        arguments?.let {
            stockCode = it.getString(STOCK_CODE)
        }
        mBinding.isNight = BaseConfig.IS_NIGHT_SKIN
        mBinding.isTiChengQuanCheck = isTiChengQuanCheck
        viewModel = ViewModelProvider(this).get(NewStockHKSPACFaXingJieGouViewModel::class.java)
    }

    fun initView() {
        requestTipUtils = RequestTipUtils()
        requestTipUtils.initBlankView(mBinding.blankView)

        if (BaseConfig.IS_NIGHT_SKIN) {
            mBinding.btnCheck.setBackgroundResource(R.drawable.newstock_selector_check_btn_blue_night)
        } else {
            mBinding.btnCheck.setBackgroundResource(R.drawable.newstock_selector_check_btn_blue_day)
        }

        // Toggling the check reloads the data with the new option
        mBinding.btnCheck.setOnCheckedChangeListener { buttonView, isChecked ->
            isTiChengQuanCheck = isChecked
            mBinding.isTiChengQuanCheck = isTiChengQuanCheck
            getCallHttpData()
        }

        mBinding.refreshLayout.setOnRefreshListener(object : PullToRefreshBase.OnRefreshListener2<ScrollView> {
            override fun onPullDownToRefresh(refreshView: PullToRefreshBase<ScrollView>?) {
                getCallHttpData()
            }

            // Pull-up is ignored; only pull-down reloads.
            override fun onPullUpToRefresh(refreshView: PullToRefreshBase<ScrollView>?) {
            }
        })
    }

    private fun initObserver() {
        viewModel.getFaXingJieGouData().observe(viewLifecycleOwner, {
            it?.let {
                // Only a 200 replaces the bound data and the chart; any other code leaves the
                // previous content in place.
                if (it.resultCode == 200) {
                    mBinding.faXingJieGouData = it
                    mBinding.pieChart.setNoDataText("")
                    ChartHelper.getInstance().stylePieChart(mBinding.pieChart, it.pieEntrys, it.colors)
                }
                // The check state is rebound on every result so the layout matches the option that
                // was requested.
                mBinding.isTiChengQuanCheck = isTiChengQuanCheck
                finishLoading(it.resultCode)
            } ?: run {
                finishLoading(404)
            }
        })
        // Info data is bound independently and does not affect the loading or blank-view state;
        // null values are skipped.
        viewModel.getFaXingJieGouInfoData().observe(viewLifecycleOwner, {
            it?.let {
                mBinding.issuanceInfo = it
            }
        })
    }

    /**
     * 请求完成后结束加载框
     */
    private fun finishLoading(code: Int) {
        closeLoadingDialog()
        mBinding.refreshLayout?.onRefreshComplete()
        // For example, resultCode 403 shows the empty view, 404 shows the failure view, and 500
        // falls into the else branch and shows the content layout.
        when (code) {
            403 -> {
                requestTipUtils.showEmptyBlankView()
                mBinding.layoutContent.visibility = View.GONE
            }
            404 -> {
                requestTipUtils.showFaileBlankView()
                mBinding.layoutContent.visibility = View.GONE
            }
            else -> {
                mBinding.layoutContent.visibility = View.VISIBLE
                requestTipUtils.hideBlankView()
            }
        }
    }

    private fun getCallHttpData() {
        viewModel.getNewStockSPACFaXingJieGou(stockCode, isTiChengQuanCheck)
    }

    /**
     * Left empty; loading starts in onCreateView instead.
     */
    override fun onFirstUserVisible() {
    }

}
