package com.solvanix.crypto.core.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.whenStateAtLeast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch
import kotlin.time.Duration

/**
 * Runs the given [block] of code in the viewLifecycleOwner's lifecycle scope if it is at the specified minimum
 * [Lifecycle.State] or higher, and cancels it when lifecycle state falls below it.
 *
 *
 * @param minActiveState The minimum [Lifecycle.State] to run the block.
 * @param block The suspending lambda function to execute.
 */
inline fun Fragment.launchRepeatOnLifecycle(
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    crossinline block: suspend CoroutineScope.() -> Unit,
) {
    // viewLifecycleOwner ties the launch to the fragment's view rather than the fragment, so this
    // must be called while a view exists.
    viewLifecycleOwner.lifecycleScope.launch {
        // Suspends until the view is destroyed, restarting block each time minActiveState is
        // reached and cancelling it whenever the state falls below.
        viewLifecycleOwner.lifecycle.repeatOnLifecycle(
            state = minActiveState,
            block = { block() }
        )
    }
}

/**
 * Runs the given [block] of code in the lifecycle scope if it is at the specified minimum
 * [Lifecycle.State] or higher.
 *
 * @param T The type of the result of the block.
 * @param minState The minimum [Lifecycle.State] to run the block.
 * @param block The suspending lambda function to execute.
 * @return The launched job.
 */
fun <T> LifecycleOwner.launchWhenStateAtLeast(minState: Lifecycle.State, block: suspend CoroutineScope.() -> T) =
    lifecycleScope.launch {
        // Unlike the repeating form, block runs once and is paused, not cancelled, while below
        // minState.
        lifecycle.whenStateAtLeast(minState, block)
    }

/**
 * Timeouts a flow after the given number of milliseconds.
 *
 * @param <T> the type of the flow
 * @param timeoutMillis the timeout in milliseconds
 * @param block a function that is called when the flow times out. Defaults to a no-op function.
 */
fun <T> Flow<T>.timeout(timeoutMillis: Long, block: (Unit) -> Unit = {}) = channelFlow {
    // Collection runs in a child coroutine so the parent can count down the deadline concurrently.
    val job = launch {
        this@timeout.collect(this@channelFlow::send)
        close()
    }
    // For example, timeoutMillis = 5000 stops forwarding about five seconds after collection
    // starts.
    delay(timeoutMillis)
    block(Unit)
    job.cancel()
    close()
}

/**
 * Timeouts a flow after the given duration.
 *
 * @param <T> the type of the flow
 * @param duration the timeout duration
 * @param block a function that is called when the flow times out. Defaults to a no-op function.
 */
fun <T> Flow<T>.timeout(duration: Duration, block: (Unit) -> Unit = {}) = channelFlow {
    val job = launch {
        this@timeout.collect(this@channelFlow::send)
        close()
    }
    delay(duration)
    block(Unit)
    job.cancel()
    close()
}

/**
 * Send the [any] to the channel and close it.
 *
 * @param <E>    the type of elements that can be sent to the Channel
 * @param any the object to be sent to the channel
 */
fun <E> ProducerScope<in E>.trySendAndClose(any: E) {
    // trySend never suspends and its result is ignored, so a value refused by a full or closed
    // channel is dropped.
    trySend(any)
    close()
}
