package com.ixnelia.quotes.quotes.mvvm

import unnamed.d24
import unnamed.t14

internal class MarketFundFlowModelSouthFundSubscribe : d24<Unit> {
    /**
     * Emits exactly one Unit. No completion or error is signalled here.
     */
    override fun subscribe(t: t14<Unit>) {
        t.onNext(Unit)
    }

}
