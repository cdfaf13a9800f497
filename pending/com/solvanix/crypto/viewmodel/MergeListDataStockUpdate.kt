package com.solvanix.crypto.viewmodel

import com.solvanix.crypto.model.CryptoOrderModel
import unnamed.ValueHolder3

class MergeListDataStockUpdate(private val model: ValueHolder3<Any>, private val code: String, private val viewModel: CryptoOrderViewModel) {
    operator fun invoke() {
        (model.value as CryptoOrderModel).stockCode = code
        // Reassigned after the mutation so observers receive the new stockCode.
        viewModel.listData.value = model.value
    }
}
