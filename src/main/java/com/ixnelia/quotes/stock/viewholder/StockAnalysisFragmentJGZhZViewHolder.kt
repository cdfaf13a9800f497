/*
 * Binds a stock-analysis panel that shows an institution pie chart and an institution holdings
 * table, then fills both from data pushed in by the caller. The constructor binds the view once;
 * after that the caller provides the sort callback and header titles, then calls showLoading,
 * setInstitutionsListData and setStarAgencyPieData as data arrives. Empty data switches the
 * matching section to its no-data state through showNotDataTip. Pie and table clicks open detail
 * screens through StockPageStarter. The share icon screenshots the pie chart and passes the bitmap
 * to the QR-code share dialog.
 */
package com.ixnelia.quotes.stock.viewholder

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View

import androidx.databinding.DataBindingUtil

import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.moduleconfig.BaseRouteService
import com.evdevan.comm.moduleconfig.IShareRouter
import com.evdevan.comm.share.ShareParam
import com.evdevan.comm.utils.AccountUtils
import com.evdevan.comm.utils.ChangeSkinUtils
import com.evdevan.comm.utils.JDate
import com.evdevan.comm.utils.JNumber
import com.evdevan.comm.utils.image.JImageUtil
import com.velverio.market.databinding.BaseTableviewFiveItemTwoline2Binding
import com.velverio.market.util.formatKeepTwoDecimal
import com.velverio.market.util.isAddJiaTagAndUnit2
import com.velverio.market.util.setGreenStrokeAndColor
import com.velverio.market.util.setRedStrokeAndColor
import com.velverio.market.util.toFormatBigNumKeepTwo2
import com.velverio.market.util.toNotNullText
import com.velverio.market.util.toNotNullText2
import com.velverio.market.util.toStr
import com.velverio.market.util.visible
import com.velverio.market.util.gone
import com.velverio.market.view.piechart.IPieChartListItemEntity
import com.velverio.market.view.piechart.PieChartWithListView
import com.velverio.market.view.tableview.BaseTableCustomRecycleView
import com.velverio.market.view.tableview.bean.IBaseTableViewHeaderItemEntity
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.FragmentStockAnalysisJgzzBinding
import com.ixnelia.quotes.quotes.bean.response.DetailedListOfInstitutionsData.DetailedListOfInstitutionsVoOut
import com.ixnelia.quotes.quotes.bean.response.USStockCompanyFollowResponse
import com.ixnelia.quotes.stock.config.StockInfoCacheConfig
import com.ixnelia.quotes.stock.utlis.StockPageStarter

import unnamed.MarketTabConfig

/**
 * mContext must be an Activity, because sharing casts it to one; stockCode is used only to format
 * volume figures in table rows.
 */
class StockAnalysisFragmentJGZhZViewHolder(val mContext: Context, val view: View,val stockCode: String) {

    /**
     * Stays null if DataBindingUtil.bind returns null, and then every public method does nothing.
     */
    private var binding: FragmentStockAnalysisJgzzBinding? = null
    /**
     * Read when a header is clicked, not when the headers are set up, so it can be assigned before
     * or after setBaseTableCustomRecycleView; if it is null, header clicks do nothing.
     */
    private var sortCompareListFun: ((tableSortId: Int, sortType: Int) -> Unit)? = null
    private  val starAgencyMaxNumber = 5  // 饼图显示的前几个
    /**
     * Set only when setStarAgencyPieData gets a non-empty list; pie list clicks look up their
     * institution in it.
     */
    private var starAgency: USStockCompanyFollowResponse.StarAgencyData? = null

    //持仓状态：0-未变动，1-建仓，2-清仓，3-增持，4-减持
    private var stateHold = 0
    /**
     * These values are compared against each row's changeType to pick the status label, its colour
     * and whether the change-percent field is shown.
     */
    private val stateBuild = 1
    private val stateClear = 2
    private val stateAdd = 3
    private val stateReduce = 4

