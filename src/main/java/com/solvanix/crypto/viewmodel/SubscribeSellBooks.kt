/*
 * Mirrors the buy path, using the sell filter and sellListData as the target list.
 */
package com.solvanix.crypto.viewmodel

import com.solvanix.crypto.core.reponse.CDSSubscribeItemResponse
import com.solvanix.crypto.model.TestOrderModel

/**
 * Applies the pushed sell-side book entries (side 2) to the view model's sell list.
 */
class SubscribeSellBooks(
    private val booksList: List<CDSSubscribeItemResponse.Stext.Data.Book>,
    private val viewModel: CryptoOrderViewModel
) {

    operator fun invoke(): ArrayList<TestOrderModel> {
        viewModel.apply {
            // An empty batch, or one with no side-2 entries, leaves sellListData unchanged.
            val bookListSell = booksList.filter { book -> book.s == 2 }

            for (book in bookListSell) {
                val pirce = pirceNoThousand.format(book.p).toDouble()
                val qty = qtyNoThousand.format(book.v).toDouble()
                // Each entry's u, side and converted order go to setPushData together.
                setPushData(book.u, book.s, TestOrderModel(pirce, qty, book.l), sellListData)
            }
            return sellListData
        }
    }
}
