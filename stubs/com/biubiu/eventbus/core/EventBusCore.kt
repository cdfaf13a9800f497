/*
 * Stand-in for the flow event bus (com.biubiu.eventbus), which Maven Central does not serve.
 * Written from the app's calls: events by name, each a shared flow; a sticky observer also gets
 * the last event posted under that name, which removeStickEvent forgets.
 */
package com.biubiu.eventbus.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class EventBusCore : ViewModel() {

    private val eventFlows = HashMap<String, MutableSharedFlow<Any>>()
    private val stickyEventFlows = HashMap<String, MutableSharedFlow<Any>>()

    private fun flowOf(eventName: String, isSticky: Boolean): MutableSharedFlow<Any> = synchronized(this) {
        val flows = if (isSticky) stickyEventFlows else eventFlows
        flows.getOrPut(eventName) {
            MutableSharedFlow(replay = if (isSticky) 1 else 0, extraBufferCapacity = Int.MAX_VALUE)
        }
    }

    /** Runs onReceived on dispatcher for each event named eventName while owner is at least minState. */
    fun <T : Any> observeEvent(
        owner: LifecycleOwner,
        eventName: String,
        minState: Lifecycle.State,
        dispatcher: CoroutineDispatcher,
        isSticky: Boolean,
        onReceived: (T) -> Unit,
    ): Job = owner.lifecycleScope.launch(dispatcher) {
        owner.repeatOnLifecycle(minState) {
            flowOf(eventName, isSticky).collect { value ->
                @Suppress("UNCHECKED_CAST")
                (value as? T)?.let(onReceived)
            }
        }
    }

    /** Posts value under eventName to the plain and the sticky observers, after timeMillis. */
    fun postEvent(eventName: String, value: Any, timeMillis: Long) {
        viewModelScope.launch {
            delay(timeMillis)
            flowOf(eventName, false).emit(value)
            flowOf(eventName, true).emit(value)
        }
    }

    /** Forgets the last sticky event posted under eventName. */
    fun removeStickEvent(eventName: String) {
        @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
        flowOf(eventName, true).resetReplayCache()
    }
}