    /**
     * The night-skin flag is copied into the binding only here, so a skin change after
     * construction is not reflected.
     */
    init {
        binding = DataBindingUtil.bind(view)
        binding?.isNight = BaseConfig.IS_NIGHT_SKIN
        initListener()
    }

    fun setSortCompareListFun(sortCompareListFun: (tableSortId: Int, sortType: Int) -> Unit) {
        this.sortCompareListFun = sortCompareListFun
    }

    private fun initListener() {
        binding?.lookMoreView?.setOnClickListener {
                StockPageStarter.start("com.ixnelia.quotes.quotes.activity.USStockCompanyFollowLookMoreActivity", "intentMe", mContext, StockInfoCacheConfig.globalItemBaseInfo.m_itemcode, false, true)
        }
    }

    /**
     * Runs on every setStarAgencyPieData call, so each call replaces the pie chart's listeners.
     */
    private fun initPie() {
        binding?.pieChart?.let {
            it.setHeaderTitle(toStr(R.string.ji_gou_zhui_zong))
            it.setTipIconVisible(false)
            it.setLookDetails {
                StockPageStarter.start("com.ixnelia.quotes.quotes.activity.USStockCompanyFollowLookMoreActivity", "intentMe", mContext, StockInfoCacheConfig.globalItemBaseInfo.m_itemcode, false, true)
            }
            it.setShareIconClickListener {
                // 分享图片
                sharePieAndJGMX()
            }
            // Only the first five list positions open a detail screen. The Chinese name is passed
            // if it is not empty, otherwise the English name.
            it.setListItemClickListener { position ->
                if(position < starAgencyMaxNumber){
                    // 跳转详情  13f 的 持仓
                    starAgency?.starAgencyVoOuts?.get(position)?.let {out ->
                        StockPageStarter.start("com.ixnelia.quotes.US13F.activity.US13FBrokerHoldDetailActivity", "intentMe", it.context,
                            StockInfoCacheConfig.globalItemBaseInfo,
                            out.id, if (TextUtils.isEmpty(out.nameCn)) out.nameEn else out.nameCn,true)
                    }
                }
            }
        }
    }

    fun setBaseTableCustomRecycleView(listTitData:ArrayList<IBaseTableViewHeaderItemEntity>) {
        initRecycleView(listTitData)
    }

    // 初始化机构明细
    private fun initRecycleView(listTitData:ArrayList<IBaseTableViewHeaderItemEntity>) {
        // The header row starts hidden and becomes visible only when setInstitutionsListData gets
        // rows.
        binding?.tableView?.let { recycleView ->
            recycleView.getLlHeader().gone()

            recycleView.addMoveItemLayout(R.layout.base_tableview_five_item_twoline_2)
            // A header click passes the entity's sortType and sortDir to the caller's sort
            // callback.
            recycleView.setHeaderTitles<IBaseTableViewHeaderItemEntity>(listTitData) { entity ->
                sortCompareListFun?.invoke(entity.sortType, entity.sortDir)
            }
            // 绑定RecyclerView的Banding
            onMbindViewHolder(recycleView)

            // Unlike pie clicks, this always passes nameCn, even when it is empty.
            recycleView.setOnItemClickListener { _, t ->
                val out = t as DetailedListOfInstitutionsVoOut

                StockPageStarter.start("com.ixnelia.quotes.US13F.activity.US13FBrokerHoldDetailActivity", "intentMe", recycleView.context, StockInfoCacheConfig.globalItemBaseInfo, out.id, out.nameCn, true)
            }

        }
    }

