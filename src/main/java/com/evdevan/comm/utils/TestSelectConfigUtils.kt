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
