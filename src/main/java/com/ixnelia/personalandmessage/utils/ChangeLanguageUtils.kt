/*
 * Switches the app's display language and rebuilds the main screen. setLanguageByUser maps a
 * language string to a type and calls setLanguageAndBindPush, which sets the HZLD colour, calls
 * setLanguage and then rebinds the push alias and tags. setLanguage updates the language resources
 * and stores the result in BaseApplication.context_language. It then refreshes the HZLD and theme
 * flags, passes the change to quotes, trade and broker code, and restarts MainTabActivity.
 */
package com.ixnelia.personalandmessage.utils

import android.content.Context
import android.content.Intent
import com.example.personalandmessage.R
import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.base.config.BaseAppThemeConfig
import com.evdevan.comm.mapper.StockChgStyle
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.moduleconfig.BaseRouteService
import com.evdevan.comm.moduleconfig.IBTradeRouter
import com.evdevan.comm.trade.BaseTradeAgent
import com.evdevan.comm.utils.AccountUtils
import com.evdevan.comm.utils.language.LanguageTransferUtils
import com.evdevan.comm.utils.language.LanguageUtil
import com.evdevan.comm.utils.shareprefe.JPreferences
import com.velverio.market.applaction.MarketApplication
import com.velverio.market.module.base.ui.MainTabActivity
import unnamed.ServiceLocator
import unnamed.MarketTabConfig

object ChangeLanguageUtils {

    /**
     * 初始化经纪商语言
     * @param context
     */
    private fun setBrokerLanguage(context: Context, language: Int) {
        // A failure to reach the trade router is only printed, so the broker key below is still
        // set. The router gets BaseApplication.context_language rather than the language argument,
        // which is why setLanguage assigns that field before calling here.
        try {
            val ps = ServiceLocator.getInstance().getService(IBTradeRouter::class.java)
            if (ps != null) {
                ps.setLanguage(BaseApplication.context_language)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        LanguageTransferUtils.changeSkinUtils = null

        // Outside the trade-book build the broker key comes from the broker_key string resource.
        // Otherwise it is the last broker saved in preferences under my_last_broker_h for the
        // current user id, or an empty string if none was saved.
        if (!MarketApplication.isTradeBook()) {
            BaseTradeAgent.setCurrLanguage(
                context.resources.getString(R.string.broker_key),
                context, language
            )
        } else {
            BaseTradeAgent.setCurrLanguage(
                JPreferences.getInstance(context)
                    .getString(
                        "my_last_broker_h",
                        AccountUtils.getUserId(context),
                        ""
                    ), context, language
            )
        }
    }

    /**
     * 语言切换
     *
     * @param context
     * @param language 语言类型
     */
    fun setLanguage(context: Context, language: Int) {
        // 用于切换语言
        LanguageUtil.getInstance().updateLanguage(context, language)
        BaseApplication.context_language =
            LanguageUtil.getInstance().changeConfigResource(context)
        // The market tab config and the base config each keep their own copy of the HZLD flag, so
        // both are refreshed from the account before the theme is set from them.
        MarketTabConfig.isHZLD = AccountUtils.getHZLD(BaseApplication.baseContext)
        BaseConfig.IS_HZLD = AccountUtils.getHZLD(BaseApplication.baseContext)
        BaseAppThemeConfig.setNightSkinAndHZLD(MarketTabConfig.isNightSkin, MarketTabConfig.isHZLD)
        //行情、交易语言切换
        LanguageTransferUtils.changeLanguage()

        //这里为更换broker key
        setBrokerLanguage(context, language)
        //语言切换完成
        BaseApplication.isChangeLanguage = true
        // Finishing the existing main tab and starting it again with FLAG_ACTIVITY_CLEAR_TOP
        // rebuilds the screen, so its views load strings for the new language.
        val intent = Intent(context, MainTabActivity::class.java)
        BaseApplication.finishActivity(MainTabActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        context.startActivity(intent)
    }

    fun setLanguageAndBindPush(context: Context, language: Int) {
        // Language type 1 selects HZLD colour 1; every other type selects 0.
        if (language == 1) {
            LanguageUtil.setHZLDColor(1)
        } else {
            LanguageUtil.setHZLDColor(0)
        }
        // The created instance is discarded, so only what its constructor does takes effect, and
        // it runs before setLanguage.
        StockChgStyle(context)
        setLanguage(context, language)
        //重新绑定推送
        BaseRouteService.bindAliasAndSetTag()
    }

    fun setLanguageByUser(context: Context, destLang: String) {
        // The string is turned into the integer language type that setLanguageAndBindPush expects.
        var languageType = LanguageUtil.getInstance().getLanguageTypeByLang(destLang)
        setLanguageAndBindPush(context, languageType)
    }
}
