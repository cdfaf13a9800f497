/*
 * Shows crypto ETF holding changes for one market as a colour-block chart of the ten largest
 * moves. initView creates the view model, subscribes to positionChangeData_2 and wires the click
 * handlers. The first time the fragment becomes visible, initData picks the market, sets the line
 * colours and makes the first request. Choosing a date or an ETF type updates dateType or etfType
 * and requests again. Each result passes through onPositionChangeData into the chart, while the
 * view held in b switches between loading, empty and success states.
 */
package com.ixnelia.quotes.cryptoETF.adapter

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.moduleconfig.BaseRouteService
import com.evdevan.comm.moduleconfig.IShareRouter
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.evdevan.comm.share.DisclaimersSharingConfig
import com.evdevan.comm.share.ShareParam
import com.evdevan.comm.utils.AccountUtils
import com.evdevan.comm.utils.ChangeSkinUtils
import com.evdevan.comm.utils.DialogUtils
import com.evdevan.comm.utils.image.JImageUtil
import com.evdevan.versionb.common.VersionConfigUtils
import com.velverio.market.module.base.MarketActivityStartUtils
import com.velverio.market.module.base.delegate.argument
import com.velverio.market.module.base.ui.base.BaseVBAndroidXLazyFragment
import com.velverio.market.module.bean.BaseSelectListPopBean
import com.velverio.market.util.gone
import com.velverio.market.util.pop.PopWinKTUtils
import com.velverio.market.util.toDoubleOrDefault
import com.velverio.market.util.toStr
import com.velverio.market.util.visible
import com.ixnelia.quotes.R
import com.ixnelia.quotes.ark.bean.ChartColorBlockBean
import com.ixnelia.quotes.ark.view.ChartColorBlock2
import com.ixnelia.quotes.cryptoETF.activity.CryptoETFPositionChangeActivity
import com.ixnelia.quotes.cryptoETF.bean.CryptoETFPositionChange
import com.ixnelia.quotes.cryptoETF.viewmodel.CryptoETFHoldChangeViewModel
import com.ixnelia.quotes.databinding.CryptoEtfHoldChangeFragmentBinding
import com.ixnelia.quotes.option.view.formatTwoDecimalToString
import com.ixnelia.quotes.option.view.optioinFormatNumber
import com.ixnelia.quotes.quotes.utils.ChartColorType
import kotlinx.coroutines.launch
import unnamed.MarketTabConfig
import kotlin.math.abs

/**
 * isUS fixes the market for this fragment's lifetime; it is kept in the arguments, so a fragment
 * the system makes again keeps it. initData maps it to marketType 2 (US) or 1 (HK), and item taps
 * use it to pick the stock type.
 */
class CryptoETFHoldSharesChangeFragment() : BaseVBAndroidXLazyFragment<CryptoEtfHoldChangeFragmentBinding>(R.layout.crypto_etf_hold_change_fragment) {

    constructor(isUS: Boolean) : this() {
        this.isUS = isUS
    }

    var isUS: Boolean by argument()

    /**
     * Stays null until initView; every use goes through ?., so a call made before initView quietly
     * does nothing.
     */
    var viewModel: CryptoETFHoldChangeViewModel? = null
    /**
     * Replaced by the type of the chosen date item, then passed to each request and to the
     * position-change screen.
     */
    var dateType = 1
    var marketType = 1  //market  1：港股 | 2：美股
    var etfType = 0  //etf 类型 默认 0现货
    /**
     * Prefix of the share title; initData resets it and ETF-type selection changes it.
     */
    var shareTitle = ""
    override fun changeSkinEvent() {
        super.changeSkinEvent()

    }

    /**
     * The list comes from getSelectDate(dateType), so the view model can mark the current choice;
     * a null selection is ignored.
     */
    private fun showDateSelectPop(view: View) { //持仓变动时间变换
        PopWinKTUtils.showBaseListPop(
            context,
            view,
            viewModel?.getSelectDate(dateType)
        ) { bean: BaseSelectListPopBean? ->
            onDateSelected(bean ?: return@showBaseListPop)
        }
    }

    private fun showEtfTypePop(view: View) { //etf type pop show
        PopWinKTUtils.showBaseListPop(
            context,
            view,
            viewModel?.getSelectETFTypeData(etfType)
        ) { bean: BaseSelectListPopBean? ->
            onEtfTypeSelected(bean ?: return@showBaseListPop)
        }
    }

    /**
     * Both this and openPositionChangeDetail open the same activity with the same market, date and
     * ETF-type arguments.
     */
    private fun openPositionChange(view: View?) { //持仓变动
        CryptoETFPositionChangeActivity.intentMe(context, isUS,dateType,etfType)

    }

