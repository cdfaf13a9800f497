/*
 * Decides, for the Hong Kong market, whether AnPan (dark-market) trading is open and which of
 * three routes applies: the HuiLi, TGM and FuTu branches, tied to BrokerTradeConfig.brokerVc,
 * brokerTgm and brokerFutu. It also converts stock codes between the CMS form and the prefixed JYB
 * form. Nearly every check reads shared singleton state: the support type string and
 * showPriceSection flag from TradeOrderConfig, MarketStatus, the user's special_tags, and the
 * ServerConfig values url and baseUrl. Stock checks try url before baseUrl, while order checks try
 * the order's routing_id before baseUrl. isAnPanStock is the gate that the per-route stock checks,
 * code builders and tip builders call first. The bundle handlers and showUnSupportAnPanTip choose
 * the market for an order screen, and they may call ServerConfig.setOverrideUrl or navigate to a
 * new order screen.
 */
package com.fennoto.module.tradebase.mvp

import android.content.Context
import android.os.Bundle
import android.text.TextUtils

import com.fennoto.module.dataservice.socket.response.OrderInfoResp
import com.fennoto.module.tradebase.mvp.base.BaseAnPanPresenter
import com.fennoto.module.tradecomm.R

import unnamed.BrokerTradeConfig
import unnamed.CommonDialog
import unnamed.DarkMarketConfigManager
import unnamed.DataCallBack
import unnamed.MarketConstants
import unnamed.MarketStatus
import unnamed.MarketCodeUtils
import unnamed.OverviewTips
import unnamed.ResourceUtils
import unnamed.RouterUtils
import unnamed.ServerConfig
import unnamed.StockServiceProxy
import unnamed.TradeOrderConfig
import unnamed.TradeUserSession

open class PSHKAnPanPresenter : BaseAnPanPresenter(){
    override fun isSupportAnPanTrade(): Boolean {
        // Any support type other than "0" turns AnPan on, including an empty string; the route
        // checks below compare the same value with "1", "2" or "3".
        return getSupportAnPanType() != "0"
    }

    override fun isSupportHuiLiTrade(): Boolean {
        // Either of two overrides allows this route whatever the support type: an initialized
        // market status with trading enabled, or special_tags equal to productPreIpoAll. Without
        // them the type must be "1".
        if (MarketStatus.isInitialized()&&MarketStatus.isTradeEnabled()) return true
        var userInfo = TradeUserSession.getCurrent().userInfo
        if (userInfo != null&& userInfo.special_tags?.equals(BrokerTradeConfig.productPreIpoAll) == true) return true
        return getSupportAnPanType().equals("1")
    }

    override fun isSupportTGMTrade(): Boolean {
        // Same two overrides as the HuiLi check, but the fallback type is "2".
        if (MarketStatus.isInitialized()&&MarketStatus.isTradeEnabled()) return true
        var userInfo = TradeUserSession.getCurrent().userInfo
        if (userInfo != null&& userInfo.special_tags?.equals(BrokerTradeConfig.productPreIpoAll) == true) return true
        return getSupportAnPanType().equals("2")
    }

    override fun isSupportFuTuTrade(): Boolean {
        // Unlike the other two routes, the user tag is not consulted here; only market status or
        // type "3" enable it.
        if (MarketStatus.isInitialized()&&MarketStatus.isTradeEnabled()) return true
        return getSupportAnPanType().equals("3")
    }

    override fun isAloneAnPan(): Boolean {
        // Returns the inverse of the two overrides used by the HuiLi and TGM checks; the support
        // type plays no part.
        if(MarketStatus.isInitialized()&&MarketStatus.isTradeEnabled()) return false
        var userInfo = TradeUserSession.getCurrent().userInfo
        if (userInfo != null&& userInfo.special_tags?.equals(BrokerTradeConfig.productPreIpoAll) == true) return false
        return true
    }

    override fun isAnPanOrder(orderInfo: OrderInfoResp): Boolean {
        // With the market selector shown, AnPan orders are recognised by the hkAlt market code,
        // otherwise by trade_type equal to tradeTypeAp; a null field gives false.
        if(showAnPanMarket()){
            return orderInfo.market_code?.equals(MarketConstants.hkAlt) == true
        }
        return orderInfo.trade_type?.equals(BrokerTradeConfig.tradeTypeAp)?: false
    }

