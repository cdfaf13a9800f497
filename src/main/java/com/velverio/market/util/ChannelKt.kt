package com.velverio.market.util

import kotlinx.coroutines.channels.ProducerScope

// trySendAndClose, taken out of CoroutineUtilsKt.kt (still in pending/: its lifecycle helpers need
// the lifecycle-runtime Kotlin top-level functions) so that the flows that use it can build.

fun <E> ProducerScope<E>.trySendAndClose(any: E) {
    // The trySend result is ignored, so the channel closes even when the send fails.
    trySend(any)
    close()
}
