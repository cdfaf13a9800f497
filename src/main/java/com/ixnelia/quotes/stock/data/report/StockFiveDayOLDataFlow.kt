/*
 * Clears the shared parser's US five-day trade sessions, then emits one Unit once that is done.
 */
package com.ixnelia.quotes.stock.data.report

import com.velverio.market.service.stockSocket.config.RDSSocketParser
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Unit>.clearFiveDayOLData() {
    RDSSocketParser.getInstance().clearUSFiveDayTradeSessions()
    emit(Unit)
}
