/*
 * Emits the fixed string "NotRequestPrePost" once to the given collector.
 */
package com.fennoto.module.tradebase.mvp.repository

import kotlinx.coroutines.flow.FlowCollector

class RdsHqztFlow {
    suspend operator fun invoke(
        collect: FlowCollector<String>
    ) {
        collect.emit("NotRequestPrePost")
    }
}
