package com.solvanix.crypto.service

import android.content.Context

import com.evdevan.comm.moduleconfig.ICryptoModuleService
import com.solvanix.crypto.core.socket.CDSSocketClientManager

/**
 * Connects the module's socket, logs in and loads the symbol tables.
 */
class CryptoModuleService : ICryptoModuleService {

    override fun  init(context: Context) {

    }

    /**
     * 开启模块的socket连接
     */
    override fun initCDSServer() {
        CDSSocketClientManager.connect({ socketClient ->
            // Once connected: log in, then load the exchanges' symbol tables one after the other.
            socketClient.login { it.requestSymbols(it.mServerTypeList.first()) }
        })
    }
}
