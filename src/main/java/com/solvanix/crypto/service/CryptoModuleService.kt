package com.solvanix.crypto.service

import android.content.Context

import com.evdevan.comm.moduleconfig.ICryptoModuleService
import com.solvanix.crypto.core.socket.CDSSocketClientManager

/**
 * Connects the module's socket; the callback ignores the returned client.
 */
class CryptoModuleService : ICryptoModuleService {

    override fun  init(context: Context) {

    }

    /**
     * 开启模块的socket连接
     */
    override fun initCDSServer() {
        CDSSocketClientManager.connect({ socketClient ->

        })
    }
}