    fun getSupportAnPanType(): String {
        // The support type lives in defaultPriceType of the shared default config, so it changes
        // whenever that config does.
        return TradeOrderConfig.getDefaultInstance().defaultPriceType
    }

    override fun isTGMAnPanOrder(orderInfo: OrderInfoResp): Boolean {
        // An order counts as TGM when its routing_id equals brokerTgm; only a null or empty
        // routing_id lets baseUrl decide. The FuTu and HuiLi order checks follow the same rule.
        val realBroker = ServerConfig.getInstance().baseUrl
        return (orderInfo?.routing_id == BrokerTradeConfig.brokerTgm) || ((orderInfo?.routing_id.isNullOrEmpty() && realBroker == BrokerTradeConfig.brokerTgm))
    }

    override fun isFuTuAnPanOrder(orderInfo: OrderInfoResp): Boolean {
        val realBroker = ServerConfig.getInstance().baseUrl
        return (orderInfo?.routing_id == BrokerTradeConfig.brokerFutu) || ((orderInfo?.routing_id.isNullOrEmpty() && realBroker == BrokerTradeConfig.brokerFutu))
    }

    override fun isHuiLiAnPanOrder(orderInfo: OrderInfoResp): Boolean {
        val realBroker = ServerConfig.getInstance().baseUrl
        return (orderInfo?.routing_id == BrokerTradeConfig.brokerVc)
                || ((orderInfo?.routing_id.isNullOrEmpty())&&realBroker == BrokerTradeConfig.brokerVc)
    }

    override fun isTGMAnPanStock(stockCode_cms: String, marketCode: String): Boolean {
        if(isAnPanStock(stockCode_cms,marketCode)){
            // The stock must first pass isAnPanStock; then url decides, and baseUrl is used only
            // when url is empty. The FuTu and HuiLi stock checks repeat this with their own
            // constants.
            if(ServerConfig.getInstance().url == BrokerTradeConfig.brokerTgm) return true
            if(TextUtils.isEmpty(ServerConfig.getInstance().url) && ServerConfig.getInstance().baseUrl == BrokerTradeConfig.brokerTgm) return true
        }
        return false
    }

    override fun isFuTuAnPanStock(stockCode_cms: String, marketCode: String): Boolean {
        if(isAnPanStock(stockCode_cms,marketCode)){
            if(ServerConfig.getInstance().url == BrokerTradeConfig.brokerFutu) return true
            if(TextUtils.isEmpty(ServerConfig.getInstance().url) && TextUtils.equals(ServerConfig.getInstance().baseUrl , BrokerTradeConfig.brokerFutu)) return true
        }
        return false
    }

    override fun isHuiLiAnPanStock(stockCode_cms: String, marketCode: String): Boolean {
        if(isAnPanStock(stockCode_cms,marketCode)){
            if(ServerConfig.getInstance().url == BrokerTradeConfig.brokerVc) return true
            if(TextUtils.isEmpty(ServerConfig.getInstance().url) && TextUtils.equals(ServerConfig.getInstance().baseUrl , BrokerTradeConfig.brokerVc)) return true
        }
        return false
    }

    /**
    判断是否为暗盘股票
     */
    override fun isAnPanStock(stockCode_cms: String?, marketCode_cms: String?): Boolean {
        if(!isSupportAnPanTrade()) return false
        // A null or empty market is treated as marketHk, so a bare stock code can still be
        // checked.
        val mMarketCode = if (marketCode_cms.isNullOrEmpty()) BrokerTradeConfig.marketHk else marketCode_cms
        // The market must be a Hong Kong one. hkAlt alone is enough; otherwise the code, given a
        // leading "E" if it lacks one, must be in the dark code list. For example, "12345" is
        // looked up as "E12345", and a null list or empty code gives false.
        return MarketCodeUtils.isHongKongMarket(mMarketCode)&&
                        (mMarketCode.equals(MarketConstants.hkAlt)||
                        (!TextUtils.isEmpty(stockCode_cms) && (stockCode_cms?.let { if(stockCode_cms.startsWith("E")) stockCode_cms else "E"+stockCode_cms }?.let {
                            DarkMarketConfigManager.getDarkCodes()?.contains(it)
                        } ?: false)))
    }

