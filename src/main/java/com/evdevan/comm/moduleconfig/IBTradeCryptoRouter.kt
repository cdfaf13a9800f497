/*
 * Declares crypto quote, order book and market-page calls for other modules to use. As an ARouter
 * IProvider, its implementation is obtained through ARouter rather than built by callers. Only
 * getCDSCurrentServerTypeIsOSL returns a value, so quote results reach callers as String? through
 * a CallBack.
 */
package com.evdevan.comm.moduleconfig

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.alibaba.android.arouter.facade.template.IProvider
import com.evdevan.comm.listener.CallBack

/**
 * 交易与行情模块的连接线
 */

interface IBTradeCryptoRouter : IProvider {
    fun queryCryptoFieldsData(
        mCDSServerType: Int,
        brokerCode: String?,
        stockCodes_jyb: ArrayList<String>?,
        callBack: CallBack<String?>?
    )

    fun queryCryptoFieldsData(
        brokerCode: String?,
        stockCodes_jyb: ArrayList<String>?,
        callBack: CallBack<String?>?
    )

    fun queryCryptoSymbolsData(
        brokerCode: String?,
        stockCodes_jyb: ArrayList<String>?,
        subType: Int,
        callBack: CallBack<String?>?
    )

    /**
     * Unlike the other subscription calls, callBack is non-null here, so callers must always
     * supply one.
     */
    fun registerBooksData(
        context: FragmentActivity,
        mRegisterCodesCDS: String,
        subType: Int,
        callBack: CallBack<String?>,
        cdsServerType: Int,
    )

    /**
     * totalSize defaults to 0 here, and Kotlin forbids overrides from redeclaring it, so every
     * implementation receives this default when callers omit it.
     */
    fun selectBooksDataPriceChange(
        context: FragmentActivity,
        mRegisterCodesCDS: String?,
        tickSize: String,
        totalSize: Int = 0,
    )

    fun registerCDSPrice(
        mCDSServerType: Int,
        mRegisterCodesCDS: ArrayList<String>,
        subType: Int,
        callBack: CallBack<String?>?,
    )

    fun registerCDSPrice2(
        mCDSServerType: Int,
        mRegisterCodesCDS: ArrayList<String>,
        lifecycleOwner: LifecycleOwner,
        subType: Int,
        callBack: CallBack<String?>?,
    )

    //以下是用到了市场模块的地方
    fun startCryptoMarketDetailActivity(code: String, name: String, mCDSServerType: Int)

    fun getCDSCurrentServerTypeIsOSL(): Boolean
}
