/*
 * Provides helpers for subscribing to and posting events through the shared view model from
 * `ODSEventViewModelProvider`, and decodes option push JSON into typed updates. Lifecycle-bound
 * subscriptions go through `observeEventWithLife`, and coroutine-bound ones go through
 * `observeEvent`. Subscriptions are keyed either by the event class name or by a stock code.
 * Pushes are parsed with Gson, and the contents of the first list entry decide which
 * `OptionDataUtils` or EventBus events are sent.
 */
package com.ixnelia.option.core.socket.observer

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStateAtLeast

import com.google.gson.Gson
import com.ixnelia.option.core.data.OptionDataUtils
import com.ixnelia.option.core.event.OptioinChainPushEvent
import com.ixnelia.option.core.response.ODSJsonResponse
import com.ixnelia.option.core.response.ODSPushItemResponse

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

/**
 * Runs [block] once the lifecycle has reached at least [minState].
 */
inline fun <T> LifecycleOwner.launchWhenStateAtLeast(
    minState: Lifecycle.State,
    crossinline block: () -> T
): Job = lifecycleScope.launch {
    // The block runs inside `lifecycleScope`, so it never runs if the owner is destroyed before
    // reaching `minState`.
    lifecycle.withStateAtLeast(minState) { block() }
}

/**
 * The subscription key is the given `stockCode` rather than the class name of `T`, which pairs it
 * with `postEvent` calls that pass the same code.
 */
fun <T : Any> LifecycleOwner.observeEvent(
    stockCode: String,
    dispatcher: CoroutineDispatcher = Dispatchers.Main.immediate,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    isOnlyLast: Boolean = false,
    onReceived: (event: T) -> Unit
): Job {
    // Passing `this` as the owner lets the view model tie delivery to this owner's lifecycle at
    // `minActiveState`.
    return ODSEventViewModelProvider.getOdsEventViewModel().observeEventWithLife(this,
        stockCode, minActiveState, dispatcher, isOnlyLast, onReceived
    )
}

inline fun <reified T : Any> CoroutineScope.observeEvent(
    isOnlyLast: Boolean = false,
    noinline onReceived: (event: T) -> Unit
): Job = this.launch {
    // The returned Job is the coroutine launched in this scope, so cancelling it or the scope
    // cancels the `observeEvent` call running inside.
    val instance = ODSEventViewModelProvider.getOdsEventViewModel()
    instance.observeEvent(T::class.java.name, isOnlyLast, onReceived)
}

inline fun <reified T : Any> ComponentActivity.observeEvent(
    dispatcher: CoroutineDispatcher = Dispatchers.Main.immediate,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    isOnlyLast: Boolean = false,
    noinline  onReceived: (event: T) -> Unit
): Job {
    return ODSEventViewModelProvider.getOdsEventViewModel().observeEventWithLife(this,
        T::class.java.name, minActiveState, dispatcher, isOnlyLast, onReceived
    )
}

inline fun <reified T : Any> Fragment.observeEvent(
    dispatcher: CoroutineDispatcher = Dispatchers.Main.immediate,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    isOnlyLast: Boolean = false,
    noinline onReceived: (event: T) -> Unit
): Job {
    return ODSEventViewModelProvider.getOdsEventViewModel().observeEventWithLife(this,
        T::class.java.name, minActiveState, dispatcher, isOnlyLast, onReceived
    )
}

inline fun <reified T : Any> ViewModelStoreOwner.observeEvent(
    coroutineScope: CoroutineScope,
    isOnlyLast: Boolean = false,
    noinline onReceived: (event: T) -> Unit
): Job {
    // The caller supplies the scope, so the subscription lives only as long as that scope.
    return coroutineScope.launch {
        val instance = ODSEventViewModelProvider.getOdsEventViewModel()
        instance.observeEvent(T::class.java.name, isOnlyLast, onReceived)
    }
}

inline fun <reified T> postEvent(stockCode: String, event: T, timeMillis: Long = 0) {
    val odsEventViewModel = ODSEventViewModelProvider.getOdsEventViewModel()
    // `T` has no non-null bound, so a null `event` compiles but throws a NullPointerException
    // here.
    odsEventViewModel.postEvent(stockCode, event!!, timeMillis)
}

private fun odsPushItemResponse(event: ODSJsonResponse): ODSPushItemResponse {
    val json = event.json
    // A fresh Gson instance parses each push, and malformed JSON throws into the caller's catch
    // block.
    return Gson().fromJson(json, ODSPushItemResponse::class.java)
}

/**
 * 期权链行情推送
 */
fun postEvent(stockCode: String, event: ODSJsonResponse) {
    try {
        val response = odsPushItemResponse(event)

        val stext = response.stext
        // Only the first list entry is checked. An empty list yields null, so none of the three
        // branches run.
        val firstOrNull = stext.list.firstOrNull()
        var stockInfoTradeEvent: Int? = null

        //回推的TRADES数据
        if (firstOrNull?.trades != null) {
            // Trades are handled before fields so that their Int result can be passed to
            // `sendStockInfoEvent`. Without trades, that value stays null.
            stockInfoTradeEvent = OptionDataUtils.sendStockInfoTradeTickEvent(response)
        }
        if (firstOrNull?.fields != null) {
            //返回所有订阅者,刷新期权链参数
            val registerStatus =
                EventBus.getDefault().hasSubscriberForEvent(OptioinChainPushEvent::class.java)
            // The chain event is built and posted only when some EventBus subscriber is registered
            // for its type.
            if (registerStatus) {
                val feedEvent = OptioinChainPushEvent(1000100, stockCode, response)
                EventBus.getDefault().post(feedEvent)
            }
            OptionDataUtils.sendStockInfoEvent(stockInfoTradeEvent, response)
        }
        if (firstOrNull?.books != null) {
            OptionDataUtils.sendStockInfoBooksEvent(response)
        }
    } catch (e: Exception) {
        // Any parse or dispatch failure is printed and ignored, so the remaining branches for this
        // push are skipped.
        e.printStackTrace()
    }

}

/**
 * 市场时间
 */
fun postMarketTimeEvent(stockCode: String, event: ODSJsonResponse) {
    try {
        val response = odsPushItemResponse(event)
        val stext = response.stext
        val brd = stext.brd
        //市场时间推送
        if (brd != null) {
            // A push without `brd` produces no event.
            OptionDataUtils.sendStockTimeEvent(stockCode, brd)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }

}