    override fun getStockCodeJybByOrderInfo(orderInfo: OrderInfoResp): String {
        val market_code = orderInfo.market_code
        val stock_code = orderInfo.stock_code
        // The default is the market-built full code; the branches below replace it with prefix96
        // or prefix98 of the bare stock code.
        var result = MarketCodeUtils.buildFullCode(stock_code,market_code)
        val realBroker = ServerConfig.getInstance().baseUrl
        // With a non-empty routing_id the first two conditions hold, and routing_id alone picks
        // prefix96 for brokerTgm or prefix98 for brokerFutu. With an empty routing_id they fail
        // when baseUrl is one of those brokers, and the last two branches pick the prefix from
        // baseUrl.
        if((!orderInfo?.routing_id.isNullOrEmpty() || realBroker != BrokerTradeConfig.brokerTgm)
            && ((!orderInfo?.routing_id.isNullOrEmpty() || realBroker != BrokerTradeConfig.brokerFutu))
            && (orderInfo?.routing_id == BrokerTradeConfig.brokerTgm)){
            result = ServerConfig.prefix96(stock_code)
        }else if((!orderInfo?.routing_id.isNullOrEmpty() || realBroker != BrokerTradeConfig.brokerTgm)
            && ((!orderInfo?.routing_id.isNullOrEmpty() || realBroker != BrokerTradeConfig.brokerFutu))
            && (orderInfo?.routing_id == BrokerTradeConfig.brokerFutu)){
            result = ServerConfig.prefix98(stock_code)
        }else if((orderInfo?.routing_id.isNullOrEmpty() && realBroker == BrokerTradeConfig.brokerTgm)){
            result = ServerConfig.prefix96(stock_code)
        }else if((orderInfo?.routing_id.isNullOrEmpty() && realBroker == BrokerTradeConfig.brokerFutu)) {
            result = ServerConfig.prefix98(stock_code)
        }
        return result
    }

    override fun getCMSStockCodeByJyb(stockCode_jyb:String):String{
        val marketCode = MarketCodeUtils.getMarketByCode(stockCode_jyb)
        // Only Hong Kong codes longer than six characters can carry an AnPan prefix. The code gets
        // a leading "E", and the AnPan prefix is stripped before the market prefix.
        if(MarketCodeUtils.isHongKongMarket(marketCode) && stockCode_jyb.length > 6){
            return MarketCodeUtils.stripMarketPrefix(getJYBStockCodeNoAnPan(if(stockCode_jyb.startsWith("E")) stockCode_jyb else "E$stockCode_jyb",marketCode))
        }else{
            return MarketCodeUtils.stripMarketPrefix(stockCode_jyb)
        }
    }

    override fun getCMSStockCodeByNoPreFix(stockCode_NoPrefixjyb:String):String{
        // When AnPan is off the input comes back untouched, without the market prefix being
        // stripped.
        if(!isSupportAnPanTrade()) return stockCode_NoPrefixjyb
        var stockCodeJyb = stockCode_NoPrefixjyb
        if(stockCodeJyb.length > 6){
            // hkAlt is passed as the market, so stripping happens only if MarketCodeUtils counts
            // hkAlt as Hong Kong.
            stockCodeJyb = getJYBStockCodeNoAnPan(if(stockCodeJyb.startsWith("E")) stockCodeJyb else "E$stockCodeJyb",MarketConstants.hkAlt)
        }
        return MarketCodeUtils.stripMarketPrefix(stockCodeJyb)
    }

