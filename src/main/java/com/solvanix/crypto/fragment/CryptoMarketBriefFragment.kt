/*
 * Shows a summary screen for one crypto coin: rank, market value, circulating and maximum supply,
 * issue date and price, a description, and links to its whitepaper, explorer and website. The coin
 * code and a starting price come in through the fragment arguments. Each onResume asks the view
 * model for the brief and, when a matching coin is found, for its live price. Two LiveData
 * observers then fill the views. Market value is always the current price times circulating
 * supply, so the brief handler and the live-price handler share mPrice and mData.
 */
package com.solvanix.crypto.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evdevan.comm.utils.StockUtil
import com.evdevan.comm.utils.language.LanguageUtil
import com.evdevan.comm.utils.system.AppHelper
import com.evdevan.comm.view.CleanCacheDialog
import com.velverio.market.module.base.ui.base.BaseVMFragment
import com.velverio.market.util.getStr
import com.solvanix.crypto.R
import com.solvanix.crypto.core.api.CryptoApi
import com.solvanix.crypto.core.model.MarketCryptoReport
import com.solvanix.crypto.databinding.CryptoMarketBriefFragmentBinding
import com.solvanix.crypto.response.ResponseCryptoBrief
import com.solvanix.crypto.viewmodel.CryptoMarketBriefViewModel

/**
 * 加密行情 => 简况
 */
