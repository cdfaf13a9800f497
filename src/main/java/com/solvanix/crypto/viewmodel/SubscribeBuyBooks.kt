/*
 * Converts each matching pushed entry and passes it to setPushData, one at a time and in batch
 * order.
 */
package com.solvanix.crypto.viewmodel

import com.solvanix.crypto.core.reponse.CDSSubscribeItemResponse
import com.solvanix.crypto.model.TestOrderModel

/**
 * Applies the pushed buy-side book entries (side 1) to the view model's buy list.
 */
class SubscribeBuyBooks(
    private val booksList: List<CDSSubscribeItemResponse.Stext.Data.Book>,
    private val viewModel: CryptoOrderViewModel
) {

    operator fun invoke(): ArrayList<TestOrderModel> {
         viewModel.apply {
            val bookListBuy = booksList.filter { book -> book.s == 1 }

             for (book in bookListBuy) {
                 // Price and volume are formatted by the view model and parsed back to Double.
                 val pirce = pirceNoThousand.format(book.p).toDouble()
                 val qty = qtyNoThousand.format(book.v).toDouble()
                 setPushData(book.u, book.s, TestOrderModel(pirce, qty, book.l),
                     buyListData)
             }
                // This returns from invoke, handing back the view model's own buy list.
                return buyListData
        }


    }
}
