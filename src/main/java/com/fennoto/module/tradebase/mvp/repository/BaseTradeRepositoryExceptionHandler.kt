/*
 * Coroutine exception handler for trade repository scopes: any uncaught exception that reaches it
 * is only logged under the BaseTradeReps tag.
 */
package com.fennoto.module.tradebase.mvp.repository

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import unnamed.AppLogger

class BaseTradeRepositoryExceptionHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        AppLogger.error("BaseTradeReps", exception)
    }
}
