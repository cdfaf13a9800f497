/*
 * Opens the new-stock detail page or the new-share subscription flow from JSON passed in as a
 * string with "code" and "name" fields. gotoShopping parses the JSON and hands the combined value
 * to gotoEipo. gotoEipo chooses between the broker saved in preferences and a default broker
 * string resource, and routes through login first when the user is logged out. Parse failures are
 * caught and printed, so no caller sees an exception.
 */
package com.ixnelia.h5andpay.utils

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.apkfuns.logutils.LogUtils
import com.evdevan.comm.moduleconfig.BaseRouteService
import com.evdevan.comm.trade.BaseTradeAgent
import com.evdevan.comm.utils.AccountUtils
import com.evdevan.comm.utils.JToast
import com.evdevan.comm.utils.shareprefe.JPreferences
import com.velverio.market.applaction.MarketApplication
import com.velverio.market.module.base.ui.MainTabActivity
import com.ixnelia.module_h5andpay.R
import org.json.JSONException
import org.json.JSONObject
import unnamed.LoginNavigator


/**
 * Only a successful login continues to the subscription page; a failed or cancelled login does
 * nothing.
 */
private fun openEipoAfterLogin(context: Context, broker: String, stockCode: String, isSuccess: Boolean) {
    if (isSuccess) {
        BaseTradeAgent.startEipoActivity(context, broker, stockCode)
    }
}

fun goNewStock(context: Context, json: String) {
    if (!TextUtils.isEmpty(json)) {
        try {
            val jObject = JSONObject(json)
            val stockCode = jObject.optString("code")
            val stockName = jObject.optString("name")
            // optString gives empty strings for missing fields, so the page still opens with blank
            // values.
            BaseRouteService.startNewStockDetailsActivityByPush2(context, stockName, stockCode, false)
        } catch (e1: JSONException) {
            e1.printStackTrace()
        }

    }
}

private fun gotoEipo(context: Context, stockCode: String, mUid: String) {
    when {
        MarketApplication.isTradeBook() -> {
            // The saved broker is read under mUid, with an empty string when nothing is stored.
            val broker = JPreferences.getInstance(context).getString("my_last_broker_h", mUid, "")
            if (AccountUtils.isLogin(context)) {
                BaseTradeAgent.startEipoActivity(context, broker, stockCode)
            } else {
                // 未登录时先登录，登录成功后再打开新股认购页
                LoginNavigator.startLoginWithListener(context, MainTabActivity::class.java,
                    Intent(), 4) {
                    // The broker is read again under the user id known after login, not under
                    // mUid.
                    isSuccess -> openEipoAfterLogin(context, JPreferences.getInstance(context)
                        .getString("my_last_broker_h", AccountUtils.getUserId(context), ""), stockCode, isSuccess)
                }
            }
        }
        else -> {
            // Outside trade-book mode the broker comes from a string resource rather than
            // preferences.
            val defaultBroker = context.resources.getString(R.string.broker_key)
            BaseTradeAgent.gotoBrokerEipo(context, defaultBroker, stockCode)
        }
    }
}

fun gotoShopping(context: Context, jsonString: String, mUid: String) {
    if (!TextUtils.isEmpty(jsonString)) {
        try {
            val jsonObject = JSONObject(jsonString)
            val jsonCode = jsonObject.optString("code")
            val name = jsonObject.optString("name")
            var value = jsonCode
            // A name is appended after a plus sign, e.g. code "01234" and name "ABC" give
            // "01234+ABC", and this combined string is what gotoEipo receives as stockCode. An
            // empty code with name "X" still gives "+X".
            if (!TextUtils.isEmpty(name)) value = "$jsonCode+$name"
            // Only when both code and name are empty does the toast show instead of the
            // subscription flow.
            if (!TextUtils.isEmpty(value)) gotoEipo(context, value, mUid)
            else JToast.toast(context, context.resources.getString(R.string.trade_order_stock_no_exist))
        } catch (e1: Exception) {
            e1.printStackTrace()
        }

    } else {
        LogUtils.d("gotoShopping json is null")
    }
}
