/*
 * Fills the bottom area of a stock quote header with rotating reminder items and, where allowed, a
 * trade-ring panel. Each area lives in a ViewStub on the wrapped holder and is inflated once, on
 * first need. requestData is the entry point: it first asks for the track-remind list, then fans
 * out to the live, news, institution, equity, block-trade, change-remind and short-selling
 * requests. Every response is added to the same StockRemindView and then restarts its remind
 * timer. Two flags are shared by all callbacks: isInitTrackRemind is passed along with added data,
 * and mIsHasCreate is passed to every startRemindTimer call.
 */
package com.ixnelia.quotes.stock.viewholder.delegate

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.apkfuns.logutils.LogUtils
import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.http.callback.BaseCacheCallBack
import com.evdevan.comm.service.reportService.ReportBase
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.velverio.market.applaction.MarketApplication
import com.velverio.market.module.newstock.ViewUtils
import com.velverio.market.module.quotes.bean.StockTrackRemindResponse
import com.velverio.market.service.MarketBaseService
import com.velverio.market.service.newsStockService.response.ResponseRoadshow
import com.velverio.market.service.newsStockService.response.ResponseStockBlockTradingAnteriorDiscChangeMessage
import com.velverio.market.service.newsStockService.response.ResponseStockChangeMessage
import com.velverio.market.service.newsStockService.response.ResponseStockChangeRemind
import com.velverio.market.service.newsStockService.response.ResponseTouBaoLive
import com.velverio.market.service.newsStockService.response.ResponseTouBaoReport
import com.velverio.market.util.toStr
import com.ixnelia.quotes.R
import com.ixnelia.quotes.quotes.bean.response.IndividualStocksChangeResponse
import com.ixnelia.quotes.quotes.utils.BaseDataResponse
import com.ixnelia.quotes.quotes.utils.MarketApiRepository
import com.ixnelia.quotes.stock.adaptermain.StockTopReportPriceAdapter
import com.ixnelia.quotes.stock.viewholder.StockTopReportPriceViewHolder
import unnamed.MarketQuoteHelper
import unnamed.JyqViewHolder
import unnamed.MarketFlowService
import unnamed.StockRemindView
import unnamed.TradeSupport
import unnamed.ObjectRef

