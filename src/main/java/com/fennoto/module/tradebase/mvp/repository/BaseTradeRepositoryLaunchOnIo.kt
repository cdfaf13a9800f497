/*
 * Runs block on the given scope, logging and swallowing any Exception it throws, cancellation
 * included, instead of rethrowing.
 */
package com.fennoto.module.tradebase.mvp.repository

import kotlinx.coroutines.CoroutineScope

import unnamed.AppLogger

internal suspend fun launchOnIoBlock(
    scope: CoroutineScope,
    block: suspend CoroutineScope.() -> Unit
) {
    try {
        scope.block()
    } catch (e: Exception) {
        AppLogger.error("Catch exception: ${e.message}")
    }
}
