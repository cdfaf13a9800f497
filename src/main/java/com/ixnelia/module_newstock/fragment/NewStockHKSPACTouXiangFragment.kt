/*
 * Shows the SPAC investment details for one stock code: a pull-to-refresh page with two text
 * fields, an industry list and a share button. onCreateView builds the views, creates the view
 * model and starts the requests. Results come back through two LiveData streams:
 * handleTouXiangData fills the page and ends the loading state, and handleDialogData stores the
 * share configuration and passes it to the adapter. The share click turns that configuration into
 * a QR-code image and then a platform share.
 */
package com.ixnelia.module_newstock.fragment

import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.evdevan.comm.base.BaseNewLazyFragment
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.moduleconfig.BaseRouteConfig
import com.evdevan.comm.moduleconfig.BaseRouteService
import com.evdevan.comm.service.response.ResponseAdlist
import com.evdevan.comm.share.NewSharedBottomDialog
import com.evdevan.comm.share.ShareParam
import com.evdevan.comm.utils.DialogUtils
import com.evdevan.comm.utils.RequestTipUtils
import com.evdevan.comm.view.refresh.SmartRefreshHeaderView
import com.velverio.market.util.gone
import com.velverio.market.util.visible
import com.ixnelia.module_newstock.R
import com.ixnelia.module_newstock.adapter.NewStockHKSPACTouXiangAdapter2
import com.ixnelia.module_newstock.databinding.NewstockHkspackTouxiangFragmentBinding
import com.ixnelia.module_newstock.mvvm.NewStockHKSPACTouXiangViewModel
import com.ixnelia.module_newstock.response.ResponseNewStockHKSPACTouXiangBean
import java.util.Locale

class NewStockHKSPACTouXiangFragment : BaseNewLazyFragment() {

    companion object {
        private const val STOCK_CODE = "StockCode"

        @JvmStatic
        fun newInstance(stockCode: String): NewStockHKSPACTouXiangFragment {
            var fragment = NewStockHKSPACTouXiangFragment()
            val bundle = Bundle()
            bundle.putString(STOCK_CODE, stockCode)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var binding: NewstockHkspackTouxiangFragmentBinding
    private lateinit var viewModel: NewStockHKSPACTouXiangViewModel
    private val mAdapter: NewStockHKSPACTouXiangAdapter2 by lazy { NewStockHKSPACTouXiangAdapter2() }
    private lateinit var requestTipUtils: RequestTipUtils
    /**
     * Overwritten from the arguments on each fetch; it becomes null when the fragment has no
     * arguments.
     */
    private var stockCode: String? = ""
    /**
     * Holds the latest share configuration; while it is null the share click does nothing.
     */
    private var dialogData: ResponseAdlist.DataBean? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.newstock_hkspack_touxiang_fragment, container, false)
        binding.isNight = BaseConfig.IS_NIGHT_SKIN
        initAndSetAdapters()
        initViewListenner()
        initView()
        // initObserver must run before getCallHttpData because it assigns the lateinit viewModel.
        // initView must run before any response arrives because finishLoading uses
        // requestTipUtils.
        initObserver()
        getCallHttpData()
        return binding.root
    }


    override fun onFirstUserVisible() {

    }

    /**
     * Only resultCode 200 updates the fields and the list. Any other code still stops the refresh
     * and passes that code to the tip helper. A null bean is reported as 404, so a failed request
     * never leaves the spinner running.
     */
    private fun handleTouXiangData(bean: ResponseNewStockHKSPACTouXiangBean?) {
        if (bean != null) {
            if (bean.resultCode == 200) {
                binding.j.text = toNullText(bean.data.acquisitionTargetIndustry)//并购标的所在行业
                binding.m.text = toNullText(bean.data.investmentArea)
                mAdapter.dataSetChange(bean.data.industryDetailList)
            }
            finishLoading(bean.resultCode)
        } else {
            finishLoading(404)
        }
    }

    private fun finishLoading(resultCode: Int) {
        binding.f?.finishRefresh()
        requestTipUtils.finishLoading(resultCode, binding.e)
    }

    private fun onRefresh() {
        getCallHttpData()
    }

    private fun getCallHttpData() {
        // Read again on every call rather than cached, so a refresh falls back to the arguments.
        stockCode = arguments?.getString(STOCK_CODE, "")

        viewModel.getNewStockSPACTouXiangData(stockCode)
        // The share configuration is requested with every data fetch, so a refresh also reloads
        // it.
        viewModel.getDialogDataRequest()//分享
    }