class StockTopReportInfoFlowViewHolder(
    val context: Context,
    val holder: StockTopReportPriceViewHolder,
    val topReportPriceAdapter: StockTopReportPriceAdapter,
    val mStockInfo: ItemBaseInfo,
    val mStockAndMarketType: Int
) {
    /**
     * Set only by the track-remind callback: true when that response held at least one
     * trackRemind2Vos entry. Every add*Data call started afterwards passes this value along.
     */
    var isInitTrackRemind = false
    /**
     * Code of the stock these requests are for, never null. A null m_itemcode on mStockInfo
     * becomes "".
     */
    val m_itemcode: String
    /**
     * 底部状态提醒信息view
     */
    private var trackRemindView: View? = null
    /**
     * 底部状态提醒信息viewHolder
     */
    private var trackRemindViewHolder: StockRemindView? = null
    private var roadShowView: View? = null
    private var roadShowViewHolder: StockRemindView? = null
    private var stockJyqViewHolder: JyqViewHolder? = null
    /**
     * Copied from requestData's isHasCreate and handed to every startRemindTimer call, including
     * those in the companion helpers.
     */
    private var mIsHasCreate: Boolean = false

    init {
        m_itemcode = if (mStockInfo.m_itemcode == null) {
            ""
        } else {
            mStockInfo.m_itemcode
        }
    }

    /**
     * In trade-book mode, the caller's mIsShowJYQ decides. Otherwise
     * TradeSupport.isTradeRingNeeded(context) decides. initJYQView then applies its own checks.
     */
    fun initJYQByConfig(mIsShowJYQ: Boolean) {
        if (MarketApplication.isTradeBook()) {
            if (mIsShowJYQ) {
                initJYQView(m_itemcode)
            }
        } else {
            if (TradeSupport.isTradeRingNeeded(context)) {
                initJYQView(m_itemcode)
            }
        }

    }

    /**
     * 股票请求数据的入口
     */
    fun requestData(mIsShowJYQ: Boolean, isHasCreate: Boolean) {
        // Stored before any request is sent, so every later callback reads this call's value.
        mIsHasCreate = isHasCreate
        // While a speed check is running, the whole reminder chain is skipped, but the trade-ring
        // setup below still runs.
        if (!MarketQuoteHelper.isDetectingSpeed) {
            initTrackRemind()
        }
        initJYQByConfig(mIsShowJYQ)
    }

    /**
     * Stops the timer of the track-remind view only. The road-show view's timer is not touched
     * here.
     */
    fun unRegister() {
        if (trackRemindViewHolder != null) {
            trackRemindViewHolder!!.stopRemindTimer()
        }
    }

    /*************************实例化viewstub********************************/
    private fun createRoadShowViewHolder() {
        // A ViewStub can be inflated only once; inflating it a second time throws. The null check
        // makes repeated calls reuse the first inflated view.
        if (roadShowView == null)
            if (holder != null) {
                roadShowView = holder!!.viewstub_stock_roadshow.inflate()
                roadShowViewHolder = StockRemindView(context, mStockInfo, roadShowView)
            }
    }

    /**
     * 初始化 底部状态提醒viewHolder
     */
    private fun createTrackRemindViewHolder() {
        // Same once-only inflation as the road-show stub. The reminder view is built on the first
        // call and reused after that.
        if (trackRemindView == null) {
            if (holder != null) {
                trackRemindView = holder!!.viewstub_trackRemind.inflate()
                trackRemindViewHolder = StockRemindView(context, mStockInfo, trackRemindView)
            }
        }
    }

    /*************************end实例化viewstub********************************/

    /****************************************************状态提醒盯盘部分*********************************************/

    private fun requestLatencyCallInCallOut() {}

    /**
     * Index codes (as classified by ReportBase.isStockIndex) get no live or news titles. All other
     * codes request both at once, and their results arrive in any order.
     */
    private fun getLeopardLiveNews() {
        //指数不请求最新豹播和新闻标题
        if (ReportBase.isStockIndex(mStockAndMarketType)) {
            return
        }
        requestLeopardLiveTitle(m_itemcode)
        requestLeopardNewsTitle(m_itemcode)
    }

    /**
     * 请求最新豹播标题
     */
    private fun requestLeopardLiveTitle(code: String) {
        MarketBaseService.getInstance().getLeopardLiveTitle(code, object : BaseCacheCallBack<ResponseTouBaoLive>() {
            // On failure, the timer is restarted only if earlier requests already put items in the
            // list, so an empty list never starts rotating.
            override fun onFailure(failure: String) {
                if (trackRemindViewHolder != null) {
                    if (trackRemindViewHolder!!.getRemindList().size > 0) {
                        trackRemindViewHolder!!.startRemindTimer(mIsHasCreate)
                    }
                }
            }

            // A non-null response restarts the timer even when its data list is empty. Items are
            // added only when the list has entries.
            override fun onFinish(responseLeopardLive: ResponseTouBaoLive, isFromCache: Boolean) {
                if (ResponseTouBaoLive.isNotNull(responseLeopardLive)) {
                    if (responseLeopardLive.getData().size > 0) {
                        if (trackRemindViewHolder != null) {
                            trackRemindViewHolder!!.addTouBaoLiveData(responseLeopardLive.getData(), isInitTrackRemind)
                        }
                    }
                    if (trackRemindViewHolder != null) {
                        trackRemindViewHolder!!.startRemindTimer(mIsHasCreate)
                    }
                }
            }
        })
    }

    /**
     * 请求头版新闻标题
     */
    private fun requestLeopardNewsTitle(code: String) {
        MarketBaseService.getInstance().getTouBaoTopNewsTitle(code, object : BaseCacheCallBack<ResponseTouBaoReport>() {
            override fun onFailure(failure: String) {
                if (trackRemindViewHolder != null) {
                    if (trackRemindViewHolder!!.getRemindList().size > 0) {
                        trackRemindViewHolder!!.startRemindTimer(mIsHasCreate)
                    }
                }
            }

            override fun onFinish(responseLeopardNews: ResponseTouBaoReport, isFromCache: Boolean) {
                if (ResponseTouBaoReport.isNotNull(responseLeopardNews)) {
                    if (responseLeopardNews.data.list.size > 0) {
                        if (trackRemindViewHolder != null) {
                            trackRemindViewHolder!!.addTouBaoNewsData(responseLeopardNews.data.list, isInitTrackRemind)
                        }
                    }
                    if (trackRemindViewHolder != null) {
                        trackRemindViewHolder!!.startRemindTimer(mIsHasCreate)
                    }
                }
            }
        })
    }

    /**
     * 请求最近调研
     */
    private fun requestRoadShow(code: String) {
        // The page argument is fixed at 1. The road-show stub is inflated only once a response
        // actually carries entries. Failures are ignored.
        MarketBaseService.getInstance().getRoadshow(code, 1, object : BaseCacheCallBack<ResponseRoadshow>() {
            override fun onFailure(failure: String) {
            }

            override fun onFinish(responseRoadShow: ResponseRoadshow, isFromCache: Boolean) {
                if (ResponseRoadshow.isNotNull(responseRoadShow)) {
                    if (responseRoadShow.getData().size > 0) {
                        createRoadShowViewHolder()
                        if (roadShowViewHolder != null) {
                            roadShowViewHolder!!.addRoadShowData(responseRoadShow.getData(), true)
                        }
                    }
                    // If the stub was never inflated, roadShowViewHolder stays null and no timer
                    // is started.
                    if (roadShowViewHolder != null) {
                        roadShowViewHolder!!.startRemindTimer(mIsHasCreate)
                    }
                }
            }
        })
    }

    /**
     * 股权变动信息
     */

    private fun requestStockEquityChange(){
        // `this` inside the lambda is this holder instance. The companion helper receives it
        // explicitly so it can reach the private reminder view.
        MarketApiRepository.getStockEquityChange(m_itemcode) {response -> applyStockEquityChange(this, response)}
    }

    /**
     * 机构持仓变化
     */

    private fun requestInstitutionChange(){
        MarketApiRepository.getStockChangeInformation(m_itemcode) {response -> applyInstitutionChange(this, response)}
    }

    /**
     * 每日沽空轮播
     */

    private fun requestStockSellingCarousel(){
        // ObjectRef carries the title prefix into the response lambda. US codes get the US-stock
        // label, HK stocks get the HK label, and anything else keeps the empty prefix.
        val titleStr = ObjectRef()
        var isUS = false
        titleStr.value = ""
        if(ReportBase.isUSZhengGuCode(mStockInfo)){
            titleStr.value = toStr(R.string.stock_meigu)
            isUS = true
        }else if(ReportBase.isHKStock(mStockInfo)){
            titleStr.value = toStr(R.string.trade_ganggu)
        }
        // The boolean is true unless the code is a US stock. For example, an HK stock passes true
        // and a US code passes false.
        MarketApiRepository.getStockSellingCarousel(m_itemcode, !isUS) {response -> applySellingCarousel(this, titleStr, response)}
    }

    private fun requestStockBlockTradingAnteriorDiscChangeMessage(code: String) {
        // The second argument is always "". Only entries in data.outVoList are added.
        MarketBaseService.getInstance().getStockBlockTradingAnteriorDiscChangeMessage(code, "", object : BaseCacheCallBack<ResponseStockBlockTradingAnteriorDiscChangeMessage>() {
            override fun onFailure(failure: String) {
                if (trackRemindViewHolder != null) {
                    if (trackRemindViewHolder!!.getRemindList().size > 0) {
                        trackRemindViewHolder!!.startRemindTimer(mIsHasCreate)
                    }
                }
            }

            override fun onFinish(responseStockChangeMessage: ResponseStockBlockTradingAnteriorDiscChangeMessage, isFromCache: Boolean) {
                if (ResponseStockBlockTradingAnteriorDiscChangeMessage.isNotNull(responseStockChangeMessage)) {
                    // Besides a non-empty outVoList, this branch also requires holder to be
                    // non-null before adding.
                    if (holder != null && responseStockChangeMessage.data.outVoList.size > 0) {
                        if (trackRemindViewHolder != null) {
                            trackRemindViewHolder!!.addBlockTradingChangeData(responseStockChangeMessage.data.outVoList, isInitTrackRemind)
                        }
                    }
                    if (trackRemindViewHolder != null) {
                        trackRemindViewHolder!!.startRemindTimer(mIsHasCreate)
                    }
                }
            }
        })
    }

    private fun requestStockChangeMessage(code: String) {
        // Same failure and finish pattern as the other reminder sources, reading data.changeList.
        MarketBaseService.getInstance().getStockChangeMessage(code, "", object : BaseCacheCallBack<ResponseStockChangeMessage>() {
            override fun onFailure(failure: String) {
                if (trackRemindViewHolder != null) {
                    if (trackRemindViewHolder!!.getRemindList().size > 0) {
                        trackRemindViewHolder!!.startRemindTimer(mIsHasCreate)
                    }
                }
            }

            override fun onFinish(responseStockChangeMessage: ResponseStockChangeMessage, isFromCache: Boolean) {
                if (ResponseStockChangeMessage.isNotNull(responseStockChangeMessage)) {
                    if (responseStockChangeMessage.data.changeList.size > 0) {
                        if (trackRemindViewHolder != null) {
                            trackRemindViewHolder!!.addStockChangeMessageData(responseStockChangeMessage.data.changeList, isInitTrackRemind)
                        }
                    }
                    if (trackRemindViewHolder != null) {
                        trackRemindViewHolder!!.startRemindTimer(mIsHasCreate)
                    }
                }
            }
        })
    }

    private fun requestStockChangeRemind(code: String) {
        MarketBaseService.getInstance().getStockChangeRemind(code, object : BaseCacheCallBack<ResponseStockChangeRemind>() {
            override fun onFailure(failure: String) {
                if (trackRemindViewHolder != null) {
                    if (trackRemindViewHolder!!.getRemindList().size > 0) {
                        trackRemindViewHolder!!.startRemindTimer(mIsHasCreate)
                    }
                }
            }

            override fun onFinish(responseStockChangeMessage: ResponseStockChangeRemind, isFromCache: Boolean) {
                if (ResponseStockChangeRemind.isNotNull(responseStockChangeMessage)) {
                    if (responseStockChangeMessage.data.changeVoList.size > 0) {

                        val changeVoList = responseStockChangeMessage.data.changeVoList
                        val showList = ArrayList<ResponseStockChangeRemind.ListBean>()
                        // 过滤掉 CornerStone 类型
                        for (bean in changeVoList) {
                            // An item is kept when its subType is empty or null, or differs from
                            // "CornerStone". For example, subTypes [null, "CornerStone", "X"]
                            // leave two items.
                            if (TextUtils.isEmpty(bean.subType) || bean.subType != "CornerStone") {
                                showList.add(bean)
                            }
                        }
                        if (trackRemindViewHolder != null) {
                            trackRemindViewHolder!!.addStockChangeRemindData(showList, isInitTrackRemind)
                        }
                    }
                    // The timer is restarted even when every item was filtered out, as long as the
                    // response was non-null.
                    if (trackRemindViewHolder != null) {
                        trackRemindViewHolder!!.startRemindTimer(mIsHasCreate)
                    }
                }
            }
        })
    }

    /**
     * Prepares the reminder view and sends the track-remind request. Every other reminder source
     * is requested from that request's callback, so those sources run only after this response or
     * failure arrives.
     */
    private fun initTrackRemind() {
        var showCode = ""
        if (!TextUtils.isEmpty(m_itemcode) && m_itemcode.length > 0) {
            showCode = m_itemcode.substring(1, m_itemcode.length)
        }
        // The list is cleared on every call, so repeated requestData calls start from an empty
        // list rather than adding duplicates. When the view does not exist yet, it is inflated and
        // then cleared.
        if (trackRemindViewHolder != null) {
            trackRemindViewHolder!!.clearRemindList()
        } else {
            createTrackRemindViewHolder()
            if (trackRemindViewHolder != null) {
                trackRemindViewHolder!!.clearRemindList()
            }
        }
        MarketFlowService.getInstance14().getStockTrackRemind(m_itemcode, object : BaseCacheCallBack<StockTrackRemindResponse>() {
            // If the track-remind call fails, the flag is reset and every follow-up source is
            // still requested.
            override fun onFailure(failure: String) {
                isInitTrackRemind = false
                getLeopardLiveNews()
                requestInstitutionChange()
                requestStockEquityChange()
                requestStockBlockTradingAnteriorDiscChangeMessage(m_itemcode)
                requestStockChangeRemind(m_itemcode)
                requestStockSellingCarousel()
            }

            override fun onFinish(response: StockTrackRemindResponse, isFromCache: Boolean) {
                if (StockTrackRemindResponse.isNotNull(response)) {
                    // A response whose code differs from m_itemcode is dropped entirely. None of
                    // the follow-up requests run for it.
                    if (!TextUtils.equals(response.data.code, m_itemcode)) {
                        return
                    }
                    // The follow-up requests are made only when the reminder view exists. Without
                    // it, nothing beyond this response is fetched.
                    if (trackRemindViewHolder != null) {
                        if (response.data.trackRemind2Vos.size > 0) {
                            // The flag is set before the follow-up requests start, so their
                            // add*Data calls see the value from this response.
                            isInitTrackRemind = true
                            trackRemindViewHolder!!.setTrackRemindData(response)
                            trackRemindViewHolder!!.startRemindTimer(mIsHasCreate)
                            trackRemindViewHolder!!.requestMsgSetting()
                        } else {
                            isInitTrackRemind = false
                        }
                        getLeopardLiveNews()
                        requestInstitutionChange()
                        requestStockEquityChange()
                        requestStockBlockTradingAnteriorDiscChangeMessage(m_itemcode)
                        requestStockChangeRemind(m_itemcode)
                        requestStockSellingCarousel()
                    }
                }

            }
        })
    }

    /**
     * 初始化交易圈
     */
    fun initJYQView(stockCode: String) {
        // The panel is shown only when all three conditions hold: the code is not a US option,
        // isTradeRingNeeded is true for the application context, and
        // ViewUtils.isCloseStockTradeRing is false.
        val isUsOption = ReportBase.isUSOption(mStockAndMarketType)
        if (!isUsOption && TradeSupport.isTradeRingNeeded(BaseApplication.baseContext) && !ViewUtils.isCloseStockTradeRing) {
            // The stub is inflated only on the first call. Later calls reuse the panel and only
            // update its code through setCode.
            if (stockJyqViewHolder == null) {
                val br_jyq_stock = holder.viewstub_jyq.inflate()
                stockJyqViewHolder = JyqViewHolder(context, br_jyq_stock, stockCode)
            }
            if (stockJyqViewHolder != null) {
                stockJyqViewHolder!!.setCode(stockCode)
            }
        }
    }

    companion object {

        /**
         * data is treated as text. An empty or null value adds nothing and does not restart the
         * timer, unlike the failure paths of the other sources.
         */
        private fun applyStockEquityChange(holder: StockTopReportInfoFlowViewHolder, response: BaseDataResponse?){
            if(response != null) {
                val result = response?.data
                LogUtils.d("responseStockEquityChange " + " " + result)
                if (!android.text.TextUtils.isEmpty(result)) {
                    if (holder.trackRemindViewHolder != null) {
                        holder.trackRemindViewHolder!!.addEquityDisclosure(result)
                    }
                    if(holder.trackRemindViewHolder != null) {
                        holder.trackRemindViewHolder!!.startRemindTimer(holder.mIsHasCreate)
                    }
                }
            }
        }

        /**
         * A non-null result always restarts the timer. The institution data is added only when
         * changeList has entries.
         */
        private fun applyInstitutionChange(holder: StockTopReportInfoFlowViewHolder, result: IndividualStocksChangeResponse?){
            if(result != null) {
                if (!result!!.data.changeList.isEmpty()) {
                    if (holder.trackRemindViewHolder != null) {
                        holder.trackRemindViewHolder!!.addInstitutionChangeData(result, holder.isInitTrackRemind)
                    }
                }
                if(holder.trackRemindViewHolder != null) {
                    holder.trackRemindViewHolder!!.startRemindTimer(holder.mIsHasCreate)
                }
            }
        }

         /**
          * The item title is the market prefix followed by the daily short-selling string. For
          * example, a US code gets the US-stock label with that suffix, and other markets get the
          * suffix alone.
          */
         private fun applySellingCarousel(holder: StockTopReportInfoFlowViewHolder, titleStr: ObjectRef, result: BaseDataResponse?){

            val items = result?.data
             // A null result, null data or empty data adds nothing. The timer is then restarted
             // only if the list already holds items from other sources.
             if(result == null || items == null || items.length == 0){
                 if(holder.trackRemindViewHolder != null && holder.trackRemindViewHolder!!.getRemindList().size > 0){
                     holder.trackRemindViewHolder!!.startRemindTimer(holder.mIsHasCreate)
                 }
             }else{
                 if(holder.trackRemindViewHolder != null) {
                     holder.trackRemindViewHolder!!.addShortSellingRemind(titleStr.value.toString() + toStr(R.string.meirigukong), items)
                 }
                 if(holder.trackRemindViewHolder != null) {
                     holder.trackRemindViewHolder!!.startRemindTimer(holder.mIsHasCreate)
                 }
             }
        }
    }
}
