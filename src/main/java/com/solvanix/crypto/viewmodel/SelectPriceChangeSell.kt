/*
 * Returns the view model's sell list after passing it through handleOrderList with the flag set to
 * false.
 */
package com.solvanix.crypto.viewmodel

import com.solvanix.crypto.model.TestOrderModel

class SelectPriceChangeSell(private val viewModel: CryptoOrderViewModel) {

    operator fun invoke(): ArrayList<TestOrderModel> {
        return  viewModel.handleOrderList(viewModel.sellListData, false)
    }

}
