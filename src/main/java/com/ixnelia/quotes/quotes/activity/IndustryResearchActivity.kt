/*
 * Shows three two-column grids of research reports (newest, depth and briefing) and fills all
 * three from one view-model request. initView sets the skin and installs each grid's adapter, then
 * wires the click and refresh listeners. initData starts the request and observes
 * reportInfoData_2. Each emission is split across the grids by setListData, which shows a grid
 * when it has items and its subtitle text otherwise. Tapping a card opens the PDF route, and the
 * header buttons open search, a per-type list, or close the screen.
 */
package com.ixnelia.quotes.quotes.activity

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.moduleconfig.BaseRouteConfig
import com.evdevan.comm.utils.ChangeSkinUtils
import com.evdevan.comm.utils.JDate
import com.velverio.market.module.base.ui.base.BaseVMActivity
import com.velverio.market.util.gone
import com.velverio.market.util.initRefreshLayout
import com.velverio.market.util.toStr
import com.velverio.market.util.visible
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.IndustryResearchActivityBinding
import com.ixnelia.quotes.databinding.IndustryResearchItemBinding
import com.ixnelia.quotes.quotes.bean.ReportInfo
import com.ixnelia.quotes.quotes.mvvm.IndustryResearchModel
import unnamed.DateRangePopupWindow

class IndustryResearchActivity : BaseVMActivity<IndustryResearchModel, IndustryResearchActivityBinding>(R.layout.industry_research_activity), View.OnClickListener {

    /**
     * page and num are passed unchanged to getReportInfo on every request, including each refresh.
     */
    private var page = 1 // 请求页码
    private var num = 4 // 请求条数
    /**
     * Always sent as 0 here, because nothing in this class reassigns it.
     */
    private var reportType = 0;

    /**
     * Registers only the report class that matches type, so each grid's adapter binds just one
     * model class to the shared item layout.
     */
    private fun init(rv: RecyclerView, type: Int) {
        rv.grid(2).setup {
            // 最新研报
            if (type == mViewModel.REPORTYPE_NEWEST) {
                addType<ReportInfo.NewReport>(R.layout.industry_research_item)
            } else if (type == mViewModel.REPORTYPE_DEPTH) {
                addType<ReportInfo.DepthReport>(R.layout.industry_research_item)
            } else if (type == mViewModel.REPORTYPE_BRIEFING) {
                addType<ReportInfo.BriefReport>(R.layout.industry_research_item)
            }
            onBind {
                val itemBinding = getBinding<IndustryResearchItemBinding>()
                itemBinding.isNight = BaseConfig.IS_NIGHT_SKIN
                // The label is shown before binding for newest reports, so setDataOnView can still
                // hide it for an unknown briefType. Depth and briefing cards hide it after
                // binding, so it stays hidden for them whatever their briefType is.
                when (val model = model) {
                    is ReportInfo.NewReport -> {
                        itemBinding.labelText.visible()
                        // title is passed three times: as the card text, the PDF header title and
                        // the PDF title.
                        setDataOnView(itemBinding, model.title,model.briefType,model.image,model.title,model.title,model.pdfUrl)
                    }
                    is ReportInfo.DepthReport -> {
                        setDataOnView(itemBinding, model.title,model.briefType,model.image,model.title,model.title,model.pdfUrl)
                        itemBinding.labelText.gone()
                    }
                    else -> {
                        // This cast holds only because init registers no model classes other than
                        // the three report types.
                        val report = model as ReportInfo.BriefReport
                        setDataOnView(itemBinding, report.title,report.briefType,report.image,report.title,report.title,report.pdfUrl)
                        itemBinding.labelText.gone()
                    }
                }
            }
        }
    }