    override fun getJYBStockCodeNoAnPan(stockCode_jyb: String?,marketCode_cms:String?): String {
        // Null or empty input yields an empty string rather than null.
        if(stockCode_jyb.isNullOrEmpty()){
            return ""
        }
        if(isSupportAnPanTrade()&&MarketCodeUtils.isHongKongMarket(marketCode_cms)&&stockCode_jyb!!.length > 6){
            // The first of E96, E97 or E98 that starts the code is removed and a single "E" put
            // back, so "E9612345" becomes "E12345". Other codes, short codes and non-Hong Kong
            // markets come back as given.
            val prefix = arrayOf("E96","E97","E98").filter { stockCode_jyb.startsWith(it) }?.let { if(it.isNotEmpty()) it[0] else null }
            if(prefix != null){
                return "E"+stockCode_jyb.removePrefix(prefix)
            }
        }
        return stockCode_jyb
    }

    override fun getJYBAnPanStockCode(mStockCode_cms: String, marketCode_cms: String): String {
        // Outside hkAlt the plain full code is returned. Inside it, TGM takes prefix96 and FuTu
        // prefix98, and the HuiLi route keeps the full code.
        var result  = MarketCodeUtils.buildFullCode(mStockCode_cms,marketCode_cms)
        if(TextUtils.equals(marketCode_cms,MarketConstants.hkAlt)){
            if(isTGMAnPanStock(mStockCode_cms,marketCode_cms)){
                result = ServerConfig.prefix96(mStockCode_cms)
            }else if(isFuTuAnPanStock(mStockCode_cms,marketCode_cms)){
                result = ServerConfig.prefix98(mStockCode_cms)
            }
        }
        return result
    }

    override fun isQueryDark(mktType: String): Boolean {
        // Dark data is queried only for the mkt_hk and mkt_all types, and never when AnPan is off.
        return isSupportAnPanTrade()&&(mktType.equals("mkt_hk")|| mktType.equals("mkt_all"))
    }

    override fun requestTodayDarkList() {
        if(isSupportAnPanTrade()){
            // The callback argument is cast to String before resetAnPanState, which ignores it and
            // reloads the ServerConfig urls.
            StockServiceProxy.getInstance().unsubscribe {
                resetAnPanState(it as String)
            }
        }
    }

    override fun showAnPanMarket(): Boolean{
        // showPriceSection switches between the hkAlt market model and the tradeTypeAp trade-type
        // model, which isAnPanOrder, isNeedShowAnPanTips and the trade type lists all follow.
        return TradeOrderConfig.getDefaultInstance().showPriceSection
    }

    override fun showAnPanTipsByOverview(): String {
        var result = ""
        val marketStatusString = OverviewTips.overviewText()
        // Picks the prompt by baseUrl, not url, and puts it on its own line above the overview
        // text; an unknown broker gets the overview text alone.
        val realBroker = ServerConfig.getInstance().baseUrl
        if(BrokerTradeConfig.brokerTgm == realBroker){
            result = "${ResourceUtils.getString2(R.string.btrade_broker_market_tgm_prompt)}\n${marketStatusString}"
        }else if(BrokerTradeConfig.brokerVc == realBroker){
            result = "${ResourceUtils.getString2(R.string.btrade_broker_market_huili_prompt)}\n$marketStatusString"
        }else if(BrokerTradeConfig.brokerFutu == realBroker){
            result = "${ResourceUtils.getString2(R.string.btrade_broker_futu_anpan_trade_prompt)}\n$marketStatusString"
        }else{
            result = marketStatusString
        }
        return result
    }

    override fun showAnPanTipsByOrder(mStockCode_cms: String,mMarketCode:String):String{
        return if(isAnPanStock(mStockCode_cms,mMarketCode)){
            // Here url is read, and any value other than brokerTgm or brokerFutu, empty included,
            // gets the HuiLi prompt; non-AnPan stocks get an empty string.
            var modes = ServerConfig.getInstance().url
            val VC_AnPan = ResourceUtils.getString2(R.string.btrade_broker_market_huili_prompt)
            when (modes) {
                BrokerTradeConfig.brokerTgm ->{
                    ResourceUtils.getString2(R.string.btrade_broker_market_tgm_prompt)
                }
                BrokerTradeConfig.brokerFutu ->{
                    ResourceUtils.getString2(R.string.btrade_broker_futu_anpan_trade_prompt)
                }
                else -> VC_AnPan
            }
        }else{
            ""
        }
    }

