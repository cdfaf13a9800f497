/*
 * Shows an institution's position breakdown and industry breakdown, each as a pie chart with a
 * table, and lets the user pick a report date for each. On first visibility it requests the list
 * of hold dates; when that list arrives, its first entry becomes the default date for both
 * sections and both are reloaded. When mInsType is 1, both sections are also requested at once,
 * before any date list arrives. Industry rows are paged: pageNo and tableList are shared by the
 * refresh, date-picker and load-more paths.
 */
package com.ixnelia.quotes.institution.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.evdevan.comm.utils.JNumber
import com.evdevan.versionb.common.VersionConfigUtils
import com.velverio.market.module.base.delegate.argument
import com.velverio.market.module.base.delegate.argumentNullable
import com.velverio.market.module.base.ui.base.BaseVMFragment
import com.velverio.market.util.getStr
import com.velverio.market.util.gone
import com.velverio.market.util.initSmartRefreshLayout
import com.velverio.market.util.setOnRefreshLoadMoreListener
import com.velverio.market.util.showWrapContentDialog
import com.velverio.market.util.visible
import com.velverio.market.view.piechart.IPieChartListItemEntity
import com.velverio.market.view.tableview.bean.IBaseTableViewHeaderItemEntity
import com.velverio.market.view.tableview.bean.IBaseTableViewItemEntity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.ixnelia.quotes.R
import com.ixnelia.quotes.ark.bean.AnalysisIndustryFenJieEntity
import com.ixnelia.quotes.ark.bean.AnalysisPositionFenJieEntity
import com.ixnelia.quotes.ark.utils.AnalysisUtils
import com.ixnelia.quotes.databinding.InstitutionAnalysisFragmentBinding
import com.ixnelia.quotes.institution.activity.InstitutionHoldFenJieActivity
import com.ixnelia.quotes.institution.utils.InstitutionConstant
import com.ixnelia.quotes.institution.viewmodel.InstitutionAnalysisViewModel
import com.ixnelia.quotes.institution.viewmodel.InstitutionViewModel
import com.ixnelia.quotes.quotes.utils.MarketViewKTUtils
import com.ixnelia.quotes.quotes.utils.ShareUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout as NestedScrollLayout2
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.api.RefreshLayout as RefreshHost

/**
 * 类描述：机构-资产
 */