    /**
     * Maps briefType to both a label style and a label string. Any unlisted value hides the label
     * and sets its text to "".
     */
    private fun setDataOnView(binding: IndustryResearchItemBinding,title:String,briefType:String,image:String,headerTitle: String,pdftitle:String,pdfUrl:String){
        binding.titleText.text = title
        binding.labelText.text = when (briefType) {
            mViewModel.REPORTYPE_TYPE_SHORT -> {
                binding.labelText.setLabelType(mViewModel.REPORTYPE_TYPE_SHORT)
                toStr(R.string.duan_bao_gao)
            }
            mViewModel.REPORTYPE_TYPE_DEPTH -> {
                binding.labelText.setLabelType(mViewModel.REPORTYPE_TYPE_DEPTH)
                toStr(R.string.shendu)
            }
            mViewModel.REPORTYPE_TYPE_BRIEFING -> {
                binding.labelText.setLabelType(mViewModel.REPORTYPE_TYPE_BRIEFING)
                toStr(R.string.jian_bao)
            }
            mViewModel.REPORTYPE_TYPE_WHITE_PAPER -> {
                binding.labelText.setLabelType(mViewModel.REPORTYPE_TYPE_WHITE_PAPER)
                toStr(R.string.bai_pi_shu)
            }
            else -> {
                binding.labelText.gone()
                ""
            }
        }
        // Glide loads the cover URL into the card using the activity context.
        Glide.with(context).load(image).into(binding.coverImage)
        // The click listener captures this item's values, so each rebind replaces it with the
        // current report's PDF data.
        binding.itemLayout.setOnClickListener {
            BaseRouteConfig.startPDFDownActivity(
                    headerTitle, pdftitle, pdfUrl, false
            )
        }
    }

    private fun initListener() {
        mBinding.refreshLayout.T { getNewWorkData() }
        mBinding.backButton.setOnClickListener(this)
        mBinding.newestMoreText .setOnClickListener(this)
        mBinding.depthMoreText.setOnClickListener(this)
        mBinding.briefMoreText.setOnClickListener(this)
        mBinding.searchLayout.setOnClickListener(this)
    }

    private fun initLists() {
        val rv = mBinding.rvNewestReport
        val rv1 = mBinding.rvDepthReport
        val rv2 = mBinding.rvBriefReport
        init(rv,mViewModel.REPORTYPE_NEWEST)
        init(rv1,mViewModel.REPORTYPE_DEPTH)
        init(rv2,mViewModel.REPORTYPE_BRIEFING)
    }

    /**
     * type picks which list from reportInfoData goes into rv, and any type other than newest or
     * depth falls to briefReport. rv.models relies on the adapter that init installed through
     * setup, so init must run first.
     */
    private fun setListData(type:Int, reportInfoData: ReportInfo.ReportInfoData?,rv: RecyclerView,group: TextView){
        if (null != reportInfoData) {
            rv.models = when(type){
                mViewModel.REPORTYPE_NEWEST -> reportInfoData.newReport
                mViewModel.REPORTYPE_DEPTH -> reportInfoData.depthReport
                else -> reportInfoData.briefReport
            }
            rv.adapter?.notifyDataSetChanged()
            // The elvis treats a null list as size 0, so a null list counts as empty.
            val rvHasChild = rv.models?.size ?: 0 > 0
            if (rvHasChild) {
                rv.visible()
                group.gone()
                // Passing false skips the radio-group step and only repaints viewBackground.
                changeSkin(false)
            } else {
                // An empty list and null data both hide the grid, show the subtitle text and apply
                // the base background.
                rv.gone()
                group.visible()
                ChangeSkinUtils.setBaseBackgroundCl(mBinding.viewBackground, BaseConfig.IS_NIGHT_SKIN)
            }
        } else {
            rv.gone()
            group.visible()
            ChangeSkinUtils.setBaseBackgroundCl(mBinding.viewBackground, BaseConfig.IS_NIGHT_SKIN)
        }
    }

    /** 设置切换皮肤的样式 */
    private fun changeSkin(changeRadioGroupBg: Boolean = true) {
        // The night flag uses a plain color, and day mode uses a drawable background.
        if (changeRadioGroupBg) {
            changeRadioGroupChildSkin()
        }
        if (BaseConfig.IS_NIGHT_SKIN) {
            mBinding.viewBackground.setBackgroundColor(ContextCompat.getColor(mBinding.viewBackground.context, R.color.color_night_bg))
        } else {
            mBinding.viewBackground.setBackgroundResource(R.drawable.base_bg_ffffff_change_to_f2f2f2)
        }
    }