    override fun getAnPanOrderTips(): String {
        return ResourceUtils.getString2(R.string.btrade_tip_anpantishi)
    }

    override fun isNeedShowAnPanTips(tradeType: String, marketCode: String): Boolean {
        return if(showAnPanMarket()) {
            TextUtils.equals(marketCode,MarketConstants.hkAlt)
        }else{
            TextUtils.equals(tradeType,BrokerTradeConfig.tradeTypeAp)
        }
    }

    override fun showAnPanTipsByAssets(anPanPowerType: String): String {
        var VC_AnPan = ""
        // Each digit in anPanPowerType adds a prompt line. "0" picks the prompt for the url route,
        // and "1" then replaces whatever "0" set, while "2" and "3" append. For "12" the result is
        // the HuiLi line followed by the TGM line.
        if(anPanPowerType.contains("0")){
            if(BrokerTradeConfig.brokerVc == ServerConfig.getInstance().url){
                VC_AnPan = ResourceUtils.getString2(R.string.btrade_broker_market_huili_prompt) + "\n"
            }else{
                if(BrokerTradeConfig.brokerTgm == ServerConfig.getInstance().url){
                    VC_AnPan = ResourceUtils.getString2(R.string.btrade_broker_market_tgm_prompt) + "\n"
                }else if(BrokerTradeConfig.brokerFutu == ServerConfig.getInstance().url){
                    VC_AnPan = ResourceUtils.getString2(R.string.btrade_broker_futu_anpan_trade_prompt) + "\n"
                }
            }
        }
        if(anPanPowerType.contains("1")){
            VC_AnPan = ResourceUtils.getString2(R.string.btrade_broker_market_huili_prompt) + "\n"
        }
        if(anPanPowerType.contains("2")){
            VC_AnPan += ResourceUtils.getString2(R.string.btrade_broker_market_tgm_prompt) + "\n"
        }
        if(anPanPowerType.contains("3")){
            VC_AnPan += ResourceUtils.getString2(R.string.btrade_broker_futu_anpan_trade_prompt) + "\n"
        }
        return VC_AnPan
    }

    override fun getSupportTradeType(): Array<Array<String>>{
        // Returns two lists. With the market selector they are the hkAlt price type names and an
        // empty list; otherwise they are the base and condition trade type names.
        return  if(showAnPanMarket()){
            arrayOf(TradeOrderConfig.getDefaultInstance().hkOrderPriceTypeNames, emptyArray())
        }else {
            arrayOf(TradeOrderConfig.getDefaultInstance().hkBaseTradeTypeNames,
                   TradeOrderConfig.getDefaultInstance().hkConditionTradeTypeNames)
        }
    }

    override fun isSupportTradeType(marketCode: String,tradeType: String):Boolean{
        // marketCode is not consulted; only the trade type and the showPriceSection flag decide.
        return  if(showAnPanMarket()){
            MarketConstants.hkAltTypes.contains(tradeType)
        }else{
            TradeOrderConfig.getDefaultInstance().hkConditionTypes.contains(tradeType)
        }
    }

    override fun handleAnPanSelectMarket(bundle:Bundle,marketCode:String,currentSelectMarket:String?): String{
        // The bundle's stock code, or one derived from stockCode_jyb, matters only for the
        // marketHk pop-up check below.
        val from = bundle.getString("from")
        val mMarketCode = currentSelectMarket ?: ""
        var mStockCode_cms = bundle.getString("stockCode_cms", "")
        val jyb_code = bundle.getString("stockCode_jyb", "")
        if(TextUtils.isEmpty(mStockCode_cms) && !TextUtils.isEmpty(jyb_code)){
            mStockCode_cms = getCMSStockCodeByNoPreFix(jyb_code)
        }
        // Three cases return "SelectMarketPop" plus marketCode: arrival from the hkAlt pop-up,
        // arrival from the marketHk pop-up without a stock, or a current selection equal to the
        // hkAlt pop-up tag. Otherwise the current selection or an empty string is returned.
        if(TextUtils.equals("SelectMarketPop" + MarketConstants.hkAlt,from)){
            return "SelectMarketPop" + marketCode
        }else if(TextUtils.equals("SelectMarketPop" + BrokerTradeConfig.marketHk,from) && TextUtils.isEmpty(mStockCode_cms)){
            return "SelectMarketPop" + marketCode
        }else if(TextUtils.equals("SelectMarketPop" + MarketConstants.hkAlt,currentSelectMarket)){
            return "SelectMarketPop" + marketCode
        }
        return mMarketCode
    }