    // base 设置获取需要显示数据的回调
    private fun onMbindViewHolder(recycleView: BaseTableCustomRecycleView) {
        // Views are recycled, so each changeType branch sets the visibility of both status views
        // again; otherwise a row would keep the state left by the previous item.
        recycleView.onBind { position: Int, out: DetailedListOfInstitutionsVoOut, binding: BaseTableviewFiveItemTwoline2Binding ->
            binding.tvVolume.text = out.volume.toFormatBigNumKeepTwo2(stockCode)
            binding.tvChangeVolume.let {
                // isAddJiaTagAndUnit2 gets the raw change so it can choose the tag for the
                // formatted text; the colour also depends on the sign of the raw change.
                it.text = isAddJiaTagAndUnit2(out.changeVolume, out.changeVolume.toFormatBigNumKeepTwo2(stockCode))
                it.setTextColor(JNumber.getColorByPrice(out.changeVolume, BaseApplication.context_language))
            }

            binding.tvPercentStock.text = toNotNullText(out.percentStock.formatKeepTwoDecimal())
            binding.tvChangePercentStock.text = toNotNullText(JNumber.isAddJiaTag(out.changePercentStock).formatKeepTwoDecimal())
            binding.tvInstitutionType.let {
                it.visible()
                // In English mode only the English type is used; otherwise the Chinese type is
                // used, falling back to English when it is empty.
                it.text = if(BaseConfig.isEn) out.institutionTypeEn.toNotNullText2() else {
                    if(!TextUtils.isEmpty(out.institutionTypeChs)) out.institutionTypeChs else out.institutionTypeEn.toNotNullText2()
                }
            }
            // A null hold date becomes an empty string before the date is reformatted.
            binding.tvHoldDate.text = JDate.getBackslashedDate(out.holdDate.toNotNullText2(""))
            // 状态
            if(out.changeType == stateAdd){
                // Increase: red status label, and the change percent stays visible in red.
                binding.tvChangeType.let {
                    it.text = toStr(R.string.zengchi)
                    it.setRedStrokeAndColor(false, AccountUtils.getHZLD(it.context))
                    it.visible()
                }
                binding.tvChangePercentStock.let {
                    it.setRedStrokeAndColor(false, AccountUtils.getHZLD(it.context))
                    it.visible()
                }
            }else if(out.changeType == stateReduce){
                // Decrease: the same layout as an increase, in green.
                binding.tvChangeType.let {
                    it.text = toStr(R.string.jianchi)
                    it.setGreenStrokeAndColor(false, AccountUtils.getHZLD(it.context))
                    it.visible()
                }
                binding.tvChangePercentStock.let {
                    it.setGreenStrokeAndColor(false, AccountUtils.getHZLD(it.context))
                    it.visible()
                }
            }else if(out.changeType == stateBuild){
                // New position: red label. The change percent is hidden because only increases and
                // decreases show it.
                binding.tvChangeType.let {
                    it.text = toStr(R.string.ark_jc)
                    it.setRedStrokeAndColor(false, AccountUtils.getHZLD(it.context))
                    it.visible()
                }
                binding.tvChangePercentStock.gone()
            }else if(out.changeType == stateClear){
                // Closed position: green label, and the change percent is hidden.
                binding.tvChangeType.let {
                    it.text = toStr(R.string.ark_qc)
                    it.setGreenStrokeAndColor(false, AccountUtils.getHZLD(it.context))
                    it.visible()
                }
                binding.tvChangePercentStock.gone()
            }else if(out.changeType == stateHold){
                // Unchanged: neutral text colour with a stroke background chosen by skin, the
                // cccccc drawable at night and the 333333 one by day.
                binding.tvChangeType.let {
                    it.text = toStr(R.string.weibian)
                    ChangeSkinUtils.getInstance().setBase333_CCCColor(it,BaseConfig.IS_NIGHT_SKIN)
                    if(BaseConfig.IS_NIGHT_SKIN){
                        it.setBackgroundResource(R.drawable.base_stroke_1px_radius_cccccc_2px)
                    }else{
                        it.setBackgroundResource(R.drawable.base_stroke_1px_radius_333333_2px)
                    }
                    it.visible()
                }
                binding.tvChangePercentStock.gone()
            }else{
                // Any other changeType hides both status views.
                binding.tvChangeType.gone()
                binding.tvChangePercentStock.gone()
            }
        }
    }

    fun showLoading(){
        binding?.tableView?.showLoading()
    }

