/*
 * Fetches market and broker configuration from MarketBaseService and keeps the results in the
 * static fields of MarketSpreadCache, with some of them also written to JPreferences.
 * getAllCofigData starts nine requests in a fixed order, but nothing here waits for one to finish
 * before starting the next. Each result arrives through its own callback object, which writes only
 * its own cache field, so completion order has no effect on the outcome. Failures are ignored
 * everywhere except getCommonConfig, which writes a locally supplied encryption key instead. None
 * of the callbacks looks at isFromCache, so cached and network results are handled the same way.
 */
package com.velverio.market.worker

import android.content.Context
import android.text.TextUtils
import com.google.gson.Gson
import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.bean.CommonConfig
import com.evdevan.comm.http.SecurityIVorKEY
import com.evdevan.comm.http.callback.BaseCacheCallBack
import com.evdevan.comm.http.callback.BaseCallBack
import com.evdevan.comm.utils.shareprefe.JPreferences
import com.velverio.market.service.MarketBaseService
import com.velverio.market.service.market.response.CryptoETFListResponse
import com.velverio.market.service.newstockService.response.EnterpriseListBean
import com.velverio.market.service.newstockService.response.ResponseDateBeforeNewStockListBean
import com.velverio.market.service.newstockService.response.ResponseDisclosureBean
import com.velverio.market.service.newstockService.response.ResponseGetCryptEtfList
import com.velverio.market.service.newstockService.response.ResponseGetInvestodayUrl
import com.velverio.market.service.newstockService.response.ResponseSwitch
import com.velverio.market.service.newstockService.response.ResponseTradeOptionAccountList
import unnamed.MarketSpreadCache

class GetConfigDataWorker {


