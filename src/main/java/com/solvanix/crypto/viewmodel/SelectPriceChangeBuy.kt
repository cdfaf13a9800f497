/*
 * Returns the view model's buy list after passing it through handleOrderList with the flag set to
 * true.
 */
package com.solvanix.crypto.viewmodel

import com.solvanix.crypto.model.TestOrderModel

class SelectPriceChangeBuy(private val viewModel: CryptoOrderViewModel) {

    operator fun invoke(): ArrayList<TestOrderModel> {
        return viewModel.handleOrderList(viewModel.buyListData, true)
    }

}