    override fun handleAnPanMarketCode(bundle:Bundle,mMarketCode:String,currentSelectMarket:String?): String {
        // anPanType names the requested route as "HuiLi", "TGM" or "FuTu"; other values skip the
        // first three branches.
        val mAnPanType = bundle.getString("anPanType")
        val selectStockPopFlag = bundle.getString("from")
        var mStockCode_cms = bundle.getString("stockCode_cms", "")
        val jyb_code = bundle.getString("stockCode_jyb", "")
        if(TextUtils.isEmpty(mStockCode_cms) && !TextUtils.isEmpty(jyb_code)){
            mStockCode_cms = getCMSStockCodeByNoPreFix(jyb_code)
        }
        //请求的暗盘类型受支持时切换到对应券商
        return when{
            (mAnPanType == "HuiLi" && isSupportHuiLiTrade()) -> {
                ServerConfig.getInstance().setOverrideUrl(BrokerTradeConfig.brokerVc)
                MarketConstants.hkAlt
            }
            (mAnPanType == "TGM" && isSupportTGMTrade()) -> {
                ServerConfig.getInstance().setOverrideUrl(BrokerTradeConfig.brokerTgm)
                MarketConstants.hkAlt
            }
            (mAnPanType == "FuTu" && isSupportFuTuTrade()) ->{
                ServerConfig.getInstance().setOverrideUrl(BrokerTradeConfig.brokerFutu)
                MarketConstants.hkAlt
            }
            (isAnPanStock(mStockCode_cms,BrokerTradeConfig.marketHk)) -> {
                MarketConstants.hkAlt
            }
            (TextUtils.equals("SelectMarketPop" + MarketConstants.hkAlt,selectStockPopFlag)) ->{
                MarketConstants.hkAlt
            }
            (TextUtils.equals("SelectMarketPop" + BrokerTradeConfig.marketHk,selectStockPopFlag) && TextUtils.isEmpty(mStockCode_cms)
                    ) ->{
                BrokerTradeConfig.marketHk
            }
            TextUtils.equals("SelectMarketPop" + MarketConstants.hkAlt,currentSelectMarket) -> {
                MarketConstants.hkAlt
            }
            else -> mMarketCode
        }
    }

