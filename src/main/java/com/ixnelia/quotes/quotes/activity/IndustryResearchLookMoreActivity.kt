/*
 * Shows a paged two-column grid of industry research reports for one report type, which `intentMe`
 * passes in as an intent extra. `initView` sets the title, the grid item type and the click and
 * refresh listeners. `initData` shows loading, subscribes to the view model's `reportInfoData_2`
 * and requests the first page. Each emission is routed by its `reportListType` to `changeData`,
 * which replaces the list on page 1 and appends on later pages. The refresh listeners reset or
 * advance the shared `page` counter before each request, and tapping an item opens the PDF screen
 * with that item's title and URL.
 */
package com.ixnelia.quotes.quotes.activity

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.drake.brv.utils.addModels
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.moduleconfig.BaseRouteConfig
import com.velverio.market.module.base.delegate.extraActivity
import com.velverio.market.module.base.ui.base.BaseVMActivity
import com.velverio.market.util.gone
import com.velverio.market.util.initRefreshLayout
import com.velverio.market.util.toStr
import com.velverio.market.util.visible
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.IndustryResearchItemBinding
import com.ixnelia.quotes.databinding.IndustryResearchLookMoreActivityBinding
import com.ixnelia.quotes.quotes.bean.ReportInfo
import com.ixnelia.quotes.quotes.mvvm.IndustryResearchModel

