/*
 * Routes values posted under a string key to observers through per-key shared flows: one buffers
 * every event, the other keeps only the newest pending one. postEvent emits each value into both
 * flows for its key. Observers choose a flow with isOnlyLast and collect it either as a plain
 * suspend call or tied to a lifecycle. Flows are created on first use by either side and kept for
 * the life of the view model. Neither flow replays, so a value emitted while no collector is
 * active is dropped.
 */
package com.ixnelia.option.core.socket.observer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.withStateAtLeast

import com.apkfuns.logutils.LogUtils

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class ODSEventViewModel: ViewModel() {
    /**
     * Keyed by event name; entries are never removed.
     */
    private val defaultEventFlows = hashMapOf<String, MutableSharedFlow<Any>>()
    private val lastEventFlows = hashMapOf<String, MutableSharedFlow<Any>>()

    // No replay; buffers every event for slow collectors
    private fun getDefaultEventFlow() =
        MutableSharedFlow<Any>(extraBufferCapacity = Int.MAX_VALUE, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    // No replay; keeps only the newest pending event for slow collectors
    private fun getLastEventFlow() =
        MutableSharedFlow<Any>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    internal fun getEventFlow(
        eventName: String,
        isOnlyLast: Boolean
    ) = if (isOnlyLast) {
        lastEventFlows.getOrPut(eventName) { getLastEventFlow() }
    } else {
        defaultEventFlows.getOrPut(eventName) { getDefaultEventFlow() }
    }


    /**
     * The cast is unchecked under erasure, so a type mismatch usually surfaces as
     * ClassCastException inside onReceived. That and any other exception are logged and swallowed
     * so collection continues.
     */
    internal fun <T> invokeReceived(value: Any, onReceived: (T) -> Unit) = try {
        @Suppress("UNCHECKED_CAST")
        onReceived(value as T)
    } catch (ex: ClassCastException) {
        LogUtils.d("class cast error on message received: $value")
    } catch (ex: Exception) {
        LogUtils.d("error on message received: $value")
    }


    suspend fun <T> observeEvent(
        eventName: String,
        isOnlyLast: Boolean,
        onReceived: (T) -> Unit
    ) {
        getEventFlow(eventName, isOnlyLast).collect {
            invokeReceived(it, onReceived)
        }
    }


    fun <T> observeEventWithLife(
        lifecycleOwner: LifecycleOwner,
        stockCode: String,
        minState: Lifecycle.State,
        dispatcher: CoroutineDispatcher,
        isOnlyLast: Boolean,
        onReceived: (T) -> Unit
    ): Job {
        LogUtils.d("observe Event:$stockCode")
        // Cancelling the returned Job stops observation; it also ends with the owner's lifecycle.
        return lifecycleOwner.lifecycleScope.launch {
            // Start collecting once the lifecycle has reached minState; each event is handled on the given dispatcher
            lifecycleOwner.repeatOnLifecycle(minState) {
                launch {
                    getEventFlow(stockCode, isOnlyLast).collect {
                        // A child coroutine per event keeps a slow handler from blocking the
                        // collector, so handlers may run concurrently.
                        launch(dispatcher) {
                            invokeReceived(it, onReceived)
                        }
                    }
                }
            }
        }
    }


    fun postEvent(stockCode: String, value: Any, timeMillis: Long = 0L){
        LogUtils.d("post Stock:$stockCode")
        // Each flow gets its own coroutine, so the two emits are independent after the delay. With
        // different timeMillis, a later call can be delivered first: posting A with 500 and then B
        // with 0 delivers B before A.
        listOf(
            getEventFlow(stockCode, false),
            getEventFlow(stockCode, true)
        ).forEach { flow ->
            viewModelScope.launch {
                delay(timeMillis)
                flow.emit(value)
            }
        }
    }


}