    companion object{
        /**
         * The context is passed only to getCryptEtfList and getBrokerConfig. The other requests
         * take no context or use BaseApplication.baseContext.
         */
        fun getAllCofigData(context:Context){
            getResultDateBeforeNewStockList()
            getEnterpriseList()
            getInvestodayUrl()
            getCryptEtfList(context)
            getTradeOptionAccountList()
            getCryptoETFListResponse()
            getResponseDisclosureBean()
            getBrokerConfig(context)
            getCommonConfig()
        }

        /**
         * 打新日期的服务器配置接口
         */
        fun getResultDateBeforeNewStockList() {
            MarketBaseService.getInstance().getResultDateBeforeNewStockList(object : BaseCacheCallBack<ResponseDateBeforeNewStockListBean>() {
                override fun onFailure(failure: String) {
                }

                // The cached list is replaced only when data is non-null, so a response without
                // data keeps the previous value.
                override fun onFinish(responseDateBeforeNewStockListBean: ResponseDateBeforeNewStockListBean, isFromCache: Boolean) {
                    if (responseDateBeforeNewStockListBean.data != null)
                        MarketSpreadCache.dateBeforeNewStockList = responseDateBeforeNewStockListBean.data
                }
            })
        }

        /**
         * 获取新股－打新企业头像列表接口
         */
        fun getEnterpriseList() {
            MarketBaseService.getInstance().getEnterpriseList(object : BaseCallBack<EnterpriseListBean>() {
                // baseBean may be null. Only a non-null bean with non-null data overwrites
                // enterpriseList.
                override fun onSuccess(baseBean: EnterpriseListBean?) {
                    if (baseBean != null && baseBean.data != null) {
                        MarketSpreadCache.enterpriseList = baseBean.data
                    }
                }

                override fun onFailure(code: Int, msg: String, jsonMsg: String) {
                }
            })
        }

        /**
         * 新股-HKIPO打新接口
         */
        fun getInvestodayUrl() {
            MarketBaseService.getInstance().getInvestodayUrl(object : BaseCacheCallBack<ResponseGetInvestodayUrl>() {
                override fun onFailure(failure: String) {

                }

                // Only the response is null-checked, so a response whose data is null still clears
                // investodayUrl to null.
                override fun onFinish(responseGetInvestodayUrl: ResponseGetInvestodayUrl?, isFromCache: Boolean) {
                    if (responseGetInvestodayUrl != null) {
                        MarketSpreadCache.investodayUrl = responseGetInvestodayUrl.data
                    }
                }
            })
        }

        fun getCryptEtfList(context: Context?){
            MarketBaseService.getInstance().getCryptEtfList(object : BaseCacheCallBack<ResponseGetCryptEtfList>() {
                override fun onFailure(failure: String) {

                }

                // Only a non-null response is stored. Its data goes to the in-memory cache and is
                // then saved as a string under "crypt_Etf_List" through a JPreferences instance
                // built from the given, possibly null, context.
                override fun onFinish(responseGetCryptEtfList: ResponseGetCryptEtfList?, isFromCache: Boolean) {
                    if (responseGetCryptEtfList != null) {
                        MarketSpreadCache.cryptEtfList = responseGetCryptEtfList.data
                        JPreferences.getInstance(context).setString("crypt_Etf_List", MarketSpreadCache.cryptEtfList)
                    }
                }
            })
        }

        /**
         * 期权优惠的服务器配置接口
         */
        fun getTradeOptionAccountList() {
            MarketBaseService.getInstance().getTradeOptionAccountList(object : BaseCacheCallBack<ResponseTradeOptionAccountList>() {
                override fun onFailure(failure: String?) {
                }

                // The assignment below runs whether or not the response is null, so a null result
                // clears tradeOptionAccountList.
                override fun onFinish(tradeOptionAccountList: ResponseTradeOptionAccountList?, isFromCache: Boolean) {
                    if (tradeOptionAccountList != null) {
                        val data = tradeOptionAccountList.data
                        if (data != null) {
                            data.list
                        }
                    }
                    MarketSpreadCache.tradeOptionAccountList = tradeOptionAccountList
                }
            })
        }

        /**
         * 获取加密币ETF列表
         */
        fun getCryptoETFListResponse() {
            MarketBaseService.getInstance().getCryptoETFListResponse(0, object :BaseCacheCallBack<CryptoETFListResponse>() {
                override fun onFailure(failure: String?) {
                }
                override fun onFinish(cryptoETFListResponse: CryptoETFListResponse?, isFromCache: Boolean) {
                    // Only a response with a non-empty data list is kept. In that case the whole
                    // response object is cached in memory and also serialized with Gson, so the
                    // same payload can be read back from the "CRYPTOETFLIST" preference.
                    if (cryptoETFListResponse != null && !cryptoETFListResponse.data.isNullOrEmpty()) {
                        MarketSpreadCache.cryptoEtfList = cryptoETFListResponse

                        val json = Gson().toJson(cryptoETFListResponse)
                        JPreferences.getInstance(BaseApplication.baseContext).setString("CRYPTOETFLIST", json)
                    }
                }
            })
        }

        /**
         * 获取披露的服务器配置接口
         */
        fun getResponseDisclosureBean() {
            MarketBaseService.getInstance().getResponseDisclosureBean(0, object : BaseCacheCallBack<ResponseDisclosureBean>() {
                override fun onFailure(failure: String?) {
                }

                // Like the crypto ETF list, an empty or null data list leaves both the memory
                // cache and the "response_disclosure_cache" preference untouched. A non-empty
                // response is stored in memory and saved through putJsonString.
                override fun onFinish(disclosureStockListBean: ResponseDisclosureBean?, isFromCache: Boolean) {
                    if (disclosureStockListBean != null && !disclosureStockListBean.data.isNullOrEmpty()) {
                        MarketSpreadCache.disclosureBean = disclosureStockListBean
                        JPreferences.getInstance(BaseApplication.baseContext).putJsonString("response_disclosure_cache", disclosureStockListBean)
                    }
                }
            })
        }

        /**
         * 券商服务器配置接口，获取开关字段，控制app入口开关...
         */
        fun getBrokerConfig(context: Context) {
            // The broker key comes from the broker_key string resource of the comm module, which
            // is why this request needs a Context.
            MarketBaseService.getInstance().getBrokerConfig(context.resources.getString(com.evdevan.comm.R.string.broker_key), object : BaseCacheCallBack<ResponseSwitch>() {
                override fun onFailure(failure: String?) {
                }

                // The switch response is cached only when both it and its data are present, so an
                // incomplete reply keeps the earlier switches.
                override fun onFinish(t: ResponseSwitch?, isFromCache: Boolean) {
                    if (t != null && t.data != null) {
                        MarketSpreadCache.switchResponse = t
                    }
                }
            })
        }


        fun getCommonConfig() {
            MarketBaseService.getInstance().getCommonConfig(object : BaseCacheCallBack<CommonConfig>() {
                // On failure, the value returned by SecurityIVorKEY.getData() is saved as
                // "JYB_EncryptKey".
                override fun onFailure(failure: String) {
                    JPreferences.getInstance(BaseApplication.baseContext).setString("JYB_EncryptKey", SecurityIVorKEY.getData())
                }

                // commonConfig is always replaced, but the stored "JYB_EncryptKey" changes only
                // when the server sends a non-empty EncryptKey. An empty key leaves whatever value
                // was saved before.
                override fun onFinish(config: CommonConfig, isFromCache: Boolean) {
                    MarketSpreadCache.commonConfig = config
                    if (config.data != null && !TextUtils.isEmpty(config.data!!.EncryptKey)) {
                        JPreferences.getInstance(BaseApplication.baseContext).setString("JYB_EncryptKey", config.data!!.EncryptKey)
                    }
                }
            })
        }
    }




}
