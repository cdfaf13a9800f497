/*
 * Fetches US option quote data through an IBTradeQuotesRouter service, which is looked up from
 * ServiceLocator on every call. If the router is missing, getMarketSyncTime returns an empty
 * string, queryFields reports local_error_17, and the register calls do nothing. queryFields
 * parses the JSON reply into OptionFieldBean and maps each entry to a StockQuotationInfo with a
 * nested OptionQuotationInfo. It then stores the list through QuoteCacheMap and hands it to the
 * callback. The only state the object holds is the log tag.
 */
package com.fennoto.module.tradebase.mvp.repository

import com.evdevan.comm.listener.CallBack
import com.evdevan.comm.moduleconfig.IBTradeQuotesRouter
import com.fennoto.module.dataservice.http.response.OptionQuotationInfo
import com.fennoto.module.dataservice.http.response.StockQuotationInfo
import com.fennoto.module.tradecomm.bean.market.OptionFieldBean
import unnamed.AppLogger
import unnamed.BrokerTradeConfig
import unnamed.DataCallBack
import unnamed.JsonUtils
import unnamed.TradeResultCallback
import unnamed.ServiceLocator
import unnamed.StockCodeUtils

object ODSQuotesRepository {

    var TAG = "HttpRds"
    /**
     * A router error and a missing router both deliver an empty string rather than an error, so
     * callers must read an empty string as "no time available".
     */
    fun getMarketSyncTime(callBack3: DataCallBack<String>) {
        val mIBTrade = ServiceLocator.getInstance().getService(IBTradeQuotesRouter::class.java)
        if (mIBTrade == null) {
            callBack3.onCallBack("");
            return;
        }
        mIBTrade.getMarketSyncEDTTime(object : CallBack<String> {
            override fun onError(code: String?, msg: String?) {
                callBack3.onCallBack("");

            }

            override fun onSuccess(curTimeEDT: String) {
                AppLogger.tag(TAG).d("查询美股期权 行情时间 ODS result：$curTimeEDT")
                callBack3.onCallBack(curTimeEDT)
            }

        });

    }
    /**
     * Empty input and a missing router are rejected with local_error_17 before any request is
     * made. A transport error is reported as code "-1" with the router's message.
     */
    fun queryFields(stockCodes_jyb: List<String>, callBack: TradeResultCallback<ArrayList<StockQuotationInfo>>) {
        if (stockCodes_jyb.isEmpty()) {
            callBack.onError("local_error_17", "stockCode = isEmpty");
            return;
        }
        val mIBTrade = ServiceLocator.getInstance().getService(IBTradeQuotesRouter::class.java)
        if (mIBTrade == null) {
            callBack.onError("local_error_17", "Router == null ");
            return;
        }
        mIBTrade.queryOptionFieldsData(
            "",
            (stockCodes_jyb as? ArrayList<String>) ?: ArrayList(stockCodes_jyb),
            object : CallBack<String> {
                override fun onError(code: String?, msg: String?) {
                    AppLogger.error("ODS 查询股票信息 result：$code $msg")
                    callBack.onError("-1", "$msg")
                }

                override fun onSuccess(responseData: String?) {
                    AppLogger.tag(TAG).d("ODS 查询股票信息  result：$responseData")
                    val optionFieldBean: OptionFieldBean? =
                        JsonUtils.fromJson2(responseData, OptionFieldBean::class.java) as OptionFieldBean?
                    val rawDataLists = ArrayList<StockQuotationInfo>()
                    // Only the mapping is guarded. If an exception stops the loop, the entries
                    // built so far are still delivered to onSuccess, and the cache save is
                    // skipped.
                    try {
                        val list =
                            optionFieldBean?.stext?.data?.list
                        // A reply without stext, data or list yields an empty list passed to
                        // onSuccess, and the cache is left untouched.
                        if (list != null) {
                            for (fieldInfo in list) {
                                val mCur = StockQuotationInfo()
                                val mOption = OptionQuotationInfo()
                                // The CMS code drops the market prefix, while optionStockCode_jyb
                                // below keeps the raw code as received.
                                mCur.stockCode_cms =
                                  StockCodeUtils.stripMarketPrefix(fieldInfo.stockCode )
                                // Every entry gets the fixed US option market and a lot size of 1,
                                // whatever the reply contains.
                                mCur.marketCode_cms = BrokerTradeConfig.marketUsaOption
                                mCur.stockName = fieldInfo.stockName
                                mCur.itemType = fieldInfo.stockType
                                mCur.currency = fieldInfo.tradingCurrency
                                mCur.closePrice = fieldInfo.m_prevclose
                                mCur.nowPrice = fieldInfo.m_nominal
                                mCur.buy_1 = fieldInfo.buyPrice
                                mCur.sell_1 = fieldInfo.sellPrice
                                mCur.lotSize = 1


                                //// OPTION DATA
                                mOption.optionStockCode_jyb=(fieldInfo.stockCode)
                                mOption.linkStockCode_jyb=(fieldInfo.linkStockCode)
                                mOption.expirationDate=( fieldInfo.expirationDate)
                                mOption.callPullType=( fieldInfo.callPut)
                                mOption.exercisePrice=( fieldInfo.exercisePrice)
                                mOption.option_buy_1_vol =(  fieldInfo.buyVolume)
                                mOption.option_sell_1_vol =(  fieldInfo.sellVolume)


                                mCur.optionInfo=( mOption)
                                rawDataLists.add(mCur)
                            }
                            // 全局存储
                            QuoteCacheMap.saveQuotesCache(rawDataLists)
                        }
                    } catch (e: Exception) {
                        AppLogger.error("ODS 查询股票信息", e)
                    }
                    callBack.onSuccess(rawDataLists)
                }

            })

    }

    /**
     * 注册 ODS 价格 (类型 1)
     * */
    fun registerODSPrice(mRegisterCodesODS: ArrayList<String>) {
        // A missing router is ignored silently, so the registration is simply lost.
        val mIBTrade =
            ServiceLocator.getInstance().getService(IBTradeQuotesRouter::class.java) ?: return
        mIBTrade.registerODSPrice(mRegisterCodesODS, 1)
    }

    /**
     * 注销 ODS 价格 (类型 2)
     * */
    fun unRegisterODSPrice(mRegisterCodesODS: ArrayList<String>) {
        val mIBTrade =
            ServiceLocator.getInstance().getService(IBTradeQuotesRouter::class.java) ?: return
        // Unregistering uses the same router method as registering and differs only in the type
        // argument, 2 instead of 1.
        mIBTrade.registerODSPrice(mRegisterCodesODS, 2)
    }
}
