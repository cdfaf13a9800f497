/*
 * Shows a list of crypto ETF position changes: it reads the market, ETF type and period from its
 * launch intent, asks CryptoETFHoldChangeViewModel for data and renders what the view model posts.
 * Every change of period, ETF type or sort column updates the matching field and sends one new
 * request with all current filters, so the fields are the only store of query state. The observer
 * switches between list, loading and empty states. The title-bar button stitches three screen
 * captures into one bitmap and passes it with a title built from shareTitle to a QR-code share
 * dialog.
 */
package com.ixnelia.quotes.cryptoETF.activity

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.core.content.ContextCompat

import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.moduleconfig.BaseRouteService
import com.evdevan.comm.moduleconfig.IShareRouter
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.evdevan.comm.share.DisclaimersSharingConfig
import com.evdevan.comm.share.ShareParam
import com.evdevan.comm.utils.JDate
import com.evdevan.comm.utils.RxJavaUtils
import com.evdevan.comm.utils.image.JImageUtil
import com.evdevan.versionb.common.VersionConfigUtils
import com.velverio.market.module.base.MarketActivityStartUtils
import com.velverio.market.module.base.ui.base.BaseVMActivity
import com.velverio.market.util.toStr
import com.velverio.market.util.visible
import com.velverio.market.util.pop.PopWinKTUtils
import com.velverio.market.view.tableview.bean.IBaseTableViewHeaderItemEntity
import com.ixnelia.quotes.R
import com.ixnelia.quotes.cryptoETF.bean.CryptoETFPositionChangeEntity
import com.ixnelia.quotes.cryptoETF.viewmodel.CryptoETFHoldChangeViewModel
import com.ixnelia.quotes.databinding.CryptoEtfPositionChangeActivityLayoutBinding
import unnamed.AppConfig