class IndustryResearchLookMoreActivity :
    BaseVMActivity<IndustryResearchModel, IndustryResearchLookMoreActivityBinding>(R.layout.industry_research_look_more_activity) {
    /**
     * `page` is shared: the refresh listeners set it, and `changeData` uses `page == 1` to choose
     * between replacing and appending, while `num` is the page size sent with every request.
     */
    private var page = 1
    private var num = 20
    /**
     * Read from the launching intent's extras under `REPORT_TYPE`; it drives the screen title, the
     * registered item type and the request, and a missing value is sent as 0 by `getNewWorkData`.
     */
    private val reportType: Int? by extraActivity(REPORT_TYPE)

    private fun initObserver() {
        mViewModel.reportInfoData_2.observe(this, ::onReportInfoChanged)
    }

    override fun initData() {
        mBinding.stateLayout.showLoading()
        initObserver()
        getNewWorkData()
    }

    private fun onReportInfoChanged(reportInfo: ReportInfo.ReportInfoData) {
        // Binds the list that matches the type carried by the response, e.g. `REPORTYPE_DEPTH`
        // binds `depthReport`; any other type shows the empty state and hides the grid.
        when(reportInfo.reportListType) {
            mViewModel.REPORTYPE_NEWEST -> {
                changeData(mBinding.recyclerView, reportInfo.newReport)
            }
            mViewModel.REPORTYPE_DEPTH -> {
                changeData(mBinding.recyclerView, reportInfo.depthReport)
            }
            mViewModel.REPORTYPE_BRIEFING -> {
                changeData(mBinding.recyclerView, reportInfo.briefReport)
            }
            else -> {
                mBinding.stateLayout.showEmpty()
                mBinding.recyclerView.gone()
            }
        }
        // Both finish calls run on every emission, so the indicator stops whichever gesture
        // started the request.
        mBinding.refreshLayout.apply {
            finishRefresh()
            finishLoadMore()
        }
    }

    private fun getNewWorkData() {
        mViewModel.getReportInfo(reportType?:0, page, num)
    }

    private fun <T>changeData(list: RecyclerView, data: List<T>) {
        // On page 1 an empty result shows the empty state, and a non-empty one replaces all
        // models; on later pages an empty result leaves the existing list untouched.
        when {
            page == 1 -> {
                if (data.isEmpty()) {
                    mBinding.stateLayout.showEmpty()
                    mBinding.recyclerView.gone()
                } else {
                    mBinding.stateLayout.showSuccess()
                    list.models = data
                    list.adapter?.notifyDataSetChanged()
                    mBinding.recyclerView.visible()
                }
            }
            data.isNotEmpty() -> {
                // New items go after the current last one, so with 20 models already shown the
                // next page starts at index 20.
                val index = list.models?.size ?: 0
                list.addModels(data, index = index)
                mBinding.recyclerView.adapter?.notifyItemChanged(list.models?.size ?: 0)
                mBinding.recyclerView.visible()
            }
        }
        // The argument is true only when the page came back short, e.g. 12 items with `num` 20
        // gives true, while a full page of 20 gives false.
        mBinding.refreshLayout.R(data.size < num)
    }

    override fun initView() {
        mBinding.refreshLayout.apply {
            initRefreshLayout(true)
            L(false)
            // The night background is applied only if the night-skin flag is set when the view is
            // set up.
            if (BaseConfig.IS_NIGHT_SKIN) {
                mBinding.refreshLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.color_night_bg))
            }
        }
        // Any type other than newest or depth, including a missing one, gets the briefing title.
        mBinding.statusBarText.text = when (reportType) {
            mViewModel.REPORTYPE_NEWEST -> toStr(R.string.zui_xing_bao_gao)
            mViewModel.REPORTYPE_DEPTH -> toStr(R.string.sheng_du_bao_gao)
            else -> toStr(R.string.jian_bao)
        }
        initList()
        initListener()
    }

    private fun initList() {
        mBinding.recyclerView.grid(2).setup {
            // Only the item type matching the requested report type is registered
            when (reportType) {
                mViewModel.REPORTYPE_NEWEST -> addType<ReportInfo.NewReport>(R.layout.industry_research_item)
                mViewModel.REPORTYPE_DEPTH -> addType<ReportInfo.DepthReport>(R.layout.industry_research_item)
                mViewModel.REPORTYPE_BRIEFING -> addType<ReportInfo.BriefReport>(R.layout.industry_research_item)
            }
            // All item types bind through the same layout; only newest-report items keep the label
            // chip visible, and the other types hide it after binding.
            onBind {
                val mBinding = getBinding<IndustryResearchItemBinding>()
                mBinding.isNight = BaseConfig.IS_NIGHT_SKIN
                when (val item = getModel<Any>()) {
                    is ReportInfo.NewReport -> {
                        mBinding.labelText.visible()
                        setDataOnView(mBinding, item.title, item.briefType, item.image, item.title, item.title, item.pdfUrl)
                    }
                    is ReportInfo.DepthReport -> {
                        setDataOnView(mBinding, item.title, item.briefType, item.image, item.title, item.title, item.pdfUrl)
                        mBinding.labelText.gone()
                    }
                    else -> {
                        // Items reaching this branch must be `BriefReport`; any other model type
                        // makes this cast throw `ClassCastException`.
                        val report = item as ReportInfo.BriefReport
                        setDataOnView(mBinding, report.title, report.briefType, report.image, report.title, report.title, report.pdfUrl)
                        mBinding.labelText.gone()
                    }
                }
            }
        }
    }

    private fun setDataOnView(
        mBinding: IndustryResearchItemBinding,
        title: String,
        briefType: String,
        image: String,
        headerTitle: String,
        pdftitle: String,
        pdfUrl: String
    ) {
        mBinding.titleText.text = title
        // Maps `briefType` to the label text and sets the chip style through `setLabelType`; an
        // unknown type hides the label and clears its text.
        mBinding.labelText.text = when(briefType) {
            mViewModel.REPORTYPE_TYPE_SHORT -> {
                mBinding.labelText.setLabelType(mViewModel.REPORTYPE_TYPE_SHORT)
                toStr(R.string.duan_bao_gao)
            }
            mViewModel.REPORTYPE_TYPE_DEPTH -> {
                mBinding.labelText.setLabelType(mViewModel.REPORTYPE_TYPE_DEPTH)
                toStr(R.string.shendu)
            }
            mViewModel.REPORTYPE_TYPE_BRIEFING -> {
                mBinding.labelText.setLabelType(mViewModel.REPORTYPE_TYPE_BRIEFING)
                toStr(R.string.jian_bao)
            }
            mViewModel.REPORTYPE_TYPE_WHITE_PAPER -> {
                mBinding.labelText.setLabelType(mViewModel.REPORTYPE_TYPE_WHITE_PAPER)
                toStr(R.string.bai_pi_shu)
            }
            else -> {
                mBinding.labelText.gone()
                ""
            }
        }
        // Glide loads the cover asynchronously into the item's image view.
        Glide.with(context).load(image).into(mBinding.coverImage)
        // The click listener is set again on every bind, so a recycled view opens the PDF of the
        // item it currently shows.
        mBinding.itemLayout.setOnClickListener {
            BaseRouteConfig.startPDFDownActivity(headerTitle, pdftitle, pdfUrl)
        }
    }

    private fun initListener() {
        mBinding.backButton.setOnClickListener { finish() }
        mBinding.searchButton.setOnClickListener { IndustryResearchSearchActivity.intentMe(context) }
        mBinding.refreshLayout.apply {
            T {
                // Refresh restarts at page 1, so `changeData` replaces the list.
                page = 1
                getNewWorkData()
            }.S {
                // Load-more advances the page before requesting, so `changeData` appends the
                // result.
                page++
                getNewWorkData()
            }
        }
    }

    companion object {
        private const val REPORT_TYPE = "reportType"
        @JvmStatic
        fun intentMe(context: Context, reportType: Int) = with(Intent(context, IndustryResearchLookMoreActivity::class.java)) {
            putExtra(REPORT_TYPE, reportType)
            context.startActivity(this)
        }
    }
}
