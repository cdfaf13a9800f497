/*
 * Builds the entry URL for an H5 financial trading page and loads it into the presenter's web
 * view. Both handlers fill the same seven query parameters (org, lang, uid, session, account,
 * userName and ver), pass the map to the inherited buildUrl with a source tag, and call loadUrl
 * with the result. The token path takes language, uid, session and account from the
 * GenerateTokenResponse. The market-verify path takes language from LanguageUtils and picks the
 * account from the trade user session.
 */
package com.fennoto.module.tradefunction.mvp

import android.content.Context
import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.utils.system.AppHelper
import com.fennoto.module.dataservice.socket.response.GenerateTokenResponse
import com.fennoto.module.tradefunction.mvp.base.BaseH5BusinessPresenter
import unnamed.BrokerAccountSession
import unnamed.LanguageUtils
import unnamed.TradeTypeUtils
import unnamed.TradeUserSession
import unnamed.WebPageView

open class CommH5FinancialTradePresenter(view: WebPageView) : BaseH5BusinessPresenter(view) {
    /**
     * This presenter supplies no inner JavaScript object, and its name getter below returns null
     * as well.
     */
    override fun getInnerJavaScriptObject(context: Context?): Any? {
        return null
    }

    override fun getInnerJavaScriptObjectName(): String? {
        return null
    }

    override fun handleGenerateTokenResp(baseResponse: GenerateTokenResponse, url: String?) {
        val baseUrl = baseResponse.verify_url
        val language = baseResponse.lang
        val account = baseResponse.user_id
        val uid = baseResponse.uid
        val session = baseResponse.session

        val map: MutableMap<String, String> = HashMap<String, String>()
        map["org"] = BrokerAccountSession.getCurrentOrg()
        map["lang"] = language
        map["uid"] = uid
        map["session"] = session
        map["account"] = account
        map["userName"] = TradeUserSession.getCurrent().getUserInfo().userName
        map["ver"] = AppHelper.getApiVersionName(BaseApplication.baseContext)

        // The fixed tag "CommGenToken" is passed as the source, where the market-verify path
        // passes its caller's from value.
        var fullUrl = buildUrl(url, map, "CommGenToken")
        loadUrl(fullUrl)
    }

    override fun handleLoadUrlByMarketVerify(from: String?, originalUrl: String?, session: String, uid: String) {
        val accountid: String
        // For orgs that log in by user name, the account comes from getUserName. All other orgs
        // use getCurrentUserName.
        if (TradeTypeUtils.isUserNameLogin(BrokerAccountSession.getCurrentOrg())) {
            accountid = TradeUserSession.getCurrent().getUserName()
        } else {
            accountid = TradeUserSession.getCurrent().getCurrentUserName()
        }

        val map: MutableMap<String, String> = HashMap()
        map["org"] = BrokerAccountSession.getCurrentOrg()
        map["lang"] = LanguageUtils.getLanguage()
        map["uid"] = uid
        map["session"] = session
        map["account"] = accountid
        map["userName"] = TradeUserSession.getCurrent().getUserInfo().userName
        map["ver"] = AppHelper.getApiVersionName(BaseApplication.baseContext)

        val fullUrl = buildUrl(originalUrl, map, from)
        loadUrl(fullUrl)
    }
}