    private var stockCCYDPopWindow: DateRangePopupWindow? = null

    /**
     * With the default false this issues the report request, and with true it does nothing.
     */
    private fun getNewWorkData(isOnlyGetLineBarData: Boolean = false) {
        if (!isOnlyGetLineBarData) {
            mViewModel.getReportInfo(reportType,page,num)
        }
    }

    private var timeType = 4
    private var startTime = ""
    private var endTime = ""

    private fun initLineBar() {
    }

    private fun initObserver() {
        // One emission refreshes all three grids, then ends both the refresh and load-more states
        // of the refresh layout.
        mViewModel.reportInfoData_2.observe(this) { reportInfoData ->
            setListData(mViewModel.REPORTYPE_NEWEST,reportInfoData,mBinding.rvNewestReport,mBinding.newestSubtitleText)
            setListData(mViewModel.REPORTYPE_DEPTH,reportInfoData,mBinding.rvDepthReport,mBinding.depthSubtitleText)
            setListData(mViewModel.REPORTYPE_BRIEFING,reportInfoData,mBinding.rvBriefReport,mBinding.briefSubtitleText)
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
        }
    }

    private fun initTimer() {
        setStartAndEndTimer()
        // setStartAndEndTimer must run first, because the popup receives the startTime and endTime
        // values at construction.
        stockCCYDPopWindow = DateRangePopupWindow(context, "2019/01/01", startTime, endTime)
    }

    override fun initData() {
        // The request is started before the observer is registered.
        getNewWorkData()
        initObserver()
    }

    override fun initView() {
        val srl = mBinding.refreshLayout
        // 设置刷新样式
        srl.initRefreshLayout(false)
        srl.L(false)
        // The default argument runs the radio-group step before the background is painted.
        changeSkin()
        initLists()
        initListener()
    }
    private fun changeRadioGroupChildSkin(defaultCheckId: Int = R.id.rb_date_1year) {
    }

    /** 设置开始结束时间 */
    private fun setStartAndEndTimer() {
        endTime = JDate.getTodayDate("yyyy/MM/dd")
        // startTime is derived from today's date through JDate with the arguments 1 and -1. The
        // replace call then turns any hyphens into slashes, so both ends share the yyyy/MM/dd
        // separator.
        startTime = JDate.getLastYearDate(JDate.stringToDate(endTime, "yyyy/MM/dd"), 1, -1)
        startTime = startTime.replace("-", "/")
    }

    /**
     * @param type  （详细解释请看类型定义）
     * @param isCustomTime 是否自定义的时间查询
     * */
    private fun RadioButton.checkdAction(type: Int = 0,
                                         isCustomTime: Boolean = false) {
    }

    override fun onClick(v: View?) {
        // Dispatches on the clicked view's id. Each "more" id opens the look-more screen with its
        // matching report-type constant, and the back id finishes the activity.
        when (v?.id) {
            //搜索
            R.id.ll_search_box ->{
                IndustryResearchSearchActivity.intentMe(context)
            }
            //查看更多最新研报
            R.id.tv_lookMore_newest_report ->{
                IndustryResearchLookMoreActivity.intentMe(this,mViewModel.REPORTYPE_NEWEST)
            }
            //查看更多深度研报
            R.id.tv_lookMore_depth_report ->{
                IndustryResearchLookMoreActivity.intentMe(this,mViewModel.REPORTYPE_DEPTH)
            }
            //查看更多简报研报
            R.id.tv_lookMore_brief_report ->{
                IndustryResearchLookMoreActivity.intentMe(this,mViewModel.REPORTYPE_BRIEFING)
            }
            //左上角返回
            R.id.imgbtn_common_back ->{
                finish()
            }
        }
    }
}
