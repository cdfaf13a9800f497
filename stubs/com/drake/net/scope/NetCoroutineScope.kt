/*
 * Stand-in for the Net library's request scope (com.drake.net, JitPack only): the job of a
 * scopeNetLife block. preview(block) runs block first (typically reading a cached answer) and then
 * the scope's own block; with breakError, an error of the own block after a successful preview is
 * dropped instead of reaching the error handler.
 */
package com.drake.net.scope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.InternalForInheritanceCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.yield

@OptIn(InternalCoroutinesApi::class, InternalForInheritanceCoroutinesApi::class)
class NetCoroutineScope internal constructor(private val job: Job, private val holder: Holder) : Job by job {

    internal class Holder {
        @Volatile
        var preview: (suspend CoroutineScope.() -> Unit)? = null

        @Volatile
        var breakError = false
    }

    fun preview(breakError: Boolean = false, block: suspend CoroutineScope.() -> Unit): NetCoroutineScope {
        holder.breakError = breakError
        holder.preview = block
        return this
    }

    companion object {
        /** Starts block through launch, after the preview block that the caller may set at once. */
        internal fun start(
            launch: (suspend CoroutineScope.() -> Unit) -> Job,
            block: suspend CoroutineScope.() -> Unit
        ): NetCoroutineScope {
            val holder = Holder()
            val job = launch {
                // Lets the caller attach preview(...) to the returned scope before it is read.
                yield()
                var previewed = false
                holder.preview?.let { preview ->
                    previewed = runCatching { coroutineScope { preview() } }.isSuccess
                }
                try {
                    coroutineScope { block() }
                } catch (e: Exception) {
                    if (!(previewed && holder.breakError)) throw e
                }
            }
            return NetCoroutineScope(job, holder)
        }
    }
}
