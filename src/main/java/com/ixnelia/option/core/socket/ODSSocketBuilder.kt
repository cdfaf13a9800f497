package com.ixnelia.option.core.socket

/**
 * The settings and callbacks of an ODS socket client (ODSSocketClient.Builder): timeouts,
 * read buffer, reconnect and heartbeat timing, and the connect / login / disconnect / fail
 * callbacks the manager sets.
 */
open class ODSSocketBuilder(host: String, port: Int) {
    var connectTimeout: Long = 5 * 1_000L
    var readBufferSize: Int = 1024 * 1024
    var maxReconnectAttempts: Int = 5
    var reconnectInterval: Long = 5 * 1_000L
    var heartbeatInterval: Long = 6 * 1_000L

    var onConnect: (() -> Unit)? = null
        private set
    var onLoginSuccess: (() -> Unit)? = null
        private set
    var onDisconnect: (() -> Unit)? = null
        private set
    var onConnectFail: (() -> Unit)? = null
        private set

    fun setOnConnect(block: () -> Unit) {
        onConnect = block
    }

    fun setOnLoginSuccess(block: () -> Unit) {
        onLoginSuccess = block
    }

    fun setOnDisconnect(block: () -> Unit) {
        onDisconnect = block
    }

    fun setOnConnectFail(block: () -> Unit) {
        onConnectFail = block
    }
}
