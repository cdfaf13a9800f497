/*
 * Shows the buy/sell-dot details of a broker account for one stock. intentMe writes the stock
 * info, selected date, K-line type and time range into intent extras. initView reads those extras
 * into fields, sets the title and sets three table columns. initData uses those fields: if the
 * broker trade session is not alive, it opens the login screen and stops; otherwise it filters
 * cached dots, fills the table and shows the account id.
 */
package com.velverio.market.module.buyselldot.ui

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.lifecycle.coroutineScope
import com.evdevan.comm.moduleconfig.IBTradeRouter
import com.evdevan.comm.service.reportService.ReportBase
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.evdevan.comm.trade.buyselldot.BuySellDotRouteUtils
import com.evdevan.comm.utils.StockCodeUtil
import com.velverio.market.R
import com.velverio.market.databinding.BrokersBuyselldotActivityBinding
import com.velverio.market.module.base.ui.base.BaseVBActivity
import com.velverio.market.module.buyselldot.BuySellDotUtils
import com.velverio.market.module.buyselldot.entity.BrokersBuySellDotHeaderEntity
import com.velverio.market.util.getDp
import com.velverio.market.util.toStr
import com.velverio.market.view.tableview.bean.IBaseTableViewHeaderItemEntity
import com.velverio.market.view.tableview.bean.IBaseTableViewItemEntity
import unnamed.ServiceLocator

/**
 * 券商买卖点明细页
 */
class BrokersBuySellDotActivity : BaseVBActivity<BrokersBuyselldotActivityBinding>(
    R.layout.brokers_buyselldot_activity) {

    var itemBaseInfo: ItemBaseInfo? = null
    var stockCode: String? = null
    private var selectDate: String? = null
    private var mCurKLineType: String? = null
    /**
     * startTime and endTime stay -1 when the caller passes nothing, since that is both intentMe's
     * default and getIntExtra's fallback.
     */
    var startTime = -1
    var endTime = -1

    override fun initView() {
        lifecycle.coroutineScope
        itemBaseInfo = intent.getParcelableExtra<ItemBaseInfo>("itemBaseInfo")
        stockCode = intent.getStringExtra("stockCode")
        selectDate = intent.getStringExtra("selectDate")
        mCurKLineType = intent.getStringExtra("mCurKLineType")
        startTime = intent.getIntExtra("startTime", -1)
        endTime = intent.getIntExtra("endTime", -1)
        val stockName = itemBaseInfo?.m_name
        // For example, the title becomes "<buy_sell_dot>-Name(full code)". For US options the code
        // part is empty, so only the name shows.
        var fullCode = "(${StockCodeUtil.getAllStockCode(stockCode)})"
        if (ReportBase.isUSOption(itemBaseInfo)) {
            fullCode = ""
        }

        setTopTitle("${toStr(R.string.buy_sell_dot)}-${stockName}${fullCode}")
        // Columns are average price, quantity and time, with widths 70, 100 and 118 passed through
        // getDp.
        val titles = arrayListOf<IBaseTableViewHeaderItemEntity>(
            BrokersBuySellDotHeaderEntity(toStr(R.string.chengjiaojunjia), getDp(70)),
            BrokersBuySellDotHeaderEntity(toStr(R.string.trade_chengjiaoshuliang), getDp(100)),
            BrokersBuySellDotHeaderEntity(toStr(R.string.trade_shijian), getDp(118)),
        )
        mBinding.a.setHeaderTitles<IBaseTableViewHeaderItemEntity>(titles)
    }

    override fun initData() {
        //检查交易是否启动
        val tradeRouter = ServiceLocator.getInstance().get<IBTradeRouter>(IBTradeRouter::class.java)
        val brokerCode = BuySellDotRouteUtils.getBrokerCode()
        // If there is no live session for this broker, login opens with an empty bundle. The early
        // return leaves the table empty.
        if (!tradeRouter.isTradeAlive(brokerCode, "")) {
            val bundle = bundleOf()
            tradeRouter.startTradeLoginActivity(brokerCode, bundle)
            return
        }

        val itemList = arrayListOf<IBaseTableViewItemEntity>()
        // userId ends as the userId of the last entry added. With no entries it stays "", so the
        // label shows only its prefix.
        var userId = ""
        // With no selected date, no rows are loaded and the account label is left unchanged.
        if (selectDate != null) {
            //取出所选日期的买卖点数据
            BuySellDotUtils.findBuySellDotByDate(
                BuySellDotUtils.getCacheBuySellDotMapList(),
                selectDate!!,
                mCurKLineType!!,
                startTime,
                endTime)?.forEach {
                it.buySellList.forEach {
                    userId = it.userId
                    itemList.add(it)
                }
            }

            // For example, the label reads "<trade_account_id>:<userId>".
            mBinding.c.text = "${toStr(R.string.trade_account_id)}:${userId}"
            mBinding.a.setItemListData(itemList)
        }
    }

    companion object {
        /**
         * 打开买卖点明细页
         */
        @JvmStatic
        @JvmOverloads
        fun intentMe(context: Context,
                     itemBaseInfo: ItemBaseInfo,
                     stockCode: String,
                     selectDate: String?,
                     mCurKLineType: String,
                     startTime: Int = -1,
                     endTime: Int = -1) {
            // These extra keys must match the ones read in initView. mCurKLineType is a non-null
            // parameter here, so the !! in initData holds when the page is opened through
            // intentMe.
            Intent(context, BrokersBuySellDotActivity::class.java).apply {
                // The cast selects the Parcelable overload of putExtra, which getParcelableExtra
                // reads back.
                putExtra("itemBaseInfo", itemBaseInfo as android.os.Parcelable)
                putExtra("stockCode", stockCode)
                putExtra("selectDate", selectDate)
                putExtra("mCurKLineType", mCurKLineType)
                putExtra("startTime", startTime)
                putExtra("endTime", endTime)
            }.let {
                context.startActivity(it)
            }
        }
    }
}
