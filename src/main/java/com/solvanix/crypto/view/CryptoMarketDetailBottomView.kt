/*
 * Bottom bar of the crypto detail screen, with trade, share and add/remove-watchlist buttons. The
 * constructor inflates the layout and sends all four button clicks to onClick. initData must then
 * supply the activity, the watchlist view model and the quote, because the trade and watchlist
 * handlers read those fields and stop early while they are null. setAddStockViewState swaps the
 * add and remove buttons, first from the view model's lookup in initData and later from the add
 * and delete callbacks. Trade taps go through the broker's trade router and end either in
 * gotoNewBrokerTrade or in a toast.
 */
package com.solvanix.crypto.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.moduleconfig.BaseRouteService
import com.evdevan.comm.moduleconfig.IBTradeRouter
import com.evdevan.comm.moduleconfig.IShareRouter
import com.evdevan.comm.share.ShareParam
import com.evdevan.comm.trade.BaseTradeAgent
import com.evdevan.comm.utils.AccountUtils
import com.evdevan.comm.utils.JToast
import com.evdevan.versionb.common.VersionConfigUtils
import com.velverio.market.util.gone
import com.velverio.market.util.visible
import com.solvanix.crypto.R
import com.solvanix.crypto.activity.CryptoMarketDetailActivity
import com.solvanix.crypto.core.base.CDSConstant
import com.solvanix.crypto.core.model.CryptoItemReport
import com.solvanix.crypto.core.viewmodel.BaseWatchListViewModel
import com.solvanix.crypto.databinding.CryptoStockBottomLayoutBinding

import unnamed.DisplayMetricsUtils
import unnamed.ServiceLocator

/**
 * 加自选/删自选/去交易 按钮
 */
class CryptoMarketDetailBottomView : RelativeLayout, View.OnClickListener {
    private lateinit var mBinding: CryptoStockBottomLayoutBinding

    /**
     * In the layout editor only the raw layout is inflated, so mBinding stays uninitialised, no
     * listeners are set and initView is skipped.
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        if (isInEditMode) {
            LayoutInflater.from(context).inflate(R.layout.crypto_stock_bottom_layout, this, true)
        } else {
            mBinding = CryptoStockBottomLayoutBinding.inflate(LayoutInflater.from(context), this, true)
            mBinding.isNight = BaseConfig.IS_NIGHT_SKIN;
            mBinding.setClickListener(this)
            initView()
        }
    }

    private fun changeSkin() {
    }

    private var activity: CryptoMarketDetailActivity? = null
    private var watchlistViewModel: BaseWatchListViewModel? = null
    private var cryptoItemReport: CryptoItemReport? = null
    /**
     * Set only in initData; the add and delete callbacks change the buttons but not this field.
     */
    private var hasAddToWatchlist: Boolean = false;