    private fun openPositionChangeDetail(view: View?) { //持仓明细
        CryptoETFPositionChangeActivity.intentMe(context, isUS,dateType,etfType)
    }

    /**
     * 持仓变动 提示说明绑定
     */
    private fun showTipsDialog(view: View) {
        DialogUtils.showNewstockAnalyseTipsDialog(context,  toStr(R.string.ti_shi_yu), toStr(R.string.crypto_position_change_etf_tishi), toStr(R.string.iamknow), null)
    }

    fun initData() {
        // Both branches reset etfType to 0 and build the same title; only marketType and the
        // visibility of d differ.
        if (isUS) {
            marketType = 2 //us
            etfType = 0
            shareTitle = toStr(R.string.crypto_title) + toStr(R.string.xian_huo_etf)
            mBinding.d.gone()   //美股隐藏
        } else {
            marketType = 1
            etfType = 0
            shareTitle = toStr(R.string.crypto_title) + toStr(R.string.xian_huo_etf)
            mBinding.d.visible()
        }

        mBinding?.let {
            // The getHZLD setting decides which of m and q gets the red line and which gets the
            // green one; the else branch swaps them.
            if (AccountUtils.getHZLD(context)) {  //设置持仓变动颜色
                ChangeSkinUtils.setColorBlockLineRedColor(it.m, BaseConfig.IS_NIGHT_SKIN)
                ChangeSkinUtils.setColorBlockLineGreenColor(it.q, BaseConfig.IS_NIGHT_SKIN)
            } else {
                ChangeSkinUtils.setColorBlockLineRedColor(it.q, BaseConfig.IS_NIGHT_SKIN)
                ChangeSkinUtils.setColorBlockLineGreenColor(it.m, BaseConfig.IS_NIGHT_SKIN)
            }
        }

        // Runs after the fields above are set, so the first request uses this market with ETF type
        // 0.
        requestHoldChangeData()
    }

    fun initListener() {
        mBinding.d.setOnClickListener { view: View -> showTipsDialog(view) }
        VersionConfigUtils.setShareNeedVisibility(mBinding.e)
        mBinding.e.setOnClickListener { view: View -> shareChart(view) }
        // A tap opens the stock detail screen with the item's code and name, typed "N" for US and
        // "A" otherwise.
        mBinding.a.onItemListener = object : ChartColorBlock2.OnItemListenerCallBack {
            override fun onItemListener(position: Int, bean: ChartColorBlockBean.DataBean?) {
                val model = ItemBaseInfo()
                model.m_itemcode = bean?.code
                model.m_name = bean?.name
                model.m_type = if(isUS) "N" else "A"
                MarketActivityStartUtils.startStockDetailActivityAnalysisCrypto(context, model)
            }

            // With no data the chart is made INVISIBLE rather than GONE, so it keeps its space
            // while the empty view shows.
            override fun onisNullData(isExist: Boolean) {
                if (isExist) {
                    showSuccess()
                    mBinding.a.visible()
                } else {
                    showEmptyBlankView()
                    mBinding.a.setVisibility(View.INVISIBLE)

                }
            }
        }
        mBinding.n.setOnClickListener { view: View -> openPositionChangeDetail(view) }
        mBinding.c.setOnClickListener { view: View -> openPositionChange(view) } //持仓变动
        mBinding.o.setOnClickListener { view: View -> showDateSelectPop(view) }
        mBinding.p.setOnClickListener { view: View -> showEtfTypePop(view) }
    }







    /**
     * Bound to viewLifecycleOwner, so updates stop when the view is destroyed; it depends on
     * viewModel already being set.
     */
    override fun initObserver() {
        viewModel?.run {
            positionChangeData_2
                .observe(viewLifecycleOwner) { changeData ->
                    onPositionChangeData(this, changeData)
                }
        }
    }

    override fun initView() {
        showLoad()
        // Must come before initObserver: with viewModel still null the run block would be skipped
        // and no results would ever be observed.
        viewModel = ViewModelProvider(this).get(CryptoETFHoldChangeViewModel::class.java)
        initObserver()
        initListener()
    }


    /**
     * The lazy base class calls this on first visibility, so no data is requested while the
     * fragment stays hidden.
     */
    override fun onFirstUserVisible() {  //第一次被加载的时候
        initData()


    }

    override fun onUserVisible() {
        super.onUserVisible()
    }







    override fun onUserVisible(fromHidden: Boolean) {
        super.onUserVisible(fromHidden)

    }


    fun requestHoldChangeData() {
        viewModel?.run {
            // Sends the current etfType, marketType and dateType; the second argument is always
            // false here.
            requestHoldChangeData(context, false,  etfType, marketType, dateType)
        }
    }




