/*
 * Shows a crypto ETF analysis screen: a pie chart with its list and center text, a sortable table
 * composed on first visibility, and a share action. User input only goes to the view model: sort
 * radio changes and pullToRefreshData call updateAnalysisIntentState, and observers started in
 * initObserver feed results back into updatePieChart and onLoadDataState. Both observers use
 * viewLifecycleOwner, so updates stop when the view is destroyed. Share hides view c and shows it
 * again only when the share callback runs.
 */
package com.ixnelia.quotes.cryptoETF.ui.analysis

import android.view.View
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.utils.JDate
import com.evdevan.versionb.common.VersionConfigUtils
import com.velverio.market.module.base.delegate.argument
import com.velverio.market.module.base.delegate.argumentNullable
import com.velverio.market.module.base.ui.base.BaseVBAndroidXLazyFragment
import com.velverio.market.util.getStr
import com.velverio.market.util.setRBFirstBoldOtherUnBold
import com.velverio.market.util.setVisible
import com.velverio.market.view.piechart.IPieChartListItemEntity
import com.ixnelia.quotes.R
import com.ixnelia.quotes.cryptoETF.config.CryptoETFConfig
import com.ixnelia.quotes.cryptoETF.type.CryptoAnalysisSortField
import com.ixnelia.quotes.cryptoETF.viewstate.LoadDataViewState
import com.ixnelia.quotes.databinding.CryptoEftAnalysisFragmentBinding
import com.ixnelia.quotes.quotes.utils.ShareUtils

class CryptoETFAnalysisFragment :
    BaseVBAndroidXLazyFragment<CryptoEftAnalysisFragmentBinding>(R.layout.crypto_eft_analysis_fragment) {

    // 是否是U.S ETF区域
    private var mIsUsEtf by argument<Boolean>()

    /**
     * Nullable: when absent, initView leaves the visibility of e and m as the layout sets them.
     */
    private var isInDetailActivity by argumentNullable<Boolean>()

    private val viewModel by viewModels<CryptoETFAnalysisViewModel>()

    companion object {
        @JvmStatic
        fun newInstance(
            isUsEtf: Boolean, isInDetail: Boolean = false
        ): CryptoETFAnalysisFragment {
            // Assigning through the delegates stores the values as fragment arguments, so
            // newInstance is the entry point that supplies them.
            return CryptoETFAnalysisFragment().apply {
                mIsUsEtf = isUsEtf
                isInDetailActivity = isInDetail
            }
        }
    }

    private fun restoreShareButton() {
        mBinding.c.setVisible(true)
    }


    private fun changeSkin() {
        val colorStateList = ContextCompat.getColorStateList(
            context, R.color.street_goods_radio_btn_text_color_night
        )
        // Text colors are replaced only in night skin; otherwise the layout's own colors stay.
        if (BaseConfig.IS_NIGHT_SKIN) {
            mBinding.g.setTextColor(colorStateList)
            mBinding.h.setTextColor(colorStateList)
        }
    }

    private fun onShareClick(view: View) {
        // Hidden before the share call and restored only in its completion lambda, so it stays
        // hidden if that lambda never runs.
        mBinding.c.setVisible(false)
        val bitmap = mBinding.d
        ShareUtils.shareCryptoETF(
            bitmap,
            activity,
            CryptoETFConfig.getShareContent(mIsUsEtf)
        ) {
            restoreShareButton()
        }
    }

    private fun onSortChanged(group: RadioGroup, checkedId: Int) {
        // Each branch bolds the checked radio button, unbolds the other, and sends a sort field
        // with its paired sort type; any other id is ignored.
        when (checkedId) {
            R.id.rb_cje -> {
                setRBFirstBoldOtherUnBold(mBinding.g, mBinding.h)
                viewModel.updateAnalysisIntentState(
                    sortField = CryptoAnalysisSortField.TURNOVER_AMOUNT.value,
                    sortType = 1
                )
            }

            R.id.rb_guimo -> {
                setRBFirstBoldOtherUnBold(mBinding.h, mBinding.g)
                viewModel.updateAnalysisIntentState(
                    sortField = CryptoAnalysisSortField.SIZE.value,
                    sortType = 2
                )
            }
        }
    }

    private fun updatePieChart(data: ETFAnalysisPieChartResultState) {
        // An empty item list skips every update, so the previous date, chart and center text stay
        // on screen.
        if (data.cryptoETFAnalysisItems.isNotEmpty()) {
            // 设置更新时间
            mBinding.l.text = getStr(R.string.geng_xin) + JDate.getFormatDate(
                data.date,
                "yyyy-MM-dd",
                "yyyy/MM/dd"
            )
            // 刷新饼图和指示数据
            val list = ArrayList<IPieChartListItemEntity>()
            // Copied into a list of the chart's interface type before it is passed to f.
            list.addAll(data.cryptoETFAnalysisItems)
            mBinding.f.setPieChartAndListData(list)
            // 刷新饼图中间的文字
            data.totalValue?.let {
                mBinding.f.setCenterText(it)
            }
        }
    }

    private fun onLoadDataState(
        it: LoadDataViewState
    ) {
        val act = activity
        // The load state is not inspected; it only ends the host's refresh, and only when the host
        // is the detail activity.
        if (act is CryptoETFAnalysisDetailActivity) {
            act.finishRefresh()
        }
    }

    override fun initObserver() {
        viewModel.pieChartResultState.observe(viewLifecycleOwner) {
            updatePieChart(it)
        }
        viewModel.loadDataResultState.observe(viewLifecycleOwner) {
            onLoadDataState(it)
        }
    }

    override fun initView() {
        mBinding.f.setItemThreeTextsConfig()
        isInDetailActivity?.let {
            mBinding.e.setVisible(!it)
            mBinding.m.setVisible(!it)
        }
        initListener()
        changeSkin()
    }


    private fun initListener() {
        mBinding.i.setOnCheckedChangeListener { group, checkedId ->
            onSortChanged(group, checkedId)
        }
        // Sets c's visibility from version config before the click listener is attached.
        VersionConfigUtils.setShareNeedVisibility(mBinding.c)
        mBinding.c.setOnClickListener { onShareClick(it) }
    }

    /**
     * Public so a host can forward a pull-to-refresh; it only raises the refresh flag in the view
     * model.
     */
    fun pullToRefreshData() {
        viewModel.updateAnalysisIntentState(
            isNeedRefreshData = true,
        )
    }


    override fun onFirstUserVisible() {
        // Composed only on first user visibility, so the table is not built until the page is
        // first shown.
        mBinding.a.setContent {
            CryptoAnalysisTable(
                mIsUsEtf, isInDetailActivity, viewModel
            )
        }
    }

}
