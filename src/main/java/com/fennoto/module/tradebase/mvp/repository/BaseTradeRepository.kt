package com.fennoto.module.tradebase.mvp.repository

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The trade repositories' base: a scope of their own whose uncaught failures
 * BaseTradeRepositoryExceptionHandler logs; launchOnMain runs a block on the main thread and logs
 * what it throws (launchOnMainBlock).
 */
open class BaseTradeRepository {

    val scope = CoroutineScope(SupervisorJob() + BaseTradeRepositoryExceptionHandler(CoroutineExceptionHandler))

    fun launchOnMain(block: suspend CoroutineScope.() -> Unit): Job =
        scope.launch(Dispatchers.Main) { launchOnMainBlock(this, block) }
}