    /**
     * The field is updated before requesting, so the new request uses the chosen date.
     */
    private fun onDateSelected(bean: BaseSelectListPopBean) {
        showLoad()
        dateType = bean.type
        mBinding.o.text = bean.name
        requestHoldChangeData()
    }

    private fun onEtfTypeSelected(bean: BaseSelectListPopBean) {
        showLoad()
        // Type 0 keeps the fixed spot-ETF title; any other type uses its name plus "ETF", e.g. "X"
        // becomes "XETF".
        if (bean.type == 0) {
            shareTitle = toStr(R.string.crypto_title) + toStr(R.string.xian_huo_etf)
        } else {
            shareTitle = bean.name + "ETF"
        }
        etfType = bean.type
        mBinding.p.text = bean.name
        requestHoldChangeData()
    }


    /**
     * 更新数据
     */
    fun refreshData() {
        requestHoldChangeData()
    }


    private fun onPositionChangeData(
        model: CryptoETFHoldChangeViewModel,
        changeData: CryptoETFPositionChange?
    ) {
        // A null response, null data or an empty list all lead to the empty state; the chart is
        // not updated.
        if (changeData == null || changeData?.data == null || changeData?.data?.list.isNullOrEmpty()) {
            mBinding.a.setVisibility(View.INVISIBLE)
            showEmptyBlankView()
            return
        }
        //绑定变动最大的前10项
        val bean = ChartColorBlockBean()
        val beanList = ArrayList<ChartColorBlockBean.DataBean>()
        changeData.data.list.forEach {
            val item = ChartColorBlockBean.DataBean()
            item.code = it.etfcode
            item.name = it.etfName

            item.textSize = 3
            // An unparsable value becomes 0.0. For -1500, value is 1500 and isBuyColor false. For
            // 2000, value is 2000, isBuyColor true and "+" is prepended. For 0, isBuyColor keeps
            // its default and the item is filtered out later.
            val hold_cha_gu = toDoubleOrDefault(it.netBuySellValue, 0.0)
            item.value = abs(hold_cha_gu)
            var prefix = ""
            if (hold_cha_gu > 0) {
                prefix = "+"
                item.isBuyColor = true
            } else if (hold_cha_gu < 0) {
                item.isBuyColor = false
            }
            item.text1 = prefix + optioinFormatNumber(hold_cha_gu,"--",true) //持仓变动股

            // chgper is formatted to two decimals and shown as text4, with isText4Zdf set.
            val f = it.chgper.formatTwoDecimalToString()
            item.isText4Zdf = true
            item.text4 = f
            beanList.add(item)
        }
        //持仓数量变动可能为0,过滤
        val fiterList=beanList.filter { it.value!=0.0 }
        val sortList=fiterList.sortedByDescending { it.value }

        bean.beanList = sortList.take(10)

        mBinding?.let {
            // The chart update runs in viewModelScope, with colour type StandardChart and the
            // value 6.
            model.viewModelScope.launch {
                it.a.updata(bean, ChartColorType.StandardChart, 6)
            }
        }
    }


    /**
     * 提示显示无数据
     */
    private fun showEmptyBlankView(msg: String = R.string.no_data.toStr()) {
        if (BaseConfig.IS_NIGHT_SKIN) {
            mBinding.b.setmEmptyView(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.base_empty_nodata_dark
                )
            )
        } else {
            mBinding.b.setmEmptyView(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.base_empty_nodata_light
                )
            )
        }
        mBinding.b.visibility = View.VISIBLE
        mBinding.b.showEmpty(msg)
    }

    /**
     * 加载中
     */
    private fun showLoad() {
        // b is made visible before showing loading, because showSuccess leaves it GONE.
        mBinding.b.visibility = View.VISIBLE
        mBinding.b.showLoading()
    }

    /**
     * 成功布局
     */
    private fun showSuccess() {
        mBinding.b.visibility = View.GONE
        mBinding.b.showSuccess()
    }

    /**
     * 分享
     */
    private fun shareChart(view: View) {
        val param = ShareParam()
        // The share button is hidden while l is captured and shown again after the share dialog
        // call returns.
        view.visibility = View.GONE

        param.orgBitmap = JImageUtil.getCanvasShotView(mBinding.l)
        param.qrCodeUrl = IShareRouter.ANDROID_DOWNLOAD_URL
        param.isNeedMZSMInFoot = true
        param.disclaimersConfig = DisclaimersSharingConfig.CryptoETF_Disclaimers
        param.isNight = MarketTabConfig.isNightSkin
        // The title is the current shareTitle, a dash, then the holding-change string.
        param.titleText = "$shareTitle-${R.string.chicangbiandong.toStr()}"
        BaseRouteService.showTOPQRcodeShareDialog(activity, param, null)
        view.visibility = View.VISIBLE
    }
}