class InstitutionAnalysisFragment :
  BaseVMFragment<InstitutionAnalysisViewModel, InstitutionAnalysisFragmentBinding>(R.layout.institution_analysis_fragment),
  View.OnClickListener {
  /**
   * When null, industry, position and more-detail actions are skipped, but the date-list request
   * still runs with "" in its place.
   */
  private var institutionId by argumentNullable<String>()
  private var institutionName by argumentNullable<String>()

  /**
   * Holds the latest non-empty date list; empty or null results never overwrite it.
   */
  private var tradeDateList: ArrayList<String>? = null
  /**
   * Request date for the industry section, converted by getParamDate from a picked or default
   * date.
   */
  private var hangYeDate = ""
  /**
   * Unconverted first entry of the date list, shown as the initial selection in both pickers.
   */
  private var mSrcDate = ""
  private var positionDate = ""
  private lateinit var hangYeRefreshLayout: SmartRefreshLayout
  /**
   * Passed unchanged to every industry request; nothing in this fragment reassigns it.
   */
  private var industryType = 1
  /**
   * Accumulates industry rows across pages and is cleared only when a page-1 result arrives.
   */
  private val tableList = arrayListOf<IBaseTableViewItemEntity>()
  /**
   * Page of the next industry request: reset to 1 by pull refresh and industry date changes,
   * raised by load-more.
   */
  private var pageNo = 1
  private var mInsType by argument<Int>()

  /**
   * Type 2 selects the HK variant for date conversion, requests and the disclaimer text.
   */
  private val isHK: Boolean
    get() = mInsType == 2

  /**
   * Loading waits until the fragment is first shown to the user.
   */
  override fun onFirstUserVisible() {
    getAnalysisData()
  }

  override fun initData(savedInstanceState: Bundle?) {
    context = getContext()
    initObserver()
    initRecycleView()
  }

  override fun initView() {
    hangYeRefreshLayout = mBinding.indusAnalysisLayout.mBaseRefreshRecycleView.getRefreshLayout()
    mBinding.fragInstitutionAnalysis.initSmartRefreshLayout(false)
    VersionConfigUtils.setFeedBackVisibility(mBinding.tblFootView.llytFeedBackView)
    initListener()
  }

  override fun isNeedResumeJudgeLazy(): Boolean {
    return false
  }

  private val institutionViewModel: InstitutionViewModel by viewModels()

  private fun doNothing() {
  }

  /**
   * 点击机构资产的更多按钮
   */
  private fun openMoreDetail() {
    institutionId?.let {
      val insType = mInsType
      InstitutionHoldFenJieActivity.intentMe(
        context,
        it,
        institutionName ?: "",
        insType
      )
    }
  }

  private fun onTradeDateListChanged(it: ArrayList<String>?) {
    // A null or empty date list is ignored, keeping the earlier list and dates.
    if (!it.isNullOrEmpty()) {
      tradeDateList = it
      setSelectTime(it)
    }
  }

  /**
   * Page 1 clears the table, re-enables load-more and redraws the pie; a later page shorter than
   * PageSize ends paging, e.g. 13 rows on page 3 marks no more data. A null result shows the empty
   * state only when no rows are held, so earlier pages stay visible.
   */
  private fun onIndustryListLoaded(it: ArrayList<AnalysisIndustryFenJieEntity>?) {
    mBinding.fragInstitutionAnalysis.finishRefresh()
    if (it != null) {
      mBinding.layoutEmpty.showSuccess()
      visible(mBinding.indusAnalysisLayout)
      mBinding.hangyeAnalysisLayout.showSuccess()

      if (pageNo == 1) {
        tableList.clear()
        hangYeRefreshLayout.setNoMoreData(false)
        setIndustryPieData(it)
      } else {
        //根据数据大小来判断
        val size = it.size
        if (size < PageSize) {
          hangYeRefreshLayout.finishLoadMoreWithNoMoreData()
        } else {
          hangYeRefreshLayout.finishLoadMore(PageSize)
        }
      }
      tableList.addAll(it)
      mBinding.indusAnalysisLayout.setItemListData(tableList)
    } else {
      hangYeRefreshLayout.finishLoadMore(PageSize)
      if (tableList.isEmpty()) {
        mBinding.layoutEmpty.showEmpty()
        gone(mBinding.indusAnalysisLayout)
        mBinding.hangyeAnalysisLayout.showEmpty()
      }
    }
  }

  /**
   * Only the first five rows of page 1 feed the pie, with values treated as percentages of 100.
   * With more than five rows, an "others" slice gets the remainder: if the first five sum to 82.5,
   * "others" is 17.5, drawn with colour index 5.
   */
  private fun setIndustryPieData(it: ArrayList<AnalysisIndustryFenJieEntity>) {
    val pieData = ArrayList<IPieChartListItemEntity>()
    if (it.size > 5) {
      pieData.addAll(it.subList(0, 5))
    } else {
      pieData.addAll(it)
    }
    var sum = 0F
    for (item in pieData) {
      sum += item.pieValue
    }
    if (it.size > 5) {
      pieData.add(
        AnalysisIndustryFenJieEntity(
          context.getString(R.string.base_others),
          JNumber.keepTwoDecimal(100 - sum).toFloat(),
          "",
          AnalysisUtils.getAnalysisFenJieColor(5)
        )
      )
    }
    mBinding.hangyeAnalysisLayout.setPieChartAndListData(pieData)
  }

  /**
   * Each result replaces the whole position table and pie; the centre text comes from the first
   * entry.
   */
  private fun onPositionListLoaded(it: ArrayList<AnalysisPositionFenJieEntity>?) {
    mBinding.fragInstitutionAnalysis.finishRefresh()
    if (it.isNullOrEmpty()) {
      mBinding.layoutEmpty2.showEmpty()
      gone(mBinding.positionAnalysisLayout)
      mBinding.pieEmptyView.showEmpty()
    } else {
      mBinding.layoutEmpty2.showSuccess()
      mBinding.pieEmptyView.showSuccess()
      visible(mBinding.positionAnalysisLayout)
      val list = ArrayList<IBaseTableViewItemEntity>()
      list.addAll(it)
      mBinding.positionAnalysisLayout.setItemListData(list)
      val pieList = ArrayList<IPieChartListItemEntity>()
      pieList.addAll(it)
      mBinding.pieEmptyView.setPieChartAndListData(pieList)
      mBinding.pieEmptyView.setCenterText(it.first().centerTextValue)
    }
  }

  private fun showDisclaimerDialog(tipText: String?) {
    showWrapContentDialog(
      context,
      getStr(R.string.hangyefenjitips),
      tipText
    )
  }

  /**
   * 选择持仓分析日期
   */
  private fun onPositionDateSelected(pickTime: String) {
    // Only the position section reloads; the industry date and its pages are untouched.
    positionDate = InstitutionConstant.getParamDate(pickTime, isHK)
    getPositionData()
  }

  /**
   * 下拉刷新重置行业数据
   */
  private fun onRefreshReset(it: NestedScrollLayout2) {
    // Re-requesting the date list makes setSelectTime reset both dates to the first entry and
    // reload both sections.
    pageNo = 1
    getAnalysisData()
  }

  /**
   * 查看历史行业数据行业历史数据
   */
  private fun onIndustryDateSelected(pickTime: String) {
    // Resetting pageNo makes the result replace tableList instead of appending to it.
    hangYeDate = InstitutionConstant.getParamDate(pickTime, isHK)
    pageNo = 1
    getIndustryData()
  }

  /**
   * 分享资产页图标
   */
  private fun shareChartLayout() {
    // The share icon is hidden so it is left out of the captured image; the callback shows it
    // again.
    mBinding.pieEmptyView.setShareIconVisible(false)
    MarketViewKTUtils.share(
      mBinding.rlytPositionChart,
      activity,
      institutionName ?: ""
    ) { restoreShareIconOnChart() }
  }

  private fun restoreShareIconOnChart() {
    mBinding.pieEmptyView.setShareIconVisible(true)
  }

  /**
   * 分享列表
   */
  private fun shareListView() {
    // The captured image combines the pie header, the table header and the recycler rows.
    mBinding.hangyeAnalysisLayout.setShareIconVisible(false)
    ShareUtils.shareRecycleView(
      arrayListOf(
        mBinding.hangyeAnalysisLayout,
        mBinding.indusAnalysisLayout.baseHeaderView
      ),
      mBinding.indusAnalysisLayout.mBaseRefreshRecycleView.getRecyclerViewItem(),
      activity,
      institutionName ?: ""
    ) { restoreShareIconOnList() }
  }

  private fun restoreShareIconOnList() {
    mBinding.hangyeAnalysisLayout.setShareIconVisible(true)
  }

  /**
   * Observers are bound to the view lifecycle, so results arriving after the view is destroyed are
   * not delivered.
   */
  private fun initObserver() {
    mViewModel.positionFenJieListLiveData_2.observe(viewLifecycleOwner) {
      onPositionListLoaded(it)
    }
    mViewModel.industryFenJieListLiveData.observe(viewLifecycleOwner) {
      onIndustryListLoaded(it)
    }
    institutionViewModel.holdDateListLiveData_2.observe(viewLifecycleOwner) {
      onTradeDateListChanged(it)
    }
  }

  private fun initListener() {
    // Paging belongs to the inner industry list; the outer layout only handles pull refresh, and
    // its load-more does nothing.
    hangYeRefreshLayout.setOnLoadMoreListener(OnLoadMoreListener { onLoadMore(it) })
    mBinding.fragInstitutionAnalysis.setOnRefreshLoadMoreListener(
      { onRefreshReset(it) },
      { doNothing() })
    initChartListener()
  }

  /**
   * 监听饼图相关事件
   */
  private fun initChartListener() {
    mBinding.pieEmptyView.setMoreText(getStr(R.string.more)) {
      openMoreDetail()
    }
    mBinding.pieEmptyView.setShareIconClickListener { shareChartLayout() }
    mBinding.hangyeAnalysisLayout.setShareIconClickListener { shareListView() }
    // The disclaimer text is chosen once, when listeners are set up.
    val tipText =
      getStr(
        if (isHK)
          R.string.institution_hk_analysis_tip_disclaimer
        else
          R.string.institution_analysis_tip_disclaimer
      )
    mBinding.hangyeAnalysisLayout.setTipIconClickListener { showDisclaimerDialog(tipText) }
  }

  override fun onClick(v: View?) {
  }

  /**
   * 加载行业数据
   */
  private fun getIndustryData() {
    institutionId?.let {
      mViewModel.get13FIndustryFenJie(hangYeDate, it, industryType, pageNo, isHK)
    }
  }

  /**
   * 持仓+列表
   */
  private fun getAnalysisData() {
    // When mInsType is 1, the date list's response triggers a second load of both sections through
    // setSelectTime; for other types, sections load only after dates arrive.
    institutionViewModel.getInstitutionHoldDateList(
      institutionId ?: "",
      2 == mInsType
    )
    if (1 == mInsType) {
      getListData()
    }
  }

  /**
   * 港美共有渲染
   */
  private fun getListData() {
    getPositionData()
    getIndustryData()
  }

  /**
   * 加载持仓数据
   */
  private fun getPositionData() {
    institutionId?.let {
      mViewModel.getInstitutionPositionFenJie(positionDate, it, 0, isHK)
    }
  }

  private fun onLoadMore(it: RefreshHost) {
    // The page number is raised before the request, so the response is treated as a later page and
    // appended.
    pageNo++
    getIndustryData()
  }

  /**
   * 根据返回日期重置请求日期
   */
  private fun setSelectTime(timeList: ArrayList<String>) {
    // The caller passes only non-empty lists, so index 0 exists; both request dates start from the
    // same first entry.
    mSrcDate = timeList[0]
    hangYeDate = InstitutionConstant.getParamDate(mSrcDate, isHK)
    positionDate = InstitutionConstant.getParamDate(mSrcDate, isHK)
    getListData()
    // Picking a date here reloads only the position section.
    mBinding.pieEmptyView.setSelectTimeText2(mSrcDate, timeList, false) {
      onPositionDateSelected(it)
    }
    // Picking a date here reloads only the industry section from page 1.
    mBinding.hangyeAnalysisLayout.setSelectTimeText(mSrcDate, timeList, false) {
      onIndustryDateSelected(it)
    }
  }

  private fun initRecycleView() {
    // Column headers come from the view model, so table columns follow its header definitions.
    mBinding.indusAnalysisLayout.setHeaderTitles<IBaseTableViewHeaderItemEntity>(mViewModel.hangyeFenJieListHeaderItem)
    mBinding.positionAnalysisLayout.setHeaderTitles<IBaseTableViewHeaderItemEntity>(mViewModel.positionFenJieListHeaderItem)
  }

  companion object {
    /**
     * A page with fewer rows than this is taken as the last page.
     */
    const val PageSize = 20

    @JvmStatic
    fun newInstance(
      institutionId: String?,
      institutionName: String?, insType: Int,
    ): InstitutionAnalysisFragment {
      // Values are assigned through the argument delegates before the fragment is attached.
      val fragment = InstitutionAnalysisFragment()
      fragment.institutionId = institutionId
      fragment.institutionName = institutionName
      fragment.mInsType = insType
      return fragment
    }
  }
}