    /**
     * An empty list switches the table to its no-data state and returns before the look-more view
     * is shown.
     */
    fun setInstitutionsListData(data: ArrayList<DetailedListOfInstitutionsVoOut>) {
        binding?.let {
            if(data.isEmpty()){
                showNotDataTip()
                return
            }
            it.lookMoreView.visible()

            it.setIsNoData(false)
            it.tableView.let { recycleView ->
                recycleView.visible()
                recycleView.getLlHeader().visible()
                // The rows are copied into a new list, so later changes to the caller's list do
                // not reach the table.
                recycleView.setItemListData(ArrayList(data))
                recycleView.setSuccess()
            }
        }
    }

    /**
     * pieCharListItemData is drawn as given; data supplies only the centre total and the click
     * lookup.
     */
    fun setStarAgencyPieData(data: USStockCompanyFollowResponse.StarAgencyData,pieCharListItemData: ArrayList<IPieChartListItemEntity>){
        binding?.let {
            val pieChart = it.pieChart
            // A null or empty list only changes the pie area to no-data. starAgency keeps any
            // earlier value, and the table section is left as it is.
            if(data.starAgencyVoOuts.isNullOrEmpty()){
                // 可能没有数据
                showNotDataTip(true)
            }else{

                starAgency = data
                // 有数据
                pieChart.visible()
                it.pieNoDataView.gone()
                // The centre shows the total as a two-decimal percent on the first line and the
                // total-share label on the second.
                pieChart.setCenterText(
                    "${data.totalPercent.formatKeepTwoDecimal()}%\n${toStr(R.string.zong_zhan_bi)}")
                pieChart.setPieChartAndListData(pieCharListItemData)
                pieChart.setPieAndListVisible(true)
            }
        }
        // Runs in both branches, so the header, tip icon and listeners are set even when there is
        // no data.
        initPie()
    }

    /**
     * The default (false) hides the table and its look-more link; true hides only the pie and list
     * and shows the pie's no-data view.
     */
    fun showNotDataTip(isPieCharNoDataType:Boolean = false){
        binding?.let {
            if(isPieCharNoDataType){
                it.pieChart.setPieAndListVisible(false)
                it.pieNoDataView.visible()
            }else{
                it.lookMoreView.gone() // 没有数据 这里需要隐藏
                it.setIsNoData(true)
                val recycleView = it.tableView
                recycleView.gone()
            }
        }
    }

    // 分享图片
    // 饼图和机构明细图标分享
    private fun sharePieAndJGMX(){
        binding?.let {
            // The share icon is hidden before the screenshot so it does not appear in the shared
            // image, then shown again afterwards.
            it.pieChart.setShareIconVisible(false)
            val shareBitmap: Bitmap =   JImageUtil.getCanvasShotView(it.pieChart)
            showTOPQRcodeShareDialog(shareBitmap)
            it.pieChart.setShareIconVisible(true)
        }

    }

    /**
     * A null bitmap skips the dialog without any message.
     */
    private fun showTOPQRcodeShareDialog(listBitMap: Bitmap?) {
        listBitMap?.let {
            val shareParam = ShareParam()
            shareParam.orgBitmap = it
            shareParam.setQRCodeUrl(IShareRouter.ANDROID_DOWNLOAD_URL)
            shareParam.isBottomFootView = true
            // The night flag comes from MarketTabConfig here, while the binding uses
            // BaseConfig.IS_NIGHT_SKIN.
            shareParam.isNight = MarketTabConfig.isNightSkin
            shareParam.isNeedTitle = false
            shareParam.isNeedMZSMInFoot = true
            shareParam.isNeedPrice = true
            shareParam.itemReport = StockInfoCacheConfig.globalIemReport
            shareParam.itemBaseInfo = StockInfoCacheConfig.globalItemBaseInfo
            shareParam.marketStates = StockInfoCacheConfig.globalMarketStates
            // The cast throws if mContext is not an Activity.
            BaseRouteService.showTOPQRcodeShareDialog(mContext as Activity, shareParam, null)
        }
    }

}
