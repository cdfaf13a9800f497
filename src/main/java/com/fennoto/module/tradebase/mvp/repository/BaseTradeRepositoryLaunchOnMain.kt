/*
 * Runs block in scope the same way as launchOnIoBlock, logging the message of any thrown Exception
 * instead of rethrowing it.
 */
package com.fennoto.module.tradebase.mvp.repository

import kotlinx.coroutines.CoroutineScope

import unnamed.AppLogger

internal suspend fun launchOnMainBlock(
    scope: CoroutineScope,
    block: suspend CoroutineScope.() -> Unit
) {
    try {
        scope.block()
    } catch (e: Exception) {
        AppLogger.error("Catch exception: ${e.message}")
    }
}