    override fun showUnSupportAnPanTip(context: Context,mBundle: Bundle,marketCode: String,stockCode_cms:String,callBack: DataCallBack<String>?):Boolean{
        val mAnPanType = mBundle.getString("anPanType")
        // Returns false whenever a dialog is shown and true when the caller may go on. A requested
        // route with AnPan off gets the plain unsupported dialog, whose action hands the stock
        // code back through the callback.
        if(!mAnPanType.isNullOrEmpty() && !isSupportAnPanTrade()){
            CommonDialog(context,ResourceUtils.getString2(R.string.btrade_order_anpan_unsupport),"") {
                    invokeCallBack(callBack,stockCode_cms)
                }.show()
            return false
        }else if(isSupportAnPanTrade() && !showAnPanMarket()){
            return true
        }else{
            var anPanName: CharSequence? = ""
            var tipsString = ""
            var tempAnPanMarketInfo = ""
            // Only an unsupported requested route sets anPanName. The alternative offered is FuTu
            // when supported, otherwise TGM for HuiLi and HuiLi for TGM; for FuTu it is the label
            // of baseUrl.
            when{
                ((mAnPanType == "HuiLi") && !isSupportHuiLiTrade()) -> {
                    anPanName = MarketCodeUtils.getTradeTypeLabel(BrokerTradeConfig.brokerVc)
                    tempAnPanMarketInfo = if(isSupportFuTuTrade()) MarketCodeUtils.getTradeTypeLabel(BrokerTradeConfig.brokerFutu) else MarketCodeUtils.getTradeTypeLabel(BrokerTradeConfig.brokerTgm)
                }
                (mAnPanType == "TGM" && !isSupportTGMTrade()) -> {
                    anPanName = MarketCodeUtils.getTradeTypeLabel(BrokerTradeConfig.brokerTgm)
                    tempAnPanMarketInfo = if(isSupportFuTuTrade()) MarketCodeUtils.getTradeTypeLabel(BrokerTradeConfig.brokerFutu) else MarketCodeUtils.getTradeTypeLabel(BrokerTradeConfig.brokerVc)
                }
                (mAnPanType == "FuTu" && !isSupportFuTuTrade()) -> {
                    anPanName = ResourceUtils.getString2(R.string.btrade_futuanpan)
                    tempAnPanMarketInfo = MarketCodeUtils.getTradeTypeLabel(ServerConfig.getInstance().baseUrl)
                }
            }
            // No mismatch, including a missing anPanType, means no dialog.
            if(anPanName!!.isEmpty()) return true
            // The format fills the unsupported route name and then the alternative label.
            tipsString = String.format(ResourceUtils.getString2(R.string.btrade_order_anpan_unsupport2),anPanName,tempAnPanMarketInfo)
            CommonDialog(context,tipsString,"",object : CommonDialog.ConfirmCancelListener {
                override fun comfirm() {
                    // The alternative is recovered by comparing labels, and that route's url
                    // override is set and its name passed on. For FuTu the choice is TGM when
                    // baseUrl is brokerTgm, otherwise HuiLi.
                    val updateAnPanType = when{
                        (mAnPanType == "HuiLi") -> {
                            if(tempAnPanMarketInfo == MarketCodeUtils.getTradeTypeLabel(BrokerTradeConfig.brokerFutu)){
                                ServerConfig.getInstance().setOverrideUrl(BrokerTradeConfig.brokerFutu)
                                "FuTu"
                            }else{
                                ServerConfig.getInstance().setOverrideUrl(BrokerTradeConfig.brokerTgm)
                                "TGM"
                            }
                        }
                        (mAnPanType == "TGM") -> {
                            if(tempAnPanMarketInfo == MarketCodeUtils.getTradeTypeLabel(BrokerTradeConfig.brokerFutu)){
                                ServerConfig.getInstance().setOverrideUrl(BrokerTradeConfig.brokerFutu)
                                "FuTu"
                            }else{
                                ServerConfig.getInstance().setOverrideUrl(BrokerTradeConfig.brokerVc)
                                "HuiLi"
                            }
                        }
                        (mAnPanType=="FuTu") ->{
                            if(ServerConfig.getInstance().baseUrl == BrokerTradeConfig.brokerTgm){
                                ServerConfig.getInstance().setOverrideUrl(BrokerTradeConfig.brokerTgm)
                                "TGM"
                            }else{
                                ServerConfig.getInstance().setOverrideUrl(BrokerTradeConfig.brokerVc)
                                "HuiLi"
                            }
                        }
                        else -> ""
                    }
                    val jyb_Code = MarketCodeUtils.buildFullCode(stockCode_cms, marketCode)
                    // A fresh bundle, shadowing the parameter, reopens the order screen with the
                    // full code, CMS code, market and new anPanType.
                    val mBundle = Bundle().apply {
                        putString("stockCode_jyb", jyb_Code)
                        putString("stockCode_cms", stockCode_cms)
                        putString("marketCode",marketCode)
                        putString("anPanType",updateAnPanType)
                    }
                    RouterUtils.navigateWithBundle("/tradeorder/orderActivity", "stock_info", mBundle)
                }

                override fun cancel() {
                    // Cancelling only returns the original stock code to the caller, when a
                    // callback was given.
                    invokeCallBack(callBack,stockCode_cms)
                }
            }).show()
            return false
        }
    }

    companion object{
         fun invokeCallBack(success: DataCallBack<String>?,stockCode_cms: String) {
             success?.onCallBack(stockCode_cms)
        }

         fun resetAnPanState(content: String) {
            ServerConfig.getInstance().loadUrls()
        }
    }
}