    /**
     * 绑定股票信息
     *
     * @param cryptoItemReport
     */
    fun initData(
        cryptoMarketDetailActivity: CryptoMarketDetailActivity,
        watchlistViewModel: BaseWatchListViewModel,
        cryptoItemReport: CryptoItemReport?
    ) {
        this.activity = cryptoMarketDetailActivity
        this.watchlistViewModel = watchlistViewModel
        this.cryptoItemReport = cryptoItemReport

        // With a null report or stock code the watchlist lookup is skipped, and the buttons keep
        // the visibility the layout gives them.
        cryptoItemReport?.apply {
            stockCode?.let {
                hasAddToWatchlist = watchlistViewModel.isHasAddToWatchlist(it);
                setAddStockViewState(hasAddToWatchlist);
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_gotrade -> {//去交易
                // Trade-book builds stop here with the cry_kaifazhong toast, before any broker
                // check.
                if (BaseApplication.isTradeBook) {
                    JToast.toastCenter(
                        R.string.cry_kaifazhong
                    );
                    return
                }
                if (cryptoItemReport == null) {
                    return;
                }
                val brokerKey = AccountUtils.getBrokerKey()
                // If the broker lacks trade-mod support, the router is missing, or the session is
                // not alive and has no VA-trade support, control falls through to the
                // cry_kaifazhong toast at the end. An alive session opens the order screen only
                // when the account supports the stock's market, and otherwise shows the
                // unsupported toast.
                if (BaseTradeAgent.isSupportTradeModCode(brokerKey)) {
                    val tradeRouter = ServiceLocator
                        .getInstance()
                        .getService<IBTradeRouter>(IBTradeRouter::class.java);

                    if (tradeRouter != null) {
                        if (tradeRouter.isTradeAlive(
                                brokerKey
                                , ""
                            )
                        ) {
                            // The market is passed as the first character of stockCode, so for
                            // TBTC the check receives T.
                            if (tradeRouter.accountSupportMarket(
                                    brokerKey
                                    , ""
                                    , cryptoItemReport!!.stockCode?.substring(0, 1)
                                )
                            ) {
                                gotoNewBrokerTrade(
                                    context
                                    , cryptoItemReport!!.stockCode
                                    , cryptoItemReport!!.stockName
                                )
                            } else {
                                JToast.toastCenter(
                                    R.string.cry_buzhichixunizichanjiaoyi
                                )
                            }
                            // Returns so an alive session never reaches the fallback toast,
                            // whichever branch ran.
                            return
                        } else if (tradeRouter.supporVATrade(
                                brokerKey
                            )
                        ) {
                            gotoNewBrokerTrade(
                                context
                                , cryptoItemReport!!.stockCode
                                , cryptoItemReport!!.stockName
                            )
                            return
                        }
                    }
                }
                JToast.toastCenter(
                    R.string.cry_kaifazhong
                )
            }
            // The buttons flip back to add only when the view model invokes the delete callback.
            R.id.tv_delete_mystock -> {
                cryptoItemReport?.stockCode
                    ?.also { stockCode ->
                        watchlistViewModel?.deleteWatchList(stockCode) {
                            setAddStockViewState(false);
                        }
                    }
            }
            R.id.tv_mystock_add -> {
                cryptoItemReport?.stockCode
                    ?.also { stockCode ->
                        watchlistViewModel?.addMyStock(context, stockCode) {
                            // The callback's Boolean decides which button shows, so the add button
                            // is replaced only when it reports true.
                            setAddStockViewState(it);
                        }
                    }
            }
            R.id.rl_share -> {
                shareStock()
            }
        }

    }


    /**
     * Checks the broker's trade-mod support again, then passes the code, the name, a fixed
     * fromPage value and the current CDS server type as text to the router's order screen. A
     * broker without that support gets no feedback here.
     */
    private fun gotoNewBrokerTrade(ctx: Context, stockCode: String?, stockName: String?) {
        val brokerKey = AccountUtils.getBrokerKey()
        if (BaseTradeAgent.isSupportTradeModCode(brokerKey)) {
            val tradeRouter = ServiceLocator.getInstance().getService<IBTradeRouter>(
                IBTradeRouter::class.java
            )
            val bundle = Bundle();
            bundle.putString("stockCode_jyb", stockCode);
            bundle.putString("stockName", stockName);
            bundle.putString("fromPage", "12");
            bundle.putString("CDSType", CDSConstant.CDS_Current_Server_Type.toString());
            tradeRouter.startOrderActivity(
                brokerKey, bundle
            )
        }
    }

    /**
     * 配置加自选按钮的布局
     */
    private fun initView() {
        // Share visibility is decided per build by VersionConfigUtils; the other three buttons
        // always get this view as their listener.
        mBinding.tvGotrade.setOnClickListener(this)
        mBinding.rlShare.setOnClickListener(this)
        VersionConfigUtils.setShareNeedVisibility(mBinding.rlShare)
        mBinding.tvDeleteMystock.setOnClickListener(this)
        mBinding.tvMystockAdd.setOnClickListener(this)
        changeSkin()
    }

    /**
     * 设置自选状态 (true已添加 / false未添加)
     *
     * @param hasAdd
     */
    private fun setAddStockViewState(hasAdd: Boolean) {
        // After each call exactly one of the two watchlist buttons is visible.
        if (hasAdd) {//是否加自选  true  已加自选显示删自选按钮
            mBinding.tvMystockAdd.gone()
            mBinding.tvDeleteMystock.visible()
        } else {
            mBinding.tvMystockAdd.visible()
            mBinding.tvDeleteMystock.gone()
        }
    }

    /**
     * 分享
     */
    private fun shareStock() {
        // The share dialog gets the download QR link and a 51dp height converted to pixels;
        // activity is whatever initData stored, or null before it runs.
        val shareParam = ShareParam()
        shareParam.setQRCodeUrl(IShareRouter.ANDROID_DOWNLOAD_URL)
        shareParam.height = DisplayMetricsUtils.dpToPx(51f)
        BaseRouteService.showBottomQRcodeShareDialog(activity, shareParam, null)
    }
}
