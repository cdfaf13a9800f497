/*
 * Keeps a rolling list of one pair's latest trades, built from socket pushes.
 * getCryptoLatestTransactionList builds the push protocol for the code and cancels any earlier
 * collection. For any subType other than 1 it then only unsubscribes; for 1 it clears the list,
 * connects and subscribes. Each push is prepended and trimmed to MAX_TRADES before a copy is
 * posted to getCryptoLatestTransactionLiveData.
 */
package com.solvanix.crypto.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.solvanix.crypto.core.base.CDSConstant
import com.solvanix.crypto.core.socket.CDSRequestUtils
import com.solvanix.crypto.core.socket.CDSSocketClientManager
import com.solvanix.crypto.response.ResponseCryptoLatesTransaction
import com.velverio.market.module.newstock.mvvm.BaseViewModel
import kotlinx.coroutines.Job

/**
 * The latest trades of one pair: subscribes (subType 1) to the pair's trade pushes, or
 * unsubscribes (2), and keeps the trades pushed so far, newest first.
 */
class CryptoLatestTransactionViewModel : BaseViewModel() {

    val getCryptoLatestTransactionLiveData = MutableLiveData<List<ResponseCryptoLatesTransaction>>()

    private val trades = ArrayList<ResponseCryptoLatesTransaction>()
    private var subscribeJob: Job? = null

    fun getCryptoLatestTransactionList(lifecycleOwner: LifecycleOwner, code: String, subType: Int = 1) {
        val protocol = CDSRequestUtils.getPushBooksProtocol(
            subType, arrayListOf(code), arrayListOf(""), 0, MAX_TRADES, CDSConstant.CDS_Current_Server_Type
        )
        // Cancelling first stops the previous subscription's callback from adding trades, in both
        // branches.
        subscribeJob?.cancel()
        if (subType != 1) {
            CDSSocketClientManager.unSubscribe(protocol)
            return
        }
        trades.clear()
        // Posts an empty list at once, so observers drop the previous pair's trades before the
        // first push arrives.
        getCryptoLatestTransactionLiveData.postValue(ArrayList(trades))
        CDSSocketClientManager.connect({ manager ->
            subscribeJob = manager.subscribeMultiCodes(lifecycleOwner, protocol) { response ->
                val pushed = response.stext.list.firstOrNull()?.trades.orEmpty()
                // A push with no trades posts nothing.
                if (pushed.isNotEmpty()) {
                    pushed.forEach {
                        // Inserting each trade at index 0 reverses the push's own order. For
                        // example, a list of [A] and a push of [B, C] give [C, B, A].
                        trades.add(0, ResponseCryptoLatesTransaction(it.i, it.p, it.s, it.t, it.v))
                    }
                    // Drops the oldest trades from the end until at most 40 remain.
                    while (trades.size > MAX_TRADES) {
                        trades.removeAt(trades.lastIndex)
                    }
                    // Posts a copy, so later pushes that change trades do not alter a list an
                    // observer already holds.
                    getCryptoLatestTransactionLiveData.postValue(ArrayList(trades))
                }
            }
        })
    }

    companion object {
        private const val MAX_TRADES = 40
    }
}