    private fun initAndSetAdapters() {
        val view = binding.b
        with(view) {
            layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)
            // With nested scrolling off, scroll gestures are not passed on as nested scrolls to an
            // enclosing scrolling parent.
            isNestedScrollingEnabled = false
            this.setHasFixedSize(true)
            adapter = mAdapter
        }
    }

    private fun initObserver() {
        viewModel = ViewModelProvider(this).get(NewStockHKSPACTouXiangViewModel::class.java)
        viewModel.getTouXiangData().observe(viewLifecycleOwner, Observer<ResponseNewStockHKSPACTouXiangBean?> {
            handleTouXiangData(it)
        })

        viewModel.getDialogData().observe(viewLifecycleOwner, Observer<ResponseAdlist.DataBean?> {
            handleDialogData(it)
        })
    }

    private fun initView() {
        requestTipUtils = RequestTipUtils()
        requestTipUtils.initBlankView(binding.c)

        if (BaseConfig.IS_NIGHT_SKIN) {
            binding.d.setBackgroundResource(R.drawable.stroke_040910_1px)
        } else {
            binding.d.setBackgroundResource(R.drawable.stroke_eceef0_1px)
        }


        // The feedback entry appears only when the build's resource flag is true; otherwise it is
        // removed from layout.
        if (binding.g.resources.getBoolean(R.bool.is_need_feedback)) {
            binding.g.visible()
            binding.g.setOnClickListener { onFeedbackClick(it) }
        } else {
            binding.g.gone()
        }
    }

    private fun initViewListenner() {
        val res = SmartRefreshHeaderView(context).apply {
            this.changeSkin()
            setNoNeedRefreshPrompt()
        }
        binding.f.apply {
            this.setRefreshHeader(res)
            this.setEnableLoadMore(false)
            this.L(false)
            this.T {
                onRefresh()
            }
        }
        binding.h.setOnClickListener { view -> onShareClick(view) }//图片转换分享
    }

    /**
     * The share button is shown only when both title and resourceurl are non-empty. Nothing here
     * hides it again. The adapter receives the same value even when it is null.
     */
    private fun handleDialogData(dataBean: ResponseAdlist.DataBean?) {
        dialogData = dataBean
        if (dataBean != null) {
            if (!TextUtils.isEmpty(dataBean.title)) {
                if (!TextUtils.isEmpty(dialogData?.resourceurl)) {
                    binding.h.visible()
                }
            }
        }
        mAdapter.itemDialogData = dialogData
    }

    /**
     * 通用的获取空
     * @param realData   null ,""  ,"NULL"   字符串，都转换成 --
     */
    private fun toNullText(realData: String?): String {
        // The null check comes first, so uppercase never runs on null. Examples: null or "" gives
        // "--", "null" uppercases to "NULL" and gives "--", and "Tech" is returned unchanged.
        if (!TextUtils.isEmpty(realData) && !realData?.uppercase(Locale.ROOT).equals("NULL")) {
            return realData.toString()
        } else {
            return "--"
        }
    }

    private fun onShareClick(view: View) {
        var dialog: NewSharedBottomDialog? = null
        if (dialogData != null) DialogUtils.showShareQRcodeDialog(context, dialogData, object : DialogUtils.OnDialogListener2 {
            override fun cancel() {

            }

            // Runs once the QR dialog has rendered its bitmap. That bitmap becomes the share
            // image, with the trade-ring and top-head options turned off.
            override fun confirm(shareBitmap: Bitmap) {
                val shareParam = ShareParam()
                shareParam.showTradeRing = false
                shareParam.orgBitmap = shareBitmap
                shareParam.topHeadView = false
                val fragment = this@NewStockHKSPACTouXiangFragment

                //启动分享弹窗,弹窗为独立的一个弹窗
                dialog = BaseRouteService.showShareDialog(activity, shareParam) {
                    // The chosen platform is written into the shared ShareParam before the QR
                    // bitmap share is drawn and sent.
                    shareParam.platformType = it
                    BaseRouteService.dealQRcodeBitmapShareTop(fragment.activity, shareParam, null)
                }
                dialog?.findViewById<LinearLayout>(R.id.ll_wechat)?.callOnClick()//点击微信，执行模块的分享绘制的代码
            }
        })
    }

    private fun onFeedbackClick(view: View) {
        BaseRouteConfig.startFeedBackActivity()
    }
}
