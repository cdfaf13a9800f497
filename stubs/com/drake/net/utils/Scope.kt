/*
 * Stand-in for the Net library's coroutine scopes (com.drake.net, JitPack only). Each scope
 * launches on the main dispatcher by default and catches its errors: the plain ones log them, the
 * net ones hand them to NetConfig.errorHandler. The lifecycle forms cancel when their owner
 * reaches the given event. Also withMain/withIO/runMain.
 */
package com.drake.net.utils

import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.drake.net.NetConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Launches [block]; errors go to the net error handler when [net], else to the log. */
internal fun launchScope(net: Boolean, dispatcher: CoroutineDispatcher, block: suspend CoroutineScope.() -> Unit): Job {
    val handler = CoroutineExceptionHandler { _, e ->
        if (net) NetConfig.errorHandler.onError(e) else Log.e("Net", "scope failed", e)
    }
    return CoroutineScope(SupervisorJob() + dispatcher + handler).launch(block = block)
}

/** Cancels [job] when [owner] reaches [event]. */
internal fun Job.cancelOn(owner: LifecycleOwner, event: Lifecycle.Event): Job {
    val job = this
    val observer = object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, e: Lifecycle.Event) {
            if (e == event) {
                source.lifecycle.removeObserver(this)
                job.cancel()
            }
        }
    }
    owner.lifecycle.addObserver(observer)
    invokeOnCompletion { runMain { owner.lifecycle.removeObserver(observer) } }
    return this
}

fun scope(dispatcher: CoroutineDispatcher = Dispatchers.Main, block: suspend CoroutineScope.() -> Unit): Job =
    launchScope(false, dispatcher, block)

fun scopeNet(dispatcher: CoroutineDispatcher = Dispatchers.Main, block: suspend CoroutineScope.() -> Unit): Job =
    launchScope(true, dispatcher, block)

fun LifecycleOwner.scopeLife(
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit
): Job = launchScope(false, dispatcher, block).cancelOn(this, lifeEvent)

fun LifecycleOwner.scopeNetLife(
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit
): Job = launchScope(true, dispatcher, block).cancelOn(this, lifeEvent)

suspend fun <T> withMain(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.Main, block)

suspend fun <T> withIO(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.IO, block)

/** Runs [block] now on the main thread, or posts it there. */
fun runMain(block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) block() else Handler(Looper.getMainLooper()).post(block)
}
