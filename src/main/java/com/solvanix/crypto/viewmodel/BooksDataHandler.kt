package com.solvanix.crypto.viewmodel

import androidx.lifecycle.viewModelScope
import com.solvanix.crypto.core.listener.OnBooksPushClickListener
import com.solvanix.crypto.core.reponse.CDSSubscribeItemResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Takes the order-book pushes of one pair to the view model: each pushed book (a full snapshot or
 * an update) goes through processBooksData with the asked number of levels (0: as many as the
 * server keeps).
 */
class BooksDataHandler(
    private val code: String?,
    private val viewModel: CryptoOrderViewModel,
    private val limit: Int,
) : OnBooksPushClickListener {

    override fun onBooksData(cdsServerType: Int, response: CDSSubscribeItemResponse) {
        if (code != null && response.stext.code.isNotEmpty() && response.stext.code != code) {
            return
        }
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            response.stext.list.forEach { books ->
                viewModel.processBooksData(this, books, limit, response)
            }
        }
    }
}
