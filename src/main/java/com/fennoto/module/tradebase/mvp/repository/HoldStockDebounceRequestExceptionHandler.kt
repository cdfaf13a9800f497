/*
 * Coroutine exception handler that HoldStockDebounceRequest installs in each send scope; it logs
 * any uncaught exception under the CoroutineException tag and does nothing else.
 */
package com.fennoto.module.tradebase.mvp.repository

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import unnamed.AppLogger

class HoldStockDebounceRequestExceptionHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        AppLogger.error("CoroutineException", exception)
    }
}