class CryptoMarketBriefFragment :
    BaseVMFragment<CryptoMarketBriefViewModel, CryptoMarketBriefFragmentBinding>(R.layout.crypto_market_brief_fragment) {

    /**
     * Stays null when the code passed in was null; onResume then requests nothing.
     */
    var mStockCode: String? = null
    /**
     * Holds the last brief received. Until it arrives the link buttons do nothing and live prices
     * give a market value of 0.
     */
    var mData: ResponseCryptoBrief.DataBean? = null
    /**
     * Starts as the price passed to newInstance and is overwritten by each live price, so a brief
     * arriving later uses the newest price.
     */
    var mPrice = 0f;
    override fun initData(savedInstanceState: Bundle?) {
        // A fragment rebuilt by the system has empty fields but keeps its arguments, so they are
        // read back here.
        if (mStockCode == null) {
            arguments?.let {
                mStockCode = it.getString(ARG_STOCK_CODE)
                // If no price was stored, the current value is kept.
                mPrice = it.getFloat(ARG_PRICE, mPrice)
            }
        }
    }


    companion object {

        private const val ARG_STOCK_CODE = "stockcode"
        private const val ARG_PRICE = "price"

        /**
         * A null code leaves the key absent, so initData reads null again. The price is always
         * stored.
         */
        fun newInstance(stockcode: String?, price: Float): CryptoMarketBriefFragment {
            val fragment = CryptoMarketBriefFragment()
            val args = Bundle()
            if (stockcode != null) {
                fragment.mStockCode = stockcode
                args.putString(ARG_STOCK_CODE, stockcode)
            }
            fragment.mPrice = price
            args.putFloat(ARG_PRICE, price)
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView() {
        // Caches the context that the web links and tip dialogs use.
        context = getContext()
        initListener()
        initObserver()
    }

    private fun initObserver() {
        mViewModel.crytoBriefLiveData.observe(this) { data ->
            bindBriefData(data)
        }

        //当前实时价格获取情况
        mViewModel.cryptoLiveData.observe(this) {
            //更新市值
            updateMarketValue(it)
        }
    }

    private fun bindBriefData(data: ResponseCryptoBrief.DataBean?) {
        if (data != null) {
            mData = data
            // Market value example: price 2.5 and supply "1000000" give 2500000. Non-numeric
            // supply counts as 0.
            mBinding.tvCoinRank.text = "NO." + data.coin_rank
            //计算市值
            var marketvalue = mPrice * (data.circulating_supply.toDoubleOrNull() ?: 0.0)
            mBinding.tvMarketValue.text = "$" + StockUtil.formatValueWithUnit(marketvalue)
            //流通数
            mBinding.tvCirculatingSupply.text = StockUtil.formatValueWithUnit(data.circulating_supply.toDoubleOrNull() ?: 0.0)

            // Empty or null shows "--". Non-numeric text shows the formatted 0.
            if (TextUtils.isEmpty(data.max_supply)) {
                mBinding.tvMaxSupply.text = "--"
            } else {
                mBinding.tvMaxSupply.text = StockUtil.formatValueWithUnit(data.max_supply.toDoubleOrNull() ?: 0.0)
            }

            //发行日期
            if (TextUtils.isEmpty(data.issue_date)) {
                mBinding.tvIssueDate.text = "--"
            } else {
                // Keeps only the text before the first space, dropping any time part.
                mBinding.tvIssueDate.text = data.issue_date.split(" ")[0]
            }
            //发行价
            if (TextUtils.isEmpty(data.issue_price)) {
                mBinding.tvIssuePrice.text = "--"
            } else {
                // The issue price is shown as received, with only a "$" prefix.
                mBinding.tvIssuePrice.text = "$" + data.issue_price
            }

            // Type 2 shows brief_chs, type 3 shows brief_cht, and any other type shows brief_en.
            when (LanguageUtil.getInstance().languageType) {
                2 -> mBinding.tvBrief.text = data.brief_chs
                3 -> mBinding.tvBrief.text = data.brief_cht
                else -> mBinding.tvBrief.text = data.brief_en
            }
        }
    }

    private fun updateMarketValue(report: MarketCryptoReport?) {
        if (report != null) {
            // A report without a price leaves the shown value and mPrice unchanged.
            report.price?.let {
                val price = it.toDouble();
                mPrice = price.toFloat()
                //计算市值
                var marketvalue = price * (mData?.circulating_supply?.toDoubleOrNull() ?: 0.0)
                mBinding.tvMarketValue.text = "$" + StockUtil.formatValueWithUnit(marketvalue)
            }
        }
    }

    fun initListener() {
        // Three info icons show the same text, and the market value icon shows its own.
        mBinding.ivMarketSiteTip.setOnClickListener(::onMarketSiteClick)
        mBinding.ivSiteTip.setOnClickListener(::onSiteTipClick)
        mBinding.ivWebsiteTip.setOnClickListener(::onWebsiteTipClick)
        mBinding.ivMarketValueTip.setOnClickListener(::onValuationTipClick)

        //白皮书
        mBinding.whitepaperEntry.setOnClickListener(::openWhitepaper)
        //区块链浏览器
        mBinding.explorerEntry.setOnClickListener(::openExplorer)
        //官网
        mBinding.websiteEntry.setOnClickListener(::openWebsite)
    }

    /**
     * 打开白皮书
     */
    private fun openWhitepaper(view: View) {
        // Nothing opens until a brief is loaded and the link is non-null. The same holds for the
        // other two links.
        mData?.let {
            it.whitepaper?.let { whitepaper ->
                AppHelper.startWeb(context, whitepaper)
            }
        }
    }

    /**
     * 打开区块链浏览器
     */
    private fun openExplorer(view: View) {
        mData?.let {
            it.explorers?.let { explorers ->
                AppHelper.startWeb(context, explorers)
            }
        }
    }

    private fun openWebsite(view: View) {
        mData?.let {
            it.web?.let { web ->
                AppHelper.startWeb(context, web)
            }
        }
    }

    /**
     * 市值
     */
    private fun onValuationTipClick(view: View) {
        clickTipNote(getStr(R.string.shizhitips));
    }

    private fun onWebsiteTipClick(view: View) {
        clickTipNote(getStr(R.string.disanfangwangzhanhuoqu));
    }

    private fun onSiteTipClick(view: View) {
        clickTipNote(getStr(R.string.disanfangwangzhanhuoqu));
    }

    private fun onMarketSiteClick(view: View) {
        clickTipNote(getStr(R.string.disanfangwangzhanhuoqu));
    }

    /**
     * Builds a new dialog on every tap. The !! calls throw if the window or either view is
     * missing.
     */
    fun clickTipNote(tipContent: String) {
        val noticeView = View.inflate(context, R.layout.reportstocktitle_dialog, null)
        var cdlog =
            CleanCacheDialog(context, noticeView, com.evdevan.versionb.R.style.mydialog)
        cdlog.setContentView(noticeView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        val widow = cdlog.window!!
        widow.setWindowAnimations(com.evdevan.versionb.R.style.main_menu_animstyle)
        cdlog.setCanceledOnTouchOutside(true)
        cdlog.show()

        val tvContent = noticeView.findViewById<TextView>(R.id.tv_content)!!
        val btnConfirm: View = noticeView.findViewById<TextView>(R.id.tv_comfin)!!

        tvContent.text = tipContent;
        // The confirm button closes the dialog, and so does a touch outside it.
        btnConfirm.setOnClickListener {
            dismissDialog(cdlog, it)
        }
    }

    private fun dismissDialog(dialog: CleanCacheDialog, view: View) {
        dialog.dismiss()
    }

    override fun onFirstUserVisible() {}

    /**
     * Requests fresh data on every resume, not only the first.
     */
    override fun onResume() {
        super.onResume()
        val tekens = mutableListOf<String>()
        mStockCode?.let { stockCode ->
            stockCode.let {
                val cryptoBean =
                    CryptoApi.getDBCryptoBeans().filter {
                        stockCode == "T" + it.cryName
                    }?.firstOrNull()

                cryptoBean?.tradedCcy?.let { item ->
                    tekens.add("T" + item + "USD")
                    mViewModel.getMarketCryptoData(ArrayList(tekens))
                }
            }

            // The brief is requested whenever a code exists, even if no live price was requested.
            mViewModel.getBrief(stockCode)
        }
    }

}
