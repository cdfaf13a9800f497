package com.evdevan.comm.utils

import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.utils.shareprefe.ServerManager

/**
 * Host the server list is asked from: the one picked on the test-settings screen
 * ("test_select_config_host"), else the default server.
 */
fun getSelectedConfigHost(): String {
    val selected = ServerManager.getInstance(BaseApplication.baseContext).getString("test_select_config_host", "")
    return if (selected.isNullOrEmpty()) ServerManager.getInstance().getJYBServer() else selected
}

/**
 * The test-settings screen's switches (ConfigChangeActivity), kept in the server settings store:
 * the environment picked (product, gray or UAT), the trade UAT, the local server list and the
 * network log. The trade UAT switch is set as "UAT_Trade" and read as "UAT_JY": one value.
 */
private fun configFlag(key: String): Boolean =
    ServerManager.getInstance(BaseApplication.baseContext).getBoolean(key, false)

private fun setConfigFlag(key: String, value: Boolean) =
    ServerManager.getInstance(BaseApplication.baseContext).setBoolean(key, value)

fun isSelectProduct(): Boolean = configFlag("test_select_product")
fun setSelectProduct(value: Boolean) = setConfigFlag("test_select_product", value)
fun isSelectGray(): Boolean = configFlag("test_select_gray")
fun setSelectGray(value: Boolean) = setConfigFlag("test_select_gray", value)
fun isSelectUAT(): Boolean = configFlag("test_select_uat")
fun setSelectUAT(value: Boolean) = setConfigFlag("test_select_uat", value)
fun isSelectUAT_JY(): Boolean = configFlag("test_select_uat_trade")
fun setSelectUAT_Trade(value: Boolean) = setConfigFlag("test_select_uat_trade", value)
fun isConfigUseLocal(): Boolean = configFlag("test_config_use_local")
fun setConfigUseLocal(value: Boolean) = setConfigFlag("test_config_use_local", value)
fun isSelectNetLog(): Boolean = configFlag("test_select_net_log")
fun setSelectNetLog(value: Boolean) = setConfigFlag("test_select_net_log", value)
