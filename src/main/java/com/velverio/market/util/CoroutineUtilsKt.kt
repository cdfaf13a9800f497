/*
 * Extension helpers that run coroutine work in a Fragment's or LifecycleOwner's lifecycleScope, so
 * delayed, repeated and flow-collecting work ends with that lifecycle. intervalDelay also
 * registers an observer that cancels its job at a chosen lifecycle event and returns the job for
 * manual cancelling. The timeout operator forwards upstream values until the time limit passes,
 * then closes its output.
 */
package com.velverio.market.util

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.withStarted

import com.apkfuns.logutils.LogUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.channelFlow

fun Fragment.delay(delayTime: Long, block: () -> Unit) {
    lifecycleScope.launch {
        LogUtils.d("delay start  ")
        delay(delayTime)
        // withStarted suspends until the fragment is at least STARTED, so block never runs while
        // the fragment is stopped; if the scope is cancelled first, block is skipped.
        withStarted {
            LogUtils.d("delay end  ")
            block()
        }
    }
}

fun Fragment.intervalDelay(
    delayTime: Long,//首次延迟
    period: Long,//第n次延迟
    repeatTimes: Int = Int.MAX_VALUE,//重复次数
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    block: (Int) -> Unit
): Job {
    val intervalJob: Job = lifecycleScope.launch {
        delay(delayTime)
        // The first call gets -1, then repeat passes 0 up to repeatTimes-1; for example,
        // repeatTimes = 2 gives -1, 0, 1.
        block(-1)
        LogUtils.d("intervalDelay start  ")
        repeat(repeatTimes) {
            LogUtils.d("intervalDelay repeat start  $it")
            delay(period)
            LogUtils.d("intervalDelay repeat end $it")
            block(it)
        }
    }
    // Cancels the interval job once the given lifecycle event arrives
    this.lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == lifeEvent) {
                intervalJob.cancel()
            }
        }
    })
    return intervalJob
}

fun Fragment.launchRepeatOnLifecycle(
    minActiveState: Lifecycle.State = Lifecycle.State.CREATED,
    block: suspend CoroutineScope.() -> Unit
) {
    lifecycleScope.launch {
        // repeatOnLifecycle starts block each time the state reaches minActiveState and cancels it
        // when the state drops below.
        repeatOnLifecycle(minActiveState, block)
    }
}

fun <T> Flow<T>.observeWithLifecycle(
    fragment: Fragment, minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    collector: FlowCollector<T>
) = fragment.lifecycleScope.launch {
    flowWithLifecycle(fragment.lifecycle, minActiveState).collect(collector)
}

fun <T> Flow<T>.observeWithLifecycle(
    lifecycleOwner: LifecycleOwner, minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    collector: FlowCollector<T>
) = lifecycleOwner.lifecycleScope.launch {
    flowWithLifecycle(lifecycleOwner.lifecycle, minActiveState).collect(collector)
}

fun <T> runOnIoWithCallback(
    scope: CoroutineScope, backgroundTask: suspend () -> T, onComplete: (result: T) -> Unit
) {
    scope.launch {
        val result = withContext(Dispatchers.IO) { backgroundTask() }
        // If the scope is cancelled during the IO work, this callback does not run.
        withContext(Dispatchers.Main) { onComplete(result) }
    }
}

fun <T> Flow<T>.timeout(
    timeoutMillis: Long,
    block: (Unit) -> Unit = {}
) = channelFlow {
    val job = launch {
        this@timeout.collect { this@channelFlow.send(it) }
        // Closing here ends the output early when the upstream completes before the timeout.
        this@channelFlow.close()
    }
    delay(timeoutMillis)
    block(Unit)
    // The timer runs whether or not upstream has finished, so block is called after timeoutMillis
    // in both cases.
    job.cancel()
    close()//加上close 使外层调用方可正常执行
}

