/*
 * Turns one SHZP response into exactly one list emission. When the response holds data,
 * MarketViewKTUtils converts that data and its list into rank items, using the SHZP type and the
 * stock flag.
 */
package com.ixnelia.quotes.stock.data.report

import com.velverio.market.service.stockSocket.response.RDSMarketSHZPResponse
import com.ixnelia.quotes.quotes.bean.MarketSHZPRankItem
import com.ixnelia.quotes.quotes.utils.MarketViewKTUtils
import unnamed.RequestHandle
import unnamed.Subscribable

class SHZPRankSubscribable<T>(
    private val response: RDSMarketSHZPResponse,
    private val mShzpType : Int,
    private val isStock : Boolean
) : Subscribable<T> {

    override fun subscribe(t: RequestHandle<T>) {
        var shzpList = ArrayList<MarketSHZPRankItem>()
        response.stext?.let {
            it.data?.let { data ->
                shzpList = MarketViewKTUtils.getSHZPItemBeanList(
                    data.list, data, mShzpType, isStock)

            }
        }

        // When stext or its data is null, the empty list created above is emitted, so each
        // subscribe call makes exactly one onNext call.
        t.onNext(shzpList)
    }

}