class CryptoETFPositionChangeActivity :
    BaseVMActivity<CryptoETFHoldChangeViewModel, CryptoEtfPositionChangeActivityLayoutBinding>(
        R.layout.crypto_etf_position_change_activity_layout
    ) {

    /**
     * Set only in initData: 2 when isUsETF is true, otherwise 1; it is sent with every request.
     */
    var marketType = 1 // 市场
    var isUsETF = false
    var etfType = 0 // ETF类型 0=所有 1=BTC 2=ETH
    var dateType = 1 // 时间 1=1天 5=5天 10=10天 20=20天 60=60天
    /**
     * Starts at 1 and is replaced by the sortType of whichever header title is tapped.
     */
    var sortType = 1 // 排序字段
    /**
     * Derived from the tapped header's sortDir: 0 gives 2 and any other value gives 1.
     */
    var sortId = 2 // 排序方向
    /**
     * Prefix of the share dialog title; initData sets it from etfType and the ETF-type picker
     * resets it.
     */
    var shareTitle = ""

    /**
     * Relies on isUsETF and etfType already holding the intent values from initView; otherwise the
     * defaults false and 0 give market 1 and the all-crypto title. For etfType 1 the title is the
     * BTC spot string followed by "ETF"; for 2 it is the ETH spot string followed by "ETF"; any
     * other value joins the crypto title and spot-ETF strings.
     */
    override fun initData() {
        if (isUsETF) {
            marketType = 2
            visible(mBinding.d)
            when (etfType) {
                1 -> shareTitle = (toStr(R.string.btc_xian_huo) + "ETF")
                2 -> shareTitle = (toStr(R.string.eth_xian_huo) + "ETF")
                else -> shareTitle = (toStr(R.string.crypto_title) + toStr(R.string.xian_huo_etf))
            }
        } else {
            marketType = 1
            visible(mBinding.d)
            when (etfType) {
                1 -> shareTitle = (toStr(R.string.btc_xian_huo) + "ETF")
                2 -> shareTitle = (toStr(R.string.eth_xian_huo) + "ETF")
                else -> shareTitle = (toStr(R.string.crypto_title) + toStr(R.string.xian_huo_etf))
            }
        }
        // Issues the first request, so the list is empty until the observer receives data.
        requestHoldChangeDataList()
    }

    /**
     * Missing extras default to false, 0 and 1, matching the field defaults.
     */
    override fun initView() {
        intent?.let {
            isUsETF = it.getBooleanExtra("isUsETF", false)
            etfType = it.getIntExtra("etfType", 0)
            dateType = it.getIntExtra("dateType", 1)
        }
        VersionConfigUtils.setShareNeedVisibility(mBinding.e.ib_title_right)

        mBinding.isNight = BaseConfig.IS_NIGHT_SKIN

        mBinding.h.text = when (etfType) {
            1 -> toStr(R.string.btc_xian_huo)
            2 -> toStr(R.string.eth_xian_huo)
            else -> toStr(R.string.suoyou)
        }
        // Values other than 1, 5, 10, 20 and 60 show the one-day label.
        mBinding.g.text = when (dateType) {
            1 -> toStr(R.string.jin1ri)
            5 -> toStr(R.string.jin5ri)
            10 -> toStr(R.string.jin10ri)
            20 -> toStr(R.string.jin20ri)
            60 -> toStr(R.string.jin60ri)
            else -> toStr(R.string.jin1ri)
        }

        initList()
        initListener()
        initObserver()
    }

    /**
     * The update time is reformatted from yyyy-MM-dd HH:mm:ss to yyyy/MM/dd HH:mm:ss whenever data
     * arrives, even if its list is empty.
     */
    fun initObserver() {
        mViewModel?.apply {
            positionChangeDataList.observe(this@CryptoETFPositionChangeActivity) { data ->
                if (data != null) {
                    mBinding.f.text =
                        toStr(R.string.geng_xin) + JDate.getFormatDate(
                            data.update,
                            "yyyy-MM-dd HH:mm:ss",
                            "yyyy/MM/dd HH:mm:ss"
                        )

                    // A null response and an empty or null list both end in the same empty view.
                    if (data.list.isNullOrEmpty()) {
                        showEmptyBlankView()
                    } else {
                        mBinding.b.setItemListData(data.list!!)
                        showSuccess()
                    }
                } else {
                    showEmptyBlankView()
                }
            }
        }
    }

    fun initListener() {
        mBinding.e.ib_title_right.setOnClickListener { view ->
            RxJavaUtils.delayTime(50) {
                val param = ShareParam().apply {
                    val view1 = JImageUtil.getCanvasShotView(mBinding.a)
                    val view2 = JImageUtil.getCanvasShotView(mBinding.b.getLlHeader())
                    val view3 = JImageUtil.getCanvasShotView(mBinding.b.getRecyclerViewItem())
                    // The three captures are joined into one bitmap in the order a, the header of
                    // b, then the item view of b.
                    orgBitmap = JImageUtil.getBigBitmapFristBitmapWidth(
                        listOf(view1, view2, view3)
                    )
                    setQRCodeUrl(IShareRouter.ANDROID_DOWNLOAD_URL)
                    isNeedMZSMInFoot = true
                    disclaimersConfig = DisclaimersSharingConfig.CryptoETF_Disclaimers
                    isNight = AppConfig.isNightSkin
                    // For example, with etfType 1 the title is the BTC spot string, "ETF", a
                    // hyphen and the position-change string.
                    titleText = shareTitle + "-" + toStr(R.string.chicangbiandong)
                }
                BaseRouteService.showTOPQRcodeShareDialog(this@CryptoETFPositionChangeActivity, param, null)
            }
        }

        mBinding.g.setOnClickListener { view ->
            PopWinKTUtils.showBaseListPop(
                context,
                view,
                mViewModel?.getSelectDate(dateType)
            ) { selectData ->
                selectData ?: return@showBaseListPop
                // Sets the loading state before the request; only the observer replaces it with
                // the list or the empty view.
                showLoad()
                dateType = selectData.type
                mBinding.g.text = selectData.name
                requestHoldChangeDataList()
            }
        }

        mBinding.h.setOnClickListener { view ->
            PopWinKTUtils.showBaseListPop(
                context,
                view,
                mViewModel?.getSelectETFTypeData(etfType)
            ) { selectData ->
                selectData ?: return@showBaseListPop
                showLoad()
                // Type 0 rebuilds the same all-crypto title as initData; other types append "ETF"
                // to the picked name.
                if (selectData.type == 0) {
                    shareTitle = toStr(R.string.crypto_title) + toStr(R.string.xian_huo_etf)
                } else {
                    shareTitle = selectData.name + "ETF"
                }
                etfType = selectData.type
                mBinding.h.text = selectData.name
                requestHoldChangeDataList()
            }
        }

    }

    /**
     * Sends every current filter in one call; the order of arguments must match the view model's
     * parameter list.
     */
    fun requestHoldChangeDataList() {
        mViewModel?.requestHoldChangeDataList(
            context,
            true,
            etfType,
            marketType,
            sortType,
            sortId,
            dateType
        )
    }

    private fun initList() {
        var icoGlobeBinding = mBinding.b

        icoGlobeBinding.getBaseLoadingEmptyView()?.apply {
            bindView(icoGlobeBinding.getRecyclerViewItem())
        }

        icoGlobeBinding.apply {
            // The callback receives the tapped header entity, stores its sort settings and
            // requests the list again.
            setHeaderTitles<IBaseTableViewHeaderItemEntity>(mViewModel.getRiseAndFallListTopTitle()) {
                sortId = if (it.sortDir == 0) {
                    2
                } else {
                    1
                }
                sortType = it.sortType
                requestHoldChangeDataList()
            }

            // Items are cast to CryptoETFPositionChangeEntity, so every item set on b must be of
            // that type.
            setOnItemClickListener {
                val item = it as CryptoETFPositionChangeEntity
                val itemBaseInfo =
                    ItemBaseInfo()
                itemBaseInfo.apply {
                    m_itemcode = item.code
                    m_name = item.firstItemName
                    // The stock type passed to the detail screen is "N" for US ETFs and "A"
                    // otherwise.
                    m_type = if (isUsETF) {
                        "N"
                    } else {
                        "A"
                    }
                }
                MarketActivityStartUtils.startStockDetailActivityAnalysisCrypto(
                    context,
                    itemBaseInfo
                )
            }
        }
    }

    /***
     *  空布局
     */
    private fun showEmptyBlankView(msg: String = toStr(R.string.no_data)) {
        // The empty drawable follows BaseConfig.IS_NIGHT_SKIN, while the share dialog reads
        // AppConfig.isNightSkin.
        if (BaseConfig.IS_NIGHT_SKIN) {
            mBinding.b.getBaseLoadingEmptyView()?.setEmptyView(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.base_empty_nodata_dark
                )
            )
        } else {
            mBinding.b.getBaseLoadingEmptyView()?.setEmptyView(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.base_empty_nodata_light
                )
            )
        }
        mBinding.b.getBaseLoadingEmptyView()?.visibility = View.VISIBLE
        mBinding.b.getBaseLoadingEmptyView()?.showEmpty(msg)
    }

    /**
     * Makes the loading/empty view visible so that the loading state shows.
     */
    private fun showLoad() {
        mBinding.b.getBaseLoadingEmptyView()?.visibility = View.VISIBLE
        mBinding.b.getBaseLoadingEmptyView()?.showLoading()
    }

    /**
     * Hides the loading/empty view so the list below it can be seen.
     */
    private fun showSuccess() {
        mBinding.b.getBaseLoadingEmptyView()?.visibility = View.GONE
        mBinding.b.getBaseLoadingEmptyView()?.showSuccess()
    }

    companion object {
        /**
         * The extra keys must match the ones read in initView, or the screen falls back to its
         * default filters.
         */
        fun intentMe(context: Context, isUsETF: Boolean, dateType: Int, etfType: Int) {
            val intent = Intent(context, CryptoETFPositionChangeActivity::class.java).apply {
                putExtra("isUsETF", isUsETF)
                putExtra("dateType", dateType)
                putExtra("etfType", etfType)
            }
            context.startActivity(intent)
        }
    }
}
